/*
 * Tests the employee's self-service settings and the deletion of an employee, each on its own
 * database. The MFA tests turn the global and per-employee switches on as system properties, and
 * rows are changed by SQL between runs. Later runs on the same runner pass no data scripts and
 * work on the rows the first run loaded. The delete tests load extra scripts and then count the
 * rows that remain.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY8: self-service MFA of an employee (Employee.saveMfa / isUseMfaRequired) and the employee delete. */
class EmployeeSelfServiceTest {

	private static final String EMPLOYEE = "com.dravodor.personnel.domain.employee.Employee";
	/**
	 * Both switches are JVM-wide system properties, so any test that sets them has to clear them
	 * again.
	 */
	private static final String MFA_SWITCH = "com.dravodor.server.EnableMFASelfService";
	private static final String MFA_EMPLOYEE_SWITCH = "com.dravodor.server.EnableMFASelfServiceEmployee";

	/**
	 * Clearing after each test keeps one test's switches from changing what isUseMfaRequired
	 * returns in the next test.
	 */
	@AfterEach
	void clearSwitches() {
		System.clearProperty(MFA_SWITCH);
		System.clearProperty(MFA_EMPLOYEE_SWITCH);
	}

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void savesTheMfaSecretEncryptedOnTheActiveMaster(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8mfa");
		JsonNode result = runner.run(EMPLOYEE, "saveMfa", EEAbsentTimeTest.args("mfa.json"),
				PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE).path("result");
		// The result is an array: index 1 holds whether MFA is used, index 2 whether it is
		// required, and index 3 the secret as stored.
		assertTrue(result.get(1).asBoolean()); // isUseMfa
		assertFalse(result.get(2).asBoolean()); // required: the global switch is off
		String secret = JobRunner.query("py8mfa", "SELECT mfasecret FROM MASTER_T WHERE objectid = 'MA1'");
		assertEquals(secret, result.get(3).asText());
		// The stored secret must differ from the literal value and must not contain it, so the
		// assertion fails if the secret is written in readable form.
		assertNotEquals("JBFHX9CSUMMI2IFV", secret);
		assertFalse(secret.contains("JBFHX9CSUMMI2IFV"));
		// changed in place: still the one master period
		assertEquals("1 F 2022-01-01", JobRunner.query("py8mfa", "SELECT COUNT(*) || ' ' || MAX(nousemfaforservice) || ' ' || MAX(effectivefrom) FROM MASTER_T"));
	}

	@Test
	void mfaIsRequiredByGlobalSwitchCompanyAndEmployeeInThatOrder(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8mfarequired");
		// The constructor entry loads EE1 through the persistency manager, so every call runs on
		// the employee as stored at that moment, including the SQL updates made in between.
		String required = "{\"constructor\": {\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"EE1\"]}, \"args\": []}";
		System.setProperty(MFA_SWITCH, "true");
		// the company does not use MFA
		assertFalse(runner.run(EMPLOYEE, "isUseMfaRequired", required, PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE)
				.path("result").asBoolean());
		// These updates run between the calls. The company now requires MFA and the master opts
		// out, so the next call shows which of the two decides.
		JobRunner.query("py8mfarequired", "UPDATE COMPANYSETTINGS_T SET usemfaforservice = 'T' WHERE objectid = 'CS1'");
		JobRunner.query("py8mfarequired", "UPDATE MASTER_T SET nousemfaforservice = 'T' WHERE objectid = 'MA1'");
		// company and configuration require it: the employee cannot opt out
		assertTrue(runner.run(EMPLOYEE, "isUseMfaRequired", required).path("result").asBoolean());
		// with the employee switch the employee's own choice (no MFA) decides
		System.setProperty(MFA_EMPLOYEE_SWITCH, "true");
		// The same rows as before, but with the employee switch on, the opt-out of the master now
		// gives false.
		assertFalse(runner.run(EMPLOYEE, "isUseMfaRequired", required).path("result").asBoolean());
	}

