/*
 * Reads and writes CompanyCommunity objects through a DAO bean fetched from the application
 * context on each call. When rows are read, the company comes from
 * PCompanyPersistencyManager.getPCompany and the community from
 * CommunityPersistencyManager.getCommunity, instead of being built from the ids alone. load and
 * the query methods share fill. save builds a fresh container, inserts or updates it depending on
 * isNew, and copies the row's id, version, timestamp and last user back. Both counting methods end
 * in getRowCount(Criterion), which wraps DAO failures.
 */
package com.dravodor.personnel.domain.pcompany.community;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.company.companycommunity.ICompanycommunityDao;
import com.dravodor.personnel.persistency.company.companycommunity.CompanycommunityContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import com.dravodor.personnel.domain.companyplant.GeneralCommunity;
import com.dravodor.personnel.domain.global.community.CommunityPersistencyManager;

/** Maps CompanyCommunity to and from COMPANYCOMMUNITY_T; every DAO failure is rethrown as an application exception. */
public class CompanyCommunityPersistencyManager {

	private static ICompanycommunityDao dao() {
		return (ICompanycommunityDao) UtilitiesManager.getApplicationContext().getBean("companycommunityDao");
	}

	public static void load(CompanyCommunity bo) {
		CompanycommunityContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The company is fetched whenever the row has one, whether or not the object is new;
		// otherwise null goes to setData.
		fill(bo, c, c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany));
	}

	public static void save(CompanyCommunity bo) {
		CompanycommunityContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		c.effectivefrom = DateMapper.toString(bo.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(bo.getEffectiveUntil());
		c.validfrom = DateMapper.toString(bo.getValidFrom());
		c.validuntil = DateMapper.toString(bo.getValidUntil());
		// The community id is read two levels down. If either the GeneralCommunity or its
		// community is null, the column is stored as null.
		c.oidcommunity = bo.getGeneralCommunity() == null || bo.getGeneralCommunity().getCommunity() == null ? null
				: bo.getGeneralCommunity().getCommunity().getObjectid();

		try {
			// isNew picks insert or update. user() runs inside the try, so its failure is wrapped
			// as well.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The DAO's returned id, version and timestamp replace the object's own for later saves or
		// deletes.
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	public static void delete(CompanyCommunity bo) {
		try {
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static CompanyCommunity[] query(Order[] order, Criterion criterion, PCompany pCompany) {
		CompanycommunityContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		CompanyCommunity[] result = new CompanyCommunity[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A given pCompany is used for every row. Without one, getPCompany is called once for
			// each row that has a company id, so n rows can mean up to n lookups.
			PCompany owner = pCompany != null ? pCompany : rows[i].oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(rows[i].oidpcompany);
			result[i] = new CompanyCommunity(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static CompanyCommunity[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion, read-only */
	public static CompanyCommunity[] queryAll(Order[] order, Criterion criterion) {
		// Always makes the objects read-only, the same as the three-argument form with readOnly
		// true.
		CompanyCommunity[] result = query(order, criterion, null);
		for (CompanyCommunity each : result) {
			each.makeReadOnly();
		}
		return result;
	}

	/** all rows of the company */
	public static CompanyCommunity[] getCompanyCommunityHistory(PCompany pCompany) {
		// Sorted by validfrom, then effectivefrom; pCompany must not be null, because its object
		// id is read.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidpcompany", pCompany.getObjectid()), pCompany);
	}

	public static long getRowCount(PCompany pCompany) {
		// Delegates to getRowCount(Criterion), so failures are wrapped in one place.
		return getRowCount(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
	}

	/** the rows matching the criterion; readOnly makes the objects read-only */
	public static CompanyCommunity[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		CompanyCommunity[] result = query(order, criterion, null);
		if (readOnly) {
			for (CompanyCommunity each : result) {
				each.makeReadOnly();
			}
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

	private static void fill(CompanyCommunity bo, CompanycommunityContainer c, PCompany pCompany) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setEffectiveFrom(DateMapper.toDate(c.effectivefrom));
		bo.setEffectiveUntil(DateMapper.toDate(c.effectiveuntil));
		bo.setValidFrom(DateMapper.toDate(c.validfrom));
		bo.setValidUntil(DateMapper.toDate(c.validuntil));
		// A new GeneralCommunity is always created, so getGeneralCommunity is never null after
		// fill. When the row has no community id, that GeneralCommunity wraps null.
		bo.setData(pCompany, new GeneralCommunity(c.oidcommunity == null ? null : CommunityPersistencyManager.getCommunity(c.oidcommunity)));
	}

	private static String user() {
		// The current session's user code is the user argument for insert, update and delete.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
