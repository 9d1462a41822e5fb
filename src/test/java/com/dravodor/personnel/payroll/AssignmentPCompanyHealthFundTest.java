package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY11: the checks of a company's health fund assignment (AssignmentPCompanyHealthFundTP.checkAttributes). */
class AssignmentPCompanyHealthFundTest {

	private static final String ASSIGNMENT = "com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP";
	private static final String DB = "py11assignment";

	@AfterAll
	static void reset() {
		// Clears the switch set in the second test, so it does not carry over to other tests in
		// the same JVM.
		System.clearProperty("com.dravodor.server.HealthFundAssignmentToPlantIsNecessary");
		JobRunner.reset();
	}

	/**
	 * JobRunner.query also runs statements that change data.
	 */
	private static void update(String sql) throws Exception {
		JobRunner.query(DB, sql);
	}

	@Test
	void acceptsAFullAssignmentAndRefusesEachMissingOrWrongPart(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, DB);
		String args = EEAbsentTimeTest.args("assignment.json");
		JsonNode ok = runner.run(ASSIGNMENT, "checkAttributes", args, PayrollData.GLOBAL, PayrollData.COMPANY, "/payroll3/assignment.sql");
		assertEquals("DE02701500000000594937", ok.path("result").get(1).asText());
		assertEquals("BK1", ok.path("result").get(2).path("objectid").asText());

		// Changing the last digit breaks the mod-97 check digits of the IBAN.
		update("UPDATE COMPHEALTHFUNTP_T SET iban = 'DE02701500000000594938'");
		assertEquals("Die IBAN ist ungültig.", runner.run(1, ASSIGNMENT, "checkAttributes", args).path("message").asText());
		// Each update restores the field broken before and breaks the next one, so every run fails
		// on exactly one check. The order of the steps matters.
		update("UPDATE COMPHEALTHFUNTP_T SET iban = 'DE02701500000000594937', duesaccountnumber = NULL");
		assertEquals("Dues Account Number Missing", runner.run(1, ASSIGNMENT, "checkAttributes", args).path("message").asText());
		// a health fund other than the LKK needs both U1 and U2
		update("UPDATE COMPHEALTHFUNTP_T SET duesaccountnumber = '4711', assessment2 = 0");
		assertEquals("Die Eingabe fehlt: U1-Erstattung/-Umlage und U2-Erstattung/- Umlage",
				runner.run(1, ASSIGNMENT, "checkAttributes", args).path("message").asText());
		// refunds by transfer need a refund account or the company's standard account
		update("UPDATE COMPHEALTHFUNTP_T SET assessment2 = 1, typeofrefund = 0");
		// Not refused while the company still has a standard account.
		runner.run(ASSIGNMENT, "checkAttributes", args);
		update("UPDATE COMPANYACCOUNTTP_T SET standardaccount = 'F'");
		assertEquals("Company Account For Setlement Refund Assessments Missing", runner.run(1, ASSIGNMENT, "checkAttributes", args).path("message").asText());
		// not before the start of the company's history (2020-01-01)
		update("UPDATE COMPHEALTHFUNTP_T SET typeofrefund = 1, validfrom = '2019-01-01'");
		assertEquals("Start History Before PCompany Foundation Valid From", runner.run(1, ASSIGNMENT, "checkAttributes", args).path("message").asText());
	}
	/** the assessment fund of an insurance (InsuranceCheckUp): assigned to the company will do unless the customer switch asks for the plant */
	@Test
	void assessmentFundNeedsThePlantAssignmentOnlyByTheCustomerSwitch(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py11assessplant");
		String employee = "{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"SIEE1\"]";
		String check = "{\"constructor\": [" + employee + "}, " + employee + ", \"get\": \"activeInsurance\"}, null], \"args\": []}";
		String insuranceCheckUp = "com.dravodor.personnel.domain.employee.insurance.InsuranceCheckUp";
		// the switch is off unless the settings say so
		assertEquals("false", runner.run("customerControls", "healthFundAssignmentToPlantIsNecessary", "{\"args\": []}",
				"/si/sender.sql", "/si/company.sql", "/si/employee.sql", "/si/dsak.sql").path("result").asText());
		// U1 with the TK, which is assigned to the company SIPC1 (no plant): accepted by default
		JobRunner.query("py11assessplant", "UPDATE INSURANCE_T SET assessmentduty = 1 WHERE objectid = 'SIIN1'");
		runner.run(insuranceCheckUp, "checkAssessmentHealthFundPostCondition", check);
		// The customer switch is read from this system property; reset clears it.
		System.setProperty("com.dravodor.server.HealthFundAssignmentToPlantIsNecessary", "true");
		String refused = runner.run(1, insuranceCheckUp, "checkAssessmentHealthFundPostCondition", check).path("message").asText();
		assertTrue(refused.startsWith("Die Umlage-Krankenkasse ist nicht der Betriebsstätte zugeordnet"), refused);
	}
}
