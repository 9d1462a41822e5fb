package com.dravodor.personnel.domain.reports.library;

import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import java.util.Date;

public class ReportValues {
	public CompanySettings getCompanySettings(String string, Date date, Date date2) {
		return null;
	}

	public HealthFund getHealthFund(String string) {
		return null;
	}

	public Insurance getInsurance(String string, Date date, Date date2) {
		return null;
	}

	public String getPlantShortDescription(String string, Date date, Date date2) {
		return null;
	}

	public Employee getEmployee(String string) {
		return null;
	}

	public String getPCompanyKey(String string) {
		return null;
	}

	public String getCompanyLongDescription(String string, Date date, Date date2) {
		return null;
	}

	public String getHealthFundFShortDescription(String string, Date date, Date date2) {
		return null;
	}

	public PCompany getPCompany(String string) {
		return null;
	}

	public Object getHealthFundTP(String string, Date date, Date date2) {
		return null;
	}

	public String getCompanyTaxOfficePerfidiaPath(String string, Date date, Date date2) {
		return null;
	}

	public Plant getPlant(String string) {
		return null;
	}

	public Foundations getPlantFoundations(String string, Date date, Date date2) {
		return null;
	}

	public CompanyFoundations getCompanyFoundations(String string, Date date, Date date2) {
		return null;
	}

	public CompanySettings getCompanySettings(Object aobject, Date date, Date date2) {
		return null;
	}

	public Employee getEmployee(Object aobject) {
		return null;
	}

	public String getPlantShortDescription(Object aobject, Date date, Date date2) {
		return null;
	}

	public Insurance getInsurance(Object aobject, Date date, Date date2) {
		return null;
	}

	public Employment getEmployeeEmploymentTP(Object aobject, Date date, Date date2) {
		return null;
	}

	public String getPlantKey(Object aobject) {
		return null;
	}

	public String getPlantTaxNumber(Object aobject, Date date, Date date2) {
		return null;
	}

	public String getCompanyTaxNumber(Object aobject, Date date, Date date2) {
		return null;
	}

	public PlantSettings getPlantSettings(Object aobject, Date date, Date date2) {
		return null;
	}

	public HealthFund getRateAssessmentAccomplishingHealthFund(Object aobject, Date date, Date date2) {
		return null;
	}

	public HealthFund getCompanyRateAssessmentAccomplishingHealthFund(Object aobject, Date date, Date date2) {
		return null;
	}

	public String getPCompanyKey(Object aobject) {
		return null;
	}

	public PCompany getPCompany(Object aobject) {
		return null;
	}

	public Plant getPlant(Object aobject) {
		return null;
	}

	public HealthFund getHealthFund(Object aobject) {
		return null;
	}
}
