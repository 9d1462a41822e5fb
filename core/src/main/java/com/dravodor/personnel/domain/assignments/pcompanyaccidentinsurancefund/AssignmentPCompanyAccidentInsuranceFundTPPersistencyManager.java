/*
 * Translates the periods of fund assignments to and from rows of the compaccinstp DAO. Reads turn
 * each row into a period with its owning assignment, its dates, membership and communication data,
 * its flags and the value types read for it. Save writes the same fields and also copies the
 * assignment's company, plant and fund ids into the row as they stand at that moment. Dates pass
 * through DateMapper as text, and flags are stored as "T" or "F". DAO errors on reads and writes
 * are rethrown as application exceptions, and writes carry the session's user code.
 */
package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype.AccidentInsuranceFundValuetype;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype.AccidentInsuranceFundValuetypePersistencyManager;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.persistency.assignments.compaccinstp.CompaccinstpContainer;
import com.dravodor.personnel.persistency.assignments.compaccinstp.ICompaccinstpDao;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps the periods of accident insurance fund assignments to and from COMPACCINSTP_T. Each row also
 * carries the company, plant and fund of its assignment, so that periods can be selected by them
 * (columns oidpcompany, oidplant, oidaccidentinsurancefund).
 */
public class AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager {

	/**
	 * The DAO is looked up by bean name on each call.
	 */
	private static ICompaccinstpDao dao() {
		return (ICompaccinstpDao) UtilitiesManager.getApplicationContext().getBean("compaccinstpDao");
	}

	/** the periods matching the criterion (read-only until made saveable) */
	public static AssignmentPCompanyAccidentInsuranceFundTP[] queryAll(Order[] order, Criterion criterion) {
		// Passing null makes each period look up its owner from its own row, so two periods of one
		// assignment get two separate assignment objects.
		return query(order, criterion, null);
	}

