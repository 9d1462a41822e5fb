package com.dravodor.accounting.persistency.acttaxation;

public class ActtaxationContainer {
	private String mObjectid;

	public Object oidtaxentry;

	public String getObjectid() {
		return mObjectid;
	}
}
