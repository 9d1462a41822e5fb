package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

/** Day after an absence (ANMELDUNG_FEHLZEIT): not made yet, takes no trigger (isAdviceable false), so IgnoreImpl takes it. */
public class EndAbsenceImpl extends Adviceable {
}
