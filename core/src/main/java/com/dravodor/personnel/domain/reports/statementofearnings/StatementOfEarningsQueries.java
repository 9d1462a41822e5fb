package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.personnel.persistency.employee.attachmentall.IAttachmentallDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.personnel.persistency.employee.eewagefactorall.IEewagefactorallDao;
import com.dravodor.personnel.persistency.employee.loanall.ILoanallDao;
import com.dravodor.personnel.persistency.global.fstateregcaall.IFstateregcaallDao;
import com.dravodor.personnel.persistency.employee.varpaymenttp.VarpaymenttpContainer;

import com.dravodor.personnel.persistency.employee.varpaymenttp.IVarpaymenttpDao;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.AbsenttimeallContainer;
import com.dravodor.personnel.persistency.absenttime.absenttimeall.IAbsenttimeallDao;
import com.dravodor.personnel.persistency.designationtype.costcenterall.CostcenterallContainer;
import com.dravodor.personnel.persistency.designationtype.costcenterall.ICostcenterallDao;
import com.dravodor.personnel.persistency.designationtype.costunitall.CostunitallContainer;
import com.dravodor.personnel.persistency.designationtype.costunitall.ICostunitallDao;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.EmployeecirclallContainer;
import com.dravodor.personnel.persistency.designationtype.employeecirclall.IEmployeecirclallDao;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.EmployeegroupallContainer;
import com.dravodor.personnel.persistency.designationtype.employeegroupall.IEmployeegroupallDao;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.EmploymentgroallContainer;
import com.dravodor.personnel.persistency.designationtype.employmentgroall.IEmploymentgroallDao;
import com.dravodor.personnel.persistency.designationtype.orgunitall.IOrgunitallDao;
import com.dravodor.personnel.persistency.designationtype.orgunitall.OrgunitallContainer;
import com.dravodor.personnel.persistency.employee.attachmentall.AttachmentallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.IEeabsenttimeallDao;
import com.dravodor.personnel.persistency.employee.eepensschemeall.EepensschemeallContainer;
import com.dravodor.personnel.persistency.employee.eepensschemeall.IEepensschemeallDao;
import com.dravodor.personnel.persistency.employee.eewagefactorall.EewagefactorallContainer;
import com.dravodor.personnel.persistency.employee.eeworkall.EeworkallContainer;
import com.dravodor.personnel.persistency.employee.eeworkall.IEeworkallDao;
import com.dravodor.personnel.persistency.employee.employment.EmploymentContainer;
import com.dravodor.personnel.persistency.employee.employment.IEmploymentDao;
import com.dravodor.personnel.persistency.employee.insurance.IInsuranceDao;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.personnel.persistency.employee.loanall.LoanallContainer;
import com.dravodor.personnel.persistency.employee.masterall.IMasterallDao;
import com.dravodor.personnel.persistency.employee.masterall.MasterallContainer;
import com.dravodor.personnel.persistency.employee.paydeductionall.IPaydeductionallDao;
import com.dravodor.personnel.persistency.employee.paydeductionall.PaydeductionallContainer;
import com.dravodor.personnel.persistency.employee.scalepaymentall.IScalepaymentallDao;
import com.dravodor.personnel.persistency.employee.scalepaymentall.ScalepaymentallContainer;
import com.dravodor.personnel.persistency.employee.tax.ITaxDao;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.fstateregcaall.FstateregcaallContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.IPlanttaofficeallDao;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.IWorkingtimeallDao;
import com.dravodor.personnel.persistency.workingTime.workingtimeall.WorkingtimeallContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.function.BiFunction;

/**
 * The reads of the statement of earnings from the period views of one run (effective date and
 * month of the statement). Period reads return the latest period overlapping the given range;
 * rows of employee tables are also bound to the effective date where the table keeps one.
 */
public class StatementOfEarningsQueries {

	/**
	 * Newest start first, so first() returns the period that begins last among all rows
	 * overlapping the range.
	 */
	private static final Order[] LATEST = new Order[] { Order.desc("validfrom") };

	private final Date mEffectiveDate;
	private final Date mValidDate;

	/** Reads for today. */
	public StatementOfEarningsQueries() {
		// Both the effective time point and the statement month are taken as now.
		this(new Date(), new Date());
	}

