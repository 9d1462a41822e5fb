/*
 * Translates AssignmentPCompanyAccidentInsuranceFund objects to and from rows of the compaccins
 * DAO, and reads their contacts through a second DAO. Reads (query, load) fill an object's
 * metadata and its company, plant and fund references from the object ids in the row. Save writes
 * the same values back and then copies the id, timestamp and version that the DAO returns into the
 * object. Delete removes the contact rows before the assignment row. Errors from the DAO's reads,
 * writes and counts are rethrown as application exceptions, and each write carries the user code
 * of the current session.
 */
package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.assignmentcontact.AssignmentPCompanyAccidentInsuranceFundContact;
import com.dravodor.personnel.domain.employee.contacts.AssignmentContact;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.PlantPersistencyManager;
import com.dravodor.personnel.persistency.assignments.compaccins.CompaccinsContainer;
import com.dravodor.personnel.persistency.assignments.compaccins.ICompaccinsDao;
import com.dravodor.personnel.persistency.assignments.compaccinscontact.CompaccinscontactContainer;
import com.dravodor.personnel.persistency.assignments.compaccinscontact.ICompaccinscontactDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the accident insurance fund assignments of companies to and from COMPACCINS_T (contacts: COMPACCINSCONTACT_T). */
public class AssignmentPCompanyAccidentInsuranceFundPersistencyManager {

	/**
	 * The DAO is fetched from the application context by bean name on every call rather than kept
	 * in a field.
	 */
	private static ICompaccinsDao dao() {
		return (ICompaccinsDao) UtilitiesManager.getApplicationContext().getBean("compaccinsDao");
	}

	private static ICompaccinscontactDao contactDao() {
		return (ICompaccinscontactDao) UtilitiesManager.getApplicationContext().getBean("compaccinscontactDao");
	}

	/** the stored assignment with the given object id, loaded on first access */
	public static AssignmentPCompanyAccidentInsuranceFund getAssignment(String objectid) {
		// Only builds an object that holds the id; no row is read here, so an id without a row
		// fails only later, in load.
		return new AssignmentPCompanyAccidentInsuranceFund(objectid);
	}

	/** the assignments matching the criterion (columns oidpcompany, oidplant, oidaccidentinsurancefund) */
	public static AssignmentPCompanyAccidentInsuranceFund[] query(Order[] order, Criterion criterion) {
		CompaccinsContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AssignmentPCompanyAccidentInsuranceFund[] result = new AssignmentPCompanyAccidentInsuranceFund[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each row becomes an object created with its id and version, then filled straight
			// from the row already read; no rows give an empty array.
			result[i] = new AssignmentPCompanyAccidentInsuranceFund(rows[i].getObjectid(), rows[i].getVersion());
			fill(result[i], rows[i]);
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

	static void load(AssignmentPCompanyAccidentInsuranceFund bo) {
		CompaccinsContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A missing row is reported as a data-not-found exception carrying the object id, rather
		// than leaving the object unfilled.
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c);
	}

	static void save(AssignmentPCompanyAccidentInsuranceFund bo) {
		// The object's id, timestamp and version go into a fresh container, so that an update
		// addresses the right row at the version the object holds.
		CompaccinsContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		// A missing company, plant or fund is written as a null column rather than rejected; the
		// demand for company and fund sits in checkAttributes.
		c.oidpcompany = bo.getPCompany() == null ? null : bo.getPCompany().getObjectid();
		c.oidplant = bo.getPlant() == null ? null : bo.getPlant().getObjectid();
		c.oidaccidentinsurancefund = bo.getAccidentInsuranceFund() == null ? null : bo.getAccidentInsuranceFund().getObjectid();
		try {
			// isNew chooses between insert and update, and the container the DAO returns replaces
			// the one sent, because it carries the values set by the write.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// Copying back the id, timestamp and version keeps the object in step with its row, so a
		// following save or delete sends the current version.
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	static void delete(AssignmentPCompanyAccidentInsuranceFund bo) {
		try {
			// Contacts come from getAssignmentPCompanyAccidentInsuranceFundContact, which gives an
			// empty array for a new assignment. Each contact row is read again to get its current
			// version before it is deleted, and all contacts are deleted before the assignment
			// row.
			for (AssignmentPCompanyAccidentInsuranceFundContact each : bo.getAssignmentPCompanyAccidentInsuranceFundContact()) {
				CompaccinscontactContainer row = contactDao().getRowByObjectID(each.getObjectid());
				contactDao().delete(user(), row.getObjectid(), row.getVersion());
			}
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	static AssignmentPCompanyAccidentInsuranceFundContact[] getContacts(AssignmentPCompanyAccidentInsuranceFund bo) {
		CompaccinscontactContainer[] rows;
		try {
			// Only contacts whose oidcompaccins equals this assignment's id are read, sorted by
			// contact person in ascending order.
			rows = contactDao().getRows(new Order[] { Order.asc("contactperson") }, Restrictions.eq("oidcompaccins", bo.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AssignmentPCompanyAccidentInsuranceFundContact[] result = new AssignmentPCompanyAccidentInsuranceFundContact[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Each contact keeps its row id and gets its person, phone, fax and email wrapped in
			// an AssignmentContact.
			result[i] = new AssignmentPCompanyAccidentInsuranceFundContact(rows[i].getObjectid(),
					new AssignmentContact(rows[i].contactperson, rows[i].phone, rows[i].fax, rows[i].email));
		}
		return result;
	}

	private static void fill(AssignmentPCompanyAccidentInsuranceFund bo, CompaccinsContainer c) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		// A null column gives a null reference; otherwise each reference comes from its own
		// manager's lookup by object id.
		bo.setData(c.oidpcompany == null ? null : PCompanyPersistencyManager.getPCompany(c.oidpcompany),
				c.oidplant == null ? null : PlantPersistencyManager.plant(c.oidplant),
				c.oidaccidentinsurancefund == null ? null : AccidentInsuranceFund.getAccidentInsuranceFund(c.oidaccidentinsurancefund));
	}

	private static String user() {
		// The user code of the current session, passed to every insert, update and delete.
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
