/*
 * Produces dunning letters for one dunning session as an asynchronous print command. execute loads
 * the session and language, prepares a mail protocol, then runs one to four printDunningLetter
 * passes; getFilter or getFilterForRegionManager builds each pass's row filter from the print
 * type. Each pass queries dunning open items, compiles the Jasper templates and renders one
 * document per data-source step. Each document's result is either handed to the callback as URLs
 * or text, or mailed as a PDF. The session, language and mail fields are set before any pass and
 * shared by all of them, and mDataFound carries across passes so that later empty passes can tell
 * whether an earlier one found rows.
 */
package com.dravodor.accounting.servantimpl.dunningletter;

import com.branerix.igf.ca.model.basictypes.YesNoType;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.basictypes.filter.CustomerSelection;
import com.dravodor.accounting.basictypes.filter.PersonalAccountSelection;
import com.dravodor.accounting.domain.dunningletter.DunningLetterSession;
import com.dravodor.accounting.domain.dunningletter.report.DunningLetterReportDataSource;
import com.dravodor.accounting.domain.representative.SalesInformationType;
import com.dravodor.accounting.dunningletter.DunningLetterPrintTypeEnum;
import com.dravodor.accounting.dunningletter.DunningLetterReportFileStructCallback;
import com.dravodor.accounting.persistency.dunningopenitemc.DunningopenitemcContainer;
import com.dravodor.accounting.persistency.dunningopenitemc.IDunningopenitemcDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.callback.AbstractAsynchronousPrintCommand;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.mail.Credentials;
import com.dravodor.base.mail.EmailAddress;
import com.dravodor.base.mail.EmailAddressFactory;
import com.dravodor.base.mail.MailException;
import com.dravodor.base.mail.MailManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.mail.MailChecker;
import com.dravodor.framework.domain.mail.MailExceptionMapper;
import com.dravodor.framework.domain.mailprotocol.MailProtocol;
import com.dravodor.framework.domain.mailprotocol.MailProtocolEntry;
import com.dravodor.framework.domain.mailprotocol.MailProtocolProgramEnum;
import com.dravodor.framework.domain.mailprotocol.MailProtocolReportDataSource;
import com.dravodor.framework.domain.reports.JasperReportCompiler;
import com.dravodor.framework.domain.reports.JasperReportManager;
import com.dravodor.framework.domain.reports.ReportExceptionMapper;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperReport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation Class of DunningLetterFile callback
 * 
 */
