package com.dravodor.accounting.domain.payment.export.xml.schemaversion;

/** Kind of payment XML schema: SEPA, Swiss SEPA, or foreign (non-SEPA) ISO 20022 payments. */
public enum SchemaType {

	SEPA,
	SEPA_CH,
	ISO_FOREIGN;

	/** SEPA and Swiss SEPA files use the SEPA profile; foreign payment files do not */
	public boolean isSepa() {
		// A constant added later counts as SEPA unless it is excluded here.
		return this != ISO_FOREIGN;
	}
}
