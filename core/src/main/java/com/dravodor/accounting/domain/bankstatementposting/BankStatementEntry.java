package com.dravodor.accounting.domain.bankstatementposting;

import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementEntryStateEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementErrorMessageEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementTransferFieldTypeEnum;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import java.util.Date;
import com.dravodor.accounting.ecsaleslist.ECSalesListTaxTypeEnum;
import com.dravodor.interfaces.ICurrency;
import java.util.List;
import java.util.Map;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;

public class BankStatementEntry {

	private ECSalesListTaxTypeEnum mTaxType;

	private Object mCostCentre;

	private Object mCostUnit;

	private Optional<List<Optional<String>>> mAnalysisCodes;

	private TransactionPreset mTransactionPreset;

	private NLAccountCompanySetting mNominalAccount;

	private String mTaxCode;

	private BankStatementEntryStateEnum mEntryState;

	private Object mBaseCharges;

	private Object mCharges;

	private boolean mIsReturnDebitNote;

	private BankStatementErrorMessageEnum mErrorMessage;

	private BigDecimal mBaseSettlement;

	private BigDecimal mForeignSettlement;

	private BankStatementOpenItem[] mBankStatementOpenItems;

	private PersonalAccountAssociation mPersonalAccountAssociation;

	private CustSupAddress mOneOffAccountAddress;

	private PersonalAccount mPersonalAccount;

	private BankStatementAllocationTypeEnum mAllocationType;

	public BankStatementPostingSession getBankStatementPostingSession() {
		throw new UnsupportedOperationException("BankStatementEntry.getBankStatementPostingSession");
	}

	public Map<BankStatementTransferFieldTypeEnum, BankStatementField> getFieldsByType() {
		throw new UnsupportedOperationException("BankStatementEntry.getFieldsByType");
	}

	public Object getReasonsForPaymentResolver() {
		throw new UnsupportedOperationException("BankStatementEntry.getReasonsForPaymentResolver");
	}

	public void setAllocationType(BankStatementAllocationTypeEnum arg0) {
		mAllocationType = arg0;
	}

	public void setPersonalAccount(PersonalAccount arg0) {
		mPersonalAccount = arg0;
	}

	public void setOneOffAccountAddress(CustSupAddress arg0) {
		mOneOffAccountAddress = arg0;
	}

	public void setPersonalAccountAssociation(PersonalAccountAssociation arg0) {
		mPersonalAccountAssociation = arg0;
	}

	public void setBankStatementOpenItems(BankStatementOpenItem[] arg0) {
		mBankStatementOpenItems = arg0;
	}

	public void setForeignSettlement(BigDecimal arg0) {
		mForeignSettlement = arg0;
	}

	public void setBaseSettlement(BigDecimal arg0) {
		mBaseSettlement = arg0;
	}

	public void setErrorMessage(BankStatementErrorMessageEnum arg0) {
		mErrorMessage = arg0;
	}

	public void setIsReturnDebitNote(boolean arg0) {
		mIsReturnDebitNote = arg0;
	}

	public void setCharges(Object arg0) {
		mCharges = arg0;
	}

	public void setBaseCharges(Object arg0) {
		mBaseCharges = arg0;
	}

	public List<BankStatementErrorMessageEnum> checkPresetDataForBankTransaction() {
		throw new UnsupportedOperationException("BankStatementEntry.checkPresetDataForBankTransaction");
	}

	public BankStatementErrorMessageEnum getErrorMessage() {
		return mErrorMessage;
	}

	public void setEntryState(BankStatementEntryStateEnum arg0) {
		mEntryState = arg0;
	}

	public PersonalAccount getPersonalAccount() {
		return mPersonalAccount;
	}

	public BankStatementAllocationTypeEnum getAllocationType() {
		return mAllocationType;
	}

	public BigDecimal getPaymentAmount() {
		throw new UnsupportedOperationException("BankStatementEntry.getPaymentAmount");
	}

	public BigDecimal getPaymentBaseAmount() {
		throw new UnsupportedOperationException("BankStatementEntry.getPaymentBaseAmount");
	}

	public ICurrency getPaymentCurrency() {
		throw new UnsupportedOperationException("BankStatementEntry.getPaymentCurrency");
	}

	public BigDecimal getConversionRate() {
		throw new UnsupportedOperationException("BankStatementEntry.getConversionRate");
	}

	public Date getValueDate() {
		throw new UnsupportedOperationException("BankStatementEntry.getValueDate");
	}

	public BankStatementOpenItem[] getBankStatementOpenItems() {
		return mBankStatementOpenItems;
	}

	public boolean isPayment() {
		throw new UnsupportedOperationException("BankStatementEntry.isPayment");
	}

	public void setCharges(BigDecimal arg0) {
		mCharges = arg0;
	}

	public void setBaseCharges(BigDecimal arg0) {
		mBaseCharges = arg0;
	}

	public Object getBankStatementFieldManager() {
		throw new UnsupportedOperationException("BankStatementEntry.getBankStatementFieldManager");
	}

	public Object getReasonsForPaymentManager() {
		throw new UnsupportedOperationException("BankStatementEntry.getReasonsForPaymentManager");
	}

	public void setTaxCode(String arg0) {
		mTaxCode = arg0;
	}

	public void setNominalAccount(NLAccountCompanySetting arg0) {
		mNominalAccount = arg0;
	}

	public void setTransactionPreset(TransactionPreset arg0) {
		mTransactionPreset = arg0;
	}

	public void setAnalysisCodes(Optional<List<Optional<String>>> arg0) {
		mAnalysisCodes = arg0;
	}

	public void setCostUnit(Object arg0) {
		mCostUnit = arg0;
	}

	public void setCostCentre(Object arg0) {
		mCostCentre = arg0;
	}

	public void setTaxType(ECSalesListTaxTypeEnum arg0) {
		mTaxType = arg0;
	}
}
