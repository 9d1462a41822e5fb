package com.branerix.igf.fi.model.financesetup;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class FinanceSetupIntercompanyModel {

	private Object mAssetAccount;

	private Object mLiabilityAccount;

	private ObjectIdentifierModel mIdent;

	private Object mCompany;

	public void setCompany(Object arg0) {
		mCompany = arg0;
	}

	public Object getCompany() {
		return mCompany;
	}

	public Object getAssetAccount() {
		return mAssetAccount;
	}

	public void setAssetAccount(Object value) {
		mAssetAccount = value;
	}

	public Object getLiabilityAccount() {
		return mLiabilityAccount;
	}

	public void setLiabilityAccount(Object value) {
		mLiabilityAccount = value;
	}

	public void setIdent(ObjectIdentifierModel arg0) {
		mIdent = arg0;
	}

	public ObjectIdentifierModel getIdent() {
		return mIdent;
	}
}
