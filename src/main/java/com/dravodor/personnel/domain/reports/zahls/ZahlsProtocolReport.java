/*
 * Builds Zahls accounts for companies, or transmits accounts that already exist, and renders a PDF
 * protocol of the result through JasperReports, handing the PDF URL to the callback. The
 * constructor rejects inconsistent combinations of pseudo date, filters, companies and due date.
 * execute holds an exclusive lock and calls setupData or transferData once per company struct.
 * Outside transfer mode it adds one company-independent setupData run when a due date or filters
 * are given. Both paths flush the session context between stages, wrap the advice in a
 * ZahlsTransfer and feed the same advice to the report data source. The static getZahlsNumber
 * helpers resolve the payment point number from the plant's or the company's employment office.
 */
package com.dravodor.personnel.domain.reports.zahls;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.SiVersionCheck;
import com.dravodor.personnel.domain.deuvmessaging.mapper.DeuvmessagingExceptionMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportBeanDataSource;
import com.dravodor.personnel.domain.reports.ReportFormatFactory;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.deuvstatementofcontribution.DEUVCompanyStruct;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.zahls.DueDate;
import com.dravodor.personnel.domain.zahls.DueDateFilterStruct;
import com.dravodor.personnel.domain.zahls.IZahlsAccountsCreator;
import com.dravodor.personnel.domain.zahls.StockMessageFilterStruct;
import com.dravodor.personnel.domain.zahls.ZahlsAdvice;
import com.dravodor.personnel.domain.zahls.ZahlsAdviceable;
import com.dravodor.personnel.domain.zahls.ZahlsTransfer;
import com.dravodor.personnel.domain.zahls.account.ZahlsAccount;
import com.dravodor.personnel.domain.zahls.account.ZahlsSetupTypEnum;
import com.dravodor.personnel.domain.zahls.dsvz.ZahlsDsvz;
import com.dravodor.personnel.domain.zahls.mapper.ZahlsExceptionMapper;
import com.dravodor.personnel.framework.D;
import com.dravodor.personnel.framework.ExclusiveExecutionLockHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;

/**
 * Zahls protocol report.
 */
