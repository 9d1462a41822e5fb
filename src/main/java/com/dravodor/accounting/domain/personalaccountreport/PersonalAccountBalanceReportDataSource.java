/*
 * Builds the rows, fields and parameters of a Jasper balance report over customer or supplier
 * personal accounts, with an optional comparison period. The constructor reads the whole dataset
 * once and keeps the rows the selector accepts. It turns each kept row into one or more sort
 * containers, optionally cuts them to the top X by balance, and orders them by up to five preset
 * sort levels. next() then walks that array, building a report container per row, skipping rows
 * its print filter rejects and collecting control-account and foreign-currency sums. getFieldValue
 * answers from the current row, and getParameters supplies labels, formatters and sub-report
 * sources.
 */
package com.dravodor.accounting.domain.personalaccountreport;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.financialyear.FinancialPeriod;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.paymentpractice.PaymentPerform;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountNote;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.DownPaymentFilterEnum;
import com.dravodor.accounting.personalaccountreport.PrintAssociationEnum;
import com.dravodor.accounting.personalaccountreport.PrintDeliveryStopEnum;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.PaperFormatEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.basictypes.VarianceEnum;
import com.dravodor.framework.domain.company.Company;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ConfidentialStateLovat;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.domain.sort.Sort;
import com.dravodor.serverbase.domain.sort.SortElement;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * DataSource der Saldenliste fuer Personenkonten.
 * Liest die Datensaetze, filtert sie mit dem BalanceReportDataSelector,
 * baut daraus die Sortier-Container und liefert die Felder und Parameter
 * fuer den Jasper-Report.
 */
public class PersonalAccountBalanceReportDataSource extends JasperReportDataSourceBase implements JRDataSourceWithRawValue
{
	/**
	 * Trace-Logger dieser Klasse.
	 */
	protected static Logger LOGGER = LoggerFactory.getLogger(PersonalAccountBalanceReportDataSource.class.getName());
	/**
	 * Evaluated once when the class is loaded. getParameters puts the P_FootNote parameter only
	 * when this flag is true, so the key is absent from the map otherwise.
	 */
	private static final boolean ISW_LOVAT = ISoftware.isLovat();

	/**
	 * Running totals for one control account in one period. The amounts start at zero and, within
	 * this class, change only through the summing methods of the outer class. Instances live in
	 * the current or comparison map, keyed by the control account object id, and both maps are
	 * handed to the statistic sub-report once iteration ends.
	 */
	public static class SumControlAccountPDO
	{
		/**
		 * Set only together with the label by setControlAccountAndCreateLabel, so the account and
		 * the printed label cannot drift apart.
		 */
		private NLAccountCompanySetting mControlAccount;
		public BigDecimal mOpeningBalanceAmountSum = BigDecimal.ZERO;
		public BigDecimal mDebitAmountSum = BigDecimal.ZERO;
		public BigDecimal mCreditAmountSum = BigDecimal.ZERO;
		public BigDecimal mBalanceAmountSum = BigDecimal.ZERO;
		/**
		 * Filled only by sumForControlAccountsDownPayment, on the entry of a down-payment control
		 * account. That method adds the same down-payment balance to mBalanceAmountSum as well, so
		 * on such an entry both fields carry that share.
		 */
		public BigDecimal mDownPaymentBalanceAmountSum = BigDecimal.ZERO;
		/**
		 * Computed once from code and description. Later changes to the account's description are
		 * not reflected unless the setter is called again.
		 */
		public String mControlAccountLabel;

		/**
		 * The label is code and description joined by a space, in the given language. It is built
		 * once, when the control account is set.
		 */
		public final void setControlAccountAndCreateLabel(NLAccountCompanySetting controlAccount, Language language)
		{
			mControlAccount = controlAccount;
			// Calling the setter again replaces both the account and the label. The label is read
			// from getControlAccount, which returns the value just assigned.
			mControlAccountLabel = getControlAccount().getNominalLedgerItemCode() + " " + getControlAccount().getNominalLedgerItemDescription(language);
		}

		public final NLAccountCompanySetting getControlAccount()
		{
			return mControlAccount;
		}
	}

    /**
     * Keys starting with S_ carry translated label texts. getParameters fills each one from
     * mPABalanceReportList in the global language, so the report template must use these exact
     * names.
     */
    public static final String S_REPORTTITLE = "S_ReportTitle";
    public static final String S_CUSTOMERSSUPPLIERS = "S_CustomersSuppliers";
    public static final String S_COMPANY = "S_Company";
    public static final String S_FINANCIALYEAR = "S_FinancialYear";
    public static final String S_BASECURRENCY = "S_BaseCurrency";
    public static final String S_DATE = "S_Date";
    public static final String S_TIME = "S_Time";
    public static final String S_USER  = "S_User";
    public static final String S_PAGE  = "S_Page";
    public static final String S_SUM = "S_Sum";
    public static final String S_TOTAL = "S_Total";

    public static final String S_CODE = "S_Code";
    public static final String S_DESCRIPTION = "S_Description";
    public static final String S_TYPE = "S_Type";

    public static final String S_OPENINGBALANCE = "S_OpeningBalance";
    public static final String S_DEBIT = "S_Debit";
    public static final String S_CREDIT = "S_Credit";
    public static final String S_BALANCE = "S_Balance";
	public static final String S_NETBALANCE = "S_NetBalance";
	public static final String S_DOWNPAYMENT = "S_DownPayment";
    public static final String S_VARIANCE = "S_Variance";
    public static final String S_NOTES = "S_Notes";

    public static final String S_CORPORATEACCOUNTS = "S_CorporateAccounts";

    public static final String S_GROUPTOTAL = "S_GroupTotal";
    public static final String S_CURRENT_PERIOD = "S_CurrentPeriod";
    public static final String S_COMPARISON_PERIOD = "S_ComparisonPeriod";
    public static final String S_COMPARISON_FINYEAR = "S_ComparisonFinYear";

    public static final String S_SUBTOTAL = "S_SubTotal";

    public static final String S_ASSET = "S_Asset";
    public static final String S_LIABILITY = "S_Liability";
    public static final String S_EXPENSE = "S_Expense";
    public static final String S_REVENUE = "S_Revenue";
    public static final String S_PROFIT = "S_Profit";
    public static final String S_LOSS = "S_Loss";

    public static final String S_PROFIT_LOSS = "S_Profit_Loss";
    public static final String S_TOTAL_BALANCESHEETACC = "S_Total_BalanceSheetAcc";
    public static final String S_TOTAL_PROFITANDLOSSACC = "S_Total_ProfitAndLossAcc";
    public static final String S_BALANCE_CONTROL = "S_Balance_Control";

    public static final String S_CATEGORY = "S_Category";
    public static final String S_CURRENT_YEAR_FROM = "S_CurrentYearFrom";
    public static final String S_CURRENT_YEAR_UNTIL = "S_CurrentYearUntil";
    public static final String S_COMPARISON_YEAR_FROM = "S_CompYearFrom";
    public static final String S_COMPARISON_YEAR_UNTIL = "S_CompYearUntil";
    public static final String S_COMPARISON_YEAR_START_BALANCE = "S_CompYearStartBalance";
    public static final String S_ANALYSE = "S_Analyse";
    public static final String S_CURRENCY = "S_Currency";
    public static final String S_COMPARISON_OPENINGBALANCE = "S_CompOpeningBalance";
    public static final String S_COMPARISON_DEBIT = "S_CompDebit";
    public static final String S_COMPARISON_CREDIT = "S_CompCredit";
    public static final String S_COMPARISON_BALANCE = "S_CompBalance";
	public static final String S_COMPARISON_NETBALANCE = "S_CompNetBalance";
	public static final String S_COMPARISON_DOWNPAYMENT = "S_CompDownPayment";
    public static final String S_CREDITLIMIT = "S_CreditLimit";
	public static final String S_FACTORINGINSURANCELIMIT = "S_FactoringInsuranceLimit";
    public static final String S_LIMITEXCEED = "S_LimitExceed";
    public static final String S_AVAILABLE = "S_Available";
    public static final String S_COMPARISON_CREDITLIMIT = "S_CompCreditLimit";
	public static final String S_COMPARISON_FACTORINGINSURANCELIMIT = "S_CompFactoringInsuranceLimit";
    public static final String S_COMPARISON_LIMITEXCEED = "S_CompLimitExceed";
    public static final String S_COMPARISON_AVAILABLE = "S_CompAvailable";


	public static final String S_PERIOD               = "S_Period";
	public static final String S_SUM_FINYEAR          = "S_SumFinYear";
	public static final String S_UNTILPERIOD					= "S_UntilPeriod";
    public static final String S_ASSOCIATION = "S_Association";


	public static final String S_TITLE_SUMMCONTROLACCOUNTS = "S_Title_SummControlAccounts";


	public static final String S_TURNOVER = "S_Turnover";
	public static final String S_TURNOVER_TP = "S_Turnover_TP";

	// Parameter mit Praefix P_
    public static final String P_BIGDECIMALFORMATTER = "P_BigDecimalFormatter";
	public static final String P_REPORTFLAGS = "ReportFlags";
	public static final String P_SUMMARY_PRINTED = "P_SummaryPrinted";
    public static final String P_PAGEFOOTER = "P_Print_Page_Footer";
    public static final String P_PRESETNAME = "P_PresetName";

    public static final String P_COMPANYCODE = "P_CompanyCode";
    public static final String P_COMPANYSHORT = "P_CompanyShort";
    public static final String P_FINANCIALYEAR = "P_FinancialYear";
	public static final String P_CURRENT_YEAR_FROM = "P_CurrentYearFrom";
	public static final String P_CURRENT_YEAR_UNTIL = "P_CurrentYearUntil";
    public static final String P_BASECURRENCY = "P_BaseCurrency";
    public static final String P_DATE = "P_Date";
    public static final String P_TIME = "P_Time";
    public static final String P_USER="P_User";
    public static final String P_NAMEMODE = "P_NameMode";

	/**
	 * The five P_PA_Sort keys receive the translated label of each sort level and the five
	 * P_PA_GroupTotal keys its "T"/"F" group-total flag, both read from rows 0 to 4 of
	 * mSortPAStaticText.
	 */
	public static final String P_PA_SORT00 = "P_PA_Sort00";
	public static final String P_PA_SORT01 = "P_PA_Sort01";
	public static final String P_PA_SORT02 = "P_PA_Sort02";
	public static final String P_PA_SORT03 = "P_PA_Sort03";
	public static final String P_PA_SORT04 = "P_PA_Sort04";

	public static final String P_PA_GROUPTOTAL00 = "P_PA_GroupTotal00";
	public static final String P_PA_GROUPTOTAL01 = "P_PA_GroupTotal01";
	public static final String P_PA_GROUPTOTAL02 = "P_PA_GroupTotal02";
	public static final String P_PA_GROUPTOTAL03 = "P_PA_GroupTotal03";
	public static final String P_PA_GROUPTOTAL04 = "P_PA_GroupTotal04";

	public static final String P_PRINTACCNOTES            = "P_PrintACCNotes";
	public static final String P_EXTENDACCDESCRIPTION            = "P_ExtendACCDescription";

	public static final String P_PRINTLINES = "P_PrintLines";
	public static final String P_WITHOPENINGBALANCES = "P_WithOpeningBalances";
	public static final String P_WITHNETBALANCES = "P_WithNetBalances";
	public static final String P_WITHDOWNPAYMENTS = "P_WithDownPayments";
    public static final String P_COMPARISON_WITHOPENINGBALANCES = "P_Comparison_WithOpeningBalances";
	public static final String P_CURRENT_PERIOD               = "P_CurrentPeriod";

    public static final String P_COMPARISON_FINYEAR = "P_ComparisonFinYear";

    public static final String P_COMPARISON_PERIOD            = "P_ComparisonPeriod";
	public static final String P_COMPARISON_YEAR_FROM = "P_CompYearFrom";
	public static final String P_COMPARISON_YEAR_UNTIL = "P_CompYearUntil";

	public static final String P_PRINTLIMITS = "P_PrintLimits";
	public static final String P_PRINTPAYMENTPERFORM = "P_PaymentPerform";
	public static final String P_ARCHIVEKEYWORDS = "P_ArchiveKeywords";
	public static final String P_PRINTDELIVERYSTOP = "P_PrintDeliveryStop";
	public static final String P_FOOTNOTE = "P_FootNote";
    public static final String P_CORPORATEACCOUNTSONLY = "P_CorporateAccountsOnly";
	public static final String P_WITHPERIODDISTRIBUTION = "P_WithPeriodDistribution";
	public static final String P_PERIODDISTRIBUTION              = "P_PeriodDistribution";
	/**
	 * Filled only when amounts are printed in foreign currency and summing is enabled. The
	 * per-group keys are set for as many levels as the preset has group-total elements, up to
	 * five.
	 */
	public static final String P_SUBREPORTFOREIGNCURRSUMSTOTALDATASOURCE = "P_SubReportForeignCurrSumsTotalDataSource";
	public static final String P_SUBREPORTFOREIGNCURRSUMSPADATASOURCE = "P_SubReportForeignCurrSumsPADataSource";

	public static final String P_SUBREPORTFOREIGNCURRGRP0PADATASOURCE = "P_SubReportForeignCurrGrp0PADataSource";
	public static final String P_SUBREPORTFOREIGNCURRGRP1PADATASOURCE = "P_SubReportForeignCurrGrp1PADataSource";
	public static final String P_SUBREPORTFOREIGNCURRGRP2PADATASOURCE = "P_SubReportForeignCurrGrp2PADataSource";
	public static final String P_SUBREPORTFOREIGNCURRGRP3PADATASOURCE = "P_SubReportForeignCurrGrp3PADataSource";
	public static final String P_SUBREPORTFOREIGNCURRGRP4PADATASOURCE = "P_SubReportForeignCurrGrp4PADataSource";

	public static final String P_SUBREPORTSTATISTICDDATASOURCE = "P_SubReportStatisticDataSource";
	public static final String P_SHOW_SUBREPORTSTATISTIC_COMP = "P_ShowSubReportStatisticComp";

