package com.branerix.igf.fi.model.transactionpreset;


public class TransactionPresetFilterModel {

	private String mCompanyId;

	private Object mCode;

	private Object mPresetType;

	public String getCompanyId() {
		return mCompanyId;
	}

	public void setCompanyId(String value) {
		mCompanyId = value;
	}

	public Object getCode() {
		return mCode;
	}

	public void setCode(Object value) {
		mCode = value;
	}

	public Object getPresetType() {
		return mPresetType;
	}

	public void setPresetType(Object value) {
		mPresetType = value;
	}
}
