package com.dravodor.personnel.domain.reports.costingreport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValueTP;
import com.dravodor.personnel.domain.statisticalvalue.valuetypes.ValueTypeOfStatisticalValue;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * JasperReports data source for the costing report. Rows come either from finance account bookings
 * or from statistical values, one employee at a time.
 */
public class CostingReportDataSource implements net.sf.jasperreports.engine.JRDataSource {
    private final java.util.Date mForValidUntilDate;
    private final java.util.Date mForEffectiveDate;
    private FinanceAccountBean[] mFinanceAccountBeanArray;
    private StatisticalValue[] mStatisticalValueArray;
    private int mColumnValueType = 10;
    private boolean mReturnCalculation = false;
    private final java.util.Map<String, ValuetypesallContainer> mValueTypesAllHashMap = new java.util.HashMap<String, ValuetypesallContainer>();
    private final Map<String, Map<java.util.Date, java.util.Date>> mCalculationbasicHashMap = new java.util.HashMap<String, Map<java.util.Date, java.util.Date>>();
    private final Map<String, List<String>> mKontierungsZuordnungsMap = new java.util.HashMap<String, List<String>>();

    /**
     * Links one value type OID to whether its sign is reversed when booked.
     */
    class ValueTypeBean {
        private final String oidValueType;
        private final boolean vorzeichenUmkehr;

        public ValueTypeBean(String oidValueType, boolean vorzeichenUmkehr) {
            this.oidValueType = oidValueType;
            this.vorzeichenUmkehr = vorzeichenUmkehr;
        }

        public String getOidValueType() {
            return oidValueType;
        }

        public boolean isVorzeichenUmkehr() {
            return vorzeichenUmkehr;
        }
    }

    /**
     * Orders accounts by allocation key, then by assignment OID, so accounts that share a key stay
     * next to each other.
     */
    class AccountComparator implements java.util.Comparator<FinanceAccountBean> {
        public AccountComparator() {
        }

        /**
         * Ermoeglicht die Sortierung der Buchungen (dient zur Aufsummierung der
         * Statistischen Auswertung und zur identifizierung von Mehrfachbuchungen
         * der Stammdaten)
         *
         * @param fab1 die erste Buchung
         * @param fab2 die zweite Buchung
         * @return gibt die Sortierung zurueck
         */
        @Override
        public int compare(FinanceAccountBean fab1, FinanceAccountBean fab2) {
            int comp = StringMapper.compareTo(fab1.getAllocationKey(), fab2.getAllocationKey());

            if (comp == 0) {
                comp = StringMapper.compareTo(fab1.getOidAssignmentcriteria(), fab2.getOidAssignmentcriteria());
            }

            return comp;
        }
    }

