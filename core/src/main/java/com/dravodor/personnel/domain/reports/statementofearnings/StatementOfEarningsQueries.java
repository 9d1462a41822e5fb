package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.personnel.persistency.absenttime.absenttimeall.AbsenttimeallContainer;
import com.dravodor.personnel.persistency.designationtype.costcenterall.CostcenterallContainer;
import com.dravodor.personnel.persistency.designationtype.costunitall.CostunitallContainer;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.EmployeecirclallContainer;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.EmployeegroupallContainer;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.EmploymentgroallContainer;
import com.dravodor.personnel.persistency.designationtype.orgunitall.OrgunitallContainer;
import com.dravodor.personnel.persistency.employee.eewagefactorall.EewagefactorallContainer;
import com.dravodor.personnel.persistency.employee.scalepaymentall.ScalepaymentallContainer;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;

import com.dravodor.personnel.persistency.employee.attachmentall.AttachmentallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.eepensschemeall.EepensschemeallContainer;
import com.dravodor.personnel.persistency.employee.eeworkall.EeworkallContainer;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.personnel.persistency.employee.loanall.LoanallContainer;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.paydeductionall.PaydeductionallContainer;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.global.fstateregcaall.FstateregcaallContainer;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.WorkingtimeallContainer;
import java.util.Date;
import java.util.List;

public class StatementOfEarningsQueries {
	public StatementOfEarningsQueries() {
	}

	public StatementOfEarningsQueries(Date date, Date date2) {
	}

	public EmploymentContainer queryEmploymentContainer(String string, Date date, Date date2) {
		return null;
	}

	public MasterallContainer queryMasterAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public InsuranceContainer queryInsuranceContainer(String string, Date date, Date date2) {
		return null;
	}

	public TaxContainer queryTaxContainer(String string, Date date, Date date2) {
		return null;
	}

	public boolean queryPlantTaxOfficeExists(String string, Date date, Date date2) {
		return false;
	}

	public FstateregcaallContainer queryFederalStateAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public EeworkallContainer queryEEWorkAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public List<LoanallContainer> queryLoanallContainers(String string) {
		return null;
	}

	public List<EewagefactorallContainer> queryEEWageFactorAllContainers(String string) {
		return null;
	}

	public List<ScalepaymentallContainer> queryScalePaymentAllContainers(String string) {
		return null;
	}

	public List<EeabsenttimeallContainer> queryEEAbsenttimeAllContainers(String string, Date date) {
		return null;
	}

	public EepensschemeallContainer queryEEPensionSchemeAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public PaydeductionallContainer queryPayDeductionAllContainer(Object aobject) {
		return null;
	}

	public AttachmentallContainer queryAttachmentAllContainer(Object aobject) {
		return null;
	}

	public EepensschemeallContainer queryEEPensionSchemeAllContainer(Object aobject) {
		return null;
	}

	public EepensschemeallContainer queryEEPensionSchemeAllContainer(Object aobject, Object aobject2, Object aobject3) {
		return null;
	}

	public EmployeecirclallContainer queryEmployeeCircleAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public EmployeegroupallContainer queryEmployeeGroupAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public EmploymentgroallContainer queryEmploymentGroupAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public CostcenterallContainer queryCostCenterAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public CostunitallContainer queryCostUnitAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public OrgunitallContainer queryOrgunitAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public WorkingtimeallContainer queryWorkingTimeAllContainer(String string, Date date, Date date2) {
		return null;
	}

	public AbsenttimeallContainer queryAbsenttimeAllContainer(String string, String string2, String string3) {
		return null;
	}

	public ValuepositionContainer queryValuePositionContainer(String string, String string2, String string3) {
		return null;
	}

	public Object queryVarPaymentAddInformation(String string) {
		return null;
	}

	public Object queryEEPensionSchemeOidRoot(String string) {
		return null;
	}

	public String queryPayDeductionOidRoot(String string) {
		return null;
	}

	public FstateregcaallContainer queryFederalStateAllContainer(Object q1364, Date date, Date date2) {
		return null;
	}

	public EmployeecirclallContainer queryEmployeeCircleAllContainer(Object q1270, Date date, Date date2) {
		return null;
	}

	public EmployeegroupallContainer queryEmployeeGroupAllContainer(Object q1281, Date date, Date date2) {
		return null;
	}

	public EmploymentgroallContainer queryEmploymentGroupAllContainer(Object q1282, Date date, Date date2) {
		return null;
	}

	public CostcenterallContainer queryCostCenterAllContainer(Object q1279, Date date, Date date2) {
		return null;
	}

	public CostunitallContainer queryCostUnitAllContainer(Object q1283, Date date, Date date2) {
		return null;
	}

	public OrgunitallContainer queryOrgunitAllContainer(Object q1285, Date date, Date date2) {
		return null;
	}

	public WorkingtimeallContainer queryWorkingTimeAllContainer(Object q946, Date date, Date date2) {
		return null;
	}

	public AbsenttimeallContainer queryAbsenttimeAllContainer(Object q1094, Object q1093, Object q10932) {
		return null;
	}

	public ValuepositionContainer queryValuePositionContainer(String string, String string2, Object q1489) {
		return null;
	}

	public Object queryVarPaymentAddInformation(Object q1007) {
		return null;
	}

	public Object queryEEPensionSchemeOidRoot(Object q1007) {
		return null;
	}

	public String queryPayDeductionOidRoot(Object q1007) {
		return null;
	}

	public AbsenttimeallContainer queryAbsenttimeAllContainer(Object q1094, Date date, Date date2) {
		return null;
	}
}
