package com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk;

import com.dravodor.base.persistency.criterion.Criterion;

/**
 * Existence checks on part classes of risk, with no rows loaded.
 */
public interface IPartClassOfRiskPersistencyManager {

	/** true when a row of PARTCLASSOFRISK_V (oidemployee, oidplant, oidaccidentins, oideeaccidentincor) matches */
	boolean existAll(Criterion filter);
}
