/*
 * Answers parameter questions from payroll formulas for one value position: social-insurance
 * ceilings and rates, health-fund and assessment percentages, church-tax and chamber values,
 * garnishment tables, ZVK and VBLU pension values, and age-part-time and ERA model settings.
 * Public methods delegate to private getters that resolve plant-level data first and fall back to
 * company-level data. These getters read date-bounded periods at either the position's or the
 * case's dates. Most period lookups create a CalculationBasic at the day after a period that ends
 * before the maximum date. Some methods also add task reminders to the calculation case. The
 * caches belong to the value position, case and employee library given to the constructor, so
 * cached values hold for those dates alone.
 */
package com.dravodor.personnel.domain.evaluation.libraryimpl;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.framework.domain.taskreminder.TaskReminder;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyzvk.AssignmentPCompanyZVKTP;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.TypeOfCalculationCase;
import com.dravodor.personnel.domain.companyplant.GeneralCommunity;
import com.dravodor.personnel.domain.companyplant.ModeOfProcedureEnum;
import com.dravodor.personnel.domain.companyplant.PensionschemeSettingsEnum;
import com.dravodor.personnel.domain.companyplant.ZvkSettingsEnum;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.ContributionScalePHIEnum;
import com.dravodor.personnel.domain.employee.insurance.ContributionScaleVHIEnum;
import com.dravodor.personnel.domain.employee.insurance.TypeAgePartTimeEnum;
import com.dravodor.personnel.domain.employee.pensionscheme.ContractTypeEnum;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.vblu.VbluImplementationPathEnum;
import com.dravodor.personnel.domain.employee.zvk.ZvkTypeOfCalcAddContEnum;
import com.dravodor.personnel.domain.evaluation.library.EmployeeLibrary;
import com.dravodor.personnel.domain.evaluation.library.GlobalLibrary;
import com.dravodor.personnel.domain.evaluation.mapper.EvaluationExceptionMapper;
import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModel;
import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModelTP;
import com.dravodor.personnel.domain.global.ageparttimemodel.ContractEnum;
import com.dravodor.personnel.domain.global.childallowance.ChildAllowance;
import com.dravodor.personnel.domain.global.childallowance.ChildAllowanceTP;
import com.dravodor.personnel.domain.global.community.Community;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.eramodel.ERAModelTP;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegion;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegionPersistencyManager;
import com.dravodor.personnel.domain.global.fstateregion.contributions.FStateRegionContributionsTP;
import com.dravodor.personnel.domain.global.healthfund.Assessment;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.lumpsumitax.ConsolidationIntoALumpSumEnum;
import com.dravodor.personnel.domain.global.lumpsumitax.LumpSumIncomeTax;
import com.dravodor.personnel.domain.global.lumpsumitax.LumpSumIncomeTaxTP;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.global.recipient.RecipientTP;
import com.dravodor.personnel.domain.global.recipient.vblu.VBLU;
import com.dravodor.personnel.domain.global.recipient.zvk.TypeOfZvkEnum;
import com.dravodor.personnel.domain.global.recipient.zvk.ZVK;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.payscale.increaseinpayrates.IncreaseInPayRates;
import com.dravodor.personnel.domain.payscale.increaseinpayrates.IncreaseInPayRatesPersistencyManager;
import com.dravodor.personnel.domain.payscale.increaseinpayrates.IncreaseInPayRatesTP;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.plant.taxoffice.PlantTaxOffice;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Supplies company-, plant- and global-level parameters for one value position of a calculation
 * case. Most lookups are cached lazily. Each cache pairs a value with a "loaded" flag. The flag is
 * set before the lookup runs, so a lookup that throws or finds nothing is not retried; later calls
 * return the stored value, possibly null.
 */
public class GlobalLibraryImpl implements GlobalLibrary{
	/**
	 * KONSTANTEN
	 */
	private static final BigDecimal BD100 = BigDecimal.valueOf(100);
	/**
	 * Shared BigDecimal factors. 30 and 360 convert annual ceilings into monthly ones. 100 with 2,
	 * 3 or 4 turns a limit into a percentage amount. 12 turns an annual allowance into a monthly
	 * one. 2 doubles the ZVK maximum. 20 and 30 are also returned directly by the garnishment
	 * percentage getters further down.
	 */
	private static final BigDecimal BD2 = BigDecimal.valueOf(2);
	private static final BigDecimal BD3 = BigDecimal.valueOf(3);
	private static final BigDecimal BD20 = BigDecimal.valueOf(20);
	private static final BigDecimal BD12 = BigDecimal.valueOf(12);
	private static final BigDecimal BD30 = BigDecimal.valueOf(30);
	private static final BigDecimal BD360 = BigDecimal.valueOf(360);
	private static final BigDecimal BD4 = BigDecimal.valueOf(4);

	/**
	 * ATTRIBUTE
	 */
	private final CalculationCase cCase;
	/**
	 * Company foundations for the case dates, filled by getCompanyFoundations(). They supply the
	 * ERA model, federal state and church-tax region that most plant-first lookups fall back to.
	 * The field stays null when the lookup raised a history exception.
	 */
	private CompanyFoundations compFounds = null;
	private boolean compFoundsLd = false;
	private CompanySettings compSettings = null;
	private boolean compSettingsLd = false;
	/**
	 * Starts at zero, but the first zvkGrenzeEroehungsUmlage() call overwrites it with the ZVK
	 * recipient's marginal value, or with the duplication value in the duplication month.
	 */
	private BigDecimal grenzeErhoehungsUmlage = BigDecimal.ZERO;
	private boolean grenzeErhoehungsUmlageLoaded = false;
	private boolean egaVorhandenImVerdoppelungsmonat = false;
	private final boolean egaVorhandenImVerdoppelungsmonatLoaded = false;
	/**
	 * Guards mKrv. krv() computes that code once from the pension contribution group, the pension
	 * type and the law area, so later calls skip the three lookups.
	 */
	private boolean krvLoaded = false;
	/**
	 * Model found by marbAtzModell() in employee insurance data, plant settings or company
	 * settings. mAPTModelTP holds its period at the position dates, and the ATZ getters return
	 * fields of that period.
	 */
	private AgePartTimeModel mAgePartTimeModel = null;
	private AgePartTimeModelTP mAPTModelTP = null;
	private boolean mAPTModelTPLd = false;
	private AssignmentPCompanyHealthFund mAssPCompHF = null;
	private boolean mAssPCompHFLd = false;
	/**
	 * ZVK maximum amount as set by zvkMaximalGrenze(). In the duplication month with EGA amounts
	 * present, it holds the recipient's maximum doubled.
	 */
	private BigDecimal maximalGrenze;
	private boolean maximalGrenzeLoaded = false;
	/**
	 * Employee-side library. It supplies the employee, the company, the plant, the health funds,
	 * the absences and the per-employee rates, and most lookups in this class begin from one of
	 * its accessors.
	 */
	private final EmployeeLibrary mEELib;
	/**
	 * ERA comparison month taken from the plant or company foundations that carry the ERA model.
	 * It stays null when neither has a model.
	 */
	private Date mERACompareMonth;
	private boolean mERAComparisonMonthLoaded = false;
	private boolean mERAModellTPLoaded = false;
	private ERAModelTP mERAModelTP;
	private Date mERAStart;
	private boolean mERAStartLoaded = false;
	/**
	 * Protected, unlike most caches here. getFederalState() fills it from plant place, plant
	 * foundations or company foundations, and the flag below stops a second resolution.
	 */
	protected FederalState mFederalState = null;
	protected boolean mFederalStateLd = false;
	protected FStateRegion mFStateRegion = null;
	protected boolean mFStateRegionLd = false;
	/**
	 * Period of the employee's regular health fund at the position dates. mHealthFundKVdR holds
	 * the pensioners' fund period, which is read at the KVdR validity date instead.
	 */
	private HealthFundTP mHealthFund = null;
	private HealthFundTP mHealthFundKVdR = null;
	private boolean mHealthFundLoaded = false;
	private boolean mHFKVdRLoaded = false;
	/**
	 * Result code 0, 1 or 2 from krv(). It carries meaning only once krvLoaded is true.
	 */
	private int mKrv;
	private boolean mRegContTPKiStLd = false;
	/**
	 * Contribution periods of two regions that can differ. mRegionContTP belongs to
	 * getFStateRegion() and feeds bulaPvAga(). mRegionContTPKiSt belongs to the church-tax region
	 * from getFStateRegionKiSt() and feeds the church-tax, chamber and lump-sum church-tax
	 * getters.
	 */
	private FStateRegionContributionsTP mRegionContTP = null;
	private FStateRegionContributionsTP mRegionContTPKiSt = null;
	private boolean mRegionContTPLd = false;
	private FStateRegion mRegionKiSt = null;
	private boolean mRegionKiStLd = false;
	private boolean mSocialInsLd = false;
	private SocialInsuranceTP mSocialInsurance = null;
	/**
	 * ZVK assignment for the employee's company and plant at the case dates. It is loaded for the
	 * first recipient passed to getAssesmentPCompanyZVK() and reused by later calls.
	 */
	private AssignmentPCompanyZVKTP mZuordnungZVK;
	private boolean mZuordnungZVKLoaded = false;
	private boolean plantFoundLd = false;
	private PlantFoundations plantFounds = null;
	private PlantSettings plantSettings = null;
	private boolean plantSettingsLd = false;
	/**
	 * Value position whose effective and valid dates drive most period lookups. The case dates
	 * drive the others, so two getters reading the same kind of record can see different periods
	 * when the two dates differ.
	 */
	private final ValuePosition vPosition;


	private boolean mFederalStateTPLd = false;
	private FederalStateTP mFederalStateTP;
	/**
	 * Plant place period from the employee's employment. It is the first source for both the
	 * federal state and the region.
	 */
	private PlantPlaceTP mPPTP;
	private boolean mPPTPLoaded = false;
	/**
	 * Recipient periods for the employee's ZVK and VBLU. getRecipientZvk() reads at position dates
	 * and getRecipientVblu() at case dates.
	 */
	private RecipientTP mZvkRecipientTP = null;
	private boolean mZvkRecipientLoaded = false;
	private RecipientTP mVbluRecipientTP = null;
	private boolean mVbluRecipientLoaded = false;
	/**
	 * Fetched from the bean registry when the instance is built. It is used only to read the
	 * company calculation start date.
	 */
	private final ReportHelper mReportHelper = UtilitiesManager.getBean("reportHelper", ReportHelper.class);
	/**
	 * KONSTRUKTOR
	 *
	 */
	public GlobalLibraryImpl(ValuePosition valuePosition, CalculationCase calculationCase, EmployeeLibrary eeLib){
		// The constructor only stores the three references. No domain record is loaded until a
		// getter runs, so the dates of this value position and case fix what every later lookup
		// sees.
		vPosition = valuePosition;
		cCase = calculationCase;
		mEELib = eeLib;

	}

	@Override
	public BigDecimal bulaPvAga() throws BusinessDomainException{
		BigDecimal bsPVAGA;
		// Zero when no contribution period is available. Otherwise the result is the employer
		// nursing-care rate of the region chosen by getFStateRegion(), which prefers the plant
		// place's federal state.
		if(getFStateRegionContributionsTP() == null){
			bsPVAGA = BigDecimal.ZERO;
		} else {
			bsPVAGA = getFStateRegionContributionsTP().getERContribRateNI();
		}
		return bsPVAGA;
	}

	@Override
	public int bundeslandSchluesselBeschaeftigungsort() throws BusinessDomainException {
		int bulaSchluessel;
		// Key 0 means no federal state was found in plant place, plant or company. pvs() compares
		// this key with 15.
		if(getFederalState() == null){
			bulaSchluessel = 0;
		} else {
			bulaSchluessel = getFederalState().getFederalState();
		}
		return bulaSchluessel;
	}

	public Date comparisonMonthERA() throws BusinessDomainException {
		if(!mERAComparisonMonthLoaded){
			mERAComparisonMonthLoaded = true;
			// Uses the same plant-then-company choice as getERAModellTP() and startERA(), so the
			// comparison month belongs to the model actually evaluated. With no ERA model
			// anywhere, the result stays null and later calls do not retry.
			if(getPlantFoundations() != null && getPlantFoundations().getFoundations().getEraModel() != null){
				mERACompareMonth = getPlantFoundations().getFoundations().getEraComparisonMonth();
			} else if(getCompanyFoundations().getFoundations().getEraModel() != null){
				mERACompareMonth = getCompanyFoundations().getFoundations().getEraComparisonMonth();
			}
		}
		return mERACompareMonth;
	}

	/**
	 * Delegates to the ERA model period. getERAModellTP() throws when neither the plant nor the
	 * company defines an ERA model.
	 */
	public boolean isERAVierundfuenfzigerRegelung() throws BusinessDomainException {
		return getERAModellTP().isRegulation54();
	}

	public boolean isTariferhoehungUberschreiterZulage() throws BusinessDomainException {
		return getERAModellTP().getIncreaseOfExcess();
	}

	/**
	 * Counts the employee's countable calendar days in the value position's month. Days before
	 * entry, after exit and under absences that reduce social-insurance days are excluded.
	 * svGeringverdienerGrenze() uses the count to prorate the low-earner limit for partial wage
	 * periods.
	 */
	private BigDecimal ermittelKalendertageMitarbeiterFuerKuerzungGlobalerParameter() throws BusinessDomainException {
		// One slot per calendar day of the value position's month, each starting at 1 (counted).
		// For example, February 2024 gives 29 slots. Exit, entry and absences then clear slots to
		// 0.
		Integer[] mDays = new Integer[new VDate(DateHelper.getLastDayOfMonth(vPosition.getValidFrom())).getDay()];
		for(int i = 0; i < mDays.length;i++){
			mDays[i] = 1;
		}
		// The first and last day of the position's month bound all the between checks below, so
		// dates outside this month never clear a slot.
		Date ersterDesMonats = DateHelper.getFirstDayOfMonth(vPosition.getValidFrom());
		Date letzterDesMonats = DateHelper.getLastDayOfMonth(ersterDesMonats);
		// marbAustritt() may be null, meaning no exit date. An exit outside the month leaves every
		// slot counted.
		if ((mEELib.marbAustritt() != null) && (DateHelper.between(mEELib.marbAustritt(), ersterDesMonats, letzterDesMonats))) {
			// Slot index equals the exit day number. The exit day itself (slot day-1) stays
			// counted and only the following days are cleared. For example, an exit on the 10th of
			// a 30-day month clears slots 10..29 and keeps days 1..10.
			for (int index = new VDate(mEELib.marbAustritt()).getDay(); index < mDays.length; index++) {
				mDays[index] = 0;
			}
		}
		// An entry date outside the month clears nothing. An employee who entered in an earlier
		// month therefore keeps all days up to any exit or absence.
		if (DateHelper.between(mEELib.marbEintritt(), ersterDesMonats, letzterDesMonats)) {
			final int eintrittsTag = new VDate(mEELib.marbEintritt()).getDay();
			// Clears the days before the entry day. For example, an entry on the 5th clears slots
			// 0..3, which are days 1..4.
			for (int i = 0; i < eintrittsTag - 1; i++) {
				mDays[i] = 0;
			}
		}
		// The absences come from the employee library. Each one passes two filters below: the
		// absence type must reduce social-insurance days, and the period must overlap the month.
		final EEAbsentTimeTP[] fehlzeiten = mEELib.aktuelleFehlzeiten();
		// These starting values are not read. Both variables are reset for each qualifying absence
		// before its slots are cleared.
		int start = 0;
		int ende = mDays.length - 1;
		for (final EEAbsentTimeTP element : fehlzeiten) {
			// Only absence types whose cut-of-social-insurance-days value is non-zero reduce the
			// day count.
			if (element.getEEAbsentTime().getAbsentTime().getAbsentTimeTP(vPosition.getEffectiveFrom(),
					vPosition.getValidFrom()).getCutOfSocialInsuranceDays().value() != 0) {
				// Only absences that overlap the month are applied.
				if (!DateHelper.before(element.getValidUntil(), ersterDesMonats)
						&& !DateHelper.after(element.getValidFrom(), letzterDesMonats)) {
					// each absence starts from the full month range
					start = 0;
					ende = mDays.length - 1;
					// An absence that starts before the month keeps start at slot 0. One that ends
					// after the month keeps ende at the last slot.
					if (DateHelper.between(element.getValidFrom(), ersterDesMonats, letzterDesMonats)) {
						// Converts the 1-based day into a 0-based slot. For example, an absence
						// from the 12th to the 15th clears slots 11 to 14, which is four days.
						start = new VDate(element.getValidFrom()).getDay() - 1;
					}
					if (DateHelper.between(element.getValidUntil(), ersterDesMonats, letzterDesMonats)) {
						ende = new VDate(element.getValidUntil()).getDay() - 1;
					}

					// Clearing only ever sets a slot to 0. Overlapping absences, or an absence
					// that overlaps the cleared exit range, therefore never subtract a day twice.
					for (int j = start; j <= ende; j++) {
						mDays[j] = 0;
					}
				}
			}
		}
		// Sums the remaining slots. For example, a 30-day month with entry on the 5th and one
		// three-day absence gives 30 - 4 - 3 = 23 counted days.
		BigDecimal kalendertage = BigDecimal.ZERO;
		for (final Integer mDay : mDays) {
			kalendertage = kalendertage.add(BigDecimal.valueOf(mDay.longValue()));
		}
		// When fewer than all calendar days remain, a CalculationBasic is created for the
		// position's dates. The object is not kept, so it is made only for its constructor's
		// effect.
		if (BigDecimalMapper.compareTo(kalendertage, BigDecimal.valueOf(new VDate(DateHelper.getLastDayOfMonth(vPosition.getValidFrom())).getDay())) != 0){
			new CalculationBasic(vPosition.getEmployee(), vPosition.getEffectiveFrom(), vPosition.getValidFrom(), getClass().getName());
		}
		return kalendertage;
	}

