package com.dravodor.accounting.domain.payment.iso20022.common.util;

import com.dravodor.framework.domain.payment.sepa.data.TransactionInfoData;

public enum IsoChargesType {

	SLEV;

	public int value() {
		return ordinal();
	}

	public static IsoChargesType from_int(int value) {
		return values()[value];
	}

	public static Object getChargesTypeForNonSepaForeignPayment(TransactionInfoData arg0, String arg1) {
		throw new UnsupportedOperationException("IsoChargesType.getChargesTypeForNonSepaForeignPayment");
	}

	public static Object getChargesTypeWithSlev(TransactionInfoData arg0) {
		throw new UnsupportedOperationException("IsoChargesType.getChargesTypeWithSlev");
	}
}
