/*
 * Persistent analysis code table: one of a category's tables, placed by its sequence number, with
 * a short name and a set of code entries. AnalysisCodeCategory lists its tables by sequence
 * number, and AnalysisCodeManager.checkCodes looks codes up through getCode. Accessors call
 * requireLoaded() first; load, save and delete go to the shared PM on bean analysiscodetableDao.
 */
package com.dravodor.framework.domain.analysiscode;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;

public class AnalysisCodeTable extends PersistentObject {

	static final DomainPersistencyManager<AnalysisCodeTable, AnalysiscodetableContainer> PM = new DomainPersistencyManager<>("analysiscodetableDao", () -> new AnalysisCodeTable(true));

	private String mOidCategory;
	/**
	 * Position among the category's tables; AnalysisCodeManager matches the i-th given code to the
	 * i-th table in this order.
	 */
	private int mSequenceNo;
	private String mShortName;

	public AnalysisCodeTable() {
		super(6);
	}

	public AnalysisCodeTable(String objectid) {
		super(6, objectid);
	}

	protected AnalysisCodeTable(boolean readOnly) {
		super(6, readOnly);
	}

	public String getOidCategory() {
		requireLoaded();
		return mOidCategory;
	}

	public void setOidCategory(String value) {
		requireLoaded();
		mOidCategory = value;
	}

	public int getSequenceNo() {
		requireLoaded();
		return mSequenceNo;
	}

	public void setSequenceNo(int value) {
		requireLoaded();
		mSequenceNo = value;
	}


	public String getShortName(Language language) {
		requireLoaded();
		return mShortName;
	}

	public void setShortName(String shortName) {
		requireLoaded();
		mShortName = shortName;
	}

	/** the codes of the table, by code */
	public IAnalysisCodeEntry[] getCodes() {
		if (isNew()) {
			return new IAnalysisCodeEntry[0];
		}
		return AnalysisCodeEntry.PM.query(new com.dravodor.base.persistency.criterion.Order[] {
				com.dravodor.base.persistency.criterion.Order.asc("code") },
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidtable", getObjectid()), new AnalysisCodeEntry[0]);
	}

	/** the entry of the code, or null */
	public IAnalysisCodeEntry getCode(String code) {
		// Queries all entries of the table on each call and compares with equals, so case and
		// blanks count; checkCodes trims its code before calling.
		for (IAnalysisCodeEntry entry : getCodes()) {
			if (entry.getCode().equals(code)) {
				return entry;
			}
		}
		return null;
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
