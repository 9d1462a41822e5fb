/*
 * Short form of a credit insurance holding only its identity and code, stored and returned
 * unchanged by plain accessors, with nothing checked or defaulted.
 */
package com.branerix.igf.fi.model.personalaccount.creditcontrol;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class CreditInsuranceShortModel {

	private ObjectIdentifierModel mObjectIdentifier;

	private String mCode;

	public String getCode() {
		return mCode;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public void setCode(String code) {
		mCode = code;
	}
}
