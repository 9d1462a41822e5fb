/*
 * Holds one company's intercompany finance setup: the company, an identity, and optional asset and
 * liability accounts from the nominal ledger. All four fields start as null.
 */
package com.branerix.igf.fi.model.financesetup;

import java.util.Optional;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class FinanceSetupIntercompanyModel {

	/**
	 * Typed as Optional but given no default, so it is null rather than empty until
	 * setAssetAccount is called; a reader must check for null before using the Optional.
	 */
	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mAssetAccount;

	/**
	 * Same as the asset account: null, not empty, until setLiabilityAccount is called.
	 */
	private Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> mLiabilityAccount;

	/**
	 * Kept apart from the company, whose own identity lives in the company model.
	 */
	private ObjectIdentifierModel mIdent;

	private com.branerix.igf.ca.model.company.CompanyShortModel mCompany;

	public void setCompany(com.branerix.igf.ca.model.company.CompanyShortModel company) {
		mCompany = company;
	}

	public com.branerix.igf.ca.model.company.CompanyShortModel getCompany() {
		return mCompany;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getAssetAccount() {
		return mAssetAccount;
	}

	public void setAssetAccount(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mAssetAccount = value;
	}

	public Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> getLiabilityAccount() {
		return mLiabilityAccount;
	}

	public void setLiabilityAccount(Optional<com.branerix.igf.fi.model.nominalledger.NominalLedgerShortModel> value) {
		mLiabilityAccount = value;
	}

	public void setIdent(ObjectIdentifierModel ident) {
		mIdent = ident;
	}

	public ObjectIdentifierModel getIdent() {
		return mIdent;
	}
}
