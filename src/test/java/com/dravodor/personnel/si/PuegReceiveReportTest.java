/*
 * Feeds received pension-insurance files into PuegReceiveReport and checks the PUEG accounts, the
 * responses, the insurance-child periods and the protocol PDFs it leaves. Each test copies a
 * resource file into the RENTENVERSICHERUNG receive folder under the temporary home and runs the
 * report with seed SQL. It then reads tables through JobRunner.query, using the name given to the
 * runner. The ACKNOWLEDGEMENT mode covers an error-free result and a file error. The RECEIVE mode
 * covers an answer, once as it is and once with data kept by hand.
 */
package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI8: processing results (DXVE) of the PUEG requests read back from the pension insurance. */
class PuegReceiveReportTest {

	private static final String REPORT = "com.dravodor.personnel.domain.reports.pueg.PuegReceiveReport";
	/**
	 * Constructor arguments are the token, the callback placeholder, sender SND1 and the mode
	 * ACKNOWLEDGEMENT; the answer test builds the same list with RECEIVE instead.
	 */
	private static final String ARGS = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\", \"ACKNOWLEDGEMENT\"], \"args\": []}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	@Test
	void errorFreeResultMarksRequestProcessed(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si8ack");
		Path rv = SiData.recvFolder(home, "RENTENVERSICHERUNG");
		SiData.copy("/si/EAPR0.000005", rv);
		// The seed files given here set up the sender, the pension-insurance recipient and the
		// PUEG account PA1 that the file answers.
		JsonNode done = runner.run(REPORT, "execute", ARGS, SiData.SENDER, "/si/recipient_rv.sql", "/si/pueg.sql");
		// Finding ".pdf" in the whole result only shows that a PDF was produced; its text is read
		// below through outputPdfText with the prefix PUEGRR.
		assertTrue(done.toString().contains(".pdf"), done.toString());
		// our file no. 12 was processed without errors: the request is processed (1)
		assertEquals("1|null", JobRunner.query("si8ack", "SELECT advicestate, errormessage FROM PUEGACCOUNT_T WHERE objectid = 'PA1'"));
		// JobRunner.query joins the selected columns with '|', so one row of three columns reads
		// as "34|12|5".
		assertEquals("34|12|5", JobRunner.query("si8ack", "SELECT perfidiadatatype, filenumbersend, filenumberrecv FROM DEUVRESPONSE_T"));
		// A handled file is moved into a "done" subfolder of its receive folder.
		assertTrue(Files.exists(rv.resolve("done/EAPR0.000005")));
		// the protocol lists the file with its result
		assertTrue(runner.outputPdfText("PUEGRR").contains("EAPR0.000005 fehlerfrei verarbeitet"));
	}

	@Test
	void fileErrorMarksRequestsOfThatFile(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si8fileerror");
		// The folder is created inline because this test needs no handle on it afterwards.
		SiData.copy("/si/EAPR0.000006", SiData.recvFolder(home, "RENTENVERSICHERUNG"));
		runner.run(REPORT, "execute", ARGS, SiData.SENDER, "/si/recipient_rv.sql", "/si/pueg.sql");
		// file error (3) with error number and text of the DXVE record
		assertEquals("3|DXSV020 Absender unbekannt", JobRunner.query("si8fileerror",
				"SELECT advicestate, RTRIM(errormessage) FROM PUEGACCOUNT_T WHERE objectid = 'PA1'"));
		// The protocol names the file, followed by the error number of the DXVE record.
		assertTrue(runner.outputPdfText("PUEGRR").contains("EAPR0.000006 Dateifehler: DXSV020"));
	}

	/** RECEIVE: the PV children of an answer (ERPA0) become an insurance-child period, unless kept manually */
	@Test
	void answerTakesPvChildrenOver(@TempDir Path home) throws Exception {
		String receive = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SND1\", \"RECEIVE\"], \"args\": []}";
		// Separate subfolders (a and m) and separate runner names keep the two cases apart, since
		// both copy the same ERPA0 file.
		JobRunner runner = new JobRunner(home.resolve("a"), "si8answer");
		SiData.copy("/si/ERPA0.000007", SiData.recvFolder(home.resolve("a"), "RENTENVERSICHERUNG"));
		JsonNode done = runner.run(REPORT, "execute", receive, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/recipient_rv.sql",
				"/si/pueg.sql", "/si/pueg_answer.sql");
		assertTrue(done.toString().contains(".pdf"), done.toString());
		// 2 children from 2025-08-01, recorded in effect from the first month not journalized
		assertEquals("2|F|2025-01-01|2025-08-01", JobRunner.query("si8answer",
				"SELECT numberofchild, manually, effectivefrom, validfrom FROM INSURANCECHILD_T WHERE oidemployee = 'SIEE1'"));
		assertEquals("REQ-0001|SIEE1", JobRunner.query("si8answer", "SELECT messageidref, oidemployee FROM PUEGANTWORT_T"));

		JobRunner manual = new JobRunner(home.resolve("m"), "si8manual");
		SiData.copy("/si/ERPA0.000007", SiData.recvFolder(home.resolve("m"), "RENTENVERSICHERUNG"));
		// The data is the same as above plus /si/pueg_manual.sql, which is the only difference
		// between the two runs.
		manual.run(REPORT, "execute", receive, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/recipient_rv.sql",
				"/si/pueg.sql", "/si/pueg_answer.sql", "/si/pueg_manual.sql");
		// Exactly one insurance-child row exists, and the hint stored with the answer below
		// records that nothing was taken over.
		assertEquals("1", JobRunner.query("si8manual", "SELECT COUNT(*) FROM INSURANCECHILD_T"));
		assertTrue(JobRunner.query("si8manual", "SELECT hinweiscode FROM PUEGANTWORT_T").startsWith("Keine Übernahme"));
	}
}
