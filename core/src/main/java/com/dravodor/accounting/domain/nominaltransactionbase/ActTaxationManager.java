/*
 * Writes ACTTAXATION_T rows through the acttaxation dao bean. Each public entry point works out a
 * share of the tax, and write applies it to every stored tax entry of the invoice or adjustment
 * transaction. For each entry it deletes that allocation's earlier rows before inserting one new
 * row, and remove drops those rows. Each insert and delete is made under the session user's code.
 */
package com.dravodor.accounting.domain.nominaltransactionbase;

import com.dravodor.accounting.domain.invoiceallocation.AllocationAmount;
import com.dravodor.accounting.domain.invoiceallocation.OpenItemAllocation;
import com.dravodor.accounting.domain.invoiceallocation.PersonalAccountAdjustmentTransaction;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.persistency.acttaxation.ActtaxationContainer;
import com.dravodor.accounting.persistency.acttaxation.IActtaxationDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

/**
 * Taxation on payment: when an allocation pays an invoice, the share of each of the invoice's tax
 * entries that the payment covers becomes due at the tax report date (ACTTAXATION_T). A changed
 * allocation replaces its rows.
 */
public class ActTaxationManager {

	static IActtaxationDao dao() {
		return UtilitiesManager.getBean("acttaxationDao", IActtaxationDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/** the share of the tax of the invoice of the allocation amount that its base settlement pays */
	public void setActTaxation(AllocationAmount allocationAmount, Date taxReportDate) {
		OpenItem openItem = allocationAmount.getOpenItem();
		PersonalAccountEntry invoiceEntry = openItem == null ? null : openItem.getOriginalPaEntry();
		if (invoiceEntry == null || allocationAmount.getOpenItemAllocation() == null) {
			return;
		}
		// The share is the base settlement over the open item's base original amount; see share
		// for the rounding and the cap.
		BigDecimal paid = allocationAmount.getBaseSettlementAmount();
		BigDecimal total = openItem.getBaseOriginalAmount();
		write(invoiceEntry.getTransaction(), allocationAmount.getOpenItemAllocation(), allocationAmount.getObjectid(), taxReportDate,
				share(paid, total));
	}

	/** the tax of a residue adjustment of the allocation (its whole base amount counts) */
	public void setActTaxation(PersonalAccountAdjustmentTransaction adjustment, Date taxReportDate, OpenItemAllocation allocation,
			BigDecimal baseAmount) {
		// A share of one writes the full tax and net amounts; with no allocation amount id, the
		// delete before each insert clears every row of the allocation for the tax entry.
		write(adjustment, allocation, null, taxReportDate, BigDecimal.ONE);
	}

	private static BigDecimal share(BigDecimal paid, BigDecimal total) {
		if (paid == null || total == null || total.signum() == 0) {
			return BigDecimal.ZERO;
		}
		// Signs are dropped and the quotient is kept to 12 places, capped at one; example: 60 paid
		// on 200 gives 0.3, and 250 on 200 gives 1.
		BigDecimal share = paid.abs().divide(total.abs(), 12, RoundingMode.HALF_UP);
		return share.compareTo(BigDecimal.ONE) > 0 ? BigDecimal.ONE : share;
	}

	private static void write(NominalTransactionBase transaction, OpenItemAllocation allocation, String oidAllocationAmount, Date taxReportDate,
			BigDecimal share) {
		// A zero share returns before any delete, so rows already written for the allocation stay;
		// allocation must not be null.
		if (transaction == null || transaction.isNew() || allocation.getObjectid() == null || share.signum() == 0) {
			return;
		}
		for (NominalTaxEntry taxEntry : transaction.getTaxEntries()) {
			// Unsaved tax entries have no id to reference and are skipped.
			if (taxEntry.isNew()) {
				continue;
			}
			delete(taxEntry, allocation, oidAllocationAmount);
			ActtaxationContainer c = dao().getInitializedInstance();
			c.oidtaxentry = taxEntry.getObjectid();
			c.oidopenitemalloc = allocation.getObjectid();
			c.oidallocamount = oidAllocationAmount;
			c.taxreportdate = taxReportDate;
			BigDecimal tax = taxEntry.getBaseAmount() == null ? BigDecimal.ZERO : taxEntry.getBaseAmount();
			BigDecimal net = taxEntry.getEnteredBaseNetAmount() == null ? BigDecimal.ZERO : taxEntry.getEnteredBaseNetAmount();
			// Example: with a share of 0.3, a tax of 19.00 gives 5.70 and a net of 100.00 gives
			// 30.00, each rounded half up to cents.
			c.taxamount = tax.multiply(share).setScale(2, RoundingMode.HALF_UP);
			c.netamount = net.multiply(share).setScale(2, RoundingMode.HALF_UP);
			dao().insert(user(), c);
		}
	}

	private static void delete(NominalTaxEntry taxEntry, OpenItemAllocation allocation, String oidAllocationAmount) {
		for (ActtaxationContainer old : dao().getRows(null, Restrictions.and(Restrictions.eq("oidtaxentry", taxEntry.getObjectid()),
				Restrictions.eq("oidopenitemalloc", allocation.getObjectid())))) {
			// A null id removes all rows of the entry and allocation; otherwise only the rows of
			// that allocation amount go.
			if (oidAllocationAmount == null || oidAllocationAmount.equals(old.oidallocamount)) {
				dao().delete(user(), old.getObjectid(), old.getVersion());
			}
		}
	}

	/** removes the rows the allocation made for the tax entry */
	static void remove(NominalTaxEntry taxEntry, OpenItemAllocation allocation) {
		if (taxEntry.isNew() || allocation.getObjectid() == null) {
			return;
		}
		delete(taxEntry, allocation, null);
	}
}
