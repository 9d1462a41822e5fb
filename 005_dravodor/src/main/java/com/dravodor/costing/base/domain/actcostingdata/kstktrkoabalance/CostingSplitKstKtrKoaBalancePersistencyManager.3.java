package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.branerix.igf.core.util.PersistableEnumUtils;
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
import com.dravodor.serverbase.persistency.SelectGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static queries over the view analysectcccubal_V that return debit-minus-credit sums of amount,
 * quantity, fixed and variable amount. Each query is grouped per cost unit or cost centre and per
 * cost type base.
 */
public final class CostingSplitKstKtrKoaBalancePersistencyManager extends
    BalancePersistencyManager {
  /**
   * Logger.
   */
  private static Logger LOGGER =
      LoggerFactory.getLogger(CostingSplitKstKtrKoaBalancePersistencyManager.class.getName());
  
  
  /**
   * <Pre>
   * SQL 1.57 Function 11.0  CostCentreReportBalance()
   * SQL query:<br/>
   * select   	sum(amountdebit - amountcredit) as balance,
   * 			sum(quantitydebit - quantitycredit) as quantity,
   * 			oidCostUnit,
   *            oidcosttypebase
   * from       analysectcccubal_V
   * where      oidCostUnit in (:oidCostUnits)
   * and        oidCurrency = :oidCurrency
   * and        oidcostingyear = :oidcostingyear
   * and        balancedate between :balancefrom and :balanceto
   * and        costingarea = :costingarea
   * and        oidplanvariant = :oidplanvariant
   * group by   oidCostUnit, oidcosttypebase
   * </Pre>
   * 
   * @param oidCostUnits
   * @param oidCostCentres
   * @param currency
   * @param costingYear
   * @param dateFrom
   * @param dateTo
   * @param costingAreaType
   * @param costPlanVariant
   * @param oidCostTypesList
   * @return analysectcccubal
   * @throws ApplicationException
   */
  
  
  public static CostUnitReportBalance[] getCostUnitReportBalancesAreasOld(final List<String> oidCostUnits, 
      final String oidCostCentres, final ICurrency currency, final CostingYear costingYear,
      final Date dateFrom, final Date dateTo, final CostingAreaType costingAreaType,
      final CostPlanVariant costPlanVariant, final List<String> oidCostTypesList) {

    CostUnitReportBalance[] result = null;

    try {
      // The guard keeps the getObjectid and DateMapper calls out of normal runs. The log text and
      // some null labels name other parameters than the value they print.
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(
            "SQL 1.57 Function 11.0 CostCentreReportBalance() -> returns getCostCentreReportBalancesAreas[] ");
        LOGGER.debug("Parameters: oidCostUnits :{} ",
            oidCostUnits == null ? "oidCostCentres == null" : oidCostUnits);
        LOGGER.debug("Parameters: oidCostCentres :{} ",
            oidCostCentres == null ? "oidCostUnits == null" : oidCostCentres);
        LOGGER
            .debug("Parameters: currency :{} ",
                currency == null ? "currency == null" : currency
                    .getObjectid());
        LOGGER.debug(
            "Parameters: koreyear :{} ",
            costingYear == null ? "oidCostUnits == null" : costingYear
                .getObjectid());
        LOGGER.debug(
            "Parameters: Date from :{} ",
            dateFrom == null ? "oidCostUnits == null" : DateMapper
                .toString(dateFrom));
        LOGGER.debug(
            "Parameters: Date until :{} ",
            dateTo == null ? "oidCostUnits == null" : DateMapper
                .toString(dateTo));
        LOGGER
            .debug(
                "Parameters: CostingAreaType :{} ",
                costingAreaType == null ? "costingAreaType == null"
                    : PersistableEnumUtils
                        .toString(costingAreaType));
        LOGGER.debug(
            "Parameters: OIDPlanVariant :{} ",
            costPlanVariant == null ? "costPlanVariant.getObjectid() == null"
                : costPlanVariant.getObjectid());
      }

      final Junction elements = Restrictions.conjunction();

      // oidCostUnits and oidCostCentres must not be null, since isEmpty and equals are called on
      // them directly. An empty unit list with no centres selects all rows that have a cost unit.
      if (!oidCostUnits.isEmpty()) {
        elements.add(Restrictions.in("oidCostUnit", oidCostUnits));
      } else if (oidCostCentres.equals("")) {
        elements.add(Restrictions.isNotNull("oidCostUnit")); // all cost units
      }

      if (!oidCostCentres.equals("")) {
        // oidCostCentres is a comma-separated id string. Its parts go into the IN list unchanged,
        // so spaces after the commas become part of the ids.
        elements
            .add(Restrictions.in("oidCostCentre", oidCostCentres.split(",")));
      }
      
      if (!oidCostTypesList.isEmpty()) {
          elements
              .add(Restrictions.in("oidcosttypebase", oidCostTypesList));
        }
      elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));

      elements.add(Restrictions.eq("oidcostingyear", costingYear
          .getObjectid()));
      elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
      elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
      elements.add(Restrictions.eq("costingarea",
          PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
      if (costPlanVariant != null) {
        elements.add(Restrictions.eq("oidPlanVariant",
            costPlanVariant.getObjectid()));
      }
      
      SelectGenerator select = null;
      // Unlike the chunked version, this sends the whole unit and cost type lists in one IN clause
      // each.
      select =
          new SelectGenerator("analysectcccubal_V", new String[] {
              "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidCostUnit", "oidcosttypebase",
              "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"}, null, elements, new String[] {
              "oidCostUnit", "oidcosttypebase"}, false, CostUnitReportBalance.class, new String[] {
              "balance", "quantity", "oidCostUnit", "oidCostType", "balanceFix", "balanceVar"});

      result = (CostUnitReportBalance[]) select.select();

    } catch (Exception e) {
      LOGGER.debug("Error: ", e);
      throw ExceptionMapper.makeApplicationException(e);
    }

    // A null from select() is normalised so callers always get an array.
    if (result == null) {
      result = new CostUnitReportBalance[] {};
    }

    return result;
  }
  
  
  /**
   * Chunked form of the query, so no IN list holds more than 1000 ids. One query runs per pair of
   * a cost unit chunk and a cost type chunk. For example, 2500 units and 1200 types give 3 × 2 = 6
   * queries. The rows are appended as returned and are not merged again. A unit and type pair
   * appears once only if no id repeats across chunks. oidCostCentres must not be null, and ""
   * means no cost centre filter.
   */
  public static CostUnitReportBalance[] getCostUnitReportBalancesAreas(
      final List<String> oidCostUnits,
      final String oidCostCentres,
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom, 
      final Date dateTo,
      final CostingAreaType costingAreaType,
      final CostPlanVariant costPlanVariant, 
      final List<String> oidCostTypesList) {

    List<CostUnitReportBalance> finalResult = new ArrayList<>();

    try {
      // Partition the oidCostUnits and oidCostTypesList into smaller chunks
      final List<List<String>> partitionedOidCostUnits = partitionList(oidCostUnits, 1000);
      final List<List<String>> partitionedOidCostTypes = partitionList(oidCostTypesList, 1000);

      // An empty list means no restriction, so it still needs one (empty) query part
      if (partitionedOidCostUnits.isEmpty()) {
        // Without a single empty chunk the nested loop would run zero times and return nothing,
        // instead of one query without a cost unit filter.
        partitionedOidCostUnits.add(new ArrayList<String>());
      }
      if (partitionedOidCostTypes.isEmpty()) {
        // Same reason for cost types: an empty chunk runs one query with no cost type restriction.
        partitionedOidCostTypes.add(new ArrayList<String>());
      }

      // Loop through each combination of partitioned lists
      for (List<String> oidCostUnitPart : partitionedOidCostUnits) {
        for (List<String> oidCostTypePart : partitionedOidCostTypes) {
          // Build the restrictions for the current partitions
          final Junction elements = Restrictions.conjunction();

          if (!oidCostUnitPart.isEmpty()) {
            // This and the next condition decide the scope. Given units filter by unit. With no
            // units and no centres, every row with any cost unit is taken. With only centres, the
            // centre filter alone applies, which can include rows without a cost unit.
            elements.add(Restrictions.in("oidCostUnit", oidCostUnitPart));
          } else if (oidCostCentres.equals("")) {
            elements.add(Restrictions.isNotNull("oidCostUnit")); // all cost units
          }

          if (!oidCostCentres.equals("")) {
            elements.add(Restrictions.in("oidCostCentre", oidCostCentres.split(",")));
          }

          if (!oidCostTypePart.isEmpty()) {
            elements.add(Restrictions.in("oidcosttypebase", oidCostTypePart));
          }

          elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
          elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
          // Both date bounds compare the DateMapper string form and are inclusive, so balances
          // dated exactly dateFrom or dateTo are counted.
          elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
          elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
          elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));

          if (costPlanVariant != null) {
            elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
          }

          // Execute the query with the current partitioned data
          SelectGenerator select = new SelectGenerator("analysectcccubal_V", new String[] {
              "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidCostUnit", "oidcosttypebase",
              "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"}, null, elements, new String[] {
              "oidCostUnit", "oidcosttypebase"}, false, CostUnitReportBalance.class, new String[] {
              "balance", "quantity", "oidCostUnit", "oidCostType", "balanceFix", "balanceVar"});

          CostUnitReportBalance[] partialResult = (CostUnitReportBalance[]) select.select();

          // Combine the results into the final list
          if (partialResult != null) {
            // partialResult can be null when a chunk matches nothing. In that case it adds
            // nothing, and the method still returns an empty array rather than null.
            finalResult.addAll(Arrays.asList(partialResult));
          }
        }
      }
    } catch (Exception e) {
      LOGGER.debug("Error: ", e);
      throw ExceptionMapper.makeApplicationException(e);
    }

    // Return the combined results; empty if no data was found
    return finalResult.toArray(new CostUnitReportBalance[]{});
  }
  
  // Utility method to partition a list into smaller sublists of a given size
  private static <T> List<List<T>> partitionList(List<T> list, int size) {
      List<List<T>> partitions = new ArrayList<>();
      // The size must be greater than zero, or i never advances and the loop never ends. For
      // example, 2500 ids with size 1000 give the chunks 0-999, 1000-1999 and 2000-2499. An empty
      // list gives no chunks at all.
      for (int i = 0; i < list.size(); i += size) {
          // Each chunk is a subList view backed by the caller's list, so that list must not be
          // changed structurally while the queries run.
          partitions.add(list.subList(i, Math.min(i + size, list.size())));
      }
      return partitions;
  }
  
  
  /**
   * <Pre>
   * SQL query:<br/>
   * select   sum(amountdebit - amountcredit) as balance,
   * 			sum(quantitydebit - quantitycredit) as quantity,
   * 			oidCostCentre,
   *            oidcosttypebase
   * from       analysectcccubal_V
   * where      oidCostCentre in (:oidCostCentres)
   * and        oidCurrency = :oidCurrency
   * and        oidplanvariant = :oidPlanVariant
   * and        oidcostingyear = :oidcostingyear
   * and        balancedate between :balancefrom and :balanceto
   * and        costingarea = :costingarea
   * group by   oidCostCentre, oidcosttypebase
   * </Pre>
   * 
   * @param oidCostCentres
   * @param oidCostUnits
   * @param currency
   * @param costingYear
   * @param dateFrom
   * @param dateTo
   * @param costingAreaType
   * @param costPlanVariant
   * @return result
   */
  public static CostCentreReportBalance[] getCostCentreReportBalancesAreas(final List<String> oidCostCentres,
          final String oidCostUnits,
          final ICurrency currency, final CostingYear costingYear, final Date dateFrom, final Date dateTo,
          final CostingAreaType costingAreaType,
          final CostPlanVariant costPlanVariant) {

    CostCentreReportBalance[] result = null;

    try {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(
                "SQL 1.57 Function 11.0 CostCentreReportBalance() -> returns getCostCentreReportBalancesAreas[] ");
        LOGGER.debug("Parameters: oidCostCentres :{} ",
                oidCostCentres == null ? "oidCostCentres == null" : oidCostCentres);
        LOGGER.debug("Parameters: oidCostUnits :{} ",
                oidCostUnits == null ? "oidCostUnits == null" : oidCostUnits);
        LOGGER
                .debug("Parameters: currency :{} ",
                        currency == null ? "currency == null" : currency.getObjectid());
        LOGGER.debug(
                "Parameters: koreyear :{} ",
                costingYear == null ? "oidCostUnits == null" : costingYear.getObjectid());
        LOGGER.debug(
                "Parameters: Date from :{} ",
                dateFrom == null ? "oidCostUnits == null" : DateMapper.toString(dateFrom));
        LOGGER.debug(
                "Parameters: Date until :{} ",
                dateTo == null ? "oidCostUnits == null" : DateMapper.toString(dateTo));
        LOGGER
                .debug(
                        "Parameters: CostingAreaType :{} ",
                        costingAreaType == null ? "costingAreaType == null"
                                : PersistableEnumUtils.toString(costingAreaType));
        LOGGER.debug(
                "Parameters: OIDPlanVariant :{} ",
                costPlanVariant == null ? "costPlanVariant.getObjectid() == null" : costPlanVariant.getObjectid());
      }

      final Junction elements = Restrictions.conjunction();

      // oidCostCentres must be non-null. Here a null oidCostUnits is accepted and counts as "no
      // unit filter". When centres are empty and oidCostUnits is null, no centre restriction is
      // added at all, not even isNotNull.
      if (!oidCostCentres.isEmpty()) {
        elements.add(Restrictions.in("oidCostCentre", oidCostCentres));
      } else if (oidCostUnits != null && oidCostUnits.equals("")) {
        elements.add(Restrictions.isNotNull("oidCostCentre")); // all cost centres
      }

      if (oidCostUnits != null && !oidCostUnits.equals("")) {
        elements.add(Restrictions.in("oidCostUnit", oidCostUnits.split(",")));
      }

      elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));

      elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
      elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
      elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
      elements.add(Restrictions.eq("costingarea",
              PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
      if (costPlanVariant != null) {
        elements.add(Restrictions.eq("oidPlanVariant",
                costPlanVariant.getObjectid()));
      }

      SelectGenerator select = null;
      select
              = new SelectGenerator("analysectcccubal_V",
                      new String[]{"Sum(amountdebit-amountcredit)",
                        "Sum(quantitydebit-quantitycredit)", "oidCostCentre", "oidcosttypebase",
                        "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"}, null,
                      elements,
                      new String[]{"oidCostCentre", "oidcosttypebase"}, false,
                      CostCentreReportBalance.class,
                      new String[]{"balance", "quantity", "oidCostCentre", "oidCostType", "balanceFix", "balanceVar"});

      result = (CostCentreReportBalance[]) select.select();
    } catch (Exception e) {
      LOGGER.debug("Error: ", e);
      throw ExceptionMapper.makeApplicationException(e);
    }

    if (result == null) {
      result = new CostCentreReportBalance[]{};
    }

    return result;
  }
  
  
  /**
   * <Pre>
   * SQL query:<br/>
   * select   sum(amountdebit - amountcredit) as balance,
   * 			sum(quantitydebit - quantitycredit) as quantity,
   * 			oidCostCentre,
   *            oidcosttypebase
   * from       analysectcccubal_V
   * where      oidCostCentre in (:oidCostCentres)
   * and        oidCurrency = :oidCurrency
   * and        oidplanvariant = :oidPlanVariant
   * and        oidcostingyear = :oidcostingyear
   * and        balancedate between :balancefrom and :balanceto
   * and        costingarea = :costingarea
   * group by   oidCostCentre, oidcosttypebase
   * </Pre>
   * 
   * @param oidCostCentres
   * @param oidCostUnits
   * @param currency
   * @param costingYear
   * @param dateFrom
   * @param dateTo
   * @param costingAreaType
   * @param costPlanVariant
   * @param oidCostTypesList
   * @return result
   */
  public static CostCentreReportBalance[] getCostCentreReportBalancesAreasWithCostTypeListSelection(final List<String> oidCostCentres,
          final String oidCostUnits,
          final ICurrency currency, final CostingYear costingYear, final Date dateFrom, final Date dateTo,
          final CostingAreaType costingAreaType,
          final CostPlanVariant costPlanVariant,
          final List<String> oidCostTypesList) {

    CostCentreReportBalance[] result = null;

    try {
      if (LOGGER.isDebugEnabled()) {
        LOGGER.debug(
                "SQL 1.57 Function 11.0 CostCentreReportBalance() -> returns getCostCentreReportBalancesAreas[] ");
        LOGGER.debug("Parameters: oidCostCentres :{} ",
                oidCostCentres == null ? "oidCostCentres == null" : oidCostCentres);
        LOGGER.debug("Parameters: oidCostUnits :{} ",
                oidCostUnits == null ? "oidCostUnits == null" : oidCostUnits);
        LOGGER
                .debug("Parameters: currency :{} ",
                        currency == null ? "currency == null" : currency.getObjectid());
        LOGGER.debug(
                "Parameters: koreyear :{} ",
                costingYear == null ? "oidCostUnits == null" : costingYear.getObjectid());
        LOGGER.debug(
                "Parameters: Date from :{} ",
                dateFrom == null ? "oidCostUnits == null" : DateMapper.toString(dateFrom));
        LOGGER.debug(
                "Parameters: Date until :{} ",
                dateTo == null ? "oidCostUnits == null" : DateMapper.toString(dateTo));
        LOGGER
                .debug(
                        "Parameters: CostingAreaType :{} ",
                        costingAreaType == null ? "costingAreaType == null"
                                : PersistableEnumUtils.toString(costingAreaType));
        LOGGER.debug(
                "Parameters: OIDPlanVariant :{} ",
                costPlanVariant == null ? "costPlanVariant.getObjectid() == null" : costPlanVariant.getObjectid());
      }

      final Junction elements = Restrictions.conjunction();

      if (!oidCostCentres.isEmpty()) {
        elements.add(Restrictions.in("oidCostCentre", oidCostCentres));
      } else if (oidCostUnits != null && oidCostUnits.equals("")) {
        elements.add(Restrictions.isNotNull("oidCostCentre")); // all cost centres
      }

      if (oidCostUnits != null && !oidCostUnits.equals("")) {
        elements.add(Restrictions.in("oidCostUnit", oidCostUnits.split(",")));
      }
      
      // An empty cost type list adds no restriction, so all cost types are summed.
      if (!oidCostTypesList.isEmpty()) {
        elements.add(Restrictions.in("oidcosttypebase", oidCostTypesList));
      }

      elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));

      elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
      elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
      elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
      elements.add(Restrictions.eq("costingarea",
              PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
      if (costPlanVariant != null) {
        elements.add(Restrictions.eq("oidPlanVariant",
                costPlanVariant.getObjectid()));
      }

      SelectGenerator select = null;
      select
              = new SelectGenerator("analysectcccubal_V",
                      new String[]{"Sum(amountdebit-amountcredit)",
                        "Sum(quantitydebit-quantitycredit)", "oidCostCentre", "oidcosttypebase",
                        "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"}, null,
                      elements,
                      new String[]{"oidCostCentre", "oidcosttypebase"}, false,
                      CostCentreReportBalance.class,
                      new String[]{"balance", "quantity", "oidCostCentre", "oidCostType", "balanceFix", "balanceVar"});

      result = (CostCentreReportBalance[]) select.select();
    } catch (Exception e) {
      LOGGER.debug("Error: ", e);
      throw ExceptionMapper.makeApplicationException(e);
    }

    if (result == null) {
      result = new CostCentreReportBalance[]{};
    }

    return result;
  }
  
  /**
   * <Pre>
   * SQL 1.57 Function 11.0  CostCentreReportBalance()
   * SQL query:<br/>
   * select   sum(amountdebit - amountcredit) as balance,
   * 			sum(quantitydebit - quantitycredit) as quantity,
   * 			oidCostUnit,
   *            oidcosttypebase
   * from       analysectcccubal_V
   * where      oidCostUnit in (:oidCostUnits)
   * and        oidCurrency = :oidCurrency
   * and        oidcostingyear = :oidcostingyear
   * and        balancedate between :balancefrom and :balanceto
   * and        costingarea = :costingarea
   * and        oidplanvariant = :oidplanvariant
   * group by   oidCostUnit, oidcosttypebase
   * </Pre>
   * 
   * @param oidCostCentres comma separated string, empty -> NULL
   * @param oidCostUnits comma separated string, empty -> NULL
   * @param currency
   * @param costingYear
   * @param dateFrom
   * @param dateTo
   * @param costingAreaType
   * @param costPlanVariant
   * @param isWithCarryOver
   * @return analysectcccubal
   * @throws ApplicationException
   */
  public static CostUnitReportBalance[] getCostUnitReportBalancesAreas(final String oidCostCentres, final String oidCostUnits, final ICurrency currency,
      final CostingYear costingYear, final Date dateFrom, final Date dateTo, final CostingAreaType costingAreaType, final CostPlanVariant costPlanVariant, final boolean isWithCarryOver) {

    CostUnitReportBalance[] result = null;

    try {
      if (LOGGER.isDebugEnabled()) {
        LOGGER
            .debug("SQL 1.57 Function 11.0 CostCentreReportBalance() -> returns getCostCentreReportBalancesAreas[] ");
        LOGGER.debug("Parameters: oidCostCentres :{} ", oidCostCentres == null ? "oidCostCentres == null"
            : oidCostCentres);
        LOGGER.debug("Parameters: oidCostUnits :{} ", oidCostUnits == null ? "oidCostUnits == null"
            : oidCostUnits);
        LOGGER.debug("Parameters: currency :{} ", currency == null ? "currency == null" : currency
            .getObjectid());
        LOGGER.debug("Parameters: koreyear :{} ", costingYear == null ? "oidCostUnits == null"
            : costingYear.getObjectid());
        LOGGER.debug("Parameters: Date from :{} ", dateFrom == null ? "oidCostUnits == null"
            : DateMapper.toString(dateFrom));
        LOGGER.debug("Parameters: Date until :{} ", dateTo == null ? "oidCostUnits == null"
            : DateMapper.toString(dateTo));
        LOGGER.debug("Parameters: CostingAreaType :{} ", costingAreaType == null ? "costingAreaType == null"
            : PersistableEnumUtils.toString(costingAreaType));
        LOGGER.debug("Parameters: OIDPlanVariant :{} ", costPlanVariant == null ? "costPlanVariant.getObjectid() == null"
            : costPlanVariant.getObjectid());
      }

      final Junction elements = Restrictions.conjunction();

      
      // Both strings must be non-null. Centres filter only when given. With neither centres nor
      // units, all rows that have a cost unit are taken.
      if (!oidCostCentres.equals("")) {
        elements.add(Restrictions.in("oidCostCentre", oidCostCentres.split(",")));
      }
      if (!oidCostUnits.equals("")) {
        elements.add(Restrictions.in("oidCostUnit", oidCostUnits.split(",")));
      } else if (oidCostCentres.equals("")) {
        elements.add(Restrictions.isNotNull("oidCostUnit")); // all cost units
      }

      elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
      
      // without carry-over: restrict to the costing year and the start date
      if (!isWithCarryOver) {
        // With carry-over, the costing year and dateFrom filters are both dropped. The sums then
        // cover every earlier balance up to dateTo, across all costing years, and costingYear and
        // dateFrom are not used.
        elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
        elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
      }
      
      elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
      elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
      if (costPlanVariant != null) {
        elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
      }
      
      SelectGenerator select = null;
      select = new SelectGenerator("analysectcccubal_V", new String[] {
          "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidCostUnit", "oidcosttypebase",
          "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"}, null, elements, new String[] {
          "oidCostUnit", "oidcosttypebase"}, false, CostUnitReportBalance.class, new String[] {
          "balance", "quantity", "oidCostUnit", "oidCostType", "balanceFix", "balanceVar"});

      result = (CostUnitReportBalance[]) select.select();

    } catch (Exception e) {
      LOGGER.debug("Error: ", e);
      // A failure is only printed and not rethrown, so the caller receives an empty array and
      // cannot tell it apart from "no data".
      ExceptionMapper.printException(e);
    }

    if (result == null) {
      result = new CostUnitReportBalance[] {};
    }

    return result;
  }
  
  /**
   * <Pre>
   * SQL query:<br/>
   * select   sum(amountdebit - amountcredit) as balance,
   * 			sum(quantitydebit - quantitycredit) as quantity,
   * 			oidCostCentre,
   *            oidcosttypebase
   * from       analysectcccubal_V
   * where      oidcompany = :oidcompany
   * and        oidplanvariant = :oidplanvariant
   * and        oidcosttypebase in (:oidcosttypebase)
   * and        oidcostcentre in (:oidcostcentre)
   * and        oidcostunit isnull
   * and        oidCurrency = :oidCurrency
   * and        oidcostingyear = :oidcostingyear
   * and        balancedate between :balancefrom and :balanceto
   * and        costingarea = :costingarea
   * group by   oidCostCentre, oidcosttypebase
   * </Pre>
   * 
   * @param oidCostCentres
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
   * @return analysectcccubal
   * @throws ApplicationException
   */
  public static CostCentreReportBalance[] getBalancesArraySelected(final String[] oidCostCentres, final String[] ctboids,
      final ICurrency currency, final CostingYear costingYear, final Date dateFrom, final Date dateTo,
      final CostingAreaType costingAreaType, final CostPlanVariant costPlanVariant, final String oidCostingCompany,
      final boolean isAllCostCentres, final boolean isAllCostUnits) {

    CostCentreReportBalance[] result = null;

    try {

      final Junction elements = Restrictions.conjunction();

      // The company is always restricted, so a null oidCostingCompany yields an equality against
      // null rather than no filter.
      elements.add(Restrictions.eq("oidCompany", oidCostingCompany));
      if (costPlanVariant != null) {
        elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
      }
      if (ctboids != null && ctboids.length > 0) {
        elements.add(Restrictions.in("oidcosttypebase", ctboids));
      }
      // A null or empty centre array means every row that has a cost centre.
      if (oidCostCentres != null && oidCostCentres.length > 0) {
        elements.add(Restrictions.in("oidcostcentre", oidCostCentres));
      } else {
        elements.add(Restrictions.isNotNull("oidcostcentre")); // all cost centres
      }
      // Only when both "all" flags are set are rows tied to a cost unit excluded, leaving pure
      // cost centre balances. Otherwise unit-level rows are summed into the centre totals as well.
      if (isAllCostCentres && isAllCostUnits) {
        elements.add(Restrictions.isNull("oidcostunit"));
      }
      elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));

      // A null costingYear drops the year filter, so only the date range limits the period.
      if (costingYear != null) {
        elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
      }
      elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
      elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
      // costingAreaType is not null-checked here. Its SQL value is what the costingarea column is
      // compared with.
      elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));

      SelectGenerator select = null;
      select = new SelectGenerator("analysectcccubal_V", new String[] {
          "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidCostCentre", "oidcosttypebase",
          "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"}, null, elements, new String[] {
          "oidCostCentre", "oidcosttypebase"}, false, CostCentreReportBalance.class, new String[] {
          "balance", "quantity", "oidCostCentre", "oidCostType", "balanceFix", "balanceVar"});

      // Grouped by cost centre and cost type base. With the isNull unit filter absent, one
      // centre's figures may include several cost units.
      result = (CostCentreReportBalance[]) select.select();

    } catch (Exception e) {
      LOGGER.debug("Error: ", e);
      throw ExceptionMapper.makeApplicationException(e);
    }

    if (result == null) {
      result = new CostCentreReportBalance[] {};
    }

    return result;
  }
 
  
}
