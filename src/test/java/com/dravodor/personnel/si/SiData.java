package com.dravodor.personnel.si;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** Test data of the social-insurance messaging jobs (src/test/resources/si). */
final class SiData {
	static final String SENDER = "/si/sender.sql";
	static final String COMPANY = "/si/company.sql";
	/**
	 * A token for user ADMIN whose rights map the company key "*" to "*"; every job of these tests
	 * that takes a token gets this one.
	 */
	static final String TOKEN = "{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}";
	/** SI1: the DEUV accounts of the company SIPC1 */
	static final String SI1 = "com.dravodor.personnel.domain.reports.deuvaccountprotocol.DeuvAccountProtocolReport";
	static final String SI1_ARGS = "{\"constructor\": [\"@callback\", " + TOKEN
			+ ", \"SIPC1\", false, false, false, \"\", 0, null, [], null], \"args\": []}";
	/** SI3: the transfer of the DEUV messages of the company SIPC1 to the send queue */
	static final String SI3 = "com.dravodor.personnel.domain.reports.deuvdatatransferprotocol.DeuvDataTransferProtocolReport";
	static final String SI3_ARGS = "{\"constructor\": [\"@callback\", " + TOKEN
			+ ", false, [{\"oidPCompany\": \"SIPC1\", \"dataTransfer\": true}], null], \"args\": []}";
	/** the data of the DEUV runs: sender, company with its UV, employee SIEE1 (HF1) with the value types, dues groups and UV remuneration */
	private static final String[] DEUV = { SENDER, COMPANY, "/si/uv.sql", "/si/uveln.sql", "/si/employee.sql", "/payroll/valuetypes.sql",
			"/si/deuv_valuetypes.sql", "/si/deuv_employee.sql", "/si4/dbuv.sql" };

	private SiData() {
	}

	/** runs SI1 on the data of the DEUV runs and the extra files */
	static JsonNode deuvRun(JobRunner runner, String... extra) throws Exception {
		// The extra files follow the DEUV files in the --sql list, so they are passed after the
		// base data.
		return runner.run(SI1, "run", SI1_ARGS, join(DEUV, extra));
	}

	/** the files followed by the further ones */
	static String[] join(String[] files, String... further) {
		return Stream.concat(Stream.of(files), Stream.of(further)).toArray(String[]::new);
	}

	/** the Perfidia receive folder of a recipient sub folder under the home folder, created */
	static Path recvFolder(Path home, String subFolder) throws Exception {
		// createDirectories does not fail when the folder already exists, so a test may create the
		// same receive folder twice.
		return Files.createDirectories(home.resolve("perfidia/pem/recv/" + subFolder + "/dat"));
	}

	/** the files of the Perfidia send queue under the home folder */
	static List<Path> sendQueue(Path home) throws Exception {
		List<Path> result = new ArrayList<>();
		Path dir = home.resolve("perfidia/pem/sendq");
		// Without a send queue folder nothing was queued, and the result is empty.
		if (Files.isDirectory(dir)) {
			try (var files = Files.list(dir)) {
				// Files.list gives no fixed order; sorting by name keeps index 0 the same on every
				// file system.
				files.sorted().forEach(result::add);
			}
		}
		return result;
	}

	/** copies a test resource into the folder */
	static Path copy(String resource, Path folder) throws Exception {
		Path source = JobRunner.resource(resource);
		// Files.copy without REPLACE_EXISTING fails if the target exists, so each resource goes
		// into a folder only once.
		return Files.copy(source, folder.resolve(source.getFileName()));
	}
}
