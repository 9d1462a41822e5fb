package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.assetaccsetup.CostCentreValidationEnum;
import com.dravodor.assetaccounting.calculationmethod.BaseCalcEnum;
import com.dravodor.assetaccounting.calculationmethod.DepreciationTypeEnum;
import com.dravodor.assetaccounting.calculationmethod.MethodTypeEnum;
import com.dravodor.assetaccounting.depreciation.DepreciationFunctionEnum;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.assetaccsetup.AssetaccountingSetup;
import com.dravodor.assetaccounting.domain.averageusefulllife.AssetsAverageUsefullLife;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethod;
import com.dravodor.assetaccounting.domain.calculationmethod.CalcMethodPersistencyManager;
import com.dravodor.assetaccounting.domain.calculationmethod.DepreciationMethodData;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculation;
import com.dravodor.assetaccounting.domain.depreciation.DepreciationCalculationHelper;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.indexseries.IndexSeries;
import com.dravodor.assetaccounting.fixedasset.DepreciationStartEnum;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.fixedasset.StatusEnum;
import com.dravodor.assetaccounting.fixedasset.TransactionEnum;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.protocol.ProtocolText;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This is the domain class for the persistent object <code>FixedAssetArea</code>.
 *
 * @see FixedAsset
 * @see DepreciationArea
 * @see AccountGroup
 * @see IndexSeries
 */

public class FixedAssetArea extends PersistentObject {
	protected static Logger LOGGER = LoggerFactory.getLogger(FixedAssetArea.class.getName());		

    /** 
     * The priority level of this data object. 
     */
    private final static int PRIORITY = 2;

    /**
     * The name of this persistent class. 
     */
    protected final static String CLASSNAME = FixedAssetArea.class.getName();

    /**
     * Constant, containing the protocol context. 
     */
    private final static String PROTOCOL_CLASSNAME = "FixedAsset";

    /**
     * The fixed asset this area belongs to. 
     */
    private FixedAsset mFixedAsset;
                                          
    /**
     * The depreciation area. 
     */
    private DepreciationArea mArea;
                                                     
    /**
     * The account group.
     */
    private AccountGroup mAccountGroup;
                                                        
    /**
     * The depreciation start. It indicates how the start of the depreciation is determined.
     */
    private DepreciationStartEnum mDepreciationStart;
                                          
    /**
     * The years part of the useful life.
     */
    private short mPeriodInYears;
                                                    
    /**
     * The months part of the useful life.
     */
    private short mPeriodInMonth;
                                             
    /**
     * The oid of the depreciation method. 
     */
    private String mOidDepreciationMethod;
                                                        
    /**
     * The depreciation percent.
     */
    private BigDecimal mDepreciationPercent;
                                                       
    /**
     * The shift factor.
     */                                                     
    private BigDecimal mShiftFactor;
                                                      
    /**
     * The performance in units. 
     */
    private BigDecimal mPerfInUnits;
                                                           
    /**
     * The residual units.
     */
    private BigDecimal mResidualUnits;
                                              
    /**
     * The oid of the special depreciation method.
     */
    private String mOidSpecDepreciationMethod;
                                                       
    /**
     * The special depreciation percent.
     */
    private BigDecimal mSpecDepreciationPercent;
                                                           
    /**
     * The depreciation below zero. A fixed asset can be depreciated below zero if it
     * is marked with this indicator.
     */
    private boolean mDepBelowZero;
                                           
    /**
     * The depreciation residual value.
     */
    private BigDecimal mDepResValue;
                                                   
    /**
     * The replacement index.
     */
    private IndexSeries mReplacementIndex;
                                          
    /**
     * The oid of the imputed interest method.
     */
    private String mOidImputedInterestMethod;
                                                       
    /**
     * The imputed interest percent. The interest rate is used for the calculation of the imputed 
     * interest.
     */
    private BigDecimal mImputedInterestPercent;
                                                         
    /**
     * The depreciation start date.
     */
    private Date mDeprStartDate;
                                                            
    /**
     * The last depreciation date.
     */
    private Date mLastDeprDate;
                                                         
    /**
     * The last interest calculation date.
     */
    private Date mLastInterestCalcDate;
                                                              
    /**
     * The special depreciation start date.
     */
    private Date mSpecDeprStartDate;
                                                       
    /**
     * The retirement date.
     */
    private Date mRetirementDate;
                                                      
    /**
     * The processing date.
     */
    private Date mProcessingDate;
                                           
    /**
     * The residual period in years.
     */
    private short mResPeriodInYears;
                                                                
    /**
     * The residual period in months.
     */
    private short mResPeriodInMonth;
                                                                 
    /**
     * The asset area status.
     */
    private StatusEnum mStatus;
                                                    
    /**
     * The flag IsFullDisposed for each area.
     */
    private boolean mIsFullDisposed;
                       
    /**
     * Amount in replacement currency.
     */
    private BigDecimal mReplacementValue;
                                                 
    /**
     * Amount in the historical currency. This is the original acquisition value.
     */
    private BigDecimal mHistoricalAcquisitionValue;
                                      
    /**
     * Reference to the average usefull life of assets table, may be empty.
     */
    private AssetsAverageUsefullLife mReferenzToAvUsefullLifeTable;
                                                   
    /**
     * The acquisition value.
     */
    private BigDecimal mAcquisitionValue;
                                                      
    /**
     * The net book value.
     */
    private BigDecimal mNetBookValue;
                                                      
    /**
     * The accumulated depreciation value.
     */
    private BigDecimal mAccumDeprValue;
                                              
    /**
     * The depreciation plan.
     */
    private DepreciationPlanIT[] mDeprPlanIT;
                                                           
    /**
     * Split of depreciation or investment accounts.
     */
    private FASplitDeprAccount[] mFASplitDeprAccount;
                
    /**
     * Tax Acquisition value is used for acquisition value/gross book value in P/L account.
     */
    private BigDecimal mTaxAcquisitionValuePL;
                    
    /**
     * Start date of an interrupted depreciation. 
     */     
    private Date mInterruptDeprFromDate;
    
    /**
     * End date of an interrupted depreciation.
     */
    private Date mInterruptDeprToDate;
     
    /**
     * This field indicates from which date this depreciation area has valid transaction 
     * data.
     */
    private Date mValidFromDate;
    
    /**
     * This field indicates to which date this depreciation area has valid transaction data.
     */
    private Date mValidToDate;
    
    /**
     * The oid of the company. 
     */
    private String mOidCompany;
    
    /**
     * The folder type for the fixed asset area.
     */
    private FolderEnum mType;
    
    /**
     * Useful life in days.
     */
    private int mLifeInDays;
                
    /**
     * Residual useful life in days.
     */
    private int mResLifeInDays;
    
    /**
     * The asset account.
     */
    private NominalLedgerAccount mAssetAccount;    
    
    /**
     * Offsetting account for new additions.
     */
    private NominalLedgerAccount mNewAddOffsetAccount;
    
    /**
     * Offsetting account for disposals.
     */
    private NominalLedgerAccount mDisposalOffsetAccount;
    
    /**
     * Account of valuation depreciation.
     */
    private NominalLedgerAccount mAccValuationDepr;
    
    /**
     * Tells whether the call comes from the depreciation.
     */
    private boolean mIsCalledFromDepreciation;
    
    /**
     * The fixed depreciation amount used by the fix amount depreciation method.
     */
    private BigDecimal mFixDeprAmount;
    
    private final String mYearLowValue2018 = "2017-12-31";
    
    /* check date for checking costcentres 
     * on importing a depreciation only one costCentre
     * with date from upload.
     */
    private Date mCheckDateForCostcentre;

    private static final String FIXEDASSET = "fixedAsset";
    private static final String AREA = "area";
    private static final String ACCOUNTGROUP = "accountgroup";
    private static final String DEPRECIATIONSTART = "depreciationStart";
    private static final String PERIODINYEARS = "periodinyears";
    private static final String PERIODINMONTH = "periodinmonth";
    private static final String OIDDEPRECIATIONMETHOD = "oiddepreciationmethod";
    private static final String DEPRECIATIONPERCENT = "depreciationpercent";
    private static final String SHIFTFACTOR = "shiftfactor";
    private static final String PERFINUNITS = "perfinunits";
    private static final String RESIDUALUNITS = "residualunits";
    private static final String OIDSPECDEPRECIATIONMETHOD = "oidspecdepreciationmethod";
    private static final String SPECDEPRECIATIONPERCENT = "specdepreciationpercent";
    private static final String DEPBELOWZERO = "depbelowzero";
    private static final String DEPRESVALUE = "depresvalue";
    private static final String REPLACEMENTINDEX = "replacementindex";
    private static final String OIDIMPUTEDINTERESTMETHOD = "oidimputedinterestmethod";
    private static final String IMPUTEDINTERESTPERCENT = "imputedinterestpercent";
    private static final String DEPRSTARTDATE = "deprstartdate";
    private static final String LASTDEPRDATE = "lastdeprdate";
    private static final String LASTINTERESTCALCDATE = "lastinterestcalcdate";
    private static final String SPECDEPRSTARTDATE = "specdeprstartdate";
    private static final String PROCESSINGDATE = "processingdate";
    private static final String RETIREMENTDATE = "retirementdate";
    private static final String RESPERIODINYEARS = "resperiodinyears";
    private static final String RESPERIODINMONTH = "resperiodinmonth";
    private static final String STATUS = "status";
    private static final String ISFULLDISPOSED = "isfulldisposed";
    private static final String REPLACEMENTVALUE = "replacementvalue";
    private static final String HISTORICALACQUISITIONVALUE = "historicalAcquisitionValue";
    private static final String TAXACQUISITIONVALUEPL = "taxAcquisitionValuePL";
    private static final String ACQUISITIONVALUE = "AcquisitionValue";
    private static final String NETBOOKVALUE = "NetBookValue";
    private static final String ACCUMDEPRVALUE = "AccumDeprValue";
    private static final String VALIDFROMDATE = "validfromdate";
    private static final String VALIDTODATE = "validtodate";
    private static final String FIXDEPRAMOUNT = "fixdepramount";

    /**
     * The list of predefined protocol texts for this object.
     */
    public static ProtocolText[] mDefaults = {
        new ProtocolText(FIXEDASSET, "Fixed Asset"),
        new ProtocolText(AREA, "Area"),
        new ProtocolText(ACCOUNTGROUP, "Account Group"),
        new ProtocolText(DEPRECIATIONSTART, "Depreciation Start"),
        new ProtocolText(PERIODINYEARS, "Life in Years"),
        new ProtocolText(PERIODINMONTH, "Life in Months"),
        new ProtocolText(OIDDEPRECIATIONMETHOD, "Depreciation Method"),
        new ProtocolText(DEPRECIATIONPERCENT, "Depreciation Percent"),
        new ProtocolText(SHIFTFACTOR, "Shift Factor"),
        new ProtocolText(PERFINUNITS, "Performance in Units"),
        new ProtocolText(RESIDUALUNITS, "Residual Units"),
        new ProtocolText(OIDSPECDEPRECIATIONMETHOD, "Special Depreciation Method"),
        new ProtocolText(SPECDEPRECIATIONPERCENT, "Special Depreciation Percent"),
        new ProtocolText(DEPBELOWZERO, "Depreciation below Zero"),
        new ProtocolText(DEPRESVALUE, "Depreciation Residual Value"),
        new ProtocolText(REPLACEMENTINDEX, "Replacement Index"),
        new ProtocolText(OIDIMPUTEDINTERESTMETHOD, "Imputed Interest Method"),
        new ProtocolText(IMPUTEDINTERESTPERCENT, "Imputed Interest Percent"),
        new ProtocolText(DEPRSTARTDATE, "Depreciation Start Date"),
        new ProtocolText(LASTDEPRDATE, "Last Depreciation Date"),
        new ProtocolText(LASTINTERESTCALCDATE, "Last Interest Calculation Date"),
        new ProtocolText(SPECDEPRSTARTDATE, "Special Depreciation Start Date"),
        new ProtocolText(PROCESSINGDATE, "Processing Date"),
        new ProtocolText(RETIREMENTDATE, "Retirement Date"),
        new ProtocolText(RESPERIODINYEARS, "Remaining Life in Years"),
        new ProtocolText(RESPERIODINMONTH, "Remaining Life in Months"),
        new ProtocolText(STATUS, "Status"),
        new ProtocolText(ISFULLDISPOSED, "Is full Disposed"),
        new ProtocolText(REPLACEMENTVALUE, "Replacement Value"),
        new ProtocolText(HISTORICALACQUISITIONVALUE, "Historical Acquisition Value"),
        new ProtocolText(TAXACQUISITIONVALUEPL, "Tax Acquisition Value"),
        new ProtocolText(ACQUISITIONVALUE, "Acquisition Value"),
        new ProtocolText(NETBOOKVALUE, "Net Book Value"),
        new ProtocolText(ACCUMDEPRVALUE, "Accumulated Depreciation Value"),
        new ProtocolText(VALIDFROMDATE, "Valid from Date"),
        new ProtocolText(VALIDTODATE, "Valid to Date"),
        new ProtocolText(FIXDEPRAMOUNT, "Fix Depreciation Amount")
    };
    
