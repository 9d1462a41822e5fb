package com.branerix.igf.ca.model.common;

import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * Object id and version of a business object as the client models carry them. Built from any
 * stored business object (a {@link PersistentObject}, also when it is seen through one of its
 * interfaces); a new object gives an identifier without object id.
 */
public class ObjectIdentifierModel {

	private String mObjectID;

	private int mVersion;

	public ObjectIdentifierModel() {
	}

	public ObjectIdentifierModel(String objectID, int version) {
		mObjectID = objectID;
		mVersion = version;
	}

	public ObjectIdentifierModel(Object bo) {
		// Null leaves a null object id and version 0.
		if (bo instanceof PersistentObject) {
			PersistentObject po = (PersistentObject) bo;
			mObjectID = po.getObjectid();
			mVersion = po.getVersion();
		} else if (bo != null) {
			// Any object other than a PersistentObject is rejected.
			throw new IllegalArgumentException("not a stored business object: " + bo.getClass().getName());
		}
	}

	public String getObjectID() {
		return mObjectID;
	}

	public void setObjectID(String value) {
		mObjectID = value;
	}

	public int getVersion() {
		return mVersion;
	}

	public void setVersion(int value) {
		mVersion = value;
	}

	/** the identifier itself; models of a referenced object expose their identity under this name */
	@com.fasterxml.jackson.annotation.JsonIgnore
	public ObjectIdentifierModel getIdent() {
		// The same object, not a copy: changes made through getIdent change this identifier.
		return this;
	}
}
