/*
 * Feeds settlement advice rows to a JasperReports fill. The engine takes report-level values from
 * getParameters once, then alternates next() and getFieldValue over a list of BacsPaymentContainer
 * rows. next() advances the iterator and can stop at each change of personal account oid, so
 * documents are split per payee. It then refreshes per-row state (payee language, contact email
 * and fax) and, for generate payment sessions, rebuilds correspondence texts by replacing
 * placeholder tokens in the payee's language variant. getFieldValue answers each field from the
 * current container, the session, the placeholder mapper or the translated label lists, and the
 * public getters expose the state of the last row prepared by next().
 */
package com.dravodor.accounting.domain.payment.report.settlementadvice;

import com.branerix.igf.core.util.ImageUtil;
import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.accountingcheck.AccountingCheckHelper;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.factoringbase.FactoringHelper;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.payment.FinancePaymentSession;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.report.SepaPaymentReportTranslator;
import com.dravodor.accounting.domain.payment.report.bacspaymentrunlist.BacsPaymentContainer;
import com.dravodor.accounting.servantimpl.paymentrun.PaymentRunSessionMapper;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.jasperreports.ReportFlags;
import com.dravodor.base.jasperreports.TitlePages;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.company.AddressPositionType;
import com.dravodor.framework.domain.correspondencetext.CorrespondenceText;
import com.dravodor.framework.domain.correspondencetext.LanguageVariant;
import com.dravodor.framework.domain.correspondencetext.LanguageVariantPlaceholderMapper;
import com.dravodor.framework.domain.printservice.ProgressInterface;
import com.dravodor.framework.domain.reports.JasperReportFaxDataSource;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslatableEnum;
import com.dravodor.serverbase.domain.resource.TranslatableEnumUtils;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.awt.Image;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JasperReports data source for settlement advices: each row is one BacsPaymentContainer.
 * Payee-facing labels, dates and the amount formatter use the payee account's language
 * (mPALanguage), which is set per row. Report parameters use the session language passed in to the
 * constructor.
 */
public class SettlementAdviceDataSource implements JRDataSource, JasperReportFaxDataSource {

	/**
	 * Looked up once when the class loads and shared by every instance. getParameters uses it to
	 * load the user of the current session for the P_User parameters.
	 */
	private static final IUserPersistencyManager userPersistencyManager = UtilitiesManager.getBean("userPersistencyManager",IUserPersistencyManager.class);
	
    protected static Logger LOGGER = LoggerFactory.getLogger(SettlementAdviceDataSource.class);
    /**
     * Tokens searched for in the language variant texts. Each one is filled per row by its own
     * replace method in buildMessageStrings. Replacement works on the raw token text, so the exact
     * characters matter, including the symbol-only tokens "####" and "****".
     */
    private static final String EXECUTEDATE_PLACEHOLDER = "DDDA";
    private static final String PAYDATE_PLACEHOLDER = "DDDD";
    private static final String PAYTYPE_PLACEHOLDER = "TTTT";
    private static final String OWNBANKSHORTADDRESS_PLACEHOLDER = "BBBB";
    private static final String OWNBANKACCOUNTNUMBER_PLACEHOLDER = "####";
    private static final String FOREIGNBANKSHORTADDRESS_PLACEHOLDER = "CCCC";
    private static final String FOREIGNBANKACCOUNTNUMBER_PLACEHOLDER = "****";
    private static final String COMPANY_PLACEHOLDER = "ZZZZ";
    /**
     * Numbered tokens from "#1" to "#12". SEPA_MANDATE lacks the _PLACEHOLDER suffix but is used
     * the same way, by replaceSepaMandatePlaceholder.
     */
    private static final String PAYEEFAX_PLACEHOLDER = "#1";
    private static final String PAYEEPHONE_PLACEHOLDER = "#2";
    private static final String FOREIGNBANKIBAN_PLACEHOLDER = "#3";
    private static final String FOREIGNBANKSWIFT_PLACEHOLDER = "#4";
    private static final String TITLE_PLACEHOLDER = "#5";
    private static final String ADVISOR_PLACEHOLDER = "#6";
    private static final String COMPANY_NAME_PLACEHOLDER = "#7";
    private static final String SEPA_CREDITOR_ID_PLACEHOLDER = "#8";
    private static final String SEPA_MANDATE = "#9";
    private static final String CONTACT_NAME_PLACEHOLDER = "#10"; 
    private static final String NUMBER_AT_FACTORING_COMPANY_PLACEHOLDER = "#11";
    private static final String OWNNUMBERATPARTNER_PLACEHOLDER = "#12";
    
    
    /**
     * The session language passed to the constructor never changes. It drives the parameter
     * labels, address formatting, the SEPA translations and the ESR labels inside the foreign bank
     * placeholders.
     */
    private final Language mLanguage;
    /**
     * The payee language is null until the first initCurrentObject. It is then replaced on every
     * row, and it selects the language variant, the per-row labels and most date formats.
     */
    private Language mPALanguage;

    /**
     * Taken from the session in the constructor. It supplies the letter template, logo, addresses,
     * contact data and creditor ident for the whole run.
     */
    private final AccountingCompany mCompany;
    private final FinancePaymentSession mSession;
    /**
     * Only when this is true does next() call buildMessageStrings, so the correspondence texts
     * stay empty for other session kinds.
     */
    private final boolean mIsGeneratePayment;
    private final ReportFlags mReportFlags;
    private final TitlePages mTitlePages;
    private BigDecimalFormatter mFormatter;
    /**
     * Per-row contact values written by initCurrentObject and read through the public getters. The
     * account code and short address also feed the archive keywords.
     */
    private String mPersonalAccountCode;
    private String mPersonalAccountShortAddress;
    private String mEmail;
    private String mEmailCC;
    private String mFax;
    /**
     * Written only by getParameters. It decides whether the company address and logo parameters
     * are filled or left null.
     */
    private boolean mMergeWithTemplate;
    /**
     * One mapper serves the whole run. Each rebuild sets a new language variant into it, and the
     * replace methods change its texts in place.
     */
    private final LanguageVariantPlaceholderMapper mLanguageVariantPlaceholderMapper;

    /**
     * The personal account oid and pay object id from the last call of the change checks.
     * buildMessageStrings compares the current row against them to decide whether texts must be
     * rebuilt.
     */
    private String mPAOid = "";
    private String mPayOid = "";

    /**
     * When the flag is set, next() returns false at each change of personal account oid.
     * mGroupChanged is true only between that false return and the next call.
     */
    private final boolean mNewDocumentIfGroupChanged;
    private boolean mGroupChanged = false;

    /**
     * Starts true, so hasNext() reports true before the first next(). It becomes false once the
     * iterator has no more elements.
     */
    private boolean mHasNext = true;
    /**
     * The iterator is taken in the constructor, and mRowCount is the list size at that moment.
     * Progress totals therefore reflect the list as it was when the data source was built.
     */
    private final Iterator<BacsPaymentContainer> mIterator;
    private BacsPaymentContainer mContainer;
    private final int mRowCount;
    private int mRowsProcessed = 0;
    /**
     * Progress is reported whenever the processed row count is a multiple of this step. With a
     * step of 10, updates fire at rows 10, 20, 30 and so on.
     */
    private final int mStepForProgressbar;
    /**
     * The progress message, built once in the session language and passed with every progress
     * update.
     */
    private final String mMessagePrintData;
    /**
     * Gates the F_ArchiveKeywords field. When this is false, that field name matches no branch and
     * returns null.
     */
    private final boolean mPrintToArchive;
    private final ProgressInterface mProgressInterface;

    /**
     * These stay null until makeBodyAndFooterLists first runs. Each rebuild replaces both lists
     * whole, and they back the F_BodyTextAscii<n> and F_FooterTextAscii<n> fields.
     */
    private List<String> mBodyTextList;
    private List<String> mFooterTextList;

