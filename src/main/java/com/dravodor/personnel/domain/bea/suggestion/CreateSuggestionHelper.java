/*
 * Gathers one employee's master, employment, insurance, company, plant and DEUV sender data at a
 * pair of time points and copies it into BEA records: the basic record, the DBAG employer block,
 * the DBAB workplace block and the DBSA insurance block. createDataset loads the shared fields
 * that the fill methods and initializeAbrMonth read, so the time points must be set and
 * createDataset run before them. fillDbag can replace the loaded company foundations and working
 * time with the plant's, which later readers of those fields then see. Separately,
 * isCalculateOfFiktivBruttoNecessary picks at most one fiktiv gross reason from value positions in
 * a period, and getValueOfStatisticalValue sums the chosen value types per month, capped by a
 * monthly assessment ceiling. Query helpers return absence records by key, and determineType maps
 * DEUV absence keys to message types.
 */
package com.dravodor.personnel.domain.bea.suggestion;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.bea.BeaAdvice;
import com.dravodor.personnel.domain.bea.BeaCompany;
import com.dravodor.personnel.domain.bea.BeaEmployee;
import com.dravodor.personnel.domain.bea.basics.BasicRecord;
import com.dravodor.personnel.domain.bea.basics.GrundFiktivBruttoEnum;
import com.dravodor.personnel.domain.bea.dbab.BeaDbab;
import com.dravodor.personnel.domain.bea.dbag.BeaDbag;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsa;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.personnel.domain.bea.preset.PreSetDsab;
import com.dravodor.personnel.domain.bea.preset.PreSetDseu;
import com.dravodor.personnel.domain.bea.preset.PreSetDsne;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInCharge;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInChargeTP;
import com.dravodor.personnel.domain.deuv.Deuv;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.ContactPerson;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.EmployeeHelper;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.statisticalvalue.valuetypes.InclusionVTEnum;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.HashMap;


/**
 * Each instance holds the state of one employee's suggestion in mutable fields that its methods
 * read and overwrite, so the order of calls matters.
 */
public class CreateSuggestionHelper {

	/**
	 * Pairs a value type key with the inclusion code that getValueOfStatisticalValue switches on
	 * to add or subtract factor1, factor2 or result. As a non-static inner class, each instance is
	 * bound to an enclosing helper.
	 */
	public class FiktivValueType {

		private final int mValueTypeKey;
		private final InclusionVTEnum mInclusionResult;

		public FiktivValueType(int valueTypeKey, InclusionVTEnum inclusion) {
			mValueTypeKey = valueTypeKey;
			mInclusionResult = inclusion;
		}

		public int getValueTypeKey() {
			return mValueTypeKey;
		}

		public InclusionVTEnum getInclusionResult() {
			return mInclusionResult;
		}
	}

	/**
	 * Union of every key in the four fiktiv arrays below plus the trigger key 333616, held as
	 * strings for the IN filter in isCalculateOfFiktivBruttoNecessary.
	 */
	private static String[] mFiktivValueTypes = new String[] { String.valueOf(125000), String.valueOf(130110),
			String.valueOf(130540), String.valueOf(151010), String.valueOf(333110), String.valueOf(333616),
			String.valueOf(801110), String.valueOf(801150) };

	/**
	 * Set by isCalculateOfFiktivBruttoNecessary, which clears all four and then sets at most one;
	 * determineFiktivBruttoGrund reads them.
	 */
	public boolean mIsFiktivBruttoMidiJobs = false;
	public boolean mIsFiktivBruttoKUG = false;
	public boolean mIsFiktivBruttoATZ = false;
	public boolean mIsFiktivBruttoWGH = false;

	/**
	 * Refers to one of the four arrays below rather than a copy, or is null when no reason was
	 * found.
	 */
	public FiktivValueType[] mFinalFiktivValueTypes;

	/**
	 * The trigger key 333616 is not listed here, so positions of that type add nothing to the sum
	 * themselves.
	 */
	private final FiktivValueType[] mFiktivValueTypesMidiJobs = new FiktivValueType[] {
			new FiktivValueType(130110, InclusionVTEnum.IFE_ADDITION_RESULTAT),
			new FiktivValueType(130540, InclusionVTEnum.IFE_SUBTRAKTION_RESULTAT),
			new FiktivValueType(801110, InclusionVTEnum.IFE_ADDITION_RESULTAT),
			new FiktivValueType(801150, InclusionVTEnum.IFE_ADDITION_RESULTAT) };

	/**
	 * The same key both triggers the KUG reason and is summed.
	 */
	private final FiktivValueType[] mFiktivValueTypesKUG = new FiktivValueType[] {
			new FiktivValueType(151010, InclusionVTEnum.IFE_ADDITION_RESULTAT) };

	/**
	 * 125000 is the key that getValueOfStatisticalValue doubles and caps at the monthly ceiling.
	 */
	private final FiktivValueType[] mFiktivValueTypesATZ = new FiktivValueType[] {
			new FiktivValueType(125000, InclusionVTEnum.IFE_ADDITION_RESULTAT) };

	/**
	 * Chosen when a position of 801110 or 801150 is found; 333110 is summed as well but does not
	 * trigger this reason.
	 */
	private final FiktivValueType[] mFiktivValueTypesWGH = new FiktivValueType[] {
			new FiktivValueType(333110, InclusionVTEnum.IFE_ADDITION_RESULTAT),
			new FiktivValueType(801110, InclusionVTEnum.IFE_ADDITION_RESULTAT),
			new FiktivValueType(801150, InclusionVTEnum.IFE_ADDITION_RESULTAT) };

