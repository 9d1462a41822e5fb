/*
 * Runs the DSAK acknowledgement as an asynchronous print command in update mode. Under an
 * exclusive lock keyed by PROFILE_PREFIX, it processes the acknowledgement files of each recipient
 * of the sender, flushing after each one. It then renders a PDF report of the results and passes
 * its URL to the callback. Only after that does it persist the acknowledgements and write the
 * Perfidia files. The lock is released in a finally block whatever happens.
 */
package com.dravodor.personnel.domain.deuv.dsak;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportBeanDataSource;
import com.dravodor.personnel.domain.reports.ReportFormatFactory;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Report fuer Quittierung
 *
 */
public class DeuvDsakAckReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

    /**
     * Used both as the exclusive-lock key and as the report profile name passed to
     * JasperReportManager.
     */
    private static final String PROFILE_PREFIX = "DSAKACK";
    
    /**
     * Resolved once, in the constructor, from the object id the caller supplies.
     */
    private final DEUVSender mDeuvSender;
    private ProgressBarUpdater mProgressBar;
    
    public DeuvDsakAckReport(AuthorizationToken token, ReportFileStructCallback callback, String oidDeuvSender) {
        super(token, callback, TransactionMode.UPDATE);
        mDeuvSender = DEUVSender.getDEUVSender(oidDeuvSender);
    }
    
    public void execute() throws PutDataException, BusinessDomainException {
        // The progress bar starts in step "Quittierung". Its total is set to the recipient count,
        // so each recipient advances it by one.
        mProgressBar = new ProgressBarUpdater(getCallback(), 1, 2, "Quittierung");
        mProgressBar.show();
        try {
            // Done inside the try so that the finally block always releases the lock.
            ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this, PROFILE_PREFIX);
            DeuvDsakAcknowledgement dsakAck = new DeuvDsakAcknowledgement(mDeuvSender);
            Set<DEUVRecipient> deuvRecipients = dsakAck.getDeuvRecipients();
            mProgressBar.setTotal(deuvRecipients.size());
            for (DEUVRecipient each : deuvRecipients) {
                dsakAck.processFiles(each);
                // Flushes each recipient's file processing separately before the next recipient is
                // handled.
                getContext().flush();
                mProgressBar.update();
            }
            // Switches the progress bar to the report step once every recipient has been
            // processed.
            mProgressBar.nextStep("Report...");
            File file = JasperReportManager.runReportToPdf(getToken().getUserId(),
                                                           compileReport(),
                                                           createParameters(),
                                                           createDataSource(dsakAck),
                                                           PROFILE_PREFIX);
            // The callback receives a one-element array holding the URL of the generated PDF.
            String[] reports = {JasperReportManager.getUrl(file)};
            getCallback().putData(reports);
            dsakAck.writeAcknowledgements();
            // Erst nach dem Report schreiben, damit bei Report-Problemen noch kein Datensatz quittiert wurde
            getContext().flush();
            // Perfidiafiles erst danach schreiben
            dsakAck.writePerfidiaFiles();
        } finally {
            ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this, PROFILE_PREFIX);
        }
    }

    private JasperReport compileReport() {
        // The template path is the plain concatenation of the folder and the name, so any path
        // separator must already be part of the folder string.
        return JasperReportCompiler.compileReport(DeuvDsakHelper.getDsakReportFolder() + DeuvDsakHelper.getDsakReportName());
    }

    private Map<String, Object> createParameters() {
        // The only report parameter is a ReportFormatFactory under the key REPORT_FORMAT_FACTORY.
        HashMap<String, Object> parameters = new HashMap<>();
        parameters.put("REPORT_FORMAT_FACTORY", new ReportFormatFactory());
        return parameters;
    }
    
    private JRDataSource createDataSource(final DeuvDsakAcknowledgement creator) {
        // Wraps the acknowledgement in the report cursor. Its rows are first the DSAKs with
        // errors, then the report files.
        final DeuvDsakReportDS dsakDS = new DeuvDsakReportDS(creator);
        return new ReportBeanDataSource(dsakDS) {
            // Each row advance is delegated to the cursor's next(), so the Jasper row order is
            // exactly the cursor's order.
            protected boolean doNext() throws JRException {
                return dsakDS.next();
            }
        };
    }
}
