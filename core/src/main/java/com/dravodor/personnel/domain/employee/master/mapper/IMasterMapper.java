package com.dravodor.personnel.domain.employee.master.mapper;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.employee.entry.EntryStruct;
import com.dravodor.personnel.domain.employee.master.Master;

/** Fills master data periods from client structs (bean {@code masterIdlMapper}). */
public interface IMasterMapper {

	static IMasterMapper getInstance() {
		// The bean is looked up on every call and must be registered as masterIdlMapper.
		return UtilitiesManager.getBean("masterIdlMapper", IMasterMapper.class);
	}

	void fillMaster(Master master, EntryStruct entry);
}