    /**
     * @p=parameter
     * @s=string value
     * @f=field value 
     */
    //<editor-fold defaultstate="collapsed" desc="parameters and variables.">
    //P
    private static final String P_ADDRESSPOSITIONLEFT = "P_AddressPosition";
    /**
     * P_ keys are parameter names filled by getParameters. The string value, not the constant
     * name, must match the report design, which is why P_ADDRESSPOSITIONLEFT maps to
     * "P_AddressPosition".
     */
    private static final String P_COMPANYADDRESS = "P_CompanyAddress";
    private static final String P_COMPANYADDRESS1 = "P_CompanyAddress1";
    private static final String P_COMPANYADDRESSROW = "P_CompanyAddressRow";
    private static final String P_COMPANYSHORTNAME = "P_CompanyShortName";
    private static final String P_CURRENCY = "P_Currency";
    private static final String P_ISHEIDENHAIN = "P_IsHeidenhain";
    private static final String P_JASPERHELPER = "P_ReportFlags";
    private static final String P_LOGOOFCOMPANY = "P_LogoOfCompany";
    /**
     * This key has no P_ prefix. It carries the TitlePages object built in the constructor.
     */
    private static final String P_TITLEPAGES = "TitlePages";
    private static final String P_USERNAME = "P_UserName";
    private static final String P_USERPHONEFAX = "P_UserPhoneFax";
    private static final String P_USEREMAIL = "P_UserEmail";

    /**
     * Company phone, fax, email and homepage, read from the company's electronic address in
     * getParameters.
     */
    private static final String P_PHONEOFCOMPANY1 = "P_PhoneOfCompany1";
    private static final String P_FAXOFCOMPANY1 = "P_FaxOfCompany1";
    private static final String P_EMAILOFCOMPANY1 = "P_EmailOfCompany1";
    private static final String P_WEBOFCOMPANY1 = "P_WebOfCompany1";

    //S
    private static final String S_ACCOUNTNUMBER = "S_AccountNumber";
    /**
     * S_ keys name translated labels. getParameters puts many of them as parameters in the session
     * language, and getFieldValue answers them as fields in the payee language, so a report can
     * print either.
     */
    private static final String S_BACS = "S_Bacs";
    private static final String S_BANKACCOUNT = "S_BankAccount";
    private static final String S_BANKNAME = "S_BankName";
    private static final String S_COMPANYNAME = "S_CompanyName";
    private static final String S_DATE = "S_Date";
    private static final String S_DISCOUNTAMOUNT = "S_DiscountAmount";
    private static final String S_LISTOFPAYMENTS = "S_ListOfPayments";
    private static final String S_OPENAMOUNT = "S_OpenAmount";
    private static final String S_OWNNUMBERATPARTNER = "S_OwnNumberAtPartner";
    private static final String S_PAGE = "S_Page";
    private static final String S_PAYMENTAMOUNT = "S_PaymentAmount";
    private static final String S_PAYMENTCURRENCY = "S_PaymentCurrency";
    private static final String S_PAYMENTDATE = "S_PaymentDate";
    private static final String S_PAYMENTTYPE = "S_PaymentType";
    private static final String S_REASON_FOR_PAYMENT = "S_ReasonForPayment";
    private static final String S_REFERENCEAMOUNT = "S_ReferenceAmount";
    private static final String S_REFERENCEDATE = "S_ReferenceDate";
    private static final String S_REFERENCENUMBER = "S_ReferenceNumber";
    private static final String S_SEQUENCENUMBER = "S_SequenceNumber";
    private static final String S_SESSIONNAME = "S_SessionName";
    private static final String S_SUBTOTAL = "S_SubTotal";
    private static final String S_SUM = "S_Sum";
    private static final String S_SUPPLIERSHORTNAME = "S_SupplierShortName";
    private static final String S_USERNAME = "S_UserName";
    private static final String S_USERPHONEFAX = "S_UserPhoneFax";
    private static final String S_USEREMAIL = "S_UserEmail";
    private static final String S_CURRENCY = "S_Currency";
    private static final String S_DEBIT = "S_Debit";
    private static final String S_CREDIT = "S_Credit";
    private static final String S_PABANKCONNECTION = "S_PABankConnection";
    private static final String S_PABANKSORTINGCODE = "S_PABankSortingCode";
    private static final String S_PABANKACCOUNT = "S_PABankAccount";
    private static final String S_PAFAX = "S_PAFax";
    private static final String S_PROCESSID = "S_ProcessId";
    private static final String S_ADVISORNAME = "S_AdvisorName";
    private static final String S_ADVISORPHONE = "S_AdvisorPhone";
    private static final String S_ADVISOREMAIL = "S_AdvisorEmail";
    private static final String S_REFERENCEDESCRIPTION = "S_ReferenceDescription";
    private static final String S_REMITTANCEDESCRIPTION = "S_RemittanceDescription";
    
    
    //s
    private static final int PAYMENTAMOUNT = 0;
    /**
     * Index constants into mReportList. Each value is the position of the matching default text in
     * the array below, starting with PAYMENTAMOUNT at 0. Inserting or removing an array entry
     * shifts every later index.
     */
    private static final int DATE = 1;
    private static final int PAGE = 2;
    private static final int REFERENCENUMBER = 3;
    private static final int SEQUENCENUMBER = 4;
    private static final int LISTOFPAYMENTS = 5;
    private static final int PAYMENTTYPE = 6;
    private static final int PAYMENTDATE = 7;
    private static final int PAYMENTCURRENCY = 8;
    private static final int BANKACCOUNT = 9;
    private static final int BANKNAME = 10;
    private static final int SESSIONNAME = 11;
    private static final int SUPPLIERSHORTNAME = 12;
    private static final int REFERENCEDATE = 13;
    private static final int REFERENCEAMOUNT = 14;
    private static final int OPENAMOUNT = 15;
    private static final int COMPANYNAME = 16;
    private static final int BACS = 17;
    private static final int DISCOUNTAMOUNT = 18;
    private static final int SUBTOTAL = 19;
    private static final int SUM = 20;
    private static final int REASONFORPAYMENT = 21;
    private static final int OWNNUMBERATPARTNER = 22;
    private static final int ACCOUNTNUMBER = 23;
    /**
     * These two labels are read only by the foreign bank placeholder methods, never as report
     * fields or parameters.
     */
    private static final int ESRREFERENZNO = 24;
    private static final int ESRATTENDANT = 25;
    private static final int USERNAME = 26;
    private static final int USERPHONEFAX = 27;
    private static final int USEREMAIL = 28;
    private static final int CURRENCY = 29;
    private static final int DEBIT = 30;
    private static final int CREDIT = 31;
    private static final int PABANKCONNECTION = 32;
    private static final int PABANKSORTINGCODE = 33;
    private static final int PABANKACCOUNT = 34;
    private static final int PAFAX = 35;
    private static final int PROCESSID = 36;
    private static final int ADVISORNAME = 37;
    private static final int ADVISORPHONE = 38;
    private static final int ADVISOREMAIL = 39;
    private static final int REFERENCEDESCRIPTION = 40;
    private static final int REMITTANCEDESCRIPTION = 41;
   

