package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI7: an eAU request (DXAG) of an employee's incapacity for work, built for the employee's health fund. */
class EauAdviceTest {

	private static final String ADVICE = "com.dravodor.personnel.domain.eau.advice.EauAdvice";
	/**
	 * The constructor takes company SIPC1. The method gets employee SIEE1, the AU start 2025-03-03
	 * and 1, and the test reads adviceState from the result.
	 */
	private static final String ARGS = "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", "
			+ "\"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], \"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", "
			+ "\"args\": [\"SIEE1\"]}, \"2025-03-03\", 1], \"get\": \"adviceState\"}";
	/**
	 * The account is joined so that one row holds both the DXAG fields and the advice state and
	 * recipient.
	 */
	private static final String DXAG = "SELECT d.bbnrabsender, d.bbnrempfaenger, d.bbnrverursacher, d.vsnr, d.familienname, d.gebname, d.gebdatum, d.auabag, "
			+ "a.advicestate, a.oiddeuvrecipient FROM EAUDXAG_T d JOIN EAUACCOUNT_T a ON a.objectid = d.oideauaccount";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void buildsRequestForHealthFundOfEmployee(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si7request");
		JsonNode created = runner.run(ADVICE, "create", ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql");
		// "AUFGEBAUT" is the state name. In the table it is stored as 0 (see the last column
		// below).
		assertEquals("AUFGEBAUT", created.get("result").asText(), created.toString());
		// from the sender 12345678 to the DAV of the TK (15451439), for the employer 12345678, built (state 0)
		assertEquals("12345678|15451439|12345678|12290280M014|Muster|null|1980-02-29 00:00:00|2025-03-03 00:00:00|0|RCP_VDAK",
				JobRunner.query("si7request", DXAG));
	}

	@Test
	void requestWithoutInsuranceNumberCarriesBirthName(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si7noinsno");
		// employee_noinsuranceno.sql is loaded after employee.sql and overrides the insurance
		// number of the same employee.
		runner.run(ADVICE, "create", ARGS, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/employee_noinsuranceno.sql");
		// without insurance number the birth name is required; the surname stands in for it
		assertEquals("null|Muster", JobRunner.query("si7noinsno", "SELECT vsnr, gebname FROM EAUDXAG_T"));
	}
}
