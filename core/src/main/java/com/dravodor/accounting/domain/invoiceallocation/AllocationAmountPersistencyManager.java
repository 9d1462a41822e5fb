/*
 * Maps allocation amounts to and from ALLOCATIONAMOUNT_T rows through the allocationamountDao
 * bean. Reading turns each row into an AllocationAmount carrying a base data object and an
 * AllocationAmountData. The allocation and open item come either from the caller or from their
 * stored ids, and the adjustment transactions from their ids. Writing copies the same fields into
 * a fresh container, storing flags as "T" or "F". It then inserts or updates depending on isNew
 * and copies the stored id, version, user and timestamp back onto the amount. Every insert, update
 * and delete is done under the current session user's code.
 */
package com.dravodor.accounting.domain.invoiceallocation;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.currency.ConversionRate;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/** Maps the allocation amounts (the open items' parts of allocations) to ALLOCATIONAMOUNT_T. */
public class AllocationAmountPersistencyManager {

	/**
	 * The bean is looked up on every call, so each method uses whatever bean the utilities manager
	 * returns at that moment.
	 */
	private static IAllocationamountDao dao() {
		return UtilitiesManager.getBean("allocationamountDao", IAllocationamountDao.class);
	}

	private static String user() {
		// Needs a session in the SessionContext. Its user code is passed to every insert, update
		// and delete.
		return SessionContext.getInstance().getSession().getUserCode();
	}

	private static String oid(PersistentObject o) {
		// Gives null for a missing optional reference, such as an absent adjustment or allocation.
		return o == null ? null : o.getObjectid();
	}

	private static ConversionRate rate(BigDecimal rate, String inverse) {
		// A null stored rate means no rate. Only "T" marks an inverse rate, so null or any other
		// text reads as a direct rate; for example, 1.25 with "T" gives a ConversionRate of 1.25
		// flagged inverse.
		return rate == null ? null : new ConversionRate(rate, "T".equals(inverse));
	}

	// ------------------------------------------------------------------ reading

	private static AllocationAmount build(AllocationamountContainer c, OpenItemAllocation allocation, OpenItem openItem) {
		// Callers that already hold the allocation or open item pass it in. All rows of one query
		// then share that object instead of each reading its own by id.
		OpenItemAllocation alloc = allocation != null ? allocation : OpenItemAllocationPersistencyManager.getOpenItemAllocation(c.oidopenitemalloc);
		OpenItem item = openItem != null ? openItem : OpenItemPersistencyManager.getOpenItem(c.oidopenitem);
		AllocationAmount amount = new AllocationAmount(true, alloc, item);
		fill(amount, c);
		return amount;
	}

	/** the amount of the object id, of the given allocation (null: its own allocation is read), or null */
	public static AllocationAmount getAllocationAmount(String objectid, OpenItemAllocation allocation) {
		// A null id returns null without a query, and an id with no row also gives null, whereas
		// load throws in that case.
		if (objectid == null) {
			return null;
		}
		AllocationamountContainer c = dao().getRowByObjectID(objectid);
		return c == null ? null : build(c, allocation, null);
	}

	private static AllocationAmount[] query(Criterion criterion, OpenItemAllocation allocation, OpenItem openItem) {
		// Rows come back ordered by allocation amount number, and the result array keeps that
		// order.
		AllocationamountContainer[] rows = dao().getRows(new Order[] { Order.asc("allocationamountnumber") }, criterion);
		List<AllocationAmount> result = new ArrayList<>();
		for (AllocationamountContainer c : rows) {
			result.add(build(c, allocation, openItem));
		}
		return result.toArray(new AllocationAmount[0]);
	}

	/** the amounts of the allocation */
	public static AllocationAmount[] getAllocationAmounts(OpenItemAllocation allocation) {
		return query(Restrictions.eq("oidopenitemalloc", allocation.getObjectid()), allocation, null);
	}

