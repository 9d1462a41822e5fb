package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.fixedassetreport.PrintTypePLEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class FixedAssetReportPreset extends PersistentObject {

	private String mOidAccountingCompany;
	private DepreciationArea[] mAssetAreas;
	private ICurrency mCurrency;
	private Date mDateForHistory;
	private String mOidLanguage;
	private boolean mPrintGroupTotalOnly;
	private boolean mPrintHistory;
	private boolean mPrintInterest;
	private boolean mPrintProtocol;
	private int mPrintTypePL;
	private boolean mWithGrants;
	private boolean mWithSingleTransactions;

	public FixedAssetReportPreset() {
		super(3);
	}

	public FixedAssetReportPreset(String objectid) {
		super(3, objectid);
	}

	public FixedAssetReportPreset(boolean readOnly) {
		super(3, readOnly);
	}

	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return AssetRefs.byOid(AccountingCompany.class, mOidAccountingCompany);
	}

	public void setAccountingCompany(AccountingCompany value) {
		requireLoaded();
		mOidAccountingCompany = value == null ? null : value.getObjectid();
	}

	public DepreciationArea[] getAssetAreas() {
		requireLoaded();
		return mAssetAreas;
	}

	public void setAssetAreas(DepreciationArea[] value) {
		requireLoaded();
		mAssetAreas = value;
	}

	public ICurrency getCurrency() {
		requireLoaded();
		return mCurrency;
	}

	public void setCurrency(ICurrency value) {
		requireLoaded();
		mCurrency = value;
	}

	public Date getDateForHistory() {
		requireLoaded();
		return mDateForHistory;
	}

	public void setDateForHistory(Date value) {
		requireLoaded();
		mDateForHistory = value;
	}

	public Language getLanguage() {
		requireLoaded();
		return AssetRefs.byOid(Language.class, mOidLanguage);
	}

	public void setLanguage(Language value) {
		requireLoaded();
		mOidLanguage = value == null ? null : value.getObjectid();
	}

	public boolean getPrintGroupTotalOnly() {
		requireLoaded();
		return mPrintGroupTotalOnly;
	}

	public void setPrintGroupTotalOnly(boolean value) {
		requireLoaded();
		mPrintGroupTotalOnly = value;
	}

	public boolean getPrintHistory() {
		requireLoaded();
		return mPrintHistory;
	}

	public void setPrintHistory(boolean value) {
		requireLoaded();
		mPrintHistory = value;
	}

	public boolean getPrintInterest() {
		requireLoaded();
		return mPrintInterest;
	}

	public void setPrintInterest(boolean value) {
		requireLoaded();
		mPrintInterest = value;
	}

	public boolean getPrintProtocol() {
		requireLoaded();
		return mPrintProtocol;
	}

	public void setPrintProtocol(boolean value) {
		requireLoaded();
		mPrintProtocol = value;
	}

	public PrintTypePLEnum getPrintTypePL() {
		requireLoaded();
		return PrintTypePLEnum.from_int(mPrintTypePL);
	}

	public void setPrintTypePL(PrintTypePLEnum value) {
		requireLoaded();
		mPrintTypePL = value.value();
	}

	public boolean getWithGrants() {
		requireLoaded();
		return mWithGrants;
	}

	public void setWithGrants(boolean value) {
		requireLoaded();
		mWithGrants = value;
	}

	public boolean getWithSingleTransactions() {
		requireLoaded();
		return mWithSingleTransactions;
	}

	public void setWithSingleTransactions(boolean value) {
		requireLoaded();
		mWithSingleTransactions = value;
	}

}
