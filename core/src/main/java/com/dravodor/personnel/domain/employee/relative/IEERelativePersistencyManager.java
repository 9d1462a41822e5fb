/*
 * Interface for creating, finding and listing employees' relatives; getActiveEERelatives differs
 * from the other lookups in returning periods (EERelativeTP), chosen by filter structs and sorted
 * by the given orders.
 */
package com.dravodor.personnel.domain.employee.relative;

import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.Employee;

/**
 * Creates, finds and loads the relatives of employees (bean {@code eeRelativePersistencyManager}).
 */
public interface IEERelativePersistencyManager {

	EERelative createEERelative(Employee employee);

	EERelative createEERelative(String objectid, int version);

	EERelativeTP[] getActiveEERelatives(EERelativeFilterStruct[] filters, Order[] sort);

	EERelative getEERelative(String objectid);

	EERelative[] getEERelatives(Employee employee);
}
