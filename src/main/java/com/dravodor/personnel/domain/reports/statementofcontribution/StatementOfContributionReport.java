/*
 * Builds the statement-of-contribution report as one or more rendered files and passes their URLs
 * back through the callback. A command is built with one of three filter kinds, the sort order,
 * the effective and valid dates, an optional password, a report type and an export format. execute
 * then does the work. When the first filter names a multiple company, execute runs once per
 * attributive company; otherwise it runs once. Each run builds a data source, adds the compiled
 * subreports and a swap-file virtualizer to its parameters, and has createFile render it. The
 * collected URLs go to putData at the end.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.branerix.igf.py.PayrollConstants;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportExportFormatEnum;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.attributive.AttributiveCompany;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.framework.SpecialAccess;
import com.dravodor.personnel.servantimpl.employee.SpecialAccessPrintCommand;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each instance is a single read-only report command. The special-access mode given to the
 * superclass comes from the report type through isInternalUse, so the transmitted type is the only
 * one that runs with internal use switched off.
 */
public final class StatementOfContributionReport extends SpecialAccessPrintCommand<ReportFileStructCallback> {

    /**
     * Fetched once from the application context when the class loads. Here it only supplies the
     * work directory for the swap-file virtualizer in execute.
     */
    private static final Configuration configuration =
            UtilitiesManager.getApplicationContext().getBean("com.branerix.igf.configuration", Configuration.class);
    private static String PROFILE_PREFIX = "SOCR"; // NOSONAR
    private static Logger LOGGER = LoggerFactory.getLogger(StatementOfContributionReport.class); // NOSONAR
    /**
     * Passed as the owner secret to runReportToPdf, together with mUserPassword, but only on the
     * path where a user password is set.
     */
    private static final String mOwnerPassword = PayrollConstants.getReportOwnerSecret();
    private static final boolean mPayment = false;

    /**
     * Each constructor sets exactly one of the three filter fields and leaves the other two null.
     * execute and the data source use whichever one is non-null.
     */
    private final ReportFirstFilterStruct mFirstFilter;
    private final ReportSecondFilterStruct[] mSecondFilter;
    private final ReportThirdFilterStruct mThirdFilter;
    private final ReportSortStruct[] mSorts;
    private final Date mForEffectiveDate;
    private final Date mForValidDate;
    /**
     * One list per command, handed to every data source built in execute, so entries from all
     * company runs build up in the same list.
     */
    private final List<String> mErrorList;
    /**
     * Stays null until execute creates it, so methods that use it must not run before execute.
     */
    protected ProgressBarUpdater mProgressBar;
    /**
     * A null or empty value makes createFile choose between archive and plain PDF instead of the
     * password-protected PDF.
     */
    private String mUserPassword = "";
    private final StatementOfContributionTypeEnum statementOfContributionTypeReport;
    private final ReportExportFormatEnum mReportExportFormat;

    /**
     * Creates the report command for the first filter.
     */
    public StatementOfContributionReport(
            final ReportFileStructCallback callback,
            final AuthorizationToken token,
            final ReportFirstFilterStruct filter,
            final ReportSortStruct[] sorts,
            final Date forEffectiveDate,
            final Date forValidDate,
            String password,
            StatementOfContributionTypeEnum statementOfContributionTypeReport, ReportExportFormatEnum format) {

        // The superclass call must come first, so the access mode is worked out by the static
        // isInternalUse rather than from a field.
        super(token, callback, TransactionMode.READONLY, SpecialAccess.mode(isInternalUse(statementOfContributionTypeReport)));

        mFirstFilter = filter;
        mSecondFilter = null;
        mThirdFilter = null;
        mSorts = sorts;
        mForEffectiveDate = forEffectiveDate;
        mForValidDate = forValidDate;
        mUserPassword = password;
        this.statementOfContributionTypeReport = statementOfContributionTypeReport;
        mReportExportFormat  = format;
        mErrorList = new ArrayList<String>();

    }

