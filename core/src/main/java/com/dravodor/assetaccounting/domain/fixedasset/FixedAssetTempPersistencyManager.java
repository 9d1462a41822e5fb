package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedassette.FixedassetteContainer;
import com.dravodor.assetaccounting.persistency.fixedassette.IFixedassetteDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.lang.reflect.Field;
import java.util.Date;

/**
 * The per-user copies of the asset rows as of a history date (FIXEDASSETTE_T), which reports with
 * history read instead of FIXEDASSET_T. A copy keeps the asset's object id; its last user id is the
 * user it belongs to.
 */
public class FixedAssetTempPersistencyManager {

	private static IFixedassetteDao dao() {
		return UtilitiesManager.getBean("fixedassetteDao", IFixedassetteDao.class);
	}

	/** true if the user has copies */
	public static boolean getAllFixedAssetContainers(String user) {
		return dao().exists(Restrictions.eq("lastuserid", user));
	}

	public static void deleteAllFixedAssetContainers(String user) {
		try {
			// The user is both the DAO's acting user and the filter on lastuserid; all copies of
			// the user go, whatever their history date.
			dao().delete(user, Restrictions.eq("lastuserid", user));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Copies the rows for the session's user; code, name and note and the validity dates are taken
	 * from the asset's history version valid on the history date, if there is one.
	 */
	public static void insertAllFixedAssetContainers(FixedassetContainer[] containers, Date historyDate) {
		String user = SessionContext.getInstance().getSession().getUserCode();
		// Each row is inserted on its own; a failure stops the loop after the earlier rows were
		// inserted.
		for (FixedassetContainer c : containers) {
			FixedassetteContainer te = dao().getInitializedInstance();
			copy(c, te);
			// All copies of one call share the history date; without a matching history version a
			// copy keeps the asset row's code, name, note and dates.
			te.historydate = historyDate;
			FixedAssetHistory fah = historyAt(c.getObjectid(), historyDate);
			if (fah != null) {
				te.code = fah.getCode();
				te.assetname = fah.getAssetName();
				te.note = fah.getNote();
				te.validfromdate = fah.getValidFrom();
				te.validtodate = fah.getValidUntil();
			}
			// The object id is set after copy(), which moves only public fields, so the copy
			// carries the asset's object id.
			te.setObjectid(c.getObjectid());
			try {
				dao().insert(user, te);
			} catch (RuntimeException e) {
				throw ExceptionMapper.makeApplicationException(e);
			}
		}
	}

	private static FixedAssetHistory historyAt(String oidFixedAsset, Date date) {
		// A null history date means no history version: the copies keep the current values.
		if (date == null) {
			return null;
		}
		// Both bounds are inclusive (validfrom ≤ date ≤ validuntil). Several matches come
		// unordered and the first is taken.
		FixedAssetHistory[] versions = FixedAssetHistory.PM.query(null, Restrictions.and(Restrictions.eq("oidfixedasset", oidFixedAsset),
				Restrictions.and(Restrictions.le("validfrom", date), Restrictions.ge("validuntil", date))), new FixedAssetHistory[0]);
		return versions.length == 0 ? null : versions[0];
	}

	/** copies the public column fields of the row into the (sub-class) copy */
	static void copy(Object from, Object to) {
		// getFields() lists the public fields of from's class, inherited ones included; to must be
		// of that class or a sub-class, else Field.set throws IllegalArgumentException.
		for (Field f : from.getClass().getFields()) {
			if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			try {
				f.set(to, f.get(from));
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** the user's copy of the asset in the company, or null */
	public static FixedassetteContainer getFixedAssetContainer(String oidFixedAsset, String user, String oidCompany) {
		FixedassetteContainer[] rows = dao().getRows(null, Restrictions.and(Restrictions.eq("objectid", oidFixedAsset),
				Restrictions.and(Restrictions.eq("lastuserid", user), Restrictions.eq("oidcompany", oidCompany))));
		return rows.length == 0 ? null : rows[0];
	}

	/** a read-only asset with the values of the copy (the stored asset stays as it is) */
	public static FixedAssetData fillFixedAsset(FixedAssetData fa, FixedassetteContainer container) {
		// A new read-only object is filled, so fa itself is not changed; only object id and
		// version come from fa.
		FixedAssetData copy = new FixedAssetData(true);
		FixedAssetPersistencyManager.fill(copy, container);
		copy.setObjectid(fa.getObjectid());
		copy.setVersion(fa.getVersion());
		return copy;
	}
}
