/*
 * Computes accident-insurance (UV) data for one employee. The constructor fixes a booking state
 * (`mJournalizedUntil`, optionally moved by `getLastDayNextMonth` for a preview) and an effective
 * date the day after it, and the history lookups use one of these two dates. `getUvMonths` walks
 * the months of a range and keeps those with employment or a correction, UV duty and a valid
 * assignment. `createClassOfRisks` turns those months, plus carried-forward entries, into merged
 * COR records through `createCOR` and `UvCalculation`. Other employees with the same insurance
 * number in the same company are built lazily through `createUvEmployee`; `isMaster` picks one of
 * them as master and `addSameEmployees` merges their CORs into this employee's list. Same
 * employees, absences, carried-forward CORs and personal data are each cached per instance on
 * first use.
 */
package com.dravodor.personnel.domain.uv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype.AccidentInsuranceFundValuetype;
import com.dravodor.personnel.domain.deuv.COR;
import com.dravodor.personnel.domain.deuv.DateInterval;
import com.dravodor.personnel.domain.deuv.deuvaccount.PersonalCurrentData;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.EEAccidentInsuranceFund;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.SpecialUVReasonEnum;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk.PartClassOfRisk;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSIPersistencyManager;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.partclassofrisk.CFPartClassOfRisk;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundTP;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static com.dravodor.base.types.date.DateHelper.after;
import static com.dravodor.base.types.date.DateHelper.afterOrEqual;
import static com.dravodor.base.types.date.DateHelper.beforeOrEqual;
import static com.dravodor.base.types.date.DateHelper.between;
import static com.dravodor.base.types.date.DateHelper.equal;
import static com.dravodor.base.types.date.DateHelper.getFirstDayOfYear;
import static com.dravodor.base.types.date.DateHelper.getLastDayOfMonth;
import static com.dravodor.base.types.date.DateHelper.max;
import static com.dravodor.base.types.date.DateHelper.tomorrow;
import static com.dravodor.personnel.framework.basictypes.PDateHelper.getFirstDayNextMonth;
import static com.dravodor.personnel.framework.basictypes.PDateHelper.getLastDayNextMonth;
import static com.dravodor.serverbase.mapper.BigDecimalMapper.compareTo;
import static com.dravodor.serverbase.mapper.BigDecimalMapper.isZero;
import static com.dravodor.serverbase.mapper.BigDecimalMapper.isZeroOrNull;
import static com.dravodor.serverbase.mapper.BigDecimalMapper.subtract;
import static java.math.BigDecimal.ZERO;
import static java.math.BigDecimal.valueOf;

/*
 * Employee der dem die UV-Berechnungs-Methoden bereitgestellt werden
 */
public abstract class UvEmployee<T extends UvEmployee<T>> {
    /**
     * Lower bound of the withdrawal search in getWithDrawalDates; withdrawals before this date are
     * never returned.
     */
    private final static Date START_OF_EGA_AIF_AFTER_WITHDRAWAL = DateMapper.toDate("2009-01-01");
    /**
     * Reason codes written onto COR entries; in this class only UVREASON_B06 is written, by
     * limitPayment, while the protected ones stay visible to subclasses.
     */
    protected final static String UVREASON_A07 = "A07";
    protected final static String UVREASON_A08 = "A08";
    protected final static String UVREASON_A09 = "A09";
    protected final static String UVREASON_B01 = "B01";
    private final static String UVREASON_B06 = "B06";
    protected final static String UVREASON_B09 = "B09";
    protected Employee mEmployee;
    /**
     * Null until getSameEmployees first runs; afterwards it holds one instance per other employee
     * and never this employee itself.
     */
    private List<T> mSameEmployees; // Employees, die alle die selbe Insurance mit der gleichen ZoB haben
    /**
     * Filled on the first getCFClassOfRisks call whose year matches the calculation start, then
     * returned unchanged by later calls.
     */
    private List<COR> mCfClassOfRisks; // alle ClassOfRisks, die manuell als AIF-Vortrag gesetzt wurden
    /**
     * Built once by getAbsentPeriods, in the order of the absence start dates.
     */
    private List<DateInterval> mAbsentPeriods; // liste aller Zeitraeume bei denen die uv-Berechnung eingestellt wird (tlw mit bereinigt um T)
    /**
     * In this class, entries are only appended by addSameEmployees, through the getUvMonths()
     * accessor.
     */
    private final List<DateInterval> mUvMonths; //Monatseintraege welche die Monate enthallten für die normale UV-Berechnung angedacht sind
    private final Date mEffectiveFrom;
    private final Date mJournalizedUntil;
    protected UvCalculation<T> mCalculation;
    private PersonalCurrentData mPersonalCurrentData;
    /**
     * Written as a side effect of each getUvMonths(validFrom, validUntil) call, so it describes
     * only the most recent range checked.
     */
    private boolean mUvFreeEmployment;

