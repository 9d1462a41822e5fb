/*
 * Chooses how a nominal transaction's exchange rate is found. determineStrategyType decides the
 * type, create turns a type into a new strategy instance, and selectStrategy chains the two. All
 * members are static, and the private constructor blocks instantiation.
 */
package com.dravodor.accounting.domain.nominaltransactionbase.exchangerate;

import com.dravodor.accounting.domain.nominaltransactionbase.INominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionUtils;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;

/**
 * Chooses appropriate strategy based on the transaction's currency and type
 * and the company's {@link com.dravodor.framework.domain.company.JurisdictionType}.
 */
public class ExchangeRateStrategyFactory {

    private ExchangeRateStrategyFactory() {

    }

    public static ExchangeRateStrategy selectStrategy(final INominalTransactionBase ti) {
        final var type = determineStrategyType(ti);
        return create(type);
    }

    public static ExchangeRateStrategy create(final ExchangeRateStrategyType type) {
        // Only FIXED_TAX_BASIS_DATE gets the fixed tax basis strategy; DEFAULT, or even a null
        // type, falls through to a new DefaultExchangeRateStrategy.
        if (type == ExchangeRateStrategyType.FIXED_TAX_BASIS_DATE) {
            return new FixedTaxBasisDateStrategy();
        }
        return new DefaultExchangeRateStrategy();
    }

    public static ExchangeRateStrategyType determineStrategyType(final INominalTransactionBase ti) {
        if (TransactionUtils.isForeignCurrencyTransaction(ti)
            && ti.isInvoiceTransaction()
            && ti.getCompany().getJurisdictionType() == JurisdictionType.PL) {

            // For a foreign-currency invoice of a PL company, the fixed tax basis is chosen when
            // the ISoftware check returns true or the company note contains the marker text. A
            // null note counts as having no marker, so if the ISoftware check is also false the
            // result is DEFAULT.
            if  (!ISoftware.isKronospan()
                && (ti.getCompany().getNote() == null || !ti.getCompany().getNote().contains("%UseInvRateBaseDateBasedOnTaxcode%"))) {
                return ExchangeRateStrategyType.DEFAULT;
            }
            return ExchangeRateStrategyType.FIXED_TAX_BASIS_DATE;

        }
        return ExchangeRateStrategyType.DEFAULT;
    }
}