	protected java.util.Date mGueltigFuer;

	/**
	 * Optional. When set before createDataset, its history item at the time points supplies the
	 * DBAG payroll contact.
	 */
	protected PersonInCharge mBearbeiterEntgelt;

	/**
	 * Optional. When set before createDataset, its history item supplies the DBAG personnel
	 * contact fields.
	 */
	protected PersonInCharge mBearbeiterPersonal;

	/**
	 * DEUV absence keys, compared against the deuvabsenttimekey column in the queries below;
	 * ABSENTTIME_UBF is instead compared against the absenttimekey column.
	 */
	protected static final String ABSENTTIME_AU_2_8 = "2.8";
	protected static final String ABSENTTIME_EKT_1_6 = "1.6";
	protected static final String ABSENTTIME_PZ_1_5 = "1.5";
	protected static final String ABSENTTIME_PZF_10_11 = "10.11";
	protected static final String ABSENTTIME_FSB_10_12 = "10.12";
	protected static final String ABSENTTIME_E_5_1 = "5.1";
	protected static final String ABSENTTIME_UBF = "UBF";
	protected static final String ABSENTTIME_WF_10_5 = "10.5";
	protected static final String ABSENTTIME_UF_2_11 = "2.11";
	protected static final String ABSENTTIME_FAQ_1_9_2 = "1.9.2";
	protected static final String ABSENTTIME_FFQ_1_9_3 = "1.9.3";
	protected static final String ABSENTTIME_EZQ_1_9_1 = "1.9.1";
	protected static final String ABSENTTIME_EZK_1_9_5 = "1.9.5";

	/**
	 * Together they scale a ceiling by 30/360, one twelfth, rounded half up to two places: for
	 * example 90,000 becomes 7,500.00.
	 */
	private static final BigDecimal BD30 = BigDecimal.valueOf(30);
	private static final BigDecimal BD360 = BigDecimal.valueOf(360);

	/**
	 * Fetched from the bean container once, when the helper is constructed.
	 */
	protected final ReportHelper mReportHelper = UtilitiesManager.getBean("reportHelper",
			ReportHelper.class);

	protected PreSetDsab mPresetDsab;
	protected PreSetDseu mPresetDseu;
	protected PreSetDsne mPresetDsne;

	protected BeaCompany mBeaCompany;

	protected BeaEmployee mBeaEmployee;

	protected PCompany mPcompany;

	protected Employee mEmployee;

	/**
	 * Selects the record version in every history lookup; the queries match it against
	 * effectivefrom and effectiveuntil.
	 */
	protected java.util.Date mEffectiveTimePoint;

	/**
	 * Selects the period in the history lookups of createDataset and fillDbag; the queries match
	 * such dates against validfrom and validuntil.
	 */
	protected java.util.Date mValidTimePoint;

	protected PersonInChargeTP mBearbeiterEntgeltTP;

	protected PersonInChargeTP mBearbeiterPersonalTP;

	protected Master mMaster;

	protected Employment mEmployment;

	protected Tax mTax;

	protected Insurance mInsurance;

	/**
	 * Set by fillDbsa to whichever insurance record filled the DBSA.
	 */
	protected Insurance mInsuranceForDbsa;

	/**
	 * Read as the end of the first billing month by initializeAbrMonth() and as the date absences
	 * must cover in getAbsentTimeUBF.
	 */
	protected java.util.Date mDateOfWithdrawal;

	protected java.util.Date mDateOfEntry;

	protected boolean mIsFiktivesAustrittsdatum;

	/**
	 * Number of billing months extendedInitializeAbrMonth fills; slot 0 is always written, so the
	 * arrays need at least one entry even when this is zero.
	 */
	protected int mAnzMonths;

	/**
	 * Index 0 is the latest billing month and higher indices go back in time; both arrays stay
	 * null until allocated.
	 */
	protected java.util.Date mAbrMonatVon[] = null;
	protected java.util.Date mAbrMonatBis[] = null;

	/**
	 * Set by fillDbag; false whenever the plant has no employment office or no employer number of
	 * its own.
	 */
	protected boolean plantIsEmployer;

	/**
	 * Company foundations after createDataset; fillDbag swaps in the plant's when the plant is the
	 * employer and has foundations at the time points.
	 */
	protected Foundations mFoundations;

	protected WorkingTime mWorkingTime;

	protected WorkingTime mWorkingTimeOfCompany;

	/**
	 * Result of splitting the long description in fillDbag; it can hold more than three entries,
	 * of which only the first three are used.
	 */
	protected String[] mThreeNamesOfCompanyOrPlant;

	/**
	 * Set by fillDbag to the plant's office when the plant is the employer, else to the company's.
	 */
	protected GeneralEmploymentOffice mGeneralEmploymentOffice;

	protected DEUVSenderTP mDEUVSenderTP;

	protected ContactPerson mContactPerson;

	/**
	 * Set by createDataset from the company foundations; it is a lower bound for every billing
	 * month.
	 */
	protected java.util.Date mStartOfCalculation;

	protected java.util.Date mSpecialBeginForChangeOfEEwork;

	protected java.util.Date mSpecialEndForChangeOfEEwork;

	HashMap<java.util.Date, java.util.Date[]> mCareTimes = new HashMap<java.util.Date, java.util.Date[]>();

	/**
	 * Leaves every reference null, so createDataset and the fill methods need mEmployee,
	 * mPcompany, mBeaCompany and mBeaEmployee assigned first.
	 */
	public CreateSuggestionHelper() {
	}