	/** the amounts of the allocation without its payment receipt */
	public static AllocationAmount[] getAllocationAmounts(OpenItemAllocation allocation, AllocationAmount paymentReceipt) {
		Criterion criterion = Restrictions.eq("oidopenitemalloc", allocation.getObjectid());
		// Only a stored receipt, one that has an id, is left out. A null or unsaved receipt leaves
		// every amount of the allocation in the result.
		if (paymentReceipt != null && paymentReceipt.getObjectid() != null) {
			criterion = Restrictions.and(criterion, Restrictions.ne("objectid", paymentReceipt.getObjectid()));
		}
		return query(criterion, allocation, null);
	}

	/** the amounts of all allocations of the open item */
	public static AllocationAmount[] getAllocationAmounts(OpenItem openItem) {
		// The given open item is shared by every result, while each row's allocation is read by
		// its stored id.
		return query(Restrictions.eq("oidopenitem", openItem.getObjectid()), null, openItem);
	}

	public static void load(AllocationAmount amount) {
		AllocationamountContainer c = dao().getRowByObjectID(amount.getObjectid());
		if (c == null) {
			// A missing row is an error here, not a null result.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(amount.getObjectid());
		}
		// An open item already set on the amount is kept; only a missing one is read from the
		// row's id. The allocation is never changed by load.
		if (amount.getOpenItem() == null) {
			amount.setOpenItem(OpenItemPersistencyManager.getOpenItem(c.oidopenitem));
		}
		fill(amount, c);
	}

