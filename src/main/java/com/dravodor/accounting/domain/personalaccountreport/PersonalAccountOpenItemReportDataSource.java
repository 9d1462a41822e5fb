/*
 * Feeds a JasperReports open-item report for customer or supplier accounts. The constructor turns
 * the preset into currency, key-date, aging, sort-caption and group-total settings, and then init
 * walks the selection dataset. init filters each row through the OpenItemDataSelector, expands it
 * into one or more sort containers, narrows them by balance or top-X, and sorts them. The report
 * engine then calls next, which builds a report container per sort container, skips those
 * getReportContainer rejects, tracks account changes and adds up control-account and currency
 * sums; getFieldValue and getParameters read that current state. Currency-sum and statistic data
 * sources are created here and handed to subreports as parameters, so their content is only
 * complete once next has returned false.
 */
package com.dravodor.accounting.domain.personalaccountreport;
import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.accountreport.AccountReportHelper;
import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import com.dravodor.accounting.domain.bankaccount.BankAccount;
import com.dravodor.accounting.domain.bankaccount.BankAccountPersistencyManager;
import com.dravodor.accounting.domain.bankaccount.Cession;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominaltransactionbase.NlentryTaxRegisterPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryPersistencyManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.openitem.OpenAmounts;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemDataSelector;
import com.dravodor.accounting.domain.openitem.OpenItemFilters;
import com.dravodor.accounting.domain.openitem.OpenItemManager;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.domain.openitem.OpenItemTaxManager;
import com.dravodor.accounting.domain.openitem.OpenItemTaxRateAmount;
import com.dravodor.accounting.domain.openitem.OpenItemType;
import com.dravodor.accounting.domain.openitem.ReminderStatus;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusTypeMapper;
import com.dravodor.accounting.domain.payment.GeneratePaymentOpenItemStatusManager;
import com.dravodor.accounting.domain.paymentpractice.PaymentPerform;
import com.dravodor.accounting.domain.personalaccount.Customer;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountNote;
import com.dravodor.accounting.domain.personalaccount.Supplier;
import com.dravodor.accounting.domain.taxcode.ITaxRate;
import com.dravodor.accounting.domain.taxregisterreport.TaxRegisterReportHelper;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.accounting.persistency.nlentry.NlentryContainer;
import com.dravodor.accounting.persistency.openitem.OpenitemContainer;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.OIHistoryTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportFormTypeEnum;
import com.dravodor.accounting.personalaccountreport.PersonalAccountReportTypeEnum;
import com.dravodor.accounting.personalaccountreport.PrintAccBalanceEnum;
import com.dravodor.accounting.personalaccountreport.PrintCessionNoteEnum;
import com.dravodor.accounting.personalaccountreport.PrintDeliveryStopEnum;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.cache.CacheProvider;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.balance.BalanceCurrencyTypeEnum;
import com.dravodor.framework.basictypes.AgingPresentationEnum;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategory;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryPersistencyManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTable;
import com.dravodor.framework.domain.balance.BalanceSum;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.isoftware.ConfidentialStateLovat;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.framework.domain.reports.JasperReportDataSourceBase;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.basictypes.SimplePeriod;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslatableEnum;
import com.dravodor.serverbase.domain.resource.TranslatableEnumUtils;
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
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data source of the personal account open item report. The constructor reads the preset,
 * sets up sorting, grouping and currency sums, and then hands over to the initialisation step.
 *
 * PersonalAccountOpenItemReportDataSource
 *
 * The DataSource of PersonalAccountOpenItemReport providing the single instances
 * of PersonalAccountOpenItemReportContainer to feed the individual fields of the report.
 */
public class PersonalAccountOpenItemReportDataSource extends JasperReportDataSourceBase
        implements JRDataSourceWithRawValue {
    // ################### attribute #########################
    private static final Logger LOGGER = LoggerFactory.getLogger(
            PersonalAccountOpenItemReportDataSource.class);

    /**
     * Installation flag read once when the class loads. When it is set, the constructor may switch
     * on the split mode, which turns one open item into one sort container per offset account,
     * cost center or cost unit distribution.
     */
    private static final boolean ISW_IHK = ISoftware.isIHK();

    /**
     * Installation flag read once when the class loads. Together with a company of jurisdiction PL
     * it sets the PL flag field declared further down, and every currency-sum data source is
     * created with that flag.
     */
    private static final boolean ISW_KRONOSPAN = ISoftware.isKronospan();

    /**
     * company of the report
     */
    private final AccountingCompany mCompany;

    /**
     * Code of the company
     */
    private final String mCompShortName;

    /**
     * financial year of the report
     */
    private final FinancialYear mFinancialYear;

    /**
     * the regional settings forced automatically by jasperisation
     */
    private final RegionalSettings mForcedJasperisationRegionalSettings;

    /**
     * the regional setting manager
     */
    private final RegionalSettingManager mRegionalSettingManager;

    /**
     * the currency of the report (the preset currency, otherwise the base currency)
     */
    private final ICurrency mCurrency;

    /**
     * the finance currency type of mCurrency
     */
    protected final FinanceSetup.FinanceCurrencyType mCurrencyType;

    /**
     * the base currency of the company
     */
    private final ICurrency mBaseCurrency;

    /**
     * the currency conversion rate value
     */
    private BigDecimal mConvRate;

    /**
     * the preset data
     */
    protected PersonalAccountReportPresetData mPreset;

    /**
     * the date for the balances
     *
     * KeyDate, printed as the due date of the report
     */
    private final Date mKeyDate;

    /**
     * the date from which the due calculation is made
     */
    private final Date mDateForDueCalc;

    /**
     * the today date
     */
    private final Date mDate;

    /**
     * the time the report was printed
     */
    private final String mPrintTime;

    /**
     * current user
     */
    private final String mUserID;

    /**
     * current rowCount
     */
    protected int mRowCount;

    /**
     * the target format of the report
     */
    protected ReportMediaType mOutputFormat;

    /**
     * flag is set if additional output in archive also is realised
     */
    private final boolean mIsAdditionalOutputArchive;

    /**
     * OIDs of the previous financial years
     */
    private final Set<String> mOidFinYearsList;

    /**
     * the current financial year space of time (finyear enddate)
     */
    private final SimplePeriod mSpaceOfTimeOfEndPeriods_currYear;

    /**
     * the previous financial year space of time (finyear enddate)
     */
    private SimplePeriod mSpaceOfTimeOfEndPeriods_prevYear;

    /**
     * true if the given keydate lies within the end periods of the current financial year
     */
    private boolean mIsKeyDateWithinEndPeriod;

    /**
     * 1-based position of the account balance sort in mSortPAStaticText
     */
    protected int mAccountBalPosition = -1;

    /**
     * Split mode. It can only become true under the installation flag above, when an offset
     * account, cost center or cost unit range bound is set or a personal-account sort level uses
     * one of those fields. init then builds one sort container per distribution, and
     * fillOriginalBaseAmount prints the distribution's base amount instead of the whole item's.
     */
    private boolean mIsSortByNLAccounts = false;

    /**
     * formatter of BigDecimals, to print them in the system locale
     */
    private BigDecimalFormatter mFormatter;

    /**
     * Hilfsfelder für die Übergabe der Sortier-Statischen Texte (PersonalAccount)
     */
    protected String[][] mSortPAStaticText;

    /**
     * Hilfsfelder für die Übergabe der Sortier-Statischen Texte (OpenItems)
     */
    private final String[][] mSortOIStaticText;

    /**
     * DataSources für SubReports
     *
     * the internally processed currency sums
     */
    private PersonalAccountCurrencySumDataSource[] mCurrencySumsPADataSource;

    /**
     * the internally processed currency sums
     */
    private PersonalAccountCurrencySumDataSource[] mCurrencySumsOIDataSource;

    /**
     * the internally processed currency sums
     */
    private PersonalAccountCurrencySumDataSource mCurrencySumsTotalDataSource;

    /**
     * the internally processed currency sums per PA
     */
    private PersonalAccountCurrencySumDataSource mCurrencySumsPerPADataSource;

    // Altersperioden
    private ReportPeriod[] mAgingPeriods = null;

    /**
     * Translated caption placed before the account's factoring note in the additional account
     * information. AT companies get string 57 ("Zessionshinweis"); all other jurisdictions get
     * string 53 ("Factoring Note").
     */
    private String mFactoringNote = "";

    /**
     * passed to the report as Parameter_PerformBalanceCheck
     */
    private boolean mPerformBalanceCheck = false;

    // Datasource für die Statistik
    PersonalAccountOpenItemStatisticDataSource mStatisticDataSource;

    /**
     * True only when the installation flag above is set and the company's jurisdiction is PL.
     * Every currency-sum data source the constructor creates receives this value, so all sum
     * levels treat amounts the same way.
     */
    private boolean mIsKronospanPL = false;

    /**
     * The order of steps matters. Every preset-derived field (currency and type, key date,
     * due-calculation date, aging periods, sort tables, currency-sum sources, split flag) must be
     * set before init runs at the very end, because init and the report containers it creates read
     * them. A top-X request without a personal-account sort writes a temporary balance-descending
     * sort into the preset before the caption loop reads it, and that sort is destroyed only after
     * init has built the comparator.
     */
    public PersonalAccountOpenItemReportDataSource(SelectGeneratorDataSet dataset,
                                                   PersonalAccountReportPresetData preset, Language globalLanguage,
                                                   Language selectedLanguage, int rowCount, String printTime,
                                                   OpenItemDataSelector oiDataSelector,
                                                   boolean performBalanceCheck, ReportMediaType outputFormat,
                                                   boolean isAdditionalOutputArchive,
                                                   RegionalSettings forcedJasperisationRegionalSettings)
            throws BusinessDomainException, PutDataException {
        // sets the languages
        super(globalLanguage, selectedLanguage);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(
                    "Constructor PersonalAccountOpenItemReportDataSource(...) rowCount des select: {}",
                    Integer.valueOf(rowCount - 2));
        }
        mCompany = preset.getCompany();
        mCompShortName = super.getCompanyName(mCompany);
        mFinancialYear = preset.getFinancialYear();
        mForcedJasperisationRegionalSettings = forcedJasperisationRegionalSettings;
        // Every date and number string this class produces goes through this manager: field values
        // on the Jasper path, status text, sort values, notes and parameters. It is built once
        // from the forced regional settings given by the caller.
        mRegionalSettingManager = new RegionalSettingManager(mForcedJasperisationRegionalSettings);
        // The statistic subreport source is created empty here. It receives the control-account
        // sums only when next runs out of printable rows.
        mStatisticDataSource = new PersonalAccountOpenItemStatisticDataSource(mGlobalLanguage);
        mPerformBalanceCheck = performBalanceCheck;
        final FinanceSetup finSetup = mCompany.getFinanceSetup();
        mBaseCurrency = mCompany.getFinanceSetup().getBaseCurrency();
        // A preset currency wins; without one the report runs in the company base currency. The
        // currency type looked up next is what fillOriginalBaseAmount uses to pick a
        // secondary-currency original amount.
        if (preset.getCurrency() != null) {
            mCurrency = preset.getCurrency();
        } else {
            mCurrency = mBaseCurrency;
        }
        mCurrencyType = finSetup.getCurrencyType(mCurrency);
        mConvRate = preset.getConversionRate();
        // A zero conversion rate counts as no conversion rate.
        if (BigDecimalMapper.isZero(mConvRate)) {
            mConvRate = null;
        }
        // Save the Preset
        mPreset = preset;
        // The key date drives the control-account lookup, the withhold and payment-block checks,
        // the balance field, the open amounts in the report containers and the printed due-date
        // parameter.
        mKeyDate = mPreset.getAmountsAsOf();
        // Save today's date
        mDate = DateHelper.today();
        // Save the print time
        mPrintTime = printTime;
        // Save the userID
        mUserID = SessionContext.getInstance().getSession().getUserCode();
        // The output format changes behaviour further on. Every CSV row counts as a new account,
        // CSV strings lose their semicolons, and one-off accounts print their one-off address for
        // CSV in fillAddress but for Excel in the Address1 field.
        mOutputFormat = outputFormat;
        mIsAdditionalOutputArchive = isAdditionalOutputArchive;
        // Number formatting follows the selected language's locale when it has one, otherwise the
        // formatter's default. Every amount formatted through mFormatter shows two decimal places,
        // for example the payment days in the payment performance text.
        if (mSelectedLanguage.hasLocale()) {
            mFormatter = new BigDecimalFormatter(mSelectedLanguage.getLocale());
        } else {
            mFormatter = new BigDecimalFormatter();
        }
        mFormatter.setDecimalPlaces(2);
        // OIDs der Vorjahre ermitteln
        mOidFinYearsList = FinancialYear.getOIDListOfPreviousFinYears(preset.getFinancialYear());
        // The first financial year has no predecessor. In that case the previous year's end-period
        // span stays null, and null is what the report containers and the open-amount lookups
        // receive.
        final FinancialYear prevFinYear = mCompany.getPreviousFinancialYear(mFinancialYear);
        mSpaceOfTimeOfEndPeriods_currYear = mFinancialYear.getSpaceOfTimeOfEndPeriods();
        mSpaceOfTimeOfEndPeriods_prevYear = null;
        if (prevFinYear != null) {
            mSpaceOfTimeOfEndPeriods_prevYear = prevFinYear.getSpaceOfTimeOfEndPeriods();
        }
        // The flag is true only when the current year defines end periods and DateHelper.between
        // places the key date within their validFrom and validUntil. It decides how the
        // due-calculation date is chosen and is also passed to every report container and to the
        // history lookup.
        mIsKeyDateWithinEndPeriod = false;
        if (mSpaceOfTimeOfEndPeriods_currYear != null && DateHelper
                .between(mKeyDate, mSpaceOfTimeOfEndPeriods_currYear.getValidFrom(),
                        mSpaceOfTimeOfEndPeriods_currYear.getValidUntil())) {
            mIsKeyDateWithinEndPeriod = true;
        }
        // Days overdue and the aging buckets are measured from this date, which
        // AccountReportHelper derives from the key date, the end-period flag and the financial
        // year; it need not equal the key date.
        mDateForDueCalc = AccountReportHelper
                .getDateForDueCalc(mIsKeyDateWithinEndPeriod, mKeyDate, mFinancialYear);
        // Aging periods are built only when aging printing is requested; otherwise mAgingPeriods
        // stays null. getParameters reads the periods only under the aging condition, and each
        // report container receives whatever value is here.
        if (mPreset.getPrintAging().value() != 0) {
            // aging preset daten einlesen
            mAgingPeriods = ReportPeriod
                    .getAgingPeriods(mPreset.getAgingReportPresetData(), mDateForDueCalc,
                            mGlobalLanguage);
        }
        if (mCompany.getJurisdictionType() == JurisdictionType.AT) {
            mFactoringNote = mPersonalAccountOpenItemReportList
                    .getString(mGlobalLanguage, 57);
        } else {
            mFactoringNote = mPersonalAccountOpenItemReportList
                    .getString(mGlobalLanguage, 53);
        }
        if (ISW_KRONOSPAN && mCompany.getJurisdictionType() == JurisdictionType.PL) {
            mIsKronospanPL = true;
        }
        // Set default Sortierung nach Absteigendem Saldo, wenn keine
        // Sortierung gesetzt ist bei Top-X Abfrage
        Sort paSort = null;
        SortElement sortElem = null;
        // Example: topX 10 and no personal-account sort elements. A one-element sort on account
        // balance descending is placed in the preset, so the caption loop below sets
        // mAccountBalPosition to 1 and the customer flag if applicable, and the containers end up
        // ordered by balance before printing.
        if (mPreset.getTopX() > 0 && (mPreset.getSortPersonalAccount() == null
                || mPreset.getSortPersonalAccount().getSortElements() == null
                || mPreset.getSortPersonalAccount().getSortElements().length < 1)) {
            paSort = new Sort();
            sortElem = new com.dravodor.serverbase.domain.sort.SortElement(paSort);
            sortElem.setAttribute(
                    PersonalAccountReportFilterMapper.getFIELD_ACCOUNTBALANCE_DESC());
            paSort.setSortElements(new com.dravodor.serverbase.domain.sort.SortElement[] {
                    sortElem });
            mPreset.setSortPersonalAccount(paSort);
        }
        // Holds the dataset row count for now. init uses it for the cache-clearing threshold and
        // for progress, and then replaces it with the number of sort containers.
        mRowCount = rowCount;
        // sort PASort
        mSortPAStaticText = new String[5][4];
        for (int i = 0; i < mSortPAStaticText.length; i++) {
            mSortPAStaticText[i][2] = "F";
            mSortPAStaticText[i][3] = "F";
            // preset and mPreset are the same object, so a default top-X sort written above is
            // read here like a sort chosen by the user.
            if (preset.getSortPersonalAccount() != null &&
                    i < preset.getSortPersonalAccount().getSortElements().length) {
                mSortPAStaticText[i][0] = PersonalAccountReportFilterMapper
                        .getFilterSortAttributeName(mGlobalLanguage,
                                preset.getSortPersonalAccount().getSortElements()[i].getAttribute(),
                                mCompany, preset.getAccountType());
                mSortPAStaticText[i][1] = preset.getSortPersonalAccount().getSortElements()[i]
                        .getAttribute();
                // mAccountBalPosition is 1-based: a balance sort at index 2 yields 3. It stays -1
                // when no level sorts by balance, and init computes per-account open amounts for
                // sorting only when it is above -1.
                if (mSortPAStaticText[i][1]
                        .equals(PersonalAccountReportFilterMapper.getFIELD_ACCOUNTBALANCE_DESC())) {
                    mAccountBalPosition = i + 1;
                    // Bei Kundenabfragen muss Umdrehung berücksichtigt werden
                    if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER) {
                        mSortPAStaticText[i][3] = "T";
                    }
                }
            } else {
                mSortPAStaticText[i][0] = "";
                mSortPAStaticText[i][1] = "";
            }
        }
        // Each group-total attribute flags every sort level whose key matches it. Example: sort
        // levels country then code, with a group total on country, mark level 0 with "T" and leave
        // level 1 at "F". A group total on an attribute that is not also a sort level flags
        // nothing.
        SortElement[] groupTotalSeq = new SortElement[0];
        if (preset.getGroupTotalPersonalAccount() != null) {
            groupTotalSeq = preset.getGroupTotalPersonalAccount().getSortElements();
        }
        for (final SortElement element : groupTotalSeq) {
            for (int i = 0; preset.getSortPersonalAccount() != null &&
                    i < preset.getSortPersonalAccount().getSortElements().length; i++) {
                if (element.getAttribute().equals(mSortPAStaticText[i][1])) {
                    mSortPAStaticText[i][2] = "T";
                }
            }
        }
        // sort oiSort
        mSortOIStaticText = new String[5][3];
        for (int i = 0; i < mSortOIStaticText.length; i++) {
            mSortOIStaticText[i][2] = "F";
            if (preset.getSortOpenItem() != null &&
                    i < preset.getSortOpenItem().getSortElements().length) {
                mSortOIStaticText[i][0] = PersonalAccountReportFilterMapper
                        .getFilterSortAttributeName(mGlobalLanguage,
                                preset.getSortOpenItem().getSortElements()[i].getAttribute(),
                                mCompany, preset.getAccountType());
                mSortOIStaticText[i][1] = preset.getSortOpenItem().getSortElements()[i]
                        .getAttribute();
            } else {
                mSortOIStaticText[i][0] = "";
                mSortOIStaticText[i][1] = "";
            }
        }
        groupTotalSeq = new SortElement[0];
        if (preset.getGroupTotalOpenItem() != null) {
            groupTotalSeq = preset.getGroupTotalOpenItem().getSortElements();
        }
        // Open item group-total flags are set by the same attribute matching as for personal
        // accounts.
        for (final SortElement element : groupTotalSeq) {
            for (int i = 0; i < preset.getSortOpenItem().getSortElements().length; i++) {
                if (element.getAttribute().equals(mSortOIStaticText[i][1])) {
                    mSortOIStaticText[i][2] = "T";
                }
            }
        }
        // Currency sums by preset choice. SFCE_NO creates no sources. Any other choice creates a
        // grand-total source, and SFCE_ALL_SUMS adds a per-account source plus one source per
        // personal-account and per open-item group-total level. All sources work in the report
        // currency.
        if (mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO) {
            mCurrencySumsTotalDataSource = new PersonalAccountCurrencySumDataSource(mCurrency,
                    mIsKronospanPL);
            if (mPreset.getSumForeignCurrencies() == SumForeignCurrencyEnum.SFCE_ALL_SUMS) {
                mCurrencySumsPerPADataSource = new PersonalAccountCurrencySumDataSource(mCurrency,
                        mIsKronospanPL);
                mCurrencySumsPADataSource = new PersonalAccountCurrencySumDataSource[0];
                if (mPreset.getGroupTotalPersonalAccount() != null) {
                    mCurrencySumsPADataSource = new PersonalAccountCurrencySumDataSource[mPreset
                            .getGroupTotalPersonalAccount().getSortElements().length];
                    for (int i = 0; i < mCurrencySumsPADataSource.length; i++) {
                        // für jede Gruppensumme ein eigenes Objekt anlegen
                        mCurrencySumsPADataSource[i] = new PersonalAccountCurrencySumDataSource(
                                mCurrency, mIsKronospanPL);
                    }
                }
                mCurrencySumsOIDataSource = new PersonalAccountCurrencySumDataSource[0];
                if (mPreset.getGroupTotalOpenItem() != null) {
                    mCurrencySumsOIDataSource = new PersonalAccountCurrencySumDataSource[mPreset
                            .getGroupTotalOpenItem().getSortElements().length];
                    for (int i = 0; i < mCurrencySumsOIDataSource.length; i++) {
                        // für jede Gruppensumme ein eigenes Objekt anlegen
                        mCurrencySumsOIDataSource[i] = new PersonalAccountCurrencySumDataSource(
                                mCurrency, mIsKronospanPL);
                    }
                }
            }
        }
        // sorting by NL accounts, cost centers or cost units
        if (ISW_IHK) {
            // Split mode is switched on only under the installation flag. It turns on if any
            // offset account, cost center or cost unit range bound is set; failing that, if any
            // personal-account sort attribute is one of the six account, cost-center or cost-unit
            // code or short-name fields. The loop stops at the first match.
            mIsSortByNLAccounts =
                    mPreset.getOffsetNLAccountFrom() != null || mPreset.getOffsetNLAccountTo()
                            != null || mPreset.getCostCenterFrom() != null || mPreset
                            .getCostCenterTo() != null || mPreset.getCostUnitFrom() != null
                            || mPreset.getCostUnitTo() != null;
            if (!mIsSortByNLAccounts && mPreset.getSortPersonalAccount() != null) {
                final SortElement[] sortAttr = mPreset.getSortPersonalAccount().getSortElements();
                for (int i = 0; i < sortAttr.length && !mIsSortByNLAccounts; i++) {
                    if (sortAttr[i].getAttribute().equals(
                            PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_CODE()) || sortAttr[i]
                            .getAttribute().equals(
                                    PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_SHORTNAME())
                            || sortAttr[i].getAttribute().equals(
                            PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_CODE())
                            || sortAttr[i].getAttribute().equals(
                            PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_SHORTNAME())
                            || sortAttr[i].getAttribute().equals(
                            PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_CODE()) || sortAttr[i]
                            .getAttribute()
                            .equals(PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_SHORTNAME())) {
                        mIsSortByNLAccounts = true;
                    }
                }
            }
        }
        // init must come last because it reads the sort tables, currency type, key dates, aging
        // setup and split flag prepared above. It fills mSortContainers, which next walks.
        init(dataset, oiDataSelector);
        // destroy the Sort
        if (mPreset.getTopX() > 0) {
            if (paSort != null) {
                paSort.destroy();
            }
            if (sortElem != null) {
                sortElem.destroy();
            }
        }
    }

    /**
     * Indices into mPersonalAccountOpenItemReportList used by getParameters. 109 is "Innerhalb
     * Fälligkeit" and each following constant is the next string, up to 121, the last one in the
     * list.
     */
    private static final int WITHINDUEDAYS = 109;

    private static final int TERMOFPAYMENTSHORT = 110;

    private static final int SUPPLIERNR = 111;

    private static final int COUNTOFTRANSACTIONS = 112;

    private static final int PERCENTAGE = 113;

    private static final int RESULTWITHINDUEDAYS = 114;

    private static final int RESULTDEVIATION = 115;

    private static final int RETENTIONPERIOD = 116;

    private static final int AVERAGE = 117;

    private static final int SUMMARY = 118;

    private static final int VALUTADATE = 119;

    private static final int TAXDATE = 120;

    private static final int KSEFNUMBER = 121;
