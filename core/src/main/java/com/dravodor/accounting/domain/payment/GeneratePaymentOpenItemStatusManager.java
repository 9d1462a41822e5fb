package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusManager;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;

/**
 * The open item states of one payment run (the state objects per bank account and type are kept by
 * the open item status manager of the run).
 */
public class GeneratePaymentOpenItemStatusManager extends OpenItemStatusManager
{
    private final GeneratePaymentSession mSession;

    public GeneratePaymentOpenItemStatusManager(GeneratePaymentSession session)
    {
        // The same session is kept here typed as GeneratePaymentSession, so getSession needs no
        // cast.
        super(session);
        mSession = session;
    }

    public GeneratePaymentSession getSession()
    {
        return mSession;
    }

    /** the state an open item gets while it is included in the run: file for collection for direct debits, payment file otherwise */
    public static OpenItemStatusType getIncludedInSessionStatus(GeneratePaymentSession session)
    {
        // A bill receivable run is not a direct debit here and therefore gets
        // PAYMENT_FILE_CREATED.
        return session.getIsDirectDebit() ? OpenItemStatusType.FILE_FOR_COLLECTION_CREATED : OpenItemStatusType.PAYMENT_FILE_CREATED;
    }
}
