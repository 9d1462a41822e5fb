/*
 * Time-bounded settings of one payroll company: the effective and valid date ranges from
 * PersonnelTimedPersistenceObject plus a shared Settings block, a DEUV sender, lump-sum
 * consolidations, a statement-of-earnings correction mode and a set of print and statement flags.
 * CompanySettingsPersistencyManager fills and reads the package-visible fields directly, while
 * callers use getters that each call requireLoaded first. createNew copies all field values into a
 * fresh writable object, and checkAttributes limits validation to the inherited date check.
 */
package com.dravodor.personnel.domain.pcompany.settings;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.companyplant.CtConsolidation;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.pcompany.PCompany;

import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;

public class CompanySettings extends PersonnelTimedPersistenceObject {
	/**
	 * Fields are package-private so the persistency manager can assign them without setters.
	 */
	boolean mStatementOfContributionProCompany;
	/**
	 * Loaded through DEUVSenderPersistencyManager from the row's sender id; null when the row has
	 * none.
	 */
	DEUVSender mDEUVSender;
	/**
	 * Starts as an empty array, so until a row is read the consolidations are empty rather than
	 * null.
	 */
	CtConsolidation[] mCtConsolidations = new CtConsolidation[0];
	boolean mStipulationToEvaluatePensionshemeInAgePartTime;
	/**
	 * Shared settings block mapped through SettingsColumns; it may be null, which
	 * getRateAssessmentAccomplishingHealthFund allows for.
	 */
	Settings mSettings;
	boolean mUseMfaForService;
	PCompany mPCompany;
	/**
	 * Every boolean flag is stored as "T" or "F", and any other stored value reads back as false.
	 */
	boolean mDevelopOfSalaryHistoryAtJournalize;
	boolean mUsePlants;
	/**
	 * Null when the stored code is negative, and saved as -1 in that case.
	 */
	CorrectionEnum mCorrectionStatementOfEarnings;
	boolean mDeductionsIncludingTransfersOnSoE;
	boolean mGarnishmentsOnSoE;
	boolean mPrintEmployeeCircle;
	boolean mPrintEmployeeGroup;
	boolean mPrintEmploymentGroup;
	boolean mPrintCostCenter;
	boolean mPrintCostUnit;
	boolean mPrintDepartment;
	boolean mPrintOrgUnit;
	boolean mPrintPersonInCharge1;
	boolean mPrintPersonInCharge2;
	boolean mBreakPeriodsOnSoE;
	boolean mLoansOnSoE;
	boolean mRelativeOfEarnings;
	boolean mLeaveAccountsOnSoE;
	boolean mStatisticsAndRunningTotalOnSoE;
	boolean mAuxiliaryCostUnitsOnSoE;
	boolean mPayScaleStatementsAndWagesFactorOnSoE;
	boolean mPaymentOfContributionWithpreviousMonth;

	public Settings getSettings() {
		requireLoaded();
		return mSettings;
	}

	public boolean getUseMfaForService() {
		requireLoaded();
		return mUseMfaForService;
	}

	public PCompany getPCompany() {
		requireLoaded();
		return mPCompany;
	}

	public boolean getDevelopOfSalaryHistoryAtJournalize() {
		requireLoaded();
		return mDevelopOfSalaryHistoryAtJournalize;
	}

	public boolean getStatementOfContributionProCompany() {
		requireLoaded();
		return mStatementOfContributionProCompany;
	}

	public boolean getUsePlants() {
		requireLoaded();
		return mUsePlants;
	}

	public CorrectionEnum getCorrectionStatementOfEarnings() {
		requireLoaded();
		return mCorrectionStatementOfEarnings;
	}

	public boolean getDeductionsIncludingTransfersOnSoE() {
		requireLoaded();
		return mDeductionsIncludingTransfersOnSoE;
	}

	public boolean getGarnishmentsOnSoE() {
		requireLoaded();
		return mGarnishmentsOnSoE;
	}

	public boolean getPrintEmployeeCircle() {
		requireLoaded();
		return mPrintEmployeeCircle;
	}

	public boolean getPrintEmployeeGroup() {
		requireLoaded();
		return mPrintEmployeeGroup;
	}

	public boolean getPrintEmploymentGroup() {
		requireLoaded();
		return mPrintEmploymentGroup;
	}

	public boolean getPrintCostCenter() {
		requireLoaded();
		return mPrintCostCenter;
	}

	public boolean getPrintCostUnit() {
		requireLoaded();
		return mPrintCostUnit;
	}

	public boolean getPrintDepartment() {
		requireLoaded();
		return mPrintDepartment;
	}

