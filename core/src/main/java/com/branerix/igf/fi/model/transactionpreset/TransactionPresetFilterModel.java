package com.branerix.igf.fi.model.transactionpreset;


public class TransactionPresetFilterModel {

	public String getCompanyId() {
		throw new UnsupportedOperationException("TransactionPresetFilterModel.getCompanyId");
	}

	public Object getCode() {
		throw new UnsupportedOperationException("TransactionPresetFilterModel.getCode");
	}

	public Object getPresetType() {
		throw new UnsupportedOperationException("TransactionPresetFilterModel.getPresetType");
	}
}
