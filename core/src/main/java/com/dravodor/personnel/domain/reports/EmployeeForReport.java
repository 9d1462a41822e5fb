package com.dravodor.personnel.domain.reports;

import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;

public class EmployeeForReport {
	public Object getEmploymentEffectiveUntil() {
		return null;
	}

	public Object getEmploymentValidUntil() {
		return null;
	}

	public String getOidPCompany() {
		return null;
	}

	public Object getJournalizeduntil() {
		return null;
	}

	public String getPersonnelNumberForPrint() {
		return null;
	}

	public String getSurname() {
		return null;
	}

	public String getFirstname() {
		return null;
	}

	public boolean getDateOfWithDrawal() {
		return false;
	}

	public Object getOidEmployee() {
		return null;
	}

	public String getPersonnelNumber() {
		return null;
	}

	public Object getEmploymentValidFrom() {
		return null;
	}

	public Object getOidEmployeeCircle() {
		return null;
	}

	public Object getOidCostCenter() {
		return null;
	}

	public Object getOidCostUnit() {
		return null;
	}

	public Object getOidDepartment() {
		return null;
	}

	public Object getOidOrgUnit() {
		return null;
	}

	public Object getOidPersonInCharge1() {
		return null;
	}

	public Object getOidPersonInCharge2() {
		return null;
	}

	public String getPlantKey() {
		return null;
	}

	public Object getPlantDescription() {
		return null;
	}

	public String getEmployeeCircleKey() {
		return null;
	}

	public Object getEmployeeCircleDescription() {
		return null;
	}

	public String getEmployeeGroupKey() {
		return null;
	}

	public Object getEmployeeGroupDescription() {
		return null;
	}

	public String getEmployeeFunctionKey() {
		return null;
	}

	public Object getEmployeeFunctionDescription() {
		return null;
	}

	public String getCostCenterKey() {
		return null;
	}

	public Object getCostCenterDescription() {
		return null;
	}

	public String getCostUnitKey() {
		return null;
	}

	public Object getCostUnitDescription() {
		return null;
	}

	public String getDepartmentKey() {
		return null;
	}

	public Object getDepartmentDescription() {
		return null;
	}

	public String getOrgUnitKey() {
		return null;
	}

	public Object getOrgUnitDescription() {
		return null;
	}

	public String getPersonInCharge1Key() {
		return null;
	}

	public Object getPersonInCharge1Description() {
		return null;
	}

	public String getPersonInCharge2Key() {
		return null;
	}

	public Object getPersonInCharge2Description() {
		return null;
	}

	public Object getDateOfEntry() {
		return null;
	}

	public Object getOidPlant() {
		return null;
	}

	public String getPCompanyKey() {
		return null;
	}

	public Object getPCompanyDescription() {
		return null;
	}

	public Object getEmploymentEffectiveFrom() {
		return null;
	}

	public TaxOffice getTaxOffice() {
		return null;
	}

	public String getAnschriftenZusatzKurz1() {
		return null;
	}

	public String getAnschriftenZusatzKurz2() {
		return null;
	}

	public String getAnschriftenZusatzKurz3() {
		return null;
	}
}
