package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.SumBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitSumBalance;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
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
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Persistency manager for cost centre / cost unit / cost type balances. Every query reads the view
 * analysectcccubal_V and sums debit minus credit, so a positive sum means debits outweigh credits.
 */
public final class CostingSplitKstKtrKoaBalancePersistencyManager extends BalancePersistencyManager
{
   
   private static Logger LOGGER = LoggerFactory.getLogger (CostingSplitKstKtrKoaBalancePersistencyManager.class.getName ());
   
   
   /**  
    * Get CostUnitSumBalance .... The results are grouped by the cost unit oid
    * @param oidCostCentres
    * @param oidCostUnits
    * @param costingYear
    * @param dateFrom
    * @param dateTo
    * @param costingAreaType
    * @param costPlanVariant
    * @return
    */
   public static CostUnitSumBalance[] getSecondaryCostCentreCostUnitBalancesWithMaxSelectInAreasCUSumBalanceCTString (String oidCostCentres, String oidCostUnits, String oidCostTypeBases, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, CostingAreaType costingAreaType, CostPlanVariant costPlanVariant )
   {

      // Restrictions are ANDed together. A null or empty oid list skips its filter, so that
      // dimension is not restricted at all.
      Junction elements = Restrictions.conjunction();
      
      if (costPlanVariant != null)
      {
         elements.add(Restrictions.eq("oidPlanVariant",costPlanVariant.getObjectid()));
      }
      
      if (oidCostCentres != null && !oidCostCentres.equals(""))
      {
         // The oid list is comma separated, for example "a,b,c" becomes IN (a, b, c). The pieces
         // are not trimmed, so spaces after commas become part of the oid.
         elements.add(Restrictions.in("oidCostCentre", oidCostCentres.split (",")));
      }
      
      if (oidCostUnits != null && !oidCostUnits.equals(""))
      {
         elements.add(Restrictions.in("oidCostUnit", oidCostUnits.split (",")));
      }
      
      if (oidCostTypeBases != null && !oidCostTypeBases.equals(""))
      {
         elements.add(Restrictions.in("oidCostTypeBase", oidCostTypeBases.split (",")));
      }
      // Currency, costing year and both dates are dereferenced or formatted here without a null
      // check, so they are required.
      elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
      elements.add (Restrictions.eq ("oidcostingyear", costingYear.getObjectid ()));
      // Both bounds are inclusive. Dates are compared as strings produced by DateMapper.
      elements.add (Restrictions.ge ("balanceDate", DateMapper.toString (dateFrom)));
      elements.add (Restrictions.le ("balanceDate", DateMapper.toString (dateTo)));
      
      if (costPlanVariant != null)
      {
         elements.add (Restrictions.eq ("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
      }
      
           
      CostUnitSumBalance[] result = null;
      
      try
      {
         // The column list and the field list are matched by position: "oidCostUnit" fills
         // mOidCostUnit. Reordering one array without the other writes sums into the wrong fields.
         SelectGenerator select = new SelectGenerator ("analysectcccubal_V", new String[] { "Sum(amountdebit-amountcredit)", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)", "oidCostUnit" }, null, elements, new String[] {"oidCostUnit"}, false, CostUnitSumBalance.class, new String[] { "mBalance", "mBalanceFix", "mBalanceVar",  "mOidCostUnit" });
         // Grouping by oidCostUnit alone gives one row per cost unit. Cost centre, cost type and
         // date rows within each unit are added together.
         result = (CostUnitSumBalance[]) select.select ();
      }
      catch (Exception e)
      {
         LOGGER.debug("Error: ", e);
      }
      
      // Callers always get an array, never null. An empty array means either no matching rows or a
      // failed query.
      if (result == null)
      {
         result = new CostUnitSumBalance[0];
      }
      
      return result;

   }
   
   
   /**
    * Balance overview cost centre/cost unit/costtype 
    * 
    * @param oidCostCentres
    * @param oidCostUnits
    * @param oidCostTypeBases
    * @param currency
    * @param costingYear
    * @param dateFrom
    * @param dateTo
    * @param costingAreaType
    * @param costPlanVariant
    * @return
    */
   public static CostUnitCostCentreCostTypeSumBalance[] getDoubled (String oidCostCentres, String oidCostUnits, String oidCostTypeBases, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, CostingAreaType costingAreaType, CostPlanVariant costPlanVariant)
   {
      Junction elements = Restrictions.conjunction ();
      
      if (oidCostCentres != null && !oidCostCentres.equals(""))
      {
         elements.add(Restrictions.in("oidCostCentre", oidCostCentres.split(",")));
      }
      
      if (oidCostUnits != null && !oidCostUnits.equals (""))
      {
         elements.add (Restrictions.in ("oidCostUnit", oidCostUnits.split (",")));
      }
      
      if (oidCostTypeBases != null && !oidCostTypeBases.equals (""))
      {
         elements.add (Restrictions.in ("oidCostTypeBase", oidCostTypeBases.split (",")));
      }
      
      elements.add (Restrictions.eq ("oidCurrency", currency.getObjectid ()));
      elements.add (Restrictions.eq ("oidcostingyear", costingYear.getObjectid ()));
      elements.add (Restrictions.ge ("balanceDate", DateMapper.toString (dateFrom)));
      elements.add (Restrictions.le ("balanceDate", DateMapper.toString (dateTo)));
      // Unlike the first method, the costing area is always restricted here, whether or not a plan
      // variant is given.
      elements.add (Restrictions.eq ("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
      
      if (costPlanVariant != null)
      {
         elements.add(Restrictions.eq("oidPlanVariant",costPlanVariant.getObjectid()));
      }
      
      CostUnitCostCentreCostTypeSumBalance[] result = null;
      
      try
      {
         // This groups by cost type, cost centre and cost unit, giving one row per combination.
         // The select order and the field order differ from the group-by order, but they stay
         // matched to each other by position.
         SelectGenerator select = new SelectGenerator ("analysectcccubal_V", new String[] { "Sum(amountdebit-amountcredit)", "oidCostTypeBase", "oidCostUnit", "oidCostCentre", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)" }, null, elements, new String[] {"oidCostTypeBase", "oidCostCentre", "oidCostUnit"}, false, CostUnitCostCentreCostTypeSumBalance.class, new String[] { "mBalance", "mOidCostType", "mOidCostUnit", "mOidCostCentre", "mBalanceFix", "mBalanceVar" });
         result = (CostUnitCostCentreCostTypeSumBalance[]) select.select ();
      }
      catch (Exception e)
      {
         LOGGER.debug("Error: ", e);
      }
      
      if (result == null)
      {
         result = new CostUnitCostCentreCostTypeSumBalance[0];
      }
      
      return result;
   }
   
   /**
    * A Balance of the areas for the alloacation Partner Costs (Secondary Cost Distribution).
    * The cost types are requested in blocks of at most 999 oids.
    * 
    * @param oidCostCentres
    * @param oidCostUnits
    * @param oidCostTypeList
    * @param currency
    * @param costingYear
    * @param dateFrom
    * @param dateUntil
    * @param costingAreaType
    * @param costPlanVariant (optional)
    * @return
    */
   
   public static SumBalance[] getBalance (String oidCostCentres, String oidCostUnits, List<String> oidCostTypeList, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateUntil, CostingAreaType costingAreaType, CostPlanVariant costPlanVariant)
   {

      // Splits the cost type oids into blocks so that no single IN list holds more than 999
      // values. It then concatenates the results of each block.
      if (LOGGER.isDebugEnabled () == true)
      {
         LOGGER.debug ("SQL 1.57 Function 20.0 getBalance() -> returns SumBalance[] ");
         LOGGER.debug ("Parameters: oidCostCentres :{},  oidCostUnits : {}, currency:{} , koreyear: {}, dateFrom: {}, dateTo: {}, costingAreaType: {}, costPlanVariant: {} ", oidCostCentres, oidCostUnits, currency.getObjectid(), costingYear.getObjectid(), DateMapper.toString(dateFrom), DateMapper.toString(dateUntil), costingAreaType, (costPlanVariant == null ? null : costPlanVariant.getObjectid()));
      }
      
      // counter counts oids in the current block. It is reset after each block is queried.
      int counter = 0;
      SumBalance[] balance = null;
      List<SumBalance> returnList = new ArrayList<SumBalance>();
      
      // A null list throws here, outside any try. An empty list never enters the loop and returns
      // an empty array.
      Iterator<String> costTypeIterator =  oidCostTypeList.iterator ();
      StringBuffer oidBuffer = new StringBuffer();
      
      while (costTypeIterator.hasNext())
      {
         String oid = costTypeIterator.next ();
         oidBuffer.append(oid);
         counter++;
         // The block is flushed when it reaches 999 oids or when the last oid has been appended.
         // Otherwise a comma is added and collection continues. For example, 2500 oids are queried
         // as blocks of 999, 999 and 502.
         if ((counter % 999 == 0 || costTypeIterator.hasNext() == false) == false)
         {
            if (costTypeIterator.hasNext () == true)
            {
               oidBuffer.append (',');
            }
            continue;
         }
         
         if (LOGGER.isDebugEnabled () == true)
         {
            LOGGER.debug ("SQL 1.57 Function 20.1 requesting next  {} cost types", counter);
            LOGGER.debug (oidBuffer.toString ());
         }
         
         // Each block is queried separately, so a result holds one SumBalance per block, not one
         // overall total. Callers must add the sums together if they need a single value.
         SumBalance[] balanceBuffer =  getBalanceAreas (oidCostCentres, oidCostUnits, oidBuffer.toString(), currency, costingYear, dateFrom, dateUntil, costingAreaType, costPlanVariant, false);
         // A failed block contributes an empty array, and the other blocks are still returned.
         returnList.addAll (Arrays.asList (balanceBuffer));
         counter = 0;
         oidBuffer.setLength(0);
      }
      
      balance = new SumBalance[returnList.size ()]; 
      returnList.toArray (balance);
      return balance;

   }
   
   /**
    * A Balance of the areas for the alloacation Partner Costs (Secondary Cost Distribution) 
    * 
    * @param oidCostCentres
    * @param oidCostUnits
    * @param oidCostTypes
    * @param currency
    * @param costingYear
    * @param dateFrom
    * @param dateTo
    * @param costingAreaType
    * @param costPlanVariant (optional)
    * @param isWithCarryOver
    * @return
    */
   public static SumBalance[] getBalanceAreas (String oidCostCentres, String oidCostUnits, String oidCostTypes, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, CostingAreaType costingAreaType, CostPlanVariant costPlanVariant, boolean isWithCarryOver)
   {

      // isWithCarryOver is not read by this method.
      SumBalance[] result = null;
      
      if (LOGGER.isDebugEnabled () == true)
      {
         LOGGER.debug ("SQL 1.57 Function 21.0 getBalanceAreas() -> returns SumBalance[] ");
         LOGGER.debug ("Parameters: oidCostCentres :{},  oidCostUnits : {}, oidCostTypes : {}, currency:{} , koreyear: {}, dateFrom: {}, dateTo: {}, costingAreaType: {}, costPlanVariant: {} ", oidCostCentres, oidCostUnits, oidCostTypes, currency.getObjectid(), costingYear.getObjectid(), DateMapper.toString(dateFrom), DateMapper.toString(dateTo), costingAreaType, (costPlanVariant == null ? null : costPlanVariant.getObjectid()));
      }
      
      try 
      {

         Junction elements = Restrictions.conjunction ();
         
         // oidCostCentres is dereferenced directly. A null value throws inside the try and so
         // yields an empty result. An empty string skips the filter.
         if (oidCostCentres.equals ("") == false)
         {
            elements.add (Restrictions.in ("oidCostCentre", oidCostCentres.split (",")));
         }

         
         if (StringMapper.isNullString (oidCostUnits) == false)
         {
            elements.add (Restrictions.in ("oidCostUnit", oidCostUnits.split (",")));
         }
         
         if (StringMapper.isNullString (oidCostTypes) == false)
         {
            elements.add (Restrictions.in ("oidcosttypebase", oidCostTypes.split (",")));
         }
         
         elements.add (Restrictions.eq ("oidCurrency", currency.getObjectid ()));
         elements.add (Restrictions.eq ("oidcostingyear", costingYear.getObjectid ()));
         elements.add (Restrictions.ge ("balanceDate", DateMapper.toString (dateFrom)));
         elements.add (Restrictions.le ("balanceDate", DateMapper.toString (dateTo)));
         elements.add (Restrictions.eq ("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
         
         if (costPlanVariant != null)
         {
            // The plan variant oid is split on commas, so a single variant can restrict to several
            // plan variants at once.
            elements.add(Restrictions.in("oidPlanVariant",costPlanVariant.getObjectid().split(",")));
         }

         // No group-by is given, so the select returns aggregate totals over every matching row.
         SelectGenerator select = new SelectGenerator ("analysectcccubal_V", new String[] { "Sum(amountdebit-amountcredit)", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)" }, null, elements, null, false, SumBalance.class, new String[] { "mBalance", "mBalanceFix", "mBalanceVar" }); 
         result = (SumBalance[]) select.select ();
         
      }
      catch (Exception e)
      {
         LOGGER.debug("Error: {}", ExceptionMapper.toString (e));
      }

      if (result == null)
      {
         result = new SumBalance[0];
      }
      return result;
   }



   /**
    * A Balance of the areas for the alloacation Partner Costs (Secondary Cost Distribution) with total, fix and variable sums.
    * For the planning area without a plan variant the standard plan variant of the costing company is used.
    * 
    * @param oidCostCentres
    * @param oidCostUnits
    * @param oidCostTypes
    * @param currency
    * @param costingYear
    * @param dateFrom
    * @param dateTo
    * @param costingAreaType
    * @param costPlanVariant (optional)
    * @param isCostTypeVerbatim
    * @param verbatimStatement
    * @param countofCostTypes
    * @return
    */
   public static SumBalanceKstKtrWithFixAndVar[] getBalanceWithTotalFixAndVarAreas (String oidCostCentres, String oidCostUnits, String oidCostTypes, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, CostingAreaType costingAreaType, CostPlanVariant costPlanVariant, boolean isCostTypeVerbatim, String verbatimStatement, int countofCostTypes)
   {

      SumBalanceKstKtrWithFixAndVar[] result = null;
      
      try 
      {
         if (LOGGER.isDebugEnabled () == true)
         {
            LOGGER.debug ("SQL 1.57 Function 22.0 SumBalanceKstKtrWithFixAndVar() -> returns getBalanceWithTotalFixAndVarAreas[] ");
            LOGGER.debug ("Parameters: oidCostCentres :{},  oidCostUnits : {}, oidCostTypes : {}, currency:{} , koreyear: {}, dateFrom: {}, dateTo: {}, costingAreaType: {}, costPlanVariant: {} ", oidCostCentres, oidCostUnits, oidCostTypes, currency.getObjectid(), costingYear.getObjectid(), DateMapper.toString(dateFrom), DateMapper.toString(dateTo), costingAreaType, (costPlanVariant == null ? null : costPlanVariant.getObjectid()));
         }

         // The costing company is looked up on every call, even when no standard plan variant is
         // needed.
         CostingCompany costingcompany = CostingCompanyPersistencyManager.getCostingCompany(costingYear.getCompany().getObjectid());
         String oidPlanVariant = null;
         
         // Only the costing area whose persistent value is 1 gets a plan variant filter. For that
         // area, a missing plan variant falls back to the company's standard variant. For any
         // other area, costPlanVariant is ignored.
         if (PersistableEnumUtils.toPersistentValue(costingAreaType) == 1)
         {
            if (costPlanVariant == null)
            {
               oidPlanVariant = CostPlanVariant.getCostPlanVariantStandard(costingcompany.getCostingSetup(), true).getObjectid();
               if (LOGGER.isDebugEnabled())
               {
                  LOGGER.debug("tmp log : oidplanvariant = {} costingcompany = {}",oidPlanVariant, costingcompany.getCode());
               }
            }
            else
            {
               oidPlanVariant = costPlanVariant.getObjectid();
            }
         }
         
         Junction elements = Restrictions.conjunction ();
         
         if (StringMapper.isNullString (oidCostCentres) == false)
         {
            elements.add (Restrictions.in ("oidCostCentre", oidCostCentres.split (",")));
         }
         
         if (StringMapper.isNullString (oidCostUnits) == false)
         {
            elements.add (Restrictions.in ("oidCostUnit", oidCostUnits.split (",")));
         }
         
         // In verbatim mode the raw SQL in verbatimStatement replaces the oidCostTypes list
         // entirely. If countofCostTypes is zero or less, no cost type filter is applied at all.
         if (isCostTypeVerbatim == true)
         {
            if (countofCostTypes > 0)
            {
               // verbatimStatement is inserted into the WHERE clause as given.
               elements.add (Restrictions.sqlRestriction (verbatimStatement));
            } 
         }
         else if (StringMapper.isNullString (oidCostTypes) == false)
         {
            elements.add (Restrictions.in ("oidcosttypebase", oidCostTypes.split (",")));
         }
         
         // oidPlanVariant stays null unless the branch above set it, so this filter is only
         // present for that costing area.
         if (StringMapper.isNullString (oidPlanVariant) == false)
         {
            elements.add (Restrictions.eq ("oidPlanVariant", oidPlanVariant));
         }
         
         elements.add (Restrictions.eq ("oidCurrency", currency.getObjectid ()));
         elements.add (Restrictions.eq ("oidcostingyear", costingYear.getObjectid ()));
         elements.add (Restrictions.ge ("balanceDate", DateMapper.toString (dateFrom)));
         elements.add (Restrictions.le ("balanceDate", DateMapper.toString (dateTo)));
         elements.add (Restrictions.eq ("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
         
         
         SelectGenerator select = new SelectGenerator ("analysectcccubal_V", new String[] { "Sum(amountdebit-amountcredit)", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)" }, null, elements, null, false, SumBalanceKstKtrWithFixAndVar.class, new String[] { "mBalance", "mBalanceFix", "mBalanceVar" });
         result = (SumBalanceKstKtrWithFixAndVar[]) select.select ();
      }
      catch (Exception e)
      {
         LOGGER.debug("Error: {}", ExceptionMapper.toString (e));
      }
      
      if (result == null)
      {
         result = new SumBalanceKstKtrWithFixAndVar[0];
      }
      return result;
   }
   
   
   /**
    * Gets the balance sums (total, fix, variable, quantity) grouped by cost centre/cost type.
    * 
    * @param oidCostCentres
    * @param oidCostUnits
    * @param oidCostTypes
    * @param currency
    * @param costingYear
    * @param dateFrom
    * @param dateTo
    * @param costingAreaType
    * @param costPlanVariant (optional)
    * @return the balance sums
    */
   public static CostCentreCostTypeSumBalance[] getBalancesForCostCentreCostTypeFixAndVarAreas (String oidCostCentres, String oidCostUnits, String oidCostTypes, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, CostingAreaType costingAreaType, CostPlanVariant costPlanVariant)
   {
            
      CostCentreCostTypeSumBalance[] result = null;
      
      try
      {
         if (LOGGER.isDebugEnabled () == true)
         {
            LOGGER.debug ("SQL 1.57 Function 24.0 CostCentreCostTypeSumBalance() -> returns getBalancesForCostCentreCostTypeFixAndVarAreas[] ");
            LOGGER.debug ("Parameters: oidCostCentres :{},  oidCostUnits : {}, oidCostTypes: {}, currency:{} , koreyear: {}, dateFrom: {}, dateTo: {}, costingAreaType: {}, costPlanVariant: {} ", oidCostCentres, oidCostUnits, oidCostTypes, currency.getObjectid(), costingYear.getObjectid(), DateMapper.toString(dateFrom), DateMapper.toString(dateTo), costingAreaType, (costPlanVariant == null ? null : costPlanVariant.getObjectid()));
         }
         
         Junction elements = Restrictions.conjunction ();
         
         elements.add (Restrictions.eq ("oidCurrency", currency.getObjectid ()));
         elements.add (Restrictions.eq ("oidcostingyear", costingYear.getObjectid ()));
         elements.add (Restrictions.ge ("balanceDate", DateMapper.toString (dateFrom)));
         elements.add (Restrictions.le ("balanceDate", DateMapper.toString (dateTo)));
         elements.add (Restrictions.eq ("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
         
         if (costPlanVariant != null)
         {
            elements.add (Restrictions.eq ("oidPlanVariant", costPlanVariant.getObjectid()));
         }
         
         // Rows without a cost centre are excluded, so every returned row has a non-null
         // mOidCostCentre.
         elements.add(Restrictions.isNotNull("oidCostCentre"));
         
         // This groups by cost centre and cost type and orders the rows by both columns ascending,
         // so rows for one cost centre are adjacent. The quantity sum uses debit minus credit,
         // just like the amounts.
         SelectGenerator select = new SelectGenerator ("analysectcccubal_V", new String[] {"oidcostcentre", "oidcosttypebase", "Sum(amountdebit-amountcredit)", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)", "Sum(quantitydebit-quantitycredit)"}, new Order[] {Order.asc ("oidCostCentre"), Order.asc ("oidcosttypebase")}, elements, new String[] {"oidCostCentre", "oidcosttypebase" }, false, CostCentreCostTypeSumBalance.class, new String[] { "mOidCostCentre", "mOidCostType", "mBalance", "mBalanceFix", "mBalanceVar", "mQuantity" });
         result = (CostCentreCostTypeSumBalance[]) select.select ();
         
      }
      catch (Exception e)
      {
         LOGGER.debug("Error: {}", ExceptionMapper.toString (e));
      }
      
      if (result == null)
      {
         result = new CostCentreCostTypeSumBalance[0];
      }
      
      return result;
   }
   
   
   /**
    * Looks up the balances for a cost unit for the closing on unit (sum fix/var(+-) balance) 
    * 
    * @param oidCostUnitFrom
    * @param currency
    * @param costingYear
    * @param dateFrom
    * @param dateTo
    * @param costingAreaType
    * @param costPlanVariant
    * @return
    */
   public static CostClosingUnitCentreTypeSumBalance[] getBalancesForClosingUnitPeriod (String oidCostUnitFrom, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, CostingAreaType costingAreaType, CostPlanVariant costPlanVariant)
   {
      CostClosingUnitCentreTypeSumBalance[] result = null;

      try
      {
         if (LOGGER.isDebugEnabled () == true)
         {
            String currencyCode = currency == null ? null : currency.getCode ();
            String costingYearOID = costingYear == null ? null : costingYear.getObjectid ();
            LOGGER.debug ("SQL 1.62 Function 24.0 getBalancesForClosingUnitPeriod() -> returns CostClosingUnitCentreTypeSumBalance[] ");
            LOGGER.debug ("parameters: oidCostUnitFrom = " + oidCostUnitFrom + " currency.getCode() = " + currencyCode + "costingYear.getObjectid()=" + costingYearOID);
            LOGGER.debug ("dateFrom: " + DateMapper.toString (dateFrom) + " dateTo: " + DateMapper.toString (dateTo));
            LOGGER.debug ("costingAreaType =" + costingAreaType);
            LOGGER.debug ("costPlanVariant=" + costPlanVariant);
            LOGGER.debug ("Parameters: oidCostUnitFrom :{},  currency:{} , costingYear: {}, dateFrom: {}, dateTo: {}, costingAreaType: {}, costPlanVariant: {} ", oidCostUnitFrom, currencyCode, costingYearOID, DateMapper.toString (dateFrom), DateMapper.toString (dateTo), costingAreaType, (costPlanVariant == null ? null : costPlanVariant.getObjectid ()));
         }
         
         Junction elements = Restrictions.conjunction ();
         
         elements.add (Restrictions.eq ("oidCurrency", currency.getObjectid ()));
         elements.add (Restrictions.eq ("oidcostingyear", costingYear.getObjectid ()));
         elements.add (Restrictions.ge ("balanceDate", DateMapper.toString (dateFrom)));
         elements.add (Restrictions.le ("balanceDate", DateMapper.toString (dateTo)));
         elements.add (Restrictions.eq ("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
         // Rows without a cost unit are excluded, so grouping never produces a null unit row.
         elements.add (Restrictions.isNotNull ("oidcostunit"));
         
         if (costPlanVariant != null)
         {
            elements.add (Restrictions.eq ("oidPlanVariant", costPlanVariant.getObjectid()));
         }
         
         // The grouped oidCostUnit is written into mOidCostUnitFrom. Rows come back in ascending
         // cost unit order.
         SelectGenerator select = new SelectGenerator ("analysectcccubal_V", new String[] {"oidCostUnit", "Sum(amountdebit-amountcredit)", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)", "Sum(quantitydebit-quantitycredit)"}, new Order[] {Order.asc ("oidCostUnit")}, elements, new String[] {"oidCostUnit" }, false, CostClosingUnitCentreTypeSumBalance.class, new String[] { "mOidCostUnitFrom", "mBalance", "mBalanceFix", "mBalanceVar", "mQuantity" });
         result = (CostClosingUnitCentreTypeSumBalance[]) select.select ();

      }
      catch (Exception e)
      {
         LOGGER.debug ("Error: {}", ExceptionMapper.toString (e));
      }
      
      if (result == null)
      {
         result = new CostClosingUnitCentreTypeSumBalance[0];
      }
      
      return result;
   }
}
