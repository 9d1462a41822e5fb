/*
 * Produces open-item reports for customer or supplier accounts from one preset. The preset is
 * expanded into one preset per company, and each runs in its own update transaction. Each run
 * selects open items, fills a Jasper, Excel or database output, and can also print a protocol
 * report and prepare task reminders for the receiver and any user-group members. File names and
 * URLs collect in instance lists, and when merging is enabled the collected PDFs are joined into
 * one file at the end of execute. Callers construct the object, call execute once, then read
 * getResultArray, getURLs and getTaskReminderCreated.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.documenttype.DocumentType;
import com.dravodor.accounting.domain.openitem.OpenItemDataSelector;
import com.dravodor.accounting.domain.personalaccountreport.protocol.PresetProtocolHelperOpenItemReport;
import com.dravodor.accounting.domain.representative.Representative;
import com.dravodor.accounting.domain.representative.RepresentativePersistencyManager;
import com.dravodor.accounting.domain.representative.RepresentativeType;
import com.dravodor.accounting.model.personalaccountreport.PersonalAccountOpenItemReportDCPModel;
import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterTypeEnum;
import com.dravodor.accounting.personalaccountreport.PAAgingReportTimeFilterEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportListTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.base.types.enums.PersistentEnumUtils;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.PrintServiceDataStructCallback;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.advisor.Advisor;
import com.dravodor.framework.domain.advisor.AdvisorPersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.printservice.PrintService;
import com.dravodor.framework.domain.printservice.PrintServiceDCPManager;
import com.dravodor.framework.domain.printservice.PrintServicePersistencyManager;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSource;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.JasperReportTranslateableResource;
import com.dravodor.framework.domain.reports.MergePrintoutToOneFileEnum;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.domain.reports.ReportPresetInterface;
import com.dravodor.framework.domain.taskreminder.TaskFolder;
import com.dravodor.framework.domain.taskreminder.TaskFolderPersistencyManager;
import com.dravodor.framework.domain.taskreminder.TaskFolderType;
import com.dravodor.framework.domain.taskreminder.TaskReminder;
import com.dravodor.framework.domain.taskreminder.TaskReminderType;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.domain.user.IUser;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.query.PutDataException;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.fill.JRSwapFileVirtualizer;
import net.sf.jasperreports.engine.util.JRSwapFile;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Helper class for implementing the print call from different interfaces like handler, scheduler.
 */
public class PersonalAccountOpenItemReportPrint
{

   protected static final Logger LOGGER = LoggerFactory.getLogger(PersonalAccountOpenItemReportPrint.class.getName());
   /**
    * Read once when the class loads; when true, runOutputCreation flushes the persistence context
    * after every output run.
    */
   private final static boolean ISW_EMG = ISoftware.isEMG();

   // Prefix of the protocol report files
   protected static final String PDFFILE_PROTOCOL_PREFIX = "PPR";

   /**
    * Configuration key whose value, when present, replaces the default main report definition, but
    * only for PDF output; a trailing .jrxml or .xml extension is stripped before use.
    */
   private static final String PROPKEY_OPENITEMLISTXML = "com.dravodor.reports.AlternativeOpenItemListXML";