    // Felder mit Praefix F_
	public static final String F_SHOW_SUBREPORTSTATISTIC = "F_ShowSubReportStatistic";
    /**
     * getFieldValue matches each F_ key by name. A name handled by none of its branches falls
     * through to the analysis-code branch and yields null.
     */
    public static final String F_OIDACCOUNT = "F_OidAccount";
    public static final String F_CODE = "F_Code";
    public static final String F_ACCOUNTNAME = "F_AccountName";
    public static final String F_ACCOUNTTYPE = "F_AccountType";
    public static final String F_ACCOUNTTYPE_DESCR = "F_AccountTypeDescr";
    public static final String F_ISBALANCESHEETACCOUNT = "F_IsBalanceSheetAccount";
    public static final String F_CURRENT_OPENINGBALANCE = "F_CurrentOpeningBalance";
	public static final String F_CURRENT_OPENINGBALANCE_CREDIT = "F_CurrentOpeningBalanceCredit";
    public static final String F_CURRENT_DEBIT = "F_CurrentDebit";
    public static final String F_CURRENT_CREDIT = "F_CurrentCredit";
	public static final String F_CURRENT_DEBIT_TP = "F_CurrentDebitTP";
	public static final String F_CURRENT_CREDIT_TP = "F_CurrentCreditTP";
	public static final String F_CURRENT_BALANCE = "F_CurrentBalance";
	public static final String F_CURRENT_BALANCE_CREDIT = "F_CurrentBalanceCredit";
	public static final String F_CURRENT_NETBALANCE = "F_CurrentNetBalance";
	public static final String F_CURRENT_DOWNPAYMENT = "F_CurrentDownPayment";
    public static final String F_COMP_OPENINGBALANCE = "F_CompOpeningBalance";
    public static final String F_COMP_DEBIT = "F_CompDebit";
    public static final String F_COMP_CREDIT = "F_CompCredit";
    public static final String F_COMP_BALANCE = "F_CompBalance";
	public static final String F_COMP_NETBALANCE = "F_CompNetBalance";
	public static final String F_COMP_DOWNPAYMENT = "F_CompDownPayment";
    public static final String F_CREDITLIMIT = "F_CreditLimit";
	public static final String F_FACTORINGINSURANCELIMIT = "F_FactoringInsuranceLimit";
    public static final String F_PAYMENTPERFORM = "F_PaymentPerform";
    public static final String F_VARIANCE_OPENINGBALANCE = "F_VarianceOpeningBalance";
    public static final String F_VARIANCE_DEBIT = "F_VarianceDebit";
    public static final String F_VARIANCE_CREDIT = "F_VarianceCredit";
    public static final String F_VARIANCE_BALANCE = "F_VarianceBalance";
	public static final String F_VARIANCE_NETBALANCE = "F_VarianceNetBalance";
	public static final String F_VARIANCE_DOWNPAYMENT = "F_VarianceDownPayment";
    public static final String F_NOTE = "F_Note";
    public static final String F_BEHINDLASTRECORD = "F_BehindLastRecord";

	/**
	 * Still answered by getFieldValue, with a fixed null for this key and a fixed FALSE for
	 * F_IsOtherCurrency, so templates that still use them keep working.
	 */
	@Deprecated
	public static final String F_OTHERCURRENCY = "F_OtherCurrency";
	@Deprecated
	public static final String F_ISOTHERCURRENCY = "F_IsOtherCurrency";

    public static final String F_CURRENCY = "F_Currency";

    public static final String F_CATEGORY 	= "F_Category";
    public static final String F_ANALYSECODE1	= "F_AnalyseCode1";
    public static final String F_ANALYSECODE2	= "F_AnalyseCode2";
    public static final String F_ANALYSECODE3	= "F_AnalyseCode3";
    public static final String F_ANALYSECODE4	= "F_AnalyseCode4";
    public static final String F_ANALYSECODE5	= "F_AnalyseCode5";
    public static final String F_ANALYSECODE6	= "F_AnalyseCode6";
    public static final String F_ANALYSECODE7	= "F_AnalyseCode7";
    public static final String F_ANALYSECODE8	= "F_AnalyseCode8";
    public static final String F_ANALYSECODE9	= "F_AnalyseCode9";
    public static final String F_ANALYSECODE10	= "F_AnalyseCode10";

	public static final String F_OIDCORPORATEACCOUNTS 	= "F_OidCorporateAccounts";
	public static final String F_CODECORPORATEACCOUNTS 	= "F_CodeCorporateAccounts";
	public static final String F_FOREIGNCURRENCIESDATASOURCE = "F_ForeignCurrenciesDataSource";
	public static final String F_COMP_FOREIGNCURRENCIESDATASOURCE = "F_CompForeignCurrenciesDataSource";
	public static final String F_DELIVERYSTOP	= "F_DeliveryStop";
	public static final String F_PERIODDISTRIBUTIONDATASOURCE = "F_PeriodDistributionDataSource";
	public static final String F_PERIODDISTRIBUTION = "F_PeriodDistribution";


	/**
	 * Answered from mSortPAValue, the string form of the current row's sort attribute at that
	 * level, which setGroupTotalValues recomputes on every successful next().
	 */
	public static final String F_PA_SORT00 = "F_PA_Sort00";
	public static final String F_PA_SORT01 = "F_PA_Sort01";
	public static final String F_PA_SORT02 = "F_PA_Sort02";
	public static final String F_PA_SORT03 = "F_PA_Sort03";
	public static final String F_PA_SORT04 = "F_PA_Sort04";

	/**
	 * Indizes der Texte in mPABalanceReportList.
	 */
	private static final int REPORTTITLE			= 0;
	/**
	 * The numbers must match the position of the text in the string array of mPABalanceReportList.
	 * Positions 3, 10 and 63 hold texts that have no constant here, and inserting a text in the
	 * middle would shift every later index.
	 */
	private static final int COMPANY				= 1;
	private static final int FINANCIALYEAR			= 2;
	private static final int BASECURRENCY			= 4;
	private static final int DATE					= 5;
	private static final int TIME					= 6;
	private static final int USER					= 7;
	private static final int PAGE					= 8;
	private static final int CODE					= 9;
    private static final int TYPE               	= 11;
    private static final int OPENINGBALANCE		= 12;
	private static final int DEBIT					= 13;
	private static final int CREDIT					= 14;
	private static final int BALANCE				= 15;
	private static final int VARIANCE				= 16;
	private static final int SUM           	= 17;
	private static final int TOTAL          = 18;
    // NOTE=19 anzuordende Noten des Accounts
	private static final int NOTE					= 19;
	/** "Daten werden ermittelt und sortiert ..." */
	private static final int PROGRMESSAGE_GETDATA		= 20;
	/** "Druckausgabe wird aufgebaut..." */
	private static final int PROGRMESSAGE_FILLPRINTOUT	= 21;
	private static final int GROUPTOTAL					= 22;
	private static final int CURRENT_PERIOD				= 23;
	private static final int COMPARISON_PERIOD			= 24;
    private static final int SUB_TOTAL                  = 25;
    private static final int ASSET                      = 26;
    private static final int LIABILITY                  = 27;
    private static final int EXPENSE                    = 28;
    private static final int REVENUE                    = 29;
    private static final int PROFIT                     = 30;
    private static final int LOSS                       = 31;
    private static final int PROFIT_LOSS                = 32;
    private static final int TOTAL_BALANCESHEETACCOUNTS = 33;
    private static final int TOTAL_PROFITANDLOSSACCOUNTS= 34;
    private static final int BALANCE_CONTROL            = 35;
    private static final int BUDGET                  	= 36;
    private static final int CATEGORY                  	= 37;
    private static final int CURRENT_YEAR_FROM          = 38;
    private static final int CURRENT_YEAR_UNTIL         = 39;
    private static final int COMPARISON_FINYEAR			= 40;
    private static final int COMPARISON_YEAR_FROM       = 41;
    private static final int COMPARISON_YEAR_UNTIL      = 42;
    private static final int COMPARISON_OPENINGBALANCE  = 43;
    private static final int COMPARISON_DEBIT           = 44;
    private static final int COMPARISON_CREDIT          = 45;
    private static final int COMPARISON_BALANCE         = 46;
    private static final int ANALYSE                    = 47;
    private static final int CURRENCY                   = 48;
	private static final int NETBALANCE					= 49;
	private static final int DOWNPAYMENT					= 50;
	private static final int COMPARISON_NETBALANCE		= 51;
	private static final int COMPARISON_DOWNPAYMENT		= 52;
	private static final int CREDITLIMIT				= 53;
	private static final int LIMITEXCEED				= 54;
	private static final int AVAILABLE					= 55;
	private static final int FACTORINGINSURANCELIMIT	= 56;
	private static final int PAYMENTPERFORM				= 57;
    private static final int COMPARISON_CREDITLIMIT     = 58;
    private static final int COMPARISON_LIMITEXCEED     = 59;
    private static final int COMPARISON_AVAILABLE       = 60;
	private static final int COMPARISON_FACTORINGINSURANCELIMIT = 61;
	private static final int COMPARISON_PAYMENTPERFORM  = 62;



    private static final int CORPORATE_ACCOUNTS  		= 64;


	private static final int SUPPLIERS  				= 65;
	private static final int CUSTOMERS  				= 66;
	private static final int SHORTADDRESS           	= 67;
	private static final int ADDRESS       				= 68;
	private static final int DELIVERYSTOP				= 69;
	private static final int TITLE_SUMMCONTROLACCOUNTS	= 70;

	private static final int PERIOD						= 71;
	private static final int SUM_FINYEAR                = 72;
	private static final int UNTILPERIOD 				= 73;

	private static final int NAME						= 74;

    private static final int ASSOCIATION = 75;
	private static final int TURNOVER_PL 				= 76;
	private static final int TURNOVER_TP_PL 			= 77;

	/**
	 * Texts are fetched by index and language through getString, and the array order is the index.
	 * Positions 57 and 62 contain a %1 placeholder that getPaymentperformMessage replaces with the
	 * average payment days. The list is static, so all instances share it.
	 */
	public static TranslateableResourceList mPABalanceReportList = TranslateableResourceList.createTranslateableResourceList(
			"PABalanceReportList",
			new String[]{
			// Achtung! Nur Satzzeichen am Ende ergaenzen!
					"PA Balance",                    					// 0 REPORTTITLE
					"Company",											// 1 COMPANY
					"Financial Year",									// 2 FINANCIALYEAR
					"Key Date",										// 3
					"Base Currency",									// 4 BASECURRENCY
					"Date",												// 5 DATE
					"Time",												// 6 TIME
					"User",												// 7 USER
					"Page",												// 8 PAGE
					"Code",												// 9 CODE
					"Description",										// 10
					"Type",      										// 11 TYPE
	        "Opening-Balance",									// 12 OPENINGBALANCE
					"Debit",										  				// 13 DEBIT
					"Credit",													// 14 CREDIT
					"Balance",													// 15 BALANCE
					"Variance",													// 16 VARIANCE
					"Sum",														// 17 SUM
					"Grand Total",												// 18 TOTAL
					"Notes: ",													// 19 NOTE
					"Daten werden ermittelt und sortiert...",					// 20 PROGRMESSAGE_GETDATA
					"Druckausgabe wird aufgebaut...",							// 21 PROGRMESSAGE_FILLPRINTOUT
					"Group Total",										// 22 GROUPTOTAL
		      "Current Period",							      // 23 CURRENT_PERIOD
				  "Comparison Period",								// 24 COMPARISON_PERIOD
		      "Subtotal",							            // 25 SUB_TOTAL
		      "Asset",							                // 26 ASSET
		      "Liability",							                // 27 LIABILITY
		      "Expense",							                // 28 EXPENSE
          "Revenue",							                // 29 REVENUE
          "Profit",							                  // 30 PROFIT
          "Loss",							                    // 31 LOSS
          "Profit(-) / Loss(+)",							      // 32 PROFIT_LOSS
          "Total Balance Sheet Accounts",	      				// 33 TOTAL_BALANCESHEETACCOUNTS
          "Total Profit and Loss Accounts",							// 34 TOTAL_PROFITANDLOSSACCOUNTS
          "Abstimmsaldo",	     								    // 35 BALANCE_CONTROL
          "Budget", 										    // 36 BUDGET
          "Kategorie", 										    // 37 CATEGORY
					"Jahr von",											// 38 CURRENT_YEAR_FROM
					"Jahr bis",											// 39 CURRENT_YEAR_UNTIL
					"Vergleichsjahr",									// 40 COMPARISON_FINYEAR
				  "Vergleichsjahr von",								// 41 COMPARISON_YEAR_FROM
					"Vergleichsjahr bis",								// 42 COMPARISON_YEAR_UNTIL
					"Anfangssaldo-Vergleich",							// 43 COMPARISON_OPENINGBALANCE
					"Soll-Vergleich",							        // 44 COMPARISON_DEBIT
					"Haben-Vergleich",							        // 45 COMPARISON_CREDIT
					"Saldo-Vergleich",							        // 46 COMPARISON_BALANCE
					"Analyse",											// 47 ANALYSE
					"Currency",											// 48 CURRENCY
					"Net balance",										// 49 NETBALANCE
					"Downpayment",									              // 50 DOWNPAYMENT
					"Comparison net balance",							// 51 COMPARISON_NETBALANCE
					"Comparison downpayment",			              // 52 COMPARISON_DOWNPAYMENT
					"Credit Limit",								        // 53 CREDITLIMIT
					"Limit Exceed At",								    // 54 LIMITEXCEED
					"Still Available",									// 55 AVAILABLE
					"Factoring/Insurance Limit",			            // 56 FACTORINGINSURANCELIMIT
					"Payment performance: average %1 days",				// 57 PAYMENTPERFORM
					"Comparison Credit Limit",							// 58 COMPARISON_CREDITLIMIT
					"Comparison Limit Exceed At",						// 59 COMPARISON_LIMITEXCEED
					"Comparison Still Available",			            // 60 COMPARISON_AVAILABLE
					"Comparison Factoring/Insurance Limit",		        // 61 COMPARISON_FACTORINGINSURANCELIMIT
					"Comparison payment performance: average %1 days",	// 62 COMPARISON_PAYMENTPERFORM
					"Phone: ",											// 63

					"Corporate Accounts",								// 64 CORPORATE_ACCOUNTS

					"Suppliers",										// 65 SUPPLIERS
					"Customers",										// 66 CUSTOMERS
					"Short Address",									// 67 SHORTADDRESS
					"Address",											// 68 ADDRESS

					"Liefersperre",										// 69 DELIVERYSTOP

					"Summations for Control Accounts",					// 70 TITLE_SUMMCONTROLACCOUNTS
					"Periode",	 										// 71 PERIOD
					"Summe Gesch\u00e4ftsjahr",								// 72 SUM_FINYEAR
					"bis einschlie\u00dflich Periode",						// 73 UNTILPERIOD
					"Name",												// 74 NAME
                    "Association",                                      // 75 ASSOCIATION
					"Obroty narastaj\u0105co",								// 76 TURNOVER_PL
					"Obroty w okresie"									// 77 TURNOVER_TP_PL
			});
	/**
	 * Loaded by object id from the company passed in. Finance setup, company code, company name
	 * and all report containers use this accounting object.
	 */
	private final AccountingCompany mCompany;

	/**
	 * Taken from the base class helper for the accounting company and put into P_CompanyShort
	 * unchanged.
	 */
	private final String mCompShortName;
	/**
	 * Fixed from the preset. It limits the period-end display in getParameters and supplies the
	 * periods for the distribution.
	 */
	private final FinancialYear mCurrentFinYear;
	/**
	 * Built from the preset from/until dates. Its end date decides which control account a
	 * personal account is matched to when rows are read.
	 */
	private final SimplePeriod mCurrentPeriod;
	/**
	 * These three stay null when the preset has no comparison year. getReportContainer still
	 * passes them on, and the uses in this class sit behind the preset's comparison-year check.
	 */
	private FinancialYear mCompFinYear;
	private SimplePeriod mCompPeriod;
	/**
	 * Null without a comparison year, in which case every variance field stays null. BRV_COL_2_1
	 * flips the sign of each variance.
	 */
	private VarianceEnum mCompVariance;
	// Konvertierungszwang der Datumswerte nach bestimmter RegionalSettings
	private final RegionalSettings mForcedJasperisationRegionalSettings;
	/**
	 * Built from the forced regional settings. It formats every date and number string in fields,
	 * parameters, sort values and the payment-performance text.
	 */
	private final RegionalSettingManager mRegionalSettingManager;
	/**
	 * Starts as the preset currency and may be switched to the base currency in the constructor.
	 * It decides mCurrencyType and is the currency the report containers compute in.
	 */
	private ICurrency mCurrency;

