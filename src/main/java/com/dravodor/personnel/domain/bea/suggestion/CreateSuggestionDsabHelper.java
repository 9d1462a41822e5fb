/*
 * Builds a BeaDsab record set for an employee who leaves or is treated as leaving, from the DSAB
 * preset of the advice and the employee's stored histories. createDsab first checks the preset and
 * works out the withdrawal date and the number of accounting months. It then lets the superclass
 * build the dataset, may move the date of entry, and fills the blocks in a fixed order. The blocks
 * pass state through fields: DBAZ stores care times that DBEN reads, DBEN stores its earliest
 * month for DBFZ, and DBKE shortens the DBFZ end dates. Every history query filters by the
 * employee and by records effective at mEffectiveTimePoint, the day after the journalized-until
 * date.
 */
package com.dravodor.personnel.domain.bea.suggestion;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.bea.BeaAdvice;
import com.dravodor.personnel.domain.bea.basics.BasicRecord;
import com.dravodor.personnel.domain.bea.basics.GrundFiktivBruttoEnum;
import com.dravodor.personnel.domain.bea.dbab.BeaDbab;
import com.dravodor.personnel.domain.bea.dbag.BeaDbag;
import com.dravodor.personnel.domain.bea.dban.BeaDban;
import com.dravodor.personnel.domain.bea.dbaz.BeaDbaz;
import com.dravodor.personnel.domain.bea.dben.BeaDben;
import com.dravodor.personnel.domain.bea.dbfz.BeaDbfz;
import com.dravodor.personnel.domain.bea.dbke.BeaDbke;
import com.dravodor.personnel.domain.bea.dbna.BeaDbna;
import com.dravodor.personnel.domain.bea.dbsa.BeaDbsa;
import com.dravodor.personnel.domain.bea.dbsb.BeaDbsb;
import com.dravodor.personnel.domain.bea.dbse.BeaDbse;
import com.dravodor.personnel.domain.bea.dsab.BeaDsab;
import com.dravodor.personnel.domain.bea.mapper.BeaExceptionMapper;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTPPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.tax.ITaxPersistencyManager;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionHistory;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.employee.work.ReasonChangeOfWorkingTimeEnum;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Most fields read and written here are inherited: employee, employment, entry and withdrawal
 * dates, month arrays and care times. The methods below pass state to each other through these
 * fields, so they must run in the order that createDsab and fillDsab use.
 */
public class CreateSuggestionDsabHelper extends CreateSuggestionHelper {

	/**
	 * Value type from the preset that marks vacation compensation. isUrlaubsAbgeltung compares
	 * value type keys against it, and when it is null no value position counts as vacation
	 * compensation.
	 */
	private ValueType mWertartUrlaubsAbgeltung;

	/**
	 * Notice flags and dates. fillFromPresetAndCheckCondition sets them on every run, and
	 * createAndFillDbke writes 'J' for the written-notice flag and the operational-dismissal flag
	 * when they are true.
	 */
	private boolean mKuendigungSchriftl;
	private boolean mAGHaetteArbverhaeltnisGekuendigt;
	private Date mHaetteKuendigungAm;
	private Date mHaetteKuendigungZum;
	private boolean mHaetteKuendigungBetriebsbedingt;
	/**
	 * Last payroll month from the preset, moved to the last day of its month. It is cleared when
	 * it falls in the month of withdrawal. When set, it bounds the DBEN accounting months and
	 * becomes avletztrl in DBKE.
	 */
	private Date mLetzteEntgeltabrechnung;

	/**
	 * Set by fillFreistellungsDaten when getAbsentTimeUBF returns an absence. createAndFillDbke
	 * then marks the irrevocable release and moves bvend.
	 */
	private boolean mIsUnwiderruflicheFreistellung;

	/**
	 * Start of that release: the valid-from of the first absence returned by getAbsentTimeUBF.
	 */
	private Date mDateUnwiderruflicheFreistellung;

	/**
	 * Begin of the earliest DBEN month that has amounts. It stays null when no month had data, and
	 * createAndFillDbfz drops short absences only when it is set.
	 */
	private Date minAbrMonatOfDben;

	public CreateSuggestionDsabHelper() {
		super();
	}

	/**
	 * Takes the DSAB preset from the advice and fixes the effective time point at the day after
	 * the employee's journalized-until date. Every history query below reads records effective at
	 * that point.
	 */
	public CreateSuggestionDsabHelper(final BeaAdvice advice) {
		super(advice);

		mPresetDsab = advice.getPresetDsab();
		mEffectiveTimePoint = DateHelper.tomorrow(mEmployee.getJournalizedUntil());
	}

