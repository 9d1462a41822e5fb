/*
 * Holds a payment run as a persistent object: the options that select and shape its payments, the
 * generated payments and company bank accounts it uses, the open items, accounts and associations
 * chosen for it, and three state dates. Payments and session bank accounts are read lazily: a new
 * run starts with none, a stored run reads them through their persistency managers on first
 * access, and the add methods append to that cached copy. The financial year is derived from the
 * transaction date on demand and dropped whenever that date changes. Changes of the state dates
 * are passed to protocol.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.paymentrun.GeneratePaymentFormTypeEnum;
import com.dravodor.accounting.paymentrun.SplitPaymentTypeEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.dravodor.framework.domain.paymentbase.PaymentTransferType;
import com.dravodor.framework.domain.company.JurisdictionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A payment run: the selection of open items to pay (or collect), the options how payments are
 * generated, the generated payments and the company bank accounts used, and its state (free for
 * payment, posted, done).
 */
public class GeneratePaymentSession extends FinancePaymentSession
{
    /**
     * Null in a run built from an object id or the read-only flag until getGeneratePayments fills
     * it; the company constructor starts it empty, so a new run never reads stored payments.
     */
    private GeneratePayment[] mPayments;
    /**
     * Kept as a list so addPaymentSessionBankAccount can append; the getter hands out a fresh
     * array, so changing that array does not change the run.
     */
    private List<PaymentSessionBankAccount> mPaymentSessionBankAccounts;
    /**
     * Created on the first call of getOpenItemStatusManager and reused by every later call.
     */
    private GeneratePaymentOpenItemStatusManager mOpenItemStatusManager;
    private PaymentSessionOptions mOptions;

    private boolean mNewFilter;
    private boolean mIsCustomerRepayment;
    private boolean mIsReverseFactoring;
    private boolean mIsBillPayable;
    private boolean mIsBillReceivable;
    private boolean mIsDirectDebitAnticipated;
    private boolean mIsAssociation;
    private boolean mIsCustomerSession;
    /**
     * mFinancialYear below caches the year of this date; setTransactionDate resets that cache to
     * null.
     */
    private Date mTransactionDate;
    private FinancialYear mFinancialYear;
    private Date mBaseDatePayment;
    private Date mBaseDateSettlementDiscount;
    private Date mDueFromDate;
    private Date mDueToDate;
    private Date mNextDatePayment;
    private boolean mInvoicesOverdue;
    private boolean mInvoicesDueWithDiscount;
    private boolean mCreditNotesDueImmediately;
    private boolean mPaymentPerOpenItem;
    private boolean mWithSubAccounts;
    private BigDecimal mMinAmountPayment;
    private BigDecimal mShiftAmountForCheque;
    /**
     * Starts as NONE and setRoundPaymentAmount maps null to NONE, so this option is never null.
     */
    private RoundPaymentAmountEnum mRoundPaymentAmount = RoundPaymentAmountEnum.NONE;
    private GeneratePaymentFormTypeEnum mGeneratePaymentFormType = GeneratePaymentFormTypeEnum.GPFTE_PAYMENT;
    private SplitPaymentTypeEnum mSplitPaymentType;
    private PaymentTransferType mTransferType = PaymentTransferType.STANDARD;
    private boolean mIgnorePayments;
    private boolean mForcedPayments;
    private boolean mConsiderSepaArea;
    private boolean mUseOpenItemStatus;
    private boolean mCheckBalance;
    private boolean mNoDownPaymentRequests;
    private boolean mIgnoreNationalPaymentFormat;
    private boolean mSplitEcTransfer;
    private boolean mSendToDeviatingAddress;
    private Advisor mAdvisor;
    private CorrespondenceText mCorrespondenceText;
    /**
     * The three state dates are null until the run reaches that state; each setter passes the old
     * and the new value to protocol before storing the new one.
     */
    private Date mFreeForPayment;
    private Date mPaymentsPosted;
    private Date mIsDone;
    private Date mRemittanceAdviceDate;
    private int mEntryLimit;

