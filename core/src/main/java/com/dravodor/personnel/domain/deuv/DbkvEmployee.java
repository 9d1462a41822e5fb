package com.dravodor.personnel.domain.deuv;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.dbkv.DeuvDbkv;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVEmployee;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.ValueInterval;
import com.dravodor.personnel.domain.deuv.deuvdsme.DEUVDsme;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.deuvdskk.EEDeuvDskkTP;
import com.dravodor.personnel.domain.employee.deuvdskk.EEDeuvDskkTPPersistencyManager;
import com.dravodor.personnel.domain.employee.valueposition.ValuePositionPersistencyManager;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.serverbase.mapper.DateMapper;

/**
 * The health-insurance monthly accounts (DSME with block DBKV, reason 58) of an employee. They are
 * only owed while a health fund asks for them: the employee's health-fund answers entered under the
 * kind DBMM ("Abgabe Monatsmeldung", EEDeuvDskkTP, not deleted) give the requested periods. Each
 * journalized month of such a period gets one account with the month's SV days (130590), the
 * current KV/RV/AV remuneration (321050/327050/333050, the payment value types of DEUVAdvice by
 * the dues-group order of DEUVEmployee) and the KV one-time payment (321200), the dues groups of the
 * insurance and, before 2025, the law area. New accounts are merged against the transmitted
 * reason-58 accounts of the employee like the DBUV annual accounts (DbuvEmployee).
 */
public class DbkvEmployee {
	private static final String REASON_58 = DEUVAccount._58;
	private static final String DBMM = "DBMM";
	/** index of the KV/RV/AV value types in DEUVAdvice.getPaymentValueTypes / getEgaValueTypes */
	private static final int KV = 2;
	private static final int RV = 0;
	private static final int AV = 1;

	/**
	 * Orders accounts by start date for the merge.
	 */
	private static final Comparator<DEUVAccount> BY_BEGIN = (a, b) -> DateHelper.compare(a.getValidFrom(), b.getValidFrom());

	private final DEUVAdvice mDeuvAdvice;
	private final Employee mEmployee;
	private DEUVEmployee mDEUVEmployee;
	/**
	 * mCreateds holds the new accounts; mResults holds the merged ones and stays empty until
	 * makeResults runs.
	 */
	private final List<DEUVAccount> mCreateds = new ArrayList<>();
	private final List<DEUVAccount> mResults = new ArrayList<>();
	/** the value positions by value type (object id), as of the advice's effective date */
	private final Map<String, ValueInterval> mPositions = new HashMap<>();

	public DbkvEmployee(DEUVAdvice deuvAdvice, Employee employee) {
		mDeuvAdvice = deuvAdvice;
		mEmployee = employee;
	}

	/** One reason-58 account for every journalized month of a requested period (from the calculation start and the entry). */
	public void createAccounts() throws BusinessDomainException {
		// With no journalized date there is no account.
		Date journalized = mEmployee.getJournalizedUntil();
		if (journalized == null) {
			return;
		}
		// No month before the calculation start or the date of entry is reported.
		Date start = DateHelper.max(mDeuvAdvice.getCalculationStart(), mEmployee.getMinimumDateOfEntry());
		for (EEDeuvDskkTP request : getRequests()) {
			Date from = DateHelper.max(start, request.getValidFrom());
			// Months after the journalized date are not reported.
			Date last = DateHelper.min(request.getValidUntil(), journalized);
			// E.g. a request from 15 March to 10 May, journalized until 30 April, gives the
			// accounts 15–31 March and 1–30 April.
			while (!DateHelper.after(from, last)) {
				Date until = DateHelper.min(DateHelper.getLastDayOfMonth(from), last);
				// An account that already starts on the same day is not created twice, even when
				// two requests reach that day.
				DEUVAccount account = hasBegin(from) ? null : createAccount(from, until);
				if (account != null) {
					mCreateds.add(account);
				}
				// After the first, partial month, each following month starts on its 1st.
				from = DateHelper.tomorrow(DateHelper.getLastDayOfMonth(from));
			}
		}
	}

	private boolean hasBegin(Date validFrom) {
		for (DEUVAccount each : mCreateds) {
			if (DateHelper.equal(each.getValidFrom(), validFrom)) {
				return true;
			}
		}
		return false;
	}

