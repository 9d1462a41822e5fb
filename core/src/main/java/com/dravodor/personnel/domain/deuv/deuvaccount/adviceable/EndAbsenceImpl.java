package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class EndAbsenceImpl extends Adviceable {
}
