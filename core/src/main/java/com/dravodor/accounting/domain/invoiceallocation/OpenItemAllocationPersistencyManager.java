/*
 * Maps allocations to and from rows of the openitemalloc DAO, which is looked up by bean name.
 * fill copies a row's columns into a new OpenItemAllocationData. It resolves the payment receipt
 * and the adjustment transactions through their own persistency managers. save builds a container
 * from the allocation and inserts or updates it depending on isNew. It then copies the stored id,
 * version, last user and timestamp back, and links a booked-back payment allocation to its return
 * payment. Enums are stored as ordinals, except the return payment status, which is stored by its
 * own int value. Booleans are stored as "T" or "F".
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.accounting.domain.invoiceallocation.returnpayment.ReturnPaymentStatusEnum;
import com.dravodor.accounting.persistency.openitemalloc.IOpenitemallocDao;
import com.dravodor.accounting.persistency.openitemalloc.OpenitemallocContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

/** Maps the allocations of open items to OPENITEMALLOC_T (their amounts: {@link AllocationAmountPersistencyManager}). */
public class OpenItemAllocationPersistencyManager {

	/**
	 * A fresh bean lookup on each call; nothing is cached in this class.
	 */
	static IOpenitemallocDao dao() {
		return UtilitiesManager.getBean("openitemallocDao", IOpenitemallocDao.class);
	}

	/**
	 * Needs a current session. insert, update and delete are given this user code.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/**
	 * A missing reference becomes a null column.
	 */
	private static String oid(PersistentObject o) {
		return o == null ? null : o.getObjectid();
	}

	/**
	 * fill treats only exactly "T" as true, so any other stored value, null included, reads back
	 * as false.
	 */
	private static String tf(boolean b) {
		return b ? "T" : "F";
	}

	/**
	 * The id must name a PersonalAccountAdjustmentTransaction, otherwise the cast throws
	 * ClassCastException.
	 */
	static PersonalAccountAdjustmentTransaction adjustment(String oid) {
		return oid == null ? null : (PersonalAccountAdjustmentTransaction) NominalTransactionBasePersistencyManager.getTransaction(oid);
	}

	public static void load(OpenItemAllocation allocation) {
		// A missing row throws a data-not-found persistency exception that carries the object id.
		OpenitemallocContainer c = dao().getRowByObjectID(allocation.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(allocation.getObjectid());
		}
		fill(allocation, c);
	}

	/**
	 * Used both by load on an existing object and by the finders on new read-only objects. The
	 * data object is built complete and set in one step at the end.
	 */
	private static void fill(OpenItemAllocation allocation, OpenitemallocContainer c) {
		allocation.setObjectid(c.getObjectid());
		allocation.setVersion(c.getVersion());
		allocation.setLastuser(c.getLastUserid());
		allocation.setTimestamp(c.getObjectTS());
		InvoiceAllocationBaseData base = new InvoiceAllocationBaseData();
		base.allocationDate = c.allocationdate;
		base.oidCompany = c.oidcompany;
		base.oidFinancialYear = c.oidfinancialyear;
		base.oidAssociation = c.oidassociation;
		base.oidPersonalAccount = c.oidpersonalacc;
		base.withSubAccounts = "T".equals(c.withsubaccounts);
		base.cancellation = "T".equals(c.iscancellation);
		OpenItemAllocationData d = new OpenItemAllocationData();
		d.setOpenItemAllocationBaseData(base);
		// The receipt amount is read with this allocation as its owner, so it points back to the
		// object being filled.
		d.setPaymentReceipt(c.oidpayreceipt == null ? null : AllocationAmountPersistencyManager.getAllocationAmount(c.oidpayreceipt, allocation));
		// The stored number indexes values(), so 2 gives the third constant and a number past the
		// end throws ArrayIndexOutOfBoundsException. Reordering the constants of these enums
		// changes how existing rows read.
		d.setAllocationType(InvoiceAllocationType.values()[c.allocationtype]);
		d.setResidueAdjustment(adjustment(c.oidresidueadj));
		d.setFactoringESDate(c.factoringesdate);
		d.setClaimFollowUpAction(ClaimFollowUpAction.values()[c.claimfollowupaction]);
		d.setStatus(InvoiceAllocationStatus.values()[c.status]);
		// Unlike the other enums, this one round-trips through from_int and value(), not the
		// ordinal.
		d.setReturnPaymentStatus(ReturnPaymentStatusEnum.from_int(c.retpaymstatus));
		d.setForeignCurrencyAdjustmentt(adjustment(c.oidforeigncurradj));
		allocation.setData(d);
	}

