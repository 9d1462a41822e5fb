package com.dravodor.accounting.domain.paanalysis.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * ACC7: the payment-behaviour analysis of the whole company after the invoice IT1 of customer 10001
 * is posted (posting/company.sql, invoice.sql): one row per customer and period, the company totals
 * and the protocol PDF.
 */
class PaAnalysisBatchJobRunTest {

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/** posts the invoice IT1 of customer PA1 (posting/invoice.sql) in the first period */
	private JobRunner postInvoice(String db) throws Exception {
		JobRunner runner = new JobRunner(mDir, db);
		runner.run("com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceReceivableTransaction", "makeSaveable",
				"{\"constructor\": [\"IT1\", 1, 0], \"args\": [], \"then\": [{\"method\": \"setInvoiceIsUnfinished\", \"args\": [false]},"
						+ " {\"method\": \"rework\", \"args\": []}]}",
				"/posting/company.sql", "/posting/invoice.sql");
		return runner;
	}

	/** analyses P01 and P02 of FY26; {@code more} adds members to the preset */
	private static void analyse(JobRunner runner, String more) throws Exception {
		runner.run(PaAnalysisBatchJobRun.class.getName(), "execute", "{\"constructor\": [{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}},"
				+ " {\"accountingCompany\": \"C1\", \"financialYear\": \"FY26\", \"financialPeriod\": \"P02\", \"recalculation\": \"RECE_UNTILPERIOD\"" + more + "},"
				+ " null, \"ADHOC\"], \"args\": []}");
	}

	@Test
	void analysisOfTheCompanyWritesPeriodRowsAndProtocol() throws Exception {
		JobRunner runner = postInvoice("paAnalysis");
		analyse(runner, "");
		// the customer's turnover of the first period (customers are reported negative), none in the second
		assertEquals("P01|-119|1|119|RE-4711;P02|0|0|0|null", JobRunner.query("paAnalysis",
				"SELECT oidfinancialperiod, turnoverbc, numberofinvoices, suminvoicesbc, lastinvoicerefno FROM PAANALYSISDATA_T"
						+ " WHERE oidpersonalacc = 'PA1' ORDER BY 1"));
		assertTrue(JobRunner.query("paAnalysis", "SELECT COUNT(*) FROM PAANALYSISDATA_T WHERE oidpersonalacc IS NULL").compareTo("0") > 0);
		try (Stream<Path> files = Files.list(runner.getOutput())) {
			assertTrue(files.anyMatch(f -> f.getFileName().toString().matches("PPR_.*\\.pdf")));
		}
	}

	@Test
	void associationRowOfEachPeriodHoldsThatPeriodOnly() throws Exception {
		JobRunner runner = postInvoice("paAnalysisAssociation");
		JobRunner.query("paAnalysisAssociation", "INSERT INTO PERSACCASSO_T (objectid, version, oidcompany, code, name) VALUES ('AS1', 1, 'C1', 'K1', 'Konzern')");
		JobRunner.query("paAnalysisAssociation", "INSERT INTO PERSACCASSOREL_T (objectid, version, oidpersaccasso, oidpersonalacc) VALUES ('AR1', 1, 'AS1', 'PA1')");
		analyse(runner, ", \"paAssociations\": [\"AS1\"]");
		// the invoice of the first period is not counted again in the second
		assertEquals("P01|-119|1;P02|0|0", JobRunner.query("paAnalysisAssociation",
				"SELECT oidfinancialperiod, turnoverbc, numberofinvoices FROM PAANALYSISDATA_T WHERE oidpaassociation = 'AS1' ORDER BY 1"));
	}
}
