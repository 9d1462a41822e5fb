package com.branerix.igf.ca.model.currency;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;

public class CurrencyModel {

	public CurrencyModel(CurrencyModel arg0) {
	}

	public ObjectIdentifierModel getIdent() {
		throw new UnsupportedOperationException("CurrencyModel.getIdent");
	}

	public static String getSwift() {
		throw new UnsupportedOperationException("CurrencyModel.getSwift");
	}

	public static Object getCode() {
		throw new UnsupportedOperationException("CurrencyModel.getCode");
	}

	public static boolean isPresent() {
		throw new UnsupportedOperationException("CurrencyModel.isPresent");
	}

	public static boolean get() {
		throw new UnsupportedOperationException("CurrencyModel.get");
	}
}
