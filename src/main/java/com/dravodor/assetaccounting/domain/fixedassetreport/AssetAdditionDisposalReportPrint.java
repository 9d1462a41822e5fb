/*
 * Builds the asset addition and disposal report for one fixed asset report preset and produces
 * PDF, ASCII/CSV or Excel output, or hands the data to a database print service, collecting the
 * URLs of the produced files. The constructor takes its settings from the preset: currency,
 * languages, number formatter, company and an optional print service. execute opens an update
 * transaction and, when history is requested, refreshes the per-user temporary copies of the fixed
 * asset and asset area tables in separately committed steps. It then builds the data source,
 * prints, removes the temporary rows and commits. print chooses templates by media type and may
 * add a protocol report, also after a failure; callers read getURLs once execute has returned.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaTempPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTempPersistencyManager;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportEnum;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportStruct;
import com.dravodor.assetaccounting.model.fixedassetreport.AssetAdditionDisposalReportDCPModel;
import com.dravodor.assetaccounting.model.fixedassetreport.AssetAdditionDisposalReportSumsDCPModel;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;
import com.dravodor.assetaccounting.persistency.fixedassetareate.FixedassetareateContainer;
import com.dravodor.assetaccounting.persistency.fixedassette.FixedassetteContainer;
import com.dravodor.assetaccounting.servantimpl.fixedassetreport.AssetAdditionDisposalReportMapper;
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

import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;

/**
 * Prints the asset addition and disposal report.
 */
public class AssetAdditionDisposalReportPrint {

  /**
   * The logger instance
   */
  protected static final Logger LOGGER = LoggerFactory.getLogger(
      AssetAdditionDisposalReportPrint.class.getName());
  /**
   * Its user id is passed to every report run, so every produced file is created for this user.
   */
  protected final AuthorizationToken mToken;
  private static final Configuration CONFIGURATION = UtilitiesManager.getBean(
      "com.branerix.igf.configuration",
      Configuration.class);
  /**
   * File name prefix for the ASCII and Excel outputs; the PDF run is identified by ReportType
   * instead.
   */
  private static String PDFFILE_PREFIX = "ADR";
  /**
   * Set at the start of execute from the application adapter; it is flushed between transaction
   * steps and cleared on failure.
   */
  private PersistencySession mContext;
  protected final String mRight;
  /**
   * Source of nearly every report setting: currency, language, company, history flag and date,
   * asset areas, protocol flag and single-transaction mode.
   */
  protected FixedAssetReportPreset mPreset;
  protected FixedAssetReportStruct mPresetStruct;
  protected ICurrency mCurrency;
  protected Language mGlobalLanguage;
  /**
   * Language used for the report output; it falls back to the global language when the preset
   * language has no locale.
   */
  protected Language mReportLanguage;
  protected Language mLanguageForLangDepTexts;
  /**
   * Passed unchanged to both the main and the protocol data source.
   */
  protected String mPrintTime;
  protected ReportMediaType mReportMediaType;
  /**
   * When true, the protocol report is always printed and the PDF run is told to archive as well.
   */
  protected boolean mIsAdditionalOutputArchive;
  protected String mUrlAsciiFile;
  private BigDecimalFormatter mBigDecimalFormatter;
  protected ServiceTypeEnum mServiceType;
  protected ReportType mReportTypeForOutputManager;
  /**
   * print can overwrite this with ADHOCKEEPAFTERPRINTING after a failure, so the protocol printed
   * afterwards uses that job type.
   */
  protected PrintJob.PrintJobType mPrintJobType;
  /**
   * Stays null unless a reporting service id was given; the Excel and database branches receive it
   * as is.
   */
  protected PrintService mPrintService;
  /**
   * Filled in order of production: first the main report file when it has data, then the protocol
   * file.
   */
  protected List<URL> mURLs;
  private final boolean mMergePrintoutToOneFile = false;
  /**
   * Set to true in print's catch block; it also triggers the protocol report.
   */
  protected boolean mExceptionIsThrown = false;
  private static String PDFFILE_PROTOCOL_PREFIX = "PPR";
  /**
   * Both filter and sort are filled by createDataSource and reused for the count query and the
   * data query.
   */
  private Criterion mWhere = null;
  private Order[] mOrder = null;
  /**
   * Selects which fixed assets are copied into the history temp table.
   */
  private final AccountingCompany mCompany;

