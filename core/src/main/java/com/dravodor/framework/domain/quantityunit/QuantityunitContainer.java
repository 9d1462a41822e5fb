/*
 * Public fields, one per stored attribute, that the persistence layer fills and reads through
 * IQuantityunitDao.
 */
package com.dravodor.framework.domain.quantityunit;

import com.branerix.igf.core.persistency.PersistencyContainer;

/** Row of QUANTITYUNIT_T. */
public class QuantityunitContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String code;
	public String names;
	public int decimalplaces;
}