    /**
     * Non-preview instance, whose booking state is the employee's own journalized date.
     */
    protected UvEmployee(Employee employee) {
        this(employee, false);
    }

    protected UvEmployee(Employee employee, boolean preview) {
        mEmployee = employee;
        // In preview mode the booking state moves beyond the journalized date, so records booked
        // up to that later date are included in every lookup keyed by mJournalizedUntil.
        mJournalizedUntil = preview ? getLastDayNextMonth(mEmployee.getJournalizedUntil()) : mEmployee.getJournalizedUntil();
        // The day after the booking state; the EEAccidentInsuranceFund, employment and withdrawal
        // lookups use this date instead of mJournalizedUntil.
        mEffectiveFrom = tomorrow(mJournalizedUntil);
        // The calculation receives this instance before mUvMonths is assigned, so at that moment
        // getUvMonths() still returns null.
        mCalculation = new UvCalculation(this);
        mUvMonths = new ArrayList<DateInterval>();
    }

    /**
     * Factory used by getSameEmployees to wrap each other employee in the concrete subtype.
     */
    protected abstract T createUvEmployee(Employee employee);

    /**
     * Decides whether an employee without UV months still takes part in isMaster and
     * addSameEmployees.
     */
    protected abstract boolean hasCfClassOfRisk(Date validFrom) throws BusinessDomainException;

    /**
     * Controls whether createClassOfRisks adds carried-forward CORs first.
     */
    protected abstract boolean useCFForPayment();

    /**
     * Ermittelt alle Monate fuer die eine UV-Berechnung durchgefuehrt werden soll
     */
    protected List<DateInterval> getUvMonths(Date validFrom, Date validUntil) throws BusinessDomainException {
        // One entry per qualifying month; only the month's first day is passed to DateInterval.
        List<DateInterval> result = new ArrayList<DateInterval>();
        boolean inEmployment = false; //Dient nur für die KG-Info das die Berechnung aufgrund des Grundes nicht durchgefuehrt wurde.
        boolean uvDuty = false; // Dient nur für die KG-Info das die Berechnung aufgrund des Grundes nicht durchgefuehrt wurde.
        // A mid-month validFrom only shortens the first checked month. For example, 15 March to 31
        // May checks 15–31 March, then all of April and all of May.
        Date start = validFrom;
        while (beforeOrEqual(start, validUntil)) {
            Date end = getLastDayOfMonth(start);
            // A month qualifies if any employment period overlaps it, or if the calculation
            // reports a correction for it even without employment.
            if (isInEmployment(start, end) || mCalculation.hasCorrectionEga(start)) {
                inEmployment = true;
                // UV duty and the assignment are both checked at the month's last day, so changes
                // within the month only count if they still hold at its end.
                if (isUvDuty(end)) {
                    uvDuty = true;
                    if (isAssAifValid(end)) {
                        result.add(new DateInterval(start));
                    }
                }
            }
            start = getFirstDayNextMonth(start);
        }
        // True only when employment was found but no month had UV duty. A range without any
        // employment leaves it false.
        mUvFreeEmployment = (inEmployment && !uvDuty);
        return result;
    }

