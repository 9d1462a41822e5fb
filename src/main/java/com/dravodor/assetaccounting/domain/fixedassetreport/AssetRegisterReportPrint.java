package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaTempPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTempPersistencyManager;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportEnum;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportStruct;
import com.dravodor.assetaccounting.fixedassetreport.PrintTypePLEnum;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;
import com.dravodor.assetaccounting.persistency.fixedassette.FixedassetteContainer;
import com.dravodor.assetaccounting.servantimpl.fixedassetreport.AssetRegisterReportMapper;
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
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.printservice.PrintService;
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

import net.sf.jasperreports.engine.JRParameter;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.transaction.TransactionStatus;

public class AssetRegisterReportPrint {
  /**
   * Logger for logging
   */
  protected static final Logger LOGGER = LoggerFactory.getLogger(AssetAdditionDisposalReportPrint.class.getName());
  
  private static final Configuration CONFIGURATION =
    UtilitiesManager.getBean(
        "com.branerix.igf.configuration", Configuration.class );
  
  private static String PDFFILE_PREFIX = "ADR";
  
  // Context, needed for the flush within update service
  private PersistencySession mContext;
  
  /**
   * The token of authorization
   */
  protected final AuthorizationToken mToken;
  
  /**
   * Right, in the context of which operations are performed
   */
  protected final String mRight;
  
  /**
   * The interface of the adhoc report preset.
   */
  protected FixedAssetReportPreset mPreset;
  
  protected FixedAssetReportStruct mPresetStruct;
  
  /**
   * The currency in which parameters like start value, residual value, etc.
   * should be expressed
   */
  protected ICurrency mCurrency;
  
  /**
   * The language in which texts have to be printed
   */
  protected Language mGlobalLanguage;
  
  /**
   * The language of the report: the language of the preset if it has a
   * locale, otherwise the global language.
   */
  protected Language mReportLanguage;
  
  /**
   * The language in which language dependent texts have to be printed
   */
  protected Language mLanguageForLangDepTexts;
  
  /**
   * Print time
   */
  protected String mPrintTime;
  
  /**
   * The Report media type
   */
  protected ReportMediaType mReportMediaType;
  
  /**
   * should be additional ASCII output
   */
  protected boolean mIsAdditionalOutputArchive;
  
  /**
   * The URL of an ASCII file
   */
  protected String mUrlAsciiFile;
  
  /**
   * The used BigDecimal formatter for all print commands
   */
  private BigDecimalFormatter mBigDecimalFormatter;
  
  /**
   * The service type
   */
  protected ServiceTypeEnum mServiceType;
  
  /**
   * The report type is needed by the print command location strategy object
   */
  protected ReportType mReportTypeForOutputManager;
  
  /**
   * The type of print job
   */
  protected PrintJob.PrintJobType mPrintJobType;
  
  /**
   * The print service
   */
  protected PrintService mPrintService;
  
  /**
   * The URLs of the reports
   */
  protected List<URL> mURLs;
  
  /**
   * The property indicating the way the print has to be done.
   * <p>false - expands print on as many reports and
   * <p>true : merges all prints into one report
   */
  private final boolean mMergePrintoutToOneFile = false;
  
  /**
   * Set by print or printPL when the report fails; it forces the protocol report and survives
   * until the object is discarded.
   */
  protected boolean mExceptionIsThrown = false;
  
  private final AccountingCompany mCompany;
  
  // statics
  private static String PDFFILE_PROTOCOL_PREFIX = "PPR";
  
  /**
   * Filled by the create methods on each call; the last computed where clause and order are kept.
   */
  private Criterion mWhere = null;
  
  private Order[] mOrder = null;
  
