package com.dravodor.personnel.domain.reports.statementofcontribution;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.EECarriedForwardSystemSI;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.reports.ArchivingMetadata;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.domain.reports.library.ReportEmployeesHandlingHelper;
import com.dravodor.personnel.domain.reports.library.ReportHelper;
import com.dravodor.personnel.domain.reports.library.ReportValues;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.SOCRExceptionMapper;
import com.dravodor.personnel.domain.reports.statementofcontribution.mapper.StatementOfContributionTypeEnumMapper;
import com.dravodor.personnel.domain.reports.statementofcontributionpaid.IPCompanyDataSource;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

public class StatementOfContributionReportDataSource implements JRDataSource, IPCompanyDataSource {

	protected boolean mGoExit = false;
	protected String Temp_FIELD_firma_bezeichnung = "";
	protected String Temp_FIELD_betriebsstaette_bezeichnung = "";
	protected String Temp_FIELD_kk_bezeichnung = "";

	protected String Temp_FIELD_firma_nr = "";
	protected String Temp_FIELD_betriebsstaette_nr = "";
	protected String Temp_FIELD_kk_str_nr = "";
	protected String Temp_FIELD_kk_plz_ort = "";
	protected String Temp_FIELD_kk_betriebs_nr = "";

	protected String Temp_FIELD_AG_str_nr = "";
	protected String Temp_FIELD_AG_plz_ort = "";
	protected String Temp_FIELD_AG_beitragskontonummer = "";
	protected String Temp_FIELD_AG_Key = "";
	protected String Temp_FIELD_rk_header = "";
	protected String Temp_FIELD_AG_bezeichnung = "";
	protected String mAG_Betriebsnummer = "";

	protected String mStaticText_internalUse = "";
	protected String mVersion;
	protected PCompany mPCompany;
	protected Date mCalculationStartDate;
	protected Date mForValidDate;
	protected StatementOfContributionTypeEnum typeOfStatementReportEnum;

	private String FIELD_seitenwechsel = "Seitenwechesl_1";

	protected List<StatementOfContributionHealthFundBean> mHealthFundCollection =
        new LinkedList<StatementOfContributionHealthFundBean>();

	protected List<StatementOfContributionHealthFundAssessmentBean> mHealthFundAssessmentCollection =
        new LinkedList<StatementOfContributionHealthFundAssessmentBean>();

	protected List<StatementOfContributionGlobalSocialInsuranceBean> mGlobalSocialInsuranceCollection =
        new LinkedList<StatementOfContributionGlobalSocialInsuranceBean>();

	protected List<StatementOfContributionTaxBean> mTaxCollection =
        new LinkedList<StatementOfContributionTaxBean>();

    private final List<StatementOfContributionTypeBean> mTypeInsuredCollection =
        new LinkedList<StatementOfContributionTypeBean>();

    private final List<StatementOfContributionSummBean> mSummCollection =
        new LinkedList<StatementOfContributionSummBean>();

    private final List<SOCHealthFundsSubReportBean> mSOCHealthFundsSubReportCollection =
        new LinkedList<SOCHealthFundsSubReportBean>();

    private int FIELD_seitenzahl_int;

	protected ReportValues mReportValues;

