package com.dravodor.accounting.domain.payment.export.xml.type;

import java.util.Date;

/** A schema version of payment XML files, valid until a date. */
public interface SchemaVersion {

	Date getValidUntil();

	/**
	 * Tells whether the version writes SEPA, Swiss SEPA or foreign files.
	 */
	SchemaType getSchemaType();
}
