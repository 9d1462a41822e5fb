/*
 * Holds one row with three int fields, three Date fields and a String key, handled through
 * IEeldbvoDao. An unset int reads as 0.
 */
package com.dravodor.personnel.persistency.eel.eeldbvo;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class EeldbvoContainer extends PersistencyContainer {
	public String oideeldslw;
	public int grundav;
	public Date auabag;
	public Date auabsv;
	public int kzakau;
	public Date monatsfristab;
	public int anzahlau;
}
