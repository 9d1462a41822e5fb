/*
 * Drives EEAbsentTimeTP through JobRunner to create, change and refuse absences of EE1. It then
 * reads EEABSENTTIMETP_T, EEABSENTTIME_T and EMPLOYEECALCULATE_T to see what was stored and from
 * which month a recalculation is queued. The rows EA1 and EAT1 come from absence.sql, so queries
 * exclude them to find new rows, or count rows to show that nothing new was stored.
 */
package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY8: creating and changing an absence of an employee (EEAbsentTimeTP.create / update). */
class EEAbsentTimeTest {

	private static final String TP = "com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP";
	private static final String ABSENCE = "/payroll3/absence.sql";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * Reads a JSON argument file from /payroll3/; package-private so that Certificate102Test and
	 * AssignmentPCompanyHealthFundTest build their arguments with it too.
	 */
	static String args(String name) throws Exception {
		return JobRunner.text("/payroll3/" + name);
	}

	@Test
	void createsHolidayAndMarksTheEmployeeForRecalculation(@TempDir Path dir) throws Exception {
		// The four scripts load global, company, employee and absence data before setData runs.
		JobRunner runner = new JobRunner(dir, "py8absencecreate");
		runner.run(TP, "setData", args("absence_create.json"), PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE, ABSENCE);
		String db = "py8absencecreate";
		assertEquals("ATU", JobRunner.query(db, "SELECT oidabsenttime FROM EEABSENTTIME_T WHERE objectid <> 'EA1' AND oidemployee = 'EE1'"));
		assertEquals("2022-03-07 2022-03-11 2022-01-01", JobRunner.query(db, "SELECT validfrom || ' ' || validuntil || ' ' || effectivefrom FROM EEABSENTTIMETP_T "
				+ "WHERE objectid <> 'EAT1'"));
		// the holiday counts for the number of U days: the employee is recalculated from the month of the absence
		assertEquals("2022-03-01", JobRunner.query(db, "SELECT validfrom FROM EMPLOYEECALCULATE_T WHERE oidemployee = 'EE1' "
				+ "AND triggerofcalculation = 'com.dravodor.personnel.domain.employee.absenttime.EEAbsentTime'"));
		// the personnel-cost extract reads the stored absences with the key of their kind (EEABSENTTIMEALL_V)
		JsonNode rpc = runner.run("com.dravodor.personnel.domain.reportingofpersonnelcosts.ReportingOfPersonnelCosts", "getRPCEEAbsentTimes",
				"{\"constructor\": [], \"args\": [{\"@call\": \"com.dravodor.base.persistency.criterion.Restrictions\", \"method\": \"eq\", \"args\": [\"oidemployee\", \"EE1\"]}]}")
				.get("result");
		// Reads entry 1 of the returned list and joins its key and dates with spaces, so they are
		// compared as one string.
		assertEquals("U 2022-03-07 2022-03-11", rpc.get(1).get("absenttimekey").asText() + " " + rpc.get(1).get("validfrom").asText() + " "
				+ rpc.get(1).get("validuntil").asText());
	}

	@Test
	void changeShortensTheStoredHolidayInPlace(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8absencechange");
		runner.run(TP, "getEEAbsentTime", args("absence_change.json"), PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE, ABSENCE);
		// A count of 1 means the change updated the existing row instead of adding a second; the
		// recalculation then starts at 2022-02-01, the first of the month of the new 14 to 16
		// February dates.
		assertEquals("1", JobRunner.query("py8absencechange", "SELECT COUNT(*) FROM EEABSENTTIMETP_T"));
		assertEquals("2022-02-14 2022-02-16", JobRunner.query("py8absencechange", "SELECT validfrom || ' ' || validuntil FROM EEABSENTTIMETP_T WHERE objectid = 'EAT1'"));
		assertEquals("2022-02-01", JobRunner.query("py8absencechange", "SELECT validfrom FROM EMPLOYEECALCULATE_T WHERE oidemployee = 'EE1'"));
	}

	@Test
	void refusesHalfDaysOfKindsWithoutThemAndHolidaysOverTheYearEnd(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8absencerules");
		// The create arguments are reused and edited by text replacement, so each replaced
		// fragment must appear in absence_create.json exactly as written.
		String create = args("absence_create.json");
		// a half day of the sick kind (half leave days not allowed)
		JsonNode half = runner.run(1, TP, "setData", create.replace("\"ATU\"", "\"ATKR\"")
				.replace("\"2022-03-11\", null, null, null, null, false", "\"2022-03-07\", null, null, null, null, true"),
				PayrollData.GLOBAL, PayrollData.COMPANY, PayrollData.EMPLOYEE, ABSENCE);
		assertEquals("Ein halber Urlaubstag ist bei dieser Fehlzeit nicht zulässig", half.path("message").asText());
		// a holiday from December into January
		JsonNode year = runner.run(1, TP, "setData", create.replace("\"2022-03-07\", \"2099-12-31\", \"2022-03-07\", \"2022-03-11\"",
				"\"2022-12-28\", \"2099-12-31\", \"2022-12-28\", \"2023-01-03\""));
		// A refused run on the database loaded above, with no scripts; the dates move to 28
		// December 2022 through 3 January 2023.
		assertEquals("Ein Urlaub muss im selben Kalenderjahr beginnen und enden", year.path("message").asText());
		// nothing stored but the absence of the data
		assertEquals("1", JobRunner.query("py8absencerules", "SELECT COUNT(*) FROM EEABSENTTIMETP_T"));
	}
}
