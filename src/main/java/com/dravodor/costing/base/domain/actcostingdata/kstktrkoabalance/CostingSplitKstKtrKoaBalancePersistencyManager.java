/*
 * Stores single cost-centre / cost-unit / cost-type balance rows and answers many aggregate
 * balance queries for costing. A lazily created singleton handles one balance at a time. load
 * finds the row by object id or by the seven-part domain key, insert and saveImpl write through
 * the shared static DAO, and fillContainer and fillKstKtrKoaBalance copy values between the
 * balance object and the DAO container. The static query methods each build a conjunction of
 * Restrictions and pass it to a SelectGenerator with the selected expressions, the group-by
 * columns, a result class and a parallel list of that class's field names. Where oid lists can
 * outgrow an IN clause, they are split into batches of 999 or 1000 and the per-batch rows are
 * concatenated. Some methods swallow query failures and return an empty array, while others
 * rethrow them as application exceptions.
 */
package com.dravodor.costing.base.domain.actcostingdata.kstktrkoabalance;

import com.branerix.igf.core.util.PersistableEnumUtils;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum;
import com.dravodor.costing.base.domain.actcostingdata.CostingAreaType;
import com.dravodor.costing.base.domain.actcostingdata.koabalance.CostTypeReportBalanceNew;
import com.dravodor.costing.base.domain.actcostingdata.kstgroupkoabalance.CostingGroupCostTypeSumBalance;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CostCentreSumBalance;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.CountBalanceKst;
import com.dravodor.costing.base.domain.actcostingdata.kstkoabalance.SumBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CostUnitSumBalance;
import com.dravodor.costing.base.domain.actcostingdata.ktrkoabalance.CountBalanceKtr;
import com.dravodor.costing.base.domain.analyse.settings.AnalyseSettingExceptionMapper;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costingcompany.CostingCompany;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroup;
import com.dravodor.costing.base.domain.costinghierarchy.CostingGroupPersistencyManager;
import com.dravodor.costing.base.domain.costingreport.ReportBalance;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingsetup.CostingConfig;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBasePersistencyManager;
import com.dravodor.costing.base.domain.costtypebase.ICostTypeBase;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.mapper.CostingAreaTypeMapper;
import com.dravodor.costing.base.persistency.costsctcccu.CostsctcccuContainer;
import com.dravodor.costing.base.persistency.costsctcccu.ICostsctcccuDao;
import com.dravodor.costing.base.servantimpl.AnalyseServantImpl;
import com.dravodor.framework.domain.balance.Balance;
import com.dravodor.framework.domain.balance.BalancePersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObjectUtils;
import com.dravodor.serverbase.persistency.SelectGenerator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Persistency manager for cost centre / cost unit / cost type balances. Every query reads the view
 * analysectcccubal_V and sums debit minus credit, so a positive sum means debits outweigh credits.
 *
 * Static queries over the view analysectcccubal_V that return debit-minus-credit sums of amount,
 * quantity, fixed and variable amount. Each query is grouped per cost unit or cost centre and per
 * cost type base.
 */
public final class CostingSplitKstKtrKoaBalancePersistencyManager extends BalancePersistencyManager {

    /**
     * Logger.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(CostingSplitKstKtrKoaBalancePersistencyManager.class.getName());

    /**
     * Shared by the singleton and all callers. It is assigned once in the static initialiser and
     * used by load, insert, getBalancesContainer and getBalancesContainerCCandCU to read and write
     * single balance rows as CostsctcccuContainer objects.
     */
    private static ICostsctcccuDao dao;

    /**
     * Largest number of oids that getBalancesContainer puts into one IN clause. The other batching
     * methods use the literal 999 or 1000, or a value read from CostingConfig, not this constant.
     */
    private final static int MAX_SELECT_IN = 999;

    static {
        // Runs once when the class is initialised, before any instance or static query can be
        // used, so the application context from UtilitiesManager must already be available then.
        // The bean is looked up by the name costsctcccuDao and cast to the DAO interface.
        dao = (ICostsctcccuDao) UtilitiesManager.getApplicationContext().getBean("costsctcccuDao");
    }

    /**
     * Holds the single instance once getInstance has created it; it stays null until the first
     * call.
     */
    private static CostingSplitKstKtrKoaBalancePersistencyManager impl;

    /**
     * Private so that instances come only from getInstance.
     */
    private CostingSplitKstKtrKoaBalancePersistencyManager() {
    }

    /**
     * Synchronized so that two threads making the first call at the same time can't both see null
     * and create two instances. Every later call returns the same object.
     */
    public static synchronized CostingSplitKstKtrKoaBalancePersistencyManager getInstance() {
        if (impl == null) {
            impl = new CostingSplitKstKtrKoaBalancePersistencyManager();
        }
        return impl;
    }

