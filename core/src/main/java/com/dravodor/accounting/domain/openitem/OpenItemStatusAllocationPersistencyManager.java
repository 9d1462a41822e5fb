/*
 * Manages link rows that tie an open item to allocations, reaching the DAO bean anew on every call
 * and stamping each write with the current session's user code. Insert adds one row joining an
 * item and an allocation. Delete drops every row of an item. getOpenItemAllocations turns an
 * item's rows back into allocation objects.
 */
package com.dravodor.accounting.domain.openitem;

import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocationPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import java.util.ArrayList;
import java.util.List;

/** The allocations made on an open item while its payment status holds (OISTATUSALLOC_T). */
public class OpenItemStatusAllocationPersistencyManager {

	private static IOistatusallocDao dao() {
		return UtilitiesManager.getBean("oistatusallocDao", IOistatusallocDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	public static void delete(OpenItem openItem) {
		// Each row is deleted by its own object id and version, so the rows are read first and
		// then removed one by one.
		for (OistatusallocContainer c : dao().getRows(null, Restrictions.eq("oidopenitem", openItem.getObjectid()))) {
			dao().delete(user(), c.getObjectid(), c.getVersion());
		}
	}

	public static void insert(OpenItem openItem, OpenItemAllocation allocation) {
		OistatusallocContainer c = dao().getInitializedInstance();
		c.oidopenitem = openItem.getObjectid();
		c.oidopenitemalloc = allocation.getObjectid();
		dao().insert(user(), c);
	}

	/**
	 * Visible only within this package.
	 */
	static List<OpenItemAllocation> getOpenItemAllocations(String oidOpenItem) {
		List<OpenItemAllocation> result = new ArrayList<>();
		for (OistatusallocContainer c : dao().getRows(null, Restrictions.eq("oidopenitem", oidOpenItem))) {
			OpenItemAllocation allocation = OpenItemAllocationPersistencyManager.getOpenItemAllocation(c.oidopenitemalloc);
			// A row whose allocation no longer resolves to an object is skipped, so the list can
			// hold fewer entries than there are rows.
			if (allocation != null) {
				result.add(allocation);
			}
		}
		return result;
	}
}