    private boolean mIsFromTransfer = false;

    static {
        // Registers this class's protocol texts with the owning asset once, when the class is
        // loaded.
        FixedAsset.mProtocolList.add(mDefaults);
    }

    private Language mGlobalLanguage;

    /**
     * Creates a new fixed asset area for the given fixed asset.
     *
     * @param fixedAssetData The fixed asset data. This is the owner of this class.
     */
    public FixedAssetArea(FixedAsset fixedAssetData) {
        super(PRIORITY);
        this.mFixedAsset = fixedAssetData;
    }

    /**
     * This is the normal constructor with the FixedAssetData as parameter. The constructor is only for
     * use by the persistency manager.
     *
     * @param readOnly       Whether the object is read only.
     * @param fixedAssetData The fixed asset data. This is the owner of this class.
     */
    public FixedAssetArea(boolean readOnly, FixedAsset fixedAssetData) {
        super(PRIORITY, readOnly);
        this.mFixedAsset = fixedAssetData;
        setProtocolling(getProtocolClassName());
        // Protocol entries are tied to the owning asset's company, so the owner must already have
        // an accounting company when this constructor runs.
        super.setObjectidCompanyForProtocol(mFixedAsset.getAccountCompany().getObjectid());
    }

    /**
     * This is the normal constructor with the FixedAssetData and the object's identifier
     * as parameter. The constructor is only for use by the persistency
     * manager.
     *
     * @param oid            The persistent objects oid.
     * @param version        The persistent objects version.
     * @param fixedAssetData The fixed asset data. This is the owner of this class.
     */
    public FixedAssetArea(String oid, int version, FixedAsset fixedAssetData) {
        super(PRIORITY, oid, version);
        this.mFixedAsset = fixedAssetData;
        setProtocolling(getProtocolClassName());
        super.setObjectidCompanyForProtocol(mFixedAsset.getAccountCompany().getObjectid());
    }

    /**
     * Copy constructor
     */
    public FixedAssetArea(FixedAsset mFA, FixedAssetArea origFAA) {
        super(PRIORITY);

        this.mFixedAsset = mFA;
        setDeprArea(origFAA.getDeprArea());
        setAccountGroup(origFAA.getAccountGroup());
        setDepreciationStart(origFAA.getDepreciationStart());
        setPeriodInYears(origFAA.getPeriodInYears());
        setPeriodInMonth(origFAA.getPeriodInMonth());
        setOidDepreciationMethod(origFAA.getOidDepreciationMethod());
        setDepreciationPercent(origFAA.getDepreciationPercent());
        setShiftFactor(origFAA.getShiftFactor());
        setPerfInUnits(origFAA.getPerfInUnits());
        setResidualUnits(origFAA.getResidualUnits());

        setOidSpecDepreciationMethod(origFAA.getOidSpecDepreciationMethod());
        setSpecDepreciationPercent(origFAA.getSpecDepreciationPercent());
        setDepBelowZero(origFAA.getDepBelowZero());
        setDepResValue(origFAA.getDepResValue());
        setReplacementIndex(origFAA.getReplacementIndex());
        setOidImputedInterestMethod(origFAA.getOidImputedInterestMethod());
        setImputedInterestPercent(origFAA.getImputedInterestPercent());
        setDeprStartDate(origFAA.getDeprStartDate());
        setLastDeprDate(origFAA.getLastDeprDate());
        setResPeriodInYears(origFAA.getResPeriodInYears());
        setResPeriodInMonth(origFAA.getResPeriodInMonth());
        setStatus(origFAA.getStatus());
        setIsFullDisposed(origFAA.getIsFullDisposed());
        setReplacementValue(origFAA.getReplacementValue());
        setHistoricalAcquisitionValue(origFAA.getHistoricalAcquisitionValue());
        setReferenzToAvUsefullLifeTable(origFAA.getReferenzToAvUsefullLifeTable());
        // The plan and split account arrays are shared with the original area, not copied. Values
        // set through the setters are protocolled on the new object.
        setDepreciationPlanIT(origFAA.getDepreciationPlanIT());
        setFASplitDeprAccounts(origFAA.getFASplitDeprAccounts());
        setTaxAcquisitionValuePL(origFAA.getTaxAcquisitionValuePL());
        setValidFromDate(origFAA.getValidFromDate());
        setValidToDate(origFAA.getValidToDate());
        setOidCompany(origFAA.getOidCompany());
        setType(origFAA.getType());
        setUsefullLifeInDays(origFAA.getUsefullLifeInDays());
        setResLifeInDays(origFAA.getResLifeInDays());
        setAssetAccount(origFAA.getAssetAccount());
        setAccValuationDepreciation(origFAA.getAccValuationDepreciation());
        setNewAddOffsetAccount(origFAA.getNewAddOffsetAccount());
        setDisposalOffsetAccount(origFAA.getDisposalOffsetAccount());
        setFixDeprAmount(origFAA.getFixDeprAmount());
    }

    /**
     * The fill procedure completely loads the object. The procedure calls the appropriate
     * persistency manager.
     */
    @Override
    protected void load() {
        FixedAssetAreaPersistencyManager.load(this);
    }

    @Override
    protected void deleteImpl() {
        FixedAssetAreaPersistencyManager.delete(this);
    }

    @Override
    public String getClassName() {
        return getProtocolClassName();
    }

    @Override
    public String getProtocolClassName() {
        return PROTOCOL_CLASSNAME;
    }

    @Override
    public String getDomainKey() 
    {
        // Requires both the owning asset and the depreciation area to be set. Otherwise a
        // NullPointerException is thrown.
        return (mFixedAsset.getDomainKey() + "/" + mArea.getCode());
    }

    /**
     * This method saves all changes to the database.
     */
    @Override
    protected void saveImpl() {
        FixedAssetAreaPersistencyManager.save(this);
    }

    /**
     * This method is to use to select all fixed asset areas for a particular fixedassetdata
     *
     * @return FixedAssetArea[]
     */
    public static FixedAssetArea[] getFixedAssetAreas(FixedAsset fixedAssetData) {
        return (FixedAssetAreaPersistencyManager.getFixedAssetAreas(fixedAssetData));
    }

    /**
     * Creates new fixed asset areas for all depreciation areas of a particular company.
     *
     * @return FixedAssetArea[]
     */
    public static FixedAssetArea[] getFixedAssetAreas(AccountingCompany company, FixedAsset fa) {
        DepreciationArea[] deprAreas = DepreciationArea.getDepreciationAreas(company);
        FixedAssetArea[] faa = new FixedAssetArea[deprAreas.length];

        for (int i = 0; i < deprAreas.length; i++) {
            faa[i] = new FixedAssetArea(fa);
            faa[i].setDeprArea(deprAreas[i]);
            // Default settings for every depreciation area of the company. The new areas are
            // unsaved.
            faa[i].setDepreciationStart(DepreciationStartEnum.DSE_ACQ_MONTH);
            faa[i].setStatus(StatusEnum.STE_ACTIVATED);
            faa[i].setType(FolderEnum.FOE_FIXEDASSET);
        }
        return faa;
    }

    /**
     * This method is to use to select all Asset areas for report.
     *
     * @return FixedAssetArea[]
     */
    public static FixedAssetArea[] getFixedAssetAreas(ReportFileStructCallback callback,
                                                      Language globalLanguage,
                                                      DepreciationArea area) {
        return FixedAssetAreaPersistencyManager.getFixedAssetAreas(callback, globalLanguage, area);
    }

    /**
     * This method is to use to select the fixed asset area of a fixed asset in a depreciation area.
     *
     * @return FixedAssetArea
     */
    public static FixedAssetArea getFixedAssetArea(FixedAsset fixedAsset, DepreciationArea area) {
        return (FixedAssetAreaPersistencyManager.getFixedAssetArea(fixedAsset, area));
    }

    /**
     * Sets all data at once. The data is not validated. The caller must ensure that the
     * data is valid.
     */
    protected void setData(DepreciationArea depreciationArea,
                           AccountGroup accountGroup,
                           DepreciationStartEnum depreciationStart,
                           short periodInYears,
                           short periodInMonth,
                           String oidDepreciationMethod,
                           BigDecimal depreciationPercent,
                           BigDecimal shiftFactor,
                           BigDecimal perfInUnits,
                           BigDecimal residualUnits,
                           String oidSpecDepreciationMethod,
                           BigDecimal specDepreciationPercent,
                           boolean depBelowZero,
                           BigDecimal depResValue,
                           IndexSeries replacementIndex,
                           String oidImputedInterestMethod,
                           BigDecimal imputedInterestPercent,
                           java.util.Date deprStartDate,
                           java.util.Date lastDeprDate,
                           java.util.Date lastInterestCalcDate,
                           java.util.Date specDeprStartDate,
                           short resPeriodInYears,
                           short resPeriodInMonth,
                           StatusEnum status,
                           boolean isFullDisposed,
                           BigDecimal replacementValue,
                           BigDecimal histAcquValue,
                           DepreciationPlanIT[] dPlanIT,
                           Date processingDate,
                           Date retirementDate,
                           AssetsAverageUsefullLife referenzToAvUsefullLifeTable,
                           BigDecimal takeOverTaxAcqValuePL,
                           Date interruptDeprFromDate,
                           Date interruptDeprToDate,
                           Date validFromDate,
                           Date validToDate,
                           String oidCompany,
                           FolderEnum type,
                           int lifeInDays,
                           int resLifeInDays,
                           NominalLedgerAccount assetAccount,
                           NominalLedgerAccount newAddOffsetAccount,
                           NominalLedgerAccount disposalOffsetAccount,
                           NominalLedgerAccount accValuationDepr,
                           BigDecimal acqusitionvalue,
                           BigDecimal netBookValue,
                           BigDecimal accumDeprValue, 
                           boolean isCalledFromDepreciation,
                           BigDecimal fixDeprAmount) {

        this.mArea = depreciationArea;
        this.mAccountGroup = accountGroup;
        this.mDepreciationStart = depreciationStart;
        this.mPeriodInYears = periodInYears;
        this.mPeriodInMonth = periodInMonth;
        this.mOidDepreciationMethod = oidDepreciationMethod;
        this.mDepreciationPercent = depreciationPercent;
        this.mShiftFactor = shiftFactor;
        this.mPerfInUnits = perfInUnits;
        this.mResidualUnits = residualUnits;

        this.mOidSpecDepreciationMethod = oidSpecDepreciationMethod;
        this.mSpecDepreciationPercent = specDepreciationPercent;
        this.mDepBelowZero = depBelowZero;
        this.mDepResValue = depResValue;
        this.mReplacementIndex = replacementIndex;
        this.mOidImputedInterestMethod = oidImputedInterestMethod;
        this.mImputedInterestPercent = imputedInterestPercent;
        this.mDeprStartDate = deprStartDate;
        this.mLastDeprDate = lastDeprDate;
        this.mLastInterestCalcDate = lastInterestCalcDate;
        this.mSpecDeprStartDate = specDeprStartDate;
        this.mResPeriodInYears = resPeriodInYears;
        this.mResPeriodInMonth = resPeriodInMonth;
        this.mStatus = status;
        this.mIsFullDisposed = isFullDisposed;
        this.mReplacementValue = replacementValue;
        this.mHistoricalAcquisitionValue = histAcquValue;
        this.mDeprPlanIT = dPlanIT;
        this.mProcessingDate = processingDate;
        this.mRetirementDate = retirementDate;
        this.mReferenzToAvUsefullLifeTable = referenzToAvUsefullLifeTable;
        this.mTaxAcquisitionValuePL = takeOverTaxAcqValuePL;
        this.mInterruptDeprFromDate = interruptDeprFromDate;
        this.mInterruptDeprToDate = interruptDeprToDate;
        this.mValidFromDate = validFromDate;
        this.mValidToDate = validToDate;
        this.mOidCompany = oidCompany;
        this.mType = type;
        this.mLifeInDays = lifeInDays;
        this.mResLifeInDays = resLifeInDays;
        this.mAssetAccount = assetAccount;
        this.mNewAddOffsetAccount = newAddOffsetAccount;
        this.mDisposalOffsetAccount = disposalOffsetAccount;
        this.mAccValuationDepr = accValuationDepr;
        this.mAcquisitionValue = acqusitionvalue;
        this.mNetBookValue = netBookValue;
        this.mAccumDeprValue = accumDeprValue;
        this.mIsCalledFromDepreciation = isCalledFromDepreciation;
        this.mFixDeprAmount = fixDeprAmount;
    }

    /**
     * Checks that a depreciation method is set for a non calculative area of a fixed asset
     * whose status requires a depreciation.
     *
     * @param language
     * @throws BusinessDomainException if the depreciation method is missing
     */
    public void checkDeprMethodIsNotNull(Language language) throws BusinessDomainException {
        this.mGlobalLanguage = language;

        if (this.mFixedAsset.getType().equals(FolderEnum.FOE_FIXEDASSET) &&
            this.mStatus != StatusEnum.STE_LEASING_OPE &&
            this.mStatus != StatusEnum.STE_PLANNED &&
            this.mStatus != StatusEnum.STE_UNDER_CONSTR &&
            this.mStatus != StatusEnum.STE_NO_DEPRECIATION && 
            this.mStatus != StatusEnum.STE_SPEC_RESERVE && 
            !this.getIsFullDisposed() &&
            !this.mArea.getCalculative() &&
            (StringMapper.isNullString(this.mOidDepreciationMethod))) {
            throw FixedAssetExceptionMapper.makeCalcMethodMissingDomainException(
                    this.mFixedAsset.getCode());
        }
    }
    
