package com.dravodor.accounting.domain.ritenutareport;

import java.util.Date;

public class RitenutaActTaxation {
	private Object mOidActTaxation;
	private Object mReportedAmounts;
	private Date mTaxDate;


	public Object getOidActTaxation() {
		return mOidActTaxation;
	}

	public Object getReportedAmounts() {
		return mReportedAmounts;
	}

	public Date getTaxDate() {
		return mTaxDate;
	}
}
