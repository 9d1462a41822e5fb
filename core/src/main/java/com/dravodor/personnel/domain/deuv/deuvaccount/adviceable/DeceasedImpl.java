package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

/** Death (FEHLZEIT_TOD): not made yet, takes no trigger (isAdviceable false), so IgnoreImpl takes it. */
public class DeceasedImpl extends Adviceable {
}
