package com.dravodor.personnel.domain.employee.accidentinsurancefund;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk.PartClassOfRisk;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.classofrisk.ClassOfRisk;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import java.util.Date;

public class EEAccidentInsuranceFund extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	private static final int PRIORITY = 40;

	private String mAIFpercent;
	private AccidentInsuranceFund mAccidentInsuranceFund;
	private ClassOfRisk mClassOfRisk;
	private String mDifferentAccidentInsuranceFund;
	private PartClassOfRisk[] mPartClassOfRisk;
	private boolean mSpecialChecks;
	private SpecialUVReasonEnum mSpecialUVReason;

	private Employee mEmployee;

	public EEAccidentInsuranceFund(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	public EEAccidentInsuranceFund(String objectid) {
		super(PRIORITY, objectid);
	}

	protected EEAccidentInsuranceFund(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEAccidentInsuranceFund createNew() {
		requireLoaded();
		EEAccidentInsuranceFund copy = new EEAccidentInsuranceFund(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAIFpercent = mAIFpercent;
		copy.mAccidentInsuranceFund = mAccidentInsuranceFund;
		copy.mClassOfRisk = mClassOfRisk;
		copy.mDifferentAccidentInsuranceFund = mDifferentAccidentInsuranceFund;
		copy.mPartClassOfRisk = mPartClassOfRisk;
		copy.mSpecialChecks = mSpecialChecks;
		copy.mSpecialUVReason = mSpecialUVReason;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		return mEmployee == null ? null : mEmployee.getDomainKey();
	}

	@Override
	public String getNaturalLanguageClassName() {
		return "EEAccident Insurance Fund";
	}

	public Employee getEmployee() {
		requireLoaded();
		return mEmployee;
	}

	public void checkAttributesFromEmployeeCheckup(Date pDate0) {
		throw new UnsupportedOperationException("EEAccidentInsuranceFund.checkAttributesFromEmployeeCheckup");
	}

	public String getAIFpercent() {
		requireLoaded();
		return mAIFpercent;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() {
		requireLoaded();
		return mAccidentInsuranceFund;
	}

	public ClassOfRisk getClassOfRisk() {
		requireLoaded();
		return mClassOfRisk;
	}

	public String getDifferentAccidentInsuranceFund() {
		requireLoaded();
		return mDifferentAccidentInsuranceFund;
	}

	public PartClassOfRisk[] getPartClassOfRisk() {
		requireLoaded();
		return mPartClassOfRisk;
	}

	public SpecialUVReasonEnum getSpecialUVReason() {
		requireLoaded();
		return mSpecialUVReason;
	}

	public void setSpecialChecks(boolean pBoolean0) {
		protocol("SpecialChecks", mSpecialChecks, pBoolean0);
		mSpecialChecks = pBoolean0;
	}

	@Override
	protected void load() {
		EEAccidentInsuranceFundPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		EEAccidentInsuranceFundPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		EEAccidentInsuranceFundPersistencyManager.delete(this);
	}

	public boolean isSpecialChecks() {
		requireLoaded();
		return mSpecialChecks;
	}

	public void setAIFpercent(String pAIFpercent) {
		mAIFpercent = pAIFpercent;
	}

	public void setAccidentInsuranceFund(AccidentInsuranceFund pAccidentInsuranceFund) {
		mAccidentInsuranceFund = pAccidentInsuranceFund;
	}

	public void setDifferentAccidentInsuranceFund(String pDifferentAccidentInsuranceFund) {
		mDifferentAccidentInsuranceFund = pDifferentAccidentInsuranceFund;
	}

	public void setSpecialUVReason(SpecialUVReasonEnum pSpecialUVReason) {
		mSpecialUVReason = pSpecialUVReason;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