    public void checkForCorrectDeprMethod(Language language) throws BusinessDomainException 
    {
        this.mGlobalLanguage = language;
        if (this.mFixedAsset.getType().equals(FolderEnum.FOE_FIXEDASSET) &&
            this.mStatus != StatusEnum.STE_LEASING_OPE &&
            this.mStatus != StatusEnum.STE_PLANNED &&
            this.mStatus != StatusEnum.STE_UNDER_CONSTR &&
            this.mStatus != StatusEnum.STE_NO_DEPRECIATION &&
            this.mStatus != StatusEnum.STE_SPEC_RESERVE && 
            !this.getIsFullDisposed() &&
            this.mArea.getCalculative() &&
            this.getDepBelowZero() &&
            !StringMapper.isNullString(this.mOidDepreciationMethod)) 
        {
            // a negative net book value cannot be depreciated with a method based on base for calculation 3
            if(BigDecimalMapper.compareTo(this.getNetBookValue(), BigDecimal.ZERO) < 0)
            {
                CalcMethod cm = CalcMethodPersistencyManager.getCalcMethod(this.mOidDepreciationMethod);
                // Base-for-calculation value 3 is rejected while the net book value is negative.
                if(cm != null && cm.getBaseForCalc().value() == 3)
                    throw FixedAssetExceptionMapper.makeDeprMethodNotValidForBelowZeroException(this.mFixedAsset.getCode(), "FixedAssetArea.checkForCorrectDeprMethod");
            }
        }
    }
        
    /**
     * Checks, whether the data contained in the fixed asset area is valid.
     *
     * @param language
     * @param checkDateForCostCentre date for the cost centre validation, may be null
     * @throws BusinessDomainException The exception will be thrown if the data is not valid.
     */
    
    public void check(Language language, Date checkDateForCostCentre) throws BusinessDomainException 
    {
        this.mGlobalLanguage = language;
        this.mCheckDateForCostcentre = checkDateForCostCentre;
        check();
    }
    
