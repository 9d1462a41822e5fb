/*
 * Short form of an association of personal accounts: identity, code, name and an optional head
 * office given as a PersonalAccountShortModel. Plain accessors hold each reference unchanged.
 */
package com.branerix.igf.fi.model.personalaccountassociation;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountShortModel;

public class PersonalAccountAssociationShortModel {

	/**
	 * Empty when no head office is given; null until setHeadOffice runs.
	 */
	private Optional<PersonalAccountShortModel> mHeadOffice;

	private String mName;

	private String mCode;

	private ObjectIdentifierModel mObjectIdentifier;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public String getCode() {
		return mCode;
	}

	public String getName() {
		return mName;
	}

	public Optional<PersonalAccountShortModel> getHeadOffice() {
		return mHeadOffice;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setCode(String code) {
		mCode = code;
	}

	public void setName(String name) {
		mName = name;
	}

	public void setHeadOffice(Optional<PersonalAccountShortModel> headOffice) {
		mHeadOffice = headOffice;
	}
}
