package com.dravodor.personnel.domain.reports.wageaccount;
import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.designation.Designation;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTP;
import com.dravodor.personnel.domain.designationtype.designation.TypeOfDesignationEnum;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.UVRiskPeriod;
import com.dravodor.personnel.domain.deuv.deuvdbme.DEUVDbme;
import com.dravodor.personnel.domain.deuv.deuvdbuv.DEUVDbuv;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import com.dravodor.personnel.domain.deuv.mapper.ReasonOfDeliveryStringMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.mapper.SexEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.ChurchTaxEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.IncomeTaxReturnYYEnumMapper;
import com.dravodor.personnel.domain.employee.tax.mapper.TaxacationEnumMapper;
import com.dravodor.personnel.domain.global.community.CommunityPersistencyManager;
import com.dravodor.personnel.domain.global.community.CommunityTP;
import com.dravodor.personnel.domain.global.federalstate.FederalStatePersistencyManager;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.global.occupation.OccupationTP;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroup;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroupTP;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLong;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.personnel.domain.global.state.StateTP;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.reports.ArchivingMetadata;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.ValueTypeTP;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CompressionOnAccountOfMovementEnum;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimePersistencyManager;
import com.dravodor.personnel.framework.DateComparator;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.AbsenttimeallContainer;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.IAbsenttimeallDao;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.EntryrsnallContainer;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.IEntryrsnallDao;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.IWithdrawalrsnallDao;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.WithdrawalrsnallContainer;
import com.dravodor.personnel.persistency.deuv.deuvaccount.DeuvaccountContainer;
import com.dravodor.personnel.persistency.deuv.deuvaccount.IDeuvaccountDao;
import com.dravodor.personnel.persistency.employee.cfofentryall.CfofentryallContainer;
import com.dravodor.personnel.persistency.employee.cfofentryall.ICfofentryallDao;
import com.dravodor.personnel.persistency.employee.cfofsystemcomall.CfofsystemcomallContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemcomall.ICfofsystemcomallDao;
import com.dravodor.personnel.persistency.employee.cfofsystemsiall.CfofsystemsiallContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemsiall.ICfofsystemsiallDao;
import com.dravodor.personnel.persistency.employee.cfofsystemsib.CfofsystemsibContainer;
import com.dravodor.personnel.persistency.employee.cfofsystemsib.ICfofsystemsibDao;
import com.dravodor.personnel.persistency.employee.cfpartclassrisk.CfpartclassriskContainer;
import com.dravodor.personnel.persistency.employee.cfpartclassrisk.ICfpartclassriskDao;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.IEeabsenttimeallDao;
import com.dravodor.personnel.persistency.employee.eeworkall.EeworkallContainer;
import com.dravodor.personnel.persistency.employee.eeworkall.IEeworkallDao;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.personnel.persistency.employee.insurance.IInsuranceDao;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.personnel.persistency.employee.masterall.IMasterallDao;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.tax.ITaxDao;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.accidentinsall.AccidentinsallContainer;
import com.dravodor.personnel.persistency.global.accidentinsall.IAccidentinsallDao;
import com.dravodor.personnel.persistency.global.parttimemodelall.IParttimemodelallDao;
import com.dravodor.personnel.persistency.global.parttimemodelall.ParttimemodelallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.IWorkingtimeallDao;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.WorkingtimeallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.apache.commons.lang3.StringUtils;

/*
 * Supplies the rows of the wage account report, employee by employee,
 * for the yearly view and for each return calculation.
 */
/**
 * Supplies the wage account rows to a JasperReports report. Each row is a String array: position 1
 * holds the yearly sum, positions 2 to 13 hold the months January to December, and position 15 is
 * compared with value type numbers in the net section.
 */
// JasperReports data source for the wage account report. Loads value positions,
// calculation bases, value types and related records, and offers small
// formatting utilities and a lookup key type.
public class WageAccountReportDataSource implements JRDataSource {

	
	/**
	 * Lookup key for the per-instance caches of time-dependent records (employee circle,
	 * occupation group, occupation, long occupation). A record asked for again with the same
	 * object id, effective date and valid date is then served from the map instead of being read
	 * again. The key holds the three parts exactly as passed, so the same record asked for with
	 * other dates gets its own cache entry.
	 */
	private class Key {
		private final String objectId;
		private final Date effectiveDate;
		private final Date validDate;

		public Key(String objectId, Date effectiveDate, Date validDate) {
			this.objectId = objectId;
			this.effectiveDate = effectiveDate;
			this.validDate = validDate;
		}

		@Override
		public boolean equals(Object object) {
			// Two keys are equal only when all three parts match; StringMapper.equal and
			// DateHelper.equal do the comparisons, which lets a key built later for the same
			// record and dates find the cached entry.
			if (object instanceof Key) {
				Key other = (Key) object;
				return StringMapper.equal(objectId, other.objectId) && DateHelper.equal(effectiveDate, other.effectiveDate) && DateHelper.equal(validDate, other.validDate);
			}
			// Anything that is not a Key, null included, is never equal.
			return false;
		}

		@Override
		public int hashCode() {
			// Combines the three hashes with the weights 1, 31 and 961 (31 squared). Unlike
			// equals, it calls hashCode on every part, so a key put into a HashMap needs a
			// non-null object id and two non-null dates.
			return effectiveDate.hashCode() + 31 * validDate.hashCode() + 961 * objectId.hashCode();
		}
	}

