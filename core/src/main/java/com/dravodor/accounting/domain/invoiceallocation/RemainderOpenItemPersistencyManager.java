/*
 * Loads, saves and deletes the remainder open items of an allocation as table rows, through a DAO
 * bean looked up on every call. getRemainderOpenItems builds items that hold only their object id
 * and allocation. load then fills in the version and the linked open item and adjustments from the
 * row. save writes them back and takes over the id and version the DAO returns. Each write is
 * stamped with the session's user code.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps remainder open items to REMAINDEROPENITEM_T. */
public class RemainderOpenItemPersistencyManager {

	private static IRemainderopenitemDao dao() {
		return UtilitiesManager.getBean("remainderopenitemDao", IRemainderopenitemDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	public static RemainderOpenItem[] getRemainderOpenItems(OpenItemAllocation openItemAllocation) {
		// A new allocation has no stored object id, so no rows can reference it and the query is
		// skipped.
		if (openItemAllocation.isNew()) {
			return new RemainderOpenItem[0];
		}
		RemainderopenitemContainer[] rows = dao().getRows(null,
				Restrictions.eq("oidopenitemallocation", openItemAllocation.getObjectid()));
		RemainderOpenItem[] result = new RemainderOpenItem[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new RemainderOpenItem(rows[i].getObjectid(), openItemAllocation);
		}
		return result;
	}

	static void load(RemainderOpenItem item) {
		RemainderopenitemContainer c = dao().getRowByObjectID(item.getObjectid());
		// A vanished row raises data-not-found instead of leaving the item half filled.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(item.getObjectid());
		}
		item.setVersion(c.getVersion());
		// Each null reference column stays null; adjustments are built from their oid only.
		item.setData(c.oidopenitem == null ? null : OpenItemPersistencyManager.getOpenItem(c.oidopenitem),
				c.oidassociationadjustment == null ? null : new PersonalAccountAdjustmentTransaction(c.oidassociationadjustment),
				c.oidforeigncurradjustment == null ? null : new PersonalAccountAdjustmentTransaction(c.oidforeigncurradjustment));
	}

	static void save(RemainderOpenItem item) {
		RemainderopenitemContainer c = dao().getInitializedInstance();
		c.setObjectid(item.getObjectid());
		c.setVersion(item.getVersion());
		c.oidopenitemallocation = item.getOpenItemAllocation().getObjectid();
		c.oidopenitem = item.getOpenItem() == null ? null : item.getOpenItem().getObjectid();
		c.oidassociationadjustment = item.getAssociationAdjustment() == null ? null : item.getAssociationAdjustment().getObjectid();
		c.oidforeigncurradjustment = item.getForeignCurrencyAdjustment() == null ? null
				: item.getForeignCurrencyAdjustment().getObjectid();
		// The DAO's returned container carries the assigned id and new version; copying both back
		// lets a later update or delete match the row.
		c = item.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		item.setObjectid(c.getObjectid());
		item.setVersion(c.getVersion());
	}

	static void delete(RemainderOpenItem item) {
		dao().delete(user(), item.getObjectid(), item.getVersion());
	}
}
