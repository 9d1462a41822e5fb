/*
 * Finds the pay rate increase for a pay scale and an optional pay scale group, and reads its
 * periods. The lookup builds a read-only object holding only the header's id, version, user and
 * timestamp. Its periods are read later, when IncreaseInPayRates.getHistory calls getPeriods.
 * Every exception from the DAO calls, checked or not, is converted by ExceptionMapper.
 */
package com.dravodor.personnel.domain.payscale.increaseinpayrates;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.persistency.payscale.increaseinpayrates.IIncreaseinpayratesDao;
import com.dravodor.personnel.persistency.payscale.increaseinpayrates.IncreaseinpayratesContainer;
import com.dravodor.personnel.persistency.payscale.increaseinpayratestp.IIncreaseinpayratestpDao;
import com.dravodor.personnel.persistency.payscale.increaseinpayratestp.IncreaseinpayratestpContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

/** Reads pay rate increases (INCREASEINPAYRATES_T) and their periods (INCREASEINPAYRATESTP_T). */
public class IncreaseInPayRatesPersistencyManager {

	/**
	 * the increases of the pay scale for the pay scale group; an empty group key selects the
	 * increases that hold for the whole pay scale. Null when there are none.
	 */
	public static IncreaseInPayRates getIncreaseInPayRatesByKey(String oidPayScale, String oidPayScaleGroup) {
		// Example: groupOid null gives oidpayscalegroup IS NULL, while "G1" gives oidpayscalegroup
		// = G1. Both are ANDed with the pay scale id.
		Criterion group = StringMapper.isNullString(oidPayScaleGroup) ? Restrictions.isNull("oidpayscalegroup")
				: Restrictions.eq("oidpayscalegroup", oidPayScaleGroup);
		IncreaseinpayratesContainer[] rows;
		try {
			// The DAO is taken straight from the application context and cast to its interface.
			IIncreaseinpayratesDao dao = (IIncreaseinpayratesDao) UtilitiesManager.getApplicationContext().getBean("increaseinpayratesDao");
			rows = dao.getRows(null, Restrictions.conjunction(new Criterion[] { Restrictions.eq("oidpayscale", oidPayScale), group }));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// No matching row gives null, and no exception.
		if (rows.length == 0) {
			return null;
		}
		// No sort order is passed, so if several rows match, the one used is whichever the DAO
		// returns first.
		IncreaseInPayRates result = new IncreaseInPayRates(true);
		result.setObjectid(rows[0].getObjectid());
		result.setVersion(rows[0].getVersion());
		result.setLastuser(rows[0].getLastUserid());
		result.setTimestamp(rows[0].getObjectTS());
		return result;
	}

	/**
	 * Returns the periods sorted by validfrom, then effectivefrom, as read-only objects. No rows
	 * gives an empty array.
	 */
	static IncreaseInPayRatesTP[] getPeriods(IncreaseInPayRates bo) {
		IncreaseinpayratestpContainer[] rows;
		try {
			IIncreaseinpayratestpDao dao = (IIncreaseinpayratestpDao) UtilitiesManager.getApplicationContext().getBean("increaseinpayratestpDao");
			rows = dao.getRows(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
					Restrictions.eq("oidincreaseinpayrates", bo.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		IncreaseInPayRatesTP[] result = new IncreaseInPayRatesTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			IncreaseinpayratestpContainer c = rows[i];
			IncreaseInPayRatesTP tp = new IncreaseInPayRatesTP(true);
			tp.setObjectid(c.getObjectid());
			tp.setVersion(c.getVersion());
			tp.setLastuser(c.getLastUserid());
			tp.setTimestamp(c.getObjectTS());
			// The container's date values pass through DateMapper.toDate before they are set.
			tp.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
			tp.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
			tp.setValidFrom(DateMapper.toDate(c.validfrom));
			tp.setValidUntil(DateMapper.toDate(c.validuntil));
			tp.setPercentOfIncrease(c.percentofincrease);
			result[i] = tp;
		}
		return result;
	}
}
