/*
 * Pairs an employee with a value type behind two getters; the class has no setters or constructor
 * parameters for them.
 */
package com.dravodor.personnel.domain.employee.piecework;

import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.typeofvalue.ValueType;

public class EEPieceWorkData {

	private Employee mEmployee;
	private ValueType mValueType;

	public Employee getEmployee() {
		return mEmployee;
	}

	public ValueType getValueType() {
		return mValueType;
	}
}
