/*
 * Holds one payment holiday of a personal account: a start and end day-month, the owning account's
 * id and an optional term of payment, stored through the shared PM. Months are kept as shorts
 * holding a MonthType ordinal; getFrom and getTo turn them back into DayMonth values, while the
 * raw getters and setters pass the numbers through unchanged. PersonalAccount fetches these per
 * account in start order and tests dates against them.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.accounting.domain.termsofpayment.TermOfPaymentPersistencyManager;
import com.dravodor.framework.basictypes.MonthType;
import java.math.BigDecimal;
import java.util.Date;

/** A period of the year in which a personal account is not paid, with the term of payment that applies then (PERSACCFREEPAY_T). */
public class PeriodFreeFromPayment extends PersistentObject {

	/**
	 * Works on the persaccfreepayDao bean; its factory creates instances with readOnly set to
	 * true.
	 */
	static final DomainPersistencyManager<PeriodFreeFromPayment, PersaccfreepayContainer> PM =
			new DomainPersistencyManager<>("persaccfreepayDao", () -> new PeriodFreeFromPayment(true));

	private String mOidPersonalAccount;
	private short mFromDay;
	private short mFromMonth;
	private short mToDay;
	private short mToMonth;
	private String mOidTermOfPayment;

	protected PeriodFreeFromPayment(boolean readOnly) {
		super(6, readOnly);
	}

	/** a new one of the personalaccount; saved on the next flush */
	public PeriodFreeFromPayment(PersonalAccount personalAccount) {
		super(6);
		mOidPersonalAccount = personalAccount.getObjectid();
	}

	/** a stored one of the personalaccount (loaded on first access) */
	public PeriodFreeFromPayment(String objectid, Object version, PersonalAccount personalAccount) {
		// The version may arrive as any Number and is narrowed to int; a value that is not a
		// Number throws ClassCastException. A null account leaves the account id null.
		super(6, objectid, ((Number) version).intValue());
		mOidPersonalAccount = personalAccount == null ? null : personalAccount.getObjectid();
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

	private ITermOfPayment mTermOfPayment;

	public DayMonth getFrom() {
		requireLoaded();
		// The stored month indexes MonthType.values(), the same ordinal setFrom writes; a stored
		// value outside that range throws ArrayIndexOutOfBoundsException.
		return new DayMonth(mFromDay, MonthType.values()[mFromMonth]);
	}

	public void setFrom(DayMonth from) {
		mFromDay = from.getDay();
		mFromMonth = (short) from.getMonth().ordinal();
	}

	public DayMonth getTo() {
		requireLoaded();
		return new DayMonth(mToDay, MonthType.values()[mToMonth]);
	}

	public void setTo(DayMonth to) {
		mToDay = to.getDay();
		mToMonth = (short) to.getMonth().ordinal();
	}

	public ITermOfPayment getTermOfPaymentForFreeForPayment() {
		requireLoaded();
		if (mTermOfPayment == null && mOidTermOfPayment != null) {
			// Looked up by id once and then cached; setOidTermOfPayment changes only the id, not
			// an object already held here.
			mTermOfPayment = TermOfPaymentPersistencyManager.getTermOfPayment(mOidTermOfPayment);
		}
		return mTermOfPayment;
	}

	public void setTermOfPaymentForFreeForPayment(ITermOfPayment termOfPayment) {
		mTermOfPayment = termOfPayment;
		// Keeps the object and its id in step; null clears both.
		mOidTermOfPayment = termOfPayment == null ? null : termOfPayment.getObjectid();
	}

	public short getFromDay() {
		requireLoaded();
		return mFromDay;
	}

	/**
	 * The raw setters skip requireLoaded and take any short without a range check.
	 */
	public void setFromDay(short value) {
		mFromDay = value;
	}

	public short getFromMonth() {
		requireLoaded();
		return mFromMonth;
	}

	public void setFromMonth(short value) {
		mFromMonth = value;
	}

	public short getToDay() {
		requireLoaded();
		return mToDay;
	}

	public void setToDay(short value) {
		mToDay = value;
	}

	public short getToMonth() {
		requireLoaded();
		return mToMonth;
	}

	public void setToMonth(short value) {
		mToMonth = value;
	}

	public String getOidTermOfPayment() {
		requireLoaded();
		return mOidTermOfPayment;
	}

	public void setOidTermOfPayment(String value) {
		mOidTermOfPayment = value;
	}
}