  /**
   * Constructor
   *
   * @param token the token of authorization
   * @param right the right, in the context of which operations are performed
   * @param preset the preset of print settings
   * @param oidGlobalLanguage the oid of the language, in which the print has
   *          to be performed
   * @param format the format of the reports
   * @param isAdditionalOutputArchive whether the output is additionally archived
   * @param printTime the print time
   * @param serviceType the service type
   * @param printJobType the print job type
   * @param oidReportingService the print service oid
   */
  public AssetRegisterReportPrint( AuthorizationToken token, String right,
      FixedAssetReportPreset preset, String oidGlobalLanguage,
      ReportMediaType format, boolean isAdditionalOutputArchive,
      String printTime, ServiceTypeEnum serviceType,
      PrintJob.PrintJobType printJobType, String oidReportingService) throws BusinessDomainException {
    mToken = token;
    mRight = right;
    mPreset = preset;
    // The preset must not be null; its currency, language and company are read eagerly here.
    mCurrency = mPreset.getCurrency();
    mPrintTime = printTime;
    mReportMediaType = format;
    mIsAdditionalOutputArchive = isAdditionalOutputArchive;
    mServiceType = serviceType;
    mGlobalLanguage = LanguageManager.getInstance().getLanguage(
             oidGlobalLanguage);
    mReportTypeForOutputManager =
        ReportType.ASSETREGISTERREPORT;
    mPrintJobType = printJobType;
    mURLs = new ArrayList<>();
    
    // The preset language decides the report language only when it has a locale; otherwise the
    // global language is used.
    mLanguageForLangDepTexts = mPreset.getLanguage();
    if (mLanguageForLangDepTexts.hasLocale()) {
      mReportLanguage = mLanguageForLangDepTexts;
    }
    else {
      mReportLanguage = mGlobalLanguage;
    }
    // The BigDecimalFormatter depends on the locale.
    if (mLanguageForLangDepTexts.hasLocale()) {
      mBigDecimalFormatter = new BigDecimalFormatter(
          mLanguageForLangDepTexts.getLocale());
    }
    else {
      mBigDecimalFormatter = new BigDecimalFormatter();
    }
    // Setting the decimal places to 2
    mBigDecimalFormatter.setDecimalPlaces(2);
    
    // get the configuration of the PrintHost
    mPrintService = null;
    // A print service is looked up only for a non-empty oid; otherwise mPrintService stays null.
    if (!StringMapper.isNullString(oidReportingService)) {
      mPrintService = PrintServicePersistencyManager.getPrintService(
          oidReportingService);
    }
    mCompany = mPreset.getAccountingCompany();
    
  }
  
