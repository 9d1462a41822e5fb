package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

/** Start of an absence (ABMELDUNG_FEHLZEIT): not made yet, takes no trigger (isAdviceable false), so IgnoreImpl takes it. */
public class AbsenceImpl extends Adviceable {
}