	@Test
	void clearedServiceAddressIsNoSelfServiceReferenceAnyMore(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8servicemail");
		String employee = "{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"EE1\"]";
		String references = "{\"constructor\": " + employee + "}, \"args\": []}";
		// With no service address on the master, there is no reference, so the result is an empty
		// array.
		assertEquals("[]", runner.run(EMPLOYEE, "deleteSelfservicePassword", references, PayrollData.GLOBAL, PayrollData.COMPANY,
				PayrollData.EMPLOYEE).path("result").toString());
		JobRunner.query("py8servicemail", "UPDATE MASTER_T SET servicemailaddress = 'ee1@firma.de' WHERE objectid = 'MA1'");
		// the address is cleared as deleteSelfServiceReference does it (""): stored as NULL, the master is no reference any more
		runner.run("com.dravodor.personnel.domain.employee.master.Master", "setServiceEmailAddress", "{\"constructor\": " + employee
				+ ", \"get\": \"activeMaster\"}, \"args\": [\"\"], \"then\": [{\"method\": \"makeSaveable\", \"args\": []}]}");
		// The query returns SQL NULL as the text "null". This shows that setting "" stored NULL
		// and not an empty string.
		assertEquals("null", JobRunner.query("py8servicemail", "SELECT servicemailaddress FROM MASTER_T WHERE objectid = 'MA1'"));
		assertEquals("[]", runner.run(EMPLOYEE, "deleteSelfservicePassword", references).path("result").toString());
	}

	@Test
	void selfServiceReferenceDeletesThePasswordEntryAndClearsTheAddress(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8selfservicepw");
		// employee 4711 (numeric object id, as his password entry shares it) with a service address and a password entry
		runner.run(EMPLOYEE, "deleteSelfServiceReference", "{\"constructor\": {\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", "
				+ "\"args\": [\"4711\"]}, \"args\": []}", PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE, "/payroll3/selfservice.sql");
		// Both values are joined into one string. COALESCE turns a NULL address into "null", so "0
		// null" means the password table is empty and the address is gone.
		assertEquals("0 null", JobRunner.query("py8selfservicepw", "SELECT (SELECT COUNT(*) FROM SELFSERVICEPASSWORD_T) || ' ' "
				+ "|| COALESCE(servicemailaddress, 'null') FROM MASTER_T WHERE objectid = 'MA4711'"));
	}

	@Test
	void refusesToDeleteAJournalizedEmployee(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8delete");
		// The leading 1 is the expected exit code, so this run is meant to fail and returns the
		// error object instead of a result.
		JsonNode error = runner.run(1, EMPLOYEE, "deleteEmployee", EEAbsentTimeTest.args("delete.json"),
				PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE, "/payroll3/journalized.sql");
		assertEquals("Der Mitarbeiter kann nicht gelöscht werden, da er bereits journalisiert wurde", error.path("message").asText());
		// The employee row count stays 1, which shows that the refused delete removed nothing.
		assertEquals("1", JobRunner.query("py8delete", "SELECT COUNT(*) FROM EMPLOYEE_T"));
	}

	@Test
	void deletesTheEmployeeWithItsAccounts(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8deleted");
		// EE1 (not journalized) with an A1 application and an eAU request
		runner.run(EMPLOYEE, "deleteEmployee", EEAbsentTimeTest.args("delete.json"),
				PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE, "/si8/delete_accounts.sql");
		// The three counts are joined into one string, so "0 0 0" checks that the employee, its A1
		// accounts and its eAU accounts were all removed together.
		assertEquals("0 0 0", JobRunner.query("py8deleted", "SELECT (SELECT COUNT(*) FROM EMPLOYEE_T WHERE objectid = 'EE1') || ' ' "
				+ "|| (SELECT COUNT(*) FROM AEINSACCOUNT_T WHERE oidemployee = 'EE1') || ' ' || (SELECT COUNT(*) FROM EAUACCOUNT_T WHERE oidemployee = 'EE1')"));
	}
}
