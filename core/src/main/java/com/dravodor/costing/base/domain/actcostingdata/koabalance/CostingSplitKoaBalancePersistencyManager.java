package com.dravodor.costing.base.domain.actcostingdata.koabalance;

import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;

import java.util.Date;
import java.util.List;

/** Actual costing balances per cost type of the nominal ledger entries, read from the view ACCCOSTTYPEBAL_V. */
public class CostingSplitKoaBalancePersistencyManager {

	/**
	 * The actual balance (debit - credit) and quantity of each of the cost types in the currency up
	 * to dateTo, summed over all cost centres and cost units. A costing year restricts the rows to
	 * that year; without carry-over the rows start at dateFrom, with it all earlier rows count too.
	 */
	public static CostTypeReportBalance[] getCostCentreReportBalancesForAccounting(List<String> oidCostTypes, ICurrency currency,
			CostingYear costingYear, Date dateFrom, Date dateTo, boolean isWithCarryOver) {
		// An empty list returns before any select is built, so an IN restriction with no values is
		// never sent.
		if (oidCostTypes.isEmpty()) {
			return new CostTypeReportBalance[0];
		}
		Junction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
		if (costingYear != null) {
			filter.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
		}
		// Without carry-over only rows from dateFrom on count; with it dateFrom is ignored and
		// every row up to dateTo is summed.
		if (!isWithCarryOver) {
			filter.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
		}
		// Both date bounds are inclusive and are compared in DateMapper's string form.
		filter.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
		filter.add(Restrictions.in("oidcosttypebase", oidCostTypes));
		// Grouped by oidcosttypebase, so a cost type with no rows in the range is absent from the
		// result. The three columns fill balance, quantity and oidCostType in that order.
		SelectGenerator select = new SelectGenerator("ACCCOSTTYPEBAL_V",
				new String[] { "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidcosttypebase" },
				null, filter, new String[] { "oidcosttypebase" }, false, CostTypeReportBalance.class,
				new String[] { "balance", "quantity", "oidCostType" });
		CostTypeReportBalance[] result = (CostTypeReportBalance[]) select.select();
		// A null select result becomes an empty array, so callers never get null.
		return result == null ? new CostTypeReportBalance[0] : result;
	}
}