	/**
	 * @param effectiveDate the time point of the run
	 * @param validDate     the month of the statement (any day in it)
	 */
	public StatementOfEarningsQueries(Date effectiveDate, Date validDate) {
		mEffectiveDate = effectiveDate;
		mValidDate = validDate;
	}

	private static Date monthStart(Date day) {
		return DateHelper.getFirstDayOfMonth(day);
	}

	private static Date monthEnd(Date day) {
		return DateHelper.getLastDayOfMonth(day);
	}

	/**
	 * Overlap test with both ends inclusive. For 1 to 31 March, a row from 15 February to 1 March
	 * matches, while one ending 28 February does not.
	 */
	private static Criterion inPeriod(Date validFrom, Date validUntil) {
		return Restrictions.and(Restrictions.le("validfrom", validUntil), Restrictions.ge("validuntil", validFrom));
	}

	/**
	 * With effective set, the row's effective range must also contain the run's effective date.
	 * Views without effective columns must pass false.
	 */
	private Criterion employeeInPeriod(String oidEmployee, Date validFrom, Date validUntil, boolean effective) {
		Conjunction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidemployee", oidEmployee));
		filter.add(inPeriod(validFrom, validUntil));
		if (effective) {
			filter.add(Restrictions.le("effectivefrom", mEffectiveDate));
			filter.add(Restrictions.ge("effectiveuntil", mEffectiveDate));
		}
		return filter;
	}

	/**
	 * The cast is unchecked. A wrong element type fails only where a caller uses the element.
	 * Runtime errors from the read or the iteration are rethrown as application exceptions.
	 */
	@SuppressWarnings("unchecked")
	private static <C> List<C> all(BiFunction<Order[], Criterion, PersistencyDataSet> query, Order[] order, Criterion filter) {
		List<C> result = new ArrayList<C>();
		try {
			PersistencyDataSet rows = query.apply(order, filter);
			while (rows.hasNext()) {
				result.add((C) rows.getNext());
			}
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		return result;
	}

	/** The latest row of a period view read with a conjunction, matching the key and overlapping the period. */
	private static <C> C periodRow(BiFunction<Order[], Criterion, PersistencyDataSet> query, String keyColumn, String key,
			Date validFrom, Date validUntil) {
		Conjunction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq(keyColumn, key));
		filter.add(inPeriod(validFrom, validUntil));
		return first(query, LATEST, filter);
	}

	/**
	 * Reads every matching row before taking the first one; no match gives null.
	 */
	private static <C> C first(BiFunction<Order[], Criterion, PersistencyDataSet> query, Order[] order, Criterion filter) {
		List<C> rows = all(query, order, filter);
		return rows.isEmpty() ? null : rows.get(0);
	}

	/** The employment period of the employee valid in the period (the latest one), or null. */
	public EmploymentContainer queryEmploymentContainer(String oidEmployee, Date validFrom, Date validUntil) {
		return first(UtilitiesManager.getBean("employmentDao", IEmploymentDao.class)::getDataSet, LATEST, employeeInPeriod(oidEmployee, validFrom, validUntil, true));
	}

	/** The master data period of the employee valid in the period (the latest one), or null. */
	public MasterallContainer queryMasterAllContainer(String oidEmployee, Date validFrom, Date validUntil) {
		// Master data is matched on the period only, not on the effective date.
		return first(UtilitiesManager.getBean("masterallDao", IMasterallDao.class)::getDataSet, LATEST, employeeInPeriod(oidEmployee, validFrom, validUntil, false));
	}

	/** The insurance period of the employee valid in the period (the latest one), or null. */
	public InsuranceContainer queryInsuranceContainer(String oidEmployee, Date validFrom, Date validUntil) {
		return first(UtilitiesManager.getBean("insuranceDao", IInsuranceDao.class)::getDataSet, LATEST, employeeInPeriod(oidEmployee, validFrom, validUntil, true));
	}

	/** The tax period of the employee valid in the period (the latest one), or null. */
	public TaxContainer queryTaxContainer(String oidEmployee, Date validFrom, Date validUntil) {
		return first(UtilitiesManager.getBean("taxDao", ITaxDao.class)::getDataSet, LATEST, employeeInPeriod(oidEmployee, validFrom, validUntil, true));
	}

