/*
 * Converts rows of the ITaxofficetpDao bean into TaxOfficeTP objects and back. On reading, each
 * period's owner is the caller's root when one is given, otherwise a new TaxOffice built from
 * oidtaxoffice, or none when that column is null. save sends new objects to insert and the others
 * to update, then copies the stored id, version, timestamp and last user back. Every DAO failure
 * is rethrown as an ExceptionMapper application exception.
 */
package com.dravodor.personnel.domain.global.taxoffice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.taxofficetp.ITaxofficetpDao;
import com.dravodor.personnel.persistency.global.taxofficetp.TaxofficetpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of TaxOffice (TaxOfficeTP) to and from TAXOFFICETP_T. */
public class TaxOfficeTPPersistencyManager {

	private static ITaxofficetpDao dao() {
		return (ITaxofficetpDao) UtilitiesManager.getApplicationContext().getBean("taxofficetpDao");
	}

	/** the periods matching the criterion, each tied to its own TaxOffice (loaded on access) */
	public static TaxOfficeTP[] query(Order[] order, Criterion criterion) {
		// Public callers pass no root, so periods of one TaxOffice end up with distinct TaxOffice
		// instances.
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the TaxOffice they belong to */
	static TaxOfficeTP[] query(Order[] order, Criterion criterion, TaxOffice root) {
		TaxofficetpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		TaxOfficeTP[] result = new TaxOfficeTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new TaxOfficeTP(rows[i].getObjectid(), rows[i].getVersion());
			// When a root is set, it takes precedence over the row's own oidtaxoffice.
			fill(result[i], rows[i], root != null ? root : rows[i].oidtaxoffice == null ? null : new TaxOffice(rows[i].oidtaxoffice));
		}
		return result;
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(TaxOfficeTP bo) {
		TaxofficetpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// A fresh TaxOffice is always built from the row's owner id.
		fill(bo, c, c.oidtaxoffice == null ? null : new TaxOffice(c.oidtaxoffice));
	}

	private static void fill(TaxOfficeTP bo, TaxofficetpContainer c, TaxOffice root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setData(root, c.longdescription);
	}

	public static void save(TaxOfficeTP bo) {
		TaxofficetpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A period without an owner stores null in oidtaxoffice.
		c.oidtaxoffice = bo.getTaxOffice() == null ? null : bo.getTaxOffice().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.longdescription = bo.getLongDescription();
		try {
			// The DAO returns the stored row, and its bookkeeping is copied back below.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(TaxOfficeTP bo) {
		try {
			// TaxOfficePersistencyManager.delete calls this for each stored period before it
			// deletes the owner row.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		// The session's user code is recorded with each write.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
