package com.dravodor.framework.domain.quantityunit;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class QuantityUnit extends PersistentObject {

	static final DomainPersistencyManager<QuantityUnit, QuantityunitContainer> PM = new DomainPersistencyManager<>("quantityunitDao", () -> new QuantityUnit(true));

	private String mCode;
	private String mNames;
	private int mDecimalPlaces;

	public QuantityUnit() {
		super(5);
	}

	public QuantityUnit(String objectid) {
		super(5, objectid);
	}

	protected QuantityUnit(boolean readOnly) {
		super(5, readOnly);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getNames() {
		requireLoaded();
		return mNames;
	}

	public void setNames(String value) {
		requireLoaded();
		mNames = value;
	}

	public int getDecimalPlaces() {
		requireLoaded();
		return mDecimalPlaces;
	}

	public void setDecimalPlaces(int value) {
		requireLoaded();
		mDecimalPlaces = value;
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
