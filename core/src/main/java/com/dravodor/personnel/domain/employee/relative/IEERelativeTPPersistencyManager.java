package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Creates the periods of employees' relatives (bean {@code eeRelativeTPPersistencyManager}).
 */
public interface IEERelativeTPPersistencyManager {

	EERelativeTP createEERelativeTP(EERelative eeRelative);
}