    //Resourcelist
    private static TranslateableResourceList mReportList = TranslateableResourceList.createTranslateableResourceList(
            "SettlementAdviseReportList",
            new String[]{
                "Zahlbetrag",
                "Datum",
                "Seite",
                "Belegnummer",
                "Sequenznummer",
                "Auflistung bezahlter Rechnungen",
                "Zahlart",
                "Zahldatum",
                "Zahlwährung",
                "von Konto",
                "bei Bank",
                "Name der Zahlungssitzung",
                "Kurzname Kreditor",
                "Rechnungsdatum",
                "Rechnungsbetrag",
                "noch offen",
                "Firmenname",
                "Überweisung",
                "Skt-Betr.",
                "Zwischensumme",
                "Summen",
                "Verwendungszweck:",
                "Own Number at Partner",
                "Account Number",
                "ESR-Referenznummer",
                "ESR/BESR-Teilnehmer",
                "Kontakt",
                "Tel./Fax",
                "e-Mail",
                "Währung",
                "Soll",
                "Haben",
                "Ihre Bankverbindung",
                "Bankleitzahl",
                "Kontonummer",
                "Fax",
                "Auftragsnummer",
                "Sachbearbeiter",
                "Durchwahl",
                "E-Mail",
                "Beschreibung",
                "Verwendungszweck OP"
            });
    /**
     * The same key serves as a parameter in the session language and as a field in the payee
     * language. ADVICE is 0 and selects the first entry of mBACSAdviceText, which is the only
     * index read in this class.
     */
    private static final String STATIC_ADVICE = "S_Advice";
    private static final int ADVICE = 0;

    private static TranslateableResourceList mBACSAdviceText = TranslateableResourceList.createTranslateableResourceList(
            "SettlementAdviseText",
            new String[]{
                "Sehr geehrte Damen und Herren,",
                "nachfolgend aufgeführte Rechnungen wurden von uns am <Date> per Überweisung beglichen.",
                "Die Zahlung erfolgte auf Ihr Konto <BankAccount> bei <BankName>.",
                "Zahlungsavis",
                "für nachfolgend aufgeführte Rechnungen führten wir am <Date> eine/n Lastschrift/Bankeinzug von Ihrem Konto <BankAccount> bei <BankName> durch."});

    //fields
    private static final String F_ACCOUNTNUMBER = "F_AccountNumber";
    /**
     * F_ names are report fields answered by getFieldValue through an exact name match. The
     * F_BodyTextAscii and F_FooterTextAscii families are the exception, because they are matched
     * by prefix.
     */
    private static final String F_BANKACCOUNT = "F_BankAccount";
    private static final String F_BANKSORTCODE = "F_BankSortCode";
    private static final String F_CURRENCY = "F_Currency";
    private static final String F_DATE = "F_Date";
    private static final String F_DISCOUNTAMOUNT = "F_DiscountAmount";
    /**
     * This field returns a BigDecimalFormatter object rather than a string, so the report can
     * format amounts itself.
     */
    private static final String F_FORMATTER = "F_Amount_Formatter";
    private static final String F_ISDEBIT = "F_IsDebit";
    private static final String F_OIDSESSION = "F_OidSession";
    private static final String F_OPENAMOUNT = "F_OpenAmount";
    private static final String F_OWNNUMBERATPARTNER = "F_OwnNumberAtPartner";
    private static final String F_PABANKNAME = "F_PABankName";
    private static final String F_PAFAX = "F_PAFax";
    private static final String F_PAYMENTAMOUNT = "F_PaymentAmount";
    private static final String F_PAYMENTDATE = "F_PaymentDate";
    private static final String F_PAYOBJECTID = "F_PayObjectId";
    private static final String F_REFERENCEAMOUNT = "F_ReferenceAmount";
    private static final String F_REFERENCEDATE = "F_ReferenceDate";
    private static final String F_REFERENCEDESCRIPTION = "F_ReferenceDescription";
    private static final String F_REFERENCENUMBER = "F_ReferenceNumber";
    private static final String F_REMITTANCE_DESCRIPTION = "F_RemittanceDescription";
    private static final String F_SEQUENCENUMBER = "F_SequenceNumber";
    private static final String F_SESSIONNAME = "F_SessionName";
    private static final String F_SETTLEMENTAMOUNT = "F_SettlementAmount";
    private static final String F_SUPPLIERSHORTNAME = "F_SupplierShortName";
    private static final String F_SUPPLIERPOSTALADDRESS = "F_SupplierPostalAddress";
    private static final String F_SUPPLIERPOSTALADDRESSROW = "F_SupplierPostalAddressRow";
    private static final String F_SUBJECT = "F_Subject";
    private static final String F_BODYTEXT = "F_BodyText";
    private static final String F_FOOTERTEXT = "F_FooterText";
    private static final String F_ISFOREIGNPAYMENT = "F_IsForeignPayment";
    private static final String F_EXECUTEDATE = "F_ExecuteDate";
    private static final String F_EXECUTEDATEFORLANGUAGE = "F_ExecuteDateForLanguage";
    private static final String F_PROCESSID = "F_ProcessId";
    private static final String F_ADVISORNAME = "F_AdvisorName";
    private static final String F_ADVISORPHONE = "F_AdvisorPhone";
    private static final String F_ADVISOREMAIL = "F_AdvisorEmail";
    /**
     * SEPA fields are translated through SepaPaymentReportTranslator in the session language, not
     * the payee language.
     */
    private static final String FIELD_SEPAPAYMENTINFOID = "Field_SepaPaymentInfoId"; 
    private static final String FIELD_SEPAFILETYPE = "Field_SepaFileType"; 
    private static final String FIELD_SEPASERVICELEVELTYPE = "Field_SepaServiceLevelType";
    private static final String FIELD_SEPALOCALINSTRUMENTTYPE = "Field_SepaLocalInstrumentType";
    private static final String FIELD_SEPASEQUENCETYPE = "Field_SepaSequenceType";
    private static final String FIELD_SEPAEXECUTIONDATE  = "Field_SepaExecutionDate"; 
            
    
    
    private static final String F_NOTE = "F_Note";
    /**
     * Public so that other code can refer to the field name. getFieldValue answers it only while
     * mPrintToArchive is true.
     */
    public static final String F_ARCHIVEKEYWORDS = "F_ArchiveKeywords";

    //</editor-fold>
    private static TranslateableResourceList mTitleText = TranslateableResourceList.createTranslateableResourceList(
            "TitleText",
            new String[]{
                "Sehr geehrte Damen und Herren"
            });

  

    /**
     * The constructor captures the iterator, row count, progress step and print message, and
     * builds the session-language formatter. No container is read here, because the first row is
     * loaded by the first next(). The session, language and container list are dereferenced at
     * once, so none of them may be null.
     */
    public SettlementAdviceDataSource(
            List<BacsPaymentContainer> containerList,
            FinancePaymentSession session,
            boolean isGeneratePayment,
            Language language,
            boolean newDocumentIfGroupChanged,
            ProgressInterface progressInterface,
            boolean printToArchive) {
        mLanguage = language;
        mSession = session;
        mIsGeneratePayment = isGeneratePayment;
        mCompany = mSession.getAccountingCompany();
        // Only the iterator and the size are kept, not the list itself.
        mIterator = containerList.iterator();
        mProgressInterface = progressInterface;
        mRowCount = containerList.size();
        mMessagePrintData = SepaPaymentReportTranslator.getPrintData(language);
        mStepForProgressbar = AccountingCheckHelper.getStepForProgressbar(containerList.size());

        // A language without a locale falls back to the formatter's default constructor.
        // initCurrentObject later switches the formatter to the payee locale anyway.
        if (mLanguage.hasLocale()) {
            mFormatter = new BigDecimalFormatter(mLanguage.getLocale());
        } else {
            mFormatter = new BigDecimalFormatter();
        }

        mReportFlags = new ReportFlags();
        mTitlePages = new TitlePages();
        // This same TitlePages instance is handed to the report as the P_TITLEPAGES parameter,
        // with the group name "ObjectGroup".
        mTitlePages.setGroupName("ObjectGroup");
        // The mapper starts with no language variant. Its texts are set only when
        // buildMessageStrings finds a variant for a payee language.
        mLanguageVariantPlaceholderMapper = new LanguageVariantPlaceholderMapper();
        mNewDocumentIfGroupChanged = newDocumentIfGroupChanged;
        mPrintToArchive = printToArchive;
    }

