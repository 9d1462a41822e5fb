package com.dravodor.personnel.domain.employee.master.mapper;

import com.dravodor.personnel.domain.employee.master.EEMasterStruct;
import com.dravodor.personnel.domain.employee.master.Master;

public class EEMasterMapper {

	public static EEMasterStruct toIdl(Master pMaster0) {
		throw new UnsupportedOperationException("EEMasterMapper.toIdl");
	}
}
