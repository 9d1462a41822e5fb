/*
 * Holds one flat row with no behaviour of its own. It mixes value-type fields such as number, kind
 * and group with validity dates, descriptions, category and the SOE print settings. The fields
 * ending in root carry an object id, timestamp, version and last user id of their own.
 */
package com.dravodor.personnel.persistency.typeofValue.valuetypesall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of VALUETYPESALL_T.
 */
public class ValuetypesallContainer extends PersistencyContainer {

	/**
	 * Fixing the serialization id means Java serialization does not derive one from the class
	 * layout.
	 */
	private static final long serialVersionUID = 1L;

	public int noprintbyzero;
	public int printonsoeresult;
	public int printonsoefactor1;
	public int printonsoefactor2;
	public int compressiononsoe;
	public int valuetypenumber;
	public boolean additionalboolean;
	public int typeofvaluetype;
	public int positiononsoe;
	public int fontonsoe;
	public int blanklineonsoe;
	public String oidvaluetypegroup;
	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String shortdescription;
	public int category;
	public boolean costjournalfactor1;
	public boolean costjournalresult;
	public String oidvaluetype;
	public String longdescription;
}