    protected void check() throws BusinessDomainException
    {
		LOGGER.debug("check(...)");

        boolean degressiveMethod = false;
        // Check usefull life for AssetData
        if (this.mFixedAsset.getType().equals(FolderEnum.FOE_FIXEDASSET) &&
            this.mStatus != StatusEnum.STE_LEASING_OPE &&
            this.mStatus != StatusEnum.STE_PLANNED &&
            this.mStatus != StatusEnum.STE_UNDER_CONSTR &&
            this.mStatus != StatusEnum.STE_NO_DEPRECIATION && 
            this.mStatus != StatusEnum.STE_SIMULATION && 
            this.mStatus != StatusEnum.STE_SPEC_RESERVE && 
            // not checked here for transfers
            !this.mIsFromTransfer && 
            this.mPeriodInYears == 0 && this.mPeriodInMonth == 0) 
        {
            throw FixedAssetExceptionMapper.makeUsefullLifeException(
                    this.mFixedAsset.getCode(), 
                    "FixedAssetArea.check",
                    this.mGlobalLanguage);
        }
        
        
        // Check DegressivValues
        if (this.mFixedAsset.getType().equals(FolderEnum.FOE_FIXEDASSET)) 
        {
            CalcMethod depreciationMethod = null;
            if (!StringMapper.isNullString(this.mOidDepreciationMethod)) 
            {
                depreciationMethod =
                        CalcMethodPersistencyManager.getCalcMethod(this.mOidDepreciationMethod);
            }
            if (depreciationMethod != null) 
            {
                // Depreciation type value 1 marks a degressive method. The flag set here exempts
                // the method from the valid-from/valid-until checks applied to assets that already
                // have a last depreciation date.
                if (depreciationMethod instanceof DepreciationMethodData && 
                        ((DepreciationMethodData) depreciationMethod ).
                        getDepreciationType().value() ==  1)
                {
                    degressiveMethod = true;
                }
                
                // degressive method in a German balance sheet area: check the maximum percentage by depreciation start date
                if (depreciationMethod instanceof DepreciationMethodData && 
                    this.mArea.getBelongsToBalanceSheet() &&
                    (this.mFixedAsset.getNote() == null || !this.mFixedAsset.getNote().equals("Degressiv")) && 
                    (this.mArea.getNote() == null || !this.mArea.getNote().equals("Degressiv")) && 
                    this.mArea.getJurisdictionType() == JurisdictionType.DE &&
                    (((DepreciationMethodData)depreciationMethod).
                            getDepreciationType().value() 
                            ==  1)
                        && this.getUsefullLifeInYears() > 0.0d)
                {
                    BigDecimal degressivPerc = BigDecimalMapper.ZERO;
                    if(this.mDeprStartDate == null)
                        throw FixedAssetExceptionMapper.makeDeprStartDateNotFilledException(this.mFixedAsset.getCode(), "FixedAssetArea.check");
                    
                    // Branch taken for start dates from 2001-01-01 on, except 2006-01-01 to
                    // 2007-12-31. Dates before 2001 and the 2006-2007 window fall to the else
                    // branch with the 30 percent limit.
                    if(!DateHelper.before(this.mDeprStartDate, DateMapper.toDate("2001-01-01"))
                            && !DateHelper.between(this.mDeprStartDate, DateMapper.toDate("2006-01-01"), DateMapper.toDate("2007-12-31")))
                    {
                        if(DateHelper.between(this.mDeprStartDate, DateMapper.toDate("2001-01-01"), DateMapper.toDate("2005-12-31")))
                        {
                            if(BigDecimalMapper.compareTo(((DepreciationMethodData)depreciationMethod).getPercentage(), new BigDecimal(20)) > 0)
                                throw FixedAssetExceptionMapper.makeDecliningBalanceMethodPerc2001WrongDomainException(this.mFixedAsset.getCode(), "FixedAssetArea.check");
                            // Cap is twice the straight-line rate. For a useful life of 4 years:
                            // 100 / 4 * 2 = 50, so a method percentage above 50 would be cut to
                            // 50.00, but the fixed 20 limit above has already rejected anything
                            // over 20.
                            degressivPerc = new BigDecimal(((100.0d / this.getUsefullLifeInYears()) * 2d));
                        }   
                        else if(DateHelper.between(this.mDeprStartDate, DateMapper.toDate("2009-01-01"), DateMapper.toDate("2010-12-31")))
                        {
                            if(BigDecimalMapper.compareTo(((DepreciationMethodData)depreciationMethod).getPercentage(), new BigDecimal(25)) > 0)
                                throw FixedAssetExceptionMapper.makeDecliningBalanceMethod25PercWrongDomainException(this.mFixedAsset.getCode(), "FixedAssetArea.check");
                            // Cap is two and a half times the straight-line rate. For a useful
                            // life of 8 years: 100 / 8 * 2.5 = 31.25, which lies above the 25
                            // limit checked first.
                            degressivPerc = new BigDecimal(((100.0d / this.getUsefullLifeInYears()) * 2.5d));
                        }
                        else if(DateHelper.between(this.mDeprStartDate, DateMapper.toDate("2020-01-01"), DateMapper.toDate("2022-12-31")))
                        {
                           if(BigDecimalMapper.compareTo(((DepreciationMethodData)depreciationMethod).getPercentage(), new BigDecimal(25)) > 0)
                              throw FixedAssetExceptionMapper.makeDecliningBalanceMethod25PercCovid19WrongDomainException(this.mFixedAsset.getCode(), "FixedAssetArea.check");
                           degressivPerc = new BigDecimal(((100.0d / this.getUsefullLifeInYears()) * 2.5d));
                        }
                        else if(DateHelper.between(this.mDeprStartDate, DateMapper.toDate("2024-04-01"), DateMapper.toDate("2024-12-31")))
                        {
                           if(BigDecimalMapper.compareTo(((DepreciationMethodData)depreciationMethod).getPercentage(), new BigDecimal(20)) > 0)
                              throw FixedAssetExceptionMapper.makeDecliningBalanceMethod20Percent2024WrongDomainException(this.mFixedAsset.getCode()
                                    , "FixedAssetArea.check");
                           degressivPerc = new BigDecimal(((100.0d / this.getUsefullLifeInYears()) * 2d));
                        }
                        else if(DateHelper.between(this.mDeprStartDate, DateMapper.toDate("2025-07-01"), DateMapper.toDate("2027-12-31")))
                        {
                           if(BigDecimalMapper.compareTo(((DepreciationMethodData)depreciationMethod).getPercentage(), new BigDecimal(30)) > 0)
                              throw FixedAssetExceptionMapper.makeDecliningBalanceMethod30Percent2025WrongDomainException(this.mFixedAsset.getCode()
                                    , "FixedAssetArea.check");
                           degressivPerc = new BigDecimal(((100.0d / this.getUsefullLifeInYears()) * 3d));
                        }
                        else
                        {
                           // Any start date not matched by the windows above is accepted only
                           // between 2011-01-01 and 2019-12-31. For those dates the method
                           // percentage itself, up to 50, becomes the cap, so the assignment at
                           // the end never lowers it.
                           if(!DateHelper.between(this.mDeprStartDate, DateMapper.toDate("2011-01-01"), DateMapper.toDate("2019-12-31")))
                              throw FixedAssetExceptionMapper.makeDegrMethodNotValidException(this.mFixedAsset.getCode(), "FixedAssetArea.check");
                           if(BigDecimalMapper.compareTo(((DepreciationMethodData)depreciationMethod).getPercentage(), new BigDecimal(50)) > 0)
                              throw FixedAssetExceptionMapper.makeDegrMethodNotValidException(this.mFixedAsset.getCode(), "FixedAssetArea.check");
                           degressivPerc = ((DepreciationMethodData)depreciationMethod).getPercentage();
                        }
                      
                    }
                    else
                    {
                        // depreciation start before 2001 or in 2006 - 2007
                        if(BigDecimalMapper.compareTo(((DepreciationMethodData)depreciationMethod).getPercentage(), new BigDecimal(30)) > 0)
                            throw FixedAssetExceptionMapper.makeDecliningBalanceMethodPercWrongDomainException(this.mFixedAsset.getCode(), "FixedAssetArea.check");
                        // Cap is three times the straight-line rate. For a useful life of 10
                        // years: 100 / 10 * 3 = 30.
                        degressivPerc = new BigDecimal(((100.0d / this.getUsefullLifeInYears()) * 3d));
                    }
                    // The depreciation percent is lowered to the cap only when the method's own
                    // percentage exceeds it. The field is assigned directly here, so the change
                    // bypasses protocol() and is not recorded. The cap is built from a double, so
                    // it is rounded to 2 places with HALF_EVEN.
                    if(BigDecimalMapper.compareTo(((DepreciationMethodData)depreciationMethod).getPercentage(), degressivPerc) > 0)
                        this.mDepreciationPercent = degressivPerc.setScale(2, RoundingMode.HALF_EVEN); 
                }
                
                // Depreciation type value 6 needs a positive fixed amount, unless the area is
                // fully disposed. The amount may not exceed the acquisition value, but that limit
                // is only enforced while the acquisition value is positive. A null or zero
                // acquisition value skips it.
                if (depreciationMethod instanceof DepreciationMethodData && 
                        ((DepreciationMethodData) depreciationMethod ).
                        getDepreciationType().value() ==  6) 
                {
                    if(!this.mIsFullDisposed)
                    {
                        if(BigDecimalMapper.compareTo(this.mFixDeprAmount, BigDecimal.ZERO) <= 0)
                            throw FixedAssetExceptionMapper.makeFixDeprAmountNotFilledException(this.mFixedAsset.getCode(), depreciationMethod.getCode());
                        
                        if(BigDecimalMapper.compareTo(this.mFixDeprAmount, this.mAcquisitionValue) > 0 && BigDecimalMapper.compareTo(mAcquisitionValue, BigDecimal.ZERO) > 0)
                            throw FixedAssetExceptionMapper.makeFixDeprAmountToHighException(this.mFixedAsset.getCode(), "FixedAssetArea.check");
                    }
                }
            }
        
            // Check Valid from to be compatible Status 
            if(depreciationMethod != null && this.mDeprStartDate != null &&
               (this.mStatus == StatusEnum.STE_ACTIVATED 
                    || this.mStatus == StatusEnum.STE_GRANT
                    || this.mStatus == StatusEnum.STE_LOW_VALUE_5_YEARS
                    || this.mStatus == StatusEnum.STE_LOW_VALUE))
            {
                // For new asset
                if(this.mLastDeprDate == null)
                {
                    // New asset: the start date must be strictly before validUntil. A start date
                    // equal to validUntil is rejected here, while the existing-asset branch below
                    // only rejects dates after it.
                    if(depreciationMethod.getValidUntil() != null && 
                        DateHelper.afterOrEqual(this.mDeprStartDate, depreciationMethod.getValidUntil()))
                    {
                        throw FixedAssetExceptionMapper.makeCalcMethodInvalidDomainException(this.mFixedAsset.getCode(),
                                                                                              depreciationMethod.getCode());
                        
                    }
                    if(depreciationMethod.getValidFrom() != null && 
                            DateHelper.before(this.mDeprStartDate, depreciationMethod.getValidFrom()))
                    {
                          throw FixedAssetExceptionMapper.makeCalcMethodInvalidFromDomainException(this.mFixedAsset.getCode(),
                                                                                              depreciationMethod.getCode());
                    }     
                }
                else // check last period for existing asset and not degressiv
                {
                    // For an asset that has already been depreciated, the later of the last
                    // depreciation date and the processing date is tested against the method's
                    // validity. The processing date only counts when it lies after the
                    // depreciation start date.
                    Date newestDateInFA = this.mLastDeprDate;
                    if(this.mProcessingDate != null && DateHelper.after(this.mProcessingDate, this.mDeprStartDate))
                        newestDateInFA = this.mProcessingDate;

                    if(depreciationMethod.getValidUntil() != null && !degressiveMethod &&
                        DateHelper.after(newestDateInFA, depreciationMethod.getValidUntil()))
                    {
                        throw FixedAssetExceptionMapper.makeCalcMethodInvalidDomainException(this.mFixedAsset.getCode(),
                                                                                              depreciationMethod.getCode());
                        
                    }
                    if(depreciationMethod.getValidFrom() != null  && !degressiveMethod &&
                            DateHelper.before(newestDateInFA, depreciationMethod.getValidFrom())) 
                    {
                          throw FixedAssetExceptionMapper.makeCalcMethodInvalidFromDomainException(this.mFixedAsset.getCode(),
                                                                                              depreciationMethod.getCode());
                    }   
                }
            }
        } // <<<< end of all check only for FixedAsset
            
        
        // Check DepreciationMethod for LowSmall5Years
        if (this.mStatus == StatusEnum.STE_LOW_VALUE_5_YEARS)
        {
            CalcMethod depreciationMethod = null;
            if (StringMapper.isNullString(this.mOidDepreciationMethod))
            {
                throw FixedAssetExceptionMapper.makeCalcMethodMissingDomainException(
                        this.mFixedAsset.getCode());
            }
            else 
            {
                depreciationMethod = CalcMethodPersistencyManager.getCalcMethod(
                        this.mOidDepreciationMethod);
            }
            if (depreciationMethod == null) 
            {
                throw FixedAssetExceptionMapper.makeCalcMethodMissingDomainException(
                        this.mFixedAsset.getCode());
            }
            else if (depreciationMethod.getMethodTypeEnum() != MethodTypeEnum.MTE_DEPRECIATION)
            {
                throw FixedAssetExceptionMapper.makeCalcMethodMissingDomainException(
                        this.mFixedAsset.getCode());
            }
            // The cast relies on every CalcMethod whose method type is MTE_DEPRECIATION being a
            // DepreciationMethodData. The type check above is the only guard.
            DepreciationMethodData deprMethod = (DepreciationMethodData)depreciationMethod;
            if (depreciationMethod.getBaseForCalc() != BaseCalcEnum.BCE_PURCHASE_VAL) 
            {
                throw FixedAssetExceptionMapper.makeCalcMethodWrongDomainException(
                        this.mFixedAsset.getCode(), depreciationMethod.getCode());
            }
            if(deprMethod.getDepreciationType() != DepreciationTypeEnum.DTE_STRAIGHT_LINE) 
            {
                throw FixedAssetExceptionMapper.makeCalcMethodWrongDomainException(
                        this.mFixedAsset.getCode(), depreciationMethod.getCode());
                
            }
            if(deprMethod.getPeriodInYears() != 5) 
            {
                throw FixedAssetExceptionMapper.makeCalcMethodWrongDomainException(
                        this.mFixedAsset.getCode(), depreciationMethod.getCode());
                
            }
            if(BigDecimalMapper.compareTo(deprMethod.getPercentage(), new BigDecimal(20)) != 0) 
            {
                throw FixedAssetExceptionMapper.makeCalcMethodWrongDomainException(
                        this.mFixedAsset.getCode(), depreciationMethod.getCode());
            }
            if (this.mArea.getJurisdictionType() == JurisdictionType.DE &&
                    this.mDeprStartDate != null &&
                    DateHelper.before(this.mDeprStartDate, DateMapper.toDate("2008-01-01"))) 
            {
                throw FixedAssetExceptionMapper.makeCalcMethodInvalidFromDomainException(
                        this.mFixedAsset.getCode(), depreciationMethod.getCode());
            }
        } // <<< end check method enum low value assets
        
        // Check DepreciationStart
        if (this.mStatus == StatusEnum.STE_ACTIVATED ||
             this.mStatus == StatusEnum.STE_LOW_VALUE || 
             this.mStatus == StatusEnum.STE_LOW_VALUE_5_YEARS || 
             this.mStatus == StatusEnum.STE_SPEC_RESERVE || 
             this.mStatus == StatusEnum.STE_GRANT || 
             this.mStatus == StatusEnum.STE_SIMULATION) 
        {
            if (this.getDepreciationStart() == null) 
            {
                throw ExceptionMapper.makeApplicationException("DepreciationStart must be filled");
            }
            
            // check half year rule for fixed asset in germany
            if(this.mFixedAsset.getType().equals(FolderEnum.FOE_FIXEDASSET) &&
                 this.mArea.getJurisdictionType() == JurisdictionType.DE &&
                 !this.mArea.getCalculative() &&
                 this.mDepreciationStart.equals(DepreciationStartEnum.DSE_HALF_YEAR) &&
                 DateHelper.after(this.mDeprStartDate, DateMapper.toDate("2003-12-31")))
            {
                throw FixedAssetExceptionMapper.halfYearRuleWrongDomainException(this.mFixedAsset.getCode(), "FixedAssetArea.check");
            }
            
            // Balance sheet areas need a valuation account on the asset when the company setup
            // requires indirect depreciation with a valuation account.
            if(this.mArea.getBelongsToBalanceSheet() &&
               this.mFixedAsset.getAccValuationDepreciation() == null &&
               AssetaccountingSetup.getValidAssetaccountingSetup(this.mFixedAsset.getAccountCompany()).getIsIndirDeprWithValAcc())
            {
                throw FixedAssetExceptionMapper.makeNoValuationAccountException(this.mFixedAsset.getCode(), "FixedAssetData.check");
            }
        }

        // Check CostCentre Depreciation
        if ((this.mArea.getBelongsToBalanceSheet() || this.mArea.getTransferDataCost()) && 
                !this.mIsFullDisposed &&
                AssetaccountingSetup.getValidAssetaccountingSetup(
                        this.mFixedAsset.getAccountCompany()).getCheckCostCentres() 
                        != CostCentreValidationEnum.CCVE_NO &&
                        this.mFixedAsset instanceof FixedAssetData) 
                       
        {
            FixedAssetData fad = (FixedAssetData)this.mFixedAsset;
            if(fad != null && fad.getCostCenters() != null)
            {
                FACostCentre[] facc = null;
                facc = fad.getCostCenters();
                
                // The date to validate against is chosen in this order. First an explicit check
                // date from the caller. Otherwise the processing date, replaced by the last
                // depreciation date under CCVE_FA_LAST_DEPRECIATION. Finally it is raised to the
                // acquisition date when null or earlier.
                Date validDate = null;
                // calling wants costcentre validation in detail 
                if(mCheckDateForCostcentre != null)
                {
                    validDate = mCheckDateForCostcentre;
                }
                else
                { // check with mProcessingDate
                    validDate = this.mProcessingDate;

                    // should be checked by period until last depreciation
                    if (AssetaccountingSetup.getValidAssetaccountingSetup(
                            this.mFixedAsset.getAccountCompany()).getCheckCostCentres() ==
                            CostCentreValidationEnum.CCVE_FA_LAST_DEPRECIATION &&
                            this.mLastDeprDate != null)
                    {
                        validDate = this.mLastDeprDate;
                    }

                    // not before the acquisition date
                    if (validDate == null || DateHelper.before(validDate, fad.getAcquisitionDate())) {
                        validDate = fad.getAcquisitionDate();
                    }
                }
                
                for (int i = 0; i < facc.length; i++) 
                {
                    CostCentreBase ccb = facc[i].getCostCentreBase();
                    // The cost centre is loaded before isValidAt() is called, so the validity is
                    // not evaluated on an unloaded proxy.
                    ccb.requireLoaded();
                    if(!ccb.isValidAt(validDate))
                    {
                        // Which exception is thrown tells the user which date failed. The caller's
                        // check date is reported first, then the last depreciation date, and the
                        // general case last.
                        if(mCheckDateForCostcentre != null)
                        {
                            throw FixedAssetExceptionMapper.
                            makeCostCentreNotValidDeprUntilDateDomainException(facc[i].getCostCentreBase().getCode(),
                                                                         "FixedAssetArea.check");                            
                        }
                        
                        // check last depreciation date should be valid
                        if (AssetaccountingSetup.getValidAssetaccountingSetup(
                                this.mFixedAsset.getAccountCompany()).getCheckCostCentres() ==
                                CostCentreValidationEnum.CCVE_FA_LAST_DEPRECIATION) 
                        {

                            throw FixedAssetExceptionMapper.
                            makeCostCentreNotValidDateLastAfADomainException(facc[i].getCostCentreBase().getCode(),
                                                                         "FixedAssetArea.check");
                            
                        }
                        else
                        {
                            throw FixedAssetExceptionMapper.
                            makeCostCentreNotValidDomainException(facc[i].getCostCentreBase().getCode(), 
                                                                "FixedAssetArea.check");
                        }
                    }
                }
            } // <<< end data check
        } // <<< end cost centre check

        // check the limit for low value assets acquired after 31.12.2017
        if (this.mStatus == StatusEnum.STE_LOW_VALUE &&
            this.mArea.getBelongsToBalanceSheet() && 
            BigDecimalMapper.compareTo(this.mArea.getLimit(), BigDecimal.ZERO) > 0 &&
            !this.mIsFullDisposed &&
            this.mFixedAsset instanceof FixedAssetData)
        {
            FixedAssetData faData = (FixedAssetData)this.mFixedAsset;

            if (DateHelper.after(faData.getAcquisitionDate(), DateMapper.toDate("2017-12-31"))) {
                BigDecimal splittetAcquisitionValue = getSplittetAcquisitionValue(faData.getQuantity());

                if (BigDecimalMapper.compareTo(splittetAcquisitionValue, this.mArea.getLimit()) > 0)
               {
                    if (this.mArea.getJurisdictionType() == JurisdictionType.DE)
                        throw FixedAssetExceptionMapper.makeLowValueAssetToHighException(faData.getCode());
                    else
                        throw FixedAssetTransactionExceptionMapper.makeAmountLowValueToLargeDomainException("FixedAssetTransaction.check", this.mArea.getCode());
                }
            }
        }

        // test if status is filled - otherwise exception is thrown
        if (this.mStatus == null)
            throw ExceptionMapper.makeApplicationException("Status must be filled");
    }

    /**
     * This method is to use to select the asset data.
     *
     * @return FixedAssetData
     */
    public FixedAsset getFixedAsset() {
        return mFixedAsset;
    }

    /**
     * Sets the asset data.
     *
     * @param value The asset data.
     */
    public void setFixedAsset(FixedAsset value) {
        protocol(FIXEDASSET, this.mFixedAsset, value);
        this.mFixedAsset = value;
    }

    @Override
    public String getObjectidForProtocol() {
        return this.mFixedAsset.getObjectid();
    }

    /**
     * Get the depreciation area.
     *
     * @return DepreciationArea The depreciation area.
     */
    public DepreciationArea getDeprArea() {
        requireLoaded();
        return mArea;
    }

    /**
     * This method is to use to get the valid from date.
     * 
     * @return Date The valid from date.
     */
    public Date getValidFromDate() {
        requireLoaded();
        return mValidFromDate;
    }

    /**
     * This method is to use to set the valid from date.
     * 
     * @param value The valid from date to be set.
     */
    public void setValidFromDate(Date value) {
        protocol(VALIDFROMDATE, mValidFromDate, value);
        mValidFromDate = value;
    }

    /**
     * This method is to use to get the valid to date.
     *
     * @return Date The valid to date.
     */
    public Date getValidToDate() {
        requireLoaded();
        return mValidToDate;
    }

    /**
     * This method is to use to set the valid to date.
     * 
     * @param value The valid to date to be set.
     */
    public void setValidToDate(Date value) {
        protocol(VALIDTODATE, mValidToDate, value);
        mValidToDate = value;
    }

    /**
     * Sets the depreciation area.
     *
     * @param area The depreciation area to be set.
     */
    public void setDeprArea(DepreciationArea area) {
        protocol(AREA, this.mArea, area);
        this.mArea = area;
    }

    /**
     * Get the account group.
     * 
     * @return AccountGroup The account group.
     */
    public AccountGroup getAccountGroup() {
        requireLoaded();
        return mAccountGroup;
    }

