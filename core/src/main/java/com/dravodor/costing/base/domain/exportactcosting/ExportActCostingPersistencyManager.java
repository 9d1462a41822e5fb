/*
 * Builds a single conjunction of conditions for the view. It runs that conjunction either as one
 * dataset returned to the caller or, for long id lists, as several reads whose rows are collected
 * into one array. criterion assembles the conditions, in turns each choice of cost types, centres
 * or units into an IN, an IS NULL or no condition, and select binds the view, alias cs and the
 * fixed order. The part-wise variants set the split kind's all flag to false, so each part really
 * restricts by its ids.
 */
package com.dravodor.costing.base.domain.exportactcosting;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.persistency.costingsplit.CostingsplitContainer;
import com.dravodor.serverbase.domain.filter.ExtendedFilterMapper;
import com.dravodor.serverbase.extendedquery.ExtendedFilterStruct;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

/**
 * Reads the costing splits (J entries) of the export of the actual costing: the splits of the
 * company's postings (view COSTINGSPLITENTRY_V) dated in the period, of the costing area and plan
 * variant, of the cost types, centres and units chosen (all of a kind where its flag says so) and
 * the extended filter, by posting date and split number. The ...1000 variants read a long list of
 * cost units or cost centres in parts of {@link #PART} object ids.
 */
public class ExportActCostingPersistencyManager {

	/**
	 * Number of ids per read in the part-wise variants; 2500 ids give reads of 999, 999 and 502.
	 */
	static final int PART = 999;

	/**
	 * Orders by posting date, then costing id and split number, so a costing's splits stay
	 * together and in split order within a date.
	 */
	private static final Order[] ORDER = { Order.asc("cs.transactiondate"), Order.asc("cs.oidactcosting"), Order.asc("cs.splitno") };

	private static Criterion criterion(CostingCompany company, Date from, Date until, String[] centres, String[] types,
	                                   String[] units, short costingArea, String oidPlanVariant, boolean allTypes,
	                                   boolean allCentres, boolean allUnits, ExtendedFilterStruct[] extFilter) {
		// Every condition collected here is ANDed. Company and area are always added, dates and
		// plan variant only when given, and each object kind only when in returns a condition.
		List<Criterion> parts = new ArrayList<>();
		parts.add(Restrictions.eq("cs.oidcompany", company.getObjectid()));
		// Both date bounds are inclusive, and a null bound leaves that side open.
		if (from != null) {
			parts.add(Restrictions.ge("cs.transactiondate", from));
		}
		if (until != null) {
			parts.add(Restrictions.le("cs.transactiondate", until));
		}
		// The short is widened to int for the comparison value.
		parts.add(Restrictions.eq("cs.costingareatype", (int) costingArea));
		// A null or empty plan variant means no restriction on it.
		if (oidPlanVariant != null && !oidPlanVariant.isEmpty()) {
			parts.add(Restrictions.eq("cs.oidcostplanvariant", oidPlanVariant));
		}
		parts.add(in("cs.oidcosttype", types, allTypes));
		parts.add(in("cs.oidcostcentre", centres, allCentres));
		parts.add(in("cs.oidcostunit", units, allUnits));
		// The extended filter may yield null, and then nothing is added.
		Criterion user = ExtendedFilterMapper.makeAnalysisCodesFilterString(extFilter);
		if (user != null) {
			parts.add(user);
		}
		// Drops the nulls that in returns for choices that cover all objects of a kind.
		parts.removeIf(c -> c == null);
		return Restrictions.conjunction(parts.toArray(new Criterion[0]));
	}

	/** null (no condition) for all objects of the kind; no object at all for an empty choice */
	private static Criterion in(String column, String[] oids, boolean all) {
		// The all flag wins over any ids given.
		if (all) {
			return null;
		}
		List<String> given = new ArrayList<>();
		if (oids != null) {
			for (String oid : oids) {
				if (oid != null && !oid.isEmpty()) {
					given.add(oid);
				}
			}
		}
		// Null and empty ids are dropped. If none remain, as with {"", null}, the column must be
		// null, so the read matches only splits without that object, not every split.
		return given.isEmpty() ? Restrictions.isNull(column) : Restrictions.in(column, given);
	}

	private static SelectGenerator select(Criterion where) {
		// Reads view rows into CostingsplitentryContainer, which the mapper recognises in order to
		// fill the posting fields and apply the credit sign.
		return new SelectGenerator(new SelectGeneratorViewDescription[] {
			new SelectGeneratorViewDescription("COSTINGSPLITENTRY_V", "cs", CostingsplitentryContainer.class) }, ORDER, where, null, false);
	}

	public static SelectGeneratorDataSet getActCostingJEntries(CostingCompany company, Date from, Date until,
	                                                          String[] centres, String[] types, String[] units,
	                                                          short costingArea, String oidPlanVariant, boolean allTypes,
	                                                          boolean allCentres, boolean allUnits,
	                                                          ExtendedFilterStruct[] extFilter) {
		// Returns the dataset itself, with all given ids in one condition; the caller reads the
		// rows from it.
		return select(criterion(company, from, until, centres, types, units, costingArea, oidPlanVariant, allTypes,
		                        allCentres, allUnits, extFilter)).makeDataset();
	}

	public static CostingsplitContainer[] getActCostingJEntriesCU1000(CostingCompany company, Date from, Date until,
	                                                                 String[] centres, String[] types, String[] units,
	                                                                 short costingArea, String oidPlanVariant,
	                                                                 boolean allTypes, boolean allCentres,
	                                                                 boolean allUnits, ExtendedFilterStruct[] extFilter) {
		// Parts are cut from units, and allUnits is replaced by false so each part becomes an IN
		// over its ids; centres and types stay whole in every part.
		return readInParts(units, part -> criterion(company, from, until, centres, types, part, costingArea,
		                                            oidPlanVariant, allTypes, allCentres, false, extFilter));
	}

	public static CostingsplitContainer[] getActCostingJEntriesCC1000(CostingCompany company, Date from, Date until,
	                                                                 String[] centres, String[] types, String[] units,
	                                                                 short costingArea, String oidPlanVariant,
	                                                                 boolean allTypes, boolean allCentres,
	                                                                 boolean allUnits, ExtendedFilterStruct[] extFilter) {
		// Does the same for cost centres: allCentres is replaced by false, and units stay whole.
		return readInParts(centres, part -> criterion(company, from, until, part, types, units, costingArea,
		                                              oidPlanVariant, allTypes, false, allUnits, extFilter));
	}

	/** the rows of the object ids in parts of {@link #PART}, each part read with its criterion */
	private static CostingsplitContainer[] readInParts(String[] oids, Function<String[], Criterion> where) {
		List<CostingsplitContainer> rows = new ArrayList<>();
		// oids must not be null. An empty array makes no read and returns an empty array, not the
		// IS NULL rows that in would give for an empty choice.
		for (int i = 0; i < oids.length; i += PART) {
			// The last part is cut at the array's end: for 1000 ids, the parts hold indexes 0 to
			// 998 and 999 alone.
			SelectGeneratorDataSet set = select(where.apply(Arrays.copyOfRange(oids, i, Math.min(oids.length, i + PART))))
				.makeDataset();
			while (set.hasNext()) {
				// Keeps only the first element of each dataset row, the split container.
				rows.add((CostingsplitContainer) set.getNext()[0]);
			}
			// Each part's dataset is disposed before the next part is read.
			set.dispose();
		}
		// Rows follow ORDER only within each part and part after part overall, so the whole result
		// need not be sorted by date.
		return rows.toArray(new CostingsplitContainer[0]);
	}
}
