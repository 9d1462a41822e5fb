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
import java.util.ArrayList;
import java.util.List;
import com.dravodor.framework.domain.currency.ConversionRate;
import java.util.Map;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;

public class BankStatementEntry {

	private BankStatementPostingSession mBankStatementPostingSession;

	private Map<BankStatementTransferFieldTypeEnum, BankStatementField> mFieldsByType;


	private BigDecimal mPaymentAmount;

	private BigDecimal mPaymentBaseAmount;

	private ICurrency mPaymentCurrency;

	private ConversionRate mConversionRate;

	private Date mValueDate;

	/** money paid out (a debit on the bank account); false for money received */
	private boolean mPayment;


	private ECSalesListTaxTypeEnum mTaxType;

	private Object mCostCentre;

	private Object mCostUnit;

	private Optional<List<Optional<String>>> mAnalysisCodes;

	private TransactionPreset mTransactionPreset;

	private NLAccountCompanySetting mNominalAccount;

	private String mTaxCode;

	private BankStatementEntryStateEnum mEntryState;

	private BigDecimal mBaseCharges;

	private BigDecimal mCharges;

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
		return mBankStatementPostingSession;
	}

	public void setBankStatementPostingSession(BankStatementPostingSession value) {
		mBankStatementPostingSession = value;
	}

	public Map<BankStatementTransferFieldTypeEnum, BankStatementField> getFieldsByType() {
		return mFieldsByType;
	}

	public void setFieldsByType(Map<BankStatementTransferFieldTypeEnum, BankStatementField> value) {
		mFieldsByType = value;
	}

	/** the reasons for payment of the entry's fields */
	public ReasonsForPaymentResolver getReasonsForPaymentResolver() {
		return new ReasonsForPaymentResolver(mFieldsByType);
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

	/**
	 * Checks the posting data taken over from the preset for a booking to a nominal account: the
	 * nominal account must be set. The messages found, in order; empty if the data is complete.
	 */
	public List<BankStatementErrorMessageEnum> checkPresetDataForBankTransaction() {
		List<BankStatementErrorMessageEnum> result = new ArrayList<>();
		if (mNominalAccount == null) {
			result.add(BankStatementErrorMessageEnum.BSME_ACCOUNT_IS_MISSING);
		}
		return result;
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
		return mPaymentAmount;
	}

	public void setPaymentAmount(BigDecimal value) {
		mPaymentAmount = value;
	}

	public BigDecimal getPaymentBaseAmount() {
		return mPaymentBaseAmount;
	}

	public void setPaymentBaseAmount(BigDecimal value) {
		mPaymentBaseAmount = value;
	}

	public ICurrency getPaymentCurrency() {
		return mPaymentCurrency;
	}

	public void setPaymentCurrency(ICurrency value) {
		mPaymentCurrency = value;
	}

	public ConversionRate getConversionRate() {
		return mConversionRate;
	}

	public void setConversionRate(ConversionRate value) {
		mConversionRate = value;
	}

	public Date getValueDate() {
		return mValueDate;
	}

	public void setValueDate(Date value) {
		mValueDate = value;
	}

	public BankStatementOpenItem[] getBankStatementOpenItems() {
		return mBankStatementOpenItems;
	}

	public boolean isPayment() {
		return mPayment;
	}

	public void setPayment(boolean value) {
		mPayment = value;
	}

	public void setCharges(BigDecimal arg0) {
		mCharges = arg0;
	}

	public void setBaseCharges(BigDecimal arg0) {
		mBaseCharges = arg0;
	}

	public BankStatementFieldManager getBankStatementFieldManager() {
		return new BankStatementFieldManager(mFieldsByType);
	}

	public ReasonsForPaymentManager getReasonsForPaymentManager() {
		return new ReasonsForPaymentManager(getReasonsForPaymentResolver(),
				mBankStatementPostingSession == null ? null : mBankStatementPostingSession.getCurrentYear());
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

	public NLAccountCompanySetting getNominalAccount() {
		return mNominalAccount;
	}

	public String getTaxCode() {
		return mTaxCode;
	}

	public ECSalesListTaxTypeEnum getTaxType() {
		return mTaxType;
	}

	public Object getCostUnit() {
		return mCostUnit;
	}

	public Object getCostCentre() {
		return mCostCentre;
	}

	public Optional<List<Optional<String>>> getAnalysisCodes() {
		return mAnalysisCodes;
	}
}
