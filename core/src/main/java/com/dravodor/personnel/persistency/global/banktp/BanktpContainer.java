package com.dravodor.personnel.persistency.global.banktp;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of BANKTP_T.
 */
public class BanktpContainer extends PersistencyContainer {
	public String biccode;
}
