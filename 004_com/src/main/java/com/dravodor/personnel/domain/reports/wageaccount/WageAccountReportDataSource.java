package com.dravodor.personnel.domain.reports.wageaccount;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.basictypes.CorbaExceptionMapper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.designationtype.costcenter.CostCenter;
import com.dravodor.personnel.domain.designationtype.designation.DesignationTP;
import com.dravodor.personnel.domain.global.occupation.OccupationTP;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroupTP;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSecondFilterStruct;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.ReportThirdFilterStruct;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.framework.ISpecialAccessPersistencyContext;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.IAbsenttimeallDao;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.designationtype.entryrsnall.IEntryrsnallDao;
import com.dravodor.personnel.persistency.designationtype.withdrawalrsnall.IWithdrawalrsnallDao;
import com.dravodor.personnel.persistency.deuv.deuvaccount.IDeuvaccountDao;
import com.dravodor.personnel.persistency.employee.cfofentryall.ICfofentryallDao;
import com.dravodor.personnel.persistency.employee.cfofsystemcomall.ICfofsystemcomallDao;
import com.dravodor.personnel.persistency.employee.cfofsystemsiall.ICfofsystemsiallDao;
import com.dravodor.personnel.persistency.employee.cfofsystemsib.ICfofsystemsibDao;
import com.dravodor.personnel.persistency.employee.cfpartclassrisk.ICfpartclassriskDao;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.IEeabsenttimeallDao;
import com.dravodor.personnel.persistency.employee.eeworkall.IEeworkallDao;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.personnel.persistency.employee.insurance.IInsuranceDao;
import com.dravodor.personnel.persistency.employee.masterall.IMasterallDao;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.tax.ITaxDao;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.global.accidentinsall.IAccidentinsallDao;
import com.dravodor.personnel.persistency.global.parttimemodelall.IParttimemodelallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.IWorkingtimeallDao;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;
import com.dravodor.shared.Version;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class WageAccountReportDataSource implements JRDataSource {

	/**
	 * Cache key from an object oid plus the effective and valid dates, so one object can be cached
	 * once per date pair.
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
			if (object instanceof Key) {
				Key other = (Key) object;
				// The field comparisons used here accept null values.
				return StringMapper.equal(objectId, other.objectId) && DateHelper.equal(effectiveDate, other.effectiveDate) && DateHelper.equal(validDate, other.validDate);
			}
			return false;
		}

		@Override
		public int hashCode() {
			// Unlike equals, this dereferences all three fields directly, so a null oid or date
			// throws NullPointerException when the key is put into or looked up in a HashMap. The
			// multipliers are 31 and 31², which is 961.
			return effectiveDate.hashCode() + 31 * validDate.hashCode() + 961 * objectId.hashCode();
		}
	}

	private static IAbsenttimeallDao daoAbsenttimeall = (IAbsenttimeallDao) UtilitiesManager.getBean("absenttimeallDao", IAbsenttimeallDao.class);
	private static ICalculationbasicDao daoCalculationbasic = (ICalculationbasicDao) UtilitiesManager.getBean("calculationbasicDao", ICalculationbasicDao.class);
	private static IEntryrsnallDao daoEntryrsnall = (IEntryrsnallDao) UtilitiesManager.getBean("entryrsnallDao", IEntryrsnallDao.class);
	private static IWithdrawalrsnallDao daoWithdrawalrsnall = (IWithdrawalrsnallDao) UtilitiesManager.getBean("withdrawalrsnallDao", IWithdrawalrsnallDao.class);
	private static IDeuvaccountDao daoDeuvaccount = (IDeuvaccountDao) UtilitiesManager.getBean("deuvaccountDao", IDeuvaccountDao.class);
	private static ICfofentryallDao daoCfofentryall = (ICfofentryallDao) UtilitiesManager.getBean("cfofentryallDao", ICfofentryallDao.class);
	private static ICfofsystemcomallDao daoCfofsystemcomall = (ICfofsystemcomallDao) UtilitiesManager.getBean("cfofsystemcomallDao", ICfofsystemcomallDao.class);
	private static ICfofsystemsiallDao daoCfofsystemsiall = (ICfofsystemsiallDao) UtilitiesManager.getBean("cfofsystemsiallDao", ICfofsystemsiallDao.class);
	private static ICfpartclassriskDao daoCfpartclassrisk = (ICfpartclassriskDao) UtilitiesManager.getBean("cfpartclassriskDao", ICfpartclassriskDao.class);
	private static IAccidentinsallDao daoAccidentinsall = (IAccidentinsallDao) UtilitiesManager.getBean("accidentinsallDao", IAccidentinsallDao.class);
	private static ICfofsystemsibDao daoCfofsystemsib = (ICfofsystemsibDao) UtilitiesManager.getBean("cfofsystemsibDao", ICfofsystemsibDao.class);
	private static IEeabsenttimeallDao daoEeabsenttimeall = (IEeabsenttimeallDao) UtilitiesManager.getBean("eeabsenttimeallDao", IEeabsenttimeallDao.class);
	private static IEeworkallDao daoEeworkall = (IEeworkallDao) UtilitiesManager.getBean("eeworkallDao", IEeworkallDao.class);
	private static IEmploymentDao daoEmployment = (IEmploymentDao) UtilitiesManager.getBean("employmentDao", IEmploymentDao.class);
	private static IInsuranceDao daoInsurance = (IInsuranceDao) UtilitiesManager.getBean("insuranceDao", IInsuranceDao.class);
	private static IParttimemodelallDao daoParttimemodelall = (IParttimemodelallDao) UtilitiesManager.getBean("parttimemodelallDao", IParttimemodelallDao.class);
	private static IMasterallDao daoMasterall = (IMasterallDao) UtilitiesManager.getBean("masterallDao", IMasterallDao.class);
	private static ITaxDao daoTax = (ITaxDao) UtilitiesManager.getBean("taxDao", ITaxDao.class);
	private static IValuepositionDao daoValueposition = (IValuepositionDao) UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);
	private static IValuetypesallDao daoValuetypesall = (IValuetypesallDao) UtilitiesManager.getBean("valuetypesallDao", IValuetypesallDao.class);
	private static IWorkingtimeallDao daoWorkingtimeall = (IWorkingtimeallDao) UtilitiesManager.getBean("workingtimeallDao", IWorkingtimeallDao.class);

	private static IPlantPersistencyManager plantPersistencyManager = (IPlantPersistencyManager)UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class);
	/**
	 * Upper date bound taken from VDate.getDateMax(). It is shared by all instances.
	 */
	private static Date MAX_DATE = VDate.getDateMax();
	private final Map<String, CostCenter> mCostCenterMap = new HashMap<String, CostCenter> ();
	private final Map<Key, DesignationTP> mEmployeeCircleHashMap = new HashMap<Key, DesignationTP>();
	private final Map<Key, OccupationGroupTP> mOccGroupHashMap = new HashMap<Key, OccupationGroupTP>();
	private final Map<Key, OccupationTP> mOccupationHashMap = new HashMap<Key, OccupationTP>();
	private final Map<Key, OccupationLongTP> mOccupationLongHashMap = new HashMap<Key, OccupationLongTP>();

	private final Map<String, Map<Date, CalculationbasicContainer>> mCalculationbasicHashMap = new HashMap<String, Map<Date, CalculationbasicContainer>>();
	/**
	 * Not final, because the calculation basis map for the current employee can be swapped as
	 * iteration proceeds.
	 */
	private Map<Date, CalculationbasicContainer> mCBHashMap = new HashMap<Date, CalculationbasicContainer>();
	private final Map<String, DesignationTP> mValueTypeGroupTPMap = new HashMap<String, DesignationTP>();

	private Iterator<String[]> mVPIterator;
	private Iterator<Date> mCBIterator;
	private List<Date> mCBList;
	private List<String[]> mDataList;
	private List<String[]> mDataListOld;
	private List<String[]> mDataListNew;
	private final List<String> mErrorList = new ArrayList<String>();
	private final List<String> mResultList = new ArrayList<String>();
	private final String[] mResult;
	private MasterallContainer mMasterallContainer;

	private String FIELD_AG_NAME;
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
	private String FIELD_JAHR;
	private final String FIELD_BENUTZERNAME;
	private final String FIELD_AKTUELLESDATUM;
	
	private String FIELD_JOURNALISIERT_BIS;
	private String FIELD_ETIN;
	private String FIELD_STEUERID;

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
	private Boolean FIELD_BEZ_BOLD;
	private Boolean FIELD_BEZ_NORMAL;
	private Boolean FIELD_BALKEN = Boolean.TRUE;
	private Boolean FIELD_DBA = Boolean.FALSE;
	private String FIELD_SICHT;
	private final String FIELD_VERSION;
	private String FIELD_WAID;
	private String FIELD_ZUSATZ1;
	private String FIELD_ZUSATZ2;
	private String FIELD_ALTE_PERSONALNUMMER;
	private String FIELD_ALTE_PERSONALNUMMER_BIS;

	private String FIELD_BETRIEBSNR_KRK;
	private String FIELD_NAME_KRK;

	private final Date mForEffectiveDate;
	private final Date mForValidDate;
	private final Date mForYearFrom;
	private final Date mCalculationStart;
	private Date mBeginOfEmployment;
	private Date mEndOfEmployment;
	private Date mJournalizeduntil;

	private final Language mLanguage;
	private final String mOidPCompany;
	private String[] mOidValueTypes;

	/**
	 * Cursor flags for the JRDataSource iteration over the employees in mResult.
	 */
	private boolean next = true;
	private boolean begin = true;
	private boolean mReturnCalculation = false;
	private final boolean mWithTransactionValues;
	private final boolean mWithReturnCalculation;
	private final boolean mInternalUse;

	private boolean mHasDatas = true;
	private boolean mBL_Bremen_Saarland = false;
	private boolean mVersorgungsbezug = false;
	private boolean mPrivatFreiwilligKVPV = false;
	private boolean mKVDR = false;
	private boolean mVersorgung = false;
	private boolean mGleitzone = false;
	private EmployerBean mEmployerBean;
	private int mPersonnelNumber;
	private int mRCNumber = 0;
	private int i = 1;
	private int nextOid = 0;
	/**
	 * Always false. Paid public holidays are never taken into account.
	 */
	private final boolean mUsePaidPublicHoliday = false;
	private final ProgressBarUpdater mProgressBar;

	public WageAccountReportDataSource(ReportFileStructCallback callback, ISpecialAccessPersistencyContext specialAccessPersistencyContext, ReportFirstFilterStruct firstFilter, ReportSecondFilterStruct[] secondFilters,
			ReportThirdFilterStruct thirdFilter, ReportSortStruct[] sorts, boolean withTransactionValues, boolean withReturnCalculation, boolean internalUse, Date forEffectiveDate, Date forValidDate,
			List<String> errorList) throws BusinessDomainException {

		// Progress display with two steps, initialisation and file creation. A failure to show it
		// is printed and otherwise ignored.
		mProgressBar = new ProgressBarUpdater(callback, 1, 2, "Initialisierung");
		try {
			mProgressBar.show();
		} catch (PutDataException e) {
			e.printStackTrace();
		}

		// Employees are chosen for the whole month of the valid date, from its first day to its
		// last day. The effective date is passed unchanged.
		EmployeeForReportGenerator generator = new EmployeeForReportGenerator(specialAccessPersistencyContext, firstFilter, secondFilters, thirdFilter, sorts, forEffectiveDate, DateHelper.getFirstDayOfMonth(forValidDate),
				DateHelper.getLastDayOfMonth(forValidDate), errorList);
		EmployeeForReport[] efrs = generator.getEmployeesForReport();

		if (!errorList.isEmpty()) {
			String[] messages = errorList.toArray(new String[errorList.size()]);
			BusinessDomainException de = ReportExceptionMapper.makeStickyEmployeesInEmployeeForReport(messages);
			// Cleared after reporting so these messages are not handed back to the caller a second
			// time.
			errorList.clear();

			// The sticky-employee problem is only passed to the callback as a domain exception;
			// building the report goes on.
			callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
		}

		// Without an effective date, the first employee's employment-effective-until date is used
		// as-is. A given date is moved to the last day of its month, so 15.03 becomes 31.03. If
		// the generator returns an empty array, efrs[0] throws before the empty-result check
		// further down is reached.
		mForEffectiveDate = (forEffectiveDate == null) ? efrs[0].getEmploymentEffectiveUntil() : DateHelper.getLastDayOfMonth(forEffectiveDate);
		// Same rule for the valid date. Every later date in the report, such as the year start and
		// the year label, is derived from this value, so it has to be set before them.
		mForValidDate = (forValidDate == null) ? efrs[0].getEmploymentValidUntil() : DateHelper.getLastDayOfMonth(forValidDate);
		// First day of the year of the report date, for example 01.01 for a valid date of 31.03 in
		// the same year.
		mForYearFrom = DateHelper.getFirstDayOfYear(mForValidDate);
		// The company, its language and its calculation start are taken from the first employee
		// only. All selected employees are assumed to belong to that company.
		mOidPCompany = efrs[0].getOidPCompany();
		mLanguage = PCompanyPersistencyManager.getPCompany(mOidPCompany).getCompany().getDefaultLanguage();
		// Calculation start for the company's foundations valid at the report's effective and
		// valid dates. This needs both dates to be set first.
		mCalculationStart = PCompanyPersistencyManager.getPCompany(mOidPCompany).getCompanyFoundations(mForEffectiveDate, mForValidDate).getCalculationStart();
		mWithReturnCalculation = withReturnCalculation;
		mWithTransactionValues = withTransactionValues;
		mInternalUse = internalUse;

		// Employees journalized only before this year are reported as errors unless for internal use;
		// others are kept if still employed this year or if they have differences after withdrawal.
		for (EmployeeForReport lEfr : efrs) {
			// An employee whose journalizing ends before the report year is listed as an error,
			// unless the report is for internal use. With internal use such an employee falls
			// through to the withdrawal check instead.
			if (DateHelper.before(lEfr.getJournalizeduntil(), DateHelper.getFirstDayOfYear(mForValidDate)) && !mInternalUse) {
				mErrorList.add(lEfr.getPersonnelNumberForPrint() + " " + lEfr.getSurname() + ", " + lEfr.getFirstname());
			} else if (lEfr.getDateOfWithDrawal() == null || DateHelper.beforeOrEqual(DateHelper.getFirstDayOfYear(mForValidDate), lEfr.getDateOfWithDrawal()) || hatDifferenzNachAustritt(mForValidDate, lEfr.getOidEmployee())) {
				mResultList.add(lEfr.getOidEmployee());
			}
		}

		// Fixed snapshot of the kept employee oids. Its order follows the generator's sorted
		// output.
		mResult = new String[mResultList.size()];
		mResultList.toArray(mResult);

		// Journalized-too-early employees are reported through the callback and do not stop the
		// report. This happens before the empty check, so the callback receives them even when the
		// report then fails.
		if (!mErrorList.isEmpty()) {
			String[] messages = mErrorList.toArray(new String[mErrorList.size()]);
			BusinessDomainException de = ReportExceptionMapper.makeThisEmployeesAreJournalizedBeforeThisYear(messages);

			callback.setDomainException(CorbaExceptionMapper.toDomainExceptionStruct(de));
		}

		// Fails when every employee was filtered out. This can also happen after the callback has
		// already received the warnings above.
		if (mResult.length == 0) {
			throw ReportExceptionMapper.makeNoEmployeeForThisAssortment();
		}

		// Print date in the company's default language, fixed when the data source is built rather
		// than when the report is filled.
		FIELD_AKTUELLESDATUM = DateMapper.toString(mLanguage, new Date());
		FIELD_BENUTZERNAME = SessionContext.getInstance().getSession().getUserCode();
		FIELD_VERSION = Version.getVersion();
		// Characters 6 to 10 of the formatted date are taken as the year. This relies on the
		// language's date format having a four-digit year at that position, as in 31.03.2024,
		// which gives 2024. A shorter or differently ordered format gives a wrong label or a
		// StringIndexOutOfBoundsException.
		FIELD_JAHR = "Jahreslohnkonto " + DateMapper.toString(mLanguage, mForValidDate).substring(6, 10);

		if (mInternalUse) {
			FIELD_JAHR = FIELD_JAHR + " interner Gebrauch";
		}

		// Loads value types and calculation bases for the selected employees. It must run after
		// mResult, the dates and the language are set.
		getValueTypeAll();
		getCalculationbasics();

		// Progress failures are only printed and never abort building the report.
		try {
			mProgressBar.nextStep("Erzeuge Datei");
			// One progress step per kept employee.
			mProgressBar.setTotal(mResult.length);
		} catch (PutDataException e) {
			e.printStackTrace();
		}
	}

}
