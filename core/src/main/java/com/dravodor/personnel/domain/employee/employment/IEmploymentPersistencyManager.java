package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public interface IEmploymentPersistencyManager {

	String createEmployment(Employee pEmployee0);

	Employment[] getEmploymentHistory(Employee pEmployee0);

	static IEmploymentPersistencyManager getInstance() {
		throw new UnsupportedOperationException();
	}

	void getNumberOfEmployees(PCompany pPCompany0, Date pDate1, Date pDate2);

	long getRowCount(Employee pEmployee0);

	Employment[] query(Object pObject0, Conjunction pConjunction1, boolean pBoolean2);

	Employment[] queryAll(Order[] pOrder0, Conjunction pConjunction1, boolean pBoolean2);
}
