package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;
import com.dravodor.assetaccounting.persistency.fixedassetareate.FixedassetareateContainer;
import com.dravodor.assetaccounting.persistency.fixedassetareate.IFixedassetareateDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Date;

/**
 * The per-user copies of the asset area rows as of a history date (FIXEDASSETAREATE_T), which
 * reports with history read instead of FIXEDASSETAREA_T.
 */
public class FixedAssetAreaTempPersistencyManager {

	/**
	 * The bean is looked up again on every call rather than held in a field.
	 */
	private static IFixedassetareateDao dao() {
		return UtilitiesManager.getBean("fixedassetareateDao", IFixedassetareateDao.class);
	}

	/** true if the user has copies */
	public static boolean getAllFixedAssetAreaContainers(String user) {
		return dao().exists(Restrictions.eq("lastuserid", user));
	}

	public static void deleteAllFixedAssetAreaContainers(String user) {
		try {
			// Only the user is matched, so this removes the user's copies for every company and
			// history date at once.
			dao().delete(user, Restrictions.eq("lastuserid", user));
		} catch (RuntimeException e) {
			// Runtime failures of the dao reach callers as application exceptions, not as the raw
			// exception.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Copies the rows for the session's user; the life, status, method and start values are taken
	 * from the area's history version valid on the history date, if there is one.
	 */
	public static void insertAllFixedAssetAreaContainers(FixedassetareaContainer[] containers, Date historyDate) {
		String user = SessionContext.getInstance().getSession().getUserCode();
		// Each area row is inserted on its own; rows inserted before a failing one are not removed
		// here.
		for (FixedassetareaContainer c : containers) {
			FixedassetareateContainer te = dao().getInitializedInstance();
			FixedAssetTempPersistencyManager.copy(c, te);
			te.historydate = historyDate;
			// Without a history date there is no lookup, and the copy keeps the current area's
			// values.
			FixedAssetAreaHistory h = historyDate == null ? null
					: FixedAssetAreaHistoryPersistencyManager.getFixedAssetAreaHistoryForDate(c.oidfixedasset, c.oiddeprearea, historyDate);
			// With no history version valid on the date, the current values from copy() stay in
			// place.
			if (h != null) {
				te.oidaccountgroup = h.getOidAccountGroup();
				te.status = h.getStatus();
				te.periodinyears = h.getPeriodInYears();
				te.periodinmonth = h.getPeriodInMonth();
				te.resperiodinyears = h.getResPeriodInYears();
				te.resperiodinmonth = h.getResPeriodInMonth();
				te.oiddepreciationmethod = h.getOidDepreciationMethod();
				te.depreciationpercent = h.getDepreciationPercent();
				te.deprstartdate = h.getDeprStartDate();
				te.validfromdate = h.getValidFrom();
				te.validtodate = h.getValidUntil();
			}
			// The copy keeps the stored area's object id, so a copy can be matched to its area by
			// id.
			te.setObjectid(c.getObjectid());
			try {
				dao().insert(user, te);
			} catch (RuntimeException e) {
				throw ExceptionMapper.makeApplicationException(e);
			}
		}
	}

	/** the user's copy of the asset's area row in the company, or null */
	public static FixedassetareateContainer getFixedAssetAreaContainer(String oidFixedAsset, String user, String oidCompany) {
		FixedassetareateContainer[] rows = dao().getRows(null, Restrictions.and(Restrictions.eq("oidfixedasset", oidFixedAsset),
				Restrictions.and(Restrictions.eq("lastuserid", user), Restrictions.eq("oidcompany", oidCompany))));
		// No order is given, so if more than one row matches, which one comes first is not fixed.
		return rows.length == 0 ? null : rows[0];
	}

	/** a read-only area with the values of the copy (the stored area stays as it is) */
	public static FixedAssetArea fillFixedAssetArea(FixedAssetArea area, FixedassetareateContainer container) {
		FixedAssetArea copy = new FixedAssetArea(true, area.getFixedAsset());
		FixedAssetAreaPersistencyManager.fill(copy, container);
		copy.setObjectid(area.getObjectid());
		copy.setVersion(area.getVersion());
		return copy;
	}
}
