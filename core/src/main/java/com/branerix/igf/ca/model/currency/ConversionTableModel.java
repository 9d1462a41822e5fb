/*
 * Holds only the identity of a conversion table, read and written through one pair of accessors.
 */
package com.branerix.igf.ca.model.currency;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class ConversionTableModel {

	private ObjectIdentifierModel mIdent;

	public ObjectIdentifierModel getIdent() {
		return mIdent;
	}

	public void setIdent(ObjectIdentifierModel value) {
		mIdent = value;
	}
}
