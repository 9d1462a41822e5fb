package com.dravodor.personnel.domain.employee;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.SimpleExpression;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.Date;

public interface IEmployeePersistencyManager {

	String createEmployee(String pString0, int pInt1);

	void delete(Employee pEmployee0);

	String exitsPersonnelnumber(String pString0, int pInt1);

	String getAllEEHealthFund(String pString0, Date pDate1, Date pDate2, boolean pBoolean3);

	String getAllEEPCompany(String pString0);

	String getAllEEPlant(Object pObject0, Date pDate1, Date pDate2);

	Employee getEmployee(String pString0);

	String getEmployeeByKey(PCompany pPCompany0, String pString1);

	static IEmployeePersistencyManager getInstance() {
		throw new UnsupportedOperationException();
	}

	int getNumberOfJournalizedEE(String pString0);

	String getOidEmployees(String pString0);

	void load(Employee pEmployee0);

	String query(Object pObject0, Criterion pCriterion1, boolean pBoolean2);

	Employee[] query(Object pObject0, SimpleExpression pSimpleExpression1, boolean pBoolean2);

	String query(Order[] pOrder0, Criterion pCriterion1, boolean pBoolean2);

	void save(Employee pEmployee0);
}
