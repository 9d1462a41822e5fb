/*
 * Fills the single record of a JasperReports form with employment office, employer, bank account,
 * amount and headcount data. The constructor receives two employee lists, flags and precomputed
 * sums, and builds a RedHHListHelper from the plant id and the first employee. Most getters then
 * resolve the office, company or plant foundations and the assigned company account through that
 * helper, using its effective and valid dates. Amounts and counts loop over both lists, and the
 * headcount walks the generator's employees and filters them by insurance data and by a query for
 * month-long absences. Every field value passes through a format overload, so nulls print empty
 * and amounts use German notation.
 */
package com.dravodor.personnel.domain.reports.redhhcompensationreport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.absenttime.AbsentTime;
import com.dravodor.personnel.domain.absenttime.AbsentTimePersistencyManager;
import com.dravodor.personnel.domain.companyplant.CompanyPlantCommunication;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTPPersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.insurance.StatusCodeEnum;
import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.domain.global.employmentoffice.EmploymentOfficeTP;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.EmployeeForReportGenerator;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.data.JRAbstractBeanDataSource;

/**
 * The report record is this object itself, so each public getter is one report field. Apart from
 * the done flag, all state is fixed at construction.
 */
public class RedHHAntragDataSource extends JRAbstractBeanDataSource {

    /**
     * German-locale format with exactly two fraction digits. It is held per instance because
     * NumberFormat is not thread-safe.
     */
    private final NumberFormat amountFormat = createNumberFormat(2);
    
    /**
     * Set once next() has handed out the single record, and cleared again by moveFirst().
     */
    private boolean done;

    private final EmployeeForReportGenerator generator;
    
    /**
     * These employees feed getTotal100 and the Erst100 checkbox, as well as the counts and the
     * Kurzarbeitergeld total.
     */
    private final List<RedHHEmployee> eeSV100;
    
    /**
     * These employees feed getTotal50, which goes to either the 50 field or the six-month field
     * depending on more6month.
     */
    private final List<RedHHEmployee> eeSV50;
    
    private final boolean internalUse;
    
    /**
     * Decides which of two mutually exclusive fields receives the eeSV50 checkbox and sum.
     */
    private final boolean more6month;
    
    /**
     * Exactly one of get00desBetriebes and get00derBetriebsabteilung returns X, chosen by this
     * flag.
     */
    private final boolean forPlantDepartment;
    
    private final String plantDepartment;
    
    private final boolean correctionAntrag;
    
    /**
     * This sum and sumActual are taken as given and are only formatted.
     */
    private final BigDecimal sumDebit;
    
    private final BigDecimal sumActual;
    
    /**
     * When this is a null-string, the company foundations are always used.
     */
    private final String oidPlant;
    
    /**
     * Every office, company, plant, date and number lookup goes through this helper.
     */
    private final RedHHListHelper redHHListHelper;
    
    /**
     * When true, the company foundations win even if a plant with foundations is given.
     */
    private final boolean mRequesterFromCompany;
    
    public RedHHAntragDataSource(
            final EmployeeForReportGenerator generator,
            List<RedHHEmployee> eeSV50,
            List<RedHHEmployee> eeSV100,
            boolean internalUse, boolean more6month,
            boolean forPlantDepartment, String plantDepartment,
            boolean correctionAntrag,
            BigDecimal sumDebit, BigDecimal sumActual,
            final String oidPlant, boolean requesterFromCompany) {
        // Passing false makes the bean data source resolve each field by its name, not by its
        // description.
        super(false);
        this.generator = generator;
        this.eeSV100 = eeSV100;
        this.eeSV50 = eeSV50;
        this.internalUse = internalUse;
        this.more6month = more6month;
        this.forPlantDepartment = forPlantDepartment;
        this.plantDepartment = plantDepartment;
        this.correctionAntrag = correctionAntrag;
        this.sumDebit = sumDebit;
        this.sumActual = sumActual;
        this.oidPlant = oidPlant;
        mRequesterFromCompany = requesterFromCompany;
        // This must stay after the list assignments, because getEmployee() reads eeSV100 and
        // eeSV50. If both lists are empty, it throws IllegalStateException and no data source is
        // created.
        redHHListHelper = new RedHHListHelper(oidPlant, getEmployee(), generator, requesterFromCompany);
    }

