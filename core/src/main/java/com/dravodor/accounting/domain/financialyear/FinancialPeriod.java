package com.dravodor.accounting.domain.financialyear;

import com.dravodor.serverbase.domain.language.Language;
import java.util.Date;

public class FinancialPeriod {
	private String mCode;
	private boolean mIsSuppliersClosed;
	private String mObjectid;
	private Date mValidFrom;
	private Date mValidUntil;


	public String getCode() {
		return mCode;
	}

	public String getDescription(Language language) {
		throw new UnsupportedOperationException("FinancialPeriod.getDescription");
	}

	public boolean getIsSuppliersClosed() {
		return mIsSuppliersClosed;
	}

	public String getObjectid() {
		return mObjectid;
	}

	public Date getValidFrom() {
		return mValidFrom;
	}

	public Date getValidUntil() {
		return mValidUntil;
	}
}
