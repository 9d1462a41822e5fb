/*
 * Holds one time-bounded accident insurance period of an employee: the fund, an optional different
 * fund, the percentage, the class-of-risk key, part classes of risk, a special-checks flag and a
 * special reason. Getters call requireLoaded before reading a field, and load, saveImpl and
 * deleteImpl hand the object to EEAccidentInsuranceFundPersistencyManager, which fills the fields
 * through the setters. checkAttributesFromEmployeeCheckup tests a period against the fund
 * assignments of its company or plant and that assignment's yearly request and response records,
 * throwing a domain exception at the first rule that fails.
 */
package com.dravodor.personnel.domain.employee.accidentinsurancefund;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk.PartClassOfRisk;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.uv.UvHelper;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import com.dravodor.personnel.domain.uv.dssd.dbgt.UvDssdDbgt;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The period dates that createNew copies (effective and valid from/until) are inherited from the
 * timed base class.
 */
public class EEAccidentInsuranceFund extends PersonnelTimedPersistenceObject implements IEmployeeReferenced {

	/**
	 * Passed to every base-class constructor.
	 */
	private static final int PRIORITY = 40;

	private BigDecimal mAIFpercent;
	private AccidentInsuranceFund mAccidentInsuranceFund;
	/** the key (Gefahrtarifstelle) of the class of risk */
	private String mClassOfRisk;
	private AccidentInsuranceFund mDifferentAccidentInsuranceFund;
	/** the part classes of risk; none unless set */
	private PartClassOfRisk[] mPartClassOfRisk = new PartClassOfRisk[0];
	private boolean mSpecialChecks;
	private SpecialUVReasonEnum mSpecialUVReason;

	/**
	 * Set by the Employee constructor or setEmployee; the other two constructors leave it null,
	 * and the persistency manager sets it through setEmployee when filling from a row.
	 */
	private Employee mEmployee;

	public EEAccidentInsuranceFund(Employee employee) {
		super(PRIORITY);
		mEmployee = employee;
	}

	/**
	 * Hands only the id to the base class; no field of this class is set here.
	 */
	public EEAccidentInsuranceFund(String objectid) {
		super(PRIORITY, objectid);
	}

