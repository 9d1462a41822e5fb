/*
 * Plain holder of the data for one transaction of an ISO payment message: the money side, the
 * identifiers, how charges and the instrument are classified, the counterparty with its account
 * and bank, and the remittance and purpose details. Each setter stores its argument unchanged, and
 * every reference field stays null until it is set.
 */
package ch.dravodor.accounting.domain.payment.iso.data;

import java.math.BigDecimal;

public class TransactionInfoData {
	/**
	 * A BigDecimal keeps the amount exactly as it was set, scale included, with no floating-point
	 * rounding.
	 */
	private BigDecimal mAmount;
	private ChargeBearerType mChargeBearer;
	private String mCurrencyCode;
	/**
	 * Kept separate from mPaymentId, so the two identifiers can differ and neither one is derived
	 * from the other.
	 */
	private String mEndToEndId;
	/**
	 * This is the LocalInstrument type nested in TransactionType. It is held apart from
	 * mTransactionType, so each one is set on its own.
	 */
	private TransactionType.LocalInstrument mLocalInstrument;
	private PartyAccount mPartyAccount;
	private PartyAgent mPartyAgent;
	private PartyData mPartyData;
	private String mPaymentId;
	private String mPurposeCode;
	private RemittanceInformation mRemittanceInformation;
	private TransactionType mTransactionType;
	/**
	 * A second PartyData, separate from mPartyData, which holds the ultimate party rather than the
	 * direct counterparty.
	 */
	private PartyData mUltimatePartyData;


	public BigDecimal getAmount() {
		return mAmount;
	}

	public ChargeBearerType getChargeBearer() {
		return mChargeBearer;
	}

	public String getCurrencyCode() {
		return mCurrencyCode;
	}

	public String getEndToEndId() {
		return mEndToEndId;
	}

	public TransactionType.LocalInstrument getLocalInstrument() {
		return mLocalInstrument;
	}

	public PartyAccount getPartyAccount() {
		return mPartyAccount;
	}

	public PartyAgent getPartyAgent() {
		return mPartyAgent;
	}

	public PartyData getPartyData() {
		return mPartyData;
	}

	public String getPaymentId() {
		return mPaymentId;
	}

	public String getPurposeCode() {
		return mPurposeCode;
	}

	public RemittanceInformation getRemittanceInformation() {
		return mRemittanceInformation;
	}

	public TransactionType getTransactionType() {
		return mTransactionType;
	}

	public PartyData getUltimatePartyData() {
		return mUltimatePartyData;
	}

	public void setAmount(BigDecimal object) {
		mAmount = object;
	}

	public void setCurrencyCode(String object) {
		mCurrencyCode = object;
	}

	public void setEndToEndId(String string) {
		mEndToEndId = string;
	}

	public void setLocalInstrument(TransactionType.LocalInstrument localInstrument) {
		mLocalInstrument = localInstrument;
	}

	public void setPartyAccount(PartyAccount partyAccount) {
		mPartyAccount = partyAccount;
	}

	public void setPartyAgent(PartyAgent partyAgent) {
		mPartyAgent = partyAgent;
	}

	public void setPartyData(PartyData partyData) {
		mPartyData = partyData;
	}

	public void setPaymentId(String string) {
		mPaymentId = string;
	}

	public void setPurposeCode(String object) {
		mPurposeCode = object;
	}

	public void setRemittanceInformation(RemittanceInformation remittanceInformation) {
		mRemittanceInformation = remittanceInformation;
	}

	public void setTransactionType(TransactionType transactionType) {
		mTransactionType = transactionType;
	}
}
