/*
 * Keeps an instalment contract as a persistent object. Its load, save and delete all go through
 * the shared PM for instalmentDao. The getters call requireLoaded first, so reading a field of an
 * instance created from an id loads its row.
 */
package com.dravodor.accounting.domain.instalment;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A stored instalment contract (INSTALMENT_T); the open items it works on are in INSTALMENTOI_T. */
public class Instalment extends PersistentObject {
	/**
	 * The one priority handed to the superclass by all three constructors.
	 */
	static final int PRIORITY = 5;

	static final DomainPersistencyManager<Instalment, InstalmentContainer> PM =
			new DomainPersistencyManager<>("instalmentDao", () -> new Instalment(true));

	private String mOidCompany;
	private String mContractNumber;

	public Instalment() {
		super(PRIORITY);
	}

	protected Instalment(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public Instalment(String objectid) {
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

	public String getContractNumber() {
		requireLoaded();
		return mContractNumber;
	}
}
