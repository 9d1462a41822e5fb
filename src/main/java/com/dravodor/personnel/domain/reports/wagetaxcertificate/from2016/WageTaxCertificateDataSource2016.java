/*
 * Builds the data for one year's wage tax certificates, one certificate per employee and tax
 * period, either as printed report fields or as fixed-width transfer records. The constructor
 * selects employees through the report filters and merges their employment slices. It loads tax,
 * employment, insurance, plant and company tax office rows into maps and turns each employee's
 * span into a sorted iterator of certificate beans. For each bean, getDataFor resets and refills
 * shared instance fields month by month from value positions, carried-forward entries and
 * retroactive social insurance recalculations. createPrintBean, createLStB or fill then read those
 * fields, so the calls must follow that order.
 */
package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;

import static com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016.WageTaxCertificateDataSource2016.PerfidiaTyp.*;
import static java.math.RoundingMode.HALF_UP;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.deuv.PerfidiaResult;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntryComparator;
import com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch.EECarriedForwardSystemCOM;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.EECarriedForwardZVK;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.mapper.SexEnumMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.tax.ChurchTaxEnum;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.federalstate.FederalStatePersistencyManager;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.global.socialinsurance.lawarea.SocialInsuranceLawArea;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.global.state.StateTP;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;
import com.dravodor.personnel.domain.lstb.LStB;
import com.dravodor.personnel.domain.lstb.TypeOfInstructionEnum;
import com.dravodor.personnel.domain.lstb.lstbaccount.ILStBAccountPersistencyManager;
import com.dravodor.personnel.domain.lstb.lstbaccount.LStBAccount;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat;
import com.dravodor.personnel.domain.lstb.lstbwert.LStBWert;
import com.dravodor.personnel.domain.lstb.mapper.TypeOfInstructionEnumMapper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.foundations.SpecificEnum;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.domain.reports.ArchivingMetadata;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportRespectValuateEnum;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldBean;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldCreator;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldHelper;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.reportdatatransfer.ReportDataTransfer;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.LStBMonate;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateContainerQueries;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateSortComparator;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateSubReport;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.mapper.WTCExceptionMapper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.until2015.WageTaxCertificateDataSource;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.personnel.framework.multikeymap.MultiKeyHashMap2;
import com.dravodor.personnel.framework.multikeymap.MultiKeyMap2;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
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
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.user.IUserPersistencyManager;
import com.dravodor.serverbase.domain.user.User;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.AllCallback;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;

import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRField;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Subclasses supply the tax-row relevance test, the way tax values reach the subreport, the report
 * parameters and the walk over mEmployeeWageTaxEFRit. Per-employee amounts live in instance fields
 * rather than in the bean. For that reason each bean must be fully processed, from getDataFor
 * through output, before the next bean's getDataFor call resets those fields.
 */
public abstract class WageTaxCertificateDataSource2016 implements WageTaxCertificateDataSourceInterface
{
	
	/** User persistency manager */
	private static final IUserPersistencyManager userPersistencyManager = UtilitiesManager.getBean("userPersistencyManager", IUserPersistencyManager.class);
	
	//Beans des Servers statisch halten!
	private static final ILStBAccountPersistencyManager lStBAccountPersistencyManager = UtilitiesManager.getBean("lStBAccountPersistencyManager", ILStBAccountPersistencyManager.class);

	/**
	 * The DAOs and helpers are fetched once when the class loads and are shared by every instance.
	 * This lets the static query helpers, such as queryHashMapTax and queryPlantTaxOffice, run
	 * without an instance.
	 */
	private static final ITaxDao daoTax = UtilitiesManager.getBean("taxDao", ITaxDao.class);

	private static final IPlanttaofficeallDao daoPlanttaofficeall = UtilitiesManager.getBean("planttaofficeallDao", IPlanttaofficeallDao.class);

	private static final IComptaxofficeallDao daoComptaxofficeall = UtilitiesManager.getBean("comptaxofficeallDao", IComptaxofficeallDao.class);

	private static final IEmploymentallDao daoEmploymentall = UtilitiesManager.getBean("employmentallDao", IEmploymentallDao.class);

	private static final IInsuranceallDao daoInsuranceall = UtilitiesManager.getBean("insuranceallDao", IInsuranceallDao.class);

	private static final ICalculationbasicDao daoCalculationbasic = UtilitiesManager.getBean("calculationbasicDao", ICalculationbasicDao.class);

