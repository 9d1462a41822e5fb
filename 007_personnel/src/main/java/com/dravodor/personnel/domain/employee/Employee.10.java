package com.dravodor.personnel.domain.employee;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ValueInterval;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.EEAccidentInsuranceFund;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.SpecialUVReasonEnum;
import com.dravodor.personnel.domain.employee.carriedforward.zvk.EECarriedForwardZVK;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.employment.TotalEmploymentRelationship;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurancechild.InsuranceChild;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.successor.EESuccessor;
import com.dravodor.personnel.domain.employee.successor.IEESuccessorPersistencyManager;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.foundations.SpecificEnum;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings("serial")
public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements IEmployee {

    private PCompany mPCompany;

    private PersonnelHistory<EEAccidentInsuranceFund> mEEAccidentInsuranceFundHistory;
    private EECarriedForwardZVK[] mEECarriedForwardZVKs = new EECarriedForwardZVK[0];

    /**
     * Alle zum Mitarbeiter gehörenden Kinder-Versicherungen löschen, die in der
     * Zukunft liegen
     */
    public Date[] deleteInsuranceChild() throws BusinessDomainException {
        // Sorted by effective date and then by valid date, so the first element carries the
        // earliest dates of the whole history.
        InsuranceChild[] result = getIInsuranceChildPM().getInsuranceChildHistory(new Order[]{Order.asc("effectivefrom"), Order.asc("validfrom")}, this);
        int length = result.length;
        if (length == 0) {
            // An empty history deletes nothing and returns two nulls, so callers always receive an
            // array of length 2.
            return new Date[]{null, null};
        }
        // The history is deleted only if even its earliest entry takes effect after the
        // journalized-until date. All entries are then destroyed, including later ones. Otherwise
        // nothing is deleted and the exception reports the first valid date.
        if (DateHelper.afterOrEqual(result[0].getEffectiveFrom(), DateHelper.tomorrow(getJournalizedUntil()))) {
            for (int i = 0; i < length; i++) {
                result[i].makeSaveable();
                result[i].destroy();
            }
            // Returns the effective and valid date of the earliest deleted entry.
            return new Date[]{result[0].getEffectiveFrom(), result[0].getValidFrom()};
        }
        throw EmployeeExceptionMapper.makeInsuranceChildNotDeletableDomainException(result[0].getValidFrom());
    }

    /**
     * Returns 0, 0.5 or 1 as the licence weight of this employee. Only companies whose foundations
     * show no special case are counted at all; otherwise the result is 0.
     */
    private BigDecimal determineLicenceCounter(Date minCalculationStartAllOfCompanys) throws BusinessDomainException {
        // Cutoff compared with the earliest calculation start of all companies. It only decides
        // between 1 and 0.5 for the person groups listed in the first test below.
        Date marginalDate = new VDate(2022, 6, 1).getDate();
        CompanyFoundations companyFoundation = mPCompany.getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax());
        if (companyFoundation.getSpecific() != SpecificEnum.SE_keine_Besonderheiten) {
            return BigDecimal.valueOf(0);
        } else {
            // Austritt
            Date dateOfWithdrawal = getLastDateOfWithdrawal();

            // A withdrawal strictly before the journalized-until date gives 0. A withdrawal on
            // that date, or with no date at all, still counts.
            if (dateOfWithdrawal != null && DateHelper.before(dateOfWithdrawal, getJournalizedUntil())) {
                return BigDecimal.valueOf(0);
            } else {    // Eintritt
                Insurance insurance;
                // The insurance is looked up with the journalized-until date used both as the
                // effective and as the valid time point. Without such an insurance the weight is
                // 0.
                insurance = (Insurance) getInsuranceHistory().getItemOrNull(getJournalizedUntil(), getJournalizedUntil());
                if (insurance == null) {
                    return BigDecimal.valueOf(0);
                }

                int i = insurance.getPersonGroup();
                // Person groups outside this list weigh 1, except those in the next test. The
                // groups in this list weigh 1 only if the earliest calculation start of all
                // companies is on or after the cutoff date, and 0.5 otherwise.
                if (i != 102 && i != 121 && i != 122 && i != 105 && i != 106 && i != 109 && i != 110) {
                    // These groups count half, unless missBgs holds and a KVDR period covers the
                    // journalized-until date. Both KVDR bounds are inclusive, and a missing end
                    // means the period is still open.
                    if ((i == 990 || i == 991 || i == 992 || i == 993 || i == 994 || i == 995)
                            && insurance.missBgs()) {
                        if (insurance.getBeginKVDR() != null
                                && DateHelper.beforeOrEqual(insurance.getBeginKVDR(), getJournalizedUntil())
                                && (insurance.getEndKVDR() == null
                                || DateHelper.afterOrEqual(insurance.getEndKVDR(), getJournalizedUntil()))) {
                            return BigDecimal.valueOf(1);
                        } else {
                            // valueOf(5, 1) is unscaled 5 with scale 1, which is 0.5.
                            return BigDecimal.valueOf(5, 1);
                        }
                    } else {
                        return BigDecimal.valueOf(1);
                    }
                } else if (DateHelper.afterOrEqual(minCalculationStartAllOfCompanys, marginalDate)) {
                    return BigDecimal.valueOf(1);
                } else {
                    return BigDecimal.valueOf(5, 1);
                }
            }
        }
    }

    public EEAccidentInsuranceFund getActiveEEAccidentInsuranceFund()
            throws BusinessDomainException {
        Date maxDate = VDate.getDateMax();
        // Only the record open in both time dimensions counts as active, meaning both until dates
        // equal the maximum date. If several match, the first one returned wins.
        EEAccidentInsuranceFund[] et = getEEAccidentInsuranceFundPM().query(null, Restrictions.conjunction(
                Restrictions.eq("oidemployee", getObjectid()),
                Restrictions.eq("effectiveuntil", DateMapper.toString(maxDate)),
                Restrictions.eq("validuntil", DateMapper.toString(maxDate))), true);
        // The absence of an active record is reported as a missing-history error, never as null.
        if (et.length == 0) {
            throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(
                    getObjectid(), maxDate, maxDate);
        }
        return et[0];
    }

    public EEAccidentInsuranceFund[] getActiveEffectiveEEAccidentInsuranceFundHistory() {
        List<EEAccidentInsuranceFund> items = getEEAccidentInsuranceFundHistory().getItems(
                VDate.getDateMax());
        return items.toArray(new EEAccidentInsuranceFund[items.size()]);
    }

    public EEAccidentInsuranceFund[] getEffectiveEEAccidentInsuranceFundHistory(
            Date effectivTimePoint) throws BusinessDomainException {
        // Unlike the overload it delegates to, this one rejects a null time point with a domain
        // exception.
        if (effectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getEEAccidentInsuranceFundHistory(effectivTimePoint);
    }

    public EEAccidentInsuranceFund[] getEEAccidentInsuranceFundHistory(
            Date effectivTimePoint) {
        requireLoaded();
        // An unsaved employee has no stored history, so an empty array is returned without
        // querying.
        if (isNew()) {
            return new EEAccidentInsuranceFund[0];
        }
        return listToEEAccidentInsuranceFundArray(getEEAccidentInsuranceFundHistory().getItems(
                effectivTimePoint));
    }

    public EEAccidentInsuranceFund[] getEEAccidentInsuranceFundHistory(Date effectivTimePoint, Date validFrom, Date validUntil) {
        requireLoaded();
        if (isNew()) {
            return new EEAccidentInsuranceFund[0];
        }
        List<EEAccidentInsuranceFund> ptpoList = getEEAccidentInsuranceFundHistory().getPeriods(effectivTimePoint, validFrom, validUntil);
        return ptpoList.toArray(new EEAccidentInsuranceFund[ptpoList.size()]);
    }

    /**
     * Return accident insurance fund history as PersonnelHistory wrapper.
     *
     * @return PersonnelHistory<EEAccidentInsuranceFund> accident insurance fund
     * history wrapper.
     */
    public PersonnelHistory<EEAccidentInsuranceFund> getEEAccidentInsuranceFundHistory() {
        requireLoaded();
        // The wrapper is built once, from the persistence manager, and then cached. Changes made
        // directly through the manager afterwards are not seen by this instance.
        if (mEEAccidentInsuranceFundHistory == null) {
            mEEAccidentInsuranceFundHistory = new PersonnelHistory<EEAccidentInsuranceFund>(getEEEEAccidentInsuranceFundHistory());
        }
        return mEEAccidentInsuranceFundHistory;
    }

    public EEAccidentInsuranceFund[] getEEEEAccidentInsuranceFundHistory() {
        if (isNew()) {
            return new EEAccidentInsuranceFund[0];
        }
        return getEEAccidentInsuranceFundPM().getEEAccidentInsuranceFundHistory(
                this);
    }

    public EEAccidentInsuranceFund getEEAccidentInsuranceFund(
            Date effectiveFrom, Date validFrom) throws BusinessDomainException {
        requireLoaded();
        return (EEAccidentInsuranceFund) getEEAccidentInsuranceFundHistory().getItem(effectiveFrom, validFrom);
    }

    public void addEEAccidentInsuranceFundHistory(
            EEAccidentInsuranceFund bo, boolean removeNew)
            throws BusinessDomainException {
        bo.checkAttributes();
        EEAccidentInsuranceFund[] changedArray = listToEEAccidentInsuranceFundArray(getEEAccidentInsuranceFundHistory().addItem(bo, removeNew));

        // When addItem changed only one item, that item is taken to be bo itself. Its effective
        // date is then moved to the day after the journalized-until date, so the already
        // journalized period stays as it is.
        if (changedArray.length == 1) {
            bo.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }

        // Every item touched by the history change must be marked saveable and registered, or the
        // adjusted neighbours would not be persisted together with bo.
        for (EEAccidentInsuranceFund element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setEEAccidentInsuranceFundHistory(EEAccidentInsuranceFund bo,
                                                  boolean removeNew, Date oldEffectiveFrom)
            throws BusinessDomainException {
        bo.checkAttributes();
        EEAccidentInsuranceFund[] changedArray;
        // If the effective date is unchanged, the item is replaced in place. If it moved, the item
        // is added as a new period. removeNew is then always forced to true, whatever the caller
        // passed.
        if (DateHelper.equal(bo.getEffectiveFrom(), oldEffectiveFrom)) {
            changedArray = listToEEAccidentInsuranceFundArray(getEEAccidentInsuranceFundHistory().setItem(bo, removeNew));
        } else {
            removeNew = true;
            changedArray = listToEEAccidentInsuranceFundArray(getEEAccidentInsuranceFundHistory().addItem(bo, removeNew));
        }
        for (EEAccidentInsuranceFund element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }

    }

    public void existsEEAccidentInsuranceFund() throws BusinessDomainException {
        // Throws as soon as any accident-insurance-fund row exists for this employee. It returns
        // normally only when there is none.
        long countRow = getEEAccidentInsuranceFundPM().getRowCount(this);
        if (countRow != 0) {
            throw EmployeeExceptionMapper.makeEEAccidentInsuranceFundAlreadyExistsDomainException();
        }
    }

    /**
     * Wandelt die Liste in ein Array um.
     *
     * @param list Liste der Objekte.
     * @return Array mit den Objekten der Liste.
     */
    private EEAccidentInsuranceFund[] listToEEAccidentInsuranceFundArray(List<EEAccidentInsuranceFund> list) {
        EEAccidentInsuranceFund[] etData = new EEAccidentInsuranceFund[list.size()];
        return list.toArray(etData);
    }

    /**
     * Liefert alle Objekte, welche der gleichen Überzeitlinie angehören.
     *
     * @param ptpo Vergleichsobjekt.
     * @return Liste mit Objekten der gleichen Überzeitlinie.
     */
    public EEAccidentInsuranceFund[] getEEAccidentInsuranceFundTimePeriods(EEAccidentInsuranceFund ptpo) {
        return (EEAccidentInsuranceFund[]) getEEAccidentInsuranceFundHistory().getPeriods(ptpo);
    }

    /**
     * The cash code is always empty. Insolvency and surcharge flags are taken from the plant
     * settings when the active employment has a plant, and from the company settings otherwise.
     */
    public ForInitialiseOfInsuranceStruct getInitialiseOfInsurance() throws BusinessDomainException {
        String cashCode = "";
        Employment ee = getActiveEmployment();
        try {
            if (ee.getPlant() != null) {
                PlantSettings plantSettings = ee.getPlant().getPlantSettings(VDate.getDateMax(), VDate.getDateMax());
                return new ForInitialiseOfInsuranceStruct(
                        cashCode,
                        plantSettings.getSettings().getInsolvencyAssessable(),
                        plantSettings.getSettings().getERPaysNISurcharge());
            } else {
                CompanySettings companySettings = getPCompany().getCompanySettings(VDate.getDateMax(), VDate.getDateMax());
                return new ForInitialiseOfInsuranceStruct(
                        cashCode,
                        companySettings.getSettings().getInsolvencyAssessable(),
                        companySettings.getSettings().getERPaysNISurcharge());
            }
        } catch (BusinessDomainException de) {
            // Only a missing-history error is absorbed, and both flags then default to false.
            // Every other domain error is rethrown.
            if (!FrameWorkExceptionMapper.isHistoryException(de)) {
                throw de;
            } else {
                return new ForInitialiseOfInsuranceStruct(
                        cashCode,
                        false,
                        false);
            }
        }
    }

    public EECarriedForwardZVK[] getEECarriedForwardZVK() {
        // The cache counts as empty while the array has length 0. An employee without any records
        // is therefore queried again on every call.
        if (mEECarriedForwardZVKs.length == 0) {
            mEECarriedForwardZVKs = this.getEECarriedForwardZVKPM().getEECarriedForwardZVK(this);
        }
        return mEECarriedForwardZVKs;
    }

    // Returns the sum of valueTypeNumbers over a specified interval
    public BigDecimal sumOfValueTypeByResult(Date effectiveTimePoint, Date validFrom, Date validUntil, int... valueTypeNumbers) {
        int n = valueTypeNumbers.length;
        String[] valueTypeNumbersAsString = new String[n];
        for (int i = 0; i < n; i++) {
            valueTypeNumbersAsString[i] = Integer.toString(valueTypeNumbers[i]);
        }
        Order[] sort = {Order.asc("validfrom")};
        Criterion filters = Restrictions.conjunction(
                (Criterion) Restrictions.eq("oidemployee", this.getObjectid()),
                (Criterion) Restrictions.le("effectivefrom", DateMapper.toString(effectiveTimePoint)),
                (Criterion) Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveTimePoint)),
                (Criterion) Restrictions.le("validfrom", DateMapper.toString(validUntil)),
                (Criterion) Restrictions.ge("validuntil", DateMapper.toString(validFrom)),
                (Criterion) Restrictions.in("valuetypenumber", valueTypeNumbersAsString));
        // Sorted ascending by valid date, as ValueInterval receives the rows in this order.
        ValuePosition[] valuePositions = ValuePositionPersistencyManager.query(sort, filters);
        return new ValueInterval(valuePositions).calculate(validFrom, validUntil);
    }

    // Do a check if This employee needs an accident insurance fund
    // Basis for decision are employee's insurance
    public boolean checkAccidentInsuranceFundIsNecessary(Date timePoint) throws BusinessDomainException {
        // The single-date form reads the fund record at the maximum effective date.
        return checkAccidentInsuranceFundIsNecessary(VDate.getDateMax(), timePoint);
    }

    /**
     * A fund is required only if an insurance exists at validTimePoint, that insurance is
     * DEUV-adviceable, its person group is neither 108 nor 111, and the fund record has no special
     * reason. A missing fund record does not block the requirement.
     */
    public boolean checkAccidentInsuranceFundIsNecessary(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {

        // Prepare PG check
        boolean requiredPgs = true;
        Insurance insurance =
                (Insurance) this.getInsuranceHistory().getItemOrNull(VDate.getDateMax(), validTimePoint);
        if (insurance == null) {
            // Without an insurance no accident insurance fund is required
            return false;
        } else {
            int pgs = insurance.getPersonGroup();
            if (!insurance.isDEUVAdviceable() || pgs == 108 || pgs == 111) {
                requiredPgs = false;
            }

            // Prepare AIF reason check
            boolean requiredReason = true;
            EEAccidentInsuranceFund eeAif = (EEAccidentInsuranceFund) this.getEEAccidentInsuranceFundHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
            if (eeAif != null && eeAif.getSpecialUVReason() != SpecialUVReasonEnum.SURE_KEIN_BESONDERER_GRUND) {
                requiredReason = false;
            }

            return requiredPgs && requiredReason;
        }
    }

    /**
     * @return <code>false</code> if the last date of withdrawal is on or before
     * the minimum date of retroactive calculation.
     */
    public boolean isSuitableForCheckup() throws BusinessDomainException {
        Date lastDateOfWithdrawal = getLastDateOfWithdrawal();
        // Employees without a withdrawal date are always suitable.
        if (lastDateOfWithdrawal != null && isBeforeOrEqualMinDateOfRetroactiveCalculation(lastDateOfWithdrawal)) {
            return false;
        }
        return true;
    }

    /**
     * Is withdrawal date after threshold date?
     *
     * @param date moving threshold date
     * @return true if there is no withdrawal date or the withdrawal date is
     * after the threshold date
     */
    @Override
    public boolean isLastDateOfWithdrawalAfter(Date date) {
        Date lastDateOfWithdrawal = getLastDateOfWithdrawal();
        return lastDateOfWithdrawal == null || DateHelper.after(lastDateOfWithdrawal, date);
    }

    /**
     * Performs no check.
     */
    @Override
    public void checkRemittance(Insurance oldObject, Insurance newObject) throws BusinessDomainException {
    }

    /**
     * Check the employment valid at the specified time points for a journalized
     * date of withdrawal.
     *
     * @return <code>true</code> if that employment has a journalized date of
     * withdrawal.
     */
    @Override
    public boolean isDateOfWithdrawalJournalized(Date effectiveTimePoint, Date validTimePoint) {
        Employment employment = (Employment) getEmploymentHistory().getItemOrNull(effectiveTimePoint, validTimePoint);
        if (employment != null) {
            return isDateOfWithdrawalJournalized(employment.getDateOfWithDrawal());
        }
        return false;
    }

    /**
     * Check the specific employement data object for a journalized date of
     * withdrawal.
     *
     * @return <code>true</code> if there is a journalized withdrawal date in the
     * specified Employment-Object.
     */
    @Override
    public boolean isDateOfWithdrawalJournalized(Employment employment) {
        return isDateOfWithdrawalJournalized(employment.getDateOfWithDrawal());
    }

    /**
     * Check if the last date of withdrawal is journalized.
     *
     * @return <code>true</code> if the last withdrawal date is journalized.
     */
    @Override
    public boolean isLastDateOfWithdrawalJournalized() {
        return isDateOfWithdrawalJournalized(getLastDateOfWithdrawal());
    }

    /**
     * Check if the given date of withdrawal is journalized.
     *
     * @return <code>true</code> if the date is set and not after the
     * journalized-until date.
     */
    @Override
    public boolean isDateOfWithdrawalJournalized(Date dateOfWithdrawal) {
        // A withdrawal date on the journalized-until date counts as journalized. A null date never
        // does.
        if (dateOfWithdrawal != null && DateHelper.beforeOrEqual(dateOfWithdrawal, getJournalizedUntil())) {
            return true;
        }
        return false;
    }

    /**
     * @return the predecessor, or <code>null</code> if there is none
     */
    @Override
    public Employee getPredecessor() {
        Employee predecessor = null;
        EESuccessor[] predecessors = getIEESuccessorPM().query(null, Restrictions.eq("OIDSUCCESSOR", this.getObjectid()));
        // Only a single predecessor link is followed. If no link exists, null is returned.
        if (predecessors.length > 1) {
            EmployeeExceptionMapper.makeMoreThanOnePredecessorDomainException(getDomainKey());
        }
        if (predecessors.length == 1) {
            predecessor = predecessors[0].getEmployee();
        }
        return predecessor;
    }

    /**
     * @return all predecessors, the earliest first
     */
    @Override
    public Employee[] getAllPredecessor() {
        // The chain is collected from the nearest predecessor to the most distant one and then
        // reversed, so the earliest comes first. A cycle in the links would never end this loop.
        List<Employee> result = new ArrayList<Employee>();
        Employee predecessor = getPredecessor();
        while (predecessor != null) {
            result.add(predecessor);
            predecessor = predecessor.getPredecessor();
        }
        Collections.reverse(result);
        return result.toArray(new Employee[result.size()]);
    }

    /**
     * @return the successor, or <code>null</code> if there is none
     */
    @Override
    public Employee getSuccessor() {
        Employee successor = null;
        EESuccessor[] successors = getIEESuccessorPM().query(null, Restrictions.eq("OIDEMPLOYEE", this.getObjectid()));
        if (successors.length > 1) {
            EmployeeExceptionMapper.makeMoreThanOneSuccessorDomainException(getDomainKey());
        }
        // With exactly one link its successor is returned. With none, null is returned.
        if (successors.length == 1) {
            successor = successors[0].getSuccessor();
        }
        return successor;
    }

    /**
     * @return All successors of this employee
     */
    @Override
    public Employee[] getAllSuccessor() {
        // Ordered from the nearest successor to the last one.
        List<Employee> result = new ArrayList<Employee>();
        Employee successor = getSuccessor();
        while (successor != null) {
            result.add(successor);
            successor = successor.getSuccessor();
        }
        return result.toArray(new Employee[result.size()]);
    }

    @Override
    public Employee getLastSuccessor() {
        Employee successor = getSuccessor();
        // Recurses along the successor links and ends at an employee that has no successor, which
        // can be this employee itself.
        return successor == null ? this : successor.getLastSuccessor();
    }

    @Override
    public Employee getFirstPredecessor() {
        Employee predecessor = getPredecessor();
        // Recurses along the predecessor links back to the first employee, which can be this
        // employee itself.
        return predecessor == null ? this : predecessor.getFirstPredecessor();
    }

    @Override
    public Employee[] getAllPredecessorAndSuccessor() {
        // The order is all predecessors from the earliest, then this employee, then all
        // successors. The linked history methods below depend on this order.
        List<Employee> result = new ArrayList<Employee>();
        for (Employee each : getAllPredecessor()) {
            result.add(each);
        }
        result.add(this);
        for (Employee each : getAllSuccessor()) {
            result.add(each);
        }
        return result.toArray(new Employee[result.size()]);
    }

    @Override
    public boolean isSuccessor() {
        // Looks this employee up as the successor column, so true means a predecessor exists. This
        // does not test the opposite relation.
        EESuccessor[] successor = ((IEESuccessorPersistencyManager) UtilitiesManager.getBean("eeSuccessorPersistencyManager",
                IEESuccessorPersistencyManager.class)).query(null, Restrictions.eq("OIDSUCCESSOR", this.getObjectid()));
        if (successor.length > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean isPredecessor() {
        // Looks this employee up as the employee column, so true means a successor exists.
        EESuccessor[] successor = ((IEESuccessorPersistencyManager) UtilitiesManager.getBean("eeSuccessorPersistencyManager",
                IEESuccessorPersistencyManager.class)).query(null, Restrictions.eq("OIDEMPLOYEE", this.getObjectid()));
        if (successor.length > 0) {
            return true;
        }
        return false;
    }

    @Override
    public Master[] getLinkedActiveEffectiveMasterHistory() {
        List<Master> result = new ArrayList<Master>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            // Only the items in effect at the maximum date are collected, for each employee in the
            // chain in turn.
            List<Master> items = employee.getMasterHistory().getItems(VDate.getDateMax());
            for (Master each : items) {
                result.add(each);
            }
        }
        return listToMasterArray(result);
    }

    @Override
    public Master[] getLinkedAllMasterHistory() {
        List<Master> result = new ArrayList<Master>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            // Every stored item is collected, including those no longer in effect.
            List<Master> items = employee.getMasterHistory().getAll();
            for (Master each : items) {
                result.add(each);
            }
        }
        return listToMasterArray(result);
    }

    @Override
    public Employment[] getLinkedActiveEffectiveEmploymentHistory() {
        List<Employment> result = new ArrayList<Employment>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Employment> items = employee.getEmploymentHistory().getItems(VDate.getDateMax());
            for (Employment each : items) {
                result.add(each);
            }
        }
        return listToEmploymentArray(result);
    }

    @Override
    public Employment[] getLinkedAllEmploymentHistory() {
        List<Employment> result = new ArrayList<Employment>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Employment> items = employee.getEmploymentHistory().getAll();
            for (Employment each : items) {
                result.add(each);
            }
        }
        return listToEmploymentArray(result);
    }

    @Override
    public Tax[] getLinkedActiveEffectiveTaxHistory() {
        List<Tax> result = new ArrayList<Tax>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Tax> items = employee.getTaxHistory().getItems(VDate.getDateMax());
            for (Tax each : items) {
                result.add(each);
            }
        }
        return listToTaxArray(result);
    }

    @Override
    public Tax[] getLinkedAllTaxHistory() {
        List<Tax> result = new ArrayList<Tax>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Tax> items = employee.getTaxHistory().getAll();
            for (Tax each : items) {
                result.add(each);
            }
        }
        return listToTaxArray(result);
    }

    @Override
    public Insurance[] getLinkedActiveEffectiveInsuranceHistory() {
        List<Insurance> result = new ArrayList<Insurance>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Insurance> items = employee.getInsuranceHistory().getItems(VDate.getDateMax());
            for (Insurance each : items) {
                result.add(each);
            }
        }
        return listToInsuranceArray(result);
    }

    @Override
    public Insurance[] getLinkedAllInsuranceHistory() {
        List<Insurance> result = new ArrayList<Insurance>();
        for (Employee employee : getAllPredecessorAndSuccessor()) {
            List<Insurance> items = employee.getInsuranceHistory().getAll();
            for (Insurance each : items) {
                result.add(each);
            }
        }
        return listToInsuranceArray(result);
    }

    @Override
    public TotalEmploymentRelationship[] getTotalEmploymentRelationship() throws BusinessDomainException {
        return getTotalEmploymentRelationship(VDate.getDateMax());
    }

}
