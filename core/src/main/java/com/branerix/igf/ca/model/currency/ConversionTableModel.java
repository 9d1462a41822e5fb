package com.branerix.igf.ca.model.currency;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class ConversionTableModel {

	public static ObjectIdentifierModel getIdent() {
		throw new UnsupportedOperationException("ConversionTableModel.getIdent");
	}
}
