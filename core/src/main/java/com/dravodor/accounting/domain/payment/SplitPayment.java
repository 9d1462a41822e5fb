package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.batch.Batch;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.payment.GeneratePaymentErrormessageEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.paymentbase.PaymentPersistencyManager;

import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * The VAT part of a Polish split payment (MPP): paid together with its generated payment, from the
 * VAT bank account, posted on its own.
 */
public class SplitPayment extends FinancePayment
{
    /**
     * Each split payment is bound to one generated payment for its lifetime.
     */
    private final GeneratePayment mGeneratePayment;

    public SplitPayment(GeneratePayment generatePayment)
    {
        // It shares the session of its generated payment.
        super(generatePayment.getGeneratePaymentSession());
        mGeneratePayment = generatePayment;
    }

    public SplitPayment(String objectid, GeneratePayment generatePayment)
    {
        super(objectid, generatePayment.getGeneratePaymentSession());
        mGeneratePayment = generatePayment;
    }

    protected void load()
    {
        FinancePaymentPersistencyManager.load(this);
    }

    protected void saveImpl()
    {
        FinancePaymentPersistencyManager.save(this);
    }

    protected void deleteImpl()
    {
        // Load and save go through the finance payment persistence; delete goes through the base
        // payment persistence.
        PaymentPersistencyManager.delete(this);
    }

    public GeneratePayment getGeneratePayment()
    {
        return mGeneratePayment;
    }

    public boolean getIsForeignPayment()
    {
        // The foreign flag always follows the generated payment.
        return mGeneratePayment.getIsForeignPayment();
    }

    protected void post(Batch batch, FinancialYear financialYear, Date transactionDate) throws BusinessDomainException
    {
        // Posting writes only the bank transaction.
        createBankTransaction(batch, financialYear, transactionDate);
    }

    protected CustSupAddress getOneOffAddress()
    {
        // A split payment never has a one-off address of its own.
        return null;
    }

    /** the tax number (NIP) of the split payment is the one of its generated payment */
    public String getTaxNumber()
    {
        return mGeneratePayment.getTaxNumber();
    }

    /** its errors are those of its generated payment */
    public List<GeneratePaymentErrormessageEnum> checkForErrors()
    {
        // The returned list is immutable; callers must not add to it.
        return Collections.emptyList();
    }
}
