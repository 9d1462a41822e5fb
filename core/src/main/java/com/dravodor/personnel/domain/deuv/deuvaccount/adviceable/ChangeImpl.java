package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class ChangeImpl extends Adviceable {
}
