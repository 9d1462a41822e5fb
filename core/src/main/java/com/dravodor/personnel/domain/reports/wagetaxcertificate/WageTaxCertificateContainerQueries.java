/*
 * Loads plant foundation rows, plant tax office rows and a single tax row through DAOs fetched by
 * bean name from UtilitiesManager. All three queries share filter, which keeps rows whose
 * effective range overlaps the calendar month of effectiveDate and whose validity range overlaps
 * validFrom to validUntil. The two plant queries run one database query for each criterion that
 * PRestrictions.in yields for the plant keys and merge the rows into one map keyed by oidplant.
 * The tax query returns only the row with the latest effectivefrom.
 */
package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.framework.basictypes.PRestrictions;
import com.dravodor.personnel.persistency.employee.tax.ITaxDao;
import com.dravodor.personnel.persistency.employee.tax.TaxContainer;
import com.dravodor.personnel.persistency.plant.plantfoundations.IPlantfoundationsDao;
import com.dravodor.personnel.persistency.plant.plantfoundations.PlantfoundationsContainer;
import com.dravodor.personnel.persistency.plant.planttaofficeall.IPlanttaofficeallDao;
import com.dravodor.personnel.persistency.plant.planttaofficeall.PlanttaofficeallContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows the wage tax certificates read besides the employee's own histories: plant foundations
 * and plant tax offices per plant, and a single tax row. Like the queries of the data source, a row
 * counts when it is effective in the month of the effective date and its validity meets the
 * period asked for; the lists are ordered by valid from.
 */
public class WageTaxCertificateContainerQueries {

	/**
	 * A plant with no matching row gets no key at all rather than an empty list, so a map lookup
	 * for it returns null.
	 */
	public static Map<String, List<PlantfoundationsContainer>> queryMapPlantFoundations(String[] oidPlants, Date effectiveDate, Date validFrom, Date validUntil) {
		Map<String, List<PlantfoundationsContainer>> result = new HashMap<String, List<PlantfoundationsContainer>>();
		IPlantfoundationsDao dao = UtilitiesManager.getBean("plantfoundationsDao", IPlantfoundationsDao.class);
		// One query runs per criterion from PRestrictions.in; the rows of all queries are merged
		// into the same result map.
		for (Criterion in : PRestrictions.in("oidplant", Arrays.asList(oidPlants))) {
			PlantfoundationsContainer[] rows = dao.getRows(new Order[] { Order.asc("oidplant"), Order.asc("validfrom") },
					Restrictions.and(in, filter(effectiveDate, validFrom, validUntil)));
			for (PlantfoundationsContainer row : rows) {
				// computeIfAbsent creates a plant's list on its first row; because rows arrive
				// ordered by oidplant and then validfrom, the rows within each query's result are
				// added in validfrom order.
				result.computeIfAbsent(row.oidplant, k -> new ArrayList<PlantfoundationsContainer>()).add(row);
			}
		}
		return result;
	}

	public static Map<String, List<PlanttaofficeallContainer>> queryMapPlantTaxOfficeAll(String[] oidPlants, Date effectiveDate, Date validFrom, Date validUntil) {
		Map<String, List<PlanttaofficeallContainer>> result = new HashMap<String, List<PlanttaofficeallContainer>>();
		IPlanttaofficeallDao dao = UtilitiesManager.getBean("planttaofficeallDao", IPlanttaofficeallDao.class);
		for (Criterion in : PRestrictions.in("oidplant", Arrays.asList(oidPlants))) {
			// Same grouping as the foundations query, but the rows are read one by one from a
			// PersistencyDataSet.
			PersistencyDataSet rows = dao.getDataSet(new Order[] { Order.asc("oidplant"), Order.asc("validfrom") },
					Restrictions.conjunction(in, filter(effectiveDate, validFrom, validUntil)));
			while (rows.hasNext()) {
				PlanttaofficeallContainer row = (PlanttaofficeallContainer) rows.getNext();
				result.computeIfAbsent(row.oidplant, k -> new ArrayList<PlanttaofficeallContainer>()).add(row);
			}
		}
		return result;
	}

	/** The employee's tax row valid on validDate, seen from effectiveDate; null when there is none. */
	public static TaxContainer queryTaxContainer(String oidEmployee, Date effectiveDate, Date validDate) {
		ITaxDao dao = UtilitiesManager.getBean("taxDao", ITaxDao.class);
		// Passing validDate as both bounds makes filter require a validity range that contains
		// that one day; ordering by effectivefrom descending and taking the first row picks the
		// latest effective version.
		PersistencyDataSet rows = dao.getDataSet(new Order[] { Order.desc("effectivefrom") },
				Restrictions.and(Restrictions.eq("oidemployee", oidEmployee), filter(effectiveDate, validDate, validDate)));
		return rows.hasNext() ? (TaxContainer) rows.getNext() : null;
	}

	/**
	 * Example: effectiveDate 15 March keeps rows with effectivefrom up to 31 March and
	 * effectiveuntil from 1 March, so a row effective from 20 March counts and one ending 28
	 * February does not. The validity test is an overlap check in which touching on a single day
	 * counts; all bounds are compared as strings from DateMapper.toString.
	 */
	private static Criterion filter(Date effectiveDate, Date validFrom, Date validUntil) {
		return Restrictions.conjunction(new Criterion[] {
				Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
				Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
				Restrictions.le("validfrom", DateMapper.toString(validUntil)),
				Restrictions.ge("validuntil", DateMapper.toString(validFrom)) });
	}
}
