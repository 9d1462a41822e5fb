package com.dravodor.personnel.domain.uv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype.AccidentInsuranceFundValuetype;
import com.dravodor.personnel.domain.deuv.COR;
import com.dravodor.personnel.domain.deuv.DateInterval;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.carriedforward.system.socialinsurance.partclassofrisk.CFPartClassOfRisk;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.basictypes.VDate;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * An employee as seen by the wage statement (DSLN): the classes of risk with UV remuneration and
 * hours in the period of the DSSD, for the memberships of the process being built by the
 * {@link UvelnCreate}. Employees sharing an insurance number are reported once, by the master.
 */
public class UvelnEmployee extends UvEmployee<UvelnEmployee> {
	private final UvelnCreate mCreate;
	/**
	 * Set by isValid and read by isInEmploymentNoAifData, so the reader sees only the last isValid
	 * call.
	 */
	private boolean mInEmploymentNoAifData;

	public UvelnEmployee(Employee employee, UvelnCreate create) {
		super(employee);
		mCreate = create;
	}

	@Override
	protected UvelnEmployee createUvEmployee(Employee employee) {
		// Related employees keep the same creator, so they check assignments against the same
		// process.
		return new UvelnEmployee(employee, mCreate);
	}

	/** Employed in the period with an assignment of the process, or with a carried-forward class of risk. */
	public boolean isValid(Date validFrom, Date validUntil) throws BusinessDomainException {
		// Only the assignment valid at the end of each employment period is checked.
		List<DateInterval> employments = getEmploymentPeriods(validFrom, validUntil);
		boolean aif = false;
		for (DateInterval each : employments) {
			if (isAssAifValid(each.getValidUntil())) {
				aif = true;
				break;
			}
		}
		// This is true only when employed in the period and no period end has an assignment of the
		// process. It is false without employment.
		mInEmploymentNoAifData = !employments.isEmpty() && !aif;
		// A carried-forward class of risk makes the employee valid even without employment or
		// assignment.
		return aif || hasCfClassOfRisk(validFrom);
	}

	/** Employed in the period of the last {@link #isValid} call but without UV data of the process. */
	public boolean isInEmploymentNoAifData() {
		return mInEmploymentNoAifData;
	}

	/** Whether the employee was UV-liable in some employed month of the last {@link #createCors} call. */
	public boolean isUvDuty() {
		return !isUvFreeEmployment();
	}

	/**
	 * The classes of risk of the period; empty when another employee with the same insurance number
	 * reports them (see {@link #isMaster}). Remuneration above the fund's yearly upper limit is cut.
	 */
	public List<COR> createCors(Date validFrom, Date validUntil) throws BusinessDomainException {
		// The months are recorded before the master check, so non-masters keep them too. Repeated
		// calls add to the same list.
		List<DateInterval> uvMonths = getUvMonths(validFrom, validUntil);
		getUvMonths().addAll(uvMonths);
		if (!isMaster(validFrom, validUntil)) {
			return Collections.emptyList();
		}
		List<COR> cors = createClassOfRisks(validFrom, uvMonths);
		// Related employees are added before limiting, so the yearly limit applies to their total
		// per fund.
		addSameEmployees(cors, validFrom, validUntil);
		// There is one remaining allowance per fund, starting at the yearly upper limit of
		// validFrom's year. It is used up in list order, so earlier classes are cut last.
		Map<AccidentInsuranceFund, BigDecimal> remains = new HashMap<>();
		for (COR cor : cors) {
			// A class without payment or fund is neither limited nor counted against the
			// allowance.
			if (cor.getPayment() == null || cor.getAif() == null) {
				continue;
			}
			if (!remains.containsKey(cor.getAif())) {
				remains.put(cor.getAif(), getYearlyUpperLimit(cor.getAif(), DateHelper.getFirstDayOfYear(validFrom)));
			}
			BigDecimal remain = remains.get(cor.getAif());
			// A fund without a limit keeps a null entry. The limit is therefore read once and its
			// payments are never cut.
			if (remain != null) {
				// The result of limitPayment becomes the allowance for the next class of the same
				// fund.
				remains.put(cor.getAif(), limitPayment(cor, remain));
			}
		}
		return cors;
	}

