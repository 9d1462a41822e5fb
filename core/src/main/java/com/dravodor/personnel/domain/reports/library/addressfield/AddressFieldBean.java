package com.dravodor.personnel.domain.reports.library.addressfield;

public class AddressFieldBean {
	private boolean mIsPersonnalNumberChange;

	public Object setIsPersonnalNumberChange(boolean bValue) {
		mIsPersonnalNumberChange = bValue;
		return null;
	}
}
