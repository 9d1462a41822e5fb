/*
 * Reads, writes and deletes Community periods through the DAO bean "communitytpDao". A row's
 * oidcommunity column links it to its Community: on reading, the period gets either the Community
 * passed in by the caller or a new one made from that id, and on saving the owner's object id goes
 * back into oidcommunity. Save picks insert or update by isNew() and copies the DAO-assigned id,
 * version, timestamp and user onto the period.
 */
package com.dravodor.personnel.domain.global.community;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.global.communitytp.ICommunitytpDao;
import com.dravodor.personnel.persistency.global.communitytp.CommunitytpContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the periods of Community (CommunityTP) to and from COMMUNITYTP_T. */
public class CommunityTPPersistencyManager {

	private static ICommunitytpDao dao() {
		return (ICommunitytpDao) UtilitiesManager.getApplicationContext().getBean("communitytpDao");
	}

	/** the periods matching the criterion, each tied to its own Community (loaded on access) */
	public static CommunityTP[] query(Order[] order, Criterion criterion) {
		// With no root, each period gets its own new Community from its oidcommunity, so two
		// periods of one community hold different instances.
		return query(order, criterion, null);
	}

	/** the periods matching the criterion; root, when given, is the Community they belong to */
	static CommunityTP[] query(Order[] order, Criterion criterion, Community root) {
		CommunitytpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CommunityTP[] result = new CommunityTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new CommunityTP(rows[i].getObjectid(), rows[i].getVersion());
			// A given root wins even when a row's oidcommunity differs; without one, oidcommunity
			// "C1" yields new Community("C1") and a null value leaves the period without an owner.
			fill(result[i], rows[i], root != null ? root : rows[i].oidcommunity == null ? null : new Community(rows[i].oidcommunity));
		}
		return result;
	}

	public static long getRowCount(Criterion criterion) {
		try {
			return dao().getRowCount(criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	public static void load(CommunityTP bo) {
		CommunitytpContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// A fresh Community is always built from oidcommunity here rather than reusing an existing
		// instance.
		fill(bo, c, c.oidcommunity == null ? null : new Community(c.oidcommunity));
	}

	private static void fill(CommunityTP bo, CommunitytpContainer c, Community root) {
		bo.setVersion(c.getVersion());
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setEffectiveFrom(c.effectivefrom);
		bo.setEffectiveUntil(c.effectiveuntil);
		bo.setValidFrom(c.validfrom);
		bo.setValidUntil(c.validuntil);
		bo.setData(root, c.longdescription);
	}

	public static void save(CommunityTP bo) {
		CommunitytpContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A period without a Community stores a null oidcommunity.
		c.oidcommunity = bo.getCommunity() == null ? null : bo.getCommunity().getObjectid();
		c.effectivefrom = bo.getEffectiveFrom();
		c.effectiveuntil = bo.getEffectiveUntil();
		c.validfrom = bo.getValidFrom();
		c.validuntil = bo.getValidUntil();
		c.longdescription = bo.getLongDescription();
		try {
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back the DAO's version keeps the next update in step with the row.
		bo.setObjectid(c.getObjectid());
		bo.setVersion(c.getVersion());
		bo.setTimestamp(c.getObjectTS());
		bo.setLastuser(c.getLastUserid());
	}

	public static void delete(CommunityTP bo) {
		try {
			// Only this period's row is removed; its Community is left as it is.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