	/**
	 * Used by the persistency manager, which then fills every field from a row.
	 */
	protected EEAccidentInsuranceFund(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** A new period with the dates and values of this one, for the same employee. */
	@Override
	public EEAccidentInsuranceFund createNew() {
		requireLoaded();
		// The copy goes through the Employee constructor, so it gets no object id and keeps only
		// the employee, dates and values below.
		EEAccidentInsuranceFund copy = new EEAccidentInsuranceFund(mEmployee);
		copy.mEffectiveFrom = mEffectiveFrom;
		copy.mEffectiveUntil = mEffectiveUntil;
		copy.mValidFrom = mValidFrom;
		copy.mValidUntil = mValidUntil;
		copy.mAIFpercent = mAIFpercent;
		copy.mAccidentInsuranceFund = mAccidentInsuranceFund;
		copy.mClassOfRisk = mClassOfRisk;
		copy.mDifferentAccidentInsuranceFund = mDifferentAccidentInsuranceFund;
		// The part-class array is assigned, not cloned, so both periods share one array.
		copy.mPartClassOfRisk = mPartClassOfRisk;
		copy.mSpecialChecks = mSpecialChecks;
		copy.mSpecialUVReason = mSpecialUVReason;
		return copy;
	}

	@Override
	public void checkAttributes() throws BusinessDomainException {
		// Only the base class's date checks run here; fund and class of risk are checked in
		// checkAttributesFromEmployeeCheckup.
		checkDates();
	}

	@Override
	public String getRootDomainKey() {
		requireLoaded();
		// Null when no employee is set.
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

	/**
	 * Check run of the employee at one month end: the fund must be assigned once, on the
	 * employee's plant or else on the company; for the year one master data request (DSAS) and a
	 * master data response (DSSD) with classes of risk must exist, and the employee's class of
	 * risk must be one the response allows at that date.
	 */
	public void checkAttributesFromEmployeeCheckup(Date validTimePoint) throws BusinessDomainException {
		requireLoaded();
		// Preconditions: the fund, the employee's company and the employment found at
		// validTimePoint are all set.
		String aifKey = mAccidentInsuranceFund.getAccidentInsuranceFundKey();
		int year = new VDate(validTimePoint).getYear();
		PCompany company = mEmployee.getPCompany();
		Plant plant = mEmployee.getEmployment(VDate.getDateMax(), validTimePoint).getPlant();

		// Without a plant the plant-level search is skipped, and the empty array sends the check
		// to the company level.
		AssignmentPCompanyAccidentInsuranceFund[] assignments = plant == null ? new AssignmentPCompanyAccidentInsuranceFund[0]
				: AssignmentPCompanyAccidentInsuranceFundPersistencyManager.query(null, Restrictions.conjunction(new Criterion[] {
						Restrictions.eq("oidpcompany", company.getObjectid()), Restrictions.eq("oidplant", plant.getObjectid()),
						Restrictions.eq("oidaccidentinsurancefund", mAccidentInsuranceFund.getObjectid()) }));
		boolean onPlant = assignments.length > 0;
		// The level text is fixed here, before the company fallback, and names the plant only when
		// the plant search found something.
		String level = onPlant ? "Betriebsstätte " + plant.getPlantKey() : "Firma " + company.getPCompanyKey();
		if (!onPlant) {
			// Company-level assignments are those with no plant.
			assignments = AssignmentPCompanyAccidentInsuranceFundPersistencyManager.query(null, Restrictions.conjunction(new Criterion[] {
					Restrictions.eq("oidpcompany", company.getObjectid()), Restrictions.isNull("oidplant"),
					Restrictions.eq("oidaccidentinsurancefund", mAccidentInsuranceFund.getObjectid()) }));
		}
		if (assignments.length == 0) {
			throw EmployeeExceptionMapper.makeAssignmentAifIsMissingDomainException(aifKey);
		}
		// More than one assignment at the chosen level fails, since the lookups below need exactly
		// one.
		if (assignments.length > 1) {
			throw EmployeeExceptionMapper.makeMultipleAssignmentAccInsDomainException(level);
		}
		AssignmentPCompanyAccidentInsuranceFund assignment = assignments[0];

		// The requests of the year must number exactly one; the responses are then read from the
		// assignment, not from that request.
		UvDsas[] requests = UvHelper.getUvDsasForAssAIF(assignment, year);
		if (requests.length == 0) {
			throw EmployeeExceptionMapper.makeNoDsasFoundDomainException(aifKey, year);
		}
		if (requests.length > 1) {
			throw EmployeeExceptionMapper.makeMultipleRequestAccInsDomainException(level, year);
		}

		// the newest response (by creation date) of the year
		UvDssd response = null;
		for (UvDssd each : UvHelper.getUvDssdForAssAIF(assignment)) {
			// A response of the year replaces the current one only when its creation date compares
			// strictly greater, so among equal dates the first in the list stays.
			if (each.getJahr() == year && (response == null || StringMapper.compareTo(each.getEd(), response.getEd()) > 0)) {
				response = each;
			}
		}
		if (response == null) {
			if (onPlant) {
				throw EmployeeExceptionMapper.makeNoDssdFoundForPlantDomainException(plant.getPlantKey(), aifKey, year);
			}
			throw EmployeeExceptionMapper.makeNoDssdFoundForCompanyDomainException(company.getPCompanyKey(), aifKey, year);
		}
		// A response with a null or empty class-of-risk list fails the check even when the
		// employee has no class of risk.
		UvDssdDbgt[] classes = response.getDbgts();
		if (classes == null || classes.length == 0) {
			throw EmployeeExceptionMapper.makeNoDssdDbgtFoundDomainException();
		}
		// With no class of risk set, the check ends here without error.
		if (!StringMapper.isNullString(mClassOfRisk)) {
			for (UvDssdDbgt each : classes) {
				// Both keys are trimmed before comparing, so " 12 " matches "12"; the class must
				// also be valid at validTimePoint per PDateHelper.between.
				if (mClassOfRisk.trim().equals(StringMapper.toStringWithTrim(each.getGtst()))
						&& PDateHelper.between(validTimePoint, each.getGtstVon(), each.getGtstBis())) {
					return;
				}
			}
			// Reached only when no listed class matches both key and date.
			throw EmployeeExceptionMapper.makeByReasonOfDssdDbgtGtNotAllowedDomainException(mClassOfRisk);
		}
	}

	public BigDecimal getAIFpercent() {
		requireLoaded();
		return mAIFpercent;
	}

	public AccidentInsuranceFund getAccidentInsuranceFund() {
		requireLoaded();
		return mAccidentInsuranceFund;
	}

	public String getClassOfRisk() {
		requireLoaded();
		return mClassOfRisk;
	}

	public AccidentInsuranceFund getDifferentAccidentInsuranceFund() {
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
		// Only this setter records the change through protocol before assigning; the others assign
		// silently.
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

	public void setClassOfRisk(String pClassOfRisk) {
		mClassOfRisk = pClassOfRisk;
	}

	public void setAIFpercent(BigDecimal pAIFpercent) {
		mAIFpercent = pAIFpercent;
	}

	public void setAccidentInsuranceFund(AccidentInsuranceFund pAccidentInsuranceFund) {
		mAccidentInsuranceFund = pAccidentInsuranceFund;
	}

	public void setDifferentAccidentInsuranceFund(AccidentInsuranceFund pDifferentAccidentInsuranceFund) {
		mDifferentAccidentInsuranceFund = pDifferentAccidentInsuranceFund;
	}

	public void setSpecialUVReason(SpecialUVReasonEnum pSpecialUVReason) {
		mSpecialUVReason = pSpecialUVReason;
	}

	public void setEmployee(Employee pEmployee) {
		mEmployee = pEmployee;
	}
}
