/*
 * Reads and writes DownPaymentRequestOpenItem rows through the dpreqopenitemDao bean, which is
 * fetched again on each call. Inserts, updates and deletes are stamped with the session user's
 * code. The query methods return objects built from rows and marked read-only. load, save and
 * delete are package-private hooks that the persistent object calls.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** The down payment requests settled in final invoices (DPREQOPENITEM_T). */
public class DownPaymentRequestOpenItemPersistencyManager {

	private static IDpreqopenitemDao dao() {
		return UtilitiesManager.getBean("dpreqopenitemDao", IDpreqopenitemDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/** whether the down payment request is settled in a final invoice */
	public static boolean assignedToFinalInvoice(OpenItem openItem) {
		// An unsaved open item has no id and so reports false; the check also avoids querying with
		// a null id.
		return openItem.getObjectid() != null && dao().exists(Restrictions.eq("oiddownpaymentreq", openItem.getObjectid()));
	}

	/** the requests settled in the final invoice, in their order */
	public static DownPaymentRequestOpenItem[] getDownPaymentRequestOpenItems(InvoiceTransaction finalInvoice) {
		// An unsaved final invoice cannot have rows yet, so an empty array is returned without a
		// query.
		if (finalInvoice.getObjectid() == null) {
			return new DownPaymentRequestOpenItem[0];
		}
		// Ascending sortno gives each request's position within the final invoice.
		DpreqopenitemContainer[] rows = dao().getRows(new Order[] {Order.asc("sortno")},
			Restrictions.eq("oidfinalinvoice", finalInvoice.getObjectid()));
		DownPaymentRequestOpenItem[] result = new DownPaymentRequestOpenItem[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new DownPaymentRequestOpenItem(rows[i]);
		}
		return result;
	}

	static void load(DownPaymentRequestOpenItem item) {
		DpreqopenitemContainer row = dao().getRowByObjectID(item.getObjectid());
		// A missing row raises a data-not-found exception instead of leaving the item unfilled.
		if (row == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(item.getObjectid());
		}
		item.fill(row);
	}

	static void save(DownPaymentRequestOpenItem item) {
		DpreqopenitemContainer c = dao().getInitializedInstance();
		c.setObjectid(item.getObjectid());
		c.setVersion(item.getVersion());
		c.oidfinalinvoice = item.getOidFinalInvoice();
		c.oiddownpaymentreq = item.getOidDownPaymentRequest();
		c.oidinvoicetrans = item.getOidInvoiceTransaction();
		// If no amount was stored, getInvoiceAmount may derive it here from the posted invoice.
		c.invoiceamount = item.getInvoiceAmount();
		c.sortno = item.getSortNo();
		// isNew chooses between insert and update. The returned id and version are copied back so
		// that the next save updates the current version.
		c = item.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		item.setObjectid(c.getObjectid());
		item.setVersion(c.getVersion());
	}

	static void delete(DownPaymentRequestOpenItem item) {
		// The item's current version is passed along with its id.
		dao().delete(user(), item.getObjectid(), item.getVersion());
	}
}
