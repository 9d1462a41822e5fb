package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.insurance.AssessmentDutyEnum;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsuranceTP;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.SOCRExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.persistency.assignments.comphealthfunall.ComphealthfunallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

    private boolean mStatementOfContributionProCompany = false;
    protected Date mForEffectiveDate;
    protected Date mForValidDate;
    private final Map<String, String> mStandardCompanyNumberMap = new HashMap<>();
    private List<ComphealthfunallContainer> mCompHealthFundAllList = new LinkedList<>();
    private final Map<String, BigDecimal> mGleitzoneObergrenzenHM = new HashMap<>();
    protected ReportValues mReportValues;


    protected String getStandardCompanyNumber(String hfObjectId, Date forEffectiveDate, Date forValidDate) throws BusinessDomainException {
        String key = hfObjectId;
        String standardCompanyNumber = mStandardCompanyNumberMap.get(key);
        if (standardCompanyNumber == null) {
            HealthFundTP healthFundTP = null;
            try {
                healthFundTP = getHealthFundTP(hfObjectId, mForEffectiveDate, mForValidDate);
            } catch (BusinessDomainException e) {
                // ignoriert, danach wird mit den uebergebenen Stichtagen gesucht
            }
            try {
                if (healthFundTP == null)
                    healthFundTP = getHealthFundTP(hfObjectId, forEffectiveDate, forValidDate);
                standardCompanyNumber = healthFundTP.getStandardCompanyNumber();
            } catch (BusinessDomainException e) {
                ExceptionMapper.printException(e);
                throw e;
            }
            if (StringMapper.isNullString(standardCompanyNumber))
                throw SOCRExceptionMapper.makeNoHealthfundStandardCompanyNumberExistent();
            mStandardCompanyNumberMap.put(key, standardCompanyNumber);
        }
        return standardCompanyNumber;
    }

    private void getEmployeeProperties(EmployeeForSOCBean employeeForSOCBean, Insurance insurance, boolean setBundesknappschaft) throws BusinessDomainException {
        Date forEffectiveDate = employeeForSOCBean.getEffectiveDate();
        Date forValidDate = employeeForSOCBean.getValidFromDate();
        HealthFund hf;
        if (setBundesknappschaft)
            hf = HealthFund.getByStdCompanyNo("98000006");
        else
            hf = insurance.getHealthFund();
        if (hf != null) {
            String actualOidHealthFund = SOCDataSourceHelper.getActualOidHealthfund(this, hf.getObjectid());
            if (!StringMapper.equal(hf.getObjectid(), actualOidHealthFund))
                hf = mReportValues.getHealthFund(actualOidHealthFund);
        }
        if (hf != null && insurance.getHealthFundKVdR() == null) {
            if (!StringMapper.equal(hf.getObjectid(), insurance.getHealthFund().getObjectid()))
                getEmployeeSVHealthFundSettings(employeeForSOCBean, mForEffectiveDate, mForValidDate, hf);
            else
                getEmployeeSVHealthFundSettings(employeeForSOCBean, forEffectiveDate, forValidDate, hf);
        }

        if (insurance.getAssessmentDuty() != null && insurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
            Date umlageEffectiveDate = forEffectiveDate;
            Date umlageValidDate = forValidDate;

            HealthFund assessmentHF;
            if (setBundesknappschaft) {
                assessmentHF = HealthFund.getByStdCompanyNo("98000006");
            } else {
                assessmentHF = insurance.getAssessmentHealthFund();
            }

            if (assessmentHF != null) {
                String actualHealthFund = SOCDataSourceHelper.getActualOidHealthfund(this, assessmentHF.getObjectid());
                if (!StringMapper.equal(assessmentHF.getObjectid(), actualHealthFund)) {
                    assessmentHF = mReportValues.getHealthFund(actualHealthFund);
                    umlageEffectiveDate = mForEffectiveDate;
                    umlageValidDate = mForValidDate;
                }
            }

            getEmployeeAssessmentSettinges(employeeForSOCBean, umlageEffectiveDate, umlageValidDate, insurance, assessmentHF);
        }

        if (employeeToBeRespected(employeeForSOCBean)) {
            setEmplloyeeListValues(employeeForSOCBean, insurance);
        }

        if (DateHelper.between(employeeForSOCBean.getValidFromDate(), DateHelper.getFirstDayOfYear(employeeForSOCBean.getValidFromDate()), new VDate(new VDate(employeeForSOCBean.getValidFromDate()).getYear(), 2, 31).getDate())) {
            setEECarriedForwardSystemSI(employeeForSOCBean);
            if (!StringMapper.isNullString(employeeForSOCBean.getOidMW_SWHealthFund()))
                getEmployeeMK_SWHealthFundSettings(employeeForSOCBean, forEffectiveDate, forValidDate);
        }
    }

    private void setEmplloyeeListValues(EmployeeForSOCBean employeeForSOCBean, Insurance insurance) throws BusinessDomainException {
        employeeForSOCBean.setDuesgrouphiInt(insurance.getDuesGroupHI());
        employeeForSOCBean.setDuesgrouppiInt(insurance.getDuesGroupPI());
        employeeForSOCBean.setDuesgroupuiInt(insurance.getDuesGroupUI());
        employeeForSOCBean.setDuesgroupniInt(insurance.getDuesGroupNI());
        employeeForSOCBean.setElternEigenschaft(insurance.getNIChildEducation());
        employeeForSOCBean.setPersongroup(insurance.getPersonGroup());
        employeeForSOCBean.setEmployeeVersicherungsNr(insurance.getInsuranceNo());
        employeeForSOCBean.setGeringVerdiener(insurance.getSpecialCategoryOfPersons().value());
        employeeForSOCBean.setSpecialCategoryOfPersonsInt(insurance.getSpecialCategoryOfPersons().value());
        // gleitzone
        employeeForSOCBean.setGleitzoneObergrenze(getGleitzoneObergrenze(employeeForSOCBean.getEffectiveDate(), employeeForSOCBean.getValidFromDate()));
        employeeForSOCBean.setVerzichtAufRVReduzierung(insurance.getNoExemptionPF());
        employeeForSOCBean.setRvRehabResponsible(insurance.getPIRehabResponsible());
    }

    private BigDecimal getGleitzoneObergrenze(Date effectiveDate, Date validDate) throws BusinessDomainException {
        String key = DateMapper.toDDMMYYYYString(effectiveDate) + DateMapper.toDDMMYYYYString(validDate);
        BigDecimal bg = mGleitzoneObergrenzenHM.get(key);
        if (bg == null) {
            SocialInsuranceTP socialInsuranceTP = SocialInsurance.getSocialInsuranceHistory(effectiveDate, validDate);
            if (socialInsuranceTP != null) {
                bg = SocialInsurance.getSocialInsuranceHistory(effectiveDate, validDate).getGlobal().getLowWageUntil();
                mGleitzoneObergrenzenHM.put(key, bg);
            }
        }
        return bg;
    }

    /**
     * beitragsweiterschreibung / systemeinstellung
     */
    private void getEmployeeMK_SWHealthFundSettings(EmployeeForSOCBean employeeForSOCBean, Date forEffectiveDate, Date forValidDate) throws BusinessDomainException {
        setEmployeeForSOCBeanMK_SWHealthFundSettings(employeeForSOCBean, forEffectiveDate, forValidDate);
        if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant())) {

            ComphealthfunallContainer comphealthfunallData = null;
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, employeeForSOCBean.getOidPlant(), employeeForSOCBean.getOidMW_SWHealthFund(), forValidDate);

            if (comphealthfunallData != null) {
                if (StringMapper.isNullString(comphealthfunallData.duesaccountnumber))
                    throw ReportExceptionMapper.makeComphealthdundAccountNumberMissingDomainException();

                employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
                employeeForSOCBean.setMK_SWAccountnumber(comphealthfunallData.duesaccountnumber);
                employeeForSOCBean.setMK_SWHealthFundToPlant(true);
                employeeForSOCBean.setOidArbeitgeberMK_SW(employeeForSOCBean.getOidPlant());
                employeeForSOCBean.setMK_SWArbeitgeberDescription(employeeForSOCBean.getPlantDescription());
                employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);

            }
        }

        if (!employeeForSOCBean.getMK_SWHealthFundToPlant()) { //wenn außerhalb hauptmandat nix gefunden
            if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant())) {
                employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
            }
            ComphealthfunallContainer comphealthfunallData = null;
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "", employeeForSOCBean.getOidMW_SWHealthFund(), forValidDate);
            if (comphealthfunallData == null) {
                String personnelNumber = ReportHelper.removeZeroFromLeft(employeeForSOCBean.getPersonnelNumber());
                throw ReportExceptionMapper.makeNoComphealthdundForHealthfundDomainException("Pers.-Nr.: " + checkPNRForConsolidation(personnelNumber, employeeForSOCBean.getOidPCompany()) + ";   " + employeeForSOCBean.getSurname() + ", " + employeeForSOCBean.getFirstName());
            }


            employeeForSOCBean.setMK_SWAccountnumber(comphealthfunallData.duesaccountnumber);
            employeeForSOCBean.setMK_SWHealthFundToPlant(false);
            employeeForSOCBean.setOidArbeitgeberMK_SW(employeeForSOCBean.getOidPCompany());
            employeeForSOCBean.setMK_SWArbeitgeberDescription(getCompanyLongDescription(employeeForSOCBean.getOidPCompany()));
            employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);

        }
        if (mStatementOfContributionProCompany && !StringMapper.isNullString(employeeForSOCBean.getOidPlantForLawArea())) {
            employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
            employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
        }

        if (StringMapper.isNullString(employeeForSOCBean.getPlantLawArea())) {
            employeeForSOCBean.setPlantLawArea(getLawAreaCompany());
            employeeForSOCBean.setPlantStdCompanyNumber(getCompanyStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getCompanyDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getCompanyCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getCompanyPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getCompanyStrNr());
        }

    }

    private void getEmployeeSVHealthFundSettings(EmployeeForSOCBean employeeForSOCBean, Date forEffectiveDate, Date forValidDate, HealthFund hf) throws BusinessDomainException {

        SOCDataSourceHelper.setEmployeeForSOCBeanHealthFundSettings(this, employeeForSOCBean, forEffectiveDate, forValidDate, hf);

        if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant())) {

            ComphealthfunallContainer comphealthfunallData = null;
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, employeeForSOCBean.getOidPlant(), hf.getObjectid(), forValidDate);

            if (comphealthfunallData != null) {
                if (StringMapper.isNullString(comphealthfunallData.duesaccountnumber))
                    throw ReportExceptionMapper.makeComphealthdundAccountNumberMissingDomainException();

                employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
                employeeForSOCBean.setSVAccountnumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setSvHealthFundToPlant(true);
                employeeForSOCBean.setOidArbeitgeberSVHealthFund(employeeForSOCBean.getOidPlant());
                employeeForSOCBean.setSVArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);

            }
        }

        if (!employeeForSOCBean.getSvHealthFundToPlant()) { //wenn außerhalb hauptmandat nix gefunden
            if (!StringMapper.isNullString(employeeForSOCBean.getOidPlant())) {
                employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
                employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
                employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
                employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
                employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
                employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
            }
            ComphealthfunallContainer comphealthfunallData = null;
            comphealthfunallData = SOCDataSourceHelper.getComphealthfundContainer(mCompHealthFundAllList, "", hf.getObjectid(), forValidDate);
            if (comphealthfunallData == null) {
                String personnelNumber = ReportHelper.removeZeroFromLeft(employeeForSOCBean.getPersonnelNumber());
                throw ReportExceptionMapper.makeNoComphealthdundForHealthfundDomainException("Pers.-Nr.: " + checkPNRForConsolidation(personnelNumber, employeeForSOCBean.getOidPCompany()) + ";   " + employeeForSOCBean.getSurname() + ", " + employeeForSOCBean.getFirstName() + ";  KK: " + hf.getHealthFund());
            }

            employeeForSOCBean.setSVAccountnumber(getPlantStdCompanyNumber());
            employeeForSOCBean.setSvHealthFundToPlant(false);
            employeeForSOCBean.setOidArbeitgeberSVHealthFund(employeeForSOCBean.getOidPCompany());
            employeeForSOCBean.setSVArbeitgeberDescription(getPlantDescription());
            employeeForSOCBean.setVerrechnungUmlageErstattung(comphealthfunallData.typeofrefund == 1);

        }

        if (mStatementOfContributionProCompany && !StringMapper.isNullString(employeeForSOCBean.getOidPlantForLawArea())) {
            employeeForSOCBean.setPlantLawArea(getLawAreaPlant());
            employeeForSOCBean.setPlantStdCompanyNumber(getPlantStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getPlantDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getPlantCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getPlantPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getPlantStrNr());
        }

        if (StringMapper.isNullString(employeeForSOCBean.getPlantLawArea())) {
            employeeForSOCBean.setPlantLawArea(getLawAreaCompany());
            employeeForSOCBean.setPlantStdCompanyNumber(getCompanyStdCompanyNumber());
            employeeForSOCBean.setReferToArbeitgeberDescription(getCompanyDescription());
            employeeForSOCBean.setReferToArbeitgeberCode(getCompanyCode());
            employeeForSOCBean.setReferToArbeitgeberPlzOrt(getCompanyPlzOrt());
            employeeForSOCBean.setReferToArbeitgeberStrNr(getCompanyStrNr());
        }
    }


    private void setEmployeeForSOCBeanMK_SWHealthFundSettings(EmployeeForSOCBean employeeForSOCBean, Date forEffectiveDate, Date forValidDate) throws BusinessDomainException {
        String oidHealthFund = employeeForSOCBean.getOidMW_SWHealthFund();
        String hFShortDescription = getHFShortDescription(oidHealthFund, forEffectiveDate, forValidDate);
        HealthFund hF = getHealthFund(oidHealthFund);
        String hFKey = hF.getDomainKey();
        String standardCompanyNumber = getStandardCompanyNumber(oidHealthFund, forEffectiveDate, forValidDate);
        employeeForSOCBean.setMK_SWHealthFundDescription(hFShortDescription);
        employeeForSOCBean.setMK_SWHealthFundStandardCompanyNumber(standardCompanyNumber);
        employeeForSOCBean.setForSortMK_SWHealthFundDesriptionStdCompanyNumber(hFKey + standardCompanyNumber);
    }
}
