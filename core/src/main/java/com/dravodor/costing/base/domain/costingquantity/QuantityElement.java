/*
 * Represents one dated quantity of a distribution: the distribution's id, a period date and a
 * BigDecimal amount. Accessors call requireLoaded before using their field. Load, save and delete
 * go through the manager bound to the quantityelementDao bean.
 * CostUnitDistribution.getQuantityElements reads these rows ordered by period date.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import java.math.BigDecimal;
import java.util.Date;

public class QuantityElement extends PersistentObject {

	static final DomainPersistencyManager<QuantityElement, QuantityelementContainer> PM = new DomainPersistencyManager<>("quantityelementDao", () -> new QuantityElement(true));

	/**
	 * Matched against a distribution's object id by the oiddistribution criterion in
	 * CostUnitDistribution.getQuantityElements.
	 */
	private String mOidDistribution;
	private Date mPeriodDate;
	/**
	 * BigDecimal keeps the stored amount exact, with no binary rounding.
	 */
	private BigDecimal mQuantity;

	public QuantityElement() {
		super(50);
	}

	public QuantityElement(String objectid) {
		super(50, objectid);
	}

	protected QuantityElement(boolean readOnly) {
		super(50, readOnly);
	}

	public String getOidDistribution() {
		requireLoaded();
		return mOidDistribution;
	}

	public void setOidDistribution(String value) {
		requireLoaded();
		mOidDistribution = value;
	}

	public Date getPeriodDate() {
		requireLoaded();
		return mPeriodDate;
	}

	public void setPeriodDate(Date value) {
		requireLoaded();
		mPeriodDate = value;
	}

	public BigDecimal getQuantity() {
		requireLoaded();
		return mQuantity;
	}

	public void setQuantity(BigDecimal value) {
		requireLoaded();
		mQuantity = value;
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
