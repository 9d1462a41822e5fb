package com.dravodor.personnel.domain.reports.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class AllocationExceptionMapper {
	public static BusinessDomainException makeNoAssignmentCriteriaForPCompanyException() {
		return null;
	}
}