	/** The working-time assignment of the employee valid in the period (the latest one), or null. */
	public EeworkallContainer queryEEWorkAllContainer(String oidEmployee, Date validFrom, Date validUntil) {
		return first(UtilitiesManager.getBean("eeworkallDao", IEeworkallDao.class)::getDataSet, LATEST, employeeInPeriod(oidEmployee, validFrom, validUntil, false));
	}

	/** Whether the plant has a tax office period in the period. */
	public boolean queryPlantTaxOfficeExists(String oidPlant, Date validFrom, Date validUntil) {
		// A missing plant id gives false without a read.
		if (StringMapper.isNullString(oidPlant)) {
			return false;
		}
		Conjunction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidplant", oidPlant));
		filter.add(Restrictions.le("validfrom", validUntil));
		filter.add(Restrictions.ge("validuntil", validFrom));
		// Only existence is checked, so no order is given. Errors from this read are not wrapped.
		PersistencyDataSet rows = UtilitiesManager.getBean("planttaofficeallDao", IPlanttaofficeallDao.class).getDataSet(null, filter);
		return rows.hasNext();
	}

	/** The pay scale assignments of the employee valid in the month of the statement. */
	public List<ScalepaymentallContainer> queryScalePaymentAllContainers(String oidEmployee) {
		// The month is its first to its last day. For a statement date of 17 May, that is 1 May to
		// 31 May.
		return all(UtilitiesManager.getBean("scalepaymentallDao", IScalepaymentallDao.class)::getDataSet, LATEST,
				employeeInPeriod(oidEmployee, monthStart(mValidDate), monthEnd(mValidDate), false));
	}

	/** The absences of the employee touching the month of the given day, in the order they start. */
	public List<EeabsenttimeallContainer> queryEEAbsenttimeAllContainers(String oidEmployee, Date validDate) {
		// Uses the given day's month, not the statement month, and sorts ascending so absences
		// come in start order.
		return all(UtilitiesManager.getBean("eeabsenttimeallDao", IEeabsenttimeallDao.class)::getDataSet, new Order[] { Order.asc("validfrom") },
				employeeInPeriod(oidEmployee, monthStart(validDate), monthEnd(validDate), false));
	}

	/** The pension scheme period of the employee valid in the period, or null. */
	public EepensschemeallContainer queryEEPensionSchemeAllContainer(String oidEmployee, Date validFrom, Date validUntil) {
		return first(UtilitiesManager.getBean("eepensschemeallDao", IEepensschemeallDao.class)::getDataSet, LATEST, employeeInPeriod(oidEmployee, validFrom, validUntil, false));
	}

	/** The pension scheme period of the scheme (root object id) valid in the month of the statement. */
	public EepensschemeallContainer queryEEPensionSchemeAllContainer(Object oidRoot) {
		if (oidRoot == null) {
			return null;
		}
		// The root id is compared by its toString form.
		return first(UtilitiesManager.getBean("eepensschemeallDao", IEepensschemeallDao.class)::getDataSet, LATEST,
				Restrictions.and(Restrictions.eq("objectidroot", oidRoot.toString()), inPeriod(monthStart(mValidDate), monthEnd(mValidDate))));
	}

	/**
	 * The pension scheme period of the scheme (root object id) valid at the given day; the
	 * effective time point is not kept in the view, so the period as stored now is returned.
	 */
	public EepensschemeallContainer queryEEPensionSchemeAllContainer(Object oidRoot, Object effectiveDate, Object validDate) {
		if (oidRoot == null) {
			return null;
		}
		// validDate must be a Date or the cast fails. The effectiveDate argument is not used. The
		// row must contain this single day, both ends inclusive.
		Date day = (Date) validDate;
		return first(UtilitiesManager.getBean("eepensschemeallDao", IEepensschemeallDao.class)::getDataSet, LATEST,
				Restrictions.and(Restrictions.eq("objectidroot", oidRoot.toString()),
						Restrictions.and(Restrictions.le("validfrom", day), Restrictions.ge("validuntil", day))));
	}

