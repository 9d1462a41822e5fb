/*
 * Turns each audited employee event into one protocol row. Each of the three interface methods
 * builds a description text and passes it with an action code to write. Write fills a fresh
 * container with the employee's company key and personnel number, the session user and the current
 * time, then inserts it through the DAO. For a changed employment, only the attributes whose old
 * and new values differ are appended to the text.
 */
package com.dravodor.personnel.framework.audit;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.persistency.employee.eeauditprotocol.EeauditprotocolContainer;
import com.dravodor.personnel.persistency.employee.eeauditprotocol.IEeauditprotocolDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;
import java.util.Objects;

/** Writes one row of EEAUDITPROTOCOL_T per audited event. */
public class RequestAndAuditBcImpl implements IRequestAndAuditBc {

	@Override
	public void auditEntry(Master master, Employment employment) {
		write(employment.getEmployee(), "ENTRY", master.getSurname() + ", " + master.getFirstname()
				+ " entered on " + DateMapper.toString(employment.getDateOfEntry()));
	}

	@Override
	public void audit(Employment newEmployment, Employment oldEmployment) {
		StringBuilder b = new StringBuilder("employment from ")
				.append(DateMapper.toString(newEmployment.getEffectiveFrom()));
		// With no old employment every old value counts as null, so each attribute the new
		// employment sets shows up as a change. For example, a new plant "P1" appends "; plant:
		// null -> P1".
		change(b, "dateOfEntry", oldEmployment == null ? null : oldEmployment.getDateOfEntry(),
				newEmployment.getDateOfEntry());
		change(b, "dateOfWithdrawal", oldEmployment == null ? null : oldEmployment.getDateOfWithDrawal(),
				newEmployment.getDateOfWithDrawal());
		// Plants are compared by object id rather than as objects, so a plant loaded as another
		// instance with the same id counts as unchanged.
		change(b, "plant", oldEmployment == null || oldEmployment.getPlant() == null ? null
				: oldEmployment.getPlant().getObjectid(),
				newEmployment.getPlant() == null ? null : newEmployment.getPlant().getObjectid());
		write(newEmployment.getEmployee(), "CHANGE", b.toString());
	}

	@Override
	public void auditChangePersonnelNumber(int personnelnumberNew, int personnelnumberOld, Employment employment) {
		write(employment.getEmployee(), "PERSONNELNUMBER",
				"personnel number " + personnelnumberOld + " -> " + personnelnumberNew);
	}

	private static void change(StringBuilder b, String attribute, Object oldValue, Object newValue) {
		if (!Objects.equals(oldValue, newValue)) {
			b.append("; ").append(attribute).append(": ").append(text(oldValue)).append(" -> ").append(text(newValue));
		}
	}

	private static String text(Object value) {
		// Dates print through DateMapper, as in the entry text; a null value prints as the word
		// "null".
		return value instanceof Date ? DateMapper.toString((Date) value) : String.valueOf(value);
	}

	protected void write(Employee employee, String action, String description) {
		IEeauditprotocolDao dao = UtilitiesManager.getBean("eeauditprotocolDao", IEeauditprotocolDao.class);
		String user = SessionContext.getInstance().getSession().getUserCode();
		EeauditprotocolContainer c = dao.getInitializedInstance();
		c.companykey = employee.getPCompany().getPCompanyKey();
		c.personnelnumber = String.valueOf(employee.getPersonnelnumber());
		c.action = action;
		c.description = description;
		c.userid = user;
		c.audittime = new Date();
		// An insert failure is rethrown as an application exception, so a failed audit reaches the
		// caller instead of being dropped.
		try {
			dao.insert(user, c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