	/**
	 * Only the company and employee links are taken from the advice; the time points and persons
	 * in charge still have to be set before createDataset.
	 */
	public CreateSuggestionHelper(BeaAdvice advice) {
		mBeaCompany = advice.getBeaCompany();
		mBeaEmployee = advice.getBeaEmployee();
		mPcompany = mBeaCompany.getPCompany();
		mEmployee = mBeaEmployee.getEmployee();
	}

	/**
	 * When a person in charge is null, its TP field is left untouched and keeps whatever it held
	 * before.
	 */
	protected void createDataset() throws BusinessDomainException {



		// mEffectiveTimePoint and mValidTimePoint must be set before this call, since every lookup
		// below uses them.
		mMaster = mEmployee.getMaster(mEffectiveTimePoint, mValidTimePoint);


		mEmployment = mEmployee.getEmployment(mEffectiveTimePoint, mValidTimePoint);

		mInsurance = mEmployee.getInsurance(mEffectiveTimePoint, mValidTimePoint);



		// Kept as a local because it is also passed to the report helper for the calculation start
		// below.
		CompanyFoundations companyFoundations = mPcompany.getCompanyFoundations(mEffectiveTimePoint, mValidTimePoint);
		mFoundations = companyFoundations.getFoundations();


		mWorkingTime = mFoundations.getWorkingTime();
		// Both start as the company working time; fillDbag may later replace mWorkingTime with the
		// plant's.
		mWorkingTimeOfCompany = mFoundations.getWorkingTime();


		// The sender version valid at the time points; its EEL contact becomes the DBAG payroll
		// fallback in fillDbag.
		mDEUVSenderTP = DeuvHelper.getDeuvSender(mPcompany).getDEUVSenderTP(mEffectiveTimePoint, mValidTimePoint);

		mContactPerson = DeuvHelper.getCommunication(mDEUVSenderTP, DeuvHelper.TypeOfCommunication.EEL);


		if (mBearbeiterEntgelt != null) {

			// getItemOrNull can yield null when no history item covers the time points; fillDbag
			// then uses the EEL contact instead.
			mBearbeiterEntgeltTP = mBearbeiterEntgelt.getHistory().getItemOrNull(mEffectiveTimePoint,
					mValidTimePoint);
		}


		if (mBearbeiterPersonal != null) {

			mBearbeiterPersonalTP = mBearbeiterPersonal.getHistory()
					.getItemOrNull(mEffectiveTimePoint, mValidTimePoint);
		}


		// Lower bound for the billing months built in extendedInitializeAbrMonth.
		mStartOfCalculation = mReportHelper.getCalculationStartDate(companyFoundations);


		// Used as the AVBEG of the basic record and as a lower bound for every billing month.
		mDateOfEntry = mEmployment.getDateOfEntry();

	}

	/**
	 * Builds a new record on every call and needs createDataset first, since AVBEG comes from
	 * mDateOfEntry.
	 */
	protected BasicRecord fillBasicRecordOfDataSet() throws BusinessDomainException {

		BasicRecord basicRecord = new BasicRecord();


		basicRecord.setBbnrab(DeuvHelper.getDeuvSenderStdCompNo(mBeaCompany.getDeuvSender()));


		// The timestamp is taken at call time, so two calls give different values.
		basicRecord.setEd(getCreatedOnString());


		basicRecord.setVsnr(mBeaEmployee.getPersonalData().getInsuranceNo());


		// VDate.getDateMax() selects the company plant assignment valid at the latest date.
		basicRecord.setBbnrvu(getEECompanyPlant(VDate.getDateMax()).getCompanyNumber());


		// The causer reference is derived from the employee's id string, not from any DEUV data.
		basicRecord.setAzvu(Deuv.toAzVerursacher(mEmployee.getIDString()));


		basicRecord.setBbnras("");


		basicRecord.setDatensatzid("");


		basicRecord.setAvbeg(mDateOfEntry);


		basicRecord.setFekz(0);


		basicRecord.setFean(0);

		return basicRecord;
	}

	/**
	 * Protected so a subclass can override it; getCreatedOnString formats whatever this returns.
	 */
	protected java.util.Date getCreatedOnDate() {

		return VDate.getCurrentLocalizedDateAndTime();
	}

	protected String getCreatedOnString() {

		return DeuvBasics.formatDEUVTimestamp(getCreatedOnDate());
	}

	/**
	 * The effective time point comes from the BEA employee, not from mEffectiveTimePoint; only the
	 * valid date is chosen by the caller.
	 */
	protected IEECompanyPlant getEECompanyPlant(java.util.Date validFrom) {

		// A new bean is fetched on each call and bound to this employee, so callers do not share
		// its state.
		IEECompanyPlant mEECompanyPlant = UtilitiesManager.getBean("eeCompanyPlant",
				IEECompanyPlant.class);
		mEECompanyPlant.setEmployee(mEmployee);
		mEECompanyPlant.setEffectiveFrom(mBeaEmployee.getEffectiveTimePoint());
		mEECompanyPlant.setValidFrom(validFrom);

		return mEECompanyPlant;
	}

	/**
	 * The first month ends on the withdrawal date itself, so a withdrawal on day 15 gives a first
	 * month from day 1 to day 15.
	 */
	protected void initializeAbrMonth() {


		// mAbrMonatVon and mAbrMonatBis must already be allocated with at least mAnzMonths
		// entries, and mDateOfEntry and mStartOfCalculation set by createDataset.
		mAbrMonatBis[0] = mDateOfWithdrawal;
		extendedInitializeAbrMonth();
	}

