/*
 * Input of EERelativeFilterStructMapper.toFilter, which getActiveEERelatives combines with the
 * open-validity condition.
 */
package com.dravodor.personnel.domain.employee.relative;

public class EERelativeFilterStruct {

	public String oidPCompany;
}