  /**
   * Standard constructor
   *
   * @exception BusinessDomainException occurs, if there is any missing data
   */
  public AssetAdditionDisposalReportPrint(AuthorizationToken token,
      String right,
      FixedAssetReportPreset preset,
      String oidGlobalLanguage,
      ReportMediaType format,
      boolean isAdditionalOutputArchive,
      String printTime,
      ServiceTypeEnum serviceType,
      PrintJob.PrintJobType printJobType,
      String oidReportingService)
      throws BusinessDomainException {
    mToken = token;
    mRight = right;
    mPreset = preset;
    // The preset must be non-null; its first dereference here would throw a NullPointerException
    // otherwise.
    mCurrency = mPreset.getCurrency();
    mPrintTime = printTime;
    mReportMediaType = format;
    mIsAdditionalOutputArchive = isAdditionalOutputArchive;
    mServiceType = serviceType;

    //look up global language
    mGlobalLanguage = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);

    // Fixed report type, reused for the ASCII and Excel output runs.
    mReportTypeForOutputManager = ReportType.ASSETADDDISPREPORT;

    mPrintJobType = printJobType;

    mURLs = new ArrayList<>();

    //prepare print output format
    //determine print language
    mLanguageForLangDepTexts = mPreset.getLanguage();
    // A preset language with a locale drives both the report language and number formatting;
    // without one, the report uses the global language and a formatter built with its default
    // constructor.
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
    // Amounts are formatted with two decimal places regardless of locale.
    mBigDecimalFormatter.setDecimalPlaces(2);

    mPrintService = null;

    // A null or null-string id leaves mPrintService null.
    if (!StringMapper.isNullString(oidReportingService)) {
      mPrintService = PrintServicePersistencyManager.getPrintService(oidReportingService);
    }

