package com.dravodor.serverbase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.base.configuration.Settings;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * The start runs a job given by class and method, with its arguments from a JSON file.
 */
class ServerTest {

	@AfterEach
	void resetSettings() {
		System.clearProperty(Settings.HOME_PROPERTY);
		System.clearProperty(Settings.DB_URL);
		Settings.reset();
	}

	private JsonNode runJob(Path home, String cls, String method, String json) throws Exception {
		Path args = home.resolve("args.json");
		Files.write(args, json.getBytes(StandardCharsets.UTF_8));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int rc = Server.run(new String[] { cls, method, args.toString() }, new PrintStream(out, true, "UTF-8"));
		assertEquals(0, rc, out.toString("UTF-8"));
		return new ObjectMapper().readTree(out.toString("UTF-8"));
	}

	@Test
	void runsStaticAndInstanceMethodsWithJsonArguments(@TempDir Path home) throws Exception {
		com.dravodor.license.service.LicenseServiceTest.writeLicense(home);
		System.setProperty(Settings.HOME_PROPERTY, home.toString());
		System.setProperty(Settings.DB_URL, "jdbc:h2:mem:servertest;DB_CLOSE_DELAY=-1");
		Settings.reset();

		JsonNode repeated = runJob(home, "com.branerix.igf.core.util.StringUtil", "repeat", "{\"args\": [\"x\", 3]}");
		assertEquals("xxx", repeated.get("result").asText());

		JsonNode description = runJob(home, "com.dravodor.license.model.LicenseItem", "getDescription",
				"{\"constructor\": [\"PY0100\", \"Globale Vorgaben\"], \"args\": []}");
		assertEquals("Globale Vorgaben", description.get("result").asText());
	}
}
