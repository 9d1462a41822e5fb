package com.dravodor.personnel.persistency.deuv.deuvdsak;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

public class DeuvdsakContainer extends PersistencyContainer {
	public String additionalstring;
	public String additionalstring1;
	public String advicestate;
	public String azvu;
	public String bbnrabsender;
	public String bbnras;
	public String bbnrempfaenger;
	public String bbnrvu;
	public String canceled;
	public String currentfilenumber;
	public String datensatzid;
	public String datensatzidursprun;
	public String ed;
	public String errormessage;
	public String fean;
	public String fekz;
	public String gd;
	public String kennung;
	public String kennzst;
	public String mmdl;
	public String mmgd;
	public String mmko;
	public String mmsl;
	public String mmwa;
	public String modid;
	public String oiddeuvrecipient;
	public String oiddeuvsender;
	public String prodid;
	public String verfahren;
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
