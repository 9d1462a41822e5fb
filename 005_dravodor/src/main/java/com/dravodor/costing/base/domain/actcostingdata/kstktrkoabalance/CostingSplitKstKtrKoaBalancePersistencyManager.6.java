package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum;
import com.dravodor.costing.base.domain.actcostingdata.kstgroupkoabalance.CostingGroupCostTypeSumBalance;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CountBalanceKst;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.SumBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitSumBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CountBalanceKtr;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.costing.base.domain.costingreport.ReportBalance;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBasePersistencyManager;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.mapper.CostingAreaTypeMapper;
import com.dravodor.framework.domain.balance.BalancePersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.SelectGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Persistency manager for balance queries on the analysis views
 * split by cost centre, cost unit and cost type.
 */
public final class CostingSplitKstKtrKoaBalancePersistencyManager extends BalancePersistencyManager
{

   /** Logger for this class */
    private static Logger LOGGER = LoggerFactory.getLogger(CostingSplitKstKtrKoaBalancePersistencyManager.class.getName());

   /**
    * Gets the CountBalance entries per CostCentre.
    * @param oidCostCentres comma separated object ids
    * @param currency Currency
    * @param costingYear CostingYear
    * @param dateFrom Date
    * @param dateTo Date
    * @param oidCostPlanVariant String
    * @return CountBalanceKst[]
    */
   public static CountBalanceKst[] getCountBalanceKst(String oidCostCentres, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, String oidCostPlanVariant)
   {
      Junction elements = Restrictions.conjunction();
      CountBalanceKst[] result = null;
      // An empty string means no cost centre restriction, so all cost centres are counted; a null
      // value is not accepted here and fails before the query is built.
      if (!oidCostCentres.equals("")){
        elements.add( Restrictions.in("oidCostCentre", oidCostCentres.split(",")) );
      }
      elements.add( Restrictions.eq("oidCurrency", currency.getObjectid()) );
      elements.add( Restrictions.eq("oidcostingyear", costingYear.getObjectid()) );

      // Both date bounds are inclusive and compared as mapped strings, so a balance dated exactly
      // on dateFrom or dateTo is counted.
      elements.add( Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)) );
      elements.add( Restrictions.le("balanceDate", DateMapper.toString(dateTo)) );

      if (oidCostPlanVariant.equals("")){
         elements.add( Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)) );
      }
      if (oidCostPlanVariant.equals("")){
         elements.add( Restrictions.eq("oidPlanVariant", oidCostPlanVariant) );
      }

      // Any query failure is only logged at debug level, and the caller gets an empty array, the
      // same result as finding no rows.
      try{
         // One row per cost centre is returned: the grouped count goes into mCounter and the cost
         // centre id into mOidCountedObject, matching the order of the selected columns.
         SelectGenerator select = new SelectGenerator("ANALYSECTCCCUBAL_V", new String[]{"COUNT(OIDCOSTCENTRE)", "OIDCOSTCENTRE"}, null, elements, new String[]{"OIDCOSTCENTRE"}, false, CountBalanceKst.class, new String[]{"mCounter","mOidCountedObject"});
         result = (CountBalanceKst[])select.select();
      }catch (Exception e){
          LOGGER.debug("Error: ", e);
      }
     // The result is never null, so callers can iterate it without a null check.
     if (result == null) result = new CountBalanceKst[0];
     return result;

  }


  /**
   * Counts balance rows per cost centre, optionally narrowed to the given cost centres, to the
   * cost types of one costing hierarchy and to a plan variant. The currency, year, date range and
   * costing area always apply.
   */
  public static CountBalanceKst[] getCountBalanceKstPlanForHierarchy(String oidCostCentreBase,
                                                                      String oidCostingHierarchy,
                                                                      ICurrency currency,
                                                                      CostingYear costingYear,
                                                                      Date dateFrom,
                                                                      Date dateTo, com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, String oidCostPlanVariant){

         Junction elements = Restrictions.conjunction();
         CountBalanceKst[] result = null;

         Criterion fesCurrency = Restrictions.eq("oidCurrency", currency.getObjectid());
         elements.add(fesCurrency);
         Criterion oidKoreYear = Restrictions.eq("oidCostingYear", costingYear.getObjectid());
         elements.add(oidKoreYear);
         Criterion critDateFrom = Restrictions.ge("balanceDate", DateMapper.toString(dateFrom));
         elements.add(critDateFrom);
         Criterion critDateUntil = Restrictions.le("balanceDate", DateMapper.toString(dateTo));
         elements.add(critDateUntil);
         Criterion costingarea = Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType));
         elements.add(costingarea);

        // A null or empty id list leaves the cost centres unrestricted. Otherwise the list is
        // split on commas, so "a,b" gives the two ids "a" and "b".
        if(!StringMapper.isNullString(oidCostCentreBase)){
            // restrict to the given comma separated cost centres
            Criterion critOidCostCentres = Restrictions.in("oidCostCentre", oidCostCentreBase.split(","));
            elements.add(critOidCostCentres);
        }


        // The hierarchy is resolved to cost types first, and the balances are then restricted to
        // those cost type ids rather than joined in the main query.
        if(!StringMapper.isNullString(oidCostingHierarchy)){
            // cost types assigned to the groups of the given hierarchy
            Criterion filter1 =
                    Subqueries.in("OBJECTID",
                    new SubSelect("SELECT DISTINCT OIDCOSTTYPE FROM COSTGROUPTYPE_T, COSTINGGROUP_T",
                            Restrictions.and(
                                    Restrictions.eqProperty("COSTGROUPTYPE_T.OIDGROUP", "COSTINGGROUP_T.OBJECTID"),
                                    Restrictions.eq("COSTINGGROUP_T.OIDROOT", oidCostingHierarchy)
                                    )));
            CostTypeBase[] costTypeBases = CostTypeBasePersistencyManager.query(null,filter1);

            // the cost type restriction is only applied for fewer than 1000 cost types
            if(costTypeBases != null && costTypeBases.length > 0
               && costTypeBases.length < 1000 ){
                elements.add(Restrictions.in("oidCostTypeBase", PersistentObjectUtils.getObjectIdsArray(costTypeBases)));
            }
        }

        if(!StringMapper.isNullString(oidCostPlanVariant)){
            elements.add(Restrictions.eq("oidPlanVariant", oidCostPlanVariant));
        }

         try{
            SelectGenerator select = new SelectGenerator("ANALYSECTCCCUBAL_V", new String[]{"COUNT(OIDCOSTCENTRE)", "OIDCOSTCENTRE"}, null, elements, new String[]{"OIDCOSTCENTRE"}, false, CountBalanceKst.class, new String[]{"mCounter","mOidCountedObject"});
            result = (CountBalanceKst[])select.select();
         }catch (Exception e){
             // A failure is logged as an error, and the method still returns an empty array
             // instead of throwing.
             LOGGER.error("Error SelectGenerator getCountBalanceKst (7): ",e);
         }
        if (result == null) result = new CountBalanceKst[0];
        return result;

  }





  /**
   * This is the cost unit counterpart of getCountBalanceKstPlanForHierarchy. It groups by cost
   * unit, while the cost centre ids in oidKstPlan still narrow the rows.
   */
  public static CountBalanceKtr[] getCountBalanceKtrPlanForHierarchy(String oidKstPlan,
                                                                     String oidCostingHierarchy,
                                                                     ICurrency currency,
                                                                     CostingYear costingYear,
                                                                     Date dateFrom,
                                                                     Date dateTo, com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, String oidCostPlanVariant,boolean isWithCarryOver){

        Junction elements = Restrictions.conjunction();
        CountBalanceKtr[] result = null;

        Criterion fesCurrency = Restrictions.eq("oidCurrency", currency.getObjectid());

        elements.add(fesCurrency);
        // With carry-over, neither the costing year nor the start date is restricted, so every
        // balance up to dateTo is counted, including earlier years.
        if(!isWithCarryOver)
        {
          Criterion oidKoreYear = Restrictions.eq("oidCostingYear", costingYear.getObjectid());
          elements.add(oidKoreYear);
          Criterion critDateFrom = Restrictions.ge("balanceDate", DateMapper.toString(dateFrom));
          elements.add(critDateFrom);
         }
        Criterion critDateUntil = Restrictions.le("balanceDate", DateMapper.toString(dateTo));
        elements.add(critDateUntil);
        Criterion costingarea = Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType));
        elements.add(costingarea);


        if(!StringMapper.isNullString(oidKstPlan)){
            Criterion critOidCostCentres = Restrictions.in("oidCostCentre", oidKstPlan.split(","));
            elements.add(critOidCostCentres);
        }


        if(!StringMapper.isNullString(oidCostingHierarchy)){
            Criterion filter1 =
                    Subqueries.in("OBJECTID",
                    new SubSelect("SELECT DISTINCT OIDCOSTTYPE FROM COSTGROUPTYPE_T, COSTINGGROUP_T",
                            Restrictions.and(
                                    Restrictions.eqProperty("COSTGROUPTYPE_T.OIDGROUP", "COSTINGGROUP_T.OBJECTID"),
                                    Restrictions.eq("COSTINGGROUP_T.OIDROOT", oidCostingHierarchy)
                                    )));
            // cost types assigned to the groups of the given hierarchy
            CostTypeBase[] costTypeBases = CostTypeBasePersistencyManager.query(null,filter1);
            // The same rule as for cost centres applies: the cost type restriction is dropped when
            // the hierarchy yields no cost types or 1000 or more.
            if(costTypeBases != null && costTypeBases.length > 0
               && costTypeBases.length < 1000 ){
                    elements.add(Restrictions.in("oidCostTypeBase", PersistentObjectUtils.getObjectIdsArray(costTypeBases)));
            }
        }

        if(!StringMapper.isNullString(oidCostPlanVariant)){
              elements.add(Restrictions.eq("oidPlanVariant", oidCostPlanVariant));
        }


         try{
            // The count is taken per cost unit, and the cost unit id fills mOidCountedObject.
            SelectGenerator select = new SelectGenerator("ANALYSECTCCCUBAL_V", new String[]{"COUNT(OIDCOSTUNIT)", "OIDCOSTUNIT"}, null, elements, new String[]{"OIDCOSTUNIT"}, false, CountBalanceKtr.class, new String[]{"mCounter","mOidCountedObject"});
            result = (CountBalanceKtr[])select.select();
         }catch (Exception e){
             LOGGER.error("Error SelectGenerator getCountBalanceKtr (7): ",e);
         }
        if (result == null) result = new CountBalanceKtr[0];
        return result;

  }




  /**
   * Counts balance rows per cost unit without any costing year restriction, so only the date range
   * limits the period. An empty oidCostUnits means all cost units are counted.
   */
  public static CountBalanceKtr[] getCountBalanceKtr(String oidCostUnits, ICurrency currency, Date dateFrom, Date dateTo, com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, String oidCostPlanVariant,boolean isWithCarryOver){
         Junction elements = Restrictions.conjunction();
         CountBalanceKtr[] result = null;
         if (!oidCostUnits.equals("")){
            elements.add( Restrictions.in("oidCostUnit", oidCostUnits.split(",")) );
         }
         elements.add( Restrictions.eq("oidCurrency", currency.getObjectid()) );
         // With carry-over, only the upper date bound applies, so balances from before dateFrom
         // are included.
         if(!isWithCarryOver)
         {
          elements.add( Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)) );
         }
         elements.add( Restrictions.le("balanceDate", DateMapper.toString(dateTo)) );

         if (oidCostPlanVariant.equals("")){
           elements.add( Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)) );
         }

        if (oidCostPlanVariant.equals("")){
            elements.add( Restrictions.eq("oidPlanVariant", oidCostPlanVariant) );
         }


         try{
            //Count Quantity Unit
            SelectGenerator select = new SelectGenerator("ANALYSECTCCCUBAL_V", new String[]{"COUNT(OIDCOSTCENTRE)", "OIDCOSTUNIT"}, null, elements, new String[]{"OIDCOSTUNIT"}, false, CountBalanceKtr.class, new String[]{"mCounter","mOidCountedObject"});
            // Rows are grouped by cost unit, but the count is taken over the cost centre column,
            // so rows without a cost centre are not counted.
            result = (CountBalanceKtr[])select.select();

         }catch (Exception e){
             LOGGER.debug("Error: ", e);
         }
          if (result == null) result = new CountBalanceKtr[0];
          return result;
  }


  /**
   * Sums debit minus credit per cost unit and cost type. The cost unit filter comes either from a
   * caller-supplied SQL fragment or from a comma separated id list, never from both.
   */
  public static ReportBalance[] getCostUnitReportBalances165(String oidCostUnits, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, boolean isCostTypeVerbatim, String verbatimStatement, int countofCostUnits,com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, String oidCostPlanVariant,boolean isWithCarryOver){


    Object[] os = null;
    try
    {

      Junction elements = Restrictions.conjunction();
      // In verbatim mode the raw SQL fragment is added as it stands, and only when
      // countofCostUnits is positive. With zero, no cost unit restriction is added at all.
      if(isCostTypeVerbatim)
      {
          if(countofCostUnits > 0){
                elements.add(Restrictions.sqlRestriction(verbatimStatement));
          }
      }
      else
      {
          if(oidCostUnits != null && !oidCostUnits.equals("") ){
               elements.add( Restrictions.in("oidcostunit", oidCostUnits.split(",")));
          }
      }

      elements.add( Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)));
      if(!StringMapper.isNullString(oidCostPlanVariant))
      {
         elements.add( Restrictions.eq("oidPlanVariant", oidCostPlanVariant));
      }

      elements.add( Restrictions.eq("oidCurrency", currency.getObjectid()) );
		if (!isWithCarryOver) {
			// The year column is named differently in the two views, so it must match the view
			// chosen below: oidcostingyear for the combined view and oidKoreYear for the cost unit
			// view.
			if (!StringMapper.isNullString(oidCostPlanVariant)) {
				elements.add(Restrictions.eq("oidcostingyear", costingYear
						.getObjectid()));
			} else {
				elements.add(Restrictions.eq("oidKoreYear", costingYear
						.getObjectid()));
			}
			elements.add(Restrictions.ge("balanceDate", DateMapper
					.toString(dateFrom)));
		}
      elements.add( Restrictions.le("balanceDate", DateMapper.toString(dateTo)) );


        // without a plan variant the cost unit view is used,
        // with a plan variant the combined view that holds the plan variant

        SelectGenerator select;
        // The plan variant decides the view, and it must agree with the year column chosen above;
        // changing one without the other queries a column the view may not have.
        if(StringMapper.isNullString(oidCostPlanVariant))
        {

          select = new SelectGenerator("analysecuctbal_V", new String[]{"Sum(amountdebit-amountcredit)", "oidCostUnit", "oidCostType"}, null, elements, new String[]{"oidCostUnit", "oidCostType"}, false, CostUnitReportBalance.class, new String[]{"balance","oidCostUnit","oidCostType"});
        }
        else
        {

           // This view names the cost type column oidcosttypebase, but it still maps to the
           // oidCostType property, so both branches fill the same result fields.
           select = new SelectGenerator("analysectcccubal_V", new String[]{"Sum(amountdebit-amountcredit)", "oidCostUnit", "oidcosttypebase"}, null, elements, new String[]{"oidCostUnit", "oidCostTypeBase"}, false, CostUnitReportBalance.class, new String[]{"balance","oidCostUnit","oidCostType"});
        }
       os = (CostUnitReportBalance[])select.select();
    }catch (Exception e){
       LOGGER.debug("Error: ", e);
    }
    // On failure, or when nothing is found, an empty array is returned.
    if (os == null) os = new ReportBalance[0];
    return (ReportBalance[])os;
}


  /**
   * Returns a single summed balance over every row that matches the filters, because there is no
   * group by. Null or empty filter strings leave that dimension unrestricted, except
   * oidCostCentres, which must not be null.
   */
  public static CostUnitSumBalance[] getBalanceAreasCostUnit(String oidCostCentres, String oidCostUnits, String oidCostTypes, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, CostPlanVariant costPlanVariant,boolean isWithCarryOver){
      CostUnitSumBalance[] result = null;
      if (LOGGER.isDebugEnabled()) {
          LOGGER.debug("SQL 1.57 Function 21.0 getBalanceAreas() -> returns SumBalance[] ");
          // The plan variant id is only read when a variant is given, so a null costPlanVariant is
          // logged as null instead of failing.
          LOGGER.debug("Parameters: oidCostCentres :{},  oidCostUnits : {}, oidCostTypes : {}, " + "currency:{} , " + "koreyear: {}, dateFrom: {}, dateTo: {}, " + "costingAreaType: {}, costPlanVariant: {} ", new Object[]{oidCostCentres, oidCostUnits, oidCostTypes, currency.getObjectid(), costingYear.getObjectid(), DateMapper.toString(dateFrom), DateMapper.toString(dateTo), costingAreaType, costPlanVariant != null ? costPlanVariant.getObjectid() : null});
      }
      try{
         Junction elements = Restrictions.conjunction();
         if (!oidCostCentres.equals("")){
            elements.add( Restrictions.in("oidCostCentre", oidCostCentres.split(",")) );
         }
         if (! StringMapper.isNullString(oidCostUnits)){
            elements.add(Restrictions.in("oidCostUnit", oidCostUnits.split(",")));
         }
         if (! StringMapper.isNullString(oidCostTypes)){
            elements.add( Restrictions.in("oidcosttypebase", oidCostTypes.split(",")) );
         }
         elements.add( Restrictions.eq("oidCurrency", currency.getObjectid()) );
         if(!isWithCarryOver)
         {
          elements.add( Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
          elements.add( Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)) );
        }
         elements.add( Restrictions.le("balanceDate", DateMapper.toString(dateTo)) );
         elements.add( Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)) );
         // A null plan variant means that rows of every plan variant are summed together.
         if (costPlanVariant!=null){
            elements.add( Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
         }

         SelectGenerator select = new SelectGenerator("analysectcccubal_V",
            new String[]{"Sum(amountdebit-amountcredit)"},
            null,
            elements,
            null,
            false,
            SumBalance.class,
            new String[]{"mBalance"});
          result = (CostUnitSumBalance[])select.select();

      }catch (Exception e){
          LOGGER.debug("Error: {}", ExceptionMapper.toString(e));
      }
      if (result == null) result = new CostUnitSumBalance[0];
      return result;
  }


  /**
   * Sums balances per cost type over all cost centres, or all cost units when isCostCentre is
   * false, that lie below the given costing group, including the group's direct items.
   */
  public static CostingGroupCostTypeSumBalance[] getCostingGroupCostTypeBalancesCostCentresAreas(String oidCostingGroup,
                                                                                                 String oidCostTypes, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo,
                                                                                                 boolean isCostCentre, com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, String oidCostPlanVariant){

    String[] costCentreInFilter = null;
    String[] costUnitInFilter = null;
    CostingGroupCostTypeSumBalance[] result = null;
    CostCentreBase[] costCentresBase = null;
    CostUnit[] costUnitBase = null;

    // A null group leaves both filters unset, so the early returns below give an empty result
    // without querying.
    if(oidCostingGroup != null)
    {
        if(isCostCentre)
        {
            List<CostCentreBase> allcostcentres = new ArrayList<CostCentreBase>();
            // The recursive lookup fills allcostcentres. The direct items are added as well, so an
            // id that appears in both lists is simply repeated in the IN filter.
            CostCentreBase.getAllCostCentresUnderGroup(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup), allcostcentres);

            // add the direct sub-items under this group
            CostCentreBase[] costCentresParentDirectItems
                               = CostCentreBase.getCostCentres(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup), true);
            allcostcentres.addAll(Arrays.asList(costCentresParentDirectItems));

            costCentresBase = new CostCentreBase[allcostcentres.size()];
            allcostcentres.toArray(costCentresBase);
            costCentreInFilter = new String[costCentresBase.length];
            for(int i = 0; i < costCentresBase.length; i++)
            {
                costCentreInFilter[i] = costCentresBase[i].getObjectid();
            }
        }else{//isCostCentre==false
            List<CostUnit> allcostcentres = new ArrayList<CostUnit>();
            CostUnit.getAllCostUnitsUnderGroup(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup), allcostcentres);
            // add the direct items under this group
            CostUnit[] costCentresParentDirectItems = CostUnit.getCostUnits(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup));
            allcostcentres.addAll(Arrays.asList(costCentresParentDirectItems));
            costUnitBase = new CostUnit[allcostcentres.size()];
            allcostcentres.toArray(costUnitBase);
            costUnitInFilter = new String[costUnitBase.length];
            for(int i = 0; i < costUnitBase.length; i++)
            {
                costUnitInFilter[i] = costUnitBase[i].getObjectid();
            }
        }
    }

    Junction elements = Restrictions.conjunction();
    // The method returns early when the group has no cost centres, or no cost units, so the query
    // never runs without the group restriction.
    if(isCostCentre
       && (costCentresBase == null || costCentresBase.length == 0))
    {
        result = new CostingGroupCostTypeSumBalance[0];
        return result;
    }

    if(!isCostCentre
       && (costUnitBase == null || costUnitBase.length == 0))
    {
        result = new CostingGroupCostTypeSumBalance[0];
        return result;
    }

    if(costCentreInFilter != null && costCentreInFilter.length > 0)
    {
        elements.add(Restrictions.in("oidCostCentre", costCentreInFilter));
    }
    if(costUnitInFilter != null && costUnitInFilter.length > 0)
    {
        elements.add(Restrictions.in("oidCostUnit", costUnitInFilter));
    }
    if(!StringMapper.isNullString(oidCostTypes))
    {
        elements.add(Restrictions.in("oidcosttypebase", oidCostTypes.split(",")));
    }

    elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
    elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
    elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
    elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
    // restrict to the costing area
    elements.add( Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)) );
    // An empty string skips the plan variant filter; a null oidCostPlanVariant is not accepted
    // here.
    if (!oidCostPlanVariant.equals("")){
        elements.add( Restrictions.eq("oidPlanVariant", oidCostPlanVariant));
    }
    try{

        // Sum
        // group by oidCostTypeBase
        if(isCostCentre)
        {
            // This check always holds once execution gets here, because an empty cost centre list
            // has already returned above.
            if(costCentreInFilter.length>0){
                SelectGenerator select = new SelectGenerator("analysectcccubal_V",
                                                             new String[]{"Sum(amountdebit-amountcredit)" , "oidCostTypeBase"},
                                                             null,
                                                             elements,
                                                             new String[]{"oidCostTypeBase"},
                                                             false,
                                                             CostingGroupCostTypeSumBalance.class,
                                                             new String[]{"mBalance", "mOidCostType", "mOidCostingGroup"});
                // Only the balance and the cost type are selected, so mOidCostingGroup is not
                // filled from the query.
                result = (CostingGroupCostTypeSumBalance[])select.select();
            }
        }else{
           SelectGenerator select    = new SelectGenerator("analysectcccubal_V",
                                                           new String[]{"Sum(amountdebit-amountcredit)" , "oidCostTypeBase"},
                                                           null,
                                                           elements,
                                                           new String[]{"oidCostTypeBase"},
                                                           false,
                                                           CostingGroupCostTypeSumBalance.class,
                                                           new String[]{"mBalance", "mOidCostType", "mOidCostingGroup"});
           result = (CostingGroupCostTypeSumBalance[])select.select();
        }
    }catch (Exception e){
            // Errors are printed and not rethrown, and an empty array is returned in their place.
            ExceptionMapper.printException(e);
    }
    if (result == null) result = new CostingGroupCostTypeSumBalance[0];
    return result;
  }

}
