package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreSumBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitSumBalance;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costtypebase.ICostTypeBase;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.mapper.CostingAreaTypeMapper;
import com.dravodor.costing.base.persistency.costsctcccu.CostsctcccuContainer;
import com.dravodor.costing.base.persistency.costsctcccu.ICostsctcccuDao;
import com.dravodor.framework.domain.balance.Balance;
import com.dravodor.framework.domain.balance.BalancePersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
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

    private static ICostsctcccuDao dao;

    private final static int MAX_SELECT_IN = 999;

    /**
     * These lists are filled by getBalancesContainer while it resolves a costing group. The batch
     * loop reads them, and they are emptied when the results have been collected.
     */
    private final List<String> oidCostCentreList = new LinkedList<String>();

    private final List<String> oidCostUnitList = new LinkedList<String>();

    static {
        // The DAO is fetched once, when the class loads, from the application context.
        dao = (ICostsctcccuDao) UtilitiesManager.getApplicationContext().getBean("costsctcccuDao");
    }

    private static CostingSplitKstKtrKoaBalancePersistencyManager impl;

    private CostingSplitKstKtrKoaBalancePersistencyManager() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized CostingSplitKstKtrKoaBalancePersistencyManager getInstance() {
        if (impl == null) {
            impl = new CostingSplitKstKtrKoaBalancePersistencyManager();
        }
        return impl;
    }

    /**
     * The key order is fixed: currency, cost centre, cost unit, cost type, costing year, costing
     * area, plan variant. Domain IDs built in any other order would match no row or the wrong row.
     */
    protected Criterion getDomainFilter(Balance balance) {
        String[] keys = balance.getDomainID().getKeys();
        return Restrictions.conjunction(new Criterion[]{
                Restrictions.eq("oidcurrency", keys[0]),
                Restrictions.eq("oidcostcentre", keys[1]),
                Restrictions.eq("oidcostunit", keys[2]),
                Restrictions.eq("oidcosttypebase", keys[3]),
                Restrictions.eq("oidcostingyear", keys[4]),
                Restrictions.eq("costingarea", keys[5]),
                Restrictions.eq("oidplanvariant", keys[6])
        });
    }

    public void load(CostingSplitKstKtrKoaBalance b) {
        CostsctcccuContainer container = null;
        try {
            if (b.hasObjectid()) {
                container = dao.getRowByObjectID(b.getObjectid());
            } else {
                // Without an object id or a domain key, the row cannot be located.
                if (b.getDomainID() == null) {
                    throw ExceptionMapper.makeApplicationException("object has no domainkey");
                }
                // Looked up by domain key when there is no object id. If several rows match, the
                // first row returned is used.
                CostsctcccuContainer[] containers = dao.getRows(null, this.getDomainFilter(b));
                if (containers.length > 0) {
                    container = containers[0];
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // When no row exists, the balance starts from initialised totals instead of failing.
        if (container == null) {
            b.initTotals();
        } else {
            fillKstKtrKoaBalance(b, container);
        }
    }

    protected void insert(Balance balance) {
        try {
            CostingSplitKstKtrKoaBalance b = (CostingSplitKstKtrKoaBalance) balance;
            CostsctcccuContainer container = dao.getInitializedInstance();

            if (LOGGER.isDebugEnabled()) {
                LOGGER.debug("Costing area:{},Company: {},OIDPlanVariant:{},{}Costing year:{},Currency:{},Cost type:{},{}Cost centre:{},Cost unit:{}", container.costingarea, container.oidcompany == null ? "null" : container.oidcompany, container.oidplanvariant == null ? "null" : container.oidplanvariant, System.lineSeparator(),
                        container.oidcostingyear == null ? "null" : container.oidcostingyear, container.oidcurrency == null ? "null" : container.oidcurrency,
                        container.oidcosttypebase == null ? "null" : container.oidcosttypebase, System.lineSeparator(),
                        container.oidcostcentre == null ? "null" : container.oidcostcentre, container.oidcostunit == null ? "null" : container.oidcostunit);
            }
            fillContainer(container, b);
            // The row is inserted under the session user. The generated object id, timestamp,
            // version and last user are then copied back into the balance so that later saves
            // address this row.
            container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
            b.setLastuser(container.getLastUserid());
            b.setObjectid(container.getObjectid());
            b.setTimestamp(container.getObjectTS());
            b.setVersion(container.getVersion());
            // The new row already holds the start values, so the flag is cleared to keep the next
            // save from rewriting them.
            b.setAbsolutValuesUnchanged();

        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    protected void saveImpl(Balance b) {
        CostingSplitKstKtrKoaBalance nab = (CostingSplitKstKtrKoaBalance) b;
        // Only the start amounts and start quantities are written on save, and only when they have
        // changed. The difference values are not written by this method.
        if (nab.absolutValuesChanged()) {
            try {
                CostskstktrkbalPersistencyAppl.updateStartBalances(nab.getObjectid(),
                        nab.getStartAmountDebit(),
                        nab.getStartAmountCredit(),
                        nab.getStartQuantityDebit(),
                        nab.getStartQuantityCredit());
            } catch (Exception e) {
                throw ExceptionMapper.makeApplicationException(e);
            }
            // Reset the flag after writing so that a repeated save does not issue the same update
            // again.
            nab.setAbsolutValuesUnchanged();
        }
    }

    private static void fillKstKtrKoaBalance(CostingSplitKstKtrKoaBalance p, CostsctcccuContainer container) {
        p.setVersion(container.getVersion());
        p.setTimestamp(container.getObjectTS());
        p.setLastuser(container.getLastUserid());
        p.setObjectid(container.getObjectid());
        // Only these ten values are read back. The variable values and the fixed start values
        // written by fillContainer are not loaded here.
        p.setData(
                container.amountdebit,
                container.amountcredit,
                container.quantitydebit,
                container.quantitycredit,
                container.startamountdebit,
                container.startamountcredit,
                container.startquantdebit,
                container.startquantcredit,
                container.amountdebitfix,
                container.amountcreditfix);
    }

    private static void fillContainer(CostsctcccuContainer container, CostingSplitKstKtrKoaBalance p) {
        String oidCostCentreBase = null;
        if (p.getCostCentreBase() != null) {
            oidCostCentreBase = p.getCostCentreBase().getObjectid();
        }
        String oidCostUnit = null;
        if (p.getCostUnit() != null) {
            oidCostUnit = p.getCostUnit().getObjectid();
        }

        String oidPlanVariant = null;
        if (p.getCostPlanVariant() != null) {
            LOGGER.debug(" vlog oidPlanVariant != null");
            oidPlanVariant = p.getCostPlanVariant().getObjectid();

        }

        String oidCompany = null;
        // A costing year without a company leaves oidcompany null.
        if (p.getCostingYear().getCompany() != null) {
            oidCompany = p.getCostingYear().getCompany().getObjectid();
        }

        container.oidcompany = oidCompany;
        container.oidcostcentre = oidCostCentreBase;
        container.oidcostunit = oidCostUnit;
        container.oidcosttypebase = p.getCostTypeBase().getObjectid();
        container.oidcostingyear = p.getCostingYear().getObjectid();
        container.oidcurrency = p.getCurrency().getObjectid();

        // A balance without a costing area type is stored as ACTUAL.
        if (p.getCostingAreaType() == null) {
            container.costingarea = PersistableEnumUtils.toPersistentValue(CostingAreaType.ACTUAL);
        } else {
            container.costingarea = PersistableEnumUtils.toPersistentValue(p.getCostingAreaType());
        }

        container.amountdebit = p.getDifferenceAmountDebit();
        container.amountcredit = p.getDifferenceAmountCredit();
        container.quantitydebit = p.getDifferenceQuantityDebit();
        container.quantitycredit = p.getDifferenceQuantityCredit();
        container.startamountdebit = p.getStartAmountDebit();
        container.startamountcredit = p.getStartAmountCredit();
        container.startquantdebit = p.getStartQuantityDebit();
        container.startquantcredit = p.getStartQuantityCredit();

        container.amountdebitfix = p.getDifferenceAmountDebitFix();
        container.amountcreditfix = p.getDifferenceAmountCreditFix();
        container.startamoundebitfix = p.getStartAmountDebitFix();
        container.startamoucreditfix = p.getStartAmountCreditFix();

        container.amountdebitvar = p.getDifferenceAmountDebitVar();
        container.amountcreditvar = p.getDifferenceAmountCreditVar();
        container.startamoundebitvar = p.getStartAmountDebitVar();
        container.startamoucreditvar = p.getStartAmountCreditVar();

        // The currency type is always written as 0.
        container.currencytype = 0;

        container.setObjectid(p.getObjectid());


        // The previous ids hold the numeric form of the oid, or -1 when there is no cost centre.
        // The same applies to the cost unit and plan variant below, so these columns are never
        // null.
        if (oidCostCentreBase != null) {
            container.costcentreprevid = BigDecimalMapper.toBigDecimal(oidCostCentreBase);
        } else {
            container.costcentreprevid = BigDecimalMapper.toBigDecimal("-1");
        }

        if (oidCostUnit != null) {
            container.costunitprevid = BigDecimalMapper.toBigDecimal(oidCostUnit);
        } else {
            container.costunitprevid = BigDecimalMapper.toBigDecimal("-1");
        }

        container.oidplanvariant = oidPlanVariant;

        // The plan variant previous id is kept as a string, with "-1" when there is no variant.
        if (oidPlanVariant != null) {
            container.planvariantprevid = p.getCostPlanVariant().getObjectid();
        } else {
            container.planvariantprevid = "-1";
        }
    }

    /**
     * The cost centre, cost unit and plan variant may each be null and are then passed on as null
     * oids. The cost type and costing year must not be null.
     */
    public ICurrency[] getUsedCurrencies(CostCentreBase kst, CostUnit ktr, CostTypeBase koa, CostingYear costingYear, CostingAreaTypeEnum costingAreaType, CostPlanVariant costPlanVariant) {
        try {

            String oidCostPlanVariant = null;
            if (costPlanVariant != null) {
                oidCostPlanVariant = costPlanVariant.getObjectid();
            }

            String oidCostCentreBase = null;
            if (kst != null) {
                oidCostCentreBase = kst.getObjectid();
            }
            String oidCostUnit = null;
            if (ktr != null) {
                oidCostUnit = ktr.getObjectid();
            }
            return CostskstktrkbalPersistencyAppl.getUsedCurrencies(oidCostCentreBase, oidCostUnit, koa.getObjectid(), costingYear.getObjectid(), costingAreaType, oidCostPlanVariant);
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    public CostsctcccuContainer[] getBalancesContainer(
            ICostTypeBase[] costType,
            CostCentreBase costCentre,
            CostUnit costUnit,
            CostingYear costingYear,
            ICurrency currency,
            CostingAreaTypeEnum costingAreaType,
            CostPlanVariant costPlanVariant,
            String oidCostingGroup,
            boolean isCostCentre) {

        boolean isGroupVariantCostCentre = false;
        boolean isGroupVariantCostUnit = false;

        Junction elements = Restrictions.conjunction();

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("SQL 1.57 Function 8.0 getBalancesContainer() -> returns CostsctcccuContainer ");
        }
        // An empty cost type array returns an empty result without querying.
        if (costType.length == 0) {
            return new CostsctcccuContainer[0];
        }
        String oidcostcentres = "";
        String oidcostunits = "";
        if (oidCostingGroup != null) {
            if (isCostCentre) {
                isGroupVariantCostCentre = true;
                CostCentreBase[] costCentresBase = null;
                List<CostCentreBase> allcostcentres = new ArrayList<CostCentreBase>();
                CostCentreBase.getAllCostCentresUnderGroup(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup), allcostcentres);
                // Members found below the group and the group's direct items are both added to the
                // list that is queried.
                CostCentreBase[] costCentresParentDirectItems = CostCentreBase.getCostCentres(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup), true);
                allcostcentres.addAll(Arrays.asList(costCentresParentDirectItems));
                costCentresBase = new CostCentreBase[allcostcentres.size()];
                allcostcentres.toArray(costCentresBase);
                if (costCentresBase.length > 0) {
                    for (int j = 0; j < costCentresBase.length; j++) {
                        if (j > 0) {
                            oidcostcentres = oidcostcentres + ",";
                        }
                        oidcostcentres = oidcostcentres + costCentresBase[j].getObjectid();
                        oidCostCentreList.add(costCentresBase[j].getObjectid());
                    }
                }
                // A group with no cost centres returns null, not an empty array. Callers must
                // handle null.
                if (costCentresBase.length == 0) {
                    CostsctcccuContainer[] containers = null;
                    return containers;
                }
            } else {
                isGroupVariantCostUnit = true;
                CostUnit[] costUnitBase = null;
                List<CostUnit> allcostcentres = new ArrayList<CostUnit>();
                CostUnit.getAllCostUnitsUnderGroup(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup), allcostcentres);
                CostUnit[] costCentresParentDirectItems = CostUnit.getCostUnits(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup));
                allcostcentres.addAll(Arrays.asList(costCentresParentDirectItems));
                costUnitBase = new CostUnit[allcostcentres.size()];
                allcostcentres.toArray(costUnitBase);
                if (costUnitBase.length > 0) {
                    for (int j = 0; j < costUnitBase.length; j++) {
                        if (j > 0) {
                            oidcostunits = oidcostunits + ",";
                        }
                        oidcostunits = oidcostunits + costUnitBase[j].getObjectid();
                        oidCostUnitList.add(costUnitBase[j].getObjectid());
                    }
                }
                // A group with no cost units also returns null.
                if (costUnitBase.length == 0) {
                    CostsctcccuContainer[] containers = null;
                    return containers;
                }
            }
        }

        String oidCostCentreBase = null;
        if (costCentre != null) {
            oidCostCentreBase = costCentre.getObjectid();
        }
        String oidCostUnit = null;
        if (costUnit != null) {
            oidCostUnit = costUnit.getObjectid();
        }

        if (!StringMapper.isNullString(oidcostcentres) && !isGroupVariantCostCentre) {
            elements.add(Restrictions.in("oidcostcentre", oidcostcentres.split(",")));
        }

        if (!StringMapper.isNullString(oidcostunits) && !isGroupVariantCostUnit) {
            elements.add(Restrictions.in("oidcostunit", oidcostunits.split(",")));
        }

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
            CostsctcccuContainer[] containers = null;
            // With a costing group, the cost centre or cost unit oids are queried in batches.
            // Without one, a single query uses only the shared filters.
            if (isGroupVariantCostCentre || isGroupVariantCostUnit) {
                int counter = 0;
                List<CostsctcccuContainer> returnList = new ArrayList<CostsctcccuContainer>();

                Iterator<String> costCentreOrCostUnitIterator = null;
                if (isGroupVariantCostCentre) {
                    costCentreOrCostUnitIterator = oidCostCentreList.iterator();
                } else {
                    costCentreOrCostUnitIterator = oidCostUnitList.iterator();
                }

                // query in batches of at most MAX_SELECT_IN oids per IN clause
                StringBuffer oidBuffer = new StringBuffer();
                while (costCentreOrCostUnitIterator.hasNext()) {
                    String oid = costCentreOrCostUnitIterator.next();
                    oidBuffer.append(oid);
                    counter++;

                    // Keep adding oids until 999 have been collected or the iterator runs out,
                    // then run one query for the batch. For example, 2100 oids give three queries:
                    // 999, 999 and 102 oids. Each IN list stays at or below MAX_SELECT_IN.
                    if (((counter % MAX_SELECT_IN) != 0) && costCentreOrCostUnitIterator.hasNext()) {
                        if (costCentreOrCostUnitIterator.hasNext()) {
                            oidBuffer.append(',');
                        }
                        continue;
                    }

                    // Each batch query is the shared filters AND the IN list for this batch. The
                    // shared `elements` junction is reused for every batch and is never changed
                    // here.
                    Junction elementsWithItems = Restrictions.conjunction();

                    Junction elementsOids = Restrictions.conjunction();
                    if (isGroupVariantCostCentre) {
                        elementsOids.add(Restrictions.in("oidcostcentre", oidBuffer.toString().split(",")));
                    } else {
                        elementsOids.add(Restrictions.in("oidcostunit", oidBuffer.toString().split(",")));
                    }

                    elementsWithItems.add(elements);

                    elementsWithItems.add(elementsOids);

                    CostsctcccuContainer[] containerBuffer = dao.getRows(null, elementsWithItems);

                    returnList.addAll(Arrays.asList(containerBuffer));
                    // Reset the counter and the buffer together. Otherwise the next batch would
                    // carry over oids or stop at the wrong size.
                    counter = 0;
                    oidBuffer.setLength(0);
                }
                containers = new CostsctcccuContainer[returnList.size()];
                returnList.toArray(containers);
                returnList.clear();
                // The oid lists are instance fields of the singleton, so they keep their contents
                // between calls until they are cleared here. This clearing happens only at the end
                // of the batch path.
                oidCostCentreList.clear();
                oidCostUnitList.clear();

                return containers;
            } else {
                containers = dao.getRows(null, elements);
                return containers;
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    public static CostCentreSumBalance[] getSecondaryCostCentreCostUnitBalancesWithMaxSelectInAreasCCSumBalance(
            String oidCostCentres,
            String oidCostUnits,
            String[] ctboids,
            ICurrency currency,
            CostingYear costingYear,
            Date dateFrom,
            Date dateTo,
            CostingAreaType costingAreaType,
            CostPlanVariant costPlanVariant) {

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("SQL 1.57 Function 16.0 CostCentreCostUnitSumBalance() -> returns getSecondaryCostCentreCostUnitBalancesWithMaxSelectInAreasCCSumBalance[] ");
            LOGGER.debug("Parameters: oidCostCentres :{},  oidCostUnits : {}, ctboids.length= {}, currency:{} , koreyear: {}, dateFrom: {}, dateTo: {}, costingAreaType: {}, costPlanVariant: {} ",
                    oidCostCentres, oidCostUnits, ctboids.length, currency.getObjectid(), costingYear.getObjectid(), DateMapper.toString(dateFrom), DateMapper.toString(dateTo),
                    costingAreaType, ((costPlanVariant == null) ? null : costPlanVariant.getObjectid()));
        }

        Junction elements = Restrictions.conjunction();
        // A null or empty oid string adds no cost centre filter, so the sums then include every
        // cost centre.
        if (oidCostCentres != null && !oidCostCentres.equals("")) {
            elements.add(Restrictions.in("oidCostCentre", oidCostCentres.split(",")));
        }
        if (costPlanVariant != null) {
            // This splits a single object id, which gives a one-element IN list.
            elements.add(Restrictions.in("oidPlanVariant", costPlanVariant.getObjectid().split(",")));
        }
        if (ctboids != null && ctboids.length > 0) {
            elements.add(Restrictions.in("oidcosttypebase", ctboids));
        }
        elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
        elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
        elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
        elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));

        // The costing area filter is applied only with a plan variant or for TARGET. In every
        // other case the sums cover all costing areas.
        if (costPlanVariant != null || costingAreaType == CostingAreaType.TARGET) {
            elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
        }

        CostCentreSumBalance[] result = null;

        try {
            // One row per cost centre, each holding the net debit minus credit in total, for the
            // fixed part and for the variable part. These are mapped into the m* fields in the
            // same order.
            SelectGenerator select = new SelectGenerator("analysectcccubal_V",
                    new String[]{
                            "Sum(amountdebit-amountcredit)",
                            "Sum(amountdebitfix-amountcreditfix)",
                            "Sum(amountdebitvar-amountcreditvar)",
                            "oidCostCentre"
                    },
                    null,
                    elements,
                    new String[]{"oidCostCentre"},
                    false,
                    CostCentreSumBalance.class,
                    new String[]{
                            "mBalance",
                            "mBalanceFix",
                            "mBalanceVar",
                            "mOidCostCentre"
                    });

            // Any query error is logged at debug level only, and the method returns an empty array
            // instead of throwing.
            result = (CostCentreSumBalance[]) select.select();
        } catch (Exception e) {
            LOGGER.debug("Error: ", e);
        }
        if (result == null) {
            result = new CostCentreSumBalance[0];
        }
        return result;
    }

    public static CostUnitSumBalance[] getSecondaryCostCentreCostUnitBalancesWithMaxSelectInAreasCUSumBalance(
            String oidCostUnits,
            String[] ctboids,
            ICurrency currency,
            CostingYear costingYear,
            Date dateFrom,
            Date dateTo,
            CostingAreaType costingAreaType,
            CostPlanVariant costPlanVariant) {
        Junction elements = Restrictions.conjunction();
        if (costPlanVariant != null) {
            elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
        }
        // A null or empty oid string adds no cost unit filter, so the sums then include every cost
        // unit.
        if (oidCostUnits != null && !oidCostUnits.equals("")) {
            elements.add(Restrictions.in("oidCostUnit", oidCostUnits.split(",")));
        }
        if (ctboids != null && ctboids.length > 0) {
            elements.add(Restrictions.in("oidcosttypebase", ctboids));
        }
        elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
        elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
        elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
        elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
        // Unlike the cost centre variant, the costing area is filtered only when a plan variant is
        // given. TARGET alone does not restrict it.
        if (costPlanVariant != null) {
            elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
        }

        CostUnitSumBalance[] result = null;
        try {
            // One row per cost unit holding the total, fixed and variable net balances, mapped to
            // the m* fields in column order.
            SelectGenerator select = new SelectGenerator("analysectcccubal_V",
                    new String[]{
                            "Sum(amountdebit-amountcredit)",
                            "Sum(amountdebitfix-amountcreditfix)",
                            "Sum(amountdebitvar-amountcreditvar)",
                            "oidCostUnit"
                    },
                    null,
                    elements,
                    new String[]{"oidCostUnit"},
                    false,
                    CostUnitSumBalance.class,
                    new String[]{
                            "mBalance",
                            "mBalanceFix",
                            "mBalanceVar",
                            "mOidCostUnit"
                    });
            // Errors are logged at debug level only, and the method then returns an empty array.
            result = (CostUnitSumBalance[]) select.select();
        } catch (Exception e) {
            LOGGER.debug("Error: ", e);
        }
        if (result == null) {
            result = new CostUnitSumBalance[0];
        }
        return result;
    }
}
