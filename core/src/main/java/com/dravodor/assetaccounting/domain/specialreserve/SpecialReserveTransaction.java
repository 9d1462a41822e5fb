/*
 * Persistent consumption of a special reserve: the amount booked, the date up to which it consumed
 * the reserve, the document date and a cancellation flag. The special reserve calculation creates
 * one per booking. On cancellation it sets the flag instead of deleting the row, so
 * getSpecialReserveTransactions also returns cancelled rows, and the calculation skips them by
 * getIsCanceled() when summing what was consumed.
 */
package com.dravodor.assetaccounting.domain.specialreserve;

import com.dravodor.assetaccounting.domain.AssetPersistencyManager;
import com.dravodor.assetaccounting.persistency.specialreservetransaction.SpecialreservetransactionContainer;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

/** A consumption of a special reserve (a cancelled one is kept with its cancellation mark). */
public class SpecialReserveTransaction extends PersistentObject {

	private String mOidSpecialReserve;
	private Date mProcessingDate;
	private Date mDocumentDate;
	private BigDecimal mAmount;
	/**
	 * Set when the consumption is cancelled; the amount then no longer counts as consumed.
	 */
	private boolean mIsCanceled;


	public SpecialReserveTransaction() {
		super(3);
	}

	public SpecialReserveTransaction(String objectid) {
		super(3, objectid);
	}

	public SpecialReserveTransaction(boolean readOnly) {
		super(3, readOnly);
	}


	/**
	 * Its factory ignores the row argument and creates read-only instances for query results.
	 */
	static final AssetPersistencyManager<SpecialReserveTransaction, SpecialreservetransactionContainer> PM = new AssetPersistencyManager<>("specialreservetransactionDao", r -> new SpecialReserveTransaction(true));

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	public void setSpecialReserve(SpecialReserve value) {
		requireLoaded();
		// Only the oid is kept, and no getter returns it. The reserve must already have an
		// objectid, which the query by reserve then matches.
		mOidSpecialReserve = value.getObjectid();
	}

	/** the date up to which the reserve was consumed */
	public Date getProcessingDate() {
		requireLoaded();
		return mProcessingDate;
	}

	public void setProcessingDate(Date value) {
		requireLoaded();
		mProcessingDate = value;
	}

	public Date getDocumentDate() {
		requireLoaded();
		return mDocumentDate;
	}

	public void setDocumentDate(Date value) {
		requireLoaded();
		mDocumentDate = value;
	}

	public BigDecimal getAmount() {
		requireLoaded();
		return mAmount;
	}

	public void setAmount(BigDecimal value) {
		requireLoaded();
		mAmount = value;
	}

	public boolean getIsCanceled() {
		requireLoaded();
		return mIsCanceled;
	}

	public void setIsCanceled(boolean value) {
		requireLoaded();
		mIsCanceled = value;
	}

	/** the consumptions of the reserve, by processing date */
	public static SpecialReserveTransaction[] getSpecialReserveTransactions(SpecialReserve reserve) {
		// Sorted by ascending processing date, with cancelled and uncancelled consumptions alike.
		return PM.query(new Order[] { Order.asc("processingdate") }, Restrictions.eq("oidspecialreserve", reserve.getObjectid()),
				new SpecialReserveTransaction[0]);
	}
}
