package com.dravodor.personnel.domain.pcompany.allocation.foundations.mapper;

import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;

public class AssignmentCriteriaEnumMapper {
	public static AssignmentCriteriaEnum toAssignmentCriteriaEnum(String p0) {
		return p0 == null || p0.trim().isEmpty() ? null : AssignmentCriteriaEnum.from_int(Integer.parseInt(p0.trim()));
	}
}
