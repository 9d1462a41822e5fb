package com.dravodor.accounting.domain.transactionpreset;

import java.util.Date;
import com.dravodor.serverbase.persistency.PersistentObject;

public class TransactionPreset extends PersistentObject implements ITransactionPreset {
	static final int PRIORITY = 5;

	private Object mChangeable;
	private String mCode;
	private String mDescription;
	private NominalEntryPreset[] mSortedNominalEntryPresets;
	private Object mTaxType;
	private TransactionPresetType mTransactionPresetType;
	private Object mTypeOfSplit;


	public TransactionPreset() {
		super(PRIORITY);
	}

	public Object getChangeable() {
		return mChangeable;
	}

	public String getCode() {
		return mCode;
	}

	public String getDescription() {
		return mDescription;
	}

	public NominalEntryPreset[] getSortedNominalEntryPresets() {
		return mSortedNominalEntryPresets;
	}

	public Object getTaxType() {
		return mTaxType;
	}

	public TransactionPresetType getTransactionPresetType() {
		return mTransactionPresetType;
	}

	public Object getTypeOfSplit() {
		return mTypeOfSplit;
	}

	@Override
	public void setTypeOfSplit(Object object) {
		mTypeOfSplit = object;
	}

	@Override
	public void setTransactionPresetType(TransactionPresetType object) {
		mTransactionPresetType = object;
	}

	@Override
	public void setTaxType(Object object) {
		mTaxType = object;
	}

	@Override
	public void setNominalEntryPresets(NominalEntryPreset[] nominalEntryPreset) {
		throw new UnsupportedOperationException("TransactionPreset.setNominalEntryPresets");
	}

	@Override
	public void setDescription(String string) {
		mDescription = string;
	}

	@Override
	public void setCode(String string) {
		mCode = string;
	}

	@Override
	public void setChangeable(boolean bValue) {
		mChangeable = bValue;
	}

	@Override
	public boolean isNew() {
		throw new UnsupportedOperationException("TransactionPreset.isNew");
	}
}
