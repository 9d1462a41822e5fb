package com.dravodor.framework.domain.paymentbase;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.basictypes.FileExportStruct;

/**
 * Writes the payments of one or more payment sessions into the file(s) of a bank format:
 * {@link #createExport()} builds the content, {@link #getFileExport()} hands out the files.
 */
public abstract class PaymentExporter
{
    /**
     * Starts empty rather than null, so an exporter made without a session sees no sessions.
     */
    protected PaymentSession[] mPaymentSessions = new PaymentSession[0];

    protected PaymentExporter()
    {
    }

    protected PaymentExporter(PaymentSession session)
    {
        mPaymentSessions = new PaymentSession[] {session};
    }

    /**
     * Returns the array itself, not a copy; setPaymentSessions likewise stores the given array as
     * is.
     */
    public PaymentSession[] getPaymentSessions()
    {
        return mPaymentSessions;
    }

    public void setPaymentSessions(PaymentSession[] paymentSessions)
    {
        mPaymentSessions = paymentSessions;
    }

    public abstract void createExport() throws Exception;

    public abstract FileExportStruct[] getFileExport() throws Exception;

    /** true if the caller completes the file name (company, date) of the files; false if the exporter names them itself */
    public boolean completeFileName()
    {
        return true;
    }
}