    /**
     * Creates the report command for the second filter.
     */
    public StatementOfContributionReport(
            final ReportFileStructCallback callback,
            final AuthorizationToken token,
            final ReportSecondFilterStruct[] filters,
            final ReportSortStruct[] sorts,
            final Date forEffectiveDate,
            final Date forValidDate,
            String password,
            StatementOfContributionTypeEnum statementOfContributionTypeReport, ReportExportFormatEnum format) {

        // Same setup as the first-filter constructor, except that the array of second filters is
        // kept and the other two filters stay null.
        super(token, callback, TransactionMode.READONLY, SpecialAccess.mode(isInternalUse(statementOfContributionTypeReport)));

        mFirstFilter = null;
        mSecondFilter = filters;
        mThirdFilter = null;
        mSorts = sorts;
        mForEffectiveDate = forEffectiveDate;
        mForValidDate = forValidDate;
        mUserPassword = password;
        this.statementOfContributionTypeReport = statementOfContributionTypeReport;
        mReportExportFormat  = format;
        mErrorList = new ArrayList<String>();
    }

    /**
     * Creates the report command for the third filter.
     */
    public StatementOfContributionReport(
            final ReportFileStructCallback callback,
            final AuthorizationToken token,
            final ReportThirdFilterStruct filter,
            final ReportSortStruct[] sorts,
            final Date forEffectiveDate,
            final Date forValidDate,
            final String password,
            final StatementOfContributionTypeEnum statementOfContributionTypeReport, ReportExportFormatEnum format) {

        // Same setup again, keeping only the third filter.
        super(token, callback, TransactionMode.READONLY, SpecialAccess.mode(isInternalUse(statementOfContributionTypeReport)));

        mFirstFilter = null;
        mSecondFilter = null;
        mThirdFilter = filter;
        mSorts = sorts;
        mForEffectiveDate = forEffectiveDate;
        mForValidDate = forValidDate;
        mUserPassword = password;
        this.statementOfContributionTypeReport = statementOfContributionTypeReport;
        mReportExportFormat  = format;
        mErrorList = new ArrayList<String>();

    }

    // false only for the type SOCT_UebermitteltesBeitragssoll
    private static boolean isInternalUse(final StatementOfContributionTypeEnum statementOfContributionTypeReport)
    {
        return statementOfContributionTypeReport
                != StatementOfContributionTypeEnum.SOCT_UebermitteltesBeitragssoll;
    }