    private static NumberFormat createNumberFormat(int scale) {
        // Locale.GERMANY uses a dot for thousands and a comma for decimals. With scale 2, 1234.5
        // prints as "1.234,50".
        NumberFormat result = NumberFormat.getInstance(Locale.GERMANY);
        result.setMinimumFractionDigits(scale);
        result.setMaximumFractionDigits(scale);
        return result;
    }

    /**
     * Formats a big decimal in German notation with two fraction digits.
     *
     * @param bigDecimalValue A big decimal to be formatted. If it is zero or <code>null</code>
     * a formatted zero is returned.
     * @return The formatted string.
     */
    protected String format(final BigDecimal bigDecimalValue) {
        // Zero and null both print as "0,00", so an amount field is never blank.
        if (BigDecimalMapper.isZeroOrNull(bigDecimalValue)) {
            return (amountFormat.format(BigDecimal.ZERO));
        }

        return (amountFormat.format(bigDecimalValue));
    }

    /**
     * Formats a boolean value as X or empty.
     *
     * @param booleanValue A value to be formatted.
     * @return The formatted string or an empty string.
     */
    protected String format(final boolean booleanValue) {
        // Checkbox fields print X when set and nothing otherwise.
        if (booleanValue) {
            return ("X");
        }

        return ("");
    }

    /**
     * Formats an Object. If it is <code>null</code> an empty String
     * is returned.
     *
     * @param fallback A value to be formatted or <code>null</code>.
     * @return The formatted string or an empty string.
     */
    protected String format(final Object fallback) {
        // Strings and boxed ints land here, since neither other overload fits them. Any non-null
        // value prints through String.valueOf, so a null department or account number prints
        // empty.
        if (fallback == null) {
            return ("");
        }

        return (String.valueOf(fallback));
    }

    //-----------------------------------------------------------------
    //  Getter-Methoden for the JasperReport
    //-----------------------------------------------------------------
    public String get00InternerGebrauch() {
        // The marker text appears only on internal copies.
        if (internalUse) {
            return ("Interner Gebrauch");
        }

        return ("");
    }

    public String get00AgenturName() throws BusinessDomainException {
        // The agency name is taken from the newest version of the employment office.
        return (getActiveEmploymentOfficeTP().getLongDescription());
    }
    
    private EmploymentOfficeTP getActiveEmploymentOfficeTP() throws BusinessDomainException {
        // Using the maximum date as both the effective and the valid date selects the latest
        // office version, whatever the report period is.
        Date max = VDate.getDateMax();
        return redHHListHelper.getGeneralEmploymentOffice().getEmploymentOffice().getEmploymentOfficeTP(
                max, max);
    }

    private Employee getEmployee() {
        // Each loop returns on its first element. The result is the first eeSV100 employee, or the
        // first eeSV50 employee when eeSV100 is empty, and it only seeds the helper.
        for (RedHHEmployee each : eeSV100) {
            return each.getEmployee();
        }
        for (RedHHEmployee each : eeSV50) {
            return each.getEmployee();
        }
        throw new IllegalStateException("no employees");
    }


    public String get00AgenturStrNr() throws BusinessDomainException {
        // The agency street, postal code and city all come from the employment office address, not
        // from the employer.
        return (format(getEmployerPostalAddress().getStreet()));
    }

    public String get00AgenturPostfach() {
        // This is always empty; no post-office box is printed.
        return (format(""));
    }

    public String get00AgenturPlz() throws BusinessDomainException {
        return (format(getEmployerPostalAddress().getPostalCode()));
    }

    public String get00AgenturOrt() throws BusinessDomainException {
        return (format(getEmployerPostalAddress().getCity()));
    }
    
    private PostalAddress getEmployerPostalAddress() throws BusinessDomainException {
        // A missing office address is replaced by an empty one, so the agency address fields print
        // empty instead of failing.
        PostalAddress address = getActiveEmploymentOfficeTP().getAddress();
        if (address == null) {
            address = new PostalAddress("", "", "", "");
        }
        return address;
    }

