/*
 * Builds the rows of a fixed-asset inventory report for JasperReports and serves them one at a
 * time. The constructor reads the query's first depreciation area, the two languages, the report
 * currency and the value and cost-centre filters. It then drains the whole SelectGeneratorDataSet
 * and drops assets that checkValuesForDate flags or that were disposed by the key date. The
 * remaining assets become one InventoryReportSortContainer each, or one per cost-centre
 * allocation, and are sorted. next() turns each sorted entry into an InventoryReportContainer and
 * recomputes the five sort-level values. getFieldValue maps template field names onto that current
 * row, either formatted for display or raw, and getParameters supplies the captions, sort-level
 * flags, header values and archive keywords the template reads alongside the rows.
 */
package com.dravodor.assetaccounting.domain.fixedassetreport;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationAreaPersistencyManager;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYear;
import com.dravodor.assetaccounting.domain.fafinancialyear.FAFinancialYearPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FACostCentre;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetArea;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetAreaTempPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetData;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetPersistencyManager;
import com.dravodor.assetaccounting.domain.fixedasset.FixedAssetTempPersistencyManager;
import com.dravodor.assetaccounting.fixedassetreport.AssetNameEnum;
import com.dravodor.assetaccounting.fixedassetreport.FixedAssetReportFilterStruct;
import com.dravodor.assetaccounting.fixedassetreport.FormFeedEnum;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedassetareate.FixedassetareateContainer;
import com.dravodor.assetaccounting.persistency.fixedassette.FixedassetteContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.jasperreports.ReportFlags;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBasePersistencyManager;
import com.dravodor.dao.dcp.DataSourceFieldAccessor;
import com.dravodor.dao.dcp.JRDataSourceWithRawValue;
import com.dravodor.framework.basictypes.ReportMediaType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategory;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeCategoryType;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeManager;
import com.dravodor.framework.domain.analysiscode.AnalysisCodeTable;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.framework.domain.printservice.RegionalSettingManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.RegionalSettings;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.domain.locale.ILocalePersistencyManager;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.extendedquery.AttributeOperationEnum;
import com.dravodor.serverbase.extendedquery.AttributeStruct;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.shared.Version;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Implements both the plain JasperReports source contract and its raw-value variant. A filler
 * calls next() until it returns false and asks getFieldValue for each field of the current row,
 * while getFieldRawValue runs the same lookup without display formatting. All expensive work
 * happens in the constructor, so an instance is single-use. A second pass needs a new instance,
 * because next() clears each array slot as it consumes it.
 */
public class InventoryReportDataSource implements JRDataSource, JRDataSourceWithRawValue {

  /**
   * Fetched once per class from the bean registry; the constructor uses it only to ask whether any
   * locale holds the requested text language.
   */
  private static final ILocalePersistencyManager localePersistencyManager = UtilitiesManager.getBean("localePersistencyManager", ILocalePersistencyManager.class);
  
  /**
   * Looked up per instance and read only in the constructor, to get the release-info prefix stored
   * under PROPKEY_RELEASEINFOPREFIX.
   */
  private final Configuration configuration = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
	/**
	 * Created empty in the constructor and handed to the template unchanged under
	 * PARAMETER_JASPERHELPER, in both parameter variants.
	 */
	private final ReportFlags mReportFlags;
  /**
   * Language of the data values: print date, group-level dates, depreciation area name,
   * analysis-code short names and the text handed to each row container. Static captions use
   * mGlobalLanguage instead.
   */
  private final Language mLanguageForLanguageDependentTexts;
  /**
   * Equals mLanguageForLanguageDependentTexts when some locale contains that language, otherwise
   * the language for the global OID given to the constructor. Every translated caption from
   * mInventoryReportList is read in this language.
   */
  private Language mGlobalLanguage;
  /**
   * Report currency chosen in the query. Its code goes into the header, and it converts the filter
   * bounds when it differs from the area currency.
   */
  private final ICurrency mCurrency;
  private final String mRelease;
  /**
   * Always a one-element array that holds the OID of the query's first depreciation area. It is
   * passed whole to each InventoryReportContainer.
   */
  private final String[]   mOidDeprArea;
  private final String mDate;
  private final String mTime;
  public final String mUserID;
  private final String mCompanyShort;
  /**
   * Stays null when the query names no financial year. getParameters then sends an empty year
   * code, and the archive keywords fall back to the key date's year.
   */
  private FAFinancialYear mFinancialYear;
  /**
   * Starts true, so getHasNext reports true before the first next() call. After that, next() sets
   * it to whether an unread slot remained.
   */
  private boolean mHasNext       = true;
  /**
   * Position of the next unread entry in mSortContainers. It only grows, from 0 up to the array
   * length, and is never reset.
   */
  private int mZaehler = 0;
  /**
   * Row budget counted in half-steps. It is set from rowCount and adjusted while rows are built,
   * then exposed through getRestRowCount.
   */
  public int mRowCount;
  public FixedAssetReportFilterStruct mQuery;
  /**
   * Key date taken from the inventory filter's processing date. It is used for the value check,
   * the disposal cut-off, the key-date parameter and the archive year fallback.
   */
  private final Date mEndDate;
  private final String mDepreciationAreaCode;
  private String mDepreciationAreaName;
  /**
   * True when the report currency code differs from the depreciation area currency code. Only then
   * is mExchangeRate fetched.
   */
  private boolean mIsDiffTargetCurrency = false;
  /**
   * Null when both currencies share a code. A non-null value triggers the bound conversion in the
   * constructor and is handed to every row container.
   */
  private BigDecimal mExchangeRate;
  /**
   * Null when the company had no finance setup at construction. It is exposed through
   * getNominalLedger.
   */
  private NominalLedger mNominalLedger;
	
	private static final String PROPKEY_RELEASEINFOPREFIX = "com.dravodor.reports.ReleaseInfoPrefix";
	/**
	 * Holds the configured prefix plus one trailing space. getParameters puts it in front of the
	 * release string.
	 */
	private String mReleaseInfoPrefix;

  /**
   * Row the filler is currently reading. It is replaced on each successful next() and set to null
   * after the last one.
   */
  private InventoryReportContainer mContainer;
  /**
   * All report rows, sorted by the container comparator in the constructor. next() nulls each slot
   * once it has been read, so the array empties as the report is filled.
   */
  private InventoryReportSortContainer[] mSortContainers;
  /**
   * OIDs of the fixed assets in sorted row order, one entry per row. An asset split over three
   * cost-centre rows therefore appears three times.
   */
  List<String> mOidList;
  /**
   * Every analysis-code table of the company's fixed-asset category, in category order. Sort-level
   * captions index into it by absolute position.
   */
  public AnalysisCodeTable[] mAnalysisCodeTable;
  /**
   * Only the tables switched on in the inventory filter's withACSeq, kept in their original order
   * but packed from index 0. The AC code parameters read these.
   */
  public AnalysisCodeTable[] mAnalysisCodeTableChosen;
  private final AccountingCompany mCompany;
  /**
   * Query result drained completely by the constructor. The first column of each element holds a
   * fixed-asset container or a temp fixed-asset container, depending on withHistory.
   */
  private final SelectGeneratorDataSet mDataset;
  /**
   * Two-decimal formatter, bound to the data language's locale when that language has one. It is
   * sent to the template unless forced regional settings replace it in the jasperised parameters.
   */
  private BigDecimalFormatter     mBigDecimalFormatter;
  /**
   * Set when any filter targets the acquisition value. The bounds may still be null when no
   * greater-or-equal or less-or-equal entry provided them.
   */
  private boolean                 mIsAcquisitionValueFilterSet = false;
  private BigDecimal              mFromAcquisitionValue;
  private BigDecimal              mToAcquisitionValue;
  /**
   * Residual-value counterpart of the acquisition-value flag, with the same rule for missing
   * bounds.
   */
  private boolean                 mIsResidualValueFilterSet = false;
  private BigDecimal              mFromResidualValue;
  private BigDecimal              mToResidualValue;
  /**
   * Five sort levels, each with three slots: caption text, attribute code, and the group-total
   * flag "T" or "F". Unused levels hold an empty caption and an empty code.
   */
  private final String[][]        mGroupTotalStaticText;
  /**
   * Per-row value of each sort level, rebuilt by setGroupTotalValues after every next(). The
   * template reads these values through the Field_Sort fields.
   */
  private String[]          mGroupTotalValue;
  /**
   * Becomes true with the first row delivered by next() and never goes back to false.
   */
  private boolean                 mHasDataToPrint = false;
  /**
   * Chosen output medium. Excel output enables two extra fields, and together with the ISoftware
   * check it switches header values to codes.
   */
  public final ReportMediaType        mExportFormat;
  /**
   * Only when this is true does getParameters add the archive keyword string.
   */
  private final boolean mIsAdditionalOutputArchive;
  /**
   * May be null. When set, dates are formatted through it, and the jasperised parameters get a
   * number formatter built from it.
   */
  private final RegionalSettings mForcedJasperisationRegionalSettings;
  private final RegionalSettingManager mRegionalSettingManager;
	private final int mRowsProcessed = 0;
  
  /**
   * True once a cost-centre filter entry is found while the cost-centre option is on, even when
   * that entry's value is empty.
   */
  private boolean mIsCostCentreFilterSet = false;
  /**
   * True when the cost-centre filter's operation value is 10. Rows are then kept for the selected
   * cost centres instead of for the excluded ones.
   */
  private boolean mOperationForCCIsEqual = false;
  /**
   * Raw OIDs split from the filter value. Null when no non-empty cost-centre filter applies.
   */
  private String[] mOidCostCentres;
  /**
   * Cost centres loaded for mOidCostCentres, index for index. Each asset's allocations are
   * compared with them while rows are built.
   */
  private CostCentreBase[] mSelectedCostCentres;

