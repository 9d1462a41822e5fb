package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/** PY11: the master-data checks of a company's and a plant's foundations and of a health fund period (checkAttributes). */
class CompanyChecksTest {

	private static final String CF = "com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations";
	private static final String PF = "com.dravodor.personnel.domain.plant.foundations.PlantFoundations";
	private static final String HF = "com.dravodor.personnel.domain.global.healthfund.HealthFundTP";
	private static final String PCOMPANY = "com.dravodor.personnel.domain.pcompany.PCompany";
	private static final String DATA = "/payroll4/company.sql";

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	private static String args(String name) throws Exception {
		return JobRunner.text("/payroll4/" + name);
	}

	private static void update(String db, String sql) throws Exception {
		JobRunner.query(db, sql);
	}

	/**
	 * Runs checkAttributes expecting exit code 1 and returns the refusal text. Every call sees the
	 * rows as the preceding updates left them.
	 */
	private static String refusal(JobRunner runner, String target, String args) throws Exception {
		return runner.run(1, target, "checkAttributes", args).path("message").asText();
	}

	@Test
	void companyFoundationsPassAndRefuseEachBrokenRule(@TempDir Path dir) throws Exception {
		String db = "py11companychecks";
		JobRunner runner = new JobRunner(dir, db);
		String args = args("companyfoundations.json");
		// The seeded CF1 must pass first, so each later refusal comes from the one field just
		// changed.
		assertTrue(runner.run(CF, "checkAttributes", args, PayrollData.GLOBAL, PayrollData.COMPANY, DATA).path("result").isNull());

		update(db, "UPDATE COMPANYFOUNDATIONS_T SET location = NULL WHERE objectid = 'CF1'");
		assertEquals("Der Firmen- bzw. Betriebsstättensitz fehlt", refusal(runner, CF, args));
		// Each update also restores the field broken just before, so only one rule is broken at a
		// time.
		update(db, "UPDATE COMPANYFOUNDATIONS_T SET location = 'München', oidworkingtime = NULL WHERE objectid = 'CF1'");
		assertEquals("Working Time Missing", refusal(runner, CF, args));
		update(db, "UPDATE COMPANYFOUNDATIONS_T SET oidworkingtime = 'WT1', calculationstart = '2019-12-01' WHERE objectid = 'CF1'");
		assertEquals("Calculation Start Before System Start", refusal(runner, CF, args));
		// only 24, 36 or 48 months of calculation
		update(db, "UPDATE COMPANYFOUNDATIONS_T SET calculationstart = '2022-01-01', monthsofcalculation = 12 WHERE objectid = 'CF1'");
		assertEquals("Months Of Calculation False", refusal(runner, CF, args));
		// a multiple company skips the months but may not be linked to an accounting company, and needs attributive companies
		update(db, "UPDATE PCOMPANY_T SET ismultiple = 'T' WHERE objectid = 'PC1'");
		assertEquals("Consolidation Or Multiple Not Allowed", refusal(runner, CF, args));
		update(db, "UPDATE PCOMPANY_T SET oidcompany = NULL WHERE objectid = 'PC1'");
		assertEquals("Attributive Company Is Missing", refusal(runner, CF, args));
		// Both flags are restored before the next rule; otherwise the multiple-company refusals
		// would still come first.
		update(db, "UPDATE PCOMPANY_T SET oidcompany = 'CO1' WHERE objectid = 'PC1'");
		update(db, "UPDATE PCOMPANY_T SET ismultiple = 'F' WHERE objectid = 'PC1'");
		// our own financial accounting (1) needs the company's finance setup at the valid-from date
		update(db, "UPDATE COMPANYFOUNDATIONS_T SET monthsofcalculation = 24, financialaccprogram = 1 WHERE objectid = 'CF1'");
		assertEquals("Financial Accounting Program False", refusal(runner, CF, args));
		// an insolvent company needs the date of the insolvency
		update(db, "UPDATE COMPANYFOUNDATIONS_T SET financialaccprogram = 0, statusbyinsolvency = 0 WHERE objectid = 'CF1'");
		assertEquals("Die Eingabe fehlt: Insolvenz gültig ab", refusal(runner, CF, args));
		// 0 is below the minimum of 1 named in the message, and the insolvency date is now given.
		update(db, "UPDATE COMPANYFOUNDATIONS_T SET statusbyinsolvency = 1, aucertificatefrom = 0 WHERE objectid = 'CF1'");
		assertEquals("Die Eingabe fehlt: AU-Bescheinigung ab Tag, mindestens 1 gefordert", refusal(runner, CF, args));
	}

	@Test
	void pCompanySavesItsFoundationsOnlyAfterTheChecks(@TempDir Path dir) throws Exception {
		String db = "py11pcompanychange";
		JobRunner runner = new JobRunner(dir, db);
		String args = args("setcompanyfoundations.json");
		// the same effective start: the period is saved in place (without another description of the company)
		runner.run(PCOMPANY, "setCompanyFoundationsHistory", args, PayrollData.GLOBAL, PayrollData.COMPANY, DATA);
		// The version is read as text. Above 1 means the row was rewritten, and the count of 1
		// means no second period was added.
		String version = JobRunner.query(db, "SELECT version FROM COMPANYFOUNDATIONS_T WHERE objectid = 'CF1'");
		assertTrue(Integer.parseInt(version) > 1);
		assertEquals("1", JobRunner.query(db, "SELECT COUNT(*) FROM COMPANYFOUNDATIONS_T WHERE oidpcompany = 'PC1'"));
		// broken foundations are refused before anything is saved
		update(db, "UPDATE COMPANYFOUNDATIONS_T SET monthsofcalculation = 30 WHERE objectid = 'CF1'");
		// The refusal comes with exit code 1, and the version is the one read before. This proves
		// the checks run before anything is saved.
		assertEquals("Months Of Calculation False", runner.run(1, PCOMPANY, "setCompanyFoundationsHistory", args).path("message").asText());
		assertEquals(version, JobRunner.query(db, "SELECT version FROM COMPANYFOUNDATIONS_T WHERE objectid = 'CF1'"));
	}