    public String get00ArbeitsausfallNr() throws BusinessDomainException {
        return (format(redHHListHelper.getGeneralEmploymentOffice().getWorkingLossNumber()));
    }

    public String get00StammNrKug() throws BusinessDomainException {
        return (format(redHHListHelper.getStammnummer()));
    }

    public String get00Betriebsnummer() throws BusinessDomainException {
        return (format(redHHListHelper.getGeneralEmploymentOffice().getEmployerNumber()));
    }

    private CompanyPlantCommunication getEmployerCommunication() throws BusinessDomainException {
        // The communication data comes from whichever foundations getFoundations selects. If it is
        // absent, phone, fax and e-mail print empty.
        CompanyPlantCommunication cpc =  getFoundations().getCommunication();
        if (cpc == null) {
            cpc = new CompanyPlantCommunication("", "", "", "", "");
        }
        return cpc;
    }

    private CompanyFoundations getCompanyFoundations() throws BusinessDomainException {
        // Company foundations are read at the helper's effective and valid dates, the same pair
        // used by the plant, account and bank lookups.
        return redHHListHelper.getPCompany().getCompanyFoundations(
                redHHListHelper.getForEffectiveDate(), redHHListHelper.getForValidDate());
    }
    
    private PlantFoundations getPlantFoundations() throws BusinessDomainException {
        // A missing plant returns null, which makes getFoundations fall back to the company.
        Plant plant = redHHListHelper.getPlant();
        if (plant == null) {
            return null;
        }
        return plant.getPlantFoundations(redHHListHelper.getForEffectiveDate(), redHHListHelper.getForValidDate());
    }
    
    private Foundations getFoundations() throws BusinessDomainException {
        // plant foundations are only used when a plant is given and the requester is not the company
        if (!StringMapper.isNullString(oidPlant)) {
            // If the plant foundations are null, control also falls through to the company branch
            // below.
            PlantFoundations pf = getPlantFoundations();
            if (pf != null && !mRequesterFromCompany) {
                return pf.getFoundations();
            }
        }
        // The company branch is reached when the plant id is a null-string, when the plant or its
        // foundations are missing, or when the requester is the company.
        return getCompanyFoundations().getFoundations();
    }

    public String get00Telefon() throws BusinessDomainException {
        return (format(getEmployerCommunication().getPhone()));
    }

    public String get00Telefax() throws BusinessDomainException {
        return (format(getEmployerCommunication().getFax()));
    }

    public String get00EMail() throws BusinessDomainException {
        return (format(getEmployerCommunication().getEMail()));
    }

    public String get00ArbeitgeberName() throws BusinessDomainException {
        // Each employer field calls getFoundations again, so the plant-or-company choice is
        // re-evaluated per field from the same inputs.
        return (format(getFoundations().getLongDescription()));
    }
    
    private CompanyPlantPostalAddress getCompanyAdress() throws BusinessDomainException {
        return getFoundations().getPostalAddress();
    }

    public String get00ArbeitgeberStr() throws BusinessDomainException {
        return (format(getCompanyAdress().getStreet()));
    }
    
    public String get00ArbeitgeberStrOhneHnr() throws BusinessDomainException {
        // This field and get00Hnr print the street and house number separately, for form layouts
        // that split them.
        return (format(getCompanyAdress().getSeparateStreet()));
    }
    
    public String get00Hnr() throws BusinessDomainException {
        return (format(getCompanyAdress().getSeparateNumber()));
    }

    public String get00ArbeitgeberPostfach() throws BusinessDomainException {
        return (format(""));
    }

    public String get00ArbeitgeberPlz() throws BusinessDomainException {
        return (format(getCompanyAdress().getPostalCode()));
    }

    public String get00ArbeitgeberOrt() throws BusinessDomainException {
        return (format(getCompanyAdress().getCity()));
    }

    public String get00KontoNr() throws BusinessDomainException {
        // The account number is read from the account version at the helper dates. Without an
        // assigned account it is null and prints empty.
        return (format(getCompanyAccountNumber()));
    }

