/*
 * Covers the life cycle of stored A1 applications through AEinsAdvice. createAccount stores an
 * application that was built by a createDxa1 or createDxav call, getUntransmitteds selects the
 * applications that can be sent, deleteAccount removes an unsent application or cancels a
 * processed one, and AEinsComponents renders the record lines. Every call is a JSON descriptor
 * built from the shared CONSTRUCTOR, and the runner resolves its nested "@call" objects before it
 * invokes the method. Each test uses its own database name, and scripts passed to a later run,
 * such as aeins_ready.sql, change the rows that earlier calls stored.
 */
package com.dravodor.personnel.si;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;

/** SI10: A1 applications stored as accounts (AEINSACCOUNT_T), selected for sending, deleted and cancelled. */
class AEinsAccountTest {

	private static final String ADVICE = "com.dravodor.personnel.domain.aeins.AEinsAdvice";
	private static final String ACCOUNT = "com.dravodor.personnel.domain.aeins.account.AEinsAccount";
	/** company SIPC1, employee SIEE1, reason 1 (posting), posting to France */
	private static final String CONSTRUCTOR = "[{\"@call\": \"com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager\", \"method\": \"getPCompany\", \"args\": [\"SIPC1\"]}, "
			+ "{\"@call\": \"employeePersistencyManager\", \"method\": \"getEmployee\", \"args\": [\"SIEE1\"]}, 1, "
			+ "{\"beginn\": \"2025-04-01\", \"ende\": \"2025-09-30\", \"staat\": \"ST129\"}]";
	/**
	 * The argument is a second advice built from the same CONSTRUCTOR through createDxa1, so the
	 * stored application and its record describe the same company, employee and period. The get
	 * list picks the fields that are checked after creation.
	 */
	private static final String CREATE = "{\"constructor\": " + CONSTRUCTOR + ", \"args\": [{\"@call\": \"" + ADVICE + "\", \"constructor\": " + CONSTRUCTOR
			+ ", \"method\": \"createDxa1\", \"args\": []}], \"get\": [\"reason\", \"adviceState\", \"aktenzeichenVU\"]}";
	private static final String UNTRANSMITTEDS = "{\"constructor\": " + CONSTRUCTOR + ", \"args\": [{\"@call\": \"com.dravodor.personnel.framework.SpecialAccess\", "
			+ "\"constructor\": [" + SiData.TOKEN + ", false], \"method\": \"toString\", \"args\": [], \"get\": \"@this\"}, \"DXA1\"], "
			+ "\"get\": [\"size\", \"0.objectid\", \"0.canceled\", \"0.employee.personnelnumber\", \"0.DEUVRecipient.objectid\", \"0.dxa1.staatentsendung\", "
			+ "\"0.dxa1.aEinsAn.versicherungsnummer\", \"0.dxa1.stornokennzeichen\"]}";

	@AfterAll
	static void reset() {
		JobRunner.reset();
	}

	/**
	 * Loads the stored account by oid and hands it to deleteAccount on an advice built from the
	 * same constructor arguments.
	 */
	private static String deleteAccount(String oid) {
		return "{\"constructor\": " + CONSTRUCTOR + ", \"args\": [{\"@call\": \"" + ACCOUNT + "\", \"method\": \"getAEinsAccount\", \"args\": [\"" + oid + "\"]}]}";
	}

