package com.branerix.igf.fi.model.personalaccountassociation;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;
import com.branerix.igf.fi.model.personalaccount.PersonalAccountShortModel;

public class PersonalAccountAssociationShortModel {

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

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setCode(String arg0) {
		mCode = arg0;
	}

	public void setName(String arg0) {
		mName = arg0;
	}

	public void setHeadOffice(Optional<PersonalAccountShortModel> arg0) {
		mHeadOffice = arg0;
	}
}
