package com.dravodor.personnel.domain.reports.wagetaxcertificate.from2016;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.lstb.lstbaccount.ILStBAccountPersistencyManager;
import com.dravodor.personnel.domain.lstb.lstbaccount.LStBAccount;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.EmployeeWageTaxCertificateBean;
import com.dravodor.personnel.domain.reports.wagetaxcertificate.WageTaxCertificateDataSourceInterface;
import com.dravodor.personnel.framework.Period;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.employee.insuranceall.InsuranceallContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Reporting service to provide the data for the printout of the wage tax
 * certificates.
 * </p>
 */
public abstract class WageTaxCertificateDataSource2016
		implements WageTaxCertificateDataSourceInterface {
    //Beans des Servers statisch halten!
    private final static ILStBAccountPersistencyManager lStBAccountPersistencyManager =
            UtilitiesManager.getBean("lStBAccountPersistencyManager", ILStBAccountPersistencyManager.class);
    /**
     * These beans are held in static fields, so all instances share them and they are fetched once
     * when the class is loaded.
     */
    private final static ICalculationbasicDao daoCalculationbasic =
            UtilitiesManager.getBean("calculationbasicDao", ICalculationbasicDao.class);
    private final static IValuepositionDao daoValueposition =
            UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);
    private final static ReportHelper mReportHelper = UtilitiesManager.getBean("reportHelper", ReportHelper.class);

    private final Date mCalculationStartDate;
    private Map<String, List<InsuranceallContainer>> mRCInsuranceAllMap = new HashMap<>();
    private boolean mHasDBAorATE = false;

    private final Date mForEffectiveDate;
    protected final int mYearInt;

    private BigDecimal FIELD_z_3_arbeitslohn_brutto = ZERO2;
    private BigDecimal FIELD_ErmStBetrMKalJahr = ZERO2;
    private BigDecimal FIELD_ANABerufVersorg = ZERO2;

    private boolean mValueTypeNumber220400 = false;
    protected final boolean mIsForCarriedForward;


    /**
     * Prueft, ob in der Genesis-Gruppe der Wertposition ein Kennzeichen vorhanden ist,
     * nach dem die Bezuege nicht steuerpflichtig sind.
     **/
    private boolean isSteuerpflichtig(ValuepositionContainer valuepositionContainer) {
        // When the query returns no data set, the payment stays taxable.
        boolean isSteuerpflichtig = true;
        PersistencyDataSet valuePositionDatas = this.daoValueposition
                .getDataSet(null, Restrictions.conjunction(new Criterion[]{Restrictions.eq("oidgenesisparent", valuepositionContainer.oidgenesisparent)}));
        if (valuePositionDatas != null) {
            // The loop stops at the first marker found. The remaining positions in the group are
            // then not read.
            while (isSteuerpflichtig && valuePositionDatas.hasNext()) {
                ValuepositionContainer valuePositionContainer = (ValuepositionContainer) valuePositionDatas.getNext();
                switch (valuePositionContainer.valuetypenumber) {
                    // Kennzeichen Bezug gemindert um 100 Prozent vorhanden -> nicht steuerpflichtig -> keine Lohnsteuerbescheinigung
                    case 103510:
                    case 103515:
                    case 103520:
                    case 104600:
                        // Any one of these value types anywhere in the group makes the payment
                        // non-taxable, whatever its validity dates.
                        isSteuerpflichtig = false; //no check ondate needed; ever no lst cert needed
                        break;
                    default:
                        break;
                }
            }
        }
        return isSteuerpflichtig;
    }

    /**
     * @param valuepositionContainer {@link ValuepositionContainer}
     * @param beginnmonat                first day of  monat des berechnungsmonats
     * @return true wenn dieser VP Eintrag in die Berechnung des 100%igen
     * AGZ Beitrages mit einbezogen werden soll.
     */
    private boolean check100PercentAGBeitrag(ValuepositionContainer valuepositionContainer,
                                             Date beginnmonat) {
        if (valuepositionContainer.valuetypenumber == 329740) {
            // For this value type, only months from January 2024 onward can be included, and only
            // when an insurance record exists for that month.
            if (DateHelper.afterOrEqual(beginnmonat, new VDate(2024,
                    Calendar.JANUARY, 1).getDate())) {
                InsuranceallContainer insurance = this.getInsurance(valuepositionContainer.oidemployee, beginnmonat);
                if (insurance != null
                        && (insurance.persongroup == 107 || insurance.persongroup == 111 || insurance.persongroup != 127)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        // All other value types are always included.
        return true;
    }


    /**
     * <p>
     *    Summiert die monatlichen Betraege der Wertart 110620 im Zeitraum auf, je nach
     *    mValueTypeNumber220400 in FIELD_z_3_arbeitslohn_brutto oder FIELD_ErmStBetrMKalJahr.
     * </p>
     *
     * @param employeeid  Mitarbeiter OID
     * @param myBeginnDate   Lohnsteuerbescheinigung Anfang
     * @param myEndDate   Lohnsteuerbescheinigung Ende
     */
    private void getValuesFromVPDataForErmaessigtSBZ(String employeeid, Date myBeginnDate, Date myEndDate) {
        ValuePosition[] valuePositions = ValuePosition.getValuePositions(employeeid,
                mForEffectiveDate, mForEffectiveDate, myBeginnDate, myEndDate,
                110620);
        for (ValuePosition vp : valuePositions) {
            // The window is clipped to the certificate range. The end is moved to the end of its
            // month, so only whole months are counted.
            Date beginDate = DateHelper.max(vp.getValidFrom(), myBeginnDate);
            Date endDate = DateHelper.getLastDayOfMonth(DateHelper.min(vp.getValidUntil(),
                    myEndDate));
            //ganze Monate, kein anteiliger Monat
            BigDecimal months = new BigDecimal(getDiffInMonths(DateHelper.tomorrow(endDate),
                    beginDate));
            // The monthly amount is multiplied by the number of whole months in the clipped
            // window.
            BigDecimal result = vp.getResult().multiply(months);
            // The flag decides which of the two fields receives the total. Nothing is split
            // between them.
            if(mValueTypeNumber220400){
                FIELD_z_3_arbeitslohn_brutto = FIELD_z_3_arbeitslohn_brutto.add(result);
            } else {
                FIELD_ErmStBetrMKalJahr = FIELD_ErmStBetrMKalJahr.add(result);
            }
        }
    }

    private void calculateSVRueckrechnungDifferenzen(EmployeeWageTaxCertificateBean eWT)
            throws BusinessDomainException {
        // The current year is booked with add=false and the previous year with add=true. Together
        // with the sign swap in the inner method, the previous year's differences enter with the
        // opposite sign.
        calculateSVRueckrechnungDifferenzen(eWT, mYearInt, false);
        calculateSVRueckrechnungDifferenzen(eWT, mYearInt - 1, true);
    }

    private void calculateSVRueckrechnungDifferenzen(EmployeeWageTaxCertificateBean eWT, int year, boolean add)
            throws BusinessDomainException {
        String oidEmployee = eWT.getOidEmployee();
        Date rueckrechnungssperre = mReportHelper.getRueckrechnungssperre(year);
        // If the calculation started after the recalculation lock date of this year, there is
        // nothing left to recalculate for it.
        if (DateHelper.after(this.mCalculationStartDate, rueckrechnungssperre)) {
            return;
        }
        // If the lock date falls in the same month as the effective date or later, the window from
        // the day after the lock up to the effective date is empty.
        if (DateHelper.afterOrEqual(DateHelper.getFirstDayOfMonth(rueckrechnungssperre),
                DateHelper.getFirstDayOfMonth(mForEffectiveDate))) {
            return;
        }
        Date effectiveDateBegin = calculateEffectiveDateForSVRueckrechnung(eWT,
                DateHelper.tomorrow(rueckrechnungssperre));
        // The window never starts before the month of entry. An employee who joined later is
        // evaluated from the first of the entry month.
        if (DateHelper.after(eWT.getEmployeeStartDate(), effectiveDateBegin)) {
            effectiveDateBegin = DateHelper.getFirstDayOfMonth(eWT.getEmployeeStartDate());
        }
        Date effectiveDateEnd;
        if (this.mIsForCarriedForward) {
            effectiveDateEnd = DateHelper.getLastDayOfMonth(eWT.getEmployeeEndDate());
        } else {
            // The window end is the lock date of the year in which the window begins, capped at
            // the effective date. A carried-forward certificate uses the last day of the exit
            // month instead.
            effectiveDateEnd = mReportHelper.getRueckrechnungssperre(getYear(effectiveDateBegin));
            if (DateHelper.before(mForEffectiveDate, effectiveDateEnd)) {
                effectiveDateEnd = mForEffectiveDate;
            }
        }
        // An empty or inverted window would yield a period with no months, so it is skipped early.
        if (DateHelper.beforeOrEqual(effectiveDateEnd, effectiveDateBegin)) {
            return;
        }
        Date rueckrechnungsbeginn =
                getReturnCalculationDate(eWT.getOidEmployee(), effectiveDateBegin, effectiveDateEnd);
        if (rueckrechnungsbeginn == null) {
            return;
        }
        // A recalculation that starts after the year being evaluated does not touch that year, so
        // nothing is booked for it.
        if (getYear(rueckrechnungsbeginn) <= year) {
            Date validFrom = rueckrechnungsbeginn;
            // The period always ends on 31 December of the evaluated year, because month 11 is
            // December in the zero-based Calendar numbering.
            Date validUntil = new VDate(year, 11, 31).getDate();
            Period period = new Period(validFrom, validUntil);
            // The first evaluation uses the state at the first day of the month of
            // effectiveDateEnd, which is the latest state included.
            calculateSVRueckrechnung(oidEmployee, DateHelper.getFirstDayOfMonth(effectiveDateEnd), period, add);
            // The same period is evaluated a second time at the month before the effective begin,
            // with the sign reversed. The two calls together add only the difference between the
            // later and the earlier state, not the full amounts.
            calculateSVRueckrechnung(oidEmployee, DateHelper.addMonths(effectiveDateBegin, -1), period, !add);
        }
    }

    private Date getReturnCalculationDate(String oidEmployee, Date effectiveDateBegin, Date effectiveDateEnd) {
        Criterion filter = Restrictions.conjunction(new Criterion[]{Restrictions.ge("effectivefrom", DateMapper.toString(effectiveDateBegin)),
                Restrictions.le("effectivefrom", DateMapper.toString(effectiveDateEnd)),
                Restrictions.lt("validfrom", DateMapper.toString(DateHelper.getFirstDayOfYear(effectiveDateBegin))),
                Restrictions.eq("oidemployee", oidEmployee)});
        Date validFrom = null;
        PersistencyDataSet calculationbasicDatas = this.daoCalculationbasic.getDataSet(null, filter);
        while (calculationbasicDatas.hasNext()) {
            CalculationbasicContainer container = (CalculationbasicContainer) calculationbasicDatas.getNext();
            // This keeps the smallest validfrom over all matching rows. It returns null when no
            // row qualifies, and the caller treats null as "no recalculation".
            if (validFrom != null && !DateHelper.before(container.validfrom, validFrom)) {
                continue;
            }
            validFrom = container.validfrom;
        }
        return validFrom;
    }

    private static Date calculateEffectiveDateForSVRueckrechnung(EmployeeWageTaxCertificateBean eWT,
                                                                 Date rueckrechnungssperre) {
        Date dateOfWithdrawal = eWT.getEmployeeForReport().getDateOfWithDrawal();
        // Only when the employee left on or before the given date is an earlier transmitted and
        // acknowledged certificate searched for. Its effective date then replaces the default.
        if (dateOfWithdrawal != null
                && DateHelper.beforeOrEqual(dateOfWithdrawal, rueckrechnungssperre)) {
            Date validUntil = DateHelper.getFirstDayOfMonth(eWT.getEmployeeEndDate());
            LStBAccount[] lStBAccounts = lStBAccountPersistencyManager
                    .query(new Order[]{Order.desc("VALIDFROM")}, Restrictions.conjunction(new Criterion[]{
                            Restrictions.eq("OIDEMPLOYEE", eWT.getOidEmployee()),
                            Restrictions.gt("VALIDFROM", DateMapper.toString(rueckrechnungssperre)),
                            Restrictions.lt("VALIDUNTIL", DateMapper.toString(validUntil)),
                            Restrictions.eq("TRANSMITTED", BooleanMapper.toString(true)),
                            Restrictions.eq("DELETED", BooleanMapper.toString(false)),
                            Restrictions.eq("ACKNOWLEDGED", BooleanMapper.toString(true)),
                            Restrictions.eq("INCORRECT", BooleanMapper.toString(false)),
                            Restrictions.in("TYPEOFINSTRUCTION",
                                    new String[]{Integer.toString(1),
                                            Integer.toString(2)}),
                            Restrictions.eq("CANCELED", LStBAccount.CancelFlag.Normal.toDBString())}), true);
            if (lStBAccounts.length > 0) {
                // The rows are ordered by VALIDFROM descending, so index 0 is the most recent
                // matching certificate.
                return lStBAccounts[0].getEffectiveFrom();
            }
        }
        return rueckrechnungssperre;
    }

    private void calculateSVRueckrechnung(String oidEmployee, Date effectiveDate, Period period, boolean add)
            throws BusinessDomainException {
        List<ValuepositionContainer> valuePositions =
                ReportEmployeesHandlingHelper.getValuePositionsLi(
                        oidEmployee, WageTaxCertificateDataSource2016.VALUETYPENUMBERS_RUECKRECHNUNG_SV,
                        effectiveDate, period.from, period.until);
        List<String> employees = new LinkedList<String>();
        employees.add(oidEmployee);
        // The insurance map is rebuilt for every call, so it always reflects only this employee
        // and this effective date.
        mRCInsuranceAllMap = queryHashMapInsuranceall(employees, effectiveDate, period.from, period.until);
        for (ValuepositionContainer vp : valuePositions) {
            calculateSVRueckrechnung(vp, period, add);
        }
        calculate23b(valuePositions, period, add);
    }

    private void calculate23b(List<ValuepositionContainer> valuePositions, Period period, boolean add) {
        if (valuePositions.isEmpty()) {
            return;
        }
        String oidEmployee = valuePositions.get(0).oidemployee;
        for (Period month : period) {
            Date validDate = month.until;
            if (isVersicherungsfreierAltersvollrentner(oidEmployee, validDate)) {
                // Months in which the employee counts as an insurance-free full old-age pensioner
                // contribute nothing to the field.
                continue;
            }
            // Each pair is a contribution value type and its matching employer-subsidy value type.
            // The subsidy is netted against the contribution for the same month.
            calculate23b(valuePositions, validDate, add, 774510, 775510);
            calculate23b(valuePositions, validDate, add, 774514, 775514);
            calculate23b(valuePositions, validDate, add, 774550, 775560);
            calculate23b(valuePositions, validDate, add, 774610, 775610);
            calculate23b(valuePositions, validDate, add, 774620, 775630);
            calculate23b(valuePositions, validDate, add, 774630, 775640);
            calculate23b(valuePositions, validDate, add, 774730, 775730);
        }
    }

    private void calculate23b(List<ValuepositionContainer> valuePositions, Date validDate, boolean add,
                              int valueTypeNumberBVBeitrag, int valueTypeNumberBVAGZ) {
        List<ValuepositionContainer> valuePositionsBVBeitrag =
                getValuePositions(valuePositions, validDate, valueTypeNumberBVBeitrag);
        // Without a contribution in this month, any subsidy alone is ignored.
        if (valuePositionsBVBeitrag.isEmpty()) {
            return;
        }
        List<ValuepositionContainer> valuePositionsBVAGZ =
                getValuePositions(valuePositions, validDate, valueTypeNumberBVAGZ);
        BigDecimal sumBVBeitrag = getSum(valuePositionsBVBeitrag);
        BigDecimal sumBVAGZ = getSum(valuePositionsBVAGZ);
        if (add) {
            // With add the net contribution increases the field and without add it decreases it.
            // The same month evaluated at two effective dates with opposite flags therefore leaves
            // only the change.
            FIELD_ANABerufVersorg = FIELD_ANABerufVersorg.add(sumBVBeitrag).subtract(sumBVAGZ);
        } else {
            FIELD_ANABerufVersorg = FIELD_ANABerufVersorg.subtract(sumBVBeitrag).add(sumBVAGZ);
        }
    }

    private List<ValuepositionContainer> getValuePositions(List<ValuepositionContainer> valuePositions,
                                                           Date validDate, int valueTypeNumber) {
        List<ValuepositionContainer> result = new ArrayList<>();
        for (ValuepositionContainer valuePosition : valuePositions) {
            if (valuePosition.valuetypenumber == valueTypeNumber
                    && DateHelper.between(validDate, valuePosition.validfrom, valuePosition.validuntil)
                    && (!mHasDBAorATE || !isDbaOrAteVP(valuePosition))) {
                result.add(valuePosition);
            }
        }
        return result;
    }

    private static BigDecimal getSum(List<ValuepositionContainer> valuePositions) {
        // An empty list sums to zero, so a missing subsidy type subtracts nothing.
        BigDecimal result = BigDecimal.ZERO;
        for (ValuepositionContainer valuePosition : valuePositions) {
            result = result.add(valuePosition.results);
        }
        return result;
    }
}
