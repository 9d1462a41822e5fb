package com.dravodor.accounting.domain.taxcode;

import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

public class TaxCode extends PersistentObject {
	static final int PRIORITY = 5;

	private String mCode;
	private boolean mStop;
	private boolean mEditTaxBase;
	private boolean mEuErwerb;
	private boolean mSplitPayment;
	private boolean mTaxOnImport;


	public TaxCode() {
		super(PRIORITY);
	}

	public TaxCode(boolean bValue, boolean bValue1) {
		super(PRIORITY);
		throw new UnsupportedOperationException("TaxCode.<init>");
	}

	public void checkForAmending() {
		throw new UnsupportedOperationException("TaxCode.checkForAmending");
	}

	public String getCode() {
		return mCode;
	}

	public boolean getStop() {
		return mStop;
	}

	public static TaxCode getTaxCodeByImportCode(String string, Object object) {
		throw new UnsupportedOperationException("TaxCode.getTaxCodeByImportCode");
	}

	public TaxRate getTaxRate(Date date) {
		throw new UnsupportedOperationException("TaxCode.getTaxRate");
	}

	public boolean isEditTaxBase() {
		return mEditTaxBase;
	}

	public boolean isEuErwerb() {
		return mEuErwerb;
	}

	public boolean isSplitPayment() {
		return mSplitPayment;
	}

	public boolean isTaxOnImport() {
		return mTaxOnImport;
	}

	public boolean isWithCorrespondingEntry(boolean bValue) {
		throw new UnsupportedOperationException("TaxCode.isWithCorrespondingEntry");
	}

	public void protocol(String string, Object object, Object object2) {
		throw new UnsupportedOperationException("TaxCode.protocol");
	}

	public JurisdictionType getJurisdictionType() {
		throw new UnsupportedOperationException("TaxCode.getJurisdictionType");
	}

	public TaxCodeType getTaxCodeType() {
		throw new UnsupportedOperationException("TaxCode.getTaxCodeType");
	}

	public TaxHandlingType getTaxHandlingType() {
		throw new UnsupportedOperationException("TaxCode.getTaxHandlingType");
	}

	public boolean isEuErwerbType() {
		throw new UnsupportedOperationException("TaxCode.isEuErwerbType");
	}
}
