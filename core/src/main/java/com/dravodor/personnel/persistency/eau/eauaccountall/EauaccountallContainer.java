/*
 * Holds one row with the same field names and types as EauaccountContainer, in the same order. The
 * two classes share no type, so one cannot be passed where the other is expected, and values are
 * copied across field by field.
 */
package com.dravodor.personnel.persistency.eau.eauaccountall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class EauaccountallContainer extends PersistencyContainer {
	public Date additionaldate1;
	public Date additionaldate2;
	public int additionalenum1;
	public int additionalenum2;
	public int additionalint1;
	public int additionalint2;
	public String additionalstring1;
	public String additionalstring2;
	public boolean absenttimechanged;
	public int advicestate;
	public String aktenzeichensv;
	public String aktenzeichenvu;
	public String canceled;
	public String createdon;
	public int currentfilenumber;
	public Date daterefreshstatus;
	public Date effectivefrom;
	public String errormessage;
	public boolean iscanceldfromhf;
	public String oiddeuvrecipient;
	public String oiddeuvsender;
	public String oidemployee;
	public int reasonofdelivery;
	public int reasonofinterrupt;
	public boolean succession;
	public boolean transmitted;
	public Date validfrom;
	public Date validuntil;
}
