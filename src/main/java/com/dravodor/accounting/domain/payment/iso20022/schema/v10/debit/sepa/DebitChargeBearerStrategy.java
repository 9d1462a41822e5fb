package com.dravodor.accounting.domain.payment.iso20022.schema.v10.debit.sepa;

import iso.sepa.version10.debit.ChargeBearerType1Code;
import iso.sepa.version10.debit.DirectDebitTransactionInformation23;

/**
 * Interface for strategies that manage charge bearer processing in SEPA debit transactions.
 * Implementations of this interface define how charge bearer information is applied to SEPA debit transactions.
 */
public interface DebitChargeBearerStrategy {
    /**
     * Applies charge bearer information to a SEPA debit transaction.
     *
     * @param element the transaction to which charge bearer information should be applied
     */
    void applyChargeBearer(DirectDebitTransactionInformation23 element);

    /**
     * Strategy implementation that applies the default charge bearer information to SEPA debit transactions.
     * This sets the SLEV charge bearer code.
     */
    class DefaultChargeBearer implements DebitChargeBearerStrategy {
        /**
         * {@inheritDoc}
         * <p>
         * Sets the charge bearer code to SLEV.
         */
        @Override
        public void applyChargeBearer(DirectDebitTransactionInformation23 element) {
            // SLEV is fixed for every transaction this strategy touches, and it overwrites any
            // charge bearer already set on the element.
            element.setChrgBr(ChargeBearerType1Code.SLEV);
        }
    }

    /**
     * Strategy implementation that does not apply any charge bearer information.
     * Used for country profiles that don't require specific charge bearer settings (e.g., Austria).
     */
    class NoChargeBearer implements DebitChargeBearerStrategy {
        /**
         * {@inheritDoc}
         * <p>
         * No action is performed, leaving the charge bearer information empty.
         */
        @Override
        public void applyChargeBearer(DirectDebitTransactionInformation23 element) {
            // No operation
        }
    }
}
