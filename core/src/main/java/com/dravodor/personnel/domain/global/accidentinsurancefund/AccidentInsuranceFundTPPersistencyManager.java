/*
 * Moves AccidentInsuranceFundTP periods between domain objects and DAO container rows, with the
 * DAO looked up by bean name on each call. Reading creates a stored object from id and version,
 * copies bookkeeping fields and dates, then passes the fund data and a root through setData. The
 * root is either the fund the caller hands in or a new fund object made from the row's fund id,
 * which loads itself on first access. Saving writes the fund id and every column, then inserts or
 * updates depending on isNew. It then copies back the id, version, timestamp and user.
 */
package com.dravodor.personnel.domain.global.accidentinsurancefund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.accidentinsurancefundtp.IAccidentinsurancefundtpDao;
import com.dravodor.personnel.persistency.global.accidentinsurancefundtp.AccidentinsurancefundtpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of AccidentInsuranceFund (AccidentInsuranceFundTP) to and from ACCIDENTINSURANCEFUNDTP_T. */
public class AccidentInsuranceFundTPPersistencyManager {

	private static IAccidentinsurancefundtpDao dao() {
		return (IAccidentinsurancefundtpDao) UtilitiesManager.getApplicationContext().getBean("accidentinsurancefundtpDao");
	}

	/** the periods matching the criterion, each tied to its own AccidentInsuranceFund (loaded on access) */
	public static AccidentInsuranceFundTP[] query(Order[] order, Criterion criterion) {
		// The public form passes no root, so each period gets its own fund object, even when
		// several periods share a fund id.
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the AccidentInsuranceFund they belong to */
	static AccidentInsuranceFundTP[] query(Order[] order, Criterion criterion, AccidentInsuranceFund root) {
		AccidentinsurancefundtpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AccidentInsuranceFundTP[] result = new AccidentInsuranceFundTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new AccidentInsuranceFundTP(rows[i].getObjectid(), rows[i].getVersion());
			// Example: with a root given, every period points to it; without one, a row with fund
			// id F gets new AccidentInsuranceFund(F), and a row with a null fund id gets null.
			fill(result[i], rows[i], root != null ? root : rows[i].oidaccidentinsurancefund == null ? null : new AccidentInsuranceFund(rows[i].oidaccidentinsurancefund));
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

	public static void load(AccidentInsuranceFundTP bo) {
		AccidentinsurancefundtpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// load has no root at hand, so it builds the fund from the stored id.
		fill(bo, c, c.oidaccidentinsurancefund == null ? null : new AccidentInsuranceFund(c.oidaccidentinsurancefund));
	}

	private static void fill(AccidentInsuranceFundTP bo, AccidentinsurancefundtpContainer c, AccidentInsuranceFund root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		// No classes of risk are read from the row, so a loaded period starts with an empty list.
		bo.setData(root, c.longdescription, c.validuntilofconsolidation, c.stdcompanynoofaccins, c.yearlyupperlimit);
	}

	public static void save(AccidentInsuranceFundTP bo) {
		AccidentinsurancefundtpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A period without a fund stores a null fund id.
		c.oidaccidentinsurancefund = bo.getAccidentInsuranceFund() == null ? null : bo.getAccidentInsuranceFund().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.longdescription = bo.getLongDescription();
		c.validuntilofconsolidation = bo.getValidUntilOfConsolidation();
		c.stdcompanynoofaccins = bo.getStdCompanyNoOfAccIns();
		c.yearlyupperlimit = bo.getYearlyUpperLimit();
		try {
			// isNew decides insert versus update; the returned container supplies the values
			// copied back below.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(AccidentInsuranceFundTP bo) {
		try {
			// Removes this row only; the fund's delete calls this for each stored period before
			// removing the fund row.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
