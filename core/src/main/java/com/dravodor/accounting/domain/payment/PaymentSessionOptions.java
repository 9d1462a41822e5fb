package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.payment.export.PaymentDetailsHolder;

/** Options of a payment run that the export reads (the payment details text). */
public class PaymentSessionOptions
{
    private PaymentDetailsHolder mPaymentDetailsHolder;

    /**
     * The holder is stored as given, without any check.
     */
    public PaymentSessionOptions(PaymentDetailsHolder paymentDetailsHolder)
    {
        mPaymentDetailsHolder = paymentDetailsHolder;
    }

    public PaymentDetailsHolder getPaymentDetailsHolder()
    {
        return mPaymentDetailsHolder;
    }
}
