/*
 * Renders the euBP create protocol to a PDF. Execute builds the data source from the account,
 * advances the progress bar, compiles the template and advances the bar again. It then runs the
 * report to a file for the token's user and keeps the file's URL. Nothing is pushed to the
 * callback here; the caller reads the URL after execute.
 */
package com.dravodor.personnel.domain.reports.eubp;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;

import java.io.File;

import net.sf.jasperreports.engine.JasperReport;

/**
 * Prints the protocol of a euBP create run: one line per file (DSST) written for the account; the
 * URL is read back through getURL.
 */
public class EubpCreateReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

	private static final String FILENAME_PREFIX = "EUBPCR";
	private static final String PATH_JASPERREPORT = "com/dravodor/personnel/jasperreport/eubp/EubpCreateReport.jrxml";

	private final EubpAccount mEubpAccount;
	private final EubpProgressbar mProgressbar;
	private String mUrl;

	public EubpCreateReport(ReportFileStructCallback callback, AuthorizationToken token, EubpAccount eubpAccount,
			EubpProgressbar progressbar) {
		super(token, callback);
		mEubpAccount = eubpAccount;
		mProgressbar = progressbar;
	}

	@Override
	public void execute() throws BusinessDomainException {
		EubpCreateReportDataSource dataSource = new EubpCreateReportDataSource(mEubpAccount);
		// The bar moves to the compile step and then to the PDF step, matching the order of the
		// Step constants.
		mProgressbar.nextStep(Step.CompileReport);
		JasperReport jasperReport = JasperReportCompiler.compileReport(PATH_JASPERREPORT);
		mProgressbar.nextStep(Step.CreatePDF);
		File file = JasperReportManager.runReportToPdf(getToken().getUserId(), jasperReport,
				dataSource.getParameters(), dataSource, FILENAME_PREFIX);
		mUrl = JasperReportManager.getUrl(file);
	}

	/**
	 * Null until execute has completed.
	 */
	public String getURL() {
		return mUrl;
	}
}
