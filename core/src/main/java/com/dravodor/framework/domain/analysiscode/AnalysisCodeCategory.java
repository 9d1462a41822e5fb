/*
 * Persistent analysis code category of a company, with one AnalysisCodeCategoryType. Its tables
 * are AnalysisCodeTable rows that point back to it by the category's object id. Accessors call
 * requireLoaded() first; load, save and delete go to the shared PM on bean
 * analysiscodecategoryDao.
 */
package com.dravodor.framework.domain.analysiscode;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

public class AnalysisCodeCategory extends PersistentObject {

	static final DomainPersistencyManager<AnalysisCodeCategory, AnalysiscodecategoryContainer> PM = new DomainPersistencyManager<>("analysiscodecategoryDao", () -> new AnalysisCodeCategory(true));

	private String mOidCompany;
	private int mCategoryType;

	public AnalysisCodeCategory() {
		super(5);
	}

	public AnalysisCodeCategory(String objectid) {
		super(5, objectid);
	}

	protected AnalysisCodeCategory(boolean readOnly) {
		super(5, readOnly);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public void setOidCompany(String value) {
		requireLoaded();
		mOidCompany = value;
	}


	public AnalysisCodeCategoryType getCategoryType() {
		requireLoaded();
		// The stored number is the enum ordinal, so a stored 2 gives FIXED_ASSETS, and reordering
		// the constants would change the meaning of stored rows; a number outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		return AnalysisCodeCategoryType.values()[mCategoryType];
	}

	/** the tables of the category in their order */
	public AnalysisCodeTable[] getAnalysisCodeTables() {
		// A new category returns an empty array without running a query.
		if (isNew()) {
			return new AnalysisCodeTable[0];
		}
		return AnalysisCodeTable.PM.query(new com.dravodor.base.persistency.criterion.Order[] {
				com.dravodor.base.persistency.criterion.Order.asc("sequenceno") },
				com.dravodor.base.persistency.criterion.Restrictions.eq("oidcategory", getObjectid()), new AnalysisCodeTable[0]);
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
