/*
 * Produces statement-of-account reports for personal accounts with JasperReports, one run per
 * preset, and writes or sends them per shipment type, along with mail and preset protocol reports.
 * The constructor resolves the presets, the global language, the merge setting and the print
 * service; execute then calls runOutputCreation for each preset, opening its own update
 * transaction when the mode is NONE. runOutputCreation builds a data source through getDataSource,
 * which filters and sorts the open items, and compiles the layout through getReportDefinition. It
 * then drives that one shared data source through the PDF, email and fax sections in that order,
 * switching it with setDataSourceForShippmentType and stepping through its accounts with its
 * counter. File names go to mResultList, which is reset per preset. URLs go to mURLs and merge
 * candidates to mMergedResultList, and both of these persist across presets, so getURLs is meant
 * to be read after execute.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.openitem.OpenItemDataSelector;
import com.dravodor.accounting.domain.personalaccountreport.protocol.PresetProtocolHelperBalanceAcknowledgement;
import com.dravodor.accounting.personalaccountreport.AnswerPrintSequenceEnum;
import com.dravodor.accounting.personalaccountreport.BalancedOpenItemsEnum;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.TransactionMode;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.mail.Credentials;
import com.dravodor.base.mail.EmailAddress;
import com.dravodor.base.mail.EmailAddressFactory;
import com.dravodor.base.mail.MailException;
import com.dravodor.base.mail.MailManager;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.ApplicationServiceAdapter;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.service.TransactionalServiceAdapter;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.text.TextFactory;
import com.dravodor.base.types.enums.PersistentEnumUtils;
import com.dravodor.dao.dcp.DCPModel;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.ServiceTypeEnum;
import com.dravodor.framework.domain.mail.MailChecker;
import com.dravodor.framework.domain.mail.MailExceptionMapper;
import com.dravodor.framework.domain.mailprotocol.MailProtocol;
import com.dravodor.framework.domain.mailprotocol.MailProtocolEntry;
import com.dravodor.framework.domain.mailprotocol.MailProtocolProgramEnum;
import com.dravodor.framework.domain.mailprotocol.MailProtocolReportDataSource;
import com.dravodor.framework.domain.printdocument.ReportType;
import com.dravodor.framework.domain.printservice.PrintService;
import com.dravodor.framework.domain.printservice.PrintServicePersistencyManager;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportContainer;
import com.dravodor.framework.domain.protocolreports.PresetProtocolReportDataSource;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.JasperReportTranslateableResource;
import com.dravodor.framework.domain.reports.MergePrintoutToOneFileEnum;
import com.dravodor.framework.domain.reports.PrintJob;
import com.dravodor.framework.domain.reports.ReportExceptionMapper;
import com.dravodor.framework.domain.reports.ReportPresetInterface;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.domain.sort.Sort;
import com.dravodor.serverbase.domain.sort.SortElement;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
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
 * The result lists, URLs and protocol messages are created once in the constructor and only grow
 * or get replaced during execute, so a second call to execute on the same object would add to the
 * first run's output.
 */
