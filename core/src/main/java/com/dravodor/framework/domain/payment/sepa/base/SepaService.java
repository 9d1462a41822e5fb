package com.dravodor.framework.domain.payment.sepa.base;

import com.dravodor.framework.domain.payment.sepa.data.SepaData;

/** Writes one SEPA / ISO 20022 message of a given schema version as XML text. */
public abstract class SepaService {

	/**
	 * Each subclass writes one schema version; the result is the whole XML text.
	 */
	public abstract String getXML(SepaData sepaData);
}