	private void setEECarriedForwardSystemSI(EmployeeForSOCBean employeeForSOCBean) throws BusinessDomainException {
		Employee eE = mReportValues.getEmployee(employeeForSOCBean.getOidEmployee());
		EECarriedForwardSystemSI[] eECFSystemSIs = eE.getEECarriedForwardSystemSI();
		if (eECFSystemSIs != null && eECFSystemSIs.length > 0) {
			Date tempDate = eECFSystemSIs[0].getValidUntil();
			for (int i = 0; i < eECFSystemSIs.length; i++) {
				EECarriedForwardSystemSI eECFSystemSI =  eECFSystemSIs[i];
				if (eECFSystemSI != null) {
					int year = new VDate(eECFSystemSI.getValidUntil()).getYear();
					if (new VDate(employeeForSOCBean.getValidFromDate()).getYear() - year == 1) {
                        if (eECFSystemSI.getHealthFund() == null) {
                            String personnelNumber =  ReportHelper.removeZeroFromLeft(employeeForSOCBean.getPersonnelNumber());
                            String message = "Personalnummer: " +
                                checkPNRForConsolidation(personnelNumber, employeeForSOCBean.getOidPCompany()) +
                                "; Name, Vorname: " + employeeForSOCBean.getSurname() + ", " + employeeForSOCBean.getFirstName();
                            throw SOCRExceptionMapper.makeNoEECarriedForwardSystemSI_MissingHealthFund(message);
                        }
						if (DateHelper.afterOrEqual(eECFSystemSI.getValidUntil(), tempDate)) {
							String oidHF = eECFSystemSI.getHealthFund().getObjectid();
							employeeForSOCBean.setOidMW_SWHealthFund(oidHF);
							employeeForSOCBean.setMK_SWhi(eECFSystemSI.getDuesGroupHI());
							employeeForSOCBean.setMK_SWni(eECFSystemSI.getDuesGroupNI());
							employeeForSOCBean.setMK_SWpi(eECFSystemSI.getDuesGroupPI());
							employeeForSOCBean.setMK_SWui(eECFSystemSI.getDuesGroupUI());
                            employeeForSOCBean.setMK_SWyear(year);
							employeeForSOCBean.setJustForMW_SW(true);
							tempDate = eECFSystemSI.getValidUntil();
						}
					}
				}
			}
		}
	}

	private RetroActiveDates getRetroActiveDates(String oidEmployee,
                                                 Date oldEffectiveDate,
                                                 Date newEffectiveDate,
                                                 Date retroactiveCorrectionValidFrom) throws BusinessDomainException {
			RetroActiveDates retroActiveDates = new RetroActiveDates();
			Date retroactiveCorrectionValidUntil = DateHelper.getLastDayOfMonth(retroactiveCorrectionValidFrom);
            Employment newEEmployment = getEmployment(oidEmployee, newEffectiveDate, retroactiveCorrectionValidFrom);
            Employment oldEEmployment = getEmployment(oidEmployee, oldEffectiveDate, retroactiveCorrectionValidFrom);

            if(newEEmployment == null && oldEEmployment == null) {
                retroActiveDates.setNewValidFrom(null);
                retroActiveDates.setOldValidFrom(null);
                retroActiveDates.setNewValidUntil(null);
                retroActiveDates.setOldValidUntil(null);
                retroActiveDates.setRetroActiveDate(retroactiveCorrectionValidFrom);
                retroActiveDates.setOldEmployment(null);
                retroActiveDates.setNewEmployment(null);
                return retroActiveDates;
            }

            if (newEEmployment != null) {
                Date newDateOfEntray        = newEEmployment.getDateOfEntry();
                Date newEmployeeEndDateRA   = newEEmployment.getDateOfWithDrawal(); // ends with this date
                if (DateHelper.beforeOrEqual(newDateOfEntray, retroactiveCorrectionValidUntil)
                && (newEmployeeEndDateRA == null || DateHelper.afterOrEqual(newEmployeeEndDateRA, retroactiveCorrectionValidFrom))) {
                    // employee will be included in the retroactive correction
                    Date newEmployeeStartDateRA = DateHelper.max(retroactiveCorrectionValidFrom, newDateOfEntray);
                    if (newEmployeeEndDateRA != null) {
                        if(DateHelper.after(newEmployeeEndDateRA, retroactiveCorrectionValidUntil)){
                            newEmployeeEndDateRA = retroactiveCorrectionValidUntil;
                        }
                    }
                    else {
                        newEmployeeEndDateRA = retroactiveCorrectionValidUntil;
                    }
                    retroActiveDates.setNewValidFrom(newEmployeeStartDateRA);
                    retroActiveDates.setNewValidUntil(newEmployeeEndDateRA);
                    retroActiveDates.setNewEmployment (newEEmployment);
                }
            }
            if (oldEEmployment != null) {
                Date oldDateOfEntry = oldEEmployment.getDateOfEntry();
                Date oldEmployeeEndDateRA   = oldEEmployment.getDateOfWithDrawal(); // ends with this date
                if (DateHelper.beforeOrEqual(oldDateOfEntry, retroactiveCorrectionValidUntil)
                && (oldEmployeeEndDateRA == null || DateHelper.afterOrEqual(oldEmployeeEndDateRA, retroactiveCorrectionValidFrom))) {
                    // employee will be included in the retroactive correction
                    Date oldEmployeeStartDateRA = DateHelper.max(retroactiveCorrectionValidFrom, oldDateOfEntry);
                    if (oldEmployeeEndDateRA != null) {
                        if(DateHelper.after(oldEmployeeEndDateRA, retroactiveCorrectionValidUntil)){
                            oldEmployeeEndDateRA = retroactiveCorrectionValidUntil;
                        }
                    }
                    else {
                        oldEmployeeEndDateRA = retroactiveCorrectionValidUntil;
                    }
                    retroActiveDates.setOldValidFrom(oldEmployeeStartDateRA);
                    retroActiveDates.setOldValidUntil(oldEmployeeEndDateRA);
                    retroActiveDates.setOldEmployment (oldEEmployment);
                }
            }
            retroActiveDates.setRetroActiveDate(retroactiveCorrectionValidFrom);
			return retroActiveDates;
			}

