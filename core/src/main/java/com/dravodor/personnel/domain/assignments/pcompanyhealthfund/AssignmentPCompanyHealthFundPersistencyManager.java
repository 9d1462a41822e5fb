/*
 * Reads and writes the health fund assignments of companies through the comphealthfun DAO, and
 * their contacts through the comphealthfuncontact DAO. Both DAOs are looked up by bean name in the
 * application context. AssignmentPCompanyHealthFund calls load, save and delete from its own
 * hooks, while query and getAssignment create the objects. DAO failures are rethrown as the
 * exception from ExceptionMapper.makeApplicationException, and every write carries the current
 * session's user code.
 */
package com.dravodor.personnel.domain.assignments.pcompanyhealthfund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.assignmentcontact.AssignmentPCompanyHealthFundContact;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.PlantPersistencyManager;
import com.dravodor.personnel.persistency.assignments.comphealthfun.ComphealthfunContainer;
import com.dravodor.personnel.persistency.assignments.comphealthfun.IComphealthfunDao;
import com.dravodor.personnel.persistency.assignments.comphealthfuncontact.ComphealthfuncontactContainer;
import com.dravodor.personnel.persistency.assignments.comphealthfuncontact.IComphealthfuncontactDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the health fund assignments of companies to and from COMPHEALTHFUN_T (contacts: COMPHEALTHFUNCONTACT_T). */
public class AssignmentPCompanyHealthFundPersistencyManager {

	private static IComphealthfunDao dao() {
		return (IComphealthfunDao) UtilitiesManager.getApplicationContext().getBean("comphealthfunDao");
	}

	private static IComphealthfuncontactDao contactDao() {
		return (IComphealthfuncontactDao) UtilitiesManager.getApplicationContext().getBean("comphealthfuncontactDao");
	}

	/** the stored assignment with the given object id, loaded on first access */
	public static AssignmentPCompanyHealthFund getAssignment(String objectid) {
		// No row is read here, so an unknown object id only shows up once load runs and throws
		// data-not-found.
		return new AssignmentPCompanyHealthFund(objectid);
	}

	/** the assignments matching the criterion (columns oidpcompany, oidplant, oidhealthfund) */
	public static AssignmentPCompanyHealthFund[] query(Order[] order, Criterion criterion) {
		ComphealthfunContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AssignmentPCompanyHealthFund[] result = new AssignmentPCompanyHealthFund[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new AssignmentPCompanyHealthFund(rows[i].getObjectid(), rows[i].getVersion());
			// Each object is filled at once from its query row, so these objects need no second
			// read per row.
			fill(result[i], rows[i]);
		}
		return result;
	}

	static void load(AssignmentPCompanyHealthFund bo) {
		ComphealthfunContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			// A missing row becomes a data-not-found exception carrying the object id.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	static void save(AssignmentPCompanyHealthFund bo) {
		ComphealthfunContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		// A null plant is stored as a null oidplant, and fill reads that back as no plant.
		c.oidplant = bo.getPlant() == null ? null : bo.getPlant().getObjectid();
		c.oidhealthfund = bo.getHealthFund() == null ? null : bo.getHealthFund().getObjectid();
		try {
			// isNew chooses insert or update. The returned row's id, timestamp, user and version
			// are copied back so the next update sends the current version.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	static void delete(AssignmentPCompanyHealthFund bo) {
		try {
			// Contacts are deleted before the assignment row. Each contact row is read again first
			// because the contact object holds no version and the DAO delete needs one. For a new
			// assignment the contact list is empty, so only the assignment row is deleted.
			for (AssignmentPCompanyHealthFundContact each : bo.getAssignmentPCompanyHealthFundContact()) {
				ComphealthfuncontactContainer row = contactDao().getRowByObjectID(each.getObjectid());
				contactDao().delete(user(), row.getObjectid(), row.getVersion());
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static AssignmentPCompanyHealthFundContact[] getContacts(AssignmentPCompanyHealthFund bo) {
		ComphealthfuncontactContainer[] rows;
		try {
			// The assignment's contacts are sorted by contact person; an assignment without
			// contacts gives an empty array.
			rows = contactDao().getRows(new Order[] { Order.asc("contactperson") }, Restrictions.eq("oidcomphealthfun", bo.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AssignmentPCompanyHealthFundContact[] result = new AssignmentPCompanyHealthFundContact[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new AssignmentPCompanyHealthFundContact(rows[i].getObjectid(),
					new AssignmentContact(rows[i].contactperson, rows[i].phone, rows[i].fax, rows[i].email));
		}
		return result;
	}

	private static void fill(AssignmentPCompanyHealthFund bo, ComphealthfunContainer c) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setData(c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany),
				c.oidplant == null ? null : PlantPersistencyManager.plant(c.oidplant),
				c.oidhealthfund == null ? null : new HealthFund(c.oidhealthfund));
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
