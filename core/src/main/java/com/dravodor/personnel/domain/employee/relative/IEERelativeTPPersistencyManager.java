package com.dravodor.personnel.domain.employee.relative;

/**
 * Creates the periods of employees' relatives (bean {@code eeRelativeTPPersistencyManager}).
 */
public interface IEERelativeTPPersistencyManager {

	EERelativeTP createEERelativeTP(EERelative eeRelative);

	/**
	 * A null or blank objectid gives a new period, and the version is then ignored.
	 */
	EERelativeTP createEERelativeTP(String objectid, int version, EERelative eeRelative);

	EERelativeTP getEERelativeTP(String objectid);
}
