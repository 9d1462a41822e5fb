/*
 * Moves costings and their splits between the domain objects and the DAO beans for ACTCOSTING_T
 * and COSTINGSPLIT_T. The fill and fillSplit methods copy a container row into a costing or split,
 * while save and saveSplit build a container from the getters. After an insert or update, they
 * copy the object id, version, last user and timestamp from the returned row back onto the object.
 * A costing row is keyed by its entry's object id, and its splits point back to it through
 * oidactcosting. Booleans are stored as "T"/"F" and enums as ordinals.
 */
package com.dravodor.costing.base.domain.actcostingdata;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.costing.base.domain.costingcompany.CostingCompanyPersistencyManager;
import com.dravodor.costing.base.domain.costingquantity.CostingQuantity;
import com.dravodor.costing.base.domain.costingsetup.CostPlanVariant;
import com.dravodor.costing.base.domain.costingyear.CostingYear;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costunit.CostUnit;
import com.dravodor.costing.base.persistency.costingsplit.CostingsplitContainer;
import com.dravodor.costing.base.persistency.costingsplit.ICostingsplitDao;
import com.dravodor.framework.domain.currency.CurrencyPersistencyManager;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * Maps the costings of entries to ACTCOSTING_T (the row has the object id of the entry) and their
 * splits to COSTINGSPLIT_T.
 */
public class ActCostingPersistencyManager {

	/**
	 * The bean is looked up again on every call and is never cached here.
	 */
	private static IActcostingDao dao() {
		return UtilitiesManager.getBean("actcostingDao", IActcostingDao.class);
	}

	private static ICostingsplitDao splitDao() {
		return UtilitiesManager.getBean("costingsplitDao", ICostingsplitDao.class);
	}

	/**
	 * The user code of the current session is passed to every insert, update and delete on both
	 * DAOs.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	private static String oid(PersistentObject o) {
		return o == null ? null : o.getObjectid();
	}

	/**
	 * Only "T" reads back as true in fill and fillSplit, so any other column value, null included,
	 * becomes false.
	 */
	private static String tf(boolean b) {
		return b ? "T" : "F";
	}

	// ------------------------------------------------------------------ costing

	/** the costing of the entry, or null if the entry has none */
	public static ActCosting getActCosting(String oidEntry, int transactionPersistencyType) {
		if (oidEntry == null) {
			return null;
		}
		ActcostingContainer c = dao().getRowByObjectID(oidEntry);
		// If a row exists for the entry but was written with another transaction persistency type,
		// the entry counts as having no costing.
		if (c == null || c.transpersisttype != transactionPersistencyType) {
			return null;
		}
		// This constructor marks the costing as stored, so a later save takes the update path.
		ActCosting costing = new ActCosting(true, transactionPersistencyType);
		fill(costing, c);
		return costing;
	}

	public static void load(ActCosting costing) {
		ActcostingContainer c = dao().getRowByObjectID(costing.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(costing.getObjectid());
		}
		fill(costing, c);
	}

	private static void fill(ActCosting costing, ActcostingContainer c) {
		// The row's bookkeeping fields come first; setData then clears the cached splits, so the
		// next getCostingSplits reads them again from the table.
		costing.setObjectid(c.getObjectid());
		costing.setVersion(c.getVersion());
		costing.setLastuser(c.getLastUserid());
		costing.setTimestamp(c.getObjectTS());
		costing.setStored(true);
		// Company and entered currency are fetched through their managers, while costing year and
		// cost plan variant are created from their object id alone. The two enum columns index
		// values(), so the stored numbers must be valid ordinals and the constant order must stay
		// as save wrote it.
		costing.setData(c.oidcompany == null ? null : CostingCompanyPersistencyManager.getCostingCompany(c.oidcompany),
				c.oidcostingyear == null ? null : new CostingYear(c.oidcostingyear), c.transactiondate, c.documentdate,
				c.referencenumber, c.sequencenumber, c.importapplication, c.description, "T".equals(c.isdebit),
				"T".equals(c.isunfinished),
				c.oidenteredcurrency == null ? null : CurrencyPersistencyManager.getCurrency(c.oidenteredcurrency),
				c.conversionrate, c.costingsplittype, c.quantity, CostingAreaType.values()[c.costingareatype],
				ActCostingType.values()[c.actcostingtype],
				c.oidcostplanvariant == null ? null : new CostPlanVariant(c.oidcostplanvariant), c.oidpersonalacc,
				c.personalacccode, c.personalaccname);
	}

