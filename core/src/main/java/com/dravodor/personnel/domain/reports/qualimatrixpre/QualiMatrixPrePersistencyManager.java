/*
 * Converts QualiMatrixPre objects to and from QualimatrixpreContainer rows through a DAO bean
 * taken from the application context. Every DAO failure is rethrown as an application exception
 * through ExceptionMapper. save and fill copy the last user, timestamp and version between the
 * object and the row, so the object carries the stored version into its next update or delete.
 */
package com.dravodor.personnel.domain.reports.qualimatrixpre;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.persistency.reports.qualimatrixpre.IQualimatrixpreDao;
import com.dravodor.personnel.persistency.reports.qualimatrixpre.QualimatrixpreContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the presets of the report "Qualifikationsmatrix" to and from QUALIMATRIXPRE_T (columns oidpcompany, presetkey, description). */
public class QualiMatrixPrePersistencyManager {

	private static IQualimatrixpreDao dao() {
		// Fetched from the application context on every call, by the bean name
		// "qualimatrixpreDao".
		return (IQualimatrixpreDao) UtilitiesManager.getApplicationContext().getBean("qualimatrixpreDao");
	}

	/** the presets matching the criterion, in the given order */
	public static QualiMatrixPre[] query(Order[] order, Criterion criterion, boolean readOnly) {
		QualimatrixpreContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		QualiMatrixPre[] result = new QualiMatrixPre[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each object is created with the row's id and version and filled at once, so the rows
			// of a query need no separate load.
			result[i] = new QualiMatrixPre(rows[i].getObjectid(), rows[i].getVersion(), readOnly);
			fill(result[i], rows[i]);
		}
		return result;
	}

	/** the presets of the company, by key */
	public static QualiMatrixPre[] getQualiMatrixPre(PCompany pCompany) {
		// Results are not read-only and are sorted ascending by presetkey.
		return query(new Order[] { Order.asc("presetkey") }, Restrictions.eq("oidpcompany", pCompany.getObjectid()), false);
	}

	static void load(QualiMatrixPre bo) {
		QualimatrixpreContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			// A missing row is reported as not found for that object id rather than returning an
			// empty object.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	static void save(QualiMatrixPre bo) {
		QualimatrixpreContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A preset without a company is stored with a null company id.
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		c.presetkey = bo.getPresetKey();
		c.description = bo.getDescription();
		try {
			// isNew decides between insert and update; both record the user code of the current
			// session.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copies back the id, timestamp, version and user the DAO returned, which an insert needs
		// in order to assign the id.
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	static void delete(QualiMatrixPre bo) {
		try {
			// Passes the object's version along with its id to the DAO.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(QualiMatrixPre bo, QualimatrixpreContainer c) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// Looks up the company of each row through PCompanyPersistencyManager; a null company id
		// gives a null company.
		bo.setData(c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany), c.presetkey, c.description);
	}

	private static String user() {
		// Requires a current session; it supplies the user code passed to insert, update and
		// delete.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
