package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Bean {@code eeRelativeTPPersistencyManager}: creates the periods of employees' relatives, on top of the static EERelativeTPPersistencyManager.
 */
public class EERelativeTPPersistencyManagerImpl implements IEERelativeTPPersistencyManager {

	/** A new period of the relative; it is saved on the next flush. */
	@Override
	public EERelativeTP createEERelativeTP(EERelative eeRelative) {
		return new EERelativeTP(eeRelative);
	}
}