	/** inserts the costing with the object id of its entry, or updates it */
	public static void save(ActCosting costing) {
		// Each getter used below calls requireLoaded on the costing first.
		ActcostingContainer c = dao().getInitializedInstance();
		c.transpersisttype = costing.getTransactionPersistencyType();
		c.oidcompany = oid(costing.getCompany());
		c.oidcostingyear = oid(costing.getCostingYear());
		c.transactiondate = costing.getTransactionDate();
		c.documentdate = costing.getDocumentDate();
		c.referencenumber = costing.getReferenceNumber();
		c.sequencenumber = costing.getSequenceNumber();
		c.importapplication = costing.getImportApplication();
		c.description = costing.getDescription();
		c.isdebit = tf(costing.getIsDebit());
		c.isunfinished = tf(costing.getIsUnfinished());
		c.oidenteredcurrency = costing.getEnteredCurrency() == null ? null : costing.getEnteredCurrency().getObjectid();
		c.conversionrate = costing.getConversionRate();
		c.costingsplittype = costing.getCostingSplitType();
		c.quantity = costing.getQuantity();
		// A null enum is written as 0, which fill reads back as the first constant.
		c.costingareatype = costing.getCostingAreaType() == null ? 0 : costing.getCostingAreaType().ordinal();
		c.actcostingtype = costing.getActCostingType() == null ? 0 : costing.getActCostingType().ordinal();
		c.oidcostplanvariant = oid(costing.getCostPlanVariant());
		c.oidpersonalacc = costing.getOidPersonalAccount();
		c.personalacccode = costing.getPersonalAccountCode();
		c.personalaccname = costing.getPersonalAccountName();
		ActcostingContainer stored;
		// The costing's version is sent with the update so the DAO can match the stored row.
		if (costing.isStored()) {
			c.setObjectid(costing.getObjectid());
			c.setVersion(costing.getVersion());
			stored = dao().update(user(), c);
		} else {
			// getOidEntry falls back to the costing's own object id, so this fails only when
			// neither an entry nor an object id is set.
			if (costing.getOidEntry() == null) {
				throw ExceptionMapper.makeApplicationException("ActCosting: the costing is not attached to a saved entry");
			}
			c.setObjectid(costing.getOidEntry());
			stored = dao().insert(user(), c);
		}
		// The values from the stored row are copied back so that the next save sends the current
		// version.
		costing.setObjectid(stored.getObjectid());
		costing.setVersion(stored.getVersion());
		costing.setLastuser(stored.getLastUserid());
		costing.setTimestamp(stored.getObjectTS());
	}

	/**
	 * Only the costing row is deleted here; ActCosting.destroyImpl destroys the splits separately.
	 */
	public static void delete(ActCosting costing) {
		dao().delete(user(), costing.getObjectid(), costing.getVersion());
	}

	// ------------------------------------------------------------------ splits

	/** the splits of a stored costing in their order (read-only unless the costing is writable) */
	public static CostingSplit[] getCostingSplits(ActCosting costing) {
		// A costing that was never saved cannot have split rows, so it gets an empty array without
		// a query.
		if (costing.getObjectid() == null || !costing.isStored()) {
			return new CostingSplit[0];
		}
		// The rows are sorted ascending by splitno, so the array index follows the numbers given
		// by ActCosting.setCostingSplits and orderCostTypeBase.
		CostingsplitContainer[] rows = splitDao().getRows(new Order[] { Order.asc("splitno") },
				Restrictions.eq("oidactcosting", costing.getObjectid()));
		CostingSplit[] result = new CostingSplit[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each split takes on the read-only state of its costing.
			result[i] = new CostingSplit(costing, costing.isReadOnly());
			fillSplit(result[i], rows[i]);
		}
		return result;
	}

