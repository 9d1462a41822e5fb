package com.dravodor.assetaccounting.domain.accountingtransaction;

import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.assetaccounting.accountingtransaction.TransactionStatusEnum;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

public class FATransactionFromAccounting extends PersistentObject {

	private BigDecimal mAmount;
	private String[] mAnalysisCodes;
	private String mOidAssetAccount;
	private String mOidFinancialYear;
	private BigDecimal mForeignAmount;
	private ICurrency mForeignCurrency;
	private String mOidNominalLedgerEntry;
	private String mOidNlTransaction;
	private String mPostingText;
	private BigDecimal mQuantity;
	private String mReferenceNumber;
	private BigDecimal mRemainingAmount;
	private BigDecimal mRemainingForeignAmount;
	private String mRemainingQuantity;
	private Date mTransactionDate;
	private int mTransactionStatus;
	private int mTransactionType;

	public FATransactionFromAccounting() {
		super(3);
	}

	public FATransactionFromAccounting(String objectid) {
		super(3, objectid);
	}

	public FATransactionFromAccounting(boolean readOnly) {
		super(3, readOnly);
	}

	public BigDecimal getAmount() {
		requireLoaded();
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		requireLoaded();
		mAmount = value;
	}

	public String[] getAnalysisCodes() {
		requireLoaded();
		return mAnalysisCodes;
	}

	public void setAnalysisCodes(String[] value) {
		requireLoaded();
		mAnalysisCodes = value;
	}

	public NominalLedgerAccount getAssetAccount() {
		requireLoaded();
		return AssetRefs.byOid(NominalLedgerAccount.class, mOidAssetAccount);
	}

	public void setAssetAccount(NominalLedgerAccount value) {
		requireLoaded();
		mOidAssetAccount = value == null ? null : value.getObjectid();
	}

	public FAFinancialYear getFinancialYear() {
		requireLoaded();
		return AssetRefs.byOid(FAFinancialYear.class, mOidFinancialYear);
	}

	public void setFinancialYear(FAFinancialYear value) {
		requireLoaded();
		mOidFinancialYear = value == null ? null : value.getObjectid();
	}

	public BigDecimal getForeignAmount() {
		requireLoaded();
		return mForeignAmount;
	}

	public void setForeignAmount(BigDecimal value) {
		requireLoaded();
		mForeignAmount = value;
	}

	public ICurrency getForeignCurrency() {
		requireLoaded();
		return mForeignCurrency;
	}

	public void setForeignCurrency(ICurrency value) {
		requireLoaded();
		mForeignCurrency = value;
	}

	public NominalLedgerEntry getNominalLedgerEntry() {
		requireLoaded();
		return AssetRefs.byOid(NominalLedgerEntry.class, mOidNominalLedgerEntry);
	}

	public void setNominalLedgerEntry(NominalLedgerEntry value) {
		requireLoaded();
		mOidNominalLedgerEntry = value == null ? null : value.getObjectid();
	}

	public String getOidNlTransaction() {
		requireLoaded();
		return mOidNlTransaction;
	}

	public void setOidNlTransaction(String value) {
		requireLoaded();
		mOidNlTransaction = value;
	}

	public String getPostingText() {
		requireLoaded();
		return mPostingText;
	}

	public void setPostingText(String value) {
		requireLoaded();
		mPostingText = value;
	}

	public BigDecimal getQuantity() {
		requireLoaded();
		return mQuantity;
	}

	public void setQuantity(BigDecimal value) {
		requireLoaded();
		mQuantity = value;
	}

	public String getReferenceNumber() {
		requireLoaded();
		return mReferenceNumber;
	}

	public void setReferenceNumber(String value) {
		requireLoaded();
		mReferenceNumber = value;
	}

	public BigDecimal getRemainingAmount() {
		requireLoaded();
		return mRemainingAmount;
	}

	public void setRemainingAmount(BigDecimal value) {
		requireLoaded();
		mRemainingAmount = value;
	}

	public BigDecimal getRemainingForeignAmount() {
		requireLoaded();
		return mRemainingForeignAmount;
	}

	public void setRemainingForeignAmount(BigDecimal value) {
		requireLoaded();
		mRemainingForeignAmount = value;
	}

	public String getRemainingQuantity() {
		requireLoaded();
		return mRemainingQuantity;
	}

	public void setRemainingQuantity(String value) {
		requireLoaded();
		mRemainingQuantity = value;
	}

	public Date getTransactionDate() {
		requireLoaded();
		return mTransactionDate;
	}

	public void setTransactionDate(Date value) {
		requireLoaded();
		mTransactionDate = value;
	}

	public TransactionStatusEnum getTransactionStatus() {
		requireLoaded();
		return TransactionStatusEnum.from_int(mTransactionStatus);
	}

	public void setTransactionStatus(TransactionStatusEnum value) {
		requireLoaded();
		mTransactionStatus = value.value();
	}

	public TransactionEnum getTransactionType() {
		requireLoaded();
		return TransactionEnum.from_int(mTransactionType);
	}

	public void setTransactionType(TransactionEnum value) {
		requireLoaded();
		mTransactionType = value.value();
	}

}
