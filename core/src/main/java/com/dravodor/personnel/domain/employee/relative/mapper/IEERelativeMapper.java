package com.dravodor.personnel.domain.employee.relative.mapper;

import com.dravodor.personnel.domain.employee.relative.EERelative;
import com.dravodor.personnel.domain.employee.relative.EERelativeStruct;
import com.dravodor.personnel.domain.employee.relative.EERelativeTP;

public interface IEERelativeMapper {

	void fillEERelative(EERelative pEERelative0, EERelativeStruct pEERelativeStruct1);

	String map(EERelativeTP[] pEERelativeTP0);
}
