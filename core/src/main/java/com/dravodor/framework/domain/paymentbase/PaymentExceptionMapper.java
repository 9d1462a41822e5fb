/*
 * Builds the business domain exceptions that the payment code throws. Each one gets a fixed
 * message, a numeric code from the constants below, the name of the operation and this class as
 * its source.
 */
package com.dravodor.framework.domain.paymentbase;

import com.dravodor.base.exception.BusinessDomainException;

/** Domain errors of the payment base. */
public final class PaymentExceptionMapper
{
    /**
     * These are the error codes passed as the second constructor argument, and each factory method
     * uses exactly one of them.
     */
    public static final int NO_ACCOUNT_SET = 1;
    public static final int NO_FINANCIAL_YEAR = 2;
    public static final int INVALID_IBAN = 3;

    private PaymentExceptionMapper()
    {
    }

    public static BusinessDomainException makeNoAccountSetDomainException()
    {
        return new BusinessDomainException("Neither a nominal account nor a personal account is set for the payment",
            NO_ACCOUNT_SET, "check", PaymentExceptionMapper.class.getName(), "");
    }

    public static BusinessDomainException makeNoFinancialYearDomainException()
    {
        return new BusinessDomainException("There is no financial year for the transaction date of the payment",
            NO_FINANCIAL_YEAR, "getFinancialYear", PaymentExceptionMapper.class.getName(), "");
    }

    public static BusinessDomainException makeInvalidIbanDomainException(String iban)
    {
        // The IBAN goes into the message text and is also passed as the last argument, where the
        // other factories pass an empty string.
        return new BusinessDomainException("The IBAN " + iban + " is not valid",
            INVALID_IBAN, "setShortAddressOwner", PaymentExceptionMapper.class.getName(), iban);
    }
}
