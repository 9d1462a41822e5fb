package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfBeitragEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfPaymentEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfStatusEnum;
import java.math.BigDecimal;
import java.util.Date;

public class StatementOfContributionTypeBDBean {
	private Object mArbeitgeber_bezeichnung;
	private String mArbeitgeber_code;
	private String mArbeitgeber_land;
	private String mArbeitgeber_plz_ort;
	private String mArbeitgeber_str_nr;
	private String mAssessmentAccountnumber;
	private Object mAssessmentHealthFundToPlan;
	private Object mBeitragsSollIstDescription;
	private String mEffectiveDate;
	private Object mEmployerDescription;
	private String mEmployerKey;
	private boolean mExcludeBecauseEqualTypeBDBeans;
	private String mFirstName;
	private Object mKk_bezeichnung;
	private Object mKug;
	private Object mMonat_bezeichnung;
	private Object mMonth;
	private boolean mNurUmlage;
	private Object mOidEmployee;
	private Object mOidPCompany;
	private Object mOidPlant;
	private Object mPers_nr;
	private String mPersonnelNumber;
	private Object mPersonnelNumberInt;
	private Object mPlantDescription;
	private String mPlantLawArea;
	private String mPlantStdCompanyNumber;
	private boolean mRechtskreis;
	private String mReferForSortHealthFundDescritionStdCompanyNr;
	private Object mReferToArbeitgeberDescription;
	private String mReferToHealthFundStdCompanyNr;
	private Object mReferToOidArbeitgeber;
	private String mReferToOidCompHealthFund;
	private boolean mReferToPLant;
	private Object mRefereToHealthFundDescription;
	private Object mRefereToOidHealthFund;
	private String mSVAccountnumber;
	private String mSortDate;
	private Object mSortDateBSBI;
	private StatementOfContributionSummBDBean mStatementOfContributionSummBDBean;
	private Object mStatus;
	private String mSurname;
	private Object mSvHealthFundToPlant;
	private TypeOfBeitragEnum mTypeOfBeitragEnum;
	private boolean mTypeOfListEnum;
	private boolean mTypeOfPaymentEnum;
	private TypeOfStatusEnum mTypeOfStatusEnum;
	private Date mValidFromDate;
	private Date mValidUntilDate;

	public StatementOfContributionTypeBDBean() {
	}

	public StatementOfContributionTypeBDBean(Object aobject, String string, Object aobject2, Object aobject3, Object aobject4, Object aobject5, String string2, String string3, Object aobject6, Object aobject7, Object aobject8, Object aobject9, Object aobject10, Object aobject11, Object aobject12, Object aobject13, Object aobject14, Object aobject15, BigDecimal bigDecimal, BigDecimal bigDecimal2, String string4, Object aobject16, BigDecimal bigDecimal3, BigDecimal bigDecimal4, BigDecimal bigDecimal5, BigDecimal bigDecimal6, BigDecimal bigDecimal7, BigDecimal bigDecimal8, BigDecimal bigDecimal9, BigDecimal bigDecimal10, BigDecimal bigDecimal11, BigDecimal bigDecimal12, BigDecimal bigDecimal13, BigDecimal bigDecimal14, BigDecimal bigDecimal15, BigDecimal bigDecimal16, BigDecimal bigDecimal17, BigDecimal bigDecimal18, BigDecimal bigDecimal19, BigDecimal bigDecimal20, BigDecimal bigDecimal21, BigDecimal bigDecimal22, BigDecimal bigDecimal23, BigDecimal bigDecimal24, BigDecimal bigDecimal25, BigDecimal bigDecimal26, BigDecimal bigDecimal27, BigDecimal bigDecimal28, BigDecimal bigDecimal29, BigDecimal bigDecimal30, BigDecimal bigDecimal31, BigDecimal bigDecimal32, BigDecimal bigDecimal33, BigDecimal bigDecimal34, BigDecimal bigDecimal35, BigDecimal bigDecimal36, BigDecimal bigDecimal37, BigDecimal bigDecimal38, BigDecimal bigDecimal39, BigDecimal bigDecimal40, BigDecimal bigDecimal41, BigDecimal bigDecimal42, BigDecimal bigDecimal43, BigDecimal bigDecimal44, BigDecimal bigDecimal45) {
	}

