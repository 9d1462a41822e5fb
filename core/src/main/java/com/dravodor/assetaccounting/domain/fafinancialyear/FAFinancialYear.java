package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class FAFinancialYear extends PersistentObject {

	private String mCode;
	private FAFinancialPeriod[] mFinancialPeriods;
	private Date mValidFrom;
	private Date mValidUntil;
	private boolean mYearClosed;

	public FAFinancialYear() {
		super(3);
	}

	public FAFinancialYear(String objectid) {
		super(3, objectid);
	}

	public FAFinancialYear(boolean readOnly) {
		super(3, readOnly);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public FAFinancialPeriod[] getFinancialPeriods() {
		requireLoaded();
		return mFinancialPeriods;
	}

	public void setFinancialPeriods(FAFinancialPeriod[] value) {
		requireLoaded();
		mFinancialPeriods = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		requireLoaded();
		mValidFrom = value;
	}

	public Date getValidUntil() {
		requireLoaded();
		return mValidUntil;
	}

	public void setValidUntil(Date value) {
		requireLoaded();
		mValidUntil = value;
	}

	public boolean getYearClosed() {
		requireLoaded();
		return mYearClosed;
	}

	public void setYearClosed(boolean value) {
		requireLoaded();
		mYearClosed = value;
	}

}
