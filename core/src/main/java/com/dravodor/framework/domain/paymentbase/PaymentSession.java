package com.dravodor.framework.domain.paymentbase;

import com.dravodor.framework.domain.company.Company;
import com.dravodor.interfaces.IBankAccount;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * A payment session (payment run): a named set of payments of one company, paid from (or collected
 * to) one bank account, created on one date and executed on another.
 */
public abstract class PaymentSession extends PersistentObject
{
    /**
     * Passed to every PersistentObject constructor below.
     */
    public static final int PRIORITY = 50;

    private String mName;
    private Date mCreationDate;
    private Date mExecuteDate;
    private boolean mIsForeignPayment;

    protected PaymentSession()
    {
        super(PRIORITY);
        // Only a session created new gets the current time as creation date; the other
        // constructors leave it to loading or setCreationDate.
        mCreationDate = new Date();
    }

    protected PaymentSession(boolean readOnly)
    {
        super(PRIORITY, readOnly);
    }

    protected PaymentSession(String objectid)
    {
        super(PRIORITY, objectid);
    }

    protected PaymentSession(String objectid, int version)
    {
        super(PRIORITY, objectid, version);
    }

    /** every payment of the session */
    public abstract Payment[] getPayments();

    /** the company that pays */
    public abstract Company getCompany();

    /** the bank account the payments go from (or the direct debits go to) */
    public abstract IBankAccount getIBankAccount();

    /**
     * The session is identified in the domain by its name.
     */
    public String getDomainKey()
    {
        return getName();
    }

    /**
     * Each getter requires the object to be loaded first.
     */
    public String getName() { requireLoaded(); return mName; }

    public void setName(String name)
    {
        // protocol gets the old value, so it must run before the field is overwritten; the other
        // setters keep the same order.
        protocol("name", mName, name);
        mName = name;
    }

    public Date getCreationDate() { requireLoaded(); return mCreationDate; }

    public void setCreationDate(Date creationDate)
    {
        protocol("creationdate", mCreationDate, creationDate);
        mCreationDate = creationDate;
    }

    public Date getExecuteDate() { requireLoaded(); return mExecuteDate; }

    public void setExecuteDate(Date executeDate)
    {
        protocol("executedate", mExecuteDate, executeDate);
        mExecuteDate = executeDate;
    }

    public boolean getIsForeignPayment() { requireLoaded(); return mIsForeignPayment; }

    public void setIsForeignPayment(boolean isForeignPayment)
    {
        protocol("isforeignpayment", mIsForeignPayment, isForeignPayment);
        mIsForeignPayment = isForeignPayment;
    }

    /** payments that are collected (direct debit, anticipated direct debit, bank collection), stopped ones excluded */
    public Payment[] getPaymentsForDirectDebit()
    {
        // Stopped payments are left out; a new array is returned, empty when nothing matches.
        List<Payment> result = new ArrayList<>();
        for (Payment payment : getPayments())
            if (!payment.getStop() && payment.isDirectDebitType())
                result.add(payment);
        return result.toArray(new Payment[0]);
    }

    /** payments that are transferred (BACS and its variants), stopped ones excluded */
    public Payment[] getPaymentsForBacs()
    {
        List<Payment> result = new ArrayList<>();
        for (Payment payment : getPayments())
            if (!payment.getStop() && payment.isBacs())
                result.add(payment);
        return result.toArray(new Payment[0]);
    }
}
