package com.dravodor.personnel.persistency.global.recipientall;

import com.dravodor.personnel.persistency.global.banktp.BanktpContainer;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of RECIPIENTALL_T.
 */
public class RecipientallContainer extends PersistencyContainer {
	public BanktpContainer oidbank;

	public String iban;

	public String longdescription;

	public String modeofpayment;

	public String reasonfortransfer;

	public String objectidroot;

	public String objecttsroot;

	public String versionroot;

	public String lastuseridroot;

	public String validfrom;

	public String validuntil;

	public String recipientkey;
}
