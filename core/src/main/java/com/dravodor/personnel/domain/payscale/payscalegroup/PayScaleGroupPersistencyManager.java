/*
 * Reads a pay scale group with its periods and the levels of each period through three DAO beans.
 * load(PayScaleGroup) reads the header, then the periods sorted by validfrom and effectivefrom,
 * and fills each period together with its levels before setData. load(PayScaleGroupTP) reloads one
 * period. It keeps the group the period already refers to, or builds one from the stored group id.
 * Only missing rows are turned into not-found exceptions.
 */
package com.dravodor.personnel.domain.payscale.payscalegroup;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.payscale.IPayscalegroupDao;
import com.dravodor.personnel.persistency.payscale.IPayscalegrouptpDao;
import com.dravodor.personnel.persistency.payscale.IPayscalelevelDao;
import com.dravodor.personnel.persistency.payscale.PayscalegroupContainer;
import com.dravodor.personnel.persistency.payscale.PayscalegrouptpContainer;
import com.dravodor.personnel.persistency.payscale.PayscalelevelContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Reads pay scale groups (PAYSCALEGROUP_T) with their periods (PAYSCALEGROUPTP_T) and the levels
 * of each period (PAYSCALELEVEL_T, by level number).
 */
public class PayScaleGroupPersistencyManager {

	private static IPayscalegroupDao dao() {
		return UtilitiesManager.getBean("payscalegroupDao", IPayscalegroupDao.class);
	}

	private static IPayscalegrouptpDao tpDao() {
		return UtilitiesManager.getBean("payscalegrouptpDao", IPayscalegrouptpDao.class);
	}

	private static IPayscalelevelDao levelDao() {
		return UtilitiesManager.getBean("payscalelevelDao", IPayscalelevelDao.class);
	}

	static void load(PayScaleGroup bo) {
		// The header row has to exist. Otherwise no period or level is read.
		PayscalegroupContainer c = dao().getRowByObjectID(bo.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		// Each period then runs its own level query in fill. A group with 3 periods makes 1
		// header, 1 period and 3 level queries, which is 5 DAO calls.
		PayscalegrouptpContainer[] rows = tpDao().getRows(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidpayscalegroup", bo.getObjectid()));
		PayScaleGroupTP[] periods = new PayScaleGroupTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			periods[i] = new PayScaleGroupTP(rows[i].getObjectid(), rows[i].getVersion());
			// The group being loaded is passed in, so each period refers back to this same object.
			fill(periods[i], rows[i], bo);
		}
		bo.setData(c.payscalegroupkey, periods);
	}

	static void load(PayScaleGroupTP bo) {
		PayscalegrouptpContainer c = tpDao().getRowByObjectID(bo.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// getPayScaleGroupUnloaded is used when set. Otherwise getPayScaleGroup builds a group
		// that loads on first access, or gives null when the stored group id is null.
		fill(bo, c, bo.getPayScaleGroupUnloaded() != null ? bo.getPayScaleGroupUnloaded() : PayScaleGroup.getPayScaleGroup(c.oidpayscalegroup));
	}

	private static void fill(PayScaleGroupTP bo, PayscalegrouptpContainer c, PayScaleGroup group) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		// Levels are matched by the period's object id and sorted by level number in ascending
		// order.
		PayscalelevelContainer[] rows = levelDao().getRows(new Order[] { Order.asc("payscalelevel") },
				Restrictions.eq("oidpayscalegrouptp", c.getObjectid()));
		PayScaleLevel[] levels = new PayScaleLevel[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each level keeps a reference to its period. Its value type is looked up by id
			// through ValueType.getValueType.
			levels[i] = new PayScaleLevel(bo, rows[i].payscalelevel, rows[i].shortdescription, rows[i].durationinmonth,
					ValueType.getValueType(rows[i].oidvaluetype), rows[i].payscalevalue);
		}
		// The group, the description and the levels are passed together, after the dates and
		// bookkeeping values are set.
		bo.setData(group, c.shortdescription, levels);
	}
}
