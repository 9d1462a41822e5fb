package com.dravodor.accounting.domain.bankstatementposting.data;


public class BankStatementOrderingParty {

	private String mOrderingPartyAccountNumber;

	private String mOrderingPartySwift;

	private String mOrderingPartyIban;

	private String mMandateReference;

	private String mCreditorId;

	private String mOrderingPartyName1;

	public void setOrderingPartyName1(String arg0) {
		mOrderingPartyName1 = arg0;
	}

	public void setCreditorId(String arg0) {
		mCreditorId = arg0;
	}

	public void setMandateReference(String arg0) {
		mMandateReference = arg0;
	}

	public void setOrderingPartyIban(String arg0) {
		mOrderingPartyIban = arg0;
	}

	public void setOrderingPartySwift(String arg0) {
		mOrderingPartySwift = arg0;
	}

	public void setOrderingPartyAccountNumber(String arg0) {
		mOrderingPartyAccountNumber = arg0;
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
