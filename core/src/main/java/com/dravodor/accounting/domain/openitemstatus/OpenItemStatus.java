package com.dravodor.accounting.domain.openitemstatus;

import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/**
 * The open item state set up for one bank account and state type: the open amount of an item that
 * reaches this state (payment file created, cheque printed, ...) moves to the contra account, if one
 * is set.
 */
public class OpenItemStatus extends PersistentObject {

	/**
	 * Query results are built by the factory as read-only instances. The bean name must match the
	 * DAO bean of OPENITEMSTATUS_T.
	 */
	static final DomainPersistencyManager<OpenItemStatus, OpenitemstatusContainer> PM =
			new DomainPersistencyManager<>("openitemstatusDao", () -> new OpenItemStatus(true));

	private String mOidBankAccount;
	private int mStatusType;
	private String mCode;
	private String mDescription;
	private String mOidContraAccount;

	/**
	 * An existing state by object id. Its fields are filled by load through PM.
	 */
	public OpenItemStatus(String objectid) {
		super(5, objectid);
	}

	protected OpenItemStatus(boolean readOnly) {
		super(5, readOnly);
	}

	@Override
	protected void load() {
		PM.load(this);
	}

	public String getOidBankAccount() {
		requireLoaded();
		return mOidBankAccount;
	}

	/**
	 * The stored number is mapped back on every call and throws IllegalArgumentException if it is
	 * no known type.
	 */
	public OpenItemStatusType getStatusType() {
		requireLoaded();
		return OpenItemStatusType.from_int(mStatusType);
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	public String getDescription() {
		requireLoaded();
		return mDescription;
	}

	/** object id of the account (NL account company setting) the open amount is moved to; null for none */
	public String getOidContraAccount() {
		requireLoaded();
		return mOidContraAccount;
	}

	/**
	 * Looked up afresh on every call, with no caching. It is null when no contra account is set.
	 */
	public com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting getContraAccount() {
		return getOidContraAccount() == null ? null
				: com.dravodor.accounting.domain.nominalledger.NLItemCompanySettingPersistencyManager
						.getNLAccountCompanySetting(getOidContraAccount());
	}
}
