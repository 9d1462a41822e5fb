/*
 * Tests of CreateSuggestionDsneHelper, the BEA side-income certificate (DSNE) of SIEE1 of SIPC1
 * for November 2024. Each test runs createDsne through JobRunner with the same helper constructor
 * and reads chosen fields through the GET paths. The first test then renders the same suggestion
 * as a fixed-width record through BeaComponents.getContentDsne. The second test adds a withdrawal
 * script and checks that the certificate's month end moves to the day of leaving.
 */
package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI11: the suggestion of a BEA certificate of side income (DSNE) of an employee for a month, and its record. */
class BeaDsneTest {

	private static final String HELPER = "com.dravodor.personnel.domain.bea.suggestion.CreateSuggestionDsneHelper";
	/** the helper for SIEE1 of SIPC1, journalized state, valid 2024-12-31, for November 2024 */
	private static final String CONSTRUCTOR = "[{\"@call\": \"com.dravodor.personnel.domain.bea.BeaAdvice\", \"constructor\": ["
			+ "{\"@call\": \"com.dravodor.personnel.domain.bea.BeaCompany\", \"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", "
			+ "\"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], \"method\": \"getPCompany\", \"args\": [], \"get\": \"@this\"}, "
			+ "{\"@call\": \"com.dravodor.personnel.domain.bea.BeaEmployee\", \"constructor\": [{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", "
			+ "\"args\": [\"SIEE1\"]}, \"2099-12-31\", \"2024-12-31\"], \"method\": \"getEmployee\", \"args\": [], \"get\": \"@this\"}, null, null, "
			+ "{\"@call\": \"com.dravodor.personnel.domain.bea.preset.PreSetDsne\", \"constructor\": [\"2024-11-01\", null, null], \"method\": \"getGueltigFuer\", "
			+ "\"args\": [], \"get\": \"@this\"}], \"method\": \"getBeaCompany\", \"args\": [], \"get\": \"@this\"}]";
	/**
	 * Field paths of the DSNE whose values the run returns under result, each keyed by its path
	 * text.
	 */
	private static final String GET = "\"get\": [\"basicRecord.vsnr\", \"dbne.monatend\", \"dbne.svbreglf\", \"dbne.nettolfd\", \"dbne.azwoech\"]";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void sideIncomeCertificateOfMonthFromPayrollResults(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si11dsne");
		// Only this first run passes data scripts; the record run below uses the same runner and
		// its filled database.
		JsonNode dsne = runner.run(HELPER, "createDsne", "{\"constructor\": " + CONSTRUCTOR + ", \"args\": [], " + GET + "}",
				SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/bea.sql");
		JsonNode result = dsne.get("result");
		assertEquals("12290280M014", result.get("basicRecord.vsnr").asText(), dsne.toString());
		// November only: RV gross 3,000.00, net = remuneration 3,000.00 less the deduction 279.00; the company's 40-hour week
		assertEquals(0, result.get("dbne.svbreglf").decimalValue().compareTo(new java.math.BigDecimal("3000")));
		// Amounts are compared with compareTo, because BigDecimal equals would also compare scale,
		// so 2721 and 2721.00 would differ; the net is 3000 less 279 = 2721.
		assertEquals(0, result.get("dbne.nettolfd").decimalValue().compareTo(new java.math.BigDecimal("2721")));
		assertEquals(0, result.get("dbne.azwoech").decimalValue().compareTo(new java.math.BigDecimal("40")));
		// startsWith checks only the date, whatever time part the text carries after it.
		assertTrue(result.get("dbne.monatend").asText().startsWith("2024-11-30"), dsne.toString());

		// Passes no data scripts, so it works on the data loaded by the first run of this runner.
		String record = runner.run("com.dravodor.personnel.domain.bea.BeaComponents", "getContentDsne",
				"{\"args\": [{\"@call\": \"" + HELPER + "\", \"constructor\": " + CONSTRUCTOR + ", \"method\": \"createDsne\", \"args\": []}]}")
				.get("result").asText();
		assertTrue(record.startsWith("DSNE03ALG  12345678       "), record);
		assertTrue(record.contains("DBAN   80331     München                           Lindenweg"), record);
		// The DBNE block carries the certified period 2024-11-01 to 2024-11-30 as two yyyyMMdd
		// dates.
		assertTrue(record.contains("DBNE000000002024110120241130"), record);
	}

	@Test
	void withdrawalInMonthEndsPeriodOfCertificate(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si11dsneleft");
		JsonNode dsne = runner.run(HELPER, "createDsne", "{\"constructor\": " + CONSTRUCTOR + ", \"args\": [], " + GET + "}",
				SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/bea.sql", "/si/bea_withdrawal.sql");
		// With bea_withdrawal.sql the month ends on 2024-11-20, the day of leaving, not on
		// 2024-11-30.
		assertTrue(dsne.at("/result/dbne.monatend").asText().startsWith("2024-11-20"), dsne.toString());
	}
}
