/*
 * Reads an employee's skills through the smeeskillallDao bean, oldest valid-from first, and turns
 * each row into an EESkill owned by the given employee. DAO failures are rethrown as application
 * exceptions, and no rows give an empty array.
 */
package com.dravodor.personnel.domain.employee.eeskill;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.persistency.employee.smeeskillall.ISmeeskillallDao;
import com.dravodor.personnel.persistency.employee.smeeskillall.SmeeskillallContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/** Reads the skills of an employee from SMEESKILLALL_T (bean {@code eeSkillPersistencyManager}). */
public class EESkillPersistencyManagerImpl implements IEESkillPersistencyManager {

	@Override
	public EESkill[] getEESkills(Employee employee) {
		SmeeskillallContainer[] rows;
		try {
			// The bean is fetched on every call rather than once at class load.
			rows = UtilitiesManager.getBean("smeeskillallDao", ISmeeskillallDao.class).getRows(
					new Order[] { Order.asc("validfrom") }, Restrictions.eq("oidemployee", employee.getObjectid()));
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		EESkill[] result = new EESkill[rows.length];
		for (int i = 0; i < rows.length; i++) {
			SmeeskillallContainer c = rows[i];
			// The employee passed in is reused instead of being read again from the row.
			result[i] = new EESkill(c.getObjectid(), employee, c.description, c.lastpractice, c.validfrom, c.validuntil);
		}
		return result;
	}
}
