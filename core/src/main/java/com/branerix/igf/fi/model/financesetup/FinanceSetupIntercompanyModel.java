package com.branerix.igf.fi.model.financesetup;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class FinanceSetupIntercompanyModel {

	private ObjectIdentifierModel mIdent;

	private Object mCompany;

	public void setCompany(Object arg0) {
		mCompany = arg0;
	}

	public Object getCompany() {
		return mCompany;
	}

	public Object getAssetAccount() {
		throw new UnsupportedOperationException("FinanceSetupIntercompanyModel.getAssetAccount");
	}

	public Object getLiabilityAccount() {
		throw new UnsupportedOperationException("FinanceSetupIntercompanyModel.getLiabilityAccount");
	}

	public void setIdent(ObjectIdentifierModel arg0) {
		mIdent = arg0;
	}

	public ObjectIdentifierModel getIdent() {
		return mIdent;
	}
}
