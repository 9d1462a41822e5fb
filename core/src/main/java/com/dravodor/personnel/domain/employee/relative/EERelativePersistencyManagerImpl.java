package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.relative.mapper.EERelativeFilterStructMapper;
import com.dravodor.serverbase.basictypes.VDate;

/**
 * Bean {@code eeRelativePersistencyManager}, on top of the static EERelative(TP)PersistencyManager.
 */
public class EERelativePersistencyManagerImpl implements IEERelativePersistencyManager {

	/** A new relative of the employee; it is saved on the next flush. */
	@Override
	public EERelative createEERelative(Employee employee) {
		return new EERelative(employee);
	}

	/** A stored relative of a known version, writable (saved on the next flush). */
	@Override
	public EERelative createEERelative(String objectid, int version) {
		EERelative relative = new EERelative(objectid);
		// The given version is what the next update or delete is checked against.
		relative.setVersion(version);
		relative.makeSaveable();
		return relative;
	}

	/** The current periods (open validity) of the relatives selected by the filters. */
	@Override
	public EERelativeTP[] getActiveEERelatives(EERelativeFilterStruct[] filters, Order[] sort) {
		// Open validity means validuntil equals the max date.
		Criterion active = Restrictions.eq("validuntil", VDate.getDateMax());
		Criterion filter = EERelativeFilterStructMapper.toFilter(filters);
		// A null mapper result means no filter, so only the open-validity condition applies. The
		// results are read-only.
		return EERelativeTPPersistencyManager.query(sort, filter == null ? active : Restrictions.and(filter, active), true);
	}

	@Override
	public EERelative getEERelative(String objectid) {
		return new EERelative(objectid);
	}

	@Override
	public EERelative[] getEERelatives(Employee employee) {
		return EERelativePersistencyManager.queryByEmployee(employee);
	}
}
