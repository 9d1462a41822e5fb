package com.dravodor.accounting.servantimpl.transactionsearch;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.branerix.igf.fi.model.transactionsearch.TransactionSearchFilterModel;
import com.branerix.igf.fi.model.transactionsearch.TransactionSearchModel;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.persistency.nltransaction.INltransactionDao;
import com.dravodor.accounting.persistency.nltransaction.NltransactionContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * ACC6: the search result row AbstractSearchStrategy makes of a stored transaction, through the start
 * on the posted invoice of posting/company.sql and posting/invoice.sql. The first commit holds no
 * concrete strategy; {@link RowStrategy} is the smallest one, reading the row by its object id.
 */
class TransactionSearchStrategyTest {

	/** a strategy reading one NLTRANSACTION_T row (test fixture) */
	public static class RowStrategy extends AbstractSearchStrategy {

		/**
		 * Reads the row of the given object id. It hands that row, with the finance setup of the
		 * row's company, to the inherited toModel that builds the search row.
		 */
		public TransactionSearchModel toModel(String oidTransaction, TransactionSearchFilterModel filter) {
			NltransactionContainer row = UtilitiesManager.getBean("nltransactionDao", INltransactionDao.class)
					.getRowByObjectID(oidTransaction);
			return toModel(row, filter, FinanceSetup.getFinanceSetup(row.oidcompany));
		}
	}

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	@Test
	void postedInvoiceBecomesASearchRow() throws Exception {
		JobRunner runner = new JobRunner(mDir, "transactionSearch");
		// All four show flags are set so the due date, tax, personal account and nominal account
		// columns get filled. The SQL is loaded only with this run.
		JsonNode row = runner.run(RowStrategy.class.getName(), "toModel", "{\"args\": [\"IT1\", {\"showDueDate\": true,"
				+ " \"showTaxInformations\": true, \"showNominalAccounts\": true, \"showPersonalAccountName\": true}]}",
				"/posting/company.sql", "/posting/invoice.sql").get("result");
		assertEquals("RE-4711", row.get("referenceNumber").asText());
		assertEquals("2026", row.get("financialYearCode").asText());
		assertEquals("INVOICE_RECEIVABLE", row.get("transactionType").asText());
		assertEquals("SALES_INVOICE", row.get("subtype").asText());
		// the due date of the invoice is the one of its first open item
		assertEquals("2026-03-31", row.get("dueDate").asText());
		assertEquals("OUTPUT_TAX", row.get("taxType").asText());
		assertEquals("[\"U19\"]", row.get("taxCodeCodes").toString());
		assertEquals("10001", row.get("personalAccounts").get(0).get("code").asText());
		// One entry per nominal account of the invoice.
		assertEquals(3, row.get("nlAccounts").size());
		assertEquals("EUR", row.get("currencyCodeBC").asText());
		assertFalse(row.get("finished").asBoolean());
		assertFalse(row.get("cancelled").asBoolean());
		// without the flags the period, due date and tax columns stay empty
		JsonNode plain = runner.run(RowStrategy.class.getName(), "toModel", "{\"args\": [\"IT1\", {}]}").get("result");
		assertTrue(plain.get("dueDate").isNull());
		assertTrue(plain.get("taxType").isNull());
		// Without the flag the nominal accounts come back as an empty list, not as null.
		assertEquals(0, plain.get("nlAccounts").size());
	}
}
