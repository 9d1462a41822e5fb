package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import iso.sepa.version10.debit.DirectDebitTransactionInformation23;
import iso.sepa.version10.debit.PaymentTypeInformation29;
import iso.sepa.version10.debit.Priority2Code;

/**
 * Interface for strategies that manage payment type information processing in SEPA debit transactions.
 * Implementations of this interface define how payment type information is applied to SEPA debit transactions.
 */
public interface DebitPaymentTypeInformationStrategy {
    /**
     * Applies payment type information to a SEPA debit transaction.
     *
     * @param element the transaction to which payment type information should be applied
     */
    void applyPaymentTypeInformation(DirectDebitTransactionInformation23 element);

    /**
     * Strategy implementation that applies the default payment type information to SEPA debit transactions.
     * This sets the instruction priority to Normal (NORM) by default.
     */
    class DefaultPaymentTypeInformation implements DebitPaymentTypeInformationStrategy {
        /**
         * {@inheritDoc}
         * <p>
         * Sets the payment type information with normal priority (NORM).
         */
        @Override
        public void applyPaymentTypeInformation(DirectDebitTransactionInformation23 element) {
            // A new PaymentTypeInformation29 is attached to each transaction, which replaces any
            // earlier value on the element. It holds only the priority, because service level,
            // local instrument and sequence type are set at the payment-instruction level in the
            // mapper.
            element.setPmtTpInf(getPaymentTypeInformation());
        }

        /**
         * Creates and configures a PaymentTypeInformation29 object with default settings.
         *
         * @return a configured PaymentTypeInformation29 object
         */
        private PaymentTypeInformation29 getPaymentTypeInformation() {
            // A fresh instance is built per call, so transactions never share one mutable object.
            PaymentTypeInformation29 pti = new PaymentTypeInformation29();
            // NORM is the only priority this strategy ever writes.
            pti.setInstrPrty(Priority2Code.NORM);
            return pti;
        }
    }

    /**
     * Strategy implementation that does not apply any payment type information.
     * Used for country profiles that don't require specific payment type settings (e.g., Austria).
     */
    class NoPaymentTypeInformation implements DebitPaymentTypeInformationStrategy {
        /**
         * {@inheritDoc}
         * <p>
         * No action is performed, leaving the payment type information empty.
         */
        @Override
        public void applyPaymentTypeInformation(DirectDebitTransactionInformation23 element) {
            // No operation
        }
    }
}
