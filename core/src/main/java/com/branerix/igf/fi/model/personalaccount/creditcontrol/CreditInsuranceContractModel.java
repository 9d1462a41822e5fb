package com.branerix.igf.fi.model.personalaccount.creditcontrol;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import java.util.Optional;

public class CreditInsuranceContractModel {

	private ObjectIdentifierModel mObjectIdentifier;

	private Optional<Object> mRetentionInPercent;

	private String mContractNumber;

	public String getContractNumber() {
		return mContractNumber;
	}

	public Optional<Object> getRetentionInPercent() {
		return mRetentionInPercent;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel arg0) {
		mObjectIdentifier = arg0;
	}

	public void setContractNumber(String arg0) {
		mContractNumber = arg0;
	}

	public void setRetentionInPercent(Optional<Object> arg0) {
		mRetentionInPercent = arg0;
	}
}