    private String getCompanyAccountNumber() throws BusinessDomainException {
        CompanyAccount ca = redHHListHelper.getGeneralEmploymentOffice().getAssignedCompanyAccount();
        if (ca != null) {
            return ca.getCompanyAccountTP(
                    redHHListHelper.getForEffectiveDate(), redHHListHelper.getForValidDate()).getAccountNumber();
        }
        return null;
    }

    public String get00beiKreditinstitut() throws BusinessDomainException {
        // The bank name is null, and prints empty, when there is no assigned account or the
        // account has no bank.
        return (format(getCompanyAccountBankName()));
    }

    private String getCompanyAccountBankName() throws BusinessDomainException {
        CompanyAccount ca = redHHListHelper.getGeneralEmploymentOffice().getAssignedCompanyAccount();
        if (ca != null) {
            Bank bank = ca.getBank();
            if (bank != null){
                return bank.getBankTP(redHHListHelper.getForEffectiveDate(),
                        redHHListHelper.getForValidDate()).getLongDescription();
            }
        }
        return null;
    }

    public String get00Bankleitzahl() throws BusinessDomainException {
        return (format(getCompanyAccountBankCode()));
    }
    
    private String getCompanyAccountBankCode() throws BusinessDomainException {
        // The bank code follows the same null rules as the bank name: both an account and a bank
        // are required.
        CompanyAccount ca = redHHListHelper.getGeneralEmploymentOffice().getAssignedCompanyAccount();
        if (ca != null) {
            Bank bank = ca.getBank();
            if (bank != null){
                return bank.getBankTP(redHHListHelper.getForEffectiveDate(),
                        redHHListHelper.getForValidDate()).getBankCodeNumber();
            }
        }
        return null;
    }

    public String get00KorrekturAntrag() {
        // The boolean overload prints X only for a correction.
        return format(correctionAntrag);
    }

    public String get00Ableitungsnr() throws BusinessDomainException {
        return format(redHHListHelper.getAbleitungsnummer());
    }

    public String get00Betriebsabteilung() {
        return (format(plantDepartment));
    }

    public String get00desBetriebes() {
        // This is the negation of forPlantDepartment, so exactly one of the two department boxes
        // is marked.
        return (format(!forPlantDepartment));
    }

    public String get00derBetriebsabteilung() {
        return (format(forPlantDepartment));
    }

    public String get00Beschaeftigungsanzahl() {
        // This prints the same filtered headcount as get00insgesamtArbeitnehmer; see
        // getCurrentEmployees.
        return format(getCurrentEmployees());
    }

    public String get00Zielgebiet1() {
        // This target-area field and the two below are always empty.
        return (format(""));
    }

    public String get00Zielgebiet2() {
        return (format(""));
    }

    public String get00Uebergangsgebiet() {
        return (format(""));
    }

    public String get00Abrechnungsmonat() {
        return (format(getMonthYear()));
    }

    public String get00SummeSoll() {
        return (format(sumDebit));
    }

    public String get00SummeIst() {
        return (format(sumActual));
    }

    private String getMonthYear() {
        // The month description comes from ReportHelper, followed by a space and the year, both
        // taken from the helper's valid date.
        VDate aktMonJahr = new VDate(redHHListHelper.getForValidDate());
        int mon = aktMonJahr.getMonth();
        return ReportHelper.getMonthDescription(mon) + " " + Integer.toString(aktMonJahr.getYear());
    }

    public String get00Kurzarbeitergeld() {
        // This box is always checked.
        return (format(true));
    }

    public String get00PauschalierteSVErst100() {
        // Checked whenever eeSV100 has at least one employee.
        return (format(!eeSV100.isEmpty()));
    }

    public String get00PauschalierteSVErst6Month() {
        // This box and the Erst50 box are never both set, and both stay empty when eeSV50 is
        // empty. For example, with more6month true and three eeSV50 employees, only the six-month
        // box shows X.
        return (format(more6month && !eeSV50.isEmpty()));
    }

