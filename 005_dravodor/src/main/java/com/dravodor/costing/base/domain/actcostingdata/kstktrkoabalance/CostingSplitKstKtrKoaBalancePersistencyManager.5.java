package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitReportBalance;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.framework.domain.balance.BalancePersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CostingSplitKstKtrKoaBalancePersistencyManager extends BalancePersistencyManager {
	
	private static Logger LOGGER = LoggerFactory.getLogger(CostingSplitKstKtrKoaBalancePersistencyManager.class.getName());
	
	private final List<String> oidCostCentreList = new LinkedList<String>();
	private final List<String> oidCostUnitList = new LinkedList<String>();
	
	/**
	 * Sums balances per cost centre for the given cost centre oids, querying in batches of at most
	 * 999 oids. oidCostCentres and currency must not be null; an empty oid array runs no query and
	 * returns an empty array. Any failure is logged and rethrown as an application exception.
	 */
	public static CostCentreReportBalance[] getBalancesArraySelectedCCCTs1000GroupByCC(
			String[] oidCostCentres, String[] ctboids, ICurrency currency, CostingYear costingYear, 
			Date dateFrom, Date dateTo, CostingAreaType costingAreaType, 
			CostPlanVariant costPlanVariant, String oidCostingCompany, 
			boolean isAllCostCentres, boolean isAllCostUnits) {
		
		CostCentreReportBalance[] containers = null;

		try {
			
			Junction elements = Restrictions.conjunction();
			List<String> oidCostCentreList = new LinkedList<String>();
			
			// Copies the oids into a list only to iterate them; order and duplicates are kept.
			if (oidCostCentres.length > 0) {
				for (String oidCostCentre: oidCostCentres) {
					oidCostCentreList.add(oidCostCentre);
				}
			}
			
			int counter = 0;
			List<CostCentreReportBalance> returnList = new ArrayList<CostCentreReportBalance>();
			Iterator<String> costCentreOrCostUnitIterator = null;
			costCentreOrCostUnitIterator = oidCostCentreList.iterator();
			
			StringBuffer oidBuffer = new StringBuffer();
			
			// Collect the oids comma separated and query in batches of 999
			while (costCentreOrCostUnitIterator.hasNext()) {
				String oid = costCentreOrCostUnitIterator.next();
				oidBuffer.append(oid);
				counter++;
				
				// A batch is flushed when it reaches 999 oids or when the last oid has been read;
				// otherwise a comma is appended and reading continues. Since counter is reset
				// after each flush, the modulo test fires exactly at 999, so 2500 oids give
				// batches of 999, 999 and 502.
				if (counter % 999 != 0 && costCentreOrCostUnitIterator.hasNext()) {
					
					if (costCentreOrCostUnitIterator.hasNext()) {
						oidBuffer.append(',');
					}
					continue;
				}
					
				Junction elementsWithItems = Restrictions.conjunction();
				Junction elementsOids = Restrictions.conjunction();
				               
				elements.add(Restrictions.eq("oidCompany", oidCostingCompany));
				
				if (costPlanVariant != null) {
					elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));		
				}
				
				if (ctboids != null && ctboids.length > 0) {
					elements.add(Restrictions.in("oidcosttypebase", ctboids));
				}
				
				elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
				
				if (costingYear != null) {
					elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
				}

				elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
				elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
				
				elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
				// The buffer is split back on commas to form the IN list, so an oid that itself
				// contains a comma would be split into separate values.
				elementsOids.add(Restrictions.in("oidcostcentre", oidBuffer.toString().split(",")));
				elementsWithItems.add(elements);
				elementsWithItems.add(elementsOids);	

				// Only when both "all" flags are set are rows restricted to those without a cost
				// unit, so the sums cover cost centre postings alone.
				if (isAllCostCentres && isAllCostUnits) {
					elements.add(Restrictions.isNull("oidcostunit"));
				}

				// Rows are grouped by cost centre; each result element carries the summed debit
				// minus credit for amount, quantity, fixed and variable parts.
				SelectGenerator select = new SelectGenerator("analysectcccubal_V",
						new String[] { "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)",
							"oidCostCentre" , "Sum(amountdebitfix-amountcreditfix)", 
							"Sum(amountdebitvar-amountcreditvar)"}, null, elementsWithItems, new String[] {"oidCostCentre"}, false,
							CostCentreReportBalance.class, new String[] { "balance", "quantity", "oidCostCentre",
							"balanceFix", "balanceVar"	});

				CostCentreReportBalance[] containerBuffer = (CostCentreReportBalance[]) select.select();
				
				// Results of every batch are appended in batch order; a cost centre appears in
				// only one batch because each oid goes into exactly one IN list.
				returnList.addAll(Arrays.asList(containerBuffer));
				
				// Resetting the counter and buffer starts the next batch empty; without it the
				// following IN list would repeat the previous oids.
				counter = 0;
				oidBuffer.setLength(0);
				
			}
			
			containers = new CostCentreReportBalance[returnList.size()];
			returnList.toArray(containers);
			returnList.clear();
			oidCostCentreList.clear();
		} catch (Exception e) {
			LOGGER.debug("Error: ", e);

			throw ExceptionMapper.makeApplicationException(e);
		}

		// Guarantees callers get a non-null array, empty when nothing matched.
		if (containers == null || containers.length == 0) {
			containers = new CostCentreReportBalance[0];
		}
		
		return containers;
	}
	
	/**
	 * Sums balances per cost unit for the given cost unit oids in batches of at most 999.
	 * oidCostUnits and currency must not be null; an empty array returns an empty result without
	 * querying.
	 */
	public static CostUnitReportBalance[] getBalancesArraySelectedCUCTs1000GroupByCU(
			String[] oidCostUnits, String[] ctboids, ICurrency currency, CostingYear costingYear, 
			Date dateFrom, Date dateTo, CostingAreaType costingAreaType, 
			CostPlanVariant costPlanVariant, String oidCostingCompany) {
		
		CostUnitReportBalance[] containers = null;

		try {
			
			Junction elements = Restrictions.conjunction();
			List<String> oidCostUnitList = new LinkedList<String>();
			
			if (oidCostUnits.length > 0) {
				for (String oidCostUnit: oidCostUnits) {
					oidCostUnitList.add(oidCostUnit);
				}
			}
			
			int counter = 0;
			List<CostUnitReportBalance> returnList = new ArrayList<CostUnitReportBalance>();
			Iterator<String> costCentreOrCostUnitIterator = null;
			costCentreOrCostUnitIterator = oidCostUnitList.iterator();
			
			StringBuffer oidBuffer = new StringBuffer();
			
			// Collect the oids comma separated and query in batches of 999
			while (costCentreOrCostUnitIterator.hasNext()) {
				String oid = costCentreOrCostUnitIterator.next();
				oidBuffer.append(oid);
				counter++;
				
				// Same batching rule as for cost centres: flush at 999 oids or at the last one.
				if (counter % 999 != 0 && costCentreOrCostUnitIterator.hasNext()) {
					
					if (costCentreOrCostUnitIterator.hasNext()) {
						oidBuffer.append(',');
					}
					continue;
				}
					
				Junction elementsWithItems = Restrictions.conjunction();
				Junction elementsOids = Restrictions.conjunction();
				               
				elements.add(Restrictions.eq("oidCompany", oidCostingCompany));
				
				if (costPlanVariant != null) {
					elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));		
				}
				
				if (ctboids != null && ctboids.length > 0) {
					elements.add(Restrictions.in("oidcosttypebase", ctboids));
				}
				
				elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
				
				if (costingYear != null) {
					elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
				}

				elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
				elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
				
				elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
				// The batch's cost unit oids form the IN list for this query only.
				elementsOids.add(Restrictions.in("oidcostunit", oidBuffer.toString().split(",")));
				elementsWithItems.add(elements);
				elementsWithItems.add(elementsOids);	

				
				// Rows are grouped by cost unit; amounts are debit minus credit, split into total,
				// fixed and variable parts plus quantity.
				SelectGenerator select = new SelectGenerator("analysectcccubal_V",
						new String[] { "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)",
							"oidcostunit" , "Sum(amountdebitfix-amountcreditfix)", 
							"Sum(amountdebitvar-amountcreditvar)"}, null, elementsWithItems, new String[] {"oidcostunit"}, false,
							CostUnitReportBalance.class, new String[] { "balance", "quantity", "oidCostUnit",
							"balanceFix", "balanceVar"	});

				CostUnitReportBalance[] containerBuffer = (CostUnitReportBalance[]) select.select();
				
				returnList.addAll(Arrays.asList(containerBuffer));
				
				// Clears the batch state so the next IN list holds only new oids.
				counter = 0;
				oidBuffer.setLength(0);
				
			}
			
			containers = new CostUnitReportBalance[returnList.size()];
			returnList.toArray(containers);
			returnList.clear();
			oidCostUnitList.clear();
		} catch (Exception e) {
			LOGGER.debug("Error: ", e);

			throw ExceptionMapper.makeApplicationException(e);
		}

		if (containers == null || containers.length == 0) {
			containers = new CostUnitReportBalance[0];
		}
		
		return containers;
	}
	
	/**
	 * Retrieves the Balances from the analysis View.
	 */
	public static CostTypeCentreUnitReportBalance[] getBalances(String[] oidCostCentres, 
			String[] oidCostUnits, String[] ctboids, ICurrency currency, CostingYear costingYear, 
			Date dateFrom, Date dateTo, CostingAreaType costingAreaType, 
			CostPlanVariant costPlanVariant, boolean isOnlyCostCentres, 
			boolean isOnlyCostUnits) {
		
		CostTypeCentreUnitReportBalance[] result = null;

		try {
			
			Junction elements = Restrictions.conjunction();

			if (ctboids != null && ctboids.length > 0 && !StringMapper.isNullString(ctboids[0])) {
				elements.add(Restrictions.in("oidcosttypebase", ctboids));
			}
			
			if (oidCostCentres != null && oidCostCentres.length > 0 && !StringMapper.isNullString(oidCostCentres[0])) {
				elements.add(Restrictions.in("oidcostcentre", oidCostCentres));
			}
			
			// These flags exclude rows without a cost centre or without a cost unit respectively.
			if (isOnlyCostCentres) {
				elements.add(Restrictions.isNotNull("oidcostcentre"));
			}
			
			if (isOnlyCostUnits) {
				elements.add(Restrictions.isNotNull("oidcostunit"));
			}
			
			elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
			
			if (costingYear != null) {
				elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
			}

			elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
			elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
			
			// Without a plan variant the costing area selects the rows; with one, the plan variant
			// is used instead and the costing area is ignored.
			if (costPlanVariant == null) {
				elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
			} else {
				elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
			}

			SelectGenerator select = new SelectGenerator("analysectcccubal_V",
					new String[] { "oidcosttypebase", "oidCostCentre", "oidcostunit", "Sum(amountdebit-amountcredit)",
						"Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)",
						"Sum(quantitydebit-quantitycredit)" }, null, elements, new String[] { "oidcosttypebase", 
						"oidCostCentre", "oidcostunit" }, false, CostTypeCentreUnitReportBalance.class,
						new String[] { "mOidCostType", "mOidCostCentre", "mOidCostUnit", "mBalance", "mBalanceFix",
						"mBalanceVar", "mQuantity" });

			result = (CostTypeCentreUnitReportBalance[]) select.select();
		} catch (Exception e) {
			LOGGER.debug("Error: ", e);

			throw ExceptionMapper.makeApplicationException(e);
		}

		// A null result from the select is replaced by an empty array so callers never receive
		// null.
		if (result == null) {
			result = new CostTypeCentreUnitReportBalance[0];
		}

		return result;
	}
	
	/**
	 * Like getBalances, but cost centres and cost units are combined: only centres, only units, or
	 * rows matching either list, decided by whether the first entry of each array is a null
	 * string.
	 */
	public static CostTypeCentreUnitReportBalance[] getBalancesForFormula(String[] oidCostCentres, 
			String[] oidCostUnits, String[] ctboids, ICurrency currency, CostingYear costingYear, 
			Date dateFrom, Date dateTo, CostingAreaType costingAreaType, 
			CostPlanVariant costPlanVariant) {
		
		CostTypeCentreUnitReportBalance[] result = null;

		try {
			
			Junction elements = Restrictions.conjunction();

			if (ctboids != null && ctboids.length > 0 && !StringMapper.isNullString(ctboids[0])) {
				elements.add(Restrictions.in("oidcosttypebase", ctboids));
			}
			
			if (oidCostCentres != null && oidCostCentres.length > 0 && oidCostUnits != null && oidCostUnits.length > 0) {

				// When both arrays are given, a null-string first entry marks that list as unused;
				// if both first entries are null strings no centre or unit filter is added.
				if (StringMapper.isNullString(oidCostCentres[0]) && !StringMapper.isNullString(oidCostUnits[0])) {
					elements.add(Restrictions.in("oidcostunit", oidCostUnits));
				} else if (StringMapper.isNullString(oidCostUnits[0]) && !StringMapper.isNullString(oidCostCentres[0])) {
					elements.add(Restrictions.in("oidcostcentre", oidCostCentres));					
				}
				else if (!StringMapper.isNullString(oidCostCentres[0]) && !StringMapper.isNullString(oidCostUnits[0])) {
					// With both lists present a row qualifies if its cost centre or its cost unit
					// is listed, not both.
					elements.add(Restrictions.disjunction(new Criterion[] { Restrictions.in("oidcostcentre", oidCostCentres),
							Restrictions.in("oidcostunit", oidCostUnits) }));
				}
			} else {
				
				if (oidCostCentres != null && oidCostCentres.length > 0 && !StringMapper.isNullString(oidCostCentres[0])) {
					elements.add(Restrictions.in("oidcostcentre", oidCostCentres));
				}
				
				if (oidCostUnits != null && oidCostUnits.length > 0 && !StringMapper.isNullString(oidCostUnits[0])) {
					elements.add(Restrictions.in("oidcostunit", oidCostUnits));
				}
			}
			
			// A null cost unit array limits the result to rows that have a cost centre, and a null
			// cost centre array to rows that have a cost unit; both null leaves only rows having
			// both.
			if (oidCostUnits == null) {
				elements.add(Restrictions.isNotNull("oidcostcentre"));
			}
			
			if (oidCostCentres == null) {
				elements.add(Restrictions.isNotNull("oidcostunit"));
			}
			
			elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
			
			if (costingYear != null) {
				elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
			}

			elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
			elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
			
			if (costPlanVariant == null) {
				elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
			} else {
				elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
			}

			SelectGenerator select = new SelectGenerator("analysectcccubal_V",
					new String[] { "oidcosttypebase", "oidCostCentre", "oidcostunit", "Sum(amountdebit-amountcredit)",
						"Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)",
						"Sum(quantitydebit-quantitycredit)" }, null, elements, new String[] { "oidcosttypebase", 
						"oidCostCentre", "oidcostunit" }, false, CostTypeCentreUnitReportBalance.class,
						new String[] { "mOidCostType", "mOidCostCentre", "mOidCostUnit", "mBalance", "mBalanceFix",
						"mBalanceVar", "mQuantity" });

			result = (CostTypeCentreUnitReportBalance[]) select.select();

		} catch (Exception e) {
			LOGGER.debug("Error: ", e);

			throw ExceptionMapper.makeApplicationException(e);
		}

		if (result == null) {
			result = new CostTypeCentreUnitReportBalance[0];
		}

		return result;
	}
	
	/**
	 * Same filtering as getBalancesForFormula, but the cost type oids are sent in batches of at
	 * most 999. ctboids must not be null; an empty array runs no query and returns an empty array.
	 */
	public static CostTypeCentreUnitReportBalance[] getBalancesForFormulaCT1000(String[] oidCostCentres, 
			String[] oidCostUnits, String[] ctboids, ICurrency currency, CostingYear costingYear, 
			Date dateFrom, Date dateTo, CostingAreaType costingAreaType, 
			CostPlanVariant costPlanVariant) {
		
		CostTypeCentreUnitReportBalance[] containers = null;

		try {
			
			Junction elements = Restrictions.conjunction();
			List<String> oidCostTypeList = new LinkedList<String>();

			if (ctboids.length > 0) {
				for (String ctboid: ctboids) {
					oidCostTypeList.add(ctboid);
				}
			}
			
			int counter = 0;
			List<CostTypeCentreUnitReportBalance> returnList = new ArrayList<CostTypeCentreUnitReportBalance>();
			Iterator<String> costTypeIterator = null;
			costTypeIterator = oidCostTypeList.iterator();
			
			StringBuffer oidBuffer = new StringBuffer();
			
			// Collect the cost type oids comma separated and query in batches of 999
			while (costTypeIterator.hasNext()) {
				String oid = costTypeIterator.next();
				oidBuffer.append(oid);
				counter++;
				
				// Flushes at 999 cost type oids or at the last one, as in the other batched
				// methods.
				if (counter % 999 != 0 && costTypeIterator.hasNext()) {

					if (costTypeIterator.hasNext()) {
						oidBuffer.append(',');
					}
					continue;
				}
					
				Junction elementsWithItems = Restrictions.conjunction();
				Junction elementsOids = Restrictions.conjunction();
				
				if (oidCostCentres != null && oidCostCentres.length > 0 && oidCostUnits != null && oidCostUnits.length > 0) {

					if (StringMapper.isNullString(oidCostCentres[0]) && !StringMapper.isNullString(oidCostUnits[0])) {
						elements.add(Restrictions.in("oidcostunit", oidCostUnits));
					} else if (StringMapper.isNullString(oidCostUnits[0]) && !StringMapper.isNullString(oidCostCentres[0])) {
						elements.add(Restrictions.in("oidcostcentre", oidCostCentres));					
					}
					else if (!StringMapper.isNullString(oidCostCentres[0]) && !StringMapper.isNullString(oidCostUnits[0])) {
						elements.add(Restrictions.disjunction(new Criterion[] { Restrictions.in("oidcostcentre", oidCostCentres),
								Restrictions.in("oidcostunit", oidCostUnits) }));
					}
				} else {

					if (oidCostCentres != null && oidCostCentres.length > 0 && !StringMapper.isNullString(oidCostCentres[0])) {
						elements.add(Restrictions.in("oidcostcentre", oidCostCentres));
					}

					if (oidCostUnits != null && oidCostUnits.length > 0 && !StringMapper.isNullString(oidCostUnits[0])) {
						elements.add(Restrictions.in("oidcostunit", oidCostUnits));
					}
				}

				if (oidCostUnits == null) {
					elements.add(Restrictions.isNotNull("oidcostcentre"));
				}

				if (oidCostCentres == null) {
					elements.add(Restrictions.isNotNull("oidcostunit"));
				}

				elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));

				if (costingYear != null) {
					elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
				}

				elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
				elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));

				if (costPlanVariant == null) {
					elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
				} else {
					elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
				}

				// The cost type IN list is only added when the first entry is not a null string;
				// otherwise the batch runs without a cost type restriction.
				if (ctboids.length > 0 && !StringMapper.isNullString(ctboids[0])) {
					elementsOids.add(Restrictions.in("oidcosttypebase", oidBuffer.toString().split(",")));
				}
				
				elementsWithItems.add(elements);
				elementsWithItems.add(elementsOids);

				SelectGenerator select = new SelectGenerator("analysectcccubal_V",
						new String[] { "oidcosttypebase", "oidCostCentre", "oidcostunit", "Sum(amountdebit-amountcredit)",
							"Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)",
							"Sum(quantitydebit-quantitycredit)" }, null, elementsWithItems, new String[] { "oidcosttypebase", 
							"oidCostCentre", "oidcostunit" }, false, CostTypeCentreUnitReportBalance.class,
							new String[] { "mOidCostType", "mOidCostCentre", "mOidCostUnit", "mBalance", "mBalanceFix",
							"mBalanceVar", "mQuantity" });
				
				// Each batch's grouped rows are appended; a cost type occurs in one batch only, so
				// its group is not split across batches.
				CostTypeCentreUnitReportBalance[] containerBuffer = (CostTypeCentreUnitReportBalance[]) select.select();
				returnList.addAll(Arrays.asList(containerBuffer));
				counter = 0;
				oidBuffer.setLength(0);
				
			}
			
			containers = new CostTypeCentreUnitReportBalance[returnList.size()];
			returnList.toArray(containers);
			returnList.clear();
			oidCostTypeList.clear();
		} catch (Exception e) {
			LOGGER.debug("Error: ", e);

			throw ExceptionMapper.makeApplicationException(e);
		}

		// containers is always assigned here when no exception was thrown, so no null check is
		// needed before reading its length.
		if (containers.length == 0) {
			containers = new CostTypeCentreUnitReportBalance[0];
		}

		return containers;
	}

}