	/**
	 * Comparison-period currency. It starts equal to mCurrency and is switched separately when
	 * only the comparison conversion rate is set.
	 */
	private ICurrency mCurrencyComp;
	/**
	 * Selects which getter family, base or one of four secondary currencies, supplies each amount
	 * field and each control-account sum.
	 */
	protected final FinanceSetup.FinanceCurrencyType mCurrencyType;
	/**
	 * Keeps the preset currency code even when amounts were switched to base currency. It is
	 * printed as F_Currency and as P_BaseCurrency.
	 */
	private final String mCurrencyCode;
	private final PersonalAccountReportPresetData mPreset;
	/**
	 * Taken once at construction. Every call to getParameters reuses it for P_Date and the archive
	 * keyword, even if it runs on another day.
	 */
	private final Date mDate;
	private final String mPrintTime;
	private final String mUserID;
	/**
	 * Holds the row count passed in until filtering ends, then the number of sorted containers.
	 * getRestRowCount subtracts mRowsProcessed from it.
	 */
	private int mRowCount;
	/**
	 * Zaehlt die bereits gelesenen Sortier-Container mit.
	 */
	private int mZaehler = 0;
	/**
	 * Null when the preset gives no rate or a zero rate. A non-null value switches the current
	 * period to base currency and is passed to every report container.
	 */
	private BigDecimal mConvRate;
	private BigDecimal mConvRateComp;
	// der Filter für die Container
	private final Criterion mAnalCodesFilter;

	/**
	 * CSV output turns off code indentation, changes the address form and is the only format with
	 * period distribution columns.
	 */
	protected ReportMediaType mOutputFormat;
	/**
	 * When true, getParameters adds the P_ArchiveKeywords string.
	 */
	private final boolean mIsAdditionalOutputArchive;
	protected int mRowsProcessed = 0;
	/**
	 * Set in the constructor from a platform check, the company jurisdiction and the preset note.
	 * getParameters then adds the two turnover labels, and every report container and
	 * foreign-currency data source receives the flag.
	 */
	private boolean mIsKronospanPL = false;
	/**
	 * Two decimal places, with the selected language locale when it has one. It is used for
	 * amounts in sort values, the payment text and the containers, and is the formatter for raw
	 * parameters.
	 */
	private BigDecimalFormatter mFormatter;

	private final String[][] mSortPAStaticText; // 0- Text/1- Feldname/2- GroupTotal T/F/3- Saldo-/Umsatzsortierung T/F
	/**
	 * Null until the first successful next(). getFieldValue reads it for F_Code indentation and
	 * the F_PA_Sort fields, which are only reached while mContainer is set, and by then it is
	 * filled.
	 */
	private String[] mSortPAValue;

	/**
	 * One sum source per group-total element, created only with SFCE_ALL_SUMS. Each receives the
	 * foreign-currency amounts of every summed row.
	 */
	private PersonalAccountBalanceReportForeignCurrenciesDataSource[] mCurrencySumsPADataSource;
	/**
	 * Grand total over all summed rows, created whenever foreign-currency summing is on.
	 */
	private PersonalAccountBalanceReportForeignCurrenciesDataSource mCurrencySumsTotalDataSource;
	private PersonalAccountBalanceReportForeignCurrenciesDataSource mCurrencySumsPerPADataSource;
	/**
	 * Semicolon-separated column titles, filled only by getPeriodsForPeriodDistribution, which the
	 * constructor calls for CSV in landscape.
	 */
	private String mPeriodDistributionHeader;
	/**
	 * Periods lying fully inside the report range, in financial-year order. The same array goes to
	 * every report container so its amounts line up with the header columns.
	 */
	private FinancialPeriod[] mPeriodsForPeriodDistribution;

	/**
	 * The row being printed. It is null before the first next() and after next() returned false,
	 * and getFieldValue then returns null for every field.
	 */
	private PersonalAccountBalanceReportContainer mContainer;
	/**
	 * Filtered and sorted once in the constructor. next() walks it with mZaehler, and no later
	 * step changes its order.
	 */
	private PersonalAccountBalanceReportSortContainer[] mSortContainers;
	/**
	 * Set as a side effect of getParameters: 1, 2 or 3 lines per account, depending on comparison
	 * year and variance.
	 */
	private Integer mPrintLines;

	/**
	 * Created before any row is read. It receives the two control-account maps only at the end of
	 * iteration.
	 */
	private final PersonalAccountBalanceStatisticSubReportDataSource mStatisticDataSource;
	/**
	 * Control-account sums for the current period and the comparison period, keyed by control
	 * account object id. They grow row by row as next() accepts print-allowed containers.
	 */
	private final Map<String, SumControlAccountPDO> mSumCurrControlAccounts = new HashMap<>();
	private final Map<String, SumControlAccountPDO> mSumComControlAccounts = new HashMap<>();


    /**
	 * Liest die Datensaetze, filtert und sortiert sie.
	 *
	 * @throws com.dravodor.base.exception.BusinessDomainException
	 */
	public PersonalAccountBalanceReportDataSource(Company company,
	                                              SelectGeneratorDataSet dataset,
	                                              PersonalAccountReportPresetData preset,
	                                              Language globalLanguage,
	                                              Language selectedLanguage,
	                                              int rowCount,
	                                              String printTime,
	                                              PersonalAccountBalanceReportDataSelector balanceDataSelector,
	                                              RegionalSettings forcedJasperisationRegionalSettings,
	                                              boolean isAdditionalOutputArchive,
	                                              ReportMediaType outputFormat)

			throws BusinessDomainException, PutDataException
	{
		// The base class receives both languages first. The later steps read them as
		// mGlobalLanguage for labels and mSelectedLanguage for locale and address formatting.
		super(globalLanguage, selectedLanguage);
		// The logged count subtracts 2 from the rowCount passed in. The field below keeps the
		// unadjusted value until it is replaced after filtering.
		if (LOGGER.isDebugEnabled()) LOGGER.debug("Constructor NLAccountBalanceReportDataSource(...) rowCount des select: {}", rowCount - 2);
		mPreset = preset;
		// Only the object id of the passed company is used, and the accounting view of it is
		// loaded.
		mCompany = AccountingCompanyPersistencyManager.getAccountingCompany(company.getObjectid());
		mCompShortName = super.getCompanyName(mCompany);
		mOutputFormat = outputFormat;
		mIsAdditionalOutputArchive = isAdditionalOutputArchive;

		// The PL flag is only set when the platform check is true, the company jurisdiction is PL,
		// and the preset note is not "STANDARD". It switches the turnover labels and is passed to
		// the containers.
		if (ISoftware.isKronospan())
		{
			if (preset.getCompany().getJurisdictionType() == JurisdictionType.PL)
			{
				if (!preset.getNote().equals("STANDARD"))
				{
					mIsKronospanPL = true;
				}
			}
		}


		mCurrentFinYear = preset.getFinancialYear();
		// The statistic sub-report source uses the global language, not the selected one.
		mStatisticDataSource = new PersonalAccountBalanceStatisticSubReportDataSource(mGlobalLanguage);

        mCurrentPeriod = new SimplePeriod(preset.getPeriodFrom(), preset.getPeriodUntil());

        // Comparison settings are read only when the preset has a comparison year. Without it
        // mCompFinYear, mCompPeriod and mCompVariance remain null for the life of the object.
        if (mPreset.getFinancialYearComp() != null) {
			mCompFinYear = mPreset.getFinancialYearComp();
            mCompPeriod = new SimplePeriod(preset.getPeriodFromComp(), preset.getPeriodUntilComp());

			mCompVariance = mPreset.getBalanceReportVariance();
		}

        // Period distribution columns exist only for CSV in landscape. In every other case
        // mPeriodsForPeriodDistribution stays null.
        if (mOutputFormat.equals(ReportMediaType.CSV) && mPreset.getPeriodDistribution() != PeriodDistributionEnum.NO) {
			if (mPreset.getPaperFormatEnum() == PaperFormatEnum.PFE_LANDSCAPE)
			{
				mPeriodsForPeriodDistribution = getPeriodsForPeriodDistribution();
			}
		}


		mForcedJasperisationRegionalSettings = forcedJasperisationRegionalSettings;
		mRegionalSettingManager = new RegionalSettingManager(mForcedJasperisationRegionalSettings);

		// DateHelper.today() is taken once, so repeated getParameters calls all print the same
		// report date.
		mDate = DateHelper.today();
		mPrintTime = printTime;
		// The user code comes from the current session and is printed as P_User, so construction
		// needs an active session context.
		mUserID = SessionContext.getInstance().getSession().getUserCode();

		mConvRate = preset.getConversionRate();

		// A conversion rate of zero is treated like no rate. This keeps the base currency switch
		// below from being triggered by a zero.
		if (BigDecimalMapper.isZeroOrNull(mConvRate))
		{
			mConvRate = null;
		}
		// The comparison rate is read only with a comparison year, and a zero rate again counts as
		// absent.
		if (preset.getFinancialYearComp() != null) {
			mConvRateComp = preset.getConversionRateComp();

			if (BigDecimalMapper.isZeroOrNull(mConvRateComp))
			{
				mConvRateComp = null;
			}
		}

		mCurrency = preset.getCurrency();
		mCurrencyComp = mCurrency;
		// The code is taken before any switch below. Example: the preset currency is a secondary
		// currency and only the current rate is set. mCurrency becomes the base currency,
		// mCurrencyComp keeps the secondary currency, and mCurrencyCode still prints the secondary
		// code.
		mCurrencyCode = mCurrency.getCode();
		// Finance setup of the accounting company. It decides which currencies count as base or
		// secondary and maps a currency to its FinanceCurrencyType.
		FinanceSetup finSetup = mCompany.getFinanceSetup();

		// When the preset currency is neither base nor secondary, both periods report in base
		// currency. Otherwise a conversion rate switches only the period it belongs to to base
		// currency. mCurrencyCode still holds the preset currency code.
		if (!finSetup.getIsBaseOrSecondaryCurrency(mCurrency))
		{
			mCurrency = finSetup.getBaseCurrency();
			mCurrencyComp = mCurrency;
		}
		else
		{
			if (mConvRate != null) {
				mCurrency = finSetup.getBaseCurrency();
			}

			if (mConvRateComp != null) {
				mCurrencyComp = finSetup.getBaseCurrency();
			}
		}


		// The currency type is taken from the current-period currency only, and the comparison
		// amounts use the same type.
		mCurrencyType = finSetup.getCurrencyType(mCurrency);

        // Filter erzeugen und Analysekodierung noch setzen
		mAnalCodesFilter = PersonalAccountReportFilterMapper.createAnalysisCodeFilter(mPreset.getAnalysisCodesPATR());

		// A language without a locale falls back to the formatter's default settings. The decimal
		// places are fixed right after, in both cases.
		if (mSelectedLanguage.hasLocale())
		{
			mFormatter = new BigDecimalFormatter(mSelectedLanguage.getLocale());
		}
		else
		{
			mFormatter = new BigDecimalFormatter();
		}
		// Amounts are formatted with two decimal places, using the report language locale when
		// there is one.
		mFormatter.setDecimalPlaces(2);

		// Only a provisional value. It is replaced by the filtered container count at the end of
		// the constructor.
		mRowCount = rowCount;

        //Sortierung für TopX setzen, falls noch nicht definiert
		Sort paSort = null;
		// Both stay null unless the default TopX sort is created below, which is how the cleanup
		// at the end knows what to destroy.
		SortElement sortElem = null;

		// When TopX is set but no personal-account sort exists, a one-element sort by account
		// balance (descending) is put into the preset. Later code reads
		// preset.getSortPersonalAccount() without a null check, so it relies on this default or on
		// a preset sort.
		if (mPreset.getTopX() > 0 && (mPreset.getSortPersonalAccount() == null
				|| mPreset.getSortPersonalAccount().getSortElements() == null ||
				mPreset.getSortPersonalAccount().getSortElements().length < 1))
		{
			paSort = new Sort();
			sortElem = new SortElement(paSort);
			sortElem.setAttribute(PersonalAccountReportFilterMapper.getFIELD_ACCOUNTBALANCE_DESC());
			paSort.setSortElements(new SortElement[]{sortElem});
			// The default sort is written into the preset object itself, so the preset passed in
			// is changed for anyone else holding it.
			mPreset.setSortPersonalAccount(paSort);
		}

		// Five sort levels with four columns each: 0 is the translated label, 1 the sort
		// attribute, 2 "T"/"F" for group total, 3 "T"/"F" for balance or turnover sorting. Unused
		// levels get empty strings and "F", so parameters and fields never see null for columns 2
		// and 3.
		mSortPAStaticText = new String[5][4];
		// Read through preset and mPreset alike, which are the same object. After the TopX default
		// above, this is either the preset sort or the one-element balance sort.
		SortElement[] sortAccounts = preset.getSortPersonalAccount().getSortElements();

		// Example: sort elements for country and balance on a customer report give row 0 the
		// country label with "F","F" and row 1 the balance label with "F","T". Rows 2 to 4 get
		// empty texts with "F","F".
		for (int i = 0; i < mSortPAStaticText.length; i++)
		{
			mSortPAStaticText[i][2] = "F";
			mSortPAStaticText[i][3] = "F";

			if (i < sortAccounts.length)
			{
				// The label is translated in the global language and depends on company and
				// account type, so the same attribute can show different headings for customers
				// and suppliers.
				mSortPAStaticText[i][0] = PersonalAccountReportFilterMapper.getFilterSortAttributeName(mGlobalLanguage,
						sortAccounts[i].getAttribute(), mCompany, mPreset.getAccountType());
				mSortPAStaticText[i][1] = sortAccounts[i].getAttribute();

				// bei Sortierung nach Saldo oder Umsatz fuer Kunden das Feld 3 auf T setzen
				if ((mSortPAStaticText[i][1].equals(PersonalAccountReportFilterMapper.getFIELD_ACCOUNTBALANCE_DESC()) ||
						mSortPAStaticText[i][1].equals(PersonalAccountReportFilterMapper.getFIELD_TURNOVER())) &&
						mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER)
				{
					mSortPAStaticText[i][3] = "T";
				}
			}
			else
			{
				mSortPAStaticText[i][0] = "";
				mSortPAStaticText[i][1] = "";
			}
		}
		// The group-total sort object is read without a null check, so the preset must provide
		// one, even if it has no elements.
		SortElement[] groupTotalSeq = preset.getGroupTotalPersonalAccount().getSortElements();

		// A level is marked for group totals when its attribute equals one of the group-total sort
		// elements. Group totals therefore only appear on levels that are also sort levels.
		for (SortElement element : groupTotalSeq)
		{
			// Example: sorting by country then representative, with a group total on
			// representative, marks only level 1 with "T". A group-total attribute that is not a
			// sort attribute marks nothing.
			for (int i = 0; i < sortAccounts.length; i++)
			{
				if (element.getAttribute().equals(mSortPAStaticText[i][1]))
				{
					mSortPAStaticText[i][2] = "T";
				}
			}
		}
		//Sums
		if (mPreset.getPrintAmountsInForeignCurr() && mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO) {
            // Sum data sources exist only when amounts are printed in foreign currency and summing
            // is enabled. With SFCE_ALL_SUMS, one more sum is added per account plus one per
            // group-total level.
            mCurrencySumsTotalDataSource = new PersonalAccountBalanceReportForeignCurrenciesDataSource(null, null, null, true, mPreset.getBalanceReportVariance(), false, false, false, true, mIsKronospanPL);

			// With SFCE_ALL_SUMS there is one per-account source plus one source per group-total
			// element. Other enabled values create only the grand total.
			if (mPreset.getSumForeignCurrencies() == SumForeignCurrencyEnum.SFCE_ALL_SUMS) {
                mCurrencySumsPerPADataSource = new PersonalAccountBalanceReportForeignCurrenciesDataSource(null, null, null, true, mPreset.getBalanceReportVariance(), false, false, false, true, mIsKronospanPL);
				mCurrencySumsPADataSource = new PersonalAccountBalanceReportForeignCurrenciesDataSource[mPreset.getGroupTotalPersonalAccount().getSortElements().length];

				for (int i = 0; i < mPreset.getGroupTotalPersonalAccount().getSortElements().length; i++) {
                    mCurrencySumsPADataSource[i] = new PersonalAccountBalanceReportForeignCurrenciesDataSource(null, null, null, true, mPreset.getBalanceReportVariance(), false, false, false, true, mIsKronospanPL);
				}
			}
		}

		// Container Sortierung erzeugen
		List<PersonalAccountBalanceReportSortContainer> list = new LinkedList<>();

		// These flags only say whether a selection list is non-empty. The actual matching is done
		// per row by the selector.
		boolean singleCorporatePASelection = mPreset.getPersonalAccountAssociations() != null && mPreset.getPersonalAccountAssociations().length > 0;
		// Each flag tells the selector whether the preset restricts that dimension at all. An
		// empty or null list means no restriction for that dimension.
		boolean singlePASelection = mPreset.getPersonalAccounts() != null && mPreset.getPersonalAccounts().length > 0;
		boolean singleRepresSelection = mPreset.getRepresentatives() != null && mPreset.getRepresentatives().length > 0;
		boolean singleAdvisorSelection = mPreset.getAdvisors() != null && mPreset.getAdvisors().length > 0;
		boolean singleCountrySelection = mPreset.getCountries() != null && mPreset.getCountries().length > 0;

		// Ergebnisse sammeln
		boolean hasSortByControlAcc = false;
        // The scan stops at the first sort element on the control account attribute, and one match
        // is enough to switch reading into the multi-container mode below.
        for (SortElement sortAccount : sortAccounts) {
            if (sortAccount.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_CONTROLACCOUNT())) {
                hasSortByControlAcc = true;
                break;
            }
        }

