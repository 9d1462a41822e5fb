/*
 * Holds the confirm data list of an ELStAM transfer and exposes the employer part of an ELSTER tax
 * number, which the company class computes.
 */
package com.dravodor.personnel.domain.elo2.transfer;

import com.dravodor.personnel.domain.elo2.ReasonOfDeliveryEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.List;

public class Elo2Transfer {
	private List<Elo2ConfirmDataBean> mConfirmDataList;

	public Elo2Transfer() {
	}

	public Elo2Transfer(String string, Object aobject, String string2, String string3, ReasonOfDeliveryEnum reasonOfDeliveryEnum, Object aobject2, String string4) {
	}

	public void setConfirmDataList(List<Elo2ConfirmDataBean> value) {
		mConfirmDataList = value;
	}

	public void exportConfirm() {
	}

	/**
	 * Forwards both arguments unchanged to PCompany and returns its result.
	 */
	public static String getEmployerPartElsterTaxNumber(String taxNumber, int bundesland) {
		return PCompany.getEmployerPartElsterTaxNumber(taxNumber, bundesland);
	}
}
