package com.dravodor.personnel.domain.employee.master.mapper;

import com.dravodor.personnel.domain.employee.entry.EntryStruct;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.serverbase.mapper.DateMapper;

/** Bean masterIdlMapper. */
public class MasterMapper implements IMasterMapper {

	/**
	 * The first master period of a new employee starts on the day of entry, like its first
	 * employment period; the personal data follow with the master servant.
	 */
	@Override
	public void fillMaster(Master master, EntryStruct entry) {
		master.setValidFrom(DateMapper.toDate(entry.dateOfEntry));
		// Only the start of validity comes from the entry. The other three bounds are set to null,
		// which overwrites any value the master already had.
		master.setEffectiveFrom(null);
		master.setEffectiveUntil(null);
		master.setValidUntil(null);
	}
}