	/** The root object id of the pension scheme period with the given object id, or null. */
	public String queryEEPensionSchemeOidRoot(String oidPeriod) {
		// The object id selects the row, so no order is given. A missing id gives null without a
		// read.
		EepensschemeallContainer row = StringMapper.isNullString(oidPeriod) ? null
				: first(UtilitiesManager.getBean("eepensschemeallDao", IEepensschemeallDao.class)::getDataSet, null, Restrictions.eq("objectid", oidPeriod));
		return row == null ? null : row.objectidroot;
	}

	/**
	 * Null gives null. Any other object is looked up by its toString form.
	 */
	public String queryEEPensionSchemeOidRoot(Object oidPeriod) {
		return oidPeriod == null ? null : queryEEPensionSchemeOidRoot(oidPeriod.toString());
	}

	/** The pay deduction period of the deduction (root object id) valid in the month of the statement. */
	public PaydeductionallContainer queryPayDeductionAllContainer(Object oidRoot) {
		if (oidRoot == null) {
			return null;
		}
		return first(UtilitiesManager.getBean("paydeductionallDao", IPaydeductionallDao.class)::getDataSet, LATEST,
				Restrictions.and(Restrictions.eq("objectidroot", oidRoot.toString()), inPeriod(monthStart(mValidDate), monthEnd(mValidDate))));
	}

	/** The root object id of the pay deduction period with the given object id, or null. */
	public String queryPayDeductionOidRoot(String oidPeriod) {
		PaydeductionallContainer row = StringMapper.isNullString(oidPeriod) ? null
				: first(UtilitiesManager.getBean("paydeductionallDao", IPaydeductionallDao.class)::getDataSet, null, Restrictions.eq("objectid", oidPeriod));
		return row == null ? null : row.objectidroot;
	}

	public String queryPayDeductionOidRoot(Object oidPeriod) {
		return oidPeriod == null ? null : queryPayDeductionOidRoot(oidPeriod.toString());
	}

	/** The period of the working-time model valid in the period, or null. */
	public WorkingtimeallContainer queryWorkingTimeAllContainer(String oidWorkingTime, Date validFrom, Date validUntil) {
		if (StringMapper.isNullString(oidWorkingTime)) {
			return null;
		}
		// Working-time periods are keyed by oidworkingtime, while absence types below are keyed by
		// their root object id.
		return periodRow(UtilitiesManager.getBean("workingtimeallDao", IWorkingtimeallDao.class)::getDataSet, "oidworkingtime", oidWorkingTime, validFrom, validUntil);
	}

	public WorkingtimeallContainer queryWorkingTimeAllContainer(Object oidWorkingTime, Date validFrom, Date validUntil) {
		return oidWorkingTime == null ? null : queryWorkingTimeAllContainer(oidWorkingTime.toString(), validFrom, validUntil);
	}

	/** The period of the absence type valid in the period, or null. */
	public AbsenttimeallContainer queryAbsenttimeAllContainer(String oidAbsentTime, Date validFrom, Date validUntil) {
		if (StringMapper.isNullString(oidAbsentTime)) {
			return null;
		}
		return periodRow(UtilitiesManager.getBean("absenttimeallDao", IAbsenttimeallDao.class)::getDataSet, "objectidroot", oidAbsentTime, validFrom, validUntil);
	}

	public AbsenttimeallContainer queryAbsenttimeAllContainer(Object oidAbsentTime, Date validFrom, Date validUntil) {
		return oidAbsentTime == null ? null : queryAbsenttimeAllContainer(oidAbsentTime.toString(), validFrom, validUntil);
	}

	/**
	 * Both dates must be Date instances or the casts fail.
	 */
	public AbsenttimeallContainer queryAbsenttimeAllContainer(Object oidAbsentTime, Object validFrom, Object validUntil) {
		return queryAbsenttimeAllContainer(oidAbsentTime, (Date) validFrom, (Date) validUntil);
	}

