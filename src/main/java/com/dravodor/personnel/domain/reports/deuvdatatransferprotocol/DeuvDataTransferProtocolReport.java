/*
 * Generates the DEÜV transfer protocol reports and the matching Perfidia files for the companies
 * marked for data transfer. The constructor reduces the passed companies to their oids and wraps
 * them in a DEUVTransfer, which supplies both the sender and the queue of recipients. execute
 * holds an exclusive lock under the DEUVRDT prefix throughout. It first sends pending DSAK records
 * as one PDF, then builds one protocol report per recipient and passes each report URL to the
 * callback. Once the recipient queue is drained, it writes the transfer's Perfidia files.
 */
package com.dravodor.personnel.domain.reports.deuvdatatransferprotocol;

import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVCompanyTransferStruct;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVTransfer;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakCreator;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakReportDS;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakTransfer;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportBeanDataSource;
import com.dravodor.personnel.domain.reports.ReportFormatFactory;
import com.dravodor.personnel.domain.reports.mapper.DEUVExceptionMapper;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperReport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Die Klasse DeuvDataTransferProtocol generiert die DEÜV-Übermittlungsprotokolldateien (bzw. -Datei) und die
 * zugehörigen Perfidiadateien (Daten Weiterleitung an Krankenkassen).
 */
public class DeuvDataTransferProtocolReport extends SpecialAccessPrintCommand<ReportFileStructCallback> {

	/**
	 * Prefix for the exclusive execution lock and for the recipient protocol files.
	 */
	private static final String                     PROFILE_PREFIX      = "DEUVRDT";

	/**
	 * Prefix used only for the DSAK PDF created in makeDsakTransfer.
	 */
	private static final String                     PROFILE_PREFIX_DSAK = "DSAKTR";

	/**
	 * Classpath folder for the protocol templates; compileReport appends the file name and
	 * ".jrxml".
	 */
	private static final String                     REPORT_FOLDER       = "com/dravodor/personnel/jasperreport/deuvdatatransferprotokoll/";

	private static final Logger                     LOGGER              = LoggerFactory.getLogger(DeuvDataTransferProtocolReport.class);

	/**
	 * When true, the detail subreports are not compiled, and only the last-page subreport is
	 * passed to the main report.
	 */
	private final boolean                           mIsShortProtocol;
	/**
	 * Read only in createFile to choose between archive and PDF output.
	 */
	private final ReportExportFormatEnum            mFormat;
	/**
	 * Built once in the constructor and consumed by the recipient loop in execute, so an instance
	 * supports a single run.
	 */
	private final DEUVTransfer                      mDEUVTransfer;
	/**
	 * Stays null until execute runs.
	 */
	private ProgressBarUpdater                      mProgressBar;

	public DeuvDataTransferProtocolReport(ReportFileStructCallback pCallback,
										  AuthorizationToken pToken,
										  boolean pIsShortProtocol,
										  DEUVCompanyTransferStruct[] pCompanies,
										  ReportExportFormatEnum pFormat) {
		super(pToken, pCallback, TransactionMode.UPDATE, false);
		mIsShortProtocol = pIsShortProtocol;
		mFormat = pFormat;
		// Only companies whose dataTransfer flag is set reach the transfer, together with the
		// special-access state.
		mDEUVTransfer = new DEUVTransfer(asOids(pCompanies), getSpecialAccess().isActive());
	}