    protected boolean isUvDuty(Date validTP) throws BusinessDomainException {
        // muss in der UV versichert seien
        boolean requiredPgs = false;
        // The insurance is read at booking state mJournalizedUntil, while the fund below is read
        // at mEffectiveFrom.
        Insurance insurance = mEmployee.getInsuranceHistory().getItemOrNull(mJournalizedUntil, validTP);
        if (insurance != null) {
            int pgs = insurance.getPersonGroup();
            // Besides the DEUV flag, person groups 108 and 111 exclude UV duty.
            requiredPgs = insurance.isDEUVAdviceable() && pgs != 108 && pgs != 111;
        }
        // und muss 'Nur UV ohne besonderen Grund' sein
        boolean requiredReason = false;
        EEAccidentInsuranceFund eeAif = mEmployee.getEEAccidentInsuranceFundHistory().getItemOrNull(mEffectiveFrom, validTP);
        if (eeAif != null && eeAif.getSpecialUVReason() == SpecialUVReasonEnum.SURE_KEIN_BESONDERER_GRUND) {
            requiredReason = true;
        }

        // A missing insurance or a missing EEAccidentInsuranceFund at validTP both give false.
        return requiredPgs && requiredReason;
    }

    protected abstract boolean isAssAifValid(Date validTP) throws BusinessDomainException;

    /**
     * Carried-forward CORs come first, then each month's main class and part classes; equal CORs
     * (by COR.equals) are merged by add rather than listed twice.
     */
    protected List<COR> createClassOfRisks(Date periodFrom, List<DateInterval> uvMonths) throws BusinessDomainException {
        List<COR> cors = new ArrayList<COR>();

        // CF-ClassOfRisk addieren
        if (useCFForPayment()) {
            // Returns null unless periodFrom lies in the same year as the calculation start, so
            // carried-forward values only count in that year.
            List<COR> cfCors = getCFClassOfRisks(getFirstDayOfYear(periodFrom));
            if (cfCors != null) {
                // The cached COR objects themselves are added, so later merges by add write into
                // those cached entries.
                cors.addAll(cfCors);
            }
        }

        // ClassOfRisk hinzufuegen
        for (DateInterval uvMonth : uvMonths) {
            // Throws if a month has no fund assignment, so one such month stops the whole list.
            EEAccidentInsuranceFund eeaif = getEEAccidentInsuranceFund(uvMonth.getValidUntil());

            // ClassOfRisk
            COR main = createCOR(uvMonth.getValidFrom(), uvMonth.getValidUntil(), eeaif.getAccidentInsuranceFund(),
                    eeaif.getDifferentAccidentInsuranceFund(), eeaif.getClassOfRisk(), eeaif.getAIFpercent());
            if (main != null) {
                // A COR is kept when it has a payment, or when the month has employed days not
                // covered by absences. A zero-payment month that is fully absent is therefore
                // dropped.
                if (isCorNeeded(uvMonth, main)) {
                    add(cors, main);
                }
            }

            // PartClassOfRisk
            for (PartClassOfRisk each : eeaif.getPartClassOfRisk()) {
                COR cor = createCOR(uvMonth.getValidFrom(), uvMonth.getValidUntil(), each.getAccidentInsuranceFund(),
                        each.getDifferentAccidentInsuranceFund(), each.getClassOfRisk(), each.getAIFPercent());
                if (cor != null) {
                    if (isCorNeeded(uvMonth, cor)) {
                        add(cors, cor);
                    }
                }
            }
        }

        return cors;
    }

    /**
     * Built once. It queries insurance rows with this employee's current insurance number and
     * company that are valid at the booking state.
     */
    protected List<T> getSameEmployees() throws BusinessDomainException {
        if (mSameEmployees == null) {
            String insuranceNo = getPersonalCurrentData().getInsuranceNo();
            Order[] order = new Order[]{Order.asc("PERSONNELNUMBER")};
            Criterion filter = Restrictions.conjunction(new Criterion[]{Restrictions.eq("INSURANCENO", insuranceNo),
                    Restrictions.eq("OIDPCOMPANY", mEmployee.getPCompany().getObjectid()),
                    Restrictions.le("EFFECTIVEFROM", DateMapper.toString(mJournalizedUntil)),
                    Restrictions.ge("EFFECTIVEUNTIL", DateMapper.toString(mJournalizedUntil))});

            Insurance[] query = getIInsurancePM().queryAll(order, filter, true);
            Set<Employee> employees = new HashSet<Employee>();

            for (Insurance insurance : query) {
                // This employee is skipped, and the set keeps an employee with several matching
                // insurance rows only once.
                if (!mEmployee.equals(insurance.getEmployee())) {
                    employees.add(insurance.getEmployee());
                }
            }

            // The list follows HashSet iteration order, so the personnel-number sort of the query
            // is not kept.
            mSameEmployees = new ArrayList<T>();
            for (Employee employee : employees) {
                mSameEmployees.add(createUvEmployee(employee));
            }
        }

        return mSameEmployees;
    }

