/*
 * Chooses which reverse factoring exporter handles a payment session, based on one configuration
 * value, the alternative reverse factoring format. That value is compared with exporter class
 * names and mapped to a format type. The switch then builds the matching exporter for the session,
 * and any value that does not match falls back to the Eurofactor exporter.
 */
package com.dravodor.accounting.domain.payment.reversefactoring;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.reversefactoring.creditagricole.CreditAgricoleReverseFactoringExporter;
import com.dravodor.accounting.domain.payment.reversefactoring.eurofactor.EurofactorReverseFactoringExporter;
import com.dravodor.accounting.domain.payment.reversefactoring.format.ReverseFactoringFormatType;
import com.dravodor.accounting.domain.payment.reversefactoring.primerevenue.PrimeRevenueReverseFactoringExporter;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.serverbase.mapper.StringMapper;

public class ReverseFactoringExporterFactory {

	private final Configuration configuration;

	public ReverseFactoringExporterFactory(Configuration configuration) {
		this.configuration = configuration;
	}

	/**
	 * @param session the GeneratePaymentSession
	 * @return a new ReverseFactoringExporter
	 */
	public ReverseFactoringExporter getReverseFactoringExporter(GeneratePaymentSession session) {
		ReverseFactoringFormatType type = determineFormatType();

		switch (type) {
			case CREDIT_AGRICOLE:
				// Only this exporter is handed the configuration.
				return new CreditAgricoleReverseFactoringExporter(session, configuration);
			case PRIME_REVENUE:
				return new PrimeRevenueReverseFactoringExporter(session);
			case EUROFACTOR:
			// An explicit EUROFACTOR and any other constant both build the Eurofactor exporter.
			default:
				return new EurofactorReverseFactoringExporter(session);
		}
	}

	private ReverseFactoringFormatType determineFormatType() {
		String alternativeFormat = configuration.getAlternativeReverseFactoringFormat();

		// Credit Agricole is tested first; an empty setting matches neither check and yields
		// EUROFACTOR.
		if (isCreditAgricoleFormat(alternativeFormat)) {
			return ReverseFactoringFormatType.CREDIT_AGRICOLE;
		} else if (isPrimeRevenueFormat(alternativeFormat)) {
			return ReverseFactoringFormatType.PRIME_REVENUE;
		} else {
			return ReverseFactoringFormatType.EUROFACTOR;
		}
	}

	private boolean isCreditAgricoleFormat(String format) {
		// The expected text is the exporter's simple class name, so the setting must read
		// "CreditAgricoleReverseFactoringExporter" (compared through equalWithTrim); renaming that
		// class changes the value that selects it.
		return StringUtil.isNotEmpty(format) && StringMapper.equalWithTrim(format, CreditAgricoleReverseFactoringExporter.class.getSimpleName());
	}

	private boolean isPrimeRevenueFormat(String format) {
		return StringUtil.isNotEmpty(format) && StringMapper.equalWithTrim(format, PrimeRevenueReverseFactoringExporter.class.getSimpleName());
	}
}
