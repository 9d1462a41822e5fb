/*
 * Assembles CreditSchemaMappingContext instances for two cases, foreign payments and SEPA credit
 * transfers, choosing the strategy for each slot from the country payment profile. Each call
 * builds a new context, and the two methods fill different sets of strategies, relying on the
 * context's defaulting for what they leave out.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.export.xml.profile.CountryPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.BatchBookingStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.CashAccountStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.ChargesStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.DebtorIdStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.InitiatingPartyStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.IntermediaryAccountStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.factory.DebtorAccountCurrencyPresenceFactory;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.factory.IsoCreDtTmStrategyFactory;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.factory.IsoPostalAddressPresenceFactory;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common.postaladdress.CreditPostalAddressStrategyFactory;

public class CreditSchemaMappingContextFactory {

    /**
     * Sets seven strategies, including a debtor account currency presence strategy derived from
     * the profile. Debtor id, initiating party and debtor address presence are not set, so those
     * getters return null on the resulting context.
     */
    public CreditSchemaMappingContext createForeignPaymentContext(CountryPaymentProfile profile) {
        return CreditSchemaMappingContext.builder()
                .setIntermediaryAccountStrategy(new IntermediaryAccountStrategy.ForeignPaymentIntermediaryAccountStrategy())
                .setChargesStrategy(new ChargesStrategy.ForeignPaymentChargesStrategy())
                .setBatchBookingStrategy(new BatchBookingStrategy.ForeignPaymentBatchBookingStrategy())
                .setPostalAddressStrategy(new CreditPostalAddressStrategyFactory().createForForeignPayment(profile))
                .setCashAccountStrategy(new CashAccountStrategyFactory().createForForeignPayment(profile))
                .setCreDtTmStrategy(IsoCreDtTmStrategyFactory.createForForeignPayment())
                .setDebtorAccountCurrencyPresenceStrategy(DebtorAccountCurrencyPresenceFactory.createForForeignPayment(profile))
                .build();
    }

    /**
     * Sets nine strategies, most derived from the profile, but the cash account strategy is always
     * CashAccountWithSchemeNameStrategy. The debtor account currency presence strategy is not set,
     * so the context falls back to none().
     */
    public CreditSchemaMappingContext createSepaContext(CountryPaymentProfile profile) {
        return CreditSchemaMappingContext.builder()
                .setIntermediaryAccountStrategy(new IntermediaryAccountStrategy.SepaIntermediaryAccountStrategy())
                .setChargesStrategy(new ChargesStrategy.SepaCreditChargesStrategy(profile))
                .setBatchBookingStrategy(new BatchBookingStrategy.SepaBatchBookingStrategy(profile))
                .setPostalAddressStrategy(new CreditPostalAddressStrategyFactory().createForSepa(profile))
                .setCashAccountStrategy(new CashAccountStrategy.CashAccountWithSchemeNameStrategy())
                .setDebtorIdStrategy(new DebtorIdStrategy.SepaDebtorIdStrategy(profile))
                .setInitiatingPartyStrategy(new InitiatingPartyStrategy.SepaInitiatingPartyStrategy(profile))
                .setCreDtTmStrategy(IsoCreDtTmStrategyFactory.createForSepa(profile))
                .setDebtorAddressPresenceStrategy(IsoPostalAddressPresenceFactory.createForSepaCreditDebtor(profile))
                .build();
    }
}
