/*
 * Offers one static operation, deleteAll, which always throws UnsupportedOperationException with a
 * message naming it.
 */
package com.dravodor.personnel.domain.global.employmentoffice;

public class EmploymentOfficeOfficial {
	public static void deleteAll() {
		throw new UnsupportedOperationException("EmploymentOfficeOfficial.deleteAll is not implemented");
	}
}
