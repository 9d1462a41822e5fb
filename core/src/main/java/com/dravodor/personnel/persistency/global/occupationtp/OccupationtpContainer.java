/*
 * One dated period of an occupation. oidoccupation holds an object id string, two Date ranges
 * bound the period, and separate male and female long descriptions follow.
 */
package com.dravodor.personnel.persistency.global.occupationtp;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of OCCUPATIONTP_T. */
public class OccupationtpContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidoccupation;
	public Date effectivefrom;
	public Date effectiveuntil;
	public Date validfrom;
	public Date validuntil;
	public String malelongdescription;
	public String femalelongdescription;
}
