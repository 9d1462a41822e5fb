/*
 * Runs the euBP servant and the euBP creator through JobRunner against SQL seed files, then checks
 * their JSON results and the stored rows. The first test looks up the clients of one company
 * number and then of another number that has none. The second test shows that a seven-digit number
 * raises an exception. It also shows that the creator, given no employees, reports error 12
 * through its last callback and stores no account.
 */
package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI13: the clients (Mandanten) of an euBP company number and the checks before an euBP account is built (responses: EubpAccountTest). */
class EubpServantTest {

	private static final String SERVANT = "com.dravodor.personnel.servantimpl.eubp.EubpServantImpl";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void findsCompanyOfCompanyNumber(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si13infos");
		// The args are the token, the company number, a key date, and a first and a last year. The
		// seed files named after them are loaded into this runner.
		JsonNode infos = runner.run(SERVANT, "getEubpInfos",
				"{\"args\": [" + SiData.TOKEN + ", \"12345678\", \"2026-03-01\", 2024, 2025]}", SiData.SENDER, SiData.COMPANY).get("result");
		assertEquals(1, infos.size(), infos.toString());
		assertEquals("PCompany", infos.at("/0/mandantType").asText());
		assertEquals("SIPC1", infos.at("/0/oid").asText());
		assertEquals("Muster", infos.at("/0/description").asText());
		assertEquals("12345678", infos.at("/0/companyNumber").asText());
		// without a sending on record the period ends with the last year asked for
		assertEquals("2025-12-31", infos.at("/0/validUntil").asText());

		// another company number has no clients
		JsonNode none = runner.run(SERVANT, "getEubpInfos", "{\"args\": [" + SiData.TOKEN + ", \"87654321\", \"2026-03-01\", 2024, 2025]}");
		assertEquals(0, none.get("result").size());
	}

	@Test
	void refusesCompanyNumberOfWrongLengthAndAccountWithoutEmployees(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si13refuse");
		JsonNode shortNumber = runner.run(1, SERVANT, "getEubpInfos",
				"{\"args\": [" + SiData.TOKEN + ", \"1234567\", \"2026-03-01\", 2024, 2025]}", SiData.SENDER, SiData.COMPANY);
		// This run's result carries an "exception" field instead of a "result" field.
		assertEquals("com.dravodor.base.exception.BusinessDomainException", shortNumber.get("exception").asText(), shortNumber.toString());

		JsonNode noEmployees = runner.run("com.dravodor.personnel.domain.reports.eubp.EubpsCreator", "run",
				"{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"12345678\", \"2026-03-01\", \"2024-01-01\", \"2025-12-31\"], \"args\": []}");
		// The index size - 1 picks the final callback, where the creator's domain exception
		// arrives.
		JsonNode last = noEmployees.get("callbacks").get(noEmployees.get("callbacks").size() - 1);
		assertEquals("ReportFileStructCallback.setDomainException", last.get("callback").asText(), noEmployees.toString());
		assertEquals(12, last.at("/args/0/errorNumber").asInt());
		// JobRunner.query returns the value as text, so the count is compared as "0".
		assertEquals("0", JobRunner.query("si13refuse", "SELECT COUNT(*) FROM EUBPACCOUNT_T"));
	}
}