    /**
     * Builds the report-level parameters in the session language: company address and logo,
     * currency, flags, labels, company contact data and the current user's data. It also sets
     * mMergeWithTemplate as a side effect, and it can throw BusinessDomainException from the
     * address lookups.
     */
    @Override
    public Map<String, Object> getParameters() throws BusinessDomainException {
        byte[] bytes = mCompany.getLetterTemplate();
        // This check must run before the logo and address parameters, which it suppresses. A
        // template that is null or empty means no merge, so the company address and logo are
        // printed by the report itself.
        mMergeWithTemplate = !(bytes == null || bytes.length <= 0);

        byte[] pictureInBytes = mCompany.getLogoAsPicture();
        Image image = null;
        // getLogoAsPicture is dereferenced without a null check, so it must return at least an
        // empty array. A logo that cannot be decoded only logs a warning and prints no logo.
        if (pictureInBytes.length > 0) {
            try {
                image = ImageUtil.loadAwtImage(pictureInBytes);
            } catch (IOException e) {
                LOGGER.warn("Cannot convert logo bytes into an image for company {}!", mCompany.getCode());
            }
        }
        JasperParameterHashMap map = new JasperParameterHashMap();
        // This is true only for AddressPositionType.LEFT. Every other position type gives false.
        map.put(P_ADDRESSPOSITIONLEFT, (mCompany.getAddressPositionType() == AddressPositionType.LEFT));
        map.put(P_COMPANYADDRESS, mMergeWithTemplate ? null : mCompany.getCurrentAddress().getPostalAddress().getFormatedAddress(mCompany, mLanguage));
        // Unlike P_COMPANYADDRESS, this copy is filled whether or not a letter template is merged.
        map.put(P_COMPANYADDRESS1, mCompany.getCurrentAddress().getPostalAddress().getFormatedAddress(mCompany, mLanguage));
        map.put(P_COMPANYADDRESSROW, getCompanyAddressRow());
        map.put(P_COMPANYSHORTNAME, mCompany.getCurrentAddress().getShortName());
        // The code of the company's base currency, as a string.
        map.put(P_CURRENCY, mCompany.getFinanceSetup().getBaseCurrency().getCode().toString());
        // This flag is always false in this data source.
        map.put(P_ISHEIDENHAIN, Boolean.FALSE);
        map.put(P_JASPERHELPER, mReportFlags);
        map.put(P_LOGOOFCOMPANY, mMergeWithTemplate ? null : image);
        map.put(P_TITLEPAGES, mTitlePages);

        //strings
        map.put(S_BACS, mReportList.getString(mLanguage, BACS));
        map.put(S_BANKACCOUNT, mReportList.getString(mLanguage, BANKACCOUNT));
        map.put(S_BANKNAME, mReportList.getString(mLanguage, BANKNAME));
        map.put(S_COMPANYNAME, mReportList.getString(mLanguage, COMPANYNAME));
        map.put(S_DATE, mReportList.getString(mLanguage, DATE));
        map.put(S_DISCOUNTAMOUNT, mReportList.getString(mLanguage, DISCOUNTAMOUNT));
        map.put(S_LISTOFPAYMENTS, mReportList.getString(mLanguage, LISTOFPAYMENTS));
        map.put(S_OPENAMOUNT, mReportList.getString(mLanguage, OPENAMOUNT));
        map.put(S_OWNNUMBERATPARTNER, mReportList.getString(mLanguage, OWNNUMBERATPARTNER));
        map.put(S_PAGE, mReportList.getString(mLanguage, PAGE));
        map.put(S_PAYMENTAMOUNT, mReportList.getString(mLanguage, PAYMENTAMOUNT));
        map.put(S_PAYMENTCURRENCY, mReportList.getString(mLanguage, PAYMENTCURRENCY));
        map.put(S_PAYMENTDATE, mReportList.getString(mLanguage, PAYMENTDATE));
        map.put(S_PAYMENTTYPE, mReportList.getString(mLanguage, PAYMENTTYPE));
        map.put(S_REASON_FOR_PAYMENT, mReportList.getString(mLanguage, REASONFORPAYMENT));
        map.put(S_REFERENCEAMOUNT, mReportList.getString(mLanguage, REFERENCEAMOUNT));
        map.put(S_REFERENCEDATE, mReportList.getString(mLanguage, REFERENCEDATE));
        map.put(S_REFERENCENUMBER, mReportList.getString(mLanguage, REFERENCENUMBER));
        map.put(S_SEQUENCENUMBER, mReportList.getString(mLanguage, SEQUENCENUMBER));
        map.put(S_SESSIONNAME, mReportList.getString(mLanguage, SESSIONNAME));
        map.put(S_SUBTOTAL, mReportList.getString(mLanguage, SUBTOTAL));
        map.put(S_SUM, mReportList.getString(mLanguage, SUM));
        map.put(S_SUPPLIERSHORTNAME, mReportList.getString(mLanguage, SUPPLIERSHORTNAME));
        
        
        
        map.put(STATIC_ADVICE, mBACSAdviceText.getString(mLanguage, ADVICE));



        // Each of these four values is read afresh from the company's electronic address.
        map.put(P_PHONEOFCOMPANY1, mCompany.getElectronicAddress().getPhoneNumber());
        map.put(P_FAXOFCOMPANY1, mCompany.getElectronicAddress().getFax());
        map.put(P_EMAILOFCOMPANY1, mCompany.getElectronicAddress().getEMail());
        map.put(P_WEBOFCOMPANY1, mCompany.getElectronicAddress().getHomepageURL());

        //user data
        User user = userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode());
        map.put(P_USERNAME, user.getName());
        map.put(P_USERPHONEFAX,  user.getPhone());
        map.put(P_USEREMAIL, user.getEmail());
                
