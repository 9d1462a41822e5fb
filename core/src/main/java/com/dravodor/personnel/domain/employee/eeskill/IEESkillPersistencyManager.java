/*
 * Defines how to read the skills of one employee.
 */
package com.dravodor.personnel.domain.employee.eeskill;

import com.dravodor.personnel.domain.employee.Employee;

public interface IEESkillPersistencyManager {

	EESkill[] getEESkills(Employee pEmployee0);
}