public class DunningLetterReportFileCallbackImpl extends AbstractAsynchronousPrintCommand<DunningLetterReportFileStructCallback> {

   
   /**
    * Static DAO taken from the bean registry when the class loads and shared by every instance;
    * each pass reads open items through it.
    */
   private static IDunningopenitemcDao daoDunningOi = UtilitiesManager.getBean("dunningopenitemcDao", IDunningopenitemcDao.class);
   private static final IUserPersistencyManager userPersistencyManager = UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class);
   /**
    * Supplies the alternative template paths and the flag that switches on the factoring letter
    * template.
    */
   private final Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
   /**
    * Platform separator used to build the path to the factoring PDF below the working directory.
    */
   private final String fileSeparator = FileSystems.getDefault().getSeparator();
   
   private static Logger LOGGER = LoggerFactory.getLogger(DunningLetterReportFileCallbackImpl.class.getName());

   /**
    * File name prefix passed to the report manager for archive and PDF output; the fax prefix
    * below gets "_", the data source's fax software code and another "_" appended.
    */
   private final static String PDFFILE_PREFIX = "DLR";	
   private final static String PDFFILE_FAXPREFIX = "FAX";	
   
   /**
    * When these configuration keys hold a value, it replaces the default main or sub template for
    * every output except print type 7.
    */
   public static final String PROPKEY_ALTERNATIVEDUNNINGLETTERXML = "com.dravodor.reports.AlternativeDunningLetterXML";
   public static final String PROPKEY_ALTERNATIVEDUNNINGLETTERSUBXML = "com.dravodor.reports.AlternativeDunningLetterSubXML";
   public static final String DUNNINGLETTER_DEFAULT_XML = "com/dravodor/accounting/jasperreport/dunningletter/DunningLetterReport.jrxml";
   public static final String DUNNINGLETTER_SUB_DEFAULT_XML = "com/dravodor/accounting/jasperreport/dunningletter/DunningLetterSubReport.jrxml";
   /**
    * The sum subreport template is compiled on every pass, whatever the session or configuration
    * settings.
    */
   public static final String DUNNINGLETTER_SUB_SUM_DEFAULT_XML = "com/dravodor/accounting/jasperreport/dunningletter/DunningLetterSubSumReport.jrxml";
   /**
    * Polish variants, chosen only when no configured override applies and the accounting company's
    * jurisdiction is PL.
    */
   public static final String DUNNINGLETTER_DEFAULT_XML_PL = "com/dravodor/accounting/jasperreport/dunningletter/DunningLetterReportPL.jrxml";
   public static final String DUNNINGLETTER_SUB_DEFAULT_XML_PL = "com/dravodor/accounting/jasperreport/dunningletter/DunningLetterSubReportPL.jrxml";

   private static final String EMAIL_CC_MARKER =  "cc";

   /**
    * Rebuilt by getOrder at the start of every pass.
    */
   private Order[] mOrder = null;
   /**
    * Only the object id is kept here; execute resolves it into mDunningLetterSession, which stays
    * null until then even though every private method dereferences it.
    */
   private final String mOIDDunningLetterSession;
   private DunningLetterSession mDunningLetterSession;
   private final String mOIDLanguage;
   private Language mLanguage;
   /**
    * Its value picks the row filter, the output channel, the templates and whether letters are
    * mailed.
    */
   private final DunningLetterPrintTypeEnum mDunningLetterPrintType;
   /**
    * Both margins are passed unchanged to the report manager for every archive, fax and PDF
    * document.
    */
   private final int mLeftMargin;
   private final int mTopMargin;
   /**
    * Passed to compileReport together with the configurable template paths; the fixed ASCII and
    * dunning-group templates are compiled by path alone.
    */
   private final String oidReport;

   /**
    * Mail state set by initMailProtocol; mMailProtocol gathers success and failure entries across
    * all passes and is rendered once at the end.
    */
   private JasperReport mJasperReportMailProtocol;
   private MailProtocol mMailProtocol;
   private EmailAddress mFromEmailAddress;
   private MailManager mMailManager;
   private String mEmailBCC;
   /**
    * Starts false and turns true at the first pass that returns rows; a later plain pass that
    * finds nothing then returns instead of throwing the no-data error.
    */
   private boolean mDataFound;

   /**
    * initializes this class with the authorization token,
    * parent callback and the print settings  
    */
   public DunningLetterReportFileCallbackImpl(AuthorizationToken token, 
                                              DunningLetterReportFileStructCallback callback,
                                              String oidDunningLetterSession,
                                              String oidLanguage, 
                                              DunningLetterPrintTypeEnum dunningLetterPrintType,
                                              int leftMargin,
                                              int topMargin,
                                              String oidReport) {
      // The constructor only stores its arguments; no lookups happen until execute runs.
      super(token, callback);

      this.mOIDDunningLetterSession = oidDunningLetterSession;
      this.mOIDLanguage = oidLanguage;
      this.mDunningLetterPrintType = dunningLetterPrintType;
      this.mLeftMargin = leftMargin;
      this.mTopMargin = topMargin;
      this.oidReport = oidReport;
   }

   /**
    * implementation of this callback handling
    * 
    *  @throws BusinessDomainException if an error occurs
    */
   @Override
   public void execute() throws BusinessDomainException {

      // The session must be loaded first, because initMailProtocol reads its advisor and code.
      mDunningLetterSession = DunningLetterSession.getDunningLetterSession(mOIDDunningLetterSession);
      mLanguage = LanguageManager.getInstance().getLanguage(mOIDLanguage);

      // Called before the try block, so mMailProtocol already exists when the finally block prints
      // it.
      initMailProtocol();

      try {
         // 5: reminder by sales representatives (and their region managers)
         if (mDunningLetterPrintType.value() == 5) {
            Criterion filterStruct1 = getFilter(mDunningLetterPrintType, true);
            printDunningLetter(filterStruct1, false, true);
            Criterion filterStruct3 = getFilterForRegionManager(mDunningLetterPrintType, true);
            printDunningLetter(filterStruct3, true, true);
            Criterion filterStruct = getFilter(mDunningLetterPrintType, false);
            printDunningLetter(filterStruct, false, false);
            Criterion filterStruct2 = getFilterForRegionManager(mDunningLetterPrintType, false);
            printDunningLetter(filterStruct2, true, false);
         } else if (mDunningLetterPrintType.value() == 6) {
            // 6: reminder by collectors
            Criterion filterStruct1 = getFilter(mDunningLetterPrintType, true);
            // The mail pass runs first, so the letter pass reports no-data only when neither pass
            // found any rows.
            printDunningLetter(filterStruct1, false, true);
            Criterion filterStruct = getFilter(mDunningLetterPrintType, false);
            printDunningLetter(filterStruct, false, false);
         } else {
            // Single plain pass, so an empty result always ends in the no-data exception.
            Criterion filterStruct = getFilter(mDunningLetterPrintType, false);
            printDunningLetter(filterStruct, false, false);
         }
      }    
      finally {
         // Runs in finally so that mails sent by earlier passes still show up in the protocol when
         // a later pass throws, for example with the no-data exception.
         printMailProtocol();
      }
   }

   private void initMailProtocol() {
  
      // The sender is the session advisor's address; when there is no advisor or its address is
      // empty, the logged-in user's address is used instead.
      mFromEmailAddress = null;
      String fromEmail = null;
      if (mDunningLetterSession.getAdvisor() != null) {
         fromEmail = mDunningLetterSession.getAdvisor().getEmail();
      }
      if (StringMapper.isNullString(fromEmail)) {
         fromEmail = userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode()).getEmail();
      }
      // The rest of the class treats a null result as having no sender: letters are then recorded
      // as failed, and the protocol goes to the callback instead of being mailed.
      mFromEmailAddress = MailChecker.getCheckedEmailAddress(fromEmail);
      
      mJasperReportMailProtocol = MailProtocol.getReport();
      // One protocol per run, keyed to the dunning letter program and the session code.
      mMailProtocol = new MailProtocol(MailProtocolProgramEnum.DUNNING_LETTER, mDunningLetterSession.getCode(), mLanguage, mFromEmailAddress);
      // This BCC is attached to every dunning mail sent in any pass.
      mEmailBCC = mMailProtocol.getEmailBCC();
      mMailManager = UtilitiesManager.getBean("emailManager", MailManager.class);
      
   }
   
   private void printMailProtocol() throws BusinessDomainException {
      
      // Nothing is produced when no mail entries were recorded, e.g. for pure letter or fax runs.
      if (mMailProtocol.hasDataToPrint()) {
         MailProtocolReportDataSource mailProtocolReportDataSource = new MailProtocolReportDataSource(mLanguage, 
                                                                                                                mMailProtocol,
                                                                                                                mDunningLetterSession.getAccountingCompany().getCurrentAddress());

         Map<String, Object> parametersMailProtocol = mailProtocolReportDataSource.getParameters();
         
         // The protocol is rendered to a PDF with the MAILPROT prefix under the token's user id.
         File file = JasperReportManager.runReportToPdf(this.getToken().getUserId(), mJasperReportMailProtocol, parametersMailProtocol, mailProtocolReportDataSource, "MAILPROT"); 
                         
         String result[] = new String[1];
         result[0] = JasperReportManager.getUrl(file);
         
         // With a sender, the protocol PDF is mailed to that same address; otherwise its URL goes
         // to the callback as a one-element array.
         if (mFromEmailAddress != null) {
            try {
               mMailManager.send ((Credentials) null, mFromEmailAddress, mFromEmailAddress, mMailProtocol.getSubjectText(), mMailProtocol.getMessageText(), file);
               mMailManager.waitAfterMail();
            }
            catch (MailException e) {
               // A failure here propagates as a domain exception, unlike per-letter mail failures,
               // which are only logged and recorded.
               throw MailExceptionMapper.makeMailFailedDomainException(e);
            }           
         }
         else {  
            try {
               this.getCallback().putData(result);
            }
            catch (Exception e) {
               ExceptionMapper.makeApplicationException(e);
            }
         }   
      }
   }
   
   /**
    * Runs one pass of the query, report build and delivery for a single filter. An empty result
    * only raises the no-data error for the plain pass when no earlier pass found data; region-manager
    * passes and mail passes (salesInformationByMail) return silently, because those partial
    * selections are routinely empty.
    */
   private void printDunningLetter(Criterion filterStruct, boolean forRegionManager, boolean salesInformationByMail) throws BusinessDomainException {
      // The rows are sorted by dunning sort number, then by open-item sort number.
      mOrder = getOrder();
      PersistencyDataSet dataset = daoDunningOi.getDataSet(mOrder, filterStruct);

      if (!dataset.hasNext()) {
         if (forRegionManager || salesInformationByMail || mDataFound) { 
            return;
         }
         else { 
            throw ReportExceptionMapper.makeNoDataDomainException();
         }   
      }
      // Set before any rendering, so a later failure in this pass does not undo it.
      mDataFound = true;
      
      List<DunningopenitemcContainer> subSum = new ArrayList<DunningopenitemcContainer>();
      PersistencyDataSet subSumDataset = null;

      // When the configured main template ends with one specific file name, the same query runs a
      // second time and is read fully into subSum. The first dataset is left unread for the data
      // source, and in every other case subSum stays empty.
      String reportRitz = configuration.getString(PROPKEY_ALTERNATIVEDUNNINGLETTERXML);
      if(!StringMapper.isNullString(reportRitz))
      {
         if(reportRitz.endsWith("Ritz_DunningLetterReport.jrxml"))
         {
            subSumDataset = daoDunningOi.getDataSet(mOrder, filterStruct);
            if(subSumDataset != null)
            {
               while(subSumDataset.hasNext())
               {
                  DunningopenitemcContainer containerTemp = (DunningopenitemcContainer) subSumDataset.getNext();
                  subSum.add(containerTemp);
               }
            }
         }
      }

      // The flag from getNewDocumentIfGroupChanged tells the data source whether to start a new
      // document when the group changes.
      DunningLetterReportDataSource dunningLetterReportDataSource = new DunningLetterReportDataSource(mLanguage, dataset, subSum,
            getNewDocumentIfGroupChanged(mDunningLetterPrintType, salesInformationByMail),  mDunningLetterPrintType, forRegionManager, mDunningLetterSession);
  
      Map<String, Object> parameters = dunningLetterReportDataSource.getParameters(mDunningLetterSession, mLanguage);

      JasperReport jasperReport = null;
      JasperReport jasperReportSubDueNext = null;
      JasperReport jasperReportSubSum = null;

      // The due-next subreport is compiled only when the session asks for items due next or for
      // all open items; otherwise P_SubreportDueNext is never set.
      if(mDunningLetterSession.getWithItemsDueNextForReport() || mDunningLetterSession.getWithAllOpenItemForReport()) {
         String jasperReportSub = null;
         // 7: ASCII formatted text output
         if (mDunningLetterPrintType.value() == 7) {
            jasperReportSub =  "com/dravodor/accounting/jasperreport/dunningletter/DunningLetterSubReportAsciiFormatted.jrxml";
            if (ISoftware.isRemmers())
               jasperReportSub = "com/dravodor/accounting/jasperreport/dunningletter/Remmers_DunningLetterSubReportAsciiFormatted.jrxml";
            
            jasperReportSubDueNext = JasperReportCompiler.compileReport(jasperReportSub);
         }
         else {           
            jasperReportSub = configuration.getString(PROPKEY_ALTERNATIVEDUNNINGLETTERSUBXML);
            if (StringMapper.isNullString(jasperReportSub)) {
               if (mDunningLetterSession.getAccountingCompany().getJurisdictionType() == JurisdictionType.PL) 
                  jasperReportSub = DUNNINGLETTER_SUB_DEFAULT_XML_PL;     
               else
                  jasperReportSub = DUNNINGLETTER_SUB_DEFAULT_XML;
            }
            jasperReportSubDueNext = JasperReportCompiler.compileReport(oidReport, jasperReportSub);
         }  
         
         // The parameter names must match those the main templates expect.
         parameters.put("P_SubreportDueNext", jasperReportSubDueNext);
      } 
      
      // always same!
      jasperReportSubSum = JasperReportCompiler.compileReport(oidReport, DUNNINGLETTER_SUB_SUM_DEFAULT_XML);
      parameters.put("P_SubreportSum", jasperReportSubSum);
     
      // Main template for types other than 7: the configured override first, then the dunning
      // group's special file, then the PL or default template. A group value "X" becomes
      // ".../dunningletter/X.jrxml" and is compiled without oidReport.
      if (mDunningLetterPrintType.value() == 7) {
         jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/dunningletter/DunningLetterReportAsciiFormatted.jrxml");
         if (ISoftware.isRemmers()) 
            jasperReport = JasperReportCompiler.compileReport("com/dravodor/accounting/jasperreport/dunningletter/Remmers_DunningLetterReportAsciiFormatted.jrxml");
      }
      else {
         String dunningXML = null;
         dunningXML = configuration.getString(PROPKEY_ALTERNATIVEDUNNINGLETTERXML);
         if(StringMapper.isNullString(dunningXML)) {
            if(mDunningLetterSession.getDunningGroup() != null) {
              dunningXML = mDunningLetterSession.getDunningGroup().getSpecialDunningLetterXMLFile();
            }
            if (!StringMapper.isNullString(dunningXML)) { 
               String path = "com/dravodor/accounting/jasperreport/dunningletter/";
               dunningXML = path + dunningXML + ".jrxml";
               jasperReport = JasperReportCompiler.compileReport(dunningXML);
            }
            else {
               if (mDunningLetterSession.getAccountingCompany().getJurisdictionType() == JurisdictionType.PL) 
                  dunningXML = DUNNINGLETTER_DEFAULT_XML_PL;
               else
                  dunningXML = DUNNINGLETTER_DEFAULT_XML;
               jasperReport = JasperReportCompiler.compileReport(oidReport, dunningXML);
            }
         }
         else  {
            jasperReport = JasperReportCompiler.compileReport(oidReport, dunningXML);
         }
      }
      
      // Only type 1 and the mail passes of types 5 and 6 send mail. For type 5, the third pass
      // (salesInformationByMail false) gives false, so that pass collects PDF URLs instead.
      boolean hasEMail = (mDunningLetterPrintType.value() == 1 ||
                          (mDunningLetterPrintType.value() == 5 && salesInformationByMail) ||
                          (mDunningLetterPrintType.value() == 6 && salesInformationByMail));
         

      // Each loop iteration renders the data source's next document and hands one result array to
      // the callback.
      while (dunningLetterReportDataSource.getHasNext()) {
          List<String> resultList = new ArrayList<String>();
          String result = "";
          
          // Starts from the company letter template. The factoring PDF and then the dunning-group
          // PDF may replace it, and when both apply the group PDF wins.
          byte[] bytesOfLetterTemplate = mDunningLetterSession.getAccountingCompany().getLetterTemplate();
          
          // The factoring template is used only when the configuration flag is set and the session
          // selects customers with cession YES; a file that cannot be read becomes a domain
          // exception.
          if (configuration.getUseSpecialDunningLetterTemplateForFactoring()) {
              PersonalAccountSelection paSelection = mDunningLetterSession.getPersonalAccountSelection();
              if (paSelection != null) {
                  if (paSelection.isCustomerSelection()) {
                      CustomerSelection customerSelection = (CustomerSelection) paSelection;
                      if (customerSelection.getWithCession() != null && customerSelection.getWithCession() == YesNoType.YES) {
                          try {
                              bytesOfLetterTemplate = this.convertPDFtoByteStream();
                          } catch (IOException e) {
                              throw ReportExceptionMapper.makePDFForDunningLetterNotFoundDomainException();
                          }
                      }
                  }
              }
          }
          
          if (ISoftware.getUseSpecialDunningLetterTemplateForDunningGroup()) {
              if (mDunningLetterSession.getDunningGroup() != null) {
                  // The dunning group's description in the current language is read as a file path
                  // to the PDF template.
                  String pathForPDF = mDunningLetterSession.getDunningGroup().getDescription(mLanguage);
                  if (!StringMapper.isNullString(pathForPDF)) {
                      try {
                          bytesOfLetterTemplate = this.convertPDFtoByteStream(pathForPDF);
                      } catch (IOException e) {
                          throw ReportExceptionMapper.makePDFForDunningLetterNotFoundDomainException();
                      }
                  }
              }
          }

          if (mDunningLetterPrintType.value() == 7) {
              // Type 7 returns the formatted text itself, which goes to the callback in place of a
              // URL.
              result = JasperReportManager.runReportToAsciiFormattedText(jasperReport, parameters, dunningLetterReportDataSource);
              resultList.add(result);
          } else {
              File file = null;
              // hasEMail is true only for types 1, 5 and 6, so the archive (type 4) and fax (type
              // 2) branches always add their URL; only the PDF branch can mail.
              if (mDunningLetterPrintType.value() == 4) {
                  file = JasperReportManager.runReportToArchive(jasperReport, parameters, dunningLetterReportDataSource, PDFFILE_PREFIX, bytesOfLetterTemplate, false, mLeftMargin, mTopMargin, 0, 0);
                  if (!hasEMail)
                      resultList.add(JasperReportManager.getUrl(file));
              } else if (mDunningLetterPrintType.value() == 2) {
                  file = JasperReportManager.runReportToFax(jasperReport, parameters, dunningLetterReportDataSource, PDFFILE_FAXPREFIX + "_" + dunningLetterReportDataSource.getFaxSoftwareCode() + "_", bytesOfLetterTemplate, false, mLeftMargin, mTopMargin, 0, 0, dunningLetterReportDataSource);
                  if (!hasEMail)
                      resultList.add(JasperReportManager.getUrl(file));
              } else {
                  file = JasperReportManager.runReportToPdf(this.getToken().getUserId(), jasperReport, parameters, dunningLetterReportDataSource, PDFFILE_PREFIX, bytesOfLetterTemplate, true, mLeftMargin, mTopMargin, 0, 0);
                  if (!hasEMail)
                      resultList.add(JasperReportManager.getUrl(file));
                                
                  if (hasEMail) {
                      String toEmail = dunningLetterReportDataSource.getEMail();
                      String toEmailCC = dunningLetterReportDataSource.getEmailCC();
                      LOGGER.debug("toEmail: {}", toEmail);
                      String paCode = dunningLetterReportDataSource.getCurrentPersonalAccount().getCode();

                      // The subject is the account code plus the data source subject, e.g. "10023;
                      // Reminder".
                      String subject = paCode + "; " + dunningLetterReportDataSource.getCurrentSubject();
                      // When no mail text is set, the body is the letter body text, a newline and
                      // the footer text.
                      String messageText = dunningLetterReportDataSource.getDunningLetterEmailText();
                      if (StringMapper.isNullString(messageText))
                          messageText = StringMapper.toString(dunningLetterReportDataSource.getDunningLetterBodyText()) + "\n" + StringMapper.toString(dunningLetterReportDataSource.getDunningLetterFooterText());

                      // Checks run in order: sender, recipient, then CC. The first failing check
                      // records the failure and skips sending without throwing, so the remaining
                      // letters still go out. A bad CC list records one failure per wrong CC
                      // address and none for the main recipient.
                      if (mFromEmailAddress == null) {
                          ExceptionMapper.printException(MailExceptionMapper.makeNoFromDomainException());
                          mMailProtocol.addFailedList(new MailProtocolEntry(toEmail, paCode, subject, "", false));
                      } else if (MailChecker.wrongEmailAddress(toEmail)) {
                          ExceptionMapper.printException(MailExceptionMapper.makeNoToDomainException());
                          mMailProtocol.addFailedList(new MailProtocolEntry(toEmail, paCode, subject, mMailProtocol.getWrongMailToText(), false));
                      } else if (MailChecker.hasWrongEmailAddresses(toEmailCC)) {
                          ExceptionMapper.printException(MailExceptionMapper.makeNoCCDomainException());
                          MailChecker.getWrongEmailAddresses(toEmailCC).forEach(
                              address -> mMailProtocol.addFailedList(new MailProtocolEntry(EMAIL_CC_MARKER + " " + address.asInternetAddress().getAddress(), paCode, subject, mMailProtocol.getWrongMailToText(), false))
                          );
                      } else {
                          try {
                              // On success, one protocol entry is recorded for the main recipient
                              // and one more for each CC address, with the "cc" prefix.
                              mMailManager.send((Credentials) null, mFromEmailAddress, EmailAddressFactory.create(toEmail), EmailAddressFactory.create(toEmailCC), EmailAddressFactory.create(mEmailBCC), subject, messageText, file);
                              mMailProtocol.addSuccessfulList(new MailProtocolEntry(toEmail, paCode, subject, "", true));
                              List<EmailAddress> ccAddresses = EmailAddressFactory.create(toEmailCC);
                              ccAddresses.forEach(ccAddress -> mMailProtocol.addSuccessfulList(new MailProtocolEntry(EMAIL_CC_MARKER + " " + ccAddress.asInternetAddress().getAddress(), paCode, subject, "", true)));
                              // Pause between sends, as the mail manager requires.
                              mMailManager.waitAfterMail();
                          } catch (MailException e) {
                              // A send failure is logged and recorded, and the loop goes on with
                              // the next letter.
                              ExceptionMapper.printException(MailExceptionMapper.makeMailFailedDomainException(e));
                              mMailProtocol.addFailedList(new MailProtocolEntry(toEmail, paCode, subject, mMailProtocol.getMailFailedText(), false));
                          }
                      }
                  }
              }
          }

          // Handed over even when empty: a mailed letter produces a zero-length array.
          try {
              String[] resultArray = new String[resultList.size()];
              resultList.toArray(resultArray);
              this.getCallback().putData(resultArray);
          } catch (Exception e) {
              ExceptionMapper.makeApplicationException(e);
          }
      }
   }

   /**
    * get filter
    */
   private Criterion getFilter(DunningLetterPrintTypeEnum dunningLetterPrintType, boolean salesInformationByMail) {
      
      // Every pass shares these two restrictions: rows of this session that have a dunning grade.
      Junction elements = Restrictions.conjunction();
      
      elements.add(Restrictions.eq("D_OIDSESSION", mDunningLetterSession.getObjectid()));
      elements.add(Restrictions.isNotNull("D_OIDDUNNINGGRADE"));
      

      // Types 0 and 7 need the letter flag, 1 the email flag and 2 the fax flag; types 3 and 4
      // accept any of the three.
      if ((dunningLetterPrintType.value() == 0) || (dunningLetterPrintType.value() == 7))  {
         elements.add(Restrictions.eq("REMINDERBYLETTER", BooleanMapper.toString(true)));
      }
      else if (dunningLetterPrintType.value() == 1)  {
         elements.add(Restrictions.eq("REMINDERBYEMAIL", BooleanMapper.toString(true))); 
      }
      else if (dunningLetterPrintType.value() == 2)  {
         elements.add(Restrictions.eq("REMINDERBYFAX", BooleanMapper.toString(true)));
      }
      else if (dunningLetterPrintType.value() == 3)  {
         elements.add(Restrictions.disjunction(new Criterion[] { 
               Restrictions.eq("REMINDERBYLETTER", BooleanMapper.toString(true)),
               Restrictions.eq("REMINDERBYEMAIL", BooleanMapper.toString(true)),
               Restrictions.eq("REMINDERBYFAX", BooleanMapper.toString(true))
             }));
      }
      else if (dunningLetterPrintType.value() == 4)  {
         elements.add(Restrictions.disjunction(new Criterion[] { 
               Restrictions.eq("REMINDERBYLETTER", BooleanMapper.toString(true)),
               Restrictions.eq("REMINDERBYEMAIL", BooleanMapper.toString(true)),
               Restrictions.eq("REMINDERBYFAX", BooleanMapper.toString(true))
             }));
      }
      else if (dunningLetterPrintType.value() == 5) {
         // Type 5 requires the sales flag plus an EXISTS check on the representative of the item's
         // personal account. The mail pass accepts EMAIL or LETTER_AND_EMAIL and the letter pass
         // accepts LETTER or LETTER_AND_EMAIL, so an account whose representative has
         // LETTER_AND_EMAIL is matched by both passes.
         elements.add(Restrictions.eq("REMINDERBYSALES", BooleanMapper.toString(true)));
         if (salesInformationByMail) {
             elements.add(Subqueries.exists(new SubSelect(
                     "SELECT PERSONALACCOUNT_T.OBJECTID FROM PERSONALACCOUNT_T, REPRESENTATIVE_T",
                     Restrictions.conjunction(
                       Restrictions.eqProperty("DUNNINGOPENITEMC_V.D_OIDPERSONALACC", "PERSONALACCOUNT_T.OBJECTID"),
                       Restrictions.eqProperty("PERSONALACCOUNT_T.OIDREPRESENT", "REPRESENTATIVE_T.OBJECTID"),
                       Restrictions.in("REPRESENTATIVE_T.SALESINFORMATION", new String[]{PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.EMAIL), PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.LETTER_AND_EMAIL)})))));
          }
          else {
             elements.add(Subqueries.exists(new SubSelect(
                     "SELECT PERSONALACCOUNT_T.OBJECTID FROM PERSONALACCOUNT_T, REPRESENTATIVE_T",
                     Restrictions.conjunction(
                           Restrictions.eqProperty("DUNNINGOPENITEMC_V.D_OIDPERSONALACC", "PERSONALACCOUNT_T.OBJECTID"),
                           Restrictions.eqProperty("PERSONALACCOUNT_T.OIDREPRESENT", "REPRESENTATIVE_T.OBJECTID"),
                           Restrictions.in("REPRESENTATIVE_T.SALESINFORMATION", new String[]{PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.LETTER), PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.LETTER_AND_EMAIL)})))));
          }
      }
      else if (dunningLetterPrintType.value() == 6) {
         // Type 6 requires the collect flag and tests the representative linked to the dunning
         // session, not the one on the personal account, using the same sales-information split as
         // type 5.
         elements.add(Restrictions.eq("REMINDERBYCOLLECT", BooleanMapper.toString(true)));
         if (salesInformationByMail) {
            elements.add(Subqueries.exists(new SubSelect(
                    "SELECT DUNNINGSESSION_T.OBJECTID FROM DUNNINGSESSION_T, REPRESENTATIVE_T",
                    Restrictions.conjunction(
                          Restrictions.eqProperty("DUNNINGOPENITEMC_V.D_OIDSESSION", "DUNNINGSESSION_T.OBJECTID"),
                          Restrictions.eqProperty("DUNNINGSESSION_T.OIDREPRESENTATIVE", "REPRESENTATIVE_T.OBJECTID"),
                          Restrictions.in("REPRESENTATIVE_T.SALESINFORMATION", new String[]{PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.EMAIL), PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.LETTER_AND_EMAIL)})))));
         }
         else {
            elements.add(Subqueries.exists(new SubSelect(
                    "SELECT DUNNINGSESSION_T.OBJECTID FROM DUNNINGSESSION_T, REPRESENTATIVE_T",
                    Restrictions.conjunction(
                          Restrictions.eqProperty("DUNNINGOPENITEMC_V.D_OIDSESSION", "DUNNINGSESSION_T.OBJECTID"),
                          Restrictions.eqProperty("DUNNINGSESSION_T.OIDREPRESENTATIVE", "REPRESENTATIVE_T.OBJECTID"),
                          Restrictions.in("REPRESENTATIVE_T.SALESINFORMATION", new String[]{PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.LETTER), PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.LETTER_AND_EMAIL)})))));
         }
          
      }
      // Any print type not handled above gets only the session and grade restrictions.
      return elements;
   }
   
   /**
    * get filter for region manager
    */
   private Criterion getFilterForRegionManager(DunningLetterPrintTypeEnum dunningLetterPrintType, boolean salesInformationByMail) {
      // Same base restrictions as getFilter; only print type 5 adds anything, and execute calls
      // this method only for type 5.
      Junction elements = Restrictions.conjunction();
      
      elements.add(Restrictions.eq("D_OIDSESSION", mDunningLetterSession.getObjectid()));
      elements.add(Restrictions.isNotNull("D_OIDDUNNINGGRADE"));
      
      if (dunningLetterPrintType.value() == 5) {
         elements.add(Restrictions.eq("REMINDERBYSALES", BooleanMapper.toString(true)));
         if (salesInformationByMail) {
            // rep1 is the account's representative and rep2 is rep1's region manager, whose sales
            // information decides between the mail pass and the letter pass.
            elements.add(Subqueries.exists(new SubSelect(
                  "SELECT PERSONALACCOUNT_T.OBJECTID FROM PERSONALACCOUNT_T, REPRESENTATIVE_T rep1, REPRESENTATIVE_T rep2",
                  Restrictions.conjunction( 
                        Restrictions.eqProperty("DUNNINGOPENITEMC_V.D_OIDPERSONALACC", "PERSONALACCOUNT_T.OBJECTID"),
                        Restrictions.eqProperty("PERSONALACCOUNT_T.OIDREPRESENT", "rep1.OBJECTID"),
                        Restrictions.eqProperty("rep1.OIDREGIONMANAGER", "rep2.OBJECTID"),
                        Restrictions.in("rep2.SALESINFORMATION", new String[]{PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.EMAIL), PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.LETTER_AND_EMAIL)})))));
         }
         else {
            elements.add(Subqueries.exists(new SubSelect(
                  "SELECT PERSONALACCOUNT_T.OBJECTID FROM PERSONALACCOUNT_T, REPRESENTATIVE_T rep1, REPRESENTATIVE_T rep2",
                  Restrictions.conjunction(
                        Restrictions.eqProperty("DUNNINGOPENITEMC_V.D_OIDPERSONALACC", "PERSONALACCOUNT_T.OBJECTID"),
                        Restrictions.eqProperty("PERSONALACCOUNT_T.OIDREPRESENT", "rep1.OBJECTID"),
                        Restrictions.eqProperty("rep1.OIDREGIONMANAGER", "rep2.OBJECTID"),
                        Restrictions.in("rep2.SALESINFORMATION", new String[]{PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.LETTER), PersistableEnumUtils.toSQLPropertyValue(SalesInformationType.LETTER_AND_EMAIL)})))));
            }
         }
      return elements;
   }

   /**
    * get order
    */
   private Order[] getOrder() {
       // Returns a fresh array on every call.
       return new Order[] { Order.asc("D_SORTNUMBER"), Order.asc("O_SORTNUMBER") };
   }

   private boolean getNewDocumentIfGroupChanged(DunningLetterPrintTypeEnum dunningLetterPrintType, boolean salesInformationByMail) {
      // A new document starts on a group change for fax and email runs and for the mail passes of
      // types 5 and 6; type 5's third pass, for example, returns false.
      return (dunningLetterPrintType.value() == 2
              || dunningLetterPrintType.value() == 1
              || (mDunningLetterPrintType.value() == 5 && salesInformationByMail)
              || (mDunningLetterPrintType.value() == 6 && salesInformationByMail))
             ;
   }
   
   /**
    * Liest PDF als Byte ein und konvertiert nach ByteStream
    * @throws IOException 
    */
   protected byte[] convertPDFtoByteStream() throws IOException{
       // Reads "<working directory>/var/DunningLetterFactoring.pdf" in full; a missing file raises
       // IOException, which the caller turns into a domain exception.
       String pdfURL = new File(".").getCanonicalPath() + this.fileSeparator + "var" + this.fileSeparator + "DunningLetterFactoring.pdf";
       Path path = Paths.get(pdfURL);
       return Files.readAllBytes(path);
   }
   
   protected byte[] convertPDFtoByteStream(String pathPDF) throws IOException {
       // The path comes from the dunning group description; a relative path resolves against the
       // working directory.
       Path path = Paths.get(pathPDF);
       return Files.readAllBytes(path);
   }
   
   
}
