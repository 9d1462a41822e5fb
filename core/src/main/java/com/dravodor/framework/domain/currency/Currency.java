/*
 * Persistent currency with a code, a SWIFT code, a description, a number of decimal places and a
 * rappen-rounding flag, implementing ICurrency. round applies this currency's rounding, and
 * calculateConvertedAmount multiplies an amount by a rate before rounding it through round.
 * isTheEuro decides by the SWIFT code alone. Loading and storing go through the shared PM, which
 * is bound to the currencyDao bean.
 */
package com.dravodor.framework.domain.currency;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class Currency extends PersistentObject implements ICurrency {

	static final DomainPersistencyManager<Currency, CurrencyContainer> PM = new DomainPersistencyManager<>("currencyDao", () -> new Currency(true));

	private String mCode;
	private String mSwift;
	private String mDescription;
	private int mDecimalplaces;
	private boolean mRappenRounding;

	public Currency() {
		super(3);
	}

	public Currency(String objectid) {
		super(3, objectid);
	}

	protected Currency(boolean readOnly) {
		super(3, readOnly);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getSwift() {
		requireLoaded();
		return mSwift;
	}

	public void setSwift(String value) {
		requireLoaded();
		mSwift = value;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String value) {
		requireLoaded();
		mDescription = value;
	}

	public int getDecimalplaces() {
		requireLoaded();
		return mDecimalplaces;
	}

	public void setDecimalplaces(int value) {
		requireLoaded();
		mDecimalplaces = value;
	}


	/**
	 * Rappen rounding works in twentieths of the unit, that is in steps of 0.05.
	 */
	private static final BigDecimal TWENTY = BigDecimal.valueOf(20);

	@Override
	public boolean isTheEuro() {
		// Trims the SWIFT code and compares it case-sensitively, so " EUR " matches but "eur" does
		// not; a null code is not the euro.
		return "EUR".equals(getSwift() == null ? null : getSwift().trim());
	}

	@Override
	public void setRappenRounding(boolean rappenRounding) {
		requireLoaded();
		mRappenRounding = rappenRounding;
	}

	public boolean getRappenRounding() {
		requireLoaded();
		return mRappenRounding;
	}

	@Override
	public BigDecimal round(BigDecimal amount) {
		if (amount == null) {
			return null;
		}
		requireLoaded();
		if (mRappenRounding) {
			// Rounds to a multiple of 0.05: 1.03 × 20 = 20.6 → 21 → 1.05, and 1.024 → 20.48 → 20 →
			// 1.00. Dividing an integer by 20 always terminates, so no MathContext is needed, and
			// the final scale is at least 2.
			return amount.multiply(TWENTY).setScale(0, RoundingMode.HALF_UP).divide(TWENTY).setScale(Math.max(2, mDecimalplaces),
					RoundingMode.HALF_UP);
		}
		// HALF_UP rounds halves away from zero: with 2 places, 1.005 → 1.01 and −1.005 → −1.01.
		return amount.setScale(mDecimalplaces, RoundingMode.HALF_UP);
	}

	@Override
	public BigDecimal calculateConvertedAmount(BigDecimal amount, BigDecimal exchangeRate) {
		if (amount == null || exchangeRate == null) {
			return null;
		}
		// The product is rounded by this currency, e.g. 100 × 1.0815 = 108.15 with 2 places.
		return round(amount.multiply(exchangeRate));
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	@Override
	protected void saveImpl() throws BusinessDomainException {
		PM.save(this);
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		PM.delete(this);
	}
}
