package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PR1, paid variants: the paid statement of contribution and the DEUV statement of contribution (Beitragsnachweis) of January 2022. */
class StatementOfContributionPaidTest {

	private static final String PAID = "com.dravodor.personnel.domain.reports.statementofcontributionpaid.StatementOfContributionPaidReportDataSource";
	private static final String DEUV = "com.dravodor.personnel.domain.reports.deuvstatementofcontribution.DEUVStatementOfContributionPaidDataSource";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	private static String args(String name) throws Exception {
		return JobRunner.text("/payrollreports2/" + name);
	}

	@Test
	void paidStatementOfJanuary(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr1paid");
		ReportData.calculateJanuary(runner);
		JsonNode result = runner.run(PAID, "next", args("socpaid.json"), "/payrollreports/reports.sql", "/payrollreports/dues.sql").get("result");
		// The flag at position 0 of the result; true means a list was built.
		assertTrue(result.get("@result.0").asBoolean());
		// one sum row for AOK Bayern and the total: the contributions of both sides and U1/U2
		assertEquals("AOK Bayern", result.get("@result.2.0.FHealthFund").asText());
		assertEquals("108310400", result.get("@result.2.0.FBetriebsnrKrk").asText());
		// German number format: 1.740,60 = 684 + 744 + 104 + 157 + 36 + 15.60, the branch sums
		// checked in the DEUV test.
		assertEquals("1.740,60", result.get("@result.2.0.FSumme").asText());
		assertEquals("Summe zu zahlende Beiträge", result.get("@result.2.1.FSummeText").asText());
		assertEquals("1.740,60", result.get("@result.2.1.FSumme").asText());
	}

	@Test
	void deuvStatementOfJanuary(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr1deuvpaid");
		ReportData.calculateJanuary(runner);
		JsonNode result = runner.run(DEUV, "next", args("deuvpaid.json"), "/payrollreports/reports.sql", "/payrollreports/dues.sql",
				"/si/sender.sql", "/payrollreports2/paid.sql").get("result");
		assertTrue(result.get("@result.0").asBoolean());
		// The result keys are flattened paths; this prefix selects the first transfer bean.
		String bean = "@this.SOCPDataTransferBeanLi.0.";
		// the next file number at the AOK data receiving office, the health fund and month, the rate 14.6 % + 1.3 %
		assertEquals("7", result.get(bean + "mVDateiNr").asText());
		assertEquals("108310400", result.get(bean + "mBKrKEmpfaengerBetriebsNr").asText());
		assertEquals("20220101", result.get(bean + "mBZeitraumBeginn").asText());
		// 15.9 = 14.6 + 1.3; compareTo ignores scale, so 15.90 also passes.
		assertEquals(0, new BigDecimal("15.9").compareTo(new BigDecimal(result.get(bean + "mBKVBeitragSatzAllg").asText())));
		// employee and employer parts summed per branch, U1/U2, total = payable
		assertAmount("684", result.get(bean + "mBD_1000"));
		// Each branch doubles the employee part: 342 × 2 = 684 and 372 × 2 = 744; unemployment is
		// 52 × 2 = 104, care 96 + 61 = 157.
		assertAmount("744", result.get(bean + "mBD_0100"));
		assertAmount("104", result.get(bean + "mBD_0010"));
		assertAmount("157", result.get(bean + "mBD_0001"));
		assertAmount("36", result.get(bean + "mBD_U1"));
		assertAmount("15.6", result.get(bean + "mBD_U2"));
		// 684 + 744 + 104 + 157 + 36 + 15.6 = 1740.6, and the payable amount equals that total.
		assertAmount("1740.6", result.get(bean + "mBD_Gesamtsumme"));
		assertAmount("1740.6", result.get(bean + "mBD_Zahlbetrag"));
	}

	@Test
	void contributionsOfTheMonthAlreadyThere(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr1deuvsent");
		ReportData.calculateJanuary(runner);
		// records of the month but no sending: the list is reported as corrected and nothing is built
		JsonNode answer = runner.run(DEUV, "next", args("deuvsent.json"), "/payrollreports/reports.sql", "/payrollreports/dues.sql",
				"/si/sender.sql", "/payrollreports2/paid.sql");
		assertFalse(answer.get("result").get("@result").asBoolean());
		assertEquals(0, answer.get("result").get("@this.SOCPDataTransferBeanLi").size());
		assertTrue(answer.toString().contains("Es wurde eine Korrektur vorgenommen"), answer.toString());
		// the month has been sent: refused
		JsonNode failure = runner.run(1, DEUV, "next", args("deuvsent.json"), "/payrollreports2/sent.sql");
		assertTrue(failure.get("message").asText().contains("die Datenübermittlung Beitragsnachweise durchgeführt"), failure.toString());
	}

	private static void assertAmount(String expected, JsonNode actual) {
		// compareTo ignores scale, so "684" matches 684.00; the node's text becomes the failure
		// message.
		assertEquals(0, new BigDecimal(expected).compareTo(actual.decimalValue()), actual.toString());
	}
}
