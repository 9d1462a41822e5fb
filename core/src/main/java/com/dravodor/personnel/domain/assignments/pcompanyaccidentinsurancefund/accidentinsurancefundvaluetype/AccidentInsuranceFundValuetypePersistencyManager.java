/*
 * Maps the value types of accident insurance fund periods between AccidentInsuranceFundValuetype
 * objects and rows of the compaccinsvt DAO. The object's load, saveImpl and deleteImpl call into
 * here, and getOfAssignmentTP reads all rows of one period at once. Every DAO failure is rethrown
 * as the exception built by ExceptionMapper.makeApplicationException. Each write carries the
 * current session's user code.
 */
package com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.accidentinsurancefundvaluetype;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.persistency.assignments.compaccinsvt.CompaccinsvtContainer;
import com.dravodor.personnel.persistency.assignments.compaccinsvt.ICompaccinsvtDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Maps the value types of accident insurance fund assignment periods to and from COMPACCINSVT_T. */
public class AccidentInsuranceFundValuetypePersistencyManager {

	private static ICompaccinsvtDao dao() {
		// The DAO is looked up in the application context by bean name on every call rather than
		// kept in a field.
		return (ICompaccinsvtDao) UtilitiesManager.getApplicationContext().getBean("compaccinsvtDao");
	}

	/** the value types of the period, in the order they were stored; read-only until made saveable */
	public static AccidentInsuranceFundValuetype[] getOfAssignmentTP(AssignmentPCompanyAccidentInsuranceFundTP tp) {
		CompaccinsvtContainer[] rows;
		try {
			// Rows are matched on the period's object id and sorted by objectts ascending, the
			// stored timestamp; a period with no rows gives an empty array.
			rows = dao().getRows(new Order[] { Order.asc("objectts") }, Restrictions.eq("oidcompaccinstp", tp.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		AccidentInsuranceFundValuetype[] result = new AccidentInsuranceFundValuetype[rows.length];
		for (int i = 0; i < rows.length; i++) {
			result[i] = new AccidentInsuranceFundValuetype(rows[i].getObjectid(), rows[i].getVersion());
			// The caller's period instance is handed to fill, so no lookup by oidcompaccinstp
			// happens on this path.
			fill(result[i], rows[i], tp);
		}
		return result;
	}

	static void load(AccidentInsuranceFundValuetype bo) {
		CompaccinsvtContainer c;
		try {
			c = dao().getRowByObjectID(bo.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		if (c == null) {
			// A row that has disappeared ends up here as a data-not-found exception carrying the
			// object id.
			throw ExceptionMapper.makeDataNotFoundPersistencyException(bo.getObjectid());
		}
		fill(bo, c, c.oidcompaccinstp == null ? null
				: AssignmentPCompanyAccidentInsuranceFundTP.getAssignmentPCompanyAccidentInsuranceFundTP(c.oidcompaccinstp));
	}

	static void save(AccidentInsuranceFundValuetype bo) {
		CompaccinsvtContainer c = dao().getInitializedInstance();
		c.setObjectid(bo.getObjectid());
		c.setObjectTS(bo.getTimestamp());
		c.setLastUserid(bo.getLastuser());
		c.setVersion(bo.getVersion());
		c.oidcompaccinstp = bo.getAssignmentTP() == null ? null : bo.getAssignmentTP().getObjectid();
		c.oidvaluetype = bo.getValueType() == null ? null : bo.getValueType().getObjectid();
		// A null inclusion is stored as 0, which from_int reads back as ICP_KEINE_EINRECHNUNG, so
		// a null does not survive a save and reload.
		c.inclusioncontributorypayment = bo.getInclusionContibutoryPayment() == null ? 0 : bo.getInclusionContibutoryPayment().value();
		try {
			// isNew picks insert or update. The returned row supplies the object id, timestamp,
			// user and version copied back below, so the next update sends the current version.
			c = bo.isNew() ? dao().insert(user(), c) : dao().update(user(), c);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		bo.setLastuser(c.getLastUserid());
		bo.setObjectid(c.getObjectid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
	}

	static void delete(AccidentInsuranceFundValuetype bo) {
		try {
			// The delete sends the object's version along with its object id.
			dao().delete(user(), bo.getObjectid(), bo.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	private static void fill(AccidentInsuranceFundValuetype bo, CompaccinsvtContainer c, AssignmentPCompanyAccidentInsuranceFundTP tp) {
		bo.setLastuser(c.getLastUserid());
		bo.setTimestamp(c.getObjectTS());
		bo.setVersion(c.getVersion());
		bo.setData(tp, c.oidvaluetype == null ? null : ValueType.getValueType(c.oidvaluetype),
				InclusionContibutoryPaymentEnum.from_int(c.inclusioncontributorypayment));
	}

	private static String user() {
		return SessionContext.getInstance().getSession().getUserCode();
	}
}