	public void printBeanValues() {
	}

	public Date getValidFromDate() {
		return mValidFromDate;
	}

	public Object getBeitragsSollIstDescription() {
		return mBeitragsSollIstDescription;
	}

	public void setBeitragsSollIstDescription(String string) {
		mBeitragsSollIstDescription = string;
	}

	public void setTypeOfBeitragEnum(TypeOfBeitragEnum typeOfBeitragEnum) {
		mTypeOfBeitragEnum = typeOfBeitragEnum;
	}

	public void setSortDateBSBI(Date date) {
		mSortDateBSBI = date;
	}

	public boolean getTypeOfPaymentEnum() {
		return mTypeOfPaymentEnum;
	}

	public void setMonat_bezeichnung(String string) {
		mMonat_bezeichnung = string;
	}

	public void setMonth(Date date) {
		mMonth = date;
	}

	public void setSortDate(Date date) {
		mSortDate = date == null ? null : String.valueOf(date);
	}

	public Object getPers_nr() {
		return mPers_nr;
	}

	public void setPers_nr(String string) {
		mPers_nr = string;
	}

	public void setPersonnelNumber(String string) {
		mPersonnelNumber = string;
	}

	public void setValidFromDate(Date date) {
		mValidFromDate = date;
	}

	public void setValidUntilDate(Date date) {
		mValidUntilDate = date;
	}

	public TypeOfStatusEnum getTypeOfStatusEnum() {
		return mTypeOfStatusEnum;
	}

	public void setOidPlant(String string) {
		mOidPlant = string;
	}

	public void setRechtskreis(String string) {
		mRechtskreis = "T".equals(string);
	}

	public void setPlantLawArea(String string) {
		mPlantLawArea = string;
	}

	public void setPlantStdCompanyNumber(String string) {
		mPlantStdCompanyNumber = string;
	}

	public void setSVAccountnumber(String string) {
		mSVAccountnumber = string;
	}

	public void setAssessmentAccountnumber(String string) {
		mAssessmentAccountnumber = string;
	}

	public void setArbeitgeber_code(String string) {
		mArbeitgeber_code = string;
	}

	public void setArbeitgeber_bezeichnung(String string) {
		mArbeitgeber_bezeichnung = string;
	}

	public void setArbeitgeber_plz_ort(String string) {
		mArbeitgeber_plz_ort = string;
	}

	public void setArbeitgeber_str_nr(String string) {
		mArbeitgeber_str_nr = string;
	}

	public void setArbeitgeber_land(String string) {
		mArbeitgeber_land = string;
	}

	public Object setRefereToOidHealthFund(String string) {
		mRefereToOidHealthFund = string;
		return null;
	}

	public void setReferToOidCompHealthFund(String string) {
		mReferToOidCompHealthFund = string;
	}

	public void setReferToHealthFundStdCompanyNr(String string) {
		mReferToHealthFundStdCompanyNr = string;
	}

	public void setReferToArbeitgeberDescription(String string) {
		mReferToArbeitgeberDescription = string;
	}

	public Object setSvHealthFundToPlant(boolean bValue) {
		mSvHealthFundToPlant = bValue;
		return null;
	}

	public void setAssessmentHealthFundToPlan(boolean bValue) {
		mAssessmentHealthFundToPlan = bValue;
	}

	public void setPlantDescription(String string) {
		mPlantDescription = string;
	}

	public Object getOidPCompany() {
		return mOidPCompany;
	}

	public void setKk_bezeichnung(String string) {
		mKk_bezeichnung = string;
	}

	public void setRefereToHealthFundDescription(String string) {
		mRefereToHealthFundDescription = string;
	}

	public void setReferForSortHealthFundDescritionStdCompanyNr(String string) {
		mReferForSortHealthFundDescritionStdCompanyNr = string;
	}

	public Object getReferToArbeitgeberDescription() {
		return mReferToArbeitgeberDescription;
	}

	public String getReferForSortHealthFundDescritionStdCompanyNr() {
		return mReferForSortHealthFundDescritionStdCompanyNr;
	}

