/*
 * Holds the set of strategy objects that version 10 credit-transfer mapping consults, fixed once
 * built. A caller gets a Builder from builder(), sets any subset of the nine strategies with
 * chained setters, and calls build(). build() copies the builder's current references into final
 * fields, and the getters hand those same references back. Neither the setters nor build() check
 * for null, so a strategy left unset reads as null from its getter, and mapping code using that
 * context has to avoid or handle it.
 */
package com.dravodor.accounting.domain.payment.iso20022.schema.v10.credit.common;

import com.dravodor.accounting.domain.payment.iso20022.common.strategy.CreDtTmStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.PostalAddressPresenceStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.BatchBookingStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.CashAccountStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.ChargesStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.DebtorStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.InitiatingPartyStrategy;
import com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit.IntermediaryAccountStrategy;
import com.dravodor.framework.domain.payment.sepa.schema.PostalAddressStrategy;

import iso.sepa.version10.credit.PostalAddress24;

public class CreditSchemaMappingContext {

    private final IntermediaryAccountStrategy intermediaryAccountStrategy;
    private final ChargesStrategy chargesStrategy;
    private final BatchBookingStrategy batchBookingStrategy;
    /**
     * Typed to PostalAddress24, the version 10 credit address class, so the strategy fits address
     * builders that produce that schema type.
     */
    private final PostalAddressStrategy<PostalAddress24> creditorAddressStrategy;
    private final DebtorStrategy debtorStrategy;
    private final InitiatingPartyStrategy initiatingPartyStrategy;
    private final CashAccountStrategy cashAccountStrategy;
    private final CreDtTmStrategy creDtTmStrategy;
    /**
     * This is separate from creditorAddressStrategy: SepaCreditSchemaMapper asks it only whether a
     * debtor address is required (isPostalAddressRequired), while the creditor strategy is the one
     * typed to supply a PostalAddress24.
     */
    private final PostalAddressPresenceStrategy debtorAddressPresenceStrategy;

    /**
     * Private so that construction goes only through Builder.build(); each builder field is read
     * once here, so later setter calls on the same builder do not reach a context that was already
     * built.
     */
    private CreditSchemaMappingContext(Builder builder) {
        this.intermediaryAccountStrategy = builder.intermediaryAccountStrategy;
        this.chargesStrategy = builder.chargesStrategy;
        this.batchBookingStrategy = builder.batchBookingStrategy;
        this.creditorAddressStrategy = builder.creditorAddressStrategy;
        this.debtorStrategy = builder.debtorStrategy;
        this.initiatingPartyStrategy = builder.initiatingPartyStrategy;
        this.cashAccountStrategy = builder.cashAccountStrategy;
        this.creDtTmStrategy = builder.creDtTmStrategy;
        this.debtorAddressPresenceStrategy = builder.debtorAddressPresenceStrategy;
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

    public PostalAddressStrategy<PostalAddress24> getCreditorAddressStrategy() {
        return creditorAddressStrategy;
    }

    public DebtorStrategy getDebtorStrategy() {
        return debtorStrategy;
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
     * Each call returns a fresh, empty Builder, so all nine strategies start as null.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The builder is mutable and can be built more than once, and each build() yields a new
     * context holding the values set so far. For example, set charges, build A, then set batch
     * booking and build B: only B has a batch booking strategy.
     */
    public static class Builder {
        private IntermediaryAccountStrategy intermediaryAccountStrategy;
        private ChargesStrategy chargesStrategy;
        private BatchBookingStrategy batchBookingStrategy;
        private PostalAddressStrategy<PostalAddress24> creditorAddressStrategy;
        private DebtorStrategy debtorStrategy;
        private InitiatingPartyStrategy initiatingPartyStrategy;
        private CashAccountStrategy cashAccountStrategy;
        private CreDtTmStrategy creDtTmStrategy;
        private PostalAddressPresenceStrategy debtorAddressPresenceStrategy;

        /**
         * Each setter accepts null and returns this, so a chain can end directly in build().
         */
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

        public Builder setCreditorAddressStrategy(PostalAddressStrategy<PostalAddress24> creditorAddressStrategy) {
            this.creditorAddressStrategy = creditorAddressStrategy;
            return this;
        }

        public Builder setDebtorStrategy(DebtorStrategy debtorStrategy) {
            this.debtorStrategy = debtorStrategy;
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
         * No validation happens here; a context that lacks a strategy its consumer needs shows up
         * only when that consumer calls the getter and receives null.
         */
        public CreditSchemaMappingContext build() {
            return new CreditSchemaMappingContext(this);
        }
    }
}
