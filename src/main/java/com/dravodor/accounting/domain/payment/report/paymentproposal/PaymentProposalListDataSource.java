/*
 * Feeds a Jasper report with one row per PaymentProposalContainer of a payment session, plus
 * report-wide parameters. The constructor reads the session, company and print options and calls
 * getStatistic, which builds newline-separated strings with one line per bank account: balances,
 * totals, deviation and currency. The engine then calls next() to move to the next container;
 * next() reports progress and, on the first row of each payment, works out the error text and the
 * construction withholding tax message. getFieldValue maps each field name to a value of the
 * current container, and getParameters supplies session values, print flags, statistic strings and
 * translated labels.
 */
package com.dravodor.accounting.domain.payment.report.paymentproposal;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.accountingcheck.AccountingCheckHelper;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.payment.FinancePayment;
import com.dravodor.accounting.domain.payment.GeneratePaymentSession;
import com.dravodor.accounting.domain.payment.PaymentSessionBankAccount;
import com.dravodor.accounting.domain.payment.PaymentSessionBankAccountUtils;
import com.dravodor.accounting.domain.payment.report.SepaPaymentReportTranslator;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.paymentrun.PaymentProposalPrintOptionStruct;
import com.dravodor.accounting.servantimpl.paymentrun.PaymentRunSessionMapper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ConfidentialStateLovat;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printservice.ProgressInterface;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.framework.domain.reports.JasperReportTranslateableResource;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslatableEnum;
import com.dravodor.serverbase.domain.resource.TranslatableEnumUtils;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import de.dravodor.accounting.cwtcheck.CWTCheckActionEnum;
import de.dravodor.accounting.cwtcheck.CWTCheckMessageEnum;
import de.dravodor.accounting.domain.cwtcheck.CwtCheckHelper;
import de.dravodor.accounting.domain.cwtcheck.report.CwtCheckContainer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jasper report data source for payment proposal list details
 */
public class PaymentProposalListDataSource extends JasperReportDataSourceBase implements JRDataSourceWithRawValue {

	/**
	 * Used only to log each requested field name at debug level.
	 */
	protected static final Logger LOGGER = LoggerFactory.getLogger(PaymentProposalListDataSource.class.getName());
	
	/**
	 * Read once per instance from a global software-variant check; when true, getParameters adds a
	 * confidential-state footnote parameter.
	 */
	private final boolean mIsISoftLovat = ISoftware.isLovat();
	
	/**
	 * Set in the constructor to the number of containers; used as the total for progress updates
	 * and by getRestRowCount.
	 */
	protected int mRowCount;
	/**
	 * Incremented once for each successful next(); drives both the progress interval test and
	 * getRestRowCount.
	 */
	protected int mRowsProcessed = 0;
	/**
	 * Number of rows between progress updates, derived from the list size; next() tests
	 * mRowsProcessed % mStepForProgressbar, so it needs to be non-zero.
	 */
	private final int mStepForProgressbar;
	/**
	 * Translated progress text sent with every progress update.
	 */
	private final String mMessagePrintData;
	private final ProgressInterface mProgressInterface;
	/**
	 * This step and the step total are forwarded unchanged on each progress update, alongside the
	 * row counts.
	 */
	private final int mStep;
	private final int mStepsTotal;
	
	/**
	 * Language used for every translation lookup and date string, and for the formatter locale
	 * when it has one.
	 */
	private final Language mLanguage;
	/**
	 * Supplies the page-break, print and construction withholding tax flags read by next(),
	 * getFieldValue and getParameters.
	 */
	private final PaymentProposalPrintOptionStruct mPrintOptions;
	/**
	 * Single-pass iterator over the container list; nothing resets it, so the rows can be read
	 * only once per instance.
	 */
	private final Iterator<PaymentProposalContainer> mIterator;
	/**
	 * Current row. It stays null until the first next() call, so getFieldValue returns null for
	 * every field before that.
	 */
	private PaymentProposalContainer mContainer;
	/**
	 * The payment session whose proposal is printed; the source of the statistics, the status and
	 * selection texts and the payments that are summed per bank account.
	 */
	private final GeneratePaymentSession mGenPaySession;
	private final AccountingCompany mCompany;
	/**
	 * Decided once in the constructor and gating both the IBAN and SWIFT fields.
	 */
	private final boolean mPrintSwiftIban;

	/**
	 * Formats every amount string; it is also handed to the recapitulation object and exposed as a
	 * report parameter.
	 */
	private BigDecimalFormatter mFormatter;
	
	/**
	 * Company base currency; used to choose between foreign and base payment amounts and printed
	 * next to split-payment amounts.
	 */
	private final ICurrency mBaseCurrency;
	/**
	 * Built with the same formatter and passed to the report as a single parameter object.
	 */
	private final PaymentProposalRecapitulation mRecapitulation;

	/**
	 * This field and the next two are filled only when the construction withholding tax option is
	 * on. getMessageCwt runs only under that option, so they are never read while still null.
	 */
	private Date                mKeyDate;
	private FinancialYear       mFinancialYear;
	private BigDecimal          mPermittedLimit;

	
	/**
	 * This and the following statistic strings hold one line per bank account, each ended by '\n',
	 * in the iteration order of the grouping map. Line n of every string belongs to the same
	 * account, so the report can print them as parallel columns.
	 */
	private String mBankName;
	private String mActualBalance;
	private String mTotalOfPayments;
	private String mTotalOfBacs;
	private String mTotalOfCheques;
	private String mBalanceWithoutNonPostedPayment;
	private String mNewBalance;
	private String mDeviation;
	private String mMaxPayments;
	private String mActualCurrency;
	/**
	 * False only when every statistic string is empty, which hides the statistic section.
	 */
	private boolean mHasStatistic;
	/**
	 * Payment oid of the previous row; paymentGroupChanged compares against it and updates it.
	 */
	private String mOidPayment;
	/**
	 * This and the withholding tax message are recomputed only on the first row of a payment, so
	 * all rows of that payment show the same texts.
	 */
	private String mErrorString;
	private String mMessageCwt;

	/**
	 * Indices into ERROR_TRANSLATIONS, the values the container error is expected to carry when
	 * looked up in getErrorMessageForPayment.
	 */
	public static final int ERROR_POSITIVE_BALANCE = 0;
	public static final int ERROR_NEGATIVE_BALANCE = 1;
	
	
	/**
	 * Parameter names that the report template reads; each one is filled in getParameters.
	 */
	private static final String PARAMETER_FORMATTER = "Parameter_Formatter";
	private static final String PARAMETER_COMPANYSHORT = "Parameter_CompanyShort";
	private static final String PARAMETER_DATE = "Parameter_Date";
	private static final String PARAMETER_TIME = "Parameter_Time";
	private static final String PARAMETER_USER = "Parameter_User";
	private static final String PARAMETER_SELECTION = "Parameter_Selection";
	private static final String PARAMETER_SESSIONNAME = "Parameter_SessionName";
	private static final String PARAMETER_ISCOLLECTION = "Parameter_IsCollection";
	private static final String PARAMETER_DATEOFPAYMENT = "Parameter_DateOfPayment";
	private static final String PARAMETER_BASEDATEFORDISCOUNT = "Parameter_BaseDateForDiscount";
	private static final String PARAMETER_DATENEXTPAYMENT = "Parameter_DateNextPayment";
	private static final String PARAMETER_ISPAYPEROPENITEM = "Parameter_IsPayPerOpenItem";
	private static final String PARAMETER_PRINTSEQUENCENUMBER = "Parameter_PrintSequenceNumber";
	private static final String PARAMETER_PRINTRECAPITULATION = "Parameter_PrintRecapitulation";
	private static final String PARAMETER_ISGENERATEPAYMENTFORM = "Parameter_IsGeneratePaymentForm";
	private static final String PARAMETER_FOOTNOTE = "Parameter_FootNote";
	private static final String PARAMETER_PRINTADDRESS = "Parameter_PrintAddress";
	private static final String PARAMETER_PRINTRUNNINGAMOUNT = "Parameter_PrintRunningAmount";
	private static final String PARAMETER_PAGEBREAKPERAMOUNT = "Parameter_PageBreakPerAmount";
	private static final String PARAMETER_ONLYTOTALPERRECIPIENT = "Parameter_OnlyTotalPerRecipient";
	private static final String PARAMETER_PRINTTAXCODES = "Parameter_PrintTaxCodes";
	private static final String PARAMETER_PRINTPERSACCNOTES = "Parameter_PrintPersAccNotes";
	private static final String PARAMETER_PAGEBREAKPERBANKACCOUNT = "Parameter_PageBreakPerBankAccount";
	private static final String PARAMETER_PRINTTERMOFPAYMENT = "Parameter_PrintTermOfPayment";
	private static final String PARAMETER_BASECURRENCY = "Parameter_BaseCurrency";
	private static final String PARAMETER_IS_ASSOCIATION = "Parameter_IsAssociation";
	private static final String PARAMETER_ISFOREIGNPAYMENT = "Parameter_IsForeignPayment";
	private static final String PARAMETER_BANKNAME = "Parameter_BankName";
	private static final String PARAMETER_ACTUALBANKBALANCE = "Parameter_ActualBankBalance";
	private static final String PARAMETER_BALANCEWITHOUTNONPOSTEDPAYMENT = "Parameter_BalanceWithoutNonPostedPayment";
	private static final String PARAMETER_TOTALPAYMENTS = "Parameter_TotalPayments";
	private static final String PARAMETER_TOTALBACS = "Parameter_TotalBacs";
	private static final String PARAMETER_TOTALCHEQUES = "Parameter_TotalCheques";
	private static final String PARAMETER_NEWBANKBALANCE = "Parameter_NewBankBalance";
	private static final String PARAMETER_MAXPAYMENTS = "Parameter_MaxPayments";
	private static final String PARAMETER_DEVIATION = "Parameter_Deviation";
	private static final String PARAMETER_ACTUALCURRENCY = "Parameter_ActualCurrency";
	private static final String PARAMETER_STATUS = "Parameter_Status";
	private static final String PARAMETER_HASSTATISTIC = "Parameter_HasStatistic";
	private static final String PARAMETER_RECAPITULATION = "Parameter_Recapitulation";
	

