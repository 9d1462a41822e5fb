/*
 * Holds one trigger row with four Date fields, an int type and a boolean, handled through
 * IDeuvtriggerDao. An unset boolean reads as false and an unset int as 0.
 */
package com.dravodor.personnel.persistency.deuv.deuvtrigger;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class DeuvtriggerContainer extends PersistencyContainer {
	public String oidemployee;
	public int typeofdeuvtriggervalue;
	/**
	 * These are mutable java.util.Date objects, so changing a Date that is shared with another
	 * holder changes it there too.
	 */
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String deuvabsenttimekey;
	public boolean createdautomatically;
}
