package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfBeitragEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDuesPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.mapper.TypeOfBeitragEnumMapper;
import com.dravodor.personnel.domain.employee.paymentofcontributions.mapper.TypeOfStatusEnumMapper;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.federalstate.FederalStateTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.ComphealthfunallContainer;
import com.dravodor.personnel.persistency.global.healthfundtp.assessment.AssessmentContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

    private static IPlantPersistencyManager pm = (IPlantPersistencyManager) UtilitiesManager.getBean(
            "plantPersistencyManager", IPlantPersistencyManager.class);
    /**
     * All reports has functions in common.<br>
     * Use the <b>reportHelper</b> for all these common needed functions.
     */
    private final ReportHelper mReportHelper = (ReportHelper) UtilitiesManager.getBean("reportHelper", ReportHelper.class);
    /**
     * Used to filter only one company
     */
    protected String mOidPCompany;
    /**
     * Used for informations for the company
     */
    protected PCompany mPCompanyForSettings;
    /**
     * Companies used for the health fund assignments
     */
    private String[] mUsedOidPCompanies;
    /**
     * Long description of the company
     */
    private String mPCompanyLongDescription;
    /**
     * Attribute <b>mCalculationStartDate</b> for start date calculation
     */
    protected Date mCalculationStartDate;
    /**
     * Effektive date for validation
     */
    protected Date mForEffectiveDate;
    /**
     * Valid date for validation
     */
    protected Date mForValidDate;
    /**
     * First day of the listed month
     */
    protected Date mListFirstDate;
    /**
     * Last day of the listed month
     */
    protected Date mListEndDate;
    /**
     * Health Fund "Minijobzentrale" oid
     */
    protected String mMinijobZentraleOidHealthFund = "";
    private Map<String, List<AssessmentContainer>> mAssessmentMap = new HashMap<String, List<AssessmentContainer>>();
    private List<ComphealthfunallContainer> mCompHealthFundAllList = new LinkedList<ComphealthfunallContainer>();

    protected ReportValues mReportValues;
    /**
     * The <b>mEmployerBean</b> resolves the employer data.<br>
     * <br>
     * Used values <b>oidPCompany</b>, <b>oidPlant</b>, <b>oidEmployee</b>
     * <b>effectiveDate</b> and <b>validDate</b>, then
     * <b>createEmployerBean()</b> is called.
     */
    protected EmployerBean mEmployerBean = (EmployerBean) UtilitiesManager.getBean("employerBean", EmployerBean.class);

    private void getBSVMKrk(EmployeeForReport[] efrs, List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            Date vorMonatValidDate) throws BusinessDomainException {

        List<StatementOfContributionTypeBDBean> bsvmKrKReportTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();

        Criterion filterBeitragsdifferenz = Restrictions
                .eq("typeoflist", Integer.toString(12));

        List<String> employeeList = new LinkedList<String>();
        List<String> pCompanyList = new LinkedList<String>();

        for (int i = 0; i < efrs.length; i++) {

            String oidEmployee = efrs[i].getOidEmployee();
            if (!employeeList.contains(oidEmployee)) {

                Criterion filterStructsOidEmployee = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatValidDate);
                filterStructsOidEmployee = SOCDataSourceHelper.getPCompanyFilterStructs(filterStructsOidEmployee,
                        efrs[i].getOidPCompany());
                filterStructsOidEmployee = Restrictions.and(filterStructsOidEmployee, Restrictions.eq("oidemployee", oidEmployee));
                filterStructsOidEmployee = Restrictions.and(filterStructsOidEmployee, filterBeitragsdifferenz);

                /*
                 * Fetch the beans for the employee and add into this list
                 */
                bsvmKrKReportTypeBDBeansLi.addAll(getTypeBDBeanFromInsuranceDues(filterStructsOidEmployee));

                filterStructsOidEmployee = null;

                employeeList.add(oidEmployee);
                if (!pCompanyList.contains(efrs[i].getOidPCompany())) {
                    pCompanyList.add(efrs[i].getOidPCompany());
                }
            }
        }

        Criterion filterStructsNoPersonnelNumber = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatValidDate);
        String[] oidPCompanies = new String[pCompanyList.size()];
        oidPCompanies = pCompanyList.toArray(oidPCompanies);
        filterStructsNoPersonnelNumber = SOCDataSourceHelper.getPCompanyFilterStructs(filterStructsNoPersonnelNumber,
                oidPCompanies);
        filterStructsNoPersonnelNumber = Restrictions.and(filterStructsNoPersonnelNumber, Restrictions.eq("personnelnumber", "0"));
        filterStructsNoPersonnelNumber = Restrictions.and(filterStructsNoPersonnelNumber, filterBeitragsdifferenz);

        /*
         * Fetch the beans for the insurance dues with no personnel number
         * by "Beitragsdifferenz" and add into this list
         */
        bsvmKrKReportTypeBDBeansLi.addAll(getTypeBDBeanFromInsuranceDues(filterStructsNoPersonnelNumber));

        Iterator<StatementOfContributionTypeBDBean> bsvmKrKReportTypeBDBeansIt = bsvmKrKReportTypeBDBeansLi.iterator();
        while (bsvmKrKReportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean sOCTBDBean = bsvmKrKReportTypeBDBeansIt.next();
            sOCTBDBean.setBeitragsSollIstDescription("BD");

            if (StringMapper.equal("0", sOCTBDBean.getPers_nr())) {
                sOCTBDBean.setPers_nr("");
                sOCTBDBean.setPersonnelNumber("");
            }

            if (DateHelper.before(sOCTBDBean.getValidFromDate(), mCalculationStartDate)) {
                sOCTBDBean.setValidFromDate(mCalculationStartDate);
                sOCTBDBean.setValidUntilDate(mCalculationStartDate);
            }
        }

        reportTypeBDBeansLi.addAll(bsvmKrKReportTypeBDBeansLi);
    }

    private String getOidPlantForInsuranceDues(Date vorMonatListEndDate, String oidEmployee) throws BusinessDomainException {
        Employment employment = getEmployment(oidEmployee, vorMonatListEndDate, vorMonatListEndDate);
        String oidPlant = "";
        if (employment != null) {
            Plant plant = employment.getPlant();
            if (plant != null) {
                oidPlant = plant.getObjectid();
            }
        }
        return oidPlant;
    }

    protected List<StatementOfContributionTypeBDBean> getTypeBDBeanFromInsuranceDues(Criterion filterStructs)
            throws BusinessDomainException {

        LinkedList<StatementOfContributionTypeBDBean> typeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();

        InsuranceDues[] insuranceDueses = InsuranceDuesPersistencyManager.query(null, filterStructs);

        if (insuranceDueses != null && insuranceDueses.length > 0) {

            for (int j = 0; j < insuranceDueses.length; j++) {
                InsuranceDues insuranceDues = insuranceDueses[j];
                StatementOfContributionTypeBDBean sOCTBDBean = SOCDataSourceHelper.getSOCTypeBDBeanFromInsuranceDues(insuranceDues);

                setSOCTBDBeanHeaderSettingsFromInsuranceDues(insuranceDues, sOCTBDBean);

                typeBDBeansLi.add(sOCTBDBean);
            }
        }

        return typeBDBeansLi;
    }

    protected void setKrKBezeichnungFromInsuranceDuesForBuKnaBN(InsuranceDues insuranceDues,
            StatementOfContributionTypeBDBean sOCTBDBean) throws BusinessDomainException {
        setKrKBezeichnungFromInsuranceDues(insuranceDues, sOCTBDBean);
    }

    private void setSOCTBDBeanHeaderSettingsFromInsuranceDues(InsuranceDues insuranceDues,
            StatementOfContributionTypeBDBean sOCTBDBean) throws BusinessDomainException {


        sOCTBDBean.setTypeOfListEnum(insuranceDues.getTypeOfListEnum());
        sOCTBDBean.setTypeOfPaymentEnum(insuranceDues.getTypeOfPaymentEnum());

        sOCTBDBean.setTypeOfStatusEnum(TypeOfStatusEnumMapper.toTypeOfStatusEnum(insuranceDues.getAdditionalInteger()));
        sOCTBDBean.setStatus(TypeOfStatusEnumMapper.toEnumDescription(
                TypeOfStatusEnumMapper.toInt(sOCTBDBean.getTypeOfStatusEnum())));


        sOCTBDBean.setTypeOfBeitragEnum(TypeOfBeitragEnum.TOBE_B_SOLL);
        sOCTBDBean.setBeitragsSollIstDescription(TypeOfBeitragEnumMapper.toEnumDescription(2));


        sOCTBDBean.setSortDateBSBI(insuranceDues.getValidUntil());
        sOCTBDBean.setSortDate(insuranceDues.getDateOfList());

        // Personalien
        sOCTBDBean.setOidEmployee(insuranceDues.getOidEmployee());
        sOCTBDBean.setPersonnelNumberInt(insuranceDues.getPersonnelnumber());
        sOCTBDBean.setPersonnelNumber(ReportHelper.changeToCompare(Integer.toString(insuranceDues.getPersonnelnumber())));
        sOCTBDBean.setSurname(insuranceDues.getSurname());
        sOCTBDBean.setFirstName(insuranceDues.getFirstname());
        // Arbeitgeber
        sOCTBDBean.setOidPCompany(insuranceDues.getOidPCompany());




        String actualOidHealthfund = SOCDataSourceHelper.getActualOidHealthfund(this, insuranceDues.getOidHealthFund());

        String rechtskreis = "";
        String betriebsnummer = "";
        String arbeitgeberCode = "";
        String arbeitgeberBezeichnung = "";
        String arbeitgeber_plz_ort = "";
        String arbeitgeber_str_nr = "";
        String arbeitgeber_land = "";

        if (insuranceDues.getTypeOfListEnum() == TypeOfListEnum.TOLE_VORTRAG_BEITRAGSDIFFERENZ) {

            rechtskreis = StringMapper.equal(insuranceDues.getLawArea(), "W") ? "West" : "Ost";
            if (BigDecimalMapper.isZeroOrNull(insuranceDues.getErHi5000())
                    && BigDecimalMapper.isZeroOrNull(insuranceDues.getErPi0500())
                    || !StringMapper.equal(insuranceDues.getOidHealthFund(), mMinijobZentraleOidHealthFund)) {

                setKrKBezeichnungFromInsuranceDues(insuranceDues, sOCTBDBean);
            } else {
                setKrKBezeichnungFromInsuranceDuesForBuKnaBN(insuranceDues, sOCTBDBean);
            }
        } else {
            setKrKBezeichnungFromInsuranceDues(insuranceDues, sOCTBDBean);
        }

        String oidPlant = insuranceDues.getOidPlant();
        if (StringMapper.isNullString(oidPlant) && !StringMapper.isNullString(insuranceDues.getOidEmployee())) {
            oidPlant = getOidPlantForInsuranceDues(insuranceDues.getDateOfList(), insuranceDues.getOidEmployee());
        }
        sOCTBDBean.setOidPlant(oidPlant);


        mEmployerBean.setOidPCompany(insuranceDues.getOidPCompany());
        mEmployerBean.setEffectiveDate(insuranceDues.getEffectiveFrom());
        mEmployerBean.setValidDate(insuranceDues.getDateOfList());
        mEmployerBean.setOidEmployee(insuranceDues.getOidEmployee());
        mEmployerBean.setOidPlant(oidPlant);
        mEmployerBean.createEmployerBean();


        if (!StringMapper.isNullString(oidPlant)) {
            rechtskreis = StringMapper.isNullString(rechtskreis) ? getLawAreaPlant() : rechtskreis;
            betriebsnummer = getPlantStdCompanyNumber();
            arbeitgeberCode = getPlantCode();
            arbeitgeberBezeichnung = getPlantDescription();
            arbeitgeber_plz_ort = getPlantPlzOrt();
            arbeitgeber_str_nr = getPlantStrNr();
            arbeitgeber_land = getPlantLand();

            if (StringMapper.isNullString(betriebsnummer) || StringMapper.isNullString(rechtskreis)) {
                Plant plant = pm.getPlant(oidPlant);

                if (plant != null) {
                    if (StringMapper.isNullString(betriebsnummer)) {
                        PlantEmploymentOffice employmentOffice = plant.getPlantEmploymentOffice(mForEffectiveDate, mForValidDate);
                        if (employmentOffice != null) {
                            Foundations foundations = plant.getPlantFoundations(mForEffectiveDate, mForValidDate).getFoundations();
                            CompanyPlantPostalAddress postalAddress = foundations.getPostalAddress();

                            betriebsnummer = employmentOffice.getGeneralEmploymentOffice().getEmployerNumber();
                            arbeitgeberCode = plant.getPlantKey();
                            arbeitgeberBezeichnung = foundations.getLongDescription();
                            arbeitgeber_plz_ort = postalAddress.getPostalCode() + " " + postalAddress.getCity();
                            arbeitgeber_str_nr = postalAddress.getStreet();
                            arbeitgeber_land = foundations.getState().getStateTP(mForEffectiveDate, mForValidDate).getStateTag();
                        }
                    }
                    if (StringMapper.isNullString(rechtskreis)) {
                        PlantFoundations foundations = plant.getPlantFoundations(mForEffectiveDate, mForValidDate);
                        FederalState federalState = foundations.getFoundations().getFederalState();
                        if (federalState != null) {
                            FederalStateTP federalStateTP = federalState.getFederalStateTP(mForEffectiveDate, mForValidDate);
                            if (federalStateTP != null) {
                                rechtskreis = StringMapper.equal(federalStateTP.getLawArea(), "W") ? "West" : "Ost";
                            }
                        }
                    }
                }
            }
        } else {
            rechtskreis = StringMapper.isNullString(rechtskreis) ? getLawAreaCompany() : rechtskreis;
            betriebsnummer = getCompanyStdCompanyNumber();
            arbeitgeberCode = getCompanyCode();
            arbeitgeberBezeichnung = getCompanyDescription();
            arbeitgeber_plz_ort = getCompanyPlzOrt();
            arbeitgeber_land = getCompanyLand();

            if (StringMapper.isNullString(betriebsnummer) || StringMapper.isNullString(rechtskreis)) {
                PCompany pCompany = PCompanyPersistencyManager.getPCompany(insuranceDues.getOidPCompany());

                if (pCompany != null) {
                    if (StringMapper.isNullString(betriebsnummer)) {
                        CompanyEmploymentOffice employmentOffice = pCompany.getCompanyEmploymentOffice(mForEffectiveDate, mForValidDate);
                        if (employmentOffice != null) {
                            Foundations foundations = pCompany.getCompanyFoundations(mForEffectiveDate, mForValidDate).getFoundations();
                            CompanyPlantPostalAddress postalAddress = foundations.getPostalAddress();

                            betriebsnummer = employmentOffice.getGeneralEmploymentOffice().getEmployerNumber();
                            arbeitgeberCode = pCompany.getPCompanyKey();
                            arbeitgeberBezeichnung = foundations.getLongDescription();
                            arbeitgeber_plz_ort = postalAddress.getPostalCode() + " " + postalAddress.getCity();
                            arbeitgeber_str_nr = postalAddress.getStreet();
                            arbeitgeber_land = foundations.getState().getStateTP(mForEffectiveDate, mForValidDate).getStateTag();
                        }
                    }
                    if (StringMapper.isNullString(rechtskreis)) {
                        CompanyFoundations foundations = pCompany.getCompanyFoundations(mForEffectiveDate, mForValidDate);
                        FederalState federalState = foundations.getFoundations().getFederalState();
                        if (federalState != null) {
                            FederalStateTP federalStateTP = federalState.getFederalStateTP(mForEffectiveDate, mForValidDate);
                            if (federalStateTP != null) {
                                rechtskreis = StringMapper.equal(federalStateTP.getLawArea(), "W") ? "West" : "Ost";
                            }
                        }
                    }
                }
            }
        }

        sOCTBDBean.setRechtskreis(rechtskreis);
        sOCTBDBean.setPlantLawArea(rechtskreis);
        sOCTBDBean.setPlantStdCompanyNumber(betriebsnummer);
        sOCTBDBean.setSVAccountnumber(betriebsnummer);
        sOCTBDBean.setAssessmentAccountnumber(betriebsnummer);
        sOCTBDBean.setArbeitgeber_code(arbeitgeberCode);
        sOCTBDBean.setArbeitgeber_bezeichnung(arbeitgeberBezeichnung);
        sOCTBDBean.setArbeitgeber_plz_ort(arbeitgeber_plz_ort);
        sOCTBDBean.setArbeitgeber_str_nr(arbeitgeber_str_nr);
        sOCTBDBean.setArbeitgeber_land(arbeitgeber_land);

        // KrankenKasse
        sOCTBDBean.setRefereToOidHealthFund(actualOidHealthfund);
        sOCTBDBean.setReferToOidCompHealthFund(actualOidHealthfund);

        if (StringMapper.equal(insuranceDues.getOidHealthFund(), actualOidHealthfund)) {
            sOCTBDBean.setReferToHealthFundStdCompanyNr(insuranceDues.getHfStdCompanyNo());
        } else {
            sOCTBDBean.setReferToHealthFundStdCompanyNr(SOCDataSourceHelper.getHealthFundStandardCompanyNumber(this,
                    actualOidHealthfund));
        }

        if (insuranceDues.getPlantIsEmployer()) {
            String employerDescription = mReportValues.getPlantShortDescription(insuranceDues.getOidPlant(), mForEffectiveDate, mForValidDate);

            sOCTBDBean.setReferToArbeitgeberDescription(employerDescription);

            sOCTBDBean.setReferToOidArbeitgeber(insuranceDues.getOidPlant());

            // For case in "insuranceDues" is a health fund placed in a plant.
            sOCTBDBean.setSvHealthFundToPlant(true);
            sOCTBDBean.setAssessmentHealthFundToPlan(true);
            sOCTBDBean.setPlantDescription(employerDescription);
        } else {
            sOCTBDBean.setReferToArbeitgeberDescription(getCompanyLongDescription(sOCTBDBean.getOidPCompany()));
            sOCTBDBean.setPlantDescription(insuranceDues.getPlantDescription());

            sOCTBDBean.setReferToOidArbeitgeber(insuranceDues.getOidPCompany());
        }

        sOCTBDBean.setReferToPLant(insuranceDues.getPlantIsEmployer());

        sOCTBDBean.setEffectiveDate(insuranceDues.getEffectiveUntil());
        sOCTBDBean.setValidFromDate(insuranceDues.getValidFrom());
        sOCTBDBean.setValidUntilDate(insuranceDues.getValidUntil());
    }

    protected void setKrKBezeichnungFromInsuranceDues(InsuranceDues insuranceDues, StatementOfContributionTypeBDBean sOCTBDBean)
            throws BusinessDomainException {
        String actualOidHealthfund = SOCDataSourceHelper.getActualOidHealthfund(this, insuranceDues.getOidHealthFund());
        String hfDescription = insuranceDues.getHfDescription();
        // Strip a trailing "-" from the description
        if (!hfDescription.isEmpty() && StringMapper.equal("-",
                hfDescription.substring(hfDescription.length() - 1, hfDescription.length()))) {
            hfDescription = hfDescription.substring(0, hfDescription.length() - 1);
        }

        HealthFund hf = mReportValues.getHealthFund(actualOidHealthfund);

        if (StringMapper.equal(insuranceDues.getOidHealthFund(), actualOidHealthfund)) {
            sOCTBDBean.setKk_bezeichnung(hfDescription);

            sOCTBDBean.setRefereToHealthFundDescription(hfDescription);

            sOCTBDBean.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey()
                    + insuranceDues.getHfStdCompanyNo());
        } else {
            hfDescription = SOCDataSourceHelper.getHealthFundDescription(this, actualOidHealthfund);
            sOCTBDBean.setKk_bezeichnung(hfDescription);

            sOCTBDBean.setRefereToHealthFundDescription(hfDescription);

            sOCTBDBean.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey()
                    + SOCDataSourceHelper.getHealthFundStandardCompanyNumber(this, actualOidHealthfund));
        }
    }

    protected void setClassVariablesForWorking() throws BusinessDomainException {

        mCalculationStartDate = mReportHelper.getCalculationStartDate(mPCompanyForSettings.getCompanyFoundations(mForEffectiveDate,
                mListEndDate));
        mListFirstDate = DateHelper.before(mListFirstDate, mCalculationStartDate) ? mCalculationStartDate : mListFirstDate;
        mListEndDate = DateHelper.getLastDayOfMonth(mListFirstDate);
        mPCompanyLongDescription = getCompanyLongDescription(mOidPCompany);

        getHealthFundAllMinijobzentrale(mForEffectiveDate, mListEndDate);

        mCompHealthFundAllList = getListCompHealthFundAll(mUsedOidPCompanies, mForEffectiveDate, mCalculationStartDate,
                mListEndDate);

        mAssessmentMap = SOCDataSourceHelper.getHashMapAssessment();
    }
}
