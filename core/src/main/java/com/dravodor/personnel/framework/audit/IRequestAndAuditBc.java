package com.dravodor.personnel.framework.audit;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.master.Master;

/** Records audited changes of employees (bean {@code requestAndAuditBc}). */
public interface IRequestAndAuditBc {

	static IRequestAndAuditBc getInstance() {
		// The bean is looked up on every call, not cached here.
		return UtilitiesManager.getBean("requestAndAuditBc", IRequestAndAuditBc.class);
	}

	/** A new employee was entered with this master record and employment. */
	void auditEntry(Master master, Employment employment);

	/** An employment period was changed from {@code oldEmployment} to {@code newEmployment}. */
	void audit(Employment newEmployment, Employment oldEmployment);

	/** The personnel number of the employee of the employment was changed. */
	void auditChangePersonnelNumber(int personnelnumberNew, int personnelnumberOld, Employment employment);
}
