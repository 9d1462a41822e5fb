package com.dravodor.personnel.domain.pcompany.settings;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompany;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanySettings extends PersonnelTimedPersistenceObject {
	private Settings mSettings;
	private boolean mUseMfaForService;
	private PCompany mPCompany;
	private Object mDevelopOfSalaryHistoryAtJournalize;
	private boolean mUsePlants;
	private Object mCorrectionStatementOfEarnings;
	private boolean mDeductionsIncludingTransfersOnSoE;
	private boolean mGarnishmentsOnSoE;
	private Object mPrintEmployeeCircle;
	private Object mPrintEmployeeGroup;
	private Object mPrintEmploymentGroup;
	private Object mPrintCostCenter;
	private Object mPrintCostUnit;
	private Object mPrintDepartment;
	private Object mPrintOrgUnit;
	private Object mPrintPersonInCharge1;
	private Object mPrintPersonInCharge2;
	private Object mBreakPeriodsOnSoE;
	private Object mLoansOnSoE;
	private Object mRelativeOfEarnings;
	private Object mLeaveAccountsOnSoE;
	private Object mStatisticsAndRunningTotalOnSoE;
	private boolean mAuxiliaryCostUnitsOnSoE;
	private Object mPayScaleStatementsAndWagesFactorOnSoE;
	private Object mPaymentOfContributionWithpreviousMonth;

	public Settings getSettings() {
		requireLoaded();
		return (Settings) mSettings;
	}

	public boolean getUseMfaForService() {
		requireLoaded();
		return (boolean) mUseMfaForService;
	}

	public static void remove() {
		throw new UnsupportedOperationException("CompanySettings.remove is not implemented");
	}

	public PCompany getPCompany() {
		requireLoaded();
		return (PCompany) mPCompany;
	}

	public Object getDevelopOfSalaryHistoryAtJournalize() {
		requireLoaded();
		return (Object) mDevelopOfSalaryHistoryAtJournalize;
	}

	public static Object getStatementOfContributionProCompany() {
		throw new UnsupportedOperationException("CompanySettings.getStatementOfContributionProCompany is not implemented");
	}

	public boolean getUsePlants() {
		requireLoaded();
		return (boolean) mUsePlants;
	}

	public Object getCorrectionStatementOfEarnings() {
		requireLoaded();
		return (Object) mCorrectionStatementOfEarnings;
	}

	public boolean getDeductionsIncludingTransfersOnSoE() {
		requireLoaded();
		return (boolean) mDeductionsIncludingTransfersOnSoE;
	}

	public boolean getGarnishmentsOnSoE() {
		requireLoaded();
		return (boolean) mGarnishmentsOnSoE;
	}

	public Object getPrintEmployeeCircle() {
		requireLoaded();
		return (Object) mPrintEmployeeCircle;
	}

	public Object getPrintEmployeeGroup() {
		requireLoaded();
		return (Object) mPrintEmployeeGroup;
	}

	public Object getPrintEmploymentGroup() {
		requireLoaded();
		return (Object) mPrintEmploymentGroup;
	}

	public Object getPrintCostCenter() {
		requireLoaded();
		return (Object) mPrintCostCenter;
	}

	public Object getPrintCostUnit() {
		requireLoaded();
		return (Object) mPrintCostUnit;
	}

	public Object getPrintDepartment() {
		requireLoaded();
		return (Object) mPrintDepartment;
	}

	public Object getPrintOrgUnit() {
		requireLoaded();
		return (Object) mPrintOrgUnit;
	}

	public Object getPrintPersonInCharge1() {
		requireLoaded();
		return (Object) mPrintPersonInCharge1;
	}

	public Object getPrintPersonInCharge2() {
		requireLoaded();
		return (Object) mPrintPersonInCharge2;
	}

	public Object getBreakPeriodsOnSoE() {
		requireLoaded();
		return (Object) mBreakPeriodsOnSoE;
	}

	public Object getLoansOnSoE() {
		requireLoaded();
		return (Object) mLoansOnSoE;
	}

	public Object getRelativeOfEarnings() {
		requireLoaded();
		return (Object) mRelativeOfEarnings;
	}

	public Object getLeaveAccountsOnSoE() {
		requireLoaded();
		return (Object) mLeaveAccountsOnSoE;
	}

	public Object getStatisticsAndRunningTotalOnSoE() {
		requireLoaded();
		return (Object) mStatisticsAndRunningTotalOnSoE;
	}

	public boolean getAuxiliaryCostUnitsOnSoE() {
		requireLoaded();
		return (boolean) mAuxiliaryCostUnitsOnSoE;
	}

	public Object getPayScaleStatementsAndWagesFactorOnSoE() {
		requireLoaded();
		return (Object) mPayScaleStatementsAndWagesFactorOnSoE;
	}

	public Object getPaymentOfContributionWithpreviousMonth() {
		requireLoaded();
		return (Object) mPaymentOfContributionWithpreviousMonth;
	}

	public static DEUVSender getDEUVSender() {
		throw new UnsupportedOperationException("CompanySettings.getDEUVSender is not implemented");
	}

	public static Object getCtConsolidations() {
		throw new UnsupportedOperationException("CompanySettings.getCtConsolidations is not implemented");
	}

	public static boolean getStipulationToEvaluatePensionshemeInAgePartTime() {
		throw new UnsupportedOperationException("CompanySettings.getStipulationToEvaluatePensionshemeInAgePartTime is not implemented");
	}

	public CompanySettings() {
		super(1);
	}

	protected CompanySettings(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CompanySettings createNew() {
		CompanySettings copy = new CompanySettings(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mSettings = mSettings;
		copy.mUseMfaForService = mUseMfaForService;
		copy.mPCompany = mPCompany;
		copy.mDevelopOfSalaryHistoryAtJournalize = mDevelopOfSalaryHistoryAtJournalize;
		copy.mUsePlants = mUsePlants;
		copy.mCorrectionStatementOfEarnings = mCorrectionStatementOfEarnings;
		copy.mDeductionsIncludingTransfersOnSoE = mDeductionsIncludingTransfersOnSoE;
		copy.mGarnishmentsOnSoE = mGarnishmentsOnSoE;
		copy.mPrintEmployeeCircle = mPrintEmployeeCircle;
		copy.mPrintEmployeeGroup = mPrintEmployeeGroup;
		copy.mPrintEmploymentGroup = mPrintEmploymentGroup;
		copy.mPrintCostCenter = mPrintCostCenter;
		copy.mPrintCostUnit = mPrintCostUnit;
		copy.mPrintDepartment = mPrintDepartment;
		copy.mPrintOrgUnit = mPrintOrgUnit;
		copy.mPrintPersonInCharge1 = mPrintPersonInCharge1;
		copy.mPrintPersonInCharge2 = mPrintPersonInCharge2;
		copy.mBreakPeriodsOnSoE = mBreakPeriodsOnSoE;
		copy.mLoansOnSoE = mLoansOnSoE;
		copy.mRelativeOfEarnings = mRelativeOfEarnings;
		copy.mLeaveAccountsOnSoE = mLeaveAccountsOnSoE;
		copy.mStatisticsAndRunningTotalOnSoE = mStatisticsAndRunningTotalOnSoE;
		copy.mAuxiliaryCostUnitsOnSoE = mAuxiliaryCostUnitsOnSoE;
		copy.mPayScaleStatementsAndWagesFactorOnSoE = mPayScaleStatementsAndWagesFactorOnSoE;
		copy.mPaymentOfContributionWithpreviousMonth = mPaymentOfContributionWithpreviousMonth;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Company Settings";
	}
}
