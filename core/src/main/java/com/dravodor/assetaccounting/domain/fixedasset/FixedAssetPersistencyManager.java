/*
 * Reads, writes and queries the rows of fixed assets and asset groups through a DAO bean, and
 * turns rows into domain objects and back. load copies a row into a given object with fill.
 * Queries and cached reads instead build new read-only objects with build, which picks the group
 * or asset class from the row's type column. fill resolves a parent through the static cache, so
 * reading one row also reads and caches its chain of parents. save and delete remove the object's
 * cache entry after writing. On the load, save, delete, query and cached-read paths, DAO runtime
 * exceptions are rethrown through ExceptionMapper.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.accounting.domain.financialyear.AccountingCompany;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.assetaccounting.domain.AssetRefs;
import com.dravodor.assetaccounting.domain.falocation.Falocation;
import com.dravodor.assetaccounting.domain.faperson.FAPerson;
import com.dravodor.assetaccounting.domain.faproject.FAProject;
import com.dravodor.assetaccounting.fixedasset.AssetTypeEnum;
import com.dravodor.assetaccounting.fixedasset.FolderEnum;
import com.dravodor.assetaccounting.persistency.fixedasset.FixedassetContainer;
import com.dravodor.assetaccounting.persistency.fixedasset.IFixedassetDao;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.costing.base.domain.costcentrebase.CostCentreBase;
import com.dravodor.framework.domain.setting.DomainRows;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.persistency.SelectGeneratorDataSet;
import com.dravodor.serverbase.persistency.SelectGeneratorViewDescription;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Maps fixed assets and asset groups to rows of FIXEDASSET_T and back. */
public class FixedAssetPersistencyManager {

	/**
	 * Shared by all sessions and threads of the process and keyed by object id. Entries are
	 * read-only objects built from rows; they are added by getFixedAssetWithCache and
	 * getFixedAssetByCodeWithCache and removed only when save or delete runs here for that id.
	 */
	private static final Map<String, FixedAsset> CACHE = new ConcurrentHashMap<>();

	/**
	 * The bean is looked up on every call rather than held in a field.
	 */
	private static IFixedassetDao dao() {
		return UtilitiesManager.getBean("fixedassetDao", IFixedassetDao.class);
	}