	public boolean getPrintOrgUnit() {
		requireLoaded();
		return mPrintOrgUnit;
	}

	public boolean getPrintPersonInCharge1() {
		requireLoaded();
		return mPrintPersonInCharge1;
	}

	public boolean getPrintPersonInCharge2() {
		requireLoaded();
		return mPrintPersonInCharge2;
	}

	public boolean getBreakPeriodsOnSoE() {
		requireLoaded();
		return mBreakPeriodsOnSoE;
	}

	public boolean getLoansOnSoE() {
		requireLoaded();
		return mLoansOnSoE;
	}

	public boolean getRelativeOfEarnings() {
		requireLoaded();
		return mRelativeOfEarnings;
	}

	public boolean getLeaveAccountsOnSoE() {
		requireLoaded();
		return mLeaveAccountsOnSoE;
	}

	public boolean getStatisticsAndRunningTotalOnSoE() {
		requireLoaded();
		return mStatisticsAndRunningTotalOnSoE;
	}

	public boolean getAuxiliaryCostUnitsOnSoE() {
		requireLoaded();
		return mAuxiliaryCostUnitsOnSoE;
	}

	public boolean getPayScaleStatementsAndWagesFactorOnSoE() {
		requireLoaded();
		return mPayScaleStatementsAndWagesFactorOnSoE;
	}

	public boolean getPaymentOfContributionWithpreviousMonth() {
		requireLoaded();
		return mPaymentOfContributionWithpreviousMonth;
	}

	public DEUVSender getDEUVSender() {
		requireLoaded();
		return mDEUVSender;
	}

	public CtConsolidation[] getCtConsolidations() {
		// Returns the internal array itself, so changing one of its elements changes this object's
		// state.
		requireLoaded();
		return mCtConsolidations;
	}

	public boolean getStipulationToEvaluatePensionshemeInAgePartTime() {
		requireLoaded();
		return mStipulationToEvaluatePensionshemeInAgePartTime;
	}

	/**
	 * The company stays null here; load fills it from the row only while it is still null.
	 */
	public CompanySettings() {
		super(1);
	}

	public CompanySettings(PCompany pCompany) {
		super(1);
		mPCompany = pCompany;
	}

	/**
	 * Form used by the persistency manager's query, which passes the row's id and version together
	 * with the owning company.
	 */
	public CompanySettings(String objectid, int version, PCompany pCompany) {
		super(1, objectid, version);
		mPCompany = pCompany;
	}

	@Override
	protected void load() {
		CompanySettingsPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		CompanySettingsPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		CompanySettingsPersistencyManager.delete(this);
	}

	/**
	 * getClass() gives the runtime class, so a subclass would report its own name.
	 */
	@Override
	public String getClassName() {
		return getClass().getName();
	}

	protected CompanySettings(boolean readOnly) {
		super(1, readOnly);
	}

	@Override
	protected CompanySettings createNew() {
		// Writable copy (readOnly false) that takes over all field values and the four date bounds
		// but gets no object id or version from this object.
		CompanySettings copy = new CompanySettings(false);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		// Reference fields such as mSettings, mDEUVSender and the consolidation array are shared
		// with the original, not duplicated.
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
		copy.mStatementOfContributionProCompany = mStatementOfContributionProCompany;
		copy.mDEUVSender = mDEUVSender;
		copy.mCtConsolidations = mCtConsolidations;
		copy.mStipulationToEvaluatePensionshemeInAgePartTime = mStipulationToEvaluatePensionshemeInAgePartTime;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the inherited date check runs; flags and references are not validated.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		// The object is its own root, so the root key equals its domain key.
		return getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "Company Settings";
	}

	/**
	 * Package-private setters for four of the fields; the persistency manager assigns the same
	 * fields directly.
	 */
	void setStatementOfContributionProCompany(boolean value) {
		mStatementOfContributionProCompany = value;
	}

	void setDEUVSender(DEUVSender value) {
		mDEUVSender = value;
	}

	void setCtConsolidations(CtConsolidation[] value) {
		mCtConsolidations = value;
	}

	void setStipulationToEvaluatePensionshemeInAgePartTime(boolean value) {
		mStipulationToEvaluatePensionshemeInAgePartTime = value;
	}


	/** the health fund that carries out the rate assessment, from the settings */
	public com.dravodor.personnel.domain.global.healthfund.HealthFund getRateAssessmentAccomplishingHealthFund() {
		// Goes through getSettings, so requireLoaded runs first, and yields null rather than
		// failing when there is no Settings block.
		return getSettings() == null ? null : getSettings().getRateAssessmentAccomplishingHealthFund();
	}
}
