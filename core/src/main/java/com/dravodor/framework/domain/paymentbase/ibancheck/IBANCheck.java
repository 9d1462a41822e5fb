/*
 * Exposes IBAN validation as a static interface method that delegates to
 * IbanCalculator.isValidIban.
 */
package com.dravodor.framework.domain.paymentbase.ibancheck;

import com.dravodor.framework.domain.paymentbase.IbanCalculator;

/** IBAN validation. */
public interface IBANCheck
{
    static boolean validIBAN(String iban)
    {
        return IbanCalculator.isValidIban(iban);
    }
}
