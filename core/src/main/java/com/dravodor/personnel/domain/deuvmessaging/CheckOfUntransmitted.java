package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.personnel.domain.pcompany.PCompany;

public class CheckOfUntransmitted {
	public static String[] getUntransmittedAccounts(String string, PCompany pCompany) {
		return null;
	}
}
