/*
 * Reads and writes the allocations of open items and their per-item amounts through two DAO beans.
 * Each save method copies the domain fields into a fresh container and inserts it when the object
 * is new, else updates it, passing the session user's code. The container the DAO returns is then
 * stamped back onto the object. Booleans are stored as "T" or "F". Amount rows are read back
 * ordered by objectid, either for one allocation or for one open item.
 */
package com.dravodor.accounting.domain.nlaccountopenitemallocation;

import com.dravodor.accounting.domain.nlaccountopenitem.NLAccountOpenItem;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.ArrayList;
import java.util.List;

/** Maps the allocations of open items on nominal ledger accounts to NLACCOUNTOIALLOC_T and NLACCALLOCAMOUNT_T. */
public class NLAccountOpenItemAllocationPersistencyManager {

	/**
	 * The bean is looked up on every call rather than held in a field.
	 */
	private static INlaccountoiallocDao allocationDao() {
		return UtilitiesManager.getBean("nlaccountoiallocDao", INlaccountoiallocDao.class);
	}

	private static INlaccallocamountDao amountDao() {
		return UtilitiesManager.getBean("nlaccallocamountDao", INlaccallocamountDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/**
	 * Copies objectid, version, last user and timestamp from a container onto the object; after
	 * insert or update this leaves the object with the version the next update or delete must
	 * send.
	 */
	private static void stamp(PersistentObject o, com.branerix.igf.core.persistency.PersistencyContainer c) {
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	static void load(NLAccountOpenItemAllocation allocation) {
		NlaccountoiallocContainer c = allocationDao().getRowByObjectID(allocation.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(allocation.getObjectid());
		}
		stamp(allocation, c);
		// Only the exact string "T" reads as a payment placeholder; null or any other value gives
		// false.
		allocation.setStoredData(c.oidnlaccount, c.oidfinancialyear, c.allocationdate, "T".equals(c.paymentplaceholder));
	}

	static void save(NLAccountOpenItemAllocation allocation) {
		NlaccountoiallocContainer c = allocationDao().getInitializedInstance();
		c.setObjectid(allocation.getObjectid());
		c.setVersion(allocation.getVersion());
		c.oidnlaccount = allocation.getOidNLAccount();
		c.oidfinancialyear = allocation.getOidFinancialYear();
		c.allocationdate = allocation.getAllocationDate();
		c.paymentplaceholder = allocation.isPaymentPlaceholder() ? "T" : "F";
		// isNew picks insert or update, and the returned container is stamped so a second save of
		// the same object goes through update with the fresh version.
		stamp(allocation, allocation.isNew() ? allocationDao().insert(user(), c) : allocationDao().update(user(), c));
	}

	static void delete(NLAccountOpenItemAllocation allocation) {
		// Sends the held version along with the objectid, so the object should carry the version
		// from its last load or save.
		allocationDao().delete(user(), allocation.getObjectid(), allocation.getVersion());
	}

	static void save(NLAccountAllocationAmount amount) {
		NlaccallocamountContainer c = amountDao().getInitializedInstance();
		c.setObjectid(amount.getObjectid());
		c.setVersion(amount.getVersion());
		// Links the row to its allocation only by that allocation's objectid.
		c.oidallocation = amount.getNLAccountOpenItemAllocation().getObjectid();
		c.oidnlaccountopenitem = amount.getOidNLAccountOpenItem();
		c.iscredit = amount.getIsCredit() ? "T" : "F";
		c.amount = amount.getAmount();
		c.baseamount = amount.getBaseAmount();
		c.conversionrate = amount.getConversionRateValue();
		// The conversion rates array must have at least four elements, one per secondary currency;
		// a shorter array throws ArrayIndexOutOfBoundsException here.
		java.math.BigDecimal[] seccurr = amount.getSeccurrConversionRateValues();
		c.seccurr1conversionrate = seccurr[0];
		c.seccurr2conversionrate = seccurr[1];
		c.seccurr3conversionrate = seccurr[2];
		c.seccurr4conversionrate = seccurr[3];
		stamp(amount, amount.isNew() ? amountDao().insert(user(), c) : amountDao().update(user(), c));
	}

	static void delete(NLAccountAllocationAmount amount) {
		amountDao().delete(user(), amount.getObjectid(), amount.getVersion());
	}

	private static NLAccountAllocationAmount amount(NlaccallocamountContainer c, NLAccountOpenItemAllocation allocation) {
		NLAccountAllocationAmount amount = new NLAccountAllocationAmount(true);
		stamp(amount, c);
		// Without a given allocation, each row gets its own new allocation object built from
		// oidallocation, so two rows of one allocation do not share an instance.
		amount.setStoredData(allocation != null ? allocation : new NLAccountOpenItemAllocation(c.oidallocation), c.oidnlaccountopenitem,
				"T".equals(c.iscredit), c.amount, c.baseamount, c.conversionrate, new java.math.BigDecimal[] { c.seccurr1conversionrate,
						c.seccurr2conversionrate, c.seccurr3conversionrate, c.seccurr4conversionrate });
		return amount;
	}

	/** the stored amounts of the allocation */
	static List<NLAccountAllocationAmount> getAllocationAmounts(NLAccountOpenItemAllocation allocation) {
		List<NLAccountAllocationAmount> result = new ArrayList<>();
		// A new allocation has no stored rows yet, so no query is run.
		if (allocation.isNew()) {
			return result;
		}
		for (NlaccallocamountContainer c : amountDao().getRows(new Order[] { Order.asc("objectid") },
				Restrictions.eq("oidallocation", allocation.getObjectid()))) {
			result.add(amount(c, allocation));
		}
		return result;
	}

	/** the stored allocation amounts on the item (each with its allocation) */
	public static NLAccountAllocationAmount[] getAllocationAmounts(NLAccountOpenItem item) {
		List<NLAccountAllocationAmount> result = new ArrayList<>();
		// An item without an objectid has nothing stored; an empty array is returned without
		// querying.
		if (item.getObjectid() == null) {
			return new NLAccountAllocationAmount[0];
		}
		for (NlaccallocamountContainer c : amountDao().getRows(new Order[] { Order.asc("objectid") },
				Restrictions.eq("oidnlaccountopenitem", item.getObjectid()))) {
			result.add(amount(c, null));
		}
		return result.toArray(new NLAccountAllocationAmount[0]);
	}
}
