package com.dravodor.accounting.domain.payment.export.xml.schemaversion;


public class SchemaType {

	public boolean isSepa() {
		throw new UnsupportedOperationException("SchemaType.isSepa");
	}
}
