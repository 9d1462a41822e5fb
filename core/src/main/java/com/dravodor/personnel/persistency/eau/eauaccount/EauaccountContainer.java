package com.dravodor.personnel.persistency.eau.eauaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class EauaccountContainer extends PersistencyContainer {
	public String absenttimechanged;
	public String additionaldate1;
	public String additionaldate2;
	public String additionalenum1;
	public String additionalenum2;
	public String additionalint1;
	public String additionalint2;
	public String additionalstring1;
	public String additionalstring2;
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
	private Object mLastUserid;
	private Object mObjectTS;

	public void setObjectTS(Object aobject) {
		mObjectTS = aobject;
	}

	public void setLastUserid(Object aobject) {
		mLastUserid = aobject;
	}
}
