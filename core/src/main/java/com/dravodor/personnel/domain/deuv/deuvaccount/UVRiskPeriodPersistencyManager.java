/*
 * Moves UVRiskPeriod data between objects and rows through a DAO bean looked up from the
 * application context on every call. query and load fill objects with fill, which also sets the
 * stored block oid and the object id, version, last user and timestamp; save goes the other way
 * with fillContainer and copies the DAO's returned values back. Any DAO failure is rethrown as an
 * application exception.
 */
package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.deuv.deuvdbuvperiod.DeuvdbuvperiodContainer;
import com.dravodor.personnel.persistency.deuv.deuvdbuvperiod.IDeuvdbuvperiodDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps UVRiskPeriod objects to rows of DEUVDBUVPERIOD_T and back.
 */
public class UVRiskPeriodPersistencyManager {
	public static final String OBJECTID = "objectid";
	public static final String OIDDEUVDBUV = "oiddeuvdbuv";

	/**
	 * No DAO reference is held by this class; each call fetches the bean anew.
	 */
	private static IDeuvdbuvperiodDao dao() {
		return UtilitiesManager.getApplicationContext().getBean("deuvdbuvperiodDao", IDeuvdbuvperiodDao.class);
	}

	public static UVRiskPeriod[] query(Order[] order, Criterion filter, boolean readOnly) {
		DeuvdbuvperiodContainer[] rows;
		try {
			rows = dao().getRows(order, filter);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		UVRiskPeriod[] result = new UVRiskPeriod[rows.length];
		for (int i = 0; i < rows.length; i++) {
			DeuvdbuvperiodContainer c = rows[i];
			// One new object per row, in the DAO's order, with the caller's read-only flag; no
			// matching rows give an empty array.
			result[i] = new UVRiskPeriod(readOnly);
			fill(result[i], c);
		}
		return result;
	}

	public static void load(UVRiskPeriod o) {
		DeuvdbuvperiodContainer c;
		try {
			c = dao().getRowByObjectID(o.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is not a null result: its object id goes into a data-not-found exception.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(o.getObjectid());
		}
		fill(o, c);
	}

	public static void save(UVRiskPeriod o) {
		// The container starts from the DAO's initialized instance and takes every column from the
		// object's current values.
		DeuvdbuvperiodContainer c = dao().getInitializedInstance();
		fillContainer(c, o);
		try {
			String user = SessionContext.getInstance().getSession().getUserCode();
			// isNew picks insert or update; the returned container's version is copied back so the
			// next update sends it.
			c = o.isNew() ? dao().insert(user, c) : dao().update(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	public static void delete(UVRiskPeriod o) {
		// A period never saved has no row, so nothing reaches the DAO.
		if (o.isNew()) {
			return;
		}
		try {
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), o.getObjectid(), o.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(UVRiskPeriod o, DeuvdbuvperiodContainer c) {
		o.setOidDEUVDbuv(c.oiddeuvdbuv);
		o.setPosition(c.position);
		o.setUVGrund(c.uvgrund);
		o.setBbnrUV(c.bbnruv);
		o.setMitgliedsNr(c.mitgliedsnr);
		o.setUnrs(c.unrs);
		o.setBbnrGTS(c.bbnrgts);
		o.setGtStelle(c.gtstelle);
		o.setUvEntgelt(c.uventgelt);
		o.setArbStd(c.arbstd);
		o.setPaymentDescription(c.paymentdescription);
		o.setObjectid(c.getObjectid());
		o.setVersion(c.getVersion());
		o.setLastuser(c.getLastUserid());
		o.setTimestamp(c.getObjectTS());
	}

	private static void fillContainer(DeuvdbuvperiodContainer c, UVRiskPeriod o) {
		// Through getOidDEUVDbuv, a linked block's object id is written in preference to the
		// stored oid.
		c.oiddeuvdbuv = o.getOidDEUVDbuv();
		c.position = o.getPosition();
		c.uvgrund = o.getUVGrund();
		c.bbnruv = o.getBbnrUV();
		c.mitgliedsnr = o.getMitgliedsNr();
		c.unrs = o.getUnrs();
		c.bbnrgts = o.getBbnrGTS();
		c.gtstelle = o.getGtStelle();
		c.uventgelt = o.getUvEntgelt();
		c.arbstd = o.getArbStd();
		c.paymentdescription = o.getPaymentDescription();
		c.setObjectid(o.getObjectid());
		c.setVersion(o.getVersion());
		c.setLastUserid(o.getLastuser());
		c.setObjectTS(o.getTimestamp());
	}
}