    public String get00PauschalierteSVErst50() {
        return (format(!more6month && !eeSV50.isEmpty()));
    }

    public String get00KurzarbeitergeldEuro() {
        return (format(getTotal()));
    }

    private BigDecimal getTotal() {
        // This sums getAuszuKug over every employee in both lists, with none of the null or sign
        // filtering that the flat-rate totals apply.
        BigDecimal result = BigDecimal.ZERO;
        for (RedHHEmployee each : eeSV100) {
            result = result.add(each.getAuszuKug());
        }
        for (RedHHEmployee each : eeSV50) {
            result = result.add(each.getAuszuKug());
        }
        return result;
    }

    public String get00PauschalierteSVErst50Euro() {
        // The eeSV50 flat-rate sum appears here only when more6month is false.
        // get00PauschalierteSVErst6MonthEuro shows it only when true, so it lands in exactly one
        // of the two fields.
        return (format(more6month ? BigDecimal.ZERO : getTotal50()));
    }

    private BigDecimal getTotal50() {
        BigDecimal result = BigDecimal.ZERO;
        for (RedHHEmployee each : eeSV50) {
            // Null and negative amounts are skipped. For example, 12.50, -4.00 and null sum to
            // "12,50".
            if (each.getPauschalierteSV() != null && each.getPauschalierteSV().signum() != -1) {
            result = result.add(each.getPauschalierteSV());
            }
        }
        return result;
    }
    
    public String get00PauschalierteSVErst100Euro() {
        // This field adds getTotal50 to getTotal100, so eeSV50 amounts appear here too. For
        // example, 100 and 40 print as "140,00".
        return (format(getTotal100().add(getTotal50())));
    }
    
    public String get00PauschalierteSVWeiterbildung() {
        // Training flat-rate amounts from both lists; see getTotalQualifikation.
        return (format(getTotalQualifikation()));
    }



    public String get00PauschalierteSVErst6MonthEuro() {
        // The mirror of get00PauschalierteSVErst50Euro: the sum shows here only when more6month is
        // true.
        return (format(more6month ? getTotal50() : BigDecimal.ZERO));
    }
    

    private BigDecimal getTotal100() {
        BigDecimal result = BigDecimal.ZERO;
        for (RedHHEmployee each : eeSV100) {
            // The same null and negative filter as getTotal50, applied to eeSV100.
            if (each.getPauschalierteSV() != null && each.getPauschalierteSV().signum() != -1) {
                result = result.add(each.getPauschalierteSV());
            }
        }
        return result;
    }

    private BigDecimal getTotalQualifikation() {
        BigDecimal result = BigDecimal.ZERO;
        // JA, IN BEIDEN Feldern!
        for (RedHHEmployee each : eeSV100) {
            // Null and negative training amounts are skipped here and in the eeSV50 loop below.
            if (each.getPauschalierteSVWeiterb() != null && each.getPauschalierteSVWeiterb().signum() != -1) {
                result = result.add(each.getPauschalierteSVWeiterb());
            }
        }
        for (RedHHEmployee each : eeSV50) {
            if (each.getPauschalierteSVWeiterb() != null && each.getPauschalierteSVWeiterb().signum() != -1) {
                result = result.add(each.getPauschalierteSVWeiterb());
            }
        }
        return result;
    }

    public String get00Gesamtbetrag() {
        // Each helper loops over the lists again on every call. For example, a Kurzarbeitergeld
        // total of 1000, flat-rate 100 and 40, and training 20 print as "1.160,00".
        return (format(getTotal().add(getTotal100()).add(getTotal50()).add(getTotalQualifikation())));
    }

    public String get00AnzahlMaennlich() throws BusinessDomainException {
        return (format(getCountOfMale()));
    }
    
    private int getCountOfMale() throws BusinessDomainException {
        // This counts across both lists with CheckUp.isMale on each master record's sex. A
        // BusinessDomainException from getMaster propagates to the report.
        int result = 0;
        for (RedHHEmployee each : eeSV100) {
            if (CheckUp.isMale(each.getMaster().getSex())) {
                result++;
            }
        }
        for (RedHHEmployee each : eeSV50) {
            if (CheckUp.isMale(each.getMaster().getSex())) {
                result++;
            }
        }
        return result;
    }