    private Employment getEmployment(String oidEmployee,
                                     Date effectiveDate,
                                     Date validDate) throws BusinessDomainException {
        Employment eEmployment=null;
        if (!StringMapper.isNullString(oidEmployee)) {
            Employee eEmployee = getIEmployeePM().getEmployee(oidEmployee);

            Date lastEffectiveDate  = DateHelper.getLastDayOfMonth(effectiveDate);
            Date firstValidDate     = DateHelper.getFirstDayOfMonth(validDate);

            Date dateOfEntryTemp = ReportEmployeesHandlingHelper.getDateOfEntry(
                oidEmployee,
                lastEffectiveDate,
                firstValidDate);

            if (dateOfEntryTemp == null) {
                return null;
            }

            firstValidDate = DateHelper.before(dateOfEntryTemp, firstValidDate) ? firstValidDate : dateOfEntryTemp;

            if (eEmployee != null) {
                try {
                    eEmployment = eEmployee.getEmployment(effectiveDate, firstValidDate);
                } catch (BusinessDomainException e) {
                    if (FrameWorkExceptionMapper.isHistoryException(e)) {
                        // zum Betrachtungszeitpunkt kein aktives Beschäftigungsverhältnis
                        ExceptionMapper.printException(e);
                    } else {
                        throw e;
                    }
                }
            }
        }
        return eEmployment;
    }

	protected boolean journalizedAll(EmployeeForReport[] employees, Date refrenceMonth) {
		refrenceMonth = DateHelper.getLastDayOfMonth(refrenceMonth);
		// alle Monate / Mitarb. / Firmen jour..
		List<String> oidEmployees = ReportEmployeesHandlingHelper.getOidUniqueOidEmployeeList(employees);
		Iterator<String> oidEmployeeIt = oidEmployees.iterator();
		while (oidEmployeeIt.hasNext()) {
			String oidEmployee = oidEmployeeIt.next().toString();
			Employee employee = mReportValues.getEmployee(oidEmployee);
			Date journalizedUntil = DateHelper.getLastDayOfMonth(employee.getJournalizedUntil());
			if (DateHelper.before(journalizedUntil, refrenceMonth)) {
				return false;
			}
		}
		return true;
	}

