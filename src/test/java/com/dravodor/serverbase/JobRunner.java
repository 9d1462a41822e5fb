package com.dravodor.serverbase;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import com.dravodor.base.configuration.Settings;
import com.dravodor.license.service.LicenseServiceTest;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/**
 * Runs jobs through the start, as the command line does, on a home folder with the licence file
 * that does not verify and an in-memory database of its own.
 */
public final class JobRunner {

	private final Path mHome;

	/** A home folder in dir; the database (in memory, named name) lives until the JVM ends. */
	public JobRunner(Path dir, String name) throws Exception {
		mHome = dir;
		// The licence file goes into the home folder before Settings is reset.
		LicenseServiceTest.writeLicense(dir);
		System.setProperty(Settings.HOME_PROPERTY, dir.toString());
		// DB_CLOSE_DELAY=-1 keeps the database after its last connection closes, so later runs and
		// query() see its data; runners with the same name share one database.
		System.setProperty(Settings.DB_URL, "jdbc:h2:mem:" + name + ";DB_CLOSE_DELAY=-1");
		// Reset after the properties are set, so Settings picks up this home folder and URL.
		Settings.reset();
	}

	public Path getHome() {
		return mHome;
	}

	/** The output folder of the jobs. */
	public Path getOutput() {
		return Settings.getOutputDir().toPath();
	}

	/** Runs the job; sql names test resources (e.g. "/accounting/openitems.sql") run first; asserts exit code 0. */
	public JsonNode run(String target, String method, String json, String... sql) throws Exception {
		return run(0, target, method, json, sql);
	}

	/** Runs the job and asserts its exit code (1: the job failed). */
	public JsonNode run(int exitCode, String target, String method, String json, String... sql) throws Exception {
		List<String> args = new ArrayList<>();
		// Each SQL resource becomes a --sql pair in the given order, before target and method.
		for (String resource : sql) {
			args.add("--sql");
			args.add(resource(resource).toString());
		}
		args.add(target);
		args.add(method);
		// The JSON argument goes through a temp file in the home folder; null becomes "{}".
		Path file = Files.createTempFile(mHome, "args", ".json");
		Files.write(file, (json == null ? "{}" : json).getBytes(StandardCharsets.UTF_8));
		args.add(file.toString());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int rc = Server.run(args.toArray(new String[0]), new PrintStream(out, true, "UTF-8"));
		String text = out.toString("UTF-8");
		// The job's output is the failure message, so a wrong exit code shows what the job
		// printed.
		assertEquals(exitCode, rc, text);
		// The output must be one JSON document; otherwise readTree throws.
		return new ObjectMapper().readTree(text);
	}

	/** A test resource, or a file that a test wrote (its absolute path). */
	public static Path resource(String name) throws URISyntaxException {
		Path file = Paths.get(name);
		// An absolute path of an existing file is returned as it is; otherwise the name must be on
		// the class path, or getResource returns null and the call fails.
		if (file.isAbsolute() && Files.isRegularFile(file)) {
			return file;
		}
		return Paths.get(JobRunner.class.getResource(name).toURI());
	}

	/** The text (UTF-8) of a test resource, e.g. an argument file. */
	public static String text(String name) throws IOException, URISyntaxException {
		return Files.readString(resource(name));
	}

	/** The text of the first file of the output folder whose name starts with prefix (the file is deleted). */
	public String outputPdfText(String prefix) throws IOException {
		Path pdf;
		try (Stream<Path> files = Files.list(getOutput())) {
			// Files.list gives no fixed order, so with several matching files any may come first;
			// with none, orElseThrow throws NoSuchElementException.
			pdf = files.filter(p -> p.getFileName().toString().startsWith(prefix)).findFirst().orElseThrow();
		}
		String text = pdfText(pdf);
		Files.delete(pdf);
		return text;
	}

	/** The text of the PDF file, each page followed by '\n'. */
	public static String pdfText(Path pdf) throws IOException {
		return pdfText(new PdfReader(pdf.toString()));
	}

	/** The text of the PDF read from in, each page followed by '\n'. */
	public static String pdfText(InputStream in) throws IOException {
		return pdfText(new PdfReader(in));
	}

	private static String pdfText(PdfReader reader) throws IOException {
		try {
			StringBuilder text = new StringBuilder();
			PdfTextExtractor extractor = new PdfTextExtractor(reader);
			// PDF pages are numbered from 1.
			for (int page = 1; page <= reader.getNumberOfPages(); page++) {
				text.append(extractor.getTextFromPage(page)).append('\n');
			}
			return text.toString();
		} finally {
			reader.close();
		}
	}

	/**
	 * Runs the statement (parameters bound in order) on the in-memory database db; the rows of a query, columns joined by '|',
	 * rows by ';' ("" for none), decimals without trailing zeros.
	 */
	public static String query(String db, String sql, Object... params) throws Exception {
		StringBuilder b = new StringBuilder();
		// Connects by name only, reaching the database of the runner with that name, held open by
		// DB_CLOSE_DELAY.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:" + db, "sa", ""); PreparedStatement s = c.prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				s.setObject(i + 1, params[i]);
			}
			// An update has no result set and yields "".
			if (s.execute()) {
				ResultSet r = s.getResultSet();
				for (int n = r.getMetaData().getColumnCount(); r.next();) {
					for (int i = 1; i <= n; i++) {
						Object v = r.getObject(i);
						// Example: rows (2, NULL) and (4.0500, 400.00) give "2|null;4.05|400"; a
						// NULL prints as "null".
						b.append(i > 1 ? "|" : r.getRow() > 1 ? ";" : "")
								.append(v instanceof BigDecimal d ? d.stripTrailingZeros().toPlainString() : v instanceof Boolean ? v : r.getString(i));
					}
				}
			}
		}
		return b.toString();
	}

	/** Clears the settings of the runner; call after each test class. */
	public static void reset() {
		// Cleared so the next test class does not start with this home folder or database URL.
		System.clearProperty(Settings.HOME_PROPERTY);
		System.clearProperty(Settings.DB_URL);
		Settings.reset();
	}
}