        map.put(S_REFERENCEDESCRIPTION, mReportList.getString(mLanguage, REFERENCEDESCRIPTION));
        map.put(S_REMITTANCEDESCRIPTION, mReportList.getString(mLanguage, REMITTANCEDESCRIPTION));
        
        
        
        
        // The map holds the same ReportFlags and TitlePages instances that are kept in the fields.
        return map;
    }

    /**
     * Formats the company postal address as a single row in the session language, joining its
     * parts with " - ".
     */
    private String getCompanyAddressRow() throws BusinessDomainException {
        return mCompany.getCurrentAddress().getPostalAddress().getFormatedAddressRow(mCompany, mLanguage, " - ");
    }

    /**
     * Answers one field for the current row by comparing the field name with each known key in
     * order, so the first match wins and an unknown name yields null. Dates, labels, advice text
     * and the amount formatter use the payee language. Address formatting, the execution date and
     * the SEPA texts use the session language. An exception is logged through ExceptionMapper and
     * returns null, so a failing lookup blanks a field without stopping the fill.
     */
    @Override
    public Object getFieldValue(JRField field) throws JRException {
        Object value = null;
        // Before the first successful next(), every field is null.
        if (mContainer != null) {
            try {
                if (F_FORMATTER.equals(field.getName())) {
                    // Amounts are formatted in the payee language with the currency's decimal
                    // places. Math.abs keeps a negative decimal-places setting from reaching the
                    // formatter, so -2 becomes 2.
                    value = new BigDecimalFormatter(mPALanguage.getLocale(), Integer.valueOf(Math.abs(mContainer.getCurrency().getDecimalplaces())));
                } else if (F_NOTE.equals(field.getName())) {
                    value = mContainer.getNote();
                } else if (F_BANKSORTCODE.equals(field.getName())) {
                    value = mContainer.getBankSortingCode();
                } else if (F_BANKACCOUNT.equals(field.getName())) {
                    value = mContainer.getBankAccountNumber();
                } else if (F_REFERENCENUMBER.equals(field.getName())) {
                    value = mContainer.getReferenceNumber();
                } else if (F_SEQUENCENUMBER.equals(field.getName())) {
                    value = mContainer.getSequenceNumber();
                } else if (F_REFERENCEDESCRIPTION.equals(field.getName())) {
                    value = mContainer.getReferenceDescription();
                } else if (F_OIDSESSION.equals(field.getName())) {
                    // Session-level values such as the object id and name repeat unchanged on
                    // every row.
                    value = mSession.getObjectid();
                } else if (F_SESSIONNAME.equals(field.getName())) {
                    value = mSession.getName();
                } else if (F_SUPPLIERSHORTNAME.equals(field.getName())) {
                    value = mContainer.getPAShortName();
                } else if (F_SUPPLIERPOSTALADDRESS.equals(field.getName())) {
                    // The payee postal address includes the post office box and is formatted in
                    // the session language.
                    value = mContainer.getPAPostalAddress().getFormatedAddressWithPostOfficeBox(mCompany, mLanguage);
                } else if (F_SUPPLIERPOSTALADDRESSROW.equals(field.getName())) {
                    value = mContainer.getPAPostalAddress().getFormatedAddressRow(mCompany, mLanguage, " - ");
                } else if (F_CURRENCY.equals(field.getName())) {
                    value = mContainer.getCurrency().getCode();
                } else if (F_PAYOBJECTID.equals(field.getName())) {
                    value = mContainer.getPayObjectId();
                } else if (F_REMITTANCE_DESCRIPTION.equals(field.getName())) {
                    value = mContainer.getRemittanceDescription();
                } else if (F_SUBJECT.equals(field.getName())) {
                    // The subject, body and footer come from the mapper as the last rebuild left
                    // them, not necessarily from the current row.
                    value = mLanguageVariantPlaceholderMapper.getSubject();
                } else if (F_BODYTEXT.equals(field.getName())) {
                    value = mLanguageVariantPlaceholderMapper.getBodyText();
                } else if (field.getName().startsWith(F_BODYTEXT + "Ascii")) {
                    // The suffix after "F_BodyTextAscii" is the zero-based line index. For
                    // example, "F_BodyTextAscii2" returns the third body line. An index past the
                    // end yields null. A non-numeric suffix throws, and the broad catch below
                    // swallows that, so the value is null.
                    int count = Integer.parseInt((field.getName().substring(field.getName().indexOf(F_BODYTEXT + "Ascii") + (F_BODYTEXT + "Ascii").length())));
                    // mBodyTextList stays null until buildMessageStrings has run with a language
                    // variant. Asking for this field before then throws, and the catch below turns
                    // that into a null value.
                    if (mBodyTextList.size() > count) {
                        value = mBodyTextList.get(count);
                    }
                } else if (F_FOOTERTEXT.equals(field.getName())) {
                    value = mLanguageVariantPlaceholderMapper.getFooterText();
                } else if (field.getName().startsWith(F_FOOTERTEXT + "Ascii")) {
                    // The footer lines use the same index parsing and the same null and
                    // out-of-range rules as the body lines above.
                    int count = Integer.parseInt((field.getName().substring(field.getName().indexOf(F_FOOTERTEXT + "Ascii") + (F_FOOTERTEXT + "Ascii").length())));
                    if (mFooterTextList.size() > count) {
                        value = mFooterTextList.get(count);
                    }
                } else if (F_OWNNUMBERATPARTNER.equals(field.getName())) {
                    value = mContainer.getOwnNumberAtPartner();
                } else if (F_ACCOUNTNUMBER.equals(field.getName())) {
                    // F_AccountNumber returns the personal account code of the payee, not a bank
                    // account number.
                    value = mContainer.getPACode();
                } else if (F_ISFOREIGNPAYMENT.equals(field.getName())) {
                    value = mSession.getIsForeignPayment();
                }else if (F_EXECUTEDATE.equals(field.getName())) {
                    // The execute date field is always blank. The language-formatted execution
                    // date is available as F_ExecuteDateForLanguage.
                    value = "";
                }else if (F_EXECUTEDATEFORLANGUAGE.equals(field.getName())) {
                    // The session language is used here, while the payment and reference dates
                    // below use the payee language.
                    value = DateMapper.toString(mLanguage, mContainer.getSepaExecutionDate());
                }  else if (F_PAYMENTAMOUNT.equals(field.getName())) {
                    value = mContainer.getPaymentAmount();
                } else if (F_SETTLEMENTAMOUNT.equals(field.getName())) {
                    // The settlement amount and the reference amount come from two different
                    // container getters, getRemittanceSettlementAmount and getAmount.
                    value = mContainer.getRemittanceSettlementAmount();
                } else if (F_REFERENCEAMOUNT.equals(field.getName())) {
                    value = mContainer.getAmount();
                } else if (F_OPENAMOUNT.equals(field.getName())) {
                    value = mContainer.getOpenAmount();
                } else if (F_DISCOUNTAMOUNT.equals(field.getName())) {
                    value = mContainer.getDiscountAmount();
                } else if (F_PAYMENTDATE.equals(field.getName())) {
                    // F_PaymentDate always uses the document date. The "DDDD" placeholder in the
                    // text prefers the SEPA execution date instead, so the two can differ.
                    value = DateMapper.toString(mPALanguage, mContainer.getDocumentDate());
                } else if (F_REFERENCEDATE.equals(field.getName())) {
                    value = DateMapper.toString(mPALanguage, mContainer.getRemittanceDate());
                } else if (F_DATE.equals(field.getName())) {
                    // The remittance advice date comes from the generate payment session, or
                    // today's date when there is none.
                    value = DateMapper.toString(mPALanguage, getRemittanceAdviceDate());
                } else if (F_ISDEBIT.equals(field.getName())) {
                    if (mContainer.isDebit()) {
                        value = Boolean.TRUE;
                    } else {
                        value = Boolean.FALSE;
                    }
                }else if (F_PABANKNAME.equals(field.getName())) {
                    value = mContainer.getBankName();
                } else if (F_PAFAX.equals(field.getName())) {
                    value = mContainer.getPayeeFaxNo();
                } else if (F_PROCESSID.equals(field.getName())) {
                    value = mContainer.getProcessId();
                } else if (F_ADVISORNAME.equals(field.getName())) {
                    value = mContainer.getAdvisorName();
                } else if (F_ADVISORPHONE.equals(field.getName())) {
                    value = mContainer.getAdvisorPhone();
                } else if (F_ADVISOREMAIL.equals(field.getName())) {
                    value = mContainer.getAdvisorEmail();
                } else if (FIELD_SEPAPAYMENTINFOID.equals(field.getName())) {
                    value = mContainer.getSepaPaymentInfoId();
                } else if (FIELD_SEPAFILETYPE.equals(field.getName())) {
                    // The file type text is derived from three container values together: service
                    // level, local instrument and payment exporter type.
                    value = SepaPaymentReportTranslator.getSepaFileType(mContainer.getSepaServiceLevelType(), mContainer.getSepaLocalInstrumentType(), mContainer.getPaymentExporterType(), mLanguage);
                } else if (FIELD_SEPASERVICELEVELTYPE.equals(field.getName())) {
                    value = SepaPaymentReportTranslator.getServiceLevelType(mLanguage, mContainer.getSepaServiceLevelType());
                } else if (FIELD_SEPALOCALINSTRUMENTTYPE.equals(field.getName())) {
                     value = SepaPaymentReportTranslator.getSepaLocalInstrumentType(mLanguage, mContainer.getSepaLocalInstrumentType());
                } else if (FIELD_SEPASEQUENCETYPE.equals(field.getName())) {
                      value = SepaPaymentReportTranslator.getSepaSequenceType(mLanguage, mContainer.getSepaSequenceType());
                } else if (FIELD_SEPAEXECUTIONDATE.equals(field.getName())){
                      value = DateMapper.toString(mLanguage, mContainer.getSepaExecutionDate());
                } else if (mPrintToArchive && F_ARCHIVEKEYWORDS.equals(field.getName())) {
                    value = getArchiveKeywords();
                } else if (STATIC_ADVICE.equals(field.getName())) {
                    value = mBACSAdviceText.getString(mPALanguage, ADVICE);
                } else if (S_DATE.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, DATE);
                } else if (S_PAGE.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, PAGE);
                } else if (S_OPENAMOUNT.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, OPENAMOUNT);
                } else if (S_DISCOUNTAMOUNT.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, DISCOUNTAMOUNT);
                } else if (S_OWNNUMBERATPARTNER.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, OWNNUMBERATPARTNER);
                } else if (S_ACCOUNTNUMBER.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, ACCOUNTNUMBER);
                } else if (S_REASON_FOR_PAYMENT.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, REASONFORPAYMENT);
                } else if (S_PAYMENTAMOUNT.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, PAYMENTAMOUNT);
                } else if (S_REFERENCEDATE.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, REFERENCEDATE);
                } else if (S_REFERENCEAMOUNT.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, REFERENCEAMOUNT);
                } else if (S_REFERENCENUMBER.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, REFERENCENUMBER);
                } else if (S_SEQUENCENUMBER.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, SEQUENCENUMBER);
                } else if (S_SUBTOTAL.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, SUBTOTAL);
                } else if (S_SUM.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, SUM);
                } else if (S_USERNAME.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, USERNAME);
                } else if (S_USERPHONEFAX.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, USERPHONEFAX);
                } else if (S_USEREMAIL.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, USEREMAIL);
                } else if (S_CURRENCY.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, CURRENCY);
                } else if (S_DEBIT.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, DEBIT);
                } else if (S_CREDIT.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, CREDIT);
                } else if (S_PABANKCONNECTION.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, PABANKCONNECTION);
                } else if (S_PABANKSORTINGCODE.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, PABANKSORTINGCODE);
                }else if (S_PABANKACCOUNT.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, PABANKACCOUNT);
                } else if (S_PAFAX.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, PAFAX);                
                } else if (S_PROCESSID.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, PROCESSID);  
                } else if (S_ADVISORNAME.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, ADVISORNAME);  
                } else if (S_ADVISORPHONE.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, ADVISORPHONE); 
                } else if (S_ADVISOREMAIL.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, ADVISOREMAIL); 
                }else if (S_REFERENCEDESCRIPTION.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, REFERENCEDESCRIPTION); 
                }else if (S_REMITTANCEDESCRIPTION.equals(field.getName())) {
                    value = mReportList.getString(mPALanguage, REMITTANCEDESCRIPTION);
                }

                // Every string value passes through StringUtil.toJasperString before it reaches
                // the report. Non-string values are returned unchanged.
                if (value instanceof String) {
                    value = StringUtil.toJasperString((String) value);
                }
            } catch (Exception e) {
                ExceptionMapper.printException(e);
            }
        }
        return value;
    }

    /**
     * Advances to the next row. With grouping, for rows whose oids are A, A and B: call 1 returns
     * A, call 2 returns A, and call 3 reads B, stores it and returns false to end the document.
     * Call 4 returns true with B without touching the iterator, and call 5 returns false with
     * mHasNext false. A caller tells a group end from the list end through hasNext().
     */
    @Override
    public boolean next() throws JRException {
        boolean result = false;
        try {
            if (mNewDocumentIfGroupChanged) {
                //check if group changed and if start with new document.
                if (mGroupChanged) {
                    // This is the second next() call after a group break. The container stored by
                    // the previous call becomes the first row of the new document, and it is
                    // returned now without reading the iterator again.
                    mGroupChanged = false;
                    result = true;
                } else {
                    // mHasNext is updated only on calls that actually query the iterator, so after
                    // a group break it still reads true.
                    mHasNext = mIterator.hasNext();
                    result = mHasNext;
                    if (result) {
                        BacsPaymentContainer container = mIterator.next();
                        // The first container, or one with the same personal account oid as the
                        // previous row, continues the current document. A different oid ends the
                        // current document by returning false. The new container is still stored
                        // as mContainer, so the next call can resume with it.
                        if (mContainer == null || container.getOidPersonalAccount().equals(mContainer.getOidPersonalAccount())) {
                            mGroupChanged = false;
                        } else {
                            //group changed -> start with new document
                            mGroupChanged = true;
                            result = false;
                        }
                        mContainer = container;
                        // Update progressbar
                        mRowsProcessed++;
                        // mStepForProgressbar comes from AccountingCheckHelper. If it could be
                        // zero, this modulo would throw ArithmeticException. That exception would
                        // be wrapped by the catch below.
                        if (mRowsProcessed % mStepForProgressbar == 0) {
                            mProgressInterface.updateProgress(mRowsProcessed, mRowCount, mMessagePrintData, 3, 3);
                        }
                    }
                }
            } else {
                //iterate each container.
                mHasNext = mIterator.hasNext();
                result = mHasNext;
                if (result) {
                    mContainer = mIterator.next();
                }
            }
            // No row is initialised when next() returns false because of a group break. The stored
            // container is initialised on the following call, when mGroupChanged has been reset to
            // false.
            if (result && mContainer != null && !mGroupChanged) {
                // initCurrentObject must run before buildMessageStrings, because the rebuild picks
                // its language variant and formats dates with mPALanguage.
                initCurrentObject();
                if (mIsGeneratePayment) {
                    //only if we have a generate payment session, we have a correspondence language variant.
                    buildMessageStrings();
                }
                // Update progressbar
                mRowsProcessed++;
                if (mRowsProcessed % mStepForProgressbar == 0) {
                    mProgressInterface.updateProgress(mRowsProcessed, mRowCount, mMessagePrintData, 3, 3);
                }
            }
        } catch (Exception e) {
            // Every failure while advancing, including from the progress callback or from message
            // building, is turned into an application exception. Nothing here ends the iteration
            // quietly.
            throw ExceptionMapper.makeApplicationException(e);
        }
        return result;
    }

    /**
     * The correspondence texts are rebuilt only when the personal account oid or the pay object id
     * differs from the last rebuilt row. Both check methods are always called, because of the
     * short-circuit order: personalAccountChanged runs first and payObjectIdChanged runs only if
     * it returned false. The pay object tracker is therefore not updated on rows where the account
     * changed.
     */
    private void buildMessageStrings() throws BusinessDomainException {
        if (mContainer != null) {
            if (personalAccountChanged(mContainer.getOidPersonalAccount())
                    || (payObjectIdChanged(mContainer.getPayObjectId()))) {
                // The lookup is allowed to return null. The own-bank placeholder methods check for
                // null and leave their placeholders in the text when there is no company bank
                // account.
                BankAccount companyBankAccount = UtilitiesManager.getBean("bankAccountPersistencyManager", BankAccountPersistencyManager.class).getBankAccountOrNull(mContainer.getOidBankAccount());
                // The generate payment session is looked up through PaymentRunSessionMapper by the
                // session's object id on each rebuild.
                GeneratePaymentSession gps = PaymentRunSessionMapper.getGeneratePaymentSession(mSession.getObjectid());
                // A session without correspondence text leaves the mapper and the line lists
                // unchanged.
                if (gps.getCorrespondenceText() != null) {
                    CorrespondenceText corrText = gps.getCorrespondenceText();
                    // The language variant is chosen by the payee language. If that language has
                    // no variant, the mapper and the Ascii line lists keep the values from the
                    // last row that had one, or stay unset when no row ever had one.
                    LanguageVariant lv = corrText.getLanguageVariant(mPALanguage);
                    if (lv != null) {
                        // Every placeholder must be replaced after setLanguageVariant and before
                        // the text is split into lines. makeBodyAndFooterLists reads the replaced
                        // texts. Several placeholders share prefixes, such as "#1" and "#10" to
                        // "#12". The longer placeholders "#12", "#11" and "#10" are replaced
                        // before "#1", so the short token does not consume part of a longer one.
                        // Keep that order if you reorder these calls.
                        mLanguageVariantPlaceholderMapper.setLanguageVariant(lv);
                        replaceOwnNumberAtPartnerPlaceholder();
                        replaceNumberAtFactoringCompanyPlaceholder();
                        replaceContactNamePlaceholder();
                        replaceSepaMandatePlaceholder();
                        replaceSepaCreditorIdPlaceholder();
                        replaceCompanyNamePlaceholder();
                        replaceAdvisorPlaceholder();
                        replaceTitlePlaceholder();
                        replaceForeignBankSwiftPlaceholder();
                        replaceForeignBankIBANPlaceholder();
                        replacePayeePhonePlaceholder();
                        replacePayeeFaxPlaceholder();
                        replacePayDatePlaceholder();
                        replaceExecuteDatePlaceholder();
                        replacePayTypePlaceholder();
                        replaceOwnBankShortAddressPlaceholder(companyBankAccount);
                        replaceOwnBankAccountNumberPlaceholder(companyBankAccount);
                        replaceForeignBankShortAddressPlaceholder();
                        replaceForeignBankAccountNumberPlaceholder();
                        replaceCompanyPlaceholder();

                        // The lines are split only after every replacement, so the Ascii fields
                        // always show the filled-in text.
                        makeBodyAndFooterLists(mLanguageVariantPlaceholderMapper);
                    }
                }
            }
        }
    }

    /**
     * The texts are split on newline into lists that serve the F_BodyTextAscii<n> and
     * F_FooterTextAscii<n> fields. StringTokenizer drops empty lines, so "a\n\nb" gives two
     * entries, ["a","b"]. The index n therefore counts non-empty lines only.
     */
    private void makeBodyAndFooterLists(LanguageVariantPlaceholderMapper lv) {
        // New lists replace the old ones, so lines from an earlier rebuild cannot linger in the
        // Ascii fields.
        mBodyTextList = new ArrayList<>();
        mFooterTextList = new ArrayList<>();
        
        // Only '\n' is a delimiter. With CRLF texts, each line keeps its trailing '\r'. For
        // example, "a\r\nb" gives ["a\r", "b"].
        StringTokenizer tokenizer = new StringTokenizer(lv.getBodyText(), "\n");
        while (tokenizer.hasMoreElements()) {
            mBodyTextList.add((String) tokenizer.nextElement());
        }
        tokenizer = new StringTokenizer(lv.getFooterText(), "\n");
        while (tokenizer.hasMoreElements()) {
            mFooterTextList.add((String) tokenizer.nextElement());
        }
    }

    /**
     * Returns true and records the new oid when it differs from the last one seen. With rows A, A
     * and B, it returns true, false and true.
     */
    private boolean personalAccountChanged(String oidPA) {
        if (mPAOid.equals(oidPA)) {
            return false;
        }
        mPAOid = oidPA;
        return true;
    }

    /**
     * Works like personalAccountChanged, but for the pay object id.
     */
    private boolean payObjectIdChanged(String payObjectId) {
        if (mPayOid.equals(payObjectId)) {
            return false;
        }
        mPayOid = payObjectId;
        // Both trackers start as "", so the first row with a non-empty oid always counts as
        // changed.
        return true;
    }

    /**
     * Copies the contact data of the current container into the fields that the public getters and
     * the archive keywords read. next() calls it once for each row it returns.
     */
    private void initCurrentObject() {
        mPersonalAccountCode = mContainer.getPACode();
        mPersonalAccountShortAddress = mContainer.getPAShortAddress();
        mEmail = mContainer.getEmail();
        // A blank contact email or fax falls back to the account default.
        if (StringMapper.isNullString(mEmail)) {
            mEmail = mContainer.getDefaultEmail();
        }
        // The CC address has no default fallback, unlike the email and the fax.
        mEmailCC = mContainer.getEmailCC();
        mFax = mContainer.getFax();
        if (StringMapper.isNullString(mFax)) {
            mFax = mContainer.getDefaultFax();
        }
        // The payee language must have a locale that the formatter can use, because getLocale() is
        // passed straight on.
        mPALanguage = mContainer.getPALanguage();
        // The shared formatter is switched to the current payee locale on every row.
        mFormatter.setLocale(mPALanguage.getLocale());
    }

    /**
     * These four text getters read the mapper directly. They show the texts from the most recent
     * rebuild, which can belong to an earlier row when the current payee language has no variant.
     */
    public String getSubjectText() {
        return mLanguageVariantPlaceholderMapper.getSubject();
    }

    public String getBodyText() {
        return mLanguageVariantPlaceholderMapper.getBodyText();
    }

    public String getFooterText() {
        return mLanguageVariantPlaceholderMapper.getFooterText();
    }

    public String getEmailText() {
        return mLanguageVariantPlaceholderMapper.getEmailText();
    }

    /**
     * These contact getters return values set by initCurrentObject for the last returned row. They
     * are null before the first successful next().
     */
    public String getPersonalAccountCode() {
        return mPersonalAccountCode;
    }

    public String getPersonalAccountShortAddress() {
        return mPersonalAccountShortAddress;
    }

    public String getEmail() {
        return mEmail;
    }

    public String getEmailCC() {
        return mEmailCC;
    }

    /**
     * The fax number is the container fax, or the default fax when that is blank.
     */
    public String getFaxNumber() {
        return mFax;
    }

    /**
     * Returns the first and only entry of mTitleText in the given language.
     * replaceTitlePlaceholder calls it with the session language.
     */
    public static String getTitleText(Language language) {
        return mTitleText.getString(language, 0);
    }

    /**
     * This reports the last iterator state seen by next(). It is false only after the container
     * list has been exhausted.
     */
    public boolean hasNext() {
        return mHasNext;
    }

    /**
     * Fills "DDDA" with the session's execute date, formatted in the payee language.
     */
    private void replaceExecuteDatePlaceholder() {
        String value = DateMapper.toString(mPALanguage, mSession.getExecuteDate());
        mLanguageVariantPlaceholderMapper.replacePlaceholder(EXECUTEDATE_PLACEHOLDER, value);
    }

    private void replacePayDatePlaceholder() {
        Date executeDate = mContainer.getSepaExecutionDate();
        // The payment date prefers the SEPA execution date and falls back to the document date.
        if(executeDate == null) {
            executeDate = mContainer.getDocumentDate();
        }
        String value = DateMapper.toString(mPALanguage, executeDate);
        mLanguageVariantPlaceholderMapper.replacePlaceholder(PAYDATE_PLACEHOLDER, value);
    }

    /**
     * The payment type is cast to TranslatableEnum. A ClassCastException here would leave
     * buildMessageStrings and be turned into an application exception by next().
     */
    private void replacePayTypePlaceholder() {
        String value = TranslatableEnumUtils.getInstance().toString(mPALanguage, (TranslatableEnum) mContainer.getPaymentType());
        mLanguageVariantPlaceholderMapper.replacePlaceholder(PAYTYPE_PLACEHOLDER, value);
    }

    /**
     * Uses the bank name from the company bank account's bank data for the "BBBB" token.
     */
    private void replaceOwnBankShortAddressPlaceholder(BankAccount companyBankAccount) {
        if (companyBankAccount != null) {
            String value = companyBankAccount.getBankData().getBankName();
            mLanguageVariantPlaceholderMapper.replacePlaceholder(OWNBANKSHORTADDRESS_PLACEHOLDER, value);
        }
    }

    private void replaceOwnBankAccountNumberPlaceholder(BankAccount companyBankAccount) {
        if (companyBankAccount != null) {
            String value = companyBankAccount.getBankAccountNumber();
            mLanguageVariantPlaceholderMapper.replacePlaceholder(OWNBANKACCOUNTNUMBER_PLACEHOLDER, value);
        }
    }

    /**
     * Fills "CCCC" with the payee bank name, or with the ESR member label and number when a member
     * number is present.
     */
    private void replaceForeignBankShortAddressPlaceholder() {
        String value = mContainer.getBankName();
        if (!StringMapper.isNullString(mContainer.getMemberNumber())) {
            // When an ESR member number exists, it replaces the bank name. The label is taken in
            // the session language, not the payee language.
            value = mReportList.getString(mLanguage, ESRATTENDANT).concat(" ").concat(mContainer.getMemberNumber());
        }
        mLanguageVariantPlaceholderMapper.replacePlaceholder(FOREIGNBANKSHORTADDRESS_PLACEHOLDER, value);
    }

    /**
     * When the ESR number is present, the token becomes the label, a space and then the number.
     * This happens even when a postcheque account is also set.
     */
    private void replaceForeignBankAccountNumberPlaceholder() {
        String value = mContainer.getBankAccountNumber();
        // The ESR reference number takes precedence over the postcheque account, and the
        // postcheque account takes precedence over the bank account number.
        if (!StringMapper.isNullString(mContainer.getEsrNumber())) {
            value = mReportList.getString(mLanguage, ESRREFERENZNO).concat(" ").concat(mContainer.getEsrNumber());
        } else if (!StringMapper.isNullString(mContainer.getPostchequeAccount())) {
            value = mContainer.getPostchequeAccount();
        }
        mLanguageVariantPlaceholderMapper.replacePlaceholder(FOREIGNBANKACCOUNTNUMBER_PLACEHOLDER, value);
    }

    /**
     * The payee IBAN and SWIFT fill "#3" and "#4" as they are, with no fallback.
     */
    private void replaceForeignBankIBANPlaceholder() {
        String value = mContainer.getPAIban();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(FOREIGNBANKIBAN_PLACEHOLDER, value);
    }

    private void replaceForeignBankSwiftPlaceholder() {
        String value = mContainer.getSwift();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(FOREIGNBANKSWIFT_PLACEHOLDER, value);
    }

    /**
     * The company short name used here is the same value that getParameters passes as
     * P_COMPANYSHORTNAME.
     */
    private void replaceCompanyPlaceholder() throws BusinessDomainException {
        String value = mCompany.getCurrentAddress().getShortName();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(COMPANY_PLACEHOLDER, value);
    }

    /**
     * The payee phone and fax fill "#2" and "#1" directly from the container. Unlike mFax, they
     * have no default fallback.
     */
    private void replacePayeePhonePlaceholder() {
        String value = mContainer.getPayeePhoneNo();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(PAYEEPHONE_PLACEHOLDER, value);
    }

    private void replacePayeeFaxPlaceholder() {
        String value = mContainer.getPayeeFaxNo();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(PAYEEFAX_PLACEHOLDER, value);
    }

    private void replaceTitlePlaceholder() {
        String value = getTitleText(mLanguage);
        // A non-blank title on the container overrides the default salutation in the session
        // language.
        if (!StringMapper.isNullString(mContainer.getTitle())) {
            value = mContainer.getTitle();
        } 
        mLanguageVariantPlaceholderMapper.replacePlaceholder(TITLE_PLACEHOLDER, value);
    }
    
    /**
     * The advisor name is also available separately as the F_AdvisorName field.
     */
    private void replaceAdvisorPlaceholder() {
        String value = mContainer.getAdvisorName();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(ADVISOR_PLACEHOLDER, value);
    }
    
    /**
     * When a name is present, it passes through FactoringHelper.checkField before it fills "#7".
     */
    private void replaceCompanyNamePlaceholder() throws BusinessDomainException {
        String value = "";
        if(  mCompany.getCurrentAddress() != null 
           && mCompany.getCurrentAddress().getPostalAddress() != null
           && !StringMapper.isNullString(mCompany.getCurrentAddress().getPostalAddress().getName())){
            // The company name placeholder becomes "" when the address, postal address or name is
            // missing.
            value = FactoringHelper.checkField(mCompany.getCurrentAddress().getPostalAddress().getName());
        }
        
        mLanguageVariantPlaceholderMapper.replacePlaceholder(COMPANY_NAME_PLACEHOLDER, value);
    }
    
    /**
     * The creditor ident comes from the company, so it is the same on every row of the run.
     */
    private void replaceSepaCreditorIdPlaceholder () throws BusinessDomainException {
        String value = mCompany.getUniqueCreditorIdent(); 
        mLanguageVariantPlaceholderMapper.replacePlaceholder(SEPA_CREDITOR_ID_PLACEHOLDER, value);
    }
    
     /**
      * These four methods fill "#9", "#11", "#10" and "#12" with the container's values as they
      * are.
      */
     private void replaceSepaMandatePlaceholder() throws BusinessDomainException {
        String value = mContainer.getSepaMandat();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(SEPA_MANDATE, value);
    }
     
     private void replaceNumberAtFactoringCompanyPlaceholder() {
        String value = mContainer.getNumberAtFactoringCompany();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(NUMBER_AT_FACTORING_COMPANY_PLACEHOLDER, value);
    }
     
     private void replaceContactNamePlaceholder() {
        String value = mContainer.getContactName();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(CONTACT_NAME_PLACEHOLDER, value);
    }
     
    private void replaceOwnNumberAtPartnerPlaceholder() {
        String value = mContainer.getOwnNumberAtPartner();
        mLanguageVariantPlaceholderMapper.replacePlaceholder(OWNNUMBERATPARTNER_PLACEHOLDER, value);
    }
    
    /**
     * The remittance advice date is taken from the generate payment session. When there is none,
     * or the date is null, today's date is used.
     */
    private Date getRemittanceAdviceDate() {
        Date remittanceAdviceDate = null;
        // The cast below is guarded by isGeneratePaymentSession, so other session kinds fall
        // through to today's date.
        if (mSession.isGeneratePaymentSession()) {
            remittanceAdviceDate = ((GeneratePaymentSession) mSession).getRemittanceAdviceDate();
        }
        if (remittanceAdviceDate == null) {
            remittanceAdviceDate = DateHelper.today();

        }
        return remittanceAdviceDate;
    }

    /**
     * This casts the session to GeneratePaymentSession without checking. The archive field must
     * only be used with generate payment sessions, otherwise a ClassCastException is thrown and,
     * through the field catch, the field becomes null. Each keyword is written as "Cxxxxx:value"
     * followed by a space. Dates use the DD.MM.YYYY format.
     */
    private Object getArchiveKeywords() throws BusinessDomainException {
        StringBuilder strBuffer = new StringBuilder();

        // C21003 Stichtag
        strBuffer.append("C21003:");
        // The base date is read from the generate payment session and written in DD.MM.YYYY form.
        strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(
                ((GeneratePaymentSession) mSession).getBaseDatePayment())).append(' ');

        // C21004 Firma
        strBuffer.append("C21004:");
        strBuffer.append(mCompany.getCode()).append(' ');

        // C21005 Geschaeftsjahr
        strBuffer.append("C21005:");
        // The financial year code is taken from the generate payment session as well.
        strBuffer.append(((GeneratePaymentSession) mSession).getFinancialYear().getCode()).append(' ');

        // C21007 PA-Code
        strBuffer.append("C21007:");
        // The account code and short address come from the row last prepared by initCurrentObject.
        // StringBuilder writes a null value as the text "null".
        strBuffer.append(mPersonalAccountCode).append(' ');

        // C21008 PA-Kurzadresse
        strBuffer.append("C21008:");
        strBuffer.append(mPersonalAccountShortAddress).append(' ');

        // C21042 SessionDatum
        strBuffer.append("C21042:");
        // The raw remittance advice date is used here, without the fallback to today that
        // getRemittanceAdviceDate applies.
        strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(
                ((GeneratePaymentSession) mSession).getRemittanceAdviceDate())).append(' ');

        // C21030 Datensatz
        strBuffer.append("C21030:Zahlungsavis ");

        // Every keyword, including the last one, ends with a space, so the string carries a
        // trailing space.
        return strBuffer.toString();
    }

}
