package com.dravodor.personnel.domain.deuv.deuvaccount.adviceable;

public class EntryImpl extends Adviceable {
	public static String reasonBy(int iValue) {
		return null;
	}
}
