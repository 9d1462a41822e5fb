package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.EmployerBean;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

    private List<String> mNoInsuranceDataErrorList;
    /**
     * Foundations of the applied company
     */
    protected PCompany mPCompanyForSettings;
    /**
     * This attribute must be set when the report is used for a
     * consolidation company.
     *
     */
    protected boolean mIsConsolidation;
    /**
     * calculation start date used for retroactive corrections
     */
    protected Date mCalculationStartDate;
    /**
     * effective date for report
     */
    protected Date mForEffectiveDate;
    /**
     * valid date for report
     */
    protected Date mForValidDate;
    /**
     * last date for report
     */
    protected Date mListEndDate;
    /**
     * the ReportValues object for the report
     */
    protected ReportValues mReportValues;
    /**
     * bean to get employer informations
     */
    protected EmployerBean mEmployerBean = (EmployerBean) UtilitiesManager.getBean("employerBean", EmployerBean.class);

    /**
     * Fill the list reportTypeBDBeansLi with the wanted report beans
     *
     * @param reportTypeBDBeansLi
     * @param currentEmployee
     * @param reportEffectiveDate
     * @param reportListFirstDate
     * @param reportListEndDate
     * @throws BusinessDomainException
     */
    protected void getEmployeeBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            EmployeeForReport currentEmployee, Date reportEffectiveDate, Date reportListFirstDate,
            Date reportListEndDate, boolean basisVormonat) throws BusinessDomainException {
        // set start and end dates of the employee
        Date currentEmployeeFirstDate = currentEmployee.getDateOfEntry();
        Date currentEmployeeLastDate = currentEmployee.getDateOfWithDrawal();
        // set valid from date of employee
        Date currentValidFromDate = (DateHelper.before(reportListFirstDate, currentEmployeeFirstDate)
                ? currentEmployeeFirstDate : reportListFirstDate);
        // no end date - use the max date for further calculations
        currentEmployeeLastDate = (currentEmployeeLastDate == null) ? VDate.getDateMax() : currentEmployeeLastDate;
        // the employee had been withdrawn before the start date - so exit
        if (DateHelper.afterOrEqual(currentEmployeeLastDate, reportListFirstDate)) {
            String currentOidEmployee = currentEmployee.getOidEmployee();
            Date currentValidUntilDate = reportListEndDate;
            currentValidUntilDate = (DateHelper.before(currentValidUntilDate, currentEmployeeLastDate)
                    ? currentValidUntilDate : currentEmployeeLastDate);
            // some dates of the employee have the valid day as first day
            currentValidUntilDate = DateHelper.before(currentValidUntilDate, currentValidFromDate)
                    ? DateHelper.getLastDayOfMonth(currentValidFromDate) : currentValidUntilDate;
            // insurance data with valid from = employee.validFrom
            Insurance insurance = mReportValues.getInsurance(currentOidEmployee, reportEffectiveDate, currentValidFromDate);
            if (insurance == null) {
                // add error to list for printing after report run
                mNoInsuranceDataErrorList.add("Personalnummer: " //$NON-NLS-1$
                        + (mIsConsolidation ? currentEmployee.getPersonnelNumberForPrint() : currentEmployee.getPersonnelNumber())
                        + " Name: " + currentEmployee.getSurname()); //$NON-NLS-1$
            } else {
                // initiate employer bean
                mEmployerBean.setOidPCompany(currentEmployee.getOidPCompany());
                mEmployerBean.setEffectiveDate(mForEffectiveDate);
                mEmployerBean.setValidDate(currentValidUntilDate);
                mEmployerBean.setOidEmployee(currentEmployee.getOidEmployee());
                mEmployerBean.setOidPlant(currentEmployee.getOidPlant());
                mEmployerBean.createEmployerBean();
                // create here the employee specific report beans list
                LinkedList<EmployeeForSOCBean> sOCBansLi = new LinkedList<>();
                // initiate the boolean that controls the while loop
                boolean createSecondBean = false;
                do {
                    // short description of the employment plant
                    String plantShortDescrition = "";
                    // get plant for description
                    if (!StringMapper.isNullString(currentEmployee.getOidPlant())) {
                        // get the employee plant data at the start of the day
                        plantShortDescrition = mReportValues.getPlantShortDescription(
                                currentEmployee.getOidPlant(), mForEffectiveDate, mForValidDate);
                    }
                    // get next report bean
                    EmployeeForSOCBean employeeForSOCBean = new EmployeeForSOCBean(currentEmployee.getPersonnelNumber(),
                            currentEmployee.getSurname(), currentEmployee.getFirstname(), currentOidEmployee,
                            currentEmployee.getOidPCompany(), currentEmployee.getOidPlant(),
                            plantShortDescrition, reportEffectiveDate,
                            currentValidFromDate, currentValidUntilDate, currentValidFromDate,
                            currentValidFromDate, currentEmployee.getDateOfWithDrawal(),
                            currentEmployee.getDateOfEntry());
                    employeeForSOCBean.setBasisVormonat(basisVormonat);
                    // add the plant's oid to report bean for further calculations
                    if (!StringMapper.isNullString(currentEmployee.getOidPlant())) {
                        employeeForSOCBean.setOidPlantForLawArea(currentEmployee.getOidPlant());
                    }
                    // set use transition by 31.12.2022 if the insurance uses it and valid from lies in the transition period
                    if (insurance.getUseTransitionBy31122022()
                            && DateHelper.afterOrEqual(currentValidFromDate, new VDate(2022, 9, 1).getDate())
                            && DateHelper.beforeOrEqual(currentValidFromDate, new VDate(2023, 11, 1).getDate())) {
                        employeeForSOCBean.setUseTransitionBy31122022(true);
                    } // end if
                    getEmployeeProperties(employeeForSOCBean, insurance, createSecondBean);
                    // check if employee is to be respected in the proper report bean list
                    if (employeeToBeRespected(employeeForSOCBean)) {
                        // add proper list to employee
                        setForPropperEmployeeSOCBeanLi(employeeForSOCBean, sOCBansLi);
                    } // end if
                    if (!createSecondBean && employeeForSOCBean.isUseTransitionBy31122022()) {
                        createSecondBean = true;
                    } else {
                        createSecondBean = false;
                    } // end if
                    // end while, go through loop a second time if necessary
                } while (createSecondBean);
                // now add employee specific list to report list
                if (!sOCBansLi.isEmpty()) {
                    List<StatementOfContributionTypeBDBean> reportBeanLi =
                            getStatementOfContributionBDBeanList(sOCBansLi, false);
                    if (!reportBeanLi.isEmpty()) {
                        reportTypeBDBeansLi.addAll(reportBeanLi);
                    } // end if
                } // end if
            } // end if insurance is not null
        } // end if
    }

    /**
     * Method, that creates for the BI-report (report of payroll arrears for month)
     * the list of employee-beans
     *
     * @param reportTypeBDBeansLi
     * @param employeeForReport
     * @param reportEffectiveDate
     * @param reportListFirstDate
     * @param reportListEndDate
     * @throws BusinessDomainException
     */
    protected void getEmployeeBeansBI(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            EmployeeForReport employeeForReport, Date reportEffectiveDate, Date reportListFirstDate,
            Date reportListEndDate) throws BusinessDomainException {
        // date, from which Arrears are created
        Date calculationStartDate = mPCompanyForSettings
                .getCompanyFoundations(mForEffectiveDate, mListEndDate)
                .getCalculationStart();
        // only report from the calculation start on
        if (DateHelper.afterOrEqual(reportListFirstDate, calculationStartDate)) {
            Date dateOfEntry = employeeForReport.getDateOfEntry();
            // check employment dateOfEntry
            Employment employment = getEmployment(employeeForReport.getOidEmployee(), reportEffectiveDate,
                    reportListFirstDate);
            if (employment != null) {
                dateOfEntry = employment.getDateOfEntry();
            }
            // set start and end dates of the employee
            Date currentEmployeeFirstDate = DateHelper.before(reportListFirstDate, dateOfEntry)
                    ? dateOfEntry : reportListFirstDate;
            Date currentEmployeeLastDate = VDate.getDateMax();
            if ((employeeForReport.getDateOfWithDrawal() != null)
                    && DateHelper.afterOrEqual(employeeForReport.getDateOfWithDrawal(), reportListFirstDate)) {
                currentEmployeeLastDate = employeeForReport.getDateOfWithDrawal();
            }
            // set valid from date of employee
            Date currentValidFromDate = reportListFirstDate;
            // only employees not withdrawn before the list start
            if (DateHelper.afterOrEqual(currentEmployeeLastDate, reportListFirstDate)) {
                // set end date of employee
                Date currentValidUntilDate = reportListEndDate;
                currentValidUntilDate = (DateHelper.before(currentValidUntilDate, currentEmployeeLastDate)
                        ? currentValidUntilDate : currentEmployeeLastDate);
                // insurance data with validfrom = employee.validFrom
                Insurance insurance = mReportValues.getInsurance(employeeForReport.getOidEmployee(),
                        reportEffectiveDate, currentEmployeeFirstDate);
                String oidPlant = "";
                employment = mReportValues.getEmployeeEmploymentTP(employeeForReport.getOidEmployee(),
                        reportEffectiveDate, currentEmployeeFirstDate);
                if (employment != null) {
                    Plant plant = employment.getPlant();
                    if (plant != null) {
                        oidPlant = plant.getObjectid();
                    }
                }
                // check if insurance is not null
                if (insurance == null) {
                    // add error to list for printing after report run
                    mNoInsuranceDataErrorList.add("Personalnummer: " //$NON-NLS-1$
                            + (mIsConsolidation ? employeeForReport.getPersonnelNumberForPrint() : employeeForReport.getPersonnelNumber())
                            + " Name: " + employeeForReport.getSurname()); //$NON-NLS-1$
                } else {
                    // initiate employer bean
                    mEmployerBean.setOidPCompany(employeeForReport.getOidPCompany());
                    mEmployerBean.setEffectiveDate(reportEffectiveDate);
                    mEmployerBean.setValidDate(currentValidUntilDate);
                    mEmployerBean.setOidEmployee(employeeForReport.getOidEmployee());
                    mEmployerBean.setOidPlant(oidPlant);
                    mEmployerBean.createEmployerBean();
                    // create here the employee specific report beans list
                    LinkedList<EmployeeForSOCBean> sOCBansLi = new LinkedList<>();
                    // initiate the boolean that controls the while loop
                    boolean createSecondBean = false;
                    do {
                        // short description of the employment plant
                        String plantShortDescrition = "";
                        // get plant for description
                        if (!StringMapper.isNullString(oidPlant)) {
                            // get the employee plant data at the start of the day
                            plantShortDescrition = mReportValues.getPlantShortDescription(
                                    oidPlant, mForEffectiveDate, mForValidDate);
                        }
                        // get next report bean
                        EmployeeForSOCBean employeeForSOCBean = new EmployeeForSOCBean(
                                employeeForReport.getPersonnelNumber(),
                                employeeForReport.getSurname(), employeeForReport.getFirstname(),
                                employeeForReport.getOidEmployee(), employeeForReport.getOidPCompany(),
                                oidPlant, plantShortDescrition, reportEffectiveDate,
                                currentValidFromDate, currentValidUntilDate,
                                currentValidFromDate, currentEmployeeFirstDate,
                                employeeForReport.getDateOfWithDrawal(),
                                employeeForReport.getDateOfEntry());
                        // add the plant's oid to employee bean for further calculations
                        if (!StringMapper.isNullString(oidPlant)) {
                            employeeForSOCBean.setOidPlantForLawArea(oidPlant);
                        }
                        // set use transition by 31.12.2022 if the insurance uses it and valid from lies in the transition period
                        if (insurance.getUseTransitionBy31122022()
                                && DateHelper.afterOrEqual(currentValidFromDate, new VDate(2022, 9, 1).getDate())
                                && DateHelper.beforeOrEqual(currentValidFromDate, new VDate(2023, 11, 1).getDate())) {
                            employeeForSOCBean.setUseTransitionBy31122022(true);
                        } // end if
                        getEmployeeProperties(employeeForSOCBean, insurance, createSecondBean);

                        // check if employee is to be respected in the proper report bean list
                        if (employeeToBeRespected(employeeForSOCBean)) {
                            // add proper list to employee
                            setForPropperEmployeeSOCBeanLi(employeeForSOCBean, sOCBansLi);
                        } // end if
                        // end while, go through loop a second time if necessary
                        if (!createSecondBean && employeeForSOCBean.isUseTransitionBy31122022()) {
                            createSecondBean = true;
                        } else {
                            createSecondBean = false;
                        } // end if
                    } while (createSecondBean);
                    // now add employee specific list to report list
                    if (!sOCBansLi.isEmpty()) {
                        List<StatementOfContributionTypeBDBean> reportBeanLi =
                                getStatementOfContributionBDBeanList(sOCBansLi, true);
                        if (!reportBeanLi.isEmpty()) {
                            reportTypeBDBeansLi.addAll(reportBeanLi);
                        } // end if
                    } // end if
                } // end if insurance is not null
            } // end if employee still working
        } // end if after calculation start
    }

    /**
     * Extra special method for getting the Rueckrechnungs-beans (The retroactive corrections) for
     * the employee
     *
     * @param reportTypeBDBeansLi
     * @param currentEmployee
     * @param reportEffectiveDate
     * @param reportValidDate
     * @param listFirstDate
     * @param isBI
     * @throws BusinessDomainException
     */
    protected void getRueckrechnungsBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            EmployeeForReport currentEmployee, Date reportEffectiveDate, Date reportValidDate,
            Date listFirstDate, boolean isBI) throws BusinessDomainException {
        /*
         * First check if effective date and valid date differ, if yes
         * no Rueckrechnungen possible
         */
        if (DateHelper.equal(reportEffectiveDate, reportValidDate)) {
            // get possible RR-date
            Date retroactiveCorrectionDate =
                    ReportEmployeesHandlingHelper.getRetroactiveCorrectionDate(
                            new String[]{currentEmployee.getOidEmployee()},
                            reportEffectiveDate, listFirstDate, mCalculationStartDate);

            if (retroactiveCorrectionDate != null) {
                // possible start date of RR
                Date retroactiveCorrectionValidFrom = DateHelper.getFirstDayOfMonth(retroactiveCorrectionDate);
                // end of RR
                Date lastRRMonth = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(reportValidDate));
                // effective date of the old values
                Date oldEffectiveDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(reportEffectiveDate));
                while (DateHelper.beforeOrEqual(retroactiveCorrectionValidFrom, lastRRMonth)) {
                    // create two lists for the employee-beans
                    LinkedList<EmployeeForSOCBean> sOCBeansNewLi = new LinkedList<>();
                    LinkedList<EmployeeForSOCBean> sOCBeansOldLi = new LinkedList<>();
                    // get all necessary dates of RR
                    RetroActiveDates retroActiveDates = getRetroActiveDates(currentEmployee.getOidEmployee(),
                            oldEffectiveDate, reportEffectiveDate, retroactiveCorrectionValidFrom);
                    if (retroActiveDates.getNewValidFrom() != null) {
                        // insurance of the new values
                        Insurance insuranceRA = mReportValues.getInsurance(currentEmployee.getOidEmployee(),
                                reportEffectiveDate, retroActiveDates.getNewValidFrom());
                        // check if insurance is not null
                        if (insuranceRA != null) {
                            // the boolean to control a second while loop
                            boolean createSecondBean = false;
                            do {
                                // oid of retroactive plant
                                String newOidPlant = "";
                                // description of retroactive plant
                                String newPlantDescription = "";
                                // employment of retroactive correction
                                Employment newEmploymnet = retroActiveDates.getNewEmployment();
                                Plant plant = null;
                                plant = newEmploymnet.getPlant();
                                if (plant != null) {
                                    newOidPlant = plant.getObjectid();
                                    newPlantDescription = mReportValues.getPlantShortDescription(
                                            newOidPlant, mForEffectiveDate, mForValidDate);
                                }
                                // employee-bean with all necessary values
                                EmployeeForSOCBean employeeForSOCBeanNew = new EmployeeForSOCBean(
                                        currentEmployee.getPersonnelNumber(), currentEmployee.getSurname(),
                                        currentEmployee.getFirstname(), currentEmployee.getOidEmployee(),
                                        currentEmployee.getOidPCompany(), newOidPlant, newPlantDescription,
                                        reportEffectiveDate, retroActiveDates.getNewValidFrom(),
                                        retroActiveDates.getNewValidUntil(), listFirstDate,
                                        retroActiveDates.getNewValidFrom(),
                                        currentEmployee.getDateOfWithDrawal(),
                                        currentEmployee.getDateOfEntry());
                                mEmployerBean.setOidPCompany(currentEmployee.getOidPCompany());
                                mEmployerBean.setEffectiveDate(mForEffectiveDate);
                                mEmployerBean.setValidDate(retroActiveDates.getNewValidUntil());
                                mEmployerBean.setOidEmployee(currentEmployee.getOidEmployee());
                                mEmployerBean.setOidPlant(newOidPlant);
                                mEmployerBean.createEmployerBean();
                                if (plant != null) {
                                    employeeForSOCBeanNew.setOidPlantForLawArea(plant.getObjectid());
                                }
                                // set use transition by 31.12.2022 if the insurance uses it and valid from lies in the transition period
                                if (insuranceRA.getUseTransitionBy31122022()
                                        && DateHelper.afterOrEqual(retroActiveDates.getNewValidFrom(), new VDate(2022, 9, 1).getDate())
                                        && DateHelper.beforeOrEqual(retroActiveDates.getNewValidFrom(), new VDate(2023, 11, 1).getDate())) {
                                    employeeForSOCBeanNew.setUseTransitionBy31122022(true);
                                } // end if
                                getEmployeeProperties(employeeForSOCBeanNew, insuranceRA, createSecondBean);
                                // check if employee is to be respected in the proper report bean list
                                if (employeeToBeRespected(employeeForSOCBeanNew)) {
                                    // add proper list to employee
                                    setForPropperEmployeeSOCBeanLi(employeeForSOCBeanNew, sOCBeansNewLi);
                                } // end if

                                // end while, go through loop a second time if necessary
                                if (!createSecondBean && employeeForSOCBeanNew.isUseTransitionBy31122022()) {
                                    createSecondBean = true;
                                } else {
                                    createSecondBean = false;
                                } // end if
                            } while (createSecondBean);
                        } // end if
                    } // end if new validfrom != null

                    // second list of reportBeanes
                    if (retroActiveDates.getOldValidFrom() != null) {
                        // insurance of the old values
                        Insurance insuranceRA = mReportValues.getInsurance(currentEmployee.getOidEmployee(),
                                oldEffectiveDate, retroActiveDates.getOldValidFrom());
                        // check if insurance is not null
                        if (insuranceRA != null) {
                            // the boolean to control a second while loop
                            boolean createSecondBean = false;
                            do {
                                // oid of old plant
                                String oldOidPlant = "";
                                // description of old plant
                                String oldPlantDescription = "";
                                // employment of old values
                                Employment oldEmploymnet = retroActiveDates.getOldEmployment();
                                Plant plant = null;
                                plant = oldEmploymnet.getPlant();
                                if (plant != null) {
                                    oldOidPlant = plant.getObjectid();
                                    oldPlantDescription = mReportValues.getPlantShortDescription(
                                            oldOidPlant, mForEffectiveDate, mForValidDate);
                                }
                                // employee-bean with all necessary values
                                EmployeeForSOCBean employeeForSOCBeanOld = new EmployeeForSOCBean(
                                        currentEmployee.getPersonnelNumber(), currentEmployee.getSurname(),
                                        currentEmployee.getFirstname(), currentEmployee.getOidEmployee(),
                                        currentEmployee.getOidPCompany(), oldOidPlant, oldPlantDescription,
                                        oldEffectiveDate, retroActiveDates.getOldValidFrom(),
                                        retroActiveDates.getOldValidUntil(), listFirstDate,
                                        retroActiveDates.getOldValidFrom(),
                                        currentEmployee.getDateOfWithDrawal(),
                                        currentEmployee.getDateOfEntry());
                                mEmployerBean.setOidPCompany(currentEmployee.getOidPCompany());
                                mEmployerBean.setEffectiveDate(oldEffectiveDate);
                                mEmployerBean.setValidDate(retroActiveDates.getOldValidUntil());
                                mEmployerBean.setOidEmployee(currentEmployee.getOidEmployee());
                                mEmployerBean.setOidPlant(oldOidPlant);
                                mEmployerBean.createEmployerBean();
                                if (plant != null) {
                                    employeeForSOCBeanOld.setOidPlantForLawArea(plant.getObjectid());
                                }
                                // set use transition by 31.12.2022 if the insurance uses it and valid from lies in the transition period
                                if (insuranceRA.getUseTransitionBy31122022()
                                        && DateHelper.afterOrEqual(retroActiveDates.getOldValidFrom(), new VDate(2022, 9, 1).getDate())
                                        && DateHelper.beforeOrEqual(retroActiveDates.getOldValidFrom(), new VDate(2023, 11, 1).getDate())) {
                                    employeeForSOCBeanOld.setUseTransitionBy31122022(true);
                                } // end if
                                getEmployeeProperties(employeeForSOCBeanOld, insuranceRA, createSecondBean);
                                // check if employee is to be respected in the proper report bean list
                                if (employeeToBeRespected(employeeForSOCBeanOld)) {
                                    // add proper list to employee
                                    setForPropperEmployeeSOCBeanLi(employeeForSOCBeanOld, sOCBeansOldLi);
                                } // end if
                                // end while, go through loop a second time if necessary
                                if (!createSecondBean && employeeForSOCBeanOld.isUseTransitionBy31122022()) {
                                    createSecondBean = true;
                                } else {
                                    createSecondBean = false;
                                } // end if
                            } while (createSecondBean);
                        } // end if insuranceRA != null
                    } // end if old validfrom != null

                    // now create the real report-beans with the lists of EmployeeForSOCBeans
                    // first give new-report-bean to report list
                    if (!sOCBeansNewLi.isEmpty() && sOCBeansOldLi.isEmpty()) {
                        List<StatementOfContributionTypeBDBean> newReportBeanLi = getStatementOfContributionBDBeanList(sOCBeansNewLi, isBI);
                        // set the type of bean to end for report
                        setNewTypeBean(newReportBeanLi);
                        reportTypeBDBeansLi.addAll(newReportBeanLi);
                    } // end if
                    // second give old-report-bean to report list
                    if (sOCBeansNewLi.isEmpty() && !sOCBeansOldLi.isEmpty()) {
                        List<StatementOfContributionTypeBDBean> oldReportBeanLi = getStatementOfContributionBDBeanList(sOCBeansOldLi, isBI);
                        // set the type of bean to end for report
                        setOldTypeBean(oldReportBeanLi);
                        reportTypeBDBeansLi.addAll(oldReportBeanLi);
                    }
                    // third compare new- and old-report-beans and give all to report list
                    if (!sOCBeansNewLi.isEmpty() && !sOCBeansOldLi.isEmpty()) {
                        List<StatementOfContributionTypeBDBean> newReportTypeBeanLi = getStatementOfContributionBDBeanList(sOCBeansNewLi, isBI);
                        List<StatementOfContributionTypeBDBean> oldReportTypeBeanLi = getStatementOfContributionBDBeanList(sOCBeansOldLi, isBI);
                        List<StatementOfContributionTypeBDBean> reportTypeBeanAllLi = comperatorOldNew(newReportTypeBeanLi, oldReportTypeBeanLi);
                        if (!reportTypeBeanAllLi.isEmpty()) {
                            reportTypeBDBeansLi.addAll(reportTypeBeanAllLi);
                        } // end if
                    }
                    // move on to the first day of the next month
                    retroactiveCorrectionValidFrom = DateHelper.tomorrow(
                            DateHelper.getLastDayOfMonth(retroactiveCorrectionValidFrom));
                } // end while
            } // end if retroactiveCorrectionDate is not null
        } // end if effectivedate equal validdate
    }
}