    /**
     * Returns the withdrawal date, or validTP while no withdrawal is set. It returns null when
     * there is no employment at validTP or the entry date is after validTP.
     */
    private Date getLastEmploymentDay(Employee employee, Date validTP) {
        Date result = null;
        Employment employment = employee.getEmploymentHistory().getItemOrNull(mJournalizedUntil, validTP);
        if (employment != null && beforeOrEqual(employment.getDateOfEntry(), validTP)) {
            final Date withdrawal = employment.getDateOfWithDrawal();
            result = (withdrawal == null) ? validTP : withdrawal;
        }
        return result;
    }

    /**
     * This employee is master unless another same employee with UV months or carried-forward
     * values has a later last employment day, or the same day and a lower personnel number. For
     * example, if both end on the 31st with numbers 12 and 7, number 7 is master.
     */
    protected boolean isMaster(Date validFrom, Date validUntil) throws BusinessDomainException {
        boolean isMaster = true;
        final Date maxEmploymentDay = getLastEmploymentDay(mEmployee, validUntil);
        for (T uvEmployee : getSameEmployees()) {
            // Each check runs getUvMonths on the other instance for the same range, which also
            // resets that instance's UV-free flag.
            if (!uvEmployee.getUvMonths(validFrom, validUntil).isEmpty() || uvEmployee.hasCfClassOfRisk(validFrom)) {
                Employee employee = uvEmployee.getEmployee();
                Date lastEmploymentDay = getLastEmploymentDay(employee, validUntil);
                if (lastEmploymentDay != null
                        && (after(lastEmploymentDay, maxEmploymentDay) || equal(lastEmploymentDay, maxEmploymentDay) && employee.getPersonnelnumber() < mEmployee.getPersonnelnumber())) {
                    isMaster = false;
                    break;
                }
            }
        }
        return isMaster;
    }

    /**
     * Adds every qualifying same employee's CORs to corlist, tagged with their personnel number.
     */
    protected void addSameEmployees(List<COR> corlist, Date validFrom, Date validUntil) throws BusinessDomainException {
        for (T uvEmployee : getSameEmployees()) {
            List<DateInterval> uvMonths = uvEmployee.getUvMonths(validFrom, validUntil);
            if (!uvMonths.isEmpty() || uvEmployee.hasCfClassOfRisk(validFrom)) {
                // Appends the other employee's months to this instance's list, which in turn feeds
                // the flag display.
                getUvMonths().addAll(uvMonths); // fuer Flaggen-Anzeige
                List<COR> cors = uvEmployee.createClassOfRisks(validFrom, uvMonths);
                for (COR cor : cors) {
                    addWithDiffPnr(corlist, cor, uvEmployee.getEmployee().getPersonnelnumber());
                }
            }
        }
    }

    /**
     * A COR is needed when its payment is neither null nor zero, or when the month has employed
     * days outside absences.
     */
    private boolean isCorNeeded(DateInterval month, COR cor) {
        return !isZeroOrNull(cor.getPayment()) || isInEmploymentNotAbsent(month.getValidFrom(), month.getValidUntil());
    }

    /**
     * The first entry equal to cor (by COR.equals) absorbs it through COR.add, and cor itself is
     * not stored. Otherwise cor is appended.
     */
    protected void add(List<COR> cors, COR cor) {
        int index = cors.indexOf(cor);
        if (index >= 0) {
            COR old = cors.get(index);
            old.add(cor);
        } else {
            cors.add(cor);
        }
    }

