/*
 * Reads a pay scale header row and all its periods through the payscaleDao and payscaletpDao
 * beans, and builds PayScaleTP objects from the period rows. load(PayScale) fills the header's
 * bookkeeping values, then passes the key and the sorted periods to setData. load(PayScaleTP)
 * reloads a single period by id. DAO exceptions are not mapped here. Only a missing header or
 * period row is turned into a not-found exception.
 */
package com.dravodor.personnel.domain.payscale;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.persistency.payscale.IPayscaleDao;
import com.dravodor.personnel.persistency.payscale.IPayscaletpDao;
import com.dravodor.personnel.persistency.payscale.PayscaleContainer;
import com.dravodor.personnel.persistency.payscale.PayscaletpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads pay scales (PAYSCALE_T) with their periods (PAYSCALETP_T). */
public class PayScalePersistencyManager {

	private static IPayscaleDao dao() {
		return UtilitiesManager.getBean("payscaleDao", IPayscaleDao.class);
	}

	private static IPayscaletpDao tpDao() {
		return UtilitiesManager.getBean("payscaletpDao", IPayscaletpDao.class);
	}

	static void load(PayScale bo) {
		// A missing header row stops the load with a not-found exception, before any period is
		// read.
		PayscaleContainer c = dao().getRowByObjectID(bo.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		// Periods are sorted by validfrom, then effectivefrom. setData builds the history from
		// this order and falls back to the last element when no period matches, so that is the one
		// with the latest validfrom.
		PayscaletpContainer[] rows = tpDao().getRows(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidpayscale", bo.getObjectid()));
		PayScaleTP[] periods = new PayScaleTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			periods[i] = new PayScaleTP(rows[i].getObjectid(), rows[i].getVersion());
			fill(periods[i], rows[i]);
		}
		// setData is called only after all periods are filled.
		bo.setData(c.payscalekey, periods);
	}

	static void load(PayScaleTP bo) {
		PayscaletpContainer c = tpDao().getRowByObjectID(bo.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	/**
	 * Sets the bookkeeping values and the four date bounds. The object id comes from the
	 * constructor or the caller and is not set here.
	 */
	private static void fill(PayScaleTP bo, PayscaletpContainer c) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setShortDescription(c.shortdescription);
	}
}