	/**
	 * Whether the employee is insured as a pensioner (KVdR) in the period: a KVdR begin (open or
	 * with its end, both widened to whole months) of an insurance record overlaps it.
	 */
	public boolean isKVdR(Date validFrom, Date validUntil) {
		for (Object each : getEmployee().getInsuranceHistory().getPeriods(getJournalizedUntil(), validFrom, validUntil)) {
			Insurance insurance = (Insurance) each;
			Date begin = insurance.getBeginKVDR();
			if (begin == null) {
				continue;
			}
			Date end = insurance.getEndKVDR();
			// The begin is widened to the first of its month and the end to the last of its month.
			// Example: begin 15.03. becomes 01.03., so a period ending 05.03. overlaps. An open
			// end overlaps every later period.
			Date from = DateHelper.getFirstDayOfMonth(begin);
			if (DateHelper.beforeOrEqual(from, validUntil)
					&& (end == null || DateHelper.afterOrEqual(DateHelper.getLastDayOfMonth(end), validFrom))) {
				return true;
			}
		}
		return false;
	}

	/** Long description of the occupation (insurance data) on the date; empty without one. */
	public String getOccupationLongDescription(Date validTP) {
		Insurance insurance = getEmployee().getInsuranceHistory().getItemOrNull(getJournalizedUntil(), validTP);
		if (insurance == null || insurance.getOccupationLong() == null) {
			return "";
		}
		OccupationLongTP tp = insurance.getOccupationLong().getOccupationLongTP(VDate.getDateMax(), validTP);
		return tp == null ? "" : tp.getLongDescription();
	}

	@Override
	protected boolean hasCfClassOfRisk(Date validFrom) throws BusinessDomainException {
		// Carried-forward classes are looked up for the start of validFrom's year, whatever month
		// the period begins.
		List<COR> cf = getCFClassOfRisks(DateHelper.getFirstDayOfYear(validFrom));
		return cf != null && !cf.isEmpty();
	}

	/** Carried-forward remuneration of a former system counts in the wage statement. */
	@Override
	protected boolean useCFForPayment() {
		return true;
	}

	/** The employee's assignment at the date belongs to one of the DSAS of the process. */
	@Override
	protected boolean isAssAifValid(Date validTP) throws BusinessDomainException {
		AssignmentPCompanyAccidentInsuranceFundTP tp = getValidAssPCompanyAIFTP(validTP);
		return tp != null && mCreate.isAssAifValid(tp.getAssignmentPCompanyAccidentInsuranceFund());
	}

	@Override
	protected Date getCalculationStart() throws BusinessDomainException {
		return mCreate.getCalculationStart();
	}

	/** A carried-forward entry counts when it has classes of risk and starts before this system's history. */
	@Override
	protected boolean isCFValid(CFPartClassOfRisk[] cfPartClassOfRisks, Date startOfHistory, Date validFrom) {
		// The entry counts only if validFrom is on or before the start of this system's history.
		return cfPartClassOfRisks != null && cfPartClassOfRisks.length > 0
				&& DateHelper.beforeOrEqual(validFrom, startOfHistory);
	}

	/**
	 * The company's assignment to the fund valid at the date: the one of the plant if there is one,
	 * else the one of the whole company.
	 */
	@Override
	protected AssignmentPCompanyAccidentInsuranceFundTP getAssignmentPCompanyAIFTP(AccidentInsuranceFund aif, Plant plant,
			Date validTimePoint) throws BusinessDomainException {
		// All assignments of the company are loaded on each call and filtered in memory.
		AssignmentPCompanyAccidentInsuranceFund[] all = 
				AssignmentPCompanyAccidentInsuranceFundPersistencyManager.query(null,
						Restrictions.eq("oidpcompany", getEmployee().getPCompany().getObjectid()));
		AssignmentPCompanyAccidentInsuranceFund companyWide = null;
		AssignmentPCompanyAccidentInsuranceFund ofPlant = null;
		for (AssignmentPCompanyAccidentInsuranceFund each : all) {
			// the same business objects may be loaded twice: compared by their object ids
			if (each.getAccidentInsuranceFund() == null || !aif.getObjectid().equals(each.getAccidentInsuranceFund().getObjectid())) {
				continue;
			}
			// An assignment without a plant is company-wide. If several exist for one fund, the
			// last one read is used.
			if (each.getPlant() == null) {
				companyWide = each;
			} else if (plant != null && plant.getObjectid().equals(each.getPlant().getObjectid())) {
				ofPlant = each;
			}
		}
		// The plant's own assignment takes precedence over the company-wide one.
		AssignmentPCompanyAccidentInsuranceFund chosen = ofPlant != null ? ofPlant : companyWide;
		// This may return null when no version of the chosen assignment is valid at the date.
		return chosen == null ? null : chosen.getAssignmentPCompanyAccidentInsuranceFundTP(VDate.getDateMax(), validTimePoint);
	}

	@Override
	public AccidentInsuranceFundValuetype[] getAifValueTypes(AssignmentPCompanyAccidentInsuranceFundTP assAifTp) {
		// assAifTp must not be null.
		return assAifTp.getValueTypes();
	}

}