	/**
	 * Keys of translated label parameters; each one is filled from one of the translation lists
	 * below.
	 */
	private static final String STATIC_TITLE = "Static_Title";
	private static final String STATIC_COMPANY = "Static_Company";
	private static final String STATIC_USER = "Static_User";
	private static final String STATIC_PAGE = "Static_Page";
	private static final String STATIC_PAYMENT = "Static_Payment";
	private static final String STATIC_OPENITEMS = "Static_OpenItems";
	private static final String STATIC_BANKDETAILS = "Static_BankDetails";
	private static final String STATIC_DATE = "Static_Date";
	private static final String STATIC_TOTALAMOUNT = "Static_TotalAmount";
	private static final String STATIC_BANKNAME = "Static_BankName";
	private static final String STATIC_BANKSORTCODE = "Static_BankSortCode";
	private static final String STATIC_BANKACCOUNT = "Static_BankAccount";
	private static final String STATIC_SESSIONNAME = "Static_SessionName";
	private static final String STATIC_SESSIONNAME_FLAMM = "Static_SessionNameFlamm";
	private static final String STATIC_SELECTION = "Static_Selection";
	private static final String STATIC_DATEOFPAYMENT = "Static_DateOfPayment";
	private static final String STATIC_BASEDATEFORDISCOUNT = "Static_BaseDateForDiscount";
	private static final String STATIC_DATENEXTPAYMENT = "Static_DateNextPayment";
	private static final String STATIC_BASEDISCOUNTAMOUNTTOTAL = "Static_BaseDiscountAmountTotal";
	private static final String STATIC_SUM_ASSOCIATION_HEADER = "Static_SumAssociationHeader";
	private static final String STATIC_SUM_ASSOCIATION_MEMBER = "Static_SumAssociationMember";
	private static final String STATIC_SUM = "Static_Sum";
	private static final String STATIC_ESRNUMBER = "Static_EsrNumber";
	private static final String STATIC_MEMBERNUMBER = "Static_MemberNumber";
	private static final String STATIC_EXECUTEDATE = "Static_ExecuteDate";
	private static final String STATIC_SUMEXECUTEDATE = "Static_SumExecuteDate";
	private static final String STATIC_BANKACCOUNTCODE = "Static_BankAccountCode";
	private static final String STATIC_SUMBANKACCOUNT = "Static_SumBankAccount";
	private static final String STATIC_BALANCEWITHOUTNONPOSTEDPAYMENT = "Static_BalanceWithoutNonPostedPayment";
	private static final String STATIC_BASECURRENCY = "Static_BaseCurrency";
	private static final String STATIC_PERSACCNOTES = "Static_PersAccNotes";
	private static final String STATIC_BANKDEVIATINGOWNER = "Static_BankDeviatingOwner";
	private static final String STATIC_DEVIATINGADDRESS = "Static_DeviatingAddress";
	private static final String STATIC_FOREIGNCURRENCY = "Static_ForeignCurrency";
	private static final String STATIC_SPLITPAYMENT = "Static_SplitPayment";
	private static final String STATIC_SPLITPAYMENTVAT = "Static_SplitPaymentVAT";
	private static final String STATIC_SPLITPAYMENTVATDISCOUNT = "Static_SplitPaymentVATDiscount";
	private static final String STATIC_SPLITPAYMENTTAXIDNUMBER = "Static_SplitPaymentTaxIDNumber";
	
	/**
	 * Positions in the default text array of PAYMENT_PROPOSAL_TRANSLATIONS; each number must equal
	 * the index of its text. For example, URGENT_TRANSFER = 48 selects "Urgent transfer".
	 * Inserting an entry in the array shifts every later text.
	 */
	private final static int TITLE = 0;
	private final static int COMPANY = 1;
	private final static int USER = 2;
	private final static int PAGE = 3;
	private final static int PAYMENT = 4;
	private final static int OPENITEMS = 5;
	private final static int BANKDETAILS = 6;
	private final static int DATE = 7;
	private final static int TOTALAMOUNT = 8;
	private final static int BANKNAME = 9;
	private final static int BANKSORTCODE = 10;
	private final static int BANKACCOUNT = 11;
	private final static int SESSIONNAME = 12;
	private final static int SELECTION = 13;
	private final static int GENERATEPAYMENT = 14;
	private final static int GENERATEFOREIGNPAYMENT = 15;
	private final static int COLLECTPAYMENTS = 16;
	private final static int STATUSNEW = 17;
	private final static int STATUSFREEFORPAYMENT = 18;
	private final static int STATUSPAYMENTSPOSTED = 19;
	private final static int STATUSISDONE = 20;
	private final static int DATEOFPAYMENT = 21;
	private final static int BASEDATEFORDISCOUNT = 22;
	private final static int DATENEXTPAYMENT = 23;
	private final static int ESRNUMBER = 24;
	private final static int MEMBERNUMBER = 25;
	private final static int CUSTOMERREPAYMENT = 26;
	private final static int GENERATE_BILL_RECEIVABLE = 27;
	private final static int GENERATE_BILL_PAYABLE = 28;
	private final static int BASECURRENCY = 29;
	private final static int BASEDISCOUNTAMOUNTTOTAL = 30;
	private final static int SUM_ASSOCIATION_HEADER = 31;
	private final static int SUM_ASSOCIATION_MEMBER = 32;
	private final static int EXECUTEDATE = 33;
	private final static int SUMEXECUTEDATE = 34;
	private final static int BANKACCOUNTCODE = 35;
	private final static int SUMBANKACCOUNT = 36;
	private final static int BALANCEWITHOUTNONPOSTEDPAYMENT = 37;
	private final static int SESSIONNAME_FLAMM = 38;
	private final static int PERSACCNOTES = 39;
	private final static int BANKDEVIATINGOWNER = 40;
	private final static int DEVIATINGADDRESS = 41;
	private final static int RECAPITULATION = 42;
	private final static int FOREIGNCURRENCY = 43;
	private final static int REVERSE_FACTORING = 44;
	private final static int SPLIT_PAYMENT = 45;
	private final static int SPLIT_PAYMENT_VAT = 46;
	private final static int SPLIT_PAYMENT_TAX_ID_NUMBER = 47;
	private final static int URGENT_TRANSFER = 48;
	private static final int SPLIT_PAYMENT_VAT_DISCOUNT = 49;
	private static final int PAYMENT_AMOUNT_OF_VAT = 50;
	private final static int INSTANT_PAYMENT = 51;

	/**
	 * Default texts looked up by index under the resource name "PaymentProposalList"; the trailing
	 * comments name the constant whose value is each entry's position.
	 */
	private static final TranslateableResourceList PAYMENT_PROPOSAL_TRANSLATIONS =
	   TranslateableResourceList.createTranslateableResourceList(
            "PaymentProposalList",
            new String[] { "Payment Proposal List",		// TITLE
            			   "Company",					// COMPANY
            			   "User",						// USER
            			   "Page",						// PAGE
            			   "Payments",					// PAYMENT
            			   "Open Items",				// OPENITEMS
            			   "Bank Details",				// BANKDETAILS
            			   "Date",						// DATE
            			   "Total Amount",				// TOTALAMOUNT
            			   "Bank Name",					// BANKNAME
            			   "Sort Code",					// BANKSORTCODE
            			   "Bank Account",				// BANKACCOUNT
            			   "Sessions",					// SESSIONNAME
            			   "Selection",					// SELECTION
            			   "Generate Payment",			// GENERATEPAYMENT
            			   "Generate Foreign Payment", 	// GENERATEFOREIGNPAYMENT
            			   "Collect Payments", 			// COLLECTPAYMENTS
            			   "New",						// STATUSNEW
            			   "Free for Payment",			// STATUSFREEFORPAYMENT
            			   "Payments Posted",			// STATUSPAYMENTSPOSTED
            			   "Is Done",					// STATUSISDONE
            			   "Date Of Payment",			// DATEOFPAYMENT
            			   "Base Date for Discount",	// BASEDATEFORDISCOUNT
            			   "Date Next Payment",			// DATENEXTPAYMENT
            			   "ESR Number",				// ESRNUMBER
            			   "Member Number",				// MEMBERNUMBER
  						   "Repayment",					// CUSTOMERREPAYMENT
  						   "Generate Bills Receivable",		// GENERATE_BILL_RECEIVABLE
  						   "Generate Bills Payable",		// GENERATE_BILL_PAYABLE
  						   "Base Currency",				// BASECURRENCY
  						   "Base Discount Amount Total",	// BASEDISCOUNTAMOUNTTOTAL
						  	"Sum Assoc. Header",			// SUM_ASSOCIATION_HEADER
						  	"Sum Assoc. Member",			// SUM_ASSOCIATION_MEMBER
						  	"Ausf\u00c3\u00bchrungsdatum",  //EXECUTEDATE
						  	"Summe pro Ausf.\u00c3\u00bchr.Datum",   // SUMEXECUTEDATE
						  	"Code Bankkonto",        // BANKACCOUNTCODE
						  	"Summe pro Bankkonto",   //SUMBANKACCOUNT
						  	"Banksalde abz. nicht gebuchte Zahll\u00c3\u00a4ufe",   //BALANCEWITHOUTNONPOSTEDPAYMENT
						  	"Nr. Datentr\u00c3\u00a4ger",   // SESSIONNAME_FLAMM
							"Notizen",		// PERSACCNOTES
							"Abw. Kontoinhaber",		// BANKDEVIATINGOWNER
							"Abw. Adresse",		// DEVIATINGADDRESS
							"Gesamtbetrag der Zahlungen pro Bankkonto und erzeugter Zahlungsdatei",	// RECAPITULATION
							"Belegw\u00e4hrung",		// FOREIGNCURRENCY
							"Reverse Factoring",            // REVERSE_FACTORING
                            "Split Payment",            // SPLIT_PAYMENT
                            "Split Payment VAT",  // SPLIT_PAYMENT_VAT
							"Tax ID Number",  // SPLIT_PAYMENT_TAX_ID_NUMBER
							"Urgent transfer",  // URGENT_TRANSFER
							"Discount VAT",		//SPLIT_PAYMENT_VAT_DISCOUNT
							"Payment amount VAT",	//PAYMENT_AMOUNT_OF_VAT
							"Instant payment"});			// INSTANT_PAYMENT
	
	
	/**
	 * Label keys for the statistic block and the BACS and cheque totals.
	 */
	private static final String STATIC_ACTUALBANKBALANCE = "Static_ActualBankBalance";
	private static final String STATIC_TOTALPAYMENTS = "Static_TotalPayments";
	private static final String STATIC_NEWBANKBALANCE = "Static_NewBankBalance";
	private static final String STATIC_MAXPAYMENTS = "Static_MaxPayments";
	private static final String STATIC_DEVIATION = "Static_Deviation";
	private static final String STATIC_BALANCEBEFORECOLLECTION = "Static_BalanceBeforeCollection";
	private static final String STATIC_TOTALCOLLECTIONS = "Static_TotalCollections";
	private static final String STATIC_STATUS = "Static_Status";
	private static final String STATIC_STATISTIC = "Static_Statistic";
	private static final String STATIC_ASSOCIATION_NAME = "Static_AssociationName";
	private static final String STATIC_FOREIGNAMOUNTS = "Static_ForeignAmounts";
	private static final String STATIC_TOTALBACS = "Static_TotalBacs";
	private static final String STATIC_TOTALCHEQUES = "Static_TotalCheques";
	
	/**
	 * Positions in STATIC_FIELD_TRANSLATIONS. Positions 0, 5 and 9 have no constant here; TOTAL =
	 * 14 selects "Total", which getParameters uses for the sum label.
	 */
	private final static int TOTALPAYMENTS = 1;
	private final static int NEWBANKBALANCE = 2;
	private final static int MAXPAYMENTS = 3;
	private final static int DEVIATION = 4;
	private final static int TOTALCOLLECTIONS = 6;
	private final static int STATUS = 7;
	private final static int STATISTIC = 8;
	private final static int ASSOCIATION_NAME = 10;
	private final static int FOREIGNAMOUNTS = 11; 
	private final static int TOTALBACS = 12; 
	private final static int TOTALCHEQUES = 13; 
	private final static int TOTAL = 14; 
	
