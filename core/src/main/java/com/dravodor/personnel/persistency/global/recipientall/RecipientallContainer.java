/*
 * Puts payment data (bank object id, IBAN, mode of payment, transfer reason), a description, the
 * key and a Date range in one row, together with the fields ending in root: object id, timestamp,
 * version and last user id. The int fields read 0 until set.
 */
package com.dravodor.personnel.persistency.global.recipientall;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of RECIPIENTALL_T.
 */
public class RecipientallContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidbank;
	public String iban;
	public String longdescription;
	public int modeofpayment;
	public String reasonfortransfer;
	public String objectidroot;
	public Date objecttsroot;
	public int versionroot;
	public String lastuseridroot;
	public Date validfrom;
	public Date validuntil;
	public String recipientkey;
}
