package com.dravodor.personnel.domain.employee;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.calculation.CalculationBasicPersistencyManager;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.employee.contacts.EmployeeContact;
import com.dravodor.personnel.domain.employee.contacts.EmployeeContactPersistencyManager;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityTP;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityTPPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.EmploymentComparator;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.notes.EmployeeNote;
import com.dravodor.personnel.domain.employee.notes.EmployeeNotePersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.employee.work.EEWorkPersistencyManager;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegion;
import com.dravodor.personnel.domain.global.fstateregion.FStateRegionPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.place.PlantPlace;
import com.dravodor.personnel.domain.plant.place.PlantPlaceTP;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements IEmployee {

	/**
	 * "PCompany"
	 */
	private PCompany mPCompany;

	private EmployeeContact[] mEmployeeContact = null;

	private EmployeeNote[] mEmployeeNote = null;

	/**
	 * Check the input parameter and the journalized until date.
	 * 
	 * @param boolean firstOfHistorie
	 * @param Date validFrom
	 * @return Date[0]: effectiveFrom; Date[1] = validFrom;
	 */
	@Override
	public Date[] checkDates(boolean firstOfHistorie, Date validFrom) {
		Date newEffectiveFrom = null;
		Date newValidFrom = null;

		// prüfen: effectiveFrom muss nach dem journalized until Datum liegen
		newEffectiveFrom = DateHelper.tomorrow(getJournalizedUntil());
		// prüfen: validFrom
		// wenn nicht der erste Eintrag in der Historie
		if (!firstOfHistorie && !isNew()) {
			Date startOfHistory = getStartOfHistory();
			newValidFrom = DateHelper.max(validFrom, startOfHistory);
		} else {
			// der erste Eintrag
			// validFrom = Max (getMinimumDateOfEntry(), calculationStart)

			// Minimum of entry history
			Date minimumDateOfEntry = getMinimumDateOfEntry();
			// Calculation start
			Date calculationStart = getCalculationStart();
			// maximum of those
			newValidFrom = DateHelper.max(minimumDateOfEntry, calculationStart);
		}

		// Dates in one array
		Date[] dates = new Date[2];
		// Result layout: index 0 is effectiveFrom, index 1 is validFrom.
		dates[0] = newEffectiveFrom;
		dates[1] = newValidFrom;
		return dates;
	}

	/**
	 * calendar region, taken from the first of:<br>
	 * - regionForCalendar in EEWork for the employee<br>
	 * - federal state from the plant place<br>
	 * - calendar region or federal state from the plant<br>
	 * - calendar region or federal state from the company
	 * 
	 * @param effectiveTimePoint
	 * @param validTimePoint
	 * @return FStateRegion of employee or null
	 * @throws BusinessDomainException
	 */
	@Override
	public FStateRegion getFStateRegionForCalendar(final Date effectiveTimePoint, final Date validTimePoint)
			throws BusinessDomainException {

		// EEWork is looked up at the month end, so a change of region during the month counts for
		// the whole month.
		Date improvedValidTimePoint = DateHelper.getLastDayOfMonth(validTimePoint);

		FStateRegion fstateRegion = null;

		try {
			// Landesgesetzanspruch aus EEWork
			EEWork eew = getEEWork(effectiveTimePoint, improvedValidTimePoint);
			if (eew != null) {
				if (eew.getRegionForCalendar() != null) {
					fstateRegion = FStateRegionPersistencyManager.getFStateRegion(eew.getRegionForCalendar().getObjectid());
				}
			}
		} catch (BusinessDomainException e) {
			// Falls History-Fehler
			if (!FrameWorkExceptionMapper.isHistoryException(e)) {
				throw e;
			}
		}

		// Landesgesetzanspruch aus Betriebsstätteneintrag (Plantplace)
		if (fstateRegion == null) {
			// The employment is looked up at the month end, but the plant place history below is
			// read at the unadjusted validTimePoint.
			PlantPlace eePlantPlace = getEmployment(effectiveTimePoint, improvedValidTimePoint).getPlantPlace();
			if (eePlantPlace != null) {
				PlantPlaceTP eePlantPlaceTP = (PlantPlaceTP) eePlantPlace.getHistory()
						.getItemOrNull(effectiveTimePoint, validTimePoint);

				if (eePlantPlaceTP != null) {
					fstateRegion = FStateRegionPersistencyManager.getFStateRegion(eePlantPlaceTP.getFederalState().getObjectid());
				}
			}
		}

		// Landesgesetzanspruch aus PlantFoundations
		if (fstateRegion == null) {
			Plant eePlant = getEmployment(effectiveTimePoint, improvedValidTimePoint).getPlant();
			if (eePlant != null) {
				Foundations found = eePlant.getPlantFoundations(effectiveTimePoint, validTimePoint).getFoundations();
				if (found.getRegionForCalendar() != null) {
					fstateRegion = FStateRegionPersistencyManager.getFStateRegion(found.getRegionForCalendar().getObjectid());
				} else if (found.getFederalState() != null) {
					fstateRegion = FStateRegionPersistencyManager.getFStateRegion(found.getFederalState().getObjectid());
				}
			}

		}

		// Landesgesetzanspruch aus CompanyFoundations, spätestens am Betrieb oder Firma
		// muss es ein Bundesland geben
		if (fstateRegion == null) {
			Foundations found = getPCompany().getCompanyFoundations(effectiveTimePoint, validTimePoint)
					.getFoundations();
			if (found.getRegionForCalendar() != null) {
				fstateRegion = FStateRegionPersistencyManager.getFStateRegion(found.getRegionForCalendar().getObjectid());
			} else {
				fstateRegion = FStateRegionPersistencyManager.getFStateRegion(found.getFederalState().getObjectid());
			}
		}

		return fstateRegion;
	}

	@Override
	public EmployeeNote[] getEmployeeNote() {
		requireLoaded();
		// Loaded lazily once; a new employee has nothing persisted yet, so it gets an empty array
		// instead of a query.
		if (mEmployeeNote == null) {
			if (isNew()) {
				mEmployeeNote = new EmployeeNote[0];
			} else {
				mEmployeeNote = EmployeeNotePersistencyManager.getEmployeeNotes(this);
			}
		}
		return mEmployeeNote;
	}

	@Override
	public void setEmployeeNote(EmployeeNote[] notes) throws BusinessDomainException {
		// delete all notes which are not in the input array
		if (getEmployeeNote() != null) {
			// Iterates the cached array loaded by getEmployeeNote above, so the previous notes are
			// compared against the new ones before the cache is replaced.
			for (EmployeeNote element : mEmployeeNote) {
				boolean delete = true;
				if (notes.length == 0) {
					delete = true;
				} else {
					for (EmployeeNote note : notes) {
						if (StringMapper.equal(element.getObjectid(), note.getObjectid())) {
							delete = false;
						}
					}
				}
				if (delete) {
					// An element is destroyed when no entry in the new array has an equal object
					// id; an empty array removes every existing note.
					element.makeSaveable();
					element.destroy();
				}
			}
		}
		// make new or changed Notes saveable
		for (EmployeeNote note : notes) {
			// A task reminder is created only when the flag is set and a reminder date is present;
			// either one alone creates nothing.
			if (note.getCreateTaskReminder() == true && note.getTaskReminderDate() != null) {
				createTaskReminderNotes(note);
			}
			note.makeSaveable();
		}
		// The given array becomes the cache as it stands, so later reads return exactly these
		// notes until the next set.
		mEmployeeNote = notes;
	}

	@Override
	public EmployeeContact[] getEmployeeContact() {
		requireLoaded();
		// Lazy load as for notes: an empty array for a new employee, otherwise a load through the
		// persistency manager.
		if (mEmployeeContact == null) {
			if (isNew()) {
				mEmployeeContact = new EmployeeContact[0];
			} else {
				mEmployeeContact = EmployeeContactPersistencyManager.getEmployeeContacts(this);
			}
		}
		return mEmployeeContact;
	}

	@Override
	public void setEmployeeContact(EmployeeContact[] contacts) throws BusinessDomainException {
		// delete all contacts which are not in the input array
		if (getEmployeeContact() != null) {
			for (EmployeeContact element : mEmployeeContact) {
				boolean delete = true;
				if (contacts.length == 0) {
					delete = true;
				} else {
					for (EmployeeContact contact : contacts) {
						if (StringMapper.equal(element.getObjectid(), contact.getObjectid())) {
							delete = false;
						}
					}
				}
				// Same rule as for notes: contacts whose object id is absent from the new array
				// are destroyed, and an empty array removes all of them.
				if (delete) {
					element.makeSaveable();
					element.destroy();
				}
			}
		}
		// make new or changed Contacts saveable
		for (EmployeeContact contact : contacts) {
			if (contact.getCreateTaskReminder() == true && contact.getTaskReminderDate() != null) {
				createTaskReminderContact(contact);
			}
			contact.makeSaveable();
		}

		// The given array replaces the cache, so getEmployeeContact returns these contacts without
		// a reload.
		mEmployeeContact = contacts;
	}

	/**
	 * Calculate the minimum of EntryHistory
	 * 
	 * @return Date
	 */
	@Override
	public Date getMinimumDateOfEntry() {
		Date minimumDateOfEntry;

		// A new employee has no stored employments, so its own entry date is used.
		if (isNew()) {
			minimumDateOfEntry = getDateOfEntry();

		} else {
			// get Employments from active and effective
			Employment[] employments = getActiveEffectiveEmploymentHistory();

			// first employment
			minimumDateOfEntry = employments[0].getDateOfEntry();

			// check all another employment dates
			for (int i = 1; i < employments.length; i++) {
				if (DateHelper.before(employments[i].getDateOfEntry(), minimumDateOfEntry)) {
					minimumDateOfEntry = employments[i].getDateOfEntry();
				}
			}
		}

		return minimumDateOfEntry;
	} // getMinimumDateOfEntry

	/**
	 * Calculate the LastOfWithdrawal
	 * 
	 * @return
	 */
	@Override
	public Date getLastDateOfWithdrawal() {
		List<Employment> list = getEmploymentHistory().getAll();

		if (!list.isEmpty()) {
			Employment[] employment = new Employment[list.size()];
			employment = list.toArray(employment);
			// Sorted with EmploymentComparator so the last element gives the withdrawal date; that
			// date may itself be null.
			Arrays.sort(employment, new EmploymentComparator());
			return employment[employment.length - 1].getDateOfWithDrawal();
		}

		return null;
	}

	/**
	 * Returns the first date of withdrawal at or after refDate that is confirmed by
	 * the employment valid at that date of withdrawal.
	 * 
	 * @param refDate
	 * @param effectiveTimePoint
	 * @return date or null
	 * @throws BusinessDomainException
	 */
	@Override
	public Date getNextDateOfWithdrawal(Date refDate, Date effectiveTimePoint) throws BusinessDomainException {
		List<Employment> list = getEmploymentHistory().getItems(effectiveTimePoint);

		for (Employment employment : list) {

			Date dateOfWithdrawal = employment.getDateOfWithDrawal();

			// dateOfWithdrawal may be null
			if (dateOfWithdrawal != null) {
				if (DateHelper.beforeOrEqual(refDate, dateOfWithdrawal)) {

					// A withdrawal counts only if the employment valid on that very date carries
					// the same withdrawal date, so withdrawals that were later reversed are
					// skipped.
					Date dateOfwithdrawalToCompare = ((Employment) getEmploymentHistory().getItem(effectiveTimePoint,
							dateOfWithdrawal)).getDateOfWithDrawal();
					if (dateOfwithdrawalToCompare != null) {
						if (DateHelper.equal(dateOfWithdrawal, dateOfwithdrawalToCompare)) {
							return employment.getDateOfWithDrawal();
						}
					}
				}
			}
		}

		return null;
	}

	@Override
	public Employment getEmploymentWithLastDateOfWithdrawal(Date effectiveTimePoint) {
		List<Employment> list = getEmploymentHistory().getItems(effectiveTimePoint);

		if (!list.isEmpty()) {
			// Defaults to the last item; otherwise the last item that has a withdrawal date wins.
			int resultIndex = list.size() - 1;

			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).getDateOfWithDrawal() != null) {
					resultIndex = i;
				}
			}

			return list.get(resultIndex);
		}

		return null;
	}

	/**
	 * Calculate the maximum of EntryHistory
	 * 
	 * @return Date
	 */
	@Override
	public Date getMaximumDateOfEntry() {
		if (isNew()) {
			return getDateOfEntry();
		}

		List<Employment> list = getEmploymentHistory().getAll();

		boolean isWithdrawal = false;

		// The scan starts at index 1, so a withdrawal on the first employment alone does not
		// count; with no withdrawal the start of history is returned.
		for (int i = 1; i < list.size(); i++) {
			if (list.get(i).getDateOfWithDrawal() != null) {
				isWithdrawal = true;
			}
		}

		if (isWithdrawal) {
			Date maximumDateOfEntry = list.get(0).getDateOfEntry();

			for (int i = 1; i < list.size(); i++) {
				if (DateHelper.after(list.get(i).getDateOfEntry(), maximumDateOfEntry)) {
					maximumDateOfEntry = list.get(i).getDateOfEntry();
				}
			}
			return maximumDateOfEntry;
		}
		return getStartOfHistory();
	}

	public Date getMaximumDateOfWithdrawal() {
		List<Employment> employmentList = getEmploymentHistory().getAll();
		Date[] withdrawalDates = employmentList.stream().map(Employment::getDateOfWithDrawal).toArray(Date[]::new);
		// Employments without a withdrawal date are ignored; the result is null when none has one.
		Date maximum = PDateHelper.maxIgnoringNulls(withdrawalDates);
		return maximum;
	}

	/**
	 * Date of WitdrawalDate to a given DateOfEntry
	 * 
	 * @param dateOfEntry
	 * @return dateOfWithdrawal
	 */
	@Override
	public Date getDateOfWithdrawalToDateOfEntry(Date dateOfEntry) {
		Date dateOfWithdrawal = null;
		Employment[] employments = getActiveEffectiveEmploymentHistory();

		// With a single employment its withdrawal is returned only on an exact entry-date match.
		if (employments.length == 1) {
			if (DateHelper.equal(employments[0].getDateOfEntry(), dateOfEntry)) {
				dateOfWithdrawal = employments[0].getDateOfWithDrawal();
			}
			return dateOfWithdrawal;

		}
		for (int i = 0; i < employments.length; i++) {
			if (DateHelper.equal(employments[i].getDateOfEntry(), dateOfEntry)) {
				dateOfWithdrawal = employments[i].getDateOfWithDrawal();
			}
			// Assumes employments sorted by entry date: the scan stops at the first later entry
			// date.
			if (DateHelper.after(employments[i].getDateOfEntry(), dateOfEntry)) {
				break;
			}
		}
		return dateOfWithdrawal;
	}

	/**
	 * @return Date
	 */
	@Override
	public Date getStartOfHistory() {
		Employment[] employments = getActiveEffectiveEmploymentHistory();

		// Callers rely on at least one active effective employment; an empty history is an illegal
		// state here.
		if (employments.length == 0) {
			throw new IllegalStateException("getActiveEffectiveEmploymentHistory returns 0 for " + this);
		} else {
			// employments array is sorted

			return employments[0].getValidFrom();
		}
	}

	/**
	 * Is employee in employment at the given time point?
	 * 
	 * @param effectiveTimePoint
	 * @param validTimePoint
	 * @return true if employee is in employment
	 */
	@Override
	public boolean isInEmployment(final Date effectiveTimePoint, final Date validTimePoint) {

		Employment employment = (Employment) getEmploymentHistory().getItemOrNull(effectiveTimePoint, validTimePoint);

		if (employment == null) {
			return false;
		}

		Date end = employment.getDateOfWithDrawal();

		// In employment means entry date <= validTimePoint <= withdrawal date, and a null
		// withdrawal date leaves the end open.
		if (!DateHelper.afterOrEqual(validTimePoint, employment.getDateOfEntry())) {
			return false;
		}
		if (end == null) {
			return true;
		}
		if (DateHelper.beforeOrEqual(validTimePoint, end)) {
			return true;
		}

		return false;
	}

	/**
	 * Is this month with respect to the latest employment entry in employment
	 *
	 * @param month
	 * @param effectiveTimePoint
	 * @return monthInEmployment boolean true if in employment, otherwise false
	 */
	@Override
	public boolean isMonthOfEmployment(final Date month, final Date effectiveTimePoint) {

		Employment employment = (Employment) getEmploymentHistory().getItemOrNull(effectiveTimePoint,
				DateHelper.getLastDayOfMonth(month));
		if (employment == null) {
			return false;
		}
		return isMonthOfEmployment(month, employment);
	}

	/**
	 * Is this month with respect to the given employment entry in employment
	 *
	 * @param month
	 * @param employment
	 * @return monthInEmployment boolean true if in employment, otherwise false
	 */
	@Override
	public boolean isMonthOfEmployment(final Date month, final Employment employment) {
		Date dateOfEntry = employment.getDateOfEntry();
		Date dateOfWithdrawal = employment.getDateOfWithDrawal();

		// month between dateOfEntry and dateOfWithdrawal?
		Date beginOfMonth = DateHelper.getFirstDayOfMonth(month);
		Date endOfMonth = DateHelper.getLastDayOfMonth(month);
		// The month counts when the employment overlaps it at all: for example, entry on the 31st
		// or withdrawal on the 1st still counts for that month.
		if (DateHelper.beforeOrEqual(dateOfEntry, endOfMonth)) {
			if (dateOfWithdrawal == null || DateHelper.afterOrEqual(dateOfWithdrawal, beginOfMonth)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public Date checkAndCorrectValidFromStartOfValuate(final Date effectiveFrom, final Date validFrom)
			throws BusinessDomainException {
		// validFrom has to be the first of month
		Date validFromStart = DateHelper.getFirstDayOfMonth(validFrom);

		// validFrom has to be later than the first employment
		Date startOfHistory = getStartOfHistory();
		if (DateHelper.before(validFromStart, startOfHistory)) {
			validFromStart = startOfHistory;
		}

		// validFrom has to be later than the current entry date
		Date currentEntryDate = getEmployment(effectiveFrom, validFromStart).getDateOfEntry();
		if (DateHelper.before(validFromStart, currentEntryDate)) {
			validFromStart = currentEntryDate;
		}

		return validFromStart;
	} // checkAndCorrectValidFromStartOfValuate

	/**
	 * Check and correct the start of calculation basis
	 * 
	 * @param effectiveFrom
	 * @param validFrom
	 * @return corrected start value<br>
	 *         [0] effectiveFrom<br>
	 *         [1] validFrom
	 */
	@Override
	public Date[] checkAndCorrectStartOfCalculation(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		// set correct effective start date
		if (DateHelper.beforeOrEqual(effectiveFrom, getJournalizedUntil())) {
			// startdate is the day after journalized until
			effectiveFrom = DateHelper.tomorrow(getJournalizedUntil());
		}

		// correct validFrom

		// calculation start date must be ...
		// >= oldest employment entry date of this employee
		// >= company calculation start date
		// USE MAX
		validFrom = DateHelper.max(new Date[] { validFrom, getMinimumDateOfEntry(),
				getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getCalculationStart() });

		return new Date[] { effectiveFrom, validFrom };
	} // checkAndCorrectStartOfCalculation

	/**
	 * Restores the employee in valuation.
	 *
	 */
	@Override
	public void restoreInValuation() {
		setInValuation(false);
	} // restoreInValuation

	@Override
	public boolean getIsFirstEntry() {
		// get all employments
		List<Employment> list = getEmploymentHistory().getAll();
		for (int i = 0; i < list.size(); i++) {
			if (list.get(i).getDateOfWithDrawal() != null) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Checks existence of master data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsMaster() throws BusinessDomainException {
		long countRow = getIMasterPM().getRowCount(this);
		// Any existing row is an error: each exists method guards against creating a second
		// record.
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeMasterAlreadyExistsDomainException();
		}
	}

	/**
	 * Checks existence of tax data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsTax() throws BusinessDomainException {
		long countRow = getITaxPM().getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeTaxAlreadyExistsDomainException();
		}
	}

	/**
	 * Checks existence of insurance data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsInsurance() throws BusinessDomainException {
		long countRow = getIInsurancePM().getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeInsuranceAlreadyExistsDomainException();
		}
	}

	/**
	 * Checks existence of employment data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsEmployment() throws BusinessDomainException {
		long countRow = getEmploymentPM().getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeEmploymentAlreadyExistsDomainException();
		}
	} // existsEmployment

	/**
	 * Checks existence of work data
	 *
	 * @throws BusinessDomainException
	 */
	@Override
	public void existsEEWork() throws BusinessDomainException {
		long countRow = EEWorkPersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeEEWorkAlreadyExistsDomainException();
		}
	} // existsEEWork

	/**
	 * Gets the disability records of employees for the specified company and year
	 * 
	 * @param pCompany   PCompany
	 * @param timePoint  Date
	 * @return EEDisabilityTP[]
	 */
	@Override
	public EEDisabilityTP[] getDisabledEmployeesOfYear(final PCompany pCompany, final Date timePoint) {
		return EEDisabilityTPPersistencyManager.getDisabledEmployeesOfYear(pCompany,
				DateHelper.getFirstDayOfYear(timePoint), DateHelper.getLastDayOfYear(timePoint));
	} // getDisabledEmployeesOfYear

	/**
	 * Get the date of reverse projection
	 *
	 * @param oidemployee
	 * @param journalizedUntil
	 * @return
	 */
	public static Date getDateOfReverseProjection(final String oidemployee, final Date journalizedUntil) {
		return CalculationBasicPersistencyManager.getDateOfReverseProjection(oidemployee, journalizedUntil);
	} // getDateOfReverseProjection

	/**
	 * Fill StringBuilder by given values of employees.
	 *
	 * @param StringBuilder b
	 */
	@Override
	public void toStringValues(StringBuilder b) {
		b.append(getPersonnelnumber()).append(',');
		b.append(getPCompany()).append(',');
	}

	/**
	 * Returns true if employee is in social security, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validfrom     Date
	 * @return boolean (true or false)
	 */
	@Override
	public boolean isContributory(final Date effectiveFrom, final Date validfrom) {
		// get insurance
		List<Insurance> ptpoList = getInsuranceHistory().getPeriods(effectiveFrom,
				DateHelper.getFirstDayOfMonth(validfrom), DateHelper.getLastDayOfMonth(validfrom));
		int i = 0;
		// Checks every insurance period in the month; the first period that decides by its dues
		// groups returns at once.
		while (i < ptpoList.size()) {
			Insurance ins = ptpoList.get(i);
			// values
			switch (ins.getDuesGroupHI()) { // duesgroup health insurance
			// Health group 0 counts only with a nonzero private insurance scale; group 6 stops the
			// check at once with false, even when the other branches would return true.
			case 0:
				switch (ins.getContScaleVHI().value()) { // private insurance
				case 0:
					break;
				default:
					return true;
				}
				break;
			case 1:
				return true;
			case 2:
				return true;
			case 3:
				return true;
			case 6:
				return false;
			case 9:
				return true;
			default:
				break;
			}
			switch (ins.getDuesGroupPI()) { // duesgroup long term care insurance
			case 1:
				return true;
			case 3:
				return true;
			default:
				break;
			}
			switch (ins.getDuesGroupUI()) { // duesgroup unemployment insurance
			case 1:
				return true;
			case 2:
				return true;
			default:
				break;
			}
			switch (ins.getDuesGroupNI()) { // duesgroup long pension insurance
			case 1:
				return true;
			case 2:
				return true;
			default:
				break;
			}

			i++;
		}
		return false;
	}

	/**
	 * Returns true if employee is in health insurance, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @return boolean (true or false)
	 * @throws BusinessDomainException
	 */
	@Override
	public boolean isContributoryHI(final Date effectiveFrom, final Date validFrom) throws BusinessDomainException {
		// get insurance
		Insurance in;
		try {
			in = getInsurance(effectiveFrom, validFrom);
			switch (in.getDuesGroupHI()) { // duesgroup health insurance
			case 0:
				switch (in.getContScaleVHI().value()) { // private insurance
				case 0:
					return false;
				default:
					return true;
				}
			case 1:
				return true;
			case 2:
				return true;
			case 3:
				return true;
			case 9:
				return true;
			default:
				return false;
			}
		} catch (BusinessDomainException de) {
			if (!FrameWorkExceptionMapper.isHistoryException(de)) {
				throw de;
			} else {
				return false;
			}
		}
	} // isContributoryHI

	/**
	 * Returns true if employee is in long term insurance, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @return boolean (true or false)
	 * @throws BusinessDomainException
	 */
	@Override
	public boolean isContributoryPI(final Date effectiveFrom, final Date validFrom) throws BusinessDomainException {
		// get insurance
		Insurance in;
		try {
			in = getInsurance(effectiveFrom, validFrom);
			switch (in.getDuesGroupPI()) { // duesgroup long term care insurance
			case 1:
				return true;
			case 3:
				return true;
			default:
				break;
			}
			return false;
		} catch (BusinessDomainException de) {
			if (!FrameWorkExceptionMapper.isHistoryException(de)) {
				throw de;
			} else {
				return false;
			}
		}
	} // isContributoryPI

	/**
	 * Returns true if employee is in unemployment insurance, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @return boolean (true or false)
	 * @throws BusinessDomainException
	 */
	@Override
	public boolean isContributoryUI(final Date effectiveFrom, final Date validFrom) throws BusinessDomainException {
		// get insurance
		Insurance in;
		try {
			in = getInsurance(effectiveFrom, validFrom);
			switch (in.getDuesGroupUI()) { // duesgroup unemployment insurance
			case 1:
				return true;
			case 2:
				return true;
			default:
				break;
			}
			return false;
		} catch (BusinessDomainException de) {
			if (!FrameWorkExceptionMapper.isHistoryException(de)) {
				throw de;
			} else {
				return false;
			}
		}
	} // isContributoryUI

	/**
	 * Returns true if employee is in long pension insurance, false otherwise
	 * 
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @return boolean (true or false)
	 * @throws BusinessDomainException
	 */
	@Override
	public boolean isContributoryNI(final Date effectiveFrom, final Date validFrom) throws BusinessDomainException {
		// get insurance
		Insurance in;
		try {
			in = getInsurance(effectiveFrom, validFrom);
			switch (in.getDuesGroupNI()) { // duesgroup long pension insurance
			case 1:
				return true;
			case 2:
				return true;
			default:
				break;
			}
			return false;
		} catch (BusinessDomainException de) {
			if (!FrameWorkExceptionMapper.isHistoryException(de)) {
				throw de;
			} else {
				return false;
			}
		}
	} // isContributoryNI

	/**
	 * Resolves the duesaccountnumber for health insurance.
	 * 
	 * @param insuranceDues InsuranceDues
	 * @param effectiveFrom Date
	 * @param validFrom     Date
	 * @throws BusinessDomainException
	 */
	@Override
	public void resolveDuesAccountNumber(InsuranceDues insuranceDues, Date effectiveFrom, Date validFrom)
			throws BusinessDomainException {
		String oidHealthFund = insuranceDues.getHealthFund().getObjectid();

		Criterion filter = Restrictions.conjunction();
		AssignmentPCompanyHealthFund assignment = null;

		Plant plant = getAppurtenantPlant(effectiveFrom, validFrom);
		if (plant != null) {
			filter = Restrictions.and(Restrictions.eq("oidplant", plant.getObjectid()),
					Restrictions.eq("oidhealthfund", oidHealthFund));

			assignment = resolveAssignment(filter);
		}
		// Set before the company fallback, so it is true only when the plant itself holds the
		// assignment.
		insuranceDues.setPlantIsEmployer((assignment != null) ? true : false);

		// Falls back to the company assignment for the same health fund; if neither exists the
		// number is set to null.
		if (assignment == null) {
			filter = Restrictions.and(Restrictions.eq("oidpcompany", mPCompany.getObjectid()),
					Restrictions.eq("oidhealthfund", oidHealthFund));

			assignment = resolveAssignment(filter);
		}

		String duesAccountNumber = null;
		if (assignment != null) {
			AssignmentPCompanyHealthFundTP tp = assignment.getAssignmentPCompanyHealthFundTP(effectiveFrom, validFrom);

			duesAccountNumber = tp.getDuesAccountNumber();
		}

		insuranceDues.setDuesAccountNumber(duesAccountNumber);
	}

}
