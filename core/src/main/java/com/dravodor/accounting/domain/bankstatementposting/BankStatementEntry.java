/*
 * Mutable working state of one imported bank statement line. It holds the transfer fields by type,
 * the amounts in payment and base currency, the conversion rate, value date and direction, and the
 * allocation and account the line is matched to. It also keeps posting data such as tax code, cost
 * centre, cost unit, analysis codes, preset and nominal account, plus the open items it settles
 * and its state and error message. The field map is the common source for three helper views, each
 * built fresh on every call over the same map. checkPresetDataForBankTransaction is the only
 * validation here and inspects the nominal account alone.
 */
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

	/**
	 * The owning session; BankStatementOpenItem copies its object id when constructed, so set the
	 * session before creating open items for this entry. When it is null,
	 * getReasonsForPaymentManager passes a null year.
	 */
	private BankStatementPostingSession mBankStatementPostingSession;

	/**
	 * Imported transfer fields keyed by type; stored as given, and the field manager and resolver
	 * receive this same map rather than a copy.
	 */
	private Map<BankStatementTransferFieldTypeEnum, BankStatementField> mFieldsByType;


	/**
	 * Amount in the payment currency; mPaymentBaseAmount holds the base-currency amount, and both
	 * are stored as set without being derived from each other or from mConversionRate.
	 */
	private BigDecimal mPaymentAmount;

	private BigDecimal mPaymentBaseAmount;

	private ICurrency mPaymentCurrency;

	private ConversionRate mConversionRate;

	private Date mValueDate;

	/** money paid out (a debit on the bank account); false for money received */
	private boolean mPayment;


	private ECSalesListTaxTypeEnum mTaxType;

	/**
	 * Typed as Object, so any value is accepted and readers must cast it themselves.
	 */
	private Object mCostCentre;

	private Object mCostUnit;

	/**
	 * The outer Optional says whether analysis codes are given at all, and each inner one says
	 * whether a single code position has a value; the field itself starts null rather than
	 * Optional.empty(), so getAnalysisCodes can return null.
	 */
	private Optional<List<Optional<String>>> mAnalysisCodes;

	private TransactionPreset mTransactionPreset;

	private NLAccountCompanySetting mNominalAccount;

	private String mTaxCode;

	/**
	 * Null until setEntryState is called.
	 */
	private BankStatementEntryStateEnum mEntryState;

	private BigDecimal mBaseCharges;

	private BigDecimal mCharges;

	private boolean mIsReturnDebitNote;

	private BankStatementErrorMessageEnum mErrorMessage;

	private BigDecimal mBaseSettlement;

	private BigDecimal mForeignSettlement;

	/**
	 * Open items this entry settles; null until set, and kept as the caller's array rather than a
	 * copy.
	 */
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
		// Creates a new resolver on every call over the current map, so nothing is cached between
		// calls.
		return new ReasonsForPaymentResolver(mFieldsByType);
	}

	public void setAllocationType(BankStatementAllocationTypeEnum allocationType) {
		mAllocationType = allocationType;
	}

	public void setPersonalAccount(PersonalAccount personalAccount) {
		mPersonalAccount = personalAccount;
	}

	public void setOneOffAccountAddress(CustSupAddress oneOffAccountAddress) {
		mOneOffAccountAddress = oneOffAccountAddress;
	}

	public void setPersonalAccountAssociation(PersonalAccountAssociation personalAccountAssociation) {
		mPersonalAccountAssociation = personalAccountAssociation;
	}

	public void setBankStatementOpenItems(BankStatementOpenItem[] bankStatementOpenItems) {
		mBankStatementOpenItems = bankStatementOpenItems;
	}

	public void setForeignSettlement(BigDecimal foreignSettlement) {
		mForeignSettlement = foreignSettlement;
	}

	public void setBaseSettlement(BigDecimal baseSettlement) {
		mBaseSettlement = baseSettlement;
	}

	public void setErrorMessage(BankStatementErrorMessageEnum errorMessage) {
		mErrorMessage = errorMessage;
	}

	public void setIsReturnDebitNote(boolean isReturnDebitNote) {
		mIsReturnDebitNote = isReturnDebitNote;
	}

	/**
	 * Checks the posting data taken over from the preset for a booking to a nominal account: the
	 * nominal account must be set. The messages found, in order; empty if the data is complete.
	 */
	public List<BankStatementErrorMessageEnum> checkPresetDataForBankTransaction() {
		// Only the nominal account is checked, so the list holds at most one message: an entry
		// whose preset left no nominal account yields just BSME_ACCOUNT_IS_MISSING, and a missing
		// tax code or preset adds nothing.
		List<BankStatementErrorMessageEnum> result = new ArrayList<>();
		if (mNominalAccount == null) {
			result.add(BankStatementErrorMessageEnum.BSME_ACCOUNT_IS_MISSING);
		}
		return result;
	}

	public BankStatementErrorMessageEnum getErrorMessage() {
		return mErrorMessage;
	}

	public void setEntryState(BankStatementEntryStateEnum entryState) {
		mEntryState = entryState;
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

	public void setCharges(BigDecimal charges) {
		mCharges = charges;
	}

	public void setBaseCharges(BigDecimal baseCharges) {
		mBaseCharges = baseCharges;
	}

	public BankStatementFieldManager getBankStatementFieldManager() {
		// Wraps the entry's map itself, so fields put into it later are seen by a manager already
		// created; with a null map the manager's getters return null.
		return new BankStatementFieldManager(mFieldsByType);
	}

	public ReasonsForPaymentManager getReasonsForPaymentManager() {
		// Combines a fresh resolver with the session's current year; without a session the year is
		// null.
		return new ReasonsForPaymentManager(getReasonsForPaymentResolver(),
				mBankStatementPostingSession == null ? null : mBankStatementPostingSession.getCurrentYear());
	}

	public void setTaxCode(String taxCode) {
		mTaxCode = taxCode;
	}

	public void setNominalAccount(NLAccountCompanySetting nominalAccount) {
		mNominalAccount = nominalAccount;
	}

	public void setTransactionPreset(TransactionPreset transactionPreset) {
		mTransactionPreset = transactionPreset;
	}

	/**
	 * Stored as passed, including null.
	 */
	public void setAnalysisCodes(Optional<List<Optional<String>>> analysisCodes) {
		mAnalysisCodes = analysisCodes;
	}

	public void setCostUnit(Object costUnit) {
		mCostUnit = costUnit;
	}

	public void setCostCentre(Object costCentre) {
		mCostCentre = costCentre;
	}

	public void setTaxType(ECSalesListTaxTypeEnum taxType) {
		mTaxType = taxType;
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