	public boolean getRechtskreis() {
		return mRechtskreis;
	}

	public Object getFirma_bezeichnung() {
		return null;
	}

	public Object getBetriebsstaette_bezeichnung() {
		return null;
	}

	public Object getArbeitgeber_bezeichnung() {
		return mArbeitgeber_bezeichnung;
	}

	public Object getKk_bezeichnung() {
		return mKk_bezeichnung;
	}

	public Object getRefereToHealthFundDescription() {
		return mRefereToHealthFundDescription;
	}

	public Object getRefereToOidHealthFund() {
		return mRefereToOidHealthFund;
	}

	public Object getSortDateBSBI() {
		return mSortDateBSBI;
	}

	public String getSortDate() {
		return mSortDate;
	}

	public Object getArbeitsentgelt() {
		return null;
	}

	public String getPlantStdCompanyNumber() {
		return mPlantStdCompanyNumber;
	}

	public boolean getReferToPLant() {
		return mReferToPLant;
	}

	public Object getReferToOidArbeitgeber() {
		return mReferToOidArbeitgeber;
	}

	public String getPlantLawArea() {
		return mPlantLawArea;
	}

	public String getArbeitgeber_str_nr() {
		return mArbeitgeber_str_nr;
	}

	public String getArbeitgeber_plz_ort() {
		return mArbeitgeber_plz_ort;
	}

	public String getArbeitgeber_land() {
		return mArbeitgeber_land;
	}

	public Object getOidPlant() {
		return mOidPlant;
	}

	public String getArbeitgeber_code() {
		return mArbeitgeber_code;
	}

	public void setEmployerKey(String string) {
		mEmployerKey = string;
	}

	public void setEmployerDescription(String string) {
		mEmployerDescription = string;
	}

	public boolean getNurUmlage() {
		return mNurUmlage;
	}

	public String getAssessmentAccountnumber() {
		return mAssessmentAccountnumber;
	}

	public String getSVAccountnumber() {
		return mSVAccountnumber;
	}

	public String getReferToHealthFundStdCompanyNr() {
		return mReferToHealthFundStdCompanyNr;
	}

	public String getReferToOidCompHealthFund() {
		return mReferToOidCompHealthFund;
	}

	public TypeOfBeitragEnum getTypeOfBeitragEnum() {
		return mTypeOfBeitragEnum;
	}

	public boolean getTypeOfListEnum() {
		return mTypeOfListEnum;
	}

	public StatementOfContributionSummBDBean getStatementOfContributionSummBDBean() {
		return mStatementOfContributionSummBDBean;
	}

	public boolean getExcludeBecauseEqualTypeBDBeans() {
		return mExcludeBecauseEqualTypeBDBeans;
	}

	public String getVorname() {
		return null;
	}

	public String getFamilienname() {
		return null;
	}

	public Object getKv_fw_zusatzbeitrag() {
		return null;
	}

	public Object getKv_aga_zusatzbeitrag() {
		return null;
	}

	public Object getKv_ana_zusatzbeitrag() {
		return null;
	}

	public Object getAga_0050() {
		return null;
	}

	public Object getKug() {
		return mKug;
	}

	public Object getRv_unterschied() {
		return null;
	}

	public Object getAga_freiwillig_pv() {
		return null;
	}

	public Object getAga_freiwillig_kv() {
		return null;
	}

	public Object getAga_u2() {
		return null;
	}

	public Object getAga_u1() {
		return null;
	}

	public Object getAga_0600() {
		return null;
	}

	public Object getAga_0500() {
		return null;
	}

	public Object getAga_0400() {
		return null;
	}

	public Object getAga_0300() {
		return null;
	}

	public Object getAga_6000() {
		return null;
	}

	public Object getAga_5000() {
		return null;
	}

	public Object getAga_st() {
		return null;
	}

	public Object getAga_0002() {
		return null;
	}

	public Object getAga_0001() {
		return null;
	}

	public Object getAga_0020() {
		return null;
	}

	public Object getAga_0010() {
		return null;
	}

	public Object getAga_0200() {
		return null;
	}

