/*
 * Declares an empty class with no fields or methods.
 */
package com.dravodor.personnel.domain.employee.employment.partemployeegroup;

public class PartEmployeeGroup {
}