    /**
     * A new entry gets its description prefixed, for example "12: " for personnel number 12. A
     * merged one passes the prefix to COR.add instead.
     */
    private void addWithDiffPnr(List<COR> cors, COR cor, int pnr) {
        int index = cors.indexOf(cor);
        String pnrString = pnr + ": ";
        if (index >= 0) {
            COR old = cors.get(index);
            old.add(cor, pnrString);
        } else {
            cor.setPaymentDescription(pnrString + cor.getPaymentDescription());
            cors.add(cor);
        }
    }

    /**
     * The exception names the company key and personnel number, for example "key / 12".
     */
    protected EEAccidentInsuranceFund getEEAccidentInsuranceFund(Date validTP) throws BusinessDomainException {
        EEAccidentInsuranceFund eeaif = mEmployee.getEEAccidentInsuranceFundHistory().getItemOrNull(getEffectiveDate(),
                validTP);
        if (eeaif == null || eeaif.getAccidentInsuranceFund() == null) {
            throw EmployeeExceptionMapper.makeAccidentInsuranceFundMissingDomainException(validTP, mEmployee.getPCompany().getPCompanyKey() + " / "
                    + mEmployee.getPersonnelnumber());
        }
        return eeaif;
    }

    /**
     * Virtual classes of risk get a COR without membership number, UNRS or payment. Other classes
     * look up the assignment at the month end and let UvCalculation compute the payment for the
     * whole interval.
     */
    protected COR createCOR(Date from, Date until, AccidentInsuranceFund aif, AccidentInsuranceFund aifCor, String cor, BigDecimal percentage)
            throws BusinessDomainException {
        final COR result;
        if (isVirtualClassOfRisk(cor)) {
            result = new COR(from, until, aif, "", "", aifCor, cor, percentage);
        } else {
            AssignmentPCompanyAccidentInsuranceFundTP assAifTp = getAssignmentPCompanyAIFTP(aif, until);
            BigDecimal payment = mCalculation.calculatePaymentAIF(from, until, percentage, assAifTp);
            result = new COR(from, until, aif, assAifTp.getMembershipNumber(), assAifTp.getUnrs(), aifCor, cor, percentage, payment);
        }
        return result;
    }

    /**
     * Reads the fund's history at the given date. It returns null when no entry is valid then, so
     * callers must handle a missing limit.
     */
    protected static BigDecimal getYearlyUpperLimit(AccidentInsuranceFund aif, Date year) throws BusinessDomainException {
        BigDecimal result = null;
        AccidentInsuranceFundTP aiftp = aif.getHistory().getItemOrNull(year);
        if (aiftp != null) {
            result = aiftp.getYearlyUpperLimit();
        }
        return result;
    }

    /**
     * Returns null for any year other than the calculation start's year. For that year, the first
     * call builds the cache.
     */
    protected List<COR> getCFClassOfRisks(Date firstDayOfYear) throws BusinessDomainException {
        List<COR> result = null;
        // CF nur im gleichen Jahr wie die AC-Abrechnung
        if (equal(firstDayOfYear, getFirstDayOfYear(getCalculationStart()))) {
            if (mCfClassOfRisks == null) {
                mCfClassOfRisks = initCfClassOfRisks(firstDayOfYear);
            }
            result = mCfClassOfRisks;
        }
        return result;
    }

    protected abstract Date getCalculationStart() throws BusinessDomainException;

    /**
     * Walks the employee's carried-forward entries in validFrom order and converts the part
     * classes of those starting in firstDayOfYear into CORs with a fixed 100 percent.
     */
    private List<COR> initCfClassOfRisks(Date firstDayOfYear) throws BusinessDomainException {
        List<COR> cors = new ArrayList<COR>();
        for (EECarriedForwardSystemSI each : getEECarriedForwardSystemSIs()) {
            if (equal(firstDayOfYear, getFirstDayOfYear(each.getValidFrom()))) {
                if (!isCFValid(each.getPartClassOfRisk(), mEmployee.getStartOfHistory(), each.getValidFrom())) {
                    // The first entry of the year that isCFValid rejects ends the whole loop, so
                    // later entries, including other years, are not read.
                    break;
                }
                for (CFPartClassOfRisk cf : each.getPartClassOfRisk()) {
                    // The assignment is looked up at the employee's start of history, not at the
                    // entry's own dates. Part classes without an assignment are skipped.
                    AssignmentPCompanyAccidentInsuranceFundTP assAifTp = getAssignmentPCompanyAIFTP(cf.getAccidentInsuranceFund(),
                            mEmployee.getStartOfHistory());
                    if (assAifTp != null) {
                        COR cor = new COR(each.getValidFrom(), each.getValidUntil(), cf.getAccidentInsuranceFund(), assAifTp.getMembershipNumber(),
                                assAifTp.getUnrs(), cf.getDifferentAccidentInsuranceFund(), cf.getClassOfRisk(), valueOf(100L), cf.getAIPayment(),
                                cf.getAIHours());
                        add(cors, cor);
                    }
                }
            }
        }
        for (COR cor : cors) {
            // Descriptions use German number format. For example, a payment of 1234.5 becomes
            // "Vortrag: 1.234,50".
            cor.setPaymentDescription(String.format(Locale.GERMAN, "Vortrag: %,.2f", cor.getPayment()));
        }
        return cors;
    }

