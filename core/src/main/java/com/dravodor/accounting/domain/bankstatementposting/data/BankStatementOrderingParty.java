/*
 * Mutable holder of the ordering party details of one payment: account number, SWIFT, IBAN,
 * mandate reference, creditor id and OrderingPartyName1, all plain strings that stay null until
 * set; BankStatementPayment refers to one instance through its ordering party field.
 */
package com.dravodor.accounting.domain.bankstatementposting.data;


public class BankStatementOrderingParty {

	/**
	 * Stored independently of the IBAN; nothing here derives one from the other or checks their
	 * format.
	 */
	private String mOrderingPartyAccountNumber;

	private String mOrderingPartySwift;

	private String mOrderingPartyIban;

	private String mMandateReference;

	private String mCreditorId;

	private String mOrderingPartyName1;

	public void setOrderingPartyName1(String orderingPartyName1) {
		mOrderingPartyName1 = orderingPartyName1;
	}

	public void setCreditorId(String creditorId) {
		mCreditorId = creditorId;
	}

	public void setMandateReference(String mandateReference) {
		mMandateReference = mandateReference;
	}

	public void setOrderingPartyIban(String orderingPartyIban) {
		mOrderingPartyIban = orderingPartyIban;
	}

	public void setOrderingPartySwift(String orderingPartySwift) {
		mOrderingPartySwift = orderingPartySwift;
	}

	public void setOrderingPartyAccountNumber(String orderingPartyAccountNumber) {
		mOrderingPartyAccountNumber = orderingPartyAccountNumber;
	}

	public String getOrderingPartyAccountNumber() {
		return mOrderingPartyAccountNumber;
	}

	public String getOrderingPartySwift() {
		return mOrderingPartySwift;
	}

	public String getOrderingPartyIban() {
		return mOrderingPartyIban;
	}

	public String getMandateReference() {
		return mMandateReference;
	}

	public String getCreditorId() {
		return mCreditorId;
	}

	public String getOrderingPartyName1() {
		return mOrderingPartyName1;
	}
}
