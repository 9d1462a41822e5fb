package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.global.healthfundtp.assessment.AssessmentContainer;
import com.dravodor.personnel.persistency.global.lumpsumitaxall.LumpsumitaxallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

    private static ICalculationbasicDao daoCalculationbasic =
        (ICalculationbasicDao) UtilitiesManager.getBean("calculationbasicDao", ICalculationbasicDao.class);

    protected boolean mIsConsolidation = false;

    protected Date mForEffectiveDate;

    protected Date mForValidDate;

    protected Date mListFirstDate;

    protected Date mListEndDate;

    private Date mKleinsteRueckrechnungsmonatKrankenkasse;

    protected String mMinijobZentraleNumber = "";

    private Map<String,List<AssessmentContainer>> mAssessmentMap = new HashMap<String,List<AssessmentContainer>>();

    protected StatementOfContributionTypeBDBean mSOCTypeBDBean = null;

    protected List<StatementOfContributionHealthFundBean> mHealthFundCollection = new LinkedList<StatementOfContributionHealthFundBean>();

    protected List<StatementOfContributionHealthFundAssessmentBean> mHealthFundAssessmentCollection = new LinkedList<StatementOfContributionHealthFundAssessmentBean>();

    protected List<StatementOfContributionGlobalSocialInsuranceBean> mGlobalSocialInsuranceCollection = new LinkedList<StatementOfContributionGlobalSocialInsuranceBean>();

    protected List<StatementOfContributionTaxBean> mTaxCollection = new LinkedList<StatementOfContributionTaxBean>();

    private final List<StatementOfContributionTypeBean> mTypeInsuredCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeLowIncomeEarnerInsuredCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageMIT_VERZICHTCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageNUR_AVCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeFlexibleZoneLowWageCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeInsignificatnEmploymentCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeVoluntaryInsuranceCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeLibleAssessmentCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeExemptFromCompulsaryInsuranceCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeNoIncomeEmployeeCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeKUGCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeVortragBeitragsdifferenzCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeAltersteilzeittCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeTransitionAreaCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeTransitionAreaNUR_AVCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionTypeBean> mTypeFiktive100AGCollection = new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionSummBean> mSummCollection = new LinkedList<StatementOfContributionSummBean>();

    private final Map<String,String> mEmployeeCorrectionMap = new HashMap<String,String>();

    protected ReportValues mReportValues;

    private boolean mWithCorrection = true;

    private void buildHealthFundCollection(final String currentOidHealthFund) {
        final Date validFromDate = (DateHelper.before(mKleinsteRueckrechnungsmonatKrankenkasse, mForValidDate))
            ? mKleinsteRueckrechnungsmonatKrankenkasse
            : mForValidDate;
        final HealthFundTP[] healthFundTP =
            ReportEmployeesHandlingHelper.getHealthFundsTP(currentOidHealthFund, mForEffectiveDate, validFromDate, mForEffectiveDate);

        final Map<String,StatementOfContributionHealthFundBean> healthFundHashMap = new HashMap<String,StatementOfContributionHealthFundBean>();
        StatementOfContributionHealthFundBean socHealthFundBean = null;
        String hfKey = "";
        for (int i = 0; i < healthFundTP.length; i++) {
                /*
                 * The row shall not be shown, if the valid period of the health fund ends before the
                 * earliest recalculation month.
                 */
            if (DateHelper.afterOrEqual(healthFundTP[i].getValidUntil(), mKleinsteRueckrechnungsmonatKrankenkasse)) {
                hfKey =
                    healthFundTP[i].getHealthFund().getObjectid() + healthFundTP[i].getPercentageGeneral() + healthFundTP[i].getPercentageIncreased()
                        + healthFundTP[i].getPercentageReduced() + healthFundTP[i].getAdditionalDues();
                socHealthFundBean = healthFundHashMap.get(hfKey);

                if (socHealthFundBean == null) {
                    socHealthFundBean =
                        new StatementOfContributionHealthFundBean(DateMapper.toDDMMYYYYPointSeparationString(healthFundTP[i].getValidFrom()),
                            (StringMapper.isNullString(ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getPercentageGeneral())) ? "0,00" : ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i]
                                .getPercentageGeneral())), (StringMapper.isNullString(ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getPercentageIncreased()))) ? "0,00" : ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i]
                                .getPercentageIncreased()), (StringMapper.isNullString(ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getPercentageReduced()))) ? "0,00" : ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i]
                                .getPercentageReduced()), (StringMapper.isNullString(ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getAdditionalDues()))) ? "0,00" :
                                (DateHelper.afterOrEqual(healthFundTP[i].getValidFrom(), new VDate(2015, 0, 1).getDate()))
                                ? ReportHelper.toCurrencyFormatIfNullString(healthFundTP[i].getAdditionalDues())
                                : "0,00",
                            healthFundTP[i].getValidFrom(), healthFundTP[i].getPercentageGeneral(), healthFundTP[i].getPercentageIncreased(), healthFundTP[i].getPercentageReduced(), healthFundTP[i].getAdditionalDues());
                    healthFundHashMap.put(hfKey, socHealthFundBean);
                } else {
                    if (DateHelper.afterOrEqual(socHealthFundBean.getDate_from_1000_u(), healthFundTP[i].getValidUntil())) {
                        socHealthFundBean.setDate_from_1000_u(healthFundTP[i].getValidUntil());
                        socHealthFundBean.setF_date_from_1000_u(DateMapper.toDDMMYYYYPointSeparationString(healthFundTP[i].getValidFrom()));
                    }
                }
            }

        }
        mHealthFundCollection.addAll(healthFundHashMap.values());
    }

    private void buildHealthFundAssessmentCollection(final StatementOfContributionTypeBDBean typeBDBean) throws BusinessDomainException {
        int assessment1 = -1;
        int assessment2 = -1;
        String hfKey = "";
        final Map<String,StatementOfContributionHealthFundAssessmentBean> assessmentHashMap = new HashMap<String,StatementOfContributionHealthFundAssessmentBean>();

        final Date validFromDate = (DateHelper.before(mKleinsteRueckrechnungsmonatKrankenkasse, mForValidDate))
            ? mKleinsteRueckrechnungsmonatKrankenkasse
            : mForValidDate;

        Date validUntilDate = mForValidDate;

        AssignmentPCompanyHealthFundTP aPCHFTP = null;
        if (typeBDBean.getReferToPLant()) {
            aPCHFTP =
                getAssignmentCompHealthFundTP(typeBDBean.getRefereToOidHealthFund(), typeBDBean.getOidPlant(), typeBDBean.getOidPCompany(), mForEffectiveDate, validUntilDate);
        } else {

            aPCHFTP =
                getAssignmentCompHealthFundTP(typeBDBean.getRefereToOidHealthFund(), "", typeBDBean.getOidPCompany(), mForEffectiveDate, validUntilDate);
        }

        assessment1 = aPCHFTP.getAssessment1();
        assessment2 = aPCHFTP.getAssessment2();

        final HealthFundTP[] healthFundTP =
            ReportEmployeesHandlingHelper.getHealthFundsTP(typeBDBean.getRefereToOidHealthFund(), mForEffectiveDate, validFromDate, validUntilDate);
        StatementOfContributionHealthFundAssessmentBean sOCHFABean = null;
        String FIELD_date_from_u1_u2 = "";
        BigDecimal FIELD_u1_factor = BigDecimal.ZERO;
        BigDecimal FIELD_u2_factor = BigDecimal.ZERO;
        BigDecimal FIELD_u1_percentage = BigDecimal.ZERO;
        BigDecimal FIELD_u2_percentage = BigDecimal.ZERO;
        String objectIdHealthFundTP = "";
        for (int i = 0; i < healthFundTP.length; i++) {
            /*
             * Take the U1 and U2 values of the assessments of this health fund rate
             * whose serial numbers match the assigned assessments.
             */
            objectIdHealthFundTP = healthFundTP[i].getObjectid();
            FIELD_date_from_u1_u2 = DateMapper.toDDMMYYYYPointSeparationString(healthFundTP[i].getValidFrom());
            List<AssessmentContainer> listeAssessmentMap = null;
            listeAssessmentMap = mAssessmentMap.get(objectIdHealthFundTP);
            if (listeAssessmentMap != null) {
                final Iterator<AssessmentContainer> itlisteAssessmentMap = listeAssessmentMap.iterator();
                while (itlisteAssessmentMap.hasNext()) {
                    final AssessmentContainer assessmentContainer = itlisteAssessmentMap.next();
                    if ((assessmentContainer.serialnumber == assessment1) || (assessmentContainer.serialnumber == assessment2)) {
                        if ((StringMapper.equal(assessmentContainer.assessmentkey, "U1")) && (assessmentContainer.serialnumber == assessment1)) {
                            FIELD_u1_factor = assessmentContainer.submitpercentage;
                            FIELD_u1_percentage = assessmentContainer.refundpcgenerale;
                        } else if ((StringMapper.equal(assessmentContainer.assessmentkey, "U2")) && (assessmentContainer.serialnumber == assessment2)) {
                            FIELD_u2_factor = assessmentContainer.submitpercentage;
                            FIELD_u2_percentage = assessmentContainer.refundpcgenerale;
                        }

                        String u2_factor_Str = "";
                        if (BigDecimalMapper.isZeroOrNull(FIELD_u2_factor) && (StringMapper.equal(mSOCTypeBDBean.getReferToHealthFundStdCompanyNr(), mMinijobZentraleNumber))) {
                            u2_factor_Str = ReportHelper.toCurrencyFormat(FIELD_u2_factor);
                        } else {
                            u2_factor_Str = ReportHelper.toCurrencyFormatIfNullString(FIELD_u2_factor);
                        }

                        if ((BigDecimalMapper.isZeroOrNull(FIELD_u1_factor)) && (BigDecimalMapper.isZeroOrNull(FIELD_u2_factor)) && (BigDecimalMapper.isZeroOrNull(FIELD_u1_percentage)) && (BigDecimalMapper.isZeroOrNull(FIELD_u2_percentage))) {
                            continue;
                        }

                        hfKey = healthFundTP[i].getHealthFund().getObjectid() + FIELD_u1_factor + FIELD_u2_factor + FIELD_u1_percentage + FIELD_u2_percentage;
                        sOCHFABean = assessmentHashMap.get(hfKey);
                        if (sOCHFABean == null) {
                            assessmentHashMap.put(hfKey, new StatementOfContributionHealthFundAssessmentBean(FIELD_date_from_u1_u2,
                                ReportHelper.toCurrencyFormatIfNullString(FIELD_u1_factor), u2_factor_Str,
                                ReportHelper.toCurrencyFormatIfNullString(FIELD_u1_percentage), ReportHelper.toCurrencyFormatIfNullString(FIELD_u2_percentage), healthFundTP[i].getValidFrom(), FIELD_u1_factor, FIELD_u2_factor, FIELD_u1_percentage, FIELD_u2_percentage));
                        } else {
                            if (DateHelper.afterOrEqual(sOCHFABean.getDate_from_u1_u2(), healthFundTP[i].getValidUntil())) {
                                sOCHFABean.setDate_from_u1_u2(healthFundTP[i].getValidFrom());
                                sOCHFABean.setF_date_from_u1_u2(FIELD_date_from_u1_u2);
                            }
                        }
                    }
                }
            }
        }
        mHealthFundAssessmentCollection.addAll(assessmentHashMap.values());
    }

    private void buildSocialInsuranceCollection(final String rechtskreis) {
        final Date validFromDate = (DateHelper.before(mKleinsteRueckrechnungsmonatKrankenkasse, DateHelper.getFirstDayOfYear(mListFirstDate)))
            ? mKleinsteRueckrechnungsmonatKrankenkasse
            : DateHelper.getFirstDayOfYear(mListFirstDate);

        mGlobalSocialInsuranceCollection =
            SOCDataSourceHelper.buildSocialInsuranceBeitragsabrechnungCollection(rechtskreis, mForEffectiveDate, validFromDate, DateHelper.getLastDayOfYear(mListEndDate));
    }

    private void buildReportHeaderSubreportTaxCollection() {

        final List<LumpsumitaxallContainer> lumpSumITaxAllList = ReportEmployeesHandlingHelper.getLumpsumiTaxallLi(mForEffectiveDate, DateHelper.getFirstDayOfYear(mListFirstDate));
        if (lumpSumITaxAllList != null) {
            final Iterator<LumpsumitaxallContainer> itlumpSumITaxAllList = lumpSumITaxAllList.iterator();
            while (itlumpSumITaxAllList.hasNext()) {
                final LumpsumitaxallContainer lumpsumitaxallContainer = itlumpSumITaxAllList.next();
                String FIELD_date_from_tax = "";
                BigDecimal FIELD_tax = BigDecimal.ZERO;

                if (DateHelper.afterOrEqual(lumpsumitaxallContainer.validuntil, DateHelper.getFirstDayOfYear(mForValidDate))) {
                    FIELD_date_from_tax = DateMapper.toDDMMYYYYPointSeparationString(lumpsumitaxallContainer.validfrom);
                    FIELD_tax = lumpsumitaxallContainer.percentage;
                }
                mTaxCollection.add(new StatementOfContributionTaxBean(FIELD_date_from_tax, ReportHelper.toCurrencyFormatIfNullString(FIELD_tax), lumpsumitaxallContainer.validfrom, FIELD_tax));
            }
        }

    }

    private List<StatementOfContributionTypeBDBean> checkList(List<StatementOfContributionTypeBDBean> reportTypeBDBeansLi) throws BusinessDomainException {

        List<StatementOfContributionTypeBDBean> tempReportTypeBDBeansLi = new LinkedList<StatementOfContributionTypeBDBean>();

        if (reportTypeBDBeansLi != null) {
            final Iterator<StatementOfContributionTypeBDBean> tempReportTypeBDBeanIterator = reportTypeBDBeansLi.iterator();
            while (tempReportTypeBDBeanIterator.hasNext()) {
                final StatementOfContributionTypeBDBean tempBean = tempReportTypeBDBeanIterator.next();

                /*
                 * With corrections, months before 01.01.2009 are not listed; only the
                 * company of the employee is remembered per personnel number.
                 */
                if (DateHelper.afterOrEqual(tempBean.getMonth(), new VDate(2009, 0, 1).getDate()) || (!mWithCorrection)) {
                    tempBean.setSortDate(tempBean.getMonth());
                    tempReportTypeBDBeansLi.add(tempBean);
                } else {
                    String personnelnumber = checkPNRForConsolidation(tempBean.getPersonnelNumber(), tempBean.getOidPCompany());

                    final String oidPCompany = mEmployeeCorrectionMap.get(personnelnumber);
                    if (StringMapper.isNullString(oidPCompany)) {
                        mEmployeeCorrectionMap.put(personnelnumber, tempBean.getOidPCompany());
                    }
                }
            }
        }
        return tempReportTypeBDBeansLi;
    }

    private String checkPNRForConsolidation(String personnelNumber, String oidPCompany) throws BusinessDomainException {
        String tempPersonnelNumber = personnelNumber;

        if (mIsConsolidation) {
            final String pCompanyKey = mReportValues.getPCompany(oidPCompany).getPCompanyKey();
            tempPersonnelNumber = pCompanyKey + "/" + tempPersonnelNumber;

        }
        return tempPersonnelNumber;
    }

    /**
     Filters the relevant employees for this report by date of withdrawal.
     If the EE has no date of withdrawal or this date is not before the start of the prior month,
     the employee is relevant. If the date of withdrawal is before the start of this prior month, we check
     if the employee has return calculations between the start of prior month and the calculation month.
     */
    private boolean relevantForThisReport(EmployeeForReport employee) {
        if (employee.getDateOfWithDrawal() != null) {
            // calculation month
            final Date aktuellerMonat = mForValidDate;
            // start of prior month
            final Date vormonat = DateHelper.getFirstDayOfMonth(new VDate(aktuellerMonat).addMonths(-1).getDate());

            if (DateHelper.before(employee.getDateOfWithDrawal(), vormonat)) {
                return hasReturnCalculations(employee.getOidEmployee(), vormonat, aktuellerMonat, employee.getDateOfWithDrawal());
            }
        }

        return true;
    }

    /**
     We look for a basic calculation that is effective between the prior and the current month,
     valid from before the current month and not after the employee's date of withdrawal.
     If such basic calculation exists, the employee has return calculations.
     */
    private boolean hasReturnCalculations(String oidEmployee, Date fromDate, Date untilDate, Date dateOfWithDrawal) {
        boolean hasReturnCalculations = false;
        PersistencyDataSet CalculationbasicDatas = null;
        try {
            CalculationbasicDatas = daoCalculationbasic.getDataSet(null, Restrictions
                    .conjunction(new Criterion[]{Restrictions.ge("effectivefrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(fromDate)))
                        , Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(untilDate)))
                        , Restrictions.lt("validfrom", DateMapper.toString(DateHelper.getFirstDayOfMonth(untilDate)))
                        , Restrictions.eq("oidemployee", oidEmployee)
                    }));
            while (CalculationbasicDatas.hasNext()) {
                final CalculationbasicContainer calculationbasicContainer = (CalculationbasicContainer) CalculationbasicDatas.getNext();
                if (DateHelper.afterOrEqual(dateOfWithDrawal, calculationbasicContainer.validfrom)) {
                    hasReturnCalculations = true;
                    break;
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        } finally {
            if (CalculationbasicDatas != null) {
                CalculationbasicDatas.dispose();
            }
        }
        return hasReturnCalculations;
    }

    protected void resetComponents() {
        mHealthFundCollection.clear();
        mHealthFundAssessmentCollection.clear();
        mGlobalSocialInsuranceCollection.clear();
        mTypeInsuredCollection.clear();
        mTypeLowIncomeEarnerInsuredCollection.clear();
        mTypeFlexibleZoneLowWageCollection.clear();
        mTypeFlexibleZoneLowWageMIT_VERZICHTCollection.clear();
        mTypeFlexibleZoneLowWageOHNE_VERZICHTCollection.clear();
        mTypeFlexibleZoneLowWageNUR_AVCollection.clear();
        mTypeInsignificatnEmploymentCollection.clear();
        mTypeVoluntaryInsuranceCollection.clear();
        mTypeLibleAssessmentCollection.clear();
        mTypeExemptFromCompulsaryInsuranceCollection.clear();
        mTypeNoIncomeEmployeeCollection.clear();
        mTypeKUGCollection.clear();
        mTypeVortragBeitragsdifferenzCollection.clear();
        mTypeAltersteilzeittCollection.clear();
        mTypeTransitionAreaCollection.clear();
        mTypeTransitionAreaNUR_AVCollection.clear();
        mTypeFiktive100AGCollection.clear();

        mSummCollection.clear();

        mKleinsteRueckrechnungsmonatKrankenkasse = mForValidDate;
        resetSummVariables();
        resetHeaderFields();
    }

}
