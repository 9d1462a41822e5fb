package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitReportBalance;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.mapper.CostingAreaTypeMapper;
import com.dravodor.framework.domain.balance.BalancePersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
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
	private static Logger LOGGER=LoggerFactory.getLogger(CostingSplitKstKtrKoaBalancePersistencyManager.class.getName());
	private final List<String> oidCostCentreList = new LinkedList<String>();
	private final List<String> oidCostUnitList = new LinkedList<String>();

	/**
	* This method returns the balances array for the selected cost
	* unit criteria.
	* @param oidCostUnits
	* @param ctboids
	* @param currency
	* @param costingYear
	* @param dateFrom
	* @param dateTo
	* @param costingAreaType
	* @param costPlanVariant
	* @param oidCostingCompany
	* @return CostUnitReportBalance[]
	*/
	public static CostUnitReportBalance[] getBalancesArraySelectedCU(
		String[] oidCostUnits,
		String[] ctboids,
		ICurrency currency,
		CostingYear costingYear,
		Date dateFrom,
		Date dateTo,
		CostingAreaType costingAreaType,
		CostPlanVariant costPlanVariant,
		String oidCostingCompany)
	{
		// Delegates with net quantity aggregation, so quantity is debit minus credit.
		return getBalancesArraySelectedCU(oidCostUnits, ctboids, currency, costingYear, dateFrom, dateTo, costingAreaType, costPlanVariant, oidCostingCompany, false);
	}

	/**
	 * Sums balances per cost unit and cost type for one currency, company and date range. The
	 * currency must not be null, because its object id is read unconditionally. The result is
	 * never null: when nothing matches, an empty array is returned.
	 */
	public static CostUnitReportBalance[] getBalancesArraySelectedCU(
		String[] oidCostUnits,
		String[] ctboids,
		ICurrency currency,
		CostingYear costingYear,
		Date dateFrom,
		Date dateTo,
		CostingAreaType costingAreaType,
		CostPlanVariant costPlanVariant,
		String oidCostingCompany,
		boolean isSummationAggregation)
	{
		CostUnitReportBalance[] result = null;
	
		try {
			final Junction elements = Restrictions.conjunction();
			elements.add(Restrictions.eq("oidCompany", oidCostingCompany)); //$NON-NLS-1$
			if (costPlanVariant != null) {
				elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid())); //$NON-NLS-1$
			}
			if (ctboids != null && ctboids.length > 0) {
				elements.add(Restrictions.in("oidcosttypebase", ctboids)); //$NON-NLS-1$
			}
			// With no cost units given, the query is not left unfiltered by unit. It takes every
			// row that carries some cost unit, which keeps out rows that belong only to a cost
			// centre.
			if (oidCostUnits != null && oidCostUnits.length > 0) {
				elements.add(Restrictions.in("oidcostunit", oidCostUnits)); //$NON-NLS-1$
			} else {
				elements.add(Restrictions.isNotNull("oidcostunit")); //$NON-NLS-1$
			}
			elements.add(Restrictions.eq("oidCurrency", currency.getObjectid())); //$NON-NLS-1$
			if (costingYear != null) {
				elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid())); //$NON-NLS-1$
			}
			// Both date bounds are inclusive and are compared as strings built by DateMapper.
			elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom))); //$NON-NLS-1$
			elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo))); //$NON-NLS-1$
			elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType))); //$NON-NLS-1$
			// When summation is requested, quantity credits add to the debits instead of being
			// subtracted. For example, debit 5 and credit 3 give 8 rather than 2. Amounts are
			// always netted.
			String quantityExpr = isSummationAggregation ? "Sum(quantitydebit+quantitycredit)" : "Sum(quantitydebit-quantitycredit)";
			// The selected expressions and the property names further down are kept in the same
			// order. Each column fills the property at the same position, so reordering one list
			// without the other mislabels values.
			final SelectGenerator select = new SelectGenerator(
				"analysectcccubal_V", //$NON-NLS-1$
				new String[] {
					"Sum(amountdebit-amountcredit)", //$NON-NLS-1$
					quantityExpr,
					"oidcostunit", //$NON-NLS-1$
					"oidcosttypebase", //$NON-NLS-1$
					"Sum(amountdebitfix-amountcreditfix)", //$NON-NLS-1$
					"Sum(amountdebitvar-amountcreditvar)"}, //$NON-NLS-1$
				null,
				elements,
				new String[] { "oidcostunit", "oidcosttypebase"}, //$NON-NLS-1$
				false,
				CostUnitReportBalance.class,
				new String[] {
					"balance", //$NON-NLS-1$
					"quantity", //$NON-NLS-1$
					"oidCostUnit", //$NON-NLS-1$
					"oidCostType", "balanceFix", "balanceVar"}); //$NON-NLS-1$
		result=(CostUnitReportBalance[])select.select();	
		}
		catch (Exception e) {
				// Failures are logged at debug level only. The caller receives them as an
				// application exception.
				LOGGER.debug("Error: ",e);		
			throw ExceptionMapper.makeApplicationException(e);
		}
	
		if (result == null) {
			result = new CostUnitReportBalance[0];
		}

		return result;
	} // End of #getBalancesArraySelectedCU() 

	/**
	 * This method returns the balances array for the selected cost centre criteria whenever calculating for more than 
	 * 1000 cost centers or cost units. cost centers, and cost units.
	 * @param oidCostCentres
	 * @param ctboids
	 * @param currency
	 * @param costingYear
	 * @param dateFrom
	 * @param dateTo
	 * @param costingAreaType
	 * @param costPlanVariant
	 * @param oidCostingCompany
	 * @return CostCentreReportBalance[]
	 */
	public static CostCentreReportBalance[] getBalancesArraySelectedCC1000(
		String[] oidCostCentres,
		String[] ctboids,
		ICurrency currency,
		CostingYear costingYear,
		Date dateFrom,
		Date dateTo,
		CostingAreaType costingAreaType,
		CostPlanVariant costPlanVariant,
		String oidCostingCompany,
		boolean isAllCostCentres,
		boolean isAllCostUnits)
	{
		// Runs one query per batch of at most 999 cost centres, so each IN list stays below 1000
		// entries, and concatenates the batch results in order. oidCostCentres must not be null,
		// since its length is read directly. Results are grouped by cost centre and cost type
		// within each batch.
		CostCentreReportBalance[] containers =null;
		
		try {
			final Junction elements = Restrictions.conjunction();
			
			final List<String> oidCostCentreList = new LinkedList<String>();
			
			if(oidCostCentres.length>0){ 
				for(String oidCostCentre:oidCostCentres)
					oidCostCentreList.add(oidCostCentre);
			}
	
			int counter=0;
			
			List<CostCentreReportBalance> returnList=new ArrayList<CostCentreReportBalance>();
			
			Iterator<String> costCentreOrCostUnitIterator;
	
			//split behavior
			costCentreOrCostUnitIterator=oidCostCentreList.iterator();
	
			final StringBuffer oidBuffer=new StringBuffer();
			
			while(costCentreOrCostUnitIterator.hasNext()){
				String oid=(String)costCentreOrCostUnitIterator.next();
				oidBuffer.append(oid);
				counter++;
				// A batch is flushed when it reaches 999 ids or when the last id has been read.
				// For example, 2000 ids give batches of 999, 999 and 2. Until then the ids are
				// joined with commas.
				if(counter%999!=0 && costCentreOrCostUnitIterator.hasNext()){
					if(costCentreOrCostUnitIterator.hasNext())
						oidBuffer.append(',');
					continue;
				}	
	
				Junction elementsWithItems=Restrictions.conjunction();
				Junction elementsOids=Restrictions.conjunction();
		
				elements.add(Restrictions.eq("oidCompany", oidCostingCompany)); //$NON-NLS-1$
				if (costPlanVariant != null) {
					elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid())); //$NON-NLS-1$
				}
				if (ctboids != null && ctboids.length > 0) {
					elements.add(Restrictions.in("oidcosttypebase", ctboids)); //$NON-NLS-1$
				}
				elements.add(Restrictions.eq("oidCurrency", currency.getObjectid())); //$NON-NLS-1$
				if (costingYear != null) {
					elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid())); //$NON-NLS-1$
				}
				elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom))); //$NON-NLS-1$
				elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo))); //$NON-NLS-1$
				elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType))); //$NON-NLS-1$
								
				// The comma-joined buffer is split back into ids, so an id that contains a comma
				// would be cut into two values.
				elementsOids.add(Restrictions.in("oidcostcentre", oidBuffer.toString().split(",")));
								
				elementsWithItems.add(elements);
				elementsWithItems.add(elementsOids);
				
				// This applies only when all centres and all units are requested. It limits the
				// query to rows without a cost unit.
				if(isAllCostCentres && isAllCostUnits)
					elements.add(Restrictions.isNull("oidcostunit")); //$NON-NLS-1$
				
				final SelectGenerator select = new SelectGenerator(
					"analysectcccubal_V", //$NON-NLS-1$
					new String[] {
						"Sum(amountdebit-amountcredit)", //$NON-NLS-1$
						"Sum(quantitydebit-quantitycredit)", //$NON-NLS-1$
						"oidCostCentre", //$NON-NLS-1$
						"oidcosttypebase", //$NON-NLS-1$
						"Sum(amountdebitfix-amountcreditfix)", //$NON-NLS-1$
						"Sum(amountdebitvar-amountcreditvar)"}, //$NON-NLS-1$
					null,
					elementsWithItems,
					new String[] { "oidCostCentre", "oidcosttypebase"}, //$NON-NLS-1$
					false,
					CostCentreReportBalance.class,
					new String[] {
						"balance", //$NON-NLS-1$
						"quantity", //$NON-NLS-1$
						"oidCostCentre", //$NON-NLS-1$
						"oidCostType", "balanceFix", "balanceVar"}); //$NON-NLS-1$
				// The rows from each batch are appended as they come, so the final order follows
				// the batch order.
				final CostCentreReportBalance[] containerBuffer =(CostCentreReportBalance[])select.select();
				
				returnList.addAll(Arrays.asList(containerBuffer));
				
				// The counter and buffer are reset so the next batch starts empty.
				counter=0;
				oidBuffer.setLength(0);
			}
			
			containers=new CostCentreReportBalance[returnList.size()];
			returnList.toArray(containers);
			
			returnList.clear();
			
			oidCostCentreList.clear();
		}
		catch (Exception e) {
				LOGGER.debug("Error: ",e);		
			throw ExceptionMapper.makeApplicationException(e);
		}
		
		// An empty array is returned instead of null when nothing matched.
		if (containers == null || containers.length ==0 ) {
			containers = new CostCentreReportBalance[0];
		}
		
		return containers;
	} // End of #getBalancesArraySelectedCC1000()

	/**
	* This method returns the balances array for the selected cost
	* unit criteria whenever calculating for more than 1000 cost units
	* @param oidCostUnits
	* @param ctboids
	* @param currency
	* @param costingYear
	* @param dateFrom
	* @param dateTo
	* @param costingAreaType
	* @param costPlanVariant
	* @param oidCostingCompany
	* @return CostUnitReportBalance[]
	*/  
	public static CostUnitReportBalance[] getBalancesArraySelectedCU1000(
		String[] oidCostUnits,
		String[] ctboids,
		ICurrency currency,
		CostingYear costingYear,
		Date dateFrom,
		Date dateTo,
		CostingAreaType costingAreaType,
		CostPlanVariant costPlanVariant,
		String oidCostingCompany) {
		// Delegates with net quantity aggregation.
		return getBalancesArraySelectedCU1000(oidCostUnits, ctboids, currency, costingYear, dateFrom, dateTo, costingAreaType, costPlanVariant, oidCostingCompany, false);
	}


	/**
	 * Batches both the cost types and the cost units into lists of at most 999 each. One query
	 * runs for every pair of batches. For example, 1500 cost types and 2500 units give 2 × 3 = 6
	 * queries. Null arrays are treated as empty.
	 */
	public static CostUnitReportBalance[] getBalancesArraySelectedCU1000(
		String[] oidCostUnits,
		String[] ctboids,
		ICurrency currency,
		CostingYear costingYear,
		Date dateFrom,
	  Date dateTo,
	  CostingAreaType costingAreaType,
	  CostPlanVariant costPlanVariant,
	  String oidCostingCompany,
	  boolean isSummationAggregation)
	{
	CostUnitReportBalance[] containers =null;
	
		try {
			List<CostUnitReportBalance> returnList=new ArrayList<CostUnitReportBalance>();
			List<String> oidCostUnitList = Arrays.asList(oidCostUnits != null ? oidCostUnits : new String[0]);
			List<String> ctboidList = Arrays.asList(ctboids != null ? ctboids : new String[0]);
	
			// Batch the ctboids list
			List<List<String>> ctboidBatches = splitList(ctboidList, 999);
			// Without cost types, query once without a cost type filter
			if (ctboidBatches.isEmpty()) {
				ctboidBatches.add(new ArrayList<String>());
			}
			for (List<String> ctboidBatch : ctboidBatches) {
				// Batch the cost units list
				List<List<String>> costUnitBatches = splitList(oidCostUnitList, 999);
				for (List<String> costUnitBatch : costUnitBatches) {
	
					// All three junctions are rebuilt for each batch pair, so restrictions from
					// one query do not carry into the next.
					final Junction elements = Restrictions.conjunction();
					final Junction elementsWithItems = Restrictions.conjunction();
					final Junction elementsOids = Restrictions.conjunction();
	
					elements.add(Restrictions.eq("oidCompany", oidCostingCompany)); //$NON-NLS-1$
					if (costPlanVariant != null) {
						elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid())); //$NON-NLS-1$
					}
					if (!ctboidBatch.isEmpty()) {
						elements.add(Restrictions.in("oidcosttypebase", ctboidBatch.toArray(new String[0]))); //$NON-NLS-1$
					}
					elements.add(Restrictions.eq("oidCurrency", currency.getObjectid())); //$NON-NLS-1$
					if (costingYear != null) {
						elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid())); //$NON-NLS-1$
					}
					elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom))); //$NON-NLS-1$
					elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo))); //$NON-NLS-1$
					elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType))); //$NON-NLS-1$
	
					elementsOids.add(Restrictions.in("oidcostunit", costUnitBatch.toArray(new String[0]))); //$NON-NLS-1$
	
					elementsWithItems.add(elements);
					elementsWithItems.add(elementsOids);

					// With summation, quantity debits and credits are added, not netted.
					String quantityExpr = isSummationAggregation ? "Sum(quantitydebit+quantitycredit)" : "Sum(quantitydebit-quantitycredit)";

					final SelectGenerator select = new SelectGenerator(
						"analysectcccubal_V", //$NON-NLS-1$
						new String[] {
							"Sum(amountdebit-amountcredit)", //$NON-NLS-1$
							quantityExpr,
							"oidcostunit", //$NON-NLS-1$
							"oidcosttypebase", //$NON-NLS-1$
							"Sum(amountdebitfix-amountcreditfix)", //$NON-NLS-1$
							"Sum(amountdebitvar-amountcreditvar)"}, //$NON-NLS-1$
						null,
						elementsWithItems,
						new String[] { "oidcostunit", "oidcosttypebase"}, //$NON-NLS-1$
						false,
						CostUnitReportBalance.class,
						new String[] {
							"balance", //$NON-NLS-1$
							"quantity", //$NON-NLS-1$
							"oidCostUnit", //$NON-NLS-1$
							"oidCostType", "balanceFix", "balanceVar"}); //$NON-NLS-1$
	
					final CostUnitReportBalance[] containerBuffer = (CostUnitReportBalance[]) select.select();
					returnList.addAll(Arrays.asList(containerBuffer));
				}
			}
			containers = new CostUnitReportBalance[returnList.size()];
			returnList.toArray(containers);
		} catch (Exception e) {
			LOGGER.debug("Error: ", e);
			throw ExceptionMapper.makeApplicationException(e);
		}
	
		if (containers == null || containers.length == 0) {
			containers = new CostUnitReportBalance[0];
		}

		return containers;
	} // End of #getBalancesArraySelectedCU1000()
	

	/**
	 * Splits a list into smaller sublists.
	 * @param <T>
	 * @param list
	 * @param chunkSize
	 * @return List<List<T>>
	 */
	private static <T> List<List<T>> splitList(List<T> list, int chunkSize) {
		List<List<T>> parts = new ArrayList<>();
		int size = list.size();
		for (int i = 0; i < size; i += chunkSize) {
			parts.add(new ArrayList<>(list.subList(i, Math.min(size, i + chunkSize))));
		}
		return parts;
	}
	
	/**
	* This method returns the balances array for the selected cost
	* unit criteria whenever calculating for more than 1000 cost units.
	* The aggregation at the time selection is calculate based on only 'costtypebase', instead of 'costUnitId' and 'costtypebase'
	* Only the upper date limit is applied here, to get the opening balance value.
	* @param oidCostUnits
	* @param ctboids
	* @param currency
	* @param costingYear
	* @param dateFrom
	* @param dateTo
	* @param costingAreaType
	* @param costPlanVariant
	* @param oidCostingCompany
	* @return CostUnitReportBalance[]
	*/
	public static CostUnitReportBalance[] getBalancesArraySelectedCU1000ForOpeningBalance(
		String[] oidCostUnits,
		String[] ctboids,
		ICurrency currency,
		CostingYear costingYear,
		Date dateFrom,
		Date dateTo,
		CostingAreaTypeEnum costingAreaType,
		CostPlanVariant costPlanVariant,
		String oidCostingCompany)
	{
  	
  	// oidCostUnits must not be null, since its length is read directly.
  	CostUnitReportBalance[] containers =null;
  	
  	try {
  		final Junction elements = Restrictions.conjunction();
  		
  		final List<String> oidCostUnitList = new LinkedList<String>();
  		
  		if(oidCostUnits.length>0){ 
  			for(String oidCostUnit:oidCostUnits)
  				oidCostUnitList.add(oidCostUnit);
  		}
  
  		int counter=0;
  		
  		List<CostUnitReportBalance> returnList=new ArrayList<CostUnitReportBalance>();
  		
  		Iterator<String> costCentreOrCostUnitIterator;
  
  		//split behavior
  		costCentreOrCostUnitIterator=oidCostUnitList.iterator();
  
  		final StringBuffer oidBuffer=new StringBuffer();
  		
  		// Batches of at most 999 cost units, flushed as in the cost centre variant.
  		while(costCentreOrCostUnitIterator.hasNext()){
  			String oid=(String)costCentreOrCostUnitIterator.next();
  			oidBuffer.append(oid);
  			counter++;
  			if(counter%999!=0 && costCentreOrCostUnitIterator.hasNext()){
  				if(costCentreOrCostUnitIterator.hasNext())
  					oidBuffer.append(',');
  				continue;
  			}	
  
  			Junction elementsWithItems=Restrictions.conjunction();
  			Junction elementsOids=Restrictions.conjunction();
  	
  			elements.add(Restrictions.eq("oidCompany", oidCostingCompany)); //$NON-NLS-1$
  			if (costPlanVariant != null) {
  				elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid())); //$NON-NLS-1$
  			}
  			if (ctboids != null && ctboids.length > 0) {
  				elements.add(Restrictions.in("oidcosttypebase", ctboids)); //$NON-NLS-1$
  			}
  			elements.add(Restrictions.eq("oidCurrency", currency.getObjectid())); //$NON-NLS-1$
  			if (costingYear != null) {
  				elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid())); //$NON-NLS-1$
  			}
  			// There is no lower date bound here. Everything up to and including dateTo is summed,
  			// which yields the opening balance.
  			elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo))); //$NON-NLS-1$
  			// The costing area is mapped through CostingAreaTypeMapper, because this method takes
  			// the enum type rather than CostingAreaType.
  			elements.add(Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)));
  			
  			// Ids are split back on commas, so ids must not contain commas.
  			elementsOids.add(Restrictions.in("oidcostunit", oidBuffer.toString().split(",")));
  			
  			elementsWithItems.add(elements);
  			elementsWithItems.add(elementsOids);
  			
  			// Results are grouped only by cost type, so units within one batch are summed
  			// together. With more than 999 units, the same cost type can appear once per batch in
  			// the result. The column order here differs from the other methods, and the property
  			// list follows it.
  			final SelectGenerator select = new SelectGenerator(
  				"analysectcccubal_V", //$NON-NLS-1$
  				new String[] {
  					"Sum(amountdebit-amountcredit)", //$NON-NLS-1$
  					"oidcosttypebase", //$NON-NLS-1$
  					"Sum(amountdebitfix-amountcreditfix)", //$NON-NLS-1$
  					"Sum(amountdebitvar-amountcreditvar)", //$NON-NLS-1$
  					"Sum(quantitydebit-quantitycredit)"}, //$NON-NLS-1$
  				null,
  				elementsWithItems,
  				new String[] { "oidcosttypebase"}, //$NON-NLS-1$
  				false,
  				CostUnitReportBalance.class,
  				new String[] {
  					"balance", //$NON-NLS-1$
  					"oidCostType", "balanceFix", "balanceVar", "quantity"}); //$NON-NLS-1$
  			final CostUnitReportBalance[] containerBuffer =(CostUnitReportBalance[])select.select();
  			
  			returnList.addAll(Arrays.asList(containerBuffer));
  			
  			counter=0;
  			oidBuffer.setLength(0);
  		}
  		containers=new CostUnitReportBalance[returnList.size()];
  		returnList.toArray(containers);
  		returnList.clear();
  		oidCostUnitList.clear();
  	}
  	catch (Exception e) {
  			LOGGER.debug("Error: ",e);  
  		throw ExceptionMapper.makeApplicationException(e);
  	}
  	
  	if (containers == null || containers.length ==0 ) {
  		containers = new CostUnitReportBalance[0];
  	}
  	
  	return containers;
  } // End of #getBalancesArraySelectedCU1000ForOpeningBalance() 
	
	
