/*
 * Reads, writes and deletes remittance rows through the genpayremit DAO bean, mapping each column
 * to a GeneratePaymentRemittance property and back. Each DAO call rethrows a runtime exception as
 * the application exception built by ExceptionMapper. Reading a payment's remittances creates each
 * one with its stored object id and fills it from the fetched row, while load reads a single row
 * by object id. save writes every column, inserts or updates according to isNew, and copies the
 * id, version, user and timestamp of the returned row back.
 */
package com.dravodor.accounting.domain.payment;

import com.dravodor.accounting.domain.openitem.OpenItemPersistencyManager;
import com.dravodor.accounting.persistency.genpayremit.GenpayremitContainer;
import com.dravodor.accounting.persistency.genpayremit.IGenpayremitDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Maps the remittances of generated payments to and from GENPAYREMIT_T. */
public class GeneratePaymentRemittancePersistencyManager {

	/**
	 * The bean is looked up in the application context on every call, not kept in a field.
	 */
	private static IGenpayremitDao getDao() {
		return UtilitiesManager.getApplicationContext().getBean("genpayremitDao", IGenpayremitDao.class);
	}

	private static String user() {
		// The current session's user code is passed with every insert, update and delete.
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/** the stored remittances of a payment; none for a new payment */
	public static GeneratePaymentRemittance[] getGeneratePaymentRemittances(GeneratePayment payment) {
		// A new payment has no stored rows yet, so no query is run.
		if (payment.isNew()) {
			return new GeneratePaymentRemittance[0];
		}
		GenpayremitContainer[] rows;
		try {
			rows = getDao().getRows(new Order[] { Order.asc("objectid") }, Restrictions.eq("oidpayment", payment.getObjectid()));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		GeneratePaymentRemittance[] result = new GeneratePaymentRemittance[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new GeneratePaymentRemittance(payment, rows[i].getObjectid());
			// Filled from the row already fetched rather than through load, which would read the
			// same row again by object id.
			fill(result[i], rows[i]);
		}
		return result;
	}

	public static void load(GeneratePaymentRemittance remittance) {
		GenpayremitContainer c;
		try {
			c = getDao().getRowByObjectID(remittance.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			// A missing row is reported as data not found for this object id instead of leaving
			// the remittance empty.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(remittance.getObjectid());
		}
		fill(remittance, c);
	}

	private static void fill(GeneratePaymentRemittance r, GenpayremitContainer c) {
		r.setVersion(c.getVersion());
		r.setLastuser(c.getLastUserid());
		r.setTimestamp(c.getObjectTS());
		// An empty open item id gives no open item; otherwise the open item is read through its
		// own persistency manager.
		r.setOpenItem(StringMapper.isNullString(c.oidopenitem) ? null : OpenItemPersistencyManager.getOpenItem(c.oidopenitem));
		r.setOidInvoiceAllocation(c.oidinvoiceallocation);
		// The setters turn a null settlement, discount or percent into zero, while the split
		// payment amounts below stay null.
		r.setSettlementAmount(c.settlementamount);
		r.setDiscountAmount(c.discountamount);
		r.setDiscountPercent(c.discountpercent);
		r.setIsSplitPayment(BooleanMapper.toBoolean(c.issplitpayment));
		r.setPaymentAmountType(c.paymentamounttype);
		r.setSplitPaymentNetAmount(c.splitpaymnetamount);
		r.setSplitPaymentNetDiscountAmount(c.splitpaymnetdiscamount);
		r.setSplitPaymentBaseVatAmount(c.splitpaymbasevatamount);
		r.setSplitPaymentBaseVatDiscountAmount(c.splitpaymbasevatdiscamount);
	}

	public static void save(GeneratePaymentRemittance r) {
		GenpayremitContainer c = getDao().getInitializedInstance();
		c.setObjectid(r.getObjectid());
		c.setVersion(r.getVersion());
		c.oidpayment = r.getGeneratePayment().getObjectid();
		c.oidopenitem = r.getOpenItem() == null ? null : r.getOpenItem().getObjectid();
		c.oidinvoiceallocation = r.getOidInvoiceAllocation();
		// Stored as a derived value: settlement less discount, negated for a credit note; e.g. 100
		// and 2 give 98, or -98 for a credit note.
		c.amountofpayment = r.getAmountOfPayment();
		c.settlementamount = r.getSettlementAmount();
		c.discountamount = r.getDiscountAmount();
		c.discountpercent = r.getDiscountPercent();
		c.issplitpayment = BooleanMapper.toString(r.getIsSplitPayment());
		c.paymentamounttype = r.getPaymentAmountType();
		c.splitpaymnetamount = r.getSplitPaymentNetAmount();
		c.splitpaymnetdiscamount = r.getSplitPaymentNetDiscountAmount();
		c.splitpaymbasevatamount = r.getSplitPaymentBaseVatAmount();
		c.splitpaymbasevatdiscamount = r.getSplitPaymentBaseVatDiscountAmount();
		try {
			c = r.isNew() ? getDao().insert(user(), c) : getDao().update(user(), c);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Taking id and version from the returned row keeps the next update or delete on the
		// current version.
		r.setObjectid(c.getObjectid());
		r.setVersion(c.getVersion());
		r.setLastuser(c.getLastUserid());
		r.setTimestamp(c.getObjectTS());
	}

	public static void delete(GeneratePaymentRemittance r) {
		try {
			getDao().delete(user(), r.getObjectid(), r.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
