package com.dravodor.personnel.domain.reports.statementofearnings;

import com.dravodor.personnel.domain.typeofvalue.foundation.ValueTypeFoundation;

import com.dravodor.personnel.domain.typeofvalue.ValueType;

import com.dravodor.personnel.domain.designationtype.designation.TypeOfDesignationEnum;

import com.dravodor.personnel.domain.designationtype.designation.DesignationTP;

import com.dravodor.personnel.domain.designationtype.designation.Designation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInCharge;
import com.dravodor.personnel.domain.designationtype.personincharge.PersonInChargeTP;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactor;
import com.dravodor.personnel.domain.designationtype.wagefactor.WageFactorTP;
import com.dravodor.personnel.domain.global.bank.BankPersistencyManager;
import com.dravodor.personnel.domain.global.bank.BankTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.reports.EmployeeForReport;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.personnel.persistency.calculation.calculationbasic.ICalculationbasicDao;
import com.dravodor.personnel.persistency.designationtype.valuetypegrouall.IValuetypegrouallDao;
import com.dravodor.personnel.persistency.designationtype.valuetypegrouall.ValuetypegrouallContainer;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.EebankdetailsallContainer;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.IEebankdetailsallDao;
import com.dravodor.personnel.persistency.global.banktp.BanktpContainer;
import com.dravodor.personnel.persistency.global.banktp.IBanktpDao;
import com.dravodor.personnel.persistency.global.recipientall.IRecipientallDao;
import com.dravodor.personnel.persistency.global.recipientall.RecipientallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.base.types.date.DateHelper;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Look-ups of one statement-of-earnings run, read once per run at its effective date and month:
 * value types and their groups, employees' bank details, recipients and bank periods,
 * recalculation starts, companies, and the periods of health funds, plants and persons in
 * charge. The {@code init...} methods load a whole table; the getters read the loaded maps and
 * fall back to a single look-up where there is no {@code init...}.
 */
public class StatementOfEarningsCache {

	/**
	 * The point in time whose knowledge every look-up uses; the effective from and until columns
	 * are compared with it.
	 */
	private final Date mEffectiveDate;
	/**
	 * Any day of the statement month. The init methods use its first and last day; the bank, pay
	 * scale group, wage factor and value type look-ups pass the date itself.
	 */
	private final Date mValidDate;

	/**
	 * Plain maps filled without locking, so one instance serves one run on one thread.
	 */
	private final Map<String, Date> mCalculationBasicValidFrom = new HashMap<String, Date>();
	private final Map<String, EmployeeForReport> mEmployeesForReport = new HashMap<String, EmployeeForReport>();
	private final Map<String, ValuetypegrouallContainer> mValueTypeGroups = new HashMap<String, ValuetypegrouallContainer>();
	private final Map<String, ValuetypesallContainer> mValueTypes = new LinkedHashMap<String, ValuetypesallContainer>();
	private final Map<String, EebankdetailsallContainer> mEEBankDetails = new HashMap<String, EebankdetailsallContainer>();
	private final Map<String, PCompany> mPCompanies = new HashMap<String, PCompany>();
	private final Map<String, RecipientallContainer> mRecipients = new LinkedHashMap<String, RecipientallContainer>();
	private final Map<String, BankTP> mBanks = new HashMap<String, BankTP>();
	private final Map<String, BanktpContainer> mBankTPs = new HashMap<String, BanktpContainer>();
	private final Map<String, PayScale> mPayScales = new HashMap<String, PayScale>();
	private final Map<String, PayScaleGroup> mPayScaleGroups = new HashMap<String, PayScaleGroup>();
	private final Map<String, WageFactorTP> mWageFactorTPs = new HashMap<String, WageFactorTP>();
	private String mOidPCompanyOfAccounts;
	private boolean mValueTypesLoaded;

	/** A cache for today. */
	public StatementOfEarningsCache() {
		// Two separate Date objects, so the effective date and the month are both the moment of
		// construction.
		this(new Date(), new Date());
	}

	/**
	 * @param effectiveDate the time point of the run
	 * @param validDate     the month of the statement (any day in it)
	 */
	public StatementOfEarningsCache(Date effectiveDate, Date validDate) {
		mEffectiveDate = effectiveDate;
		mValidDate = validDate;
	}

