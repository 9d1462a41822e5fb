/*
 * Builds the row and parameter data that a JasperReports statement-of-account report reads for
 * personal accounts and their open items. The constructor reads the selected dataset once, checks
 * each account and open item through the OpenItemDataSelector, and splits the resulting sort
 * containers into PDF, email and fax arrays, each sorted with the container comparator. A caller
 * picks one array with setDataSourceForShippmentType, and the report engine then calls next() once
 * per row. On each row next() builds a report container, refreshes the sort values and, when the
 * personal account changes, recomputes languages, advisor data and the statement texts.
 * getFieldValue and getParameters serve values from that shared per-row state, and the getCurrent
 * accessors expose the recipient, subject and message text for dispatch.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.branerix.igf.core.util.ImageUtil;
import com.branerix.igf.core.util.PersistableEnumUtils;
import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItemDataSelector;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountContact;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountContactPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.domain.personalaccount.RemittanceType;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.AnswerPrintSequenceEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportNameModeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccountingClerkEnum;
import com.dravodor.accounting.personalaccountreport.PrintBalanceEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.TitlePages;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.addresses.PostalAddress;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.dravodor.framework.domain.isoftware.ConfidentialStateLovat;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.framework.domain.reports.JasperReportFaxDataSource;
import com.dravodor.framework.domain.reports.ReportPreconditions;
import com.dravodor.framework.domain.systemoptions.FaxSoftware;
import com.dravodor.framework.domain.systemoptions.SystemOptions;
import com.dravodor.framework.domain.systemoptions.SystemOptionsPersistencyManager;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.query.PutDataException;

import java.awt.Image;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** This class builds a datasource for the statement of account report.
 */