    protected abstract boolean isCFValid(CFPartClassOfRisk[] cfPartClassOfRisks, Date startOfHistory, Date validFrom) throws BusinessDomainException;

    /**
     * Queries every carried-forward entry of the employee, across all years, sorted by VALIDFROM.
     */
    private EECarriedForwardSystemSI[] getEECarriedForwardSystemSIs() {
        Criterion criterion = Restrictions.eq("OIDEMPLOYEE", mEmployee.getObjectid());
        Order[] sort = new Order[]{Order.asc("VALIDFROM")};
        return EECarriedForwardSystemSIPersistencyManager.query(sort, criterion);
    }

    /**
     * Caps the payment at the remaining yearly amount and returns what is left. With remain 200
     * and payment 150 it returns 50 and leaves the COR as it is. With remain 100 and payment 150
     * the payment becomes 100 and it returns 0. With remain 0 the payment becomes 0 with reason
     * B06.
     */
    protected static BigDecimal limitPayment(COR cor, BigDecimal remain) {
        BigDecimal result = ZERO;
        if (isZero(remain)) {
            cor.setPayment(ZERO);
            cor.setUvReason(UVREASON_B06);
            cor.setReducedByYearlyLimit(true);
        } else if (compareTo(remain, cor.getPayment()) < 0) {
            cor.setPayment(remain); // evtl behandeln das hier bereits UVReasonCode eingetragen wurde
            cor.setReducedByYearlyLimit(true);
        } else {
            result = subtract(remain, cor.getPayment());
        }
        return result;
    }

    private boolean isInEmployment(Date validFrom, Date validUntil) {
        return !getEmploymentPeriods(validFrom, validUntil).isEmpty();
    }