public class PersonalAccountStatementOfAccountReportPrint {
    protected static final Logger LOGGER = LoggerFactory.getLogger(PersonalAccountStatementOfAccountReportPrint.class.getName());
    /**
     * Looked up once for the class and used only by initMailProtocol, as the last fallback when
     * neither the preset nor its advisor gives a sender address.
     */
    private static final IUserPersistencyManager userPersistencyManager = UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class);

    /** Possible file-prefix for pdf-files that was created on server. */
    protected static final String PDFFILE_PROTOCOL_PREFIX = "PPR";

    /** Access to configuration. */
    private final Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
    /**
     * Array copy of the current data source's texts that have no variant in the wanted language.
     * It is null until the first runOutputCreation and is read again by
     * getPresetProtocolReportConainers when a protocol is printed.
     */
    private String[] mErrorMessagesLanguageForTextNotFound = null;

    /**
     * Compiled mail protocol layout, set by initMailProtocol and filled by printMailProtocol.
     */
    protected JasperReport mJasperReportMailProtocol;
    /**
     * Collects the successful and failed mail entries of the email section. It stays null until an
     * email section with accounts runs, so printMailProtocol prints nothing before that.
     */
    protected MailProtocol mMailProtocol;
    /** The address, that sends mails. */
    protected EmailAddress mFromEmailAddress;
    /**
     * Mail bean fetched in initMailProtocol; used to send both the account mails and the mail
     * protocol.
     */
    protected MailManager mMailManager;
    /** Saves the BCC-Address from the mail-protocol. */
    protected String mEmailBCC;

    /**
     * Classpath layout used when the configuration key PROPKEY_STATEMENTOFACCOUNTXML is empty.
     */
    public static final String STATEMENTOFACCOUNT_DEFAULT_XML = "com/dravodor/accounting/jasperreport/personalaccountreport/PersonalAccountStatementOfAccountReport.jrxml";
    /**
     * Configuration key whose value, when set, replaces the default layout path in
     * getReportDefinition.
     */
    public static final String PROPKEY_STATEMENTOFACCOUNTXML = "com.dravodor.reports.AlternativeAgingStatementXML";
    /**
     * Prefix for the combined PDF file and for each per-account email file before it is renamed.
     */
    private static final String PDFFILE_PREFIX = "SOA";
    /**
     * Prefix for the collected letter copy of the email accounts.
     */
    private static final String PDFFILE_EMAILPREFIX = "ByEmail_SOA";
    /**
     * Combined at the fax call with the data source's fax software code, giving a prefix of the
     * form FAX_<code>_.
     */
    private static final String PDFFILE_FAXPREFIX = "FAX";
    /**
     * Prefix for the separate answer-letter file printed after the PDF section.
     */
    private static final String PDFFILE_ANSWERLETTER_PREFIX = "AWL";
    /** Marker for cc-addresses in the mail protocol. */
    private static final String EMAIL_CC_MARKER = "cc";
    private static final String XML_PATH = "com/dravodor/accounting/jasperreport/personalaccountreport/";

    /**
     * Its user id owns every generated file and is passed to the merge.
     */
    protected final AuthorizationToken mToken;
    /**
     * Created per instance; supplies the persistency context returned by getContext and the
     * service begin and end calls in execute.
     */
    private final ApplicationServiceAdapter mAdapter;
    protected final String mRight;
    /** Use preset-data, instead of input-forms as base for report. **/
    protected final PersonalAccountReportPresetData mPreset;
    /**
     * Language for protocol texts, error texts and the report name; resolved from its oid in the
     * constructor.
     */
    protected Language mGlobalLanguage;
    /**
     * Taken from the report language of the first resolved preset.
     */
    protected Language mSelectedLanguage;
    /**
     * Passed unchanged to the protocol report as its print time.
     */
    protected String mPrintTime;
    /**
     * Only PDF output runs the shipment sections; any other format produces just the protocol in
     * runOutputCreation.
     */
    protected ReportMediaType mOutputFormat;
    /**
     * Passed to every report run except the fax run, to request an additional archive copy.
     */
    protected boolean mIsAdditionalOutputArchive;
    /** Print CSV-header in datasource-file. **/
    protected boolean mPrintHeaderCSV;
    /**
     * Any value other than NONE runs each preset in the caller's transaction; NONE makes execute
     * open and commit a transaction per preset.
     */
    protected final TransactionMode mMode;
    /**
     * Service type field; the constructor does not assign it.
     */
    protected ServiceTypeEnum mServiceType;
    /**
     * Presets from the further-company helper; index 0 is treated as the main company in a
     * multi-company printout.
     */
    protected PersonalAccountReportPresetData[] mPresets;
    /**
     * File names produced for the current preset; the protocol name and, when no sender exists,
     * the mail protocol URL are added here too.
     */
    protected List<String> mResultList;
    /**
     * File names of all presets, filled only when merging, and read once by execute after the last
     * preset.
     */
    protected List<String> mMergedResultList;
    /**
     * HTTP URLs of every produced file across all presets; replaced by a single merged URL at the
     * end of execute when merging.
     */
    protected List<URL> mURLs;
    /**
     * Overwritten per preset. Its shipment type, counter, file-per-account flag and answer-letter
     * state are changed in place by runOutputCreation between report runs.
     */
    public PersonalAccountStatementOfAccountReportDataSource mDataSource;
    /**
     * Filled by the preset helper during construction and by runOutputCreation; cleared each time
     * a protocol report is printed.
     */
    protected List<String> mProtocolMessages;
    /**
     * True when more than one preset was resolved or the preset says so; suppresses missing-text
     * messages and the empty-print protocol.
     */
    protected boolean mIsMultiCompanyPrintout = false;
    /**
     * Set only in the catch of runOutputCreation and never reset, so every later preset of the
     * same run also prints a protocol.
     */
    protected boolean mExceptionIsThrown = false;
    /** Saves, if all of report should be merged into one pdf. */
    protected boolean mMergePrintoutToOneFile = false;
    /** This list saves, which further-companies have been checked, for unique constraint. */
    protected List<String> mOidsCheckedFurtherCompanies;
    protected ReportType mReportTypeForOutputManager;
    /**
     * Switched to ADHOCKEEPAFTERPRINTING after an exception, which affects every later report run,
     * the protocol and the merge.
     */
    protected PrintJob.PrintJobType mPrintJobType;
    /**
     * Looked up from the reporting service oid; in this class it only extends the description
     * text.
     */
    protected PrintService mPrintService;
    /** Left margin for report.*/
    protected int mLeftMargin;
    /** Top margin for report.*/
    protected int mTopMargin;
    /** Oid of the user report, used when compiling the report definition. */
    protected String mOidUserReport;
    protected List<String> mHasAccessToPrivateAccounts;

    /** Report type used for the output. */
    private final ReportType mReportType;
    /** String for status-window. */
    private String mReportDescrWIN = "";

    /**
     *  Creates the statement of account print.
     * @param token AuthorizationToken
     * @param right String
     * @param preset PersonalAccountReportPresetData
     * @param oidGlobalLanguage String
     * @param outputFormat ReportMediaType
     * @param printTime String
     * @param mode TransactionMode
     * @param oidsCheckedFurtherCompanies List<String>
     * @param reportType ReportType
     * @param printJobType PrintJobType
     * @param oidReportingService String
     * @param isAdditionalOutputArchive boolean
     * @param printHeaderCSV boolean
     * @param leftMargin The left margin to print.
     * @param topMargin The top margin to print.
     * @param oidUserReport String
     * @throws BusinessDomainException in case of exceptions.
     */
    public PersonalAccountStatementOfAccountReportPrint(AuthorizationToken token, String right, PersonalAccountReportPresetData preset, String oidGlobalLanguage, ReportMediaType outputFormat, String printTime,
            TransactionMode mode, List<String> oidsCheckedFurtherCompanies, ReportType reportType, PrintJob.PrintJobType printJobType, String oidReportingService,  boolean isAdditionalOutputArchive,  boolean printHeaderCSV,  int leftMargin, int topMargin, String oidUserReport) throws BusinessDomainException {
        // The token, right, preset, format and flags are stored unchanged and read by the later
        // run methods.
        mToken = token;
        mAdapter = new ApplicationServiceAdapter();
        mRight = right;
        mPreset = preset;
        mOutputFormat = outputFormat;
        mIsAdditionalOutputArchive = isAdditionalOutputArchive;
        mPrintHeaderCSV = printHeaderCSV;
        mPrintTime = printTime;
        mMode = mode;
        // globale Druckparameter
        mGlobalLanguage = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);
        // Same value as mReportType, which the report runs use.
        mReportTypeForOutputManager = reportType;
        mPrintJobType = printJobType;
        mResultList = new ArrayList<String>();
        mMergedResultList = new ArrayList<String>();
        mURLs = new ArrayList<URL>();
        // These lists must exist before getReportPresets runs below, because the helper receives
        // mProtocolMessages and may add messages to it.
        mProtocolMessages = new ArrayList<String>();

        /** Saves list of which further companies have been checked, for unique constraint. **/
        mOidsCheckedFurtherCompanies = oidsCheckedFurtherCompanies;
        // Expands the preset into one preset per company; the next line reads index 0, so an empty
        // result would fail here.
        mPresets = getReportPresets(mPreset);
        mSelectedLanguage = mPresets[0].getReportLanguage();
        // For example, the main company plus two further companies gives three presets and a
        // multi-company printout even when the preset flag is false.
        mIsMultiCompanyPrintout = mPresets.length > 1 || preset.getIsMultiCompanyPrintout();
        // Converts the stored configuration value into the merge enum.
        MergePrintoutToOneFileEnum mergePrintoutToOneFile = PersistentEnumUtils.persistentValueOf(MergePrintoutToOneFileEnum.class, configuration.mergePrintoutToOneFile());
        // Worked case: with IF_MULTI_COMPANY_PRINTOUT, three presets and PDF output this is true;
        // the same setting with another output format, or with one preset and no flag, gives
        // false.
        mMergePrintoutToOneFile = mOutputFormat == ReportMediaType.PDF && (mergePrintoutToOneFile == MergePrintoutToOneFileEnum.ALWAYS || (mergePrintoutToOneFile == MergePrintoutToOneFileEnum.IF_MULTI_COMPANY_PRINTOUT && mIsMultiCompanyPrintout));
        // Status-window text starts with the preset name and may gain the print service name
        // below.
        mReportDescrWIN = preset.getName();
        mPrintService = null;
        if (!StringMapper.isNullString(oidReportingService)) { // leerer String für Ausgabe nach Bildschirm
            // The lookup may give null, in which case the text stays the preset name alone;
            // otherwise it becomes "<preset> / <service>".
            mPrintService = PrintServicePersistencyManager.getPrintService(oidReportingService);
            if (mPrintService != null) {
                mReportDescrWIN = mReportDescrWIN.concat(" / ").concat(mPrintService.getName());
            }
        }

        mReportType = reportType;
        mLeftMargin = leftMargin;
        mTopMargin = topMargin;
        mOidUserReport = oidUserReport;
        
    }

    /**
     * Returns the adapter's session; it is meant for use while execute has a service open.
     */
    public PersistencySession getContext() {
        return mAdapter.getContext();
    }

    /**
     * Runs the printout for all presets and merges the result files if wanted.
     */
    public void execute() throws BusinessDomainException, JRException, IOException {

        //Start Print-Service for further companies.
        for (int i=0; i< mPresets.length; i++) {

          // Only a multi-company printout sets the further-company flag: the first preset is
          // marked false and every later one true. A single printout leaves the flag as the preset
          // already has it.
          if(mIsMultiCompanyPrintout) {
             if(i==0){
                mPresets[i].setIsFurtherCompanyPreset(false);
             } else  {
                mPresets[i].setIsFurtherCompanyPreset(true);
             }
          }
          // With a caller-managed mode no holder is created, so runOutputCreation and
          // getDataSource receive null.
          if (mMode != TransactionMode.NONE) {
            runOutputCreation(mPresets[i], null);
          } 
          else {
            //Start service for each preset.
            final TransactionalServiceAdapter txAdapter = new TransactionalServiceAdapter();
            final TransactionStatusHolder txHolder = new TransactionStatusHolder();
            try {
                // The update transaction is opened before the service begins, and its status is
                // kept in the holder so the catch blocks can tell whether there is anything to
                // roll back.
                txHolder.setTransactionStatus(txAdapter.getUpdateTransaction());
                // beginUpdateService, the flush and endService wrap only the output creation;
                // endService sits in finally so the service closes even when runOutputCreation
                // throws.
                mAdapter.beginUpdateService();
                try {
                    runOutputCreation(mPresets[i], txHolder);
                    // Flushing while the service is still open writes pending changes before
                    // endService and the commit.
                    mAdapter.getContext().flush();
                }
                finally {
                    mAdapter.endService();
                }
                // Commit only when a status was actually obtained.
                if (txHolder.hasTransactionStatus()) {
                    txAdapter.commit(txHolder.getTransactionStatus());
                }
            }
            catch (final RuntimeException rex) {
                LOGGER.error(TextFactory.makeErrorMethod("ReportPrintBase", "execute"), rex);
                if (txHolder.hasTransactionStatus()) {
                    txAdapter.rollbackOnException(txHolder.getTransactionStatus(), rex);
                }
                throw rex;
            }
            catch (final Error err) {
                LOGGER.error(TextFactory.makeErrorMethod("ReportPrintBase", "execute"), err);
                if (txHolder.hasTransactionStatus()) {
                    txAdapter.rollbackOnException(txHolder.getTransactionStatus(), err);
                }
                throw err;
            }
            catch (final BusinessDomainException bdex) {
                LOGGER.error(TextFactory.makeErrorMethod("ReportPrintBase", "execute"), bdex);
                if (txHolder.hasTransactionStatus()) {
                    txAdapter.rollbackOnException(txHolder.getTransactionStatus(), bdex);
                }
                throw bdex;
            }
          }
        }
        //Merge additional files if wanted.
        if (mMergePrintoutToOneFile) {
           // The prefix follows the account type via getPdfPrefix, and the description is the
           // report name in the global language.
           File mergedFile = JasperReportManager.mergeToOnePDFFromScheduler(mMergedResultList, getPdfPrefix(), mToken.getUserId(), getDescription(), mPrintJobType);
           mURLs = new ArrayList<URL>();
           mURLs.add(JasperReportManager.toHttpServerURL(mergedFile));
        }
    } // end of execute



    /**
     * Executes one section the printout (in case of further-companies, this will be run for each preset as new as possible.
     * @param preset ReportPresetInterface
     * @param txHolder TransactionStatusHolder
     */
    protected void runOutputCreation(PersonalAccountReportPresetData preset, TransactionStatusHolder txHolder) throws BusinessDomainException {
        // Stays null when there is no data, which the finally block checks before cleanup.
        JRSwapFileVirtualizer virtualizer = null;
        // Per-preset result list; execute only keeps these names, through mMergedResultList, when
        // merging.
        mResultList = new ArrayList<String>();

        try {


            // If this throws, mDataSource keeps the previous preset's source; it is null only when
            // the first preset fails here.
            mDataSource = getDataSource(preset, txHolder);
            // Sizes the array from the list and copies it in, so the protocol can list the
            // untranslated texts.
            mErrorMessagesLanguageForTextNotFound = new String[mDataSource.getErrorMessagesLanguageForTextNotFound().size()];
            mDataSource.getErrorMessagesLanguageForTextNotFound().toArray(mErrorMessagesLanguageForTextNotFound);
            // Without data nothing is compiled or run, but the finally block still decides on a
            // protocol report.
            if (mDataSource.getHasDataToPrintBeforeRun()) {
                Map<String, Object> parameters = mDataSource.getParameters(true);
                // Page virtualizer that keeps up to 200 pages in memory and swaps the rest to a
                // file in the configured work directory, with block size 100 and grow count 100.
                virtualizer = new JRSwapFileVirtualizer(200, new JRSwapFile(configuration.getVirtualizerWorkDir(), 100, 100));
                // Registered under the standard JasperReports parameter name so the fill uses the
                // swap file.
                parameters.put("REPORT_VIRTUALIZER", virtualizer);
                // The layout is compiled for each preset and reused by every run below.
                JasperReport jasperReport = getReportDefinition(parameters, preset);
                mResultList = new ArrayList<String>();
                File file = null;
                // Only PDF output enters the shipment sections.
                if (mOutputFormat.equals(ReportMediaType.PDF)) {
                    // Restricts the data source to accounts with PDF shipment;
                    // getSortContainersSize then counts only those.
                    mDataSource.setDataSourceForShippmentType(ShippmentTypeEnum.PDF);
                    if (mDataSource.getSortContainersSize() > 0) {
                        // One file holding all PDF accounts, using the company letter template and
                        // the given left and top margins; the other two margins are 0.
                        file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchiveAndMargins(
                                mToken.getUserId(),
                                jasperReport,
                                parameters,
                                mDataSource,
                                mReportType,
                                PDFFILE_PREFIX,
                                mPrintJobType,
                                mIsAdditionalOutputArchive,
                                mMergePrintoutToOneFile,
                                preset.getCompany().getLetterTemplate(), true, mLeftMargin, mTopMargin, 0, 0);
                        // The file is recorded only when the run actually printed data.
                        if (mDataSource.getHasDataToPrintAfterRun()) {
                            mURLs.add(JasperReportManager.toHttpServerURL(file));
                            String result = file.getName();
                            mResultList.add(result);
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.debug("File name: {}", result);
                            }
                        }
                        // Print answer-letter if needed.
                        if (preset.getPrintAnswerSequence() == AnswerPrintSequenceEnum.APSE_SEPARATE) {
                            // initialize for new print.
                            mDataSource.setIsForAnswerLetter(true);
                            // Prepares a second pass over the same accounts: the counter goes back
                            // to 0 and the title pages are rebuilt, so the answer letters start at
                            // the first account.
                            mDataSource.setSubReport(true);
                            mDataSource.setZaehler(0);
                            mDataSource.initializeTitlePages();
                            // Same compiled layout and parameters as the statement run, but with
                            // the answer-letter prefix.
                            file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchiveAndMargins(
                                    mToken.getUserId(),
                                    jasperReport,
                                    parameters,
                                    mDataSource,
                                    mReportType,
                                    PDFFILE_ANSWERLETTER_PREFIX,
                                    mPrintJobType,
                                    mIsAdditionalOutputArchive,
                                    mMergePrintoutToOneFile,
                                    preset.getCompany().getLetterTemplate(), true, mLeftMargin, mTopMargin, 0, 0);
                            // As above, the file is recorded only when data was printed.
                            if (mDataSource.getHasDataToPrintAfterRun()) {
                                File newFile = file;
                                mURLs.add(JasperReportManager.toHttpServerURL(newFile));
                                String result = newFile.getName();
                                mResultList.add(result);
                                if (LOGGER.isDebugEnabled()) {
                                    LOGGER.debug("File name: {}", result);
                                }
                            }
                        }
                    }
                    // Print email-parts.
                    mDataSource.setDataSourceForShippmentType(ShippmentTypeEnum.EMAIL);
                    // The email section runs only when at least one account has email shipment.
                    if (mDataSource.getSortContainersSize() > 0) {
                        // Builds a fresh mail protocol and sender address for this preset's email
                        // section.
                        initMailProtocol();
                        // In per-account mode each run prints one account and advances the
                        // counter. For example, three email accounts give three runs and three
                        // mails.
                        mDataSource.setFilePerAccount(true);
                        // The loop relies on the report run to advance the counter; every continue
                        // below comes after a run, so the loop still moves on.
                        while (mDataSource.getZaehler() < mDataSource.getSortContainersSize()) {
                            // Each account's file is created before any address check, so an
                            // account is printed even when its mail is then skipped.
                            file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchiveAndMargins(
                                    mToken.getUserId(),
                                    jasperReport,
                                    parameters,
                                    mDataSource,
                                    mReportType,
                                    PDFFILE_PREFIX,
                                    mPrintJobType,
                                    mIsAdditionalOutputArchive,
                                    mMergePrintoutToOneFile,
                                    preset.getCompany().getLetterTemplate(), true, mLeftMargin, mTopMargin, 0, 0);

                            // The current values belong to the account just printed, so they must
                            // be read after the run and before the next one.
                            String toEmail = mDataSource.getCurrentEmail();
                            LOGGER.debug("toEmail: {}", toEmail);
                            String toEmailCC = mDataSource.getCurrentEmailCC();
                            LOGGER.debug("toEmailCC: {}", toEmailCC);
                            String paCode = mDataSource.getCurrentPersonalAccount().getCode();
                            // For example, account code 10001 and subject "Statement" give "10001;
                            // Statement".
                            String subject = paCode + "; " + mDataSource.getCurrentSubject();
                            String messageText = StringMapper.toString(mDataSource.getCurrentMessageText());
                            // Without a sender every account is logged as failed with an empty
                            // reason and is not mailed.
                            if (mFromEmailAddress == null) {
                                // No sender address
                                ExceptionMapper.printException(MailExceptionMapper.makeNoFromDomainException());
                                mMailProtocol.addFailedList(new MailProtocolEntry(toEmail, paCode, subject, "", false));
                                continue;
                            }
                            else {
                                // An empty or malformed recipient is recorded with the protocol's
                                // wrong-address text and the account is skipped.
                                if (MailChecker.wrongEmailAddress(toEmail)) {
                                    // Wrong or empty recipient address
                                    ExceptionMapper.printException(MailExceptionMapper.makeNoToDomainException());
                                    mMailProtocol.addFailedList(new MailProtocolEntry(toEmail, paCode, subject, mMailProtocol.getWrongMailToText(), false));
                                    continue;
                                }
                                else if (MailChecker.hasWrongEmailAddresses(toEmailCC)) {
                                    // Wrong CC recipient address
                                    ExceptionMapper.printException(MailExceptionMapper.makeNoCCDomainException());
                                    // Each invalid CC address gets its own failed entry, prefixed
                                    // with the cc marker.
                                    MailChecker.getWrongEmailAddresses(toEmailCC).forEach(address -> mMailProtocol.addFailedList(new MailProtocolEntry(EMAIL_CC_MARKER + " " + address.asInternetAddress().getAddress(), paCode, subject, mMailProtocol.getWrongMailToText(), false)));
                                    continue;
                                }
                            }
                            try {
                                // Unique file name to prevent files from being overwritten: company code, account code, file name.
                                File newFile = new File(file.getParent(), mDataSource.getCurrentPersonalAccount().getAccountingCompany().getCode()+ "_" + paCode +  "_" + file.getName());
                                file.renameTo(newFile);
                                file = newFile;
                                // Sent without explicit credentials and with the protocol's BCC
                                // address; the renamed file is attached.
                                mMailManager.send((Credentials) null, mFromEmailAddress, EmailAddressFactory.create(toEmail), EmailAddressFactory.create(toEmailCC), EmailAddressFactory.create(mEmailBCC), subject, messageText, file);
                                // The main recipient and then each CC address are logged as
                                // successful, one entry each.
                                mMailProtocol.addSuccessfulList(new MailProtocolEntry(toEmail, paCode, subject, "", true));
                                List<EmailAddress> cc = EmailAddressFactory.create(toEmailCC);
                                cc.forEach(ccAddress -> mMailProtocol.addSuccessfulList(new MailProtocolEntry(EMAIL_CC_MARKER + " " + ccAddress.asInternetAddress().getAddress(), paCode, subject, "", true)));
                                // Pause defined by the mail manager before the next account's
                                // mail.
                                mMailManager.waitAfterMail();
                            }
                            catch (MailException mex) {

                                // Sending the mail failed
                                ExceptionMapper.printException(MailExceptionMapper.makeMailFailedDomainException(mex));
                                // A failed send is recorded and the loop goes on with the next
                                // account.
                                mMailProtocol.addFailedList(new MailProtocolEntry(toEmail, paCode, subject, mMailProtocol.getMailFailedText(), false));

                            }
                        } // while
                        // cleanup
                        mDataSource.setFilePerAccount(false);
                        // Print letter-add.
                        if (preset.getPrintLetterInAddToEmail()) {
                            // Selects the email accounts again for one combined letter copy with
                            // the ByEmail prefix.
                            mDataSource.setDataSourceForShippmentType(ShippmentTypeEnum.EMAIL);
                            file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchiveAndMargins(
                                    mToken.getUserId(),
                                    jasperReport,
                                    parameters,
                                    mDataSource,
                                    mReportType,
                                    PDFFILE_EMAILPREFIX,
                                    mPrintJobType,
                                    mIsAdditionalOutputArchive,
                                    mMergePrintoutToOneFile,
                                    preset.getCompany().getLetterTemplate(), true, mLeftMargin, mTopMargin, 0, 0);
                            if (mDataSource.getHasDataToPrintAfterRun()) {
                                File newFile = file;
                                mURLs.add(JasperReportManager.toHttpServerURL(newFile));
                                String result = newFile.getName();
                                mResultList.add(result);
                                if (LOGGER.isDebugEnabled()) {
                                    LOGGER.debug("File name: {}", result);
                                }
                            }
                        }
                    }
                    // Print fax-parts
                    mDataSource.setDataSourceForShippmentType(ShippmentTypeEnum.FAX);
                    // The fax section runs only when at least one account has fax shipment.
                    if (mDataSource.getSortContainersSize() > 0) {
                        // Per-account mode again: each fax run handles one account and advances
                        // the counter.
                        mDataSource.setFilePerAccount(true);
                        while (mDataSource.getZaehler() < mDataSource.getSortContainersSize()) {
                            // Fax runs are not added to mResultList or mURLs, and they take no
                            // archive or merge flag. The data source is passed a second time as
                            // the last argument.
                            file = JasperReportManager.runReportToFaxWithReportTypeAndAndMargins(
                                        mToken.getUserId(),
                                        jasperReport,
                                        parameters,
                                        mDataSource,
                                        mReportType,
                                        PDFFILE_FAXPREFIX + "_" + mDataSource.getFaxSoftwareCode() + "_",
                                        mPrintJobType,
                                        preset.getCompany().getLetterTemplate(), true, mLeftMargin, mTopMargin, 0, 0, mDataSource);
                        }
                        // Leaves per-account mode before the optional combined fax letter.
                        mDataSource.setFilePerAccount(false);
                        if (preset.getPrintLetterInAddToFax()) {
                            mDataSource.setDataSourceForShippmentType(ShippmentTypeEnum.FAX);
                            // Combined letter copy of the fax accounts, using a literal prefix.
                            file = JasperReportManager.runReportToPdfWithReportTypeAndOptionalArchiveAndMargins(
                                    mToken.getUserId(),
                                    jasperReport,
                                    parameters,
                                    mDataSource,
                                    mReportType,
                                    "ByFax_SOA",
                                    mPrintJobType,
                                    mIsAdditionalOutputArchive,
                                    mMergePrintoutToOneFile,
                                    preset.getCompany().getLetterTemplate(), true, mLeftMargin, mTopMargin, 0, 0);
                            if (mDataSource.getHasDataToPrintAfterRun()) {
                                File newFile = file;
                                mURLs.add(JasperReportManager.toHttpServerURL(newFile));
                                String result = newFile.getName();
                                mResultList.add(result);
                                if (LOGGER.isDebugEnabled()) {
                                    LOGGER.debug("File name: {}", result);
                                }
                            }
                        }
                    }
                }
                // Untranslated texts are reported only for single-company printouts. With a
                // printed protocol, each text is listed followed by a general notice; otherwise
                // one exception text carries all of them.
                if ( (mErrorMessagesLanguageForTextNotFound.length > 0) && !mIsMultiCompanyPrintout ) {
                    if (preset.getPrintProtocol()) {
                        for (int i=0; i < mErrorMessagesLanguageForTextNotFound.length; i++) {
                            mProtocolMessages.add(mErrorMessagesLanguageForTextNotFound[i]);
                        }
                        mProtocolMessages.add(ExceptionMapper.toString(ReportExceptionMapper.makeMissingLanguageVariantForTextException()));
                    }
                    else {
                        mProtocolMessages.add(ExceptionMapper.toString(ReportExceptionMapper.makeMissingLanguageVariantForTextException(mErrorMessagesLanguageForTextNotFound)));
                    }
                }
            }
        }
        catch (final Exception ex) {		
            // Every exception of this preset is logged and swallowed here, so execute goes on with
            // the next preset.
            LOGGER.error(TextFactory.makeErrorMethod("ReportPrintBase", "runReportCreation"), ex);

            // Exceptions whose text contains this marker are logged but add nothing to the
            // protocol and leave the exception flag unset.
            if (!ex.toString().contains("Report/1500")) {
                String errorMessText;
                // A fixed fallback text is used when no data source exists yet; otherwise a
                // translated error text in the global language is used.
                if (mDataSource == null) {
                  errorMessText = "*FEHLER* ";
                }
                else {
                  errorMessText = JasperReportTranslateableResource.getErrorMessageText(mGlobalLanguage);
                }
                
                mProtocolMessages.add(errorMessText);

                mProtocolMessages.add(ExceptionMapper.toString(ex));
                // Forces a protocol for this preset and later ones, and switches the job type so
                // later output is kept after printing.
                mExceptionIsThrown = true;
                mPrintJobType = PrintJob.PrintJobType.ADHOCKEEPAFTERPRINTING;
            }
        }
        finally {
            if (virtualizer != null) {
                // Removes the swap file whether or not the run failed.
                virtualizer.cleanup();
            }
            // Prints and mails or stores the mail protocol for every preset, including failed
            // ones; its exception escapes this finally block to execute.
            printMailProtocol();
            // Check for empty print.
            final boolean hasDataToPrint = mDataSource != null && mDataSource.getHasDataToPrintBeforeRun() && mDataSource.getHasDataToPrintAfterRun();
            // A protocol is printed when the preset asks for it, when a single-company printout
            // produced nothing, or after an exception.
            if (preset.getPrintProtocol() || (!hasDataToPrint && !mIsMultiCompanyPrintout) || mExceptionIsThrown ) {
                // Messages are copied into an array and then cleared, so the next preset's
                // protocol starts empty; the protocol's file name joins this preset's results.
                String[] moreProtocolMessages = new String[mProtocolMessages.size()];
                mProtocolMessages.toArray(moreProtocolMessages);
                String result = printProtocolReport(hasDataToPrint, preset, moreProtocolMessages);
                mProtocolMessages.clear();
                mResultList.add(result);
            }
            // Adds this preset's files, protocol included, to the merge list.
            if (mMergePrintoutToOneFile) {
                mMergedResultList.addAll(mResultList);
            }
        }

    }

    /**
     * @param presetI ReportPresetInterface
     * @param txHolder TransactionStatusHolder
     * @return PersonalAccountStatementOfAccountReportDataSource
     */
    public PersonalAccountStatementOfAccountReportDataSource getDataSource(final ReportPresetInterface presetI, final TransactionStatusHolder txHolder) throws PutDataException, BusinessDomainException {
        // The cast expects a PersonalAccountReportPresetData; any other preset type throws
        // ClassCastException.
        final PersonalAccountReportPresetData preset = (PersonalAccountReportPresetData) presetI;
        // The ignore check runs second, so when both flags are set the preset ends up with
        // PAE_NONE_ASSOCIATIONS.
        if (preset.getIsAssociation()) {
            preset.setPrintAssociation(PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS);
        }
        if (preset.getIgnoreAssociationAccounts()) {
            preset.setPrintAssociation(PrintAssociationEnum.PAE_NONE_ASSOCIATIONS);
        }
        // Selects only open items that are not balanced, with invoice history, for the company,
        // financial year, cut-off date, account type and association mode.
        OpenItemDataSelector oiDataSelector = new OpenItemDataSelector(preset.getCompany(),
                preset.getFinancialYear().getObjectid(),
                preset.getAmountsAsOf(),
                preset.getAccountType(),
                preset.getPrintAssociation(),
                BalancedOpenItemsEnum.BOIE_NOT_BALANCED,
                OIHistoryTypeEnum.OIHTE_INVOICES);
        // The filter may widen the balance selection, and the sort is stored on the preset, before
        // the row count and data set are read.
        setFilter(oiDataSelector, preset);
        makeOpenItemSort(preset);
        int rowCount = oiDataSelector.getRowCount();
        int numberOfSteps = 2;
        if (preset.getPrintAnswerSequence() == AnswerPrintSequenceEnum.APSE_SEPARATE) {
            numberOfSteps = 3;
        }
        SelectGeneratorDataSet dataset = oiDataSelector.getDataSet();
        // The data source gets the selector and row count together with the data set, the preset,
        // the global language and the output format.
        return new PersonalAccountStatementOfAccountReportDataSource(dataset, preset, mGlobalLanguage, rowCount, oiDataSelector, mOutputFormat);

    }

    /**
     * Load report-layout from file, depending on property PROPKEY_STATEMENTOFACCOUNTXML.
     * @param parameters Map<String, Object>
     */
    public JasperReport getReportDefinition(Map<String, Object> parameters, ReportPresetInterface presetI) {
        String statementXML = null;
        // Get alternate xml definition if set.
        statementXML = configuration.getString(PROPKEY_STATEMENTOFACCOUNTXML);
        if (StringMapper.isNullString(statementXML)) {
            statementXML = STATEMENTOFACCOUNT_DEFAULT_XML; 
        }
        // Compiles the chosen layout with the user report oid.
        return JasperReportCompiler.compileReport(mOidUserReport, statementXML);
    }

    /**
     * @return String the Prefix of the result-file.
     */
    public String getPdfPrefix() {
        // An account type value of 1 gives the customer prefix; any other value gives the supplier
        // prefix.
        if (mPreset.getAccountType().value() == 1) {
            return ReportType.PERSACCREP_SOA_CUST.getPrefix();
        } else {
        return ReportType.PERSACCREP_SOA_SUPP.getPrefix();
        }
    }

    /**
     * @return String the report name in the global language.
     */
    public String getDescription() {
        // Used for the merged file and as part of the protocol title.
        return mPreset.getReportName(mGlobalLanguage);
    }

    /**
     * @param presetI ReportPresetInterface
     * @param moreProtocolMessages String[]
     * @return PresetProtocolReportContainer[]
     */
    public PresetProtocolReportContainer[] getPresetProtocolReportConainers(ReportPresetInterface presetI, String[] moreProtocolMessages) throws BusinessDomainException {
        // Sizes an array for the caller's messages plus the stored untranslated texts; for
        // example, 2 messages and 3 texts give 5.
        int arrayLength = 0;
        if (moreProtocolMessages != null && moreProtocolMessages.length > 0) {
            arrayLength = moreProtocolMessages.length;
        }
        if (mErrorMessagesLanguageForTextNotFound != null && mErrorMessagesLanguageForTextNotFound.length > 0) {
            arrayLength = arrayLength + mErrorMessagesLanguageForTextNotFound.length;
        }
        String[] moreProtMessages = new String[arrayLength];
        if (arrayLength > 0 && moreProtocolMessages != null && moreProtocolMessages.length > 0) {
            // The caller's messages fill the front of the array and the stored texts follow them.
            System.arraycopy(moreProtocolMessages, 0, moreProtMessages, 0, moreProtocolMessages.length);	
        }
        if (arrayLength > 0 && mErrorMessagesLanguageForTextNotFound != null && mErrorMessagesLanguageForTextNotFound.length > 0) {
            System.arraycopy(mErrorMessagesLanguageForTextNotFound, 0, moreProtMessages, moreProtocolMessages.length, mErrorMessagesLanguageForTextNotFound.length);
        }
        // The protocol helper receives the preset, the global language, the caller's messages and
        // the output format, and returns the containers shown in the protocol.
        PresetProtocolHelperBalanceAcknowledgement helper = new PresetProtocolHelperBalanceAcknowledgement(presetI, mGlobalLanguage, moreProtocolMessages, mOutputFormat, "");
        return helper.getContainersArray();
    }


    /**
     * @return null (no statistic-datamodel available for this report)
     */
    public DCPModel getDCPModel() {
        // Kein DCPModel für diesen
        return null;
    }

    /**
    * Initialize mail protocol.
    */
    private void initMailProtocol() {
        // Sender fallback chain: the preset's advisor email, then the advisor's own email, then
        // the email of the session's current user.
        String fromEmail = mPreset.getEmailAdvisor();
        if (StringMapper.isNullString(fromEmail) && mPreset.getAdvisor() != null) {
            fromEmail = mPreset.getAdvisor().getEmail();
        }
        if (StringMapper.isNullString(fromEmail)) {
          fromEmail = userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode()).getEmail();
        }
        // The checked address may be null, which the email loop and printMailProtocol test before
        // sending.
        mFromEmailAddress = MailChecker.getCheckedEmailAddress(fromEmail);
        mJasperReportMailProtocol = MailProtocol.getReport();
        // Protocol for the balance-confirmation program, titled with the preset name and showing
        // the sender.
        mMailProtocol = new MailProtocol(MailProtocolProgramEnum.BALANCE_CONFIRMATION, mPreset.getName(), mGlobalLanguage, mFromEmailAddress);
        // The protocol's BCC address is added to every account mail.
        mEmailBCC = mMailProtocol.getEmailBCC();
        mMailManager = UtilitiesManager.getBean("emailManager", MailManager.class);
    }

    /**
    * Print mail protocol
    */
    private void printMailProtocol() throws BusinessDomainException{
        // Prints only when mail entries exist.
        if (mMailProtocol != null && mMailProtocol.hasDataToPrint()){
            MailProtocolReportDataSource mailProtocolReportDataSource = new MailProtocolReportDataSource(mGlobalLanguage, mMailProtocol, mPreset.getCompany().getCurrentAddress());
            Map<String, Object> parametersMailProtocol = mailProtocolReportDataSource.getParameters();
            // The protocol layout comes from initMailProtocol and the company's current address
            // goes into the data source.
            File file = JasperReportManager.runReportToPdf(mToken.getUserId(), mJasperReportMailProtocol, parametersMailProtocol, mailProtocolReportDataSource, "MAILPROT");
            String result = JasperReportManager.getUrl(file);
            if (mFromEmailAddress != null) {
                try {
                    // With a sender, the protocol is mailed to that same address and not added to
                    // the results; a send failure becomes a BusinessDomainException.
                    mMailManager.send((Credentials) null, mFromEmailAddress, mFromEmailAddress, mMailProtocol.getSubjectText(),  mMailProtocol.getMessageText(), file);
                }
                catch (MailException mex) {
                        throw MailExceptionMapper.makeMailFailedDomainException(mex);
                }
            }
            else {
                // Without a sender, the protocol's URL string, not a file name, is stored in the
                // result list.
                mResultList.add(result);
            }
        }
    }
    /**
     * @param preset PersonalAccountReportPresetData
     * @return PersonalAccountReportPresetData[]
     */
    public PersonalAccountReportPresetData[] getReportPresets(PersonalAccountReportPresetData preset) throws BusinessDomainException {
           // The helper may add messages to mProtocolMessages and uses
           // mOidsCheckedFurtherCompanies, so both must be assigned before this call.
           return PersonalAccountReportPresetHelper.getPresetsForFurtherCompaniesScheduler(preset, mProtocolMessages, mGlobalLanguage, mOidsCheckedFurtherCompanies);
    }

    /**
     * Sets the open item filter from the preset.
     * @param oiDataSelector the open item selector to filter
     * @param preset the preset with the filter values
     */
    private void setFilter(OpenItemDataSelector oiDataSelector, PersonalAccountReportPresetData preset) { 
        // Applies the shared default filter first, then the down-payment settings, then
        // setOneOfAccountDisabled.
        PersonalAccountReportHelper.setDefaultFilter(oiDataSelector, preset);
        oiDataSelector.setDownPaymentFilter(preset.getDownPaymentFilter());
        oiDataSelector.setDownPaymentFilterType(preset.getDownPaymentFilterType());
        oiDataSelector.setOneOfAccountDisabled();
        // Zero-balanced accounts replace the not-balanced selection from getDataSource with all
        // open items.
        if (preset.getWithZeroBalancedAccounts()) {
            oiDataSelector.setWithBalancedOI(BalancedOpenItemsEnum.BOIE_ALL);
        }
    }

    /**
     * Builds the open item sort from the preset's sort key.
     * @param preset the preset that receives the sort
     */
    private void makeOpenItemSort(PersonalAccountReportPresetData preset) {        
        // Two keys: currency first, then a second key that is document date by default.
        Sort openitemSort = new Sort(true);
        final SortElement[] sortElem = new SortElement[2];
        // SortKey: Currency
        SortElement sortByCurrency = new SortElement(true, openitemSort);
        sortByCurrency.setAttribute(PersonalAccountReportFilterMapper.getFIELD_CURRENCY());
        sortElem[0] = sortByCurrency;

        // SortElement #2
        // SortKey: document date, unless the preset's sort key replaces it
        SortElement sortByDocDate = new SortElement(true, openitemSort);
        sortByDocDate.setAttribute(PersonalAccountReportFilterMapper.getFIELD_DOCUMENTDATE());
        sortElem[1] = sortByDocDate;
        
        // With no sort key the preset's open-item sort is left untouched.
        if (preset.getSortKey() != null) {
            // Value 1 sorts second by due date, value 0 by reference number; any other value keeps
            // document date.
            switch (preset.getSortKey().value()) {  
            case 1:
                SortElement sortByDueDate = new SortElement(true, openitemSort);
                sortByDueDate.setAttribute(PersonalAccountReportFilterMapper.getFIELD_DUEDATE());
                sortElem[1] = sortByDueDate;
                break;
                
            case 0:
                SortElement sortByReferenceNo = new SortElement(true, openitemSort);
                sortByReferenceNo.setAttribute(PersonalAccountReportFilterMapper.getFIELD_REFERENCENUMBER());
                sortElem[1] = sortByReferenceNo;
                break;

            default:
                break;
            }
            // The sort is stored on the preset, so getDataSource must call this before the data
            // set is built.
            openitemSort.setSortElements(sortElem);
            preset.setSortOpenItem(openitemSort);
        }   
    }

    /**
     * Prints a report with protocol of a single preset.
     * @param hasDataToPrint boolean
     * @param preset ReportPresetInterface
     * @param moreMessages String[]
     * @return String
     */
    protected String printProtocolReport(boolean hasDataToPrint, ReportPresetInterface preset, String[] moreMessages) throws BusinessDomainException {
        // Builds the containers, fills the protocol layout with the report name, company, print
        // time and data flag, then records the file's URL and returns its name.
        PresetProtocolReportContainer[] containers = getPresetProtocolReportConainers(preset, moreMessages);
        PresetProtocolReportDataSource protocolDataSource = new PresetProtocolReportDataSource(preset.getReportName(mGlobalLanguage), preset.getCompany(), mGlobalLanguage, mPrintTime, containers, hasDataToPrint);
        Map<String, Object> parameters = protocolDataSource.getParameters();
        // Uses the standard protection and the current job type; the merge flag lets the protocol
        // join the merged PDF.
        File file = JasperReportManager.runReportToPdfWithStdProtection(mToken.getUserId(), getProtocolReportDefinition(), parameters, protocolDataSource, PDFFILE_PROTOCOL_PREFIX, "Protokoll " + getDescription(), mPrintJobType, mMergePrintoutToOneFile);
        mURLs.add(JasperReportManager.toHttpServerURL(file));
        return file.getName();
    }

    /**
     * @return List<URL>
     */
    public List<URL> getURLs() {
        // Returns the live list; after a merge it holds only the merged file.
        return mURLs;
    }

    /**
     * @return JasperReport
     */
    private static JasperReport getProtocolReportDefinition() {
        // Compiles the shared protocol layout on every call.
        return JasperReportCompiler.compileReport("com/dravodor/framework/jasperreport/protocolreports/PresetProtocolReport.jrxml");
    }


}