	/**
	 * Reminder text and note are chosen by the plausi number. No reminder is created when the same
	 * name and date already exist, either in this calculation case or in the stored reminders.
	 */
	public void erzeugeWiedervorlage(final int plausi,final String zusatz) throws BusinessDomainException {
		// The due date is the case's valid-from date. Reminders with the same name in different
		// months therefore do not block each other.
		String reminderName = getRemindername(plausi, zusatz);
		final String reminderNote = getReminderNote(plausi, zusatz);
		final Date reminderDate = cCase.getValidFrom();
		// Duplicates are checked first against reminders already added to this case during the
		// run, then against stored reminders. Either match suppresses creation.
		if(TaskReminderHelper.existsTaskReminderInCalculationCase(cCase, reminderName, reminderDate)){
			return;
		}
		if (TaskReminderHelper.existsTaskReminder(reminderName, reminderDate)){
			return;
		}
		// The reminder is attributed to the current session's user code and attached to the case,
		// not stored here directly.
		final TaskReminder reminder = TaskReminderHelper.createTaskReminder(reminderName,
				reminderDate, reminderNote, SessionContext.getInstance().getSession().getUserCode());
		cCase.addTaskreminder(reminder);
	}

	/**
	 * Notes 7 to 9 embed the personnel number from mEELib.marb(), and notes 7 and 8 also append
	 * zusatz. Any unlisted number gives an empty note.
	 */
	private String getReminderNote(final int plausi,final String zusatz) {
		switch (plausi) {
		case 1:
			return "Mitarbeiter, die weder in der RV pflichtig noch einer berufsständischen Versorgung versichert sind, bekommen keine VBLU-Berechnung.";
		case 2:
			return "Mitarbeiter mit Steuerklasse 6 sollten auf die Fortführung ihres VBLU-Neuverträgen angesprochen werden.";
		case 3:
			return "Mitarbeiter mit Steuerklasse 6 sollten auf die Fortführung ihres VBLU-Altvertrages angesprochen werden.";
		case 4:
			return "Mitarbeiter mit Steuerklasse 1 bis 5 sollten auf die Fortführung ihres steuer- und SV-pflichtigen VBLU-Vertrages angesprochen werden.";
		case 5:
			return "Mitarbeiter mit Beitragsgruppe RV Halber Beitrag (AG) sollten auf die Fortführung ihres VBLU-Vertrages angesprochen werden.";
		case 6:
			return "Mitarbeiter mit Beitragsgruppe RV Pauschalbeitrag GfB (AG) sollten auf die Fortführung ihres VBLU-Vertrages angesprochen werden.";
		case 7:
			return "Der Mitarbeiter " + mEELib.marb().getPersonnelnumber()
					+ " hat Steuerklasse 6 und BAV mit AN-finanzierter Aufwendung " + zusatz + ".";
		case 8:
			return "Der Mitarbeiter " + mEELib.marb().getPersonnelnumber()
					+ " mit BAV-Vertrag und Beitragsgruppe RV " + zusatz + ".";
		case 9:
			return "Der Mitarbeiter " + mEELib.marb().getPersonnelnumber()
					+ " mit BAV-Vertrag ohne Versorgungseinrichtung.";
		default:
			return "";
		}
	}

	/**
	 * Unknown plausi numbers give an empty name and an empty note.
	 */
	private String getRemindername(final int plausi,final String zusatz) {
		// Numbers 7 and 8 use the individual-message helper, so zusatz becomes part of the name.
		// Reminders for different zusatz values then count as distinct in the duplicate check of
		// erzeugeWiedervorlage().
		String reminderName = "";
		switch (plausi) {
		case 1:
			reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(vPosition.getEmployee(), "bitte überprüfen VBLU-Vertrag ohne RV ");
			break;
		case 2:
			reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(vPosition.getEmployee(), "bitte überprüfen VBLU-Neuvertrag und StKl 6 ");
			break;
		case 3:
			reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(vPosition.getEmployee(), "bitte überprüfen VBLU-Altvertrag und StKl 6 ");
			break;
		case 4:
			reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(vPosition.getEmployee(), "bitte überprüfen steuer- und SV-pflichtigen VBLU-Vertrag und Steuerklasse ungleich 6 ");
			break;
		case 5:
			reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(vPosition.getEmployee(), "bitte überprüfen VBLU-Vertrag und Beitragsgruppe RV Halber Beitrag (AG) ");
			break;
		case 6:
			reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(vPosition.getEmployee(), "bitte überprüfen VBLU-Vertrag und Beitragsgruppe RV Pauschalbeitrag GfB (AG) ");
			break;
		case 7:
			reminderName = TaskReminderHelper.getIndividualMessageWithCompanyCodeAndPersonnelnumber(vPosition.getEmployee(), "bitte überprüfen Steuerklasse 6 und BAV mit AN-finanzierter Aufwendung: ", zusatz);
			break;
		case 8:
			reminderName = TaskReminderHelper.getIndividualMessageWithCompanyCodeAndPersonnelnumber(vPosition.getEmployee(), "bitte überprüfen BAV-Vertrag und Beitragsgruppe RV: ", zusatz);
			break;
		case 9:
			reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(vPosition.getEmployee(), "bitte überprüfen BAV-Vertrag ohne Versorgungseinrichtung ");
			break;
		default:
			reminderName = "";
			break;
		}
		return reminderName;
	}

	/**
	 * The name includes the absence key and the absence start. The due date is also the absence
	 * start, so each absence period gets its own reminder and duplicates are detected per period.
	 */
	public void erzeugeWiedervorlage23cWerteFehlzeit(final EEAbsentTimeTP timeTP) throws BusinessDomainException {
		final String reminderName = TaskReminderHelper.getIndividualMessageWithCompanyCodeAndPersonnelnumber(
				timeTP.getEEAbsentTime().getEmployee(),
				"fehlen Werte zur Berechnung des § 23c SGB IV in der Fehlzeit: ",
				timeTP.getEEAbsentTime().getAbsentTime().getAbsentTimeKey() + " vom " + DateMapper.toDDMMYYYYPointSeparationString(timeTP.getValidFrom()));
		final String reminderNote = "Das Vergleichsnetto und das kalendertägliche Krankengeld sind notwendige Werte für die Berechnung des beitragspflichtigen Anteils \n"
				+ "einer Arbeitgeberleistung außerhalb der Entgeltfortzahlung";
		final Date reminderDate = timeTP.getValidFrom();
		if(TaskReminderHelper.existsTaskReminderInCalculationCase(cCase, reminderName, reminderDate)){
			return;
		}
		if (TaskReminderHelper.existsTaskReminder(reminderName, reminderDate)) {
			return;
		}
		final TaskReminder reminder = TaskReminderHelper.createTaskReminder(reminderName, reminderDate,
				"Das Vergleichsnetto und das kalendertägliche Krankengeld sind notwendige Werte für die Berechnung des beitragspflichtigen Anteils \n"
						+ "einer Arbeitgeberleistung außerhalb der Entgeltfortzahlung",
						SessionContext.getInstance().getSession().getUserCode());
		cCase.addTaskreminder(reminder);
	}

	/**
	 * The name includes the billing month through the helper. With the duplicate checks, an
	 * employee therefore gets at most one such reminder per billing month.
	 */
	public void erzeugeWiedervorlageGfBEntgelt() throws BusinessDomainException {
		final String reminderName = TaskReminderHelper.getFixedMessageWithCompanyCodePersonnelnumberAndBillingMonth(vPosition.getEmployee(),
				cCase.getValidFrom(), "Das 2-fache der GfB-Grenze wird überschritten. Bitte GfB-Status prüfen.");
		// Due at the end of the month of the case's effective date.
		final Date reminderDate = DateHelper.getLastDayOfMonth(cCase.getEffectiveFrom());
		// The same two-stage duplicate check as the other reminder methods, written here as one
		// negated condition.
		if (!TaskReminderHelper.existsTaskReminderInCalculationCase(cCase, reminderName, reminderDate)
				&& !TaskReminderHelper.existsTaskReminder(reminderName, reminderDate)) {
			final TaskReminder reminder = TaskReminderHelper.createTaskReminder(reminderName, reminderDate,
					"Das 2-fache der GfB-Grenze wird überschritten. Bitte GfB-Status prüfen.",
					SessionContext.getInstance().getSession().getUserCode());
			cCase.addTaskreminder(reminder);
		}
	}

	/**
	 * Name and note depend only on the value type key, not on the employee. One reminder therefore
	 * covers every employee affected by the same value type at the same due date.
	 */
	public void erzeugeWiedervorlageBruchteileVonCent(final int valueTypeKey) throws BusinessDomainException {
		final String reminderName = "Der Wertart " + String.valueOf(valueTypeKey)
		+ " produziert Bruchteile von Cent im Bruttolohn.";
		final String reminderNote = "Der Wertart " + String.valueOf(valueTypeKey)
		+ " muß in ihrer Beschreibung so modifiziert werden, dass keine Bruchteile von Cent-Beträgen in den Bruttolohn gelangen können.\n"
		+ "Bitte wenden Sie sich mit Ihren Fragen an Ihren Fachberater.";
		// VDate months are zero-based, so VDate(2007, 0, 1) is 1 January 2007. That date stands in
		// when the company calculation start is not later.
		Date reminderDate;
		// Due at the later of the company calculation start and 1 January 2007.
		if (DateHelper.after(firmaBerechnungsStart(), new VDate(2007, 0, 1).getDate())) {
			reminderDate = firmaBerechnungsStart();
		} else {
			reminderDate = new VDate(2007, 0, 1).getDate();
		}
		if(TaskReminderHelper.existsTaskReminderInCalculationCase(cCase, reminderName, reminderDate)){
			return;
		}
		if (TaskReminderHelper.existsTaskReminder(reminderName, reminderDate)){
			return;
		}
		final TaskReminder reminder = TaskReminderHelper.createTaskReminder(reminderName,
				reminderDate, reminderNote, SessionContext.getInstance().getSession().getUserCode());
		cCase.addTaskreminder(reminder);
	}


	@Override
	public Date firmaBerechnungsStart() throws BusinessDomainException {
		// The company foundations come from the cached getter and may be null after a history
		// exception. They are passed to the report helper unchanged.
		return mReportHelper.getCalculationStartDate(getCompanyFoundations());
	}

	/**
	 * The assignment is cached on the first call. The healthFund argument of any later call is not
	 * consulted.
	 */
	private AssignmentPCompanyHealthFund getAssesmentPCompanyHealthFund(HealthFund healthFund) throws BusinessDomainException{
		if (!mAssPCompHFLd) {
			mAssPCompHFLd = true;
			// Holds the company's assignments for the given fund. Entries with a null plant are
			// company-wide, and entries with a plant apply to that plant alone.
			final AssignmentPCompanyHealthFund[] aphArray = AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFund(
					vPosition.getEmployee().getPCompany(), healthFund);
			if (getPlantFoundations() == null) {
				// If several company-wide entries (plant == null) exist, the last one in the array
				// wins.
				for (AssignmentPCompanyHealthFund element : aphArray) {
					if (element.getPlant() == null) {
						mAssPCompHF = element;
					}
				}
			} else {
				// A plant-specific assignment takes precedence. The company-wide entry is used
				// only when no entry matches the employee's plant.
				boolean gefunden = false;
				// Plants are matched by object id, so distinct instances of the same plant still
				// match. With several matching entries the last one wins.
				for (AssignmentPCompanyHealthFund element : aphArray) {
					if (element.getPlant() != null
							&& StringMapper.equal(element.getPlant()
									.getObjectid(), getPlantFoundations().getPlant().getObjectid())) {
						mAssPCompHF = element;
						gefunden = true;
					}
				}
				if (!gefunden) {
					for (AssignmentPCompanyHealthFund element : aphArray) {
						if (element.getPlant() == null) {
							mAssPCompHF = element;
						}
					}
				}
			}
		}
		return mAssPCompHF;
	}

	private AssignmentPCompanyZVKTP getAssesmentPCompanyZVK(final Recipient zvk) throws BusinessDomainException {
		if (!mZuordnungZVKLoaded) {
			mZuordnungZVKLoaded = true;
			// A history exception (no period valid for the dates) is swallowed and leaves the
			// cached value null. Other domain exceptions propagate.
			try {
				// Read at the case dates, unlike most company and plant lookups here, which use
				// the position dates. Company and plant come from the employee library, not from
				// the cached foundations.
				mZuordnungZVK = AssignmentPCompanyZVKTP.getAssignmentZVKTP(
						zvk, mEELib.marbFirma(),
						mEELib.marbBetriebsstaette(),
						cCase.getEffectiveFrom(),
						cCase.getValidFrom());
				// The no-assignment exception goes through the catch below, so it propagates
				// unless the mapper classes it as a history exception.
				if(mZuordnungZVK == null){
					throw EvaluationExceptionMapper.makeNoAssignmentPCompanyZVK(zvk, mEELib.marbFirma(), mEELib.marbBetriebsstaette(), cCase.getEffectiveFrom(), cCase.getValidFrom());
				}
				// When the record's validity ends before the maximum date, a CalculationBasic is
				// created for the day after that end. The same pattern recurs in every time-period
				// lookup below. The object is not kept, so it exists only for its constructor's
				// effect.
				if(!DateHelper.equal(mZuordnungZVK.getValidUntil(), VDate.getDateMax())){
					new CalculationBasic(cCase.getEmployee(), cCase.getEffectiveFrom(), DateHelper.tomorrow(mZuordnungZVK.getValidUntil()),mZuordnungZVK.getClassName());
				}
			} catch (final BusinessDomainException e) {
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}
		}
		return mZuordnungZVK;
	}

	protected CompanyFoundations getCompanyFoundations() throws BusinessDomainException {
		if (!compFoundsLd) {
			compFoundsLd = true;
			try {
				// The employee's company at the case dates. The foundations carry ERA model,
				// federal state, church-tax region and implementation dates used as fallbacks
				// throughout this class.
				compFounds = mEELib.marbFirma().getCompanyFoundations(cCase.getEffectiveFrom(), cCase.getValidFrom());
				// compFounds is dereferenced directly, so a null result here surfaces as a
				// NullPointerException rather than a history exception.
				if(!DateHelper.equal(compFounds.getValidUntil(), VDate.getDateMax())){
					new CalculationBasic(cCase.getEmployee(), cCase.getEffectiveFrom(), DateHelper.tomorrow(compFounds.getValidUntil()),compFounds.getClassName());
				}
			} catch (final BusinessDomainException e) {
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}
		}
		return compFounds;
	}

	private CompanySettings getCompanySettings() throws BusinessDomainException {
		if (!compSettingsLd) {
			compSettingsLd = true;
			try {
				// Company settings feed insolvency, lump-sum consolidation, pension scheme, ZVK
				// handling and the assessment health fund. They are read at the case dates, while
				// the plant settings are read at the position dates.
				compSettings = mEELib.marbFirma()
				.getCompanySettings(cCase.getEffectiveFrom(), cCase.getValidFrom());
				if(!DateHelper.equal(compSettings.getValidUntil(), VDate.getDateMax())){
					new CalculationBasic(cCase.getEmployee(), cCase.getEffectiveFrom(), DateHelper.tomorrow(compSettings.getValidUntil()),compSettings.getClassName());
				}
			} catch (final BusinessDomainException e) {
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}
		}
		return compSettings;
	}


	public boolean getERAJahrVollstaendig() throws BusinessDomainException {
		VDate eraVergleichsdatum = new VDate(DateHelper.getFirstDayOfMonth(startERA()));
		// getMonthForUndercut() is the step size in months. The first comparison date lies one
		// step after the ERA start month, so the start month itself never counts as complete.
		final int anzMonateBisERAErhoehung = getERAModellTP().getMonthForUndercut();
		eraVergleichsdatum = eraVergleichsdatum.addMonths(anzMonateBisERAErhoehung);
		boolean result = false;
		while(DateHelper.beforeOrEqual(eraVergleichsdatum.getDate(), cCase.getValidFrom())){
			// Steps forward from the first of the ERA start month in blocks of
			// getMonthForUndercut() months. The result is true when one step lands in the case's
			// month. For example, start 1 March 2020 with 12 months gives March 2021, March 2022
			// and so on.
			if(DateHelper.equal(DateHelper.getFirstDayOfMonth(cCase.getValidFrom()), DateHelper.getFirstDayOfMonth(eraVergleichsdatum.getDate()))){
				result = true;
			}
			eraVergleichsdatum = eraVergleichsdatum.addMonths(anzMonateBisERAErhoehung);
		}
		// When the case month is not a step month, the first step after the case date is handed to
		// CalculationBasic.
		if(!result){
			new CalculationBasic(mEELib.marb(), cCase.getEffectiveFrom(), eraVergleichsdatum.getDate(), ERAModelTP.class.getName());
		}
		return result;
	}