    private boolean employeeToBeRespected(EmployeeForSOCBean eFSOCBean) {
        if (StringMapper.isNullString(eFSOCBean.getOidhealthfund()) &&
            StringMapper.isNullString(eFSOCBean.getOidAssesmentHealthFund())) {
            return false;
        } else {
            return true;
        }
    }

	private List<StatementOfContributionTypeBDBean> getStatementOfContributionBDBeanList(
            List<EmployeeForSOCBean> beansLi, boolean isBI) throws BusinessDomainException {
        List<EmployeeForSOCBean> currentEmployeeSONewBeanLi = filterHF_EmployeeForReport(beansLi);
        List<StatementOfContributionTypeBDBean> statementOfContributionTypeBeanLi =
            getStatementOfContributionTypeBDBeanLi(currentEmployeeSONewBeanLi, isBI);
        return statementOfContributionTypeBeanLi;
    }

    private List<StatementOfContributionTypeBDBean> getStatementOfContributionTypeBDBeanLi(
            List<EmployeeForSOCBean> employeeForSOCBeanLi, boolean isBI) throws BusinessDomainException {

        List<StatementOfContributionTypeBDBean> statementOfContributionTypeBDBeanLi =
            new LinkedList<StatementOfContributionTypeBDBean>();

        Iterator<EmployeeForSOCBean> employeeForSOCBeanIt = employeeForSOCBeanLi.iterator();
        while (employeeForSOCBeanIt.hasNext()) {
            EmployeeForSOCBean employeeForSOCBean = employeeForSOCBeanIt.next();

            StatementOfContributionReportLists sOCReportLists =
                new StatementOfContributionReportLists(
                    employeeForSOCBean, mCalculationStartDate, isBI);

            statementOfContributionTypeBDBeanLi.addAll(
                getReportListsOfEmployeeBean(sOCReportLists));
            sOCReportLists = null;
        }
        return statementOfContributionTypeBDBeanLi;
    }

    protected List<StatementOfContributionTypeBDBean> getReportListsOfEmployeeBean(StatementOfContributionReportLists sOCReportLists) {

        List<StatementOfContributionTypeBDBean> li = new LinkedList<StatementOfContributionTypeBDBean>();

        if (sOCReportLists.getTypeInsuredboolean()) {
            li.addAll(sOCReportLists.getTypeInsuredCollection());
        }
        if (sOCReportLists.getTypeLowIncomeEarnerInsuredboolean()) {  // Low Income Earners
            li.addAll(sOCReportLists.getTypeLowIncomeEarnerInsuredCollection());
        }
        if (sOCReportLists.getTypeFlexibleZoneLowWageboolean()) {  // Flex Zone
            li.addAll(sOCReportLists.getTypeFlexibleZoneLowWageCollection());
        }
        if (sOCReportLists.getTypeInsignificatnEmploymentboolean()) {  // geringgfügige
            li.addAll(sOCReportLists.getTypeInsignificatnEmploymentCollection());
        }
        if (sOCReportLists.getTypeVoluntaryInsuranceboolean()) {  // freiwillig
            li.addAll(sOCReportLists.getTypeVoluntaryInsuranceCollection());
        }
        if (sOCReportLists.getTypeLibleAssessmentboolean()) {
            li.addAll(sOCReportLists.getTypeLibleAssessmentCollection());
        }
        if (sOCReportLists.getTypeExemptFromCompulsaryInsuranceboolean()) {
            li.addAll(sOCReportLists.getTypeExemptFromCompulsaryInsuranceCollection());
        }
        if (sOCReportLists.getTypeNoIncomeEmployeeboolean()) {
            li.addAll(sOCReportLists.getTypeNoIncomeEmployeeCollection());
        }

        if (sOCReportLists.getTypeKUGboolean()) {
            li.addAll(sOCReportLists.getTypeKUGCollection());
        }
        if (sOCReportLists.getTypeAltersteilzeitboolean()) {  //  "Altersteilzeit"
            li.addAll(sOCReportLists.getTypeAltersteilzeittCollection());
        }
        if (sOCReportLists.getTypeInsGUmlageboolean()) {
            li.addAll(sOCReportLists.getTypeInsGUmlageCollection());
        }

        if (sOCReportLists.getTypeTransitionAreaboolean()) {  // Transition Area = "Übergangsbereich"
            li.addAll(sOCReportLists.getTypeTransitionAreaCollection());
        }

        if (sOCReportLists.getTypeFiktive100AGboolean()) {
            li.addAll(sOCReportLists.getTypeFiktive100AGCollection());
        }

        return li;
    }

