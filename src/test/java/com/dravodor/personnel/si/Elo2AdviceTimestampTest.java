package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;

/**
 * SI9: the ELStAM timestamps of Elo2Advice bound the six months the EEL cancellation check looks back on
 * (EelAccount's createdon queries).
 */
class Elo2AdviceTimestampTest {

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void cancellationTakesOnlyCertificatesOfTheLastSixMonths(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si9eelcancel");
		// The advice holds only the company, so makeCancellation looks at all certificates of
		// SIPC1.
		String json = "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", "
				+ "\"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], \"args\": []}";
		runner.run("com.dravodor.personnel.domain.eel.EelAdvice", "makeCancellation", json, SiData.SENDER, SiData.COMPANY,
				"/si/employee.sql", "/si9/eelprocessed.sql");
		// the certificate of a month ago is cancelled (reason 88, DSLW marked J), the one of eight months ago stays processed
		assertEquals("88|5|J|J", JobRunner.query("si9eelcancel", "SELECT a.reasonofdelivery, a.advicestate, a.canceled, d.kennzstorno "
				+ "FROM EELACCOUNT_T a JOIN EELDSLW_T d ON d.oideelaccount = a.objectid WHERE a.objectid NOT LIKE 'SIEEL%'"));
		// The certificate that was cancelled waits in state 5 marked "X", alongside its
		// cancellation.
		assertEquals("5|X", JobRunner.query("si9eelcancel", "SELECT advicestate, canceled FROM EELACCOUNT_T WHERE objectid = 'SIEELC1'"));
		// The certificate from eight months ago falls outside the six-month window and keeps state
		// 3.
		assertEquals("3|N", JobRunner.query("si9eelcancel", "SELECT advicestate, canceled FROM EELACCOUNT_T WHERE objectid = 'SIEELC2'"));
	}
}
