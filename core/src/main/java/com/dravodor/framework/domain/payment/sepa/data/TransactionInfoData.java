/*
 * Carries one transaction for the schema mappers: identifiers, amount and currency, the
 * counterparty's bank data, mandate, intermediary agents and the linked finance payment. Every
 * field is a plain mutable value with a getter and setter and no checks; PaymentData extends this
 * class without adding members. Jackson serialization leaves out the finance payment because its
 * getter is marked @JsonIgnore.
 */
package com.dravodor.framework.domain.payment.sepa.data;

import java.math.BigDecimal;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.fasterxml.jackson.annotation.JsonIgnore;

/** One transaction (payment) of a payment information block, as the ISO 20022 schema mappers read it. */
public class TransactionInfoData {

	/**
	 * Instruction ID and end-to-end ID are separate values; neither is generated here.
	 */
	private String mPaymentInstrID;
	private String mPaymentEndToEndID;
	/**
	 * Amount and currency code are set independently; nothing checks that they belong together or
	 * that the amount is positive.
	 */
	private BigDecimal mAmount;
	private String mCurrencyCode;
	private String mBic;
	/**
	 * The counterparty; its addresses and charges agreement come from PartyData.
	 */
	private PartyData mPartyData;
	/**
	 * IBAN and plain bank account number are both kept, so a transaction without an IBAN can still
	 * carry an account number; neither is validated here.
	 */
	private String mIban;
	/**
	 * Kept as its own string beside the party name.
	 */
	private String mDeviatingOwner;
	private String mUnstructuredRemittanceInfoID;
	private MandateData mMandateData;
	private String mBankAccountNumber;
	private FinancePayment mPayment;
	/**
	 * A primitive boolean, false until set; the getter name getIsForeignPayment makes Jackson
	 * expose it as isForeignPayment.
	 */
	private boolean mIsForeignPayment;
	/**
	 * Up to three intermediary agents, each a BIC with an account field of the same suffix; the
	 * numbered pairs belong together.
	 */
	private String mIntermediaryAgentBic1;
	private String mIntermediaryAgentBic2;
	private String mIntermediaryAgentBic3;
	private String mIntermediaryAgentAccount1;
	private String mIntermediaryAgentAccount2;
	private String mIntermediaryAgentAccount3;
	private String mBankName;
	/**
	 * The bank address reuses LocationData, so it has the same fields as a party address.
	 */
	private LocationData mBankAddress;
	/**
	 * Sorting code, ABA number and bank country are separate strings beside the BIC; none is
	 * derived from it.
	 */
	private String mBankSortingCode;
	private String mAbaNumber;
	private String mBankCountry;
	/**
	 * An object id of the payment, held as a string.
	 */
	private String mOidPayment;

	public String getPaymentInstrID() {
		return mPaymentInstrID;
	}

	public void setPaymentInstrID(String value) {
		mPaymentInstrID = value;
	}

	public String getPaymentEndToEndID() {
		return mPaymentEndToEndID;
	}

	public void setPaymentEndToEndID(String value) {
		mPaymentEndToEndID = value;
	}

	public BigDecimal getAmount() {
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		mAmount = value;
	}

	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	public void setCurrencyCode(String value) {
		mCurrencyCode = value;
	}

	public String getBic() {
		return mBic;
	}

	public void setBic(String value) {
		mBic = value;
	}

	public PartyData getPartyData() {
		return mPartyData;
	}

	public void setPartyData(PartyData value) {
		mPartyData = value;
	}

	public String getIban() {
		return mIban;
	}

	public void setIban(String value) {
		mIban = value;
	}

	public String getDeviatingOwner() {
		return mDeviatingOwner;
	}

	public void setDeviatingOwner(String value) {
		mDeviatingOwner = value;
	}

	public String getUnstructuredRemittanceInfoID() {
		return mUnstructuredRemittanceInfoID;
	}

	public void setUnstructuredRemittanceInfoID(String value) {
		mUnstructuredRemittanceInfoID = value;
	}

	public MandateData getMandateData() {
		return mMandateData;
	}

	public void setMandateData(MandateData value) {
		mMandateData = value;
	}

	public String getBankAccountNumber() {
		return mBankAccountNumber;
	}

	public void setBankAccountNumber(String value) {
		mBankAccountNumber = value;
	}

	@JsonIgnore
	public FinancePayment getPayment() {
		return mPayment;
	}

	public void setPayment(FinancePayment value) {
		mPayment = value;
	}

	public boolean getIsForeignPayment() {
		return mIsForeignPayment;
	}

	public void setIsForeignPayment(boolean value) {
		mIsForeignPayment = value;
	}

	public String getIntermediaryAgentBic1() {
		return mIntermediaryAgentBic1;
	}

	public void setIntermediaryAgentBic1(String value) {
		mIntermediaryAgentBic1 = value;
	}

	public String getIntermediaryAgentBic2() {
		return mIntermediaryAgentBic2;
	}

	public void setIntermediaryAgentBic2(String value) {
		mIntermediaryAgentBic2 = value;
	}

	public String getIntermediaryAgentBic3() {
		return mIntermediaryAgentBic3;
	}

	public void setIntermediaryAgentBic3(String value) {
		mIntermediaryAgentBic3 = value;
	}

	public String getIntermediaryAgentAccount1() {
		return mIntermediaryAgentAccount1;
	}

	public void setIntermediaryAgentAccount1(String value) {
		mIntermediaryAgentAccount1 = value;
	}

	public String getIntermediaryAgentAccount2() {
		return mIntermediaryAgentAccount2;
	}

	public void setIntermediaryAgentAccount2(String value) {
		mIntermediaryAgentAccount2 = value;
	}

	public String getIntermediaryAgentAccount3() {
		return mIntermediaryAgentAccount3;
	}

	public void setIntermediaryAgentAccount3(String value) {
		mIntermediaryAgentAccount3 = value;
	}

	public String getBankName() {
		return mBankName;
	}

	public void setBankName(String value) {
		mBankName = value;
	}

	public LocationData getBankAddress() {
		return mBankAddress;
	}

	public void setBankAddress(LocationData value) {
		mBankAddress = value;
	}

	public String getBankSortingCode() {
		return mBankSortingCode;
	}

	public void setBankSortingCode(String value) {
		mBankSortingCode = value;
	}

	public String getAbaNumber() {
		return mAbaNumber;
	}

	public void setAbaNumber(String value) {
		mAbaNumber = value;
	}

	public String getBankCountry() {
		return mBankCountry;
	}

	public void setBankCountry(String value) {
		mBankCountry = value;
	}

	public String getOidPayment() {
		return mOidPayment;
	}

	public void setOidPayment(String value) {
		mOidPayment = value;
	}


}