    public String get00AnzahlWeiblich() throws BusinessDomainException {
        return (format(getCountOfFemale()));
    }
    
    private int getCountOfFemale() throws BusinessDomainException {
        // The same two-list count, using CheckUp.isFemale.
        int result = 0;
        for (RedHHEmployee each : eeSV100) {
            if (CheckUp.isFemale(each.getMaster().getSex())) {
                result++;
            }
        }
        for (RedHHEmployee each : eeSV50) {
            if (CheckUp.isFemale(each.getMaster().getSex())) {
                result++;
            }
        }
        return result;
    }

    public String get00AnzahlDivers() throws BusinessDomainException {
        return (format(getCountOfDivers()));
    }
    
    private int getCountOfDivers() throws BusinessDomainException {
        // The same two-list count, using CheckUp.isDivers.
        int result = 0;
        for (RedHHEmployee each : eeSV100) {
            if (CheckUp.isDivers(each.getMaster().getSex())) {
                result++;
            }
        }
        for (RedHHEmployee each : eeSV50) {
            if (CheckUp.isDivers(each.getMaster().getSex())) {
                result++;
            }
        }
        return result;
    }

    public String get00AnzahlOA() throws BusinessDomainException {
        return (format(getCountOfUnkown()));
    }
    
    private int getCountOfUnkown() throws BusinessDomainException {
        // The same two-list count, using CheckUp.isUnkown.
        int result = 0;
        for (RedHHEmployee each : eeSV100) {
            if (CheckUp.isUnkown(each.getMaster().getSex())) {
                result++;
            }
        }
        for (RedHHEmployee each : eeSV50) {
            if (CheckUp.isUnkown(each.getMaster().getSex())) {
                result++;
            }
        }
        return result;
    }
    
    public String get00AnzahlMitTeilnahme() {
        // Counts employees in both lists whose hasQualification() is true.
        return (format(getCountOfQualification()));
    }
    
    public String get04AnzahlAltersrente() {
        // This field and get04AnzahlAufhebung always print empty.
        return "";
    }
    
    public String get04AnzahlAufhebung() {
        return "";
    }

    private int getCountOfQualification() {
        int result = 0;
        // The sum of the per-list counts from the overload below.
        result += getCountOfQualification(eeSV100);
        result += getCountOfQualification(eeSV50);
        return result;
    }
    
    private int getCountOfQualification(List<RedHHEmployee> employees) {
        int result = 0;
        for (RedHHEmployee each : employees) {
            if (each.hasQualification()) {
                result ++;
            }
        }
        return result;
    }

    public String get00insgesamtArbeitnehmer() {
        return (format(getCurrentEmployees()));
    }

    private int getCurrentEmployees() {
        // This starts from the generator's full count and subtracts each excluded employee once.
        // For example, 10 employees, of whom 2 left before the month and 1 fails the relevance
        // check, give 7.
        EmployeeForReport[] efrs = generator.getEmployeesForReport();
        int result = efrs.length;
        // The month start comes from the generator's valid-from date, while the relevance check
        // uses the helper's dates.
        Date firstOfMonth = DateHelper.getFirstDayOfMonth(generator.getForValidFromDate());
        for (EmployeeForReport each : efrs) {
            // A RedHHEmployee is built only to reach its Employee for the relevance check.
            RedHHEmployee current = new RedHHEmployee(each, generator, more6month);
            Date entry = each.getDateOfEntry();
            Date withDrawal = each.getDateOfWithDrawal();
            // employees who left before the month or are not relevant for the list are not counted
            if (withDrawal != null && DateHelper.before(withDrawal, firstOfMonth)) {
                result--;
            } else if (!isKugListRelevant(current.getEmployee(), entry)) {
                result--;
            }
        }
        return result;
    }

