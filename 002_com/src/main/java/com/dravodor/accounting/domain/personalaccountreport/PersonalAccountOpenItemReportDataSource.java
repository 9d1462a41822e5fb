package com.dravodor.accounting.domain.personalaccountreport;
import com.dravodor.accounting.domain.accountreport.AccountReportHelper;
import com.dravodor.accounting.domain.accountreport.ReportPeriod;
import com.dravodor.accounting.domain.financesetup.FinanceSetup;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.openitem.OpenItemDataSelector;
import com.dravodor.accounting.personalaccount.PersonalAccountTypeEnum;
import com.dravodor.accounting.personalaccountreport.SumForeignCurrencyEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.company.JurisdictionType;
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
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Data source of the personal account open item report. The constructor reads the preset,
 * sets up sorting, grouping and currency sums, and then hands over to the initialisation step.
 */
public class PersonalAccountOpenItemReportDataSource extends JasperReportDataSourceBase
        implements JRDataSourceWithRawValue {
    // ################### attribute #########################
    private static final Logger LOGGER = LoggerFactory.getLogger(
            PersonalAccountOpenItemReportDataSource.class);

    private static final boolean ISW_IHK = ISoftware.isIHK();

    private static final boolean ISW_KRONOSPAN = ISoftware.isKronospan();

    private final AccountingCompany mCompany;

    private final String mCompShortName;

    private final FinancialYear mFinancialYear;

    private final RegionalSettings mForcedJasperisationRegionalSettings;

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

    private boolean mIsSortByNLAccounts = false;

    private BigDecimalFormatter mFormatter;

    protected String[][] mSortPAStaticText;

    private final String[][] mSortOIStaticText;

    private PersonalAccountCurrencySumDataSource[] mCurrencySumsPADataSource;

    private PersonalAccountCurrencySumDataSource[] mCurrencySumsOIDataSource;

    private PersonalAccountCurrencySumDataSource mCurrencySumsTotalDataSource;

    private PersonalAccountCurrencySumDataSource mCurrencySumsPerPADataSource;

    private ReportPeriod[] mAgingPeriods = null;

    private String mFactoringNote = "";

    private boolean mPerformBalanceCheck = false;

    PersonalAccountOpenItemStatisticDataSource mStatisticDataSource;

    private boolean mIsKronospanPL = false;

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
        mRegionalSettingManager = new RegionalSettingManager(mForcedJasperisationRegionalSettings);
        mStatisticDataSource = new PersonalAccountOpenItemStatisticDataSource(mGlobalLanguage);
        mPerformBalanceCheck = performBalanceCheck;
        final FinanceSetup finSetup = mCompany.getFinanceSetup();
        mBaseCurrency = mCompany.getFinanceSetup().getBaseCurrency();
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
        mKeyDate = mPreset.getAmountsAsOf();
        // Save today's date
        mDate = DateHelper.today();
        // Save the print time
        mPrintTime = printTime;
        // Save the userID
        mUserID = SessionContext.getInstance().getSession().getUserCode();
        mOutputFormat = outputFormat;
        mIsAdditionalOutputArchive = isAdditionalOutputArchive;
        if (mSelectedLanguage.hasLocale()) {
            mFormatter = new BigDecimalFormatter(mSelectedLanguage.getLocale());
        } else {
            mFormatter = new BigDecimalFormatter();
        }
        mFormatter.setDecimalPlaces(2);
        // OIDs der Vorjahre ermitteln
        mOidFinYearsList = FinancialYear.getOIDListOfPreviousFinYears(preset.getFinancialYear());
        final FinancialYear prevFinYear = mCompany.getPreviousFinancialYear(mFinancialYear);
        mSpaceOfTimeOfEndPeriods_currYear = mFinancialYear.getSpaceOfTimeOfEndPeriods();
        mSpaceOfTimeOfEndPeriods_prevYear = null;
        if (prevFinYear != null) {
            mSpaceOfTimeOfEndPeriods_prevYear = prevFinYear.getSpaceOfTimeOfEndPeriods();
        }
        mIsKeyDateWithinEndPeriod = false;
        if (mSpaceOfTimeOfEndPeriods_currYear != null && DateHelper
                .between(mKeyDate, mSpaceOfTimeOfEndPeriods_currYear.getValidFrom(),
                        mSpaceOfTimeOfEndPeriods_currYear.getValidUntil())) {
            mIsKeyDateWithinEndPeriod = true;
        }
        mDateForDueCalc = AccountReportHelper
                .getDateForDueCalc(mIsKeyDateWithinEndPeriod, mKeyDate, mFinancialYear);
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
        mRowCount = rowCount;
        // sort PASort
        mSortPAStaticText = new String[5][4];
        for (int i = 0; i < mSortPAStaticText.length; i++) {
            mSortPAStaticText[i][2] = "F";
            mSortPAStaticText[i][3] = "F";
            if (preset.getSortPersonalAccount() != null &&
                    i < preset.getSortPersonalAccount().getSortElements().length) {
                mSortPAStaticText[i][0] = PersonalAccountReportFilterMapper
                        .getFilterSortAttributeName(mGlobalLanguage,
                                preset.getSortPersonalAccount().getSortElements()[i].getAttribute(),
                                mCompany, preset.getAccountType());
                mSortPAStaticText[i][1] = preset.getSortPersonalAccount().getSortElements()[i]
                        .getAttribute();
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
        for (final SortElement element : groupTotalSeq) {
            for (int i = 0; i < preset.getSortOpenItem().getSortElements().length; i++) {
                if (element.getAttribute().equals(mSortOIStaticText[i][1])) {
                    mSortOIStaticText[i][2] = "T";
                }
            }
        }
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

}
