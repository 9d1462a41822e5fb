/*
 * Both public methods build one AND of conditions with criterion and pass it to balances, which
 * runs a single grouped select over the view. They differ only in the cost object column that
 * groups the rows and must be non-null. Each result element is one cost object and cost type pair.
 */
package com.dravodor.costing.base.domain.actcostingdata;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitReportBalance;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.domain.filter.ExtendedFilterMapper;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;
import com.dravodor.serverbase.persistency.SelectGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Balances summed from the costing splits of the postings (view COSTINGSPLITENTRY_V: debit
 * positive, credit negative, in the company's base currency) per cost centre or cost unit and cost
 * type: the company's splits dated in the period (and costing year, where given), of the costing
 * area and plan variant, the cost types / centres / units chosen (all of a kind where its flag says
 * so) and the extended filter.
 */
public class CostingSplitPersistencyManager {

	private static final String VIEW = "COSTINGSPLITENTRY_V";
	/**
	 * Order matters: these sums map by position onto balance, quantity, balanceFix and balanceVar
	 * in balances.
	 */
	private static final String[] SUMS = { "Sum(signedbaseamount)", "Sum(signedquantity)", "Sum(signedbaseamountfix)", "Sum(signedbaseamountvar)" };

	public static CostCentreReportBalance[] getCostCentreReportBalancesAreasStringArray(String[] oidCostTypes,
			String[] oidCostCentres, String[] oidCostUnits, ICurrency currency, CostingYear costingYear, Date from,
			Date until, CostingAreaType costingArea, CostPlanVariant planVariant, ExtendedFilterStruct[] extFilter,
			boolean isAllCostTypes, boolean isAllCostCentres, boolean isAllCostUnits, String oidCompany) {
		// All cost units pass here, since true takes the place of the unit flag; rows without a
		// cost centre are dropped by the non-null check on oidcostcentre.
		return balances(CostCentreReportBalance.class, "oidcostcentre", "oidCostCentre", criterion(oidCostTypes,
			oidCostCentres, null, costingYear, from, until, costingArea, planVariant, extFilter, isAllCostTypes,
			isAllCostCentres, true, oidCompany, "oidcostcentre"));
	}

	public static CostUnitReportBalance[] getCostUnitReportBalancesAreasStringArray(String[] oidCostTypes,
			String[] oidCostCentres, String[] oidCostUnits, ICurrency currency, CostingYear costingYear, Date from,
			Date until, CostingAreaType costingArea, CostPlanVariant planVariant, ExtendedFilterStruct[] extFilter,
			boolean isAllCostTypes, boolean isAllCostCentres, boolean isAllCostUnits, String oidCompany) {
		// No centre list and all centres true, so only the units, the types and the other filters
		// restrict the rows.
		return balances(CostUnitReportBalance.class, "oidcostunit", "oidCostUnit", criterion(oidCostTypes, null,
			oidCostUnits, costingYear, from, until, costingArea, planVariant, extFilter, isAllCostTypes, true,
			isAllCostUnits, oidCompany, "oidcostunit"));
	}

	/** the sums of the rows per cost object (column costObject, field costObjectField of the type) and cost type */
	@SuppressWarnings("unchecked")
	private static <T> T[] balances(Class<T> type, String costObject, String costObjectField, Criterion where) {
		// Columns run cost object, cost type, then the four sums; the field names below follow
		// that order, so both lists must stay aligned.
		List<String> columns = new ArrayList<>(Arrays.asList(costObject, "oidcosttype"));
		columns.addAll(Arrays.asList(SUMS));
		// Grouping by cost object and cost type yields one element per pair.
		return (T[]) new SelectGenerator(VIEW, columns.toArray(new String[0]), null, where,
			new String[] { costObject, "oidcosttype" }, false, type,
			new String[] { costObjectField, "oidCostType", "balance", "quantity", "balanceFix", "balanceVar" }).select();
	}

	private static Criterion criterion(String[] types, String[] centres, String[] units, CostingYear year, Date from,
			Date until, CostingAreaType area, CostPlanVariant planVariant, ExtendedFilterStruct[] extFilter,
			boolean allTypes, boolean allCentres, boolean allUnits, String oidCompany, String costObject) {
		List<Criterion> parts = new ArrayList<>();
		parts.add(Restrictions.eq("oidcompany", oidCompany));
		// Without this, rows lacking the grouping object would form a group with a null id.
		parts.add(Restrictions.isNotNull(costObject));
		if (year != null) {
			parts.add(Restrictions.eq("oidcostingyear", year.getObjectid()));
		}
		// Both date bounds are inclusive; a null bound leaves that side open.
		if (from != null) {
			parts.add(Restrictions.ge("transactiondate", from));
		}
		if (until != null) {
			parts.add(Restrictions.le("transactiondate", until));
		}
		if (area != null) {
			// Matched by ordinal, so reordering CostingAreaType changes which rows match.
			parts.add(Restrictions.eq("costingareatype", area.ordinal()));
		}
		if (planVariant != null) {
			parts.add(Restrictions.eq("oidcostplanvariant", planVariant.getObjectid()));
		}
		// A list applies only when its all-flag is false.
		if (!allTypes) {
			parts.add(in("oidcosttype", types));
		}
		if (!allCentres) {
			parts.add(in("oidcostcentre", centres));
		}
		if (!allUnits) {
			parts.add(in("oidcostunit", units));
		}
		// The extended filter adds a condition only when the mapper returns one.
		Criterion user = ExtendedFilterMapper.makeAnalysisCodesFilterString(extFilter);
		if (user != null) {
			parts.add(user);
		}
		return Restrictions.conjunction(parts.toArray(new Criterion[0]));
	}

	private static Criterion in(String column, String[] oids) {
		// A null or empty list then matches no row through the always-false 1 = 0 rather than an
		// empty IN list; e.g. isAllCostTypes false with no cost types gives an empty result.
		return oids == null || oids.length == 0 ? Restrictions.sqlRestriction("1 = 0") : Restrictions.in(column, oids);
	}
}
