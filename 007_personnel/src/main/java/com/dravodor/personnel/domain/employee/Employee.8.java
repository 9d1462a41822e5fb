package com.dravodor.personnel.domain.employee;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.elena.account.ElenaAccountPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistance;
import com.dravodor.personnel.domain.employee.carriedforward.system.sidistance.EECarriedForwardSIDistancePersistencyManager;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTP;
import com.dravodor.personnel.domain.employee.datacredit.EEDataCreditTPPersistencyManager;
import com.dravodor.personnel.domain.employee.education.Education;
import com.dravodor.personnel.domain.employee.education.EducationPersistencyManager;
import com.dravodor.personnel.domain.employee.elena.dismissal.Dismissal;
import com.dravodor.personnel.domain.employee.elena.dismissal.DismissalPersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.InsuranceComparator;
import com.dravodor.personnel.domain.employee.insurance.TypeAgePartTimeEnum;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWork;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkPersistencyManager;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkTP;
import com.dravodor.personnel.domain.employee.zvk.EEZVK;
import com.dravodor.personnel.domain.employee.zvk.EEZVKPersistencyManager;
import com.dravodor.personnel.framework.ErrorMessage;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements IEmployee {

	private PersonnelHistory<EEZVK> mZVKHistory;
	private PersonnelHistory<Education> mEducationHistory;
	private PersonnelHistory<Dismissal> mDismissalHistory;
	private EEPieceWork[] mEEPieceWorks = new EEPieceWork[0];
	private final List<ErrorMessage> mErrorMessages = new ArrayList<ErrorMessage>();

	/**
	 * <b>SpezialPr&uuml;fung - AgePartTime / ZVK - Pr&uuml;flauf</b><br/>
	 *
	 * <p>
	 * <b>PersonGroup103 - Altersteilzeit</b><br/>
	 * Es wird gepr&uuml;ft, ob f&uuml;r Mitarbeiter der Personengruppe 103 mit
	 * <b>ALTERSTEILZEIT (AgePartTime)</b> im Blockmodell bereits vor dem 01.01.2009 eine Meldung
	 * vorhanden ist. In diesem Fall d&uuml;rfen die folgenden Vortragswerte eines Datensatzes nicht
	 * alle leer sein, und es muss ein Datenguthaben ab sp&auml;testens 01.01.2009 existieren:<br/>
	 * HIPaymentWest, UIPaymentWest, PIPaymentWest, NIPaymentWest, HIPaymentEast, UIPaymentEast,
	 * PIPaymentEast, NIPaymentEast, AmountCarriedForwardWest, HoursCarriedForwardWest,
	 * AmountCarriedForwardEast, HoursCarriedForwardEast
	 * </p>
	 *
	 * @throws BusinessDomainException
	 *              - Defaultexception
	 */
	public void specialCheckAgePartTimePrueflauf() throws BusinessDomainException {
		Date dateOfWithdrawal = getLastDateOfWithdrawal();
		// Skipped entirely when the last withdrawal date lies on or before the journalized-until
		// date, since the employee is already closed out up to that point.
		if (dateOfWithdrawal != null && DateHelper.beforeOrEqual(dateOfWithdrawal, getJournalizedUntil())) {
			return;
		}

		// This is the cutoff date named in the method comment. Insurance entries that start before
		// it trigger the check, and data credits must start on or before it.
		Date TIME_POINT = new VDate(2009, Calendar.JANUARY, 1).getDate();
		Insurance[] insurances = getInsuranceHistory(VDate.getDateMax());
		Arrays.sort(insurances, new InsuranceComparator());
		int length = insurances.length;
		for (int i = 0; i < length; i++) {
			Insurance ins = insurances[i];
			// Only person group 103 entries in the block model of age part time count here, and
			// only if they are valid from before the cutoff date. The insurance history is sorted
			// first, although the result does not depend on the order.
			if (ins.getPersonGroup() == 103 && ins.getTypeAgePartTime() == TypeAgePartTimeEnum.TOAPTE_BLOCKZEIT
				&& DateHelper.before(ins.getValidFrom(), TIME_POINT)) {
				// Carried-forward records are loaded only once a qualifying insurance entry is
				// found. Any later matching entry repeats the same checks against the same
				// records.
				EECarriedForwardSIDistance[] eeCarriedForwards = EECarriedForwardSIDistancePersistencyManager.getEECarriedForwardSIDistance(this);
				int length1 = eeCarriedForwards.length;
				// Having no carried-forward record at all is an error, just as a record whose
				// payment values are all empty is.
				if (length1 == 0) {
					throw EmployeeExceptionMapper.makeEECarriedForwardSIDistanceIsMissingDomainException();
				}

				for (int j = 0; j < length1; j++) {
					// A record fails only when all eight West and East payments are zero or null.
					// One non-zero value among them is enough for that record to pass.
					if (BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getHIPaymentWest())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getPIPaymentWest())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getUIPaymentWest())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getNIPaymentWest())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getHIPaymentEast())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getPIPaymentEast())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getUIPaymentEast())
						&& BigDecimalMapper.isZeroOrNull(eeCarriedForwards[j].getNIPaymentEast())) {
						throw EmployeeExceptionMapper.makeEECarriedForwardSIDistanceIsMissingDomainException();
					}
				}

				// Data credits are read for this employee by object id alone. Every record must
				// have at least one non-zero carried-forward amount or hours value, whatever its
				// validity date.
				EEDataCreditTP[] eeDataCredit = EEDataCreditTPPersistencyManager
					.queryAll(null, Restrictions.eq("oidEmployee", getObjectid()), true);
				length1 = eeDataCredit.length;
				if (length1 == 0) {
					throw EmployeeExceptionMapper.makeEEDataCreditIsMissingDomainException();
				}
				boolean find20090101 = false;
				for (int j = 0; j < length1; j++) {
					if (BigDecimalMapper.isZeroOrNull(eeDataCredit[j].getAmountCarriedForwardWest())
						&& BigDecimalMapper.isZeroOrNull(eeDataCredit[j].getHoursCarriedForwardWest())
						&& BigDecimalMapper.isZeroOrNull(eeDataCredit[j].getAmountCarriedForwardEast())
						&& BigDecimalMapper.isZeroOrNull(eeDataCredit[j].getHoursCarriedForwardEast())) {
						throw EmployeeExceptionMapper.makeEEDataCreditIsMissingDomainException();
					}

					// At least one data credit has to be valid from the cutoff date or earlier.
					// For example, valid from the first of January of that year passes, but valid
					// from the second of January fails.
					if (DateHelper.beforeOrEqual(eeDataCredit[j].getValidFrom(), TIME_POINT)) {
						find20090101 = true;
					}
				}

				if (!find20090101) {
					throw EmployeeExceptionMapper.makeEEDataCreditIsMissingDomainException();
				}
			}
		}
	}

	@Override
	public EEPieceWorkTP[] getEffectiveEEPieceWorkTP(Date effectiveTimePoint, Date validTimePoint) {
		EEPieceWorkTP[] tps = getEEPieceWorkHistory();
		List<EEPieceWorkTP> list = new ArrayList<EEPieceWorkTP>();

		for (EEPieceWorkTP pieceWorkTP : tps) {
			// A piece-work entry is kept when it starts on or after each time point or already
			// covers it. This is tested independently for the effective axis and the validity
			// axis, so entries starting later are included as well.
			if ((DateHelper.afterOrEqual(pieceWorkTP.getEffectiveFrom(), effectiveTimePoint) || pieceWorkTP.inEffectiveness(effectiveTimePoint))
				&& (DateHelper.afterOrEqual(pieceWorkTP.getValidFrom(), validTimePoint) || pieceWorkTP.inValidness(validTimePoint))) {
				list.add(pieceWorkTP);
			}
		}
		EEPieceWorkTP[] array = new EEPieceWorkTP[list.size()];
		return list.toArray(array);
	}

	private EEPieceWorkTP[] getEEPieceWorkHistory() {
		EEPieceWork[] eepw = getEEPieceWorks();

		List<EEPieceWorkTP> list = new ArrayList<EEPieceWorkTP>();
		for (EEPieceWork pieceWork : eepw) {
			EEPieceWorkTP[] pieceWorkTPs = pieceWork.getEEPieceWorkTPs();
			for (EEPieceWorkTP pieceWorkTP : pieceWorkTPs) {
				list.add(pieceWorkTP);
			}
		}
		if (!list.isEmpty()) {
			return list.toArray(new EEPieceWorkTP[list.size()]);
		}
		return new EEPieceWorkTP[0];
	}

	private EEPieceWork[] getEEPieceWorks() {
		// An unsaved employee has no stored piece work, so nothing is loaded or cached for it.
		if (isNew()) {
			return new EEPieceWork[0];
		}
		// The loaded array is cached. If the load returns an empty array, the next call loads
		// again, because an empty cache counts as not loaded.
		if (mEEPieceWorks.length == 0) {
			mEEPieceWorks = EEPieceWorkPersistencyManager.getEEPieceWorks(this);
		}
		return mEEPieceWorks;
	}

	public ErrorMessage[] getErrorMessages() {
		return mErrorMessages.toArray(new ErrorMessage[mErrorMessages.size()]);
	}

	public void addErrorMessage(ErrorMessage errorMessage) {
		mErrorMessages.add(errorMessage);
	}

	public void addAllErrorMessages(Collection<ErrorMessage> errorMessages) {
		mErrorMessages.addAll(errorMessages);
	}

	// ZVK history
	@Override
	public void addEEZVKHistory(EEZVK eeZVK, boolean removeNew) throws BusinessDomainException {
		eeZVK.checkAttributes();
		EEZVK[] changedArray = listToEEZVKArray((getZVKHistory().addItem(eeZVK, removeNew)));
		// When the history reports only the new item as changed, the item starts the day after the
		// journalized-until date. This keeps new entries out of periods that are already
		// journalized.
		if (changedArray.length == 1) {
			eeZVK.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
		}
		// Every item the history changed, including neighbours whose periods were adjusted, is
		// made saveable and registered so that it is persisted.
		for (EEZVK element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private EEZVK[] listToEEZVKArray(List<EEZVK> list) {
		EEZVK[] EEZVKData = new EEZVK[list.size()];
		return list.toArray(EEZVKData);
	}

	@Override
	public EEZVK getActiveEEZVK() {
		// The active entry is the one whose effective and valid ranges both end at the maximum
		// date. Only the first match is returned, and no match throws a data-not-found exception.
		EEZVK[] eezvks = EEZVKPersistencyManager.query(null,
			Restrictions.conjunction(
				Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
				Restrictions.eq("validuntil", VDate.getDateMaxAsString())),
			true);
		if (eezvks.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(this.getObjectid());
		}
		return eezvks[0];
	}

	@Override
	public void setEEZVKHistory(EEZVK eeZVK, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException {
		eeZVK.checkAttributes();
		EEZVK[] changedArray;
		// An unchanged effective-from date edits the existing entry in place. A moved date is
		// handled as a fresh insertion that always removes new entries, and the ZVK passed in is
		// made read-only first.
		if (DateHelper.equal(eeZVK.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToEEZVKArray((getZVKHistory().setItem(eeZVK, removeNew)));
		} else {
			removeNew = true;
			eeZVK.makeReadOnly();
			changedArray = listToEEZVKArray((getZVKHistory().addItem(eeZVK, removeNew)));
		}

		for (EEZVK element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	@Override
	public EEZVK[] getActiveEffectiveEEZVKHistory() {
		// The maximum date is used as the effective time point, so all entries known up to the
		// latest state are returned.
		List<EEZVK> items = getZVKHistory().getItems(VDate.getDateMax());
		return items.toArray(new EEZVK[items.size()]);
	}

	public PersonnelHistory<EEZVK> getZVKHistory() {
		requireLoaded();
		// The history is built lazily from the stored records and then cached for the lifetime of
		// this object. Records saved elsewhere afterwards are not reflected in it.
		if (mZVKHistory == null) {
			mZVKHistory = new PersonnelHistory<EEZVK>(getEEZVKHistory());
		}
		return mZVKHistory;
	}

	public EEZVK[] getEEZVKHistory() {
		if (isNew()) {
			return new EEZVK[0];
		}
		return EEZVKPersistencyManager.getEEZVKHistory(this);
	}

	@Override
	public EEZVK[] getEffectiveZVKHistory(Date effectivTimePoint) throws BusinessDomainException {
		// A null time point is rejected with a domain exception before any history lookup takes
		// place.
		if (effectivTimePoint == null) {
			throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
		}
		return getEEZVKHistory(effectivTimePoint);
	}

	private EEZVK[] getEEZVKHistory(Date effectivTimePoint) {
		requireLoaded();

		if (isNew()) {
			return new EEZVK[0];
		}
		return listToEEZVKArray(getZVKHistory().getItems(effectivTimePoint));
	}

	@Override
	public EEZVK getEEZVK(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		requireLoaded();
		return (EEZVK) getZVKHistory().getItem(effectiveFrom, validFrom);
	}

	@Override
	public EEZVK getEEZVKOrNull(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		requireLoaded();
		return (EEZVK) getZVKHistory().getItemOrNull(effectiveFrom, validFrom);
	}

	// Education implementation

	/**
	 * <p>
	 * Retrieves the active Education for Select in Client.
	 * </p>
	 */
	@Override
	public Education getActiveEducation() {
		// Same lookup rule as for ZVK: both ranges must end at the maximum date, and only the
		// first match is used.
		Education[] educations = EducationPersistencyManager.query(
			null,
			Restrictions.conjunction(
				Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
				Restrictions.eq("validuntil", VDate.getDateMaxAsString())),
			true);

		if (educations.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(this.getObjectid());
		}
		return educations[0];
	}

	@Override
	public Education[] getActiveEffectiveEducationHistory() {
		List<Education> items = getEducationHistory().getItems(VDate.getDateMax());
		return items.toArray(new Education[items.size()]);
	}

	@Override
	public Education[] getEffectiveEducationHistory(Date effectivTimePoint) throws BusinessDomainException {
		if (effectivTimePoint == null) {
			throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
		}

		return getEducationHistory(effectivTimePoint);
	}

	public Education[] getEducationHistory(Date effectivTimePoint) {
		requireLoaded();

		if (isNew()) {
			return new Education[0];
		}
		return listToEducationArray(getEducationHistory().getItems(effectivTimePoint));
	}

	public PersonnelHistory<Education> getEducationHistory() {
		requireLoaded();
		if (mEducationHistory == null) {
			mEducationHistory = new PersonnelHistory<Education>(getEEEducationHistory());
		}
		return mEducationHistory;
	}

	public Education[] getEEEducationHistory() {
		if (isNew()) {
			return new Education[0];
		}
		return EducationPersistencyManager.getEducationHistory(this);
	}

	@Override
	public Education getEducation(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		requireLoaded();
		return (Education) getEducationHistory().getItem(effectiveFrom, validFrom);
	}

	@Override
	public void addEducationHistory(Education tax, boolean removeNew) throws BusinessDomainException {
		tax.checkAttributes();
		Education[] changedArray = listToEducationArray((getEducationHistory().addItem(tax, removeNew)));
		// A single changed item means this is the only entry, so it starts the day after the
		// journalized-until date.
		if (changedArray.length == 1) {
			tax.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
		}
		for (Education element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	@Override
	public void setEducationHistory(Education tax, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException {
		tax.checkAttributes();

		Education[] changedArray;
		// A moved effective-from date turns the edit into an insertion, and new entries are always
		// removed in that case.
		if (DateHelper.equal(tax.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToEducationArray(getEducationHistory().setItem(tax, removeNew));
		} else {
			removeNew = true;
			changedArray = listToEducationArray(getEducationHistory().addItem(tax, removeNew));
		}

		for (Education element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private Education[] listToEducationArray(List<Education> list) {
		Education[] EducationData = new Education[list.size()];
		return list.toArray(EducationData);
	}

	@Override
	public Education[] getEducationTimePeriods(Education ptpo) {
		return (Education[]) getEducationHistory().getPeriods(ptpo);
	}

	@Override
	public void existsEducation() throws BusinessDomainException {
		// This throws when any education row already exists, so it is meant to be called before
		// creating the first one.
		long countRow = EducationPersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeEducationAlreadyExistsDomainException();
		}
	}

	// Dismissal implementation

	/**
	 * <p>
	 * Retrieves the active Dismissal for Select in Client.
	 * </p>
	 */
	@Override
	public Dismissal getActiveDismissal() {
		Dismissal[] dismissals = DismissalPersistencyManager.query(
			null,
			Restrictions.conjunction(
				Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
				Restrictions.eq("validuntil", VDate.getDateMaxAsString())),
			true);

		if (dismissals.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(this.getObjectid());
		}
		return dismissals[0];
	}

	@Override
	public Dismissal[] getActiveEffectiveDismissalHistory() {
		List<Dismissal> items = getDismissalHistory().getItems(VDate.getDateMax());
		return items.toArray(new Dismissal[items.size()]);
	}

	@Override
	public Dismissal[] getEffectiveDismissalHistory(Date effectivTimePoint) throws BusinessDomainException {
		if (effectivTimePoint == null) {
			throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
		}

		return getDismissalHistory(effectivTimePoint);
	}

	public Dismissal[] getDismissalHistory(Date effectivTimePoint) {
		requireLoaded();

		if (isNew()) {
			return new Dismissal[0];
		}
		return listToDismissalArray(getDismissalHistory().getItems(effectivTimePoint));
	}

	public PersonnelHistory<Dismissal> getDismissalHistory() {
		requireLoaded();
		if (mDismissalHistory == null) {
			mDismissalHistory = new PersonnelHistory<Dismissal>(getEEDismissalHistory());
		}
		return mDismissalHistory;
	}

	public Dismissal[] getEEDismissalHistory() {
		if (isNew()) {
			return new Dismissal[0];
		}
		return DismissalPersistencyManager.getDismissalHistory(this);
	}

	@Override
	public Dismissal getDismissal(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		requireLoaded();
		return (Dismissal) getDismissalHistory().getItem(effectiveFrom, validFrom);
	}

	@Override
	public void addDismissalHistory(Dismissal tax, boolean removeNew) throws BusinessDomainException {
		tax.checkAttributes();
		Dismissal[] changedArray = listToDismissalArray((getDismissalHistory().addItem(tax, removeNew)));
		// A single changed item means this is the only entry, so it starts the day after the
		// journalized-until date.
		if (changedArray.length == 1) {
			tax.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
		}
		for (Dismissal element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	@Override
	public void setDismissalHistory(Dismissal tax, boolean removeNew, Date oldEffectiveFrom) throws BusinessDomainException {
		tax.checkAttributes();

		Dismissal[] changedArray;
		// A moved effective-from date turns the edit into an insertion, and new entries are always
		// removed in that case.
		if (DateHelper.equal(tax.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToDismissalArray(getDismissalHistory().setItem(tax, removeNew));
		} else {
			removeNew = true;
			changedArray = listToDismissalArray(getDismissalHistory().addItem(tax, removeNew));
		}

		for (Dismissal element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private Dismissal[] listToDismissalArray(List<Dismissal> list) {
		Dismissal[] DismissalData = new Dismissal[list.size()];
		return list.toArray(DismissalData);
	}

	@Override
	public Dismissal[] getDismissalTimePeriods(Dismissal ptpo) {
		return (Dismissal[]) getDismissalHistory().getPeriods(ptpo);
	}

	@Override
	public void existsDismissal() throws BusinessDomainException {
		// This throws when any dismissal row already exists for the employee.
		long countRow = DismissalPersistencyManager.getRowCount(this);
		if (countRow != 0) {
			throw EmployeeExceptionMapper.makeDismissalAlreadyExistsDomainException();
		}
	}

	/**
	 * <p>
	 * Liefert das G&uuml;ltig ab Datum der ersten Meldung mit der PersonenGruppe 102, 105, 121 und
	 * 122 zur&uuml;ck
	 * </p>
	 *
	 * @return validFrom
	 */
	@Override
	public Date getApprenticeFrom() {

		Date apprenticeFrom = null;
		// Only insurance entries whose effective range covers the maximum date are considered,
		// meaning the current effective state, for the listed person groups.
		Criterion filters = Restrictions
			.conjunction(
				Restrictions.le("effectivefrom", DateMapper.toString(VDate.getDateMax())),
				Restrictions.ge("effectiveuntil", DateMapper.toString(VDate.getDateMax())),
				Restrictions.eq("oidemployee", getObjectid()),
				Restrictions.disjunction(
					Restrictions.eq("persongroup", Integer.toString(102)),
					Restrictions.eq("persongroup", Integer.toString(105)),
					Restrictions.eq("persongroup", Integer.toString(121)),
					Restrictions.eq("persongroup", Integer.toString(122))));

		// Sorting ascending by validity start makes the first result the earliest matching entry.
		// The method returns null when there is none.
		Order[] sort = { Order.asc("validfrom") };

		Insurance[] insurances = getIInsurancePM().query(sort, filters, true);

		if (insurances.length != 0) {
			apprenticeFrom = insurances[0].getValidFrom();
		}

		return apprenticeFrom;
	}

	@Override
	public void deleteEducation() throws BusinessDomainException {

		Education[] result = EducationPersistencyManager.query(new Order[] { Order.asc("effectivefrom"), Order.asc("validfrom") },
			Restrictions.eq("oidemployee", getObjectid()),
			this,
			true);

		int length = result.length;
		// Deletion is allowed only if the earliest education entry starts after the
		// journalized-until date, because all entries are destroyed together. An empty result is
		// not guarded here, so accessing the first element would fail on it.
		if (DateHelper.afterOrEqual(result[0].getEffectiveFrom(), DateHelper.tomorrow(getJournalizedUntil()))) {
			for (int i = 0; i < length; i++) {
				result[i].makeSaveable();
				result[i].destroy();
			}
		} else {
			throw EmployeeExceptionMapper.makeEducationNotDeletableDomainException();
		}
	}

	@Override
	public void deleteDismissal() throws BusinessDomainException {
		Dismissal[] result = DismissalPersistencyManager.query(new Order[] { Order.asc("effectivefrom"), Order.asc("validfrom") },
			Restrictions.eq("oidemployee", getObjectid()),
			this,
			true);
		int length = result.length;
		Criterion filters = Restrictions.conjunction(
			Restrictions.eq("OIDEMPLOYEE", getObjectid()),
			Restrictions.eq("REASONOFDELIVER", "69"));

		// Any ELENA account row for the employee with the reason code shown blocks the deletion.
		// Otherwise every dismissal entry is destroyed, with no check against the
		// journalized-until date.
		if (ElenaAccountPersistencyManager.getRowCount(filters) > 0) {
			throw EmployeeExceptionMapper.makeDismissalNotDeletableDomainException();
		} else { // Delete
			for (int i = 0; i < length; i++) {
				result[i].makeSaveable();
				result[i].destroy();
			}
		}
	}

}