	@Test
	void plantFoundationsPassAndRefuseEachBrokenRule(@TempDir Path dir) throws Exception {
		String db = "py11plantchecks";
		JobRunner runner = new JobRunner(dir, db);
		String args = args("plantfoundations.json");
		// The seeded PF1 passes, so each refusal below follows from the field just changed.
		assertTrue(runner.run(PF, "checkAttributes", args, PayrollData.GLOBAL, PayrollData.COMPANY, DATA).path("result").isNull());

		// not before the start of the head company's history (2020-01-01)
		update(db, "UPDATE PLANTFOUNDATIONS_T SET validfrom = '2019-12-01' WHERE objectid = 'PF1'");
		assertEquals("Start History Before PCompany Foundation Valid From", refusal(runner, PF, args));
		// the head company has to use plants
		update(db, "UPDATE PLANTFOUNDATIONS_T SET validfrom = '2020-01-01' WHERE objectid = 'PF1'");
		update(db, "UPDATE COMPANYSETTINGS_T SET useplants = 'F' WHERE objectid = 'CS1'");
		assertEquals("Head Company Dont Use Plants", refusal(runner, PF, args));
		update(db, "UPDATE COMPANYSETTINGS_T SET useplants = 'T' WHERE objectid = 'CS1'");
		update(db, "UPDATE PLANTFOUNDATIONS_T SET street = NULL WHERE objectid = 'PF1'");
		assertEquals("Die Straße in der Hausanschrift fehlt", refusal(runner, PF, args));
	}

	@Test
	void healthFundPeriodRefusesEachBrokenRule(@TempDir Path dir) throws Exception {
		String db = "py11healthfundchecks";
		JobRunner runner = new JobRunner(dir, db);
		String args = args("healthfund.json");
		// refund type 0 (the GKV file's value) passes the assessments and goes on to the private-insurance dues (none entered);
		// the flat-rate surcharge limited to the actual shares (3) is refused
		assertEquals("Dues VHIGeneral And Reduced Dont Corresponding", runner.run(1, HF, "checkAttributes", args, PayrollData.GLOBAL, PayrollData.COMPANY,
				"/payroll4/healthfund.sql", "/payroll5/si2022.sql").path("message").asText());
		// The UPDATE has no WHERE, so every health fund period of the seed gets the value, and 0
		// restores them all.
		update(db, "UPDATE HEALTHFUNDTP_T SET u1refundsocialinsuranceer = 3");
		assertEquals("Refund SIERnot Allowed", refusal(runner, HF, args));
		update(db, "UPDATE HEALTHFUNDTP_T SET u1refundsocialinsuranceer = 0");
		// passes the dates, key, answer-back, company numbers, type and rates, then needs U1 and U2 refund rates
		update(db, "DELETE FROM ASSESSMENT_T");
		// With no assessments at all, the checks stop at the missing refund rates.
		assertEquals("Refund Percentage Of Assessment Missing", refusal(runner, HF, args));
		// the U2 refund is 100 %
		update(db, "INSERT INTO ASSESSMENT_T (objectid, version, serialnumber, assessmentkey, submitpercentage, refundpcgenerale, oidhealthfundtp) "
				+ "VALUES ('AS1', 1, '1', 'U1', '1.6', '80', 'HFTP9'), ('AS4', 1, '4', 'U2', '0.5', '90', 'HFTP9')");
		// The U2 row carries 90 instead of 100 and is refused. The U1 row at 80 is passed over
		// without a refusal.
		assertEquals("Assessment U2False", refusal(runner, HF, args));
		// the general rate above the reduced one
		update(db, "UPDATE HEALTHFUNDTP_T SET percentagereduced = 14.6");
		assertEquals("Percentage General And Reduced Dont Corresponding", refusal(runner, HF, args));
		// a successor company number differs from the current one and needs its end
		update(db, "UPDATE HEALTHFUNDTP_T SET percentagereduced = 14.0, standardcompanynumbersuccessor = '12345678'");
		assertEquals("Standard Company Number And Valid Until Dont Corresponding", refusal(runner, HF, args));
		// With the end date given, the refusal moves on to the successor being equal to the
		// current number.
		update(db, "UPDATE HEALTHFUNDTP_T SET standardcompanynumbervaliduntil = '2022-12-31'");
		assertEquals("Standard Company Numbers Equal", refusal(runner, HF, args));
		// Clearing all three fields lets the missing current number be the only fault.
		update(db, "UPDATE HEALTHFUNDTP_T SET standardcompanynumbersuccessor = NULL, standardcompanynumbervaliduntil = NULL, stdcompanyno = NULL");
		assertEquals("Standard Company Number Missing", refusal(runner, HF, args));
		// data-acceptance offices (answer-back 1) are never saved here
		update(db, "UPDATE HEALTHFUNDTP_T SET stdcompanyno = '12345678', answerback = 1");
		assertEquals("Save Not Allowed", refusal(runner, HF, args));
		// not before the system start
		update(db, "UPDATE HEALTHFUNDTP_T SET answerback = 0, validfrom = '2019-01-01'");
		assertEquals("Der Beginn der Historie liegt vor dem Systemstart.", refusal(runner, HF, args));
	}
}
