package com.dravodor.personnel.domain.reports;

/**
 * IDL enumeration: what a report sort level sorts by (company, employee: personnel number or name,
 * plant, employee circle, group, function, cost centre, cost unit, department, organisational unit,
 * persons in charge 1 and 2).
 */
public enum SortCriteriaEnum {
	SCE_pcompany,
	SCE_employee,
	SCE_plant,
	SCE_employeeCircle,
	SCE_employeeGroup,
	SCE_employeeFunction,
	SCE_costCenter,
	SCE_costUnit,
	SCE_department,
	SCE_orgUnit,
	SCE_personInCharge1,
	SCE_personInCharge2;

	/**
	 * The value is the ordinal, so constants may only be appended; moving one changes the code of
	 * every later constant.
	 */
	public int value() {
		return ordinal();
	}

	/**
	 * A value outside 0..11 throws ArrayIndexOutOfBoundsException.
	 */
	public static SortCriteriaEnum from_int(int value) {
		return values()[value];
	}
}
