/*
 * Holds one flat row tied by oiduvdssd to a UVDSSD row, with three Strings and the Date pair
 * gtstvon and gtstbis.
 */
package com.dravodor.personnel.persistency.uv.uvdssddbgt;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of UVDSSDDBGT_T. */
public class UvdssddbgtContainer extends PersistencyContainer {
	public String oiduvdssd;
	public String bbnrgt;
	public String gtst;
	public String gtstname;
	public Date gtstvon;
	public Date gtstbis;
}
