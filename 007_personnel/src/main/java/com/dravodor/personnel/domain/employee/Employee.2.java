package com.dravodor.personnel.domain.employee;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurancechild.InsuranceChild;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Aggregate for one employee: loads its master, tax, insurance, insurance-child and employment
 * histories on first access and routes each change through the matching PersonnelHistory, which
 * returns the items the change touched.
 */
public class Employee extends PersonnelPersistenceObject<PersonnelTimedPersistenceObject> implements IEmployee {

    private boolean mRetroactiveEntry = false;

    public void setRetroactiveEntry(boolean retroactiveEntry) {
        this.mRetroactiveEntry = retroactiveEntry;
    }

    private Date mStartEffectiveFrom;

    public Date getStartEffectiveFrom() {
        requireLoaded();
        return mStartEffectiveFrom;
    }

    public void setStartEffectiveFrom(Date aStartEffectiveFrom) {
        mStartEffectiveFrom = aStartEffectiveFrom;
    }

    private PersonnelHistory<Master> mMasterHistory;

    // TAX
    private PersonnelHistory<Tax> mTaxHistory;

    // INSURANCE
    private PersonnelHistory<Insurance> mInsuranceHistory;

    // INSURANCE-CHILD
    private PersonnelHistory<InsuranceChild> mInsuranceChildHistory;

    // Employment
    private PersonnelHistory<Employment> mEmploymentHistory;

    private List<CalculationBasic> mCalculationBasics = new ArrayList<CalculationBasic>();

    private Date mCalculationBasicsMinValidFrom;

    public List<CalculationBasic> getCalculationBasics() {
        return mCalculationBasics;
    }

    /**
     * Resets the list but leaves the minimum valid-from as it was, so the next first entry sets it
     * again only through the size check in addCalculationBasic.
     */
    public void initCalculationBasics() {
        mCalculationBasics = new ArrayList<>();

    }

    public void setCalculationBasicsMinValidFrom(Date aNewMin) {
        mCalculationBasicsMinValidFrom = aNewMin;
    }

    public void addCalculationBasic(CalculationBasic aCalculationBasic) {

        // entries older than the minimum valid-from or already present are only made read-only
        if (mCalculationBasicsMinValidFrom != null && mCalculationBasics.size() > 1
                && DateHelper.before(aCalculationBasic.getValidFrom(), mCalculationBasicsMinValidFrom)) {
            aCalculationBasic.makeReadOnly();
            return;
        }

        // Duplicates are matched on effective-from and valid-from together; an entry sharing only
        // one of the two dates is added as a separate entry.
        for (CalculationBasic cb : mCalculationBasics) {
            if (DateHelper.equal(cb.getEffectiveFrom(), aCalculationBasic.getEffectiveFrom())
                    && DateHelper.equal(cb.getValidFrom(), aCalculationBasic.getValidFrom())) {
                aCalculationBasic.makeReadOnly();
                return;
            }
        }

        mCalculationBasics.add(aCalculationBasic);

        // The minimum valid-from is set only from the very first entry added, and only when no
        // caller-supplied minimum was overwritten earlier; later additions never move it.
        if (mCalculationBasics.size() == 1) {
            mCalculationBasicsMinValidFrom = mCalculationBasics.get(0).getValidFrom();
        }

    }

