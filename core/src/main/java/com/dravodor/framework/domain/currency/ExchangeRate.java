/*
 * Persistent exchange rate: the rate of one currency in one conversion table from a valid-from
 * date on, stored as entered together with its inverse flag. For a date,
 * ExchangeRatePersistencyManager picks the row with the latest valid-from not after it and turns
 * rate and flag into a ConversionRate. All access goes through the shared PM, which is bound to
 * the exchangerateDao bean.
 */
package com.dravodor.framework.domain.currency;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

public class ExchangeRate extends PersistentObject {

	static final DomainPersistencyManager<ExchangeRate, ExchangerateContainer> PM = new DomainPersistencyManager<>("exchangerateDao", () -> new ExchangeRate(true));

	private String mOidConversionTable;
	private String mOidCurrency;
	/**
	 * A null base currency lets the row match a lookup for any base currency, because the query in
	 * ExchangeRatePersistencyManager also accepts null there.
	 */
	private String mOidBaseCurrency;
	private Date mValidFrom;
	/**
	 * Kept as entered. With mInverseRate set, the value counts foreign units per base unit, so
	 * ConversionRate takes its reciprocal to get the direct factor.
	 */
	private BigDecimal mRate;
	private boolean mInverseRate;

	public ExchangeRate() {
		super(5);
	}

	public ExchangeRate(String objectid) {
		super(5, objectid);
	}

	protected ExchangeRate(boolean readOnly) {
		super(5, readOnly);
	}

	public String getOidConversionTable() {
		requireLoaded();
		return mOidConversionTable;
	}

	public void setOidConversionTable(String value) {
		requireLoaded();
		mOidConversionTable = value;
	}

	public String getOidCurrency() {
		requireLoaded();
		return mOidCurrency;
	}

	public void setOidCurrency(String value) {
		requireLoaded();
		mOidCurrency = value;
	}

	public String getOidBaseCurrency() {
		requireLoaded();
		return mOidBaseCurrency;
	}

	public void setOidBaseCurrency(String value) {
		requireLoaded();
		mOidBaseCurrency = value;
	}

	public Date getValidFrom() {
		requireLoaded();
		return mValidFrom;
	}

	public void setValidFrom(Date value) {
		requireLoaded();
		mValidFrom = value;
	}

	public BigDecimal getRate() {
		requireLoaded();
		return mRate;
	}

	public void setRate(BigDecimal value) {
		requireLoaded();
		mRate = value;
	}

	public boolean getInverseRate() {
		requireLoaded();
		return mInverseRate;
	}

	public void setInverseRate(boolean value) {
		requireLoaded();
		mInverseRate = value;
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
