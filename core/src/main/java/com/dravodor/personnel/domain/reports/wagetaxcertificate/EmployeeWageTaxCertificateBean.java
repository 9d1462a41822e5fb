package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.persistency.company.comptaxofficeall.ComptaxofficeallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.insuranceall.InsuranceallContainer;
import com.dravodor.personnel.persistency.plant.plantfoundations.PlantfoundationsContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.PlanttaofficeallContainer;
import java.util.Date;

public class EmployeeWageTaxCertificateBean {
	private ComptaxofficeallContainer mComptaxofficeallContainer;
	private Object mDateOfEntery;
	private Date mEmployeeEndDate;
	private String mEmployeeShortDescSocialInsuranceLaw;
	private Date mEmployeeStartDate;
	private EmploymentallContainer mEmploymentallContainer;
	private InsuranceallContainer mInsuranceallContainer;
	private Object mLicense;
	private String mOidEmployee;
	private Object mOidPCompany;
	private Object mOidPlant;
	private String mPCompanyTaxNumber;
	private String mPlantTaxNumber;
	private PlantfoundationsContainer mPlantfoundationsContainer;
	private PlanttaofficeallContainer mPlanttaofficeallContainer;
	private boolean mShouldStorno;
	private String mSortiermerkmal;

	public EmployeeWageTaxCertificateBean() {
	}

	public EmployeeWageTaxCertificateBean(EmployeeForReport employeeForReport) {
	}

	public void setEmployeeShortDescSocialInsuranceLaw(String string) {
		mEmployeeShortDescSocialInsuranceLaw = string;
	}

	public void setOidEmployee(String string) {
		mOidEmployee = string;
	}

	public void setOidPCompany(String string) {
		mOidPCompany = string;
	}

	public void setOidPlant(String string) {
		mOidPlant = string;
	}

	public void setEmployeeStartDate(Date date) {
		mEmployeeStartDate = date;
	}

	public void setEmployeeEndDate(Date date) {
		mEmployeeEndDate = date;
	}

	public void setSortiermerkmal(String string) {
		mSortiermerkmal = string;
	}

	public void setShouldStorno(boolean bValue) {
		mShouldStorno = bValue;
	}

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public Date getEmployeeEndDate() {
		return mEmployeeEndDate;
	}

	public Object getOidPlant() {
		return mOidPlant;
	}

	public Object getOidPCompany() {
		return mOidPCompany;
	}

	public void setInsuranceallContainer(InsuranceallContainer insuranceallContainer) {
		mInsuranceallContainer = insuranceallContainer;
	}

	public void setEmploymentallContainer(EmploymentallContainer employmentallContainer) {
		mEmploymentallContainer = employmentallContainer;
	}

	public Date getEmployeeStartDate() {
		return mEmployeeStartDate;
	}

	public Object getLicense() {
		return mLicense;
	}

	public String getPlantTaxNumber() {
		return mPlantTaxNumber;
	}

	public ComptaxofficeallContainer getComptaxofficeallContainer() {
		return mComptaxofficeallContainer;
	}

	public EmploymentallContainer getEmploymentallContainer() {
		return mEmploymentallContainer;
	}

	public String getPCompanyTaxNumber() {
		return mPCompanyTaxNumber;
	}

	public PlanttaofficeallContainer getPlanttaofficeallContainer() {
		return mPlanttaofficeallContainer;
	}

	public PlantfoundationsContainer getPlantfoundationsContainer() {
		return mPlantfoundationsContainer;
	}

	public EmployeeForReport getEmployeeForReport() {
		return null;
	}

	public String getEmployeeShortDescSocialInsuranceLaw() {
		return mEmployeeShortDescSocialInsuranceLaw;
	}

	public String getSortiermerkmal() {
		return mSortiermerkmal;
	}

	public Object getDateOfEntery() {
		return mDateOfEntery;
	}

	public void setDateOfEntery(Object aobject) {
		mDateOfEntery = aobject;
	}

	public void setPlanttaofficeallContainer(PlanttaofficeallContainer planttaofficeallContainer) {
		mPlanttaofficeallContainer = planttaofficeallContainer;
	}

	public void setPlantfoundationsContainer(PlantfoundationsContainer plantfoundationsContainer) {
		mPlantfoundationsContainer = plantfoundationsContainer;
	}

	public void setComptaxofficeallContainer(ComptaxofficeallContainer comptaxofficeallContainer) {
		mComptaxofficeallContainer = comptaxofficeallContainer;
	}

	public void setPlantTaxNumber(String string) {
		mPlantTaxNumber = string;
	}

	public void setLicense(String string) {
		mLicense = string;
	}

	public void setPCompanyTaxNumber(String string) {
		mPCompanyTaxNumber = string;
	}
}
