package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.insurance.IInsuranceDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Bean {@code insurancePersistencyManager}: loads and stores the social insurance periods of employees, on top of the static InsurancePersistencyManager.
 */
public class InsurancePersistencyManagerImpl implements IInsurancePersistencyManager {

	/** The stored insurance period, loaded on first access. */
	@Override
	public Insurance getInsurance(String objectid) {
		// Only the id is kept here; the stored values are read when the object is first accessed.
		return new Insurance(objectid);
	}

	/**
	 * The number of insurance periods matching the filter, which may also name the employee's company
	 * (OIDPCOMPANY) and the plant, entry and withdrawal of the employment periods they overlap (view
	 * INSURANCEEMPLOYMENT_V).
	 */
	@Override
	public int getRowCount(Criterion filters) {
		// The view DAO is looked up on every call, so the filter can name the view's company and
		// employment columns.
		IInsuranceDao dao = UtilitiesManager.getBean("insuranceemploymentDao", IInsuranceDao.class);
		try {
			// The DAO counts as a long; the cast keeps only its low 32 bits.
			return (int) dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	@Override
	public Insurance[] getInsuranceHistory(Employee employee) {
		return InsurancePersistencyManager.queryByEmployee(employee);
	}

	@Override
	public long getRowCount(Employee employee) {
		// Counts through the static manager by employee id, not through the view; a null employee
		// throws here.
		return InsurancePersistencyManager.getRowCount(Restrictions.eq("oidemployee", employee.getObjectid()));
	}

	@Override
	public Insurance[] query(Order[] sort, Criterion filters, boolean readOnly) {
		return InsurancePersistencyManager.query(sort, filters, readOnly);
	}

	@Override
	public Insurance[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		return InsurancePersistencyManager.queryAll(sort, filters, readOnly);
	}
}
