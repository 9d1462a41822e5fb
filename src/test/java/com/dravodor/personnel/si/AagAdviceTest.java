/*
 * Tests of AagAdvice, the U1 refund request for sickness with continued pay, run through
 * JobRunner: each test gets its own temporary home and database name, loads SQL data scripts,
 * calls an advice method by name with a JSON call description, and then checks the returned JSON
 * and the rows of AAGACCOUNT_T read back by SQL. One case builds a request, one expects no request
 * when an extra script makes the company not assessable, and one checks only the advice states
 * after an update.
 */
package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI5: the U1 refund request (AAG) of an employee's sickness with continued pay. */
class AagAdviceTest {

	private static final String ADVICE = "com.dravodor.personnel.domain.aag.AagAdvice";
	/**
	 * Builds the advice from an AagCompany over company SIPC1, passes employee SIEE1 to the called
	 * method, and follows with getCreateds, so the reply's result is the list of messages created.
	 */
	private static final String JSON = "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.aag.AagCompany\", \"constructor\": "
			+ "[{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], "
			+ "\"method\": \"toString\", \"args\": [], \"get\": \"@this\"}], "
			+ "\"args\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"SIEE1\"]}], "
			+ "\"then\": [{\"method\": \"getCreateds\", \"args\": []}], \"get\": \"1\"}";
	/**
	 * The shared data scripts, loaded in this order; the not-assessable case appends one more
	 * script at the end.
	 */
	private static final String[] DATA = { SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/dsak.sql", "/payroll/valuetypes.sql", "/si3/eel.sql",
			"/si3/aag.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void refundRequestOfSicknessWithContinuedPay(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si5aag");
		// The data scripts are passed with this first run and fill the database named si5aag that
		// the query below reads.
		JsonNode createds = runner.run(ADVICE, "createMessagesForEmployee", JSON, DATA).get("result");
		assertEquals(1, createds.size(), createds.toString());
		// U1 (reason 1) of the 12 days 2022-02-07..18 to the DAV of the TK: refund rate 80 % of the TK's U1 no. 1, the journalized amounts
		assertEquals("1|0|2022-02-07 00:00:00|2022-02-18 00:00:00|RCP_VDAK|15451439|80|12|1400|280|1400|224",
				JobRunner.query("si5aag", "SELECT reasonofdelivery, advicestate, validfrom, validuntil, oiddeuvrecipient, dser_bnrempfaenger, dbau_erstattungssatz, "
						+ "dbau_ausfallzeit, dbau_fortbruttoae, dbau_fortaganteile, dbau_svae, dbau_erstattungsbetrag FROM AAGACCOUNT_T"));
	}

	@Test
	void noU1RefundForCompanyNotAssessable(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si5notassessable");
		// copyOf grows the array by one slot, which takes the extra script, so it is loaded after
		// all base data.
		String[] data = java.util.Arrays.copyOf(DATA, DATA.length + 1);
		data[DATA.length] = "/si3/aag_notassessable.sql";
		// An empty result and no rows in AAGACCOUNT_T together show that no request was made or
		// stored.
		assertEquals(0, runner.run(ADVICE, "createMessagesForEmployee", JSON, data).get("result").size());
		assertEquals("0", JobRunner.query("si5notassessable", "SELECT COUNT(*) FROM AAGACCOUNT_T"));
	}

	@Test
	void sentRequestsMarkedTransmitted(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si5state");
		// The returned JSON is not used; only the states stored in AAGACCOUNT_T are checked.
		runner.run(ADVICE, "updateAdviceState", "{\"args\": []}", SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si3/aagstate.sql");
		// only the built request sent in a file becomes transmitted (1); the unsent one and the answered one keep their states
		assertEquals("SIAAG1 1, SIAAG2 0, SIAAG3 2", JobRunner.query("si5state",
				"SELECT LISTAGG(objectid || ' ' || advicestate, ', ') WITHIN GROUP (ORDER BY objectid) FROM AAGACCOUNT_T"));
	}
}