    /**
     * Sets the account group.
     *
     * @param accountGroup The account group to be set.
     */
    public void setAccountGroup(AccountGroup accountGroup) {
        protocol(ACCOUNTGROUP, this.mAccountGroup, accountGroup);
        this.mAccountGroup = accountGroup;
    }

    /**
     * Get the depreciation start.
     *
     * @return DepreciationStartEnum The depreciation start.
     */
    public DepreciationStartEnum getDepreciationStart() {
        requireLoaded();
        return mDepreciationStart;
    }

    /**
     * Sets the Depreciation Start.
     *
     * @param depreciationStart The depreciation start to be set.
     */
    public void setDepreciationStart(DepreciationStartEnum depreciationStart) {
        protocol(DEPRECIATIONSTART, DepreciationStartMapper.toString(this.mDepreciationStart), 
                DepreciationStartMapper.toString(depreciationStart));
        this.mDepreciationStart = depreciationStart;
    }


    /**
     * Checks whether this instance is in activated state, i.e. whether area transactions other
     * than the transaction types 0 - 4 exist for this asset in this area.
     *
     * @return boolean <code>true</code> for the activated assets, <code>false</code> otherwise.
     */
    public boolean isActivated() {
        // Transaction types 0 to 4 do not count as activation. New, unloaded, or incomplete areas
        // are never activated.
        if (!isNew() && mFixedAsset != null && mArea != null) {
            String[] values = {Integer.toString(0), 
                Integer.toString(1), 
                Integer.toString(2), 
                Integer.toString(3), 
                Integer.toString(4)};

            Junction junction =
                    Restrictions.conjunction().
                            add(Restrictions.eq("oidfixedasset", mFixedAsset.getObjectid())).
                            add(Restrictions.eq("oiddeprearea", mArea.getObjectid())).
                            add(Restrictions.not(Restrictions.in("transactenum", values)));

            FixedAssetTransaction[] fat =
                    FixedAssetTransactionPersistencyManager.getTransactions(null, junction);

            return fat.length != 0;
        } else {
            return false;
        }
    }


    /**
     * Gets the years part of the useful life.
     *
     * @return short The number of years.
     */
    public short getPeriodInYears() {
        requireLoaded();
        return mPeriodInYears;
    }

    /**
     * Sets the years part of the useful life.
     *
     * @param periodInYears The number of years.
     */
    public void setPeriodInYears(short periodInYears) {
        protocol(PERIODINYEARS, this.mPeriodInYears, periodInYears);
        if (this.mPeriodInYears != periodInYears)  {
            this.mPeriodInYears = periodInYears;
        }
    }

    /**
     * Gets the months part of the useful life.
     *
     * @return short The number of months.
     */
    public short getPeriodInMonth() {
        requireLoaded();
        return mPeriodInMonth;
    }

    /**
     * Sets the months part of the useful life.
     *
     * @param periodInMonth The number of months to be set.
     */
    public void setPeriodInMonth(short periodInMonth) {
        protocol(PERIODINMONTH, this.mPeriodInMonth, periodInMonth);
        if (this.mPeriodInMonth != periodInMonth)   {
            this.mPeriodInMonth = periodInMonth;
        }
    }

    /**
     * Get the id of the Depreciation Method.
     *
     * @return String The oid of the depreciation method.
     */
    public String getOidDepreciationMethod() {
        requireLoaded();
        return mOidDepreciationMethod;
    }

    /**
     * Sets the id of the Depreciation Method.
     *
     * @param oidDepreciationMethod The depreciation method to be set.
     */
    public void setOidDepreciationMethod(String oidDepreciationMethod) {
        CalcMethod m1 = null;
        CalcMethod m2 = null;
        // The old and new methods are looked up only to record readable protocol entries. An empty
        // oid is protocolled as null.
        if (!StringMapper.isNullString(this.mOidDepreciationMethod)) {
            m1 = CalcMethodPersistencyManager.getCalcMethod(this.mOidDepreciationMethod);
        }
        if (!StringMapper.isNullString(oidDepreciationMethod)) {
            m2 = CalcMethodPersistencyManager.getCalcMethod(oidDepreciationMethod);
        }
        protocol(OIDDEPRECIATIONMETHOD, m1, m2);
        this.mOidDepreciationMethod = oidDepreciationMethod;
    }


    /**
     * Get the Depreciation Percent.
     *
     * @return BigDecimal The depreciation percent.
     */
    public BigDecimal getDepreciationPercent() {
        requireLoaded();
        return mDepreciationPercent;
    }

    /**
     * Sets the Depreciation Percent.
     *
     * @param depreciationPercent The depreciation percent to be set.
     */
    public void setDepreciationPercent(BigDecimal depreciationPercent) {
        // The old value is truncated to the new value's scale before protocol(). A value equal up
        // to trailing digits, such as 12.50 versus 12.5, is then compared at the same scale.
        if ((mDepreciationPercent != null) && (depreciationPercent != null)) {
            mDepreciationPercent =
                    mDepreciationPercent.setScale(depreciationPercent.scale(), RoundingMode.DOWN);
        }
        protocol(DEPRECIATIONPERCENT, this.mDepreciationPercent,
                depreciationPercent);
        this.mDepreciationPercent = depreciationPercent;
    }


    /**
     * Get the Shift Factor.
     *
     * @return BigDecimal The shift factor.
     */
    public BigDecimal getShiftFactor() {
        requireLoaded();
        return mShiftFactor;
    }

    /**
     * Sets the Shift Factor.
     *
     * @param shiftFactor The shift factor to be set.
     */
    public void setShiftFactor(BigDecimal shiftFactor) {
        if ((mShiftFactor != null) && (shiftFactor != null)) {
            mShiftFactor = mShiftFactor.setScale(shiftFactor.scale(), RoundingMode.DOWN);
        }
        protocol(SHIFTFACTOR, this.mShiftFactor, shiftFactor);
        this.mShiftFactor = shiftFactor;
    }


    /**
     * Get the Performance in Units.
     *
     * @return BigDecimal The performance in units.
     */
    public BigDecimal getPerfInUnits() {
        requireLoaded();
        return mPerfInUnits;
    }

    /**
     * Sets the Performance in Units.
     *
     * @param perfInUnits The performance in units to be set.
     */
    public void setPerfInUnits(BigDecimal perfInUnits) {
        protocol(PERFINUNITS, this.mPerfInUnits, perfInUnits);
        this.mPerfInUnits = perfInUnits;
    }


    /**
     * Get the Residual Units.
     *
     * @return BigDecimal The residual units.
     */
    public BigDecimal getResidualUnits() {
        requireLoaded();
        return mResidualUnits;
    }

    /**
     * Sets the Residual Units.
     *
     * @param residualUnits The residual units to be set.
     */
    public void setResidualUnits(BigDecimal residualUnits) {
        protocol(RESIDUALUNITS, this.mResidualUnits, residualUnits);
        this.mResidualUnits = residualUnits;
    }


    /**
     * Get the Special Depreciation Method.
     * 
     * @return String The oid of the special depreciation method.
     */
    public String getOidSpecDepreciationMethod() {
        requireLoaded();
        return mOidSpecDepreciationMethod;
    }

    /**
     * Sets the Special Depreciation Method.
     *
     * @param oidSpecialDepreciationMethod The special depreciation method to be set.
     */
    public void setOidSpecDepreciationMethod(String
                                             oidSpecialDepreciationMethod) {
        CalcMethod m1 = null;
        CalcMethod m2 = null;
        if (!StringMapper.isNullString(this.mOidSpecDepreciationMethod)) {
            m1 = CalcMethodPersistencyManager.getCalcMethod(this.mOidSpecDepreciationMethod);
        }
        if (!StringMapper.isNullString(oidSpecialDepreciationMethod)) {
            m2 = CalcMethodPersistencyManager.getCalcMethod(oidSpecialDepreciationMethod);
        }
        protocol(OIDSPECDEPRECIATIONMETHOD, m1, m2);
        this.mOidSpecDepreciationMethod = oidSpecialDepreciationMethod;
    }


    /**
     * Get the Special Depreciation Percent.
     *
     * @return BigDecimal The special depreciation percent.
     */
    public BigDecimal getSpecDepreciationPercent() {
        requireLoaded();
        return mSpecDepreciationPercent;
    }

    /**
     * Sets the Special Depreciation Percent.
     *
     * @param specialDepreciationPercent The special depreciation percent to be
     *                                   set.
     */
    public void setSpecDepreciationPercent(BigDecimal
                                           specialDepreciationPercent) {
        // As in setDepreciationPercent, the old value is rescaled only when both values are set.
        if ((this.mSpecDepreciationPercent != null) && (specialDepreciationPercent != null))  {
            this.mSpecDepreciationPercent =
                    this.mSpecDepreciationPercent.setScale(specialDepreciationPercent.scale(), RoundingMode.DOWN);
        }
        protocol(SPECDEPRECIATIONPERCENT, this.mSpecDepreciationPercent,
                specialDepreciationPercent);
        this.mSpecDepreciationPercent = specialDepreciationPercent;
    }

    /**
     * Get the Depreciation Below Zero.
     *
     * @return boolean The depreciation below zero flag.
     */
    public boolean getDepBelowZero() {
        requireLoaded();
        return mDepBelowZero;
    }

    /**
     * Sets the Depreciation Below Zero.
     *
     * @param depreciationBelowZero The depreciation below zero to be set.
     */
    public void setDepBelowZero(boolean depreciationBelowZero) {
        protocol(DEPBELOWZERO, this.mDepBelowZero,
                depreciationBelowZero);
        this.mDepBelowZero = depreciationBelowZero;
    }


    /**
     * Get the depreciation residual value.
     *
     * @return BigDecimal The depreciation residual value.
     */
    public BigDecimal getDepResValue() {
        requireLoaded();
        return mDepResValue;
    }

    /**
     * Sets the depreciation residual value.
     *
     * @param depReValue The depreciation residual value to be set.
     */
    public void setDepResValue(BigDecimal depReValue) {
        if ((this.mDepResValue != null) && (depReValue != null)) {
            this.mDepResValue =
                    this.mDepResValue.setScale(depReValue.scale(), RoundingMode.DOWN);
        }
        protocol(DEPRESVALUE, this.mDepResValue, depReValue);
        this.mDepResValue = depReValue;
    }


    /**
     * Get the replacement index.
     *
     * @return IndexSeries The replacement index from the index series.
     */
    public IndexSeries getReplacementIndex() {
        requireLoaded();
        return mReplacementIndex;
    }

    /**
     * Sets the replacement index.
     *
     * @param replacementIndex The replacement index to be set.
     */
    public void setReplacementIndex(IndexSeries replacementIndex) {
        protocol(REPLACEMENTINDEX, this.mReplacementIndex,
                replacementIndex);
        this.mReplacementIndex = replacementIndex;
    }


    /**
     * Get the id of the imputed interest method.
     *
     * @return String The oid of the imputed interest method.
     */
    public String getOidImputedInterestMethod() {
        requireLoaded();
        return mOidImputedInterestMethod;
    }

    /**
     * Sets the imputed interest method.
     *
     * @param imputedInterestMethod The imputed interest method to be set.
     */
    public void setOidImputedInterestMethod(String imputedInterestMethod) {
        CalcMethod m1 = null;
        CalcMethod m2 = null;
        if (!StringMapper.isNullString(this.mOidImputedInterestMethod)) {
            m1 = CalcMethodPersistencyManager.getCalcMethod(this.mOidImputedInterestMethod);
        }
        if (!StringMapper.isNullString(imputedInterestMethod)) {
            m2 = CalcMethodPersistencyManager.getCalcMethod(imputedInterestMethod);
        }
        protocol(OIDIMPUTEDINTERESTMETHOD, m1, m2);
        this.mOidImputedInterestMethod = imputedInterestMethod;
    }


    /**
     * Get the imputed interest percent.
     *
     * @return BigDecimal The imputed interest percent.
     */
    public BigDecimal getImputedInterestPercent() {
        requireLoaded();
        return mImputedInterestPercent;
    }

    /**
     * Sets the imputed interest percent.
     *
     * @param imputedInterestPercent The imputed interest percent to be set.
     */
    public void setImputedInterestPercent(BigDecimal imputedInterestPercent) {
        if (this.mImputedInterestPercent != null) {
            this.mImputedInterestPercent =
                    this.mImputedInterestPercent.setScale(imputedInterestPercent.scale(),
                                                      RoundingMode.DOWN);
        }
        protocol(IMPUTEDINTERESTPERCENT, this.mImputedInterestPercent,
                imputedInterestPercent);
        this.mImputedInterestPercent = imputedInterestPercent;
    }

    public static String[] toString(FixedAssetArea[] areas) {
        if (null == areas) {
            return new String[0];
        }
        String[] result = new String[areas.length];
        for (int i = 0; i < result.length; i++) {
            result[i] = areas[i].getFixedAsset().getCode();
        }
        return result;
    }

    /**
     * Get the depreciation start date.
     *
     * @return Date The depreciation start date.
     */
    public Date getDeprStartDate() {
        requireLoaded();
        return mDeprStartDate;
    }

