package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The links between payment, return payment and reversal allocations (RETPAYALLOCREL_T). */
public class ReturnPaymentAllocationRelPersistencyManager {

	private static IRetpayallocrelDao dao() {
		return UtilitiesManager.getBean("retpayallocrelDao", IRetpayallocrelDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	private static RetpayallocrelContainer[] rows(String column, OpenItemAllocation allocation) {
		return dao().getRows(null, Restrictions.eq(column, allocation.getObjectid()));
	}

	/**
	 * The flags pick one column: reversal wins over payment, and with both false the return
	 * allocation is read. The LinkedHashSet drops duplicate ids and keeps row order. Null ids and
	 * ids with no allocation found are left out.
	 */
	private static OpenItemAllocation[] allocations(RetpayallocrelContainer[] rows, boolean reversal, boolean payment) {
		Set<String> oids = new LinkedHashSet<>();
		for (RetpayallocrelContainer c : rows) {
			String oid = reversal ? c.oidreversalalloc : payment ? c.oidpaymentalloc : c.oidreturnalloc;
			if (oid != null) {
				oids.add(oid);
			}
		}
		List<OpenItemAllocation> result = new ArrayList<>();
		for (String oid : oids) {
			OpenItemAllocation allocation = OpenItemAllocationPersistencyManager.getOpenItemAllocation(oid);
			if (allocation != null) {
				result.add(allocation);
			}
		}
		return result.toArray(new OpenItemAllocation[0]);
	}

	/** writes the link of the payment allocation (replacing an older one) */
	static void save(ReturnPaymentAllocationRel rel) {
		// A payment allocation has at most one link: its older rows are deleted before the new one
		// is inserted. Saving again therefore replaces rather than duplicates.
		for (RetpayallocrelContainer old : rows("oidpaymentalloc", rel.getPayment())) {
			dao().delete(user(), old.getObjectid(), old.getVersion());
		}
		RetpayallocrelContainer c = dao().getInitializedInstance();
		c.oidpaymentalloc = rel.getPayment().getObjectid();
		c.oidreturnalloc = rel.getReturnPayment().getObjectid();
		c.oidreversalalloc = rel.getReversalPayment() == null ? null : rel.getReversalPayment().getObjectid();
		// Always an insert, never an update, because the old rows are gone.
		c = dao().insert(user(), c);
		rel.setObjectid(c.getObjectid());
		rel.setVersion(c.getVersion());
	}

	/** notes the link of a payment allocation to its return payment (and reversal) allocation for the flush */
	static void link(OpenItemAllocation payment, OpenItemAllocation returnPayment, OpenItemAllocation reversalPayment) {
		// The relation object is not kept here.
		new ReturnPaymentAllocationRel(payment, returnPayment, reversalPayment);
	}

	/** removes all links of the return payment allocation */
	public static void deleteAll(OpenItemAllocation returnPayment) {
		// Only rows naming this allocation as return payment are deleted, together with the
		// reversal ids they hold.
		for (RetpayallocrelContainer c : rows("oidreturnalloc", returnPayment)) {
			dao().delete(user(), c.getObjectid(), c.getVersion());
		}
	}

	/** whether the allocation takes part in a link (as payment, return payment or reversal) */
	public static boolean existsOpenItemAllocation(String oidAllocation) {
		// True if the id appears in any of the three columns.
		Criterion criterion = Restrictions.or(Restrictions.eq("oidpaymentalloc", oidAllocation),
				Restrictions.or(Restrictions.eq("oidreturnalloc", oidAllocation), Restrictions.eq("oidreversalalloc", oidAllocation)));
		return dao().exists(criterion);
	}

	/** the payment allocation a reversal allocation reverses, or null */
	public static OpenItemAllocation getPaymentOpenItemAllocation(OpenItemAllocation reversal) {
		// With several rows, the first found payment allocation is returned.
		OpenItemAllocation[] found = allocations(rows("oidreversalalloc", reversal), false, true);
		return found.length == 0 ? null : found[0];
	}

	/** the payment allocations the return payment allocation booked back */
	public static OpenItemAllocation[] getPaymentOpenItemAllocations(OpenItemAllocation returnPayment) {
		return allocations(rows("oidreturnalloc", returnPayment), false, true);
	}

	/**
	 * The return payment allocation of a payment allocation; withReversal also finds it through a
	 * reversal allocation. Null if there is none.
	 */
	public static OpenItemAllocation getReturnPaymentOpenItemAllocation(OpenItemAllocation allocation, boolean withReversal) {
		// First looks for rows with the allocation as payment. Only with withReversal, and when
		// none is found, rows with it as reversal are tried, reading their return allocation.
		OpenItemAllocation[] found = allocations(rows("oidpaymentalloc", allocation), false, false);
		if (found.length == 0 && withReversal) {
			found = allocations(rows("oidreversalalloc", allocation), false, false);
		}
		return found.length == 0 ? null : found[0];
	}

	/** the reversal allocation of a payment allocation that was posted back, or null */
	public static OpenItemAllocation getReversalPaymentOpenItemAllocation(OpenItemAllocation payment) {
		// The reversal column of the payment's link; null when it was not posted back.
		OpenItemAllocation[] found = allocations(rows("oidpaymentalloc", payment), true, false);
		return found.length == 0 ? null : found[0];
	}

	/** the reversal allocations of the payments the return payment allocation booked back */
	public static OpenItemAllocation[] getReversalPaymentOpenItemAllocations(OpenItemAllocation returnPayment) {
		return allocations(rows("oidreturnalloc", returnPayment), true, false);
	}
}