	/**
	 * The DAOs are looked up once by bean name when the class is loaded and are shared by every
	 * instance. All container queries below go through them, and each query wraps its failures
	 * with ExceptionMapper.makeApplicationException.
	 */
	private static IAbsenttimeallDao daoAbsenttimeall = UtilitiesManager.getBean("absenttimeallDao", IAbsenttimeallDao.class);
	private static ICalculationbasicDao daoCalculationbasic = UtilitiesManager.getBean("calculationbasicDao", ICalculationbasicDao.class);
	private static IEntryrsnallDao daoEntryrsnall = UtilitiesManager.getBean("entryrsnallDao", IEntryrsnallDao.class);
	private static IWithdrawalrsnallDao daoWithdrawalrsnall = UtilitiesManager.getBean("withdrawalrsnallDao", IWithdrawalrsnallDao.class);
	private static IDeuvaccountDao daoDeuvaccount = UtilitiesManager.getBean("deuvaccountDao", IDeuvaccountDao.class);
	private static ICfofentryallDao daoCfofentryall = UtilitiesManager.getBean("cfofentryallDao", ICfofentryallDao.class);
	private static ICfofsystemcomallDao daoCfofsystemcomall = UtilitiesManager.getBean("cfofsystemcomallDao", ICfofsystemcomallDao.class);
	private static ICfofsystemsiallDao daoCfofsystemsiall = UtilitiesManager.getBean("cfofsystemsiallDao", ICfofsystemsiallDao.class);
	private static ICfpartclassriskDao daoCfpartclassrisk = UtilitiesManager.getBean("cfpartclassriskDao", ICfpartclassriskDao.class);
	private static IAccidentinsallDao daoAccidentinsall = UtilitiesManager.getBean("accidentinsallDao", IAccidentinsallDao.class);
	private static ICfofsystemsibDao daoCfofsystemsib = UtilitiesManager.getBean("cfofsystemsibDao", ICfofsystemsibDao.class);
	private static IEeabsenttimeallDao daoEeabsenttimeall = UtilitiesManager.getBean("eeabsenttimeallDao", IEeabsenttimeallDao.class);
	private static IEeworkallDao daoEeworkall = UtilitiesManager.getBean("eeworkallDao", IEeworkallDao.class);
	private static IEmploymentDao daoEmployment = UtilitiesManager.getBean("employmentDao", IEmploymentDao.class);
	private static IInsuranceDao daoInsurance = UtilitiesManager.getBean("insuranceDao", IInsuranceDao.class);
	private static IParttimemodelallDao daoParttimemodelall = UtilitiesManager.getBean("parttimemodelallDao", IParttimemodelallDao.class);
	private static IMasterallDao daoMasterall = UtilitiesManager.getBean("masterallDao", IMasterallDao.class);
	private static ITaxDao daoTax = UtilitiesManager.getBean("taxDao", ITaxDao.class);
	private static IValuepositionDao daoValueposition = UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);
	private static IValuetypesallDao daoValuetypesall = UtilitiesManager.getBean("valuetypesallDao", IValuetypesallDao.class);
	private static IWorkingtimeallDao daoWorkingtimeall = UtilitiesManager.getBean("workingtimeallDao", IWorkingtimeallDao.class);

	/**
	 * Plant persistency manager, fetched once per class like the DAOs; only getPlant uses it.
	 */
	private static IPlantPersistencyManager plantPersistencyManager = UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class);
	/**
	 * Latest date known to VDate. getData widens the DEUV query end to it after a withdrawal
	 * inside the period, and getWageAccountValueTypeBean reads every value type as of this date in
	 * both time axes, so the newest version of a value type supplies texts and flags.
	 */
	private static Date MAX_DATE = VDate.getDateMax();
	/**
	 * Per-report cache of cost centres by object id, filled on first use by getCostCenter, so a
	 * cost centre needed for many months and employees is fetched once.
	 */
	private final Map<String, CostCenter> mCostCenterMap = new HashMap<String, CostCenter> ();
	/**
	 * Caches keyed by Key. They live as long as the data source and are never cleared, so the same
	 * employee circle or occupation asked for with the same dates across employees costs one
	 * lookup.
	 */
	private final Map<Key, DesignationTP> mEmployeeCircleHashMap = new HashMap<Key, DesignationTP>();
	private final Map<Key, OccupationGroupTP> mOccGroupHashMap = new HashMap<Key, OccupationGroupTP>();
	private final Map<Key, OccupationTP> mOccupationHashMap = new HashMap<Key, OccupationTP>();
	private final Map<Key, OccupationLongTP> mOccupationLongHashMap = new HashMap<Key, OccupationLongTP>();

	/**
	 * Employee oid to a map from calculation-basis effective date to the basis with the earliest
	 * valid date. getCalculationbasics fills it once in the constructor, and the yearly view reads
	 * it to decide whether return-calculation passes follow for the employee.
	 */
	private final Map<String, Map<Date, CalculationbasicContainer>> mCalculationbasicHashMap = new HashMap<String, Map<Date, CalculationbasicContainer>>();
	/**
	 * Inner map of mCalculationbasicHashMap for the employee whose return-calculation passes are
	 * running. It is set to null at the start of every yearly view and replaced only when return
	 * calculation is enabled.
	 */
	private Map<Date, CalculationbasicContainer> mCBHashMap = new HashMap<Date, CalculationbasicContainer>();
	/**
	 * Cache of active value type group texts by group designation oid, used when transaction
	 * values are compressed onto their group.
	 */
	private final Map<String, DesignationTP> mValueTypeGroupTPMap = new HashMap<String, DesignationTP>();

	/**
	 * Iterator over mDataList that next() consumes. Once it has no further element, the next call
	 * of next() sets begin and loads the following pass in the same call.
	 */
	private Iterator<String[]> mVPIterator;
	/**
	 * Effective dates of the current employee's calculation bases, sorted, and the iterator that
	 * walks them; each date yields one return-calculation pass.
	 */
	private Iterator<Date> mCBIterator;
	private List<Date> mCBList;
	/**
	 * mDataList holds the rows of the current pass. In a return-calculation pass, mDataListNew and
	 * mDataListOld are the two listings whose rows are compared to build it.
	 */
	private List<String[]> mDataList;
	private List<String[]> mDataListOld;
	private List<String[]> mDataListNew;
	/**
	 * mErrorList collects "personnel number surname, firstname" texts of employees journalized
	 * only before the report year. mResultList collects the employee oids that will be reported.
	 */
	private final List<String> mErrorList = new ArrayList<String>();
	private final List<String> mResultList = new ArrayList<String>();
	/**
	 * Employee oids to report, in the order the generator returned them. nextOid is the index of
	 * the employee being processed and only moves forward.
	 */
	private final String[] mResult;
	/**
	 * Master data of the current employee as loaded by getData. While it is null, getFieldValue
	 * returns null for every field.
	 */
	private MasterallContainer mMasterallContainer;

	// Fields defined in JasperReports-Report:
	private String FIELD_AG_NAME;
	/**
	 * Header values of the current employee, set by getData and createList and returned by
	 * getFieldValue under the report's lower-case field names. They are overwritten per pass, and
	 * a field that a branch does not assign keeps the previous employee's value.
	 */
	private String FIELD_BETRIEBSSTAETTE;
	private String FIELD_PERSONAL_NR;
	private String FIELD_AN_NAME;
	private String FIELD_AN_VORNAME;
	private String FIELD_GEBURTSDATUM;
	private String FIELD_VERSICH_NR;
	private String FIELD_AN_TITEL;
	private String FIELD_AN_STRASSE;
	private String FIELD_AN_ORT;
	private String FIELD_AN_ANREDE;
	private String FIELD_AN_WOHNHAFT;
	private String FIELD_MITARBEITERKREIS;
	private String FIELD_NAMENSZUSATZ;
	private String FIELD_VORSATZWORT;
	private String FIELD_GEBURTSORT;
	private String FIELD_FAMILIENSTAND;
	private String FIELD_AN_HAUSNUMMER;
	private String FIELD_GEBURTSNAME;
	private String FIELD_LAENDERKENNZEICHEN;
	private String FIELD_AN_PLZ;
	private String FIELD_GEBURTS_VORSATZWORT;
	private String FIELD_GEBURTS_NAMENSZUSATZ;
	private String FIELD_GESCHLECHT;
	private String FIELD_SV_AUSWEIS;

	/**
	 * Five label/value pairs filled from the insurance record. Which labels appear depends on
	 * whether the report date lies before the VDate(2011, 11, 1) cutoff that getData tests.
	 */
	private String FIELD_TEXT_TS_1;
	private String FIELD_TEXT_TS_2;
	private String FIELD_TEXT_TS_3;
	private String FIELD_TEXT_TS_4;
	private String FIELD_TEXT_TS_5;
	private String FIELD_WERT_TS_1;
	private String FIELD_WERT_TS_2;
	private String FIELD_WERT_TS_3;
	private String FIELD_WERT_TS_4;
	private String FIELD_WERT_TS_5;

	private String FIELD_STAATSANGEHOERIGKEIT;
	private String FIELD_BESCHAEFTIGUNGSORT;
	private String FIELD_BUNDESLAND;
	private String FIELD_EU_VERSICH_NR;
	private String FIELD_EU_GEBURTSLAND;
	private String FIELD_FINANZAMTS_NR;
	private String FIELD_FINANZAMTS_BEZ;
	private String FIELD_AGS;
	private String FIELD_GEMEINDE;
	private String FIELD_DBA_FINANZAMTS_NR;
	private String FIELD_DBA_FINANZAMTS_BEZ;
	private String FIELD_DBA_DATUM_DER_BESCHEINIGUNG;
	private String FIELD_DBA_GILT_VOM;
	private String FIELD_DBA_GILT_BIS;
	/**
	 * Report title: "Jahreslohnkonto " plus the year of mForValidDate and, for internal use, "
	 * interner Gebrauch".
	 */
	private String FIELD_JAHR;
	/**
	 * Set once in the constructor from the session user and the current date, and shared by every
	 * page of the run.
	 */
	private final String FIELD_BENUTZERNAME;
	private final String FIELD_AKTUELLESDATUM;
	
	/**
	 * Formatted journalized-until date, eTIN and tax id of the current employee, copied from
	 * master and tax data by getData.
	 */
	private String FIELD_JOURNALISIERT_BIS;
	private String FIELD_ETIN;
	private String FIELD_STEUERID;

	/**
	 * Collections for the subreports. getData builds fresh lists every time it runs and assigns
	 * them at its end, so they always belong to the latest getData call.
	 */
	private Collection<WageAccountPersonnelNumberBean> FIELD_PERSONNELNUMBERDATAS;
	private Collection<WageAccountNewCalculationBean> FIELD_NEWCALCULATIONDATAS;
	private Collection<WageAccountCFofEntryBean> FIELD_CFOFENTRYDATAS;
	private Collection<WageAccountCFofSystemSIBean> FIELD_CFOFSYSTEMSIDATAS;
	private Collection<WageAccountCFofSystemSIBBean> FIELD_CFOFSYSTEMSIBDATAS;
	private Collection<WageAccountCFofSystemCOMBean> FIELD_CFOFSYSTEMCOMDATAS;
	private Collection<WageAccountEntryBean> FIELD_ENTRYDATAS;
	private Collection<WageAccountAbsenttimeBean> FIELD_ABSENTTIMEDATAS;
	private Collection<WageAccountDEUEVBean> FIELD_DEUEVDATAS;
	private Collection<WageAccountAgePartTimeBean> FIELD_AGEPARTTIMEDATAS;

	/**
	 * Cells of the row last read by next(). FIELD_DETAIL0 is the text, FIELD_DETAIL1 the yearly
	 * sum or the "Storno"/"Neu" marker, and FIELD_DETAIL2 to FIELD_DETAIL13 hold January to
	 * December.
	 */
	private String FIELD_DETAIL1;
	private String FIELD_DETAIL2;
	private String FIELD_DETAIL3;
	private String FIELD_DETAIL4;
	private String FIELD_DETAIL5;
	private String FIELD_DETAIL6;
	private String FIELD_DETAIL7;
	private String FIELD_DETAIL8;
	private String FIELD_DETAIL9;
	private String FIELD_DETAIL10;
	private String FIELD_DETAIL11;
	private String FIELD_DETAIL12;
	private String FIELD_DETAIL13;
	private String FIELD_DETAIL0;
	/**
	 * Derived from cell 14 of the current row, which createRow sets to "bold" or "normal"; exactly
	 * one of the two is true.
	 */
	private Boolean FIELD_BEZ_BOLD;
	private Boolean FIELD_BEZ_NORMAL;
	/**
	 * Flipped on every next() call, so consecutive rows alternate between true and false; it
	 * starts at true and is false for the first row.
	 */
	private Boolean FIELD_BALKEN = Boolean.TRUE;
	/**
	 * True when the tax record names a tax office in its DBA fields; getData sets it again for
	 * every employee that has tax data.
	 */
	private Boolean FIELD_DBA = Boolean.FALSE;
	/**
	 * View label. In the yearly view it is the effective date given to createList; in a
	 * return-calculation pass it is the first day of the basis' effective month.
	 */
	private String FIELD_SICHT;
	private final String FIELD_VERSION;
	/**
	 * Archive id of the pass: personnel number times 1000 plus mRCNumber. Personnel number 4711
	 * gives "4711000" for the yearly view and "4711002" for the second return-calculation pass.
	 */
	private String FIELD_WAID;
	/**
	 * Subtitle texts of a return-calculation pass; getMasterDatas clears them to "" at the start
	 * of every pass, so the yearly view shows none.
	 */
	private String FIELD_ZUSATZ1;
	private String FIELD_ZUSATZ2;
	/**
	 * Former personnel number and the day it ended, set by createList from the employment valid on
	 * the day after the listed range.
	 */
	private String FIELD_ALTE_PERSONALNUMMER;
	private String FIELD_ALTE_PERSONALNUMMER_BIS;

	/**
	 * Standard company number and short name of the employee's health fund, or "" when the
	 * insurance record names none.
	 */
	private String FIELD_BETRIEBSNR_KRK;
	private String FIELD_NAME_KRK;

	/**
	 * Last day of the month of the requested dates, or the first employee's employment-until dates
	 * when the caller passed null.
	 */
	private final Date mForEffectiveDate;
	private final Date mForValidDate;
	/**
	 * First day of the report year; the CF queries use it as lower bound with mForValidDate as
	 * upper bound.
	 */
	private final Date mForYearFrom;
	/**
	 * Company calculation start. The yearly view never starts before it, so a start of 01.04.2023
	 * makes a 2023 listing begin with April.
	 */
	private final Date mCalculationStart;
	/**
	 * Employment start and end as last set by getData; getMasterDatas reads them right after its
	 * getData call to narrow the yearly range.
	 */
	private Date mBeginOfEmployment;
	private Date mEndOfEmployment;
	/**
	 * Last journalized date of the current employee. For internal use, getData replaces it with
	 * the last day of the year, so nothing gets cut.
	 */
	private Date mJournalizeduntil;

	/**
	 * Company default language for all DateMapper output. The code takes characters 3 to 5 of a
	 * formatted date as the month and 6 to 10 as the year, so it relies on a dd.MM.yyyy layout.
	 */
	private final Language mLanguage;
	private final String mOidPCompany;
	/**
	 * Distinct oids of the reportable value types below 890000, set once by getValueTypeAll;
	 * getValuePositions queries them in chunks of 500.
	 */
	private String[] mOidValueTypes;

	/**
	 * Return value of next(). It changes only when a pass is loaded, so it stays true while rows
	 * remain and becomes false once no employee is left.
	 */
	private boolean next = true;
	/**
	 * True when the next call of next() must load a new pass before reading a row; it starts true,
	 * so the first call loads the first employee.
	 */
	private boolean begin = true;
	/**
	 * True while the return-calculation passes of the employee at nextOid run. The yearly view
	 * sets it when calculation bases exist, and it is cleared after the last basis.
	 */
	private boolean mReturnCalculation = false; // false as default!
	/**
	 * Options fixed at construction: list transaction values, add return-calculation passes, and
	 * internal use, which ignores the journalized-until limit and reports employees journalized
	 * only before the year.
	 */
	private final boolean mWithTransactionValues;
	private final boolean mWithReturnCalculation;
	private final boolean mInternalUse;

	/**
	 * Whether the current pass produced rows. getMasterDatasAll keeps loading until it is true,
	 * and getFieldValue returns null while it is false.
	 */
	private boolean mHasDatas = true;
	/**
	 * Section switches that createList sets while walking the months. They decide whether optional
	 * rows are added: chamber fee, pension values, private or voluntary insurance, KVdR, Gleitzone
	 * income and the pension scheme.
	 */
	private boolean mBL_Bremen_Saarland = false;
	private boolean mVersorgungsbezug = false;
	private boolean mPrivatFreiwilligKVPV = false;
	private boolean mKVDR = false;
	private boolean mVersorgung = false;
	private boolean mGleitzone = false;
	/**
	 * Employer data of the current employee, reconfigured by every getData call; createList reads
	 * it for the state and law-area fallbacks per month.
	 */
	private EmployerBean mEmployerBean;
	/**
	 * Personnel number of the current employee from the master data, the base of FIELD_WAID.
	 */
	private int mPersonnelNumber;
	/**
	 * Number of the current return-calculation pass for this employee; it is 0 in the yearly view.
	 */
	private int mRCNumber = 0;
	/**
	 * Counter of rows read by next(). After 49 rows it wraps to 0, and a 0 only makes the load
	 * block set it back to 1 without loading anything.
	 */
	private int i = 1; // counts the reqested entrys
	private int nextOid = 0;
	private final boolean mUsePaidPublicHoliday = false;
	/**
	 * Two-step progress bar; the second step advances once per load in next().
	 */
	private final ProgressBarUpdater mProgressBar;

	public WageAccountReportDataSource(ReportFileStructCallback callback, ISpecialAccessPersistencyContext specialAccessPersistencyContext, ReportFirstFilterStruct firstFilter, ReportSecondFilterStruct[] secondFilters,
			ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts, boolean withTransactionValues, boolean withReturnCalculation, boolean internalUse, Date forEffectiveDate, Date forValidDate,
			List<String> errorList) throws BusinessDomainException {

		// Step 1 of 2, "Initialisierung". A failure to show the bar is only printed, and
		// construction goes on.
		mProgressBar = new ProgressBarUpdater(callback, 1, 2, "Initialisierung");
		try {
			mProgressBar.show();
		} catch (PutDataException e) {
			e.printStackTrace();
		}

		// The generator selects employees for the filters and sort orders, valid within the month
		// of forValidDate; the problems it finds are added to errorList.
		EmployeeForReportGenerator generator = new EmployeeForReportGenerator(specialAccessPersistencyContext, firstFilter, secondFilters, thirdFilter, sorts, forEffectiveDate, DateHelper.getFirstDayOfMonth(forValidDate),
				DateHelper.getLastDayOfMonth(forValidDate), errorList);
		EmployeeForReport[] efrs = generator.getEmployeesForReport();

		// Generator problems are sent to the callback as one sticky domain exception and the list
		// is cleared, so the report continues with the employees that were found.
		if (!errorList.isEmpty()) {
			String[] messages = errorList.toArray(new String[errorList.size()]);
			BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(messages);
			errorList.clear();

			callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
		}

		// A null date falls back to the first employee's employment-until date. Either way the
		// generator must return at least one employee, because efrs[0] is also read for the
		// company.
		mForEffectiveDate = (forEffectiveDate == null) ? efrs[0].getEmploymentEffectiveUntil() : DateHelper.getLastDayOfMonth(forEffectiveDate);
		mForValidDate = (forValidDate == null) ? efrs[0].getEmploymentValidUntil() : DateHelper.getLastDayOfMonth(forValidDate);
		mForYearFrom = DateHelper.getFirstDayOfYear(mForValidDate);
		// The company of the first employee applies to the whole report: its language, its
		// calculation start and its oid feed every later query.
		mOidPCompany = efrs[0].getOidPCompany();
		mLanguage = PCompanyPersistencyManager.getPCompany(mOidPCompany).getCompany().getDefaultLanguage();
		// Calculation start comes from the company foundations valid at the two report dates.
		mCalculationStart = PCompanyPersistencyManager.getPCompany(mOidPCompany).getCompanyFoundations(mForEffectiveDate, mForValidDate).getCalculationStart();
		mWithReturnCalculation = withReturnCalculation;
		mWithTransactionValues = withTransactionValues;
		mInternalUse = internalUse;

		// Employees journalized only before this year are reported as errors unless for internal use;
		// others are kept if still employed this year or if they have differences after withdrawal.
		for (EmployeeForReport lEfr : efrs) {
			// Employees journalized only before 1 January of the report year go to the error list,
			// unless the report is for internal use. Others are kept when they have no withdrawal,
			// withdrew on or after 1 January, or show non-zero differences after withdrawal. For
			// 2023, an employee who left on 30.11.2022 without such differences is dropped with no
			// message.
			if (DateHelper.before(lEfr.getJournalizeduntil(), DateHelper.getFirstDayOfYear(mForValidDate)) && !mInternalUse) {
				mErrorList.add(lEfr.getPersonnelNumberForPrint() + " " + lEfr.getSurname() + ", " + lEfr.getFirstname());
			} else if (lEfr.getDateOfWithDrawal() == null || DateHelper.beforeOrEqual(DateHelper.getFirstDayOfYear(mForValidDate), lEfr.getDateOfWithDrawal()) || hatDifferenzNachAustritt(mForValidDate, lEfr.getOidEmployee())) {
				mResultList.add(lEfr.getOidEmployee());
			}
		}

		// Snapshot of the kept oids. From here on mResult, not mResultList, drives the passes and
		// the calculation-basis query.
		mResult = new String[mResultList.size()];
		mResultList.toArray(mResult);

		// Employees journalized too early do not stop the report; the callback receives them as a
		// non-fatal domain exception.
		if (!mErrorList.isEmpty()) {
			String[] messages = mErrorList.toArray(new String[mErrorList.size()]);
			BusinessDomainException de = ReportExceptionMapper.makeThisEmployeesAreJournalizedBeforeThisYear(messages);

			callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
		}

		// With nobody left to report, the constructor throws and no data source is created.
		if (mResult.length == 0) {
			throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
		}

		// Current date in the company language and the session user's code, both printed on every
		// page.
		FIELD_AKTUELLESDATUM = DateMapper.toString(mLanguage, new Date());
		FIELD_BENUTZERNAME = SessionContext.getInstance().getSession().getUserCode();
		FIELD_VERSION = Version.getVersion();
		// Characters 6 to 10 of the formatted mForValidDate are the year, so "31.12.2023" gives
		// "Jahreslohnkonto 2023".
		FIELD_JAHR = "Jahreslohnkonto " + DateMapper.toString(mLanguage, mForValidDate).substring(6, 10);

		if (mInternalUse) {
			FIELD_JAHR = FIELD_JAHR + " interner Gebrauch";
		}

		// Both loads need the dates and mResult set above. Every later pass reads their results
		// (value type oids and calculation bases), so they must run before the first next().
		getValueTypeAll();
		getCalculationbasics();

		try {
			// Second step. Its total is the number of employees, and next() advances it each time
			// it loads a pass.
			mProgressBar.nextStep("Erzeuge Datei");
			mProgressBar.setTotal(mResult.length);
		} catch (PutDataException e) {
			e.printStackTrace();
		}
	}

    /**
     * Advances to the next row for JasperReports. When the current iterator is used up it sets
     * begin, and the same call loads the next pass through getMasterDatasAll and reads that pass's
     * first row; it returns false only when no employee with rows remains.
     */
    @Override
    public boolean next() throws JRException {
        try
        {
        	// begin is tested first, so mVPIterator, still null before the first load, is never
        	// touched on the first call.
        	if (!begin && !mVPIterator.hasNext())
        	{
        		// Resetting i to 0 together with begin makes the load block below run in this same
        		// call.
        		begin = true;
        		i = 0;
        	}
        	FIELD_BALKEN = !FIELD_BALKEN;
	// Loads only when begin is set; when i has merely wrapped to 0, the block just restarts the
	// counter at 1.
	if (begin || i==0) {
		if (begin) {
			//noch keine Daten angefordert!
			next = getMasterDatasAll();
			try {
				// One progress step per load; a failing update is printed and ignored.
				mProgressBar.update();
			} catch (PutDataException e) {
				e.printStackTrace();
			}	
		}
		i=1;
		begin = false;
	}
        // After a load that found no employee, the iterator is the old, exhausted one, so no row
        // is read and the call returns false.
        if ((begin==false) && (i>=1) && (mVPIterator.hasNext()))
        {
        	String[] daten = mVPIterator.next();

        	// A row whose text cell is "Sicht" sets the view label from its cell 1, but not in
        	// return-calculation passes, which set the label themselves.
        	if (daten[0].equals("Sicht") && (!mReturnCalculation) )
                {
                    FIELD_SICHT = daten[1];
                }
                    // Month cells 2 to 13 get a leading minus only on "Storno" rows whose key
                    // (cell 15) ends in a digit: value type rows and "!" group rows, but not fixed
                    // rows such as "19999C". A Storno row "100100" with "1.234,56" in March
                    // therefore shows "-1.234,56". Empty or null cells are left as they are, so an
                    // empty month never shows a bare "-". Cell 1 is not negated, because on such
                    // rows it holds the word "Storno".
                    final boolean storno =
                            "Storno".equals(daten[1]);
                    final boolean valueType =
                            storno
                            && (Character.isDigit(daten[15].charAt(daten[15].length()-1)));
                    FIELD_DETAIL0 = daten[0];
                    FIELD_DETAIL1 = daten[1];

                    //minus vor Betrag
                    FIELD_DETAIL2 = (!isNullorSpace(daten[2]) &&  storno && valueType)? "-" + daten[2] : daten[2];
                    FIELD_DETAIL3 = (!isNullorSpace(daten[3]) &&  storno && valueType)? "-" + daten[3] : daten[3];
                    FIELD_DETAIL4 = (!isNullorSpace(daten[4]) &&  storno && valueType)? "-" + daten[4] : daten[4];
                    FIELD_DETAIL5 = (!isNullorSpace(daten[5]) &&  storno && valueType)? "-" + daten[5] : daten[5];
                    FIELD_DETAIL6 = (!isNullorSpace(daten[6]) &&  storno && valueType)? "-" + daten[6] : daten[6];
                    FIELD_DETAIL7 = (!isNullorSpace(daten[7]) &&  storno && valueType)? "-" + daten[7] : daten[7];
                    FIELD_DETAIL8 = (!isNullorSpace(daten[8]) &&  storno && valueType)? "-" + daten[8] : daten[8];
                    FIELD_DETAIL9 = (!isNullorSpace(daten[9]) &&  storno && valueType)? "-" + daten[9] : daten[9];
                    FIELD_DETAIL10 = (!isNullorSpace(daten[10]) &&  storno && valueType)? "-" + daten[10] : daten[10];
                    FIELD_DETAIL11 = (!isNullorSpace(daten[11]) &&  storno && valueType)? "-" + daten[11] : daten[11];
                    FIELD_DETAIL12 = (!isNullorSpace(daten[12]) &&  storno && valueType)? "-" + daten[12] : daten[12];
                    FIELD_DETAIL13 = (!isNullorSpace(daten[13]) &&  storno && valueType)? "-" + daten[13] : daten[13];
                    // "bold" in cell 14 makes the text bold; any other value, including "normal",
                    // gives the normal style.
                    FIELD_BEZ_BOLD = daten[14].equals("bold");
                    FIELD_BEZ_NORMAL = !FIELD_BEZ_BOLD;
        	}
        	// Row counter, see the field i; the wrap at 50 has no effect beyond resetting the
        	// counter.
        	i=i+1;
        	if (i==50) { i=0; }
         }
        catch (RuntimeException e) {
            throw e;
        }
        catch (Exception e)
        {
            //catch other exceptions
            throw new JRException(e);
        }
        return next;
    }

    /**
     * Maps a report field name to its current value. The five pay-scale fields always return "",
     * and names not listed here, "archi_string" included, return null; the JRField overload
     * handles "archi_string" itself.
     */
    private Object getFieldValue(String fieldName) {

        switch(fieldName) {
        case "ag_name": return FIELD_AG_NAME;
        case "betriebsstaette": return FIELD_BETRIEBSSTAETTE;
        case "personal_nr": return FIELD_PERSONAL_NR;
        case "an_name": return FIELD_AN_NAME;
        case "an_vorname": return FIELD_AN_VORNAME;
        case "geburtsdatum": return FIELD_GEBURTSDATUM;
        // Pay-scale and allowance fields are constant empty strings; nothing in the data source
        // fills them.
        case "tarifbezug": return "";
        case "at_zulage": return "";
        case "sonst_zulage": return "";
        case "vereinb_entgelt": return "";
        case "grundlohnsatz": return "";
        case "an_titel": return FIELD_AN_TITEL;
        case "an_strasse": return FIELD_AN_STRASSE;
        case "an_ort": return FIELD_AN_ORT;
        case "an_anrede": return FIELD_AN_ANREDE;
        case "an_wohnhaft": return FIELD_AN_WOHNHAFT;
        case "bez_bold": return FIELD_BEZ_BOLD;
        case "bez_normal": return FIELD_BEZ_NORMAL;
        case "mitarbeiterkreis": return FIELD_MITARBEITERKREIS;
        case "namenszusatz": return FIELD_NAMENSZUSATZ;
        case "vorsatzwort": return FIELD_VORSATZWORT;
        case "geburtsort": return FIELD_GEBURTSORT;
        case "familienstand": return FIELD_FAMILIENSTAND;
        case "an_hausnummer": return FIELD_AN_HAUSNUMMER;
        case "geburtsname": return FIELD_GEBURTSNAME;
        case "laenderkennzeichen": return FIELD_LAENDERKENNZEICHEN;
        case "an_plz": return FIELD_AN_PLZ;
        case "geburts_vorsatzwort": return FIELD_GEBURTS_VORSATZWORT;
        case "geburts_namenszusatz": return FIELD_GEBURTS_NAMENSZUSATZ;
        case "geschlecht": return FIELD_GESCHLECHT;
        case "sv_ausweis": return FIELD_SV_AUSWEIS;
        case "wert_ts_1": return FIELD_WERT_TS_1;
        case "wert_ts_2": return FIELD_WERT_TS_2;
        case "wert_ts_3": return FIELD_WERT_TS_3;
        case "wert_ts_4": return FIELD_WERT_TS_4;
        case "wert_ts_5": return FIELD_WERT_TS_5;
        case "text_ts_1": return FIELD_TEXT_TS_1;
        case "text_ts_2": return FIELD_TEXT_TS_2;
        case "text_ts_3": return FIELD_TEXT_TS_3;
        case "text_ts_4": return FIELD_TEXT_TS_4;
        case "text_ts_5": return FIELD_TEXT_TS_5;
        case "staatsangehoerigkeit": return FIELD_STAATSANGEHOERIGKEIT;
        case "beschaeftigungsort": return FIELD_BESCHAEFTIGUNGSORT;
        case "bundesland": return FIELD_BUNDESLAND;
        case "eu_versich_nr": return FIELD_EU_VERSICH_NR;
        case "eu_geburtsland": return FIELD_EU_GEBURTSLAND;
        case "finanzamts_nr": return FIELD_FINANZAMTS_NR;
        case "finanzamts_bez": return FIELD_FINANZAMTS_BEZ;
        case "ags": return FIELD_AGS;
        case "gemeinde": return FIELD_GEMEINDE;
        // Booleans such as "dba", "bez_bold" and "balken" are returned as Boolean objects, not
        // text.
        case "dba": return FIELD_DBA;
        case "dba_finanzamts_nr": return FIELD_DBA_FINANZAMTS_NR;
        case "dba_finanzamts_bez": return FIELD_DBA_FINANZAMTS_BEZ;
        case "dba_datum_der_bescheinigung": return FIELD_DBA_DATUM_DER_BESCHEINIGUNG;
        case "dba_gilt_vom": return FIELD_DBA_GILT_VOM;
        case "dba_gilt_bis": return FIELD_DBA_GILT_BIS;
        case "detail1": return FIELD_DETAIL1;
        case "detail2": return FIELD_DETAIL2;
        case "detail3": return FIELD_DETAIL3;
        case "detail4": return FIELD_DETAIL4;
        case "detail5": return FIELD_DETAIL5;
        case "detail6": return FIELD_DETAIL6;
        case "detail7": return FIELD_DETAIL7;
        case "detail8": return FIELD_DETAIL8;
        case "detail9": return FIELD_DETAIL9;
        case "detail10": return FIELD_DETAIL10;
        case "detail11": return FIELD_DETAIL11;
        case "detail12": return FIELD_DETAIL12;
        case "detail13": return FIELD_DETAIL13;
        case "detail0": return FIELD_DETAIL0;
        case "sicht": return FIELD_SICHT;
        case "jahr": return FIELD_JAHR;
        case "benutzername": return FIELD_BENUTZERNAME;
        case "aktuellesdatum": return FIELD_AKTUELLESDATUM;
        // Subreport fields return the bean collections built by the latest getData call.
        case "personnelnumbersdatas": return FIELD_PERSONNELNUMBERDATAS;
        case "newcalculationdatas": return FIELD_NEWCALCULATIONDATAS;
        case "cfofentrydatas": return FIELD_CFOFENTRYDATAS;
        case "cfofsystemsidatas": return FIELD_CFOFSYSTEMSIDATAS;
        case "cfofsystemsibdatas": return FIELD_CFOFSYSTEMSIBDATAS;
        case "cfofsystemcomdatas": return FIELD_CFOFSYSTEMCOMDATAS;
        case "entrydatas": return FIELD_ENTRYDATAS;
        case "absenttimedatas": return FIELD_ABSENTTIMEDATAS;
        case "deuevdatas": return FIELD_DEUEVDATAS;
        case "ageparttimedatas": return FIELD_AGEPARTTIMEDATAS;
        case "journalisiert_bis": return FIELD_JOURNALISIERT_BIS;
        case "versich_nr": return FIELD_VERSICH_NR;
        case "version": return  FIELD_VERSION;
        case "etin": return FIELD_ETIN;
        case "steuerid": return FIELD_STEUERID;
        case "waid": return FIELD_WAID;
        case "balken": return FIELD_BALKEN;
        case "zusatz1": return FIELD_ZUSATZ1;
        case "zusatz2": return FIELD_ZUSATZ2;
        case "alte_personalnummer": return FIELD_ALTE_PERSONALNUMMER;
        case "alte_personalnummer_bis": return FIELD_ALTE_PERSONALNUMMER_BIS;
        case "betriebsnr_krk": return FIELD_BETRIEBSNR_KRK;
        case "name_krk": return FIELD_NAME_KRK;
        default:
            return null;
        }
    }

    /**
     * Returns null for every field until an employee's master data is loaded, and while the
     * current pass has no rows. "archi_string" is assembled on each request from the current
     * header fields; other String values pass through StringUtil.toJasperString, while Booleans
     * and bean collections are returned unchanged.
     */
    @Override
    public Object getFieldValue(JRField field) throws JRException {

        Object value = null;
        if (mMasterallContainer != null && mHasDatas)
        {
            String fieldName =field.getName();
            value = getFieldValue(fieldName);

            // if 'archi_string' needs to be resolved:
            if (fieldName.equals("archi_string"))
            {
                // Archive metadata covers 1 January of the report year up to getArchivingUntil();
                // the name is "surname, first name" of the current employee, and the company key
                // comes from its master data.
                ArchivingMetadata am = new ArchivingMetadata();
                am.setReportName(getReportName());
                am.setUserID(SessionContext.getInstance().getSession().getUserCode());
                am.setCompanyKey(getPCompanyKey());
                am.setValidFrom(DateHelper.getFirstDayOfYear(mForValidDate));
                am.setValidUntil(getArchivingUntil());
                am.setPersonnelNumber(FIELD_PERSONAL_NR);
                am.setName(FIELD_AN_NAME + ", " + FIELD_AN_VORNAME);
                am.setReportName("Jahreslohnkonto");
                return am.getArchiString();
            }

            //what about none archi_string
            if( value instanceof String )
            	value = StringUtil.toJasperString( (String)value );
        }

        return value;
    }

    /**
     * End of the archived period: the journalized-until date when it lies before 31 December and
     * the report is not for internal use, otherwise 31 December. For 2023, journalized until
     * 31.08.2023 gives 31.08.2023; journalized until 31.12.2023, or internal use, gives
     * 31.12.2023.
     */
    private Date getArchivingUntil()
    {
        return !mInternalUse
        		&& !DateHelper.beforeOrEqual(
        				DateHelper.getLastDayOfYear(mForValidDate),
                        mJournalizeduntil) ?
        		mJournalizeduntil :
        			DateHelper.getLastDayOfYear(mForValidDate);
    }

    /**
     * Company key of the company in the current master data, so it needs mMasterallContainer to be
     * loaded.
     */
    private String getPCompanyKey()
    {
        return getPCompany().getPCompanyKey();
    }

    private static String getReportName()
    {
        return "Jahreslohnkonto";
    }


  /**
   * Loads the next pass for the employee at nextOid and returns false only when all employees are
   * done. A yearly-view pass builds mDataList for the report year and, if calculation bases exist,
   * switches to return-calculation mode without advancing nextOid. Each following call builds one
   * comparison pass for the next basis date, and after the last basis the employee is left behind.
   */
  private boolean getMasterDatas() throws BusinessDomainException {
    boolean next;

    // Per-pass resets: the subtitles and most section switches start fresh, so each row list
    // decides its optional rows itself. mGleitzone is not among them and keeps its value across
    // passes.
    FIELD_ZUSATZ1         = "";
    FIELD_ZUSATZ2         = "";
    mPrivatFreiwilligKVPV = false;
    mBL_Bremen_Saarland   = false;
    mVersorgungsbezug     = false;
    mKVDR                 = false;
    mVersorgung           = false;

    // When nextOid has reached the end of mResult, every employee is done and the else branch
    // returns false.
    if (mResult != null && (nextOid < mResult.length)) {
      String currentOidEmployee = mResult[nextOid];

      // Return-calculation pass for the same employee, driven by the sorted basis dates.
      if (mReturnCalculation) {
        if ((mCBIterator != null) && mCBIterator.hasNext()) {
          // Each pass counts up mRCNumber and starts an empty row list; WAID becomes personnel
          // number times 1000 plus the pass number.
          mRCNumber++;
          mDataList = new ArrayList<>();
          FIELD_WAID = Integer.toString(mPersonnelNumber * 1000 + mRCNumber);

          // Range of the pass: from the first day of the basis' valid month to the last day of the
          // month before it took effect, listed as of its effective month. A basis valid from
          // 15.03.2023 and effective from 01.06.2023 gives 01.03.2023 to 31.05.2023, effective
          // 01.06.2023.
          CalculationbasicContainer cbContainer = mCBHashMap.get(mCBIterator.next());
          Date validFrom = DateHelper.getFirstDayOfMonth(cbContainer.validfrom);
          Date validUntil = DateHelper.getLastDayOfMonth(DateHelper.yesterday(cbContainer.effectivefrom));
          Date effectiveFrom = DateHelper.getFirstDayOfMonth(cbContainer.effectivefrom);

          // The subtitles show the unclamped range; the clamping below only limits what is listed.
          FIELD_ZUSATZ1 = "Neuberechnung in " + DateMapper.toString(mLanguage, effectiveFrom);
          FIELD_ZUSATZ2 = "für " + DateMapper.toString(mLanguage, validFrom) + " - " + DateMapper.toString(mLanguage, validUntil);
          FIELD_SICHT   = DateMapper.toString(mLanguage, effectiveFrom);
          // Unless the report is for internal use, months after the journalized-until date are not
          // listed.
          if (!mInternalUse) {
            validUntil = DateHelper.min(validUntil, mJournalizeduntil);
          }
          // The range is also kept inside the report year, so a basis valid from a date in the
          // previous year lists from 1 January.
          validFrom  = DateHelper.max(validFrom, DateHelper.getFirstDayOfYear(mForValidDate));
          validUntil = DateHelper.min(validUntil, DateHelper.getLastDayOfYear(mForValidDate));

          // The same range is listed twice: as of the basis month and as of the day before it. An
          // inverted range, for example when journalizing ends before the range starts, gives two
          // empty lists. Both createList calls set the section switches, so a switch raised by
          // either listing holds for the pass.
          mDataListNew = DateHelper.before(validUntil, validFrom) ? new ArrayList<>() : createList(effectiveFrom, validFrom, validUntil, currentOidEmployee);
          mDataListOld = DateHelper.before(validUntil, validFrom) ? new ArrayList<>() : createList(DateHelper.yesterday(effectiveFrom), validFrom, validUntil, currentOidEmployee);

          // Pairs the rows of the two listings by key (cell 15): each key maps to {new, old}, and
          // a side missing in one listing is filled with an empty row carrying the same key, so
          // every key can be compared cell by cell.
          Map<String, String[][]> cbHashMap = new HashMap<>();
          for (String[] tempNewArray : mDataListNew) {
            String      key        = tempNewArray[15];
            String []   emptyArray = WageAccountReportDataSource.createRow(key, "");
            cbHashMap.put(key, new String [][] {tempNewArray, emptyArray });
          }

          // Old rows join the pair of their key, or start a pair with an empty new side when the
          // key exists only in the old listing.
          for (String[] tempOldArray : mDataListOld) {
            String      key           = tempOldArray[15];
            String [][] tempAllArray  = cbHashMap.get(key);

            if (tempAllArray == null) {
              String [] emptyArray = WageAccountReportDataSource.createRow(key, "");
              cbHashMap.put(key, new String [][] {emptyArray, tempOldArray });
            }
            else {
              tempAllArray[1] = tempOldArray;
            }
          }
          // Refreshes the header fields and subreport data with the pass dates. With
          // mReturnCalculation set, getData skips the CF, entry, absence, DEUV and age-part-time
          // lists and the new-calculation list, so those subreports are empty for the pass.
          getData(effectiveFrom, validFrom, validUntil, currentOidEmployee);
          // Keys are ordered as plain strings, not in createList's section order: "!"-prefixed
          // group keys come first, and "100100", for example, sorts before "19999A".
          List<String> dataList = new ArrayList<>(cbHashMap.keySet());
          Collections.sort(dataList);
          for (String key : dataList) {
            boolean     use = false;
            String [][] tempAllArray = cbHashMap.get(key);
            String []   tempNewArray = tempAllArray[0];
            String []   tempOldArray = tempAllArray[1];

            // A pair is kept when any of cells 0 to 14 differ (text, sum, months or style); cell
            // 15 is the key and is equal by construction.
            for (int i = 0; i < 15; i++) {
              if (StringMapper.compareTo(tempNewArray[i], tempOldArray[i]) != 0) {
                use = true;
                break;
              }
            }

            // An old row without text takes the text of the new row, so a row that is new in this
            // pass still shows its name on the Storno line.
            if (use && (StringMapper.isNullString(tempOldArray[0]))) {
              tempOldArray[0] = tempNewArray[0];
            }

            // The section header and blank rows are always copied from the old side, whether or
            // not anything changed, so every pass keeps its section layout.
            if (("09999B".equals(tempOldArray[15]))
                || ("19999B".equals(tempOldArray[15]))
                || ("29999B".equals(tempOldArray[15]))
                || ("69999B".equals(tempOldArray[15]))
                || ("19999A".equals(tempOldArray[15]))
                || ("69999A".equals(tempOldArray[15]))) {
              mDataList.add(tempOldArray);
            }
            else if (use) {
              // Changed rows of value type 882110 appear once, with the new values and cell 1
              // cleared, after an empty spacer row.
              if ("882110".equals(tempNewArray[15])) {
                tempNewArray[1] = "";
                String [] emptyArray = WageAccountReportDataSource.createRow(key, "");
                mDataList.add(emptyArray);
                mDataList.add(tempNewArray);
              }
              else {
                // Other changed rows appear as the old values marked "Storno", followed by the new
                // values marked "Neu" with the text cleared, so the pair reads as one item; next()
                // then puts minus signs before the Storno amounts.
                tempNewArray[0] = "";
                tempNewArray[1] = "Neu";
                tempOldArray[1] = "Storno";
                mDataList.add(tempOldArray);
                mDataList.add(tempNewArray);
              }
            }
          }
          // The six always-kept section rows alone give 6 rows, and each changed key adds 2. A
          // pass therefore needs at least three changed keys (12 rows) to be listed; with two (10
          // rows) the list is emptied, and getMasterDatasAll skips the pass.
          if (mDataList.size() < 11) {
            mDataList = new ArrayList<>();
          }
          getData(effectiveFrom, validFrom, validUntil, currentOidEmployee);
          // The iterator is replaced only after the list is final, so next() never reads a
          // half-built list.
          mVPIterator = mDataList.iterator();

          // After the last basis date the employee is finished: return mode ends and nextOid moves
          // on. Otherwise nextOid stays, and the next call builds the pass for the following date.
          if (!mCBIterator.hasNext()) {
            mReturnCalculation = false;
            nextOid++;
            next = true;
          }
          else {
            next = true;
          }
        }
        else {
          // With no basis date left, or no iterator, return mode ends and the next employee is
          // taken. mVPIterator is still the exhausted one of the previous pass, so mHasDatas
          // becomes false and getMasterDatasAll loads again.
          mReturnCalculation = false;
          nextOid++;
          next = true;
        }
      }
      else {

        // Yearly view: clears everything left from the previous employee's return-calculation
        // passes, including the pass counter behind WAID.
        mCBList            = null;
        mCBIterator        = null;
        mReturnCalculation = false;
        mCBHashMap         = null;
        mRCNumber          = 0;

        // The listed range starts at 1 January, but not before the company's calculation start.
        // getData is called with this range before the clamps below, because it sets the
        // journalized-until date and the employment dates those clamps use.
        Date yearFrom        = DateHelper.getFirstDayOfYear(mForValidDate);
        Date yearTo          = DateHelper.getLastDayOfYear(mForValidDate);
        // The listing is taken as of the first day of the month of mForEffectiveDate, while
        // getData uses the last day of that month as its effective date.
        Date forEffectiveDay = DateHelper.getFirstDayOfMonth(mForEffectiveDate);
        Date lastForValidDay = DateHelper.getLastDayOfMonth(mForEffectiveDate);
        yearFrom = DateHelper.max(yearFrom, mCalculationStart);
        getData(lastForValidDay, yearFrom, yearTo, currentOidEmployee);
        // Outside internal use the range ends at the journalized-until date, for example
        // 31.08.2023 when only August is journalized.
        if (!mInternalUse) {
          yearTo = DateHelper.min(yearTo, mJournalizeduntil);
        }
        // The range starts no earlier than the employment start found by getData. A withdrawal
        // cuts the end only when it lies after 1 January of the range-end year, so 30.09.2023 ends
        // the range there, while a withdrawal in the previous year leaves the end alone.
        yearFrom = DateHelper.max(yearFrom, mBeginOfEmployment);
        if (DateHelper.after(mEndOfEmployment, DateHelper.getFirstDayOfYear(yearTo))) {
          yearTo = DateHelper.min(yearTo, mEndOfEmployment);
        }
        // An inverted range, for example an entry after the journalized date, yields an empty
        // list, and getMasterDatasAll then skips the employee.
        mDataList = DateHelper.before(yearTo, yearFrom) ? new ArrayList<>() : createList(forEffectiveDay, yearFrom, yearTo, currentOidEmployee);
        mVPIterator = mDataList.iterator();
        // mRCNumber is 0 here, so WAID is the personnel number times 1000.
        FIELD_WAID = Integer.toString(mPersonnelNumber * 1000 + mRCNumber);

        // Return-calculation passes follow only when they were requested and the employee has
        // calculation bases; otherwise the employee is done after this pass.
        if (mWithReturnCalculation) {
          mCBHashMap = mCalculationbasicHashMap.get(currentOidEmployee);
        }

        if (mCBHashMap != null) {
          mCBList = new ArrayList<>(mCBHashMap.keySet());
          // The dates are ordered with DateComparator, one pass per date; nextOid stays, so those
          // passes use the same employee.
          Collections.sort(mCBList, new DateComparator());
          mCBIterator = mCBList.iterator();
          mReturnCalculation = true;
        }
        else {
          // No bases: the employee is finished with the yearly view.
          nextOid++;
        }
      }
      // Records whether the pass has rows; false makes getMasterDatasAll load again and
      // getFieldValue return null.
      mHasDatas = mVPIterator.hasNext();
      next = true;
    }
    else {
      next = false;
    }
    return next;
  }


  /**
   * Loads passes until one has rows or no employee is left. Each getMasterDatas call moves nextOid
   * or the basis iterator forward, so the loop ends after at most one round per employee and basis
   * date.
   */
  private boolean getMasterDatasAll() throws BusinessDomainException {
    boolean next = getMasterDatas();

    while (next && !mHasDatas) {
      next = getMasterDatas();
    }
    return next;
  }

    /**
     * Sets the header fields, the employer bean, the employment and journalizing state, and the
     * subreport collections for one employee. pForValidDate serves as the effective date of all
     * lookups and pValidUntilDate as their valid date. pValidFromDate and pValidUntilDate are
     * narrowed locally to the employment and the journalized-until date before the lists are
     * queried; the narrowed values are not passed back, so callers read mBeginOfEmployment,
     * mEndOfEmployment and mJournalizeduntil instead.
     */
    @SuppressWarnings("unused")
    private void getData(Date pForValidDate, Date pValidFromDate, Date pValidUntilDate, String pOidEmployee)
            throws BusinessDomainException {

        // End of the DEUV query range. It is kept separate because a withdrawal inside the period
        // widens it, while pValidUntilDate itself gets narrowed.
        Date lValidUntilForDeuv = pValidUntilDate;

        // For value positions of type 882110: effective-from date mapped to {effective-from,
        // earliest valid-from}.
        HashMap<Date, Date[]> lReturnCalculationHashMap = new HashMap<Date, Date[]>();

        //collection
        Collection<WageAccountPersonnelNumberBean> lPersonnelnumberDatas = new ArrayList<WageAccountPersonnelNumberBean>();
        Collection<WageAccountNewCalculationBean> lNewCalculationDatas = new ArrayList<WageAccountNewCalculationBean>();
        Collection<WageAccountCFofEntryBean> lCFofEntryDatas = new ArrayList<WageAccountCFofEntryBean>();
        Collection<WageAccountCFofSystemSIBean> lCFofSystemSIDatas = new ArrayList<WageAccountCFofSystemSIBean>();
        Collection<WageAccountCFofSystemSIBBean> lCFofSystemSIBDatas = new ArrayList<WageAccountCFofSystemSIBBean>();
        Collection<WageAccountCFofSystemCOMBean> lCFofSystemCOMDatas = new ArrayList<WageAccountCFofSystemCOMBean>();
        Collection<WageAccountEntryBean> lEntryDatas = new ArrayList<WageAccountEntryBean>();
        Collection<WageAccountAbsenttimeBean> lAbsenttimeDatas = new ArrayList<WageAccountAbsenttimeBean>();
        Collection<WageAccountDEUEVBean> lDEUEVDatas = new ArrayList<WageAccountDEUEVBean>();
        Collection<WageAccountAgePartTimeBean> lAgePartTimeDatas = new ArrayList<WageAccountAgePartTimeBean>();


        // The employment valid in the month of pValidUntilDate, or null when there is none; the
        // branches below handle both cases.
        EmploymentContainer employmentContainer = getEmployment(pForValidDate, pValidUntilDate, pOidEmployee);

        // The employer bean is fetched and reconfigured on each call, and createEmployerBean loads
        // company and plant data for these dates. Without an employment the plant oid is "", so
        // only company data applies.
        mEmployerBean = UtilitiesManager.getBean("employerBean", EmployerBean.class);
        mEmployerBean.setOidPCompany(mOidPCompany);

        mEmployerBean.setEffectiveDate(pForValidDate);
        mEmployerBean.setValidDate(pValidUntilDate);
        mEmployerBean.setOidEmployee(pOidEmployee);
        mEmployerBean.setOidPlant(employmentContainer != null ? employmentContainer.oidplant : "");

        mEmployerBean.createEmployerBean();

        // Everything that depends on the employment (workplace, employee circle, employment dates,
        // state) is set only when one was found; otherwise those fields keep their earlier values,
        // with the workplace falling back to the company city further down.
        if (employmentContainer != null) {

            // A withdrawal inside the period lets the DEUV query run to MAX_DATE, so DEUV accounts
            // dated after the withdrawal are fetched too.
            if (PDateHelper.between(employmentContainer.dateofwithdrawal, pValidFromDate, pValidUntilDate)) lValidUntilForDeuv = MAX_DATE;

            //Betriebsstätte
            if (!StringMapper.isNullString(employmentContainer.oidplant)) {
                // The workplace shows plant code and short text. Without a plant both fields are
                // "", and FIELD_BESCHAEFTIGUNGSORT later falls back to the company city.
                FIELD_BETRIEBSSTAETTE = mEmployerBean.getPlantCode() + " " + mEmployerBean.getPlantShortDescription();
                FIELD_BESCHAEFTIGUNGSORT = mEmployerBean.getPlantCity();
            }
            else {
                FIELD_BETRIEBSSTAETTE = "";
                FIELD_BESCHAEFTIGUNGSORT = "";
            }

            //Mitarbeiterkreis
            if (!StringMapper.isNullString(employmentContainer.oidemployeecircle)) {
                // The employee circle text is its designation followed by the short description,
                // looked up through the Key cache at this call's dates.
                DesignationTP employeeCircle = getEmployeeCircle(employmentContainer.oidemployeecircle, pForValidDate, pValidUntilDate);
                FIELD_MITARBEITERKREIS = employeeCircle.getDesignation().getDesignation() + " " + employeeCircle.getShortDescription();
            }
            else {
                FIELD_MITARBEITERKREIS = "";
            }


            // Earliest entry in the year of pValidUntilDate, see getDateOfEntry; an open
            // employment ends at pValidUntilDate.
            mBeginOfEmployment = getDateOfEntry(pForValidDate, pValidUntilDate, pOidEmployee);

            if (employmentContainer.dateofwithdrawal == null) mEndOfEmployment = pValidUntilDate;
            else mEndOfEmployment = employmentContainer.dateofwithdrawal;

            // An entry date inside the period becomes the start: an entry on 15.04.2023, in a 2023
            // range starting 01.01.2023, moves the start to 15.04.2023.
            pValidFromDate = (DateHelper.between(mBeginOfEmployment, pValidFromDate, pValidUntilDate)) ? mBeginOfEmployment : pValidFromDate;

            // A withdrawal after 1 January of the range-end year cuts the end; an earlier one
            // leaves it, as in getMasterDatas.
            if (DateHelper.after(mEndOfEmployment, DateHelper.getFirstDayOfYear(pValidUntilDate))) {
                pValidUntilDate = DateHelper.min(pValidUntilDate, mEndOfEmployment);
            }

            // State and law area come from the plant when there is one, else from the company; tax
            // data further down may still replace them.
            FIELD_BUNDESLAND = (!StringMapper.isNullString(employmentContainer.oidplant)) ? mEmployerBean.getPlantFederalstateLongdescription() + " / " + mEmployerBean.getPlantLawareaLong() :
                               mEmployerBean.getCompanyFederalstateLongdescription() + " / " + mEmployerBean.getCompanyLawareaLong();
        }


        // Master data version for this employee at the given dates; the rest of the header depends
        // on it being found.
        mMasterallContainer = getMasterall(pForValidDate, pValidUntilDate, pOidEmployee);

        if (mMasterallContainer != null) {

            //journalisiert bis
            mJournalizeduntil = mMasterallContainer.journalizeduntil;
            FIELD_JOURNALISIERT_BIS = DateMapper.toString(mLanguage, mJournalizeduntil);
            if (mInternalUse) {
                mJournalizeduntil = DateHelper.getLastDayOfYear(pValidUntilDate);
            }
            // When the employee started by the journalized date, the range ends at that date if it
            // lies after 1 January, and otherwise at 1 January itself. Journalized until
            // 31.05.2023 gives an end no later than 31.05.2023; journalized until 31.12.2022 gives
            // 01.01.2023.
            if (DateHelper.beforeOrEqual(mBeginOfEmployment, mJournalizeduntil)) {
                if (DateHelper.before(DateHelper.getFirstDayOfYear(pValidUntilDate), mJournalizeduntil))
                    pValidUntilDate = DateHelper.min(pValidUntilDate, mJournalizeduntil);
                else
                    pValidUntilDate = DateHelper.getFirstDayOfYear(pValidUntilDate);
            }


            //Stammdaten
            if (!StringMapper.isNullString(mMasterallContainer.oidpcompany)) {
                // Company code and short text. A workplace still empty after the plant step takes
                // the company city.
                FIELD_AG_NAME = mEmployerBean.getCompanyCode() + " / " + mEmployerBean.getCompanyShortDescription();
                //falls in BS kein Ort eingetragen ist in AG-Ort eintragen
                if (StringMapper.isNullString(FIELD_BESCHAEFTIGUNGSORT))
                    FIELD_BESCHAEFTIGUNGSORT = mEmployerBean.getCompanyCity();

            }
            else {
                FIELD_AG_NAME = "";
            }
            // The personnel number is kept both as text for the report and as an int for the WAID
            // arithmetic.
            FIELD_PERSONAL_NR = Integer.toString(mMasterallContainer.personnelnumber);
            mPersonnelNumber = mMasterallContainer.personnelnumber;

            FIELD_GEBURTSDATUM = DateMapper.toString(mLanguage, mMasterallContainer.dateofbirth);
            FIELD_AN_NAME = mMasterallContainer.surname;
            FIELD_AN_VORNAME = mMasterallContainer.firstname;
            FIELD_AN_TITEL = mMasterallContainer.title;
            FIELD_AN_STRASSE = mMasterallContainer.street;
            // Only when no employment set the state does it fall back to the company's federal
            // state and law area.
            if (FIELD_BUNDESLAND == null) {
                FIELD_BUNDESLAND = mEmployerBean.getCompanyFederalstateLongdescription();
                FIELD_BUNDESLAND = FIELD_BUNDESLAND + " / " + mEmployerBean.getCompanyLawareaLong();
            }
            FIELD_AN_ORT = mMasterallContainer.domicile;
            FIELD_AN_ANREDE = mMasterallContainer.formofaddress;
            FIELD_ETIN = mMasterallContainer.etinnumber;
            FIELD_NAMENSZUSATZ = mMasterallContainer.nameprefix;
            FIELD_VORSATZWORT = mMasterallContainer.nameaffix;
            // Civil status 0 is shown as "ledig", every other value as "verheiratet".
            FIELD_FAMILIENSTAND = mMasterallContainer.civilstatus == 0 ? "ledig" : "verheiratet";
            FIELD_AN_HAUSNUMMER = mMasterallContainer.streetnumber;
            FIELD_AN_PLZ = mMasterallContainer.postalcode;
            FIELD_AN_WOHNHAFT = mMasterallContainer.addressaddendum;
            // Country tag of the address state, or "" when the master data names none.
            FIELD_LAENDERKENNZEICHEN = StringMapper.isNullString(mMasterallContainer.oidstate)
                    ? "" : getStateTP(mMasterallContainer.oidstate, pForValidDate, pValidUntilDate).getStateTag();
            FIELD_GESCHLECHT = SexEnumMapper.toLongString(SexEnumMapper.toSexEnum(mMasterallContainer.sex));
        }

        //Sozialversicherungsdaten
        InsuranceContainer lInsuranceContainer = getInsurance(pForValidDate, pValidUntilDate, pOidEmployee);

        if (lInsuranceContainer != null) {
            // Insurance number, birth name parts, place of birth and EU insurance number are
            // copied as stored.
            FIELD_VERSICH_NR = lInsuranceContainer.insuranceno;
            FIELD_GEBURTS_VORSATZWORT = lInsuranceContainer.nameaffixatbirth;
            FIELD_GEBURTS_NAMENSZUSATZ = lInsuranceContainer.nameprefixatbirth;
            FIELD_GEBURTSNAME = lInsuranceContainer.nameatbirth;
            FIELD_GEBURTSORT = lInsuranceContainer.placeofbirth;
            FIELD_EU_VERSICH_NR = lInsuranceContainer.euinsuranceno;
            // EU birth country and nationality are cleared first, so an empty oid does not keep
            // the previous employee's text.
            FIELD_EU_GEBURTSLAND = "";
            FIELD_STAATSANGEHOERIGKEIT = "";

            // The health fund is read at this call's dates; without a fund both health fund fields
            // are "".
            if (!StringMapper.isNullString(lInsuranceContainer.oidhealthfund)) {
                HealthFundTP healthFundTP = HealthFundPersistencyManager.getHealthFund(lInsuranceContainer.oidhealthfund).getHealthFundTP(pForValidDate, pValidUntilDate);
                FIELD_BETRIEBSNR_KRK = healthFundTP.getStandardCompanyNumber();
                FIELD_NAME_KRK = healthFundTP.getShortDescription();
            }
            else {
                FIELD_BETRIEBSNR_KRK = "";
                FIELD_NAME_KRK = "";
            }

            // Birth country and nationality show the state key followed by the long description or
            // the nationality text.
            if (!StringMapper.isNullString(lInsuranceContainer.oideustateofbirth)) {
                StateTP stateTP = getStateTP(lInsuranceContainer.oideustateofbirth, pForValidDate, pValidUntilDate);
                FIELD_EU_GEBURTSLAND = stateTP.getState().getState() + " " + stateTP.getLongDescription();
            }
            if (!StringMapper.isNullString(lInsuranceContainer.oidnationality)) {
                StateTP stateTP = getStateTP(lInsuranceContainer.oidnationality, pForValidDate, pValidUntilDate);
                FIELD_STAATSANGEHOERIGKEIT = stateTP.getState().getState() + " " + stateTP.getNationality();
            }

            // Shows "Ja / " plus the registration date when the employee has a social insurance
            // card, else "Nein".
            if (lInsuranceContainer.siidcard)
                FIELD_SV_AUSWEIS = "Ja / " + DateMapper.toString(mLanguage, lInsuranceContainer.registrsiidcard);
            else
                FIELD_SV_AUSWEIS = "Nein";

            // The labels depend on the report date. Before the VDate(2011, 11, 1) cutoff, the
            // pairs are occupation group, occupation, position in job and education; from then on,
            // long occupation, school leaving, professional education, agency work and contract
            // form. The per-month activity key in createList tests the month date instead.
            if (DateHelper.before(mForValidDate, new VDate(2011, 11, 1).getDate())) {
                if (!StringMapper.isNullString(lInsuranceContainer.oidoccupationgroup)) {
                    OccupationGroupTP lOccupationGroupTP = getOccupationGroupTP(lInsuranceContainer.oidoccupationgroup, pForValidDate, pValidUntilDate);
                    FIELD_TEXT_TS_1 = "Berufsgruppe";
                    FIELD_WERT_TS_1 = lOccupationGroupTP.getOccupationGroup().getAKey();
                    // Sex code 1 takes the male description, any other code the female one; the
                    // key of the record comes first.
                    if (mMasterallContainer.sex == 1)
                        FIELD_WERT_TS_1 = FIELD_WERT_TS_1 + " " + lOccupationGroupTP.getMaleLongDescription();
                    else
                        FIELD_WERT_TS_1 = FIELD_WERT_TS_1 + " " + lOccupationGroupTP.getFemaleLongDescription();
                }
                else {
                    FIELD_TEXT_TS_1 = "";
                    FIELD_WERT_TS_1 = "";
                }

                if (!StringMapper.isNullString(lInsuranceContainer.oidoccupation)) {
                    OccupationTP lOccupationTP = getOccupationTP(lInsuranceContainer.oidoccupation, pForValidDate, pValidUntilDate);
                    FIELD_TEXT_TS_2 = "Tätigkeit";
                    FIELD_WERT_TS_2 = lOccupationTP.getOccupation().getAKey();
                    if (mMasterallContainer.sex == 1)
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " " + lOccupationTP.getMaleLongDescription();
                    else
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " " + lOccupationTP.getFemaleLongDescription();
                }
                else {
                    FIELD_TEXT_TS_2 = "";
                    FIELD_WERT_TS_2 = "";
                }

                // Codes 0 to 9 get a text after the number; any other code shows the number alone.
                // The switches below follow the same pattern.
                FIELD_TEXT_TS_3 = "Stellung im Beruf";
                FIELD_WERT_TS_3 = Integer.toString(lInsuranceContainer.positionofjob);
                switch (lInsuranceContainer.positionofjob) {
                    case 0:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Auszubildender";
                        break;
                    case 1:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Arbeiter";
                        break;
                    case 2:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Facharbeiter";
                        break;
                    case 3:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Meister";
                        break;
                    case 4:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Angestellter";
                        break;
                    case 5:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Jugendhilfe";
                        break;
                    case 6:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Rehabilitation";
                        break;
                    case 7:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Heimarbeiter";
                        break;
                    case 8:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " unter 18 Wochenstunden";
                        break;
                    case 9:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Teilzeit über 18 WoStd";
                        break;
                }

                // Education codes 1 to 7 get a text; 0 and other codes show the number alone.
                FIELD_TEXT_TS_4 = "Ausbildung";
                FIELD_WERT_TS_4 = Integer.toString(lInsuranceContainer.education);
                switch (lInsuranceContainer.education) {
                    case 1:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " ohne Berufsausbildung";
                        break;
                    case 2:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " mit Berufsausbildung";
                        break;
                    case 3:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Abitur ohne Berufsausb.";
                        break;
                    case 4:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Abitur mit Berufsausb.";
                        break;
                    case 5:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Fachhochschule";
                        break;
                    case 6:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Hochschule / Uni.";
                        break;
                    case 7:
                        FIELD_WERT_TS_4 = FIELD_WERT_TS_4 + " Ausbildung unbekannt";
                        break;
                }

                // This layout has only four pairs, so the fifth is cleared.
                FIELD_TEXT_TS_5 = "";
                FIELD_WERT_TS_5 = "";
            }
            else {
                // Long occupation key followed by its long description, or empty label and value
                // when none is set.
                if (!StringMapper.isNullString(lInsuranceContainer.oidoccupationlong)) {
                    OccupationLongTP lOccupationLongTP = getOccupationLongTP(lInsuranceContainer.oidoccupationlong, pForValidDate, pValidUntilDate);
                    FIELD_TEXT_TS_1 = "ausgeübte Tätigkeit";
                    FIELD_WERT_TS_1 = lOccupationLongTP.getOccupationLong().getOccupationKey();
                    FIELD_WERT_TS_1 = FIELD_WERT_TS_1 + " " + lOccupationLongTP.getLongDescription();
                }
                else {
                    FIELD_TEXT_TS_1 = "";
                    FIELD_WERT_TS_1 = "";
                }

                // School-leaving codes 1 to 4 and 9 get a text; other codes show the number alone.
                FIELD_TEXT_TS_2 = "Schulabschluss";
                FIELD_WERT_TS_2 = Integer.toString(lInsuranceContainer.schoolleaving);
                switch (lInsuranceContainer.schoolleaving) {
                    case 1:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " ohne Schulabschluss";
                        break;
                    case 2:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " Haupt-/Volksschulabschluss";
                        break;
                    case 3:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " Mittlere Reife oder gleichwertiger Abschluss";
                        break;
                    case 4:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " Abitur/Fachabitur";
                        break;
                    case 9:
                        FIELD_WERT_TS_2 = FIELD_WERT_TS_2 + " Abschluss unbekannt";
                        break;
                }

                // Professional education codes 1 to 6 and 9 get a text; other codes show the
                // number alone.
                FIELD_TEXT_TS_3 = "Ausbildungsabschluss";
                FIELD_WERT_TS_3 = Integer.toString(lInsuranceContainer.profeducation);
                switch (lInsuranceContainer.profeducation) {
                    case 1:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Ohne beruflichen Ausbildungsabschluss";
                        break;
                    case 2:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Abschluss einer anerkannten Berufsausbildung";
                        break;
                    case 3:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Meister/Techniker oder gleichwertiger Fachschulabschluss";
                        break;
                    case 4:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Bachelor";
                        break;
                    case 5:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Diplom/Magister/Master/Staatsexamen";
                        break;
                    case 6:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Promotion";
                        break;
                    case 9:
                        FIELD_WERT_TS_3 = FIELD_WERT_TS_3 + " Abschluss unbekannt";
                        break;
                }

                FIELD_TEXT_TS_4 = "Arbeitnehmerüberlassung";
                // Value 2 reads "2 Ja"; every other value is shown as "1 Nein".
                FIELD_WERT_TS_4 = lInsuranceContainer.manpowerprovision == 2 ? "2 Ja" : "1 Nein";

                // Contract codes 1 to 4 get full-time/part-time and open-ended/fixed-term texts;
                // other codes show the number alone.
                FIELD_TEXT_TS_5 = "Vertragsform";
                FIELD_WERT_TS_5 = Integer.toString(lInsuranceContainer.typeofcontract);
                switch (lInsuranceContainer.typeofcontract) {
                    case 1:
                        FIELD_WERT_TS_5 = FIELD_WERT_TS_5 + " Vollzeit - unbefristet";
                        break;
                    case 2:
                        FIELD_WERT_TS_5 = FIELD_WERT_TS_5 + " Teilzeit - unbefristet";
                        break;
                    case 3:
                        FIELD_WERT_TS_5 = FIELD_WERT_TS_5 + " Vollzeit - befristet";
                        break;
                    case 4:
                        FIELD_WERT_TS_5 = FIELD_WERT_TS_5 + " Teilzeit - befristet";
                        break;

                }
            }

        }

        //Lohnsteuerdaten
        TaxContainer lTaxContainer = getTax(pForValidDate, pValidUntilDate, pOidEmployee);
        // Tax data at this call's dates fills tax office, state, community, DBA and tax id;
        // without tax data these fields keep their earlier values.
        if (lTaxContainer != null) {

            // Tax office number and long text, or "" for both.
            if (!StringMapper.isNullString(lTaxContainer.oidtaxoffice)) {
                TaxOfficeTP lTaxOfficeTP = getTaxOfficeTP(lTaxContainer.oidtaxoffice, pForValidDate, pValidUntilDate);
                FIELD_FINANZAMTS_NR = lTaxOfficeTP.getTaxOffice().getTaxOffice();
                FIELD_FINANZAMTS_BEZ = lTaxOfficeTP.getLongDescription();
            }
            else {
                FIELD_FINANZAMTS_NR = "";
                FIELD_FINANZAMTS_BEZ = "";
            }
            // A federal state in the tax data overrides the plant or company state set above.
            if (!StringMapper.isNullString(lTaxContainer.oidfederalstate)) {
                FederalStateTP lFederalstateTP = getFederalStateTP(lTaxContainer.oidfederalstate, pForValidDate, pValidUntilDate);
                FIELD_BUNDESLAND =
                lFederalstateTP.getLongDescription() + " / " + lFederalstateTP.getLawArea();
            }
            // Community key and name, or "" for both.
            if (!StringMapper.isNullString(lTaxContainer.oidcommunity)) {
                CommunityTP lCommunityTP = getCommunityTP(lTaxContainer.oidcommunity, pForValidDate, pValidUntilDate);
                FIELD_AGS = lCommunityTP.getCommunity().getGeneralCommunityKey();
                FIELD_GEMEINDE = lCommunityTP.getLongDescription();
            }
            else {
                FIELD_AGS = "";
                FIELD_GEMEINDE = "";
            }
            // The DBA office sets its fields and the DBA flag. The certificate date and validity
            // are formatted whether or not an office is set.
            if (!StringMapper.isNullString(lTaxContainer.oidtaxofdbawouttax)) {
                TaxOfficeTP lTaxOfficeTP = getTaxOfficeTP(lTaxContainer.oidtaxofdbawouttax, pForValidDate, pValidUntilDate);
                FIELD_DBA_FINANZAMTS_NR = lTaxOfficeTP.getTaxOffice().getTaxOffice();
                FIELD_DBA_FINANZAMTS_BEZ = lTaxOfficeTP.getLongDescription();
                FIELD_DBA=Boolean.TRUE;
            } else {
                FIELD_DBA_FINANZAMTS_NR = "";
                FIELD_DBA_FINANZAMTS_BEZ = "";
                FIELD_DBA=Boolean.FALSE;


            }
            FIELD_DBA_DATUM_DER_BESCHEINIGUNG = DateMapper.toString(mLanguage, lTaxContainer.datectfcdbawouttax);
            FIELD_DBA_GILT_VOM = DateMapper.toString(mLanguage, lTaxContainer.fromdbawouttax);
            FIELD_DBA_GILT_BIS = DateMapper.toString(mLanguage, lTaxContainer.untildbawouttax);
            FIELD_STEUERID = lTaxContainer.tin;

        }
        String lJahr = DateMapper.toString(mLanguage, pForValidDate);

        String lMonat = lJahr.substring(3, 5);

        int lMon = Integer.parseInt(lMonat);
        switch (lMon) {
            case 1:
                lMonat = "Januar";
                break;
            case 2:
                lMonat = "Februar";
                break;
            case 3:
                lMonat = "März";
                break;
            case 4:
                lMonat = "April";
                break;
            case 5:
                lMonat = "Mai";
                break;
            case 6:
                lMonat = "Juni";
                break;
            case 7:
                lMonat = "Juli";
                break;
            case 8:
                lMonat = "August";
                break;
            case 9:
                lMonat = "September";
                break;
            case 10:
                lMonat = "Oktober";
                break;
            case 11:
                lMonat = "November";
                break;
            case 12:
                lMonat = "Dezember";
                break;
        }


        //Ausgabe PersonalNUmmern ///////////////////////////////////////////////////////
        Employee[] lEmployees = getIEmployeePM().getEmployee(pOidEmployee).getAllPredecessorAndSuccessor();
        if (lEmployees.length > 1) {
            for (Employee employee : lEmployees) {
                lPersonnelnumberDatas.add(new WageAccountPersonnelNumberBean(employee.getPersonnelnumber(), employee.getMinimumDateOfEntry(), employee.getLastDateOfWithdrawal()));
            }
        }
        // Nur Abrechnung
        if (!mReturnCalculation) {

            //CF40//////////////////////////////////////////////////////////////////////////////////////////////
            List<CfofentryallContainer> lEECFofEntryList = new ArrayList<CfofentryallContainer>();

            // CF40 records whose employment overlaps the report year (mForYearFrom to
            // mForValidDate), independent of this call's dates.
            lEECFofEntryList = getCFofEntrys(pOidEmployee);

            for (CfofentryallContainer leeCFofEntryContainer : lEECFofEntryList) {

                // Only one marker letter is kept: each later true flag replaces the earlier text,
                // so flags 1 and 3 both set give " V".
                String buchstaben = "";
                buchstaben = leeCFofEntryContainer.additionalboolean1 ? "S" : "";
                buchstaben = leeCFofEntryContainer.additionalboolean2 ? " B" : buchstaben;
                buchstaben = leeCFofEntryContainer.additionalboolean3 ? " V" : buchstaben;
                buchstaben = leeCFofEntryContainer.additionalboolean4 ? " F" : buchstaben;

                // One bean per record. The amount in field 17 prints as "0,0" when null and is
                // otherwise rounded half-up to one decimal, the church tax types go through
                // ChurchTaxEnumMapper, and the other amounts through toCurrencyFormat.
                lCFofEntryDatas.add(new WageAccountCFofEntryBean(
                        Integer.toString(leeCFofEntryContainer.yearofcertificate),
                        DateMapper.toString(mLanguage, leeCFofEntryContainer.employmentfrom),
                        DateMapper.toString(mLanguage, leeCFofEntryContainer.employmentuntil),
                        Integer.toString(leeCFofEntryContainer.additionalint),
                        (leeCFofEntryContainer.additionalamount17 != null) ? toPrintFormat(leeCFofEntryContainer.additionalamount17, 1) : "0,0",
                        ChurchTaxEnumMapper.valueToString(leeCFofEntryContainer.typeofchurchtaxee),
                        ChurchTaxEnumMapper.valueToString(leeCFofEntryContainer.typeofchurchtaysp),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount18),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount19),
                        leeCFofEntryContainer.exclusionaitreturn ? "Ja" : "Nein",
                        toCurrencyFormat(leeCFofEntryContainer.grosspay),
                        toCurrencyFormat(leeCFofEntryContainer.incometax),
                        toCurrencyFormat(leeCFofEntryContainer.solidaritycharge),
                        toCurrencyFormat(leeCFofEntryContainer.churchtaxee),
                        toCurrencyFormat(leeCFofEntryContainer.churchtaxspouse),
                        toCurrencyFormat(leeCFofEntryContainer.taxprivilegedpen1y),
                        toCurrencyFormat(leeCFofEntryContainer.taxprivilegedpendy),
                        toCurrencyFormat(leeCFofEntryContainer.reducedtaxedpaydy),
                        toCurrencyFormat(leeCFofEntryContainer.incometaxdy),
                        toCurrencyFormat(leeCFofEntryContainer.solidaritychargedy),
                        toCurrencyFormat(leeCFofEntryContainer.churchtaxeedy),
                        toCurrencyFormat(leeCFofEntryContainer.churchtaxspousedy),
                        Integer.toString(leeCFofEntryContainer.additionalint1),
                        buchstaben,
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount1),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount2),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount3),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount4),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount5),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount6),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount7),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount8),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount9),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount10),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount24),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount25),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount11),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount12),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount14),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount15),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount16),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount23),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount20),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount21),
                        toCurrencyFormat(leeCFofEntryContainer.additionalamount22)
                                                                  ));
            }

            //CF13///////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<CfofsystemcomallContainer> lEECFofSystemComList = getCFofSystemComs(pOidEmployee);

            // CF13 records valid within the report year. The health fund text is resolved at this
            // call's dates and is "" when the record has none; the fifth bean value is always "".
            // Law area "W" reads "West", anything else reads "Ost".
            for (CfofsystemcomallContainer leeCFofSystemComContainer : lEECFofSystemComList) {

                HealthFundTP hftp = !StringMapper.isNullString(leeCFofSystemComContainer.oidhealthfund) ? getHealthFundTP(leeCFofSystemComContainer.oidhealthfund, pForValidDate, pValidUntilDate) : null;

                lCFofSystemCOMDatas.add(new WageAccountCFofSystemCOMBean(
                        Integer.toString(leeCFofSystemComContainer.foryear),
                        Integer.toString(leeCFofSystemComContainer.persongroup),
                        leeCFofSystemComContainer.occupation,
                        hftp != null ? hftp.getShortDescription() : "",
                        "",
                        Integer.toString(leeCFofSystemComContainer.duesgrouphi) + " " + Integer.toString(leeCFofSystemComContainer.duesgrouppi) + " " + Integer.toString(leeCFofSystemComContainer.duesgroupui) + " " + Integer.toString(leeCFofSystemComContainer.duesgroupni),
                        Integer.toString(leeCFofSystemComContainer.numberofhiday),
                        Integer.toString(leeCFofSystemComContainer.numberofpiday),
                        Integer.toString(leeCFofSystemComContainer.numberofuiday),
                        Integer.toString(leeCFofSystemComContainer.numberofniday),
                        "W".equals(leeCFofSystemComContainer.lawarea) ? "West" : "Ost",
                        toCurrencyFormat(leeCFofSystemComContainer.hipayment),
                        toCurrencyFormat(leeCFofSystemComContainer.pipayment),
                        toCurrencyFormat(leeCFofSystemComContainer.uipayment),
                        toCurrencyFormat(leeCFofSystemComContainer.nipayment)
                                                                     ));
            }
            //CF70///////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<CfofsystemsiallContainer> lEECFofSystemSiList = getCFofSystemSis(pOidEmployee);

            // CF70 records of the report year; each also carries its part-class risk rows, fetched
            // by the record's object id.
            for (CfofsystemsiallContainer leeCFofSystemSiContainer : lEECFofSystemSiList) {

                HealthFundTP hftp = !StringMapper.isNullString(leeCFofSystemSiContainer.oidhealthfund) ? getHealthFundTP(leeCFofSystemSiContainer.oidhealthfund, pForValidDate, pValidUntilDate) : null;

                lCFofSystemSIDatas.add(new WageAccountCFofSystemSIBean(
                        DateMapper.toString(mLanguage, leeCFofSystemSiContainer.validfrom),
                        DateMapper.toString(mLanguage, leeCFofSystemSiContainer.validuntil),
                        Integer.toString(leeCFofSystemSiContainer.persongroup),
                        leeCFofSystemSiContainer.occupation,
                        hftp != null ? hftp.getShortDescription() : "",
                        Integer.toString(leeCFofSystemSiContainer.duesgrouphi) + " " + Integer.toString(leeCFofSystemSiContainer.duesgrouppi) + " " + Integer.toString(leeCFofSystemSiContainer.duesgroupui) + " " + Integer.toString(leeCFofSystemSiContainer.duesgroupni),
                        Integer.toString(leeCFofSystemSiContainer.numberofhiday),
                        Integer.toString(leeCFofSystemSiContainer.numberofpiday),
                        Integer.toString(leeCFofSystemSiContainer.numberofuiday),
                        Integer.toString(leeCFofSystemSiContainer.numberofniday),
                        "W".equals(leeCFofSystemSiContainer.lawarea) ? "West" : "Ost",
                        toCurrencyFormat(leeCFofSystemSiContainer.hipayment),
                        toCurrencyFormat(leeCFofSystemSiContainer.pipayment),
                        toCurrencyFormat(leeCFofSystemSiContainer.uipayment),
                        toCurrencyFormat(leeCFofSystemSiContainer.nipayment),
                        getCFPartClassRisks(leeCFofSystemSiContainer.getObjectid())
                                                                    ));
            }
            //CF90///////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<CfofsystemsibContainer> lEECFofSystemSibList = new ArrayList<CfofsystemsibContainer>();
            // CF90 records ordered by valid-from. The absence type is read as of each record's
            // valid-until date and shown as key / DEUV key with its short text.
            lEECFofSystemSibList = getCFofSystemSibs(pOidEmployee);

            for (CfofsystemsibContainer leeCFofSystemSibContainer : lEECFofSystemSibList) {

                AbsenttimeallContainer at_container = getAbsenttime(leeCFofSystemSibContainer.validuntil, leeCFofSystemSibContainer.validuntil, leeCFofSystemSibContainer.oidabsenttime);

                lCFofSystemSIBDatas.add(new WageAccountCFofSystemSIBBean(
                        (DateMapper.toString(mLanguage, leeCFofSystemSibContainer.validfrom)),
                        (DateMapper.toString(mLanguage, leeCFofSystemSibContainer.validuntil)),
                        at_container.absenttimekey + " / " + at_container.deuvabsenttimekey,
                        at_container.shortdescription

                                                                     ));
            }

            //Beschäftigungszeiten///////////////////////////////////////////////////////////////////////////////////////////////////////

            //HashMap für das mehrfache Vorkommen der gleichen Ab- bzw. Anmeldedaten
            Map<Date, String[]> lEntryHashMap = new HashMap<Date, String[]>();

            // Employment versions overlapping the range up to the end of the month of
            // pValidUntilDate, ordered by valid-from. Versions with the same entry date are merged
            // into one row keyed by that date.
            List<EmploymentContainer> lEmploymentList = getEntries(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(pValidUntilDate), pOidEmployee);
            if (!lEmploymentList.isEmpty()) {
                for (EmploymentContainer lEntryContainer : lEmploymentList) {

                    //Daten des Container in objektbezogenen Formaten bereitstellen
                    String lDateofentry = DateMapper.toString(mLanguage, lEntryContainer.dateofentry);
                    String lDateofentrysi = DateMapper.toString(mLanguage, lEntryContainer.dateofentrysi);
                    // Entry reasons are read as of the version's valid-until date in both time
                    // axes, withdrawal reasons as of its effective-until and valid-until; an empty
                    // oid gives "".
                    String lEntryreason = StringMapper.isNullString(lEntryContainer.oidentryreason) ?
                                          "" : getEntryReason(lEntryContainer.validuntil, lEntryContainer.validuntil, lEntryContainer.oidentryreason).shortdescription;
                    String lDateofwithdrawal = DateMapper.toString(mLanguage, lEntryContainer.dateofwithdrawal);
                    String lDateofwithdrawalsi = DateMapper.toString(mLanguage, lEntryContainer.dateofwithdrawalsi);
                    String lWithdrawalrsn = StringMapper.isNullString(lEntryContainer.oidwithdrawalrsn) ?
                                            "" : getWithdrawalReason(lEntryContainer.effectiveuntil, lEntryContainer.validuntil, lEntryContainer.oidwithdrawalrsn).shortdescription;


                    String[] tempArray = lEntryHashMap.get(lEntryContainer.dateofentry);

                    // The first version with an entry date stores its six texts and moves on. A
                    // later one with the same entry date updates a column only where its own text
                    // is non-empty and different, so the latest non-empty value wins: a first
                    // version without withdrawal and a later one with 30.09.2023 give a row ending
                    // 30.09.2023.
                    if (tempArray == null) {
                        //das Array mit den Ab- bzw. Anmeldedaten in das HashMap schreiben
                        tempArray = new String[] {lDateofentry, lDateofentrysi, lEntryreason,
                                                  lDateofwithdrawal, lDateofwithdrawalsi, lWithdrawalrsn};
                        lEntryHashMap.put(lEntryContainer.dateofentry, tempArray);
                        continue;
                    } else {
                        if (tempArray[0].compareTo(DateMapper.toString(mLanguage, lEntryContainer.dateofentry)) != 0) {
                            tempArray = new String[] {lDateofentry, lDateofentrysi, lEntryreason,
                                                      lDateofwithdrawal, lDateofwithdrawalsi, lWithdrawalrsn};
                            lEntryHashMap.put(lEntryContainer.dateofentry, tempArray);
                            continue;
                        }
                    }
                    // Each of the five columns follows the same rule: an empty stored value is
                    // filled, and a non-empty stored value is replaced only by a different
                    // non-empty one.
                    if (StringMapper.isNullString(tempArray[1])) tempArray[1] = lDateofentrysi;
                    else {
                        if (!StringMapper.isNullString(lDateofentrysi)) {
                            if (tempArray[1].compareTo(lDateofentrysi) != 0) tempArray[1] = lDateofentrysi;
                        }
                    }
                    if (StringMapper.isNullString(tempArray[2])) tempArray[2] = lEntryreason;
                    else {
                        if (!StringMapper.isNullString(lEntryreason)) {
                            if (tempArray[2].compareTo(lEntryreason) != 0) tempArray[2] = lEntryreason;
                        }
                    }
                    if (StringMapper.isNullString(tempArray[3])) tempArray[3] = lDateofwithdrawal;
                    else {
                        if (!StringMapper.isNullString(lDateofwithdrawal)) {
                            if (tempArray[3].compareTo(lDateofwithdrawal) != 0) tempArray[3] = lDateofwithdrawal;
                        }
                    }
                    if (StringMapper.isNullString(tempArray[4])) tempArray[4] = lDateofwithdrawalsi;
                    else {
                        if (!StringMapper.isNullString(lDateofwithdrawalsi)) {
                            if (tempArray[4].compareTo(lDateofwithdrawalsi) != 0) tempArray[4] = lDateofwithdrawalsi;
                        }
                    }
                    if (StringMapper.isNullString(tempArray[5])) tempArray[5] = lWithdrawalrsn;
                    else {
                        if (!StringMapper.isNullString(lWithdrawalrsn)) {
                            if (tempArray[5].compareTo(lWithdrawalrsn) != 0) tempArray[5] = lWithdrawalrsn;
                        }
                    }
                }

                //Rausholen der Daten aus dem HashMap
                List<Date> dateList = new ArrayList<Date>(lEntryHashMap.keySet());
                for (Date date : dateList) {
                    String[] tmp = lEntryHashMap.get(date);
                    lEntryDatas.add(new WageAccountEntryBean(tmp[0], tmp[1], tmp[2], tmp[3], tmp[4], tmp[5]));
                }

                //Fehltage///////////////////////////////////////////////////////////////////////////////////////////////////////////

                List<EeabsenttimeallContainer> lAbsenttimeList = getEEAbsenttimes(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(pValidUntilDate), pOidEmployee);
                for (EeabsenttimeallContainer absenttimeContainer : lAbsenttimeList) {

                    // The absence type's short text is read as of the record's valid-until date.
                    AbsenttimeallContainer absenttimeallContainer = getAbsenttime(absenttimeContainer.validuntil, absenttimeContainer.validuntil, absenttimeContainer.oidabsenttime);
                    //Daten des Container in objektbezogenen Formaten bereitstellen
                    String validfrom = DateMapper.toString(mLanguage, absenttimeContainer.validfrom);
                    String validuntil = DateMapper.toString(mLanguage, absenttimeContainer.validuntil);
                    String absenttimekey = absenttimeContainer.absenttimekey + " / " + absenttimeContainer.deuvabsenttimekey;
                    String shortdescription = absenttimeallContainer.shortdescription;
                    String deleted = absenttimeContainer.deleted ? "J" : "N";
                    // Comparison net and sick pay go through toCurrencyFormat, so they print with
                    // comma decimals and dot grouping.
                    String vergleichsnetto = toCurrencyFormat(absenttimeContainer.comparisonnet);
                    String krankengeld = toCurrencyFormat(absenttimeContainer.sickpay);

                    lAbsenttimeDatas.add(new WageAccountAbsenttimeBean(validfrom, validuntil, absenttimekey, shortdescription, deleted, vergleichsnetto, krankengeld));
                }
            }

            // Default end text. The same literal is compared below, so a period ending there is
            // printed without the " - end" part.
            String datum_bis = "31.12.2099";

            //DEÜV-Konten///////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<DeuvaccountContainer> lDeuvAccountList = getDeuvAccounts(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(lValidUntilForDeuv), pOidEmployee);
            if (!lDeuvAccountList.isEmpty()) {
                // Year end of the start date; accounts after it end the list.
                Date lastOfYear = DateHelper.getLastDayOfYear(pValidFromDate);
                for (DeuvaccountContainer deuvaccountContainer : lDeuvAccountList) {

                    // Because the accounts come ordered by valid-from, the first one after 31
                    // December of the start year ends the list. An account with reason of delivery
                    // 54 is still listed, and the scan goes on.
                    if (DateHelper.after(deuvaccountContainer.validfrom, lastOfYear) && deuvaccountContainer.reasonofdelivery != 54) {
                        break;
                    }
                    // The account's DBUV risk periods become nested beans; without a DBUV part the
                    // list stays empty.
                    DEUVAccount deuvAccount = new DEUVAccount(deuvaccountContainer.getObjectid());
                    DEUVDbuv deuvDbuv = deuvAccount.getDEUVDbuv();

                    List<WageAccountDBUVRiskPeriodsBean> wageAccountDBUVRiskPeriodsList = new ArrayList<WageAccountDBUVRiskPeriodsBean>();
                    if (deuvDbuv != null) {
                        UVRiskPeriod[] uVRiskPeriods = deuvDbuv.getUVRiskPeriods();

                        // Each risk period: the member number falls back to the Unrs value when
                        // empty, the payment is rounded to whole units, and missing hours print as
                        // a formatted zero.
                        for (UVRiskPeriod lUVRiskPeriod : uVRiskPeriods) {
                            wageAccountDBUVRiskPeriodsList.add(new WageAccountDBUVRiskPeriodsBean(
                                    lUVRiskPeriod.getBbnrUV(),
                                    StringMapper.isNullString(lUVRiskPeriod.getMitgliedsNr()) ?
                                            lUVRiskPeriod.getUnrs() : lUVRiskPeriod.getMitgliedsNr(),
                                    lUVRiskPeriod.getBbnrGTS(),
                                    lUVRiskPeriod.getGtStelle(),

                                    toPrintFormat(lUVRiskPeriod.getUvEntgelt(),0),
                                    lUVRiskPeriod.getArbStd() == null ? toPrintFormat(BigDecimal.ZERO) : toPrintFormat(lUVRiskPeriod.getArbStd(),0),
                                    lUVRiskPeriod.getUVGrund(),
                                    lUVRiskPeriod.getPaymentDescription()
                                                                                               ));
                        }
                    }

                    // The DSME part is read for every account, the DBME part only where checked
                    // for null; fields taken from DBME are "" when it is missing.
                    DEUVDsme lDeuvDsme = deuvAccount.getDEUVDsme();
                    DEUVDbme lDeuvDbme = lDeuvDsme.getDEUVDbme();

                    // An account without valid-until keeps the end text already held in datum_bis.
                    if (deuvAccount.getValidUntil() != null)
                        datum_bis = DateMapper.toString(mLanguage, deuvAccount.getValidUntil());

                    String lTmpRechtskreis = "";
                    if (lDeuvDbme != null) {
                        // Law area "W" becomes "West", "O" becomes "Ost", and anything else stays
                        // "".
                        switch (lDeuvDbme.getRechtskreis()) {
                            case "W":
                                lTmpRechtskreis = "West";
                                break;
                            case "O":
                                lTmpRechtskreis = "Ost";
                                break;

                        }
                    }

                    // For reason of delivery 92 with a DBME part, the period starts at 1 January
                    // of the account's year.
                    Date validFrom = deuvAccount.getValidFrom();
                    if (deuvAccount.getReasonOfDelivery() == 92 && lDeuvDbme != null)
                        validFrom = DateHelper.getFirstDayOfYear(validFrom);

                    String reasonOfDelivery = Integer.toString(deuvAccount.getReasonOfDelivery());
                    String mehrfachbesch = "";

                    // "N" reads "Nein", any other non-empty value "Ja", and an empty value stays
                    // "".
                    if (lDeuvDbme != null && !StringMapper.isNullString(lDeuvDbme.getMehrfachbesch()))
                        mehrfachbesch = lDeuvDbme.getMehrfachbesch().equals("N") ? "Nein" : "Ja";


                    // The period text is the start plus " - end", unless the end text is still the
                    // default. Amounts are padded by toAmountString, so 1234 becomes "001234".
                    lDEUEVDatas.add(new WageAccountDEUEVBean(
                            DateMapper.toString(mLanguage, validFrom) + (datum_bis.equals("31.12.2099") ? "" : " - " + datum_bis),
                            reasonOfDelivery + " " + ReasonOfDeliveryStringMapper.getReasonOfDeliverString(reasonOfDelivery),
                            deuvAccount.getDuesgroups(),
                            Integer.toString(deuvAccount.getPersongroup()),
                            mehrfachbesch,
                            (lDeuvDbme != null) ? toAmountString(lDeuvDbme.getEntgelt()) : "",
                            (lDeuvDbme != null) ? toAmountString(lDeuvDbme.getEntgeltRb()) : "",
                            lDeuvDsme.getStaat(),
                            lDeuvDbme != null ? lDeuvDbme.getTaetigkeitssl() : "",
                            lDeuvDsme.getBbnrKrankenkasse(),
                            lDeuvDsme.getBbnrVerursacher(),
                            lTmpRechtskreis,
                            deuvAccount.getCreatedOn(),
                            lDeuvDsme.getBbnrEmpfaenger(),
                            deuvAccount.getCanceled(),
                            lDeuvDbme != null ? lDeuvDbme.getGleitzone() : "",
                            wageAccountDBUVRiskPeriodsList
                                                           ));
                }
            }

            //Altersteilzeit//////////////////////////////////////////////////////////////////////////////////////////////////////////

            List<InsuranceContainer> lAgePartTimeList = getAgePartTimes(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(pValidUntilDate), pOidEmployee);

            // Insurance versions overlapping the range whose age-part-time span also overlaps it;
            // one bean per version.
            for (InsuranceContainer agePartTimeContainer : lAgePartTimeList) {
                String atz_modell;
                String aufstockungsbetrag;
                String rv_aufstockung;
                String mindestnettoentgelt;
                String begrenzung;
                String modellbezeichnung;
                String vertragsart;
                // With a part-time model, the model supplies key, amounts, limitation, description
                // and contract form (0 gives "Neuvertrag", anything else "Altvertrag"). Without
                // one, the percentages come from the insurance record, type 0 reads "Teilzeit" and
                // any other type "Blockzeit", and the model-only fields stay "".
                if (!StringMapper.isNullString(agePartTimeContainer.oidparttimemodel)) {
					ParttimemodelallContainer agePartTimeModelContainer = getAgePartTimeModel(pForValidDate, pValidFromDate, DateHelper.getLastDayOfMonth(pValidUntilDate), agePartTimeContainer.oidparttimemodel);

					atz_modell = agePartTimeModelContainer.parttimemodelkey;
					aufstockungsbetrag = toPrintFormat(agePartTimeModelContainer.minimumincrease);
					rv_aufstockung = toPrintFormat(agePartTimeModelContainer.increasepi);
					mindestnettoentgelt = toPrintFormat(agePartTimeModelContainer.minimumnetwage);
					begrenzung = agePartTimeModelContainer.limitationofdues ? "Ja" : "Nein";
					modellbezeichnung = agePartTimeModelContainer.longdescription;
					vertragsart = agePartTimeModelContainer.typeofcontract == 0 ? "Neuvertrag" : "Altvertrag";

				} else {
					atz_modell = agePartTimeContainer.typeofageparttime == 0 ? "Teilzeit" : "Blockzeit";
					aufstockungsbetrag = toPrintFormat(agePartTimeContainer.percincreasedues);
					rv_aufstockung = toPrintFormat(agePartTimeContainer.percpiincrease);
					mindestnettoentgelt = toPrintFormat(agePartTimeContainer.percminnetincome);
					begrenzung = "";
					modellbezeichnung = "";
					vertragsart = "";

				}

				// The replacer shows its personnel number before the name only when that number is
				// non-zero.
				lAgePartTimeDatas.add(new WageAccountAgePartTimeBean(
						DateMapper.toString(mLanguage, agePartTimeContainer.beginageparttime),
						DateMapper.toString(mLanguage, agePartTimeContainer.endageparttime),
						(agePartTimeContainer.persnoofreplacer == 0 ? "" : Integer.toString(agePartTimeContainer.persnoofreplacer) + " ") + agePartTimeContainer.nameofreplacer,
						agePartTimeContainer.compkeyofreplacer,
						aufstockungsbetrag,
						mindestnettoentgelt,
						rv_aufstockung,
						atz_modell,
						DateMapper.toString(mLanguage, agePartTimeContainer.beginworkexemption),
						begrenzung,
						modellbezeichnung,
						agePartTimeContainer.useparttimeage ? "Ja" : "Nein",
						vertragsart
				));

			}
		}


		// New calculations: positions of value type 882110 grouped by effective-from date, keeping
		// the earliest valid-from per date. Two positions effective 01.06.2023, valid from
		// 01.03.2023 and 01.02.2023, give one entry with 01.02.2023.
		if (!mReturnCalculation) {
			List<ValuepositionContainer> lRRVPList = getRRValuePositions(pValidUntilDate, pOidEmployee);

			for (ValuepositionContainer rrVPContainer : lRRVPList) {
				Date[] lReturnCalculationDates = lReturnCalculationHashMap.get(rrVPContainer.effectivefrom);
				if (lReturnCalculationDates == null) {
					lReturnCalculationDates = new Date[2];
					lReturnCalculationDates[0] = rrVPContainer.effectivefrom;
					lReturnCalculationDates[1] = rrVPContainer.validfrom;
					lReturnCalculationHashMap.put(rrVPContainer.effectivefrom, lReturnCalculationDates);
				} else {
					lReturnCalculationDates[1] = DateHelper.min(lReturnCalculationDates[1], rrVPContainer.validfrom);
					lReturnCalculationHashMap.put(rrVPContainer.effectivefrom, lReturnCalculationDates);
				}
			}

				// Neubuchungen nach Rückrechnungen
			if (!lReturnCalculationHashMap.isEmpty()) {
				// Each entry lists the view date, the last day of its effective month, the
				// earliest valid-from and the day before it took effect, ordered with
				// DateComparator.
				List<Date> tempList = new ArrayList<Date>(lReturnCalculationHashMap.keySet());
				Collections.sort(tempList, new DateComparator());
				for (Date date : tempList) {
					Date[] rrDates = lReturnCalculationHashMap.get(date);
					lNewCalculationDatas.add(new WageAccountNewCalculationBean(
							DateMapper.toString(mLanguage, pForValidDate),
							DateMapper.toString(mLanguage, DateHelper.getLastDayOfMonth(rrDates[0])),
							DateMapper.toString(mLanguage, rrDates[1]),
							DateMapper.toString(mLanguage, DateHelper.yesterday(rrDates[0]))
					));
				}
			}
		}

		// The collections are replaced on every call, so a return-calculation pass publishes empty
		// CF and DEUV lists along with the personnel number history.
		FIELD_PERSONNELNUMBERDATAS = lPersonnelnumberDatas;
            FIELD_NEWCALCULATIONDATAS = lNewCalculationDatas;
            FIELD_CFOFENTRYDATAS = lCFofEntryDatas;
            FIELD_CFOFSYSTEMSIDATAS = lCFofSystemSIDatas;
            FIELD_CFOFSYSTEMSIBDATAS = lCFofSystemSIBDatas;
            FIELD_CFOFSYSTEMCOMDATAS = lCFofSystemCOMDatas;
            FIELD_ENTRYDATAS = lEntryDatas;
            FIELD_ABSENTTIMEDATAS = lAbsenttimeDatas;
            FIELD_DEUEVDATAS = lDEUEVDatas;
            FIELD_AGEPARTTIMEDATAS = lAgePartTimeDatas;

    }


    /**
     * Company of the loaded master data; it needs mMasterallContainer.
     */
    private PCompany getPCompany() {
        return getPCompany(mMasterallContainer.oidpcompany);
    }

    /**
     * The report gets an empty parameter map; all values travel as fields.
     */
    public Map<String, Object> getParameters() {
        return new JasperParameterHashMap();
    }

	/**
	 * Builds the rows of one listing for an employee: value positions effective at effectiveDate
	 * and valid between beginValidDate and endValidDate, plus master data per month. Sections come
	 * in fixed order: optional transaction values (value types 1 to 99999), gross (fixed rows,
	 * then 100000 to 199999), tax (fixed rows, then 200000 to 299999), social insurance (fixed
	 * rows, then 300000 to 699999) and net (700000 to 889999, plus 890000 and 890100). Each row
	 * has 16 cells: text, yearly sum, twelve months, style and key. It also sets FIELD_SICHT, the
	 * old personnel number fields and the section switches.
	 */
	private List<String[]> createList(Date effectiveDate, Date beginValidDate, Date endValidDate, String oidEmployee)
			throws BusinessDomainException {

		Employee employee = getIEmployeePM().getEmployee(oidEmployee);

		List<String[]> vpAllList = new ArrayList<String[]>();
		Map<String, String[]> vpHashMap = new HashMap<>();
		List<String> tempList = new ArrayList<>();

		// Fixed rows. Their keys start with a section digit and end in a letter, so next() never
		// negates them and they cannot collide with numeric value type keys; the third createRow
		// argument marks header rows bold.
		String[] ueberschriftBruttowerte = createRow("09999B", "Bruttowerte", true);
		String[] tag_der_lohnzahlung = createRow("09999C", "Tag der Lohnzahlung");
		String[] lohnzahlungszeitraum = createRow("09999D", "Lohnzahlungszeitraum");
		String[] bundesland = createRow("09999E", "Bundesland");
		String[] kostenstelle = createRow("09999F", "Kostenstelle");
		String[] woechentliche_arbeitszeit = createRow("09999G", "wöchentliche Arbeitszeit");
		String[] arbeitstage = createRow("09999H", "Arbeitstage");
		String[] leerST = createRow("19999A", "");
		String[] ueberschriftSteuerwerte = createRow("19999B", "Steuerwerte", true);
		String[] steuerklasse = createRow("19999C", "Steuerklasse/Faktor");
		String[] zkf = createRow("19999D", "ZKF");
		String[] frei_hinzu_betrag_jahr = createRow("19999E", "Frei-/ Hinzu-betrag Jahr");
		String[] frei_hinzu_betrag_monat = createRow("19999F", "Frei-/ Hinzu-betrag Monat");
		String[] steuerpflicht = createRow("19999G", "Steuerpflicht");
		String[] lohnsteuerjahresausgleich = createRow("19999H", "Lohnsteuerjahresausgleich");
		String[] kirchensteuer = createRow("19999I", "Kirchensteuer AN/Ehegatte");
		String[] kammerbeitrag = createRow("19999J", "Kammerbeitrag");
		String[] monatsverdienst = createRow("19999K", "Monatsverdienst SBZ");
		String[] versorgungsbezug = createRow("19999L", "Versorgungsbezug");
		String[] versorgungsbeginn = createRow("19999M", "Versorgungsbeginn");
		String[] vbz_sonderz = createRow("19999N", "VBZ-Sonderzahlung(en)");
		String[] leerSV = createRow("29999A", "");
		String[] ueberschriftSozialversicherungswerte = createRow("29999B", "Sozialversicherungswerte", true);
		String[] pgs_staat = createRow("29999C", "PGS/Staat");
		String[] taetigkeitsschluessel = createRow("29999D", "Tätigkeitsschlüssel");
		String[] rentenart = createRow("29999F", "Rentenart / Status");
		String[] betriebsnummer = createRow("29999G", "Betriebsnummer");
		String[] bes_sv_merkmal = createRow("29999H", "besonderes SV-Merkmal");
		String[] bgs = createRow("29999I", "Beitragsgruppenschlüssel");
		String[] krankenkasse = createRow("29999J", "Krankenkasse");
		String[] rechtskreis_rv_av = createRow("29999K", "Rechtskreis RV/AV");
		String[] umlagepflicht = createRow("29999L", "Umlagepflicht");
		String[] umlagekasse = createRow("29999M", "Umlagekasse");
		String[] verzicht_rv_reduzierung = createRow("29999N", "Verzicht RV-Freiheit /-Reduzierung");
		String[] befrei_av_aga = createRow("29999O", "Befreiung AG-Anteil zur AV");
		String[] elterneigenschaft_abschlag = createRow("29999P", "Elterneig. PV / Anz. PV-Abschläge");
		String[] mehrfachbeschaeftigung = createRow("29999Q", "Mehrfachbeschäftigung");
		String[] rvRehab = createRow("29999R", "RV-Rehabilitationsträger");
		String[] bgs_anderer_ag = createRow("29999S", "BGS anderer AG");
		String[] priv_kv_basisab = createRow("29999T", "PKV-/PPV-Basisabsicherung");
		String[] priv_kv_zuschuss = createRow("29999U", "Private KV/AG-Zuschuss PKV");
		String[] priv_pv_zuschuss = createRow("29999V", "Private PV/AG-Zuschuss PPV");
		String[] freiw_kv = createRow("29999W", "Freiwillige KV");
		String[] ag_zuschuss_fkv = createRow("29999X", "AG-Zuschuss FKV");
		String[] freiw_pv = createRow("29999Y", "Freiwillige PV");
		String[] ag_zuschuss_fpv = createRow("29999Z", "AG-Zuschuss FPV");
		String[] beitragsher_bei_kug = createRow("29999ZA", "Beitragsherabsetzung bei KUG");
		String[] kvdr_krankenkasse = createRow("29999ZB", "KVdR- Krankenkasse");
		String[] beitragsober_vb = createRow("29999ZC", "Beitragsobergrenze VB-Max");
		String[] gesetz_rente = createRow("29999ZD", "Gesetzliche Rente");
		String[] berechnung_kv_pv = createRow("29999ZE", "Berechnung KV/PV");
		String[] betriebsrente = createRow("29999ZF", "Betriebsrente");
		String[] kennzeichen_mehrfachbezug = createRow("29999ZG", "Kennzeichen Mehrfachbezug");
		String[] kennzeichen_freibetrag = createRow("29999ZH", "Kennzeichen Freibetrag");
		String[] hoehe_freibetrag = createRow("29999ZI", "Höhe Freibetrag");
		String[] elterneigenschaft_pv = createRow("29999ZJ", "Elterneigenschaft PV (KVdR)");
		String[] versorgungseinrichtung = createRow("29999ZK", "Versorgungseinrichtung");
		String[] bv_mitgleids_nr = createRow("29999ZL", "BV-Mitglieds-Nr.");
		String[] ag_zusch_versorg = createRow("29999ZM", "AG-Zusch. Versorg.");
		String[] gesamtbetrag = createRow("29999ZN", "Gesamtbetr. Versorg.");
		String[] beitragsabfuehrung = createRow("29999ZO", "Beitragsabführung");
		String[] regelmaessigesJAEGleitzone = createRow("29999ZP", "regelmäßiges JAE Gleitzone");
		String[] leerNetto = createRow("69999A", "", true);
		String[] ueberschriftNettowerte = createRow("69999B", "Nettowerte", true);

		// The month loops walk backwards from endValidDate, each step moving to the day before the
		// current month's first day: 31.08.2023, then 31.07.2023, and so on.
		Date tempEndMonthDate = endValidDate;
		Date tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);

		vpAllList.clear();

		// All value positions of the listing are fetched once; every section filters this list by
		// value type number range and by month.
		List<ValuepositionContainer> vpList = getValuePositions(effectiveDate, beginValidDate, endValidDate, oidEmployee);

		// In the yearly view the label is the listing's effective date; return-calculation passes
		// set it themselves.
		if (!mReturnCalculation) {
			FIELD_SICHT = DateMapper.toString(mLanguage, effectiveDate);
		}
		// The former personnel number comes from the employment valid the day after the range, so
		// 01.09.2023 for a range ending 31.08.2023, as of mForEffectiveDate. It is shown only if
		// it differs from the current number and its end date (see getOldPersonnelNumberUntil)
		// lies within the range; otherwise it is cleared.
		EmploymentContainer nextEmploymentContainer = getEmployment(mForEffectiveDate, DateHelper.tomorrow(endValidDate), oidEmployee);
		FIELD_ALTE_PERSONALNUMMER = nextEmploymentContainer != null ? nextEmploymentContainer.personnelnumberold : "";
		FIELD_ALTE_PERSONALNUMMER_BIS = "";
		if (!StringMapper.isNullString(FIELD_ALTE_PERSONALNUMMER)) {
			if (!StringMapper.equal(FIELD_PERSONAL_NR, FIELD_ALTE_PERSONALNUMMER)) {
				Date validuntil = getOldPersonnelNumberUntil(mForEffectiveDate, DateHelper.tomorrow(endValidDate), oidEmployee, FIELD_ALTE_PERSONALNUMMER);
				if (DateHelper.beforeOrEqual(validuntil, endValidDate)) {
					FIELD_ALTE_PERSONALNUMMER_BIS = DateMapper.toString(mLanguage, validuntil);
				} else {
					FIELD_ALTE_PERSONALNUMMER = "";
				}
			} else {
				FIELD_ALTE_PERSONALNUMMER = "";
			}
		}

		// Month cell index = VDate month + 2. The net loop, which maps December to 13 and counts
		// down to 2, relies on this placing January in cell 2 and December in cell 13.
		int beginYearIndex = new VDate(beginValidDate).getMonth() + 2;
		int endYearIndex = new VDate(endValidDate).getMonth() + 2;
		// Per month, from last to first, the tax, employment, master, working-time and insurance
		// data as of that month fill the cells of the fixed rows.
		for (int i = endYearIndex; i >= beginYearIndex; i--) {
			TaxContainer tempTaxContainer = getTax(effectiveDate, tempEndMonthDate, oidEmployee);
			if (tempTaxContainer != null) {
				// Tax classes 1 to 6 become Roman numerals; 0 and unknown values read "keine".
				switch (tempTaxContainer.taxbracket) {
					case 0:
						steuerklasse[i] = "keine";
						break;

					case 1:
						steuerklasse[i] = "I";
						break;

					case 2:
						steuerklasse[i] = "II";
						break;

					case 3:
						steuerklasse[i] = "III";
						break;

					case 4:
						steuerklasse[i] = "IV";
						break;

					case 5:
						steuerklasse[i] = "V";
						break;

					case 6:
						steuerklasse[i] = "VI";
						break;

					default:
						steuerklasse[i] = "keine";
				}
				// A non-zero split factor is appended after " / ", as in "IV / " followed by the
				// factor.
				if (!BigDecimalMapper.isZeroOrNull(tempTaxContainer.percentagesplit)) {
					steuerklasse[i] += " / " + toPrintFormat(tempTaxContainer.percentagesplit);
				}
				zkf[i] = toPrintFormat(tempTaxContainer.childrelief);
				if (!StringMapper.isNullString(tempTaxContainer.oidfederalstate)) {
					// State and law area are looked up as of the range end, not the month. Federal
					// state keys 4 and 10 raise mBL_Bremen_Saarland, which adds the chamber-fee
					// row.
					FederalStateTP federalStateTP = getFederalStateTP(tempTaxContainer.oidfederalstate, effectiveDate, endValidDate);
					bundesland[i] = federalStateTP.getShortDescSocialInsuranceLaw();
					rechtskreis_rv_av[i] = federalStateTP.getLawArea().equals("W") ? "West" : "Ost";

					if ((federalStateTP.getFederalState().getFederalState() == 4) || (federalStateTP.getFederalState().getFederalState() == 10)) {
						// Bremen und Saarland
						mBL_Bremen_Saarland = true;
					}
				}
				// Allowance minus add-on amount: an allowance of 100 without add-on shows 100, and
				// an add-on of 50 alone shows -50.
				frei_hinzu_betrag_monat[i] = toCurrencyFormat(tempTaxContainer.freeallowancemm.subtract(tempTaxContainer.addamountmm));
				frei_hinzu_betrag_jahr[i] = toCurrencyFormat(tempTaxContainer.freeallowanceyy.subtract(tempTaxContainer.addamountyy));
				lohnsteuerjahresausgleich[i] = IncomeTaxReturnYYEnumMapper.valueToString(tempTaxContainer.incometaxreturnyy);
				steuerpflicht[i] = TaxacationEnumMapper.valueToString(tempTaxContainer.taxacation);
				kirchensteuer[i] = ChurchTaxEnumMapper.valueToString(tempTaxContainer.churchtaxee) + " / " + ChurchTaxEnumMapper.valueToString(tempTaxContainer.churchtaxspouse);
				kammerbeitrag[i] = tempTaxContainer.associationee ? "Ja" : "Nein";
				monatsverdienst[i] = toPrintFormat(tempTaxContainer.monthlyearnings);

				// Any month with pension-free dues adds the three pension rows to the tax section.
				if (tempTaxContainer.pensionfreedues) {
					mVersorgungsbezug = true;
				}
				versorgungsbezug[i] = toPrintFormat(tempTaxContainer.pension);
				versorgungsbeginn[i] = DateMapper.toString(mLanguage, tempTaxContainer.startdateofpension);
				vbz_sonderz[i] = toPrintFormat(tempTaxContainer.bonusofpension);
			}

			// When the tax data gave no state, the plant's state and law area are used. The cost
			// centre's long text is read as of the month end.
			EmploymentContainer tempEmploymentContainer = getEmployment(effectiveDate, tempEndMonthDate, oidEmployee);
			if (tempEmploymentContainer != null) {
				if (StringMapper.isNullString(bundesland[i])) {
					if (!StringMapper.isNullString(tempEmploymentContainer.oidplant)) {
						bundesland[i] = mEmployerBean.getPlantFederalstateShortDescSocialInsuranceLaw();
						rechtskreis_rv_av[i] = mEmployerBean.getPlantLawareaLong();

						if ((mEmployerBean.getPlantFederalstateKey() == 4) || (mEmployerBean.getPlantFederalstateKey() == 10)) {
							// Bremen und Saarland
							mBL_Bremen_Saarland = true;
						}
					}
				}
				kostenstelle[i] = StringMapper.isNullString(tempEmploymentContainer.oidcostcenter) ? "" : getCostCenter(tempEmploymentContainer.oidcostcenter).getCostCenterTP(tempEndMonthDate, tempEndMonthDate)
						.getLongDescription();
			}

			// Payday is the month end, and the pay period is the first three characters of the
			// formatted month start plus the end date, such as "01.-31.08.2023". Master data also
			// lets the company state fill a state cell that is still empty.
			MasterallContainer tempMasterallContainer = getMasterall(effectiveDate, tempEndMonthDate, oidEmployee);
			if (tempMasterallContainer != null) {
				tag_der_lohnzahlung[i] = DateMapper.toString(mLanguage, tempEndMonthDate);
				lohnzahlungszeitraum[i] = DateMapper.toString(mLanguage, tempBeginMonthDate).substring(0, 3) + "-" + DateMapper.toString(mLanguage, tempEndMonthDate);
				if (StringMapper.isNullString(bundesland[i])) {
					if (!StringMapper.isNullString(tempMasterallContainer.oidpcompany)) {
						bundesland[i] = mEmployerBean.getCompanyFederalstateShortDescSocialInsuranceLaw();
						rechtskreis_rv_av[i] = mEmployerBean.getCompanyLawareaLong();

						if ((mEmployerBean.getCompanyFederalstateKey() == 4) || (mEmployerBean.getCompanyFederalstateKey() == 10)) {
							// Bremen und Saarland
							mBL_Bremen_Saarland = true;
						}
					}
				}
			}

			// Weekly hours and working days come first from the employee's own working time, else
			// from the plant's, else from the company's; each fallback is used only while the
			// working-days cell is still empty.
			EeworkallContainer eeWorkallContainer = getEEWorkAll(effectiveDate, tempEndMonthDate, oidEmployee);
			BigDecimal percparttimework = BigDecimal.ZERO;
			BigDecimal wochenarbeitszeit = BigDecimal.ZERO;
			if (eeWorkallContainer != null) {
				WorkingtimeallContainer workingtimeContainer = getWorkingTime(effectiveDate, tempEndMonthDate, eeWorkallContainer.oidworkingtime);
				if (workingtimeContainer != null) {
					if (workingtimeContainer.oidworkingtime != null) {
						wochenarbeitszeit = workingtimeContainer.weeklyworkingtime;
						// Target days of the month; month and year are parsed from the formatted
						// month-end date and passed with the employee and dates.
						arbeitstage[i] = toPrintFormat(
								WorkingTimePersistencyManager.getWorkingTime(workingtimeContainer.oidworkingtime).getMonthlyConcreteTargetDays(
										Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(3, 5)),
										Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(6, 10)), employee, effectiveDate, tempEndMonthDate, false), 2);
					}
				}
				// A part-time percentage is kept as a fraction, so 80 becomes 0.8; without the
				// part-time flag or with a zero percentage it stays 0.
				if (eeWorkallContainer.parttimework) {
					if (!BigDecimalMapper.isZeroOrNull(eeWorkallContainer.percparttimework)) {
						percparttimework = eeWorkallContainer.percparttimework.setScale(2, RoundingMode.HALF_UP).divide(BigDecimal.valueOf(100));
					}
				}
			}
			if (StringMapper.isNullString(arbeitstage[i])) {
				if (tempEmploymentContainer != null) {
					if (!StringMapper.isNullString(tempEmploymentContainer.oidplant)) {
						WorkingTime workingTime = getPlantFoundations(tempEmploymentContainer.oidplant, effectiveDate, tempEndMonthDate).getFoundations().getWorkingTime();
						if (workingTime != null) {
							arbeitstage[i] = toPrintFormat(workingTime
									.getMonthlyConcreteTargetDays(Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(3, 5)),
											Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(6, 10)), employee, effectiveDate, tempEndMonthDate,
											false),
									2);
							wochenarbeitszeit = workingTime.getWorkingTimeTP(effectiveDate, tempEndMonthDate).getWeeklyWorkingTime();
						}
					}
				}
			}
			if (StringMapper.isNullString(arbeitstage[i])) {
				if (tempMasterallContainer != null) {
					WorkingTime workingTime = getPCompany(tempMasterallContainer.oidpcompany).getCompanyFoundations(effectiveDate, tempEndMonthDate).getFoundations().getWorkingTime();
					if (workingTime != null) {
						arbeitstage[i] = toPrintFormat(workingTime
								.getMonthlyConcreteTargetDays(Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(3, 5)),
										Integer.parseInt(DateMapper.toString(mLanguage, tempEndMonthDate).substring(6, 10)), employee, effectiveDate, tempEndMonthDate, false),
								2);
						wochenarbeitszeit = workingTime.getWorkingTimeTP(effectiveDate, tempEndMonthDate).getWeeklyWorkingTime();
					}
				}
			}
			// Part-time scales the weekly hours: 40 hours at 80 percent give 32,00. With no
			// part-time fraction the full hours stay.
			if ((!BigDecimalMapper.isZeroOrNull(wochenarbeitszeit)) && (!BigDecimalMapper.isZeroOrNull(percparttimework))) {
				wochenarbeitszeit = wochenarbeitszeit.multiply(percparttimework).setScale(2, RoundingMode.HALF_UP);
			}
			woechentliche_arbeitszeit[i] = toPrintFormat(wochenarbeitszeit, 2);

			InsuranceContainer tempInsuranceContainer = getInsurance(effectiveDate, tempEndMonthDate, oidEmployee);
			if (tempInsuranceContainer != null) {
				// Person group, plus " / " and the state key when a nationality is set.
				pgs_staat[i] = Integer.toString(tempInsuranceContainer.persongroup);
				if (!StringMapper.isNullString(tempInsuranceContainer.oidnationality)) {
					pgs_staat[i] += " / " + getStateTP(tempInsuranceContainer.oidnationality, effectiveDate, endValidDate).getState().getState();
				}
				// Activity key per month. Before the VDate(2011, 11, 1) cutoff it is the
				// occupation key followed by the position and education digits; from then on, the
				// long occupation key followed by the school, professional education, agency work
				// and contract digits. An empty key leaves only the space and the digits.
				if (DateHelper.before(tempEndMonthDate, new VDate(2011, 11, 1).getDate())) {
					taetigkeitsschluessel[i] = StringMapper.isNullString(tempInsuranceContainer.oidoccupationgroup) ? ""
							: getOccupationTP(tempInsuranceContainer.oidoccupation, effectiveDate, endValidDate).getOccupation().getAKey();
					taetigkeitsschluessel[i] += " " + Integer.toString(tempInsuranceContainer.positionofjob) + Integer.toString(tempInsuranceContainer.education);
				} else {
					taetigkeitsschluessel[i] = StringMapper.isNullString(tempInsuranceContainer.oidoccupationlong) ? ""
							: getOccupationLongTP(tempInsuranceContainer.oidoccupationlong, effectiveDate, endValidDate).getOccupationLong().getOccupationKey();
					taetigkeitsschluessel[i] += " " + Integer.toString(tempInsuranceContainer.schoolleaving) + Integer.toString(tempInsuranceContainer.profeducation)
							+ Integer.toString(tempInsuranceContainer.manpowerprovision) + Integer.toString(tempInsuranceContainer.typeofcontract);
				}
				// Pension type and the DEUV status code of the insurance, joined by " / ".
				rentenart[i] = Integer.toString(tempInsuranceContainer.typeofpension) + " / " + getIInsurancePM().getInsurance(tempInsuranceContainer.getObjectid()).getStatusCodeDEUV();
				// Employer number per month, searched through plant place, plant office and
				// company office, see getEmployerNumber.
				betriebsnummer[i] = getEmployerNumber(effectiveDate, tempEndMonthDate, oidEmployee);

				// Categories 2 and 3 change their label at the VDate(2019, 6, 1) cutoff and raise
				// the Gleitzone switch; unknown codes leave the cell empty.
				switch (tempInsuranceContainer.specialcategory) {
					case 0:
						bes_sv_merkmal[i] = "kein";
						break;

					case 1:
						bes_sv_merkmal[i] = "Geringverdiener";
						break;

					case 2:
						if (DateHelper.afterOrEqual(tempEndMonthDate, new VDate(2019, 6, 1).getDate())) {
							bes_sv_merkmal[i] = "Übergangsb.";
						} else {
							bes_sv_merkmal[i] = "Gleitzone";
						}
						mGleitzone = true;
						break;

					case 3:
						if (DateHelper.afterOrEqual(tempEndMonthDate, new VDate(2019, 6, 1).getDate())) {
							bes_sv_merkmal[i] = "Übergangsb./AV";
						} else {
							bes_sv_merkmal[i] = "Gleitzone/AV";
						}
						mGleitzone = true;
						break;

					case 4:
						bes_sv_merkmal[i] = "freiw.soz.Jahr";
						break;

					case 5:
						bes_sv_merkmal[i] = "freiw.öko.Jahr";
						break;
				}

				bgs[i] = Integer.toString(tempInsuranceContainer.duesgrouphi) + " " + Integer.toString(tempInsuranceContainer.duesgrouppi) + " "
						+ Integer.toString(tempInsuranceContainer.duesgroupui) + " " + Integer.toString(tempInsuranceContainer.duesgroupni);
				// Health dues group 0 or 9 marks private or voluntary insurance; its eight rows
				// are shown unless KVdR also applies.
				if (tempInsuranceContainer.duesgrouphi == 0 || tempInsuranceContainer.duesgrouphi == 9) {
					mPrivatFreiwilligKVPV = true;
				}
				if (!StringMapper.isNullString(tempInsuranceContainer.oidhealthfund)) {
					krankenkasse[i] = getHealthFundTP(tempInsuranceContainer.oidhealthfund, effectiveDate, endValidDate).getShortDescription();
				}
				switch (tempInsuranceContainer.assessmentduty) {
					case 0:
						umlagepflicht[i] = "keine";
						break;

					case 1:
						umlagepflicht[i] = "U1";
						break;

					case 2:
						umlagepflicht[i] = "U1 und U2";
						break;

					case 3:
						umlagepflicht[i] = "U2";
						break;
				}
				if (!StringMapper.isNullString(tempInsuranceContainer.oidhfassessment)) {
					umlagekasse[i] = getHealthFundTP(tempInsuranceContainer.oidhfassessment, effectiveDate, endValidDate).getShortDescription();
				}
				verzicht_rv_reduzierung[i] = tempInsuranceContainer.noexemptionpf ? "Ja / " + DateMapper.toString(mLanguage, tempInsuranceContainer.datenoexemptionpf) : "Nein";
				befrei_av_aga[i] = tempInsuranceContainer.freeingoferduesui ? "J" : "N";
				elterneigenschaft_pv[i] = tempInsuranceContainer.nichildofeduckvdr ? "Ja" : "Nein";
				// From the VDate(2023, 6, 1) cutoff on, the shown count is the effective number of
				// children minus one, capped at 4: 3 children show 2, 7 show 4, 0 shows 0. Before
				// the cutoff it stays 0.
				BigDecimal anzahlKinder = BigDecimal.ZERO;
				if (DateHelper.afterOrEqual(tempEndMonthDate, new VDate(2023, 6, 1).getDate())) {
					anzahlKinder = employee.getEffectiveNumberOfChildrenForNI(effectiveDate, tempEndMonthDate);
					if (BigDecimalMapper.compareTo(anzahlKinder, BigDecimal.ONE) >= 0) {
						anzahlKinder = anzahlKinder.subtract(BigDecimal.ONE);
						if (BigDecimalMapper.compareTo(anzahlKinder, BigDecimal.valueOf(4)) > 0) {
							anzahlKinder = BigDecimal.valueOf(4);
						}
					}
				}
				elterneigenschaft_abschlag[i] = tempInsuranceContainer.nichildeducation ? "Ja / " + anzahlKinder : "Nein / " + anzahlKinder;
				rvRehab[i] = tempInsuranceContainer.pirehabresponsible ? "Ja" : "Nein";
				switch (tempInsuranceContainer.multiplyemployment) {
					case 0:
						mehrfachbeschaeftigung[i] = "keine";
						break;

					case 1:
						mehrfachbeschaeftigung[i] = "unbek.2.Entgelt";
						break;

					case 2:
						mehrfachbeschaeftigung[i] = "Beitragsteilung";
						break;

					case 3:
						mehrfachbeschaeftigung[i] = "Beitragst./RK";
						break;
				}
				bgs_anderer_ag[i] = tempInsuranceContainer.groupkeyofother;
				// A zero or null base rate shows as a formatted zero.
				if (BigDecimalMapper.isZeroOrNull(tempInsuranceContainer.baseratephi)) {
					priv_kv_basisab[i] = toCurrencyFormat(BigDecimal.ZERO);
				} else {
					priv_kv_basisab[i] = toCurrencyFormat(tempInsuranceContainer.baseratephi);
				}
				// Private insurance flag J/N plus the employer allowance text from
				// toERAllowancePXIString.
				priv_kv_zuschuss[i] = (tempInsuranceContainer.privatehi ? "J" : "N") + " / " + toERAllowancePXIString(tempInsuranceContainer.erallowancephi);
				priv_pv_zuschuss[i] = (tempInsuranceContainer.privateni ? "J" : "N") + " / " + toERAllowancePXIString(tempInsuranceContainer.erallowancepni);

				// For the voluntary KV/PV scales and employer allowances, listed codes get a text
				// and other codes leave the cell empty.
				switch (tempInsuranceContainer.contscalevhi) {
					case 0:
						freiw_kv[i] = "keiner";
						break;

					case 1:
						freiw_kv[i] = "allgemein";
						break;

					case 2:
						freiw_kv[i] = "erhöht";
						break;

					case 3:
						freiw_kv[i] = "ermäßigt";
						break;

					case 9:
						freiw_kv[i] = "individuell";
						break;
				}

				switch (tempInsuranceContainer.erallowancevhi) {
					case 1:
						ag_zuschuss_fkv[i] = "halber";
						break;

					case 11:
						ag_zuschuss_fkv[i] = "BBG allgemein";
						break;

					case 12:
						ag_zuschuss_fkv[i] = "BBG erhöht";
						break;

					case 13:
						ag_zuschuss_fkv[i] = "BBG ermäßigt";
						break;

					case 21:
						ag_zuschuss_fkv[i] = "tats. allgemein";
						break;

					case 22:
						ag_zuschuss_fkv[i] = "tats. erhöht";
						break;

					case 23:
						ag_zuschuss_fkv[i] = "tats. ermäßigt";
						break;

					case 99:
						ag_zuschuss_fkv[i] = "keiner";
						break;
				}

				switch (tempInsuranceContainer.contscalevni) {
					case 0:
						freiw_pv[i] = "keiner";
						break;

					case 1:
						freiw_pv[i] = "allgemein";
						break;

					case 2:
						freiw_pv[i] = "erhöht";
						break;

					case 3:
						freiw_pv[i] = "ermäßigt";
						break;

					case 9:
						freiw_pv[i] = "individuell";
						break;
				}

				switch (tempInsuranceContainer.erallowancevni) {
					case 1:
						ag_zuschuss_fpv[i] = "halber";
						break;

					case 2:
						ag_zuschuss_fpv[i] = "Bemessungsgr.";
						break;

					case 3:
						ag_zuschuss_fpv[i] = "tatsächlich";
						break;

					case 9:
						ag_zuschuss_fpv[i] = "keiner";
						break;
				}
				beitragsher_bei_kug[i] = tempInsuranceContainer.decreaseofdues ? "Ja" : "Nein";
				// A KVdR health fund raises the KVdR switch only when all four dues groups are 0;
				// the switch adds the eight KVdR rows and hides the private/voluntary ones.
				if (!StringMapper.isNullString(tempInsuranceContainer.oidhealthfundkvdr)) {
					kvdr_krankenkasse[i] = getHealthFundTP(tempInsuranceContainer.oidhealthfundkvdr, effectiveDate, endValidDate).getShortDescription();

					if ((tempInsuranceContainer.duesgrouphi == 0) && (tempInsuranceContainer.duesgroupni == 0) && (tempInsuranceContainer.duesgrouppi == 0) && (tempInsuranceContainer.duesgroupui == 0)) {
						mKVDR = true;
					}
				}
				beitragsober_vb[i] = toPrintFormat(tempInsuranceContainer.limitofdues);
				gesetz_rente[i] = toPrintFormat(tempInsuranceContainer.legalpension);
				berechnung_kv_pv[i] = Integer.toString(tempInsuranceContainer.choiseofdueshi) + " / " + Integer.toString(tempInsuranceContainer.choiseofduesni);
				betriebsrente[i] = tempInsuranceContainer.isnopenspar229 ? "Nein" : "Ja";
				kennzeichen_mehrfachbezug[i] = toMultipleIncomeString(tempInsuranceContainer.multipleincome);
				kennzeichen_freibetrag[i] = toDemandOfFreeAmountString(tempInsuranceContainer.demandoffreeamount);
				hoehe_freibetrag[i] = toPrintFormat(tempInsuranceContainer.freeamount);
				// A recipient sets the pension-scheme switch to whether the pension dues group is
				// 0. Because the loop runs backwards, the earliest month with a recipient decides.
				if (!StringMapper.isNullString(tempInsuranceContainer.oidrecipient)) {
					versorgungseinrichtung[i] = Recipient.getRecipient(tempInsuranceContainer.oidrecipient).getRecipientKey();
					mVersorgung = tempInsuranceContainer.duesgrouppi == 0 ? true : false;
				} else {
					versorgungseinrichtung[i] = "";
				}
				bv_mitgleids_nr[i] = tempInsuranceContainer.ppmembershipnumber;
				switch (tempInsuranceContainer.modeofcalculation) {
					case 0:
						ag_zusch_versorg[i] = "tatsäch. Entgelt";
						break;

					case 1:
						ag_zusch_versorg[i] = "halber Beitrag";
						break;
				}
				// Null total dues, and zero or null regular annual earnings, show "0,00".
				if (tempInsuranceContainer.totaldues != null) {
					gesamtbetrag[i] = toCurrencyFormat(tempInsuranceContainer.totaldues);
				} else {
					gesamtbetrag[i] = "0,00";
				}
				switch (tempInsuranceContainer.remittance) {
					case 0:
						beitragsabfuehrung[i] = "Mitarbeiter";
						break;

					case 1:
						beitragsabfuehrung[i] = "Versorgungseinrich.";
						break;
				}
				if (!BigDecimalMapper.isZeroOrNull(tempInsuranceContainer.annualearningsglz)) {
					regelmaessigesJAEGleitzone[i] = toCurrencyFormat(tempInsuranceContainer.annualearningsglz);
				} else {
					regelmaessigesJAEGleitzone[i] = "0,00";
				}

			}

			// Step back to the previous month.
			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		String[] ueberschriftBewegungswerte;
		// Transaction values, only when requested: value types 1 to 99999 with the monthly flag,
		// summed per value type or, when set to compress onto the group, per value type group.
		if (mWithTransactionValues) {
			ueberschriftBewegungswerte = createRow("0", "Bewegungswerte", true);
			vpAllList.add(ueberschriftBewegungswerte);
			/*
			 * -- Beginn Bewegungswerte --
			 */
			tempEndMonthDate = endValidDate;
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);

			vpHashMap = new HashMap<>();

			// Year totals per value type and per group, and the group rows built so far, shared by
			// all months of this section.
			Map<String, ValuepositionContainer> sumHashMap = new HashMap<>();
			Map<String, String[]> valueTypeGroupToArrayMap = new HashMap<>();
			Map<String, ValuepositionContainer> valueTypeGroupToSumMap = new HashMap<>();

			for (int i = endYearIndex; i >= beginYearIndex; i--) {

				Map<String, ValuepositionContainer> valueTypeToMonthMap = new HashMap<>();
				Map<String, ValuepositionContainer> valueTypeGroupToMonthMap = new HashMap<>();

				for (ValuepositionContainer valuePositionContainer : vpList) {
					/*
					 * -- results contains the sum of multiple VPs in a month --
					 */

					if (DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate) && DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate)
							&& (valuePositionContainer.valuetypenumber < 100000) && (valuePositionContainer.valuetypenumber >= 1)) {

						WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(valuePositionContainer.oidvaluetype);

						if (wageAccountValueTypeBean.getMonthlyPayrollResult()) {
							// Compressed value types add into one row per group designation; a
							// year total also needs the yearly-total flag.
							boolean verdichtungAufWertartengruppe = (wageAccountValueTypeBean
									.getCompressionOnAccountOfMovement() == CompressionOnAccountOfMovementEnum.COAOME_Verdichtung_auf_Wertartengruppe);
							if (verdichtungAufWertartengruppe) {
								DesignationTP valueTypeGroupTP = getValueTypeGroupTP(wageAccountValueTypeBean);

								String valueTypeGroupKey = valueTypeGroupTP.getDesignation().getDesignation();
								ValuepositionContainer tempValuePositionContainer = valueTypeGroupToMonthMap.get(valueTypeGroupKey);
								if (tempValuePositionContainer == null) {
									// The first position is cloned, so later additions change the
									// map entry and not the container in vpList.
									valueTypeGroupToMonthMap.put(valueTypeGroupKey, cloneValuepositionContainer(valuePositionContainer));
								} else {
									tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
								}
								/*
								 * -- sum contains the sum of multiple VPs in the whole year --
								 */

								if (wageAccountValueTypeBean.getYearlyTotalPayrollResult()) {
									ValuepositionContainer sumValuePositionContainer = valueTypeGroupToSumMap.get(valueTypeGroupKey);
									if (sumValuePositionContainer == null) {
										valueTypeGroupToSumMap.put(valueTypeGroupKey, cloneValuepositionContainer(valuePositionContainer));
									} else {
										sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
									}
								}
							} else {
								String valueTypeKey = Integer.toString(valuePositionContainer.valuetypenumber);
								ValuepositionContainer tempValuePositionContainer = valueTypeToMonthMap.get(valueTypeKey);
								if (tempValuePositionContainer == null) {
									valueTypeToMonthMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
								} else {
									tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
								}
								/*
								 * -- sum contains the sum of multiple VPs in the whole year --
								 */
								if (wageAccountValueTypeBean.getYearlyTotalPayrollResult()) {
									ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
									if (sumValuePositionContainer == null) {
										sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
									} else {
										sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
									}
								}
							}
						}
					}
				}
				List<String> valueTypeKeys = new ArrayList<>(valueTypeToMonthMap.keySet());
				for (String valueTypeKey : valueTypeKeys) {
					ValuepositionContainer tempValuePositionContainer = valueTypeToMonthMap.get(valueTypeKey);
					WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

					String[] vpArray = vpHashMap.get(valueTypeKey);

					if (vpArray == null) {
						vpArray = createRow(valueTypeKey, removeLeadingAsterisk(wageAccountValueTypeBean.getShortDescription()));
						vpHashMap.put(valueTypeKey, vpArray);
					}
					// Month cells show "0,00" for zero and the sum cell "" for zero. The sum is
					// rewritten each month, and because months run backwards, the value left after
					// the earliest month covers all of them.
					vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
					/*
					 * -fill sum columm
					 */
					ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
					if (sumValuePositionContainer != null) {
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "");
					}

				}
				List<String> valueTypeGroupKeys = new ArrayList<>(valueTypeGroupToMonthMap.keySet());
				for (String valueTypeGroupKey : valueTypeGroupKeys) {
					ValuepositionContainer tempValuePositionContainer = valueTypeGroupToMonthMap.get(valueTypeGroupKey);

					String[] vpArray = valueTypeGroupToArrayMap.get(valueTypeGroupKey);

					if (vpArray == null) {
						WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

						// Group rows get the key "!" plus the designation plus "0". The key ends
						// in a digit, so next() negates their Storno amounts, and the "!" sorts
						// them before numeric keys.
						vpArray = createRow("!" + valueTypeGroupKey + "0", getValueTypeGroupTP(wageAccountValueTypeBean).getShortDescription());
						valueTypeGroupToArrayMap.put(valueTypeGroupKey, vpArray);
					}
					vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
					/*
					 * -fill sum columm
					 */
					ValuepositionContainer sumValuePositionContainer = valueTypeGroupToSumMap.get(valueTypeGroupKey);
					if (sumValuePositionContainer != null) {
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "");
					}
				}
				tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
				tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
			}
			// Group rows come first, ordered by designation, then value type rows ordered by key
			// as strings.
			List<String> valueTypeGroupToKeys = new ArrayList<>(valueTypeGroupToArrayMap.keySet());

			Collections.sort(valueTypeGroupToKeys);

			for (String valueTypeGroupToKey : valueTypeGroupToKeys) {
				String[] vpArray = valueTypeGroupToArrayMap.get(valueTypeGroupToKey);
				vpAllList.add(vpArray);
			}
			List<String> valueTypeKeys = new ArrayList<>(vpHashMap.keySet());

			Collections.sort(valueTypeKeys);

			for (String valueTypeKey : valueTypeKeys) {
				String[] vpArray = vpHashMap.get(valueTypeKey);
				vpAllList.add(vpArray);
			}

			// Blank spacer; the same array is added again after the gross section.
			vpAllList.add(leerST);
			/*
			 * -- Ende Bewegungswerte --
			 */
		}

		vpAllList.add(ueberschriftBruttowerte);
		vpAllList.add(tag_der_lohnzahlung);
		vpAllList.add(lohnzahlungszeitraum);
		vpAllList.add(bundesland);
		vpAllList.add(kostenstelle);
		vpAllList.add(woechentliche_arbeitszeit);
		vpAllList.add(arbeitstage);

		/*
		 * -- Beginn Bruttowerte --
		 */
		tempEndMonthDate = endValidDate;
		tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);

		// Year totals for gross, tax, social insurance and net. Their value type number ranges do
		// not overlap, so one map serves all four sections.
		Map<String, ValuepositionContainer> sumHashMap = new HashMap<>();

		vpHashMap = new HashMap<>();

		for (int i = endYearIndex; i >= beginYearIndex; i--) {
			Map<String, ValuepositionContainer> tempHashMap = new HashMap<>();
			for (ValuepositionContainer valuePositionContainer : vpList) {
				/*
				 * -- results contains the sum of multiple VPs in a month --
				 */
				if (DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate) && DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate)
						&& (valuePositionContainer.valuetypenumber < 200000) && (valuePositionContainer.valuetypenumber >= 100000)) {

					String valueTypeKey = Integer.toString(valuePositionContainer.valuetypenumber);
					ValuepositionContainer tempValuePositionContainer = tempHashMap.get(valueTypeKey);
					ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
					// Within a month, the results of several positions add up and factor1 keeps
					// the largest: 100,00 with 10 and 80,00 with 8 give 180,00 and 10.
					if (tempValuePositionContainer == null) {
						tempHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
						tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
						tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
					}
					/*
					 * -- sum contains the sum of multiple VPs in the whole year --
					 */
					if (sumValuePositionContainer == null) {
						valuePositionContainer.category = i;
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
						if (sumValuePositionContainer.category != i) {
							sumValuePositionContainer.factor1 = sumValuePositionContainer.factor1.add(valuePositionContainer.factor1);
							sumValuePositionContainer.category = i;
						}
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(sumValuePositionContainer));
					}
				}
			}
			tempList = new ArrayList<>(tempHashMap.keySet());
			for (String key : tempList) {
				ValuepositionContainer tempValuePositionContainer = tempHashMap.get(key);
				ValuepositionContainer sumValuePositionContainer = sumHashMap.get(key);

				String[] vpArray = vpHashMap.get(Integer.toString(tempValuePositionContainer.valuetypenumber));

				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

				if (vpArray == null) {
					vpArray = createRow(wageAccountValueTypeBean);

					// The cell format follows the value type's yearly-total flags. With both flags
					// or neither, the month shows the amount plus "/factor1" when factor1 is
					// non-zero, and only with both is the sum column filled the same way. With
					// factor1 only, factor1 values are shown; with result only, amounts. The else
					// branch applies the same rules to a row already created in a later month.
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
							// Factor1 nur wenn != 0
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00") + "/" + toFactor1Format(tempValuePositionContainer.factor1);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
					vpHashMap.put(Integer.toString(tempValuePositionContainer.valuetypenumber), vpArray);
				} else {
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
							// Factor1 nur wenn != 0
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00") + "/" + toFactor1Format(tempValuePositionContainer.factor1);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
				}
			}

			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		// String order of same-length numbers matches numeric order, so "100100" comes before
		// "100200".
		tempList = new ArrayList<String>(vpHashMap.keySet());

		Collections.sort(tempList);

		for (String key : tempList) {
			String[] vpArray = vpHashMap.get(key);
			vpAllList.add(vpArray);
		}

		vpAllList.add(leerST);
		/*
		 * -- Ende Bruttowerte --
		 */

		vpAllList.add(ueberschriftSteuerwerte);
		vpAllList.add(steuerklasse);
		vpAllList.add(zkf);
		vpAllList.add(frei_hinzu_betrag_jahr);
		vpAllList.add(frei_hinzu_betrag_monat);
		vpAllList.add(steuerpflicht);
		vpAllList.add(lohnsteuerjahresausgleich);
		vpAllList.add(kirchensteuer);
		// The optional tax rows depend on switches set in the month loop above: chamber fee for
		// federal state keys 4 or 10, and three pension rows for pension-free dues.
		if (mBL_Bremen_Saarland) {
			vpAllList.add(kammerbeitrag);
		}
		vpAllList.add(monatsverdienst);
		if (mVersorgungsbezug) {
			vpAllList.add(versorgungsbezug);
			vpAllList.add(versorgungsbeginn);
			vpAllList.add(vbz_sonderz);
		}

		/*
		 * -- Beginn Steuerwerte --
		 */
		tempEndMonthDate = endValidDate;
		tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		vpHashMap = new HashMap<>();

		// Tax section: value types 200000 to 299999 with the monthly flag, using the shared year
		// totals.
		for (int i = endYearIndex; i >= beginYearIndex; i--) {
			Map<String, ValuepositionContainer> tempHashMap = new HashMap<>();
			for (ValuepositionContainer valuePositionContainer : vpList) {
				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(valuePositionContainer.oidvaluetype);
				/*
				 * -- results contains the sum of multiple VPs in a month --
				 */
				if ((wageAccountValueTypeBean.getMonthlyPayrollResult()) && DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate)
						&& DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate) && (valuePositionContainer.valuetypenumber < 300000)
						&& (valuePositionContainer.valuetypenumber >= 200000)) {

					String valueTypeKey = Integer.toString(valuePositionContainer.valuetypenumber);
					ValuepositionContainer tempValuePositionContainer = tempHashMap.get(valueTypeKey);
					ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
					if (tempValuePositionContainer == null) {
						// A position with zero or null result but a percentage shows the
						// percentage in place of the amount in its month; the year total still
						// adds the result, which is zero here.
						if ((BigDecimalMapper.isZeroOrNull(valuePositionContainer.results)) && (!BigDecimalMapper.isZeroOrNull(valuePositionContainer.percentage))) {
							tempValuePositionContainer = cloneValuepositionContainer(valuePositionContainer);
							tempValuePositionContainer.results = tempValuePositionContainer.percentage;
							tempHashMap.put(valueTypeKey, tempValuePositionContainer);
						} else {
							tempHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
						}
					} else {
						if ((BigDecimalMapper.isZeroOrNull(valuePositionContainer.results)) && (!BigDecimalMapper.isZeroOrNull(valuePositionContainer.percentage))) {
							tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.percentage);
							tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
							tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
						} else {
							tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
							tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
							tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
						}
					}
					/*
					 * -- sum contains the sum of multiple VPs in the whole year --
					 */
					if (sumValuePositionContainer == null) {
						valuePositionContainer.category = i;
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
						if (sumValuePositionContainer.category != i) {
							sumValuePositionContainer.factor1 = sumValuePositionContainer.factor1.add(valuePositionContainer.factor1);
							sumValuePositionContainer.category = i;
						}
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(sumValuePositionContainer));
					}
				}
			}
			tempList = new ArrayList<String>(tempHashMap.keySet());
			for (String key : tempList) {
				ValuepositionContainer tempValuePositionContainer = tempHashMap.get(key);
				ValuepositionContainer sumValuePositionContainer = sumHashMap.get(key);

				String[] vpArray = vpHashMap.get(Integer.toString(tempValuePositionContainer.valuetypenumber));

				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

				if (vpArray == null) {
					vpArray = createRow(wageAccountValueTypeBean);

					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
							// Factor1 nur wenn != 0
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00") + "/" + toFactor1Format(tempValuePositionContainer.factor1);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						}

						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
					vpHashMap.put(Integer.toString(tempValuePositionContainer.valuetypenumber), vpArray);
				} else {
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
							// Factor1 nur wenn != 0
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00") + "/" + toFactor1Format(tempValuePositionContainer.factor1);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results, "0,00");
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
				}
			}

			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		tempList = new ArrayList<>(vpHashMap.keySet());

		Collections.sort(tempList);

		for (String key : tempList) {
			String[] vpArray = vpHashMap.get(key);
			vpAllList.add(vpArray);
		}
		/*
		 * -- Ende Steuerwerte --
		 */

		vpAllList.add(leerSV);
		vpAllList.add(ueberschriftSozialversicherungswerte);
		vpAllList.add(pgs_staat);
		vpAllList.add(taetigkeitsschluessel);
		vpAllList.add(rentenart);
		vpAllList.add(betriebsnummer);
		vpAllList.add(bes_sv_merkmal);
		vpAllList.add(bgs);
		vpAllList.add(krankenkasse);
		vpAllList.add(rechtskreis_rv_av);
		vpAllList.add(umlagepflicht);
		vpAllList.add(umlagekasse);
		vpAllList.add(verzicht_rv_reduzierung);
		vpAllList.add(befrei_av_aga);
		vpAllList.add(elterneigenschaft_abschlag);
		vpAllList.add(mehrfachbeschaeftigung);
		vpAllList.add(rvRehab);
		vpAllList.add(bgs_anderer_ag);
		// Private and voluntary rows appear only without KVdR; the KVdR, Gleitzone and
		// pension-scheme rows follow their switches.
		if (mPrivatFreiwilligKVPV && !mKVDR) {
			vpAllList.add(priv_kv_basisab);
			vpAllList.add(priv_kv_zuschuss);
			vpAllList.add(priv_pv_zuschuss);
			vpAllList.add(freiw_kv);
			vpAllList.add(ag_zuschuss_fkv);
			vpAllList.add(freiw_pv);
			vpAllList.add(ag_zuschuss_fpv);
			vpAllList.add(beitragsher_bei_kug);
		}
		if (mKVDR) {
			vpAllList.add(kvdr_krankenkasse);
			vpAllList.add(beitragsober_vb);
			vpAllList.add(gesetz_rente);
			vpAllList.add(berechnung_kv_pv);
			vpAllList.add(betriebsrente);
			vpAllList.add(kennzeichen_mehrfachbezug);
			vpAllList.add(kennzeichen_freibetrag);
			vpAllList.add(hoehe_freibetrag);
		}
		vpAllList.add(elterneigenschaft_pv);
		if (mGleitzone) {
			vpAllList.add(regelmaessigesJAEGleitzone);
		}
		if (mVersorgung) {
			vpAllList.add(versorgungseinrichtung);
			vpAllList.add(bv_mitgleids_nr);
			vpAllList.add(ag_zusch_versorg);
			vpAllList.add(gesamtbetrag);
			vpAllList.add(beitragsabfuehrung);
		}

		/*
		 * -- Beginn Sozialversicherungswerte --
		 */
		tempEndMonthDate = endValidDate;
		tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		vpHashMap = new HashMap<>();
		// Social insurance section: value types 300000 to 699999 with the monthly flag.
		for (int i = endYearIndex; i >= beginYearIndex; i--) {
			Map<String, ValuepositionContainer> tempHashMap = new HashMap<>();
			for (ValuepositionContainer valuePositionContainer : vpList) {
				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(valuePositionContainer.oidvaluetype);
				/*
				 * -- results contains the sum of multiple VPs in a month --
				 */
				if ((wageAccountValueTypeBean.getMonthlyPayrollResult()) && DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate)
						&& DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate) && (valuePositionContainer.valuetypenumber < 700000)
						&& (valuePositionContainer.valuetypenumber >= 300000)) {

					String valueTypeKey = Integer.toString(valuePositionContainer.valuetypenumber);
					ValuepositionContainer tempValuePositionContainer = tempHashMap.get(valueTypeKey);
					ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
					if (tempValuePositionContainer == null) {
						tempHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
						tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
						tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
					}
					/*
					 * -- sum contains the sum of multiple VPs in the whole year --
					 */
					if (sumValuePositionContainer == null) {
						valuePositionContainer.category = i;
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
					} else {
						sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
						if (sumValuePositionContainer.category != i) {
							sumValuePositionContainer.factor1 = sumValuePositionContainer.factor1.add(valuePositionContainer.factor1);
							sumValuePositionContainer.category = i;
						}
						sumHashMap.put(valueTypeKey, cloneValuepositionContainer(sumValuePositionContainer));
					}
				}
			}
			tempList = new ArrayList<String>(tempHashMap.keySet());
			for (String key : tempList) {
				ValuepositionContainer tempValuePositionContainer = tempHashMap.get(key);
				ValuepositionContainer sumValuePositionContainer = sumHashMap.get(key);

				String[] vpArray = vpHashMap.get(Integer.toString(tempValuePositionContainer.valuetypenumber));

				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

				// A null percentage is treated as zero with four decimals, so the checks below can
				// compare it.
				tempValuePositionContainer.percentage = tempValuePositionContainer.percentage == null ? BigDecimal.ZERO.setScale(4) : tempValuePositionContainer.percentage;

				if (vpArray == null) {
					vpArray = createRow(wageAccountValueTypeBean);

					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = "0,00";
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = "0,00" + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toPrintFormat(tempValuePositionContainer.percentage);
							}
						} else {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
							}
						}

						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					// For result-only value types, zero shows "0,00", and otherwise the amount
					// appears with "/percentage" when there is one; the sum column always gets the
					// year total.
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							vpArray[i] = "0,00";
						} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.percentage)) {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
						}

						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
					vpHashMap.put(Integer.toString(tempValuePositionContainer.valuetypenumber), vpArray);
				} else {
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = "0,00";
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = "0,00" + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toPrintFormat(tempValuePositionContainer.percentage);
							}
						} else {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
							}
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							vpArray[i] = "0,00";
						} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.percentage)) {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
						}
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
				}
			}

			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		tempList = new ArrayList<String>(vpHashMap.keySet());

		Collections.sort(tempList);

		for (String key : tempList) {
			String[] vpArray = vpHashMap.get(key);
			vpAllList.add(vpArray);
		}
		/*
		 * -- Ende Sozialversicherungswerte --
		 */

		vpAllList.add(leerNetto);
		vpAllList.add(ueberschriftNettowerte);

		// For the five numbers in pfaendungsnettoWertarten, further positions in the same month
		// are skipped: only the month's first position counts, both for the month and for the year
		// total.
		List<Integer> pfaendungsnettoWertarten = Arrays.asList(795110, 795115, 795120, 795130, 795140);

		// The net loop always covers all twelve months of the year. Value types 700000 to 889999
		// count only in months of the listed range; 890000 and 890100 count in any month that both
		// their effective and valid periods touch, since getNetPays fetches them for whole years.
		tempEndMonthDate = DateHelper.getLastDayOfYear(endValidDate);
		tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		vpHashMap = new HashMap<>();
		for (int i = 13; i >= 2; i--) {
			Map<String, ValuepositionContainer> tempHashMap = new HashMap<>();
			for (ValuepositionContainer valuePositionContainer : vpList) {
				int valueTypeNumber = valuePositionContainer.valuetypenumber;

				if ((i >= beginYearIndex && i <= endYearIndex && DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate)
						&& DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate) && (valueTypeNumber < 890000) && (valueTypeNumber >= 700000))
						|| (DateHelper.beforeOrEqual(valuePositionContainer.effectivefrom, tempEndMonthDate) && DateHelper.afterOrEqual(valuePositionContainer.effectiveuntil, tempBeginMonthDate)
								&& DateHelper.beforeOrEqual(valuePositionContainer.validfrom, tempEndMonthDate) && DateHelper.afterOrEqual(valuePositionContainer.validuntil, tempBeginMonthDate)
								&& (valueTypeNumber == 890000 || valueTypeNumber == 890100))) {
					/*
					 * -- results contains the sum of multiple VPs in a month --
					 */
					WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(valuePositionContainer.oidvaluetype);
					if (wageAccountValueTypeBean.getMonthlyPayrollResult()) {

						String valueTypeKey = Integer.toString(valueTypeNumber);
						ValuepositionContainer tempValuePositionContainer = tempHashMap.get(valueTypeKey);
						ValuepositionContainer sumValuePositionContainer = sumHashMap.get(valueTypeKey);
						boolean summeMussErzeugtWerden = true;

						if (tempValuePositionContainer == null) {
							tempHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
						} else {
							if (pfaendungsnettoWertarten.contains(valueTypeNumber)) {
								summeMussErzeugtWerden = false;
							} else {
								tempValuePositionContainer.results = tempValuePositionContainer.results.add(valuePositionContainer.results);
								tempValuePositionContainer.factor1 = tempValuePositionContainer.factor1.max(valuePositionContainer.factor1);
								tempHashMap.put(valueTypeKey, cloneValuepositionContainer(tempValuePositionContainer));
							}
						}
						if (summeMussErzeugtWerden) {
							/*
							 * -- sum contains the sum of multiple VPs in the whole year --
							 */
							if (sumValuePositionContainer == null) {
								valuePositionContainer.category = i;
								sumHashMap.put(valueTypeKey, cloneValuepositionContainer(valuePositionContainer));
							} else {
								sumValuePositionContainer.results = sumValuePositionContainer.results.add(valuePositionContainer.results);
								if (sumValuePositionContainer.category != i) {
									sumValuePositionContainer.factor1 = sumValuePositionContainer.factor1.add(valuePositionContainer.factor1);
									sumValuePositionContainer.category = i;
								}
								sumHashMap.put(valueTypeKey, cloneValuepositionContainer(sumValuePositionContainer));
							}
						}
					}
				}
			}
			tempList = new ArrayList<String>(tempHashMap.keySet());
			for (String key : tempList) {
				ValuepositionContainer tempValuePositionContainer = tempHashMap.get(key);
				ValuepositionContainer sumValuePositionContainer = sumHashMap.get(key);

				String[] vpArray = vpHashMap.get(Integer.toString(tempValuePositionContainer.valuetypenumber));

				WageAccountValueTypeBean wageAccountValueTypeBean = getWageAccountValueTypeBean(tempValuePositionContainer.oidvaluetype);

				tempValuePositionContainer.percentage = tempValuePositionContainer.percentage == null ? BigDecimal.ZERO.setScale(4) : tempValuePositionContainer.percentage;

				if (vpArray == null) {
					vpArray = createRow(wageAccountValueTypeBean);

					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								vpArray[i] = "0,00";
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[i] = "0,00" + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toPrintFormat(tempValuePositionContainer.percentage);
							}
						} else {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
							}
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00") + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							vpArray[i] = "0,00";
						} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.percentage)) {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
						}
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
					vpHashMap.put(Integer.toString(tempValuePositionContainer.valuetypenumber), vpArray);
				} else {
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())
							|| (!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						/*
						 * -- fill month columm --
						 */
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								vpArray[i] = "0,00";
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								// Factor1 nur wenn != 0
								vpArray[i] = "0,00" + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toPrintFormat(tempValuePositionContainer.percentage);
							}
						} else {
							if ((BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) && (BigDecimalMapper.isZero(tempValuePositionContainer.percentage))) {
								// Factor1 nur wenn != 0
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
							} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.factor1)) {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toFactor1Format(tempValuePositionContainer.factor1);
							} else {
								vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
							}
						}
						/*
						 * -fill sum columm
						 */
						if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
							if (BigDecimalMapper.isZero(sumValuePositionContainer.results)) {
								if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
									vpArray[1] = "0,00" + "/" + toFactor1Format(sumValuePositionContainer.factor1);
								} else {
									vpArray[1] = "0,00";
								}
							} else if (!BigDecimalMapper.isZero(sumValuePositionContainer.factor1)) {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results) + "/" + toFactor1Format(sumValuePositionContainer.factor1);
							} else {
								vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results);
							}
						}
					}
					if ((wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && !wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						vpArray[i] = toFactor1Format(tempValuePositionContainer.factor1, "0,00");
						vpArray[1] = toFactor1Format(sumValuePositionContainer.factor1, "0,00");
					}
					if ((!wageAccountValueTypeBean.getYearlyTotalPayrollFactor1() && wageAccountValueTypeBean.getYearlyTotalPayrollResult())) {
						if (BigDecimalMapper.isZero(tempValuePositionContainer.results)) {
							vpArray[i] = "0,00";
						} else if (!BigDecimalMapper.isZero(tempValuePositionContainer.percentage)) {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results) + "/" + toPrintFormat(tempValuePositionContainer.percentage);
						} else {
							vpArray[i] = toCurrencyFormat(tempValuePositionContainer.results);
						}
						vpArray[1] = toCurrencyFormat(sumValuePositionContainer.results, "0,00");
					}
				}

				// Rows 890100 and 880000 never show a year total.
				if ("890100".equals(vpArray[15]) || "880000".equals(vpArray[15])) {
					vpArray[1] = "";
				}
			}

			tempEndMonthDate = DateHelper.yesterday(tempBeginMonthDate);
			tempBeginMonthDate = DateHelper.getFirstDayOfMonth(tempEndMonthDate);
		}

		tempList = new ArrayList<String>(vpHashMap.keySet());

		Collections.sort(tempList);

		for (String key : tempList) {
			String[] vpArray = vpHashMap.get(key);
			vpAllList.add(vpArray);
		}
		/*
		 * -- Ende Nettrowerte --
		 */
		return vpAllList;
	}

	/**
	 * Returns the string corresponding to the passed ER allowance PXI type.
	 *
	 * @param erAllowancePXI
	 *            an ER allowance PXI type
	 * @return the string corresponding to the passed ER allowance PXI type.
	 */
	private static String toERAllowancePXIString (int erAllowancePXI) {
		// Unknown codes, including 0, give "".
		switch (erAllowancePXI) {
		case 1:
			return "tatsächliches Entgelt";
		case 2:
			return "Bemessungsgrenze";
		case 9:
			return "kein Beitrag";
		default:
			return "";
		}
	}

	/**
	 * Returns the string corresponding to the passed multiple income type.
	 *
	 * @param multipleIncome
	 *            a multiple income type
	 * @return the string corresponding to the passed multiple income type.
	 */
	private static String toMultipleIncomeString (int multipleIncome) {
		// Unknown codes, including 0, give "".
		switch (multipleIncome) {
		case 1:
			return "Nein";
		case 2:
			return "Ja";
		case 3:
			return "Ja (Geringbez.)";
		default:
			return "";
		}
	}

	/**
	 * Returns the string corresponding to the passed demand of free amount
	 * type.
	 *
	 * @param demandOfFreeAmount
	 *            a demand of free amount type
	 * @return the string corresponding to the passed demand of free amount
	 *         type.
	 */
	private static String toDemandOfFreeAmountString (int demandOfFreeAmount) {
		// Unknown codes, including 0, give "".
		switch (demandOfFreeAmount) {
		case 1:
			return "Nein";
		case 2:
			return "Ja";
		case 3:
			return "Anteilig";
		default:
			return "";
		}
	}

	/**
	 * Row for a value type: its key, and its short text without a leading asterisk.
	 */
	private static String[] createRow (WageAccountValueTypeBean wageAccountValueTypeBean) {

		return createRow(wageAccountValueTypeBean.getValueTypeKey(),
				WageAccountReportDataSource.removeLeadingAsterisk(wageAccountValueTypeBean.getShortDescription()));

	}

	private static String[] createRow (String key, String text) {

		return createRow(key, text, false);

	}

	/**
	 * Cell 0 holds the text, cell 14 "bold" or "normal", cell 15 the key. Cells 1 to 13 stay null
	 * until a value is written, and next() and the return-calculation comparison treat null like
	 * empty.
	 */
	private static String[] createRow (String key, String text, boolean bold) {
		String[] row = new String[16];
		row[0] = text;
		row[14] = bold ? "bold" : "normal";
		row[15] = key;
		return row;
	}

	/**
	 * Value type group text, cached by group oid. The active version of the group designation is
	 * used, whatever the report dates. A value type set to compress onto its group without having
	 * one raises IllegalArgumentException, which stops the report.
	 */
	private DesignationTP getValueTypeGroupTP (WageAccountValueTypeBean wageAccountValueTypeBean) {
		Designation designation = wageAccountValueTypeBean.getValueTypeGroup();
		if (designation != null) {
			String oidValueTypeGroup = designation.getObjectid();
			DesignationTP valueTypeGroupTP = mValueTypeGroupTPMap.get(oidValueTypeGroup);
			if (valueTypeGroupTP == null) {
				Designation valueTypeGroup = Designation.getDesignation(oidValueTypeGroup, TypeOfDesignationEnum
						.TODE_VALUETYPEGROUP);
				valueTypeGroupTP = valueTypeGroup.getActiveDesignationTP();
				mValueTypeGroupTPMap.put(oidValueTypeGroup, valueTypeGroupTP);
			}
			return valueTypeGroupTP;
		} else {
			throw new IllegalArgumentException("Anwenderwertart " + wageAccountValueTypeBean.getValueTypeKey() +
					" hat keine Wertartgruppe, soll aber auf Wertartgruppe verdichtet werden.");
		}
	}

	/**
	 * "*Lohn" becomes "Lohn", and "* Lohn" also becomes "Lohn" because of the trim; other strings
	 * are unchanged.
	 */
	private static String removeLeadingAsterisk (String string) {
		return string.startsWith("*") ? string.substring(1).trim() : string;
	}

	/**
	 * A zero amount yields the given text instead, such as "0,00" for month cells or "" for sum
	 * cells.
	 */
	private static String toCurrencyFormat (BigDecimal bigDecimal, String zeroValue) {

		return BigDecimalMapper.isZero(bigDecimal) ? zeroValue : WageAccountReportDataSource.toCurrencyFormat(bigDecimal);

	}

	/**
	 * Formats amounts German style: the decimal dot becomes a comma and dots are inserted by
	 * character count, not counting the sign, assuming two decimals. "123.45" gives "123,45",
	 * "-1234.56" gives "-1.234,56", and "1234567.89" gives "1.234.567,89".
	 */
	private static String toCurrencyFormat (BigDecimal bigDecimal) {

		String bigDecimalString = BigDecimalMapper.toString(bigDecimal);
		String temp = bigDecimalString;

		// number of characters without the sign
		int length = temp.length();

		if (length > 0) {
			if (temp.substring(0, 1).equals("-")) {
				length--;
			}

			if (length < 7) {
				temp = temp.replace('.', ',');
			}

			if (length >= 7 && length < 10) {
				temp = temp.replace('.', ',');
				String temp1 = temp.substring(0, temp.length() - 6);
				String temp2 = temp.substring(temp.length() - 6, temp.length());
				temp = temp1 + "." + temp2;
			}

			if (length >= 10) {
				temp = temp.replace('.', ',');
				String temp1 = temp.substring(0, temp.length() - 9);
				String temp2 = temp.substring(temp.length() - 9, temp.length() - 6);
				String temp3 = temp.substring(temp.length() - 6, temp.length());
				temp = temp1 + "." + temp2 + "." + temp3;
			}
		}

		return temp;
	}

	/**
	 * A zero factor yields the given text instead.
	 */
	private static String toFactor1Format(BigDecimal factor1, String zeroValue) {

		return BigDecimalMapper.isZero(factor1) ? zeroValue : WageAccountReportDataSource.toFactor1Format(factor1);

	}

	/**
	 * Formats factor1 like toPrintFormat, but drops its last two characters, so a value with four
	 * decimals such as 10.0000 prints as "10,00".
	 */
	private static String toFactor1Format (BigDecimal factor1) {

		return WageAccountReportDataSource.toPrintFormat(factor1).substring(0,
				BigDecimalMapper.toString(factor1).length() - 2);

	}

	/**
	 * Only swaps the decimal dot for a comma; no thousands grouping.
	 */
	private static String toPrintFormat (BigDecimal bigDecimal) {

		return BigDecimalMapper.toString(bigDecimal).replace('.', ',');

	}

	/**
	 * Rounds half-up first: 12.345 with scale 2 gives "12,35".
	 */
	private static String toPrintFormat (BigDecimal bigDecimal, int scale) {

		return WageAccountReportDataSource.toPrintFormat(bigDecimal.setScale(scale, RoundingMode.HALF_UP));

	}

	/**
	 * Not cached; each call reads the fund again.
	 */
	private static HealthFundTP getHealthFundTP (String healthFundOid, Date effectiveDate, Date validDate) throws BusinessDomainException {

		HealthFund eeHealthFund = HealthFundPersistencyManager.getHealthFund(healthFundOid);
		return eeHealthFund.getHealthFundTP(effectiveDate, validDate);

	}

	/**
	 * Cached by oid for the life of the data source; the caller then picks the version for the
	 * month.
	 */
	private CostCenter getCostCenter (String costCenterOid) {

		CostCenter costCenter = mCostCenterMap.get(costCenterOid);
		if (costCenter == null) {
			costCenter = CostCenter.getCostCenter(costCenterOid);
			mCostCenterMap.put(costCenterOid, costCenter);
		}
		return costCenter;

	}

	/**
	 * Served from mEmployeeCircleHashMap when the same circle was read with the same dates before.
	 */
	private DesignationTP getEmployeeCircle(String oidEmployeeCircle, Date effectiveDate, Date validDate) throws BusinessDomainException {

		Key employeeCircleKey = new Key(oidEmployeeCircle, effectiveDate, validDate);
		DesignationTP designationTP = mEmployeeCircleHashMap.get(employeeCircleKey);
		if (designationTP == null) {
			designationTP = Designation.getDesignation(oidEmployeeCircle,
					TypeOfDesignationEnum.TODE_EMPLOYEECIRCLE).getDesignationTP(effectiveDate, validDate);
			mEmployeeCircleHashMap.put(employeeCircleKey, designationTP);
		}
		return designationTP;

	}

	private static PCompany getPCompany(String pCompanyOid) {return PCompanyPersistencyManager.getPCompany(pCompanyOid);}

	/**
	 * Foundations of the plant at the given dates; createList uses them for the plant's working
	 * time.
	 */
	private static PlantFoundations getPlantFoundations (String plantOid, Date effectiveDate, Date validDate) throws BusinessDomainException {
		Plant plant = WageAccountReportDataSource.getPlant(plantOid);
		return plant.getPlantFoundations(effectiveDate, validDate);
	}

	private static Plant getPlant(String plantOid) {
		Plant eePlant = plantPersistencyManager.getPlant(plantOid);

		return eePlant;

	}

	/**
	 * Used for any state oid (address state, birth country, nationality), despite the parameter
	 * name.
	 */
	private static StateTP getStateTP (String oidNationality, Date effectiveDate, Date validDate) throws BusinessDomainException {
		return StatePersistencyManager.getState(oidNationality).getStateTP(effectiveDate, validDate);
	}

	private static TaxOfficeTP getTaxOfficeTP (String oidTaxOffice, Date effectiveDate, Date validDate) throws BusinessDomainException {
		return TaxOfficePersistencyManager.getTaxOffice(oidTaxOffice).getTaxOfficeTP(effectiveDate, validDate);
	}

	private static CommunityTP getCommunityTP (String oidCommunity, Date effectiveDate, Date validDate) throws BusinessDomainException {
		return CommunityPersistencyManager.getCommunity(oidCommunity).getCommunityTP(effectiveDate, validDate);
	}

	private static FederalStateTP getFederalStateTP (String oidFederalState, Date effectiveDate, Date validDate) throws BusinessDomainException {
		return FederalStatePersistencyManager.getFederalState(oidFederalState).getFederalStateTP(effectiveDate, validDate);
	}

	/**
	 * Cached per Key, like the two lookups after it.
	 */
	private OccupationGroupTP getOccupationGroupTP (String oidOccupationGroup, Date effectiveDate, Date validDate) throws BusinessDomainException {
		OccupationGroupTP occupationGroupTP;
		Key occupationGroupTPKey = new Key(oidOccupationGroup, effectiveDate, validDate);
		occupationGroupTP = mOccGroupHashMap.get(occupationGroupTPKey);
		if (occupationGroupTP == null) {
			occupationGroupTP = OccupationGroup.getOccupationGroup(oidOccupationGroup).getOccupationGroupTP(effectiveDate, validDate);
			mOccGroupHashMap.put(occupationGroupTPKey, occupationGroupTP);
		}
		return occupationGroupTP;
	}

	private OccupationTP getOccupationTP (String oidOccupation, Date effectiveDate, Date validDate) throws BusinessDomainException {
		OccupationTP occupationTP;
		Key occupationTPKey = new Key(oidOccupation, effectiveDate, validDate);
		occupationTP = mOccupationHashMap.get(occupationTPKey);
		if (occupationTP == null) {
			occupationTP = Occupation.getOccupation(oidOccupation).getOccupationTP(effectiveDate, validDate);
			mOccupationHashMap.put(occupationTPKey, occupationTP);
		}
		return occupationTP;
	}

	private OccupationLongTP getOccupationLongTP (String oidOccupationLong, Date effectiveDate, Date validDate) throws BusinessDomainException {
		OccupationLongTP occupationLongTP;
		Key occupationLongTPKey = new Key(oidOccupationLong, effectiveDate, validDate);
		occupationLongTP = mOccupationLongHashMap.get(occupationLongTPKey);
		if (occupationLongTP == null) {
			occupationLongTP = OccupationLong.getOccupationLong(oidOccupationLong).getOccupationLongTP(effectiveDate, validDate);
			mOccupationLongHashMap.put(occupationLongTPKey, occupationLongTP);
		}
		return occupationLongTP;
	}

	/**
	 * Master data version whose effective period touches the month of effectiveDate and whose
	 * valid period touches the month of validDate; only the first match is used. Any failure is
	 * rethrown as an application exception. getInsurance, getTax and getEmployment follow the same
	 * pattern.
	 */
	private static MasterallContainer getMasterall (Date effectiveDate, Date validDate, String oidEmployee) {

		try {
			PersistencyDataSet masterDatas = daoMasterall.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
					Restrictions.eq("oidemployee", oidEmployee)}));
					return (MasterallContainer) masterDatas.getNext();
		} catch (Exception e) {
			 throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Insurance version touching both months; first match only.
	 */
	private static InsuranceContainer getInsurance(Date effectiveDate, Date validDate, String oidEmployee) {
		try {
			PersistencyDataSet insuranceDatas = daoInsurance.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
					Restrictions.eq("oidemployee", oidEmployee)}));
					return (InsuranceContainer) insuranceDatas.getNext();
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Employer number: the plant place's standard company number first, then the plant's general
	 * employment office, then the company's; "" when none has one. A failing plant office lookup
	 * is ignored, so the company is still tried.
	 */
	private static String getEmployerNumber(Date effectiveDate, Date validDate, String oidEmployee) {
		try {
			Employment employment = getIEmployeePM().getEmployee(oidEmployee).getEmployment(effectiveDate, validDate);
			String result = "";

			// Check for plantPlace
			PlantPlace plantPlace = employment.getPlantPlace();
			if (plantPlace != null) {
				result = plantPlace.getStandardCompanyNumber();
			}

			// check for general employmentOffice from plant
			if (result.equals("")) {
				Plant plant = employment.getPlant();

				if (plant != null) {
					PlantEmploymentOffice plantEmploymentOffice = null;
					try {
						plantEmploymentOffice = plant.getPlantEmploymentOffice(effectiveDate, validDate);
					} catch (Exception e) {
						// ignored; the company employment office is checked next
					}

					if (plantEmploymentOffice != null) {
						result = plantEmploymentOffice.getGeneralEmploymentOffice().getEmployerNumber();
					}
				}
			}

			// check for general employmentOffice from pcompany
			if (result.equals("")) {
				CompanyEmploymentOffice companyEmploymentOffice = getIEmployeePM().getEmployee(oidEmployee).
						getPCompany().getCompanyEmploymentOffice(effectiveDate, validDate);

				if (companyEmploymentOffice != null) {
					result = companyEmploymentOffice.getGeneralEmploymentOffice().getEmployerNumber();
				}
			}

			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Tax version touching both months; first match only.
	 */
	private static TaxContainer getTax(Date effectiveDate, Date validDate, String oidEmployee) {
		try {
			PersistencyDataSet taxDatas = daoTax.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
					Restrictions.eq("oidemployee", oidEmployee)}));
			return (TaxContainer) taxDatas.getNext();
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Employment version touching both months; first match only.
	 */
	private static EmploymentContainer getEmployment(Date effectiveDate, Date validDate, String oidEmployee) {

		try {
			PersistencyDataSet employmentDatas = daoEmployment.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
					Restrictions.eq("oidemployee", oidEmployee)}));

			return (EmploymentContainer) employmentDatas.getNext();
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}

	}

	/**
	 * Earliest entry date among employment versions of the year of validDate whose entry or
	 * withdrawal falls within that year. An open withdrawal counts as 31 December, so an
	 * employment from 01.03.2019 without withdrawal yields 01.03.2019. Without such a version it
	 * returns 1 January.
	 */
	private static Date getDateOfEntry(Date effectiveDate, Date validDate, String oidEmployee) {

		Date dateOfEntry = null;
		try {
			Date firstDayOfYear = DateHelper.getFirstDayOfYear(validDate);
			Date lastDayOfYear = DateHelper.getLastDayOfYear(validDate);

			PersistencyDataSet employmentDatas = daoEmployment.getDataSet(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(lastDayOfYear)),
					Restrictions.ge("validuntil", DateMapper.toString(firstDayOfYear)),
					Restrictions.eq("oidemployee", oidEmployee)}));
			while (employmentDatas.hasNext()) {
				EmploymentContainer employmentContainer = (EmploymentContainer) employmentDatas.getNext();
				if (employmentContainer.dateofentry != null) {
					if (employmentContainer.dateofwithdrawal == null) {
						// The open withdrawal is filled in only on the fetched container, so the
						// year test below passes for ongoing employments.
						employmentContainer.dateofwithdrawal = lastDayOfYear;
					}

					if (DateHelper.between(employmentContainer.dateofentry, firstDayOfYear, lastDayOfYear) ||
							DateHelper.between(employmentContainer.dateofwithdrawal, firstDayOfYear, lastDayOfYear)) {

						if (dateOfEntry == null || DateHelper.before(employmentContainer.dateofentry, dateOfEntry)) {
							dateOfEntry = employmentContainer.dateofentry;
						}
					}
				}
			}

			if (dateOfEntry == null) {
				dateOfEntry = firstDayOfYear;
			}

		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return dateOfEntry;

	}

   /**
    * Returns the day before the valid-from of a version carrying oldPersonnelNumber; since no
    * order is given, this is the last version the data set returns. Null when none matches. A
    * version valid from 01.07.2023 gives 30.06.2023.
    */
   private static Date getOldPersonnelNumberUntil(Date effectiveDate, Date validDate, String oidEmployee, String oldPersonnelNumber) {
      Date validUntil = null;

      try {
         PersistencyDataSet employmentDatas = daoEmployment.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
                         Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
                         Restrictions.eq("oidemployee", oidEmployee),
                         Restrictions.eq("personnelnumberold", oldPersonnelNumber)
                 })
         );

         while (employmentDatas.hasNext()) {
            EmploymentContainer employmentContainer = (EmploymentContainer) (Object) employmentDatas.getNext();
            validUntil = DateHelper.yesterday(employmentContainer.validfrom);
         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return validUntil;
   }

   /**
    * Positions of the wanted value types, queried in chunks of 500 oids, each chunk ordered by
    * value type number. Numbers 890000 and above are dropped here, and 890000/890100 are added
    * from getNetPays instead.
    */
   private List<ValuepositionContainer> getValuePositions(Date effectiveDate, Date beginValidDate, Date endValidDate, String currentOidEmployee) {
      List<ValuepositionContainer> vpList = new ArrayList<>();

      try {
         List<String[]> arrayList = ReportHelper.createArrayListByMaxNumbers(mOidValueTypes, 500);

         for (String[] selecteds : arrayList) {
            PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(new Order[]{Order.asc("valuetypenumber")},
                    Restrictions.conjunction(new Criterion[]{
                            Restrictions.in("oidvaluetype", selecteds),
                            Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                            Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                            Restrictions.le("validfrom", DateMapper.toString(endValidDate)),
                            Restrictions.ge("validuntil", DateMapper.toString(beginValidDate)),
                            Restrictions.eq("oidemployee", currentOidEmployee)
                    })
            );

            while (valuePositionDatas.hasNext()) {
               ValuepositionContainer container = (ValuepositionContainer) (Object) valuePositionDatas.getNext();

               if (container.valuetypenumber < 890000)
                  vpList.add(container);
            }
         }

         vpList.addAll(getNetPays(beginValidDate, endValidDate, currentOidEmployee));
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return vpList;
   }

   /**
    * Net pay positions of the whole years spanned by the dates, in both time axes, with no tie to
    * the listing's effective date.
    */
   private static List<ValuepositionContainer> getNetPays(Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<ValuepositionContainer> vpList = new ArrayList<>();

      try {
         PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfYear(endYearDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfYear(beginYearDate))),
                         Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfYear(endYearDate))),
                         Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfYear(beginYearDate))),
                         Restrictions.in("valuetypenumber", new String[]{"890000", "890100"}),
                         Restrictions.eq("oidemployee", currentOidEmployee)
                 })
         );

         while (valuePositionDatas.hasNext()) {
            ValuepositionContainer container = (ValuepositionContainer) (Object) valuePositionDatas.getNext();

            vpList.add(container);
         }
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return vpList;
   }

   /**
    * All employment versions overlapping the range, ordered by valid-from, for the merged entry
    * rows.
    */
   private static List<EmploymentContainer> getEntries(Date effectiveDate, Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<EmploymentContainer> entryList = new ArrayList<>();

      try {
         PersistencyDataSet emloymentDatas = daoEmployment.getDataSet(new Order[]{Order.asc("validfrom")},
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                         Restrictions.eq("oidemployee", currentOidEmployee)
                 })
         );

         while (emloymentDatas.hasNext()) {
            EmploymentContainer container = (EmploymentContainer) (Object) emloymentDatas.getNext();

            entryList.add(container);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return entryList;
   }

   /**
    * Insurance versions whose valid period and whose age-part-time span both overlap the range.
    */
   private static List<InsuranceContainer> getAgePartTimes(Date effectiveDate, Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<InsuranceContainer> agePartTimeList = new ArrayList<>();

      try {
         PersistencyDataSet agePartTimeDatas = daoInsurance.getDataSet(new Order[]{Order.asc("validfrom")},
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                         Restrictions.le("beginageparttime", DateMapper.toString(endYearDate)),
                         Restrictions.ge("endageparttime", DateMapper.toString(beginYearDate)),
                         Restrictions.eq("oidemployee", currentOidEmployee)
                 })
         );

         while (agePartTimeDatas.hasNext()) {
            InsuranceContainer container = (InsuranceContainer) (Object) agePartTimeDatas.getNext();

            agePartTimeList.add(container);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return agePartTimeList;
   }

   /**
    * Null when no version of the model matches; otherwise the first one.
    */
   private static ParttimemodelallContainer getAgePartTimeModel(Date effectiveDate, Date beginYearDate, Date endYearDate, String oidAgePartTimeModel) {

      try {
         PersistencyDataSet agePartTimeModelDatas = daoParttimemodelall.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                         Restrictions.eq("oidparttimemodel", oidAgePartTimeModel)
                 })
         );

         if (!agePartTimeModelDatas.hasNext())
            return null;

         return (ParttimemodelallContainer) (Object) agePartTimeModelDatas.getNext();
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

   /**
    * Effective-from has no lower bound here: any version effective by the end of the month counts.
    */
   private List<DeuvaccountContainer> getDeuvAccounts(Date effectiveDate, Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<DeuvaccountContainer> deuvAccountList = new ArrayList<>();

      try {
         PersistencyDataSet deuvAccountDatas = daoDeuvaccount.getDataSet(
                 new Order[]{Order.asc("validfrom"), Order.asc("reasonofdelivery")},
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("validfrom", DateMapper.toString(beginYearDate)),
                         Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                         Restrictions.eq("transmitted", BooleanMapper.toString(true)),
                         Restrictions.eq("manually", BooleanMapper.toString(false)),
                         Restrictions.eq("oidemployee", currentOidEmployee)
                 })
         );

         while (deuvAccountDatas.hasNext()) {
            DeuvaccountContainer container = (DeuvaccountContainer) (Object) deuvAccountDatas.getNext();
            deuvAccountList.add(container);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return deuvAccountList;
   }

   /**
    * Two alternatives: versions effective on exactly effectiveDate (not just in its month), or
    * versions marked deleted, whatever their effective dates.
    */
   private static List<EeabsenttimeallContainer> getEEAbsenttimes(Date effectiveDate, Date beginYearDate, Date endYearDate, String currentOidEmployee) {
      List<EeabsenttimeallContainer> senttimeList = new ArrayList<>();

      try {
         PersistencyDataSet senttimeDatas = daoEeabsenttimeall.getDataSet(
                 new Order[]{Order.asc("validfrom")},
                 Restrictions.or(
                         Restrictions.conjunction(new Criterion[]{
                                 Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)),
                                 Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)),
                                 Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                                 Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                                 Restrictions.eq("oidemployee", currentOidEmployee)
                         }),
                         Restrictions.conjunction(new Criterion[]{
                                 Restrictions.le("validfrom", DateMapper.toString(endYearDate)),
                                 Restrictions.ge("validuntil", DateMapper.toString(beginYearDate)),
                                 Restrictions.eq("deleted", "T"),
                                 Restrictions.eq("oidemployee", currentOidEmployee)
                         })
                 )
         );

         while (senttimeDatas.hasNext()) {
            EeabsenttimeallContainer container = (EeabsenttimeallContainer) (Object) senttimeDatas.getNext();
            senttimeList.add(container);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return senttimeList;
   }

   /**
    * Uses the report-wide dates, not the caller's range, and orders by employment start.
    */
   private List<CfofentryallContainer> getCFofEntrys(String currentOidEmployee) {
      List<CfofentryallContainer> entryList = new ArrayList<>();

      try {
         PersistencyDataSet eeCFofEntryDatas = daoCfofentryall.getDataSet(new Order[]{Order.asc("employmentfrom")},
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.eq("oidemployee", currentOidEmployee),
                         Restrictions.le("employmentfrom", DateMapper.toString(mForValidDate)),
                         Restrictions.ge("employmentuntil", DateMapper.toString(mForYearFrom))
                 })
         );

         while (eeCFofEntryDatas.hasNext()) {
            CfofentryallContainer eeCFofEntryContainer = (CfofentryallContainer) (Object) eeCFofEntryDatas.getNext();
            entryList.add(eeCFofEntryContainer);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return entryList;
   }

   /**
    * Records valid within the report year, by report-wide dates.
    */
   private List<CfofsystemcomallContainer> getCFofSystemComs(String currentOidEmployee) {
      List<CfofsystemcomallContainer> systemList = new ArrayList<>();

      try {
         PersistencyDataSet eeSystemComAllDatas = daoCfofsystemcomall.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.eq("oidemployee", currentOidEmployee),
                         Restrictions.le("validfrom", DateMapper.toString(mForValidDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(mForYearFrom))
                 })
         );

         while (eeSystemComAllDatas.hasNext()) {
            CfofsystemcomallContainer eeSystemComAllContainer = (CfofsystemcomallContainer) (Object) eeSystemComAllDatas.getNext();
            systemList.add(eeSystemComAllContainer);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return systemList;
   }

   /**
    * Records valid within the report year, by report-wide dates.
    */
   private List<CfofsystemsiallContainer> getCFofSystemSis(String currentOidEmployee) {
      List<CfofsystemsiallContainer> systemList = new ArrayList<>();

      try {
         PersistencyDataSet eeSystemSiAllDatas = daoCfofsystemsiall.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.eq("oidemployee", currentOidEmployee),
                         Restrictions.le("validfrom", DateMapper.toString(mForValidDate)),
                         Restrictions.ge("validuntil", DateMapper.toString(mForYearFrom))
                 })
         );

         while (eeSystemSiAllDatas.hasNext()) {
            CfofsystemsiallContainer eeSystemSiAllContainer = (CfofsystemsiallContainer) (Object) eeSystemSiAllDatas.getNext();
            systemList.add(eeSystemSiAllContainer);
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return systemList;
   }

   /**
    * For each record: the accident insurer text at the report dates ("" when none), class of risk
    * and serial number joined by " | ", and the payment, or a two-decimal zero when it is null.
    */
   private List<WageAccountCFPartClassRiskBean> getCFPartClassRisks(String oidCfOfSystemSi) {
      List<WageAccountCFPartClassRiskBean> systemList = new ArrayList<>();

      try {
         PersistencyDataSet cfpartclassriskDatas = daoCfpartclassrisk.getDataSet(null,
                 Restrictions.eq("oidcfofsystemsi", oidCfOfSystemSi)
         );

         while (cfpartclassriskDatas.hasNext()) {
            CfpartclassriskContainer cfpartclassriskContainer = (CfpartclassriskContainer) (Object) cfpartclassriskDatas.getNext();

            String accidentInsurance;
            if (!StringMapper.isNullString(cfpartclassriskContainer.oidaccidentins)) {
               AccidentinsallContainer accidentinsallContainer = getAccidentInsuranceContainer(cfpartclassriskContainer.oidaccidentins, mForEffectiveDate, mForValidDate);
               accidentInsurance = accidentinsallContainer != null ? accidentinsallContainer.longdescription : "";
            } else {
               accidentInsurance = "";
            }

            String classOfRisk = cfpartclassriskContainer.classofrisk;
            String serialNumber = cfpartclassriskContainer.serialnumberalpha;
            String aiPayment = cfpartclassriskContainer.aipayment != null ? WageAccountReportDataSource.toCurrencyFormat(cfpartclassriskContainer.aipayment) : WageAccountReportDataSource.toPrintFormat(BigDecimal.ZERO, 2);

            systemList.add(new WageAccountCFPartClassRiskBean(accidentInsurance, classOfRisk + " | " + serialNumber, aiPayment));
         }

      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }

      return systemList;
   }

   /**
    * First matching version by root oid, or null.
    */
   private static AccidentinsallContainer getAccidentInsuranceContainer(String oidAccidentins, Date effectiveDate, Date validDate) {

      try {
         PersistencyDataSet accidentinsallDatas = daoAccidentinsall.getDataSet(null,
                 Restrictions.conjunction(new Criterion[]{
                         Restrictions.eq("objectidroot", oidAccidentins),
                         Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
                         Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
                         Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
                         Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate)))
                 })
         );

         AccidentinsallContainer accidentinsallContainer = null;

         if (accidentinsallDatas.hasNext())
            accidentinsallContainer = (AccidentinsallContainer) (Object) accidentinsallDatas.getNext();

         return accidentinsallContainer;
      }
      catch (Exception e) {
         throw ExceptionMapper.makeApplicationException(e);
      }
   }

  /**
   * CF90 records of the report year, ordered by valid-from.
   */
  private List<CfofsystemsibContainer> getCFofSystemSibs(String currentOidEmployee) {
    List<CfofsystemsibContainer> systemList = new ArrayList<>();
    try {
    PersistencyDataSet eeSystemSibDatas = daoCfofsystemsib.getDataSet(
            new Order[]{Order.asc("validfrom")},
            Restrictions.conjunction(Restrictions.eq("oidemployee", currentOidEmployee),
                    Restrictions.le("validfrom", DateMapper.toString(mForValidDate)),
                    Restrictions.ge("validuntil", DateMapper.toString(mForYearFrom))));
    while (eeSystemSibDatas.hasNext()) {
      CfofsystemsibContainer eeSystemSibContainer = (CfofsystemsibContainer) eeSystemSibDatas.getNext();
      systemList.add(eeSystemSibContainer);
        }
    return systemList;
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  // Collects per employee and effective date the calculation basis with the earliest
  // valid date, taking only entries that became valid before they took effect.
  private void getCalculationbasics() {
    try {
		// Bases effective from 1 January of the report year to the end of the effective month, and
		// valid within the report year.
		Criterion filter = Restrictions.conjunction(
				Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfYear(mForValidDate))),
				Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
				
				Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfYear(mForValidDate))),
				Restrictions.ge("validfrom", DateMapper.toString(DateHelper.getFirstDayOfYear(mForValidDate)))
		);
		// PRestrictions.in splits mResult into several IN criteria, each queried separately
		// together with the date filter.
		List<Criterion> inRestrictions = PRestrictions.in("oidemployee", mResult);
		for(Criterion each:inRestrictions){
		    PersistencyDataSet CalculationbasicDatas = daoCalculationbasic.getDataSet(null,
		        Restrictions.and(each, filter));
		    while (CalculationbasicDatas.hasNext()) {
		      CalculationbasicContainer container = (CalculationbasicContainer) CalculationbasicDatas.getNext();
		      // Bases effective 01.06.2023 and valid from 01.03.2023 and 01.02.2023 keep only the
		      // 01.02.2023 one; a basis valid from its own effective date is ignored.
		      if(DateHelper.before(container.validfrom, container.effectivefrom)) {
		          Map<Date, CalculationbasicContainer> cbHashMap=                mCalculationbasicHashMap.get(container.oidemployee);
		          if(cbHashMap==null){
		            cbHashMap=new HashMap<Date, CalculationbasicContainer>();
		            cbHashMap.put(container.effectivefrom, container);
		            mCalculationbasicHashMap.put(container.oidemployee, cbHashMap);
		          }else{
		            CalculationbasicContainer tempContainer=cbHashMap.get(container.effectivefrom);
		            if((tempContainer==null)||
		               (DateHelper.before(container.validfrom, tempContainer.validfrom))      ){
		              cbHashMap.put(container.effectivefrom, container);
		            }
		          }		          
		      }
		    }
		}
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Positions of value type 882110 effective from 1 January up to validDate, with valid-from up to
   * validDate.
   */
  private static List<ValuepositionContainer> getRRValuePositions(Date validDate, String currentOidEmployee) {
    List<ValuepositionContainer> vpList = new ArrayList<>();
    try {
      PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, Restrictions.conjunction(
			Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfYear(validDate))),
			Restrictions.le("effectivefrom", DateMapper.toString(validDate)),
			Restrictions.le("validfrom", DateMapper.toString(validDate)),
                      
              Restrictions.eq("valuetypenumber", "882110"),
              
              Restrictions.eq("oidemployee", currentOidEmployee)));
      while (valuePositionDatas.hasNext()) {
        ValuepositionContainer container = (ValuepositionContainer) valuePositionDatas.getNext();
        vpList.add(container);
      }
      return vpList;
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  // True if any value position of type 99998 or 882110 in the period has a non-zero result.
  private boolean hatDifferenzNachAustritt(Date validDate, String currentOidEmployee) {
    String[] vtArray = {"99998", "882110"};
	boolean differenzNachAustritt=false;
	
    // For internal use the period is widened to year end. Positions must be effective between 1
    // January of mForEffectiveDate's year and the end of its month, and their valid period must
    // touch the range from 1 January to the month of validDate.
    if(mInternalUse){
    	validDate = DateHelper.getLastDayOfYear(validDate);
    }

    try {
      PersistencyDataSet valuePositionDatas = daoValueposition.getDataSet(null, Restrictions.conjunction(
              Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfYear(mForEffectiveDate))),
              Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),

              Restrictions.ge("validUntil", DateMapper.toString(DateHelper.getFirstDayOfYear(validDate))),
              Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
      
	          Restrictions.in("valuetypenumber", vtArray),
              
            Restrictions.eq("oidemployee", currentOidEmployee)));
      while (valuePositionDatas.hasNext()) {
        ValuepositionContainer container = (ValuepositionContainer) valuePositionDatas.getNext();
        if(!BigDecimalMapper.isZeroOrNull(container.results)){
        	differenzNachAustritt=true;
        }
      }
      return differenzNachAustritt;
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Working-data version touching both months; its working-time oid and part-time fields feed
   * createList.
   */
  private static EeworkallContainer getEEWorkAll(Date effectiveDate, Date validDate, String oidEmployee)
          {
    try {
      PersistencyDataSet eeworkallDatas = daoEeworkall.getDataSet(null, Restrictions.conjunction(
              Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
              Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
        
              Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
              Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
              
              Restrictions.eq("oidemployee", oidEmployee)));
             return (EeworkallContainer) eeworkallDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Working time version touching both months; first match only.
   */
  private static WorkingtimeallContainer getWorkingTime(Date effectiveDate, Date validDate, String oidWorkingTime) {
    try {
      PersistencyDataSet workingtimeallDatas = daoWorkingtimeall.getDataSet(null, Restrictions.conjunction(Restrictions.le(
              "effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
          Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),Restrictions.le(
                  "validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
          Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
          Restrictions.eq("oidworkingtime", oidWorkingTime)));
      return (WorkingtimeallContainer) workingtimeallDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Absence type version touching both months; callers pass the same date for both.
   */
  private static AbsenttimeallContainer getAbsenttime(Date effectiveDate, Date validDate, String oidAbsenttime) {
    try {
      PersistencyDataSet absenttimeallDatas = daoAbsenttimeall.getDataSet(null, Restrictions.conjunction(Restrictions.le(
              "effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
          Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),Restrictions.le(
                  "validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
          Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
          Restrictions.eq("oidabsenttime", oidAbsenttime)));
      return (AbsenttimeallContainer) absenttimeallDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Entry reason version touching both months.
   */
  private static EntryrsnallContainer getEntryReason(Date effectiveDate, Date validDate, String oidEntryReason) {
    try {
      PersistencyDataSet entryReasonDatas = daoEntryrsnall.getDataSet(null, Restrictions.conjunction(Restrictions.le("effectivefrom",
          DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))), Restrictions.ge("effectiveuntil",
          DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),Restrictions.le("validfrom",
                  DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))), Restrictions.ge(
                          "validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
          Restrictions.eq("oidentryreason", oidEntryReason)));
      return (EntryrsnallContainer) entryReasonDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Withdrawal reason version touching both months.
   */
  private static WithdrawalrsnallContainer getWithdrawalReason(Date effectiveDate, Date validDate,
                                         String oidWithdrawalReason) {
    try {
      PersistencyDataSet withdrawalReasonDatas = daoWithdrawalrsnall.getDataSet(null, Restrictions.conjunction(
              Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
          Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
          Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(validDate))),
          Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(validDate))),
          Restrictions.eq("oidwithdrawalrsn", oidWithdrawalReason)));
      return (WithdrawalrsnallContainer) withdrawalReasonDatas.getNext();
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }
      

  /**
   * Collects distinct oids of value types that either have the monthly result flag, or have a
   * number up to 99999 and the monthly factor2 flag, in versions touching the effective month and
   * the report year. Numbers 890000 and above are left out.
   */
  private void getValueTypeAll() {
    Map<String,String> vthashmap=new HashMap<String, String>();
    try {
		PersistencyDataSet valuetypesallDatas = daoValuetypesall.getDataSet(null,
			Restrictions.disjunction(
				Restrictions.conjunction(
					Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
					Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
					Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfYear(mForValidDate))),
					Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfYear(mForValidDate))),
					Restrictions.eq("mmpayrollresult", "T")
				),
				Restrictions.conjunction(
						Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
						Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
						Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfYear(mForValidDate))),
						Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfYear(mForValidDate))),
						Restrictions.le("valuetypenumber", "99999"),
						Restrictions.eq("mmpayrollfactor2", "T")
				)
		));
	  while (valuetypesallDatas.hasNext()) {
        ValuetypesallContainer container = (ValuetypesallContainer) valuetypesallDatas.getNext();
        if(container.valuetypenumber<890000) {
          String tempOid = vthashmap.get(container.oidvaluetype);
          if (StringMapper.isNullString(tempOid)) {
            vthashmap.put(container.oidvaluetype, "");
          }
        }
      }
	  // The map's keys become the oid array; their order is the HashMap's.
	  mOidValueTypes=new String[vthashmap.keySet().size()];
	  mOidValueTypes = vthashmap.keySet().toArray(mOidValueTypes);
    } catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * True for null or empty, as StringMapper.isNullString decides.
   */
  private static boolean isNullorSpace(String str) {
	    return StringMapper.isNullString(str);
  }

  /**
   * Whole amounts padded to six digits: 1234 gives "001234", and null gives "". setScale(0)
   * without a rounding mode throws ArithmeticException for a value with non-zero decimals, such as
   * 12.50.
   */
  private static String toAmountString(BigDecimal amount) {
	  return (amount == null) ? "" : StringUtils.leftPad(amount.setScale(0).toString(), 6, '0');
  }
	  
  /**
   * Field-by-field copy made before summing, so additions into map entries never touch the vpList
   * containers. The field values are shared references; summing assigns new BigDecimal results
   * instead of changing them.
   */
  private static ValuepositionContainer cloneValuepositionContainer(ValuepositionContainer vpContainer) {
    ValuepositionContainer tempVPContainer=new ValuepositionContainer();
    tempVPContainer.setLastUserid(vpContainer.getLastUserid());
    tempVPContainer.oidemployee         = vpContainer.oidemployee;
    tempVPContainer.oidvaluetype        = vpContainer.oidvaluetype;
    tempVPContainer.effectivefrom       = vpContainer.effectivefrom;
    tempVPContainer.effectiveuntil      = vpContainer.effectiveuntil;
    tempVPContainer.validfrom           = vpContainer.validfrom;
    tempVPContainer.validuntil          = vpContainer.validuntil;
    tempVPContainer.oidparent           = vpContainer.oidparent;
    tempVPContainer.oidgenesisparent    = vpContainer.oidgenesisparent;
    tempVPContainer.factor1             = vpContainer.factor1;
    tempVPContainer.factor2             = vpContainer.factor2;
    tempVPContainer.results             = vpContainer.results;
    tempVPContainer.percentage          = vpContainer.percentage;
    tempVPContainer.performfactor       = vpContainer.performfactor;
    tempVPContainer.oidcostcenter       = vpContainer.oidcostcenter;
    tempVPContainer.oidcostunit         = vpContainer.oidcostunit;
    tempVPContainer.valuetypenumber     = vpContainer.valuetypenumber;
    tempVPContainer.rankingnumber       = vpContainer.rankingnumber;
    tempVPContainer.category            = vpContainer.category;
    tempVPContainer.setObjectTS(vpContainer.getObjectTS());
    tempVPContainer.setObjectid(vpContainer.getObjectid());
    tempVPContainer.setVersion(vpContainer.getVersion());
    return tempVPContainer;
  }

  /**
   * Latest version (MAX_DATE in both axes) of the value type. Every call does a fresh lookup and
   * builds a new bean without caching, and the listings call it once per position and month.
   */
  private static WageAccountValueTypeBean getWageAccountValueTypeBean(String oidValueType) throws BusinessDomainException {
    ValueTypeTP vttp = ValueType.getValueType(oidValueType).getValueTypeTP(MAX_DATE, MAX_DATE);
    WageAccountValueTypeBean bean = new WageAccountValueTypeBean(vttp);

    return bean;
  }

	/**
	 * Fetched from UtilitiesManager on each call.
	 */
	private static IEmployeePersistencyManager getIEmployeePM() {
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}
	
	private static IInsurancePersistencyManager getIInsurancePM() {
		return UtilitiesManager.getBean("insurancePersistencyManager", IInsurancePersistencyManager.class);
	}

}
//eof: WageAccountReportDataSource
