package com.dravodor.personnel.si;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import com.dravodor.serverbase.JobRunner;

/** Test data of the social-insurance messaging jobs (src/test/resources/si). */
final class SiData {
	static final String SENDER = "/si/sender.sql";
	static final String COMPANY = "/si/company.sql";
	static final String TOKEN = "{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}";

	private SiData() {
	}

	/** the Perfidia receive folder of a recipient sub folder under the home folder, created */
	static Path recvFolder(Path home, String subFolder) throws Exception {
		return Files.createDirectories(home.resolve("perfidia/pem/recv/" + subFolder + "/dat"));
	}

	/** the files of the Perfidia send queue under the home folder */
	static List<Path> sendQueue(Path home) throws Exception {
		List<Path> result = new ArrayList<>();
		Path dir = home.resolve("perfidia/pem/sendq");
		if (Files.isDirectory(dir)) {
			try (var files = Files.list(dir)) {
				files.sorted().forEach(result::add);
			}
		}
		return result;
	}

	/** copies a test resource into the folder */
	static Path copy(String resource, Path folder) throws Exception {
		Path source = JobRunner.resource(resource);
		return Files.copy(source, folder.resolve(source.getFileName()));
	}
}
