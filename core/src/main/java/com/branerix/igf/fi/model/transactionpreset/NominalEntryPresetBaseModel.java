/*
 * Wraps a single identifier, which can be given at construction or set later.
 */
package com.branerix.igf.fi.model.transactionpreset;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

/** The identity of a nominal entry preset. */
public class NominalEntryPresetBaseModel {

	private ObjectIdentifierModel mObjectIdentifier;

	/**
	 * Leaves the identifier null. NominalEntryPresetModel uses this constructor to build its
	 * default base.
	 */
	public NominalEntryPresetBaseModel() {
	}

	public NominalEntryPresetBaseModel(ObjectIdentifierModel objectIdentifier) {
		mObjectIdentifier = objectIdentifier;
	}

	public ObjectIdentifierModel getObjectIdentifier() {
		return mObjectIdentifier;
	}

	public void setObjectIdentifier(ObjectIdentifierModel value) {
		mObjectIdentifier = value;
	}
}
