package com.dravodor.accounting.domain.ritenutareport;

/** An Italian withholding-tax (ritenuta) report, known by its object id. */
public class RitenutaReport {
	private String mObjectid;

	public RitenutaReport(String objectid) {
		mObjectid = objectid;
	}

	public String getObjectid() {
		return mObjectid;
	}
}
