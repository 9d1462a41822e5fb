/*
 * A persistent advice posting session that holds a company object id and an advice number. One
 * static DomainPersistencyManager, shared by every instance, does the loading, saving and
 * deleting. Both getters call requireLoaded before they return their field.
 */
package com.dravodor.accounting.domain.adviceposting;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A session posting a payment advice (ADVICEPOSTINGSESSION_T); the open items it works on are listed
 * in ADVICEPOSTINGSESSIONOI_T.
 */
public class AdvicePostingSession extends PersistentObject {
	/**
	 * Priority handed to PersistentObject by both constructors.
	 */
	static final int PRIORITY = 5;

	/**
	 * The bean name selects the DAO. The supplier makes read-only instances (readOnly true) for
	 * the manager to fill, for example the results of getSessionsByOpenItem.
	 */
	static final DomainPersistencyManager<AdvicePostingSession, AdvicepostingsessionContainer> PM =
			new DomainPersistencyManager<>("advicepostingsessionDao", () -> new AdvicePostingSession(true));

	private String mOidCompany;
	private String mAdviceNumber;

	protected AdvicePostingSession(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Takes the object id of a stored row. Both fields stay unset until load runs.
	 */
	public AdvicePostingSession(String objectid) {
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

	public String getAdviceNumber() {
		requireLoaded();
		return mAdviceNumber;
	}
}
