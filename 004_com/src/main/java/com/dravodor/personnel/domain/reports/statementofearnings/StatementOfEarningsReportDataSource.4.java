package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.global.creditmodel.TypeOfCreditEnum;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsResultBean;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.domain.workingtime.WorkingTimeTP;
import com.dravodor.personnel.framework.basictypes.FormOfAddressEnum;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.WorkingtimeallContainer;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfEarningsReportDataSource implements JRDataSource
{
// -----------------------------------------------------------------------------------------------------------------

    //fields for working values
    private String FIELD_DYNAMICFIELD1;
    private String FIELD_DYNAMICFIELD2;
    private String FIELD_DYNAMICFIELD3;
    private String FIELD_DYNAMICFIELD4;
    private String FIELD_DYNAMICLABEL1;
    private String FIELD_DYNAMICLABEL2;
    private String FIELD_DYNAMICLABEL3;
    private String FIELD_DYNAMICLABEL4;

    private String FIELD_ARBEITSTAGE;
    private BigDecimal FIELD_WOCHENARBEITSZEIT;
    private BigDecimal FIELD_WOCHENARBEITSTAGE;

    protected StatementOfEarningsCache mCache;
    protected StatementOfEarningsQueries mQueries;

    protected Date mForEffectiveDate;
    protected Date mForValidDate;

    protected Date mBeginYearDate;
    protected Date mEndYearDate;

    private CompanySettings mCompanySettings;

// -----------------------------------------------------------------------------------------------------------------

    protected Employee mCurrentEmployee;

// -----------------------------------------------------------------------------------------------------------------

    private String mOidPCompanyForFoundations;

// -----------------------------------------------------------------------------------------------------------------

    private final StatementOfEarningsReportHelper mStatementOfEarningsReportHelper = (StatementOfEarningsReportHelper) UtilitiesManager.getBean("statementOfEarningsReportHelper", StatementOfEarningsReportHelper.class);

// -----------------------------------------------------------------------------------------------------------------

    protected List<EeabsenttimeallContainer> getEEAbsenttimeallContainerList(final String oidEmployee, final Date forValidDate)
    {
        // This is the hook subclasses can override to supply absence rows. By default it delegates
        // to the queries object for the given valid date.
        return this.mQueries.queryEEAbsenttimeAllContainers(oidEmployee, forValidDate);
    }

// -----------------------------------------------------------------------------------------------------------------

    private static String firstNonNullString(final String... values)
    {
        // Returns the first argument that StringMapper does not treat as a null string. If no
        // argument qualifies, or none is passed, the result is "" rather than null.
        String result = "";
        for (int i = 0; i < values.length; ++i)
        {
            final String value = values[i];
            if (!StringMapper.isNullString(value))
            {
                result = value;
                break;
            }
        }
        return result;
    }

// -----------------------------------------------------------------------------------------------------------------

    // maps the type of credit to its value type number
    private static int toValueTypeNumber(final TypeOfCreditEnum typeOfCredit)
    {
        // Covers only credit types whose value() is 0 to 6, each with a fixed number. Any other
        // value throws IllegalArgumentException instead of returning a default. A null
        // typeOfCredit fails before the switch.
        switch (typeOfCredit.value())
        {
            case 0:
                return 801000;
            case 1:
                return 802000;
            case 2:
                return 803000;
            case 3:
                return 804000;
            case 4:
                return 805000;
            case 5:
                return 806000;
            case 6:
                return 807000;
        }
        throw new IllegalArgumentException(typeOfCredit.toString());
    }

// -----------------------------------------------------------------------------------------------------------------

    private static String toStringTaxBracket(final int taxbracket)
    {
        // Tax brackets 1 to 6 map to Roman numerals. Any other number, including 0, prints
        // "keine".
        switch (taxbracket)
        {
            case 1:
                return "I";
            case 2:
                return "II";
            case 3:
                return "III";
            case 4:
                return "IV";
            case 5:
                return "V";
            case 6:
                return "VI";
        }
        return "keine";
    }

    /**
     * Maps the stored contribution-group code to its printed German text. Any unlisted code prints
     * "keine Angaben" and does not throw.
     */
    private static String toStringDuesGroupHi(final int duesgrouphi)
    {
        switch (duesgrouphi)
        {
            case 0:
                return "kein Pflichtbeitrag";
            case 1:
                return "allgemeiner Beitrag";
            case 2:
                return "erhöhter Beitrag";
            case 3:
                return "ermäßigter Beitrag";
            case 4:
                return "LKK-versichert";
            case 5:
                return "(AG) Beitrag zur LKK ";
            case 6:
                return "Pauschalbeitrag GfB (AG)";
        }
        // Code 9 is checked after the switch, so it is still recognised even though it is not a
        // case label. Codes 7, 8 and any other value get "keine Angaben".
        if (duesgrouphi == 9) return "Firmenzahler freiw. KV";
        return "keine Angaben";
    }

    /**
     * Same fallback as the other contribution groups: an unknown code prints "keine Angaben".
     */
    private static String toStringDuesGroupPi(final int duesgrouppi)
    {
        switch (duesgrouppi)
        {
            case 0:
                return "kein Pflichtbeitrag";
            case 1:
                return "voller Beitrag";
            case 2:
                return "voller Beitrag zur AnV";
            case 3:
                return "halber Beitrag";
            case 4:
                return "halber Beitrag zur AnV";
            case 5:
                return "Pauschalbeitrag GfB";
            case 6:
                return "Pauschalbeitrag zur AnV GfB";
        }
        return "keine Angaben";
    }

    /**
     * Shared by both contribution groups that have only the codes 0 to 2. Any other code prints
     * "keine Angaben".
     */
    private static String toStringDuesGroupUiNi(final int duesgroup)
    {
        switch (duesgroup)
        {
            case 0:
                return "kein Pflichtbeitrag";
            case 1:
                return "voller Beitrag";
            case 2:
                return "halber Beitrag";
        }
        return "keine Angaben";
    }

// ----------------------------------------------------------------------------------------------------------

    private static String toStringPersonGroup(final int persongroup)
    {
        // The codes are sparse, so the gaps (for example 115, 117 and 125) fall through to "keine
        // Angaben", just like any unknown code.
        switch (persongroup)
        {
            case 101:
                return "ohne besondere Merkmale";
            case 102:
                return "Auszubildende";
            case 103:
                return "Altersteilzeit";
            case 104:
                return "Hausgewerbetreibende";
            case 105:
                return "Praktikanten";
            case 106:
                return "Werksstudenten";
            case 107:
                return "Behinderte Menschen";
            case 108:
                return "Vorruhestandsgeld";
            case 109:
                return "Geringfügig Beschäftigte";
            case 110:
                return "Kurzfristig Beschäftigte";
            case 111:
                return "Jugendhilfe";
            case 112:
                return "Familienangehörige Landwirtschaft";
            case 113:
                return "Nebenerwerbslandwirte";
            case 114:
                return "Nebenerwerbslandwirte - saisonal beschäftigt";
            case 116:
                return "Ausgleichsgeldempfänger nach dem FELEG";
            case 118:
                return "Unständig Beschäftigte";
            case 119:
                return "vers.-fr. Altersvollrentner u. Versorgungsbezieher wg. Alters";
            case 120:
                return "vers.-pfl. Altersvollrentner";
            case 121:
                return "Auszubildene, deren AE Geringverdienergrenze nicht übersteigt";
            case 122:
                return "Auszubildene in einer außerbetr. Einrichtung";
            case 123:
                return "Personen, die ein freiwilliges soziales beziehungsweise ökologisches Jahr oder einen Bundesfreiwilligendienst leisten";
            case 124:
                return "Heimarbeiter o. Anspruch auf EFZ im Krankheitsfall";
            case 127:
                return "Behinderte Menschen mit Beschäftigung im Intregationsamt";
            case 190:
                return "Beschäftigte, die ausschließlich in der gesetzl. UV versichert sind";
            case 981:
                return "Krankenversicherung der Rentner";
            case 982:
                return "vers.-fr. Praktikanten";
            case 983:
                return "vers.-fr. Geschäftsführer";
            case 984:
                return "vers.-fr. AG-Vorstandsmitglieder";
            case 999:
                return "Angabe nicht möglich";
        }
        return "keine Angaben";
    }

// -----------------------------------------------------------------------------------------------------------------

    private void fillFieldsArbeit(final WorkingTime workingTime,
            final Date validUntil,
            final WorkingtimeallContainer workingtimeallContainer)
                    throws BusinessDomainException
    {
        // The target days are taken for the month and year of validUntil, not of
        // mForEffectiveDate. The count is stored as text with two decimal places.
        final BigDecimal monthlyConcreteTargetDays = workingTime.getMonthlyConcreteTargetDays(toMonthInt(validUntil),
                toYearInt(validUntil),
                this.mCurrentEmployee,
                this.mForEffectiveDate,
                validUntil,
                false);
        FIELD_ARBEITSTAGE = toString(monthlyConcreteTargetDays, 2);

        // A working-time row passed in by the caller takes precedence. Only when it is null are
        // the weekly hours and days read from the working-time period valid at validUntil.
        if (workingtimeallContainer != null)
        {
            FIELD_WOCHENARBEITSZEIT = workingtimeallContainer.weeklyworkingtime;
            FIELD_WOCHENARBEITSTAGE = workingtimeallContainer.workingdaysperweek;
        }
        else
        {
            final WorkingTimeTP workingTimeTP = workingTime.getWorkingTimeTP(this.mForEffectiveDate, validUntil);
            FIELD_WOCHENARBEITSZEIT = workingTimeTP.getWeeklyWorkingTime();
            FIELD_WOCHENARBEITSTAGE = workingTimeTP.getWorkingDaysPerWeek();
        }
    }

// -----------------------------------------------------------------------------------------------------------------

    private String getRueckfragenAn(final EmploymentContainer employmentContainer, final Date validFrom)
            throws BusinessDomainException
    {
        String result = "";

        // Each person in charge is named only if both the employment holds their oid and the
        // company setting allows printing them. Either one can appear on its own.
        if (!StringMapper.isNullString(employmentContainer.oidpersonincharge1) && this.mCompanySettings.getPrintPersonInCharge1())
            result = "Bei Rückfragen wenden Sie sich bitte an " + this.mStatementOfEarningsReportHelper.toString(this.mCache.getPersonInChargeTP(employmentContainer.oidpersonincharge1, validFrom));

        if (!StringMapper.isNullString(employmentContainer.oidpersonincharge2) && this.mCompanySettings.getPrintPersonInCharge2())
        {
            // If both are printed, they are joined with " oder " after a single lead-in sentence.
            // If neither is printed, the result stays "".
            if (StringMapper.isNullString(result)) result = "Bei Rückfragen wenden Sie sich bitte an ";
            else
                result = result + " oder ";

            result = result
                    + this.mStatementOfEarningsReportHelper.toString(this.mCache.getPersonInChargeTP(employmentContainer.oidpersonincharge2, validFrom));
        }
        return result;
    }

// -----------------------------------------------------------------------------------------------------------------

    public static String toString(final FormOfAddressEnum formOfAddress)
    {
        // Only values 1 and 2 produce a salutation. Every other value yields "" so the address
        // line simply omits it.
        switch (formOfAddress.value())
        {
            case 1:
                return "Frau";
            case 2:
                return "Herrn";
        }
        return "";
    }

// -----------------------------------------------------------------------------------------------------------------

    private void setDynamicFieldValue(final String fieldValue, final String labelValue, final int counter)
    {
        // Only four dynamic field/label slots exist. A counter outside 1 to 4 is silently ignored
        // and leaves every slot unchanged. A slot that is not written again keeps its earlier
        // value.
        switch (counter)
        {
            case 1:
                FIELD_DYNAMICFIELD1 = fieldValue;
                FIELD_DYNAMICLABEL1 = labelValue;
                break;
            case 2:
                FIELD_DYNAMICFIELD2 = fieldValue;
                FIELD_DYNAMICLABEL2 = labelValue;
                break;
            case 3:
                FIELD_DYNAMICFIELD3 = fieldValue;
                FIELD_DYNAMICLABEL3 = labelValue;
                break;
            case 4:
                FIELD_DYNAMICFIELD4 = fieldValue;
                FIELD_DYNAMICLABEL4 = labelValue;
                break;
        }
    }

// -----------------------------------------------------------------------------------------------------------------

    public Map<String, Object> getParameters()
    {
        // The logo is looked up for the company kept in mOidPCompanyForFoundations, using the same
        // effective and valid dates as the rest of the report.
        final Map<String, Object> parameters = new JasperParameterHashMap();
        parameters.put("LogoOfCompany", ReportHelper.getLogoOfCompany(this.mOidPCompanyForFoundations, this.mForEffectiveDate, this.mForValidDate));
        return parameters;
    }

// ----------------------------------------------------------------------------------------------------------------

    protected Map<String, ValuepositionContainer> createSumValuePositionMap(final String oidEmployee)
    {
        final Map<String, ValuepositionContainer> sumValuePositionHashMap = new HashMap<>();

        Date beginDate = this.mBeginYearDate;
        Date endDate = DateHelper.getLastDayOfMonth(beginDate);

        // Walks the year one calendar month at a time, from mBeginYearDate up to and including the
        // month that contains mEndYearDate. For example, a begin date of 1 January gives the
        // slices 1–31 January, then 1–28 or 1–29 February, and so on. All slices feed the same
        // map. If mBeginYearDate is after mEndYearDate, the loop never runs and the map comes back
        // empty.
        while (DateHelper.beforeOrEqual(beginDate, this.mEndYearDate))
        {
            this.addSumValuePositions(sumValuePositionHashMap, oidEmployee, beginDate, endDate);
            // The next slice starts the day after the current slice's last day. This keeps the
            // slices gap-free and non-overlapping even when mBeginYearDate is not the first of a
            // month. In that case the first slice covers only the rest of that month.
            beginDate = DateHelper.tomorrow(endDate);
            endDate = DateHelper.getLastDayOfMonth(beginDate);
        }

        return sumValuePositionHashMap;
    }

   /**
    * Creates the result bean for the given value position.
    *  
    * @param vpContainer the valuePosition
    * @param isSumVpContainer indicates if this is a sum valuePosition
    * 
    * @return StatementOfEarningsResultBean
    */
    protected StatementOfEarningsResultBean createStatementOfEarningsResultBean(final ValuepositionContainer vpContainer, final boolean isSumVpContainer)
    {
        // Overridable factory, so subclasses can supply their own bean type for both ordinary and
        // sum value positions.
        return new StatementOfEarningsResultBean(vpContainer, isSumVpContainer);
    }

// ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

}
