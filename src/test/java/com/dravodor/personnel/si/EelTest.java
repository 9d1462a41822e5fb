package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

/** SI6: EEL certificates of an employee's sickness, the list of absences without one, and the answers of the health funds. */
class EelTest {

	private static final String ADVICE = "com.dravodor.personnel.domain.eel.EelAdvice";
	/**
	 * The scripts load in this order, so later ones can build on the rows of earlier ones.
	 */
	private static final String[] DATA = { SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/dsak.sql", "/payroll/valuetypes.sql", "/si3/eel.sql" };

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/** the constructor of an advice of the sickness SIEAT1 of SIEE1 with the reason of delivery */
	private static String advice(int reason) {
		// In order, the constructor takes the company, the employee, the absence, the reason and
		// the payment details {"entgeltart": 1}.
		return "[{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]},"
				+ " {\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"SIEE1\"]},"
				+ " {\"@call\": \"com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP\", \"method\": \"getEEAbsentTimeTP\", \"args\": [\"SIEAT1\"]},"
				+ " " + reason + ", {\"entgeltart\": 1}]";
	}

	@Test
	void certificateOfSicknessWithPayOfLastMonth(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6eel");
		// The argument of createAccount is the result of createSuggestion, called on a second
		// advice built from the same constructor.
		String json = "{\"constructor\": " + advice(1) + ", \"args\": [{\"@call\": \"" + ADVICE + "\", \"constructor\": " + advice(1)
				+ ", \"method\": \"createSuggestion\", \"args\": []}], \"get\": \"adviceState\"}";
		assertEquals("AUFGEBAUT", runner.run(ADVICE, "createAccount", json, DATA).get("result").asText());
		// sick pay (reason 1) of the sickness to the DAV of the TK, with its record from the sender to the TK
		assertEquals("1|0|2022-04-11|2022-05-31|RCP_VDAK|12345678|15451439|12290280M014|1", JobRunner.query("si6eel",
				"SELECT a.reasonofdelivery, a.advicestate, a.validfrom, a.validuntil, a.oiddeuvrecipient, d.bbnrabsender, d.bbnrempfaenger, d.versicherungsnr, "
						+ "d.abgabegrund FROM EELACCOUNT_T a JOIN EELDSLW_T d ON d.oideelaccount = a.objectid"));
		// The record's blocks are stored as JSON in one column.
		JsonNode blocks = new ObjectMapper().readTree(JobRunner.query("si6eel", "SELECT blocks FROM EELDSLW_T"));
		// absent from 2022-04-11; March 2022 (the last calculated month) paid 3,500.00 gross, 30 SV days, 40-hour week
		assertEquals(1649635200000L, blocks.at("/DBAL/mDatumAb").asLong());
		assertEquals(3500.0, blocks.at("/DBAE/mBrutto1").asDouble());
		assertEquals(1646092800000L, blocks.at("/DBAE/mEazBeginn1").asLong());
		// Only a range is checked for the net, since it depends on the payroll deductions.
		assertTrue(blocks.at("/DBAE/mNetto1").asDouble() > 0 && blocks.at("/DBAE/mNetto1").asDouble() < 3500, blocks.toString());
		assertEquals(30, blocks.at("/DBAW/mTage1").asInt());
		assertEquals(40.0, blocks.at("/DBZA/mRegAz").asDouble());
		assertEquals("Frau Lohn", blocks.at("/DBAP/mDbapData/mNameap").asText());
	}

	@Test
	void certificateRefused(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6refused");
		// Reason 2 is the care of a sick child. The absence SIEAT1 has no child, so the suggestion
		// is refused.
		String json = "{\"constructor\": " + advice(2) + ", \"args\": []}";
		// care of a sick child needs the child in the absence
		assertEquals("In der folgenden Mitarbeiterfehlzeit fehlt die Kindangabe: 1.1",
				runner.run(1, ADVICE, "createSuggestion", json, DATA).get("message").asText());
		// an employee not calculated gets no certificate
		JsonNode notCalculated = runner.run(1, ADVICE, "createSuggestion", "{\"constructor\": " + advice(1) + ", \"args\": []}",
				"/si3/eel_notcalculated.sql");
		assertTrue(notCalculated.get("message").asText().startsWith("Mitarbeiter mit Meldung nach Berechnung"), notCalculated.toString());
		// Neither refusal leaves an account behind.
		assertEquals("0", JobRunner.query("si6refused", "SELECT COUNT(*) FROM EELACCOUNT_T"));
	}

	@Test
	void absentTimeListShowsSicknessWithoutCertificate(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6list");
		// The constructor takes the token, the callback, company SIPC1 and false.
		String json = "{\"constructor\": [" + SiData.TOKEN + ", \"@callback\", \"SIPC1\", false], \"args\": []}";
		String report = "com.dravodor.personnel.domain.reports.eel.EelAbsentTimeProtocolReport";
		runner.run(report, "execute", json, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si3/eelrecent.sql");
		String text = runner.outputPdfText("EELAT");
		// the sickness of the last six months (36 days, key 4.1) of employee 4711
		assertTrue(text.contains("4711") && text.contains("Muster, Erika") && text.contains("4.1") && text.contains("36"), text);
		// with a certificate it is no longer listed
		runner.run(report, "execute", json, "/si3/eelrecent_account.sql");
		assertFalse(runner.outputPdfText("EELAT").contains("4711"));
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
		assertEquals("4|DSLW031Die Versicherungsnummer passt nicht zum Geburtsdatum|T", JobRunner.query("si6receive",
				"SELECT a.advicestate, a.errormessage, d.mmdbfe FROM EELACCOUNT_T a JOIN EELDSLW_T d ON d.oideelaccount = a.objectid WHERE a.objectid = 'SIEELA7'"));
		assertEquals("3", JobRunner.query("si6receive", "SELECT advicestate FROM EELACCOUNT_T WHERE objectid = 'SIEELA8'"));
		// the file is kept as read (answer file 12 to the last sent file 8) and moved away
		assertEquals("8|12", JobRunner.query("si6receive", "SELECT filenumbersend, filenumberrecv FROM DEUVRESPONSE_T"));
		assertTrue(Files.exists(dat.resolve("done/EEEL0000.012")));
	}

	/** an answer with reason 71 (DBHE) gives the sickness its calendar-daily net sick pay (EelReceiveHelper) */
	@Test
	void sickPayAnswerSetsStickPayOfAbsence(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6sickpay");
		SiData.copy("/si3/EEEK0000.013", SiData.recvFolder(home, "VDAK"));
		String json = "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.global.deuv.sender.DEUVSender\", \"method\": \"getDEUVSender\", \"args\": [\"SND1\"]}, "
				+ SiData.TOKEN + "], \"args\": [{\"@call\": \"com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient\", \"method\": \"getDEUVRecipient\", "
				+ "\"args\": [\"RCP_VDAK\"]}]}";
		runner.run("com.dravodor.personnel.domain.eel.receive.EelReceive", "readEelReceives", json, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si3/eel.sql");
		// the answer is kept as processed account of SIEE1 from the payment start; the sickness SIEAT1 gets net 54.32 (gross 65.43) from April
		assertEquals("71|3|2022-04-11", JobRunner.query("si6sickpay", "SELECT reasonofdelivery, advicestate, validfrom FROM EELACCOUNT_T WHERE oidemployee = 'SIEE1'"));
		// The net sick pay starts a new period on the first of the month (2022-04-01), not on the
		// sickness start 2022-04-11.
		assertEquals("2022-04-01|54.32", JobRunner.query("si6sickpay",
				"SELECT effectivefrom, stickpay FROM EEABSENTTIMETP_T WHERE oideeabsenttime = 'SIEA1' AND effectiveuntil = '2099-12-31'"));
	}

	/** createSuggestion of the advice (reason 1) as the argument of createAccount */
	private static String suggestion() {
		// Used as the argument of createAccount, so each account is built from a fresh suggestion.
		return "{\"@call\": \"" + ADVICE + "\", \"constructor\": " + advice(1) + ", \"method\": \"createSuggestion\", \"args\": []}";
	}

	/** the advice of SIPC1 alone, with the stored account of the object id as argument */
	private static String companyAdviceWithAccount(String oid) {
		// This advice holds only the company. The account is looked up by its object id as the
		// argument.
		return "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], "
				+ "\"args\": [{\"@call\": \"com.dravodor.personnel.domain.eel.eelaccount.EelAccount\", \"method\": \"getEelAccount\", \"args\": [\"" + oid + "\"]}]}";
	}

	private static final String COMPANY_ADVICE = "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", "
			+ "\"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], \"args\": []}";

	@Test
	void coreCheckOfCertificate(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6check");
		// The "get" reads the error message that checkAttributes left on the account passed as the
		// argument.
		String json = "{\"constructor\": " + advice(1) + ", \"args\": [{\"@call\": \"" + ADVICE + "\", \"constructor\": " + advice(1)
				+ ", \"method\": \"createAccount\", \"args\": [" + suggestion() + "]}], \"get\": \"@args.0.errorMessage\"}";
		// An empty string means the core check found no error.
		assertEquals("", runner.run(ADVICE, "checkAttributes", json, DATA).get("result").asText());
		// a line break in the sender's contact person (written into the DBAP) is refused by the core check and kept on the account
		String error = runner.run(ADVICE, "checkAttributes", json, "/si3/eelcontactbreak.sql").get("result").asText();
		assertTrue(error.startsWith("EEL005 Unzulaessiges Zeichen an Stelle "), error);
		// The accounts are ordered by createdon. The first account has an empty message, so the
		// joined result is "|" followed by the second error.
		assertEquals("|" + error, JobRunner.query("si6check", "SELECT LISTAGG(errormessage, '|') WITHIN GROUP (ORDER BY createdon) FROM EELACCOUNT_T"));
	}

	/** the certificate of eel.sql, created (then made SIEELP1, sent and processed by /si3/eelprocessed.sql) */
	private static void certificate(JobRunner runner) throws Exception {
		runner.run(ADVICE, "createAccount", "{\"constructor\": " + advice(1) + ", \"args\": [" + suggestion() + "]}", DATA);
	}

	@Test
	void cancellationsOfProcessedCertificate(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6cancel");
		// This creates the certificate. SIEELP1 is its sent and processed copy, loaded with
		// /si3/eelprocessed.sql below.
		certificate(runner);
		// the sickness is unchanged: nothing to cancel
		assertTrue(runner.run(1, ADVICE, "makeCancellation", COMPANY_ADVICE, "/si3/eelprocessed.sql").get("message").asText().startsWith("Keine zu stornierenden Meldungen"));
		// the sickness deleted: a cancellation (reason 88) of the certificate, which waits marked "X" with it
		runner.run(ADVICE, "makeCancellation", COMPANY_ADVICE, "/si3/eelabsencedeleted.sql");
		// The cancellation is the only row in state 5 apart from SIEELP1, which waits with it.
		String sql = "SELECT a.objectid, a.advicestate, a.canceled, a.reasonofdelivery, d.kennzstorno FROM EELACCOUNT_T a JOIN EELDSLW_T d ON d.oideelaccount = a.objectid "
				+ "WHERE a.objectid <> 'SIEELP1' AND a.advicestate = 5";
		// split takes a regex, so the "|" must be escaped. storno[0] is the generated object id of
		// the cancellation.
		String[] storno = JobRunner.query("si6cancel", sql).split("\\|");
		assertEquals("5|J|88|J", String.join("|", storno[1], storno[2], storno[3], storno[4]));
		assertEquals("5|X", JobRunner.query("si6cancel", "SELECT advicestate, canceled FROM EELACCOUNT_T WHERE objectid = 'SIEELP1'"));
		// the cancellation refers to the record of the certificate
		JsonNode blocks = new ObjectMapper().readTree(JobRunner.query("si6cancel", "SELECT blocks FROM EELDSLW_T WHERE oideelaccount = ?", storno[0]));
		// The cancellation's DBSD refers to the original record through its datensatzid.
		assertEquals(JobRunner.query("si6cancel", "SELECT datensatzid FROM EELDSLW_T WHERE oideelaccount = 'SIEELP1'"), blocks.at("/DBSD/mDatensatzidursprung").asText());
		// deleting the cancellation marks it deleted (6), deleting the waiting certificate brings it back to processed (3)
		runner.run(ADVICE, "deleteAccount", companyAdviceWithAccount(storno[0]));
		runner.run(ADVICE, "deleteAccount", companyAdviceWithAccount("SIEELP1"));
		assertEquals("6", JobRunner.query("si6cancel", "SELECT advicestate FROM EELACCOUNT_T WHERE objectid = ?", storno[0]));
		assertEquals("3|N", JobRunner.query("si6cancel", "SELECT advicestate, canceled FROM EELACCOUNT_T WHERE objectid = 'SIEELP1'"));
		// deleting the processed certificate cancels it once more
		runner.run(ADVICE, "deleteAccount", companyAdviceWithAccount("SIEELP1"));
		// The same filter is reused with COUNT(*). The deleted cancellation is in state 6, so only
		// the new one is counted.
		assertEquals("1", JobRunner.query("si6cancel", sql.replace("a.objectid, a.advicestate, a.canceled, a.reasonofdelivery, d.kennzstorno", "COUNT(*)")));
	}

	@Test
	void untransmittedCancellation(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si6untransmitted");
		certificate(runner);
		// Deleting the processed certificate creates a cancellation, which waits together with
		// SIEELP1.
		runner.run(ADVICE, "deleteAccount", companyAdviceWithAccount("SIEELP1"), "/si3/eelprocessed.sql");
		String json = "{\"constructor\": [{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}], "
				+ "\"args\": [{\"@call\": \"com.dravodor.personnel.framework.SpecialAccess\", \"constructor\": [" + SiData.TOKEN + ", true], \"method\": \"toString\", "
				+ "\"args\": [], \"get\": \"@this\"}], \"get\": [\"size\", \"0.reasonOfDelivery\", \"0.canceled\"]}";
		// to be sent: the cancellation, not the certificate waiting with it
		assertEquals("{\"size\":1,\"0.reasonOfDelivery\":88,\"0.canceled\":\"J\"}", runner.run(ADVICE, "getUntransmitteds", json).get("result").toString());
		// a cancellation with an error of the check is held back, unless the error is NCSZH10
		assertEquals(0, runner.run(ADVICE, "getUntransmitteds", json, "/si3/eelcancelerror.sql").at("/result/size").asInt());
		assertEquals(1, runner.run(ADVICE, "getUntransmitteds", json, "/si3/eelcancelncszh10.sql").at("/result/size").asInt());
	}
}
