package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI1: the enquiry of the DEUV accounts of a company, narrowed by the report filters. */
class DeuvAccountEnquiryTest {

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void personnelNumberRangeSelectsTheAccountsOfItsEmployees(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si1enquiry");
		// The personnel number range is inclusive at both ends, so 4712..4712 selects that one
		// number.
		JsonNode found = runner.run("com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount", "getDEUVAccounts",
				"{\"args\": [\"SIPC1\", \"2025-01-01\", \"2025-01-31\", true, false, false, false, false, false, false, false,"
						+ " false, false, false, false, -1, {\"oidPCompany\": \"SIPC1\"},"
						+ " [{\"fromPersonnelNumber\": 4712, \"untilPersonnelNumber\": 4712}]]}",
				SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/deuvaccount_filter.sql");
		// of the two accounts of January only the one of personnel number 4712
		assertEquals(1, found.get("result").size(), found.toString());
		// DAF2 is the January account of personnel number 4712 in the filter script.
		assertEquals("DAF2", found.at("/result/0/objectid").asText(), found.toString());
	}
}
