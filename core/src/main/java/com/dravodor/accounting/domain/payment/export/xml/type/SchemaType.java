package com.dravodor.accounting.domain.payment.export.xml.type;


public enum SchemaType {

	SEPA_CH;

	public int value() {
		return ordinal();
	}

	public static SchemaType from_int(int value) {
		return values()[value];
	}

	public boolean isSepa() {
		throw new UnsupportedOperationException("SchemaType.isSepa");
	}
}