    /**
     * Sets the Depreciation Start Date.
     *
     * @param deprStartDate The depreciation start date.
     */
    public void setDeprStartDate(Date deprStartDate) {
        protocol(DEPRSTARTDATE, this.mDeprStartDate,
                deprStartDate);
        this.mDeprStartDate = deprStartDate;
    }


    /**
     * Get the last Depreciation Date.
     *
     * @return Date The last depreciation date.
     */
    public Date getLastDeprDate() {
        requireLoaded();
        return mLastDeprDate;
    }

    /**
     * Sets the last Depreciation Date.
     *
     * @param lastDeprDate The last depreciation date to be set.
     */
    public void setLastDeprDate(Date lastDeprDate) {
        protocol(LASTDEPRDATE, this.mLastDeprDate,
                lastDeprDate);
        this.mLastDeprDate = lastDeprDate;
    }

    /**
     * sets the last depreciation without protocolling
     * 
     * @param lastDeprDate
     */
    public void setLastDeprDateWithouProtocol(Date lastDeprDate)
    {
        this.mLastDeprDate = lastDeprDate;
    }
    
    
    /**
     * Get the last Interest Calculation Date.
     *
     * @return Date The last interest calculation date.
     */
    public Date getLastInterestCalcDate() {
        requireLoaded();
        return mLastInterestCalcDate;
    }

    /**
     * Sets the last Interest Calculation Date.
     *
     * @param lastInterestCalcDate The last interest calculation date to be set.
     */
    public void setLastInterestCalcDate(Date lastInterestCalcDate) {
        this.mLastInterestCalcDate = lastInterestCalcDate;
    }


    /**
     * Get the Special Depreciation Start Date.
     *
     * @return Date The special depreciation start date.
     */
    public Date getSpecDeprStartDate() {
        requireLoaded();
        return mSpecDeprStartDate;
    }

    /**
     * Sets the Special Depreciation Start Date.
     *
     * @param specialDeprStartDate The special depreciation start date to be
     *                             set.
     */
    public void setSpecDeprStartDate(Date specialDeprStartDate) {
        this.mSpecDeprStartDate = specialDeprStartDate;
    }


    /**
     * Get the Processing Date.
     *
     * @return Date The processing date.
     */
    public Date getProcessingDate() {
        requireLoaded();
        return mProcessingDate;
    }

    /**
     * Sets the Processing Date.
     *
     * @param processingDate The processing date to be set.
     */
    public void setProcessingDate(Date processingDate) {
        this.mProcessingDate = processingDate;
    }


    /**
     * Get the Retirement Date.
     *
     * @return Date The retirement date.
     */
    public Date getRetirementDate() {
        requireLoaded();
        return mRetirementDate;
    }

    /**
     * Sets the Retirement Date.
     *
     * @param retirementDate The retirement date to be set.
     */
    public void setRetirementDate(Date retirementDate) {
        protocol(RETIREMENTDATE, this.mRetirementDate,
                retirementDate);
        this.mRetirementDate = retirementDate;
    }

    /**
     * Get the Interrupted Depreciation from-date.
     *
     * @return Date from date.
     */
    public Date getInterruptDeprFromDate() {
        requireLoaded();
        return mInterruptDeprFromDate;
    }

    /**
     * Sets the Interrupted Depreciation from-date.
     *
     * @param interruptDeprFromDate to be set.
     */
    public void setInterruptDeprFromDate(Date interruptDeprFromDate) {
        this.mInterruptDeprFromDate = interruptDeprFromDate;
    }

    /**
     * Get the Interrupted Depreciation to-date.
     *
     * @return Date to date.
     */
    public Date getInterruptDeprToDate() {
        requireLoaded();
        return mInterruptDeprToDate;
    }

    /**
     * Sets the Interrupted Depreciation to-date.
     *
     * @param interruptDeprToDate to be set.
     */
    public void setInterruptDeprToDate(Date interruptDeprToDate) {
        this.mInterruptDeprToDate = interruptDeprToDate;
    }


    /**
     * Get the Residual Period in Years.
     *
     * @return short The residual period in years.
     */
    public short getResPeriodInYears() {
        requireLoaded();
        return mResPeriodInYears;
    }

    /**
     * Sets the Residual Period in Years.
     *
     * @param residualPeriodInYears The residual period in years to be set.
     */
    public void setResPeriodInYears(short residualPeriodInYears) {
        protocol(RESPERIODINYEARS, this.mResPeriodInYears,
                residualPeriodInYears);
        this.mResPeriodInYears = residualPeriodInYears;
    }

    // set without protocol
    public void setResPeriodInYearsWithoutProtocol(short residualPeriodInYears) {
        this.mResPeriodInYears = residualPeriodInYears;
    }
    
    
    /**
     * Get the Residual Period in Month.
     *
     * @return short The residual period in months.
     */
    public short getResPeriodInMonth() {
        requireLoaded();
        return mResPeriodInMonth;
    }

    /**
     * Sets the Residual Period in Month.
     *
     * @param residualPeriodInMonth The residual period in months to be set.
     */
    public void setResPeriodInMonth(short residualPeriodInMonth) {
        protocol(RESPERIODINMONTH, this.mResPeriodInMonth,
                residualPeriodInMonth);
        this.mResPeriodInMonth = residualPeriodInMonth;
    }
    
    // set without protocol
    public void setResPeriodInMonthWithoutProtocol(short residualPeriodInMonth) {
        this.mResPeriodInMonth = residualPeriodInMonth;
    }
    
    

    /**
     * Get the asset status.
     *
     * @return StatusEnum The asset status.
     */
    public StatusEnum getStatus() {
        requireLoaded();
        return mStatus;
    }

    /**
     * Sets the asset status.
     *
     * @param status The asset status to be set.
     */
    public void setStatus(StatusEnum status) {
        protocol(STATUS, StatusMapper.toString(this.mStatus),
                StatusMapper.toString(status));
        this.mStatus = status;
    }


    /**
     * Checks whether this instance (<code>mIsFullDisposed</code>) is fully disposed.
     *
     * @return boolean <code>true</code> if the asset is fully disposed, <code>false</code> otherwise.
     */
    public boolean getIsFullDisposed() {
        requireLoaded();
        return mIsFullDisposed;
    }

    /**
     * Sets whether the asset is fully disposed.
     *
     * @param isFullDisposed Determines whether the asset is fully disposed.
     */
    public void setIsFullDisposed(boolean isFullDisposed) {
        protocol(ISFULLDISPOSED, this.mIsFullDisposed,
                isFullDisposed);
        this.mIsFullDisposed = isFullDisposed;
    }

    /**
     * Get the useful life in months.
     *
     * @return short The useful life in months.
     */
    public short getUsefullLifeInMonth() {
        // The cast to short overflows for lives above 32767 months.
        return (short) ((getPeriodInYears() * 12) + getPeriodInMonth());
    }

    /**
     * Get the useful life in years.
     *
     * @return double The useful life in years.
     */
    public double getUsefullLifeInYears() {
        // The months part is counted as a fraction of a year, so 4 years 6 months returns 4.5.
        // Every degressive percentage in check() is derived from this value.
        return ((this.getPeriodInYears() + (this.getPeriodInMonth() / 12.0d)));
    }

    /**
     * Splits the given months into periodinyears and periodinmonth.
     * 
     * @param month
     *            The amount of month.
     */
    public void setUsefullLifeInMonth(int month) {
        // Example: 30 months are stored as 2 years and 6 months. Both setters protocol the change.
        setPeriodInYears((short) (month / 12));
        setPeriodInMonth((short) (month % 12));
    }

    /**
     * Get the residual life in months.
     *
     * @return short The residual life in months.
     */
    public short getResidualLifeInMonth() {
        return (short) ((this.getResPeriodInYears() * 12) + this.getResPeriodInMonth());
    }

    /**
     * Sets the residual life in months - it is split into ResPeriodInYears and
     * ResPeriodInMonth
     *
     * @param month The amount of month.
     */
    public void setResidualLifeInMonth(int month) {
        setResPeriodInYears((short) (month / 12));
        setResPeriodInMonth((short) (month % 12));
    }

    /*
     * Get the lifetime in days.
     *
     * @return int days
     */
    public int getUsefullLifeInDays() {
        requireLoaded();
        return mLifeInDays;
    }

    /**
     * Sets the lifetime in days.
     *
     * @param days The amount of days or 0.
     */
    public void setUsefullLifeInDays(int days) {
        this.mLifeInDays = days;
    }

    /*
     * Get the residual lifetime in days.
     *
     * @return int resdays
     */
    public int getResLifeInDays() {
        requireLoaded();
        return mResLifeInDays;
    }

    /**
     * Sets the residual lifetime in days.
     *
     * @param resDays The amount of days or 0.
     */
    public void setResLifeInDays(int resDays) {
        this.mResLifeInDays = resDays;
    }


    /**
     * Get the replacement value in replacement currency.
     *
     * @return BigDecimal The replacement value.
     */
    public BigDecimal getReplacementValue() {
        requireLoaded();
        return mReplacementValue;
    }

    /**
     * Sets the replacement value in replacement currency.
     *
     * @param replacementValue The replacement value to be set.
     */
    public void setReplacementValue(BigDecimal replacementValue) {
        if (this.mReplacementValue != null) {
            this.mReplacementValue =
                    this.mReplacementValue.setScale(replacementValue.scale(), RoundingMode.DOWN);
        }
        protocol(REPLACEMENTVALUE, this.mReplacementValue, replacementValue);
        this.mReplacementValue = replacementValue;
    }


    /**
     * Get the historical acquisition value in historical currency.
     *
     * @return BigDecimal The historical acquisition value.
     */
    public BigDecimal getHistoricalAcquisitionValue() {
        requireLoaded();
        return mHistoricalAcquisitionValue;
    }

    /**
     * Sets the historical acquisition value in historical currency.
     *
     * @param historicalAcquisitionValue The historical acquisition value to be set.
     */
    public void setHistoricalAcquisitionValue(BigDecimal historicalAcquisitionValue) {
        if (this.mHistoricalAcquisitionValue != null) {
            this.mHistoricalAcquisitionValue =
                    this.mHistoricalAcquisitionValue.setScale(historicalAcquisitionValue.scale(),
                                                          RoundingMode.DOWN);
        }
        protocol(HISTORICALACQUISITIONVALUE, this.mHistoricalAcquisitionValue,
                historicalAcquisitionValue);
        this.mHistoricalAcquisitionValue = historicalAcquisitionValue;
    }

    /**
     * Get the acquisition value in area currency.
     *
     * @return BigDecimal The acquisition value.
     */
    public BigDecimal getAcquisitionValue() {
        requireLoaded();
        return mAcquisitionValue;
    }

    /**
     * Sets the acquisition value in the area currency.
     *
     * @param acquisitionValue The acquisition value to be set.
     */
    public void setAcquisitionValue(BigDecimal acquisitionValue) {
        // No protocol() call follows. Acquisition value, net book value, and accumulated
        // depreciation are changed without a protocol entry.
        if (this.mAcquisitionValue != null) {
            this.mAcquisitionValue =
                    this.mAcquisitionValue.setScale(acquisitionValue.scale(), RoundingMode.DOWN);
        }
        this.mAcquisitionValue = acquisitionValue;
    }

    /**
     * Get the net book value in area currency.
     *
     * @return BigDecimal The net book value.
     */
    public BigDecimal getNetBookValue() {
        requireLoaded();
        return mNetBookValue;
    }

    /**
     * Sets the net book value in the area currency.
     *
     * @param netBookValue The net book value to be set.
     */
    public void setNetBookValue(BigDecimal netBookValue) {
        if (this.mNetBookValue != null) {
            this.mNetBookValue =
                    this.mNetBookValue.setScale(netBookValue.scale(), RoundingMode.DOWN);
        }
        this.mNetBookValue = netBookValue;
    }

    /**
     * Get the accumulated depreciation value in area currency.
     *
     * @return BigDecimal The accumulated depreciation value.
     */
    public BigDecimal getAccumDeprValue() {
        requireLoaded();
        return mAccumDeprValue;
    }

    /**
     * Sets the accumulated depreciation value in the area currency.
     *
     * @param accumDeprValue The accumulated depreciation value to be set.
     */
    public void setAccumDeprValue(BigDecimal accumDeprValue) {
        if (this.mAccumDeprValue != null) {
            this.mAccumDeprValue =
                    this.mAccumDeprValue.setScale(accumDeprValue.scale(), RoundingMode.DOWN);
        }
        this.mAccumDeprValue = accumDeprValue;
    }

    /**
     * Get the reference to the average usefull life of asset table.
     *
     * @return AssetsAverageUsefullLife The average usefull life of asset.
     */
    public AssetsAverageUsefullLife getReferenzToAvUsefullLifeTable() {
        requireLoaded();
        return mReferenzToAvUsefullLifeTable;
    }

    /**
     * Sets the reference to the average usefullife of asset table
     *
     * @param referenzToAvUsefullLifeTable The average usefullife of asset. May be empty.
     */
    public void setReferenzToAvUsefullLifeTable(AssetsAverageUsefullLife
                                                referenzToAvUsefullLifeTable) {
        this.mReferenzToAvUsefullLifeTable = referenzToAvUsefullLifeTable;
    }