  /**
   * Runs the whole print in update transactions: optionally builds the history snapshot in temp
   * tables, prints the general or PL report, then removes the snapshot. The collected report URLs
   * are read afterwards through getURLs.
   */
  public void execute() {
    TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
    ApplicationServiceAdapter applAdapter = new ApplicationServiceAdapter();
    
    // The history preparation below commits and reopens this transaction twice, so txStatus is
    // reassigned; the catch block rolls back only the transaction that is open at that moment, and
    // work already committed stays in the temp tables.
    TransactionStatus txStatus = txAdapter.getUpdateTransaction();
    applAdapter.beginUpdateService();
    
    // get the context from the adapter
    mContext = applAdapter.getContext();
    
    // Any exception clears the persistency context, rolls back the open transaction and is
    // rethrown as an application exception, so callers never see a partly finished execute
    // silently succeed.
    try {
      // handling to the Preset setting for the history
      if (mPreset.getPrintHistory()) {
        FixedassetContainer[] facs;
        
        // check if data in fixedasset_T exists for the user
        // if data exists, then delete it
        if (FixedAssetTempPersistencyManager.getAllFixedAssetContainers(
            SessionContext.getInstance().getSession().getUserCode())) {
          FixedAssetTempPersistencyManager.deleteAllFixedAssetContainers(
              SessionContext.getInstance().getSession().getUserCode());
        }
        if (FixedAssetAreaTempPersistencyManager.
            getAllFixedAssetAreaContainers(
                SessionContext.getInstance().getSession().getUserCode())) {
          FixedAssetAreaTempPersistencyManager.
            deleteAllFixedAssetAreaContainers(
                SessionContext.getInstance().getSession().getUserCode());
        }
        // The flush must precede the commit so that the deletes of this user's earlier temp rows
        // reach the database before the new rows are inserted in the next transaction.
        mContext.flush();
        txAdapter.commit(txStatus);
        
        // A fresh update transaction is opened because the previous one was just committed; later
        // calls and the final commit rely on txStatus referring to an open transaction.
        txStatus = txAdapter.getUpdateTransaction();
        
        // remember date for history to reduce access time
        Date historyDate = mPreset.getDateForHistory();
        
        // get all fixedasset
        facs = FixedAssetPersistencyManager
            .getAllFixedAssetContainers(mCompany);
        
        // set the date of the history and insert all fixed asset
        FixedAssetTempPersistencyManager.insertAllFixedAssetContainers(
            facs, historyDate);
        
        FixedassetareaContainer[] faacs = null;
        
        // With selected areas, only the fixed asset areas of those depreciation areas are copied;
        // the oids are collected in the preset's array order.
        if (mPreset.getAssetAreas() != null
            && mPreset.getAssetAreas().length > 0) {
          // create oids for the statement
          String[] oidsDeprAreas = new String[mPreset
              .getAssetAreas().length];
          for (int i = 0; i < mPreset.getAssetAreas().length; i++) {
            oidsDeprAreas[i] = mPreset.getAssetAreas()[i].getObjectid();
          }
          faacs = FixedAssetAreaPersistencyManager
              // create statement to get all fixedassetarea belonged to assetareaoids
              .getAllFixedAssetAreaContainersForSelectedAreas(
                  oidsDeprAreas);
        }
        else {
          // Without selected areas the report prints no area values, so no area is copied.
          String[] oidsDeprAreas = new String[0];
          faacs = FixedAssetAreaPersistencyManager
              .getAllFixedAssetAreaContainersForSelectedAreas(oidsDeprAreas);
        }
        
        // set the date of the history and insert all fixed asset areas
        FixedAssetAreaTempPersistencyManager
            .insertAllFixedAssetAreaContainers(faacs, historyDate);
        
        // Flush and commit make the snapshot visible to the report selects, which run through
        // separate select generators.
        mContext.flush();
        txAdapter.commit(txStatus);
        
        txStatus = txAdapter.getUpdateTransaction();
        
      }
      
      /**
       * ****************** Now comes the report *****************
       */
      AssetRegisterReportDataSource assetRegisterDataSource = null;
      AssetRegisterReportPLDataSource assetRegisterPLDataSource = null;

      // Only PTPE_GENERAL uses the general layout with subreports; every other print type takes
      // the PL path.
      if (mPreset.getPrintTypePL() == PrintTypePLEnum.PTPE_GENERAL) {
        assetRegisterDataSource = createDataSource();
        print(assetRegisterDataSource);
      }
      else {
        assetRegisterPLDataSource = createPLDataSource();
        printPL(assetRegisterPLDataSource);
      }
      
      // delete all fixed asset area and all fixed asset from temp tables
      if (mPreset.getPrintHistory()) {
        FixedAssetTempPersistencyManager.deleteAllFixedAssetContainers(
            SessionContext.getInstance().getSession().getUserCode());
        FixedAssetAreaTempPersistencyManager
            .deleteAllFixedAssetAreaContainers(
                SessionContext.getInstance().getSession().getUserCode());
        mContext.flush();
      }
      txAdapter.commit(txStatus);
    }
    catch (Exception e) {
      mContext.clearAll();
      txAdapter.rollbackOnException(txStatus, e);
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Creates the datasources for the normal PDF prints
   *
   */
  protected AssetRegisterReportDataSource createDataSource()
      throws BusinessDomainException {
    // convert the preset to IDL
    FixedAssetReportStruct mPresetStruct =
        FixedAssetReportPresetMapper.toIdl(mPreset);
    
    // create query
    mWhere = AssetRegisterReportMapper.fillQueryFilter(mPresetStruct.filter);
    mOrder = FixedAssetReportFilterMapper.fillQuerySort();
    
    // create SelectGeneratorViewDescription
    SelectGeneratorViewDescription[] viewDescription;
        
    // create viewDescription
    if (mPresetStruct.filter.withHistory) {
      viewDescription = new SelectGeneratorViewDescription[] {
          new SelectGeneratorViewDescription(
              "fixedassette_T", "fa", FixedassetteContainer.class) };
    }
    else {
      viewDescription = new SelectGeneratorViewDescription[] {
          new SelectGeneratorViewDescription(
              "fixedasset_T", "fa", FixedassetContainer.class) };
    }
    
    // start first select to get the flat row count with a null ordercirerion
    SelectGenerator select = new SelectGenerator(
        viewDescription, null, mWhere, null, false);
    // get the flat row count for the reporter
    int rowCount = select.getRowCount();
    
    // second select, now with the real order
    select = new SelectGenerator(
        viewDescription, mOrder, mWhere, null, false);
    
    // create the Dataset with the SelectGenerator
    SelectGeneratorDataSet dataset = select.makeDataset();
    
    // create the same datasource object for the print command/reporter
    return new AssetRegisterReportDataSource(
        dataset,                                                  // dataset
        mPresetStruct.filter,
        mGlobalLanguage.getObjectid(),                  // language
        rowCount,                                     // rows in SelectGenerator
        mPrintTime,                                   // Print time
        mReportMediaType == ReportMediaType.CSV ?
                                      RegionalSettingManager.getRegionalSettings() : null,
        mReportMediaType,
        mIsAdditionalOutputArchive);
  }

  /**
   * Creates the datasources for the additional PDF prints for PL
   *
   */
  protected AssetRegisterReportPLDataSource createPLDataSource()
      throws BusinessDomainException {
    // convert the preset to IDL
    FixedAssetReportStruct mPresetStruct =
        FixedAssetReportPresetMapper.toIdl(mPreset);
    
    // create query
    mWhere = AssetRegisterReportMapper.fillQueryFilter(mPresetStruct.filter);
    mOrder = FixedAssetReportFilterMapper.fillQuerySort();
    
    // create SelectGeneratorViewDescription
    SelectGeneratorViewDescription[] viewDescription;
    
    // create viewDescription
    if (mPresetStruct.filter.withHistory) {
      viewDescription = new SelectGeneratorViewDescription[] {
          new SelectGeneratorViewDescription(
              "fixedassette_T", "fa", FixedassetteContainer.class) };
    }
    else {
      viewDescription = new SelectGeneratorViewDescription[] {
          new SelectGeneratorViewDescription(
              "fixedasset_T", "fa", FixedassetContainer.class) };
    }
    
    // start first select to get the flat row count with a null ordercirerion
    SelectGenerator select = new SelectGenerator(
        viewDescription, null, mWhere, null, false);
    // get the flat row count for the reporter
    int rowCount = select.getRowCount();
    
    // second select, now with the real order
    select = new SelectGenerator(
        viewDescription, mOrder, mWhere, null, false);
    
    // create the Dataset with the SelectGenerator
    SelectGeneratorDataSet dataset = select.makeDataset();
    
    // create the same datasource object for the print command/reporter
    return new AssetRegisterReportPLDataSource(
        dataset,                                                  // dataset
        mPresetStruct.filter,
        mGlobalLanguage.getObjectid(),                  // language
        rowCount,                                     // rows in SelectGenerator
        mPrintTime,                                   // Print time
        mReportMediaType == ReportMediaType.CSV ?
                                      RegionalSettingManager.getRegionalSettings() : null,
        mReportMediaType,
        mIsAdditionalOutputArchive);
  }

  /**
   * Compiles all subreports, hands them to the main report as parameters and runs it. Failures are
   * logged and recorded in mExceptionIsThrown instead of being thrown, so execute still commits
   * and the protocol report can report the error.
   */
  private void print(
      AssetRegisterReportDataSource assetRegisterDataSource)
          throws BusinessDomainException {
    Map<String, Object> parameters = assetRegisterDataSource.getParameters();
    
    JRSwapFileVirtualizer virtualizer = null;
    
    try {
      // initialize virtualizer
      virtualizer = new JRSwapFileVirtualizer(200,
          new JRSwapFile(CONFIGURATION.getVirtualizerWorkDir(), 100, 100));
      
      // The virtualizer is stored in the data source's own parameter map, so every report run with
      // these parameters shares it.
      parameters.put(JRParameter.REPORT_VIRTUALIZER, virtualizer);
      
      File file = null;
      JasperReport jasperReport = null;
      
      // compile reportfiles
      // 1. compile subreports first
      JasperReport subReportAnalysisCodes = null;
      JasperReport subReportNotes = null;
      JasperReport subReportDeprAreas = null;
      JasperReport subReportHistorik = null;
      JasperReport subReportInventoryData = null;
      JasperReport subReportCostCentre = null;
      JasperReport subReportSubFixedAsset = null;
      JasperReport subReportAddTexts = null;
      
      // compile the AnalysisCodes Subreport
      subReportAnalysisCodes = JasperReportCompiler.compileReport(
          "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterSubReport_AnalysisCodes.jrxml");
      // The parameter names must match the subreport parameter names declared in the main report;
      // the subreports are compiled before the main report so the parameters are set when it is
      // filled.
      parameters.put("SubreportAnalysisCodes", subReportAnalysisCodes);
      
      // compile the InventoryData Subreport
      subReportInventoryData = JasperReportCompiler.compileReport(
          "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterSubReport_InventoryData.jrxml");
      parameters.put("SubreportInventoryData", subReportInventoryData);
      
      // compile the CostCentre Subreport
      subReportCostCentre = JasperReportCompiler.compileReport(
          "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterSubReport_CostCentre.jrxml");
      parameters.put("SubreportCostCentre", subReportCostCentre);
      
      // compile the SubFixedAsset Subreport
      subReportSubFixedAsset = JasperReportCompiler.compileReport("com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterSubReport_SubFixedAsset.jrxml");
      parameters.put("SubreportSubFixedAsset", subReportSubFixedAsset);
      
      // compile the Notes Subreport
      subReportNotes = JasperReportCompiler.compileReport(
          "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterSubreport_Notes.jrxml");
      parameters.put("SubreportNotes", subReportNotes);

      // compile the AddTexts Subreport
      subReportAddTexts = JasperReportCompiler.compileReport(
        "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterSubreport_AddTexts.jrxml");
      parameters.put("SubreportAddTexts", subReportAddTexts);
      
      // compile the DeprAreas Subreport
      subReportDeprAreas = JasperReportCompiler.compileReport(
          "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterSubreport_DeprAreas.jrxml");
      parameters.put("SubreportDeprAreas", subReportDeprAreas);
      
      // compile the Historik Subreport
      subReportHistorik = JasperReportCompiler.compileReport(
          "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterSubreport_Historik.jrxml");
      parameters.put("SubreportHistorik", subReportHistorik);
      
      // compile the main report
      jasperReport = JasperReportCompiler.compileReport(
          "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterReport.jrxml");
      
      // A report file is only produced for PDF; for other media types no file is created here and
      // only the protocol report may be printed.
      if (mReportMediaType == ReportMediaType.PDF) {
        file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchive(
            mToken.getUserId(), jasperReport, parameters,
            assetRegisterDataSource, ReportType.ASSETREGISTERREPORT,
            mPrintJobType, false,
            mIsAdditionalOutputArchive);
        
        // A PDF without data rows is deleted and not offered; a failure while deleting is only
        // logged so the protocol can still be produced.
        if (!assetRegisterDataSource.getHasDataToPrint()) {
          try {
            file.delete(); // delete if no data is printed
          } catch (Exception e) {
            ExceptionMapper.printException(e);
          }
        }
        else {
          // create the URI for the print
          mURLs.add(JasperReportManager.toHttpServerURL(file));
          if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("File name: {}", file.getName());
          }
        }
      }
      
      // The protocol report is added when the preset asks for it, when an error was recorded, when
      // output is archived, or when there was nothing to print, so the user always gets at least
      // one document explaining the result.
      if ((mPreset.getPrintProtocol()) || mExceptionIsThrown
          || mIsAdditionalOutputArchive
          || !assetRegisterDataSource.getHasDataToPrint()) {
        // print only protocol or protocol report and show the message
        // that no data is available or an error occurred
        printProtocolReport(assetRegisterDataSource.getHasDataToPrint());
      }
    }
    catch (Exception e) {
      LOGGER.error(TextFactory.makeErrorMethod("AssetRegisterReportPrint",
          "print"), e);
      mExceptionIsThrown = true;
      // After a failure the print job type is switched so the produced output is kept after
      // printing.
      mPrintJobType = PrintJob.PrintJobType.ADHOCKEEPAFTERPRINTING;
      printProtocolReport(assetRegisterDataSource.getHasDataToPrint());
    }
    finally { // cleanup virtualizer
      if (virtualizer != null) {
        virtualizer.cleanup();
      }
    }
  }

  /**
   * PL variant of print: no subreports are compiled, and the layout depends on the software
   * variant and on whether the company's jurisdiction is PL. Error handling and cleanup match
   * print.
   */
  private void printPL(
      AssetRegisterReportPLDataSource assetRegisterPLDataSource)
          throws BusinessDomainException {
    Map<String, Object> parameters = assetRegisterPLDataSource.getParameters();
    
    JRSwapFileVirtualizer virtualizer = null;
    
    try {
      // initialize virtualizer
      virtualizer = new JRSwapFileVirtualizer(200,
          new JRSwapFile(CONFIGURATION.getVirtualizerWorkDir(), 100, 100));
      
      parameters.put(JRParameter.REPORT_VIRTUALIZER, virtualizer);
      
      File file = null;
      JasperReport jasperReport = null;
      
      // compile the report
      if (ISoftware.isKronospan()
          && mCompany.getJurisdictionType() == JurisdictionType.PL) {
        jasperReport = JasperReportCompiler.compileReport(
            "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterReportPL_Kronospan.jrxml");
      }
      else {
        jasperReport = JasperReportCompiler.compileReport(
            "com/dravodor/assetaccounting/jasperreport/fixedasset/AssetRegisterReportPL.jrxml");
      }
      
      // Only PDF output yields a file here; empty results are deleted as in print.
      if (mReportMediaType == ReportMediaType.PDF) {
        file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchive(
            mToken.getUserId(), jasperReport, parameters,
            assetRegisterPLDataSource, ReportType.ASSETREGISTERREPORT,
            mPrintJobType, false,
            mIsAdditionalOutputArchive);
        
        if (!assetRegisterPLDataSource.getHasDataToPrint()) {
          try {
            file.delete(); // delete if no data is printed
          } catch (Exception e) {
            ExceptionMapper.printException(e);
          }
        }
        else {
          // create the URI for the print
          mURLs.add(JasperReportManager.toHttpServerURL(file));
          if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("File name: {}", file.getName());
          }
        }
      }
      
      // Same protocol conditions as in print, so both paths report errors and empty results in the
      // same way.
      if ((mPreset.getPrintProtocol()) || mExceptionIsThrown
          || mIsAdditionalOutputArchive
          || !assetRegisterPLDataSource.getHasDataToPrint()) {
        // print only protocol or protocol report and show the message
        // that no data is available or an error occurred
        printProtocolReport(assetRegisterPLDataSource.getHasDataToPrint());
      }
    }
    catch (Exception e) {
      LOGGER.error(TextFactory.makeErrorMethod("AssetRegisterReportPrint",
          "print"), e);
      mExceptionIsThrown = true;
      mPrintJobType = PrintJob.PrintJobType.ADHOCKEEPAFTERPRINTING;
      printProtocolReport(assetRegisterPLDataSource.getHasDataToPrint());
    }
    finally { // cleanup virtualizer
      if (virtualizer != null) {
        virtualizer.cleanup();
      }
    }
  }

