package com.dravodor.personnel.domain.employee.relative.mapper;

import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.relative.EERelativeStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;

/** Maps relatives to and from their transfer form (bean {@code eeRelativeIdlMapper}). */
public interface IEERelativeMapper {

	/**
	 * Sets only the employee link, and only while it is still empty.
	 */
	void fillEERelative(EERelative eeRelative, EERelativeStruct struct);

	EERelativeStruct map(EERelativeTP eeRelativeTP);

	/**
	 * A null array gives an empty array.
	 */
	EERelativeStruct[] map(EERelativeTP[] eeRelativeTPs);
}
