package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI8: PUEG/DaBPV requests and cancellations built for the employees of a company (PuegAdvice) with the protocol PDF. */
class PuegProtocolReportTest {

	private static final String REPORT = "com.dravodor.personnel.domain.reports.pueg.PuegProtocolReport";
	/**
	 * token, callback, company SIPC1, two nulls, an empty list and true; every run of this class
	 * uses the same arguments
	 */
	private static final String ARGS = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SIPC1\", null, null, [], true], \"args\": []}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void buildsRequestOfEmployee(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si8advice");
		runner.run(REPORT, "execute", ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/recipient_rv.sql", "/si6/pueg_employee.sql");
		// a request (1) with subscription, ready (5), to the pension insurance, from the start of the employment
		assertEquals("1|5|RCP_RV|2024-01-01|T", JobRunner.query("si8advice",
				"SELECT reasonofdelivery, advicestate, oiddeuvrecipient, additionalstring, additionalstring1 FROM PUEGACCOUNT_T WHERE oidemployee = 'SIEE1'"));
		// only the message id's length is compared, 36 characters; the CASTs drop the time part of
		// both dates
		assertEquals("0321404469|12345678-12345678-12345678|200/4711|86095742719|1980-02-29|2024-01-01|true|36", JobRunner.query("si8advice",
				"SELECT kundennummer, zuordnungsmerkmal, ordnungsbegriff, idnr, CAST(geburtsdatum AS DATE), CAST(abdatum AS DATE), abo, LENGTH(messageid) FROM PUEGANFRAGE_T"));
		assertTrue(runner.outputPdfText("PUEGPR").contains("4711"));
	}

	@Test
	void cancellationErrorsAndRebuild(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si8rules");
		runner.run(REPORT, "execute", ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/recipient_rv.sql", "/si6/pueg_employee.sql",
				"/si6/pueg_rules.sql");
		// 4714 left at the end of last month after a processed request: cancellation (2) from the day after the withdrawal,
		// with the data of that request
		assertEquals("2|5|1|25746803196|200/4714|1985-06-15", JobRunner.query("si8rules",
				"SELECT a.reasonofdelivery, a.advicestate, DATEDIFF('DAY', e.dateofwithdrawal, a.validdate), k.idnr, k.ordnungsbegriff,"
						+ " CAST(k.geburtsdatum AS DATE) FROM PUEGACCOUNT_T a JOIN PUEGKUENDIGUNG_T k ON k.oidpuegaccount = a.objectid"
						+ " JOIN EMPLOYMENT_T e ON e.oidemployee = a.oidemployee WHERE a.oidemployee = 'SIEE4'"));
		// 4712 has no tax id, 4713 no care insurance: nothing stored, the protocol names the reasons
		assertEquals("0", JobRunner.query("si8rules", "SELECT COUNT(*) FROM PUEGACCOUNT_T WHERE oidemployee IN ('SIEE2', 'SIEE3')"));
		String pdf = runner.outputPdfText("PUEGPR");
		assertTrue(pdf.contains("Steuer-ID ist erforderlich"), pdf);
		assertTrue(pdf.contains("keine PV-Pflicht"), pdf);
		// a second run replaces the untransmitted messages instead of adding to them
		runner.run(REPORT, "execute", ARGS);
		assertEquals("2|1", JobRunner.query("si8rules",
				"SELECT COUNT(*), SUM(CASE WHEN oidemployee = 'SIEE1' THEN 1 ELSE 0 END) FROM PUEGACCOUNT_T WHERE advicestate = 5"));
	}

	@Test
	void untransmittedsInOrderOfPersonnelNumber(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si8order");
		// "ALLE", the states ["5"] and false; "get" takes the personnel numbers of the first two
		JsonNode result = runner.run("com.dravodor.personnel.domain.pueg.advice.PuegAdvice", "getUntransmitteds",
				"{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}],"
						+ " \"args\": [\"ALLE\", [\"5\"], false], \"get\": [\"0.personnelNumber\", \"1.personnelNumber\"]}",
				SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/recipient_rv.sql", "/si6/pueg_employee.sql", "/si6/pueg_rules.sql",
				"/si6/pueg_order.sql");
		// the request of 4714 is stored first; PuegAccountComparator puts 4711 before it
		assertEquals("{\"0.personnelNumber\":\"4711\",\"1.personnelNumber\":\"4714\"}", result.get("result").toString());
	}
}