	public Object getAga_0100() {
		return null;
	}

	public Object getAga_3000() {
		return null;
	}

	public Object getAga_2000() {
		return null;
	}

	public Object getAga_1000() {
		return null;
	}

	public Object getAna_st() {
		return null;
	}

	public Object getAna_0002() {
		return null;
	}

	public Object getAna_0001() {
		return null;
	}

	public Object getAna_0020() {
		return null;
	}

	public Object getAna_0010() {
		return null;
	}

	public Object getAna_0200() {
		return null;
	}

	public Object getAna_0100() {
		return null;
	}

	public Object getAna_3000() {
		return null;
	}

	public Object getAna_2000() {
		return null;
	}

	public Object getAna_1000() {
		return null;
	}

	public Object getPv_entgelt() {
		return null;
	}

	public Object getRv_entgelt() {
		return null;
	}

	public Object getAv_entgelt() {
		return null;
	}

	public Object getKv_entgelt() {
		return null;
	}

	public Object getUmlageentgelt() {
		return null;
	}

	public Object getVersicherungsnummer() {
		return null;
	}

	public Object getArbeitsentgelt_typ() {
		return null;
	}

	public Object getSfnZuschlaege() {
		return null;
	}

	public Object getPgs() {
		return null;
	}

	public Object getParent() {
		return null;
	}

	public Object getBgs_pv_tage() {
		return null;
	}

	public Object getBgs_av_tage() {
		return null;
	}

	public Object getBgs_rv_tage() {
		return null;
	}

	public Object getBgs_kv_tage() {
		return null;
	}

	public Object getBgs_pv() {
		return null;
	}

	public Object getBgs_av() {
		return null;
	}

	public Object getBgs_rv() {
		return null;
	}

	public Object getBgs_kv() {
		return null;
	}

	public Object getMonat_jahr_abrechnung() {
		return null;
	}

	public Object getListen_typ() {
		return null;
	}

	public Object getStatus() {
		return mStatus;
	}

	public String getMonat_jahr() {
		return null;
	}

	public String getPersonnelNumber() {
		return mPersonnelNumber;
	}

