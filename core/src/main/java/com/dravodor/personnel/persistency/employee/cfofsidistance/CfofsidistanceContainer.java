/*
 * Holds one CFOFSIDISTANCE_T row as public fields that callers and the DAO read and write
 * directly, with no accessors or checks.
 */
package com.dravodor.personnel.persistency.employee.cfofsidistance;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of CFOFSIDISTANCE_T.
 */
public class CfofsidistanceContainer extends PersistencyContainer {

	/**
	 * Fixed at 1L, so Java serialization does not derive a new id when fields are added, but a
	 * changed field type still breaks reading older streams.
	 */
	private static final long serialVersionUID = 1L;

	public String oidemployee;
	public Date validfrom;
	/**
	 * duesgrouppi and duesgroupui are primitive ints, so an unset value reads as 0 rather than
	 * null.
	 */
	public int duesgrouppi;
	public int duesgroupui;
	public BigDecimal hipaymentwest;
	public BigDecimal pipaymentwest;
	public BigDecimal uipaymentwest;
	public BigDecimal nipaymentwest;
	public BigDecimal hipaymenteast;
	public BigDecimal pipaymenteast;
	public BigDecimal uipaymenteast;
	public BigDecimal nipaymenteast;
}
