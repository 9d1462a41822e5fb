/*
 * A persistent quantity unit holding a code, a number of decimal places and names per language.
 * The code and decimal places are loaded, saved and deleted through the shared manager PM. The
 * names live in a separate LocalizedStringContainer that is created on first use and saved or
 * deleted together with the unit.
 */
package com.dravodor.framework.domain.quantityunit;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.application.localizedstring.LocalizedStringContainer;

public class QuantityUnit extends PersistentObject {

	/**
	 * QuantityUnitPersistencyManager.query also uses this manager. Its factory builds instances
	 * through the protected read-only constructor.
	 */
	static final DomainPersistencyManager<QuantityUnit, QuantityunitContainer> PM = new DomainPersistencyManager<>("quantityunitDao", () -> new QuantityUnit(true));

	private String mCode;
	/** the names per language, in QUANTITYUNITLS_T */
	private transient LocalizedStringContainer mNames;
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

	/** the unit's names per language (read on first access) */
	public LocalizedStringContainer getNames() {
		requireLoaded();
		if (mNames == null) {
			// The container is created only when first asked for, so saveImpl saves names only if
			// someone read or changed them.
			mNames = new LocalizedStringContainer(this, "QUANTITYUNITLS_T");
		}
		return mNames;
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
		if (mNames != null) {
			mNames.save();
		}
	}

	@Override
	protected void deleteImpl() throws BusinessDomainException {
		// This calls getNames() rather than reading mNames, so the names are deleted even if they
		// were never read. They are removed before the unit row.
		getNames().delete();
		PM.delete(this);
	}
}
