/*
 * Represents one row of PERSACCASSO_T: a company, a code, a name, a head account and a set of
 * member accounts. Each getter calls requireLoaded before it reads a field, and load, saveImpl and
 * deleteImpl all hand the object to the shared PM. The head account is looked up by its stored oid
 * on first request and then cached. Member accounts are queried through
 * PersonalAccountAssociationPersistencyManager on first request, and hasAccount combines the head,
 * the member list and the account's own association list to decide membership.
 */
package com.dravodor.accounting.domain.personalaccount;

import com.dravodor.accounting.persistency.persaccasso.PersaccassoContainer;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.setting.DomainPersistencyManager;
import com.dravodor.serverbase.persistency.PersistentObject;

/** A group of personal accounts booked together through a head account (row of PERSACCASSO_T). */
public class PersonalAccountAssociation extends PersistentObject implements IPersonalAccountAssociation {

	/**
	 * The manager is bound to the "persaccassoRowDao" bean, and its factory makes read-only
	 * instances for the rows it reads.
	 */
	static final DomainPersistencyManager<PersonalAccountAssociation, PersaccassoContainer> PM = new DomainPersistencyManager<>("persaccassoRowDao", () -> new PersonalAccountAssociation(true));

	private String mOidCompany;

	private String mCode;

	private String mOidHeadAccount;

	public PersonalAccountAssociation() {
		super(5);
	}

	public PersonalAccountAssociation(String objectid) {
		super(5, objectid);
	}

	protected PersonalAccountAssociation(boolean readOnly) {
		super(5, readOnly);
	}

	public String getOidCompany() {
		requireLoaded();
		return mOidCompany;
	}

	public String getCode() {
		requireLoaded();
		return mCode;
	}

	/** the accounting company the association belongs to */
	public com.dravodor.accounting.domain.financialyear.AccountingCompany getAccountingCompany() {
		return getOidCompany() == null ? null
				: com.dravodor.accounting.domain.financialyear.AccountingCompanyPersistencyManager.getAccountingCompany(getOidCompany());
	}

	private PersonalAccount mHeadAccount;

	private String mName;

	private PersonalAccount[] mPersonalAccounts;


	public PersonalAccount getHeadAccount() {
		requireLoaded();
		// Lookup happens only once; the cached object is kept until setHeadAccount replaces it.
		if (mHeadAccount == null && mOidHeadAccount != null) {
			mHeadAccount = PersonalAccountPersistencyManager.getPersonalAccount(mOidHeadAccount);
		}
		return mHeadAccount;
	}

	public void setHeadAccount(PersonalAccount value) {
		requireLoaded();
		mHeadAccount = value;
		// The oid is kept in step with the object, so a null value clears both and the next save
		// writes no head account.
		mOidHeadAccount = value == null ? null : value.getObjectid();
	}

	public String getName() {
		requireLoaded();
		return mName;
	}

	public void setName(String value) {
		requireLoaded();
		mName = value;
	}

	public PersonalAccount[] getPersonalAccounts() {
		requireLoaded();
		// A new association has no relation rows to query, so the result stays null. Once the
		// array is fetched it is cached, and later changes to PERSACCASSOREL_T go unseen unless
		// setPersonalAccounts replaces it.
		if (mPersonalAccounts == null && !isNew()) {
			mPersonalAccounts = PersonalAccountAssociationPersistencyManager.getAccountsOfAssociation(this);
		}
		return mPersonalAccounts;
	}

	public void setPersonalAccounts(PersonalAccount[] value) {
		mPersonalAccounts = value;
	}

	/** true if the account is the head account or a member of this association */
	public boolean hasAccount(PersonalAccount account) {
		if (account == null) {
			return false;
		}
		// Accounts are matched by objectid, not by reference, so an unsaved account with a null
		// objectid never matches the head.
		if (getHeadAccount() != null && account.getObjectid() != null && account.getObjectid().equals(getHeadAccount().getObjectid())) {
			return true;
		}
		if (getPersonalAccounts() != null) {
			for (PersonalAccount member : getPersonalAccounts()) {
				if (member != null && member.getObjectid() != null && member.getObjectid().equals(account.getObjectid())) {
					return true;
				}
			}
		}
		// The account's own list is checked last, which catches membership recorded on the
		// account's side but missing from this association's cached member array.
		for (PersonalAccountAssociation association : account.getPersonalAccountAssociations()) {
			if (association.getObjectid() != null && association.getObjectid().equals(getObjectid())) {
				return true;
			}
		}
		return false;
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