        // mRowsProcessed counts dataset rows while reading, starting at 1. It is reset to 0 after
        // sorting, so getRestRowCount reflects the filtered containers from then on.
        mRowsProcessed = 1;
		// The dataset is read to its end here, inside the constructor, so all selection cost is
		// paid before the first next() call.
		while (dataset.hasNext())
		{
			mRowsProcessed++;
			// obj is the raw row. Element 0 is cast to a personal account container below, and the
			// whole row is handed to each sort container created from it.
			Object[] obj = dataset.getNext();

            // mit BalanceReportDataSelector statt db-select filtern nach gewaehlten corp. Accounts
			// nach Advisor, Rep, selektierten Accounts und deren childs
			boolean validate = balanceDataSelector.validateDatasetElement(obj,
					singleCorporatePASelection,
					singlePASelection,
					singleRepresSelection,
					singleAdvisorSelection,
					singleCountrySelection,
                    mCurrentPeriod.getValidUntil(),
                    mCurrentFinYear);

			// Rejected rows create no container and leave no trace except the mRowsProcessed
			// count.
			if (validate) {
                // With a control-account sort, one personal account can yield up to four sort
                // containers: the main row, a second main row when its control account differs
                // between current and comparison period, and the same two for the down-payment
                // account.
                if (hasSortByControlAcc) {
                    // Ist für Gesamtzeile und Down Payment ein PA welches zu 2 ControlAccount gehört,
                    // dann PA 2x pro PeriodSet absichern
                    boolean hasContrAccChanged = false;
					// Both flags start false and are passed to the containers, so without a
					// comparison year all containers are built as if nothing changed.
					boolean hasContrAccDownPaymChanged = false;

                    // Changes ContrellAcc
                    PersonalaccountContainer paContainer = (PersonalaccountContainer) obj[0];
                    // The control-account change can only be detected when a comparison year
                    // exists, because mCompPeriod and mCompFinYear are only set then. Without a
                    // comparison year both change flags stay false.
                    if (mPreset.getFinancialYearComp() != null) {
                        // The domain object is built only to look up control accounts for both
                        // periods. The containers themselves receive the raw row.
                        PersonalAccount pa = PersonalAccountPersistencyManager.buildObjectFromContainer(paContainer, true);

                        // The false argument asks for the main control account and true for the
                        // down-payment one. Each is resolved at a period end within its own
                        // financial year.
                        NLAccountCompanySetting nlaCompSet = pa.getControlAccount(false, mCurrentPeriod.getValidUntil(), mCurrentFinYear);
                        NLAccountCompanySetting nlaCompSetComp = pa.getControlAccount(false, mCompPeriod.getValidUntil(), mCompFinYear);
                        // A change counts only when both control accounts resolve and their object
                        // ids differ. A null on either side is not treated as a change.
                        if (nlaCompSet != null && nlaCompSetComp != null && !nlaCompSet.getObjectid().equals(nlaCompSetComp.getObjectid())) {
                            hasContrAccChanged = true;
                        }

						// Changes DownPaymAcc
						NLAccountCompanySetting nlaCompSetDownPaym = pa.getControlAccount(true, mCurrentPeriod.getValidUntil(), mCurrentFinYear);
						NLAccountCompanySetting nlaCompSetDownPaymComp = pa.getControlAccount(true, mCompPeriod.getValidUntil(), mCompFinYear);
						if (nlaCompSetDownPaym != null && nlaCompSetDownPaymComp != null && !nlaCompSetDownPaym.getObjectid().equals(nlaCompSetDownPaymComp.getObjectid()))
						{
							hasContrAccDownPaymChanged = true;
						}
					}

					// Main-Period
                    list.add(new PersonalAccountBalanceReportSortContainer(obj, mPreset, mCurrency, mCurrencyType, hasSortByControlAcc, false, hasContrAccChanged, false, mCurrentPeriod.getValidFrom(), mCurrentPeriod.getValidUntil(), mCurrentFinYear));

					// The extra container covers the current start date but the comparison period
					// end and comparison year, and is marked by the true flag before the dates.
					// Example: an account moved from control account A to B between the years
					// yields one entry for each.
					if (hasContrAccChanged)
					{
						// 2x Control-Acc for Main-Period
						list.add(new PersonalAccountBalanceReportSortContainer(obj, mPreset, mCurrency, mCurrencyType, hasSortByControlAcc, false, hasContrAccChanged, true, mCurrentPeriod.getValidFrom(), mCompPeriod.getValidUntil(), mCompFinYear));
					}

					// A down-payment container is added only when the account has a down-payment
					// account oid, checked on the raw container without building the domain
					// object.
					if (!StringMapper.isNullString(paContainer.oiddownpaymacc))
					{
						// Down-Payment-Period
						list.add(new PersonalAccountBalanceReportSortContainer(obj, mPreset, mCurrency, mCurrencyType, hasSortByControlAcc, true, hasContrAccDownPaymChanged, false, mCurrentPeriod.getValidFrom(), mCurrentPeriod.getValidUntil(), mCurrentFinYear));

						if (hasContrAccDownPaymChanged)
						{
							// 2x Control-Acc for Down-Payment-Period
							list.add(new PersonalAccountBalanceReportSortContainer(obj, mPreset, mCurrency, mCurrencyType, hasSortByControlAcc, true, hasContrAccDownPaymChanged, true, mCurrentPeriod.getValidFrom(), mCompPeriod.getValidUntil(), mCompFinYear));
						}
					}
                } else {
					// Without a control-account sort, each accepted row gives exactly one
					// container for the current period, and no down-payment container is created.
					list.add(new PersonalAccountBalanceReportSortContainer(obj, mPreset, mCurrency, mCurrencyType, hasSortByControlAcc, false, false, false, mCurrentPeriod.getValidFrom(), mCurrentPeriod.getValidUntil(), mCurrentFinYear));
				}
			}
		}

		// Wenn Top -X filtern
		if (mPreset.getTopX() > 0 && mPreset.getTopX() < list.size())
		{
			// Ranking runs only when TopX is smaller than the number of containers. Example: TopX
			// 10 with 8 containers skips this block and keeps all 8, including non-printable ones,
			// which next() then skips.
			Iterator<PersonalAccountBalanceReportSortContainer> it = list.iterator();

			// Containers that are not print-allowed are dropped before ranking, so they cannot
			// take a TopX slot. Each kept container gets its current balance copied into mBalance
			// for the ranking.
			while (it.hasNext())
			{
				PersonalAccountBalanceReportSortContainer elem = it.next();
				// A full report container is built for every candidate just to read its print flag
				// and balance, and is then discarded. next() builds it again for the rows that
				// survive.
				PersonalAccountBalanceReportContainer container = getReportContainer(elem);

				if (container.isPrintAllowed())
				{
					// The balance is read with the no-argument getter, so the ranking uses the
					// base-currency balance whatever mCurrencyType is.
					elem.mBalance = container.getCurrBalanceAmount();
				}
				else
				{
					it.remove();
				}
			}
			// The array here is only a working copy for ranking and is replaced by the final array
			// after the list is rebuilt.
			mSortContainers = new PersonalAccountBalanceReportSortContainer[list.size()];
			list.toArray(mSortContainers);

			// Bubble sort on mBalance: suppliers end up ascending, all other account types
			// descending. For balances 5, -3 and 8, a customer list becomes 8, 5, -3 and a
			// supplier list becomes -3, 5, 8. The first TopX entries are then kept, so the sort
			// direction decides who counts as "top".
			for (int i = mSortContainers.length - 1; i > 0; i--)
			{
				for (int j = 0; j < i; j++)
				{
					if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_SUPPLIER)
					{
						if (mSortContainers[j].mBalance.compareTo(mSortContainers[j + 1].mBalance) > 0)
						{
							PersonalAccountBalanceReportSortContainer temp = mSortContainers[j];
							mSortContainers[j] = mSortContainers[j + 1];
							mSortContainers[j + 1] = temp;
						}
					}
					else
					{
						if (mSortContainers[j].mBalance.compareTo(mSortContainers[j + 1].mBalance) < 0)
						{
							PersonalAccountBalanceReportSortContainer temp = mSortContainers[j];
							mSortContainers[j] = mSortContainers[j + 1];
							mSortContainers[j + 1] = temp;
						}
					}
				}
			}

