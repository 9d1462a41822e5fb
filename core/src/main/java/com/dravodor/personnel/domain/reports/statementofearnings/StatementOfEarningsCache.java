package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.personnel.domain.designationtype.personincharge.PersonInChargeTP;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactorTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.EebankdetailsallContainer;

import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.persistency.global.banktp.BanktpContainer;
import com.dravodor.personnel.persistency.global.recipientall.RecipientallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import java.util.Collection;
import java.util.Date;

public class StatementOfEarningsCache {
	public StatementOfEarningsCache() {
	}

	public StatementOfEarningsCache(Date date, Date date2) {
	}

	public Object initCalculationbasicsValidFrom() {
		return null;
	}

	public Date getCalculationBasicValidFrom(String string) {
		return null;
	}

	public void putEmployeeForReport(String string, EmployeeForReport employeeForReport) {
	}

	public void initValueTypeGroupDescriptions() {
	}

	public void initValueTypes() {
	}

	public void initEEBankDetails(String[] strings) {
	}

	public void initVTCoefficients() {
	}

	public PCompany getPCompany(String string) {
		return null;
	}

	public void initCompanyAccounts(String string) {
	}

	public void initRecipients() {
	}

	public void initBankTPs() {
	}

	public Object getRecipientMap() {
		return null;
	}

	public Object getHealthFundTP(String string, Date date) {
		return null;
	}

	public PlantFoundations getPlantFoundations(String string, Date date) {
		return null;
	}

	public EebankdetailsallContainer getEEBankDetailsAllContainer(String string) {
		return null;
	}

	public Object getValueTypeGroupShortDescription(String string) {
		return null;
	}

	public Object getValueTypeGroupLongDescription(String string) {
		return null;
	}

	public Collection<String> getAnnualValueEveryMonthSumCompressionKeys() {
		return null;
	}

	public Object getOidValueTypes() {
		return null;
	}

	public EmployeeForReport getEmployeeForReport(String string) {
		return null;
	}

	public ValuetypesallContainer getValueTypeAllContainer(Object aobject) {
		return null;
	}

	public Object getValueTypeFoundationsByOid(Object aobject) {
		return null;
	}

	public Object getDepartmentTP(String string, Date date) {
		return null;
	}

	public PersonInChargeTP getPersonInChargeTP(String string, Date date) {
		return null;
	}

	public WageFactorTP getWageFactorTP(String string) {
		return null;
	}

	public Object getPayScaleGroupLevelDescription(String string, String string2) {
		return null;
	}

	public PayScaleGroup getPayScaleGroup(String string) {
		return null;
	}

	public PayScale getPayScale(String string) {
		return null;
	}

	public Object getBankFoundations(String string) {
		return null;
	}

	public RecipientallContainer getRecipientallContainer(String string) {
		return null;
	}

	public BanktpContainer getBankTPContainer(String string) {
		return null;
	}

	public Object getDepartmentTP(Object q1284, Date date) {
		return null;
	}

	public PersonInChargeTP getPersonInChargeTP(Object q1286, Date date) {
		return null;
	}

	public PCompany getPCompany(Object q808) {
		return null;
	}

	public PlantFoundations getPlantFoundations(Object q1268, Date date) {
		return null;
	}

	public WageFactorTP getWageFactorTP(Object q1506) {
		return null;
	}

	public Object getPayScaleGroupLevelDescription(Object q1069, Object q1070) {
		return null;
	}

	public PayScaleGroup getPayScaleGroup(Object q1069) {
		return null;
	}

	public PayScale getPayScale(Object q1068) {
		return null;
	}

	public Object getBankFoundations(Object q1043) {
		return null;
	}

	public RecipientallContainer getRecipientallContainer(Object q1108) {
		return null;
	}

	public BanktpContainer getBankTPContainer(Object q1111) {
		return null;
	}

	public Object getPayScaleGroupLevelDescription(String string, int iValue) {
		return null;
	}
}
