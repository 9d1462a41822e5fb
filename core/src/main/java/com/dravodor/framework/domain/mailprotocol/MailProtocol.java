/*
 * Collects the outcome of one mailing run for dunning letters or balance confirmations. Callers
 * add each mail as failed or successful, and MailProtocolReportDataSource reads both lists to fill
 * the report compiled from REPORT. Subject, message and labels are German when the language code
 * starts with DE, and English otherwise. The counts in the message text are taken when the text is
 * built, so fetching it before the last entry is added leaves that entry out.
 */
package com.dravodor.framework.domain.mailprotocol;

import com.dravodor.base.configuration.Settings;
import com.dravodor.base.mail.EmailAddress;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.serverbase.domain.language.Language;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sf.jasperreports.engine.JasperReport;

/**
 * The protocol of a mailing run (dunning letters, balance confirmations): which mails went out
 * and which failed. It is printed at the end and mailed to the sender.
 */
public class MailProtocol {

	static final String REPORT = "com/dravodor/framework/jasperreport/mailprotocol/MailProtocolReport.jrxml";

	/** setting with the address that gets a blind copy of every mail of a run */
	static final String BCC_SETTING = "mail.bcc";

	private final MailProtocolProgramEnum mProgram;
	private final String mCode;
	private final Language mLanguage;
	private final EmailAddress mFrom;
	/**
	 * Both lists keep insertion order, and the report lists the failed entries before the
	 * successful ones.
	 */
	private final List<MailProtocolEntry> mFailed = new ArrayList<>();
	private final List<MailProtocolEntry> mSuccessful = new ArrayList<>();

	public MailProtocol(MailProtocolProgramEnum program, String code, Language language, EmailAddress from) {
		mProgram = program;
		mCode = code;
		mLanguage = language;
		mFrom = from;
	}

	public static JasperReport getReport() {
		return JasperReportCompiler.compileReport(REPORT);
	}

	public String getEmailBCC() {
		// Read anew on each call, passing "" as the default.
		return Settings.get(BCC_SETTING, "");
	}

	public boolean hasDataToPrint() {
		return !mFailed.isEmpty() || !mSuccessful.isEmpty();
	}

	private boolean german() {
		// The prefix test ignores case: "de" and "DE_CH" both count as German, while a null
		// language or null code gives English.
		return mLanguage != null && mLanguage.getCode() != null && mLanguage.getCode().toUpperCase().startsWith("DE");
	}

	public String getProgramText() {
		// Only DUNNING_LETTER is tested, so any other program, null included, yields the
		// balance-confirmation text.
		if (mProgram == MailProtocolProgramEnum.DUNNING_LETTER) {
			return german() ? "Mahnbriefe" : "Dunning letters";
		}
		return german() ? "Saldenbestätigungen" : "Balance confirmations";
	}

	public String getSubjectText() {
		// E.g. English, dunning letters and code R1 give "Mail protocol Dunning letters R1"; a
		// null code appears as "null".
		return (german() ? "Mailprotokoll " : "Mail protocol ") + getProgramText() + " " + mCode;
	}

	public String getMessageText() {
		return german()
				? "Im Anhang finden Sie das Protokoll des Mailversands (" + mSuccessful.size() + " gesendet, " + mFailed.size() + " fehlerhaft)."
				: "Attached is the protocol of the mailing (" + mSuccessful.size() + " sent, " + mFailed.size() + " failed).";
	}

	public String getWrongMailToText() {
		return german() ? "Ungültige Empfängeradresse" : "Invalid recipient address";
	}

	public String getMailFailedText() {
		return german() ? "Versand fehlgeschlagen" : "Sending failed";
	}

	public void addFailedList(MailProtocolEntry entry) {
		mFailed.add(entry);
	}

	public void addSuccessfulList(MailProtocolEntry entry) {
		mSuccessful.add(entry);
	}

	public List<MailProtocolEntry> getFailedList() {
		// A read-only view, not a copy: entries added later show up in it.
		return Collections.unmodifiableList(mFailed);
	}

	public List<MailProtocolEntry> getSuccessfulList() {
		return Collections.unmodifiableList(mSuccessful);
	}

	public String getCode() {
		return mCode;
	}

	public EmailAddress getFrom() {
		return mFrom;
	}
}
