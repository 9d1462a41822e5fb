package com.dravodor.personnel.persistency.eubp.eubpdsag;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class EubpdsagContainer extends PersistencyContainer {
	public String absn;
	public String additionalstring;
	public String ed;
	public String epnr;
	public String fean;
	public String fekz;
	public String mandant;
	public String mms1;
	public String oideubpaccount;
	public String oideubpdsst;
	public String oidpcompany;
	public String oidplant;
	public String oidplantplace;
	public String versionsnr;
	private String mLastUserid;
	private Date mObjectTS;

	public void setObjectTS(Date date) {
		mObjectTS = date;
	}

	public void setLastUserid(String string) {
		mLastUserid = string;
	}
}
