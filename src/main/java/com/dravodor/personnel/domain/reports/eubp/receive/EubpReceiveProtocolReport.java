/*
 * Runs the euBP receive job as one asynchronous print command. It reads euBP responses and then
 * processing acknowledgements for every recipient returned for the chosen DEUV sender, renders up
 * to two PDF reports from what was read, hands their URLs to the callback, and finally writes
 * acknowledgement and perfidia files. EubpReceive and EubpAcknowledgement share one
 * EubpAccountMap. The whole run sits inside an exclusive execution lock that the finally block
 * releases, and each phase advances the EubpReceiveProgressbar in Step order.
 */
package com.dravodor.personnel.domain.reports.eubp.receive;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.eubp.receive.EubpAccountMap;
import com.dravodor.personnel.domain.eubp.receive.EubpAcknowledgement;
import com.dravodor.personnel.domain.eubp.receive.EubpReceive;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JasperReport;

public class EubpReceiveProtocolReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

    /**
     * OID of the DEUV sender whose files are processed; it is resolved once at the start of
     * execute.
     */
    private final String mOidDeuvSender;

    /**
     * Prefix handed to JasperReportManager when either PDF is written.
     */
    private static final String PROFILE_PREFIX = "EUBPRPR";
    /**
     * Classpath folder holding every template and the style template; compileReport and the
     * StyleTemplate parameter both build their paths from it.
     */
    private static final String REPORT_FOLDER = "com/dravodor/personnel/jasperreport/eubp/receive/";

    public EubpReceiveProtocolReport(
            AuthorizationToken authorizationToken,
            ReportFileStructCallback reportFileStructCallback,
            String oidDeuvSender) {
        // Runs in UPDATE transaction mode; the reading loops below flush changes through
        // getContext().
        super(authorizationToken, reportFileStructCallback, TransactionMode.UPDATE);
        this.mOidDeuvSender = oidDeuvSender;
    }

    @Override
    public void execute() throws BusinessDomainException, PutDataException {
        try {
            // Checks the exclusive lock under the name EubpReceiveProtocolReport before any work;
            // the release in the finally block uses the same name, so the two strings must change
            // together.
            ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this, "EubpReceiveProtocolReport");
            final EubpReceiveProgressbar progressbar = new EubpReceiveProgressbar(getCallback());
            final DEUVSender deuvSender = DEUVSender.getDEUVSender(mOidDeuvSender);
            // One account map instance is passed to both the response reader and the
            // acknowledgement processor, so whatever one phase puts into it is visible to the
            // other.
            final EubpAccountMap eubpAccountMap = new EubpAccountMap();

            progressbar.nextStep(Step.ReadEubpResponses);
            final EubpReceive eubpReceive = new EubpReceive(deuvSender, eubpAccountMap);
            Set<DEUVRecipient> deuvRecipients = eubpReceive.getDeuvRecipients();
            // Responses are read recipient by recipient, and the context is flushed after each
            // one, so changes are written per recipient rather than held until the end.
            for (DEUVRecipient deuvRecipient : deuvRecipients) {
                eubpReceive.readEubpResponses(deuvRecipient);
                getContext().flush();
            }

            progressbar.nextStep(Step.ReadEubpAcknowledgments);
            final EubpAcknowledgement eubpAcknowledgement = new EubpAcknowledgement(deuvSender, getContext(), eubpAccountMap);
            deuvRecipients = eubpAcknowledgement.getDeuvRecipients();
            // Acknowledgement files are processed per recipient, with the same flush after each
            // recipient.
            for (DEUVRecipient deuvRecipient : deuvRecipients) {
                eubpAcknowledgement.processFiles(deuvRecipient);
                getContext().flush();
            }

            // Collects PDF URLs in creation order: the responses report first, then the
            // acknowledgements report, each only if it has content, so the array can also be
            // empty.
            final List<String> urls = new ArrayList<>();
            progressbar.nextStep(Step.CompileReportResponses);
            // With no responses no report is built, but CreateReportResponses is still advanced so
            // the progress bar passes through every step in order.
            if (eubpReceive.getEubpResponses().isEmpty()) {
                progressbar.nextStep(Step.CreateReportResponses);
            } else {
                {
                    final EubpReceiveProtocolReportDataSource reportDataSource =
                            new EubpReceiveProtocolReportDataSource(eubpReceive);
                    final Map<String, Object> parameters = reportDataSource.createParameters();
                    parameters.put("StyleTemplate", REPORT_FOLDER + "EubpReceiveStyles.jrtx");
                    // Each subreport is compiled here and passed as a JasperReport object under a
                    // fixed parameter name; these keys have to match the names used by the main
                    // template.
                    parameters.put("VOSZSubreport", compileReport("EubpVoszSubreport"));
                    parameters.put("DSSMSubreport", compileReport("EubpDssmSubreport"));
                    parameters.put("DSGMSubreport", compileReport("EubpDsgmSubreport"));
                    parameters.put("DSGMPartSubreport", compileReport("EubpDsgmPartSubreport"));
                    parameters.put("DSUMSubreport", compileReport("EubpDsumSubreport"));
                    parameters.put("DSUMPartSubreport", compileReport("EubpDsumPartSubreport"));
                    parameters.put("DBFESubreport", compileReport("EubpDbfeSubreport"));
                    parameters.put("NCSZSubreport", compileReport("EubpNcszSubreport"));
                    final JasperReport report = compileReport("EubpReceiveProtocolReport");
                    // The create step is signalled only after all compiling is done, so the time
                    // spent in runReportToPdf is shown under CreateReportResponses.
                    progressbar.nextStep(Step.CreateReportResponses);
                    final File pdfFile = JasperReportManager.runReportToPdf(getToken().getUserId(), report, parameters,
                            reportDataSource, PROFILE_PREFIX);
                    urls.add(JasperReportManager.getUrl(pdfFile));
                }
            }

            progressbar.nextStep(Step.CompileReportAcknowledgments);
            // The acknowledgements report is skipped only when there are neither files for the
            // report nor acknowledgement errors; either one alone is enough to build it.
            if (eubpAcknowledgement.getFilesForReport().isEmpty() && eubpAcknowledgement.getEubpAcknowledgementErrors().isEmpty()) {
                progressbar.nextStep(Step.CreateReportAcknowledgments);
            } else {
                final EubpAcknowledgementReportDataSource reportDataSource =
                        new EubpAcknowledgementReportDataSource(eubpAcknowledgement);
                final Map<String, Object> parameters = reportDataSource.createParameters();
                parameters.put("StyleTemplate", REPORT_FOLDER + "EubpReceiveStyles.jrtx");
                final JasperReport report = compileReport("EubpAcknowledgementReport");
                progressbar.nextStep(Step.CreateReportAcknowledgments);
                final File pdfFile = JasperReportManager.runReportToPdf(getToken().getUserId(), report, parameters,
                        reportDataSource, PROFILE_PREFIX);
                urls.add(JasperReportManager.getUrl(pdfFile));
            }
            // URLs reach the callback before any acknowledgement file is written, so an exception
            // in the writing step below happens after the reports were delivered.
            getCallback().putData(urls.toArray(new String[0]));

            progressbar.nextStep(Step.WriteAcknowledgments);
            // Writes the outgoing files last: the responses side first, then the acknowledgement
            // side.
            eubpReceive.writeAcknowledgements();
            eubpReceive.writePerfidiaFiles();
            eubpAcknowledgement.writeAcknowledgements();
            eubpAcknowledgement.writePerfidiaFiles();
        } finally {
            // Runs on success and on any exception, so a failed run does not keep the lock.
            ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this, "EubpReceiveProtocolReport");
        }
    }

    /**
     * Compiles a template from REPORT_FOLDER. For example, EubpDssmSubreport resolves to
     * com/dravodor/personnel/jasperreport/eubp/receive/EubpDssmSubreport.jrxml.
     */
    private JasperReport compileReport(String reportName) {
        return JasperReportCompiler.compileReport(REPORT_FOLDER + reportName + ".jrxml");
    }

}
