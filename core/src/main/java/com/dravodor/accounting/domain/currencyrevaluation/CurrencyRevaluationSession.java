/*
 * Holds one stored currency revaluation session: its company, code and automatic-posting flag.
 * Loading, saving and deleting go through the shared static PM, which also builds read-only
 * instances for the rows it reads. Each getter calls requireLoaded before it returns its field.
 */
package com.dravodor.accounting.domain.currencyrevaluation;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A stored currency revaluation session (CURRENCYREVALUATIONSESSION_T); the open items it works on are in CURRENCYREVALUATIONSESSIONOI_T. */
public class CurrencyRevaluationSession extends PersistentObject {
	static final int PRIORITY = 5;

	/**
	 * Shared by every session and by CurrencyRevaluationSessionPersistencyManager; its factory
	 * uses the read-only constructor for the rows it reads.
	 */
	static final DomainPersistencyManager<CurrencyRevaluationSession, CurrencyrevaluationsessionContainer> PM =
			new DomainPersistencyManager<>("currencyrevaluationsessionDao", () -> new CurrencyRevaluationSession(true));

	private String mOidCompany;
	private String mCode;
	private boolean mAutomaticPosting;

	public CurrencyRevaluationSession() {
		super(PRIORITY);
	}

	protected CurrencyRevaluationSession(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	/**
	 * Refers to a stored session by its id; fields are read on the first getter call.
	 */
	public CurrencyRevaluationSession(String objectid) {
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

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public boolean getAutomaticPosting() {
		requireLoaded();
		return mAutomaticPosting;
	}
}
