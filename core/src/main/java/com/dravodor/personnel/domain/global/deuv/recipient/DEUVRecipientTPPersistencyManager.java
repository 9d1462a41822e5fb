/*
 * Moves DEUVRecipientTP periods between the domain objects and DeuvrecipienttpContainer rows,
 * using the IDeuvrecipienttpDao bean looked up on each call. Reading creates a new period per row,
 * and fill copies the bookkeeping fields, bounds and data into it and links it to a DEUVRecipient.
 * Writing fills a fresh container, inserts or updates it, and copies the id, version, timestamp
 * and user returned by the DAO back onto the period. Every DAO failure is rethrown through
 * ExceptionMapper as an application exception, and the session's user code is passed as the acting
 * user.
 */
package com.dravodor.personnel.domain.global.deuv.recipient;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.deuvrecipienttp.IDeuvrecipienttpDao;
import com.dravodor.personnel.persistency.global.deuvrecipienttp.DeuvrecipienttpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of DEUVRecipient (DEUVRecipientTP) to and from DEUVRECIPIENTTP_T. */
public class DEUVRecipientTPPersistencyManager {

	private static IDeuvrecipienttpDao dao() {
		// The DAO is fetched from the application context by bean name on every call; it is not
		// held in a field.
		return (IDeuvrecipienttpDao) UtilitiesManager.getApplicationContext().getBean("deuvrecipienttpDao");
	}

	/** the periods matching the criterion, each tied to its own DEUVRecipient (loaded on access) */
	public static DEUVRecipientTP[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the DEUVRecipient they belong to */
	static DEUVRecipientTP[] query(Order[] order, Criterion criterion, DEUVRecipient root) {
		DeuvrecipienttpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		DEUVRecipientTP[] result = new DEUVRecipientTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each period is created with the row's id and version before fill copies in the rest
			// of the row.
			result[i] = new DEUVRecipientTP(rows[i].getObjectid(), rows[i].getVersion());
			// When no root is given, each row gets its own new DEUVRecipient built from
			// oiddeuvrecipient, so two periods of one recipient hold separate instances. A null
			// foreign key leaves the period without a recipient.
			fill(result[i], rows[i], root != null ? root : rows[i].oiddeuvrecipient == null ? null : new DEUVRecipient(rows[i].oiddeuvrecipient));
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

	public static void load(DEUVRecipientTP bo) {
		DeuvrecipienttpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as data-not-found for the requested id, so the period is never
		// left empty.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c, c.oiddeuvrecipient == null ? null : new DEUVRecipient(c.oiddeuvrecipient));
	}

	private static void fill(DEUVRecipientTP bo, DeuvrecipienttpContainer c, DEUVRecipient root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setData(root, c.stdcompanynumber, c.name, c.filenumberofdeuv, c.filenumberrvbea, c.filenumbereubp, c.filenumberofstatementofcontributions);
	}

	public static void save(DEUVRecipientTP bo) {
		DeuvrecipienttpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A period without a recipient is written with a null foreign key.
		c.oiddeuvrecipient = bo.getDEUVRecipient() == null ? null : bo.getDEUVRecipient().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.stdcompanynumber = bo.getStdCompanyNumber();
		c.name = bo.getName();
		c.filenumberofdeuv = bo.getFileNumberOfDEUV();
		c.filenumberrvbea = bo.getFileNumberRVBEA();
		c.filenumbereubp = bo.getFileNumberEUBP();
		c.filenumberofstatementofcontributions = bo.getFileNumberOfStatementOfContributions();
		try {
			// isNew decides between insert and update. The returned container, not c, holds what
			// the store assigned, so the next four lines copy those values back onto the period.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(DEUVRecipientTP bo) {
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
