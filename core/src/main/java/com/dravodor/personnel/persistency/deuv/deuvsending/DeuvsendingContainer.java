/*
 * Holds one sending row: a String key, a Date and an int type, handled through IDeuvsendingDao.
 */
package com.dravodor.personnel.persistency.deuv.deuvsending;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class DeuvsendingContainer extends PersistencyContainer {
	public String oidpcompany;
	public Date dateofsending;
	public int typeofsending;
}