	/**
	 * The last payroll date is rounded up to its month end, so any day of a month yields that
	 * whole month as the first slot.
	 */
	protected void initializeAbrMonth(java.util.Date letzteEntgeltabrechnung) {


		mAbrMonatBis[0] = DateHelper.getLastDayOfMonth(letzteEntgeltabrechnung);
		extendedInitializeAbrMonth();
	}

	private void extendedInitializeAbrMonth() {


		// The first billing month starts at the latest of month start, entry date and calculation
		// start, so it never predates either.
		mAbrMonatVon[0] = DateHelper.max(new java.util.Date[] { DateHelper.getFirstDayOfMonth(mAbrMonatBis[0]),
				mDateOfEntry, mStartOfCalculation });

		// Each earlier month ends the day before the previous one starts but not before the month
		// of entry or calculation start; once those bounds are reached, the remaining slots repeat
		// that month.
		for (int i = 1; i < mAnzMonths; i++) {

			// Example: with slot 0 ending at the end of month 3, entry on day 20 of month 1,
			// calculation start on day 1 of month 1 and four months, slot 0 covers month 3, slot 1
			// covers month 2, slot 2 runs from day 20 to the end of month 1, and slot 3 repeats
			// slot 2.
			mAbrMonatBis[i] = DateHelper.max(new java.util.Date[] { DateHelper.yesterday(mAbrMonatVon[i - 1]),
					DateHelper.getLastDayOfMonth(mDateOfEntry),
					DateHelper.getLastDayOfMonth(mStartOfCalculation) });

			mAbrMonatVon[i] = DateHelper.max(new java.util.Date[] { DateHelper.getFirstDayOfMonth(mAbrMonatBis[i]),
					mDateOfEntry, mStartOfCalculation });

		}
	}

	/**
	 * Needs createDataset first. Besides filling the DBAG, it sets plantIsEmployer,
	 * mGeneralEmploymentOffice and mThreeNamesOfCompanyOrPlant and may replace mFoundations and
	 * mWorkingTime.
	 */
	protected void fillDbag(BeaDbag dbag) {


		// Runs before any setter, so fields not set below, such as the personnel contact when none
		// is given, keep their init values.
		dbag.init();



		CompanyEmploymentOffice companyEmploymentOffice = null;

		companyEmploymentOffice = mPcompany.getCompanyEmploymentOfficeHistory()
				.getItemOrNull(mEffectiveTimePoint, mValidTimePoint);

		Plant plant = null;
		PlantFoundations plantFoundations = null;
		PlantEmploymentOffice plantEmploymentOffice = null;

		plant = mEmployment.getPlant();

		if (plant != null) {

			plantEmploymentOffice = plant.getPlantEmploymentOfficeHistory()
					.getItemOrNull(mEffectiveTimePoint, mValidTimePoint);
		}


		// The plant is the employer only if it has an employer number of its own that differs from the company's
		if (plant == null || plantEmploymentOffice == null) {


			plantIsEmployer = false;
		}
		else if (StringMapper.isNullString(plantEmploymentOffice.getGeneralEmploymentOffice().getEmployerNumber())) {

			plantIsEmployer = false;

		}

		else if (StringMapper.equal(plantEmploymentOffice.getGeneralEmploymentOffice().getEmployerNumber(),
				companyEmploymentOffice.getGeneralEmploymentOffice().getEmployerNumber())) {

			plantIsEmployer = false;

		}


		else {
			plantIsEmployer = true;
		}


		if (plantIsEmployer) {

			mGeneralEmploymentOffice = plantEmploymentOffice.getGeneralEmploymentOffice();
			// If the plant has no foundations at the time points, the names and address below
			// still come from the company while the employment office is the plant's.
			plantFoundations = plant.getPlantFoundationsHistory().getItemOrNull(mEffectiveTimePoint,
					mValidTimePoint);

			if (plantFoundations != null) {

				mFoundations = plantFoundations.getFoundations();


				// The plant's working time replaces the company's only when the plant defines one;
				// mWorkingTimeOfCompany keeps the company value.
				if (mFoundations.getWorkingTime() != null)
					mWorkingTime = mFoundations.getWorkingTime();
			}

		} else
			mGeneralEmploymentOffice = companyEmploymentOffice.getGeneralEmploymentOffice();


		// The long description is split on CRLF, CR or LF into at most three name lines; missing
		// lines become empty strings and lines beyond the third are dropped.
		mThreeNamesOfCompanyOrPlant = mFoundations.getLongDescriptionWithNewLine().split("\\r\\n?|\\n");
		dbag.setName1ag(mThreeNamesOfCompanyOrPlant[0]);
		dbag.setName2ag((mThreeNamesOfCompanyOrPlant.length > 1) ? mThreeNamesOfCompanyOrPlant[1] : "");
		dbag.setName3ag((mThreeNamesOfCompanyOrPlant.length > 2) ? mThreeNamesOfCompanyOrPlant[2] : "");


		// The country key is fixed and does not depend on the address.
		dbag.setAgldkz("D");


		dbag.setAgplz(mFoundations.getPostalAddress().getPostalCode());


		dbag.setAgort(mFoundations.getPostalAddress().getCity());


		// The address is built only to split the street line into street and house number.
		CompanyPlantPostalAddress tmpAddress = new CompanyPlantPostalAddress(
				mFoundations.getPostalAddress().getStreet(), mFoundations.getPostalAddress().getPostalCode(),
				mFoundations.getPostalAddress().getCity(), "", "", "", null);


		dbag.setAgstr(tmpAddress.getSeparateStreet());


		dbag.setAghausnr(tmpAddress.getSeparateNumber());


		dbag.setAgadrzu(mFoundations.getPostalAddress().getDistrict());




		// Without a payroll person in charge, the DEUV sender's EEL contact is used; the personnel
		// contact fields are left as init() set them.
		if (mBearbeiterEntgeltTP != null) {

			dbag.setAgape(mBearbeiterEntgeltTP.getLongDescription());
			dbag.setAgtele(mBearbeiterEntgeltTP.getTelephoneNumber());
			dbag.setAgemaile(mBearbeiterEntgeltTP.getEmailAddress());
		}

		else {

			dbag.setAgape(mContactPerson.getContactPerson());
			dbag.setAgtele(mContactPerson.getTelephoneNumber());
			dbag.setAgemaile(mContactPerson.getEMailAddress());
		}






		if (mBearbeiterPersonalTP != null) {

			dbag.setAgapp(mBearbeiterPersonalTP.getLongDescription());
			dbag.setAgtelp(mBearbeiterPersonalTP.getTelephoneNumber());
			dbag.setAgemailp(mBearbeiterPersonalTP.getEmailAddress());
		}
	}

