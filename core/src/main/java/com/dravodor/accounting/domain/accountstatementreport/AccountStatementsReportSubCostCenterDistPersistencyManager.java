package com.dravodor.accounting.domain.accountstatementreport;

import com.dravodor.accounting.persistency.accstrepsub.IAccstrepcostdistDao;
import com.dravodor.accounting.persistency.accstrepsub.AccstrepcostdistContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Keeps the cost centre distribution lines of an account statement report session (ACCSTREPCOSTDIST_T). */
public class AccountStatementsReportSubCostCenterDistPersistencyManager {

	/**
	 * The bean is looked up again on every call.
	 */
	private static IAccstrepcostdistDao dao() {
		return UtilitiesManager.getBean("accstrepcostdistDao", IAccstrepcostdistDao.class);
	}

	/** writes one line */
	public static void save(AccstrepcostdistContainer row) {
		// The line is inserted under the user code of the current session. Runtime failures are
		// rethrown as application exceptions.
		try {
			dao().insert(SessionContext.getInstance().getSession().getUserCode(), row);
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** a new, empty line */
	public static AccstrepcostdistContainer newRow() {
		return dao().getInitializedInstance();
	}

	/** the lines of one transaction row of the session, in order */
	public static PersistencyDataSet getDataSet(String sessionID, String oidNLEntry) {
		// Only lines written for this nominal ledger entry under this session are returned, in
		// ascending line number.
		return dao().getDataSet(new Order[] { Order.asc("lineno") },
				Restrictions.and(Restrictions.eq("sessionid", sessionID), Restrictions.eq("oidnlentry", oidNLEntry)));
	}

	/** removes every line of the session */
	public static void deleteSession(String sessionID) {
		try {
			// Deletes the lines of every transaction row written under the session, not only those
			// of one entry.
			dao().delete(SessionContext.getInstance().getSession().getUserCode(), Restrictions.eq("sessionid", sessionID));
		} catch (RuntimeException e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
