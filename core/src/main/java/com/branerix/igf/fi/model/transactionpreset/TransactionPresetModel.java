/*
 * Mutable holder for a transaction preset: code, description, preset type, split type, tax type, a
 * changeable flag, an identifier and its list of NominalEntryPresetModel lines. Accessors pass
 * references through unchanged. Nothing here checks that the lines fit the split type or the tax
 * type.
 */
package com.branerix.igf.fi.model.transactionpreset;

import java.util.List;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.accounting.domain.transactionpreset.TransactionPresetType;

public class TransactionPresetModel {

	/**
	 * Stored and returned as the same list, so edits made through the getter change this preset;
	 * null until setEntryPresets runs.
	 */
	private java.util.List<NominalEntryPresetModel> mEntryPresets;

	/**
	 * Starts as false, so a new preset reports that it is not changeable.
	 */
	private boolean mChangeable;

	private ObjectIdentifierModel mIdent;

	/**
	 * This tax type comes from the EC sales list enum, not from the TransactionTaxType used in
	 * search rows.
	 */
	private com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum mTaxType;

	private com.dravodor.accounting.domain.transactionpreset.TransactionPresetSplitType mSplitType;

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

	public com.dravodor.accounting.domain.transactionpreset.TransactionPresetSplitType getSplitType() {
		return mSplitType;
	}

	public boolean isChangeable() {
		return mChangeable;
	}

	public com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum getTaxType() {
		return mTaxType;
	}

	public java.util.List<NominalEntryPresetModel> getEntryPresets() {
		return mEntryPresets;
	}

	public void setEntryPresets(java.util.List<NominalEntryPresetModel> value) {
		mEntryPresets = value;
	}

	public void setIdent(ObjectIdentifierModel ident) {
		mIdent = ident;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public void setDescription(String description) {
		mDescription = description;
	}

	public void setSplitType(com.dravodor.accounting.domain.transactionpreset.TransactionPresetSplitType splitType) {
		mSplitType = splitType;
	}

	public void setChangeable(boolean changeable) {
		mChangeable = changeable;
	}

	public void setTaxType(com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum taxType) {
		mTaxType = taxType;
	}

	public void setPresetType(TransactionPresetType presetType) {
		mPresetType = presetType;
	}
}
