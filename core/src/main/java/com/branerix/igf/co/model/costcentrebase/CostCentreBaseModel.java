package com.branerix.igf.co.model.costcentrebase;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

/** A cost or profit centre as the client sees it (only its identity travels with a personal account). */
public class CostCentreBaseModel {

	/**
	 * The only field, and null until set.
	 */
	private ObjectIdentifierModel mObjectIdentifier;

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}
}
