package com.dravodor.personnel.domain.employee;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTime;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimePersistencyManager;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.attachment.EEAttachment;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentPersistencyManager;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTPPersistencyManager;
import com.dravodor.personnel.domain.employee.bankdetails.EEBankDetails;
import com.dravodor.personnel.domain.employee.bankdetails.EEBankDetailsTP;
import com.dravodor.personnel.domain.employee.disability.EEDisability;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityPersistencyManager;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityTP;
import com.dravodor.personnel.domain.employee.disability.EEDisabilityTPPersistencyManager;
import com.dravodor.personnel.domain.employee.eewagefactor.EEWageFactor;
import com.dravodor.personnel.domain.employee.eewagefactor.EEWageFactorTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPayment;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPaymentTP;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYear;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearPersistencyManager;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearTP;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearTPPersistencyManager;
import com.dravodor.personnel.domain.employee.loan.EELoan;
import com.dravodor.personnel.domain.employee.loan.EELoanPersistencyManager;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeduction;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeductionPersistencyManager;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionScheme;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemePersistencyManager;
import com.dravodor.personnel.domain.employee.pensionscheme.EEPensionSchemeTP;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;
import com.dravodor.personnel.domain.employee.varpayment.VarPayment;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.work.EEWork;
import com.dravodor.personnel.domain.employee.work.EEWorkPersistencyManager;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The employee with its employment and work histories, the per-employee lists
 * of payment, bank, wage factor, holiday, pension and relative records, and
 * the effective-time filters that select from those lists.
 */
 public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements
		IEmployee {

	private PersonnelHistory<EEWork> mEEWorkHistory;

	private EEWageFactor[] mEEWageFactors = new EEWageFactor[0];

	private FixedPayment[] mFixedPayments = new FixedPayment[0];

	private EEHolidayYear[] mEEHolidayYears;

	private EEAbsentTime[] mEEAbsentTimes = new EEAbsentTime[0];

	private EEDisability[] mEEDisabilities = new EEDisability[0];

	private EEAttachment[] mEEAttachments = new EEAttachment[0];

	private EEBankDetails[] mEEBankDetails = new EEBankDetails[0];

	private EELoan[] mEELoans = new EELoan[0];

	private EEPaymentDeduction[] mEEPaymentDeductions = new EEPaymentDeduction[0];

	private EEPensionScheme[] mEEPensionSchemes = new EEPensionScheme[0];

	private VarPayment[] mVarPayments = new VarPayment[0];

	/**
	 * Changes the given Employment history
	 * 
	 * @param et
	 *            The Employment to change
	 * @param removeNew
	 *            if true then old interval will be removed
	 * @param oldEffectiveFrom
	 *            The effectiveFrom date of the TP to change
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public void setEmploymentHistory(Employment et, boolean removeNew, Date oldEffectiveFrom)
			throws BusinessDomainException {
		et.checkAttributes();
		Employment[] changedArray;
		// An unchanged effectiveFrom replaces the record in place. A changed one is inserted as a
		// new interval, and removeNew is passed through as given, unlike in setEEWorkHistory.
		if (DateHelper.equal(et.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToEmploymentArray(getEmploymentHistory().setItem(et, removeNew));
		} else {
			changedArray = listToEmploymentArray(getEmploymentHistory().addItem(et, removeNew));
		}
		// Every record the history reports as changed is marked saveable and registered for the
		// last execute, not just the record passed in.
		for (Employment element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private Employment[] listToEmploymentArray(List<Employment> list) {
		Employment[] etData = new Employment[list.size()];
		return list.toArray(etData);
	}

	/**
	 * Returns all Employments of current EE that are concurrent with given period
	 * 
	 * @param ptpo
	 *            The Employment for checking the EE
	 * @return the list of found Employments
	 */
	public Employment[] getEmploymentTimePeriods(Employment ptpo) {
		// The cast assumes getPeriods returns an actual Employment array, not an Object array.
		return (Employment[]) getEmploymentHistory().getPeriods(ptpo);
	}

	/**
	 * Returns the EEWork that is open-ended in both effectiveness and validness
	 * 
	 * @return the EEWork instance
	 */
	public EEWork getActiveEEWork() {
		// Open-ended means both effectiveuntil and validuntil equal the maximum date. If several
		// rows match, only the first returned is used.
		EEWork[] eeWork = EEWorkPersistencyManager.query(null,
				Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", getObjectid()),
						Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
						Restrictions.eq("validuntil", VDate.getDateMaxAsString()) }), true);
		// No open-ended row is treated as a data-not-found persistency error, not as a null
		// result.
		if (eeWork.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
		}
		return eeWork[0];
	}

	/**
	 * Returns the EEWork instances effective at the maximum date
	 * 
	 * @return the EEWork array
	 */
	public EEWork[] getActiveEffectiveEEWorkHistory() {
		List<EEWork> items = getWorkHistory().getItems(VDate.getDateMax());
		return items.toArray(new EEWork[items.size()]);
	}

	/**
	 * Returns the EEWork instances for given timepoint
	 * 
	 * @param effectivTimePoint
	 *            The  timepoint
	 * @return the EEWork array
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public EEWork[] getEffectiveEEWorkHistory(Date effectivTimePoint) throws BusinessDomainException {
		// A null timepoint is rejected here with a domain exception, unlike in
		// getEEWorkHistory(Date).
		if (effectivTimePoint == null) {
			throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
		}
		return getEEWorkHistory(effectivTimePoint);
	}

	/**
	 * Returns the EEWork instances for this EE at effectiveTimePoint
	 * 
	 * @param effectivTimePoint
	 *            the timepoint at which the EEWork are valid
	 * @return the EEWork array
	 */
	public EEWork[] getEEWorkHistory(Date effectivTimePoint) {
		requireLoaded();
		// A new employee has no stored work rows, so an empty array is returned without touching
		// the history.
		if (isNew()) {
			return new EEWork[0];
		}
		return listToEEWorkArray(getWorkHistory().getItems(effectivTimePoint));
	}

	/**
	 * Returns the EEWork List (full history)
	 * 
	 * @return the EEWork List
	 */
	public PersonnelHistory<EEWork> getWorkHistory() {
		requireLoaded();
		// The history is built once from the persistent rows and then reused. Later changes
		// through addItem/setItem act on this cached instance.
		if (mEEWorkHistory == null) {
			mEEWorkHistory = new PersonnelHistory<EEWork>(getEEWorkHistory());
		}
		return mEEWorkHistory;
	}

	/**
	 * Returns the EEWork List (full history)
	 * 
	 * @return the EEWork List
	 */
	public EEWork[] getEEWorkHistory() {
		if (isNew()) {
			return new EEWork[0];
		}
		return EEWorkPersistencyManager.getEEWorkHistory(this);
	}

	/**
	 * Returns the EEWork for given timepoints
	 * 
	 * @param effectiveFrom
	 *            The effectivv timepoint
	 * @param validFrom
	 *            The valid timepoint
	 * @return the EEWork instance
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public EEWork getEEWork(Date effectiveFrom, Date validFrom) throws BusinessDomainException {
		return getWorkHistory().getItem(effectiveFrom, validFrom);
	}

	/**
	 * Returns the EEWork or null for given timepoints
	 * 
	 * @param effectiveFrom
	 *            The the effective timepoint
	 * @param validFrom
	 *            The the valid timepoint
	 * @return the EEWork instance or null
	 */
	public EEWork getEEWorkOrNull(Date effectiveFrom, Date validFrom) {
		return getWorkHistory().getItemOrNull(effectiveFrom, validFrom);
	}

	/**
	 * Returns the EE Work for given validFrom timepoint
	 * 
	 * @param validFrom
	 *            the timepoint
	 * @return the EE Work instance
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public EEWork getLastEffectiveEEWork(Date validFrom) throws BusinessDomainException {
		// Asks for the record effective at the maximum date, which is the latest effective one, as
		// seen at the given valid point.
		return getWorkHistory().getItem(VDate.getDateMax(), validFrom);
	}

	/**
	 * Adds the given EEWork history
	 * 
	 * @param eeWork
	 *            The EEWork to define
	 * @param removeNew
	 *            if true then old interval will be removed
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public void addEEWorkHistory(EEWork eeWork, boolean removeNew) throws BusinessDomainException {
		eeWork.checkAttributes();
		EEWork[] changedArray = listToEEWorkArray(getWorkHistory().addItem(eeWork, removeNew));
		// When the history reports only the new record as changed, its effective start is moved to
		// the day after the journalized-until date. It is set before the loop below, so the saved
		// record carries the adjusted start.
		if (changedArray.length == 1) {
			eeWork.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
		}
		for (EEWork element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	/**
	 * Changes the given EEWork history
	 * 
	 * @param eeWork
	 *            The EEWork to change
	 * @param removeNew
	 *            if true then old interval will be removed
	 * @param oldEffectiveFrom
	 *            The effectiveFrom date of the TP to change
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public void setEEWorkHistory(EEWork eeWork, boolean removeNew, Date oldEffectiveFrom)
			throws BusinessDomainException {
		EEWork[] changedArray;
		eeWork.checkAttributes();
		if (DateHelper.equal(eeWork.getEffectiveFrom(), oldEffectiveFrom)) {
			changedArray = listToEEWorkArray(getWorkHistory().setItem(eeWork, removeNew));
		} else {
			// A changed effectiveFrom means the record moves to a new slot in the history. The old
			// interval is then always removed, whatever the caller passed.
			removeNew = true;
			changedArray = listToEEWorkArray(getWorkHistory().addItem(eeWork, removeNew));
		}
		for (EEWork element : changedArray) {
			element.makeSaveable();
			element.registerForLastExecute();
		}
	}

	private EEWork[] listToEEWorkArray(List<EEWork> list) {
		EEWork[] eeWorkData = new EEWork[list.size()];
		return list.toArray(eeWorkData);
	}

	/**
	 * Returns all EEWork of current EE that are concurrent with given period
	 * 
	 * @param ptpo
	 *            The EEWork for checking the EE
	 * @return the list of found EEWork
	 */
	public EEWork[] getEEWorkTimePeriods(EEWork ptpo) {
		// The cast assumes getPeriods returns an actual EEWork array.
		return (EEWork[]) getWorkHistory().getPeriods(ptpo);
	}

	/**
	 * Returns all EEWageFactors of this EE
	 * 
	 * @return EEWageFactor array
	 */
	public EEWageFactor[] getEEWageFactors() {
		if (isNew()) {
			return new EEWageFactor[0];
		}
		// An empty array doubles as the "not yet loaded" marker. An employee with no wage factors
		// therefore queries the persistency manager again on every call. The same rule holds for
		// every list initialised to an empty array below.
		if (mEEWageFactors.length == 0) {
			mEEWageFactors = getIEEWageFactorPM().getEEWageFactors(this);
		}
		return mEEWageFactors;
	}

	/**
	 * Returns the EEWageFactorTP for given WageFactor and timepoints
	 * 
	 * @param wageFactor
	 *            The WageFactor for the search
	 * @param effectiveFrom
	 *            The the effective timepoint
	 * @param validFrom
	 *            The the valid timepoint
	 * @return the EEWageFactorTP instance
	 * @throws BusinessDomainException
	 *             if a error happens
	 */
	public EEWageFactorTP getEEWageFactorTP(WageFactor wageFactor, Date effectiveFrom, Date validFrom)
			throws BusinessDomainException {
		EEWageFactor[] eewf = getEEWageFactors();
		EEWageFactorTP eewftp = null;
		// The loop does not stop at the first match. If several factors refer to the same
		// WageFactor, the last match wins, and the result is null when none matches.
		for (EEWageFactor element : eewf) {
			// The given wageFactor must not be null, since its object id is read for every
			// element.
			if (StringMapper.equal(element.getWageFactor().getObjectid(), wageFactor.getObjectid())) {
				eewftp = element.getEEWageFactorTP(effectiveFrom, validFrom);
			}
		}
		return eewftp;
	}

	/**
	 * Returns all FixedPayments of this EE
	 * 
	 * @return FixedPayments array
	 */
	public FixedPayment[] getFixedPayments() {
		if (isNew()) {
			return new FixedPayment[0];
		}
		if (mFixedPayments.length == 0) {
			mFixedPayments = getIFixedPaymentPM().getFixedPayments(this);
		}
		return mFixedPayments;
	}

	/**
	 * Returns the EEHolidayYear instances
	 * 
	 * @return the EEHolidayYear instances
	 */
	public EEHolidayYear[] getEEHolidayYears() {
		if (isNew()) {
			return new EEHolidayYear[0];
		}
		// Unlike the other lists, holiday years start as null. Once loaded, an empty result stays
		// cached and is not queried again.
		if (mEEHolidayYears == null) {
			mEEHolidayYears = EEHolidayYearPersistencyManager.getEEHolidayYears(this);
		}
		return mEEHolidayYears;
	}

	/**
	 * Returns the EEHolidayYearTP instances for given filters
	 * 
	 * @param sort
	 *            Sort parameters
	 * @param filters
	 *            Filter parameters
	 * @param readOnly
	 *            Flag whether the result is read-only
	 * @return the array of found EEHolidayYearTP instances
	 */

	public EEHolidayYearTP[] getEEHolidayYearsTP(Order[] sort, Criterion filters,
			boolean readOnly) {
		if (isNew()) {
			return new EEHolidayYearTP[0];
		}
		// The sort and filters are passed through as given. This employee's id is not added, so
		// the caller's filters must restrict the result to this employee.
		return EEHolidayYearTPPersistencyManager.queryAll(sort, filters, readOnly);
	}

	/**
	 * Returns the EEAbsentTime instances
	 * 
	 * @return the EEAbsentTime instances
	 */
	public EEAbsentTime[] getEEAbsentTimes() {
		if (isNew()) {
			return new EEAbsentTime[0];
		}
		if (mEEAbsentTimes.length == 0) {
			mEEAbsentTimes = EEAbsentTimePersistencyManager.getEEAbsentTimes(this);
		}
		return mEEAbsentTimes;
	}

	/**
	 * Returns the EEAbsentTimeTP instances for given filters
	 * 
	 * @param sort
	 *            Sort parameters
	 * @param filters
	 *            Filter parameters
	 * @param readOnly
	 *            Flag whether the result is read-only
	 * @return the array of found EEAbsentTimeTP instances
	 */
	public EEAbsentTimeTP[] getEEAbsentTimesTP(Order[] sort, Criterion filters,
			boolean readOnly) {
		if (isNew()) {
			return new EEAbsentTimeTP[0];
		}
		// The caller's filters must restrict the result to this employee; none is added here.
		return EEAbsentTimeTPPersistencyManager.queryAll(sort, filters, readOnly);
	}

	/**
	 * Returns the EEDisability instances
	 * 
	 * @return the EEDisability instances
	 */
	public EEDisability[] getEEDisabilities() {
		if (isNew()) {
			return new EEDisability[0];
		}
		if (mEEDisabilities.length == 0) {
			mEEDisabilities = EEDisabilityPersistencyManager.getEEDisabilities(this);
		}
		return mEEDisabilities;
	}

	/**
	 * Returns the EEDisabilityTP instances for given filters
	 * 
	 * @param sort
	 *            Sort parameters
	 * @param filters
	 *            Filter parameters
	 * @param readOnly
	 *            Flag whether the result is read-only
	 * @return the array of found EEDisabilityTP instances
	 */

	public EEDisabilityTP[] getEEDisabilitiesTP(Order[] sort, Criterion filters,
			boolean readOnly) {
		if (isNew()) {
			return new EEDisabilityTP[0];
		}
		// The caller's filters must restrict the result to this employee; none is added here.
		return EEDisabilityTPPersistencyManager.queryAll(sort, filters, readOnly);
	}

	/**
	 * Returns the EEAttachment instances
	 * 
	 * @return the EEAttachment instances
	 */
	public EEAttachment[] getEEAttachments() {
		if (isNew()) {
			return new EEAttachment[0];
		}
		if (mEEAttachments.length == 0) {
			mEEAttachments = EEAttachmentPersistencyManager.getEEAttachments(this);
		}
		return mEEAttachments;
	}

	/**
	 * Returns the EEAttachmentTP instances for given filters
	 * 
	 * @param sort
	 *            Sort parameters
	 * @param filters
	 *            Filter parameters
	 * @param readOnly
	 *            Flag whether the result is read-only
	 * @return the array of found EEAttachmentTP instances
	 */
	public EEAttachmentTP[] getEEAttachmentsTP(Order[] sort, Criterion filters,
			boolean readOnly) {
		if (isNew()) {
			return new EEAttachmentTP[0];
		}
		// The caller's filters must restrict the result to this employee; none is added here.
		return EEAttachmentTPPersistencyManager.queryAll(sort, filters, readOnly);
	}

	/**
	 * Returns the all EEBankDetails instances for this EE
	 * 
	 * @return the EEBankDetails array
	 */
	public EEBankDetails[] getEEBankDetails() {
		if (isNew()) {
			return new EEBankDetails[0];
		}
		if (mEEBankDetails.length == 0) {
			mEEBankDetails = getIEEBankDetailsPM().getEEBankDetails(this);
		}
		return mEEBankDetails;
	}

	/**
	 * Returns the EEBankDetailsTP list
	 * 
	 * @param effectiveTimePoint
	 *            the effectiveTimePoint
	 * @param validTimePoint
	 *            the validTimePoint
	 * @return the EEBankDetailsTP List
	 */
	public EEBankDetailsTP[] getEEBankDetailsTPs(Date effectiveTimePoint, Date validTimePoint) {
		if (isNew()) {
			return new EEBankDetailsTP[0];
		}
		// Unlike the filter-based queries above, this one is scoped to this employee by passing it
		// in.
		return getIEEBankDetailsTPPM().getEEBankDetailsTPs(this, effectiveTimePoint,
				validTimePoint);
	}

	/**
	 * Returns the EELoan instances
	 * 
	 * @return the EELoan instances
	 */
	public EELoan[] getEELoans() {
		if (isNew()) {
			return new EELoan[0];
		}
		if (mEELoans.length == 0) {
			mEELoans = EELoanPersistencyManager.getEELoans(this);
		}
		return mEELoans;
	}

	/**
	 * Returns the EEPaymentDeduction instances
	 * 
	 * @return the EEPaymentDeduction instances
	 */
	public EEPaymentDeduction[] getEEPaymentDeductions() {
		if (isNew()) {
			return new EEPaymentDeduction[0];
		}
		if (mEEPaymentDeductions.length == 0) {
			mEEPaymentDeductions = EEPaymentDeductionPersistencyManager.getEEPaymentDeductions(this);
		}
		return mEEPaymentDeductions;
	}

	/**
	 * Returns the EEPensionScheme instances
	 * 
	 * @return the EEPensionScheme instances
	 */
	public EEPensionScheme[] getEEPensionSchemes() {
		if (isNew()) {
			return new EEPensionScheme[0];
		}
		if (mEEPensionSchemes.length == 0) {
			mEEPensionSchemes = EEPensionSchemePersistencyManager.getEEPensionSchemes(this);
		}
		return mEEPensionSchemes;
	}

	/**
	 * Returns the VarPayment instances
	 * 
	 * @return the VarPayment instances
	 */
	public VarPayment[] getVarPayments() {
		if (isNew()) {
			return new VarPayment[0];
		}
		if (mVarPayments.length == 0) {
			mVarPayments = VarPaymentPersistencyManager.getVarPayments(this);
		}
		return mVarPayments;
	}

	/**
	 * Flattens the records of every wage factor into one array, in factor order and then record
	 * order.
	 */
	private EEWageFactorTP[] getEEWageFactorHistory() {
		EEWageFactor[] wfArray = getEEWageFactors();
		if (wfArray.length > 0) {
			List<EEWageFactorTP> list = new ArrayList<EEWageFactorTP>();
			for (EEWageFactor element : wfArray) {
				EEWageFactorTP[] eeWageFactorTPs = element.getEEWageFactorTPs();
				for (PersonnelTimedPersistenceObject eeWageFactorTP : eeWageFactorTPs) {
					EEWageFactorTP eewageFactorTP = (EEWageFactorTP) eeWageFactorTP;
					list.add(eewageFactorTP);
				}
			}
			EEWageFactorTP[] array = new EEWageFactorTP[list.size()];
			return list.toArray(array);
		}
		return new EEWageFactorTP[0];

	}

	public EEWageFactorTP[] getEffectiveEEWageFactors(Date effectiveTimePoint, Date validTimePoint) {
		EEWageFactorTP[] wftpArray = getEEWageFactorHistory();
		if (wftpArray.length > 0) {
			List<EEWageFactorTP> list = new ArrayList<EEWageFactorTP>();
			for (EEWageFactorTP element : wftpArray) {
				// Keeps a record that starts on or after the effective point, or that covers it;
				// the validity axis works the same way. A record is dropped only when it ended
				// before the point on either axis. For example, with the point at March 1, a
				// record effective from April 1 is kept, one running January to June is kept, and
				// one that ended in February is dropped.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			EEWageFactorTP[] array = new EEWageFactorTP[list.size()];
			return list.toArray(array);
		}
		return new EEWageFactorTP[0];
	}

	private FixedPaymentTP[] getFixedPaymentHistory() {
		FixedPayment[] fpArray = getFixedPayments();
		if (fpArray.length > 0) {
			List<FixedPaymentTP> list = new ArrayList<FixedPaymentTP>();
			for (FixedPayment element : fpArray) {
				FixedPaymentTP[] fixedPaymentTPs = element.getFixedPaymentTPs();
				for (PersonnelTimedPersistenceObject fixedPaymentTP : fixedPaymentTPs) {
					FixedPaymentTP fptp = (FixedPaymentTP) fixedPaymentTP;
					list.add(fptp);
				}
			}
			FixedPaymentTP[] array = new FixedPaymentTP[list.size()];
			return list.toArray(array);
		}
		return new FixedPaymentTP[0];
	}

	public FixedPaymentTP[] getEffectiveFixedPayments(Date effectiveTimePoint, Date validTimePoint) {
		FixedPaymentTP[] fptpArray = getFixedPaymentHistory();
		if (fptpArray.length > 0) {
			List<FixedPaymentTP> list = new ArrayList<FixedPaymentTP>();
			for (FixedPaymentTP element : fptpArray) {
				// Same two-axis selection as for wage factors: a record is kept when it starts on
				// or after the point or covers it, on both the effective and the valid axis.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			FixedPaymentTP[] array = new FixedPaymentTP[list.size()];
			return list.toArray(array);
		}
		return new FixedPaymentTP[0];
	}

	private EEPensionSchemeTP[] getPensionSchemeHistory() {
		EEPensionScheme[] psArray = getEEPensionSchemes();
		if (psArray.length > 0) {
			List<EEPensionSchemeTP> list = new ArrayList<EEPensionSchemeTP>();
			for (EEPensionScheme element : psArray) {
				EEPensionSchemeTP[] eePensionSchemeTPs = element.getEEPensionSchemeTPs();
				for (PersonnelTimedPersistenceObject eePensionSchemeTP : eePensionSchemeTPs) {
					EEPensionSchemeTP eptp = (EEPensionSchemeTP) eePensionSchemeTP;
					list.add(eptp);
				}
			}
			EEPensionSchemeTP[] array = new EEPensionSchemeTP[list.size()];
			return list.toArray(array);
		}
		return new EEPensionSchemeTP[0];
	}

	public EEPensionSchemeTP[] getEffectivePensionSchemes(Date effectiveTimePoint, Date validTimePoint) {
		EEPensionSchemeTP[] pstpArray = getPensionSchemeHistory();
		if (pstpArray.length > 0) {
			List<EEPensionSchemeTP> list = new ArrayList<EEPensionSchemeTP>();
			for (EEPensionSchemeTP element : pstpArray) {
				// Same two-axis selection as for wage factors: a record starting on or after the
				// point, or covering it, is kept on each axis.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			EEPensionSchemeTP[] array = new EEPensionSchemeTP[list.size()];
			return list.toArray(array);
		}
		return new EEPensionSchemeTP[0];
	}

	private EEHolidayYearTP[] getEEHolidayYearHistory() {
		EEHolidayYear[] boArray = getEEHolidayYears();
		if (boArray.length > 0) {
			List<EEHolidayYearTP> list = new ArrayList<EEHolidayYearTP>();
			for (EEHolidayYear element : boArray) {
				EEHolidayYearTP[] eeHolidayYearTPs = element.getEEHolidayYearTPs();
				for (PersonnelTimedPersistenceObject eeHolidayYearTP : eeHolidayYearTPs) {
					EEHolidayYearTP tp = (EEHolidayYearTP) eeHolidayYearTP;
					list.add(tp);
				}
			}
			EEHolidayYearTP[] result = new EEHolidayYearTP[list.size()];
			return list.toArray(result);
		}
		return new EEHolidayYearTP[0];
	}

	public EERelativeTP[] getEffectiveEERelatives(Date effectiveTimePoint, Date validTimePoint) {
		EERelativeTP[] tpArray = getEERelativesHistory();
		if (tpArray.length > 0) {
			List<EERelativeTP> list = new ArrayList<EERelativeTP>();
			for (EERelativeTP element : tpArray) {
				// Same two-axis selection as for wage factors. The source list comes from
				// getEERelativesHistory, which is not cached here.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			EERelativeTP[] result = new EERelativeTP[list.size()];
			return list.toArray(result);
		}
		return new EERelativeTP[0];
	}

	public EEHolidayYearTP[] getEffectiveEEHolidayYears(Date effectiveTimePoint, Date validTimePoint) {
		EEHolidayYearTP[] tpArray = getEEHolidayYearHistory();
		if (tpArray.length > 0) {
			List<EEHolidayYearTP> list = new ArrayList<EEHolidayYearTP>();
			for (EEHolidayYearTP element : tpArray) {
				// Same two-axis selection as for wage factors, applied to the flattened holiday
				// year records.
				if ((DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) || element
						.inEffectiveness(effectiveTimePoint))
						&& (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) || element
								.inValidness(validTimePoint))) {
					list.add(element);
				}
			}
			EEHolidayYearTP[] result = new EEHolidayYearTP[list.size()];
			return list.toArray(result);
		}
		return new EEHolidayYearTP[0];
	}

}
