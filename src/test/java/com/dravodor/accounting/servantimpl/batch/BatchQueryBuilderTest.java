package com.dravodor.accounting.servantimpl.batch;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** ACC6: the batch filter of BatchQueryBuilder, applied to NLBATCH_T through the start (openitem/batches.sql). */
class BatchQueryBuilderTest {

	@TempDir
	Path mDir;

	@AfterEach
	void reset() {
		JobRunner.reset();
	}

	/**
	 * Builds the getRows arguments: the batch order, then the filter for company CO1; the filter
	 * text is spliced in as raw JSON.
	 */
	private static String search(String filter) {
		return "{\"args\": [{\"@call\": \"" + BatchQueryBuilder.class.getName() + "\", \"method\": \"createBatchOrder\", \"args\": []},"
				+ " {\"@call\": \"" + BatchQueryBuilder.class.getName() + "\", \"method\": \"createBatchFilter\", \"args\": [\"CO1\", " + filter + "]}]}";
	}

	/**
	 * Joins the objectids in row order, so the assertions check both the selection and the sort;
	 * no rows give "".
	 */
	private static String ids(JsonNode rows) {
		StringBuilder b = new StringBuilder();
		for (JsonNode row : rows) {
			b.append(b.length() == 0 ? "" : ",").append(row.get("objectid").asText());
		}
		return b.toString();
	}

	/** Number pattern, closed state and a period whose last day counts in full. */
	@Test
	void closedBatchesOfAPeriodByNumber() throws Exception {
		JobRunner runner = new JobRunner(mDir, "batchSearch");
		JsonNode rows = runner.run("nlbatchDao", "getRows", search("{\"batchNumber\": \"10%\", \"timePeriod\": {\"validFrom\": \"2024-04-01\","
				+ " \"validTo\": \"2024-04-05\"}, \"batchStates\": [\"CLOSED\"]}"), "/openitem/base.sql", "/openitem/batches.sql").get("result");
		// Only 102 matches the number pattern, the CLOSED state and the period ending on
		// 2024-04-05.
		assertEquals("102", ids(rows));
		assertEquals("MEIER", rows.get(0).get("oidcreator").asText());

		// states are OR-ed, the company always applies; newest first
		assertEquals("203,102,101", ids(runner.run("nlbatchDao", "getRows",
				search("{\"batchStates\": [\"OPEN\", \"JOURNALIZED\", \"CLOSED\"]}")).get("result")));
		// a reference number selects the batches holding such a transaction; a creator the user's batches
		assertEquals("101", ids(runner.run("nlbatchDao", "getRows", search("{\"referenceNumber\": \"RE-1001\"}")).get("result")));
		// The creator filter drops 101 even though it belongs to the same company.
		assertEquals("203,102", ids(runner.run("nlbatchDao", "getRows", search("{\"oidUser\": \"MEIER\"}")).get("result")));

		// "1a" is refused as a batch number pattern, so the run must end in a
		// BusinessDomainException instead of a result.
		JsonNode refused = runner.run(1, BatchQueryBuilder.class.getName(), "createBatchFilter",
				"{\"args\": [\"CO1\", {\"batchNumber\": \"1a\"}]}");
		assertEquals("com.dravodor.base.exception.BusinessDomainException", refused.get("exception").asText(), refused.toString());
	}
}
