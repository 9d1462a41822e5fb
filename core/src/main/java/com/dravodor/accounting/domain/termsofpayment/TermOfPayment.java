package com.dravodor.accounting.domain.termsofpayment;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;

/**
 * Terms of payment of a company (TERMOFPAYMENT_T): net days, up to two discount steps, the stop
 * flag and the instalment kind. Instalment conditions are not stored here.
 */
public class TermOfPayment extends PersistentObject implements ITermOfPayment {
	static final int PRIORITY = 5;

	/**
	 * Rows read by queries become read-only instances.
	 */
	static final DomainPersistencyManager<TermOfPayment, TermofpaymentContainer> PM =
			new DomainPersistencyManager<>("termofpaymentDao", () -> new TermOfPayment(true));

	private String mOidCompany;
	private String mCode;
	private String mDescription;
	private int mNetDays;
	private int mDiscountDays1;
	private BigDecimal mDiscountPercent1;
	private int mDiscountDays2;
	private BigDecimal mDiscountPercent2;
	private boolean mStop;
	private boolean mInstalment;
	private boolean mInstalmentByAmount;

	/**
	 * A new, unsaved term of payment.
	 */
	public TermOfPayment() {
		super(PRIORITY);
	}

	protected TermOfPayment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Refers to the stored row; it is read on first access.
	 */
	TermOfPayment(String objectid) {
		super(PRIORITY, objectid);
	}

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

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	@Override
	public String getCode() {
		requireLoaded();
		return mCode;
	}

	@Override
	public String getDescription(Language language) {
		requireLoaded();
		return mDescription;
	}

	@Override
	public IInstalmentPaymentCondition[] getInstalmentPaymentConditions() {
		// Always empty and needs no loading, even when isInstalment is true.
		return new IInstalmentPaymentCondition[0];
	}

	@Override
	public int getNetDays() {
		requireLoaded();
		return mNetDays;
	}

	@Override
	public Date getDueDate(Date baseDate) {
		// Net days are calendar days: a base on the 20th of a 30-day month plus 14 days gives the
		// 4th of the next month.
		return baseDate == null ? null : addDays(baseDate, getNetDays());
	}

	/** the date until which discount 1 may be taken, counted from the base date */
	public Date getDiscountDate1(Date baseDate) {
		requireLoaded();
		// Counted from the base date the same way as the net due date.
		return baseDate == null ? null : addDays(baseDate, mDiscountDays1);
	}

	/** the percent of discount 1; null when the terms grant none */
	@Override
	public BigDecimal getPercentDiscount1(Date date) {
		requireLoaded();
		return mDiscountPercent1;
	}

	public int getDiscountDays2() {
		requireLoaded();
		return mDiscountDays2;
	}

	public BigDecimal getPercentDiscount2() {
		requireLoaded();
		return mDiscountPercent2;
	}

	@Override
	public boolean getStop() {
		requireLoaded();
		return mStop;
	}

	@Override
	public boolean isInstalment() {
		requireLoaded();
		return mInstalment;
	}

	@Override
	public boolean isInstalmentByAmount() {
		requireLoaded();
		return mInstalmentByAmount;
	}

	private static Date addDays(Date date, int days) {
		// Days are added in the JVM default time zone, keeping the time of day; a negative count
		// goes back.
		Calendar c = Calendar.getInstance();
		c.setTime(date);
		c.add(Calendar.DAY_OF_MONTH, days);
		return c.getTime();
	}

	/** the term of payment with the code (the first one if several companies use it), or null */
	public static TermOfPayment getTermOfPaymentByCode(String code) {
		// Several companies may share a code; ordering by object id makes the pick repeatable.
		return PM.queryFirst(new com.dravodor.base.persistency.criterion.Order[] { com.dravodor.base.persistency.criterion.Order.asc("objectid") },
				com.dravodor.base.persistency.criterion.Restrictions.eq("code", code), new TermOfPayment[0]);
	}
}