    private boolean isKugListRelevant(Employee employee, Date enty) {

        Insurance ins;
        // If reading the insurance throws BusinessDomainException, the employee counts as not
        // relevant and is dropped from the headcount.
        try {
            // use the entry date as valid date when the entry lies after the valid date
            if (DateHelper.after(enty, redHHListHelper.getForValidDate())) {
                ins = employee.getInsurance(redHHListHelper.getForEffectiveDate(), enty);
            } else {
                ins = employee.getInsurance(redHHListHelper.getForEffectiveDate(), redHHListHelper.getForValidDate());
            }
        } catch (BusinessDomainException e) {
            return false;
        }
        // Each listed person-group code, and every code from 900 to 999 inclusive, excludes the
        // employee.
        if (ins.getPersonGroup() == 124) {
            return false;
        }
        if (ins.getPersonGroup() == 102 || ins.getPersonGroup() == 105 || ins.getPersonGroup() == 121
                || ins.getPersonGroup() == 122 || ins.getPersonGroup() == 123) {
            return false;
        }
        if (ins.getPersonGroup() == 107 || ins.getPersonGroup() == 111 || ins.getPersonGroup() == 127) {
            return false;
        }
        if (ins.getPersonGroup() == 190) {
            return false;
        }
        if (ins.getPersonGroup() >= 900 && ins.getPersonGroup() <= 999) {
            return false;
        }
        // A null status code passes this test; only the listed status excludes the employee.
        if (ins.getStatusCode() != null && ins.getStatusCode().equals(
                StatusCodeEnum.SCE_GESCHAEFTSFUEHRENDER_GMBH_GESELLSCHAFTER)) {
            return false;
        }
        // The absence check runs last, after the insurance tests, because it issues two queries
        // per employee.
        if (hasFullAbsentTime(employee)) {
            return false;
        }
        return true;
    }
    