	/**
	 * The current session's user code, which is passed to the DAO on insert, update and delete.
	 */
	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}

	/**
	 * Refills an existing object from its stored row. A missing row raises a data-not-found
	 * exception carrying the object id; a DAO failure raises an application exception.
	 */
	public static void load(FixedAsset fa) {
		FixedassetContainer c;
		try {
			c = dao().getRowByObjectID(fa.getObjectid());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(fa.getObjectid());
		}
		fill(fa, c);
	}

	/** the container's columns into the object (the object is being loaded or is read-only) */
	/** an asset has ten analysis code slots (the reports read all ten); the empty ones are "" */
	private static final int ANALYSIS_CODES = 10;

	/**
	 * Splits the pipe-joined column and pads the result to ten slots. The limit -1 keeps trailing
	 * empty slots, so "A||B|" gives four stored codes plus six added "". Null or "" gives ten "":
	 * this is checked first because "".split would yield one empty element. A column with twelve
	 * codes keeps all twelve.
	 */
	private static String[] analysisCodes(String column) {
		String[] stored = column == null || column.isEmpty() ? new String[0] : column.split("\\|", -1);
		String[] codes = java.util.Arrays.copyOf(stored, Math.max(ANALYSIS_CODES, stored.length));
		for (int i = stored.length; i < codes.length; i++) {
			codes[i] = "";
		}
		return codes;
	}

	/**
	 * Used for loads, for read-only builds, and by the temp manager with a history copy of a row.
	 * DomainRows.fill sets the common columns first. setData then resolves each reference by
	 * object id, reads the parent through the cache (which throws if the parent row is gone), and
	 * maps type and assettype through their enums' from_int.
	 */
	static void fill(FixedAsset fa, FixedassetContainer c) {
		DomainRows.fill(fa, c);
		fa.setData(AssetRefs.byOid(AccountingCompany.class, c.oidcompany), c.code,
				c.oidparent == null ? null : getFixedAssetWithCache(c.oidparent), FolderEnum.from_int(c.type),
				AssetRefs.byOid(NominalLedgerAccount.class, c.oidassetaccount),
				AssetRefs.byOid(NominalLedgerAccount.class, c.oidnewaddoffsetaccount),
				AssetRefs.byOid(NominalLedgerAccount.class, c.oiddisposaloffsetaccount),
				AssetRefs.byOid(NominalLedgerAccount.class, c.oidaccvaluationdepr),
				AssetRefs.byOid(NominalLedgerAccount.class, c.oidaccvaluationspecdepr),
				AssetRefs.byOid(Falocation.class, c.oidlocation), AssetRefs.byOid(CostCentreBase.class, c.oidcostcenter),
				c.note, c.assetname, AssetTypeEnum.from_int(c.assettype), AssetRefs.byOid(FAProject.class, c.oidproject),
				c.oidcostunit, analysisCodes(c.analysiscodes),
				c.oidsupplieraccount, null, c.groupimage, c.quantity, c.oidquantityunit);
	}

	static FixedassetContainer toContainer(FixedAsset fa) {
		// Starts from the DAO's initialised container, so any column that DomainRows and the lines
		// below do not write keeps the DAO's initial value.
		FixedassetContainer c = dao().getInitializedInstance();
		// DomainRows writes the other references as their object ids, the enums by value(), the analysis codes joined by "|";
		// the company stands in column oidcompany, a missing folder type is that of the object's kind
		DomainRows.fillContainer(c, fa);
		// An object without a company is written with a null oidcompany.
		c.oidcompany = fa.getAccountCompany() == null ? null : fa.getAccountCompany().getObjectid();
		// A type set on the object wins even if it disagrees with the object's class; the class
		// only decides when the type is null.
		c.type = fa.getType() == null ? (fa instanceof FixedAssetGroupData ? FolderEnum.FOE_GROUP : FolderEnum.FOE_FIXEDASSET).value() : fa.getType().value();
		return c;
	}

	public static void save(FixedAsset fa) {
		FixedassetContainer c = toContainer(fa);
		try {
			// isNew chooses between insert and update. The DAO returns the written container,
			// whose id, version, user and timestamp are copied back so the object matches the
			// stored row for its next update or delete.
			c = fa.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The id must be set before the short names are saved, because for a new asset it exists
		// only after the insert.
		fa.setObjectid(c.getObjectid());
		fa.setVersion(c.getVersion());
		fa.setLastuser(c.getLastUserid());
		fa.setTimestamp(c.getObjectTS());
		// the short names are kept in their own table under the asset's object id
		fa.getShortNames().save();
		// Any cached read-only copy under this id is now stale; removing it makes the next cached
		// read reread the row.
		CACHE.remove(c.getObjectid());
	}

	public static void delete(FixedAsset fa) {
		// The short names are removed before the row, and the row delete passes the version the
		// object currently holds.
		fa.getShortNames().delete();
		try {
			dao().delete(user(), fa.getObjectid(), fa.getVersion());
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CACHE.remove(fa.getObjectid());
	}

	/** a read-only object of the row's kind (asset or group) */
	static FixedAsset build(FixedassetContainer c) {
		// Any type other than the group value, including an unknown one, gives a FixedAssetData.
		FixedAsset fa = c.type == FolderEnum.FOE_GROUP.value() ? new FixedAssetGroupData(true) : new FixedAssetData(true);
		fill(fa, c);
		return fa;
	}

	/**
	 * Each row becomes a new read-only object; these results are not put into the cache.
	 */
	static FixedAsset[] query(Order[] order, Criterion criterion) {
		FixedassetContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		FixedAsset[] result = new FixedAsset[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = build(rows[i]);
		}
		return result;
	}

	private static Order[] byCode() {
		return new Order[] { Order.asc("code") };
	}

	private static Criterion ofCompany(AccountingCompany company) {
		return Restrictions.eq("oidcompany", company.getObjectid());
	}

	public static FixedAsset[] query(AccountingCompany company) {
		return query(byCode(), ofCompany(company));
	}

	public static FixedAsset[] queryForLocation(AccountingCompany company, Falocation location) {
		// Ordered by code. The location, project and person variants each AND their filter with
		// the company.
		return query(byCode(), Restrictions.and(ofCompany(company), Restrictions.eq("oidlocation", location.getObjectid())));
	}

	public static FixedAsset[] queryForProject(AccountingCompany company, FAProject project) {
		return query(byCode(), Restrictions.and(ofCompany(company), Restrictions.eq("oidproject", project.getObjectid())));
	}

	public static FixedAsset[] queryForPerson(AccountingCompany company, FAPerson person) {
		return query(byCode(), Restrictions.and(ofCompany(company), Restrictions.eq("oidperson", person.getObjectid())));
	}

	public static FixedAsset[] getFixedAssetsOfParent(FixedAsset parent) {
		// Children of any type are returned, selected only by the parent's id, and ordered by
		// code.
		return query(byCode(), Restrictions.eq("oidparent", parent.getObjectid()));
	}

	/**
	 * The order is null, so if several rows match, the first row the DAO returns is used; null if
	 * none match.
	 */
	public static FixedAsset getFixedAssetByCode(AccountingCompany company, String code, FolderEnum folderType) {
		FixedAsset[] r = query(null, Restrictions.and(ofCompany(company), Restrictions.and(Restrictions.eq("code", code),
				Restrictions.eq("type", folderType.value()))));
		return r.length == 0 ? null : r[0];
	}

	public static FixedAsset getFixedAssetByCode(AccountingCompany company, String code) {
		// Without a type filter, a group and an asset sharing the code both match, and whichever
		// row comes first is returned.
		FixedAsset[] r = query(null, Restrictions.and(ofCompany(company), Restrictions.eq("code", code)));
		return r.length == 0 ? null : r[0];
	}

	/** read once per object id and kept (read-only) */
	public static FixedAsset getFixedAssetWithCache(String objectid) {
		// Two threads that miss at the same time may both read the row; the later put replaces the
		// earlier object. A missing row throws rather than caching a null.
		FixedAsset fa = CACHE.get(objectid);
		if (fa == null) {
			FixedassetContainer c;
			try {
				c = dao().getRowByObjectID(objectid);
			} catch (RuntimeException e) {
				throw ExceptionMapper.makeApplicationException(e);
			}
			if (c == null) {
				throw ExceptionMapper.makeDataNotFoundPersistencyException(objectid);
			}
			fa = build(c);
			CACHE.put(objectid, fa);
		}
		return fa;
	}

	public static FixedAssetData getFixedAssetData(String objectid) {
		// Throws ClassCastException if the id belongs to a group row; getFixedAssetGroupData fails
		// the same way for an asset row.
		return (FixedAssetData) getFixedAssetWithCache(objectid);
	}

	public static FixedAssetGroupData getFixedAssetGroupData(String objectid) {
		return (FixedAssetGroupData) getFixedAssetWithCache(objectid);
	}

	public static FixedAsset[] getFixedAssetsWithRetirementDate(AccountingCompany company) {
		// Matches assets and groups that have a disposal date set.
		return query(byCode(), Restrictions.and(ofCompany(company), Restrictions.isNotNull("disposaldate")));
	}

	public static int getFixedAssetsRowCount(AccountingCompany company) {
		// Counts only asset rows, not groups, and narrows the DAO's count to an int.
		return (int) dao().getRowCount(Restrictions.and(ofCompany(company), Restrictions.eq("type", FolderEnum.FOE_FIXEDASSET.value())));
	}

	/** the number of assets of all companies; countAll false counts only the assets not disposed of */
	public static int getAllFixedAssetsRowCount(boolean countAll) {
		Criterion assets = Restrictions.eq("type", FolderEnum.FOE_FIXEDASSET.value());
		// Example: with ten assets of which three have a disposal date, true gives 10 and false
		// gives 7.
		return (int) dao().getRowCount(countAll ? assets : Restrictions.and(assets, Restrictions.isNull("disposaldate")));
	}

	public static boolean checkSubFixedAssetExistence(FixedAsset fa) {
		// Matches rows that name this asset as their main asset, of any company or type.
		return dao().exists(Restrictions.eq("oidmainasset", fa.getObjectid()));
	}

	public static boolean checkFixedAssetsForMainFAExistence(FixedAsset fa) {
		// Only asset children count here; a group under the parent does not. The next method
		// counts any child.
		return dao().exists(Restrictions.and(Restrictions.eq("oidparent", fa.getObjectid()),
				Restrictions.eq("type", FolderEnum.FOE_FIXEDASSET.value())));
	}

	public static boolean checkFixedAssetForGroupExistence(FixedAsset fa) {
		return dao().exists(Restrictions.eq("oidparent", fa.getObjectid()));
	}

	public static boolean checkFixedAssetsGroupExistence(AccountingCompany company) {
		return dao().exists(Restrictions.and(ofCompany(company), Restrictions.eq("type", FolderEnum.FOE_GROUP.value())));
	}

	/** the groups of the company's first level (without parent) */
	public static FixedAsset[] getFirstFixedAssetGroups(AccountingCompany company) {
		return query(byCode(), Restrictions.and(ofCompany(company), Restrictions.and(Restrictions.eq("type", FolderEnum.FOE_GROUP.value()),
				Restrictions.isNull("oidparent"))));
	}

	public static FixedassetContainer[] getAllFixedAssetContainers(AccountingCompany company) {
		// Returns the raw rows without building objects, and calls the DAO outside the exception
		// mapping used elsewhere.
		return dao().getRows(byCode(), ofCompany(company));
	}

	/** the sub assets of a main asset; withMain adds the main asset first */
	public static FixedAsset[] getSubFixedAssets(String oidMainAsset, boolean withMain) {
		// Example: two subs with withMain give three entries. The main asset comes first, read
		// through the cache (which throws if it is missing), followed by the subs in code order.
		FixedAsset[] subs = query(byCode(), Restrictions.eq("oidmainasset", oidMainAsset));
		if (!withMain) {
			return subs;
		}
		FixedAsset[] result = new FixedAsset[subs.length + 1];
		result[0] = getFixedAssetWithCache(oidMainAsset);
		System.arraycopy(subs, 0, result, 1, subs.length);
		return result;
	}

	public static FixedAsset getFixedAssetByCodeWithCache(String oidCompany, String code) {
		// The company is given by object id. A miss throws with the code; a hit is stored in the
		// cache, replacing any entry under that id, and is returned.
		FixedAsset[] r = query(null, Restrictions.and(Restrictions.eq("oidcompany", oidCompany), Restrictions.eq("code", code)));
		if (r.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(code);
		}
		CACHE.put(r[0].getObjectid(), r[0]);
		return r[0];
	}

	/** all asset and group rows of the company, by code (alias fa) */
	public static SelectGeneratorDataSet getAllFixedAssetsDataSet(AccountingCompany company) {
		SelectGenerator select = new SelectGenerator(new SelectGeneratorViewDescription[] {
				new SelectGeneratorViewDescription("fixedasset_T", "fa", FixedassetContainer.class) },
				new Order[] { Order.asc("fa.code") }, Restrictions.eq("fa.oidcompany", company.getObjectid()), null, false);
		return select.makeDataset();
	}

	/**
	 * true if the company has an asset group (type 0) or an asset (type 2) with the code; for type 1
	 * (asset or group) any row with the code counts
	 */
	public static boolean checkFixedAssetAlreadyExists(AccountingCompany company, String code, int type) {
		// A type value other than 0 and 2 adds no type filter and so behaves like 1.
		Criterion crit = Restrictions.and(ofCompany(company), Restrictions.eq("code", code));
		if (type == 0) {
			crit = Restrictions.and(crit, Restrictions.eq("type", FolderEnum.FOE_GROUP.value()));
		} else if (type == 2) {
			crit = Restrictions.and(crit, Restrictions.eq("type", FolderEnum.FOE_FIXEDASSET.value()));
		}
		return dao().exists(crit);
	}
}
