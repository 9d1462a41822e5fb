/*
 * Holds a currency's identity, code and SWIFT code for the client, either set field by field or
 * copied from a currency business object.
 */
package com.branerix.igf.ca.model.currency;

import com.branerix.igf.ca.model.common.ObjectIdentifierModel;
import com.dravodor.interfaces.ICurrency;

/** Client model of a currency: its identity, code and SWIFT code. */
public class CurrencyModel {

	private ObjectIdentifierModel mIdent;

	private String mSwift;

	private String mCode;

	public CurrencyModel() {
	}

	public CurrencyModel(ICurrency currency) {
		// The identifier constructor throws IllegalArgumentException if the currency is not a
		// PersistentObject. A null currency passes that constructor but fails on the getter calls
		// below.
		mIdent = new ObjectIdentifierModel(currency);
		mSwift = currency.getSwift();
		mCode = currency.getCode();
	}

	public ObjectIdentifierModel getIdent() {
		return mIdent;
	}

	public void setIdent(ObjectIdentifierModel value) {
		mIdent = value;
	}

	public String getSwift() {
		return mSwift;
	}

	public void setSwift(String value) {
		mSwift = value;
	}

	public String getCode() {
		return mCode;
	}

	public void setCode(String value) {
		mCode = value;
	}
}