	/**
	 * Statistic label texts looked up by index under "PaymentProposalListStatistic"; the comment
	 * on the first entry names a constant that this class does not define.
	 */
	private static final TranslateableResourceList STATIC_FIELD_TRANSLATIONS =
	   TranslateableResourceList.createTranslateableResourceList(
	            "PaymentProposalListStatistic",
	            new String[] { "Balance before Payment",					 // ACTUALBANKBALANCE
	            			   "Total of Payments",						     // TOTALPAYMENTS
	            			   "New Balance",						         // NEWBANKBALANCE
	            			   "Maximum Total of Payments",				     // MAXPAYMENTS
	            			   "Deviation",							         // DEVIATION
	            			   "Balance before Collection",				     // BALANCEBEFORECOLLECTION
	            			   "Total of Collections",				         // TOTALCOLLECTIONS
	            			   "Status",							         // STATUS
	            			   "Statistic",							         // STATISTIC
	            			   "Total of Payments with Type Unknown",		 // TOTAL_PAYMENT_WITH_TYPE_UNKNOWN
	            			   "Association Name",						     // ASSOCIATIONNAME
	            			   "Foreign Amounts",						     // FOREIGNAMOUNTS
	            			   "Gesamtbetrag der \u00c3\u0153berweisungen",
	            			   "Gesamtbetrag der Schecks",
	            			   "Total"}								         // Total
	   );

	/**
	 * These SEPA label keys get their texts from SepaPaymentReportTranslator, while the
	 * recapitulation label comes from PAYMENT_PROPOSAL_TRANSLATIONS.
	 */
	private static final String STATIC_SEPACOLLECTOR   = "Static_SepaCollector";
	private static final String STATIC_SEPACOLLECTORSUM   = "Static_SepaCollectorSum";
	private static final String STATIC_SEPAFILENAME   = "Static_SepaFileName";
	private static final String STATIC_SEPAFILESUM   = "Static_SepaFileSum";
	private static final String STATIC_RECAPITULATION   = "Static_Recapitulation";

	/**
	 * Column header keys for the payment band, filled from PAYMENT_HEADER_TRANSLATIONS.
	 */
	private static final String HEADER_ACCOUNTCODE = "Header_AccountCode";
	private static final String HEADER_SHORTADDRESS = "Header_ShortAddress";
	private static final String HEADER_CURRENCY = "Header_Currency";
	private static final String HEADER_AMOUNT = "Header_Amount";
	private static final String HEADER_TYPEOFPAYMENT = "Header_TypeOfPayment";
	private static final String HEADER_BANKSORTINGCODE = "Header_BankSortCode";
	private static final String HEADER_BANKADDRESS = "Header_BankAddress";
	private static final String HEADER_ACCOUNTPOSTCHEQUECODE = "Header_AccountPostChequeCode";
	private static final String HEADER_POSTCHEQUECODE = "Header_PostChequeCode";
	private static final String HEADER_SWIFT = "Header_Swift";
	private static final String HEADER_IBAN = "Header_Iban";
	private static final String HEADER_FAXNUMBER = "Header_FaxNumber";
	private static final String HEADER_PHONE = "Header_Phone";
	private static final String HEADER_TAXCODE = "Header_TaxCode";
	private static final String HEADER_TERMOFPAYMENT = "Header_TermOfPayment";
	
	/**
	 * Indices follow the array order of PAYMENT_HEADER_TRANSLATIONS, not the order of the keys
	 * above. For example, TAXCODE = 11 comes before PHONE = 12 because "TaxCode" sits before
	 * "Phone" in the array.
	 */
	private static final int ACCOUNTCODE = 0;
	private static final int SHORTADDRESS = 1;
	private static final int CURRENCY = 2;
	private static final int AMOUNT = 3;
	private static final int TYPEOFPAYMENT = 4;
	private static final int BANKSORTINGCODE = 5;
	private static final int BANKADDRESS = 6;
	private static final int ACCOUNTPOSTCHEQUECODE = 7;
	private static final int SWIFT = 8;
	private static final int IBAN = 9;
	private static final int FAXNUMBER = 10;
	private static final int TAXCODE = 11;
	private static final int PHONE = 12;
	private static final int POSTCHEQUECODE = 13;
	private static final int TERMOFPAYMENT = 14;

	
	/**
	 * Payment header texts looked up by index under "PaymentProposalListPaymentHeader".
	 */
	private static final TranslateableResourceList PAYMENT_HEADER_TRANSLATIONS =
	   TranslateableResourceList.createTranslateableResourceList(
	            "PaymentProposalListPaymentHeader",
	            new String[] { "Account Code", 					// HEADER_ACCOUNTCODE
	            			   "Short Address",					// HEADER_SHORTADDRESS
	            			   "Currency",						// HEADER_CURRENCY
	            			   "Amount", 						// HEADER_AMOUNT 
	            			   "Mode of Payment",				// HEADER_TYPEOFPAYMENT
			                   "Sort Code",						// HEADER_BANKSORTINGCODE
			                   "Bank Address",					// HEADER_BANKADDRESS
			                   "Account / Postcheque Code",		// HEADER_ACCOUNTPOSTCHEQUECODE
			                   "SWIFT",							// HEADER_SWIFT
			                   "IBAN",							// HEADER_IBAN
			                   "Fax Number",					// HEADER_FAXNUMBER
			                   "TaxCode",						// HEADER_TAXCODE
			                   "Phone",							// HEADER_PHONE
			                   "PC Code",							// HEADER_POSTCHEQUECODE
			                   "Term of Payment"}				// HEADER_TERMOFPAYMENT
	   );

	/**
	 * Column header keys for the open-item rows, filled from OPEN_ITEM_HEADER_TRANSLATIONS.
	 */
	private static final String HEADER_REFERENCENUMBER = "Header_ReferenceNumber";
	private static final String HEADER_REFERENCEDATE = "Header_ReferenceDate";
	private static final String HEADER_DUEDATE = "Header_DueDate";
	private static final String HEADER_ORIGINALAMOUNT = "Header_OriginalAmount";
	private static final String HEADER_BASEAMOUNT = "Header_BaseAmount";
	private static final String HEADER_OPENAMOUNT = "Header_OpenAmount";
	private static final String HEADER_SETTLEMENTAMOUNT = "Header_SettlementAmount";
	private static final String HEADER_DISCOUNTAMOUNT = "Header_DiscountAmount";
	private static final String HEADER_PAYMENTAMOUNT = "Header_PaymentAmount";
	private static final String HEADER_SEQUENCENUMBER = "Header_SequenceNumber";
	private static final String HEADER_PAYMENTAMOUNTRUNNING = "Header_PaymentAmountRunning";
	private static final String HEADER_MISSEDDISCOUNTAMOUNT = "Header_MissedDiscountAmount";
	private static final String HEADER_DISCOUNTDATE = "Header_DiscountDate";
	private static final String HEADER_KSEFNUMBER = "Header_KSeFNumber";
	
	/**
	 * Index 6 holds the "Discount" text, which has no constant here, so DISCOUNTAMOUNT is 7 rather
	 * than 6.
	 */
	private static final int REFERENCENUMBER = 0;
	private static final int REFERENCEDATE = 1;
	private static final int DUEDATE = 2;
	private static final int ORIGINALAMOUNT = 3;
	private static final int OPENAMOUNT = 4;
	private static final int SETTLEMENTAMOUNT = 5;
	private static final int DISCOUNTAMOUNT = 7;
	private static final int PAYMENTAMOUNT = 8;
	private static final int SEQUENCENUMBER = 9;
	private static final int BASEAMOUNT = 10;
	private static final int PAYMENTAMOUNTRUNNING = 11;
	private static final int MISSEDDISCOUNTAMOUNT = 12;
	private static final int DISCOUNTDATE = 13;
	private static final int KSEFNUMBER = 14;

	/**
	 * Open-item header texts looked up by index under "PaymentProposalListOpenItemsHeader".
	 */
	private static final TranslateableResourceList OPEN_ITEM_HEADER_TRANSLATIONS =
	   TranslateableResourceList.createTranslateableResourceList(
	            "PaymentProposalListOpenItemsHeader",
	            new String[] { "Reference Number", 	   // HEADER_REFERENCENUMBER
	            			   "Document Date",			   // HEADER_REFERENCEDATE
	            			   "Due Date",				   // HEADER_DUEDATE
	            			   "Original Amount", 		   // HEADER_ORIGINALAMOUNT
	            			   "Open Amount",			   // HEADER_OPENAMOUNT
	            			   "Settlement Amount",        // HEADER_SETTLEMENTAMOUNT
	            			   "Discount",                 // not used
	            			   "Discount Amount",          // HEADER_DISCOUNTAMOUNT
	            			   "Payment Amount",           // HEADER_PAYMENTAMOUNT
	                           "Sequence Number",		   // HEADER_SEQUENCENUMBER
	                           "Base Amount",              // HEADER_BASEAMOUNT
	                           "Amount Running",		   // HEADER_PAYMENTAMOUNTRUNNING
	                           "Skonto gew\u00e4hrt",	       // HEADER_MISSEDDISCOUNTAMOUNT
	                           "Skonto g\u00fcltig bis", 	   // HEADER_DISCOUNTDATE
	            			   "KSeF Number"}			   // HEADER_KSEFNUMBER
	   );
	
	/**
	 * A field name, not a parameter: getFieldValue answers it with mErrorString of the current
	 * payment.
	 */
	private static final String ERROR_STRING = "Error_String";
	
	/**
	 * Two texts, indexed by ERROR_POSITIVE_BALANCE (0) and ERROR_NEGATIVE_BALANCE (1).
	 */
	private static final TranslateableResourceList ERROR_TRANSLATIONS =
	   TranslateableResourceList.createTranslateableResourceList(
	            "PaymentProposalErrorList",
	            new String[] { "Positive balance", 	      // ERROR_POSITIVE_BALANCE
	            			   "Negative balance" }		  // ERROR_NEGATIVE_BALANCE
	   );
	
