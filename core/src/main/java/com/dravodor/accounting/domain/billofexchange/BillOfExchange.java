/*
 * Holds a bill of exchange's state in memory and hands loading, saving and deleting to its
 * persistency manager. Getters call requireLoaded first, setters write the fields directly. The
 * payment link is kept both as a raw object id and as a GeneratePayment reference. When the
 * reference is set, its id is reported instead of the raw one.
 */
package com.dravodor.accounting.domain.billofexchange;

import com.dravodor.accounting.domain.openitemstatus.OpenItemStatusType;
import com.dravodor.accounting.domain.payment.GeneratePayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A bill of exchange drawn by a payment: whether it is a reverse bill (paid by cheque or bank
 * transfer), its open-item status and the account it stands on.
 */
public class BillOfExchange extends PersistentObject {

	/**
	 * Passed to PersistentObject by both constructors.
	 */
	public static final int PRIORITY = 55;

	private boolean mReverseBill;
	private OpenItemStatusType mStatusType;
	/**
	 * Starts at NONE, while the status type starts null; the persistency manager saves a null of
	 * either as 0.
	 */
	private BillStatusAccountType mStatusAccountType = BillStatusAccountType.NONE;
	private String mOidPayment;
	private GeneratePayment mGeneratePayment;
	private boolean mDeleteFromPaymentSession;

	public BillOfExchange() {
		super(PRIORITY);
	}

	public BillOfExchange(String objectid) {
		super(PRIORITY, objectid);
	}

	@Override
	protected void load() {
		BillOfExchangePersistencyManager.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		BillOfExchangePersistencyManager.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		BillOfExchangePersistencyManager.delete(this);
	}

	public boolean isReverseBill() {
		requireLoaded();
		return mReverseBill;
	}

	public void setReverseBill(boolean value) {
		mReverseBill = value;
	}

	public OpenItemStatusType getStatusType() {
		requireLoaded();
		return mStatusType;
	}

	public void setStatusType(OpenItemStatusType value) {
		mStatusType = value;
	}

	public BillStatusAccountType getStatusAccountType() {
		requireLoaded();
		return mStatusAccountType;
	}

	public void setStatusAccountType(BillStatusAccountType value) {
		mStatusAccountType = value;
	}

	public String getOidPayment() {
		requireLoaded();
		// The set payment object wins over the raw id, and its id is read at each call rather than
		// copied once.
		return mGeneratePayment != null ? mGeneratePayment.getObjectid() : mOidPayment;
	}

	/**
	 * Package-private, so only the persistency manager sets the raw id: when loading the row and
	 * when detaching the payment.
	 */
	void setOidPayment(String oidPayment) {
		mOidPayment = oidPayment;
	}

	/** the bill is deleted because its payment leaves the payment run */
	public boolean getDeleteFromPaymentSession() {
		return mDeleteFromPaymentSession;
	}

	public void setDeleteFromPaymentSession(boolean value) {
		mDeleteFromPaymentSession = value;
	}

	public void setGeneratePayment(GeneratePayment payment) {
		mGeneratePayment = payment;
		// Keeps the raw id in step with the reference; null clears both.
		mOidPayment = payment == null ? null : payment.getObjectid();
	}
}
