/*
 * Loads a wage factor and its periods through the wagefactorDao and wagefactortpDao beans.
 * WageFactor.load calls it, and the built periods become the object's history through
 * WageFactor.setData.
 */
package com.dravodor.personnel.domain.designationtype.wagefactor;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.persistency.designationtype.wagefactor.IWagefactorDao;
import com.dravodor.personnel.persistency.designationtype.wagefactor.IWagefactortpDao;
import com.dravodor.personnel.persistency.designationtype.wagefactor.WagefactorContainer;
import com.dravodor.personnel.persistency.designationtype.wagefactor.WagefactortpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads wage factors (WAGEFACTOR_T) with their periods (WAGEFACTORTP_T). */
public class WageFactorPersistencyManager {

	/**
	 * Fails as data not found when no root row has the object id; otherwise version, user and time
	 * stamp are copied onto the object before the periods are read.
	 */
	static void load(WageFactor bo) {
		WagefactorContainer c = UtilitiesManager.getBean("wagefactorDao", IWagefactorDao.class).getRowByObjectID(bo.getObjectid());
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		WagefactortpContainer[] rows = UtilitiesManager.getBean("wagefactortpDao", IWagefactortpDao.class).getRows(
				new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidwagefactor", bo.getObjectid()));
		// One period per row, kept in query order (valid from, then effective from); three rows
		// give periods[0..2] in that order, and no rows give an empty array and so an empty
		// history.
		WageFactorTP[] periods = new WageFactorTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			WagefactortpContainer r = rows[i];
			periods[i] = new WageFactorTP(r.getObjectid(), r.getVersion());
			periods[i].setEffectiveFrom(r.effectivefrom);
			periods[i].setEffectiveUntil(r.effectiveuntil);
			periods[i].setValidFrom(r.validfrom);
			periods[i].setValidUntil(r.validuntil);
			periods[i].setData(r.printonstatementofearnings, r.numberdecimalplaces, r.longdescription);
		}
		bo.setData(periods);
	}
}
