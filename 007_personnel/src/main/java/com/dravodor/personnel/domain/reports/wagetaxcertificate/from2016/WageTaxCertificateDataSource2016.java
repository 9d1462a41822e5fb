package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.global.state.StateTP;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.lstb.lstbaccount.ILStBAccountPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldBean;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldCreator;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBMonate;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateSubReport;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.until2015.WageTaxCertificateDataSource;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.personnel.framework.multikeymap.MultiKeyMap2;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.company.comptaxofficeall.ComptaxofficeallContainer;
import com.dravodor.personnel.persistency.company.comptaxofficeall.IComptaxofficeallDao;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.IEmploymentallDao;
import com.dravodor.personnel.persistency.employee.insuranceall.IInsuranceallDao;
import com.dravodor.personnel.persistency.employee.insuranceall.InsuranceallContainer;
import com.dravodor.personnel.persistency.employee.tax.ITaxDao;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.plant.plantfoundations.PlantfoundationsContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.IPlanttaofficeallDao;
import com.dravodor.personnel.persistency.plant.planttaofficeall.PlanttaofficeallContainer;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.query.AllCallback;

import java.io.BufferedWriter;
import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base for the data sources that build wage tax certificates from 2016 on; it only holds the
 * shared state, and each employee's field values are built up in the instance fields below.
 */
