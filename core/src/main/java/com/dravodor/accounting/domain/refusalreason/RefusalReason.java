package com.dravodor.accounting.domain.refusalreason;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A reason for a posting, delivery or credit stop (row of REFUSALREASON_T). */
public class RefusalReason extends PersistentObject implements IRefusalReason {

	public static final int PRIORITY = 30;

	static final DomainPersistencyManager<RefusalReason, RefusalreasonContainer> PM = new DomainPersistencyManager<>("refusalreasonDao", () -> new RefusalReason(true));

	private String mOidCompany;
	private String mCode;
	private String mDescription;

	public RefusalReason() {
		super(PRIORITY);
	}

	public RefusalReason(String objectid) {
		super(PRIORITY, objectid);
	}

	protected RefusalReason(boolean readOnly) {
		super(PRIORITY, readOnly);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	/** The description; it is kept in one text for all languages. */
	@Override
	public String getDescription(Language language) {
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
