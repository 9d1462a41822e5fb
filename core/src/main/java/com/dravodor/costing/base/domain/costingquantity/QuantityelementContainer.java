/*
 * Row form of a quantity element: the owning distribution's id, the period date and the quantity,
 * typed by IQuantityelementDao.
 */
package com.dravodor.costing.base.domain.costingquantity;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/** Row of QUANTITYELEMENT_T. */
public class QuantityelementContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oiddistribution;
	public Date perioddate;
	public BigDecimal quantity;
}
