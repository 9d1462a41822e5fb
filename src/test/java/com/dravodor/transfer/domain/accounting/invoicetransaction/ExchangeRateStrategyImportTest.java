package com.dravodor.transfer.domain.accounting.invoicetransaction;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * ACC2/ACC4: the exchange-rate strategy the invoice import asks ExchangeRateStrategyFactory for, chosen for a
 * stored USD invoice (RE-US1 of allocation2/foreign.sql) of the PL company C1. The import itself cannot be used:
 * a transfer record carries no currency, so an imported invoice is never a foreign-currency one.
 */
class ExchangeRateStrategyImportTest {

	private static final String FACTORY = "com.dravodor.accounting.domain.nominaltransactionbase.exchangerate.ExchangeRateStrategyFactory";
	private static final String USD_INVOICE = "{\"args\": [{\"@call\": \"com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager\","
			+ " \"method\": \"getTransaction\", \"args\": [\"TU1\"]}]}";

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	void companyNoteMarkerSelectsFixedTaxBasisDate() throws Exception {
		JobRunner runner = new JobRunner(mDir, "exchangeRateStrategy");
		// a foreign-currency invoice of a PL company with the marker in its note
		assertEquals("FIXED_TAX_BASIS_DATE", runner.run(FACTORY, "determineStrategyType", USD_INVOICE,
				"/posting/company.sql", "/allocation2/company.sql", "/allocation2/foreign.sql", "/transfer2/plmarker.sql").get("result").asText());
		// the same invoice once the note no longer carries the marker
		assertEquals("DEFAULT", runner.run(FACTORY, "determineStrategyType", USD_INVOICE, "/transfer2/plnomarker.sql").get("result").asText());
	}
}
