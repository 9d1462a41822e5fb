/*
 * Persistent code of an analysis code table: the table's object id, the code and its text, read
 * through IAnalysisCodeEntry. Each accessor calls requireLoaded() before it touches its field.
 * load, save and delete are handed to the shared PM on bean analysiscodeentryDao, whose supplier
 * builds read-only instances. AnalysisCodeTable queries entries through this PM by table id,
 * sorted by code.
 */
package com.dravodor.framework.domain.analysiscode;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class AnalysisCodeEntry extends PersistentObject implements IAnalysisCodeEntry {

	static final DomainPersistencyManager<AnalysisCodeEntry, AnalysiscodeentryContainer> PM = new DomainPersistencyManager<>("analysiscodeentryDao", () -> new AnalysisCodeEntry(true));

	/**
	 * Object id of the owning AnalysisCodeTable; AnalysisCodeTable.getCodes filters on this
	 * column.
	 */
	private String mOidTable;
	private String mCode;
	private String mText;

	public AnalysisCodeEntry() {
		super(7);
	}

	public AnalysisCodeEntry(String objectid) {
		super(7, objectid);
	}

	protected AnalysisCodeEntry(boolean readOnly) {
		super(7, readOnly);
	}

	public String getOidTable() {
		requireLoaded();
		return mOidTable;
	}

	public void setOidTable(String value) {
		requireLoaded();
		mOidTable = value;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public void setCode(String value) {
		requireLoaded();
		mCode = value;
	}

	public String getText() {
		requireLoaded();
		return mText;
	}

	public void setText(String value) {
		requireLoaded();
		mText = value;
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
