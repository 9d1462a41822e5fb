package com.dravodor.costing.base.domain.costtypebase;

/** A cost account: the cost types of an account are the cost types naming it. */
public class CostAccountBase {

	private final String mObjectid;

	public CostAccountBase(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}
}
