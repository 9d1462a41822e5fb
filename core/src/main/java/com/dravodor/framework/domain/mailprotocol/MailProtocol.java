package com.dravodor.framework.domain.mailprotocol;

import com.dravodor.base.mail.EmailAddress;
import net.sf.jasperreports.engine.JasperReport;
import com.dravodor.serverbase.domain.language.Language;

public class MailProtocol {

	public MailProtocol(MailProtocolProgramEnum arg0, String arg1, Language arg2, EmailAddress arg3) {
	}

	public static JasperReport getReport() {
		throw new UnsupportedOperationException("MailProtocol.getReport");
	}

	public String getEmailBCC() {
		throw new UnsupportedOperationException("MailProtocol.getEmailBCC");
	}

	public boolean hasDataToPrint() {
		throw new UnsupportedOperationException("MailProtocol.hasDataToPrint");
	}

	public String getSubjectText() {
		throw new UnsupportedOperationException("MailProtocol.getSubjectText");
	}

	public String getMessageText() {
		throw new UnsupportedOperationException("MailProtocol.getMessageText");
	}

	public String getWrongMailToText() {
		throw new UnsupportedOperationException("MailProtocol.getWrongMailToText");
	}

	public String getMailFailedText() {
		throw new UnsupportedOperationException("MailProtocol.getMailFailedText");
	}

	public void addFailedList(MailProtocolEntry arg0) {
		throw new UnsupportedOperationException("MailProtocol.addFailedList");
	}

	public void addSuccessfulList(MailProtocolEntry arg0) {
		throw new UnsupportedOperationException("MailProtocol.addSuccessfulList");
	}
}
