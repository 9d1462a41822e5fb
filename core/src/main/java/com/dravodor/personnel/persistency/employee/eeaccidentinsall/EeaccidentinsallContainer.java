package com.dravodor.personnel.persistency.employee.eeaccidentinsall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of the view EEACCIDENTINSALL_V (the assignments stored in EEACCIDENTINSURANCEFUND_T).
 */
public class EeaccidentinsallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String classofrisk;
	public String oidaccidentins;
	public String oidemployee;
	public String serialnumberalpha;
	/**
	 * The validity dates are mutable Date objects in public fields. Copy them rather than share
	 * them.
	 */
	public Date validfrom;
	public Date validuntil;
}
