package com.dravodor.accounting.persistency.nlitemcompanyset;

public class NlitemcompanysetContainer {
	private String mObjectid;


	public String getObjectid() {
		return mObjectid;
	}
}
