package com.dravodor.personnel.domain.employee.credit;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The running balance of one value credit (Wertguthaben) of an employee, month by month, as known
 * at the effective date up to the month of the valid date. It is built from the employee's value
 * positions of the credit's value type: a positive result is an entry into the credit, a negative
 * one a withdrawal; the hours are the positions' first factor, counted with the sign of the result.
 * Each month starts with the balance the month before ended with.
 */
public class CreditInfo {

	private BalanceMonth[] mBalanceMonths;
	private String mValueTypeNumber;

	public CreditInfo(Employee employee, ValueType valueType, Date effectiveDate, Date validDate) {
		// The value type key is kept as a decimal string.
		mValueTypeNumber = Integer.toString(valueType.getValueTypeKey());
		IValuepositionDao dao = UtilitiesManager.getBean("valuepositionDao", IValuepositionDao.class);
		// Only positions effective on the effective date count, that is effective-from on or
		// before it and effective-until on or after it. Of those, only positions with valid-from
		// up to the last day of the valid date's month count. DAO failures are not caught here.
		ValuepositionContainer[] rows = dao.getRows(new Order[] { Order.asc("validfrom") },
				Restrictions.conjunction(new com.dravodor.base.persistency.criterion.Criterion[] {
						Restrictions.eq("oidemployee", employee.getObjectid()),
						Restrictions.eq("valuetypenumber", valueType.getValueTypeKey()),
						Restrictions.le("effectivefrom", effectiveDate),
						Restrictions.ge("effectiveuntil", effectiveDate),
						Restrictions.le("validfrom", DateHelper.getLastDayOfMonth(validDate)) }));
		// The TreeMap keeps the months in date order, which the running balance below relies on. A
		// month without positions gets no entry, so the balance passes straight over it.
		Map<Date, BalanceMonth> months = new TreeMap<Date, BalanceMonth>();
		for (ValuepositionContainer row : rows) {
			// Positions are grouped by the first day of their valid-from month.
			Date month = DateHelper.getFirstDayOfMonth(row.validfrom);
			BalanceMonth balanceMonth = months.get(month);
			if (balanceMonth == null) {
				balanceMonth = new BalanceMonth(month);
				months.put(month, balanceMonth);
			}
			balanceMonth.add(row.results, row.factor1);
		}
		List<BalanceMonth> list = new ArrayList<BalanceMonth>();
		BigDecimal amount = BigDecimal.ZERO;
		BigDecimal hours = BigDecimal.ZERO;
		for (BalanceMonth balanceMonth : months.values()) {
			// The first month opens at zero and each later one opens with the balance the month
			// before closed with. An entry of 500 in the first month closes it at 500; a
			// withdrawal of 100 in the next month makes that month open at 500 and close at 400.
			balanceMonth.close(amount, hours);
			amount = balanceMonth.getNewAmount();
			hours = balanceMonth.getNewHours();
			list.add(balanceMonth);
		}
		mBalanceMonths = list.toArray(new BalanceMonth[list.size()]);
	}

	public BalanceMonth[] getBalanceMonths() {
		return mBalanceMonths;
	}

	public String getValueTypeNumber() {
		return mValueTypeNumber;
	}
}
