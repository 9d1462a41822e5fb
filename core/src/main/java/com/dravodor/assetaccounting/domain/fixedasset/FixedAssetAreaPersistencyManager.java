/*
 * Every DAO call that reads or writes areas is wrapped so that a RuntimeException is rethrown
 * through ExceptionMapper as an application exception; the two container getters are the only
 * calls not wrapped. load reads one row by object id and fails with a data-not-found error when
 * the row is absent. fill copies the columns and then resolves the references. save writes a
 * container and copies the stored id, version, user and timestamp back onto the area. The queries
 * build a new read-only FixedAssetArea for each row found, owned by the asset passed in or by the
 * asset resolved from the row.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.accountgroup.AccountGroup;
import com.dravodor.assetaccounting.domain.depreciationarea.DepreciationArea;
import com.dravodor.assetaccounting.domain.indexseries.IndexSeries;
import com.dravodor.assetaccounting.persistency.fixedassetarea.FixedassetareaContainer;
import com.dravodor.assetaccounting.persistency.fixedassetarea.IFixedassetareaDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.setting.DomainRows;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.serverbase.domain.language.Language;

/**
 * Maps the values of an asset in a depreciation area to rows of FIXEDASSETAREA_T and back through
 * {@link DomainRows} (columns, enumerations, references written as their object ids); the references
 * (asset, area, account group, index series) are read back here, the area stands in column oiddeprearea.
 */
public class FixedAssetAreaPersistencyManager {

	/**
	 * The bean is looked up on every call; nothing is cached here.
	 */
	private static IFixedassetareaDao dao() {
		return UtilitiesManager.getBean("fixedassetareaDao", IFixedassetareaDao.class);
	}

	/**
	 * The session user's code is stamped on every insert, update and delete below.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	public static void load(FixedAssetArea area) {
		FixedassetareaContainer c;
		try {
			c = dao().getRowByObjectID(area.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as a data-not-found error carrying the object id. This is kept
		// apart from a failing DAO call, which is mapped above.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(area.getObjectid());
		}
		fill(area, c);
	}

	static void fill(FixedAssetArea area, FixedassetareaContainer c) {
		// Copies the plain columns first. The references are then set from their id columns.
		DomainRows.fill(area, c);
		// The asset is replaced only when the row names one. Otherwise the asset given to the
		// constructor stays; for example, query passes fa.
		if (c.oidfixedasset != null) {
			area.setFixedAsset(FixedAssetPersistencyManager.getFixedAssetWithCache(c.oidfixedasset));
		}
		area.setDeprArea(AssetRefs.byOid(DepreciationArea.class, c.oiddeprearea));
		area.setAccountGroup(AssetRefs.byOid(AccountGroup.class, c.oidaccountgroup));
		area.setReplacementIndex(AssetRefs.byOid(IndexSeries.class, c.oidreplacementindex));
	}

	public static FixedassetareaContainer toContainer(FixedAssetArea area) {
		FixedassetareaContainer c = dao().getInitializedInstance();
		DomainRows.fillContainer(c, area);
		// The depreciation area id is set explicitly from the area's reference, and becomes null
		// when the area has none.
		c.oiddeprearea = area.getDeprArea() == null ? null : area.getDeprArea().getObjectid();
		return c;
	}

	public static void save(FixedAssetArea area) {
		FixedassetareaContainer c = toContainer(area);
		try {
			// isNew chooses between insert and update. The container the DAO returns replaces c,
			// so the values copied below are the ones that were stored.
			c = area.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copies the stored id, version, last user and timestamp onto the area. delete later
		// passes this version to the DAO.
		area.setObjectid(c.getObjectid());
		area.setVersion(c.getVersion());
		area.setLastuser(c.getLastUserid());
		area.setTimestamp(c.getObjectTS());
	}

	public static void delete(FixedAssetArea area) {
		try {
			dao().delete(user(), area.getObjectid(), area.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Shared by both getFixedAssetAreas(FixedAsset) and getFixedAssetArea. No order is given, so
	 * the rows come back in whatever order the DAO returns them.
	 */
	private static FixedAssetArea[] query(FixedAsset fa, Criterion criterion) {
		FixedassetareaContainer[] rows;
		try {
			rows = dao().getRows(null, criterion);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		FixedAssetArea[] result = new FixedAssetArea[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new FixedAssetArea(true, fa);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/** the areas of an asset or asset group */
	public static FixedAssetArea[] getFixedAssetAreas(FixedAsset fa) {
		return query(fa, Restrictions.eq("oidfixedasset", fa.getObjectid()));
	}

	/** the values of the asset in the area, or null */
	public static FixedAssetArea getFixedAssetArea(FixedAsset fa, DepreciationArea area) {
		FixedAssetArea[] r = query(fa, Restrictions.and(Restrictions.eq("oidfixedasset", fa.getObjectid()),
				Restrictions.eq("oiddeprearea", area.getObjectid())));
		// When several rows match the asset and area, only the first one read is returned.
		return r.length == 0 ? null : r[0];
	}

	public static FixedassetareaContainer[] getAllFixedAssetAreaContainers(DepreciationArea area) {
		// Returns the raw containers of every asset in the area, without building areas or
		// resolving references.
		return dao().getRows(null, Restrictions.eq("oiddeprearea", area.getObjectid()));
	}

	public static FixedassetareaContainer[] getAllFixedAssetAreaContainersForSelectedAreas(String[] oidAreas) {
		// Reads the containers of several depreciation areas in one query, using an IN restriction
		// on oiddeprearea.
		return dao().getRows(null, Restrictions.in("oiddeprearea", oidAreas));
	}

	/**
	 * the areas of all assets in the depreciation area; each area read is also reported to the
	 * callback as one line (asset code, area code, status) for the client's file
	 */
	public static FixedAssetArea[] getFixedAssetAreas(ReportFileStructCallback callback, Language language, DepreciationArea area) {
		FixedassetareaContainer[] rows;
		try {
			rows = dao().getRows(null, Restrictions.eq("oiddeprearea", area.getObjectid()));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		FixedAssetArea[] result = new FixedAssetArea[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// The asset is resolved through the cached lookup. A row without an asset id gets a
			// null asset.
			FixedAsset fa = rows[i].oidfixedasset == null ? null : FixedAssetPersistencyManager.getFixedAssetWithCache(rows[i].oidfixedasset);
			result[i] = new FixedAssetArea(true, fa);
			fill(result[i], rows[i]);
			if (callback != null) {
				// A null asset is reported with an empty code. The status text is rendered in the
				// language that was passed in.
				callback.putData(new String[] { fa == null ? "" : fa.getCode(), area.getCode(),
						StatusMapper.toString(language, result[i].getStatus()) });
			}
		}
		return result;
	}
}
