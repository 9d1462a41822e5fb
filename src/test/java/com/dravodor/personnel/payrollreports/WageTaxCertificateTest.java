package com.dravodor.personnel.payrollreports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** PR6: the wage tax certificate 2022 of EE1, printed and written to the LStB file for Perfidia. */
class WageTaxCertificateTest {

	private static final String JOB = "com.dravodor.framework.domain.reports.JasperReportManager";

	/**
	 * No calculateJanuary here: the certificate scripts come with the payroll data in one run.
	 */
	private static final String[] DATA = { "/payroll/global.sql", "/payroll/company.sql", "/payroll/valuetypes.sql", "/payroll/employee.sql",
			"/payrollreports/reports.sql", "/si/sender.sql", "/payrollreports/wagetax.sql", "/pr6/certificate.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	private static String args() throws Exception {
		return JobRunner.text("/pr6/certificate.json");
	}

	private static String[] lines(Path dir, String name) throws Exception {
		// ISO-8859-1 maps each byte to one char, so the lengths below count bytes.
		return new String(Files.readAllBytes(dir.resolve("perfidia/ofd/sendq/" + name)), StandardCharsets.ISO_8859_1).split("\n");
	}

	@Test
	void certificatePrintedAndTransferred(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr6certificate");
		JsonNode result = runner.run(JOB, "runReportToPdf", args(), DATA);
		assertTrue(result.get("result").asText().contains("LSTB_"), result.toString());
		String pdf = runner.outputPdfText("LSTB_");
		// the year's amounts (value positions of January), the tax class block and the employer's tax office
		assertTrue(pdf.contains("Bruttoarbeitslohn einschl. Sachbezüge ohne 9. und 10.4.000 00"), pdf);
		assertTrue(pdf.contains("Einbehaltene Lohnsteuer von 3.652 33"), pdf);
		assertTrue(pdf.contains("gesetzlichen Krankenversicherung332 00"), pdf);
		assertTrue(pdf.contains("1   0,0   --   01.01. - 31.12."), pdf);
		assertTrue(pdf.contains("Finanzamt des Arbeitnehmers9143"), pdf);

		String[] lines = lines(dir, "elstb0_001");
		assertEquals(3, lines.length);
		for (String line : lines) {
			// Every record is padded to 8192 places.
			assertEquals(8192, line.length());
		}
		assertTrue(lines[0].startsWith("VOSZ01"), lines[0]);
		// ELStAM certificate version 202201 for 2022, 01.01.–31.12., eTIN, tax id, company/personnel number
		assertTrue(lines[1].startsWith("LSTBSZ02BYELStAM              202201202201013112MSTRMXLN85E17 12345678903100/1001"), lines[1]);
		// the street (33 places), then the house number "3" of the master in its own field, not as the suffix
		assertTrue(lines[1].contains("Lindenweg                        000000003 "), lines[1]);
		assertTrue(lines[2].startsWith("NCSZ010001"), lines[2]);
		String first = JobRunner.query("pr6certificate", "SELECT typeofinstruction, canceled, taxnumber, kmid FROM LSTBACCOUNT_T");
		// Instruction 1, not cancelled; the columns come back joined by '|'.
		assertTrue(first.startsWith("1|N|914303012345678|"), first);

		// run again: a correction of the certificate transmitted before, in the next file
		runner.run(JOB, "runReportToPdf", args());
		// The last column, kmid, is what the correction must reference.
		String kmId = first.substring(first.lastIndexOf('|') + 1);
		assertEquals("2|" + kmId, JobRunner.query("pr6certificate", "SELECT typeofinstruction, referenzkmid FROM LSTBACCOUNT_T WHERE typeofinstruction = 2"));
		// The correction goes into the next file, 002, and carries that id.
		assertTrue(lines(dir, "elstb0_002")[1].contains(kmId));
	}

	@Test
	void relevanceAndJournalizing(@TempDir Path dir) throws Exception {
		JobRunner runner = new JobRunner(dir, "pr6rules");
		runner.run(JOB, "runReportToPdf", args(), DATA);
		// The kmid of the transmitted certificate, which the cancellation below must reference.
		String kmId = JobRunner.query("pr6rules", "SELECT kmid FROM LSTBACCOUNT_T");
		// flat-rate taxed (GfB): nothing to certify, the transmitted certificate is cancelled
		runner.run(JOB, "runReportToPdf", args(), "/pr6/gfb.sql");
		// Instruction 3 with cancel flag S refers back to the first kmid.
		assertEquals("3|S|" + kmId, JobRunner.query("pr6rules", "SELECT typeofinstruction, canceled, referenzkmid FROM LSTBACCOUNT_T WHERE typeofinstruction = 3"));
		// The cancellation is written as file 002 with its own VOSZ header.
		assertTrue(lines(dir, "elstb0_002")[0].startsWith("VOSZ"));
		// payroll journalized only until June: the employee is named, no certificate for the year
		JsonNode refused = runner.run(1, JOB, "runReportToPdf", args(), "/pr6/notjournalized.sql");
		assertEquals("Es sind keine Lohnsteuerbescheinigungen zu erstellen.", refused.get("message").asText(), refused.toString());
		assertTrue(refused.toString().contains("nicht journalisiert: \\nAnzahl 1, Personalnummer: 1001"), refused.toString());
		// The refused run writes no third file after 001 and 002.
		assertFalse(Files.exists(dir.resolve("perfidia/ofd/sendq/elstb0_003")));
	}
}
