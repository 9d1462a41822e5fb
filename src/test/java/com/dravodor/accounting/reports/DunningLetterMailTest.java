/*
 * Runs the dunning-letter job for run D1 in e-mail mode through JobRunner, with a GreenMail SMTP
 * server as the receiver, then inspects the JSON answer and every mail the server caught. The job
 * learns where to send from the system properties smtp.host and smtp.port, so they are set before
 * the run. tearDown stops the server, clears both properties and resets JobRunner, so no later
 * test sees this server.
 */
package com.dravodor.accounting.reports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;

import javax.mail.Address;
import javax.mail.Message;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.serverbase.JobRunner;
import com.fasterxml.jackson.databind.JsonNode;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;

/**
 * REP6 by e-mail: the dunning letters of run D1 for the accounts with e-mail reminders, sent through
 * the SMTP server of the settings (smtp.host, smtp.port), here a GreenMail server.
 */
class DunningLetterMailTest {

	/**
	 * User ADMIN with the wildcard right for every company; it is the first constructor argument
	 * of the callback.
	 */
	private static final String TOKEN = "{\"userId\": \"ADMIN\", \"rightsPerCompany\": {\"*\": [\"*\"]}}";

	@TempDir
	Path mHome;
	private GreenMail mMail;

	@AfterEach
	void tearDown() {
		// mMail stays null when the test fails before the server is built, so stop() is only
		// called on a server that exists.
		if (mMail != null) {
			mMail.stop();
		}
		System.clearProperty("smtp.host");
		System.clearProperty("smtp.port");
		JobRunner.reset();
	}

	private static String addresses(Address[] addresses) {
		return addresses == null ? "" : Arrays.toString(addresses);
	}

	@Test
	void dunningLettersAreMailedWithTheLetterAsPdf() throws Exception {
		// dynamicPort lets GreenMail take a free port instead of the fixed port of
		// ServerSetupTest.SMTP.
		mMail = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		mMail.start();
		System.setProperty("smtp.host", "localhost");
		// The port is read back from the started server, since it is only known after start().
		System.setProperty("smtp.port", String.valueOf(mMail.getSmtp().getPort()));
		JobRunner runner = new JobRunner(mHome, "rep6mail");
		// The constructor takes the token, the callback placeholder, run D1, then the remaining
		// job settings; the two scripts load the base data and the accounts with e-mail reminders.
		JsonNode answer = runner.run("com.dravodor.accounting.servantimpl.dunningletter.DunningLetterReportFileCallbackImpl", "execute",
				"{\"constructor\": [" + TOKEN + ", \"@callback\", \"D1\", \"LDE\", \"DLPTE_EMAIL\", 0, 0, null], \"args\": []}",
				"/accountingreports/base.sql", "/accountingreports/dunningmail.sql");
		// a mailed letter hands no URL back; the mail protocol goes to the sender by mail as well
		JsonNode callbacks = answer.get("callbacks");
		assertEquals(1, callbacks.size(), answer.toString());
		// The single callback's first argument is an empty list, because mailed letters yield no
		// URLs.
		assertEquals(0, callbacks.get(0).get("args").get(0).size(), answer.toString());

		MimeMessage[] messages = mMail.getReceivedMessages();
		// the letter reaches the contact and the copy address, the protocol the sender
		assertEquals(3, messages.length, Arrays.toString(messages));
		// The test relies on the order in which GreenMail stored the mails: index 0 is the letter
		// to the contact, index 2 the protocol, and index 1 is not checked.
		MimeMessage letter = messages[0];
		assertEquals("10001; Erste Mahnung", letter.getSubject());
		assertEquals("[buchhaltung@muster.de]", addresses(letter.getFrom()));
		assertEquals("[mahnung@kunde-eins.de]", addresses(letter.getRecipients(Message.RecipientType.TO)));
		assertEquals("[chef@kunde-eins.de]", addresses(letter.getRecipients(Message.RecipientType.CC)));
		MimeMultipart content = (MimeMultipart) letter.getContent();
		// Part 0 is the mail text and part 1 the attached PDF.
		assertEquals(2, content.getCount());
		MimeBodyPart attachment = (MimeBodyPart) content.getBodyPart(1);
		assertTrue(attachment.getFileName().endsWith(".pdf"), attachment.getFileName());
		String text = JobRunner.pdfText(attachment.getInputStream());
		// (?s) lets . run across the line breaks of the PDF text, and 1190\.0+ accepts 1190.0,
		// 1190.00 and so on.
		assertTrue(text.matches("(?s).*M-2024-06.*PA1.*RE-1001.*1190\\.0+.*DGR1.*"), text);

		MimeMessage protocol = messages[2];
		assertEquals("[buchhaltung@muster.de]", addresses(protocol.getRecipients(Message.RecipientType.TO)));
		String protocolText = JobRunner.pdfText(((MimeBodyPart) ((MimeMultipart) protocol.getContent()).getBodyPart(1)).getInputStream());
		// The protocol has to name both the recipient address and account 10001.
		assertTrue(protocolText.contains("mahnung@kunde-eins.de") && protocolText.contains("10001"), protocolText);
	}
}
