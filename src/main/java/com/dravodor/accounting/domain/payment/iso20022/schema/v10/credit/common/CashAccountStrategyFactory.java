/*
 * Picks how a foreign payment's cash account is written: FOREIGN_DE gets the strategy without a
 * scheme name. Every other profile, including null, gets the strategy with a scheme name.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.CashAccountStrategy;

public class CashAccountStrategyFactory {

    public CashAccountStrategy createForForeignPayment(CountryPaymentProfile paymentProfile) {
        if (CountryPaymentProfile.FOREIGN_DE == paymentProfile) {
            return new CashAccountStrategy.CashAccountWithoutSchemeNameStrategy();
        }

        return new CashAccountStrategy.CashAccountWithSchemeNameStrategy();
    }
}
