/*
 * Plain holder of three references with no checks or defaults. Each is null until its setter runs,
 * and the getters hand back exactly what was stored.
 */
package com.branerix.igf.fi.model.representative;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

/** A sales representative as the client lists it: identity, code and name. */
public class RepresentativeShortModel {

	private ObjectIdentifierModel mObjectIdentifier;
	private String mCode;
	private String mName;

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
}