	private static void fill(AllocationAmount amount, AllocationamountContainer c) {
		// The row's id, version, last user and timestamp are copied first, so a later save or
		// delete uses the version just read.
		amount.setObjectid(c.getObjectid());
		amount.setVersion(c.getVersion());
		amount.setLastuser(c.getLastUserid());
		amount.setTimestamp(c.getObjectTS());
		InvoiceAllocationAmountBaseData b = new InvoiceAllocationAmountBaseData();
		// Only "T" counts as debit; null or any other text reads as not debit.
		b.setIsDebit("T".equals(c.isdebit));
		b.setBaseTotalAmount(c.basetotalamount);
		b.setForeignTotalAmount(c.foreigntotalamount);
		b.setSeccurr1TotalAmount(c.seccurr1totalamount);
		b.setSeccurr2TotalAmount(c.seccurr2totalamount);
		b.setSeccurr3TotalAmount(c.seccurr3totalamount);
		b.setSeccurr4TotalAmount(c.seccurr4totalamount);
		b.setBaseSettlementAmount(c.basesettlement);
		b.setForeignSettlementAmount(c.foreignsettlement);
		b.setSeccurr1SettlementAmount(c.seccurr1settlement);
		b.setSeccurr2SettlementAmount(c.seccurr2settlement);
		b.setSeccurr3SettlementAmount(c.seccurr3settlement);
		b.setSeccurr4SettlementAmount(c.seccurr4settlement);
		b.setBaseDiscount(c.basediscount);
		b.setForeignDiscount(c.foreigndiscount);
		b.setSeccurr1Discount(c.seccurr1discount);
		b.setSeccurr2Discount(c.seccurr2discount);
		b.setSeccurr3Discount(c.seccurr3discount);
		b.setSeccurr4Discount(c.seccurr4discount);
		b.setBaseResidue(c.baseresidue);
		b.setForeignResidue(c.foreignresidue);
		b.setSeccurr1Residue(c.seccurr1residue);
		b.setSeccurr2Residue(c.seccurr2residue);
		b.setSeccurr3Residue(c.seccurr3residue);
		b.setSeccurr4Residue(c.seccurr4residue);
		b.setDiscountPercent(c.discountpercent);
		b.setBaseConversionAmount(c.baseconversionamount);
		b.setSeccurr1ConversionAmount(c.seccurr1conversionamount);
		b.setSeccurr2ConversionAmount(c.seccurr2conversionamount);
		b.setSeccurr3ConversionAmount(c.seccurr3conversionamount);
		b.setSeccurr4ConversionAmount(c.seccurr4conversionamount);
		// Each of the five rates pairs with its own inverse flag column, decoded through rate().
		b.setConversionRate(rate(c.conversionrate, c.inverserate));
		b.setSeccurr1ConversionRate(rate(c.seccurr1conversionrate, c.seccurr1inverse));
		b.setSeccurr2ConversionRate(rate(c.seccurr2conversionrate, c.seccurr2inverse));
		b.setSeccurr3ConversionRate(rate(c.seccurr3conversionrate, c.seccurr3inverse));
		b.setSeccurr4ConversionRate(rate(c.seccurr4conversionrate, c.seccurr4inverse));
		// Everything outside the base data goes into a new data object, including the nine
		// adjustment transactions resolved by their ids.
		AllocationAmountData d = new AllocationAmountData();
		d.setBaseData(b);
		d.setAllocationAmountNumber(c.allocationamountnumber);
		d.setInterestAmount(c.interestamount);
		d.setInterestBaseAmount(c.interestbaseamount);
		d.setDeduction(c.deduction);
		d.setBaseDeduction(c.basededuction);
		d.setAllowedDiscount(c.alloweddiscount);
		d.setAllowedBaseDiscount(c.allowedbasediscount);
		d.setUnauthorisedDeduction(c.unauthoriseddeduction);
		d.setUnauthorisedBaseDeduction(c.unauthorisedbasededuction);
		d.setFactoringESDate(c.factoringesdate);
		d.setDiscountAdjustment(OpenItemAllocationPersistencyManager.adjustment(c.oiddiscountadj));
		d.setResidueAdjustment(OpenItemAllocationPersistencyManager.adjustment(c.oidresidueadj));
		d.setBaseConversionAdjustment(OpenItemAllocationPersistencyManager.adjustment(c.oidbaseconvadj));
		d.setSeccurr1ConversionAdjustment(OpenItemAllocationPersistencyManager.adjustment(c.oidseccurr1convadj));
		d.setSeccurr2ConversionAdjustment(OpenItemAllocationPersistencyManager.adjustment(c.oidseccurr2convadj));
		d.setSeccurr3ConversionAdjustment(OpenItemAllocationPersistencyManager.adjustment(c.oidseccurr3convadj));
		d.setSeccurr4ConversionAdjustment(OpenItemAllocationPersistencyManager.adjustment(c.oidseccurr4convadj));
		d.setForeignCurrencyAdjustment(OpenItemAllocationPersistencyManager.adjustment(c.oidforeigncurradj));
		d.setAssociationAdjustment(OpenItemAllocationPersistencyManager.adjustment(c.oidassociationadj));
		amount.setData(d);
	}

	// ------------------------------------------------------------------ writing

