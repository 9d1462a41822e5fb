/*
 * Holds the list view of a company, filled either through setters or at construction from a
 * Company business object's object id, version, code and name.
 */
package com.branerix.igf.ca.model.company;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.framework.domain.company.Company;

/** A company as the client lists it: identity, code and name. */
public class CompanyShortModel {

	private ObjectIdentifierModel mObjectIdentifier;
	private String mCode;
	private String mName;

	public CompanyShortModel() {
	}

	/**
	 * The company must not be null. Its identity is built from its object id and version directly,
	 * not through the PersistentObject check of the identifier's own constructor.
	 */
	public CompanyShortModel(Company company) {
		mObjectIdentifier = new ObjectIdentifierModel(company.getObjectid(), company.getVersion());
		mCode = company.getCode();
		mName = company.getName();
	}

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

	public String getName() {
		return mName;
	}

	public void setName(String value) {
		mName = value;
	}

	/** the company's identity (same as getObjectIdentifier) */
	public ObjectIdentifierModel getIdent() {
		// Exposes the identity under the name that models of referenced objects use.
		return getObjectIdentifier();
	}
}
