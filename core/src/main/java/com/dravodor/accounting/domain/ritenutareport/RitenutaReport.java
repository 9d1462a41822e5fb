package com.dravodor.accounting.domain.ritenutareport;

public class RitenutaReport {
	private String mObjectid;


	public String getObjectid() {
		return mObjectid;
	}
}