	@Test
	void storesTheApplicationAndSelectsItForSending(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si10account");
		JsonNode created = runner.run(ADVICE, "createAccount", CREATE,
				SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/aeins.sql", "/si8/aeins_account.sql").get("result");
		assertEquals("DXA1", created.get("reason").asText(), created.toString());
		// JobRunner.query returns the selected columns joined by "|". The final column shows the
		// stored JSON record holding the state code without its "ST" prefix.
		assertEquals("AUFGEBAUT", created.get("adviceState").asText());
		// state 0, reason DXA1 (0), not cancelled, to the DAV of the TK, the posting period and the record
		assertEquals("0|0|200 / 4711|N|RCP_VDAK|SIEE1|SIPC1|2025-04-01 00:00:00|2025-09-30 00:00:00|true",
				JobRunner.query("si10account", "SELECT advicestate, reason, aktenzeichenvu, canceled, oiddeuvrecipient, oidemployee, oidpcompany, "
						+ "validfrom, validuntil, record LIKE '%\"mStaatentsendung\":\"129\"%' FROM AEINSACCOUNT_T"));

		// checked and ready: the stored application is selected for sending, with its record read back
		JsonNode ready = runner.run(ADVICE, "getUntransmitteds", UNTRANSMITTEDS, "/si8/aeins_ready.sql").get("result");
		// After aeins_ready.sql the stored application counts as untransmitted. Without that
		// script the second test finds none.
		assertEquals(1, ready.get("size").asInt(), ready.toString());
		assertEquals(4711, ready.get("0.employee.personnelnumber").asInt());
		assertEquals("RCP_VDAK", ready.get("0.DEUVRecipient.objectid").asText());
		assertEquals("129", ready.get("0.dxa1.staatentsendung").asText());
		assertEquals("12290280M014", ready.get("0.dxa1.aEinsAn.versicherungsnummer").asText());
		// the record line of the stored application
		String record = runner.run("com.dravodor.personnel.domain.aeins.AEinsComponents", "getContentDxa1", "{\"args\": [{\"@call\": \"" + ACCOUNT
				+ "\", \"method\": \"getAEinsAccount\", \"args\": [\"" + ready.get("0.objectid").asText() + "\"], \"get\": \"dxa1\"}]}").get("result").asText();
		// The record is rendered from the dxa1 part of the account with the oid that
		// getUntransmitteds returned. This shows that the stored record survives being written and
		// read back.
		assertTrue(record.startsWith("DXA1020000" + "12345678       15451439       "), record);
		// The state code from CONSTRUCTOR is followed directly by the begin and end of the period
		// as yyyyMMdd, with no separators.
		assertTrue(record.contains("1292025040120250930"), record);
	}

	@Test
	void unsentApplicationIsDeletedAndProcessedOneCancelled(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si10cancel");
		runner.run(ADVICE, "createAccount", CREATE, SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/aeins.sql", "/si8/aeins_account.sql");
		// a built application is not sent yet
		assertEquals(0, runner.run(ADVICE, "getUntransmitteds", UNTRANSMITTEDS).at("/result/size").asInt());
		// deleting an unsent application removes it
		runner.run(ADVICE, "deleteAccount", deleteAccount(JobRunner.query("si10cancel", "SELECT objectid FROM AEINSACCOUNT_T")));
		// Deleting an application that was never sent removes its row instead of marking it.
		assertEquals("0", JobRunner.query("si10cancel", "SELECT COUNT(*) FROM AEINSACCOUNT_T"));

		// a processed application is cancelled: the original is marked X, the cancellation (J) is ready to be sent
		runner.run(ADVICE, "createAccount", CREATE);
		// After the delete and the new create, exactly one row exists, so the query returns a
		// single oid.
		String original = JobRunner.query("si10cancel", "SELECT objectid FROM AEINSACCOUNT_T");
		// aeins_processed.sql marks the original as processed before the delete, which turns the
		// delete into a cancellation.
		runner.run(ADVICE, "deleteAccount", deleteAccount(original), "/si8/aeins_processed.sql");
		assertEquals("2|X", JobRunner.query("si10cancel", "SELECT advicestate, canceled FROM AEINSACCOUNT_T WHERE objectid = ?", original));
		// The cancellation is a new row, matched by objectid <> original. It copies reason,
		// recipient and file reference and takes state 1.
		assertEquals("1|J|0|RCP_VDAK|200 / 4711", JobRunner.query("si10cancel",
				"SELECT advicestate, canceled, reason, oiddeuvrecipient, aktenzeichenvu FROM AEINSACCOUNT_T WHERE objectid <> ?", original));
		// both ready: the cancelled original stays out, the cancellation is sent with its record marked cancelled
		JsonNode ready = runner.run(ADVICE, "getUntransmitteds", UNTRANSMITTEDS, "/si8/aeins_ready.sql").get("result");
		// A size of 1 shows that the original marked X is not selected, even though both rows are
		// ready.
		assertEquals(1, ready.get("size").asInt(), ready.toString());
		assertEquals("J", ready.get("0.canceled").asText());
		// The cancel mark is set both on the account and inside its record.
		assertEquals("J", ready.get("0.dxa1.stornokennzeichen").asText());
	}
	/** an application of an exception agreement (DXAV) keeps its contact (AEinsKontaktSW) in its stored record */
	@Test
	void exceptionAgreementApplicationKeepsItsContact(@TempDir Path home) throws Exception {
		JobRunner runner = new JobRunner(home, "si10dxav");
		// Swaps reason 1 for 2 in the constructor arguments. The replaced text must match the
		// CONSTRUCTOR string exactly, or the test silently keeps reason 1.
		String dxav = CONSTRUCTOR.replace("\"SIEE1\"]}, 1, ", "\"SIEE1\"]}, 2, ");
		runner.run(ADVICE, "createAccount", "{\"constructor\": " + dxav + ", \"args\": [{\"@call\": \"" + ADVICE + "\", \"constructor\": " + dxav
				+ ", \"method\": \"createDxav\", \"args\": []}]}",
				SiData.SENDER, SiData.COMPANY, "/si/employee.sql", "/si/aeins.sql", "/si8/aeins_account.sql", "/si8/aeins_contact.sql");
		String oid = JobRunner.query("si10dxav", "SELECT objectid FROM AEINSACCOUNT_T");
		// The contact is read through the stored account, not through the advice that was created.
		JsonNode stored = runner.run(ACCOUNT, "getAEinsAccount", "{\"args\": [\"" + oid + "\"], \"get\": [\"reason\", \"dxav.aEinsKontaktSW.0.kommunikation.telefonnummer\"]}")
				.get("result");
		assertEquals("DXAV", stored.get("reason").asText(), stored.toString());
		assertEquals("089 4711-0", stored.get("dxav.aEinsKontaktSW.0.kommunikation.telefonnummer").asText());
		String record = runner.run("com.dravodor.personnel.domain.aeins.AEinsComponents", "getContentDxav", "{\"args\": [{\"@call\": \"" + ACCOUNT
				+ "\", \"method\": \"getAEinsAccount\", \"args\": [\"" + oid + "\"], \"get\": \"dxav\"}]}").get("result").asText();
		// The record is rendered from the dxav part of the stored account.
		assertTrue(record.startsWith("DXAV02000012345678       "), record);

		// A1 for employers (DXAG, reason 6): the suggested record is written with the employer in Germany (1) and the company's address
		String dxag = CONSTRUCTOR.replace("\"SIEE1\"]}, 1, ", "\"SIEE1\"]}, 6, ");
		// Unlike the records above, this one is rendered straight from a freshly created advice,
		// so nothing is stored first.
		record = runner.run("com.dravodor.personnel.domain.aeins.AEinsComponents", "getContentDxag", "{\"args\": [{\"@call\": \"" + ADVICE
				+ "\", \"constructor\": " + dxag + ", \"method\": \"createDxag\", \"args\": []}]}").get("result").asText();
		assertTrue(record.startsWith("DXAG02000012345678       "), record);
		// String.matches must cover the whole record, so the leading "DXAG" and the trailing
		// spaces after the final number are both required. The ".*" gaps allow field padding
		// between the checked parts.
		assertTrue(record.matches("DXAG.*0001Muster +Hauptstr\\. +1 .*2025040120250930.*15451439 *"), record);
	}
}
