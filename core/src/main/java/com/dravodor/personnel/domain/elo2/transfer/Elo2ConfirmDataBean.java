/*
 * Element type of the confirm data list kept by an ELStAM transfer.
 */
package com.dravodor.personnel.domain.elo2.transfer;

public class Elo2ConfirmDataBean {
	public Elo2ConfirmDataBean() {
	}

	public Elo2ConfirmDataBean(String string, String string2, String string3) {
	}
}
