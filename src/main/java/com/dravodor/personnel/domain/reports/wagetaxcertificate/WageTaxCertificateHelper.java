/*
 * Decides which employees appear on the wage tax certificate report and supplies dates and
 * employer fields for it. isRelevantForReport requires a tax ID for dates from 2023 on, then
 * accepts withdrawal and December cases or a change into a GfB taxation found month by month.
 * getCurrentEmployeeFirstDate takes the latest of the entry date, the list start and the most
 * recent change out of GfB found by a backward month walk. Employee and tax data are loaded
 * through the persistency manager bean on each lookup, and the remaining getters return their
 * inputs or employer bean fields unchanged.
 */
package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.Calendar;
import java.util.Date;

/**
 * Hilfsklasse für den LohnsteuerbescheinigungsReport.
 */
public class WageTaxCertificateHelper {

    /**
     * Uses listEndDate as the effective date, so the GfB check sees tax data as known at the end
     * of the list period.
     */
    public boolean isRelevantForReport(EmployeeForReport employee, Date dateOfWithDrawal, Date returnCalculationDate, Date listEndDate) {
        return isRelevantForReport(employee, listEndDate, dateOfWithDrawal, returnCalculationDate, listEndDate);
    }

    public boolean isRelevantForReport(EmployeeForReport employee, Date effectiveDate, Date dateOfWithDrawal, Date returnCalculationDate, Date listEndDate) {
        // The tax ID check gates everything; after it, any one case suffices. Example: withdrawal
        // on 15 June, list end 30 June and calculation start 1 January meets the first case. No
        // withdrawal with a list end of 31 December meets the no-withdrawal case.
        return isTaxIDPresent(employee, listEndDate) && (
                // Austritt vor dem Bescheinigungsbeginn oder in der Bescheinigungszeit ...
                (dateOfWithDrawal != null && DateHelper.beforeOrEqual(dateOfWithDrawal, listEndDate) &&
                // und nach dem Berechnungsbeginn.
                DateHelper.beforeOrEqual(returnCalculationDate, dateOfWithDrawal)) ||
                // Austritt im selben Monat wie Bescheinigungsende und nicht nach Beschaeftigt bis.
                (dateOfWithDrawal != null && PDateHelper.getDiffInMonths(dateOfWithDrawal, listEndDate) == 0 &&
                DateHelper.beforeOrEqual(dateOfWithDrawal, employee.getEmploymentValidUntil())) ||
                // Kein Austritt in der Bescheinigungszeit, aber es wird trotzdem im Dezember ausgedruckt.
                (dateOfWithDrawal != null && isDecember(listEndDate) &&
                DateHelper.after(dateOfWithDrawal, listEndDate)) ||
                // Kein Austritt
                (dateOfWithDrawal == null && isDecember(listEndDate)) ||
                // Bei Wechsel in GfB
                isChangeInEmploymentToGfB(employee, effectiveDate, returnCalculationDate, listEndDate));
    }

    protected static boolean isDecember(Date date) {
        return new VDate(date).getMonth() == Calendar.DECEMBER;
    }

