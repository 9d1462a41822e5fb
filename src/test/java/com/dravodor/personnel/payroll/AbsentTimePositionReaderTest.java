package com.dravodor.personnel.payroll;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PY8: reading an absence import file of fixed-width positions (AbsentTimePositionReader). */
class AbsentTimePositionReaderTest {

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void splitsLinesAtTheFieldOffsets(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "py8reader");
		String file = JobRunner.resource("/payroll/absenttimes.txt").toString().replace("\\", "/");
		// personnel number, from, until, kind, half day, flag, text; offsets given out of order
		String json = "{\"constructor\": [[0, 8, 16, 24, 26, 25, 27, 36]], \"args\": [\"" + file + "\", \"UTF-8\"],"
				+ " \"then\": [{\"method\": \"nextLine\", \"args\": []}, {\"method\": \"nextLine\", \"args\": []},"
				+ " {\"method\": \"nextLine\", \"args\": []}, {\"method\": \"nextLine\", \"args\": []},"
				+ " {\"method\": \"hasNext\", \"args\": []}, {\"method\": \"endRead\", \"args\": []}]}";
		// The result holds one entry per call: 0 for startRead, 1–4 for the four lines, 5 for
		// hasNext.
		JsonNode result = runner.run("com.dravodor.personnel.domain.fileimport.absenttime.AbsentTimePositionReader", "startRead", json)
				.get("result");
		assertTrue(result.get(0).asBoolean());
		assertEquals("20220110", result.at("/1/mFields/1").asText());
		assertEquals("K", result.at("/1/mFields/3").asText());
		// the text field has its blanks replaced by dots
		assertEquals("Teil.tag", result.at("/2/mFields/6").asText());
		// an empty line counts, with no fields
		assertEquals(3, result.at("/3/mLineNumber").asInt());
		assertEquals(0, result.at("/3/mFields").size());
		// a short line: the cut field keeps what is there, fields beyond the line are empty
		assertEquals("20220301", result.at("/4/mFields/1").asText());
		assertEquals("", result.at("/4/mFields/2").asText());
		// After four lines nothing is left to read, so the file has exactly four lines.
		assertFalse(result.get(5).asBoolean());
	}
}