	/**
	 * The latest value position of the employee for the value type that stems from the given
	 * origin (for a loan: the loan), up to the end of the month of the statement; null if none.
	 */
	public ValuepositionContainer queryValuePositionContainer(String oidEmployee, String oidGenesisParent, String oidValueType) {
		// No lower bound on validfrom: a position that started before the month and ended earlier
		// still matches. The latest start up to the month end wins.
		Conjunction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidemployee", oidEmployee));
		filter.add(Restrictions.eq("oidgenesisparent", oidGenesisParent));
		filter.add(Restrictions.eq("oidvaluetype", oidValueType));
		filter.add(Restrictions.le("validfrom", monthEnd(mValidDate)));
		filter.add(Restrictions.le("effectivefrom", mEffectiveDate));
		filter.add(Restrictions.ge("effectiveuntil", mEffectiveDate));
		return first(UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class)::getDataSet, LATEST, filter);
	}

	public ValuepositionContainer queryValuePositionContainer(String oidEmployee, String oidGenesisParent, Object oidValueType) {
		// A null value type is passed on as null.
		return queryValuePositionContainer(oidEmployee, oidGenesisParent, oidValueType == null ? null : oidValueType.toString());
	}

	/** The period of the designation (root object id) valid in the period, or null. */
	public EmployeecirclallContainer queryEmployeeCircleAllContainer(String oidRoot, Date validFrom, Date validUntil) {
		if (StringMapper.isNullString(oidRoot)) {
			return null;
		}
		return first(UtilitiesManager.getBean("employeecirclallDao", IEmployeecirclallDao.class)::getDataSet, LATEST, Restrictions.and(Restrictions.eq("objectidroot", oidRoot), inPeriod(validFrom, validUntil)));
	}

	public EmployeecirclallContainer queryEmployeeCircleAllContainer(Object oidRoot, Date validFrom, Date validUntil) {
		return oidRoot == null ? null : queryEmployeeCircleAllContainer(oidRoot.toString(), validFrom, validUntil);
	}

	/** The period of the designation (root object id) valid in the period, or null. */
	public EmployeegroupallContainer queryEmployeeGroupAllContainer(String oidRoot, Date validFrom, Date validUntil) {
		if (StringMapper.isNullString(oidRoot)) {
			return null;
		}
		return first(UtilitiesManager.getBean("employeegroupallDao", IEmployeegroupallDao.class)::getDataSet, LATEST, Restrictions.and(Restrictions.eq("objectidroot", oidRoot), inPeriod(validFrom, validUntil)));
	}

	public EmployeegroupallContainer queryEmployeeGroupAllContainer(Object oidRoot, Date validFrom, Date validUntil) {
		return oidRoot == null ? null : queryEmployeeGroupAllContainer(oidRoot.toString(), validFrom, validUntil);
	}

	/** The period of the designation (root object id) valid in the period, or null. */
	public EmploymentgroallContainer queryEmploymentGroupAllContainer(String oidRoot, Date validFrom, Date validUntil) {
		if (StringMapper.isNullString(oidRoot)) {
			return null;
		}
		return first(UtilitiesManager.getBean("employmentgroallDao", IEmploymentgroallDao.class)::getDataSet, LATEST, Restrictions.and(Restrictions.eq("objectidroot", oidRoot), inPeriod(validFrom, validUntil)));
	}

	public EmploymentgroallContainer queryEmploymentGroupAllContainer(Object oidRoot, Date validFrom, Date validUntil) {
		return oidRoot == null ? null : queryEmploymentGroupAllContainer(oidRoot.toString(), validFrom, validUntil);
	}

	/** The period of the designation (root object id) valid in the period, or null. */
	public CostcenterallContainer queryCostCenterAllContainer(String oidRoot, Date validFrom, Date validUntil) {
		if (StringMapper.isNullString(oidRoot)) {
			return null;
		}
		return first(UtilitiesManager.getBean("costcenterallDao", ICostcenterallDao.class)::getDataSet, LATEST, Restrictions.and(Restrictions.eq("objectidroot", oidRoot), inPeriod(validFrom, validUntil)));
	}

	public CostcenterallContainer queryCostCenterAllContainer(Object oidRoot, Date validFrom, Date validUntil) {
		return oidRoot == null ? null : queryCostCenterAllContainer(oidRoot.toString(), validFrom, validUntil);
	}

	/** The period of the designation (root object id) valid in the period, or null. */
	public CostunitallContainer queryCostUnitAllContainer(String oidRoot, Date validFrom, Date validUntil) {
		if (StringMapper.isNullString(oidRoot)) {
			return null;
		}
		return first(UtilitiesManager.getBean("costunitallDao", ICostunitallDao.class)::getDataSet, LATEST, Restrictions.and(Restrictions.eq("objectidroot", oidRoot), inPeriod(validFrom, validUntil)));
	}

	public CostunitallContainer queryCostUnitAllContainer(Object oidRoot, Date validFrom, Date validUntil) {
		return oidRoot == null ? null : queryCostUnitAllContainer(oidRoot.toString(), validFrom, validUntil);
	}

	/** The period of the designation (root object id) valid in the period, or null. */
	public OrgunitallContainer queryOrgunitAllContainer(String oidRoot, Date validFrom, Date validUntil) {
		if (StringMapper.isNullString(oidRoot)) {
			return null;
		}
		return first(UtilitiesManager.getBean("orgunitallDao", IOrgunitallDao.class)::getDataSet, LATEST, Restrictions.and(Restrictions.eq("objectidroot", oidRoot), inPeriod(validFrom, validUntil)));
	}

	public OrgunitallContainer queryOrgunitAllContainer(Object oidRoot, Date validFrom, Date validUntil) {
		return oidRoot == null ? null : queryOrgunitAllContainer(oidRoot.toString(), validFrom, validUntil);
	}

	/** The church tax period of the federal state (object id) valid in the period, known at the effective date, or null. */
	public FstateregcaallContainer queryFederalStateAllContainer(String oidFederalState, Date validFrom, Date validUntil) {
		// Unlike the Object overload, a null id is not caught here and goes into the filter as is.
		Conjunction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidfederalstate", oidFederalState));
		filter.add(inPeriod(validFrom, validUntil));
		filter.add(Restrictions.le("effectivefrom", mEffectiveDate));
		filter.add(Restrictions.ge("effectiveuntil", mEffectiveDate));
		return first(UtilitiesManager.getBean("fstateregcaallDao", IFstateregcaallDao.class)::getDataSet, LATEST, filter);
	}

	/** The loans of the employee. */
	public List<LoanallContainer> queryLoanallContainers(String oidEmployee) {
		// Every loan of the employee, with no period or effective filter. The order by object id
		// keeps the list order stable between runs.
		return all(UtilitiesManager.getBean("loanallDao", ILoanallDao.class)::getDataSet, new Order[] { Order.asc("objectid") },
				Restrictions.eq("oidemployee", oidEmployee));
	}

	/** The wage factors of the employee valid in the month of the statement, known at the effective date. */
	public List<EewagefactorallContainer> queryEEWageFactorAllContainers(String oidEmployee) {
		Conjunction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidemployee", oidEmployee));
		// validfrom of the view is the text yyyy-MM-dd
		filter.add(Restrictions.le("validfrom", DateMapper.toString(monthEnd(mValidDate))));
		// validuntil is compared as a date, unlike validfrom above.
		filter.add(Restrictions.ge("validuntil", monthStart(mValidDate)));
		filter.add(Restrictions.le("effectivefrom", mEffectiveDate));
		filter.add(Restrictions.ge("effectiveuntil", mEffectiveDate));
		// Sorted by wage factor key.
		return all(UtilitiesManager.getBean("eewagefactorallDao", IEewagefactorallDao.class)::getDataSet,
				new Order[] { Order.asc("wagefactorkey") }, filter);
	}

	/** The garnishment (attachment) with the object id, from ATTACHMENTALL_T, or null. */
	public AttachmentallContainer queryAttachmentAllContainer(Object oidRoot) {
		if (oidRoot == null) {
			return null;
		}
		// Errors from the read are rethrown as application exceptions.
		try {
			return UtilitiesManager.getBean("attachmentallDao", IAttachmentallDao.class).getRowByObjectID(oidRoot.toString());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public FstateregcaallContainer queryFederalStateAllContainer(Object oidFederalState, Date validFrom, Date validUntil) {
		// A null id gives null without a read.
		return oidFederalState == null ? null : queryFederalStateAllContainer(oidFederalState.toString(), validFrom, validUntil);
	}

	/** The additional information text entered with the variable payment period (object id), or "" when there is none. */
	public String queryVarPaymentAddInformation(String oidVarPaymentTP) {
		VarpaymenttpContainer c;
		try {
			c = UtilitiesManager.getBean("varpaymenttpDao", IVarpaymenttpDao.class).getRowByObjectID(oidVarPaymentTP);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Both a missing row and a missing text give "".
		return c == null || c.addinformation == null ? "" : c.addinformation;
	}
}