	public ERAModelTP getERAModellTP() throws BusinessDomainException{
		if(!mERAModellTPLoaded){
			mERAModellTPLoaded = true;
			// The plant's ERA model takes precedence. The company's model is required only when
			// the plant has none; otherwise an exception is thrown.
			if(getPlantFoundations() != null && getPlantFoundations().getFoundations().getEraModel() != null){
				mERAModelTP = getPlantFoundations().getFoundations().getEraModel().getERAModelTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
				if(!DateHelper.equal(mERAModelTP.getValidUntil(), VDate.getDateMax())){
					new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(mERAModelTP.getValidUntil()), mERAModelTP.getClassName());
				}
			} else {
				// Only the company branch checks for a missing model, because the plant branch is
				// entered only when a plant model exists. The exception names the position date
				// and the value type key.
				if(getCompanyFoundations().getFoundations().getEraModel() == null){
					throw EvaluationExceptionMapper.makeNoEraModelAvailableDomainException(vPosition.getValidFrom(), vPosition.getValueType().getValueTypeKey());
				}
				mERAModelTP = getCompanyFoundations().getFoundations().getEraModel().getERAModelTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
				if(!DateHelper.equal(mERAModelTP.getValidUntil(), VDate.getDateMax())){
					new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(mERAModelTP.getValidUntil()), mERAModelTP.getClassName());
				}
			}
		}
		return mERAModelTP;
	}



	/**
	 * Not cached, so each call rereads the employment at the case dates. A history exception or an
	 * employment without plant place gives null.
	 */
	private PlantPlace getPlantPlace() throws BusinessDomainException{
		PlantPlace pp = null;
		try {
			final Employment empl = mEELib.marb().
			getEmployment(cCase.getEffectiveFrom(),  cCase.getValidFrom());
			if(empl.getPlantPlace() != null){
				pp = empl.getPlantPlace();
			}
		} catch (final BusinessDomainException e) {
			if (!FrameWorkExceptionMapper.isHistoryException(e)) {
				throw e;
			}
		}
		return pp;
	}

	private FederalState getFederalState() throws BusinessDomainException {
		if (!mFederalStateLd) {
			mFederalStateLd = true;
			// Resolution order for the federal state: plant place period, then plant foundations,
			// then company foundations. The company value may still be null.
			if (getPlantPlaceTP() != null && getPlantPlaceTP().getFederalState() != null) {
				mFederalState = getPlantPlaceTP().getFederalState();
			}
			if (mFederalState == null && getPlantFoundations() != null
					&& getPlantFoundations().getFoundations().getFederalState() != null) {
				mFederalState = getPlantFoundations().getFoundations().getFederalState();
			}
			if (mFederalState == null) {
				mFederalState = getCompanyFoundations().getFoundations().getFederalState();
			}
		}
		return mFederalState;
	}

	private PlantPlaceTP getPlantPlaceTP() throws BusinessDomainException{
		if(!mPPTPLoaded){
			mPPTPLoaded = true;
			// A null plant place leaves mPPTP null, and the federal state and region lookups then
			// move on to plant and company foundations.
			if(getPlantPlace() != null){
				try {
					mPPTP = getPlantPlace().getPlantPlaceTP(cCase.getEffectiveFrom(), cCase.getValidFrom());
				} catch (final BusinessDomainException e) {
					if (!FrameWorkExceptionMapper.isHistoryException(e)) {
						throw e;
					}
				}
			}
		}
		return mPPTP;
	}

	private FederalStateTP getFederalStateTP() throws BusinessDomainException{
		if (!mFederalStateTPLd) {
			mFederalStateTPLd = true;
			// Read at the case dates. A null federal state leaves the period null, which
			// marbRechtskreis() maps to law area 'W'.
			if (getFederalState() != null) {
				mFederalStateTP = getFederalState().getFederalStateTP(cCase.getEffectiveFrom(), cCase.getValidFrom());
			}
		}
		return mFederalStateTP;
	}

	protected FStateRegion getFStateRegion() throws BusinessDomainException {
		if (!mFStateRegionLd) {
			mFStateRegionLd = true;
			// Region order: plant place federal state, then plant church-tax region, then plant
			// federal state, then company church-tax region, then company federal state. Throws
			// only when the company has neither of the last two.
			if (getPlantPlaceTP() != null && getPlantPlaceTP().getFederalState() != null) {
				// Regions are fetched by the object id of a federal state or a church-tax region.
				// The same persistency call serves both kinds of key.
				mFStateRegion = FStateRegionPersistencyManager.getFStateRegion(
						getPlantPlaceTP().getFederalState().getObjectid());
			}
			if (mFStateRegion == null && getPlantFoundations() != null) {
				if (getPlantFoundations().getFoundations().getRegionForChurchTax() != null) {
					mFStateRegion = FStateRegionPersistencyManager.getFStateRegion(getPlantFoundations()
							.getFoundations().getRegionForChurchTax().getObjectid());
				} else if(getPlantFoundations().getFoundations().getFederalState() != null){
					mFStateRegion = FStateRegionPersistencyManager.getFStateRegion(getPlantFoundations()
							.getFoundations().getFederalState().getObjectid());
				}
			}
			if (mFStateRegion == null) {
				if (getCompanyFoundations().getFoundations().getRegionForChurchTax() != null) {
					mFStateRegion = FStateRegionPersistencyManager.getFStateRegion(getCompanyFoundations()
							.getFoundations().getRegionForChurchTax().getObjectid());
				} else {
					if (getCompanyFoundations().getFoundations().getFederalState() != null) {
						mFStateRegion = FStateRegionPersistencyManager.getFStateRegion(getCompanyFoundations()
								.getFoundations().getFederalState().getObjectid());
					} else {
						throw EvaluationExceptionMapper.makeNoFederalStateDomainException();
					}
				}
			}
		}
		return mFStateRegion;
	}
	protected FStateRegionContributionsTP getFStateRegionContributionsTP() throws BusinessDomainException {
		if (!mRegionContTPLd) {
			mRegionContTPLd = true;
			try{
				// Read at the position dates for the region from getFStateRegion(). That getter
				// can itself throw when the company has neither a church-tax region nor a federal
				// state.
				mRegionContTP =
					getFStateRegion().getFStateRegionContributionsTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
				if(!DateHelper.equal(mRegionContTP.getValidUntil(), VDate.getDateMax())){
					new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(mRegionContTP.getValidUntil()), mRegionContTP.getClassName());
				}
			} catch(BusinessDomainException e){
				// Here a history exception is converted into a missing-contributions exception.
				// Any other domain exception is rethrown.
				if(FrameWorkExceptionMapper.isHistoryException(e)){
					throw EvaluationExceptionMapper.makeMissingFStateRegionContributionsTPDomainException(DateMapper.toString(vPosition.getEffectiveFrom()) + DateMapper.toString(vPosition.getValidFrom()));
				}
				throw e;
			}
		}
		return mRegionContTP;
	}

	/**
	 * Mirrors getFStateRegionContributionsTP() for the church-tax region from
	 * getFStateRegionKiSt(). That region also depends on whether the plant has a tax office.
	 */
	private FStateRegionContributionsTP getFStateRegionContributionsTPForKiSt() throws BusinessDomainException {
		if (!mRegContTPKiStLd) {
			mRegContTPKiStLd = true;
			try{
				mRegionContTPKiSt =
					getFStateRegionKiSt().getFStateRegionContributionsTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
				if(!DateHelper.equal(mRegionContTPKiSt.getValidUntil(), VDate.getDateMax())){
					new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(mRegionContTPKiSt.getValidUntil()), mRegionContTPKiSt.getClassName());
				}
			} catch(BusinessDomainException e){
				if(FrameWorkExceptionMapper.isHistoryException(e)){
					throw EvaluationExceptionMapper.makeMissingFStateRegionContributionsTPDomainException(DateMapper.toString(vPosition.getEffectiveFrom()) + DateMapper.toString(vPosition.getValidFrom()));
				}
			}

		}
		return mRegionContTPKiSt;
	}



	private FStateRegion getFStateRegionKiSt() throws BusinessDomainException {
		if (!mRegionKiStLd) {
			mRegionKiStLd = true;
			// Church-tax region without a plant: company church-tax region, else company federal
			// state.
			if (getPlantFoundations() == null) {
				if (getCompanyFoundations().getFoundations().getRegionForChurchTax() == null) {
					if (getCompanyFoundations().getFoundations().getFederalState() == null) {
						// The exception is thrown when the company has neither value. The same
						// holds at the other two calls below.
						throw EvaluationExceptionMapper.makeNoFederalStateDomainException();
					} else {
						mRegionKiSt = FStateRegionPersistencyManager.getFStateRegion(getCompanyFoundations()
								.getFoundations().getFederalState().getObjectid());
					}
				} else {
					mRegionKiSt = FStateRegionPersistencyManager.getFStateRegion(getCompanyFoundations()
							.getFoundations().getRegionForChurchTax().getObjectid());
				}
			} else {
				// A history exception leaves plantTaxOffice null. The lookup then continues with
				// the company values, exactly as for a plant without a tax office.
				PlantTaxOffice plantTaxOffice = null;
				try {
					plantTaxOffice = getPlantFoundations().getPlant()
					.getPlantTaxOffice(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
				} catch (final BusinessDomainException e) {
					if (!FrameWorkExceptionMapper.isHistoryException(e)) {
						throw e;
					}
				}
				// A plant without a tax office falls back to the company values. A plant with a
				// tax office uses plant church-tax region, then plant federal state, then the
				// company values.
				if (plantTaxOffice == null) {
					if (getCompanyFoundations().getFoundations().getRegionForChurchTax() == null) {
						if (getCompanyFoundations().getFoundations().getFederalState() == null) {
							throw EvaluationExceptionMapper.makeNoFederalStateDomainException();
						} else {
							mRegionKiSt = FStateRegionPersistencyManager.getFStateRegion(getCompanyFoundations()
									.getFoundations().getFederalState().getObjectid());
						}
					} else {
						mRegionKiSt = FStateRegionPersistencyManager.getFStateRegion(getCompanyFoundations()
								.getFoundations().getRegionForChurchTax().getObjectid());
					}
				} else {
					if (getPlantFoundations().getFoundations().getRegionForChurchTax() == null) {
						if (getPlantFoundations().getFoundations().getFederalState() == null) {
							if (getCompanyFoundations().getFoundations().getRegionForChurchTax() == null) {
								if (getCompanyFoundations().getFoundations().getFederalState() == null) {
									throw EvaluationExceptionMapper.makeNoFederalStateDomainException();
								} else {
									mRegionKiSt = FStateRegionPersistencyManager.getFStateRegion(
											getCompanyFoundations().getFoundations().getFederalState().getObjectid());
								}
							} else {
								mRegionKiSt = FStateRegionPersistencyManager.getFStateRegion(getCompanyFoundations()
										.getFoundations().getRegionForChurchTax().getObjectid());
							}
						} else {
							mRegionKiSt = FStateRegionPersistencyManager.getFStateRegion(getPlantFoundations()
									.getFoundations().getFederalState().getObjectid());
						}
					} else {
						mRegionKiSt = FStateRegionPersistencyManager.getFStateRegion(getPlantFoundations()
								.getFoundations().getRegionForChurchTax().getObjectid());
					}
				}
			}
		}
		return mRegionKiSt;
	}

	private HealthFundTP getHealthFund() throws BusinessDomainException {
		if (!mHealthFundLoaded) {
			mHealthFundLoaded = true;
			try {
				// The employee's health fund is loaded only when a social-insurance record exists
				// for the position's dates.
				if (getSocialInsurance() != null && mEELib.marbKrk() != null) {
					// marbKrk() is the employee's health fund, read at the position dates. The
					// CalculationBasic registers a recalculation point at the day after the fund
					// period ends.
					mHealthFund = mEELib.marbKrk().getHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
					if(!DateHelper.equal(mHealthFund.getValidUntil(), VDate.getDateMax())){
						new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(),
								DateHelper.tomorrow(mHealthFund.getValidUntil()),mHealthFund.getClassName());
					}
				}
			} catch (final BusinessDomainException e) {
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}
		}
		return mHealthFund;
	}

	private HealthFundTP getHealthFundKVdR() throws BusinessDomainException {
		if (!mHFKVdRLoaded) {
			mHFKVdRLoaded = true;
			try {
				// A null marbKrkKVdR() leaves the cache null. krkBsKvdr() then falls back to the
				// pensioner rate of the regular fund.
				if (mEELib.marbKrkKVdR() != null) {
					// The pensioners' fund is read at the KVdR validity date derived from the case
					// date, not at the position date.
					final Date validFromKVdR = mEELib.getValidFromKVdR(cCase.getValidFrom());
					mHealthFundKVdR = mEELib.marbKrkKVdR().getHealthFundTP(
							vPosition.getEffectiveFrom(), validFromKVdR);
					if(!DateHelper.equal(mHealthFundKVdR.getValidUntil(), VDate.getDateMax())){
						new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(),
								DateHelper.tomorrow(mHealthFundKVdR.getValidUntil()),mHealthFundKVdR.getClassName());
					}
					// Besides the usual end-of-period date, a second CalculationBasic is created
					// two months after the day following the period end. This runs even when the
					// period is open-ended.
					new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(),
							DateHelper.addMonths(DateHelper.tomorrow(mHealthFundKVdR.getValidUntil()), 2),mHealthFundKVdR.getClassName());
				}
			} catch (final BusinessDomainException e) {
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}
		}
		return mHealthFundKVdR;
	}

	private PlantFoundations getPlantFoundations() throws BusinessDomainException {
		if (!plantFoundLd) {
			plantFoundLd = true;
			try {
				// Without a plant for the employee, plantFounds stays null. Callers read null as
				// the signal to use company foundations.
				if (mEELib.marbBetriebsstaette() != null) {
					plantFounds = mEELib.marbBetriebsstaette().getPlantFoundations(
							vPosition.getEffectiveFrom(), vPosition.getValidFrom());
					if(!DateHelper.equal(plantFounds.getValidUntil(), VDate.getDateMax())){
						new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(),
								DateHelper.tomorrow(plantFounds.getValidUntil()),plantFounds.getClassName());
					}
				}
			} catch (final BusinessDomainException e) {
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}
		}
		return plantFounds;
	}

	private PlantSettings getPlantSettings() throws BusinessDomainException {
		if (!plantSettingsLd) {
			plantSettingsLd = true;
			try {
				// Uses the same plant as getPlantFoundations(). Without a plant, or on a history
				// exception, the result is null and callers switch to company settings.
				if (mEELib.marbBetriebsstaette() != null) {
					plantSettings = mEELib.marbBetriebsstaette().getPlantSettings(vPosition.getEffectiveFrom(),
							vPosition.getValidFrom());
					if(!DateHelper.equal(plantSettings.getValidUntil(), VDate.getDateMax())){
						new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(),
								DateHelper.tomorrow(plantSettings.getValidUntil()),plantSettings.getClassName());
					}
				}
			} catch (final BusinessDomainException e) {
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}
		}
		return plantSettings;
	}

	protected SocialInsuranceTP getSocialInsurance() throws BusinessDomainException {
		if (!mSocialInsLd) {
			mSocialInsLd = true;
			try {
				// Social insurance is global, not tied to company or plant. Its period at the
				// position dates supplies the ceilings, rates and limits that the sv methods read.
				final SocialInsurance socialIns = SocialInsurancePersistencyManager.getInstance();
				mSocialInsurance = socialIns.getSocialInsurance(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
				if(!DateHelper.equal(mSocialInsurance.getValidUntil(), VDate.getDateMax())){
					new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(mSocialInsurance.getValidUntil()),mSocialInsurance.getClassName());
				}
			} catch (BusinessDomainException e) {
				if(FrameWorkExceptionMapper.isHistoryException(e)){
					throw EvaluationExceptionMapper.makeMissingSocialInsuranceDomainException(DateMapper.toString(vPosition.getEffectiveFrom()) + DateMapper.toString(vPosition.getValidFrom()));
				}
			}
		}
		return mSocialInsurance;
	}

	/**
	 * Not cached by date. Each call also replaces mSocialInsurance, which is the value
	 * getSocialInsurance() returns afterwards.
	 */
	private SocialInsuranceTP getSocialInsurance(final Date validDate) throws BusinessDomainException {

		try {
			final SocialInsurance socialIns = SocialInsurancePersistencyManager.getInstance();
			// Uses the position's effective date with the caller's valid date. The Gleitzone
			// factor and limit getters call this, so they can read a period other than the one at
			// the position date.
			mSocialInsurance = socialIns.getSocialInsurance(vPosition.getEffectiveFrom(), validDate);
			if (!DateHelper.equal(mSocialInsurance.getValidUntil(), VDate.getDateMax())) {
				new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(),
						DateHelper.tomorrow(mSocialInsurance.getValidUntil()), mSocialInsurance.getClassName());
			}
		} catch (final BusinessDomainException e) {
			if (FrameWorkExceptionMapper.isHistoryException(e)) {
				throw EvaluationExceptionMapper.makeMissingSocialInsuranceDomainException(DateMapper.toString(vPosition
						.getEffectiveFrom())
						+ DateMapper.toString(validDate));
			}
		}
		return mSocialInsurance;
	}

	public IncreaseInPayRatesTP getTariferhoehungsDatensatz() throws BusinessDomainException {
		final ERAModelTP emtp = getERAModellTP();
		IncreaseInPayRates iipr = null;
		IncreaseInPayRatesTP result = null;
		if (emtp != null) {
			// Looks up the pay scale together with pay scale group 3 first. Without a match it
			// retries with an empty group key, which reads the record held for the whole pay
			// scale.
			iipr = IncreaseInPayRatesPersistencyManager.getIncreaseInPayRatesByKey(emtp.getPayScale().getObjectid(),
					emtp.getPayScaleGroup3().getObjectid());
			if (iipr == null) {
				iipr = IncreaseInPayRatesPersistencyManager.getIncreaseInPayRatesByKey(emtp.getPayScale().getObjectid(),
				"");
			}
		}
		if (iipr != null) {
			try {
				// Read at the case dates. A history exception leaves the result null, which
				// tarifErhoehungsMonat() treats as no increase this month.
				result = iipr.getIncreaseInPayRatesTP(cCase.getEffectiveFrom(), cCase.getValidFrom());
			} catch (final BusinessDomainException e) {
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}
		}
		return result;
	}

	public BigDecimal heranfuehrungsbetrag() throws BusinessDomainException {
		return getERAModellTP().getAmountForUnderCut();
	}

	/**
	 * Plant settings win whenever they exist, whatever flag they hold. The company value is used
	 * only when the plant settings are null.
	 */
	public boolean isInsGPflBetrieb() throws BusinessDomainException {
		if(getPlantSettings() != null){
			return getPlantSettings().getSettings().getInsolvencyAssessable();
		}
		return getCompanySettings().getSettings().getInsolvencyAssessable();
	}

	public boolean isZVKUmlage() throws BusinessDomainException {
		boolean result = false;
		// zvKasse() is the employee's ZVK recipient. A missing assignment, including one lost to a
		// history exception, yields false.
		final Recipient zvk = mEELib.zvKasse();
		AssignmentPCompanyZVKTP assign = getAssesmentPCompanyZVK(zvk);
		if(assign != null && assign.getCalculateAssessmZvk()){
			result = true;
		}
		return result;
	}

	public boolean isZvkZusatzbeitrag() throws BusinessDomainException {
		boolean result = false;
		// Reads the same cached assignment as isZVKUmlage(), so both flags come from one record.
		final Recipient zvk = mEELib.zvKasse();
		AssignmentPCompanyZVKTP assign = getAssesmentPCompanyZVK(zvk);
		if(assign != null && assign.getCalculateAddContZvk()){
			result = true;
		}
		return result;
	}

	public BigDecimal kammerBeitragsObergrenze() throws BusinessDomainException {
		BigDecimal oberGrenze = BigDecimal.ZERO;
		// Chamber values come from the church-tax region's contribution period at the position
		// dates. The four chamber getters below use the same source and return zero when no period
		// exists.
		if(getFStateRegionContributionsTPForKiSt() != null){
			oberGrenze = getFStateRegionContributionsTPForKiSt().getDuesMaxLimit();
		}
		return oberGrenze;
	}

	public BigDecimal kammerBeitragsSatz() throws BusinessDomainException {
		BigDecimal bsKammer = BigDecimal.ZERO;
		if(getFStateRegionContributionsTPForKiSt() != null){
			bsKammer = getFStateRegionContributionsTPForKiSt().getContributionRate();
		}
		return bsKammer;
	}

	public BigDecimal kammerBeitragsUntergrenze() throws BusinessDomainException {
		BigDecimal unterGrenze = BigDecimal.ZERO;
		if(getFStateRegionContributionsTPForKiSt() != null){
			unterGrenze = getFStateRegionContributionsTPForKiSt().getDuesMinLimit();
		}
		return unterGrenze;
	}

	public BigDecimal kammerBruttoObergrenze() throws BusinessDomainException {
		BigDecimal oberGrenze = BigDecimal.ZERO;
		// Gross-wage bounds of the chamber contribution, read from the same church-tax region
		// period as the dues bounds.
		if(getFStateRegionContributionsTPForKiSt() != null){
			oberGrenze = getFStateRegionContributionsTPForKiSt().getBruttoMaxLimit();
		}
		return oberGrenze;
	}

	public BigDecimal kammerBruttoUntergrenze() throws BusinessDomainException {
		BigDecimal unterGrenze = BigDecimal.ZERO;
		if(getFStateRegionContributionsTPForKiSt() != null){
			unterGrenze = getFStateRegionContributionsTPForKiSt().getBruttoMinLimit();
		}
		return unterGrenze;
	}

	public BigDecimal kiStBeschaeftigungsort() throws BusinessDomainException {
		BigDecimal vHSatz;
		// When church tax follows the residence, the rate comes from the residence state's region
		// at the position dates. That path bypasses the caches and creates no CalculationBasic.
		if(mEELib.isMarbKiStWohnort()){
			vHSatz = FStateRegionPersistencyManager.getFStateRegion(mEELib.bundeslandKiStWohnort().getObjectid()).getFStateRegionContributionsTP(
					vPosition.getEffectiveFrom(), vPosition.getValidFrom()).getChurchTax();
		} else if(getFStateRegionContributionsTPForKiSt() == null){
			vHSatz = BigDecimal.ZERO;
		} else {
			// Matching the condition in isBadWimpfen() replaces the region's church-tax rate with
			// a fixed 9.00.
			if (isBadWimpfen()) {
				vHSatz = BigDecimal.valueOf(900, 2);
			} else {
				vHSatz = getFStateRegionContributionsTPForKiSt().getChurchTax();
			}
		}
		return vHSatz;
	}

	private boolean isBadWimpfen() throws BusinessDomainException {
		boolean isBadWimpfen = false;
		// Applies only from 1 January 2016, for church-tax region 8 combined with marbKiStAbz() ==
		// 2. The community key comes from the plant when a plant tax office exists, otherwise from
		// the company.
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2016,0,1).getDate())){
			if(getFStateRegionKiSt().getFStateRegion() == 8 && mEELib.marbKiStAbz() == 2){
				if (getPlantFoundations() == null) {
					try {
						// A history exception from the company community leaves the flag false. A
						// community without general community or key also gives false.
						final GeneralCommunity generalCommunity = mEELib.marbFirma().getCompanyCommunity(
								vPosition.getEffectiveFrom(), vPosition.getValidFrom()).getGeneralCommunity();
						if (generalCommunity != null) {
							final Community community = generalCommunity.getCommunity();
							if (community != null) {
								final String ags = community.getGeneralCommunityKey();
								if (StringMapper.equal(ags, "08125007")) {
									isBadWimpfen = true;
								}
							}
						}
					} catch (final BusinessDomainException e) {
						if (!FrameWorkExceptionMapper.isHistoryException(e)) {
							throw e;
						}
					}
				} else {
					// Performs the same tax-office test as getFStateRegionKiSt(), so the community
					// is read from the side that also chose the church-tax region.
					PlantTaxOffice plantTaxOffice = null;
					try {
						plantTaxOffice = getPlantFoundations().getPlant().getPlantTaxOffice(vPosition.getEffectiveFrom(),
								vPosition.getValidFrom());
					} catch (final BusinessDomainException e) {
						if (!FrameWorkExceptionMapper.isHistoryException(e)) {
							throw e;
						}
					}
					if (plantTaxOffice == null) {
						try {
							final GeneralCommunity generalCommunity = mEELib.marbFirma().getCompanyCommunity(
									vPosition.getEffectiveFrom(), vPosition.getValidFrom()).getGeneralCommunity();
							if (generalCommunity != null) {
								final Community community = generalCommunity.getCommunity();
								if (community != null) {
									final String ags = community.getGeneralCommunityKey();
									if (StringMapper.equal(ags, "08125007")) {
										isBadWimpfen = true;
									}
								}
							}
						} catch (final BusinessDomainException e) {
							if (!FrameWorkExceptionMapper.isHistoryException(e)) {
								throw e;
							}
						}
					} else {
						try {
							// With a plant tax office, the community key of the employee's plant
							// is compared instead of the company's.
							final GeneralCommunity generalCommunity = mEELib.marbBetriebsstaette().getPlantCommunity(
									vPosition.getEffectiveFrom(), vPosition.getValidFrom()).getGeneralCommunity();
							if (generalCommunity != null) {
								final Community community = generalCommunity.getCommunity();
								if (community != null) {
									final String ags = community.getGeneralCommunityKey();
									if (StringMapper.equal(ags, "08125007")) {
										isBadWimpfen = true;
									}
								}
							}
						} catch (final BusinessDomainException e) {
							if (!FrameWorkExceptionMapper.isHistoryException(e)) {
								throw e;
							}
						}
					}
				}
			}
		}
		return isBadWimpfen;
	}

	public int kiStBundeslandSchluesselBeschaeftigungsort() throws BusinessDomainException {
		int bulaSchluessel;
		// Residence church tax uses the residence state's key. Otherwise this equals
		// bundeslandSchluesselBeschaeftigungsort().
		if(mEELib.isMarbKiStWohnort()){
			bulaSchluessel = mEELib.bundeslandKiStWohnort().getFederalState();
		} else if(getFederalState() == null){
			bulaSchluessel = 0;
		} else {
			bulaSchluessel = getFederalState().getFederalState();
		}
		return bulaSchluessel;
	}

	public BigDecimal krkBsNachBGSKV(final int marbBgrKv) throws BusinessDomainException {
		BigDecimal krkBS = BigDecimal.ZERO;
		// Group 1 selects the general rate, 2 the increased rate and 3 the reduced rate, as the
		// three called methods show.
		switch (marbBgrKv) {
		case 1:
			krkBS = krkBsAllgemein();
			break;
		case 2:
			// Contribution group 2 is accepted only for case dates before 1 January 2009. From
			// then on it throws.
			if (DateHelper.before(cCase.getValidFrom(), new VDate(2009, 0, 1).getDate())) {
				krkBS = krkBsErhoeht();
			} else {
				throw EvaluationExceptionMapper.makeIncreaseDuesGroupHIAfter2008NotAllowedDomainException();
			}
			break;
		case 3:
			krkBS = krkBsErmaessigt();
			break;
		// Any other contribution group yields a rate of zero.
		default:
			break;
		}
		return krkBS;
	}

	public BigDecimal krkBsAllgemein() throws BusinessDomainException {
		// A missing fund and a missing rate raise different exceptions, so the error shows which
		// of the two is absent. Both name the case date.
		if (getHealthFund() == null) {
			throw EvaluationExceptionMapper.makeNoHealthFundFound(cCase.getValidFrom());
		}
		BigDecimal lBeitragssatz = getHealthFund().getPercentageGeneral();
		if (lBeitragssatz == null) {
			throw EvaluationExceptionMapper.makeNoContributionPercentageGeneralForKV(getHealthFund()
					.getShortDescription(), cCase.getValidFrom());
		}
		// For case dates 1 January 2009 to 31 December 2014, the health-insurance surcharge rate
		// is subtracted from the fund's rate.
		if (DateHelper.between(cCase.getValidFrom(), new VDate(2009, 0, 1).getDate(), new VDate(2014, 11, 31).getDate())) {
			// For example, a fund rate of 15.5 and a surcharge of 0.9 give 14.6. Outside the date
			// range the fund rate is returned unchanged.
			lBeitragssatz = lBeitragssatz.subtract(kvZusatzVHSatz());
		}
		return lBeitragssatz;
	}

	/**
	 * Applies no surcharge deduction, unlike the general and reduced rates. krkBsNachBGSKV() calls
	 * it only for case dates before 2009.
	 */
	public BigDecimal krkBsErhoeht() throws BusinessDomainException {
		if (getHealthFund() == null) {
			throw EvaluationExceptionMapper.makeNoHealthFundFound(cCase.getValidFrom());
		}
		final BigDecimal lBeitragssatz = getHealthFund().getPercentageIncreased();
		if (lBeitragssatz == null) {
			throw EvaluationExceptionMapper.makeNoContributionPercentageIncreasedForKV(getHealthFund()
					.getShortDescription(), cCase.getValidFrom());
		}
		return lBeitragssatz;
	}

	public BigDecimal krkBsErmaessigt() throws BusinessDomainException {
		if (getHealthFund() == null) {
			throw EvaluationExceptionMapper.makeNoHealthFundFound(cCase.getValidFrom());
		}
		BigDecimal lBeitragssatz = getHealthFund().getPercentageReduced();
		if (lBeitragssatz == null) {
			throw EvaluationExceptionMapper.makeNoContributionPercentageReducedForKV(getHealthFund()
					.getShortDescription(), cCase.getValidFrom());
		}
		// Same surcharge deduction from 2009 to 2014 as krkBsAllgemein(), here applied to the
		// reduced rate.
		if (DateHelper.between(cCase.getValidFrom(), new VDate(2009, 0, 1).getDate(), new VDate(2014, 11, 31).getDate())) {
			lBeitragssatz = lBeitragssatz.subtract(kvZusatzVHSatz());
		}
		return lBeitragssatz;
	}

	public BigDecimal krkBsKvdr() throws BusinessDomainException {
		BigDecimal beitragssatz = BigDecimal.ZERO;
		// The KVdR date from the employee library drives the 2009 to 2014 deduction and the error
		// messages. The January and February 2015 rule below tests the case date instead.
		final Date validFromKVdR = mEELib.getValidFromKVdR(cCase.getValidFrom());
		// If the employee has no separate pensioners' fund, the regular health fund's pensioner
		// rate is used instead.
		if (getHealthFundKVdR() == null) {
			if (getHealthFund() == null) {
				throw EvaluationExceptionMapper.makeNoHealthFundFound(cCase.getValidFrom());
			}
			beitragssatz = getHealthFund().getContributionForPensionersPercentage();
			if (beitragssatz == null) {
				throw EvaluationExceptionMapper.makeNoContributionPercentageForKVdR(getHealthFund()
						.getShortDescription(), validFromKVdR);
			}
		} else {
			beitragssatz = getHealthFundKVdR().getContributionForPensionersPercentage();
			if (beitragssatz == null) {
				throw EvaluationExceptionMapper.makeNoContributionPercentageForKVdR(getHealthFundKVdR()
						.getShortDescription(), validFromKVdR);
			}
		}
		if (DateHelper.between(validFromKVdR, new VDate(2009, 0, 1).getDate(), new VDate(2014, 11, 31).getDate())) {
			beitragssatz = beitragssatz.subtract(kvZusatzVHSatz());
		}
		// For January and February 2015 case dates, a further 0.9 points are subtracted.
		if (DateHelper.between(cCase.getValidFrom(), new VDate(2015, 0, 1).getDate(), new VDate(2015, 1, 28).getDate())) {
			// For example, a pensioner rate of 15.5 in January 2015 becomes 14.6.
			beitragssatz = beitragssatz.subtract(BigDecimal.valueOf(9, 1));
		}
		return beitragssatz;
	}

	public BigDecimal krkGesBeitragBklAllgemein() throws BusinessDomainException {
		BigDecimal gesBeitrag = BigDecimal.ZERO;
		// Total dues for the general scale from the health fund period, or zero when there is no
		// fund period. The dues getters down to krkGesBeitragBklErmaessigtAGZ() follow this
		// pattern with other fund fields.
		if (getHealthFund() != null) {
			gesBeitrag = getHealthFund().getDuesVHIGeneral();
		}
		return gesBeitrag;
	}

	public BigDecimal krkGesBeitragBklAllgemeinAGZ() throws BusinessDomainException {
		BigDecimal gesBeitrag = BigDecimal.ZERO;
		if (getHealthFund() != null) {
			gesBeitrag = getHealthFund().getDuesVHIGeneralGrant();
		}
		return gesBeitrag;
	}

	@Override
	public BigDecimal krkGesBeitragBklAllgemeinAGZPV() throws BusinessDomainException {
		BigDecimal gesBeitrag = BigDecimal.ZERO;
		if (getHealthFund() != null) {
			gesBeitrag = getHealthFund().getVNIableForGrantGen();
		}
		return gesBeitrag;
	}

	@Override
	public BigDecimal krkGesBeitragBklAlllgemeinPV() throws BusinessDomainException {
		BigDecimal gesBeitrag = BigDecimal.ZERO;
		if (getHealthFund() != null) {
			gesBeitrag = getHealthFund().getDuesVNIGeneral();
		}
		return gesBeitrag;
	}

	public BigDecimal krkGesBeitragBklErhoeht() throws BusinessDomainException {
		BigDecimal gesBeitrag = BigDecimal.ZERO;
		if (getHealthFund() != null) {
			gesBeitrag = getHealthFund().getDuesVHIIncreased();
		}
		return gesBeitrag;
	}

	public BigDecimal krkGesBeitragBklErhoehtAGZ() throws BusinessDomainException {
		BigDecimal gesBeitrag = BigDecimal.ZERO;
		if (getHealthFund() != null) {
			gesBeitrag = getHealthFund().getDuesVHIIncreasedGrant();
		}
		return gesBeitrag;
	}

	public BigDecimal krkGesBeitragBklErmaessigt() throws BusinessDomainException {
		BigDecimal gesBeitrag = BigDecimal.ZERO;
		if (getHealthFund() != null) {
			gesBeitrag = getHealthFund().getDuesVHIReduced();
		}
		return gesBeitrag;
	}

	public BigDecimal krkGesBeitragBklErmaessigtAGZ() throws BusinessDomainException {
		BigDecimal gesBeitrag = BigDecimal.ZERO;
		if (getHealthFund() != null) {
			gesBeitrag = getHealthFund().getDuesVHIReducedGrant();
		}
		return gesBeitrag;
	}

	@Override
	public int krkTyp() throws BusinessDomainException {
		// Zero when no fund period exists. Otherwise the numeric value of the fund type enum is
		// returned.
		int typ = 0;
		if (getHealthFund() != null) {
			typ = getHealthFund().getTypeOfHealthFundEnum().value();
		}
		return typ;
	}

	public int krv() throws BusinessDomainException {
		if (!krvLoaded) {
			krvLoaded = true;
			// Result codes: 0 for law area 'W' or 'w', 1 for any other law area, and 2 when the
			// pension contribution group or pension type does not qualify. Group 0 qualifies only
			// with pension type values 1 to 3; group 1 always qualifies.
			switch (mEELib.marbBgrRv()) {
			case 0:
				switch (mEELib.marbVersorgungsart().value()) {
				case 1:
				case 2:
				case 3:
					switch (marbRechtskreis()) {
					case 'W':
					case 'w':
						mKrv = 0;
						break;
					default:
						mKrv = 1;
						break;
					}
					break;
				default:
					mKrv = 2;
					break;
				}
				break;
			case 1:
				switch (marbRechtskreis()) {
				case 'W':
				case 'w':
					mKrv = 0;
					break;
				default:
					mKrv = 1;
					break;
				}
				break;
			default:
				mKrv = 2;
				break;
			}
		}
		return mKrv;
	}

	public BigDecimal kvZusatzVHSatz() throws BusinessDomainException {
		BigDecimal mVhSatzZusatzKV = BigDecimal.ZERO;
		// Null and zero surcharges both yield zero, so callers can subtract the result without a
		// null check. The next three getters apply the same normalisation to their fields.
		if (getSocialInsurance() != null) {
			mVhSatzZusatzKV = getSocialInsurance().getGlobal().getSurchargeHI();
			if(BigDecimalMapper.isZeroOrNull(mVhSatzZusatzKV)){
				mVhSatzZusatzKV = BigDecimal.ZERO;
			}
		}
		return mVhSatzZusatzKV;
	}

	/**
	 * Global average additional rate. From 2015, getKVBSZusatzversicherung() uses it for the
	 * groups listed in its condition.
	 */
	public BigDecimal kvZusatzDurchVHSatz() throws BusinessDomainException {
		BigDecimal vhSatzDurchZusatzKV = BigDecimal.ZERO;
		if (getSocialInsurance() != null) {
			vhSatzDurchZusatzKV = getSocialInsurance().getGlobal().getAdditionalDuesHI();
			if(BigDecimalMapper.isZeroOrNull(vhSatzDurchZusatzKV)){
				vhSatzDurchZusatzKV = BigDecimal.ZERO;
			}
		}
		return vhSatzDurchZusatzKV;
	}

	@Override
	public BigDecimal kvAnaZusatzDurchVHSatz() throws BusinessDomainException {
		BigDecimal vhSatzDurchZusatzKV = BigDecimal.ZERO;
		if (getSocialInsurance() != null) {
			vhSatzDurchZusatzKV = getSocialInsurance().getGlobal().getAdditionalDuesHIEE();
			if(BigDecimalMapper.isZeroOrNull(vhSatzDurchZusatzKV)){
				vhSatzDurchZusatzKV = BigDecimal.ZERO;
			}
		}
		return vhSatzDurchZusatzKV;
	}

	public BigDecimal kvAgaZusatzDurchVHSatz() throws BusinessDomainException {
		BigDecimal vhSatzDurchZusatzKV = BigDecimal.ZERO;
		if (getSocialInsurance() != null) {
			vhSatzDurchZusatzKV = getSocialInsurance().getGlobal().getAdditionalDuesHIER();
			if(BigDecimalMapper.isZeroOrNull(vhSatzDurchZusatzKV)){
				vhSatzDurchZusatzKV = BigDecimal.ZERO;
			}
		}
		return vhSatzDurchZusatzKV;
	}

	@Override
	public BigDecimal getKVBSZusatzversicherung(final boolean nehmeImmerDurchnittlichenSatz) throws BusinessDomainException {
		BigDecimal kvZusatzVHSatz = BigDecimal.ZERO;
		if (DateHelper.before(cCase.getValidFrom(), new VDate(2015, 0, 1).getDate())) {
			kvZusatzVHSatz = kvZusatzVHSatz();
		} else {
			// From 2015 on, the average additional rate is used for PGS 111, for PGS 122 low
			// earners, for Bufdi, when forced by the argument, or when the case requests it.
			// Otherwise the fund's total rate is used. Before 2015 the global surcharge
			// applies.
			if ((mEELib.marbPgs() == 111) || ((mEELib.marbPgs() == 122) && mEELib.isPGS122Geringverdiener()) ||
					mEELib.isBufdi() || nehmeImmerDurchnittlichenSatz || cCase.isDurchschnittlicherZusatzbeitrag()){
				kvZusatzVHSatz = kvZusatzDurchVHSatz();
			} else {
				// The employee's own additional rate from the employee library, used when none of
				// the average-rate conditions holds.
				kvZusatzVHSatz = mEELib.marbKrkBsZusatzbeitrag();
			}
		}
		return kvZusatzVHSatz;
	}
	/**
	 * Employee-share variant of getKVBSZusatzversicherung(). The date split and conditions are the
	 * same, but it reads the employee-side average or the employee-side personal rate.
	 */
	public BigDecimal getKVANABSZusatzversicherung(final boolean nehmeImmerDurchnittlichenSatz) throws BusinessDomainException {
		BigDecimal kvZusatzVHSatz = BigDecimal.ZERO;
		if (DateHelper.before(cCase.getValidFrom(), new VDate(2015, 0, 1).getDate())) {
			kvZusatzVHSatz = kvZusatzVHSatz();
		} else {
			if ((mEELib.marbPgs() == 111) || ((mEELib.marbPgs() == 122) && mEELib.isPGS122Geringverdiener()) ||
					mEELib.isBufdi() || nehmeImmerDurchnittlichenSatz	|| cCase.isDurchschnittlicherZusatzbeitrag()){
				kvZusatzVHSatz = kvAnaZusatzDurchVHSatz();
			} else {
				kvZusatzVHSatz = mEELib.marbKrkAnaBsZusatzbeitrag();
			}
		}
		return kvZusatzVHSatz;
	}

	/**
	 * Employer-share variant with the same conditions. It reads the employer-side average or the
	 * employer-side personal rate.
	 */
	public BigDecimal getKVAGABSZusatzversicherung(final boolean nehmeImmerDurchnittlichenSatz) throws BusinessDomainException {
		BigDecimal kvZusatzVHSatz = BigDecimal.ZERO;
		if (DateHelper.before(cCase.getValidFrom(), new VDate(2015, 0, 1).getDate())) {
			kvZusatzVHSatz = kvZusatzVHSatz();
		} else {
			if ((mEELib.marbPgs() == 111) || ((mEELib.marbPgs() == 122) && mEELib.isPGS122Geringverdiener()) ||
					mEELib.isBufdi() || nehmeImmerDurchnittlichenSatz || cCase.isDurchschnittlicherZusatzbeitrag()){
				kvZusatzVHSatz = kvAgaZusatzDurchVHSatz();
			} else {
				kvZusatzVHSatz = mEELib.marbKrkAgaBsZusatzbeitrag();
			}
		}
		return kvZusatzVHSatz;
	}

	public BigDecimal getKVBSZusatzversicherungKVdR() throws BusinessDomainException {
		BigDecimal kvZusatzVHSatz = BigDecimal.ZERO;
		// January and February 2015 use a fixed 0.9. Otherwise the rule depends on the KVdR
		// validity date: before 2015 the global surcharge, from then the employee's KVdR fund
		// rate.
		if (DateHelper.between(cCase.getValidFrom(), new VDate(2015, 0, 1).getDate(), new VDate(2015, 1, 28).getDate())) {
			kvZusatzVHSatz = BigDecimal.valueOf(9, 1);
		} else {
			final Date validFromKVdR = mEELib.getValidFromKVdR(cCase.getValidFrom());
			if (DateHelper.before(validFromKVdR, new VDate(2015, 0, 1).getDate())) {
				kvZusatzVHSatz = kvZusatzVHSatz();
			} else {
				kvZusatzVHSatz = mEELib.marbKrkBsZusatzbeitragKVdR();
			}
		}
		return kvZusatzVHSatz;
	}

	/**
	 * Reads the annual income tax return flag from company settings only. Plant settings are not
	 * consulted here.
	 */
	public boolean lohnsteuerJahresausgleichFirma() throws BusinessDomainException {
		return getCompanySettings().getSettings().getAnnualIncomeTaxReturn();
	}


	@Override
	public boolean marbAtsModellBbgRvGekuerzt() throws BusinessDomainException{
		if(mEELib.isMarbAtzVertraglich()){
			if(marbAtzModell() == null){
				throw EvaluationExceptionMapper.makeNoAgePartTimeModelForCalculationExistDomainException();
			}
			// Reads the field that marbAtzModell() just filled. Employees without a contractual
			// ATZ agreement always get true.
			return mAPTModelTP.isLimitationOfDues();
		}
		return true;
	}


	private AgePartTimeModelTP marbAtzModell() throws BusinessDomainException {
		if (!mAPTModelTPLd) {
			mAPTModelTPLd = true;
			if (mEELib.marbVersicherungsdaten() != null) {
				// Employee insurance data can name its own model, which then takes precedence over
				// plant and company settings.
				mAgePartTimeModel = mEELib.marbVersicherungsdaten().getAgePartTimeModel();
			}
			// Age-part-time model order: employee insurance data, then plant settings, then
			// company settings. Throws when none defines one.
			if (mAgePartTimeModel == null) {
				if (mEELib.marbBetriebsstaette() == null) {
					// Without a plant, company settings are read directly at the position dates,
					// not through the getCompanySettings() cache.
					mAgePartTimeModel = mEELib.marbFirma()
					.getCompanySettings(vPosition.getEffectiveFrom(), vPosition.getValidFrom())
					.getSettings().getAgePartTimeModel();
				} else {
					try {
						mAgePartTimeModel = mEELib.marbBetriebsstaette().getPlantSettings(
								vPosition.getEffectiveFrom(), vPosition.getValidFrom()).getSettings()
								.getAgePartTimeModel();
						if (mAgePartTimeModel == null) {
							mAgePartTimeModel = mEELib.marbFirma().getCompanySettings(
									vPosition.getEffectiveFrom(), vPosition.getValidFrom()).getSettings()
									.getAgePartTimeModel();
						}
					} catch (final BusinessDomainException e) {
						// A history exception on the plant side switches to the company settings.
						if (FrameWorkExceptionMapper.isHistoryException(e)) {
							mAgePartTimeModel = mEELib.marbFirma().getCompanySettings(
									vPosition.getEffectiveFrom(), vPosition.getValidFrom()).getSettings()
									.getAgePartTimeModel();
						}
					}
				}
			}
			if(mAgePartTimeModel == null){
				throw EvaluationExceptionMapper.makeNoAgePartTimeModelForCalculationExistDomainException();
			}
			// The period is read at the position dates. All ATZ getters below return fields of
			// this cached period.
			mAPTModelTP = mAgePartTimeModel.getAgePartTimeModelTP(vPosition.getEffectiveFrom(),
					vPosition.getValidFrom());
			if(!DateHelper.equal(mAPTModelTP.getValidUntil(), VDate.getDateMax())){
				new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(mAPTModelTP.getValidUntil()),mAPTModelTP.getClassName());
			}
		}
		return mAPTModelTP;
	}

	@Override
	public BigDecimal marbAtzModellBbgRv() throws BusinessDomainException {
		return marbAtzModell().getLimitedDuesInPercent();
	}

	public boolean marbAtzModellKennzFortlUnterschiedsbetrag() throws BusinessDomainException {
		return marbAtzModell().getERPIIncreaseInAbsentTime();
	}
	public boolean marbAtzModellKennzMindesnettoIGMetall() throws BusinessDomainException {
		return marbAtzModell().getPapIGMetall();
	}


	@Override
	public ContractEnum marbAtzModellVertragsart() throws BusinessDomainException {
		return marbAtzModell().getTypeOfContract();
	}

	/**
	 * Percentages from the ATZ model period: guaranteed minimum net, minimum increase and
	 * pension-insurance increase.
	 */
	public BigDecimal marbAtzModellVhSatzMindestNetto() throws BusinessDomainException {
		return marbAtzModell().getGuaranteedMinimumNetWage();
	}

	public BigDecimal marbAtzModellVhSatzNettoAufstockung() throws BusinessDomainException {
		return marbAtzModell().getMinimumIncrease();
	}

	public BigDecimal marbAtzModellVhSatzRvAufstockung() throws BusinessDomainException {
		return marbAtzModell().getIncreasePensionInsurance();
	}

	public boolean marbATZModellNurATZBrutto() throws BusinessDomainException {
		return marbAtzModell().isOnlyAgePartTimeGrossWage();
	}

	public BigDecimal marbEinnahmeUntergrenzeKVdR() throws BusinessDomainException {
		BigDecimal unterGrenze;
		// Only uppercase 'W' selects the West values here. Any other character, including 'w',
		// falls to East.
		switch (marbRechtskreis()) {
		case 'W':
			unterGrenze = getSocialInsurance().getLawAreaWest()
			.getMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome();
			break;
		default:
			unterGrenze = getSocialInsurance().getLawAreaEast()
			.getMinimumIncomeLimitForContributionOfHealtAndNursingInsuranceConcerningRetirementIncome();
			break;
		}
		return unterGrenze;
	}

	@Override
	public char marbRechtskreis() throws BusinessDomainException {
		char rechtskreis;
		// Without a federal-state period, law area 'W' is assumed. Otherwise the law area's first
		// character is used.
		if (getFederalStateTP() == null) {
			rechtskreis = 'W';
		} else {
			// Only the first character of the law-area string is used. Callers compare it with
			// 'W', and some of them also accept 'w'.
			rechtskreis = getFederalStateTP().getLawArea().charAt(0);
		}
		return rechtskreis;
	}

	public BigDecimal maximalerZeitgrad() throws BusinessDomainException {
		if (getPlantSettings() != null) {
			if (BigDecimalMapper.isZeroOrNull(getPlantSettings().getSettings().getMaxlLaborUtilizationRate())) {
				return getPlantSettings().getSettings().getMaxlLaborUtilizationRate();
			}
			return getCompanySettings().getSettings().getMaxlLaborUtilizationRate();
		}
		return getCompanySettings().getSettings().getMaxlLaborUtilizationRate();
	}

	public BigDecimal mindestbetragKiStBeschaeftigungsort(final BigDecimal steuerTage) throws BusinessDomainException {
		BigDecimal mindestbetrag;
		if(mEELib.isMarbKiStWohnort()){
			// Exactly 30 tax days use the monthly minimum. Any other count uses the daily minimum
			// times the number of days.
			if (BigDecimalMapper.compareTo(steuerTage, BD30) == 0) {
				mindestbetrag = FStateRegionPersistencyManager.getFStateRegion(mEELib.bundeslandKiStWohnort().getObjectid()).getFStateRegionContributionsTP(
						vPosition.getEffectiveFrom(), vPosition.getValidFrom()).getMinAmountMM();
			} else {
				mindestbetrag = FStateRegionPersistencyManager.getFStateRegion(mEELib.bundeslandKiStWohnort().getObjectid()).getFStateRegionContributionsTP(
						vPosition.getEffectiveFrom(), vPosition.getValidFrom()).getMinAmountDD().multiply(steuerTage);
			}
		} else {
			if (BigDecimalMapper.compareTo(steuerTage, BD30) == 0) {
				if(getFStateRegionContributionsTPForKiSt() == null){
					mindestbetrag = BigDecimal.ZERO;
				} else {
					mindestbetrag = getFStateRegionContributionsTPForKiSt().getMinAmountMM();
				}
			} else {
				// Unlike the 30-day branch, this path has no null guard on the contributions
				// period.
				mindestbetrag = getFStateRegionContributionsTPForKiSt().getMinAmountDD().multiply(steuerTage);
			}
		}
		return mindestbetrag;
	}

	public BigDecimal minimalerZeitgrad() throws BusinessDomainException {
		if (getPlantSettings() != null) {
			// A non-zero plant minimum overrides the company value. A zero plant minimum defers to
			// company settings.
			if (getPlantSettings().getSettings().getMinLaborUtilizationRate().compareTo(BigDecimal.ZERO) != 0) {
				return getPlantSettings().getSettings().getMinLaborUtilizationRate();
			}
			return getCompanySettings().getSettings().getMinLaborUtilizationRate();
		}
		return getCompanySettings().getSettings().getMinLaborUtilizationRate();
	}


	public boolean nachweisverfahren(final ConsolidationIntoALumpSumEnum lEnum) throws BusinessDomainException {
		boolean nachweisverfahren = false;

		if (getPlantSettings() == null) {
			// Scans every company consolidation entry for the requested type. A type that appears
			// in none leaves the result false.
			for (int i = 0; i < getCompanySettings().getCtConsolidations().length; i++) {
				if (getCompanySettings().getCtConsolidations()[i].getLumpSumIncomeTax().getTypeOfConsolidation() == lEnum) {
					// Company entries compare the procedure value with 0. Plant entries compare
					// against MOPE_Nachweisverfahren. When several entries match lEnum, the last
					// one wins.
					nachweisverfahren = getCompanySettings().getCtConsolidations()[i].getModeOfProcedureEnum().value() == 0;
				}
			}
		} else {
			// Records whether any plant entry matches, so that a plant entry whose result is false
			// still blocks the company fallback.
			boolean gefunden = false;
			for (int i = 0; i < getPlantSettings().getCtConsolidations().length; i++) {
				if (getPlantSettings().getCtConsolidations()[i].getLumpSumIncomeTax().getTypeOfConsolidation() == lEnum) {
					nachweisverfahren = getPlantSettings().getCtConsolidations()[i].getModeOfProcedureEnum() == ModeOfProcedureEnum.MOPE_Nachweisverfahren;
					gefunden = true;
				}
			}
			// Company consolidations are consulted only when the plant has no entry for lEnum.
			if (!gefunden) {
				for (int i = 0; i < getCompanySettings().getCtConsolidations().length; i++) {
					if (getCompanySettings().getCtConsolidations()[i].getLumpSumIncomeTax().getTypeOfConsolidation() == lEnum) {
						nachweisverfahren = getCompanySettings().getCtConsolidations()[i].getModeOfProcedureEnum().value() == 0;
					}
				}
			}
		}
		return nachweisverfahren;
	}

	public BigDecimal pauschalierungsGrenze(final ConsolidationIntoALumpSumEnum cialsenum) throws BusinessDomainException {
		try{
			// Not cached, so each call reads the lump-sum tax period for the type at the position
			// dates and registers its end.
			LumpSumIncomeTaxTP lumpSumIncomeTaxTP = LumpSumIncomeTax.getLumpSumIncomeTax(cialsenum).getLumpSumIncomeTaxTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
			if(!DateHelper.equal(lumpSumIncomeTaxTP.getValidUntil(), VDate.getDateMax())){
				new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(lumpSumIncomeTaxTP.getValidUntil()), lumpSumIncomeTaxTP.getClassName());
			}
			return lumpSumIncomeTaxTP.getAmount();
		} catch (BusinessDomainException e){
			// A missing history becomes a dedicated missing-lump-sum exception whose text joins
			// both position dates. Other exceptions are rethrown unchanged.
			if(FrameWorkExceptionMapper.isHistoryException(e)){
				throw EvaluationExceptionMapper.makeMissingLumpSumIncomeTaxTPDomainException(DateMapper.toString(vPosition.getEffectiveFrom()) + DateMapper.toString(vPosition.getValidFrom()));
			} else {
				throw e;
			}
		}
	}


	/**
	 * Lump-sum church tax rates from the church-tax region period, zero when none exists. This
	 * getter reads the forestry variant and the next one the normal rate.
	 */
	public BigDecimal pauschKiStLandUndForstBeschaeftigungsort() throws BusinessDomainException{
		BigDecimal pauschVHSatz = BigDecimal.ZERO;
		if(getFStateRegionContributionsTPForKiSt() != null){
			pauschVHSatz = getFStateRegionContributionsTPForKiSt().getLumpSumCTForest();
		}
		return pauschVHSatz;
	}

	public BigDecimal pauschKiStNormalBeschaeftigungsort() throws BusinessDomainException{
		BigDecimal pauschVHSatz = BigDecimal.ZERO;
		if(getFStateRegionContributionsTPForKiSt() != null){
			pauschVHSatz = getFStateRegionContributionsTPForKiSt().getLumpSumChurchTax();
		}
		return pauschVHSatz;
	}


	/**
	 * Same lookup and error handling as pauschalierungsGrenze(), returning the percentage instead
	 * of the amount.
	 */
	public BigDecimal pauschLStSatz(final ConsolidationIntoALumpSumEnum cialsenum) throws BusinessDomainException{
		try{
			LumpSumIncomeTaxTP lumpSumIncomeTaxTP = LumpSumIncomeTax.getLumpSumIncomeTax(cialsenum).getLumpSumIncomeTaxTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
			if(!DateHelper.equal(lumpSumIncomeTaxTP.getValidUntil(), VDate.getDateMax())){
				new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(lumpSumIncomeTaxTP.getValidUntil()), lumpSumIncomeTaxTP.getClassName());
			}
			return lumpSumIncomeTaxTP.getPercentage();
		} catch (BusinessDomainException e){
			if(FrameWorkExceptionMapper.isHistoryException(e)){
				throw EvaluationExceptionMapper.makeMissingLumpSumIncomeTaxTPDomainException(DateMapper.toString(vPosition.getEffectiveFrom()) + DateMapper.toString(vPosition.getValidFrom()));
			} else {
				throw e;
			}
		}
	}

	public BigDecimal pfandfreierBetragDritteUnterhaltspflichtigePerson() throws BusinessDomainException {
		BigDecimal pfandfrei;
		// Amounts are chosen by the first threshold the case date reaches, checked from the newest
		// date down. Months are zero-based, so VDate(2023,6,1) is 1 July 2023. The two oldest
		// thresholds test the value position's date instead of the case date. The same table shape
		// is used for every dependant and for vollpfaendbarOberhalb().
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2023,6,1).getDate())){
			// BigDecimal.valueOf(29402, 2) is 294.02. The oldest fallback, 195, has scale 0, so
			// results differ in scale between periods.
			pfandfrei =   BigDecimal.valueOf(29402, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2022,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(27890, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2021,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(26265, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2019,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(24712, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2017,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(23773, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2015,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(22517, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2013,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(21912, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2011,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(21573, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2005,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(20656, 2);
		} else {
			pfandfrei =   BigDecimal.valueOf(195);
		}
		return pfandfrei;
	}

	/**
	 * Uses the same threshold dates as the other dependant tables but larger amounts. For example,
	 * a case dated August 2022 gives 500.62.
	 */
	public BigDecimal pfandfreierBetragErsteUnterhaltspflichtigePerson() throws BusinessDomainException {
		BigDecimal pfandfrei;
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2023,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(52776, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2022,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(50062, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2021,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(47144, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2019,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(44357, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2017,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(42671, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2015,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(40416, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2013,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(39330, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2011,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(38722, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2005,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(37076, 2);
		} else {
			pfandfrei =   BigDecimal.valueOf(350);
		}
		return pfandfrei;
	}

	/**
	 * Amounts match the second, third and fourth dependant tables at every threshold.
	 */
	public BigDecimal pfandfreierBetragFuenfteUnterhaltspflichtigePerson() throws BusinessDomainException {
		BigDecimal pfandfrei;
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2023,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(29402, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2022,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(27890, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2021,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(26265, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2019,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(24712, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2017,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(23773, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2015,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(22517, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2013,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(21912, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2011,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(21573, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2005,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(20656, 2);
		} else {
			pfandfrei =   BigDecimal.valueOf(195);
		}
		return pfandfrei;
	}

	/**
	 * Debtor's own allowance. For example, a case dated August 2023 gives 1,402.28, and one dated
	 * March 2014 gives 1,045.04.
	 */
	public BigDecimal pfandfreierBetragSchuldner() throws BusinessDomainException {
		BigDecimal pfandfrei;
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2023,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(140228, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2022,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(133016, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2021,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(125264, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2019,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(117859, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2017,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(113380, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2015,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(107388, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2013,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(104504, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2011,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(102889, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2005,6,1).getDate())){
			// For positions before July 2011, a recalculation point for the garnishment formula is
			// registered at 1 July 2011. Before July 2005 the point is at 1 July 2005.
			new CalculationBasic(vPosition.getEmployee(), vPosition.getEffectiveFrom(), new VDate(2011,6,1).getDate(), "com.dravodor.personnel.domain.evaluation.formula.ErmittlungPfaendungsbetragFormula");
			pfandfrei =   BigDecimal.valueOf(98515, 2);
		} else {
			new CalculationBasic(vPosition.getEmployee(), vPosition.getEffectiveFrom(), new VDate(2005,6,1).getDate(), "com.dravodor.personnel.domain.evaluation.formula.ErmittlungPfaendungsbetragFormula");
			pfandfrei =   BigDecimal.valueOf(930);
		}
		return pfandfrei;
	}

	public BigDecimal pfandfreierBetragVierteUnterhaltspflichtigePerson() throws BusinessDomainException {
		BigDecimal pfandfrei;
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2023,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(29402, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2022,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(27890, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2021,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(26265, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2019,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(24712, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2017,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(23773, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2015,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(22517, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2013,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(21912, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2011,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(21573, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2005,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(20656, 2);
		} else {
			pfandfrei =   BigDecimal.valueOf(195);
		}
		return pfandfrei;
	}

	public BigDecimal pfandfreierBetragZweiteUnterhaltspflichtigePerson() throws BusinessDomainException {
		BigDecimal pfandfrei;
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2023,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(29402, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2022,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(27890, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2021,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(26265, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2019,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(24712, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2017,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(23773, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2015,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(22517, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2013,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(21912, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2011,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(21573, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2005,6,1).getDate())){
			pfandfrei =   BigDecimal.valueOf(20656, 2);
		} else {
			pfandfrei =   BigDecimal.valueOf(195);
		}
		return pfandfrei;
	}

	public int pvs() throws BusinessDomainException {
		int result = 0;
		// Federal-state key 15 gives 1; every other key, including 0 for no state, gives 0.
		if(bundeslandSchluesselBeschaeftigungsort() == 15){
			result = 1;
		}
		return result;
	}

	/**
	 * Uses the same source choice as comparisonMonthERA() and returns the ERA implementation date.
	 * The result is null when neither plant nor company has an ERA model.
	 */
	public Date startERA() throws BusinessDomainException{
		if(!mERAStartLoaded){
			mERAStartLoaded = true;
			if(getPlantFoundations() != null && getPlantFoundations().getFoundations().getEraModel() != null){
				mERAStart = getPlantFoundations().getFoundations().getEraImplementation();
			} else if(getCompanyFoundations().getFoundations().getEraModel() != null){
				mERAStart = getCompanyFoundations().getFoundations().getEraImplementation();
			}
		}
		return mERAStart;
	}

	@Override
	public BigDecimal svBbgKnappschaft() throws BusinessDomainException {
		BigDecimal bbg;
		// The monthly ceiling is annual * 30 / 360, rounded HALF_UP to cents; for example, 90,000
		// gives 7,500.00. Only uppercase 'W' selects West.
		if (marbRechtskreis() == 'W') {
			bbg = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForMinersPensionersInsurance().multiply(
					BD30).divide(BD360, 2, RoundingMode.HALF_UP);
		} else {
			bbg = getSocialInsurance().getLawAreaEast().getMaximumAssessableEarningsForMinersPensionersInsurance().multiply(
					BD30).divide(BD360, 2, RoundingMode.HALF_UP);
		}
		return bbg;
	}

	/**
	 * Annual value without conversion or rounding. It uses the same West/East choice as the
	 * monthly variant.
	 */
	public BigDecimal svBbgKnappschaftJaehrl() throws BusinessDomainException {
		BigDecimal bbg;
		if (marbRechtskreis() == 'W') {
			bbg = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForMinersPensionersInsurance();
		} else {
			bbg = getSocialInsurance().getLawAreaEast().getMaximumAssessableEarningsForMinersPensionersInsurance();
		}
		return bbg;
	}

	public BigDecimal svSagVHSatzBelastungsgrenze() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getDebtLimit();
	}
	public BigDecimal svSagDurchZusatzbeitrag() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getAdditionalDues();
	}


	/**
	 * Same 30/360 conversion as svBbgKnappschaft(). For example, an annual 62,100 gives 5,175.00.
	 */
	@Override
	public BigDecimal svBbgKvPv() throws BusinessDomainException {
		BigDecimal bbg;
		if (marbRechtskreis() == 'W') {
			bbg = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForHealthAndNursingInsurance()
			.multiply(BD30).divide(BD360, 2, RoundingMode.HALF_UP);
		} else {
			bbg = getSocialInsurance().getLawAreaEast().getMaximumAssessableEarningsForHealthAndNursingInsurance()
			.multiply(BD30).divide(BD360, 2, RoundingMode.HALF_UP);
		}
		return bbg;
	}


	@Override
	public BigDecimal svBbgKvPvJaehrl() throws BusinessDomainException {
		BigDecimal bbg;
		if (marbRechtskreis() == 'W') {
			bbg = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForHealthAndNursingInsurance();
		} else {
			bbg = getSocialInsurance().getLawAreaEast().getMaximumAssessableEarningsForHealthAndNursingInsurance();
		}
		return bbg;
	}


	/**
	 * Always reads West, whatever the employee's law area. svBbgRvAvOst() is the East counterpart.
	 */
	@Override
	public BigDecimal svBbgRvAvWest() throws BusinessDomainException {
		return getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().
		multiply(BD30).divide(BD360, 2, RoundingMode.HALF_UP);
	}


	@Override
	public BigDecimal svBbgRvAvOst() throws BusinessDomainException {
		return getSocialInsurance().getLawAreaEast().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
				BD30).divide(BD360, 2, RoundingMode.HALF_UP);
	}


	@Override
	public BigDecimal svBbgRvAv() throws BusinessDomainException {
		// Chooses between the West and East results by law area, with the same conversion as the
		// two fixed variants.
		BigDecimal bbg;
		if (marbRechtskreis() == 'W') {
			bbg = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().
			multiply(BD30).divide(BD360, 2, RoundingMode.HALF_UP);
		} else {
			bbg = getSocialInsurance().getLawAreaEast().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().
			multiply(BD30).divide(BD360, 2, RoundingMode.HALF_UP);
		}
		return bbg;
	}

	/**
	 * Annual variant with the same West/East choice as svBbgRvAv() and without the 30/360
	 * conversion.
	 */
	public BigDecimal svBbgRvAvJaehrl() throws BusinessDomainException {
		BigDecimal bbg;
		if (marbRechtskreis() == 'W') {
			bbg = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance();
		} else {
			bbg = getSocialInsurance().getLawAreaEast().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance();
		}
		return bbg;
	}

	public BigDecimal svBbgRvAvJaehrlBAV() throws BusinessDomainException {
		// 4 percent of the West annual pension and unemployment limit, rounded to cents. For
		// example, 90,000.00 gives 3,600.00.
		return  getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
				BD4).divide(BD100, 2, RoundingMode.HALF_UP);
	}

	public BigDecimal svBbgRvAvJaehrlBAV(final ContractTypeEnum vertragsart) throws BusinessDomainException {
		BigDecimal freibetrag = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
				BD4).divide(BD100, 2, RoundingMode.HALF_UP);
		// From 2018 the allowance is doubled, so 3,600.00 becomes 7,200.00. Before 2018, contract
		// type value 1 adds a flat 1,800 instead.
		if (DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2018, 0, 1).getDate())) {
			freibetrag = freibetrag.multiply(BigDecimal.valueOf(2L));
		} else {
		// vertragsart is dereferenced only in this pre-2018 branch.
		switch (vertragsart.value()) {
		case 1:
			// For example, 3,600.00 becomes 5,400.00 for contract type value 1 before 2018.
			freibetrag = freibetrag.add(BigDecimal.valueOf(1800));
			break;
		default:
			break;
		}
		}
		return freibetrag;
	}

	/**
	 * ZVK calculation values 4 and 5 map to the two new-contract types. Every other value maps to
	 * the new contract without the 1,800 addition. The VBLU variant below does the same with
	 * values 3 and 5.
	 */
	public BigDecimal svBbgRvAvJaehrlBAV(final ZvkTypeOfCalcAddContEnum vertragsartZVK) throws BusinessDomainException {
		BigDecimal freibetrag = BigDecimal.ZERO;
		switch(vertragsartZVK.value()){
		case 4:
			freibetrag = svBbgRvAvJaehrlBAV(ContractTypeEnum.CTE_Neuvertrag_mit_1800);
			break;
		case 5:
			freibetrag = svBbgRvAvJaehrlBAV(ContractTypeEnum.CTE_Neuvertrag);
			break;
		default:
			freibetrag = svBbgRvAvJaehrlBAV(ContractTypeEnum.CTE_Neuvertrag_ohne_1800);
			break;
		}
		return freibetrag;
	}

	public BigDecimal svBbgRvAvJaehrlBAV(VbluImplementationPathEnum vertragsartVBLU) throws BusinessDomainException {
		BigDecimal freibetrag = BigDecimal.ZERO;
		switch(vertragsartVBLU.value()){
		case 3:
			freibetrag = svBbgRvAvJaehrlBAV(ContractTypeEnum.CTE_Neuvertrag_mit_1800);
			break;
		case 5:
			freibetrag = svBbgRvAvJaehrlBAV(ContractTypeEnum.CTE_Neuvertrag);
			break;
		default:
			freibetrag = svBbgRvAvJaehrlBAV(ContractTypeEnum.CTE_Neuvertrag_ohne_1800);
			break;
		}
		return freibetrag;
	}


	/**
	 * The monthly allowance is the annual one divided by 12, HALF_UP to cents. For example,
	 * 7,200.00 gives 600.00.
	 */
	public BigDecimal svBbgRvAvMonatlBAV(final ContractTypeEnum vertragsart) throws BusinessDomainException {
		return svBbgRvAvJaehrlBAV(vertragsart).divide(BD12, 2, RoundingMode.HALF_UP);
	}

	public BigDecimal svBbgRvAvMonatlBAV(final ZvkTypeOfCalcAddContEnum vertragsartZVK) throws BusinessDomainException {
		return svBbgRvAvJaehrlBAV(vertragsartZVK).divide(BD12, 2, RoundingMode.HALF_UP);
	}

	/**
	 * For example, an annual 3,600.00 gives 300.00.
	 */
	public BigDecimal svBbgRvAvMonatlBAV() throws BusinessDomainException {
		return svBbgRvAvJaehrlBAV().divide(BD12, 2, RoundingMode.HALF_UP);
	}

	private BigDecimal svBbgRvAvMonatlZVKUmlage() throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		// The monthly West limit (annual * 30 / 360) is multiplied by a percentage that depends on
		// the case date. From 2022: 3 percent, rounded HALF_UP to cents. 2020 to 2021: 3 percent,
		// rounded up to whole units. 2014 to 2019: 2 percent, rounded up. Earlier: 1 percent,
		// rounded up. For example, 7,000.00 gives 210.00 under both 3 percent rules; 7,010.00
		// gives 210.30 from 2022 but 211 in 2020 to 2021.
		if (DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2022,0,1).getDate())) {
			result = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
					BD30).divide(BD360, 2, RoundingMode.HALF_UP).multiply(BD3).divide(BD100, 2, RoundingMode.HALF_UP);
		} else if (DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2020,0,1).getDate())) {
			result = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
			BD30).divide(BD360, 2, RoundingMode.HALF_UP).multiply(BD3).divide(BD100, 0, RoundingMode.UP);
		} else if (DateHelper.afterOrEqual(cCase.getValidFrom(),	new VDate(2014, 0, 1).getDate())) {
			result = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
					BD30).divide(BD360, 2, RoundingMode.HALF_UP).multiply(BD2).divide(BD100, 0, RoundingMode.UP);
		} else {
			// This branch has no percentage factor, so the monthly limit is divided by 100
			// directly. For example, 7,000.00 gives 70, and 7,000.50 gives 71 because of rounding
			// up.
			result = getSocialInsurance().getLawAreaWest().getMaximumAssessableEarningsForPensionersAndUnemploymentInsurance().multiply(
			BD30).divide(BD360, 2, RoundingMode.HALF_UP).divide(BD100, 0, RoundingMode.UP);
		}
		return result;
	}

	@Override
	public BigDecimal svBsDurchschnittlich() throws BusinessDomainException {
		// The condition below groups as three alternatives, since && binds tighter than ||. The
		// first is PGS 103 in block-time ATZ on or after the release date. The second is private
		// insurance with the reduced PHI scale. The third is private insurance with the reduced
		// VHI scale.
		BigDecimal beitragsSatz;
		if(getSocialInsurance() == null){
			beitragsSatz = BigDecimal.ZERO;
		} else if ((mEELib.marbPgs() == 103) &&
				(mEELib.marbAtzModellArt() == TypeAgePartTimeEnum.TOAPTE_BLOCKZEIT) &&
				DateHelper.afterOrEqual(cCase.getValidFrom(), mEELib.marbAtzFreistellungAb()) ||
				(mEELib.marbPKv()) && mEELib.marbBklPKv() == ContributionScalePHIEnum.CSPHIE_ERMAESSIGT ||
				(mEELib.marbPKv()) && mEELib.marbBklFKv() == ContributionScaleVHIEnum.CSE_ERMAESSIGT) {
			// For the three cases above, the reduced average applies from 2013 and the general
			// average before.
			if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2013, 0, 1).getDate())){
				beitragsSatz = getSocialInsurance().getGlobal().getAverageReducedContributionRateForAllowanceInPHI();
			} else {
				beitragsSatz = getSocialInsurance().getGlobal().getAverageGeneralContributionRateForAllowanceInPHI();
			}
		} else {
			beitragsSatz = getSocialInsurance().getGlobal().getAverageGeneralContributionRateForAllowanceInPHI();
		}
		if (DateHelper.between(cCase.getValidFrom(), new VDate(2009, 0, 1).getDate(),
				new VDate(2014, 11, 31).getDate())) {
			beitragsSatz = beitragsSatz.subtract(kvZusatzVHSatz());
		}
		return beitragsSatz;
	}

	/**
	 * Total rates read directly from the global part of the social insurance period at the
	 * position dates.
	 */
	public BigDecimal svBsGesamtAv() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getTotalContributionRateForUnemploymentInsurance();
	}

	@Override
	public BigDecimal svBsGesamtPV() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getTotalContributionRateForNursingInsurance();
	}

	public BigDecimal svBsGesamtRv() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getTotalContributionRateForPensionersInsurance();
	}


	@Override
	public BigDecimal svBsKinderlosPV() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getEESurchargeNI();
	}

	public BigDecimal svBsKnappschaftGesamt() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getTotalContributionRateForMinersPensionersInsurance();
	}

	public BigDecimal svBsPauschGfbKV() throws BusinessDomainException {
		BigDecimal beitragsSatz;
		if(getSocialInsurance() == null){
			beitragsSatz = BigDecimal.ZERO;
		} else {
			// Blanket health rate for marginal employment, taken from the global social insurance
			// values.
			beitragsSatz = getSocialInsurance().getGlobal().getBlanketContributionRateForHealthInsuranceConcerningLowIncomeEarners();
		}
		return beitragsSatz;
	}

	public BigDecimal svBsPauschGfbRv() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getBlanketContributionRateForPensionersInsuranceConcerningLowIncomeEarners();
	}

	/**
	 * Reads the formula factor at the caller's date through getSocialInsurance(Date), not at the
	 * position date.
	 */
	public BigDecimal svFaktorGleitzonenregelung(final Date validDate) throws BusinessDomainException {
		return getSocialInsurance(validDate).getGlobal().getFactorForFormula();
	}

	public BigDecimal svGeringfuegigkeitsgrenzeGfb() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getInsignificantMaximumLimitForLowIncomeEarnersAmount();
	}

	@Override
	public BigDecimal svGeringverdienerGrenze() throws BusinessDomainException {
		BigDecimal grvGrenze = BigDecimal.ZERO;
		if(cCase.getTypeOfCalculationCase()!=TypeOfCalculationCase.BescheinigungOhneGeringverdienerGrenze){
			if (marbRechtskreis() == 'W') {
				grvGrenze = getSocialInsurance().getLawAreaWest().getGeneralMarginalValueOfLowIncomeEarners();
			} else {
				grvGrenze = getSocialInsurance().getLawAreaEast().getGeneralMarginalValueOfLowIncomeEarners();
			}
			// Proration applies only when isTeilLZZVorhanden() reports a partial wage period.
			// Otherwise the full table value is returned.
			if (mEELib.isTeilLZZVorhanden()) {
				BigDecimal kalendertage = ermittelKalendertageMitarbeiterFuerKuerzungGlobalerParameter();
				// The day count is capped at 30, so a 31-day month with no reductions still uses
				// the full limit. For example, with 15 counted days the limit becomes limit * 15 /
				// 30, rounded HALF_UP to 2 places.
				if (kalendertage.compareTo(BD30) > 0) {
					kalendertage = BD30;
				}
				grvGrenze = grvGrenze.multiply(kalendertage).divide(BD30, 2, RoundingMode.HALF_UP);
			}
		} else {
			// For certification cases without the low-earner limit, a fixed 9999.99 is returned
			// instead of the table value.
			grvGrenze = BigDecimal.valueOf(999999, 2);
		}
		return grvGrenze;
	}

	/**
	 * Upper and lower Gleitzone limits at the caller's date, with the same side effect on the
	 * cached social insurance as the factor getter.
	 */
	public BigDecimal svGleitzonenObergrenze(final Date validDate) throws BusinessDomainException {
		return getSocialInsurance(validDate).getGlobal().getLowWageUntil();
	}

	public BigDecimal svGleitzonenUntergrenze(final Date validDate) throws BusinessDomainException {
		return getSocialInsurance(validDate).getGlobal().getLowWageFrom();
	}

	public BigDecimal svMbmgGfbRV() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getMinimumCalculationBasisForLowIncomeEarnersAmount();
	}

	public BigDecimal svVhSatzInsGUmlage() throws BusinessDomainException {
		return getSocialInsurance().getGlobal().getPercentInsolvencyAssessment();
	}

	public boolean tarifErhoehungsMonat() throws BusinessDomainException {
		final IncreaseInPayRatesTP iiprtp = getTariferhoehungsDatensatz();
		boolean result = false;
		if (iiprtp != null) {
			// Only months are compared. An increase valid from 15 March matches a case dated 1
			// March.
			result = DateHelper.equal(DateHelper.getFirstDayOfMonth(iiprtp.getValidFrom()), DateHelper
					.getFirstDayOfMonth(cCase.getValidFrom()));
		}
		return result;
	}

	public BigDecimal umlageAbfuehrungU1(HealthFund healthFund) throws BusinessDomainException {
		// Assessment numbers are 1-based positions in the fund's assessment array. A value of 0 or
		// below is rejected before indexing.
		AssignmentPCompanyHealthFund assesmenthf = getAssesmentPCompanyHealthFund(healthFund);
		if(assesmenthf == null){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU1(healthFund.getDomainKey(), cCase.getValidFrom());
		}
		// The assignment period is read at the position dates. The assignment itself was chosen
		// once, for the first fund passed in.
		AssignmentPCompanyHealthFundTP assesmenthfTP = assesmenthf.getAssignmentPCompanyHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(!DateHelper.equal(assesmenthfTP.getValidUntil(), VDate.getDateMax())){
			new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(assesmenthfTP.getValidUntil()), assesmenthfTP.getClassName());
		}
		// getAssessment1() selects the U1 entry. For example, 2 picks hftp.getAssessments()[1].
		int assesment = assesmenthfTP.getAssessment1();
		HealthFundTP hftp = healthFund.getHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(assesment <= 0){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU1(hftp.getShortDescription(), vPosition.getValidFrom());
		}
		Assessment ass = hftp.getAssessments()[assesment-1];
		if(ass == null){
			throw EvaluationExceptionMapper.makeNoAssessmentPercentageFoundForU1(hftp.getShortDescription(), cCase.getValidFrom());
		}
		// Returns the submit percentage of the chosen entry. umlageErstattungU1() reads the refund
		// percentage of the same entry.
		return ass.getSubmitPercentage();
	}



	/**
	 * Same selection and checks as umlageAbfuehrungU1(), returning the refund percentage.
	 */
	public BigDecimal umlageErstattungU1(HealthFund healthFund) throws BusinessDomainException {
		AssignmentPCompanyHealthFund assesmenthf = getAssesmentPCompanyHealthFund(healthFund);
		if(assesmenthf == null){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU1(healthFund.getDomainKey(), cCase.getValidFrom());
		}
		AssignmentPCompanyHealthFundTP assesmenthfTP = assesmenthf.getAssignmentPCompanyHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(!DateHelper.equal(assesmenthfTP.getValidUntil(), VDate.getDateMax())){
			new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(assesmenthfTP.getValidUntil()), assesmenthfTP.getClassName());
		}
		int assesment = assesmenthfTP.getAssessment1();
		HealthFundTP hftp = healthFund.getHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(assesment <= 0){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU1(hftp.getShortDescription(), vPosition.getValidFrom());
		}
		Assessment ass = hftp.getAssessments()[assesment-1];
		if(ass == null){
			throw EvaluationExceptionMapper.makeNoAssessmentPercentageFoundForU1(hftp.getShortDescription(), cCase.getValidFrom());
		}
		return ass.getRefundPercentage();
	}

	/**
	 * U2 uses getAssessment2() as the 1-based index and the U2-specific exceptions. Otherwise it
	 * matches U1.
	 */
	public BigDecimal umlageAbfuehrungU2(HealthFund healthFund) throws BusinessDomainException {
		AssignmentPCompanyHealthFund assesmentHF = getAssesmentPCompanyHealthFund(healthFund);
		if(assesmentHF == null){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU2(healthFund.getDomainKey(), cCase.getValidFrom());
		}
		AssignmentPCompanyHealthFundTP assesmenthfTP = assesmentHF.getAssignmentPCompanyHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(!DateHelper.equal(assesmenthfTP.getValidUntil(), VDate.getDateMax())){
			new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(assesmenthfTP.getValidUntil()), assesmenthfTP.getClassName());
		}
		int assesment = assesmenthfTP.getAssessment2();
		HealthFundTP hftp = healthFund.getHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(assesment <= 0){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU2(hftp.getShortDescription(), vPosition.getValidFrom());
		}
		Assessment ass = hftp.getAssessments()[assesment-1];
		if(ass == null){
			throw EvaluationExceptionMapper.makeNoAssessmentPercentageFoundForU2(hftp.getShortDescription(), cCase.getValidFrom());
		}
		return ass.getSubmitPercentage();
	}

	public BigDecimal umlageErstattungU2(HealthFund healthFund) throws BusinessDomainException {
		AssignmentPCompanyHealthFund assesmentHF = getAssesmentPCompanyHealthFund(healthFund);
		if(assesmentHF == null){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU2(healthFund.getDomainKey(), cCase.getValidFrom());
		}
		AssignmentPCompanyHealthFundTP assesmenthfTP = assesmentHF.getAssignmentPCompanyHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(!DateHelper.equal(assesmenthfTP.getValidUntil(), VDate.getDateMax())){
			new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(assesmenthfTP.getValidUntil()), assesmenthfTP.getClassName());
		}
		int assesment = assesmenthfTP.getAssessment2();
		HealthFundTP hftp = healthFund.getHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(assesment <= 0){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU2(hftp.getShortDescription(), vPosition.getValidFrom());
		}
		Assessment ass = hftp.getAssessments()[assesment-1];
		if(ass == null){
			throw EvaluationExceptionMapper.makeNoAssessmentPercentageFoundForU2(hftp.getShortDescription(), cCase.getValidFrom());
		}
		return ass.getRefundPercentage();
	}

	/**
	 * U3 uses getAssessment3() as the 1-based index and the U3 exceptions.
	 */
	public BigDecimal umlageAbfuehrungU3(HealthFund healthfund) throws BusinessDomainException {
		AssignmentPCompanyHealthFund assesmentHF = getAssesmentPCompanyHealthFund(healthfund);
		if(assesmentHF == null){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU3(healthfund.getDomainKey(), cCase.getValidFrom());
		}
		AssignmentPCompanyHealthFundTP assesmenthfTP = assesmentHF.getAssignmentPCompanyHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(!DateHelper.equal(assesmenthfTP.getValidUntil(), VDate.getDateMax())){
			new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(assesmenthfTP.getValidUntil()), assesmenthfTP.getClassName());
		}
		int assesment = assesmenthfTP.getAssessment3();
		HealthFundTP hftp = healthfund.getHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(assesment <= 0){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU3(hftp.getShortDescription(), vPosition.getValidFrom());
		}
		Assessment ass = hftp.getAssessments()[assesment-1];
		if(ass == null){
			throw EvaluationExceptionMapper.makeNoAssessmentPercentageFoundForU3(hftp.getShortDescription(), cCase.getValidFrom());
		}
		return ass.getSubmitPercentage();
	}

	public BigDecimal umlageErstattungU3(HealthFund healthFund) throws BusinessDomainException {
		AssignmentPCompanyHealthFund assesmentHF = getAssesmentPCompanyHealthFund(healthFund);
		if(assesmentHF == null){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU3(healthFund.getDomainKey(), cCase.getValidFrom());
		}
		AssignmentPCompanyHealthFundTP assesmenthfTP = assesmentHF.getAssignmentPCompanyHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(!DateHelper.equal(assesmenthfTP.getValidUntil(), VDate.getDateMax())){
			new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper.tomorrow(assesmenthfTP.getValidUntil()), assesmenthfTP.getClassName());
		}
		int assesment = assesmenthfTP.getAssessment3();
		HealthFundTP hftp = healthFund.getHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		if(assesment <= 0){
			throw EvaluationExceptionMapper.makeNoValidAssignmentForU3(hftp.getShortDescription(), vPosition.getValidFrom());
		}
		Assessment ass = hftp.getAssessments()[assesment-1];
		if(ass == null){
			throw EvaluationExceptionMapper.makeNoAssessmentPercentageFoundForU3(hftp.getShortDescription(), cCase.getValidFrom());
		}
		return ass.getRefundPercentage();
	}

	public HealthFund umlageKasseFirma() throws BusinessDomainException {
		HealthFund umlageKasse = null;
		// plantSettings and compSettings are read directly after the getters have loaded them. The
		// company settings apply only when the plant has no assessment health fund.
		if (getPlantSettings() != null && getPlantSettings().getSettings() != null
				&& getPlantSettings().getSettings().getRateAssessmentAccomplishingHealthFund() != null) {
			umlageKasse = plantSettings.getSettings().getRateAssessmentAccomplishingHealthFund();
		} else if (getCompanySettings() != null
				&& compSettings.getSettings() != null) {
			umlageKasse = compSettings.getSettings().getRateAssessmentAccomplishingHealthFund();
		}
		// The chosen fund, possibly null, is passed on so that a successor organisation can be
		// substituted.
		return mEELib.checkKrkFolgeOrganisation(umlageKasse, cCase.getEffectiveFrom(), cCase.getValidFrom());
	}

	/**
	 * Reads the fund period directly at the position dates. The result is not cached and no
	 * CalculationBasic is created.
	 */
	public boolean begrenzungU2MAeAufBBG(HealthFund healthFund) throws BusinessDomainException {
		HealthFundTP hftp = healthFund.getHealthFundTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
		return hftp.getU2LimittationMother();
	}

	public boolean umlagepflichtFirma() throws BusinessDomainException {
		boolean pflichtig = false;
		// Plant assessability is used only when the plant names an assessment health fund,
		// matching umlageKasseFirma().
		if (getPlantSettings() != null && plantSettings.getSettings() != null
				&& plantSettings.getSettings().getRateAssessmentAccomplishingHealthFund() != null) {
			pflichtig = plantSettings.getSettings().getAssessable();
		} else if (getCompanySettings() != null
				&& compSettings.getSettings() != null) {
			pflichtig = compSettings.getSettings().getAssessable();
		}
		return pflichtig;
	}

	public PensionschemeSettingsEnum verarbeitungBAV() throws BusinessDomainException {

		PensionschemeSettingsEnum settingsEnum;
		// Plant settings win when present, whatever value they hold.
		if(getPlantSettings() == null){
			settingsEnum = getCompanySettings().getSettings().getPensionshemeSettingsEnum();
		} else {
			settingsEnum = getPlantSettings().getSettings().getPensionshemeSettingsEnum();
		}
		// From 2016, an employee-level deviation flips between yearly and pro-rata reduction. Any
		// value other than yearly becomes yearly.
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2016, 0, 1).getDate())){
			if(mEELib.abweichendeBAVEinstellung()){
				// For example, a yearly setting with a deviating employee becomes pro rata, and a
				// pro-rata setting becomes yearly.
				settingsEnum = (settingsEnum == PensionschemeSettingsEnum.PSE_ABBAU_JAEHRLICH) ? PensionschemeSettingsEnum.PSE_ABBAU_PRO_RATA : PensionschemeSettingsEnum.PSE_ABBAU_JAEHRLICH;
			}
		}
		return settingsEnum;
	}

	public ZvkSettingsEnum verarbeitungZVK(boolean isZusatzbeitrag) throws BusinessDomainException {
		ZvkSettingsEnum settingsEnum = ZvkSettingsEnum.ZSE_ABBAU_MONATLICH;
		// Before 2018, and for non-additional contributions, the result is always monthly
		// reduction.
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2018, 0, 1).getDate())){
			if(isZusatzbeitrag){
				if(getPlantSettings() == null){
					settingsEnum = getCompanySettings().getSettings().getZvkSettings();
				} else {
					settingsEnum = getPlantSettings().getSettings().getZvkSettings();
				}
			}
		}
		return settingsEnum;
	}

	/**
	 * Reads a flag held directly on the company settings object rather than on its nested
	 * settings.
	 */
	public boolean vertraglicheEinrechnungBAV() throws BusinessDomainException {
		return getCompanySettings().getStipulationToEvaluatePensionshemeInAgePartTime();
	}

	/**
	 * Fixed percentages paired with the pfandfreier tables: 30 for the debtor, 20 for the first
	 * dependant and 10 for each further dependant.
	 */
	public BigDecimal vHSatzPfandfreierAnteilDritteUnterhaltspflichtigePerson()
	throws BusinessDomainException {
		return BigDecimal.TEN;
	}

	public BigDecimal vHSatzPfandfreierAnteilErsteUnterhaltspflichtigePerson()
	throws BusinessDomainException {
		return BD20;
	}

	public BigDecimal vHSatzPfandfreierAnteilFuenfteUnterhaltspflichtigePerson()
	throws BusinessDomainException {
		return BigDecimal.TEN;
	}

	public BigDecimal vHSatzPfandfreierAnteilSchuldner()
	throws BusinessDomainException {
		return BD30;
	}

	public BigDecimal vHSatzPfandfreierAnteilVierteUnterhaltspflichtigePerson()
	throws BusinessDomainException {
		return BigDecimal.TEN;
	}

	public BigDecimal vHSatzPfandfreierAnteilZweiteUnterhaltspflichtigePerson()
	throws BusinessDomainException {
		return BigDecimal.TEN;
	}



	/**
	 * Percentage of the pay-rate increase record chosen by getTariferhoehungsDatensatz().
	 */
	public BigDecimal vhSatzTariferhoehung() throws BusinessDomainException {
		return getTariferhoehungsDatensatz().getPercentOfIncrease();
	}

	/**
	 * Same threshold dates as the pfandfreier tables. For example, a case dated August 2023 gives
	 * 4,298.81, and a 2010 position with a pre-2013 case gives 3,020.06.
	 */
	public BigDecimal vollpfaendbarOberhalb() throws BusinessDomainException {
		BigDecimal vollPfaendbarBis;
		if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2023,6,1).getDate())){
			vollPfaendbarBis = BigDecimal.valueOf(429881, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2022,6,1).getDate())){
			vollPfaendbarBis = BigDecimal.valueOf(407772, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2021,6,1).getDate())){
			vollPfaendbarBis = BigDecimal.valueOf(384008, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2019,6,1).getDate())){
			vollPfaendbarBis = BigDecimal.valueOf(361308, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2017,6,1).getDate())){
			vollPfaendbarBis = BigDecimal.valueOf(347579, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2015,6,1).getDate())){
			vollPfaendbarBis = BigDecimal.valueOf(329209, 2);
		} else if(DateHelper.afterOrEqual(cCase.getValidFrom(), new VDate(2013,6,1).getDate())){
			vollPfaendbarBis = BigDecimal.valueOf(320367, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2011,6,1).getDate())){
			vollPfaendbarBis = BigDecimal.valueOf(315415, 2);
		} else if(DateHelper.afterOrEqual(vPosition.getValidFrom(), new VDate(2005,6,1).getDate())){
			vollPfaendbarBis = BigDecimal.valueOf(302006, 2);
		} else {
			vollPfaendbarBis = BigDecimal.valueOf(2850);
		}
		return vollPfaendbarBis;
	}

	/**
	 * Value types for ERA bookings come from numbered slots of the ERA model period. The six
	 * getters below each read a different slot.
	 */
	public ValueType werartFuerEinfuehrungsdifferenz() throws BusinessDomainException {
		return getERAModellTP().getValueType1();
	}

	public ValueType werartFuerUeberschreiterAusgleichsBetrag() throws BusinessDomainException {
		return getERAModellTP().getValueType4();
	}

	public ValueType werartFuerUeberschreiterZulage() throws BusinessDomainException {
		return getERAModellTP().getValueType5();
	}

	public ValueType werartFuerUnterschreiterAusgleichsBetrag() throws BusinessDomainException {
		return getERAModellTP().getValueType2();
	}

	public ValueType werartFuerUnterschreiterHeranfuehrungsBetrag() throws BusinessDomainException {
		return getERAModellTP().getValueType3();
	}

	public ValueType werartFuerUnterschreiterVerrechneteUeTZulage() throws BusinessDomainException {
		return getERAModellTP().getValueType7();
	}

	public BigDecimal wochenstundenERAModel() throws BusinessDomainException {
		return getERAModellTP().getBasicHours();
	}

	private ZVK getRecipientZvk() throws BusinessDomainException {
		if (!mZvkRecipientLoaded) {
			mZvkRecipientLoaded = true;
			try {
				// Read at the position dates, unlike getRecipientVblu(), which uses the case
				// dates.
				mZvkRecipientTP = mEELib.zvKasse().getRecipientTP(vPosition.getEffectiveFrom(), vPosition.getValidFrom());
				if (!DateHelper.equal(mZvkRecipientTP.getValidUntil(), VDate.getDateMax())) {
					new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper
							.tomorrow(mZvkRecipientTP.getValidUntil()), mZvkRecipientTP.getClassName());
				}
			} catch (final BusinessDomainException e) {
				throw e;
			}
		}
		// A history exception from the recipient lookup is passed on to the caller here.
		return mZvkRecipientTP.getZVK();
	}

	public BigDecimal zvkGrenzeEroehungsUmlage() throws BusinessDomainException {
		if (!grenzeErhoehungsUmlageLoaded) {
			grenzeErhoehungsUmlageLoaded = true;
			final ZVK steuerungZVK = getRecipientZvk();
			grenzeErhoehungsUmlage = steuerungZVK.getMarginalValueAddAssessmentEr();
			// For example, a duplication month of 12 matches a case in December, where getMonth()
			// returns 11.
			final VDate cFrom = new VDate(cCase.getValidFrom());
			// VDate months are zero-based, while the duplication month is compared as a 1-based
			// number, hence the minus 1. In that month, when EGA amounts exist, the duplication
			// limit replaces the normal one.
			if ((cFrom.getMonth()) == steuerungZVK.getDuplicationMonth() - 1 && isEGAVorhandenImVerdoppelungsmonat()) {
					grenzeErhoehungsUmlage = steuerungZVK.getDuplicationDuesAddAssessmentER();
			}
		}
		return grenzeErhoehungsUmlage;
	}

	public BigDecimal zvkMaximalGrenze() throws BusinessDomainException {
		if (!maximalGrenzeLoaded) {
			maximalGrenzeLoaded = true;
			final ZVK steuerungZVK = getRecipientZvk();
			maximalGrenze = steuerungZVK.getMaximumAmount();
			final VDate cFrom = new VDate(cCase.getValidFrom());
			// In the duplication month with EGA present, the maximum amount is doubled.
			if (cFrom.getMonth() == steuerungZVK.getDuplicationMonth() - 1 && isEGAVorhandenImVerdoppelungsmonat()) {
				maximalGrenze = steuerungZVK.getMaximumAmount().multiply(BD2);
			}
		}
		return maximalGrenze;
	}

	/**
	 * Sums the results of value types 100903 and 100908 in the case history. The flag field is
	 * only ever set to true, so once EGA has been found, later calls keep returning true.
	 */
	private boolean isEGAVorhandenImVerdoppelungsmonat() {
		BigDecimal betragEGA = BigDecimal.ZERO;
		// Items of both value types in the case history at the case dates are summed. Positive and
		// negative results can cancel to zero.
		ValuePosition[] vpArray = cCase.getValuePositionHistory().getItems(100903, cCase.getEffectiveFrom(), cCase
				.getValidFrom());
		for (final ValuePosition vPos : vpArray) {
			betragEGA = betragEGA.add(vPos.getResult());
		}
		vpArray = cCase.getValuePositionHistory().getItems(100908, cCase.getEffectiveFrom(), cCase.getValidFrom());
		for (final ValuePosition vPos : vpArray) {
			betragEGA = betragEGA.add(vPos.getResult());
		}
		if (!BigDecimalMapper.isZeroOrNull(betragEGA)) {
			egaVorhandenImVerdoppelungsmonat = true;
		}
		return egaVorhandenImVerdoppelungsmonat;
	}

	/**
	 * Monthly lump-sum limits read from the ZVK recipient. The GV variant below reads a separate
	 * field.
	 */
	public BigDecimal zvkMtlPauschalGrenze() throws BusinessDomainException {
		return getRecipientZvk().getMonthlyLumpSumLimit();
	}

	public BigDecimal zvkMtlPauschalGrenzeGV() throws BusinessDomainException {
		return getRecipientZvk().getMonthlyLumpSumLimitGI();
	}

	/**
	 * True when the assignment carries a non-zero monthly recapitalisation amount. A missing
	 * assignment gives false.
	 */
	public boolean zvkSanierungsGeldAlsBetrag() throws BusinessDomainException {
		boolean result = false;
		final Recipient zvk = mEELib.zvKasse();
		AssignmentPCompanyZVKTP assign = getAssesmentPCompanyZVK(zvk);
		if(assign != null && assign.getMonthlyrecapitalisationAmount().compareTo(BigDecimal.ZERO) != 0){
			result = true;
		}
		return result;
	}

	public TypeOfZvkEnum zvkInstitution() throws BusinessDomainException {
		return getRecipientZvk().getTypeOfZvk();
	}

	/**
	 * The employer ZVK tax-free ceiling is the date-dependent percentage of the monthly West
	 * ceiling computed by svBbgRvAvMonatlZVKUmlage().
	 */
	public BigDecimal zvkSteuerfreiGrenzeUmlageAG() throws BusinessDomainException {
		return svBbgRvAvMonatlZVKUmlage();
	}

	/**
	 * The ZVK percentages below come straight from the recipient period. getRecipientZvk() passes
	 * any lookup exception on.
	 */
	public BigDecimal zvkVhSatzAREV() throws BusinessDomainException {
		return getRecipientZvk().getPartLiableForSIPercentage();
	}

	public BigDecimal zvkVHSatzSanierungsgeld() throws BusinessDomainException {
		return getRecipientZvk().getRecapitalisationPercentage();
	}

	public BigDecimal zvkVhSatzUmlageAg() throws BusinessDomainException {
		return getRecipientZvk().getAssessmentErPercentage();
	}

	public BigDecimal zvkVhSatzUmlageAn() throws BusinessDomainException {
		return getRecipientZvk().getAssessmentEePercentage();
	}

	public BigDecimal zvkVhSatzZusatzbeitragAg() throws BusinessDomainException {
		return getRecipientZvk().getAddContErPercentage();
	}

	public BigDecimal zvkVhSatzZusatzbeitragAn() throws BusinessDomainException {
		return getRecipientZvk().getAddContEePercentage();
	}

	public BigDecimal zvkVhSatzZusatzUmlageAG() throws BusinessDomainException {
		return getRecipientZvk().getAddAssesmentErPercentage();
	}

	public BigDecimal zvkVhSatzZusZusatzbeitragAG() throws BusinessDomainException {
		return getRecipientZvk().getExtraAddContributionEr();
	}

	public BigDecimal marbVbluVHSatzAN() throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		result = mEELib.marbVbluVHSatzAN();
		// An employee-level VBLU rate of zero means none is set, and the recipient's rate is used.
		// The employer variant below works the same way.
		if(result.compareTo(BigDecimal.ZERO) == 0){
			result = getRecipientVblu().getContPercEE();
		}
		return result;
	}

	public BigDecimal marbVbluVHSatzAG() throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		result = mEELib.marbVbluVHSatzAG();
		if(result.compareTo(BigDecimal.ZERO) == 0){
			result = getRecipientVblu().getContPercER();
		}
		return result;
	}

	private VBLU getRecipientVblu() throws BusinessDomainException {
		if (!mVbluRecipientLoaded) {
			mVbluRecipientLoaded = true;
			try {
				// Read at the case dates. The CalculationBasic combines the position's effective
				// date with the day after the recipient period ends.
				mVbluRecipientTP = mEELib.vblu().getRecipientTP(cCase.getEffectiveFrom(), cCase.getValidFrom());
				if (!DateHelper.equal(mVbluRecipientTP.getValidUntil(), VDate.getDateMax())) {
					new CalculationBasic(cCase.getEmployee(), vPosition.getEffectiveFrom(), DateHelper
							.tomorrow(mVbluRecipientTP.getValidUntil()), mVbluRecipientTP.getClassName());
				}
			} catch (final BusinessDomainException e) {
				throw e;
			}
		}
		return mVbluRecipientTP.getVBLU();
	}

	@Override
	public BigDecimal svBezugsgroesseAV() throws BusinessDomainException {
		BigDecimal result = BigDecimal.ZERO;
		// Here both 'W' and 'w' select West, while the sv ceiling methods above test only 'W'.
		switch (marbRechtskreis()) {
		case 'W':
		case 'w':
			result = getSocialInsurance().getLawAreaWest().getCalculationBasisForContributionOfUnemploymentInsurance();
			break;
		default:
			result = getSocialInsurance().getLawAreaEast().getCalculationBasisForContributionOfUnemploymentInsurance();
		break;
		}
		return result;
	}

	public Date startDatumAAG() throws BusinessDomainException {
		// Defaults to the company calculation start. The DEUV sender's AAG start date overrides it
		// when the sender and its period exist.
		Date startDatumAAG = firmaBerechnungsStart();
		// Reads company settings directly, bypassing the cached getCompanySettings(). An exception
		// from this call propagates.
		CompanySettings companySettings = mEELib.marbFirma().getCompanySettings(
				cCase.getEffectiveFrom(), cCase.getValidFrom());
		if (companySettings != null) {
			DEUVSender deuvSender = companySettings.getDEUVSender();
			if (deuvSender != null) {
				DEUVSenderTP deuvSenderTP = deuvSender.getDEUVSenderTP(
						cCase.getEffectiveFrom(), cCase.getValidFrom());
				if (deuvSenderTP != null) {
					startDatumAAG = deuvSenderTP.getDateOfStartAAG();
				}
			}
		}
		return startDatumAAG;
	}

	/**
	 * Reference amounts and minimum bases for disabled employees are read directly from the West
	 * or East law-area part of the social insurance period.
	 */
	public BigDecimal bezugsgroesseRVAVBehinderteWest() throws BusinessDomainException{
		return getSocialInsurance().getLawAreaWest().getBasicAmountForPensionersAndUnemploymentInsurance();
	}

	public BigDecimal bezugsgroesseRVAVBehinderteOst() throws BusinessDomainException{
		return getSocialInsurance().getLawAreaEast().getBasicAmountForPensionersAndUnemploymentInsurance();
	}

	public BigDecimal mindestBemessGrundKVPVBehinderteWest() throws BusinessDomainException{
		return getSocialInsurance().getLawAreaWest().getMinimumCalculationBasisForContributionOfHealthAndNursingInsurance();
	}

	public BigDecimal mindestBemessGrundKVPVBehinderteREHAWest() throws BusinessDomainException{
		return getSocialInsurance().getLawAreaWest().getCalculationBasisForContributionOfHealthAndNursingInsurance();
	}

	public BigDecimal mindestBemessGrundRVBehinderteWest() throws BusinessDomainException{
		return getSocialInsurance().getLawAreaWest().getMinimumCalculationBasisForContributionOfPensionersInsurance();
	}

	public BigDecimal mindestBemessGrundRVBehinderteOst() throws BusinessDomainException{
		return getSocialInsurance().getLawAreaEast().getMinimumCalculationBasisForContributionOfPensionersInsurance();
	}

	public BigDecimal mindestBemessGrundRVAVBehinderteREHAWest() throws BusinessDomainException{
		return getSocialInsurance().getLawAreaWest().getCalculationBasisForContributionOfPensionersAndUnemploymentInsurance();
	}

	public BigDecimal mindestBemessGrundRVAVBehinderteREHAOst() throws BusinessDomainException{
		return getSocialInsurance().getLawAreaEast().getCalculationBasisForContributionOfPensionersAndUnemploymentInsurance();
	}

	public ChildAllowanceTP getChildAllowances(Date effectiveUntil, Date validUntil) throws BusinessDomainException {
		// Only validUntil is used. The first entry is returned, or null when none exists.
		ChildAllowanceTP[] childAllowances = ChildAllowance.getChildAllowances(validUntil);
		if (childAllowances.length > 0){
			return childAllowances[0];
		}
		return null;
	}
}