    /**
     * Erstellt die Liste der Buchungen
     *
     * @param employee           Der Mitarbeiter
     * @param employmentValidFrom Gueltig ab Datum
     * @param employmentValidUntil Gueltig bis Datum
     * @return Liste der Buchungen
     */
    private List<EmployeeForJournal> processAccount(EmployeeForReport employee, java.util.Date employmentValidFrom, java.util.Date employmentValidUntil) throws BusinessDomainException {
        List<EmployeeForJournal> employeeForJournalList = new ArrayList<EmployeeForJournal>();

        // With no finance accounts, the employee still gets exactly one row, with empty keys, zero
        // amounts and 100 in the last argument, so the employee still appears in the report.
        if ((mFinanceAccountBeanArray == null) || (mFinanceAccountBeanArray.length == 0)) { // No finance accounts will be used
            EmployeeForJournal employeeForJournal = new EmployeeForJournal(
                    employee,
                    employmentValidFrom,
                    "",
                    "",
                    "",
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.valueOf(100)
            );

            employeeForJournalList.add(employeeForJournal);
        } else { // use finance accounts
            List<FinanceAccountBean> financeAccountBeanList = new ArrayList<FinanceAccountBean>();

            for (int i = 0; i < mFinanceAccountBeanArray.length; i++) {
                FinanceAccountBean financeAccountBean = mFinanceAccountBeanArray[i];

                // Criterion 0 applies the account to every employee. Criteria 1 to 7 filter it
                // against one employee attribute. Any other value drops the account without an
                // error.
                switch (financeAccountBean.getAssignmentcriteria().value()) {
                    case 0:
                        financeAccountBeanList.add(financeAccountBean);
                        break;

                    case 1:
                        // An account with no assignment OID is the generic fallback for its
                        // allocation key. It applies to every employee except those whose employee
                        // circle is listed for that key in mKontierungsZuordnungsMap, because
                        // those employees have an account of their own. If no list exists for the
                        // key, the generic account always applies.
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidEmployeeCircle())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidEmployeeCircle())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;
                    case 2:
                        // Same rule as case 1, but it compares the employee's cost center.
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidCostCenter())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidCostCenter())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;
                    case 3:
                        // Same rule as case 1, but it compares the employee's cost unit.
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidCostUnit())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidCostUnit())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;

                    case 4:
                        // Same rule as case 1, but it compares the employee's department.
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidDepartment())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidDepartment())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;

                    case 5:
                        // Same rule as case 1, but it compares the employee's org unit.
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidOrgUnit())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidOrgUnit())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;

                    case 6:
                        // Same rule as case 1, but it compares the employee's first person in
                        // charge.
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidPersonInCharge1())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidPersonInCharge1())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;

                    case 7:
                        // Same rule as case 1, but it compares the employee's second person in
                        // charge.
                        if (StringMapper.isNullString(financeAccountBean.oidAssignmentcriteria)) {
                            List<String> kontierungsZuordnungsList = mKontierungsZuordnungsMap.get(financeAccountBean.getAllocationKey());
                            if (kontierungsZuordnungsList != null) {
                                if (!kontierungsZuordnungsList.contains(employee.getOidPersonInCharge2())) {
                                    financeAccountBeanList.add(financeAccountBean);
                                }
                            } else {
                                financeAccountBeanList.add(financeAccountBean);
                            }
                        } else if (StringMapper.equal(financeAccountBean.oidAssignmentcriteria, employee.getOidPersonInCharge2())) {
                            financeAccountBeanList.add(financeAccountBean);
                        }
                        break;
                }
            }

            // Sorting by allocation key, then by assignment OID, puts accounts with the same key
            // next to each other. The duplicate check below compares each account only with the
            // one just before it, so it depends on this order.
            Collections.sort(financeAccountBeanList, new AccountComparator());

            Iterator<FinanceAccountBean> financeAccountBeanIterator = financeAccountBeanList.iterator();

            // an unassigned account directly following one with the same check key is not booked twice
            boolean nutzeKontierung;
            String tempCheckKey = "";

            while (financeAccountBeanIterator.hasNext()) {
                FinanceAccountBean financeAccountBean = financeAccountBeanIterator.next();
                nutzeKontierung = true;
                String allocationKey = financeAccountBean.getAllocationKey();
                String oidassignment = financeAccountBean.getOidAssignmentcriteria();
                // Only an unassigned account can be skipped. An account with an assignment OID is
                // always booked, even when its check key repeats.
                if (StringMapper.isNullString(oidassignment)) {
                    // When mColumnValueType is not 10, the value type key becomes part of the
                    // check key. Example: allocation key "A" with value type key "7" gives "A7". A
                    // generic "A" account with value type "8" then counts as a different entry and
                    // is booked too.
                    String checkKey = mColumnValueType != 10 ? allocationKey + financeAccountBean.getValueTypeKey() : allocationKey;
                    if (StringMapper.compareTo(checkKey, tempCheckKey) == 0) {
                        nutzeKontierung = false;
                    }
                }

                // The previous key is updated for every account, including a skipped one, so a run
                // of generic accounts with the same key books none of them after the first.
                tempCheckKey = mColumnValueType != 10 ? allocationKey + financeAccountBean.getValueTypeKey() : allocationKey;

                if (nutzeKontierung) {
                    String accountDescription = financeAccountBean.accountDescription;
                    String accountKey = financeAccountBean.accountKey;

                    List<ValueTypeBean> valueTypeBeanList = financeAccountBean.getValueTypeBeanList();

                    Iterator<ValueTypeBean> valueTypeBeanListIterator = valueTypeBeanList.iterator();

                    while (valueTypeBeanListIterator.hasNext()) {
                        ValueTypeBean valueTypeBean = valueTypeBeanListIterator.next();

                        boolean vorzeichenUmkehr = valueTypeBean.vorzeichenUmkehr;

                        // A credit account flips the per-value-type reversal flag. Example:
                        // reversal true on a credit account is passed on as false, and reversal
                        // false becomes true.
                        if (!financeAccountBean.isDebit()) { // If this is a credit account, then the sign has to be changed
                            vorzeichenUmkehr = !vorzeichenUmkehr;
                        }

                        employeeForJournalList.addAll(getResults(employee, valueTypeBean.getOidValueType(), financeAccountBean.getValueTypeKey(), financeAccountBean.getValueTypeDescription(), vorzeichenUmkehr, employmentValidFrom, employmentValidUntil, accountKey, accountDescription));
                    }
                }
            }
        }

        return employeeForJournalList;
    }

    /**
     * Ermittelt die statistischen Werte
     *
     * @param employee Der Mitarbeiter
     * @param employmentValidFrom Gueltig ab Datum
     * @param employmentValidUntil Gueltig bis Datum
     * @return Liste von Buchungen
     */
    private List<EmployeeForJournal> processStatisticalValue(EmployeeForReport employee, java.util.Date employmentValidFrom, java.util.Date employmentValidUntil) throws BusinessDomainException {
        List<EmployeeForJournal> employeeForJournalList = new ArrayList<EmployeeForJournal>();

        // The placeholder row is built only when no statistical values are configured. If values
        // are configured but every entry is null or has no TP for the report dates, the result is
        // an empty list.
        if ((mStatisticalValueArray != null) && (mStatisticalValueArray.length != 0)) { // use statistical values
            for (int i = 0; i < mStatisticalValueArray.length; i++) {
                StatisticalValue statisticalValue = mStatisticalValueArray[i];

                if (statisticalValue != null) {
                    String valueKey = statisticalValue.getStatisticalValueKey();
                    // The TP is chosen by the report's effective date and valid-until date, not by
                    // the employment dates passed in.
                    StatisticalValueTP statisticalValueTP = statisticalValue.getStatisticalValueTP(mForEffectiveDate, mForValidUntilDate);

                    if (statisticalValueTP != null) {
                        String valueDescription = statisticalValueTP.getLongDescription();
                        employeeForJournalList.addAll(getValueOfStatisticalValue(employee, statisticalValueTP, employmentValidFrom, employmentValidUntil, valueKey, valueDescription));
                    }
                }
            }
        } else {
            EmployeeForJournal employeeForJournal = new EmployeeForJournal(
                    employee,
                    employmentValidFrom,
                    "",
                    "",
                    "",
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.valueOf(100)
            );

            employeeForJournalList.add(employeeForJournal);
        }

        return employeeForJournalList;
    }

    /**
     * Erstellt die Liste der statistischen Werte
     *
     * @param employee Der Mitarbeiter
     * @param statisticalValueTP Der statistische Wert
     * @param tempAnfangMonat Gueltig ab Datum
     * @param tempEndeMonat Gueltig bis Datum
     * @param statisticalvalueKey Key des Statistischen Wertes
     * @param statisticalvalueDescription Beschreibung des Statistischen Wertes
     * @return Liste der Werte
     */
    private List<EmployeeForJournal> getValueOfStatisticalValue(EmployeeForReport employee, StatisticalValueTP statisticalValueTP, java.util.Date tempAnfangMonat, java.util.Date tempEndeMonat, String statisticalvalueKey, String statisticalvalueDescription) throws BusinessDomainException {

        // Every call below writes into this one map, so the normal run and any reversal runs are
        // collected together under the keys that getEmployeeForJournal uses.
        Map<String, EmployeeForJournal> employeeForJournaHashMap = new HashMap<String, EmployeeForJournal>();
        getStatisticalValueResults(employeeForJournaHashMap, employee, statisticalValueTP, mForEffectiveDate, tempAnfangMonat, tempEndeMonat, statisticalvalueKey, statisticalvalueDescription, false);

        if (mReturnCalculation) {//Berechnung zurueckholen
            java.util.Date rcDate = DateHelper.getFirstDayOfMonth(mForEffectiveDate);
            // The recalculation date for the employee is looked up by an exact match on
            // mForEffectiveDate. If there is no entry, it stays at the first day of the effective
            // month, and no reversal runs.
            Map<java.util.Date, java.util.Date> rrDateHashMap = mCalculationbasicHashMap.get(employee.getOidEmployee());
            if (rrDateHashMap != null) {
                java.util.Date tempRCDate = rrDateHashMap.get(mForEffectiveDate);
                if (tempRCDate != null) {
                    rcDate = tempRCDate;
                }
            }
            // A different recalculation month means earlier months must be booked again. The loop
            // goes back one month at a time, starting with the month before the effective month,
            // and runs while the month difference to rcDate is not negative.
            if (PDateHelper.getDiffInMonths(DateHelper.getFirstDayOfMonth(mForEffectiveDate), rcDate) != 0) {//Storno - Berechnung
                // The old effective date is the last day of the month before the effective month.
                // Reversal entries are read as they were valid on that day.
                java.util.Date oldEffectiveDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
                java.util.Date lastDayOfMonth = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
                java.util.Date firstDayOfMonth = DateHelper.getFirstDayOfMonth(lastDayOfMonth);
                while (PDateHelper.getDiffInMonths(firstDayOfMonth, rcDate) >= 0) {
                    // Each month is added once with its values at the current effective date.
                    getStatisticalValueResults(employeeForJournaHashMap, employee, statisticalValueTP, mForEffectiveDate, firstDayOfMonth, lastDayOfMonth, statisticalvalueKey, statisticalvalueDescription, false);
                    // The same month is added again at the old effective date with isStorno set,
                    // so every amount from that read comes in negated.
                    getStatisticalValueResults(employeeForJournaHashMap, employee, statisticalValueTP, oldEffectiveDate, firstDayOfMonth, lastDayOfMonth, statisticalvalueKey, statisticalvalueDescription, true);
                    lastDayOfMonth = DateHelper.yesterday(firstDayOfMonth);
                    firstDayOfMonth = DateHelper.getFirstDayOfMonth(lastDayOfMonth);
                }
            }

        }

        // Only the merged values are returned. HashMap gives them no defined order.
        return new java.util.LinkedList<EmployeeForJournal>(employeeForJournaHashMap.values());
    }

    /**
     * Erstellt die Liste der statistischen Werte
     *
     * @param employeeForJournaHashMap Liste der statistischen Werte
     * @param employee                 Der aktuelle Mitarbeiter
     * @param statisticalValueTP       Statistischer Wert
     * @param effectiveDate            Stichtag
     * @param tempAnfangMonat          Gueltig ab Datum
     * @param tempEndeMonat            Gueltig bis Datum
     * @param statisticalvalueKey      Key des Statistischen Wertes
     * @param statisticalvalueDescription Beschreibung des Statistischen Wertes
     * @param isStorno                 Storno?
     */
    private void getStatisticalValueResults(Map<String, EmployeeForJournal> employeeForJournaHashMap, EmployeeForReport employee, StatisticalValueTP statisticalValueTP, java.util.Date effectiveDate, java.util.Date tempAnfangMonat, java.util.Date tempEndeMonat, String statisticalvalueKey, String statisticalvalueDescription, boolean isStorno) throws BusinessDomainException {
        // The period always starts at a whole calendar month, even if tempAnfangMonat is in the
        // middle of one. Example: 15 March gives from = 1 March and until = 31 March.
        java.util.Date from = DateHelper.getFirstDayOfMonth(tempAnfangMonat);
        java.util.Date until = DateHelper.getLastDayOfMonth(tempAnfangMonat);

        if (statisticalValueTP != null) {
            // Each pass handles one calendar month, starting at from, until from is no longer
            // before tempEndeMonat.
            while (DateHelper.before(from, tempEndeMonat)) { // one pass per month
                ValueTypeOfStatisticalValue[] valueTypesOfStatiscalValue = statisticalValueTP.getAssignmentOfValueTypes();

                // A TP with no value type assignments produces nothing for this month. The loop
                // still advances to the next month.
                if (valueTypesOfStatiscalValue.length != 0) {
                    Map<Integer, ValueTypeOfStatisticalValue> vtOfStatiscalValueMap = new HashMap<Integer, ValueTypeOfStatisticalValue>();

                    String[] valueTypeNumbersAsString = new String[valueTypesOfStatiscalValue.length];

                    for (int i = 0; i < valueTypesOfStatiscalValue.length; i++) {
                        int valueTypeNumbers = valueTypesOfStatiscalValue[i].getValueType().getValueTypeKey();
                        valueTypeNumbersAsString[i] = java.lang.Integer.toString(valueTypeNumbers);

                        // The map is keyed by value type number. If two assignments share a
                        // number, the later one wins.
                        vtOfStatiscalValueMap.put(valueTypeNumbers, valueTypesOfStatiscalValue[i]);
                    }

                    Order[] sort = {Order.asc("validfrom")};
                    // A value position must belong to the employee, be effective on effectiveDate,
                    // overlap the current month (validfrom <= until and validuntil >= from) and
                    // have one of the assigned value type numbers. Because of the last condition,
                    // the map lookup below finds an assignment for every position returned.
                    Criterion filters = Restrictions.conjunction(new Criterion[]{Restrictions.eq("oidemployee", employee.getOidEmployee()), Restrictions.le("effectivefrom", DateMapper.toString(effectiveDate)), Restrictions.ge("effectiveuntil", DateMapper.toString(effectiveDate)), Restrictions.le("validfrom", DateMapper.toString(until)), Restrictions.ge("validuntil", DateMapper.toString(from)), Restrictions.in("valuetypenumber", valueTypeNumbersAsString)});

                    ValuePosition[] vps = ValuePositionPersistencyManager.query(sort, filters);
                    for (ValuePosition vp : vps) {
                        BigDecimal result = BigDecimal.ZERO;
                        BigDecimal quantity = BigDecimal.ZERO;

                        // For a reversal run, result, factor 1 and factor 2 are negated before the
                        // inclusion rules apply, so every sign in this reading is flipped.
                        BigDecimal vpResult = isStorno ? vp.getResult().negate() : vp.getResult();
                        BigDecimal vpFactor1 = isStorno ? vp.getFactor1().negate() : vp.getFactor1();
                        BigDecimal vpFactor2 = isStorno ? vp.getFactor2().negate() : vp.getFactor2();

                        // The position's validity is clipped to the month being processed, so the
                        // month count cannot go past this month's window.
                        java.util.Date vpFrom = notBefore(vp.getValidFrom(), from);
                        java.util.Date vpUntil = notAfter(vp.getValidUntil(), until);

                        // A count of 0 or less matches no branch below, so result and quantity
                        // stay zero.
                        int months = PDateHelper.countAffectedMonths(vpUntil, vpFrom);

                        ValueTypeOfStatisticalValue vtOfStatiscalValue = vtOfStatiscalValueMap.get(vp.getValueType().getValueTypeKey());

                        // Inclusion codes 1, 2 and 3 add factor 1, factor 2 or the result; codes
                        // 4, 5 and 6 subtract them. Each is multiplied by the month count.
                        // Example: code 4, factor 1 of 8, one month gives -8, and the reversal run
                        // gives +8. Any other code leaves result at zero.
                        switch (vtOfStatiscalValue.getInclusionResult().value()) {
                            case 1:
                                if (months == 1) {
                                    result = result.add(vpFactor1);
                                } else if (months > 1) {
                                    result = result.add(vpFactor1.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 2:
                                if (months == 1) {
                                    result = result.add(vpFactor2);
                                } else if (months > 1) {
                                    result = result.add(vpFactor2.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 3:
                                if (months == 1) {
                                    result = result.add(vpResult);
                                } else if (months > 1) {
                                    result = result.add(vpResult.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 4:
                                if (months == 1) {
                                    result = result.subtract(vpFactor1);
                                } else if (months > 1) {
                                    result = result.subtract(vpFactor1.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 5:
                                if (months == 1) {
                                    result = result.subtract(vpFactor2);
                                } else if (months > 1) {
                                    result = result.subtract(vpFactor2.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 6:
                                if (months == 1) {
                                    result = result.subtract(vpResult);
                                } else if (months > 1) {
                                    result = result.subtract(vpResult.multiply(BigDecimal.valueOf(months)));
                                }

                                break;
                        }

                        // Quantity follows the same codes, driven by the inclusion setting for
                        // factor 1.
                        switch (vtOfStatiscalValue.getInclusionFactor1().value()) {
                            case 1:
                                if (months == 1) {
                                    quantity = quantity.add(vpFactor1);
                                } else if (months > 1) {
                                    quantity = quantity.add(vpFactor1.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 2:
                                if (months == 1) {
                                    quantity = quantity.add(vpFactor2);
                                } else if (months > 1) {
                                    quantity = quantity.add(vpFactor2.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 3:
                                if (months == 1) {
                                    quantity = quantity.add(vpResult);
                                } else if (months > 1) {
                                    quantity = quantity.add(vpResult.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 4:
                                if (months == 1) {
                                    quantity = quantity.subtract(vpFactor1);
                                } else if (months > 1) {
                                    quantity = quantity.subtract(vpFactor1.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 5:
                                if (months == 1) {
                                    quantity = quantity.subtract(vpFactor2);
                                } else if (months > 1) {
                                    quantity = quantity.subtract(vpFactor2.multiply(BigDecimal.valueOf(months)));
                                }

                                break;

                            case 6:
                                if (months == 1) {
                                    quantity = quantity.subtract(vpResult);
                                } else if (months > 1) {
                                    quantity = quantity.subtract(vpResult.multiply(BigDecimal.valueOf(months)));
                                }

                                break;
                        }

                        EmploymentallContainer employmentContainer = getEmployment(employee.getOidEmployee(), effectiveDate, from);
                        // A missing cost center or cost unit is passed on as an empty OID.
                        String oidCostCenter = vp.getCostCenter() != null ? vp.getCostCenter().getObjectid() : "";
                        String oidCostUnit = vp.getCostUnit() != null ? vp.getCostUnit().getObjectid() : "";

                        ValuetypesallContainer vtContainer = mValueTypesAllHashMap.get(vp.getValueType().getObjectid());

                        String valueTypeKey = "";
                        String valueTypeDescription = "";

                        // If the value type is not in the cache, the key and description stay
                        // empty. Otherwise the short description is preferred, and the long one is
                        // used only when the short one is empty.
                        if (vtContainer != null) {
                            valueTypeKey = createVTNumber(vtContainer.valuetypenumber);

                            if (!StringMapper.isNullString(vtContainer.shortdescription)) {
                                valueTypeDescription = vtContainer.shortdescription;
                            } else if (!StringMapper.isNullString(vtContainer.longdescription)) {
                                valueTypeDescription = vtContainer.longdescription;
                            }
                        }

                        getEmployeeForJournal(employeeForJournaHashMap, employee, tempAnfangMonat, employmentContainer, result, quantity, oidCostCenter, oidCostUnit, valueTypeKey, valueTypeDescription, "", "", statisticalvalueKey, statisticalvalueDescription, BigDecimal.ZERO);
                    }
                }

                // Moving from to the day after the month's last day gives the first day of the
                // next month, and until follows to that month's last day.
                from = DateHelper.tomorrow(until); // continue with the day after the last day of the month
                until = DateHelper.getLastDayOfMonth(from);
            }
        }
    }
}
