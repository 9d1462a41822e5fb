package com.dravodor.personnel.persistency.eubp.eubpdsan;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class EubpdsanContainer extends PersistencyContainer {
	public String absn;
	public String additionalstring;
	public String azvu;
	public String ed;
	public String epnr;
	public String fean;
	public String fekz;
	public String mandant;
	public String oidemployee;
	public String oideubpaccount;
	public String oideubpdsst;
	public String versionsnr;
	public String vsnr;
	private String mLastUserid;
	private Date mObjectTS;

	public void setObjectTS(Date date) {
		mObjectTS = date;
	}

	public void setLastUserid(String string) {
		mLastUserid = string;
	}
}
