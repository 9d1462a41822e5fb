/*
 * Declares nothing beyond its serial version id, so a row carries only what PersistencyContainer
 * provides.
 */
package com.dravodor.personnel.persistency.global.employmentoffice;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of EMPLOYMENTOFFICE_T. */
public class EmploymentofficeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;


}