    /**
     * Builds the equality filter that picks one balance row by its domain key. The key positions
     * are fixed: 0 currency, 1 cost centre, 2 cost unit, 3 cost type base, 4 costing year, 5
     * costing area, 6 plan variant. The domain id must return its keys in exactly this order, and
     * a key array with fewer than seven entries throws ArrayIndexOutOfBoundsException.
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

    /**
     * Loads the stored values into the balance or, if no row exists, calls initTotals on it. A
     * balance that has an object id is read directly by that id. Otherwise its domain key must be
     * set and the first row matching getDomainFilter is taken. Any exception inside the try,
     * including the one for a missing domain key, is rethrown through
     * ExceptionMapper.makeApplicationException.
     */
    public void load(CostingSplitKstKtrKoaBalance b) {
        CostsctcccuContainer container = null;
        try {
            if (b.hasObjectid()) {
                container = dao.getRowByObjectID(b.getObjectid());
            } else {
                if (b.getDomainID() == null) {
                    throw ExceptionMapper.makeApplicationException("object has no domainkey");
                }
                // No ordering is passed, so if several rows match the domain filter, which one
                // comes first is up to the DAO. An empty result leaves container null.
                CostsctcccuContainer[] containers = dao.getRows(null, this.getDomainFilter(b));
                if (containers.length > 0) {
                    container = containers[0];
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A null container means no stored row was found. The balance is then set up by initTotals
        // and not filled from a row.
        if (container == null) {
            b.initTotals();
        } else {
            fillKstKtrKoaBalance(b, container);
        }
    }

    /**
     * Writes a new row for the balance. The DAO supplies an initialised container, fillContainer
     * copies keys and values into it, and after the insert the generated object id, timestamp,
     * version and last user are copied back. This keeps the in-memory balance in step with the
     * stored row.
     */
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
            // Copies the keys and every value column of the balance into the container before it
            // goes to dao.insert.
            fillContainer(container, b);
            // The current session's user code is passed as the acting user. The DAO returns the
            // stored container, and its generated fields are read back on the next lines.
            container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
            b.setLastuser(container.getLastUserid());
            b.setObjectid(container.getObjectid());
            b.setTimestamp(container.getObjectTS());
            b.setVersion(container.getVersion());
            // Marks the start values just written as saved, so a following saveImpl does not send
            // them a second time.
            b.setAbsolutValuesUnchanged();

        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Writes only changed start values. When absolutValuesChanged reports a change, the start
     * amount and start quantity debit and credit are updated for the row with the balance's object
     * id. The difference columns are not written here. The flag is cleared only after a successful
     * update, because a failure leaves the method through the rethrown exception first.
     */
    protected void saveImpl(Balance b) {
        CostingSplitKstKtrKoaBalance nab = (CostingSplitKstKtrKoaBalance) b;
        if (nab.absolutValuesChanged()) {
            try {
                // The row is addressed by object id alone, so the balance must already be stored;
                // a balance that was never inserted has no row to update.
                CostskstktrkbalPersistencyAppl.updateStartBalances(nab.getObjectid(),
                        nab.getStartAmountDebit(),
                        nab.getStartAmountCredit(),
                        nab.getStartQuantityDebit(),
                        nab.getStartQuantityCredit());
            } catch (Exception e) {
                throw ExceptionMapper.makeApplicationException(e);
            }
            nab.setAbsolutValuesUnchanged();
        }
    }

    /**
     * Copies the row's version, timestamp, last user and object id into the balance, then passes
     * ten stored values to setData in this order: amount debit and credit, quantity debit and
     * credit, their four start values, and the amountdebitfix and amountcreditfix columns.
     */
    private static void fillKstKtrKoaBalance(CostingSplitKstKtrKoaBalance p, CostsctcccuContainer container) {
        p.setVersion(container.getVersion());
        p.setTimestamp(container.getObjectTS());
        p.setLastuser(container.getLastUserid());
        p.setObjectid(container.getObjectid());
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

    /**
     * Maps a balance onto a DAO container for insertion. Cost centre, cost unit and plan variant
     * are optional: without one, the oid column stays null and its *previd column gets -1. Costing
     * year, cost type base and currency are dereferenced directly, so if any of them is null a
     * NullPointerException is thrown.
     */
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
        // The company comes from the costing year, not from the balance. A costing year without
        // company stores a null company oid.
        if (p.getCostingYear().getCompany() != null) {
            oidCompany = p.getCostingYear().getCompany().getObjectid();
        }

        container.oidcompany = oidCompany;
        container.oidcostcentre = oidCostCentreBase;
        container.oidcostunit = oidCostUnit;
        container.oidcosttypebase = p.getCostTypeBase().getObjectid();
        container.oidcostingyear = p.getCostingYear().getObjectid();
        container.oidcurrency = p.getCurrency().getObjectid();

        // A balance without costing area type is stored as CostingAreaType.ACTUAL. Both branches
        // convert the enum with PersistableEnumUtils.toPersistentValue.
        if (p.getCostingAreaType() == null) {
            container.costingarea = PersistableEnumUtils.toPersistentValue(CostingAreaType.ACTUAL);
        } else {
            container.costingarea = PersistableEnumUtils.toPersistentValue(p.getCostingAreaType());
        }

        // The plain amount and quantity columns take the balance's difference values, while the
        // start* columns take its start values. The fixed and variable amount groups below follow
        // the same split.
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

        // currencytype is set to 0 for every row inserted through this manager.
        container.currencytype = 0;

        container.setObjectid(p.getObjectid());


        // costcentreprevid is numeric, so the cost centre oid string is converted with
        // BigDecimalMapper. A missing cost centre is stored as the number -1, and the cost unit
        // follows the same pattern below.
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

        // Unlike the two ids above, planvariantprevid stays a string; the text -1 is written when
        // no plan variant is set.
        if (oidPlanVariant != null) {
            container.planvariantprevid = p.getCostPlanVariant().getObjectid();
        } else {
            container.planvariantprevid = "-1";
        }
    }

    /**
     * Returns the currencies for which balances exist for the given combination, delegating to
     * CostskstktrkbalPersistencyAppl. Cost centre, cost unit and plan variant may be null and are
     * then passed as null oids. The cost type and costing year are dereferenced and must be set.
     * Failures are rethrown as application exceptions.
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

    /**
     * Reads raw balance rows as DAO containers, not aggregates, for one costing year, currency and
     * costing area. Either a single cost centre or cost unit filters the rows, or oidCostingGroup
     * names a group. For a group, its cost centres (isCostCentre true) or cost units (false) are
     * collected and queried in batches of MAX_SELECT_IN oids. An empty costType array returns an
     * empty array before any lookup.
     */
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
        final List<String> oidCostCentreList = new LinkedList<String>();
        final List<String> oidCostUnitList = new LinkedList<String>();

        Junction elements = Restrictions.conjunction();

        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("SQL 1.57 Function 8.0 getBalancesContainer() -> returns CostsctcccuContainer ");
        }
        if (costType.length == 0) {
            return new CostsctcccuContainer[0];
        }
        String oidcostcentres = "";
        String oidcostunits = "";
        // When a group is given, its members are collected in two steps: first everything below
        // the group, then the group's direct members are appended to the same list.
        if (oidCostingGroup != null) {
            if (isCostCentre) {
                isGroupVariantCostCentre = true;
                CostCentreBase[] costCentresBase = null;
                List<CostCentreBase> allcostcentres = new ArrayList<CostCentreBase>();
                // getAllCostCentresUnderGroup fills the passed list. getCostCentres with true then
                // returns the group's direct cost centres, which are appended to it.
                CostCentreBase.getAllCostCentresUnderGroup(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup), allcostcentres);
                CostCentreBase[] costCentresParentDirectItems = CostCentreBase.getCostCentres(CostingGroupPersistencyManager.getCostingGroup(oidCostingGroup), true);
                allcostcentres.addAll(Arrays.asList(costCentresParentDirectItems));
                costCentresBase = new CostCentreBase[allcostcentres.size()];
                allcostcentres.toArray(costCentresBase);
                // Builds both a comma-joined string and a list of the member oids; the list drives
                // the batched queries further down.
                if (costCentresBase.length > 0) {
                    for (int j = 0; j < costCentresBase.length; j++) {
                        if (j > 0) {
                            oidcostcentres = oidcostcentres + ",";
                        }
                        oidcostcentres = oidcostcentres + costCentresBase[j].getObjectid();
                        oidCostCentreList.add(costCentresBase[j].getObjectid());
                    }
                }
                // A group with no cost centres returns null, not an empty array, so callers of
                // this method have to check for null.
                if (costCentresBase.length == 0) {
                    return null;
                }
            } else {
                // Cost unit branch: same two-step collection with getAllCostUnitsUnderGroup and
                // getCostUnits, but the direct-member lookup takes no boolean argument.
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
                // As with cost centres, a cost unit group without members returns null.
                if (costUnitBase.length == 0) {
                    return null;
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

        // Filters shared by the single and the group path: costing year, the optional single cost
        // centre and cost unit, currency, costing area converted by CostingAreaTypeMapper, and the
        // optional plan variant. They are kept in elements and ANDed with each batch's IN clause.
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
            // Group path. The member oids are appended to oidBuffer, and a query runs when
            // MAX_SELECT_IN oids have been collected or the last oid is reached. For 2000 members
            // this gives batches of 999, 999 and 2, so three DAO calls whose rows are
            // concatenated.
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

                    // The batch is not full and more oids follow, so a comma is added and
                    // collection continues. When the counter reaches a multiple of MAX_SELECT_IN,
                    // or this is the last oid, control falls through to the query.
                    if (((counter % MAX_SELECT_IN) != 0) && costCentreOrCostUnitIterator.hasNext()) {
                        if (costCentreOrCostUnitIterator.hasNext()) {
                            oidBuffer.append(',');
                        }
                        continue;
                    }

                    // A fresh conjunction for each batch keeps earlier IN clauses out of later
                    // queries. The shared elements is only read here and is not changed inside the
                    // loop.
                    Junction elementsWithItems = Restrictions.conjunction();

                    Junction elementsOids = Restrictions.conjunction();
                    if (isGroupVariantCostCentre) {
                        elementsOids.add(Restrictions.in("oidcostcentre", oidBuffer.toString().split(",")));
                    } else {
                        elementsOids.add(Restrictions.in("oidcostunit", oidBuffer.toString().split(",")));
                    }

                    elementsWithItems.add(elements);

                    elementsWithItems.add(elementsOids);

                    // Each batch returns the raw containers of its members that match the shared
                    // filters.
                    CostsctcccuContainer[] containerBuffer = dao.getRows(null, elementsWithItems);

                    returnList.addAll(Arrays.asList(containerBuffer));
                    // Resetting counter and emptying oidBuffer starts the next batch from zero, so
                    // the modulo test counts afresh.
                    counter = 0;
                    oidBuffer.setLength(0);
                }
                containers = new CostsctcccuContainer[returnList.size()];
                returnList.toArray(containers);
                returnList.clear();
                // The oid lists are local to this call and are cleared here once the batches have
                // been read.
                oidCostCentreList.clear();
                oidCostUnitList.clear();

                return containers;
            } else {
                // Without a group, one DAO query with the shared filters returns all matching
                // containers.
                containers = dao.getRows(null, elements);
                return containers;
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Sums total, fixed and variable debit-minus-credit amounts per cost centre over a period of
     * one costing year and currency. Cost centres, cost type bases and the plan variant are
     * optional filters. A failing query is logged at debug level only, and the caller gets an
     * empty array, not an exception.
     */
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
        // The comma-separated oids are split into the IN list without batching, unlike the *1000
        // methods further down.
        if (oidCostCentres != null && !oidCostCentres.equals("")) {
            elements.add(Restrictions.in("oidCostCentre", oidCostCentres.split(",")));
        }
        if (costPlanVariant != null) {
            // The plan variant's oid is split on commas and matched with IN. For a single oid this
            // works like equality.
            elements.add(Restrictions.in("oidPlanVariant", costPlanVariant.getObjectid().split(",")));
        }
        if (ctboids != null && ctboids.length > 0) {
            elements.add(Restrictions.in("oidcosttypebase", ctboids));
        }
        elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
        elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
        // The period bounds are DateMapper strings compared with ge and le, so both dateFrom and
        // dateTo are included.
        elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
        elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));

        // The costing area is restricted only when a plan variant is given or the area is TARGET.
        // Otherwise rows of every costing area that pass the other filters are summed together.
        if (costPlanVariant != null || costingAreaType == CostingAreaType.TARGET) {
            elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
        }

        CostCentreSumBalance[] result = null;

        try {
            // Each selected expression fills the field at the same position in the name list. The
            // three debit-minus-credit sums go to mBalance, mBalanceFix and mBalanceVar, and the
            // grouped oidCostCentre goes to mOidCostCentre. For a centre with rows debit 100 /
            // credit 30 and debit 0 / credit 20, mBalance is 50.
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

            result = (CostCentreSumBalance[]) select.select();
        } catch (Exception e) {
            // Only logged at debug level. result stays null and is replaced by an empty array
            // below, so a failed query looks the same as a query with no rows.
            LOGGER.debug("Error: ", e);
        }
        if (result == null) {
            result = new CostCentreSumBalance[0];
        }
        return result;
    }

    /**
     * Cost-unit counterpart of the per-cost-centre sum, grouped by oidCostUnit. Here the costing
     * area is restricted only together with a plan variant, with no TARGET case, and the plan
     * variant is matched by equality instead of IN.
     */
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
        // Without a plan variant, neither plan variant nor costing area limits the rows, so all
        // areas within the period are summed.
        if (costPlanVariant != null) {
            elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
        }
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
        // The costing area filter depends on the plan variant, so with costPlanVariant null the
        // costingAreaType argument has no effect.
        if (costPlanVariant != null) {
            elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
        }