  /**
   * The string values of these PARAMETER_, STATIC_ and P_ constants are the parameter names in the
   * report template. Renaming a value breaks the template binding; renaming the Java constant does
   * not.
   */
  public static final String PARAMETER_JASPERHELPER = "ReportFlags";
  public static final String PARAMETER_BIGDECIMALFORMATTER           = "Parameter_BigDecimalFormatter";
  public static final String PARAMETER_COMPANYSHORT                  = "Parameter_CompanyShort";
  public static final String PARAMETER_FINANCIALYEAR                 = "Parameter_FinancialYear";
  public static final String PARAMETER_DATE                          = "Parameter_Date";
  public static final String PARAMETER_TIME                          = "Parameter_Time";
  public static final String PARAMETER_CURRENCY                      = "Parameter_Currency";
  public static final String PARAMETER_USER                          = "Parameter_User";
  public static final String PARAMETER_DEPRECIATIONAREA          = "Parameter_DepreciationArea";
  public static final String PARAMETER_RELEASE                       = "Parameter_Release";
  public static final String PARAMETER_WITHVALUES                    = "Parameter_WithValues";
  public static final String PARAMETER_WITHDISPOSALS                 = "Parameter_WithDisposals";
  public static final String PARAMETER_KEYDATE                       = "Parameter_KeyDate";
  public static final String PARAMETER_AC0CODE															 = "Parameter_Ac0_Code";
  public static final String PARAMETER_AC1CODE                       = "Parameter_Ac1_Code";
  public static final String PARAMETER_AC2CODE                       = "Parameter_Ac2_Code";
  public static final String PARAMETER_AC3CODE                       = "Parameter_Ac3_Code";
  public static final String PARAMETER_AC4CODE                       = "Parameter_Ac4_Code";
  public static final String PARAMETER_AC5CODE                       = "Parameter_Ac5_Code";
  public static final String PARAMETER_AC6CODE                       = "Parameter_Ac6_Code";
  public static final String PARAMETER_AC7CODE                       = "Parameter_Ac7_Code";
  public static final String PARAMETER_AC8CODE                       = "Parameter_Ac8_Code";
  public static final String PARAMETER_AC9CODE                       = "Parameter_Ac9_Code";
  public static final String PARAMETER_FORMFEED                      = "Parameter_FormFeed";
  public static final String PARAMETER_FORMFEEDALL                   = "Parameter_FormFeedAll";
	public static final String P_ARCHIVEKEYWORDS                   			= "P_ArchiveKeywords";
	public static final String PARAMETER_WITHCOSTCENTRES               = "Parameter_WithCostCentres";
	public static final String PARAMETER_WITHADDTEXTS                  = "Parameter_WithAddTexts";

  public static final String STATIC_TITLE                            = "Static_Title";
  public static final String STATIC_COMPANY                          = "Static_Company";
  public static final String STATIC_FINANCIALYEAR                    = "Static_FinancialYear";
  public static final String STATIC_DATE                             = "Static_Date";
  public static final String STATIC_TIME                             = "Static_Time";
  public static final String STATIC_CURRENCY                         = "Static_Currency";
  public static final String STATIC_USER                             = "Static_User";
  public static final String STATIC_PAGE                             = "Static_Page";
  public static final String STATIC_CODE                             = "Static_Code";
  public static final String STATIC_SHORTNAME_FULLNAME               = "Static_Shortname_FullName";
  public static final String STATIC_ACQUISITIONDATE                  = "Static_AcquisitionDate";
  public static final String STATIC_ACQUISITIONVALUE                 = "Static_AcquisitionValue";
  public static final String STATIC_RESIDUALVALUE                    = "Static_ResidualValue";
  public static final String STATIC_PROJECT                          = "Static_Project";
  public static final String STATIC_LIFE                             = "Static_Life";
  public static final String STATIC_REMAININGLIFE                    = "Static_RemainingLife";
  public static final String STATIC_DEPRECIATIONAREA                 = "Static_DepreciationArea";
  public static final String STATIC_SORT00                           = "Static_Sort00";
  public static final String STATIC_SORT01                           = "Static_Sort01";
  public static final String STATIC_SORT02                           = "Static_Sort02";
  public static final String STATIC_SORT03                           = "Static_Sort03";
  public static final String STATIC_SORT04                           = "Static_Sort04";
  public static final String STATIC_GROUPTOTAL                       = "Static_GroupTotal";
  public static final String STATIC_SUMTOTAL                         = "Static_SumTotal";
  public static final String STATIC_GROUPTOTAL00                     = "Static_GroupTotal00";
  public static final String STATIC_GROUPTOTAL01                     = "Static_GroupTotal01";
  public static final String STATIC_GROUPTOTAL02                     = "Static_GroupTotal02";
  public static final String STATIC_GROUPTOTAL03                     = "Static_GroupTotal03";
  public static final String STATIC_GROUPTOTAL04                     = "Static_GroupTotal04";
  public static final String STATIC_DISPOSALTEXT                     = "Static_DisposalText";
  public static final String STATIC_COMMISSIONINGDATE                 = "Static_CommissioningDate";
  public static final String STATIC_ASSETACCOUNT                 		 = "Static_AssetAccount";
  public static final String STATIC_COSTCENTRE                       = "Static_CostCentre";
  public static final String STATIC_SUPPLIER                         = "Static_Supplier";
  public static final String STATIC_QUANTITY                         = "Static_Quantity";
  public static final String STATIC_LOCATION                         = "Static_Location";
  public static final String STATIC_KEYDATE                          = "Static_KeyDate";
  public static final String STATIC_INVENTORYDATE                    = "Static_InventoryDate";
  public static final String STATIC_INVENTORYSTATE                   = "Static_InventoryState";
  public static final String STATIC_INVENTORYNUMBER                  = "Static_InventoryNumber";
  public static final String STATIC_SERIALNUMBER                     = "Static_SerialNumber";
  public static final String STATIC_ROOMNUMBER                       = "Static_RoomNumber";
  public static final String STATIC_PERSON                           = "Static_Person";
  public static final String STATIC_SHARES                           = "Static_Shares";
  public static final String STATIC_FROM                             = "Static_From";
  public static final String STATIC_ADDTEXTS                         = "Static_AdditionalTexts";

// Indizes der Texte in mInventoryReportList
  private static final int TITLE                                      = 0;
  /**
   * Each index names a position in mInventoryReportList. Inserting a text anywhere but at the end
   * of that array shifts every later index and mislabels the captions.
   */
  private static final int COMPANY                                    = 1;
  private static final int FINANCIALYEAR                              = 2;
  private static final int DATE                                       = 3;
  private static final int TIME                                       = 4;
  private static final int CURRENCY                                   = 5;
  private static final int USER                                       = 6;
  private static final int PAGE                                       = 7;
  private static final int CODE                                       = 8;
  private static final int SHORTNAME                                  = 9;
  private static final int NAMEOFASSET                                = 10;
  private static final int DEPRECIATIONAREA                           = 11;
  private static final int COMMISSIONINGDATE                          = 12;
  private static final int RETIREMENTDATE                             = 13;
  private static final int LIFE                                       = 14;
  private static final int REMAININGLIFE                              = 15;
  private static final int DISPOSALTEXT                               = 16;
  private static final int DEPRMETHOD                                 = 17;
  private static final int SPECDEPRMETHOD                             = 18;
  private static final int IMPINTERESTMETHOD                          = 19;
  private static final int QUANTITY                                   = 20;
  private static final int ACQUISITIONVALUE                           = 21;
  private static final int RESIDUALVALUE                              = 22;
  private static final int FIXEDASSETTYPE                             = 23;
  private static final int MAINSUBASSET                               = 24;
  private static final int ACCOUNTGROUP                               = 25;
  private static final int ASSETGROUPS                                = 26;
  private static final int ASSETACCOUNT                               = 27;
  private static final int COSTCENTRE                                 = 28;
  private static final int COSTUNITS                                  = 29;
  private static final int SUPPLIER                                   = 30;
  private static final int LOCATION                                   = 31;
  private static final int PROJECT                                    = 32;
  private static final int STATUS                                     = 33;
  private static final int GROUPTOTAL                                 = 34;
  private static final int SUMTOTAL                                   = 35;
  private static final int ACQUISITIONDATE                            = 36;
  private static final int DEPRSTARTDATE                              = 37;
  /**
   * POS_AC0 to POS_AC9 give generic captions. They are used when a sort level names an
   * analysis-code table position that the company does not have.
   */
  private static final int POS_AC0                                    = 38;
  private static final int POS_AC1                                    = 39;
  private static final int POS_AC2                                    = 40;
  private static final int POS_AC3                                    = 41;
  private static final int POS_AC4                                    = 42;
  private static final int POS_AC5                                    = 43;
  private static final int POS_AC6                                    = 44;
  private static final int POS_AC7                                    = 45;
  private static final int POS_AC8                                    = 46;
  private static final int POS_AC9                                    = 47;
  private static final int KEYDATE                                    = 48;
  private static final int PROGRESSMESSAGE                            = 49;
  private static final int PERSON                                     = 50;
  private static final int INVENTORYDATE                              = 51;
  private static final int INVENTORYSTATE                             = 52;
  private static final int INVENTORYNUMBER                            = 53;
  private static final int SERIALNUMBER                               = 54;
  private static final int ROOMNUMBER                                 = 55;
  private static final int VALUATIONACCOUNT                           = 56;
  private static final int LASTDEPRDATE                               = 57;
  private static final int FAA_PROCESSINGDATE                         = 58;
  private static final int SHARES                                     = 59;
  private static final int FROM                                       = 60;
  private static final int ADDTEXTS                                   = 61;
  
  
  /**
   * Field names that the template declares. getFieldValue compares against these values; a name it
   * does not know yields null, which is shown as an empty string when jasperised.
   */
  public static final String FIELD_SHORTNAME_FULLNAME = "Field_Shortname_FullName";
  public static final String FIELD_CODE = "Field_Code";
  public static final String FIELD_ACQUISITIONDATE = "Field_AcquisitionDate";
  public static final String FIELD_COMMISSIONINGDATE = "Field_CommissioningDate";
  public static final String FIELD_DISPOSALDATE = "Field_DisposalDate";
  public static final String FIELD_ACQUISITIONVALUE = "Field_AcquisitionValue";
  public static final String FIELD_RESIDUALVALUE = "Field_ResidualValue";
  public static final String FIELD_LIFE = "Field_Life";
  public static final String FIELD_REMAININGLIFE = "Field_RemainingLife";
  public static final String FIELD_ASSETACCOUNT = "Field_AssetAccount";
  public static final String FIELD_COSTCENTRE = "Field_CostCentre";
  public static final String FIELD_SUPPLIER = "Field_Supplier";
  public static final String FIELD_LOCATION = "Field_Location";
  public static final String FIELD_PROJECT = "Field_Project";
  public static final String FIELD_QUANTITY = "Field_Quantity";
  public static final String FIELD_AC0VALUE = "Field_Ac0_Value";
  public static final String FIELD_AC1VALUE = "Field_Ac1_Value";
  public static final String FIELD_AC2VALUE = "Field_Ac2_Value";
  public static final String FIELD_AC3VALUE = "Field_Ac3_Value";
  public static final String FIELD_AC4VALUE = "Field_Ac4_Value";
  public static final String FIELD_AC5VALUE = "Field_Ac5_Value";
  public static final String FIELD_AC6VALUE = "Field_Ac6_Value";
  public static final String FIELD_AC7VALUE = "Field_Ac7_Value";
  public static final String FIELD_AC8VALUE = "Field_Ac8_Value";
  public static final String FIELD_AC9VALUE = "Field_Ac9_Value";
  public static final String FIELD_QUANTITYTEXT = "Field_QuantityText";
  public static final String FIELD_INVENTORYDATE = "Field_InventoryDate";
  public static final String FIELD_INVENTORYSTATE = "Field_InventoryState";
  public static final String FIELD_INVENTORYNUMBER = "Field_InventoryNumber";
  public static final String FIELD_SERIALNUMBER = "Field_SerialNumber";
  public static final String FIELD_ROOMNUMBER = "Field_RoomNumber";
  public static final String FIELD_PERSON = "Field_Person";
  public static final String FIELD_SHARES = "Field_Shares";
  public static final String FIELD_TOTALSHARES = "Field_TotalShares";
  public static final String FIELD_ADDITIONALTEXT1 = "Field_AdditionalText1";
  public static final String FIELD_DEPRECIATIONVALUE = "Field_DepreciationValue";
  public static final String FIELD_DEPRMETHOD = "Field_DeprMethod";