	/** all periods of the assignment */
	static AssignmentPCompanyAccidentInsuranceFundTP[] getOfAssignment(AssignmentPCompanyAccidentInsuranceFund assignment) {
		// Sorted by validfrom, then by effectivefrom. The given assignment becomes the owner of
		// every period, so all of them share that one instance.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") },
				Restrictions.eq("oidcompaccins", assignment.getObjectid()), assignment);
	}

	/**
	 * Rows become loaded, read-only periods (the history makes the ones it changes saveable); the
	 * assignment is the given one, or the one of the row when null.
	 */
	private static AssignmentPCompanyAccidentInsuranceFundTP[] query(Order[] order, Criterion criterion,
			AssignmentPCompanyAccidentInsuranceFund assignment) {
		CompaccinstpContainer[] rows;
		try {
			rows = dao().getRows(order, criterion);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AssignmentPCompanyAccidentInsuranceFundTP[] result = new AssignmentPCompanyAccidentInsuranceFundTP[rows.length];
		for (int i = 0; i < rows.length; i++) {
			// Example: from getOfAssignment every row gets the caller's assignment; from queryAll
			// a row whose oidcompaccins is null gets a null owner.
			AssignmentPCompanyAccidentInsuranceFund owner = assignment != null ? assignment : owner(rows[i]);
			result[i] = new AssignmentPCompanyAccidentInsuranceFundTP(owner, true);
			// The id is set before fill, which passes the period on to the value-type lookup.
			result[i].setObjectid(rows[i].getObjectid());
			fill(result[i], rows[i], owner);
		}
		return result;
	}

	public static void load(AssignmentPCompanyAccidentInsuranceFundTP tp) {
		CompaccinstpContainer c;
		try {
			c = dao().getRowByObjectID(tp.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(tp.getObjectid());
		}
		// The owner comes from the row's oidcompaccins as a new assignment object, and it replaces
		// any assignment the period already had.
		fill(tp, c, owner(c));
	}

	public static void save(AssignmentPCompanyAccidentInsuranceFundTP tp) {
		CompaccinstpContainer c = dao().getInitializedInstance();
		c.setObjectid(tp.getObjectid());
		c.setObjectTS(tp.getTimestamp());
		c.setLastUserid(tp.getLastuser());
		c.setVersion(tp.getVersion());
		AssignmentPCompanyAccidentInsuranceFund assignment = tp.getAssignmentPCompanyAccidentInsuranceFund();
		c.oidcompaccins = assignment.getObjectid();
		// Company, plant and fund ids are copied from the assignment as it is now. If the
		// assignment later points elsewhere, these columns keep the old ids until the period is
		// saved again.
		c.oidpcompany = assignment.getPCompany() == null ? null : assignment.getPCompany().getObjectid();
		c.oidplant = assignment.getPlant() == null ? null : assignment.getPlant().getObjectid();
		c.oidaccidentinsurancefund = assignment.getAccidentInsuranceFund() == null ? null : assignment.getAccidentInsuranceFund().getObjectid();
		// Dates go in as text through DateMapper.toString, and fill reads them back with
		// DateMapper.toDate.
		c.effectivefrom = DateMapper.toString(tp.getEffectiveFrom());
		c.effectiveuntil = DateMapper.toString(tp.getEffectiveUntil());
		c.validfrom = DateMapper.toString(tp.getValidFrom());
		c.validuntil = DateMapper.toString(tp.getValidUntil());
		c.membershipnumber = tp.getMembershipNumber();
		Communication comm = tp.getCommunication();
		// Without a communication object, the six contact columns keep whatever values the
		// initialized container holds.
		if (comm != null) {
			c.telephonenumber = comm.getTelephoneNumber();
			c.mobilenumber = comm.getMobileNumber();
			c.faxnumber = comm.getFaxNumber();
			c.emailaddress = comm.getEMailAddress();
			c.homepage = comm.getHomepage();
			c.contactperson = comm.getContactPerson();
		}
		c.generallyresponsible = bool(tp.getGenerallyResponsible());
		c.participationonuv = bool(tp.getParticipationOnUV());
		c.pin = tp.getPin();
		c.serialnumber = tp.getSerialNumber();
		c.bbnrlb = tp.getBbnrLB();
		c.bbnras = tp.getBbnrAS();
		c.membershipnotvalid = bool(tp.getMembershipNotValid());
		c.unrs = tp.getUnrs();
		c.membershipchanged = bool(tp.getMembershipChanged());
		try {
			// isNew chooses between insert and update; the returned container carries the values
			// that the write set.
			c = tp.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// The id, timestamp and version are copied back so the next write on this period sends the
		// current version.
		tp.setLastuser(c.getLastUserid());
		tp.setObjectid(c.getObjectid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
	}

	/** deletes the period; its value types are destroyed by the period's own value-type handling */
	public static void delete(AssignmentPCompanyAccidentInsuranceFundTP tp) {
		try {
			// Only this period's row is removed; the assignment and its other periods stay.
			dao().delete(user(), tp.getObjectid(), tp.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static AssignmentPCompanyAccidentInsuranceFund owner(CompaccinstpContainer c) {
		// A row without oidcompaccins has no owner, so its period gets a null assignment.
		return c.oidcompaccins == null ? null : AssignmentPCompanyAccidentInsuranceFundPersistencyManager.getAssignment(c.oidcompaccins);
	}

	private static void fill(AssignmentPCompanyAccidentInsuranceFundTP tp, CompaccinstpContainer c,
			AssignmentPCompanyAccidentInsuranceFund assignment) {
		tp.setLastuser(c.getLastUserid());
		tp.setTimestamp(c.getObjectTS());
		tp.setVersion(c.getVersion());
		// The assignment is set before the value types are read, so the lookup receives a period
		// that already knows its owner.
		tp.setAssignmentPCompanyAccidentInsuranceFund(assignment);
		// Value types are read once per period, so a query returning n rows makes n further reads.
		AccidentInsuranceFundValuetype[] valueTypes = AccidentInsuranceFundValuetypePersistencyManager.getOfAssignmentTP(tp);
		// A flag is true only for the exact text "T"; "F", null or any other value reads as false.
		// The Communication is always built from the six columns, even when all of them are null.
		tp.setData(DateMapper.toDate(c.effectivefrom), DateMapper.toDate(c.effectiveuntil), DateMapper.toDate(c.validfrom),
				DateMapper.toDate(c.validuntil), c.membershipnumber,
				new Communication(c.telephonenumber, c.mobilenumber, c.faxnumber, c.emailaddress, c.homepage, c.contactperson),
				"T".equals(c.generallyresponsible), "T".equals(c.participationonuv), c.pin, c.serialnumber, c.bbnrlb, c.bbnras,
				"T".equals(c.membershipnotvalid), c.unrs, "T".equals(c.membershipchanged), valueTypes);
	}

	private static String bool(boolean b) {
		return b ? "T" : "F";
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