    /**
     * True as soon as one employment interval in the range has a day that no absence covers.
     */
    protected boolean isInEmploymentNotAbsent(Date validFrom, Date validUntil) {
        boolean result = false;
        List<DateInterval> employments = getEmploymentPeriods(validFrom, validUntil);
        for (DateInterval employed : employments) {
            if (hasDaysWithoutAbsent(employed)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * Joins consecutive employment history periods into intervals from entry to withdrawal. The
     * entry is clipped to validFrom, and an interval still open at the end runs to validUntil.
     */
    protected List<DateInterval> getEmploymentPeriods(Date validFrom, Date validUntil) {
        List<DateInterval> result = new ArrayList<DateInterval>();
        List<Employment> empList = mEmployee.getEmploymentHistory().getPeriods(mJournalizedUntil, validFrom, validUntil);

        Date entry = null;  // Beginn Eintrag
        for (Employment employment : empList) {
            if (beforeOrEqual(employment.getDateOfEntry(), validUntil)) {
                // Each period that begins its entry by validUntil resets the start. For example,
                // periods January–June and July–December with entry 1 March and withdrawal 15
                // September, queried for the whole year, give 1 March to 15 September.
                entry = max(validFrom, employment.getDateOfEntry());
            }

            if (entry != null) {
                Date withdrawal = employment.getDateOfWithDrawal();
                // withdrawal nur akzeptieren, wenn es sich auf diesem Eintrag befindet
                if (withdrawal != null && afterOrEqual(employment.getValidUntil(), withdrawal)) {
                    DateInterval interval = new DateInterval(entry, withdrawal);
                    // An interval is kept only if DateInterval.isValid accepts it, but entry is
                    // reset either way.
                    if (interval.isValid()) {
                        result.add(interval);
                    }
                    entry = null; // Ende gefunden
                }
            }
        }

        if (entry != null) {
            result.add(new DateInterval(entry, validUntil));
        }
        return result;
    }

    /**
     * Relies on absences sorted by start date. Each absence covering the current start pushes
     * start past its end. An absence starting later proves a free day before it. For employment on
     * the 1st–30th, absences 1–10 and 11–30 give false, while an absence 5–10 gives true.
     */
    private boolean hasDaysWithoutAbsent(DateInterval employed) {
        boolean result = false;
        List<DateInterval> absentPeriods = getAbsentPeriods();
        Date start = employed.getValidFrom();
        for (DateInterval absent : absentPeriods) {
            if (employed.isIntersection(absent)) {
                if (beforeOrEqual(absent.getValidFrom(), start)) {
                    if (afterOrEqual(absent.getValidUntil(), employed.getValidUntil())) {
                        return false; // es gibt nur Absent-Tage
                    } else {
                        // Beginn hinter die Abwesenheit verschieben
                        start = tomorrow(absent.getValidUntil());
                    }
                } else {
                    return true; // vor dieser Abwesenheit gibt es Tage ohne Absent
                }
            }
        }
        if (beforeOrEqual(start, employed.getValidUntil())) {
            result = true;
        }
        return result;
    }

    /**
     * Loads once the employee's non-deleted absences with keys EL, BZ, T, EKT or PZ that are valid
     * at the booking state.
     */
    private List<DateInterval> getAbsentPeriods() {
        if (mAbsentPeriods == null) {
            Order[] sort = {Order.asc("validfrom")};
            String effectivTP = DateMapper.toString(getJournalizedUntil());

            // nur nicht geloeschte Abwesenheiten mit den relevanten Schluesseln zum Buchungsstand
            Criterion filter = Restrictions.conjunction(new Criterion[]{Restrictions.eq("oidemployee", getEmployee().getObjectid()),
                    Restrictions.eq("deleted", BooleanMapper.toString(false)), Restrictions.le("effectivefrom", effectivTP),
                    Restrictions.ge("effectiveuntil", effectivTP), Restrictions.in("absenttimekey", new String[]{"EL", "BZ", "T", "EKT", "PZ"})});
            mAbsentPeriods = new ArrayList<DateInterval>();
            for (EEAbsentTimeTP attp : EEAbsentTimeTPPersistencyManager.queryAll(sort, filter, true)) {
                Date from = attp.getValidFrom();
                if ("T".equals(attp.getEEAbsentTime().getAbsentTime().getAbsentTimeKey())) {
                    // A T absence starts one day later, so its first day still counts as a day
                    // without absence.
                    from = tomorrow(from);
                }
                mAbsentPeriods.add(new DateInterval(from, attp.getValidUntil()));
            }
        }
        return mAbsentPeriods;
    }

    /**
     * The withdrawal days from 2009-01-01 until the journalized date.
     *
     * @return a list of withdrawal days for the employee in that period
     */
    public List<Date> getWithDrawalDates() {
        List<Date> result = new ArrayList<Date>();
        // Uses mEffectiveFrom as booking state, and a withdrawal only counts from the period whose
        // validity contains it.
        List<Employment> empList = mEmployee.getEmploymentHistory().getPeriods(mEffectiveFrom, START_OF_EGA_AIF_AFTER_WITHDRAWAL, getJournalizedUntil());
        for (Employment employment : empList) {
            Date withdrawal = employment.getDateOfWithDrawal();
            if (withdrawal != null && between(withdrawal, employment.getValidFrom(), employment.getValidUntil())) {
                result.add(withdrawal);
            }
        }
        return result;
    }

    /**
     * The main fund's assignment takes precedence. Only if it has none is the first part class
     * whose fund has an assignment used, and null is returned when neither exists.
     */
    public AssignmentPCompanyAccidentInsuranceFundTP getValidAssPCompanyAIFTP(Date validTP) throws BusinessDomainException {
        AssignmentPCompanyAccidentInsuranceFundTP result = null;

        EEAccidentInsuranceFund eeAIF = mEmployee.getEEAccidentInsuranceFundHistory().getItemOrNull(getEffectiveDate(), validTP);

        if (eeAIF != null) {
            // Die Aif direkt muss Vorrang haben
            AccidentInsuranceFund aif = eeAIF.getAccidentInsuranceFund();
            if (aif != null) {
                result = getAssignmentPCompanyAIFTP(aif, validTP);
            }
            if (result == null) {
                // Part nur beruecksichtigen, wenn der MA noch in der Part-AIF versichert ist
                for (PartClassOfRisk pCoR : eeAIF.getPartClassOfRisk()) {
                    AccidentInsuranceFund pCorAif = pCoR.getAccidentInsuranceFund();
                    if (pCorAif != null) {
                        result = getAssignmentPCompanyAIFTP(pCorAif, validTP);
                        if (result != null) {
                            break;
                        }
                    }
                }
            }

        }
        return result;
    }

    /**
     * The plant comes from the employment valid at validTimePoint, read at the effective date.
     */
    protected AssignmentPCompanyAccidentInsuranceFundTP getAssignmentPCompanyAIFTP(AccidentInsuranceFund aif, Date validTimePoint)
            throws BusinessDomainException {
        Employment employment = mEmployee.getEmployment(getEffectiveDate(), validTimePoint);
        Plant plant = employment.getPlant();
        return getAssignmentPCompanyAIFTP(aif, plant, validTimePoint);
    }

    protected abstract AssignmentPCompanyAccidentInsuranceFundTP getAssignmentPCompanyAIFTP(AccidentInsuranceFund aif, Plant plant, Date validTimePoint)
            throws BusinessDomainException;

    public Employee getEmployee() {
        return mEmployee;
    }

    public Date getJournalizedUntil() {
        return mJournalizedUntil;
    }

    protected Date getEffectiveDate() {
        return mEffectiveFrom;
    }

    private PersonalCurrentData getPersonalCurrentData() throws BusinessDomainException {
        if (mPersonalCurrentData == null) {
            // Personal data is read at the later of the booking state and the current time.
            final Date personalCurrentDate = max(getJournalizedUntil(), new Date());
            mPersonalCurrentData = new PersonalCurrentData(mEmployee, personalCurrentDate);
        }
        return mPersonalCurrentData;
    }

    public int getPersonnelnumber() {
        return getEmployee().getPersonnelnumber();
    }

    public String getInsuranceNo() throws BusinessDomainException {
        return getPersonalCurrentData().getInsuranceNo();
    }

    public String getName() throws BusinessDomainException {
        // Formats the name as "Surname, Firstname" from the cached personal data.
        return getPersonalCurrentData().getSurname() + ", " + getPersonalCurrentData().getFirstname();
    }

    public List<DateInterval> getUvMonths() {
        return mUvMonths;
    }

    protected static boolean isA07(String cor) {
        return "77777777".equals(cor);
    }

    protected static boolean isA08(String cor) {
        return "88888888".equals(cor);
    }

    protected static boolean isA09(String cor) {
        return "99999999".equals(cor);
    }

    /**
     * A class of risk is virtual when it matches any one of the three fixed strings; createCOR
     * then skips the assignment lookup and the payment.
     */
    protected static boolean isVirtualClassOfRisk(String cor) {
        return isA07(cor) || isA08(cor) || isA09(cor);
    }

    /**
     * False until getUvMonths(validFrom, validUntil) has run on this instance.
     */
    protected boolean isUvFreeEmployment() {
        return mUvFreeEmployment;
    }

    public abstract AccidentInsuranceFundValuetype[] getAifValueTypes(AssignmentPCompanyAccidentInsuranceFundTP assAifTp);

    /**
     * Fetches the persistency manager bean by name on every call.
     */
    private IInsurancePersistencyManager getIInsurancePM() {
        return UtilitiesManager.getBean("insurancePersistencyManager", IInsurancePersistencyManager.class);
    }

    @Override
    public String toString() {
        return getEmployee().toString();
    }

}
