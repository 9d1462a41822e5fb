/*
 * Filter criteria for transaction presets: a company id, a code and a preset type. Each is null
 * until set and returned unchanged, and the model does no matching itself.
 */
package com.branerix.igf.fi.model.transactionpreset;


public class TransactionPresetFilterModel {

	private String mCompanyId;

	private String mCode;

	private com.dravodor.accounting.domain.transactionpreset.TransactionPresetType mPresetType;

	public String getCompanyId() {
		return mCompanyId;
	}

	public void setCompanyId(String value) {
		mCompanyId = value;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public com.dravodor.accounting.domain.transactionpreset.TransactionPresetType getPresetType() {
		return mPresetType;
	}

	public void setPresetType(com.dravodor.accounting.domain.transactionpreset.TransactionPresetType value) {
		mPresetType = value;
	}
}