	/**
	 * Field names compared with JRField.getName() in getFieldValue; a field the template declares
	 * but that matches none of them yields null.
	 */
	private static final String FIELD_OIDPERSACC = "Field_OidPersAcc";
	private static final String FIELD_OIDPERSACC_ASSOCIATION = "Field_OidPersAccAssociation";
	private static final String FIELD_ACCOUNTCODE = "Field_AccountCode";
	private static final String FIELD_ACCOUNTCODE_ASSOCIATION = "Field_AccountCodeAssociation";
	private static final String FIELD_NAME = "Field_Name";
	private static final String FIELD_SHORTADDRESS = "Field_ShortAddress";
	private static final String FIELD_SHORTADDRESS_ASSOCIATION = "Field_ShortAddressAssociation";
	private static final String FIELD_ADDRESS = "Field_Address";
	private static final String FIELD_CURRENCY = "Field_Currency";
	private static final String FIELD_TYPEOFPAYMENT = "Field_TypeOfPayment";
	private static final String FIELD_REFERENCENUMBER = "Field_ReferenceNumber";
	private static final String FIELD_REFERENCEDATE = "Field_ReferenceDate";
	private static final String FIELD_DUEDATE = "Field_DueDate";
	private static final String FIELD_OPENAMOUNT = "Field_OpenAmount";
	private static final String FIELD_DISCOUNT = "Field_Discount";
	private static final String FIELD_ASSOCIATION_NAME = "Field_AssociationName";
	private static final String FIELD_TERMOFPAYMENT = "Field_TermOfPayment"; 
	private static final String FIELD_MISSEDDISCOUNT = "Field_MissedDiscount";
	private static final String FIELD_ORIGINALAMOUNT = "Field_OriginalAmount";
	private static final String FIELD_SETTLEMENTAMOUNT = "Field_SettlementAmount";
	private static final String FIELD_DISCOUNTAMOUNT = "Field_DiscountAmount";
	private static final String FIELD_MISSEDDISCOUNTAMOUNT = "Field_MissedDiscountAmount";
	private static final String FIELD_AMOUNT = "Field_Amount";
	private static final String FIELD_ORIGINALBASEAMOUNT = "Field_OriginalBaseAmount";
	private static final String FIELD_BASESETTLEMENTAMOUNT = "Field_BaseSettlementAmount";
	private static final String FIELD_BASEDISCOUNTAMOUNT = "Field_BaseDiscountAmount";
	private static final String FIELD_BASEMISSEDDISCOUNTAMOUNT = "Field_BaseMissedDiscountAmount";
	private static final String FIELD_BASEAMOUNTOFPAYMENT = "Field_BaseAmountOfPayment";
	private static final String FIELD_OIDPAYMENT = "Field_OidPayment";
	private static final String FIELD_OIDPAYMENT_PAGE_BREAK = "Field_OidPaymentPageBreak";
	private static final String FIELD_PAYMENTAMOUNT = "Field_PaymentAmount";
	private static final String FIELD_TAXCODE = "Field_TaxCode";
	private static final String FIELD_POSTCHEQUECODE = "Field_PostChequeCode";
	private static final String FIELD_ESRNUMBER = "Field_EsrNumber";
	private static final String FIELD_MEMBERNUMBER = "Field_MemberNumber";
	private static final String FIELD_SWIFT = "Field_Swift";
	private static final String FIELD_IBAN = "Field_Iban";
	private static final String FIELD_FAXNUMBER = "Field_FaxNumber";
	private static final String FIELD_PHONE = "Field_Phone";
	private static final String FIELD_SEQUENCENUMBER = "Field_SequenceNumber";
	private static final String FIELD_OINOTE = "Field_OINote";
	private static final String FIELD_ISONEOFFACCOUNT = "Field_IsOneOffAccount";
	private static final String FIELD_EXECUTEDATE = "Field_ExecuteDate";
	private static final String FIELD_EXECUTEDATEFORLANGUAGE = "Field_ExecuteDateForLanguage";
	private static final String FIELD_BANKACCOUNT = "Field_BankAccount";
	private static final String FIELD_BANKSORTCODE = "Field_BankSortCode";
	private static final String FIELD_BANKADDRESS = "Field_BankAddress";
	private static final String FIELD_OIDBANKACCOUNT = "Field_OidBankAccount";
	private static final String FIELD_OIDBANKACCOUNT_PAGE_BREAK = "Field_OidBankAccountPageBreak";
	private static final String FIELD_BANKNAME = "Field_BankName";
	private static final String FIELD_BANKACCOUNTCODE = "Field_BankAccountCode";
	private static final String FIELD_PERSACCNOTES = "Field_PersAccNotes";
	private static final String FIELD_BANKDEVIATINGOWNER = "Field_BankDeviatingOwner";
	private static final String FIELD_DEVIATINGADDRESS = "Field_DeviatingAddress";

	/**
	 * SEPA and split-payment field names; the SEPA ones return container data translated through
	 * SepaPaymentReportTranslator.
	 */
	private static final String FIELD_SEPAFILENAME = "Field_SepaFileName";
	private static final String FIELD_SEPAPAYMENTINFOID = "Field_SepaPaymentInfoId";
	private static final String FIELD_SEPAFILETYPE = "Field_SepaFileType";
	private static final String FIELD_SEPASERVICELEVELTYPE = "Field_SepaServiceLevelType";
	private static final String FIELD_SEPALOCALINSTRUMENTTYPE = "Field_SepaLocalInstrumentType";
	private static final String FIELD_SEPASEQUENCETYPE = "Field_SepaSequenceType";
	private static final String FIELD_SEPAEXECUTIONDATE = "Field_SepaExecutionDate";
	private static final String FIELD_DISCOUNTDATE = "Field_DiscountDate";
	private static final String FIELD_MESSAGECWT = "Field_MessageCWT";
	private static final String FIELD_ISSPLITPAYMENT = "Field_SplitPayment";
	private static final String FIELD_BASE_CURRENCY = "Field_BaseCurrency";
	private static final String FIELD_SPLITPAYMENTINFO = "Field_SplitPaymentInfo";
	private static final String FIELD_KSEFENUMBER = "Field_KSeFNumber";


    /**
     * Prepares the data source for one print run. It throws PutDataException on failure and
     * computes every statistic string up front, so later getParameters calls reuse them.
     */
    public PaymentProposalListDataSource(
    		final List<PaymentProposalContainer> containerList,
    		final Language language,
    		final GeneratePaymentSession session,
    		final PaymentProposalPrintOptionStruct printOptions,
    		final ProgressInterface progressInterface,
    		final int step,
    		final int stepsTotal)
    throws
    	PutDataException {
    	// The same language is passed for both constructor arguments of the base class.
    	super(language, language);
    	mIterator = containerList.iterator();
    	mLanguage = language;
    	// Locale-specific number formatting when the language has a locale; otherwise the
    	// formatter's default.
    	if (mLanguage.hasLocale()) {
    		mFormatter = new BigDecimalFormatter(mLanguage.getLocale());
    	} else {
    		mFormatter = new BigDecimalFormatter();
    	}
    	mGenPaySession = session;
    	// Company and base currency come from the session, so the session must already be linked
    	// to an accounting company and finance setup.
    	mCompany = mGenPaySession.getAccountingCompany();
    	mBaseCurrency = mCompany.getFinanceSetup().getBaseCurrency();
    	mPrintOptions = printOptions;
    	// IBAN and SWIFT are printed for foreign payments, for SEPA generation, or for any
    	// non-customer session of a CH-jurisdiction company. For example, a domestic non-SEPA
    	// supplier run for a company of another jurisdiction leaves both fields null.
    	mPrintSwiftIban = mGenPaySession.getIsForeignPayment()
    			|| mGenPaySession.getGenerateSepa()
    	|| (!mGenPaySession.isCustomerSession() && (mCompany.getJurisdictionType() == JurisdictionType.CH));
    	// Must run after mFormatter, mCompany and mBaseCurrency are set, because getStatistic
    	// formats amounts and compares bank currencies with the base currency.
    	getStatistic();
    	// Receives the same formatter, so the recapitulation uses the same number format as the
    	// statistic block.
    	mRecapitulation = new PaymentProposalRecapitulation(mFormatter);
    	mProgressInterface = progressInterface;
    	// The progress total is taken from the list size before any row has been read.
    	mRowCount = containerList.size();
    	mMessagePrintData = JasperReportTranslateableResource.getMessageForClientPrintData(mLanguage);
		// The progress interval is derived from the same list size.
		mStepForProgressbar = AccountingCheckHelper.getStepForProgressbar(containerList.size());
		mStep = step;
		mStepsTotal = stepsTotal;
		
		// Withholding tax setup uses the session creation date as key date to find the financial
		// year. A missing permitted limit is treated as zero, so the check container always gets a
		// non-null limit.
		if(mPrintOptions.constructionWithholdingTax) {
			mKeyDate = mGenPaySession.getCreationDate();
			mFinancialYear = FinancialYearPersistencyManager.getFinancialYearByDate(mCompany, mKeyDate);
			mPermittedLimit = mCompany.getFinanceSetup().getPermittedLimit();
			if (mPermittedLimit == null) {
				mPermittedLimit = BigDecimal.ZERO;
			}
		}
    }

	/**
	 * Moves to the next container and returns false once the list is exhausted. Any failure,
	 * including one from the progress callback or the withholding tax check, is converted by
	 * ExceptionMapper and rethrown.
	 */
	@Override
    public boolean next() throws JRException {
    	boolean result = false;
    	try {
	    	// On an exhausted iterator mContainer keeps its last value and result stays false.
	    	if (mIterator.hasNext()) {
	    		result = true;
	    		mContainer = mIterator.next();
            	mRowsProcessed++;
				
            	// Updates progress only on multiples of the step. With a step of 50 and 120 rows,
            	// updates go out at rows 50 and 100 only.
            	if (mRowsProcessed % mStepForProgressbar == 0) { 
            		mProgressInterface.updateProgress(mRowsProcessed, mRowCount, mMessagePrintData, mStep, mStepsTotal);
            	}

				// The error text and withholding tax message belong to a payment, not to an open
				// item. They are recomputed only when the payment oid differs from the previous
				// row, which assumes rows of one payment are adjacent.
				if (this.paymentGroupChanged(mContainer.getOidPayment())) {
    				mErrorString = this.getErrorMessageForPayment();
					// Reset first, so a payment whose account is not a taxable supplier shows no
					// message left over from the previous payment.
					mMessageCwt = "";
					// isSupplier is tested before the Supplier cast, and && stops early, so the
					// cast runs only for supplier accounts.
					if (mPrintOptions.constructionWithholdingTax 
							&& (mContainer.getPersonalAccount().isSupplier() 
									&& ((Supplier) mContainer.getPersonalAccount()).getLiableForTaxation())) {
						mMessageCwt = getMessageCwt(mContainer);
					}
				}
	    	}
    	} catch (Exception e) {
    		throw (ExceptionMapper.makeApplicationException(e));
    	}
    	return result;
    }
    
    /**
     * Returns true and stores the new oid when it differs from the last one. The first row always
     * counts as a change as long as its oid is non-null, because mOidPayment starts as null; a
     * null argument would throw inside next().
     */
    private boolean paymentGroupChanged(String oidPayment) {
    	if (oidPayment.equals(mOidPayment)) {
    		return false;
    	}
    	mOidPayment = oidPayment;
    	return true;
    }
    
    /**
     * Looks up the container error index in ERROR_TRANSLATIONS; returns an empty string when the
     * container reports no error.
     */
    private String getErrorMessageForPayment() {
    	if (mContainer.hasError()) {
    		return ERROR_TRANSLATIONS.getString(mLanguage, mContainer.getError());
    	}
    	
    	return "";
    }
    

    /**
     * Raw access by name, wrapped in a DataSourceFieldAccessor; skips the Jasper string conversion
     * that getFieldValue(JRField) applies.
     */
    @Override
    public Object getFieldRawValue(String fieldName){
    	return this.getFieldValue(new DataSourceFieldAccessor(fieldName), false);
    }    

    /**
     * Engine entry point; string values are converted with StringUtil.toJasperString before they
     * are returned.
     */
    @Override
    public Object getFieldValue(JRField field) {
    	return this.getFieldValue(field, true);
    }

