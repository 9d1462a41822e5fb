/*
 * Gives nominal ledger accounts and report items by object id, or by chart and code. Items are
 * read through the dao bean and may be kept in a static map shared by all callers. The by-id
 * lookup fills that map on a miss, and the by-code lookup fills it when asked.
 */
package com.dravodor.accounting.domain.nominalledger;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.IDomainDao;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Reads the items of the charts of accounts (NOMINALLEDGERACCOUNT_T). */
public class NominalLedgerItemPersistencyManager {

	/**
	 * Keyed by object id; nothing in this class removes entries, so a cached item keeps the values
	 * of its first read.
	 */
	private static final Map<String, NominalLedgerItem> CACHE = new ConcurrentHashMap<>();

	@SuppressWarnings("unchecked")
	private static IDomainDao<NominalledgeraccountContainer> dao() {
		return UtilitiesManager.getBean("nominalledgeraccountDao", IDomainDao.class);
	}

	/** the account of the object id, or null for null */
	public static NominalLedgerAccount getNominalLedgerAccount(String objectid) {
		return objectid == null || objectid.isEmpty() ? null : new NominalLedgerAccount(objectid);
	}

	/** the item of the object id, read once and kept */
	public static NominalLedgerItem getNominalLedgerItemWithCache(String objectid) {
		if (objectid == null) {
			return null;
		}
		// If the loader throws, computeIfAbsent stores nothing and the exception reaches the
		// caller, so a later call tries the read again.
		return CACHE.computeIfAbsent(objectid, oid -> {
			NominalledgeraccountContainer c = dao().getRowByObjectID(oid);
			if (c == null) {
				throw com.dravodor.serverbase.mapper.ExceptionMapper.makeDataNotFoundPersistencyException(oid);
			}
			return new NominalLedgerItem(c);
		});
	}

	static NominalLedgerItem getNominalLedgerItemByCode(NominalLedger ledger, String code, boolean withCache) {
		if (ledger == null || code == null) {
			return null;
		}
		NominalledgeraccountContainer[] rows = dao().getRows(null,
				Restrictions.and(Restrictions.eq("oidnominalledger", ledger.getObjectid()), Restrictions.eq("code", code)));
		if (rows.length == 0) {
			return null;
		}
		NominalLedgerItem item = new NominalLedgerItem(rows[0]);
		if (withCache) {
			// put replaces any item already cached under the id with this fresh read.
			CACHE.put(item.getObjectid(), item);
		}
		return item;
	}
}