    // Read once here so the history copy in execute uses the preset's company.
    mCompany = mPreset.getAccountingCompany();
  }

  /**
   * Handler method for this request
   */
  public void execute() {
    TransactionStatus txStatus;
    TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
    ApplicationServiceAdapter applAdapter = new ApplicationServiceAdapter();
    // The update transaction is opened before the service begins so that mContext works inside it.
    txStatus = txAdapter.getUpdateTransaction();
    applAdapter.beginUpdateService();
    mContext = applAdapter.getContext();

    try {

      // History mode: the report is read from temporary tables filled with the state as of the
      // preset's history date.
      if (mPreset.getPrintHistory()) {

        // The temp rows are keyed by the session's user code; leftovers from an earlier run are
        // deleted only when any exist for this user.
        if (FixedAssetTempPersistencyManager.getAllFixedAssetContainers(
                SessionContext.getInstance().getSession().getUserCode())) {

          FixedAssetTempPersistencyManager.deleteAllFixedAssetContainers(
                  SessionContext.getInstance().getSession().getUserCode());

        }

        if (FixedAssetAreaTempPersistencyManager.getAllFixedAssetAreaContainers(
                SessionContext.getInstance().getSession().getUserCode())) {

          FixedAssetAreaTempPersistencyManager.deleteAllFixedAssetAreaContainers(
                  SessionContext.getInstance().getSession().getUserCode());
        }

        // The cleanup is committed on its own before the copy starts, so it persists even if the
        // copy fails and only the later transaction is rolled back.
        mContext.flush();
        txAdapter.commit(txStatus);

        // A fresh transaction is needed because the previous one was committed.
        txStatus = txAdapter.getUpdateTransaction();

        Date historyDate = mPreset.getDateForHistory();
        // Every fixed asset container of the company is copied, stamped with the history date.
        FixedassetContainer[] facs = FixedAssetPersistencyManager.getAllFixedAssetContainers(
            mCompany);

        FixedAssetTempPersistencyManager.insertAllFixedAssetContainers(facs, historyDate);

        DepreciationArea areas[] = mPreset.getAssetAreas();
        // Only the first depreciation area of the preset is copied into the area temp table;
        // without a selected area none is copied.
        FixedassetareaContainer[] faacs = new FixedassetareaContainer[0];
        if (areas != null && areas.length > 0) {
          DepreciationArea area = areas[0];

          faacs = FixedAssetAreaPersistencyManager.
              getAllFixedAssetAreaContainers(area);
        }

        // Called even when no area was selected, in which case an empty array is inserted.
        FixedAssetAreaTempPersistencyManager.insertAllFixedAssetAreaContainers(faacs, historyDate);

        // The copies are committed before createDataSource queries the temp tables, and a new
        // transaction is opened for printing.
        mContext.flush();
        txAdapter.commit(txStatus);

        txStatus = txAdapter.getUpdateTransaction();

      }

      // The data source picks the temp tables by the filter's withHistory flag, not by
      // getPrintHistory directly.
      AssetAdditionDisposalReportDataSource assetAdditionDisposalDataSource = createDataSource();
      print(assetAdditionDisposalDataSource);

      // print catches errors from report generation itself, so this cleanup normally runs after a
      // failed print too.
      if (mPreset.getPrintHistory()) {
        FixedAssetTempPersistencyManager.deleteAllFixedAssetContainers(
                SessionContext.getInstance().getSession().getUserCode());
        FixedAssetAreaTempPersistencyManager.deleteAllFixedAssetAreaContainers(
                SessionContext.getInstance().getSession().getUserCode());

        mContext.flush();
      }

      // Commits whatever transaction is current: the original one without history, or the third
      // one with it.
      txAdapter.commit(txStatus);

    } catch (Exception e) {
      // Only the current transaction is rolled back; steps already committed stay, which is why
      // the next history run first deletes leftover temp rows.
      mContext.clearAll();
      txAdapter.rollbackOnException(txStatus, e);
      // The failure is rethrown as an application exception after rollback, so callers see it.
      throw ExceptionMapper.makeApplicationException(e);
    }

  }

  /**
   * Fill the data source for the jasper report
   */
  protected AssetAdditionDisposalReportDataSource createDataSource() throws BusinessDomainException {

    // The preset is mapped into a struct whose filter drives both the query and the data source.
    FixedAssetReportStruct mPresetStruct = FixedAssetReportPresetMapper.toIdl(mPreset);

    mWhere = AssetAdditionDisposalReportMapper.fillQueryFilter(mPresetStruct.filter);

    // The sort order does not depend on the preset.
    mOrder = FixedAssetReportFilterMapper.fillQuerySort();

    // read from the temporary history tables when history is requested
    SelectGenerator select;
    SelectGeneratorViewDescription viewDescription[];
    // Both branches use the aliases fa and faa, so the same filter and sort work on live and temp
    // tables alike.
    if (mPresetStruct.filter.withHistory) {
      viewDescription = new SelectGeneratorViewDescription[]{new SelectGeneratorViewDescription(
                "fixedassette_T", "fa", FixedassetteContainer.class),
            new SelectGeneratorViewDescription(
                "fixedassetareate_T", "faa", FixedassetareateContainer.class)
          };
    } else {
      viewDescription = new SelectGeneratorViewDescription[]{new SelectGeneratorViewDescription(
                "fixedasset_T", "fa", FixedassetContainer.class),
            new SelectGeneratorViewDescription(
                "fixedassetarea_T", "faa", FixedassetareaContainer.class)
          };
    }

    // The first generator has no order and only counts rows; print uses this count to decide
    // whether any main report is produced.
    select = new SelectGenerator(viewDescription, null, mWhere, null, false);
    int rowCount = select.getRowCount();

    // A second generator with the sort order builds the dataset actually iterated by the report.
    select = new SelectGenerator(viewDescription, mOrder, mWhere, null, false);
    SelectGeneratorDataSet dataset = select.makeDataset();

    // Regional settings are looked up only for CSV output; other media get null.
    return new AssetAdditionDisposalReportDataSource(dataset,
        mPresetStruct.filter,
        mGlobalLanguage.getObjectid(),
        rowCount,
        mPrintTime,
        mReportMediaType == ReportMediaType.CSV ? RegionalSettingManager.getRegionalSettings()
            : null,
        mReportMediaType,
        mIsAdditionalOutputArchive);
  }

  /**
   * Execute print job
   */
  private void print(AssetAdditionDisposalReportDataSource assetAdditionDisposalDataSource)
      throws BusinessDomainException {
    JasperReport assetAdditionDisposalReport;
    JasperReport assetAdditionDisposalSubReport;
    // The data source's parameter map is extended in place with the virtualizer and subreport.
    Map<String, Object> parameters = assetAdditionDisposalDataSource.getParameters();
    // Swap virtualization
    JRSwapFileVirtualizer virtualizer = null;
    try {
      // The virtualizer keeps at most 200 pages in memory and swaps the rest to a file in the
      // configured work directory, with blocks of 100 and growth of at least 100 blocks.
      virtualizer = new JRSwapFileVirtualizer(200,
          new JRSwapFile(CONFIGURATION.getVirtualizerWorkDir(), 100, 100));
      // JasperReports reads this parameter key to page out filled pages during filling.
      parameters.put("REPORT_VIRTUALIZER", virtualizer);

      File file = null;
      assetAdditionDisposalReport = null;
      assetAdditionDisposalSubReport = null;
      // The default templates are compiled up front; the main template receives the compiled
      // subreport through the AssetAdditionDisposalSubReport parameter.
      assetAdditionDisposalSubReport = JasperReportCompiler.compileReport(
          "com/dravodor/assetaccounting/jasperreport/fixedasset/"
          + "AssetAdditionDisposalSubReport.jrxml");

      parameters.put("AssetAdditionDisposalSubReport", assetAdditionDisposalSubReport);

      assetAdditionDisposalReport = JasperReportCompiler.compileReport(
          "com/dravodor/assetaccounting/jasperreport/fixedasset/"
          + "AssetAdditionDisposalReport.jrxml");

      // With zero counted rows no main output is produced at all; only the protocol condition
      // below then decides what is printed.
      if (assetAdditionDisposalDataSource.mRowCount > 0) {
        if (mReportMediaType == ReportMediaType.PDF) {
          // ISoftware selects variant templates; the other branch recompiles the default pair.
          if (ISoftware.isKronospan()) {
            assetAdditionDisposalSubReport = JasperReportCompiler.compileReport(
                "com/dravodor/assetaccounting/jasperreport/fixedasset/"
                + "AssetAdditionDisposalSubReportKronospan.jrxml");

            parameters.put("AssetAdditionDisposalSubReport", assetAdditionDisposalSubReport);

            assetAdditionDisposalReport = JasperReportCompiler.compileReport(
                "com/dravodor/assetaccounting/jasperreport/fixedasset/"
                + "AssetAdditionDisposalReportKronospan.jrxml");
          } else {
            assetAdditionDisposalSubReport = JasperReportCompiler.compileReport(
                "com/dravodor/assetaccounting/jasperreport/fixedasset/"
                + "AssetAdditionDisposalSubReport.jrxml");

            parameters.put("AssetAdditionDisposalSubReport", assetAdditionDisposalSubReport);

            assetAdditionDisposalReport = JasperReportCompiler.compileReport(
                "com/dravodor/assetaccounting/jasperreport/fixedasset/"
                + "AssetAdditionDisposalReport.jrxml");
          }

          // PDF output is run with the fixed report type, the current job type and the archive
          // flag.
          file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchive(mToken.
              getUserId(), assetAdditionDisposalReport,
              parameters, assetAdditionDisposalDataSource, ReportType.ASSETADDDISPREPORT,
              mPrintJobType, false,
              mIsAdditionalOutputArchive);

          // delete empty PDF files if they generated in case of no data to print.
          if (!(assetAdditionDisposalDataSource.getHasDataToPrint())) {
            try {
              // A file without data is removed; a failure to delete is only logged.
              file.delete();
            } catch (Exception e) {
              ExceptionMapper.printException(e);
            }
          } else {
            // Only a PDF with data is listed for the caller.
            mURLs.add(JasperReportManager.toHttpServerURL(file));

            if (LOGGER.isDebugEnabled()) {
              LOGGER.debug("File name: {}", file.getName());
            }
          }
        } else if (mReportMediaType == ReportMediaType.CSV) {
          // CSV uses the _Ascii template pairs; unlike PDF, an ASCII file without data is not
          // deleted here, only left out of mURLs.
          if (ISoftware.isKronospan()) {
            assetAdditionDisposalSubReport = JasperReportCompiler.compileReport(
                "com/dravodor/assetaccounting/jasperreport/fixedasset/"
                + "AssetAdditionDisposalSubReportKronospan_Ascii.jrxml");

            parameters.put("AssetAdditionDisposalSubReport", assetAdditionDisposalSubReport);

            assetAdditionDisposalReport = JasperReportCompiler.compileReport(
                "com/dravodor/assetaccounting/jasperreport/fixedasset/"
                + "AssetAdditionDisposalReportKronospan_Ascii.jrxml");

            // The ASCII file name uses PDFFILE_PREFIX and the stored report type.
            file = JasperReportManager.runReportToAscii(mToken.getUserId(), assetAdditionDisposalReport,
                parameters, assetAdditionDisposalDataSource, PDFFILE_PREFIX,
                mReportTypeForOutputManager, mPrintJobType);

            if (assetAdditionDisposalDataSource.getHasDataToPrint()) {
              mURLs.add(JasperReportManager.toHttpServerURL(file));
              if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("File name: {}", file.getName());
              }
            }
          } else {
            assetAdditionDisposalSubReport = JasperReportCompiler.compileReport(
                "com/dravodor/assetaccounting/jasperreport/fixedasset/"
                + "AssetAdditionDisposalSubReport_Ascii.jrxml");

            parameters.put("AssetAdditionDisposalSubReport", assetAdditionDisposalSubReport);

            assetAdditionDisposalReport = JasperReportCompiler.compileReport(
                "com/dravodor/assetaccounting/jasperreport/fixedasset/"
                + "AssetAdditionDisposalReport_Ascii.jrxml");

            file = JasperReportManager.runReportToAscii(mToken.getUserId(), assetAdditionDisposalReport,
                parameters, assetAdditionDisposalDataSource, PDFFILE_PREFIX,
                mReportTypeForOutputManager, mPrintJobType);

            if (assetAdditionDisposalDataSource.getHasDataToPrint()) {
              mURLs.add(JasperReportManager.toHttpServerURL(file));
              if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("File name: {}", file.getName());
              }
            }
          }
        } else if (mReportMediaType == ReportMediaType.EXCEL) {

          // Excel output is filled from a DCP model template rather than a compiled report; the
          // print service may be null.
          file = PrintServiceDCPManager.runReportToExcelFromTemplate(mToken.getUserId(),
                  getDCPModel(),
                  assetAdditionDisposalDataSource,
                  PDFFILE_PREFIX,
                  mReportTypeForOutputManager,
                  mPrintJobType,
                  mPrintService);

          if (assetAdditionDisposalDataSource.getHasDataToPrint()) {
            mURLs.add(JasperReportManager.toHttpServerURL(file));

            if (LOGGER.isDebugEnabled()) {
              LOGGER.debug("File name: {}", file.getName());
            }
          }
        } else if (mReportMediaType == ReportMediaType.DATABASE) {

          // The database branch produces no file and adds no URL; the data goes to the print
          // service process as STE_DATABASE.
          DCPModel model = getDCPModel();

          PrintServiceDCPManager.executePrintServiceProcess(
              (PrintServiceDataStructCallback) null,
              model,
              assetAdditionDisposalDataSource,
              ServiceTypeEnum.STE_DATABASE,
              false,
              mPrintService);
        }
      }

      // The protocol is printed if any of four conditions holds. Example: a PDF run without data
      // deletes its file, so the protocol URL becomes the only entry in mURLs.
      if (mPreset.getPrintProtocol() || mExceptionIsThrown || mIsAdditionalOutputArchive
          || (!assetAdditionDisposalDataSource.getHasDataToPrint())) {
        printProtocolReport(assetAdditionDisposalDataSource.getHasDataToPrint());
      }
    } catch (Exception e) {
      // Errors from compiling, filling or exporting end here rather than in execute's rollback.
      LOGGER.error(TextFactory.makeErrorMethod("AssetAdditionDisposalReportPrint",
          "print"), e);
      // Errors are logged and recorded, not thrown, so execute still commits; the job type
      // switches to ADHOCKEEPAFTERPRINTING and the protocol is printed.
      mExceptionIsThrown = true;
      mPrintJobType = PrintJob.PrintJobType.ADHOCKEEPAFTERPRINTING;
      // The protocol still prints after a failure; if this call throws too, the error reaches
      // execute and triggers a rollback.
      printProtocolReport(assetAdditionDisposalDataSource.getHasDataToPrint());
    } finally {
      // Free up space used by the swap file
      if (virtualizer != null) {
        // Runs on success and failure alike, releasing the swap file.
        virtualizer.cleanup();
      }
    }
  }

  /**
   * Prints the preset protocol for this report type, passing whether the main report had data. It
   * appends the protocol's URL to mURLs and returns its file name.
   */
  protected String printProtocolReport(boolean hasData) throws BusinessDomainException {
    FixedAssetReportStruct mPresetStruct = FixedAssetReportPresetMapper.toIdl(mPreset);
    PresetProtocolReportDataSourceForScheduler protocolDataSource = PresetProtocolReportDataSourceForScheduler
        .
            createPresetProtocolDataSource(mPresetStruct, mGlobalLanguage.getObjectid(),
                FixedAssetReportEnum.FARE_ASSETSADDITION_DISPOSAL,
                mPrintTime, mReportMediaType, mIsAdditionalOutputArchive, hasData);

    JasperReport protocolReport = null;
    Map<String, Object> parameters = protocolDataSource.getParameters();

    protocolReport = JasperReportCompiler.compileReport(
        "com/dravodor/assetaccounting/jasperreport/fixedasset/"
        + "PresetProtocolReport.jrxml");

    // The protocol is always a protected PDF, named with the protocol prefix, whatever the
    // report's media type.
    File file = JasperReportManager.runReportToPdfWithStdProtection(mToken.getUserId(),
        protocolReport, parameters, protocolDataSource,
        PDFFILE_PROTOCOL_PREFIX, "", mPrintJobType, false);
    // The protocol URL is appended after any main report URL.
    mURLs.add(JasperReportManager.toHttpServerURL(file));
    return file.getName();

  }

  /**
   * Single-transaction presets use the detail model; all others use the sums model. Excel and
   * database output both depend on this choice.
   */
  public DCPModel getDCPModel() {
    if (mPreset.getWithSingleTransactions()) {
      return AssetAdditionDisposalReportDCPModel.getInstance();
    } else {
      return AssetAdditionDisposalReportSumsDCPModel.getInstance();
    }
  }

  /**
   * Returns the internal list itself; it is complete only after execute has returned.
   */
  public List<URL> getURLs() {
    return mURLs;
  }
}
