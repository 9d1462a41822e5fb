/*
 * Persistent conversion table with a code and a description. ExchangeRate rows refer to it by
 * object id, and ExchangeRatePersistencyManager looks up rates per table. Reads, saves and deletes
 * go through the shared PM, which is bound to the conversiontableDao bean.
 */
package com.dravodor.framework.domain.currency;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class ConversionTable extends PersistentObject {

	/**
	 * Shared by all instances and by ConversionTablePersistencyManager.query. Its factory builds
	 * instances through the protected constructor, passing true.
	 */
	static final DomainPersistencyManager<ConversionTable, ConversiontableContainer> PM = new DomainPersistencyManager<>("conversiontableDao", () -> new ConversionTable(true));

	private String mCode;
	private String mDescription;

	public ConversionTable() {
		super(4);
	}

	public ConversionTable(String objectid) {
		super(4, objectid);
	}

	protected ConversionTable(boolean readOnly) {
		super(4, readOnly);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public void setDescription(String value) {
		requireLoaded();
		mDescription = value;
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