	/**
	 * The allocation's base data and all of its references must be set before this is called.
	 * References are written by object id only, so referenced objects are not saved here.
	 */
	public static void save(OpenItemAllocation allocation) {
		OpenitemallocContainer c = dao().getInitializedInstance();
		c.setObjectid(allocation.getObjectid());
		c.setVersion(allocation.getVersion());
		InvoiceAllocationBaseData base = allocation.getBaseData();
		c.allocationdate = base.allocationDate;
		c.oidcompany = base.oidCompany;
		c.oidfinancialyear = base.oidFinancialYear;
		c.oidassociation = base.oidAssociation;
		c.oidpersonalacc = base.oidPersonalAccount;
		c.withsubaccounts = tf(base.withSubAccounts);
		c.iscancellation = tf(base.cancellation);
		c.oidpayreceipt = oid(allocation.getPaymentReceipt());
		// A null type is stored as 0, which reads back as the first constant, so null does not
		// survive a round trip; the same holds for the next three columns.
		c.allocationtype = allocation.getAllocationType() == null ? 0 : allocation.getAllocationType().ordinal();
		c.oidresidueadj = oid(allocation.getResidueAdjustment());
		c.factoringesdate = allocation.getFactoringESDate();
		c.claimfollowupaction = allocation.getClaimFollowUpAction() == null ? 0 : allocation.getClaimFollowUpAction().ordinal();
		c.status = allocation.getStatus() == null ? 0 : allocation.getStatus().ordinal();
		c.retpaymstatus = allocation.getReturnPaymentStatus() == null ? 0 : allocation.getReturnPaymentStatus().value();
		c.oidforeigncurradj = oid(allocation.getForeignCurrencyAdjustment());
		boolean isNew = allocation.isNew();
		// The container the DAO returns, not the one sent, supplies the values copied back below.
		OpenitemallocContainer stored = isNew ? dao().insert(user(), c) : dao().update(user(), c);
		// After this, the allocation carries the stored object id, version, last user and
		// timestamp, so a later save or delete sends the row's current version.
		allocation.setObjectid(stored.getObjectid());
		allocation.setVersion(stored.getVersion());
		allocation.setLastuser(stored.getLastUserid());
		allocation.setTimestamp(stored.getObjectTS());
		// a payment allocation booked back keeps its link to the return payment (and reversal) allocation
		if (!allocation.isReturnPayment() && !allocation.isReversalPayment()
				&& allocation.getReturnPaymentStatus() != ReturnPaymentStatusEnum.RPSE_NONE) {
			// The link is only written when a return payment allocation exists. The reversal
			// allocation is passed as it is, possibly null.
			OpenItemAllocation returnPayment = allocation.getReturnPaymentOpenItemAllocation();
			if (returnPayment != null) {
				ReturnPaymentAllocationRelPersistencyManager.link(allocation, returnPayment,
						allocation.getReversalPaymentOpenItemAllocation());
			}
		}
	}

	public static void delete(OpenItemAllocation allocation) {
		// The row is identified by both object id and version.
		dao().delete(user(), allocation.getObjectid(), allocation.getVersion());
	}

	/** the allocations matching the criterion on OPENITEMALLOC_T, read-only, oldest first */
	public static OpenItemAllocation[] getOpenItemAllocations(Criterion criterion) {
		// Each row becomes a new read-only allocation filled directly from the row, with no extra
		// read per allocation.
		OpenitemallocContainer[] rows = dao().getRows(new Order[] { Order.asc("allocationdate") }, criterion);
		OpenItemAllocation[] result = new OpenItemAllocation[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new OpenItemAllocation(true);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/** the allocation of the object id (read at once), or null */
	public static OpenItemAllocation getOpenItemAllocation(String objectid) {
		// A null id returns null without a DAO call.
		if (objectid == null) {
			return null;
		}
		OpenitemallocContainer c = dao().getRowByObjectID(objectid);
		if (c == null) {
			return null;
		}
		OpenItemAllocation allocation = new OpenItemAllocation(true);
		fill(allocation, c);
		return allocation;
	}

	/** writes the payment receipt reference of the stored allocation */
	public static void updatePaymentReceipt(OpenItemAllocation allocation) {
		// Only the oidpayreceipt column of the row with this object id is written. Unlike save, no
		// version or user is passed, and the allocation's own version is left as it is.
		OpenitemallocContainer c = dao().getInitializedInstance();
		c.oidpayreceipt = oid(allocation.getPaymentReceipt());
		dao().updateAttributes(c, new String[] { "oidpayreceipt" }, Restrictions.eq("objectid", allocation.getObjectid()));
	}

	/**
	 * Same column update as updatePaymentReceipt, but it always writes null, whatever receipt the
	 * allocation holds.
	 */
	public static void setPaymentReceiptToNull(OpenItemAllocation allocation) {
		OpenitemallocContainer c = dao().getInitializedInstance();
		c.oidpayreceipt = null;
		dao().updateAttributes(c, new String[] { "oidpayreceipt" }, Restrictions.eq("objectid", allocation.getObjectid()));
	}
}
