package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.branerix.igf.core.util.CloneUtils;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.reports.library.ReportDateComparator;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.ComphealthfunallContainer;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/**
 * Data source for the statement of contribution report.
 */
public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource
{
    /**
     * if the settings for the report are set to pro Company, instead of pro plant, the
     * legarea will be overridden by the oidplant in EFR
     */
    private boolean mStatementOfContributionProCompany = false;
    private String mMinijobZentraleDescription = "";
    private String mMinijobZDesBetriebsnummer = "";
    /** oid of the Minijobzentrale for this customer depending on oidpcompany */
    protected String mMinijobZentraleOidHealthFund = "";

    /**
     * contains the standardcompanynumber of BuGfw of the healthfund for minijobzentrale.
     */
    protected String mMinijobZentraleNumber = "";
    private List<ComphealthfunallContainer> mCompHealthFundAllList = new LinkedList<ComphealthfunallContainer>();

    /** an additional reportvalues to give the reportblocks more flexibility in getting the data */
    protected ReportValues mReportValues;

    class StringComparator implements Comparator<String>
    {
        private final boolean mAscSort;

        public StringComparator(boolean asc)
        {
            mAscSort = asc;
        }

        @Override
        public int compare(String vpk1, String vpk2)
        {
            int comp = 0;

            comp = StringMapper.compareTo(vpk1, vpk2);

            if (!mAscSort)
            {
                comp *= -1;
            }

            return comp;
        }
    }

    /**
     * Gets all leh assessment settinges for one employee.<br>
     * Determines for employee number which beside : ArbeitgeberUmlage and
     * HealthFundAssessment has to be used.<br> Also determines the standarcompanynumber
     * which is needed.
     * <br>  BE CAREFUL: in Some cases this method sets empty values for mandatory fields
     * of the employeeForSocBean<br>
     *
     * @param employeeForSOCBean
     * @param forEffectiveDate   minimum effective date of this leh
     * @param forValidDate       maximum effective date of this leh
     * @param insurance          according to employeeForSOCBean
     * @param assessmentHF       according to employeeForSOCBean+insurance
     *
     * @throws BusinessDomainException
     */

    private void getEmployeeAssessmentSettinges(EmployeeForSOCBean employeeForSOCBean, Date forEffectiveDate,
                                                Date forValidDate, Insurance insurance, HealthFund assessmentHF)
        throws BusinessDomainException
    {
        if (assessmentHF != null)
        {
            if (!StringMapper.equal(assessmentHF.getObjectid(), employeeForSOCBean.getInsuranceOidhealthfund()))
            {
                getEmployeeAssessmentComhealthFund(employeeForSOCBean, forValidDate, assessmentHF.getObjectid());
            }

            setEmployeeForSOCBeanHealthFundAssessmentSettings(employeeForSOCBean, forEffectiveDate, forValidDate,
                                                              assessmentHF);
            employeeForSOCBean.setTypeOfAssessmentDuty(insurance.getAssessmentDuty()
                                                                .value());
        }
        else
        {
            ComphealthfunallContainer comphealthfunallData = null;
            HealthFund plantAssessmentHF = null;

            if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant()))
            {
                PlantSettings plantSettings = mReportValues.getPlantSettings(employeeForSOCBean.getOidPlant(),
                                                                             forEffectiveDate, forValidDate);

                if (plantSettings == null)
                {
                    throw ReportExceptionMapper.makePlantSettingsMissingDomainException();
                }

                plantAssessmentHF = mReportValues.getRateAssessmentAccomplishingHealthFund(employeeForSOCBean
                                                                                               .getOidPlant(),
                                                                                           forEffectiveDate,
                                                                                           forValidDate);

                // getting from comphealthfundall with assessments
                if (plantAssessmentHF != null)
                {
                    comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList,
                                                                                          employeeForSOCBean
                                                                                              .getOidPlant(),
                                                                                          plantAssessmentHF
                                                                                              .getObjectid(),
                                                                                          forValidDate);

                    if (comphealthfunallData != null)
                    {
                        employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
                        employeeForSOCBean.setAssessmentHealthFundToPlan(true);
                        employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPlant());
                        setEmployeeForSOCBeanHealthFundAssessmentSettings(employeeForSOCBean, forEffectiveDate,
                                                                          forValidDate, plantAssessmentHF);
                        employeeForSOCBean.setAssessmentArbeitgeberDescription(employeeForSOCBean.getPlantDescription());

                        employeeForSOCBean.setTypeOfAssessmentDuty(insurance.getAssessmentDuty()
                                                                            .value());
                        employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
                    }
                }

                // getting from comphealthfund
                if (StringMapper.isNullString(employeeForSOCBean.getAssessmentAccountnumber()) && plantAssessmentHF
                                                                                                     != null)
                {
                    comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "",
                                                                                          plantAssessmentHF
                                                                                              .getObjectid(),
                                                                                          forValidDate);

                    if (comphealthfunallData != null)
                    {
                        // there are no standard company numbers for health funds, but we need
                        //every time in the jasper design a complete string, so the standardcompanynumber
                        //will always be the one from the plant as we know that in this case one of
                        // both has a standardcompanynumber on a propper localfs

                        employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
                        employeeForSOCBean.setAssessmentHealthFundToPlan(false);
                        employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPCompany());
                        setEmployeeForSOCBeanHealthFundAssessmentSettings(employeeForSOCBean, forEffectiveDate,
                                                                          forValidDate, plantAssessmentHF);
                        employeeForSOCBean
                            .setAssessmentArbeitgeberDescription(getCompanyLongDescription(
                                employeeForSOCBean.getOidPCompany()));

                        employeeForSOCBean.setTypeOfAssessmentDuty(insurance.getAssessmentDuty()
                                                                            .value());
                        employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
                    }
                }
            }

            if (StringMapper.isNullString(employeeForSOCBean.getOidPlant()) || StringMapper.isNullString(
                employeeForSOCBean.getAssessmentAccountnumber()))
            {
                HealthFund pCompanyAssessmentHF = null;
                comphealthfunallData = null;

                if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant()))
                {
                    // if not for zvt it will be referto anyway
                    employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                    employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                    employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                    employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                    employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                    employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
                }

                CompanySettings companySettings = mReportValues.getCompanySettings(employeeForSOCBean.getOidPCompany(),
                                                                                   forEffectiveDate, forValidDate);

                if (companySettings == null)
                {
                    throw ReportExceptionMapper.makeCompanySettingsMissingDomainException();
                }

                pCompanyAssessmentHF = mReportValues.getCompanyRateAssessmentAccomplishingHealthFund(
                    employeeForSOCBean.getOidPCompany(), forEffectiveDate, forValidDate);

                if (pCompanyAssessmentHF != null)
                {
                    comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "",
                                                                                          pCompanyAssessmentHF
                                                                                              .getObjectid(), forValidDate);

                    if (comphealthfunallData != null)
                    {
                        employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
                        employeeForSOCBean.setAssessmentHealthFundToPlan(false);
                        employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPCompany());
                        setEmployeeForSOCBeanHealthFundAssessmentSettings(employeeForSOCBean, forEffectiveDate,
                                                                          forValidDate, pCompanyAssessmentHF);
                        employeeForSOCBean
                            .setAssessmentArbeitgeberDescription(getCompanyLongDescription(
                                employeeForSOCBean.getOidPCompany()));
                        employeeForSOCBean.setTypeOfAssessmentDuty(insurance.getAssessmentDuty()
                                                                            .value());
                        employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
                    }
                }

                if (comphealthfunallData == null)
                {
                    //healtfund assessment and/or the employers standardcompanynumber is missing
                    throw ReportExceptionMapper.makeHealthfundAssessmentMissingDomainException(employeeForSOCBean,
                                                                                               forValidDate);
                }
            }
        }

        // for pro plant and pro company list

        if (mStatementOfContributionProCompany && !StringMapper.isNullString(
            employeeForSOCBean.getOidPlantForLawArea()))
        {
            employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
            employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
        }

        if (StringMapper.isNullString(employeeForSOCBean.getPlantLawArea()))
        {
            employeeForSOCBean.setPlantLawArea(getLawAreaCompany());

            employeeForSOCBean.setPlantStdCompanyNumber(getCompanyStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getCompanyDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getCompanyCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getCompanyPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getCompanyStrNr());
        }
    }

    /** gets the data for comphealthfundall to set the settings for whom to pay and on */

    private void getEmployeeAssessmentComhealthFund(EmployeeForSOCBean employeeForSOCBean, Date forValidDate,
                                                    String oidHealthFund)
        throws BusinessDomainException
    {
        if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant()))
        {
            ComphealthfunallContainer comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(
                mCompHealthFundAllList, employeeForSOCBean.getOidPlant(), oidHealthFund, forValidDate);

            if (comphealthfunallData != null)
            {
                employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
                employeeForSOCBean.setAssessmentHealthFundToPlan(true);
                employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPlant());
                employeeForSOCBean.setAssessmentArbeitgeberDescription(employeeForSOCBean.getPlantDescription());
                employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
            }
        }

        if (StringMapper.isNullString(employeeForSOCBean.getAssessmentAccountnumber()))
        {
            ComphealthfunallContainer comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(
                mCompHealthFundAllList, "", oidHealthFund, forValidDate);

            if (comphealthfunallData == null)
            {
                throw ReportExceptionMapper.makeHealthfundAssessmentMissingDomainException(employeeForSOCBean,
                                                                                           forValidDate);
            }

            employeeForSOCBean.setAssessmentAccountnumber(employeeForSOCBean.getPlantStdCompanyNumber());
            employeeForSOCBean.setAssessmentHealthFundToPlan(false);
            employeeForSOCBean.setOidArbeitgeberAssessment(employeeForSOCBean.getOidPCompany());
            employeeForSOCBean
                .setAssessmentArbeitgeberDescription(getCompanyLongDescription(employeeForSOCBean.getOidPCompany()));
            employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);
        }
    }

    /**
     * gets the data from comphealthfundall with respect to the BuGA: the employer to refer to
     * is the plant if an entry for the plant exists, otherwise the company.
     *
     * @param employeeForSOCBean
     * @param forValidDate
     * @param oidHealthFund
     *
     * @throws BusinessDomainException
     */

    private void getBundesKnappschaftComhealthFund(EmployeeForSOCBean employeeForSOCBean, Date forValidDate,
                                                   String oidHealthFund)
        throws BusinessDomainException
    {
        ComphealthfunallContainer comphealthfunallData = null;

        if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant()))
        {
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList,
                                                                                  employeeForSOCBean.getOidPlant(),
                                                                                  oidHealthFund, forValidDate);

            if (comphealthfunallData != null)
            {
                employeeForSOCBean.setReferToPLant(true);
                employeeForSOCBean.setReferToOidArbeitgeber(employeeForSOCBean.getOidPlant());
                employeeForSOCBean.setReferToArbeitgeberDescription(employeeForSOCBean.getPlantDescription());
            }
        }

        if (comphealthfunallData == null)
        {
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "",
                                                                                  oidHealthFund, forValidDate);

            if (comphealthfunallData == null)
            {
                throw ReportExceptionMapper.makeHealthfundAssessmentMissingDomainException(employeeForSOCBean,
                                                                                           forValidDate);
            }

            employeeForSOCBean.setReferToPLant(false);
            employeeForSOCBean.setReferToOidArbeitgeber(employeeForSOCBean.getOidPCompany());
            employeeForSOCBean
                .setReferToArbeitgeberDescription(getCompanyLongDescription(employeeForSOCBean.getOidPCompany()));
        }
    }

    /**
     * Sets the refer-to settings of the Minijobzentrale for the employee.
     *
     * @param employeeForSOCBean
     * @param forValidDate
     *
     * @throws BusinessDomainException
     */
    private void getEmployeeGfBSettings(EmployeeForSOCBean employeeForSOCBean, Date forValidDate)
        throws BusinessDomainException
    {
        getBundesKnappschaftComhealthFund(employeeForSOCBean, forValidDate, mMinijobZentraleOidHealthFund);
        employeeForSOCBean.setReferToHealthFundStdCompanyNr(mMinijobZentraleNumber);
        employeeForSOCBean.setRefereToOidHealthFund(mMinijobZentraleOidHealthFund);
        getForOverrideGfBBuKnaDescription(employeeForSOCBean);
    }

    protected void getForOverrideGfBBuKnaDescription(EmployeeForSOCBean employeeForSOCBean)
    {
        employeeForSOCBean.setRefereToHealthFundDescription(mMinijobZentraleDescription);
        employeeForSOCBean.setReferForSortHealthFundDescritionStdCompanyNr(mMinijobZDesBetriebsnummer);
    }

    /** helperstuff to set the shortdescription for sorting and everything else according to the assessementHF */

    private void setEmployeeForSOCBeanHealthFundAssessmentSettings(EmployeeForSOCBean employeeForSOCBean,
                                                                   Date forEffectiveDate, Date forValidDate,
                                                                   HealthFund assessmentHF)
        throws BusinessDomainException
    {
        String oidHealthFund = assessmentHF.getObjectid();
        String shortdescription = getHFShortDescription(oidHealthFund, forEffectiveDate, forValidDate);
        String hFKey = assessmentHF.getDomainKey();
        String standardcompanynumber = getStandardCompanyNumber(oidHealthFund, forEffectiveDate, forValidDate);

        employeeForSOCBean.setAssessmentHealthFundDesciption(shortdescription);
        employeeForSOCBean.setAssessmentStandardCompanyNumber(standardcompanynumber);
        employeeForSOCBean.setForSortAssessmentHFDescritionStdCompanyNr(hFKey + standardcompanynumber);
        employeeForSOCBean.setOidAssesmentHealthFund(oidHealthFund);
    }

    /**
     * because the tryrgroups are not collected just at the employeenumber the whole
     * employees assigned to the documents has to be processed to a list which can be given to the jasperdesign<br>
     * structure : pcompany plant healthfund eressionkey datemonthbsbi statuscategory effectivedateemployee list of
     * those comprehenstill
     */
    private List<StatementOfContributionTypeBDBean> setForPropperEmployeeSOCBean(Iterator<StatementOfContributionTypeBDBean> sOCTypeBeanIt)
        throws BusinessDomainException
    {
        Map<String, Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>> pCompanyPlantEFRMap
            = new HashMap<String, Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>>();

        setForPropperEmployeeHashMap(sOCTypeBeanIt, pCompanyPlantEFRMap);

        List<StatementOfContributionTypeBDBean> pCompanyPlantEFRLi = new LinkedList<StatementOfContributionTypeBDBean>();
        setForPropperEmployeeList(pCompanyPlantEFRMap, pCompanyPlantEFRLi);

        return pCompanyPlantEFRLi;
    }

    /**
     * transfers the hash map structure to a list which can be transfered to the jasper design and is resort in all possible ways
     * @see #setForPropperEmployeeSOCBean(java.util.Iterator) for structure
     *
     *  @param pCompanyPlantEFRMap structure : pcompany plant healthfund eressionkey
     *        datemonthbsbi statuscategory effectivedateemployee list of those
     *        comprehenstill
     *  @param pCompanyPlantEFRLi out param for the output
     */
    private void setForPropperEmployeeList(Map<String, Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>> pCompanyPlantEFRMap,
                                           List<StatementOfContributionTypeBDBean> pCompanyPlantEFRLi)
    {
        Iterator<String> plantMapIt = ReportHelper.getIteratorFromHashMap(pCompanyPlantEFRMap.keySet());

        while (plantMapIt.hasNext())
        {
            String key0 = plantMapIt.next();
            Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>> healthFundMap = pCompanyPlantEFRMap
                .get(key0);
            Iterator<String> healthFundIt = ReportHelper.getIteratorFromHashMap(healthFundMap.keySet());

            while (healthFundIt.hasNext())
            {
                String key1 = healthFundIt.next();
                Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>> listTypeMap = healthFundMap
                    .get(key1);
                Iterator<String> listTypeIt = ReportHelper.getIteratorFromHashMap(listTypeMap.keySet());

                while (listTypeIt.hasNext())
                {
                    String key2 = listTypeIt.next();
                    Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>> personnelNumberMap = listTypeMap
                        .get(key2);
                    List<String> personnelNumberIntegerLi = new LinkedList<String>(personnelNumberMap.keySet());
                    Collections.sort(personnelNumberIntegerLi, new StringComparator(true));
                    Iterator<String> personnelNumberIt = personnelNumberIntegerLi.iterator();

                    while (personnelNumberIt.hasNext())
                    {
                        String key3 = personnelNumberIt.next();
                        Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>> monthBSBIMap = personnelNumberMap
                            .get(key3);
                        List<Date> dateMonthBSBILi = new LinkedList<Date>(monthBSBIMap.keySet());
                        Collections.sort(dateMonthBSBILi, new ReportDateComparator(true));
                        Iterator<Date> dateMonthBSBIIt = dateMonthBSBILi.iterator();

                        while (dateMonthBSBIIt.hasNext())
                        {
                            Date keyMonthBSBI = dateMonthBSBIIt.next();
                            Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>> typeBIBSMap = monthBSBIMap
                                .get(keyMonthBSBI);
                            List<String> liLi = new LinkedList<String>(typeBIBSMap.keySet());
                            Collections.sort(liLi, new StringComparator(false));
                            Iterator<String> typeBIBSIt = liLi.iterator();

                            while (typeBIBSIt.hasNext())
                            {
                                String keyType = typeBIBSIt.next();
                                Map<Date, List<StatementOfContributionTypeBDBean>> dateMap = typeBIBSMap.get(keyType);
                                List<Date> dateLi = new LinkedList<Date>(dateMap.keySet());
                                Collections.sort(dateLi, new ReportDateComparator(true));
                                Iterator<Date> dateIt = dateLi.iterator();

                                while (dateIt.hasNext())
                                {
                                    Date keySortDate = dateIt.next();
                                    List<StatementOfContributionTypeBDBean> statusLi = dateMap.get(keySortDate);

                                    if (statusLi.size() > 1)
                                    {
                                        Collections.sort(statusLi,
                                                         new SOCTypeBeanComparator(new int[] {7, 8}));
                                        pCompanyPlantEFRLi.addAll(CloneUtils.clone(statusLi));
                                    }
                                    else
                                    {
                                        pCompanyPlantEFRLi.addAll(CloneUtils.clone(statusLi));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
