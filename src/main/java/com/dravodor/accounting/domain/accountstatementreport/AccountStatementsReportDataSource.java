/*
 * Feeds a JasperReports fill with one row per account statement; the transactions of each
 * statement come from a per-account sub data source. The constructor copies the preset into
 * fields, builds one base transaction filter and, through init, reads the dataset, keeps the rows
 * the given selector accepts as sort containers and sorts them. Each next() call turns the
 * following sort container into the current report container, which getFieldValue then reads, so
 * field values exist only after next() has moved to a row. The counter mZaehler, the sort values
 * and the running totals are shared by next() and getFieldValue. getParameters adds translated
 * labels and print options independently of the row position, and audit-trail runs build account
 * maintenance records while iterating.
 */
package com.dravodor.accounting.domain.accountstatementreport;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.accounting.accountstatements.AccountStatementsFormTypeEnum;
import com.dravodor.accounting.accountstatements.AccountStatementsReportTypeEnum;
import com.dravodor.accounting.accountstatements.CessionNotesEnum;
import com.dravodor.accounting.accountstatements.ForeignCurrencyTotalsEnum;
import com.dravodor.accounting.domain.accountstatementreport.cashbook.CashBookReportSubCurrenciesSumDataSource;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.financesetup.FinanceSetup.FinanceCurrencyType;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.financialyear.FinancialYearPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.AccountType;
import com.dravodor.accounting.domain.nominalledger.AssetCategory;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionOrigin;
import com.dravodor.accounting.persistency.nlitemcompanyset.NlitemcompanysetContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.mapper.CorbaEnumMapper;
import com.dravodor.base.persistency.PersistencySession;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.service.TransactionStatusHolder;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ConfidentialStateLovat;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printservice.ProgressInterface;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.domain.filter.ExtendedFilterMapper;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.extendedquery.AttributeOperationEnum;
import com.dravodor.serverbase.extendedquery.ExtendedFilterJoinEnum;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Each Jasper row is one account. The raw-value interface adds getFieldRawValue, which returns the
 * same values as getFieldValue but without converting strings and dates for the output type.
 */
