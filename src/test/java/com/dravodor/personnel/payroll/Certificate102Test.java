/*
 * Asks Certificate102 for the certificate data of EE1 and checks the release dates, day count,
 * employee, health fund and signer it returns, then two refusals. The rules test loads the scripts
 * on its first run only and alters the start and end in the shared JSON by text replacement.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY11: the data of certificate 102 (release for a sick child) of an employee (Certificate102.getDataCertificate102). */
class Certificate102Test {

	private static final String CERTIFICATE = "com.dravodor.personnel.domain.reports.certificate.Certificate102";
	private static final String DATA = "/payroll3/certificate102.sql";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void takesTheReleaseFromTheDeuvAbsenceAndCountsItsWorkingDays(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py11certificate102");
		// 14 to 16 March 2022 are Monday to Wednesday, which gives the three working days asserted
		// below.
		JsonNode result = runner.run(CERTIFICATE, "getDataCertificate102", EEAbsentTimeTest.args("certificate102.json"),
				PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE, DATA).path("result");
		// no end given: the end of the absence 1.1 on the start day
		assertEquals("2022-03-16", result.path("freiBis").asText().substring(0, 10));
		// Monday to Wednesday
		assertEquals(3, result.path("anzAt").asInt());
		// path takes "master.surname" as one literal key, so the result carries dotted names
		// rather than a nested master object.
		assertEquals("Mustermann", result.path("master.surname").asText());
		assertEquals("TK", result.path("healthFundTP.shortDescription").asText());
		// signed by the user of the session
		assertEquals("Lohn Administrator", result.path("unterzeichner").asText());
		assertEquals("089 1234", result.path("telefonUnterzeichner").asText());
	}

	@Test
	void refusesAStartWithoutDeuvAbsenceAndAnEndBeforeTheStart(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py11certificate102rules");
		String args = EEAbsentTimeTest.args("certificate102.json");
		// Moving the start from 2022-03-14 to 2022-03-15 leaves no DEÜV absence 1.1 beginning on
		// that day.
		JsonNode none = runner.run(1, CERTIFICATE, "getDataCertificate102", args.replace("\"EE1\", \"2022-03-14\", null", "\"EE1\", \"2022-03-15\", null"),
				PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll/valuetypes.sql", PayrollData.EMPLOYEE, DATA);
		assertEquals(true, none.path("message").asText().contains("keine DEÜV-Fehlzeit 1.1 für übergebene Gültigkeit"), none.toString());
		// No scripts on this run: it reuses the database of the refused run above, now with an end
		// of 2022-03-10, four days before the start.
		JsonNode before = runner.run(1, CERTIFICATE, "getDataCertificate102", args.replace("\"EE1\", \"2022-03-14\", null", "\"EE1\", \"2022-03-14\", \"2022-03-10\""));
		assertEquals(true, before.path("message").asText().contains("Freistellung vom darf nicht nach Freistellung bis liegen"), before.toString());
	}
}
