package com.dravodor.accounting.domain.payment.iso20022.common.util;

import com.dravodor.framework.domain.payment.sepa.data.PaymentChargesAtExpenseOf;
import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;

/** The ISO 20022 charge bearer codes (ChrgBr). */
public enum IsoChargesType {

	SHAR,
	DEBT,
	CRED,
	SLEV;

	/**
	 * value() and from_int depend on declaration order, so reordering or inserting constants
	 * changes every stored int.
	 */
	public int value() {
		return ordinal();
	}

	public static IsoChargesType from_int(int value) {
		// Values outside 0..3 throw ArrayIndexOutOfBoundsException; from_int(4) fails, for
		// example.
		return values()[value];
	}

	/** the payee's arrangement; SLEV (service level) when there is none */
	public static IsoChargesType getChargesTypeWithSlev(TransactionInfoData payment) {
		IsoChargesType type = fromArrangement(payment);
		return type == null ? SLEV : type;
	}

	/**
	 * Foreign payments outside SEPA: the payee's arrangement; without one the charges are shared,
	 * except from a Swiss account, where the payer bears them.
	 */
	public static IsoChargesType getChargesTypeForNonSepaForeignPayment(TransactionInfoData payment, String bankAccountCountryIsoCode) {
		IsoChargesType type = fromArrangement(payment);
		if (type != null) {
			return type;
		}
		// The comparison ignores case, so "ch" counts as Swiss too; a null code gives SHAR.
		return "CH".equalsIgnoreCase(bankAccountCountryIsoCode) ? DEBT : SHAR;
	}

	private static IsoChargesType fromArrangement(TransactionInfoData payment) {
		PaymentChargesAtExpenseOf arrangement = payment.getPartyData() == null ? null : payment.getPartyData().getPaymentChargesAtExpenseOf();
		if (arrangement == null) {
			return null;
		}
		switch (arrangement) {
			case DEBTOR:
				return DEBT;
			case CREDITOR:
				return CRED;
			// Any other arrangement, including a constant added later, maps to SHAR.
			default:
				return SHAR;
		}
	}
}