    /**
     * The selection starts as empty arrays, so a new run can be iterated without null checks
     * unless a setter stores null.
     */
    private OpenItem[] mOpenItems = new OpenItem[0];
    private PersonalAccount[] mPersonalAccounts = new PersonalAccount[0];
    private PersonalAccountAssociation[] mPersonalAccountAssociations = new PersonalAccountAssociation[0];

    /** a new payment run of the company */
    public GeneratePaymentSession(AccountingCompany company)
    {
        // Payments and bank accounts start empty, not null, so their getters never read storage
        // for a new run.
        super(company);
        mPayments = new GeneratePayment[0];
        mPaymentSessionBankAccounts = new ArrayList<>();
    }

    /** a stored payment run, loaded on first access */
    public GeneratePaymentSession(String objectid)
    {
        // Payments and bank accounts stay null here, so their getters read them on first access
        // once the run is not new.
        super(objectid);
    }

    public GeneratePaymentSession(boolean readOnly)
    {
        // As with a stored run, payments and bank accounts are left null and their getters decide
        // by isNew whether to read them.
        super(readOnly);
    }

    public static GeneratePaymentSession getGeneratePaymentSession(String objectid)
    {
        // Only wraps the object id; nothing is read here.
        return new GeneratePaymentSession(objectid);
    }

    protected void load()
    {
        // Loading, saving and deleting all go through the shared finance payment session
        // persistency manager.
        FinancePaymentSessionPersistencyManager.load(this);
    }

    protected void saveImpl()
    {
        FinancePaymentSessionPersistencyManager.save(this);
    }

    protected void deleteImpl()
    {
        FinancePaymentSessionPersistencyManager.delete(this);
    }

    protected void destroyImpl() throws BusinessDomainException
    {
        // The getters read stored payments and bank accounts if they are not cached yet, so
        // children never touched before are destroyed too; each is made saveable before its
        // destroy call.
        for (GeneratePayment payment : getGeneratePayments())
        {
            payment.makeSaveable();
            payment.destroy();
        }
        for (PaymentSessionBankAccount account : getPaymentSessionBankAccounts())
        {
            account.makeSaveable();
            account.destroy();
        }
    }

    public boolean isGeneratePaymentSession()
    {
        return true;
    }

    public boolean isPayment()
    {
        // A run counts as a payment unless it is a direct debit or bills receivable run; e.g. a
        // customer repayment run with neither flag set gives true.
        return !getIsDirectDebit() && !getIsBillReceivable();
    }

    // ------------------------------------------------------------------ payments

    public GeneratePayment[] getGeneratePayments()
    {
        // Checking for null rather than for an empty array means an empty result is cached as
        // well, and setPayments(null) makes the next call read the stored payments again.
        if (mPayments == null)
        {
            mPayments = isNew() ? new GeneratePayment[0] : FinancePaymentPersistencyManager.getGeneratePayments(this);
        }
        return mPayments;
    }

    public FinancePayment[] getFinancePayments()
    {
        return getGeneratePayments();
    }

    public void setPayments(GeneratePayment[] payments)
    {
        mPayments = payments;
    }

    public void addPayment(GeneratePayment payment)
    {
        // Going through getGeneratePayments reads the stored payments first, so adding to a stored
        // run keeps them; e.g. three payments give a new array of four with the added one at index
        // 3.
        GeneratePayment[] payments = Arrays.copyOf(getGeneratePayments(), getGeneratePayments().length + 1);
        payments[payments.length - 1] = payment;
        mPayments = payments;
    }

    public PaymentSessionBankAccount[] getPaymentSessionBankAccounts()
    {
        if (mPaymentSessionBankAccounts == null)
        {
            // The read array is copied into an ArrayList because the list from Arrays.asList alone
            // is fixed in size and would reject later adds.
            mPaymentSessionBankAccounts = new ArrayList<>(Arrays.asList(
                isNew() ? new PaymentSessionBankAccount[0] : PaymentSessionBankAccountPersistencyManager.getPaymentSessionBankAccounts(this)));
        }
        return mPaymentSessionBankAccounts.toArray(new PaymentSessionBankAccount[0]);
    }

