/*
 * Holds an EmploymentHistoryStruct and an EERootStruct side by side in two public, mutable fields,
 * with no behaviour of its own.
 */
package com.dravodor.personnel.domain.employee.employment;

import com.dravodor.personnel.domain.employee.EERootStruct;

public class EEEmploymentStruct {

	public EmploymentHistoryStruct history;
	public EERootStruct root;
}
