/*
 * Generates the DEUV account protocol for one company as a Jasper report and hands its URL to the
 * callback. execute runs under an exclusive lock. It builds a DEUVAdvice and walks the employee
 * list, creating DEUV, DBUV and DBKV accounts for each employee. Unless a preview is limited to
 * selected employees, it then creates withdrawal accounts, DSBDs and DSAKs, and prints the DSAKs
 * as a separate PDF. createReport compiles the main report with its subreports over the
 * untransmitted accounts. mThrower records the object being worked on so that any failure names
 * it. Previews and failures roll the transaction back.
 */
package com.dravodor.personnel.domain.reports.deuvaccountprotocol;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.corba.CorbaExceptionTranslatorFactory;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.deuv.DbkvEmployee;
import com.dravodor.personnel.domain.deuv.DbuvEmployee;
import com.dravodor.personnel.domain.deuv.DeuvDsbdCreate;
import com.dravodor.personnel.domain.deuv.IDeuvSettings;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakCreator;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakReportDS;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportBeanDataSource;
import com.dravodor.personnel.domain.reports.ReportFormatFactory;
import com.dravodor.personnel.domain.reports.mapper.DEUVExceptionMapper;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.applicationexception.DomainExceptionStruct;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.Date;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reportcommand for DEUVAccountProtocol
 */
public class DeuvAccountProtocolReport extends SpecialAccessPrintCommand<ReportFileStructCallback> {
    private static Logger LOGGER = LoggerFactory.getLogger(DeuvAccountProtocolReport.class);

    /**
     * Selects the output in createFile: REFE_ARCHIVE produces an archive, and any other value
     * produces a PDF.
     */
    private final ReportExportFormatEnum mReportExportFormat;
    /**
     * Created in execute and shared by every create method and by createReport, so none of them
     * may run before execute has set it.
     */
    private DEUVAdvice mDeuvAdvice;
    private final String mOidPCompany;
    /**
     * Holds the object being processed at each stage, starting with this command. Both catch
     * blocks in execute log it and append it to the error text sent to the callback, so each stage
     * reassigns it before its risky calls.
     */
    private Object mThrower;
    private final boolean mAlphabetical;
    private final boolean mAnonymised;
    /**
     * A preview collects the created accounts into the advice, rolls everything back at the end,
     * and skips DSBD and DSAK creation when combined with a PNR filter or an employee selection.
     */
    private final boolean mPreview;
    private final String mPnrFilter;
    private final int mSpecialCase;
    private final Date mDueDate;
    private final String[] mEmployeeSelection;
    /**
     * Read once at construction, so a later change to the special-access state does not affect a
     * running command.
     */
    private final boolean mIsSpecialAccess;
    /**
     * Starts with a total of 1; execute resets the total once the employee count is known.
     */
    private final ProgressBarUpdater mProgressBar;
    /**
     * Stays null when DSBD creation is skipped, which is why createReport checks for null before
     * isEmpty.
     */
    private List<DEUVDsbd> mDsbds;
    private List<DeuvDsak> mDsaks;

    /**
     * Serves both as the exclusive-lock key and as the profile for the main report output.
     */
    private final static String PROFILE_PREFIX =            "DEACCPR";
    private final static String PROFILE_PREFIX_DSAK =       "DSAKR";
    private final static String REPORT_FOLDER =             "com/dravodor/personnel/jasperreport/deuvdatatransferprotokoll/";
    