	public void execute() throws BusinessDomainException, PutDataException {
		// Starts with a total of 1; the real recipient count is set only after the DSAK step.
		mProgressBar = new ProgressBarUpdater(getCallback(), 1, 1, "Übermittlung DEÜV-Meldungen");
		mProgressBar.show();
		try {
			ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this, PROFILE_PREFIX);
			// DSAK records are sent first, so their report reaches the callback before any
			// recipient report.
			final boolean dsaksTransmitted = makeDsakTransfer();
			// Flushes the changes made by the DSAK transfer before the recipient reports are
			// built.
			getContext().flush();

			// Fails only when both steps are empty. For example, if DSAK records were sent and no
			// recipients exist, no exception is thrown, the loop is skipped and the Perfidia files
			// are still written.
			if (!mDEUVTransfer.hasDEUVRecipients() && !dsaksTransmitted) {
				throw DEUVExceptionMapper.makeNoAccountsFoundDomainException();
			}
			mProgressBar.setTotal(mDEUVTransfer.getRecipientCount());
			// Each nextDEUVRecipient call advances the transfer, so this loop ends once every
			// recipient has been taken.
			while (mDEUVTransfer.hasDEUVRecipients()) {
				final DEUVRecipient deuvRec = mDEUVTransfer.nextDEUVRecipient();
				mProgressBar.update(getRecipientName(deuvRec));

				final String[] report = makeReportAndPerfidiaFiles(deuvRec);
				// Each recipient's changes are flushed before its report URL is handed to the
				// callback.
				getContext().flush();
				getCallback().putData(report);

			}
			// Runs once, after every recipient's report has been produced.
			mDEUVTransfer.writePerfidiaFiles();
		} finally {
			ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this, PROFILE_PREFIX);
		}
	}

	/**
	 * Returns true only if DSAK recipients existed; in that case it creates the transfer files, a
	 * PDF report and the Perfidia files. When there are no recipients, it produces nothing and
	 * makes no callback.
	 */
	private boolean makeDsakTransfer() throws BusinessDomainException, PutDataException {
		final DEUVSender deuvSender = mDEUVTransfer.getDEUVSender();
		final List<DeuvDsak> untransmitteds = DeuvDsakCreator.getUntransmitteds(deuvSender);

		final DeuvDsakTransfer transfer = new DeuvDsakTransfer(//
				deuvSender.getDEUVSenderTP(VDate.getDateMax(), VDate.getDateMax()), untransmitteds);
		if (transfer.getRecipients().isEmpty()) {
			return false;
		}
		transfer.createTransferFiles();

		final Map<String, Object> parameters = new HashMap<String, Object>();
		parameters.put(JRParameter.REPORT_FORMAT_FACTORY, new ReportFormatFactory());

		final DeuvDsakReportDS dsakDS = new DeuvDsakReportDS(transfer, deuvSender);
		// Adapts the DSAK report data source to JasperReports by delegating each row step to
		// dsakDS.next().
		final JRDataSource dataSource = new ReportBeanDataSource(dsakDS) {
			@Override
			protected boolean doNext() throws JRException {
				return dsakDS.next();
			}
		};
		// The DSAK report is always PDF, whatever mFormat is.
		final File file = JasperReportManager.runReportToPdf(
				getToken().getUserId(),
				JasperReportCompiler.compileReport(DeuvDsakHelper.getDsakReportFolder()
						+ DeuvDsakHelper.getDsakReportName()),
				parameters,
				dataSource,
				PROFILE_PREFIX_DSAK);
		final String[] report = new String[] { JasperReportManager.getUrl(file) };

		getContext().flush();
		getCallback().putData(report);
		// The Perfidia files are written only after the report URL has been delivered.
		transfer.writePerfidiaFiles();
		return true;
	}

	/**
	 * Builds the protocol for one recipient from a fresh data source that also supplies the base
	 * parameter map. Returns a one-element array holding the report URL.
	 */
	private String[] makeReportAndPerfidiaFiles(final DEUVRecipient pDEUVRecipient)
			throws BusinessDomainException, PutDataException {
		final DeuvDataTransferProtocolDataSource deuvDTPDataSource = new DeuvDataTransferProtocolDataSource(pDEUVRecipient,
																											mDEUVTransfer);

		final Map<String, Object> parameter = deuvDTPDataSource.getParameters();

		// A full protocol adds the per-message-type subreports and the message-count subreports as
		// parameters; the main template looks them up by these keys.
		if (!mIsShortProtocol) {
			parameter.put("subreport_DSME", compileReport("DEUVDataTransferProtocolDSMESubreport"));
			parameter.put("subreport_DBME", compileReport("DEUVDataTransferProtocolDBMESubreport"));
			parameter.put("subreport_DBNA", compileReport("DEUVDataTransferProtocolDBNASubreport"));
			parameter.put("subreport_DBGB", compileReport("DEUVDataTransferProtocolDBGBSubreport"));
			parameter.put("subreport_DBAN", compileReport("DEUVDataTransferProtocolDBANSubreport"));
			parameter.put("subreport_DBUV", compileReport("DEUVDataTransferProtocolDBUVSubreport"));
			parameter.put("subreport_DBUVDaten", compileReport("DEUVDataTransferProtocolDBUVDatenSubreport"));
			parameter.put("subreport_DBSO", compileReport("DEUVDataTransferProtocolDBSOSubreport"));
			parameter.put("subreport_DSBD", compileReport("DEUVDataTransferProtocolDSBDSubreport"));
			parameter.put("subreport_DBKV", compileReport("DEUVDataTransferProtocolDBKVSubreport"));
			parameter.put("subreport_DBST", compileReport("DEUVDataTransferProtocolDBSTSubreport"));
			parameter.put("subreport_AnzahlMeldungen", compileReport("DEUVDataTransferProtocolAnzMeldSubreport"));
			parameter.put("subreport_AnzahlMeldungenGesamt", compileReport("DEUVDataTransferProtocolAnzMeldGesSubreport"));
		}
		// The last-page subreport is added in both the short and the full protocol.
		parameter.put("subreport_LastPage", compileReport("DEUVDataTransferProtocolLastReport"));

		parameter.put(JRParameter.REPORT_FORMAT_FACTORY, new ReportFormatFactory());

		// The data source also feeds the main report's rows.
		final File file = createFile(deuvDTPDataSource, parameter, compileReport("DEUVDataTransferProtocolReport"));
		final String[] report = new String[] { JasperReportManager.getUrl(file) };
		LOGGER.debug("File name: {}", report[0]);
		return report;
	}

	/**
	 * For example, "DEUVDataTransferProtocolLastReport" resolves to REPORT_FOLDER +
	 * "DEUVDataTransferProtocolLastReport.jrxml".
	 */
	private JasperReport compileReport(String pReportFilename) {
		return JasperReportCompiler.compileReport(REPORT_FOLDER + pReportFilename + ".jrxml");
	}

	private File createFile(final DeuvDataTransferProtocolDataSource pDataSource,
							final Map<String, Object> pParameter,
							final JasperReport pReport) throws BusinessDomainException {
		// Only REFE_ARCHIVE produces an archive; every other value, including null, falls through
		// to PDF.
		if (mFormat == ReportExportFormatEnum.REFE_ARCHIVE) {
			return JasperReportManager.runReportToArchive(pReport, pParameter, pDataSource, PROFILE_PREFIX, new byte[0], false, 0, 0, 0, 0);
		} else {
			return JasperReportManager.runReportToPdf(getToken().getUserId(), pReport, pParameter, pDataSource, PROFILE_PREFIX);
		}
	}

	/**
	 * Keeps the order of the input and skips companies without the transfer flag. For example,
	 * flags true, false, true give an array of two oids.
	 */
	private String[] asOids(DEUVCompanyTransferStruct[] pCompanies) {
		final List<String> list = new ArrayList<String>(pCompanies.length);
		for (int i = 0; i < pCompanies.length; i++) {
			if (pCompanies[i].dataTransfer) {
				list.add(pCompanies[i].oidPCompany);
			}
		}
		return list.toArray(new String[list.size()]);
	}

	private String getRecipientName(DEUVRecipient pDEUVRecipient) throws BusinessDomainException {
		// The current recipient name is brought to a fixed length of 30 for the progress bar text.
		return StringMapper.toFixedLength(pDEUVRecipient.getCurrentDEUVRecipientTP().getName(), 30);
	}

}
