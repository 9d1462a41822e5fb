package com.branerix.igf.fi.model.nominalledger;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

/** A nominal ledger account as the client lists it: identity (of the account), code and short name as description. */
public class NominalLedgerShortModel {

	private ObjectIdentifierModel mObjectIdentifier;

	private String mCode;

	private String mDescription;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}

	public String getDescription() {
		return mDescription;
	}

	public void setDescription(String value) {
		mDescription = value;
	}

	/** the identity of the nominal ledger item (the account) */
	@com.fasterxml.jackson.annotation.JsonIgnore
	public ObjectIdentifierModel getItemIdent() {
		// Returns the same object as getObjectIdentifier. The Jackson annotation keeps this second
		// getter out of JSON, so the identifier is not written twice under another name.
		return mObjectIdentifier;
	}
}