   /**
    * Shared by all instances; createTaskReminder uses it to load the creating user from the
    * session's user code.
    */
   private static final IUserPersistencyManager userPersistencyManager = UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class);
   protected final AuthorizationToken mToken;
   private final ApplicationServiceAdapter mAdapter;

   /**
    * Supplies the merge-printout setting, the virtualizer work directory and the alternative
    * report definition key.
    */
   public static final Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);

   // Users Right
   protected final String mRight;
   /**
    * Main preset from the caller; it is expanded into mPresets and also supplies the account type
    * for getPdfPrefix, the description and the user group.
    */
   protected final PersonalAccountReportPresetData mPreset;
   /**
    * Resolved from the OID in the constructor; used for the description, protocol texts and error
    * messages.
    */
   protected Language mGlobalLanguage;
   /**
    * Report language of the first expanded preset; passed to every data source and used for the
    * task reminder name.
    */
   protected Language mSelectedLanguage;
   protected String mPrintTime;
   protected ReportMediaType mOutputFormat;
   protected boolean mIsAdditionalOutputArchive;
   protected boolean mPrintHeaderCSV;
   protected final TransactionMode mMode;
   protected ServiceTypeEnum mServiceType;
   /**
    * Index 0 is the main company preset and later entries are further company presets, as execute
    * marks them in multi-company printouts.
    */
   protected PersonalAccountReportPresetData[] mPresets;

   /**
    * File names of the current runOutputCreation call only; each call replaces the list, so
    * getResultArray reflects the most recent run.
    */
   protected List<String> mResultList;
   /**
    * Collects file names across every run when merging is on; execute passes it to the PDF merge.
    */
   protected List<String> mMergedResultList;
   /**
    * URL of every generated data and protocol file; execute replaces it with the single merged
    * file URL when merging.
    */
   protected List<URL> mURLs;
   /**
    * Data source of the most recent run; getDataSource replaces it for each run.
    */
   public PersonalAccountOpenItemReportDataSource mDataSource;

   /**
    * Messages for the next protocol report, starting with any filled by getReportPresets; cleared
    * after each protocol print.
    */
   protected List<String> mProtocolMessages;
   protected boolean mIsMultiCompanyPrintout = false;
   /**
    * Set when runOutputCreation catches a failure and stays set for this instance, so every later
    * run also prints a protocol.
    */
   protected boolean mExceptionIsThrown = false;

   /**
    * Decided in the constructor from the output format and configuration.
    */
   protected boolean mMergePrintoutToOneFile = false;

   /**
    * Further-company OIDs passed to getReportPresets; must be assigned before that call.
    */
   protected List<String> mOidsCheckedFurtherCompanies;

   protected ReportType mReportTypeForOutputManager;
   protected PrintJob.PrintJobType mPrintJobType;
   protected PrintService mPrintService;

   protected List<String> mHasAccessToPrivateAccounts;

   /**
    * Used for PDF output, while CSV and Excel use mReportTypeForOutputManager; both come from the
    * same constructor argument.
    */
   private final ReportType mReportType;
   /**
    * Compiled once when the class loads and shared by every protocol print.
    */
   private final static JasperReport PROTOCOL_REPORT = JasperReportCompiler.compileReport("com/dravodor/framework/jasperreport/protocolreports/PresetProtocolReport.jrxml");

   /**
    * True when the preset has a user group; the members then get task reminders and are passed to
    * every output call.
    */
   private boolean mIsGroupReport;
   private List<IUser> mGroupMembers = null;
   private boolean mTaskReminderCreated;
   /**
    * Index of the task reminder name in the resource list below.
    */
   public final static int TASKREMINDER = 0;
   /**
    * One-entry translatable list; entry 0 becomes the task reminder name in the selected language.
    */
   private static TranslateableResourceList mPersonalAccountOpenItemReportPrintList = TranslateableResourceList.createTranslateableResourceList("PersonalAccountOpenItemReportPrintList", new String[]{"Im Druckmanager liegen neue Auswertungen f\u00fcr Sie bereit.", // 0
   });

   /**
    * Constructor.
    *
    * @param token
    * @param right
    * @param preset
    * @param oidGlobalLanguage
    * @param outputFormat
    * @param mode
    */
   public PersonalAccountOpenItemReportPrint(final AuthorizationToken token, final String right, final PersonalAccountReportPresetData preset, final String oidGlobalLanguage, final ReportMediaType outputFormat, final String printTime, final TransactionMode mode, final List<String> oidsCheckedFurtherCompanies, final ReportType reportType, final PrintJob.PrintJobType printJobType, final String oidReportingService, final boolean isAdditionalOutputArchive, final boolean printHeaderCSV) throws BusinessDomainException
   {
      super();

      this.mToken = token;
      this.mAdapter = new ApplicationServiceAdapter();
      this.mRight = right;
      this.mPreset = preset;
      this.mOutputFormat = outputFormat;
      this.mIsAdditionalOutputArchive = isAdditionalOutputArchive;
      this.mPrintHeaderCSV = printHeaderCSV;
      this.mPrintTime = printTime;
      this.mMode = mode;

      // Language, protocol list and further-company OIDs must be set before getReportPresets runs
      // at the end of this block, because that call reads all three.
      this.mGlobalLanguage = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);
      this.mReportTypeForOutputManager = reportType;
      this.mPrintJobType = printJobType;

      this.mResultList = new ArrayList<>();
      this.mMergedResultList = new ArrayList<>();
      this.mURLs = new ArrayList<>();

      this.mProtocolMessages = new ArrayList<>();
      this.mOidsCheckedFurtherCompanies = oidsCheckedFurtherCompanies;

      mPresets = getReportPresets(preset);
      // Assumes the expansion returns at least one preset; an empty array would fail here.
      mSelectedLanguage = mPresets[0].getReportLanguage();

      // Multi-company if the expansion yielded several presets or the preset itself is flagged, so
      // a single preset can still count as multi-company.
      mIsMultiCompanyPrintout = mPresets.length > 1 || mPreset.getIsMultiCompanyPrintout();
      final MergePrintoutToOneFileEnum mergePrintoutToOneFile = PersistentEnumUtils.persistentValueOf(MergePrintoutToOneFileEnum.class, configuration.mergePrintoutToOneFile());

      // The && binds before ||, so merging needs PDF plus either ALWAYS, or
      // IF_MULTI_COMPANY_PRINTOUT with a multi-company printout. Example: PDF with two presets and
      // IF_MULTI_COMPANY_PRINTOUT gives true; the same with one unflagged preset gives false; CSV
      // always gives false.
      mMergePrintoutToOneFile = mOutputFormat == ReportMediaType.PDF && (mergePrintoutToOneFile == MergePrintoutToOneFileEnum.ALWAYS || mergePrintoutToOneFile == MergePrintoutToOneFileEnum.IF_MULTI_COMPANY_PRINTOUT && mIsMultiCompanyPrintout);
      mPrintService = null;

      // A null or empty OID leaves mPrintService null; only Excel and database output pass it on.
      if (!StringMapper.isNullString(oidReportingService))
         mPrintService = PrintServicePersistencyManager.getPrintService(oidReportingService);

      mReportType = reportType;
      // Without a user group mGroupMembers stays null and mIsGroupReport false.
      if (mPreset.getUserGroup() != null)
      {
         mGroupMembers = mPreset.getUserGroup().getUsers();
         mIsGroupReport = true;
      }
   }

   /**
    * The adapter's persistence session; execute and runOutputCreation flush it after output runs.
    */
   public PersistencySession getContext()
   {
      return mAdapter.getContext();
   }

   /**
    * Runs every expanded preset in turn and then merges if enabled. A failure rethrown for one
    * preset stops the loop, while presets already committed stay committed.
    */
   public void execute() throws BusinessDomainException, JRException, IOException
   {
      for (int i = 0; i < mPresets.length; i++)
      {
         // Set further company information
         if (mIsMultiCompanyPrintout)
         {
            // Only the first preset is the main company; in single-company printouts the flag is
            // left as the preset had it.
            if (i == 0)
            {
               mPresets[i].setIsFurtherCompanyPreset(false);
            }
            else
            {
               mPresets[i].setIsFurtherCompanyPreset(true);
            }
         }

         // A new adapter and holder per preset, so each preset commits or rolls back independently
         // of the others.
         final TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
         final TransactionStatusHolder txHolder = new TransactionStatusHolder();

         try
         {
            // start a new transaction for each preset
            txHolder.setTransactionStatus(txAdapter.getUpdateTransaction());
            // Paired with endService in the finally below, so the service session ends even when
            // output creation throws.
            mAdapter.beginUpdateService();
            try
            {
               // Representative and advisor reports are created once per representative or advisor

               if (mPresets[i].getListType() == PersonalAccountReportListTypeEnum.PARLT_AGENTS_REPORT)
               {
                  Representative[] representatives;
                  // Uses representatives chosen in the preset, or else loads the company's valid
                  // representatives as of the preset's amounts date.
                  if (mPresets[i].getRepresentatives() != null && (mPresets[i].getRepresentatives()).length > 0)
                  {
                     representatives = mPresets[i].getRepresentatives();
                  }
                  else
                  {
                     representatives = RepresentativePersistencyManager.getOnlyValidRepresentatives(mPresets[i].getCompany().getObjectid(), RepresentativeType.REPRESENTATIVE, mPresets[i].getAmountsAsOf());
                  }
                  if (representatives != null && representatives.length > 0)
                  {
                     // One run per representative: the preset's list is overwritten with a
                     // one-element array before each run, so after the loop the preset holds only
                     // the last representative.
                     for (Representative representitive : representatives)
                     {
                        final Representative[] singleRepresentative = new Representative[1];
                        singleRepresentative[0] = representitive;
                        // set only one representitive to preset
                        mPresets[i].setRepresentatives(singleRepresentative);
                        runOutputCreation(mPresets[i], txHolder);
                     }
                     // Flushes only when at least one representative was processed; with none, no
                     // output is created for this preset.
                     mAdapter.getContext().flush();
                  }
               }
               else if (mPresets[i].getListType() == PersonalAccountReportListTypeEnum.PARLT_ADVISOR_REPORT)
               {
                  Advisor[] advisors;
                  // Same pattern as representatives: preset advisors if given, else every advisor
                  // of the company, one run each.
                  if (mPresets[i].getAdvisors() != null && (mPresets[i].getAdvisors()).length > 0)
                  {
                     advisors = mPresets[i].getAdvisors();
                  }
                  else
                  {
                     advisors = AdvisorPersistencyManager.getAdvisors(mPresets[i].getCompany().getObjectid());
                  }
                  if (advisors != null && advisors.length > 0)
                  {
                     for (Advisor advisor : advisors)
                     {
                        final Advisor[] singleAdvisor = new Advisor[1];
                        singleAdvisor[0] = advisor;
                        // set only one advisor to preset
                        mPresets[i].setAdvisors(singleAdvisor);
                        runOutputCreation(mPresets[i], txHolder);
                     }
                     mAdapter.getContext().flush();
                  }
               }
               else
               {
                  // Other list types produce a single run for the whole preset.
                  runOutputCreation(mPresets[i], txHolder);
                  mAdapter.getContext().flush();
               }
            }
            finally
            {
               // end session
               mAdapter.endService();
            }

            // Commits only when a transaction status was obtained.
            if (txHolder.hasTransactionStatus())
            {
               txAdapter.commit(txHolder.getTransactionStatus());
            }
         }
         catch (final RuntimeException e)
         {
            LOGGER.error(TextFactory.makeErrorMethod("PersonalAccountOpenItemReportPrint", "execute"), e);
            if (txHolder.hasTransactionStatus())
            {
               txAdapter.rollbackOnException(txHolder.getTransactionStatus(), e);
            }
            throw e;
         }
         catch (final Error e)
         {
            LOGGER.error(TextFactory.makeErrorMethod("PersonalAccountOpenItemReportPrint", "execute"), e);
            if (txHolder.hasTransactionStatus())
            {
               txAdapter.rollbackOnException(txHolder.getTransactionStatus(), e);
            }
            throw e;
         }
         catch (final BusinessDomainException e)
         {
            LOGGER.error(TextFactory.makeErrorMethod("PersonalAccountOpenItemReportPrint", "execute"), e);
            if (txHolder.hasTransactionStatus())
            {
               txAdapter.rollbackOnException(txHolder.getTransactionStatus(), e);
            }
            throw e;
         }
      }

      // Runs after all presets. The merged file uses the main preset's prefix and description, and
      // mURLs is replaced so callers see only the merged URL.
      if (mMergePrintoutToOneFile)
      {
         final File mergedFile = JasperReportManager.mergeToOnePDFFromScheduler(mMergedResultList, getPdfPrefix(), mToken.getUserId(), getDescription(), mPrintJobType);
         mURLs = new ArrayList<>();
         mURLs.add(JasperReportManager.toHttpServerURL(mergedFile));
      }
   }

   /**
    * Validates the precondition and execute the report outputcreation.
    *
    * @param preset
    * @throws BusinessDomainException
    */
   protected void runOutputCreation(final PersonalAccountReportPresetData preset, final TransactionStatusHolder txHolder) throws BusinessDomainException
   {
      JasperReport jasperReport;
      File file;
      Map<String, Object> parameters;
      String result;
      JRSwapFileVirtualizer virtualizer = null;
      // Fresh list per run; merged runs append it to mMergedResultList in the finally block.
      mResultList = new ArrayList<>();
      IUser receiver = null;

      try
      {
         // getDataSource may rewrite the preset for balance-check mode before any output is built.
         mDataSource = getDataSource(preset, txHolder);
         receiver = preset.getReceiver();

         // With no data before the run, no output is produced, but the finally block can still
         // print a protocol and prepare reminders.
         if (mDataSource.getHasDataToPrintBeforeRun())
         {
            // Get parameters
            parameters = mDataSource.getParameters(true);
            // Do virtualizer to save memory and memory usage
            final int swapBlocksize = 200;
            final int minGrowCount = 100;
            // The virtualizer makes Jasper page filled report data to a swap file in the
            // configured work directory; it is handed over under REPORT_VIRTUALIZER and released
            // in the finally block.
            virtualizer = new JRSwapFileVirtualizer(swapBlocksize, new JRSwapFile(configuration.getVirtualizerWorkDir(), minGrowCount, minGrowCount));

            parameters.put("REPORT_VIRTUALIZER", virtualizer);

            // Run checks and get jasperReport
            jasperReport = getReportDefinition(parameters, preset);

            // PDF output
            if (mOutputFormat.equals(ReportMediaType.PDF))
            {
               // The user of the representative or advisor becomes the receiver
               if (preset.getListType() == PersonalAccountReportListTypeEnum.PARLT_AGENTS_REPORT && preset.getRepresentatives() != null && preset.getRepresentatives().length > 0 && preset.getRepresentatives()[0].getUser() != null)
               {
                  receiver = preset.getRepresentatives()[0].getUser();
               }
               if (preset.getListType() == PersonalAccountReportListTypeEnum.PARLT_ADVISOR_REPORT && preset.getAdvisors() != null && preset.getAdvisors().length > 0 && preset.getAdvisors()[0].getUser() != null)
               {
                  receiver = preset.getAdvisors()[0].getUser();
               }
               file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchiveForUserGroup(mToken.getUserId(), jasperReport, parameters, mDataSource, mReportType, mPrintJobType, mMergePrintoutToOneFile, mIsAdditionalOutputArchive, mIsGroupReport, preset.getName(), mGroupMembers, receiver);
               // A file can exist without data after filling; only then are its URL and name
               // recorded.
               if (mDataSource.getHasDataToPrintAfterRun())
               {
                  mURLs.add(JasperReportManager.toHttpServerURL(file));
                  result = file.getName();
                  mResultList.add(result);
                  if (LOGGER.isDebugEnabled())
                  {
                     LOGGER.debug("File name: {}", result);
                  }
               }
            }
            else if (mOutputFormat.equals(ReportMediaType.CSV))
            {
               // run grid
               file = JasperReportManager.runReportToAsciiForUserGroup(mToken.getUserId(), jasperReport, parameters, mDataSource, getPdfPrefix(), mReportTypeForOutputManager, mPrintJobType, mIsGroupReport, preset.getName(), mGroupMembers, receiver);

               if (mDataSource.getHasDataToPrintAfterRun())
               {
                  mURLs.add(JasperReportManager.toHttpServerURL(file));
                  result = file.getName();
                  mResultList.add(result);
                  if (LOGGER.isDebugEnabled())
                  {
                     LOGGER.debug("File name: {}", result);
                  }
               }
            }

            else if (mOutputFormat.equals(ReportMediaType.EXCEL))
            {
               // Excel output is filled from the DCP model template and the data source, not from
               // the compiled Jasper report.
               file = PrintServiceDCPManager.runReportToExcelFromTemplateForUserGroup(mToken.getUserId(), getDCPModel(), mDataSource, getPdfPrefix(), mReportTypeForOutputManager, mPrintJobType, mPrintService, mIsGroupReport, preset.getName(), mGroupMembers, receiver);
               if (mDataSource.getHasDataToPrintAfterRun())
               {
                  mURLs.add(JasperReportManager.toHttpServerURL(file));
                  result = file.getName();
                  mResultList.add(result);
                  if (LOGGER.isDebugEnabled())
                  {
                     LOGGER.debug("File name: {}", result);
                  }
               }
            }
            else if (mOutputFormat.equals(ReportMediaType.DATABASE))
            {
               // Database output writes no file, so nothing is added to mURLs or the result list.
               final DCPModel model = getDCPModel();
               PrintServiceDCPManager.executePrintServiceProcess((PrintServiceDataStructCallback) null, model, mDataSource, ServiceTypeEnum.STE_DATABASE, false, mPrintService);
            }
         }
      }
      catch (final Exception e)
      {
         // Every exception, including business exceptions, is logged and swallowed here, so
         // execute still commits the preset's transaction.
         String errorMessText;

         LOGGER.error(TextFactory.makeErrorMethod("ReportPrintBase", "runReportCreation"), e);
         // Exceptions whose text contains Report/1500 are only logged; they add no protocol
         // message and do not set the exception flag.
         if (!e.toString().contains("Report/1500"))
         {
            // The fixed text is used when mDataSource is still null; otherwise a localized error
            // text in the global language is used.
            if (mDataSource == null)
            {
               errorMessText = "*FEHLER* ";
            }
            else
            {
               errorMessText = JasperReportTranslateableResource.getErrorMessageText(mGlobalLanguage);
            }

            mProtocolMessages.add(errorMessText);
            mProtocolMessages.add(ExceptionMapper.toString(e));
            mExceptionIsThrown = true;
            // From here on this instance uses ADHOCKEEPAFTERPRINTING for later output and protocol
            // prints.
            mPrintJobType = PrintJob.PrintJobType.ADHOCKEEPAFTERPRINTING;
         }
      }
      finally
      {
         // Cleanup sits in finally so the swap file is released even after a failed fill.
         if (virtualizer != null)
         {
            // Important free all Resources
            virtualizer.cleanup();
         }

         // Flag
         final boolean hasDataToPrint = mDataSource != null && mDataSource.getHasDataToPrintBeforeRun() && mDataSource.getHasDataToPrintAfterRun();

         //task reminder creation
         if (receiver != null || (mGroupMembers != null && mGroupMembers.size() > 0))
         {
            prepareTaskReminder(receiver, mGroupMembers);
         }
         // Create protocol if necessary
         if (preset.getPrintProtocol() || (!hasDataToPrint && !mIsMultiCompanyPrintout) || mExceptionIsThrown)
         {
            final String[] moreProtocolMessages = new String[mProtocolMessages.size()];
            mProtocolMessages.toArray(moreProtocolMessages);

            result = printProtocolReport(hasDataToPrint, preset, moreProtocolMessages);
            // Cleared so each message appears in only one protocol.
            mProtocolMessages.clear();
            mResultList.add(result);
         }

         // Adds this run's data and protocol file names, so the merged PDF contains both.
         if (mMergePrintoutToOneFile)
         {
            mMergedResultList.addAll(mResultList);
         }
      }

      // Flushing depends on the ISW_EMG flag read at class load.
      if (ISW_EMG)
      {
         getContext().flush();
      }
   }

   /**
    * Builds the open-item selector from the preset and wraps its row count and data set in a new
    * report data source.
    */
   public PersonalAccountOpenItemReportDataSource getDataSource(final ReportPresetInterface presetI, final TransactionStatusHolder txHolder) throws PutDataException, BusinessDomainException
   {
      int rowCount;
      SelectGeneratorDataSet dataset;
      final PersonalAccountReportPresetData preset = (PersonalAccountReportPresetData) presetI;
      boolean performBalanceCheck = false;

      // Prepare preset for balances check report optin
      if (preset.getReportType() == PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM && preset.getNote().indexOf("#Saldenkontrolle#") > -1)
      {
         // Reset preset
         performBalanceCheck = true;
         // Clears the range and selection filters and fixes the rest: no aging, down payments
         // only, all periods, not-balanced items only.
         preset.setPrintAging(AgingPresentationEnum.APE_NO);
         preset.setCurrencies(null);
         preset.setAnalysisCodesOI(null);
         preset.setDownPaymentFilter(DownPaymentFilterEnum.DPFE_YES);
         preset.setDownPaymentFilterType(DownPaymentFilterTypeEnum.DPTE_DOWNPAYMENTS_ONLY);
         preset.setTimeFilter(PAAgingReportTimeFilterEnum.PAARTF_ALL);
         preset.setReferenceNumberFrom("");
         preset.setReferenceNumberTo("");
         preset.setDocumentDateFrom(null);
         preset.setDocumentDateTo(null);
         preset.setDueDateFrom(null);
         preset.setDueDateTo(null);
         preset.setSequenceNumberFrom("");
         preset.setSequenceNumberTo("");
         preset.setOrderNumberFrom("");
         preset.setOrderNumberTo("");
         preset.setDunningGradeFrom((short) -1);
         preset.setDunningGradeTo((short) -1);
         preset.setAmountFrom(null);
         preset.setAmountTo(null);
         preset.setTaxCodeFrom(null);
         preset.setTaxCodeTo(null);
         preset.setTaxDateFrom(null);
         preset.setTaxDateTo(null);
         preset.setFactoringDateFrom(null);
         preset.setFactoringDateTo(null);
         preset.setDocumentTypes(new DocumentType[0]);
         preset.setDocumentCategory(null);
         preset.setStatus(null);
         preset.setWithBalancedOI(BalancedOpenItemsEnum.BOIE_NOT_BALANCED);
      }

      // Filter all open items
      OpenItemDataSelector oiDataSelector = new OpenItemDataSelector(preset.getCompany(), preset.getFinancialYear().getObjectid(), preset.getAmountsAsOf(), preset.getAccountType(), preset.getPrintAssociation(), preset.getWithBalancedOI(), preset.getOIHistoryType());

      // setFilter sets the history type, so the aging override below must come after it.
      this.setFilter(oiDataSelector, preset);

      // The aging report ignores the open item history type
      if (preset.getReportType() == PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM)
      {
         // Clears the history type that setFilter just applied, for aging reports only.
         oiDataSelector.setOIHistoryType(null);
      }

      // count of OIs
      rowCount = oiDataSelector.getRowCount();
      dataset = oiDataSelector.getDataSet();

      // Regional settings are passed only for CSV output and are null otherwise.
      return new PersonalAccountOpenItemReportDataSource(dataset, preset, mGlobalLanguage, mSelectedLanguage, rowCount, mPrintTime, oiDataSelector, performBalanceCheck, mOutputFormat, mIsAdditionalOutputArchive, (mOutputFormat == ReportMediaType.CSV ? RegionalSettingManager.getRegionalSettings() : null));
   }

   /**
    * Return the report definition based on the report media output and the peculiarities of the preset
    *
    * @param parameters
    * @param preset
    * @return
    */
   public JasperReport getReportDefinition(final Map<String, Object> parameters, final ReportPresetInterface presetI)
   {
      JasperReport result;
      JasperReport subReportHistory;
      JasperReport subReportForeignCurrencies;
      JasperReport subReportStatistic;
      // Main report names have no extension, while subreport paths include .jrxml.
      String reportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemReport";
      String alternateReportDef;
      final PersonalAccountReportPresetData preset = (PersonalAccountReportPresetData) presetI;
      String subReportDef;

      // Check PDF and customer alternated report
      if (mOutputFormat.equals(ReportMediaType.PDF))
      {
         // Example: a configured value of X/MyReport.jrxml becomes X/MyReport; a value with no
         // such extension is used unchanged.
         if (!StringMapper.isNullString(alternateReportDef = configuration.getString(PROPKEY_OPENITEMLISTXML)))
         {
            if (alternateReportDef.endsWith(".jrxml") || alternateReportDef.endsWith(".xml"))
            {
               alternateReportDef = alternateReportDef.substring(0, alternateReportDef.lastIndexOf('.'));
            }

            reportDef = alternateReportDef;
         }
      }

      // Check alternate reports 3 and 4
      final boolean isAlternateReport3 = reportDef.equals("com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemReport_Alternate3");
      final boolean isAlternateReport4 = reportDef.equals("com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemReport_Alternate4");

      // Set open item history subreport if any
      if (preset.getPrintOIHistory())
      {
         subReportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemSubReportHistory.jrxml";

         if (isAlternateReport3)
         {
            subReportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemSubReportHistory_Alternate3.jrxml";
         }
         else if (isAlternateReport4)
         {
            subReportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemSubReportHistory_Alternate4.jrxml";
         }

         // CSV output always uses the grid history subreport, overriding any alternate choice.
         if (mOutputFormat.equals(ReportMediaType.CSV))
         {
            subReportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemSubReportHistory_grid.jrxml";
         }

         subReportHistory = JasperReportCompiler.compileReport(subReportDef);
         parameters.put("SubreportOpenItemHistory", subReportHistory);
      }

      // Add foreign currency subreport if any
      if (preset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO)
      {
         subReportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemSubReportForeignCurrOI.jrxml";

         if (isAlternateReport3)
         {
            subReportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemSubReportForeignCurrOI_Alternate3.jrxml";
         }
         else if (isAlternateReport4)
         {
            subReportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemSubReportForeignCurrOI_Alternate4.jrxml";
         }

         // Check for aging
         if (preset.getPrintAging() != AgingPresentationEnum.APE_NO)
         {
            subReportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemSubReportForeignCurrAging.jrxml";
         }

         subReportForeignCurrencies = JasperReportCompiler.compileReport(subReportDef);
         parameters.put("SubReportForeignCurrSums", subReportForeignCurrencies);
      }

      // Add statistics subreport
      subReportStatistic = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemSubReportStatistic.jrxml");
      // The statistic subreport is added on every call.
      parameters.put("SubreportOpenItemStatistic", subReportStatistic);

      // Value aging or normal report
      if (preset.getPrintAging() != AgingPresentationEnum.APE_NO)
      {
         // Aging output replaces any configured alternative main report.
         reportDef = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountOpenItemAgingReport";
      }

      // In case of CSV-Export the normal grid report are used
      if (mOutputFormat.equals(ReportMediaType.CSV))
      {
         // Example: aging output as CSV compiles PersonalAccountOpenItemAgingReport_grid.
         reportDef = reportDef.concat("_grid");
      }

      result = JasperReportCompiler.compileReport(reportDef);

      return result;
   }

   /**
    * Return the pdf prefix. ("OIR_CUST" or "OIR_SUPP")
    *
    * @return
    */
   public String getPdfPrefix()
   {
      String result = "OIR_SUPP";

      if (mPreset.getAccountType().value() == 1)
      {
         result = "OIR_CUST";
      }

      return result;
   }

   /**
    * Return the description.
    *
    * @return
    */
   public String getDescription()
   {
      return mPreset.getReportName(mGlobalLanguage);
   }

   /**
    * Returns the preset protocol report container array.
    *
    * @param preset
    * @param moreProtocolMessages
    * @return
    */
   public PresetProtocolReportContainer[] getPresetProtocolReportConainers(final ReportPresetInterface presetI, final String[] moreProtocolMessages) throws BusinessDomainException
   {
      // The helper turns the preset and collected messages into the containers the protocol report
      // lists.
      final PresetProtocolHelperOpenItemReport helper = new PresetProtocolHelperOpenItemReport(presetI, mGlobalLanguage, moreProtocolMessages, mOutputFormat, "");

      return helper.getContainersArray();
   }

   /**
    * Return the DCP model instance.
    *
    * @return
    */
   public DCPModel getDCPModel()
   {
      return PersonalAccountOpenItemReportDCPModel.getInstance();
   }

   /**
    * Called from the constructor, so it relies on the fields assigned before it there; it may add
    * messages to mProtocolMessages.
    */
   public PersonalAccountReportPresetData[] getReportPresets(final PersonalAccountReportPresetData preset) throws BusinessDomainException
   {
      return PersonalAccountReportPresetHelper.getPresetsForFurtherCompaniesScheduler(preset, mProtocolMessages, mGlobalLanguage, mOidsCheckedFurtherCompanies);
   }

   // Applies the default filter, the history type and the bank account
   private void setFilter(final OpenItemDataSelector oiDataSelector, final PersonalAccountReportPresetData preset)
   {
      // Default filter first, then history type; the bank account filter applies only when the
      // preset names one.
      PersonalAccountReportHelper.setDefaultFilter(oiDataSelector, preset);

      oiDataSelector.setOIHistoryType(preset.getOIHistoryType());

      if (preset.getBankAccount() != null)
      {
         oiDataSelector.setOIDBankAccount(preset.getBankAccount().getObjectid());
      }
   }

   /**
    * Prints the protocol report and returns its file name.
    *
    * @param hasDataToPrint
    * @param preset
    * @param moreMessages
    * @return
    * @throws BusinessDomainException
    */
   protected String printProtocolReport(final boolean hasDataToPrint, final ReportPresetInterface preset, final String[] moreMessages) throws BusinessDomainException
   {
      String result;
      File file;
      // The protocol shows the report name, company short name, print time, the containers and
      // whether data was printed.
      final PresetProtocolReportContainer[] containers = getPresetProtocolReportConainers(preset, moreMessages);
      final PresetProtocolReportDataSource protocolDataSource = new PresetProtocolReportDataSource(preset.getReportName(mGlobalLanguage), preset.getCompany().getCurrentAddress().getShortName(), mGlobalLanguage, mPrintTime, containers, hasDataToPrint);
      final Map<String, Object> parameters = protocolDataSource.getParameters();

      // Uses the shared compiled protocol report and the PPR prefix; its URL is always recorded
      // and its file name returned to the caller's result list.
      file = JasperReportManager.runReportToPdfWithStdProtection(mToken.getUserId(), PROTOCOL_REPORT, parameters, protocolDataSource, PDFFILE_PROTOCOL_PREFIX, "Protokoll " + getDescription(), mPrintJobType, mMergePrintoutToOneFile);

      mURLs.add(JasperReportManager.toHttpServerURL(file));

      result = file.getName();
      return result;
   }

   /**
    * A copy of the current result list, holding the file names of the most recent run.
    */
   public String[] getResultArray()
   {
      final String[] resultArray = new String[mResultList.size()];
      mResultList.toArray(resultArray);
      return resultArray;
   }

   /**
    * Returns the live list, not a copy.
    */
   public List<URL> getURLs()
   {
      return mURLs;
   }


   /**
    * True when a reminder was built during the most recent runOutputCreation call.
    */
   public boolean getTaskReminderCreated()
   {
      return mTaskReminderCreated;
   }

   private void setTaskReminderCreated(final boolean taskReminderCreated)
   {
      this.mTaskReminderCreated = taskReminderCreated;
   }

   /**
    * Resets the flag, then builds one reminder for the receiver and one for each group member who
    * is not equal to the receiver. When the task reminder configuration is off, only an error is
    * logged and the flag stays false.
    */
   private void prepareTaskReminder(final IUser receiver, final List<IUser> groupMembers)
   {
      setTaskReminderCreated(false);
      if (!ISoftware.getUseTaskReminderFinance())
      {
         LOGGER.error(
                 "Dispatch type taskreminder is not allowed for config com.dravodor.server.UseTaskreminderFinance. Taskremminder was not sent.");
      }
      else
      {
         if (receiver != null)
         {
            createTaskReminder(receiver);
         }

         if (groupMembers != null && groupMembers.size() > 0)
         {
            for (int i = 0; i < groupMembers.size(); i++)
            {
               if (receiver == null || !receiver.equals(groupMembers.get(i)))
               {
                  createTaskReminder(groupMembers.get(i));
               }
            }
         }
      }
   }

   private void createTaskReminder(final IUser receiver)
   {


      // Fills a new reminder for the given recipient and sets the created flag once all fields are
      // set.
      final TaskReminder reminder = new TaskReminder();
      // 1:creator
      final User creatorReminder = userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode());

      reminder.setCreator(creatorReminder);

      // 2:creator's folder
      final TaskFolder creatorTodoFolder = TaskFolderPersistencyManager.getTaskFolderByType(creatorReminder, TaskFolderType.PERSONALACCOUNT_INFORMATION);
      reminder.setCreatorFolder(creatorTodoFolder);

      // 3:recepient
      final User recepientReminder = (User) receiver;
      reminder.setRecipient(recepientReminder);

      // 4:recepient's folder
      final TaskFolder recepientTodoFolder = TaskFolderPersistencyManager.getTaskFolderByType(recepientReminder, TaskFolderType.PERSONALACCOUNT_INFORMATION);
      reminder.setRecipientFolder(recepientTodoFolder);

      // 5:name
      reminder.setName(mPersonalAccountOpenItemReportPrintList.getString(mSelectedLanguage, TASKREMINDER));

      // 6:note
      reminder.setNote("");

      // 7:done
      reminder.setIsDone(false);

      // 8:recurring task
      reminder.setRecurringTask(null);

      // 9:task type
      reminder.setTaskType(TaskReminderType.SINGLE);


      // 11:duedate
      reminder.setDueDate(DateHelper.today());

      // 12:entrydate
      reminder.setEntryDate(DateHelper.today());

      setTaskReminderCreated(true);
   }
}
