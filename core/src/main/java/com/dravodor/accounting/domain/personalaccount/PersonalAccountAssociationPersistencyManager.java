package com.dravodor.accounting.domain.personalaccount;

import java.util.List;

import com.dravodor.accounting.persistency.persaccasso.PersaccassoContainer;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.setting.DomainRows;
import com.dravodor.interfaces.IAccountingCompany;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps personal account associations to and from PERSACCASSO_T (columns oidcompany, code, name,
 * oidheadaccount). The accounts of an association are the personal accounts whose head account it has.
 */
public class PersonalAccountAssociationPersistencyManager {

	public static final String OIDCOMPANY = "oidcompany";
	public static final String OIDHEADACCOUNT = "oidheadaccount";

	public static PersistencyDataSet getDataSet(Order[] order, Criterion criterion) {
		try {
			return new PersistencyDataSet(List.of(PersonalAccountAssociation.PM.dao().getRows(order, criterion)));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static PersonalAccountAssociation[] getPersonalAccountAssociations(IAccountingCompany company) {
		return PersonalAccountAssociation.PM.query(new Order[] { Order.asc("code") },
				Restrictions.eq(OIDCOMPANY, company.getObjectid()), new PersonalAccountAssociation[0]);
	}

	/** The associations the account belongs to, as head account. */
	public static PersonalAccountAssociation[] getAssociationsOfAccount(PersonalAccount account) {
		return PersonalAccountAssociation.PM.query(new Order[] { Order.asc("code") },
				Restrictions.eq(OIDHEADACCOUNT, account.getObjectid()), new PersonalAccountAssociation[0]);
	}

	public static PersonalAccountAssociation buildObjectFromContainer(PersaccassoContainer container, boolean readOnly) {
		PersonalAccountAssociation association = readOnly ? new PersonalAccountAssociation(true) : new PersonalAccountAssociation();
		DomainRows.fill(association, container);
		return association;
	}

	public static PersonalAccountAssociation getPersonalAccountAssociation(String objectid) {
		return objectid == null || objectid.isEmpty() ? null : new PersonalAccountAssociation(objectid);
	}
}
