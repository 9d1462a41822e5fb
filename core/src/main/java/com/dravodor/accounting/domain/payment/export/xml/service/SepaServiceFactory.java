package com.dravodor.accounting.domain.payment.export.xml.service;

import com.dravodor.framework.domain.payment.sepa.base.SepaService;

import java.util.Optional;

/** Creates the SEPA services of the schema versions of type T; empty when a version has none. */
public interface SepaServiceFactory<T> {

	/**
	 * Returns empty rather than null when the version offers no debit service.
	 */
	Optional<SepaService> createDebitService(T version);

	Optional<SepaService> createCreditService(T version);
}
