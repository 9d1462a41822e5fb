/*
 * Two fixed answers on writing intermediary agents and their accounts. The foreign payment variant
 * always says yes, and the SEPA variant always says no.
 */
package com.dravodor.accounting.domain.payment.iso20022.common.strategy.credit;

/** Whether intermediary agents and their accounts are written. */
public interface IntermediaryAccountStrategy {

	boolean isIntermediaryAccountApplicable();

	class ForeignPaymentIntermediaryAccountStrategy implements IntermediaryAccountStrategy {
		@Override
		public boolean isIntermediaryAccountApplicable() {
			return true;
		}
	}

	class SepaIntermediaryAccountStrategy implements IntermediaryAccountStrategy {
		@Override
		public boolean isIntermediaryAccountApplicable() {
			return false;
		}
	}
}
