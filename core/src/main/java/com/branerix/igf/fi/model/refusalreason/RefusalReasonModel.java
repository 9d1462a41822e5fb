package com.branerix.igf.fi.model.refusalreason;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

/** A refusal reason (posting or shipment block) as the client shows it: identity, code and description. */
public class RefusalReasonModel {

	/**
	 * All three fields are null until set. Nothing here enforces a code or description.
	 */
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
}
