package com.dravodor.framework.domain.payment.sepa.schema;

import javax.xml.bind.JAXBElement;

/** Wraps a customer payment initiation T in the Document U of its schema version. */
public interface PaymentObjectFactory<T, U> {

	/**
	 * The types are generic so that each schema version supplies its own generated initiation and
	 * Document types.
	 */
	U createDocument();

	void setCustomerPaymentInitiation(U document, T initiation);

	JAXBElement<U> createElement(U document);
}
