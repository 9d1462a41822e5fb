package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.parser.PdfTextExtractor;

/** SI6: EEL certificates of an employee's sickness, the list of absences without one, and the answers of the health funds. */
class EelTest {

	private static final String ADVICE = "com.dravodor.personnel.domain.eel.EelAdvice";
	private static final String[] DATA = { SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/dsak.sql", "/payroll/valuetypes.sql", "/si3/eel.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** the constructor of an advice of the sickness SIEAT1 of SIEE1 with the reason of delivery */
	private static String advice(int reason) {
		return "[{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]},"
				+ " {\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"SIEE1\"]},"
				+ " {\"@call\": \"com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP\", \"method\": \"getEEAbsentTimeTP\", \"args\": [\"SIEAT1\"]},"
				+ " " + reason + ", {\"entgeltart\": 1}]";
	}

	@Test
	void certificateOfSicknessWithPayOfLastMonth(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6eel");
		String json = "{\"constructor\": " + advice(1) + ", \"args\": [{\"@call\": \"" + ADVICE + "\", \"constructor\": " + advice(1)
				+ ", \"method\": \"createSuggestion\", \"args\": []}], \"get\": \"adviceState\"}";
		assertEquals("AUFGEBAUT", runner.run(ADVICE, "createAccount", json, DATA).get("result").asText());
		// sick pay (reason 1) of the sickness to the DAV of the TK, with its record from the sender to the TK
		assertEquals("1|0|2022-04-11|2022-05-31|RCP_VDAK|12345678|15451439|12290280M014|1", SiData.query("si6eel",
				"SELECT a.reasonofdelivery, a.advicestate, a.validfrom, a.validuntil, a.oiddeuvrecipient, d.bbnrabsender, d.bbnrempfaenger, d.versicherungsnr, "
						+ "d.abgabegrund FROM EELACCOUNT_T a JOIN EELDSLW_T d ON d.oideelaccount = a.objectid"));
		JsonNode blocks = new ObjectMapper().readTree(SiData.query("si6eel", "SELECT blocks FROM EELDSLW_T"));
		// absent from 2022-04-11; March 2022 (the last calculated month) paid 3,500.00 gross, 30 SV days, 40-hour week
		assertEquals(1649635200000L, blocks.at("/DBAL/mDatumAb").asLong());
		assertEquals(3500.0, blocks.at("/DBAE/mBrutto1").asDouble());
		assertEquals(1646092800000L, blocks.at("/DBAE/mEazBeginn1").asLong());
		assertTrue(blocks.at("/DBAE/mNetto1").asDouble() > 0 && blocks.at("/DBAE/mNetto1").asDouble() < 3500, blocks.toString());
		assertEquals(30, blocks.at("/DBAW/mTage1").asInt());
		assertEquals(40.0, blocks.at("/DBZA/mRegAz").asDouble());
		assertEquals("Frau Lohn", blocks.at("/DBAP/mDbapData/mNameap").asText());
	}

	@Test
	void certificateRefused(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6refused");
		String json = "{\"constructor\": " + advice(2) + ", \"args\": []}";
		// care of a sick child needs the child in the absence
		assertEquals("In der folgenden Mitarbeiterfehlzeit fehlt die Kindangabe: 1.1",
				runner.run(1, ADVICE, "createSuggestion", json, DATA).get("message").asText());
		// an employee not calculated gets no certificate
		JsonNode notCalculated = runner.run(1, ADVICE, "createSuggestion", "{\"constructor\": " + advice(1) + ", \"args\": []}",
				"/si3/eel_notcalculated.sql");
		assertTrue(notCalculated.get("message").asText().startsWith("Mitarbeiter mit Meldung nach Berechnung"), notCalculated.toString());
		assertEquals("0", SiData.query("si6refused", "SELECT COUNT(*) FROM EELACCOUNT_T"));
	}

	@Test
	void absentTimeListShowsSicknessWithoutCertificate(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6list");
		String json = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SIPC1\", false], \"args\": []}";
		String report = "com.dravodor.personnel.domain.reports.eel.EelAbsentTimeProtocolReport";
		runner.run(report, "execute", json, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si3/eelrecent.sql");
		String text = pdfText(runner);
		// the sickness of the last six months (36 days, key 4.1) of employee 4711
		assertTrue(text.contains("4711") && text.contains("Muster, Erika") && text.contains("4.1") && text.contains("36"), text);
		// with a certificate it is no longer listed
		runner.run(report, "execute", json, "/si3/eelrecent_account.sql");
		assertFalse(pdfText(runner).contains("4711"));
	}

	@Test
	void answersOfHealthFundSetStates(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6receive");
		Path dat = SiData.recvFolder(home, "VDAK");
		SiData.copy("/si3/EEEL0000.012", dat);
		String json = "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.global.deuv.sender.DEUVSender\", \"method\": \"getDEUVSender\", \"args\": [\"SND1\"]}, "
				+ SiData.TOKEN + "], \"args\": [{\"@call\": \"com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient\", \"method\": \"getDEUVRecipient\", "
				+ "\"args\": [\"RCP_VDAK\"]}], \"then\": [{\"method\": \"writeAcknowledgements\", \"args\": []}, {\"method\": \"writePerfidiaFiles\", \"args\": []}]}";
		runner.run("com.dravodor.personnel.domain.eel.receive.EelReceive", "readEelReceives", json, SiData.SENDER, SiData.COMPANY, "/si/employee.sql",
				"/si3/eelsent.sql");
		// file 7 refused with its error (rejected 4, the error in the record), file 8 processed (3)
		assertEquals("4|DSLW031Die Versicherungsnummer passt nicht zum Geburtsdatum|T", SiData.query("si6receive",
				"SELECT a.advicestate, a.errormessage, d.mmdbfe FROM EELACCOUNT_T a JOIN EELDSLW_T d ON d.oideelaccount = a.objectid WHERE a.objectid = 'SIEELA7'"));
		assertEquals("3", SiData.query("si6receive", "SELECT advicestate FROM EELACCOUNT_T WHERE objectid = 'SIEELA8'"));
		// the file is kept as read (answer file 12 to the last sent file 8) and moved away
		assertEquals("8|12", SiData.query("si6receive", "SELECT filenumbersend, filenumberrecv FROM DEUVRESPONSE_T"));
		assertTrue(Files.exists(dat.resolve("done/EEEL0000.012")));
	}

	private static String pdfText(JobRunner runner) throws Exception {
		Path pdf;
		try (Stream<Path> files = Files.list(runner.getOutput())) {
			pdf = files.filter(p -> p.getFileName().toString().startsWith("EELAT")).findFirst().orElseThrow();
		}
		PdfReader reader = new PdfReader(pdf.toString());
		StringBuilder text = new StringBuilder();
		PdfTextExtractor extractor = new PdfTextExtractor(reader);
		for (int i = 1; i <= reader.getNumberOfPages(); i++) {
			text.append(extractor.getTextFromPage(i)).append('\n');
		}
		reader.close();
		Files.delete(pdf);
		return text.toString();
	}
}
