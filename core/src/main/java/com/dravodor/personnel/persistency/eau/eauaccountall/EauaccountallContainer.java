package com.dravodor.personnel.persistency.eau.eauaccountall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class EauaccountallContainer extends PersistencyContainer {
	public String absenttimechanged;
	public String additionaldate1;
	public String advicestate;
	public String aktenzeichensv;
	public String aktenzeichenvu;
	public String canceled;
	public String createdon;
	public String currentfilenumber;
	public String daterefreshstatus;
	public Date effectivefrom;
	public String errormessage;
	public String iscanceldfromhf;
	public String oiddeuvrecipient;
	public String oiddeuvsender;
	public static String oidemployee;
	public String reasonofdelivery;
	public String reasonofinterrupt;
	public String succession;
	public String transmitted;
	public Date validfrom;
	public String validuntil;
}
