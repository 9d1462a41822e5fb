/*
 * Carries one employee's data for a wage tax certificate: identifiers, employment period, sort
 * feature, tax numbers and the company, plant and employee history rows. The fields are filled
 * through setters and read back through getters; no setter checks its value and no field is
 * derived from another, so each getter returns null, or false for the cancel flag, until its
 * setter has run. The employee for the report has no setter and is set only by the one-argument
 * constructor.
 */
package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.persistency.company.comptaxofficeall.ComptaxofficeallContainer;
import com.dravodor.personnel.persistency.employee.employmentall.EmploymentallContainer;
import com.dravodor.personnel.persistency.employee.insuranceall.InsuranceallContainer;
import com.dravodor.personnel.persistency.plant.plantfoundations.PlantfoundationsContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.PlanttaofficeallContainer;
import java.util.Date;

public class EmployeeWageTaxCertificateBean {
	/**
	 * Set only through the constructor; the no-argument constructor leaves it null and
	 * getEmployeeForReport then returns null.
	 */
	private EmployeeForReport mEmployeeForReport;
	private ComptaxofficeallContainer mComptaxofficeallContainer;
	/**
	 * Held apart from mEmployeeStartDate; both have their own setters and nothing keeps them in
	 * step.
	 */
	private Date mDateOfEntery;
	/**
	 * Stored as given: nothing checks that it lies after mEmployeeStartDate, and a null end date
	 * stays null.
	 */
	private Date mEmployeeEndDate;
	private String mEmployeeShortDescSocialInsuranceLaw;
	private Date mEmployeeStartDate;
	private EmploymentallContainer mEmploymentallContainer;
	private InsuranceallContainer mInsuranceallContainer;
	private String mLicense;
	/**
	 * Object ids of employee, company and plant are plain strings and are not checked against each
	 * other.
	 */
	private String mOidEmployee;
	private String mOidPCompany;
	private String mOidPlant;
	/**
	 * Company and plant tax numbers are held separately; either may be null independently of the
	 * other.
	 */
	private String mPCompanyTaxNumber;
	private String mPlantTaxNumber;
	private PlantfoundationsContainer mPlantfoundationsContainer;
	private PlanttaofficeallContainer mPlanttaofficeallContainer;
	/**
	 * False in a new bean, so a certificate is only cancelled once setShouldStorno(true) has been
	 * called.
	 */
	private boolean mShouldStorno;
	private String mSortiermerkmal;

	/**
	 * Leaves every field at its Java default: null references and false.
	 */
	public EmployeeWageTaxCertificateBean() {
	}

	/**
	 * Stores the reference as given, so changes the caller makes to that object show through
	 * getEmployeeForReport.
	 */
	public EmployeeWageTaxCertificateBean(EmployeeForReport employeeForReport) {
		mEmployeeForReport = employeeForReport;
	}

	public void setEmployeeShortDescSocialInsuranceLaw(String value) {
		mEmployeeShortDescSocialInsuranceLaw = value;
	}

	public void setOidEmployee(String value) {
		mOidEmployee = value;
	}

	public void setOidPCompany(String value) {
		mOidPCompany = value;
	}

	public void setOidPlant(String value) {
		mOidPlant = value;
	}

	public void setEmployeeStartDate(Date value) {
		mEmployeeStartDate = value;
	}

	public void setEmployeeEndDate(Date value) {
		mEmployeeEndDate = value;
	}

	public void setSortiermerkmal(String value) {
		mSortiermerkmal = value;
	}

	public void setShouldStorno(boolean value) {
		mShouldStorno = value;
	}

	/** true: the period is not (any more) relevant; a certificate transmitted for it is cancelled. */
	public boolean isShouldStorno() {
		return mShouldStorno;
	}

	public String getOidEmployee() {
		return mOidEmployee;
	}

	public Date getEmployeeEndDate() {
		return mEmployeeEndDate;
	}

	public String getOidPlant() {
		return mOidPlant;
	}

	public String getOidPCompany() {
		return mOidPCompany;
	}

	/**
	 * The history containers are stored as references, not copies; changes made through another
	 * reference show through the getters.
	 */
	public void setInsuranceallContainer(InsuranceallContainer value) {
		mInsuranceallContainer = value;
	}

	public void setEmploymentallContainer(EmploymentallContainer value) {
		mEmploymentallContainer = value;
	}

	public Date getEmployeeStartDate() {
		return mEmployeeStartDate;
	}

	public String getLicense() {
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
		return mEmployeeForReport;
	}

	public String getEmployeeShortDescSocialInsuranceLaw() {
		return mEmployeeShortDescSocialInsuranceLaw;
	}

	public String getSortiermerkmal() {
		return mSortiermerkmal;
	}

	public Date getDateOfEntery() {
		return mDateOfEntery;
	}

	public void setDateOfEntery(Date value) {
		mDateOfEntery = value;
	}

	public void setPlanttaofficeallContainer(PlanttaofficeallContainer value) {
		mPlanttaofficeallContainer = value;
	}

	public void setPlantfoundationsContainer(PlantfoundationsContainer value) {
		mPlantfoundationsContainer = value;
	}

	public void setComptaxofficeallContainer(ComptaxofficeallContainer value) {
		mComptaxofficeallContainer = value;
	}

	public void setPlantTaxNumber(String value) {
		mPlantTaxNumber = value;
	}

	public void setLicense(String value) {
		mLicense = value;
	}

	public void setPCompanyTaxNumber(String value) {
		mPCompanyTaxNumber = value;
	}
}
