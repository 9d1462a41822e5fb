package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.serverbase.mapper.StringMapper;

/**
 * Bean {@code eeRelativeTPPersistencyManager}: creates the periods of employees' relatives, on top of the static EERelativeTPPersistencyManager.
 */
public class EERelativeTPPersistencyManagerImpl implements IEERelativeTPPersistencyManager {

	/** A new period of the relative; it is saved on the next flush. */
	@Override
	public EERelativeTP createEERelativeTP(EERelative eeRelative) {
		return new EERelativeTP(eeRelative);
	}

	/** A stored period of a known version, to be overwritten from the client's data. */
	@Override
	public EERelativeTP createEERelativeTP(String objectid, int version, EERelative eeRelative) {
		// A null or blank id means no stored row: a new period is created and the given version is
		// ignored.
		if (StringMapper.isNullString(objectid)) {
			return new EERelativeTP(eeRelative);
		}
		// the stored values first, so that the client's values filled in afterwards stay
		EERelativeTP tp = new EERelativeTP(objectid);
		tp.requireLoaded();
		// The client's version replaces the loaded one, so the save carries the version the client
		// read.
		tp.setVersion(version);
		tp.setEERelative(eeRelative);
		tp.setEmployee(eeRelative.getEmployee());
		tp.makeSaveable();
		return tp;
	}

	/** The stored period (loaded on first access). */
	@Override
	public EERelativeTP getEERelativeTP(String objectid) {
		return new EERelativeTP(objectid);
	}
}
