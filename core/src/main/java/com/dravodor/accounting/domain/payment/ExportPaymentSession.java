package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.bankaccount.BankAccount;

import java.util.List;

/**
 * The part of a payment run that goes into one export file: the payments of one company bank
 * account, domestic or foreign. It takes name, dates and options of its run and is not stored.
 */
public class ExportPaymentSession extends FinancePaymentSession
{
    private final GeneratePaymentSession mRun;
    private final FinancePayment[] mPayments;

    public ExportPaymentSession(GeneratePaymentSession run, BankAccount bankAccount, boolean foreign, List<FinancePayment> payments)
    {
        super(true);
        mRun = run;
        // The array is copied from the list, so later changes to the list do not reach this
        // session.
        mPayments = payments.toArray(new FinancePayment[0]);
        // Takes the run's object id and version, so it shares the run's identity.
        setObjectid(run.getObjectid());
        setVersion(run.getVersion());
        setName(run.getName());
        setCreationDate(run.getCreationDate());
        setExecuteDate(run.getExecuteDate());
        setIsForeignPayment(foreign);
        setAccountingCompany(run.getAccountingCompany());
        setBankAccount(bankAccount);
        setIsDirectDebit(run.getIsDirectDebit());
        setGenerateSepa(run.getGenerateSepa());
        setNote(run.getNote());
    }

    /** the payment run the payments belong to */
    public GeneratePaymentSession getRun()
    {
        return mRun;
    }

    @Override
    public FinancePayment[] getFinancePayments()
    {
        // Returns a copy so callers cannot change the held array; the payments themselves are
        // shared.
        return mPayments.clone();
    }
}