    // MASTER BEGIN ///////////////////////////////////////////////////////
    @Override
    public Master getActiveMaster() throws BusinessDomainException {
        // The active record is the row whose effective-until and valid-until both equal the
        // maximum date; if several match, only the first returned row is used.
        Date maxDate = VDate.getDateMax();
        Master[] master = getIMasterPM().query(null,
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", DateMapper.toString(maxDate)),
                        Restrictions.eq("validuntil", DateMapper.toString(maxDate))
                }), true);
        // An employee without such a row gets a history-not-found exception carrying the maximum
        // date for both time points, not an empty result.
        if (master.length == 0) {
            throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(getObjectid(), maxDate, maxDate);
        }
        return master[0];
    }

    /**
     * Effective time point is the maximum date, so the result is the history as currently
     * effective, not as of a past date.
     */
    public Master[] getActiveEffectiveMasterHistory() {
        List<Master> items = getMasterHistory().getItems(VDate.getDateMax());
        return items.toArray(new Master[items.size()]);
    }

    public Master[] getEffectiveMasterHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        // A null time point is rejected here with a domain exception; the unchecked variant below
        // passes it straight to the history.
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getMasterHistory(aEffectivTimePoint);
    }

    public Master[] getMasterHistory(Date aEffectivTimePoint) {
        requireLoaded();
        // A new employee has no stored rows, so an empty array is returned without touching the
        // history.
        if (isNew()) {
            return new Master[0];
        } else {
            return listToMasterArray(getMasterHistory().getItems(aEffectivTimePoint));
        }
    }

    public PersonnelHistory<Master> getMasterHistory() {
        requireLoaded();
        // Loaded lazily once and cached; later changes in storage made outside this object are not
        // seen until a new Employee is loaded.
        if (mMasterHistory == null) {
            mMasterHistory = new PersonnelHistory<Master>(getEEMasterHistory());
        }
        return mMasterHistory;
    }

    public Master[] getEEMasterHistory() {
        if (isNew()) {
            return new Master[0];
        } else {
            return getIMasterPM().getMasterHistory(this);
        }
    }

    public Master getMaster(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        return getMasterHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    public void addMasterHistory(Master aMaster, boolean aRemoveItem) throws BusinessDomainException {

        aMaster.checkAttributes();
        Master[] changedArray = listToMasterArray(getMasterHistory().addItem(aMaster, aRemoveItem));

        // When the history reports exactly one changed item, the new master is taken to be the
        // only one touched, and its effective-from is moved to the day after the journalized-until
        // date so it cannot begin inside an already journalized period.
        if (changedArray.length == 1) {
            aMaster.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }
        // Every touched item, including neighbours the history shortened or closed, must be marked
        // saveable and registered, otherwise those adjustments would not be persisted.
        for (Master element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setMasterHistory(Master aMaster, boolean aRemoveItem, Date aOldEffectiveFrom) throws BusinessDomainException {
        aMaster.checkAttributes();

        Master[] changedArray;
        // With an unchanged effective-from the item is replaced in place; a moved effective-from
        // is treated as a new insertion with the old entry removed.
        if (DateHelper.equal(aMaster.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToMasterArray(getMasterHistory().setItem(aMaster, aRemoveItem));
        } else {
            // Forced to true so the entry at the old effective-from does not remain alongside the
            // moved one.
            aRemoveItem = true;
            changedArray = listToMasterArray(getMasterHistory().addItem(aMaster, aRemoveItem));
        }
        for (Master element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    private Master[] listToMasterArray(List<Master> aList) {
        Master[] masterData = new Master[aList.size()];
        return aList.toArray(masterData);
    }

    public Master[] getMasterTimePeriods(Master aPtpo) {
        return getMasterHistory().getPeriods(aPtpo);
    }

    /**
     * Same lookup as for the master, but a missing row raises a data-not-found persistency
     * exception instead of a history exception.
     */
    public Tax getActiveTax() {
        Tax[] tax = getITaxPM().query(null,
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                        Restrictions.eq("validuntil", VDate.getDateMaxAsString())
                }), true);
        if (tax.length == 0) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
        }
        return tax[0];
    }

    public Tax[] getActiveEffectiveTaxHistory() {
        List<Tax> items = getTaxHistory().getItems(VDate.getDateMax());
        return items.toArray(new Tax[items.size()]);

    }

    public Tax[] getEffectiveTaxHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getTaxHistory(aEffectivTimePoint);
    }

    public Tax[] getTaxHistory(Date aEffectivTimePoint) {
        requireLoaded();
        if (isNew()) {
            return new Tax[0];
        } else {
            return listToTaxArray(getTaxHistory().getItems(aEffectivTimePoint));
        }
    }

    public PersonnelHistory<Tax> getTaxHistory() {
        requireLoaded();
        if (mTaxHistory == null) {
            mTaxHistory = new PersonnelHistory<Tax>(getEETaxHistory());
        }
        return mTaxHistory;
    }

    public Tax[] getEETaxHistory() {
        if (isNew()) {
            return new Tax[0];
        } else {
            return getITaxPM().getTaxHistory(this);
        }
    }

    public Tax getTax(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        return getTaxHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    /**
     * Unlike getTax, returns null when no item matches the two dates instead of throwing.
     */
    public Tax getTaxOrNull(Date aEffectiveFrom, Date aValidFrom) {
        requireLoaded();
        return getTaxHistory().getItemOrNull(aEffectiveFrom, aValidFrom);
    }

    public void addTaxHistory(Tax aTax, boolean aRemoveItem) throws BusinessDomainException {
        aTax.checkAttributes();
        // Attributes are checked in the public entry point only; the internal variant skips the
        // check and must receive an already validated tax.
        addTaxHistoryInternal(aTax, aRemoveItem);
    }

    public void addTaxHistoryInternal(Tax aTax, boolean aRemoveItem) throws BusinessDomainException {
        Tax[] changedArray = listToTaxArray(getTaxHistory().addItem(aTax, aRemoveItem));
        // A single changed item means only the new tax was affected; its effective-from is set to
        // the day after the journalized-until date.
        if (changedArray.length == 1) {
            aTax.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }
        for (Tax element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setTaxHistory(Tax aTax, boolean aRemoveItem, Date aOldEffectiveFrom) throws BusinessDomainException {
        aTax.checkAttributes();
        setTaxHistoryInternal(aTax, aRemoveItem, aOldEffectiveFrom);
    }

    public void setTaxHistoryInternal(Tax aTax, boolean aRemoveItem, Date aOldEffectiveFrom) throws BusinessDomainException {
        Tax[] changedArray;
        if (DateHelper.equal(aTax.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToTaxArray(getTaxHistory().setItem(aTax, aRemoveItem));
        } else {
            // A moved effective-from is stored as a new entry, with the old one removed.
            aRemoveItem = true;
            changedArray = listToTaxArray(getTaxHistory().addItem(aTax, aRemoveItem));
        }
        for (Tax element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    private Tax[] listToTaxArray(List<Tax> aList) {
        Tax[] TaxData = new Tax[aList.size()];
        return aList.toArray(TaxData);
    }

    public Tax[] getTaxTimePeriods(Tax aPtpo) {
        return getTaxHistory().getPeriods(aPtpo);
    }

    public Insurance getActiveInsurance() {
        Insurance[] ins = getIInsurancePM().query(null,
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                        Restrictions.eq("validuntil", VDate.getDateMaxAsString())
                }), true);
        if (ins.length == 0) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(getObjectid());
        }
        return ins[0];
    }

    public Insurance[] getActiveEffectiveInsuranceHistory() {
        List<Insurance> items = getInsuranceHistory().getItems(VDate.getDateMax());
        return items.toArray(new Insurance[items.size()]);

    }

    public Insurance[] getEffectiveInsuranceHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getInsuranceHistory(aEffectivTimePoint);
    }

    public Insurance[] getInsuranceHistory(Date aEffectivTimePoint) {
        requireLoaded();
        if (isNew()) {
            return new Insurance[0];
        } else {
            return listToInsuranceArray(getInsuranceHistory().getItems(aEffectivTimePoint));
        }
    }

    public PersonnelHistory<Insurance> getInsuranceHistory() {
        requireLoaded();
        if (mInsuranceHistory == null) {
            mInsuranceHistory = new PersonnelHistory<Insurance>(getEEInsuranceHistory());
        }
        return mInsuranceHistory;
    }

    public Insurance[] getEEInsuranceHistory() {
        if (isNew()) {
            return new Insurance[0];
        } else {
            return getIInsurancePM().getInsuranceHistory(this);
        }
    }

    public Insurance getInsurance(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        return getInsuranceHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    public void addInsuranceHistory(Insurance aInsurance, boolean aRemoveItem) throws BusinessDomainException {
        aInsurance.checkAttributes();

        Insurance[] changedArray = listToInsuranceArray(getInsuranceHistory().addItem(aInsurance, aRemoveItem));

        if (changedArray.length == 1) {
            aInsurance.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }
        for (Insurance element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    /**
     * Fuegt Item in die History ein, ohne die Attribute zu ueberpruefen.
     * Sollte man nur benutzen, wenn Gewissheit herrscht, dass alle Attribute
     * schon korrekt sind.
     */
    public void addInsuranceHistoryInternal(Insurance aInsurance, boolean aRemoveItem)
            throws BusinessDomainException {
        // Only the dates are validated here, so the other attributes must already be correct
        // before calling.
        aInsurance.checkDates();

        Insurance[] changedArray = listToInsuranceArray(getInsuranceHistory().addItem(aInsurance, aRemoveItem));

        if (changedArray.length == 1) {
            aInsurance.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }
        for (Insurance element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setInsuranceHistory(Insurance aInsurance, boolean aRemoveItem, Date aOldEffectiveFrom)
            throws BusinessDomainException {
        // Delegates with attribute checking switched on.
        setInsuranceHistory(aInsurance, aRemoveItem, aOldEffectiveFrom, true);
    }

    public void setInsuranceHistory(Insurance aInsurance, boolean aRemoveItem, Date aOldEffectiveFrom,
                                    boolean aCheckAttributes) throws BusinessDomainException {
        if (aCheckAttributes) {
            aInsurance.checkAttributes();
        }
        Insurance[] changedArray;

        if (DateHelper.equal(aInsurance.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToInsuranceArray(getInsuranceHistory().setItem(aInsurance, aRemoveItem));
        } else {
            // For a moved effective-from the incoming insurance is made read-only before
            // insertion, and the old entry is removed.
            aRemoveItem = true;
            aInsurance.makeReadOnly();
            changedArray = listToInsuranceArray(getInsuranceHistory().addItem(aInsurance, aRemoveItem));
        }
        for (Insurance element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    /**
     * Fuegt Item in die History ein, ohne die Attribute zu ueberpruefen.
     * Sollte man nur benutzen, wenn Gewissheit herrscht, dass alle Attribute
     * schon korrekt sind.
     */
    public void setInsuranceHistoryInternal(Insurance aInsurance, boolean aRemoveItem, Date aOldEffectiveFrom)
            throws BusinessDomainException {
        // Checks only the dates; the remaining attributes are not validated.
        aInsurance.checkDates();
        Insurance[] changedArray;

        if (DateHelper.equal(aInsurance.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToInsuranceArray(getInsuranceHistory().setItem(aInsurance, aRemoveItem));
        } else {
            // Same handling of a moved effective-from as in setInsuranceHistory, without the
            // attribute check.
            aRemoveItem = true;
            aInsurance.makeReadOnly();
            changedArray = listToInsuranceArray(getInsuranceHistory().addItem(aInsurance, aRemoveItem));
        }
        for (Insurance element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    private Insurance[] listToInsuranceArray(List<Insurance> aList) {
        Insurance[] insurancedata = new Insurance[aList.size()];
        return aList.toArray(insurancedata);
    }

    public Insurance[] getInsuranceTimePeriods(Insurance aPtpo) {
        return getInsuranceHistory().getPeriods(aPtpo);
    }

    // InsuranceChild History /////////////////////////////////////////
    public InsuranceChild[] getActiveEffectiveInsuranceChildHistory() {
        List<InsuranceChild> items = getInsuranceChildHistory().getItems(VDate.getDateMax());
        return items.toArray(new InsuranceChild[items.size()]);
    }

    public InsuranceChild getActiveInsuranceChild() {
        // Passes an empty ordering rather than null; the first matching row is returned.
        InsuranceChild[] bos = getIInsuranceChildPM().query(new Order[0],
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                        Restrictions.eq("validuntil", VDate.getDateMaxAsString())
                }),
                true);
        if (bos.length == 0) {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(this.getObjectid());
        }
        return bos[0];
    }

    public InsuranceChild[] getEffectiveInsuranceChildHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getInsuranceChildHistory(aEffectivTimePoint);
    }

    public InsuranceChild[] getInsuranceChildHistory(Date aEffectivTimePoint) {
        requireLoaded();
        if (isNew()) {
            return new InsuranceChild[0];
        } else {
            return listToInsuranceChildArray(getInsuranceChildHistory().getItems(aEffectivTimePoint));
        }
    }

    public PersonnelHistory<InsuranceChild> getInsuranceChildHistory() {
        requireLoaded();
        if (mInsuranceChildHistory == null) {
            mInsuranceChildHistory = new PersonnelHistory<InsuranceChild>(getEEInsuranceChildHistory());
        }
        return mInsuranceChildHistory;
    }

    public InsuranceChild[] getEEInsuranceChildHistory() {
        if (isNew()) {
            return new InsuranceChild[0];
        } else {
            return getIInsuranceChildPM().getInsuranceChildHistory(this);
        }
    }

    public InsuranceChild getInsuranceChild(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        return getInsuranceChildHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    public void addInsuranceChildHistory(InsuranceChild aBo, boolean aRemoveItem) throws BusinessDomainException {
        aBo.checkAttributes();
        InsuranceChild[] changedArray = listToInsuranceChildArray(getInsuranceChildHistory()
                .addItem(aBo, aRemoveItem));

        if (changedArray.length == 1) {
            aBo.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }

        for (InsuranceChild element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    public void setInsuranceChildHistory(InsuranceChild aBo, boolean aRemoveItem, Date aOldEffectiveFrom)
            throws BusinessDomainException {
        aBo.checkAttributes();
        InsuranceChild[] changedArray;

        if (DateHelper.equal(aBo.getEffectiveFrom(), aOldEffectiveFrom)) {
            changedArray = listToInsuranceChildArray(getInsuranceChildHistory().setItem(aBo, aRemoveItem));
        } else {
            aRemoveItem = true;
            // Made read-only before it is re-added under its new effective-from, with the old
            // entry removed.
            aBo.makeReadOnly();
            changedArray = listToInsuranceChildArray(getInsuranceChildHistory().addItem(aBo, aRemoveItem));
        }

        for (InsuranceChild element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

    private InsuranceChild[] listToInsuranceChildArray(List<InsuranceChild> aList) {
        InsuranceChild[] eeVBLUData = new InsuranceChild[aList.size()];
        return aList.toArray(eeVBLUData);
    }

    /**
     * Returns null instead of throwing when no item matches both dates.
     */
    public InsuranceChild getInsuranceChildOrNull(Date aEffectiveFrom, Date aValidFrom) {
        requireLoaded();
        return getInsuranceChildHistory().getItemOrNull(aEffectiveFrom, aValidFrom);
    }

    // Employment History /////////////////////////////////////////////////
    @Override
    public Employment getActiveEmployment() throws BusinessDomainException {
        Date maxDate = VDate.getDateMax();
        Employment[] et = getEmploymentPM().query(null,
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", getObjectid()),
                        Restrictions.eq("effectiveuntil", DateMapper.toString(maxDate)),
                        Restrictions.eq("validuntil", DateMapper.toString(maxDate))
                }), true);
        if (et.length == 0) {
            throw FrameWorkExceptionMapper.makeNoHistoryFoundForDate(getObjectid(), maxDate, maxDate);
        }
        return et[0];
    }

    public Employment[] getActiveEffectiveEmploymentHistory() {
        // Delegates to the time-point lookup, so unlike the other active-history methods a new
        // employee yields an empty array.
        return getEmploymentHistory(VDate.getDateMax());
    }

    public Employment[] getEffectiveEmploymentHistory(Date aEffectivTimePoint) throws BusinessDomainException {
        if (aEffectivTimePoint == null) {
            throw EmployeeExceptionMapper.makeEffectiveTimepointIsEmptyDomainException();
        }
        return getEmploymentHistory(aEffectivTimePoint);
    }

    public Employment[] getEmploymentHistory(Date aEffectiveTimePoint) {
        requireLoaded();
        if (isNew()) {
            return new Employment[0];
        } else {
            return listToEmploymentArray(getEmploymentHistory().getItems(aEffectiveTimePoint));
        }
    }

    /**
     * Returns the periods effective at the given time point restricted to the span between the
     * start and end dates.
     */
    public Employment[] getEmploymentHistory(Date aEffectiveTimePoint, Date aTimeSpanStart, Date aTimeSpanEnd) {
        requireLoaded();
        if (isNew()) {
            return new Employment[0];
        } else {
            List<Employment> ptpoList =
                    getEmploymentHistory().getPeriods(aEffectiveTimePoint, aTimeSpanStart, aTimeSpanEnd);
            return ptpoList.toArray(new Employment[ptpoList.size()]);
        }
    }

    public PersonnelHistory<Employment> getEmploymentHistory() {
        requireLoaded();
        if (mEmploymentHistory == null) {
            mEmploymentHistory = new PersonnelHistory<Employment>(getEEEmploymentHistory());
        }
        return mEmploymentHistory;
    }

    public Employment[] getEEEmploymentHistory() {
        if (isNew()) {
            return new Employment[0];
        }

        return getEmploymentPM().getEmploymentHistory(this);
    }

    public Employment getEmployment(Date aEffectiveFrom, Date aValidFrom) throws BusinessDomainException {
        requireLoaded();
        return getEmploymentHistory().getItem(aEffectiveFrom, aValidFrom);
    }

    public void addEmploymentHistory(Employment et, boolean aRemoveItem) throws BusinessDomainException {
        et.checkAttributes();
        Employment[] changedArray = listToEmploymentArray(getEmploymentHistory().addItem(et, aRemoveItem));

        // With one changed item the new employment starts the day after the journalized-until
        // date.
        if (changedArray.length == 1) {
            et.setEffectiveFrom(DateHelper.tomorrow(getJournalizedUntil()));
        }

        for (Employment element : changedArray) {
            element.makeSaveable();
            element.registerForLastExecute();
        }
    }

}