    public void setIsFromTransfer(boolean isFromTransfer) {
        this.mIsFromTransfer = isFromTransfer;
    }
    
    
    /**
     * Get the depreciation plan.
     *
     * @return DepreciationPlanIT[] The depreciation plan.
     */
    public DepreciationPlanIT[] getDepreciationPlanIT() {
        requireLoaded();
        return mDeprPlanIT;
    }

    /**
     * Sets the depreciation plan.
     *
     * @param deprPlanIT The depreciation plan to be set.
     */
    public void setDepreciationPlanIT(DepreciationPlanIT[] deprPlanIT) {
        this.mDeprPlanIT = deprPlanIT;
    }


    /**
     * Get the split depreciation and investment accounts.
     *
     * @return FASplitDeprAccount[] The split depreciation and investment accounts.
     */
    public FASplitDeprAccount[] getFASplitDeprAccounts() {
        // The split accounts are loaded lazily only for persisted areas and sorted once by
        // depreciation account code with a bubble sort. New areas get an empty array.
        if (this.mFASplitDeprAccount == null) {
            if (!this.isNew()) {
                this.mFASplitDeprAccount =
                        FASplitDeprAccountPersistencyManager.getFASplitDeprAccounts(this);
                // sort by depreciation account code
                for (int i = mFASplitDeprAccount.length-1; i > 0; i--) {
                    for (int j = 0; j < i; j++) {
                        if (mFASplitDeprAccount[j].getDeprAccount().getCode().compareTo(
                                mFASplitDeprAccount[j+1].getDeprAccount().getCode()) > 0) {
                            FASplitDeprAccount temp = mFASplitDeprAccount[j];
                            mFASplitDeprAccount[j] = mFASplitDeprAccount[j+1];
                            mFASplitDeprAccount[j+1] = temp;
                        }
                    }
                }
            } else {
                this.mFASplitDeprAccount = new FASplitDeprAccount[0];
            }
        }
        return this.mFASplitDeprAccount;
    }

    /**
     * Sets the split depreciation and investment accounts.
     *
     * @param faSplitDeprAccounts The split depreciation and investment accounts to be set.
     */
    public void setFASplitDeprAccounts(FASplitDeprAccount[] faSplitDeprAccounts) {
        // Previously held split accounts are made read-only before being replaced. A null argument
        // is stored as an empty array, so the getter will not reload from the database.
        if (mFASplitDeprAccount != null) {
            for (int i = 0; i < mFASplitDeprAccount.length; i++) {
                mFASplitDeprAccount[i].makeReadOnly();
            }
        }
        this.mFASplitDeprAccount = faSplitDeprAccounts;

        if (mFASplitDeprAccount == null) {
            this.mFASplitDeprAccount = new FASplitDeprAccount[0];
        }
    }


    /**
     * Get the tax acquisition value for the P/L account.
     *
     * @return BigDecimal The tax acquisition value.
     */
    public BigDecimal getTaxAcquisitionValuePL() {
        requireLoaded();
        return mTaxAcquisitionValuePL;
    }

    /**
     * Sets the tax acquisition value for the P/L account.
     *
     * @param taxAcquisitionValuePL The tax acquisition value.
     */
    public void setTaxAcquisitionValuePL(BigDecimal taxAcquisitionValuePL) {
        if (this.mTaxAcquisitionValuePL != null) {
            this.mTaxAcquisitionValuePL =
                    this.mTaxAcquisitionValuePL.setScale(taxAcquisitionValuePL.scale(), RoundingMode.DOWN);
        }
        protocol(TAXACQUISITIONVALUEPL, this.mTaxAcquisitionValuePL,
                taxAcquisitionValuePL);
        this.mTaxAcquisitionValuePL = taxAcquisitionValuePL;
    }

    /**
     * Get the folder type for this fixed asset area.
     *
     * @return FolderEnum The folder type.
     */
    public FolderEnum getType() {
        requireLoaded();
        return this.mType;
    }

    /**
     * Set the folder type of the fixed asset area.
     *
     * @param type The folder type.
     */
    public void setType(FolderEnum type) {
        this.mType = type;
    }


    /**
     * Get the Oid of the company.
     *
     * @return The oid of the company.
     */
    public String getOidCompany() {
        requireLoaded();
        return mOidCompany;
    }

    /**
     * Set the Oid of the company.
     *
     * @param oidCompany The oid of the company.
     */
    public void setOidCompany(String oidCompany) {
        this.mOidCompany = oidCompany;
    }

    /**
     * Get the asset account.
     *
     * @return NominalLedgerAccount The asset account.
     */
    public NominalLedgerAccount getAssetAccount() {
        requireLoaded();
        return mAssetAccount;
    }

    /**
     * Sets the asset account.
     *
     * @param assetAccount The asset account.
     */
    public void setAssetAccount(NominalLedgerAccount assetAccount) {
        protocol("assetaccount", this.mAssetAccount, assetAccount);
        this.mAssetAccount = assetAccount;
    }

    /**
     * Get the new addition offset account.
     *
     * @return NominalLedgerAccount The new addition offset account.
     */
    public NominalLedgerAccount getNewAddOffsetAccount() {
        requireLoaded();
        return mNewAddOffsetAccount;
    }

    /**
     * Sets the new addition offset account.
     *
     * @param newAddOffsetAccount The new addition offset account.
     */
    public void setNewAddOffsetAccount(NominalLedgerAccount newAddOffsetAccount) {
        protocol("newaddoffsetaccount", this.mNewAddOffsetAccount, newAddOffsetAccount);
        this.mNewAddOffsetAccount = newAddOffsetAccount;
    }

    /**
     * Get the disposal offset account.
     *
     * @return NominalLedgerAccount The disposal offset account.
     */
    public NominalLedgerAccount getDisposalOffsetAccount() {
        requireLoaded();
        return mDisposalOffsetAccount;
    }

    /**
     * Sets the disposal offset account.
     *
     * @param disposalOffsetAccount The disposal offset account.
     */
    public void setDisposalOffsetAccount(NominalLedgerAccount disposalOffsetAccount) {
        protocol("disposaloffsetaccount", this.mDisposalOffsetAccount, disposalOffsetAccount);
        this.mDisposalOffsetAccount = disposalOffsetAccount;
    }

    /**
     * Get the account of valuation depreciation.
     *
     * @return NominalLedgerAccount The account of valuation depreciation.
     */
    public NominalLedgerAccount getAccValuationDepreciation() {
        requireLoaded();
        return mAccValuationDepr;
    }
    
    /**
     * return true if called from depreciation
     * @return boolean 
     */
    public boolean getIsCalledFromDepreciation() {
        requireLoaded();
        return mIsCalledFromDepreciation;
    }
    
    /**
     * set whether the call comes from the depreciation
     * @param isCalledFromDepreciation as boolean
     */
    public void setIsCalledFromDepreciation(boolean isCalledFromDepreciation) {
        this.mIsCalledFromDepreciation = isCalledFromDepreciation;
    }   
    
    /**
     * Sets the account of valuation depreciation.
     *
     * @param accValuationDepr The account of valuation depreciation.
     */
    public void setAccValuationDepreciation(NominalLedgerAccount accValuationDepr) {
        protocol("accvaluationdepr", this.mAccValuationDepr, accValuationDepr);
        this.mAccValuationDepr = accValuationDepr;
    }

    /**
     * Gets the fixed depreciation amount.
     * @return BigDecimal
     */
    public BigDecimal getFixDeprAmount() {
        requireLoaded();
        return mFixDeprAmount;
    }

    /**
     * Sets the fixed depreciation amount.
     *
     * @param fixDeprAmount
     */
    public void setFixDeprAmount(BigDecimal fixDeprAmount) {
        if (mFixDeprAmount != null) {
            mFixDeprAmount =  mFixDeprAmount.setScale(fixDeprAmount.scale(), RoundingMode.DOWN);
        }
        protocol(FIXDEPRAMOUNT, this.mFixDeprAmount, fixDeprAmount);
        this.mFixDeprAmount = fixDeprAmount;
    }
    
    // private methods
    // ----------------
	private BigDecimal getSplittetAcquisitionValue(String quantity)
	{
        // Builds the full transaction cache. This can be expensive and is done on every low-value
        // check.
        DepreciationCalculationHelper dch = this.getAccumulatedValues();

		BigDecimal splittetAcqisitionValue = BigDecimal.ZERO;
        if (dch != null) {
			splittetAcqisitionValue = dch.getAccumAcquisitionValue();
			BigDecimal accumQuantity = BigDecimal.ZERO;
			// The quantity passed in and the quantity from the last calculation helper are added
			// together. An empty string counts as zero. The value is divided only when both total
			// quantity and value are positive. Example: a value of 1500.00 with quantity "2" plus
			// helper quantity "1" gives 1500 / 3 = 500.00.
			if (!"".equals(quantity)) {
				accumQuantity = BigDecimalMapper.toBigDecimal(quantity);
			}
			if (dch.getQuantity() != null && !"".equals(dch.getQuantity())) {
				accumQuantity = accumQuantity.add(BigDecimalMapper.toBigDecimal(dch.getQuantity()));
			}
			if (accumQuantity.compareTo(BigDecimal.ZERO) > 0 && splittetAcqisitionValue.compareTo(BigDecimal.ZERO) > 0) {
				splittetAcqisitionValue = splittetAcqisitionValue.divide(accumQuantity, 2, RoundingMode.HALF_EVEN);
			}
        }
        return splittetAcqisitionValue;
	}

    // public methods
    // ---------------

    /**
     * This calculates for FixedAssetArea the accumulated values like accumulated
     * depreciation value, acquisition value or net book value.
     *
     * @return DepreciationCalculationHelper
     */
    public DepreciationCalculationHelper getAccumulatedValues() {
        return getAccumulatedValues(null, (ICurrency) null);
    }

    /**
     * This calculates for FixedAssetArea the accumulated values like accumulated
     * depreciation value, acquisition value or net book value with an exchangeRate and
     * currency for values of the DepreciationCalculationHelper.
     *
     * @param exchangeRate to change the values with a given exchange rate.
     * @param targetCurrency to change the values for this currency.
     * @return DepreciationCalculationHelper, with the calculated values.
     */
    public DepreciationCalculationHelper getAccumulatedValues(BigDecimal exchangeRate, ICurrency targetCurrency) {
		LOGGER.debug("getAccumulatedValues(...)");
        final DepreciationCalculation deprCalc = new DepreciationCalculation(this, DepreciationFunctionEnum.DEFE_CALCULATION);
        // builds the transaction cache without valuation depreciation
        List<DepreciationCalculationHelper> transactCache = deprCalc.buildTransactionsCache(null, exchangeRate,
                targetCurrency, false);

        // The last entry of the cache holds the accumulated values after all transactions. An
        // empty cache, meaning no transactions, returns null.
        if (!transactCache.isEmpty()) {
            return transactCache.get(transactCache.size() - 1);
        }
        return null;
    }