    private static boolean isChangeInEmploymentToGfB(EmployeeForReport efr, Date effectivDate, Date from, Date until) {
        Employee employee = getIEmployeePM().getEmployee(efr.getOidEmployee());
        // The first check uses from as given, even mid-month, and later ones use the first of each
        // following month. With from 15 March and until 10 May, it checks 15 March, 1 April and 1
        // May, then stops at 1 June after 31 May.
        for (Date date = from ; DateHelper.beforeOrEqual(date, DateHelper.getLastDayOfMonth(until)) ; date = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(date))) {
            if (isChangeInEmploymentToGfB(employee, effectivDate, date)) { return true; }
        }
        return false;
    }

    private static boolean isChangeInEmploymentToGfB(Employee employee, Date effectiveDate, Date date) {
        // This is the last day of the month before the given date. A change into GfB means the tax
        // was not GfB on that day but is GfB at the given date, both as seen at effectiveDate.
        final Date previousMonth = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(date));
        final Tax tax = employee.getTaxOrNull(effectiveDate, date);
        final Tax taxPreviousMonth = employee.getTaxOrNull(effectiveDate, previousMonth);
        // A missing tax record on either day gives false, so no change is found where tax data
        // starts or ends.
        return (taxPreviousMonth != null && !isGfB(taxPreviousMonth.getTaxacation())) && (tax != null && isGfB(tax.getTaxacation()));    
    }

    private static boolean isTaxIDPresent(EmployeeForReport efr, Date date) {
        // Before 2023 the tax ID is not checked and every employee passes this gate. From 2023 on,
        // the check uses the TIN of the tax record valid at date, as seen at the maximum date.
        if (new VDate(date).getYear() >= 2023) {
            final Employee employee = getIEmployeePM().getEmployee(efr.getOidEmployee());
            final Tax tax = employee.getTaxOrNull(VDate.getDateMax(), date);
            String taxID = "";
            if (tax != null) {
                taxID = tax.getTin();
            }
            return !StringMapper.isNullString(taxID);
        }
        return true;
    }

    public static boolean isGfB(TaxacationEnum te) {
        // Only the enum int values 3 through 6 count as GfB; every other value gives false.
        switch (te.value()) {
        case 3 :
        case 4 :
        case 5 :
        case 6 :
            return true;
        default :
            return false;
        }
    }
    
    /**
     * Returns the given date unchanged; the other arguments are not used, and getDateOfWithDrawal
     * below works the same way.
     */
    public Date getDateOfEntry(String oidEmployee, Date dateOfEntry, Date effectiveDate, Date validDate) throws BusinessDomainException {
        return dateOfEntry;
    }

    public Date getDateOfWithDrawal(String oidEmployee, Date dateOfWithDrawal, Date effectiveDate, Date validDate) throws BusinessDomainException {
        return dateOfWithDrawal;
    }

    /**
     * The plant getters only forward the matching field of the employer bean.
     */
    public String getPlantDescription(EmployerBean employerBean) {
        return employerBean.getPlantLongDescription();
    }

    public String getPlantStreetStreetNumber(EmployerBean employerBean) {
        return employerBean.getPlantStreet();
    }

    public String getPlantPostalCode(EmployerBean employerBean) {
        return employerBean.getPlantPostalcode();
    }

    public String getPlantCity(EmployerBean employerBean) {
        return employerBean.getPlantCity();
    }

    public String getPlantNumber(EmployerBean employerBean) {
        return employerBean.getPlantBetriebsnummer();
    }

    public Date getCalculationStartDate(CompanyFoundations companyFoundations) {
        return companyFoundations.getCalculationStart();
    }

    /**
     * Spätestes Datum aus GfB-Beginn, Eintrittsdatum und Listenbeginn.
     */
    public Date getCurrentEmployeeFirstDate(EmployeeForReport efr, Date listFirstDate, Date listEndDate) {
        // Example: a change out of GfB on 1 April, entry on 10 February and list start on 1
        // January give 1 April.
        return DateHelper.max(new Date[] {
                getGfBFirstDate(efr, listFirstDate, listEndDate),
                efr.getDateOfEntry(),
                listFirstDate
        });
    }

    private static Date getGfBFirstDate(EmployeeForReport efr, Date from, Date until) {
        Employee employee = getIEmployeePM().getEmployee(efr.getOidEmployee());
        // Walks backwards over month starts from the first of until's month while on or after
        // from, and returns the latest change found. With from 15 January and until 30 April, it
        // checks 1 April, 1 March and 1 February. The January month start is never tested, and
        // from is returned if no change is found.
        for (Date date = DateHelper.getFirstDayOfMonth(until) ; DateHelper.afterOrEqual(date, from) ; date = DateHelper.getFirstDayOfMonth(DateHelper.yesterday(date))) {
            if (isChangeInEmploymentFromGfB(employee, date)) { return date; }
        }
        return from;
    }

    private static boolean isChangeInEmploymentFromGfB(Employee employee, Date date) {
        final Date previousMonth = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(date));
        final Tax tax = employee.getTaxOrNull(VDate.getDateMax(), date);
        final Tax taxPreviousMonth = employee.getTaxOrNull(VDate.getDateMax(), previousMonth);
        // Mirror of the change into GfB, but the tax is always read as seen at the maximum date
        // rather than at a caller-given effective date.
        return (taxPreviousMonth != null && isGfB(taxPreviousMonth.getTaxacation())) && (tax != null && !isGfB(tax.getTaxacation()));
    }

    public boolean hatAnzahlUVorBescheinigungsbeginn(EmployeeForReport efr, Date effectiveFrom, Date listFirstDate) throws BusinessDomainException {
        // Always false; the arguments are not read.
        return false;
    }
    
    private static IEmployeePersistencyManager getIEmployeePM() {
        // Looks the bean up by name on every call, so each relevance or first-date check fetches
        // the employee again.
        return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
    }
}
