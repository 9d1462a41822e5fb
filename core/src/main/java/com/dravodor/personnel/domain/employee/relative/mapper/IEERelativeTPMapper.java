package com.dravodor.personnel.domain.employee.relative.mapper;

import com.dravodor.personnel.domain.employee.relative.EERelativeTP;

public interface IEERelativeTPMapper {

	void fillEERelativeTP(EERelativeTP pEERelativeTP0, Object pObject1);
}
