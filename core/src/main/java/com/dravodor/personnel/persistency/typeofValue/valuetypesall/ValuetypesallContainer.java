package com.dravodor.personnel.persistency.typeofValue.valuetypesall;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of VALUETYPESALL_T.
 */
public class ValuetypesallContainer extends PersistencyContainer {
	public boolean noprintbyzero;

	public boolean printonsoeresult;

	public boolean printonsoefactor1;

	public boolean printonsoefactor2;

	public boolean compressiononsoe;

	public boolean valuetypenumber;

	public boolean additionalboolean;

	public String typeofvaluetype;

	public String positiononsoe;

	public String fontonsoe;

	public String blanklineonsoe;

	public String oidvaluetypegroup;

	public static String objectidroot;

	public static String objecttsroot;

	public static String versionroot;

	public static String lastuseridroot;

	public static String validfrom;

	public static String validuntil;

	public static String shortdescription;

	public static String category;

	public static String costjournalfactor1;

	public static String costjournalresult;

	public String oidvaluetype;

	public boolean longdescription;
}