// ############## Übersetzbare Strings ##############
    public static TranslateableResourceList mPersonalAccountOpenItemReportList = TranslateableResourceList
            .createTranslateableResourceList("PersonalAccountOpenItemReportList",
                    new String[] {
                            /*  0 */ "Offene Posten", "Suppliers", "Customers", "Company", "Financial Year",
                            "Key Date", "Base Currency", "Date", "Time", "User",
                            /* 10 */ "Page", "Reference No", "Sequence No", "Doc.Date", "Due Date",
                            "Type", "Discount 1", "D.Ov.", "D.Level", "Original Amount BC",
                            /* 20 */ "Open Amount BC", "Order No", "Valuta", "Withhold Reminder until",
                            "Discount 2",
                            "Status", "Original Amount OC", "Open Amount OC", "OC", "Phone",
                            /* 30 */ "Sum", "Grand Total", "Credit Limit", "Limit Exceed At",
                            "Still Available", "Note",
                            "Last Rem.", "Withhold Collection until", "Withhold Payment until",
                            "Dunning Status",
                            /* 40 */ "Lawyer", "Mode of Payment", "Daten werden ermittelt und sortiert...",
                            "Druckausgabe wird aufgebaut...", "Corporate Accounts", "Group Total",
                            "Code", "Address", "Additional Information", "Summary Aging List",
                            /* 50 */ "Detailed Aging List", "Days Overdue", "Short Address",
                            "Factoring Note",
                            "Cession Bank", "Zahlverhalten: durchschnittlich %1 Tage",
                            "Control Account", "Zessionshinweis", "Factoring/Insurance Limit",
                            "Thereof Down Payment Requests",
                            /* 60 */ "Summations for Control Accounts", "Endsumme ohne Anzahlungsrechnungen",
                            "OP-Historie",
                            "Endsumme Fremdwährungsbeträge", "Soll", "Haben", "Saldo", "Rechnungen",
                            "Zahlungen",
                            "Transaction Date",
                            /* 70 */ "-Percent", "-Amount", "Paymentblock", "Taxcode",
                            "Tax Registration No",
                            "Net Amount", "Tax Amount", "Gross Amount", "Paid Tax Amount",
                            "Paid Gross Amount",
                            /* 80 */ "Sum Open Item", "Sum Account", "Sum Tax Code", "Paid Amounts",
                            "Open Amount",
                            "of", "VAT Registration No", "OP-Historie Steuernachweis",
                            "Zahlungen im Zeitraum",
                            "Zahlungsweise",
                            /* 90 */ "Zahlungsstatus", "Liefersperre", "Summe Kontensalden",
                            "Zahlungskondition",
                            "Beschreibung", "Konten-Notizen", "Name", "Rechnung", "Zahlung", "Skonto",
                            /* 100 */ "Factoring Datum", "Liste Zahlverhalten Kreditoren", "Periode",
                            "Zahldatum",
                            "Kreditor", "Betrag", "Bis 10 Tage", "Bis 21 Tage", "Über 21 Tage",
                            "Innerhalb Fälligkeit",
                            /* 110 */ "ZK", "Kreditorennummer", "Fälle", "Anteile",
                            "Davon innerhalb der Fälligkeit",
                            "Tatsächliche Abweichung über 21 Tage", "Verweil- dauer", "Mittelwert",
                            "Zusammenfassung", "Valutadatum", "Taxdate", "KSeF Number"
                    });
		
	/**
	 * Cache provider bean looked up once when the class loads. init and next clear its open-item
	 * cache in batches when the run is large.
	 */
	private static final CacheProvider cacheManager = UtilitiesManager.getBean("localCacheManager",CacheProvider.class);

	/**
	 * Installation flags read once when the class loads. The first gates the supplier term
	 * adjustment in init. The second gates the note-marker rules that turn off the caution flag
	 * and drop payment-history rows without history.
	 */
	private static final boolean ISW_EMG = ISoftware.isEMG();
	private static final boolean ISW_REMMERS = ISoftware.isRemmers();
	/**
	 * Row counter shared by init and next for the cache-clearing cadence. init resets it to 0
	 * after its own scan, so next starts counting from zero.
	 */
	private int										mCounter = 0;
	
	
	/**
	 * Progress counter for getRestRowCount. It counts dataset rows while init scans and is reset
	 * to 0 once mRowCount becomes the sort-container count.
	 */
	protected int									mRowsProcessed = 0;

	/**
	 * should the caution flag be printed?
	 */
	private boolean 							mPrintCautionFlag = true;
	
	/**
	 * Stays null unless the preset's open-item payment types include anticipated direct debit. In
	 * that case it carries the preset's include choice into validateOpenItem and into every report
	 * container.
	 */
	private Boolean mIncludeDirectDebitAnticipated = null;
	
	/**
	 * the assiciated sorting containers
	 */
	protected PersonalAccountOpenItemReportSortContainer[] mSortContainers;
	
	
	
	
	/**
	 * Builds mSortContainers from the dataset in a single pass. Each row holds the
	 * personal-account container at index 0 and the open-item container at index 1. Rows of one
	 * account are expected next to each other, because the account is validated only when its OID
	 * differs from that of the previous row.
	 */
	private void init(final SelectGeneratorDataSet dataset, final OpenItemDataSelector oiDataSelector) throws PutDataException, BusinessDomainException {
		
		// With the installation flag set and a preset note containing the "#AC2#" marker, the
		// caution flag parameter is passed as false.
		if ( ISW_REMMERS && ( mPreset.getNote() != null ) && ( mPreset.getNote().contains("#AC2#") ) ){
			mPrintCautionFlag = false;
		}

		
		final List<PersonalAccountOpenItemReportSortContainer> list = new LinkedList<PersonalAccountOpenItemReportSortContainer>();
		
		// Each flag is true when the preset lists at least one entry of that kind. They are passed
		// unchanged to the account and open-item validation.
		final boolean singleCorporatePASelection = mPreset.getPersonalAccountAssociations() != null && mPreset.getPersonalAccountAssociations().length > 0 ;
		final boolean singlePASelection = mPreset.getPersonalAccounts() != null && mPreset.getPersonalAccounts().length > 0 ;
		final boolean singleRepresSelection = mPreset.getRepresentatives() != null && mPreset.getRepresentatives().length > 0 ;
		final boolean singleAdvisorSelection = mPreset.getAdvisors() != null && mPreset.getAdvisors().length > 0 ;
		final boolean singleCountrySelection = mPreset.getCountries() != null && mPreset.getCountries().length > 0 ;
		final boolean singleCurrencySelection = mPreset.getCurrencies() != null && mPreset.getCurrencies().length > 0 ;
		final boolean singleCreditInsuranceSelection = mPreset.getInsurances() != null && mPreset.getInsurances().length > 0 ;

		Object[] obj;
		PersonalaccountContainer paCont;

		// Starts at 1 and grows with every dataset row, so getRestRowCount reports progress during
		// the scan.
		mRowsProcessed = 1;

		// The selected payment types are scanned once, stopping at the first anticipated direct
		// debit. The include flag is taken from the preset only if that type is among them.
		if (mPreset.getPaymentTypesOI() != null && mPreset.getPaymentTypesOI().length > 0) {
			boolean containesDirectDebitAnticipated = false;						
			for (int i = 0; i< mPreset.getPaymentTypesOI().length; i++) {
				if (mPreset.getPaymentTypesOI()[i].equals(PaymentTypeEnum.PTE_DIRECTDEBIT_ANTICIPATED)) {
					containesDirectDebitAnticipated = true;
					break;
				}
			}
			if (containesDirectDebitAnticipated) {
				mIncludeDirectDebitAnticipated = mPreset.getIncludeDirectDebitAnticipated();
			}
		}
		
		String oidPA = "";
		// The result before the first row comes from the selector itself. The previous result is
		// reset through init() before a new account is validated.
		OpenItemDataSelector.OpenItemDataSelectorResult validationResult = oiDataSelector.getValidationResult();
		
		while ( dataset.hasNext() ){
			mRowsProcessed++;
			obj = dataset.getNext();			

			paCont = (PersonalaccountContainer)obj[0];

			// Account validation runs once for each run of consecutive rows with the same account
			// OID. For the following rows of that account, getIsPersAccValid is checked on the
			// result last returned by validateOpenItem.
			if ( !paCont.getObjectid().equals(oidPA) ){
				oidPA = paCont.getObjectid();
				validationResult.init();
				validationResult = oiDataSelector.validatePersonalAccount(obj, singleCorporatePASelection, singlePASelection,
						singleRepresSelection, singleAdvisorSelection, singleCountrySelection, singleCreditInsuranceSelection);
			}
			
			// Rows of a rejected account skip open-item validation. They still count toward
			// mRowsProcessed, but the cache counter at the end of the loop is not advanced for
			// them.
			if ( !validationResult.getIsPersAccValid() ) {
				continue;
			}
			
			validationResult = oiDataSelector.validateOpenItem(obj, singleCurrencySelection, mIncludeDirectDebitAnticipated);
			
			// Under the installation flag, in an aging report, a valid supplier item (not a
			// customer item) whose term of payment has the code "VP" goes through the term check
			// below. That check may rewrite the value and due date in the row container before the
			// sort container is built from it.
			if ( ISW_EMG && mPreset.getReportType() == PersonalAccountReportTypeEnum.PART_AGING_OPEN_ITEM && validationResult.isValid() &&
				 !((OpenitemContainer)obj[1]).iscustomeritem && !StringMapper.isNullString( ((OpenitemContainer)obj[1]).oidtermofpayment ) ) {
				ITermOfPayment termOfPaym = TermOfPaymentPersistencyManager.getTermOfPayment(((OpenitemContainer)obj[1]).oidtermofpayment);
				if ( termOfPaym != null && termOfPaym.getCode().equals("VP") ) {
					checkTermOfPayment_EMG((OpenitemContainer)obj[1]);
				}
			}
			
			if ( validationResult.isValid() ){
				
				// Tax-statement history produces one sort container per original tax-rate amount
				// of the item. Each carries the gross base amount (tax plus net), the net base
				// amount, and a caption of tax code, a comma and the rate description. Example:
				// net 100.00 and tax 19.00 give mOrigBaseAmountPerTax 119.00. An item without tax
				// amounts produces no container.
				if ( mPreset.getOIHistoryType() != null && mPreset.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT ) {
					final OpenItem oi = OpenItemPersistencyManager.buildObjectFromContainer((OpenitemContainer)obj[1], true);

					final OpenItemTaxRateAmount[] oiTaxAmounts = OpenItemTaxManager.getOriginalTaxAmountsInBaseCurrency(oi);

					if ( oiTaxAmounts.length > 0 ){
						for ( OpenItemTaxRateAmount oiTaxAmount : oiTaxAmounts ){

							final PersonalAccountOpenItemReportSortContainer sortCont = new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate,
									 validationResult.getAmount(), mSelectedLanguage, true, false, false, null);

							sortCont.mOrigBaseAmountPerTax = oiTaxAmount.getTaxAmount().add(oiTaxAmount.getNetAmount());
							sortCont.mOrigBaseNetAmountPerTax = oiTaxAmount.getNetAmount();

							final ITaxRate taxRate = oiTaxAmount.getTaxRate();
							sortCont.mCodeTaxRate = taxRate.getTaxCode().getCode().concat(", ").concat(	taxRate.getDescription( mSelectedLanguage ) );

							list.add(sortCont);
						}
					}
				}
				else if ( mIsSortByNLAccounts ){
					// Split mode: getOpenAmountsPerNL breaks the item's validated open amount into
					// distributions, and each distribution becomes its own sort container with its
					// own open amount.
					final OpenItem oi = OpenItemPersistencyManager.buildObjectFromContainer((OpenitemContainer)obj[1], true);
					
					
					// A dimension is included in the split when a sort level uses its code or
					// short name, or when the preset sets a from or to bound for it. Dimensions
					// not included are not split.
					boolean withNLAccounts = false;
					boolean withCostCenters = false;
					boolean withCostunits = false;
					
					if ( mPreset.getSortPersonalAccount() != null ){
						final SortElement[] sortAttr = mPreset.getSortPersonalAccount().getSortElements();
						
						for ( SortElement element : sortAttr ){
							if ( element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_CODE()) || 
									element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_SHORTNAME()) ){
									withNLAccounts = true;
							}
							else if ( element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_CODE()) || 
									element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_SHORTNAME()) ){
									withCostCenters = true;
							}
							else if ( element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_CODE()) || 
									element.getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_SHORTNAME()) ){
									withCostunits = true;
							}
						}
					}
					
					if ( mPreset.getOffsetNLAccountFrom() != null  ||  mPreset.getOffsetNLAccountTo() != null ){
						withNLAccounts = true;
					} 
					if ( mPreset.getCostCenterFrom() != null  ||  mPreset.getCostCenterTo() != null ){
						withCostCenters = true;
					} 
					if ( mPreset.getCostUnitFrom() != null  ||  mPreset.getCostUnitTo() != null ){
						withCostunits = true;
					} 
						
					// Range bounds are passed as codes, and an unset bound is passed as null.
					String fromOffsetAccountCode = null;
					if ( mPreset.getOffsetNLAccountFrom() != null ){
						fromOffsetAccountCode =  mPreset.getOffsetNLAccountFrom().getCode();
					}
					String toOffsetAccountCode = null;
					if ( mPreset.getOffsetNLAccountTo() != null ){
						toOffsetAccountCode = mPreset.getOffsetNLAccountTo().getCode();
					}
					String fromCostCenterCode = null;
					if ( mPreset.getCostCenterFrom() != null ){
						fromCostCenterCode = mPreset.getCostCenterFrom().getCode();
					}
					String toCostCenterCode = null;
					if ( mPreset.getCostCenterTo() != null ){
						toCostCenterCode = mPreset.getCostCenterTo().getCode();
					}
					String fromCostUnitCode = null;	
					if ( mPreset.getCostUnitFrom() != null ){
						fromCostUnitCode =  mPreset.getCostUnitFrom().getCode();
					}
					String toCostUnitCode = null;	
					if ( mPreset.getCostUnitTo() != null ){
						toCostUnitCode = mPreset.getCostUnitTo().getCode();
					}
					
					final List<OpenItemDistribution> openAmounts = OpenItemManager.getOpenAmountsPerNL(oi, validationResult.getAmount(), 
							withNLAccounts, withCostCenters, withCostunits, 
							fromOffsetAccountCode, toOffsetAccountCode,
							fromCostCenterCode, toCostCenterCode, 
							fromCostUnitCode, toCostUnitCode );
					
					for ( Iterator<OpenItemDistribution> it = openAmounts.iterator(); it.hasNext(); ){
						
						final OpenItemDistribution oiDistribution = it.next();
						
						final PersonalAccountOpenItemReportSortContainer sortCont = new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate,
								 oiDistribution.mOpenAmount, mSelectedLanguage, true, false, false, null);
					
						
						// For each sort level that names a split dimension, the level's sort value
						// is overwritten with the distribution's code or short name. The
						// comparator and the group captions then see the dimension value instead
						// of the account's own value. Levels 0 to 4 map to mPASortAttr1 to
						// mPASortAttr5.
						SortElement[] sortAttr = new SortElement[0];

						if ( mPreset.getSortPersonalAccount() != null ){
							sortAttr = mPreset.getSortPersonalAccount().getSortElements();
						}
						
						for ( int i=0; i<sortAttr.length; i++ ){
							if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_CODE()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mNLAccountSortCode; 			break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mNLAccountSortCode; 			break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mNLAccountSortCode; 			break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mNLAccountSortCode; 			break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mNLAccountSortCode; 			break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_NLACCOUNT_SHORTNAME()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mNLAccountSortShortname; 	break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mNLAccountSortShortname; 	break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mNLAccountSortShortname; 	break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mNLAccountSortShortname; 	break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mNLAccountSortShortname; 	break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_CODE()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mCostCenterSortCode;				break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mCostCenterSortCode;				break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mCostCenterSortCode;				break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mCostCenterSortCode;				break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mCostCenterSortCode;				break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTCENTER_SHORTNAME()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mCostCenterSortShortname; 		break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mCostCenterSortShortname; 		break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mCostCenterSortShortname; 		break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mCostCenterSortShortname; 		break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mCostCenterSortShortname; 		break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_CODE()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mCostUnitSortCode; 				break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mCostUnitSortCode; 				break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mCostUnitSortCode; 				break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mCostUnitSortCode; 				break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mCostUnitSortCode; 				break;
								}
							}
							else if ( sortAttr[i].getAttribute().equals(PersonalAccountReportFilterMapper.getFIELD_COSTUNIT_SHORTNAME()) ){
								switch ( i ) {
								case 0:	sortCont.mPASortAttr1 = oiDistribution.mCostUnitSortShortname; 			break;
								case 1:	sortCont.mPASortAttr2 = oiDistribution.mCostUnitSortShortname; 			break;
								case 2:	sortCont.mPASortAttr3 = oiDistribution.mCostUnitSortShortname; 			break;
								case 3:	sortCont.mPASortAttr4 = oiDistribution.mCostUnitSortShortname; 			break;
								case 4:	sortCont.mPASortAttr5 = oiDistribution.mCostUnitSortShortname; 			break;
								}
							}
						}
						
						// Kept per distribution so that fillOriginalBaseAmount prints the
						// distribution's share instead of the item's full base original amount.
						sortCont.mOrigBaseAmountPerNL = oiDistribution.mBaseAmount;

						list.add(sortCont);	
					}
				}
				else {
					// Default case: one sort container per valid row, holding the amount the
					// validator returned.
					list.add( new PersonalAccountOpenItemReportSortContainer(obj, mPreset, mFinancialYear, mKeyDate,  validationResult.getAmount(), mSelectedLanguage, true, false, false, null) );							
				}
			}

			// on large result sets, clear the open item cache periodically
			mCounter++;
			// Clears the cache after every 500 counted rows, and only when the initial row count
			// exceeds 5000. Example: 12000 counted rows trigger 24 clears during the scan.
			if ( mRowCount > 5000 && mCounter >= 500 ){
				cacheManager.getCache(OpenItem.CLASSNAME).removeAll();
				mCounter = 0;
			}
		}

		// One more clear after the scan for large runs, so next starts building report containers
		// with an empty open-item cache.
		if ( mRowCount > 5000  ){
			cacheManager.getCache(OpenItem.CLASSNAME).removeAll();
		}

		

		// Resets the counter so next applies the same 500-row cadence to its own rows.
		mCounter = 0;
		// Balance or top-X selection runs only if one of these holds: a from-bound is set and
		// differs from -999999999999, a to-bound is set and differs from 999999999999, or top-X is
		// positive. Otherwise the list is kept as scanned.
		if ( (mPreset.getBalanceFrom() != null && mPreset.getBalanceFrom().compareTo(new BigDecimal("-999999999999")) != 0) ||
				( mPreset.getBalanceTo() != null && mPreset.getBalanceTo().compareTo(new BigDecimal("999999999999")) != 0 ) ||
				( mPreset.getTopX() > 0 ) ){

			PersonalAccountOpenItemReportSortContainer.selectByBalance(list, mPreset.getBalanceFrom(), mPreset.getBalanceTo(),
					mPreset.getTopX(), mPreset.getAccountType());

		}

		// From here on mSortContainers is the fixed row sequence for next.
		// getHasDataToPrintBeforeRun and getSortContainersSize read its length.
		mSortContainers = new PersonalAccountOpenItemReportSortContainer[list.size()];
		list.toArray(mSortContainers);

		// Only when some level sorts by balance are per-account open amounts set on the
		// containers, with the 1-based level position passed along, before the comparator reads
		// them.
		if ( mAccountBalPosition > -1 ){
			PersonalAccountOpenItemReportSortContainer.setOpenAmountPerAccountForSort(mSortContainers, mAccountBalPosition);
		}
		
		// The comparator is built from the whole personal-account sort table, including its group
		// and customer-balance columns.
		Arrays.sort(mSortContainers, PersonalAccountOpenItemReportSortContainer.getComparator(mSortPAStaticText)); 
		
		// mRowCount now counts sort containers rather than dataset rows, and progress restarts at
		// 0 for the printing phase.
		mRowsProcessed++;
		mRowCount = mSortContainers.length;
		mRowsProcessed = 0;
		
		if ( LOGGER.isDebugEnabled() ){
			LOGGER.debug("rowCount nach Filterung: {}",  Integer.valueOf(mSortContainers.length)); 
		}
	}

  /**
   * Advances to the next printable row. Sort containers whose report container comes back null are
   * skipped in a loop; if none remains, the method returns false even though mZaehler was still in
   * range. The previous row's currency sums are added before mContainer is replaced, and the last
   * row's when the data runs out, so each delivered container is summed once.
   */
  public boolean next()
  {
    try
    {
      boolean result = (mZaehler < mSortContainers.length);
      if (result)
      {
        // Fill the sums per currency
        if (mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO && mContainer != null)
        {
          summsPerCurrency(mContainer);
        }
        mContainer = getReportContainer(mSortContainers[mZaehler], mOutputFormat);
        // Sortiercontainer ohne druckbaren Container überspringen
        while (mContainer == null && mZaehler < mSortContainers.length - 1)
        {
          ++mZaehler;
          mContainer = getReportContainer(mSortContainers[mZaehler], mOutputFormat);
        }
        if (mContainer != null)
        {
          // Group captions are refreshed from the sort container that produced this row. The
          // control-account sums take the current row at once, unlike the currency sums, which lag
          // one call behind.
          setGroupTotalValues(mSortContainers[mZaehler]);
          // Fill the sums for control accounts
          summsForControlAccounts(mContainer);
          // Bei CSV gilt jede Zeile als neues Personenkonto
          if (mOutputFormat == ReportMediaType.CSV)
          {
            mPAHasChanged = true;
          }
          else
          {
            // Example: rows for accounts A, A, B give true, false, true. The first row is compared
            // against the empty start value of mLastOIDPA.
            mPAHasChanged = !mLastOIDPA.equals(mContainer.mPersonalAccount.getObjectid());
            mLastOIDPA = mContainer.mPersonalAccount.getObjectid();
          }
          mHasDataToPrint = true;
          // Für ELO: Zahlungsdaten beim Wechsel des Personenkontos zurücksetzen
          if (ISW_ELO && mPAHasChanged)
          {
            // The last-payment fields are filled again lazily by getFieldValue on the first
            // payment field of the new account.
            mLastPaymentsFilled = false;
            mLastPaymentsDate = new Date[2];
            mLastPaymentsAmount = new BigDecimal[2];
            mPaymentType = new String[2];
            mTermOfPaym = null;
          }
        }
        else
        {
          // All remaining sort containers were rejected. The statistic source receives the
          // control-account sums and no row is reported. mContainer is already null here, so no
          // currency sums are added twice.
          result = false;

          mStatisticDataSource.setContainers(mSumsControlAccounts);
          if (mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO && mContainer != null)
          {
            summsPerCurrency(mContainer);
          }
          mContainer = null;
        }
        // mZaehler moves past the row just delivered, so the next call starts after it.
        ++mZaehler;
        ++mCounter;
        // Same cadence as in init: every 500 delivered rows on runs above 5000 rows, the open-item
        // cache is cleared.
        if (mRowCount > 5000 && mCounter >= 500)
        {
          cacheManager.getCache(OpenItem.CLASSNAME).removeAll();
          mCounter = 0;
        }
      }
      else
      {
        // Data exhausted: the final control-account sums go to the statistic source, the last
        // row's currency sums are added, and mContainer is cleared so that getFieldValue returns
        // null.
        mStatisticDataSource.setContainers(mSumsControlAccounts);
        if (mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO && mContainer != null)
        {
          summsPerCurrency(mContainer);
        }
        mContainer = null;
      }
      return result;
    }
    catch (Exception e)
    {
      // This method declares no checked exception, so any failure is wrapped by ExceptionMapper
      // into an application exception.
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Builds the report container for one sort container from the shared report state; CSV output is
   * flagged to the container. A null result makes next skip the row.
   */
  private PersonalAccountOpenItemReportContainer getReportContainer(PersonalAccountOpenItemReportSortContainer sortContainer,
      final ReportMediaType outputFormat)
  {
    PersonalAccountOpenItemReportContainer reportContainer = new PersonalAccountOpenItemReportContainer(mPreset,
        sortContainer, mGlobalLanguage, mOidFinYearsList, mKeyDate, mDateForDueCalc, mAgingPeriods,
        mSpaceOfTimeOfEndPeriods_currYear, mSpaceOfTimeOfEndPeriods_prevYear, mIsKeyDateWithinEndPeriod, false,
        false, false, mIsSortByNLAccounts, mCurrencyType, mConvRate, mIncludeDirectDebitAnticipated,
        outputFormat == ReportMediaType.CSV);

    // Steuerauszug: ohne vorhandene Historie wird kein Container geliefert
    if ( mPreset.getOIHistoryType() != null && mPreset.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT)
    {
      // A tax-statement row whose history subreport source is missing or has no entries produces
      // no report row.
      if ( reportContainer.mSubDataSourceForHistory == null                                 ||
           reportContainer.mSubDataSourceForHistory.getContainers()         == null || 
           reportContainer.mSubDataSourceForHistory.getContainers().length    == 0)
      {
        reportContainer = null;
      }
    }
    // Remmers: bei Notiz "#AC2#" und Zahlungshistorie ohne vorhandene Historie ebenfalls kein Container
    if (ISW_REMMERS && mPreset.getNote() != null && mPreset.getNote().contains("#AC2#") && mPreset.getOIHistoryType() != null && 
        mPreset.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_PAYMENTS && reportContainer != null) 
    {
      // The same rule applies to payment history when the installation flag is set and the note
      // contains the "#AC2#" marker.
      if ( reportContainer.mSubDataSourceForHistory == null                               ||
           reportContainer.mSubDataSourceForHistory.getContainers()         == null    || 
           reportContainer.mSubDataSourceForHistory.getContainers().length  == 0)
      {
        reportContainer = null;
      }
    }

    return reportContainer;
  }

  /**
   * Returns the value of the given field for the current row.
   * 
   * @param  field  the field to fill data into.
   * 
   * @return field data.
   */
  public Object getFieldValue(JRField field)
  {
    // Jasper path: string and date values are converted for output before they are returned.
    return getFieldValue(field, true);
  }

  /**
   * @see com.dravodor.dao.dcp.JRDataSourceWithRawValue#getFieldRawValue(java.lang.String)
   */
  public Object getFieldRawValue(String fieldName)
  {
    // Raw path: the field name is wrapped in an accessor and the value comes back without string
    // or date conversion.
    return getFieldValue(new DataSourceFieldAccessor(fieldName), false);
  }

  /**
   * Installation flag that gates the last-payment fields and their reset in next when the account
   * changes.
   */
  private static final boolean ISW_ELO = ISoftware.isELO();

  // Hilfsvariablen
  private int                               mZaehler = 0;
  
  // Hilfsvariablen für die letzten beiden Zahlungen
  /**
   * are the fields (m[xxx]LastPaymentsxxx)initialised?
   */
  private boolean       mLastPaymentsFilled;
  /**
   * first two values with amounts of the last payments
   */
  private Date[]        mLastPaymentsDate;
  /**
   * Amounts of the first two payment entries found, with their sign set when they are filled.
   */
  private BigDecimal[]  mLastPaymentsAmount;
  /**
   * payment term of payment
   */
  private ITermOfPayment mTermOfPaym;
  /**
   * labels for payments
   */
  private String[]      mPaymentType;
  
  /**
   * the currently processed container
   */
  protected PersonalAccountOpenItemReportContainer        mContainer;
  /**
   * OID of the previous row's account. next compares against it to set mPAHasChanged, and it is
   * not updated for CSV output.
   */
  private String mLastOIDPA = "";
  /**
   * Flag to recognize if the PersonalAccount has changed. Gates the account balance
   * and the additional account information fields.
   */
  private boolean mPAHasChanged = true;

  // Summen pro Kontrollkonto
  Hashtable<String, BigDecimal[]> mSumsControlAccounts = new Hashtable<String, BigDecimal[]>();
    /**
     * Display strings of the five personal-account sort values of the current row, rebuilt by
     * setGroupTotalValues for every row next delivers.
     */
    private String[] mSortPAValue;
    /**
     * Open-item counterpart of the personal-account sort values; a minimum date is shown as an
     * empty string.
     */
    private String[] mSortOIValue;


    /**
     * Fills the report fields
     * @param field the field to be filled
     * @param jasperiseField whether string and date values are converted for the Jasper output
     * @return the value of the field
     */
    private Object getFieldValue(JRField field, boolean jasperiseField) {
        // The lookup runs through several separate if-else chains, so a name that matches none of
        // them leaves value null. When no row is current, every field returns null.
        Object value = null;
        if (mContainer != null) {
            String fieldName = field.getName();
            try {
                if ("Field_OidAccount".equals(fieldName)) {
                    value = mContainer.mPersonalAccount.getObjectid();
                } else if ("Field_ShowSubReportStatistic".equals(fieldName)) {
                    // No default branch: any other enum value leaves value null.
                    // IF_TWO_OR_MORE_ACCOUNTS reads the control-account sums collected so far, so
                    // its answer depends on how far next has progressed.
                    switch (mPreset.getShowSubReportStatistic()) {
                    case ALWAYS:
                        value=true;
                        break;
                    case NO:
                        value=false;
                        break;
                    case IF_TWO_OR_MORE_ACCOUNTS:
                        value = mSumsControlAccounts.size() > 1;
                    }
                }else if ("Field_OidOpenItem".equals(fieldName)) {
                    value = mContainer.mOpenItem.getObjectid();
                } else if ("Field_Code".equals(fieldName)) {
                    value = fillCode();
                } else if ("Field_Code1".equals(fieldName)) {
                    value = fillCodeForExcel();
                } else if ("Field_CodeControlAccount".equals(fieldName)) {
                    // The control account as of the key date and financial year. Passing false
                    // selects the regular control account, the same one summsForControlAccounts
                    // uses for items that are not down payments.
                    value = mContainer.mPersonalAccount.getControlAccount(false, mKeyDate, mFinancialYear).getNominalLedgerItemCode();
                } else if ("Field_PA_VATRegNo".equals(fieldName)) {
                    if (mContainer.mPersonalAccount.getAddress() != null) {

                        value = mContainer.mPersonalAccount.getAddress().getVatTaxNumber();
                    } else {
                        value = "";
                    }
                } else if ("Field_Address".equals(fieldName)) {
                    value = fillAddress();
                } else if ("Field_Address1".equals(fieldName)) {
                    value = mContainer.mAddress;
                    // One-off accounts print their one-off address here, but only for Excel
                    // output; other formats keep the account address.
                    if (mContainer.mPersonalAccount.getOneOffAccount() && mOutputFormat == ReportMediaType.EXCEL) {
                        value = mContainer.mOneOffAccountAddress;
                    }

                } else if ("Field_AccountMoreInfo".equals(fieldName)) {
                    // Printed only on the first row of an account, or on every row of a one-off
                    // account; otherwise the value stays null.
                    if((mPAHasChanged ||  mContainer.mPersonalAccount.getOneOffAccount()) )   value = fillMoreAccountInformation();
                } else if ("Field_ReferenceNumber".equals(fieldName)) {
                    value = mContainer.mOpenItem.getReferenceNumber();
                } else if ("Field_SequenceNumber".equals(fieldName)) {
                    value = mContainer.mOpenItem.getSequenceNumber();
                } else if ("Field_OIHistoryReport_SequenceNumber".equals(fieldName)) {
                    // For IT companies the tax register number of the posting transaction is
                    // printed. It comes from the tax register entries when the reverse-charge
                    // method applies as of the start of the transaction's financial year, and from
                    // the transaction otherwise; with no entry or transaction the value stays
                    // null. Other jurisdictions print the sequence number.
                    if (mCompany.getJurisdictionType() == JurisdictionType.IT) {
                        if (mContainer.mOpenItem.getPersonalAccountEntry() != null &&
                            mContainer.mOpenItem.getPersonalAccountEntry().getTransaction() != null) {
                            NominalTransactionBase ntb = mContainer
                                    .mOpenItem.getPersonalAccountEntry().
                                                getTransaction();
                            if (TaxRegisterReportHelper.isReverseChargeMethod(
                                    mPreset.getCompany(),
                                    ntb.getFinancialYear().getValidFrom())) {
                                value = NlentryTaxRegisterPersistencyManager.
                                        getTaxRegisterNumberByOidTransaction
                                        (ntb.getObjectid());
                            } else {
                                value = ntb.getTaxRegisterNumber();
                            }
                        }
                    } else {
                        value = mContainer.mOpenItem.getSequenceNumber();
                    }
                } else if ("Field_DocumentDate".equals(fieldName)) {
                    value = mContainer.mOpenItem.getDocumentDate();
                } else if ("Field_DueDate".equals(fieldName)) {
                    value = mContainer.mOpenItem.getDueDate();
                } else if ("Field_TransactionDate".equals(fieldName)) {
                    value = mContainer.mOpenItem.getTransactionDate();
                } else if ("Field_TransactionType".equals(fieldName)) {
                    // Type, discount dates, percents and amounts, days overdue and dunning grade
                    // come already computed from the report container.
                    value = mContainer.mOpenItemType;
                } else if ("Field_DiscountDate1".equals(fieldName)) {
                    value = mContainer.mDiscountDate1;
                } else if ("Field_DiscountPercent1".equals(fieldName)) {
                    value = mContainer.mDiscountPercent1;
                } else if ("Field_DiscountAmount1".equals(fieldName)) {
                    value = mContainer.mDiscountAmount1;
                } else if ("Field_DaysOverDue".equals(fieldName)) {
                    value = mContainer.mDaysOverDue;
                } else if ("Field_DunGrade".equals(fieldName)) {
                    value = mContainer.mDunningGrade;
                } else if ("Field_LastDunningDate".equals(fieldName)) {
                    value = mContainer.mOpenItem.getLastDunningDate();
                } else if ("Field_OriginalBaseAmount".equals(fieldName)) {
                    value = fillOriginalBaseAmount();
                } else if ("Field_OpenBaseAmount".equals(fieldName)) {
                    // Example: an open amount of 80.00 on a credit item prints -80.00.
                    value = setSignum(mContainer.mOpenBaseAmount, mContainer.mIsDebit);
                } else if ("Field_BaseAmountDebit".equals(fieldName)) {
                    value = fillBaseAmountDebit();
                } else if ("Field_BaseAmountCredit".equals(fieldName)) {
                    value = fillBaseAmountCredit();
                } else if ("Field_OrderNumber".equals(fieldName)) {
                    value = mContainer.mOpenItem.getProcessID();
                } else if ("Field_Valuta".equals(fieldName)) {
                    value = mContainer.mOpenItem.getValueDate();
                } else if ("Field_NoDunningLetterTill".equals(fieldName)) {
                    value = mContainer.mOpenItem.getWithholdReminderToDate();
                } else if ("Field_DiscountDate2".equals(fieldName)) {
                    value = mContainer.mDiscountDate2;
                } else if ("Field_DiscountPercent2".equals(fieldName)) {
                    value = mContainer.mDiscountPercent2;
                } else if ("Field_DiscountAmount2".equals(fieldName)) {
                    value = mContainer.mDiscountAmount2;
                } else if ("Field_StatusOI".equals(fieldName)) {
                    // The status text is built only when more open-item information is requested;
                    // otherwise the field stays null.
                    if (mPreset.getPrintMoreOIInfos()) {
                        value = getOIStatusText();
                    }
                } // *************************************************************************
                // Fields for foreign currencies "Fields_FC"
                else if (mPreset.getPrintAmountsInForeignCurr()) {
                    // Reached only when no earlier name matched and foreign amounts are printed.
                    // Each foreign-currency field stays null when the item was entered in the
                    // report currency; the codes are compared ignoring case.
                    if ("Field_ForeignCurrency".equals(fieldName)) {
                        if (!mContainer.mOpenItem.getEnteredCurrency().getCode().equalsIgnoreCase(
                                mCurrency.getCode())) {
                            value = mContainer.mOpenItem.getEnteredCurrency().getCode();
                        }
                    } else if ("Field_OriginalForeignAmount".equals(fieldName)) {
                        if (!mContainer.mOpenItem.getEnteredCurrency().getCode().equalsIgnoreCase(
                                mCurrency.getCode())) {
                            value = setSignum(mContainer.mOpenItem.getOriginalAmount(), mContainer.mIsDebit);
                        }
                    } else if ("Field_OpenForeignAmount".equals(fieldName)) {
                        if (!mContainer.mOpenItem.getEnteredCurrency().getCode().equalsIgnoreCase(
                                mCurrency.getCode())) {
                            value = setSignum(mContainer.mOpenForeignAmount, mContainer.mIsDebit);
                        }
                    }
                }
                // *************************************************************************
                // Fields for down payment requests "Fields_DPRAdvPayments"
                if ("Field_OrigBaseAmountDPR".equals(fieldName)) {
                    // Down-payment-request fields. The debit and credit variants carry the
                    // unsigned open amount on their own side only, the other two the signed
                    // amount; every other item type yields null.
                    if (mContainer.mOpenItem.getOpenItemType() == OpenItemType.
                            DOWN_PAYMENT_REQUEST) {
                        value = setSignum(mContainer.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit);
                    }
                } else if ("Field_OpenBaseAmountDPR".equals(fieldName)) {
                    if (mContainer.mOpenItem.getOpenItemType() == OpenItemType.
                            DOWN_PAYMENT_REQUEST) {
                        value = setSignum(mContainer.mOpenBaseAmount, mContainer.mIsDebit);
                    }
                } else if ("Field_BaseAmountDebitDPR".equals(fieldName)) {
                    if (mContainer.mOpenItem.getOpenItemType() == OpenItemType.
                            DOWN_PAYMENT_REQUEST && mContainer.mIsDebit) {
                        value = mContainer.mOpenBaseAmount;
                    }
                } else if ("Field_BaseAmountCreditDPR".equals(fieldName)) {
                    if (mContainer.mOpenItem.getOpenItemType() == OpenItemType.
                            DOWN_PAYMENT_REQUEST && !mContainer.mIsDebit) {
                        value = mContainer.mOpenBaseAmount;
                    }
                } // Fields_DPRAdvPayments
                // *************************************************************************
                // Other fields
                else if ("Field_Note".equals(fieldName)) {
                    // Item notes and account notes follow the preset switches and stay null when
                    // printing is off.
                    if (mPreset.getPrintNotes()) {
                        value = mContainer.mOpenItem.getNote();
                    }
                } else if ("Field_AccountNote".equals(fieldName)) {
                    if (mPreset.getPrintAccountNotes()) {
                        value = fillPANotes();
                    }
                } else if ("Field_CreditLimit".equals(fieldName)) {
                    // Credit and factoring-insurance limits and the differences to them come
                    // already computed from the report container.
                    value = mContainer.mCreditLimit;
                } else if ("Field_DiffToCreditLimit".equals(fieldName)) {
                    value = mContainer.mDiffToCreditLimit;
                } else if ("Field_FactoringInsuranceLimit".equals(fieldName)) {
                    value = mContainer.mFactoringInsuranceLimit;
                } else if ("Field_DiffToFactoringInsuranceLimit".equals(
                        fieldName)) {
                    value = mContainer.mDiffToFactoringInsuranceLimit;
                }
                // OneOffAccount
                else if ("Field_IsOneOffAccount".equals(fieldName)) {
                    value = mContainer.mPersonalAccount.getOneOffAccount();
                } else if ("Field_OidOneOffAddress".equals(fieldName)) {
                    // Regular accounts get an empty string. A one-off account gets null when the
                    // item carries no one-off address.
                    if (mContainer.mPersonalAccount.getOneOffAccount()) {
                        if (mContainer.mOpenItem != null &&  mContainer.mOpenItem.getOneOffAccountAddress() != null) {
                            value = mContainer.mOpenItem.getOneOffAccountAddress().getObjectid();
                        }
                    } else {
                        value = "";
                    }
                } else if ("Field_OneOffAccountAddress".equals(fieldName)) {
                    if (mContainer.mPersonalAccount.getOneOffAccount()) {
                        value = mContainer.mOneOffAccountAddress;
                    }
                } else if ("Field_OidCorporateAccounts".equals(fieldName)) {
                    value = mContainer.mOIDCorporateAccounts;
                } else if ("Field_CodeCorporateAccounts".equals(fieldName)) {
                    value = mContainer.mCodeCorporateAccounts;
                } else if ("Field_SubReportHistorieDataSource".equals(fieldName)) {
                    // Subreport source of the item history. getReportContainer has already dropped
                    // rows where the applicable rule required a non-empty history.
                    value = mContainer.mSubDataSourceForHistory;
                } else if ("Field_PaymentBlock".equals(fieldName)) {
                    // Boxed result of the payment-block rule for customers and suppliers.
                    value = getOIHasPaymentBlock();
                }
                // *************************************************************************
                // Fields for sorting
                else if ("Field_PA_Sort00".equals(fieldName)) {
                    // These read the arrays setGroupTotalValues built for the current row.
                    value = mSortPAValue[0];
                } else if ("Field_PA_Sort01".equals(fieldName)) {
                    value = mSortPAValue[1];
                } else if ("Field_PA_Sort02".equals(fieldName)) {
                    value = mSortPAValue[2];
                } else if ("Field_PA_Sort03".equals(fieldName)) {
                    value = mSortPAValue[3];
                } else if ("Field_PA_Sort04".equals(fieldName)) {
                    value = mSortPAValue[4];
                } else if ("Field_OI_Sort00".equals(fieldName)) {
                    value = mSortOIValue[0];
                } else if ("Field_OI_Sort01".equals(fieldName)) {
                    value = mSortOIValue[1];
                } else if ("Field_OI_Sort02".equals(fieldName)) {
                    value = mSortOIValue[2];
                } else if ("Field_OI_Sort03".equals(fieldName)) {
                    value = mSortOIValue[3];
                } else if ("Field_OI_Sort04".equals(fieldName)) {
                    value = mSortOIValue[4];
                }
                //
                // "Fields_AgingAmount"
                //
                else if ("Field_AgingAmountCol1".equals(fieldName)) {
                    // Aging columns one to seven in base currency, negated for credit items.
                    value = setSignum(mContainer.mAgingAmounts.getAmount1BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol2".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount2BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol3".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount3BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol4".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount4BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol5".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount5BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol6".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount6BC(), mContainer.mIsDebit);
                } else if ("Field_AgingAmountCol7".equals(fieldName)) {
                    value = setSignum(mContainer.mAgingAmounts.getAmount7BC(), mContainer.mIsDebit);
                } else if (mPreset.getPrintAmountsInForeignCurr() &&
                           !mContainer.mOpenItem.getEnteredCurrency().getCode().
                           equalsIgnoreCase(mCurrency.getCode())) {
                    // Original-currency aging columns, only when foreign amounts are printed and
                    // the item currency differs from the report currency.
                    if ("Field_AgingAmountCol1_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount1OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol2_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount2OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol3_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount3OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol4_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount4OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol5_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount5OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol6_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount6OC(), mContainer.mIsDebit);
                    } else if ("Field_AgingAmountCol7_OC".equals(fieldName)) {
                        value = setSignum(mContainer.mAgingAmounts.
                                          getAmount7OC(), mContainer.mIsDebit);
                    }
                } // "Fields_AgingAmount"

                // A new chain begins here. The balance is printed only on an account's first row
                // and only when the preset asks for balances. It is the account's base-currency
                // balance in the report currency as of the key date, and it stays null when no
                // balance sum exists.
                if ("Field_AccountBalance".equals(fieldName)) {
                    if (mPreset.getPrintAccBalance() != PrintAccBalanceEnum.PABE_NO && mPAHasChanged) {
                        BalanceSum balanceSum = mContainer.mPersonalAccount.
                                                getCurrentBalance(mCurrency,
                                BalanceCurrencyTypeEnum.BCTE_BASE_CURRENCY,
                                mFinancialYear, mKeyDate);
                        if (balanceSum != null) {
                            value = balanceSum.getBalance();
                        }
                    }
                }
                // *************************************************************************
                // Open base amount in proportion to the tax share of the original amount
                else if ("Field_OpenBaseAmountPerTax".equals(fieldName)) {
                    // Returns directly and so skips the Jasper conversion below. The open base
                    // amount is scaled by the tax rate's share of the original: open times share,
                    // divided by the original with HALF_EVEN at the product's scale. Example: open
                    // 50.00, share 60.00, original 120.00 gives 3000.0000 / 120.00 = 25.0000.
                    // Without a per-tax share the full open amount is returned.
                    if (mContainer.mOrigBaseAmountPerTax != null) {
                        return mContainer.mOpenBaseAmount.multiply(mContainer.
                                mOrigBaseAmountPerTax).divide(mContainer.
                                mOpenItem.getBaseOriginalAmount(),
                                                              RoundingMode.HALF_EVEN);
                    } else {
                        return mContainer.mOpenBaseAmount;
                    }
                } else if ("Field_OrigBaseAmountPerTax".equals(fieldName)) {
                    return mContainer.mOrigBaseAmountPerTax;
                } else if ("Field_OrigBaseNetAmountPerTax".equals(fieldName)) {
                    return mContainer.mOrigBaseNetAmountPerTax;
                }
                // TaxCode
                else if ("Field_TaxCode".equals(fieldName)) {
                    return mContainer.mCodeTaxRate;
                }
                // PaymentType
                else if ("Field_PaymentMethodOI".equals(fieldName)) {
                    // From here on, matching fields return their value at once without conversion,
                    // even on the Jasper path.
                    return TranslatableEnumUtils.getInstance
                            ().toString(mSelectedLanguage,
                                        (TranslatableEnum) mContainer.mOpenItem.getPaymentType());
                }
                // TermOfPayment
                else if ("Field_TermOfPaymCode".equals(fieldName)) {
                    if (mContainer.mOpenItem.getTermOfPayment() != null) {
                        return mContainer.mOpenItem.getTermOfPayment().getCode();
                    }
                } else if ("Field_TermOfPaymDescr".equals(fieldName)) {
                    if (mContainer.mOpenItem.getTermOfPayment() != null) {
                        return mContainer.mOpenItem.getTermOfPayment().
                                getDescription(mSelectedLanguage);
                    }
                }
                // Status open item
                else if ("Field_PaymentStatusOI".equals(fieldName)) {
                    // Only items that belong to a generate-payment session get a localized status;
                    // all others get an empty string.
                    OpenItemStatusType oiStatusType = null;
                    if (mContainer.mOpenItem.getGeneratePaymentSession() != null) {
                        oiStatusType = GeneratePaymentOpenItemStatusManager.
                                       getIncludedInSessionStatus(mContainer.
                                mOpenItem.getGeneratePaymentSession());
                    }
                    if (oiStatusType != null) {
                        return OpenItemStatusTypeMapper.asLocalizedString(
                                mSelectedLanguage, oiStatusType);
                    } else {
                        return "";
                    }
                }
                // Bank code
                else if ("Field_BankCode".equals(fieldName)) {
                    return mContainer.mBank;
                }
                //
                // Open item analysis codes
                //
                String[] analysisCodes = mContainer.mOpenItem.getAnalysisCodes();

                // OI_AC1 to OI_AC10 read positions 0 to 9 of the item's analysis codes and stay
                // null when the item has none. The codes are fetched for every field name that
                // reaches this point.
                if ("OI_AC1".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[0];
                } else if ("OI_AC2".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[1];
                } else if ("OI_AC3".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[2];
                } else if ("OI_AC4".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[3];
                } else if ("OI_AC5".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[4];
                } else if ("OI_AC6".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[5];
                } else if ("OI_AC7".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[6];
                } else if ("OI_AC8".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[7];
                } else if ("OI_AC9".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[8];
                } else if ("OI_AC10".equals(fieldName)) {
                    if (analysisCodes != null)
                        value = analysisCodes[9];
                }
                //
                // ELO report fields
                //
                else if (ISW_ELO && mPreset.getPrintLimits()) {
                    // The last-payment fields are filled on first use for each account; next
                    // clears mLastPaymentsFilled when the account changes under the installation
                    // flag.
                    if (!mLastPaymentsFilled) {
                        fillFieldsForELO();
                    }
                    if ("Field_LastPayment_1".equals(fieldName)) {
                        if (mLastPaymentsDate[0] != null) {
                            // Example: the label "EZ: " followed by the payment date formatted for
                            // the selected language.
                            value = mPaymentType[0].concat(DateMapper.toString(
                                    mSelectedLanguage, mLastPaymentsDate[0]));
                        }
                    } else if ("Field_LastPayment_1_amount".equals(fieldName)) {
                        value = mLastPaymentsAmount[0];
                    } else if ("Field_LastPayment_2".equals(fieldName)) {
                        if (mLastPaymentsDate[1] != null) {
                            value = mPaymentType[1].concat(DateMapper.toString(
                                    mSelectedLanguage, mLastPaymentsDate[1]));
                        }
                    } else if ("Field_LastPayment_2_amount".equals(fieldName)) {
                        value = mLastPaymentsAmount[1];
                    } else if ("Field_TermOfPayment".equals(fieldName)) {


                        if (mTermOfPaym != null) {
                            // Returned without conversion: the code and description joined with "
                            // / ". Null when the account has no term of payment.
                            return mTermOfPaym.getCode() + " / " +
                                   mTermOfPaym.getDescription(mSelectedLanguage);
                        }

                    }
                } else if ("Field_MonthYear".equals(field.getName())) {
                    // Fields of the payment-performance list come straight from the container.
                    value = mContainer.getMonthYear();
                } else if ("Field_PaymentDate".equals(field.getName())) {
                    value = mContainer.getPaymentDate();
                } else if ("Field_BaseAmount".equals(field.getName())) {
                    // Signed base amount: debit items give the debit amount, credit items the
                    // negated credit amount. Example: a credit of 40.00 gives -40.00.
                    if (mContainer.mIsDebit)
                        value = fillBaseAmountDebit();
                    else
                        value = fillBaseAmountCredit().negate();
                } else if ("Field_UpTo10Days".equals(field.getName()))
                    value = mContainer.getUpTo10Days();
                else if ("Field_UpTo21Days".equals(field.getName()))
                    value = mContainer.getUpTo21Days();
                else if ("Field_MoreThen21Days".equals(field.getName()))
                    value = mContainer.getMoreThen21Days();
                else if ("Field_WithinDueDays".equals(field.getName()))
                    value = mContainer.getWithinDueDays();
                else if ("Field_RetentionPeriod".equals(field.getName()))
                    value = mContainer.getRetentionPeriod();
                else if ("Field_ValutaDate".equals(field.getName()))
                    value = mContainer.mOpenItem.getValueDate();
                else if ("Field_TaxDate".equals(field.getName()))
                    value = mContainer.mOpenItem.getTaxDate();
                else if ("Field_KSeFNumber".equals(fieldName))
                    value = mContainer.mOpenItem.getKsefNumber();

                // Check Jasperisation
                if (jasperiseField) {
                    // Jasper path only. Strings lose their semicolons for CSV and are then made
                    // Jasper-ready; dates become regional strings. Numbers and booleans pass
                    // unchanged.
                    if (value instanceof String) {
                        if (mOutputFormat == ReportMediaType.CSV) {
                            // For CSV exports, semicolons are replaced by spaces.
                            value = ((String)value).replaceAll(";", " ");
                        }
                        value = StringUtil.toJasperString((String)value);
                    } else if (value instanceof Date) {
                        value = mRegionalSettingManager.getDateStringByAccessMode(
                                (Date)value, mSelectedLanguage);
                    }
                }
            } catch (Exception e) {
                throw ExceptionMapper.makeApplicationException(e);
            }
        }
        return value;
    }

	/**
	 * lovat specific field
	 */
	private static final boolean ISW_LOVAT = ISoftware.isLovat();

	/**
	 * Loads the account's term of payment and the payment transactions as of the preset's amounts
	 * date, and keeps the first two the data set delivers. A credit entry gets the label "EZ: "
	 * and its amount negated; a debit entry gets "AZ: " and its amount as is. Slots that are not
	 * filled keep the null entries set when next reset them.
	 */
	private void fillFieldsForELO() {
		mTermOfPaym = mContainer.mPersonalAccount.getTermOfPayment();
		PersistencyDataSet pdsNLsForPA = NominalLedgerEntryPersistencyManager
				.getPaymentTransactionsForPersonalAccounts(mPreset.getAmountsAsOf(), mContainer.mPersonalAccount);
		for (int i = 0; pdsNLsForPA.hasNext() && i < 2; i++) {
			NlentryContainer nlentryContainer = (NlentryContainer) pdsNLsForPA.getNext();
			mLastPaymentsDate[i] = nlentryContainer.documentdate;
			mLastPaymentsAmount[i] = nlentryContainer.basetotalamount.negate();
			mPaymentType[i] = "EZ: ";
			if (nlentryContainer.debit) {
				mPaymentType[i] = "AZ: ";
				mLastPaymentsAmount[i] = nlentryContainer.basetotalamount;
			}
		}
		mLastPaymentsFilled = true;
	}

	/**
	 * Formalismus um die Parameter für den Report zu erzeugen.
	 */
	public Map<String, Object> getParameters() throws BusinessDomainException {
		// Jasper path: date parameters and the formatter follow the Jasper conversion rules.
		return getParameters(true);
	}

	/**
	 * return all and raw parameters
	 */
	public Map<String, Object> getRawParameters() throws BusinessDomainException {
		// Raw path: the same builder is called with conversion turned off.
		return getParameters(false);
	}

	/**
	 * Adds captions from the translatable list, preset switches, report state and subreport data
	 * sources to the base parameters. The aging captions rely on mAgingPeriods, which the
	 * constructor fills under the aging condition. Several branches look for marker text in the
	 * preset note.
	 */
	@Override
	public Map<String, Object> getParameters(boolean jasperiseFields) throws BusinessDomainException {
		Map<String, Object> parameters = super.getParameters(jasperiseFields);
		/**
		 * Title
		 */
		if (mPreset.getPrintAging() == AgingPresentationEnum.APE_NO) {
			parameters.put("Static_ReportTitle", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 0));
		} else if (!mPreset.getIsAgingPerAccount()) {
			parameters.put("Static_ReportTitle", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 50));
		} else {
			parameters.put("Static_ReportTitle", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 49));
		}

		/**
		 * Static Fields
		 */
		if (mPreset.getAccountType().value() == 1) {
			parameters.put("Static_CustomersSuppliers", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
					2));
		} else if (mPreset.getAccountType().value() == 2) {
			parameters.put("Static_CustomersSuppliers", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
					1));
		}

		parameters.put("Static_Company", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 3));
		parameters.put("Static_FinancialYear", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 4));
		parameters.put("Static_BaseCurrency", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 6));
		parameters.put("Static_Date", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 7));
		parameters.put("Static_Time", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 8));
		parameters.put("Static_User", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 9));
		parameters.put("Static_Page", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 10));
		parameters.put("Static_Sum", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 30));
		parameters.put("Static_SumOI", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 80));
		parameters.put("Static_SumAccount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 81));
		parameters.put("Static_SumTaxCode", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 82));
		parameters.put("Static_Total", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 31));
		parameters.put("Static_ThereofDownPaymentRequests", mPersonalAccountOpenItemReportList.getString(
				mGlobalLanguage, 59));

		parameters.put("Static_AppointedDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 5));
		parameters.put("Static_Code", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 46));
		parameters.put("Static_ControlAccount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 56));
		// The address column caption follows the name mode: 0, 1 and 6 use "Short Address", 2 and
		// 3 use "Address", 4 and 5 use "Name"; any other mode sets nothing.
		switch (mPreset.getNameMode().value()) {
		case 0:
		case 1:
		case 6:
			parameters.put("Static_Address", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 52));
			break;
		case 2:
		case 3:
			parameters.put("Static_Address", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 47));
			break;
		case 4:
		case 5:
			parameters.put("Static_Address", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 96));
			break;
		default:
			break;
		}

		parameters.put("Static_ReferenceNumber", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 11));
		parameters.put("Static_SequenceNumber", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 12));
		parameters.put("Static_DocumentDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 13));
		parameters.put("Static_DueDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 14));
		parameters.put("Static_TransactionDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 69));
		parameters.put("Static_TransactionType", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 15));
		parameters.put("Static_DiscountDate1", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 16));
		parameters.put("Static_DiscountDate2", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 24));
		parameters.put("Static_DiscountPercent", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 70));
		parameters.put("Static_DiscountAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 71));
		parameters.put("Static_OverdueDays", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 17));
		parameters.put("Static_DunGrade", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 18));
		parameters.put("Static_OriginalBaseAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 19));
		parameters.put("Static_OpenBaseAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 20));
		parameters.put("Static_OpenAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 84));
		parameters.put("Static_OrderNumber", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 21));
		parameters.put("Static_Valuta", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 22));
		parameters.put("Static_LastDunningDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 36));
		// Foreign-currency captions exist only when foreign amounts are printed; the boolean
		// parameter after them is set in every case.
		if (mPreset.getPrintAmountsInForeignCurr()) {
			parameters.put("Static_ForeignCurrency", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 28));
			parameters.put("Static_OriginalForeignAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
					26));
			parameters.put("Static_OpenForeignAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 27));
		}
		parameters.put("Parameter_PrintForeignCurrencies", mPreset.getPrintAmountsInForeignCurr());
		parameters.put("Static_Notes", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 35));
		parameters.put("Static_CreditLimit", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 32));
		parameters.put("Static_FactoringInsuranceLimit", mPersonalAccountOpenItemReportList
				.getString(mGlobalLanguage, 58));
		parameters.put("Static_LimitExceed", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 33));
		parameters.put("Static_Available", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 34));
		parameters.put("Static_CorporateAccounts", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 44));
		parameters.put("Static_GroupTotal", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 45));
		parameters.put("Static_OIStatus", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 25));
		parameters.put("Static_AccAdditionalInfo", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 48));
		parameters.put("Static_TotalWithoutDownPaymentRequests", mPersonalAccountOpenItemReportList.getString(
				mGlobalLanguage, 61));
		parameters.put("Static_Title_SummControlAccounts", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
				60));

		// The history title starts from "OP-Historie" and gets a suffix by history type, checked
		// in this order: invoices, payments, the three note markers, then tax statement, which
		// replaces the whole title with string 87. Example: payments give "OP-Historie
		// (Zahlungen)". The title is set only for history reports; the column caption is always
		// set.
		String oiHistoryTitle = mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
				62);
		if (mPreset.getReportType() == PersonalAccountReportTypeEnum.PART_OPEN_ITEM_HISTORIE) {

			if (mPreset.getOIHistoryType() != null) {
				if (mPreset
						.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_INVOICES) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 67)).concat(")");
				} else if (mPreset
						.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_PAYMENTS) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 68)).concat(")");
				} else if (mPreset.getNote().contains("#ZahlungslisteVariante2#")) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 68)).concat(" compact)");
				} else if (mPreset.getNote().contains("#ZahlungslisteVariante3#")) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 68)).concat(" detailed)");
				} else if (mPreset.getNote().contains("#ZahlungslisteVariante4#")) {
					oiHistoryTitle = oiHistoryTitle.concat(" (")
							.concat(mPersonalAccountOpenItemReportList.getString(
									mGlobalLanguage, 68)).concat(" detailed2)");
				} else if (mPreset.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT) {
					oiHistoryTitle = mPersonalAccountOpenItemReportList.getString(mGlobalLanguage,
							87);
				}
			}
			parameters.put("Static_OPHistory", oiHistoryTitle);
		}
		parameters.put("Static_OPHistoryColCaption", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 62));

		parameters.put("Static_TotalForeignCurrencies", mPersonalAccountOpenItemReportList
				.getString(mGlobalLanguage, 63));
		parameters.put("Static_Debit", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 64));
		parameters.put("Static_Credit", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 65));
		parameters.put("Static_Balance", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 66));
		parameters.put("Static_TaxCode", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 73));
		parameters.put("Static_TaxRegistrationNo", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 74));
		parameters.put("Static_NetAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 75));
		parameters.put("Static_TaxAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 76));
		parameters.put("Static_GrossAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 77));
		parameters.put("Static_PaidTaxAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 78));
		parameters.put("Static_PaidGrossAmount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 79));
		parameters.put("Static_PaidAmounts", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 83));
		parameters.put("Static_PageOf", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 85));
		parameters.put("Static_VATRegNo", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 86));
		parameters.put("Static_PaymentsPeriod", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 88));
		parameters.put("Static_PaymentBlock", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 72));
		parameters.put("Static_PaymentMethodOI", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 89));
		parameters.put("Static_PaymentStatusOI", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 90));
		parameters.put("Static_TotalAccountBalances", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 92));

		parameters.put("Static_TermOfPaym", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 93));
		parameters.put("Static_Description", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 94));

		parameters.put("Static_Invoice", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 97));
		parameters.put("Static_Payment", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 98));
		parameters.put("Static_Discount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 99));

		parameters.put("Static_Period", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 102));
		parameters.put("Static_PaymentDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 103));
		parameters.put("Static_Supplier", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 104));
		parameters.put("Static_Amount", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 105));
		parameters.put("Static_UpTo10Days", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 106));
		parameters.put("Static_UpTo21Days", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 107));
		parameters.put("Static_MoreThen21Days", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 108));
		parameters.put("Static_WithinDueDays", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, WITHINDUEDAYS));
		parameters.put("Static_TermOfPaymentShort", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, TERMOFPAYMENTSHORT));
		parameters.put("Static_SupplierNr", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, SUPPLIERNR));
		parameters.put("Static_CountOfTransactions", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, COUNTOFTRANSACTIONS));
		parameters.put("Static_Percentage", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, PERCENTAGE));
		parameters.put("Static_ResultWithinDueDays", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, RESULTWITHINDUEDAYS));
		parameters.put("Static_ResultDeviation", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, RESULTDEVIATION));
		parameters.put("Static_RetentionPeriod", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, RETENTIONPERIOD));
		parameters.put("Static_Average", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, AVERAGE));
		parameters.put("Static_Summary", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, SUMMARY));
		parameters.put("Static_KWWOlpePaymentPerformanceReport", mPersonalAccountOpenItemReportList.getString(
				mGlobalLanguage, 101));
		parameters.put("Static_ValutaDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, VALUTADATE));
		parameters.put("Static_TaxDate", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, TAXDATE));
		parameters.put("Static_KSeFNumber", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, KSEFNUMBER));

		/**
		 * Parameter
		 */
		if (jasperiseFields && mForcedJasperisationRegionalSettings != null)
			parameters.put("Parameter_BigDecimalFormatter", new BigDecimalFormatter(mForcedJasperisationRegionalSettings));
		else
			parameters.put("Parameter_BigDecimalFormatter", mFormatter);

		// The due-date parameter carries the key date in the global language, the date parameter
		// today's date in the selected language; both go through the regional manager with the
		// conversion flag.
		parameters.put("Parameter_ReportName", mPreset.getName());
		parameters.put("Parameter_IsCustomer", mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER);
		parameters.put("Parameter_CompanyShort", mCompShortName);
		parameters.put("Parameter_FinancialYear", mFinancialYear.getCode());
		parameters.put("Parameter_DueDate", mRegionalSettingManager.getDateByAccessMode(mKeyDate, jasperiseFields,
				mGlobalLanguage));
		parameters.put("Parameter_BaseCurrency", mCurrency.getCode());
		parameters.put("Parameter_Date", mRegionalSettingManager.getDateByAccessMode(mDate, jasperiseFields,
				mSelectedLanguage));
		parameters.put("Parameter_Time", mPrintTime);
		parameters.put("Parameter_User", mUserID);
		parameters.put("Parameter_NameMode", mPreset.getNameMode().value());
		parameters.put("Parameter_IsCorporateAcc", mPreset.getIsAssociation());
		parameters.put("Parameter_PrintNotes", mPreset.getPrintNotes());
		parameters.put("Parameter_OIHistory", mPreset.getPrintOIHistory());
		parameters.put("Parameter_MoreOIInfos", mPreset.getPrintMoreOIInfos());
		parameters.put("Parameter_PaymentPerform", mPreset.getPrintPaymentPerform());
		parameters.put("Parameter_PrintLimits", mPreset.getPrintLimits());
		parameters.put("Parameter_SuppressZeroValues", mPreset.getSuppressZeroValues());
		// The statistic source is passed now but receives its control-account sums only when next
		// finishes.
		parameters.put("Parameter_SubReportStatisticDataSource", mStatisticDataSource);
		parameters.put("Parameter_PerformBalanceCheck", mPerformBalanceCheck);
		parameters.put("Parameter_PrintCautionFlag", mPrintCautionFlag);

		parameters.put("Parameter_PrintProcessID", mPreset.getPrintProcessID());
		// For database output the release parameter is set only when the prefix and the release
		// together are longer than 20 characters.
		if (mOutputFormat == ReportMediaType.DATABASE) {
			String releaseInfo = (mReleaseInfoPrefix).concat(mRelease);
			if (!releaseInfo.isEmpty() && releaseInfo.length() > 20) {
				parameters.put("P_Release", mRelease);
			}
		}

		// Tax-statement history prints the transaction date range as "from - to", formatted for
		// the selected language.
		if (mPreset.getOIHistoryType() != null && mPreset
				.getOIHistoryType() == OIHistoryTypeEnum.OIHTE_TAXSTATEMENT) {
			String cont1 = DateMapper.toString(mSelectedLanguage, mPreset
					.getTransactionDateFrom());
			String cont2 = DateMapper.toString(mSelectedLanguage, mPreset
					.getTransactionDateTo());
			parameters.put("Parameter_PaymentsPeriod", cont1 + " - " + cont2);
		}

		// long cession text of the bank account chosen as cession bank
		if (mPreset.getPrintCessionNote() == PrintCessionNoteEnum.PCNE_LONGTEXT && !StringMapper
				.isNullString(mPreset.getOidCessionBank())) {
			// Long cession text of the chosen bank account, preceded by a line break. It is empty
			// when the account or its cession is missing.
			BankAccountPersistencyManager bankPersMng = (UtilitiesManager
					.getBean("bankAccountPersistencyManager",
							BankAccountPersistencyManager.class));
			BankAccount mainAcc = bankPersMng.getBankAccount(mPreset
					.getOidCessionBank());
			String cessionLongText = "";
			if (mainAcc != null) {
				Cession cession = mainAcc.getCession();
				if (cession != null) {
					cessionLongText = "\n" + cession.getCessionLong().getString();
				}
			}
			parameters.put("Parameter_CessionNote_Long", cessionLongText);
		}

		// The subreport sources mirror the constructor: the total source for any summing choice,
		// and with all sums the per-account source plus one source per group-total level, up to
		// five of each kind.
		if (mPreset.getSumForeignCurrencies() != SumForeignCurrencyEnum.SFCE_NO) {
			parameters.put("Parameter_SubReportForeignCurrSumsTotalDataSource", mCurrencySumsTotalDataSource);
			if (mPreset.getSumForeignCurrencies() == SumForeignCurrencyEnum.SFCE_ALL_SUMS) {
				parameters.put("Parameter_SubReportForeignCurrSumsPADataSource", mCurrencySumsPerPADataSource);

				if (mPreset.getGroupTotalPersonalAccount() != null) {
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 0) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp0PADataSource", mCurrencySumsPADataSource[0]);
					}
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 1) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp1PADataSource", mCurrencySumsPADataSource[1]);
					}
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 2) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp2PADataSource", mCurrencySumsPADataSource[2]);
					}
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 3) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp3PADataSource", mCurrencySumsPADataSource[3]);
					}
					if (mPreset.getGroupTotalPersonalAccount().getSortElements().length > 4) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp4PADataSource", mCurrencySumsPADataSource[4]);
					}
				}

				if (mPreset.getGroupTotalOpenItem() != null) {
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 0) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp0OIDataSource", mCurrencySumsOIDataSource[0]);
					}
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 1) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp1OIDataSource", mCurrencySumsOIDataSource[1]);
					}
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 2) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp2OIDataSource", mCurrencySumsOIDataSource[2]);
					}
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 3) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp3OIDataSource", mCurrencySumsOIDataSource[3]);
					}
					if (mPreset.getGroupTotalOpenItem().getSortElements().length > 4) {
						parameters
								.put("Parameter_SubReportForeignCurrGrp4OIDataSource", mCurrencySumsOIDataSource[4]);
					}

				}
			}
		}
		// Note markers: variant 3 sets detailed1, variant 4 sets both detailed1 and detailed2, and
		// without a marker both are false.
		if (mPreset.getNote().contains("#ZahlungslisteVariante3#")) {
			parameters.put("Parameter_IsDetailed1", Boolean.TRUE);
		} else {
			parameters.put("Parameter_IsDetailed1", Boolean.FALSE);
		}

		if (mPreset.getNote().contains("#ZahlungslisteVariante4#")) {
			parameters.put("Parameter_IsDetailed1", Boolean.TRUE);
			parameters.put("Parameter_IsDetailed2", Boolean.TRUE);
		} else {
			parameters.put("Parameter_IsDetailed2", Boolean.FALSE);
		}

		// Archive keywords, built only for the extra archive output. They hold the account kind,
		// the print date and key date in dotted day-month-year form, the company and year codes,
		// and a booking text naming the list or history type, each behind its fixed label prefix.
		if (mIsAdditionalOutputArchive) {
			StringBuffer strBuffer = new StringBuffer("C21040:");
			if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER) {
				strBuffer.append("Debitoren ");
			} else if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_SUPPLIER) {
				strBuffer.append("Kreditoren ");
			}
			strBuffer.append("C21003:");
			strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(mDate)).append(' ');
			strBuffer.append("C21004:");
			strBuffer.append(mCompany.getCode()).append(' ');
			strBuffer.append("C21005:");
			strBuffer.append(mFinancialYear.getCode()).append(' ');
			strBuffer.append("C21042:");
			strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(mKeyDate)).append(' ');

			// Buchungstext
			strBuffer.append("C21030:");
			if (mPreset.getReportType() == PersonalAccountReportTypeEnum.PART_OPEN_ITEM_HISTORIE) {
				strBuffer.append("OP-Historie");

				// History type values 0, 1 and 2 map to the invoice, payment and tax-statement
				// suffixes; any other value just adds a space.
				switch (mPreset.getOIHistoryType().value()) {
				case 0:
					strBuffer.append("_Rechnungen ");
					break;
				case 1:
					strBuffer.append("_Zahlungen ");
					break;
				case 2:
					strBuffer.append("_Steuernachweis ");
					break;
				default:
					strBuffer.append(' ');
					break;
				}
			} else {
				strBuffer.append("OP-Liste ");
			}

			parameters.put("Parameter_ArchiveKeywords", strBuffer.toString());
		}

		//Analysis Codes
		AnalysisCodeCategoryType OICategoryType = AnalysisCodeCategoryType.CUSTOMER_OPEN_ITEMS;
		// The customer open-item category is the default, and supplier reports switch to the
		// supplier category. Up to ten table short names become Parameter_OIAC0CODE to
		// Parameter_OIAC9CODE; further tables are ignored.
		if (mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_SUPPLIER) {
			OICategoryType = AnalysisCodeCategoryType.SUPPLIER_OPEN_ITEMS;
		}
		AnalysisCodeCategory category = AnalysisCodeCategoryPersistencyManager.getCategory(mCompany, OICategoryType);
		AnalysisCodeTable[] analysisCodesTableOI = category.getAnalysisCodeTables();
		if (analysisCodesTableOI != null && analysisCodesTableOI.length > 0) {
			parameters.put("Parameter_OIAC0CODE", analysisCodesTableOI[0].getShortName(mGlobalLanguage));
			if (analysisCodesTableOI.length > 1) {
				parameters.put("Parameter_OIAC1CODE", analysisCodesTableOI[1].getShortName(mGlobalLanguage));
				if (analysisCodesTableOI.length > 2) {
					parameters.put("Parameter_OIAC2CODE", analysisCodesTableOI[2].getShortName(mGlobalLanguage));
					if (analysisCodesTableOI.length > 3) {
						parameters.put("Parameter_OIAC3CODE", analysisCodesTableOI[3].getShortName(mGlobalLanguage));
						if (analysisCodesTableOI.length > 4) {
							parameters.put("Parameter_OIAC4CODE", analysisCodesTableOI[4].getShortName(mGlobalLanguage));
							if (analysisCodesTableOI.length > 5) {
								parameters.put("Parameter_OIAC5CODE", analysisCodesTableOI[5].getShortName(mGlobalLanguage));
								if (analysisCodesTableOI.length > 6) {
									parameters
											.put("Parameter_OIAC6CODE", analysisCodesTableOI[6].getShortName(mGlobalLanguage));
									if (analysisCodesTableOI.length > 7) {
										parameters.put("Parameter_OIAC7CODE", analysisCodesTableOI[7]
												.getShortName(mGlobalLanguage));
										if (analysisCodesTableOI.length > 8) {
											parameters.put("Parameter_OIAC8CODE", analysisCodesTableOI[8]
													.getShortName(mGlobalLanguage));
											if (analysisCodesTableOI.length > 9) {
												parameters.put("Parameter_OIAC9CODE", analysisCodesTableOI[9]
														.getShortName(mGlobalLanguage));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}

		// True only when balances are printed per account together with their total.
		parameters.put("Parameter_PrintTotalAccountBalances", mPreset.getPrintAccBalance() == PrintAccBalanceEnum
				.PABE_PERACC_AND_SUM);

		//Strings des Sortierkriteriums
		parameters.put("Parameter_PA_Sort00", mSortPAStaticText[0][0]);
		// Five captions and group flags per table; unused levels pass "" and "F".
		parameters.put("Parameter_PA_Sort01", mSortPAStaticText[1][0]);
		parameters.put("Parameter_PA_Sort02", mSortPAStaticText[2][0]);
		parameters.put("Parameter_PA_Sort03", mSortPAStaticText[3][0]);
		parameters.put("Parameter_PA_Sort04", mSortPAStaticText[4][0]);

		parameters.put("Parameter_PA_GroupTotal00", mSortPAStaticText[0][2]);
		parameters.put("Parameter_PA_GroupTotal01", mSortPAStaticText[1][2]);
		parameters.put("Parameter_PA_GroupTotal02", mSortPAStaticText[2][2]);
		parameters.put("Parameter_PA_GroupTotal03", mSortPAStaticText[3][2]);
		parameters.put("Parameter_PA_GroupTotal04", mSortPAStaticText[4][2]);

		parameters.put("Parameter_OI_Sort00", mSortOIStaticText[0][0]);
		parameters.put("Parameter_OI_Sort01", mSortOIStaticText[1][0]);
		parameters.put("Parameter_OI_Sort02", mSortOIStaticText[2][0]);
		parameters.put("Parameter_OI_Sort03", mSortOIStaticText[3][0]);
		parameters.put("Parameter_OI_Sort04", mSortOIStaticText[4][0]);

		parameters.put("Parameter_OI_GroupTotal00", mSortOIStaticText[0][2]);
		parameters.put("Parameter_OI_GroupTotal01", mSortOIStaticText[1][2]);
		parameters.put("Parameter_OI_GroupTotal02", mSortOIStaticText[2][2]);
		parameters.put("Parameter_OI_GroupTotal03", mSortOIStaticText[3][2]);
		parameters.put("Parameter_OI_GroupTotal04", mSortOIStaticText[4][2]);

		// Aging captions exist only when aging is printed. A column whose period is missing gets
		// no caption parameter.
		if (mPreset.getPrintAging() != AgingPresentationEnum.APE_NO) {
			parameters.put("Static_DaysOverdue", mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 51));
			if (mAgingPeriods.length > 0 && mAgingPeriods[0] != null) {
				parameters.put("Static_AgingDaysCol1", mAgingPeriods[0].getCaption());
			}
			if (mAgingPeriods.length > 1 && mAgingPeriods[1] != null) {
				parameters.put("Static_AgingDaysCol2", mAgingPeriods[1].getCaption());
			}
			if (mAgingPeriods.length > 2 && mAgingPeriods[2] != null) {
				parameters.put("Static_AgingDaysCol3", mAgingPeriods[2].getCaption());
			}
			if (mAgingPeriods.length > 3 && mAgingPeriods[3] != null) {
				parameters.put("Static_AgingDaysCol4", mAgingPeriods[3].getCaption());
			}
			if (mAgingPeriods.length > 4 && mAgingPeriods[4] != null) {
				parameters.put("Static_AgingDaysCol5", mAgingPeriods[4].getCaption());
			}
			if (mAgingPeriods.length > 5 && mAgingPeriods[5] != null) {
				parameters.put("Static_AgingDaysCol6", mAgingPeriods[5].getCaption());
			}
			if (mAgingPeriods.length > 6 && mAgingPeriods[6] != null) {
				parameters.put("Static_AgingDaysCol7", mAgingPeriods[6].getCaption());
			}
			// The itemized-listing flag is the opposite of per-account aging.
			parameters.put("Parameter_PrintOriginAmountBC", mPreset.getOriginalColumn());
			parameters.put("Parameter_PrintOpenAmountBC", mPreset.getCurrentColumn());
			parameters.put("Parameter_Aging_ItemizedListing", !mPreset.getIsAgingPerAccount());
		}

		// additional confidentiality footnote
		if (ISW_LOVAT) {
			// The footnote is added only under the installation flag. It holds a confidentiality
			// text chosen by account type value and stays empty for other types.
			String confidentialState = "";
			switch (mPreset.getAccountType().value()) {
			case 1:
				confidentialState = ConfidentialStateLovat.getConfidentialState(
						"OpenItemAgeingCustomer");
				break;
			case 2:
				confidentialState = ConfidentialStateLovat.getConfidentialState(
						"OpenItemAgeingSupplier");
				break;
			default:
				break;
			}
			parameters.put("Parameter_FootNote", confidentialState);
		}
		return parameters;
	}
	/**
	 * Returns the amount as is for debit and negated for credit, null stays null.
	 */
	private static BigDecimal setSignum(BigDecimal b, boolean isDebit) {

		// Example: 100.00 on a credit item gives -100.00. Debit items pass unchanged, and null
		// stays null.
		if (b == null)
			return null;

		if ((isDebit))
			return b;
		else
			return b.negate();

	}

	/**
	 * True when init kept at least one sort container, even if next later rejects all of them.
	 */
	public boolean getHasDataToPrintBeforeRun() {
		if (mSortContainers.length > 0)
			return true;
		return false;
	}

	/**
	 * Set by next once a report container is delivered, so it can be false after the run even when
	 * the before-run check was true.
	 */
	public boolean getHasDataToPrintAfterRun() {
		return mHasDataToPrint;
	}

	public int getSortContainersSize() {
		return mSortContainers.length;
	}
	
	/**
	 * creates and returns the open-item status text string for this open-item
	 */
	private final String getOIStatusText() {

		// Status segments are appended in order, each ending with " !  " except factoring, which
		// ends with two spaces. Example: a customer item with reminders withheld until a date on
		// or after the key date, plus a factoring date, gives "Withhold Reminder until: <date> !
		// Factoring Datum: <date>  ". Suppliers get only the payment-withhold segment; other
		// account kinds get an empty string.
		StringBuffer bufOIText = new StringBuffer();

		if (mContainer.mPersonalAccount instanceof Customer) {

			// reminder block
			if (mContainer.mOpenItem.getWithholdReminderToDate() != null
					&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdReminderToDate(), mKeyDate)) {
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 23));
				bufOIText.append(": ");
				bufOIText.append(mRegionalSettingManager.getDateStringByAccessMode(mContainer.mOpenItem
						.getWithholdReminderToDate(), mGlobalLanguage));
				bufOIText.append(" !  ");
			}

			// direct debit block
			if (mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate() != null
					&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate(), mKeyDate)) {
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 37));
				bufOIText.append(": ");
				bufOIText.append(mRegionalSettingManager.getDateStringByAccessMode(mContainer.mOpenItem
						.getWithholdDirectDebitOrPaymentToDate(), mGlobalLanguage));
				bufOIText.append(" !  ");
			}

			// disputed reminder status
			if (mContainer.mOpenItem.getReminderStatus() != null
					&& mContainer.mOpenItem.getReminderStatus() == ReminderStatus.DISPUTED_OPEN_ITEM) {
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 39));
				bufOIText.append(": ");
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 40));
				bufOIText.append(" !  ");
			}

			// Factoring
			if (mContainer.mOpenItem.getFactoringESDate() != null) {
				bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 100));
				bufOIText.append(": ");
				bufOIText.append(mRegionalSettingManager.getDateStringByAccessMode(mContainer.mOpenItem
						.getFactoringESDate(), mGlobalLanguage));
				bufOIText.append("  ");
			}

		} else if (mContainer.mPersonalAccount instanceof Supplier
				&& mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate() != null
				&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate(), mKeyDate)) {
			bufOIText.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 38));
			bufOIText.append(": ");
			bufOIText.append(mRegionalSettingManager.getDateStringByAccessMode(mContainer.mOpenItem
					.getWithholdDirectDebitOrPaymentToDate(), mGlobalLanguage));
			bufOIText.append(" !  ");
		}

		return bufOIText.toString();
	}

	/**
	 * Returns if this open-item has any payment block
	 */
	private final Boolean getOIHasPaymentBlock() {

		// Customers and suppliers follow the same rule: the account's withhold flag, or else a
		// direct-debit or payment withhold date on or after the key date. Any other account kind
		// gives false.
		boolean hasPaymentBlock = false;

		if (mContainer.mPersonalAccount instanceof Customer) {

			hasPaymentBlock = mContainer.mPersonalAccount.getWithhold();

			if (hasPaymentBlock == false)
				hasPaymentBlock = mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate() != null
						&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate(),
								mKeyDate);

		} else if (mContainer.mPersonalAccount instanceof Supplier) {

			hasPaymentBlock = mContainer.mPersonalAccount.getWithhold();

			if (hasPaymentBlock == false)
				hasPaymentBlock = mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate() != null
						&& DateHelper.afterOrEqual(mContainer.mOpenItem.getWithholdDirectDebitOrPaymentToDate(),
								mKeyDate);

		}

		return hasPaymentBlock;
	}

	/**
	 * Returns the translated progress bar message for the first step.
	 */
	public static String getProgressbarMessageFirstStep(Language _aLanguage) {
		// String 42, the progress message shown while the data is collected and sorted.
		return mPersonalAccountOpenItemReportList.getString(_aLanguage, 42);
	}

	/**
	 * Sets the translated group-total-values
	 * 
	 * @param sortContainer
	 */
	private final void setGroupTotalValues(PersonalAccountOpenItemReportSortContainer sortContainer) {

		// fill out the PA-string groups
		mSortPAValue = new String[mSortPAStaticText.length];

		// Each of the five sort values becomes display text by its type: strings as they are,
		// dates and decimals through the regional manager, integers through toString. Null or any
		// other type leaves the entry null.
		for (int i = 0; i < mSortPAStaticText.length; i++) {

			Object sortValue = null;

			if (i == 0)
				sortValue = sortContainer.mPASortAttr1;
			else if (i == 1)
				sortValue = sortContainer.mPASortAttr2;
			else if (i == 2)
				sortValue = sortContainer.mPASortAttr3;
			else if (i == 3)
				sortValue = sortContainer.mPASortAttr4;
			else if (i == 4)
				sortValue = sortContainer.mPASortAttr5;

			if (sortValue instanceof String)
				mSortPAValue[i] = (String) sortValue;
			else if (sortValue instanceof Date)
				mSortPAValue[i] = mRegionalSettingManager.getDateStringByAccessMode((Date) sortValue, mGlobalLanguage);
			else if (sortValue instanceof BigDecimal)
				mSortPAValue[i] = mRegionalSettingManager.getBigDecimalStringByAccessMode((BigDecimal) sortValue,
						mFormatter);
			else if (sortValue instanceof Integer)
				mSortPAValue[i] = ((Integer) sortValue).toString();
		}

		mSortOIValue = new String[mSortOIStaticText.length];

		// Same conversion for the open-item sort values, except that a minimum date becomes an
		// empty string.
		for (int i = 0; i < mSortOIStaticText.length; i++) {

			Object sortValue = null;

			if (i == 0)
				sortValue = sortContainer.mOISortAttr1;
			else if (i == 1)
				sortValue = sortContainer.mOISortAttr2;
			else if (i == 2)
				sortValue = sortContainer.mOISortAttr3;
			else if (i == 3)
				sortValue = sortContainer.mOISortAttr4;
			else if (i == 4)
				sortValue = sortContainer.mOISortAttr5;

			if (sortValue instanceof String)
				mSortOIValue[i] = (String) sortValue;
			// the minimum date stands for an unset date and is shown empty
			else if (sortValue instanceof Date) {

				if (VDate.isDateMin((Date) sortValue))
					mSortOIValue[i] = "";
				else
					mSortOIValue[i] = mRegionalSettingManager.getDateStringByAccessMode((Date) sortValue, mGlobalLanguage);

			} else if (sortValue instanceof BigDecimal)
				mSortOIValue[i] = mRegionalSettingManager.getBigDecimalStringByAccessMode((BigDecimal) sortValue,
						mFormatter);
			else if (sortValue instanceof Integer)
				mSortOIValue[i] = ((Integer) sortValue).toString();
		}

	}

	/**
	 * Updates the mSumsControlAccounts for later use.
	 * 
	 * @param container
	 */
	private final void summsForControlAccounts(PersonalAccountOpenItemReportContainer container) {

		// A null container adds nothing.
		if (container == null)
			return;
		// down payment requests are not summed
		if (container.mOpenItem.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST)
			return;

		// Down payments are totalled under the account's down-payment control account and
		// everything else under the regular one, both looked up as of the key date.
		String oidControlAcc = "";
		if (container.mOpenItem.getIsDownPayment())
			oidControlAcc = container.mPersonalAccount.getControlAccount(true, mKeyDate, mFinancialYear).getObjectid();
		else
			oidControlAcc = container.mPersonalAccount.getControlAccount(false, mKeyDate, mFinancialYear).getObjectid();

		BigDecimal[] temp;
		// Each entry holds [0] the debit total and [1] the credit total; a control account seen
		// for the first time starts at zero on both sides.
		if (mSumsControlAccounts.containsKey(oidControlAcc)) {
			temp = mSumsControlAccounts.get(oidControlAcc);
			mSumsControlAccounts.remove(oidControlAcc);
		} else {
			temp = new BigDecimal[2];
			temp[0] = BigDecimal.ZERO;
			temp[1] = BigDecimal.ZERO;
		}

		// Signed open amount: credit items contribute negatively.
		BigDecimal openBaseAmount = setSignum(container.mOpenBaseAmount, mContainer.mIsDebit);

		// if PARTOIH was selected we have to consider the clearings of the open-item
		if (mPreset.getReportType() == PersonalAccountReportTypeEnum.PART_OPEN_ITEM_HISTORIE) {

			// History report: the item's original base amount goes to the debit side, or negated
			// to the credit side, and every history entry adds its original base amount to the
			// side its own debit flag names. Example: a debit invoice of 100.00 adds 100.00 to [0]
			// before its history entries are added.
			if (container.mOpenItem.getIsDebit())
				temp[0] = temp[0].add(container.mOpenItem.getBaseOriginalAmount());
			else
				// credit is summed negated
				temp[1] = temp[1].add(container.mOpenItem.getBaseOriginalAmount().negate());

			if (container.mSubDataSourceForHistory != null) {

				PersonalAccountOpenItemHistoryContainer[] historyContainers = container.mSubDataSourceForHistory
						.getContainers();

				if (historyContainers != null) {
					for (PersonalAccountOpenItemHistoryContainer historyContainer : historyContainers) {
						if (historyContainer.mIsDebit)
							temp[0] = temp[0].add(historyContainer.mOriginalBaseAmount);
						else
							temp[1] = temp[1].add(historyContainer.mOriginalBaseAmount);
					}
				}

			}

		} else {
			// Other reports: the signed open amount goes to the side given by the item's debit
			// flag. Example: a credit item with 80.00 open adds -80.00 to [1].
			if (container.mOpenItem.getIsDebit())
				temp[0] = temp[0].add(openBaseAmount);
			else
				temp[1] = temp[1].add(openBaseAmount);
		}

		mSumsControlAccounts.put(oidControlAcc, temp);
	}

	/**
	 * consolidates the amounts per currency.
	 * 
	 * @param container
	 */
	private final void summsPerCurrency(PersonalAccountOpenItemReportContainer container) {

		// Items are keyed by their entered currency code. Every call feeds the grand total. The
		// eleven amounts are the original and open amounts in item currency and in base currency,
		// then the seven original-currency aging amounts, each signed by the current row's debit
		// flag.
		String oiCurrencyCode = container.mOpenItem.getEnteredCurrency().getCode();
		mCurrencySumsTotalDataSource.addForeignCurrencyToContainer(
				oiCurrencyCode, // sum for fc
				setSignum(container.mOpenItem.getOriginalAmount(), mContainer.mIsDebit), // orig-amount fc
				setSignum(container.mOpenForeignAmount, mContainer.mIsDebit), // open-amount
																				// fc
				setSignum(container.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit), // orig-amount
																								// bc
				setSignum(container.mOpenBaseAmount, mContainer.mIsDebit), // open-amount
																			// bc
				setSignum(container.mAgingAmounts.getAmount1OC(), mContainer.mIsDebit), // aging1
																						// OC
				setSignum(container.mAgingAmounts.getAmount2OC(), mContainer.mIsDebit), // aging2
																						// OC
				setSignum(container.mAgingAmounts.getAmount3OC(), mContainer.mIsDebit), // aging3
																						// OC
				setSignum(container.mAgingAmounts.getAmount4OC(), mContainer.mIsDebit), // aging4
																						// OC
				setSignum(container.mAgingAmounts.getAmount5OC(), mContainer.mIsDebit), // aging5
																						// OC
				setSignum(container.mAgingAmounts.getAmount6OC(), mContainer.mIsDebit), // aging6
																						// OC
				setSignum(container.mAgingAmounts.getAmount7OC(), mContainer.mIsDebit) // aging7
																						// OC
		);

		// by selected sum we add the value also to the currency sums per PA and per OI
		if (mPreset.getSumForeignCurrencies() == SumForeignCurrencyEnum.SFCE_ALL_SUMS) {

			// With all sums, the same amounts also go to the per-account source.
			mCurrencySumsPerPADataSource.addForeignCurrencyToContainer(
					oiCurrencyCode, // sum for
					setSignum(container.mOpenItem.getOriginalAmount(), mContainer.mIsDebit), // orig-amount
																								// fc
					setSignum(container.mOpenForeignAmount, mContainer.mIsDebit), // open-amount
																					// fc
					setSignum(container.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit), // orig-amount
																									// bc
					setSignum(container.mOpenBaseAmount, mContainer.mIsDebit), // open-amount
																				// bc
					setSignum(container.mAgingAmounts.getAmount1OC(), mContainer.mIsDebit), // aging1
																							// OC
					setSignum(container.mAgingAmounts.getAmount2OC(), mContainer.mIsDebit), // aging2
																							// OC
					setSignum(container.mAgingAmounts.getAmount3OC(), mContainer.mIsDebit), // aging3
																							// OC
					setSignum(container.mAgingAmounts.getAmount4OC(), mContainer.mIsDebit), // aging4
																							// OC
					setSignum(container.mAgingAmounts.getAmount5OC(), mContainer.mIsDebit), // aging5
																							// OC
					setSignum(container.mAgingAmounts.getAmount6OC(), mContainer.mIsDebit), // aging6
																							// OC
					setSignum(container.mAgingAmounts.getAmount7OC(), mContainer.mIsDebit) // aging7
																							// OC
			);

			// One source per personal-account group-total level, and each of them receives every
			// item.
			for (int i = 0; mPreset.getGroupTotalPersonalAccount() != null
					&& i < mPreset.getGroupTotalPersonalAccount().getSortElements().length; i++) {

				mCurrencySumsPADataSource[i].addForeignCurrencyToContainer(
						oiCurrencyCode, // sum for
						setSignum(container.mOpenItem.getOriginalAmount(), mContainer.mIsDebit), // orig-amount
																									// fc
						setSignum(container.mOpenForeignAmount, mContainer.mIsDebit), // open-amount
																						// fc
						setSignum(container.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit), // orig-amount
																										// bc
						setSignum(container.mOpenBaseAmount, mContainer.mIsDebit), // open-amount
																					// bc
						setSignum(container.mAgingAmounts.getAmount1OC(), mContainer.mIsDebit), // aging1
																								// OC
						setSignum(container.mAgingAmounts.getAmount2OC(), mContainer.mIsDebit), // aging2
																								// OC
						setSignum(container.mAgingAmounts.getAmount3OC(), mContainer.mIsDebit), // aging3
																								// OC
						setSignum(container.mAgingAmounts.getAmount4OC(), mContainer.mIsDebit), // aging4
																								// OC
						setSignum(container.mAgingAmounts.getAmount5OC(), mContainer.mIsDebit), // aging5
																								// OC
						setSignum(container.mAgingAmounts.getAmount6OC(), mContainer.mIsDebit), // aging6
																								// OC
						setSignum(container.mAgingAmounts.getAmount7OC(), mContainer.mIsDebit) // aging7
																								// OC
				);

			}

			// Same for the open-item group-total levels: each source receives every item.
			for (int i = 0; mPreset.getGroupTotalOpenItem() != null
					&& i < mPreset.getGroupTotalOpenItem().getSortElements().length; i++) {

				mCurrencySumsOIDataSource[i].addForeignCurrencyToContainer(
						oiCurrencyCode, // sum for
						setSignum(container.mOpenItem.getOriginalAmount(), mContainer.mIsDebit), // orig-amount
																									// fc
						setSignum(container.mOpenForeignAmount, mContainer.mIsDebit), // open-amount
																						// fc
						setSignum(container.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit), // orig-amount
																										// bc
						setSignum(container.mOpenBaseAmount, mContainer.mIsDebit), // open-amount
																					// bc
						setSignum(container.mAgingAmounts.getAmount1OC(), mContainer.mIsDebit), // aging1
																								// OC
						setSignum(container.mAgingAmounts.getAmount2OC(), mContainer.mIsDebit), // aging2
																								// OC
						setSignum(container.mAgingAmounts.getAmount3OC(), mContainer.mIsDebit), // aging3
																								// OC
						setSignum(container.mAgingAmounts.getAmount4OC(), mContainer.mIsDebit), // aging4
																								// OC
						setSignum(container.mAgingAmounts.getAmount5OC(), mContainer.mIsDebit), // aging5
																								// OC
						setSignum(container.mAgingAmounts.getAmount6OC(), mContainer.mIsDebit), // aging6
																								// OC
						setSignum(container.mAgingAmounts.getAmount7OC(), mContainer.mIsDebit) // aging7
																								// OC
				);

			} // end for mPreset.getGroupTotalOpenItem().getSortElements().length

		} // end if selected all sums

	}

	/**
	 * Returns the translated payment perform text with the payment days filled in.
	 */
	private final String getPaymentperformMessage(PersonalAccount personalAccount) {

		// String 55 contains the "%1" placeholder, which is replaced by the account's payment days
		// for the financial year, formatted with two decimals. Example: 12.5 days gives
		// "Zahlverhalten: durchschnittlich 12.50 Tage" in a locale that uses a decimal point.
		String paymentPerformText = mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 55);
		PaymentPerform paymentPerform = new PaymentPerform(personalAccount);
		paymentPerform.makeReadOnly();

		BigDecimal paymentDays = paymentPerform.getPaymentPerformResult(personalAccount, mFinancialYear);
		paymentPerformText = paymentPerformText.replaceAll("%1", mRegionalSettingManager.getBigDecimalStringByAccessMode(paymentDays, mFormatter));
		return paymentPerformText;

	}

	/**
	 * @return The length of not yet processed rows.
	 */
	public int getRestRowCount() {
		// During init this is the dataset row count minus the rows scanned. After init it is the
		// sort-container count minus mRowsProcessed, which init leaves at 0.
		return mRowCount - mRowsProcessed;
	}

	/**
	 * This methode returns the language for the print.
	 */
	public Language getGlobalLanguage() {
		return mGlobalLanguage;
	}

    /** Notes of the current personal account, kept for the following rows */
    private String mPANotes;

    /** Term of payment "VR", loaded on first use */
    private ITermOfPayment mTermOfPayment_VR_EMG = null;

    /**
     * Adjusts one supplier row container in place. Customer invoices or credit notes with the same
     * reference number are looked up; only if each of them has a zero or missing open base amount
     * does the row get a new value date, the cached term of payment and a due date derived from
     * them. Rows without a reference number are left alone. Throws when the "VR" term is unknown
     * or no customer item matches.
     */
    private void checkTermOfPayment_EMG(OpenitemContainer oiContainer) throws BusinessDomainException {
        if (StringMapper.isNullString(oiContainer.referencenumber)) {
            return;
        }

        // The "VR" term is loaded once per data source and reused for later rows.
        if (mTermOfPayment_VR_EMG == null) {
            mTermOfPayment_VR_EMG = TermOfPayment.getTermOfPaymentByCode("VR");
            if (mTermOfPayment_VR_EMG == null) {
                throw PersonalAccountReportExceptionMapper.makeEMG_TermOfPaymentMissingDomainException();
            }
        }

        Junction filter = new Conjunction(new Criterion[]{
            OpenItemFilters.invoiceOrCreditNote(),
            Restrictions.eq("iscustomeritem", BooleanMapper.toString(true)),
            Restrictions.eq("referencenumber", oiContainer.referencenumber)
        });

        OpenItem[] debOP = OpenItemPersistencyManager.getOpenItems(null, filter);
        if (debOP.length == 0) {
            throw PersonalAccountReportExceptionMapper.makeEMG_CustomerOpenItemMissingDomainException(oiContainer.referencenumber);
        }

        // Open amounts are taken as of the key date, or as of a far-future date when the
        // down-payment filter type value is 3. The loop stops at the first customer item that is
        // still open.
        boolean allOIsBalanced = true;
        Date keyDateForOA = mKeyDate;

        // for this down payment filter the open amounts are taken as of a far future date
        if (mPreset.getDownPaymentFilterType().value() == 3) {
            keyDateForOA = DateMapper.toDate("2099-12-31");
        }
        for (int i = 0; i < debOP.length && allOIsBalanced; i++) {
            OpenAmounts openAmounts = OpenItemManager.getOpenAmountForDate(debOP[i].getBaseOriginalAmount(),
                debOP[i].getOriginalAmount(), debOP[i].getSeccurr1OriginalAmount(),
                debOP[i].getSeccurr2OriginalAmount(), debOP[i].getSeccurr3OriginalAmount(),
                debOP[i].getSeccurr4OriginalAmount(), debOP[i].getObjectid(), keyDateForOA, mOidFinYearsList, debOP[i].getCompletedAllocationDate(),
                mSpaceOfTimeOfEndPeriods_currYear, mSpaceOfTimeOfEndPeriods_prevYear, null);
            if (!BigDecimalMapper.isZeroOrNull(openAmounts.getOpenBaseAmount())) {
                allOIsBalanced = false;
            }
        }
        // New value date: the latest of the first customer item's document date and the document
        // dates of all history entries of every matching customer item, where only strictly later
        // dates replace it.
        if (allOIsBalanced) {
            //OP einlesen und provisorisch den ValueDate und Due Date korrigieren
            Date lastAllocDate = debOP[0].getDocumentDate();
            for (OpenItem element : debOP) {
                PersonalAccountOpenItemHistoryContainer[] oiHistorieCont = OpenItemManager.getOpenItemHistoryData(
                    element, mKeyDate,  mOidFinYearsList, mGlobalLanguage, mIsKeyDateWithinEndPeriod, null, mSpaceOfTimeOfEndPeriods_prevYear);

                //ValueDate-Historie scannen und letzte Bewegung bestimmen
                for (PersonalAccountOpenItemHistoryContainer element2 : oiHistorieCont) {
                    if (DateHelper.after(element2.mDocumentDate, lastAllocDate)) {
                        lastAllocDate = element2.mDocumentDate;
                    }
                }
            }
            // The supplier open item is loaded and made saveable, given the new value date and the
            // term, and its account derives the due date. The results are copied into the row
            // container, which the sort container is built from.
            OpenItem provOP = OpenItemPersistencyManager.getOpenItem(oiContainer.getObjectid());
            provOP.makeSaveable();
            //setValueDateFromOpenItem
            provOP.setValueDate(lastAllocDate);
            //setTerminOfPayment
            provOP.setTermOfPayment(mTermOfPayment_VR_EMG);

            //setDueDateFromOpenItem
            provOP.setDueDate(provOP.getPersonalAccount().getDueDate(mTermOfPayment_VR_EMG, provOP.getValueDate()));

            oiContainer.valuedate = provOP.getValueDate();
            oiContainer.duedate = provOP.getDueDate();
        }
    }

    // ********************************************************************************************
    // ********************************************************************************************

    /** Kontonummer */
    private String fillCode() {
        // Parent and child accounts show their control-account code in parentheses, and
        // continuation rows of the same account end in " ...". Example: account 10001 with control
        // account 1400 prints "10001  (1400)" on the first row and "10001  (1400) ..." after it.
        String result = mContainer.mPersonalAccount.getCode();
        if (mContainer.mPersonalAccount.getIsParentAccount() || mContainer.mPersonalAccount.getIsChildAccount()) {
            result = mContainer.mPersonalAccount.getCode().concat("  (").concat(
                mContainer.mPersonalAccount.getControlAccount(false, mKeyDate, mFinancialYear).getNominalLedgerItemCode()).concat(")");
        }
        if (!mPAHasChanged && result != null && result instanceof String) {
            result = result.concat(" ...");
        }
        return result;
    }

    /** Kontonummer */
    private String fillCodeForExcel() {
        // Same code as fillCode but without the continuation suffix, so every row carries the full
        // code.
        String result = mContainer.mPersonalAccount.getCode();
        if (mContainer.mPersonalAccount.getIsParentAccount() || mContainer.mPersonalAccount.getIsChildAccount()) {
            result = mContainer.mPersonalAccount.getCode().concat("  (").concat(
                mContainer.mPersonalAccount.getControlAccount(false, mKeyDate, mFinancialYear).getNominalLedgerItemCode()).concat(")");
        }
        return result;
    }

    /** PA Notes */
    private String fillPANotes() {
        // On an account's first row the notes are built, trimmed and cached in mPANotes: a header
        // line "Konten-Notizen:" and then one "date note" line per note, returned only when
        // non-empty. Later rows of the same account repeat the cached text only in per-account
        // aging and otherwise return null.
        if (mContainer.mPersonalAccount != null) {
            if (mPAHasChanged) {
                StringBuffer strBuffer = new StringBuffer();
                PersonalAccountNote[] notes = mContainer.mPersonalAccount.getNotes();
                if (notes.length != 0) {
                    strBuffer.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 95));
                    strBuffer.append(':');
                    strBuffer.append('\n');
                    for (PersonalAccountNote note : notes) {
                        strBuffer.append(mRegionalSettingManager.getDateStringByAccessMode(note.getDate(), mSelectedLanguage));
                        strBuffer.append(' ');
                        strBuffer.append(note.getNote());
                        strBuffer.append('\n');
                    }
                }
                mPANotes = strBuffer.toString().trim();
                if (!StringMapper.isNullString(mPANotes)) {
                    return(mPANotes);
                }
            }
            else {
                if (mPreset.getPrintAging() != AgingPresentationEnum.APE_NO && mPreset.getIsAgingPerAccount()) {
                    if (!StringMapper.isNullString(mPANotes)) {
                        return(mPANotes);
                    }
                }
            }
        }
        return null;
    }

    private String fillAddress() {
        String result = null;
        // The first row of an account, and any row in per-account aging, prints the full address
        // minus one trailing newline; other rows print only the first line. Example:
        // "Name\nStreet\n" gives "Name\nStreet" or "Name". CSV output of a one-off account uses
        // the one-off address.
        if (mPAHasChanged || mPreset.getPrintAging() != AgingPresentationEnum.APE_NO && mPreset.getIsAgingPerAccount()) {
            result = mContainer.mAddress;
            if (mContainer.mPersonalAccount.getOneOffAccount() && mOutputFormat == ReportMediaType.CSV) {
                result = mContainer.mOneOffAccountAddress;
            }
            if (!StringMapper.isNullString(result) && result.endsWith("\n")) {
                result = result.substring(0, result.length() - 1);
            }
        }
        else {
            result = mContainer.mAddress;
            if (mContainer.mPersonalAccount.getOneOffAccount() && mOutputFormat == ReportMediaType.CSV) {
                result = mContainer.mOneOffAccountAddress;
            }
            if (!StringMapper.isNullString(result) && result.indexOf("\n") > 0) {
                result = result.substring(0, result.indexOf("\n"));
            }
        }
        return result;
    }

    /** Weitere Konto-Informationen */
    private String fillMoreAccountInformation() {
        StringBuffer strBuffer = new StringBuffer();
        // The lines are joined by line breaks. Customers with a delivery stop get a delivery-stop
        // line, with its comment on request. Outside history reports, mode of payment follows
        // unless aging is per account, then the factoring note with the cession bank for factoring
        // accounts, and the payment-performance text.
        if (mPreset.getPrintDeliveryStop() != PrintDeliveryStopEnum.PDSE_NO && mPreset.getAccountType() == PersonalAccountTypeEnum.PATE_CUSTOMER &&
            ((Customer) mContainer.mPersonalAccount).getDeliveryStop()) {
            strBuffer.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 91));
            strBuffer.append(":  ");
            strBuffer.append(BooleanMapper.toString(mGlobalLanguage, ((Customer) mContainer.mPersonalAccount).getDeliveryStop()));
            strBuffer.append(" !!  ");
            if (mPreset.getPrintDeliveryStop() == PrintDeliveryStopEnum.PDSE_WITH_COMMENT) {
                strBuffer.append('(');
                strBuffer.append(((Customer)mContainer.mPersonalAccount).getDeliveryStopComment(mGlobalLanguage));
                strBuffer.append(')');
            }
        }
        if (mPreset.getReportType() != PersonalAccountReportTypeEnum.PART_OPEN_ITEM_HISTORIE) {
            if (mPreset.getPrintAging() == AgingPresentationEnum.APE_NO || !mPreset.getIsAgingPerAccount()) {
                if (strBuffer.length() > 0) {
                    strBuffer.append('\n');
                }
                strBuffer.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 41));
                strBuffer.append(":  ");
                strBuffer.append(mContainer.mPaymentType);
            }
            if (mPreset.getPrintCessionNote() != PrintCessionNoteEnum.PCNE_NO && mContainer.mPersonalAccount.getFactoring()) {
                if (strBuffer.length() > 0) {
                    strBuffer.append('\n');
                }

                strBuffer.append(mFactoringNote);
                strBuffer.append(":  ");
                strBuffer.append(mContainer.mPersonalAccount.getFactoringNote());

                // The cession-bank line holds the bank code and then the short or long cession
                // text the preset chooses. It is added only when the customer names a cession
                // account that exists.
                if (mContainer.mPersonalAccount instanceof Customer && !StringMapper.isNullString(((Customer)mContainer.mPersonalAccount).getOidCession())) {
                    BankAccount bankAccount = UtilitiesManager.getBean("bankAccountPersistencyManager",
                        BankAccountPersistencyManager.class).getBankAccount(((Customer)mContainer.mPersonalAccount).getOidCession());
                    if (bankAccount != null) {
                        strBuffer.append('\n');
                        strBuffer.append(mPersonalAccountOpenItemReportList.getString(mGlobalLanguage, 54));
                        strBuffer.append(": ");
                        strBuffer.append(bankAccount.getCode());
                        Cession cession = bankAccount.getCession();
                        if (cession != null) {
                            strBuffer.append(", ");
                            if (mPreset.getPrintCessionNote() == PrintCessionNoteEnum.PCNE_SHORTTEXT) {
                                strBuffer.append(cession.getCessionShort());
                            }
                            else if (mPreset.getPrintCessionNote() == PrintCessionNoteEnum.PCNE_LONGTEXT) {
                                strBuffer.append(cession.getCessionLong().getString());
                            }
                        }
                    }
                }
            }
            if (mPreset.getPrintPaymentPerform()) {
                if (strBuffer.length() > 0) {
                    strBuffer.append('\n');
                }

                strBuffer.append(getPaymentperformMessage(mContainer.mPersonalAccount));
            }
        }
        return strBuffer.toString();
    }


    /** Original amount with sign, in base or selected currency */
    private BigDecimal fillOriginalBaseAmount() {
        BigDecimal result = null;

        // Split mode prints the distribution's base amount. Otherwise a non-zero conversion rate
        // converts the base amount (example: 100.00 at 1.1 gives 110.000); without a rate, the
        // secondary currency type picks the matching stored original amount. A null currency type
        // keeps the base amount.
        if (mIsSortByNLAccounts) {
            result = setSignum(mContainer.mOrigBaseAmountPerNL, mContainer.mIsDebit);
        }
        else {
            result = setSignum(mContainer.mOpenItem.getBaseOriginalAmount(), mContainer.mIsDebit);
            if (mCurrencyType != null) {
                if (!BigDecimalMapper.isZeroOrNull(mConvRate)) {
                    result = setSignum(mContainer.mOpenItem.getBaseOriginalAmount().multiply(mConvRate), mContainer.mIsDebit);
                }
                else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_1_CURRENCY) {
                    result = setSignum(mContainer.mOpenItem.getSeccurr1OriginalAmount(), mContainer.mIsDebit);
                }
                else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_2_CURRENCY) {
                    result = setSignum(mContainer.mOpenItem.getSeccurr2OriginalAmount(), mContainer.mIsDebit);
                }
                else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_3_CURRENCY) {
                    result = setSignum(mContainer.mOpenItem.getSeccurr3OriginalAmount(), mContainer.mIsDebit);
                }
                else if (mCurrencyType == FinanceSetup.FinanceCurrencyType.SECONDARY_4_CURRENCY) {
                    result = setSignum(mContainer.mOpenItem.getSeccurr4OriginalAmount(), mContainer.mIsDebit);
                }
            }
        }

        return result;
    }

    /** Soll */
    private BigDecimal fillBaseAmountDebit() {
        // Unsigned base amount on the debit side only; credit items give null.
        BigDecimal result = null;

        if (mContainer.mIsDebit) {
            result = getBaseAmount(mContainer.mOpenItem);
        }

        return result;
    }

    /** Haben */
    private BigDecimal fillBaseAmountCredit() {
        BigDecimal result = null;

        // Unsigned base amount on the credit side only; debit items give null.
        if (!mContainer.mIsDebit) {
            result = getBaseAmount(mContainer.mOpenItem);
        }

        return result;
    }


    // ################################
    // ### sonstige Private Methoden ###
    // ################################

    private BigDecimal getBaseAmount(OpenItem openItem) {
        BigDecimal result = null;

        // Down-payment requests use the document amount. In the history report form, an
        // opening-balance item whose open and original base amounts differ uses the aged open
        // amount. Everything else uses the base original amount.
        if (openItem.getOpenItemType() == OpenItemType.DOWN_PAYMENT_REQUEST) {
            //Document Amount for the Anzahlungsanforderung
            result = mContainer.mOpenItem.getBaseOriginalAmount();
        }
        else if (mPreset.getReportFormType() == PersonalAccountReportFormTypeEnum.PARTE_OPEN_ITEM_HISTORIE && mContainer.mOpenItem.getIsOpeningBalance() &&
            mContainer.mOpenItem.getBaseOpenAmount().compareTo(mContainer.mOpenItem.getBaseOriginalAmount()) != 0) {
            result = getBaseOpenAmount(mContainer.mOpenItem);
        }
        else {
            result = mContainer.mOpenItem.getBaseOriginalAmount();
        }

        return result;
    }

    private BigDecimal getBaseOpenAmount(OpenItem openItem) {
        // Aged original open amounts of the item; the result is null when none are returned.
        OpenAmounts openAmounts = OpenItemManager.getAgedDataOriginalOpenAmounts(openItem);
        BigDecimal result = null;

        if (openAmounts != null) {
            result = openAmounts.getOpenBaseAmount();
        }

        return result;
    }

}
