package com.dravodor.personnel.domain.employee;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTime;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePayment;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.advancepayment.AdvancePaymentTP;
import com.dravodor.personnel.domain.employee.attachment.EEAttachment;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.bankdetails.EEBankDetails;
import com.dravodor.personnel.domain.employee.bankdetails.EEBankDetailsTP;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntryPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch.EECarriedForwardSystemCOM;
import com.dravodor.personnel.domain.employee.carriedforward.system.clauseofmarch.EECarriedForwardSystemCOMPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreak;
import com.dravodor.personnel.domain.employee.carriedforward.system.sibreak.EECarriedForwardSystemSIBreakPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSIPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.varpayment.EECarriedForwardVarPayment;
import com.dravodor.personnel.domain.employee.carriedforward.varpayment.EECarriedForwardVarPaymentPersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.EmploymentComparator;
import com.dravodor.personnel.domain.employee.loan.EELoan;
import com.dravodor.personnel.domain.employee.loan.EELoanTP;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeduction;
import com.dravodor.personnel.domain.employee.paymentdeduction.EEPaymentDeductionTP;
import com.dravodor.personnel.domain.employee.varpayment.VarPayment;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentTP;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Timed child records are loaded lazily into these arrays. An empty array means "not loaded yet",
 * so a record set that really is empty is queried again on every call.
 */
