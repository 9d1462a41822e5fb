/*
 * Reads, writes and deletes Bank periods through the DAO bean "banktpDao". A row's oidbank column
 * links it to its Bank: on reading, the period gets either the Bank passed in by the caller or a
 * new Bank made from that id, and on saving the Bank's object id goes back into oidbank. Save
 * picks insert or update by isNew() and copies the DAO-assigned id, version, timestamp and user
 * onto the period.
 */
package com.dravodor.personnel.domain.global.bank;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.banktp.IBanktpDao;
import com.dravodor.personnel.persistency.global.banktp.BanktpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of Bank (BankTP) to and from BANKTP_T. */
public class BankTPPersistencyManager {

	private static IBanktpDao dao() {
		return (IBanktpDao) UtilitiesManager.getApplicationContext().getBean("banktpDao");
	}

	/** the periods matching the criterion, each tied to its own Bank (loaded on access) */
	public static BankTP[] query(Order[] order, Criterion criterion) {
		// With no root, each period gets its own new Bank from its oidbank, so two periods of one
		// bank hold different Bank instances.
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the Bank they belong to */
	static BankTP[] query(Order[] order, Criterion criterion, Bank root) {
		BanktpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		BankTP[] result = new BankTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new BankTP(rows[i].getObjectid(), rows[i].getVersion());
			// A given root wins even when a row's oidbank differs; without one, oidbank "B1"
			// yields new Bank("B1") and a null oidbank leaves the period without a Bank.
			fill(result[i], rows[i], root != null ? root : rows[i].oidbank == null ? null : new Bank(rows[i].oidbank));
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

	public static void load(BankTP bo) {
		BanktpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// A fresh Bank is always built from oidbank here rather than reusing an existing instance.
		fill(bo, c, c.oidbank == null ? null : new Bank(c.oidbank));
	}

	private static void fill(BankTP bo, BanktpContainer c, Bank root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setData(root, c.shortdescription, c.longdescription, c.biccode, c.bankcodenumber);
	}

	public static void save(BankTP bo) {
		BanktpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A period without a Bank stores a null oidbank.
		c.oidbank = bo.getBank() == null ? null : bo.getBank().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.shortdescription = bo.getShortDescription();
		c.longdescription = bo.getLongDescription();
		c.biccode = bo.getBicCode();
		c.bankcodenumber = bo.getBankCodeNumber();
		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back the DAO's version keeps the next update in step with the row.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(BankTP bo) {
		try {
			// Only this period's row is removed; its Bank is left as it is.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
