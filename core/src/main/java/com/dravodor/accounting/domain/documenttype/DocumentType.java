package com.dravodor.accounting.domain.documenttype;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * A document type of a company (DOCUMENTTYPE_T): a kind of document within a document category,
 * numbered by its own sequence number range (or, without one, by that of its category).
 */
public class DocumentType extends PersistentObject implements IDocumentType {
	static final int PRIORITY = 5;

	/**
	 * Reads, saves and deletes through the bean documenttypeDao; instances it creates are built
	 * read-only.
	 */
	static final DomainPersistencyManager<DocumentType, DocumenttypeContainer> PM =
			new DomainPersistencyManager<>("documenttypeDao", () -> new DocumentType(true));

	private String mOidCompany;
	private String mCode;
	private String mDescription;
	private boolean mIsBlocked;
	private DocumentCategoryType mDocumentCategory;
	private String mOidSequenceNo;

	/**
	 * The fields are filled only by load; every getter calls requireLoaded before reading one.
	 */
	public DocumentType(String objectid) {
		super(PRIORITY, objectid);
	}

	protected DocumentType(boolean readOnly) {
		super(PRIORITY, readOnly);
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

	/**
	 * Looks the company up by its id again on every call.
	 */
	public AccountingCompany getAccountingCompany() {
		requireLoaded();
		return AccountingCompanyPersistencyManager.getAccountingCompany(mOidCompany);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	public boolean getIsBlocked() {
		requireLoaded();
		return mIsBlocked;
	}

	public DocumentCategoryType getDocumentCategory() {
		requireLoaded();
		return mDocumentCategory;
	}

	/** object id of the sequence number range of the type, or null (the category's range is used) */
	public String getOidSequenceNo() {
		requireLoaded();
		return mOidSequenceNo;
	}
}
