package com.dravodor.accounting.domain.personalaccountreport;

import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountPersistencyManager;
import com.dravodor.accounting.persistency.personalaccount.PersonalaccountContainer;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.country.ICountry;
import com.dravodor.serverbase.persistency.PersistentObject;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.util.HashSet;
import java.util.Set;

/**
 * Checks a personal account row against the selections of a report preset: chosen accounts,
 * associations (corporate accounts), representatives, advisors and countries. A selection that is
 * not used lets every account pass.
 */
public final class PersonalAccountSelectionCheck {

	private PersonalAccountSelectionCheck() {
	}

	/**
	 * Null gives an empty set. As a selection in matches, an empty set lets no account pass,
	 * unlike null, which lets every account pass.
	 */
	public static Set<String> oids(PersistentObject[] objects) {
		Set<String> result = new HashSet<>();
		if (objects != null) {
			for (PersistentObject o : objects) {
				result.add(o.getObjectid());
			}
		}
		return result;
	}

	/** the object ids of the accounts of the associations */
	public static Set<String> accountOids(PersonalAccountAssociation[] associations) {
		Set<String> result = new HashSet<>();
		if (associations != null) {
			for (PersonalAccountAssociation a : associations) {
				result.addAll(oids(a.getPersonalAccounts()));
			}
		}
		return result;
	}

	public static Set<String> countryCodes(ICountry[] countries) {
		Set<String> result = new HashSet<>();
		if (countries != null) {
			for (ICountry c : countries) {
				result.add(c.getCode());
			}
		}
		return result;
	}

	/**
	 * @param accounts        object ids of the chosen accounts, or null for no such selection
	 * @param representatives object ids of the chosen representatives, or null
	 * @param advisors        object ids of the chosen advisors, or null
	 * @param countryCodes    codes of the chosen countries, or null
	 */
	public static boolean matches(PersonalaccountContainer row, Set<String> accounts, Set<String> representatives,
			Set<String> advisors, Set<String> countryCodes) {
		// The country check builds the account from the row, so it runs last, after the cheaper id
		// checks.
		if (accounts != null && !accounts.contains(row.getObjectid())) {
			return false;
		}
		// Once representatives are selected, a row without a representative fails.
		if (representatives != null && (row.oidrepresentative == null || !representatives.contains(row.oidrepresentative))) {
			return false;
		}
		if (advisors != null && (row.oidadvisor == null || !advisors.contains(row.oidadvisor))) {
			return false;
		}
		if (countryCodes != null) {
			// The country code is read from the account built from the row. An account without one
			// fails the country selection.
			PersonalAccount account = PersonalAccountPersistencyManager.buildObjectFromContainer(row, true);
			return account.getCountryCode() != null && countryCodes.contains(account.getCountryCode());
		}
		return true;
	}

	/**
	 * the select of the personal accounts (row[0]) of the company: the customers for TRUE, the
	 * suppliers for FALSE, all for null; by code when ordered
	 */
	public static SelectGenerator accounts(String oidCompany, Boolean customer, boolean ordered) {
		// Only rows of the given company are selected. FALSE for customer selects the suppliers.
		Junction where = Restrictions.conjunction();
		where.add(Restrictions.eq("pa.oidcompany", oidCompany));
		if (customer != null) {
			where.add(Restrictions.eq("pa.iscustomer", customer));
		}
		// Ordering by object id after code keeps the order fixed when codes are equal.
		return new SelectGenerator(new SelectGeneratorViewDescription[] {
				new SelectGeneratorViewDescription("PERSONALACCOUNT_T", "pa", PersonalaccountContainer.class) },
				ordered ? new Order[] { Order.asc("pa.code"), Order.asc("pa.objectid") } : null, where, null, false);
	}
}