			// The list is rebuilt from the ranked array, holding at most TopX entries. Arrays.sort
			// below then reorders these survivors by the configured sort, so the TopX ranking
			// decides membership, not print order.
			list = new LinkedList<>();
			// If removing non-printable containers left fewer than TopX, every remaining container
			// is kept.
			for (int i = 0; i < mSortContainers.length && i < mPreset.getTopX(); i++)
			{
				list.add(mSortContainers[i]);
			}
		}
		// Without TopX ranking, the list still contains containers that the print filter will
		// reject, and next() skips them one by one.
		mSortContainers = new PersonalAccountBalanceReportSortContainer[list.size()];
		list.toArray(mSortContainers);

		// Final print order comes from the comparator built from mSortPAStaticText. mRowCount is
		// set to the filtered count, replacing the count passed in.
		Arrays.sort(mSortContainers, PersonalAccountBalanceReportSortContainer.getComparator(mSortPAStaticText));
		// From here on, getRestRowCount starts from the number of sorted containers, not the
		// dataset size passed to the constructor.
		mRowCount = mSortContainers.length;
		mRowsProcessed = 0;

		// paSort and sortElem are only non-null when the default TopX sort was created above, so
		// only those temporary objects are destroyed here.
		if (mPreset.getTopX() > 0)
		{
			// The objects created for the default TopX sort are destroyed after use, although the
			// preset still refers to the destroyed sort.
			if (paSort != null)
			{
				paSort.destroy();
			}
			if (sortElem != null)
			{
				sortElem.destroy();
			}
		}
		if (LOGGER.isDebugEnabled()) LOGGER.debug("rowCount nach Filterung: {}", mSortContainers.length);
	}

	/**
	 * Advances to the next container that is print-allowed. Containers that fail the print filter
	 * are consumed and skipped, so mZaehler can move by more than one per call.
	 */
	@Override
	public boolean next()
	{
		// mZaehler points at the next unread container, so a false result here means every
		// container was already consumed by earlier calls.
		boolean result = mZaehler < mSortContainers.length;

		if (result)
		{
			// The foreign-currency sums are added here, before mContainer is replaced. At this
			// point mContainer still holds the row printed by the previous call, so each row is
			// summed one call late. On the first call mContainer is null and sumsPerCurrency
			// returns without adding.
			if (mPreset.getPrintAmountsInForeignCurr() && mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO)
			{
				sumsPerCurrency();
			}
		}
		// Clearing mContainer makes the filter loop below run at least once whenever containers
		// remain.
		mContainer = null;

		try
		{
			// Filter mContainer.isPrintAllowed()
			while ((mContainer == null || !mContainer.isPrintAllowed()) && result)
			{
				// result can turn false inside the loop when all remaining containers fail the
				// print filter. The end-of-data branch below then runs in the same call.
				result = mZaehler < mSortContainers.length;
				if (result)
				{
					// A report container is built from the sort container on every step. Amounts
					// are therefore computed only as rows are reached.
					mContainer = getReportContainer(mSortContainers[mZaehler]);
					// mZaehler advances for rejected containers too, which is why one call can
					// consume several entries.
					mZaehler++;
					// mHasDataToPrint is set by the first print-allowed container and is never
					// reset here.
					if (!mHasDataToPrint && mContainer.isPrintAllowed())
					{
						// Once set, this flag stays true, so getHasDataToPrintAfterRun reports
						// whether at least one row passed the filter during the whole run.
						mHasDataToPrint = true;
					}
				}
			}

			// Control-account sums are taken only for print-allowed rows, so a rejected account
			// contributes to neither map.
			if (result)
			{
				// !!! Nur wenn Kontoeintrag den Druckfilter passiert hat
				// Kommt die Summenermittlung
				sumForControlAccounts(mContainer);
				// mZaehler was already incremented, so mZaehler - 1 is the sort container of the
				// current row. The group values must be set before the fields of this row are
				// read.
				setGroupTotalValues(mSortContainers[mZaehler - 1]);
			}
			else
			{
				if (mPreset.getPrintAmountsInForeignCurr() && mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO)
				{
					// When the iteration ends, the last container is rebuilt so that the final
					// printed row gets its foreign-currency sums, which the one-call delay would
					// otherwise miss. If the last container was not print-allowed, its amounts are
					// still added.
					if (mSortContainers.length > 0)
					{
						// With no containers at all, mContainer stays null and sumsPerCurrency
						// returns without adding.
						mContainer = getReportContainer(mSortContainers[mSortContainers.length - 1]);
					}

					sumsPerCurrency();
				}
				// Clearing the row makes every later getFieldValue call return null.
				mContainer = null;
				// The statistic sub-report receives both control-account maps only after the last
				// row, when they are complete.
				mStatisticDataSource.setContainers(mSumCurrControlAccounts, mSumComControlAccounts);
			}
		}
		catch (Exception e)
		{
			// next() declares no checked exceptions, so any failure while building or summing a
			// row is rethrown through ExceptionMapper.makeApplicationException.
			throw ExceptionMapper.makeApplicationException(e);
		}

		// True means mContainer holds a print-allowed row whose group values are already set for
		// the field reads that follow.
		return result;
	}

	/**
	 * Sums into the current-period map, and also into the comparison map when a comparison year
	 * exists. The control account is looked up for each period separately, so one account can add
	 * to different control accounts.
	 */
	private void sumForControlAccounts(PersonalAccountBalanceReportContainer container)
	{
		// Basis-Perioden
		NLAccountCompanySetting controlAccount = container.getPersonalAccount().getControlAccount(false, mPreset.getPeriodUntil(), mPreset.getFinancialYear());
		// Example: an account whose control account is A at the current period end and B at the
		// comparison period end adds its current amounts under A and its comparison amounts under
		// B.
		sumForControlAccounts(container, controlAccount, true);

        if (mPreset.getFinancialYearComp() != null) {
			// Vergleichs-Perioden
			controlAccount = container.getPersonalAccount().getControlAccount(false, mPreset.getPeriodUntilComp(), mPreset.getFinancialYearComp());
			// The comparison map is filled only with a comparison year, so without one it stays
			// empty and the statistic sub-report receives an empty comparison map.
			sumForControlAccounts(container, controlAccount, false);
		}
	}

	/**
	 * The full amounts go to the control account first. If a down-payment control account exists,
	 * the down-payment share is then moved from that sum to the down-payment account's sum.
	 */
	private void sumForControlAccounts(PersonalAccountBalanceReportContainer container, NLAccountCompanySetting controlAccount, boolean forCurrentValues) {
		// The same helper serves both periods. The boolean picks the map, and the entry is created
		// on first use.
		SumControlAccountPDO sum = getSumControlAccount(controlAccount, getSumsControlAccount(forCurrentValues));

		// The base amounts are added before any down-payment correction. The correction below
		// subtracts from the same sum object.
		sumForControlAccountsBase(container, sum, forCurrentValues);

		// ControlAccount für DownPayment im Prin-Acc, ist zugeordnet.
		// Abziehen des Saldo-Betrages vom DownPayment-Konto,
		// weil dieser Betrag auch schon im Control-Acc drin steckt
		NLAccountCompanySetting controlAccountDownPayment = null;
		// The down-payment control account is resolved at the same period end and financial year
		// as the main one for that period.
		if (forCurrentValues)
		{
			controlAccountDownPayment = container.getPersonalAccount().getControlAccount(true, mPreset.getPeriodUntil(), mPreset.getFinancialYear());
		}
		else
		{
			controlAccountDownPayment = container.getPersonalAccount().getControlAccount(true, mPreset.getPeriodUntilComp(), mPreset.getFinancialYearComp());
		}
		// Without a down-payment control account, the full amounts including any down-payment
		// share stay on the main control account.
		if (controlAccountDownPayment != null)
		{
            // If the down-payment control account is the same as the main one, both references
            // point to one entry, and its add and subtract cancel out for opening, debit, credit
            // and balance.
            SumControlAccountPDO sumDownPayment = getSumControlAccount(controlAccountDownPayment, getSumsControlAccount(forCurrentValues));

			sumForControlAccountsDownPayment(container, sum, sumDownPayment, forCurrentValues);
		}
	}

	/**
	 * Current values go to mSumCurrControlAccounts and comparison values to
	 * mSumComControlAccounts. No other map is ever returned.
	 */
	private final Map<String, SumControlAccountPDO> getSumsControlAccount(boolean forCurrentValues)
	{
		return (forCurrentValues) ? mSumCurrControlAccounts : mSumComControlAccounts;
	}

	/**
	 * Amounts come from getters that take mCurrencyType, so both periods are summed in the
	 * currency type of the current-period currency.
	 */
	private void sumForControlAccountsBase(PersonalAccountBalanceReportContainer container, SumControlAccountPDO sum, boolean forCurrentValues) {
		if (forCurrentValues) {
			sum.mOpeningBalanceAmountSum = sum.mOpeningBalanceAmountSum.add(container.getCurrOpeningBalanceAmount(mCurrencyType));
			sum.mDebitAmountSum = sum.mDebitAmountSum.add(container.getCurrDebitAmount(mCurrencyType));
			sum.mCreditAmountSum = sum.mCreditAmountSum.add(container.getCurrCreditAmount(mCurrencyType));
			sum.mBalanceAmountSum = sum.mBalanceAmountSum.add(container.getCurrBalanceAmount(mCurrencyType));
		} else {
			sum.mOpeningBalanceAmountSum = sum.mOpeningBalanceAmountSum.add(container.getCompOpeningBalanceAmount(mCurrencyType));
			sum.mDebitAmountSum = sum.mDebitAmountSum.add(container.getCompDebitAmount(mCurrencyType));
			sum.mCreditAmountSum = sum.mCreditAmountSum.add(container.getCompCreditAmount(mCurrencyType));
			sum.mBalanceAmountSum = sum.mBalanceAmountSum.add(container.getCompBalanceAmount(mCurrencyType));
		}
	}

	private void sumForControlAccountsDownPayment(PersonalAccountBalanceReportContainer container, SumControlAccountPDO sum, SumControlAccountPDO sumDownPayment, boolean forCurrValues) {
		// The down-payment entry gains opening, debit, credit and balance, plus the separate
		// down-payment balance total.
		if (forCurrValues) {
			sumDownPayment.mDownPaymentBalanceAmountSum = sumDownPayment.mDownPaymentBalanceAmountSum.add(container.getCurrDownPaymentBalanceAmount(mCurrencyType));

			sumDownPayment.mOpeningBalanceAmountSum = sumDownPayment.mOpeningBalanceAmountSum.add(container.getCurrDownPaymentOpeningAmount(mCurrencyType));
			sumDownPayment.mDebitAmountSum = sumDownPayment.mDebitAmountSum.add(container.getCurrDownPaymentDebitAmount(mCurrencyType));
			sumDownPayment.mCreditAmountSum = sumDownPayment.mCreditAmountSum.add(container.getCurrDownPaymentCreditAmount(mCurrencyType));
			sumDownPayment.mBalanceAmountSum = sumDownPayment.mBalanceAmountSum.add(container.getCurrDownPaymentBalanceAmount(mCurrencyType));

			// Subtracting here keeps the down-payment amount from being counted twice. Example: a
			// control balance of 1000 holding a down payment of 200 leaves 800 on the control
			// account and 200 on the down-payment account.
			sum.mOpeningBalanceAmountSum = sum.mOpeningBalanceAmountSum.subtract(container.getCurrDownPaymentOpeningAmount(mCurrencyType));
			sum.mDebitAmountSum = sum.mDebitAmountSum.subtract(container.getCurrDownPaymentDebitAmount(mCurrencyType));
			sum.mCreditAmountSum = sum.mCreditAmountSum.subtract(container.getCurrDownPaymentCreditAmount(mCurrencyType));
			sum.mBalanceAmountSum = sum.mBalanceAmountSum.subtract(container.getCurrDownPaymentBalanceAmount(mCurrencyType));
		} else {
			// Same moves as the current branch, using the comparison getters of the container.
			sumDownPayment.mDownPaymentBalanceAmountSum = sumDownPayment.mDownPaymentBalanceAmountSum.add(container.getCompDownPaymentBalanceAmount(mCurrencyType));

			sumDownPayment.mOpeningBalanceAmountSum = sumDownPayment.mOpeningBalanceAmountSum.add(container.getCompDownPaymentOpeningAmount(mCurrencyType));
			sumDownPayment.mDebitAmountSum = sumDownPayment.mDebitAmountSum.add(container.getCompDownPaymentDebitAmount(mCurrencyType));
			sumDownPayment.mCreditAmountSum = sumDownPayment.mCreditAmountSum.add(container.getCompDownPaymentCreditAmount(mCurrencyType));
			sumDownPayment.mBalanceAmountSum = sumDownPayment.mBalanceAmountSum.add(container.getCompDownPaymentBalanceAmount(mCurrencyType));

			sum.mOpeningBalanceAmountSum = sum.mOpeningBalanceAmountSum.subtract(container.getCompDownPaymentOpeningAmount(mCurrencyType));
			sum.mDebitAmountSum = sum.mDebitAmountSum.subtract(container.getCompDownPaymentDebitAmount(mCurrencyType));
			sum.mCreditAmountSum = sum.mCreditAmountSum.subtract(container.getCompDownPaymentCreditAmount(mCurrencyType));
			sum.mBalanceAmountSum = sum.mBalanceAmountSum.subtract(container.getCompDownPaymentBalanceAmount(mCurrencyType));
		}
	}

	/**
	 * Sums are keyed by the control account object id, and an entry is created with its label on
	 * first use. The control account must not be null, because getObjectid is called directly.
	 */
	private SumControlAccountPDO getSumControlAccount(NLAccountCompanySetting controlAccount, Map<String, SumControlAccountPDO> sumsControlAccounts) {
        // A null control account ends here with an exception, because getObjectid is called before
        // any check.
        SumControlAccountPDO sum = sumsControlAccounts.get(controlAccount.getObjectid());
		if (sum == null) {
			sum = new SumControlAccountPDO();
			sum.setControlAccountAndCreateLabel(controlAccount, mGlobalLanguage);
			sumsControlAccounts.put(controlAccount.getObjectid(), sum);
		}
		return sum;
	}

    private PersonalAccountBalanceReportContainer getReportContainer(PersonalAccountBalanceReportSortContainer personalAccountBalanceReportSortContainer) {
        // Every row gets a new container carrying all periods, currencies, rates, the
        // analysis-code filter and the distribution periods. Amounts and the print decision are
        // therefore computed from the same settings for all rows.
        return new PersonalAccountBalanceReportContainer(mCompany, mPreset, personalAccountBalanceReportSortContainer, mCurrentPeriod, mCurrentFinYear, mCompPeriod, mCompFinYear, mCurrency, mCurrencyComp, mCurrencyType, mConvRate, mConvRateComp, mAnalCodesFilter, mPeriodsForPeriodDistribution, mFormatter, mOutputFormat, mIsKronospanPL);
	}

	@Override
	public Object getFieldValue(JRField field)
	{
		// The Jasper engine path converts strings and dates for printing in the step at the end of
		// getFieldValue.
		return getFieldValue(field, /*jasperiseField*/ true);
	}

	public Object getFieldRawValue(String fieldName)
	{
		// Raw access wraps the plain name in a field accessor and skips the conversion, so callers
		// get Date objects and unconverted strings.
		return getFieldValue(new DataSourceFieldAccessor(fieldName), /*jasperiseField*/ false);
	}

	private Object getFieldValue(JRField field, boolean jasperiseField)
	{
        // Stays null for any field no branch handles, and for every field when no row is current.
        Object value = null;

        // Without a current container, every field is null. This is the state after next() has
        // returned false.
        if (mContainer != null) {
            String fieldName = field.getName();
            try {
                if (F_OIDACCOUNT.equals(fieldName)) {
                    // The object id of the personal account, not its code, which is answered by
                    // F_Code.
                    value = mContainer.getPersonalAccount().getObjectid();
                } else if (F_SHOW_SUBREPORTSTATISTIC.equals(fieldName)) {
					// This is evaluated per row while the maps are still growing. With
					// IF_TWO_OR_MORE_ACCOUNTS an early row can answer false and a later row true,
					// and an unknown mode leaves the value null.
					switch (mPreset.getShowSubReportStatistic())
					{
						case ALWAYS:
							value = true;
							break;
						case NO:
							value = false;
							break;
						case IF_TWO_OR_MORE_ACCOUNTS:
							// With IF_TWO_OR_MORE_ACCOUNTS, entries of the current and comparison
							// maps are counted together. One control account in each period
							// already gives 2.
							value = mSumCurrControlAccounts.size() + mSumComControlAccounts.size() > 1;
							break;
						default:
							break;
					}
                } else if (F_CODE.equals(fieldName)) {
                    // Example: with levels 0 and 1 marked "T" and both values set, code 1000
                    // becomes four spaces followed by 1000. In CSV it stays 1000.
                    value = mContainer.getPersonalAccount().getCode();

					if (mOutputFormat != ReportMediaType.CSV)
					{
						// Outside CSV, the code is indented by the deepest group-total level that
						// has a value: 2 spaces for level 0 up to 10 for level 4. Only the first
						// matching level, checked from the deepest, applies.
						if (!StringMapper.isNullString(mSortPAValue[4]) && mSortPAStaticText[4][2].equals("T"))
						{
							value = "          " + value;
						}
						else if (!StringMapper.isNullString(mSortPAValue[3]) && mSortPAStaticText[3][2].equals("T"))
						{
							value = "        " + value;
						}
						else if (!StringMapper.isNullString(mSortPAValue[2]) && mSortPAStaticText[2][2].equals("T"))
						{
							value = "      " + value;
						}
						else if (!StringMapper.isNullString(mSortPAValue[1]) && mSortPAStaticText[1][2].equals("T"))
						{
							value = "    " + value;
						}
						else if (!StringMapper.isNullString(mSortPAValue[0]) && mSortPAStaticText[0][2].equals("T"))
						{
							value = "  " + value;
						}
					}
                } else if (F_ACCOUNTNAME.equals(fieldName)) {
					// The last argument is true for CSV, so the address is built in its CSV form
					// there. The EU VAT number flag and the name mode both come from the preset.
					value = new AddressesForReports(mCompany, mPreset.getNameMode(), mContainer.getPersonalAccount(), mSelectedLanguage,
							false, false, false, false, null, mPreset.getPrintEuVATNo(), mOutputFormat == ReportMediaType.CSV).getAddress();
				}
				else if (F_DELIVERYSTOP.equals(fieldName))
				{
					// The text is built only for customers whose delivery stop is set and when the
					// preset asks for it. The cast to Customer relies on the account type check
					// before it.
					if (mPreset.getPrintDeliveryStop() != PrintDeliveryStopEnum.PDSE_NO && mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER && ((Customer) mContainer.getPersonalAccount()).getDeliveryStop())
					{
						// Example result: the translated delivery-stop text, a colon, two spaces,
						// the translated boolean, then " !!  ", followed by the comment in
						// parentheses only for PDSE_WITH_COMMENT.
						StringBuffer strBuffer = new StringBuffer();

						strBuffer.append(mPABalanceReportList.getString(mGlobalLanguage, DELIVERYSTOP));
						strBuffer.append(":  ");
						strBuffer.append(BooleanMapper.toString(mGlobalLanguage, ((Customer) mContainer.getPersonalAccount()).getDeliveryStop()));
						strBuffer.append(" !!  ");

						if (mPreset.getPrintDeliveryStop() == PrintDeliveryStopEnum.PDSE_WITH_COMMENT)
						{
							strBuffer.append('(');
							strBuffer.append(((Customer) mContainer.getPersonalAccount()).getDeliveryStopComment(mGlobalLanguage));
							strBuffer.append(')');
						}
						value = strBuffer.toString();
					}
                } else if (F_ISBALANCESHEETACCOUNT.equals(fieldName)) {
                    // Every current row answers TRUE, whatever the account is.
                    value = Boolean.TRUE;
                } else if (F_CURRENT_OPENINGBALANCE.equals(fieldName)) {
                    // Each amount field picks the getter for the finance currency type of
                    // mCurrency. Base currency and "no finance currency" share the base getters. A
                    // null mCurrencyType leaves the value null.
                    if (mCurrencyType != null) {
						// The amounts come from mContainer, already built in mCurrency, so these
						// getters only choose which stored column of the container is read.
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrOpeningBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1OpeningBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2OpeningBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3OpeningBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4OpeningBalanceAmount();
						}
					}
				} else if (F_CURRENT_OPENINGBALANCE_CREDIT.equals(fieldName)) {
					// The credit variants read a separate set of container getters in the same
					// five-way pattern as the debit-side amounts.
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrOpeningBalanceAmountCredit();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1OpeningBalanceAmountCredit();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2OpeningBalanceAmountCredit();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3OpeningBalanceAmountCredit();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4OpeningBalanceAmountCredit();
						}
					}
                } else if (F_CURRENT_DEBIT.equals(fieldName)) {
                    if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrDebitAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1DebitAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2DebitAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3DebitAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4DebitAmount();
						}
                    }
                } else if (F_CURRENT_CREDIT.equals(fieldName)) {
                    if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrCreditAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1CreditAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2CreditAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3CreditAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4CreditAmount();
						}
					}
				} else if (F_CURRENT_DEBIT_TP.equals(fieldName)) {
					// The TP getters are the second turnover figure, whose label the PL flag
					// switches in getParameters. The currency dispatch is the same as for plain
					// debit.
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrDebitAmountTP();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1DebitAmountTP();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2DebitAmountTP();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3DebitAmountTP();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4DebitAmountTP();
						}
					}
				} else if (F_CURRENT_CREDIT_TP.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrCreditAmountTP();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1CreditAmountTP();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2CreditAmountTP();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3CreditAmountTP();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4CreditAmountTP();
						}
					}
                } else if (F_CURRENT_BALANCE.equals(fieldName)) {
                    if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1BalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2BalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3BalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4BalanceAmount();
						}
					}
				} else if (F_CURRENT_BALANCE_CREDIT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrBalanceAmountCredit();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1BalanceAmountCredit();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2BalanceAmountCredit();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3BalanceAmountCredit();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4BalanceAmountCredit();
						}
					}
				} else if (F_CURRENT_NETBALANCE.equals(fieldName)) {
                    // The net balance is answered whether or not P_WithNetBalances is set, and the
                    // template decides whether it is shown.
                    if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrNetBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1NetBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2NetBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3NetBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4NetBalanceAmount();
						}
					}
				} else if (F_CURRENT_DOWNPAYMENT.equals(fieldName)) {
					// Reads the down-payment balance of the row's container. It is answered
					// independently of the down-payment filter parameter.
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCurrDownPaymentBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCurrSec1DownPaymentBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCurrSec2DownPaymentBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCurrSec3DownPaymentBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCurrSec4DownPaymentBalanceAmount();
						}
					}
				} else if (F_VARIANCE_OPENINGBALANCE.equals(fieldName)) {
					// Variance is current minus comparison. BRV_NONE or no variance leaves the
					// field null.
					if (mCompVariance != null && mCompVariance != VarianceEnum.BRV_NONE) {
						if (mCurrencyType != null) {
							if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
							{
								value = mContainer.getCurrOpeningBalanceAmount().subtract(mContainer.getCompOpeningBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
							{
								value = mContainer.getCurrSec1OpeningBalanceAmount().subtract(mContainer.getCompSec1OpeningBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
							{
								value = mContainer.getCurrSec2OpeningBalanceAmount().subtract(mContainer.getCompSec2OpeningBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
							{
								value = mContainer.getCurrSec3OpeningBalanceAmount().subtract(mContainer.getCompSec3OpeningBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
							{
								value = mContainer.getCurrSec4OpeningBalanceAmount().subtract(mContainer.getCompSec4OpeningBalanceAmount());
							}
						}

						// BRV_COL_2_1 negates the difference. Example: current 100 and comparison
						// 150 give -50, printed as 50.
						if (value != null && mCompVariance == VarianceEnum.BRV_COL_2_1)
						{
							value = ((BigDecimal) value).negate();
						}
					}
				} else if (F_VARIANCE_DEBIT.equals(fieldName)) {
					// Example: current debit 300 and comparison debit 200 give 100, and with
					// BRV_COL_2_1 they give -100.
					if (mCompVariance != null && mCompVariance != VarianceEnum.BRV_NONE) {
						if (mCurrencyType != null) {
							if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
							{
								value = mContainer.getCurrDebitAmount().subtract(mContainer.getCompDebitAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
							{
								value = mContainer.getCurrSec1DebitAmount().subtract(mContainer.getCompSec1DebitAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
							{
								value = mContainer.getCurrSec2DebitAmount().subtract(mContainer.getCompSec2DebitAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
							{
								value = mContainer.getCurrSec3DebitAmount().subtract(mContainer.getCompSec3DebitAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
							{
								value = mContainer.getCurrSec4DebitAmount().subtract(mContainer.getCompSec4DebitAmount());
							}
						}

						if (value != null && mCompVariance == VarianceEnum.BRV_COL_2_1)
						{
							value = ((BigDecimal) value).negate();
						}
					}
				} else if (F_VARIANCE_CREDIT.equals(fieldName)) {
					// As for debit: current credit minus comparison credit, and BRV_COL_2_1
					// negates the result.
					if (mCompVariance != null && mCompVariance != VarianceEnum.BRV_NONE) {
						if (mCurrencyType != null) {
							if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
							{
								value = mContainer.getCurrCreditAmount().subtract(mContainer.getCompCreditAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
							{
								value = mContainer.getCurrSec1CreditAmount().subtract(mContainer.getCompSec1CreditAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
							{
								value = mContainer.getCurrSec2CreditAmount().subtract(mContainer.getCompSec2CreditAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
							{
								value = mContainer.getCurrSec3CreditAmount().subtract(mContainer.getCompSec3CreditAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
							{
								value = mContainer.getCurrSec4CreditAmount().subtract(mContainer.getCompSec4CreditAmount());
							}
						}

						if (value != null && mCompVariance == VarianceEnum.BRV_COL_2_1)
						{
							value = ((BigDecimal) value).negate();
						}
					}
				} else if (F_VARIANCE_BALANCE.equals(fieldName)) {
					// Example: current balance 500 and comparison balance 800 give -300, printed
					// as 300 with BRV_COL_2_1.
					if (mCompVariance != null && mCompVariance != VarianceEnum.BRV_NONE) {
						if (mCurrencyType != null) {
							if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
							{
								value = mContainer.getCurrBalanceAmount().subtract(mContainer.getCompBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
							{
								value = mContainer.getCurrSec1BalanceAmount().subtract(mContainer.getCompSec1BalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
							{
								value = mContainer.getCurrSec2BalanceAmount().subtract(mContainer.getCompSec2BalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
							{
								value = mContainer.getCurrSec3BalanceAmount().subtract(mContainer.getCompSec3BalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
							{
								value = mContainer.getCurrSec4BalanceAmount().subtract(mContainer.getCompSec4BalanceAmount());
							}
						}

						if (value != null && mCompVariance == VarianceEnum.BRV_COL_2_1)
						{
							value = ((BigDecimal) value).negate();
						}
					}
				} else if (F_VARIANCE_NETBALANCE.equals(fieldName)) {
					// Net balance variance uses the same pair of getters as F_CurrentNetBalance
					// and F_CompNetBalance, so the three fields stay consistent.
					if (mCompVariance != null && mCompVariance != VarianceEnum.BRV_NONE) {
						if (mCurrencyType != null) {
							if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
							{
								value = mContainer.getCurrNetBalanceAmount().subtract(mContainer.getCompNetBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
							{
								value = mContainer.getCurrSec1NetBalanceAmount().subtract(mContainer.getCompSec1NetBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
							{
								value = mContainer.getCurrSec2NetBalanceAmount().subtract(mContainer.getCompSec2NetBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
							{
								value = mContainer.getCurrSec3NetBalanceAmount().subtract(mContainer.getCompSec3NetBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
							{
								value = mContainer.getCurrSec4NetBalanceAmount().subtract(mContainer.getCompSec4NetBalanceAmount());
							}
						}

						if (value != null && mCompVariance == VarianceEnum.BRV_COL_2_1)
						{
							value = ((BigDecimal) value).negate();
						}
					}
				} else if (F_VARIANCE_DOWNPAYMENT.equals(fieldName)) {
					if (mCompVariance != null && mCompVariance != VarianceEnum.BRV_NONE) {
						if (mCurrencyType != null) {
							if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
							{
								value = mContainer.getCurrDownPaymentBalanceAmount().subtract(mContainer.getCompDownPaymentBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
							{
								value = mContainer.getCurrSec1DownPaymentBalanceAmount().subtract(mContainer.getCompSec1DownPaymentBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
							{
								value = mContainer.getCurrSec2DownPaymentBalanceAmount().subtract(mContainer.getCompSec2DownPaymentBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
							{
								value = mContainer.getCurrSec3DownPaymentBalanceAmount().subtract(mContainer.getCompSec3DownPaymentBalanceAmount());
							}
							else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
							{
								value = mContainer.getCurrSec4DownPaymentBalanceAmount().subtract(mContainer.getCompSec4DownPaymentBalanceAmount());
							}
						}

						if (value != null && mCompVariance == VarianceEnum.BRV_COL_2_1)
						{
							value = ((BigDecimal) value).negate();
						}
					}
				} else if (F_COMP_OPENINGBALANCE.equals(fieldName)) {
					// Comparison amounts use mCurrencyType, which was taken from the
					// current-period currency, even when mCurrencyComp differs.
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCompOpeningBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCompSec1OpeningBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCompSec2OpeningBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCompSec3OpeningBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCompSec4OpeningBalanceAmount();
						}
					}
				} else if (F_COMP_DEBIT.equals(fieldName)) {
					if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCompDebitAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCompSec1DebitAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCompSec2DebitAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCompSec3DebitAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCompSec4DebitAmount();
						}
                    }
                } else if (F_COMP_CREDIT.equals(fieldName)) {
                    if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCompCreditAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCompSec1CreditAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCompSec2CreditAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCompSec3CreditAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCompSec4CreditAmount();
						}
                    }
                } else if (F_COMP_BALANCE.equals(fieldName)) {
                    if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCompBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCompSec1BalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCompSec2BalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCompSec3BalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCompSec4BalanceAmount();
						}
                    }
                } else if (F_COMP_NETBALANCE.equals(fieldName)) {
                    if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCompNetBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCompSec1NetBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCompSec2NetBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCompSec3NetBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCompSec4NetBalanceAmount();
						}
                    }
                } else if (F_COMP_DOWNPAYMENT.equals(fieldName)) {
                    if (mCurrencyType != null) {
						if (mCurrencyType == FinanceSetup.FinanceCurrencyType.BASECURRENCY || mCurrencyType == FinanceSetup.FinanceCurrencyType.NO_FINANCE_CURRENCY)
						{
							value = mContainer.getCompDownPaymentBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY)
						{
							value = mContainer.getCompSec1DownPaymentBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY)
						{
							value = mContainer.getCompSec2DownPaymentBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY)
						{
							value = mContainer.getCompSec3DownPaymentBalanceAmount();
						}
						else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY)
						{
							value = mContainer.getCompSec4DownPaymentBalanceAmount();
						}
                    }
                } else if (F_NOTE.equals(fieldName)) {
                    // Example output: the translated notes heading, then one line per note with
                    // the date in the selected language, a space and the note text.
                    StringBuffer strBuffer = new StringBuffer();
                    if (mPreset.getPrintAccountNotes()) {
                        PersonalAccountNote[] notes = mContainer.getPersonalAccount().getNotes();

                        if (notes.length != 0) {
                            strBuffer.append(mPABalanceReportList.getString(mGlobalLanguage, NOTE));
                            strBuffer.append('\n');
                            for (PersonalAccountNote note : notes) {
                                strBuffer.append(mRegionalSettingManager.getDateStringByAccessMode(note.getDate(), mSelectedLanguage));
                                strBuffer.append(' ').append(note.getNote()).append('\n');
                            }
                        }
                    }
                    // trim removes the trailing newline after the last note. Without notes, or
                    // when notes are off, the field is an empty string, not null.
                    value = strBuffer.toString().trim();
                } else if (F_OTHERCURRENCY.equals(fieldName)) {
                    value = null;
                } else if (F_CURRENCY.equals(fieldName)) {
                    // The preset currency code, even when the amounts were switched to base
                    // currency in the constructor.
                    value = mCurrencyCode;
                } else if (F_ISOTHERCURRENCY.equals(fieldName)) {
					value = Boolean.FALSE;
				} else if (F_PERIODDISTRIBUTION.equals(fieldName)) {
					// The period distribution is only delivered for CSV in landscape, matching the
					// condition under which the constructor fills mPeriodsForPeriodDistribution.
					if (mPreset.getPeriodDistribution() != PeriodDistributionEnum.NO && mOutputFormat == ReportMediaType.CSV)
					{
						if (mPreset.getPaperFormatEnum() == PaperFormatEnum.PFE_LANDSCAPE)
						{
							// The container computes these amounts for the periods in
							// mPeriodsForPeriodDistribution, in the same order as the header
							// columns.
							value = mContainer.getAmountsForPeriodDistribution();
						}
					}
				} else if (F_PA_SORT00.equals(fieldName)) {
					// Each slot holds the level's sort attribute as a string. It is null for an
					// attribute that was not one of the four converted types.
					value = mSortPAValue[0];
				} else if (F_PA_SORT01.equals(fieldName)) {
					value = mSortPAValue[1];
				} else if (F_PA_SORT02.equals(fieldName)) {
					value = mSortPAValue[2];
				} else if (F_PA_SORT03.equals(fieldName)) {
					value = mSortPAValue[3];
				} else if (F_PA_SORT04.equals(fieldName)) {
					value = mSortPAValue[4];
				} else if (F_CREDITLIMIT.equals(fieldName)) {
					// Limits are answered as the container delivers them, with no currency
					// dispatch and no dependence on P_PrintLimits.
					value = mContainer.getCreditLimit();
				} else if (F_FACTORINGINSURANCELIMIT.equals(fieldName)) {
					value = mContainer.getFactoringInsuranceLimit();
				} else if (F_PAYMENTPERFORM.equals(fieldName)) {
					if (mPreset.getPrintPaymentPerform())
					{
						// The current financial year is used, and the false flag selects the
						// non-comparison text.
						value = getPaymentperformMessage(mContainer.getPersonalAccount(), mCurrentFinYear, false);
					}
				} else if (F_OIDCORPORATEACCOUNTS.equals(fieldName)) {
					// Read directly from public container fields, not through getters.
					value = mContainer.mOIDCorporateAccounts;
				} else if (F_CODECORPORATEACCOUNTS.equals(fieldName)) {
					value = mContainer.mCodeCorporateAccounts;
				} else if (F_FOREIGNCURRENCIESDATASOURCE.equals(fieldName)) {
					// The same per-row source is also what sumsPerCurrency adds into the grand,
					// per-account and group totals.
					value = mContainer.getForeignCurrDataSource();
				}
				else if (F_PERIODDISTRIBUTIONDATASOURCE.equals(fieldName))
				{
					value = mContainer.getPeriodDistributionDataSource();
				}
				else
				{
					// Analysis codes are read only for fields not matched above. Index n-1 serves
					// F_AnalyseCode n, so the array is expected to hold ten entries. If there are
					// no codes, the value is null.
					String[] analysisCodes = mContainer.getAnalysisCodes();

					// Example: F_AnalyseCode3 returns element 2 of the row's analysis codes. The
					// F_ constants of other branches never reach these comparisons.
					if (F_ANALYSECODE1.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[0];
						}
					}
					else if (F_ANALYSECODE2.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[1];
						}
					}
					else if (F_ANALYSECODE3.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[2];
						}
					}
					else if (F_ANALYSECODE4.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[3];
						}
					}
					else if (F_ANALYSECODE5.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[4];
						}
					}
					else if (F_ANALYSECODE6.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[5];
						}
					}
					else if (F_ANALYSECODE7.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[6];
						}
					}
					else if (F_ANALYSECODE8.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[7];
						}
					}
					else if (F_ANALYSECODE9.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[8];
						}
					}
					else if (F_ANALYSECODE10.equals(fieldName))
					{
						if (analysisCodes != null)
						{
							value = analysisCodes[9];
						}
					}
				}

				// Raw access skips this conversion, so getFieldRawValue returns Date and String
				// values unchanged.
				if (jasperiseField)
				{
					// Only String and Date values are converted. Numbers and booleans pass through
					// unchanged in both modes.
					if (value instanceof String) {
						value = StringUtil.toJasperString((String) value);
					} else if (value instanceof Date) {
						value = mRegionalSettingManager.getDateStringByAccessMode((Date) value, mSelectedLanguage);
					}
				}
			}
			catch (Exception e)
			{
				// The whole field lookup is wrapped, so any failure, including a cast or index
				// failure, surfaces as an application exception.
				throw ExceptionMapper.makeApplicationException(e);
			}
		}
		return value;
	}

	int myCounter = 0;

	public Map<String, Object> getParameters() throws BusinessDomainException {
		// The template path formats dates for printing and may use the forced regional formatter.
		return getParameters(/*jasperiseFields*/ true);
	}

	public Map<String, Object> getRawParameters() throws BusinessDomainException {
		// Raw access keeps dates unformatted and always supplies mFormatter as the number
		// formatter.
		return getParameters(/*jasperiseFields*/ false);
	}

	@Override
	public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
		// The base class parameters come first, so any key set below with the same name overrides
		// the base value.
		Map<String, Object> parameters = super.getParameters(jasperiseFields);
		parameters.put(S_REPORTTITLE, mPABalanceReportList.getString(mGlobalLanguage, REPORTTITLE));

		// Account types other than customer and supplier leave S_CustomersSuppliers unset.
		if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER) {
			parameters.put(S_CUSTOMERSSUPPLIERS, mPABalanceReportList.getString(mGlobalLanguage, CUSTOMERS));
		} else if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_SUPPLIER) {
			parameters.put(S_CUSTOMERSSUPPLIERS, mPABalanceReportList.getString(mGlobalLanguage, SUPPLIERS));
		}
		parameters.put(P_PRESETNAME, mPreset.getName());

		parameters.put(S_COMPANY, mPABalanceReportList.getString(mGlobalLanguage, COMPANY));
		parameters.put(S_FINANCIALYEAR, mPABalanceReportList.getString(mGlobalLanguage, FINANCIALYEAR));
		parameters.put(S_BASECURRENCY, mPABalanceReportList.getString(mGlobalLanguage, BASECURRENCY));
		parameters.put(S_DATE, mPABalanceReportList.getString(mGlobalLanguage, DATE));
		parameters.put(S_TIME, mPABalanceReportList.getString(mGlobalLanguage, TIME));
		parameters.put(S_USER, mPABalanceReportList.getString(mGlobalLanguage, USER));
		parameters.put(S_PAGE, mPABalanceReportList.getString(mGlobalLanguage, PAGE));

		parameters.put(S_SUM, mPABalanceReportList.getString(mGlobalLanguage, SUM));
		parameters.put(S_TOTAL, mPABalanceReportList.getString(mGlobalLanguage, TOTAL));

		parameters.put(S_CODE, mPABalanceReportList.getString(mGlobalLanguage, CODE));
		// Spaltentitel abhaengig vom Namensmodus
		switch (mPreset.getNameMode().value())
		{
			// Name modes 0, 1 and 6 use the short-address heading, 2 and 3 the address heading, 4
			// and 5 the name heading. Other modes set no description heading.
			case 0:
			case 1:
			case 6:
				parameters.put(S_DESCRIPTION, mPABalanceReportList.getString(mGlobalLanguage, SHORTADDRESS));
				break;

			case 2:
			case 3:
				parameters.put(S_DESCRIPTION, mPABalanceReportList.getString(mGlobalLanguage, ADDRESS));
				break;

			case 4:
			case 5:
				parameters.put(S_DESCRIPTION, mPABalanceReportList.getString(mGlobalLanguage, NAME));
				break;

			default:
				break;
		}

		parameters.put(S_TYPE, mPABalanceReportList.getString(mGlobalLanguage, TYPE));
		parameters.put(S_OPENINGBALANCE, mPABalanceReportList.getString(mGlobalLanguage, OPENINGBALANCE));
		parameters.put(S_DEBIT, mPABalanceReportList.getString(mGlobalLanguage, DEBIT));
		parameters.put(S_CREDIT, mPABalanceReportList.getString(mGlobalLanguage, CREDIT));
		parameters.put(S_BALANCE, mPABalanceReportList.getString(mGlobalLanguage, BALANCE));
		parameters.put(S_VARIANCE, mPABalanceReportList.getString(mGlobalLanguage, VARIANCE));
		parameters.put(S_NOTES, mPABalanceReportList.getString(mGlobalLanguage, NOTE));
		parameters.put(S_CORPORATEACCOUNTS, mPABalanceReportList.getString(mGlobalLanguage, CORPORATE_ACCOUNTS));
		parameters.put(S_GROUPTOTAL, mPABalanceReportList.getString(mGlobalLanguage, GROUPTOTAL));
		parameters.put(S_CURRENT_PERIOD, mPABalanceReportList.getString(mGlobalLanguage, CURRENT_PERIOD));
		parameters.put(S_COMPARISON_PERIOD, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_PERIOD));
		parameters.put(S_COMPARISON_FINYEAR, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_FINYEAR));
		parameters.put(S_SUBTOTAL, mPABalanceReportList.getString(mGlobalLanguage, SUB_TOTAL));
		parameters.put(S_ASSET, mPABalanceReportList.getString(mGlobalLanguage, ASSET));
		parameters.put(S_LIABILITY, mPABalanceReportList.getString(mGlobalLanguage, LIABILITY));
		parameters.put(S_EXPENSE, mPABalanceReportList.getString(mGlobalLanguage, EXPENSE));
		parameters.put(S_REVENUE, mPABalanceReportList.getString(mGlobalLanguage, REVENUE));
		parameters.put(S_PROFIT, mPABalanceReportList.getString(mGlobalLanguage, PROFIT));
		parameters.put(S_LOSS, mPABalanceReportList.getString(mGlobalLanguage, LOSS));
		parameters.put(S_PROFIT_LOSS, mPABalanceReportList.getString(mGlobalLanguage, PROFIT_LOSS));
		parameters.put(S_TOTAL_BALANCESHEETACC, mPABalanceReportList.getString(mGlobalLanguage, TOTAL_BALANCESHEETACCOUNTS));
		parameters.put(S_TOTAL_PROFITANDLOSSACC, mPABalanceReportList.getString(mGlobalLanguage, TOTAL_PROFITANDLOSSACCOUNTS));
		parameters.put(S_BALANCE_CONTROL, mPABalanceReportList.getString(mGlobalLanguage, BALANCE_CONTROL));
		parameters.put(S_ANALYSE, mPABalanceReportList.getString(mGlobalLanguage, ANALYSE));
		parameters.put(S_CATEGORY, mPABalanceReportList.getString(mGlobalLanguage, CATEGORY));
		parameters.put(S_CURRENCY, mPABalanceReportList.getString(mGlobalLanguage, CURRENCY));
		parameters.put(S_CURRENT_YEAR_FROM, mPABalanceReportList.getString(mGlobalLanguage, CURRENT_YEAR_FROM));
		parameters.put(S_CURRENT_YEAR_UNTIL, mPABalanceReportList.getString(mGlobalLanguage, CURRENT_YEAR_UNTIL));
		parameters.put(S_COMPARISON_YEAR_FROM, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_YEAR_FROM));
		parameters.put(S_COMPARISON_YEAR_UNTIL, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_YEAR_UNTIL));
		parameters.put(S_COMPARISON_OPENINGBALANCE, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_OPENINGBALANCE));
		parameters.put(S_COMPARISON_DEBIT, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_DEBIT));
		parameters.put(S_COMPARISON_CREDIT, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_CREDIT));
		parameters.put(S_COMPARISON_BALANCE, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_BALANCE));
		parameters.put(S_NETBALANCE, mPABalanceReportList.getString(mGlobalLanguage, NETBALANCE));
		parameters.put(S_DOWNPAYMENT, mPABalanceReportList.getString(mGlobalLanguage, DOWNPAYMENT));
		parameters.put(S_COMPARISON_NETBALANCE, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_NETBALANCE));
		parameters.put(S_COMPARISON_DOWNPAYMENT, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_DOWNPAYMENT));
		parameters.put(S_CREDITLIMIT, mPABalanceReportList.getString(mGlobalLanguage, CREDITLIMIT));
		parameters.put(S_FACTORINGINSURANCELIMIT, mPABalanceReportList.getString(mGlobalLanguage, FACTORINGINSURANCELIMIT));
		parameters.put(S_LIMITEXCEED, mPABalanceReportList.getString(mGlobalLanguage, LIMITEXCEED));
		parameters.put(S_AVAILABLE, mPABalanceReportList.getString(mGlobalLanguage, AVAILABLE));
		parameters.put(S_COMPARISON_CREDITLIMIT, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_CREDITLIMIT));
		parameters.put(S_COMPARISON_FACTORINGINSURANCELIMIT, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_FACTORINGINSURANCELIMIT));
		parameters.put(S_COMPARISON_LIMITEXCEED, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_LIMITEXCEED));
		parameters.put(S_COMPARISON_AVAILABLE, mPABalanceReportList.getString(mGlobalLanguage, COMPARISON_AVAILABLE));
		parameters.put(S_PERIOD, mPABalanceReportList.getString(mGlobalLanguage, PERIOD));
		parameters.put(S_SUM_FINYEAR, mPABalanceReportList.getString(mGlobalLanguage, SUM_FINYEAR));
		parameters.put(S_UNTILPERIOD, mPABalanceReportList.getString(mGlobalLanguage, UNTILPERIOD));
        parameters.put(S_ASSOCIATION, mPABalanceReportList.getString(mGlobalLanguage, ASSOCIATION));
        parameters.put(S_TITLE_SUMMCONTROLACCOUNTS, mPABalanceReportList.getString(mGlobalLanguage, TITLE_SUMMCONTROLACCOUNTS));

		// Without the PL flag the turnover labels are not put in the map at all.
		if (mIsKronospanPL)
		{
			parameters.put(S_TURNOVER, mPABalanceReportList.getString(mGlobalLanguage, TURNOVER_PL));
			parameters.put(S_TURNOVER_TP, mPABalanceReportList.getString(mGlobalLanguage, TURNOVER_TP_PL));
		}

		// A forced regional setting only replaces the formatter for jasperised parameters. Raw
		// parameters keep the language-based formatter.
		if (jasperiseFields && mForcedJasperisationRegionalSettings != null) {
			// A new formatter is built from the forced settings on each call. It is not stored in
			// mFormatter, so field and sort values keep the language-based format.
			parameters.put(P_BIGDECIMALFORMATTER, new BigDecimalFormatter(mForcedJasperisationRegionalSettings));
		} else {
			parameters.put(P_BIGDECIMALFORMATTER, mFormatter);
		}

		parameters.put(P_COMPANYSHORT, mCompShortName);
		parameters.put(P_COMPANYCODE, mCompany.getCode());
		parameters.put(P_FINANCIALYEAR, mCurrentFinYear.getCode());
		// Despite the key name, this is the preset currency code, not necessarily the base
		// currency.
		parameters.put(P_BASECURRENCY, mCurrencyCode);
		// The date is passed through the regional setting manager together with the jasperise
		// flag, which decides between printable and raw form.
		parameters.put(P_DATE, mRegionalSettingManager.getDateByAccessMode(mDate, jasperiseFields, mGlobalLanguage));
		parameters.put(P_TIME, mPrintTime);
		parameters.put(P_USER, mUserID);
		parameters.put(P_NAMEMODE, mPreset.getNameMode().value());
		parameters.put(P_PRINTACCNOTES, mPreset.getPrintAccountNotes());
		// Only says whether a distribution was chosen. It does not check format or orientation,
		// unlike the values delivered per row.
		parameters.put(P_WITHPERIODDISTRIBUTION, mPreset.getPeriodDistribution() != PeriodDistributionEnum.NO);
		// With a distribution in landscape, this gives the header built by
		// getPeriodsForPeriodDistribution, and an empty string otherwise.
		if (mPreset.getPeriodDistribution() != PeriodDistributionEnum.NO && mPreset.getPaperFormatEnum() == PaperFormatEnum.PFE_LANDSCAPE)
		{
			parameters.put(P_PERIODDISTRIBUTION, mPeriodDistributionHeader);
		}
		else
		{
			parameters.put(P_PERIODDISTRIBUTION, "");
		}
		// One print line without a comparison year, two with one, three when a variance is shown
		// as well.
		mPrintLines = 1;
        if (mPreset.getFinancialYearComp() != null) {
			if (mPreset.getBalanceReportVariance() != VarianceEnum.BRV_NONE) {
				mPrintLines = 3;
			} else {
				mPrintLines = 2;

			}
		}
		// The value is also kept in mPrintLines, so it is only known after getParameters has run.
		parameters.put(P_PRINTLINES, mPrintLines);
		// The flag in the preset means "without carry-over", so it is negated to say whether
		// opening balances are printed.
		parameters.put(P_WITHOPENINGBALANCES, !mPreset.getWithoutCarryOver()); // NICHT UEBERTRAG
		parameters.put(P_WITHNETBALANCES, mPreset.getPrintNetBalances());
		// Any filter other than DPFE_NO means down-payment columns are wanted.
		parameters.put(P_WITHDOWNPAYMENTS, mPreset.getDownPaymentFilter() != DownPaymentFilterEnum.DPFE_NO);
		// The raw preset dates are copied so the display cut below changes only the printed range,
		// not the preset.
		Date periodDateFrom = mPreset.getPeriodFrom();
		Date periodDateUntil = mPreset.getPeriodUntil();
		Date compPeriodDateFrom = null;
		Date compPeriodDateUntil = null;

		// The displayed period end is cut to the financial year end when the period starts within
		// the year but ends after it. Example: a period from 01.01 to 31.03 of the next year, in a
		// year ending 31.12, is shown ending 31.12.
		if (DateHelper.after(periodDateUntil, mCurrentFinYear.getValidUntil()) &&
				DateHelper.beforeOrEqual(periodDateFrom, mCurrentFinYear.getValidUntil()))
		{
			periodDateUntil = mCurrentFinYear.getValidUntil();
		}
		// The range is formatted with DateMapper in the global language, from-date, " - ",
		// until-date.
		String period = DateMapper.toString(mGlobalLanguage, periodDateFrom) + " - " + DateMapper.toString(mGlobalLanguage, periodDateUntil);

		// With period distribution, the heading shows the financial period description, or its
		// code when the description is empty.
		if (mPreset.getPeriodDistribution() != PeriodDistributionEnum.NO)
		{
			// A period distribution reads the preset's financial period without a null check, so a
			// distribution preset must have one.
			period = mPreset.getFinancialPeriod().getDescription(mGlobalLanguage);

			if (StringMapper.isNullString(period))
			{
				period = mPreset.getFinancialPeriod().getCode();
			}
		}
		parameters.put(P_CURRENT_PERIOD, period);
		// The year from/until parameters use the range after the cut to the financial year end.
		parameters.put(P_CURRENT_YEAR_FROM, mRegionalSettingManager.getDateByAccessMode(periodDateFrom, jasperiseFields, mGlobalLanguage));
		parameters.put(P_CURRENT_YEAR_UNTIL, mRegionalSettingManager.getDateByAccessMode(periodDateUntil, jasperiseFields, mGlobalLanguage));

        if (mPreset.getFinancialYearComp() != null) {
			compPeriodDateFrom = mPreset.getPeriodFromComp();
			compPeriodDateUntil = mPreset.getPeriodUntilComp();


			// The comparison range gets the same cut against the comparison financial year end.
			if (DateHelper.after(compPeriodDateUntil, mCompFinYear.getValidUntil()) &&
					DateHelper.beforeOrEqual(compPeriodDateFrom, mCompFinYear.getValidUntil()))
			{
				compPeriodDateUntil = mCompFinYear.getValidUntil();
			}
			// The comparison heading is always a date range, even when the current heading shows a
			// financial period name.
			period = DateMapper.toString(mGlobalLanguage, compPeriodDateFrom) + " - " + DateMapper.toString(mGlobalLanguage, compPeriodDateUntil);

			parameters.put(P_COMPARISON_PERIOD, period);
			parameters.put(P_COMPARISON_FINYEAR, mCompFinYear.getCode());
			parameters.put(P_COMPARISON_YEAR_FROM, mRegionalSettingManager.getDateByAccessMode(compPeriodDateFrom, jasperiseFields, mGlobalLanguage));
			parameters.put(P_COMPARISON_YEAR_UNTIL, mRegionalSettingManager.getDateByAccessMode(compPeriodDateUntil, jasperiseFields, mGlobalLanguage));
            // Uses the same preset flag as the current period, so opening balances are shown in
            // both periods or in neither.
            parameters.put(P_COMPARISON_WITHOPENINGBALANCES, !mPreset.getWithoutCarryOver()); // NICHT UEBERTRAG
		}

		parameters.put(P_PRINTLIMITS, mPreset.getPrintLimits());
		parameters.put(P_PRINTPAYMENTPERFORM, mPreset.getPrintPaymentPerform());

		if (mPreset.getPrintAmountsInForeignCurr() && mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO)
		{
			// Without summing, none of the foreign-currency sum keys are put in the map.
			parameters.put(P_SUBREPORTFOREIGNCURRSUMSTOTALDATASOURCE, mCurrencySumsTotalDataSource);
			if (mPreset.getSumForeignCurrencies() == SumForeignCurrencyEnum.SFCE_ALL_SUMS)
			{
				parameters.put(P_SUBREPORTFOREIGNCURRSUMSPADATASOURCE, mCurrencySumsPerPADataSource);

				// bewusstes Durchfallen: alle Gruppen bis zur Anzahl setzen
				switch (mPreset.getGroupTotalPersonalAccount().getSortElements().length)
				{
					// Fall-through is intended: N group levels set the parameters from N-1 down to
					// 0. A count above 5 sets none of them.
					case 5:
						parameters.put(P_SUBREPORTFOREIGNCURRGRP4PADATASOURCE, mCurrencySumsPADataSource[4]);
					case 4:
						parameters.put(P_SUBREPORTFOREIGNCURRGRP3PADATASOURCE, mCurrencySumsPADataSource[3]);
					case 3:
						parameters.put(P_SUBREPORTFOREIGNCURRGRP2PADATASOURCE, mCurrencySumsPADataSource[2]);
					case 2:
						parameters.put(P_SUBREPORTFOREIGNCURRGRP1PADATASOURCE, mCurrencySumsPADataSource[1]);
					case 1:
						parameters.put(P_SUBREPORTFOREIGNCURRGRP0PADATASOURCE, mCurrencySumsPADataSource[0]);
						break;
					default:
						break;
				}
			}
		}

		// The same instance is handed over here, while its maps are set only when next() returns
		// false.
		parameters.put(P_SUBREPORTSTATISTICDDATASOURCE, mStatisticDataSource);
		// True exactly when the preset has a comparison year, which is also when the comparison
		// control-account map can be non-empty.
		parameters.put(P_SHOW_SUBREPORTSTATISTIC_COMP, mPreset.getFinancialYearComp() != null);

		parameters.put(P_PRINTDELIVERYSTOP, mPreset.getPrintDeliveryStop() != PrintDeliveryStopEnum.PDSE_NO);
        // True only for PAE_ONLY_ASSOCIATIONS, and every other association setting gives false.
        parameters.put(P_CORPORATEACCOUNTSONLY, mPreset.getPrintAssociation() == PrintAssociationEnum.PAE_ONLY_ASSOCIATIONS);

		if (mIsAdditionalOutputArchive)
		{
			// The archive keywords are one string of coded tags. Dates use the DD.MM.YYYY form.
			StringBuffer strBuffer = new StringBuffer("C21040:");
			// Account types other than customer and supplier add nothing after the first tag.
			if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER)
			{
				strBuffer.append("Debitoren ");
			}
			else if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_SUPPLIER)
			{
				strBuffer.append("Kreditoren ");
			}
			// Each tag is followed by its value and one space, so the string ends with a trailing
			// space.
			strBuffer.append("C21003:").append(DateMapper.toDDMMYYYYPointSeparationString(mDate)).append(' ');
			strBuffer.append("C21004:").append(mCompany.getCode()).append(' ');
			strBuffer.append("C21005:").append(mCurrentFinYear.getCode()).append(' ');
			strBuffer.append("C21015:").append(DateMapper.toDDMMYYYYPointSeparationString(mCurrentPeriod.getValidFrom())).append(' ');
			strBuffer.append("C21016:").append(DateMapper.toDDMMYYYYPointSeparationString(mCurrentPeriod.getValidUntil())).append(' ');
			strBuffer.append("C21030:").append("Saldenliste ");

			parameters.put(P_ARCHIVEKEYWORDS, strBuffer.toString());
		}
		// Unused sort levels carry the empty label set in the constructor, never null.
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

		if (ISW_LOVAT)
		{
			// Starts empty, so account types other than 1 and 2 still put an empty footnote.
			String confidentialState = "";
			// Account type values 1 and 2 select the footnote state. Any other type gets an empty
			// footnote.
			switch (mPreset.getAccountType().value())
			{
                case 1:
					confidentialState = ConfidentialStateLovat.getConfidentialState("BalanceReportCustomer");
					break;

                case 2:
					confidentialState = ConfidentialStateLovat.getConfidentialState("BalanceReportSupplier");
					break;

				default:
					break;
			}
			parameters.put(P_FOOTNOTE, confidentialState);
		}
		return parameters;
	}

	public int getSortContainersSize()
	{
		// Counts all sorted containers, including those the print filter will later reject.
		return mSortContainers.length;
	}

	public static String getProgressbarMessageFirstStep(Language language) {
		// Static, so the message can be fetched before a data source exists, using the caller's
		// language.
		return mPABalanceReportList.getString(language, PROGRMESSAGE_GETDATA);
	}

	/**
	 * Converts the five sort attributes of the current row into strings for the group fields and
	 * for indenting. Types other than String, Date, BigDecimal or Integer leave the slot null.
	 */
	private final void setGroupTotalValues(PersonalAccountBalanceReportSortContainer sortContainer)
	{
		// Gruppierungen
		mSortPAValue = new String[mSortPAStaticText.length];
		// The array is recreated for every row, so values from the previous row never remain.
		for (int i = 0; i < mSortPAStaticText.length; i++)
		{
			Object sortAttr = null;
			switch (i)
			{
				case 0:
					sortAttr = sortContainer.mPASortAttr1;
					break;
				case 1:
					sortAttr = sortContainer.mPASortAttr2;
					break;
				case 2:
					sortAttr = sortContainer.mPASortAttr3;
					break;
				case 3:
					sortAttr = sortContainer.mPASortAttr4;
					break;
				case 4:
					sortAttr = sortContainer.mPASortAttr5;
					break;
				default:
					break;
			}

			if (sortAttr instanceof String)
			{
				mSortPAValue[i] = (String) sortAttr;
			}
			else if (sortAttr instanceof Date)
			{
				// Dates in sort values use the global language, while date fields use the selected
				// language.
				mSortPAValue[i] = mRegionalSettingManager.getDateStringByAccessMode((Date) sortAttr, mGlobalLanguage);
			}
			else if (sortAttr instanceof BigDecimal)
			{
				// BigDecimal sort values such as balances are formatted with mFormatter, two
				// decimals.
				mSortPAValue[i] = mRegionalSettingManager.getBigDecimalStringByAccessMode((BigDecimal) sortAttr, mFormatter);
			}
			else if (sortAttr instanceof Integer)
			{
				mSortPAValue[i] = ((Integer) sortAttr).toString();
			}
		}
	}

	/**
	 * This is the number of containers not yet processed, based on the filtered count set in the
	 * constructor.
	 */
	public int getRestRowCount()
	{
		// mRowsProcessed is reset to 0 at the end of the constructor, so this returns mRowCount
		// minus that counter.
		return mRowCount - mRowsProcessed;
	}

	public Language getGlobalLanguage()
	{
		return mGlobalLanguage;
	}

	public boolean getHasDataToPrintBeforeRun()
	{
		// True as soon as any container exists, print-allowed or not. getHasDataToPrintAfterRun
		// gives the filtered answer once next() has run.
		return mSortContainers != null && mSortContainers.length > 0;
	}

	public boolean getHasDataToPrintAfterRun()
	{
		// Only meaningful after next() has been called, since it is set inside the print filter
		// loop.
		return mHasDataToPrint;
	}

	/**
	 * Adds the foreign-currency amounts of mContainer to the total, and with SFCE_ALL_SUMS also to
	 * the per-account sum and to every group level. The sum arrays must have been created in the
	 * constructor.
	 */
	private final void sumsPerCurrency()
	{
		// The guard covers the first next() call, when no previous row exists yet.
		if (mContainer == null)
		{
			return;
		}
		PersonalAccountBalanceReportForeignCurrenciesDataSource foreignCurrDS = mContainer.getForeignCurrDataSource();
		// The grand total always receives the row's amounts when this method runs. The calls in
		// next() run only when summing is enabled, which is when the total source exists.
		mCurrencySumsTotalDataSource.addAmount(foreignCurrDS);

		if (mPreset.getSumForeignCurrencies() == SumForeignCurrencyEnum.SFCE_ALL_SUMS)
		{
			mCurrencySumsPerPADataSource.addAmount(foreignCurrDS);

			// Every group level receives every row, and no per-level reset happens in this class.
			for (int i = 0; i < mPreset.getGroupTotalPersonalAccount().getSortElements().length; i++)
			{
				mCurrencySumsPADataSource[i].addAmount(foreignCurrDS);
			}
		}
	}

	private final String getPaymentperformMessage(PersonalAccount personalAccount, FinancialYear financialYear, boolean isComp)
	{
		// isComp picks the comparison text instead of the current one. Both contain the %1
		// placeholder.
		String paymentPerformText = mPABalanceReportList.getString(mGlobalLanguage, isComp ? COMPARISON_PAYMENTPERFORM : PAYMENTPERFORM);
		PaymentPerform paymentPerform = new PaymentPerform(personalAccount);
		paymentPerform.makeReadOnly();

		// Average payment days for the account in the given financial year. It is formatted into
		// the text below.
		BigDecimal paymentDays = paymentPerform.getPaymentPerformResult(personalAccount, financialYear);
		// The "%1" placeholder is replaced by the average payment days, formatted with mFormatter
		// (two decimals).
		paymentPerformText = paymentPerformText.replaceAll("%1", mRegionalSettingManager.getBigDecimalStringByAccessMode(paymentDays, mFormatter));
		// The text is returned in the global language, with the days formatted by mFormatter.
		return paymentPerformText;
	}

	private FinancialPeriod[] getPeriodsForPeriodDistribution()
	{
		// Reset at each call, so the header only reflects the periods of this call.
		mPeriodDistributionHeader = "";

		// The delimiter is also used as a regular expression in replaceAll, and a semicolon has no
		// special meaning there.
		String delimiter = ";";

		// A fresh copy, so moving its start to the year start below does not change the preset
		// dates.
		SimplePeriod currentPeriod = new SimplePeriod(mPreset.getPeriodFrom(), mPreset.getPeriodUntil());
		// With a financial period set, the distribution starts at the financial year start instead
		// of the preset start.
		if (mPreset.getFinancialPeriod() != null)
		{
			currentPeriod.setValidFrom(mCurrentFinYear.getValidFrom());
		}

		List<FinancialPeriod> finPerList = new ArrayList<>();
		FinancialPeriod finPer;
		// Counts the periods taken so far, so a delimiter is written before every title except the
		// first.
		int counter = 0;

		// Periods come from the current financial year's distribution only, so periods of the
		// comparison year are never columns.
		FinancialPeriod[] finPers = mCurrentFinYear.getFinancialPeriodDistribution().getFinancialPeriods();
        for (int i = 0; i < finPers.length; i++) {
            // Only periods lying completely inside the range are taken. Their titles form a
            // semicolon-separated header in the same order as the returned array.
            if (DateHelper.afterOrEqual(finPers[i].getValidFrom(), currentPeriod.getValidFrom()) &&
					DateHelper.beforeOrEqual(finPers[i].getValidUntil(), currentPeriod.getValidUntil())) {
				finPer = finPers[i];
				finPerList.add(finPer);
                if (counter > 0) {
					mPeriodDistributionHeader = mPeriodDistributionHeader.concat(delimiter);
				}
				// The title is translated in the preset's report language, falling back to the
				// period code when no description exists.
				String columnTitle = finPer.getDescription(mPreset.getReportLanguage());

				if (StringMapper.isNullString(columnTitle))
				{
					columnTitle = finPer.getCode();
				}

				// Semicolons in titles are replaced by spaces so they do not split the header
				// columns.
				columnTitle = columnTitle.replaceAll(delimiter, " ");
				mPeriodDistributionHeader = mPeriodDistributionHeader.concat(columnTitle);

                // getYear liefert das Jahr seit 1900
                if (DateHelper.beforeOrEqual(finPers[i].getValidFrom(), mCurrentFinYear.getValidUntil())) {
					// getYear counts from 1900, so 124 becomes 2024. The year is appended only for
					// periods starting within the financial year.
					mPeriodDistributionHeader = mPeriodDistributionHeader.concat(" ").concat(String.valueOf(DateHelper.getYear(finPer.getValidFrom()) + 1900));
				}
				// Advances only for taken periods, keeping it equal to the number of titles
				// already in the header.
				counter++;
			}
		}

		// The returned array holds the taken periods in the same order as the header columns.
		FinancialPeriod[] result = new FinancialPeriod[finPerList.size()];
		finPerList.toArray(result);
		return result;
	}
}
