/*
 * Turns a stored string into an AssignmentCriteriaEnum: null or blank gives null, otherwise the
 * trimmed number picks the constant, e.g. " 2 " gives ACE_KOSTENSTELLE.
 */
package com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper;

import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;

public class AssignmentCriteriaEnumMapper {
	public static AssignmentCriteriaEnum toAssignmentCriteriaEnum(String value) {
		return value == null || value.trim().isEmpty() ? null : AssignmentCriteriaEnum.from_int(Integer.parseInt(value.trim()));
	}
}
