package com.dravodor.accounting.persistency.personalaccount;

public class PersonalaccountContainer {
	private String mObjectid;

	public Object code;
	public String oiddownpaymacc;

	public String getObjectid() {
		return mObjectid;
	}
}