public class PersonalAccountStatementOfAccountReportDataSource
    extends JasperReportDataSourceBase
    implements JasperReportFaxDataSource {

  protected static Logger LOGGER = LoggerFactory.getLogger(PersonalAccountStatementOfAccountReportDataSource.class.getName());
  /**
   * Evaluated once when the class loads; when true, getParameters adds the P_FootNote parameter
   * chosen by account type.
   */
  private static final boolean ISW_LOVAT = ISoftware.isLovat();


  private final AccountingCompany mCompany;
  /**
   * Formatted once in the constructor in the global language; getParameters passes it as
   * P_CompanyAddress only when no letter template is merged.
   */
  private final String mCompanyAddress;
  /**
   * Set in the constructor only when the answer sequence is mixed or separate, preferring the
   * preset's deviating answer address; otherwise it stays null. getFieldValue reads it for
   * F_AnswerAddress.
   */
  private PostalAddress mAnswerAddress;
  private final PostalAddress mCompanyPostalAddress;  //used for creating the subject text of mails
  /**
   * True when the company has a non-empty letter template; getParameters then passes null for the
   * company address, logo, phone, fax, mail and homepage parameters.
   */
  private final boolean mMergeWithTemplate;
  private final FinancialYear mFinancialYear;
  private final PersonalAccountReportPresetData mPreset;
  // the keyDate corresponds 1:1 with the amountsAsOf-date.

  private final Date mKeyDate; 
  /**
   * Derived in the constructor: it is the financial year's end date when the key date falls inside
   * the year's end periods, otherwise the key date itself. It is also the reference date for the
   * aging periods.
   */
  private final Date mDateForDueCalc; // the date which is used in the assignment of the aging periods.

  /**
   * Taken from the preset's answer-until date and handed to each StatementTextManager.
   */
  private final Date mReplyDate;
  /**
   * Today's date formatted in the global language, passed as the P_Date parameter.
   */
  private final String mDate;
  /**
   * Length of the active sort container array: set to the PDF count in the constructor and reset
   * by setDataSourceForShippmentType.
   */
  protected int mRowCount;
  /**
   * Index of the next sort container that next() reads. setDataSourceForShippmentType resets it to
   * 0, and next() moves it back by one when file-per-account output stops at an account boundary.
   */
  private int mZaehler = 0;
  /**
   * Object ids of the financial years before the chosen one, handed to every report container
   * built in getReportContainer.
   */
  private final Set<String> mOidFinYearsList;
  // the correct period of the statement
  private final SimplePeriod mSpaceOfTimeOfEndPeriods_currYear;
  /**
   * Stays null when the company has no previous financial year.
   */
  private SimplePeriod mSpaceOfTimeOfEndPeriods_prevYear;
  
  // this flag decides which period is valid
  private boolean mIsKeyDateWithinEndPeriod;
  /**
   * Together with the container's own answer flag, these two flags decide F_IsSubreport and
   * whether F_AnswerAddress is filled.
   */
  private boolean mIsSubReport = false;
  private boolean mIsForAnswerLetter = false;
  private final ReportPreconditions mReportPreconditions;
  /**
   * Rebuilt in next() whenever the personal account changes. While it is null,
   * getStatementTextFieldValues returns null for every S_ field.
   */
  private StatementTextManager mStatementTextManager; 
  /**
   * Body and email texts taken from each freshly built StatementTextManager and written back to it
   * before the placeholder replacement.
   */
  private String mBodyText = "";
  private String mEmailText = "";
  /**
   * Correspondence language of the current account, chosen by fillLanguages; StatementTextManager
   * uses it for the texts.
   */
  private Language mPersonalAccountLanguage;
  /**
   * Same as the account language unless that one has no locale; then the company's report or
   * default language. Used for dates and labels.
   */
  private Language mDefaultReportLanguage;
  /**
   * Shared with the report through the TitlePages parameter and grouped by "PAGroup";
   * initializeTitlePages resets it and sets the group name again.
   */
  private final TitlePages mTitlePages;
  private CorrespondenceText mBalanceStatementText = null;
  private CorrespondenceText mAnswerStatementText = null;
  /**
   * Collects the messages from checkUsedLanguage failures in the constructor. The accounts
   * concerned are left out of every output list.
   */
  private final List<String> mErrorMessagesLanguageForTextNotFound;
  
  /**
   * Two-decimal formatter using the global language's locale when it has one. setGroupTotalValues
   * uses it to turn BigDecimal sort values into text.
   */
  private BigDecimalFormatter mFormatter;


  // values and attributes of sorting
  private final String[][] mSortPAStaticText;
  /**
   * Per-row sort values as text, rebuilt by setGroupTotalValues on every successful next(); index
   * i feeds field F_PA_Sort0i.
   */
  private String[] mSortPAValue;
  private final String[][] mSortOIStaticText;
  private String[] mSortOIValue;
  protected ReportMediaType mOutputFormat;


  /**
   * Stays null when the preset's aging value is neither 1 nor 2; otherwise it is built once in the
   * constructor from mDateForDueCalc.
   */
  private ReportPeriod[] mAgingPeriods = null;

  /**
   * Report container of the current row. next() sets it to null once the array is exhausted, and
   * getFieldValue then returns null for every field.
   */
  protected PersonalAccountOpenItemReportContainer mContainer;
  /**
   * The active array, assigned only in setDataSourceForShippmentType, so that call has to come
   * before next() or getSortContainersSize.
   */
  protected PersonalAccountOpenItemReportSortContainer[] mSortContainers;
  protected PersonalAccountOpenItemReportSortContainer[] mSortContainersPDF;
  protected PersonalAccountOpenItemReportSortContainer[] mSortContainersEmail;
  protected PersonalAccountOpenItemReportSortContainer[] mSortContainersFax;

  /**
   * When true, next() returns false at the first row of each further account, so every account can
   * be written to its own file.
   */
  private boolean mFilePerAccount = false;
  private String mCurrentEmail;
  private String mCurrentEmailCC;
  private String mCurrentFaxNo;
  private PersonalAccount mCurrentPersonalAccount;
  private String mCurrentSubject;
  private String mCurrentMessageText;
  /**
   * OID address of the previous row's container; next() compares against it to detect a change of
   * account.
   */
  private String mLastOIDPA = "";
  private boolean mPAHasChanged = true;

  private final SystemOptions mSystemOptions;
  private final FaxSoftware mFaxSoftware;
  /**
   * Makes fillAdvisorData read the advisor once. next() clears it on each account change when the
   * clerk comes from the personal account.
   */
  private boolean mIsAdvisorFilled;
  private String mAdvisorName;
  private String mAdvisorPhone;
  private String mAdvisorEMail;

  //static fields in PDF-standard open item report
  private static final String S_KEYDATE = "S_KeyDate";
  private static final String S_REPLYDATE = "S_ReplyDate";
  private static final String S_PRINTDATE = "S_PrintDate";
  private static final String S_PRINTDATE_DATE = "S_PrintDate_Date";
  private static final String S_PAGE = "S_Page";
  private static final String S_SUM = "S_Sum";
  private static final String S_OPENBASEGNAMOUNT = "S_OpenBaseAmount";
  private static final String S_ORIGINALBASEAMOUNT = "S_OriginalBaseAmount";
  private static final String S_OPENFOREIGNAMOUNT = "S_OpenForeignAmount";
  private static final String S_ORIGINALFOREIGNAMOUNT = "S_OriginalForeignAmount";
  private static final String S_DUEDATE = "S_DueDate";
  private static final String S_TRANSACTIONDATE = "S_TransactionDate";
  private static final String S_REFERENCENUMBER = "S_ReferenceNumber";
  private static final String S_OITYPE = "S_OiType";
  private static final String S_NOTES = "S_Notes";
  private static final String S_DOCUMENTDATE = "S_DocumentDate";
  private static final String S_FORMATTER = "S_Formatter";
  private static final String S_ACCOUNTNUMBER = "S_AccountNumber";
  private static final String S_SEQUENCENUMBER = "S_SequenceNumber";
  private static final String S_ORDERNUMBER = "S_OrderNumber";
  private static final String S_AGEING = "S_Ageing";
  private static final String S_PHONE = "S_Phone";
  private static final String S_FAX = "S_Fax";
  private static final String S_MAIL = "S_Mail";
  private static final String S_HOMEPAGE = "S_HomePage";
  private static final String S_OWNNUMBER = "S_OwnNumber";
  private static final String S_AMOUNTSASOF = "S_AmountsAsOf";
  private static final String S_ACKNOWLEDGEMENT = "S_Acknowledgement";
  private static final String S_CURRENTBALANCE = "S_CurrentBalance";
  private static final String S_DEVIATINGBALANCE = "S_DeviatingBalance";
  private static final String S_SUBJECT = "S_Subject";

  /**
   * Body, footer, answer and aging-day texts below are taken from the current
   * StatementTextManager; next() replaces the form-of-address and contact-name placeholders in
   * them.
   */
  private static final String S_BODYTEXT = "S_BodyText";
  private static final String S_FOOTERTEXT = "S_FooterText";
  private static final String S_ANSWERSUBJECT = "S_AnswerSubject";
  private static final String S_ANSWERBODYTEXT = "S_AnswerBodyText";
  private static final String S_ANSWERFOOTERTEXT = "S_AnswerFooterText";
  private static final String S_AGINGDAYS_COL1 = "S_AgingDaysCol1";
  private static final String S_AGINGDAYS_COL2 = "S_AgingDaysCol2";
  private static final String S_AGINGDAYS_COL3 = "S_AgingDaysCol3";
  private static final String S_AGINGDAYS_COL4 = "S_AgingDaysCol4";
  private static final String S_AGINGDAYS_COL5 = "S_AgingDaysCol5";
  private static final String S_AGINGDAYS_COL6 = "S_AgingDaysCol6";
  private static final String S_AGINGDAYS_COL7 = "S_AgingDaysCol7";
  private static final String S_INPAYMENTSESSION = "S_InPaymentSession";

  private static final String S_ADVISOR = "S_Advisor";
  private static final String S_PHONEEXTENSION = "S_PhoneExtension";  
  private static final String S_KSEFNUMBER = "S_KSeFNumber";
  
  //parameters
  private static final String P_ISCUSTOMER = "P_IsCustomer";
  /**
   * Keys of the map that getParameters returns; each value is fixed for the whole report run
   * rather than per row.
   */
  private static final String P_DATE = "P_Date";
  private static final String P_ISCORPORATEACC = "P_IsCorporateAcc";
  private static final String P_PHONE = "P_Phone";
  private static final String P_FAX = "P_Fax";
  private static final String P_MAIL = "P_Mail";
  private static final String P_HOMEPAGE = "P_HomePage";
  private static final String P_COMPANYADDRESS = "P_CompanyAddress";
  private static final String P_COMPANYADDRESSROW = "P_CompanyAddressRow";
  private static final String P_LOGOOFCOMPANY = "P_LogoOfCompany";
  private static final String P_PRINTMIXEDANSWER = "P_PrintMixedAnswer";
  private static final String P_ADDRESSLEFT = "P_AddressLeft";
  
  /**
   * Carries the shared mTitlePages object to the report under a key without the P_ prefix.
   */
  private static final String P_TITLEPAGES = "TitlePages";
  private static final String P_PRINTAGING = "P_PrintAging";
  private static final String P_PRINTSEQNO = "P_PrintSequenceNo";
  private static final String P_PRINTFOLLOWPAGESLIKEFIRSTPAGE = "P_PrintFollowPagesLikeFirstPage";
  private static final String P_PRINTBALANCE = "P_PrintBalance";
  private static final String P_PRINTOPENITEMS = "P_PrintOpenItems";
  private static final String P_FOOTNOTE = "P_FootNote";
  
  /**
   * Labels come from column 0 and group-total flags from column 2 of mSortPAStaticText rows 0 to
   * 4, in the same order as the suffixes.
   */
  private static final String P_PA_SORT00 = "P_PA_Sort00";
  private static final String P_PA_SORT01 = "P_PA_Sort01";
  private static final String P_PA_SORT02 = "P_PA_Sort02";
  private static final String P_PA_SORT03 = "P_PA_Sort03";
  private static final String P_PA_SORT04 = "P_PA_Sort04";
  private static final String P_PA_GROUPTOTAL00 = "P_PA_GroupTotal00";
  private static final String P_PA_GROUPTOTAL01 = "P_PA_GroupTotal01";
  private static final String P_PA_GROUPTOTAL02 = "P_PA_GroupTotal02";
  private static final String P_PA_GROUPTOTAL03 = "P_PA_GroupTotal03";
  private static final String P_PA_GROUPTOTAL04 = "P_PA_GroupTotal04";
  private static final String P_OI_SORT00 = "P_OI_Sort00";
  private static final String P_OI_SORT01 = "P_OI_Sort01";
  private static final String P_OI_SORT02 = "P_OI_Sort02";
  private static final String P_OI_SORT03 = "P_OI_Sort03";
  private static final String P_OI_SORT04 = "P_OI_Sort04";
  private static final String P_OI_GROUPTOTAL00 = "P_OI_GroupTotal00";
  private static final String P_OI_GROUPTOTAL01 = "P_OI_GroupTotal01";
  private static final String P_OI_GROUPTOTAL02 = "P_OI_GroupTotal02";
  private static final String P_OI_GROUPTOTAL03 = "P_OI_GroupTotal03";
  private static final String P_OI_GROUPTOTAL04 = "P_OI_GroupTotal04";
  

  // fields in PDF-standard open item report
  private static final String F_CODEACCOUNT = "F_CodeAccount";
  /**
   * Names of the per-row fields that getFieldValue resolves from the current container, the preset
   * and the advisor data.
   */
  private static final String F_ADDRESS = "F_Address";
  private static final String F_ANSWERADDRESS = "F_AnswerAddress";  
  private static final String F_OIDADDRESS = "F_OIDAddress";
  private static final String F_OWNNUMBER = "F_OwnNumber";
  private static final String F_REFERENCENUMBER = "F_ReferenceNumber";
  private static final String F_SEQUENCENUMBER = "F_SequenceNumber";
  private static final String F_TRANSACTIONDATE = "F_TransactionDate";
  private static final String F_DOCUMENTDATE = "F_DocumentDate";
  private static final String F_DUEDATE = "F_DueDate";
  private static final String F_TRANSACTIONTYPE = "F_TransactionType";
  private static final String F_ORIGINALBASEAMOUNT = "F_OriginalBaseAmount";
  private static final String F_OPENBASEAMOUNT = "F_OpenBaseAmount";
  private static final String F_ORDERNUMBER = "F_OrderNumber";
  private static final String F_FOREIGNCURRENCY = "F_ForeignCurrency";
  private static final String F_ORIGINALFOREIGNAMOUNT = "F_OriginalForeignAmount";
  private static final String F_OPENFOREIGNAMOUNT = "F_OpenForeignAmount";
  private static final String F_OPENITEMTYPE = "F_OpenItemType";
  private static final String F_NOTE = "F_Note";

  private static final String F_ISONEOFFACCOUNT = "F_IsOneOffAccount";  
  private static final String F_ONEOFFACCOUNTADDRESS = "F_OneOffAccountAddress";  
  private static final String F_CODECORPORATEACCOUNTS = "F_CodeCorporateAccounts";

  /**
   * Columns 1 to 7 read amount1OC to amount7OC of the container's aging amounts, with the sign
   * adjusted by setSignum.
   */
  private static final String F_AGINGAMOUNT_COL1 = "F_AgingAmountCol1";
  private static final String F_AGINGAMOUNT_COL2 = "F_AgingAmountCol2";
  private static final String F_AGINGAMOUNT_COL3 = "F_AgingAmountCol3";
  private static final String F_AGINGAMOUNT_COL4 = "F_AgingAmountCol4";
  private static final String F_AGINGAMOUNT_COL5 = "F_AgingAmountCol5";
  private static final String F_AGINGAMOUNT_COL6 = "F_AgingAmountCol6";
  private static final String F_AGINGAMOUNT_COL7 = "F_AgingAmountCol7";

  private static final String F_ISSUBREPORT = "F_IsSubreport";
  private static final String F_OIISINPAYMENTSESSION = "F_OpenItemIsInPaymentSession";
  
  private static final String F_ADVISOR = "F_Advisor";
  private static final String F_PHONEEXTENSION = "F_PhoneExtensionAdvisor";
  private static final String F_MAILADVISOR = "F_MailAdvisor";
  /**
   * These fields read the text values that setGroupTotalValues prepared for the current row, by
   * position 0 to 4.
   */
  private static final String F_PA_SORT00 = "F_PA_Sort00";
  private static final String F_PA_SORT01 = "F_PA_Sort01";
  private static final String F_PA_SORT02 = "F_PA_Sort02";
  private static final String F_PA_SORT03 = "F_PA_Sort03";
  private static final String F_PA_SORT04 = "F_PA_Sort04";
  private static final String F_OI_SORT00 = "F_OI_Sort00";
  private static final String F_OI_SORT01 = "F_OI_Sort01";
  private static final String F_OI_SORT02 = "F_OI_Sort02";
  private static final String F_OI_SORT03 = "F_OI_Sort03";
  private static final String F_OI_SORT04 = "F_OI_Sort04";
  private static final String F_KSEFNUMBER = "F_KSeFNumber";

  //Positions of printouts frequently used in the statement of account
  public static final int PHONE = 0;
  /**
   * Each constant is an index into mPersonalAccountStatementOfAccountReportList; for example,
   * FORMOFADDRESS_DEFAULT = 29 selects the thirtieth entry, which next() uses when a contact gives
   * no form of address.
   */
  public static final int FAX = 1;
  public static final int MAIL = 2;
  public static final int HOMEPAGE = 3;
  public static final int ACCOUNTNUMBER = 4;
  public static final int OWNNUMBER = 5;
  public static final int KEYDATE = 6;
  public static final int PRINTDATE = 7;
  public static final int PAGE = 8;
  public static final int DOCUMENTDATE = 9;
  public static final int DUEDATE = 10;
  public static final int REFERENCENUMBER = 11;
  public static final int SEQUENCENUMBER = 12;
  public static final int ORDERNUMBER = 13;
  public static final int TRANSACTIONTYPE = 14;
  public static final int ORIGINALBASEAMOUNT = 15;
  public static final int OPENBASEAMOUNT = 16;
  public static final int ORIGINALFOREIGNAMOUNT = 17;
  public static final int OPENFOREIGNAMOUNT = 18;
  public static final int SUM = 19;
  public static final int NOTE = 20;
  public static final int AGEING = 21;

  public static final int AMOUNTSASOF = 22;
  public static final int CURRENTBALANCE = 23;
  public static final int DEVIATINGBALANCE = 24;
  public static final int ACKNOWLEDGEMENT = 25;
  /**
   * Indices of the two progress messages; getProgressbarMessageFirstStep reads index 26.
   */
  private static final int PROGRMESSAGE_GETDATA = 26;
  private static final int PROGRMESSAGE_FILLPRINTOUT = 27;
  
  public static final int TRANSACTIONDATE =28;
  public static final int FORMOFADDRESS_DEFAULT =29;
  public static final int INPAYMENTSESSION =30;
  public static final int ADVISOR =31;
  public static final int PHONEEXTENSION =32;  
  public static final int KSEFNUMBER =33;
  
  /**
   * Entry order has to match the index constants above, so a new text must be appended at the end
   * and given the next free index.
   */
  public static TranslateableResourceList mPersonalAccountStatementOfAccountReportList =
      TranslateableResourceList.createTranslateableResourceList("PersonalAccountStatementOfAccountReportList",
          new String[] {
          "Phone", "Fax", "EMail", "Homepage", "Account Number", "Own Number At Partner", "Key Date",
          "Date", "Page", "Doc.Date", "Due Date", "Reference No", "Sequence No", "Order No", "Type",
          "Original Amount BC", "Open Amount BC", "Original Amount OC", "Open Amount OC", "Sum", "Note",
          "Aging Offene Posten in ", "Transactions considered until", "Balance of your Account", "Deviating balance",
          "Your acknowledgement", "Daten werden ermittelt und sortiert...", "Druckausgabe wird aufgebaut...",
          "Transaction Date", "Sehr geehrte Damen und Herren", "In Payment-Session", "Sachbearbeiter", "Durchwahl",
          "KSeF Number" });

 


  /** Constructor of PersonalAccountStatementOfAccountReportDataSource.
   *  @param dataset        the data set to get the data from.
   *  @param preset         the chosen data to describe the creation of the data.
   *  @param globalLanguage the incoming language.
   *  @param rowCount       the size of data found.
   *  @param oiDataSelector validates personal accounts and open items.
   *  @param outputFormat   the media type of the report.
   *
   * @throws BusinessDomainException
   *  @throws PutDataException
   */

  public PersonalAccountStatementOfAccountReportDataSource(SelectGeneratorDataSet dataset,
      PersonalAccountReportPresetData preset,
      Language globalLanguage,
      int rowCount,
      OpenItemDataSelector oiDataSelector,
      final ReportMediaType outputFormat)
    throws BusinessDomainException, PutDataException {
    // The global language is passed for both language arguments of the base class.
    super(globalLanguage, globalLanguage);

    if (LOGGER.isDebugEnabled()) {
      // Logs the incoming row count reduced by two.
      LOGGER.debug("Constructor PersonalAccountStatementOfAccountReportDataSource(...) rowCount des select: {}", rowCount-2);
    }
    
    mCompany = preset.getCompany();
    mFinancialYear = preset.getFinancialYear();
    mGlobalLanguage = globalLanguage;
    // Formatted using the company and the global language.
    mCompanyAddress = mCompany.getCurrentAddress().getPostalAddress().getFormatedAddress(mCompany, mGlobalLanguage);
    mCompanyPostalAddress = mCompany.getCurrentAddress().getPostalAddress();
    mPreset = preset;
    // The key date equals the preset's amounts-as-of date.
    mKeyDate = mPreset.getAmountsAsOf(); 
    mReplyDate = mPreset.getAnswerUntil();
    // Computed once, so a run that crosses midnight keeps the date it started with.
    mDate = DateMapper.toString(mGlobalLanguage, DateHelper.today());
    mOutputFormat = outputFormat;
    // Writes the name mode into the preset object itself, so later readers of the same preset also
    // see address mode.
    mPreset.setNameMode(PersonalAccountReportNameModeEnum.PARNME_ADDRESS);
    mReportPreconditions = new ReportPreconditions();

    // A language without a locale falls back to the formatter's default constructor.
    if (mGlobalLanguage.hasLocale()) {
      mFormatter = new BigDecimalFormatter(mGlobalLanguage.getLocale());
    }
    else {
      mFormatter = new BigDecimalFormatter();
    }
    mFormatter.setDecimalPlaces(2);
    // System options are queried once, only to read the fax software for getFaxSoftwareCode.
    mSystemOptions = SystemOptionsPersistencyManager.query();
    mFaxSoftware = mSystemOptions.getFaxSoftware();

    final byte[] bytes = mCompany.getLetterTemplate();
    // A null or empty template counts as no template.
    mMergeWithTemplate = ( bytes != null && bytes.length > 0 );

    //find all FinYears, which lie before the chosen FinYear
    mOidFinYearsList = FinancialYear.getOIDListOfPreviousFinYears(mFinancialYear);
    // May return null when the chosen year is the company's first.
    final FinancialYear prevFinYear = mCompany.getPreviousFinancialYear(mFinancialYear);

    //find the correct period of the current and of the previous financial year.
    mSpaceOfTimeOfEndPeriods_currYear = mFinancialYear.getSpaceOfTimeOfEndPeriods();
    // Stays null unless a previous financial year exists.
    mSpaceOfTimeOfEndPeriods_prevYear = null;
    if (prevFinYear != null) {
      mSpaceOfTimeOfEndPeriods_prevYear = prevFinYear.getSpaceOfTimeOfEndPeriods();
    }

    // check if the keydate lies within the period of singular-transactions.
    mIsKeyDateWithinEndPeriod = false;
    // Without end periods in the current year, the key date is treated as outside them.
    if (mSpaceOfTimeOfEndPeriods_currYear != null) {
      if (DateHelper.between(mKeyDate, mSpaceOfTimeOfEndPeriods_currYear.getValidFrom(), mSpaceOfTimeOfEndPeriods_currYear.getValidUntil())) {
        mIsKeyDateWithinEndPeriod = true;
      }
    }

    //the mDateForDueCalc is set to the end date of validity of the used financialYear if the keydate
    //lies within the end periods of that financialYear.
    if (mIsKeyDateWithinEndPeriod) {
      // Example: with a key date inside the current year's end periods, due dates and aging are
      // measured against the year's last valid day instead of the key date.
      mDateForDueCalc = mFinancialYear.getValidUntil();
    }
    else {
      mDateForDueCalc = mKeyDate;
    }

    // When the preset has no balance statement text, mBalanceStatementText stays null.
    if (mPreset.getBalanceStatementText() != null) {
      mBalanceStatementText = mPreset.getBalanceStatementText().getCorrespondenceText();
    }
    mAnswerStatementText = mPreset.getAnswerStatementText();

    // The answer address is needed only when answer letters are printed mixed with or separate
    // from the statements.
    if (mPreset.getPrintAnswerSequence() == AnswerPrintSequenceEnum.APSE_MIXED ||
        mPreset.getPrintAnswerSequence() == AnswerPrintSequenceEnum.APSE_SEPARATE ) {
      if (mPreset.getDeviatingAnswerAddress() != null) {
        mAnswerAddress = mPreset.getDeviatingAnswerAddress().getPostalAddress();
      }
      else {
        mAnswerAddress = mCompany.getCurrentAddress().getPostalAddress();
      }
    }

    // The title pages object is created once here and reused by every shipment type.
    mTitlePages = new TitlePages();
    mTitlePages.setGroupName("PAGroup");

    // Value 1 builds the aging periods from the preset's day limits, and value 2 uses the overload
    // without them.
    switch(preset.getPrintAging().value()) { //the agingPeriods are only used during report generation in the next-method.
      case 1:
        // getDaysForAging supplies the distinct, ascending day limits.
        mAgingPeriods = ReportPeriod.createPeriods(getDaysForAging(), mDateForDueCalc, mGlobalLanguage);
        break;

      case 2:

        mAgingPeriods = ReportPeriod.createPeriods(mDateForDueCalc, mGlobalLanguage);
        break;

      default:
        break;
    }

    // At this point mContainer is still null, so in per-account mode the advisor fields become
    // null. Per-account values come later from next().
    fillAdvisorData();

    /**
     * Start of SORT-FIELDS
     */
    mSortPAStaticText = new String[5][3];
    // Example: two configured sort elements fill rows 0 and 1 with label and attribute, while rows
    // 2 to 4 get empty strings; column 2 is "F" in every row.
    for (int i = 0; i < mSortPAStaticText.length; i++) {
      mSortPAStaticText[i][2] = "F";
      // A missing sort configuration leaves all five rows empty.
      if( preset.getSortPersonalAccount() != null && i < preset.getSortPersonalAccount().getSortElements().length) {
        mSortPAStaticText[i][0] = PersonalAccountReportFilterMapper.getFilterSortAttributeName( mGlobalLanguage,
            preset.getSortPersonalAccount().getSortElements()[i].getAttribute(), mCompany, preset.getAccountType());
        mSortPAStaticText[i][1] = preset.getSortPersonalAccount().getSortElements()[i].getAttribute();
      }
      else {
        mSortPAStaticText[i][0] = "";
        mSortPAStaticText[i][1] = "";
      }
    }

    mSortOIStaticText = new String[5][3];
    // Same five-row layout as above, filled from the preset's open item sort configuration.
    for (int i = 0; i < mSortOIStaticText.length; i++) {
      mSortOIStaticText[i][2] = "F";
      if( preset.getSortOpenItem() != null && i < preset.getSortOpenItem().getSortElements().length) {
        mSortOIStaticText[i][0] = PersonalAccountReportFilterMapper.getFilterSortAttributeName(mGlobalLanguage,
            preset.getSortOpenItem().getSortElements()[i].getAttribute(), mCompany, preset.getAccountType());
        mSortOIStaticText[i][1] = preset.getSortOpenItem().getSortElements()[i].getAttribute();
      }
      else {
        mSortOIStaticText[i][0] = "";
        mSortOIStaticText[i][1] = "";
      }
    }

    // Containers are collected per shipment type, turned into arrays and sorted once the loop
    // ends.
    final List<PersonalAccountOpenItemReportSortContainer> sortContListPDF = new ArrayList<>();
    final List<PersonalAccountOpenItemReportSortContainer> sortContListEmail = new ArrayList<>();
    final List<PersonalAccountOpenItemReportSortContainer> sortContListFax = new ArrayList<>();

    // Each flag is true when the preset holds a non-empty selection for that criterion; the
    // validator uses the flags when checking accounts and open items.
    final boolean singleCorporatePASelection = preset.getPersonalAccountAssociations() != null && preset.getPersonalAccountAssociations().length > 0;
    final boolean singlePASelection = mPreset.getPersonalAccounts() != null && mPreset.getPersonalAccounts().length > 0;
    final boolean singleRepresSelection = mPreset.getRepresentatives() != null && mPreset.getRepresentatives().length > 0;
    final boolean singleAdvisorSelection = mPreset.getAdvisors() != null && mPreset.getAdvisors().length > 0;
    final boolean singleCountrySelection =   mPreset.getCountries() != null && mPreset.getCountries().length > 0;
    final boolean singleCurrencySelection = mPreset.getCurrencies() != null && mPreset.getCurrencies().length > 0;
    final boolean singleCreditInsuranceSelection = mPreset.getInsurances() != null && mPreset.getInsurances().length > 0;

    // lastOIDPA remembers the last account whose language was checked, and lockedOIDPA marks an
    // account whose check failed so that its further rows are skipped.
    String lastOIDPA = "";
    String lockedOIDPA = "";

    mErrorMessagesLanguageForTextNotFound = new ArrayList<>();

    // start creating an entry for each Open Item
    String oidPA = "";
    // The starting result is taken from the selector so that init() can be called on the first
    // row.
    OpenItemDataSelector.OpenItemDataSelectorResult validationResult = oiDataSelector.getValidationResult();
    int counterPerAccount = 0;
	// An account is validated again whenever its object id differs from the previous row, so each
	// account is checked once only if its rows arrive next to each other.
	while (dataset != null && dataset.hasNext()) {
    	final Object[] obj = dataset.getNext();
      // The first element of each dataset row is the personal account container.
      PersonalaccountContainer paCont = (PersonalaccountContainer)obj[0];
      if (!paCont.getObjectid().equals(oidPA)) {
        oidPA = paCont.getObjectid();
        // Resets the per-account counter and replaces the result with the new account's
        // validation.
        validationResult.init();
        counterPerAccount = 0;
        validationResult = oiDataSelector.validatePersonalAccount( obj,
          singleCorporatePASelection,
          singlePASelection,
          singleRepresSelection,
          singleAdvisorSelection,
          singleCountrySelection,
          singleCreditInsuranceSelection );
      }

      if (validationResult.getIsPersAccValid()) {
        // The open item check replaces validationResult; its amount is what each sort container
        // receives.
        validationResult = oiDataSelector.validateOpenItem( obj, singleCurrencySelection, null );

        if (validationResult.isValid()) {
          //check the correspondence language only once per PersonalAccount
          if (!((PersonalaccountContainer)obj[0]).getObjectid().equals(lastOIDPA)) {
            lastOIDPA = ((PersonalaccountContainer)obj[0]).getObjectid();
            lockedOIDPA = "";
            // Corporate-account (association) reports skip the language check.
            if (!mPreset.getIsAssociation()) {
              try {
                checkUsedLanguage((PersonalaccountContainer)obj[0]);
              } catch (BusinessDomainException de) {
                // pa is locked due to error
                mErrorMessagesLanguageForTextNotFound.add(de.getMessage());
                lockedOIDPA = lastOIDPA;
                // Skips the current row. Later rows of the same account fail the lockedOIDPA test
                // below, so the whole account is left out.
                continue;
              }
            }
          }

          // In the no-open-items print mode, with no real balance bounds and topX zero, only the
          // first open item per account is kept. Example: an account with three valid items yields
          // one container. Bounds equal to the large sentinel magnitudes count as absent.
          if (!((PersonalaccountContainer)obj[0]).getObjectid().equals(lockedOIDPA) &&
              !(mPreset.getPrintBalanceAndOIs() == PrintBalanceEnum.PBE_NO_WITHOUTOI && counterPerAccount > 0 &&
                (mPreset.getBalanceFrom() == null || mPreset.getBalanceFrom().compareTo( new BigDecimal("-999999999999")) == 0) &&
                (mPreset.getBalanceTo() == null || mPreset.getBalanceTo().compareTo( new BigDecimal(  "999999999999")) == 0) &&
                (mPreset.getTopX() == 0))) {
            counterPerAccount++;
            // With printAll set, every row goes to the PDF list regardless of the account's
            // shipment type.
            if (mPreset.getPrintAll()) {
              sortContListPDF.add (  new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate,
                      validationResult.getAmount(), mGlobalLanguage, false, true, false, null));
              if (mPreset.getPrintAnswerSequence() == AnswerPrintSequenceEnum.APSE_MIXED) {
                // The mixed answer sequence adds a second container for the same row, differing
                // only in the last boolean argument.
                sortContListPDF.add(  new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate,
                        validationResult.getAmount(), mGlobalLanguage, false, true, true, null));
              }
            }
            else {
              // The result holds the shipment type, then the email address or fax number, then the
              // email copy address; a personal account is loaded for every row.
              final Object[] shippment = getShippmentType(((PersonalaccountContainer)obj[0]).getObjectid());
              final ShippmentTypeEnum schippmentType = (ShippmentTypeEnum) shippment[0];
              final String emailOrFaxNo = (String) shippment[1];
              final String emailCC = (String) shippment[2];

              if (schippmentType == ShippmentTypeEnum.PDF) {
                // PDF accounts are dropped when letters are not chosen but email or fax is; with
                // no send option chosen they are kept.
                if (!mPreset.getSendByLetter() && (mPreset.getSendByEmail() || mPreset.getSendByFax())) {
                  continue;
                }
                sortContListPDF.add (  new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate, validationResult.getAmount(), mGlobalLanguage,false, true, false, null));
                if (mPreset.getPrintAnswerSequence() == AnswerPrintSequenceEnum.APSE_MIXED) {
                  sortContListPDF.add(  new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate, validationResult.getAmount(), mGlobalLanguage, false, true, true, null));
                }
              }
              else if (schippmentType == ShippmentTypeEnum.EMAIL) {
                // Email accounts are dropped when email is not chosen but fax or letter is.
                if (!mPreset.getSendByEmail() && (mPreset.getSendByFax() || mPreset.getSendByLetter())) {
                  continue;
                }
                sortContListEmail.add( new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate, validationResult.getAmount(), mGlobalLanguage, false,  true, false, emailOrFaxNo, emailCC, null, null));
                // Unlike PDF, email adds the second container for every answer sequence other than
                // APSE_NO.
                if (mPreset.getPrintAnswerSequence() != AnswerPrintSequenceEnum.APSE_NO) {
                  sortContListEmail.add(  new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate, validationResult.getAmount(), mGlobalLanguage, false, true, true, emailOrFaxNo, emailCC, null, null));
                }
              }
              else if (schippmentType == ShippmentTypeEnum.FAX) {
                // Fax accounts are kept when fax is chosen or when none of the three send options
                // is chosen.
                if (mPreset.getSendByFax() || (!mPreset.getSendByEmail() && !mPreset.getSendByLetter())) {
                  // The recipient number goes one argument later than in the email case, in the
                  // fax slot, with the email slot null.
                  sortContListFax.add( new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate, validationResult.getAmount(), mGlobalLanguage, false, true, false, null, emailOrFaxNo, emailCC, null));
                  if (mPreset.getPrintAnswerSequence() != AnswerPrintSequenceEnum.APSE_NO) {
                    sortContListFax.add(  new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate, validationResult.getAmount(), mGlobalLanguage, false,  true, true, null, emailOrFaxNo, emailCC, null));
                  }
                }
              }
            }
          }
        }
      }
    }
        
    // Balance filtering runs when either bound is set and differs from its sentinel magnitude; the
    // same bounds are applied to all three lists.
    if ((mPreset.getBalanceFrom() != null && mPreset.getBalanceFrom().compareTo( new BigDecimal("-999999999999")) != 0) ||
        (mPreset.getBalanceTo() != null && mPreset.getBalanceTo().compareTo( new BigDecimal("999999999999")) != 0)) {
      PersonalAccountOpenItemReportSortContainer.selectByBalance(sortContListPDF, mPreset.getBalanceFrom(), mPreset.getBalanceTo(), 0, mPreset.getAccountType());
      PersonalAccountOpenItemReportSortContainer.selectByBalance(sortContListEmail, mPreset.getBalanceFrom(), mPreset.getBalanceTo(), 0, mPreset.getAccountType());
      PersonalAccountOpenItemReportSortContainer.selectByBalance(sortContListFax, mPreset.getBalanceFrom(), mPreset.getBalanceTo(), 0, mPreset.getAccountType());
    }

    // Each list becomes an array sorted by the container comparator, which fixes the row order
    // next() delivers.
    mSortContainersPDF = new PersonalAccountOpenItemReportSortContainer[sortContListPDF.size()];   // creates the array
    sortContListPDF.toArray(mSortContainersPDF);
    Arrays.sort(mSortContainersPDF, PersonalAccountOpenItemReportSortContainer.getComparator());
    mSortContainersEmail = new PersonalAccountOpenItemReportSortContainer[sortContListEmail.size()];   // creates the array
    sortContListEmail.toArray(mSortContainersEmail);
    Arrays.sort(mSortContainersEmail, PersonalAccountOpenItemReportSortContainer.getComparator());

    mSortContainersFax = new PersonalAccountOpenItemReportSortContainer[sortContListFax.size()];   // creates the array
    sortContListFax.toArray(mSortContainersFax);
    Arrays.sort(mSortContainersFax, PersonalAccountOpenItemReportSortContainer.getComparator());

    //Start with PDF-Output, not with Mail or Fax.
    mRowCount = mSortContainersPDF.length;

    // Logs the number of PDF containers left after filtering.
    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("rowCount nach Filterung: {}", mSortContainersPDF.length);
    }

  }
  
  /**
   * Moves to the next sort container of the active array and rebuilds the per-row state that
   * getFieldValue reads. On a change of account it also recomputes languages, advisor data and
   * statement texts. Any exception is wrapped as an application exception, and mHasDataToPrint
   * becomes true on the first row returned.
   */
  @Override
  public boolean next() {
    final boolean result;
    try {
      // Reading mSortContainers requires setDataSourceForShippmentType to have been called.
      result = mZaehler < mSortContainers.length;
      if (result) {
        mContainer = getReportContainer(mSortContainers[mZaehler], mOutputFormat);
        // Sort values are refreshed before the counter moves so they belong to the same container.
        setGroupTotalValues(mSortContainers[mZaehler]);

        mZaehler++;

        // For CSV every row counts as a new account, so texts and languages are rebuilt for each
        // row.
        if (mOutputFormat == ReportMediaType.CSV) {
          mPAHasChanged = true;
        }
        else {
          // The OID address stands for the account; see the note on the next line.
          mPAHasChanged = !mLastOIDPA.equals(mContainer.mOIDAddress);
          mLastOIDPA = mContainer.mOIDAddress; //the OID address identifies the PA the open item is belonging to
        }
        
        if (mPAHasChanged) {
          // Languages come first because the StatementTextManager built below needs them.
          fillLanguages();
          // In per-account clerk mode the flag is cleared so fillAdvisorData reads the advisor of
          // the new container's account.
          if (mPreset.getPrintAccountingClerk() == PrintAccountingClerkEnum.PACE_FROMPERSONALACCOUNT) {
            mIsAdvisorFilled = false;
            fillAdvisorData();
          }

          if (mPAHasChanged) {           
            // The manager is built from the account's languages, the key and reply dates, both
            // statement texts, the aging setup, company names and the current advisor data.
            mStatementTextManager = new StatementTextManager(mPersonalAccountLanguage,
                mDefaultReportLanguage,
                mKeyDate,
                mReplyDate,
                mBalanceStatementText,
                mAnswerStatementText,
                mMergeWithTemplate,
                mPreset.getPrintAging(),
                getDaysForAging(),
                mCompany.getCurrentAddress().getShortName(),
                mCompanyPostalAddress==null ? "" : FactoringHelper.checkField(mCompanyPostalAddress.getName()),
                mContainer.mPersonalAccount,
                mAdvisorName,
                mAdvisorPhone,
                mAdvisorEMail);

            mBodyText = mStatementTextManager.getBodyText();
            mEmailText = mStatementTextManager.getEmailText();
          }
          // The contact supplies the form of address and the contact name for the placeholders;
          // without a contact both stay empty.
          final PersonalAccountContact contact = PersonalAccountContactPersistencyManager.getPersonalAccountContactForStatementOfAccount(mContainer.mPersonalAccount);
          String formOfAddress = "";
          String contactName = "";
          if (contact != null) {
            formOfAddress = contact.getTitle();
            contactName = contact.getContactPerson();
          }
          // An empty title falls back to the default form-of-address text in the default report
          // language.
          if (StringMapper.isNullString(formOfAddress)) {
            formOfAddress = mPersonalAccountStatementOfAccountReportList.getString(mDefaultReportLanguage, FORMOFADDRESS_DEFAULT);
          }

          mStatementTextManager.setBodyText(mBodyText);
          mStatementTextManager.setEmailText(mEmailText);
          // Placeholders are replaced in the texts the manager holds, so every later getter call
          // sees the final wording.
          mStatementTextManager.replaceFormOfAddressPlaceholder(formOfAddress);
          mStatementTextManager.replaceContactNamePlaceholder(contactName);

          // Returns false at the first row of a second account. The counter is moved back so the
          // following run reads that row again, with texts and languages already rebuilt here;
          // mHasDataToPrint is not touched on this path.
          if (mFilePerAccount) { //if every PA gets his own PDF, get out of here!
            if (mZaehler > 1) {
              mZaehler --;
              return false;
            }
          }

        }
        // Dispatch details are copied from the current container so callers can read them after
        // next() returns.
        mCurrentFaxNo = mContainer.mFax;
        mCurrentEmail = mContainer.mEmail;
        mCurrentEmailCC = mContainer.mEmailCC;
        mCurrentPersonalAccount = mContainer.mPersonalAccount;

        mCurrentSubject = mStatementTextManager.getSubjectText();
        mCurrentMessageText = mStatementTextManager.getEmailText();
        // When the email text is empty, the message falls back to the body, a blank line and the
        // footer.
        if (StringMapper.isNullString(mCurrentMessageText)) {
          mCurrentMessageText = mStatementTextManager.getBodyText() + "\n\n" + mStatementTextManager.getFooterText();
        }

        // Example: decimal places of -2 or 0 give a copy of the manager's formatter with 2 or 0
        // places; one or more keeps the formatter unchanged.
        final int decPlaces = mContainer.mOpenItem.getEnteredCurrency().getDecimalplaces(); 
        if (decPlaces < 1) {
          final Integer decimalPlaces = Math.abs(decPlaces);

          final BigDecimalFormatter bdf = new BigDecimalFormatter(mStatementTextManager.getFormatter());
          bdf.setDecimalPlaces(decimalPlaces);
          mStatementTextManager.setFormatter(bdf);
        }
      }
      else {
        // Clearing the container makes getFieldValue return null after the last row.
        mContainer = null;
      }
    }
    catch (final Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }

    // mHasDataToPrint is never reset here, so it records whether any run has returned a row.
    if (!mHasDataToPrint && result) {
      mHasDataToPrint = true;
    }

    return result;
  }

  /**
   * Wraps a sort container into a report container using the report-wide dates, aging periods,
   * end-period spans and base-currency setting; the last argument is true only for CSV output.
   */
  private PersonalAccountOpenItemReportContainer getReportContainer(final PersonalAccountOpenItemReportSortContainer sortContainer, final ReportMediaType outputFormat) {
    final PersonalAccountOpenItemReportContainer reportContainer = new PersonalAccountOpenItemReportContainer(mPreset,
        sortContainer,
        mGlobalLanguage,
        mOidFinYearsList,
        mKeyDate,
        mDateForDueCalc,
        mAgingPeriods,
        mSpaceOfTimeOfEndPeriods_currYear,
        mSpaceOfTimeOfEndPeriods_prevYear,
        mIsKeyDateWithinEndPeriod,
        true,
        true,
        true,
        false,
        FinanceSetup.FinanceCurrencyType.BASECURRENCY,
        null,
        null,
        outputFormat == ReportMediaType.CSV);

    return reportContainer;
  }
    
  /**
   * Resolves a report field for the current row. S_ names are looked up first, and an F_ name that
   * matches overrides that value. Strings are passed through toJasperString and dates are
   * formatted in the global language. Without a current container every field is null.
   */
  @Override
  public Object getFieldValue(final JRField field) {

    Object value = null;
    if (mContainer != null){
      final String fieldName = field.getName();
      value = getStatementTextFieldValues(fieldName);

      try {
        // Associations show the corporate account codes; other reports show the personal account
        // code.
        if (F_CODEACCOUNT.equals(fieldName)) {
          if (mPreset.getIsAssociation()) {
            value=mContainer.mCodeCorporateAccounts;
        } 
          else {
            value=mContainer.mPersonalAccount.getCode();
          }
        }  
        else if (F_ADDRESS.equals(fieldName)) {
          value = mContainer.mAddress;
        }
        else if (F_ANSWERADDRESS.equals(fieldName) && (mContainer.mIsForAnswerLetter|| mIsForAnswerLetter)) {
          PostalAddress postAddressOfSender;
          Language language;
          // One-off accounts take the address and language from the open item; others prefer the
          // deviating address over the main one.
          if (mContainer.mPersonalAccount.getOneOffAccount()) {
            postAddressOfSender = mContainer.mOpenItem.getOneOffAccountAddress().getPostalAddress();
            language = mContainer.mOpenItem.getOneOffAccountAddress().getCorrespondenceLanguage() ;
          }
          else  {            
            postAddressOfSender = mContainer.mPersonalAccount.getAddress().getPostalAddress();
            language = mContainer.mPersonalAccount.getAddress().getCorrespondenceLanguage();
            
            if (mContainer.mPersonalAccount.getDeviatingAddress() != null) {
              postAddressOfSender = mContainer.mPersonalAccount.getDeviatingAddress().getPostalAddress();
              language = mContainer.mPersonalAccount.getDeviatingAddress().getCorrespondenceLanguage();
            }             
          }
          // The answer address is formatted relative to the sender's country and language.
          value = mAnswerAddress.getFormatedAddressWithPostOfficeBox(postAddressOfSender.getCountry(),language);
        }
        else if (F_OIDADDRESS.equals(fieldName)) {
          // The answer flag is appended so that a statement and its answer copy for the same
          // account give different group values.
          value =  mContainer.mOIDAddress + BooleanMapper.toString(mContainer.mIsForAnswerLetter);
        }
        else if (F_OWNNUMBER.equals(field.getName()) && !mPreset.getIsAssociation()) {
          value = mContainer.mPersonalAccount.getOwnNumberAtPartner();
        }
        else if (F_REFERENCENUMBER.equals(fieldName)) {
          value = mContainer.mOpenItem.getReferenceNumber();
        }
        else if (F_KSEFNUMBER.equals(fieldName)) {
          value = mContainer.mOpenItem.getKsefNumber();
        }
        else if (F_SEQUENCENUMBER.equals(fieldName)) {
          value = mContainer.mOpenItem.getSequenceNumber();
        }
        else if (F_TRANSACTIONDATE.equals(fieldName)) {
          value = DateMapper.toString(mDefaultReportLanguage, mContainer.mOpenItem.getTransactionDate());
        }
        else if (F_DOCUMENTDATE.equals(fieldName)) {
          value = DateMapper.toString(mDefaultReportLanguage, mContainer.mOpenItem.getDocumentDate());
        }
        else if (F_DUEDATE.equals(fieldName)) {
          value = DateMapper.toString(mDefaultReportLanguage, mContainer.mOpenItem.getDueDate());
        }
        else if (F_TRANSACTIONTYPE.equals(fieldName)) {
          value = mContainer.mOpenItemType;
      }
        else if (F_ORIGINALBASEAMOUNT.equals(fieldName)) {
          // Amounts keep their sign for debit items and are negated otherwise; see setSignum.
          value = setSignum(mContainer.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit);
        }
        else if (F_OPENBASEAMOUNT.equals(fieldName)) {
          value = setSignum(mContainer.mOpenBaseAmount, mContainer.mIsDebit);
        }
        else if (F_ORDERNUMBER.equals(fieldName)) {
          value = mContainer.mOpenItem.getProcessID();
        }
        else if (F_FOREIGNCURRENCY.equals(fieldName)) {
          value = mContainer.mOpenItem.getEnteredCurrency().getCode();
      }
        else if (F_ORIGINALFOREIGNAMOUNT.equals(fieldName)) {
          value = setSignum(mContainer.mOpenItem.getOriginalAmount(), mContainer.mIsDebit);
        }
        else if (F_OPENFOREIGNAMOUNT.equals(fieldName)) {
          value = setSignum(mContainer.mOpenForeignAmount, mContainer.mIsDebit);
        }
      else if (F_OPENITEMTYPE.equals(field.getName())) {
          value = mContainer.mOpenItemType;
        }
        else if (F_NOTE.equals(fieldName)) {
          // Without printNotes the note stays null.
          if (mPreset.getPrintNotes()) {
            value = mContainer.mOpenItem.getNote();
          }
        }
        else if (F_ISONEOFFACCOUNT.equals(fieldName)) {
          value = mContainer.mPersonalAccount.getOneOffAccount();
        }
        else if (F_ONEOFFACCOUNTADDRESS.equals(fieldName)) {
          // Non one-off accounts leave this field null.
          if (mContainer.mPersonalAccount.getOneOffAccount()) {
            value = mContainer.mOneOffAccountAddress;
          }
        }
        else if (F_OIISINPAYMENTSESSION.equals(field.getName())) {
          // True when the open item is linked to a payment session.
          value = mContainer.mOpenItem.getGeneratePaymentSession() != null;
        }
        else if (F_CODECORPORATEACCOUNTS.equals(fieldName)) {
          value = mContainer.mCodeCorporateAccounts;
        }
        else if (F_PA_SORT00.equals(fieldName)) {
          value = mSortPAValue[0];
        }
        else if (F_ADVISOR.equals(fieldName)) {
          value = mAdvisorName;
        }
        else if (F_PHONEEXTENSION.equals(fieldName)) {
          value = mAdvisorPhone;
        }
        else if (F_MAILADVISOR.equals(fieldName)) {
          value = mAdvisorEMail;
        }
        else if (F_PA_SORT01.equals(fieldName)) {
          value = mSortPAValue[1];
        }
        else if (F_PA_SORT02.equals(fieldName)) {
          value = mSortPAValue[2];
        }
        else if (F_PA_SORT03.equals(fieldName)) {
          value = mSortPAValue[3];
        }
        else if (F_PA_SORT04.equals(fieldName)) {
          value = mSortPAValue[4];
        }
        else if (F_OI_SORT00.equals(fieldName)) {
          value = mSortOIValue[0];
        }
        else if (F_OI_SORT01.equals(fieldName)) {
          value = mSortOIValue[1];
        }
        else if (F_OI_SORT02.equals(fieldName)) {
          value = mSortOIValue[2];
        }
        else if (F_OI_SORT03.equals(fieldName)) {
          value = mSortOIValue[3];
        }
        else if (F_OI_SORT04.equals(fieldName)) {
          value = mSortOIValue[4];
        }
        else if (F_AGINGAMOUNT_COL1.equals(fieldName)) {
          value = setSignum(mContainer.mAgingAmounts.getAmount1OC(), mContainer.mIsDebit);
        }
        else if (F_AGINGAMOUNT_COL2.equals(fieldName)) {
          value = setSignum(mContainer.mAgingAmounts.getAmount2OC(), mContainer.mIsDebit);
        }
        else if (F_AGINGAMOUNT_COL3.equals(fieldName)) {
          value = setSignum(mContainer.mAgingAmounts.getAmount3OC(), mContainer.mIsDebit);
        }
        else if (F_AGINGAMOUNT_COL4.equals(fieldName)) {
          value = setSignum(mContainer.mAgingAmounts.getAmount4OC(), mContainer.mIsDebit);
        }
        else if (F_AGINGAMOUNT_COL5.equals(fieldName)) {
          value = setSignum(mContainer.mAgingAmounts.getAmount5OC(), mContainer.mIsDebit);
        }
        else if (F_AGINGAMOUNT_COL6.equals(fieldName)) {
          value = setSignum(mContainer.mAgingAmounts.getAmount6OC(), mContainer.mIsDebit);
        }
        else if (F_AGINGAMOUNT_COL7.equals(fieldName)) {
          value = setSignum(mContainer.mAgingAmounts.getAmount7OC(), mContainer.mIsDebit);
        }
        else if (F_ISSUBREPORT.equals(fieldName)) {
          // The field is false only when neither the container nor this data source is marked as
          // answer or subreport.
          if (!mContainer.mIsForAnswerLetter && !mIsSubReport) {
            value = Boolean.FALSE;
          }
          else {
            value = Boolean.TRUE;
          }

        }

        // F_ date fields are already text from DateMapper, so the Date branch mainly catches Date
        // values from other lookups.
        if (value instanceof String) {
          value = StringUtil.toJasperString((String)value);
        }
        else if (value instanceof Date) {
          value = DateMapper.toString(mGlobalLanguage, (Date) value);
        }
      } catch (final Exception e) {
        throw ExceptionMapper.makeApplicationException(e);
      }
    }

    return value;
  }


  /**
   * Maps S_ field names to texts of the current StatementTextManager. Returns null for any other
   * name and for every name before next() has built a manager.
   */
  private Object getStatementTextFieldValues (final String fieldName) {
    Object value = null;

    if (mStatementTextManager != null) {
      if (S_FORMATTER.equals(fieldName)) {
        value = mStatementTextManager.getFormatter();
      }
      else if (S_KEYDATE.equals(fieldName)) {
        value = mStatementTextManager.getStaticKeyDate();
      }
      else if (S_REPLYDATE.equals(fieldName)) {
        value = mStatementTextManager.getStaticReplyDate();
      }
      else if (S_PHONE.equals(fieldName)) {
        value = mStatementTextManager.getStaticPhone();
      }
      else if (S_FAX.equals(fieldName)) {
        value = mStatementTextManager.getStaticFax();
      }
      else if (S_MAIL.equals(fieldName)) {
        value = mStatementTextManager.getStaticMail();
      }
      else if (S_HOMEPAGE.equals(fieldName)) {
        value = mStatementTextManager.getStaticHomePage();
      }
      else if (S_ACCOUNTNUMBER.equals(fieldName)) {
        value = mStatementTextManager.getStaticAccountNumber();
      }
      else if (S_OWNNUMBER.equals(fieldName)) {
        value = mStatementTextManager.getStaticOwnNumber();
      }
      else if (S_PRINTDATE.equals(fieldName)) {
        value = mStatementTextManager.getStaticPrintDate();
      }
      else if (S_PRINTDATE_DATE.equals(fieldName)) {
        value = mStatementTextManager.getDate();
      }
      else if (S_PAGE.equals(fieldName)) {
        value = mStatementTextManager.getStaticPage();
      }
      else if (S_TRANSACTIONDATE.equals(fieldName)) {
        value = mStatementTextManager.getStaticTransactionDate();
      }
      else if (S_DOCUMENTDATE.equals(fieldName)) {
        value = mStatementTextManager.getStaticDocumentDate();
      }
      else if (S_DUEDATE.equals(fieldName)) {
        value = mStatementTextManager.getStaticDueDate();
    }  
      else if (S_REFERENCENUMBER.equals(fieldName)) {
        value = mStatementTextManager.getStaticReferenceNumber();
      }
      else if (S_SEQUENCENUMBER.equals(fieldName)) {
        value = mStatementTextManager.getStaticSequenceNumber();
      }
      else if (S_KSEFNUMBER.equals(fieldName)) {
        value = mStatementTextManager.getStaticKSeFNumber();
      }
      else if (S_ORDERNUMBER.equals(fieldName)) {
        value = mStatementTextManager.getStaticOrderNumber();
        }
      else if (S_OITYPE.equals(fieldName)) {
        value = mStatementTextManager.getStaticOIType();
      }
      else if (S_OPENBASEGNAMOUNT.equals(fieldName)) {
          value = mStatementTextManager.getStaticOpenBaseAmount();
        }
      else if (S_ORIGINALBASEAMOUNT.equals(fieldName)) {
        value = mStatementTextManager.getStaticOriginalBaseAmount();
      }
      else if (S_OPENFOREIGNAMOUNT.equals(fieldName)) {
          value = mStatementTextManager.getStaticOpenForeignAmount();
        }
      else if (S_ORIGINALFOREIGNAMOUNT.equals(fieldName)) {
        value = mStatementTextManager.getStaticOriginalForeignAmount();
    }
      else if (S_SUM.equals(fieldName)) {
        value = mStatementTextManager.getStaticSum();
      }
      else if (S_NOTES.equals(fieldName)) {
        // Like F_Note, the notes label is suppressed unless printNotes is set.
        if (mPreset.getPrintNotes()) {
          value = mStatementTextManager.getStaticNotes();
        }
      }
      else if (S_AGEING.equals(fieldName)) {
        value = mStatementTextManager.getStaticAgeing();
      }
      else if (S_AMOUNTSASOF.equals(fieldName)) {
        value = mStatementTextManager.getStaticAmountsAsOf();
      }
      else if (S_CURRENTBALANCE.equals(fieldName)) {
        value = mStatementTextManager.getStaticCurrentBalance();
      }
      else if (S_DEVIATINGBALANCE.equals(fieldName)) {
        value = mStatementTextManager.getStaticDeviatingBalance();
      }
      else if (S_ACKNOWLEDGEMENT.equals(fieldName)) {
        value = mStatementTextManager.getStaticAcknowledgement();
      }
      else if (S_SUBJECT.equals(fieldName)) {
        value =   mStatementTextManager.getSubjectText();
      }
      else if (S_BODYTEXT.equals(fieldName)) {
        value = mStatementTextManager.getBodyText();
      }
      else if (S_FOOTERTEXT.equals(fieldName)) {
        value = mStatementTextManager.getFooterText();
      }
      else if (S_ANSWERBODYTEXT.equals(fieldName)) {
        value = mStatementTextManager.getAnswerBodyText();
      }
      else if (S_ANSWERFOOTERTEXT.equals(fieldName)) {
        value = mStatementTextManager.getAnswerFooterText();
      }
      else if (S_ANSWERSUBJECT.equals(fieldName)) {
        value =   mStatementTextManager.getAnswerSubjectText();
      }
      else if (S_AGINGDAYS_COL1.equals(fieldName)) {
        value = mStatementTextManager.getAgingDaysCol1();
      }
      else if (S_AGINGDAYS_COL2.equals(fieldName)) {
        value = mStatementTextManager.getAgingDaysCol2();
      }
      else if (S_AGINGDAYS_COL3.equals(fieldName)) {
        value = mStatementTextManager.getAgingDaysCol3();
      }
      else if (S_AGINGDAYS_COL4.equals(fieldName)) {
        value = mStatementTextManager.getAgingDaysCol4();
      }
      else if (S_AGINGDAYS_COL5.equals(fieldName)) {
        value = mStatementTextManager.getAgingDaysCol5();
      }
      else if (S_AGINGDAYS_COL6.equals(fieldName)) {
        value = mStatementTextManager.getAgingDaysCol6();
      }
      else if (S_AGINGDAYS_COL7.equals(fieldName)) {
        value = mStatementTextManager.getAgingDaysCol7();
      }
      else if (S_INPAYMENTSESSION.equals(fieldName)) {
        value = mStatementTextManager.getInPaymentSession();
      }
      else if (S_ADVISOR.equals(fieldName)) {
        value = mStatementTextManager.getAdvisor();
      }
      else if (S_PHONEEXTENSION.equals(fieldName)) {
        value = mStatementTextManager.getPhoneExtension();
      }
    }
    return value;
  }

  /**
   * Convenience overload that always asks for jasperised parameter values.
   */
  public Map<String, Object> getParameters() throws BusinessDomainException {

    return getParameters(true);
  }
  //---------------------------------------------------------------------------
  @Override
  public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
    // When the logo bytes are empty or fail to load, the image stays null and only a warning is
    // logged.
    final byte[] pictureInBytes = mCompany.getLogoAsPicture();
    Image image = null;

    if (pictureInBytes.length > 0) {
      try {
        image = ImageUtil.loadAwtImage(pictureInBytes);
      } catch (final IOException e) {
        LOGGER.warn("Cannot convert logo bytes into an image for company {}!", mCompany.getCode());
      }
    }

    // Report parameters start from the base class map and add company, layout, sort and footnote
    // values.
    final Map<String,Object> parameters = super.getParameters(jasperiseFields);
    parameters.put(P_ISCUSTOMER,  mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER);
    // With a merged letter template the template supplies these company details, so null is
    // passed.
    parameters.put(P_COMPANYADDRESS, mMergeWithTemplate ? null :mCompanyAddress);
    parameters.put(P_COMPANYADDRESSROW, getCompanyAddressRow());
    parameters.put(P_LOGOOFCOMPANY, mMergeWithTemplate ? null : image);
    parameters.put(P_PHONE, mMergeWithTemplate ? null : mCompany.getElectronicAddress().getPhoneNumber());
    parameters.put(P_FAX, mMergeWithTemplate ? null : mCompany.getElectronicAddress().getFax());
    parameters.put(P_MAIL, mMergeWithTemplate ? null : mCompany.getElectronicAddress().getEMail());
    parameters.put(P_HOMEPAGE, mMergeWithTemplate ? null : mCompany.getElectronicAddress().getHomepageURL());

    parameters.put(P_DATE, mDate);
    parameters.put(P_ISCORPORATEACC, mPreset.getIsAssociation());
    parameters.put(P_PRINTMIXEDANSWER, mPreset.getPrintAnswerSequence() == AnswerPrintSequenceEnum.APSE_MIXED);
    parameters.put(P_TITLEPAGES, mTitlePages);

    parameters.put(P_PRINTAGING, mPreset.getPrintAging() != AgingPresentationEnum.APE_NO);
    parameters.put(P_PRINTSEQNO, mPreset.getPrintSequenceAndOrderNumber());
    // True when the persistent value of the address position type is 0.
    parameters.put(P_ADDRESSLEFT, PersistableEnumUtils.toPersistentValue(mCompany.getAddressPositionType())==0);

    parameters.put(P_PRINTFOLLOWPAGESLIKEFIRSTPAGE, mPreset.getPrintFollowPagesLikeFirstPage());
    // Example: a value of 0 sets both P_PrintBalance and P_PrintOpenItems, 1 sets only
    // P_PrintBalance, and 2 or higher sets neither.
    parameters.put(P_PRINTBALANCE, mPreset.getPrintBalanceAndOIs().value() < 2);
    parameters.put(P_PRINTOPENITEMS, mPreset.getPrintBalanceAndOIs().value() == 0);
      

    // Empty rows of the static sort texts give empty labels; the group-total flags are "F" for
    // every row.
    parameters.put(P_PA_SORT00, mSortPAStaticText[0][0]);
    parameters.put(P_PA_SORT01, mSortPAStaticText[1][0]);
    parameters.put(P_PA_SORT02, mSortPAStaticText[2][0]);
    parameters.put(P_PA_SORT03, mSortPAStaticText[3][0]);
    parameters.put(P_PA_SORT04, mSortPAStaticText[4][0]);
    parameters.put(P_PA_GROUPTOTAL00, mSortPAStaticText[0][2]);
    parameters.put(P_PA_GROUPTOTAL01, mSortPAStaticText[1][2]);
    parameters.put(P_PA_GROUPTOTAL02, mSortPAStaticText[2][2]);
    parameters.put(P_PA_GROUPTOTAL03, mSortPAStaticText[3][2]);
    parameters.put(P_PA_GROUPTOTAL04, mSortPAStaticText[4][2]);
    parameters.put(P_OI_SORT00, mSortOIStaticText[0][0]);
    parameters.put(P_OI_SORT01, mSortOIStaticText[1][0]);
    parameters.put(P_OI_SORT02, mSortOIStaticText[2][0]);
    parameters.put(P_OI_SORT03, mSortOIStaticText[3][0]);
    parameters.put(P_OI_SORT04, mSortOIStaticText[4][0]);
    parameters.put(P_OI_GROUPTOTAL00, mSortOIStaticText[0][2]);
    parameters.put(P_OI_GROUPTOTAL01, mSortOIStaticText[1][2]);
    parameters.put(P_OI_GROUPTOTAL02, mSortOIStaticText[2][2]);
    parameters.put(P_OI_GROUPTOTAL03, mSortOIStaticText[3][2]);
    parameters.put(P_OI_GROUPTOTAL04, mSortOIStaticText[4][2]);
    
    // An account type other than 1 or 2 yields an empty footnote.
    if (ISW_LOVAT) {
      String confidentialState = "";
      // persistent value of the account type: 1 = customer, 2 = supplier
      switch (mPreset.getAccountType().value()) {
      case 1:
        confidentialState = ConfidentialStateLovat.getConfidentialState("StatementOfAccountCustomer");
        break;                            
      case 2:
        confidentialState = ConfidentialStateLovat.getConfidentialState("StatementOfAccountSupplier");
        break;
      default:break;
      }
      parameters.put(P_FOOTNOTE, confidentialState);
    }
    return parameters;
  }

  /**
   * The company address is formatted as a single row with " - " between its parts.
   */
  private String getCompanyAddressRow() throws BusinessDomainException {
    return mCompany.getCurrentAddress().getPostalAddress().getFormatedAddressRow(mCompany, mGlobalLanguage, " - ");
  }
  
  /**
   * Example: 150.00 on a debit item stays 150.00, on a credit item becomes -150.00; null stays
   * null.
   */
  private static BigDecimal setSignum(final BigDecimal b, final boolean isDebit) {
    if (b == null) {
      return null;
    }
    if (isDebit) {
      return b;
    }
    return b.negate();
  }
  

  /**
   * Counts containers across all three shipment types, so it is valid before any shipment type is
   * selected.
   */
  public boolean getHasDataToPrintBeforeRun() {
    return (mSortContainersPDF.length + mSortContainersEmail.length + mSortContainersFax.length) > 0;
  }

  /**
   * True once next() has delivered a row in any run; see mHasDataToPrint in next().
   */
  public boolean getHasDataToPrintAfterRun() {
    return mHasDataToPrint;
  }

  /**
   * Size of the active array only; it requires a prior setDataSourceForShippmentType.
   */
  public int getSortContainersSize() {
    return mSortContainers.length;
  }

  /**
   * Total across PDF, email and fax arrays, independent of the active selection.
   */
  public int getAllSortContainersSize() {
    return mSortContainersPDF.length + mSortContainersEmail.length + mSortContainersFax.length;
  }


  /**
   * Progress text for the data-collection step, in the given language.
   */
  public static String getProgressbarMessageFirstStep(final Language language) {
    return mPersonalAccountStatementOfAccountReportList.getString(language, PROGRMESSAGE_GETDATA);  
  }

  /**
   * Turns the five PA and five OI sort attributes of a container into text: strings as they are,
   * dates in the global language, BigDecimals via mFormatter and Integers via toString. Any other
   * type, or null, leaves the slot null. New arrays are allocated on each call.
   */
  private final void setGroupTotalValues(final PersonalAccountOpenItemReportSortContainer sortContainer) {
    Object sortValue;

    mSortPAValue = new String[mSortPAStaticText.length];
    for (int i = 0; i < mSortPAStaticText.length; i++) {
      sortValue = null;
      if (i == 0) {
        sortValue = sortContainer.mPASortAttr1;
      }
      else if (i == 1) {
        sortValue = sortContainer.mPASortAttr2;
      }
      else if (i == 2) {
        sortValue = sortContainer.mPASortAttr3;
      }
      else if (i == 3) {
        sortValue = sortContainer.mPASortAttr4;
      }
      else if (i == 4) {
        sortValue = sortContainer.mPASortAttr5;
      }

      if (sortValue instanceof String) {
        mSortPAValue[i] = (String)sortValue;
      }
      else if (sortValue instanceof Date) {
        mSortPAValue[i] = DateMapper.toString(mGlobalLanguage, (Date)sortValue);
      }
      else if (sortValue instanceof BigDecimal) {
        mSortPAValue[i] = mFormatter.toString((BigDecimal)sortValue);
      }
      else if (sortValue instanceof Integer) {
        mSortPAValue[i] = ((Integer)sortValue).toString();
      }
    }

    mSortOIValue = new String[mSortOIStaticText.length];
    for (int i = 0; i < mSortOIStaticText.length; i++) {
      sortValue = null;
      if (i == 0) {
        sortValue = sortContainer.mOISortAttr1;
      }
      else if (i == 1) {
        sortValue = sortContainer.mOISortAttr2;
      }
      else if (i == 2) {
        sortValue = sortContainer.mOISortAttr3;
      }
      else if (i == 3) {
        sortValue = sortContainer.mOISortAttr4;
      }
      else if (i == 4) {
        sortValue = sortContainer.mOISortAttr5;
      }

      if (sortValue instanceof String) {
        mSortOIValue[i] = (String)sortValue;
      }
      else if (sortValue instanceof Date) {
        mSortOIValue[i] = DateMapper.toString(mGlobalLanguage, (Date)sortValue);
      }
      else if (sortValue instanceof BigDecimal) {
        mSortOIValue[i] = mFormatter.toString((BigDecimal)sortValue);
      }
      else if (sortValue instanceof Integer) {
        mSortOIValue[i] = ((Integer)sortValue).toString();
      }
    }
  }

  /**
   * Collects the preset's day limits, skipping Integer.MIN_VALUE as unset and dropping duplicates,
   * then sorts them ascending. Example: 30, 60, unset, 30, 90 gives [30, 60, 90]; all unset gives
   * an empty array.
   */
  private int[] getDaysForAging() {
    final List<Integer> intList = new ArrayList<>();

    if (mPreset.getDays1() != Integer.MIN_VALUE) {
      final Integer daysObj = mPreset.getDays1();
      if (!intList.contains(daysObj)) {
        intList.add(daysObj);
      }
    }
    if (mPreset.getDays2() != Integer.MIN_VALUE) {
      final Integer daysObj = mPreset.getDays2();
      if (!intList.contains(daysObj)) {
        intList.add(daysObj);
      }
    }
    if (mPreset.getDays3() != Integer.MIN_VALUE) {
      final Integer daysObj = mPreset.getDays3();
      if (!intList.contains(daysObj)) {
        intList.add(daysObj);
      }
    }
    if (mPreset.getDays4() != Integer.MIN_VALUE) {
      final Integer daysObj = mPreset.getDays4();
      if (!intList.contains(daysObj)) {
        intList.add(daysObj);
      }
    }
    if (mPreset.getDaysMore() != Integer.MIN_VALUE) {
      final Integer daysObj = mPreset.getDaysMore();
      if (!intList.contains(daysObj)) {
        intList.add(daysObj);
      }
    }

    final int[] temp = new int[intList.size()];
    final Iterator<Integer> it = intList.iterator();
    int i = 0;
    while (it.hasNext()) {
      temp[i] = it.next();
      i++;
    }
    Arrays.sort(temp);
    return temp;
  }

  /**
   * Selects which sorted array next() walks and restarts at index 0. The default branch cannot be
   * reached with the three enum values handled, and mRowCount follows the chosen array.
   */
  public void setDataSourceForShippmentType(final ShippmentTypeEnum dataSourceForShippmentType) {
    mZaehler = 0;
    switch(dataSourceForShippmentType) {
      case PDF:
        mSortContainers = mSortContainersPDF;
        break;
      case EMAIL:
        mSortContainers = mSortContainersEmail;
        break;
      case FAX:
        mSortContainers = mSortContainersFax;
        break;
      default: break;
    }
    mRowCount = mSortContainers.length;
  }

  public String getFaxNumber() {
    return mCurrentFaxNo;
  }

  /**
   * Returns an empty string when the system options hold no fax software.
   */
  public String getFaxSoftwareCode() {
    if (mFaxSoftware == null) {
      return "";
    }
    return mFaxSoftware.getCode();
  }

  public List<String> getErrorMessagesLanguageForTextNotFound() {
    return mErrorMessagesLanguageForTextNotFound;
  }

  /**
   * Exposes the row index so a caller can continue or restart a run, for example across
   * file-per-account stops.
   */
  public int getZaehler() {
    return mZaehler;
  }

  public void setZaehler(final int zaehler) {
    mZaehler = zaehler;
  }

  public boolean isSubReport() {
    return mIsSubReport;
  }

  public void setSubReport(final boolean isSubReport) {
    mIsSubReport = isSubReport;
  }

  public void setIsForAnswerLetter(final boolean isForAnswerLetter) {
    mIsForAnswerLetter = isForAnswerLetter;
  }


  /**
   * Resets the title pages and sets the group name again for a new output run.
   */
  public void initializeTitlePages() {
    mTitlePages.reset();
    mTitlePages.setGroupName("PAGroup");
  }

  /**
   * Loads the personal account by object id and asks it for its shipment type, using the preset's
   * default send type and letter flag.
   */
  private Object[] getShippmentType(final String oidPA) {
    final PersonalAccount pa = PersonalAccountPersistencyManager.getPersonalAccount(oidPA);
    return pa.getShippmentTypeForStatementOfAccount(mPreset.getDefaultSendType(), mPreset.getSendByLetter());
  }

  public void setFilePerAccount(final boolean filePerAccount) {
    mFilePerAccount = filePerAccount;
  }

  /**
   * Value from the most recent row returned by next().
   */
  public String getCurrentEmail() {
    return mCurrentEmail;
  }

  public String getCurrentEmailCC() {
    return mCurrentEmailCC;
  }

  public PersonalAccount getCurrentPersonalAccount() {
    return mCurrentPersonalAccount;
  }

  public String getCurrentSubject() {
    return mCurrentSubject;
  }

  public String getCurrentMessageText() {
    return mCurrentMessageText;
  }

  /**
   * Fills the advisor name, phone and mail once per cycle of mIsAdvisorFilled. In preset mode the
   * data come from the preset. In per-account mode they come from the current container's account
   * advisor, and are null while no container exists. Other clerk modes leave the fields unchanged.
   */
  private void fillAdvisorData() {
    if (mPreset.getPrintAccountingClerk() == PrintAccountingClerkEnum.PACE_FROMPRESET &&
        !mIsAdvisorFilled) {
      if (mPreset.getAdvisor() != null) {
        mAdvisorName = mPreset.getAdvisor().getName();
        mAdvisorPhone = mPreset.getPhoneAdvisor();
        mAdvisorEMail = mPreset.getEmailAdvisor();
      }
      else {
        mAdvisorName = null;
        mAdvisorPhone = null;
        mAdvisorEMail = null;
      }
      mIsAdvisorFilled = true;
    }
    if (mPreset.getPrintAccountingClerk() == PrintAccountingClerkEnum.PACE_FROMPERSONALACCOUNT &&
        !mIsAdvisorFilled) {
      if (mContainer != null && mContainer.mPersonalAccount != null &&
          mContainer.mPersonalAccount.getAdvisor() != null) {
        mAdvisorName = mContainer.mPersonalAccount.getAdvisor().getName();
        mAdvisorPhone = mContainer.mPersonalAccount.getAdvisor().getPhone();
        mAdvisorEMail = mContainer.mPersonalAccount.getAdvisor().getEmail();
      }
      else {
        mAdvisorName = null;
        mAdvisorPhone = null;
        mAdvisorEMail = null;
      }
      mIsAdvisorFilled = true;
    }
  }

  /**
   * Picks the account language: the deviating or main address for normal accounts, the open item's
   * one-off address for one-off accounts. A balance-statement default contact overrides it, and
   * the company report or default language fills a null. The default report language replaces the
   * result only when it has no locale.
   */
  private void fillLanguages() {
    //fill mPersonalAccountLanguage
    mPersonalAccountLanguage = null;
    if (!mContainer.mPersonalAccount.getOneOffAccount()) {
      if (mContainer.mPersonalAccount.getDeviatingAddress() != null) {
        mPersonalAccountLanguage = mContainer.mPersonalAccount.getDeviatingAddress().getCorrespondenceLanguage();
      }
      else {
        mPersonalAccountLanguage = mContainer.mPersonalAccount.getAddress().getCorrespondenceLanguage();
      }
    }
    else {
      if (mContainer.mOpenItem != null && mContainer.mOpenItem.getOneOffAccountAddress() != null) {
        mPersonalAccountLanguage = mContainer.mOpenItem.getOneOffAccountAddress().getCorrespondenceLanguage();
      }
    }
    final PersonalAccountContact paContact = mContainer.mPersonalAccount.getBalanceStatementDefaultContact();
    if (paContact != null) {
      mPersonalAccountLanguage = paContact.getCorrespondenceLanguage();
    }
    if (mPersonalAccountLanguage == null) {
      mPersonalAccountLanguage = mCompany.getLanguageForReport();
      if (mPersonalAccountLanguage == null) {
        mPersonalAccountLanguage = mCompany.getDefaultLanguage();
      }
    }

    //fill mDefaultReportLanguage
    mDefaultReportLanguage = mPersonalAccountLanguage;
    // Falls back when the account language cannot format dates and labels.
    if (!mDefaultReportLanguage.hasLocale()) {
      mDefaultReportLanguage = mCompany.getLanguageForReport();
      if (mDefaultReportLanguage == null) {
        mDefaultReportLanguage = mCompany.getDefaultLanguage();
      }
    }
  }

  /**
   * Finds the correspondence language the statement would use and asks the report preconditions to
   * check it against the balance statement text. For normal accounts the main address is
   * overridden by the deviating address and then by the last contact whose send type is set and
   * not NOREMITTANCE. One-off accounts pass a null language. A failed check raises
   * BusinessDomainException, which the constructor records while leaving that account out.
   */
  public void checkUsedLanguage(final PersonalaccountContainer paContainer)
    throws BusinessDomainException {
    final PersonalAccount pa =  PersonalAccountPersistencyManager.buildObjectFromContainer(paContainer, true, true);
    Language correspLanguage = null;
    if (!pa.getOneOffAccount()) {
      if (pa.getAddress() != null) {
        correspLanguage = pa.getAddress().getCorrespondenceLanguage();
      }
      if (pa.getDeviatingAddress() != null) {
        correspLanguage = pa.getDeviatingAddress().getCorrespondenceLanguage();
    }
      if (pa.getContacts() != null) {
        for (final PersonalAccountContact paContact : pa.getContacts()) {
          if (paContact.getBalanceStatementSendType() != null && 
              paContact.getBalanceStatementSendType() != RemittanceType.NOREMITTANCE) {
            correspLanguage = paContact.getCorrespondenceLanguage();
          }
        }
      }
    }
    // The account code and global language go along so a failure message can name the account.
    mReportPreconditions.checkUsedLanguages(correspLanguage, mBalanceStatementText, paContainer.code, mGlobalLanguage);
  }
}