    /**
     * Starts the execution of this command.
     *
     * @throws BusinessDomainException
     */
    public void execute() throws BusinessDomainException, PutDataException {

        String url = "";
        String urlCorrection = "";
        List<String> urlListe = new LinkedList<String>();

        boolean multiple = false;
        boolean error = false;

        // The default sequence holds mFirstFilter even when it is null, as it is with the second
        // or third filter. The loop below then runs once and passes null as the first filter.
        ReportFirstFilterStruct[] firstFilterSeq = new ReportFirstFilterStruct[]{mFirstFilter};

        if (mFirstFilter != null) //Filter Basis
        {
            final String oidPCompany = mFirstFilter.oidPCompany;
            final PCompany pCompany = PCompanyPersistencyManager.getPCompany(oidPCompany);

            // Only a multiple company is split. A non-multiple company keeps the one-element
            // sequence holding the caller's own filter.
            if (pCompany.getIsMultiple()) {
                AttributiveCompany[] attributiveCompanySeq = pCompany.getAttributiveCompany();

                // A multiple company with no attributive companies also falls back to the single
                // original filter.
                if (attributiveCompanySeq.length > 0) {
                    firstFilterSeq = new ReportFirstFilterStruct[attributiveCompanySeq.length];

                    for (int i = 0; i < attributiveCompanySeq.length; i++) {
                        // A derived filter carries only the attributive company's object id; its
                        // twelve other fields are empty strings. Any narrowing the caller put in
                        // mFirstFilter is therefore not carried into these runs.
                        firstFilterSeq[i] = new ReportFirstFilterStruct(
                                attributiveCompanySeq[i].getAttributiveCompany().getObjectid(),
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        );
                    }

                    // Skipping is only allowed with two or more companies. With exactly one
                    // attributive company, a no-employee exception is still rethrown and the whole
                    // command fails.
                    if (attributiveCompanySeq.length > 1) {
                        multiple = true;
                    }
                }
            }

        }

        // Created after the filter sequence is known. nextStep is called once per entry in
        // firstFilterSeq, skipped entries included.
        mProgressBar = new ProgressBarUpdater(getCallback(), "");
        mProgressBar.show();

        // All templates are compiled once, before the loop, and every company run reuses the same
        // compiled objects.
        final JasperReport jasperReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionReport.jrxml");
        final JasperReport jasperHealthFundSubReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionHealthFundSubreport.jrxml");
        final JasperReport jasperHealthFundAssessmentSubReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionHealthFundAssessmentSubreport.jrxml");
        final JasperReport jasperGlobalSocialInsuranceSubReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionGlobalSocialInsuranceSubreport.jrxml");
        final JasperReport jasperTaxSubReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionTaxSubreport.jrxml");
        final JasperReport jasperTypeSubReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionTypeSubreport.jrxml");
        final JasperReport socHealthFundsSubJR = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionHealthfundsSubReport.jrxml");
        final JasperReport jasperGroupHeaderSupReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionGroupHeaderSubreport.jrxml");
        final JasperReport jasperSummSubReport;

        // The summary subreport template depends on whether the valid date is on or after the
        // cutoff built by new VDate(2006, 0, 1). This is decided once for every run.
        if (DateHelper.afterOrEqual(mForValidDate, new VDate(2006, 0, 1).getDate())) {
            jasperSummSubReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionSummBSBISubreport.jrxml");
        } else {
            jasperSummSubReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionSummSubreport.jrxml");
        }

        final JasperReport masterTotalSumSubReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionHealthfundsTotalSumSubReport.jrxml");
        // Unlike jasperSummSubReport, the total-sum subreport uses the BSBI template whatever the
        // valid date.
        final JasperReport jasperTotalSummSubReport = JasperReportCompiler.compileReport("com/dravodor/personnel/jasperreport/statementofcontribution/StatementOfContributionSummBSBISubreport.jrxml");

        for (int i = 0; i < firstFilterSeq.length; i++) {
            try {

                // Checked separately for each filter entry. A BusinessDomainException thrown here
                // goes to the same catch as one from rendering.
                ReportHelper.reportsCheckUserValidDate(mForEffectiveDate, mForValidDate, firstFilterSeq[i], mSecondFilter, mThirdFilter);

                StatementOfContributionReportDataSource statementOfContributionReportDataSource = new StatementOfContributionReportDataSource(
                        (AllCallback) getCallback(),
                        getSpecialAccess(),
                        firstFilterSeq[i],
                        mSecondFilter,
                        mThirdFilter,
                        mSorts,
                        mForEffectiveDate,
                        mForValidDate,
                        false,
                        true, // mPrintTaxAndGlobalSocialInsurance
                        false,
                        statementOfContributionTypeReport,
                        mErrorList,
                        mProgressBar,
                        false, // isParameterDBPhone
                        false // isMultipleEmail
                );

                final Map<String, Object> parameter = statementOfContributionReportDataSource.getParameters();
                // A new virtualizer is made for each run. Per the JasperReports API, 200 is the
                // number of pages kept in memory, and the swap file uses blocks of 100 bytes and
                // grows by at least 100 blocks.
                JRSwapFileVirtualizer virtualizer = new JRSwapFileVirtualizer(200, new JRSwapFile(configuration.getVirtualizerWorkDir(), 100, 100));
                parameter.put(JRParameter.REPORT_VIRTUALIZER, virtualizer);

                // These keys must match the parameter names the master template uses to find its
                // subreports. Renaming one here without changing the template breaks that
                // subreport.
                parameter.put("subreport_health_fund", jasperHealthFundSubReport);
                parameter.put("subreport_health_fund_assessment", jasperHealthFundAssessmentSubReport);
                parameter.put("subreport_global_social_insurance", jasperGlobalSocialInsuranceSubReport);
                parameter.put("subreport_tax", jasperTaxSubReport);
                parameter.put("subreport_type", jasperTypeSubReport);
                parameter.put("subreport_summ", jasperSummSubReport);
                parameter.put("masterTotalSumSubReport", masterTotalSumSubReport);
                parameter.put("subreport_totalsumm", jasperTotalSummSubReport);
                parameter.put("subreport_healthFunds", socHealthFundsSubJR);
                parameter.put("subreport_groupHeader", jasperGroupHeaderSupReport);

                File file = createFile(statementOfContributionReportDataSource, parameter, jasperReport);

                // Datei ausgeben
                url = JasperReportManager.getUrl(file);
                urlCorrection = "";

                LOGGER.debug("File name: {}", url);
                // Frees the swap file once the report has been written. This line is only reached
                // when rendering did not throw.
                virtualizer.cleanup();
            } catch (BusinessDomainException de) {
                // The exception is printed before deciding whether to swallow it, so skipped
                // companies still leave a trace.
                ExceptionMapper.printException(de);

                // Only a no-employee failure in a multiple run is swallowed. For example, with
                // three attributive companies where the second has no employees, the result holds
                // two URLs. Every other exception ends execute without calling putData.
                if (multiple && ReportExceptionMapper.isNoEmployeeForThisAssortmentException(de)) {
                    error = true;
                } else {
                    throw de;
                }

            }

            // A swallowed failure adds no URL. Resetting error here makes the next company start
            // clean.
            if (!error) {
                urlListe.add((url));

                if (!StringMapper.isNullString(urlCorrection)) {
                    urlListe.add((urlCorrection));
                }
            } else {
                error = false;
            }

            // Advances even for a skipped company, so the bar finishes after exactly
            // firstFilterSeq.length steps.
            mProgressBar.nextStep();
        }

        // The array can be empty if every company in a multiple run was skipped for having no
        // employees. The callback then gets zero URLs instead of an exception.
        final String[] result = new String[urlListe.size()];
        urlListe.toArray(result);

        getCallback().putData(result);
    }