	public String getSurname() {
		return mSurname;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public void setTypeOfStatusEnum(TypeOfStatusEnum typeOfStatusEnum) {
		mTypeOfStatusEnum = typeOfStatusEnum;
	}

	public void makeNegativeValues() {
	}

	public EmployeeForSOCBean getEmployeeForSOCBean() {
		return null;
	}

	public String[] getFieldValues() {
		return null;
	}

	public void setExcludeBecauseEqualTypeBDBeans(boolean bValue) {
		mExcludeBecauseEqualTypeBDBeans = bValue;
	}

	public Object getMonth() {
		return mMonth;
	}

	public Object getEmployerDescription() {
		return mEmployerDescription;
	}

	public String getEmployerKey() {
		return mEmployerKey;
	}

	public void setKug(String string) {
		mKug = string;
	}

	public void setStatementOfContributionSummBDBean(StatementOfContributionSummBDBean statementOfContributionSummBDBean) {
		mStatementOfContributionSummBDBean = statementOfContributionSummBDBean;
	}

	public Object getPersonnelNumberInt() {
		return mPersonnelNumberInt;
	}

	public Object getSvHealthFundToPlant() {
		return mSvHealthFundToPlant;
	}

	public Object getAssessmentHealthFundToPlan() {
		return mAssessmentHealthFundToPlan;
	}

	public Object getOidEmployee() {
		return mOidEmployee;
	}

	public Object getPlantDescription() {
		return mPlantDescription;
	}

	public void setEffectiveDate(Date date) {
		mEffectiveDate = date == null ? null : String.valueOf(date);
	}

	public Object getMonat_bezeichnung() {
		return mMonat_bezeichnung;
	}

	public Object setTypeOfPaymentEnum(TypeOfPaymentEnum typeOfPaymentEnum) {
		throw new UnsupportedOperationException("setTypeOfPaymentEnum(TypeOfPaymentEnum)");
	}

	public void setStatementOfContributionSummBDBean(Object aobject) {
		mStatementOfContributionSummBDBean = (StatementOfContributionSummBDBean) aobject;
	}

	public BigDecimal getSag_1000() {
		return null;
	}

	public BigDecimal getSag_3000() {
		return null;
	}

	public BigDecimal getSag_freiwillig_kv() {
		return null;
	}

	public String getEffectiveDate() {
		return mEffectiveDate;
	}

	public void setSortDate(Object aobject) {
		mSortDate = aobject == null ? null : String.valueOf(aobject);
	}

	public void setTypeOfListEnum(boolean bValue) {
		mTypeOfListEnum = bValue;
	}

	public Object setTypeOfPaymentEnum(boolean bValue) {
		mTypeOfPaymentEnum = bValue;
		return null;
	}

	public void setBeitragsSollIstDescription(Object aobject) {
		mBeitragsSollIstDescription = aobject;
	}

	public void setPersonnelNumberInt(Object aobject) {
		mPersonnelNumberInt = aobject;
	}

	public void setArbeitgeber_bezeichnung(Object aobject) {
		mArbeitgeber_bezeichnung = aobject;
	}

	public void setKk_bezeichnung(Object aobject) {
		mKk_bezeichnung = aobject;
	}

	public void setRechtskreis(Object aobject) {
		throw new UnsupportedOperationException("setRechtskreis(Object)");
	}

	public void setRefereToHealthFundDescription(Object aobject) {
		mRefereToHealthFundDescription = aobject;
	}

	public Object setRefereToOidHealthFund(Object aobject) {
		mRefereToOidHealthFund = aobject;
		return null;
	}

	public void setReferToOidArbeitgeber(Object aobject) {
		mReferToOidArbeitgeber = aobject;
	}

	public void setReferToArbeitgeberDescription(Object aobject) {
		mReferToArbeitgeberDescription = aobject;
	}

	public void setReferToPLant(boolean bValue) {
		mReferToPLant = bValue;
	}

	public Object setSvHealthFundToPlant(Object aobject) {
		mSvHealthFundToPlant = aobject;
		return null;
	}

	public void setAssessmentHealthFundToPlan(Object aobject) {
		mAssessmentHealthFundToPlan = aobject;
	}

	public void setSurname(String string) {
		mSurname = string;
	}

	public void setFirstName(String string) {
		mFirstName = string;
	}

	public void setOidEmployee(Object aobject) {
		mOidEmployee = aobject;
	}

	public void setOidPCompany(Object aobject) {
		mOidPCompany = aobject;
	}

	public void setOidPlant(Object aobject) {
		mOidPlant = aobject;
	}

	public void setPlantDescription(Object aobject) {
		mPlantDescription = aobject;
	}

	public void setNurUmlage(boolean bValue) {
		mNurUmlage = bValue;
	}

	public void setStatus(String string) {
		mStatus = string;
	}

	public void setStatus(Object q1523) {
		mStatus = q1523;
	}

	public void setTypeOfListEnum(Object q356) {
		throw new UnsupportedOperationException("setTypeOfListEnum(Object)");
	}

	public Object setTypeOfPaymentEnum(Object q357) {
		throw new UnsupportedOperationException("setTypeOfPaymentEnum(Object)");
	}

	public void setSortDateBSBI(Object q359) {
		mSortDateBSBI = q359;
	}

	public void setSurname(Object q363) {
		mSurname = q363 == null ? null : String.valueOf(q363);
	}

	public void setFirstName(Object q364) {
		mFirstName = q364 == null ? null : String.valueOf(q364);
	}

	public void setEffectiveDate(Object q371) {
		mEffectiveDate = q371 == null ? null : String.valueOf(q371);
	}

	public void setValidFromDate(Object q372) {
		mValidFromDate = (Date) q372;
	}

	public void setValidUntilDate(Object q359) {
		mValidUntilDate = (Date) q359;
	}

	public void setPersonnelNumber(Object aobject) {
		mPersonnelNumber = aobject == null ? null : String.valueOf(aobject);
	}

	public void setTypeOfStatusEnum(String string) {
		throw new UnsupportedOperationException("setTypeOfStatusEnum(String)");
	}
}