  /**
   * Prints the protocol report of the preset and returns the file name
   *
   */
  protected String printProtocolReport(boolean hasData)
      throws BusinessDomainException {
    // convert the preset to IDL
    FixedAssetReportStruct mPresetStruct =
        FixedAssetReportPresetMapper.toIdl(mPreset);
    
    PresetProtocolReportDataSourceForScheduler protocolDataSource =
        PresetProtocolReportDataSourceForScheduler.createPresetProtocolDataSource(
            mPresetStruct,                                              // IDL
            mGlobalLanguage.getObjectid(),                          // language
            FixedAssetReportEnum.FARE_ASSETREGISTER,                         // enum
            mPrintTime,                                           // print time
            mReportMediaType, // report media type
            mIsAdditionalOutputArchive,
            hasData);
    
    JasperReport protocolReport = null;
    // get the parameters of the protocolDataSource
    Map<String, Object> parameters = protocolDataSource.getParameters();
    
    // compile the report
    protocolReport = JasperReportCompiler.compileReport(
        "com/dravodor/assetaccounting/jasperreport/fixedasset/PresetProtocolReport.jrxml");
    File file = JasperReportManager.runReportToPdfWithStdProtection(
        mToken.getUserId(), protocolReport, parameters, protocolDataSource,
        PDFFILE_PROTOCOL_PREFIX, "", mPrintJobType, false);
    // The protocol URL is appended after any report URL, so callers receive the report first and
    // the protocol second.
    mURLs.add(JasperReportManager.toHttpServerURL(file));
    return file.getName();
  }
  
  /**
   * Returns the live list; it holds the URLs only after execute has run.
   */
  public List<URL> getURLs() {
    return mURLs;
  }
  
}
