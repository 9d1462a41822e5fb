package com.dravodor.personnel.domain.employee;

public class JournalizeBean {

	private int mPersonnelnumber;

	public int getPersonnelnumber() {
		return mPersonnelnumber;
	}
}
