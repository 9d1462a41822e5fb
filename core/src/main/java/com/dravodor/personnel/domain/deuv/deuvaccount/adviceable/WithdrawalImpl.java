package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class WithdrawalImpl extends Adviceable {
}