public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface
{
	
	/**
	 * The collaborators are looked up once per class from the bean registry, so every instance
	 * shares the same persistency managers and DAOs.
	 */
	private static final IUserPersistencyManager userPersistencyManager = (IUserPersistencyManager) UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class);
	
	private static final ILStBAccountPersistencyManager lStBAccountPersistencyManager = (ILStBAccountPersistencyManager) UtilitiesManager.getBean("lStBAccountPersistencyManager", ILStBAccountPersistencyManager.class);

	private static final ITaxDao daoTax = (ITaxDao) UtilitiesManager.getBean("taxDao", ITaxDao.class);

	private static final IPlanttaofficeallDao daoPlanttaofficeall = (IPlanttaofficeallDao) UtilitiesManager.getBean("planttaofficeallDao", IPlanttaofficeallDao.class);

	private static final IComptaxofficeallDao daoComptaxofficeall = (IComptaxofficeallDao) UtilitiesManager.getBean("comptaxofficeallDao", IComptaxofficeallDao.class);

	private static final IEmploymentallDao daoEmploymentall = (IEmploymentallDao) UtilitiesManager.getBean("employmentallDao", IEmploymentallDao.class);

	private static final IInsuranceallDao daoInsuranceall = (IInsuranceallDao) UtilitiesManager.getBean("insuranceallDao", IInsuranceallDao.class);

	private static final ICalculationbasicDao daoCalculationbasic = (ICalculationbasicDao) UtilitiesManager.getBean("calculationbasicDao", ICalculationbasicDao.class);

	private static final IValuepositionDao daoValueposition = (IValuepositionDao) UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);
	
	private static final ReportHelper mReportHelper = (ReportHelper) UtilitiesManager.getBean("reportHelper",ReportHelper.class);
	
	private static final WageTaxCertificateHelper mWageTaxCertificateHelper = (WageTaxCertificateHelper) UtilitiesManager.getBean("wageTaxCertificateHelper",WageTaxCertificateHelper.class);
	
	/**
	 * The logger is keyed to the until2015 data source class, so log lines from this class appear
	 * under that class's name.
	 */
	private static final Logger LOGGER = LoggerFactory.getLogger(WageTaxCertificateDataSource.class);

	/** 0 mit 2 Stellen Genauigkeit */
	protected static final BigDecimal ZERO2 = BigDecimal.valueOf(0, 2);
	
	/** 100 */ 
	private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

	/**
	 * SimpleDateFormat keeps mutable state and is not thread-safe, so each instance gets its own
	 * formatter instead of a shared static one. The pattern "ddMM" gives four digits, day then
	 * month, for example 0703 for the seventh of March.
	 */
	private final DateFormat DATEFORMAT_TTMM = new SimpleDateFormat("ddMM");

	// sieben geschützte Leerzeichen
	private static final String NONBREAKING_SPACES = StringUtil.repeat('\u00a0', 7);

	// die modifizierten Tabellen

	// tax
	private final Map<String, List<TaxContainer>> mTaxMap;

	// employmentAll
	private final Map<String, List<EmploymentallContainer>> mEmploymentAllMap;
	
	// insurance
	private final Map<String, List<InsuranceallContainer>> mInsuranceAllMap;
	/**
	 * Filled only for the correction reasons 46 and 47, kept apart from mInsuranceAllMap; it is
	 * not final and starts as an empty map.
	 */
	private Map<String, List<InsuranceallContainer>> mRCInsuranceAllMap = new HashMap<String, List<InsuranceallContainer>>();//nur für Korrekturgründe 46 oder 47 (Rückrechnungsfälle)

	// plantfoundations
	private final Map<String, List<PlantfoundationsContainer>> mPlantfoundationsMap;

	// plantAddress
	private final Map<String, List<PlanttaofficeallContainer>> mPlanttaofficeallMap;

	/**
	 * Not final, unlike the table maps, so it can be set after construction.
	 */
	private LStBMonate mLStBMonate;

	/**
	 * Keyed by a String and a Date, giving a Date.
	 */
	private final MultiKeyMap2<String, Date, Date> mRRBeginnMap;

	/**
	 * Results of the selection, walked once; mCountEmployeeWageTaxEFRit keeps the size separately
	 * because the iterator cannot report it.
	 */
	protected final Iterator<EmployeeWageTaxCertificateBean> mEmployeeWageTaxEFRit; // Iterator über das Ergebnis der Selektion
	
	// speichert die taxCenterIds, taxNumber und description in einen Map 
	private final Map<String, TaxOffice> mTaxOfficeMap = new HashMap<String, TaxOffice>();
	/**
	 * Caches StateTP entries by key alongside mTaxOfficeMap, so repeated lookups for the same key
	 * go through one map.
	 */
	private final Map<String, StateTP> mStateTPMap = new HashMap<String, StateTP>();
	
	//complete additional taxoffice Map
	private final Map<String, List<ComptaxofficeallContainer>> mComptaxofficeallMap;
	
	/**
	 * Set once at construction and visible to subclasses.
	 */
	protected final boolean mInternalUse;
	
	/**
	 * Starts false and stays false until a DBA or ATE value is found.
	 */
	private boolean mHasDBAorATE = false; // flag für die Prüfung, ob überhaupt ein DBA oder ATE vorhanden ist
	/**
	 * True when the supplementary certificate holds nothing but DBA or ATE values.
	 */
	private boolean mHasNurDBAorATE = false;//Ergänzungs LSTB besteht nur aus Nur ATE/DBA
	
	/**
	 * A running count per group, starting at 0; it must be reset at each group change, or counts
	 * from one group run into the next.
	 */
	protected int mEmployeeCountOfGroup = 0; // für Gruppen muss mitgezählt werden, wie viele Mitarbeiter in der jeweiligen Gruppe berücksichtigt wurden,
												// dieser Wert wird am Ende des Datensatzes benötigt - "mAnzahlBescheinigung"
	private final List<String> mDbaOrAteVPList = new ArrayList<String>();
	
	// speichert alle selektierten EmployeeList in eine langliste ab!					
	private final List<EmployeeForReport> mListEmployeeForReport = new ArrayList<EmployeeForReport>();
	
	// Working Storage Felder
	private List<ValuepositionContainer> mValuePositionsMKFJLi;		// WORKING_MK_FJ
	/**
	 * Working list for the value type numbers in VALUETYPENUMBERS_MK_FJ_SW, paired with
	 * mValuePositionsMKFJLi for VALUETYPENUMBERS_MK_FJ.
	 */
	private List<ValuepositionContainer> mValuePositionsMKFJSWLi;	// WORKING_MK_FJ_SW

	/**
	 * mCurrentOidPlant holds the last plant that was completed, and mCurrentOidPlantTemp the plant
	 * of the open record; keep the two apart so a record still in progress never overwrites the
	 * finished plant.
	 */
	protected String mCurrentOidPlant; // letzer gefundener und bearbeiteter Plant
	protected String mCurrentOidPlantTemp; // letzer gefundener und bearbeiteter Plant bei dem noch nicht abgeschlossenen Datensatz!
	/**
	 * The tax number fields follow the same completed-and-pending pattern and start empty, never
	 * null.
	 */
	protected String mPlantTaxNumber = "";
	protected String mPlantTaxNumberTemp = "";
	
	/**
	 * Value type numbers read from the value positions; a number missing here is not picked up.
	 * Several of them also appear in VALUETYPENUMBERS_RUECKRECHNUNG_SV, so edit both lists
	 * together.
	 */
	private static final String[] VALUETYPENUMBERS = { "220695", "103570", "103590", "102590", "102550", "102540", 
		"110595", "110510", "110610", "110630", "220510", "220610", "220630", "760100",	"760450", "223510", "223610",
		"223630", "760110", "760460", "226510", "226610", "226630", "760120", "760470", "227510", "227610",
		"227630", "760130", "760480", "102500", "102505", "102520", "220620", "223620", "226620", "227620",
		"103500", "400100", "400400", "230510", "695200", "695500", "150526", "103510", "103515", "103520",
		"103530", "101590", "220400", "102580", "103540", "103550", "322510", "322514", "322516", "322518",
		"322610", "322616", "322630", "322636", "322730", "322736", "351510", "351516", "750200", "750300",
		"770000", "770005", "334510", "334514", "334610", "334630", "334730", "340510", "340514", "340516",
		"340518", "340610", "340616", "340630", "340636", "340730", "340736", "355510", "355516", "771000",
		"329510", "329512", "329514", "329520", "329560", "329610", "329620", "329640", "329730", "329740",
		"775510", "775514", "775560", "775610", "775630", "775640", "775730", "774510", "774514", "774550",
		"774610", "774620", "774630", "774730", "103595", "328510", "328512", "328514", "328550", "328610",
		"328630", "328730", "130630", "130640", "102560", "102570", "770010", "771010", "770020", "770025",
		"770030", "770035", "770040", "770045", "770120", "770130", "770140", "771020", "771030", "771040",
		"771120", "771130", "771140", "250510", "250610", "103580", "111310", "111320", "104710",
		"104720", "104730", "760500", "103600",
		"111140","111240","111340", "111540", "321050", "327050", "773050", "333050", "339050"
	};

	/**
	 * A subset of VALUETYPENUMBERS; mDbaOrAteVPList and the DBA/ATE flags refer to these.
	 */
	private static final String[] VALUETYPENUMBERS_DBA_AND_ATE = { "103510", "103520" };

	// "WORKING_MK_FJ"
	private static final String[] VALUETYPENUMBERS_MK_FJ = { "322620", "322626", "334620", "340620", "340626",
															 "328620", "329630" };

	// "WORKING_MK_FJ_SW"
	private static final String[] VALUETYPENUMBERS_MK_FJ_SW = { "322630", "322636", "334630", "340630", "340636",
																"328630", "329640" };

	/**
	 * Value types looked at for recalculation cases, with correction reasons 46 or 47.
	 */
	private static final String[] VALUETYPENUMBERS_RUECKRECHNUNG_SV = { "102500", "102505", "329510", "329512",
			"329514", "329520", "329560", "329610", "329620", "329640", "329730", "329740", "775510", "775514",
			"775560", "775610", "775630", "775640", "775730", "774510", "774514", "774550", "774610", "774620",
			"774630", "774730", "103595", "328510", "328512", "328514", "328550", "328610", "328630", "328730",
			"770020", "770025", "770030", "770035", "770040", "770045", "770120", "770130", "770140", "771020",
			"771030", "771040", "771120", "771130", "771140", "322510", "322514", "322516",
			"322518", "322610", "322616", "322630", "322636", "322730", "322736", "351510",
			"351516", "750200", "750300", "770000", "770005", "334510", "334514", "334610", "334630",
			"334730", "340510", "340514", "340516", "340518", "340610", "340616", "340630",
			"340636", "340730", "340736", "355510", "355516", "771000", "103500", "400100", "400400", "230510", "695200", "695500", "150526",
			"111310", "111320","111140","111240","111340", "111540", "321050", "327050", "773050", "333050", "339050" };

	/**
	 * Effective date from which employment periods count.
	 */
	private final Date mCalculationStartDate; // Stichtag, ab wann Beschäftigungszeiten berücksichtigt werden sollen
	private final Date mForEffectiveDate; // das Jahr wird für die Selektion benötigt, wenn nicht gegeben, dann 
										// Current-Year von mCalculationStartDate
	private final Date mForValidDate; 	// das Gleiche wie "forEffectiveDate", nur dass der This Year Wert von ActualDate
										// eingetragen wird
	protected final Date mActualDate; 	// Aktuell Datum für eventuelle Programmlogik

	/**
	 * mListFirstDate and mListEndDate bound the employment periods that are taken into account.
	 */
	private final Date mListFirstDate; 	// Stichtag, ab wann Beschäftigungszeiten berücksichtigt werden sollen
	private final Date mListEndDate; 	// Ende Stichtag, ab wann Beschäftigungszeiten berücksichtigt werden sollen
	
	/**
	 * The user and year are fixed at construction; mYearInt is the numeric form of the year, for
	 * subclass calculations.
	 */
	protected final User mUser;
	private final String mYear;
	protected final int mYearInt;
	
	/**
	 * The text fields start as "" rather than null, so they can be concatenated or padded straight
	 * away when they are never set.
	 */
	private String mEmployerWageTaxOfficeDescription = "";
	private String mWageTaxOfficeNumber = "";
	private String mEmployeeWageTaxOfficeDescription = "";
	private String mEmployeeWageTaxOfficeNumber = "";
	private String mElsterEmployerNumber = "";
	private String mEmployerDescription = "";
	private String mEmployerStreetStreetNumber = "";
	private String mEmployerPostalCode = "";
	private String mEmployerCity = "";
	private String mEmployerStateTag = ""; 			// für die Formatierung Feld <Arbeitgeber Bundesland>
	private String mEmployerStateDescription = ""; 	// für die Formatierung Feld <Arbeitgeber DRV-/LSTB-Bundesland>
	/**
	 * Kept as an int for the same state field as mEmployerStateDescription; 0 means not yet set.
	 */
	private int mEmployerFederalStateKey = 0; 		// für die Formatierung Feld <Arbeitgeber DRV-/LSTB-Bundesland>, ist ein Integerwert
	private String mEmployerTaxNumber = "";

	private String mPlantKey = "";
	
	private final String mPCompanyKey;

	private String mEmployeeTitle = "";
	private String mEmployeeAdressAddition1 = "";
	private String mEmployeeAdressAddition2 = "";
	private String mEmployeeAdressAddition3 = "";
	private String mEmployeeNameAffix = "";
	private String mEmployeeNamePrefix = "";
	private String mEmployeeSex = "";
	protected String mEmployeeName = "";
	protected String mEmployeeFirstName = "";
	private final AddressFieldCreator mAddressFieldCreator;
	private List<AddressFieldBean> mAddressFieldBeans;
	
	private String mSortiermerkmal = "";
	private String mEmployeeDomicilStreet = "";

	private String mEmployeeDomicilStreetNumber = "";
	private String mEmployeeDomicilPostalCode = "";
	private String mEmployeeDomicile = "";
	private String mEmployeeAdressAddendum = "";
	private String mEmployeeDomicilStateTag = "";
	private int mEmployeePersonnelNumber = 0;
	private String mEmployeePersonnelNumberForPrint = "";
	private Date mEmployeeDateOfBirth = null;
	/**
	 * Unlike the other employee strings, this starts as null, so callers must check for null
	 * before they use it.
	 */
	private String mEmployeeDateOfBirthELSTAM = null;
	private String mEmployeeETIN = "";
	private String mEmployeeIDENT = "";
	protected String mEmployeeShortDescSocialInsuranceLaw = "";
	protected String mEmployeeShortDescSocialInsuranceLawTemp = "";
	protected Date mEmploymentStartDate;	
	protected Date mEmploymentEndDate;
	private String mEmployerHolidaysCount = "";
	/**
	 * The amounts start at ZERO2, scale 2, so sums built from them keep two decimal places;
	 * BigDecimal.ZERO has scale 0 and would format without decimals.
	 */
	private BigDecimal FIELD_u_anz_bigdecimal = ZERO2;
	private LStBCapitalLetters mCapitalLetters = new LStBCapitalLetters();

	private BigDecimal FIELD_z_3_arbeitslohn_brutto = ZERO2;

	private BigDecimal FIELD_LSteuer = ZERO2;
	private BigDecimal FIELD_SolZ = ZERO2;
	private BigDecimal FIELD_KiStAN = ZERO2;
	private BigDecimal FIELD_KiStEG = ZERO2;
	protected BigDecimal FIELD_StBegVBez = ZERO2;
	protected BigDecimal FIELD_StBegVBezMKalJahr = ZERO2;

	// für die Zusammenfassung der mytax Selektion
	private BigDecimal FIELD_ErmStBetrMKalJahr = ZERO2;
	private BigDecimal FIELD_LSteuerMKalendJahr = ZERO2;
	private BigDecimal FIELD_SolZMKalJahr = ZERO2;
	private BigDecimal FIELD_KiStANMKalJahr = ZERO2;
	private BigDecimal FIELD_KiStEGMKalJahr = ZERO2;

	private BigDecimal FIELD_KurzArbGeld = ZERO2;			
	/**
	 * The share of short-time allowance that belongs to the calendar year for which the payment
	 * was made.
	 */
	private BigDecimal FIELD_KurzArbGeldAnteilig = ZERO2;			// anteiliges Kurzarbeitergeld im Kalender jahr, an das der Bezug gezahlt wurde
	private BigDecimal FIELD_StFreiArbLohnDBA = ZERO2;			// steuerfreier Arbeitslohn DBA (AusschlussGrund "DBA")
	private BigDecimal FIELD_StFreiArbLohnATE = ZERO2;			// steuerfreier Arbeitslohn ATE (AusschlussGrund "ATE")
	private BigDecimal FIELD_StFreiAGLeistg = ZERO2;			// steuerfreie Arbeitgeberleistungen					
	private BigDecimal FIELD_PauschAGLsitg = ZERO2;				// pauschal besteuerte Arbeitgeberleistungen					
	private BigDecimal FIELD_StPflichtEntschArbLohnMKalJahr = ZERO2;
	private BigDecimal FIELD_StFreiVerpfleg = ZERO2;					// für Verpflegung
	private BigDecimal FIELD_StFreiDopHaushalt = ZERO2;
	private BigDecimal FIELD_AGAGesRV = ZERO2;
	private BigDecimal FIELD_AGABerufVersorg = ZERO2;
	private BigDecimal FIELD_ANAGesRV = ZERO2;
	private BigDecimal FIELD_ANABerufVersorg = ZERO2;
	private BigDecimal FIELD_StFreiArbgZuschGesKV = ZERO2;
	private BigDecimal FIELD_StFreiArbgZuschPrivKV = ZERO2;
	private BigDecimal FIELD_StFreiArbgZuschGesPV = ZERO2;
	private BigDecimal FIELD_KV_ANA = ZERO2;
	private BigDecimal mKVFreiwBeitrag = ZERO2;
	private BigDecimal FIELD_PV_ANA = ZERO2;
	private BigDecimal mPVFreiwBeitrag = ZERO2;
	private BigDecimal FIELD_AV_ANA = ZERO2;
	private BigDecimal FIELD_Priv_KV_PV = ZERO2;
	protected BigDecimal FIELD_BemGrundVersFreiBetrag = ZERO2;
	protected String FIELD_VersBezMonatKalJahr = ""; 
	protected String FIELD_VBZBeginnPerfidia = "";
	protected String FIELD_VBZEndePerfidia = "";
	protected String FIELD_VBZBeginnEnde = "";
	protected BigDecimal FIELD_SterbegeldVBZNachzahl = ZERO2;
	private BigDecimal FIELD_AusgezKiGeld = ZERO2;
	private BigDecimal FIELD_FreibetragDBATuerkei = ZERO2;
	private BigDecimal FIELD_Kammerbeitrag_Bremen = ZERO2;
	private BigDecimal FIELD_Kammerbeitrag_Saarland = ZERO2;
	private BigDecimal FIELD_Fahrtkosten_Auswaertstaetigkeit = ZERO2;
	private BigDecimal FIELD_AGA_Zusatzversorgung = ZERO2;
	private BigDecimal FIELD_ANA_Zusatzversorgung = ZERO2;
	
	/**
	 * FIELD_Zusatztext and FIELD_Zusatzbetrag are filled in step, so the same index pairs a text
	 * with its amount.
	 */
	private List<String> FIELD_Zusatztext = new ArrayList<String>();
	private List<String> FIELD_Zusatzbetrag = new ArrayList<String>();

	/**
	 * These amounts start at BigDecimal.ZERO, scale 0, unlike the FIELD_ amounts; their scale
	 * comes from whatever is added to them.
	 */
	private BigDecimal mBeitragspflichtigZVKUmlageAGA = BigDecimal.ZERO;
	private BigDecimal mSteuerfreiZVKUmlageAGA = BigDecimal.ZERO;
	private BigDecimal mPauschalsteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;
	private BigDecimal mSteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;

	/**
	 * Running totals for the health, pension, unemployment and care insurance wages.
	 */
	private BigDecimal mGesamtesKVEntgelt = BigDecimal.ZERO;
	private BigDecimal mGesamtesRVEntgelt = BigDecimal.ZERO;
	private BigDecimal mGesamtesAVEntgelt = BigDecimal.ZERO;
	private BigDecimal mGesamtesPVEntgelt = BigDecimal.ZERO;
	
	protected WageTaxCertificateSubReport mSubReport;

	protected ReportDataTransfer mReportDataTransfer;
	protected BufferedWriter mDateiEinschreiben;
	protected final boolean mUsePerfidia;
	private final String mVersion;
	private final Foundations mCompanyFoundations;
	private final PCompany mPCompany;
	private final PCompany mPCompanyForFoundations;
	private final PCompany mPCompanyForSettings;
	private final boolean mIsSuperiorForConsolidation;
	
	// Daten für den Vorlaufsatz
	private final static String LSTB_PRODUKTNAME = "Acme Lohnsuite";
	/**
	 * Header record constants; the header id "VOSZ" and the version "01" are written as they
	 * stand.
	 */
	private final static String LSTB_HERSTELLERID = "00000";
	private final static String LSTB_KENNUNG_VORLAUFSATZ = "VOSZ";
	private final static String LSTB_VERSION_VORLAUFSATZ = "01";
	/**
	 * LSTB_MERKER and LSTB_VERSION are per instance and set at construction, unlike the static
	 * header constants above.
	 */
	private final String LSTB_MERKER;
	private final String LSTB_VERSION;
	// Daten für den Personalsatz
	private final static String LSTB_ART = "ELStAM";
	/**
	 * Version of the personal record, written with LSTB_ART.
	 */
	private final static String LSTB_VERSION_PersonalSatz = "02";
	
	/**
	 * Backslash separators, so this relative send queue path is in Windows form; output files
	 * start with mWageTaxCertificateReportFilePrefix.
	 */
	protected final static String mSendQuePath = "\\ofd\\sendq\\";
	protected final static String mWageTaxCertificateReportFilePrefix = "elstb0_";
	/**
	 * Set when a selected value position has type 220400.
	 */
	private boolean mValueTypeNumber220400 = false; // true, wenn man selektiert ein 220400 hat!
	private final ReportValues mReportValues = new ReportValues();
	private final ReportSortStruct mSort;
	protected String mPerfidiaPath;
	/**
	 * Applies to the first year of employment periods after a recalculation.
	 */
	private boolean mVorjahr = false; // kommt zum tragen bei 1. Jahr beim Beschäftigungszeitraen nach Rückrechnung

	protected final AllCallback mCallback;
	protected final PerfidiaResult mPerfidiaResult;
	private final List<Integer> mFileNumbers;
	private final ProgressBarUpdater mProgressBar;
	/**
	 * The number of selected employees, fixed at construction, for progress reporting.
	 */
	private final int mCountEmployeeWageTaxEFRit;
	
	/**
	 * Starts false; set once a matching ZVK entry is found.
	 */
	private boolean mHasCFFofEntryZVK = false;
	private final List<StatisticalValueTP> mStatisticalValueTPs;
	private List<BigDecimal> mStatisticalValues = new ArrayList<BigDecimal>();
	/**
	 * Set when the data source runs for carried-forward values.
	 */
	protected final boolean mIsForCarriedForward;
	
	/**
	 * The print bean for the current employee.
	 */
	protected WageTaxCertificatePrintBean currentBean;
}