	private Date monthStart() {
		return DateHelper.getFirstDayOfMonth(mValidDate);
	}

	private Date monthEnd() {
		return DateHelper.getLastDayOfMonth(mValidDate);
	}

	/** Rows valid in the month of the statement and known at the effective date. */
	private Criterion periodOfMonth() {
		// An overlap test, not a single day: a row valid from the 20th counts as much as one valid
		// from the 1st, so several periods of one key can match. The loaders keep one row per key,
		// as noted at each.
		return Restrictions.and(Restrictions.and(Restrictions.le("effectivefrom", mEffectiveDate),
				Restrictions.ge("effectiveuntil", mEffectiveDate)),
				Restrictions.and(Restrictions.le("validfrom", monthEnd()), Restrictions.ge("validuntil", monthStart())));
	}

	/**
	 * Loads, per employee, the earliest month a recalculation entered in the month of the run
	 * starts from (the calculation basics with an effective date from the first of the
	 * effective month up to the effective date).
	 */
	public void initCalculationbasicsValidFrom() {
		mCalculationBasicValidFrom.clear();
		CalculationbasicContainer[] rows;
		try {
			rows = UtilitiesManager.getBean("calculationbasicDao", ICalculationbasicDao.class).getRows(null,
					Restrictions.and(Restrictions.ge("effectivefrom", DateHelper.getFirstDayOfMonth(mEffectiveDate)),
							Restrictions.le("effectivefrom", mEffectiveDate)));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Keeps the earliest valid-from per employee: rows starting in March and in January give
		// January. Rows without a valid-from are ignored, so an employee with only such rows gets
		// null.
		for (CalculationbasicContainer row : rows) {
			Date known = mCalculationBasicValidFrom.get(row.oidemployee);
			if (row.validfrom != null && (known == null || row.validfrom.before(known))) {
				mCalculationBasicValidFrom.put(row.oidemployee, row.validfrom);
			}
		}
	}

	/** The first month recalculated for the employee in this run, or null without recalculation. */
	public Date getCalculationBasicValidFrom(String oidEmployee) {
		return mCalculationBasicValidFrom.get(oidEmployee);
	}

	public void putEmployeeForReport(String oidEmployee, EmployeeForReport employeeForReport) {
		mEmployeesForReport.put(oidEmployee, employeeForReport);
	}

	public EmployeeForReport getEmployeeForReport(String oidEmployee) {
		return mEmployeesForReport.get(oidEmployee);
	}

	/** Loads the value type groups valid in the month. */
	public void initValueTypeGroupDescriptions() {
		mValueTypeGroups.clear();
		PersistencyDataSet rows = UtilitiesManager.getBean("valuetypegrouallDao", IValuetypegrouallDao.class).getDataSet(null,
				Restrictions.and(Restrictions.le("validfrom", monthEnd()), Restrictions.ge("validuntil", monthStart())));
		while (rows.hasNext()) {
			ValuetypegrouallContainer row = (ValuetypegrouallContainer) rows.getNext();
			// Keyed by root object id; of several periods of one group in the month, the last one
			// read stays.
			mValueTypeGroups.put(row.objectidroot, row);
		}
	}

	/** The key of the value type group, "" for an unknown group. */
	public String getValueTypeGroupShortDescription(String oidValueTypeGroup) {
		ValuetypegrouallContainer group = mValueTypeGroups.get(oidValueTypeGroup);
		return group == null || group.valuetypegroupkey == null ? "" : group.valuetypegroupkey;
	}

	/** The description of the value type group, "" for an unknown group. */
	public String getValueTypeGroupLongDescription(String oidValueTypeGroup) {
		ValuetypegrouallContainer group = mValueTypeGroups.get(oidValueTypeGroup);
		return group == null || group.longdescription == null ? "" : group.longdescription;
	}

	/** Loads the value types valid in the month, in the order of their numbers. */
	public void initValueTypes() {
		mValueTypes.clear();
		PersistencyDataSet rows = UtilitiesManager.getBean("valuetypesallDao", IValuetypesallDao.class)
				.getDataSet(new Order[] { Order.asc("valuetypenumber") }, periodOfMonth());
		while (rows.hasNext()) {
			ValuetypesallContainer row = (ValuetypesallContainer) rows.getNext();
			// Keyed by the value type id, or by the root id when that is null. A repeated key
			// keeps its first place in number order but takes the later row as its value.
			mValueTypes.put(row.oidvaluetype != null ? row.oidvaluetype : row.objectidroot, row);
		}
		// Set only after a complete load. initValueTypes itself always reloads; only
		// initVTCoefficients looks at this flag.
		mValueTypesLoaded = true;
	}

	/**
	 * The factor settings of the value types are part of their periods (VALUETYPESALL_V), so this
	 * only makes sure the value types are loaded.
	 */
	public void initVTCoefficients() {
		if (!mValueTypesLoaded) {
			initValueTypes();
		}
	}

	/** The period of the value type valid in the month, or null. */
	public ValuetypesallContainer getValueTypeAllContainer(Object oidValueType) {
		return oidValueType == null ? null : mValueTypes.get(oidValueType.toString());
	}

	/** Object ids of the loaded value types. */
	public Collection<String> getOidValueTypes() {
		// A live view: a later initValueTypes changes it, and removing from it removes the value
		// type from the cache.
		return mValueTypes.keySet();
	}

	/**
	 * Sum keys of the value types whose year-to-date sum is printed every month, even without a
	 * line in the month: the value types with the additional flag of their period set. The keys
	 * are built like the statement's sum keys (group for compression 6, else number and "5").
	 */
	public Collection<String> getAnnualValueEveryMonthSumCompressionKeys() {
		Set<String> keys = new HashSet<String>();
		for (ValuetypesallContainer vt : mValueTypes.values()) {
			if (vt.additionalboolean) {
				// Value type number 42 gives "000042;5"; a group id g gives "A;g", and a null
				// group gives "A;null".
				keys.add(vt.compressiononsoe == 6 ? "A;" + vt.oidvaluetypegroup
						: String.format("%06d", vt.valuetypenumber) + ";5");
			}
		}
		return keys;
	}

	/** Loads the bank details of the employees valid in the month; salary accounts win. */
	public void initEEBankDetails(String[] oidEmployees) {
		mEEBankDetails.clear();
		// Null or empty input leaves the map empty, so every look-up returns null.
		if (oidEmployees == null || oidEmployees.length == 0) {
			return;
		}
		EebankdetailsallContainer[] rows;
		try {
			rows = UtilitiesManager.getBean("eebankdetailsallDao", IEebankdetailsallDao.class).getRows(null,
					Restrictions.and(Restrictions.in("oidemployee", Arrays.asList(oidEmployees)),
							Restrictions.and(Restrictions.le("validfrom", monthEnd()), Restrictions.ge("validuntil", monthStart()))));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		for (EebankdetailsallContainer row : rows) {
			EebankdetailsallContainer known = mEEBankDetails.get(row.oidemployee);
			// A salary account replaces an earlier non-salary one. Otherwise the first row read
			// for the employee stays, so of two salary accounts the first one wins.
			if (known == null || (!known.forsalary && row.forsalary)) {
				mEEBankDetails.put(row.oidemployee, row);
			}
		}
	}

	public EebankdetailsallContainer getEEBankDetailsAllContainer(String oidEmployee) {
		return mEEBankDetails.get(oidEmployee);
	}

	public PCompany getPCompany(String oidPCompany) {
		if (StringMapper.isNullString(oidPCompany)) {
			return null;
		}
		// computeIfAbsent stores nothing for a null result, so if the look-up returns null, the
		// next call reads again.
		return mPCompanies.computeIfAbsent(oidPCompany, k -> PCompanyPersistencyManager.getPCompany(k));
	}

	public PCompany getPCompany(Object oidPCompany) {
		return oidPCompany == null ? null : getPCompany(oidPCompany.toString());
	}

	/** Remembers the company whose accounts pay the transfers; recipients are read for all companies. */
	public void initCompanyAccounts(String oidPCompany) {
		mOidPCompanyOfAccounts = oidPCompany;
		// Only loads the company into the cache so later calls need not read it.
		getPCompany(oidPCompany);
	}

	/** The company given to {@link #initCompanyAccounts(String)}, or null. */
	public PCompany getPCompanyOfAccounts() {
		return getPCompany(mOidPCompanyOfAccounts);
	}

	/** Loads the recipients of transfers valid in the month. */
	public void initRecipients() {
		mRecipients.clear();
		PersistencyDataSet rows = UtilitiesManager.getBean("recipientallDao", IRecipientallDao.class).getDataSet(
				new Order[] { Order.asc("recipientkey") },
				Restrictions.and(Restrictions.le("validfrom", monthEnd()), Restrictions.ge("validuntil", monthStart())));
		while (rows.hasNext()) {
			RecipientallContainer row = (RecipientallContainer) rows.getNext();
			// Kept in the order of recipient keys. Of several periods of one recipient, the last
			// one read becomes the value but keeps the first one's position.
			mRecipients.put(row.objectidroot, row);
		}
	}

	/** Loads the bank periods valid in the month. */
	public void initBankTPs() {
		mBankTPs.clear();
		BanktpContainer[] rows;
		try {
			rows = UtilitiesManager.getBean("banktpDao", IBanktpDao.class).getRows(null, periodOfMonth());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		for (BanktpContainer row : rows) {
			// Keyed by bank id; of several periods of one bank in the month, the last one read
			// stays.
			mBankTPs.put(row.oidbank, row);
		}
	}

	/** Recipients by object id (as loaded by {@link #initRecipients()}). */
	public Map<String, RecipientallContainer> getRecipientMap() {
		// The live map: the next initRecipients clears and refills it under the caller.
		return mRecipients;
	}

	public RecipientallContainer getRecipientallContainer(String oidRecipient) {
		return mRecipients.get(oidRecipient);
	}

	public RecipientallContainer getRecipientallContainer(Object oidRecipient) {
		return oidRecipient == null ? null : getRecipientallContainer(oidRecipient.toString());
	}

	public BanktpContainer getBankTPContainer(String oidBank) {
		return mBankTPs.get(oidBank);
	}

	public BanktpContainer getBankTPContainer(Object oidBank) {
		return oidBank == null ? null : getBankTPContainer(oidBank.toString());
	}

	/** The period of the bank (its BIC and names) in the month of the statement, or null. */
	public BankTP getBankFoundations(String oidBank) {
		if (StringMapper.isNullString(oidBank)) {
			return null;
		}
		// Cached for the run's month only. A null period is not stored and is looked up again on
		// each call.
		return mBanks.computeIfAbsent(oidBank, k -> BankPersistencyManager.getBank(k).getBankTP(mEffectiveDate, mValidDate));
	}

	public BankTP getBankFoundations(Object oidBank) {
		return oidBank == null ? null : getBankFoundations(oidBank.toString());
	}

	/** The period of the health fund at the given day, seen from the effective date. */
	public HealthFundTP getHealthFundTP(String oidHealthFund, Date validDate) {
		try {
			// Not cached: each call reads the health fund again, and the day may lie outside the
			// statement month.
			return HealthFundPersistencyManager.getHealthFund(oidHealthFund).getHealthFundTP(mEffectiveDate, validDate);
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** The foundations of the plant at the given day, seen from the effective date; null without a plant. */
	public PlantFoundations getPlantFoundations(String oidPlant, Date validDate) {
		if (StringMapper.isNullString(oidPlant)) {
			return null;
		}
		try {
			return UtilitiesManager.getBean("plantPersistencyManager", IPlantPersistencyManager.class).getPlant(oidPlant)
					.getPlantFoundations(mEffectiveDate, validDate);
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public PlantFoundations getPlantFoundations(Object oidPlant, Date validDate) {
		return oidPlant == null ? null : getPlantFoundations(oidPlant.toString(), validDate);
	}

	/** The period of the person in charge at the given day, or null. */
	public PersonInChargeTP getPersonInChargeTP(String oidPersonInCharge, Date validDate) {
		if (StringMapper.isNullString(oidPersonInCharge)) {
			return null;
		}
		// Not cached, unlike the pay scale and wage factor look-ups, so each call reads the person
		// in charge again.
		return PersonInCharge.getPersonInCharge(oidPersonInCharge).getHistory().getItemOrNull(mEffectiveDate, validDate);
	}

	public PersonInChargeTP getPersonInChargeTP(Object oidPersonInCharge, Date validDate) {
		return oidPersonInCharge == null ? null : getPersonInChargeTP(oidPersonInCharge.toString(), validDate);
	}

	public PayScale getPayScale(String oidPayScale) {
		return StringMapper.isNullString(oidPayScale) ? null : mPayScales.computeIfAbsent(oidPayScale, k -> PayScale.getPayScale(k));
	}

	public PayScale getPayScale(Object oidPayScale) {
		return oidPayScale == null ? null : getPayScale(oidPayScale.toString());
	}

	public PayScaleGroup getPayScaleGroup(String oidPayScaleGroup) {
		return StringMapper.isNullString(oidPayScaleGroup) ? null
				: mPayScaleGroups.computeIfAbsent(oidPayScaleGroup, k -> PayScaleGroup.getPayScaleGroup(k));
	}

	public PayScaleGroup getPayScaleGroup(Object oidPayScaleGroup) {
		return oidPayScaleGroup == null ? null : getPayScaleGroup(oidPayScaleGroup.toString());
	}

	/**
	 * The description of a level of the pay scale group in the month: the short description of
	 * the level (levels count from 1), else the group's; "" when the group or level is unknown.
	 */
	public String getPayScaleGroupLevelDescription(String oidPayScaleGroup, int level) {
		PayScaleGroup group = getPayScaleGroup(oidPayScaleGroup);
		if (group == null) {
			return "";
		}
		PayScaleGroupTP tp = group.getPayScaleGroupTP(mEffectiveDate, mValidDate);
		if (tp == null) {
			return "";
		}
		PayScaleLevel[] levels = tp.getPayScaleLevels();
		// Level 3 reads levels[2]. Level 0, a negative level or one past the end falls back to the
		// group's description.
		if (levels != null && level >= 1 && level <= levels.length && levels[level - 1] != null
				&& !StringMapper.isNullString(levels[level - 1].getShortDescription())) {
			return levels[level - 1].getShortDescription();
		}
		return tp.getShortDescription() == null ? "" : tp.getShortDescription();
	}

	public String getPayScaleGroupLevelDescription(String oidPayScaleGroup, String level) {
		// A null level gives 0 and so the group description; " 3 " gives 3; a text that is not a
		// number throws NumberFormatException.
		return getPayScaleGroupLevelDescription(oidPayScaleGroup, StringMapper.isNullString(level) ? 0 : Integer.parseInt(level.trim()));
	}

	public String getPayScaleGroupLevelDescription(Object oidPayScaleGroup, Object level) {
		return getPayScaleGroupLevelDescription(oidPayScaleGroup == null ? null : oidPayScaleGroup.toString(),
				level == null ? null : level.toString());
	}

	/** The period of the wage factor in the month of the statement, seen from the effective date; null if there is none. */
	public WageFactorTP getWageFactorTP(String oidWageFactor) {
		if (StringMapper.isNullString(oidWageFactor)) {
			return null;
		}
		// A missing period is not stored, so it is read again on each call for that wage factor.
		return mWageFactorTPs.computeIfAbsent(oidWageFactor,
				k -> WageFactor.getWageFactor(k).getHistory().getItemOrNull(mEffectiveDate, mValidDate));
	}

	/** The period of the department (designation) at the given day, seen from the effective date; null if there is none. */
	public DesignationTP getDepartmentTP(String oidDepartment, Date validDate) {
		// Neither checked for null nor cached, so each call reads the department again.
		return Designation.getDesignation(oidDepartment, TypeOfDesignationEnum.TODE_DEPARTMENT).getDesignationTP(mEffectiveDate, validDate);
	}

	/** The foundations of the value type in the month of the statement. */
	public ValueTypeFoundation getValueTypeFoundationsByOid(String oidValueType) {
		try {
			// Read on every call; the value types loaded by initValueTypes are not used here.
			return ValueType.getValueType(oidValueType).getValueTypeTP(mEffectiveDate, mValidDate).getValueTypeFoundation();
		} catch (BusinessDomainException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
