/*
 * Holds the online search mode as an int ordinal in the one SYSTEMOPTIONSEXT_T row. DomainRows
 * copies mOnlineSearchMode to the onlinesearchmode column. The getter and setter translate through
 * OnlineSearchMode's constant order, so reordering or inserting constants changes what stored rows
 * mean.
 */
package com.dravodor.framework.domain.systemoptions;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class SystemOptionsExt extends PersistentObject {

	static final DomainPersistencyManager<SystemOptionsExt, SystemoptionsextContainer> PM = new DomainPersistencyManager<>("systemoptionsextDao", () -> new SystemOptionsExt(true));

	private int mOnlineSearchMode;

	public SystemOptionsExt() {
		super(5);
	}

	public SystemOptionsExt(String objectid) {
		super(5, objectid);
	}

	protected SystemOptionsExt(boolean readOnly) {
		super(5, readOnly);
	}


	/** how the online search of addresses is reached */
	public enum OnlineSearchMode {
		/**
		 * The ordinals 0 to 3 are the stored values, e.g. ORDERNUMBER is stored as 3.
		 */
		NONE, SEQUENCENUMBER, REFERENCENUMBER, ORDERNUMBER
	}

	public OnlineSearchMode getOnlineSearchMode() {
		requireLoaded();
		// A stored number outside 0..3 throws ArrayIndexOutOfBoundsException. A field never set
		// gives NONE.
		return OnlineSearchMode.values()[mOnlineSearchMode];
	}

	public void setOnlineSearchMode(OnlineSearchMode mode) {
		requireLoaded();
		mOnlineSearchMode = mode.ordinal();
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
