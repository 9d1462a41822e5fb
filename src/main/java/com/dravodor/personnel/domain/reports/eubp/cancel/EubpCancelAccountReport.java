package com.dravodor.personnel.domain.reports.eubp.cancel;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.eubp.account.EubpAccount;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;

/**
 * Cancels an EubpAccount and prints the cancellation report.
 */
public class EubpCancelAccountReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

    /** The filename prefix of the report. */
    private static final String FILENAME_PREFIX = "EUBPCAR";
    /** The path to the report. */
    private static final String PATH_JASPERREPORT = "com/dravodor/personnel/jasperreport/eubp/cancel/";
    /** The filename of the jasperreport. */
    private static final String FILENAME_JASPERREPORT = "EubpCancelReport.jrxml";

    /** The object id of the EubpAccount. */
    private final String mOidEubpAccount;
    /** The db-Version from EubpAccount. */
    private final int mVersionEubpAccount;

    /**
     * Standard Constructor.
     * 
     * @param token
     *            Security-Token
     * @param callback
     *            The Callback
     * @param oidEubpAccount
     *            The object id of the EubpAccount.
     * @param versionEubpAccount
     *            The Version from EubpAccount.
     */
    public EubpCancelAccountReport(AuthorizationToken token, ReportFileStructCallback callback, String oidEubpAccount,
        int versionEubpAccount) {
        super(token, callback, TransactionMode.UPDATE);

        mOidEubpAccount = oidEubpAccount;
        mVersionEubpAccount = versionEubpAccount;
    }

    @Override
    public void execute() throws BusinessDomainException, PutDataException {
        // The account is loaded with the version the caller supplied, so the update is tied to
        // that version of the record.
        EubpAccount eubpAccount = new EubpAccount(mOidEubpAccount, mVersionEubpAccount);
        EubpCancellation eubpCancellation = new EubpCancellation(eubpAccount);
        // Cancellation must run before the data source is built, because the data source reads the
        // storno account and storno file records that only exist afterwards.
        eubpCancellation.makeCancellation();
        // Flushes the modified records before the report is produced, so a failing flush stops the
        // command before any PDF is created.
        getContext().flush(); // modifizierte Datensätze zurückschreiben

        EubpCancelAccountReportDataSource dataSource = new EubpCancelAccountReportDataSource(eubpCancellation);
        Map<String, Object> parameters = dataSource.getParameters();

        // The report template is compiled on every run; the PDF is named with the current user id
        // and the EUBPCAR prefix.
        JasperReport jasperReport = JasperReportCompiler.compileReport(PATH_JASPERREPORT + FILENAME_JASPERREPORT);
        File file = JasperReportManager.runReportToPdf(getToken().getUserId(), jasperReport, parameters, dataSource,
            FILENAME_PREFIX);
        // The caller receives a single URL pointing to the generated PDF.
        getCallback().putData(new String[] { JasperReportManager.getUrl(file) });
    }

}