    public void addPaymentSessionBankAccount(PaymentSessionBankAccount account)
    {
        // Called only to fill the list from storage if needed, so the size below also counts
        // stored accounts; its result is ignored.
        getPaymentSessionBankAccounts();
        // Sort numbers count from 1 in order of adding: with two accounts present the new one gets
        // 3, set before it is appended.
        account.setSortNo(mPaymentSessionBankAccounts.size() + 1);
        mPaymentSessionBankAccounts.add(account);
    }

    /** sums the payments of every session bank account anew */
    public void calculateStatistics()
    {
        for (PaymentSessionBankAccount account : getPaymentSessionBankAccounts())
        {
            // Each account recalculates its own figures; the run keeps no totals of its own.
            account.calculateStatistics();
        }
    }

    public GeneratePaymentOpenItemStatusManager getOpenItemStatusManager()
    {
        // Created lazily on the first call and shared by all later callers.
        if (mOpenItemStatusManager == null)
            mOpenItemStatusManager = new GeneratePaymentOpenItemStatusManager(this);
        return mOpenItemStatusManager;
    }

    public PaymentSessionOptions getOptions()
    {
        return mOptions;
    }

    public void setOptions(PaymentSessionOptions options)
    {
        mOptions = options;
    }

    /** true for an Italian company (Ri.Ba. bills) */
    public boolean isIT()
    {
        // Compares only the company's jurisdiction type with IT.
        return getAccountingCompany().getJurisdictionType() == JurisdictionType.IT;
    }

    public boolean isSplitPayment()
    {
        // Only the type SPTE_ASOFNUMBEROFITEMS makes this a split payment run; no type or any
        // other type gives false.
        return getSplitPaymentType() != null && getSplitPaymentType() == SplitPaymentTypeEnum.SPTE_ASOFNUMBEROFITEMS;
    }

    /** the financial year of the transaction date */
    public FinancialYear getFinancialYear()
    {
        requireLoaded();
        // Derived only when nothing is cached and a transaction date exists; without a date the
        // result stays null, and after setTransactionDate clears the cache the year of the new
        // date is looked up.
        if (mFinancialYear == null && getTransactionDate() != null)
            mFinancialYear = getAccountingCompany().getFinancialYear(getTransactionDate());
        return mFinancialYear;
    }

    /**
     * A year set here is returned as is until the transaction date is changed, even if it does not
     * contain that date.
     */
    public void setFinancialYear(FinancialYear financialYear) { mFinancialYear = financialYear; }

    // ------------------------------------------------------------------ selection

    public OpenItem[] getOpenItems() { return mOpenItems; }

    /**
     * Stores the given array without copying it; the same holds for the two selection setters
     * below.
     */
    public void setOpenItems(OpenItem[] openItems) { mOpenItems = openItems; }

    public PersonalAccount[] getPersonalAccounts() { return mPersonalAccounts; }

    public void setPersonalAccounts(PersonalAccount[] personalAccounts) { mPersonalAccounts = personalAccounts; }

    public PersonalAccountAssociation[] getPersonalAccountAssociations() { return mPersonalAccountAssociations; }

    public void setPersonalAccountAssociations(PersonalAccountAssociation[] associations) { mPersonalAccountAssociations = associations; }

    /** the personal accounts of the payments, each once, in order of the payments */
    public Map<String, PersonalAccount> getPersonalAccountsOfPayments()
    {
        // Keyed by account object id: an account with several payments appears once, at the
        // position of its first payment, and payments without an account are left out.
        Map<String, PersonalAccount> result = new LinkedHashMap<>();
        for (GeneratePayment payment : getGeneratePayments())
            if (payment.getPersonalAccount() != null)
                result.put(payment.getPersonalAccount().getObjectid(), payment.getPersonalAccount());
        return result;
    }

    /**
     * Unlike the option getters below, this flag and the selection arrays are read without
     * requireLoaded.
     */
    public boolean getNewFilter() { return mNewFilter; }
    public void setNewFilter(boolean newFilter) { mNewFilter = newFilter; }

    // ------------------------------------------------------------------ options

    public boolean getIsCustomerRepayment() { requireLoaded(); return mIsCustomerRepayment; }
    public void setIsCustomerRepayment(boolean value) { mIsCustomerRepayment = value; }