/**
 * This method returns the balances array for the selected cost centre criteria whenever calculating for more than 
 * 1000 cost centers or cost units. cost centers, and cost units.
 * @param oidCostCentresOrCostUnits
 * @param ctboids
 * @param currency
 * @param costingYear
 * @param dateFrom
 * @param dateTo
 * @param costingAreaType
 * @param costPlanVariant
 * @param oidCostingCompany
 * @param isAllCostCentres
 * @param isAllCostUnits
 * @param isForCostCentre
 * @return CostCentreReportBalance[]
 */
public static CostCentreReportBalance[] getBalancesArraySelectedCT1000(
	String[] oidCostCentresOrCostUnits,
	String[] ctboids,
	ICurrency currency,
	CostingYear costingYear,
	Date dateFrom,
	Date dateTo,
	CostingAreaType costingAreaType,
	CostPlanVariant costPlanVariant,
	String oidCostingCompany,
	boolean isAllCostCentres,
	boolean isAllCostUnits,
	boolean isForCostCentre)
{
	CostCentreReportBalance[] containers =null;
	
	try {
		final Junction elements = Restrictions.conjunction();
		
		final List<String> oidCostCentreList = new LinkedList<String>();
		
		// A null or empty id array runs no query and returns an empty array.
		if(oidCostCentresOrCostUnits!=null && oidCostCentresOrCostUnits.length>0) { 
			for(String oidCostCentre:oidCostCentresOrCostUnits)
				oidCostCentreList.add(oidCostCentre);
		}

		int counter=0;
		
		List<CostCentreReportBalance> returnList=new ArrayList<CostCentreReportBalance>();
		
		Iterator<String> costCentreOrCostUnitIterator;

		//split behavior
		costCentreOrCostUnitIterator=oidCostCentreList.iterator();

		final StringBuffer oidBuffer=new StringBuffer();
		
		while(costCentreOrCostUnitIterator.hasNext()){
			String oid=(String)costCentreOrCostUnitIterator.next();
			oidBuffer.append(oid);
			counter++;
			if(counter%999!=0 && costCentreOrCostUnitIterator.hasNext()){
				if(costCentreOrCostUnitIterator.hasNext())
					oidBuffer.append(',');
				continue;
			}	

			Junction elementsWithItems=Restrictions.conjunction();
			Junction elementsOids=Restrictions.conjunction();
	
			elements.add(Restrictions.eq("oidCompany", oidCostingCompany)); //$NON-NLS-1$
			if (costPlanVariant != null) {
				elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid())); //$NON-NLS-1$
			}
			if (ctboids != null && ctboids.length > 0) {
				elements.add(Restrictions.in("oidcosttypebase", ctboids)); //$NON-NLS-1$
			}
			elements.add(Restrictions.eq("oidCurrency", currency.getObjectid())); //$NON-NLS-1$
			if (costingYear != null) {
				elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid())); //$NON-NLS-1$
			}
			elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom))); //$NON-NLS-1$
			elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo))); //$NON-NLS-1$
			elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType))); //$NON-NLS-1$
			
			// The same ids are matched against cost centres or against cost units, depending on
			// isForCostCentre. When everything is selected, rows assigned to the other dimension
			// are left out.
			if(isForCostCentre) {
				elementsOids.add(Restrictions.in("oidcostcentre", oidBuffer.toString().split(",")));
				if(isAllCostCentres && isAllCostUnits)
					elements.add(Restrictions.isNull("oidcostunit")); //$NON-NLS-1$
			}			
			else {
				elementsOids.add(Restrictions.in("oidcostunit", oidBuffer.toString().split(",")));
				if(isAllCostCentres && isAllCostUnits)
					elements.add(Restrictions.isNull("oidcostcentre")); //$NON-NLS-1$
			}
			
			elementsWithItems.add(elements);
			elementsWithItems.add(elementsOids);
			// Grouped only by cost type, so each batch returns one row per cost type. Callers
			// summing across batches may see the same cost type more than once.
			String[] groupBy = { "oidcosttypebase"};  //$NON-NLS-1$
			
			final SelectGenerator select = new SelectGenerator(
				"analysectcccubal_V", //$NON-NLS-1$
				new String[] {
					"Sum(amountdebit-amountcredit)", //$NON-NLS-1$
					"Sum(quantitydebit-quantitycredit)", //$NON-NLS-1$
					"oidcosttypebase", //$NON-NLS-1$
					"Sum(amountdebitfix-amountcreditfix)", //$NON-NLS-1$
					"Sum(amountdebitvar-amountcreditvar)"}, //$NON-NLS-1$
				null,
				elementsWithItems,
				groupBy,
				false,
				CostCentreReportBalance.class,
				new String[] {
					"balance", //$NON-NLS-1$
					"quantity", //$NON-NLS-1$
					"oidCostType", //$NON-NLS-1$
					"balanceFix", "balanceVar"}); //$NON-NLS-1$
			final CostCentreReportBalance[] containerBuffer =(CostCentreReportBalance[])select.select();
			
			returnList.addAll(Arrays.asList(containerBuffer));
			
			counter=0;
			oidBuffer.setLength(0);
		}
		
		containers=new CostCentreReportBalance[returnList.size()];
		returnList.toArray(containers);
		
		returnList.clear();
		
		oidCostCentreList.clear();
	}
	catch (Exception e) {
			LOGGER.debug("Error: ",e);		
		throw ExceptionMapper.makeApplicationException(e);
	}
	
	if (containers == null || containers.length ==0 ) {
		containers = new CostCentreReportBalance[0];
	}
	
	return containers;
} // End of #getBalancesArraySelectedCT1000()
	
}
