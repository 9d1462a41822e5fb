/*
 * Static helpers read and write associations and their membership rows. Every read of associations
 * goes through PersonalAccountAssociation.PM with an Order and a Criterion. Membership in either
 * direction is found with an IN subselect on PERSACCASSOREL_T, so each lookup takes one query.
 * Writing membership replaces all of an account's relation rows in one pass.
 * getPersonalAccountAssociation only builds an instance from an id and leaves loading to the
 * object's getters.
 */
package com.dravodor.accounting.domain.personalaccount;

import java.util.List;

import com.dravodor.accounting.persistency.persaccasso.PersaccassoContainer;
import com.dravodor.accounting.persistency.persaccassorel.IPersaccassorelDao;
import com.dravodor.accounting.persistency.persaccassorel.PersaccassorelContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.persistency.criterion.SubSelect;
import com.dravodor.base.persistency.criterion.Subqueries;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.setting.DomainRows;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps personal account associations to and from PERSACCASSO_T (columns oidcompany, code, name,
 * oidheadaccount); its member accounts are the rows of PERSACCASSOREL_T (oidpersaccasso, oidpersonalacc).
 */
public class PersonalAccountAssociationPersistencyManager {

	public static final String OIDCOMPANY = "oidcompany";
	public static final String OIDHEADACCOUNT = "oidheadaccount";
	public static final String OIDPERSONALACC = "oidpersonalacc";
	public static final String OIDPERSACCASSO = "oidpersaccasso";

	public static PersistencyDataSet getDataSet(Order[] order, Criterion criterion) {
		try {
			// The DAO rows are wrapped in a list-backed data set. Runtime failures from the query
			// come back as application exceptions through ExceptionMapper.
			return new PersistencyDataSet(List.of(PersonalAccountAssociation.PM.dao().getRows(order, criterion)));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static PersonalAccountAssociation[] getPersonalAccountAssociations(IAccountingCompany company) {
		// Only associations whose oidcompany equals the company's objectid are returned, in
		// ascending code order.
		return PersonalAccountAssociation.PM.query(new Order[] { Order.asc("code") },
				Restrictions.eq(OIDCOMPANY, company.getObjectid()), new PersonalAccountAssociation[0]);
	}

	/** The associations the account is a member of (PERSACCASSOREL_T), by code; one query. */
	public static PersonalAccountAssociation[] getAssociationsOfAccount(PersonalAccount account) {
		// The criterion is objectid IN (SELECT oidpersaccasso FROM PERSACCASSOREL_T WHERE
		// oidpersonalacc = account id). For example, an account with relation rows to associations
		// X and Y yields X and Y, sorted by code.
		return PersonalAccountAssociation.PM.query(new Order[] { Order.asc("code") }, Subqueries.in("objectid",
				new SubSelect("SELECT oidpersaccasso FROM PERSACCASSOREL_T", Restrictions.eq(OIDPERSONALACC, account.getObjectid()))),
				new PersonalAccountAssociation[0]);
	}

	/** The member accounts of the association (PERSACCASSOREL_T), read-only; one query. */
	static PersonalAccount[] getAccountsOfAssociation(PersonalAccountAssociation association) {
		// Passing a null order leaves the order unspecified, and true requests read-only account
		// instances.
		return PersonalAccountPersistencyManager.query(null, Subqueries.in("objectid",
				new SubSelect("SELECT oidpersonalacc FROM PERSACCASSOREL_T", Restrictions.eq(OIDPERSACCASSO, association.getObjectid()))), true);
	}

	/** Stores the associations the account is a member of as its rows of PERSACCASSOREL_T. */
	static void saveAssociationsOfAccount(PersonalAccount account, PersonalAccountAssociation[] associations) {
		// The session user's code is passed to every delete and insert below.
		String user = SessionContext.getInstance().getSession().getUserCode();
		IPersaccassorelDao dao = relDao();
		// This is a replace-all. Every existing row for the account is deleted first, then one row
		// is inserted per array entry. An empty array leaves the account with no memberships, and
		// a duplicated entry inserts a duplicate row.
		for (PersaccassorelContainer row : dao.getRows(null, Restrictions.eq(OIDPERSONALACC, account.getObjectid()))) {
			// The row's version is passed along with its id on delete.
			dao.delete(user, row.getObjectid(), row.getVersion());
		}
		for (PersonalAccountAssociation association : associations) {
			// The DAO supplies the initial container, and only the two link columns are set here
			// before insert.
			PersaccassorelContainer row = dao.getInitializedInstance();
			row.oidpersaccasso = association.getObjectid();
			row.oidpersonalacc = account.getObjectid();
			dao.insert(user, row);
		}
	}

	private static IPersaccassorelDao relDao() {
		return UtilitiesManager.getBean("persaccassorelDao", IPersaccassorelDao.class);
	}

	public static PersonalAccountAssociation buildObjectFromContainer(PersaccassoContainer container, boolean readOnly) {
		// Read-only instances come from the protected constructor, which is reachable here because
		// both classes share a package.
		PersonalAccountAssociation association = readOnly ? new PersonalAccountAssociation(true) : new PersonalAccountAssociation();
		// DomainRows.fill copies the container's columns into the new object.
		DomainRows.fill(association, container);
		return association;
	}

	public static PersonalAccountAssociation getPersonalAccountAssociation(String objectid) {
		// A null or empty id gives null. Any other id gives an instance without querying, and its
		// fields are read later when a getter calls requireLoaded.
		return objectid == null || objectid.isEmpty() ? null : new PersonalAccountAssociation(objectid);
	}
}