public class AccountStatementsReportDataSource extends
		JasperReportDataSourceBase implements JRDataSourceWithRawValue {

	/**
	 * Used only for debug messages about row counts before and after filtering.
	 */
	protected static Logger LOGGER = LoggerFactory
			.getLogger(AccountStatementsReportDataSource.class.getName());

	/**
	 * Field initializers run before the constructor body, so this bean is already set when the
	 * constructor calls makeBaseFilterForTransactions. Its setting for not-equal analysis code
	 * conditions decides how many filter entries are built there.
	 */
	private final Configuration configuration = UtilitiesManager
			.getBean("com.branerix.igf.configuration", Configuration.class);

	/**
	 * Both installation flags are read once when the class is loaded and are shared by every
	 * instance. They only switch labels and flags in getParameters.
	 */
	private static final boolean ISOFTWARE_KRONOSPAN = ISoftware.isKronospan();

	private static final boolean ISOFTWARE_REEDEREIHARTMANN = ISoftware
			.isReedereiHartmann();

	/**
	 * Read in the constructor; when true, getParameters adds a footnote parameter chosen by
	 * account type.
	 */
	private boolean mIsISoftLovat = false;

	/**
	 * When set, next() prints every sort container and keeps control-account group sums, the sort
	 * text table is filled, and mWithoutCarryOver is left false.
	 */
	private boolean mIsSpecialPAAccountStatementForKronospan = false;

	/**
	 * Only handed on to each report container and used to choose the label for STATIC_TOTAL.
	 */
	private boolean mIsSpecialNLAccountStatementForKronospan = false;

	/**
	 * Together with PDF output, this flag makes getParameters build the archive keyword string.
	 */
	private boolean mIsAdditionalOutputArchive = false;

	/**
	 * Handed unchanged to every report container built in getReportContainer.
	 */
	protected TransactionStatusHolder mTxHolder;

	protected PersistencySession mContext;

	/**
	 * Taken from the preset; it supplies the company name, the finance setup for the currency
	 * type, the period order for audit trails and the jurisdiction checks in getParameters.
	 */
	protected final AccountingCompany mCompany;

	protected String mCompShortName;

	/**
	 * May be null when the preset has no financial year. Every use in this class checks for null
	 * first, except the values handed on to containers and maintenance records.
	 */
	protected final FinancialYear mFinancialYear;

	/**
	 * Built from the preset dates. Its bounds set the transaction date filter, the financial
	 * periods, the key date and the archive keyword dates.
	 */
	protected final SimplePeriod mPeriod;

	protected final RegionalSettings mForcedJasperisationRegionalSettings;

	protected final RegionalSettingManager mRegionalSettingManager;

	/**
	 * The report currency from the preset; it is compared with each nominal ledger account's own
	 * currency in init.
	 */
	protected ICurrency mCurrency;
	protected final String mCurrencyCode;
	/**
	 * Derived from the company's finance setup. It picks which amount getters getFieldValue calls,
	 * and when it is null most amount fields return null.
	 */
	protected final FinanceCurrencyType mCurrencyType;

	protected final AccountStatementsReportPresetData mPreset;

	/**
	 * Set to today's date once at construction, so every page and the archive keywords show the
	 * same date.
	 */
	protected final Date mDate;

	protected final String mPrintTime;

	protected final String mUserID;

	/**
	 * Holds the raw dataset row count during init and the number of kept sort containers
	 * afterwards.
	 */
	protected int mRowCount;

	/**
	 * Index of the next sort container to consume. next() raises it by one per consumed container,
	 * and the header and sum flags in getFieldValue compare it with the array length.
	 */
	protected int mZaehler = 0;

	/**
	 * Starts at 1, grows by one per dataset row in init and is reset to 0 once the sort containers
	 * exist.
	 */
	protected int mRowsProcessed = 0;

	protected ReportMediaType mOutputType;

	protected boolean mPrintHeaderCSV;

	/**
	 * Filled only for audit-trail reports, where the selectors receive the company's period order;
	 * for any other report type they receive null.
	 */
	protected final Map<String /* OID */, Integer> mFinPeriodsOrder;

	/**
	 * The financial periods that contain the start and end dates of mPeriod; both stay null
	 * without a financial year.
	 */
	protected FinancialPeriod mPeriodFrom;
	protected FinancialPeriod mPeriodUntil;

	/**
	 * Built once in the constructor. getReportContainer uses it as is, or adds a print number
	 * condition for reruns.
	 */
	private final Criterion mBaseFilterForTransactions;

	/**
	 * Formats amounts with two decimal places in the selected language's locale when it has one,
	 * and is passed to every container.
	 */
	protected BigDecimalFormatter mFormatter;
	protected int mStepForProgessbar = 1;
	protected final ProgressInterface mProgressInterface;

	/**
	 * True when the period starts on the first day of the financial year. It is only passed on as
	 * PARAMETER_WITHOUTCARRYOVER.
	 */
	protected boolean mWithoutCarryOver = false;

	/**
	 * Counts the maintenance records built since the last flush; saveNewAccountMaintenance flushes
	 * the session and resets it at 10.
	 */
	protected int mUpdateCounter = 0;

	/**
	 * These three values are only set for invoice allocation and are handed to every container.
	 * The key date is the period end.
	 */
	protected final Date mKeyDate;
	protected final Set<String> mOIDFinYearsList;
	protected final boolean mIsKeyDateWithinEndPeriod;

	/**
	 * The container of the current row, read by getFieldValue. It is replaced on every next() call
	 * after its temporary session rows are deleted.
	 */
	protected AccountStatementsReportContainer mContainer;
	/**
	 * In audit-trail runs, the container whose maintenance record is still to be built.
	 */
	protected AccountStatementsReportContainer mContainerSave;
	protected AccountStatementsReportContainer mContainerNext;
	/**
	 * All kept accounts, sorted in init. In the normal mode each consumed slot is set to null; in
	 * the special mode the slots stay, because the previous slot is read for the sort value.
	 */
	protected AccountStatementsReportSortContainer mSortContainers[];

	// Audit-Trail
	protected boolean mAuditTrailPrintIsMissing = false;
	/**
	 * Starts empty and is replaced by the selector's list once a selector reports a missing
	 * audit-trail print.
	 */
	protected List<String> mAuditTrailPrintMissingList;

	protected CashBookReportSubCurrenciesSumDataSource mCashBookCurrSumDataSource;

	/**
	 * Two rows of four columns, filled only in the special mode. Only row 0 columns 0 and 2 are
	 * read, in getParameters.
	 */
	private final String mSortCAStaticText[][];

	/**
	 * Sort values of the current and the following container, set only in the special mode; both
	 * start as empty strings.
	 */
	private String mSortCAValue;
	private String mSortCAValueNext;
	private boolean mPrintSortCAValueNext; // Not in use.

	/**
	 * Sort value of the previous container. It is assigned only in the special mode and stays null
	 * until the second container has been consumed.
	 */
	private String mSortCAValueLast;
	private boolean mPrintSortCAValueLast; // Not in use.

	private boolean mControlAccountSumsPrinted;

	/**
	 * Grand totals over all consumed containers, in base currency. They are only added to in the
	 * special mode.
	 */
	private BigDecimal mSumDebit;
	private BigDecimal mSumCredit;
	private BigDecimal mSumOpeningBalance;
	private BigDecimal mSumBalance;

	/**
	 * The same grand totals for the account's own currency amounts.
	 */
	private BigDecimal mSumDebitOC;
	private BigDecimal mSumCreditOC;
	private BigDecimal mSumOpeningBalanceOC;
	private BigDecimal mSumBalanceOC;

	/**
	 * Totals of the current control-account group. initializeSumsForControlAccount resets them
	 * when the sort value changes.
	 */
	private BigDecimal mSumDebitControlAccount;
	private BigDecimal mSumCreditControlAccount;
	private BigDecimal mSumOpeningBalanceControlAccount;
	private BigDecimal mSumBalanceControlAccount;

	/**
	 * The group totals for the account's own currency amounts.
	 */
	private BigDecimal mSumDebitControlAccountOC;
	private BigDecimal mSumCreditControlAccountOC;
	private BigDecimal mSumOpeningBalanceControlAccountOC;
	private BigDecimal mSumBalanceControlAccountOC;

	/**
	 * Parameter names for the translated label texts that getParameters fills from
	 * mAccountStatementsReportList.
	 */
	public static final String STATIC_REPORTTITLE = "Static_ReportTitle";
	public static final String STATIC_ACCOUNTTYPE = "Static_AccountType";
	public static final String STATIC_PERIODOFTIME = "Static_PeriodOfTime";

	public static final String STATIC_COMPANY = "Static_Company";
	public static final String STATIC_FINANCIALYEAR = "Static_FinancialYear";
	public static final String STATIC_CURRENCY = "Static_Currency";
	public static final String STATIC_DATE = "Static_Date";
	public static final String STATIC_TIME = "Static_Time";
	public static final String STATIC_USER = "Static_User";
	public static final String STATIC_PAGE = "Static_Page";
	public static final String STATIC_SUM = "Static_Sum";

	/**
	 * The code and control account labels; getParameters writes both twice with the same values.
	 */
	public static final String STATIC_CODE = "Static_Code";
	public static final String STATIC_CONTROLACCOUNT = "Static_ControlAccount";

	public static final String STATIC_CARRYOVER = "Static_CarryOver";
	public static final String STATIC_TRANSACTDATE = "Static_TransactDate";
	public static final String STATIC_DOCUMENTDATE = "Static_DocumentDate";
	public static final String STATIC_TRANSACTTYPE = "Static_TransactType";
	public static final String STATIC_REFERENCENO = "Static_ReferenceNo";
	public static final String STATIC_SEQUENCENO = "Static_SequenceNo";
	public static final String STATIC_JOURNALNO = "Static_JournalNo";
	public static final String STATIC_DESCRIPTION = "Static_Description";
	public static final String STATIC_CONTRAACCOUNT = "Static_ContraAccount";
	public static final String STATIC_TAXCODE = "Static_TaxCode";
	public static final String STATIC_DEBIT = "Static_Debit";
	public static final String STATIC_CREDIT = "Static_Credit";
	public static final String STATIC_DEBIT_SHORT = "Static_Debit_Short";
	public static final String STATIC_CREDIT_SHORT = "Static_Credit_Short";
	public static final String STATIC_OPENINGBALANCE = "Static_OpeningBalance";
	public static final String STATIC_BALANCE = "Static_Balance";
	public static final String STATIC_NOTES = "Static_Notes";

	public static final String STATIC_NO = "Static_No";
	public static final String STATIC_ACCOUNTINGPERIOD = "Static_AccountingPeriod";
	public static final String STATIC_CARRYOVERFROMACCNO = "Static_CarryOverFromAccNo";
	public static final String STATIC_TOTAL = "Static_Total";
	public static final String STATIC_COMPRESSEDPOSTING = "Static_CompressedPosting";
	public static final String STATIC_SUMACCOUNTNO = "Static_SumAccountNo";
	public static final String STATIC_PAGEOF = "Static_PageOf";
	public static final String STATIC_PERIODTOTALS = "Static_PeriodTotals";
	public static final String STATIC_COSTCENTER = "Static_CostCenter";

	public static final String STATIC_COSTUNIT = "Static_CostUnit";

	public static final String STATIC_ANALYSISCODES = "Static_AnalysisCodes";
	public static final String STATIC_QUANTITY = "Static_Quantity";
	public static final String STATIC_QUANTITYUNIT = "Static_QuantityUnit";
	public static final String STATIC_ALLOCATIONAMOUNT = "Static_AllocationAmount";
	public static final String STATIC_INVOICEALLACTION = "Static_InvoiceAllocation";
	public static final String STATIC_ALLOCATEDOPENITEM = "Static_AllocatedOpenItem";
	public static final String STATIC_ACCOUNTNOTE = "Static_AccountNote";
	public static final String STATIC_ACCOUNTNAME = "Static_AccountName";
	public static final String STATIC_RECORDTYPE = "Static_RecordType";
	public static final String STATIC_AMOUNT = "Static_Amount";

	public static final String STATIC_INPUTTAX = "Static_InputTax";
	public static final String STATIC_VAT = "Static_VAT";
	public static final String STATIC_TAX = "Static_Tax";

	public static final String STATIC_ACCOUNT = "Static_Account";
	public static final String STATIC_INCLYEARENDPERIODS = "Static_InclYearEndPeriods";
	public static final String STATIC_BALANCEAT = "Static_BalanceAt";
	public static final String STATIC_ORIGINALCURR = "Static_OriginalCurrency";
	public static final String STATIC_BASECURR = "Static_BaseCurrency";
	public static final String STATIC_SUMMINGUP = "Static_SummingUp";

	/**
	 * The ten analysis code labels; AC0 to AC9 take the list entries at positions 55 to 64, whose
	 * texts run from AC1 to AC10.
	 */
	public static final String STATIC_AC0 = "Static_AC0";
	public static final String STATIC_AC1 = "Static_AC1";
	public static final String STATIC_AC2 = "Static_AC2";
	public static final String STATIC_AC3 = "Static_AC3";
	public static final String STATIC_AC4 = "Static_AC4";
	public static final String STATIC_AC5 = "Static_AC5";
	public static final String STATIC_AC6 = "Static_AC6";
	public static final String STATIC_AC7 = "Static_AC7";
	public static final String STATIC_AC8 = "Static_AC8";
	public static final String STATIC_AC9 = "Static_AC9";

	public static final String STATIC_DEBIT_BC = "Static_Debit_BC";
	public static final String STATIC_CREDIT_BC = "Static_Credit_BC";
	public static final String STATIC_BALANCE_BC = "Static_Balance_BC";
	public static final String STATIC_DEBIT_OC = "Static_Debit_OC";
	public static final String STATIC_CREDIT_OC = "Static_Credit_OC";
	public static final String STATIC_BALANCE_OC = "Static_Balance_OC";
	public static final String STATIC_FOREIGNCURRSUM = "Static_ForeignCurrSum";
	public static final String STATIC_TRANSACTIONNOTE = "Static_TransactionNote";

	public static final String STATIC_NAME = "Static_Name";
	public static final String STATIC_COUNTRY = "Static_Country";
	public static final String STATIC_ECVAT_NO = "Static_ECVAT_No";
	public static final String STATIC_TAXREGISTER_NO = "Static_TaxRegister_No";

	/**
	 * Has the same text as STATIC_TOTAL, so both constants name one map entry.
	 */
	public static final String STATIC_GROUPTOTAL = "Static_Total";
	public static final String STATIC_FINALTOTAL = "Static_FinalTotal";
	public static final String STATIC_CREATIONDATE = "Static_CreationDate";

	public static final String STATIC_KSEFNUMBER = "Static_KSeFNumber";

	/**
	 * Names of the option and value parameters that getParameters puts into the map next to the
	 * labels.
	 */
	public static final String PARAMETER_ARCHIVEKEYWORDS = "Parameter_ArchiveKeywords";
	public static final String PARAMETER_BIGDECIMALFORMATTER = "Parameter_BigDecimalFormatter";

	public static final String PARAMETER_COMPANYSHORT = "Parameter_CompanyShort";
	public static final String PARAMETER_FINANCIALYEAR = "Parameter_FinancialYear";
	public static final String PARAMETER_CURRENCY = "Parameter_Currency";
	public static final String PARAMETER_DATE = "Parameter_Date";
	public static final String PARAMETER_TIME = "Parameter_Time";
	public static final String PARAMETER_USER = "Parameter_User";

	/**
	 * The PARAMETER_ values below mostly copy boolean switches from the preset unchanged.
	 */
	public static final String PARAMETER_PRINTACCNOTES = "Parameter_PrintACCNotes";

	public static final String PARAMETER_ISPROVISIONAL = "Parameter_IsProvisional";
	public static final String PARAMETER_PRINTTYPE = "Parameter_PrintType";

	public static final String PARAMETER_PRINTACCOUNTIONGPERIOD = "Parameter_PrintAccountingPeriod";
	public static final String PARAMETER_READINGLINES = "Parameter_ReadingLines";
	public static final String PARAMETER_REVERSEENTRIESINDETAIL = "Parameter_ReverseEntriesInDetail";
	public static final String PARAMETER_CONTROLACCINREVERSEPOSTING = "Parameter_ControlAccInReversePosting";
	public static final String PARAMETER_WITHOUTCARRYOVER = "Parameter_WithoutCarryOver";
	public static final String PARAMETER_PRINTPERIODTOTALS = "Parameter_PrintPeriodTotals";
	public static final String PARAMETER_PRINTFOREIGNCURRENCIES = "Parameter_PrintForeignCurrencies";
	public static final String PARAMETER_PRINTFOREIGNCURRSUMMS = "Parameter_PrintForeignCurrSumms";
	public static final String PARAMETER_WITHCOSTINGSPLIT = "Parameter_WithCostingSplit";
	public static final String PARAMETER_WITHANALYSISCODES = "Parameter_WithAnalysisCodes";
	public static final String PARAMETER_WITHQUANTITIES = "Parameter_WithQuantities";
	public static final String PARAMETER_PRINTCESSIONNOTES = "Parameter_PrintCessionNotes";
	public static final String PARAMETER_WITHINVOICEALLOCATION = "Parameter_WithInvoiceAllocation";

	public static final String PARAMETER_ISPERSONALACCOUNT = "Parameter_IsPersonalAccount";

	public static final String PARAMETER_PA_SORT00 = "Parameter_PA_Sort00";
	public static final String PARAMETER_PA_SORT01 = "Parameter_PA_Sort01";
	public static final String PARAMETER_PA_SORT02 = "Parameter_PA_Sort02";
	public static final String PARAMETER_PA_SORT03 = "Parameter_PA_Sort03";
	public static final String PARAMETER_PA_SORT04 = "Parameter_PA_Sort04";

	public static final String PARAMETER_FOOTNOTE = "Parameter_FootNote";
	public static final String PARAMETER_PRINTAUDITTRAILTEXT = "Parameter_PrintAuditTrailText";
	public static final String PARAMETER_PRINTCONTROLPAGINATION = "Parameter_PrintControlPagination";

	public static final String PARAMETER_ISOFTWARE_KRONOSPAN = "Parameter_ISOFTWARE_KRONOSPAN";
	public static final String PARAMETER_PRINTTAXREGISTERNO = "Parameter_PrintTaxRegisterNo";

	public static final String PARAMETER_PRINTHEADERCSV = "Parameter_PrintHeaderCSV";

	/**
	 * Parameters for the control-account grouping label and its group total switch, taken from the
	 * sort text table.
	 */
	public static final String P_CA_SORT = "P_CA_Sort";
	public static final String P_CA_GROUPTOTAL = "P_CA_GroupTotal";

	/**
	 * Field names the Jasper template asks for; getFieldValue compares them in turn and the first
	 * match gives the value.
	 */
	public static final String FIELD_OIDACCOUNT = "Field_OidAccount";

	public static final String FIELD_CODE = "Field_Code";
	public static final String FIELD_ACCOUNTNAME = "Field_AccountName";
	public static final String FIELD_ACCOUNTNOTE = "Field_AccountNote";
	public static final String FIELD_CESSIONORFACTORINGTEXT = "Field_CessionOrFactoringText";

	/**
	 * Carry-forward fields: values taken over from the previous statement of the same account.
	 */
	public static final String FIELD_CARRYOVERFROMACCOUNTNO = "Field_CarryOverFromAccountNo";
	public static final String FIELD_CARRYOVERFROMACCOUNTNO_DEBIT = "Field_CarryOverFromAccountNo_Debit";
	public static final String FIELD_CARRYOVERFROMACCOUNTNO_CREDIT = "Field_CarryOverFromAccountNo_Credit";
	public static final String FIELD_CARRYOVERFROMACCOUNTNO_BALANCE = "Field_CarryOverFromAccountNo_Balance";
	public static final String FIELD_CARRYOVERFROMACCOUNTNO_BALANCEOC = "Field_CarryOverFromAccountNo_BalanceOC";
	public static final String FIELD_CARRYOVERFROMACCOUNTNO_DEBITOC = "Field_CarryOverFromAccountNo_DebitOC";
	public static final String FIELD_CARRYOVERFROMACCOUNTNO_CREDITOC = "Field_CarryOverFromAccountNo_CreditOC";
	public static final String FIELD_TRANSACTIONSDATASOURCE = "Field_TransactionsDataSource";
	public static final String FIELD_FOREIGNCURRSUMDATASOURCE = "Field_XForeignCurrSumDataSource";
	public static final String FIELD_PRINTDATEFROM = "Field_PrintDateFrom";
	public static final String FIELD_PRINTDATEUNTIL = "Field_PrintDateUntil";
	public static final String FIELD_CODECONTROLACCOUNT = "Field_CodeControlAccount";

	public static final String FIELD_TRANSACTIONDATE = "Field_TransactionDate";
	public static final String FIELD_DOCUMENTDATE = "Field_DocumentDate";

	public static final String FIELD_INCLYEARENDPERIODSUNTIL = "Field_InclYearEndPeriodsUntil";

	public static final String FIELD_CURRENCYCODE = "Field_CurrencyCode";
	public static final String FIELD_CURRENCIESSUMDATASOURCE = "Field_CurrenciesSumDataSource";
	public static final String FIELD_ISACCOUNTINFOREIGNCURRENCY = "Field_IsAccountInForeignCurrency";
	public static final String FIELD_WITHOUTCARRYOVER = "Field_WithoutCarryOver";

	/**
	 * Amount fields of the current container; the currency type chooses between base and secondary
	 * currency getters.
	 */
	public static final String FIELD_DEBITAMOUNT = "Field_DebitAmount";
	public static final String FIELD_DEBITAMOUNTOC = "Field_DebitAmountOC";
	public static final String FIELD_CREDITAMOUNT = "Field_CreditAmount";
	public static final String FIELD_CREDITAMOUNTOC = "Field_CreditAmountOC";

	/**
	 * Grand totals over the containers consumed so far.
	 */
	public static final String FIELD_SUM_DEBITAMOUNT = "Field_Sum_DebitAmount";
	public static final String FIELD_SUM_CREDITAMOUNT = "Field_Sum_CreditAmount";
	public static final String FIELD_SUM_BALANCEAMOUNT = "Field_Sum_BalanceAmount";
	public static final String FIELD_SUM_OPENINGBALANCEAMOUNT = "Field_Sum_OpeningBalanceAmount";

	public static final String FIELD_SUM_DEBITAMOUNTOC = "Field_Sum_DebitAmount";
	public static final String FIELD_SUM_CREDITAMOUNTOC = "Field_Sum_CreditAmount";
	public static final String FIELD_SUM_BALANCEAMOUNTOC = "Field_Sum_BalanceAmount";
	public static final String FIELD_SUM_OPENINGBALANCEAMOUNTOC = "Field_Sum_OpeningBalanceAmount";

	/**
	 * Control-account group totals.
	 */
	public static final String FIELD_CC_SUM_DEBITAMOUNT = "Field_CC_Sum_DebitAmount";
	public static final String FIELD_CC_SUM_CREDITAMOUNT = "Field_CC_Sum_CreditAmount";
	public static final String FIELD_CC_SUM_BALANCEAMOUNT = "Field_CC_Sum_BalanceAmount";
	public static final String FIELD_CC_SUM_OPENINGBALANCEAMOUNT = "Field_CC_Sum_OpeningBalanceAmount";

	public static final String FIELD_CC_SUM_DEBITAMOUNTOC = "Field_CC_Sum_DebitAmount";
	public static final String FIELD_CC_SUM_CREDITAMOUNTOC = "Field_CC_Sum_CreditAmount";
	public static final String FIELD_CC_SUM_BALANCEAMOUNTOC = "Field_CC_Sum_BalanceAmount";
	public static final String FIELD_CC_SUM_OPENINGBALANCEAMOUNTOC = "Field_CC_Sum_OpeningBalanceAmount";

	public static final String FIELD_BALANCEAMOUNT = "Field_BalanceAmount";
	public static final String FIELD_OPENINGBALANCEAMOUNT = "Field_OpeningBalanceAmount";
	public static final String FIELD_BALANCEAMOUNTOC = "Field_BalanceAmountOC";
	public static final String FIELD_OPENINGBALANCEAMOUNTOC = "Field_OpeningBalanceAmountOC";

	/**
	 * Always returns zero for the template.
	 */
	public static final String FIELD_INITIALVALUE = "Field_InitialValue";

	/**
	 * The sort value and the two T or F switches that mark where a group header or group sum is
	 * printed.
	 */
	public static final String F_CA_SORT = "F_CA_Sort";
	public static final String FIELD_PRINT_HEADER = "Field_Print_Header";
	public static final String FIELD_PRINT_SUM = "Field_Print_Sum";

	public static final String FIELD_CARRYOVERFROMACCOUNTNO_OPENINGBALANCE = "Field_CarryOverFromAccountNo_OpeningBalance";
	public static final String FIELD_CARRYOVERFROMACCOUNTNO_OPENINGBALANCEOC = "Field_CarryOverFromAccountNo_OpeningBalanceOC";

	/**
	 * Positions in mAccountStatementsReportList. For example REPORTTITLE 0 selects the first entry
	 * and CASHBOOK 66 the sixty-seventh.
	 */
	public static final int REPORTTITLE = 0;
	public static final int COMPANY = 1;
	public static final int FINANCIALYEAR = 2;
	public static final int CURRENCY = 3;
	public static final int DATE = 4;
	public static final int TIME = 5;
	public static final int USER = 6;
	public static final int PAGE = 7;
	public static final int CONTRAACCOUNT = 8;
	public static final int DESCRIPTION = 9;
	public static final int TRANSACTIONTYPE = 10;
	public static final int OPENINGBALANCE = 11;
	public static final int DEBIT = 12;
	public static final int CREDIT = 13;
	public static final int BALANCE = 14;
	public static final int SUM = 15;
	public static final int TOTAL = 16;
	public static final int NOTE = 17;
	/**
	 * Progress texts; the first is also handed out through getProgressbarMessageFirstStep.
	 */
	public static final int PROGRMESSAGE_GETDATA = 18;
	public static final int PROGRMESSAGE_FILLPRINTOUT = 19;

	/**
	 * Account type labels, picked in getParameters and getReportTitle by the preset's account
	 * type.
	 */
	public static final int NLACCOUNTS = 20;
	public static final int CUSTOMERS = 21;
	public static final int SUPPLIERS = 22;

	public static final int SPACEOFTIME = 23;

	public static final int CARRYOVER = 24;
	public static final int TRANSACTIONDATE = 25;
	public static final int DOCUMENTDATE = 26;
	public static final int REFERENCENO = 27;
	public static final int SEQUENCENO = 28;
	public static final int JOURNALNO = 29;
	public static final int TAXCODE = 30;
	public static final int NUMBER = 31;
	public static final int CARRYOVERFROMACCOUNTNO = 32;

	public static final int PROVISIONAL = 33;
	public static final int DIVERSE = 34;
	public static final int AUDITTRAIL = 35;
	public static final int RERUN = 36;

	public static final int ACCOUNTINGPERIOD = 37;
	public static final int COMPRESSEDPOSTING = 38;
	public static final int SUMACCOUNTNO = 39;
	public static final int PAGEOF = 40;
	public static final int PERIODTOTALS = 41;
	public static final int COSTCENTER = 42;

	public static final int ANALYSISCODES = 43;
	public static final int QUANTITY = 44;
	public static final int ALLOCATIONAMOUNT = 45;
	public static final int INVOICEALLACTION = 46;
	public static final int ALLOCATEDOPENITEM = 47;
	public static final int CODE = 48;
	public static final int CONTROLACCOUNT = 49;
	public static final int NAME = 50;
	public static final int RECORDTYPE = 51;
	public static final int DEBIT_SHORT = 52;
	public static final int CREDIT_SHORT = 53;
	public static final int AMOUNT = 54;
	/**
	 * Positions 55 to 64, the ten analysis code labels.
	 */
	public static final int AC0 = 55;
	public static final int AC1 = 56;
	public static final int AC2 = 57;
	public static final int AC3 = 58;
	public static final int AC4 = 59;
	public static final int AC5 = 60;
	public static final int AC6 = 61;
	public static final int AC7 = 62;
	public static final int AC8 = 63;
	public static final int AC9 = 64;
	public static final int QUANTITYUNIT = 65;

	public static final int CASHBOOK = 66;

	public static final int INPUTTAX = 67;
	public static final int VAT = 68;
	public static final int TAX = 69;

	public static final int ACCOUNT = 70;
	public static final int INCLYEARENDPERIODS = 71;
	public static final int BALANCEAT = 72;
	public static final int ORIGINALCURR = 73;
	public static final int BASECURR = 74;
	public static final int SUMMINGUP = 75;

	public static final int DEBIT_BC = 76;
	public static final int CREDIT_BC = 77;
	public static final int BALANCE_BC = 78;
	public static final int DEBIT_OC = 79;
	public static final int CREDIT_OC = 80;
	public static final int BALANCE_OC = 81;

	public static final int COSTUNIT = 82;

	public static final int NAME_PA = 83;
	public static final int COUNTRY = 84;
	public static final int ECVATNO = 85;
	public static final int TAXREGISTERNO = 86;

	public static final int FOREIGNCURRSUM = 87;

	public static final int ORDERNUMBER = 88;
	public static final int SUMCONTROLACCOUNT = 89;
	public static final int CREATIONDATE = 90;
	public static final int FINALSUM = 91;

	public static final int SUM_KRONOSPAN = 92;
	public static final int TRANSACTIONNOTE = 93;

	/**
	 * The only private position; it points at the last list entry and is used only for the
	 * PL-company label in getParameters.
	 */
	private static final int KSEFNUMBER = 94;



	/**
	 * Default texts in position order; each int constant above must match its position here, so a
	 * new text has to be appended with a new constant. getString picks a text by language and
	 * position.
	 */
	public static TranslateableResourceList mAccountStatementsReportList = TranslateableResourceList
			.createTranslateableResourceList(

					"AccountStatementsReportList", new String[] { "Kontoauszug",
							"Firma",
							"Gesch\u00e4ftsjahr",
							"W\u00e4hrung",
							"Datum",
							"Uhrzeit",
							"Benutzer",
							"Seite",
							"Gegenkonto",
							"Beschreibung",
							"Buchungstyp",
							"Saldenvortrag",
							"Soll",
							"Haben",
							"Saldo",
							"Summe",
							"Gesamtsumme",
							"Notizen",
							"Daten werden ermittelt und sortiert...",
							"Druckausgabe wird aufgebaut...",

							"Sachkonten",
							"Debitoren",
							"Kreditoren",

							"Zeitraum",

							"\u00dcbertrag",
							"Buchungs-Datum",
							"Belegdatum",
							"Belegnummer",
							"Sequenz-Nr.",
							"Journal-Nr.",
							"Steuer-Schl\u00fcssel",
							"Nummer",

							"\u00dcbertrag von Auszug Nr.",

							"vorl\u00e4ufig",
							"Diverse",
							"Endg\u00fcltig",
							"Wiederholung",

							"Buchungs-Periode",
							"Verdichtete Buchung",
							"Gesamt Auszug Nr.",
							"von",

							"Periodensummen",
							"Kostenstelle",

							"Analyse Codes",
							"Menge",
							"Verrechnungs-Betrag",
							"OP-Verrechnung",
							"verrechneter OP",
							"Code",
							"Abstimmkonto",
							"Bezeichnung",
							"Satzart",
							"S",
							"H",
							"Betrag",
							"AC1",
							"AC2",
							"AC3",
							"AC4",
							"AC5",
							"AC6",
							"AC7",
							"AC8",
							"AC9",
							"AC10",
							"Mengeneinheit",
							"Kassenbuch",

							"VSt",
							"MwSt",
							"Steuer",

							"Konto",
							"Inkl. Abschlussperioden bis",
							"Saldo am",
							"Belegw\u00e4hrung",
							"Hausw\u00e4hrung",
							"Zusammenfassung",
							"Soll Hausw\u00e4hrung",
							"Haben Hausw\u00e4hrung",
							"Saldo Hausw\u00e4hrung",
							"Soll Belegw\u00e4hrung",
							"Haben Belegw\u00e4hrung",
							"Saldo Belegw\u00e4hrung",

							"Kostentr\u00e4ger",

							"Name (Linked Account)",
							"Country (Linked Account)",
							"EC-VAT-Reg. No (Linked Account)",
							"Register-No",

							"Totals of amounts posted in foreign currency",

							"Auftrags-Nr.",

							"Sum Control Account",

							"Data Czas",
							
							"Endsumme",
							"Suma dla Konta",
							
							"Buchungsnotiz",

							"KSeF Number",
							
							
							
							});

	/**
	 * Fields are set in a fixed order because later steps read earlier ones: the preset, company
	 * and period come first, the base filter needs the period, year and preset, and init, which
	 * needs every field, runs last.
	 */
	public AccountStatementsReportDataSource(PersistencySession context,
			TransactionStatusHolder txHolder,
			ProgressInterface progressInterface, SelectGeneratorDataSet dataset,
			AccountStatementsReportPresetData preset,
			Language globalLanguage, Language selectedLanguage, int rowCount,
			final String printTime, AccountStatementsReportDataSelector dataSelector,
			final RegionalSettings forcedJasperisationRegionalSettings,
			final ReportMediaType outputType, final boolean printHeaderCSV,
			final boolean isAdditionalOutputArchive, final boolean isSpecialPAAccountStatementForKronospan,
			final boolean isSpecialNLAccountStatementForKronospan)
			throws BusinessDomainException, PutDataException {

		// The base class holds the two languages, which are used later as mGlobalLanguage and
		// mSelectedLanguage.
		super(globalLanguage, selectedLanguage);

		mTxHolder = txHolder;

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("Constructor AccountStatementsReportDataSource(...) rowCount des select: {}",
					rowCount - 2);
		}

		// Read per instance; it adds the footnote parameter in getParameters.
		mIsISoftLovat = ISoftware.isLovat();

		mIsSpecialPAAccountStatementForKronospan = isSpecialPAAccountStatementForKronospan;
		mIsSpecialNLAccountStatementForKronospan = isSpecialNLAccountStatementForKronospan;

		mIsAdditionalOutputArchive = isAdditionalOutputArchive;

		mContext = context;

		mPreset = preset;

		mProgressInterface = progressInterface;

		// The company must be present, since its name, finance setup and periods are read right
		// away.
		mCompany = preset.getCompany();

		mCompShortName = super.getCompanyName(mCompany);

		mFinancialYear = mPreset.getFinancialYear();

		// The period is built from the preset dates before the carry-over check, which compares
		// its start with the financial year start.
		mPeriod = new SimplePeriod(mPreset.getPeriodFrom(), mPreset.getPeriodUntil());

		if(!mIsSpecialPAAccountStatementForKronospan) {
			// With no carry-over the period starts on the first day of the financial year; without
			// a financial year the flag stays false.
			mWithoutCarryOver = mFinancialYear != null? mFinancialYear.getValidFrom().equals(mPeriod.getValidFrom()): false;
		}

		// The regional setting manager wraps the forced settings and formats dates for fields and
		// parameters.
		mForcedJasperisationRegionalSettings = forcedJasperisationRegionalSettings;
		mRegionalSettingManager = new RegionalSettingManager(mForcedJasperisationRegionalSettings);

		mDate = DateHelper.today();
		mPrintTime = printTime;
		// The user code comes from the session bound to the current context, so construction needs
		// an active session.
		mUserID = SessionContext.getInstance().getSession().getUserCode();

		mOutputType = outputType;

		mPrintHeaderCSV = printHeaderCSV;

		// The preset currency must be set; its code goes into PARAMETER_CURRENCY and its type
		// chooses the amount getters.
		mCurrency = mPreset.getCurrency();
		mCurrencyCode = mCurrency.getCode();
		mCurrencyType = mCompany.getFinanceSetup().getCurrencyType(mCurrency);

		// Amounts are formatted with the selected language's locale when it has one, otherwise
		// with the formatter defaults.
		if (mSelectedLanguage.hasLocale())
			mFormatter = new BigDecimalFormatter(mSelectedLanguage.getLocale());
		else
			mFormatter = new BigDecimalFormatter();

		mFormatter.setDecimalPlaces(2);

		if (mFinancialYear != null)
		{
			// Without a financial year these stay null and are handed to the validators and
			// containers as null.
			mPeriodFrom = mFinancialYear.getFinancialPeriod(mPeriod.getValidFrom());
			mPeriodUntil = mFinancialYear.getFinancialPeriod(mPeriod.getValidUntil());
		}

		// The company's period order map is fetched only for audit trails, so other report types
		// pass null to the selectors.
		if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_AUDIT_TRAIL)
			mFinPeriodsOrder = mCompany.getAllPeriodsOfCompany();
		else
			mFinPeriodsOrder = null;

		// The key date and the list of earlier financial years are needed only for invoice
		// allocation; when no financial year is preset, the year is looked up from the key date.
		if (mPreset.getWithInvoiceAllocation()) {

			// The key date is the last day of the period; the containers use it for invoice
			// allocation.
			mKeyDate = mPeriod.getValidUntil();

			if (mFinancialYear == null) {
				// Without a preset year, the year is looked up from the key date. If none is
				// found, the list of earlier years stays null and the end-period flag false.
				FinancialYear finYear = FinancialYearPersistencyManager.getFinancialYearByDate(mCompany, mKeyDate);
				if (finYear != null) {
					mOIDFinYearsList = FinancialYear.getOIDListOfPreviousFinYears(finYear);
					mIsKeyDateWithinEndPeriod = finYear.isDateWithinEndPeriods(mKeyDate);
				} else {
					mOIDFinYearsList = null;
					mIsKeyDateWithinEndPeriod = false;
				}
			} else {
				// With a preset year, the earlier years are counted from it, whether or not the
				// key date lies in that year.
				mOIDFinYearsList = FinancialYear.getOIDListOfPreviousFinYears(mFinancialYear);
				mIsKeyDateWithinEndPeriod = mFinancialYear.isDateWithinEndPeriods(mKeyDate);
			}

		} else {
			// All final fields must be assigned on every path, so they get null or false without
			// invoice allocation.
			mKeyDate = null;
			mOIDFinYearsList = null;
			mIsKeyDateWithinEndPeriod = false;
		}

		// The base filter must be built after the period, year and preset are set, because it
		// reads all three.
		mBaseFilterForTransactions = makeBaseFilterForTransactions();

		mRowCount = rowCount;
		// The count starts at 1 while the dataset is read and is reset to 0 once filtering is
		// done.
		mRowsProcessed = 1;

		// Replaced by the selector's list once a missing audit-trail print is reported.
		mAuditTrailPrintMissingList = new ArrayList<String>();

		// Sort values start empty rather than null; next() assigns them only in the special mode.
		mSortCAValue = "";
		mSortCAValueNext = "";

		// The table is always created, so getParameters can read row 0 even when it was not filled
		// and gets null there.
		mSortCAStaticText = new String[2][4];

		// The sort text table is filled only in the special personal account mode: row 0 holds the
		// control account entry and row 1 the personal account entry.
		if (mIsSpecialPAAccountStatementForKronospan) {
			// Column 0 holds the translated label and column 1 the code column of the account.
			// Column 2 is handed out as P_CA_GROUPTOTAL; column 3 is not read here.
			mSortCAStaticText[0][0] = AccountStatementsReportFilterMapper.getAccountStatementsReportFilterFieldList()
					.getString(selectedLanguage, AccountStatementsReportFilterMapper.getPOS_CONTROLACCOUNT());
			mSortCAStaticText[0][1] = "NLI.CODE";
			mSortCAStaticText[0][2] = "T";
			mSortCAStaticText[0][3] = "F";

			mSortCAStaticText[1][0] = AccountStatementsReportFilterMapper.getAccountStatementsReportFilterFieldList()
					.getString(selectedLanguage, AccountStatementsReportFilterMapper.getPOS_PERSONALACCOUNTCODE());
			mSortCAStaticText[1][1] = "PA.CODE";
			mSortCAStaticText[1][2] = "F";
			mSortCAStaticText[1][3] = "F";
		}

		// init runs last because it uses the selectors' results together with every field set
		// above.
		init(dataset, dataSelector);
	}

	/**
	 * Reads every dataset row once, keeps the rows the selector accepts as sort containers and
	 * sorts them. Afterwards mRowCount, mRowsProcessed and mHasDataToPrint describe the kept
	 * containers.
	 */
	protected void init(final SelectGeneratorDataSet dataset, AccountStatementsReportDataSelector dataSelector)
			throws PutDataException {

		// Collects the kept containers in dataset order before they are copied to the array and
		// sorted.
		final List<AccountStatementsReportSortContainer> list = new LinkedList<AccountStatementsReportSortContainer>();

		// Each flag is true when the preset names at least one value of that kind; an empty or
		// null array gives false. The selectors receive the flags.
		final boolean singlePASelection = mPreset.getPersonalAccounts() != null
				&& mPreset.getPersonalAccounts().length > 0 ? true : false;

		final boolean singleNLAccSelection = mPreset.getNLAccounts() != null && mPreset.getNLAccounts().length > 0 ? true
				: false;

		final boolean singleRepresSelection = mPreset.getRepresentatives() != null
				&& mPreset.getRepresentatives().length > 0 ? true : false;

		final boolean singleAdvisorSelection = mPreset.getAdvisors() != null && mPreset.getAdvisors().length > 0 ? true
				: false;

		final boolean singleCountrySelection = mPreset.getCountries() != null && mPreset.getCountries().length > 0 ? true
				: false;

		final boolean singleTaxCodeSelection = mPreset.getTaxCodesAccount() != null
				&& mPreset.getTaxCodesAccount().length > 0 ? true : false;


		// Both sum sets must start at zero before next() adds the first container.
		initializeSums();

		initializeSumsForControlAccount();

		// The row counter grows for every row read, accepted or not.
		while (dataset.hasNext()) {

			mRowsProcessed += 1;

			// Judging from the casts below, slot 1 holds the nominal ledger company settings and
			// slot 0 the personal account.
			Object obj[] = dataset.getNext();

			boolean isValid = false;

			// Nominal ledger and cashbook rows are checked by the nominal ledger selector; every
			// other account type is checked by the personal account selector.
			if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER ||
					mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK)
			{
				// The selector must be the nominal ledger type for nominal ledger and cashbook
				// reports, or this cast throws a ClassCastException.
				isValid = ((AccountStatementsReportDataSelectorNLAccounts)dataSelector)
						.validateDatasetElement(obj, singleNLAccSelection, singleTaxCodeSelection, mPeriodFrom,
								mPeriodUntil, mFinPeriodsOrder);

				if (isValid)
				{
					// Stays true unless the account has its own currency different from the report
					// currency.
					boolean hasBaseCurrencyOnly = true;
					// Each accepted row triggers a settings lookup and a bank account manager
					// lookup.
					NlitemcompanysetContainer nlCompSetCont = (NlitemcompanysetContainer) obj[1];
					NLAccountCompanySetting nlAccCompSet = NLItemCompanySettingPersistencyManager
							.getNLAccountCompanySetting(nlCompSetCont.getObjectid());
					ICurrency accountCurrency = null;
					BankAccountPersistencyManager bankAccountPersistencyManager = UtilitiesManager.getBean
							("bankAccountPersistencyManager", BankAccountPersistencyManager.class);
					// The currency of a bank or cash account is taken from its bank account;
					// otherwise, or if no bank account is found, the foreign currency setting of
					// the account is used.
					if (nlAccCompSet.getNominalLedgerItem().getAccountCategory() == AssetCategory.BANKACCOUNT)
					{
						BankAccount bankAccount = bankAccountPersistencyManager.getBankAccountByControlAccount(nlAccCompSet);

						if(bankAccount != null)
						{
							accountCurrency = bankAccount.getCurrency();
						}
					}
					else if (nlAccCompSet.getNominalLedgerItem().getAccountCategory() == AssetCategory.CASHACCOUNT)
					{
						BankAccount bankAccount =  bankAccountPersistencyManager.getBankAccountByControlAccount(nlAccCompSet);

						if(bankAccount != null)
						{
							accountCurrency = bankAccount.getCurrency();
						}
					}
					if(accountCurrency == null)
					{
						accountCurrency = nlAccCompSet.getForeignCurrency();
					}
					// An account whose currency differs from mCurrency is marked as not
					// base-currency-only, and its sort container gets that account currency.
					if (accountCurrency != null && !accountCurrency.equals(mCurrency))
					{
						hasBaseCurrencyOnly = false;
					}

					// On a rerun one sort container is added per earlier print of the account, so
					// the same account can appear several times with different print numbers.
					if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_RERUN) {

						// Each maintenance record of the account in the period gives its own
						// container with that record's print number. No record gives no container.
						AccountMaintenanceNLAcc accMaints[] = AccountMaintenanceNLAccPersistencyManager
								.getAccountMaintenances(mFinancialYear, mPeriod.getValidFrom(), mPeriod.getValidUntil(), true,
										((NlitemcompanysetContainer) obj[1]).getObjectid());

						for (AccountMaintenanceNLAcc accMaint : accMaints) {
							list.add(new AccountStatementsReportSortContainer(obj, accMaint.getPrintNumber(), mPreset,
									mSelectedLanguage, accountCurrency, hasBaseCurrencyOnly));
						}
					}
					else {
						// Outside reruns the print number is 0, and getReportContainer then adds
						// no print number condition.
						list.add(new AccountStatementsReportSortContainer(obj, 0, mPreset, mSelectedLanguage,
								accountCurrency, hasBaseCurrencyOnly));
					}
				}

				else
				{
					// The missing-print state is taken from the selector only until it is first
					// set, so later rows cannot clear it.
					if (mAuditTrailPrintIsMissing == false) {

						// The state is read from the selector's field directly and only after a
						// rejected row.
						mAuditTrailPrintIsMissing = ((AccountStatementsReportDataSelectorNLAccounts)dataSelector)
								.mAuditTrailPrintIsMissing;

						// The list is taken together with the flag, even when the flag is still
						// false.
						mAuditTrailPrintMissingList = dataSelector.mAuditTrailPrintMissingList;
					}
				}
			}

			else {

				// Customer and supplier reports need the personal account selector type.
				isValid = ((AccountStatementsReportDataSelectorPersonalAccounts)dataSelector).validateDatasetElement(obj, singlePASelection,
						singleRepresSelection, singleAdvisorSelection, singleCountrySelection, mPeriodFrom,
						mPeriodUntil, mFinPeriodsOrder);

				if (isValid) {
					if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_RERUN) {
						AccountMaintenancePersAcc accMaints[] = AccountMaintenancePersAccPersistencyManager
								.getAccountMaintenances(mFinancialYear, mPeriod.getValidFrom(), mPeriod.getValidUntil(), true,
										((PersonalaccountContainer) obj[0]).getObjectid());

						for (AccountMaintenancePersAcc accMaint : accMaints) {
							// Personal account containers get no account currency and count as
							// base-currency-only.
							list.add(new AccountStatementsReportSortContainer(obj, accMaint.getPrintNumber(), mPreset,
									mSelectedLanguage, null, true));
						}
					}
					else {
						list.add(
								new AccountStatementsReportSortContainer(obj, 0, mPreset, mSelectedLanguage, null, true));
					}
				}

				// Unlike the nominal ledger branch, this check runs after every row, accepted or
				// not, and the list is taken only once the flag is true.
				if (mAuditTrailPrintIsMissing == false) {

					mAuditTrailPrintIsMissing =
							((AccountStatementsReportDataSelectorPersonalAccounts)dataSelector).mAuditTrailPrintIsMissing;

					if (mAuditTrailPrintIsMissing)
						mAuditTrailPrintMissingList = dataSelector.getAuditTrailPrintMissingList();
				}
			}
		}

		// The linked list is copied into an array so next() can index it and null out consumed
		// slots.
		mSortContainers = new AccountStatementsReportSortContainer[list.size()];
		list.toArray(mSortContainers);

		// Containers are sorted before printing; the control-account grouping in next() depends on
		// equal sort values being next to each other.
		Arrays.sort(mSortContainers, AccountStatementsReportSortContainer.getComparator());

		// Before the run this only tells whether any container was kept; next() clears it and sets
		// it again for printed containers.
		mHasDataToPrint = mSortContainers.length > 0 ? true : false;

		// From here on the row count is the number of kept containers, so getRestRowCount reflects
		// the rows that are left to print.
		mRowCount = mSortContainers.length;
		// With the counter at 0 the rest row count equals the number of kept containers.
		mRowsProcessed = 0;

		if (LOGGER.isDebugEnabled())
			LOGGER.debug("rowCount nach Filterung: {}", mSortContainers.length);
	}

	/**
	 * Resets the grand totals; called once, before the first container is added.
	 */
	private void initializeSums() {

		mSumBalance = BigDecimal.ZERO;
		mSumOpeningBalance = BigDecimal.ZERO;
		mSumDebit = BigDecimal.ZERO;
		mSumCredit = BigDecimal.ZERO;

		mSumBalanceOC = BigDecimal.ZERO;
		mSumOpeningBalanceOC = BigDecimal.ZERO;
		mSumDebitOC = BigDecimal.ZERO;
		mSumCreditOC = BigDecimal.ZERO;
	}

	/**
	 * Resets the control-account group totals; called once from init and again by next() when the
	 * sort value changes.
	 */
	private void initializeSumsForControlAccount() {
		mSumBalanceControlAccount = BigDecimal.ZERO;
		mSumOpeningBalanceControlAccount = BigDecimal.ZERO;;
		mSumDebitControlAccount = BigDecimal.ZERO;
		mSumCreditControlAccount = BigDecimal.ZERO;

		mSumBalanceControlAccountOC = BigDecimal.ZERO;
		mSumOpeningBalanceControlAccountOC = BigDecimal.ZERO;;
		mSumDebitControlAccountOC = BigDecimal.ZERO;
		mSumCreditControlAccountOC = BigDecimal.ZERO;
	}

	/**
	 * Moves to the next printable account and returns false once no containers are left. The
	 * previous container's temporary session data is deleted first, and audit-trail records are
	 * built as accounts are consumed.
	 */
	public boolean next() {

		// The loop and every index check below rely on mZaehler counting containers already
		// consumed, starting at 0; it only ever grows.
		boolean result = mZaehler < mSortContainers.length;

		// On the first call the flag is cleared and set again only once a container is really
		// printed, so after the run it tells whether anything was printed.
		if (mZaehler == 0)
			mHasDataToPrint = false;

		if (mContainer != null) {
			// The temporary rows written for the previous container's sub-reports are deleted
			// under its session id before the next container is built; without this they would
			// stay in the tables for the rest of the run.
			String sessionID = null;

			// Without a transactions data source no session id exists, so nothing is deleted.
			if (mContainer.getTransactionsDataSource() != null)
				sessionID = mContainer.getTransactionsDataSource().getSessionID();

			if (!StringMapper.isNullString(sessionID)) {
				AccountStatementsReportSubTransactionPersistencyManager.deleteSession(sessionID);
				AccountStatementsReportSubCostCenterDistPersistencyManager.deleteSession(sessionID);
				AccountStatementsReportSubReverseEntriesPersistencyManager.deleteSession(sessionID);
				AccountStatementsReportSubInvoiceAllocPersistencyManager.deleteSession(sessionID);
			}

			// The loop below builds a new container only while mContainer is null or not
			// printable, so it must be cleared here.
			mContainer = null;
		}

		try {

			// In the normal mode, containers that may not be printed are consumed and skipped
			// within one call. If only such containers remain, the call returns false and leaves
			// the last of them as current.
			if (!mIsSpecialPAAccountStatementForKronospan) {
				// For example, with containers A not printable and B printable, one call consumes
				// both and returns true with B current.
				while (((mContainer == null) || (!mContainer.isPrintAllowed())) && result) {

					result = mZaehler < mSortContainers.length;

					if (result) {
						// getReportContainer also gets the rerun print number filter for this sort
						// container.
						mContainer = getReportContainer(mSortContainers[mZaehler]);
						// The consumed slot is cleared, so the array keeps no reference to it.
						mSortContainers[mZaehler] = null;
						mZaehler += 1;
	
						// Only a printable container counts as printed data; skipped ones leave
						// the flag unchanged.
						if (mContainer.isPrintAllowed()) {
							mHasDataToPrint = true;
						}
	
						// When an audit trail is printed, one account maintenance record is saved
						// per account: a record is written as soon as the account OID changes, and
						// the last account is saved after the loop.
						if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_AUDIT_TRAIL) {
	
							if (mContainerSave == null)
								mContainerSave = mContainer;
	
							if (mContainerSave != null) {
	
								// Because the block after the loop builds and clears
								// mContainerSave at the end of every call, this comparison only
								// sees containers consumed within the same call.
								if (mContainerSave.getOIDAccount().equals(mContainer.getOIDAccount()) == false) {
									saveNewAccountMaintenance();
									mContainerSave = mContainer;
								}
							}
						}
					}
				}
			} else {
				// In this mode every container is printed, so exactly one sort container is
				// consumed per call and print permission is forced on.
				while (((mContainer == null)) && result) {

					result = mZaehler < mSortContainers.length;

					if (result) {
						// The slot is not cleared here, because the next call reads it as the
						// previous container's sort value.
						mContainer = getReportContainer(mSortContainers[mZaehler]);
						mSortContainers[mZaehler].setIsPrintAllowed(true);
						mHasDataToPrint = true;

						// The sort value of the previous container is kept so the header and sum
						// fields can detect a change of control account between consecutive rows.
						if (mZaehler > 0 && mZaehler < mSortContainers.length)
							mSortCAValueLast = getSortValues(mSortContainers[mZaehler - 1]);
						
						// The sort value is the first sort attribute of the sort container, read
						// through getSortValues.
						mSortCAValue = getSortValues(mSortContainers[mZaehler]);

						// The grand totals accumulate over every consumed container and are never
						// reset during the run.
						sumsForTotal(mContainer);

						// For example, with sort values 1000, 1000 and 2000, the third container
						// resets the group sums, which then start at its own amounts.
						if (mZaehler > 0 && mZaehler - 1 < mSortContainers.length) {

							// The control-account sums restart only when both the current and
							// previous sort values are non-empty and differ; a null or empty value
							// on either side keeps the running sums going.
							if (StringMapper.isNullString(mSortCAValue) == false
									&& StringMapper.isNullString(mSortCAValueLast) == false) {

								if (mSortCAValue.equals(mSortCAValueLast) == false) {

									initializeSumsForControlAccount();
								}
							}
						}

						// This must run after the possible reset above, so the first container of
						// a new control account starts its group sums at its own amounts.
						sumsForControlAccounts(mContainer);

						// Counted after the sums, so getFieldValue sees mZaehler as the number of
						// containers consumed, including the current one.
						mZaehler += 1;

						// The look-ahead value lets the sum field print a group total on the last
						// row before the control account changes.
						if (mZaehler < mSortContainers.length) {

							// On the last container no following value exists and the old one is
							// kept; the sum flag then relies on mZaehler equalling the length.
							mSortCAValueNext = getSortValues(mSortContainers[mZaehler]);
						}
						// The same per-account record building as in the normal mode.
						if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_AUDIT_TRAIL) {

							if (mContainerSave == null)
								mContainerSave = mContainer;

							if (mContainerSave != null) {

								if (mContainerSave.getOIDAccount().equals(mContainer.getOIDAccount()) == false) {
									saveNewAccountMaintenance();
									mContainerSave = mContainer;
								}
							}
						}
					}
				}
			}

			// This runs on every call, including the one that returns false, so the last pending
			// account is saved before iteration ends; mContainerSave is cleared so it is not saved
			// twice.
			if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_AUDIT_TRAIL) {
				// Save last record
				if (mContainerSave != null) {
					saveNewAccountMaintenance();
					mContainerSave = null;
				}
			}
		}
		catch (Exception e) {
			// The mapped exception is thrown from next(), which declares no checked exceptions.
			throw ExceptionMapper.makeApplicationException(e);
		}

		return result;
	}

	/**
	 * For a rerun, the transactions are limited to those stamped with this container's print
	 * number, in the column that matches the account type.
	 */
	protected AccountStatementsReportContainer getReportContainer(AccountStatementsReportSortContainer sortContainer) {

		// The base filter is shared by all containers; a rerun combines it with one extra
		// condition and leaves the base filter unchanged.
		Criterion filter = mBaseFilterForTransactions;

		if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_RERUN) {

			// The print number column depends on the account type: cashbook, nominal ledger, or
			// the personal account column for all others. For example print number 3 matches the
			// text 3.
			if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK)
				filter = Restrictions.and(mBaseFilterForTransactions,
						Restrictions.eq("cashbookprintno", String.valueOf(sortContainer.mPrintNo)));

			else if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER)
				filter = Restrictions.and(mBaseFilterForTransactions,
						Restrictions.eq("accstmtprintno", String.valueOf(sortContainer.mPrintNo)));

			else
				filter = Restrictions.and(mBaseFilterForTransactions,
						Restrictions.eq("inaccstatementno", String.valueOf(sortContainer.mPrintNo)));
		}

		// Every container gets the same shared settings and differs only in its sort container and
		// filter.
		return new AccountStatementsReportContainer(mContext, mTxHolder, mCompany, mPreset, sortContainer, mFinancialYear,
				mPeriod, mGlobalLanguage, mSelectedLanguage, mForcedJasperisationRegionalSettings, mFormatter, mCurrency,
				mKeyDate, mOIDFinYearsList, mIsKeyDateWithinEndPeriod, mPeriodUntil, filter, mOutputType,
				mIsSpecialPAAccountStatementForKronospan, mIsSpecialNLAccountStatementForKronospan);
	}

	/**
	 * Called by Jasper; returns values converted for the output type and language.
	 */
	public Object getFieldValue(JRField field) {
		return getFieldValue(field, true);
	}

	/**
	 * Wraps the name in a field accessor and returns the value without the output conversion.
	 */
	public Object getFieldRawValue(String fieldName) {
		return getFieldValue(new DataSourceFieldAccessor(fieldName), false);
	}

	/**
	 * Returns null when there is no current container or the field name matches no branch. Strings
	 * and dates are converted only when jasperiseField is true.
	 */
	private Object getFieldValue(JRField field, boolean jasperiseField) {

		Object value = null;

		if (mContainer != null) {

			String fieldName = field.getName();

			try {

				// The first branch whose name matches wins, so when two constants share a text
				// only the earlier branch is reached.
				if (FIELD_OIDACCOUNT.equals(fieldName))
					value = mContainer.getOIDAccount();

				else if (FIELD_CURRENCYCODE.equals(fieldName)) {
					// An account without a currency gives a null code.
					if (mContainer.getCurrency() != null)
						value = mContainer.getCurrency().getCode();
				}

				else if (FIELD_CODE.equals(fieldName))
					value = mContainer.getAccountCode();

				else if (FIELD_CODECONTROLACCOUNT.equals(fieldName))
					value = mContainer.getCodeControlAcc();

				else if (FIELD_PRINT_HEADER.equals(fieldName)) {
					// The group header is printed for the first row, where no previous sort value
					// exists, and again whenever the sort value differs from the previous row.
					value = "F";
					// Outside the special mode mSortCAValueLast is never assigned, so this field
					// is T on every row.
					if (StringMapper.isNullString(mSortCAValueLast)) {
						value = "T";
					}
					else if (mZaehler > 0 && mZaehler - 1 < mSortContainers.length) {

						if (StringMapper.isNullString(mSortCAValue) == false
								&& StringMapper.isNullString(mSortCAValueLast) == false) {

							if (mSortCAValue.equals(mSortCAValueLast) == false)
								value = "T";
						}
					}
				}

				else if (FIELD_PRINT_SUM.equals(fieldName)) {
					// The group sum is printed on the last row, where mZaehler equals the number
					// of containers, and wherever the next sort value differs from the current
					// one.
					value = "F";

					// For example, with sort values A, A and B, the sum flag is F on the first
					// row, T on the second because B follows, and T on the third because mZaehler
					// equals 3.
					if (mZaehler == mSortContainers.length)
						value = "T";

					else if (mZaehler > 0 && mZaehler - 1 < mSortContainers.length) {

						if (StringMapper.isNullString(mSortCAValue) == false
								&& StringMapper.isNullString(mSortCAValueNext) == false) {

							if (mSortCAValue.equals(mSortCAValueNext) == false)
								value = "T";
						}
					}
				}

				else if (FIELD_ACCOUNTNAME.equals(fieldName))
					value = mContainer.getAccountName();

				else if (FIELD_ACCOUNTNOTE.equals(fieldName))
					value = mContainer.getAccountNote();

				else if (FIELD_CESSIONORFACTORINGTEXT.equals(fieldName))
					value = mContainer.getCessionOrFactoringText();

				else if (FIELD_CARRYOVERFROMACCOUNTNO.equals(fieldName))
					value = mContainer.getCarryForwardPrintNumber();

				else if (FIELD_DEBITAMOUNT.equals(fieldName)) {
					// Base and the four secondary currencies have their own debit getters; any
					// other type, or none, gives null.
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getNewAmountDebit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_1_CURRENCY)
							value = mContainer.getNewSec1AmountDebit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_2_CURRENCY)
							value = mContainer.getNewSec2AmountDebit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_3_CURRENCY)
							value = mContainer.getNewSec3AmountDebit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_4_CURRENCY)
							value = mContainer.getNewSec4AmountDebit();
					}
				}

				else if (FIELD_CREDITAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getNewAmountCredit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_1_CURRENCY)
							value = mContainer.getNewSec1AmountCredit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_2_CURRENCY)
							value = mContainer.getNewSec2AmountCredit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_3_CURRENCY)
							value = mContainer.getNewSec3AmountCredit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_4_CURRENCY)
							value = mContainer.getNewSec4AmountCredit();
					}
				}

				else if (FIELD_BALANCEAMOUNT.equals(fieldName)) {
					// The balance fields are filled only for the base currency; secondary currency
					// reports get null here.
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getNewBalance();
					}
				}

				else if (FIELD_BALANCEAMOUNTOC.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getNewBalanceOC();
					}
				}

				else if (FIELD_OPENINGBALANCEAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getNewOpeningBalance();
					}
				}
				else if (FIELD_OPENINGBALANCEAMOUNTOC.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getNewOpeningBalanceOC();
					}
				}

				else if (FIELD_CARRYOVERFROMACCOUNTNO_OPENINGBALANCE.equals(fieldName)) {
					// The base-currency value is assigned first, so it is still returned when
					// mCurrencyType is null.
					value = mContainer.getCarryForwardOpeningBalance();
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getCarryForwardOpeningBalance();
					}
				}

				else if (FIELD_CARRYOVERFROMACCOUNTNO_DEBIT.equals(fieldName)) {
					// Unlike the credit field below, debit has no base-currency default, so a null
					// currency type gives null.
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getCarryForwardDebit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_1_CURRENCY)
							value = mContainer.getSec1CarryForwardDebit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_2_CURRENCY)
							value = mContainer.getSec2CarryForwardDebit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_3_CURRENCY)
							value = mContainer.getSec3CarryForwardDebit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_4_CURRENCY)
							value = mContainer.getSec4CarryForwardDebit();
					}
				}

				else if (FIELD_CARRYOVERFROMACCOUNTNO_CREDIT.equals(fieldName)) {
					// The base value is set first, so a null currency type still returns the base
					// credit.
					value = mContainer.getCarryForwardCredit();
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getCarryForwardCredit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_1_CURRENCY)
							value = mContainer.getSec1CarryForwardCredit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_2_CURRENCY)
							value = mContainer.getSec2CarryForwardCredit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_3_CURRENCY)
							value = mContainer.getSec3CarryForwardCredit();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_4_CURRENCY)
							value = mContainer.getSec4CarryForwardCredit();
					}
				}

				else if (FIELD_CARRYOVERFROMACCOUNTNO_BALANCE.equals(fieldName)) {
					// For secondary currencies the carry-forward balance is computed as debit
					// minus credit; for example debit 150 and credit 40 give 110.
					value = mContainer.getNewOpeningBalance();
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mContainer.getCarryForwardBalance();
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_1_CURRENCY)
							value = mContainer.getSec1CarryForwardDebit()
									.subtract(mContainer.getSec1CarryForwardCredit());
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_2_CURRENCY)
							value = mContainer.getSec2CarryForwardDebit()
									.subtract(mContainer.getSec2CarryForwardCredit());
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_3_CURRENCY)
							value = mContainer.getSec3CarryForwardDebit()
									.subtract(mContainer.getSec3CarryForwardCredit());
						else if (mCurrencyType == FinanceCurrencyType.SECONDARY_4_CURRENCY)
							value = mContainer.getSec4CarryForwardDebit()
									.subtract(mContainer.getSec4CarryForwardCredit());
					}
				}

				else if (FIELD_CARRYOVERFROMACCOUNTNO_OPENINGBALANCEOC.equals(fieldName))
					value = mContainer.getCarryForwardOpeningBalanceOC();
				else if (FIELD_CARRYOVERFROMACCOUNTNO_BALANCEOC.equals(fieldName))
					value = mContainer.getCarryForwardBalanceOC();
				else if (FIELD_CARRYOVERFROMACCOUNTNO_DEBITOC.equals(fieldName))
					value = mContainer.getCarryForwardDebitOC();
				else if (FIELD_CARRYOVERFROMACCOUNTNO_CREDITOC.equals(fieldName))
					value = mContainer.getCarryForwardCreditOC();

				else if (FIELD_TRANSACTIONSDATASOURCE.equals(fieldName))
					value = mContainer.getTransactionsDataSource();

				else if (FIELD_FOREIGNCURRSUMDATASOURCE.equals(fieldName))
					value = mContainer.getForeignCurrSumDataSource();

				else if (FIELD_PRINTDATEFROM.equals(fieldName))
					value = mContainer.getPrintDateFrom();

				else if (FIELD_PRINTDATEUNTIL.equals(fieldName)) {

					// When the printed period runs past the end of the financial year but starts
					// on or before it, the printed end date is capped at the last day of the year.
					if ((mFinancialYear != null) && DateHelper.after(mContainer.getPrintDateUntil(), mFinancialYear.getValidUntil())
							&& DateHelper.afterOrEqual(mFinancialYear.getValidUntil(), mContainer.getPrintDateFrom()))
						value = mFinancialYear.getValidUntil();

					else
						value = mContainer.getPrintDateUntil();
				}

				else if ((FIELD_INCLYEARENDPERIODSUNTIL.equals(fieldName)) && (mFinancialYear != null))
				{
					// The inclusive end date is returned only when the printed period runs past
					// the financial year end; otherwise the field stays null.
					if (DateHelper.after(mContainer.getPrintDateUntil(), mFinancialYear.getValidUntil())){
						value = mContainer.getPrintDateUntil();
					}
				}

				else if ((FIELD_TRANSACTIONDATE.equals(fieldName)) && (mOutputType.equals(ReportMediaType.CSV)))
					value = mContainer.getPrintDateFrom();

				else if ((FIELD_DOCUMENTDATE.equals(fieldName)) && (mOutputType.equals(ReportMediaType.CSV)))
					value = mContainer.getPrintDateFrom();

				else if (FIELD_CURRENCIESSUMDATASOURCE.equals(fieldName))
					value = mCashBookCurrSumDataSource;

				else if (FIELD_ISACCOUNTINFOREIGNCURRENCY.equals(fieldName))
					value = mContainer.getIsAccountInForeignCurrency();

				else if (FIELD_WITHOUTCARRYOVER.equals(fieldName)) {
					// True only when no financial year is preset and the nominal ledger account is
					// a profit or loss account.
					value = mPreset.getFinancialYear() == null && mContainer.getNLItemCompSet() != null &&
							(mContainer.getNLItemCompSet().getNominalLedgerItem().getAccountType() == AccountType.PROFIT ||
							 mContainer.getNLItemCompSet().getNominalLedgerItem().getAccountType() == AccountType.LOSS);
				}

				else if (F_CA_SORT.equals(fieldName)) {
					// The current control-account sort value; it stays the empty start value
					// outside the special mode.
					value = mSortCAValue;
				}

				else if (FIELD_CC_SUM_BALANCEAMOUNT.equals(fieldName)) {
					// Group totals are returned only for base-currency reports; the totals are
					// kept in next() only in the special mode.
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumBalanceControlAccount;
					}
				}

				else if (FIELD_CC_SUM_BALANCEAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumBalanceControlAccountOC;
					}
				}

				else if (FIELD_CC_SUM_OPENINGBALANCEAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumOpeningBalanceControlAccount;
					}
				}

				else if (FIELD_CC_SUM_OPENINGBALANCEAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumOpeningBalanceControlAccountOC;
					}
				}

				else if (FIELD_CC_SUM_DEBITAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumDebitControlAccount;
					}
				}

				else if (FIELD_CC_SUM_DEBITAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumDebitControlAccountOC;
					}
				}

				else if (FIELD_CC_SUM_CREDITAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumCreditControlAccount;
					}
				}

				else if (FIELD_CC_SUM_CREDITAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumCreditControlAccountOC;
					}
				}

				else if (FIELD_SUM_BALANCEAMOUNT.equals(fieldName)) {
					// Grand totals follow the same base-currency-only rule as the group totals.
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumBalance;
					}
				}

				else if (FIELD_SUM_BALANCEAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumBalanceOC;
					}
				}

				else if (FIELD_SUM_OPENINGBALANCEAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumOpeningBalance;
					}
				}

				else if (FIELD_SUM_OPENINGBALANCEAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumOpeningBalanceOC;
					}
				}

				else if (FIELD_SUM_DEBITAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumDebit;
					}
				}

				else if (FIELD_SUM_DEBITAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumDebitOC;
					}
				}

				else if (FIELD_SUM_CREDITAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumCredit;
					}
				}

				else if (FIELD_SUM_CREDITAMOUNT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceCurrencyType.BASECURRENCY)
							value = mSumCreditOC;
					}
				}

				else if (FIELD_INITIALVALUE.equals(fieldName))
					value = BigDecimal.ZERO;

				// Print data according to current output type
				if (jasperiseField) {
					// Strings are converted for the output type and dates become text in the
					// selected language; numbers and other values pass unchanged.
					if (value instanceof String)
						value = StringMapper.toJasperString((String) value, mOutputType);

					// formatting according to current selected language
					else if (value instanceof Date)
						value = mRegionalSettingManager.getDateStringByAccessMode((Date) value, mSelectedLanguage);
				}

			}
			catch (Exception e) {
				// Any failure in a getter reaches the caller as the mapped application exception.
				throw ExceptionMapper.makeApplicationException(e);
			}
		}

		// Null when no container is current or no branch matched.
		return value;
	}

	/**
	 * Parameters with labels and dates converted for the report output.
	 */
	public Map<String, Object> getParameters() throws BusinessDomainException {
		return getParameters(true);
	}

	/**
	 * The same parameters without the output conversion.
	 */
	public Map<String, Object> getRawParameters() throws BusinessDomainException {
		return getParameters(false);
	}

	/**
	 * Labels come from the global language, except the PL label at the end, which uses the
	 * selected language. Options come from the preset and from fields set in the constructor.
	 */
	@Override
    public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException
	{
		// The map starts with the base class parameters, and every put below adds to it or
		// overrides it.
		Map<String, Object> parameters = super.getParameters(jasperiseFields);

		// Cashbooks get their own title; for other types the title and account type label are
		// separate parameters.
		if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK) {
			// Cashbooks use the cashbook title and get no account-type parameter; the other types
			// use the statement title with a text for the account type.
			parameters.put(STATIC_REPORTTITLE, mAccountStatementsReportList.getString(mGlobalLanguage, CASHBOOK));
		}
		else {

			parameters.put(STATIC_REPORTTITLE, mAccountStatementsReportList.getString(mGlobalLanguage, REPORTTITLE));

			// Only nominal ledger, customer and supplier reports get an account type label; any
			// other type gets none.
			switch (mPreset.getAccountType().value())
			{
				case AccountStatementsFormTypeEnum._ASFTE_NOMLEDGER:
				{
					parameters.put(STATIC_ACCOUNTTYPE, mAccountStatementsReportList.getString(mGlobalLanguage, NLACCOUNTS));
					break;
				}
				case AccountStatementsFormTypeEnum._ASFTE_CUSTOMER:
				{
					parameters.put(STATIC_ACCOUNTTYPE, mAccountStatementsReportList.getString(mGlobalLanguage, CUSTOMERS));
					break;
				}
				case AccountStatementsFormTypeEnum._ASFTE_SUPPLIER:
				{
					parameters.put(STATIC_ACCOUNTTYPE, mAccountStatementsReportList.getString(mGlobalLanguage, SUPPLIERS));
					break;
				}
			}
		}

		// These labels are the same for every account type.
		parameters.put(STATIC_PERIODOFTIME, mAccountStatementsReportList.getString(mGlobalLanguage, SPACEOFTIME));
		parameters.put(STATIC_COMPANY, mAccountStatementsReportList.getString(mGlobalLanguage, COMPANY));
		parameters.put(STATIC_FINANCIALYEAR, mAccountStatementsReportList.getString(mGlobalLanguage, FINANCIALYEAR));
		parameters.put(STATIC_CURRENCY, mAccountStatementsReportList.getString(mGlobalLanguage, CURRENCY));
		parameters.put(STATIC_DATE, mAccountStatementsReportList.getString(mGlobalLanguage, DATE));
		parameters.put(STATIC_TIME, mAccountStatementsReportList.getString(mGlobalLanguage, TIME));
		parameters.put(STATIC_USER, mAccountStatementsReportList.getString(mGlobalLanguage, USER));
		parameters.put(STATIC_PAGE, mAccountStatementsReportList.getString(mGlobalLanguage, PAGE));
		parameters.put(STATIC_SUM, mAccountStatementsReportList.getString(mGlobalLanguage, SUM));

		parameters.put(STATIC_CODE, mAccountStatementsReportList.getString(mGlobalLanguage, CODE));
		parameters.put(STATIC_CONTROLACCOUNT, mAccountStatementsReportList.getString(mGlobalLanguage, CONTROLACCOUNT));

		parameters.put(STATIC_CARRYOVER, mAccountStatementsReportList.getString(mGlobalLanguage, CARRYOVER));
		parameters.put(STATIC_TRANSACTDATE, mAccountStatementsReportList.getString(mGlobalLanguage, TRANSACTIONDATE));
		parameters.put(STATIC_DOCUMENTDATE, mAccountStatementsReportList.getString(mGlobalLanguage, DOCUMENTDATE));
		parameters.put(STATIC_TRANSACTTYPE, mAccountStatementsReportList.getString(mGlobalLanguage, TRANSACTIONTYPE));
		parameters.put(STATIC_REFERENCENO, mAccountStatementsReportList.getString(mGlobalLanguage, REFERENCENO));
		parameters.put(STATIC_SEQUENCENO, mAccountStatementsReportList.getString(mGlobalLanguage, SEQUENCENO));

		// For this installation the reference number column of nominal ledger statements takes the
		// order number label instead.
		if (ISOFTWARE_REEDEREIHARTMANN && mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER) {
			// Overrides the reference number label written just above.
			parameters.put(STATIC_REFERENCENO, mAccountStatementsReportList.getString(mGlobalLanguage, ORDERNUMBER));
		}

		parameters.put(STATIC_JOURNALNO, mAccountStatementsReportList.getString(mGlobalLanguage, JOURNALNO));
		parameters.put(STATIC_DESCRIPTION, mAccountStatementsReportList.getString(mGlobalLanguage, DESCRIPTION));
		parameters.put(STATIC_CONTRAACCOUNT, mAccountStatementsReportList.getString(mGlobalLanguage, CONTRAACCOUNT));
		parameters.put(STATIC_TAXCODE, mAccountStatementsReportList.getString(mGlobalLanguage, TAXCODE));
		parameters.put(STATIC_DEBIT, mAccountStatementsReportList.getString(mGlobalLanguage, DEBIT));
		parameters.put(STATIC_CREDIT, mAccountStatementsReportList.getString(mGlobalLanguage, CREDIT));
		parameters.put(STATIC_DEBIT_SHORT, mAccountStatementsReportList.getString(mGlobalLanguage, DEBIT_SHORT));
		parameters.put(STATIC_CREDIT_SHORT, mAccountStatementsReportList.getString(mGlobalLanguage, CREDIT_SHORT));
		parameters.put(STATIC_OPENINGBALANCE, mAccountStatementsReportList.getString(mGlobalLanguage, OPENINGBALANCE));
		parameters.put(STATIC_BALANCE, mAccountStatementsReportList.getString(mGlobalLanguage, BALANCE));
		parameters.put(STATIC_DEBIT_BC, mAccountStatementsReportList.getString(mGlobalLanguage, DEBIT_BC));
		parameters.put(STATIC_CREDIT_BC, mAccountStatementsReportList.getString(mGlobalLanguage, CREDIT_BC));
		parameters.put(STATIC_BALANCE_BC, mAccountStatementsReportList.getString(mGlobalLanguage, BALANCE_BC));
		parameters.put(STATIC_DEBIT_OC, mAccountStatementsReportList.getString(mGlobalLanguage, DEBIT_OC));
		parameters.put(STATIC_CREDIT_OC, mAccountStatementsReportList.getString(mGlobalLanguage, CREDIT_OC));
		parameters.put(STATIC_BALANCE_OC, mAccountStatementsReportList.getString(mGlobalLanguage, BALANCE_OC));
		parameters.put(STATIC_NOTES, mAccountStatementsReportList.getString(mGlobalLanguage, NOTE));

		parameters.put(STATIC_NO, mAccountStatementsReportList.getString(mGlobalLanguage, NUMBER));
		parameters.put(STATIC_ACCOUNTINGPERIOD, mAccountStatementsReportList.getString(mGlobalLanguage, ACCOUNTINGPERIOD));
		parameters.put(STATIC_CARRYOVERFROMACCNO, mAccountStatementsReportList.getString(mGlobalLanguage, CARRYOVERFROMACCOUNTNO));
		// The total label uses the sum text normally and a different list entry in either special
		// mode.
		if(!mIsSpecialNLAccountStatementForKronospan && !mIsSpecialPAAccountStatementForKronospan) {
			parameters.put(STATIC_TOTAL, mAccountStatementsReportList.getString(mGlobalLanguage, SUM));
		} else {
			parameters.put(STATIC_TOTAL, mAccountStatementsReportList.getString(mGlobalLanguage, SUM_KRONOSPAN));
		}

		parameters.put(STATIC_COMPRESSEDPOSTING, mAccountStatementsReportList.getString(mGlobalLanguage, COMPRESSEDPOSTING));
		parameters.put(STATIC_SUMACCOUNTNO, mAccountStatementsReportList.getString(mGlobalLanguage, SUMACCOUNTNO));
		parameters.put(STATIC_PAGEOF, mAccountStatementsReportList.getString(mGlobalLanguage, PAGEOF));
		parameters.put(STATIC_PERIODTOTALS, mAccountStatementsReportList.getString(mGlobalLanguage, PERIODTOTALS));
		parameters.put(STATIC_COSTCENTER, mAccountStatementsReportList.getString(mGlobalLanguage, COSTCENTER));

		parameters.put(STATIC_COSTUNIT, mAccountStatementsReportList.getString(mGlobalLanguage, COSTUNIT));

		parameters.put(STATIC_ANALYSISCODES, mAccountStatementsReportList.getString(mGlobalLanguage, ANALYSISCODES));

		parameters.put(STATIC_QUANTITY, mAccountStatementsReportList.getString(mGlobalLanguage, QUANTITY));
		parameters.put(STATIC_QUANTITYUNIT, mAccountStatementsReportList.getString(mGlobalLanguage, QUANTITYUNIT));
		parameters.put(STATIC_ALLOCATIONAMOUNT, mAccountStatementsReportList.getString(mGlobalLanguage, ALLOCATIONAMOUNT));

		parameters.put(STATIC_INVOICEALLACTION, mAccountStatementsReportList.getString(mGlobalLanguage, INVOICEALLACTION));
		parameters.put(STATIC_ALLOCATEDOPENITEM, mAccountStatementsReportList.getString(mGlobalLanguage, ALLOCATEDOPENITEM));
		parameters.put(STATIC_CODE, mAccountStatementsReportList.getString(mGlobalLanguage, CODE));
		parameters.put(STATIC_CONTROLACCOUNT, mAccountStatementsReportList.getString(mGlobalLanguage, CONTROLACCOUNT));
		// The account note label uses the same NOTE text as STATIC_NOTES.
		parameters.put(STATIC_ACCOUNTNOTE, mAccountStatementsReportList.getString(mGlobalLanguage, NOTE));
		// The account name label uses the NAME entry; NAME_PA is used only in the HU block below.
		parameters.put(STATIC_ACCOUNTNAME, mAccountStatementsReportList.getString(mGlobalLanguage, NAME));
		parameters.put(STATIC_RECORDTYPE, mAccountStatementsReportList.getString(mGlobalLanguage, RECORDTYPE));
		parameters.put(STATIC_AMOUNT, mAccountStatementsReportList.getString(mGlobalLanguage, AMOUNT));

		parameters.put(STATIC_TAX, mAccountStatementsReportList.getString(mGlobalLanguage, TAX));

		parameters.put(STATIC_ACCOUNT, mAccountStatementsReportList.getString(mGlobalLanguage, ACCOUNT));
		parameters.put(STATIC_INCLYEARENDPERIODS, mAccountStatementsReportList.getString(mGlobalLanguage, INCLYEARENDPERIODS));
		parameters.put(STATIC_BALANCEAT, mAccountStatementsReportList.getString(mGlobalLanguage, BALANCEAT));
		parameters.put(STATIC_ORIGINALCURR, mAccountStatementsReportList.getString(mGlobalLanguage, ORIGINALCURR));
		parameters.put(STATIC_BASECURR, mAccountStatementsReportList.getString(mGlobalLanguage, BASECURR));
		parameters.put(STATIC_SUMMINGUP, mAccountStatementsReportList.getString(mGlobalLanguage, SUMMINGUP));

		parameters.put(STATIC_FOREIGNCURRSUM, mAccountStatementsReportList.getString(mGlobalLanguage, FOREIGNCURRSUM));

		parameters.put(STATIC_AC0, mAccountStatementsReportList.getString(mGlobalLanguage, AC0));
		parameters.put(STATIC_AC1, mAccountStatementsReportList.getString(mGlobalLanguage, AC1));
		parameters.put(STATIC_AC2, mAccountStatementsReportList.getString(mGlobalLanguage, AC2));
		parameters.put(STATIC_AC3, mAccountStatementsReportList.getString(mGlobalLanguage, AC3));
		parameters.put(STATIC_AC4, mAccountStatementsReportList.getString(mGlobalLanguage, AC4));
		parameters.put(STATIC_AC5, mAccountStatementsReportList.getString(mGlobalLanguage, AC5));
		parameters.put(STATIC_AC6, mAccountStatementsReportList.getString(mGlobalLanguage, AC6));
		parameters.put(STATIC_AC7, mAccountStatementsReportList.getString(mGlobalLanguage, AC7));
		parameters.put(STATIC_AC8, mAccountStatementsReportList.getString(mGlobalLanguage, AC8));
		parameters.put(STATIC_AC9, mAccountStatementsReportList.getString(mGlobalLanguage, AC9));

		parameters.put(STATIC_TRANSACTIONNOTE, mAccountStatementsReportList.getString(mGlobalLanguage, TRANSACTIONNOTE));

		// BigDecimalFormatter for Jasper
		if(jasperiseFields &&
			mForcedJasperisationRegionalSettings != null)
			parameters.put(PARAMETER_BIGDECIMALFORMATTER, new BigDecimalFormatter(mForcedJasperisationRegionalSettings));
		else
			parameters.put(PARAMETER_BIGDECIMALFORMATTER, mFormatter);

		parameters.put(PARAMETER_COMPANYSHORT, mCompShortName);

		// An empty code is passed when no financial year is set.
		String finYearCode = "";
		if (mFinancialYear != null)
			finYearCode = mFinancialYear.getCode();

		parameters.put(PARAMETER_FINANCIALYEAR, finYearCode);
		parameters.put(PARAMETER_CURRENCY, mCurrencyCode);
		// The print date from the constructor, formatted by the regional setting manager according
		// to the output mode.
		parameters.put(PARAMETER_DATE, mRegionalSettingManager.getDateByAccessMode(mDate, jasperiseFields, mGlobalLanguage));
		parameters.put(PARAMETER_TIME, mPrintTime);
		parameters.put(PARAMETER_USER, mUserID);

		parameters.put(PARAMETER_PRINTACCNOTES, mPreset.getPrintAccountNotes());

		parameters.put(PARAMETER_PRINTACCOUNTIONGPERIOD, mPreset.getWithPeriod());
		// The reading lines option is passed as its enum value, not as the enum.
		parameters.put(PARAMETER_READINGLINES, mPreset.getReadingLines().value());
		parameters.put(PARAMETER_REVERSEENTRIESINDETAIL, mPreset.getReversePostingsInDetail());
		parameters.put(PARAMETER_CONTROLACCINREVERSEPOSTING, mPreset.getControlAccInReversePosting());
		// Computed in the constructor from the period start and financial year start.
		parameters.put(PARAMETER_WITHOUTCARRYOVER, mWithoutCarryOver);
		parameters.put(PARAMETER_PRINTPERIODTOTALS, mPreset.getPeriodTotals());
		parameters.put(PARAMETER_PRINTFOREIGNCURRENCIES, mPreset.getWithForeignCurrency());

		// Foreign currency sums are printed only when foreign currencies are printed and the
		// totals mode is the sum total.
		boolean printForeignCurrSumms = mPreset.getWithForeignCurrency()
				&& mPreset.getForeignCurrencyTotals() == ForeignCurrencyTotalsEnum.FCTE_SUM_TOTAL;
		parameters.put(PARAMETER_PRINTFOREIGNCURRSUMMS, printForeignCurrSumms);

		parameters.put(PARAMETER_WITHCOSTINGSPLIT, mPreset.getWithCostingSplit());
		parameters.put(PARAMETER_WITHANALYSISCODES, mPreset.getWithAnalysisCodes());
		parameters.put(PARAMETER_WITHQUANTITIES, mPreset.getWithQuantities());
		// Cession notes are printed for any setting except none.
		parameters.put(PARAMETER_PRINTCESSIONNOTES, mPreset.getPrintCessionNotes() != CessionNotesEnum.CNE_NONE);
		parameters.put(PARAMETER_WITHINVOICEALLOCATION, mPreset.getWithInvoiceAllocation());

		parameters.put(PARAMETER_PRINTAUDITTRAILTEXT, mPreset.getPrintAuditTrailText());
		parameters.put(PARAMETER_PRINTCONTROLPAGINATION, mPreset.getPrintControlPagination());

		// True only for customer and supplier reports.
		parameters.put(PARAMETER_ISPERSONALACCOUNT,
				mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CUSTOMER
						|| mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_SUPPLIER ? true : false);

		// Provisional, audit trail and rerun set the print type label; any other report type sets
		// neither the label nor the provisional flag.
		switch (mPreset.getReportType().value())
		{
			case AccountStatementsReportTypeEnum._ASRTE_PROVISIONAL:
			{
				parameters.put(PARAMETER_PRINTTYPE, mAccountStatementsReportList.getString(mGlobalLanguage, PROVISIONAL));
				parameters.put(PARAMETER_ISPROVISIONAL, Boolean.TRUE);
				break;
			}
			case AccountStatementsReportTypeEnum._ASRTE_AUDIT_TRAIL:
			{
				parameters.put(PARAMETER_PRINTTYPE, mAccountStatementsReportList.getString(mGlobalLanguage, AUDITTRAIL));
				parameters.put(PARAMETER_ISPROVISIONAL, Boolean.FALSE);
				break;
			}
			case AccountStatementsReportTypeEnum._ASRTE_RERUN:
			{
				// A rerun with audit trail text is labelled as an audit trail, otherwise as a
				// rerun; neither counts as provisional.
				if (mPreset.getPrintAuditTrailText())
					parameters.put(PARAMETER_PRINTTYPE, mAccountStatementsReportList.getString(mGlobalLanguage, AUDITTRAIL));
				else
					parameters.put(PARAMETER_PRINTTYPE, mAccountStatementsReportList.getString(mGlobalLanguage, RERUN));

				parameters.put(PARAMETER_ISPROVISIONAL, Boolean.FALSE);
				break;
			}
		}

		// Only the first row of the sort text table goes into the parameters; the table stays
		// empty unless the special personal account mode is active, so both values are null
		// otherwise.
		parameters.put(P_CA_SORT, mSortCAStaticText[0][0]);				// Always the first element
		parameters.put(P_CA_GROUPTOTAL, mSortCAStaticText[0][2]);		// Always the first element

		// Archive keywords are built only for PDF output that is also archived; the cashbook
		// keyword string falls back to a blank when no financial year is set.
		if (mOutputType == ReportMediaType.PDF && mIsAdditionalOutputArchive)
		{
			if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK) {

				// The keywords are code-prefixed tokens separated by spaces, with dates in
				// day.month.year point form; the last token carries no value.
				StringBuffer strBuffer = new StringBuffer("C21003:")
						.append(DateMapper.toDDMMYYYYPointSeparationString(mDate)).append(' ');

				strBuffer.append("C21004:").append(mCompany.getCode()).append(' ');
				strBuffer.append("C21005:");

				if (mFinancialYear == null)
					strBuffer.append(' ');
				else
					strBuffer.append(mFinancialYear.getCode()).append(' ');

				// The period start and end follow the company and year tokens.
				strBuffer.append("C21015:")
						.append(DateMapper.toDDMMYYYYPointSeparationString(mPeriod.getValidFrom())).append(' ');
				strBuffer.append("C21016:")
						.append(DateMapper.toDDMMYYYYPointSeparationString(mPeriod.getValidUntil())).append(' ');

				// The fixed words in these tokens are written as given, whatever the report
				// language.
				strBuffer.append("C21030:Kassenbuch ");
				strBuffer.append("C21008:");

				parameters.put(PARAMETER_ARCHIVEKEYWORDS, strBuffer.toString());
			}
			else {

				// The first token is a fixed account type word; any other account type gets the
				// prefix with no word.
				StringBuffer strBuffer = new StringBuffer("C21040:");

				switch (mPreset.getAccountType().value()) {
				case AccountStatementsFormTypeEnum._ASFTE_NOMLEDGER: {
					strBuffer.append("Sachkonten ");
					break;
				}
				case AccountStatementsFormTypeEnum._ASFTE_CUSTOMER: {
					strBuffer.append("Debitoren ");
					break;
				}
				case AccountStatementsFormTypeEnum._ASFTE_SUPPLIER: {
					strBuffer.append("Kreditoren ");
					break;
				}
				}

				// Unlike the cashbook string, a missing year gives an empty value here, not a
				// blank.
				strBuffer.append("C21003:").append(DateMapper.toDDMMYYYYPointSeparationString(mDate)).append(' ');
				strBuffer.append("C21004:").append(mCompany.getCode()).append(' ');
				strBuffer.append("C21005:").append(finYearCode).append(' ');
				strBuffer.append("C21015:")
						.append(DateMapper.toDDMMYYYYPointSeparationString(mPeriod.getValidFrom())).append(' ');
				strBuffer.append("C21016:")
						.append(DateMapper.toDDMMYYYYPointSeparationString(mPeriod.getValidUntil())).append(' ');
				strBuffer.append("C21030:Kontendruck ");
				strBuffer.append("C21008:");

				parameters.put(PARAMETER_ARCHIVEKEYWORDS, strBuffer.toString());
			}
		}

		// The footnote depends on the account type; any other type, such as cashbook, gets an
		// empty string.
		if (mIsISoftLovat)
		{
			String confidentialState = "";

			switch (mPreset.getAccountType().value()) {

			case AccountStatementsFormTypeEnum._ASFTE_NOMLEDGER: {
				confidentialState = ConfidentialStateLovat.getConfidentialState("AccountStatementNL");
				break;
			}
			case AccountStatementsFormTypeEnum._ASFTE_CUSTOMER: {
				confidentialState = ConfidentialStateLovat.getConfidentialState("AccountStatementCustomer");
				break;
			}
			case AccountStatementsFormTypeEnum._ASFTE_SUPPLIER : {
				confidentialState = ConfidentialStateLovat.getConfidentialState("AccountStatementSupplier");
				break;
			}
			}

			parameters.put(PARAMETER_FOOTNOTE, confidentialState);
		}

		// The flag defaults to false and is set to true only for HU companies whose report is a
		// nominal ledger or cashbook statement.
		parameters.put(PARAMETER_ISOFTWARE_KRONOSPAN, false);
		
		// HU companies of this installation get three extra labels for linked-account columns.
		if(ISOFTWARE_KRONOSPAN && mCompany.getJurisdictionType() == JurisdictionType.HU)
		{
			parameters.put(STATIC_NAME, mAccountStatementsReportList.getString(mGlobalLanguage, NAME_PA));
			parameters.put(STATIC_COUNTRY, mAccountStatementsReportList.getString(mGlobalLanguage, COUNTRY));
			parameters.put(STATIC_ECVAT_NO, mAccountStatementsReportList.getString(mGlobalLanguage, ECVATNO));

			// The flag is true only for nominal ledger and cashbook reports.
			parameters.put(PARAMETER_ISOFTWARE_KRONOSPAN, ISOFTWARE_KRONOSPAN
					&& (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER
						|| mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK));

		}

		// For IT companies the tax register flag is set for every account type, true only for
		// customer and supplier reports; other jurisdictions get no flag at all.
		if(ISOFTWARE_KRONOSPAN && mCompany.getJurisdictionType() == JurisdictionType.IT)
		{
			if(mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CUSTOMER
					|| mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_SUPPLIER){

				parameters.put(STATIC_TAXREGISTER_NO, mAccountStatementsReportList.getString(mGlobalLanguage, TAXREGISTERNO));
				parameters.put(PARAMETER_PRINTTAXREGISTERNO, true);

			}else{

				parameters.put(PARAMETER_PRINTTAXREGISTERNO, false);

			}
		}

		// Final total and creation date labels are added for every report.
		parameters.put(STATIC_FINALTOTAL, mAccountStatementsReportList.getString(mGlobalLanguage, FINALSUM));
		parameters.put(STATIC_CREATIONDATE, mAccountStatementsReportList.getString(mGlobalLanguage, CREATIONDATE));

		// Passed unchanged from the constructor argument.
		parameters.put(PARAMETER_PRINTHEADERCSV,  mPrintHeaderCSV);

		// The label is filled only for PL companies and only for non-cashbook statements;
		// everywhere else it is an empty string.
		if((mCompany.getJurisdictionType() == JurisdictionType.PL) 
		&& mPreset.getAccountType() != AccountStatementsFormTypeEnum.ASFTE_CASHBOOK){
			// This label is looked up in the selected language, while the other labels use the
			// global language.
			parameters.put(STATIC_KSEFNUMBER, mAccountStatementsReportList.getString(mSelectedLanguage, KSEFNUMBER));
		} else {
			// Any other jurisdiction, and PL cashbooks, get an empty label instead of a missing
			// key.
			parameters.put(STATIC_KSEFNUMBER, "");
		}
		return parameters;
	}

	/**
	 * Number of kept sort containers, including those the normal mode later skips.
	 */
	public int getSortContainersSize() {
		return mSortContainers.length;
	}

	/**
	 * True once a selector reported a missing audit-trail print during init.
	 */
	public boolean getAuditTrailPrintIsMissing() {
		return mAuditTrailPrintIsMissing;
	}

	/**
	 * Static so a caller can show the first progress text before any data source exists.
	 */
	public static String getProgressbarMessageFirstStep(Language language) {
		return mAccountStatementsReportList.getString(language, PROGRMESSAGE_GETDATA);
	}

	/**
	 * The row count minus the rows processed; after init this is the number of kept containers
	 * minus a counter that next() does not change.
	 */
	public int getRestRowCount() {
		return mRowCount - mRowsProcessed;
	}

	public Language getGlobalLanguage() {
		return mGlobalLanguage;
	}

	/**
	 * Before the run this flag tells whether init kept any container.
	 */
	public boolean getHasDataToPrintBeforeRun() {
		return mHasDataToPrint;
	}

	/**
	 * The same field: after a full run it tells whether next() printed at least one container.
	 */
	public boolean getHasDataToPrintAfterRun() {
		return mHasDataToPrint;
	}

	/**
	 * A maintenance record is built from the saved container's totals, where each total is opening
	 * balance plus debit minus credit; for example 100 + 50 - 30 gives 120.
	 */
	protected void saveNewAccountMaintenance() throws BusinessDomainException {

		// Containers that are not allowed to be saved produce no record and do not count towards
		// the flush interval.
		if (mContainerSave.isSaveAllowed() == false)
			return;

		// Nominal ledger and cashbook accounts get the nominal ledger record type; other types get
		// the personal account type.
		AccountMaintenanceAcc accMaint = null;

		if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER
				|| mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK) {
			accMaint = new AccountMaintenanceNLAcc();
			((AccountMaintenanceNLAcc) accMaint).setNLItem(mContainerSave.getNLItemCompSet());
		} else {
			accMaint = new AccountMaintenancePersAcc();
			((AccountMaintenancePersAcc) accMaint).setPersAccount(mContainerSave.getPersAccount());
		}

		// The net balance is always set to zero here.
		accMaint.setBaseNetBalance(BigDecimal.ZERO);

		// Base currency totals: for example opening 100, debit 50 and credit 30 give a total of
		// 120.
		accMaint.setBaseAmountBegin(mContainerSave.getNewOpeningBalance());
		accMaint.setBaseAmountDebit(mContainerSave.getNewAmountDebit());
		accMaint.setBaseAmountCredit(mContainerSave.getNewAmountCredit());
		// Each secondary currency below repeats the same rule with its own getters.
		accMaint.setBaseAmountTotal(mContainerSave.getNewOpeningBalance().add(mContainerSave.getNewAmountDebit())
				.subtract(mContainerSave.getNewAmountCredit()));

		accMaint.setSecCur1AmountBegin(mContainerSave.getNewSec1OpeningBalance());
		accMaint.setSecCur1AmountDebit(mContainerSave.getNewSec1AmountDebit());
		accMaint.setSecCur1AmountCredit(mContainerSave.getNewSec1AmountCredit());
		accMaint.setSecCur1AmountTotal(mContainerSave.getNewSec1OpeningBalance().add(mContainerSave.getNewSec1AmountDebit())
				.subtract(mContainerSave.getNewSec1AmountCredit()));

		accMaint.setSecCur2AmountBegin(mContainerSave.getNewSec2OpeningBalance());
		accMaint.setSecCur2AmountDebit(mContainerSave.getNewSec2AmountDebit());
		accMaint.setSecCur2AmountCredit(mContainerSave.getNewSec2AmountCredit());
		accMaint.setSecCur2AmountTotal(mContainerSave.getNewSec2OpeningBalance().add(mContainerSave.getNewSec2AmountDebit())
				.subtract(mContainerSave.getNewSec2AmountCredit()));

		accMaint.setSecCur3AmountBegin(mContainerSave.getNewSec3OpeningBalance());
		accMaint.setSecCur3AmountDebit(mContainerSave.getNewSec3AmountDebit());
		accMaint.setSecCur3AmountCredit(mContainerSave.getNewSec3AmountCredit());
		accMaint.setSecCur3AmountTotal(mContainerSave.getNewSec3OpeningBalance().add(mContainerSave.getNewSec3AmountDebit())
				.subtract(mContainerSave.getNewSec3AmountCredit()));

		accMaint.setSecCur4AmountBegin(mContainerSave.getNewSec4OpeningBalance());
		accMaint.setSecCur4AmountDebit(mContainerSave.getNewSec4AmountDebit());
		accMaint.setSecCur4AmountCredit(mContainerSave.getNewSec4AmountCredit());
		accMaint.setSecCur4AmountTotal(mContainerSave.getNewSec4OpeningBalance().add(mContainerSave.getNewSec4AmountDebit())
				.subtract(mContainerSave.getNewSec4AmountCredit()));

		// Own-currency amounts are set only for nominal ledger accounts in a foreign currency;
		// cashbook records never get them.
		if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER
				&& mContainerSave.getIsAccountInForeignCurrency()) {

			((AccountMaintenanceNLAcc) accMaint).setOCNetBalance(BigDecimal.ZERO);
			((AccountMaintenanceNLAcc) accMaint).setOCAmountBegin(mContainerSave.getNewOpeningBalanceOC());
			((AccountMaintenanceNLAcc) accMaint).setOCAmountDebit(mContainerSave.getNewAmountDebitOC());
			((AccountMaintenanceNLAcc) accMaint).setOCAmountCredit(mContainerSave.getNewAmountCreditOC());
			((AccountMaintenanceNLAcc) accMaint).setOCAmountTotal(mContainerSave.getNewOpeningBalanceOC()
					.add(mContainerSave.getNewAmountDebitOC()).subtract(mContainerSave.getNewAmountCreditOC()));
		}

		// A printed statement receives the next print number after the carried-forward one; an
		// unprinted one keeps the carried-forward number.
		if (mContainerSave.isPrintAllowed()) {
			// For example a carried-forward print number 4 becomes 5.
			accMaint.setPrintNumber(mContainerSave.getCarryForwardPrintNumber() + 1);
			accMaint.setIsPrinted(true);
			// A printed container needs a transactions data source here, because its transaction
			// count decides the transactions flag.
			accMaint.setHasTransactions(mContainerSave.getTransactionsDataSource().getNumberOfTransactions() > 0);
		} else
			accMaint.setPrintNumber(mContainerSave.getCarryForwardPrintNumber());

		// Quantity is always zero, and the dates come from the printed range of the container.
		accMaint.setQuantity(BigDecimal.ZERO);
		accMaint.setPrintedFromDate(mContainerSave.getPrintDateFrom());
		accMaint.setPrintedUntilDate(mContainerSave.getPrintDateUntil());
		// May be null when the report runs without a financial year.
		accMaint.setFinYear(mFinancialYear);

		// The session is flushed after every ten saved records, so pending changes are written in
		// batches.
		mUpdateCounter += 1;

		if (mUpdateCounter >= 10) {
			// Flushes the persistency session of the current session context.
			SessionContext.getInstance().getPersistencySession().flush();
			mUpdateCounter = 0;
		}
	}

	/**
	 * This filter is applied to every container: finished, non-consolidation transactions whose
	 * transaction date lies in the period, and within the financial year when one is set.
	 */
	private Criterion makeBaseFilterForTransactions()
	{
		// Dates and booleans are compared in their mapped string forms.
		Junction filters = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("isunfinished", BooleanMapper.toString(Boolean.FALSE)),
				Restrictions.ge("transactiondate", DateMapper.toString(mPeriod.getValidFrom())),
				Restrictions.le("transactiondate", DateMapper.toString(mPeriod.getValidUntil())) });

		// Without a financial year, transactions of any year within the period match.
		if (mFinancialYear != null)
			filters.add(Restrictions.eq("oidfinancialyear", mFinancialYear.getObjectid()));

		// Consolidation transactions are excluded for every report type.
		filters.add(Restrictions.eq("isconsolitrans", BooleanMapper.toString(false)));

		// Transaction type and analysis code filters apply only to provisional reports.
		if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_PROVISIONAL) {

			// An empty or null type list adds no restriction.
			if (mPreset.getTransactionTypesOnly() != null && mPreset.getTransactionTypesOnly().length > 0)
				filters.add(Restrictions.in("transactiontype",
						PersistableEnumUtils.toSQLPropertyValues(mPreset.getTransactionTypesOnly())));
		}

		if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_PROVISIONAL) {
			if (mPreset.getAnalysisCodesTrans() != null && mPreset.getAnalysisCodesTrans().length > 0) {

				int acFilters = mPreset.getAnalysisCodesTrans().length;
				boolean isNotEqualSelection = false;
				// With this configuration setting, each not-equal analysis code condition gets an
				// extra empty-value condition, so the array needs one more slot per such entry;
				// for example three codes with one not-equal need four slots.
				if (configuration.getSpecialFilterForAcNotEqual()) {
					for (int i = 0; i < mPreset.getAnalysisCodesTrans().length; i++) {
						if (CorbaEnumMapper.getInstance().toIDLEnum(AttributeOperationEnum.class,
								mPreset.getAnalysisCodesTrans()[i].getOperation()) == AttributeOperationEnum.AOE_NOTEQUAL) {
							acFilters += 1;
							isNotEqualSelection = true;
						}
					}
				}

				ExtendedFilterStruct[] analysisCodeFilterForTransactions;

				// The larger array is used only when the configuration setting is on and at least
				// one not-equal condition exists; otherwise one entry per code is built.
				if (configuration.getSpecialFilterForAcNotEqual() && isNotEqualSelection) {
					analysisCodeFilterForTransactions = new ExtendedFilterStruct[acFilters];
					int filterCounter = 0;
					// filterCounter runs ahead of i by one for every not-equal code already seen.
					for (int i = 0; i < mPreset.getAnalysisCodesTrans().length; i++) {
						// strip the three-character analysis code prefix
						String propertyName = mPreset.getAnalysisCodesTrans()[i].getAttributeCode()
								.substring(3);
						// The preset operation is mapped to its enum form before the not-equal
						// test.
						AttributeOperationEnum operation = CorbaEnumMapper.getInstance()
								.toIDLEnum(AttributeOperationEnum.class, mPreset.getAnalysisCodesTrans()[i].getOperation());
						String value = mPreset.getAnalysisCodesTrans()[i].getStringValue();
						ExtendedFilterStruct extFilterStruct = new ExtendedFilterStruct(propertyName, operation, value,
								false, ExtendedFilterJoinEnum.EFJE_BLANK);
						analysisCodeFilterForTransactions[filterCounter] = extFilterStruct;
						filterCounter++;
						// A not-equal condition is followed by an empty-value condition on the
						// same property; how the two combine is up to ExtendedFilterMapper.
						if (operation == AttributeOperationEnum.AOE_NOTEQUAL) {
							operation = AttributeOperationEnum.AOE_EMPTY;
							value = null;
							ExtendedFilterStruct extFilterStructNotEqual = new ExtendedFilterStruct(propertyName,
									operation, value, false, ExtendedFilterJoinEnum.EFJE_BLANK);
							analysisCodeFilterForTransactions[filterCounter] = extFilterStructNotEqual;
							filterCounter++;
						}
					}
				} else {
					// One entry per analysis code, in preset order.
					analysisCodeFilterForTransactions = new ExtendedFilterStruct[mPreset
							.getAnalysisCodesTrans().length];
					for (int i = 0; i < mPreset.getAnalysisCodesTrans().length; i++) {
						// strip the three-character analysis code prefix
						String propertyName = mPreset.getAnalysisCodesTrans()[i].getAttributeCode()
								.substring(3);
						AttributeOperationEnum operation = CorbaEnumMapper.getInstance()
								.toIDLEnum(AttributeOperationEnum.class, mPreset.getAnalysisCodesTrans()[i].getOperation());
						String value = mPreset.getAnalysisCodesTrans()[i].getStringValue();
						ExtendedFilterStruct extFilterStruct = new ExtendedFilterStruct(propertyName, operation, value,
								false, ExtendedFilterJoinEnum.EFJE_BLANK);
						analysisCodeFilterForTransactions[i] = extFilterStruct;
					}
				}

				// A null criterion from the mapper adds nothing to the filter.
				Criterion crit = ExtendedFilterMapper.makeAnalysisCodesFilterString(analysisCodeFilterForTransactions);

				if (crit != null)
					filters.add(crit);
			}

			// Year closing entries are excluded, but transactions with no usetype are kept through
			// the isNull branch.
			if (mPreset.getWithoutClosingEntries()) {
				filters.add(Restrictions.disjunction(
						new Criterion[] { Restrictions.conjunction(
								new Criterion[] {
										Restrictions.ne("usetype",
												PersistableEnumUtils.toSQLPropertyValue(
														TransactionOrigin.YEAR_CLOSING)),
										Restrictions.ne("usetype",
												PersistableEnumUtils.toSQLPropertyValue(TransactionOrigin.YEAR_CLOSING_FOREIGN_CURRENCY)) }),
								Restrictions.isNull("usetype") }));
			}
		}

		// For personal accounts, postings to a new control account are excluded unless the preset
		// asks for them on a provisional report.
		if ((mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CUSTOMER
				|| mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_SUPPLIER)
				&& (!mPreset.getPrintPostingsNewControlAcc() || mPreset.getReportType() != AccountStatementsReportTypeEnum.ASRTE_PROVISIONAL)) {
			// Customer and supplier reports drop postings to a new control account except on
			// provisional reports that ask for them.
			filters.add(Restrictions.ne("usetype",
					PersistableEnumUtils.toSQLPropertyValue(TransactionOrigin.PERSONALACCOUNT_NEW_CONTROLACCOUNT)));
		}

		// A rerun only picks transactions that already carry a statement print number.
		if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_RERUN) {

			// The column depends on the account type, like the print number condition in
			// getReportContainer.
			if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK)
				filters.add(Restrictions.isNotNull("CASHBOOKPRINTNO"));

			else if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER)
				filters.add(Restrictions.isNotNull("ACCSTMTPRINTNO"));

			else
				filters.add(Restrictions.isNotNull("INACCSTATEMENTNO"));
		}

		// An audit trail only picks transactions that have no print number yet or carry a zero.
		if (mPreset.getReportType() == AccountStatementsReportTypeEnum.ASRTE_AUDIT_TRAIL) {

			// The column choice matches the rerun branch above.
			if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK)
				filters.add(Restrictions.disjunction(
						new Criterion[] { Restrictions.eq("CASHBOOKPRINTNO", "0"),
								Restrictions.isNull("CASHBOOKPRINTNO") }));

			else if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_NOMLEDGER)
				filters.add(Restrictions.disjunction(
						new Criterion[] { Restrictions.eq("ACCSTMTPRINTNO", "0"),
								Restrictions.isNull("ACCSTMTPRINTNO") }));

			else
				filters.add(Restrictions.disjunction(
						new Criterion[] { Restrictions.eq("INACCSTATEMENTNO", "0"),
								Restrictions.isNull("INACCSTATEMENTNO") }));
		}

		// The junction is returned as built and shared by every container.
		return filters;
	}

	/**
	 * Counts the calls of getPageNumber.
	 */
	int pageCount = 0;

	/**
	 * Each call advances the counter, so the total returned afterwards equals the number of pages
	 * requested.
	 */
	public Integer getPageNumber() {
		return ++pageCount;
	}

	/**
	 * Returns the count without advancing it.
	 */
	public Integer getPageCountTotal() {
		return pageCount;
	}

	/**
	 * Builds one title string; cashbooks get the cashbook text alone, other types the statement
	 * title, a space and the account type text.
	 */
	public String getReportTitle() {
		StringBuffer result = new StringBuffer();

		if (mPreset.getAccountType() == AccountStatementsFormTypeEnum.ASFTE_CASHBOOK) {
			result.append(mAccountStatementsReportList.getString(mGlobalLanguage, CASHBOOK)); // StatementList:
																						// Cashbook
		} else {
			// An account type outside the three cases leaves the title ending in a space.
			result.append(mAccountStatementsReportList.getString(mGlobalLanguage, REPORTTITLE))
					.append(' ');

			switch (mPreset.getAccountType().value()) {

			case AccountStatementsFormTypeEnum._ASFTE_NOMLEDGER: {
				result.append(mAccountStatementsReportList.getString(mGlobalLanguage, NLACCOUNTS)); // StatementList:NLAccounts
				break;
			}
			case AccountStatementsFormTypeEnum._ASFTE_CUSTOMER: {
				result.append(mAccountStatementsReportList.getString(mGlobalLanguage, CUSTOMERS)); // StatementList:Account
																							// Customer
				break;
			}
			case AccountStatementsFormTypeEnum._ASFTE_SUPPLIER: {
				result.append(mAccountStatementsReportList.getString(mGlobalLanguage, SUPPLIERS)); // StatementList:Account
																							// Supplier
				break;
			}
			}
		}

		return result.toString();
	}

	/**
	 * Either the starting empty list or the list taken from the selector in init.
	 */
	public List<String> getAuditTrailPrintMissingList() {
		return mAuditTrailPrintMissingList;
	}

	/**
	 * Returns the first sort attribute; a value that is not a String throws a ClassCastException.
	 */
	private String getSortValues(final AccountStatementsReportSortContainer sortContainer) {

		Object sortValue = sortContainer.mSortAttr1;

		return (String) sortValue;
	}

	/**
	 * Adds one container to the group totals; a null container changes nothing.
	 */
	private final void sumsForControlAccounts(final AccountStatementsReportContainer container) {

		if (container == null)
			return;

		// Opening, debit and credit are added in both currencies before the balances are derived.
		mSumOpeningBalanceControlAccount = mSumOpeningBalanceControlAccount.add(container.getNewOpeningBalance());
		mSumOpeningBalanceControlAccountOC = mSumOpeningBalanceControlAccountOC.add(container.getNewOpeningBalanceOC());
		mSumDebitControlAccount = mSumDebitControlAccount.add(container.getNewAmountDebit());
		mSumDebitControlAccountOC = mSumDebitControlAccountOC.add(container.getNewAmountDebitOC());
		mSumCreditControlAccount = mSumCreditControlAccount.add(container.getNewAmountCredit());
		mSumCreditControlAccountOC = mSumCreditControlAccountOC.add(container.getNewAmountCreditOC());
		// The group balance is recomputed from the running sums rather than added up; for example
		// an opening of 100, debits of 50 and credits of 30 give 120.
		mSumBalanceControlAccount = mSumOpeningBalanceControlAccount.add(mSumDebitControlAccount).subtract(mSumCreditControlAccount);
		mSumBalanceControlAccountOC = mSumOpeningBalanceControlAccountOC.add(mSumDebitControlAccountOC).subtract(mSumCreditControlAccountOC);
	}

	private final void sumsForTotal(final AccountStatementsReportContainer container) {

		if (container == null)
			return;

		// Adds one container to the grand totals; called only in the special mode, before the
		// group sums are updated.
		mSumOpeningBalance = mSumOpeningBalance.add(container.getNewOpeningBalance());
		mSumOpeningBalanceOC = mSumOpeningBalanceOC.add(container.getNewOpeningBalanceOC());
		mSumDebit = mSumDebit.add(container.getNewAmountDebit());
		mSumDebitOC = mSumDebitOC.add(container.getNewAmountDebitOC());
		mSumCredit = mSumCredit.add(container.getNewAmountCredit());
		mSumCreditOC = mSumCreditOC.add(container.getNewAmountCreditOC());
		// The grand balance follows the same rule as the group balance, derived from the running
		// opening, debit and credit sums.
		mSumBalance = mSumOpeningBalance.add(mSumDebit).subtract(mSumCredit);
		mSumBalanceOC = mSumOpeningBalanceOC.add(mSumDebitOC).subtract(mSumCreditOC);
	}
}