	public static void save(AllocationAmount amount) {
		// Starts from a freshly initialised container and sets every column from the amount, so
		// nothing carries over from a previously read row.
		AllocationamountContainer c = dao().getInitializedInstance();
		c.setObjectid(amount.getObjectid());
		c.setVersion(amount.getVersion());
		// A missing allocation or open item gives a null id column.
		c.oidopenitemalloc = oid(amount.getOpenItemAllocation());
		c.oidopenitem = oid(amount.getOpenItem());
		c.allocationamountnumber = amount.getAllocationAmountNumber();
		// The return payment status comes from the allocation, or 0 when there is no allocation or
		// no status. updateReturnPaymentStatus later rewrites this column for every amount of an
		// allocation.
		c.retpaymstatus = amount.getOpenItemAllocation() == null || amount.getOpenItemAllocation().getReturnPaymentStatus() == null ? 0
				: amount.getOpenItemAllocation().getReturnPaymentStatus().value();
		InvoiceAllocationAmountBaseData b = amount.getData();
		// Stored as "T" or "F", matching how fill decodes it.
		c.isdebit = b.getIsDebit() ? "T" : "F";
		c.basetotalamount = b.getBaseTotalAmount();
		c.foreigntotalamount = b.getForeignTotalAmount();
		c.seccurr1totalamount = b.getSeccurr1TotalAmount();
		c.seccurr2totalamount = b.getSeccurr2TotalAmount();
		c.seccurr3totalamount = b.getSeccurr3TotalAmount();
		c.seccurr4totalamount = b.getSeccurr4TotalAmount();
		c.basesettlement = b.getBaseSettlementAmount();
		c.foreignsettlement = b.getForeignSettlementAmount();
		c.seccurr1settlement = b.getSeccurr1SettlementAmount();
		c.seccurr2settlement = b.getSeccurr2SettlementAmount();
		c.seccurr3settlement = b.getSeccurr3SettlementAmount();
		c.seccurr4settlement = b.getSeccurr4SettlementAmount();
		c.basediscount = b.getBaseDiscount();
		c.foreigndiscount = b.getForeignDiscount();
		c.seccurr1discount = b.getSeccurr1Discount();
		c.seccurr2discount = b.getSeccurr2Discount();
		c.seccurr3discount = b.getSeccurr3Discount();
		c.seccurr4discount = b.getSeccurr4Discount();
		c.baseresidue = b.getBaseResidue();
		c.foreignresidue = b.getForeignResidue();
		c.seccurr1residue = b.getSeccurr1Residue();
		c.seccurr2residue = b.getSeccurr2Residue();
		c.seccurr3residue = b.getSeccurr3Residue();
		c.seccurr4residue = b.getSeccurr4Residue();
		c.discountpercent = b.getDiscountPercent();
		c.baseconversionamount = b.getBaseConversionAmount();
		c.seccurr1conversionamount = b.getSeccurr1ConversionAmount();
		c.seccurr2conversionamount = b.getSeccurr2ConversionAmount();
		c.seccurr3conversionamount = b.getSeccurr3ConversionAmount();
		c.seccurr4conversionamount = b.getSeccurr4ConversionAmount();
		// The rates sit in an array so the five rate and inverse pairs follow one pattern. A
		// missing rate writes a null rate with "F", which fill reads back as no rate.
		ConversionRate[] rates = { b.getConversionRate(), b.getSeccurr1ConversionRate(), b.getSeccurr2ConversionRate(),
				b.getSeccurr3ConversionRate(), b.getSeccurr4ConversionRate() };
		c.conversionrate = rates[0] == null ? null : rates[0].rate;
		c.inverserate = rates[0] != null && rates[0].isInverseRate ? "T" : "F";
		c.seccurr1conversionrate = rates[1] == null ? null : rates[1].rate;
		c.seccurr1inverse = rates[1] != null && rates[1].isInverseRate ? "T" : "F";
		c.seccurr2conversionrate = rates[2] == null ? null : rates[2].rate;
		c.seccurr2inverse = rates[2] != null && rates[2].isInverseRate ? "T" : "F";
		c.seccurr3conversionrate = rates[3] == null ? null : rates[3].rate;
		c.seccurr3inverse = rates[3] != null && rates[3].isInverseRate ? "T" : "F";
		c.seccurr4conversionrate = rates[4] == null ? null : rates[4].rate;
		c.seccurr4inverse = rates[4] != null && rates[4].isInverseRate ? "T" : "F";
		c.interestamount = amount.getInterestAmount();
		c.interestbaseamount = amount.getInterestBaseAmount();
		c.deduction = amount.getDeduction();
		c.basededuction = amount.getBaseDeduction();
		c.alloweddiscount = amount.getAllowedDiscount();
		c.allowedbasediscount = amount.getAllowedBaseDiscount();
		c.unauthoriseddeduction = amount.getUnauthorisedDeduction();
		c.unauthorisedbasededuction = amount.getUnauthorisedBaseDeduction();
		c.factoringesdate = amount.getFactoringESDate();
		c.oiddiscountadj = oid(amount.getDiscountAdjustment());
		c.oidresidueadj = oid(amount.getResidueAdjustment());
		c.oidbaseconvadj = oid(amount.getBaseConversionAdjustment());
		c.oidseccurr1convadj = oid(amount.getSeccurr1ConversionAdjustment());
		c.oidseccurr2convadj = oid(amount.getSeccurr2ConversionAdjustment());
		c.oidseccurr3convadj = oid(amount.getSeccurr3ConversionAdjustment());
		c.oidseccurr4convadj = oid(amount.getSeccurr4ConversionAdjustment());
		c.oidforeigncurradj = oid(amount.getForeignCurrencyAdjustment());
		c.oidassociationadj = oid(amount.getAssociationAdjustment());
		// New amounts are inserted; others are updated with the version copied from the amount
		// above.
		AllocationamountContainer stored = amount.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		// Copying the stored id, version, user and timestamp back means a following save or delete
		// works with the row's current version.
		amount.setObjectid(stored.getObjectid());
		amount.setVersion(stored.getVersion());
		amount.setLastuser(stored.getLastUserid());
		amount.setTimestamp(stored.getObjectTS());
	}

