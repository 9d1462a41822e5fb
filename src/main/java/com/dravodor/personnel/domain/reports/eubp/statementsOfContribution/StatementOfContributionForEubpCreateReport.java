/*
 * Renders the PDF report for euBP statements of contribution that a caller has already created.
 * The created statements become the rows, while the errors and the text of already existing
 * periods reach two subreports through parameters. All data arrives through the constructor
 * together with a progress bar the caller owns. execute compiles and runs the main template and
 * keeps the resulting URL, which getURL returns afterwards; execute does not pass the URL to the
 * callback itself.
 */
package com.dravodor.personnel.domain.reports.eubp.statementsOfContribution;

import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.reports.eubp.statementsOfContribution.StatementOfContributionForEubpCreateReportDataSource.EubpCreatedStatementsOfContribution;
import com.dravodor.personnel.domain.reports.eubp.statementsOfContribution.StatementOfContributionForEubpCreateReportDataSource.EubpCreatedStatementsOfContributionErrorBean;
import com.dravodor.serverbase.mapper.DateMapper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedSet;

import net.sf.jasperreports.engine.JasperReport;

public class StatementOfContributionForEubpCreateReport extends AbstractAsynchronousPrintCommand<ReportFileStructCallback> {

    /**
     * Prefix handed to JasperReportManager for the created PDF.
     */
    private static final String FILENAME_PREFIX = "EUBP_BEITRAGSSOLL";
    /**
     * Folder for the main template and both subreports; every template path is this folder plus
     * one of the file names below.
     */
    private static final String PATH_JASPERREPORT = "com/dravodor/personnel/jasperreport/eubp/statementsOfContribution/";
    private static final String FILENAME_JASPERREPORT = "EubpDsbnCreateReport.jrxml";
    private static final String FILENAME_ERROR_SUBREPORT = "EubpDsbnCreateErrorSubreport.jrxml";
    private static final String FILENAME_EXISTING_SUBREPORT = "EubpDsbnCreateExistingSubreport.jrxml";

    private final String mOidPCompany;
    private final String mValidFrom;
    private final String mValidUntil;
    /**
     * Rows of the main report, iterated by the data source in the set's sort order.
     */
    private final SortedSet<EubpCreatedStatementsOfContribution> mStatements;
    /**
     * Already formatted text, passed unchanged as the subreport_existing_string parameter.
     */
    private final String mExistingPeriods;
    /**
     * Passed as the whole set under subreport_error_bean.
     */
    private final SortedSet<EubpCreatedStatementsOfContributionErrorBean> mErrors;

    /**
     * Supplied by the caller, so this command only adds CompileReports and CreatePDF to a bar the
     * caller may already have advanced.
     */
    private final EubpStatementOfContributionProgressbar mProgressbar;

    /**
     * Null until execute has completed.
     */
    private String mUrl;


    public StatementOfContributionForEubpCreateReport(ReportFileStructCallback reportFileStructCallback,
                                                      AuthorizationToken authorizationToken,
                                                      String oidPCompany,
                                                      String validFrom,
                                                      String validUntil,
                                                      SortedSet<EubpCreatedStatementsOfContribution> statements,
                                                      String existingPeriods,
                                                      SortedSet<EubpCreatedStatementsOfContributionErrorBean> errors,
                                                      EubpStatementOfContributionProgressbar progressbar) {
        super(authorizationToken, reportFileStructCallback);
        this.mOidPCompany = oidPCompany;
        this.mValidFrom = validFrom;
        this.mValidUntil = validUntil;
        this.mStatements = statements;
        this.mExistingPeriods = existingPeriods;
        this.mErrors = errors;
        this.mProgressbar = progressbar;
    }

    @Override
    public void execute() throws BusinessDomainException {
        final StatementOfContributionForEubpCreateReportDataSource statementOfContributionReportDataSource = new StatementOfContributionForEubpCreateReportDataSource(mStatements);
        // Parameters are built before CompileReports is signalled, so the two subreport
        // compilations in getParameters run under whatever step the bar was on before.
        final Map<String, Object> parameters = getParameters();

        mProgressbar.nextStep(Step.CompileReports);
        final JasperReport jasperReport = JasperReportCompiler.compileReport(PATH_JASPERREPORT + FILENAME_JASPERREPORT);

        mProgressbar.nextStep(Step.CreatePDF);
        File file = JasperReportManager.runReportToPdf(getToken().getUserId(), jasperReport, parameters, statementOfContributionReportDataSource, FILENAME_PREFIX);
        // Stores the URL instead of handing it to the callback; the caller reads it with getURL
        // after execute returns.
        mUrl = JasperReportManager.getUrl(file);
    }

    private Map<String, Object> getParameters() {
        final Map<String, Object> parameters = new HashMap<>();

        final PCompany company = PCompanyPersistencyManager.getPCompany(mOidPCompany);
        // Shows the company key and the short description of the active foundation; for example,
        // key 12 with description X gives "12 / X".
        parameters.put("Firma", company.getPCompanyKey() + " / " +
                company.getActiveCompanyFoundation().getFoundations().getShortDescription());
        // The report date is today, not the checked period.
        parameters.put("Datum", DateMapper.toDDMMYYYYPointSeparationString(DateHelper.today()));
        // The user code comes from the current session, while the PDF run below takes its user id
        // from the authorization token.
        parameters.put("Benutzer", SessionContext.getInstance().getSession().getUserCode());
        // Both strings are used exactly as passed; for example, A and B give "A bis B".
        parameters.put("Pruefzeitraum", mValidFrom + " bis " + mValidUntil);
        // Both subreports are compiled on every call and passed as JasperReport objects under the
        // parameter names the main template uses.
        parameters.put("ErrorSubreport", JasperReportCompiler.compileReport(PATH_JASPERREPORT + FILENAME_ERROR_SUBREPORT));
        parameters.put("ExistingSubreport", JasperReportCompiler.compileReport(PATH_JASPERREPORT + FILENAME_EXISTING_SUBREPORT));
        parameters.put("subreport_error_bean", mErrors);
        parameters.put("subreport_existing_string", mExistingPeriods);

        return parameters;
    }

    public String getURL() {
        // Returns null if execute has not completed.
        return mUrl;
    }
}
