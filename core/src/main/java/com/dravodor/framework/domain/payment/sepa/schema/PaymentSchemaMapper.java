package com.dravodor.framework.domain.payment.sepa.schema;

import com.dravodor.framework.domain.payment.sepa.data.SepaData;

/** Maps SEPA data onto the customer payment initiation T of one schema version. */
public interface PaymentSchemaMapper<T> {

	/**
	 * There is one implementation per schema version; sepaData holds one whole message.
	 */
	T toSchema(SepaData sepaData);
}
