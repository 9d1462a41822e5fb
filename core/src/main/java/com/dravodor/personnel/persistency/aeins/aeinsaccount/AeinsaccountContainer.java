package com.dravodor.personnel.persistency.aeins.aeinsaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** One row of AEINSACCOUNT_T: an A1 advice account with its record (DXA1, DXAV, DXAO or DXAG) as JSON text. */
public class AeinsaccountContainer extends PersistencyContainer {
	/**
	 * advicestate and reason are numbers. createdon is text, while the validity days are Date.
	 */
	public int advicestate;
	public String aktenzeichenvu;
	public String canceled;
	public String createdon;
	public String errormessage;
	public String oiddeuvrecipient;
	public String oidemployee;
	public String oidpcompany;
	public int reason;
	/**
	 * Holds the whole advice as JSON text; this row keeps no separate field for its kind.
	 */
	public String record;
	public Date validfrom;
	public Date validuntil;
}
