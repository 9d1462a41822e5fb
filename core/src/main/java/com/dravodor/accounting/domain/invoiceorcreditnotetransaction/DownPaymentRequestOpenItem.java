/*
 * Persists the link between a final invoice and one down payment request open item it settles,
 * together with the invoice transaction posted for that request and its amount. Each reference is
 * held both as an object id and as an object that is resolved lazily. The getters load the object
 * from its id on first use. The Oid getters prefer the held object's id, so an object saved after
 * being linked contributes its current id. Rows are read and written by
 * DownPaymentRequestOpenItemPersistencyManager, which calls fill and reads the Oid getters.
 */
package com.dravodor.accounting.domain.invoiceorcreditnotetransaction;

import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;

/**
 * A down payment request settled in a final invoice: the request's open item, the invoice posted
 * for the request and that invoice's amount (handed back to the request when the final invoice is
 * reversed), with its position in the final invoice.
 */
public class DownPaymentRequestOpenItem extends PersistentObject {
	/**
	 * Every constructor passes this priority to PersistentObject.
	 */
	static final int PRIORITY = 5;

	private String mOidFinalInvoice;
	private InvoiceTransaction mFinalInvoice;
	private String mOidDownPaymentRequest;
	private OpenItem mDownPaymentRequest;
	private BigDecimal mInvoiceAmount;
	private String mOidInvoiceTransaction;
	private InvoiceTransaction mInvoiceTransaction;
	private int mSortNo;

	public DownPaymentRequestOpenItem() {
		super(PRIORITY);
	}

	/** a request settled in the final invoice */
	public DownPaymentRequestOpenItem(InvoiceTransaction finalInvoice) {
		super(PRIORITY);
		// Only the object is kept here. getOidFinalInvoice reads its id at save time, so the final
		// invoice may still lack an id at this point.
		mFinalInvoice = finalInvoice;
	}

	/** a stored one, filled from its row */
	DownPaymentRequestOpenItem(DpreqopenitemContainer row) {
		super(PRIORITY, row.getObjectid());
		// Only the ids and the amount are copied from the row; the linked objects load lazily in
		// the getters.
		fill(row);
		makeReadOnly();
	}

	/**
	 * load also uses fill to refresh from the row. It resets the ids but not the cached objects,
	 * so an object already resolved still takes precedence in the getters and Oid getters.
	 */
	void fill(DpreqopenitemContainer row) {
		setObjectid(row.getObjectid());
		setVersion(row.getVersion());
		mOidFinalInvoice = row.oidfinalinvoice;
		mOidDownPaymentRequest = row.oiddownpaymentreq;
		mOidInvoiceTransaction = row.oidinvoicetrans;
		mInvoiceAmount = row.invoiceamount;
		mSortNo = row.sortno;
	}

	@Override
	protected void load() {
		DownPaymentRequestOpenItemPersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() {
		DownPaymentRequestOpenItemPersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() {
		DownPaymentRequestOpenItemPersistencyManager.delete(this);
	}

	public InvoiceTransaction getFinalInvoice() {
		// If the id names something other than an InvoiceTransaction, transaction returns null and
		// the lookup repeats on the next call.
		if (mFinalInvoice == null && mOidFinalInvoice != null) {
			mFinalInvoice = transaction(mOidFinalInvoice);
		}
		return mFinalInvoice;
	}

	/**
	 * save calls this. The held object's id is used ahead of the stored one.
	 */
	String getOidFinalInvoice() {
		return mFinalInvoice != null ? mFinalInvoice.getObjectid() : mOidFinalInvoice;
	}

	public OpenItem getDownPaymentRequest() {
		if (mDownPaymentRequest == null && mOidDownPaymentRequest != null) {
			mDownPaymentRequest = OpenItemPersistencyManager.getOpenItem(mOidDownPaymentRequest);
		}
		return mDownPaymentRequest;
	}

	String getOidDownPaymentRequest() {
		return mDownPaymentRequest != null ? mDownPaymentRequest.getObjectid() : mOidDownPaymentRequest;
	}

	/** the amount of the invoice posted for the request (its personal account entry's amount) */
	public BigDecimal getInvoiceAmount() {
		// When no amount is stored, the amount is taken from the posted invoice's personal account
		// entry and cached. It stays null when there is no transaction or no entry.
		if (mInvoiceAmount == null && getInvoiceTransaction() != null
			&& getInvoiceTransaction().getPersonalAccountEntry() != null) {
			mInvoiceAmount = getInvoiceTransaction().getPersonalAccountEntry().getAmount();
		}
		return mInvoiceAmount;
	}

	public InvoiceTransaction getInvoiceTransaction() {
		if (mInvoiceTransaction == null && mOidInvoiceTransaction != null) {
			mInvoiceTransaction = transaction(mOidInvoiceTransaction);
		}
		return mInvoiceTransaction;
	}

	String getOidInvoiceTransaction() {
		return mInvoiceTransaction != null ? mInvoiceTransaction.getObjectid() : mOidInvoiceTransaction;
	}

	public int getSortNo() {
		return mSortNo;
	}

	public void setDownPaymentRequest(OpenItem openItem) {
		mDownPaymentRequest = openItem;
		// Keeps the object and its id in step; passing null clears both.
		mOidDownPaymentRequest = openItem == null ? null : openItem.getObjectid();
	}

	public void setInvoiceTransaction(InvoiceTransaction invoiceTransaction) {
		mInvoiceTransaction = invoiceTransaction;
		mOidInvoiceTransaction = invoiceTransaction == null ? null : invoiceTransaction.getObjectid();
		// Clearing the amount makes getInvoiceAmount derive it again from the new transaction.
		mInvoiceAmount = null;
	}

	public void setSortNo(int iValue) {
		mSortNo = iValue;
	}

	/**
	 * The lookup goes through the nominal transaction store. Any result that is not an
	 * InvoiceTransaction, including null, yields null.
	 */
	private static InvoiceTransaction transaction(String oid) {
		Object t = com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBasePersistencyManager.getTransaction(oid);
		return t instanceof InvoiceTransaction ? (InvoiceTransaction) t : null;
	}
}
