/*
 * Runs as an asynchronous print command in update transaction mode for the sender whose oid it was
 * built with. It lets OtherAcknowledgement collect the files and prints one PDF row per file with
 * its path and header record. It then hands the report URL to the callback and finally has the
 * same acknowledgement object write its Perfidia files.
 */
package com.dravodor.personnel.domain.deuvmessaging.reports;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.deuvmessaging.OtherAcknowledgement;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.serverbase.query.PutDataException;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * Logs the other incoming files of a sender (those no procedure reads): lists each file with its
 * header record in a protocol and takes the files out of the receive folders.
 */
public class OtherAckReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {
	private static final String TEMPLATE = "com/dravodor/personnel/jasperreport/deuvmessaging/OtherAckReport.jrxml";
	private static final String PROFILE_PREFIX = "OAR";

	/**
	 * Set once in the constructor; execute reads it to look up the sender.
	 */
	public final String mOidDeuvSender;

	public OtherAckReport(AuthorizationToken authorizationToken, ReportFileStructCallback reportFileStructCallback, String oidDeuvSender) {
		super(authorizationToken, reportFileStructCallback, TransactionMode.UPDATE);
		mOidDeuvSender = oidDeuvSender;
	}

	@Override
	public void execute() throws BusinessDomainException, PutDataException {
		// A fresh acknowledgement is made for each run. The list from processFiles drives the
		// report rows, and writePerfidiaFiles is later called on this same object.
		OtherAcknowledgement acknowledgement = new OtherAcknowledgement(DEUVSender.getDEUVSender(mOidDeuvSender), null);
		List<File> files = acknowledgement.processFiles();
		List<Map<String, ?>> rows = new ArrayList<>();
		for (File each : files) {
			Map<String, Object> row = new HashMap<>();
			row.put("file", each.getPath());
			row.put("header", OtherAcknowledgement.getHeader(each));
			rows.add(row);
		}
		File report = JasperReportManager.runReportToPdf(getToken().getUserId(), JasperReportCompiler.compileReport(TEMPLATE),
				new HashMap<>(), new JRMapCollectionDataSource(rows), PROFILE_PREFIX);
		// writePerfidiaFiles runs only after the report is printed and its URL is handed over. An
		// exception while printing or calling putData leaves it uncalled.
		getCallback().putData(new String[] { JasperReportManager.getUrl(report) });
		acknowledgement.writePerfidiaFiles();
	}
}
