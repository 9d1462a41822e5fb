package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

/** Entry after sickness (EINTRITT_NACH_KRANK): not made yet, takes no trigger (isAdviceable false), so IgnoreImpl takes it. */
public class DiseasedEntryImpl extends Adviceable {
}
