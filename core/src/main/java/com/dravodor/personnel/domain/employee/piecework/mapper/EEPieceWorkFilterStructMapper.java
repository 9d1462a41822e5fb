package com.dravodor.personnel.domain.employee.piecework.mapper;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkFilterStruct;

public class EEPieceWorkFilterStructMapper {

	public static Criterion toFilter(EEPieceWorkFilterStruct[] pEEPieceWorkFilterStruct0) {
		throw new UnsupportedOperationException("EEPieceWorkFilterStructMapper.toFilter");
	}
}