    /**
     * Resolves one field of the current row by comparing its name with each known constant in
     * turn. It returns null when there is no current row, when no name matches, or when a guarded
     * branch's condition fails.
     */
    private Object getFieldValue(JRField field, boolean jasperiseField) {
    	
    	Object value = null;
        if(LOGGER.isDebugEnabled()){
            LOGGER.debug("Field Name: {}", field.getName());
        }
    	// Before the first successful next() no field lookup runs.
    	if (mContainer != null) {
	    	try {
	    		// Container Fields
	            if (FIELD_ACCOUNTCODE.equals(field.getName())){
	            	value = mContainer.getPACode();
	            }
	            if (FIELD_ACCOUNTCODE_ASSOCIATION.equals(field.getName())){
	            	// Association fields stay null when the session is not an association session.
	            	if (mGenPaySession.getIsAssociation()) {
	            		value = mContainer.getPAAssociationCode();
	            	}
	            } else if (FIELD_ISONEOFFACCOUNT.equals(field.getName())){
	            	value = mContainer.getPersonalAccount().getOneOffAccount();
	            } else if (FIELD_OIDPERSACC.equals(field.getName())){
	            	value = mContainer.getOidPersAcc();
	            } else if (FIELD_OIDPERSACC_ASSOCIATION.equals(field.getName())){
	            	if (mGenPaySession.getIsAssociation()) {
	            		value = mContainer.getOpenItem().getPersonalAccount().getObjectid();
	            	}
	            } else if (FIELD_NAME.equals(field.getName())){
	            	value = mContainer.getName(); 
	            } else if (FIELD_SHORTADDRESS.equals(field.getName())){
	            	value = mContainer.getShortAddress();
	            } else if (FIELD_PERSACCNOTES.equals(field.getName())){
	            	value = mContainer.getPersAccNotes();
	            } else if (FIELD_SHORTADDRESS_ASSOCIATION.equals(field.getName())){
	            	if (mGenPaySession.getIsAssociation()) {
	            		value = mContainer.getPAAssociationShortAddress();
	            	}
	            } else if (FIELD_ADDRESS.equals(field.getName())){
	            	value = mContainer.getAddress();
	            } else if (FIELD_CURRENCY.equals(field.getName())){
	            	// Currency code of the payment currency, not of the base currency;
	            	// Field_BaseCurrency below returns the latter.
	            	value = mContainer.getPaymentCurrency().getCode();
	            } else if (FIELD_AMOUNT.equals(field.getName())){
	            	value = mContainer.getAmount();
	            } else if (FIELD_TYPEOFPAYMENT.equals(field.getName())){
					// Urgent and instant transfers get their own text; any other transfer type
					// prints the translated mode of payment.
					value = this.getTranslatedPaymentType();
	            } else if (ERROR_STRING.equals(field.getName())){
	            	// Same text for every row of a payment, set by next() on the payment's first
	            	// row.
	            	value = mErrorString;
	            } else if (FIELD_BANKSORTCODE.equals(field.getName())){
	            	value = mContainer.getBankSortingCode();
	            } else if (FIELD_POSTCHEQUECODE.equals(field.getName())){
	            	value = mContainer.getPostChequeCode();
	            } else if (FIELD_MEMBERNUMBER.equals(field.getName())) {
	            	value = mContainer.getMemberNumber();
	            } else if (FIELD_ESRNUMBER.equals(field.getName())) {
	            	value = mContainer.getESRNumber();
	            } else if (FIELD_BANKACCOUNT.equals(field.getName())) {
	            	value = mContainer.getBankAccountNumber();
	            } else if (FIELD_EXECUTEDATE.equals(field.getName())) {
	            	// Yields an empty string; the localized execute date is returned by
	            	// Field_ExecuteDateForLanguage.
	            	value = "";
	            } else if (FIELD_EXECUTEDATEFORLANGUAGE.equals(field.getName())) {
	            	value = DateMapper.toString(mLanguage, mContainer.getExecuteDate());
	            } else if (FIELD_OIDBANKACCOUNT.equals(field.getName())) {
	            	value = mContainer.getOidBankAccount();
	            } else if (FIELD_OIDBANKACCOUNT_PAGE_BREAK.equals(field.getName())) {
	            	// The bank account oid is returned only when page breaks per bank account are
	            	// requested; otherwise every row gets "". A report group keyed on this field
	            	// therefore sees one constant value and never breaks.
	            	if (mPrintOptions.pagebreakPerBankAccount) {
	            		value = mContainer.getOidBankAccount();
	            	}
	            	else {
	            		value = "";
	            	}
	            } else if (FIELD_BANKADDRESS.equals(field.getName())) {
	            	// Filled from the bank name, the same value as Field_BankName.
	            	value = mContainer.getBankName();
	            } else if (FIELD_BANKNAME.equals(field.getName())) {
	            	value = mContainer.getBankName();
	            } else if (FIELD_BANKACCOUNTCODE.equals(field.getName())){
	            	value = mContainer.getBankAccountCode();
	            } else if (FIELD_SEQUENCENUMBER.equals(field.getName())) {
	            	value = mContainer.getSequenceNumber(); 
	            // OPEN ITEM Fields
	            } else if (FIELD_REFERENCENUMBER.equals(field.getName())) {
	            	value = mContainer.getReferenceNumber(); 
	            } else if (FIELD_KSEFENUMBER.equals(field.getName())) {
	            	value = mContainer.getKSeFNumber();
	            } else if (FIELD_REFERENCEDATE.equals(field.getName())) {
	            	value = DateMapper.toString(mLanguage, mContainer.getDocumentDate());
	            } else if (FIELD_DUEDATE.equals(field.getName())) {
	            	value = DateMapper.toString(mLanguage, mContainer.getDueDate());
	            } else if (FIELD_ORIGINALAMOUNT.equals(field.getName())) {
	            	value = mContainer.getOriginalAmount();
	            } else if (FIELD_OPENAMOUNT.equals(field.getName())) {
	            	value = mContainer.getOpenAmount();
	            } else if (FIELD_SETTLEMENTAMOUNT.equals(field.getName())) {
	            	value = mContainer.getSettlementAmount();
	            } else if (FIELD_DISCOUNT.equals(field.getName())) {
	            	value = mContainer.getDiscountPercent();
	            } else if (FIELD_MISSEDDISCOUNT.equals(field.getName())) {
	            	value = mContainer.getMissedDiscountPercent();
	            } else if (FIELD_DISCOUNTAMOUNT.equals(field.getName())) {
	            	value = mContainer.getDiscountAmount();
	            } else if (FIELD_MISSEDDISCOUNTAMOUNT.equals(field.getName())) {
	            	value = mContainer.getMissedDiscountAmount();
	            } else if (FIELD_PAYMENTAMOUNT.equals(field.getName())) {
	            	value = mContainer.getPaymentAmount();
	            } else if (FIELD_BASEAMOUNTOFPAYMENT.equals(field.getName())) {
	            	value = mContainer.getBaseAmountOfPayment();
	            } else if (FIELD_BASEDISCOUNTAMOUNT.equals(field.getName())) {
	            	value = mContainer.getBaseDiscountAmount();
	            } else if (FIELD_BASEMISSEDDISCOUNTAMOUNT.equals(field.getName())) {
	            	value = mContainer.getBaseMissedDiscountAmount();
	            } else if (FIELD_BASESETTLEMENTAMOUNT.equals(field.getName())) {
	            	value = mContainer.getBaseSettlementAmount();
	            } else if (FIELD_ORIGINALBASEAMOUNT.equals(field.getName())) {
	            	value = mContainer.getOriginalBaseAmount();
	            } else if (FIELD_OIDPAYMENT.equals(field.getName())) {
	            	value = mContainer.getOidPayment();
	            } else if (FIELD_OIDPAYMENT_PAGE_BREAK.equals(field.getName())) {
	            	// Same pattern as the bank account page break: the payment oid only when
	            	// breaking per payment, otherwise a constant "".
	            	if (mPrintOptions.pagebreakPerPayment) {
	            		value = mContainer.getOidPayment();
	            	}
	            	else {
	            		value = "";
	            	}
	            } else if (FIELD_IBAN.equals(field.getName())){
	            	// Without mPrintSwiftIban the IBAN and SWIFT fields stay null.
	            	if (mPrintSwiftIban) {
	            		value = mContainer.getIban();
	            	}
	            } else if (FIELD_SWIFT.equals(field.getName())){
	            	if (mPrintSwiftIban) {
	            		value = mContainer.getSwift();
	            	}
	            } else if (FIELD_FAXNUMBER.equals(field.getName())) {
	            	value = mContainer.getFaxNumber();
	            } else if (FIELD_PHONE.equals(field.getName())) {
	            	value = mContainer.getPhone(); 
	            } else if (FIELD_OINOTE.equals(field.getName())) {
	            	value = mContainer.getOpenItemNote(); 
	            } else if (FIELD_TAXCODE.equals(field.getName())){
	            	value = mContainer.getTaxCode();
	            } else if (FIELD_ASSOCIATION_NAME.equals(field.getName())){
	            	value = mContainer.getAssociationName();
	            } else if (FIELD_TERMOFPAYMENT.equals(field.getName())){
	            	// Code and description joined by one space, with the description in the report
	            	// language. For example, code "N30" and description "Net 30" give "N30 Net
	            	// 30"; a missing term gives "".
	            	if (mContainer.getTermOfPayment() != null) {
	            		value = mContainer.getTermOfPayment().getCode() + " " + mContainer.getTermOfPayment().getDescription(mLanguage);
	            	} else {
	            		value = "";
	            	}
	            } else if (FIELD_BANKDEVIATINGOWNER.equals(field.getName())){
					value = mContainer.getBankDeviatingOwner();
	            } else if (FIELD_DEVIATINGADDRESS.equals(field.getName())){
					value = mContainer.getDeviatingAddress();
	            }
	            else if (FIELD_SEPAFILENAME.equals(field.getName())){
	            	value = mContainer.getFileName();
	            } else if (FIELD_SEPAPAYMENTINFOID.equals(field.getName())){
	            	value = mContainer.getSepaPaymentInfoId();
	            } else if (FIELD_SEPAFILETYPE.equals(field.getName())){	            	
	            	// Built from the container's service level, local instrument and exporter
	            	// type.
	            	value = getSepaFileType(mContainer);
	            } else if (FIELD_SEPASERVICELEVELTYPE.equals(field.getName())){
	            	value = SepaPaymentReportTranslator.getServiceLevelType(mLanguage, mContainer.getSepaServiceLevelType());
	            } else if (FIELD_SEPALOCALINSTRUMENTTYPE.equals(field.getName())){
	            	value = SepaPaymentReportTranslator.getLocalInstrument(mLanguage, mContainer.getLocalInstrument());	            	
	            } else if (FIELD_SEPASEQUENCETYPE.equals(field.getName())){
	            	value = SepaPaymentReportTranslator.getSepaSequenceType(mLanguage, mContainer.getSequenceType());	            	
	            } else if (FIELD_SEPAEXECUTIONDATE.equals(field.getName())){
	            	value = DateMapper.toString(mLanguage, mContainer.getSepaExecutionDate());
	            } else if (FIELD_DISCOUNTDATE.equals(field.getName())) {
	            	value = DateMapper.toString(mLanguage, mContainer.getDiscountDate());
	            } else if (FIELD_MESSAGECWT.equals(field.getName())) {
					// Empty unless next() found a taxable supplier under the withholding tax
					// option on this payment's first row.
					value = mMessageCwt;
				} else if (FIELD_ISSPLITPAYMENT.equals(field.getName())) {
					value = mContainer.isSplitPayment();
				} else if (FIELD_SPLITPAYMENTINFO.equals(field.getName())) {
					// A composed, already converted text that includes translated labels and
					// formatted VAT amounts; see getSplitPaymentInfo.
					value = getSplitPaymentInfo();
				} else if (FIELD_BASE_CURRENCY.equals(field.getName())) {
					value = mBaseCurrency.getCode();
				}
  
	            // Only String values are converted, and only on the engine path; numbers, booleans
	            // and raw lookups pass through unchanged.
	            if (jasperiseField && value instanceof String) {
					value = StringUtil.toJasperString((String) value);
				}
 	        } catch (Exception e) {
	    		// Failures are printed and not rethrown, so the field yields whatever was assigned
	    		// before the failure, null if the getter itself threw.
	    		ExceptionMapper.printException  (e);
	    	} 
    	}
    	return value;
    }

