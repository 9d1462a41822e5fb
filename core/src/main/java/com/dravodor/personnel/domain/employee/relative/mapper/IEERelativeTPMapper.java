package com.dravodor.personnel.domain.employee.relative.mapper;

import com.dravodor.personnel.domain.employee.relative.EERelativeHistoryStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;

/** Fills a relative's period from its transfer form (bean {@code eeRelativeTPIdlMapper}). */
public interface IEERelativeTPMapper {

	/**
	 * Overwrites the period's values; a blank until date becomes the maximal date.
	 */
	void fillEERelativeTP(EERelativeTP eeRelativeTP, EERelativeHistoryStruct struct);
}
