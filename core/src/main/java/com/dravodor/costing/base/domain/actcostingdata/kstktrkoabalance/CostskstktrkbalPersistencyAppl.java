/*
 * Two static helpers over the COSTSCTCCCU_T DAO, which is looked up as a bean on each call. One
 * overwrites the four start columns of a row found by object id; the other lists the distinct
 * currencies of the rows that match a balance key.
 */
package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum;
import com.dravodor.costing.base.persistency.costsctcccu.CostsctcccuContainer;
import com.dravodor.costing.base.persistency.costsctcccu.ICostsctcccuDao;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.interfaces.ICurrency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Direct row work on COSTSCTCCCU_T for the balances. */
final class CostskstktrkbalPersistencyAppl {

	private CostskstktrkbalPersistencyAppl() {
	}

	private static ICostsctcccuDao dao() {
		return UtilitiesManager.getBean("costsctcccuDao", ICostsctcccuDao.class);
	}

	/** writes the start values of the balance row */
	static void updateStartBalances(String objectid, BigDecimal amountDebit, BigDecimal amountCredit, BigDecimal quantityDebit,
			BigDecimal quantityCredit) {
		// Only the four start columns change; the rest of the row is written back as it was read,
		// under the session user's code.
		CostsctcccuContainer row = dao().getRowByObjectID(objectid);
		row.startamountdebit = amountDebit;
		row.startamountcredit = amountCredit;
		row.startquantdebit = quantityDebit;
		row.startquantcredit = quantityCredit;
		dao().update(com.dravodor.base.session.SessionContext.getInstance().getSession().getUserCode(), row);
	}

	/** the currencies that balances of the cost type (and centre / unit / plan variant, where given) are kept in */
	static ICurrency[] getUsedCurrencies(String oidCostCentre, String oidCostUnit, String oidCostType, String oidCostingYear,
			CostingAreaTypeEnum area, String oidPlanVariant) {
		List<Criterion> parts = new ArrayList<>();
		// A null centre, unit or plan variant matches rows where that column is null, not any row,
		// so a key with only a cost type finds only rows without centre and unit.
		parts.add(eqOrNull("oidcostcentre", oidCostCentre));
		parts.add(eqOrNull("oidcostunit", oidCostUnit));
		parts.add(Restrictions.eq("oidcosttypebase", oidCostType));
		parts.add(Restrictions.eq("oidcostingyear", oidCostingYear));
		parts.add(Restrictions.eq("costingarea", PersistableEnumUtils.toPersistentValue(area)));
		parts.add(eqOrNull("oidplanvariant", oidPlanVariant));
		// The linked set drops duplicate currency ids and keeps the order of first appearance, so
		// rows in currencies A, B, A give two currencies, A then B.
		Set<String> oids = new LinkedHashSet<>();
		for (CostsctcccuContainer row : dao().getRows(null, Restrictions.conjunction(parts.toArray(new Criterion[0])))) {
			oids.add(row.oidcurrency);
		}
		List<ICurrency> result = new ArrayList<>();
		for (String oid : oids) {
			// Each distinct id is resolved to its currency object one at a time.
			result.add(CurrencyPersistencyManager.getCurrency(oid));
		}
		return result.toArray(new ICurrency[0]);
	}

	private static Criterion eqOrNull(String column, String value) {
		return value == null ? Restrictions.isNull(column) : Restrictions.eq(column, value);
	}
}
