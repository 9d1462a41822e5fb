package com.dravodor.personnel.schemacheck;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/**
 * Jobs whose first-commit queries name columns/views the schema lacked or named differently (they
 * failed with "column/table not found").
 */
class PersonnelQueryColumnsTest {

	/**
	 * Runs after every test, since the runners of all tests share JobRunner's static state.
	 */
	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/** BeaDsab.getDbsb sorts by PERSBYGRBEG (our column was PRSBYGRBEG). */
	@Test
	void dbsbRecordsInOrderOfTheirBegin(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h20dbsb");
		// Each "get" path picks a field of one list element, so 0.persgrb and 1.persgrb are the
		// first two records in the order getDbsb returns them.
		JsonNode result = runner.run("com.dravodor.personnel.domain.bea.dsab.BeaDsab", "getDbsb",
				"{\"constructor\": [\"DSABX\"], \"args\": [], \"get\": [\"0.persgrb\", \"1.persgrb\"]}", "/schemacheck/dbsb.sql")
				.get("result");
		// 101 before 109 holds only if the query sorts by the begin column.
		assertEquals("101", result.get("0.persgrb").asText());
		assertEquals("109", result.get("1.persgrb").asText());
	}

	/**
	 * EEPieceWork.getActiveEEPieceWorks: of the open-ended periods of a piecework only the one with the
	 * latest valid-until (the given SQL correlates with EEPIECEWORKALL_V).
	 */
	@Test
	void activePieceWorkPeriods(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h20piecework");
		// The single argument list holds one employee filter map, followed by null as the second
		// argument.
		JsonNode result = runner.run("com.dravodor.personnel.domain.employee.piecework.EEPieceWork", "getActiveEEPieceWorks",
				"{\"args\": [[{\"oidEmployee\": \"EE1\"}], null]}", "/schemacheck/piecework.sql").get("result");
		assertEquals(1, result.size());
		assertEquals("PW1B", result.get(0).get("objectid").asText());
	}

	/** ReportingOfPersonnelCosts.getRPCCompanys reads the companies over COMPFOUNDALL_V. */
	@Test
	void companiesOfThePersonnelCostExtract(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "h20company");
		// The criterion is built inside the job through "@call", so the query's filter on
		// objectidroot is exercised as written.
		JsonNode result = runner.run("com.dravodor.personnel.domain.reportingofpersonnelcosts.ReportingOfPersonnelCosts", "getRPCCompanys",
				"{\"constructor\": [], \"args\": [{\"@call\": \"com.dravodor.base.persistency.criterion.Restrictions\", \"method\": \"eq\", \"args\": [\"objectidroot\", \"PCX\"]}]}",
				"/schemacheck/company.sql").get("result");
		assertEquals(1, result.size());
		assertEquals("77", result.get(0).get("key").asText());
		assertEquals("Muster GmbH", result.get(0).get("description").asText());
		assertEquals("Berlin", result.get(0).get("address").get("city").asText());
	}
}
