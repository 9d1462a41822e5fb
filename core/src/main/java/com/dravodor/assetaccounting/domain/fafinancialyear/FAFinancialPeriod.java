package com.dravodor.assetaccounting.domain.fafinancialyear;

import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class FAFinancialPeriod extends PersistentObject {

	private String mCode;
	private FAFinancialPeriodDetail[] mFinancialPeriodDetails;
	private String mOidFinancialYear;
	private Date mValidFrom;
	private Date mValidUntil;
	private boolean mYearEndPeriod;

	public FAFinancialPeriod() {
		super(3);
	}

	public FAFinancialPeriod(String objectid) {
		super(3, objectid);
	}

	public FAFinancialPeriod(boolean readOnly) {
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

	public FAFinancialPeriodDetail[] getFinancialPeriodDetails() {
		requireLoaded();
		return mFinancialPeriodDetails;
	}

	public void setFinancialPeriodDetails(FAFinancialPeriodDetail[] value) {
		requireLoaded();
		mFinancialPeriodDetails = value;
	}

	public FAFinancialYear getFinancialYear() {
		requireLoaded();
		return AssetRefs.byOid(FAFinancialYear.class, mOidFinancialYear);
	}

	public void setFinancialYear(FAFinancialYear value) {
		requireLoaded();
		mOidFinancialYear = value == null ? null : value.getObjectid();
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

	public boolean getYearEndPeriod() {
		requireLoaded();
		return mYearEndPeriod;
	}

	public void setYearEndPeriod(boolean value) {
		requireLoaded();
		mYearEndPeriod = value;
	}

}
