/*
 * Holds the strategies that steer CreditSchemaMapper and is assembled through its nested Builder.
 * The builder's setters may be called in any order and any may be skipped; build copies every
 * value into a context whose fields are final. Skipped strategies stay null, except the debtor
 * account currency presence strategy, which falls back to
 * DebtorAccountCurrencyPresenceStrategy.none(). For that reason
 * getDebtorAccountCurrencyPresenceStrategy never returns null, while the other getters can.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.common.strategy.CreDtTmStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.PostalAddressPresenceStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.BatchBookingStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.CashAccountStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.ChargesStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.DebtorAccountCurrencyPresenceStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.DebtorIdStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.InitiatingPartyStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.IntermediaryAccountStrategy;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version10.credit.PostalAddress24;

/**
 * Instances are created only through Builder.build, since the constructor is private.
 */
public class CreditSchemaMappingContext {

    private final IntermediaryAccountStrategy intermediaryAccountStrategy;
    private final ChargesStrategy chargesStrategy;
    private final BatchBookingStrategy batchBookingStrategy;
    private final PostalAddressStrategy<PostalAddress24> postalAddressStrategy;
    /**
     * CreditSchemaMapper does not read this field, initiatingPartyStrategy or
     * debtorAddressPresenceStrategy; they are exposed only through their getters.
     */
    private final DebtorIdStrategy debtorIdStrategy;
    private final InitiatingPartyStrategy initiatingPartyStrategy;
    private final CashAccountStrategy cashAccountStrategy;
    private final CreDtTmStrategy creDtTmStrategy;
    private final PostalAddressPresenceStrategy debtorAddressPresenceStrategy;
    private final DebtorAccountCurrencyPresenceStrategy debtorAccountCurrencyPresenceStrategy;

    /**
     * Reads the builder's fields directly, so later changes to the same builder do not affect a
     * context that is already built.
     */
    private CreditSchemaMappingContext(Builder builder) {
        intermediaryAccountStrategy = builder.intermediaryAccountStrategy;
        chargesStrategy = builder.chargesStrategy;
        batchBookingStrategy = builder.batchBookingStrategy;
        postalAddressStrategy = builder.postalAddressStrategy;
        debtorIdStrategy = builder.debtorIdStrategy;
        initiatingPartyStrategy = builder.initiatingPartyStrategy;
        cashAccountStrategy = builder.cashAccountStrategy;
        creDtTmStrategy = builder.creDtTmStrategy;
        debtorAddressPresenceStrategy = builder.debtorAddressPresenceStrategy;
        // A null here means the setter was skipped or given null. Replacing it with none() keeps
        // CreditSchemaMapper.createDebtorAccount from dereferencing null; e.g. the SEPA context
        // never sets it and gets none().
        debtorAccountCurrencyPresenceStrategy = builder.debtorAccountCurrencyPresenceStrategy != null
                ? builder.debtorAccountCurrencyPresenceStrategy
                : DebtorAccountCurrencyPresenceStrategy.none();
    }

    public IntermediaryAccountStrategy getIntermediaryAccountStrategy() {
        return intermediaryAccountStrategy;
    }

    public ChargesStrategy getChargesStrategy() {
        return chargesStrategy;
    }

    public BatchBookingStrategy getBatchBookingStrategy() {
        return batchBookingStrategy;
    }

    public PostalAddressStrategy<PostalAddress24> getPostalAddressStrategy() {
        return postalAddressStrategy;
    }

    public DebtorIdStrategy getDebtorIdStrategy() {
        return debtorIdStrategy;
    }

    public InitiatingPartyStrategy getInitiatingPartyStrategy() {
        return initiatingPartyStrategy;
    }

    public CashAccountStrategy getCashAccountStrategy() {
        return cashAccountStrategy;
    }

    public CreDtTmStrategy getCreDtTmStrategy() {
        return creDtTmStrategy;
    }

    public PostalAddressPresenceStrategy getDebtorAddressPresenceStrategy() {
        return debtorAddressPresenceStrategy;
    }

    /**
     * Each call returns a fresh builder with every strategy unset.
     */
    public static Builder builder() {
        return new Builder();
    }
    public DebtorAccountCurrencyPresenceStrategy getDebtorAccountCurrencyPresenceStrategy() {
        return debtorAccountCurrencyPresenceStrategy;
    }

    /**
     * Mutable collector of strategies. Each setter returns the same builder for chaining, and
     * setting a slot twice keeps the last value.
     */
    public static class Builder {

        private IntermediaryAccountStrategy intermediaryAccountStrategy;
        private ChargesStrategy chargesStrategy;
        private BatchBookingStrategy batchBookingStrategy;
        private PostalAddressStrategy<PostalAddress24> postalAddressStrategy;
        private DebtorIdStrategy debtorIdStrategy;
        private InitiatingPartyStrategy initiatingPartyStrategy;
        private CashAccountStrategy cashAccountStrategy;
        private CreDtTmStrategy creDtTmStrategy;
        private PostalAddressPresenceStrategy debtorAddressPresenceStrategy;
        private DebtorAccountCurrencyPresenceStrategy debtorAccountCurrencyPresenceStrategy;

        public Builder setIntermediaryAccountStrategy(IntermediaryAccountStrategy intermediaryAccountStrategy) {
            this.intermediaryAccountStrategy = intermediaryAccountStrategy;
            return this;
        }

        public Builder setChargesStrategy(ChargesStrategy chargesStrategy) {
            this.chargesStrategy = chargesStrategy;
            return this;
        }

        public Builder setBatchBookingStrategy(BatchBookingStrategy batchBookingStrategy) {
            this.batchBookingStrategy = batchBookingStrategy;
            return this;
        }

        public Builder setPostalAddressStrategy(PostalAddressStrategy<PostalAddress24> postalAddressStrategy) {
            this.postalAddressStrategy = postalAddressStrategy;
            return this;
        }

        public Builder setDebtorIdStrategy(DebtorIdStrategy debtorIdStrategy) {
            this.debtorIdStrategy = debtorIdStrategy;
            return this;
        }

        public Builder setInitiatingPartyStrategy(InitiatingPartyStrategy initiatingPartyStrategy) {
            this.initiatingPartyStrategy = initiatingPartyStrategy;
            return this;
        }

        public Builder setCashAccountStrategy(CashAccountStrategy cashAccountStrategy) {
            this.cashAccountStrategy = cashAccountStrategy;
            return this;
        }

        public Builder setCreDtTmStrategy(CreDtTmStrategy creDtTmStrategy) {
            this.creDtTmStrategy = creDtTmStrategy;
            return this;
        }

        public Builder setDebtorAddressPresenceStrategy(PostalAddressPresenceStrategy debtorAddressPresenceStrategy) {
            this.debtorAddressPresenceStrategy = debtorAddressPresenceStrategy;
            return this;
        }

        /**
         * May be called repeatedly; each call produces a new context from the builder's current
         * values.
         */
        public CreditSchemaMappingContext build() {
            return new CreditSchemaMappingContext(this);
        }

        /**
         * Passing null here is allowed and leads to the none() default in the context constructor.
         */
        public Builder setDebtorAccountCurrencyPresenceStrategy(DebtorAccountCurrencyPresenceStrategy debtorAccountCurrencyPresenceStrategy) {
            this.debtorAccountCurrencyPresenceStrategy = debtorAccountCurrencyPresenceStrategy;
            return this;
        }
    }
}