  /**
   * Private because they only carry the per-row sort-level values from mGroupTotalValue, indexed 0
   * to 4.
   */
  private static final String FIELD_SORT00 = "Field_Sort00";
  private static final String FIELD_SORT01 = "Field_Sort01";
  private static final String FIELD_SORT02 = "Field_Sort02";
  private static final String FIELD_SORT03 = "Field_Sort03";
  private static final String FIELD_SORT04 = "Field_Sort04";

// Übersetzbare Texte des Berichts
	private static TranslateableResourceList mInventoryReportList = TranslateableResourceList.createTranslateableResourceList(
			"InventoryReportList",
			new String[] {
					"Inventory Report", // 0
					"Company",          // 1
					"Financial Year",   // 2
					"Date",             // 3
					"Time",             // 4
					"Currency",         // 5
					"User",             // 6
					"Page",             // 7
					"Code",             // 8
					"Short Name",       // 9
					"Asset Name",       // 10
					"Depreciation Area", // 11
					"Commiss. Date", // 12
					"Retirement Date", // 13
					"Life in Month", // 14
					"Remaining Life", // 15
					"Complete Retirement at:", // 16
					"Depreciation Method", // 17
					"Special Depreciation Method", // 18
					"Interest Calculation Method", // 19
					"Menge", // 20
					"Acquisition Value", // 21
					"Net Book Value", // 22
					"Asset Type", // 23
					"Main-/Subasset", // 24
					"Accounting Group", // 25
					"Asset Group", // 26
					"Asset Account", // 27
					"Cost Centre", // 28
					"Cost Unit", // 29
					"Supplier", // 30
					"Location", // 31
					"Project", // 32
					"Status", // 33
					"Group Total", // 34
					"Sum Total", // 35
					"Acquisition Date", // 36
					"Date Depreciation Start", // 37
					"Analysis Code 1", // 38
					"Analysis Code 2", // 39
					"Analysis Code 3", // 40
					"Analysis Code 4", // 41
					"Analysis Code 5", // 42
					"Analysis Code 6", // 43
					"Analysis Code 7", // 44
					"Analysis Code 8", // 45
					"Analysis Code 9", // 46
					"Analysis Code 10", // 47
					"Key Date", // 48
					"Druckausgabe wird aufgebaut...", // 49
					"Verantwortlicher", // 50
					"Inventurdatum", // 51
					"Inventurkennzeichen", // 52
					"Inventarnummer", // 53
					"Seriennummer", // 54
					"Raumnummer", // 55
					"Wertberichtigungskonto AfA", // 56
					"Datum letzte Abschreibung", // 57
					"Verarbeitungsdatum", // 58
					"Shares", // 59
					"From", // 60
					"Anlagenzusatztexte" // 61
					
			}
	);


