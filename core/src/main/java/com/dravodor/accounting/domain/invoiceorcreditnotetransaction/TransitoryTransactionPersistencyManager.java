package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The links of a purchase invoice to its transitory transactions (receivable invoices on the
 * transitory customer posted for an EU acquisition), in TRANSITORYTRANS_T.
 */
public class TransitoryTransactionPersistencyManager {

	private static ITransitorytransDao dao() {
		return UtilitiesManager.getBean("transitorytransDao", ITransitorytransDao.class);
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	private static TransitorytransContainer[] rows(InvoicePayableTransaction payable) {
		return dao().getRows(new Order[] {Order.asc("position")}, Restrictions.eq("oidpayable", payable.getObjectid()));
	}

	/** removes the links of the purchase invoice (the transitory transactions themselves stay) */
	public static void delete(InvoicePayableTransaction payable) {
		// An unsaved purchase invoice has no stored links.
		if (payable.getObjectid() == null) {
			return;
		}
		for (TransitorytransContainer c : rows(payable)) {
			dao().delete(user(), c.getObjectid(), c.getVersion());
		}
	}

	/** the transitory transactions of the purchase invoice, in their order */
	public static InvoiceReceivableTransaction[] getTransitoryTransactions(InvoicePayableTransaction payable) {
		if (payable.getObjectid() == null) {
			return new InvoiceReceivableTransaction[0];
		}
		List<InvoiceReceivableTransaction> result = new ArrayList<>();
		for (TransitorytransContainer c : rows(payable)) {
			NominalTransactionBase transaction = NominalTransactionBasePersistencyManager.getTransaction(c.oidreceivable);
			// A link whose id no longer yields a receivable transaction is skipped, so the result
			// can be shorter than the stored links.
			if (transaction instanceof InvoiceReceivableTransaction) {
				result.add((InvoiceReceivableTransaction) transaction);
			}
		}
		return result.toArray(new InvoiceReceivableTransaction[0]);
	}

	/**
	 * The links of the purchase invoice to its transitory transactions (created or reversed with it,
	 * see InvoicePayableTransaction.mCreateTransitoryTransactions) are written once the flush has
	 * saved both sides.
	 */
	public static void saveAfterFlush(final InvoicePayableTransaction payable) {
		// Only the flag is cleared now. The links are written in the last-execute step, and
		// getTransitoryTransactions is read at that point, when both sides have object ids.
		payable.mCreateTransitoryTransactions = false;
		new com.dravodor.serverbase.persistency.PersistentObject(0, "links of transitory transactions") {
			@Override
			protected void lastExecuteImpl() {
				TransitoryTransactionPersistencyManager.save(payable, payable.getTransitoryTransactions());
			}
		}.registerForLastExecute();
	}

	/**
	 * replaces the links of the purchase invoice by links to the given transitory transactions (both
	 * sides must be saved already, i.e. have object ids)
	 */
	public static void save(InvoicePayableTransaction payable, InvoiceReceivableTransaction[] transitoryTransactions) {
		// All links are deleted and then reinserted, with positions restarting at 0 in array
		// order. An empty array leaves the purchase invoice without links.
		delete(payable);
		int position = 0;
		for (InvoiceReceivableTransaction transaction : transitoryTransactions) {
			TransitorytransContainer c = dao().getInitializedInstance();
			c.oidpayable = payable.getObjectid();
			c.oidreceivable = transaction.getObjectid();
			c.position = position++;
			dao().insert(user(), c);
		}
	}
}
