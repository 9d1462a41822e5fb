/*
 * Transport form of one employee period: identifiers, dates as strings, the period, and the master
 * and employment sections as plain structs. The tax, insurance, work, analyse-code and Vblu
 * sections are wrapped in unions whose discriminator tells whether the section exists for that
 * period. Reading the value of an empty union throws BAD_OPERATION.
 */
package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCEEAnalyseCode;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCEEVblu;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCEEWork;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCInsurance;
import com.dravodor.personnel.domain.reportingofpersonnelcosts.RPCEmployeeStructPackage.OptRPCTax;
import com.dravodor.serverbase.query.TimePeriodStruct;

/** IDL struct of the personnel cost report. */
public class RPCEmployeeStruct {
	public String oidEmployee;
	public String oidPCompany;
	public int personnelnumber;
	public String journalizedUntil;
	public String specialAccess;
	public String dateRetroactiveCalculation;
	public TimePeriodStruct period;
	public RPCMasterStruct masterStruct;
	public RPCEmploymentStruct employmentStruct;
	/**
	 * Each Opt field below pairs a flag with a struct; __default() clears it to the absent state.
	 */
	public OptRPCTax optRPCTaxExists;
	public OptRPCInsurance optRPCInsuranceExists;
	public OptRPCEEWork optRPCEEWorkExists;
	public OptRPCEEAnalyseCode optRPCEEAnalyseCodeExists;
	public OptRPCEEVblu optRPCEEVbluExists;

	/**
	 * Leaves all references null, including the five unions, so each union must be created and
	 * then set or defaulted before a reader calls discriminator().
	 */
	public RPCEmployeeStruct() {
	}

	/**
	 * Stores each argument by reference; the unions must already carry their discriminator,
	 * because nothing here sets it.
	 */
	public RPCEmployeeStruct(String oidEmployee, String oidPCompany, int personnelnumber, String journalizedUntil, String specialAccess, String dateRetroactiveCalculation, TimePeriodStruct period, RPCMasterStruct masterStruct, RPCEmploymentStruct employmentStruct, OptRPCTax optRPCTaxExists, OptRPCInsurance optRPCInsuranceExists, OptRPCEEWork optRPCEEWorkExists, OptRPCEEAnalyseCode optRPCEEAnalyseCodeExists, OptRPCEEVblu optRPCEEVbluExists) {
		this.oidEmployee = oidEmployee;
		this.oidPCompany = oidPCompany;
		this.personnelnumber = personnelnumber;
		this.journalizedUntil = journalizedUntil;
		this.specialAccess = specialAccess;
		this.dateRetroactiveCalculation = dateRetroactiveCalculation;
		this.period = period;
		this.masterStruct = masterStruct;
		this.employmentStruct = employmentStruct;
		this.optRPCTaxExists = optRPCTaxExists;
		this.optRPCInsuranceExists = optRPCInsuranceExists;
		this.optRPCEEWorkExists = optRPCEEWorkExists;
		this.optRPCEEAnalyseCodeExists = optRPCEEAnalyseCodeExists;
		this.optRPCEEVbluExists = optRPCEEVbluExists;
	}
}