    public boolean getIsReverseFactoring() { requireLoaded(); return mIsReverseFactoring; }
    public void setIsReverseFactoring(boolean value) { mIsReverseFactoring = value; }

    public boolean getIsBillPayable() { requireLoaded(); return mIsBillPayable; }
    public void setIsBillPayable(boolean value) { mIsBillPayable = value; }

    public boolean getIsBillReceivable() { requireLoaded(); return mIsBillReceivable; }
    public void setIsBillReceivable(boolean value) { mIsBillReceivable = value; }

    public boolean getIsDirectDebitAnticipated() { requireLoaded(); return mIsDirectDebitAnticipated; }
    public void setIsDirectDebitAnticipated(boolean value) { mIsDirectDebitAnticipated = value; }

    public boolean getIsAssociation() { requireLoaded(); return mIsAssociation; }
    public void setIsAssociation(boolean value) { mIsAssociation = value; }

    /** true if the run pays or collects on customer accounts (direct debit, repayment, bills receivable) */
    public boolean isCustomerSession() { requireLoaded(); return mIsCustomerSession; }
    public void setIsCustomerSession(boolean value) { mIsCustomerSession = value; }

    public Date getTransactionDate() { requireLoaded(); return mTransactionDate; }
    /**
     * Changing the date drops the cached financial year, so getFinancialYear looks it up again for
     * the new date.
     */
    public void setTransactionDate(Date value) { mTransactionDate = value; mFinancialYear = null; }

    public Date getBaseDatePayment() { requireLoaded(); return mBaseDatePayment; }
    public void setBaseDatePayment(Date value) { mBaseDatePayment = value; }

    public Date getBaseDateSettlementDiscount() { requireLoaded(); return mBaseDateSettlementDiscount; }
    public void setBaseDateSettlementDiscount(Date value) { mBaseDateSettlementDiscount = value; }

    public Date getDueFromDate() { requireLoaded(); return mDueFromDate; }
    public void setDueFromDate(Date value) { mDueFromDate = value; }

    public Date getDueToDate() { requireLoaded(); return mDueToDate; }
    public void setDueToDate(Date value) { mDueToDate = value; }

    /** the date of the next payment run; null when none is planned */
    public Date getNextDatePayment() { requireLoaded(); return mNextDatePayment; }
    public void setNextDatePayment(Date value) { mNextDatePayment = value; }

    public boolean getInvoicesOverdue() { requireLoaded(); return mInvoicesOverdue; }
    public void setInvoicesOverdue(boolean value) { mInvoicesOverdue = value; }

    public boolean getInvoicesDueWithDiscount() { requireLoaded(); return mInvoicesDueWithDiscount; }
    public void setInvoicesDueWithDiscount(boolean value) { mInvoicesDueWithDiscount = value; }

    public boolean getCreditNotesDueImmediately() { requireLoaded(); return mCreditNotesDueImmediately; }
    public void setCreditNotesDueImmediately(boolean value) { mCreditNotesDueImmediately = value; }

    public boolean getPaymentPerOpenItem() { requireLoaded(); return mPaymentPerOpenItem; }
    public void setPaymentPerOpenItem(boolean value) { mPaymentPerOpenItem = value; }

    public boolean getWithSubAccounts() { requireLoaded(); return mWithSubAccounts; }
    public void setWithSubAccounts(boolean value) { mWithSubAccounts = value; }

    public BigDecimal getMinAmountPayment() { requireLoaded(); return mMinAmountPayment; }
    public void setMinAmountPayment(BigDecimal value) { mMinAmountPayment = value; }

    public BigDecimal getShiftAmountForCheque() { requireLoaded(); return mShiftAmountForCheque; }
    public void setShiftAmountForCheque(BigDecimal value) { mShiftAmountForCheque = value; }

    public RoundPaymentAmountEnum getRoundPaymentAmount() { requireLoaded(); return mRoundPaymentAmount; }
    public void setRoundPaymentAmount(RoundPaymentAmountEnum value) { mRoundPaymentAmount = value == null ? RoundPaymentAmountEnum.NONE : value; }

