/*
 * Keeps the accounting-specific state of a payment session on top of PaymentSession: the owning
 * accounting company, the bank account paid from, whether it is a direct-debit run, a SEPA flag
 * and a note. The getters of these fields call requireLoaded before reading, while the setters
 * assign directly. This lets the persistency manager fill a session without going through the
 * getters. Subclasses supply the payments through getFinancePayments, which getPayments returns
 * unchanged.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.paymentbase.Payment;
import com.dravodor.framework.domain.paymentbase.PaymentSession;

/**
 * A payment session of accounting: payments of an accounting company from one of its bank
 * accounts, posted to the ledgers.
 */
public abstract class FinancePaymentSession extends PaymentSession
{
    private AccountingCompany mAccountingCompany;
    private BankAccount mBankAccount;
    private boolean mIsDirectDebit;
    private boolean mGenerateSepa;
    private String mNote;

    /**
     * Constructor for a new session. The company is the only field of this class it sets; the
     * others keep their defaults.
     */
    protected FinancePaymentSession(AccountingCompany company)
    {
        super();
        mAccountingCompany = company;
    }

    protected FinancePaymentSession(String objectid)
    {
        super(objectid);
    }

    protected FinancePaymentSession(boolean readOnly)
    {
        super(readOnly);
    }

    public abstract FinancePayment[] getFinancePayments();

    public Payment[] getPayments()
    {
        return getFinancePayments();
    }

    public boolean isGeneratePaymentSession()
    {
        return false;
    }

    /** true for outgoing payments, false for direct debits */
    public boolean isPayment()
    {
        // Derived, not stored: it is the inverse of getIsDirectDebit, so it goes through
        // requireLoaded as well.
        return !getIsDirectDebit();
    }

    public AccountingCompany getAccountingCompany() { requireLoaded(); return mAccountingCompany; }

    public void setAccountingCompany(AccountingCompany accountingCompany) { mAccountingCompany = accountingCompany; }

    public Company getCompany()
    {
        return getAccountingCompany();
    }

    public FinanceSetup getFinanceSetup()
    {
        // Calls getAccountingCompany without a null check, so the company must be set.
        return getAccountingCompany().getFinanceSetup();
    }

    public BankAccount getBankAccount() { requireLoaded(); return mBankAccount; }

    public void setBankAccount(BankAccount bankAccount)
    {
        // The change is passed to protocol as old and new objectid, with null standing for no
        // account, before the field is replaced.
        protocol("bankaccount", mBankAccount == null ? null : mBankAccount.getObjectid(), bankAccount == null ? null : bankAccount.getObjectid());
        mBankAccount = bankAccount;
    }

    public BankAccount getIBankAccount()
    {
        return getBankAccount();
    }

    public boolean getIsDirectDebit() { requireLoaded(); return mIsDirectDebit; }

    public void setIsDirectDebit(boolean isDirectDebit) { mIsDirectDebit = isDirectDebit; }

    public boolean getGenerateSepa() { requireLoaded(); return mGenerateSepa; }

    public void setGenerateSepa(boolean generateSepa) { mGenerateSepa = generateSepa; }

    public String getNote() { requireLoaded(); return mNote; }

    public void setNote(String note) { mNote = note; }
}
