/*
 * Holder of identity, code and description with plain accessors. The identity can also be read
 * through getIdent.
 */
package com.branerix.igf.fi.model.sequenceno;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

/** A number range as the client lists it: identity, code and, as description, its prefix. */
public class SequenceNoShortModel {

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

	/**
	 * JsonIgnore stops Jackson from writing this second view of mObjectIdentifier, so serialized
	 * output carries the identifier only once, under objectIdentifier.
	 */
	@com.fasterxml.jackson.annotation.JsonIgnore
	public ObjectIdentifierModel getIdent() {
		return mObjectIdentifier;
	}
}
