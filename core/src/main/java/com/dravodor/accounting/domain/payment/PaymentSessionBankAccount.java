package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.payment.BankAccountModeOfPaymentEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;

/**
 * A company bank account used by a payment run: for which mode of payment and open item currency
 * it is used, the most it may pay out, and the total of the payments assigned to it.
 */
public class PaymentSessionBankAccount extends PersistentObject
{
    public static final int PRIORITY = 55;

    private GeneratePaymentSession mSession;
    private BankAccount mBankAccount;
    private boolean mUseOpenItemStatus;
    private BankAccountModeOfPaymentEnum mBankAccountModeOfPayment;
    private ICurrency mCurrencyOfOpenItems;
    private BigDecimal mMaxTotalOfPayments;
    private BigDecimal mTotalOfPayments = BigDecimal.ZERO;
    private BigDecimal mCurrentBankBalance;
    private BigDecimal mTotalOfNonPostedPaymentRuns;
    private boolean mIsSplitPayment;
    private int mSortNo;

    public PaymentSessionBankAccount(GeneratePaymentSession session, BankAccount bankAccount, boolean useOpenItemStatus)
    {
        super(PRIORITY);
        mSession = session;
        mBankAccount = bankAccount;
        mUseOpenItemStatus = useOpenItemStatus;
    }

    /** a stored one, filled by its persistency manager */
    PaymentSessionBankAccount(GeneratePaymentSession session, String objectid)
    {
        // Fields stay unset until load fills them through requireLoaded on the first getter call.
        super(PRIORITY, objectid);
        mSession = session;
    }

    protected void load()
    {
        PaymentSessionBankAccountPersistencyManager.load(this);
    }

    protected void saveImpl()
    {
        PaymentSessionBankAccountPersistencyManager.save(this);
    }

    protected void deleteImpl()
    {
        PaymentSessionBankAccountPersistencyManager.delete(this);
    }

    public GeneratePaymentSession getSession() { return mSession; }

    /**
     * Getters call requireLoaded, so a stored object is read from its table on first access;
     * setters do not.
     */
    public BankAccount getBankAccount() { requireLoaded(); return mBankAccount; }
    void setBankAccount(BankAccount bankAccount) { mBankAccount = bankAccount; }

    public boolean getUseOpenItemStatus() { requireLoaded(); return mUseOpenItemStatus; }
    void setUseOpenItemStatus(boolean value) { mUseOpenItemStatus = value; }

    public BankAccountModeOfPaymentEnum getBankAccountModeOfPayment() { requireLoaded(); return mBankAccountModeOfPayment; }
    public void setBankAccountModeOfPayment(BankAccountModeOfPaymentEnum value) { mBankAccountModeOfPayment = value; }

    /** the currency of the open items paid from this account; null for every currency */
    public ICurrency getCurrencyOfOpenItems() { requireLoaded(); return mCurrencyOfOpenItems; }
    public void setCurrencyOfOpenItems(ICurrency value) { mCurrencyOfOpenItems = value; }

    /** the most the account may pay in this run; null for no limit */
    public BigDecimal getMaxTotalOfPayments() { requireLoaded(); return mMaxTotalOfPayments; }
    public void setMaxTotalOfPayments(BigDecimal value) { mMaxTotalOfPayments = value; }

    public BigDecimal getTotalOfPayments() { requireLoaded(); return mTotalOfPayments; }
    /**
     * A null total is kept as zero, so adding and subtracting never meet null.
     */
    public void setTotalOfPayments(BigDecimal value) { mTotalOfPayments = value == null ? BigDecimal.ZERO : value; }

    public BigDecimal getCurrentBankBalance() { requireLoaded(); return mCurrentBankBalance; }
    public void setCurrentBankBalance(BigDecimal value) { mCurrentBankBalance = value; }

    public BigDecimal getTotalOfNonPostedPaymentRuns() { requireLoaded(); return mTotalOfNonPostedPaymentRuns; }
    public void setTotalOfNonPostedPaymentRuns(BigDecimal value) { mTotalOfNonPostedPaymentRuns = value; }

    public boolean isSplitPayment() { requireLoaded(); return mIsSplitPayment; }
    public void setIsSplitPayment(boolean value) { mIsSplitPayment = value; }

    public int getSortNo() { requireLoaded(); return mSortNo; }
    public void setSortNo(int value) { mSortNo = value; }

    /**
     * The amount the payment takes from this account: the payment amount if the payment is in the
     * account's currency, otherwise its amount in base currency.
     */
    public BigDecimal getAmountOfPayment(FinancePayment payment)
    {
        BigDecimal amount;
        // Currencies are matched by objectid. If either currency is missing, the base amount is
        // used. Example: account currency X, payment of 100 in X with base 110 gives 100; the same
        // payment in currency Y gives 110.
        if (getBankAccount() != null && getBankAccount().getCurrency() != null && payment.getCurrency() != null
            && getBankAccount().getCurrency().getObjectid().equals(payment.getCurrency().getObjectid()))
            amount = payment.getAmount();
        else
            amount = payment.getBaseAmount();
        // A payment without the chosen amount counts as zero.
        return amount == null ? BigDecimal.ZERO : amount;
    }

    public void addToTotalOfPayments(FinancePayment payment)
    {
        // Adding and removing use the same amount rule, so removing a payment undoes its add only
        // while its amounts and currency are unchanged.
        setTotalOfPayments(getTotalOfPayments().add(getAmountOfPayment(payment)));
    }

    public void removeFromTotalOfPayments(FinancePayment payment)
    {
        setTotalOfPayments(getTotalOfPayments().subtract(getAmountOfPayment(payment)));
    }

    /** a split payment (VAT part paid to the VAT account) counts with its own amount */
    public void addToTotalOfPayments(SplitPayment splitPayment)
    {
        // A split payment without an amount leaves the total as it was. Its amount is added as it
        // stands, with no currency check.
        BigDecimal amount = splitPayment.getAmount();
        if (amount != null)
            setTotalOfPayments(getTotalOfPayments().add(amount));
    }

    /** sums the payments (not stopped) of the run that are assigned to this account */
    public void calculateStatistics()
    {
        BigDecimal total = BigDecimal.ZERO;
        for (GeneratePayment payment : mSession.getGeneratePayments())
        {
            // Matches this exact object, not an equal one, and skips stopped payments.
            if (payment.getPaymentSessionBankAccount() == this && !payment.getStop())
                total = total.add(getAmountOfPayment(payment));
        }
        // Replaces the running total, so amounts added earlier for split payments are dropped.
        setTotalOfPayments(total);
    }

    protected void destroyImpl() throws BusinessDomainException
    {
    }
}
