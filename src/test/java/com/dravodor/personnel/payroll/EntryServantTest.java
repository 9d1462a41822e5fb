/*
 * Enters employees through the entry servant and checks the stored rows. Each test takes its own
 * temporary directory and runner name, so the tests share no database. The first run of a test
 * loads the PayrollData scripts. JobRunner.query then reads tables directly, returning several
 * columns joined by "|".
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY1: entering employees through the entry servant. */
class EntryServantTest {

	private static final String SERVANT = "com.dravodor.personnel.servantimpl.employee.entry.EntryServantImpl";
	/**
	 * Token for user ADMIN whose rightsPerCompany map holds only the key "*".
	 */
	private static final String TOKEN = "{\"userId\":\"ADMIN\",\"rightsPerCompany\":{\"*\":[\"*\"]}}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void createsEmployeeWithNextPersonnelNumberAndDefaultJournalizedUntil(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py1create");
		JsonNode master = runner.run(SERVANT, "createEmployee", PayrollData.args("entry.json"),
				PayrollData.GLOBAL, PayrollData.COMPANY).get("result");
		// JsonNode.at takes a JSON Pointer into the nested master data.
		assertEquals(1, master.at("/root/personnelnumber").asInt());
		assertEquals("2025-01-01", master.at("/timePeriod/tps/validFrom").asText());
		// journalized until the end of the month before the entry, which lies after the calculation start
		assertEquals("2024-12-31", JobRunner.query("py1create", "SELECT journalizeduntil FROM EMPLOYEE_T WHERE personnelnumber = 1"));
		assertEquals("2025-01-01", JobRunner.query("py1create", "SELECT dateofentry FROM EMPLOYMENT_T"));
		// Personnel number 1 is now taken in company PC1, so the next free number is 2.
		assertEquals(2, runner.run(SERVANT, "getNextNotUsedPersonnelnumber", "{\"args\": [" + TOKEN + ", \"PC1\", 1]}").get("result").asInt());
		JsonNode allowance = runner.run(SERVANT, "checkEntryAllowance", "{\"args\": [" + TOKEN + ", \"1\"]}").get("result");
		// Counts the single employee just created.
		assertEquals(1, allowance.get("existingEmployees").asInt());
	}

	@Test
	void retroactiveEntryStartsTheDayAfterTheGivenJournalizedUntil(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py1retro");
		// Turns the trailing false, "" arguments of the entry into true, "2025-03-31" for a
		// retroactive entry. If the pattern is not found, the arguments are left unchanged.
		String args = PayrollData.args("entry.json").replaceFirst("false,\\s*\"\"\\s*]", "true, \"2025-03-31\"]");
		runner.run(SERVANT, "createEmployee", args, PayrollData.GLOBAL, PayrollData.COMPANY);
		// Starts effective one day after the given date: 2025-03-31 plus one day is 2025-04-01.
		assertEquals("2025-03-31|2025-04-01", JobRunner.query("py1retro", "SELECT journalizeduntil, starteffectivefrom FROM EMPLOYEE_T"));
	}

	@Test
	void copiesEmployeeIntoOtherCompanyAndWithdrawsTheReference(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py1copy");
		// With these filter arguments, company 100 yields exactly one employee.
		JsonNode found = runner.run(SERVANT, "getMigrationEmployees", "{\"args\": [" + TOKEN + ", \"100\", \"\", \"\", \"must\", \"\"]}",
				PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE).get("result");
		assertEquals(1, found.size());
		assertEquals("Mustermann", found.get(0).get("surname").asText());
		// Arguments are the token, the source company, the personnel number 1001 and the target
		// company.
		JsonNode entry = runner.run(SERVANT, "getMigrationEmployee", "{\"args\": [" + TOKEN + ", \"100\", \"1001\", \"200\"]}").get("result");
		assertEquals("1001", entry.get("personnelnumberOfMigration").asText());
		assertEquals("2022-01-01", entry.get("dateOfEntry").asText());

		JsonNode copy = runner.run(SERVANT, "createEmployeeCopy", PayrollData.args("copy.json")).get("result");
		assertEquals("PC2", copy.at("/root/oidPCompany").asText());
		// the reference employee leaves the day before the new entry and is marked for recalculation
		assertEquals("2025-02-28", JobRunner.query("py1copy", "SELECT MAX(dateofwithdrawal) FROM EMPLOYMENT_T WHERE oidemployee = 'EE1'"));
		// The reference employee's recalculation is due from 2025-02-01.
		assertEquals("2025-02-01", JobRunner.query("py1copy", "SELECT validfrom FROM EMPLOYEECALCULATE_T WHERE oidemployee = 'EE1'"));
		// a second copy of the withdrawn reference is refused
		JsonNode again = runner.run(1, SERVANT, "createEmployeeCopy", PayrollData.args("copy.json"));
		assertTrue(again.has("exception"), again.toString());
	}
}
