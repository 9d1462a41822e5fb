/*
 * Carries one EEAttachmentTP row: attaching amount, monthly instalment, order and receipt dates,
 * ranking, an oideeattachment reference, and the effective and validity ranges.
 */
package com.dravodor.personnel.persistency.employee.eeattachmenttp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of EEATTACHMENTTP_T: one EEAttachmentTP.
 */
public class EeattachmenttpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public BigDecimal attachingamount;
	/**
	 * attachmenttable and modeofattachment are boxed Integer and may be null, unlike the primitive
	 * rankingnumber, which reads 0 when unset.
	 */
	public Integer attachmenttable;
	public String oideeattachment;
	public Integer modeofattachment;
	public BigDecimal monthlyinstalment;
	public Date orderfrom;
	public int rankingnumber;
	public Date receptdate;
	public String oidemployee;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
}