    public GeneratePaymentFormTypeEnum getGeneratePaymentFormType() { requireLoaded(); return mGeneratePaymentFormType; }
    public void setGeneratePaymentFormType(GeneratePaymentFormTypeEnum value) { mGeneratePaymentFormType = value; }

    /**
     * May be null; isSplitPayment then treats the run as no split payment run.
     */
    public SplitPaymentTypeEnum getSplitPaymentType() { requireLoaded(); return mSplitPaymentType; }
    public void setSplitPaymentType(SplitPaymentTypeEnum value) { mSplitPaymentType = value; }

    public PaymentTransferType getTransferType() { requireLoaded(); return mTransferType; }
    public void setTransferType(PaymentTransferType value) { mTransferType = value; }

    public boolean getIgnorePayments() { requireLoaded(); return mIgnorePayments; }
    public void setIgnorePayments(boolean value) { mIgnorePayments = value; }

    public boolean getForcedPayments() { requireLoaded(); return mForcedPayments; }
    public void setForcedPayments(boolean value) { mForcedPayments = value; }

    public boolean getConsiderSepaArea() { requireLoaded(); return mConsiderSepaArea; }
    public void setConsiderSepaArea(boolean value) { mConsiderSepaArea = value; }

    public boolean getUseOpenItemStatus() { requireLoaded(); return mUseOpenItemStatus; }
    public void setUseOpenItemStatus(boolean value) { mUseOpenItemStatus = value; }

    public boolean getCheckBalance() { requireLoaded(); return mCheckBalance; }
    public void setCheckBalance(boolean value) { mCheckBalance = value; }

    public boolean getNoDownPaymentRequests() { requireLoaded(); return mNoDownPaymentRequests; }
    public void setNoDownPaymentRequests(boolean value) { mNoDownPaymentRequests = value; }

    public boolean getIgnoreNationalPaymentFormat() { requireLoaded(); return mIgnoreNationalPaymentFormat; }
    public void setIgnoreNationalPaymentFormat(boolean value) { mIgnoreNationalPaymentFormat = value; }

    public boolean getSplitEcTransfer() { requireLoaded(); return mSplitEcTransfer; }
    public void setSplitEcTransfer(boolean value) { mSplitEcTransfer = value; }

    public boolean getSendToDeviatingAddress() { requireLoaded(); return mSendToDeviatingAddress; }
    public void setSendToDeviatingAddress(boolean value) { mSendToDeviatingAddress = value; }

    public Advisor getAdvisor() { requireLoaded(); return mAdvisor; }
    public void setAdvisor(Advisor value) { mAdvisor = value; }

    public CorrespondenceText getCorrespondenceText() { requireLoaded(); return mCorrespondenceText; }
    public void setCorrespondenceText(CorrespondenceText value) { mCorrespondenceText = value; }

    public int getEntryLimit() { requireLoaded(); return mEntryLimit; }
    public void setEntryLimit(int value) { mEntryLimit = value; }

    // ------------------------------------------------------------------ state

    /** when the run was released for payment; null while it is a proposal */
    public Date getFreeForPayment() { requireLoaded(); return mFreeForPayment; }
    /**
     * protocol receives the old value before it is overwritten, so the change from old to new can
     * be recorded.
     */
    public void setFreeForPayment(Date value) { protocol("freeforpayment", mFreeForPayment, value); mFreeForPayment = value; }

    public Date getPaymentsPosted() { requireLoaded(); return mPaymentsPosted; }
    public void setPaymentsPosted(Date value) { protocol("paymentsposted", mPaymentsPosted, value); mPaymentsPosted = value; }

    public Date getIsDone() { requireLoaded(); return mIsDone; }
    public void setIsDone(Date value) { protocol("isdone", mIsDone, value); mIsDone = value; }

    public Date getRemittanceAdviceDate() { requireLoaded(); return mRemittanceAdviceDate; }
    /**
     * Unlike the three state dates above, a change here is not passed to protocol.
     */
    public void setRemittanceAdviceDate(Date value) { mRemittanceAdviceDate = value; }
}