	/**
	 * Runs the construction withholding tax check for the supplier with the key date, financial
	 * year and permitted limit prepared in the constructor. It returns a message only when the
	 * check reports a result; otherwise it returns "".
	 */
	private String getMessageCwt(PaymentProposalContainer container) {
		String result = "";

		CwtCheckContainer cwtCheckContainer = new CwtCheckContainer(
				mLanguage,
				(Supplier) container.getPersonalAccount(),
				mFinancialYear,
				mBaseCurrency,
				mKeyDate,
				CWTCheckActionEnum.CWTCAE_ALL,
				mPermittedLimit);

		// The message type depends on certificate availability, the absorption amount and the
		// remaining days reported by the check.
		if (cwtCheckContainer.getCheckedResult()) {
			CWTCheckMessageEnum messageType = CwtCheckHelper.getMessageType(
					true,
					cwtCheckContainer.getCertificateAvailable(),
					cwtCheckContainer.getAbsorbtionAmount(),
					cwtCheckContainer.getRemainingDays());

			result = CwtCheckHelper.getMessageString(mLanguage, messageType);
		}

		return result;
	}

	/**
	 * Delegates to SepaPaymentReportTranslator with the container's SEPA settings and the report
	 * language.
	 */
	private String getSepaFileType(PaymentProposalContainer container) {
		return SepaPaymentReportTranslator.getSepaFileType(container.getSepaServiceLevelType(), container.getLocalInstrument(), container.getPaymentExporterType(), mLanguage);
	}

