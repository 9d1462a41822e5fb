package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvsending.TypeOfSendingEnum;
import com.dravodor.personnel.domain.deuv.mapper.TypeOfSendingEnumMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfBeitragEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfPaymentEnum;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.reports.ReportFirstFilterStruct;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.SOCRExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.persistency.deuv.deuvsending.DeuvsendingContainer;
import com.dravodor.personnel.persistency.deuv.deuvsending.IDeuvsendingDao;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Builds the data rows for the statement of contribution report.
 */
public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

    private static IDeuvsendingDao daoDeuvsending = (IDeuvsendingDao) UtilitiesManager.getBean("deuvsendingDao",
            IDeuvsendingDao.class);

    /**
     * true if way trough Zeitsteuerungsmodul, else false
     */
    protected boolean mBeitragssollermittlungVormonat = false;

    private String[] mUsedOidPCompanies;

    /**
     * Date from which the data is calculated
     */
    protected Date mCalculationStartDate;

    /**
     * Date for which the effective when retro calculation
     */
    protected Date mForEffectiveDate;

    /**
     * Date for which the valid Date when retro calculation
     */
    protected Date mForValidDate;

    /**
     * first date of the reporting period
     */
    protected Date mListFirstDate;

    /**
     * end date of the reporting period
     */
    protected Date mListEndDate;

    /**
     * enum object holding type of the sod report
     */
    protected StatementOfContributionTypeEnum typeOfStatementReportEnum;

    /**
     * selected healthfund from the print filterscreen
     */
    private String mFFSOidHealthFund = "";

    /**
     * description of the selected healthfund
     */
    private String mSelHFDes = "";

    /**
     * reportvalues garantees the current state of the reporting
     */
    protected ReportValues mReportValues;

    /**
     * if only the current months report is desired
     */
    private boolean mOnlyCurrentMonth = false;

    /**
     * List of all employee from the report
     */
    protected EmployeeForReport[] mEmployees;

    protected final ProgressBarUpdater mProgressBar;

    private void checkBeitragssollVormonat() throws BusinessDomainException {
        if (!mBeitragssollermittlungVormonat
                && typeOfStatementReportEnum == StatementOfContributionTypeEnum.SOCT_VorschauBeitragssollAufBasisVormonat) {
            throw SOCRExceptionMapper.makeNoCombinedSelectionVorschauAusBaisVMWithoutFlag();
        }
    }

    private void checkFirstFilterHealthFund(ReportFirstFilterStruct firstFilter)
            throws BusinessDomainException {
        if (firstFilter != null && !StringMapper.isNullString(firstFilter.oidHealthFund)) {
            mFFSOidHealthFund = firstFilter.oidHealthFund;
            HealthFundTP hFTP = getHealthFundTP(mFFSOidHealthFund, mForEffectiveDate, mForValidDate);
            if (hFTP == null) {
                throw SOCRExceptionMapper.makeNoHealthfundExistent();
            } else {
                mSelHFDes = hFTP.getShortDescription();
                if (StringMapper.isNullString(mSelHFDes)) {
                    throw SOCRExceptionMapper.makeNoHealthfundShortDescriptionExistent();
                }
                if (StringMapper.isNullString(hFTP.getStandardCompanyNumber())) {
                    throw SOCRExceptionMapper.makeNoHealthfundStandardCompanyNumberExistent();
                }
                mSelHFDes += hFTP.getStandardCompanyNumber();
            }
        }
    }

    protected boolean checkBeitragssollExistent() throws BusinessDomainException {
        if (typeOfStatementReportEnum == StatementOfContributionTypeEnum.SOCT_UebermitteltesBeitragssoll) {
            String message = isCompanyExsitentInDEUVSending(mUsedOidPCompanies, DateHelper.getFirstDayOfMonth(mForValidDate));
            if (message.length() > 0) {
                throw SOCRExceptionMapper.makeNoBeitragssollExistent(message);
            }
        }
        return false;
    }

    protected void setBSDescriptionTypeBDBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            Date forValidDate) {
        Iterator<StatementOfContributionTypeBDBean> reportTypeBDBeansIt = reportTypeBDBeansLi.iterator();
        while (reportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean typeBDBean = reportTypeBDBeansIt.next();
            if (!StringMapper.equal(typeBDBean.getBeitragsSollIstDescription(), "BSV")) {
                typeBDBean.setBeitragsSollIstDescription("BS ");
            }
            typeBDBean.setTypeOfBeitragEnum(TypeOfBeitragEnum.TOBE_B_SOLL);
            typeBDBean.setSortDateBSBI(forValidDate);
        }
    }

    protected void setBIDescriptionTypeBDBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi,
            Date forValidDate) {
        Iterator<StatementOfContributionTypeBDBean> reportTypeBDBeansIt = reportTypeBDBeansLi.iterator();
        while (reportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean typeBDBean = reportTypeBDBeansIt.next();
            typeBDBean.setBeitragsSollIstDescription("BI " + ReportHelper.getMonthDescription(new VDate(forValidDate).getMonth()));
            typeBDBean.setTypeOfBeitragEnum(TypeOfBeitragEnum.TOBE_B_IST);
            typeBDBean.setSortDateBSBI(forValidDate);
        }
    }

    private String isCompanyExsitentInDEUVSending(String[] oidPCompanies, Date monatValidDate) {
        String message = "";

        Criterion filterStructs = Restrictions.conjunction(new Criterion[]{
                                Restrictions.le("DATEOFSENDING", DateMapper.toString(DateHelper.getLastDayOfMonth(monatValidDate))),
                                Restrictions.ge("DATEOFSENDING", DateMapper.toString(DateHelper.getFirstDayOfMonth(monatValidDate))),
                                Restrictions.eq("TYPEOFSENDING", TypeOfSendingEnumMapper.toString(TypeOfSendingEnum.TOSE_BEITRAGSNACHWEIS)),
                                Restrictions.in("oidpcompany", oidPCompanies)});

        List<String> deuvSendingsList = new ArrayList<>();
        DeuvsendingContainer[] deuvSendings = daoDeuvsending.getRows(null, filterStructs);
        for (DeuvsendingContainer deuvSending : deuvSendings) {
            deuvSendingsList.add(deuvSending.oidpcompany);
        }
        for (String oidPCompany : oidPCompanies) {
            if (!deuvSendingsList.contains(oidPCompany)) {
                PCompany pCompany = new PCompany(oidPCompany);
                if (message.isBlank()) {
                    message = pCompany.getActiveCompanyFoundation().getFoundations().getShortDescription();
                } else {
                    message += "\n" + pCompany.getActiveCompanyFoundation().getFoundations().getShortDescription();
                }
            }
        }
        return message;
    }

    protected void getOverSteuerungsModulEmployeeBeans(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi)
            throws BusinessDomainException, PutDataException {
        setClassVariablesForWorking();
        Date vorMonatEffectiveDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
        Date vorMonatValidDate = DateHelper.yesterday(DateHelper.getFirstDayOfMonth(mForValidDate));
        Date vorMonatListFirstDate = DateHelper.getFirstDayOfMonth(vorMonatValidDate);
        vorMonatListFirstDate = DateHelper.before(vorMonatListFirstDate, mCalculationStartDate) ? mCalculationStartDate : vorMonatListFirstDate;
        Date vorMonatListEndDate = DateHelper.getLastDayOfMonth(vorMonatListFirstDate);


        if (typeOfStatementReportEnum == StatementOfContributionTypeEnum.SOCT_UebermitteltesBeitragssoll) {
            Date monatValidDate = DateHelper.getFirstDayOfMonth(mForValidDate);
            if (journalizedAll(mEmployees, vorMonatValidDate)) {
                if (DateHelper.between(vorMonatValidDate, vorMonatValidDate, mCalculationStartDate)) {
                    List<StatementOfContributionTypeBDBean> cfoeReportTypeBDBeansLi = new LinkedList<>();
                    getBSVMKrk(mEmployees, cfoeReportTypeBDBeansLi, vorMonatValidDate);
                    cfoeReportTypeBDBeansLi = filterHF_EmployeeBDBeanFromInsuranceDuesForReport(cfoeReportTypeBDBeansLi);
                    reportTypeBDBeansLi.addAll(cfoeReportTypeBDBeansLi);
                }
                for (int i = 0; i < mEmployees.length; ++i) {
                    EmployeeForReport currentEmployee = mEmployees[i];
                    if (mProgressBar != null) {
                        mProgressBar.update();
                    }
                    List<StatementOfContributionTypeBDBean> bsvmReportTypeBDBeansLi = new LinkedList<>();
                    if (DateHelper.before(mCalculationStartDate, vorMonatValidDate)) {
                        Conjunction filterStructs = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatListEndDate);
                        filterStructs = SOCDataSourceHelper.getEmployeeFilterStructs(filterStructs, currentEmployee.getOidEmployee(), currentEmployee.getOidPCompany());
                        bsvmReportTypeBDBeansLi = getTypeBDBeanFromInsuranceDues(filterStructs);

                        bsvmReportTypeBDBeansLi = filterHF_EmployeeBDBeanFromInsuranceDuesForReport(bsvmReportTypeBDBeansLi);
                        bsvmReportTypeBDBeansLi = keepNotEqualStornoNeuSOCTypeBDBeans(bsvmReportTypeBDBeansLi);
                        List<StatementOfContributionTypeBDBean> bivmReportTypeBDBeansLi = new LinkedList<>();
                        if (DateHelper.before(mCalculationStartDate, vorMonatValidDate)) {
                            Employee employee = mReportValues.getEmployee(currentEmployee.getOidEmployee());
                            if (DateHelper.afterOrEqual(DateHelper.getLastDayOfMonth(vorMonatListFirstDate), employee.getMinimumDateOfEntry())) {
                                getEmployeeBeansBI(bivmReportTypeBDBeansLi, currentEmployee,
                                        vorMonatEffectiveDate, vorMonatListFirstDate, vorMonatListEndDate);
                                getRueckrechnungsBeans(bivmReportTypeBDBeansLi, currentEmployee,
                                        vorMonatEffectiveDate, vorMonatValidDate, vorMonatListFirstDate, true);
                                setBIDescriptionTypeBDBeans(bivmReportTypeBDBeansLi, vorMonatValidDate);
                                bivmReportTypeBDBeansLi = keepNotEqualStornoNeuSOCTypeBDBeans(bivmReportTypeBDBeansLi);
                            }
                        }
                        if (!(bsvmReportTypeBDBeansLi.isEmpty() || bivmReportTypeBDBeansLi.isEmpty())) {
                            List<StatementOfContributionTypeBDBean> bsbiVMLi = keepNotEqualBiBsVmSOCTypeBDBeans(
                                    bsvmReportTypeBDBeansLi, bivmReportTypeBDBeansLi);
                            reportTypeBDBeansLi.addAll(bsbiVMLi);
                        } else {
                            reportTypeBDBeansLi.addAll(bsvmReportTypeBDBeansLi);
                            reportTypeBDBeansLi.addAll(bivmReportTypeBDBeansLi);
                        }
                    }
                    Conjunction filterStructs = SOCDataSourceHelper.getForActualMonthFilterStructs(monatValidDate);
                    filterStructs = SOCDataSourceHelper.getEmployeeFilterStructs(filterStructs, currentEmployee.getOidEmployee(), currentEmployee.getOidPCompany());
                    List<StatementOfContributionTypeBDBean> typeBDBeansLi = getTypeBDBeanFromInsuranceDues(filterStructs);
                    if (mBeitragssollermittlungVormonat) {
                        setLfdBSVFromInsuranceDues(typeBDBeansLi);
                    }
                    typeBDBeansLi = filterHF_EmployeeBDBeanFromInsuranceDuesForReport(typeBDBeansLi);
                    reportTypeBDBeansLi.addAll(typeBDBeansLi);
                }
            } else {
                throw SOCRExceptionMapper.makeEmployeeNotJournalizedLastMonth();
            }
        } else {
            if (DateHelper.between(vorMonatValidDate, vorMonatValidDate, mCalculationStartDate)
                    && !mOnlyCurrentMonth) {
                getBSVMKrk(mEmployees, reportTypeBDBeansLi, vorMonatValidDate);
            }
            for (int i = 0; i < mEmployees.length; ++i) {
                EmployeeForReport currentEmployee = mEmployees[i];
                if (mProgressBar != null) {
                    mProgressBar.update();
                }
                if (DateHelper.before(mCalculationStartDate, vorMonatValidDate)
                        && !mOnlyCurrentMonth) {
                    Conjunction filterStructs = SOCDataSourceHelper.getForActualMonthFilterStructs(vorMonatListEndDate);
                    filterStructs = SOCDataSourceHelper.getEmployeeFilterStructs(filterStructs, currentEmployee.getOidEmployee(), currentEmployee.getOidPCompany());
                    List<StatementOfContributionTypeBDBean> bsvmReportTypeBDBeansLi = getTypeBDBeanFromInsuranceDues(filterStructs);

                    bsvmReportTypeBDBeansLi = filterHF_EmployeeBDBeanFromInsuranceDuesForReport(bsvmReportTypeBDBeansLi);
                    bsvmReportTypeBDBeansLi = keepNotEqualStornoNeuSOCTypeBDBeans(bsvmReportTypeBDBeansLi);
                    Employee employee = mReportValues.getEmployee(currentEmployee.getOidEmployee());
                    if (DateHelper.afterOrEqual(DateHelper.getLastDayOfMonth(vorMonatListFirstDate), employee.getMinimumDateOfEntry())) {
                        List<StatementOfContributionTypeBDBean> bivmReportTypeBDBeansLi = new LinkedList<>();
                        getEmployeeBeansBI(bivmReportTypeBDBeansLi, currentEmployee,
                                vorMonatEffectiveDate, vorMonatListFirstDate, vorMonatListEndDate);
                        getRueckrechnungsBeans(bivmReportTypeBDBeansLi, currentEmployee,
                                vorMonatEffectiveDate, vorMonatValidDate, vorMonatListFirstDate, true);
                        setBIDescriptionTypeBDBeans(bivmReportTypeBDBeansLi, vorMonatValidDate);
                        bivmReportTypeBDBeansLi = keepNotEqualStornoNeuSOCTypeBDBeans(bivmReportTypeBDBeansLi);
                        List<StatementOfContributionTypeBDBean> bsbiVMLi = keepNotEqualBiBsVmSOCTypeBDBeans(
                                bsvmReportTypeBDBeansLi, bivmReportTypeBDBeansLi);
                        reportTypeBDBeansLi.addAll(bsbiVMLi);
                    }
                }
                List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi = new LinkedList<>();
                if (mBeitragssollermittlungVormonat
                        && typeOfStatementReportEnum == StatementOfContributionTypeEnum.SOCT_VorschauBeitragssollAufBasisVormonat
                        && DateHelper.before(currentEmployee.getDateOfEntry(), mListFirstDate)) {
                    managePaymentOfContributionWithPreviousMonth(aktualMonthReportTypeBDBeansLi, currentEmployee);
                } else {
                    getEmployeeBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                            mForEffectiveDate, mListFirstDate, mListEndDate, false);
                    getRueckrechnungsBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                            mForEffectiveDate, mForValidDate, mListFirstDate, false);
                }
                setBSDescriptionTypeBDBeans(aktualMonthReportTypeBDBeansLi, mForValidDate);
                reportTypeBDBeansLi.addAll(keepNotEqualStornoNeuSOCTypeBDBeans(aktualMonthReportTypeBDBeansLi));
            }
        }
    }

    protected void managePaymentOfContributionWithPreviousMonth(List<StatementOfContributionTypeBDBean> beansList,
            EmployeeForReport currentEmployee) throws BusinessDomainException {

        List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi = new LinkedList<>();
        if (DateHelper.beforeOrEqual(currentEmployee.getDateOfEntry(), mListEndDate)
                && (currentEmployee.getDateOfWithDrawal() == null
                || DateHelper.beforeOrEqual(mListFirstDate, currentEmployee.getDateOfWithDrawal()))) {
            getEmployeeBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                    mForEffectiveDate, mListFirstDate, mListEndDate, true);
            manageBSVBeans(beansList, aktualMonthReportTypeBDBeansLi);
        }
        aktualMonthReportTypeBDBeansLi = new LinkedList<>();
        getEmployeeBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                mForEffectiveDate, mListFirstDate, mListEndDate, false);
        includeOnlyEGABeans(beansList, aktualMonthReportTypeBDBeansLi);

        aktualMonthReportTypeBDBeansLi = new LinkedList<>();
        getRueckrechnungsBeans(aktualMonthReportTypeBDBeansLi, currentEmployee,
                mForEffectiveDate, mForValidDate, mListFirstDate, false);
        beansList.addAll(aktualMonthReportTypeBDBeansLi);
    }

    private void setLfdBSVFromInsuranceDues(List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi) {
        Iterator<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansIt = aktualMonthReportTypeBDBeansLi.iterator();
        while (aktualMonthReportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean sOCTypeBDBean = aktualMonthReportTypeBDBeansIt.next();
            if (sOCTypeBDBean.getTypeOfPaymentEnum() != TypeOfPaymentEnum.TOPE_EGA) {
                if (DateHelper.between(sOCTypeBDBean.getValidFromDate(), DateHelper.getFirstDayOfMonth(mCalculationStartDate),
                        DateHelper.getLastDayOfMonth(mCalculationStartDate))) {
                    sOCTypeBDBean.setBeitragsSollIstDescription("BS");
                }
                else {
                    sOCTypeBDBean.setBeitragsSollIstDescription("BSV");
                }
            }
        }
    }

    private void manageBSVBeans(List<StatementOfContributionTypeBDBean> beansList,
            List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi) {
        Iterator<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansIt = aktualMonthReportTypeBDBeansLi.iterator();
        while (aktualMonthReportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean sOCTypeBDBean = aktualMonthReportTypeBDBeansIt.next();
            Date validFromDate = DateHelper.getLastDayOfMonth(sOCTypeBDBean.getValidFromDate());
            String month = ReportHelper.getMonthDescription(new VDate(validFromDate).getMonth());
            String year = Integer.toString(new VDate(validFromDate).getYear());
            sOCTypeBDBean.setMonat_bezeichnung(month + " / " + year);
            sOCTypeBDBean.setMonth(validFromDate);
            sOCTypeBDBean.setSortDate(validFromDate);
            sOCTypeBDBean.setBeitragsSollIstDescription("BSV");
            beansList.add(sOCTypeBDBean);
        }
    }

    private void includeOnlyEGABeans(List<StatementOfContributionTypeBDBean> beansList,
            List<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansLi) {
        Iterator<StatementOfContributionTypeBDBean> aktualMonthReportTypeBDBeansIt = aktualMonthReportTypeBDBeansLi.iterator();
        while (aktualMonthReportTypeBDBeansIt.hasNext()) {
            StatementOfContributionTypeBDBean sOCTypeBDBean = aktualMonthReportTypeBDBeansIt.next();
            if (sOCTypeBDBean.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_EGA || sOCTypeBDBean.getTypeOfPaymentEnum() == TypeOfPaymentEnum.TOPE_MW_SW) {
                beansList.add(sOCTypeBDBean);
            }
        }
    }

}
