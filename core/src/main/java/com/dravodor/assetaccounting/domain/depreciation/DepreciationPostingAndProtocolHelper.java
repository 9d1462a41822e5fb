/*
 * Holds one posting of a depreciation run as a plain, mutable value object with no checks of its
 * own. DepreciationPostingAndProtocol.posting creates one per depreciation account of the area and
 * fills every field through the setters. The finished objects are returned as an array for the
 * ledger transfer and the protocol. Each getter returns exactly the value or reference last set.
 */
package com.dravodor.assetaccounting.domain.depreciation;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;

import java.math.BigDecimal;
import java.util.Date;

/**
 * One posting of a depreciation run as it goes to the nominal ledger and into the depreciation
 * protocol: the amount posted on the account against the contra account.
 */
public class DepreciationPostingAndProtocolHelper {

	/**
	 * Starts at zero rather than null, so an object whose amount was never set still reads as a
	 * zero amount.
	 */
	private BigDecimal mAmount = BigDecimal.ZERO;
	/**
	 * The depreciation account of the split; it is null when the area has no split depreciation
	 * accounts and the whole amount is posted on no account.
	 */
	private NominalLedgerAccount mAccount;
	/**
	 * Either the area's valuation adjustment account, for indirect depreciation with such an
	 * account present, or the area's asset account.
	 */
	private NominalLedgerAccount mContraAccount;
	private Date mDocumentDate;
	private Date mProcessingDate;
	/**
	 * Either the transaction's own posting text or, when that is null or empty, the transaction
	 * type's text in the run's language followed by the asset code.
	 */
	private String mPostingText;
	private String mOidFixedAsset;
	private String mFixedAssetCode;
	private String mOidFATransaction;
	private String mDeprAreaCode;
	private TransactionEnum mTransactionType;
	/**
	 * The setter keeps the array reference it is given, so later changes to that array show
	 * through the getter.
	 */
	private String[] mAnalysisCodes;
	private boolean mTransferFin;
	private boolean mTransferCost;

	public BigDecimal getAmount() {
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		mAmount = value;
	}

	public NominalLedgerAccount getAccount() {
		return mAccount;
	}

	public void setAccount(NominalLedgerAccount value) {
		mAccount = value;
	}

	public NominalLedgerAccount getContraAccount() {
		return mContraAccount;
	}

	public void setContraAccount(NominalLedgerAccount value) {
		mContraAccount = value;
	}

	public Date getDocumentDate() {
		return mDocumentDate;
	}

	public void setDocumentDate(Date value) {
		mDocumentDate = value;
	}

	public Date getProcessingDate() {
		return mProcessingDate;
	}

	public void setProcessingDate(Date value) {
		mProcessingDate = value;
	}

	public String getPostingText() {
		return mPostingText;
	}

	public void setPostingText(String value) {
		mPostingText = value;
	}

	public String getOidFixedAsset() {
		return mOidFixedAsset;
	}

	public void setOidFixedAsset(String value) {
		mOidFixedAsset = value;
	}

	public String getFixedAssetCode() {
		return mFixedAssetCode;
	}

	public void setFixedAssetCode(String value) {
		mFixedAssetCode = value;
	}

	public String getOidFATransaction() {
		return mOidFATransaction;
	}

	public void setOidFATransaction(String value) {
		mOidFATransaction = value;
	}

	public String getDeprAreaCode() {
		return mDeprAreaCode;
	}

	public void setDeprAreaCode(String value) {
		mDeprAreaCode = value;
	}

	public TransactionEnum getTransactionType() {
		return mTransactionType;
	}

	public void setTransactionType(TransactionEnum value) {
		mTransactionType = value;
	}

	public String[] getAnalysisCodes() {
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] value) {
		mAnalysisCodes = value;
	}

	/** true if the posting goes to financial accounting */
	public boolean getTransferFin() {
		return mTransferFin;
	}

	public void setTransferFin(boolean value) {
		mTransferFin = value;
	}

	/** true if the posting goes to cost accounting */
	public boolean getTransferCost() {
		return mTransferCost;
	}

	public void setTransferCost(boolean value) {
		mTransferCost = value;
	}
}