    /**
     * Constructor of class DeuvAccountProtocolReport.
     *
     * @param fCallback - The callbackhandler
     * @param fIToken - The authorisationtoken
     * @param fOidPCompany - the oid of the pcompány
     * @param fPreview -preview or not
     * @param fAlphabetical - alphabetical or not
     * @param fAnonymised - anonymised or not
     * @param fPnrFilter - pnrfilter
     * @param fSpecialCase - specialCase
     * @param fDueDate -duedate
     * @param fEmployeeSelection - Stringarray of employees
     * @param fReportExportFormat - the exportformat (PDF or Archive).
     */
    public DeuvAccountProtocolReport(ReportFileStructCallback fCallback,
                                     final AuthorizationToken fIToken,
                                     final String fOidPCompany,
                                     final boolean fPreview,
                                     final boolean fAlphabetical,
                                     final boolean fAnonymised,
                                     final String fPnrFilter,
                                     final int fSpecialCase,
                                     final Date fDueDate,
                                     final String[] fEmployeeSelection,
                                     final ReportExportFormatEnum fReportExportFormat) {
        // UPDATE mode because the command writes accounts; a preview undoes them through
        // setRollbackOnly.
        super(fIToken, fCallback, TransactionMode.UPDATE, false);

        mOidPCompany = fOidPCompany;
        mReportExportFormat = fReportExportFormat;
        mThrower = this;
        mPreview = fPreview;
        mAlphabetical = fAlphabetical;
        mAnonymised = fAnonymised;
        mPnrFilter = fPnrFilter;
        mSpecialCase = fSpecialCase;
        mDueDate = fDueDate;
        mEmployeeSelection = fEmployeeSelection;
        mIsSpecialAccess = getSpecialAccess().isActive();
        mProgressBar = new ProgressBarUpdater(getCallback(), 1, 1, "Initialisierung...");
    }