	/**
	 * Order matters here. The preset check sets the withdrawal date, month count, valid time point
	 * and month arrays before the superclass builds the dataset, and the date of entry is adjusted
	 * before any block reads it. Throws BusinessDomainException when a preset condition fails.
	 */
	public BeaDsab createDsab() throws BusinessDomainException {

		fillFromPresetAndCheckCondition();

		super.createDataset();

		// Same value that the advice constructor stored in mEffectiveTimePoint, computed again
		// from the journalized-until date.
		final Date effectiveTimePoint = DateHelper.tomorrow(mEmployee.getJournalizedUntil());
		// Absences with key 1.6 that are effective at that point, newest valid-from first, so
		// index 0 is the most recent one.
		final EEAbsentTimeTP[] eeAbsentTimesTP = EEAbsentTimeTPPersistencyManager.queryAll(
				new Order[] { Order.desc("validfrom") },
				Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidemployee", mEmployee.getObjectid()),
						Restrictions.eq("deleted", "F"),
						Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
						Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
						Restrictions.eq("deuvabsenttimekey", "1.6") }),
				true);
		if (eeAbsentTimesTP.length > 0) {
			// The day after that absence ends becomes a fictive date of entry. Example: an absence
			// ending on the 30th gives the 1st of the next month. It replaces mDateOfEntry only if
			// it is later than the current one and the employment's date of withdrawal lies after
			// it, so the entry never moves past the withdrawal.
			final Date fictiveDateOfEntry = DateHelper.tomorrow(eeAbsentTimesTP[0].getValidUntil());
			if (DateHelper.after(fictiveDateOfEntry, mDateOfEntry)) {
				final Employment employment = mEmployee
						.getEmploymentWithLastDateOfWithdrawal(DateHelper.tomorrow(mEmployee.getJournalizedUntil()));
				if (employment != null && employment.getDateOfWithDrawal() != null
						&& DateHelper.after(employment.getDateOfWithDrawal(), fictiveDateOfEntry))
					mDateOfEntry = fictiveDateOfEntry;
			}
		}

		final BeaDsab dsab = fillDsab();

		return dsab;
	}

	/**
	 * Fills every block on the same BeaDsab. DBAZ must run before DBEN because it fills
	 * mCareTimes. DBEN must run before DBFZ because it sets minAbrMonatOfDben. DBFZ must run
	 * before DBKE because DBKE shortens the DBFZ end dates.
	 */
	private BeaDsab fillDsab() throws BusinessDomainException {
		final BeaDsab dsab = new BeaDsab();

		dsab.setVersionsnr(4);

		BasicRecord basicRecord = fillBasicRecordOfDataSet();
		dsab.setBasicRecord(basicRecord);

		createAndFillDbna(dsab);

		createAndFillDban(dsab);

		createAndFillDbag(dsab);

		createAndFillDbab(dsab);

		createAndFillDbse(dsab);

		createAndFillDbsa(dsab);

		createAndFillDbsb(dsab);

		createAndFillDbaz(dsab);

		createAndFillDben(dsab);

		createAndFillDbfz(dsab);

		/* create and filling of DBHA not necessary */
		createAndFillDbha(dsab);

		createAndFillDbke(dsab);

		return dsab;
	}

	/**
	 * Reads the preset and rejects it when required data is missing or the period is too long. It
	 * then derives the withdrawal date, the number of accounting months and empty month arrays for
	 * the later steps.
	 */
	private void fillFromPresetAndCheckCondition() throws BusinessDomainException {

		mGueltigFuer = mPresetDsab.getGueltigFuer();
		if (mGueltigFuer == null) {
			throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("mGueltigFuer");
		}
		// The valid-for date must not be after the effective time point, that is, not after the
		// day following the journalized-until date.
		if (DateHelper.after(mGueltigFuer, mEffectiveTimePoint)) {
			throw BeaExceptionMapper.makeCondtionDsabNotFulfilledDomainException(
					"das gültig ab der Vorgabe muss in einem journalisierten Zeitraum liegen.");
		}

		mWertartUrlaubsAbgeltung = mPresetDsab.getUrlaubsAbgeltung();

		// Moved to the last day of its month, so only the month of the preset date matters.
		if (mPresetDsab.getLetzteEntgeltabrechnung() != null)
			mLetzteEntgeltabrechnung = DateHelper.getLastDayOfMonth(mPresetDsab.getLetzteEntgeltabrechnung());

		// Withdrawal date looked up from the valid-for date at the effective time point. A null
		// result means none was found, and a fictive one is derived from an EKT absence.
		mDateOfWithdrawal = mEmployee.getNextDateOfWithdrawal(mGueltigFuer, mEffectiveTimePoint);
		if (mDateOfWithdrawal == null) {

			// no date of withdrawal: the absent time EKT yields a fictive one
			EEAbsentTimeTP[] eeAbsentTimesTP = getAbsentTimeEKT(mPresetDsab.getGueltigFuer());
			if (eeAbsentTimesTP.length == 0) {
				throw BeaExceptionMapper.makeCondtionDsabNotFulfilledDomainException(
						"kein Austrittsdatum und keine Fehlzeit Aussteuerung im aktuellen, journalisierten Beschäftigungszeitraum vorhanden");
			}
			// The day before the first returned EKT absence begins becomes the fictive withdrawal,
			// and the flag makes DBKE use it as bvend. Example: an absence starting on the 1st of
			// a month gives the last day of the previous month.
			mDateOfWithdrawal = DateHelper.yesterday(eeAbsentTimesTP[0].getValidFrom());
			mIsFiktivesAustrittsdatum = true;

			// an absent time (2.5, 4.1, 4.11, 4.2, 4.3, 8.1) ending right before
			// moves the date of withdrawal to the day before it
			final Date ende = DateHelper.yesterday(eeAbsentTimesTP[0].getValidFrom());
			Order[] sort = { Order.desc("validfrom") };
			// Looks for an absence with one of the listed keys whose validuntil equals that day
			// exactly, newest first.
			EEAbsentTimeTP[] eeAbsentTimesTPagain = EEAbsentTimeTPPersistencyManager.queryAll(sort,
					Restrictions.conjunction(new Criterion[] {
							Restrictions.eq("oidemployee", mEmployee.getObjectid()),
							Restrictions.eq("deleted", "F"),
							Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
							Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
							Restrictions.eq("validuntil", DateMapper.toString(ende)),
							Restrictions.disjunction(new Criterion[] { Restrictions.eq("deuvabsenttimekey", "2.5"),
									Restrictions.eq("deuvabsenttimekey", "4.1"), Restrictions.eq("deuvabsenttimekey", "4.11"),
									Restrictions.eq("deuvabsenttimekey", "4.2"), Restrictions.eq("deuvabsenttimekey", "4.3"),
									Restrictions.eq("deuvabsenttimekey", "8.1") }) }),
					true);
			if (eeAbsentTimesTPagain.length > 0) {
				// Example: such an absence from the 10th to the 31st moves the withdrawal to the
				// 9th.
				mDateOfWithdrawal = DateHelper.yesterday(eeAbsentTimesTPagain[0].getValidFrom());
			}
		}

		// if LetzteEntgeltabrechnung is in the month of withdrawal, it is
		// ignored
		if (mLetzteEntgeltabrechnung != null && mDateOfWithdrawal != null && DateHelper.equal(DateHelper.getLastDayOfMonth(mDateOfWithdrawal),
				DateHelper.getLastDayOfMonth(mLetzteEntgeltabrechnung)))
			mLetzteEntgeltabrechnung = null;

		// Number of months between the valid-for date and the withdrawal, as counted by
		// PDateHelper. More than 24 is rejected, and the count sizes both month arrays below.
		mAnzMonths = PDateHelper.countAffectedMonths(mDateOfWithdrawal, mGueltigFuer);
		if (mAnzMonths > 24) {
			throw BeaExceptionMapper.makeCondtionDsabNotFulfilledDomainException("zwischen dem gültig für der Vorgabe und dem folgenden Austritt liegen mehr als 24 Monate, " + mAnzMonths);
		}

		mKuendigungSchriftl = false;

		mAGHaetteArbverhaeltnisGekuendigt = false;

		mHaetteKuendigungAm = null;
		mHaetteKuendigungZum = null;
		if (mAGHaetteArbverhaeltnisGekuendigt) {
			if (mHaetteKuendigungAm == null) {
				throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("(Arbeitgeber hätte Arbeitsverhältnis gekündigt) wenn ja, am");
			}
			if (mHaetteKuendigungZum == null) {
				throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("(Arbeitgeber hätte Arbeitsverhältnis gekündigt) wenn ja, zum");
			}
		}

		mHaetteKuendigungBetriebsbedingt = false;

		mBearbeiterEntgelt = mPresetDsab.getBearbeiterEntgelt();

		mBearbeiterPersonal = mPresetDsab.getBearbeiterPersonal();

		// Empty month arrays with mAnzMonths slots. createAndFillDbenFirst reads them after an
		// inherited initializer has filled them and treats index 0 as the first month it handles.
		mAbrMonatVon = new Date[mAnzMonths];
		mAbrMonatBis = new Date[mAnzMonths];

		// Later history lookups use the withdrawal date as valid time point, for example the plant
		// place for DBAB and the tax year for DBSE.
		mValidTimePoint = mDateOfWithdrawal;
	}

	/**
	 * Creates the DBNA record on the dataset and lets the inherited mBeaEmployee fill it. DBAN
	 * below works the same way.
	 */
	private BeaDbna createAndFillDbna(final BeaDsab dsba) throws BusinessDomainException {
		final BeaDbna result = dsba.createDbna();
		return mBeaEmployee.fillDbna(result);
	}

	private BeaDban createAndFillDban(final BeaDsab dsba) throws BusinessDomainException {
		final BeaDban result = dsba.createDban();
		return mBeaEmployee.fillDban(result);
	}

	/**
	 * DBAG is filled by a separate helper that receives this helper so it can read its state.
	 */
	private void createAndFillDbag(final BeaDsab dsab) {

		final BeaDbag result = dsab.createDbag();

		getCreateSuggestionDbagHelper().fillDbag(this, result);
	}

	/**
	 * DBAB is written only when the plant is the employer, the employment has a plant place, and
	 * that place has a history entry at the effective and valid time points. Otherwise no DBAB
	 * record is created.
	 */
	private void createAndFillDbab(final BeaDsab dsab) {

		if (!plantIsEmployer)
			return;

		if (mEmployment.getPlantPlace() == null)
			return;

		final PlantPlaceTP plantPlaceTP = mEmployment.getPlantPlace().getHistory().getItemOrNull(mEffectiveTimePoint, mValidTimePoint);
		if (plantPlaceTP == null)
			return;

		final BeaDbab result = dsab.createDbab();
		fillDbab(result, plantPlaceTP);
	}

	/**
	 * Builds the tax-data list. It starts with one entry for the tax valid at the start of the
	 * period and adds one more each time the tax bracket, child relief or percentage split changes
	 * within the same calendar year.
	 */
	private void createAndFillDbse(final BeaDsab dsab) throws BusinessDomainException {

		final List<BeaDbse> dbseList = new ArrayList<>();

		BeaDbse dbse = dsab.createDbse();
		dbse.init();

		final Date beginOfYear = DateHelper.getFirstDayOfYear(mValidTimePoint);
		// The start is the latest of entry date, start of the withdrawal year and start of
		// calculation. The period ends on the last day of that start's year.
		final Date from = DateHelper.max(new Date[] { mDateOfEntry, beginOfYear, mStartOfCalculation });
		final Date until = DateHelper.getLastDayOfYear(from);
		final Tax tax = mEmployee.getTax(mEffectiveTimePoint, from);

		// The first entry carries no change date; only later entries get aestedatbeg.
		dbse.setAestedatbeg(null);
		dbse.setStkl(tax.getTaxBracket());
		dbse.setFkt(tax.getPercentageSplit());
		dbse.setKindfrb(tax.getChildRelief());

		Tax taxPrevious = tax;
		dbseList.add(dbse);

		int i = 0;

		// read all taxes to selection period
		final Criterion filters = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidemployee", mEmployee.getObjectid()),
				Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("validfrom", DateMapper.toString(taxPrevious.getValidUntil())), });
		final Tax[] taxs = UtilitiesManager.getBean("taxPersistencyManager", ITaxPersistencyManager.class)
				.query(new Order[] { Order.asc("validfrom") }, filters, true);

		// set 'aestedatbeg' when string of DBSE data changed
		while (i < taxs.length && DateHelper.before(taxPrevious.getValidUntil(), VDate.getDateMax())
				&& DateHelper.before(taxPrevious.getValidUntil(), until)) {

			// Each pass reads taxs[i] and then advances i; the loop ends after the last element
			// or once the last tax read reaches the end of the year.
			if (taxs.length > 0) {
				// Example: bracket 1 ending mid-year, followed by bracket 3, adds a second entry
				// dated at the start of bracket 3. A following record with the same three values
				// adds nothing but still becomes taxPrevious.
				if (taxs[i].getTaxBracket() != taxPrevious.getTaxBracket()
						|| !PBigDecimalMapper.isEqual(taxs[i].getChildRelief(), taxPrevious.getChildRelief())
						|| !PBigDecimalMapper.isEqual(taxs[i].getPercentageSplit(), taxPrevious.getPercentageSplit())) {

					dbse = dsab.createDbse();
					dbse.init();

					dbse.setAestedatbeg(taxs[i].getValidFrom());

					dbse.setStkl(taxs[i].getTaxBracket());
					dbse.setFkt(taxs[i].getPercentageSplit());
					dbse.setKindfrb(taxs[i].getChildRelief());

					dbseList.add(dbse);
				}

				taxPrevious = taxs[i];
				++i;
			}
		}

		dsab.setDbse(dbseList.toArray(new BeaDbse[dbseList.size()]));
		// setDbse leaves the flag alone; the record writer reads the block only with the flag
		dsab.setMmDbse(!dbseList.isEmpty());
	}

	/**
	 * Payroll data is read from up to 60 months before the withdrawal month, but never from before
	 * the entry date or the start of calculation. Example: a withdrawal in month M gives the first
	 * day of month M-60, unless entry or start of calculation is later.
	 */
	private void createAndFillDbsa(final BeaDsab dsab) throws BusinessDomainException {

		final BeaDbsa result = dsab.createDbsa();

		// bis zu 60 Monate vor dem Austrittsmonat
		Date minDate = DateHelper.addMonths(DateHelper.getFirstDayOfMonth(mDateOfWithdrawal), -60);
		minDate = DateHelper.max(new Date[] { minDate, mDateOfEntry, mStartOfCalculation });
		fillDbsa(result, minDate);
	}

	/**
	 * Builds entries for each change of dues groups or person group after the insurance used for
	 * DBSA. It reads the inherited mInsuranceForDbsa, which must already be set when this runs.
	 */
	private void createAndFillDbsb(final BeaDsab dsab) throws BusinessDomainException {

		final Insurance insurance = mInsuranceForDbsa;
		// An open-ended insurance has no successor, so the method returns before any DBSB entries
		// are built and before the DBSB flag is set.
		if (DateHelper.equal(insurance.getValidUntil(), VDate.getDateMax()))
			return;

		Insurance insurancePrevious = insurance;

		final List<BeaDbsb> dbsbList = new ArrayList<>();

		int i = 0;

		// read all insurances to selection period, start with
		// tomorrow(insurance.getValidUntil())
		final Criterion filters = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidemployee", mEmployee.getObjectid()),
				Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("validfrom", DateMapper.toString(DateHelper.tomorrow(insurance.getValidUntil()))) });
		final Insurance[] insurances = UtilitiesManager.getBean("insurancePersistencyManager",
				IInsurancePersistencyManager.class).query(new Order[] { Order.asc("validfrom") }, filters, true);

		// Like the DBSE loop, this reads insurances[i] and then advances i while the previous
		// record ends before the maximum date; the loop ends after the last element.
		while (i < insurances.length && DateHelper.before(insurancePrevious.getValidUntil(), VDate.getDateMax())) {

			if (insurances.length > 0) {

				// A change of dues groups or person group triggers an entry. Groups of 900 or more
				// are skipped but still become insurancePrevious, so a later return to a group
				// below 900 is reported again.
				if (!StringMapper.equal(insurances[i].getDuesGroups(), insurancePrevious.getDuesGroups())
						|| insurances[i].getPersonGroup() != insurancePrevious.getPersonGroup()) {

					// person groups from 900 on are not relevant for DBSB
					if (insurances[i].getPersonGroup() < 900) {

						BeaDbsb dbsb = dsab.createDbsb();
						dbsb.init();

						dbsb.setPrsbygrbeg(insurances[i].getValidFrom());

						dbsb.setBygrb(insurances[i].getDuesGroups());
						dbsb.setPersgrb(insurances[i].getPersonGroup());

						dbsbList.add(dbsb);
					}
				}

				insurancePrevious = insurances[i];
				++i;
			}
		}

		dsab.setDbsb(dbsbList.toArray(new BeaDbsb[dbsbList.size()]));
		dsab.setMmDbsb(!dbsbList.isEmpty());
	}

	/**
	 * Builds working-time entries for a window of up to 42 months that ends with the withdrawal
	 * month. A temporary list collects the start state and every month in which the employee's or
	 * the employer's weekly hours change. The window is then cut to 24 months when no change
	 * reason 1, 2, 5 or 6 was found. The remaining entries are written in ascending order.
	 */
	private void createAndFillDbaz(final BeaDsab dsab) throws BusinessDomainException {

		final List<BeaDbaz> dbazTempList = new ArrayList<>();
		BeaDbaz dbazTemp = new BeaDbaz();

		dbazTemp.makeReadOnly();
		dbazTemp.init();

		// up to 42 months before the month of withdrawal
		Date minDate = DateHelper.addMonths(DateHelper.getFirstDayOfMonth(mDateOfWithdrawal), -42);
		minDate = DateHelper.max(new Date[] { minDate, mDateOfEntry, mStartOfCalculation });

		// up to and including the month of withdrawal
		final Date maxDate = DateHelper.getFirstDayOfMonth(mDateOfWithdrawal);
		boolean foundImportedReason = false;
		// The start state at minDate gets reason 0, and its weekly hours are the first values to
		// compare against.
		WorkingTime workingTimeOfEmployer = getWorkingTimeOfEmployer(minDate);

		dbazTemp.setAzwoech(mEmployee.getWeeklyWorkingTime(mEffectiveTimePoint, minDate));

		dbazTemp.setAzvg(workingTimeOfEmployer.getWorkingTimeTP(mEffectiveTimePoint, minDate).getWeeklyWorkingTime());

		dbazTemp.setAzaegr(0);
		dbazTemp.setAzaebeg(minDate);
		WorkingTime workingTimeOfEmployeePrevious = mEmployee.getAssociatedWorkingTime(mEffectiveTimePoint, minDate);
		WorkingTime workingTimeOfEmployerPrevious = workingTimeOfEmployer;
		EEWork eeWorkPrevious = mEmployee.getWorkHistory().getItemOrNull(mEffectiveTimePoint, minDate);

		BigDecimal azwoechPrevious = dbazTemp.getAzwoech();
		BigDecimal azvgPrevious = dbazTemp.getAzvg();
		dbazTempList.add(dbazTemp);

		// Steps month by month, from the month after minDate's month up to the first day of the
		// withdrawal month. Only the weekly hours are compared, so replacing a working-time object
		// with one of equal hours adds no entry.
		for (Date nextDate = PDateHelper.getFirstDayNextMonth(minDate); DateHelper.beforeOrEqual(nextDate, maxDate); nextDate = DateHelper.addMonths(nextDate, 1)) {
			final WorkingTime workingTimeOfEmployee = mEmployee.getAssociatedWorkingTime(mEffectiveTimePoint, nextDate);
			workingTimeOfEmployer = getWorkingTimeOfEmployer(nextDate);
			final EEWork eeWork = mEmployee.getWorkHistory().getItemOrNull(mEffectiveTimePoint, nextDate);
			final BigDecimal azwoech = mEmployee.getWeeklyWorkingTime(mEffectiveTimePoint, nextDate);
			final BigDecimal azvg = workingTimeOfEmployer.getWorkingTimeTP(mEffectiveTimePoint, nextDate).getWeeklyWorkingTime();
			if (!PBigDecimalMapper.isEqual(azwoech, azwoechPrevious) || !PBigDecimalMapper.isEqual(azvg, azvgPrevious)) {
				dbazTemp = new BeaDbaz();
				dbazTemp.makeReadOnly();
				dbazTemp.init();

				dbazTemp.setAzwoech(azwoech);
				dbazTemp.setAzvg(azvg);

				// determineImportedReason resets the special begin and may set it, and it fills
				// mCareTimes for care reasons. It must therefore run before the special begin is
				// read below.
				final int reason = determineImportedReason(nextDate, workingTimeOfEmployerPrevious, workingTimeOfEmployer, workingTimeOfEmployeePrevious, workingTimeOfEmployee,
						eeWorkPrevious, eeWork);
				if (reason == 1 || reason == 2 || reason == 5 || reason == 6)
					foundImportedReason = true;

				dbazTemp.setAzaegr(reason);
				dbazTemp.setAzaebeg(nextDate);

				// A change within the month uses its exact begin day instead of the first of the
				// month.
				if (mSpecialBeginForChangeOfEEwork != null) {
					dbazTemp.setAzaebeg(mSpecialBeginForChangeOfEEwork);
				}

				dbazTempList.add(dbazTemp);

				// The previous values move forward only when an entry is written, so the next
				// month is compared with the last reported state.
				workingTimeOfEmployerPrevious = workingTimeOfEmployer;
				workingTimeOfEmployeePrevious = workingTimeOfEmployee;
				eeWorkPrevious = eeWork;
				azwoechPrevious = dbazTemp.getAzwoech();
				azvgPrevious = dbazTemp.getAzvg();
			}
		}

		// a begin of partial retirement within the period is a change with
		// reason 1
		final Insurance[] insurances = mEmployee.getEffectiveInsuranceHistory(mEffectiveTimePoint);
		Date beginAgePartTime = null;
		for (int i = 0; i < insurances.length; i++) {
			if (insurances[i].getBeginAgePartTime() != null) {
				beginAgePartTime = insurances[i].getBeginAgePartTime();
			}
		}
		// A begin inside the window adds an extra entry with reason 1. That also keeps the
		// 42-month window.
		if (beginAgePartTime != null && DateHelper.between(beginAgePartTime, minDate, maxDate)) {

			workingTimeOfEmployer = getWorkingTimeOfEmployer(beginAgePartTime);

			final BigDecimal azwoech = mEmployee.getWeeklyWorkingTime(mEffectiveTimePoint, beginAgePartTime);
			final BigDecimal azvg = workingTimeOfEmployer.getWorkingTimeTP(mEffectiveTimePoint, beginAgePartTime).getWeeklyWorkingTime();

			dbazTemp = new BeaDbaz();
			dbazTemp.makeReadOnly();
			dbazTemp.init();

			dbazTemp.setAzwoech(azwoech);
			dbazTemp.setAzvg(azvg);

			final int reason = 1;
			foundImportedReason = true;

			dbazTemp.setAzaegr(reason);
			dbazTemp.setAzaebeg(beginAgePartTime);
			dbazTempList.add(dbazTemp);
		}

		// without a relevant change reason the period is 24 months
		if (!foundImportedReason) {
			minDate = DateHelper.addMonths(DateHelper.getFirstDayOfMonth(mDateOfWithdrawal), -24);
			minDate = DateHelper.max(new Date[] { minDate, mDateOfEntry, mStartOfCalculation });
		}

		final List<BeaDbaz> dbazList = new ArrayList<>();

		// from current (latest) to earliest date
		dbazTempList.sort((o1, o2) -> DateHelper.compareDateWithNull(o2.getAzaebeg(), o1.getAzaebeg()));

		// an entry beginning before minDate is moved to minDate
		BeaDbaz dbaz;
		for (int i = 0; i < dbazTempList.size(); i++) {

			final boolean beganBeforeMinDate = DateHelper.before(dbazTempList.get(i).getAzaebeg(), minDate);
			if (beganBeforeMinDate)
				dbazTempList.get(i).setAzaebeg(minDate);

			if (DateHelper.afterOrEqual(dbazTempList.get(i).getAzaebeg(), minDate)) {
				dbaz = dsab.createDbaz();
				dbaz.init();
				dbaz.setAzwoech(dbazTempList.get(i).getAzwoech());
				dbaz.setAzvg(dbazTempList.get(i).getAzvg());
				dbaz.setAzaegr(dbazTempList.get(i).getAzaegr());
				// no begin date for the initial state (reason 0)
				if (dbazTempList.get(i).getAzaegr() == 0) {
					dbaz.setAzaebeg(null);
					dbaz.setAzvg(BigDecimal.ZERO);
				} else
					dbaz.setAzaebeg(DateHelper.max(minDate, dbazTempList.get(i).getAzaebeg()));
				dbazList.add(dbaz);
			}

			// The first entry that began before minDate describes the state at minDate; older
			// entries are not written.
			if (beganBeforeMinDate)
				break;
		}

		// from earliest to latest date
		dbazList.sort((o1, o2) -> DateHelper.compareDateWithNull(o1.getAzaebeg(), o2.getAzaebeg()));

		dsab.setDbaz(dbazList.toArray(new BeaDbaz[dbazList.size()]));
		dsab.setMmDbaz(!dbazList.isEmpty());
	}

	/**
	 * Both branches call an inherited initializer for the accounting month arrays before
	 * createAndFillDbenFirst reads them.
	 */
	private void createAndFillDben(final BeaDsab dsab) throws BusinessDomainException {

		if (mLetzteEntgeltabrechnung == null) {
			initializeAbrMonth();
		} else {
			// accounting months up to LetzteEntgeltabrechnung
			initializeAbrMonth(mLetzteEntgeltabrechnung);
		}

		createAndFillDbenFirst(dsab);
	}

	/** Creates the DBEN entries for the prepared accounting months. */
	private void createAndFillDbenFirst(final BeaDsab dsab) throws BusinessDomainException {

		// Index 0 is handled first, and indices 1 to mAnzMonths-1 repeat the same steps. A month
		// gets an entry only when its running gross or its KUG target gross is nonzero.
		final List<BeaDben> dbenList = new ArrayList<>();

		// The four sums for the month, in this order: running gross, one-time gross, one-time
		// gross of key 333614, and KUG target gross.
		BigDecimal[] results = getSVBruttoLfdOhneEGA(mEffectiveTimePoint, mAbrMonatVon[0], mAbrMonatBis[0]);
		BigDecimal svBruttoLfd = results[0];
		BigDecimal svBruttoEGA = results[1];
		BigDecimal svBruttoEGA333614 = results[2];
		BigDecimal kugBruttoSollentgelt151010 = results[3];

		BigDecimal fiktivBrutto = BigDecimal.ZERO;
		GrundFiktivBruttoEnum fiktivBruttoGrund = GrundFiktivBruttoEnum.KEIN;
		boolean mia = false;
		Date miabeg = null;
		Date miaend = null;

		if (!BigDecimalMapper.isZeroOrNull(svBruttoLfd) || !BigDecimalMapper.isZeroOrNull(kugBruttoSollentgelt151010)) {

			// Its return value is not used; the next condition reads the inherited
			// mFinalFiktivValueTypes.
			isCalculateOfFiktivBruttoNecessary(mEmployee, mEffectiveTimePoint, DateHelper.getFirstDayOfMonth(mAbrMonatVon[0]), DateHelper.getLastDayOfMonth(mAbrMonatBis[0]));

			// A fictive gross is read, as the second element of the statistical value, when
			// fictive value types are set or when the KUG target gross or the one-time gross is
			// nonzero.
			if (mFinalFiktivValueTypes != null || !BigDecimalMapper.isZeroOrNull(kugBruttoSollentgelt151010) || !BigDecimalMapper.isZeroOrNull(svBruttoEGA))
				fiktivBrutto = getValueOfStatisticalValue(mFinalFiktivValueTypes, mEmployee, mEffectiveTimePoint, DateHelper.getFirstDayOfMonth(mAbrMonatVon[0]),
						DateHelper.getLastDayOfMonth(mAbrMonatBis[0]))[1];

			if (!BigDecimalMapper.isZeroOrNull(fiktivBrutto)) {
				fiktivBruttoGrund = determineFiktivBruttoGrund();
			}

			// with a fictive gross the one-time payments are added to it
			if (!BigDecimalMapper.isZeroOrNull(fiktivBrutto) && (!BigDecimalMapper.isZeroOrNull(svBruttoEGA) || !BigDecimalMapper.isZeroOrNull(svBruttoEGA333614))) {
				// Example: fictive gross 1000, one-time gross 200 and a 333614 amount of 50 give a
				// fictive gross of 1250, and the one-time gross is then reported as 0.
				fiktivBrutto = fiktivBrutto.add(svBruttoEGA).add(svBruttoEGA333614);
				svBruttoEGA = BigDecimal.ZERO;
			}

			// Absences with key 1.5, 10.11 or 10.12 that cover the whole accounting range of the
			// month. The newest one is taken, and its dates are clamped to the month.
			final Criterion filter = Restrictions.conjunction(new Criterion[] { new Conjunction(new Criterion[] {
					Restrictions.eq("oidemployee", mEmployee.getObjectid()),
					Restrictions.eq("deleted", "F"),
					Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
					Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
					Restrictions.le("validfrom", DateMapper.toString(mAbrMonatVon[0])),
					Restrictions.ge("validuntil", DateMapper.toString(mAbrMonatBis[0])),
					Restrictions.eq("deuvrelevant", "T") }),
					new Disjunction(new Criterion[] { Restrictions.eq("deuvabsenttimekey", "1.5"),
							Restrictions.eq("deuvabsenttimekey", "10.11"),
							Restrictions.eq("deuvabsenttimekey", "10.12") }) });
			final Order[] sort = { Order.desc("validfrom") };
			final EEAbsentTimeTP[] eeAbsentTimeTPs = EEAbsentTimeTPPersistencyManager.queryAll(sort, filter, true);
			if (eeAbsentTimeTPs.length > 0) {
				mia = true;
				miabeg = DateHelper.max(eeAbsentTimeTPs[0].getValidFrom(), mAbrMonatVon[0]);
				miaend = DateHelper.min(eeAbsentTimeTPs[0].getValidUntil(), mAbrMonatBis[0]);
			}

			// Care times are used only when no such absence was found. The map key is the month
			// begin, so the lookup hits only when mAbrMonatVon equals a key stored by
			// generateAndPutCareTime.
			if (!mCareTimes.isEmpty() && mia == false) {
				// care time listed for the searched month
				final Date[] miaDates = mCareTimes.get(mAbrMonatVon[0]);
				if (miaDates != null) {
					mia = true;
					miabeg = miaDates[0];
					miaend = miaDates[1];
				}
			}

			final BeaDben dben = dsab.createDben();
			dben.init();

			fill(dben, mAbrMonatVon[0], mAbrMonatBis[0], svBruttoLfd, svBruttoEGA, fiktivBrutto, mia, miabeg, miaend, fiktivBruttoGrund);

			dbenList.add(dben);
		}

		// Stops at the first slot whose begin repeats the previous one, which happens once the
		// backward month walk has reached the entry date.
		for (int i = 1; i < mAnzMonths; i++) {

			// Example from createAndFillDbenAgain: entry on the 15th of month M and withdrawal on
			// the 20th of M+2 give M+2 (1st to 20th), M+1 (whole month) and M (15th to last day).
			// The next slot starts on the 15th of M again, so the loop breaks here.
			if (DateHelper.compareDate(mAbrMonatVon[i - 1], mAbrMonatVon[i]) == 0)
				break;

			results = getSVBruttoLfdOhneEGA(mEffectiveTimePoint, mAbrMonatVon[i], mAbrMonatBis[i]);
			svBruttoLfd = results[0];
			svBruttoEGA = results[1];
			svBruttoEGA333614 = results[2];
			kugBruttoSollentgelt151010 = results[3];

			fiktivBrutto = BigDecimal.ZERO;
			mia = false;
			miabeg = null;
			miaend = null;
			fiktivBruttoGrund = GrundFiktivBruttoEnum.KEIN;

			if (!BigDecimalMapper.isZeroOrNull(svBruttoLfd) || !BigDecimalMapper.isZeroOrNull(kugBruttoSollentgelt151010)) {

				isCalculateOfFiktivBruttoNecessary(mEmployee, mEffectiveTimePoint, DateHelper.getFirstDayOfMonth(mAbrMonatVon[i]), DateHelper.getLastDayOfMonth(mAbrMonatBis[i]));

				if (mFinalFiktivValueTypes != null || !BigDecimalMapper.isZeroOrNull(kugBruttoSollentgelt151010) || !BigDecimalMapper.isZeroOrNull(svBruttoEGA))
					fiktivBrutto = getValueOfStatisticalValue(mFinalFiktivValueTypes, mEmployee, mEffectiveTimePoint, DateHelper.getFirstDayOfMonth(mAbrMonatVon[i]),
							DateHelper.getLastDayOfMonth(mAbrMonatBis[i]))[1];

				if (!BigDecimalMapper.isZeroOrNull(fiktivBrutto)) {
					fiktivBruttoGrund = determineFiktivBruttoGrund();
				}

				// with a fictive gross the one-time payments are added to it
				if (!BigDecimalMapper.isZeroOrNull(fiktivBrutto) && (!BigDecimalMapper.isZeroOrNull(svBruttoEGA) || !BigDecimalMapper.isZeroOrNull(svBruttoEGA333614))) {
					fiktivBrutto = fiktivBrutto.add(svBruttoEGA).add(svBruttoEGA333614);
					svBruttoEGA = BigDecimal.ZERO;
				}

				final Criterion filter = Restrictions.conjunction(new Criterion[] { new Conjunction(new Criterion[] {
						Restrictions.eq("oidemployee", mEmployee.getObjectid()),
						Restrictions.eq("deleted", "F"),
						Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
						Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
						Restrictions.le("validfrom", DateMapper.toString(mAbrMonatVon[i])),
						Restrictions.ge("validuntil", DateMapper.toString(mAbrMonatBis[i])),
						Restrictions.eq("deuvrelevant", "T") }),
						new Disjunction(new Criterion[] { Restrictions.eq("deuvabsenttimekey", "1.5"),
								Restrictions.eq("deuvabsenttimekey", "10.11"),
								Restrictions.eq("deuvabsenttimekey", "10.12") }) });

				final Order[] sort = { Order.desc("validfrom") };
				final EEAbsentTimeTP[] eeAbsentTimeTPs = EEAbsentTimeTPPersistencyManager.queryAll(sort, filter, true);
				if (eeAbsentTimeTPs.length > 0) {
					mia = true;
					miabeg = DateHelper.max(eeAbsentTimeTPs[0].getValidFrom(), mAbrMonatVon[i]);
					miaend = DateHelper.min(eeAbsentTimeTPs[0].getValidUntil(), mAbrMonatBis[i]);
				}

				if (!mCareTimes.isEmpty() && mia == false) {
					// care time listed for the searched month
					final Date[] miaDates = mCareTimes.get(mAbrMonatVon[i]);
					if (miaDates != null) {
						mia = true;
						miabeg = miaDates[0];
						miaend = miaDates[1];
					}
				}

				final BeaDben dben = dsab.createDben();
				dben.init();
				fill(dben, mAbrMonatVon[i], mAbrMonatBis[i], svBruttoLfd, svBruttoEGA, fiktivBrutto, mia, miabeg, miaend, fiktivBruttoGrund);
				dbenList.add(dben);
			}
		}

		// sort ascending by begin of month
		BeaDben[] result = dbenList.toArray(new BeaDben[dbenList.size()]);
		// Sorted ascending, so index 0 is the earliest month.
		Arrays.sort(result, (final BeaDben o1, final BeaDben o2) -> DateHelper.compareDateWithNull(o1.getMonatbeg(), o2.getMonatbeg()));

		// no data within at most 12 months: repeat over 24 months (that run sets the DBEN)
		if (result.length == 0 && mAnzMonths <= 12) {
			createAndFillDbenAgain(dsab);
			return;
		}

		// store begin of the earliest DBEN month
		if (result.length >= 1)
			minAbrMonatOfDben = result[0].getMonatbeg();

		// still no data: add an entry without amounts
		if (result.length == 0) {

			// Placeholder for the first month slot with zero amounts and no MIA data.
			// minAbrMonatOfDben stays null, so DBFZ keeps short absences.
			final BeaDben dben = dsab.createDben();
			dben.init();
			fill(dben, mAbrMonatVon[0], mAbrMonatBis[0], BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, false, null, null, GrundFiktivBruttoEnum.KEIN);
			dbenList.add(dben);

			// sort ascending by begin of month
			result = dbenList.toArray(new BeaDben[dbenList.size()]);
			Arrays.sort(result, (final BeaDben o1, final BeaDben o2) -> DateHelper.compareDateWithNull(o1.getMonatbeg(), o2.getMonatbeg()));
		}

		dsab.setDben(result);
		dsab.setMmDben(result.length > 0);
	}

	/** Repeats the creation of DBEN over a period of 24 months. */
	private void createAndFillDbenAgain(BeaDsab dsba) throws BusinessDomainException {

		// Rebuilds the month arrays backwards from the withdrawal date or the last payroll month,
		// one calendar month per slot. Each slot is clamped at the entry date and the start of
		// calculation, and the repeated slots at the start are cut off by the equality check in
		// createAndFillDbenFirst.
		mAnzMonths = 24;
		mAbrMonatVon = new Date[mAnzMonths];
		mAbrMonatBis = new Date[mAnzMonths];

		if (mLetzteEntgeltabrechnung == null)
			mAbrMonatBis[0] = mDateOfWithdrawal;
		else
			mAbrMonatBis[0] = DateHelper.getLastDayOfMonth(mLetzteEntgeltabrechnung);

		mAbrMonatVon[0] = DateHelper.max(new Date[] { DateHelper.getFirstDayOfMonth(mAbrMonatBis[0]), mDateOfEntry, mStartOfCalculation });

		for (int i = 1; i < mAnzMonths; i++) {
			// Each slot ends the day before the previous slot begins, but never before the last
			// day of the entry month or of the start-of-calculation month. That makes the earliest
			// slot repeat once the walk reaches it.
			mAbrMonatBis[i] = DateHelper.max(new Date[] { DateHelper.yesterday(mAbrMonatVon[i - 1]), DateHelper.getLastDayOfMonth(mDateOfEntry), DateHelper.getLastDayOfMonth(mStartOfCalculation) });
			mAbrMonatVon[i] = DateHelper.max(new Date[] { DateHelper.getFirstDayOfMonth(mAbrMonatBis[i]), mDateOfEntry, mStartOfCalculation });
		}

		createAndFillDbenFirst(dsba);
	}

	/**
	 * Writes one DBEN entry. mia is set to 'J' only when true, and the MIA dates are written as
	 * given, null included.
	 */
	private void fill(final BeaDben dben, final Date from, final Date until, final BigDecimal svBruttoLfd, final BigDecimal svBruttoEGA, final BigDecimal fiktivBrutto,
			final boolean mia, final Date miabeg, final Date miaend, final GrundFiktivBruttoEnum fiktivBruttoGrund) {
		dben.setMonatbeg(from);
		dben.setMonatend(until);

		// The law area is looked up for mAbrMonatVon[0] and written on every entry. It is then
		// cleared when both the current system date and the entry's month begin are on or after
		// the cut-off below.
		dben.setKennzrk(getLawArea(mAbrMonatVon[0]));
		// from 2025 on the law area indicator is left empty
		if (DateHelper.afterOrEqual(new Date(), PDateHelper.toDate(LocalDate.of(2025, Month.JANUARY, 1)))
				&& DateHelper.afterOrEqual(from, PDateHelper.toDate(LocalDate.of(2025, Month.JANUARY, 1)))) {

			dben.setKennzrk("");
		}

		dben.setSvbreglf(svBruttoLfd);
		dben.setSvbrege(svBruttoEGA);

		dben.setFibr(fiktivBrutto);
		dben.setFibgr(fiktivBruttoGrund);
		if (mia) {
			dben.setMia("J");
		}
		dben.setMiabeg(miabeg);
		dben.setMiaend(miaend);
	}

	/**
	 * Determine the vector of BigDecimal =
	 * {svBruttoLfd, svBruttoEGA, svBruttoEGA333614, kugBruttoSollentgelt151010}
	 */
	private BigDecimal[] getSVBruttoLfdOhneEGA(final Date effectiveTimePoint, final Date from, final Date until) throws BusinessDomainException {

		BigDecimal svBruttoLfd = BigDecimal.ZERO;
		BigDecimal svBruttoEGA = BigDecimal.ZERO;
		BigDecimal svBruttoEGA333614 = BigDecimal.ZERO;
		BigDecimal kugBruttoSollentgelt151010 = BigDecimal.ZERO;

		// When any date is null, four zeros are returned without a query.
		if (effectiveTimePoint != null && from != null && until != null) {

			// Pension liability is judged by the PI dues group at the start date. Only employees
			// who are not liable add keys 333620 and 333610.
			final boolean isRVPflichtig = mEmployee.getInsurance(effectiveTimePoint, from).getDuesGroupPI() != 0;

			// Value positions that overlap from..until at the effective time point, sorted by the
			// history before they are read.
			final ValuePositionHistory history = new ValuePositionHistory(ValuePositionPersistencyManager.queryWithOutSort(Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("oidemployee", mEmployee.getObjectid()),
					Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
					Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
					Restrictions.le("validfrom", DateMapper.toString(until)),
					Restrictions.ge("validuntil", DateMapper.toString(from)), })));

			history.sort();

			if (history.getSize() > 0) {

				boolean isUserValueType = true;
				int count = 0;
				// Items are read in sorted order until the first value type key above 99999 or the
				// end of the history.
				while (isUserValueType && count < history.getSize()) {

					final ValuePosition currentUserVP = history.getItem(count);
					if (currentUserVP.getValueType().getValueTypeKey() > 99999) {
						isUserValueType = false;
						break;
					}

					// Each report item expands to its positions through getItemsForReports. isSBZ
					// is reset for every item and affects only positions that come after a 110610
					// or 110620 in the same array.
					final ValuePosition[] vpArray = history.getItemsForReports(currentUserVP);
					boolean isSBZ = false;
					for (final ValuePosition vp : vpArray) {
						// Example: for an item whose array holds 110610 and then 333616, the
						// 333616 amount is not added to the running gross. If 333616 comes first,
						// it is added.
						switch (vp.getValueType().getValueTypeKey()) {
						case 110610:
						case 110620:
							// Sollvergütung Sonderbezahlte Zeit
							isSBZ = true;
							break;
						case 151010: // KUG Brutto Sollentgelt
							kugBruttoSollentgelt151010 = kugBruttoSollentgelt151010.add(vp.getResult());
							break;
						case 333510:
							// svBruttoLfd
							svBruttoLfd = svBruttoLfd.add(vp.getResult());
							break;
						case 333616:
							if (!isSBZ) {
								// svBruttoLfd
								svBruttoLfd = svBruttoLfd.add(vp.getResult());
							}
							break;
						case 333620:
							// svBruttoEGA RV nicht pflichtige
							if (!isRVPflichtig)
								if (!isUrlaubsAbgeltung(vp)) {
									svBruttoEGA = svBruttoEGA.add(vp.getResult());
								}
							break;
						case 333610:
							// svBruttoEGA RV nicht pflichtige und
							// SonderbezahlterZeit
							if (!isRVPflichtig)
								if (isSBZ)
									if (!isUrlaubsAbgeltung(vp)) {
										svBruttoEGA = svBruttoEGA.add(vp.getResult());
									}
							break;
						case 130630:
							// svBruttoEGA without Urlaubsabgeltung
							if (!isUrlaubsAbgeltung(vp)) {
								svBruttoEGA = svBruttoEGA.add(vp.getResult());
							}
							break;
						case 333614:
							// svBruttoEGA333614 without Urlaubsabgeltung
							if (!isUrlaubsAbgeltung(vp)) {
								svBruttoEGA333614 = svBruttoEGA333614.add(vp.getResult());
							}
							break;
						case 327620:
							// svBruttoEGA with SonderbezahlterZeit
							if (isSBZ)
								if (!isUrlaubsAbgeltung(vp)) {
									svBruttoEGA = svBruttoEGA.add(vp.getResult());
								}
							break;
						case 327610:
							// svBruttoEGA with SonderbezahlterZeit
							if (isSBZ)
								if (!isUrlaubsAbgeltung(vp)) {
									svBruttoEGA = svBruttoEGA.add(vp.getResult());
								}
						default:
							break;
						}
					}
					++count;
				}
			}
			return new BigDecimal[] { svBruttoLfd, svBruttoEGA, svBruttoEGA333614, kugBruttoSollentgelt151010 };
		} else
			return new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
	}

	/**
	 * Follows the genesis parent of the position, and one step further when that parent has key
	 * 130610. It then compares the parent's value type key with the preset's vacation-compensation
	 * type. A null preset type gives false, and the casts require the parent objects to be
	 * ValuePositions.
	 */
	private boolean isUrlaubsAbgeltung(final ValuePosition vp) throws BusinessDomainException {

		ValuePosition vpGenesis = (ValuePosition) vp.getGenesisOfParentObjects();
		if (vpGenesis.getValueType().getValueTypeKey() == 130610) {

			vpGenesis = (ValuePosition) vpGenesis.getGenesisOfParentObjects();
		}

		if (mWertartUrlaubsAbgeltung != null && mWertartUrlaubsAbgeltung.getValueTypeKey() == vpGenesis.getValueType().getValueTypeKey()) {
			return true;
		} else
			return false;
	}

	/**
	 * Collects absences for DBFZ, newest first. These are absences that overlap the window from up
	 * to 60 months before the withdrawal month to the withdrawal and are flagged deuvrelevant or
	 * carry one of the listed keys, plus absences with key 2.8 or 1.6 that start on or after the
	 * withdrawal.
	 */
	private void createAndFillDbfz(final BeaDsab dsab) {

		// absent times from up to 60 months before the month of withdrawal
		// until the withdrawal

		Date minDate = DateHelper.addMonths(DateHelper.getFirstDayOfMonth(mDateOfWithdrawal), -60);
		minDate = DateHelper.max(new Date[] { minDate, mDateOfEntry, mStartOfCalculation });
		final Date maxDate = mDateOfWithdrawal;

		final Criterion filters = Restrictions.disjunction(new Criterion[] {
				new Conjunction(new Criterion[] { Restrictions.eq("oidemployee", mEmployee.getObjectid()),
						Restrictions.eq("deleted", "F"),
						Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
						Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
						Restrictions.le("validfrom", DateMapper.toString(maxDate)),
						Restrictions.ge("validuntil", DateMapper.toString(minDate)),
						new Disjunction(new Criterion[] {
								Restrictions.eq("deuvrelevant", "T"),
								Restrictions.eq("deuvabsenttimekey", "10.5"),
								Restrictions.eq("deuvabsenttimekey", "2.11"),
								Restrictions.eq("deuvabsenttimekey", "1.9.2"),
								Restrictions.eq("deuvabsenttimekey", "1.9.3"),
								Restrictions.eq("deuvabsenttimekey", "1.9.1"),
								Restrictions.eq("deuvabsenttimekey", "1.9.5") }) }),
				Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", mEmployee.getObjectid()),
						Restrictions.eq("deleted", "F"),
						Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
						Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
						Restrictions.ge("validfrom", DateMapper.toString(maxDate)),
						Restrictions.or(Restrictions.eq("deuvabsenttimekey", "2.8"),
								Restrictions.eq("deuvabsenttimekey", "1.6")) }) });
		final Order[] sort = { Order.desc("validfrom") };
		final EEAbsentTimeTP[] eeAbsentTimeTPs = EEAbsentTimeTPPersistencyManager.queryAll(sort, filters, true);

		final List<BeaDbfz> dbfzList = new ArrayList<>();

		// Counts written entries only, so skipped short absences do not use up the limit.
		int dbfzCount = 0;
		for (final EEAbsentTimeTP each : eeAbsentTimeTPs) {

			// Only absences whose determined type is above zero are written, and the type becomes
			// fehlart.
			final int type = determineType(each.getEEAbsentTime().getAbsentTime());
			if (type > 0) {

				// at most 99 DBFZ entries
				if (dbfzCount > 98) {
					// prevent too many dbfz-entries
					break;
				}

				final BeaDbfz dbfz = dsab.createDbfz();
				dbfz.init();
				// The begin is clamped to the window start. An end at the maximum date is written
				// as null, meaning open-ended.
				dbfz.setFehlbeg(DateHelper.max(minDate, each.getValidFrom()));
				dbfz.setFehlend(each.getValidUntil());
				if (DateHelper.equal(each.getValidUntil(), VDate.getDateMax()))
					dbfz.setFehlend(null);
				dbfz.setFehlart(String.valueOf(type));

				// When there is DBEN data, an absence is skipped if its clamped begin lies before
				// the earliest DBEN month and the day difference between its end and begin is
				// under 30.
				if (minAbrMonatOfDben != null) {
					final int diffInDays = DateHelper.getDiffInDays(each.getValidUntil(), each.getValidFrom());
					if (DateHelper.before(dbfz.getFehlbeg(), minAbrMonatOfDben) && diffInDays < 30)
						continue;
				}

				dbfzList.add(dbfz);
				++dbfzCount;
			}
		}

		dsab.setDbfz(dbfzList.toArray(new BeaDbfz[dbfzList.size()]));
		dsab.setMmDbfz(!dbfzList.isEmpty());
	}

	private void createAndFillDbha(final BeaDsab dsab) {
	}

	/**
	 * Fills the termination block. It runs after DBFZ because it shortens the DBFZ entries at the
	 * end.
	 */
	private void createAndFillDbke(final BeaDsab dsab) {

		final BeaDbke dbke = dsab.createDbke();
		dbke.init();
		// Both end dates start from the employment's withdrawal date. bvend is later replaced by
		// the fictive withdrawal or by the day before an irrevocable release.
		dbke.setAvend(mEmployment.getDateOfWithDrawal());

		dbke.setBvend(mEmployment.getDateOfWithDrawal());

		if (mIsFiktivesAustrittsdatum) {
			dbke.setBvend(mDateOfWithdrawal);
		}

		// Limited employment gets 'Z' when limited by purpose and 'J' otherwise, plus the
		// written-limitation flag and the limitation basis from the employment.
		if (mEmployment.getLimitedEmployment()) {
			if (mEmployment.getLimitedByPurpose()) {
				dbke.setAvbfr("Z");
			} else {
				dbke.setAvbfr("J");
			}
			dbke.setAvbfschr("J");
			dbke.setAvbfursp(mEmployment.getEmploymentLtdBy());
		}

		dbke.setAvkueam(mEmployment.getDateDsmRgn());

		// Sets the release fields. It returns the day before the release, or mDateOfWithdrawal
		// when there is no release.
		final Date newDateOfWithdrawal = fillFreistellungsDaten();
		if (mIsUnwiderruflicheFreistellung) {
			dbke.setAvuwfwz("J");
			dbke.setAvuwfwzbeg(mDateUnwiderruflicheFreistellung);
			dbke.setBvend(newDateOfWithdrawal);
		}

		// end is the earlier of avend and bvend, or whichever one is non-null. Example: avend on
		// the 31st and bvend on the 15th give the 15th. That value is kept as the DBFZ cut-off
		// before a last payroll month can replace it for avletztrl.
		Date end = dbke.getAvend();
		if (dbke.getAvend() == null)
			end = dbke.getBvend();
		else if (dbke.getBvend() != null)
			end = DateHelper.min(dbke.getAvend(), dbke.getBvend());

		final Date endOfDbfz = end;

		if (mLetzteEntgeltabrechnung != null)
			end = mLetzteEntgeltabrechnung;
		if (end != null)
			dbke.setAvletztrl(end);

		// Maps the dismissal-initiator value to the avkuedu code: 1 to 2, 2 to 1, 5 to 4 and 8 to
		// 6. Any other value leaves avkuedu unset.
		switch (mEmployment.getDsmRgnOnPartOf().value()) {
		case 1:
			dbke.setAvkuedu(2);
			break;
		case 2:
			dbke.setAvkuedu(1);
			break;
		case 5:
			dbke.setAvkuedu(4);
			break;
		case 8:
			dbke.setAvkuedu(6);
			break;
		default:
			break;
		}

		if (mKuendigungSchriftl) {
			dbke.setAvkuesch("J");
		}

		if (mHaetteKuendigungBetriebsbedingt) {
			dbke.setAvkuebetr("J");
		}

		// The severance flag and amount are written only for a nonzero compensation.
		if (!BigDecimalMapper.isZeroOrNull(mEmployment.getAmountCompensation())) {
			dbke.setAbf("J");
			dbke.setAbfhoe(mEmployment.getAmountCompensation());
		}

		// Each closed DBFZ entry that ends after the cut-off is shortened to end on it. Entries of
		// type 11 and open-ended ones keep their end.
		for (final BeaDbfz each : dsab.getDbfz()) {

			if (StringMapper.equal(each.getFehlart(), "11") == false && each.getFehlend() != null) {
				if (DateHelper.after(each.getFehlend(), endOfDbfz))
					each.setFehlend(endOfDbfz);
			}
		}
	}

	/**
	 * Returns the reason code for a change of working time at forDate. The checks run in a fixed
	 * order and the first match wins, so moving a check changes the reported code. Each call
	 * resets the special begin and end fields and fills mCareTimes for care reasons.
	 */
	private int determineImportedReason(final Date forDate, final WorkingTime workingTimeOfEmployerPrevious, final WorkingTime workingTimeOfEmployer,
			final WorkingTime workingTimeOfEmployeePrevious, final WorkingTime workingTimeOfEmployee, final EEWork eeWorkPrevious, final EEWork eeWork) throws BusinessDomainException {

		mSpecialBeginForChangeOfEEwork = null;
		mSpecialEndForChangeOfEEwork = null;
		// The checks based on the work entry's change reason apply only when both the work entry
		// and forDate are on or after this fixed cut-off.
		final Date marginalDateForEEwork = new VDate(2023, 0, 1).getDate();

		// special treatment because of reason for change for working time is
		// given
		if (eeWorkPrevious == null && eeWork != null && DateHelper.afterOrEqual(eeWork.getValidFrom(), marginalDateForEEwork)
				&& DateHelper.afterOrEqual(forDate, marginalDateForEEwork) && eeWork.getReasonChangeOfWt() != ReasonChangeOfWorkingTimeEnum.KEINER) {

			// change of working time during the month
			if (eeWork.getDuringMonthBeginChange() != null
					&& DateHelper.between(eeWork.getDuringMonthBeginChange(), DateHelper.getFirstDayOfMonth(forDate), DateHelper.getLastDayOfMonth(forDate))) {

				mSpecialBeginForChangeOfEEwork = eeWork.getDuringMonthBeginChange();
				mSpecialEndForChangeOfEEwork = eeWork.getDuringMonthEndChange();
			}

			// otherwise the change ends with the end of the work entry
			if (mSpecialEndForChangeOfEEwork == null && !DateHelper.equal(eeWork.getValidUntil(), VDate.getDateMax())) {
				mSpecialEndForChangeOfEEwork = eeWork.getValidUntil();
			}

			generateAndPutCareTime(eeWork.getReasonChangeOfWt(), forDate, mSpecialBeginForChangeOfEEwork, mSpecialEndForChangeOfEEwork);

			return ReasonChangeOfWorkingTimeEnum.toInt(eeWork.getReasonChangeOfWt());
		}

		// special treatment because of reason for change for working time is
		// changed
		if (eeWorkPrevious != null && eeWork != null && DateHelper.afterOrEqual(eeWork.getValidFrom(), marginalDateForEEwork)
				&& DateHelper.afterOrEqual(forDate, marginalDateForEEwork) && eeWorkPrevious.getReasonChangeOfWt() != eeWork.getReasonChangeOfWt()) {

			// change of working time during the month
			if (eeWork.getDuringMonthBeginChange() != null
					&& DateHelper.between(eeWork.getDuringMonthBeginChange(), DateHelper.getFirstDayOfMonth(forDate), DateHelper.getLastDayOfMonth(forDate))) {

				mSpecialBeginForChangeOfEEwork = eeWork.getDuringMonthBeginChange();
				mSpecialEndForChangeOfEEwork = eeWork.getDuringMonthEndChange();
			}
			// otherwise the change ends with the end of the work entry
			if (mSpecialEndForChangeOfEEwork == null && !DateHelper.equal(eeWork.getValidUntil(), VDate.getDateMax())) {
				mSpecialEndForChangeOfEEwork = eeWork.getValidUntil();
			}

			generateAndPutCareTime(eeWork.getReasonChangeOfWt(), forDate, mSpecialBeginForChangeOfEEwork, mSpecialEndForChangeOfEEwork);

			return ReasonChangeOfWorkingTimeEnum.toInt(eeWork.getReasonChangeOfWt());
		}

		// Reason 2: data credit beginning at this date

		Criterion filter = Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", mEmployee.getObjectid()),
				Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.disjunction(new Criterion[] { Restrictions.eq("beginwest", DateMapper.toString(forDate)),
						Restrictions.eq("begineast", DateMapper.toString(forDate)) }) });

		EEDataCreditTP[] eeDataCreditTps = EEDataCreditTPPersistencyManager.queryAll(null, filter, true);
		if (eeDataCreditTps.length > 0) {
			return 2;
		}

		// Reason 3: absent time 5.1 at this date
		filter = Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", mEmployee.getObjectid()),
				Restrictions.eq("deleted", "F"),
				Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveTimePoint)),
				Restrictions.le("validfrom", DateMapper.toString(forDate)),
				Restrictions.ge("validuntil", DateMapper.toString(forDate)),
				Restrictions.eq("deuvrelevant", "T"),
				Restrictions.eq("deuvabsenttimekey", "5.1") });
		final Order[] sort = { Order.desc("validfrom") };
		final EEAbsentTimeTP[] eeAbsentTimeTPs = EEAbsentTimeTPPersistencyManager.queryAll(sort, filter, true);
		if (eeAbsentTimeTPs.length > 0) {
			return 3;
		}

		// Reason 6: working time changed while in part time work
		if (workingTimeOfEmployeePrevious != null && workingTimeOfEmployee != null && !workingTimeOfEmployeePrevious.equals(workingTimeOfEmployee) && eeWorkPrevious != null
				&& eeWork != null && eeWorkPrevious.getPartTimeWork() && eeWork.getPartTimeWork()) {
			return 6;
		}

		// Reason 6: percentage of part time work changed
		if (eeWorkPrevious != null && eeWork != null && !PBigDecimalMapper.isEqual(eeWorkPrevious.getPercentageOfPartTimeWork(), eeWork.getPercentageOfPartTimeWork())) {
			return 6;
		}

		// Reason 7: part time or differing working time changed to full time
		if (eeWorkPrevious != null && eeWork != null && eeWorkPrevious.getPartTimeWork() && !eeWork.getPartTimeWork() &&
				eeWork.getWorkingTime() == null) {
			return 7;
		}

		if (eeWorkPrevious != null && eeWork != null && eeWorkPrevious.getDifferingWorkingTime() == null && eeWork.getDifferingWorkingTime() != null) {
			return 7;
		}

		if (eeWorkPrevious != null && eeWork != null && eeWorkPrevious.getWorkingTime() != null && eeWork.getWorkingTime() == null) {
			return 7;
		}

		// Reason 10: working time of the employer changed
		if (!workingTimeOfEmployerPrevious.equals(workingTimeOfEmployer)) {
			return 10;
		}

		// Reason 10: differing working time added or removed
		if (eeWorkPrevious != null && eeWork != null
				&& ((eeWorkPrevious.getDifferingWorkingTime() == null && eeWork.getDifferingWorkingTime() != null)
						|| (eeWorkPrevious.getDifferingWorkingTime() != null && eeWork.getDifferingWorkingTime() == null))) {
			return 10;
		}

		// Reason 5: working time of the employee below the one of the
		// employer
		if (eeWorkPrevious == null && eeWork != null) {
			final BigDecimal azwoech = mEmployee.getWeeklyWorkingTime(mEffectiveTimePoint, forDate);
			final BigDecimal azvg = workingTimeOfEmployer.getWorkingTimeTP(mEffectiveTimePoint, forDate).getWeeklyWorkingTime();

			if (azwoech != null && azvg != null && BigDecimalMapper.compareTo(azwoech, azvg) < 0) {

				return 5;
			}
		}

		// With an existing work entry, reason 5 is returned when the monthly target hours of the
		// employee's own or differing working time are below the company's. It is also returned
		// when a working time is newly assigned or changed while part time with a nonzero
		// percentage.
		if (eeWorkPrevious != null && eeWork != null) {

			// check the monthly working time
			final BigDecimal monthlyTargetHoursOfCompany = workingTimeOfEmployer.getWorkingTimeTP(mEffectiveTimePoint, forDate).getMonthlyTargetHours();

			if (eeWork.getWorkingTime() != null) {
				final BigDecimal monthlyTargetHoursOfEmployee = eeWork.getWorkingTime().getWorkingTimeTP(mEffectiveTimePoint, forDate).getMonthlyTargetHours();

				if (BigDecimalMapper.compareTo(monthlyTargetHoursOfEmployee, monthlyTargetHoursOfCompany) == -1) {

					return 5;
				}
			}

			if (eeWork.getDifferingWorkingTime() != null) {
				final BigDecimal monthlyTargetHoursOfEmployee = eeWork.getDifferingWorkingTime().getWorkingTimeTP(mEffectiveTimePoint, forDate).getMonthlyTargetHours();

				if (BigDecimalMapper.compareTo(monthlyTargetHoursOfEmployee, monthlyTargetHoursOfCompany) == -1) {

					return 5;
				}
			}

			// at last compare the working time
			if ((eeWorkPrevious.getWorkingTime() == null && eeWork.getWorkingTime() != null)
					|| (eeWorkPrevious.getWorkingTime() != null && !eeWorkPrevious.getWorkingTime().equals(eeWork.getWorkingTime()))) {

				if (eeWork.getWorkingTime() != null && eeWork.getPartTimeWork() && !BigDecimalMapper.isZeroOrNull(eeWork.getPercentageOfPartTimeWork())) {
					return 5;
				}
			}
		}

		// Reason 11: default case
		return 11;
	}

	/**
	 * Acts only for PFLEGEZEIT and FAMILIENPFLEGEZEIT. It stores one from/until pair per month in
	 * mCareTimes, keyed by that month's forDate, from the change begin (default forDate) to the
	 * change end (default the withdrawal date).
	 */
	private void generateAndPutCareTime(final ReasonChangeOfWorkingTimeEnum reasonChangeOfWorkingTime, Date forDate, Date specialBeginForChangeOfEEwork,
			Date specialEndForChangeOfEEwork) {

		if (reasonChangeOfWorkingTime != ReasonChangeOfWorkingTimeEnum.PFLEGEZEIT && reasonChangeOfWorkingTime != ReasonChangeOfWorkingTimeEnum.FAMILIENPFLEGEZEIT)
			return;

		if (specialBeginForChangeOfEEwork == null) {
			specialBeginForChangeOfEEwork = forDate;
		}

		if (specialEndForChangeOfEEwork == null) {
			specialEndForChangeOfEEwork = mDateOfWithdrawal;
		}

		Date careTimeFrom = DateHelper.max(forDate, specialBeginForChangeOfEEwork);
		Date careTimeUntil = DateHelper.min(DateHelper.getLastDayOfMonth(forDate), specialEndForChangeOfEEwork);

		mCareTimes.put(forDate, new Date[] { careTimeFrom, careTimeUntil });

		// Example: forDate on the 1st of month M, no special dates and a withdrawal on the 10th of
		// M+2. Keys M, M+1 and M+2 get the whole of M, the whole of M+1, and the 1st to the 10th
		// of M+2.
		while (DateHelper.before(careTimeUntil, specialEndForChangeOfEEwork)) {
			forDate = DateHelper.addMonths(forDate, 1);

			careTimeFrom = forDate;
			careTimeUntil = DateHelper.min(specialEndForChangeOfEEwork, DateHelper.getLastDayOfMonth(forDate));

			mCareTimes.put(forDate, new Date[] { careTimeFrom, careTimeUntil });
		}
	}

	/** Fills the data of an irrevocable release from the absent time UBF. */
	private Date fillFreistellungsDaten() {

		// The first returned UBF absence decides: its start is the release begin, and the day
		// before it becomes the new end.
		final EEAbsentTimeTP[] eeAbsentTimesTP = getAbsentTimeUBF();
		if (eeAbsentTimesTP.length > 0) {
			mIsUnwiderruflicheFreistellung = true;
			mDateUnwiderruflicheFreistellung = eeAbsentTimesTP[0].getValidFrom();
			return DateHelper.add(eeAbsentTimesTP[0].getValidFrom(), -1);
		}
		return mDateOfWithdrawal;
	}

	private String getLawArea(final Date validTimePoint) {

		// Law area of the company plant valid at the given date.
		return getEECompanyPlant(validTimePoint).getLawArea();
	}
}
