/*
 * Keeps the advance payments of one session in a lazily filled array. A session created for a
 * company starts with an empty array. A session opened by objectid reads its payments from
 * FinancePaymentPersistencyManager on first access. Destroying the session destroys each payment,
 * and getFinancePayments hands the same array to the FinancePaymentSession base.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.base.exception.BusinessDomainException;

import java.util.Arrays;

/** A session of advance payments: single payments entered by hand, paid before an invoice exists. */
public class AdvancePaymentSession extends FinancePaymentSession
{
    /**
     * Stays null after construction by objectid until getAdvancePayments fills it.
     */
    private AdvancePayment[] mAdvancePayments;

    public AdvancePaymentSession(AccountingCompany company)
    {
        super(company);
        mAdvancePayments = new AdvancePayment[0];
    }

    public AdvancePaymentSession(String objectid)
    {
        super(objectid);
    }

    public static AdvancePaymentSession getAdvancePaymentSession(String objectid)
    {
        return new AdvancePaymentSession(objectid);
    }

    protected void load()
    {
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
        // Iterating through getAdvancePayments loads stored payments first, so payments not yet
        // read are destroyed too.
        for (AdvancePayment payment : getAdvancePayments())
        {
            payment.makeSaveable();
            payment.destroy();
        }
    }

    public AdvancePayment[] getAdvancePayments()
    {
        if (mAdvancePayments == null)
            mAdvancePayments = isNew() ? new AdvancePayment[0] : FinancePaymentPersistencyManager.getAdvancePayments(this);
        return mAdvancePayments;
    }

    public void addAdvancePayment(AdvancePayment payment)
    {
        // Appends by copying into an array one element longer. Adding the same payment twice lists
        // it twice, and nothing is saved here.
        AdvancePayment[] payments = Arrays.copyOf(getAdvancePayments(), getAdvancePayments().length + 1);
        payments[payments.length - 1] = payment;
        mAdvancePayments = payments;
    }

    public FinancePayment[] getFinancePayments()
    {
        // Returns the internal array itself rather than a copy, so changes made by a caller affect
        // the session.
        return getAdvancePayments();
    }
}