	static void loadSplit(CostingSplit split) {
		CostingsplitContainer c = splitDao().getRowByObjectID(split.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(split.getObjectid());
		}
		fillSplit(split, c);
	}

	private static void fillSplit(CostingSplit split, CostingsplitContainer c) {
		split.setObjectid(c.getObjectid());
		split.setVersion(c.getVersion());
		split.setLastuser(c.getLastUserid());
		split.setTimestamp(c.getObjectTS());
		// Cost type, cost centre, cost unit and costing quantity are created from their object ids
		// only; the ten columns ac0 to ac9 become one array of ten analysis codes.
		split.setData(c.splitno, c.oidcosttype == null ? null : new CostTypeBase(c.oidcosttype),
				c.oidcostcentre == null ? null : new CostCentreBase(c.oidcostcentre),
				c.oidcostunit == null ? null : new CostUnit(c.oidcostunit), c.enteredamount, c.enteredamountfix,
				c.enteredamountvar, c.baseamount, c.baseamountfix, c.quantity, c.quantityunit,
				c.oidcostingquantity == null ? null : new CostingQuantity(c.oidcostingquantity), c.orderno, c.description,
				c.debitor, "T".equals(c.isfromendperiod), c.endperiodnumber, c.endperiodtransdate,
				new String[] { c.ac0, c.ac1, c.ac2, c.ac3, c.ac4, c.ac5, c.ac6, c.ac7, c.ac8, c.ac9 });
	}

	static void saveSplit(CostingSplit split) {
		CostingsplitContainer c = splitDao().getInitializedInstance();
		c.setObjectid(split.getObjectid());
		c.setVersion(split.getVersion());
		// The split row points to its costing by the costing's object id, so the costing needs an
		// object id before its splits are saved.
		c.oidactcosting = split.getActCosting().getObjectid();
		c.splitno = split.getSplitNo();
		c.oidcosttype = oid(split.getCostType());
		c.oidcostcentre = oid(split.getCostCentre());
		c.oidcostunit = oid(split.getCostUnit());
		c.enteredamount = split.getEnteredAmount();
		c.enteredamountfix = split.getEnteredAmountFix();
		c.enteredamountvar = split.getEnteredAmountVar();
		c.baseamount = split.getBaseAmount();
		c.baseamountfix = split.getBaseAmountFix();
		c.quantity = split.getQuantity();
		c.quantityunit = split.getQuantityUnit();
		c.oidcostingquantity = oid(split.getCostingQuantity());
		c.orderno = split.getOrderNo();
		c.description = split.getDescription();
		c.debitor = split.getDebitor();
		c.isfromendperiod = tf(split.getIsFromEndPeriod());
		c.endperiodnumber = split.getEndPeriodNumber();
		c.endperiodtransdate = split.getEndPeriodTransDate();
		// saveSplit reads indexes 0 to 9, so the array must hold at least ten codes.
		String[] ac = split.getAnalysisCodes();
		c.ac0 = ac[0];
		c.ac1 = ac[1];
		c.ac2 = ac[2];
		c.ac3 = ac[3];
		c.ac4 = ac[4];
		c.ac5 = ac[5];
		c.ac6 = ac[6];
		c.ac7 = ac[7];
		c.ac8 = ac[8];
		c.ac9 = ac[9];
		// isNew chooses between insert and update; unlike the costing, the split's own object id
		// and version go into the container in both cases.
		CostingsplitContainer stored = split.isNew() ? splitDao().insert(user(), c) : splitDao().update(user(), c);
		split.setObjectid(stored.getObjectid());
		split.setVersion(stored.getVersion());
		split.setLastuser(stored.getLastUserid());
		split.setTimestamp(stored.getObjectTS());
	}

	static void deleteSplit(CostingSplit split) {
		splitDao().delete(user(), split.getObjectid(), split.getVersion());
	}
}
