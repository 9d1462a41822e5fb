package com.dravodor.accounting.payment;

/** One entry of the error list of a payment proposal run: what was refused and why. */
public class GeneratePaymentErrorlistStruct {

	/** the reason */
	public GeneratePaymentErrormessageEnum errorMessage;

	/** "PERSONALACCOUNT", "ASSOCIATION" or "OPENITEM" */
	public String objectType = "";

	/** object id of the refused object */
	public String oidObject = "";

	/** code of the personal account or association, reference number of the open item */
	public String code = "";

	/** short address of the account, name of the association, document number of the open item */
	public String description = "";

	/**
	 * Leaves errorMessage null and the four strings empty, not null.
	 */
	public GeneratePaymentErrorlistStruct() {
	}

	/**
	 * Arguments replace the empty defaults as given, so a null argument leaves that field null.
	 */
	public GeneratePaymentErrorlistStruct(GeneratePaymentErrormessageEnum errorMessage, String objectType, String oidObject, String code, String description) {
		this.errorMessage = errorMessage;
		this.objectType = objectType;
		this.oidObject = oidObject;
		this.code = code;
		this.description = description;
	}
}
