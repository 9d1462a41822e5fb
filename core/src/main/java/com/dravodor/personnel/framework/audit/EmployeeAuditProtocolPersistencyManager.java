package com.dravodor.personnel.framework.audit;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.persistency.employee.eeauditprotocol.IEeauditprotocolDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Bean "employeeAuditProtocolPersistencyManager": the audit protocol rows of employees (EEAUDITPROTOCOL_T). */
public class EmployeeAuditProtocolPersistencyManager {

	/** deletes the protocol rows the filter selects (an employee's: company key and personnel number) */
	public void deleteByEmployeeFilter(Conjunction filter) {
		try {
			// The delete runs under the user code of the current session.
			UtilitiesManager.getBean("eeauditprotocolDao", IEeauditprotocolDao.class)
					.delete(SessionContext.getInstance().getSession().getUserCode(), filter);
		} catch (RuntimeException e) {
			// Only runtime exceptions are wrapped. Others pass as they are.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}
}
