/*
 * Builds the BusinessDomainException for a missing history under the class code PYOccupation; the
 * time point is turned into text with String.valueOf, so null yields "null".
 */
package com.dravodor.personnel.domain.global.occupation.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.util.Date;

public class OccupationExceptionMapper {
	private static final String CLASS_GENERAL = "PYOccupation";

	public static BusinessDomainException makeNoHistoryFoundException(Date validTimePoint) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeNoHistoryFoundException", String.valueOf(validTimePoint), 1, "No History Found");
	}
}
