package com.dravodor.personnel.domain.employee.analysiscode.mapper;

import com.dravodor.personnel.domain.employee.analysiscode.EEPAnalysisCodeFilterStruct;

public class EEAnalysisCodeFilterStructMapper {

	public static String toFilter(EEPAnalysisCodeFilterStruct[] pEEPAnalysisCodeFilterStruct0) {
		throw new UnsupportedOperationException("EEAnalysisCodeFilterStructMapper.toFilter");
	}
}
