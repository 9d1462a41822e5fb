package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.reports.ReportSortStruct;
import com.dravodor.personnel.domain.reports.SortCriteriaEnum;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {
	private ReportSortStruct[] mSorts;
	private boolean mStatementOfContributionProCompany = false;
	protected String mMinijobZentraleOidHealthFund = "";

	private void setForPropperEmployeeHashMap(Iterator<StatementOfContributionTypeBDBean> sOCTypeBeanIt,
			Map<String, Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>> pCompanyPlantEFRMap)
			throws BusinessDomainException {
		while (sOCTypeBeanIt.hasNext()) {
			StatementOfContributionTypeBDBean sOCTypeBDBean = sOCTypeBeanIt.next();
			String plantDescription = "";
			if (mStatementOfContributionProCompany) {
				plantDescription = "";
			}
			else {
				plantDescription = sOCTypeBDBean.getOidPlant();
			}
			plantDescription = StringMapper.isNullString(plantDescription) ? (sOCTypeBDBean.getPlantStdCompanyNumber() + sOCTypeBDBean.getPlantLawArea()) : sOCTypeBDBean.getPlantStdCompanyNumber() + sOCTypeBDBean.getPlantLawArea() + plantDescription;
			Map<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>> healthFundMap = pCompanyPlantEFRMap.get(plantDescription);
			if (healthFundMap == null) {
				healthFundMap = new HashMap<String, Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>>>();
				pCompanyPlantEFRMap.put(plantDescription, healthFundMap);
			}
			Map<String, Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>>> listTypeMap = healthFundMap.get(sOCTypeBDBean.getReferForSortHealthFundDescritionStdCompanyNr() + sOCTypeBDBean.getRechtskreis());
			if (listTypeMap == null) {
				listTypeMap = new HashMap<>();
				healthFundMap.put(sOCTypeBDBean.getReferForSortHealthFundDescritionStdCompanyNr() + sOCTypeBDBean.getRechtskreis(), listTypeMap);
			}
			Map<String, Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>>> personnelNumberMap = listTypeMap.get(Integer.toString(sOCTypeBDBean.getTypeOfListEnum().value()));
			if (personnelNumberMap == null) {
				personnelNumberMap = new HashMap<>();
				listTypeMap.put(Integer.toString(sOCTypeBDBean.getTypeOfListEnum().value()), personnelNumberMap);
			}
			boolean sortierenNachPnr = true;
			for (int i = 0; i < mSorts.length; i++) {
				ReportSortStruct sort = mSorts[i];
				if (sort.criteria == SortCriteriaEnum.SCE_employee) {
					sortierenNachPnr = sort.key;
				}
			}

			String personnelNumber = "";
			if (sortierenNachPnr) {
				personnelNumber = checkPNRForConsolidation(sOCTypeBDBean.getPersonnelNumber(), sOCTypeBDBean.getOidPCompany());
			}
			else {
				personnelNumber = checkPNRForConsolidation(sOCTypeBDBean.getSurname() + ", " + sOCTypeBDBean.getFirstName(), sOCTypeBDBean.getOidPCompany()) + sOCTypeBDBean.getPersonnelNumber();
			}
			Map<Date, Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>>> monthBSBIMap = personnelNumberMap.get(personnelNumber);
			if (monthBSBIMap == null) {
				monthBSBIMap = new HashMap<>();
				personnelNumberMap.put(personnelNumber, monthBSBIMap);
			}
			Map<String, Map<Date, List<StatementOfContributionTypeBDBean>>> typeBIBSMap = monthBSBIMap.get(sOCTypeBDBean.getSortDateBSBI());
			if (typeBIBSMap == null) {
				typeBIBSMap = new HashMap<>();
				monthBSBIMap.put(sOCTypeBDBean.getSortDateBSBI(), typeBIBSMap);
			}
			Map<Date, List<StatementOfContributionTypeBDBean>> monthMap = typeBIBSMap.get(Integer.toString(sOCTypeBDBean.getTypeOfBeitragEnum().value()));
			if (monthMap == null) {
				monthMap = new HashMap<>();
				typeBIBSMap.put(Integer.toString(sOCTypeBDBean.getTypeOfBeitragEnum().value()), monthMap);
			}
			List<StatementOfContributionTypeBDBean> statusList = monthMap.get(sOCTypeBDBean.getSortDate());
			if (statusList == null) {
				statusList = new LinkedList();
				monthMap.put(sOCTypeBDBean.getSortDate(), statusList);
			}
			statusList.add(sOCTypeBDBean);
		}
	}

	private void setForPropperEmployeeSOCBeanLi(EmployeeForSOCBean employeeForSOCBean, List<EmployeeForSOCBean> beansLi) throws BusinessDomainException {
		if (!StringMapper.isNullString(employeeForSOCBean.getOidhealthfund()) && !StringMapper.isNullString(employeeForSOCBean.getOidAssesmentHealthFund())) {
			if (StringMapper.equal(employeeForSOCBean.getOidhealthfund(), employeeForSOCBean.getOidAssesmentHealthFund())) {

				EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperNormalOidHealthFundsEqual(employeeForSOCBean);
				beansLi.add(employeeForSOCBeanCopy);

				if (!employeeForSOCBean.isUseTransitionBy31122022() && isBGS_KV_6_or_RV_65(employeeForSOCBean) && !isHealthfundEqualBukna(employeeForSOCBean.getOidhealthfund())) {
					EmployeeForSOCBean employeeForSOCBeanCopy2 = getEmployeeForPropperGfB(employeeForSOCBean);
					beansLi.add(employeeForSOCBeanCopy2);
				}
			}
			if (!StringMapper.equal(employeeForSOCBean.getOidhealthfund(), employeeForSOCBean.getOidAssesmentHealthFund())) {
				EmployeeForSOCBean employeeForSOCBeanSVCopy = getEmployeeForPropperNurNichtUmlage(employeeForSOCBean);
				beansLi.add(employeeForSOCBeanSVCopy);

				if (isBGS_KV_6_or_RV_65(employeeForSOCBean)) {
					if (!isHealthfundEqualBukna(employeeForSOCBean.getOidhealthfund()) && !isHealthfundEqualBukna(employeeForSOCBean.getOidAssesmentHealthFund())) {
						EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperGfB(employeeForSOCBean);
						employeeForSOCBeanCopy.setTypeOfAssessmentDuty(0);
						beansLi.add(employeeForSOCBeanCopy);

						EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperNurUmlage(employeeForSOCBean);
						beansLi.add(employeeForSOCBeanUmlageCopy);
					}

					else if (isHealthfundEqualBukna(employeeForSOCBean.getOidAssesmentHealthFund())) {
						EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperUmlage(employeeForSOCBean);
						getForOverrideGfBBuKnaDescription(employeeForSOCBeanUmlageCopy);
						employeeForSOCBeanUmlageCopy.setRVZero(true);
						beansLi.add(employeeForSOCBeanUmlageCopy);
					}
					else {
						EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperNurUmlage(employeeForSOCBean);
						beansLi.add(employeeForSOCBeanUmlageCopy);
					}
				}
				else {
					EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperNurUmlage(employeeForSOCBean);
					beansLi.add(employeeForSOCBeanUmlageCopy);
				}
			}

		}
		else if (StringMapper.isNullString(employeeForSOCBean.getOidhealthfund()) && !StringMapper.isNullString(employeeForSOCBean.getOidAssesmentHealthFund())) {
			EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperNurUmlage(employeeForSOCBean);
			beansLi.add(employeeForSOCBeanUmlageCopy);
		}
		else {
			if (isBGS_KV_6_or_RV_65(employeeForSOCBean)) {
				EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperGfB(employeeForSOCBean);
				employeeForSOCBeanCopy.setTypeOfAssessmentDuty(0);
				if (!isHealthfundEqualBukna(employeeForSOCBean.getOidhealthfund())) {
					employeeForSOCBeanCopy.setRVZero(true);
				}
				beansLi.add(employeeForSOCBeanCopy);

				if (!isHealthfundEqualBukna(employeeForSOCBean.getOidhealthfund())) {
					EmployeeForSOCBean employeeForSOCBeanCopy2 = getEmployeeForPropperNormal(employeeForSOCBean);
					beansLi.add(employeeForSOCBeanCopy2);
				}
			}
			else {
				EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperNormal(employeeForSOCBean);
				beansLi.add(employeeForSOCBeanCopy);
			}

		}

		if (!StringMapper.isNullString(employeeForSOCBean.getOidMW_SWHealthFund())) {
			EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperMK_SW(employeeForSOCBean);
			beansLi.add(employeeForSOCBeanCopy);
		}

	}

	private boolean isHealthfundEqualBukna(String oidhealthfund) {
		return StringMapper.equal(oidhealthfund, mMinijobZentraleOidHealthFund);
	}

	private boolean isBGS_KV_6_or_RV_65(EmployeeForSOCBean employeeForSOCBean) {
		return employeeForSOCBean.getDuesgrouphiInt() == 6 || employeeForSOCBean.getDuesgrouppiInt() == 5 || employeeForSOCBean.getDuesgrouppiInt() == 6;
	}

	protected EmployeeForSOCBean getEmployeeForPropperNormalOidHealthFundsEqual(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		EmployeeForSOCBean employeeForSOCBeanCopy = getEmployeeForPropperNormal(employeeForSOCBean);

		return employeeForSOCBeanCopy;
	}

	protected EmployeeForSOCBean getEmployeeForPropperNurNichtUmlage(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		EmployeeForSOCBean employeeForSOCBeanSVCopy = employeeForSOCBean.createNew();
		employeeForSOCBeanSVCopy.setRefereToHealthFundDescription(employeeForSOCBeanSVCopy.getHealthFundDesciption());
		employeeForSOCBeanSVCopy.setRefereToOidHealthFund(employeeForSOCBean.getOidhealthfund());
		employeeForSOCBeanSVCopy.setReferToHealthFundStdCompanyNr(employeeForSOCBeanSVCopy.getHealthFundStandardCompanyNumber());
		employeeForSOCBeanSVCopy.setReferToOidArbeitgeber(employeeForSOCBeanSVCopy.getOidArbeitgeberSVHealthFund());
		employeeForSOCBeanSVCopy.setReferToArbeitgeberDescription(employeeForSOCBeanSVCopy.getSVArbeitgeberDescription());
		HealthFund hf = getHealthFund(employeeForSOCBeanSVCopy.getOidhealthfund());
		employeeForSOCBeanSVCopy.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey() + employeeForSOCBeanSVCopy.getHealthFundStandardCompanyNumber());

		if (employeeForSOCBean.getSvHealthFundToPlant()) {
			employeeForSOCBeanSVCopy.setReferToPLant(true);
		}
		else {
			employeeForSOCBeanSVCopy.setReferToPLant(false);
		}
		employeeForSOCBeanSVCopy.setTypeOfAssessmentDuty(0);
		return employeeForSOCBeanSVCopy;
	}

	protected EmployeeForSOCBean getEmployeeForPropperGfB(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		EmployeeForSOCBean employeeForSOCBeanGfBCopy = employeeForSOCBean.createNew();
		getEmployeeGfBSettings(employeeForSOCBeanGfBCopy, employeeForSOCBeanGfBCopy.getValidFromDate());
		return employeeForSOCBeanGfBCopy;
	}

	private EmployeeForSOCBean getEmployeeForPropperNurUmlage(EmployeeForSOCBean employeeForSOCBean) {
		EmployeeForSOCBean employeeForSOCBeanUmlageCopy = getEmployeeForPropperUmlage(employeeForSOCBean);
		employeeForSOCBeanUmlageCopy.setNurUmlage(true);
		return employeeForSOCBeanUmlageCopy;
	}

	protected EmployeeForSOCBean getEmployeeForPropperUmlage(EmployeeForSOCBean employeeForSOCBean) {
		EmployeeForSOCBean employeeForSOCBeanUmlageCopy = employeeForSOCBean.createNew();
		employeeForSOCBeanUmlageCopy.setRefereToHealthFundDescription(employeeForSOCBean.getAssessmentHealthFundDesciption());
		employeeForSOCBeanUmlageCopy.setRefereToOidHealthFund(employeeForSOCBean.getOidAssesmentHealthFund());
		employeeForSOCBeanUmlageCopy.setReferToHealthFundStdCompanyNr(employeeForSOCBean.getAssessmentStandardCompanyNumber());
		employeeForSOCBeanUmlageCopy.setReferForSortHealthFundDescritionStdCompanyNr(employeeForSOCBean.getForSortAssessmentHFDescritionStdCompanyNr());
		employeeForSOCBeanUmlageCopy.setReferToOidArbeitgeber(employeeForSOCBeanUmlageCopy.getOidArbeitgeberAssessment());
		employeeForSOCBeanUmlageCopy.setReferToArbeitgeberDescription(employeeForSOCBeanUmlageCopy.getAssessmentArbeitgeberDescription());
		if (employeeForSOCBean.getAssessmentHealthFundToPlan()) {
			employeeForSOCBeanUmlageCopy.setReferToPLant(true);
		}
		else {
			employeeForSOCBeanUmlageCopy.setReferToPLant(false);
		}

		return employeeForSOCBeanUmlageCopy;
	}

	protected EmployeeForSOCBean getEmployeeForPropperNormal(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		EmployeeForSOCBean employeeForSOCBeanCopy = employeeForSOCBean.createNew();
		employeeForSOCBeanCopy.setRefereToHealthFundDescription(employeeForSOCBeanCopy.getHealthFundDesciption());
		employeeForSOCBeanCopy.setRefereToOidHealthFund(employeeForSOCBean.getOidhealthfund());
		employeeForSOCBeanCopy.setReferToHealthFundStdCompanyNr(employeeForSOCBeanCopy.getHealthFundStandardCompanyNumber());
		employeeForSOCBeanCopy.setReferToOidArbeitgeber(employeeForSOCBeanCopy.getOidArbeitgeberSVHealthFund());
		employeeForSOCBeanCopy.setReferToArbeitgeberDescription(employeeForSOCBeanCopy.getSVArbeitgeberDescription());
		HealthFund hf = getHealthFund(employeeForSOCBeanCopy.getOidhealthfund());
		employeeForSOCBeanCopy.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey() + employeeForSOCBeanCopy.getHealthFundStandardCompanyNumber());

		if (employeeForSOCBean.getSvHealthFundToPlant()) {
			employeeForSOCBeanCopy.setReferToPLant(true);
		}
		else {
			employeeForSOCBeanCopy.setReferToPLant(false);
		}
		return employeeForSOCBeanCopy;
	}

	private EmployeeForSOCBean getEmployeeForPropperMK_SW(EmployeeForSOCBean employeeForSOCBean) {
		EmployeeForSOCBean employeeForSOCBeanCopy = employeeForSOCBean.createNew();
		employeeForSOCBeanCopy.setRefereToHealthFundDescription(employeeForSOCBeanCopy.getMK_SWHealthFundDescription());
		employeeForSOCBeanCopy.setRefereToOidHealthFund(employeeForSOCBean.getOidMW_SWHealthFund());
		employeeForSOCBeanCopy.setReferToHealthFundStdCompanyNr(employeeForSOCBeanCopy.getMK_SWHealthFundStandardCompanyNumber());
		employeeForSOCBeanCopy.setReferToOidArbeitgeber(employeeForSOCBeanCopy.getOidArbeitgeberMK_SW());
		employeeForSOCBeanCopy.setReferToArbeitgeberDescription(employeeForSOCBeanCopy.getMK_SWArbeitgeberDescription());
		HealthFund hf = getHealthFund(employeeForSOCBeanCopy.getOidMW_SWHealthFund());
		employeeForSOCBeanCopy.setReferForSortHealthFundDescritionStdCompanyNr(hf.getDomainKey() + employeeForSOCBeanCopy.getMK_SWHealthFundStandardCompanyNumber());

		if (employeeForSOCBean.getMK_SWHealthFundToPlant()) {
			employeeForSOCBeanCopy.setReferToPLant(true);
		}
		else {
			employeeForSOCBeanCopy.setReferToPLant(false);
		}
		employeeForSOCBeanCopy.setJustForMW_SW(true);
		employeeForSOCBeanCopy.setTypeOfAssessmentDuty(0);
		return employeeForSOCBeanCopy;
	}

}