	/**
	 * Constructor of Inventory report data source
	 *
	 * @param rowCount restCount for performance and maximal display 
	 */
	public InventoryReportDataSource(
      final SelectGeneratorDataSet dataset,
			final FixedAssetReportFilterStruct query,
			final String oidGlobalLanguage,
			final int rowCount,
			final String printTime,
			final RegionalSettings forcedJasperisationRegionalSettings,
			final ReportMediaType reportMediaType,
			final boolean isAdditionalOutputArchive) throws BusinessDomainException {

    // The constructor does all the data work. After it returns, the dataset is exhausted and every
    // row lives in mSortContainers, so next() only converts entries.
    mDataset             = dataset;
		this.mQuery             = query;
		// The company comes from the query's company OID. getFinanceSetup is checked first, so
		// mNominalLedger stays null instead of failing when no setup exists.
		this.mCompany           = AccountingCompanyPersistencyManager.getAccountingCompany(query.oidCompany);
    if (this.mCompany.getFinanceSetup() != null)
      this.mNominalLedger = this.mCompany.getFinanceSetup().getNominalLedger();
		// Release string from Version, later joined to the configured prefix in the release
		// parameter.
		this.mRelease           = Version.getVersion();
    this.mExportFormat      = reportMediaType;
    this.mIsAdditionalOutputArchive = isAdditionalOutputArchive;

		// ReleaseInfoPrefix Logik
		try {
			// The configured value is trimmed and one space is appended, so a configured " R "
			// becomes "R ". Any exception during the lookup is swallowed, and the prefix is then
			// left unassigned.
			mReleaseInfoPrefix = (StringMapper.toString(
          this.configuration.getString(PROPKEY_RELEASEINFOPREFIX))).trim() + ' ';
		}
		catch (final Exception e) {
			// do nothing
		}

    this.mReportFlags = new ReportFlags();
		// Name der Firma
		this.mCompanyShort = mCompany.getCurrentAddress().getShortName();
		// Analysiscodes holen
		final AnalysisCodeManager analysisCodeManager = AnalysisCodeManager.getInstance();
		// The fixed-asset category is fetched per company. Its tables define which analysis codes
		// exist and in what order.
		final AnalysisCodeCategory analysisCodeCategory = analysisCodeManager.getCategory(mCompany, AnalysisCodeCategoryType.FIXED_ASSETS);
		mAnalysisCodeTable = analysisCodeCategory.getAnalysisCodeTables();
		// ausgewählte Analysiscodetabellen in ein Array schreiben
		final LinkedList<AnalysisCodeTable> acList = new LinkedList<AnalysisCodeTable>();
		// Position i in withACSeq selects mAnalysisCodeTable[i]. The chosen tables keep their
		// original order, but their indexes are compacted.
		if ((mAnalysisCodeTable.length > 0) && (mQuery.fixedAssetReportType.inventoryFilter().withACSeq.length > 0)) {
			// Example: withACSeq {false, true, true} with four tables picks tables 1 and 2. They
			// become chosen entries 0 and 1 and so feed PARAMETER_AC0CODE and PARAMETER_AC1CODE.
			for (int i = 0; i < mQuery.fixedAssetReportType.inventoryFilter().withACSeq.length; i++) {
				if (mQuery.fixedAssetReportType.inventoryFilter().withACSeq[i]) {
					acList.add(mAnalysisCodeTable[i]);
				}
			}
		}
		// Sized to the number of selected tables. With no tables or an empty withACSeq it is
		// empty, and every AC code parameter becomes an empty string.
		mAnalysisCodeTableChosen = new AnalysisCodeTable[acList.size()];
		acList.toArray(mAnalysisCodeTableChosen);
		//	Abschluss Holen
		mFinancialYear = null;
		// The discriminator tells whether the query's year union carries a year. Only then is the
		// short year's OID used for the lookup.
		if (query.financialYear.discriminator()) {
			mFinancialYear = FAFinancialYearPersistencyManager.getFAFinancialYear(query.financialYear.yearShort().oidTs.objectid);
		}
    // Stichtag
    mEndDate = DateMapper.toDate(query.fixedAssetReportType.inventoryFilter().toProcessingDate);
    
     // userdaten holen
    mUserID = SessionContext.getInstance().getSession().getUserCode();

		//Sprache
		mLanguageForLanguageDependentTexts = LanguageManager.getInstance().getLanguage(mQuery.languageForLanguageDependentTexts.oidTimestamp.objectid);

		// The row budget is counted in half-steps: every asset read starts out worth 2, each asset
		// dropped below subtracts 2 again, and each cost-centre row adds 1. For example, rowCount
		// 10 gives 20; dropping 3 assets leaves 14; 4 allocation rows then make it 18.
		this.mRowCount = rowCount * 2;

    //Globale Sprache holen
    if ( localePersistencyManager.getLocalesContainsLanguage(this.mLanguageForLanguageDependentTexts) ) {
      // Texts use the requested language when a locale holds it. Otherwise they fall back to the
      // global language passed in.
      this.mGlobalLanguage = this.mLanguageForLanguageDependentTexts;
    }
    else {
      // Fallback path: the caller's global language OID decides the caption language.
      this.mGlobalLanguage = LanguageManager.getInstance().getLanguage(oidGlobalLanguage);
    }

		this.mForcedJasperisationRegionalSettings = forcedJasperisationRegionalSettings;
		// Built once from the forced settings, which may be null. getFieldValue formats every date
		// through it.
		this.mRegionalSettingManager = new RegionalSettingManager(mForcedJasperisationRegionalSettings);

		//	Waehrung holen
    this.mCurrency = CurrencyPersistencyManager.getCurrency(mQuery.currency.oidTimestamp.objectid);
		//	Datum und Zeit
		this.mDate  = DateMapper.toString(this.mLanguageForLanguageDependentTexts, DateHelper.today());
		this.mTime = printTime;

    //Abschreibungsgebiete abarbeiten
    mOidDeprArea = new String[1];
      // Only the first depreciation area of the query is used. All area lookups and currency
      // checks depend on it.
      mOidDeprArea[0] = mQuery.areaShortSeq[0].oidTs.objectid;

    //Gebiet
    final DepreciationArea deprArea = DepreciationAreaPersistencyManager.getDepreciationArea(this.mOidDeprArea[0]);
    // The area name is looked up in the data language. The code is kept separately for the Excel
    // header variant.
    this.mDepreciationAreaName = deprArea.getName(this.mLanguageForLanguageDependentTexts);
    this.mDepreciationAreaCode = deprArea.getCode();
    if ( StringMapper.isNullString(this.mDepreciationAreaName) ) {
      // Falls back to the code, so an area without a name in that language shows its code in the
      // header and in the archive keywords.
      this.mDepreciationAreaName = this.mDepreciationAreaCode;
    }
    // Currencies are compared by code. An exchange rate is fetched only when the codes differ,
    // using today's rate.
    this.mIsDiffTargetCurrency = !mCurrency.getCode().equals(deprArea.getCurrency().getCode());
    this.mExchangeRate = null;
    if (this.mIsDiffTargetCurrency) {
      // The rate is requested from the area currency to the report currency, for the company and
      // for today's date, not for the key date.
      this.mExchangeRate = FixedAssetReportPreset.getExchangeRate(this.mCompany, deprArea.getCurrency(), 
          mCurrency, DateHelper.today());
    }
    
		// Set the nr of decimal place ==> always two decimal place !!
    if (this.mLanguageForLanguageDependentTexts.hasLocale()) {
      // Locale-bound formatter for the data language.
      this.mBigDecimalFormatter =
        new BigDecimalFormatter(this.mLanguageForLanguageDependentTexts.getLocale());
    }
    else {
      // Default formatter, used when the data language carries no locale.
      this.mBigDecimalFormatter = new BigDecimalFormatter();
    }
    // Amounts are always formatted with two decimal places, whatever the locale.
    this.mBigDecimalFormatter.setDecimalPlaces(2);

    //Zuordnung der übergebenen Bedingungen zu den statischen Texten
    mGroupTotalStaticText = new String[5][3];

    // Example: a sortSeq of cost centre then location fills level 0 with the cost-centre caption
    // and code, and level 1 with the location caption and code. Levels 2 to 4 get an empty caption
    // and code and keep "F".
    for (int i = 0; i < mGroupTotalStaticText.length; i++) {
    	mGroupTotalStaticText[i][2] = "F"; //Falsch
      //sortSeq.length kann kleiner als 5 sein, also maximal 0 bis 4
      if (i < query.sortSeq.length) { //Es wurde mindestens i + 1 Sorten übergeben
        // Each branch compares against an attribute code from
        // FixedAssetReportFilterMapper.getField and stores that same code. setGroupTotalValues
        // later matches the code to pick the row value. Codes 25, 36 and 37 have no branch here
        // and land in the final else.
        if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(0))) { //Anlagenart
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, FIXEDASSETTYPE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(0);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(1))) { //Haupt-/Teilanlage
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, MAINSUBASSET);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(1);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(2))) { //Anlagenummer
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, CODE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(2);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(3))) { //Anlagedatum
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, ACQUISITIONDATE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(3);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(4))) { //Inbetriebnahme
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, COMMISSIONINGDATE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(4);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(5))) { //Abgangsdatum
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, RETIREMENTDATE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(5);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(6))) { //Anlagenname
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, NAMEOFASSET);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(6);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(7))) { // Anlagenkurzname
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, SHORTNAME);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(7);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(8))) { //Anlagengruppe
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, ASSETGROUPS);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(8);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(9))) { //Anlagenkonto
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, ASSETACCOUNT);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(9);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(10))) { //Kostenstelle
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, COSTCENTRE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(10);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(11))) { //Kostenträger
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, COSTUNITS);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(11);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(12))) { //Kreditor
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, SUPPLIER);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(12);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(13))) { //Standort
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, LOCATION);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(13);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(14))) { //Project
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, PROJECT);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(14);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(15))) { //Status
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, STATUS);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(15);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(16))) { //Abschreibungsbeginn
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, DEPRSTARTDATE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(16);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(17))) { //Nutzungsdauer in Monaten
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, LIFE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(17);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(18))) { //Restnutzungsdauer in Monaten
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, REMAININGLIFE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(18);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(19))) { //Buchungsgruppe
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, ACCOUNTGROUP);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(19);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(20))) { //Abschreibungsmethode
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, DEPRMETHOD);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(20);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(21))) { //Sonderabschreibungsmethode
          mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, SPECDEPRMETHOD);
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(21);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(22))) { //Zinsberechnungsmethode
          mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, IMPINTERESTMETHOD);
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(22);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(23))) { //Anschaffungswert
          mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, ACQUISITIONVALUE);
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(23);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(24))) { //Restbuchwert
          mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, RESIDUALVALUE);
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(24);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(26))) { //Analysiscode 1
        	// The analysis-code label falls back to the generic translated text when the company
        	// has fewer tables than this position.
        	if (mAnalysisCodeTable.length > 0) {
        		// Captions for analysis codes read mAnalysisCodeTable by absolute position, not
        		// the chosen tables. So "Analysis Code 1" here is the company's first table,
        		// whatever withACSeq selected.
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[0].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC0);
        	}
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(26);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(27))) { //Analysiscode 2
        	if (mAnalysisCodeTable.length > 1) {
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[1].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC1);
        	}
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(27);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(28))) { //Analysiscode 3
        	if (mAnalysisCodeTable.length > 2) {
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[2].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC2);
        	}
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(28);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(29))) { //Analysiscode 4
        	if (mAnalysisCodeTable.length > 3) {
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[3].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC3);
        	}
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(29);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(30))) { //Analysiscode 5
        	if (mAnalysisCodeTable.length > 4) {
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[4].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC4);
        	}
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(30);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(31))) { //Analysiscode 6
        	if (mAnalysisCodeTable.length > 5) {
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[5].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC5);
        	}
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(31);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(32))) { //Analysiscode 7
        	if (mAnalysisCodeTable.length > 6) {
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[6].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC6);
        	}
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(32);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(33))) { //Analysiscode 8
        	if (mAnalysisCodeTable.length > 7) {
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[7].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC7);
        	}
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(33);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(34))) { //Analysiscode 9
        	if (mAnalysisCodeTable.length > 8) {
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[8].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC8);
        	}
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(34);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(35))) { //Analysiscode 10
        	if (mAnalysisCodeTable.length > 9) {
        		mGroupTotalStaticText[i][0] = mAnalysisCodeTable[9].getShortName(this.mLanguageForLanguageDependentTexts);
        	} else {
        		mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, POS_AC9);
        	}
          mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(35);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(38))) { //Verantwortlicher
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, PERSON);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(38);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(39))) { //WBK-AfA-Konto
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, VALUATIONACCOUNT);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(39);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(40))) { //Invtentarnummer
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, INVENTORYNUMBER);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(40);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(41))) { //Seriennummer
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, SERIALNUMBER);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(41);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(42))) { //Inventurdatum
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, INVENTORYDATE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(42);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(43))) { //Datum letzte Abschreibung
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, LASTDEPRDATE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(43);
        } else if (query.sortSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(44))) { //Verarbeitungsdatum
        	mGroupTotalStaticText[i][0] = mInventoryReportList.getString(mGlobalLanguage, FAA_PROCESSINGDATE);
        	mGroupTotalStaticText[i][1] = FixedAssetReportFilterMapper.getField(44);
        }
        else {
        	// An attribute with no branch leaves both the caption and the code empty, so that
        	// level gets no caption in the template.
        	mGroupTotalStaticText[i][0] = "";
        	mGroupTotalStaticText[i][1] = "";
        }
      } // Ende if (i < query.sortSeq.length)
      else {
    	  // Levels beyond the number of sorts given are blank as well and keep the "F" flag.
    	  mGroupTotalStaticText[i][0] = "";
    	  mGroupTotalStaticText[i][1] = "";
      }
    } // Ende for (int i = 0; i < mGroupTotalStaticText.length; i++)

    final AttributeStruct[] groupTotalSeq = query.groupTotalSeq;

    // A group total is flagged only when its attribute code matches one of the first five sort
    // levels. Other group totals are ignored.
    for (int j = 0; j < groupTotalSeq.length; j++) {
      for (int i = 0; i < query.sortSeq.length; i++) {
        // Example: sorting by cost centre then location, with a group total on location, sets
        // level 1 to "T". That flag reaches the template as STATIC_GROUPTOTAL01.
        if (groupTotalSeq[j].attributeCode.equals(mGroupTotalStaticText[i][1])) {
          this.mGroupTotalStaticText[i][2] = "T"; //True
        }
      }
    }

    // Only greater-or-equal and less-or-equal operations set the bounds. A missing bound stays
    // null, and the filter still counts as set.
    for (int i = 0; i < query.filtersSeq.length; i++) {
    	// Example: the entries ">= 1000" and "<= 5000" on the acquisition value give bounds 1000
    	// and 5000, while a single "<= 5000" leaves the lower bound null. A later entry with the
    	// same operation overwrites an earlier one.
    	if (query.filtersSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(23))) {
    		this.mIsAcquisitionValueFilterSet = true;

    		if (query.filtersSeq[i].operation.equals(AttributeOperationEnum.AOE_GREATEREQUAL)) {
    			this.mFromAcquisitionValue = BigDecimalMapper.toBigDecimalZero(
    					query.filtersSeq[i].stringValue);
    		}
    		if (query.filtersSeq[i].operation.equals(AttributeOperationEnum.AOE_LESSEQUAL)) {
    			this.mToAcquisitionValue = BigDecimalMapper.toBigDecimalZero(
    					query.filtersSeq[i].stringValue);
    		}
    	}
    }

    // Same scan for the residual value, done as a separate pass over the filters with the same
    // overwrite rule.
    for (int i = 0; i < query.filtersSeq.length; i++) {
    	if (query.filtersSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(24))) {
    		this.mIsResidualValueFilterSet = true;

    		if (query.filtersSeq[i].operation.equals(AttributeOperationEnum.AOE_GREATEREQUAL)) {
    			this.mFromResidualValue = BigDecimalMapper.toBigDecimalZero(
    					query.filtersSeq[i].stringValue);
    		}
    		if (query.filtersSeq[i].operation.equals(AttributeOperationEnum.AOE_LESSEQUAL)) {
    			this.mToResidualValue = BigDecimalMapper.toBigDecimalZero(
    					query.filtersSeq[i].stringValue);
    		}
       }
    }
    
    // Reset before the scan, so a query without a usable cost-centre filter leaves both the OIDs
    // and the selection null.
    this.mOidCostCentres = null;
    this.mOperationForCCIsEqual = false;
    String oidsCostCentres = "";
    
    // Cost-centre filters are read only when the report lists cost centres. Otherwise every row is
    // built without allocation details and no cost-centre selection applies here.
    if (query.fixedAssetReportType.inventoryFilter().withCostCentres) {
      for (int i = 0; i < query.filtersSeq.length; i++) {
        if (query.filtersSeq[i].attributeCode.equals(FixedAssetReportFilterMapper.getField(10))) {
          this.mIsCostCentreFilterSet = true;
          if (!StringMapper.isNullString(query.filtersSeq[i].stringValue)) {
            // When several non-empty cost-centre filters exist, each one overwrites the previous.
            // The last one therefore decides both the OIDs and the operation.
            oidsCostCentres = query.filtersSeq[i].stringValue;
            // Operationswert 10: Gleichheit
            this.mOperationForCCIsEqual = query.filtersSeq[i].operation.value() == 10;
            // The filter value is a comma-separated list of cost-centre OIDs. Each OID is loaded
            // eagerly here.
            this.mOidCostCentres = oidsCostCentres.split(",");
            // One lookup per OID. String.split does not trim, so spaces around the commas stay
            // part of each OID.
            this.mSelectedCostCentres = new CostCentreBase[this.mOidCostCentres.length];
            for (int j = 0; j < this.mOidCostCentres.length; j++) {
              this.mSelectedCostCentres[j] = CostCentreBasePersistencyManager.getCostCentreBase(this.mOidCostCentres[j]);
            }
          }
        }
      }
    }
    // Umrechnen in Zielwaehrung
    if (this.mExchangeRate != null) {
      // Filter bounds are entered in the report currency, but assets are checked in the
      // depreciation area currency. So the bounds are converted back with the inverse rate, kept
      // to 20 digits. With a rate of 2, the inverse is 0.5, and a bound of 100 becomes about 50
      // before the currency's own rounding.
      final BigDecimal inverseExchRate = BigDecimal.valueOf(1L).divide(this.mExchangeRate, 20,
          BigDecimal.ROUND_HALF_DOWN);
      // Each bound is converted only when present; null bounds stay null. The converted amounts go
      // straight to checkValuesForDate for every asset.
      if (this.mFromAcquisitionValue != null) {
        this.mFromAcquisitionValue = this.mCurrency.calculateConvertedAmount(this.mFromAcquisitionValue,
            inverseExchRate);
      } 
      if (this.mToAcquisitionValue != null) {
      this.mToAcquisitionValue = this.mCurrency.calculateConvertedAmount(this.mToAcquisitionValue,
          inverseExchRate);
      }
      if (this.mFromResidualValue != null) {
        this.mFromResidualValue = this.mCurrency.calculateConvertedAmount(this.mFromResidualValue,
          inverseExchRate);
      }
      if (this.mToResidualValue != null) {
        this.mToResidualValue = this.mCurrency.calculateConvertedAmount(this.mToResidualValue,
          inverseExchRate);
      }
    }
	 		
		try {
      // Collects one sort container per report row before sorting.
      LinkedList<InventoryReportSortContainer> list = new LinkedList<InventoryReportSortContainer>();
      // Only one of the two containers is set per row, chosen by withHistory. Both are declared
      // outside the loop, so the unused one stays null throughout and is passed as null to every
      // sort container.
      FixedassetteContainer fateContainer = null; 
      FixedassetContainer faContainer = null;
      FACostCentre[] costCentreRels;
      CostCentreBase costCentre;
      // Counts every cost-centre allocation row added; the total is added to mRowCount once the
      // loop ends. Example: a budget of 20, one asset dropped gives 18, and an asset with three
      // allocations adds 3, giving 21.
      int additionalRowCount = 0;

      // Each dataset row is read exactly once, and its first column holds the asset container.
      while (this.mDataset.hasNext()) { 
         FixedAssetArea faaArea;
        if (this.mQuery.withHistory) {
          // With history, the row is a temp fixed-asset container. The area values start from the
          // stored asset and are overlaid by any temp area record for the same asset, the temp
          // record's last user and its company.
          fateContainer = (FixedassetteContainer)this.mDataset.getNext()[0];
          faaArea = FixedAssetArea.getFixedAssetArea(FixedAssetPersistencyManager.getFixedAssetData(fateContainer.getObjectid()), deprArea);
          //Historie holen
          final FixedassetareateContainer faataContainer = FixedAssetAreaTempPersistencyManager.getFixedAssetAreaContainer(fateContainer.getObjectid(), fateContainer.getLastUserid(), fateContainer.oidcompany);

          if (faataContainer != null) {
            faaArea = FixedAssetAreaTempPersistencyManager.fillFixedAssetArea(faaArea, faataContainer); 
          } 
        }
        else {
          faContainer = (FixedassetContainer)this.mDataset.getNext()[0];
          // Without history, the area values come straight from the stored asset in the chosen
          // depreciation area.
          faaArea = FixedAssetArea.getFixedAssetArea(FixedAssetPersistencyManager.getFixedAssetData(faContainer.getObjectid()), deprArea);
        }
        // An asset for which checkValuesForDate returns true is left out of the report. Its two
        // half-steps are also taken back out of the row budget.
        if (faaArea.checkValuesForDate(this.mEndDate
                                      , this.mIsAcquisitionValueFilterSet
                                      , this.mIsResidualValueFilterSet
                                      , this.mFromAcquisitionValue
                                      , this.mToAcquisitionValue  
                                      , this.mFromResidualValue
                                      , this.mToResidualValue)) {
          this.mRowCount -= 2;
        } else if (!this.mQuery.fixedAssetReportType.inventoryFilter().withFullDisposal 
          && faaArea.getRetirementDate() != null
          && this.mEndDate != null
          && DateHelper.beforeOrEqual(faaArea.getRetirementDate(), this.mEndDate)) {
          // Without the full-disposal option, an asset retired on or before the key date is
          // dropped. A retirement on the key date itself drops it, one day later keeps it, and a
          // missing retirement date or key date keeps it.
          this.mRowCount -= 2;
        } else {
          // The asset data is loaded again by OID to reach its cost-centre allocations and its
          // main cost centre.
          FixedAssetData faData = null;
          if (this.mQuery.withHistory) {
            faData = FixedAssetPersistencyManager.getFixedAssetData(fateContainer.getObjectid());
          } else {
            faData = FixedAssetPersistencyManager.getFixedAssetData(faContainer.getObjectid());
          }
          costCentreRels = faData.getCostCenters();
          // Defaults for a row without an allocation: no cost centre, both flags false and zero
          // shares.
          boolean isCCAllocation = false;
          boolean isCCMain = false;
          boolean isSelected = false;
          costCentre = null;
          int shares = 0;
          // Erzeugen der Datencontainer: Optional fuer jede Kostenstellenallokation
          if (this.mQuery.fixedAssetReportType.inventoryFilter().withCostCentres) {
            // With a cost-centre filter, an asset that has no cost-centre relations adds no row at
            // all. The same holds when the filter names no cost centres.
            if (this.mIsCostCentreFilterSet) {
              // Offset fuer Rowcount
              if (costCentreRels.length > 0 && this.mSelectedCostCentres != null && this.mSelectedCostCentres.length > 0 ) {
                // Example with operation 10 and selection {A, B}: relations A with share 60 and C
                // with share 40 give one row for A with share 60. With any other operation, the
                // same input gives one row for C with share 40.
                for (int i = 0; i < costCentreRels.length; i++) {
                  isSelected = false;
                  for (int j = 0; j < this.mSelectedCostCentres.length; j++) {
                    // Operation 10 keeps only the allocations to selected cost centres, one row
                    // per match. Any other operation keeps only the allocations whose cost centre
                    // is not in the selection.
                    if (this.mOperationForCCIsEqual) {
                      // Duplicate OIDs in the selection give one row for each duplicate that
                      // matches, because every match adds a row.
                      if (costCentreRels[i].getCostCentreBase().equals(this.mSelectedCostCentres[j])) {
                        // The row is marked as main when the allocated cost centre is the asset's
                        // own main cost centre.
                        isCCMain = costCentreRels[i].getCostCentreBase().equals(faData.getCostCentreBase());
                        costCentre = costCentreRels[i].getCostCentreBase();
                        // Each allocation row adds one half-step to the budget.
                        additionalRowCount++;
                        shares = costCentreRels[i].getShare();
                        isCCAllocation = true;
                        isSelected = true;
                        list.add(new InventoryReportSortContainer(faContainer, 
                                                                  fateContainer,
                                                                  this.mLanguageForLanguageDependentTexts, 
                                                                  this.mGlobalLanguage, 
                                                                  this, 
                                                                  faaArea,
                                                                  costCentre,
                                                                  isCCAllocation,
                                                                  isCCMain,
                                                                  shares,
                                                                  this.mQuery.withHistory));
                      }
                    }
                    else {
                      if (costCentreRels[i].getCostCentreBase().equals(this.mSelectedCostCentres[j])) {
                        // This only marks the relation as selected. The row decision waits until
                        // every selected cost centre has been compared.
                        isSelected = true;
                      } 
                    }
                  }
                  // This runs once per relation, after all selected cost centres have been
                  // compared. So an excluded cost centre yields no row, however many selections it
                  // matches.
                  if (!this.mOperationForCCIsEqual && !isSelected) {                  
                    isCCMain = costCentreRels[i].getCostCentreBase().equals(faData.getCostCentreBase());
                    costCentre = costCentreRels[i].getCostCentreBase();
                    additionalRowCount++;
                    shares = costCentreRels[i].getShare();
                    isCCAllocation = true;
                    isSelected = true;
                    list.add(new InventoryReportSortContainer(faContainer, 
                                                              fateContainer,
                                                              this.mLanguageForLanguageDependentTexts, 
                                                              this.mGlobalLanguage, 
                                                              this, 
                                                              faaArea,
                                                              costCentre,
                                                              isCCAllocation,
                                                              isCCMain,
                                                              shares,
                                                              this.mQuery.withHistory));
                  }
                }
                if (this.mOperationForCCIsEqual && !isSelected) {
                  // Kein Eintrag
                }
              }
            } else {
              // Without a filter, each allocation becomes its own row. An asset without
              // allocations still gets one row, with no cost centre and zero shares.
              if (costCentreRels.length > 0) {
                for (int i = 0; i < costCentreRels.length; i++) {                  
                  // The main flag and the share come from each relation, as in the filtered
                  // branch.
                  isCCMain = costCentreRels[i].getCostCentreBase().equals(faData.getCostCentreBase());
                  costCentre = costCentreRels[i].getCostCentreBase();
                  additionalRowCount++;
                  shares = costCentreRels[i].getShare();
                  isCCAllocation = true;
                  list.add(new InventoryReportSortContainer(faContainer, 
                                                            fateContainer,
                                                            this.mLanguageForLanguageDependentTexts, 
                                                            this.mGlobalLanguage, 
                                                            this, 
                                                            faaArea,
                                                            costCentre,
                                                            isCCAllocation,
                                                            isCCMain,
                                                            shares,
                                                            this.mQuery.withHistory));
                }
              } else {
                // costCentre is still null here, and the flags and shares keep their defaults.
                list.add(new InventoryReportSortContainer(faContainer, 
                                                          fateContainer,
                                                          this.mLanguageForLanguageDependentTexts, 
                                                          this.mGlobalLanguage, 
                                                          this, 
                                                          faaArea,
                                                          costCentre,
                                                          isCCAllocation,
                                                          isCCMain,
                                                          shares,
                                                          this.mQuery.withHistory));
              }
            }
          } else {
          // Without the cost-centre option, each kept asset gives exactly one row with the
          // defaults, and its two budget half-steps stay unchanged.
          list.add(new InventoryReportSortContainer(faContainer, 
                                                    fateContainer,
                                                    this.mLanguageForLanguageDependentTexts, 
                                                    this.mGlobalLanguage, 
                                                    this, 
                                                    faaArea,
                                                    costCentre,
                                                    isCCAllocation,
                                                    isCCMain,
                                                    shares,
                                                    this.mQuery.withHistory));
          }
        } 
      }
                  
// Korrektur Offset Rowcount
      this.mRowCount += additionalRowCount;

// Sortieren 
      this.mSortContainers = new InventoryReportSortContainer[list.size()]; 
      // The list is copied into an array so that it can be sorted and then consumed slot by slot.
      list.toArray(this.mSortContainers); 
      // Rows must be in comparator order here, because group totals in the report change whenever
      // a sort value changes.
      Arrays.sort(this.mSortContainers, InventoryReportSortContainer.getComparator()); 
// Sichern der OID Liste 
      this.mOidList = new LinkedList<String>(); 
      // The OID list follows the sorted order and is built before next() clears any slot.
      for (int i = 0; i < this.mSortContainers.length; i++) { 
        this.mOidList.add(this.mSortContainers[i].mOidFixedAsset); 
      } 

      // Drops the list reference, so the array alone now holds the rows.
      list = null; 
      // The sort containers hold a static back-reference to this data source. It is cleared once
      // sorting is done so that it does not outlive the build.
      InventoryReportSortContainer.mDataSource = null;
    }    
    catch (final Exception e) {
      // Any failure while building the rows is logged and passed on to the caller.
      ExceptionMapper.printException(e);
      // A business exception from any lookup is rethrown unchanged after it is printed.
      if (e instanceof BusinessDomainException) {
        throw (BusinessDomainException) e;
      }
      // Any other exception is wrapped in an unchecked IllegalStateException that keeps it as the
      // cause.
      throw new IllegalStateException(e);
    } 
  }
	
	/**
	 * @return boolean
	 */
	public boolean getHasNext() {
		// True before the first next() and while rows remain; false once next() has run past the
		// last row.
		return mHasNext;
	}

	/**
	 * @return boolean
	 */
  public boolean next() throws JRException {
    boolean result = false;
    try {
      // mZaehler is the next index into the sorted array. Each slot is nulled after it is read, so
      // the sequence can be walked only once and cannot be rewound.
      this.mHasNext = this.mZaehler < this.mSortContainers.length;
      result = this.mHasNext;
      
      if (this.mHasNext) {
        // The display container is built only when its row is reached. The per-row lookups
        // therefore run during filling, not at construction.
        this.mContainer = this.getInventoryReportContainer(
                                    this.mSortContainers[this.mZaehler]);
        this.mSortContainers[this.mZaehler] = null;  // Speicher freigeben
        this.mZaehler++;
        this.mHasDataToPrint = true;
        // Group values must be recomputed after mContainer is replaced, because they are read from
        // the current row.
        this.setGroupTotalValues();
      } else {
        // Past the end the current row is cleared, so later field requests yield null.
        this.mContainer = null;
      } 
      return result;
    } catch (Exception e) {
      // Any failure, including a business exception, is converted by
      // ExceptionMapper.makeApplicationException and the result is thrown.
      throw ExceptionMapper.makeApplicationException(e);
    }
  }
  
	/**
	 * get the inventory container.
	 *
	 * @return InventoryReportContainer
	 */
  private InventoryReportContainer getInventoryReportContainer(
                              final InventoryReportSortContainer sortContainer)
                                        throws BusinessDomainException {
    InventoryReportContainer deprContainer;
    FixedAssetData fixedAsset;

    fixedAsset = FixedAssetPersistencyManager.getFixedAssetData(sortContainer.mOidFixedAsset);
    // With history, the temp fixed-asset record for this asset, the current user and the asset's
    // company is looked up, and it is merged into the asset data when present.
    if (this.mQuery.withHistory) {
      final FixedassetteContainer fateContainer = FixedAssetTempPersistencyManager.getFixedAssetContainer(sortContainer.mOidFixedAsset, 
                                                                                                          mUserID, 
                                                                                                          fixedAsset.getAccountCompany().getObjectid());
      if (fateContainer != null) {
        fixedAsset = FixedAssetTempPersistencyManager.fillFixedAsset(fixedAsset, fateContainer);
      }
    }
    // The display container receives the sort container, both languages, the area OID array, the
    // exchange rate, the report currency and this data source.
    deprContainer = new InventoryReportContainer(sortContainer, 
                              this.mLanguageForLanguageDependentTexts,
                              this.mGlobalLanguage, 
                              this.mOidDeprArea,
                              this.mExchangeRate,
                              this.mCurrency,
                              this);
    return deprContainer;
  }

  /**
   * Override method of interface JRDataSource.
   *
   * @return Object
   * @throws JRException
   */
  @Override
  public Object getFieldValue(final JRField field) throws JRException {
    // Filler path: values are jasperised for display.
    return this.getFieldValue(field, true);
  }
  
	/**
   * Override method of interface JRDataSourceWithRawValue.
   *
   * @return Object
   * @throws JRException
   */
  @Override
  public Object getFieldRawValue(final String fieldName) throws JRException {
    // Raw path: the name is wrapped in a DataSourceFieldAccessor so that the same lookup can run,
    // and no formatting is applied.
    return this.getFieldValue(new DataSourceFieldAccessor(fieldName), false);
  }
  
	/**
	 * The jasperiseField flag chooses between display strings and raw values. Raw access returns
	 * nulls, dates and numbers unchanged.
	 */
	private Object getFieldValue(final JRField field, final boolean jasperiseField) {
    Object  value = null;

		// With no current row every field yields null, even when jasperised, because the
		// null-to-empty conversion happens inside this check.
		if (this.mContainer != null) {
			final String fieldName = field.getName();

			try {
        // The field name is compared against each constant in turn, and the first match wins. A
        // name that matches nothing leaves the value null.
        if (FIELD_CODE.equals(fieldName)) { 
					value = this.mContainer.mCode;
        } else if (FIELD_SHORTNAME_FULLNAME.equals(fieldName)) {
					value = this.mContainer.mShortName;
           // When the asset-name option is set, the full name replaces the short name in the same
           // field. The header text at 1196 follows the same choice.
           if (this.mQuery.fixedAssetReportType.inventoryFilter().assetNameType.equals(AssetNameEnum.ANE_ASSETNAME)) { 
            value = this.mContainer.mNameOfAsset;
          }
        } else if (FIELD_ACQUISITIONDATE.equals(fieldName)) { 
          value = this.mContainer.mAcquisitionDate;
        } else if (FIELD_COMMISSIONINGDATE.equals(fieldName)) { 
					value = this.mContainer.mCommissioningDate;
        } else if (FIELD_DISPOSALDATE.equals(fieldName)) { 
          value = this.mContainer.mRetirementDate;
        } else if (FIELD_LIFE.equals(fieldName)) { 
          value = this.mContainer.mUsefullLife;
        } else if (FIELD_REMAININGLIFE.equals(fieldName)) { 
          value = this.mContainer.mResidualLife;
        } else if (FIELD_DEPRMETHOD.equals(fieldName) && this.mExportFormat == ReportMediaType.EXCEL) { 
          value = this.mContainer.mDeprMethod;
        } else if (FIELD_ACQUISITIONVALUE.equals(fieldName)) { 
          value = this.mContainer.mAcquisitionValue;
        } else if (FIELD_RESIDUALVALUE.equals(fieldName)) { 
          value = this.mContainer.mResidualValue;
        } else if (FIELD_DEPRECIATIONVALUE.equals(fieldName) && this.mExportFormat == ReportMediaType.EXCEL) { 
          value = this.mContainer.mDepreciationValue;
        }
        
        else if (FIELD_LOCATION.equals(fieldName)) {
          // A location shows as "code / name". An empty code shows nothing, even when a name is
          // present.
          if (!this.mContainer.mLocation.equals("")) {
            // Example: code "L1" with name "Hall" gives "L1 / Hall".
            value = this.mContainer.mLocation + " / " + this.mContainer.mLocationName;
          } else {
            value = "";
          }
        } else if (FIELD_PROJECT.equals(fieldName)) {
          value = this.mContainer.mProjectName;
        } else if (FIELD_QUANTITY.equals(fieldName)) {
          value = this.mContainer.mQuantity;
        } else if (FIELD_QUANTITYTEXT.equals(fieldName)) {
          value = this.mContainer.mQuantityText;
        } else if (FIELD_ASSETACCOUNT.equals(fieldName)) {
          value = this.mContainer.mAssetAccount;
        } else if (FIELD_SUPPLIER.equals(fieldName)) {
          value = this.mContainer.mSupplier;
        } else if (FIELD_COSTCENTRE.equals(fieldName)) {
          value = this.mContainer.mCostCentre;
        } else if (FIELD_SHARES.equals(fieldName)) {
          value = this.mContainer.mShare;
        } else if (FIELD_TOTALSHARES.equals(fieldName)) {
          value = this.mContainer.mTotalShare;
        } else if (FIELD_AC0VALUE.equals(fieldName)) {
          value = this.mContainer.mAc0_Value;
        } else if (FIELD_AC1VALUE.equals(fieldName)) {
          value = this.mContainer.mAc1_Value;
        } else if (FIELD_AC2VALUE.equals(fieldName)) {
          value = this.mContainer.mAc2_Value;
        } else if (FIELD_AC3VALUE.equals(fieldName)) {
          value = this.mContainer.mAc3_Value;
        } else if (FIELD_AC4VALUE.equals(fieldName)) {
          value = this.mContainer.mAc4_Value;
        } else if (FIELD_AC5VALUE.equals(fieldName)) {
          value = this.mContainer.mAc5_Value;
        } else if (FIELD_AC6VALUE.equals(fieldName)) {
          value = this.mContainer.mAc6_Value;
        } else if (FIELD_AC7VALUE.equals(fieldName)) {
          value = this.mContainer.mAc7_Value;
        } else if (FIELD_AC8VALUE.equals(fieldName)) {
          value = this.mContainer.mAc8_Value;
        } else if (FIELD_AC9VALUE.equals(fieldName)) {
          value = this.mContainer.mAc9_Value;
       } else if (FIELD_INVENTORYDATE.equals(fieldName)) {
          value = this.mContainer.mInventoryDate;
        } else if (FIELD_INVENTORYSTATE.equals(fieldName)) {
          value = this.mContainer.mInventoryState;
        } else if (FIELD_INVENTORYNUMBER.equals(fieldName)) {
          value = this.mContainer.mInventoryNumber;
        } else if (FIELD_SERIALNUMBER.equals(fieldName)) {
          value = this.mContainer.mSerialNumber;
        } else if (FIELD_ROOMNUMBER.equals(fieldName)) {
          value = this.mContainer.mRoomNumber;
        } else if (FIELD_PERSON.equals(fieldName)) {
          value = this.mContainer.mPersonName;

       } else if (FIELD_SORT00.equals(fieldName)) { 
					// Sort-level values come from mGroupTotalValue, which next() refreshes. Unused
					// levels hold null and become empty strings when jasperised.
					value = this.mGroupTotalValue[0];
        } else if (FIELD_SORT01.equals(fieldName)) {
					value = this.mGroupTotalValue[1];
        } else if (FIELD_SORT02.equals(fieldName)) {
					value = this.mGroupTotalValue[2];
        } else if (FIELD_SORT03.equals(fieldName)) {
					value = this.mGroupTotalValue[3];
        } else if (FIELD_SORT04.equals(fieldName)) {
					value = this.mGroupTotalValue[4];
        }
        else if (FIELD_ADDITIONALTEXT1.equals(fieldName)) {
          value = this.mContainer.mAdditionalText;
        }
         
        // Only null, String and Date values are converted. Numbers and other types pass through
        // unchanged in both modes.
        if (jasperiseField) {
          if (value == null) {
            // The additional text stays null when jasperised, unlike every other field, which
            // becomes an empty string.
            if (!FIELD_ADDITIONALTEXT1.equals(fieldName)){
              value = "";
            }
          }
          else if (value instanceof String) {
            // Strings are prepared for Jasper output by StringUtil.toJasperString.
            value = StringUtil.toJasperString((String)value);
          }
          else if (value instanceof Date) {
            // Dates are formatted through the regional setting manager, which uses forced regional
            // settings when they were supplied.
            value = this.mRegionalSettingManager.getDateStringByAccessMode((Date)value,
                                this.mLanguageForLanguageDependentTexts);
          }
        }
			}
			catch (final Exception e) {
				// Errors are printed and swallowed. The value assigned before the failure is
				// returned, and it may be unconverted or null.
				ExceptionMapper.printException(e);
			}
		}
		return value;
	}

	/**
   * Returns the report parameters with jasperised values.
   *
   * @return Map
   */
  public Map<String, Object> getParameters() {
    // Display variant, used when filling. Forced regional settings can replace the number
    // formatter here.
    return this.getParameters(true);
  }
	
	/**
   * Returns the report parameters without jasperisation.
   *
   * @return Map
   * @throws BusinessDomainException
   */
	public Map<String, Object> getRawParameters() throws BusinessDomainException {
    // Raw variant: it always uses the data-language formatter and never one built from forced
    // settings.
    return this.getParameters(false);
  }
  
	private Map<String, Object> getParameters(final boolean jasperiseFields) {
		// A new map is built on each call and filled from the state the constructor prepared.
		final Map<String, Object> parameters=new JasperParameterHashMap();
    parameters.put(PARAMETER_JASPERHELPER, this.mReportFlags);

// Statische Texte
		if (jasperiseFields && (this.mForcedJasperisationRegionalSettings != null)) {
			// Forced regional settings win only in the jasperised variant.
			parameters.put(PARAMETER_BIGDECIMALFORMATTER,
					new BigDecimalFormatter(this.mForcedJasperisationRegionalSettings));
		} else {
			parameters.put(PARAMETER_BIGDECIMALFORMATTER, mBigDecimalFormatter);
		}
		// The static captions use the global language, while data values use the language for
		// language-dependent texts.
		parameters.put(STATIC_TITLE,              mInventoryReportList.getString(this.mGlobalLanguage, TITLE));
		parameters.put(STATIC_COMPANY,            mInventoryReportList.getString(this.mGlobalLanguage, COMPANY));
		parameters.put(STATIC_FINANCIALYEAR,      mInventoryReportList.getString(this.mGlobalLanguage, FINANCIALYEAR));
		parameters.put(STATIC_DATE,               mInventoryReportList.getString(this.mGlobalLanguage, DATE));
		parameters.put(STATIC_TIME,               mInventoryReportList.getString(this.mGlobalLanguage, TIME));
		parameters.put(STATIC_CURRENCY,           mInventoryReportList.getString(this.mGlobalLanguage, CURRENCY));
		parameters.put(STATIC_USER,               mInventoryReportList.getString(this.mGlobalLanguage, USER));
		parameters.put(STATIC_PAGE,               mInventoryReportList.getString(this.mGlobalLanguage, PAGE));
		parameters.put(STATIC_CODE,               mInventoryReportList.getString(this.mGlobalLanguage, CODE));
		parameters.put(STATIC_SHORTNAME_FULLNAME, mInventoryReportList.getString(this.mGlobalLanguage, SHORTNAME));
		if (this.mQuery.fixedAssetReportType.inventoryFilter().assetNameType.equals(AssetNameEnum.ANE_ASSETNAME)) { 
			// The short-name caption is written first and then overwritten when the asset-name
			// option is set. This matches the field value choice in getFieldValue.
			parameters.put(STATIC_SHORTNAME_FULLNAME, mInventoryReportList.getString(this.mGlobalLanguage, NAMEOFASSET));
		}
		parameters.put(STATIC_ACQUISITIONDATE,    mInventoryReportList.getString(this.mGlobalLanguage, ACQUISITIONDATE));
		parameters.put(STATIC_ACQUISITIONVALUE,   mInventoryReportList.getString(this.mGlobalLanguage, ACQUISITIONVALUE));
		parameters.put(STATIC_RESIDUALVALUE,      mInventoryReportList.getString(this.mGlobalLanguage, RESIDUALVALUE));
		parameters.put(STATIC_COMMISSIONINGDATE,  mInventoryReportList.getString(this.mGlobalLanguage, COMMISSIONINGDATE));
		parameters.put(STATIC_DISPOSALTEXT,       mInventoryReportList.getString(this.mGlobalLanguage, DISPOSALTEXT));
		parameters.put(STATIC_PROJECT,            mInventoryReportList.getString(this.mGlobalLanguage, PROJECT));
		parameters.put(STATIC_LIFE,               mInventoryReportList.getString(this.mGlobalLanguage, LIFE));
		parameters.put(STATIC_REMAININGLIFE,      mInventoryReportList.getString(this.mGlobalLanguage, REMAININGLIFE));
    parameters.put(STATIC_DEPRECIATIONAREA,    mInventoryReportList.getString(this.mGlobalLanguage, DEPRECIATIONAREA));
    parameters.put(STATIC_ASSETACCOUNT,    	  mInventoryReportList.getString(this.mGlobalLanguage, ASSETACCOUNT));
    parameters.put(STATIC_COSTCENTRE,         mInventoryReportList.getString(this.mGlobalLanguage, COSTCENTRE));
		parameters.put(STATIC_SUPPLIER,           mInventoryReportList.getString(this.mGlobalLanguage, SUPPLIER));
		parameters.put(STATIC_LOCATION,           mInventoryReportList.getString(this.mGlobalLanguage, LOCATION));
    parameters.put(STATIC_QUANTITY,           mInventoryReportList.getString(this.mGlobalLanguage, QUANTITY));
    parameters.put(STATIC_GROUPTOTAL,         mInventoryReportList.getString(this.mGlobalLanguage, GROUPTOTAL));
    parameters.put(STATIC_SUMTOTAL,           mInventoryReportList.getString(this.mGlobalLanguage, SUMTOTAL));
    parameters.put(STATIC_KEYDATE,            mInventoryReportList.getString(this.mGlobalLanguage, KEYDATE));

    // Captions of the five sort levels, empty for unused levels.
    parameters.put(STATIC_SORT00, this.mGroupTotalStaticText[0][0]);
    parameters.put(STATIC_SORT01, this.mGroupTotalStaticText[1][0]);
    parameters.put(STATIC_SORT02, this.mGroupTotalStaticText[2][0]);
    parameters.put(STATIC_SORT03, this.mGroupTotalStaticText[3][0]);
    parameters.put(STATIC_SORT04, this.mGroupTotalStaticText[4][0]);

    // Group-total flags, "T" or "F" for each level, as matched in the constructor.
    parameters.put(STATIC_GROUPTOTAL00, this.mGroupTotalStaticText[0][2]);
    parameters.put(STATIC_GROUPTOTAL01, this.mGroupTotalStaticText[1][2]);
    parameters.put(STATIC_GROUPTOTAL02, this.mGroupTotalStaticText[2][2]);
    parameters.put(STATIC_GROUPTOTAL03, this.mGroupTotalStaticText[3][2]);
    parameters.put(STATIC_GROUPTOTAL04, this.mGroupTotalStaticText[4][2]);

// Dynamische Texte
    if (ISoftware.isKronospan() && this.mExportFormat == ReportMediaType.EXCEL) {
      // When the ISoftware check holds and the output is Excel, the header carries the company
      // code and the area code instead of the address short name and the area name.
      parameters.put(PARAMETER_COMPANYSHORT, this.mCompany.getCode());
      parameters.put(PARAMETER_DEPRECIATIONAREA, this.mDepreciationAreaCode);
    }
    else {
      parameters.put(PARAMETER_COMPANYSHORT, this.mCompanyShort);
      parameters.put(PARAMETER_DEPRECIATIONAREA, this.mDepreciationAreaName);
    }    
		// The release parameter is the configured prefix followed by the version string.
		parameters.put(PARAMETER_RELEASE, this.mReleaseInfoPrefix.concat(this.mRelease));
		parameters.put(PARAMETER_USER, this.mUserID);
		parameters.put(PARAMETER_DATE, this.mDate);
		parameters.put(PARAMETER_TIME, this.mTime);
		// Only the code of the report currency is sent, not its name.
		parameters.put(PARAMETER_CURRENCY, this.mCurrency.getCode());
		String financialYearCode = "";
		if (this.mFinancialYear != null) {
			financialYearCode = this.mFinancialYear.getCode();
		}
		// Empty string when no financial year was given.
		parameters.put(PARAMETER_FINANCIALYEAR, financialYearCode);
		parameters.put(PARAMETER_WITHDISPOSALS, this.mQuery.fixedAssetReportType.inventoryFilter().withFullDisposal);
		parameters.put(PARAMETER_WITHVALUES,    this.mQuery.fixedAssetReportType.inventoryFilter().withValues);
    // The key date is formatted in the global language, while the print date uses the data
    // language.
    parameters.put(PARAMETER_KEYDATE,         DateMapper.toString(this.mGlobalLanguage, this.mEndDate));
		
		boolean formFeed = false;
		// PARAMETER_FORMFEED is written twice. Both it and PARAMETER_FORMFEEDALL end up true when
		// either the first-sort or the all-sorts form feed is chosen.
		if (this.mQuery.fixedAssetReportType.inventoryFilter().formFeedType.equals(FormFeedEnum.FFT_FIRSTSORT)) {
			formFeed = true;
		}
		parameters.put(PARAMETER_FORMFEED, formFeed);
		
		if (this.mQuery.fixedAssetReportType.inventoryFilter().formFeedType.equals(FormFeedEnum.FFT_ALLSORTS)) {
			formFeed = true;
		}
		parameters.put(PARAMETER_FORMFEED, formFeed);
		// With neither form-feed option, both parameters stay false.
		parameters.put(PARAMETER_FORMFEEDALL, formFeed);

		// Bezeichnungen der ausgewählten Analysiscodes
		if (this.mAnalysisCodeTableChosen.length > 0) {
			// Example: a chosen table whose short name in the data language is "Region" gives
			// "Region : ". Positions without a chosen table get an empty string.
			final String ACCode = this.mAnalysisCodeTableChosen[0].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC0CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC0CODE, "");
		}

		if (this.mAnalysisCodeTableChosen.length > 1) {
			final String ACCode = this.mAnalysisCodeTableChosen[1].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC1CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC1CODE, "");
		}

		if (this.mAnalysisCodeTableChosen.length > 2) {
			final String ACCode = this.mAnalysisCodeTableChosen[2].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC2CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC2CODE, "");
		}

		if (this.mAnalysisCodeTableChosen.length > 3) {
			final String ACCode = this.mAnalysisCodeTableChosen[3].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC3CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC3CODE, "");
		}

		if (this.mAnalysisCodeTableChosen.length > 4) {
			final String ACCode = this.mAnalysisCodeTableChosen[4].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC4CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC4CODE, "");
		}

		if (this.mAnalysisCodeTableChosen.length > 5) {
			final String ACCode = this.mAnalysisCodeTableChosen[5].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC5CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC5CODE, "");
		}

		if (this.mAnalysisCodeTableChosen.length > 6) {
			final String ACCode = this.mAnalysisCodeTableChosen[6].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC6CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC6CODE, "");
		}

		if (this.mAnalysisCodeTableChosen.length > 7) {
			final String ACCode = this.mAnalysisCodeTableChosen[7].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC7CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC7CODE, "");
		}

		if (this.mAnalysisCodeTableChosen.length > 8) {
			final String ACCode = this.mAnalysisCodeTableChosen[8].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC8CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC8CODE, "");
		}

		// Ten positions match the ten AC value fields. A selection of more than ten tables has no
		// parameter for the extra ones.
		if (this.mAnalysisCodeTableChosen.length > 9) {
			final String ACCode = this.mAnalysisCodeTableChosen[9].getShortName(this.mLanguageForLanguageDependentTexts)+" : ";
			parameters.put(PARAMETER_AC9CODE, ACCode);
		} else {
			parameters.put(PARAMETER_AC9CODE, "");
		}
		
		parameters.put(STATIC_INVENTORYDATE,       mInventoryReportList.getString(this.mGlobalLanguage, INVENTORYDATE));
    parameters.put(STATIC_INVENTORYSTATE,      mInventoryReportList.getString(this.mGlobalLanguage, INVENTORYSTATE));
    parameters.put(STATIC_INVENTORYNUMBER,     mInventoryReportList.getString(this.mGlobalLanguage, INVENTORYNUMBER));
    parameters.put(STATIC_SERIALNUMBER,        mInventoryReportList.getString(this.mGlobalLanguage, SERIALNUMBER));
    parameters.put(STATIC_ROOMNUMBER,          mInventoryReportList.getString(this.mGlobalLanguage, ROOMNUMBER));
    parameters.put(STATIC_PERSON,              mInventoryReportList.getString(this.mGlobalLanguage, PERSON));
    parameters.put(STATIC_SHARES,              mInventoryReportList.getString(this.mGlobalLanguage, SHARES));
    parameters.put(STATIC_FROM,                mInventoryReportList.getString(this.mGlobalLanguage, FROM));
    // The cost-centre and additional-text switches are copied from the query as Boolean values.
    parameters.put(PARAMETER_WITHCOSTCENTRES,  this.mQuery.fixedAssetReportType.inventoryFilter().withCostCentres);
    parameters.put(STATIC_ADDTEXTS,            mInventoryReportList.getString(this.mGlobalLanguage, ADDTEXTS));
    parameters.put(PARAMETER_WITHADDTEXTS,     this.mQuery.withAdditionalText);

    // Archive keywords are built only for the additional archive output.
    if (this.mIsAdditionalOutputArchive) {
      // The keywords are one string of prefixed values in a fixed order, each value followed by a
      // space. The values are the area name, today's date from toDDMMYYYYPointSeparationString,
      // the company code, the year, and a fixed closing keyword.
      final StringBuffer strBuffer = new StringBuffer("C21040:");
      strBuffer.append(this.mDepreciationAreaName).append(' ');
      strBuffer.append("C21003:");
      strBuffer.append(DateMapper.toDDMMYYYYPointSeparationString(DateHelper.today())).append(' ');
      strBuffer.append("C21004:");
      strBuffer.append(this.mCompany.getCode()).append(' ');
      strBuffer.append("C21005:");
      // The financial year code is used when it is present and non-empty.
      if (this.mFinancialYear != null && !StringMapper.isNullString(this.mFinancialYear.getCode())) {
        strBuffer.append(this.mFinancialYear.getCode()).append(' ');
      }
      else {
        // Without a financial year code, the year of the key date is used as the archive year
        // keyword.
        final VDate finYear = new VDate(this.mEndDate);
        final int year = finYear.getYear();
        // The year is appended as a plain int, without padding.
        strBuffer.append(year).append(' ');
      }
      strBuffer.append("C21030:Inventarliste ");
      parameters.put(P_ARCHIVEKEYWORDS, strBuffer.toString());
    }

		return parameters;
	}

	/**
	 * @return Sortierstruktur
	 */
	public AttributeStruct[] getSortStruct() {
		// Returns the query's own sort array, not a copy.
		return this.mQuery.sortSeq;
	}

	//	--- PRIVATE METHODEN-----


	private void setGroupTotalValues() {
		// The array is rebuilt for every row. Slots for unused sort levels stay null rather than
		// empty.
		this.mGroupTotalValue = new String[this.mGroupTotalStaticText.length];

		// Walks the five levels. A level is filled only when StringMapper.isNullString is false
		// for its code; otherwise it keeps null.
		for (int i = 0; i < this.mGroupTotalValue.length; i++) {
			if (!StringMapper.isNullString(this.mGroupTotalStaticText[i][1])) {
				// Each branch reads the current mContainer, so this must run after next() has set
				// a row. The chain mirrors the caption chain in the constructor.
				if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(0))) {
					this.mGroupTotalValue[i] = this.mContainer.mFixedAssetType;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(1))) {
						this.mGroupTotalValue[i] = this.mContainer.mMainSubAsset;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(2))) {
					this.mGroupTotalValue[i] = this.mContainer.mCode;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(3))) {
					// Dates become strings in the data language, so grouping compares the
					// formatted text.
					this.mGroupTotalValue[i] = DateMapper.toString(this.mLanguageForLanguageDependentTexts, this.mContainer.mAcquisitionDate);
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(4))) {
					this.mGroupTotalValue[i] = DateMapper.toString(this.mLanguageForLanguageDependentTexts, this.mContainer.mCommissioningDate);
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(5))) {
					this.mGroupTotalValue[i] = DateMapper.toString(this.mLanguageForLanguageDependentTexts, this.mContainer.mRetirementDate);
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(6))) {
					this.mGroupTotalValue[i] = this.mContainer.mNameOfAsset;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(7))) {
					this.mGroupTotalValue[i] = this.mContainer.mShortName;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(8))) {
					this.mGroupTotalValue[i] = this.mContainer.mAssetGroup;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(9))) {
					this.mGroupTotalValue[i] = this.mContainer.mAssetAccount;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(10))) {
          this.mGroupTotalValue[i] = this.mContainer.mCostCentre;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(11))) {
				  this.mGroupTotalValue[i] = this.mContainer.mCostUnit;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(12))) {
					this.mGroupTotalValue[i] = this.mContainer.mSupplier;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(13))) {
					this.mGroupTotalValue[i] = this.mContainer.mLocation;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(14))) {
					this.mGroupTotalValue[i] = this.mContainer.mProject;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(15))) {
				  this.mGroupTotalValue[i] = this.mContainer.mStatus;
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(16))) {
					this.mGroupTotalValue[i] = DateMapper.toString(this.mLanguageForLanguageDependentTexts, this.mContainer.mDepreciationStartDate);
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(17))) {
					// Life values are printed as plain numbers, so grouping compares their string
					// form.
					this.mGroupTotalValue[i] = String.valueOf(this.mContainer.mUsefullLife);
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(18))) {
					this.mGroupTotalValue[i] = String.valueOf(this.mContainer.mResidualLife);
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(19))) {
          this.mGroupTotalValue[i] = this.mContainer.mAccountGroup;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(20))) {
          this.mGroupTotalValue[i] = this.mContainer.mDepreciationMethod;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(21))) {
          this.mGroupTotalValue[i] = this.mContainer.mSpecDeprMethod;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(22))) {
          this.mGroupTotalValue[i] = this.mContainer.mImpInterestMethod;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(23))) {
          // Amounts are turned into strings by BigDecimalMapper before grouping.
          this.mGroupTotalValue[i] = BigDecimalMapper.toString(this.mContainer.mAcquisitionValue);
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(24))) {
          this.mGroupTotalValue[i] = BigDecimalMapper.toString(this.mContainer.mResidualValue);
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(26))) {
					// Analysis-code levels read the container's analysis-code fields by the same
					// absolute position as the captions.
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode0; 
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(27))) {
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode1; 
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(28))) {
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode2; 
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(29))) {
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode3; 
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(30))) {
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode4; 
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(31))) {
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode5; 
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(32))) {
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode6; 
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(33))) {
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode7; 
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(34))) {
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode8; 
				} else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(35))) {
					this.mGroupTotalValue[i] = this.mContainer.mAnalysisCode9; 
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(38))) {
          this.mGroupTotalValue[i] = this.mContainer.mPerson;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(39))) {
          this.mGroupTotalValue[i] = this.mContainer.mValuationAccount;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(40))) {
          this.mGroupTotalValue[i] = this.mContainer.mInventoryNumber;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(41))) {
          this.mGroupTotalValue[i] = this.mContainer.mSerialNumber;
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(42))) {
          this.mGroupTotalValue[i] = DateMapper.toString(this.mLanguageForLanguageDependentTexts, this.mContainer.mInventoryDate);
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(43))) {
          this.mGroupTotalValue[i] = DateMapper.toString(this.mLanguageForLanguageDependentTexts, this.mContainer.mLastDeprDate);
        } else if (this.mGroupTotalStaticText[i][1].equals(FixedAssetReportFilterMapper.getField(44))) {
          this.mGroupTotalValue[i] = DateMapper.toString(this.mLanguageForLanguageDependentTexts, this.mContainer.mProcessingDate);
        } else 	// undefiniert
        {
          // A code with no branch yields an empty string.
          this.mGroupTotalValue[i] = "";
        }
			}
		}
	}
	
	    /**
     * @return Date
     */
    public Date getEndDate(){
        // The key date read from the inventory filter in the constructor.
        return this.mEndDate;
    }
  
  /**
   * @return the nominal ledger of the company
   */
  public NominalLedger getNominalLedger() {
    // Null when the company had no finance setup at construction.
    return this.mNominalLedger;
  }

	/**
	 * @return the sorted containers
	 */
	public InventoryReportSortContainer[] getSortContainers() {
		// Returns the array itself, so slots that next() has already consumed are null.
		return mSortContainers;
	}

  /**
   * @return Returns the restRowCount.
   */
  public int getRestRowCount() {
    // mRowsProcessed is never changed, so this returns the full adjusted row budget.
    return this.mRowCount - this.mRowsProcessed;
  }
  
  /**
   * @return Returns the mGlobalLanguage.
   */
  public Language getGlobalLanguage() {
    // Caption language chosen in the constructor.
    return this.mGlobalLanguage;
  }

  public String getReportName(final Language language) {
    // The name begins with the report title in the global language, followed by a space and the
    // company code.
    return this.mInventoryReportList.getString(this.mGlobalLanguage, 0)
    		.concat(" ")
    		.concat(this.mCompany.getCode())
    		.concat(")");
  }
  

  public boolean getHasDataToPrint() {
    // True once next() has delivered at least one row.
    return mHasDataToPrint;
  }
    
}