    /**
     * Renders the report as password protected PDF, as archive or as plain PDF.
     */
    private File createFile(final StatementOfContributionReportDataSource reportDataSource,
                            final Map<String, Object> parameters,
                            final JasperReport jasperReport) throws BusinessDomainException {

        // A password takes priority over the requested export format, so a password-protected
        // request always produces a PDF, even when REFE_ARCHIVE was asked for.
        if (!StringMapper.isNullString(mUserPassword)) {
            return JasperReportManager.runReportToPdf(getToken().getUserId(), jasperReport, parameters, reportDataSource, PROFILE_PREFIX, mUserPassword, mOwnerPassword);
        } else {
            // Without a password, the archive format goes to runReportToArchive with the fixed
            // extra arguments shown. Every other format value falls through to a plain PDF.
            if(mReportExportFormat == ReportExportFormatEnum.REFE_ARCHIVE) {
                return JasperReportManager.runReportToArchive(jasperReport, parameters, reportDataSource, PROFILE_PREFIX, new byte[0], false, 0, 0, 0, 0);
            } else {
                // The user id from the token is passed along with the same PROFILE_PREFIX used on
                // the other two paths.
                return JasperReportManager.runReportToPdf(getToken().getUserId(), jasperReport, parameters, reportDataSource, PROFILE_PREFIX);
            }
    	}
    }
}