    /**
     *
     * Returns true if one of the value is not in range of a fixedAssetArea.
     *
     */
    public boolean checkValuesForDate(Date untilDate,
                                      boolean isAquisitionFilterSet,
                                      boolean isRestFilterSet,
                                      BigDecimal fromAquisitionValue,
                                      BigDecimal toAquisitionValue,
                                      BigDecimal fromResidualValue,
                                      BigDecimal toResidualValue) {

        // AcquisitionValue
        if (isAquisitionFilterSet) {
            DepreciationCalculationHelper deprHelperAV =
                    this.getAccumulatedValuesForImportCheck(untilDate);
            // A null helper, meaning no transactions up to the date, never counts as out of range.
            if (deprHelperAV != null)
			{
                if ((fromAquisitionValue !=null && deprHelperAV.getAccumAcquisitionValue().compareTo(fromAquisitionValue) < 0)
                    || (toAquisitionValue != null && deprHelperAV.getAccumAcquisitionValue().compareTo(toAquisitionValue) > 0)) {
                    return true;
                }
            }
        }
        // ResidualValue
        if (isRestFilterSet) {
            DepreciationCalculationHelper deprHelperRV =
                    this.getAccumulatedValuesForImportCheck(untilDate);
            if (deprHelperRV != null)
			{
                if ((fromResidualValue !=null && deprHelperRV.getNetBookValue().compareTo(fromResidualValue) < 0)
                    || (toResidualValue != null && deprHelperRV.getNetBookValue().compareTo(toResidualValue) > 0)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Special method getAccumulatedValues for use from import depreciation to check values.
     *
     * @param untilDate
     * @return
     */
    public DepreciationCalculationHelper getAccumulatedValuesForImportCheck(Date untilDate) {
		LOGGER.debug("getAccumulatedValuesForImportCheck(...)");
        // Unlike getAccumulatedValues(), only transactions up to untilDate are fed into the
        // calculation.
        final FixedAssetTransaction[] faTransactions 
        	= FixedAssetTransaction.getFixedAssetTransactions(this, untilDate, false);
        final DepreciationCalculation deprCalc = new DepreciationCalculation(this, DepreciationFunctionEnum.DEFE_CALCULATION);
        List<DepreciationCalculationHelper> transactCache 
        	= deprCalc.buildTransactionsCache(faTransactions, null, null, false);

        if (!transactCache.isEmpty()) {
            return transactCache.get(transactCache.size() - 1);
        }
        return null;
    }

    /**
     * This calculates AccumulatedValues between two dates.
     *
     * @return FixedAssetAreaAccumValues
     */
    public FixedAssetAreaAccumValues getAccumulatedValues(Date from, Date until) {
        final FixedAssetAreaAccumValues accumVal = new FixedAssetAreaAccumValues(this);
        final DepreciationCalculation deprCalc = new DepreciationCalculation(this, DepreciationFunctionEnum.DEFE_CALCULATION);
        List<DepreciationCalculationHelper> transactCache = deprCalc.buildTransactionsCache(null);
        DepreciationCalculationHelper dchBeginDate = null;
        // The opening values are taken as of the day before the from date, so transactions on the
        // from date fall into the period.
        if (from != null) {
            dchBeginDate =
                    DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(
                            transactCache, DateHelper.yesterday(from), true, false);

        }
        final DepreciationCalculationHelper dchEndDate =
                DepreciationCalculation.getDeprCalcHelperBeforeOrEqualDate(
                        transactCache, until, true, false);
        DepreciationCalculationHelper dchBeforeFullDisposal = null;
        // transaction type 20: take the entry before it
        if (dchEndDate != null && dchEndDate.getTransactionType().value() == 20) {
            dchBeforeFullDisposal = transactCache.get(dchEndDate.getIndex() - 1);
        }
        accumVal.addDepreciationCalculationHelper(dchBeginDate, dchEndDate,  
				dchBeforeFullDisposal, false, null);
        return accumVal;
    }

    /**
     * Returns true if this Area has booked transactions.
     *
     */
    public boolean hasTransactions() {
        return FixedAssetTransaction.checkTransactionExistenceForFixedAssetArea(this.mFixedAsset, this.mArea);
    }

    /**
     * check if asset area already activated
     * @param oidFixedAsset
     * @param oidDepreciationArea
     * @return
     */
    public boolean checkExistsActivation(String oidFixedAsset, String oidDepreciationArea) {
		LOGGER.debug("checkExistsActivation(...)");
        Junction junction =
                Restrictions.conjunction().
                add(Restrictions.eq("oidfixedasset", oidFixedAsset)).
                add(Restrictions.eq("oiddeprearea", oidDepreciationArea)).
                add(Restrictions.ne("iscancelled", BooleanMapper.toString(true))).
                add(Restrictions.ne("iscancellation", BooleanMapper.toString(true))).
                add(Restrictions.or(
                        Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_ACTIVATE_ASSET_UNDER_CONSTR.value())),
                        Restrictions.eq("transactenum", Integer.toString(TransactionEnum.TRE_FULL_DISPOSAL.value()))));

        FixedAssetTransaction[] transactions = FixedAssetTransaction.getTransactions(null,null, junction);
        if (transactions.length > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns true when the non-addition transactions outnumber their cancellations. New and
     * existing additions are ignored, and each cancellation offsets one transaction.
     */
    public boolean checkFixedAssetAreaIsUnchangeable() 
    {
        FixedAssetTransaction[] transactions 
			= FixedAssetTransaction.getTransactions((FixedAssetData) this.mFixedAsset, this.mArea);
        
        int numberOfTransactions = 0;
        for (int i = 0; i < transactions.length; i++) 
        {
            // new and existing additions are not counted
            if(!transactions[i].getTransactionEnum().equals(TransactionEnum.TRE_NEW_ADDITION)
                && !transactions[i].getTransactionEnum().equals(TransactionEnum.TRE_EXISTING_ADDITION))
            {    
                if (transactions[i].getIsCancelation()) 
                {
                    numberOfTransactions--;
                }
                else 
                {
                    numberOfTransactions++;
                } 
            }
        }
        if (numberOfTransactions > 0)
        {
            return true;
        } 
        else 
        {
        	return false;
        }
    } 
    
    public BigDecimal getBaseForDepreciation(String oidCalcMethod, Date untilDate){
        DepreciationCalculation deprCalc = new DepreciationCalculation(this, DepreciationFunctionEnum.DEFE_CALCULATION);
        
        List<DepreciationCalculationHelper> transactCache = deprCalc.buildTransactionsCache(null);
        DepreciationCalculationHelper dch = DepreciationCalculation.getDeprCalcHelperForDate(transactCache, untilDate, null);
        
        CalcMethod calcMethod = null;
        BigDecimal baseForDepr = BigDecimal.ZERO;
        
		if (!StringMapper.isNullString(oidCalcMethod)) {
            calcMethod = CalcMethodPersistencyManager.getCalcMethod(oidCalcMethod);
        }
        
        if (calcMethod != null) {
            baseForDepr = DepreciationCalculation.getBaseForDepreciation(
            		dch, calcMethod, 
					this, untilDate, null,
					false, this.mFixedAsset.getAccountCompany().getDefaultLanguage());
        }
        return baseForDepr;
    }
    
    /**
	 * Calculate the life time in month since the depreciation start date for Fixed asset data import.
	 * 
	 * @param deprStartDate
	 * @param processingDate
	 * @return int
	 */
	public static int calculateLifeInMonth(java.util.Date deprStartDate, java.util.Date processingDate) {
		int diffMonth = 0;
		if (processingDate != null && deprStartDate != null) {
			VDate vdDeprStart = new VDate(deprStartDate);
			VDate vdproc = new VDate(processingDate);
			// A processing date that is not a month end is moved back to the last day of the
			// previous month, so only full months count. The result includes both the start month
			// and the end month: a start in January with a processing date of 31 March gives 3.
			// Negative results are clamped to 0.
			if (!vdproc.isLastDayOfMonth()){
				vdproc = new VDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(processingDate)));
			}
			// Month numbers are 0-based, hence the +1 on both sides, which cancels out. The final
			// +1 makes the count inclusive.
			diffMonth = (vdproc.getYear() * 12 + vdproc.getMonth() + 1) - (vdDeprStart.getYear() * 12 + vdDeprStart.getMonth() + 1) + 1;
		}
        if (diffMonth < 0) {
            diffMonth = 0;
        }
		return diffMonth;
	}

	public static int calculateLifeInDays(java.util.Date acquisitionDate, java.util.Date deprStartDate, int lifeInMonth) {
		int lifeInDays = 0;
		java.util.Date startDate = deprStartDate;
		if (lifeInMonth > 0) {
			if (deprStartDate == null) {
				startDate = acquisitionDate;
			}
			// With no depreciation start date, the acquisition date is used. The days are counted
			// from the start date to the same date lifeInMonth months later. For example, 12
			// months from 2021-01-01 gives 365.
			final Calendar cal = DateHelper.toCalendar(DateMapper.toString(startDate));
			cal.add(Calendar.MONTH, lifeInMonth);
			java.util.Date endDate = cal.getTime();
			lifeInDays = DateHelper.getDiffInDays(endDate, startDate);
		}
		return lifeInDays;
	}
    
	/**
	 * Calculate the residual life time in month since the depreciation start date for Fixed asset data import.
	 * 
	 * @param lifeInMonth
	 * @param deprStartDate
	 * @param untilDate
	 * @return int
	 */
	public static int calculateResidualLifeInMonth(int lifeInMonth, java.util.Date deprStartDate, java.util.Date untilDate) {
		int doneMonth = 0;
		if (untilDate != null && deprStartDate != null) {
			VDate vdDeprStart = new VDate(deprStartDate);
			VDate vdLastdepr = new VDate(untilDate);
			if (!vdLastdepr.isLastDayOfMonth()) {
				vdLastdepr = new VDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(untilDate)));
			}
			doneMonth = (vdLastdepr.getYear() * 12 + vdLastdepr.getMonth() + 1) - (vdDeprStart.getYear() * 12 + vdDeprStart.getMonth() + 1) + 1;
		}
		// Remaining months are clamped to 0..lifeInMonth. A start date after untilDate yields a
		// negative done count, which could otherwise push the result above the useful life.
		int resMonth = lifeInMonth - doneMonth;
		if (resMonth > lifeInMonth) {
			resMonth = lifeInMonth;
		}
		if (resMonth < 0) {
			resMonth = 0;
		}
		return resMonth;
	}

	/**
	 * Calculate residual period in days from the processing date
	 * @param processingDate
	 * @param resLifeInMonth
	 * @return int
	 */
	public static int calculateResLifeInDays(java.util.Date processingDate, int resLifeInMonth) {
		int resLifeInDays = 0;
		if (resLifeInMonth > 0) {
			final Calendar cal = DateHelper.toCalendar(DateMapper.toString(processingDate));
			cal.add(Calendar.MONTH, resLifeInMonth);
			java.util.Date endDate = cal.getTime();
			resLifeInDays = DateHelper.getDiffInDays(endDate, processingDate);
		}
		return resLifeInDays;
	}

	public static int calculateResLifeInDays(int usefullLifeInDays, java.util.Date deprStartDate, java.util.Date lastDeprDate, boolean addDay) {
		int resLifeInDays=0;
		int usedLifeInDays=0;
		// Used days count only when the last depreciation date is after the start date. addDay
		// counts the last day as used. The result never goes below 0.
		if (deprStartDate != null && lastDeprDate != null && DateHelper.after(lastDeprDate, deprStartDate)) {
			usedLifeInDays = DateHelper.getDiffInDays(lastDeprDate, deprStartDate);
			if (addDay) {
				usedLifeInDays += 1;
			}
		}
		if (usefullLifeInDays > usedLifeInDays) {
			resLifeInDays = usefullLifeInDays - usedLifeInDays;
		}
		return resLifeInDays;
	}

 	/**
 	 * Same month count as calculateResidualLifeInMonth, but without clamping, so an asset
 	 * depreciated below zero returns a negative remaining life.
 	 */
 	public static int calculateResidualLifeInMonthBelowZero(int lifeInMonth, java.util.Date deprStartDate, java.util.Date untilDate) {
		int doneMonth = 0;
		if (untilDate != null && deprStartDate != null) {
			VDate vdDeprStart = new VDate(deprStartDate);
			VDate vdLastdepr = new VDate(untilDate);
			if (!vdLastdepr.isLastDayOfMonth()) {
				vdLastdepr = new VDate(DateHelper.yesterday(DateHelper.getFirstDayOfMonth(untilDate)));
			}
			doneMonth = (vdLastdepr.getYear() * 12 + vdLastdepr.getMonth() + 1) - (vdDeprStart.getYear() * 12 + vdDeprStart.getMonth() + 1) + 1;
		}
		return lifeInMonth - doneMonth;
	}

	public static int calculateResidualLifeInDaysBelowZero(int lifeInDays, java.util.Date deprStartDate, java.util.Date untilDate) {
		int doneDays = 0;
		if (untilDate != null && deprStartDate != null) {
			doneDays = DateHelper.getDiffInDays(untilDate, deprStartDate);
		}
		return lifeInDays - doneDays;
	}

	/**
	 * @param fAFinYear Actual financial year
	 * @return int number of year since the depreciation start
	 */
	public int getNumberOfYear(FAFinancialYear fAFinYear) {
		if (mDeprStartDate != null && fAFinYear != null) {
			FAFinancialYear firstFinYear = 
					FAFinancialYear.getFAFinancialYearOrNullForDate(this.mFixedAsset.getAccountCompany(), this.mDeprStartDate, null);
			java.util.Date deprStartDate;
			// With no financial year covering the depreciation start, a year is assumed to begin
			// on the given year's month and day within the start year.
			if (firstFinYear==null) {
				VDate date1 = new VDate(fAFinYear.getValidFrom());
				VDate date2 = new VDate(this.mDeprStartDate);
				VDate vdDeprStart = new VDate(date2.getYear(), date1.getMonth(), date1.getDay());
				deprStartDate = vdDeprStart.getDate();
			} 
			else {
				deprStartDate = firstFinYear.getValidFrom();
			}
			if (deprStartDate != null && DateHelper.before(fAFinYear.getValidFrom(), deprStartDate)) {
				return 0;
			}
			final int monthsFromDeprStart = DateHelper.getDiffInMonths(fAFinYear.getValidFrom(), deprStartDate);
			// Years are counted from 1. A financial year starting 24 months after the first year's
			// start gives 3.
			return (monthsFromDeprStart / 12) + 1;
		}	
		return 0;
	}
	/**
	 * Calculation of the fiscal year from an offset in years to the depreciation start date
	 * @param numberOfYear number of the year since the depreciation start, starting with 1
	 * @param deprStartDate start date of depreciation for asset
	 * @param company Accounting company
	 * @param finYears array of table  FAFinancialYear
	 * @return FAFinancialYear
	 */
	public static FAFinancialYear getFAFinancialYearForNumberOfYear(
			int numberOfYear, java.util.Date deprStartDate, AccountingCompany company, FAFinancialYear[] finYears) {
		// numberOfYear is 1-based and is converted to a year offset here. 1 maps to the financial
		// year containing the depreciation start date.
		if (--numberOfYear < 0 || deprStartDate == null) {
			return null;
		}
		java.util.Date deprDate = (new VDate(deprStartDate)).addYears(numberOfYear).getDate();
		return FAFinancialYear.getFAFinancialYearOrNullForDate(company, deprDate, finYears);
	}
}