	public static void delete(AllocationAmount amount) {
		// Deletes by the id and version the amount holds from its last load or save.
		dao().delete(user(), amount.getObjectid(), amount.getVersion());
	}

	/** writes the return payment status of the allocation into its stored amounts */
	public static void updateReturnPaymentStatus(OpenItemAllocation allocation) {
		// Only the retpaymstatus attribute is written, on every row with the allocation's id, so
		// the other columns of those rows keep their values.
		AllocationamountContainer c = dao().getInitializedInstance();
		c.retpaymstatus = allocation.getReturnPaymentStatus() == null ? 0 : allocation.getReturnPaymentStatus().value();
		dao().updateAttributes(c, new String[] { "retpaymstatus" }, Restrictions.eq("oidopenitemalloc", allocation.getObjectid()));
	}

	/**
	 * the rows of the open item's allocation amounts whose allocation is dated up to the end of the
	 * key day (all, without a key day)
	 */
	public static AllocationamountContainer[] getRowsOfOpenItemUpTo(
			String oidOpenItem, java.util.Date keyDate) {
		// Without a key date, the result is every row of the open item.
		Criterion criterion = Restrictions.eq("oidopenitem", oidOpenItem);
		if (keyDate != null) {
			// Truncates the key date to midnight in the default time zone, then adds one day,
			// giving the start of the next day as the bound. For example, a key date of day 5 at
			// 15:30 gives day 6 at 00:00, so allocations at any time on day 5 count and lt leaves
			// out day 6. Calendar.add also rolls month and year ends over.
			java.util.Calendar day = java.util.Calendar.getInstance();
			day.setTime(keyDate);
			day.set(java.util.Calendar.HOUR_OF_DAY, 0);
			day.set(java.util.Calendar.MINUTE, 0);
			day.set(java.util.Calendar.SECOND, 0);
			day.set(java.util.Calendar.MILLISECOND, 0);
			day.add(java.util.Calendar.DATE, 1);
			java.util.Date end = day.getTime();
			// The date lives on the allocation, not on the amount row, so a subselect on
			// OPENITEMALLOC_T picks the allocation ids dated before the bound.
			criterion = Restrictions.and(criterion, com.dravodor.base.persistency.criterion.Subqueries.in("oidopenitemalloc",
				new com.dravodor.base.persistency.criterion.SubSelect("SELECT OBJECTID FROM OPENITEMALLOC_T",
					Restrictions.lt("allocationdate", end))));
		}
		// Returns the raw rows, not AllocationAmount objects, ordered by allocation amount number.
		return dao().getRows(new Order[] { Order.asc("allocationamountnumber") }, criterion);
	}
}