public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements IEmployee {
    private EECarriedForwardOfEntry[] mEECarriedForwardOfEntrys = new EECarriedForwardOfEntry[0];
    private EECarriedForwardSystemCOM[] mEECarriedForwardSystemCOMs = new EECarriedForwardSystemCOM[0];
    private EECarriedForwardSystemSI[] mEECarriedForwardSystemSIs = new EECarriedForwardSystemSI[0];
    private EECarriedForwardSystemSIBreak[] mEECarriedForwardSystemSIBreaks = new EECarriedForwardSystemSIBreak[0];
    private EECarriedForwardVarPayment[] mEECarriedForwardVarPayments = new EECarriedForwardVarPayment[0];
    private AdvancePayment[] mAdvancePayments = new AdvancePayment[0];

    /**
     * Flattens the timed records of every attachment into one array, in the order they are
     * returned. No filtering or sorting is done here.
     */
    private EEAttachmentTP[] getEEAttachmentHistory() {

        EEAttachment[] boArray = getEEAttachments();

        if (boArray.length > 0) {

            // build list of all tps of the bos
            List<EEAttachmentTP> list = new ArrayList<EEAttachmentTP>();
            for (EEAttachment element : boArray) {

                EEAttachmentTP[] tpArray = element.getEEAttachmentTPs();
                for (EEAttachmentTP element2 : tpArray) {

                    list.add(element2);
                }
            }

            // build new array
            EEAttachmentTP[] array = new EEAttachmentTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEAttachmentTP[0]; // empty array if list is empty
        }
    }

    /**
     * A record is kept if it starts on or after the given point, or covers it, and this holds on
     * both the effective and the valid time axis. Later records are therefore included, not only
     * the one in force at the point.
     */
    public EEAttachmentTP[] getEffectiveEEAttachments(Date effectiveTimePoint, Date validTimePoint) {

        EEAttachmentTP[] tpArray = getEEAttachmentHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EEAttachmentTP> list = new ArrayList<EEAttachmentTP>();
            for (EEAttachmentTP element : tpArray) {

                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {

                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            EEAttachmentTP[] array = new EEAttachmentTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEAttachmentTP[0]; // empty array if list is empty
        }
    }

    private EEAbsentTimeTP[] getEEAbsentTimeHistory() {

        EEAbsentTime[] boArray = getEEAbsentTimes();

        if (boArray.length > 0) {

            // build list of all tps of the bos
            List<EEAbsentTimeTP> list = new ArrayList<EEAbsentTimeTP>();
            for (EEAbsentTime element : boArray) {

                // The timed records come back as the base type and are cast. Any element that is
                // not an EEAbsentTimeTP fails here with a ClassCastException.
                PersonnelTimedPersistenceObject[] tpArray = element.getEEAbsentTimeTPs();
                for (PersonnelTimedPersistenceObject element2 : tpArray) {

                    list.add((EEAbsentTimeTP)element2);
                }
            }

            // build new array
            EEAbsentTimeTP[] array = new EEAbsentTimeTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEAbsentTimeTP[0]; // empty array if list is empty
        }
    }

    /**
     * Same selection as for attachments, but records whose absent time is flagged deleted are
     * skipped. The deleted flag is checked before the dates.
     */
    public EEAbsentTimeTP[] getEffectiveEEAbsentTimes(Date effectiveTimePoint,
                                                      Date validTimePoint) {

        EEAbsentTimeTP[] tpArray = getEEAbsentTimeHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EEAbsentTimeTP> list = new ArrayList<EEAbsentTimeTP>();
            for (EEAbsentTimeTP absentTimeTP : tpArray) {

                // The deleted flag belongs to the parent absent time, so every timed record of a
                // deleted absence is dropped together.
                if (!absentTimeTP.getEEAbsentTime().getIsDeleted() &&
                    (DateHelper.afterOrEqual(absentTimeTP.getEffectiveFrom(), effectiveTimePoint) ||
                     absentTimeTP.inEffectiveness(effectiveTimePoint))) {
                    if (DateHelper.afterOrEqual(absentTimeTP.getValidFrom(), validTimePoint) ||
                        absentTimeTP.inValidness(validTimePoint)) {

                        list.add(absentTimeTP);
                    }
                }
            }

            // build new array
            EEAbsentTimeTP[] array = new EEAbsentTimeTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEAbsentTimeTP[0]; // empty array if list is empty
        }
    }

    private EEBankDetailsTP[] getEEBankDetailsHistory() {

        EEBankDetails[] boArray = getEEBankDetails();	

        if (boArray.length > 0) {

            // build list of all tps of the bos
            List<EEBankDetailsTP> list = new ArrayList<EEBankDetailsTP>();
            for (EEBankDetails element : boArray) {

                EEBankDetailsTP[] tpArray = element.getEEBankDetailsTPs();
                for (EEBankDetailsTP element2 : tpArray) {

                    list.add(element2);
                }
            }

            // build new array
            EEBankDetailsTP[] array = new EEBankDetailsTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEBankDetailsTP[0]; // empty array if list is empty
        }
    }

    public EEBankDetailsTP[] getEffectiveEEBankDetails(Date effectiveTimePoint, Date validTimePoint) {

        EEBankDetailsTP[] tpArray = getEEBankDetailsHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EEBankDetailsTP> list = new ArrayList<EEBankDetailsTP>();
            for (EEBankDetailsTP element : tpArray) {

                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {
                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            EEBankDetailsTP[] array = new EEBankDetailsTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEBankDetailsTP[0]; // empty array if list is empty
        }
    }

    private EELoanTP[] getEELoanHistory() {

        EELoan[] boArray = getEELoans();

        if (boArray.length > 0) {

            // build list of all tps of the bos
            List<EELoanTP> list = new ArrayList<EELoanTP>();
            for (EELoan element : boArray) {

                EELoanTP[] tpArray = element.getEELoanTPs();
                for (EELoanTP element2 : tpArray) {

                    list.add(element2);
                }
            }

            // build new array
            EELoanTP[] array = new EELoanTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EELoanTP[0]; // empty array if list is empty
        }
    }

    public EELoanTP[] getEffectiveEELoans(Date effectiveTimePoint, Date validTimePoint) {

        EELoanTP[] tpArray = getEELoanHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EELoanTP> list = new ArrayList<EELoanTP>();
            for (EELoanTP element : tpArray) {

                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {
                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            EELoanTP[] array = new EELoanTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EELoanTP[0]; // empty array if list is empty
        }
    }

    private EEPaymentDeductionTP[] getEEPaymentDeductionHistory() {
	
	EEPaymentDeduction[] boArray = getEEPaymentDeductions();
	
	if (boArray.length > 0) {

		// build list of all tps of the bos
                List<EEPaymentDeductionTP> list = new ArrayList<EEPaymentDeductionTP>();
		for (EEPaymentDeduction element : boArray) {

                    EEPaymentDeductionTP[] tpArray = element.getEEPaymentDeductionTPs();
                    for (EEPaymentDeductionTP element2 : tpArray) {

                        list.add(element2);
                    }
                }

		// build new array
                EEPaymentDeductionTP[] array = new EEPaymentDeductionTP[list.size()];
		return list.toArray(array);
	}
	else {
		
		return new EEPaymentDeductionTP[0]; // empty array if list is empty
	}
    }

    public EEPaymentDeductionTP[] getEffectiveEEPaymentDeductions(Date effectiveTimePoint,
                                                                  Date validTimePoint) {

        EEPaymentDeductionTP[] tpArray = getEEPaymentDeductionHistory();

        if (tpArray.length > 0) {

            // fill result list
            List<EEPaymentDeductionTP> list = new ArrayList<EEPaymentDeductionTP>();
            for (EEPaymentDeductionTP element : tpArray) {

                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {

                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            EEPaymentDeductionTP[] array = new EEPaymentDeductionTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new EEPaymentDeductionTP[0]; // empty array if list is empty
        }
    }

    private VarPaymentTP[] getVarPaymentHistory() {

        VarPayment[] fpArray = getVarPayments();

        if (fpArray.length > 0) {

            // build list of all tps of the bos
            List<VarPaymentTP> list = new ArrayList<VarPaymentTP>();
            for (VarPayment element : fpArray) {

                VarPaymentTP[] tpArray = element.getVarPaymentTPs();
                for (VarPaymentTP element2 : tpArray) {

                    list.add(element2);
                }
            }

            // build new array
            VarPaymentTP[] array = new VarPaymentTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new VarPaymentTP[0]; // empty array if list is empty
        }
    }

    public VarPaymentTP[] getEffectiveVarPayments(Date effectiveTimePoint, Date validTimePoint) {

        VarPaymentTP[] fptpArray = getVarPaymentHistory();

        if (fptpArray.length > 0) {

            // fill result list
            List<VarPaymentTP> list = new ArrayList<VarPaymentTP>();
            for (VarPaymentTP element : fptpArray) {

                if (DateHelper.afterOrEqual(element.getEffectiveFrom(), effectiveTimePoint) ||
                    element.inEffectiveness(effectiveTimePoint)) {
                    if (DateHelper.afterOrEqual(element.getValidFrom(), validTimePoint) ||
                        element.inValidness(validTimePoint)) {

                        list.add(element);
                    }
                }
            }

            // build new array
            VarPaymentTP[] array = new VarPaymentTP[list.size()];
            return list.toArray(array);
        }
        else {

            return new VarPaymentTP[0]; // empty array if list is empty
        }
    }

    public AdvancePaymentTP[] getEffectiveAdvancePayments(Date effectiveTimePoint,
                                                          Date validTimePoint) {

        AdvancePaymentTP[] aptpArray = getAdvancePaymentHistory();
        if (aptpArray.length > 0) {

            // fill result list
            List<AdvancePaymentTP> list = new ArrayList<AdvancePaymentTP>();
            for (AdvancePaymentTP aptp : aptpArray) {

                if (DateHelper.afterOrEqual(aptp.getEffectiveFrom(), effectiveTimePoint) ||
                    aptp.inEffectiveness(effectiveTimePoint)) {
                    if (DateHelper.afterOrEqual(aptp.getValidFrom(), validTimePoint) ||
                        aptp.inValidness(validTimePoint)) {

                        list.add(aptp);
                    }
                }
            }

            // build new array
            AdvancePaymentTP[] array = new AdvancePaymentTP[list.size()];
            return list.toArray(array);
        }
        else {
            // empty array if list is empty
            return new AdvancePaymentTP[0];
        }
    }

    private AdvancePaymentTP[] getAdvancePaymentHistory() {
        AdvancePayment[] apArray = getAdvancePayments();
        if (apArray.length > 0) {

            // build list of all tps of the bos
            List<AdvancePaymentTP> list = new ArrayList<AdvancePaymentTP>();
            for (AdvancePayment ap : apArray) {

                AdvancePaymentTP[] tpArray = ap.getAdvancePaymentTPs();
                for (AdvancePaymentTP ptpo : tpArray) {

                    list.add(ptpo);
                }
            }

            // build new array
            AdvancePaymentTP[] array = new AdvancePaymentTP[list.size()];
            return list.toArray(array);
        }
        else {
            // empty array if list is empty
            return new AdvancePaymentTP[0];
        }
    }

    /**
     * A new, unsaved employee has no stored advance payments. It returns an empty array without
     * querying the persistency manager and without touching the cache.
     */
    private AdvancePayment[] getAdvancePayments() {

        if (isNew()) {
            return new AdvancePayment[0];
        }

        // loaded lazily; an empty cache triggers a reload
        if (mAdvancePayments.length == 0) {
            // If the manager returns an empty array, the cache stays empty and the next call
            // queries again. An empty result is never cached.
            mAdvancePayments = AdvancePaymentPersistencyManager.getAdvancePayments(this);
        }
        return mAdvancePayments;
    }

    /**
     * Loads on first use and caches the result. An empty result is not cached and is re-queried on
     * every call. Unlike getAdvancePayments there is no isNew check, so a new employee is also
     * queried.
     */
    public EECarriedForwardOfEntry[] getEECarriedForwardOfEntry() {

        if (mEECarriedForwardOfEntrys.length == 0) {
            mEECarriedForwardOfEntrys = EECarriedForwardOfEntryPersistencyManager.getEECarriedForwardOfEntry(this);
        }
        return mEECarriedForwardOfEntrys;
    }

    public EECarriedForwardSystemCOM[] getEECarriedForwardSystemCOM() {

        if (mEECarriedForwardSystemCOMs.length == 0) {
            mEECarriedForwardSystemCOMs = EECarriedForwardSystemCOMPersistencyManager.getEECarriedForwardSystemCOM(this);
        }
        return mEECarriedForwardSystemCOMs;
    }

    public EECarriedForwardSystemSI[] getEECarriedForwardSystemSI() {

        if (mEECarriedForwardSystemSIs.length == 0) {
            mEECarriedForwardSystemSIs = EECarriedForwardSystemSIPersistencyManager.getEECarriedForwardSystemSI(this);
        }
        return mEECarriedForwardSystemSIs;
    }

    public EECarriedForwardSystemSIBreak[] getEECarriedForwardSystemSIBreak() {

        if (mEECarriedForwardSystemSIBreaks.length == 0) {
            mEECarriedForwardSystemSIBreaks = EECarriedForwardSystemSIBreakPersistencyManager.getEECarriedForwardSystemSIBreak(this);
        }
        return mEECarriedForwardSystemSIBreaks;
    }

    public EECarriedForwardVarPayment[] getEECarriedForwardVarPayment() {

        if (mEECarriedForwardVarPayments.length == 0) {
            mEECarriedForwardVarPayments = EECarriedForwardVarPaymentPersistencyManager.getEECarriedForwardVarPayment(this);
        }
        return mEECarriedForwardVarPayments;
    }

    public int getMaxSerialNumberOfCarriedForwardOfEntry() {
        return EECarriedForwardOfEntryPersistencyManager.getMaxSerialNumberOfEmployee(Restrictions.eq("oidemployee", getObjectid()));
    }

    /**
     * Widens the requested recalculation start to cover pending valuation changes. It then clamps
     * the result so it never reaches back into journalized months or before the employee's first
     * entry or the company's calculation start.
     */
    public Date[] identificationOfValidatedCalculationBasic(Date effectiveFrom, Date validFrom)
        throws BusinessDomainException {
        // calc effectiveFrom and validFrom
        if (!getStateOfValuation() &&
            (getValuateEffectiveFrom() != null ||
             getValuateValidFrom() != null)) {

            // The stored valuation dates are used only while a valuation is open. For the
            // effective date, an equal date also counts as earlier. For the valid date below, only
            // a strictly earlier date replaces the request.
            if (DateHelper.beforeOrEqual(getValuateEffectiveFrom(), effectiveFrom)) {

                effectiveFrom = getValuateEffectiveFrom();
            }
            if (DateHelper.before(getValuateValidFrom(), validFrom)) {

                validFrom = getValuateValidFrom();
            }
        }

        // Months up to getJournalizedUntil are already booked and must not be recalculated. With
        // journalizedUntil 31.03, a requested effectiveFrom of 15.02 becomes 01.04.
        if (DateHelper.beforeOrEqual(effectiveFrom, getJournalizedUntil())) {
            effectiveFrom = DateHelper.tomorrow(getJournalizedUntil());
        }

        // The variable is named "maximum" but holds getMinimumDateOfEntry(). The later of it and
        // the calculation start becomes the lower bound for validFrom.
        Date maximumDateOfEntry = getMinimumDateOfEntry();
        // The company foundation is read at VDate.getDateMax() for both time axes, so the latest
        // known calculation start is used. checkJournalizedUntil uses getActiveCompanyFoundation()
        // instead.
        Date calculationStart = getPCompany().getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getCalculationStart();

        Date date = null;
        if (DateHelper.beforeOrEqual(maximumDateOfEntry, calculationStart)) {

            date = calculationStart;
        }
        else {

            date = maximumDateOfEntry;
        }
        // validFrom is only ever moved later, to the entry/calculation-start bound. An earlier
        // request is not kept.
        if (DateHelper.before(validFrom, date)) {

            validFrom = date;
        }

        // The result always has two elements, in fixed order: index 0 is effectiveFrom and index 1
        // is validFrom.
        Date[] dates = new Date[] {effectiveFrom, validFrom};
        return dates;
    }
    /**
     * storne wiedereintrag
     */
    public Employment cancellationOfReEntry(Date dateOfWithdrawal, Date dateOfEntry) throws BusinessDomainException {

        if (dateOfWithdrawal != null) {
            // Storno-Wiedereintritt ist nur möglich, wenn dieser durch keine Austrittskondition beschränkt ist
            throw EmployeeExceptionMapper.makeCancellationOfReEntryNotPossibleDomainException();
        }
        
        Employment empl = null;
        // The history must already be cut to the effective time point. Otherwise the backwards
        // search below can pick an employment that is not current.
        Employment[] employments = getActiveEffectiveEmploymentHistory(); // Historie muss schon effektiv geschnitten sein!!!!!!!
        
        // The array is sorted so that walking from the end finds the latest employment first. The
        // order is defined by EmploymentComparator.
        Arrays.sort(employments, new EmploymentComparator());

        //Wiedereintritt Stornieren in einem regulären Arbeitsverhältnis
        for (int i = employments.length - 1; i >= 0; i--) {

            if (employments[i].getDateOfWithDrawal() != null) {
                // von hinten bis das erste AV gefunden wird, bei dem der Austrittsdatum gesetzt ist.
                empl = employments[i];
                break;
            }
        }
        
        // If no employment has a withdrawal date, including an empty history, empl stays null and
        // this line throws a NullPointerException rather than a domain exception.
        Employment newEmpl = empl.createNew();
        newEmpl.setValidUntil(VDate.getDateMax());
        
        return newEmpl;
    }

    /**
     * generic check attribute method
     */
    public void checkAttributes() throws BusinessDomainException {

        if (isNew()) {

            // Order matters: the personnel-number uniqueness check and the entry-date check can
            // throw, and only after both pass does checkJournalizedUntil set a default value.
            checkPersonnelNumber();
            checkDateOfEntry();
            checkJournalizedUntil();
        }
    }

    public void checkPersonnelNumber() throws BusinessDomainException {

        // The uniqueness check is scoped to the employee's company. The same personnel number may
        // exist in another company.
        if (getIEmployeePM().exitsPersonnelnumber(getPCompany().getObjectid(), getPersonnelnumber())) {

            throw EmployeeExceptionMapper.makePersonnelnumberAlreadyExitsDomainException();
        }
    }

    public void checkDateOfEntry() throws BusinessDomainException {

        if (getDateOfEntry() == null) {

            throw EmployeeExceptionMapper.makeDateOfEntryMissingDomainException();
        }
    }

    /**
     * Sets a default only when no journalizedUntil is set yet, so an explicit value is never
     * overwritten.
     */
    public void checkJournalizedUntil() {

        if (getJournalizedUntil() != null)
            return;

        Date minimumDateOfEntry = getMinimumDateOfEntry();
        Date calculationStart = getCalculationStart();

        Date date = null;
        if (DateHelper.beforeOrEqual(minimumDateOfEntry, calculationStart)) {

            date = calculationStart;
        }
        else {

            date = minimumDateOfEntry;
        }

        // last day of the month before the start date is the default date of a new employee
        setJournalizedUntil(DateHelper.getLastDayOfMonth(new VDate(date).addMonths(-1).getDate()));
    }

    public Date getCalculationStart() {
        Date calculationStart = getPCompany().getActiveCompanyFoundation().getCalculationStart();
        return calculationStart;
    }

    /**
     * Checks the dates for a new Business Object and return the adjusted dates
     *
     *
     * @param firstOfHistorie Flag indicates if the Business Object is
     *                        the first in its history - if yes, then no active
     *                        valid from check is neccessary
     * @param validFrom date
     * @param validUntil date
     */
    public Date[] checkDates(boolean firstOfHistorie, Date validFrom, Date validUntil) throws BusinessDomainException {

        // Index 1 of the corrected dates is compared against validUntil.
        Date[] correctedDates = checkDates(firstOfHistorie, validFrom);
        if (DateHelper.before(validUntil, correctedDates[1]))
            throw FrameWorkExceptionMapper.makeValidFromGreaterThanValidUntilDomainException();

        return correctedDates;
    }
}
