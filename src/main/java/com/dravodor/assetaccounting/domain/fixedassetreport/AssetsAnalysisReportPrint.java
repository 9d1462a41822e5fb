/*
 * Builds the assets analysis report for one fixed asset report preset as PDF, CSV, Excel or a
 * database export, and optionally a PDF protocol of the preset. The constructor captures the
 * preset, languages and optional print service. execute then runs the steps in order: when the
 * preset asks for history, it refills per-user temp tables for assets and asset areas, each refill
 * in its own committed transaction. Next createDataSource builds the filter, sort and dataset,
 * print fills the chosen template, and the temp rows are removed before the final commit. URLs of
 * the produced files build up in mURLs, and callers read them through getURLs after execute.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaTempPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTempPersistencyManager;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportEnum;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportStruct;
import com.dravodor.assetaccounting.fixedassetreport.MainSubCompactedEnum;
import com.dravodor.assetaccounting.model.fixedassetreport.AssetsAnalysisReportDCPModel;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;
import com.dravodor.assetaccounting.persistency.fixedassetareate.FixedassetareateContainer;
import com.dravodor.assetaccounting.persistency.fixedassette.FixedassetteContainer;
import com.dravodor.assetaccounting.servantimpl.fixedassetreport.AssetsAnalysisReportMapper;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.text.TextFactory;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.framework.basictypes.PrintServiceDataStructCallback;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.printservice.PrintService;
import com.dravodor.framework.domain.printservice.PrintServiceDCPManager;
import com.dravodor.framework.domain.printservice.PrintServicePersistencyManager;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.extendedquery.AttributeStruct;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;

public class AssetsAnalysisReportPrint {

    /**
     * Supplies the user id passed to every report runner as the owner of the generated file.
     */
    protected final AuthorizationToken mToken;

    protected static final Logger LOGGER = LoggerFactory.getLogger(AssetsAnalysisReportPrint.class.getName());

    /**
     * Read only in print, for the directory where the Jasper swap file is created.
     */
    private static final Configuration CONFIGURATION = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);

    /**
     * Output file prefix passed to the CSV and Excel runners; the PDF runner used here takes no
     * prefix.
     */
    private static String PDFFILE_PREFIX = "AAR";

    /**
     * Assigned from the application adapter in execute, so it is null until execute runs; it is
     * flushed between steps and cleared on failure.
     */
    private PersistencySession mContext;

    protected final String mRight;

    /**
     * Source of every option read here: history flag and date, depreciation areas, interest,
     * grants, group totals, protocol, language and company.
     */
    protected FixedAssetReportPreset mPreset;
    protected FixedAssetReportStruct mPresetStruct;

    protected ICurrency mCurrency;

    /**
     * Its object id is handed to both data sources; it is resolved from the oid passed to the
     * constructor.
     */
    protected Language mGlobalLanguage;
    /**
     * Set to the preset language when that language has a locale, otherwise to the global
     * language.
     */
    protected Language mReportLanguage;
    /**
     * Always the preset's own language; only its locale decides how the number formatter is built.
     */
    protected Language mLanguageForLangDepTexts;

    /**
     * Passed through unchanged to the report and protocol data sources.
     */
    protected String mPrintTime;

    /**
     * PDF, CSV, Excel or Database.
     */
    protected ReportMediaType mReportMediaType;

    /**
     * archive the output.
     */
    protected boolean mIsAdditionalOutputArchive;

    protected String mUrlAsciiFile;
    /**
     * Uses two decimal places, in the preset language's locale when it has one and with the
     * formatter defaults otherwise.
     */
    private BigDecimalFormatter mBigDecimalFormatter;

    protected ServiceTypeEnum mServiceType;
    /**
     * Always ASSETSANALYSISREPORT; passed to the CSV and Excel runners, while the PDF runner
     * receives the same constant directly.
     */
    protected ReportType mReportTypeForOutputManager;
    /**
     * Passed to each runner; print replaces it with ADHOCKEEPAFTERPRINTING after a failure, so the
     * protocol written then uses the replaced type.
     */
    protected PrintJob.PrintJobType mPrintJobType;

    /**
     * Stays null when no reporting service oid is given; only the Excel and database paths pass it
     * on.
     */
    protected PrintService mPrintService;
    /**
     * Filled in order: the report file URL, when there is data to print, then the protocol URL.
     * Database output adds no URL.
     */
    protected List<URL> mURLs;

    private final boolean mMergePrintoutToOneFile = false;

    /**
     * Set only in print's catch block; once set, it forces the protocol report.
     */
    protected boolean mExceptionIsThrown = false;

    /**
     * Company whose assets are copied into the temp asset table when history is printed.
     */
    private final AccountingCompany mCompany;
    /**
     * File prefix used for the preset protocol PDF.
     */
    private static String PDFFILE_PROTOCOL_PREFIX = "PPR";

    /**
     * Filter criterion built in createDataSource and used for both the count query and the data
     * query.
     */
    private Criterion mWhere = null;
    private Order[] mOrder = null;

    /**
     * Reads everything from the arguments and the preset and runs no report; the preset must not
     * be null, because its currency is read first.
     */
    public AssetsAnalysisReportPrint(AuthorizationToken token, String right, FixedAssetReportPreset preset,
    		String oidGlobalLanguage, ReportMediaType format, boolean isAdditionalOutputArchive, String printTime,
    		ServiceTypeEnum serviceType, PrintJob.PrintJobType printJobType, String oidReportingService) throws BusinessDomainException {
        mToken = token;
        mRight = right;

        mPreset = preset;
        mCurrency = mPreset.getCurrency();

        mPrintTime = printTime;
        mReportMediaType = format;
        mIsAdditionalOutputArchive = isAdditionalOutputArchive;

        mServiceType = serviceType;

        mGlobalLanguage = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);

        mReportTypeForOutputManager = ReportType.ASSETSANALYSISREPORT;
        mPrintJobType = printJobType;
        mURLs = new ArrayList<>();

        mLanguageForLangDepTexts = mPreset.getLanguage();

        // Example: a preset language with a locale yields reports in that language; one without a
        // locale falls back to the global language.
        if (mLanguageForLangDepTexts.hasLocale()) {
            mReportLanguage = mLanguageForLangDepTexts;
        } else {
            mReportLanguage = mGlobalLanguage;
        }

        if (mLanguageForLangDepTexts.hasLocale()) {
            mBigDecimalFormatter = new BigDecimalFormatter(mLanguageForLangDepTexts.getLocale());
        } else {
            mBigDecimalFormatter = new BigDecimalFormatter();
        }
        mBigDecimalFormatter.setDecimalPlaces(2);

        mPrintService = null;
        // An absent or empty reporting service oid leaves mPrintService null rather than failing
        // the lookup.
        if (!StringMapper.isNullString(oidReportingService)) {
            mPrintService = PrintServicePersistencyManager.getPrintService(oidReportingService);
        }

        mCompany = mPreset.getAccountingCompany();
    }

    /**
     * Any exception from the history preparation, the data source or the final cleanup rolls the
     * transaction back and is rethrown as an application exception. Failures inside print are
     * caught there and do not reach this handler.
     */
    public void execute() {
        final TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
        final ApplicationServiceAdapter applAdapter = new ApplicationServiceAdapter();
        // Reassigned after every commit, because a committed status cannot be reused for later
        // work.
        TransactionStatus txStatus = txAdapter.getUpdateTransaction();

        applAdapter.beginUpdateService();
        mContext = applAdapter.getContext();

        try {

            if (mPreset.getPrintHistory()) {
                // The temp rows are scoped by the session user's code; existing rows for this user
                // are deleted before new ones are inserted, so reruns do not stack copies.
                if (FixedAssetTempPersistencyManager.getAllFixedAssetContainers(SessionContext.getInstance().getSession().getUserCode())) {
                    FixedAssetTempPersistencyManager.deleteAllFixedAssetContainers(SessionContext.getInstance().getSession().getUserCode());
                }
                if (FixedAssetAreaTempPersistencyManager.getAllFixedAssetAreaContainers(SessionContext.getInstance().getSession().getUserCode())) {
                    FixedAssetAreaTempPersistencyManager.deleteAllFixedAssetAreaContainers(SessionContext.getInstance().getSession().getUserCode());
                }
                // Flushes the pending deletes before the commit so they are written in this
                // transaction and not mixed into the insert transaction.
                mContext.flush();
                txAdapter.commit(txStatus);

                txStatus = txAdapter.getUpdateTransaction();
                Date historyDate = mPreset.getDateForHistory();
                // The snapshot holds all assets of the preset's company; the history date goes
                // with them into the temp table.
                FixedassetContainer[] facs = FixedAssetPersistencyManager.getAllFixedAssetContainers(mCompany);
                FixedAssetTempPersistencyManager.insertAllFixedAssetContainers(facs, historyDate);
                DepreciationArea[] areas = mPreset.getAssetAreas();
                // Only the first configured depreciation area is copied into the temp area table;
                // without a selected area none is copied.
                FixedassetareaContainer[] faacs = new FixedassetareaContainer[0];
                if (areas != null && areas.length > 0) {
                    DepreciationArea area = areas[0];
                    faacs = FixedAssetAreaPersistencyManager.getAllFixedAssetAreaContainers(area);
                }
                // Runs even when no area was selected, inserting an empty array.
                FixedAssetAreaTempPersistencyManager.insertAllFixedAssetAreaContainers(faacs, historyDate);
                mContext.flush();
                txAdapter.commit(txStatus);
                // Opens the transaction in which the data source is read and printed, and in which
                // the temp rows are removed afterwards.
                txStatus = txAdapter.getUpdateTransaction();
            }

            final AssetsAnalysisReportDataSource assetsAnalysisDataSource = createDataSource();
            print(assetsAnalysisDataSource);

            // Removes this user's temp rows again after printing, so they last only for this run;
            // without history nothing was inserted and nothing is deleted.
            if (mPreset.getPrintHistory()) {
                FixedAssetTempPersistencyManager.deleteAllFixedAssetContainers(SessionContext.getInstance().getSession().getUserCode());
                FixedAssetAreaTempPersistencyManager.deleteAllFixedAssetAreaContainers(SessionContext.getInstance().getSession().getUserCode());
                mContext.flush();
            }
            txAdapter.commit(txStatus);

        } catch (Exception e) {
            // Discards pending session changes before the rollback, so no half-written temp rows
            // are flushed later.
            mContext.clearAll();
            txAdapter.rollbackOnException(txStatus, e);

            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * The dataset reads the temp tables when the filter's withHistory flag is set, so those tables
     * only hold rows if execute copied them, which happens when the preset's print-history option
     * is on. The row count is taken with a separate query before the ordered dataset is built.
     */
    protected AssetsAnalysisReportDataSource createDataSource() throws BusinessDomainException {
        // A local struct built from the preset; the default sort added below changes only this
        // copy.
        FixedAssetReportStruct mPresetStruct = FixedAssetReportPresetMapper.toIdl(mPreset);

        // The criterion is kept in mWhere, so the count query and the data query filter the same
        // rows.
        mWhere = AssetsAnalysisReportMapper.fillQueryFilter(mPresetStruct.filter, true);

        // without an explicit sort order, main/sub compaction needs a default sort and group total
        if (mPresetStruct.filter.sortSeq.length == 0) {
            if ((mPresetStruct.filter.mainSubCompactedType == MainSubCompactedEnum.MSCE_NO_WITH_SUBS) ||
                (mPresetStruct.filter.mainSubCompactedType == MainSubCompactedEnum.MSCE_YES_WITH_SUBS)) {

                // The company comes from the filter's own company oid and is used only to resolve
                // the display name of the sort field.
                AccountingCompany company = AccountingCompanyPersistencyManager.getAccountingCompany(mPresetStruct.filter.oidCompany);

                mPresetStruct.filter.sortSeq = new AttributeStruct[1];
                mPresetStruct.filter.sortSeq[0] = new AttributeStruct();
                // The field that FixedAssetReportFilterMapper returns for 47 becomes the only sort
                // attribute, with its name and type resolved by the same mapper.
                mPresetStruct.filter.sortSeq[0].attributeCode = FixedAssetReportFilterMapper.getField(47);
                mPresetStruct.filter.sortSeq[0].attributeName = FixedAssetReportFilterMapper.getFixedAssetFieldNames(FixedAssetReportFilterMapper.getField(47), company);
                mPresetStruct.filter.sortSeq[0].attributeType = FixedAssetReportFilterMapper.getFixedAssetFieldType(FixedAssetReportFilterMapper.getField(47));
                mPresetStruct.filter.sortSeq[0].decimals = Short.MIN_VALUE;
                mPresetStruct.filter.sortSeq[0].type = "";
                mPresetStruct.filter.sortSeq[0].attributeValues = new String[0];

                // Group totals use the same array object as the sort sequence, so both follow one
                // key and a later change to one shows in the other.
                mPresetStruct.filter.groupTotalSeq = mPresetStruct.filter.sortSeq;

            }
        }

        mOrder = FixedAssetReportFilterMapper.fillQuerySort();

        final SelectGeneratorViewDescription[] viewDescription;
        // The temp tables carry the same aliases, fa and faa, as the live tables, so the filter
        // and sort criteria work with either set unchanged.
        if (mPresetStruct.filter.withHistory) {
            viewDescription = new SelectGeneratorViewDescription[]{
                    new SelectGeneratorViewDescription("fixedassette_T", "fa", FixedassetteContainer.class),
                    new SelectGeneratorViewDescription("fixedassetareate_T", "faa", FixedassetareateContainer.class)
            };
        } else {
            viewDescription = new SelectGeneratorViewDescription[]{
                    new SelectGeneratorViewDescription("fixedasset_T", "fa", FixedassetContainer.class),
                    new SelectGeneratorViewDescription("fixedassetarea_T", "faa", FixedassetareaContainer.class)
            };
        }

        // Built without an order only to count the matching rows; the count is what print checks
        // before it produces any output.
        SelectGenerator select = new SelectGenerator (
                viewDescription, null, mWhere, null, false
        );

        int rowCount = select.getRowCount();

        // A second generator with the sort order produces the dataset the report actually
        // iterates.
        select = new SelectGenerator(viewDescription, mOrder, mWhere, null, false);
        SelectGeneratorDataSet dataset = select.makeDataset();
        // Regional settings are looked up only for CSV output; the other media get null.
        return new AssetsAnalysisReportDataSource(dataset, mPresetStruct.filter, mGlobalLanguage.getObjectid(), rowCount, mPrintTime,
                (mReportMediaType == ReportMediaType.CSV ? RegionalSettingManager.getRegionalSettings(): null), mReportMediaType,
                    mIsAdditionalOutputArchive, mPresetStruct.note);
    }

    /**
     * Calls the report method.
     */
    private void print(AssetsAnalysisReportDataSource assetsAnalysisDataSource) throws BusinessDomainException {

        // The virtualizer is added to this map below, so it is the same map that the Jasper
        // runners receive.
        Map<String, Object> parameters = assetsAnalysisDataSource.getParameters();

        JRSwapFileVirtualizer virtualizer = null;


        try {
            // Keeps at most 200 report pages in memory and pages the rest out to a swap file in
            // the configured work directory, which grows in blocks of 100 bytes, 100 blocks at a
            // time.
            virtualizer = new JRSwapFileVirtualizer(200, new JRSwapFile(CONFIGURATION.getVirtualizerWorkDir(), 100, 100));
            parameters.put(JRParameter.REPORT_VIRTUALIZER, virtualizer);

            File file = null;
            JasperReport assetsAnalysisReport = null;
            // With no matching rows no report file is produced at all; the protocol is then
            // printed only if one of the conditions below holds.
            if (assetsAnalysisDataSource.mRowCount > 0) {
                if (mReportMediaType == ReportMediaType.PDF) {
                    // Interest and grants choose the template first; the software-specific
                    // template and the plain one are reached only when neither interest nor grants
                    // is set.
                    if (mPreset.getPrintInterest() && !mPreset.getWithGrants()) {
                        assetsAnalysisReport=JasperReportCompiler.
                                compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetsAnalysisReportWithInterest.jrxml");
                    } else if (mPreset.getPrintInterest() && mPreset.getWithGrants()) {
                        assetsAnalysisReport=JasperReportCompiler.
                                compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetsAnalysisReportWithGrantAndInterest.jrxml");
                    } else if (!mPreset.getPrintInterest() && mPreset.getWithGrants()) {
                        assetsAnalysisReport = JasperReportCompiler.compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetsAnalysisReportWithGrant.jrxml");
                    } else if (ISoftware.isKronospan()) {
                        assetsAnalysisReport=JasperReportCompiler.
                                compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetsAnalysisReportKronospan.jrxml");
                    } else {
                        assetsAnalysisReport=JasperReportCompiler.
                                compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetsAnalysisReport.jrxml");
                    }

                    // The archive flag goes to the runner, so archiving happens while the PDF is
                    // produced.
                    file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchive(mToken.getUserId(), assetsAnalysisReport, parameters,
                            assetsAnalysisDataSource, ReportType.ASSETSANALYSISREPORT, mPrintJobType, false, mIsAdditionalOutputArchive);
                    // Data is only known after the fill, so an empty PDF is deleted afterwards; a
                    // failed delete is logged and does not stop the protocol.
                    if (!assetsAnalysisDataSource.getHasDataToPrint()) {
                        try {
                            file.delete();
                        } catch (Exception e) {
                            ExceptionMapper.printException(e);
                        }
                    } else {
                        mURLs.add(JasperReportManager.toHttpServerURL(file));
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("File name: {}", file.getName());
                        }
                    }
                } else if (mReportMediaType == ReportMediaType.CSV){//CSV
                    // Group-total-only output has its own templates; interest together with grants
                    // falls through to the plain group-total template.
                    if (mPreset.getPrintGroupTotalOnly()) {
                        if (mPreset.getPrintInterest() && !mPreset.getWithGrants()) {
                            assetsAnalysisReport=JasperReportCompiler.
                                    compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetsAnalysisReportGruWithInterest_Ascii.jrxml");
                        } else if (!mPreset.getPrintInterest() && mPreset.getWithGrants()) {
                            assetsAnalysisReport=JasperReportCompiler.
                                    compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetsAnalysisReportGruWithGrant_Ascii.jrxml");
                        } else {
                            assetsAnalysisReport=JasperReportCompiler.
                                    compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetsAnalysisReportGru_Ascii.jrxml");
                        }
                    } else{
                        assetsAnalysisReport = JasperReportCompiler.compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetsAnalysisReport_Ascii.jrxml");
                    }
                    file = JasperReportManager.runReportToAscii(mToken.getUserId(), assetsAnalysisReport, parameters, assetsAnalysisDataSource, PDFFILE_PREFIX,
                         mReportTypeForOutputManager, mPrintJobType);
                    // An empty CSV or Excel file is left on disk; only its URL is withheld.
                    if (assetsAnalysisDataSource.getHasDataToPrint()) {
                        mURLs.add(JasperReportManager.toHttpServerURL(file));
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("File name: {}", file.getName());
                        }
                    }
                } else if (mReportMediaType == ReportMediaType.EXCEL) {//Excel
                    // Excel output comes from the DCP model's template through the print service,
                    // not from a Jasper template.
                    file = PrintServiceDCPManager.runReportToExcelFromTemplate(mToken.getUserId(), getDCPModel(),
                            assetsAnalysisDataSource, PDFFILE_PREFIX, mReportTypeForOutputManager, mPrintJobType, mPrintService);
                    if (assetsAnalysisDataSource.getHasDataToPrint()) {
                        mURLs.add(JasperReportManager.toHttpServerURL(file));
                        if (LOGGER.isDebugEnabled()) {
                            LOGGER.debug("File name: {}", file.getName());
                        }
                    }
                } else if (mReportMediaType == ReportMediaType.DATABASE) {//Database
                    // Database export writes no file and adds no URL; it runs without a callback
                    // and uses the database service type.
                    DCPModel model = getDCPModel();
                    PrintServiceDCPManager.executePrintServiceProcess((PrintServiceDataStructCallback)null, model, assetsAnalysisDataSource,
                            ServiceTypeEnum.STE_DATABASE, false, mPrintService);
                }
            }

            // The protocol is written when the preset requests it, after an error, when the output
            // is archived, or when nothing was printed, so a run without output still leaves a
            // document.
            if (mPreset.getPrintProtocol() || mExceptionIsThrown
                    || mIsAdditionalOutputArchive || !assetsAnalysisDataSource.getHasDataToPrint()) {
                printProtocolReport(assetsAnalysisDataSource.getHasDataToPrint());
            }

        } catch (Exception e) {
            // Errors are logged and recorded, not thrown, so execute still commits; the flag and
            // print job type record the failure and the protocol is printed.
            LOGGER.error(TextFactory.makeErrorMethod("AssetsAnalysisReportPrint", "print"), e);

            mExceptionIsThrown = true;
            // The protocol that follows uses this type, so the error printout is kept after
            // printing.
            mPrintJobType = PrintJob.PrintJobType.ADHOCKEEPAFTERPRINTING;
            printProtocolReport(assetsAnalysisDataSource.getHasDataToPrint());
        } finally {
            // Runs after success and after failure, so the swap file never outlives the report.
            if (virtualizer != null) {
                virtualizer.cleanup();
            }
        }
    }

    /**
     * Exports a protocol of the preset as PDF-file.
     */
    protected String printProtocolReport(boolean hasData) throws BusinessDomainException {

    	// Builds a fresh struct from the preset instead of reusing the one from createDataSource.
    	FixedAssetReportStruct mPresetStruct = FixedAssetReportPresetMapper.toIdl(mPreset);
    	PresetProtocolReportDataSourceForScheduler protocolDataSource = PresetProtocolReportDataSourceForScheduler.createPresetProtocolDataSource(
                mPresetStruct, mGlobalLanguage.getObjectid(), FixedAssetReportEnum.FARE_ASSETSANALYSIS, mPrintTime, mReportMediaType,
                        mIsAdditionalOutputArchive, hasData);
        JasperReport protocolReport = null;

        Map<String, Object> parameters = protocolDataSource.getParameters();

        protocolReport = JasperReportCompiler.compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/PresetProtocolReport.jrxml");
        // The protocol is always PDF with standard protection, whatever the report's medium, and
        // it is never merged with the report file.
        File file = JasperReportManager.runReportToPdfWithStdProtection(mToken.getUserId(), protocolReport, parameters, protocolDataSource,
                PDFFILE_PROTOCOL_PREFIX, "", mPrintJobType, false);

        // The return value is ignored by print; callers get the protocol only through mURLs.
        mURLs.add(JasperReportManager.toHttpServerURL(file));
        return file.getName();
    }


    /**
     * Returns the shared AssetsAnalysisReportDCPModel instance used by both the Excel and the
     * database paths.
     */
    public DCPModel getDCPModel() {
        final DCPModel model = AssetsAnalysisReportDCPModel.getInstance();

        return model;
    }

    /**
     * Returns the live list, so it is complete only after execute has finished.
     */
    public List<URL> getURLs() {
        return mURLs;
    }
}
