package com.dravodor.framework.domain.reports;

import com.dravodor.accounting.domain.dunningletter.report.DunningLetterReportDataSource;
import java.io.File;
import com.dravodor.accounting.domain.invoiceallocation.report.InvoiceAllocationReportDataSource;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.report.InvoiceOrCreditNoteTransactionReportDataSource;
import net.sf.jasperreports.engine.JasperReport;
import com.dravodor.framework.domain.mailprotocol.MailProtocolReportDataSource;
import java.util.Map;
import java.net.URL;

public class JasperReportManager {

	public static URL toHttpServerURL(File arg0) {
		throw new UnsupportedOperationException("JasperReportManager.toHttpServerURL");
	}

	public static File runReportToArchive(JasperReport arg0, Map<String,Object> arg1, InvoiceOrCreditNoteTransactionReportDataSource arg2, String arg3, Object arg4, boolean arg5, int arg6, int arg7, int arg8, int arg9) {
		throw new UnsupportedOperationException("JasperReportManager.runReportToArchive");
	}

	public static File runReportToPdfAndArchive(String arg0, JasperReport arg1, Map<String,Object> arg2, InvoiceOrCreditNoteTransactionReportDataSource arg3, String arg4) {
		throw new UnsupportedOperationException("JasperReportManager.runReportToPdfAndArchive");
	}

	public static File runReportToPdf(String arg0, JasperReport arg1, Map<String,Object> arg2, InvoiceOrCreditNoteTransactionReportDataSource arg3, String arg4, Object arg5, boolean arg6, int arg7, int arg8) {
		throw new UnsupportedOperationException("JasperReportManager.runReportToPdf");
	}

	public static String getUrl(File arg0) {
		throw new UnsupportedOperationException("JasperReportManager.getUrl");
	}

	public static File runReportToPdf(String arg0, JasperReport arg1, Map<String,Object> arg2, MailProtocolReportDataSource arg3, String arg4) {
		throw new UnsupportedOperationException("JasperReportManager.runReportToPdf");
	}

	public static String runReportToAsciiFormattedText(JasperReport arg0, Map<String,Object> arg1, DunningLetterReportDataSource arg2) {
		throw new UnsupportedOperationException("JasperReportManager.runReportToAsciiFormattedText");
	}

	public static File runReportToArchive(JasperReport arg0, Map<String,Object> arg1, DunningLetterReportDataSource arg2, String arg3, byte[] arg4, boolean arg5, int arg6, int arg7, int arg8, int arg9) {
		throw new UnsupportedOperationException("JasperReportManager.runReportToArchive");
	}

	public static File runReportToPdf(String arg0, JasperReport arg1, Map<String,Object> arg2, DunningLetterReportDataSource arg3, String arg4, byte[] arg5, boolean arg6, int arg7, int arg8, int arg9, int arg10) {
		throw new UnsupportedOperationException("JasperReportManager.runReportToPdf");
	}

	public static File runReportToPdf(String arg0, JasperReport arg1, Map<String,Object> arg2, InvoiceAllocationReportDataSource arg3, String arg4) {
		throw new UnsupportedOperationException("JasperReportManager.runReportToPdf");
	}

	public static File runReportToFax(JasperReport arg0, Map<String,Object> arg1, DunningLetterReportDataSource arg2, String arg3, byte[] arg4, boolean arg5, int arg6, int arg7, int arg8, int arg9, DunningLetterReportDataSource arg10) {
		throw new UnsupportedOperationException("JasperReportManager.runReportToFax");
	}
}
