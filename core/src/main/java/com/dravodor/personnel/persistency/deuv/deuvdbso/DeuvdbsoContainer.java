/*
 * Holds one record: the reference oiddeuvdsme, one String and the Date beginn, all null until set.
 */
package com.dravodor.personnel.persistency.deuv.deuvdbso;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class DeuvdbsoContainer extends PersistencyContainer {
	public String oiddeuvdsme;
	public String stornokennzeichen;
	public Date beginn;
}
