package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class DisruptionImpl extends Adviceable {
	public static boolean isCalendarymonth(int iValue) {
		return false;
	}
}