    protected void initReportFields() {
        mStaticText_internalUse = StatementOfContributionTypeEnumMapper.toString(typeOfStatementReportEnum);
    }

	public Object getFieldValue(JRField field) throws JRException {
		String fieldName = field.getName();
		try {

			if (fieldName.equals("version")) {
				return mVersion;
			}
			else if (fieldName.equals("monat_bezeichnung")) {
				return ReportHelper.getMonthDescription(new VDate(mForValidDate).getMonth());
			}
			else if (fieldName.equals("jahr")) {
				return Integer.toString(new VDate(mForValidDate).getYear());
			}
			else if (fieldName.equals("firma_nr_bezeichnung")) {
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(Temp_FIELD_firma_nr);
				stringBuffer.append(" / ");
				stringBuffer.append(Temp_FIELD_firma_bezeichnung);
				return stringBuffer.toString();
			}
			else if (fieldName.equals("betriebsstaette_nr_bezeichnung")) {
				if (StringMapper.isNullString(Temp_FIELD_betriebsstaette_nr) && StringMapper.isNullString(Temp_FIELD_betriebsstaette_bezeichnung)) {
					return "";
				}
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(Temp_FIELD_betriebsstaette_nr);
				stringBuffer.append(" / ");
				stringBuffer.append(Temp_FIELD_betriebsstaette_bezeichnung);
				return stringBuffer.toString();
			}
			else if (fieldName.equals("kk_bezeichnung")) {
				return Temp_FIELD_kk_bezeichnung;
			}
			else if (fieldName.equals("kk_str_nr")) {
				return Temp_FIELD_kk_str_nr;
			}
			else if (fieldName.equals("kk_plz_ort")) {
				return Temp_FIELD_kk_plz_ort;
			}
			else if (fieldName.equals("kk_betriebs_nr")) {
				return Temp_FIELD_kk_betriebs_nr;
			}
			else if (fieldName.equals("AGKrKZuordnungAnschrift")) {
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(Temp_FIELD_AG_str_nr);
				stringBuffer.append(", ");
				stringBuffer.append(Temp_FIELD_AG_plz_ort);
				return stringBuffer.toString();
			}
			else if (fieldName.equals("AGKrKZuordnung")) {
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(Temp_FIELD_AG_Key);
				stringBuffer.append("  ");
				stringBuffer.append(Temp_FIELD_AG_bezeichnung);
				return stringBuffer.toString();
			}
			else if (fieldName.equals("ag_betriebsnummer")) {
				return mAG_Betriebsnummer;
			}
			else if (fieldName.equals("ag_beitragskontonummer")) {
				return Temp_FIELD_AG_beitragskontonummer;
			}
			else if (fieldName.equals("seitenwechsel")) {
				FIELD_seitenwechsel = (FIELD_seitenwechsel.equals("Seitenwechesl_1")) ? "Seitenwechesl_2" : "Seitenwechesl_1";
				return FIELD_seitenwechsel;
			}
			else if (fieldName.equals("seitenzahl")) {
				FIELD_seitenzahl_int = FIELD_seitenzahl_int / 7 + 2;
				return FIELD_seitenzahl_int;
			}
			else if (fieldName.equals("rk_header")) {
				return Temp_FIELD_rk_header;
			}
            else if (fieldName.equals("subreport_health_fund_bean")) {
                return mHealthFundCollection;
            }
            else if (fieldName.equals("subreport_health_fund_bean_SummierungsBlatt")) {
                if (mHealthFundCollection.size() > 1) {
                    List<StatementOfContributionHealthFundBean> li = new LinkedList<StatementOfContributionHealthFundBean>();
                    li.add(mHealthFundCollection.get(mHealthFundCollection.size()-1));
                    return li;
                }
                return mHealthFundCollection;
            }
            else if (fieldName.equals("subreport_health_fund_assessment_bean")) {
                return mHealthFundAssessmentCollection;
            }
            else if (fieldName.equals("subreport_health_fund_assessment_bean_SummierungsBlatt")) {
                if (mHealthFundAssessmentCollection.size() > 1) {
                    List<StatementOfContributionHealthFundAssessmentBean> li = new LinkedList<StatementOfContributionHealthFundAssessmentBean>();
                    li.add(mHealthFundAssessmentCollection.get(mHealthFundAssessmentCollection.size()-1));
                    return li;
                }
                return  mHealthFundAssessmentCollection;
            }
            else if (fieldName.equals("subreport_global_social_insurance_bean")) {
                return mGlobalSocialInsuranceCollection;
            }
            else if (fieldName.equals("subreport_global_social_insurance_bean_SummierungsBlatt")) {
                if (mGlobalSocialInsuranceCollection.size() > 1) {
                    List<StatementOfContributionGlobalSocialInsuranceBean> li = new LinkedList<StatementOfContributionGlobalSocialInsuranceBean>();
                    li.add(mGlobalSocialInsuranceCollection.get(mGlobalSocialInsuranceCollection.size()-1));
                    return li;
                }
                return mGlobalSocialInsuranceCollection;
            }
            else if (fieldName.equals("subreport_tax_bean")) {
                return mTaxCollection;
            }
            else if (fieldName.equals("subreport_tax_bean_SummierungsBlatt")) {
                if (mTaxCollection.size() > 1) {
                    List<StatementOfContributionTaxBean> li = new LinkedList<StatementOfContributionTaxBean>();
                    li.add(mTaxCollection.get(mTaxCollection.size()-1));
                    return li;
                }
                return mTaxCollection;
            }
            else if (fieldName.equals("subreport_type_insured_bean")) {
                return mTypeInsuredCollection;
            }
            else if (fieldName.equals("subreport_summ_bean")) {
                return mSummCollection;
            }
            else if (mGoExit && fieldName.equals("subreprt_soc_healthFunds_bean")) {
                return mSOCHealthFundsSubReportCollection;
            }
			else if(fieldName.equals("archi_string")){
				ArchivingMetadata am = new ArchivingMetadata();
				am.setPCompany(mPCompany);
				am.setValidFrom(DateHelper.getFirstDayOfMonth(mForValidDate));
				am.setValidUntil(DateHelper.getLastDayOfMonth(mForValidDate));
				am.setName(Temp_FIELD_kk_bezeichnung);
				am.setHealthFundNo(Temp_FIELD_kk_betriebs_nr);
				am.setReportName(getReportName());
				am.setUserID(getUserID());

				return am.getArchiString();
			}
			else if(fieldName.equals("archi_string_summary")){
				ArchivingMetadata am = new ArchivingMetadata();
				am.setPCompany(mPCompany);
				am.setValidFrom(DateHelper.getFirstDayOfMonth(mForValidDate));
				am.setValidUntil(DateHelper.getLastDayOfMonth(mForValidDate));
				am.setName("Summenblätter");
				am.setHealthFundNo("99999999");
				am.setReportName(getReportName());
				am.setUserID(getUserID());
				return am.getArchiString().trim()+"Summen";
			}

		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new JRException(e);
		}
		return null;
	}

}
