/*
 * Reads lump-sum taxations and their periods through two DAO beans from the application context.
 * getByType builds a read-only object from a type's row, load fills an existing object by its
 * object id, and getPeriods builds the read-only periods of one object. Every DAO failure is
 * rethrown as an application exception, and a missing row as a data-not-found exception.
 */
package com.dravodor.personnel.domain.global.lumpsumitax;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.persistency.global.lumpsumincometax.ILumpsumincometaxDao;
import com.dravodor.personnel.persistency.global.lumpsumincometax.LumpsumincometaxContainer;
import com.dravodor.personnel.persistency.global.lumpsumincometaxtp.ILumpsumincometaxtpDao;
import com.dravodor.personnel.persistency.global.lumpsumincometaxtp.LumpsumincometaxtpContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads lump-sum income taxations (LUMPSUMINCOMETAX_T) and their periods (LUMPSUMINCOMETAXTP_T); they are master data. */
public class LumpSumIncomeTaxPersistencyManager {

	/**
	 * The bean is looked up again on every call; nothing is cached here.
	 */
	private static ILumpsumincometaxDao dao() {
		return (ILumpsumincometaxDao) UtilitiesManager.getApplicationContext().getBean("lumpsumincometaxDao");
	}

	private static ILumpsumincometaxtpDao tpDao() {
		return (ILumpsumincometaxtpDao) UtilitiesManager.getApplicationContext().getBean("lumpsumincometaxtpDao");
	}

	static LumpSumIncomeTax getByType(ConsolidationIntoALumpSumEnum type) {
		LumpsumincometaxContainer[] rows;
		try {
			// The enum's value() is its ordinal, so the query compares typeofconsolidation with
			// that number.
			rows = dao().getRows(null, Restrictions.eq("typeofconsolidation", type.value()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (rows.length == 0) {
			// The enum constant's name identifies the missing row in the exception.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(type.name());
		}
		// built read-only and complete from the row: master data is not written by payroll
		LumpSumIncomeTax result = new LumpSumIncomeTax(true);
		// fill sets no object id, so it is taken here. If several rows share the type, only the
		// first is used.
		result.setObjectid(rows[0].getObjectid());
		fill(result, rows[0]);
		return result;
	}

	/**
	 * The object must already carry its object id, which is the only key of the lookup.
	 */
	static void load(LumpSumIncomeTax bo) {
		LumpsumincometaxContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	static LumpSumIncomeTaxTP[] getPeriods(LumpSumIncomeTax bo) {
		LumpsumincometaxtpContainer[] rows;
		try {
			// Periods come sorted by validfrom, then effectivefrom, both ascending.
			rows = tpDao().getRows(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
					Restrictions.eq("oidlumpsumincometax", bo.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		LumpSumIncomeTaxTP[] result = new LumpSumIncomeTaxTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			LumpsumincometaxtpContainer c = rows[i];
			// Periods are built read-only and complete, so they need no later load.
			LumpSumIncomeTaxTP tp = new LumpSumIncomeTaxTP(true);
			tp.setObjectid(c.getObjectid());
			tp.setVersion(c.getVersion());
			tp.setLastuser(c.getLastUserid());
			tp.setTimestamp(c.getObjectTS());
			// Stored date strings are turned into Date values by DateMapper.
			tp.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
			tp.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
			tp.setValidFrom(DateMapper.toDate(c.validfrom));
			tp.setValidUntil(DateMapper.toDate(c.validuntil));
			tp.setData(c.amount, c.percentage);
			result[i] = tp;
		}
		return result;
	}

	private static void fill(LumpSumIncomeTax bo, LumpsumincometaxContainer c) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// from_int indexes values() by ordinal, so the stored number must be the ordinal of an
		// existing constant.
		bo.setData(ConsolidationIntoALumpSumEnum.from_int(c.typeofconsolidation));
	}
}