        CostUnitSumBalance[] result = null;
        try {
            // Rows without a cost unit are not excluded and form their own group with a null oid,
            // because SQL groups null values together.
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
            result = (CostUnitSumBalance[]) select.select();
        } catch (Exception e) {
            LOGGER.debug("Error: ", e);
        }
        // A failed query leaves result null, so the caller receives an empty array, as with the
        // other sum queries.
        if (result == null) {
            result = new CostUnitSumBalance[0];
        }
        return result;
    }
   
   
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

      // Cost-unit sums like the previous method, but comma-separated cost centre and cost type
      // base oids can also restrict the rows, each skipped when null or empty. Rows are still
      // grouped only by cost unit, so the balances of all selected cost centres and cost types
      // fall into one sum per cost unit.
      Junction elements = Restrictions.conjunction();
      
      if (costPlanVariant != null)
      {
         elements.add(Restrictions.eq("oidPlanVariant",costPlanVariant.getObjectid()));
      }
      
      if (oidCostCentres != null && !oidCostCentres.equals(""))
      {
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
      elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
      elements.add (Restrictions.eq ("oidcostingyear", costingYear.getObjectid ()));
      elements.add (Restrictions.ge ("balanceDate", DateMapper.toString (dateFrom)));
      elements.add (Restrictions.le ("balanceDate", DateMapper.toString (dateTo)));
      
      // The costing area again restricts the rows only together with a plan variant; without one,
      // all areas are summed.
      if (costPlanVariant != null)
      {
         elements.add (Restrictions.eq ("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
      }
      
           
      CostUnitSumBalance[] result = null;
      
      try
      {
         // The four columns fill mBalance, mBalanceFix, mBalanceVar and mOidCostUnit in that
         // order.
         SelectGenerator select = new SelectGenerator ("analysectcccubal_V", new String[] { "Sum(amountdebit-amountcredit)", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)", "oidCostUnit" }, null, elements, new String[] {"oidCostUnit"}, false, CostUnitSumBalance.class, new String[] { "mBalance", "mBalanceFix", "mBalanceVar",  "mOidCostUnit" });
         result = (CostUnitSumBalance[]) select.select ();
      }
      catch (Exception e)
      {
         LOGGER.debug("Error: ", e);
      }
      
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
      // Returns one row per combination of cost type base, cost centre and cost unit, each with
      // total, fixed and variable debit-minus-credit sums. Unlike the two methods before it, the
      // costing area is always restricted, and the plan variant is optional. A failure gives an
      // empty array.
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
      elements.add (Restrictions.eq ("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
      
      if (costPlanVariant != null)
      {
         elements.add(Restrictions.eq("oidPlanVariant",costPlanVariant.getObjectid()));
      }
      
      CostUnitCostCentreCostTypeSumBalance[] result = null;
      
      try
      {
         // The select order differs from the group-by order, and the field list follows the select
         // order. So the cost type oid goes into mOidCostType, then cost unit and cost centre
         // oids, and the two partial sums come last.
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

      // Splits oidCostTypeList into batches of 999 and calls getBalanceAreas once per batch
      // without carry-over. getBalanceAreas has no group-by, so each batch gives one row. For 2000
      // cost types the result holds three SumBalance entries (999, 999 and 2 types) that the
      // caller must add up. An empty list runs no query and returns an empty array.
      if (LOGGER.isDebugEnabled () == true)
      {
         LOGGER.debug ("SQL 1.57 Function 20.0 getBalance() -> returns SumBalance[] ");
         LOGGER.debug ("Parameters: oidCostCentres :{},  oidCostUnits : {}, currency:{} , koreyear: {}, dateFrom: {}, dateTo: {}, costingAreaType: {}, costPlanVariant: {} ", oidCostCentres, oidCostUnits, currency.getObjectid(), costingYear.getObjectid(), DateMapper.toString(dateFrom), DateMapper.toString(dateUntil), costingAreaType, (costPlanVariant == null ? null : costPlanVariant.getObjectid()));
      }
      
      int counter = 0;
      SumBalance[] balance = null;
      List<SumBalance> returnList = new ArrayList<SumBalance>();
      
      Iterator<String> costTypeIterator =  oidCostTypeList.iterator ();
      StringBuffer oidBuffer = new StringBuffer();
      
      while (costTypeIterator.hasNext())
      {
         String oid = costTypeIterator.next ();
         oidBuffer.append(oid);
         counter++;
         // Continue collecting unless the batch is full (counter a multiple of 999) or this is the
         // last oid. In either of those cases the batch is queried below.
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
         
         // The batch is passed as one comma-joined string, which getBalanceAreas splits again into
         // its IN list.
         SumBalance[] balanceBuffer =  getBalanceAreas (oidCostCentres, oidCostUnits, oidBuffer.toString(), currency, costingYear, dateFrom, dateUntil, costingAreaType, costPlanVariant, false);
         returnList.addAll (Arrays.asList (balanceBuffer));
         // Resetting the counter and buffer starts the next batch empty.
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

      // Returns the debit-minus-credit total, fixed and variable sums over all matching rows.
      // Nothing is grouped, so the result is one aggregate row. Cost centres, cost units and cost
      // types come as comma-separated oid strings; an empty string leaves that dimension open.
      // Failures are logged with ExceptionMapper.toString and give an empty array.
      SumBalance[] result = null;
      
      if (LOGGER.isDebugEnabled () == true)
      {
         LOGGER.debug ("SQL 1.57 Function 21.0 getBalanceAreas() -> returns SumBalance[] ");
         LOGGER.debug ("Parameters: oidCostCentres :{},  oidCostUnits : {}, oidCostTypes : {}, currency:{} , koreyear: {}, dateFrom: {}, dateTo: {}, costingAreaType: {}, costPlanVariant: {} ", oidCostCentres, oidCostUnits, oidCostTypes, currency.getObjectid(), costingYear.getObjectid(), DateMapper.toString(dateFrom), DateMapper.toString(dateTo), costingAreaType, (costPlanVariant == null ? null : costPlanVariant.getObjectid()));
      }
      
      try 
      {

         Junction elements = Restrictions.conjunction ();
         
         // oidCostCentres is compared with equals inside the try, so a null value throws there.
         // The catch logs it and the method returns an empty array.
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
         // The costing area is always part of this filter, converted with
         // PersistableEnumUtils.toSQLPropertyValue.
         elements.add (Restrictions.eq ("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
         
         if (costPlanVariant != null)
         {
            // The plan variant is optional; its oid is split on commas and matched with IN.
            elements.add(Restrictions.in("oidPlanVariant",costPlanVariant.getObjectid().split(",")));
         }

         // A null group-by makes the whole filtered set one group. In SQL an aggregate without
         // GROUP BY returns one row even when no row matches, so result normally holds exactly one
         // SumBalance.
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

      // Gives the same single-row total, fixed and variable sums, but the cost type filter can be
      // raw SQL and the plan variant is resolved for one costing area. When the area's persistent
      // value is 1 and no plan variant is passed, the costing company's standard plan variant is
      // used. For any other area no plan variant filter is added, even if one is passed.
      SumBalanceKstKtrWithFixAndVar[] result = null;
      
      try 
      {
         if (LOGGER.isDebugEnabled () == true)
         {
            LOGGER.debug ("SQL 1.57 Function 22.0 SumBalanceKstKtrWithFixAndVar() -> returns getBalanceWithTotalFixAndVarAreas[] ");
            LOGGER.debug ("Parameters: oidCostCentres :{},  oidCostUnits : {}, oidCostTypes : {}, currency:{} , koreyear: {}, dateFrom: {}, dateTo: {}, costingAreaType: {}, costPlanVariant: {} ", oidCostCentres, oidCostUnits, oidCostTypes, currency.getObjectid(), costingYear.getObjectid(), DateMapper.toString(dateFrom), DateMapper.toString(dateTo), costingAreaType, (costPlanVariant == null ? null : costPlanVariant.getObjectid()));
         }

         // The costing company is loaded through the costing year's company; a costing year
         // without company throws here, inside the try, which ends in an empty result.
         CostingCompany costingcompany = CostingCompanyPersistencyManager.getCostingCompany(costingYear.getCompany().getObjectid());
         String oidPlanVariant = null;
         
         if (PersistableEnumUtils.toPersistentValue(costingAreaType) == 1)
         {
            if (costPlanVariant == null)
            {
               // getCostPlanVariantStandard is called on the company's costing setup with true,
               // and the object id of the returned variant becomes the plan variant filter.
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
         
         // With isCostTypeVerbatim, verbatimStatement is added unchanged as an SQL restriction,
         // but only when countofCostTypes is above 0, and oidCostTypes is ignored. So verbatim
         // mode with a count of 0 leaves cost types unrestricted. Without verbatim mode, a
         // non-blank oidCostTypes becomes an IN list.
         if (isCostTypeVerbatim == true)
         {
            if (countofCostTypes > 0)
            {
               elements.add (Restrictions.sqlRestriction (verbatimStatement));
            } 
         }
         else if (StringMapper.isNullString (oidCostTypes) == false)
         {
            elements.add (Restrictions.in ("oidcosttypebase", oidCostTypes.split (",")));
         }
         
         // oidPlanVariant is set only in the costing-area branch above, so other areas are never
         // filtered by plan variant.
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
            
      // Returns the total, fixed, variable and quantity debit-minus-credit sums per cost centre
      // and cost type, for one currency, costing year, period and costing area, optionally for one
      // plan variant. Failures give an empty array.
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
         
         // Rows without a cost centre are left out, so postings made only to a cost unit don't
         // show up as a group with a null cost centre.
         elements.add(Restrictions.isNotNull("oidCostCentre"));
         
         // Sorted ascending by cost centre and then cost type, matching the group-by. The six
         // columns fill mOidCostCentre, mOidCostType and the four sums in the same order.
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
      // Sums balances per cost unit over a period, ordered by cost unit. Only rows with a cost
      // unit count, and the costing area is always restricted. Each result object gets its cost
      // unit oid in mOidCostUnitFrom, plus total, fixed, variable and quantity sums.
      CostClosingUnitCentreTypeSumBalance[] result = null;

      try
      {
         if (LOGGER.isDebugEnabled () == true)
         {
            // The debug block accepts a null currency or costing year. The query below does not,
            // but the NullPointerException it raises is caught inside the same try, logged, and
            // turns into an empty result.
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
         // Leaving out rows without a cost unit keeps a null group out of the result.
         elements.add (Restrictions.isNotNull ("oidcostunit"));
         
         if (costPlanVariant != null)
         {
            elements.add (Restrictions.eq ("oidPlanVariant", costPlanVariant.getObjectid()));
         }
         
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

    // Returns report balances per cost unit and cost type, with total, quantity, fixed and
    // variable debit-minus-credit sums. The lists go into IN unbatched; the list-partitioning
    // getCostUnitReportBalancesAreas covers the same filters with batching. Both lists and
    // oidCostCentres must be non-null. Failures are logged and rethrown as application exceptions.
    CostUnitReportBalance[] result = null;

    try {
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

      // Three cases. Cost unit oids given: IN over them. None given but cost centres given: no
      // cost unit filter, only the cost centre IN below. Neither given: every row that carries a
      // cost unit.
      if (!oidCostUnits.isEmpty()) {
        elements.add(Restrictions.in("oidCostUnit", oidCostUnits));
      } else if (oidCostCentres.equals("")) {
        elements.add(Restrictions.isNotNull("oidCostUnit")); // all cost units
      }

      if (!oidCostCentres.equals("")) {
        elements
            .add(Restrictions.in("oidCostCentre", oidCostCentres.split(",")));
      }
      
      // An empty cost type list leaves cost types open; a non-empty one goes into IN as a whole.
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
      // Values map by position to balance, quantity, oidCostUnit, oidCostType, balanceFix and
      // balanceVar of CostUnitReportBalance.
      select =
          new SelectGenerator("analysectcccubal_V", new String[] {
              "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidCostUnit", "oidcosttypebase",
              "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"}, null, elements, new String[] {
              "oidCostUnit", "oidcosttypebase"}, false, CostUnitReportBalance.class, new String[] {
              "balance", "quantity", "oidCostUnit", "oidCostType", "balanceFix", "balanceVar"});

      result = (CostUnitReportBalance[]) select.select();

    } catch (Exception e) {
      LOGGER.debug("Error: ", e);
      // Unlike the sum queries above, a failure is not turned into an empty result but rethrown
      // after logging.
      throw ExceptionMapper.makeApplicationException(e);
    }

    if (result == null) {
      result = new CostUnitReportBalance[] {};
    }

    return result;
  }
  
  
  /**
   * Batched version of the cost-unit report query. Both oid lists are cut into parts of at most
   * 1000, and one query runs for each pair of a cost unit part and a cost type part; 2500 cost
   * units and 1200 cost types give 3 × 2 = 6 queries. Rows are grouped by cost unit and cost type,
   * so each group falls in one pair, and the concatenated rows don't overlap as long as the input
   * lists hold no duplicates.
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
        // An empty input list gives no parts. Adding one empty part makes the nested loops run
        // once, and an empty part adds no IN clause for that dimension.
        partitionedOidCostUnits.add(new ArrayList<String>());
      }
      if (partitionedOidCostTypes.isEmpty()) {
        partitionedOidCostTypes.add(new ArrayList<String>());
      }

      // Loop through each combination of partitioned lists
      for (List<String> oidCostUnitPart : partitionedOidCostUnits) {
        for (List<String> oidCostTypePart : partitionedOidCostTypes) {
          // Build the restrictions for the current partitions
          final Junction elements = Restrictions.conjunction();

          // The same three-way choice as in the unbatched variant, applied per part. An empty part
          // together with an empty cost centre string selects every row with a cost unit.
          if (!oidCostUnitPart.isEmpty()) {
            elements.add(Restrictions.in("oidCostUnit", oidCostUnitPart));
          } else if (oidCostCentres.equals("")) {
            elements.add(Restrictions.isNotNull("oidCostUnit")); // all cost units
          }

          if (!oidCostCentres.equals("")) {
            // The cost centre string is not batched and is repeated in every query.
            elements.add(Restrictions.in("oidCostCentre", oidCostCentres.split(",")));
          }

          if (!oidCostTypePart.isEmpty()) {
            elements.add(Restrictions.in("oidcosttypebase", oidCostTypePart));
          }

          // These common filters are rebuilt for every pair, because each query gets its own fresh
          // conjunction.
          elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
          elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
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

          // Failures in any one of the pair queries leave the loops at once through the catch
          // below; rows collected from earlier pairs are then discarded.
          CostUnitReportBalance[] partialResult = (CostUnitReportBalance[]) select.select();

          // Combine the results into the final list
          if (partialResult != null) {
            // A null partial result is skipped, so finalResult collects only rows that came back.
            // If nothing came back, an empty array is returned.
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
      // Returns consecutive sublists of at most size elements; 2500 elements with size 1000 give
      // [0,1000), [1000,2000) and [2000,2500). The parts are subList views backed by the input
      // list, so that list must not be structurally changed while they are in use. size must be
      // positive, because the index advances by size. An empty input gives an empty but modifiable
      // outer list.
      List<List<T>> partitions = new ArrayList<>();
      for (int i = 0; i < list.size(); i += size) {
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

    // Report balances per cost centre and cost type with total, quantity, fixed and variable sums;
    // the cost centre list goes unbatched into one IN clause. A null oidCostUnits behaves
    // differently from an empty one: with an empty cost centre list, only the empty string adds
    // the cost-centre-not-null restriction, while null adds no cost centre filter at all.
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

      // oidCostCentres must be non-null; its isEmpty decides between the IN list and the fallback.
      if (!oidCostCentres.isEmpty()) {
        elements.add(Restrictions.in("oidCostCentre", oidCostCentres));
      } else if (oidCostUnits != null && oidCostUnits.equals("")) {
        elements.add(Restrictions.isNotNull("oidCostCentre")); // all cost centres
      }

      // Given cost units narrow the rows further; the split oids go unbatched into IN.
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
      // Columns map by position to balance, quantity, oidCostCentre, oidCostType, balanceFix and
      // balanceVar of CostCentreReportBalance.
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
      // Failures are rethrown after logging, so an empty result here really means no matching
      // rows.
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

    // Same query as getCostCentreReportBalancesAreas, with an extra cost type IN list. An empty
    // list leaves cost types open, and the list itself must be non-null because isEmpty is called
    // on it. No batching is done for any of the lists.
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

      // As in the variant without cost types, a null oidCostUnits with an empty cost centre list
      // adds no cost centre restriction, while an empty string adds cost-centre-not-null.
      if (!oidCostCentres.isEmpty()) {
        elements.add(Restrictions.in("oidCostCentre", oidCostCentres));
      } else if (oidCostUnits != null && oidCostUnits.equals("")) {
        elements.add(Restrictions.isNotNull("oidCostCentre")); // all cost centres
      }

      if (oidCostUnits != null && !oidCostUnits.equals("")) {
        elements.add(Restrictions.in("oidCostUnit", oidCostUnits.split(",")));
      }
      
      // The whole cost type list goes into one IN clause.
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

    // String-based cost-unit report query with carry-over. Cost centres and cost units are
    // comma-separated strings; with neither given, every row with a cost unit is summed. With
    // isWithCarryOver, the costing year and lower date bound are dropped, so all rows up to dateTo
    // across years are summed, giving a cumulative balance to that date. Failures are logged and
    // printed, and an empty array is returned.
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

      
      // Both strings must be non-null. They are compared with equals inside the try, so a null one
      // ends in the catch and in an empty result.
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
        elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
        elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
      }
      
      // The upper date bound applies in both modes; with carry-over it is the only date
      // restriction.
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
      // No rethrow here: the exception is printed and result stays null, which becomes an empty
      // array below.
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

    // Report balances per cost centre and cost type for one costing company. Without cost centre
    // oids, all rows with a cost centre are used. With both isAll flags set, rows that also carry
    // a cost unit are left out, which leaves postings made only to cost centres. costingYear may
    // be null; then any year within the date range counts.
    CostCentreReportBalance[] result = null;

    try {

      final Junction elements = Restrictions.conjunction();

      elements.add(Restrictions.eq("oidCompany", oidCostingCompany));
      if (costPlanVariant != null) {
        elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
      }
      if (ctboids != null && ctboids.length > 0) {
        elements.add(Restrictions.in("oidcosttypebase", ctboids));
      }
      if (oidCostCentres != null && oidCostCentres.length > 0) {
        elements.add(Restrictions.in("oidcostcentre", oidCostCentres));
      } else {
        elements.add(Restrictions.isNotNull("oidcostcentre")); // all cost centres
      }
      // Only the combination of both flags adds the cost-unit-is-null restriction; either flag
      // alone does not.
      if (isAllCostCentres && isAllCostUnits) {
        elements.add(Restrictions.isNull("oidcostunit"));
      }
      // Currency, the date range and the costing area are always applied, whatever the flags.
      elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));

      if (costingYear != null) {
        elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid()));
      }
      elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)));
      elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo)));
      elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));

      SelectGenerator select = null;
      select = new SelectGenerator("analysectcccubal_V", new String[] {
          "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidCostCentre", "oidcosttypebase",
          "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"}, null, elements, new String[] {
          "oidCostCentre", "oidcosttypebase"}, false, CostCentreReportBalance.class, new String[] {
          "balance", "quantity", "oidCostCentre", "oidCostType", "balanceFix", "balanceVar"});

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
		// Delegates with isSummationAggregation false, so quantities are summed as debit minus
		// credit.
		return getBalancesArraySelectedCU(oidCostUnits, ctboids, currency, costingYear, dateFrom, dateTo, costingAreaType, costPlanVariant, oidCostingCompany, false);
	}

	/**
	 * Report balances per cost unit and cost type for one costing company, with optional plan
	 * variant, cost types and costing year. Without cost unit oids, every row with a cost unit is
	 * used. The arrays go unbatched into IN. Failures are rethrown as application exceptions.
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
			if (oidCostUnits != null && oidCostUnits.length > 0) {
				elements.add(Restrictions.in("oidcostunit", oidCostUnits)); //$NON-NLS-1$
			} else {
				elements.add(Restrictions.isNotNull("oidcostunit")); //$NON-NLS-1$
			}
			elements.add(Restrictions.eq("oidCurrency", currency.getObjectid())); //$NON-NLS-1$
			if (costingYear != null) {
				elements.add(Restrictions.eq("oidcostingyear", costingYear.getObjectid())); //$NON-NLS-1$
			}
			elements.add(Restrictions.ge("balanceDate", DateMapper.toString(dateFrom))); //$NON-NLS-1$
			elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo))); //$NON-NLS-1$
			elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType))); //$NON-NLS-1$
			// With isSummationAggregation the quantity adds debit and credit instead of
			// subtracting: debit 5 and credit 3 give 8 instead of 2. The amount sums stay debit
			// minus credit.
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
		// Batched cost-centre report query. oidCostCentres is cut into batches of 999, and one
		// query per batch is grouped by cost centre and cost type. Each cost centre sits in one
		// batch, so the per-batch rows can simply be concatenated. oidCostCentres must be
		// non-null, and an empty array runs no query and returns an empty array.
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
				String oid=costCentreOrCostUnitIterator.next();
				oidBuffer.append(oid);
				counter++;
				// Continue collecting while the batch has fewer than 999 oids and more follow. A
				// full batch or the last oid falls through to the query.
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
								
				// The batch's oids form the cost centre IN clause, combined with the common
				// filters in elementsWithItems.
				elementsOids.add(Restrictions.in("oidcostcentre", oidBuffer.toString().split(",")));
								
				elementsWithItems.add(elements);
				elementsWithItems.add(elementsOids);
				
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
				final CostCentreReportBalance[] containerBuffer =(CostCentreReportBalance[])select.select();
				
				returnList.addAll(Arrays.asList(containerBuffer));
				
				// Counter and buffer are reset so the next batch starts empty.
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
			// Any failure, including a null input array, is logged and rethrown as an application
			// exception.
			throw ExceptionMapper.makeApplicationException(e);
		}
		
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
		// Delegates with isSummationAggregation false, so quantities are debit minus credit.
		return getBalancesArraySelectedCU1000(oidCostUnits, ctboids, currency, costingYear, dateFrom, dateTo, costingAreaType, costPlanVariant, oidCostingCompany, false);
	}


	/**
	 * Batched cost-unit report query. Cost type oids and cost unit oids are each split into chunks
	 * of 999 by splitList, and one query runs per pair of chunks; 1500 cost units and 1200 cost
	 * types give 2 × 2 = 4 queries. Null arrays count as empty.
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
				// Without cost types, one empty chunk keeps the outer loop running once and adds
				// no cost type filter.
				ctboidBatches.add(new ArrayList<String>());
			}
			for (List<String> ctboidBatch : ctboidBatches) {
				// Batch the cost units list
				List<List<String>> costUnitBatches = splitList(oidCostUnitList, 999);
				for (List<String> costUnitBatch : costUnitBatches) {
	
					// Fresh junctions are built for each pair, so the filters of one pair can't
					// leak into the next query.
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

					// Same choice as in getBalancesArraySelectedCU: with isSummationAggregation,
					// debit and credit quantities are added, for example 5 and 3 give 8.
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
					// Rows are grouped by cost unit and cost type, and each such pair lies in
					// exactly one chunk pair, so the rows are concatenated without merging when
					// the inputs hold no duplicate oids.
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
		// Copies each chunk into its own ArrayList, so, unlike partitionList, the parts stay valid
		// if the input list changes later. chunkSize must be positive, because the index advances
		// by it. An empty input gives an empty, modifiable outer list.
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
  	
  	// Opening-balance variant. Cost units are batched by 999, and each query is grouped only by
  	// cost type base, so a batch returns one row per cost type summed over all its cost units.
  	// With more than 999 cost units the same cost type can come back once per batch: 1500 units
  	// give two batches and up to two rows per cost type, which the caller must add. The costing
  	// area is mapped with CostingAreaTypeMapper.
  	CostUnitReportBalance[] containers =null;
  	
  	try {
  		final Junction elements = Restrictions.conjunction();
  		
  		final List<String> oidCostUnitList = new LinkedList<String>();
  		
  		// oidCostUnits must be non-null; its length is read first, and a failure ends in the
  		// rethrown application exception.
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
  		
  		while(costCentreOrCostUnitIterator.hasNext()){
  			String oid=costCentreOrCostUnitIterator.next();
  			oidBuffer.append(oid);
  			counter++;
  			// Same batch cut as elsewhere: a query follows after every 999th oid and after the
  			// last one.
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
  			// Only the upper bound is set, so every row up to dateTo in the selected costing year
  			// counts, or in every year when costingYear is null.
  			elements.add(Restrictions.le("balanceDate", DateMapper.toString(dateTo))); //$NON-NLS-1$
  			elements.add(Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)));
  			
  			elementsOids.add(Restrictions.in("oidcostunit", oidBuffer.toString().split(",")));
  			
  			elementsWithItems.add(elements);
  			elementsWithItems.add(elementsOids);
  			
  			// The five columns map to balance, oidCostType, balanceFix, balanceVar and quantity.
  			// No cost unit oid is selected, so the result objects carry none.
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
	// Batched query by cost centres or by cost units, chosen by isForCostCentre, grouped by cost
	// type only. Each batch of 999 oids returns one row per cost type, so with more oids a cost
	// type can appear once per batch and the caller must add the rows. A null or empty oid array
	// runs no query and returns an empty array. Both modes return CostCentreReportBalance objects.
	CostCentreReportBalance[] containers =null;
	
	try {
		final Junction elements = Restrictions.conjunction();
		
		final List<String> oidCostCentreList = new LinkedList<String>();
		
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
			String oid=costCentreOrCostUnitIterator.next();
			oidBuffer.append(oid);
			counter++;
			// A query is sent after every 999th oid and after the last oid; in between the oids
			// are only joined with commas.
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
			
			// isForCostCentre picks the column the batch restricts. With both isAll flags, the
			// other column must be null, which keeps rows posted only to a cost centre, or only to
			// a cost unit.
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
			// Grouping only by cost type adds up all oids of the batch; the oid column is not
			// selected.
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
	
	/**
	 * Batched by cost centre in chunks of 999 and grouped only by cost centre, so each row carries
	 * one cost centre's total, quantity, fixed and variable sums across all selected cost types.
	 * Each cost centre sits in one batch, so rows from different batches don't repeat a key.
	 * oidCostCentres must be non-null, and an empty array returns an empty array.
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
				
				// Continue collecting while the batch is below 999 oids and more follow; otherwise
				// the batch is queried.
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
				elementsOids.add(Restrictions.in("oidcostcentre", oidBuffer.toString().split(",")));
				elementsWithItems.add(elements);
				elementsWithItems.add(elementsOids);	

				if (isAllCostCentres && isAllCostUnits) {
					elements.add(Restrictions.isNull("oidcostunit"));
				}

				// The five columns map to balance, quantity, oidCostCentre, balanceFix and
				// balanceVar. No cost type is selected, so the rows carry none.
				SelectGenerator select = new SelectGenerator("analysectcccubal_V",
						new String[] { "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)",
							"oidCostCentre" , "Sum(amountdebitfix-amountcreditfix)", 
							"Sum(amountdebitvar-amountcreditvar)"}, null, elementsWithItems, new String[] {"oidCostCentre"}, false,
							CostCentreReportBalance.class, new String[] { "balance", "quantity", "oidCostCentre",
							"balanceFix", "balanceVar"	});

				CostCentreReportBalance[] containerBuffer = (CostCentreReportBalance[]) select.select();
				
				returnList.addAll(Arrays.asList(containerBuffer));
				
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

		if (containers == null || containers.length == 0) {
			containers = new CostCentreReportBalance[0];
		}
		
		return containers;
	}
	
	/**
	 * Cost-unit counterpart: cost units are batched by 999, and each row holds one cost unit's
	 * total, quantity, fixed and variable sums across all selected cost types. oidCostUnits must
	 * be non-null, and an empty array returns an empty array.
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
				
				// Same cut as in the cost-centre variant: a query after every 999th oid and after
				// the last one.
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
				elementsOids.add(Restrictions.in("oidcostunit", oidBuffer.toString().split(",")));
				elementsWithItems.add(elements);
				elementsWithItems.add(elementsOids);	

				
				// The columns map to balance, quantity, oidCostUnit, balanceFix and balanceVar. No
				// cost type oid is selected.
				SelectGenerator select = new SelectGenerator("analysectcccubal_V",
						new String[] { "Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)",
							"oidcostunit" , "Sum(amountdebitfix-amountcreditfix)", 
							"Sum(amountdebitvar-amountcreditvar)"}, null, elementsWithItems, new String[] {"oidcostunit"}, false,
							CostUnitReportBalance.class, new String[] { "balance", "quantity", "oidCostUnit",
							"balanceFix", "balanceVar"	});

				CostUnitReportBalance[] containerBuffer = (CostUnitReportBalance[]) select.select();
				
				returnList.addAll(Arrays.asList(containerBuffer));
				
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
		
		// Reads balances grouped by cost type base, cost centre and cost unit, with total, fixed,
		// variable and quantity sums. An oid array counts as a filter only if it is non-null,
		// non-empty and its first element passes StringMapper.isNullString as not blank. With a
		// plan variant the rows are filtered by that variant instead of by costing area. Failures
		// are rethrown.
		CostTypeCentreUnitReportBalance[] result = null;

		try {
			
			Junction elements = Restrictions.conjunction();

			// Only the first element is tested with StringMapper.isNullString; any later elements
			// go into the IN list unchecked.
			if (ctboids != null && ctboids.length > 0 && !StringMapper.isNullString(ctboids[0])) {
				elements.add(Restrictions.in("oidcosttypebase", ctboids));
			}
			
			if (oidCostCentres != null && oidCostCentres.length > 0 && !StringMapper.isNullString(oidCostCentres[0])) {
				elements.add(Restrictions.in("oidcostcentre", oidCostCentres));
			}
			
			// isOnlyCostCentres and isOnlyCostUnits each require their column to be set; both
			// together keep only rows that carry both.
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
			
			// Costing area and plan variant are alternatives here. With a plan variant, rows of
			// any costing area for that variant are included.
			if (costPlanVariant == null) {
				elements.add(Restrictions.eq("costingarea", PersistableEnumUtils.toSQLPropertyValue(costingAreaType)));
			} else {
				elements.add(Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
			}

			// The seven columns fill mOidCostType, mOidCostCentre, mOidCostUnit and then the
			// total, fixed, variable and quantity sums.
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
	 * Formula variant of getBalances, in which cost centres and cost units can be combined with
	 * OR. When both arrays are non-empty, the first elements decide: only units set gives a unit
	 * IN, only centres set gives a centre IN, both set gives centre IN OR unit IN, and neither set
	 * gives no dimension filter. When an array is null or empty, each usable array becomes its own
	 * AND filter.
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

				if (StringMapper.isNullString(oidCostCentres[0]) && !StringMapper.isNullString(oidCostUnits[0])) {
					elements.add(Restrictions.in("oidcostunit", oidCostUnits));
				} else if (StringMapper.isNullString(oidCostUnits[0]) && !StringMapper.isNullString(oidCostCentres[0])) {
					elements.add(Restrictions.in("oidcostcentre", oidCostCentres));					
				}
				else if (!StringMapper.isNullString(oidCostCentres[0]) && !StringMapper.isNullString(oidCostUnits[0])) {
					// The OR keeps rows that match either list. For example, centres {A} and units
					// {U} select rows of A with any unit and rows of U with any centre.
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
			
			// A null array, not an empty one, adds a not-null condition on the other column: with
			// no cost unit array, only rows with a cost centre count.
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
			
			// As in getBalances, a plan variant replaces the costing area filter instead of adding
			// to it.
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
	 * Batches the cost types of getBalancesForFormula into chunks of 999, applies the same cost
	 * centre / cost unit logic to each chunk and concatenates the rows. ctboids must be non-null,
	 * because its length is read directly, and an empty array runs no query and returns an empty
	 * array.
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
				
				// Continue collecting until 999 cost types are in the buffer or the last one is
				// reached.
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

				// The chunk's IN clause is added only when the first cost type of the whole array
				// is not blank.
				if (ctboids.length > 0 && !StringMapper.isNullString(ctboids[0])) {
					elementsOids.add(Restrictions.in("oidcosttypebase", oidBuffer.toString().split(",")));
				}
				
				elementsWithItems.add(elements);
				elementsWithItems.add(elementsOids);

				// Rows stay grouped by cost type, cost centre and cost unit, with the same column
				// mapping as getBalancesForFormula.
				SelectGenerator select = new SelectGenerator("analysectcccubal_V",
						new String[] { "oidcosttypebase", "oidCostCentre", "oidcostunit", "Sum(amountdebit-amountcredit)",
							"Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)",
							"Sum(quantitydebit-quantitycredit)" }, null, elementsWithItems, new String[] { "oidcosttypebase", 
							"oidCostCentre", "oidcostunit" }, false, CostTypeCentreUnitReportBalance.class,
							new String[] { "mOidCostType", "mOidCostCentre", "mOidCostUnit", "mBalance", "mBalanceFix",
							"mBalanceVar", "mQuantity" });
				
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

		if (containers.length == 0) {
			containers = new CostTypeCentreUnitReportBalance[0];
		}

		return containers;
	}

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
      // Counts balance rows per cost centre. COUNT(OIDCOSTCENTRE) counts rows with a non-null cost
      // centre in each OIDCOSTCENTRE group, so the null group reports 0. oidCostCentres and
      // oidCostPlanVariant must be non-null, since equals is called on them outside the try. An
      // empty plan variant filters by costing area; any other value filters by that variant
      // instead.
      Junction elements = Restrictions.conjunction();
      CountBalanceKst[] result = null;
      if (!oidCostCentres.equals("")){
        elements.add( Restrictions.in("oidCostCentre", oidCostCentres.split(",")) );
      }
      elements.add( Restrictions.eq("oidCurrency", currency.getObjectid()) );
      elements.add( Restrictions.eq("oidcostingyear", costingYear.getObjectid()) );

      elements.add( Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)) );
      elements.add( Restrictions.le("balanceDate", DateMapper.toString(dateTo)) );

      // The two checks are exclusive: exactly one of costing area and plan variant restricts the
      // count.
      if (oidCostPlanVariant.equals("")){
         elements.add( Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)) );
      }
      if (!oidCostPlanVariant.equals("")){
         elements.add( Restrictions.eq("oidPlanVariant", oidCostPlanVariant) );
      }

      try{
         SelectGenerator select = new SelectGenerator("ANALYSECTCCCUBAL_V", new String[]{"COUNT(OIDCOSTCENTRE)", "OIDCOSTCENTRE"}, null, elements, new String[]{"OIDCOSTCENTRE"}, false, CountBalanceKst.class, new String[]{"mCounter","mOidCountedObject"});
         // Failures are logged at debug level and give an empty array.
         result = (CountBalanceKst[])select.select();
      }catch (Exception e){
          LOGGER.debug("Error: ", e);
      }
     if (result == null) result = new CountBalanceKst[0];
     return result;

  }


  /**
   * Counts rows per cost centre, optionally limited to the cost types attached to the groups of a
   * costing hierarchy. Cost centres come as a comma-separated string, and the plan variant is
   * added when not blank. The costing area is always restricted.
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

        if(!StringMapper.isNullString(oidCostCentreBase)){
            // restrict to the given comma separated cost centres
            Criterion critOidCostCentres = Restrictions.in("oidCostCentre", oidCostCentreBase.split(","));
            elements.add(critOidCostCentres);
        }


        // A subquery selects distinct cost type oids from COSTGROUPTYPE_T rows whose group is a
        // COSTINGGROUP_T row with the given OIDROOT. CostTypeBasePersistencyManager.query then
        // returns the cost types with those object ids.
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
                // With no matching cost types, or with 1000 or more, the count runs over all cost
                // types; a hierarchy with 1200 cost types therefore gives counts without any cost
                // type restriction.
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
             // Failures are logged at error level, unlike the debug logging of most queries here,
             // and give an empty array.
             LOGGER.error("Error SelectGenerator getCountBalanceKst (7): ",e);
         }
        if (result == null) result = new CountBalanceKst[0];
        return result;

  }





  /**
   * Counts rows per cost unit with COUNT(OIDCOSTUNIT). oidKstPlan restricts cost centres as a
   * comma-separated string, the hierarchy restricts cost types as in the cost-centre variant, and
   * isWithCarryOver drops the costing year and the lower date bound.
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
        // With carry-over only dateTo bounds the period, so rows from earlier costing years are
        // counted too.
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
            // The same size rule as for cost centres: only 1 to 999 cost types become an IN list.
            if(costTypeBases != null && costTypeBases.length > 0
               && costTypeBases.length < 1000 ){
                    elements.add(Restrictions.in("oidCostTypeBase", PersistentObjectUtils.getObjectIdsArray(costTypeBases)));
            }
        }

        if(!StringMapper.isNullString(oidCostPlanVariant)){
              elements.add(Restrictions.eq("oidPlanVariant", oidCostPlanVariant));
        }


         try{
            SelectGenerator select = new SelectGenerator("ANALYSECTCCCUBAL_V", new String[]{"COUNT(OIDCOSTUNIT)", "OIDCOSTUNIT"}, null, elements, new String[]{"OIDCOSTUNIT"}, false, CountBalanceKtr.class, new String[]{"mCounter","mOidCountedObject"});
            result = (CountBalanceKtr[])select.select();
         }catch (Exception e){
             LOGGER.error("Error SelectGenerator getCountBalanceKtr (7): ",e);
         }
        if (result == null) result = new CountBalanceKtr[0];
        return result;

  }




  /**
   * Counts rows per cost unit using COUNT(OIDCOSTCENTRE), so in each cost unit group only rows
   * that also carry a cost centre are counted. No costing year filter is applied, and with
   * isWithCarryOver the lower date bound is dropped as well. oidCostUnits and oidCostPlanVariant
   * must be non-null.
   */
  public static CountBalanceKtr[] getCountBalanceKtr(String oidCostUnits, ICurrency currency, Date dateFrom, Date dateTo, com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, String oidCostPlanVariant,boolean isWithCarryOver){
         Junction elements = Restrictions.conjunction();
         CountBalanceKtr[] result = null;
         if (!oidCostUnits.equals("")){
            elements.add( Restrictions.in("oidCostUnit", oidCostUnits.split(",")) );
         }
         elements.add( Restrictions.eq("oidCurrency", currency.getObjectid()) );
         if(!isWithCarryOver)
         {
          elements.add( Restrictions.ge("balanceDate", DateMapper.toString(dateFrom)) );
         }
         elements.add( Restrictions.le("balanceDate", DateMapper.toString(dateTo)) );

         // An empty plan variant string means filtering by costing area; otherwise the variant
         // replaces the area filter.
         if (oidCostPlanVariant.equals("")){
           elements.add( Restrictions.eq("costingarea", CostingAreaTypeMapper.toString(costingAreaType)) );
         }

        if (!oidCostPlanVariant.equals("")){
            elements.add( Restrictions.eq("oidPlanVariant", oidCostPlanVariant) );
         }


         try{
            //Count Quantity Unit
            SelectGenerator select = new SelectGenerator("ANALYSECTCCCUBAL_V", new String[]{"COUNT(OIDCOSTCENTRE)", "OIDCOSTUNIT"}, null, elements, new String[]{"OIDCOSTUNIT"}, false, CountBalanceKtr.class, new String[]{"mCounter","mOidCountedObject"});
            result = (CountBalanceKtr[])select.select();

         }catch (Exception e){
             LOGGER.debug("Error: ", e);
         }
          if (result == null) result = new CountBalanceKtr[0];
          return result;
  }


  /**
   * Report balances per cost unit and cost type for cost unit analysis. Without a plan variant the
   * query reads analysecuctbal_V and filters the year through oidKoreYear; with one, it reads
   * analysectcccubal_V and uses oidcostingyear. Cost units come either from raw SQL in
   * verbatimStatement, used only when countofCostUnits is above 0, or from the comma-separated oid
   * string.
   */
  public static ReportBalance[] getCostUnitReportBalances165(String oidCostUnits, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, boolean isCostTypeVerbatim, String verbatimStatement, int countofCostUnits,com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, String oidCostPlanVariant,boolean isWithCarryOver){


    Object[] os = null;
    try
    {

      Junction elements = Restrictions.conjunction();
      // In verbatim mode with a count of 0 the cost units stay unrestricted, and oidCostUnits is
      // ignored in both cases.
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
		// Without carry-over, the year column depends on the view chosen below, and the lower date
		// bound is added. With carry-over only dateTo limits the period.
		if (!isWithCarryOver) {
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
        if(StringMapper.isNullString(oidCostPlanVariant))
        {

          // The rows map to balance, oidCostUnit and oidCostType; only the total amount is summed,
          // with no quantity or fixed/variable split.
          select = new SelectGenerator("analysecuctbal_V", new String[]{"Sum(amountdebit-amountcredit)", "oidCostUnit", "oidCostType"}, null, elements, new String[]{"oidCostUnit", "oidCostType"}, false, CostUnitReportBalance.class, new String[]{"balance","oidCostUnit","oidCostType"});
        }
        else
        {

           select = new SelectGenerator("analysectcccubal_V", new String[]{"Sum(amountdebit-amountcredit)", "oidCostUnit", "oidcosttypebase"}, null, elements, new String[]{"oidCostUnit", "oidCostTypeBase"}, false, CostUnitReportBalance.class, new String[]{"balance","oidCostUnit","oidCostType"});
        }
       os = (CostUnitReportBalance[])select.select();
    }catch (Exception e){
       LOGGER.debug("Error: ", e);
    }
    // A failed query leaves os null, and an empty ReportBalance array is returned.
    if (os == null) os = new ReportBalance[0];
    return (ReportBalance[])os;
}


  /**
   * Returns one aggregate debit-minus-credit balance over the filtered rows, with no group-by, as
   * an array that normally holds one CostUnitSumBalance. oidCostCentres must be non-null, because
   * it is compared with equals. Carry-over drops the year and lower date bound. Failures give an
   * empty array.
   */
  public static CostUnitSumBalance[] getBalanceAreasCostUnit(String oidCostCentres, String oidCostUnits, String oidCostTypes, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo, com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, CostPlanVariant costPlanVariant,boolean isWithCarryOver){
      CostUnitSumBalance[] result = null;
      if (LOGGER.isDebugEnabled()) {
          LOGGER.debug("SQL 1.57 Function 21.0 getBalanceAreas() -> returns SumBalance[] ");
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
         if (costPlanVariant!=null){
            elements.add( Restrictions.eq("oidPlanVariant", costPlanVariant.getObjectid()));
         }

         SelectGenerator select = new SelectGenerator("analysectcccubal_V",
            new String[]{"Sum(amountdebit-amountcredit)"},
            null,
            elements,
            null,
            false,
            CostUnitSumBalance.class,
            new String[]{"mBalance"});
          result = (CostUnitSumBalance[])select.select();

      }catch (Exception e){
          LOGGER.debug("Error: {}", ExceptionMapper.toString(e));
      }
      if (result == null) result = new CostUnitSumBalance[0];
      return result;
  }


  /**
   * Balances per cost type for all members of a costing group. With isCostCentre, the cost centres
   * below the group plus its direct cost centres form the IN filter; otherwise the cost units do.
   * A null group or a group without members returns an empty array without a query.
   * oidCostPlanVariant must be non-null: an empty string means no plan variant filter.
   */
  public static CostingGroupCostTypeSumBalance[] getCostingGroupCostTypeBalancesCostCentresAreas(String oidCostingGroup,
                                                                                                 String oidCostTypes, ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo,
                                                                                                 boolean isCostCentre, com.dravodor.costing.base.costingquantity.CostingAreaTypeEnum costingAreaType, String oidCostPlanVariant){

    String[] costCentreInFilter = null;
    String[] costUnitInFilter = null;
    CostingGroupCostTypeSumBalance[] result = null;
    CostCentreBase[] costCentresBase = null;
    CostUnit[] costUnitBase = null;

    if(oidCostingGroup != null)
    {
        if(isCostCentre)
        {
            List<CostCentreBase> allcostcentres = new ArrayList<CostCentreBase>();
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
    // These two checks also cover a null oidCostingGroup, because the member arrays then stay
    // null.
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

    // Member lists go unbatched into IN, so large groups produce one long list.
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
    if (!oidCostPlanVariant.equals("")){
        elements.add( Restrictions.eq("oidPlanVariant", oidCostPlanVariant));
    }
    try{

        // Sum
        // group by oidCostTypeBase
        if(isCostCentre)
        {
            if(costCentreInFilter.length>0){
                // Rows of all group members are summed per cost type, giving one total per cost
                // type for the whole group.
                SelectGenerator select = new SelectGenerator("analysectcccubal_V",
                                                             new String[]{"Sum(amountdebit-amountcredit)" , "oidCostTypeBase"},
                                                             null,
                                                             elements,
                                                             new String[]{"oidCostTypeBase"},
                                                             false,
                                                             CostingGroupCostTypeSumBalance.class,
                                                             new String[]{"mBalance", "mOidCostType", "mOidCostingGroup"});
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
            // Errors are printed, not rethrown, and the result becomes an empty array.
            ExceptionMapper.printException(e);
    }
    if (result == null) result = new CostingGroupCostTypeSumBalance[0];
    return result;
  }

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

        // If there are more cost units than CostingConfig.getMaxInForSQLStatement allows, no IN
        // list is built. When acCriterionGT1000 is given, the cost units are limited by a subquery
        // on COSTUNITBASE_T instead, and the rows are then filtered in memory against the oid
        // array. With a limit of 999 and 1500 cost units, one query runs and each row is kept only
        // if its oid is among the 1500. Without a criterion, the in-memory filter alone does the
        // selection.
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
            // The configured value sets the limit used in the checks below.
            MAX_SELECT_IN_FROM_CONFIG = CostingConfig.getMaxInForSQLStatement();

            boolean oidCostUnits1000 = false;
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
            // A list within the limit goes straight into an IN clause; a null or empty array adds
            // no cost unit filter.
            if (oidCostUnits != null && oidCostUnits.length > 0
                    && oidCostUnits.length <= MAX_SELECT_IN_FROM_CONFIG) {
                elements.add(Restrictions.in("oidcostunit", oidCostUnits));
            }

            // Too many cost units for an IN clause: restrict them by a subquery instead
            if (acCriterionGT1000 != null) {
                if (oidCostUnits1000) {
                    // The subquery selects OBJECTID from the COSTUNITBASE_T rows matching
                    // acCriterionGT1000 and keeps balance rows whose OIDCOSTUNIT is among them.
                    Criterion subFilter1 = Subqueries.in("OIDCOSTUNIT", new SubSelect(
                            "SELECT OBJECTID FROM COSTUNITBASE_T", acCriterionGT1000));
                    elements.add(subFilter1);
                }
            }

            elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
            // Without carry-over the costing year, if set, and the lower date bound apply; with
            // carry-over only dateTo limits the rows.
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

            SelectGenerator select = new SelectGenerator("analysectcccubal_V",
                    new String[]{"Sum(amountdebit-amountcredit)", "Sum(quantitydebit-quantitycredit)", "oidCostUnit", "oidcosttypebase", "Sum(amountdebitfix-amountcreditfix)", "Sum(amountdebitvar-amountcreditvar)"},
                    null, elements, new String[]{"oidCostUnit", "oidcosttypebase"}, false, CostUnitReportBalance.class,
                    new String[]{"balance", "quantity", "oidCostUnit", "oidCostType", "balanceFix", "balanceVar"});

            result = (CostUnitReportBalance[]) select.select();

            // Keep only the balances of the requested cost units
            if (oidCostUnits1000) {
                // Each result row is compared with the requested oids until one matches, so the
                // work grows with rows times oids. Rows whose cost unit was not requested are
                // dropped.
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

        // Cost-centre counterpart of getCostUnitReportBalancesAreasGT1000. Above the configured IN
        // limit, no cost centre filter is added at all, so every cost centre that passes the other
        // filters is read and filtered in memory. Failures are rethrown as application exceptions.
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
            if (oidCostCentres != null && oidCostCentres.length > 0
                    && oidCostCentres.length <= MAX_SELECT_IN_FROM_CONFIG) {
                // Within the limit, the whole cost centre array goes into one IN clause.
                elements.add(Restrictions.in("oidcostcentre", oidCostCentres));
            }

            elements.add(Restrictions.eq("oidCurrency", currency.getObjectid()));
            // With carry-over, both the costing year and the lower date bound are dropped, so
            // balances from earlier years up to dateTo are included.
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
                // Keeps a row only if its cost centre oid equals one of the requested oids,
                // scanning the array for each row.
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
        // Reads raw DAO containers for explicit member arrays instead of a costing group. Both
        // arrays must be non-null; empty ones add no filter, and non-empty ones go unbatched into
        // IN. A single cost centre or cost unit, when also given, is ANDed with the matching IN
        // list, so it finds rows only if it is also in the array. An empty costType array returns
        // an empty array first.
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
        costcentreOIDs = new String[costCentresBasesArray.length];
        for (int i = 0; i < costCentresBasesArray.length; i++) {
            costcentreOIDs[i] = costCentresBasesArray[i].getObjectid();
        }
        costunitOIDs = new String[costUnitsBaseArray.length];
        for (int i = 0; i < costUnitsBaseArray.length; i++) {
            costunitOIDs[i] = costUnitsBaseArray[i].getObjectid();
        }

        Junction elements = Restrictions.conjunction();
        if (costcentreOIDs != null && costcentreOIDs.length > 0) {
            elements.add(Restrictions.in("oidcostcentre", costcentreOIDs));
        }
        if (costunitOIDs != null && costunitOIDs.length > 0) {
            elements.add(Restrictions.in("oidcostunit", costunitOIDs));
        }
        // The year, currency and costing area are required filters; the plan variant is optional.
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
            return dao.getRows(null, elements);
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Returns the total debit-minus-credit balance over the given cost types as one aggregate row.
     * Without cost types no query runs and an empty array is returned. Failures give an empty
     * array too.
     */
    public static SumBalanceCostType[] getCostTypeSumBalance(String[] ctboids,
            ICurrency currency, CostingYear costingYear, Date dateFrom, Date dateTo,
            CostingAreaTypeEnum costingAreaType, CostPlanVariant costPlanVariant,
            boolean isOnlyCostCentres, boolean isOnlyCostUnits) {
        Junction elements = Restrictions.conjunction();
        // The two flags each require their column to be set; together they keep only rows with
        // both a cost centre and a cost unit.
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
        if (ctboids != null && ctboids.length > 0) {
            elements.add(Restrictions.in("OIDCOSTTYPEBASE", ctboids));
            // Plan variant == null means ALL
            if (costPlanVariant != null) {
                elements.add(Restrictions.eq("OIDPLANVARIANT",
                        costPlanVariant.getObjectid()));
            }

            SumBalanceCostType[] result = null;
            try {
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

  /**
   * Reads the balances grouped by cost type for the given cost centres and cost units
   * (comma separated oids, empty for none).
   */
  public static CostTypeReportBalanceNew[] getReportBalancesAreasForCostTypes(
      final String oidCostCentres,
      final String oidCostUnits,
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom,
      final Date dateTo,
      final CostingAreaTypeEnum costingAreaType,
      final CostPlanVariant costPlanVariant,
      final boolean isWithCarryOver)
  {
    // Balances grouped by cost type base with total, fixed, variable and quantity sums for the
    // given cost centres and cost units. If neither is given, only rows with a cost unit count.
    // Carry-over drops the year and the lower date bound. Both strings must be non-null. Failures
    // are logged and printed, and an empty array is returned.
    CostTypeReportBalanceNew result[] = null;

    try
    {
      if( LOGGER.isDebugEnabled() )
      {
        LOGGER.debug( "SQL 2.05 Function - CostTypeReportBalanceNew() -> returns" + " getReportBalancesAreas[] " );
        LOGGER.debug( "Parameters: oidCostCentres :{} ",
                      oidCostCentres == null ? "oidCostCentres == null" : oidCostCentres );
        LOGGER.debug( "Parameters: oidCostUnits :{} ", oidCostUnits == null ? "oidCostUnits == null" : oidCostUnits );
        LOGGER.debug( "Parameters: currency :{} ", currency == null ? "currency == null" : currency.getObjectid() );
        LOGGER.debug( "Parameters: koreyear :{} ", costingYear == null ? "oidCostUnits == null" : costingYear
          .getObjectid() );
        LOGGER.debug( "Parameters: Date from :{} ", dateFrom == null ? "oidCostUnits == null" : DateMapper
          .toString( dateFrom ) );
        LOGGER.debug( "Parameters: Date until :{} ", dateTo == null ? "oidCostUnits == null" : DateMapper
          .toString( dateTo ) );
        LOGGER.debug( "Parameters: CostingAreaType :{} ", costingAreaType == null ? "costingAreaType == null"
          : costingAreaType.toString() );
        LOGGER.debug( "Parameters: OIDPlanVariant :{} ", costPlanVariant == null ? "costPlanVariant.getObjectid() == null"
          : costPlanVariant.getObjectid() );
      }

      Junction elements = Restrictions.conjunction();

      // Cost centres and cost units are independent IN filters here, each applied only when its
      // string is not empty.
      if( !oidCostCentres.equals( "" ) )
      {
        elements.add( Restrictions.in( "oidCostCentre", oidCostCentres.split( "," ) ) );
      }

      if( !oidCostUnits.equals( "" ) )
      {
        elements.add( Restrictions.in( "oidCostUnit", oidCostUnits.split( "," ) ) );
      }
      else if( oidCostCentres.equals( "" ) )
      {
        elements.add( Restrictions.isNotNull( "oidCostUnit" ) );
      }

      elements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );

      // Without carry-over the query is limited to the costing year and to dates from dateFrom;
      // with it, everything up to dateTo counts.
      if( !isWithCarryOver )
      {
        elements.add( Restrictions
          .eq( "oidcostingyear", costingYear.getObjectid() ) );
        
        elements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );
      }
      
      elements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );

      elements.add( Restrictions.eq( "costingarea", CostingAreaTypeMapper.toString( costingAreaType ) ) );
      // otherwise we would select everything (e.g. ACTUALS, PLANNING, etc.)

      if( costPlanVariant != null )
      {
        elements.add( Restrictions.eq( "oidPlanVariant", costPlanVariant.getObjectid() ) );
      }

      SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
        new String[]
        {
          "oidcosttypebase",
          "Sum(amountdebit-amountcredit)",
          "Sum(amountdebitfix-amountcreditfix)",
          "Sum(amountdebitvar-amountcreditvar)",
          "Sum(quantitydebit-quantitycredit)" },
        null, /* tables */
        elements,
        new String[]
        {
          "oidcosttypebase" /* group by */
        },
        /* bi temporal */
        false, CostUnitReportBalance.class,
        new String[]
        {
          "oidCostType",
          "balance",
          "balanceFix",
          "balanceVar",
          "quantity" } );

      result = (CostTypeReportBalanceNew[]) select.select();
    }
    catch( Exception e )
    {
      LOGGER.debug( "Error: ", e );

      ExceptionMapper.printException( e );
    }

    if( result == null )
    {
      result = new CostTypeReportBalanceNew[0];
    }

    return result;
  }

  /**
   * Balances per cost type over all cost centres of a costing group and its sub groups, in the
   * actual costing area only. The cost centre filter is built by AnalyseServantImpl from the
   * groups below the master group. More than 1000 such groups raise a BusinessDomainException
   * before any query. The cost type list goes unbatched into IN.
   */
  public static CostCentreReportBalance[] getCostCentreReportBalancesForAnalysisGroup( final List<String> oidCostTypes, 
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom, 
      final Date dateTo,
      final CostingGroup costingGroup) throws BusinessDomainException
  {    
    //create filter
    Junction filterElements = Restrictions.conjunction();
    filterElements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );
    filterElements.add( Restrictions.eq( "oidKoreYear", costingYear.getObjectid() ) );
    filterElements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );
    filterElements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );
    filterElements.add( Restrictions.eq( "costingarea", CostingAreaTypeMapper.toString( CostingAreaTypeEnum.CA_ACTUAL ) ) );
    
    //add oids of cost centres for all sub groups 
    CostingGroup[] costcentregroups = CostingGroup.getAllCostingGroupsUnderMasterGroup( costingGroup.getObjectid() );
    //at most 1000 groups are allowed
    if( costcentregroups.length > 1000 )
    {
      // This group-count check is the only path that throws; query errors further down are
      // swallowed.
      throw AnalyseSettingExceptionMapper.makeGroupDrillDownWithMoreThan1000CostCentreGroupsDomainException();
    }
    
    // The costing year's company is loaded because the cost centre filter is built per costing
    // company.
    CostingCompany costingCompany = CostingCompanyPersistencyManager.getCostingCompany( costingYear.getCompany().getObjectid() );
    Criterion filter1 = AnalyseServantImpl.createFilterAllCostCentresOfGivenCostingGroups( costingCompany, costcentregroups );
    filterElements.add( filter1 );
    
    //add filter by oids of cost types
    filterElements.add( Restrictions.in( "oidCostType", oidCostTypes ) );
    
    //get balances from balance view
    CostCentreReportBalance[] result = null;    
    try
    {
      // Rows map to balance, quantity and oidCostType. No cost centre oid is selected, so each row
      // sums one cost type across the whole group.
      SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
              new String[]
              {
                "Sum(amountdebit-amountcredit)",
                "Sum(quantitydebit-quantitycredit)",
                "oidcosttypebase" }, 
                null, // tables 
                filterElements, //whereClause,
                new String[]
                {
                 "oidcosttypebase" }, // group by,
                 /* bi temporal */
                 false, CostCentreReportBalance.class,
                 new String[]
                 {
                  "balance",
                  "quantity",
                  "oidCostType" } );
      result = (CostCentreReportBalance[]) select.select();

    } 
    catch( Exception e )
    {
      // Failures are logged at error level and give an empty array.
      LOGGER.error( "Error SelectGenerator getCostCentreReportBalances (1): ", e );
    }
    if( result == null )
    {
      result = new CostCentreReportBalance[0];
    }   
    return result;
  }
  
  /**
   * Cost-unit counterpart: balances per cost type over all cost units of the groups below the
   * master group, actual area only. More than 1000 groups raise a BusinessDomainException. The
   * cost unit filter comes from AnalyseServantImpl.createFilterAllCostUnitsOfGivenCostingGroups,
   * called with true and null.
   */
  public static CostUnitReportBalance[] getCostUnitReportBalancesForAnalysisGroup( final List<String> oidCostTypes, 
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom, 
      final Date dateTo,
      final CostingGroup costingGroup) throws BusinessDomainException
  {    
    //create filter
    Junction filterElements = Restrictions.conjunction();
    filterElements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );
    filterElements.add( Restrictions.eq( "oidKoreYear", costingYear.getObjectid() ) );
    filterElements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );
    filterElements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );
    filterElements.add( Restrictions.eq( "costingarea", CostingAreaTypeMapper.toString( CostingAreaTypeEnum.CA_ACTUAL ) ) );
    
    //add oids of cost units for all sub groups 
    CostingGroup[] costunitgroups = CostingGroup.getAllCostingGroupsUnderMasterGroup( costingGroup.getObjectid() );
    //at most 1000 groups are allowed
    if( costunitgroups.length > 1000 )
    {
      throw AnalyseSettingExceptionMapper.makeGroupDrillDownWithMoreThan1000CostUnitGroupsDomainException();
    }
    
    CostingCompany costingCompany = CostingCompanyPersistencyManager.getCostingCompany( costingYear.getCompany().getObjectid() );
    // The filter is built for the whole set of groups at once and added as a single criterion.
    Criterion filter1 = AnalyseServantImpl.createFilterAllCostUnitsOfGivenCostingGroups( costingCompany, costunitgroups, true, null );
    filterElements.add( filter1 );

    //add filter by oids of cost types
    filterElements.add( Restrictions.in( "oidCostType", oidCostTypes ) );
      
    //get balances from balance view
    CostUnitReportBalance[] result = null;    
    try
    {
      // The rows are built as CostUnitReportBalance; a failing select is caught below and an empty
      // array is returned.
      SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
              new String[]
              {
                "Sum(amountdebit-amountcredit)",
                "Sum(quantitydebit-quantitycredit)",
                "oidcosttypebase" }, 
                null, // tables 
                filterElements, //whereClause,
                new String[]
                {
                 "oidcosttypebase" }, // group by,
                 /* bi temporal */
                 false, CostUnitReportBalance.class,
                 new String[]
                 {
                  "balance",
                  "quantity",
                  "oidCostType" } );
      result = (CostUnitReportBalance[]) select.select();

    } 
    catch( Exception e )
    {
      // A failing select is logged at error level and leaves result null.
      LOGGER.error( "Error SelectGenerator getCostCentreReportBalances (1): ", e );
    }
    if( result == null )
    {
      result = new CostUnitReportBalance[0];
    }   
    return result;
  }
  
  /**
   * Reads the balances grouped by cost type and cost centre, querying the given
   * cost types in batches of at most 999 oids.
   */
  public static CostCentreReportBalance[] getBalancesArraySelectedCTCCs1000GroupByCTCC(
      final String[] oidCostCentres,
      final String[] ctboids,
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom,
      final Date dateTo,
      final CostingAreaType costingAreaType,
      final CostPlanVariant costPlanVariant,
      final String oidCostingCompany,
      final boolean isAllCostCentres,
      final boolean isAllCostUnits,
      final boolean isReadCCAndCUValues )
  {
    // Batches the cost types in chunks of 999 and groups each batch by cost type and cost centre.
    // Each cost type sits in one batch, so keys don't repeat across batches. An empty ctboids
    // array runs no query and returns an empty array, and ctboids must be non-null. Quantities are
    // summed as debit plus credit here.
    CostCentreReportBalance containers[] = null;

    try
    {
      List<String> oidCostTypeList = new LinkedList<String>();
      if( ctboids.length > 0 )
      {
        for( final String ctboid : ctboids )
        {
          oidCostTypeList.add( ctboid );
        }
      }

      int counter = 0;

      List<CostCentreReportBalance> returnList = new ArrayList<CostCentreReportBalance>();

      Iterator<String> costCentreOrCostUnitIterator = null;
      costCentreOrCostUnitIterator = oidCostTypeList.iterator();
      StringBuffer oidBuffer = new StringBuffer();

      while( costCentreOrCostUnitIterator.hasNext() )
      {
        String oid = costCentreOrCostUnitIterator.next();
        oidBuffer.append( oid );
        counter++;

        // The condition is written the other way round from the other batching loops: the batch is
        // queried when full or at the last oid, and otherwise the else branch adds a comma. For
        // 1000 cost types there is one query after the 999th and one with the last.
        if( (counter % 999 == 0) || !costCentreOrCostUnitIterator.hasNext() )
        {
          Junction elements = Restrictions.conjunction();

          Junction elementsWithItems = Restrictions.conjunction();
          Junction elementsOids = Restrictions.conjunction();

          elements.add( Restrictions.eq( "oidCompany", oidCostingCompany ) );

          if( costPlanVariant != null )
          {
            elements.add( Restrictions.eq( "oidPlanVariant", costPlanVariant.getObjectid() ) );
          }

          if( ctboids.length > 0 )
          {
            elements
              .add( Restrictions.in( "oidcosttypebase", oidBuffer.toString().split( "," ) ) );
          }

          elements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );

          elements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );

          elements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );

          elements
            .add( Restrictions.eq( "costingarea", PersistableEnumUtils.toSQLPropertyValue( costingAreaType ) ) );
          // otherwise we would select everything (e.g. ACTUALS, PLANNING, etc.)

          if( !isReadCCAndCUValues )
          {
            elementsOids.add( Restrictions.isNotNull( "oidcostcentre" ) );
          }

          elementsWithItems.add( elements );
          elementsWithItems.add( elementsOids );

          if( !isReadCCAndCUValues && isAllCostCentres && isAllCostUnits )
          {
            elements.add( Restrictions.isNull( "oidcostunit" ) );
          }

          // quantity is Sum(quantitydebit+quantitycredit), so debit 5 and credit 3 give 8; the
          // amounts stay debit minus credit.
          SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
            new String[]
            {
              "Sum(amountdebit-amountcredit)",
              "Sum(quantitydebit+quantitycredit)",
              "oidCostCentre",
              "oidCostTypeBase",
              "Sum(amountdebitfix-amountcreditfix)",
              "Sum(amountdebitvar-amountcreditvar)" },
            null, /* tables */
            elementsWithItems,
            new String[]
            {
              "oidCostTypeBase",
              "oidCostCentre" }, /* group by */
            /* bi temporal */
            false, CostCentreReportBalance.class,
            new String[]
            {
              "balance",
              "quantity",
              "oidCostCentre",
              "oidCostType",
              "balanceFix",
              "balanceVar" } );
          final CostCentreReportBalance[] containerBuffer = (CostCentreReportBalance[]) select
            .select();
          returnList.addAll( Arrays.asList( containerBuffer ) );

          // Resetting counter and buffer starts the next batch of cost types.
          counter = 0;
          oidBuffer.setLength( 0 );
        }
        else
        {
          oidBuffer.append( ',' );
        }
      }

      containers = new CostCentreReportBalance[returnList.size()];
      returnList.toArray( containers );
      returnList.clear();

      oidCostTypeList.clear();
    }
    catch( Exception e )
    {
      LOGGER.debug( "Error: ", e );

      // Failures are rethrown after logging, unlike the analysis-group queries above.
      throw ExceptionMapper.makeApplicationException( e );
    }

    if( containers.length == 0 )
    {
      containers = new CostCentreReportBalance[0];
    }

    return containers;
  }

  /**
   * Reads the balances grouped by cost type and cost unit, querying the given
   * cost types in batches of at most 999 oids.
   */
  public static CostUnitReportBalance[] getBalancesArraySelectedCTCUs1000GroupByCTCU(
      final String[] oidCostCentres,
      final String[] ctboids,
      final ICurrency currency,
      final CostingYear costingYear,
      final Date dateFrom,
      final Date dateTo,
      final CostingAreaType costingAreaType,
      final CostPlanVariant costPlanVariant,
      final String oidCostingCompany,
      final boolean isAllCostCentres,
      final boolean isAllCostUnits,
      final boolean isReadCCAndCUValues )
  {
    // Cost-unit counterpart, grouped by cost type and cost unit. Cost types are batched by 999, an
    // empty ctboids array returns an empty array, and quantities are debit plus credit. Unless
    // isReadCCAndCUValues is set, only rows with a cost unit are read.
    CostUnitReportBalance containers[] = null;

    try
    {
      List<String> oidCostTypeList = new LinkedList<String>();
      if( ctboids.length > 0 )
      {
        for( final String ctboid : ctboids )
        {
          oidCostTypeList.add( ctboid );
        }
      }
      
      int counter = 0;
      
      List<CostUnitReportBalance> returnList = new ArrayList<CostUnitReportBalance>();
      
      Iterator<String> costCentreOrCostUnitIterator = null;
      costCentreOrCostUnitIterator = oidCostTypeList.iterator();
      StringBuffer oidBuffer = new StringBuffer();
      
      while( costCentreOrCostUnitIterator.hasNext() )
      {
        String oid = costCentreOrCostUnitIterator.next();
        oidBuffer.append( oid );
        counter++;
        
        // Same cut as in the cost-centre variant: a query when 999 cost types are collected or the
        // last one is reached, otherwise only a comma is appended.
        if ( (counter % 999 == 0)  ||  !costCentreOrCostUnitIterator.hasNext() )
        {
          Junction elements = Restrictions.conjunction();
          Junction elementsWithItems = Restrictions.conjunction();
          Junction elementsOids = Restrictions.conjunction();
          
          elements.add( Restrictions.eq( "oidCompany", oidCostingCompany ) );
          
          if( costPlanVariant != null )
          {
            elements.add( Restrictions.eq( "oidPlanVariant", costPlanVariant.getObjectid() ) );
          }
          
          if( ctboids != null && ctboids.length > 0 )
          {
            elements.add( Restrictions.in( "oidcosttypebase", oidBuffer.toString().split( "," ) ) );
          }
          
          elements.add( Restrictions.eq( "oidCurrency", currency.getObjectid() ) );
          
          elements.add( Restrictions.ge( "balanceDate", DateMapper.toString( dateFrom ) ) );
          
          elements.add( Restrictions.le( "balanceDate", DateMapper.toString( dateTo ) ) );
          
          elements.add( Restrictions.eq( "costingarea", PersistableEnumUtils.toSQLPropertyValue( costingAreaType ) ) );
          // otherwise we would select everything (e.g. ACTUALS, PLANNING, etc.)
          
          if ( !isReadCCAndCUValues )
          {
            // This not-null condition sits in elementsOids, which is ANDed with the common filters
            // below.
            elementsOids.add( Restrictions.isNotNull( "oidcostunit" ) );
          }

          elementsWithItems.add( elements );          
          elementsWithItems.add( elementsOids );
                   
          // The columns map to balance, quantity, oidCostUnit, oidCostType, balanceFix and
          // balanceVar. Quantity adds debit and credit.
          SelectGenerator select = new SelectGenerator( "analysectcccubal_V",
              new String[]
              {
                "Sum(amountdebit-amountcredit)",
                "Sum(quantitydebit+quantitycredit)",
                "oidCostUnit",
                "oidCostTypeBase",
                "Sum(amountdebitfix-amountcreditfix)",
                "Sum(amountdebitvar-amountcreditvar)" },
                null, /* tables */
                elementsWithItems,
                new String[]
                {
                 "oidCostTypeBase",
                 "oidCostUnit" }, /* group by */
                 /* bi temporal */
                 false, CostUnitReportBalance.class,
                 new String[]
                 {
                  "balance",
                  "quantity",
                  "oidCostUnit",
                  "oidCostType",
                  "balanceFix",
                  "balanceVar" } );
          final CostUnitReportBalance[] containerBuffer = (CostUnitReportBalance[]) select.select();
          returnList.addAll( Arrays.asList( containerBuffer ) );
          
          counter = 0;
          oidBuffer.setLength( 0 );
        }
        else
        {
          oidBuffer.append( ',' );
        }
      }
      
      containers = new CostUnitReportBalance[returnList.size()];
      returnList.toArray( containers );
      returnList.clear();
      
      oidCostTypeList.clear();
    }
    catch( Exception e )
    {
      LOGGER.debug( "Error: ", e );      
      
      // Failures are rethrown as application exceptions after debug logging.
      throw ExceptionMapper.makeApplicationException( e );
    }

    if( containers == null || containers.length == 0 )
    {
      containers = new CostUnitReportBalance[0];
    }
    
    return containers;
  }
}
