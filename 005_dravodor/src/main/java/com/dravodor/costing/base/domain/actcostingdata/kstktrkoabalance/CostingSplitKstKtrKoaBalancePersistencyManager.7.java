package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitReportBalance;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingsetup.CostingConfig;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costtypebase.ICostTypeBase;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.mapper.CostingAreaTypeMapper;
import com.dravodor.costing.base.persistency.costsctcccu.CostsctcccuContainer;
import com.dravodor.costing.base.persistency.costsctcccu.ICostsctcccuDao;
import com.dravodor.framework.domain.balance.BalancePersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CostingSplitKstKtrKoaBalancePersistencyManager extends BalancePersistencyManager {
    private static Logger LOGGER = LoggerFactory.getLogger(CostingSplitKstKtrKoaBalancePersistencyManager.class
            .getName());

    private static ICostsctcccuDao dao = (ICostsctcccuDao) UtilitiesManager.
            getApplicationContext().getBean("costsctcccuDao");

    /**
     * Calculate report balances per cost unit and cost type from analysectcccubal_V.
     * If there are more cost units than the configured maximum for an IN clause, the
     * cost units are restricted by the given criterion and the result is filtered
     * using the OIDs afterwards.
     * 
     * @param oidCostCentres
     *          OIDs of cost centres (only logged)
     * @param oidCostUnits
     *          OIDs of cost units for which to find balances
     * @param currency
     *          desired currency
     * @param costingYear
     *          desired costing year
     * @param dateFrom
     *          balances from this date
     * @param dateTo
     *          balances to this date
     * @param costingAreaType
     *          desired costing area
     * @param costPlanVariant
     *          desired cost plan variant
     * @param isWithCarryOver
     *          if <code>true</code>, balances from previous years are included
     * @param acCriterionGT1000
     *          criterion selecting the cost units when there are too many for an IN clause
     * @return report balances of the cost units
     */
    public static CostUnitReportBalance[] getCostUnitReportBalancesAreasGT1000(
            String[] oidCostCentres, String[] oidCostUnits, ICurrency currency,
            CostingYear costingYear, Date dateFrom, Date dateTo,
            CostingAreaType costingAreaType, CostPlanVariant costPlanVariant,
            boolean isWithCarryOver, Criterion acCriterionGT1000) {

        List<CostUnitReportBalance> koaktrHashMapBalancesHelp = new ArrayList<>();
        CostUnitReportBalance[] result = null;
        try {

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("SQL 1.57 Function 11.0 getCostUnitReportBalancesAreasGT1000() -> returns CostUnitReportBalance[] ");

                LOGGER.debug("Parameters: oidCostCentres Länge :{} ", oidCostCentres == null ? "oidCostCentres == null" : oidCostCentres.length);
                LOGGER.debug("Parameters: oidCostUnits Länge :{} ", oidCostUnits == null ? "oidCostUnits == null" : oidCostUnits.length);
                LOGGER.debug("Parameters: currency :{} ", currency == null ? "currency == null" : currency.getObjectid());
                LOGGER.debug("Parameters: koreyear :{} ", costingYear == null ? "oidCostUnits == null" : costingYear.getObjectid());
                LOGGER.debug("Parameters: Date from :{} ", dateFrom == null ? "oidCostUnits == null" : DateMapper.toString(dateFrom));
                LOGGER.debug("Parameters: Date until :{} ", dateTo == null ? "oidCostUnits == null" : DateMapper.toString(dateTo));
                LOGGER.debug("Parameters: CostingAreaType :{} ", costingAreaType == null ? "costingAreaType == null" : costingAreaType.toString());
                LOGGER.debug("Parameters: OIDPlanVariant :{} ", costPlanVariant == null ? "costPlanVariant.getObjectid() == null" : costPlanVariant.getObjectid());

            }

            int MAX_SELECT_IN_FROM_CONFIG = 999;
            // The config value replaces the 999 default unconditionally; the default only
            // documents the usual limit.
            MAX_SELECT_IN_FROM_CONFIG = CostingConfig.getMaxInForSQLStatement();

            boolean oidCostUnits1000 = false;
            // Exceeding the limit, e.g. 1500 OIDs against a limit of 999, switches to the
            // subquery-and-filter path below. The nested check repeats the outer condition, so its
            // else branch is never taken.
            if (oidCostUnits != null && oidCostUnits.length > MAX_SELECT_IN_FROM_CONFIG) {
                if (oidCostUnits.length > MAX_SELECT_IN_FROM_CONFIG) {
                    oidCostUnits1000 = true;
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(
                                "Statement Info : Number of CostUnits : {} greater {} ",
                                oidCostUnits.length, MAX_SELECT_IN_FROM_CONFIG);
                    }
                } else {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(
                                "Statement Info : Number of CostUnits : {} less {} ",
                                oidCostUnits.length, MAX_SELECT_IN_FROM_CONFIG);
                    }
                }
            }

            Junction elements = Restrictions.conjunction();
            // The IN clause is added only for 1 to MAX_SELECT_IN_FROM_CONFIG OIDs. An empty or
            // null array adds no cost unit restriction at all, so every cost unit matching the
            // other conditions is returned rather than none.
            if (oidCostUnits != null && oidCostUnits.length > 0
                    && oidCostUnits.length <= MAX_SELECT_IN_FROM_CONFIG) {
                elements.add(Restrictions.in("oidcostunit", oidCostUnits));
            }

            // Too many cost units for an IN clause: restrict them by a subquery instead
            if (acCriterionGT1000 != null) {
                // The subquery is added only when both the criterion is given and the OID count
                // exceeds the limit. With too many OIDs and a null criterion, no cost unit
                // restriction is applied and all cost units are read before filtering.
                if (oidCostUnits1000) {
                    Criterion subFilter1 = Subqueries.in("OIDCOSTUNIT", new SubSelect(
                            "SELECT OBJECTID FROM COSTUNITBASE_T", acCriterionGT1000));
                    elements.add(subFilter1);
                }
            }

            // Currency is required; a null currency fails here and is rethrown as an application
            // exception.
            elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
            // With carry-over, neither the costing year nor the lower date bound is applied, so
            // every balance up to dateTo is summed, including earlier years. dateFrom is then
            // ignored.
            if (isWithCarryOver == false) {
                if (costingYear != null) {
                    elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
                }
                elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
            }
            elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
            elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.
                    toSQLPropertyValue(costingAreaType)));
            if (costPlanVariant != null) {
                elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
            }

            // Amounts and quantities are summed as debit minus credit and grouped by cost unit and
            // cost type, so each result row is one cost unit and cost type pair. The last array
            // maps the selected columns in order onto the result bean properties.
            SelectGenerator select = new SelectGenerator("analysectcccubal_V",
                    new String[]{"Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidCostUnit", "oidcosttypebase", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"},
                    null, elements, new String[]{"oidCostUnit", "oidcosttypebase"}, false, CostUnitReportBalance.class,
                    new String[]{"balance", "quantity", "oidCostUnit", "oidCostType", "balanceFix", "balanceVar"});

            // The returned array is filtered by OID below only on the over-limit path.
            result = (CostUnitReportBalance[]) select.select();

            // Keep only the balances of the requested cost units
            if (oidCostUnits1000) {
                // Only reached when more OIDs were passed than the IN limit allows, so the query
                // above was narrowed by the subquery (or not at all) and may return other cost
                // units. Each row is kept if its OID matches any requested one; the inner break
                // keeps a row at most once even if an OID appears twice in the input.
                for (CostUnitReportBalance element : result) {
                    for (String oidCostUnit : oidCostUnits) {
                        if (element.getOid().equals(oidCostUnit)) {
                            koaktrHashMapBalancesHelp.add(element);
                            break;
                        }
                    }
                }
                CostUnitReportBalance[] resultFilterIt = new CostUnitReportBalance[koaktrHashMapBalancesHelp
                        .size()];
                koaktrHashMapBalancesHelp.toArray(resultFilterIt);

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(
                            "Statement Info : Variant 4 : ctboids1000 < border oidCostUnits1000 > {} ",
                            MAX_SELECT_IN_FROM_CONFIG
                    );
                    LOGGER.debug(
                            "Statement Info : Variant 4 : koaKtrCombinations = {} ",
                            resultFilterIt.length);
                }
                // Returning here skips the normal-path return below.
                return resultFilterIt;
            }
            else {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(
                            "Statement Info : Variant 5 : NORMAL STATEMENT < {} : KTRs = {} ",
                            MAX_SELECT_IN_FROM_CONFIG, result.length
                    );
                }
            }
            return result;

        } catch (Exception e) {
            // The exception is logged only at debug level and always rethrown as an application
            // exception.
            LOGGER.debug("Error: ", e);

            throw ExceptionMapper.makeApplicationException(e);
        }

    }

    /**
     * Calculate report balances per cost centre and cost type from analysectcccubal_V.
     * If there are more cost centres than the configured maximum for an IN clause, all
     * cost centres are read and the result is filtered using the OIDs afterwards.
     * 
     * @param oidCostCentres
     *          OIDs of cost centres for which to find balances
     * @param oidCostUnits
     *          OIDs of cost units (only logged)
     * @param currency
     *          desired currency
     * @param costingYear
     *          desired costing year
     * @param dateFrom
     *          balances from this date
     * @param dateTo
     *          balances to this date
     * @param costingAreaType
     *          desired costing area
     * @param costPlanVariant
     *          desired cost plan variant
     * @param isWithCarryOver
     *          if <code>true</code>, balances from previous years are included
     * @return report balances of the cost centres
     */
    public static CostCentreReportBalance[] getCostCentreReportBalancesAreasGT1000(
            String[] oidCostCentres, String[] oidCostUnits, ICurrency currency,
            CostingYear costingYear, Date dateFrom, Date dateTo,
            CostingAreaType costingAreaType, CostPlanVariant costPlanVariant,
            boolean isWithCarryOver) {

        List<CostCentreReportBalance> koaktrHashMapBalancesHelp = new ArrayList<>();
        CostCentreReportBalance[] result = null;
        try {

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("SQL 1.57 Function 11.0 getCostCentreReportBalancesAreasGT1000() -> returns CostCentreReportBalance[] ");

                LOGGER.debug("Parameters: oidCostCentres Länge :{} ", oidCostCentres == null ? "oidCostCentres == null" : oidCostCentres.length);
                LOGGER.debug("Parameters: oidCostUnits Länge :{} ", oidCostUnits == null ? "oidCostUnits == null" : oidCostUnits.length);
                LOGGER.debug("Parameters: currency :{} ", currency == null ? "currency == null" : currency.getObjectid());
                LOGGER.debug("Parameters: koreyear :{} ", costingYear == null ? "oidCostCentres == null" : costingYear.getObjectid());
                LOGGER.debug("Parameters: Date from :{} ", dateFrom == null ? "oidCostCentres == null" : DateMapper.toString(dateFrom));
                LOGGER.debug("Parameters: Date until :{} ", dateTo == null ? "oidCostCentres == null" : DateMapper.toString(dateTo));
                LOGGER.debug("Parameters: CostingAreaType :{} ", costingAreaType == null ? "costingAreaType == null" : costingAreaType.toString());
                LOGGER.debug("Parameters: OIDPlanVariant :{} ", costPlanVariant == null ? "costPlanVariant.getObjectid() == null" : costPlanVariant.getObjectid());

            }

            int MAX_SELECT_IN_FROM_CONFIG = 999;
            MAX_SELECT_IN_FROM_CONFIG = CostingConfig.getMaxInForSQLStatement();

            boolean oidCostCentres1000 = false;
            // The nested check repeats the outer condition, so the else branch is never taken.
            if (oidCostCentres != null && oidCostCentres.length > MAX_SELECT_IN_FROM_CONFIG) {
                if (oidCostCentres.length > MAX_SELECT_IN_FROM_CONFIG) {
                    oidCostCentres1000 = true;
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(
                                "Statement Info : Number of CostCentres : {} greater {} ",
                                oidCostCentres.length, MAX_SELECT_IN_FROM_CONFIG);
                    }
                } else {
                    if (LOGGER.isDebugEnabled()) {
                        LOGGER.debug(
                                "Statement Info : Number of CostCentres : {} less {} ",
                                oidCostCentres.length, MAX_SELECT_IN_FROM_CONFIG);
                    }
                }
            }

            Junction elements = Restrictions.conjunction();
            // Same IN limit rule as for cost units: an empty or null array, or one above the
            // limit, adds no cost centre restriction. Above the limit there is no subquery, so all
            // cost centres are read and filtered afterwards.
            if (oidCostCentres != null && oidCostCentres.length > 0
                    && oidCostCentres.length <= MAX_SELECT_IN_FROM_CONFIG) {
                elements.add(Restrictions.in("oidcostcentre", oidCostCentres));
            }

            elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
            // Without carry-over, both the year and dateFrom restrict the rows; with carry-over
            // only dateTo does.
            if (costingYear != null && isWithCarryOver == false) {
                elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
            }
            if (isWithCarryOver == false) {
                elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
            }
            elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
            elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.
                    toSQLPropertyValue(costingAreaType)));
            if (costPlanVariant != null) {
                elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
            }

            SelectGenerator select = new SelectGenerator("analysectcccubal_V",
                    new String[]{"Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidCostCentre", "oidcosttypebase", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"},
                    null, elements, new String[]{"oidCostCentre", "oidcosttypebase"}, false, CostCentreReportBalance.class,
                    new String[]{"balance", "quantity", "oidCostCentre", "oidCostType", "balanceFix", "balanceVar"});

            result = (CostCentreReportBalance[]) select.select();

            // Keep only the balances of the requested cost centres
            if (oidCostCentres1000) {
                // Keeps each row whose cost centre OID is among the requested ones; break prevents
                // a row being added twice for duplicate OIDs.
                for (CostCentreReportBalance element : result) {
                    for (String oidCostCentre : oidCostCentres) {
                        if (element.getOid().equals(oidCostCentre)) {
                            koaktrHashMapBalancesHelp.add(element);
                            break;
                        }
                    }
                }
                CostCentreReportBalance[] resultFilterIt = new CostCentreReportBalance[koaktrHashMapBalancesHelp
                        .size()];
                koaktrHashMapBalancesHelp.toArray(resultFilterIt);

                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(
                            "Statement Info : Variant 4 : ctboids1000 < border oidCostCentres1000 > {} ",
                            MAX_SELECT_IN_FROM_CONFIG
                    );
                    LOGGER.debug(
                            "Statement Info : Variant 4 : koaKstCombinations = {} ",
                            resultFilterIt.length);
                }
                return resultFilterIt;
            }
            else {
                if (LOGGER.isDebugEnabled()) {
                    LOGGER.debug(
                            "Statement Info : Variant 5 : NORMAL STATEMENT < {} : KSTs = {} ",
                            MAX_SELECT_IN_FROM_CONFIG, result.length
                    );
                }
            }
            return result;

        } catch (Exception e) {
            LOGGER.debug("Error: ", e);

            throw ExceptionMapper.makeApplicationException(e);
        }

    }

    /**
     * Reads the containers with the given parameters.
     * 
     * @param costType
     *          cost types of interest
     * @param costCentre
     *          cost centre or null if not set
     * @param costUnit
     *          cost unit or null if not set
     * @param costingYear
     *          costing year of interest
     * @param currency
     *          currency of interest
     * @param costingAreaType
     *          costing area of interest
     * @param costPlanVariant
     *          costing plan variant or null if not set
     * @param costCentresBasesArray
     *          cost centres to restrict to
     * @param costUnitsBaseArray
     *          cost units to restrict to
     * @return read containers
     */
    public CostsctcccuContainer[] getBalancesContainerCCandCU(ICostTypeBase[] costType,
            CostCentreBase costCentre, CostUnit costUnit, CostingYear costingYear,
            ICurrency currency, CostingAreaTypeEnum costingAreaType,
            CostPlanVariant costPlanVariant, CostCentreBase[] costCentresBasesArray,
            CostUnit[] costUnitsBaseArray) {
        // No cost types gives an empty result without a query. The cost types themselves are never
        // added to the filter below, so a non-empty array only enables the query.
        if (costType.length == 0) {
            return new CostsctcccuContainer[0];
        }
        String oidCostCentreBase = null;
        if (costCentre != null) {
            oidCostCentreBase = costCentre.getObjectid();
        }
        String oidCostUnit = null;
        if (costUnit != null) {
            oidCostUnit = costUnit.getObjectid();
        }

        String[] costunitOIDs = null;
        String[] costcentreOIDs = null;
        // Both arrays must be non-null; each element must be non-null to read its OID.
        costcentreOIDs = new String[costCentresBasesArray.length];
        for (int i = 0; i < costCentresBasesArray.length; i++) {
            costcentreOIDs[i] = costCentresBasesArray[i].getObjectid();
        }
        costunitOIDs = new String[costUnitsBaseArray.length];
        for (int i = 0; i < costUnitsBaseArray.length; i++) {
            costunitOIDs[i] = costUnitsBaseArray[i].getObjectid();
        }

        Junction elements = Restrictions.conjunction();
        // The lists give IN restrictions and the single cost centre or unit adds an equality on
        // the same column; both are combined with AND, so a single value outside the list yields
        // no rows.
        if (costcentreOIDs != null && costcentreOIDs.length > 0) {
            elements.add(Restrictions.in("oidcostcentre", costcentreOIDs));
        }
        if (costunitOIDs != null && costunitOIDs.length > 0) {
            elements.add(Restrictions.in("oidcostunit", costunitOIDs));
        }
        // Costing year and currency are required; null fails before the try block and is not
        // wrapped.
        elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
        if (costCentre != null) {
            elements.add(Restrictions.eq("oidcostcentre", oidCostCentreBase));
        }
        if (costUnit != null) {
            elements.add(Restrictions.eq("oidcostunit", oidCostUnit));
        }
        elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
        elements.add(Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)));
        if (costPlanVariant != null) {
            elements.add(Restrictions.eq("oidplanvariant", costPlanVariant.getObjectid()));
        }

        try {
            // Every failure from the DAO is rethrown as an application exception.
            CostsctcccuContainer[] containers = dao.getRows(null, elements);
            return containers;
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    public static SumBalanceCostType[] getCostTypeSumBalance(String[] ctboids,
            ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo,
            CostingAreaTypeEnum costingAreaType, CostPlanVariant costPlanVariant,
            boolean isOnlyCostCentres, boolean isOnlyCostUnits) {
        Junction elements = Restrictions.conjunction();
        // Either flag limits rows to those booked on a cost centre or cost unit; both flags
        // together require both.
        if (isOnlyCostCentres) {
            elements.add(Restrictions.isNotNull("OIDCOSTCENTRE"));
        }
        if (isOnlyCostUnits) {
            elements.add(Restrictions.isNotNull("OIDCOSTUNIT"));
        }
        elements.add(Restrictions.eq("OIDCURRENCY", currency.getObjectid()));

        elements.add(Restrictions.eq("OIDCOSTINGYEAR", costingYear.getObjectid()));
        elements.add(Restrictions.ge("BALANCEDATE", DateMapper.toString(dateFrom)));
        elements.add(Restrictions.le("BALANCEDATE", DateMapper.toString(dateTo)));
        elements.add(Restrictions
                .eq("COSTINGAREA", CostingAreaTypeMapper.toString(costingAreaType)));
        // Without cost type OIDs no query is made and an empty array is returned, rather than a
        // sum over all cost types.
        if (ctboids != null && ctboids.length > 0) {
            elements.add(Restrictions.in("OIDCOSTTYPEBASE", ctboids));
            // Plan variant == null means ALL
            if (costPlanVariant != null) {
                elements.add(Restrictions.eq("OIDPLANVARIANT",
                        costPlanVariant.getObjectid()));
            }

            SumBalanceCostType[] result = null;
            try {
                // No group-by columns, so the sum over all matching rows comes back as a
                // single-row array.
                SelectGenerator select = new SelectGenerator("ANALYSECTCCCUBAL_V",
                        new String[] {"SUM(AMOUNTDEBIT-AMOUNTCREDIT)"}, null, elements,
                        null, false, SumBalanceCostType.class, new String[] {"mBalance"});

                result = (SumBalanceCostType[]) select.select();

            } catch (Exception e) {
                LOGGER.debug("Error: ", e);
            }

            if (result == null) {
                result = new SumBalanceCostType[0];
            }

            return result;
        } else {
            return new SumBalanceCostType[0];
        }
    }

}
