/*
 * Moves payroll companies between PCompany objects and PCOMPANY_T rows through the pcompanyDao
 * bean. query and load read rows and pass them to fill, which sets the bookkeeping fields and then
 * the data through setData. save builds a container from the object, inserts or updates it
 * depending on isNew, and copies back the values the DAO returns; delete removes a row by object
 * id and version. Exceptions from the DAO calls inside try blocks are rethrown through
 * ExceptionMapper as application exceptions, and the acting user comes from the current session.
 */
package com.dravodor.personnel.domain.pcompany;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.framework.domain.company.CompanyPersistencyManager;
import com.dravodor.personnel.persistency.company.pcompany.IPcompanyDao;
import com.dravodor.personnel.persistency.company.pcompany.PcompanyContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps payroll companies to and from PCOMPANY_T. A payroll company is stored under the object id
 * of its general company, so that both are found by the same id.
 */
public class PCompanyPersistencyManager {

	/**
	 * The bean is looked up in the application context afresh on every call rather than kept in a
	 * field.
	 */
	private static IPcompanyDao dao() {
		return (IPcompanyDao) UtilitiesManager.getApplicationContext().getBean("pcompanyDao");
	}

	public static PCompany[] query(Order[] order, Criterion criterion) {
		PcompanyContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		PCompany[] result = new PCompany[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each row becomes a PCompany built from its object id and version, and fill then
			// supplies the remaining fields straight from the same row.
			result[i] = new PCompany(rows[i].getObjectid(), rows[i].getVersion());
			fill(result[i], rows[i]);
		}
		return result;
	}

	public static PCompany getPCompany(String objectid) {
		// Only wraps the id and reads nothing here; a missing row is reported by load, which
		// throws data-not-found.
		return new PCompany(objectid);
	}

	/** the payroll company with the given key; data-not-found exception when there is none */
	public static PCompany getPCompanyByKey(String key) {
		// Since no order is passed, when several rows share a key the first one in the DAO's order
		// is returned.
		PCompany[] found = query(null, Restrictions.eq("pcompanykey", key));
		if (found.length == 0) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException("PCompanyKey = " + key);
		}
		return found[0];
	}

	public static void load(PCompany pc) {
		PcompanyContainer c;
		try {
			c = dao().getRowByObjectID(pc.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(pc.getObjectid());
		}
		fill(pc, c);
	}

	public static void save(PCompany pc) {
		PcompanyContainer c = dao().getInitializedInstance();
		boolean insert = pc.isNew();
		// a new payroll company takes the object id of its general company
		c.setObjectid(insert && pc.getCompany() != null ? pc.getCompany().getObjectid() : pc.getObjectid());
		c.setObjectTS(pc.getTimestamp());
		c.setLastUserid(pc.getLastuser());
		c.setVersion(pc.getVersion());
		c.pcompanykey = pc.getPCompanyKey();
		c.oidcompany = pc.getCompany() == null ? null : pc.getCompany().getObjectid();
		c.oidsuperiorcompany = pc.getSuperiorCompanyForConsolidation() == null ? null
				: pc.getSuperiorCompanyForConsolidation().getObjectid();
		// Booleans are stored as "T" or "F". fill reads back only "T" as true, so any other stored
		// value becomes false.
		c.issuperiorforconsolidation = pc.getIsSuperiorForConsolidation() ? "T" : "F";
		c.ismultiple = pc.getIsMultiple() ? "T" : "F";
		c.dateofeventdsbd = DateMapper.toString(pc.getDateOfEventDsbd());
		try {
			c = insert ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying the stored id, timestamp, version and user back keeps the object in step with
		// its row; the next update or delete sends this version.
		pc.setLastuser(c.getLastUserid());
		pc.setObjectid(c.getObjectid());
		pc.setTimestamp(c.getObjectTS());
		pc.setVersion(c.getVersion());
	}

	public static void delete(PCompany pc) {
		try {
			dao().delete(user(), pc.getObjectid(), pc.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(PCompany pc, PcompanyContainer c) {
		pc.setLastuser(c.getLastUserid());
		pc.setTimestamp(c.getObjectTS());
		pc.setVersion(c.getVersion());
		// Referenced companies are made from ids only: the general company through
		// CompanyPersistencyManager.getCompany and the superior one as a new PCompany. A null id
		// gives null rather than an empty object.
		pc.setData(c.pcompanykey, c.oidcompany == null ? null : CompanyPersistencyManager.getCompany(c.oidcompany),
				c.oidsuperiorcompany == null ? null : new PCompany(c.oidsuperiorcompany), "T".equals(c.issuperiorforconsolidation),
				"T".equals(c.ismultiple), DateMapper.toDate(c.dateofeventdsbd));
	}

	private static String user() {
		// The user code of the current session is what every insert, update and delete is recorded
		// under.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
