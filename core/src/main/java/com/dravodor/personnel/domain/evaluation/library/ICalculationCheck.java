package com.dravodor.personnel.domain.evaluation.library;

import com.dravodor.base.exception.BusinessDomainException;

/** Checks on the employee that steer a formula (short-time work allowance). */
public interface ICalculationCheck {
	/** true when the increased short-time work benefit rate (67 instead of 60 percent) applies */
	boolean checkErhoehterLeistungssatz() throws BusinessDomainException;
}
