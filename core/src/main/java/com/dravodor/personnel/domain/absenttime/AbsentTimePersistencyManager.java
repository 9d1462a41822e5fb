/*
 * Turns stored rows into AbsentTime objects. query builds read-only objects for every matching
 * row, and load fills an existing object by its id. Both go through fill, which sets version data
 * and attributes, then reads the object's periods in a second query and hands them over as its
 * history. Any DAO exception becomes an application exception, and a missing row in load becomes a
 * data-not-found exception.
 */
package com.dravodor.personnel.domain.absenttime;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.absenttime.absenttime.AbsenttimeContainer;
import com.dravodor.personnel.persistency.absenttime.absenttime.IAbsenttimeDao;
import com.dravodor.personnel.persistency.absenttime.absenttimetp.AbsenttimetpContainer;
import com.dravodor.personnel.persistency.absenttime.absenttimetp.IAbsenttimetpDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads the absent-time catalogue: AbsentTime from ABSENTTIME_T with its periods (AbsentTimeTP)
 * from ABSENTTIMETP_T. The catalogue is read only here.
 */
public class AbsentTimePersistencyManager {

	/**
	 * Both DAOs are fetched from the application context by bean name on every call.
	 */
	private static IAbsenttimeDao dao() {
		return (IAbsenttimeDao) UtilitiesManager.getApplicationContext().getBean("absenttimeDao");
	}

	private static IAbsenttimetpDao tpDao() {
		return (IAbsenttimetpDao) UtilitiesManager.getApplicationContext().getBean("absenttimetpDao");
	}

	/** the absent times whose row matches the criterion (null: all), in the given order */
	public static AbsentTime[] query(Order[] order, Criterion criterion) {
		AbsenttimeContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// One object per row, in the order the DAO returned them.
		AbsentTime[] result = new AbsentTime[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// read-only: filled here at once, never saved
			result[i] = new AbsentTime(true);
			// fill does not set the object id, so it is copied from the row first.
			result[i].setObjectid(rows[i].getObjectid());
			fill(result[i], rows[i]);
		}
		return result;
	}

	public static void load(AbsentTime bo) {
		AbsenttimeContainer c;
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

	private static void fill(AbsentTime bo, AbsenttimeContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		// Text flags count as true only for "T"; any other value, including null, gives false.
		bo.setData(c.absenttimekey, c.deuvabsenttimekey, "T".equals(c.deuvrelevant));
		AbsenttimetpContainer[] rows;
		try {
			// Periods come sorted by valid-from, then effective-from, and keep that order in the
			// history.
			rows = tpDao().getRows(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
					Restrictions.eq("oidabsenttime", c.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AbsentTimeTP[] periods = new AbsentTimeTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			AbsenttimetpContainer r = rows[i];
			AbsentTimeTP tp = new AbsentTimeTP(true);
			tp.setObjectid(r.getObjectid());
			tp.setVersion(r.getVersion());
			tp.setLastuser(r.getLastUserid());
			tp.setTimestamp(r.getObjectTS());
			tp.setEffectiveFrom(r.effectivefrom);
			tp.setEffectiveUntil(r.effectiveuntil);
			tp.setValidFrom(r.validfrom);
			tp.setValidUntil(r.validuntil);
			// A missing value type stays null. Each enum number indexes the enum's constants, so a
			// stored number outside its range, such as 2 for the two-constant tax cut, throws
			// ArrayIndexOutOfBoundsException.
			tp.setData(bo, r.oidvaluetype == null ? null : ValueType.getValueType(r.oidvaluetype), r.shortdescription,
					"T".equals(r.halfleavedayallowed), CutOfSocialInsuranceDaysEnum.from_int(r.cutofsocialinsurancedays),
					CutOfTaxacationDaysEnum.from_int(r.cutoftaxacationdays), "T".equals(r.calculationofparttimework),
					NumberOfUEnum.from_int(r.numberofu), "T".equals(r.deliminationofmonth), TypeOfDeliveryEnum.from_int(r.typeofdelivery),
					"T".equals(r.cutbyparttimepayperiod), "T".equals(r.foraggregationonly), "T".equals(r.isholiday));
			periods[i] = tp;
		}
		bo.setPeriods(periods);
	}
}
