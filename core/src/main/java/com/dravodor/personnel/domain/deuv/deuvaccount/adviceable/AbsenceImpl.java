package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class AbsenceImpl extends Adviceable {
}
