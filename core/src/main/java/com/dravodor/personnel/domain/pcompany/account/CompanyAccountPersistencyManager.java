/*
 * Moves company bank accounts between CompanyAccount objects and COMPANYACCOUNT_T rows. load reads
 * the row by object id and turns its company and bank ids into reference objects. save writes both
 * ids, inserts or updates according to isNew, and copies the DAO's returned id, timestamp, version
 * and user back. delete removes a row by id and version. The periods of an account live in a
 * separate table, handled by CompanyAccountTPPersistencyManager.
 */
package com.dravodor.personnel.domain.pcompany.account;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.company.companyaccount.CompanyaccountContainer;
import com.dravodor.personnel.persistency.company.companyaccount.ICompanyaccountDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the bank accounts of companies to and from COMPANYACCOUNT_T. */
public class CompanyAccountPersistencyManager {

	private static ICompanyaccountDao dao() {
		return (ICompanyaccountDao) UtilitiesManager.getApplicationContext().getBean("companyaccountDao");
	}

	/** the stored account with the given object id, loaded on first access; null for null */
	public static CompanyAccount getCompanyAccount(String objectid) {
		// An empty string is treated like null, so a blank id column yields null instead of an
		// account object.
		return objectid == null || objectid.isEmpty() ? null : new CompanyAccount(objectid);
	}

	static void load(CompanyAccount bo) {
		CompanyaccountContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			// A missing row becomes a data-not-found exception carrying the object id.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// Company and bank are built from ids only, the company through
		// PCompanyPersistencyManager.getPCompany; a null id column gives null.
		bo.setData(c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany),
				c.oidbank == null ? null : new Bank(c.oidbank));
	}

	static void save(CompanyAccount bo) {
		CompanyaccountContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		c.oidbank = bo.getBank() == null ? null : bo.getBank().getObjectid();
		try {
			// The version sent with an update is the one this object got from its last load or
			// save.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	static void delete(CompanyAccount bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
