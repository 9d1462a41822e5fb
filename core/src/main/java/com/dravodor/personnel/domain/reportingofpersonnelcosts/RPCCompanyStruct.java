/*
 * Carries one company row of the personnel cost report as a plain record with public mutable
 * fields and no logic. The full constructor copies each argument into the same-named field, and
 * the empty one leaves the references null and the flag false.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddressStruct;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCCompanyStruct {
	public ObjectStruct object;
	public String key;
	public TimePeriodStruct period;
	public String description;
	public String oidFstateRegion;
	public String oidWorkingTime;
	/**
	 * This field is primitive, so after the empty constructor it is false rather than unset.
	 */
	public boolean isSuperordinatedForConsolidation;
	public String oidSuperordinatedCompanyForConsolidation;
	public String companyKeyFinancialAccounting;
	public String companyKeyCosting;
	public CompanyPlantPostalAddressStruct address;

	public RPCCompanyStruct() {
	}

	/**
	 * References, including the address struct, are stored as passed, so later changes made by the
	 * caller show through.
	 */
	public RPCCompanyStruct(ObjectStruct object, String key, TimePeriodStruct period, String description, String oidFstateRegion, String oidWorkingTime, boolean isSuperordinatedForConsolidation, String oidSuperordinatedCompanyForConsolidation, String companyKeyFinancialAccounting, String companyKeyCosting, CompanyPlantPostalAddressStruct address) {
		this.object = object;
		this.key = key;
		this.period = period;
		this.description = description;
		this.oidFstateRegion = oidFstateRegion;
		this.oidWorkingTime = oidWorkingTime;
		this.isSuperordinatedForConsolidation = isSuperordinatedForConsolidation;
		this.oidSuperordinatedCompanyForConsolidation = oidSuperordinatedCompanyForConsolidation;
		this.companyKeyFinancialAccounting = companyKeyFinancialAccounting;
		this.companyKeyCosting = companyKeyCosting;
		this.address = address;
	}
}