public class ZahlsProtocolReport
    extends SpecialAccessPrintCommand<ReportFileStructCallback> {
    /**
     * Profile prefix passed to JasperReportManager.runReportToPdf on both the setup path and the
     * transfer path.
     */
    private static final String PROFILE_PREFIX = "ZPR";
    private static final String REPORT_FOLDER =
            "com/dravodor/personnel/jasperreport/zahls/";

    /**
     * Its dueDate part selects the due-date mode of setupData, and its oidDEUVSender names the
     * sender for non-transfer runs.
     */
    private final StockMessageFilterStruct mStruct;
    /**
     * When true, execute runs transferData for each company and skips the general run; when false,
     * it runs setupData.
     */
    private final boolean mIsTransfer;
    /**
     * Never null after construction, so execute can loop and compare lengths even when no company
     * was given.
     */
    private final DEUVCompanyStruct[] mCompanyStructs;
    /**
     * When true, the transaction is marked rollback-only, and the flag is also passed to
     * ZahlsAdvice and the report data source.
     */
    private final boolean mPreview;
    /**
     * True only for ZahlsSetupTypEnum.INADVANCE; a null setup type counts as false.
     */
    private final boolean mInAdvance;

    /**
     * Replaced for each progress phase in setupData: first the deletion phase, then the build
     * phase.
     */
    private ProgressBarUpdater mProgressBar;
    private final ReportSecondFilterStruct[] mFilters;
    /**
     * Stays null when no pseudo date string is given; a non-null value limits setupData to
     * adviceables that start in the pseudo month.
     */
    private Date mPseudoDate;

    /**
     * Constructor.
     *
     * @param token         token
     * @param callback      callback
     * @param struct        struct
     * @param isTransfer    is transfer
     * @param companyStruct company struct
     * @param preview       preview
     * @param setupTypEnum  setup type, decides if zahls should run in advance
     * @param filters       array of filter structs
     * @param pseudoDate    pseudo date
     * @throws BusinessDomainException  if something in the business logic goes
     *                                  wrong
     */
    public ZahlsProtocolReport(AuthorizationToken token,
                               ReportFileStructCallback callback,
                               StockMessageFilterStruct struct,
                               boolean isTransfer,
                               DEUVCompanyStruct[] companyStruct,
                               boolean preview,
                               ZahlsSetupTypEnum setupTypEnum,
                               ReportSecondFilterStruct[] filters,
                               String pseudoDate)
        throws BusinessDomainException {
        super(token, callback, TransactionMode.UPDATE, true);
        mStruct = struct;
        mIsTransfer = isTransfer;
        // A pseudo date must be a valid date and needs at least one filter, otherwise construction
        // fails here.
        if (!StringMapper.isNullString(pseudoDate)) {
            if (!DateHelper.validate(pseudoDate) || filters == null
                || filters.length == 0) {
                throw ZahlsExceptionMapper.makeNoValidPseudoDateOrEmployee();
            }
            mPseudoDate = DateMapper.toDate(pseudoDate);
        }
        // Throws only when all three sources of work are missing: company structs, filters and a
        // complete due date. Any single one is enough; for example, an empty company array with
        // one filter passes.
        if (!(companyStruct != null && companyStruct.length != 0)
            && ((filters == null || filters.length == 0) && !isValid(
                mStruct.dueDate))) {
            throw ZahlsExceptionMapper.makeNoCompanyOrDueDate();
        }
        mFilters = filters;
        // A null company array becomes an empty one. The end check in execute then compares
        // against a length of zero.
        mCompanyStructs = companyStruct == null ? new DEUVCompanyStruct[0] : companyStruct;
        mPreview = preview;
        // Calling equals on the constant side keeps a null setup type from throwing.
        mInAdvance =  ZahlsSetupTypEnum.INADVANCE.equals(setupTypEnum);
    }

    /**
     * A due date counts as complete only when the date string validates and both the company id
     * and the health fund id are present; the check reads mStruct.dueDate.
     */
    private boolean isValid(DueDateFilterStruct dueDate) {
        if (DateHelper.validate(mStruct.dueDate.dueDate)
            && !StringMapper.isNullString(mStruct.dueDate.oidPCompany)
            && !StringMapper.isNullString(mStruct.dueDate.oidHealthfund)) {
            return true;
        }
        return false;
    }

    /**
     * Execute zahls.  If a due date is selected the zahls will be limited
     * to this due month.
     *
     * @throws BusinessDomainException if something in the business logic goes
     *                                 wrong
     */
    @Override
    public void execute()
        throws BusinessDomainException, PutDataException {
        try {
            D.enter();
            // The "createZahlsAccounts" lock is released in the finally block, whatever happens
            // after this call.
            ExclusiveExecutionLockHelper.checkExclusiveExecutionLock(this,
                "createZahlsAccounts");

            // Preview runs go through the same delete and create steps, but the transaction is
            // marked rollback-only.
            if (mPreview) {
                setRollbackOnly();
            }
            // The ZMV version check runs before any account is deleted, created or transmitted.
            SiVersionCheck.checkVersionValidness(SiVersionCheck.Type.ZMV);
            // Collects the ids of companies whose run returned false, meaning their advice was
            // empty and no report was produced for them.
            List<String> emptycompanies =
                    new ArrayList<String>(mCompanyStructs.length);
            for (DEUVCompanyStruct each : mCompanyStructs) {
                if (!mIsTransfer) {
                    // The sender comes from the filter struct here; the transfer branch instead
                    // derives the sender from each company itself.
                    DEUVSender deuvSender =
                        DEUVSender.getDEUVSender(mStruct.oidDEUVSender);
                    boolean empty = setupData(deuvSender, each);
                    if (!empty) {
                        emptycompanies.add(each.oidPCompany);
                    }
                } else {
                    boolean empty = transferData(DeuvHelper.getDeuvSender(
                        PCompanyPersistencyManager.getPCompany(each.oidPCompany)),
                        each);
                    if (!empty) {
                        emptycompanies.add(each.oidPCompany);
                    }
                }
            }
            // Records the outcome of the general run. It stays true when that run is skipped, and
            // after the run it is true only if the run produced nothing.
            boolean empty = true;
            // The general run happens only outside transfer mode and only when a due date string
            // validates or filters exist. It passes null as the company struct.
            if (!mIsTransfer
                && (DateHelper.validate(mStruct.dueDate.dueDate)
                || (mFilters != null && mFilters.length > 0))) { // due date or normal zahls
                DEUVSender deuvSender =
                    DEUVSender.getDEUVSender(mStruct.oidDEUVSender);
                empty = setupData(deuvSender, null);
                // Inverts setupData's result, so true here means the general run produced no
                // report.
                if (empty) {
                    empty = false;
                } else {
                    empty = true;
                }
            }
            // Throws only when every company run and the general run produced nothing. Example:
            // with two companies where one produced a report, 1 ≠ 2, so nothing is thrown. With no
            // companies and no general run, 0 == 0 and empty is true, so it throws.
            if (emptycompanies.size() == mCompanyStructs.length && empty) {
                throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
            }
        } finally {
            ExclusiveExecutionLockHelper.releaseExclusiveExecutionLock(this,
                "createZahlsAccounts");
            D.leave();
            D.statistics();
        }
    }

    /**
     * Returns false when the advice ends up empty; in that case nothing is verified and no report
     * is rendered. Otherwise it verifies the transfer, delivers the PDF URL to the callback and
     * returns true. A null compStruct means the run is driven only by the filters and the due
     * date.
     */
    private boolean setupData(DEUVSender deuvSender, DEUVCompanyStruct compStruct)
        throws BusinessDomainException, PutDataException {
        DueDate dueDate = null;
        // A DueDate is built only when both the date and the health fund are given; otherwise
        // ZahlsAdvice receives null and runs without a due month.
        if (DateHelper.validate(mStruct.dueDate.dueDate)
            && !StringMapper.isNullString(mStruct.dueDate.oidHealthfund)) {
            HealthFund hf = HealthFundPersistencyManager.getHealthFund(
                mStruct.dueDate.oidHealthfund);
            // Normalised to the first day of the month, so the due date stands for its whole
            // month.
            Date date = DateHelper.getFirstDayOfMonth(DateMapper.toDate(
                mStruct.dueDate.dueDate));
            String oidPCompany = mStruct.dueDate.oidPCompany;
            // Without a company on the due date, the company of the first filter is used.
            if (StringMapper.isNullString(oidPCompany)) {
                oidPCompany = mFilters[0].oidPCompany;
            }
            String zahlsNumber = getZahlsNumber(oidPCompany,
                mStruct.dueDate.oidPlant, date);
            dueDate = new DueDate(date, hf, zahlsNumber, oidPCompany);

            // An inventory by due date is refused once the current time has reached
            // ZahlsAdvice.INVENTORY_END. This check comes before any account is touched.
            if (DateHelper.afterOrEqual(VDate.getCurrentLocalizedDateAndTime(),
                ZahlsAdvice.INVENTORY_END)) {
                throw ZahlsExceptionMapper.makeInventoryNotAllowedException();
            }
        }
        ZahlsAdvice advice = new ZahlsAdvice(deuvSender, compStruct, mFilters,
            dueDate, mPreview, mPseudoDate, mInAdvance);
        // Thrown before untransmitted accounts are deleted, so a missed start date leaves the data
        // unchanged.
        if (advice.isDateOfStartZahlsMissed()) {
            throw ZahlsExceptionMapper.makeDateOfStartZahlsMissedException();
        }
        List<ZahlsAccount> untransmitteds = advice.getUntransmitteds();
        // A null list means there is nothing to delete. Each account is made saveable before it is
        // destroyed.
        if (untransmitteds != null) {
            mProgressBar = new ProgressBarUpdater(getCallback(),
                untransmitteds.size(), 1,
                "Löschen von nicht übermittelten Meldungen: ");
            mProgressBar.show();
            for (ZahlsAccount each : untransmitteds) { // delete untransmitted accounts
                mProgressBar.update("Löschen von nicht übermittelten Meldungen: ");
                each.makeSaveable();
                each.destroy();
            }
        }
        // Flushes the deletions before new accounts are created.
        getContext().flush();
        List<ZahlsAdviceable> adviceables = advice.getAdviceables();
        if (adviceables != null) {
            mProgressBar = new ProgressBarUpdater(getCallback(),
                adviceables.size(), 1, "Aufbau Meldungen: ");
            mProgressBar.show();
            for (ZahlsAdviceable each : adviceables) {
                mProgressBar.update("Aufbau Meldungen: " + each.getAzVu());
                // The three modes exclude each other: a pseudo date wins over a due date, and
                // without either, every adviceable is created.
                if (mPseudoDate != null) {
                    // Only adviceables whose valid-from equals the first day of the pseudo date's
                    // month are created; the others are skipped without error.
                    if (DateHelper.equal(
                        DateHelper.getFirstDayOfMonth(mPseudoDate),
                        each.getValidFrom())) {
                        advice.create(each);
                    }
                } else if (advice.hasDuesDate()) { // only employees from `DueDate'
                    // If the adviceable's after-journalized date lies in month M, a preview for a
                    // due month of M-1 or later passes. A due month of M-2 throws, naming the
                    // adviceable's AzVu.
                    if (mPreview && DateHelper.before(
                        advice.getDueDate().getMonth(),
                        DateHelper.addMonths(each.getAfterJournalized(), -1))) {
                        throw ZahlsExceptionMapper.makePreviewStockBeforeJournException(
                            each.getAzVu());
                    }
                    // In due-date mode, only adviceables that isInventory accepts are created.
                    if (advice.isInventory(each)) {
                        advice.create(each);
                    }
                } else { // neither pseudo date nor due date -> create all
                    advice.create(each);
                }
            }
        }
        getContext().flush();
        // A due-date run that created nothing is an error. Its message joins the due month, the
        // zahls number and the health fund's name.
        if (advice.hasDuesDate() && advice.getDueDate().getCounter() == 0) {
            throw ZahlsExceptionMapper.makeGivenDueDateMissedException(
                DateMapper.toDDMMPointEndPointSeparationString(
                    advice.getDueDate().getMonth())
                    + " " + advice.getDueDate().getZahlNummer() + " "
                    + advice.getDueDate().getHealthFund().getHealthFund());
        } else if (!advice.hasDuesDate() && mPseudoDate == null && !mInAdvance) {
            advice.makeCancelations();
        }
        // Emptiness is checked only after creation and cancellations have run.
        if (advice.isEmpty()) {
            return false;
        }

        getContext().flush();

        ZahlsTransfer transfer = new ZahlsTransfer(advice);
        // The flag is true only for pseudo-date runs that are not in advance.
        transfer.verifyTransfer(mPseudoDate != null && !mInAdvance);

        getContext().flush();
        // The main report is compiled from its jrxml on every run. createParameters supplies the
        // compiled subreports, and the data source reads from this advice.
        File file = JasperReportManager.runReportToPdf(getToken().getUserId(),
            compileReport("ZahlsProtocolReport"), createParameters(),
            createDataSource(advice), PROFILE_PREFIX);
        // The callback receives a one-element array holding the URL of the generated PDF.
        String[] reports = { JasperReportManager.getUrl(file) };
        getCallback().putData(reports);
        return true;
    }

    /**
     * Returns zahls number e.g. for `ZahlsEmploymentOffice'.
     *
     * @param employee    employee
     * @param effectiveTP effective time point
     * @param validTP     valid time point
     * @return zahls number
     * @throws BusinessDomainException if something goes wrong
     */
    public static String getZahlsNumber(Employee employee, Date effectiveTP,
                                        Date validTP)
        throws BusinessDomainException {
        String result = "";
        // A null plant leaves oidPlant empty, so the first lookup already resolves at company
        // level.
        Plant plant = employee.getAppurtenantPlant(effectiveTP, validTP);
        String oidPlant = "";
        if (plant != null) {
            oidPlant = plant.getObjectid();
        }
        result = getZahlsNumber(employee.getPCompany().getObjectid(), oidPlant,
            validTP);
        // If the plant-level office yields no number, the lookup is repeated at company level. For
        // example, a plant office without a number falls back to the company office's number.
        if (StringMapper.isNullString(result)) {
            result = getZahlsNumber(employee.getPCompany().getObjectid(), null,
                validTP);
        }
        return result;
    }

    /**
     * Returns zahls number, if oidPlant isn't null first look up a plant
     * employment, if null take the company employment.
     *
     * @param oidPCompany object id of `PCompany'
     * @param oidPlant    object id of `Plant'
     * @param validTP     valid time point
     * @return zahls number
     * @throws BusinessDomainException if something goes wrong
     */
    public static String getZahlsNumber(String oidPCompany,
                                        String oidPlant, Date validTP)
        throws BusinessDomainException {
        // The number is the general employment office's standard payment point number for
        // pensioners' health insurance; it may be null or empty, which callers check.
        return getGeneralEmploymentOffice(oidPCompany, oidPlant, validTP).
            getStandardPaymentPointNumberPensionersHealthInsurance();
    }

    /**
     * Resolves the office at company level when no plant id is given, otherwise at plant level.
     * The effective time point is always VDate.getDateMax() and the valid time point is validTP.
     */
    private static GeneralEmploymentOffice getGeneralEmploymentOffice(
        String oidPCompany, String oidPlant, Date validTP)
        throws BusinessDomainException {
        GeneralEmploymentOffice result;
        if (StringMapper.isNullString(oidPlant)) {
            result = getPCompany(oidPCompany).getCompanyEmploymentOffice(
                VDate.getDateMax(), validTP).getGeneralEmploymentOffice();
        } else {
            try {
                result = getPlant(oidPlant).getPlantEmploymentOffice(
                    VDate.getDateMax(), validTP).getGeneralEmploymentOffice();
            } catch (BusinessDomainException e) {
                // Only a history exception from the plant lookup falls back to the company's
                // office; any other exception propagates unchanged.
                if (FrameWorkExceptionMapper.isHistoryException(e)) {
                    result = getPCompany(oidPCompany).getCompanyEmploymentOffice(
                        VDate.getDateMax(), validTP).getGeneralEmploymentOffice();
                } else {
                    throw e;
                }
            }
        }
        return result;
    }

    private static PCompany getPCompany(String oidPCompany) {
        return PCompanyPersistencyManager.getPCompany(oidPCompany);
    }

    private static Plant getPlant(String oidPlant) {
        // Plants are read through the bean registered as plantPersistencyManager, while companies
        // go through the static PCompanyPersistencyManager.
        return UtilitiesManager.getBean("plantPersistencyManager",
            IPlantPersistencyManager.class).getPlant(oidPlant);
    }

    /**
     * Transmits accounts that already exist for one company. It returns false with no side effects
     * when the advice is empty. Otherwise it stamps record ids, checks versions, writes the
     * transfer files, renders the protocol, then writes the Perfidia files and returns true.
     */
    private boolean transferData(DEUVSender deuvSender,
                                 DEUVCompanyStruct compStruct)
        throws BusinessDomainException, PutDataException {
        ZahlsAdvice advice = new ZahlsAdvice(deuvSender, compStruct);
        if (advice.isEmpty()) {
            return false;
        }
        // Each created account's DSVZ record gets the account's object id as its record id. The
        // record must be made saveable first, and the flush below persists it before ZahlsTransfer
        // is built.
        for (ZahlsAccount each : advice.getCreateds()) { // needs saving for `ZahlsDsvz'
            ZahlsDsvz dsvz = each.getZahlsDsvz();
            dsvz.makeSaveable();
            dsvz.setDatenSatzId(each.getObjectid());
        }
        getContext().flush();

        ZahlsTransfer transfer = new ZahlsTransfer(advice);

        // Flattens the accounts of all recipients into one list for the version check.
        List<ZahlsAccount> accounts = transfer.getRecipients().stream()
            .flatMap(recipient -> recipient.getAccounts().stream())
            .collect(Collectors.toList());

        // A single account whose DSVZ is not the current version aborts the whole transfer before
        // any transfer file is created.
        for (ZahlsAccount zahlsAccount : accounts) {
            if (!zahlsAccount.getZahlsDsvz().isCurrentVersion()) {
                throw DeuvmessagingExceptionMapper.makeOldVersionCheckDomainException();
            }
        }
        // Transfer files are created before the report, so the protocol is rendered after the
        // files exist.
        transfer.createTransferFiles();

        getContext().flush();

        File file = JasperReportManager.runReportToPdf(getToken().getUserId(),
            compileReport("ZahlsProtocolReport"), createParameters(),
            createDataSource(advice), PROFILE_PREFIX);
        String[] reports = { JasperReportManager.getUrl(file) };
        getCallback().putData(reports);

        // Written only after the report URL has been delivered; if rendering throws, these files
        // are not written.
        transfer.writePerfidiaFiles();
        return true;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> createParameters() {
        // All eight subreports are compiled anew for each report run. The keys are the parameter
        // names under which the main report receives them.
        Map<String, Object> parameters = new HashMap<String, Object>();
        parameters.put("dbanReport",
            compileReport("DbanSubreport"));
        parameters.put("dbfeReport",
            compileReport("DbfeSubreport"));
        parameters.put("dbgaReport",
            compileReport("DbgaSubreport"));
        parameters.put("dbkzReport",
            compileReport("DbkzSubreport"));
        parameters.put("dbnaReport",
            compileReport("DbnaSubreport"));
        parameters.put("dbzkReport",
            compileReport("DbzkSubreport"));
        parameters.put("dsvzReport",
            compileReport("DsvzSubreport"));
        parameters.put("recipientReport",
            compileReport("RecipientSubreport")
        );
        parameters.put("REPORT_FORMAT_FACTORY", new ReportFormatFactory());
        // The user code of the current session, or an empty string when there is no
        // SessionContext.
        parameters.put("user", getUser());
        return parameters;
    }

    private String getUser() {
    	SessionContext sc = SessionContext.getInstance();
    	return sc == null ? "" : sc.getSession().getUserCode();
	}

	@SuppressWarnings("unchecked")
    private JRDataSource createDataSource(IZahlsAccountsCreator advice) {
        // The data source reads the advice's accounts and also receives the transfer and preview
        // flags.
        final ZahlsProtocolReportDataSource ds =
            new ZahlsProtocolReportDataSource(advice, mIsTransfer, mPreview);
        // ReportBeanDataSource advances rows through doNext, which here simply delegates to the
        // protocol data source's next().
        JRDataSource dataSource = new ReportBeanDataSource(ds) {
            @Override
            protected boolean doNext() throws JRException {
                return ds.next();
            }
        };

        return dataSource;
    }

    /**
     * Loads and compiles a jasper report.
     *
     * @param reportName report name
     * @return report
     */
    public JasperReport compileReport(String reportName) {
        // Report names resolve to a .jrxml under REPORT_FOLDER, e.g. "DsvzSubreport" becomes
        // com/dravodor/personnel/jasperreport/zahls/DsvzSubreport.jrxml.
        return JasperReportCompiler.compileReport(
            REPORT_FOLDER + reportName + ".jrxml");
    }

}
