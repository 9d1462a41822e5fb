package com.branerix.igf.fi.model.transactionpreset;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.accounting.domain.transactionpreset.TransactionPresetType;

public class TransactionPresetModel {

	private Object mEntryPresets;

	private boolean mChangeable;

	private ObjectIdentifierModel mIdent;

	private Object mTaxType;

	private Object mSplitType;

	private TransactionPresetType mPresetType;

	private String mDescription;

	private String mCode;

	public String getCode() {
		return mCode;
	}

	public String getDescription() {
		return mDescription;
	}

	public TransactionPresetType getPresetType() {
		return mPresetType;
	}

	public Object getSplitType() {
		return mSplitType;
	}

	public boolean isChangeable() {
		return mChangeable;
	}

	public Object getTaxType() {
		return mTaxType;
	}

	public Object getEntryPresets() {
		return mEntryPresets;
	}

	public void setEntryPresets(Object value) {
		mEntryPresets = value;
	}

	public void setIdent(ObjectIdentifierModel arg0) {
		mIdent = arg0;
	}

	public void setCode(String arg0) {
		mCode = arg0;
	}

	public void setDescription(String arg0) {
		mDescription = arg0;
	}

	public void setSplitType(Object arg0) {
		mSplitType = arg0;
	}

	public void setChangeable(boolean arg0) {
		mChangeable = arg0;
	}

	public void setTaxType(Object arg0) {
		mTaxType = arg0;
	}

	public void setPresetType(TransactionPresetType arg0) {
		mPresetType = arg0;
	}
}
