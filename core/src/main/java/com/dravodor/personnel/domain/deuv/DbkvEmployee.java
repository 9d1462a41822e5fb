package com.dravodor.personnel.domain.deuv;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAccount;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.dskk.dskk.DeuvDskk;
import com.dravodor.personnel.domain.dskk.dskk.DeuvDskkPersistencyManager;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * The health-insurance monthly accounts (DSME with block DBKV, reason 58) of an employee. They
 * are only owed when a health fund asked for them with a DSKK (multiple employment); an employee
 * without such a request gets none. Building the monthly accounts of a requested employee is not
 * written yet and says so.
 */
public class DbkvEmployee {
	private final DEUVAdvice mDeuvAdvice;
	private final Employee mEmployee;
	private final List<DEUVAccount> mResults = new ArrayList<>();

	public DbkvEmployee(DEUVAdvice deuvAdvice, Employee employee) {
		mDeuvAdvice = deuvAdvice;
		mEmployee = employee;
	}

	public void createAccounts() {
		DeuvDskk[] requests = DeuvDskkPersistencyManager.query(null,
				Restrictions.eq(DeuvDskkPersistencyManager.OIDEMPLOYEE, mEmployee.getObjectid()), true);
		if (requests.length > 0) {
			throw new UnsupportedOperationException("DbkvEmployee.createAccounts: reason-58 accounts for the DSKK request "
					+ requests[0].getDatensatzId() + " of employee " + mEmployee.getObjectid() + " (advice "
					+ mDeuvAdvice.getCreatedOn() + ") are not written yet");
		}
	}

	/** Without requested accounts there is nothing to merge. */
	public void makeResults() {
		mResults.clear();
	}

	public Collection<DEUVAccount> getResult() throws BusinessDomainException {
		return Collections.unmodifiableCollection(mResults);
	}
}
