/*
 * Reads, saves and deletes the contribution periods of a federal state or region, and finds the
 * federal-state key for an object id of either kind. loadContributions turns the rows of one owner
 * into FStateRegionContributionsTP objects, sorted by validfrom and then by effectivefrom. save
 * copies a period into a fresh container, inserts or updates it, and writes the stored id,
 * version, timestamp and user back into the period. Each DAO failure is rethrown as an application
 * exception, and each write passes the user code of the current session.
 */
package com.dravodor.personnel.domain.global.fstateregion;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.global.fstateregion.contributions.FStateRegionContributionsTP;
import com.dravodor.personnel.persistency.global.fstateregcontrib.FstateregcontribContainer;
import com.dravodor.personnel.persistency.global.fstateregcontrib.IFstateregcontribDao;
import com.dravodor.personnel.domain.global.federalstate.FederalState;
import com.dravodor.personnel.domain.global.federalstate.FederalStatePersistencyManager;
import com.dravodor.personnel.domain.global.region.Region;
import com.dravodor.personnel.domain.global.region.RegionPersistencyManager;
import com.dravodor.personnel.domain.global.region.RegionTP;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Date;

/** Federal states and regions with their contribution periods (FSTATEREGCONTRIB_T). */
public class FStateRegionPersistencyManager {

	/**
	 * The bean is looked up again on every call; this class keeps no reference to it.
	 */
	private static IFstateregcontribDao dao() {
		return (IFstateregcontribDao) UtilitiesManager.getApplicationContext().getBean("fstateregcontribDao");
	}

	/** the federal state or region with the given object id (its periods load on first access), or null */
	public static FStateRegion getFStateRegion(String objectid) {
		// Each call builds a new instance, so two calls with the same id give two distinct
		// objects.
		return objectid == null ? null : new FStateRegion(objectid);
	}

	/** the key of the federal state with this object id, or of the federal state a region with this object id lies in; 0 when neither */
	static int loadFederalStateKey(String objectid) {
		// The id is tried as a federal state first; only when that lookup gives null is it treated
		// as a region.
		FederalState federalState = FederalStatePersistencyManager.getFederalState(objectid);
		if (federalState == null) {
			Region region = RegionPersistencyManager.getRegion(objectid);
			// The region's period is looked up with VDate.getDateMax() and the current time. When
			// the region or that period is missing, federalState stays null.
			RegionTP regionTP = region == null ? null : region.getHistory().getItemOrNull(VDate.getDateMax(), new Date());
			federalState = regionTP == null ? null : regionTP.getFederalState();
		}
		// For example, an id that is neither a federal state nor a region, or a region with no
		// matching period, gives 0.
		return federalState == null ? 0 : federalState.getFederalState();
	}

	/**
	 * Returns exactly one period per row of root, in the DAO's order. Each period gets root as its
	 * owner, and an owner with no rows gives an empty array.
	 */
	static FStateRegionContributionsTP[] loadContributions(FStateRegion root) {
		FstateregcontribContainer[] rows;
		try {
			rows = dao().getRows(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidfstateregion", root.getObjectid()));
		} catch (Exception e) {
			// The method declares no checked exceptions, so the mapped exception must be
			// unchecked, and callers get no compile-time hint of it.
			throw ExceptionMapper.makeApplicationException(e);
		}
		FStateRegionContributionsTP[] result = new FStateRegionContributionsTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			FstateregcontribContainer c = rows[i];
			FStateRegionContributionsTP tp = new FStateRegionContributionsTP(c.getObjectid(), c.getVersion());
			tp.setLastuser(c.getLastUserid());
			tp.setTimestamp(c.getObjectTS());
			tp.setEffectiveFrom(c.effectivefrom);
			tp.setEffectiveUntil(c.effectiveuntil);
			tp.setValidFrom(c.validfrom);
			tp.setValidUntil(c.validuntil);
			// The arguments must follow setData's order: the owner first, then the eleven amounts
			// in the order of the fields.
			tp.setData(root, c.ercontribrateni, c.contributionrate, c.duesminlimit, c.duesmaxlimit, c.bruttominlimit, c.bruttomaxlimit,
				c.churchtax, c.minamountmm, c.minamountdd, c.lumpsumctforest, c.lumpsumchurchtax);
			result[i] = tp;
		}
		return result;
	}

	/**
	 * Inserts when tp.isNew() and updates otherwise. Afterwards the values the DAO returns replace
	 * tp's id, version, timestamp and user, so tp matches the stored row.
	 */
	public static void save(FStateRegionContributionsTP tp) {
		FstateregcontribContainer c = dao().getInitializedInstance();
		c.setObjectid(tp.getObjectid());
		c.setObjectTS(tp.getTimestamp());
		c.setLastUserid(tp.getLastuser());
		c.setVersion(tp.getVersion());
		// A period with no owner is stored with a null oidfstateregion.
		c.oidfstateregion = tp.getFStateRegion() == null ? null : tp.getFStateRegion().getObjectid();
		c.effectivefrom = tp.getEffectiveFrom();
		c.effectiveuntil = tp.getEffectiveUntil();
		c.validfrom = tp.getValidFrom();
		c.validuntil = tp.getValidUntil();
		c.ercontribrateni = tp.getERContribRateNI();
		c.contributionrate = tp.getContributionRate();
		c.duesminlimit = tp.getDuesMinLimit();
		c.duesmaxlimit = tp.getDuesMaxLimit();
		c.bruttominlimit = tp.getBruttoMinLimit();
		c.bruttomaxlimit = tp.getBruttoMaxLimit();
		c.churchtax = tp.getChurchTax();
		c.minamountmm = tp.getMinAmountMM();
		c.minamountdd = tp.getMinAmountDD();
		c.lumpsumctforest = tp.getLumpSumCTForest();
		c.lumpsumchurchtax = tp.getLumpSumChurchTax();
		try {
			c = tp.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		tp.setObjectid(c.getObjectid());
		tp.setVersion(c.getVersion());
		tp.setTimestamp(c.getObjectTS());
		tp.setLastuser(c.getLastUserid());
	}

	public static void delete(FStateRegionContributionsTP tp) {
		try {
			// The version the period was read or last saved with is passed along with the id.
			dao().delete(user(), tp.getObjectid(), tp.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		// The user code of the current session is recorded on each insert, update and delete.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
