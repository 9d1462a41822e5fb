package com.dravodor.personnel.domain.uv.mapper;

import com.dravodor.base.exception.BusinessDomainException;

public class UvExceptionMapper {
	public static BusinessDomainException makeUnrsFalseDomainException(String string) {
		return null;
	}

	public static BusinessDomainException makeCancelationNotAllowedDomainException() {
		return null;
	}

	public static BusinessDomainException makeYearBefore2016FailureDomainException() {
		return null;
	}

	public static BusinessDomainException makeRequestForYearTooEarlyFailureDomainException() {
		return null;
	}

	public static BusinessDomainException makeDateNotInYearFailureDomainException() {
		return null;
	}

	public static BusinessDomainException makeNoDateAllowedForReasonDomainException() {
		return null;
	}

	public static BusinessDomainException makeMissingDssdFailureDomainException() {
		return null;
	}

	public static BusinessDomainException makeCancelationErrorDomainException(Object aobject) {
		return null;
	}
}