    private boolean hasFullAbsentTime(Employee employee) {
        // The month bounds are taken from the helper's valid date.
        Date from = DateHelper.getFirstDayOfMonth(redHHListHelper.getForValidDate());
        Date until = DateHelper.getLastDayOfMonth(redHHListHelper.getForValidDate());
        
        // Looks up the absence types with the listed keys. Their object ids then restrict which
        // absence records of the employee are read.
        AbsentTime[] absentTimes = AbsentTimePersistencyManager.query(null, Restrictions.in("DEUVABSENTTIMEKEY", new String[]{"1.5", "1.6", "2.8", "2.9", "5.1", "6.1", "6.2", "9.8"}));
        // Reads the employee's non-deleted absence versions that are effective at the helper's
        // effective date and whose validity overlaps the month. They are sorted by validfrom so
        // they can be chained below.
        EEAbsentTimeTP[] eeAbsentTimeTPs = EEAbsentTimeTPPersistencyManager.queryAll(new Order[]{Order.asc("validfrom")}, 
                Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("oidemployee", employee.getObjectid()),
                        Restrictions.in("oidabsenttime", PersistentObjectUtils.getObjectIdsArray(absentTimes)),
                        Restrictions.eq("deleted", "F"),
                        Restrictions.le("effectivefrom", DateMapper.toString(redHHListHelper.getForEffectiveDate())),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(redHHListHelper.getForEffectiveDate())),
                        Restrictions.le("validfrom", DateMapper.toString(until)),
                        Restrictions.ge("validuntil", DateMapper.toString(from))
                }), true);
        
        if (eeAbsentTimeTPs.length == 0) {
            return false;
        }
        // If the earliest absence starts after the first of the month, the first day is uncovered,
        // so the employee is not fully absent.
        if (DateHelper.after(eeAbsentTimeTPs[0].getValidFrom(), from)) {
            return false;
        }
        // A single absence spanning the whole month is enough.
        if (DateHelper.beforeOrEqual(eeAbsentTimeTPs[0].getValidFrom(), from) 
                && DateHelper.afterOrEqual(eeAbsentTimeTPs[0].getValidUntil(), until)) {
            return true;
        }
        // the absences must follow each other without gap until the end of the month
        Date newEEAbsenttimeUntil = eeAbsentTimeTPs[0].getValidUntil();
        // For a month running from the 1st to the 31st: periods 1–10 and 11–31 chain and return
        // true. Periods 1–10 and 12–31 leave a gap on the 11th and return false. Periods 1–10 and
        // 11–20 alone run out before the 31st and return false.
        for (int i = 1; i < eeAbsentTimeTPs.length; i++) {
            if (!DateHelper.equal(eeAbsentTimeTPs[i].getValidFrom(), DateHelper.tomorrow(newEEAbsenttimeUntil))) {
                return false;
            }
            newEEAbsenttimeUntil = eeAbsentTimeTPs[i].getValidUntil();
            if (DateHelper.afterOrEqual(newEEAbsenttimeUntil, until)) {
                return true;
            }
        }
        return false;
    }

    public String get00DrittelErfordernis() {
        // This box and the following Ja/Nein boxes are always unchecked; only get05Bargeldlos is
        // always checked.
        return (format(false));
    }

    public String get00Entgeltausfall() {
        return (format(false));
    }

    public String get04aJa() {
        return (format(false));
    }

    public String get04aNein() {
        return (format(false));
    }

    public String get04bJa() {
        return (format(false));
    }

    public String get04bNein() {
        return (format(false));
    }

    public String get06Ja() {
        return (format(false));
    }

    public String get06Nein() {
        return (format(false));
    }

    public String get07Ja() {
        return (format(false));
    }

    public String get07Nein() {
        return (format(false));
    }

    public String get05Bargeldlos() {
        return (format(true));
    }

    public String get05mindestens50() {
        return (format(false));
    }

    public String get99OrtUndDatum() throws BusinessDomainException {
        // Prints the employer city, a comma and the current date formatted by DateMapper. An empty
        // city leaves the text starting with ", ".
        return (format(get00ArbeitgeberOrt() + ", " + DateMapper.toDDMMYYYYPointSeparationString(
                        VDate.getCurrentLocalizedDateAndTime())));
    }
    
    public String get99Ort() throws BusinessDomainException {
        return (format( get00ArbeitgeberOrt()));
    }
    public String get99Datum() throws BusinessDomainException {
        return (format(DateMapper.toDDMMYYYYPointSeparationString(
                       VDate.getCurrentLocalizedDateAndTime())));
    }

    //-----------------------------------------------------------------
    // SEPA bank data
    //-----------------------------------------------------------------

    public String get00BIC() throws BusinessDomainException {
        // The BIC comes from the bank version at the helper dates. It is empty without an assigned
        // account or bank.
        return (format(getBIC()));
    }
    
    private String getBIC() throws BusinessDomainException {
        CompanyAccount ca = redHHListHelper.getGeneralEmploymentOffice().getAssignedCompanyAccount();
        if (ca != null) {
            Bank bank = ca.getBank();
            if (bank != null) {
                return bank.getBankTP(redHHListHelper.getForEffectiveDate(),
                        redHHListHelper.getForValidDate()).getBicCode();
            }
        }
        return null;
    }
    
    public String get00IBAN() throws BusinessDomainException {
        // The IBAN comes from the account version at the helper dates. It is empty without an
        // assigned account.
        return (format(getIBAN()));
    }
    
    private String getIBAN() throws BusinessDomainException {
        CompanyAccount ca = redHHListHelper.getGeneralEmploymentOffice().getAssignedCompanyAccount();
        if (ca != null) {
            return ca.getCompanyAccountTP(redHHListHelper.getForEffectiveDate(),
                    redHHListHelper.getForValidDate()).getIban();
        }
        return null;
    }
    
    
    //-----------------------------------------------------------------
    //  Data source navigation, a single record
    //-----------------------------------------------------------------
    public void moveFirst() throws JRException {
        // Clearing the flag lets next() report the single record again.
        done = false;
    }

    public Object getFieldValue(final JRField field) throws JRException {
        // JRAbstractBeanDataSource reads the bean property named by the field from this object,
        // which means calling the matching getter.
        return (getFieldValue(this, field));
    }

    public boolean next() throws JRException {
        // Returns true exactly once after construction or moveFirst, and false afterwards.
        boolean hasNext = !done;
        done = true;

        return (hasNext);
    }

}