	private static final IValuepositionDao daoValueposition = UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);
	
	private static final ReportHelper mReportHelper = UtilitiesManager.getBean("reportHelper",ReportHelper.class);
	
	private static final WageTaxCertificateHelper mWageTaxCertificateHelper = UtilitiesManager.getBean("wageTaxCertificateHelper",WageTaxCertificateHelper.class);
	
	private static final Logger LOGGER = LoggerFactory.getLogger(WageTaxCertificateDataSource.class);

	/**
	 * Zero with scale 2, used as the default for every amount so unset amounts are written with
	 * two decimal places rather than as a bare 0.
	 */
	// LSTBCAP
	/** 0 mit 2 Stellen Genauigkeit */
	protected static final BigDecimal ZERO2 = BigDecimal.valueOf(0, 2);
	
	/** 100 */ 
	private static final BigDecimal EINHUNDERT = BigDecimal.valueOf(100);

	/**
	 * Formats a date as two-digit day followed by two-digit month, so 5 March becomes "0503".
	 * createLStB uses it for the four-digit DauerVon and DauerBis fields of the personnel record.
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
	 * Replaced, not merged, on every calculateSVRueckrechnung call with the insurance rows of one
	 * employee for one recalculation period and effective date.
	 * isVersicherungsfreierAltersvollrentner reads it only for dates before mListFirstDate, so
	 * those checks always see the view loaded by the most recent recalculation query.
	 */
	private Map<String, List<InsuranceallContainer>> mRCInsuranceAllMap = new HashMap<String, List<InsuranceallContainer>>();//nur für Korrekturgründe 46 oder 47 (Rückrechnungsfälle)

	// plantfoundations
	private final Map<String, List<PlantfoundationsContainer>> mPlantfoundationsMap;

	// plantAddress
	private final Map<String, List<PlanttaofficeallContainer>> mPlanttaofficeallMap;

	/*
	Allgemeine Parameter für die Erstellung
	 */
	private LStBMonate mLStBMonate;

	/**
	 * Keyed by employee oid and by one of the three effective dates built in the constructor. Each
	 * value is the earliest validfrom of a calculation basis row whose validfrom lies before its
	 * effectivefrom. The constructor reads only the mForEffectiveDate key, to find where a
	 * retroactive calculation begins.
	 */
	private final MultiKeyMap2<String, Date, Date> mRRBeginnMap;

	/**
	 * Iterator over the sorted certificate beans built at the end of the constructor. Subclasses
	 * step through it and call getDataFor for each bean. It may be empty only when
	 * mIsForCarriedForward is set, because otherwise the constructor throws first.
	 */
	protected final Iterator<EmployeeWageTaxCertificateBean> mEmployeeWageTaxEFRit; // Iterator über das Ergebnis der Selektion
	
	// speichert die taxCenterIds, taxNumber und description in einen Map 
	private final Map<String, TaxOffice> mTaxOfficeMap = new HashMap<String, TaxOffice>();
	/**
	 * Caches state time portions by state oid for getStateTag, as mTaxOfficeMap caches tax offices
	 * by oid. Every lookup uses the same mForEffectiveDate and mListEndDate pair, so one cached
	 * entry per oid is enough.
	 */
	private final Map<String, StateTP> mStateTPMap = new HashMap<String, StateTP>();
	
	//complete additional taxoffice Map
	private final Map<String, List<ComptaxofficeallContainer>> mComptaxofficeallMap;
	
	/**
	 * When true, selection errors go to the callback instead of being thrown, provided a callback
	 * exists. The relevance filter in the constructor is also looser and journalization is not
	 * checked. A missing eTIN is accepted unless Perfidia output is switched on as well.
	 */
	protected final boolean mInternalUse;
	
	/**
	 * Recomputed for every month in getDataFor, but only while the certificate begins before 2020.
	 * Elsewhere it is only read and keeps its last value. While true, each contribution case asks
	 * isDbaOrAteVP whether the value position belongs to a genesis group that also holds a 103510
	 * or 103520 entry, and skips it if so.
	 */
	private boolean mHasDBAorATE = false; // flag für die Prüfung, ob überhaupt ein DBA oder ATE vorhanden ist
	/**
	 * Set when a pre-2020 month contains 103510 or 103520 but no pay from 110510, 110610 or
	 * 110630. It stays true until resetDataEmployee. While it is true, isDbaOrAteVP treats every
	 * value position as DBA/ATE, so all the guarded contribution cases add nothing.
	 */
	private boolean mHasNurDBAorATE = false;//Ergänzungs LSTB besteht nur aus Nur ATE/DBA
	
	/**
	 * writeLstbNachlaufSatz writes this count as the four-digit count field of the trailer record,
	 * and perfidiaWriteWhileIsNext sets it back to zero after closing each file. This class never
	 * increments it, so whoever writes personnel records must count them here.
	 */
	protected int mEmployeeCountOfGroup = 0; // für Gruppen muss mitgezählt werden, wie viele Mitarbeiter in der jeweiligen Gruppe berücksichtigt wurden,
												// dieser Wert wird am Ende des Datensatzes benötigt - "mAnzahlBescheinigung"
	private final List<String> mDbaOrAteVPList = new ArrayList<String>();
	
	// speichert alle selektierten EmployeeList in eine langliste ab!					
	private final List<EmployeeForReport> mListEmployeeForReport = new ArrayList<EmployeeForReport>();
	
	// Working Storage Felder
	private List<ValuepositionContainer> mValuePositionsMKFJLi;		// WORKING_MK_FJ
	/**
	 * Both Märzklausel lists are filled only when the monthly loop meets a 130630 or 130640 value
	 * position. After the loop, getValuesFromValuePositionDataMaerzKlausel adds their amounts
	 * once, and the list is then set back to null so the next bean does not add them again.
	 */
	private List<ValuepositionContainer> mValuePositionsMKFJSWLi;	// WORKING_MK_FJ_SW

	/**
	 * Set in getDataFor to the bean's plant oid, or to "" when the report consolidates under a
	 * superior company. The empty value makes the employer bean describe the company instead of a
	 * plant.
	 */
	protected String mCurrentOidPlant; // letzer gefundener und bearbeiteter Plant
	/**
	 * getDataFor compares it with the current plant oid. When the two are equal, the plant's
	 * employer address, tax office and state fields are not reloaded, and the values left by an
	 * earlier bean are used. This class only reads it.
	 */
	protected String mCurrentOidPlantTemp; // letzer gefundener und bearbeiteter Plant bei dem noch nicht abgeschlossenen Datensatz!
	/**
	 * Empty when the bean carries no plant tax number or its license is "AK". An empty value sends
	 * getDataFor into the company branch, and a non-empty one into the plant branch.
	 */
	protected String mPlantTaxNumber = "";
	protected String mPlantTaxNumberTemp = "";
	
	/**
	 * Value type numbers queried for each month in getDataFor. A number missing from this list
	 * never reaches getValuesFromValuePositionData, even if that method has a case for it. Any
	 * 220400 found in a month also sets mValueTypeNumber220400, which moves several multi-year
	 * amounts into the current-year fields.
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
	 * Queried by isSteuerfreiAndDBAOrATE. getDataFor treats the same two numbers as the markers of
	 * a DBA/ATE genesis group.
	 */
	private static final String[] VALUETYPENUMBERS_DBA_AND_ATE = { "103510", "103520" };

	// "WORKING_MK_FJ"
	private static final String[] VALUETYPENUMBERS_MK_FJ = { "322620", "322626", "334620", "340620", "340626",
															 "328620", "329630" };

	// "WORKING_MK_FJ_SW"
	private static final String[] VALUETYPENUMBERS_MK_FJ_SW = { "322630", "322636", "334630", "340630", "340636",
																"328630", "329640" };

	/**
	 * Queried by calculateSVRueckrechnung for the retroactive differences. It includes the numbers
	 * behind FIELD_StBegVBez, FIELD_KurzArbGeld, the contribution fields, the ZVK levy sums and
	 * the total-pay sums. It holds none of the income tax, solidarity or church tax numbers, so a
	 * recalculation never changes those fields.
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
	 * Taken from the company foundations. It sets the lower bound of mListFirstDate and blocks the
	 * retroactive recalculation for a year when it lies after that year's lock date. It also
	 * decides whether a carried-forward entry is needed when an employee entered before it.
	 */
	private final Date mCalculationStartDate; // Stichtag, ab wann Beschäftigungszeiten berücksichtigt werden sollen
	/**
	 * Always the last day of the month passed in. The queries build month windows from it with
	 * getFirstDayOfMonth and getLastDayOfMonth, so rows effective anywhere in that month are read.
	 */
	private final Date mForEffectiveDate; // das Jahr wird für die Selektion benötigt, wenn nicht gegeben, dann 
										// Current-Year von mCalculationStartDate
	/** Bezugszeitraum */
	private final Date mForValidDate; 	// das Gleiche wie "forEffectiveDate", nur dass der This Year Wert von ActualDate
										// eingetragen wird
	protected final Date mActualDate; 	// Aktuell Datum für eventuelle Programmlogik

	/**
	 * The later of the requested first date and mCalculationStartDate, so a certificate span never
	 * starts before the calculation start. isVersicherungsfreierAltersvollrentner also uses it to
	 * choose between the main insurance map and the recalculation map.
	 */
	private final Date mListFirstDate; 	// Stichtag, ab wann Beschäftigungszeiten berücksichtigt werden sollen
	private final Date mListEndDate; 	// Ende Stichtag, ab wann Beschäftigungszeiten berücksichtigt werden sollen
	
	/**
	 * Read from the session's user code. writeLstbVorlaufSatz copies its name, phone and email
	 * into the header record twice and throws when email or phone is missing.
	 */
	protected final User mUser;
	/**
	 * The year of listFirstDate as text, not the year of the list end. LSTB_VERSION appends "01"
	 * to it, and createLStB and createPrintBean print it.
	 */
	private final String mYear;
	protected final int mYearInt;
	
	/**
	 * The employer fields below are filled by getDataFor for each bean and are not touched by
	 * resetDataEmployee. In the plant branch they are refreshed only when the plant changes.
	 * writeLstbVorlaufSatz reads them, so a new file header shows the employer of the bean
	 * processed last.
	 */
	private String mEmployerWageTaxOfficeDescription = "";
	private String mWageTaxOfficeNumber = "";
	// MASTERdaten
	// FIELD_ArbeitgFinAmtName
	private String mEmployeeWageTaxOfficeDescription = "";
	// FIELD_ArbeitgFinAmtNr
	private String mEmployeeWageTaxOfficeNumber = "";
	// FIELD_ArbeitgNrELSTAM
	private String mElsterEmployerNumber = "";
	/**
	 * Used both on the printed certificate and twice in the header record, once as data source and
	 * once as recipient, where it is cut or padded to 60 characters.
	 */
	private String mEmployerDescription = "";
	private String mEmployerStreetStreetNumber = "";
	private String mEmployerPostalCode = "";
	private String mEmployerCity = "";
	/**
	 * "D" when no state is set. createLStB uses it to choose between the domestic five-digit
	 * postal code and the foreign country code with foreign postal code.
	 */
	private String mEmployerStateTag = ""; 			// für die Formatierung Feld <Arbeitgeber Bundesland>
	private String mEmployerStateDescription = ""; 	// für die Formatierung Feld <Arbeitgeber DRV-/LSTB-Bundesland>
	/** Germany's federal state key */
	private int mEmployerFederalStateKey = 0; 		// für die Formatierung Feld <Arbeitgeber DRV-/LSTB-Bundesland>, ist ein Integerwert
	/**
	 * Either the company tax number or the plant tax number. getDataFor combines it with the tax
	 * office number into mElsterEmployerNumber, and getArchiString stores it in the archiving
	 * metadata.
	 */
	private String mEmployerTaxNumber = "";

	/**
	 * Either empty or the plant key followed by " / ", so the printed field can place it directly
	 * in front of other text.
	 */
	private String mPlantKey = "";
	
	// FIELD_ArbeitgOrdnungsmerkmal
	private final String mPCompanyKey;

	// LSTBCAP
	private String mEmployeeTitle = "";
	/**
	 * Every employee field from here down is cleared by resetDataEmployee and refilled by
	 * getDataFor. The three address additions come from the report record, not from the master
	 * data.
	 */
	private String mEmployeeAdressAddition1 = "";
	private String mEmployeeAdressAddition2 = "";
	private String mEmployeeAdressAddition3 = "";
	private String mEmployeeNameAffix = "";
	private String mEmployeeNamePrefix = "";
	private String mEmployeeSex = "";
	/**
	 * Also used in the getETIN error text and in the archiving name "surname, first name". It is
	 * filled before getETIN runs, so the error message names the right person.
	 */
	protected String mEmployeeName = "";
	protected String mEmployeeFirstName = "";
	/**
	 * Created once for mActualDate. getMaster also goes through it, so the master data used for
	 * names and addresses is whatever it chooses for that date.
	 */
	private final AddressFieldCreator mAddressFieldCreator;
	/**
	 * Holds one address bean per certificate, rebuilt by getDataFor from the employee's address.
	 */
	private List<AddressFieldBean> mAddressFieldBeans;
	
	/**
	 * Comes from getPerfidiaSortiermerkmal through the bean. createLStB cuts it to 20 characters
	 * for the personnel record.
	 */
	private String mSortiermerkmal = "";
	// MASTERdaten
	private String mEmployeeDomicilStreet = "";

	private String mEmployeeDomicilStreetNumber = "";
	private String mEmployeeDomicilPostalCode = "";
	private String mEmployeeDomicile = "";
	private String mEmployeeAdressAddendum = "";
	/**
	 * "D" for a domestic address or when no state is set. getDataFor keeps the domicile's letter
	 * case only for "D" and upper-cases it otherwise. createLStB sets this field to "D" when it
	 * finds it empty and then fills only the domestic postal code.
	 */
	private String mEmployeeDomicilStateTag = "";
	// Employeedaten
	// FIELD_ArbNrTeil1
	private int mEmployeePersonnelNumber = 0;
	// FIELD_ArbNrTeil1
	private String mEmployeePersonnelNumberForPrint = "";
	// FIELD_ArbnGebDat
	private Date mEmployeeDateOfBirth = null;
	// manually entered ELStAM date of birth, preferred over mEmployeeDateOfBirth when set
	// FIELD_ArbnGebDatELSTAM
	private String mEmployeeDateOfBirthELSTAM = null;
	// FIELD_ArbnIdNumELSTAM
	private String mEmployeeETIN = "";
	// FIELD_ArbnIdNr
	private String mEmployeeIDENT = "";
	// FIELD_RechtskreisNr
	protected String mEmployeeShortDescSocialInsuranceLaw = "";
	protected String mEmployeeShortDescSocialInsuranceLawTemp = "";
	// LSTBCAP
	// FIELD_BeschaeftigVon
	protected Date mEmploymentStartDate;	
	// FIELD_BeschaeftigBis
	protected Date mEmploymentEndDate;
	/** Number of U as string */
	private String mEmployerHolidaysCount = "";
	/** Jahresausgleichanzahl U bigDecimal */
	// werden berechnet
	private BigDecimal FIELD_u_anz_bigdecimal = ZERO2;
	// z_2B
	// LSTBCAP
	private LStBCapitalLetters mCapitalLetters = new LStBCapitalLetters();

	// z_3
	// Intern genutzte Felder
	// LSTBCAP
	private BigDecimal FIELD_z_3_arbeitslohn_brutto = ZERO2;

	/**
	 * The current-year tax amounts printed in z_4 to z_7. Value positions and carried-forward
	 * entries add to them. 760100 to 760130 reduce them, and net-category 760450 to 760480 add to
	 * them, but only in December.
	 */
	private BigDecimal FIELD_LSteuer = ZERO2;
	private BigDecimal FIELD_SolZ = ZERO2;
	private BigDecimal FIELD_KiStAN = ZERO2;
	private BigDecimal FIELD_KiStEG = ZERO2;
	/**
	 * Certificate amounts start at ZERO2; the ZVK and total-wage sums below start at
	 * BigDecimal.ZERO. These running totals are filled by calculateSVRueckrechnung.
	 */
	// z_8, z_9, z_10, z_11, z_12, z_13, z_14
	protected BigDecimal FIELD_StBegVBez = ZERO2;
	// FIELD_StegVBez1 - Summe aus allen Monaten
	protected BigDecimal FIELD_StBegVBezMKalJahr = ZERO2;

	// FIELD_StegVBez2 - Summe aus allen Monaten
	// für die Zusammenfassung der mytax Selektion
	private BigDecimal FIELD_ErmStBetrMKalJahr = ZERO2;
	// FIELD_LStInfoLstPa - Summe aus allen Monaten
	private BigDecimal FIELD_LSteuerMKalendJahr = ZERO2;
	// FIELD_LStInfoSoliPa - Summe aus allen Monaten
	private BigDecimal FIELD_SolZMKalJahr = ZERO2;
	// FIELD_LStInfoK1Pa - Summe aus allen Monaten
	private BigDecimal FIELD_KiStANMKalJahr = ZERO2;
	/**
	 * The four multi-year tax sums grow only for years before 2025, and only in months without a
	 * 220400. In a month that has a 220400, the same value types go into the matching current-year
	 * field.
	 */
	private BigDecimal FIELD_KiStEGMKalJahr = ZERO2;

	// z_15
	// FIELD_KUG
	private BigDecimal FIELD_KurzArbGeld = ZERO2;			
	/**
	 * From 2025 on, 230510 adds to both this field and FIELD_KurzArbGeld. From that year
	 * writeLstbPersonnelSatz writes this field in the usual short-time allowance slot and the full
	 * amount in a separate slot near the end of the record.
	 */
	private BigDecimal FIELD_KurzArbGeldAnteilig = ZERO2;			// anteiliges Kurzarbeitergeld im Kalender jahr, an das der Bezug gezahlt wurde
	// z_16a
	// LSTBCAP
	private BigDecimal FIELD_StFreiArbLohnDBA = ZERO2;			// steuerfreier Arbeitslohn DBA (AusschlussGrund "DBA")
	// z_16b
	// LSTBCAP
	private BigDecimal FIELD_StFreiArbLohnATE = ZERO2;			// steuerfreier Arbeitslohn ATE (AusschlussGrund "ATE")
	// z_17
	// LSTBCAP
	// FIELD_AGLsitgStfrei
	private BigDecimal FIELD_StFreiAGLeistg = ZERO2;			// steuerfreie Arbeitgeberleistungen					
	// z_18
	// FIELD_AGLsitgPausch
	private BigDecimal FIELD_PauschAGLsitg = ZERO2;				// pauschal besteuerte Arbeitgeberleistungen					
	// z_19
	// LSTBCAP
	private BigDecimal FIELD_StPflichtEntschArbLohnMKalJahr = ZERO2;
	// z_20
	// LSTBCAP
	// FIELD_Verpflegungs
	private BigDecimal FIELD_StFreiVerpfleg = ZERO2;					// für Verpflegung
	// z_21
	// LSTBCAP
	// FIELD_DoppHaushalt
	private BigDecimal FIELD_StFreiDopHaushalt = ZERO2;
	// Summe AG-Anteile zur gesetzL. Rentenversicherung
	// z_22a
	private BigDecimal FIELD_AGAGesRV = ZERO2;
	// Summe AG-Anteile zur Versorg. berufsständ. Art
	// z_22b
	private BigDecimal FIELD_AGABerufVersorg = ZERO2;
	// Summe AN-Anteile zur gesetzl. Rentenversicherung (ohne Anteile zur Berufsversorgung)
	// z_23a
	private BigDecimal FIELD_ANAGesRV = ZERO2;
	// Summe AN-Anteile zur Versorg. berufsständ. Art
	//z_23b
	private BigDecimal FIELD_ANABerufVersorg = ZERO2;
	// z_24a
	private BigDecimal FIELD_StFreiArbgZuschGesKV = ZERO2;
	// z 24b
	private BigDecimal FIELD_StFreiArbgZuschPrivKV = ZERO2;
	// z_24c
	private BigDecimal FIELD_StFreiArbgZuschGesPV = ZERO2;
	// Stpfl. Krankenversicherung - Arbeitnehmeranteil
	// z_25
	private BigDecimal FIELD_KV_ANA = ZERO2;
	/**
	 * The part of FIELD_KV_ANA that comes from 770000 and 770005. It is kept apart so that the
	 * post-2020 taxable-share factor in getDataFor can be applied to FIELD_KV_ANA without it.
	 */
	private BigDecimal mKVFreiwBeitrag = ZERO2;
	// Stpfl. Pflegeversicherung - Arbeitnehmeranteil
	// z_26
	private BigDecimal FIELD_PV_ANA = ZERO2;
	/**
	 * The part of FIELD_PV_ANA that comes from 771000, kept apart for the same reason as
	 * mKVFreiwBeitrag.
	 */
	private BigDecimal mPVFreiwBeitrag = ZERO2;
	// Nachrichtlich: Aufgenommener Arbeitnehmeranteil zur Arbeitslosenversicherung
	private BigDecimal FIELD_AV_ANA = ZERO2;
	/**
	 * Summed from 104710, 104720 and 104730 and from carried-forward entries. It is printed as
	 * z_28 and written to the personnel record unchanged.
	 */
	private BigDecimal FIELD_Priv_KV_PV = ZERO2;
	/**
	 * This class only resets it to ZERO2. getZ29 to getZ32 and the VBez1 block in createLStB
	 * output the pension fields only when it is non-zero.
	 */
	protected BigDecimal FIELD_BemGrundVersFreiBetrag = ZERO2;
	/**
	 * The three pension-period strings are only reset and read in this class. getZ30 and getZ31
	 * append seven non-breaking spaces to them, and createLStB cuts them to four or two
	 * characters.
	 */
	protected String FIELD_VersBezMonatKalJahr = ""; 
	protected String FIELD_VBZBeginnPerfidia = "";
	protected String FIELD_VBZEndePerfidia = "";
	protected String FIELD_VBZBeginnEnde = "";
	/**
	 * Summed from 102560 and 102570 and from carried-forward entries. It is output through getZ32
	 * and VBezEinmVersbezug1 only when FIELD_BemGrundVersFreiBetrag and FIELD_StBegVBez are both
	 * non-zero.
	 */
	protected BigDecimal FIELD_SterbegeldVBZNachzahl = ZERO2;
	/**
	 * Filled from 760500 and from carried-forward entries, and only while mForValidDate lies
	 * before 2024.
	 */
	private BigDecimal FIELD_AusgezKiGeld = ZERO2;
	/**
	 * Filled only from 103600 and from carried-forward entries, then printed as z_34 and written
	 * to the personnel record.
	 */
	private BigDecimal FIELD_FreibetragDBATuerkei = ZERO2;
	// Kammerbeitrag Bremen
	/** Kammerbeitrag_Bremen */
	private BigDecimal FIELD_Kammerbeitrag_Bremen = ZERO2;
	// Kammerbeitrag Saarland
	/** Kammerbeitrag_Saarland */
	private BigDecimal FIELD_Kammerbeitrag_Saarland = ZERO2;
	// Steuerfreie Fahrtkosten bei Auswärtstätigkeit
	private BigDecimal FIELD_Fahrtkosten_Auswaertstaetigkeit = ZERO2;
	// Stpfl. AG-Anteil zur Zusatzversorgung
	private BigDecimal FIELD_AGA_Zusatzversorgung = ZERO2;
	// Stpfl. AN-Anteil zur Zusatzversorgung
	private BigDecimal FIELD_ANA_Zusatzversorgung = ZERO2;
	
	/**
	 * Text and amount lists kept in step. createZusatzzeilen adds only non-zero lines and pads
	 * both lists to at least nine entries with empty strings. resetDataEmployee replaces them with
	 * new lists, so a print bean from an earlier employee keeps its own lists.
	 */
	private List<String> FIELD_Zusatztext = new ArrayList<String>();
	private List<String> FIELD_Zusatzbetrag = new ArrayList<String>();

	/**
	 * The four ZVK levy sums start at BigDecimal.ZERO and are fed by 111540, 111140, 111240 and
	 * 111340 and by carried-forward ZVK entries. checkBeitragspflichtigAusSteuerfreienBezuegen
	 * uses them to find the share of contributory pay that came from tax-free levies.
	 */
	private BigDecimal mBeitragspflichtigZVKUmlageAGA = BigDecimal.ZERO;
	private BigDecimal mSteuerfreiZVKUmlageAGA = BigDecimal.ZERO;
	private BigDecimal mPauschalsteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;
	private BigDecimal mSteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;

	/**
	 * Total pay subject to each insurance branch, fed by 321050, 327050 and 773050, 333050 and
	 * 339050, and by carried-forward social insurance entries. They are the denominators of the
	 * proportional reductions in checkBeitragspflichtigAusSteuerfreienBezuegen, which skips a
	 * branch whose total is zero.
	 */
	private BigDecimal mGesamtesKVEntgelt = BigDecimal.ZERO;
	private BigDecimal mGesamtesRVEntgelt = BigDecimal.ZERO;
	private BigDecimal mGesamtesAVEntgelt = BigDecimal.ZERO;
	private BigDecimal mGesamtesPVEntgelt = BigDecimal.ZERO;
	
	/**
	 * Replaced by a new instance in resetDataEmployee. It then receives the carried-forward
	 * entries and the tax rows through getTaxValuesSubreport, and createPrintBean reads its list.
	 */
	protected WageTaxCertificateSubReport mSubReport;

	/**
	 * Supplies file numbers, creates files and maps encodings for the transfer output. This class
	 * reads it but never assigns it.
	 */
	protected ReportDataTransfer mReportDataTransfer;
	/**
	 * Writer for the current transfer file. initNewFile replaces it, and perfidiaWriteWhileIsNext
	 * closes it after writing the trailer.
	 */
	protected BufferedWriter mDateiEinschreiben;
	/**
	 * When true, the constructor also builds beans for tax periods that are not relevant and marks
	 * them with shouldStorno. It also derives each bean's recipient code from the tax office
	 * number, and getETIN then rejects an empty eTIN even for internal use.
	 */
	protected final boolean mUsePerfidia;
	/**
	 * String für Versionskennzeichen
	 */
	private final String mVersion;
	/**
	 * Supplies the state used for mEmployerStateTag when the certificate is issued for the company
	 * rather than for a plant.
	 */
	private final Foundations mCompanyFoundations;
	private final PCompany mPCompany;
	private final PCompany mPCompanyForFoundations;
	private final PCompany mPCompanyForSettings;
	/**
	 * When true, the plant is ignored, the superior company's oid goes into the employer bean, and
	 * personnel numbers are printed as "company key/number" on the certificate and in the
	 * unjournalized-employee message.
	 */
	private final boolean mIsSuperiorForConsolidation;
	
	// Daten für den Vorlaufsatz
	private final static String LSTB_PRODUKTNAME = "Acme Lohnsuite";
	private final static String LSTB_HERSTELLERID = "00000";
	private final static String LSTB_KENNUNG_VORLAUFSATZ = "VOSZ";
	private final static String LSTB_VERSION_VORLAUFSATZ = "01";
	/**
	 * One of two fixed nine-digit values, chosen in the constructor by whether the company
	 * foundations are marked SE_Musterfirma. It is written into the header record.
	 */
	private final String LSTB_MERKER;
	/**
	 * The year string followed by "01", stored as the LStB version of every personnel record.
	 */
	private final String LSTB_VERSION;
	// Daten für den Personalsatz
	private final static String LSTB_ART = "ELStAM";
	private final static String LSTB_VERSION_PersonalSatz = "02";
	
	protected final static String mSendQuePath = "\\ofd\\sendq\\";
	protected final static String mWageTaxCertificateReportFilePrefix = "elstb0_";
	/**
	 * Reset at the start of every month in getDataFor and set if any 220400 appears in that month.
	 * getValuesFromValuePositionData and getValuesFromVPDataForErmaessigtSBZ read it, so it
	 * describes the month currently being summed.
	 */
	private boolean mValueTypeNumber220400 = false; // true, wenn man selektiert ein 220400 hat!
	/**
	 * Looks up employees, plants and companies by oid for this report run.
	 */
	private final ReportValues mReportValues = new ReportValues();
	/**
	 * Only the first sort criterion counts, and it is null when none is given.
	 * getPerfidiaSortiermerkmal turns it into the sort key.
	 */
	private final ReportSortStruct mSort;
	/**
	 * Read from the company tax office settings only when mUsePerfidia is true, and left null
	 * otherwise.
	 */
	protected String mPerfidiaPath;
	/**
	 * True when the adjusted employment end lies before mListFirstDate. getDataFor then moves the
	 * certificate period to the month of mForValidDate, and the subreport receives the flag with
	 * the tax rows.
	 */
	private boolean mVorjahr = false; // kommt zum tragen bei 1. Jahr beim Beschäftigungszeitraen nach Rückrechnung

	/**
	 * When present, several errors go to it as domain exception structs and construction
	 * continues. Without it, the same errors are thrown.
	 */
	protected final AllCallback mCallback;
	protected final PerfidiaResult mPerfidiaResult;
	/**
	 * A list passed in by the caller. initNewFile appends the number following each file it
	 * creates, so the caller can tell which number to use next.
	 */
	private final List<Integer> mFileNumbers;
	private final ProgressBarUpdater mProgressBar;
	/**
	 * The number of beans in the iterator, also given to the progress bar as its total.
	 */
	private final int mCountEmployeeWageTaxEFRit;
	
	/** Whether a carried-forward ZVK entry exists */
	private boolean mHasCFFofEntryZVK = false;
	/**
	 * Kept in step with mStatisticalValues by index. getDataFor appends one value per entry in
	 * this order, and createZusatzzeilen and createLStB pair them by position.
	 */
	private final List<StatisticalValueTP> mStatisticalValueTPs;
	private List<BigDecimal> mStatisticalValues = new ArrayList<BigDecimal>();
	/**
	 * When true, missing tax data is not reported and an empty result does not throw. getDataFor
	 * then creates no carried-forward entry, and the recalculation window ends at the bean's end
	 * month instead of the lock date.
	 */
	protected final boolean mIsForCarriedForward;
	
	/**
	 * getFieldValue reads report fields from it. This class never assigns it.
	 */
	protected WageTaxCertificatePrintBean currentBean;


    /**
     * Does all selection work at construction. It resolves the user, dates and company data, then
     * keeps one report record per employment run of each employee. It drops records that are not
     * relevant, loads the per-employee maps in bulk, and creates one bean per tax period.
     * Selection errors are thrown unless this is internal use with a callback. Missing tax data
     * and unjournalized employees are thrown only when there is no callback.
     */
    public WageTaxCertificateDataSource2016(final AllCallback callback, ISpecialAccessPersistencyContext specialAccessPersistencyContext,
            final ReportFirstFilterStruct firstFilter, final ReportSecondFilterStruct[] secondFilters,
            final ReportThirdFilterStruct thirdFilter, final ReportSortStruct[] sorts, final Date forEffectiveDate, final Date listFirstDate,
            final Date listEndDate, final boolean usePerfidia, final boolean internalUse, final List<StatisticalValueTP> statisticalValueTPs,
            final PerfidiaResult perfidiaResult, final List<Integer> fileNumbers, final List<String> errorList,
            final ReportRespectValuateEnum reportRespectValuate, final boolean isForCarriedForward, final ProgressBarUpdater progressBar)
                    throws BusinessDomainException, PutDataException {

        mCallback = callback;

        mUser = userPersistencyManager.query(SessionContext.getInstance().getSession().getUserCode());

        mVersion = Version.getVersion();

        // All month windows in the later queries start from this month-end date, so any effective
        // date inside the month gives the same result.
        mForEffectiveDate = DateHelper.getLastDayOfMonth(forEffectiveDate);
        mForValidDate = listEndDate;

        mListEndDate = listEndDate;

        mInternalUse = internalUse;
        mUsePerfidia = usePerfidia;
        mStatisticalValueTPs = statisticalValueTPs;
        mPerfidiaResult = perfidiaResult;
        mFileNumbers = fileNumbers;
        mIsForCarriedForward = isForCarriedForward;
        mProgressBar = progressBar;

        // The year comes from listFirstDate. A list that starts in one year and ends in the next
        // is therefore labelled with the first year.
        mYearInt = getYear(listFirstDate);
        mYear = Integer.toString(mYearInt);

        LSTB_VERSION = mYear + "01";

        // The later of today and the list end. For a past year it is today, so address data,
        // insurance rows read at this date and the printed date reflect the current state.
        mActualDate = DateHelper.max(new Date(), mListEndDate);

        mAddressFieldCreator = AddressFieldHelper.getInstance().createAddressFieldCreator(mActualDate);

        // The generator gets the raw forEffectiveDate, not the month-end value, and uses the
        // calendar month of mListEndDate as its list window.
        final EmployeeForReportGenerator generator = new EmployeeForReportGenerator(specialAccessPersistencyContext, firstFilter, secondFilters,
                thirdFilter, sorts, forEffectiveDate, DateHelper.getFirstDayOfMonth(mListEndDate), DateHelper.getLastDayOfMonth(mListEndDate),
                forEffectiveDate, mForValidDate, errorList, reportRespectValuate);

        mSort = sorts.length > 0 ? sorts[0] : null;

        final EmployeeForReport[] efrs = generator.getEmployeesForReport();

        // Errors collected by the generator are turned into one sticky exception. Only internal
        // use with a callback lets construction go on after reporting it.
        if (!errorList.isEmpty()) {
            BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(errorList);

            if (!mInternalUse || mCallback == null) {
                throw de;
            } else {
                mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
            }
        }

        mIsSuperiorForConsolidation = generator.isSuperiorForConsolidation();
        mPCompany = generator.getPCompany();
        mPCompanyForFoundations = generator.getPCompanyForFoundations();
        mPCompanyForSettings = generator.getPCompanyForSettings();

        // A missing foundations item stops construction with a message that names both the "from
        // view" date and the "valid for" date in dd.MM.yyyy form.
        final CompanyFoundations companyFoundations = mPCompanyForFoundations.getCompanyFoundationsHistory().getItemOrNull(mForEffectiveDate, mListEndDate);

        if (companyFoundations == null) {
            String message = "Aus Sicht: " + DateMapper.toDDMMYYYYPointSeparationString(mForEffectiveDate) + " und Gültig für: "
                    + DateMapper.toDDMMYYYYPointSeparationString(mListEndDate);
            throw ReportExceptionMapper.makeCompanyFoundationsMissingDomainException(message);
        }

        // Must be set before any header record is written, because writeLstbVorlaufSatz reads it.
        LSTB_MERKER = companyFoundations.getSpecific() == SpecificEnum.SE_Musterfirma ? "220000000" : "000000000";

        mCompanyFoundations = companyFoundations.getFoundations();
        mCalculationStartDate = mReportHelper.getCalculationStartDate(companyFoundations);

        mPCompanyKey = mPCompany.getPCompanyKey();
        try {
            // Called only to check that company settings exist for the dates, and its result is
            // not kept. A missing entry turns into a settings-missing exception with the same date
            // message as above.
            mPCompanyForSettings.getCompanySettings(mForEffectiveDate, mListEndDate);
        } catch (BusinessDomainException e) {
            String message = "Aus Sicht: " + DateMapper.toDDMMYYYYPointSeparationString(mForEffectiveDate) + " und Gültig für: "
                    + DateMapper.toDDMMYYYYPointSeparationString(mListEndDate);
            throw ReportExceptionMapper.makeCompanySettingsMissingDomainException(message);
        }

        // Clamps the list start so that no certificate span begins before the calculation start.
        mListFirstDate = DateHelper.max(listFirstDate, mCalculationStartDate);

        if (mUsePerfidia) {
            mPerfidiaPath = mReportValues.getCompanyTaxOfficePerfidiaPath(mPCompanyForSettings.getObjectid(), mForEffectiveDate, mForValidDate);
        }

        // employeesMap groups report records by employee. employeeEntryHashMap keeps one entry
        // date per employee: the first record's date, replaced only by a later date that is not
        // after mListEndDate. For entry dates 1 March and 1 June within the list year, 1 June is
        // kept.
        Map<String, List<EmployeeForReport>> employeesMap = new HashMap<>();
        Map<String, Date> employeeEntryHashMap = new HashMap<>();

        for (EmployeeForReport efr : efrs) {
            String oidEmployee = efr.getOidEmployee();

            // Entry and withdrawal dates are normalised by the helper before grouping, so all
            // later comparisons use the adjusted dates.
            efr.setDateOfEntry(mWageTaxCertificateHelper.getDateOfEntry(oidEmployee, efr.getDateOfEntry(), mForEffectiveDate, mForValidDate));
            efr.setDateOfWithDrawal(mWageTaxCertificateHelper.getDateOfWithDrawal(oidEmployee, efr.getDateOfWithDrawal(), mForEffectiveDate, mForValidDate));

            List<EmployeeForReport> liste = employeesMap.get(oidEmployee);

            if (liste == null) {
                liste = new ArrayList<>();
                employeesMap.put(oidEmployee, liste);
            }

            liste.add(efr);

            Date dateOfEntry = employeeEntryHashMap.get(oidEmployee);

            if (dateOfEntry == null || (DateHelper.after(efr.getDateOfEntry(), dateOfEntry) && DateHelper.beforeOrEqual(efr.getDateOfEntry(), mListEndDate))) {
                employeeEntryHashMap.put(oidEmployee, efr.getDateOfEntry());
            }
        }

        List<EmployeeForReport> employeesList = new ArrayList<>();

        for (List<EmployeeForReport> employeeForReportlist : employeesMap.values()) {
            // An employee with several records gets reduced to the records of the chosen entry
            // date that overlap the list window. Those are then chained by validity so that each
            // distinct slice ends up in employeesList.
            if (employeeForReportlist.size() > 1) {
                List<Date> employeesValidUntilDateList = new ArrayList<>();
                List<EmployeeForReport> employeeForReportOfDatelist = new ArrayList<>();

                for (EmployeeForReport efr : employeeForReportlist) {
                    // The overlap test is strict on both ends. A record ending exactly on
                    // mListFirstDate or starting exactly on mListEndDate is left out.
                    if (DateHelper.equal(employeeEntryHashMap.get(efr.getOidEmployee()), efr.getDateOfEntry()) && DateHelper.after(efr.getEmploymentValidUntil(), mListFirstDate)
                            && DateHelper.before(efr.getEmploymentValidFrom(), mListEndDate)) {

                        employeesValidUntilDateList.add(efr.getEmploymentValidUntil());

                        employeeForReportOfDatelist.add(efr);
                    }
                }

                // The earliest validUntil among the candidates marks the start of the chain walked
                // below.
                Date minValidUntil = DateHelper.min(employeesValidUntilDateList.toArray(new Date[0]));

                // Walks the candidates from the one ending on minValidUntil to the one starting
                // the day after, and so on. An old slice is added only when
                // equalOldNewEmployeeForReport calls it different from the next one. For same-data
                // slices January to March and April to December, only a copy of the April slice is
                // added.
                if (employeeForReportOfDatelist.size() > 1) {
                    EmployeeForReport oldEAC = null;

                    for (EmployeeForReport eFRDate : employeeForReportOfDatelist) {
                        if (DateHelper.equal(eFRDate.getEmploymentValidUntil(), minValidUntil)) {
                            oldEAC = eFRDate;
                            break;
                        }
                    }

                    Date nextValidFromDate = DateHelper.tomorrow(minValidUntil);

                    EmployeeForReport newEAC = getEmployeeForReportWithValidFromDate(employeeForReportOfDatelist, nextValidFromDate);

                    while (newEAC != null) {
                        if (!equalOldNewEmployeeForReport(oldEAC, newEAC)) {
                            employeesList.add(oldEAC);
                        }

                        // From here on the walk continues with a createNew copy of the next slice.
                        // The last copy is added once no slice starts the day after it ends.
                        oldEAC = EmployeeForReportGenerator.createNew(newEAC);
                        nextValidFromDate = DateHelper.tomorrow(oldEAC.getEmploymentValidUntil());

                        newEAC = getEmployeeForReportWithValidFromDate(employeeForReportOfDatelist, nextValidFromDate);

                        if (newEAC == null) {
                            employeesList.add(oldEAC);
                        }
                    }
                } else {
                    // With at most one candidate, every record of the employee whose validity
                    // contains minValidUntil is kept.
                    for (EmployeeForReport efr : employeeForReportlist) {
                        if (DateHelper.between(minValidUntil, efr.getEmploymentValidFrom(), efr.getEmploymentValidUntil())) {
                            employeesList.add(efr);
                        }
                    }
                }
            } else {
                // A single record per employee is kept without further checks.
                employeesList.add(employeeForReportlist.get(0));
            }
        }

        if (employeesList.isEmpty()) {
            throw WTCExceptionMapper.makeNoLStBsToCreateException();
        }

        // Effective dates for queryRRBeginnMap: the report's own date and the recalculation lock
        // dates of this year and the year before, so one query covers all three.
        final Date[] effectiveDates = { mForEffectiveDate, mReportHelper.getRueckrechnungssperre(mYearInt), mReportHelper.getRueckrechnungssperre(mYearInt - 1) };

        mRRBeginnMap = queryRRBeginnMap(getOidEmployees(employeesList), effectiveDates);

        Collections.sort(employeesList, new WageTaxCertificateSortComparator(sorts));

        for (EmployeeForReport efr : employeesList) {
            // A retroactive calculation start replaces the default first day of the list end month
            // in the relevance checks below.
            Date date = mRRBeginnMap.get(efr.getOidEmployee(), mForEffectiveDate);

            Date returnCalculationDate = date != null ? date : DateHelper.getFirstDayOfMonth(mListEndDate);

            Date dateOfWithDrawal = efr.getDateOfWithDrawal();

            Date dateOfEntry = efr.getDateOfEntry();

            if (!mInternalUse) {
                // For external use, the helper decides relevance using the later of the
                // retroactive start and mListFirstDate as the lower bound.
                if (mWageTaxCertificateHelper.isRelevantForReport(efr, mForEffectiveDate, dateOfWithDrawal,
                        PDateHelper.maxIgnoringNulls(new Date[] { returnCalculationDate, mListFirstDate }), mListEndDate)) {
                    Employee successor = mReportValues.getEmployee(efr.getOidEmployee()).getSuccessor();

                    // From 2019 on, an employee is skipped when a successor entered in the same
                    // year and is not GfB on the day after this record's withdrawal.
                    if (mYearInt > 2018 && successor != null && getYear(successor.getMinimumDateOfEntry()) == mYearInt && !isSuccessorGfB(successor, efr.getDateOfWithDrawal())) {
                        continue;
                    }

                    // A record with different entry and withdrawal dates is kept. A record
                    // entering and leaving on the same day is kept only if the employee's results
                    // for value type 110000 on that day sum to non-zero.
                    if (!DateHelper.equal(dateOfWithDrawal, dateOfEntry)) {
                        mListEmployeeForReport.add(efr);
                    } else {
                        final Employee employee = mReportValues.getEmployee(efr.getOidEmployee());
                        final BigDecimal bg = employee.sumOfValueTypeByResult(mForEffectiveDate, dateOfEntry, dateOfWithDrawal, 110000);

                        if (!BigDecimalMapper.isZero(bg)) {
                            mListEmployeeForReport.add(efr);
                        }
                    }
                }
            } else {
                // For internal use a record is kept when it has no withdrawal, when the withdrawal
                // is not before mListFirstDate, or when the retroactive start is not after the
                // withdrawal.
                if (dateOfWithDrawal == null || DateHelper.afterOrEqual(dateOfWithDrawal, mListFirstDate)
                        || DateHelper.beforeOrEqual(returnCalculationDate, dateOfWithDrawal)) {
                    mListEmployeeForReport.add(efr);
                }
            }
        }

        if (mListEmployeeForReport.isEmpty()) {
            throw WTCExceptionMapper.makeNoLStBsToCreateException();
        }

        // Oids are collected into sets, so each employee, company and plant appears once in the
        // bulk queries. Plant oids that are null strings are left out.
        Collection<String> oidEmployees = getOidEmployees(mListEmployeeForReport);
        Collection<String> oidPCompanys = getOidPCompanys(mListEmployeeForReport);
        String[] oidPlants = getOidPlants(mListEmployeeForReport).toArray(new String[0]);

        // Company, plant and employment rows are loaded up to mListEndDate. Tax and insurance rows
        // are loaded up to mActualDate, so rows valid after the list end are also in those two
        // maps.
        mComptaxofficeallMap = queryHashMapCompanyTaxOfficeAll(oidPCompanys, mForEffectiveDate, mListFirstDate, mListEndDate);

        mPlantfoundationsMap = WageTaxCertificateContainerQueries.queryMapPlantFoundations(oidPlants, mForEffectiveDate, mListFirstDate, mListEndDate);

        mPlanttaofficeallMap = WageTaxCertificateContainerQueries.queryMapPlantTaxOfficeAll(oidPlants, mForEffectiveDate, mListFirstDate, mListEndDate);

        mTaxMap = queryHashMapTax(oidEmployees, mForEffectiveDate, mListFirstDate, mActualDate);

        mEmploymentAllMap = queryHashMapEmploymentAll(oidEmployees, mForEffectiveDate, mListFirstDate, mListEndDate);

        mInsuranceAllMap = queryHashMapInsuranceall(oidEmployees, mForEffectiveDate, mListFirstDate, mActualDate);

        EmployeeWageTaxCertificateBeanCollection employeeWageTaxCertificateBeanCollection = new EmployeeWageTaxCertificateBeanCollection(mUsePerfidia);

        List<String> employeeNoTaxData = new ArrayList<>();

        List<String> employeesNotJournalized = new ArrayList<>();

        for (EmployeeForReport efr : mListEmployeeForReport) {
            String oidEmployee = efr.getOidEmployee();
            String oidPCompany = efr.getOidPCompany();
            String oidPlant = efr.getOidPlant();

            Employee employee = mReportValues.getEmployee(oidEmployee);

            // Each record's certificate span runs from the helper's first date to the end date
            // worked out below.
            Date firstDate = mWageTaxCertificateHelper.getCurrentEmployeeFirstDate(efr, mListFirstDate, mListEndDate);

            // The end is the withdrawal date or the validity end, capped at mListEndDate. If it
            // falls before firstDate, mListEndDate is used instead. With a first date of 1 May and
            // a withdrawal on 31 March, the span runs to the list end.
            Date endDate = efr.getDateOfWithDrawal() == null ? efr.getEmploymentValidUntil() : efr.getDateOfWithDrawal();
            endDate = DateHelper.min(endDate, mListEndDate);
            endDate = DateHelper.afterOrEqual(endDate, firstDate) ? endDate : mListEndDate;

            List<TaxContainer> listeTax = mTaxMap.get(oidEmployee);

            if (listeTax != null && !listeTax.isEmpty()) {

                // For external use, employees whose payroll is not journalized up to the list end
                // month produce no beans and are collected for an error message.
                if (!mInternalUse && !isJournalized(employee)) {
                    employeesNotJournalized.add("Personalnummer: "
                            + (mIsSuperiorForConsolidation ? employee.getPCompany().getPCompanyKey() + "/" + efr.getPersonnelNumber() : efr.getPersonnelNumber()) + " Name: "
                            + efr.getSurname());
                } else {
                    // Splits the span into relevant and non-relevant runs of tax rows. Each run
                    // becomes one bean below.
                    Map<Boolean, List<Period>> periodMap = getPeriodMap(listeTax, new Period(firstDate, endDate));

                    for (Boolean isRelevant : periodMap.keySet()) {

                        // Non-relevant runs create beans only for Perfidia output, where
                        // shouldStorno marks them.
                        if (isRelevant || mUsePerfidia) {
                            for (Period period : periodMap.get(isRelevant)) {
                                Date currentEmployeeEndDateTemp = DateHelper.min(endDate, period.until);

                                // Each bean gets its own createNew copy of the report record, so
                                // several beans of one employee do not share it.
                                EmployeeWageTaxCertificateBean eWT = new EmployeeWageTaxCertificateBean(EmployeeForReportGenerator.createNew(efr));
                                if (!StringMapper.isNullString(oidPlant)) {
                                    getPlantTax(eWT, currentEmployeeEndDateTemp, oidPlant);
                                }

                                // The recipient code comes from the plant's tax office, or from
                                // the company's when the plant has none. Its first two digits are
                                // mapped by
                                // getEmployeeShortDescSocialInsuranceLawByTaxOfficeNumber.
                                if (mUsePerfidia) {
                                    String oidTaxOffice = null;

                                    if (!StringMapper.isNullString(oidPlant)) {
                                        oidTaxOffice = queryPlantTaxOffice(oidPlant, mForEffectiveDate, mForValidDate);
                                    }

                                    if (StringMapper.isNullString(oidTaxOffice)) {
                                        oidTaxOffice = queryCompanyTaxOffice(oidPCompany, mForEffectiveDate, mForValidDate);
                                    }

                                    String taxOfficeNumber = getTaxOfficeTP(oidTaxOffice, mForValidDate).getTaxOffice().getTaxOffice();

                                    eWT.setEmployeeShortDescSocialInsuranceLaw(getEmployeeShortDescSocialInsuranceLawByTaxOfficeNumber(taxOfficeNumber));
                                }

                                // The bean starts at the later of the span start and the run
                                // start, and ends at the earlier of the span end and the run end.
                                Date employeeStartDateTemp = DateHelper.max(firstDate, period.from);

                                eWT.setOidEmployee(oidEmployee);
                                eWT.setOidPCompany(oidPCompany);
                                eWT.setOidPlant(oidPlant);
                                eWT.setDateOfEntery(efr.getDateOfEntry());
                                eWT.setEmployeeStartDate(employeeStartDateTemp);
                                eWT.setEmployeeEndDate(currentEmployeeEndDateTemp);
                                eWT.setSortiermerkmal(getPerfidiaSortiermerkmal(efr));

                                eWT.setShouldStorno(!isRelevant);

                                employeeWageTaxCertificateBeanCollection.add(eWT);
                            }
                        }
                    }
                }
            } else {
                employeeNoTaxData.add("Personalnummer: " + efr.getPersonnelNumber() + " Name: " + efr.getSurname());
            }
        }

        // Missing tax data is not reported for carried-forward runs. Otherwise it is logged, then
        // thrown without a callback or passed to the callback.
        if (!employeeNoTaxData.isEmpty() && !mIsForCarriedForward) {
            String[] messages = new String[employeeNoTaxData.size()];
            employeeNoTaxData.toArray(messages);

            BusinessDomainException de = ReportExceptionMapper.makeNoTaxData(messages);

            LOGGER.debug(ExceptionMapper.toString(de));

            if (mCallback == null) {
                throw de;
            } else {
                mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
            }
        }

        if (!employeesNotJournalized.isEmpty()) {
            String[] messages = new String[employeesNotJournalized.size()];
            employeesNotJournalized.toArray(messages);

            BusinessDomainException de = ReportExceptionMapper.makeEmployeeNotJournalized(messages);

            LOGGER.debug(ExceptionMapper.toString(de));

            if (mCallback == null) {
                throw de;
            } else {
                mCallback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
            }
        }

        // The collection sorts the beans. Their order fixes the order of certificates and of
        // records in the transfer files.
        final List<EmployeeWageTaxCertificateBean> ewtcbs = employeeWageTaxCertificateBeanCollection.getSortedList();

        // Only a carried-forward run may end with no beans. Then the iterator is empty and the
        // count is zero.
        if (ewtcbs.isEmpty() && !mIsForCarriedForward) {
            // Throw an Exception
            throw WTCExceptionMapper.makeNoLStBsToCreateException();
        }

        mCountEmployeeWageTaxEFRit = ewtcbs.size();
        mEmployeeWageTaxEFRit = ewtcbs.iterator();

        // The progress bar total equals the number of beans. getDataFor advances it once per bean.
        if (mProgressBar != null) {
            mProgressBar.setTotal(ewtcbs.size());
        }
    }

	/**
	 * Returns false when validDate is null or when the successor has no tax row for that day at
	 * mForEffectiveDate. Otherwise WageTaxCertificateHelper.isGfB decides from the row's taxation
	 * code.
	 */
	private boolean isSuccessorGfB(Employee successor, Date validDate) throws BusinessDomainException {
		// Wenn validDate gesetzt ist, werden die Steuerdaten des Nachfolgers am Tag nach diesem Datum gelesen.
		Tax tax;
		if (validDate != null && (tax = successor.getTaxOrNull(mForEffectiveDate, DateHelper.tomorrow(validDate))) != null) {
			return WageTaxCertificateHelper.isGfB(tax.getTaxacation());
		}
		return false;
	}

	/**
	 * Mapper für den Sortiertequalifier und Sortierkey.
	 * 
	 * @param efr data
	 * @return Sortiertequalifier und Sortierkey
	 */
	private String getPerfidiaSortiermerkmal(EmployeeForReport efr) {
		// The sort criterion index selects which pair of report record fields is used, and
		// mSort.key picks the key over the description. Criterion 1 without key gives "Surname,
		// Firstname". No sort or an index above 11 gives "".
		if (mSort != null) {
			switch (mSort.criteria.value()) {
			case 0:
				return (mSort.key ? efr.getPCompanyKey() : efr.getPCompanyDescription());
			case 1:
				return (mSort.key ? efr.getPersonnelNumber() : efr.getSurname() + ", " + efr.getFirstname());
			case 2:
				return (mSort.key ? efr.getPlantKey() : efr.getPlantDescription());
			case 3:
				return (mSort.key ? efr.getEmployeeCircleKey() : efr.getEmployeeCircleDescription());
			case 4:
				return (mSort.key ? efr.getEmployeeGroupKey() : efr.getEmployeeGroupDescription());
			case 5:
				return (mSort.key ? efr.getEmployeeFunctionKey() : efr.getEmployeeFunctionDescription());
			case 6:
				return (mSort.key ? efr.getCostCenterKey() : efr.getCostCenterDescription());
			case 7:
				return (mSort.key ? efr.getCostUnitKey() : efr.getCostUnitDescription());
			case 8:
				return (mSort.key ? efr.getDepartmentKey() : efr.getDepartmentDescription());
			case 9:
				return (mSort.key ? efr.getOrgUnitKey() : efr.getOrgUnitDescription());
			case 10:
				return (mSort.key ? efr.getPersonInCharge1Key() : efr.getPersonInCharge1Description());
			case 11:
				return (mSort.key ? efr.getPersonInCharge2Key() : efr.getPersonInCharge2Description());
			}
		}
		return "";
	}

	/**
	 * Returns a HashSet, so duplicates are removed and the caller must not rely on any order.
	 */
	private static Collection<String> getOidEmployees(Collection<EmployeeForReport> employeesForReport) {
		Collection<String> oidEmployees = new HashSet<>();
		for (EmployeeForReport employeeForReport : employeesForReport) {
			oidEmployees.add(employeeForReport.getOidEmployee());
		}
		return oidEmployees;
	}

	private static Collection<String> getOidPCompanys(Collection<EmployeeForReport> employeesForReport) {
		Collection<String> oidPCompanys = new HashSet<>();
		for (EmployeeForReport employeeForReport : employeesForReport) {
			oidPCompanys.add(employeeForReport.getOidPCompany());
		}
		return oidPCompanys;
	}

	/**
	 * Plant oids that are null strings are skipped, so employees without a plant add nothing to
	 * the plant queries.
	 */
	private static Collection<String> getOidPlants(Collection<EmployeeForReport> employeesForReport) {
		Collection<String> oidPlants = new HashSet<>();
		for (EmployeeForReport employeeForReport : employeesForReport) {
			String oidPlant = employeeForReport.getOidPlant();
			if (!StringMapper.isNullString(oidPlant)) {
				oidPlants.add(oidPlant);
			}
		}
		return oidPlants;
	}

	private static int getYear(Date date) {
		return new VDate(date).getYear();
	}

	private static int getMonth(Date date) {
		return new VDate(date).getMonth();
	}

	/**
	 * VDate months count from 0, as the VDate(2024, 0, 1) and Calendar.JANUARY uses in this class
	 * show, so 11 is December.
	 */
	private static boolean isDecember(Date date) {
		return getMonth(date) == 11;
	}

	/**
	 * Takes the first plant tax office row whose validity contains validDate and copies its
	 * container, tax number and license into the bean. If no row matches, the bean is left
	 * unchanged, and getDataFor then treats it as a company certificate.
	 */
	private void getPlantTax(EmployeeWageTaxCertificateBean eWT, Date validDate, String oidPlant) {
		List<PlanttaofficeallContainer> listePlanttaofficeall = mPlanttaofficeallMap.get(oidPlant);
		if (listePlanttaofficeall != null) {
			for (PlanttaofficeallContainer planttaofficeall : listePlanttaofficeall) {
				if (DateHelper.between(validDate, planttaofficeall.validfrom, planttaofficeall.validuntil)) {
					eWT.setPlanttaofficeallContainer(planttaofficeall);
					eWT.setPlantTaxNumber(planttaofficeall.taxnumber);
					eWT.setLicense(planttaofficeall.license);
					return;
				}
			}
		}
	}

	/**
	 * Relevance is judged for the whole span passed in, not just the clipped part. For a span of
	 * January to December with rows January to June and July to December, both relevant, TRUE
	 * holds one merged period. If the second row is not relevant, TRUE holds January to June and
	 * FALSE holds July to December.
	 */
	private Map<Boolean, List<Period>> getPeriodMap(List<TaxContainer> taxContainers, Period period) {
		// Hier wird ausgenutzt dass die Steuertarife nach valid from sortiert sind und diese innerhalb von +-1 Tage angrenzen.
		Map<Boolean, List<Period>> result = new HashMap<Boolean, List<Period>>();
		// Both keys are always present, so the constructor can iterate the key set and fetch lists
		// without null checks.
		result.put(Boolean.FALSE, new ArrayList<Period>());
		result.put(Boolean.TRUE, new ArrayList<Period>());

		for (TaxContainer taxContainer : taxContainers) {
			if (DateHelper.beforeOrEqual(taxContainer.validfrom, period.until) && DateHelper.afterOrEqual(taxContainer.validuntil, period.from)) {
				Period taxPeriod = new Period(DateHelper.max(period.from, taxContainer.validfrom), DateHelper.min(period.until, taxContainer.validuntil));
				boolean relevant = isRelevant(taxContainer, period.from, period.until);
				List<Period> periods = result.get(relevant);
				if (periods.isEmpty()) {
					periods.add(taxPeriod);
				} else {
					int lastIndex = periods.size() - 1;
					Period lastPeriod = periods.get(lastIndex);
					// A piece that starts the day after the last piece of the same kind ends
					// extends that piece. A gap, or an intervening row of the other kind, starts a
					// new period.
					if (DateHelper.equal(DateHelper.tomorrow(lastPeriod.until), taxPeriod.from)) {
						Period newPeriod = new Period(lastPeriod.from, DateHelper.min(period.until, taxContainer.validuntil));
						periods.set(lastIndex, newPeriod);
					} else {
						periods.add(taxPeriod);
					}
				}
			}
		}
		return result;
	}

	/**
	 * Keeps the tax rows that overlap the span and that isRelevant accepts for it. getDataFor
	 * passes only these rows to getTaxValues.
	 */
	private List<TaxContainer> filterRelevant(List<TaxContainer> taxes, Date employeeStartDate, Date employeeEndDate) {
		List<TaxContainer> result = new ArrayList<TaxContainer>();
		for (TaxContainer taxContainer : taxes) {
			if (DateHelper.beforeOrEqual(taxContainer.validfrom, employeeEndDate) && DateHelper.afterOrEqual(taxContainer.validuntil, employeeStartDate)
					&& isRelevant(taxContainer, employeeStartDate, employeeEndDate)) {
				result.add(taxContainer);
			}
		}
		return result;
	}

	/**
	 * Decides per tax row whether the span needs a certificate. getPeriodMap, filterRelevant and
	 * so the construction of beans depend on it.
	 */
	protected abstract boolean isRelevant(TaxContainer taxContainer, Date employeeStartDate, Date employeeEndDate);

	/**
	 * Only taxation codes 1 and 13 are examined, and any other code returns false. It sums 103510
	 * and 103520 over the months in which they overlap the span, then returns true when either sum
	 * is zero. A 103510 of 200.00 from March to May with no 103520 gives 600.00 and 0, so true.
	 */
	protected boolean isSteuerfreiAndDBAOrATE(TaxContainer taxContainer, Date employeeStartDate, Date employeeEndDate) {
		if ((taxContainer.taxacation == 1) || (taxContainer.taxacation == 13)) {
			List<ValuepositionContainer> valuePositionli = ReportEmployeesHandlingHelper
					.getValuePositionsLi(taxContainer.oidemployee, VALUETYPENUMBERS_DBA_AND_ATE, mForEffectiveDate, employeeStartDate, employeeEndDate);
			BigDecimal valueposition103510 = BigDecimal.ZERO;
			BigDecimal valueposition103520 = BigDecimal.ZERO;

			for (ValuepositionContainer valuepositionContainer : valuePositionli) {

				if (DateHelper.beforeOrEqual(valuepositionContainer.validfrom, employeeEndDate)
						&& DateHelper.afterOrEqual(valuepositionContainer.validuntil, employeeStartDate)) {
					Date beginDate;
					Date endDate;

					beginDate = DateHelper.max(valuepositionContainer.validfrom, employeeStartDate);
					// The end is moved to the end of its month so that a partly covered last month
					// counts in full. The month count runs from the start to the day after that
					// end, so a 1 March start and a 31 May end count 3 months.
					endDate = DateHelper.getLastDayOfMonth(DateHelper.min(valuepositionContainer.validuntil, employeeEndDate));

					BigDecimal result = valuepositionContainer.results.multiply(new BigDecimal(getDiffInMonths(DateHelper.tomorrow(endDate), beginDate)));
					switch (valuepositionContainer.valuetypenumber) {
					case 103510:
						valueposition103510 = valueposition103510.add(result);
						break;
					case 103520:
						valueposition103520 = valueposition103520.add(result);
						break;
					default:
						break;

					}
				}

			}
			if ((BigDecimalMapper.isZero(valueposition103510)) || (BigDecimalMapper.isZero(valueposition103520))) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the first record whose employment validFrom equals the date, or null when none does,
	 * which ends the chain walk in the constructor.
	 */
	private static EmployeeForReport getEmployeeForReportWithValidFromDate(List<EmployeeForReport> employeeForReports, Date neededValidFromDate) {
		for (EmployeeForReport eFR : employeeForReports) {
			if (DateHelper.equal(eFR.getEmploymentValidFrom(), neededValidFromDate)) {
				return eFR;
			}
		}
		return null;
	}

	/**
	 * Returns false, so both records are kept, in two cases. The first is when both withdrawal
	 * dates are set, differ, and the employment effective dates also differ. The second is when
	 * the old record has a withdrawal inside its validity and the new one has none. A null on
	 * either side also returns false.
	 */
	private static boolean equalOldNewEmployeeForReport(EmployeeForReport oldEFR, EmployeeForReport newEFR) {
		if (oldEFR != null && newEFR != null) {
			// Wenn der alte  Austrittsdatum ungleich neuen Austrittsdatum
			if (oldEFR.getDateOfWithDrawal() != null && newEFR.getDateOfWithDrawal() != null
					&& (!DateHelper.equal(oldEFR.getDateOfWithDrawal(), newEFR.getDateOfWithDrawal()))
					&& (!DateHelper.equal(oldEFR.getEmploymentEffectiveFrom(), newEFR.getEmploymentEffectiveFrom()))) {
				return false;
			}
			// Wenn der neue  Austrittsdatum ist null
			else if (oldEFR.getDateOfWithDrawal() != null && DateHelper.beforeOrEqual(oldEFR.getDateOfWithDrawal(), oldEFR.getEmploymentValidUntil())
					&& newEFR.getDateOfWithDrawal() == null) { return false; }

			return true;

		}
		return false;
	}

	/**
	 * Attaches to the bean the foundations, company tax office and employment rows valid at the
	 * bean end, and the insurance row valid at mActualDate. A missing row leaves the bean field
	 * empty, and getDataFor only logs that.
	 */
	private void setEmployeeProperties(EmployeeWageTaxCertificateBean eWT) throws BusinessDomainException {
		String oidEmployee = eWT.getOidEmployee();
		Date employeeEndDate = eWT.getEmployeeEndDate();
		PlantfoundationsContainer plantFoundations = getPlantFoundations(eWT.getOidPlant(), employeeEndDate);
		if (plantFoundations != null) {
			eWT.setPlantfoundationsContainer(plantFoundations);
		}
		ComptaxofficeallContainer comptaxoffice = getComptaxofficeall(eWT.getOidPCompany(), employeeEndDate);
		if (comptaxoffice != null) {
			eWT.setComptaxofficeallContainer(comptaxoffice);
			eWT.setPCompanyTaxNumber(comptaxoffice.taxnumber);
		}
		InsuranceallContainer insurance = getInsurance(oidEmployee, mActualDate);
		if (insurance != null) {
			eWT.setInsuranceallContainer(insurance);
		}
		EmploymentallContainer employment = getEmployment(oidEmployee, employeeEndDate);
		if (employment != null) {
			eWT.setEmploymentallContainer(employment);
		}
	}

	/**
	 * Uses the main insurance map for dates on or after mListFirstDate and the recalculation map
	 * for earlier dates. The result is true for person group 119, or for dues group 5 combined
	 * with pension type 4. No row found means false.
	 */
	private boolean isVersicherungsfreierAltersvollrentner(String oidEmployee, Date validDate) {
		InsuranceallContainer insurance;
		if (DateHelper.afterOrEqual(validDate, mListFirstDate)) {
			insurance = getInsurance(oidEmployee, validDate);
		} else {
			insurance = getRCInsurance(oidEmployee, validDate);
		}
		return insurance != null && ((insurance.persongroup == 119)
				|| (insurance.duesgrouppi == 5 && insurance.typeofpension == 4));
	}

	/**
	 * Returns the first row, in validfrom order, whose validity contains the date. It returns null
	 * when the employee has no rows or none covers the date.
	 */
	private InsuranceallContainer getInsurance(String oidEmployee, Date validDate) {
		List<InsuranceallContainer> listeInsurance = mInsuranceAllMap.get(oidEmployee);
		if (listeInsurance != null) {
			for (InsuranceallContainer insurance : listeInsurance) {
				if (DateHelper.between(validDate, insurance.validfrom, insurance.validuntil)) {
					return insurance;
				}
			}
		}
		return null;
	}

	/**
	 * Same search in the recalculation map, which holds only the rows of the last
	 * calculateSVRueckrechnung query.
	 */
	private InsuranceallContainer getRCInsurance(String oidEmployee, Date validDate) {
		List<InsuranceallContainer> listeInsurance = mRCInsuranceAllMap.get(oidEmployee);
		if (listeInsurance != null) {
			for (InsuranceallContainer insurance : listeInsurance) {
				if (DateHelper.between(validDate, insurance.validfrom, insurance.validuntil)) {
					return insurance;
				}
			}
		}
		return null;
	}

	/**
	 * Like the other getters, it relies on the bulk query ordering rows by validfrom and returns
	 * the first match.
	 */
	private EmploymentallContainer getEmployment(String oidEmployee, Date validDate) {
		List<EmploymentallContainer> listeEmploymentAll = mEmploymentAllMap.get(oidEmployee);
		if (listeEmploymentAll != null) {
			for (EmploymentallContainer employment : listeEmploymentAll) {
				if (DateHelper.between(validDate, employment.validfrom, employment.validuntil)) {
					return employment;
				}
			}
		}
		return null;
	}

	private ComptaxofficeallContainer getComptaxofficeall(String oidPCompany, Date validDate) {
		List<ComptaxofficeallContainer> listeComptaoffice = mComptaxofficeallMap.get(oidPCompany);
		if (listeComptaoffice != null) {
			for (ComptaxofficeallContainer comptaxoffice : listeComptaoffice) {
				if (DateHelper.between(validDate, comptaxoffice.validfrom, comptaxoffice.validuntil)) {
					return comptaxoffice;
				}
			}
		}
		return null;
	}

	/**
	 * A null-string plant oid returns null without touching the map.
	 */
	private PlantfoundationsContainer getPlantFoundations(String oidPlant, Date validDate) {
		if (!StringMapper.isNullString(oidPlant)) {
			List<PlantfoundationsContainer> listePlantFoundations = mPlantfoundationsMap.get(oidPlant);
			if (listePlantFoundations != null) {
				for (PlantfoundationsContainer plantFoundations : listePlantFoundations) {
					if (DateHelper.between(validDate, plantFoundations.validfrom, plantFoundations.validuntil)) {
						return plantFoundations;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Passes the current mVorjahr and mLStBMonate to the subreport, so it is meaningful only after
	 * getDataFor has set them for the bean.
	 */
	protected void getTaxValuesSubreport(List<TaxContainer> taxContainers, Date employeeBeginDate, Date employeeEndDate) throws BusinessDomainException {
		mSubReport.add(taxContainers, employeeBeginDate, employeeEndDate, mForValidDate, mVorjahr, mListFirstDate, mLStBMonate);
	}

   /**
    * Ermittelt Arbeitgeber-, Arbeitnehmer- und Wertpositionsdaten fuer die Bescheinigung eines Arbeitnehmers.
    */
   protected void getDataFor(final EmployeeWageTaxCertificateBean iEWTData) throws BusinessDomainException, PutDataException {
      // toString turns null strings into "", so the lookups below never receive null oids.
      final String oidEmployee = toString(iEWTData.getOidEmployee());
      final String oidPlant = toString(iEWTData.getOidPlant());
      // Under consolidation the superior company replaces the bean's company, and the plant is
      // dropped.
      final String oidPCompany = mIsSuperiorForConsolidation ? mPCompany.getObjectid() : toString(iEWTData.getOidPCompany());
      mCurrentOidPlant = mIsSuperiorForConsolidation ? "" : oidPlant;

      final Date employeeStartDate = iEWTData.getEmployeeStartDate();
      final Date employeeEndDate = iEWTData.getEmployeeEndDate();

      final Employee employee = mReportValues.getEmployee(oidEmployee);
      // Must run before the container getters below, which read what it attached.
      setEmployeeProperties(iEWTData);

      // The master may be null. Then the progress text shows only the personnel number, and the
      // name and address fields stay as resetDataEmployee left them.
      final Master master = getMaster(employee);
      if (mProgressBar != null) {
         mProgressBar.update(employee.getPersonnelnumber() + " / " + (master == null ? "" : master.getSurname() + ", " + master.getFirstname()));
      }

      // Company foundations without a plant, plant foundations otherwise. The federal state key
      // read from them drives the chamber fee assignment and the FR letter.
      final Foundations foundation = (StringMapper.isNullString(oidPlant)) ? mReportValues.getPCompany(iEWTData.getOidPCompany()).getCompanyFoundations(mForEffectiveDate, mForValidDate).getFoundations() : mReportValues.getPlant(oidPlant).getPlantFoundations(mForEffectiveDate, mForValidDate).getFoundations();

      mEmployerFederalStateKey = foundation.getFederalState().getFederalState();

      // The license "AK" forces the company branch even when the plant has a tax number.
      mPlantTaxNumber = (StringMapper.equal(iEWTData.getLicense(), "AK")) ? "" : toString(iEWTData.getPlantTaxNumber());

      final ComptaxofficeallContainer comptaxofficeallContainer = iEWTData.getComptaxofficeallContainer();
      final EmploymentallContainer employmentallContainer = iEWTData.getEmploymentallContainer();

      // Missing rows are only logged and processing continues. The company branch checks the tax
      // office row for null, and the employment end lookup checks the employment row.
      if (   employmentallContainer == null
          || master == null
          || comptaxofficeallContainer == null)
      {
         LOGGER.error("Could not get required value from {}", iEWTData);
      }
      mPlantKey = "";

      final EmployerBean empBean = UtilitiesManager.getBean("employerBean", EmployerBean.class);
      empBean.setOidEmployee(oidEmployee);
      empBean.setOidPCompany(oidPCompany);
      empBean.setOidPlant(mCurrentOidPlant);
      empBean.setEffectiveDate(mForEffectiveDate);
      empBean.setValidDate(mListEndDate);

      if (mIsSuperiorForConsolidation) {
         empBean.setOidPCompanyForFoundations(mPCompanyForFoundations.getObjectid());
         empBean.setOidPCompanyForSettings(mPCompanyForSettings.getObjectid());
      }

      empBean.createEmployerBeanWithoutPlantPlace();

      // Company branch: address from the employer bean, state tag from the company foundations,
      // tax office from the company tax office row valid at its validfrom.
      if (StringMapper.isNullString(mPlantTaxNumber)) {
         // ========================================
         // die eWT-Bescheinigung erfolgt NICHT für
         // eine Betriebsstaette
         // ========================================
         mEmployerWageTaxOfficeDescription = "";
         mWageTaxOfficeNumber = "";
         mEmployerDescription = empBean.getCompanyLongDescription();
         mEmployerStreetStreetNumber = empBean.getCompanyStreet();
         mEmployerPostalCode = empBean.getCompanyPostalcode();
         mEmployerCity = empBean.getCompanyCity();
         mEmployerStateTag = getStateTag(mCompanyFoundations.getState());
         mEmployerStateDescription = empBean.getCompanyFederalstateLongdescription();
         if (comptaxofficeallContainer != null) {
            final String oidTaxOffice = comptaxofficeallContainer.oidtaxoffice;
            if (!StringMapper.isNullString(oidTaxOffice)) {
               final TaxOfficeTP taxOfficeTP = getTaxOfficeTP(oidTaxOffice, comptaxofficeallContainer.validfrom);
               mEmployerWageTaxOfficeDescription = taxOfficeTP.getLongDescription();
               mWageTaxOfficeNumber = taxOfficeTP.getTaxOffice().getTaxOffice();
            }
         }
         mEmployerTaxNumber = toString(iEWTData.getPCompanyTaxNumber());

         // Bundesland aus den ersten beiden Stellen der Finanzamtsnummer
         final int bundesland = (StringMapper.isNullString(mWageTaxOfficeNumber)) ? 0
                                                                               : Integer.parseInt(mWageTaxOfficeNumber.substring(0, 2));

         // The state code is the first two digits of the tax office number, so "1234" gives 12,
         // and it is 0 without a number. The employer number is the tax office number, a literal
         // "0", then the part that ReportDataTransfer builds from the tax number and that code.
         final String employerTaxNumber = ReportDataTransfer.getEmployerPartElsterTaxNumber(mEmployerTaxNumber, bundesland);
         mElsterEmployerNumber = mWageTaxOfficeNumber + "0" + employerTaxNumber;
      } else {
         // ========================================
         // die eWT-Bescheinigung erfolgt für
         // eine Betriebsstaette
         // ========================================
         final PlanttaofficeallContainer planttaofficeallContainer = iEWTData.getPlanttaofficeallContainer();
         // The plant key is kept even when the plant fields below are not reloaded.
         mPlantKey = (StringMapper.isNullString(planttaofficeallContainer.plantkey)) ? "" : planttaofficeallContainer.plantkey + " / ";

         // Plant fields are reloaded only for a plant different from mCurrentOidPlantTemp.
         // Otherwise the employer fields keep their previous values.
         if (!StringMapper.equal(oidPlant, mCurrentOidPlantTemp)) {
            final PlantfoundationsContainer plantfoundationsContainer = iEWTData.getPlantfoundationsContainer();
            final Plant plant = mReportValues.getPlant(plantfoundationsContainer.oidplant);
            final Foundations foundations = plant.getPlantFoundations(mForEffectiveDate, mListEndDate).getFoundations();

            mEmployerDescription = mWageTaxCertificateHelper.getPlantDescription(empBean);
            mEmployerStreetStreetNumber = mWageTaxCertificateHelper.getPlantStreetStreetNumber(empBean);
            mEmployerPostalCode = mWageTaxCertificateHelper.getPlantPostalCode(empBean);
            mEmployerCity = mWageTaxCertificateHelper.getPlantCity(empBean);
            mEmployerTaxNumber = toString(mPlantTaxNumber);
            final TaxOfficeTP taxOfficeTP = (StringMapper.isNullString(planttaofficeallContainer.oidtaxoffice)) ? null : getTaxOfficeTP(planttaofficeallContainer.oidtaxoffice, planttaofficeallContainer.validfrom);
            mEmployerWageTaxOfficeDescription = (taxOfficeTP == null) ? "" : taxOfficeTP.getLongDescription();
            mWageTaxOfficeNumber = (taxOfficeTP == null) ? "" : taxOfficeTP.getTaxOffice().getTaxOffice();

            // Bundesland aus den ersten beiden Stellen der Finanzamtsnummer
            final int bundesland = (StringMapper.isNullString(mWageTaxOfficeNumber)) ? 0
                                                                                  : Integer.parseInt(mWageTaxOfficeNumber.substring(0, 2));

            // Same construction as in the company branch, from the plant's tax number and tax
            // office.
            final String employerTaxNumber = ReportDataTransfer.getEmployerPartElsterTaxNumber(mEmployerTaxNumber, bundesland);
            mElsterEmployerNumber = mWageTaxOfficeNumber + "0" + employerTaxNumber;
            mEmployerStateTag = getStateTag(foundations.getState());
            mEmployerStateDescription = StringMapper.isNullString(plantfoundationsContainer.oidfederalstate) ? "" : FederalStatePersistencyManager.getFederalState(plantfoundationsContainer.oidfederalstate).getFederalStateTP(mForEffectiveDate, mListEndDate).getLongDescription();
         }
      }
      // Runs after the employer fields are set and before any employee field or amount is filled.
      // This keeps the employer data and clears every sum, list and subreport of the previous
      // bean.
      resetDataEmployee();
      mEmployeeAdressAddition1 = iEWTData.getEmployeeForReport().getAnschriftenZusatzKurz1();
      mEmployeeAdressAddition2 = iEWTData.getEmployeeForReport().getAnschriftenZusatzKurz2();
      mEmployeeAdressAddition3 = iEWTData.getEmployeeForReport().getAnschriftenZusatzKurz3();

      // Set on the bean only in Perfidia mode. Otherwise it is whatever the bean holds.
      mEmployeeShortDescSocialInsuranceLaw = iEWTData.getEmployeeShortDescSocialInsuranceLaw();

      // Placeholder start. It is replaced only when master data exists.
      Date myBeginnDate = new Date();

      mSortiermerkmal = iEWTData.getSortiermerkmal();

      if (master != null) {
         mEmployeeTitle = toString(master.getTitle());
         mEmployeeNameAffix = toString(master.getNameAffix());
         mEmployeeNamePrefix = toString(master.getNamePrefix());
         mEmployeeSex = SexEnumMapper.toUpperCaseLetter(master.getSex());
         mEmployeeName = toString(master.getSurname());
         mEmployeeFirstName = toString(master.getFirstname());
         mEmployeeDomicilStreet = toString(master.getStreet());
         mEmployeeDomicilStreetNumber = toString(master.getStreetNumber());
         mEmployeeDomicilPostalCode = toString(master.getPostalCode());
         mEmployeeDomicilStateTag = getStateTag(master.getState());
         final String domicile = master.getDomicile();
         // A domestic domicile keeps its case, and a foreign one is upper-cased.
         mEmployeeDomicile = (StringMapper.isNullString(domicile)) ? "" : ("D".equals(mEmployeeDomicilStateTag)) ? domicile : domicile.toUpperCase();
         mEmployeeAdressAddendum = toString(master.getAddressAddendum());
         mEmployeePersonnelNumber = employee.getPersonnelnumber();
         mEmployeePersonnelNumberForPrint = (mIsSuperiorForConsolidation) ?
                                          employee.getPCompany().getPCompanyKey() + "/" + Integer.toString(mEmployeePersonnelNumber)
                                        : Integer.toString(mEmployeePersonnelNumber);
         mEmployeeDateOfBirth = master.getDateOfBirth();
         mEmployeeDateOfBirthELSTAM = master.getDateOfBirthELSTAM();

         // The certificate start is the later of the entry date and the bean start. getETIN reads
         // the master valid at this date.
         myBeginnDate = DateHelper.max(iEWTData.getDateOfEntery(), employeeStartDate);

         mEmployeeETIN = getETIN(employee, myBeginnDate);
      }

      // --- Adressfeld:
      mAddressFieldBeans = Arrays.asList(mAddressFieldCreator.createAddressFieldBean((employee)));

      // --- Steuerdaten pruefen ---
      // Start bzw. Endedatum der Beschaeftigung
      // wird für das Ermitteln vom Steuerdatum gebraucht
      final Date endOfEmployment = (employmentallContainer != null && employmentallContainer.dateofwithdrawal != null) ? employmentallContainer.dateofwithdrawal : employeeEndDate;

      // The end is shortened to the withdrawal date only when that date lies after the start. With
      // a start of 1 February, a bean end of 31 December and a withdrawal on 30 June, the end
      // becomes 30 June. A withdrawal on 15 January leaves it at 31 December.
      Date myEndDate = employeeEndDate;
      if (DateHelper.after(endOfEmployment, myBeginnDate)) {
         myEndDate = DateHelper.min(endOfEmployment, employeeEndDate);
      }

      // An end before mListFirstDate means the whole span lies before the list start. The
      // certificate then covers the month of mForValidDate instead.
      mVorjahr = DateHelper.before(myEndDate, mListFirstDate);
      if (mVorjahr) {
         myBeginnDate = DateHelper.getFirstDayOfMonth(mForValidDate);
         myEndDate = DateHelper.getLastDayOfMonth(mForValidDate);
      }

      mEmploymentStartDate = myBeginnDate;
      mEmploymentEndDate = myEndDate;

      // The identification number is read from the tax row as seen from the latest effective date.
      // The remaining tax data is read as of mForEffectiveDate.
      Tax eETax = employee.getTaxOrNull(VDate.getDateMax(), myEndDate);
      if (eETax != null) {
         mEmployeeIDENT = eETax.getTin();
      }

      eETax = employee.getTaxOrNull(mForEffectiveDate, myEndDate);
      if (eETax != null) {
         if (   (eETax.getCrossBorderEmployeeFrance())
             && (mYearInt >= 2017))
         {
            mCapitalLetters.setFR(mEmployerFederalStateKey);
         }
         final TaxOffice taxOffice = eETax.getTaxOffice();
         if (taxOffice != null) {
            mEmployeeWageTaxOfficeNumber = taxOffice.getTaxOffice();
            mEmployeeWageTaxOfficeDescription = taxOffice.getTaxOfficeTP(mForEffectiveDate, myEndDate).getLongDescription();
         }
      }

      // --- Wertpositionsdaten monatsweise auslesen -----------------------------------
      Date startDate = myBeginnDate;
      // Each pass covers one calendar month, clipped at both ends. A span from 15 March to 10 May
      // gives 15 to 31 March, April, and 1 to 10 May.
      while (DateHelper.beforeOrEqual(startDate, myEndDate)) {
         final Date endDate = DateHelper.min(DateHelper.getLastDayOfMonth(startDate), myEndDate);

         final List<ValuepositionContainer> valuePositionli = ReportEmployeesHandlingHelper.getValuePositionsLi(iEWTData.getOidEmployee(), WageTaxCertificateDataSource2016.VALUETYPENUMBERS, mForEffectiveDate, startDate, endDate);

         // Must be set before the value positions are summed, because several cases read it to
         // pick between multi-year and current-year fields.
         mValueTypeNumber220400 = false;
         for (final ValuepositionContainer valuepositionContainer : valuePositionli) {
            if (valuepositionContainer.valuetypenumber == 220400) {
               mValueTypeNumber220400 = true;
               break;
            }
         }

         // The DBA/ATE detection runs per month and only for certificates that begin before 2020.
         // The genesis group list is cleared each month, so it holds only this month's groups.
         if (DateHelper.before(myBeginnDate, new VDate(2020, Calendar.JANUARY, 1).getDate())) {
            BigDecimal stpflEntgelt = BigDecimal.ZERO;

            mHasDBAorATE = false;
            mDbaOrAteVPList.clear();

            for (final ValuepositionContainer valuepositionContainer : valuePositionli) {
               switch (valuepositionContainer.valuetypenumber) {
                  case 103510:
                  case 103520:
                     mHasDBAorATE = true;
                     mDbaOrAteVPList.add(valuepositionContainer.oidgenesisparent);
                     break;

                  case 110510:
                  case 110610:
                  case 110630:
                     stpflEntgelt = stpflEntgelt.add(valuepositionContainer.results);
                     break;


                  default:
                     // nix

               }
            }

            // ist DBA/ATE enthalten UND kein steuerpflichtiges Entgelt?
            if (mHasDBAorATE && BigDecimalMapper.isZero(stpflEntgelt)) {
               mHasNurDBAorATE = true;
            } // ... if DBA / ATE
         } // before 2020-01-01

         // ---------------------------
         // --- VALUEPOSITION durchmustern ---
         for (final ValuepositionContainer valuepositionContainer : valuePositionli) {
            // Each value position is added in full months. A position spanning several months is
            // counted by multiplying its monthly amount, and the month window only filters which
            // positions take part.
            getValuesFromValuePositionData(startDate, endDate, valuepositionContainer);
         }

         // Adds the month's BV contributions minus the employer BV amounts to
         // FIELD_ANABerufVersorg, except in months when the employee is an exempt full pensioner.
         calculate23b(valuePositionli, new Period(startDate, endDate), true);

         // The reduced-tax amounts from 110620 are collected only for years before 2025. From 2025
         // on, 102540, 102550 and 102580 feed FIELD_ErmStBetrMKalJahr instead.
         if (mYearInt < 2025) {
            // --- ermäßigt besteuerte Beträge ---
            getValuesFromVPDataForErmaessigtSBZ(iEWTData.getOidEmployee(), startDate, endDate);
         }

         // ---------------------------

         startDate = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(startDate));
      } // while

      // This is computed once after all months from the running totals. It keeps only the excess of
      // ErmStBetrMKalJahr over StBegVBezMKalJahr and is never negative. For example, 500.00
      // against 300.00 gives 200.00, while 300.00 against 500.00 gives 0.00.
      FIELD_ErmStBetrMKalJahr = (FIELD_ErmStBetrMKalJahr.compareTo(FIELD_StBegVBezMKalJahr) > 0) ?
                             FIELD_ErmStBetrMKalJahr.subtract(FIELD_StBegVBezMKalJahr) : ZERO2;

      // Monate nach dem Beschaeftigungsende bis zum Monat des Gueltigkeitsdatums
      if (DateHelper.after(mForValidDate, iEWTData.getEmployeeEndDate())) {
         // After the employment end, only these five value types are read, month by month up to
         // the month of mForValidDate, so later corrections of pay and taxes still count.
         final String[] valueTypeNumbers = {"110630", "220630", "223630", "226630", "227630"};

         // The loop starts the day after myEndDate, even though the condition above compares
         // against the bean's end date.
         startDate = DateHelper.tomorrow(myEndDate);
         final Date tempEndDate = DateHelper.getLastDayOfMonth(mForValidDate);

         while (DateHelper.beforeOrEqual(startDate, tempEndDate)) {
            final Date endDate = DateHelper.getLastDayOfMonth(startDate);
            final List<ValuepositionContainer> valuePositionli = ReportEmployeesHandlingHelper.getValuePositionsLi(iEWTData.getOidEmployee(), valueTypeNumbers, mForEffectiveDate, startDate, endDate);

            for (final ValuepositionContainer valuepositionContainer : valuePositionli) {
               getValuesFromValuePositionData(startDate, endDate, valuepositionContainer);
            }

            startDate = DateHelper.tomorrow(endDate);
         }
      }

      // A fresh month list for each bean. Carried-forward entries and subclass code fill it, and
      // createLStB and fill read it.
      mLStBMonate = new LStBMonate();


      // The Märzklausel positions are added once, after all months, and the list is cleared so
      // that no other bean adds them again.
      if (   (mValuePositionsMKFJLi != null)
          && !mValuePositionsMKFJLi.isEmpty())
      {
         for (final ValuepositionContainer vPContainer : mValuePositionsMKFJLi) {
            getValuesFromValuePositionDataMaerzKlausel(vPContainer);
         }
         mValuePositionsMKFJLi = null;
      }

      if (   (mValuePositionsMKFJSWLi != null)
          && !mValuePositionsMKFJSWLi.isEmpty())
      {
         for (final ValuepositionContainer vPContainer : mValuePositionsMKFJSWLi) {
            getValuesFromValuePositionDataMaerzKlausel(vPContainer);
         }
         mValuePositionsMKFJSWLi = null;
      }

      // ------------------------------------

      // ab 2020-01-01: Vorsorgebeitraege anteilig auf das steuerpflichtige Entgelt umrechnen
      if (DateHelper.afterOrEqual(myBeginnDate, new VDate(2020, Calendar.JANUARY, 1).getDate())) {
         // Scales the contribution fields by the taxable share of pay. For example, 32,000.00
         // gross minus 2,000.00 privileged pay gives 30,000.00, and 10,000.00 DBA/ATE pay brings
         // the total to 40,000.00. That gives a factor of 0.75, so FIELD_AGAGesRV 3,000.00 becomes
         // 2,250.00. FIELD_KV_ANA 4,000.00 with 1,000.00 voluntary becomes 3,000.00 × 0.75 +
         // 1,000.00 = 3,250.00.
         final BigDecimal steuerpflichtigesEntgelt = FIELD_z_3_arbeitslohn_brutto.subtract(FIELD_StBegVBez);
         final BigDecimal steuerfreiesEntgelt = FIELD_StFreiArbLohnDBA.add(FIELD_StFreiArbLohnATE);
         final BigDecimal gesamtesEntgelt = steuerpflichtigesEntgelt.add(steuerfreiesEntgelt);

         // With no pay at all, the fields are left unscaled instead of dividing by zero.
         if (!BigDecimalMapper.isZeroOrNull(gesamtesEntgelt)) {
            // Faktor 2-stellig gerundet
            final BigDecimal faktorSteuerpflichtig = steuerpflichtigesEntgelt.divide(gesamtesEntgelt, 2, HALF_UP);
            // The factor is rounded to two decimals before use, so 2/3 becomes 0.67 and every
            // field is scaled by that rounded value.
            FIELD_AGAGesRV = FIELD_AGAGesRV.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);
            FIELD_AGABerufVersorg = FIELD_AGABerufVersorg.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);
            FIELD_ANAGesRV = FIELD_ANAGesRV.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);

            FIELD_AV_ANA = FIELD_AV_ANA.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);

            // hier werden die freiwilligen Beträge für KV *abgezogen*, weil dann für diese der Faktor
            // NICHT gebraucht wird !!!
            FIELD_KV_ANA = FIELD_KV_ANA.subtract(mKVFreiwBeitrag);
            // The voluntary part is removed before scaling and added back after, so it always
            // stays at full value.
            FIELD_KV_ANA = FIELD_KV_ANA.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);
            FIELD_KV_ANA = FIELD_KV_ANA.add(mKVFreiwBeitrag);

            // dito PV
            FIELD_PV_ANA = FIELD_PV_ANA.subtract(mPVFreiwBeitrag);
            FIELD_PV_ANA = FIELD_PV_ANA.multiply(faktorSteuerpflichtig).setScale(2, HALF_UP);
            FIELD_PV_ANA = FIELD_PV_ANA.add(mPVFreiwBeitrag);
         }
      }

      // Runs after the monthly sums and the factor. The retroactive differences are therefore
      // added unscaled.
      calculateSVRueckrechnungDifferenzen(iEWTData);
      // ---------------------------------------------------------------------

      if (!mIsForCarriedForward) {
         // A carried-forward entry is built when the employee entered before the calculation
         // start, checked against that date's year. A predecessor also triggers one, checked
         // against the year of mForValidDate.
         boolean generateEECarriedForwardOfEntry = false;
         Date eeCarriedForwardOfEntryDate = mCalculationStartDate;
         if (DateHelper.before(iEWTData.getDateOfEntery(), mCalculationStartDate)) {
            generateEECarriedForwardOfEntry = true;
         }
         if (employee.getPredecessor() != null) {
            generateEECarriedForwardOfEntry = true;
            eeCarriedForwardOfEntryDate = DateHelper.getFirstDayOfYear(mForValidDate);
         }
         if (generateEECarriedForwardOfEntry) {
            generateEECarriedForwardOfEntry(iEWTData, myBeginnDate, eeCarriedForwardOfEntryDate);
         }
      }

      // Only the tax rows judged relevant for the adjusted span reach the subclass.
      final List<TaxContainer> listeTax = mTaxMap.get(oidEmployee);
      if (listeTax != null) {
         getTaxValues(filterRelevant(listeTax, myBeginnDate, myEndDate), myBeginnDate, myEndDate);
      }

      // Only the second element of each calculated array is kept. The list stays in the same order
      // as mStatisticalValueTPs.
      for (final StatisticalValueTP statisticalValueTP : mStatisticalValueTPs) {
         final BigDecimal[] statisticalValues = statisticalValueTP.calculateStatisticalValue(oidEmployee, mForEffectiveDate, mListFirstDate, mListEndDate);

         mStatisticalValues.add(statisticalValues[1]);
      }

      // ---------------------------------------------------------------------

      createZusatzzeilen();

      // --------------
      // --- Prüfungen
      checkBeitragspflichtigAusSteuerfreienBezuegen();

   } // *** Ende getDataFor()

   /**
    * Throws when the eTIN is empty, except for internal use without Perfidia. In that case an
    * empty or null eTIN is returned as is.
    */
   private String getETIN(Employee pEmployee, Date pValidDate) throws BusinessDomainException {
      final Master tempMaster = pEmployee.getMaster(mForEffectiveDate, pValidDate);
      final String etin = tempMaster.getEtinNumber();
      // The check needs mEmployeeName and mEmployeeFirstName already set, because the error
      // message uses them.
      if (!mInternalUse || mUsePerfidia) {
         if (StringMapper.isNullString(etin)) {
            String message = "Mitarbeiter: " + mEmployeeName + ", " + mEmployeeFirstName + "\n"
               + "Gültig für " + DateMapper.toDDMMYYYYPointSeparationString(pValidDate) + " aus Sicht " + DateMapper.toDDMMYYYYString(mForEffectiveDate);
                  throw WTCExceptionMapper.makeNoETINforEmployee(message);
         }
      }
      return etin;
   }

   /**
    * Runs only when both contributory and tax-free ZVK levies are positive. It removes from each
    * contribution field the share caused by contributory pay that came from tax-free levies, split
    * in proportion to the total pay of that insurance branch.
    */
   private void checkBeitragspflichtigAusSteuerfreienBezuegen() {
      // ist Beitragspflichtig ZVK grösser 0 und steuerfrei ZVK grösser 0
      if ((mBeitragspflichtigZVKUmlageAGA.signum() == 1) && (mSteuerfreiZVKUmlageAGA.signum() == 1)) {
         // Example: contributory 500, tax-free 300, flat-taxed 100 and taxable 200 give a basis of
         // 400 and an addition of 300. The tax-free share is 75.0000 %, so 225.00 is attributed.
         // With KV pay of 45,000.00 that is 0.5000 %, so FIELD_KV_ANA 4,000.00 drops by 20.00 to
         // 3,980.00.
         final BigDecimal basisbetragSVBerechnungZVKUmlage = mSteuerfreiZVKUmlageAGA.add(mPauschalsteuerpflichtigZVKUmlageAGA);
         final BigDecimal svHinzurechnungsbetrag           = mBeitragspflichtigZVKUmlageAGA.subtract(mSteuerpflichtigZVKUmlageAGA);
         final BigDecimal anteilAusSteuerfrei              = divideToPercentage(mSteuerfreiZVKUmlageAGA, basisbetragSVBerechnungZVKUmlage);
         final BigDecimal beitragspflEntgeltAufSteuerfreiebBezug = multiplyPercentage(svHinzurechnungsbetrag, anteilAusSteuerfrei);

         // A branch with zero or missing total pay is skipped, so its fields stay unchanged.
         if (!BigDecimalMapper.isZeroOrNull(mGesamtesKVEntgelt)) {
            final BigDecimal anteilStFreiZVKAmKVEntgelt = divideToPercentage(beitragspflEntgeltAufSteuerfreiebBezug, mGesamtesKVEntgelt);
            FIELD_KV_ANA = subtractPercentage(FIELD_KV_ANA, anteilStFreiZVKAmKVEntgelt);
         }
         if (!BigDecimalMapper.isZeroOrNull(mGesamtesRVEntgelt)) {
            final BigDecimal anteilStFreiZVKAmRVEntgelt = divideToPercentage(beitragspflEntgeltAufSteuerfreiebBezug, mGesamtesRVEntgelt);
            FIELD_AGAGesRV        = subtractPercentage(FIELD_AGAGesRV, anteilStFreiZVKAmRVEntgelt);
            FIELD_ANAGesRV        = subtractPercentage(FIELD_ANAGesRV, anteilStFreiZVKAmRVEntgelt);
            FIELD_AGABerufVersorg = subtractPercentage(FIELD_AGABerufVersorg, anteilStFreiZVKAmRVEntgelt);
            FIELD_ANABerufVersorg = subtractPercentage(FIELD_ANABerufVersorg, anteilStFreiZVKAmRVEntgelt);
         }
         if (!BigDecimalMapper.isZeroOrNull(mGesamtesAVEntgelt)) {
            final BigDecimal anteilStFreiZVKAmAVEntgelt = divideToPercentage(beitragspflEntgeltAufSteuerfreiebBezug, mGesamtesAVEntgelt);
            FIELD_AV_ANA = subtractPercentage(FIELD_AV_ANA, anteilStFreiZVKAmAVEntgelt);
         }
         if (!BigDecimalMapper.isZeroOrNull(mGesamtesPVEntgelt)) {
            final BigDecimal anteilStFreiZVKAmPVEntgelt = divideToPercentage(beitragspflEntgeltAufSteuerfreiebBezug, mGesamtesPVEntgelt);
            FIELD_PV_ANA = subtractPercentage(FIELD_PV_ANA, anteilStFreiZVKAmPVEntgelt);
         }
      }
   }

   // Anteil von value an divisor in Prozent, 4 Nachkommastellen
   private static BigDecimal divideToPercentage(final BigDecimal value, final BigDecimal divisor) {
      // Gives the percentage to four decimals, so 1 of 3 gives 33.3333. A zero divisor would
      // throw, which is why callers check for zero first.
      return value.multiply(EINHUNDERT).divide(divisor, 4, RoundingMode.HALF_UP);
   }

   // Prozentsatz von value, auf Cent gerundet
   private static BigDecimal multiplyPercentage(final BigDecimal value, final BigDecimal percentage) {
      // Applies a percentage and rounds to cents, so 250.00 at 12.5 gives 31.25.
      return value.multiply(percentage).divide(EINHUNDERT, 2, RoundingMode.HALF_UP);
   }

   /**
    * Reduces a value by that percentage, so 250.00 less 12.5 % gives 218.75.
    */
   private static BigDecimal subtractPercentage(final BigDecimal value, final BigDecimal percentage) {
      return value.subtract(multiplyPercentage(value, percentage));
   }

   /**
    * Adds the additional lines in a fixed order and skips zero amounts. The AN Zusatzversorgung
    * line is left out whenever a carried-forward ZVK entry set the flag.
    */
   private void createZusatzzeilen() {
      addZusatzzeile("Kammerbeitrag Bremen", FIELD_Kammerbeitrag_Bremen);
      addZusatzzeile("Kammerbeitrag Saarland", FIELD_Kammerbeitrag_Saarland);
      addZusatzzeile("Stpfl. AG-Anteil zur Zusatzversorgung", FIELD_AGA_Zusatzversorgung);
      if (!mHasCFFofEntryZVK) {
         // nur anzeigen, wenn es keinen CFFofEntry für ZVK gibt
         addZusatzzeile("Stpfl. AN-Anteil zur Zusatzversorgung", FIELD_ANA_Zusatzversorgung);
      }
      addZusatzzeile("steuerfreie Fahrtkosten bei Auswärtstätigkeit", FIELD_Fahrtkosten_Auswaertstaetigkeit);
      // Relies on mStatisticalValueTPs and mStatisticalValues having the same length, which
      // getDataFor ensures by appending one value per entry.
      int n = mStatisticalValueTPs.size();
      assert n==mStatisticalValues.size();
      for (int i = 0; i < n; i++) {
         StatisticalValueTP statisticalValueTP = mStatisticalValueTPs.get(i);
         BigDecimal statisticalValue = mStatisticalValues.get(i);

      addZusatzzeile(statisticalValueTP.getLongDescription(), statisticalValue);
      }
      // Pads to at least nine lines for the report layout. More than nine lines are kept, not cut.
      while (FIELD_Zusatztext.size() < 9) {
         FIELD_Zusatztext.add("");
         FIELD_Zusatzbetrag.add("");
      }
   }

   /**
    * Zero or null amounts add nothing. Others are formatted as currency strings, so text and
    * amount indexes always match.
    */
   private void addZusatzzeile(String text, BigDecimal betrag) {
      if (!BigDecimalMapper.isZeroOrNull(betrag)) {
         FIELD_Zusatztext.add(text);
         FIELD_Zusatzbetrag.add(LStBHelper.toCurrencyFormatCentEuroSeparated(betrag));
      }
   }

   /**
    * Adds the carried-forward values for the bean's year. These are ZVK levies, social insurance
    * pay totals, and the tax sums of earlier employment entries ending after the latest withdrawal
    * before this certificate. Those entries also go into the subreport and month list, and they
    * can move mEmploymentStartDate earlier.
    */
   private void generateEECarriedForwardOfEntry(EmployeeWageTaxCertificateBean eWT, Date startDate, Date eeCarriedForwardOfEntryDate) throws BusinessDomainException {
      final String     oidEmployee     = eWT.getOidEmployee();
      final Employee   ee              = mReportValues.getEmployee(oidEmployee);
             // Reset for each bean, so only this employee's ZVK entries can suppress the AN
             // Zusatzversorgung line.
             mHasCFFofEntryZVK         = false;
      // Zusatzversorgung Einnahmen für Zusatzzeile ZVK
      EECarriedForwardZVK[] eECarriedForwardOfEntrysZVK = ee.getEECarriedForwardZVK();
      for (EECarriedForwardZVK entry : eECarriedForwardOfEntrysZVK) {
         // Only ZVK entries whose validFrom lies in the same year as the certificate start count.
         // Before 2017 they also feed FIELD_AGA_Zusatzversorgung and set the flag.
         if (getYear(startDate) == getYear(entry.getValidFrom())) {
                  if (getYear(startDate) < 2017) {
                     FIELD_AGA_Zusatzversorgung     = FIELD_AGA_Zusatzversorgung.add(entry.getTaxableAdditionalContributionER());
                     mHasCFFofEntryZVK  = true; // AN-Anteil zur Zusatzversorgung dann nicht als Zusatzzeile anzeigen
                  }
            mBeitragspflichtigZVKUmlageAGA      = mBeitragspflichtigZVKUmlageAGA.add(entry.getContributoryAssessmentER());
            mSteuerfreiZVKUmlageAGA             = mSteuerfreiZVKUmlageAGA.add(entry.getTaxfreeAssessmentER());
            mPauschalsteuerpflichtigZVKUmlageAGA = mPauschalsteuerpflichtigZVKUmlageAGA.add(entry.getLumpsumAssessmentER());
            mSteuerpflichtigZVKUmlageAGA        = mSteuerpflichtigZVKUmlageAGA.add(entry.getTaxableAdditionalContributionER());
         }
      }

      EECarriedForwardSystemSI[] eECarriedForwardSystemSI = ee.getEECarriedForwardSystemSI();

      // Carried-forward social insurance pay for the same year is added to the branch totals used
      // by checkBeitragspflichtigAusSteuerfreienBezuegen.
      for (EECarriedForwardSystemSI entry :eECarriedForwardSystemSI) {
         if (getYear(startDate) == getYear(entry.getValidFrom())) {
            mGesamtesKVEntgelt = mGesamtesKVEntgelt.add(entry.getHIPayment());
            mGesamtesRVEntgelt = mGesamtesRVEntgelt.add(entry.getPIPayment());
            mGesamtesAVEntgelt = mGesamtesAVEntgelt.add(entry.getUIPayment());
            mGesamtesPVEntgelt = mGesamtesPVEntgelt.add(entry.getNIPayment());
         }
      }

      Date employmentStartDate     = null;
      Date firstDayOfYear          = DateHelper.getFirstDayOfYear(startDate);
      EECarriedForwardOfEntry[] eECarriedForwardOfEntrys = ee.getEECarriedForwardOfEntry();
      // Starts at 1 January of the certificate year and is raised to the latest withdrawal date
      // before mEmploymentStartDate among the year's employments. Withdrawals on 31 March and 30
      // June before a start on 1 August give 30 June.
      Date                      letztesAustrittsDatum    = firstDayOfYear;
      //beim Array der Arbeitsverhältnisse muss das letzte Austrittsdatum gesucht werden (wg 2 MA in einem Jahr)
      if(eECarriedForwardOfEntrys.length>0){
         // Reads the employments from 1 January up to the day before mEmploymentStartDate, which
         // getDataFor has already set.
         final Employment[] empls =
            ee.getEmploymentHistory(mForEffectiveDate, firstDayOfYear, DateHelper.yesterday(mEmploymentStartDate));
         //jetzt von allen EmploymentUnits das Austrittsdatum suchen
         for (Employment empl : empls) {
            Date tempAustritt=empl.getDateOfWithDrawal();
            //danach maximum entweder gültigkeitsbereich oder AustrittsDatum Arbeitsverhältnisl
            if(tempAustritt!=null&& DateHelper.before(tempAustritt,mEmploymentStartDate) ){
               letztesAustrittsDatum= DateHelper.after(tempAustritt, letztesAustrittsDatum)?tempAustritt:letztesAustrittsDatum;
            }
         }
      }

      // Sorted by the comparator before the walk. The earliest start, and so mEmploymentStartDate,
      // is found by comparing each entry with the one kept so far.
      Arrays.sort(eECarriedForwardOfEntrys, new EECarriedForwardOfEntryComparator());
      nextEECarriedForwardOfEntry:
         for (EECarriedForwardOfEntry eECarriedForwardOfEntry : eECarriedForwardOfEntrys) {
            // Entries marked without significance, or ending on or before the latest withdrawal,
            // are ignored.
            if (!eECarriedForwardOfEntry.getNoSignificance() ) {
               if (DateHelper.after(eECarriedForwardOfEntry.getEmploymentUntil(), letztesAustrittsDatum)) {
                  final EmployeeForReport efr = eWT.getEmployeeForReport();
                  final String message = "Personalnummer: " + efr.getPersonnelNumberForPrint() + "; Name, Vorname: " + efr.getSurname() + ", " + efr.getFirstname();
                  // An entry without a certificate year, or with a year other than that of
                  // eeCarriedForwardOfEntryDate, stops processing with an exception naming the
                  // employee.
                  if (eECarriedForwardOfEntry.getYearOfCertificateOfWageTaxDeducation() == 0 ) {
                     throw ReportExceptionMapper.makeEECarriedForwardOfEntryMissingYearOfCertificateOfWageTaxDeducation(message);
                  }
                  if (eECarriedForwardOfEntry.getYearOfCertificateOfWageTaxDeducation() != getYear(eeCarriedForwardOfEntryDate)) {
                    throw ReportExceptionMapper.makeEECarriedForwardOfEntryYearOfCertificateOfWageTaxDeducationNotCorrect(message);
                  }
                  final Date dienstverhaeltnisVon  = eECarriedForwardOfEntry.getEmploymentFrom();
                  final Date dienstverhaeltnisBis  = eECarriedForwardOfEntry.getEmploymentUntil();
                  if (dienstverhaeltnisVon == null || dienstverhaeltnisBis == null) {
                     throw ReportExceptionMapper.makeEECarriedForwardOfEntryMissingEmploymentFromOrUntil(message);
                  }
                  // An entry that ends before 1 January of the certificate year is skipped without
                  // adding its values.
                  if (!  DateHelper.beforeOrEqual(firstDayOfYear, dienstverhaeltnisBis)) {
                     continue nextEECarriedForwardOfEntry;
                  }
                  // An entry that started in an earlier year moves the certificate start to 1
                  // January. One that started this year but before the current start moves it to
                  // its own start. The earliest such date wins.
                  if (DateHelper.before(dienstverhaeltnisVon, firstDayOfYear)) {
                     if (employmentStartDate == null || DateHelper.after(employmentStartDate, firstDayOfYear)) {
                        employmentStartDate = firstDayOfYear;
                        mEmploymentStartDate = employmentStartDate;
                     }
                  } else if (DateHelper.before(dienstverhaeltnisVon, startDate)) {
                     if (employmentStartDate == null || DateHelper.after(employmentStartDate, dienstverhaeltnisVon)) {
                        employmentStartDate = dienstverhaeltnisVon;
                        mEmploymentStartDate = employmentStartDate;
                     }
                  }
                  // The amounts are added even when the tax data below cannot be completed.
                  addSteuerVortraegeValues (eECarriedForwardOfEntry);
                  // An entry with a tax bracket goes into the subreport as is. Without one, the
                  // tax data is copied from the tax row at the later of the check date and the
                  // first entry date, and the entry reaches the subreport only if that row exists.
                  if (eECarriedForwardOfEntry.getTaxBracket() != 0) {
                     mSubReport.add(eECarriedForwardOfEntry);
                  } else {
                     // ohne Steuerklasse die Steuerdaten aus dem TaxContainer übernehmen
                     final Date taxDate      = DateHelper.max(eeCarriedForwardOfEntryDate, ee.getMinimumDateOfEntry());
                     final TaxContainer taxContainer = WageTaxCertificateContainerQueries.queryTaxContainer(oidEmployee, taxDate, taxDate);
                     if (taxContainer != null) {
                        eECarriedForwardOfEntry.setTaxBracket(       taxContainer.taxbracket);
                        eECarriedForwardOfEntry.setChildRelief(      taxContainer.childrelief);
                        eECarriedForwardOfEntry.setFreeAllowanceYY(  taxContainer.freeallowanceyy);
                        eECarriedForwardOfEntry.setAddAmountYY(      taxContainer.addamountyy);
                        eECarriedForwardOfEntry.setTypeOfChurchTaxEmployee(ChurchTaxEnum.from_int(taxContainer.churchtaxee));
                        eECarriedForwardOfEntry.setTypeOfChurchTaxSpouse(ChurchTaxEnum.from_int(taxContainer.churchtaxspouse));
                        mSubReport.add(eECarriedForwardOfEntry);
                     }
                  }
                  // Every accepted entry goes into the month list, whether or not it reached the
                  // subreport.
                  mLStBMonate.add(eECarriedForwardOfEntry, mForEffectiveDate);
               }
            }
         }
   }

    /**
     * Wage tax certificate data source. Adds carried-forward entry values to the running totals,
     * fills a carried-forward entry from those totals, and maps value position results onto the totals.
     */

    /**
     *  Collects the data for further reporting.
     */
    private void addSteuerVortraegeValues( EECarriedForwardOfEntry eECarriedForwardOfEntry ) {
        // numberofu
        FIELD_u_anz_bigdecimal = FIELD_u_anz_bigdecimal.add( BigDecimal.valueOf( eECarriedForwardOfEntry.getNumberOfU() ) );
        // numberofu as String
        mEmployerHolidaysCount = ( FIELD_u_anz_bigdecimal.intValue() == 0 ? "" : Integer.toString( FIELD_u_anz_bigdecimal.intValue() ) );
        // letters
        mCapitalLetters.setLetters( eECarriedForwardOfEntry );
        // taxfields
        FIELD_z_3_arbeitslohn_brutto = add( FIELD_z_3_arbeitslohn_brutto,eECarriedForwardOfEntry.getGrossPay() );
        // Every amount goes through add(), so a zero or null carried-forward amount leaves the
        // total unchanged instead of failing.
        FIELD_LSteuer = add( FIELD_LSteuer,eECarriedForwardOfEntry.getIncomeTax() );
        FIELD_SolZ = add( FIELD_SolZ,eECarriedForwardOfEntry.getSolidarityCharge() );
        FIELD_KiStAN = add( FIELD_KiStAN,eECarriedForwardOfEntry.getChurchTaxEE() );
        FIELD_KiStEG = add( FIELD_KiStEG,eECarriedForwardOfEntry.getChurchTaxSpouse() );
        FIELD_StBegVBez = add( FIELD_StBegVBez,eECarriedForwardOfEntry.getTaxPrivilegedPensionsOfOneYear() );
        FIELD_StBegVBezMKalJahr = add( FIELD_StBegVBezMKalJahr,eECarriedForwardOfEntry.getTaxPrivilegedPensionsDiverseYears() );
        FIELD_ErmStBetrMKalJahr = add( FIELD_ErmStBetrMKalJahr,eECarriedForwardOfEntry.getReducedTaxedPayDiverseYears() );
        FIELD_LSteuerMKalendJahr = add( FIELD_LSteuerMKalendJahr,eECarriedForwardOfEntry.getIncomeTaxDiverseYears() );
        FIELD_SolZMKalJahr = add( FIELD_SolZMKalJahr,eECarriedForwardOfEntry.getSolidarityChargeDiverseYears() );
        FIELD_KiStANMKalJahr = add( FIELD_KiStANMKalJahr,eECarriedForwardOfEntry.getChurchTaxEEDiverseYears() );
        FIELD_KiStEGMKalJahr = add( FIELD_KiStEGMKalJahr,eECarriedForwardOfEntry.getChurchTaxSpouseDiverseYears() );
        FIELD_KurzArbGeld = add( FIELD_KurzArbGeld,eECarriedForwardOfEntry.getWageReplacementBenefit() );
        FIELD_KurzArbGeldAnteilig = add( FIELD_KurzArbGeldAnteilig,eECarriedForwardOfEntry.getRedHHCompensation() );
        FIELD_StFreiArbLohnDBA = add( FIELD_StFreiArbLohnDBA,eECarriedForwardOfEntry.getTaxfreeWageDBA() );
        FIELD_StFreiArbLohnATE = add( FIELD_StFreiArbLohnATE,eECarriedForwardOfEntry.getTaxfreeWageATE() );
        FIELD_StFreiAGLeistg = add( FIELD_StFreiAGLeistg,eECarriedForwardOfEntry.getTaxfreeERWorkOfDrive() );
        FIELD_PauschAGLsitg = add( FIELD_PauschAGLsitg,eECarriedForwardOfEntry.getLumpSumTaxationERWorkOfDrive() );
        FIELD_StPflichtEntschArbLohnMKalJahr = add( FIELD_StPflichtEntschArbLohnMKalJahr,eECarriedForwardOfEntry.getTaxableCompensation() );
        FIELD_StFreiVerpfleg = add( FIELD_StFreiVerpfleg,eECarriedForwardOfEntry.getTaxfreeAllowanceOfBoard() );
        FIELD_StFreiDopHaushalt = add( FIELD_StFreiDopHaushalt,eECarriedForwardOfEntry.getTaxfreeERWorkOfHausehold() );
        // Employer and employee pension shares go straight into the z_22a and z_23a totals, so
        // they are also scaled later by the post-2020 factor in getDataFor.
        FIELD_AGAGesRV = add( FIELD_AGAGesRV,eECarriedForwardOfEntry.getERPI() );
        FIELD_ANAGesRV = add( FIELD_ANAGesRV,eECarriedForwardOfEntry.getEEPI() );
        FIELD_StFreiArbgZuschGesKV = add( FIELD_StFreiArbgZuschGesKV,eECarriedForwardOfEntry.getTaxfreeERAllowanceHIandNI() );
        FIELD_StFreiArbgZuschPrivKV = add( FIELD_StFreiArbgZuschPrivKV,eECarriedForwardOfEntry.getTaxfreeERAllowanceVHI() );
        FIELD_StFreiArbgZuschGesPV = add( FIELD_StFreiArbgZuschGesPV,eECarriedForwardOfEntry.getTaxfreeERAllowanceNIandPNI() );
        // The whole employee social insurance amount of the entry goes into FIELD_KV_ANA, not
        // split across branches.
        FIELD_KV_ANA = add ( FIELD_KV_ANA,eECarriedForwardOfEntry.getEETotalSI() );
        FIELD_PV_ANA = add ( FIELD_PV_ANA,eECarriedForwardOfEntry.getEENI() );
        FIELD_AV_ANA = add ( FIELD_AV_ANA,eECarriedForwardOfEntry.getEEUI() );
        FIELD_Priv_KV_PV = add( FIELD_Priv_KV_PV,eECarriedForwardOfEntry.getRateToPHIandPNIevidenced() );
        FIELD_SterbegeldVBZNachzahl = add( FIELD_SterbegeldVBZNachzahl,eECarriedForwardOfEntry.getDeathInServiceBenefit() );
        FIELD_ANABerufVersorg = add ( FIELD_ANABerufVersorg,eECarriedForwardOfEntry.getEEBV() );
        FIELD_AGABerufVersorg = add ( FIELD_AGABerufVersorg,eECarriedForwardOfEntry.getERBV() );
        // Kammerbeitrag
        if ( !BigDecimalMapper.isZeroOrNull( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() ) ) {
            // Chamber dues follow whichever of the two fields already holds a value. If neither
            // does, the employer's federal state key decides. With neither and another key, the
            // dues are dropped.
            if ( !BigDecimalMapper.isZeroOrNull( FIELD_Kammerbeitrag_Bremen ) ) {
                FIELD_Kammerbeitrag_Bremen = FIELD_Kammerbeitrag_Bremen.add( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() );
            } else if ( !BigDecimalMapper.isZeroOrNull( FIELD_Kammerbeitrag_Saarland ) ) {
                FIELD_Kammerbeitrag_Saarland = FIELD_Kammerbeitrag_Saarland.add( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() );
            } else if ( mEmployerFederalStateKey == 4 ) { // Bremen
                FIELD_Kammerbeitrag_Bremen = FIELD_Kammerbeitrag_Bremen.add( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() );
            } else if ( mEmployerFederalStateKey == 10 ) { // Saarland
                FIELD_Kammerbeitrag_Saarland = FIELD_Kammerbeitrag_Saarland.add( eECarriedForwardOfEntry.getDuesOfEmployeeAssociation() );
            } // if
        }
        // child allowance only for periods before 2024
        if ( DateHelper.before( mForValidDate, new VDate( 2024, 0, 1 ).getDate() ) ) {
            // The child allowance is taken over only while mForValidDate lies before 2024, as with
            // 760500.
            FIELD_AusgezKiGeld = add( FIELD_AusgezKiGeld,eECarriedForwardOfEntry.getChildAllowance() );
        } // if
        FIELD_FreibetragDBATuerkei = add( FIELD_FreibetragDBATuerkei,eECarriedForwardOfEntry.getDoubleTaxacationAgreementTurkey() );
        FIELD_Fahrtkosten_Auswaertstaetigkeit = add( FIELD_Fahrtkosten_Auswaertstaetigkeit,eECarriedForwardOfEntry.getTaxfreeCarFares() );
        FIELD_ANA_Zusatzversorgung = add( FIELD_ANA_Zusatzversorgung,eECarriedForwardOfEntry.getTaxableEEAdditionalPension() );
        // employer additional pension only without a carried-forward ZVK entry
        if ( !mHasCFFofEntryZVK ) {
            // The employer Zusatzversorgung amount is taken only when no ZVK entry of this year
            // set the flag, because those entries already fed this field.
            FIELD_AGA_Zusatzversorgung = add( FIELD_AGA_Zusatzversorgung,eECarriedForwardOfEntry.getTaxableERAdditionalPension() );
        } // if
    } // addSteuerVortraegeValues

    /**
     * If {@code summand2} is zero or null, {@code summand1} is just returned,
     * otherwise {@code summand1 + summand2}.
     * @param summand1 first summand
     * @param summand2 second summand
     * @return {@code summand1 + summand2}
     */
    private static BigDecimal add( final BigDecimal summand1, final BigDecimal summand2 ) {
        // Example: 100.00 plus null gives 100.00 unchanged, and 100.00 plus 5.00 gives 105.00. A
        // null summand1 would fail on the add.
        return ( BigDecimalMapper.isZeroOrNull( summand2 ) ? summand1 : summand1.add( summand2 ) );
    } // add

	/**
	 * Fills the <code>eeCarriedForwardOfEntry</code> with all values from this current object.
	 * 
	 * @param eeCarriedForwardOfEntry CarriedForwardOfEntry to fill with wage tax certificate data
	 */
    public void fill( EECarriedForwardOfEntry eeCarriedForwardOfEntry ) {
        // The reverse of addSteuerVortraegeValues. It copies the current totals into the entry so
        // that a later run can add them back.
        eeCarriedForwardOfEntry.setNumberOfU( FIELD_u_anz_bigdecimal.intValue() );
        eeCarriedForwardOfEntry.setLetterS( mCapitalLetters.isS() );
        eeCarriedForwardOfEntry.setLetterF( mCapitalLetters.isF() );
        eeCarriedForwardOfEntry.setLetterM( mCapitalLetters.isM() );
        eeCarriedForwardOfEntry.setLetterE( mCapitalLetters.isE() );

        eeCarriedForwardOfEntry.setGrossPay( FIELD_z_3_arbeitslohn_brutto );
        eeCarriedForwardOfEntry.setIncomeTax( FIELD_LSteuer );
        eeCarriedForwardOfEntry.setSolidarityCharge( FIELD_SolZ );
        eeCarriedForwardOfEntry.setChurchTaxEE( FIELD_KiStAN );
        eeCarriedForwardOfEntry.setChurchTaxSpouse( FIELD_KiStEG );
        eeCarriedForwardOfEntry.setTaxPrivilegedPensionsOfOneYear( FIELD_StBegVBez );
        eeCarriedForwardOfEntry.setTaxPrivilegedPensionsDiverseYears( FIELD_StBegVBezMKalJahr );
        eeCarriedForwardOfEntry.setReducedTaxedPayDiverseYears( FIELD_ErmStBetrMKalJahr );
        eeCarriedForwardOfEntry.setIncomeTaxDiverseYears( FIELD_LSteuerMKalendJahr );
        eeCarriedForwardOfEntry.setSolidarityChargeDiverseYears( FIELD_SolZMKalJahr );
        eeCarriedForwardOfEntry.setChurchTaxEEDiverseYears( FIELD_KiStANMKalJahr );
        eeCarriedForwardOfEntry.setChurchTaxSpouseDiverseYears( FIELD_KiStEGMKalJahr );
        eeCarriedForwardOfEntry.setWageReplacementBenefit( FIELD_KurzArbGeld );
        eeCarriedForwardOfEntry.setRedHHCompensation( FIELD_KurzArbGeldAnteilig );
        eeCarriedForwardOfEntry.setTaxfreeWageDBA( FIELD_StFreiArbLohnDBA );
        eeCarriedForwardOfEntry.setTaxfreeWageATE( FIELD_StFreiArbLohnATE );
        eeCarriedForwardOfEntry.setTaxfreeERWorkOfDrive( FIELD_StFreiAGLeistg );
        eeCarriedForwardOfEntry.setLumpSumTaxationERWorkOfDrive( FIELD_PauschAGLsitg );
        eeCarriedForwardOfEntry.setTaxableCompensation( FIELD_StPflichtEntschArbLohnMKalJahr );
        eeCarriedForwardOfEntry.setTaxfreeAllowanceOfBoard( FIELD_StFreiVerpfleg );
        eeCarriedForwardOfEntry.setTaxfreeERWorkOfHausehold( FIELD_StFreiDopHaushalt );
        eeCarriedForwardOfEntry.setERPI( FIELD_AGAGesRV );
        eeCarriedForwardOfEntry.setEEPI( FIELD_ANAGesRV );
        eeCarriedForwardOfEntry.setTaxfreeERAllowanceHIandNI( FIELD_StFreiArbgZuschGesKV );
        eeCarriedForwardOfEntry.setTaxfreeERAllowanceVHI( FIELD_StFreiArbgZuschPrivKV );
        eeCarriedForwardOfEntry.setTaxfreeERAllowanceNIandPNI( FIELD_StFreiArbgZuschGesPV );
        eeCarriedForwardOfEntry.setEETotalSI( FIELD_KV_ANA );
        eeCarriedForwardOfEntry.setEENI( FIELD_PV_ANA );
        eeCarriedForwardOfEntry.setEEUI( FIELD_AV_ANA );
        eeCarriedForwardOfEntry.setRateToPHIandPNIevidenced( FIELD_Priv_KV_PV );
        eeCarriedForwardOfEntry.setDeathInServiceBenefit( FIELD_SterbegeldVBZNachzahl );
        eeCarriedForwardOfEntry.setERBV( FIELD_AGABerufVersorg );
        eeCarriedForwardOfEntry.setEEBV( FIELD_ANABerufVersorg );
        // Both chamber fields go into one dues amount. Reading it back later assigns it by federal
        // state again.
        eeCarriedForwardOfEntry.setDuesOfEmployeeAssociation( add( FIELD_Kammerbeitrag_Bremen,FIELD_Kammerbeitrag_Saarland ) );
        eeCarriedForwardOfEntry.setChildAllowance( FIELD_AusgezKiGeld );
        eeCarriedForwardOfEntry.setDoubleTaxacationAgreementTurkey( FIELD_FreibetragDBATuerkei );
        eeCarriedForwardOfEntry.setTaxfreeCarFares( FIELD_Fahrtkosten_Auswaertstaetigkeit );
        eeCarriedForwardOfEntry.setTaxableEEAdditionalPension( FIELD_ANA_Zusatzversorgung );
        eeCarriedForwardOfEntry.setTaxableERAdditionalPension( FIELD_AGA_Zusatzversorgung );

        // The last month's tax data becomes the entry's tax data. This expects the month list to
        // hold at least one month, and get(-1) throws otherwise.
        final List<LStBMonat> lStBMonate = mLStBMonate.getLStBMonate();
        final LStBMonat lStBMonat = lStBMonate.get( lStBMonate.size() - 1 );
        eeCarriedForwardOfEntry.setTaxBracket( lStBMonat.getSteuerklasse() );
        eeCarriedForwardOfEntry.setPercentageSplit( lStBMonat.getFaktor() );
        eeCarriedForwardOfEntry.setChildRelief( lStBMonat.getKinder() );
        eeCarriedForwardOfEntry.setTypeOfChurchTaxEmployee( lStBMonat.getKiStAbzugChurchTax() );
        eeCarriedForwardOfEntry.setTypeOfChurchTaxSpouse( lStBMonat.getKiStAbzugEhegatteChurchTax() );
        eeCarriedForwardOfEntry.setFreeAllowanceYY( lStBMonat.getSteuerfreibetragJahr() );
        eeCarriedForwardOfEntry.setAddAmountYY( lStBMonat.getHinzurechnungsbetragJahr() );
        //Ausforschen ob der betreffender Mitarbeiter im Laufe des Jahres in ein GfB Verhaeltnis gewechselt ist
        try {
            Employee employee = eeCarriedForwardOfEntry.getEmployee();

            Employment[] empls = employee.getEmploymentHistory( mForEffectiveDate );
            // Finds the earliest entry date over the employment history and checks whether the
            // employee is GfB on the day after it. Any BusinessDomainException leaves the flag
            // false.
            Date eintritt = VDate.getDateMax();

            for ( Employment empl:empls ) {
                eintritt = ( DateHelper.before( empl.getDateOfEntry(), eintritt ) ? empl.getDateOfEntry() : eintritt );
            } // for
            eeCarriedForwardOfEntry.setNoSignificance( isSuccessorGfB( employee, eintritt ) );
        } catch ( BusinessDomainException e ) {
            eeCarriedForwardOfEntry.setNoSignificance( false );
        } // try
    }

    /**
     * Adds the value position results to the social insurance totals ("Märzklausel").
     */
	private void getValuesFromValuePositionDataMaerzKlausel( final ValuepositionContainer vPContainer ) {
        // Märzklausel positions are added as single amounts, not multiplied by months, because
        // each one stands for one prior-year month.
        switch ( vPContainer.valuetypenumber ) {
			case 322620: // KV; ANA
			case 322626: // KV; ANA
			case 322630: // KV; ANA
			case 322636: // KV; ANA
				FIELD_KV_ANA = FIELD_KV_ANA.add ( vPContainer.results );
				break;
			case 328620: // Ges. RV; ANA
			case 328630: // Ges. RV; ANA
				FIELD_ANAGesRV = FIELD_ANAGesRV.add ( vPContainer.results );
				break;
			// The employer pension share is skipped for an employee who is an exempt full
			// pensioner at the position's effective date.
			case 329630: // Ges. RV; AGA
			case 329640: // Ges. RV; AGA
				 // no employer RV share for insurance-exempt full old-age pensioners
				if ( !isVersicherungsfreierAltersvollrentner( vPContainer.oidemployee, vPContainer.effectivefrom ) )	{
					FIELD_AGAGesRV = FIELD_AGAGesRV.add ( vPContainer.results );
				} // if
				break;
			case 334620: // AV; ANA
			case 334630: // AV; ANA
				FIELD_AV_ANA = FIELD_AV_ANA.add ( vPContainer.results );
				break;
			case 340620: // PV; ANA
			case 340626: // PV; ANA
			case 340630: // PV; ANA
			case 340636: // PV; ANA
				FIELD_PV_ANA = FIELD_PV_ANA.add ( vPContainer.results );
				break;
			default:
				break;
        } // switch
	} // getValuesFromValuePositionDataMaerzKlausel

    /**
     * Multiplies each position's monthly result by the number of months it overlaps the window and
     * adds it to the field for its value type. Types with a special rule use the month, the year,
     * the 220400 flag or the DBA/ATE groups to choose the target or to skip.
     */
    private void getValuesFromValuePositionData(Date pBeginnDate, Date pEndDate, final ValuepositionContainer pValuepositionContainer) {
        int vCategory = pValuepositionContainer.category;
        // Category 22 marks net positions. Only those add the December corrections 760450 to
        // 760480.
        boolean vNet = (vCategory == 22);
        // nur Wertpositionen, die den Zeitraum überschneiden
        if (DateHelper.beforeOrEqual(pValuepositionContainer.validfrom, pEndDate) &&
                DateHelper.afterOrEqual(pValuepositionContainer.validuntil, pBeginnDate)) {
            // The overlap is stretched to the end of its last month, so the window 1 to 10 May
            // still counts May in full.
            final Date vMyBD = DateHelper.max(pValuepositionContainer.validfrom, pBeginnDate);
            final Date vMyZD = DateHelper.getLastDayOfMonth(DateHelper.min(pValuepositionContainer.validuntil, pEndDate));
            BigDecimal vMonths = new BigDecimal(getDiffInMonths(DateHelper.tomorrow(vMyZD), vMyBD));
            // results ist ein Monatsbetrag
            BigDecimal vResult1Month = pValuepositionContainer.results;
            // A monthly amount of 150.00 overlapping March to May gives 450.00.
            BigDecimal vResult = vResult1Month.multiply(vMonths);
            int vVTN = pValuepositionContainer.valuetypenumber;
            switch (vVTN) {
                case 101590:
                    FIELD_PauschAGLsitg = FIELD_PauschAGLsitg.add(vResult);
                    break;

                case 102500:
                case 102505:
                    FIELD_StBegVBez = FIELD_StBegVBez.add(vResult);
                    break;

                case 102520:
                    // With a 220400 in the month, 102520 counts as current-year gross pay.
                    // Otherwise it is a multi-year privileged amount.
                    if (!mValueTypeNumber220400) {
                        FIELD_StBegVBezMKalJahr = FIELD_StBegVBezMKalJahr.add(vResult);
                    } else {
                        FIELD_z_3_arbeitslohn_brutto = FIELD_z_3_arbeitslohn_brutto.add(vResult);
                    }
                    break;

                case 102540:
                case 102550:
                    // Before 2025 these types are ignored here and 110620 is used instead. From
                    // 2025 they count only when their genesis group has no tax-free marker.
                    if (mYearInt >= 2025) {
                        if (isSteuerpflichtig(pValuepositionContainer)) {
                            FIELD_ErmStBetrMKalJahr = FIELD_ErmStBetrMKalJahr.add(vResult);
                        }
                    } // Else: Keine Bearbeitung

                    break;

                case 102560: // Sterbegeld VBZ Nachzahlung
                case 102570:
                    FIELD_SterbegeldVBZNachzahl = FIELD_SterbegeldVBZNachzahl.add(vResult);
                    break;
                case 102580:
                    // Before 2025, 102580 feeds z_19. From 2025 it feeds z_10, and only when
                    // taxable.
                    if (mYearInt < 2025) {
                        FIELD_StPflichtEntschArbLohnMKalJahr = FIELD_StPflichtEntschArbLohnMKalJahr.add(vResult);
                    } else {
                        if (isSteuerpflichtig(pValuepositionContainer)) {
                            FIELD_ErmStBetrMKalJahr = FIELD_ErmStBetrMKalJahr.add(vResult);
                        }
                    }
                    break;
                case 102590:
                    mCapitalLetters.setE();
                    break;
                case 103500:
                case 400100:
                case 400400:
                case 695200:
                case 695500:
                    FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(vResult);
                    break;
                
                case 103510: // steuerfr. Arb.lohn DBA
                case 103515:
                    FIELD_StFreiArbLohnDBA = FIELD_StFreiArbLohnDBA.add(vResult);
                    break;
                case 103520:
                    FIELD_StFreiArbLohnATE = FIELD_StFreiArbLohnATE.add(vResult);
                    break;
                case 103530:
                    FIELD_StFreiAGLeistg = FIELD_StFreiAGLeistg.add(vResult);
                    break;
                case 103540:
                    FIELD_StFreiVerpfleg = FIELD_StFreiVerpfleg.add(vResult);
                    break;
                case 103550:
                    FIELD_StFreiDopHaushalt = FIELD_StFreiDopHaushalt.add(vResult);
                    break;
                case 103570:
                    mCapitalLetters.setF();
                    break;
                case 103580:
                    FIELD_Fahrtkosten_Auswaertstaetigkeit = FIELD_Fahrtkosten_Auswaertstaetigkeit.add(vResult);
                    break;
                case 103590:
                    mCapitalLetters.setM();
                    break;

                case 103595:
                case 328510:
                case 328512:
                case 328514:
                case 328550:
                case 328610:
                case 328630:
                case 328730:
                    // Like the other guarded cases, it adds nothing when the position belongs to a
                    // DBA/ATE genesis group. The break leaves the switch.
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }

                    }
                    FIELD_ANAGesRV = FIELD_ANAGesRV.add(vResult);
                    break;

                case 103600:
                    FIELD_FreibetragDBATuerkei = FIELD_FreibetragDBATuerkei.add(vResult);
                    break;

                // Privat Krankenversicherung
                case 104710:
                case 104720:
                case 104730:
                    FIELD_Priv_KV_PV = FIELD_Priv_KV_PV.add(vResult);
                    break;
                case 110510:
                case 110610:
                case 110630:
                    FIELD_z_3_arbeitslohn_brutto = FIELD_z_3_arbeitslohn_brutto.add(vResult);
                    break;
                // Anzahl aus factor1 aufsummieren
                case 110595:
                    // The count comes from factor1 at scale 0, not from results, and is not
                    // multiplied by months.
                    FIELD_u_anz_bigdecimal = FIELD_u_anz_bigdecimal.add(toScale(0, pValuepositionContainer.factor1));
                    mEmployerHolidaysCount = FIELD_u_anz_bigdecimal.intValue() == 0 ? "" : Integer.toString(FIELD_u_anz_bigdecimal.intValue());
                    break;
                case 111140: // Steuerfreie Umlage AGA
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mSteuerfreiZVKUmlageAGA = mSteuerfreiZVKUmlageAGA.add(vResult);
                    break;
                case 111240: // Pauschalversteuerte Umlage AGA
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mPauschalsteuerpflichtigZVKUmlageAGA = mPauschalsteuerpflichtigZVKUmlageAGA.add(vResult);
                    break;
                case 111310: // ZZV AGA
                    FIELD_AGA_Zusatzversorgung = FIELD_AGA_Zusatzversorgung.add(vResult);
                    break;
                case 111320: // ZZV ANA
                    FIELD_ANA_Zusatzversorgung = FIELD_ANA_Zusatzversorgung.add(vResult);
                    break;
                case 111340: // Steuerpflichtige Umlage AGA
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mSteuerpflichtigZVKUmlageAGA = mSteuerpflichtigZVKUmlageAGA.add(vResult);
                    break;
                case 111540:  // Beitragspflichtige Umlage AGA
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mBeitragspflichtigZVKUmlageAGA = mBeitragspflichtigZVKUmlageAGA.add(vResult);
                    break;
                // Loads the previous year's December positions of the Märzklausel types.
                // getDataFor adds them after the monthly loop.
                case 130630:
                    // Wertpositionen aus dem Dezember des Vorjahres
                    mValuePositionsMKFJLi = ReportEmployeesHandlingHelper.getValuePositionsLi(pValuepositionContainer.oidemployee,
                            VALUETYPENUMBERS_MK_FJ,
                            mForEffectiveDate,
                            DateHelper.getFirstDayOfMonth(DateHelper.yesterday(DateHelper.getFirstDayOfYear(pBeginnDate))),
                            DateHelper.yesterday(DateHelper.getFirstDayOfYear(pBeginnDate)));

                    break;
                case 130640:
                    // Loads the current-year January to March positions only when the result is
                    // non-zero and the employee has a Märzklausel entry whose last calculation
                    // period lies in the year after the list start. The calculation start must
                    // also fall between 31 December of the previous year and the VDate of month
                    // index 3 of the year.
                    if (0 != BigDecimalMapper.compareTo(pValuepositionContainer.results, ZERO2)) {
                        final Employee vEmployee = mReportValues.getEmployee(pValuepositionContainer.oidemployee);
                        EECarriedForwardSystemCOM[] vEECFSystemCOM = vEmployee.getEECarriedForwardSystemCOM();
                        if (vEECFSystemCOM.length > 0) {
                            EECarriedForwardSystemCOM vEECFSystemCOMObj = vEECFSystemCOM[0];
                            final Date vLastCalcPeriodFrom = vEECFSystemCOMObj.getLastCalcPeriodFrom();
                            if ((getYear(vLastCalcPeriodFrom) - getYear(mListFirstDate) == 1) &&
                                    (DateHelper.between(mCalculationStartDate, DateHelper.yesterday(DateHelper.getFirstDayOfYear(mListFirstDate)), new VDate(mYearInt, 3, 1).getDate()))) {
                                mValuePositionsMKFJSWLi = ReportEmployeesHandlingHelper.getValuePositionsLi(pValuepositionContainer.oidemployee,
                                        VALUETYPENUMBERS_MK_FJ_SW,
                                        mForEffectiveDate,
                                        pBeginnDate,
                                        DateMapper.toDate(mYear + "-03-31"));
                            }
                        }
                    }
                    break;
                case 150526: // Kurzarbeitergeld nur bis 2021
                    // 150526 counts only for windows ending before 2022.
                    if (DateHelper.before(pEndDate, new VDate(2022, 0, 1).getDate())) {
                        FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(vResult);
                    }
                    break;
                case 220400:
                    // From 2025, 220400 adds nothing here, though it still sets the month flag.
                    if (mYearInt < 2025) {
                        FIELD_StPflichtEntschArbLohnMKalJahr = FIELD_StPflichtEntschArbLohnMKalJahr.add(vResult);
                    }
                    break;
                case 220510:
                case 220610:
                case 220630:
                    FIELD_LSteuer = FIELD_LSteuer.add(vResult);
                    break;
                case 220620: // Lohnsteuer mehrere Kalenderjahre
                    // With a 220400 in the month, multi-year wage tax counts as current-year tax.
                    // Otherwise it counts as multi-year tax, and only before 2025.
                    if (!mValueTypeNumber220400) {
                        if (mYearInt < 2025) {
                            FIELD_LSteuerMKalendJahr = FIELD_LSteuerMKalendJahr.add(vResult);
                        }
                    } else {
                        FIELD_LSteuer = FIELD_LSteuer.add(vResult);
                    }
                    break;
                case 220695:
                    mCapitalLetters.setS();
                    break;
                case 223510:
                case 223610:
                case 223630:
                    FIELD_SolZ = FIELD_SolZ.add(vResult);
                    break;
                case 223620: //SolZMKalJahr
                    if (!mValueTypeNumber220400) {
                        if (mYearInt < 2025) {
                            FIELD_SolZMKalJahr = FIELD_SolZMKalJahr.add(vResult);
                        }
                    } else {
                        FIELD_SolZ = FIELD_SolZ.add(vResult);
                    }
                    break;
                case 226510:
                case 226610:
                case 226630:
                    FIELD_KiStAN = FIELD_KiStAN.add(vResult);
                    break;
                case 226620: //KiStANMKalJahr
                    if (!mValueTypeNumber220400) {
                        if (mYearInt < 2025) {
                            FIELD_KiStANMKalJahr = FIELD_KiStANMKalJahr.add(vResult);
                        }
                    } else {
                        FIELD_KiStAN = FIELD_KiStAN.add(vResult);
                    }
                    break;
                case 227510:
                case 227610:
                case 227630:
                    FIELD_KiStEG = FIELD_KiStEG.add(vResult);
                    break;
                case 227620: //KiStEGMKalJahr
                    if (!mValueTypeNumber220400) {
                        if (mYearInt < 2025) {
                            FIELD_KiStEGMKalJahr = FIELD_KiStEGMKalJahr.add(vResult);
                        }
                    } else {
                        FIELD_KiStEG = FIELD_KiStEG.add(vResult);
                    }
                    break;
                case 230510:
                    FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(vResult);

                    // From 2025 the same amount also goes into the pro-rata field, which
                    // writeLstbPersonnelSatz places first.
                    if (mYearInt >= 2025) {
                        FIELD_KurzArbGeldAnteilig = FIELD_KurzArbGeldAnteilig.add(vResult);
                    }
                    break;
                case 250510: // Kammerbeitrag Bremen
                    FIELD_Kammerbeitrag_Bremen = FIELD_Kammerbeitrag_Bremen.add(vResult);
                    break;
                case 250610: // Kammerbeitrag Saarland
                    FIELD_Kammerbeitrag_Saarland = FIELD_Kammerbeitrag_Saarland.add(vResult);
                    break;

                case 321050:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    // The total-pay sums have no printed field. They only serve as the
                    // denominators in checkBeitragspflichtigAusSteuerfreienBezuegen.
                    mGesamtesKVEntgelt = mGesamtesKVEntgelt.add(vResult);
                    break;
                case 322510:
                case 322514:
                case 322516:
                case 322518:
                case 322610:
                case 322616:
                case 322630:
                case 322636:
                case 322730:
                case 322736:
                case 351510:
                case 351516:
                case 750300:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    // Employee health insurance shares are added, while 750200 below subtracts.
                    FIELD_KV_ANA = FIELD_KV_ANA.add(vResult);
                    break;
                case 327050:
                case 773050:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mGesamtesRVEntgelt = mGesamtesRVEntgelt.add(vResult);
                    break;
                case 329510:
                case 329512:
                case 329514:
                case 329520:
                case 329560:
                case 329610:
                case 329620:
                case 329640:
                case 329730:
                case 329740:
                    // Nur Valuepositions AG, für die 100% AG_RV ausgewiesen wird!
                    if (check100PercentAGBeitrag(pValuepositionContainer, vMyBD)) {
                        // The check for 100 % employer contributions comes first, so a 329740
                        // outside the accepted cases is dropped before the DBA/ATE test.
                        if (mHasDBAorATE) {
                            if (isDbaOrAteVP(pValuepositionContainer)) {
                                //wertarten überspringen und nichts machen
                                break;
                            }
                        }

                        // Adds one monthly amount for each covered month in which the employee is
                        // not an exempt full pensioner. Three months with one exempt month add
                        // twice the monthly amount.
                        for (Iterator vIterator = new Period(vMyBD, vMyZD).iterator(); vIterator.hasNext();) {
                            Period vPeriod = (Period) vIterator.next();
                            // keine Summenbildung von AG RV-Beiträgen, wenn es ein versicherungsfreier Altersvollrentner ist
                            if (!isVersicherungsfreierAltersvollrentner(pValuepositionContainer.oidemployee, vPeriod.from)) {
                               FIELD_AGAGesRV = FIELD_AGAGesRV.add(vResult1Month);
                            }
                        }
                    }
                    break;
                case 333050:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mGesamtesAVEntgelt = mGesamtesAVEntgelt.add(vResult);
                    break;
                case 334510:
                case 334514:
                case 334610:
                case 334630:
                case 334730:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    FIELD_AV_ANA = FIELD_AV_ANA.add(vResult);
                    break;
                case 339050:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    mGesamtesPVEntgelt = mGesamtesPVEntgelt.add(vResult);
                    break;
                case 340510:
                case 340514:
                case 340516:
                case 340518:
                case 340610:
                case 340616:
                case 340630:
                case 340636:
                case 340730:
                case 340736:
                case 355510:
                case 355516:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    FIELD_PV_ANA = FIELD_PV_ANA.add(vResult);
                    break;
                // 750200 is taken off FIELD_KV_ANA. It is still skipped for DBA/ATE groups.
                case 750200:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }
                    // Beitragsberichtigung (negativ)
                    FIELD_KV_ANA = FIELD_KV_ANA.subtract(vResult);
                    break;
                case 760100:
                    // The December checks use the start of the overlap. A position overlapping
                    // only December in the window counts, and vResult is the full multiplied
                    // amount.
                    if (isDecember(vMyBD)) {
                        FIELD_LSteuer = FIELD_LSteuer.subtract(vResult);
                    }
                    break;
                case 760110:
                    if (isDecember(vMyBD)) {
                        FIELD_SolZ = FIELD_SolZ.subtract(vResult);
                    }
                    break;
                case 760120:
                    if (isDecember(vMyBD)) {
                        FIELD_KiStAN = FIELD_KiStAN.subtract(vResult);
                    }
                    break;
                case 760130:
                    if (isDecember(vMyBD)) {
                        FIELD_KiStEG = FIELD_KiStEG.subtract(vResult);
                    }
                    break;
                case 760450:
                    // The additions apply only to net positions in December, while 760100 to
                    // 760130 subtract for any category.
                    if (isDecember(vMyBD) && vNet) {
                        FIELD_LSteuer = FIELD_LSteuer.add(vResult);
                    }
                    break;
                case 760460:
                    if (isDecember(vMyBD) && vNet) {
                        FIELD_SolZ = FIELD_SolZ.add(vResult);
                    }
                    break;
                case 760470:
                    if (isDecember(vMyBD) && vNet) {
                        FIELD_KiStAN = FIELD_KiStAN.add(vResult);
                    }
                    break;
                case 760480:
                    if (isDecember(vMyBD) && vNet) {
                        FIELD_KiStEG = FIELD_KiStEG.add(vResult);
                    }
                    break;
                case 760500:
                    // Before 2024 only, matching addSteuerVortraegeValues.
                    if (DateHelper.before(mForValidDate, new VDate(2024, 0, 1).getDate())) {
                        FIELD_AusgezKiGeld = FIELD_AusgezKiGeld.add(vResult);
                    }
                    break;
                // freiwilliger KV-Beitrag
                case 770000:
                case 770005:
                    // Voluntary health insurance is also tracked separately, so the post-2020
                    // factor leaves it untouched.
                    FIELD_KV_ANA = FIELD_KV_ANA.add(vResult);
                    mKVFreiwBeitrag = mKVFreiwBeitrag.add(vResult);
                    break;
                case 770020:
                case 770025:
                case 770030:
                case 770035:
                case 770040:
                case 770045:
                    FIELD_StFreiArbgZuschGesKV = FIELD_StFreiArbgZuschGesKV.add(vResult);
                    break;
                case 770120: // Private Zuschuss des AGs zur KV
                case 770130:
                case 770140:
                    FIELD_StFreiArbgZuschPrivKV = FIELD_StFreiArbgZuschPrivKV.add(vResult);
                    break;
                case 771000: // freiwilliger PV-Beitrag
                    FIELD_PV_ANA = FIELD_PV_ANA.add(vResult);
                    mPVFreiwBeitrag = mPVFreiwBeitrag.add(vResult);
                    break;
                case 771020:
                case 771030:
                case 771040:
                case 771120:
                case 771130:
                case 771140:
                    FIELD_StFreiArbgZuschGesPV = FIELD_StFreiArbgZuschGesPV.add(vResult);
                    break;
                // wenn nicht DBA
                case 775510:
                case 775514:
                case 775560:
                case 775610:
                case 775630:
                case 775640:
                case 775730:
                    if (mHasDBAorATE) {
                        if (isDbaOrAteVP(pValuepositionContainer)) {
                            //wertarten überspringen und nichts machen
                            break;
                        }
                    }

                    // Per-month loop for the employer BV share, skipping months of exempt full
                    // pensioners, just as for 329xxx.
                    for (Iterator vIterator = new Period(vMyBD, vMyZD).iterator(); vIterator.hasNext();) {
                        Period vPeriod = (Period) vIterator.next();
                        // keine Summenbildung von AG BV-Beiträgen, wenn es ein versicherungsfreier Altersvollrentner ist
                        if (!isVersicherungsfreierAltersvollrentner(pValuepositionContainer.oidemployee, vPeriod.from)) {
                            FIELD_AGABerufVersorg = FIELD_AGABerufVersorg.add(vResult1Month);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * <p>
     * Reporting service to provide the data for the printout of the wage tax
     * certificates.
     * </p>
     */

    /**
     * Prueft, ob in der Genesis-Gruppe der Wertposition ein Kennzeichen vorhanden ist,
     * nach dem die Bezuege nicht steuerpflichtig sind.
     **/
    private boolean isSteuerpflichtig(ValuepositionContainer valuepositionContainer) {
        // Reads every position of the same genesis group, with no date filter, and stops at the
        // first tax-free marker among 103510, 103515, 103520 and 104600. A group with no rows
        // counts as taxable.
        boolean isSteuerpflichtig = true;
        PersistencyDataSet valuePositionDatas = this.daoValueposition
                .getDataSet(null, Restrictions.conjunction(new Criterion[]{Restrictions.eq("oidgenesisparent", valuepositionContainer.oidgenesisparent)}));
        if (valuePositionDatas != null) {
            while (isSteuerpflichtig && valuePositionDatas.hasNext()) {
                ValuepositionContainer valuePositionContainer = (ValuepositionContainer) valuePositionDatas.getNext();
                switch (valuePositionContainer.valuetypenumber) {
                    // Kennzeichen Bezug gemindert um 100 Prozent vorhanden -> nicht steuerpflichtig -> keine Lohnsteuerbescheinigung
                    case 103510:
                    case 103515:
                    case 103520:
                    case 104600:
                        isSteuerpflichtig = false; //no check ondate needed; ever no lst cert needed
                        break;
                    default:
                        break;
                }
            }
        }
        return isSteuerpflichtig;
    }

    /**
     * @param valuepositionContainer {@link ValuepositionContainer}
     * @param beginnmonat                first day of  monat des berechnungsmonats
     * @return true wenn dieser VP Eintrag in die Berechnung des 100%igen
     * AGZ Beitrages mit einbezogen werden soll.
     */
    private boolean check100PercentAGBeitrag(ValuepositionContainer valuepositionContainer,
                                             Date beginnmonat) {
        // Only 329740 is restricted. From 2024 it counts for person groups 107, 111 and 127 at the
        // given month, and before 2024 it never counts. Every other value type counts.
        if (valuepositionContainer.valuetypenumber == 329740) {
            if (DateHelper.afterOrEqual(beginnmonat, new VDate(2024,
                    Calendar.JANUARY, 1).getDate())) {
                InsuranceallContainer insurance = this.getInsurance(valuepositionContainer.oidemployee, beginnmonat);
                if (insurance != null
                        && (insurance.persongroup == 107 || insurance.persongroup == 111 || insurance.persongroup == 127)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }


    /**
     * <p>
     *    Summiert die monatlichen Betraege der Wertart 110620 im Zeitraum auf, je nach
     *    mValueTypeNumber220400 in FIELD_z_3_arbeitslohn_brutto oder FIELD_ErmStBetrMKalJahr.
     * </p>
     *
     * @param employeeid  Mitarbeiter OID
     * @param myBeginnDate   Lohnsteuerbescheinigung Anfang
     * @param myEndDate   Lohnsteuerbescheinigung Ende
     */
    private void getValuesFromVPDataForErmaessigtSBZ(String employeeid, Date myBeginnDate, Date myEndDate) {
        // Reads value positions of type 110620 for the month at mForEffectiveDate as both
        // effective dates.
        ValuePosition[] valuePositions = ValuePosition.getValuePositions(employeeid,
                mForEffectiveDate, mForEffectiveDate, myBeginnDate, myEndDate,
                110620);
        for (ValuePosition vp : valuePositions) {
            // The month counting is the same as in getValuesFromValuePositionData, so a position
            // overlapping the window counts for whole months.
            Date beginDate = DateHelper.max(vp.getValidFrom(), myBeginnDate);
            Date endDate = DateHelper.getLastDayOfMonth(DateHelper.min(vp.getValidUntil(),
                    myEndDate));
            //ganze Monate, kein anteiliger Monat
            BigDecimal months = new BigDecimal(getDiffInMonths(DateHelper.tomorrow(endDate),
                    beginDate));
            BigDecimal result = vp.getResult().multiply(months);
            // Uses the 220400 flag set for the current month in getDataFor.
            if(mValueTypeNumber220400){
                FIELD_z_3_arbeitslohn_brutto = FIELD_z_3_arbeitslohn_brutto.add(result);
            } else {
                FIELD_ErmStBetrMKalJahr = FIELD_ErmStBetrMKalJahr.add(result);
            }
        }
    }

    /**
     * Applies the retroactive differences for the current year and for the year before. The
     * current year uses add=false and the previous year add=true.
     */
    private void calculateSVRueckrechnungDifferenzen(EmployeeWageTaxCertificateBean eWT)
            throws BusinessDomainException {
        // With add=false, the values seen at the end of the window are subtracted and the values
        // seen the month before its start are added back. With add=true the signs are reversed, so
        // the new state minus the old is added.
        calculateSVRueckrechnungDifferenzen(eWT, mYearInt, false);
        calculateSVRueckrechnungDifferenzen(eWT, mYearInt - 1, true);
    }

    private void calculateSVRueckrechnungDifferenzen(EmployeeWageTaxCertificateBean eWT, int year, boolean add)
            throws BusinessDomainException {
        String oidEmployee = eWT.getOidEmployee();
        // Nothing happens when the calculation start lies after the lock date, or when the lock
        // month is not before the month of mForEffectiveDate.
        Date rueckrechnungssperre = mReportHelper.getRueckrechnungssperre(year);
        if (DateHelper.after(this.mCalculationStartDate, rueckrechnungssperre)) {
            return;
        }
        if (DateHelper.afterOrEqual(DateHelper.getFirstDayOfMonth(rueckrechnungssperre),
                DateHelper.getFirstDayOfMonth(mForEffectiveDate))) {
            return;
        }
        // The window normally starts the day after the lock. For an employee who left by then, it
        // starts at the latest acknowledged certificate after the lock, if one exists.
        Date effectiveDateBegin = calculateEffectiveDateForSVRueckrechnung(eWT,
                DateHelper.tomorrow(rueckrechnungssperre));
        // The window never starts before the first day of the bean's start month.
        if (DateHelper.after(eWT.getEmployeeStartDate(), effectiveDateBegin)) {
            effectiveDateBegin = DateHelper.getFirstDayOfMonth(eWT.getEmployeeStartDate());
        }
        Date effectiveDateEnd;
        // Carried-forward runs end at the bean's end month. Other runs end at the lock date of the
        // window start's year, or at mForEffectiveDate if that is earlier.
        if (this.mIsForCarriedForward) {
            effectiveDateEnd = DateHelper.getLastDayOfMonth(eWT.getEmployeeEndDate());
        } else {
            effectiveDateEnd = mReportHelper.getRueckrechnungssperre(getYear(effectiveDateBegin));
            if (DateHelper.before(mForEffectiveDate, effectiveDateEnd)) {
                effectiveDateEnd = mForEffectiveDate;
            }
        }
        // An empty or inverted window means no differences.
        if (DateHelper.beforeOrEqual(effectiveDateEnd, effectiveDateBegin)) {
            return;
        }
        // The earliest retroactive validfrom inside the window. Without one there is nothing to
        // correct.
        Date rueckrechnungsbeginn =
                getReturnCalculationDate(eWT.getOidEmployee(), effectiveDateBegin, effectiveDateEnd);
        if (rueckrechnungsbeginn == null) {
            return;
        }
        // Corrects only when the retroactive start lies in this year or earlier. The period runs
        // from that start to 31 December of the year, and VDate month 11 is December.
        if (getYear(rueckrechnungsbeginn) <= year) {
            Date validFrom = rueckrechnungsbeginn;
            Date validUntil = new VDate(year, 11, 31).getDate();
            Period period = new Period(validFrom, validUntil);
            // The later view is read at the first day of the window end's month, and the earlier
            // view one month before the window start.
            calculateSVRueckrechnung(oidEmployee, DateHelper.getFirstDayOfMonth(effectiveDateEnd), period, add);
            calculateSVRueckrechnung(oidEmployee, DateHelper.addMonths(effectiveDateBegin, -1), period, !add);
        }
    }

    /**
     * Returns the smallest validfrom among calculation basis rows that were effective inside the
     * window and are valid before 1 January of the window's year. It returns null when there are
     * none.
     */
    private Date getReturnCalculationDate(String oidEmployee, Date effectiveDateBegin, Date effectiveDateEnd) {
        Criterion filter = Restrictions.conjunction(new Criterion[]{Restrictions.ge("effectivefrom", DateMapper.toString(effectiveDateBegin)),
                Restrictions.le("effectivefrom", DateMapper.toString(effectiveDateEnd)),
                Restrictions.lt("validfrom", DateMapper.toString(DateHelper.getFirstDayOfYear(effectiveDateBegin))),
                Restrictions.eq("oidemployee", oidEmployee)});
        Date validFrom = null;
        PersistencyDataSet calculationbasicDatas = this.daoCalculationbasic.getDataSet(null, filter);
        while (calculationbasicDatas.hasNext()) {
            CalculationbasicContainer container = (CalculationbasicContainer) calculationbasicDatas.getNext();
            // Keeps the earliest validfrom seen so far, so the result does not depend on row
            // order.
            if (validFrom != null && !DateHelper.before(container.validfrom, validFrom)) {
                continue;
            }
            validFrom = container.validfrom;
        }
        return validFrom;
    }

    /**
     * For an employee who left on or before the lock date, it returns the effective date of the
     * newest transmitted, acknowledged, correct, undeleted normal certificate of instruction type
     * 1 or 2. That certificate must start after the lock and end before the bean's end month.
     * Otherwise it returns the lock date passed in.
     */
    private static Date calculateEffectiveDateForSVRueckrechnung(EmployeeWageTaxCertificateBean eWT,
                                                                 Date rueckrechnungssperre) {
        Date dateOfWithdrawal = eWT.getEmployeeForReport().getDateOfWithDrawal();
        if (dateOfWithdrawal != null
                && DateHelper.beforeOrEqual(dateOfWithdrawal, rueckrechnungssperre)) {
            Date validUntil = DateHelper.getFirstDayOfMonth(eWT.getEmployeeEndDate());
            // The query is sorted by VALIDFROM descending, so index 0 is the latest matching
            // certificate.
            LStBAccount[] lStBAccounts = lStBAccountPersistencyManager
                    .query(new Order[]{Order.desc("VALIDFROM")}, Restrictions.conjunction(new Criterion[]{
                            Restrictions.eq("OIDEMPLOYEE", eWT.getOidEmployee()),
                            Restrictions.gt("VALIDFROM", DateMapper.toString(rueckrechnungssperre)),
                            Restrictions.lt("VALIDUNTIL", DateMapper.toString(validUntil)),
                            Restrictions.eq("TRANSMITTED", BooleanMapper.toString(true)),
                            Restrictions.eq("DELETED", BooleanMapper.toString(false)),
                            Restrictions.eq("ACKNOWLEDGED", BooleanMapper.toString(true)),
                            Restrictions.eq("INCORRECT", BooleanMapper.toString(false)),
                            Restrictions.in("TYPEOFINSTRUCTION",
                                    new String[]{Integer.toString(1),
                                            Integer.toString(2)}),
                            Restrictions.eq("CANCELED", LStBAccount.CancelFlag.Normal.toDBString())}), true);
            if (lStBAccounts.length > 0) {
                return lStBAccounts[0].getEffectiveFrom();
            }
        }
        return rueckrechnungssperre;
    }

    /**
     * Reads the recalculation value types as seen at effectiveDate and reloads mRCInsuranceAllMap
     * for the same view before summing. The exemption checks for earlier dates therefore use
     * matching insurance rows.
     */
    private void calculateSVRueckrechnung(String oidEmployee, Date effectiveDate, Period period, boolean add)
            throws BusinessDomainException {
        List<ValuepositionContainer> valuePositions =
                ReportEmployeesHandlingHelper.getValuePositionsLi(
                        oidEmployee, WageTaxCertificateDataSource2016.VALUETYPENUMBERS_RUECKRECHNUNG_SV,
                        effectiveDate, period.from, period.until);
        List<String> employees = new LinkedList<String>();
        employees.add(oidEmployee);
        mRCInsuranceAllMap = queryHashMapInsuranceall(employees, effectiveDate, period.from, period.until);
        for (ValuepositionContainer vp : valuePositions) {
            calculateSVRueckrechnung(vp, period, add);
        }
        // The BV differences are computed from the same positions with the same sign.
        calculate23b(valuePositions, period, add);
    }

    /**
     * For each month of the period, it skips months in which the employee is an exempt full
     * pensioner at month end. It then applies each of the seven pairs of employee BV contribution
     * type and employer BV amount type.
     */
    private void calculate23b(List<ValuepositionContainer> valuePositions, Period period, boolean add) {
        if (valuePositions.isEmpty()) {
            return;
        }
        String oidEmployee = valuePositions.get(0).oidemployee;
        for (Period month : period) {
            Date validDate = month.until;
            if (isVersicherungsfreierAltersvollrentner(oidEmployee, validDate)) {
                continue;
            }
            calculate23b(valuePositions, validDate, add, 774510, 775510);
            calculate23b(valuePositions, validDate, add, 774514, 775514);
            calculate23b(valuePositions, validDate, add, 774550, 775560);
            calculate23b(valuePositions, validDate, add, 774610, 775610);
            calculate23b(valuePositions, validDate, add, 774620, 775630);
            calculate23b(valuePositions, validDate, add, 774630, 775640);
            calculate23b(valuePositions, validDate, add, 774730, 775730);
        }
    }

    /**
     * A month without the contribution type changes nothing. Otherwise add=true adds contribution
     * minus employer amount, so 80.00 against 30.00 adds 50.00, and add=false subtracts the same
     * difference.
     */
    private void calculate23b(List<ValuepositionContainer> valuePositions, Date validDate, boolean add,
                              int valueTypeNumberBVBeitrag, int valueTypeNumberBVAGZ) {
        List<ValuepositionContainer> valuePositionsBVBeitrag =
                getValuePositions(valuePositions, validDate, valueTypeNumberBVBeitrag);
        if (valuePositionsBVBeitrag.isEmpty()) {
            return;
        }
        List<ValuepositionContainer> valuePositionsBVAGZ =
                getValuePositions(valuePositions, validDate, valueTypeNumberBVAGZ);
        BigDecimal sumBVBeitrag = getSum(valuePositionsBVBeitrag);
        BigDecimal sumBVAGZ = getSum(valuePositionsBVAGZ);
        if (add) {
            FIELD_ANABerufVersorg = FIELD_ANABerufVersorg.add(sumBVBeitrag).subtract(sumBVAGZ);
        } else {
            FIELD_ANABerufVersorg = FIELD_ANABerufVersorg.subtract(sumBVBeitrag).add(sumBVAGZ);
        }
    }

    private List<ValuepositionContainer> getValuePositions(List<ValuepositionContainer> valuePositions,
                                                           Date validDate, int valueTypeNumber) {
        List<ValuepositionContainer> result = new ArrayList<>();
        for (ValuepositionContainer valuePosition : valuePositions) {
            // A position counts when it has the wanted type, its validity contains the date, and
            // it is not in a DBA/ATE genesis group.
            if (valuePosition.valuetypenumber == valueTypeNumber
                    && DateHelper.between(validDate, valuePosition.validfrom, valuePosition.validuntil)
                    && (!mHasDBAorATE || !isDbaOrAteVP(valuePosition))) {
                result.add(valuePosition);
            }
        }
        return result;
    }

    /**
     * Plain sum of monthly results, which is BigDecimal.ZERO for an empty list.
     */
    private static BigDecimal getSum(List<ValuepositionContainer> valuePositions) {
        BigDecimal result = BigDecimal.ZERO;
        for (ValuepositionContainer valuePosition : valuePositions) {
            result = result.add(valuePosition.results);
        }
        return result;
    }

    /**
     * Clips the position to the period, counts the months inclusively and adds the signed total to
     * the field for its type. With add=false every amount is negated.
     */
    private void calculateSVRueckrechnung(ValuepositionContainer valueposition, Period period, boolean add) {
        Date beginDate = DateHelper.max(valueposition.validfrom, period.from);
        Date endDate = DateHelper.min(valueposition.validuntil, period.until);
        // A position outside the period adds nothing.
        if (DateHelper.after(beginDate, endDate)) {
            return;
        }

        BigDecimal result1Month = add ? valueposition.results : valueposition.results.negate();
        // Unlike the monthly path, the end is not moved to its month end and one is added. A span
        // from 1 February to 30 April counts 3 months.
        BigDecimal months = new BigDecimal(getDiffInMonths(endDate, beginDate) + 1);
        BigDecimal result = result1Month.multiply(months);

        switch (valueposition.valuetypenumber) {
            case 102500:
            case 102505:
                FIELD_StBegVBez = FIELD_StBegVBez.add(result);
                break;
            case 103500:
            case 400100:
            case 400400:
            case 695200:
            case 695500:
                FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(result);
                break;
            case 103595:
            case 328510:
            case 328512:
            case 328514:
            case 328550:
            case 328610:
            case 328630:
            case 328730:
                // Same DBA/ATE guard as the monthly path, written on one line.
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                FIELD_ANAGesRV = FIELD_ANAGesRV.add(result);
                break;
            case 104710:
            case 104720:
            case 104730:
                FIELD_Priv_KV_PV = FIELD_Priv_KV_PV.add(result);
                break;
            case 111140:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mSteuerfreiZVKUmlageAGA = mSteuerfreiZVKUmlageAGA.add(result);
                break;
            case 111240:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mPauschalsteuerpflichtigZVKUmlageAGA = mPauschalsteuerpflichtigZVKUmlageAGA.add(result);
                break;
            case 111310:
                FIELD_AGA_Zusatzversorgung = FIELD_AGA_Zusatzversorgung.add(result);
                break;
            case 111320:
                FIELD_ANA_Zusatzversorgung = FIELD_ANA_Zusatzversorgung.add(result);
                break;
            case 111340:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mSteuerpflichtigZVKUmlageAGA = mSteuerpflichtigZVKUmlageAGA.add(result);
                break;
            case 111540:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mBeitragspflichtigZVKUmlageAGA = mBeitragspflichtigZVKUmlageAGA.add(result);
                break;
            case 150526:
                if (DateHelper.before(endDate, new VDate(2022, 0, 1).getDate())) {
                    FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(result);
                }
                break;
            case 230510:
                FIELD_KurzArbGeld = FIELD_KurzArbGeld.add(result);
                if (mYearInt >= 2025) {
                    FIELD_KurzArbGeldAnteilig = FIELD_KurzArbGeldAnteilig.add(result);
                }
                break;
            case 250610:
                FIELD_Kammerbeitrag_Saarland = FIELD_Kammerbeitrag_Saarland.add(result);
                break;
            case 321050:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mGesamtesKVEntgelt = mGesamtesKVEntgelt.add(result);
                break;
            case 322510:
            case 322514:
            case 322516:
            case 322518:
            case 322610:
            case 322616:
            case 322630:
            case 322636:
            case 322730:
            case 322736:
            case 351510:
            case 351516:
            case 750300:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                FIELD_KV_ANA = FIELD_KV_ANA.add(result);
                break;
            case 327050:
            case 773050:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mGesamtesRVEntgelt = mGesamtesRVEntgelt.add(result);
                break;
            case 329510:
            case 329512:
            case 329514:
            case 329520:
            case 329560:
            case 329610:
            case 329620:
            case 329640:
            case 329730:
            case 329740:
                // The per-month loop adds the signed monthly amount, so a negative pass removes
                // one month's share for each non-exempt month.
                if (check100PercentAGBeitrag(valueposition, beginDate)
                        && (!mHasDBAorATE || !isDbaOrAteVP(valueposition))) {
                    // only months in which the employee is not an exempt full-pension recipient count
                    for (Iterator iterator = new Period(beginDate, endDate).iterator(); iterator.hasNext();) {
                        Period month = (Period) iterator.next();
                        if (!isVersicherungsfreierAltersvollrentner(valueposition.oidemployee, month.from)) {
                            FIELD_AGAGesRV = FIELD_AGAGesRV.add(result1Month);
                        }
                    }
                }
                break;
            case 333050:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mGesamtesAVEntgelt = mGesamtesAVEntgelt.add(result);
                break;
            case 334510:
            case 334514:
            case 334610:
            case 334630:
            case 334730:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                FIELD_AV_ANA = FIELD_AV_ANA.add(result);
                break;
            case 339050:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                mGesamtesPVEntgelt = mGesamtesPVEntgelt.add(result);
                break;
            case 340510:
            case 340514:
            case 340516:
            case 340518:
            case 340610:
            case 340616:
            case 340630:
            case 340636:
            case 340730:
            case 340736:
            case 355510:
            case 355516:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                FIELD_PV_ANA = FIELD_PV_ANA.add(result);
                break;
            case 750200:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                // Subtracting the signed result keeps 750200 opposite to the other health
                // insurance types in both directions.
                FIELD_KV_ANA = FIELD_KV_ANA.subtract(result);
                break;
            case 770000:
            case 770005:
                FIELD_KV_ANA = FIELD_KV_ANA.add(result);
                mKVFreiwBeitrag = mKVFreiwBeitrag.add(result);
                break;
            case 770020:
            case 770025:
            case 770030:
            case 770035:
            case 770040:
            case 770045:
                FIELD_StFreiArbgZuschGesKV = FIELD_StFreiArbgZuschGesKV.add(result);
                break;
            case 770120:
            case 770130:
            case 770140:
                FIELD_StFreiArbgZuschPrivKV = FIELD_StFreiArbgZuschPrivKV.add(result);
                break;
            case 771000:
                FIELD_PV_ANA = FIELD_PV_ANA.add(result);
                mPVFreiwBeitrag = mPVFreiwBeitrag.add(result);
                break;
            case 771020:
            case 771030:
            case 771040:
            case 771120:
            case 771130:
            case 771140:
                FIELD_StFreiArbgZuschGesPV = FIELD_StFreiArbgZuschGesPV.add(result);
                break;
            case 775510:
            case 775514:
            case 775560:
            case 775610:
            case 775630:
            case 775640:
            case 775730:
                if (mHasDBAorATE && isDbaOrAteVP(valueposition)) break;
                for (Iterator iterator1 = new Period(beginDate, endDate).iterator(); iterator1.hasNext();) {
                    Period month = (Period) iterator1.next();
                    if (!isVersicherungsfreierAltersvollrentner(valueposition.oidemployee, month.from)) {
                        FIELD_AGABerufVersorg = FIELD_AGABerufVersorg.add(result1Month);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Delegates the two-decimal scaling to LStBHelper, which createLStB uses for the pension share
     * fields.
     */
    private static BigDecimal toScale2(BigDecimal bigDecimal) {
        return LStBHelper.toScale2(bigDecimal);
    }

    private static BigDecimal toScale(int scale, BigDecimal bigDecimal) {
        return LStBHelper.toScale(scale, bigDecimal);
    }

    /**
     * Subclasses fill the subreport and month list from the given rows, usually through
     * getTaxValuesSubreport.
     */
    protected abstract void getTaxValues(List<TaxContainer> taxContainers, Date fromDate, Date untilDate) throws BusinessDomainException;

    /**
     * Loads employment rows that were effective in the month of forEffectiveDate and overlap the
     * list window. The results are grouped by employee in validfrom order, which the getters rely
     * on for their first-match search.
     */
    private static Map<String, List<EmploymentallContainer>> queryHashMapEmploymentAll(Collection<String> oidEmployees, Date forEffectiveDate, Date listFirstDate, Date listEndDate) {
        final Map<String, List<EmploymentallContainer>> employmentAllMap = new HashMap<>();
        final Criterion filter = Restrictions.conjunction(new Criterion[]{
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
            Restrictions.le("validfrom", DateMapper.toString(listEndDate)),
            Restrictions.ge("validuntil", DateMapper.toString(listFirstDate))
        });
        // PRestrictions.in returns a list of IN restrictions, and each one is queried on its own
        // with the common filter. All results go into the same map.
        for (Criterion inRestriction: PRestrictions.in("oidemployee", oidEmployees)) {
            PersistencyDataSet employmentAllDatas = daoEmploymentall.getDataSet(new Order[]{
                Order.asc("oidemployee"),
                Order.asc("validfrom")
            }, Restrictions.and(inRestriction, filter));
            while (employmentAllDatas.hasNext()) {
                EmploymentallContainer employmentAllContainer = (EmploymentallContainer) employmentAllDatas.getNext();
                List<EmploymentallContainer> liste = employmentAllMap.get(employmentAllContainer.oidemployee);
                if (liste == null) {
                    liste = new ArrayList<>();
                    employmentAllMap.put(employmentAllContainer.oidemployee, liste);
                }
                liste.add(employmentAllContainer);
            }
        }
        return employmentAllMap;
    }

    /**
     * Same query pattern as for employment rows, for insurance rows. The constructor and
     * calculateSVRueckrechnung call it with different windows.
     */
    private static Map<String, List<InsuranceallContainer>> queryHashMapInsuranceall(Collection<String> oidEmployees, Date forEffectiveDate, Date listFirstDate, Date listEndDate) {
        final Map<String, List<InsuranceallContainer>> insuranceAllMap = new HashMap<>();
        final Criterion filter = Restrictions.conjunction(new Criterion[]{
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
            Restrictions.le("validfrom", DateMapper.toString(listEndDate)),
            Restrictions.ge("validuntil", DateMapper.toString(listFirstDate))
        });
        for (Criterion inRestriction: PRestrictions.in("oidemployee", oidEmployees)) {
            PersistencyDataSet insuranceAllDatas = daoInsuranceall.getDataSet(new Order[]{
                Order.asc("oidemployee"),
                Order.asc("validfrom")
            }, Restrictions.and(inRestriction, filter));
            while (insuranceAllDatas.hasNext()) {
                InsuranceallContainer insuranceAllContainer = (InsuranceallContainer) insuranceAllDatas.getNext();
                List<InsuranceallContainer> liste = insuranceAllMap.get(insuranceAllContainer.oidemployee);
                if (liste == null) {
                    liste = new ArrayList<>();
                    insuranceAllMap.put(insuranceAllContainer.oidemployee, liste);
                }
                liste.add(insuranceAllContainer);
            }
        }
        return insuranceAllMap;
    }

    /**
     * The company query uses one IN restriction over all company oids instead of the chunked list
     * the employee queries use.
     */
    private static Map<String, List<ComptaxofficeallContainer>> queryHashMapCompanyTaxOfficeAll(Collection<String> oidPCompanys, Date forEffectiveDate, Date listFirstDate, Date listEndDate) {
        final Map<String, List<ComptaxofficeallContainer>> comptaxofficeallMap = new HashMap<>();
        PersistencyDataSet comptaxofficeallDatas = daoComptaxofficeall.getDataSet(new Order[]{
            Order.asc("oidpcompany"),
            Order.asc("validfrom")
        }, Restrictions.conjunction(new Criterion[]{
            Restrictions.in("oidpcompany", oidPCompanys),
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
            Restrictions.le("validfrom", DateMapper.toString(listEndDate)),
            Restrictions.ge("validuntil", DateMapper.toString(listFirstDate))
        }));
        while (comptaxofficeallDatas.hasNext()) {
            ComptaxofficeallContainer comptaxofficeallContainer = (ComptaxofficeallContainer) comptaxofficeallDatas.getNext();
            List<ComptaxofficeallContainer> liste = comptaxofficeallMap.get(comptaxofficeallContainer.oidpcompany);
            if (liste == null) {
                liste = new ArrayList<>();
                comptaxofficeallMap.put(comptaxofficeallContainer.oidpcompany, liste);
            }
            liste.add(comptaxofficeallContainer);
        }
        return comptaxofficeallMap;
    }

    /**
     * Same pattern for tax rows. Their validfrom order is what getPeriodMap relies on to merge
     * adjacent periods.
     */
    private static Map<String, List<TaxContainer>> queryHashMapTax(Collection<String> oidEmployees, Date forEffectiveDate, Date listFirstDate, Date listEndDate) {
        final Map<String, List<TaxContainer>> taxMap = new HashMap<>();
        final Criterion filter = Restrictions.conjunction(new Criterion[]{
            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(forEffectiveDate))),
            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(forEffectiveDate))),
            Restrictions.le("validfrom", DateMapper.toString(listEndDate)),
            Restrictions.ge("validuntil", DateMapper.toString(listFirstDate))
        });
        for (Criterion inRestriction: PRestrictions.in("oidemployee", oidEmployees)) {
            PersistencyDataSet taxDatas = daoTax.getDataSet(new Order[]{
                Order.asc("oidemployee"),
                Order.asc("validfrom")
            }, Restrictions.and(inRestriction, filter));
            while (taxDatas.hasNext()) {
                TaxContainer taxContainer = (TaxContainer) taxDatas.getNext();
                List<TaxContainer> liste = taxMap.get(taxContainer.oidemployee);
                if (liste == null) {
                    liste = new ArrayList<>();
                    taxMap.put(taxContainer.oidemployee, liste);
                }
                liste.add(taxContainer);
            }
        }
        return taxMap;
    }


	/**
	 * Reads calculation basis rows effective from the earliest given month up to the month of
	 * mForEffectiveDate and valid before that month. For each row valid before its own
	 * effectivefrom, it records the earliest validfrom per employee under every given date not
	 * after the row's effective month end.
	 */
	@SuppressWarnings("unchecked")
	private MultiKeyMap2<String, Date, Date> queryRRBeginnMap(
			Collection<String> oidEmployees,
			Date[] effectiveDates) {
		MultiKeyMap2<String, Date, Date> validFromForOidEffectiveDate = new MultiKeyHashMap2<>();
		Date minEffectiveDate = DateHelper.min(effectiveDates);
		Criterion filter = Restrictions.conjunction(
				Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(minEffectiveDate))),
				Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
				Restrictions.lt("validfrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))
		);
		List<Criterion> inRestrictions = PRestrictions.in("oidemployee", oidEmployees);
		for (Criterion inRestriction : inRestrictions) {
			PersistencyDataSet calculationbasicDatas = daoCalculationbasic.getDataSet(null, Restrictions.and(inRestriction, filter));
			while (calculationbasicDatas.hasNext()) {
				CalculationbasicContainer container = (CalculationbasicContainer) calculationbasicDatas.getNext();
				Date validFrom = container.validfrom;
				// Only rows whose validity starts before their effectivity count, since only those
				// describe a retroactive calculation.
				if (DateHelper.before(validFrom, container.effectivefrom)) {
					String oidEmployee = container.oidemployee;
					for (Date effectiveDate : effectiveDates) {
						if (DateHelper.afterOrEqual(DateHelper.getLastDayOfMonth(container.effectivefrom), effectiveDate)) {
							Date date = validFromForOidEffectiveDate.get(oidEmployee, effectiveDate);
							// minIgnoringNulls keeps the earliest date. A row valid from 1 March
							// beats one valid from 1 May for the same key.
							validFromForOidEffectiveDate.put(oidEmployee, effectiveDate, PDateHelper.minIgnoringNulls(date, validFrom));
						}
					}
				}
			}
		}
		return validFromForOidEffectiveDate;
	}

	public abstract Map <String, Object> getParameters();


	/**
	 * Copies the current employer and employee fields and totals into a print bean. It must be
	 * called after getDataFor for the same bean.
	 */
	protected WageTaxCertificatePrintBean createPrintBean() {
		WageTaxCertificatePrintBean bean = new WageTaxCertificatePrintBean();
		bean.Field_WageTaxCertificateSubReport = mSubReport.getSubReportList();
		bean.addressFieldBeans = mAddressFieldBeans;
		bean.Field_EmployeeETIN = mEmployeeETIN;
		bean.Field_EmployeeIdentNr = mEmployeeIDENT;
		bean.pcompanykey = mPCompanyKey;
		bean.plantkey = mPlantKey;
		bean.datum = DateMapper.toDDMMYYYYPointSeparationString(mActualDate);

		bean.pers_nr = mEmployeePersonnelNumberForPrint;
		// The manually entered ELStAM birth date wins whenever it is not a null string. Otherwise
		// the master birth date is formatted.
		bean.geb_dat = StringMapper.isNullString(mEmployeeDateOfBirthELSTAM)
				? DateMapper.toDDMMYYYYPointSeparationString(mEmployeeDateOfBirth)
				: mEmployeeDateOfBirthELSTAM;
		// The dd.MM formatter gets a trailing dot, so 1 March prints as "01.03.".
		bean.dienst_dat_von = DateMapper.toDDMMPointSeparationString(mEmploymentStartDate)+".";
		bean.dienst_dat_bis = DateMapper.toDDMMPointSeparationString(mEmploymentEndDate)+".";
		bean.u_anz = mEmployerHolidaysCount;
		bean.z_2B = mCapitalLetters.toString();
		bean.z_3 = FIELD_z_3_arbeitslohn_brutto;
		bean.z_4 = FIELD_LSteuer;
		bean.z_5 = FIELD_SolZ;
		bean.z_6 = FIELD_KiStAN;
		bean.z_7 = FIELD_KiStEG;
		bean.z_8 = FIELD_StBegVBez;
		bean.z_9 = FIELD_StBegVBezMKalJahr;
		bean.z_10 = FIELD_ErmStBetrMKalJahr;
		bean.z_11 = FIELD_LSteuerMKalendJahr;
		bean.z_12 = FIELD_SolZMKalJahr;
		bean.z_13 = FIELD_KiStANMKalJahr;
		bean.z_14 = FIELD_KiStEGMKalJahr;
		bean.z_15 = FIELD_KurzArbGeld;
		bean.z_15a = FIELD_KurzArbGeldAnteilig;
		bean.z_16A = FIELD_StFreiArbLohnDBA;
		bean.z_16B = FIELD_StFreiArbLohnATE;
		bean.z_17 = FIELD_StFreiAGLeistg;
		bean.z_18 = FIELD_PauschAGLsitg;
		bean.z_19 = FIELD_StPflichtEntschArbLohnMKalJahr;
		bean.z_20 = FIELD_StFreiVerpfleg;
		bean.z_21 = FIELD_StFreiDopHaushalt;
		bean.z_22a = FIELD_AGAGesRV;
		bean.z_22b = FIELD_AGABerufVersorg;
		bean.z_23a = FIELD_ANAGesRV;
		bean.z_23b = FIELD_ANABerufVersorg;
		bean.z_24a = FIELD_StFreiArbgZuschGesKV;
		bean.z_24b = FIELD_StFreiArbgZuschPrivKV;
		bean.z_24c = FIELD_StFreiArbgZuschGesPV;
		bean.z_25 = FIELD_KV_ANA;
		bean.z_26 = FIELD_PV_ANA;
		bean.z_27 = FIELD_AV_ANA;
		bean.z_28 = FIELD_Priv_KV_PV;
		// z_29 to z_32 are null unless the pension allowance basis and, for most of them, the
		// privileged pay are non-zero, which leaves those lines empty on the form.
		bean.z_29 = getZ29();
		bean.z_30 = getZ30();
		bean.z_31 = getZ31();
		bean.z_32 = getZ32();
		bean.z_33 = FIELD_AusgezKiGeld;
		bean.z_34 = FIELD_FreibetragDBATuerkei;

		
		bean.zusatz_betrag = FIELD_Zusatzbetrag;
		bean.zusatz_text = FIELD_Zusatztext;

		bean.ag_bez = mEmployerDescription;
		bean.ag_str_nr = mEmployerStreetStreetNumber;
		bean.ag_plz = mEmployerPostalCode;
		bean.ag_ort = mEmployerCity;
		bean.Field_EmployerTaxNumber = mEmployerTaxNumber;
		bean.Field_EmployerStateTag = mEmployerStateTag;
		bean.finanzamt_bez = mEmployerWageTaxOfficeDescription;
		bean.Field_EmployeeWageTaxOfficeDescription = mEmployeeWageTaxOfficeDescription;
		bean.Field_EmployeeWageTaxOfficeNumber = mEmployeeWageTaxOfficeNumber;
		bean.finanzamt_nr = mWageTaxOfficeNumber;
		bean.Field_Year = mYear;
		// Builds the archive string from company key, list dates, name, personnel number, tax
		// number, report name and the session user.
		bean.archi_string = getArchiString();
		
		bean.transferticket = "";
		
		bean.stornoKorrektur = "";
		return bean;
	}

	public Object getFieldValue(JRField field) {
		String fieldName = field.getName();
		Object value = currentBean.getField(fieldName);
		// BigDecimal values are turned into currency strings here, and every other value is
		// returned unchanged.
		if (value instanceof BigDecimal) {
			value = LStBHelper.toCurrencyFormatCentEuroSeparated((BigDecimal)value);
		}
		return value;
	}

	// z_29
	protected BigDecimal getZ29() {
		// The basis is printed only when the privileged pay of this year is non-zero as well.
		if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag) && !BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
			return FIELD_BemGrundVersFreiBetrag;
		}

		return null;
	}
	
	/**
	 * Unlike z_29, a non-zero multi-year privileged amount alone is enough to print the period
	 * text.
	 */
	protected String getZ30() {
		if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag)
				&& (!BigDecimalMapper.isZeroOrNull(FIELD_StBegVBezMKalJahr) || !BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez))) {
			return FIELD_VersBezMonatKalJahr + NONBREAKING_SPACES;
		}
		return null;
	}
	
	protected String getZ31() {
		if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag) && !BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
			return FIELD_VBZBeginnEnde + NONBREAKING_SPACES;
		}
		return null;
	}	

	protected BigDecimal getZ32() {
		if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag) && !BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
			return FIELD_SterbegeldVBZNachzahl;
		}
		return null;
	}	
	
	protected String getArchiString() {
		ArchivingMetadata am = new ArchivingMetadata ();
		am.setCompanyKey(mPCompanyKey);
		am.setValidFrom(mListFirstDate);
		am.setValidUntil(mListEndDate);
		am.setName(mEmployeeName + ", " + mEmployeeFirstName);
		am.setPersonnelNumber(mEmployeePersonnelNumber);
		am.setTaxNumber(mEmployerTaxNumber);
		am.setReportName(getReportName());
		// The user code is read from the current session at the moment of archiving.
		am.setUserID(SessionContext.getInstance().getSession().getUserCode());
		return am.getArchiString();
	}
	

	/**
	 * Ends the current file and starts the next. The trailer is written before close, the
	 * persistency session is flushed, the transfer state is updated, and then a new file with a
	 * header is opened and the group count reset.
	 */
	protected void perfidiaWriteWhileIsNext() throws BusinessDomainException, IOException {
		String LstbNachlaufSatz = writeLstbNachlaufSatz();				
		mDateiEinschreiben.write(LstbNachlaufSatz);
		mDateiEinschreiben.close();
		SessionContext.getInstance().getPersistencySession().flush();		
		mReportDataTransfer.setValue();
		perfidiaCreateNewFileAndVorlaufSatz();				
		mEmployeeCountOfGroup = 0;
	}
	
	/**
	 * Erstellt eine neue LSTB Datei und schreibt den Vorlaufsatz
	 * @throws BusinessDomainException
	 */
	protected void perfidiaCreateNewFileAndVorlaufSatz() throws BusinessDomainException, IOException {
		// initNewFile must come first, because the header goes to the writer it creates.
		initNewFile();
		mDateiEinschreiben.write(writeLstbVorlaufSatz());		
	}
	
	/**
	 * Erstellt eine neue LSTB Datei
	 * @throws BusinessDomainException
	 */
	private void initNewFile() throws BusinessDomainException {
		// The next file number is read as a string and parsed, so a non-numeric value makes
		// parseInt throw. The file created gets that number, and the following number goes into
		// mFileNumbers.
		String fileNumber = mReportDataTransfer.getWageTaxCertificateFileNumber();
		int fileNum = Integer.parseInt(fileNumber);
		File destinationFile = mReportDataTransfer.createFile(fileNum);
		// remember the number of the next file
		mFileNumbers.add(fileNum + 1);
		
		mDateiEinschreiben = mPerfidiaResult.initPerfidiaFile(destinationFile);		
	}


	/**
	 * Builds the header record of fixed-width fields from the constants, the software version, the
	 * current employer fields and the user's contact data. The widths add up to 8192 characters
	 * before the newline.
	 */
	private String writeLstbVorlaufSatz() throws BusinessDomainException {

		// A missing user, email or phone stops file creation, because each appears twice in the
		// header.
		if (this.mUser == null || StringMapper.isNullString(mUser.getEmail())) {
			throw WTCExceptionMapper.makeUserEmailMissedDomainException();
		}

		if (StringMapper.isNullString(mUser.getPhone())) {
			throw WTCExceptionMapper.makeUserPhoneMissedDomainException();
		}

		StringBuilder stringBuilder = new StringBuilder();
		// Satz-Kennzeichen
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("VOSZ", 4));
		// Satz-Schlüssel
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength("01", 2));
		// Lohnsteuerbescheinigungs-Nummer
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength(LSTB_MERKER, 9));
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength("20260", 5));
		// Druckersoftware
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("Dravodor World Edition Personalwirtschaft", 50));
		// Erstellende Software
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mVersion, 50));
		// Datenqlle AGbezeichnung
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerDescription, 60));
		// Datenqlle Strasse
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerStreetStreetNumber, 33));
		// Datenqlle Plz
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerPostalCode, 10));
		// Datenqlle Ort
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerCity, 34));
		// Datenqlle Bundesland 
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerStateDescription, 30));
		// User Name
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getName(), 30));
		// User Telefonnummer
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getPhone(), 20));
		// User E-Mail
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getEmail(), 64));
		// Empfaenger
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerDescription, 60));
		// Empfaenger Strasse
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerStreetStreetNumber, 33));
		// Empfaenger Plz
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerPostalCode, 10));
		// Empfaenger Ort
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerCity, 34));
		// Empfaenger Bundesland
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mEmployerStateDescription, 30));
		// User Name
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getName(), 30));
		// User Telefonnummer
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getPhone(), 20));
		// User E-Mail
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(mUser.getEmail(), 64));
		// Zeichensatz laut Perfidia Zeichensatzliste
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength(
				mReportDataTransfer.getEncodingNumeric(mPerfidiaResult.getEncoding())
				, 2));
		// Suchbegriff: Firmenschluessel / Jahr.Monat
		String fileContent = mPCompanyKey + " / " +
				DateMapper.toYYYYString(mListEndDate) + "." +
				DateMapper.toDDMMYYYYString(mListEndDate).substring(2, 4);
		// The search term is the company key, " / ", the year and the two-digit month of the list
		// end. A list end in December ends in ".12".
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(fileContent, 30));
		// Reserve
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 7478));
		// Each record ends with one newline and no carriage return.
		stringBuilder.append('\n');
		return stringBuilder.toString();
	}

    /**
     * Field kinds of the fixed-width records. an and n are written as text with padding, and d1,
     * d2 and d3 are numbers with one to three decimals.
     */
    enum PerfidiaTyp {
        n /*      numerische Zahl   0-9        */,
        an /*     alphanumerischer Text         */,
        d1 /*     1×Dezimalstelle z.B. 1,5     */,
        d2 /*     2×Dezimalstellen z.B. 1,50   */,
        d3 /*     3×Dezimalstellen z.B. 1,500  */
    }

    /**
     * Writes one personnel record in a fixed field order from the LStB entity. The twelve month
     * blocks and the two padded lists keep the record at the same width whatever the data.
     */
    protected static String writeLstbPersonnelSatz(LStB lStB) {

        StringBuilder stringBuilder = new StringBuilder();


        append(stringBuilder, 6, an, lStB.getKennung());
        append(stringBuilder, 2, n, lStB.getVersionsNr());
        append(stringBuilder, 2, an, lStB.getEmpfaenger());
        append(stringBuilder, 20, an, lStB.getLStBArt());
        append(stringBuilder, 6, n, lStB.getLStBVersion());

        append(stringBuilder, 4, n, lStB.getDauerJahr());
        append(stringBuilder, 4, n, lStB.getDauerVon());
        append(stringBuilder, 4, n, lStB.getDauerBis());

        append(stringBuilder, 14, an, lStB.getETIN());
        append(stringBuilder, 11, an, lStB.getIdNr());
        append(stringBuilder, 20, an, lStB.getOrdnungsmerkmal());

        append(stringBuilder, 1, an, lStB.getPersGeschlecht());
        append(stringBuilder, 30, an, lStB.getPersNachname());
        append(stringBuilder, 30, an, lStB.getPersVorname());
        append(stringBuilder, 20, an, lStB.getPersNamensvorsatz());
        append(stringBuilder, 20, an, lStB.getPersNamenszusatz());
        append(stringBuilder, 20, an, lStB.getPersTitel());

        append(stringBuilder, 30, an, lStB.getPersGebName());
        append(stringBuilder, 20, an, lStB.getPersGebNamensvorsatz());
        append(stringBuilder, 20, an, lStB.getPersGebNamenszusatz());

        // The registered birth date from ELStAM wins when present, converted from dd.MM.yyyy.
        // Otherwise the master birth date is formatted as yyyyMMdd.
        String geburtsdatum = StringMapper.isNullString(lStB.getPersMelderechtlichesGeburtsdatum())
                ? DateMapper.toYYYYMMDDString(lStB.getPersGeburtsdatum())
                : toYYYYMMDDString(lStB.getPersMelderechtlichesGeburtsdatum());
        append(stringBuilder, 8, n, geburtsdatum);

        append(stringBuilder, 33, an, lStB.getPersAdrStr());
        append(stringBuilder, 9, n, lStB.getPersAdrHausnummer());
        append(stringBuilder, 15, an, lStB.getPersAdrHNrZusatz());
        append(stringBuilder, 40, an, lStB.getPersAdrAnschriftenzusatz());
        append(stringBuilder, 34, an, lStB.getPersAdrOrt());
        append(stringBuilder, 5, n, lStB.getPersAdrPLZ());
        append(stringBuilder, 3, an, lStB.getPersAdrAuslandLaenderkennzeichen());
        append(stringBuilder, 10, an, lStB.getPersAdrAuslandPLZ());
        append(stringBuilder, 8, n, lStB.getPersAdrPostfach());
        append(stringBuilder, 5, n, lStB.getPersAdrPostfachPLZ());

        LStBMonat[] lStBMonate = lStB.getLStBMonate();

        // Each month block is 116 characters wide. A missing month is written as 8 zeros, one
        // blank and 107 zeros, the same width as a filled block.
        for (int i = 0; i <= 11; i++) {
            if (i < lStBMonate.length) {
                LStBMonat lStBMonat = lStBMonate[i];

                append(stringBuilder, 8, n, DateMapper.toYYYYMMDDString(lStBMonat.getElstamGueltigAb()));
                append(stringBuilder, 1, n, lStBMonat.getSteuerklasse());
                append(stringBuilder, 4, d3, lStBMonat.getFaktor());
                append(stringBuilder, 3, d1, lStBMonat.getKinder());
                append(stringBuilder, 2, an, lStBMonat.getKiStAbzugKonfession());
                append(stringBuilder, 2, an, lStBMonat.getKiStAbzugEhegatteKonfession());
                append(stringBuilder, 12, d2, lStBMonat.getSteuerfreibetragJahr());
                append(stringBuilder, 12, d2, lStBMonat.getSteuerfreibetragMonat());
                append(stringBuilder, 12, d2, lStBMonat.getSteuerfreibetragWoche());
                append(stringBuilder, 12, d2, lStBMonat.getSteuerfreibetragTag());
                append(stringBuilder, 12, d2, lStBMonat.getHinzurechnungsbetragJahr());
                append(stringBuilder, 12, d2, lStBMonat.getHinzurechnungsbetragMonat());
                append(stringBuilder, 12, d2, lStBMonat.getHinzurechnungsbetragWoche());
                append(stringBuilder, 12, d2, lStBMonat.getHinzurechnungsbetragTag());
            } else {
                append(stringBuilder, 8, n, 0);
                append(stringBuilder, 1, an, "");
                append(stringBuilder, 107, n, 0);
            }
        }

        append(stringBuilder, 2, n, lStB.getAnzahlU());
        append(stringBuilder, 15, d2, lStB.getBruttoArbLohn());
        append(stringBuilder, 15, d2, lStB.getLSteuer());
        append(stringBuilder, 15, d2, lStB.getSoli());
        append(stringBuilder, 15, d2, lStB.getArbnKiSteuer());
        append(stringBuilder, 15, d2, lStB.getEhegKiSteuer());
        append(stringBuilder, 15, d2, lStB.getErmStBetrMKalJahr());
        append(stringBuilder, 15, d2, lStB.getLSteuerMKalJahr());
        append(stringBuilder, 15, d2, lStB.getSoliMKalJahr());
        append(stringBuilder, 15, d2, lStB.getKiSteuerArbnMKalJahr());
        append(stringBuilder, 15, d2, lStB.getKiSteuerEhegMKalJahr());

        // From 2025 the pro-rata short-time allowance takes the usual slot, and the full amount is
        // written later.
        if (Integer.parseInt(lStB.getDauerJahr()) >= 2025) {
            append(stringBuilder, 15, d2, lStB.getKurzArbGeldAnteilig());

        } else {
            append(stringBuilder, 15, d2, lStB.getKurzArbGeld());
        }

        append(stringBuilder, 15, d2, lStB.getStFreiArbLohnDBA());
        append(stringBuilder, 15, d2, lStB.getStFreiArbLohnATE());
        append(stringBuilder, 15, d2, lStB.getStFreiArbgLeistg());
        append(stringBuilder, 15, d2, lStB.getPauschArbgLeistg());
        append(stringBuilder, 15, d2, lStB.getStPflichtArbLohnMKalJahr());
        append(stringBuilder, 15, d2, lStB.getStFreiVerpfleg());
        append(stringBuilder, 15, d2, lStB.getStFreiDopHaushalt());
        append(stringBuilder, 15, d2, lStB.getAusgezKinderGeld());
        append(stringBuilder, 30, an, lStB.getGrossbuchstaben());

        // Statistical values come first, and the list is padded to ten pairs. With more than ten,
        // all are written and no padding follows.
        for (LStBWert lStBWert : lStB.getLStBWerte()) {
            append(stringBuilder, 60, an, lStBWert.getWertName());
            append(stringBuilder, 15, d2, lStBWert.getWert());
        }

        int anzahlFreierSaetze = 10;
        for (int i = lStB.getLStBWerte().length; i < anzahlFreierSaetze; i++) {
            append(stringBuilder, 60, an, "");
            append(stringBuilder, 15, d2, ZERO2);
        }

        // Ten empty pairs of 60 and 200 characters fill the free-text area.
        int anzahlFreierTexte = 10;
        for (int i = 0; i < anzahlFreierTexte; i++) {
            append(stringBuilder, 60, an, "");
            append(stringBuilder, 200, an, "");
        }

        append(stringBuilder, 60, an, lStB.getArbgName());
        append(stringBuilder, 4, n, lStB.getArbgFANr());
        append(stringBuilder, 100, an, lStB.getArbgFAName());
        append(stringBuilder, 13, n, lStB.getArbgStNr());
        append(stringBuilder, 33, an, lStB.getArbgAdrStr());
        append(stringBuilder, 9, n, lStB.getArbgAdrHausnummer());
        append(stringBuilder, 15, an, lStB.getArbgAdrHNrZusatz());
        append(stringBuilder, 40, an, lStB.getArbgAdrAnschriftenzusatz());
        append(stringBuilder, 34, an, lStB.getArbgAdrOrt());
        append(stringBuilder, 5, n, lStB.getArbgAdrPLZ());
        append(stringBuilder, 5, n, lStB.getArbgAdrGKPLZ());
        append(stringBuilder, 3, an, lStB.getArbgAdrAuslandLaenderkennzeichen());
        append(stringBuilder, 10, an, lStB.getArbgAdrAuslandPLZ());
        append(stringBuilder, 8, n, lStB.getArbgAdrPostfach());
        append(stringBuilder, 5, n, lStB.getArbgAdrPostfachPLZ());
        append(stringBuilder, 15, n, lStB.getPersNr());
        append(stringBuilder, 15, d2, lStB.getArbgAnteilRenVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilRenVers());
        append(stringBuilder, 34, an, lStB.getPersAdrPostfachort());
        append(stringBuilder, 34, an, lStB.getArbgAdrPostfachort());
        // The three address notes are the only fields aligned to the right.
        append(stringBuilder, 38, an, lStB.getPersAdrVermerk1(), true);
        append(stringBuilder, 38, an, lStB.getPersAdrVermerk2(), true);
        append(stringBuilder, 38, an, lStB.getPersAdrVermerk3(), true);
        append(stringBuilder, 15, d2, lStB.getErmStVbezMKalenderjahr1());
        append(stringBuilder, 4, n, lStB.getErmStVbezMKalenderjahrJahr1());
        append(stringBuilder, 15, d2, lStB.getErmStVbezMKalenderjahr2());
        append(stringBuilder, 4, n, lStB.getErmStVbezMKalenderjahrJahr2());
        append(stringBuilder, 15, d2, lStB.getErmStVbezMKalenderjahr3());
        append(stringBuilder, 4, n, lStB.getErmStVbezMKalenderjahrJahr3());
        append(stringBuilder, 15, d2, lStB.getErmStVbezMKalenderjahr4());
        append(stringBuilder, 4, n, lStB.getErmStVbezMKalenderjahrJahr4());
        append(stringBuilder, 15, d2, lStB.getVBez1());
        append(stringBuilder, 4, n, lStB.getVBezJahr1());
        append(stringBuilder, 2, n, lStB.getVBezBeginn1());
        append(stringBuilder, 2, n, lStB.getVBezEnde1());
        append(stringBuilder, 15, d2, lStB.getVBezBMGFreibetrag1());
        append(stringBuilder, 15, d2, lStB.getVBezEinmVersbezug1());
        append(stringBuilder, 15, d2, lStB.getVBez2());
        append(stringBuilder, 4, n, lStB.getVBezJahr2());
        append(stringBuilder, 2, n, lStB.getVBezBeginn2());
        append(stringBuilder, 2, n, lStB.getVBezEnde2());
        append(stringBuilder, 15, d2, lStB.getVBezBMGFreibetrag2());
        append(stringBuilder, 15, d2, lStB.getVBezEinmVersbezug2());
        append(stringBuilder, 15, d2, lStB.getVBez3());
        append(stringBuilder, 4, n, lStB.getVBezJahr3());
        append(stringBuilder, 2, n, lStB.getVBezBeginn3());
        append(stringBuilder, 2, n, lStB.getVBezEnde3());
        append(stringBuilder, 15, d2, lStB.getVBezBMGFreibetrag3());
        append(stringBuilder, 15, d2, lStB.getVBezEinmVersbezug3());
        append(stringBuilder, 15, d2, lStB.getVBez4());
        append(stringBuilder, 4, n, lStB.getVBezJahr4());
        append(stringBuilder, 2, n, lStB.getVBezBeginn4());
        append(stringBuilder, 2, n, lStB.getVBezEnde4());
        append(stringBuilder, 15, d2, lStB.getVBezBMGFreibetrag4());
        append(stringBuilder, 15, d2, lStB.getVBezEinmVersbezug4());
        append(stringBuilder, 15, d2, lStB.getKammerbeitragHB());
        append(stringBuilder, 15, d2, lStB.getKammerbeitragSL());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilWBUmlage());
        append(stringBuilder, 15, d2, lStB.getArbgAnteilZusatzVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilZusatzVers());
        append(stringBuilder, 3, an, lStB.getAnzahlArbeitstage());
        append(stringBuilder, 15, d2, lStB.getStFreiFahrtkAusw());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilKrankVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilPflegVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilArblVers());
        append(stringBuilder, 15, d2, lStB.getBeitrPrKrankVers());
        append(stringBuilder, 15, d2, lStB.getNErmStVBezMKalenderjahr1());
        append(stringBuilder, 4, an, lStB.getNErmStVBezMKalenderjahrJahr1());
        append(stringBuilder, 15, d2, lStB.getNErmStVBezMKalenderjahr2());
        append(stringBuilder, 4, an, lStB.getNErmStVBezMKalenderjahrJahr2());
        append(stringBuilder, 15, d2, lStB.getNErmStVBezMKalenderjahr3());
        append(stringBuilder, 4, an, lStB.getNErmStVBezMKalenderjahrJahr3());
        append(stringBuilder, 15, d2, lStB.getNErmStVBezMKalenderjahr4());
        append(stringBuilder, 4, an, lStB.getNErmStVBezMKalenderjahrJahr4());
        append(stringBuilder, 15, d2, lStB.getArbgAnteilBerufsVers());
        append(stringBuilder, 15, d2, lStB.getArbnAnteilBerufsVers());
        append(stringBuilder, 15, d2, lStB.getStFreiArbgZuschBerufsVers());
        append(stringBuilder, 20, an, lStB.getSortiermerkmal());
        append(stringBuilder, 15, d2, lStB.getStFreiGeKrankVers());
        append(stringBuilder, 15, d2, lStB.getStFreiPrKrankVers());
        append(stringBuilder, 15, d2, lStB.getStFreiGePflegeVers());
        append(stringBuilder, 15, d2, lStB.getFreibetragDBATuerkei());
        append(stringBuilder, 1, an, TypeOfInstructionEnumMapper.toPerfidiaString(lStB.getTypeOfInstruction()));
        append(stringBuilder, 100, an, lStB.getKmId());
        append(stringBuilder, 100, an, lStB.getRefKmId());


        // From 2025 a correction flag and the full short-time allowance use 16 characters of the
        // reserve. The 1249 filler keeps the total at the 1265 written for earlier years.
        if (Integer.parseInt(lStB.getDauerJahr()) >= 2025) {
            if (lStB.getTypeOfInstruction() == TypeOfInstructionEnum.TOI_Korrektur) {
                append(stringBuilder, 1, n, 1);
            } else {
                append(stringBuilder, 1, n, 0);
            }
            append(stringBuilder, 15, d2, lStB.getKurzArbGeld());
            append(stringBuilder, 1249, an, "");
        } else {
            append(stringBuilder, 1265, an, "");
        }

        stringBuilder.append('\n');
        return stringBuilder.toString();
    }

    /**
     * Converts dd.MM.yyyy into yyyyMMdd by position. Any other length or separator throws
     * IllegalArgumentException.
     */
    private static String toYYYYMMDDString(String datum) {
        if (datum.length() == 10 && datum.charAt(2) == '.' && datum.charAt(5) == '.') {
            return datum.substring(6) + datum.substring(3, 5) + datum.substring(0, 2);
        } else {
            throw new IllegalArgumentException("Datum " + datum + " hat nicht die korrekte Form.");
        }

    }


    /**
     * Builds the account from the current employee fields and then the LStB with its month rows,
     * totals, statistical values, employer data and pension blocks. It must be called after
     * getDataFor for the same bean.
     */
    protected LStB createLStB(final EmployeeWageTaxCertificateBean eWT, final LStBAccount refLStBAccount)
            throws BusinessDomainException {
        /*
        Der LStBAccount aus den Daten des
        Mitarbeiters schreiben.
        */
        LStBAccount lStBAccount = createLStBAccount(eWT);

        // Beschäftigungszeitraum im Kalenderjahr
        lStBAccount.setValidFrom(mEmploymentStartDate);
        // The account covers mEmploymentStartDate to mEmploymentEndDate, which
        // generateEECarriedForwardOfEntry may have moved earlier.
        lStBAccount.setValidUntil(mEmploymentEndDate);
        lStBAccount.setCancelflag(LStBAccount.CancelFlag.Normal);

        /*
        Ohne Referenz-Account ist es eine Neumeldung,
        sonst eine Korrektur mit Verweis auf die KM-Id des Referenz-Accounts.
         */
        if (refLStBAccount == null) {
            // Without a reference account the certificate is new and has an empty reference id.
            // Otherwise it is a correction that refers to the reference account's KM id.
            lStBAccount.setTypeOfInstruction(TypeOfInstructionEnum.TOI_Neu);
            lStBAccount.setReferenzKmId("");
        } else {
            lStBAccount.setTypeOfInstruction(TypeOfInstructionEnum.TOI_Korrektur);
            lStBAccount.setReferenzKmId(refLStBAccount.getKmId());
        }

        // Checked before the LStB is built from it.
        lStBAccount.check();

        LStB lStB = new LStB(lStBAccount);
        lStB.setVersionsNr("02");
        // The recipient code is set only in Perfidia mode and is empty otherwise.
        lStB.setEmpfaenger(mEmployeeShortDescSocialInsuranceLaw);
        lStB.setLStBArt("ELStAM");
        lStB.setLStBVersion(LSTB_VERSION);

        lStB.setDauerJahr(mYear);
        lStB.setDauerVon(DATEFORMAT_TTMM.format(lStBAccount.getValidFrom()));
        lStB.setDauerBis(DATEFORMAT_TTMM.format(lStBAccount.getValidUntil()));
        lStB.setETIN(lStBAccount.getETIN());

        lStB.setIdNr(lStBAccount.getIdNr());
        lStB.setOrdnungsmerkmal(lStBAccount.getOrdnungsmerkmal());
        lStB.setPersGeschlecht(mEmployeeSex);
        lStB.setPersNachname(lStBAccount.getSurname());
        lStB.setPersVorname(lStBAccount.getFirstname());
        lStB.setPersNamensvorsatz(maxLength(mEmployeeNamePrefix, 20));
        lStB.setPersNamenszusatz(maxLength(mEmployeeNameAffix, 20));
        lStB.setPersTitel(maxLength(mEmployeeTitle, 20));
        lStB.setPersGebName("");
        lStB.setPersGebNamensvorsatz("");
        lStB.setPersGebNamenszusatz("");
        lStB.setPersGeburtsdatum(mEmployeeDateOfBirth);
        lStB.setPersMelderechtlichesGeburtsdatum(mEmployeeDateOfBirthELSTAM);

        lStB.setPersAdrStr(maxLength(mEmployeeDomicilStreet, 33));
        // Hausnummer und Hausnummernzusatz auftrennen
        int positionFromStreetZusatz = getSplitPositionStreetNumberFromStreetZusatz(mEmployeeDomicilStreetNumber);
        // Splits the house number at its first non-digit, so "12a" gives number "12" and addition
        // "a". A number starting with a letter puts everything into the addition.
        lStB.setPersAdrHausnummer(maxLength(mEmployeeDomicilStreetNumber.substring(0, positionFromStreetZusatz), 9));
        lStB.setPersAdrHNrZusatz(maxLength(
                mEmployeeDomicilStreetNumber.substring(positionFromStreetZusatz, mEmployeeDomicilStreetNumber.length()).trim(), 15));
        lStB.setPersAdrAnschriftenzusatz(maxLength(mEmployeeAdressAddendum, 40));
        lStB.setPersAdrOrt(maxLength(mEmployeeDomicile, 34));
        // Ausländische Anschrift nur bei gesetztem Länderkennzeichen ungleich "D"
        if (!StringMapper.equal("D", mEmployeeDomicilStateTag)
                && !StringMapper.isNullString(mEmployeeDomicilStateTag))
        {
            lStB.setPersAdrPLZ("");
            lStB.setPersAdrAuslandLaenderkennzeichen(maxLength(mEmployeeDomicilStateTag, 3));
            lStB.setPersAdrAuslandPLZ(maxLength(mEmployeeDomicilPostalCode, 10));
        } else
        {
            // An empty state tag is treated as domestic and the field is overwritten with "D".
            mEmployeeDomicilStateTag = "D";
            lStB.setPersAdrPLZ(maxLength(mEmployeeDomicilPostalCode, 5));
            lStB.setPersAdrAuslandLaenderkennzeichen("");
            lStB.setPersAdrAuslandPLZ("");
        }
        lStB.setPersAdrPostfach("");
        lStB.setPersAdrPostfachPLZ("");

        // The month rows are moved into the LStB, made saveable and linked back to it, so later
        // saving goes through the LStB.
        for (LStBMonat lStBMonat : mLStBMonate.getLStBMonate()) {
            lStBMonat.makeSaveable();
            lStBMonat.setLStB(lStB);
            lStB.addLStBMonat(lStBMonat);
        }

        // The U count is cut to two characters.
        lStB.setAnzahlU(maxLength(mEmployerHolidaysCount,2));

        lStB.setBruttoArbLohn(FIELD_z_3_arbeitslohn_brutto);
        lStB.setLSteuer(FIELD_LSteuer);
        lStB.setSoli(FIELD_SolZ);
        lStB.setArbnKiSteuer(FIELD_KiStAN);
        lStB.setEhegKiSteuer(FIELD_KiStEG);
        lStB.setErmStBetrMKalJahr(FIELD_ErmStBetrMKalJahr);
        lStB.setLSteuerMKalJahr(FIELD_LSteuerMKalendJahr);
        lStB.setSoliMKalJahr(FIELD_SolZMKalJahr);
        lStB.setKiSteuerArbnMKalJahr(FIELD_KiStANMKalJahr);
        lStB.setKiSteuerEhegMKalJahr(FIELD_KiStEGMKalJahr);
        lStB.setKurzArbGeld(FIELD_KurzArbGeld);
        lStB.setKurzArbGeldAnteilig(FIELD_KurzArbGeldAnteilig);
        lStB.setStFreiArbLohnDBA(FIELD_StFreiArbLohnDBA);
        lStB.setStFreiArbLohnATE(FIELD_StFreiArbLohnATE);
        lStB.setStFreiArbgLeistg(FIELD_StFreiAGLeistg);
        lStB.setPauschArbgLeistg(FIELD_PauschAGLsitg);
        lStB.setStPflichtArbLohnMKalJahr(FIELD_StPflichtEntschArbLohnMKalJahr);
        lStB.setStFreiVerpfleg(FIELD_StFreiVerpfleg);
        lStB.setStFreiDopHaushalt(FIELD_StFreiDopHaushalt);
        lStB.setAusgezKinderGeld(FIELD_AusgezKiGeld);

        lStB.setGrossbuchstaben(maxLength(mCapitalLetters.toString(), 30));

        // Einbau der statistischen Werte, nur Werte ungleich 0
        int n = mStatisticalValueTPs.size();
        assert n == mStatisticalValues.size();
        for (int i = 0; i < n; i++) {
            final StatisticalValueTP statisticalValuTP = mStatisticalValueTPs.get(i);
            final BigDecimal statisticalValue = mStatisticalValues.get(i);
            if (!BigDecimalMapper.isZeroOrNull(statisticalValue)) {
                final LStBWert lStBWert = new LStBWert(lStB);
                // The running number is the position in mStatisticalValueTPs plus one, so skipped
                // zero values leave gaps, such as 1 and 3 without 2.
                lStBWert.setLfdNr(i + 1); // LfdNr beginnt mit 1
                lStBWert.setWertName(statisticalValuTP.getLongDescription());
                lStBWert.setWert(statisticalValue);
                lStB.addLStBWert(lStBWert);
            }
        }

        /*
          Firmenbezogene Felder:
        */
        lStB.setArbgName(maxLength(mEmployerDescription, 60));
        lStB.setArbgFANr(maxLength(mWageTaxOfficeNumber, 4));
        lStB.setArbgFAName(maxLength(mEmployerWageTaxOfficeDescription, 100));
        lStB.setArbgStNr(lStBAccount.getTaxNumber());
        lStB.setArbgAdrStr(maxLength(mEmployerStreetStreetNumber, 33));
        lStB.setArbgAdrHausnummer("");
        lStB.setArbgAdrHNrZusatz("");
        lStB.setArbgAdrAnschriftenzusatz("");
        lStB.setArbgAdrOrt(maxLength(mEmployerCity, 34));
        // A domestic employer gets the five-digit postal code. Otherwise the state tag goes in as
        // a country code of up to three characters, with a foreign postal code of up to ten.
        if (StringMapper.equal("D", mEmployerStateTag)) {
            lStB.setArbgAdrPLZ(maxLength(mEmployerPostalCode, 5));
            lStB.setArbgAdrGKPLZ("");
            lStB.setArbgAdrAuslandLaenderkennzeichen("");
            lStB.setArbgAdrAuslandPLZ("");
        } else {
            lStB.setArbgAdrPLZ("");
            lStB.setArbgAdrGKPLZ("");
            lStB.setArbgAdrAuslandLaenderkennzeichen(maxLength(mEmployerStateTag, 3));
            lStB.setArbgAdrAuslandPLZ(maxLength(mEmployerPostalCode, 10));
        }
        lStB.setArbgAdrPostfach("");
        lStB.setArbgAdrPostfachPLZ("");

        lStB.setPersNr(maxLength(mEmployeePersonnelNumberForPrint, 15));
        // The pension shares are scaled to two decimals, while the other amounts are passed on as
        // summed.
        lStB.setArbgAnteilRenVers(toScale2(FIELD_AGAGesRV));
        lStB.setArbnAnteilRenVers(toScale2(FIELD_ANAGesRV));
        lStB.setPersAdrPostfachort("");

        lStB.setArbgAdrPostfachort("");
        lStB.setPersAdrVermerk1(maxLength(mEmployeeAdressAddition1, 38));
        lStB.setPersAdrVermerk2(maxLength(mEmployeeAdressAddition2, 38));
        lStB.setPersAdrVermerk3(maxLength(mEmployeeAdressAddition3, 38));

        // Only the first multi-year privileged block is filled. Blocks two to four are always zero
        // and empty.
        lStB.setErmStVbezMKalenderjahr1(toScale2(FIELD_StBegVBezMKalJahr));
        if (!BigDecimalMapper.isZeroOrNull(FIELD_StBegVBezMKalJahr)) {
            lStB.setErmStVbezMKalenderjahrJahr1(maxLength(FIELD_VersBezMonatKalJahr, 4));
        } else {
            lStB.setErmStVbezMKalenderjahrJahr1("");
        }

        lStB.setErmStVbezMKalenderjahr2(ZERO2);
        lStB.setErmStVbezMKalenderjahrJahr2("");
        lStB.setErmStVbezMKalenderjahr3(ZERO2);
        lStB.setErmStVbezMKalenderjahrJahr3("");
        lStB.setErmStVbezMKalenderjahr4(ZERO2);
        lStB.setErmStVbezMKalenderjahrJahr4("");
        lStB.setVBez1(FIELD_StBegVBez);
        // The VBez1 details need a non-zero allowance basis. The year appears when either
        // privileged amount is non-zero, and begin, end, basis and one-off amount appear only when
        // this year's amount is non-zero.
        if (!BigDecimalMapper.isZeroOrNull(FIELD_BemGrundVersFreiBetrag)) {
            if (BigDecimalMapper.isZeroOrNull(FIELD_StBegVBezMKalJahr) && BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
                lStB.setVBezJahr1("");
            } else {
                lStB.setVBezJahr1(maxLength(FIELD_VersBezMonatKalJahr, 4));
            }
            if (!BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)) {
                lStB.setVBezBeginn1(maxLength(FIELD_VBZBeginnPerfidia, 2));
                lStB.setVBezEnde1(maxLength(FIELD_VBZEndePerfidia, 2));
                lStB.setVBezBMGFreibetrag1(FIELD_BemGrundVersFreiBetrag);
                lStB.setVBezEinmVersbezug1(FIELD_SterbegeldVBZNachzahl);
            } else {
                lStB.setVBezBeginn1("");
                lStB.setVBezEnde1("");
                lStB.setVBezBMGFreibetrag1(ZERO2);
                lStB.setVBezEinmVersbezug1(ZERO2);
            }
        } else {
            lStB.setVBezJahr1("");
            lStB.setVBezBeginn1("");
            lStB.setVBezEnde1("");
            lStB.setVBezBMGFreibetrag1(ZERO2);
            lStB.setVBezEinmVersbezug1(ZERO2);
        }
        // Pension blocks two to four are always empty.
        lStB.setVBez2(ZERO2);
        lStB.setVBezJahr2("");
        lStB.setVBezBeginn2("");
        lStB.setVBezEnde2("");
        lStB.setVBezBMGFreibetrag2(ZERO2);
        lStB.setVBezEinmVersbezug2(ZERO2);
        lStB.setVBez3(ZERO2);
        lStB.setVBezJahr3("");
        lStB.setVBezBeginn3("");
        lStB.setVBezEnde3("");
        lStB.setVBezBMGFreibetrag3(ZERO2);
        lStB.setVBezEinmVersbezug3(ZERO2);
        lStB.setVBez4(ZERO2);
        lStB.setVBezJahr4("");
        lStB.setVBezBeginn4("");
        lStB.setVBezEnde4("");
        lStB.setVBezBMGFreibetrag4(ZERO2);
        lStB.setVBezEinmVersbezug4(ZERO2);
        lStB.setKammerbeitragHB(FIELD_Kammerbeitrag_Bremen);
        lStB.setKammerbeitragSL(FIELD_Kammerbeitrag_Saarland);
        lStB.setArbnAnteilWBUmlage(ZERO2);
        lStB.setArbgAnteilZusatzVers(FIELD_AGA_Zusatzversorgung);
        lStB.setArbnAnteilZusatzVers(FIELD_ANA_Zusatzversorgung);
        lStB.setAnzahlArbeitstage("");
        lStB.setStFreiFahrtkAusw(FIELD_Fahrtkosten_Auswaertstaetigkeit);
        lStB.setArbnAnteilKrankVers(FIELD_KV_ANA);
        lStB.setArbnAnteilPflegVers(FIELD_PV_ANA);
        lStB.setArbnAnteilArblVers(FIELD_AV_ANA);
        lStB.setBeitrPrKrankVers(FIELD_Priv_KV_PV);
        lStB.setNErmStVBezMKalenderjahr1(ZERO2);
        lStB.setNErmStVBezMKalenderjahrJahr1("");
        lStB.setNErmStVBezMKalenderjahr2(ZERO2);
        lStB.setNErmStVBezMKalenderjahrJahr2("");
        lStB.setNErmStVBezMKalenderjahr3(ZERO2);
        lStB.setNErmStVBezMKalenderjahrJahr3("");
        lStB.setNErmStVBezMKalenderjahr4(ZERO2);
        lStB.setNErmStVBezMKalenderjahrJahr4("");
        lStB.setArbgAnteilBerufsVers(FIELD_AGABerufVersorg);
        lStB.setArbnAnteilBerufsVers(FIELD_ANABerufVersorg);
        lStB.setStFreiArbgZuschBerufsVers(ZERO2);
        lStB.setSortiermerkmal(maxLength(mSortiermerkmal, 20));
        lStB.setStFreiGeKrankVers(FIELD_StFreiArbgZuschGesKV);
        lStB.setStFreiPrKrankVers(FIELD_StFreiArbgZuschPrivKV);
        lStB.setStFreiGePflegeVers(FIELD_StFreiArbgZuschGesPV);
        lStB.setFreibetragDBATuerkei(FIELD_FreibetragDBATuerkei);
        lStB.setTypeOfInstruction(lStBAccount.getTypeOfInstruction());
        lStB.setKmId(lStBAccount.getKmId());
        lStB.setRefKmId(lStBAccount.getReferenzKmId());

        // The pro-rata amount is set only from 2025. For earlier years the LStB field is left as
        // it is.
        if (mYearInt >= 2025) {
            lStB.setKurzArbGeldAnteilig(FIELD_KurzArbGeldAnteilig);
        }

        return lStB;
    }


	/**
	 * erzeugt einen Stornosatz aus den Daten des bekannten LStBAccounts
	 */
	protected LStB createLStBStornosatz(LStBAccount lStBAccount)
			throws BusinessDomainException {
		// Builds a cancellation record from a stored account by copying its employee, period and
		// identity data. It sets the cancellation instruction and refers to the original's KM id.
		// The LStB is a createNew copy of the original's.
		LStBAccount lStBAccountStornosatz = new LStBAccount();
		// Employeedaten kopiert
		lStBAccountStornosatz.setEmployee(lStBAccount.getEmployee());
		// The cancellation gets the current report's effective date, not the original's.
		lStBAccountStornosatz.setEffectiveFrom(mForEffectiveDate);
		lStBAccountStornosatz.setTaxNumber(lStBAccount.getTaxNumber());
		lStBAccountStornosatz.setValidFrom(lStBAccount.getValidFrom());
		lStBAccountStornosatz.setValidUntil(lStBAccount.getValidUntil());
		lStBAccountStornosatz.setCreatedOn(new Date());
		lStBAccountStornosatz.setTransmitted(true);
		lStBAccountStornosatz.setCancelflag(LStBAccount.CancelFlag.Stornosatz);
		lStBAccountStornosatz.setPCompany(lStBAccount.getPCompany());
		lStBAccountStornosatz.setOrdnungsmerkmal(lStBAccount
				.getOrdnungsmerkmal());
		lStBAccountStornosatz.setAcknowledged(false);
		lStBAccountStornosatz.setIdNr(lStBAccount.getIdNr());
		lStBAccountStornosatz.setETIN(lStBAccount.getETIN());
		lStBAccountStornosatz.setIncorrect(false);
		lStBAccountStornosatz.setManual(false);
		lStBAccountStornosatz.setTypeOfInstruction(TypeOfInstructionEnum.TOI_Storno);
		lStBAccountStornosatz.setErrorMessage("");
		lStBAccountStornosatz.setDeleted(false);
		lStBAccountStornosatz.setPersonnelnumber(lStBAccount
				.getPersonnelnumber());
		lStBAccountStornosatz.setSurname(lStBAccount.getSurname());
		lStBAccountStornosatz.setFirstname(lStBAccount.getFirstname());
		lStBAccountStornosatz.setReferenzKmId(lStBAccount.getKmId());

		lStBAccountStornosatz.check();
		LStB lStBStornosatz = lStBAccount.getLStB().createNew(
				lStBAccountStornosatz);
		lStBStornosatz.setTypeOfInstruction(lStBAccountStornosatz
				.getTypeOfInstruction());
		lStBStornosatz.setKmId(lStBAccountStornosatz.getKmId());
		lStBStornosatz.setRefKmId(lStBAccountStornosatz.getReferenzKmId());
		return lStBStornosatz;
	}

	/**
	 * Erzeugt den lStBAccount zu den aktuellen Daten des Mitarbeiters.
	 */
	private LStBAccount createLStBAccount(EmployeeWageTaxCertificateBean eWT) {
		// Builds an account from the current employee fields. The order key replaces '-' and ' '
		// in the company key with '_' and appends "/" and the personnel number, so "A-B 1" with
		// number 42 gives "A_B_1/42".
		String idNr = mEmployeeIDENT;
		String eTIN = mEmployeeETIN;

		String ordnungsmerkmal = StringUtils.replaceChars(mPCompanyKey,
				'-', '_');
		ordnungsmerkmal = StringUtils.replaceChars(ordnungsmerkmal,
				' ', '_')
				+ "/" + mEmployeePersonnelNumber;

		// The account's tax number is the combined employer number built in getDataFor, not the
		// plain tax number.
		String arbeitgeberSteuernummer = mElsterEmployerNumber;
		String vorname = maxLength(mEmployeeFirstName, 30);
		String nachname = maxLength(mEmployeeName, 30);

		LStBAccount lStBAccount = new LStBAccount();

		lStBAccount.setEmployee(mReportValues.getEmployee(eWT.getOidEmployee()));

		lStBAccount.setEffectiveFrom(mForEffectiveDate);
		lStBAccount.setTaxNumber(arbeitgeberSteuernummer);
		lStBAccount.setCreatedOn(new Date());
		// New accounts are created as transmitted but not acknowledged, correct, not manual and
		// not deleted.
		lStBAccount.setTransmitted(true);

		lStBAccount.setPCompany(PCompanyPersistencyManager.getPCompany(eWT
				.getOidPCompany()));

		lStBAccount.setOrdnungsmerkmal(ordnungsmerkmal);
		lStBAccount.setAcknowledged(false);
		lStBAccount.setIdNr(idNr);
		lStBAccount.setETIN(eTIN);
		lStBAccount.setIncorrect(false);
		lStBAccount.setManual(false);
		lStBAccount.setErrorMessage("");
		lStBAccount.setDeleted(false);
		lStBAccount.setPersonnelnumber(mEmployeePersonnelNumber);
		lStBAccount.setSurname(nachname);
		lStBAccount.setFirstname(vorname);

		return lStBAccount;
	}


	/**
	 * The trailer record holds the identifier, the key "01", the four-digit number of certificates
	 * in the group and blank padding, 8192 characters before the newline, the same width as the
	 * header.
	 */
	protected String writeLstbNachlaufSatz() {
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append(ReportDataTransfer
				.makeToNeededAlphanumericLeftLength("NCSZ", 4));
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength("01",
				2));
		stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength(Integer.toString(mEmployeeCountOfGroup), 4));
		stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength("", 8182)); // 8.198-16
		stringBuilder.append('\n');
		return stringBuilder.toString();
	}


	/**
	 * Setzt alle Mitarbeiterdaten zurück.
	 */
	protected void resetDataEmployee() {
		// Clears every employee field, sum, list and flag tied to one certificate. Employer
		// fields, mLStBMonate, the DBA/ATE month flag and list, the 220400 flag, mHasCFFofEntryZVK
		// and mVorjahr are not touched here.
		mEmployeeAdressAddition1 = "";
		mEmployeeAdressAddition2 = "";
		mEmployeeAdressAddition3 = "";

		mEmployeeTitle = "";
		mEmployeeNameAffix = "";
		mEmployeeNamePrefix = "";

		mEmployeeSex = "";
		mEmployeeName = "";
		mEmployeeFirstName = "";
		mSortiermerkmal = "";

		// MASTERdaten
		mEmployeeDomicilStreet = "";
		mEmployeeDomicilStreetNumber = "";
		mEmployeeDomicilPostalCode = "";
		mEmployeeDomicile = "";
		mEmployeeDomicilStateTag = "";
		mEmployeeAdressAddendum = "";

		// Employeedaten
		mEmployeePersonnelNumber = 0;
		mEmployeePersonnelNumberForPrint = "";
		mEmployeeDateOfBirth = null;
		mEmployeeDateOfBirthELSTAM = null;
		mEmployeeETIN = "";
		mEmployeeIDENT = "";
		mEmployeeShortDescSocialInsuranceLaw = "";

		// The period dates are null until getDataFor sets them, so createPrintBean and createLStB
		// must not run before it.
		mEmploymentStartDate = null;
		mEmploymentEndDate = null;
		mHasNurDBAorATE = false;

		// A new letters object, because the earlier one may still be referenced by an earlier
		// account or bean.
		mCapitalLetters = new LStBCapitalLetters();
		mEmployerHolidaysCount = "";

		// MASTERdaten
		mEmployeeWageTaxOfficeDescription = "";
		mEmployeeWageTaxOfficeNumber = "";
		FIELD_u_anz_bigdecimal = ZERO2;
		FIELD_z_3_arbeitslohn_brutto = ZERO2;
		FIELD_LSteuer = ZERO2;
		FIELD_SolZ = ZERO2;
		FIELD_KiStAN = ZERO2;
		FIELD_KiStEG = ZERO2;

		FIELD_StBegVBez = ZERO2;
		FIELD_StBegVBezMKalJahr = ZERO2;

		FIELD_ErmStBetrMKalJahr = ZERO2;

		FIELD_LSteuerMKalendJahr = ZERO2;

		FIELD_SolZMKalJahr = ZERO2;
		FIELD_KiStANMKalJahr = ZERO2;
		FIELD_KiStEGMKalJahr = ZERO2;
		FIELD_KurzArbGeld = ZERO2;
		FIELD_KurzArbGeldAnteilig = ZERO2;

		FIELD_StFreiArbLohnDBA = ZERO2;
		FIELD_StFreiArbLohnATE = ZERO2;

		FIELD_StFreiAGLeistg = ZERO2;
		FIELD_PauschAGLsitg = ZERO2;

		FIELD_AGAGesRV = ZERO2;
		FIELD_ANAGesRV = ZERO2;

		FIELD_StPflichtEntschArbLohnMKalJahr = ZERO2;
		FIELD_StFreiVerpfleg = ZERO2;
		FIELD_StFreiDopHaushalt = ZERO2;

		FIELD_StFreiArbgZuschGesKV = ZERO2;
		FIELD_StFreiArbgZuschPrivKV = ZERO2;
		FIELD_StFreiArbgZuschGesPV = ZERO2;

		FIELD_KV_ANA = ZERO2;
		FIELD_AV_ANA = ZERO2;
		FIELD_PV_ANA = ZERO2;

		FIELD_Priv_KV_PV = ZERO2;

		FIELD_ANABerufVersorg = ZERO2;
		FIELD_AGABerufVersorg = ZERO2;

		FIELD_AusgezKiGeld = ZERO2;

		FIELD_BemGrundVersFreiBetrag = ZERO2;

		FIELD_VersBezMonatKalJahr = "";
		FIELD_VBZBeginnEnde = "";
		FIELD_VBZBeginnPerfidia = "";
		FIELD_VBZEndePerfidia = "";

		FIELD_SterbegeldVBZNachzahl = ZERO2;

		FIELD_FreibetragDBATuerkei = ZERO2;
		FIELD_Kammerbeitrag_Bremen = ZERO2;
		FIELD_Kammerbeitrag_Saarland = ZERO2;
		FIELD_Fahrtkosten_Auswaertstaetigkeit = ZERO2;

		FIELD_AGA_Zusatzversorgung = ZERO2;
		FIELD_ANA_Zusatzversorgung = ZERO2;

		mBeitragspflichtigZVKUmlageAGA = BigDecimal.ZERO;
		mSteuerfreiZVKUmlageAGA = BigDecimal.ZERO;
		mPauschalsteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;
		mSteuerpflichtigZVKUmlageAGA = BigDecimal.ZERO;

		mGesamtesKVEntgelt = BigDecimal.ZERO;
		mGesamtesRVEntgelt = BigDecimal.ZERO;
		mGesamtesAVEntgelt = BigDecimal.ZERO;
		mGesamtesPVEntgelt = BigDecimal.ZERO;
		mKVFreiwBeitrag = BigDecimal.ZERO;
		mPVFreiwBeitrag = BigDecimal.ZERO;

		// New lists instead of clear(), so print beans built earlier keep their own additional
		// lines.
		FIELD_Zusatztext = new ArrayList<>();
		FIELD_Zusatzbetrag = new ArrayList<>();
		mStatisticalValues = new ArrayList<>();

		// A new subreport for each employee, so earlier print beans keep their list.
		mSubReport = new WageTaxCertificateSubReport();
	}

	/**
	 * hole das zuständige Finanzamt zum Betrieb
	 */
	private static String queryPlantTaxOffice(String oidPlant,
			Date effectiveDate, Date validDate) {
		// Rows are sorted by validfrom descending, so the newest row valid at validDate wins. With
		// no row, the oid of a newly constructed container is returned, and the constructor then
		// falls back to the company when isNullString says so.
		PlanttaofficeallContainer planttaofficeallContainer = new PlanttaofficeallContainer();
		PersistencyDataSet planttaofficeallDatas = daoPlanttaofficeall.getDataSet(
				new Order[] { Order.asc("oidplant"),
						Order.desc("validfrom") },
				Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidplant", oidPlant),
						Restrictions.le("effectivefrom",
								DateMapper.toString(DateHelper
										.getLastDayOfMonth(effectiveDate))),
						Restrictions.ge("effectiveuntil",
								DateMapper.toString(DateHelper
										.getFirstDayOfMonth(effectiveDate))),
						Restrictions.le("validfrom",
								DateMapper.toString(validDate)),
						Restrictions.ge("validuntil",
								DateMapper.toString(validDate)) }));

		if (planttaofficeallDatas.hasNext()) {
			planttaofficeallContainer = (PlanttaofficeallContainer) planttaofficeallDatas
					.getNext();
		}
		return planttaofficeallContainer.oidtaxoffice;

	}

	private static String queryCompanyTaxOffice(String oidPCompany,
			Date effectiveDate, Date validDate) {
		// Rows are sorted ascending, so the earliest of several rows valid at validDate is taken.
		// With no row, the new container's oid is returned.
		ComptaxofficeallContainer comptaxofficeallContainer = new ComptaxofficeallContainer();
		PersistencyDataSet comptaxofficeallDatas = daoComptaxofficeall
				.getDataSet(
						new Order[] {
								Order.asc("oidpcompany"),
								Order.asc("validfrom") },
						Restrictions
								.conjunction(new Criterion[] {
										Restrictions
												.eq("oidpcompany",
														oidPCompany),
										Restrictions
												.le("effectivefrom",
														DateMapper
														.toString(DateHelper
																.getLastDayOfMonth(effectiveDate))),
										Restrictions
												.ge("effectiveuntil",
														DateMapper
														.toString(DateHelper
																.getFirstDayOfMonth(effectiveDate))),
										Restrictions
												.le("validfrom",
														DateMapper.toString(validDate)),
										Restrictions
												.ge("validuntil",
														DateMapper.toString(validDate)) }));

		if (comptaxofficeallDatas.hasNext()) {
			comptaxofficeallContainer = (ComptaxofficeallContainer) comptaxofficeallDatas
					.getNext();
		}
		return comptaxofficeallContainer.oidtaxoffice;

	}

	/**
	 * Journalized means the months from the journalized-until date to the list end are zero or
	 * fewer. Payroll journalized up to or beyond the list end month passes.
	 */
	private boolean isJournalized(Employee employee) throws BusinessDomainException {
		return getDiffInMonths(mListEndDate, employee.getJournalizedUntil()) <= 0;
	}

	/**
	 * The address creator picks the master, so names and addresses match the address field.
	 */
	private Master getMaster(Employee employee) {
		return mAddressFieldCreator.getMaster(employee);
	}

	private TaxOfficeTP getTaxOfficeTP(String taxOfficeOid, Date validDate)
			throws BusinessDomainException {
		// Each tax office is loaded once per instance and then cached. The time portion is still
		// read per call, for the given valid date.
		TaxOffice eeTaxoffice = mTaxOfficeMap.get(taxOfficeOid);
		if (eeTaxoffice == null) {
			eeTaxoffice = TaxOfficePersistencyManager.getTaxOffice(taxOfficeOid);
			mTaxOfficeMap.put(taxOfficeOid, eeTaxoffice);
		}
		return eeTaxoffice.getTaxOfficeTP(mForEffectiveDate, validDate);
	}

	/**
	 * A missing state counts as "D". Otherwise the state tag at mForEffectiveDate and mListEndDate
	 * is cached by oid.
	 */
	private String getStateTag(State state) throws BusinessDomainException {
		if (state == null) {
			// ohne Bundesland wird "D" geliefert
			return "D";
		}

		String oidState = state.getObjectid();
		StateTP stateTP = mStateTPMap.get(oidState);
		if (stateTP == null) {
			stateTP = state.getStateTP(mForEffectiveDate, mListEndDate);
			mStateTPMap.put(oidState, stateTP);
		}
		return stateTP.getStateTag();
	}

	/**
	 * Maps the first two digits of a tax office number to a two-letter recipient code. Several
	 * prefixes share a code, such as 51 to 53, and unknown prefixes give "". A number without two
	 * leading digits makes parseInt or substring throw.
	 */
	private static String getEmployeeShortDescSocialInsuranceLawByTaxOfficeNumber(String taxOfficeNumber) throws BusinessDomainException {
		int bundesland = StringMapper.isNullString(taxOfficeNumber) ? 0 : Integer.parseInt(taxOfficeNumber.substring(0, 2));
		switch (bundesland) {
		case 10:
			// Saarland
			return "SL";
		case 11:
			// Berlin
			return "BE";

		case 91:
		case 92:
			// Bayern
			return "BY";

		case 26:
			// Hessen
			return "HE";

		case 30:
			// Brandenburg
			return "BB";

		case 22:
			// Hamburg
			return "HH";

		case 23:
			// Niedersachsen
			return "ND";

		case 53:
		case 51:
		case 52:
			// NordrheinWestfalen
			return "NW";

		case 27:
			// Rheinland-Pfalz
			return "RP";

		case 41:
			// Thüringen
			return "TH";
		case 31:
			// Sachsen Anhalt
			return "ST";
		case 40:
			// Mecklenburg-Vorpommern
			return "MV";
		case 24:
			// Bremen
			return "HB";
		case 21:
			// Schleswig-Holstein
			return "SH";
		case 32:
			// Sachsen
			return "SN";

		case 28:
			// Baden-Württemberg
			return "BW";

		// Code 0, meaning no tax office number, only logs and falls through to "".
		case 0:
			// Defaultfall
			LOGGER.debug(" Kein FederalState");
		}

		return "";
	}

	/**
	 * finde die Position des ersten Zeichens, das keine Ziffer ist, in der
	 * Hausnummer (Beginn des Zusatzes)
	 */
	private static int getSplitPositionStreetNumberFromStreetZusatz(
			String streetNumber) {
		// Returns the index of the first non-digit, e.g. "12a" gives 2. It returns the length for an
		// all-digit or empty number and 0 for one starting with a non-digit.
		int length = streetNumber.length();
		// Examples: "12a" gives 2, and "12" gives 2 because that is its length.
		for (int i = 0; i < length; i++) {
			char ch = streetNumber.charAt(i);
			if (ch < '0' || ch > '9') {
				return i;
			}
		}

		// Defaultfall
		return length;
	}

	private static String getReportName() {
		return "Lohnsteuerbescheinigung";
	}

    /**
     * Argument order is end first, then start. The callers rely on that for the month counts and
     * the journalized check.
     */
    private static int getDiffInMonths( final Date endDate, final Date startDate ) {
        return PDateHelper.getDiffInMonths(endDate, startDate);
    }
    
    /**
     * While mHasNurDBAorATE is set every position counts as DBA/ATE. Otherwise a position counts
     * only if its genesis parent is in this month's list.
     */
    private boolean isDbaOrAteVP( final ValuepositionContainer vpContainer ) {
        if (mHasNurDBAorATE) {
            return true;
        }
        for (final String oidGenesisParent : mDbaOrAteVPList) {
            if (StringMapper.equal(vpContainer.oidgenesisparent, oidGenesisParent)) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Prüft, ob alle Felder leer bzw. null sind. Gibt es vor Bescheinigungsbeginn des Mitarbeiters
     * eine Anzahl U, wird "mEmployerHolidaysCount" auf "1" gesetzt und false geliefert.
    */
    protected boolean hasOnlyNullValues( final EmployeeWageTaxCertificateBean eWT ) throws BusinessDomainException {
        // Every BigDecimal total checked by hasOnlyNullValues must be zero or null.
        // FIELD_BemGrundVersFreiBetrag and the ZVK and total-pay sums are not part of the check.
        boolean hasOnlyNullValues = 
        			   BigDecimalMapper.isZeroOrNull(FIELD_u_anz_bigdecimal)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_z_3_arbeitslohn_brutto)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_LSteuer)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_SolZ)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KiStAN)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KiStEG)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StBegVBez)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StBegVBezMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_ErmStBetrMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_LSteuerMKalendJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_SolZMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KiStANMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KiStEGMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KurzArbGeld)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KurzArbGeldAnteilig)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbLohnDBA)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbLohnATE)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiAGLeistg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_PauschAGLsitg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StPflichtEntschArbLohnMKalJahr)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiVerpfleg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiDopHaushalt)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AGAGesRV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_ANAGesRV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbgZuschGesKV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbgZuschPrivKV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_StFreiArbgZuschGesPV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_KV_ANA)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AV_ANA)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_PV_ANA)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_Priv_KV_PV)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_ANABerufVersorg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AGABerufVersorg)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AusgezKiGeld)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_SterbegeldVBZNachzahl)
         			&& BigDecimalMapper.isZeroOrNull(FIELD_Kammerbeitrag_Bremen)
         			&& BigDecimalMapper.isZeroOrNull(FIELD_Kammerbeitrag_Saarland)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_AGA_Zusatzversorgung)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_ANA_Zusatzversorgung)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_Fahrtkosten_Auswaertstaetigkeit)
        			&& BigDecimalMapper.isZeroOrNull(FIELD_FreibetragDBATuerkei);
        // Even with all totals at zero, a U count before the certificate start sets the printed
        // count to "1" and keeps the certificate.
        if (hasOnlyNullValues) {
        	if(mWageTaxCertificateHelper.hatAnzahlUVorBescheinigungsbeginn(
       			 eWT.getEmployeeForReport(), mForEffectiveDate, eWT.getEmployeeStartDate())) {
      			mEmployerHolidaysCount = "1";
      			hasOnlyNullValues = false;	//...es gibt also zuletzt doch sinnvolle Inhalte
      		}
        }
        return hasOnlyNullValues;
    }
    
    /**
     * Number of beans, fixed at construction and unaffected by iteration.
     */
    public int getCountEmployeeWageTaxEFRit() {
    	return mCountEmployeeWageTaxEFRit;
    }
    
    /**
     * Null strings become "", and other strings are returned unchanged.
     */
    private static String toString(final String s) {
        return StringMapper.isNullString(s) ? "" : s;
    }
    
    /**
     * Cuts to maxLength characters and passes null through, so "Musterstrasse" with 5 gives
     * "Muste".
     */
    private static String maxLength( final String s, final int maxLength ) {
        return (s == null ? null : (s.length() > maxLength ? s.substring(0, maxLength) : s));
    }

    /**
     * Text fields go through the left-aligned alphanumeric padding and numeric fields through the
     * number padding. Decimal kinds must use the BigDecimal overload, and here they throw.
     */
    private static void append( final StringBuilder stringBuilder, final int fieldLength, final PerfidiaTyp typ, final String value ) {
        switch (typ) {
            case an:
                stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericLeftLength(StringMapper.toString(value), fieldLength));
                break;
            case n:
                stringBuilder.append(ReportDataTransfer.makeToNeededNumberLength(StringMapper.toString(value), fieldLength));
                break;
            default:
                throw new IllegalArgumentException("typ=" + typ);
        }
    }

    /**
     * Right alignment is supported for text fields only. Without the flag the call behaves like
     * the four-argument overload.
     */
    private static void append( final StringBuilder stringBuilder, final int fieldLength, final PerfidiaTyp typ, final String value, final boolean rightAligned ) {
        if (rightAligned) {
            switch (typ) {
                case an:
                    stringBuilder.append(ReportDataTransfer.makeToNeededAlphanumericRightLength(StringMapper.toString(value), fieldLength));
                    return;
                default:
                    throw new IllegalArgumentException("typ=" + typ);
            }
        }
        append(stringBuilder, fieldLength, typ, value);
    }

    /**
     * Integers are written as their decimal string with numeric padding, so a zero is a row of
     * zeros.
     */
    private static void append( final StringBuilder stringBuilder, final int fieldLength, final PerfidiaTyp typ, final int value ) {
        append(stringBuilder, fieldLength, typ, Integer.toString(value));
    }

    /**
     * Picks the decimal scale from d1, d2 or d3. Any other kind throws, since integers and text
     * have their own overloads.
     */
    private static void append( final StringBuilder stringBuilder, final int fieldLength, final PerfidiaTyp typ, BigDecimal value ) {
        final int scale;
        switch (typ) {
            case d1:
                scale = 1;
                break;
            case d2:
                scale = 2;
                break;
            case d3:
                scale = 3;
                break;
            default:
                throw new IllegalArgumentException("typ=" + typ);
        }
        stringBuilder.append(toPerfidiaString(value, scale, fieldLength));
    }
    
    /**
     * Scales the value, then writes the sign in front of the padded absolute value, which takes
     * one place less. -12.5 as d2 in 15 places becomes "-" followed by "12.50" padded to 14.
     */
    private static String toPerfidiaString( BigDecimal bigDecimal, final int scale, final int fieldLength ) {
    	bigDecimal = toScale(scale, bigDecimal);
    	final boolean isNegative = (bigDecimal.signum() < 0);
    	bigDecimal = bigDecimal.abs();
    	return (isNegative ? 
    			"-" + ReportDataTransfer.makeToNeededNumberLength(bigDecimal.toPlainString(), fieldLength - 1) :
    				ReportDataTransfer.makeToNeededNumberLength(bigDecimal.toPlainString(), fieldLength));
    }
    
    /**
     * Chooses the west or east law area by the employee's law area letter and returns its yearly
     * assessment ceiling for pension and unemployment insurance.
     */
    public BigDecimal getRvAvBBGJaehrl(final Employee employee) throws BusinessDomainException  {
    	final SocialInsuranceTP socialInsuranceTP = getSocialInsuranceTP();
    	final SocialInsuranceLawArea socialInsuranceLawArea =  (marbRechtskreis(employee) == 'W' ?
				socialInsuranceTP.getLawAreaWest() : socialInsuranceTP.getLawAreaEast());
    	return socialInsuranceLawArea.getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance();
    }
    
    /**
     * Throws a missing-social-insurance exception, naming both dates, when no item exists for
     * mForEffectiveDate and mForValidDate.
     */
    private SocialInsuranceTP getSocialInsuranceTP() throws BusinessDomainException {
    	final SocialInsuranceTP socialInsuranceTP = SocialInsurancePersistencyManager.getInstance().getHistory().getItemOrNull(mForEffectiveDate, mForValidDate);
    	if (socialInsuranceTP == null) {
    		throw EvaluationExceptionMapper.makeMissingSocialInsuranceDomainException(DateMapper.toString(mForEffectiveDate) + DateMapper.toString(mForValidDate));
    	}
    	return socialInsuranceTP;
    }
    
    /**
     * Returns the first character of the federal state's law area, or 'W' when no federal state
     * can be found.
     */
    public char marbRechtskreis( final Employee employee ) throws BusinessDomainException {
    	final FederalStateTP federalStateTP = getFederalStateTP(employee);
    	return (federalStateTP == null ? 'W' : federalStateTP.getLawArea().charAt(0));
    }

    private FederalStateTP getFederalStateTP( final Employee employee ) throws BusinessDomainException {
    	final FederalState federalState = getFederalState(employee);
    	return (federalState != null ? federalState.getFederalStateTP(mForEffectiveDate, mForValidDate) : null);
    }

    /**
     * Looks for the federal state in order: the employment's plant place, then the plant
     * foundations, then the company foundations. The first non-null one wins.
     */
    private FederalState getFederalState( final Employee employee ) throws BusinessDomainException {
    	FederalState federalState = null;
    	final Employment employment = employee.getEmployment(mForEffectiveDate, mForValidDate);
    	final PlantPlaceTP plantPlaceTP = getPlantPlaceTP(employment);
    	if (plantPlaceTP != null) {
    		federalState = plantPlaceTP.getFederalState();
    	}
    	if (federalState == null) {
    		final String oidPlant = employment.getPlant().getObjectid();
    		if (!StringMapper.isNullString(oidPlant)) {
    			final Foundations plantFoundations = mReportValues.getPlantFoundations(oidPlant, mForEffectiveDate, mForValidDate);
    			if (plantFoundations != null) {
    				federalState = plantFoundations.getFederalState();
    			}
    		}
    	}
    	if (federalState == null) {
    		final String oidPCompany = employee.getPCompany().getObjectid();
    		if (!StringMapper.isNullString(oidPCompany)) {
    			federalState = mReportValues.getCompanyFoundations(oidPCompany, mForEffectiveDate, mForValidDate).getFederalState();
    		}
    	}
    	return federalState;
    }
    
    /**
     * A missing plant place or time portion returns null, so getFederalState moves on to the
     * plant.
     */
    private PlantPlaceTP getPlantPlaceTP(final Employment employment) {
    	final PlantPlace plantPlace = employment.getPlantPlace();
        return (plantPlace != null ? plantPlace.getPlantPlaceTPOrNull(mForEffectiveDate, mForValidDate) : null);
    }
}
