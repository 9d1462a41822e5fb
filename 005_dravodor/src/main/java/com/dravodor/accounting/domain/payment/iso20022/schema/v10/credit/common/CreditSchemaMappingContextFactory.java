/*
 * Assembles the two credit-transfer mapping contexts, one for foreign payments and one for SEPA,
 * from strategy classes and sub-factories driven by the given payment profile. Each call creates
 * new strategy instances, so callers never share a context. The SEPA context fills all nine
 * strategies. The foreign context leaves the debtor, initiating party and debtor address presence
 * strategies unset, so those getters return null on it.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.BatchBookingStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.CashAccountStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.ChargesStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.DebtorStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.InitiatingPartyStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.IntermediaryAccountStrategy;
import com.dravodor.accounting.domain.payment.iso20022.core.schema.IsoPaymentProfile;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.common.IsoCreDtTmStrategyFactory;
import com.dravodor.accounting.domain.payment.iso20022.schema.v10.common.IsoPostalAddressPresenceFactory;

public class CreditSchemaMappingContextFactory {

    /**
     * The intermediary account, charges, batch booking and creation date-time strategies here take
     * no profile, so only the creditor address and cash account strategies vary with
     * paymentProfile.
     */
    public CreditSchemaMappingContext createForeignPaymentContext(IsoPaymentProfile paymentProfile) {
        return CreditSchemaMappingContext.builder()
            .setIntermediaryAccountStrategy(
                new IntermediaryAccountStrategy.ForeignPaymentIntermediaryAccountStrategy()
            )
            .setChargesStrategy(
                new ChargesStrategy.ForeignPaymentChargesStrategy()
            )
            .setBatchBookingStrategy(
                new BatchBookingStrategy.ForeignPaymentBatchBookingStrategy()
            )
            .setCreditorAddressStrategy(new CreditPostalAddressStrategyFactory10()
                .createForForeignPayment(paymentProfile)
            )
            .setCashAccountStrategy(
                new CashAccountStrategyFactory().createForForeignPayment(paymentProfile)
            )
            .setCreDtTmStrategy(IsoCreDtTmStrategyFactory.createForForeignPayment())
            .build();
    }

    /**
     * Every strategy except the intermediary account and cash account ones receives
     * paymentProfile. SepaCreditSchemaMapper reads the debtor, initiating party and debtor address
     * presence strategies, and only this method sets them.
     */
    public CreditSchemaMappingContext createSepaContext(IsoPaymentProfile paymentProfile) {
        return CreditSchemaMappingContext.builder()
            .setIntermediaryAccountStrategy(
                new IntermediaryAccountStrategy.SepaIntermediaryAccountStrategy()
            )
            .setChargesStrategy(
                new ChargesStrategy.SepaCreditChargesStrategy(paymentProfile)
            )
            .setBatchBookingStrategy(
                new BatchBookingStrategy.SepaBatchBookingStrategy(paymentProfile)
            )
            .setCreditorAddressStrategy(
                new CreditPostalAddressStrategyFactory10().createForSepa(paymentProfile)
            )
            .setCashAccountStrategy(
                new CashAccountStrategy.CashAccountWithSchemeNameStrategy()
            )
            .setDebtorStrategy(new DebtorStrategy.SepaDebtorStrategy(paymentProfile))
            .setInitiatingPartyStrategy(new InitiatingPartyStrategy.SepaInitiatingPartyStrategy(paymentProfile))
            .setCreDtTmStrategy(IsoCreDtTmStrategyFactory.createForSepa(paymentProfile))
            .setDebtorAddressPresenceStrategy(
                IsoPostalAddressPresenceFactory.createForSepaCreditDebtor(paymentProfile)
            )
            .build();
    }
}
