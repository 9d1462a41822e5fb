package com.dravodor.accounting.domain.purchaseregister;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.util.Date;

/**
 * One step of the verification workflow of a register invoice (PURCHASEWORKFLOW_T): who sent it to
 * whom when, with which status and note.
 */
public class PurchaseWorkflow extends PersistentObject {
	static final int PRIORITY = 6;

	static final DomainPersistencyManager<PurchaseWorkflow, PurchaseworkflowContainer> PM =
			new DomainPersistencyManager<>("purchaseworkflowDao", () -> new PurchaseWorkflow(true));

	private PurchaseRegisterInvoice mInvoice;
	private String mOidInvoice;
	private Date mDate;
	private String mEmailAddress;
	private String mNote;
	private String mSentFrom;
	private String mSentTo;
	private PurchaseInvoiceRegisterStatus mStatus = PurchaseInvoiceRegisterStatus.NEW;

	public PurchaseWorkflow(PurchaseRegisterInvoice invoice) {
		super(PRIORITY);
		mInvoice = invoice;
	}

	private PurchaseWorkflow(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/** the stored steps of the invoice, the oldest first */
	static PurchaseWorkflow[] getWorkflows(PurchaseRegisterInvoice invoice) {
		if (invoice.isNew()) {
			return new PurchaseWorkflow[0];
		}
		return PM.query(new Order[] { Order.asc("date") }, Restrictions.eq("oidinvoice", invoice.getObjectid()), new PurchaseWorkflow[0]);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() {
		if (mInvoice != null) {
			mOidInvoice = mInvoice.getObjectid();
		}
		PM.save(this);
	}

	@Override
	protected void deleteImpl() {
		PM.delete(this);
	}

	public Date getDate() {
		return mDate;
	}

	public void setDate(Date date) {
		mDate = date;
	}

	public String getEmailAddress() {
		return mEmailAddress;
	}

	public void setEmailAddress(String emailAddress) {
		mEmailAddress = emailAddress;
	}

	public String getNote() {
		return mNote;
	}

	public void setNote(String note) {
		mNote = note;
	}

	public String getSentFrom() {
		return mSentFrom;
	}

	public void setSentFrom(String sentFrom) {
		mSentFrom = sentFrom;
	}

	public String getSentTo() {
		return mSentTo;
	}

	public void setSentTo(String sentTo) {
		mSentTo = sentTo;
	}

	public PurchaseInvoiceRegisterStatus getStatus() {
		return mStatus;
	}

	public void setStatus(PurchaseInvoiceRegisterStatus status) {
		mStatus = status;
	}
}