    /**
     * Execute the reportcommand
     */
    public void execute() {
        // The lock check sits inside the try, so a refusal reaches the callback through the catch
        // blocks like any other error.
        try {
            // Check exclusive execution
            ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this, PROFILE_PREFIX);

            // The alphabetical and anonymised options are rejected together before the progress
            // bar or any account work starts.
            if (mAlphabetical && mAnonymised) {
                throw DEUVExceptionMapper.makeNotAlphabeticalAndAnonymisedDomainException();
            }

            // init progress bar
            mProgressBar.show();

            // create and init deuvadvice
            mDeuvAdvice = new DEUVAdvice(mOidPCompany, mPreview);
            // Makes errors raised during the employee lookup name the advice.
            mThrower = mDeuvAdvice;

            // find employees and create deuv accounts
            final Deque<Employee> tEmployees = mDeuvAdvice.getEmployeeList(mPnrFilter, mEmployeeSelection);
            // The total counts one step per employee plus one for the report step, and two more
            // for DSBD and DSAK on a full run. For example, 10 employees give 11 with a selection
            // and 13 without.
            if (isEmployeeSelection()) {
                mProgressBar.setTotal(tEmployees.size() + 1);
            } else {
                mProgressBar.setTotal(tEmployees.size() + 3);
            }
            while (!tEmployees.isEmpty()) {
                // removeFirst empties the deque, so employees are processed in the order
                // getEmployeeList returned them.
                final Employee tEmployee = tEmployees.removeFirst();
                mProgressBar.update(getPnrString(tEmployee));
                mThrower = tEmployee;
                // Under special access, employees flagged for it are only registered with the
                // advice; no accounts are created for them here.
                if (mIsSpecialAccess && tEmployee.getSpecialAccess()) {
                    mDeuvAdvice.addSpecialAccessEmployee(tEmployee);
                } else {
                    // DEUV, then DBUV, then DBKV; each call flushes its own changes before the
                    // next one starts.
                    createDeuv(tEmployee);
                    createDbuv(tEmployee);
                    createDbkv(tEmployee);
                }
            }

            // Resets the thrower so errors after the loop do not name the last employee.
            mThrower = mDeuvAdvice;

            // dsbd
            if (!isEmployeeSelection()) {
                // Runs only on a full run, that is, not a preview limited by filter or selection.
                mDeuvAdvice.makeWithdrawalEmpAccounts();
                mProgressBar.update("Erstelle DSBD...");
                final DeuvDsbdCreate tDeuvDsbdCreate = getDsbdCreate(mDeuvAdvice.getDEUVSender());
                mDsbds = tDeuvDsbdCreate.createDsbds();

                // Get DSAK's
                mProgressBar.update("Erstelle DSAK...");
                final DeuvDsakCreator tDsakCreator = new DeuvDsakCreator(mDeuvAdvice.getDEUVSender());
                mThrower = tDsakCreator;
                mDsaks = tDsakCreator.createDsaks();
                // The DSAK PDF is produced only when at least one DSAK exists; it is sent to the
                // callback before the main report.
                if (!mDsaks.isEmpty()) {
                    createDsakReport(tDsakCreator);
                }
            }

            // Pushes pending changes to the database so the account queries in createReport see
            // them.
            getContext().flush();

            // create reports
            createReport();
            // A preview keeps none of the accounts it deleted, changed or made.
            if (mPreview) {
                // Reached only after a successful run; the preview report has already been
                // generated from data that is now discarded.
                setRollbackOnly();
            }
        } catch (final BusinessDomainException de) {
            // Domain errors are translated into a DomainExceptionStruct with the thrower appended
            // to its value, then the transaction is marked for rollback.
            LOGGER.error(String.valueOf(mThrower), de);
            final DomainExceptionStruct tDES = CorbaExceptionTranslatorFactory.getTranslator()
                                                                              .translateIntoDomainExceptionStruct(de);
            tDES.value = tDES.value + " " + mThrower;
            getCallback().setDomainException(tDES);
            setRollbackOnly();
        } catch (final Throwable t) {
            LOGGER.error(String.valueOf(mThrower), t);
            final DatabaseExceptionStruct tDES = CorbaExceptionTranslatorFactory.getTranslator()
                                                                                .translateIntoDatabaseExceptionStruct(t);
            // When the throwable has no message, its simple class name replaces param1. For
            // example, a NullPointerException yields "NullPointerException, thrower: <object>".
            if (t.getMessage() == null) {
                tDES.param1 = t.getClass().getSimpleName();
            }
            tDES.param1 = tDES.param1 + ", thrower: " + mThrower;
            getCallback().setException(tDES);
            setRollbackOnly();
        } finally {
            // Released on every exit path, including when the lock check or the option check
            // threw.
            ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this, PROFILE_PREFIX);
        }
    }

    /**
     * Creates DEUV accounts for one employee
     *
     * @param pEmployee - the employee
     * @throws PutDataException 
     * @throws BusinessDomainException 
     */
    private void createDeuv(final Employee pEmployee) throws BusinessDomainException, PutDataException {
        // The DEUVEmployee stages are called in this fixed order on the same object, from trigger
        // setup through to makeResults.
        DEUVEmployee tEmp = new DEUVEmployee(mDeuvAdvice, pEmployee);
        mThrower = tEmp;
        tEmp.initTriggers();
        tEmp.initEEAbsenttimes();
        tEmp.makeDEUVTriggers();
        tEmp.makeAdviceables();
        tEmp.makeStoerfall();
        tEmp.processEgas();
        tEmp.makeResults();
        if (mPreview) {
            mDeuvAdvice.addPreviewAccounts(tEmp.getResult());
        }
        // Flushing after each employee's DEUV step persists its changes before DBUV and DBKV run
        // for the same employee.
        getContext().flush();
    }

    /**
     * Creates DBUV accounts for one employee
     *
     * @param pEmployee - the employee
     * @throws PutDataException 
     * @throws BusinessDomainException 
     */
    private void createDbuv(final Employee pEmployee) throws BusinessDomainException, PutDataException {
        // Companies for which isInsolvencyLeaveCompany holds get no DBUV accounts; DBKV accounts
        // are still created.
        if (mDeuvAdvice.isInsolvencyLeaveCompany()) {
            return;
        }

        DbuvEmployee tEmp = new DbuvEmployee(mDeuvAdvice, pEmployee);
        mThrower = tEmp;
        tEmp.createAccounts();
        tEmp.makeResults();
        if (mPreview) {
            mDeuvAdvice.addPreviewAccounts(tEmp.getResult());
        }
        getContext().flush();
    }

    /**
     * Creates DBKV accounts for one employee
     *
     * @param pEmployee - the employee
     * @throws PutDataException 
     * @throws BusinessDomainException 
     */
    private void createDbkv(final Employee pEmployee) throws BusinessDomainException, PutDataException {
        // Follows the same pattern as createDbuv but has no company-level exclusion.
        DbkvEmployee tEmp = new DbkvEmployee(mDeuvAdvice, pEmployee);
        mThrower = tEmp;
        tEmp.createAccounts();
        tEmp.makeResults();
        if (mPreview) {
            mDeuvAdvice.addPreviewAccounts(tEmp.getResult());
        }
        getContext().flush();
    }

    /**
     * Creates the reports
     * @throws PutDataException 
     * @throws BusinessDomainException Any encountered exception.
     */
    private void createReport() throws BusinessDomainException, PutDataException {

        mProgressBar.update("Erstelle Report...");

        // get accounts for report output
        List<DEUVAccount> pAccounts = mDeuvAdvice.getUntransmitteds(mIsSpecialAccess);
        getContext().flush();
        pAccounts = mDeuvAdvice.updateForReport(pAccounts, mAlphabetical);

        // With no accounts and no DSBDs, the run ends quietly if DSAKs exist, because their PDF
        // was already delivered; otherwise it fails with a no-generator domain exception.
        if (pAccounts.isEmpty() && (mDsbds == null || mDsbds.isEmpty())) {
            if (mDsaks != null && !mDsaks.isEmpty()) {
                return;
            }
            throw DEUVExceptionMapper.makeNoGeneratorFoundDomainException();
        }

        // define datasource
        DeuvAccountProtocolReportDataSource dAccProDataSource =
            new DeuvAccountProtocolReportDataSource(mDeuvAdvice, pAccounts, mDsbds);
        
        // From here on, errors name the data source.
        mThrower = dAccProDataSource;

        // compile the reports
        Map<String, Object> tParameter = dAccProDataSource.getParameters();
        tParameter.put("subreport_DBME", compileReport("DEUVDataTransferProtocolDBMESubreport"));
        tParameter.put("subreport_DBSO", compileReport("DEUVDataTransferProtocolDBSOSubreport"));
        tParameter.put("subreport_DBUV", compileReport("DEUVDataTransferProtocolDBUVSubreport"));
        tParameter.put("subreport_DBKV", compileReport("DEUVDataTransferProtocolDBKVSubreport"));
        tParameter.put("subreport_DSBD", compileReport("DEUVDataTransferProtocolDSBDSubreport"));
        tParameter.put("subreport_DBUVDaten", compileReport("DEUVDataTransferProtocolDBUVDatenSubreport"));
        tParameter.put("subreport_AnzahlMeldungen", compileReport("DEUVDataTransferProtocolAnzMeldSubreport"));
        tParameter.put("subreport_AnzahlMeldungenGesamt", compileReport("DEUVDataTransferProtocolAnzMeldGesSubreport"));
        if (mAnonymised) {
            tParameter.put("subreport_DSME", compileReport("DEUVDataTransferProtocolDSMEAnomSubreport"));
            tParameter.put("subreport_DBAN", compileReport("DEUVDataTransferProtocolDBANAnomSubreport"));
            tParameter.put("subreport_DBGB", compileReport("DEUVDataTransferProtocolDBGBAnomSubreport"));
            tParameter.put("subreport_DBNA", compileReport("DEUVDataTransferProtocolDBNAAnomSubreport"));
            tParameter.put("subreport_DBST", compileReport("DEUVDataTransferProtocolDBSTAnomSubreport"));
        } else {
            tParameter.put("subreport_DSME", compileReport("DEUVDataTransferProtocolDSMESubreport"));
            tParameter.put("subreport_DBAN", compileReport("DEUVDataTransferProtocolDBANSubreport"));
            tParameter.put("subreport_DBGB", compileReport("DEUVDataTransferProtocolDBGBSubreport"));
            tParameter.put("subreport_DBNA", compileReport("DEUVDataTransferProtocolDBNASubreport"));
            tParameter.put("subreport_DBST", compileReport("DEUVDataTransferProtocolDBSTSubreport"));
        }
        tParameter.put("REPORT_FORMAT_FACTORY", new ReportFormatFactory());

        // create output (report url's)
        File finalfile = createFile(dAccProDataSource, tParameter, compileReport("DEUVAccountProtocolReport"));
        String[] tUrls = new String[1];
        tUrls[0] = JasperReportManager.getUrl(finalfile);
        LOGGER.debug("File name: {}", tUrls[0]);
        // Sends a one-element URL array; on a full run with DSAKs this is the second putData call.
        getCallback().putData(tUrls);
    }

    private void createDsakReport(final DeuvDsakCreator pCreator) throws BusinessDomainException, PutDataException {

        // Uses its own parameter map, holding only the format factory.
        Map<String, Object> tParams = new HashMap<String, Object>();
        tParams.put("REPORT_FORMAT_FACTORY", new ReportFormatFactory());

        final DeuvDsakReportDS tDS = new DeuvDsakReportDS(pCreator, null);
        // Adapts the DSAK data source to Jasper: each row advance delegates to tDS.next().
        final JRDataSource tDataSource = new ReportBeanDataSource(tDS) {
            protected boolean doNext()
                    throws JRException {
                return tDS.next();
            }
        };

        // Always produces a PDF, whatever the export format, under the DSAKR profile prefix.
        File tPdfFile = JasperReportManager.runReportToPdf(
            getToken().getUserId(), JasperReportCompiler.compileReport(DeuvDsakHelper.getDsakReportFolder() + 
                DeuvDsakHelper.getDsakReportName()), tParams, tDataSource, PROFILE_PREFIX_DSAK);
        String tUrl = JasperReportManager.getUrl(tPdfFile);
        String[] tUrls = { tUrl };
        getCallback().putData(tUrls);
    }

    private JasperReport compileReport(final String fSubreportName) {
        // Builds the classpath resource path, for example REPORT_FOLDER +
        // "DEUVDataTransferProtocolDBMESubreport" + ".jrxml".
        return JasperReportCompiler.compileReport(REPORT_FOLDER + fSubreportName + ".jrxml");
    }

    private File createFile(final DeuvAccountProtocolReportDataSource fDataSource, Map<String, Object> fParameter, final JasperReport fReport) 
        throws BusinessDomainException {
        final File finalfile;
        // Only REFE_ARCHIVE takes the archive path; any other value, including null, falls through
        // to PDF.
        if (mReportExportFormat == ReportExportFormatEnum.REFE_ARCHIVE) {
            finalfile =
                JasperReportManager.runReportToArchive(fReport, fParameter, fDataSource, PROFILE_PREFIX, new byte[0], false, 0, 0,0,0);
        } else {
            finalfile =
                JasperReportManager.runReportToPdf(getToken().getUserId(), fReport, fParameter, fDataSource, PROFILE_PREFIX);
        }
        return finalfile;
    }

    private String getPnrString(final Employee pEmp) {
        // Shown as the progress-bar text for each employee, with the number brought to a fixed
        // length of 8 by StringMapper.
        return "Pers.-Nr. " +
            StringMapper.toFixedLength(String.valueOf(pEmp.getPersonnelnumber()), 8);
    }

    private boolean isEmployeeSelection() {
        // True only in preview with a non-null PNR filter or a non-empty selection; when the
        // filter is a null string, mEmployeeSelection must not be null.
        return mPreview && (!StringMapper.isNullString(mPnrFilter) || mEmployeeSelection.length > 0);
    }

    private DeuvDsbdCreate getDsbdCreate(final DEUVSender fSender) throws BusinessDomainException {
        // The DSBD creator comes from the "deuvSettings" bean, which is given the advice's sender.
        final IDeuvSettings tDeuvSettings = UtilitiesManager.getBean(
            "deuvSettings", IDeuvSettings.class);
        return tDeuvSettings.getDeuvDsbdCreate(fSender);
    }
}