	/**
	 * Only the country key, postal code and city of the given plant place are set; every other
	 * field keeps its init value.
	 */
	protected void fillDbab(BeaDbab dbab, PlantPlaceTP plantPlaceTP) {


		dbab.init();


		dbab.setBortldkz("D");


		dbab.setBplz(plantPlaceTP.getAddress().getPostalCode());


		dbab.setBort(plantPlaceTP.getAddress().getCity());


	}

	/**
	 * minDate is the valid date for the insurance lookup, while the occupation key below is still
	 * read at mValidTimePoint.
	 */
	protected void fillDbsa(BeaDbsa dbsa, java.util.Date minDate) throws BusinessDomainException {

		Insurance insurance = mEmployee.getInsurance(mEffectiveTimePoint, minDate);
		// Person groups of 900 and above are not reported; they are replaced by the earliest later
		// insurance record below 900.
		if (insurance.getPersonGroup() < 900) {
			dbsa.init();


			dbsa.setBygra(insurance.getDuesGroups());


			dbsa.setPersgra(insurance.getPersonGroup());


			if (insurance.isIncreasedDuesMinersPISheme()) {


				dbsa.setKnapprv("J");


				dbsa.setKnapprvbeg(insurance.getValidFrom());
			} else {

				dbsa.setKnapprv("N");


				dbsa.setKnapprvbeg(null);
			}
			// Read at mValidTimePoint, not minDate, so it can come from a different period than
			// the other fields.
			dbsa.setTtsc(insurance.getOccupationKey(mValidTimePoint));
		}
		else {
			// Person group not relevant: use the next insurance record with a relevant person group
			Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", mEmployee.getObjectid()),
					Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
					Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
					Restrictions.ge("validfrom", DateMapper.toString(DateHelper.tomorrow(insurance.getValidUntil()))),
					Restrictions.lt("persongroup", String.valueOf(900)));

			// The search looks only at records whose validity starts on or after the day after the
			// excluded record ends, within the same effective version. Example: if the excluded
			// record is valid until the end of month 3, the earliest relevant record starting on
			// day 1 of month 4 or later is taken.
			Insurance[] insurances = UtilitiesManager
					.getBean("insurancePersistencyManager", IInsurancePersistencyManager.class).query(
							new Order[] { Order.asc("validfrom") }, filters, true);

			// Without any later relevant record no DBSA can be built, so the suggestion fails with
			// a domain exception.
			if (insurances.length == 0) {
				throw BeaExceptionMapper.makeCondtionDsabNotFulfilledDomainException(
						"es sind keine Sozialversicherungsdaten mit einem DE\u00dcV-relevanten PGS vorhanden.");
			} else {
				insurance = insurances[0];
			}

			// Same field mapping as the branch above, applied to the substitute record.
			dbsa.init();


			dbsa.setBygra(insurance.getDuesGroups());


			dbsa.setPersgra(insurance.getPersonGroup());


			if (insurance.isIncreasedDuesMinersPISheme()) {


				dbsa.setKnapprv("J");


				dbsa.setKnapprvbeg(insurance.getValidFrom());
			} else {

				dbsa.setKnapprv("N");


				dbsa.setKnapprvbeg(null);
			}
			dbsa.setTtsc(insurance.getOccupationKey(mValidTimePoint));
		}
		// Holds the record actually used, which can be the later substitute rather than the one
		// valid at minDate.
		mInsuranceForDbsa = insurance;
	}

	/**
	 * Returns nothing: the outcome is left in the four flags and mFinalFiktivValueTypes. Value
	 * positions count when they overlap [from, until] in the version valid at effectiveTimePoint.
	 */
	public void isCalculateOfFiktivBruttoNecessary(Employee employee, Date effectiveTimePoint, Date from, Date until)
			throws BusinessDomainException {

		Order[] sort = new Order[] { Order.asc("validfrom") };
		Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", employee.getObjectid()),
				Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
				Restrictions.le("validfrom", DateMapper.toString(until)),
				Restrictions.ge("validuntil", DateMapper.toString(from)),
				Restrictions.in("valuetypenumber", mFiktivValueTypes));

		// Sorted by validfrom ascending, so of a 151010 position starting in month 1 and an 801110
		// position starting in month 2, the KUG reason wins.
		ValuePosition[] vps = ValuePositionPersistencyManager.query(sort, filters);

		// With no matching position, mFinalFiktivValueTypes stays null and
		// getValueOfStatisticalValue returns zeros for it.
		mFinalFiktivValueTypes = null;
		mIsFiktivBruttoMidiJobs = false;
		mIsFiktivBruttoKUG = false;
		mIsFiktivBruttoATZ = false;
		mIsFiktivBruttoWGH = false;

		// Only the first matching value position decides the reason, and positions come sorted by
		// validfrom, so the earliest match wins; the flags and mFinalFiktivValueTypes are reset
		// above so an earlier call leaves no trace.
		for (ValuePosition vp : vps) {
			// The person group is read from mEmployee at the end of the period, not from the
			// employee argument.
			Insurance tempInsurance = mEmployee.getInsurance(effectiveTimePoint, until);
			// For person group 103 only value type 125000 counts; the other keys are then ignored
			// and the loop moves on to the next position.
			if (tempInsurance != null && tempInsurance.getPersonGroup() == 103) {
				// With person group 103, positions of 333616, 151010 or 801110 never set a reason,
				// even if they are the only ones found.
				if (vp.getValueType().getValueTypeKey() == 125000) {
					mIsFiktivBruttoATZ = true;
					mFinalFiktivValueTypes = mFiktivValueTypesATZ;
					break;
				}
			} else if (vp.getValueType().getValueTypeKey() == 333616) {
				mIsFiktivBruttoMidiJobs = true;
				mFinalFiktivValueTypes = mFiktivValueTypesMidiJobs;
				break;
			} else if (vp.getValueType().getValueTypeKey() == 151010) {
				mIsFiktivBruttoKUG = true;
				mFinalFiktivValueTypes = mFiktivValueTypesKUG;
				break;
			} else if (vp.getValueType().getValueTypeKey() == 801110 || vp.getValueType().getValueTypeKey() == 801150) {
				mIsFiktivBruttoWGH = true;
				mFinalFiktivValueTypes = mFiktivValueTypesWGH;
				break;
			}
		}
	}

	/**
	 * Returns a pair whose second element is the summed amount. With a null or empty array it
	 * returns two zeros without running any query.
	 */
	public BigDecimal[] getValueOfStatisticalValue(FiktivValueType[] fiktivValueTypes, Employee employee,
			Date effectiveTimePoint, Date from, Date until) throws BusinessDomainException {

		BigDecimal resultForFactor1 = BigDecimal.ZERO;
		BigDecimal resultForResult = BigDecimal.ZERO;

		if (fiktivValueTypes != null && fiktivValueTypes.length > 0) {
			// The law area and ceiling are taken once, at the end of the period, and apply to
			// every position.
			String lawArea = getlawArea(employee, effectiveTimePoint, until);
			BigDecimal monatlicheAvBbg = getMonthlyAssessableEarningsForPensionersAndUnemploymentInsurance(lawArea,
					until);

			String[] valueTypesForFiktivBrutto = new String[fiktivValueTypes.length];
			for (int i = 0; i < fiktivValueTypes.length; i++) {
				valueTypesForFiktivBrutto[i] = String.valueOf(fiktivValueTypes[i].getValueTypeKey());
			}

			Order[] sort = new Order[] { Order.asc("validfrom") };
			Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", employee.getObjectid()),
					Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
					Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
					Restrictions.le("validfrom", DateMapper.toString(until)),
					Restrictions.ge("validuntil", DateMapper.toString(from)),
					Restrictions.in("valuetypenumber", valueTypesForFiktivBrutto));

			ValuePosition[] vps = ValuePositionPersistencyManager.query(sort, filters);

			for (ValuePosition vp : vps) {
				// Clipping to [from, until] stops months outside the requested period from being
				// counted.
				Date vpFrom = DateHelper.max(vp.getValidFrom(), from);
				Date vpUntil = DateHelper.min(vp.getValidUntil(), until);
				// Months are counted over the overlap of the value position's validity with [from,
				// until]; months <= 0 adds nothing because neither months branch matches.
				int months = PDateHelper.countAffectedMonths(vpUntil, vpFrom);
				// Arguments go to countAffectedMonths as end first, then start.
				InclusionVTEnum inclusionResult = getInclusionForResult(fiktivValueTypes,
						vp.getValueType().getValueTypeKey());
				// The inclusion code comes from the chosen fiktiv array; a value type not listed
				// there yields IFE_KEINE_EINRECHNUNG and falls to the default branch, contributing
				// nothing.
				switch (inclusionResult.value()) {
				// Cases 1 to 3 add factor1, factor2 or result once per affected month, and cases 4
				// to 6 subtract them. Example for case 1: factor1 of 100 over three months adds
				// 300.
				case 1:
					if (months == 1)
						resultForResult = resultForResult.add(vp.getFactor1());
					else if (months > 1)
						resultForResult = resultForResult.add(vp.getFactor1().multiply(BigDecimal.valueOf(months)));
					break;
				case 2:
					if (months == 1)
						resultForResult = resultForResult.add(vp.getFactor2());
					else if (months > 1)
						resultForResult = resultForResult.add(vp.getFactor2().multiply(BigDecimal.valueOf(months)));
					break;
				case 3:
					// A null or zero result is skipped entirely, whatever the value type.
					if (!BigDecimalMapper.isZeroOrNull(vp.getResult())) {
						if (vp.getValueType().getValueTypeKey() == 125000) {
							// Doubled amount, capped at the monthly assessment ceiling
							BigDecimal toAdd = vp.getResult().multiply(BigDecimal.valueOf(2));
							// Example: result 2,500 doubles to 5,000; with a monthly ceiling of
							// 4,000 only 4,000 per month is added.
							if (BigDecimalMapper.compareTo(toAdd, monatlicheAvBbg) > 0) {
								toAdd = monatlicheAvBbg;
							}
							if (months == 1)
								resultForResult = resultForResult.add(toAdd);
							else if (months > 1)
								resultForResult = resultForResult.add(toAdd.multiply(BigDecimal.valueOf(months)));
						} else if (vp.getValueType().getValueTypeKey() == 130110) {
							// Capped like 125000 but not doubled: a result of 4,500 with a ceiling
							// of 4,000 adds 4,000 per month.
							BigDecimal toAdd = vp.getResult();
							if (BigDecimalMapper.compareTo(toAdd, monatlicheAvBbg) > 0) {
								toAdd = monatlicheAvBbg;
							}
							if (months == 1)
								resultForResult = resultForResult.add(toAdd);
							else if (months > 1)
								resultForResult = resultForResult.add(toAdd.multiply(BigDecimal.valueOf(months)));
						} else {
							// Other value types add their result without any cap.
							if (months == 1)
								resultForResult = resultForResult.add(vp.getResult());
							else if (months > 1)
								resultForResult = resultForResult.add(vp.getResult().multiply(BigDecimal.valueOf(months)));
						}
					}
					break;
				case 4:
					if (months == 1)
						resultForResult = resultForResult.subtract(vp.getFactor1());
					else if (months > 1)
						resultForResult = resultForResult.subtract(vp.getFactor1().multiply(BigDecimal.valueOf(months)));
					break;
				case 5:
					if (months == 1)
						resultForResult = resultForResult.subtract(vp.getFactor2());
					else if (months > 1)
						resultForResult = resultForResult.subtract(vp.getFactor2().multiply(BigDecimal.valueOf(months)));
					break;
				case 6:
					if (months == 1)
						resultForResult = resultForResult.subtract(vp.getResult());
					else if (months > 1)
						resultForResult = resultForResult.subtract(vp.getResult().multiply(BigDecimal.valueOf(months)));
					break;
				default:
					break;
				}
			}
		}

		// resultForFactor1 is never changed here, so the first element is always zero; callers
		// read the sum from the second element.
		return new BigDecimal[] { resultForFactor1, resultForResult };

	}

	private String getlawArea(Employee employee, Date effectiveTimePoint, Date validTimePoint)
			throws BusinessDomainException {
		return EmployeeHelper.getAppurtenantLawAreaWithPlantPlace(employee, effectiveTimePoint, validTimePoint);
	}

	/**
	 * Example: a ceiling of 90,000 becomes 90,000 × 30 / 360 = 7,500.00.
	 */
	private BigDecimal getMonthlyAssessableEarningsForPensionersAndUnemploymentInsurance(String lawArea,
			Date validTimePoint) throws BusinessDomainException {
		BigDecimal result;
		SocialInsuranceTP socialInsuranceTP = getSocialInsurance(validTimePoint);

		// Any law area other than "W", including null, takes the east ceiling.
		if (StringMapper.equal(lawArea, "W"))
			result = socialInsuranceTP.getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance()
					.multiply(BD30).divide(BD360, 2, RoundingMode.HALF_UP);
		else
			result = socialInsuranceTP.getLawAreaEast().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance()
					.multiply(BD30).divide(BD360, 2, RoundingMode.HALF_UP);

		return result;
	}

	/**
	 * Uses VDate.getDateMax() as the effective time point rather than mEffectiveTimePoint; only
	 * the valid date comes from the caller.
	 */
	private SocialInsuranceTP getSocialInsurance(Date validTimePoint) throws BusinessDomainException {
		SocialInsurance socialInsurance = SocialInsurancePersistencyManager.getInstance();
		return socialInsurance.getSocialInsurance(VDate.getDateMax(), validTimePoint);
	}

	/**
	 * Linear search; the first entry with the key wins, and a key not listed yields
	 * IFE_KEINE_EINRECHNUNG, which adds nothing.
	 */
	private InclusionVTEnum getInclusionForResult(FiktivValueType[] fiktivValueTypes, int forValueTypeKey) {
		for (FiktivValueType each : fiktivValueTypes) {
			if (each.getValueTypeKey() == forValueTypeKey)
				return each.getInclusionResult();
		}
		return InclusionVTEnum.IFE_KEINE_EINRECHNUNG;
	}

	/**
	 * Order of checks fixes the priority when several flags are set, although
	 * isCalculateOfFiktivBruttoNecessary sets at most one.
	 */
	protected GrundFiktivBruttoEnum determineFiktivBruttoGrund() {
		// Reflects the last isCalculateOfFiktivBruttoNecessary call; with every flag false the
		// result is KEIN.
		if (mIsFiktivBruttoMidiJobs) {
			return GrundFiktivBruttoEnum.UEBERGANGSBEREICH;
		} else if (mIsFiktivBruttoKUG) {
			return GrundFiktivBruttoEnum.KUG;
		} else if (mIsFiktivBruttoATZ) {
			return GrundFiktivBruttoEnum.ALTERTEILZEIT;
		} else if (mIsFiktivBruttoWGH) {
			return GrundFiktivBruttoEnum.WERTGUTHABENVEREINBARUNG;
		} else
			return GrundFiktivBruttoEnum.KEIN;
	}


	// Maps the DEUV absent time key to the type used in the BEA message; 0 if the key is not mapped
	protected int determineType(AbsentTime absentTime) {

		// Several keys share a type, for example 8.1, 2.5, 4.1 to 4.3 and 4.11 all give 1. Keys
		// not listed, among them 1.9.2, 1.9.3 and UBF, for which constants exist above, give 0.
		switch (absentTime.getDEUVAbsentTimeKey()) {
		case "9.8":
			return 10;
		case "8.1":
			return 1;
		case "6.4":
		case "6.3":
		case "6.2":
		case "6.1":
			return 8;
		case "5.1":
			return 6;
		case "4.7":
			return 10;
		case "4.6":
			return 13;
		case "4.5":
			return 3;
		case "4.4":
			return 4;
		case "4.3":
		case "4.2":
		case "4.1":
			return 1;
		case "3.2":
		case "3.1":
			return 10;
		case "2.9":
			return 7;
		case "2.8":
			return 11;
		case "2.5":
			return 1;
		case "2.4":
		case "2.3":
		case "2.21":
		case "2.20":
		case "2.11":
		case "2.10":
			return 10;
		case "2.1":
			return 9;
		case "10.9":
			return 2;
		case "10.5":
		case "10.10":
			return 10;
		case "10.11":
			return 5;
		case "10.12":
			return 14;
		case "1.9.5":
		case "1.9.4":
		case "1.9.1":
		case "1.8":
			return 10;
		case "1.7":
			return 12;
		case "1.6":
			return 11;
		case "1.5":
			return 14;
		case "1.1":
			return 2;
		case "4.11":
			return 1;
		default:
			return 0;
		}

	}


	/**
	 * Unlike mWorkingTime, which is fixed at mValidTimePoint, this looks up the employer's
	 * foundations at the given valid date on each call.
	 */
	protected WorkingTime getWorkingTimeOfEmployer(java.util.Date validTimePoint) throws BusinessDomainException {

		WorkingTime workingTime = null;
		Foundations foundation = mEmployee.getAppurtenantFoundations(mEffectiveTimePoint, validTimePoint);

		// The employer's own working time is preferred; the company's is the fallback.
		if (foundation.getWorkingTime() != null) {

			workingTime = foundation.getWorkingTime();
		} else {

			CompanyFoundations companyFoundations = mPcompany.getCompanyFoundations(mEffectiveTimePoint, validTimePoint);
			workingTime = companyFoundations.getFoundations().getWorkingTime();
		}

		return workingTime;
	}


	protected EEAbsentTimeTP[] getAbsentTimeUBF() {

		Order[] sort = { Order.desc("validfrom") };

		// Matches absences that are not deleted and cover mDateOfWithdrawal, with both bounds
		// inclusive; the disjunction holds a single condition and so acts like that condition
		// alone.
		Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", mEmployee.getObjectid()),
				Restrictions.eq("deleted", "F"),
				Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.le("validfrom", DateMapper.toString(mDateOfWithdrawal)),
				Restrictions.ge("validuntil", DateMapper.toString(mDateOfWithdrawal)),

				Restrictions.disjunction(
						Restrictions.eq("absenttimekey", CreateSuggestionHelper.ABSENTTIME_UBF)));

		return EEAbsentTimeTPPersistencyManager.queryAll(sort, filters, true);
	}

	/**
	 * Returns AU 2.8 or EKT 1.6 absences starting on or after gueltigFuer, newest first.
	 */
	protected EEAbsentTimeTP[] getFehlart11(java.util.Date gueltigFuer) {

		// There is no upper bound on validfrom, so later absences also count; unlike
		// getAbsentTimeEKT, the absence need not cover gueltigFuer.
		Order[] sort = { Order.desc("validfrom") };


		Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", mEmployee.getObjectid()),
				Restrictions.eq("deleted", "F"),
				Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("validfrom", DateMapper.toString(gueltigFuer)),

				Restrictions.or(
						Restrictions.eq("deuvabsenttimekey", CreateSuggestionHelper.ABSENTTIME_AU_2_8),
						Restrictions.eq("deuvabsenttimekey", CreateSuggestionHelper.ABSENTTIME_EKT_1_6)));

		return EEAbsentTimeTPPersistencyManager.queryAll(sort, filters, true);
	}


	/**
	 * Returns the EKT 1.6 absences (end of sick pay) that run on gueltigFuer, newest first.
	 */
	protected EEAbsentTimeTP[] getAbsentTimeEKT(java.util.Date gueltigFuer) {

		Order[] sort = { Order.desc("validfrom") };

		// Both bounds are inclusive, so an absence that starts or ends exactly on gueltigFuer is
		// included.
		Criterion filters = Restrictions.conjunction(Restrictions.eq("oidemployee", mEmployee.getObjectid()),
				Restrictions.eq("deleted", "F"),
				Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.le("validfrom", DateMapper.toString(gueltigFuer)),
				Restrictions.ge("validuntil", DateMapper.toString(gueltigFuer)),
				Restrictions.eq("deuvabsenttimekey", CreateSuggestionHelper.ABSENTTIME_EKT_1_6));

		return EEAbsentTimeTPPersistencyManager.queryAll(sort, filters, true);
	}

	/**
	 * The same shared INSTANCE is returned for every helper.
	 */
	protected CreateSuggestionDbagHelper getCreateSuggestionDbagHelper() {
		return CreateSuggestionDbagHelper.INSTANCE;
	}

}