	/** The employee's DBMM periods (requests of monthly accounts) in force at the advice's effective date. */
	private EEDeuvDskkTP[] getRequests() throws BusinessDomainException {
		// Effective dates are compared as strings in the DateMapper format.
		String effective = DateMapper.toString(getDEUVEmployee().getEffectiveFrom());
		Criterion filter = Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidemployee", mEmployee.getObjectid()),
				Restrictions.eq("kennung", DBMM), Restrictions.eq("deleted", "F"), Restrictions.le("effectivefrom", effective),
				Restrictions.ge("effectiveuntil", effective) });
		return EEDeuvDskkTPPersistencyManager.queryAll(null, filter, true);
	}

	private DEUVAccount createAccount(Date validFrom, Date validUntil) throws BusinessDomainException {
		DEUVEmployee de = getDEUVEmployee();
		DEUVAccount account = new DEUVAccount();
		account.init(de, validFrom, validUntil);
		// Reason 58 is set both as the number and as the text code.
		account.setReasonOfDelivery(Integer.parseInt(REASON_58));
		account.setLongReasonOfDeliv(REASON_58);
		account.setPCompany(mEmployee.getPCompany());
		// Without time periods the month gets no account.
		if (!account.initTimePeriods()) {
			account.makeReadOnly();
			return null;
		}
		ValueType[] payments = mDeuvAdvice.getPaymentValueTypes();
		BigDecimal svDays = sum(mDeuvAdvice.getSIDaysValueType(), validFrom, validUntil);
		BigDecimal kv = sum(payments[KV], validFrom, validUntil);
		BigDecimal rv = sum(payments[RV], validFrom, validUntil);
		BigDecimal av = sum(payments[AV], validFrom, validUntil);
		BigDecimal ega = sum(mDeuvAdvice.getEgaValueTypes()[KV], validFrom, validUntil);
		// a month without SV days and remuneration is no month of the insured employment
		if (svDays.signum() == 0 && kv.signum() == 0 && rv.signum() == 0 && av.signum() == 0 && ega.signum() == 0) {
			account.makeReadOnly();
			return null;
		}
		DEUVDsme dsme = account.createDEUVDsme();
		account.createDEUVDbna();
		DeuvDbkv dbkv = dsme.createDbkv();
		// SV days are written as a whole number with the fraction cut off, e.g. 30.5 gives "30".
		dbkv.setSvtg(String.valueOf(svDays.intValue()));
		dbkv.setZrbgkv(validFrom);
		dbkv.setZrenkv(validUntil);
		dbkv.setEzeg(ega);
		dbkv.setBygr(account.getDuesgroups());
		// From 2025 the law area stays unset.
		if (DateHelper.before(validFrom, DEUVAdvice.START_OF_2025)) {
			dbkv.setKennzrk(getLawArea(validFrom));
		}
		dbkv.setLfdkv(kv);
		dbkv.setLfdrv(rv);
		dbkv.setLfdav(av);
		account.update(dbkv);
		return account;
	}

	/** The sum of the value type's positions over the period; the positions are read once per value type. */
	private BigDecimal sum(ValueType valueType, Date validFrom, Date validUntil) throws BusinessDomainException {
		// Positions are cached per value type id for all months, so each value type is queried
		// once.
		ValueInterval positions = mPositions.get(valueType.getObjectid());
		if (positions == null) {
			positions = new ValueInterval(ValuePositionPersistencyManager.query(null, getDEUVEmployee().createValuePositionFilterStruct(valueType)));
			mPositions.put(valueType.getObjectid(), positions);
		}
		return positions.calculate(validFrom, validUntil);
	}

	private String getLawArea(Date validFrom) throws BusinessDomainException {
		IEECompanyPlant companyPlant = UtilitiesManager.getBean("eeCompanyPlant", IEECompanyPlant.class);
		// The bean is set for this employee at the advice's effective date and the month's start.
		companyPlant.setEmployee(mEmployee);
		companyPlant.setEffectiveFrom(getDEUVEmployee().getEffectiveFrom());
		companyPlant.setValidFrom(validFrom);
		return companyPlant.getLawArea();
	}

	/** Merges the new accounts with the transmitted reason-58 accounts of the employee (see DbuvEmployee.mergeResults). */
	public void makeResults() throws BusinessDomainException {
		// Call this after createAccounts; until then there is nothing to merge.
		DbuvEmployee.mergeResults(mEmployee, REASON_58, mCreateds, BY_BEGIN, mDeuvAdvice, mResults);
	}

	public Collection<DEUVAccount> getResult() throws BusinessDomainException {
		// A read-only view, empty until makeResults has run.
		return Collections.unmodifiableCollection(mResults);
	}

	private DEUVEmployee getDEUVEmployee() throws BusinessDomainException {
		// Built once, on first use.
		if (mDEUVEmployee == null) {
			mDEUVEmployee = new DEUVEmployee(mDeuvAdvice, mEmployee);
		}
		return mDEUVEmployee;
	}
}
