package com.dravodor.personnel.persistency.eel.eelaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** A row of EELACCOUNT_T: an EEL advice of an employee's absence (its record in EELDSLW_T). */
public class EelaccountContainer extends PersistencyContainer {
	public String oidemployee;
	public Date effectivefrom;
	public String createdon;
	public Date validfrom;
	public Date validuntil;
	public int reasonofdelivery;
	/**
	 * transmitted is a String here but a boolean in DeuvaccountContainer and EauaccountContainer.
	 */
	public String transmitted;
	public int currentfilenumber;
	public String canceled;
	public String errormessage;
	public String aktenzeichensv;
	public String aktenzeichenvu;
	/**
	 * advicestate is an int, so a container made with new holds 0.
	 */
	public int advicestate;
	public String oiddeuvrecipient;
}
