package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

/** Interruptions (UNTERBRECHUNG_*): not made yet, takes no trigger (isAdviceable false), so IgnoreImpl takes it. */
public class DisruptionImpl extends Adviceable {
	public static boolean isCalendarymonth(int iValue) {
		return false;
	}
}