	/**
     * Returns all parameters from satic and none static part
     */
    @Override
	public Map<String,Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {

	    // Starts from the base class parameters and adds to that map. Keys put here replace base
	    // entries with the same name, and a key put twice keeps its second value.
	    Map<String,Object> parameters = super.getParameters(jasperiseFields);
	    parameters.put(PARAMETER_FORMATTER, mFormatter);
	    parameters.put(PARAMETER_COMPANYSHORT, mCompany.getCurrentAddress().getShortName());
	    // Date and time are taken when the parameters are built, not when the data source was
	    // constructed.
	    parameters.put(PARAMETER_DATE, DateMapper.toString(mLanguage, DateHelper.today()));
	    parameters.put(PARAMETER_TIME, VDate.getCurrentLocalizedTime());
	    // The user code comes from the current session context, so this must run in a thread that
	    // has one.
	    parameters.put(PARAMETER_USER, SessionContext.getInstance().getSession().getUserCode());
	    parameters.put(PARAMETER_SESSIONNAME, mGenPaySession.getName());
	    parameters.put(PARAMETER_SELECTION, this.getSelectionString());
	    parameters.put(PARAMETER_ISCOLLECTION, mGenPaySession.getIsDirectDebit());
	    parameters.put(PARAMETER_DATEOFPAYMENT, DateMapper.toString(mLanguage, mGenPaySession.getBaseDatePayment()));
	    parameters.put(PARAMETER_DATENEXTPAYMENT, DateMapper.toString(mLanguage, mGenPaySession.getNextDatePayment()));
	    parameters.put(PARAMETER_BASEDATEFORDISCOUNT, DateMapper.toString(mLanguage, mGenPaySession.getBaseDateSettlementDiscount()));
	    parameters.put(PARAMETER_ISPAYPEROPENITEM, mGenPaySession.getPaymentPerOpenItem());
	    parameters.put(PARAMETER_PRINTSEQUENCENUMBER, mPrintOptions.printSequenceNumber);
		// Controlled by a global software-variant check rather than by a print option.
		parameters.put(PARAMETER_PRINTRECAPITULATION, ISoftware.isHeidenhain());
	    parameters.put(PARAMETER_BASECURRENCY, mBaseCurrency.getCode());
	    // True when the session's form type value is 0; the same test decides in getStatistic
	    // whether BACS and cheque totals are summed.
	    parameters.put(PARAMETER_ISGENERATEPAYMENTFORM, mGenPaySession.getGeneratePaymentFormType().value() == 0);
	    // The footnote key is added only under this variant; otherwise the report gets no footnote
	    // entry at all.
	    if(mIsISoftLovat) {
	    	String confidentialState = ConfidentialStateLovat.getConfidentialState("ProposalListSupplier");
	    	parameters.put(PARAMETER_FOOTNOTE, confidentialState);
	    }

	    parameters.put(PARAMETER_PRINTADDRESS, mPrintOptions.printAddress);
	    parameters.put(PARAMETER_PRINTRUNNINGAMOUNT, mPrintOptions.printRunningAmount);
	    parameters.put(PARAMETER_PAGEBREAKPERAMOUNT, mPrintOptions.pagebreakPerPayment);
	    parameters.put(PARAMETER_ONLYTOTALPERRECIPIENT, mPrintOptions.onlyTotalPerRecipient);
	    parameters.put(PARAMETER_PRINTTAXCODES, mPrintOptions.printTaxCodes);
	    parameters.put(PARAMETER_PRINTPERSACCNOTES, mPrintOptions.printPersonalAccountNotes);
	    parameters.put(PARAMETER_IS_ASSOCIATION, mGenPaySession.getIsAssociation());
	    parameters.put(PARAMETER_ISFOREIGNPAYMENT, mGenPaySession.getIsForeignPayment());
	    parameters.put(PARAMETER_PAGEBREAKPERBANKACCOUNT, mPrintOptions.pagebreakPerBankAccount);
	    parameters.put(PARAMETER_PRINTTERMOFPAYMENT, mPrintOptions.printTermsOfPayment);
	    // The statistic strings were built once by getStatistic in the constructor and are passed
	    // through unchanged, each with one line per bank account.
	    parameters.put(PARAMETER_MAXPAYMENTS, mMaxPayments);
	    parameters.put(PARAMETER_BANKNAME, mBankName);
	    parameters.put(PARAMETER_ACTUALBANKBALANCE, mActualBalance);
	    parameters.put(PARAMETER_BALANCEWITHOUTNONPOSTEDPAYMENT, mBalanceWithoutNonPostedPayment);
	    parameters.put(PARAMETER_TOTALPAYMENTS, mTotalOfPayments);
	    parameters.put(PARAMETER_TOTALBACS, mTotalOfBacs);
	    parameters.put(PARAMETER_TOTALCHEQUES, mTotalOfCheques);
	    parameters.put(PARAMETER_NEWBANKBALANCE, mNewBalance);
	    parameters.put(PARAMETER_DEVIATION, mDeviation);
	    parameters.put(PARAMETER_ACTUALCURRENCY, mActualCurrency);
	    // Status and selection are computed on each call from the session's current state.
	    parameters.put(PARAMETER_STATUS, this.getStatusString());
	    parameters.put(PARAMETER_HASSTATISTIC, mHasStatistic);
	    parameters.put(PARAMETER_RECAPITULATION, mRecapitulation);

	    // Translated labels from the general list, keyed by their STATIC_ names.
	    parameters.put(STATIC_TITLE, 			PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, TITLE));
	    parameters.put(STATIC_COMPANY, 			PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, COMPANY));
	    parameters.put(STATIC_USER, 			PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, USER));
	    parameters.put(STATIC_PAGE, 			PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, PAGE));
	    parameters.put(STATIC_PAYMENT, 			PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, PAYMENT));
	    parameters.put(STATIC_OPENITEMS, 		PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, OPENITEMS));
	    parameters.put(STATIC_BANKDETAILS, 		PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BANKDETAILS));
	    parameters.put(STATIC_DATE, 			PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, DATE));
	    parameters.put(STATIC_BASECURRENCY, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BASECURRENCY));
	    parameters.put(STATIC_TOTALAMOUNT, 		PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, TOTALAMOUNT));
	    parameters.put(STATIC_BANKNAME, 		PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BANKNAME));
	    parameters.put(STATIC_BANKSORTCODE, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BANKSORTCODE));
	    parameters.put(STATIC_BANKACCOUNT, 		PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BANKACCOUNT));
	    parameters.put(STATIC_SESSIONNAME, 		PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SESSIONNAME));
	    parameters.put(STATIC_SESSIONNAME_FLAMM, 		PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SESSIONNAME_FLAMM));
	    parameters.put(STATIC_SELECTION, 		PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SELECTION));
	    parameters.put(STATIC_DATEOFPAYMENT, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, DATEOFPAYMENT));
	    parameters.put(STATIC_DATENEXTPAYMENT, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, DATENEXTPAYMENT));
	    parameters.put(STATIC_BASEDATEFORDISCOUNT, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BASEDATEFORDISCOUNT));
	    parameters.put(STATIC_EXECUTEDATE, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, EXECUTEDATE));
	    parameters.put(STATIC_SUMEXECUTEDATE, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SUMEXECUTEDATE));
	    parameters.put(STATIC_BANKACCOUNTCODE, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BANKACCOUNTCODE));
	    // The sum label comes from the statistic list (TOTAL = 14), not from
	    // PAYMENT_PROPOSAL_TRANSLATIONS.
	    parameters.put(STATIC_SUM, 				STATIC_FIELD_TRANSLATIONS.getString(mLanguage, TOTAL));
	    parameters.put(STATIC_SUMBANKACCOUNT, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SUMBANKACCOUNT));
	    parameters.put(STATIC_BALANCEWITHOUTNONPOSTEDPAYMENT, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BALANCEWITHOUTNONPOSTEDPAYMENT));
	    parameters.put(STATIC_BASEDISCOUNTAMOUNTTOTAL, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BASEDISCOUNTAMOUNTTOTAL));
	    parameters.put(STATIC_SUM_ASSOCIATION_HEADER, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SUM_ASSOCIATION_HEADER));
	    parameters.put(STATIC_SUM_ASSOCIATION_MEMBER, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SUM_ASSOCIATION_MEMBER));
	    parameters.put(STATIC_ESRNUMBER, 		PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, ESRNUMBER));
	    parameters.put(STATIC_MEMBERNUMBER, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, MEMBERNUMBER));
	    parameters.put(STATIC_BASECURRENCY, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BASECURRENCY));

	    // STATISTIC
	    parameters.put(STATIC_ACTUALBANKBALANCE, "");
	    // Together with the actual-balance label above, this key gets an empty string instead of a
	    // translated text.
	    parameters.put(STATIC_BALANCEBEFORECOLLECTION, "");
	    parameters.put(STATIC_TOTALPAYMENTS, 	STATIC_FIELD_TRANSLATIONS.getString(mLanguage, TOTALPAYMENTS));
	    parameters.put(STATIC_TOTALBACS, 	STATIC_FIELD_TRANSLATIONS.getString(mLanguage, TOTALBACS));
	    parameters.put(STATIC_TOTALCHEQUES, 	STATIC_FIELD_TRANSLATIONS.getString(mLanguage, TOTALCHEQUES));
	    parameters.put(STATIC_NEWBANKBALANCE, 	STATIC_FIELD_TRANSLATIONS.getString(mLanguage, NEWBANKBALANCE));
	    parameters.put(STATIC_MAXPAYMENTS, 		STATIC_FIELD_TRANSLATIONS.getString(mLanguage, MAXPAYMENTS));
	    parameters.put(STATIC_DEVIATION, 		STATIC_FIELD_TRANSLATIONS.getString(mLanguage, DEVIATION));
	    parameters.put(STATIC_STATUS, 			STATIC_FIELD_TRANSLATIONS.getString(mLanguage, STATUS));
	    parameters.put(STATIC_TOTALCOLLECTIONS, STATIC_FIELD_TRANSLATIONS.getString(mLanguage, TOTALCOLLECTIONS));
	    parameters.put(STATIC_STATISTIC, 		STATIC_FIELD_TRANSLATIONS.getString(mLanguage, STATISTIC));
	    parameters.put(STATIC_ASSOCIATION_NAME, STATIC_FIELD_TRANSLATIONS.getString(mLanguage, ASSOCIATION_NAME));
	    parameters.put(STATIC_FOREIGNAMOUNTS, 	STATIC_FIELD_TRANSLATIONS.getString(mLanguage, FOREIGNAMOUNTS));   
	    parameters.put(STATIC_PERSACCNOTES, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, PERSACCNOTES));   
	    parameters.put(STATIC_BANKDEVIATINGOWNER, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, BANKDEVIATINGOWNER));
	    parameters.put(STATIC_DEVIATINGADDRESS, 	PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, DEVIATINGADDRESS));

	    // SEPA FILE NAME
	    parameters.put(STATIC_SEPACOLLECTOR,    SepaPaymentReportTranslator.getSepaCollector(mLanguage));
	    // Labels for the SEPA collector and file sums come from the shared SEPA translator in the
	    // report language.
	    parameters.put(STATIC_SEPACOLLECTORSUM,    SepaPaymentReportTranslator.getSepaCollectorSum(mLanguage));
	    parameters.put(STATIC_SEPAFILENAME, 	SepaPaymentReportTranslator.getSepaFileName(mLanguage));
	    parameters.put(STATIC_SEPAFILESUM, 		SepaPaymentReportTranslator.getSepaFileSum(mLanguage));
	    parameters.put(STATIC_RECAPITULATION, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, RECAPITULATION));
	    parameters.put(STATIC_FOREIGNCURRENCY, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, FOREIGNCURRENCY));
	    parameters.put(STATIC_SPLITPAYMENT, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SPLIT_PAYMENT));
	    parameters.put(STATIC_SPLITPAYMENTVAT, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SPLIT_PAYMENT_VAT));
	    parameters.put(STATIC_SPLITPAYMENTVATDISCOUNT, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SPLIT_PAYMENT_VAT_DISCOUNT));
	    parameters.put(STATIC_SPLITPAYMENTTAXIDNUMBER, PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SPLIT_PAYMENT_TAX_ID_NUMBER));


	    // PAYMENT HEADER TRANSLATION
	    parameters.put(HEADER_ACCOUNTCODE, 				PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, ACCOUNTCODE));
	    // Payment band headers, each index taken from the constant list that mirrors
	    // PAYMENT_HEADER_TRANSLATIONS.
	    parameters.put(HEADER_SHORTADDRESS, 			PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, SHORTADDRESS));
	    parameters.put(HEADER_CURRENCY, 				PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, CURRENCY));
	    parameters.put(HEADER_AMOUNT, 					PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, AMOUNT));
	    parameters.put(HEADER_TYPEOFPAYMENT, 			PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, TYPEOFPAYMENT));
	    parameters.put(HEADER_BANKSORTINGCODE,			PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, BANKSORTINGCODE));
	    parameters.put(HEADER_ACCOUNTCODE, 				PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, ACCOUNTCODE));
	    parameters.put(HEADER_BANKADDRESS, 				PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, BANKADDRESS));
	    parameters.put(HEADER_ACCOUNTPOSTCHEQUECODE, 	PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, ACCOUNTPOSTCHEQUECODE));
	    parameters.put(HEADER_POSTCHEQUECODE, 	        PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, POSTCHEQUECODE));
	    parameters.put(HEADER_SWIFT, 		            PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, SWIFT));
	    parameters.put(HEADER_IBAN,     		        PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, IBAN));
	    parameters.put(HEADER_FAXNUMBER,     		    PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, FAXNUMBER));
	    parameters.put(HEADER_TAXCODE, 		            PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, TAXCODE));
	    parameters.put(HEADER_PHONE,			        PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, PHONE));
	    parameters.put(HEADER_TERMOFPAYMENT,			PAYMENT_HEADER_TRANSLATIONS.getString(mLanguage, TERMOFPAYMENT));
	    
	    
	    // OPEN ITEMS HEADER TRANSLATIONS
	    parameters.put(HEADER_REFERENCENUMBER,          OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, REFERENCENUMBER));
	    // Open-item headers; the unused "Discount" entry at index 6 is never requested.
	    parameters.put(HEADER_REFERENCEDATE, 	        OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, REFERENCEDATE));
	    parameters.put(HEADER_DUEDATE,     		        OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, DUEDATE));
	    parameters.put(HEADER_ORIGINALAMOUNT, 	        OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, ORIGINALAMOUNT));
	    parameters.put(HEADER_OPENAMOUNT,			    OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, OPENAMOUNT));
	    parameters.put(HEADER_SETTLEMENTAMOUNT,		    OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, SETTLEMENTAMOUNT));
	    parameters.put(HEADER_DISCOUNTAMOUNT,		    OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, DISCOUNTAMOUNT));   
	    parameters.put(HEADER_PAYMENTAMOUNT,			OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, PAYMENTAMOUNT));
	    parameters.put(HEADER_PAYMENTAMOUNTRUNNING,		OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, PAYMENTAMOUNTRUNNING));
	    parameters.put(HEADER_SEQUENCENUMBER,			OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, SEQUENCENUMBER));
	    parameters.put(HEADER_BASEAMOUNT,			    OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, BASEAMOUNT));
	    parameters.put(HEADER_MISSEDDISCOUNTAMOUNT,		OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, MISSEDDISCOUNTAMOUNT));
	    parameters.put(HEADER_DISCOUNTDATE,			    OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, DISCOUNTDATE));
		parameters.put(HEADER_KSEFNUMBER, OPEN_ITEM_HEADER_TRANSLATIONS.getString(mLanguage, KSEFNUMBER));
	    	    
    	return parameters;
    	
    }
    
    /**
     * The first matching session kind wins, so the order of the tests matters. A session that is
     * both direct debit and foreign payment is shown as "Collect Payments", and one that matches
     * none of the kinds as "Generate Payment".
     */
    private String getSelectionString() {
    	String selection = "";
    	if (mGenPaySession.getIsDirectDebit()) {
    		selection = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, COLLECTPAYMENTS);
    	} else if (mGenPaySession.getIsBillPayable()) {
    		selection = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, GENERATE_BILL_PAYABLE);
    	} else if (mGenPaySession.getIsBillReceivable()) {
    		selection = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, GENERATE_BILL_RECEIVABLE);
    	} else if (mGenPaySession.getIsCustomerRepayment()) {
    		selection = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, CUSTOMERREPAYMENT);
    	} else if (mGenPaySession.getIsForeignPayment()) {
    		selection = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, GENERATEFOREIGNPAYMENT);
    	} else if (mGenPaySession.getIsReverseFactoring()) {
    		selection = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, REVERSE_FACTORING);
    	} else {
    		selection = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, GENERATEPAYMENT); 
    	}
    	
    	// Converted here because parameters built in getParameters are not converted again for
    	// this key.
    	return StringUtil.toJasperString(selection);
    }
    
    /**
     * Tests the stages from last to first; the first non-null marker decides. A session with both
     * FreeForPayment and PaymentsPosted set is shown as "Payments Posted", and one with none as
     * "New".
     */
    private String getStatusString() {

    	String status;
    	if (mGenPaySession.getIsDone() != null) {
    		status = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, STATUSISDONE);
    	} else if (mGenPaySession.getPaymentsPosted() != null) {
    		status = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, STATUSPAYMENTSPOSTED);
    	} else if (mGenPaySession.getFreeForPayment() != null) {
    		status = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, STATUSFREEFORPAYMENT);
    	} else {
    		status = PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, STATUSNEW); 
    	}

    	return StringUtil.toJasperString(status);
    }

    /**
     * Asks the session to calculate its statistics, then groups the session bank accounts by
     * BankAccount and builds one line per account for each statistic. All amounts are rounded to
     * the bank currency and formatted with two decimals, and the results are stored in the
     * m-prefixed string fields.
     */
    private void getStatistic() {
    	// Must run before the per-account values are read, since they are taken from the session
    	// bank accounts.
    	mGenPaySession.calculateStatistics();

        StringBuilder	bufBankName 	= new StringBuilder();
        StringBuilder	bufActBalance	 = new StringBuilder();
        StringBuilder	bufTotalOfPayments = new StringBuilder();
        StringBuilder	bufTotalOfBacs = new StringBuilder();
        StringBuilder	bufTotalOfCheques = new StringBuilder();
    	StringBuilder	bufTotalOfPaymentsWithoutNonPostedPayments = new StringBuilder();
    	StringBuilder	bufNewBalance = new StringBuilder();
    	StringBuilder   bufMaxAmountPayment = new StringBuilder();
    	StringBuilder	bufDeviation = new StringBuilder();
    	StringBuilder   bufActCurrency   = new StringBuilder();
    	
    	// Several session bank accounts can share one BankAccount; each map entry gets a single
    	// line in every statistic string.
    	Map<BankAccount, List<PaymentSessionBankAccount>> paymentSessionBankAccountsGroupedByBankAccount = PaymentSessionBankAccountUtils.getPaymentSessionBankAccountsGroupedByBankAccount(mGenPaySession);
    	
    	// Iteration order of this map fixes the line order, and every string below gets exactly
    	// one line per entry.
    	for (Map.Entry<BankAccount, List<PaymentSessionBankAccount>> entry : paymentSessionBankAccountsGroupedByBankAccount.entrySet()) {
    		List<PaymentSessionBankAccount> paymentSessionBankAccountsWithSameBankAccount = entry.getValue();
    		BankAccount bankAccount = entry.getKey();
    		ICurrency bankCurrency = bankAccount.getCurrency();
    		
    		// Maximum total across the group; a missing value is printed as zero.
    		BigDecimal maxAmountPayment = PaymentSessionBankAccountUtils.getMaxTotalOfPayments(paymentSessionBankAccountsWithSameBankAccount);
    		if (maxAmountPayment == null) {
				maxAmountPayment = BigDecimal.valueOf(0);
			}
    		// Rounded to the bank account's currency before formatting, so amounts follow that
    		// currency's rounding rather than the base currency's.
    		bufMaxAmountPayment.append(mFormatter.toString(bankCurrency.round(maxAmountPayment), 2)).append('\n');
    		
    		bufBankName.append(bankAccount.getBankName()).append('\n');
    		
    		// The current balance is read from the first session bank account of the group only,
    		// so the group list must not be empty.
    		BigDecimal actBalance = paymentSessionBankAccountsWithSameBankAccount.get(0).getCurrentBankBalance();
			if (actBalance == null) {
				actBalance = BigDecimal.valueOf(0);
			}
    		bufActBalance.append(mFormatter.toString(bankCurrency.round(actBalance), 2)).append('\n');
    		
    		
			BigDecimal totalOfPayments = PaymentSessionBankAccountUtils.getTotalOfPayments(paymentSessionBankAccountsWithSameBankAccount);
			if (totalOfPayments == null)
				totalOfPayments = BigDecimal.valueOf(0);
			bufTotalOfPayments.append(mFormatter.toString(bankCurrency.round(totalOfPayments),2)).append('\n');
    		
			BigDecimal totalOfPaymentsWithoutNonPostedPayments;
			// For sessions that are not payments, such as collections, the balance without
			// non-posted runs equals the current balance.
			if (!mGenPaySession.isPayment()) {
				totalOfPaymentsWithoutNonPostedPayments = actBalance;
			} else {
	    		totalOfPaymentsWithoutNonPostedPayments = paymentSessionBankAccountsWithSameBankAccount.get(0).getTotalOfNonPostedPaymentRuns();
	    		if (totalOfPaymentsWithoutNonPostedPayments == null) {
	    			totalOfPaymentsWithoutNonPostedPayments = BigDecimal.valueOf(0);
	    		}
	    		// Subtracts non-posted payment runs from the balance. For example, a balance of
	    		// 10,000 with 2,000 in non-posted runs gives 8,000.
	    		totalOfPaymentsWithoutNonPostedPayments = actBalance.subtract(totalOfPaymentsWithoutNonPostedPayments);
			}
    		
    		bufTotalOfPaymentsWithoutNonPostedPayments.append(mFormatter.toString(bankCurrency.round(totalOfPaymentsWithoutNonPostedPayments),2)).append('\n');
    		
    		BigDecimal newBalance;
			// Payments lower the balance and collections raise it. Continuing the example,
			// payments of 3,000 give a new balance of 8,000 − 3,000 = 5,000; for a collection
			// session the new balance would be 10,000 + 3,000 = 13,000.
			if (mGenPaySession.isPayment()) {
				newBalance = totalOfPaymentsWithoutNonPostedPayments.subtract(totalOfPayments);
			} else {
				newBalance = totalOfPaymentsWithoutNonPostedPayments.add(totalOfPayments);
			}
			bufNewBalance.append(mFormatter.toString(bankCurrency.round(newBalance),2)).append('\n');
			
    		BigDecimal deviation;
			// No maximum, whether null or zero, means no deviation. Otherwise it is payments minus
			// maximum: 3,000 against a maximum of 2,500 gives 500, and a negative figure means the
			// payments stay below the maximum.
			if (BigDecimalMapper.isZeroOrNull(maxAmountPayment)) {
				deviation = BigDecimal.valueOf(0);
			} else {
				deviation = totalOfPayments.subtract(maxAmountPayment);
			}
			bufDeviation.append(mFormatter.toString(bankCurrency.round(deviation),2)).append('\n');
			
			// Currency code line for the same account, so each amount line can be read with its
			// currency.
			bufActCurrency.append(bankCurrency.getCode()).append('\n');

			BigDecimal sumBacs = BigDecimal.ZERO;
			BigDecimal sumCheques = BigDecimal.ZERO;
			// Compares the bank currency with the company base currency to choose which payment
			// amount to add.
			boolean isForeignCurrency = !bankCurrency.equals(mBaseCurrency);
			// BACS and cheque sums are collected only when the form type value is 0; otherwise
			// both lines print as zero.
			if (mGenPaySession.getGeneratePaymentFormType().value() == 0) {
				List<FinancePayment> payments = getFinancePayments(bankAccount);
				for (FinancePayment payment : payments) {
					if (payment.isBacs()) {
						// A foreign-currency account sums payment amounts; a base-currency account
						// sums base amounts, so each total is in the account's own currency.
						if (isForeignCurrency) {
							sumBacs = sumBacs.add(payment.getAmount());
						} else {
							sumBacs = sumBacs.add(payment.getBaseAmount());
						}
					}
					else if (payment.isCheque()) {
						if (isForeignCurrency) {
							sumCheques = sumCheques.add(payment.getAmount());
						} else {
							sumCheques = sumCheques.add(payment.getBaseAmount());
						}
					}
				}
			}

			// Appended for every account, so these lines stay aligned with the other statistic
			// strings.
			bufTotalOfBacs.append(mFormatter.toString(bankCurrency.round(sumBacs),2)).append('\n');
			bufTotalOfCheques.append(mFormatter.toString(bankCurrency.round(sumCheques),2)).append('\n');
    	}
    	
    	// With no grouped bank accounts every buffer is empty, which is the case the check below
    	// uses to hide the statistic section.
    	mBankName 			= bufBankName.toString();
    	mMaxPayments 		= bufMaxAmountPayment.toString();
    	mActualBalance 		= bufActBalance.toString();
    	mTotalOfPayments 	= bufTotalOfPayments.toString();
		mTotalOfBacs		= bufTotalOfBacs.toString();
		mTotalOfCheques		= bufTotalOfCheques.toString();
		mBalanceWithoutNonPostedPayment	 = bufTotalOfPaymentsWithoutNonPostedPayments.toString();
		mNewBalance			= bufNewBalance.toString();
		mDeviation			= bufDeviation.toString();
		mActualCurrency		= bufActCurrency.toString();
		
		
		// if all values are empty hide the complete statistic part
		mHasStatistic = !(
						   StringMapper.isNullString(mBankName) &&
						   StringMapper.isNullString(mMaxPayments) &&
						   StringMapper.isNullString(mActualBalance) &&
						   StringMapper.isNullString(mTotalOfPayments) &&
						   StringMapper.isNullString(mTotalOfBacs) &&
						   StringMapper.isNullString(mTotalOfCheques) &&
						   StringMapper.isNullString(mBalanceWithoutNonPostedPayment) &&
						   StringMapper.isNullString(mNewBalance) &&
						   StringMapper.isNullString(mDeviation) &&
						   StringMapper.isNullString(mActualCurrency));
    }

	/**
	 * Returns the single language this data source uses for all texts.
	 */
	public Language getGlobalLanguage() {
		return mLanguage;
	}


	/**
	 * Parameters with string values converted for Jasper.
	 */
	public Map<String, Object> getParameters() throws BusinessDomainException {
		return getParameters(true);
	}


	/**
	 * Parameters without the Jasper string conversion.
	 */
	public Map<String, Object> getRawParameters() throws BusinessDomainException {
		return getParameters(false);
	}
	
	/**
	 * Rows not yet read; it equals the list size before the first next() and 0 once the list is
	 * exhausted.
	 */
	public int getRestRowCount(){
	    return mRowCount - mRowsProcessed;
	}

	/**
	 * Returns true regardless of the row count.
	 */
	@Override
	public boolean getHasDataToPrintBeforeRun() {
		return true;
	}

	/**
	 * Also returns true regardless of state.
	 */
	@Override
	public boolean getHasDataToPrintAfterRun() {
		return true;
	}


	/**
	 * Urgent and instant transfers map to fixed texts; every other transfer type prints the mode
	 * of payment through TranslatableEnumUtils, which requires the mode to be a TranslatableEnum.
	 */
	private  String getTranslatedPaymentType() {
		switch (mContainer.getTransferType()) {
			case URGENT:
				return PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, URGENT_TRANSFER);
			case INSTANT:
				return PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, INSTANT_PAYMENT);
			default:
				return TranslatableEnumUtils.getInstance().toString(mLanguage, (TranslatableEnum) mContainer.getModeOfPayment());
		}

	}

	/**
	 * Keeps the session payments whose bank account equals the given one; payments without a bank
	 * account are skipped. The raw List cast lets the mapper's result be returned as
	 * FinancePayment items.
	 */
	private List<FinancePayment> getFinancePayments(BankAccount bankAccount) {
		return (List) PaymentRunSessionMapper.getPayments(mGenPaySession).stream()
										.filter(payment -> payment.getBankAccount() != null && payment.getBankAccount().equals(bankAccount))
										.collect(Collectors.toList());
	}

	/**
	 * Builds one line: the split payment label, then the tax ID, then the VAT amount in base
	 * currency. For example, with tax ID "X1" and VAT 230 in EUR it gives "Split Payment  Tax ID
	 * Number: X1, Split Payment VAT: 230.00 EUR", with the amount written by the locale formatter.
	 */
	private String getSplitPaymentInfo() {
		StringBuilder builder = new StringBuilder()
				.append(StringUtil.toJasperString(PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SPLIT_PAYMENT)))
				.append("  ").append(StringUtil.toJasperString(PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SPLIT_PAYMENT_TAX_ID_NUMBER)))
				.append(": ").append(StringUtil.toJasperString(mContainer.getSplitPaymentTaxIDNumber())).append(", ")
				.append(StringUtil.toJasperString(PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SPLIT_PAYMENT_VAT)))
				.append(": ").append(mFormatter.toStringAcceptingNull(mContainer.getSplitPaymentBaseVatAmount()))
				.append(" ").append(StringUtil.toJasperString(mBaseCurrency.getCode()));

		// For foreign-currency split payments it adds the VAT discount and the net VAT, which is
		// VAT minus discount, all in base currency. For example, 230.00 − 10.00 gives 220.00.
		if (mContainer.isSplitPaymentInForeignCurrency()) {
			builder.append(", ")
					.append(StringUtil.toJasperString(PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, SPLIT_PAYMENT_VAT_DISCOUNT)))
					.append(": ").append(mFormatter.toStringAcceptingNull(mContainer.getSplitPaymentBaseVatDiscountAmount()))
					.append(" ").append(StringUtil.toJasperString(mBaseCurrency.getCode())).append(", ")
					.append(StringUtil.toJasperString(PAYMENT_PROPOSAL_TRANSLATIONS.getString(mLanguage, PAYMENT_AMOUNT_OF_VAT)))
					.append(": ")
					.append(mFormatter.toStringAcceptingNull(BigDecimalMapper.subtract(mContainer.getSplitPaymentBaseVatAmount(), mContainer.getSplitPaymentBaseVatDiscountAmount())))
					.append(" ").append(StringUtil.toJasperString(mBaseCurrency.getCode()));
		}

		// Each text part was converted separately, so getFieldValue converting the whole string
		// again acts on already converted text.
		return builder.toString();
	}
}
