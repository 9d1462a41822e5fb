/*
 * Holds one TaxofficeContainer row with only the String taxoffice as its own field.
 */
package com.dravodor.personnel.persistency.global.taxoffice;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of TAXOFFICE_T. */
public class TaxofficeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String taxoffice;
}
