package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

/** Change of employee data (MITARBEITER_DATEN): not made yet, takes no trigger (isAdviceable false), so IgnoreImpl takes it. */
public class ChangeImpl extends Adviceable {
}
