/*
 * Reads and writes AttributiveCompany objects through a DAO bean fetched from the application
 * context on each call. load and the query methods share fill, which turns both stored company ids
 * back into PCompany objects. save builds a fresh container holding only the identity fields and
 * the two company ids. It then inserts or updates the row depending on isNew and copies the row's
 * id, version, timestamp and last user back onto the object.
 */
package com.dravodor.personnel.domain.pcompany.attributive;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.persistency.company.attributivecompany.IAttributivecompanyDao;
import com.dravodor.personnel.persistency.company.attributivecompany.AttributivecompanyContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps AttributiveCompany to and from ATTRIBUTIVECOMPANY_T; every DAO failure is rethrown as an application exception. */
public class AttributiveCompanyPersistencyManager {

	private static IAttributivecompanyDao dao() {
		return (IAttributivecompanyDao) UtilitiesManager.getApplicationContext().getBean("attributivecompanyDao");
	}

	public static void load(AttributiveCompany bo) {
		AttributivecompanyContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		// The owning company is rebuilt from its id only for an object that is not new and whose
		// row has one. Otherwise null goes to setData.
		fill(bo, c, bo.isNew() || c.oidpcompany == null ? null : new PCompany(c.oidpcompany));
	}

	public static void save(AttributiveCompany bo) {
		AttributivecompanyContainer container = dao().getInitializedInstance();
		container.setObjectid(bo.getObjectid());
		container.setObjectTS(bo.getTimestamp());
		container.setLastUserid(bo.getLastuser());
		container.setVersion(bo.getVersion());
		container.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		// Both companies are stored only as object ids, and null stands for a missing company.
		container.oidattributivecompany = bo.getAttributiveCompany() == null ? null : bo.getAttributiveCompany().getObjectid();

		try {
			// isNew picks insert or update. user() runs inside the try, so its failure is wrapped
			// too.
			container = bo.isNew() ? dao().insert(user(), container) : dao().update(user(), container);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying the DAO's values back keeps the object's id and version matched to the stored
		// row for later saves or deletes.
		bo.setLastuser(container.getLastUserid());
		bo.setObjectid(container.getObjectid());
		bo.setTimestamp(container.getObjectTS());
		bo.setVersion(container.getVersion());
	}

	public static void delete(AttributiveCompany bo) {
		try {
			// The object's current version is passed together with its id.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** the rows matching the criterion, each tied to the given company (or to the company of its row when null) */
	public static AttributiveCompany[] query(Order[] order, Criterion criterion, PCompany pCompany) {
		AttributivecompanyContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AttributiveCompany[] result = new AttributiveCompany[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// A given pCompany is used as owner for every row. Without one, each row's owner comes
			// from its own oidpcompany, or is null when that column is empty. The attributive
			// company is always taken from the row in fill.
			PCompany owner = pCompany != null ? pCompany : rows[i].oidpcompany == null ? null : new PCompany(rows[i].oidpcompany);
			result[i] = new AttributiveCompany(rows[i].getObjectid(), rows[i].getVersion(), owner);
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static AttributiveCompany[] query(Order[] order, Criterion criterion) {
		return query(order, criterion, null);
	}

	/** the rows matching the criterion; readOnly makes the objects read-only */
	public static AttributiveCompany[] queryAll(Order[] order, Criterion criterion, boolean readOnly) {
		AttributiveCompany[] result = query(order, criterion, null);
		if (readOnly) {
			for (AttributiveCompany each : result) {
				each.makeReadOnly();
			}
		}
		return result;
	}

	public static AttributiveCompany[] queryAll(Order[] order, Criterion criterion) {
		// Unlike the three-argument form, this leaves the objects writable.
		return query(order, criterion, null);
	}

	/** all rows of the company */
	public static AttributiveCompany[] getAttributiveCompanys(PCompany pCompany) {
		// Passes no order, so rows come back in whatever order getRows gives for a null order;
		// pCompany must not be null.
		return query(null, Restrictions.eq("oidpcompany", pCompany.getObjectid()), pCompany);
	}

	public static long getRowCount(PCompany pCompany) {
		try {
			return dao().getRowCount(Restrictions.eq("oidpcompany", pCompany.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(AttributiveCompany bo, AttributivecompanyContainer c, PCompany pCompany) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// The attributive company is rebuilt from its stored id alone, or is null when the column
		// is empty.
		bo.setData(pCompany, c.oidattributivecompany == null ? null : new PCompany(c.oidattributivecompany));
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
