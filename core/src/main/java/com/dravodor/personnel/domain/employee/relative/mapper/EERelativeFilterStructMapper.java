package com.dravodor.personnel.domain.employee.relative.mapper;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.personnel.domain.employee.relative.EERelativeFilterStruct;

public class EERelativeFilterStructMapper {

	public static Criterion toFilter(EERelativeFilterStruct[] pEERelativeFilterStruct0) {
		throw new UnsupportedOperationException("EERelativeFilterStructMapper.toFilter");
	}
}
