package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.aag.AagAdvice;
import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVAdvice;
import com.dravodor.personnel.domain.pcompany.PCompany;
import java.util.ArrayList;
import java.util.List;

/**
 * The hints of the check run on messages of a company that are built but not yet transmitted:
 * DEUV accounts and AAG refund requests, each read through its advice's check for outside callers
 * (without error accounts). One line per kind that has any; the check run puts "Achtung! " before it.
 */
public class CheckOfUntransmitted {
	public static String[] getUntransmittedAccounts(String userCode, PCompany pCompany) throws BusinessDomainException {
		List<String> result = new ArrayList<>();
		int deuv = DEUVAdvice.getUntransmittedsForExternalCheck(pCompany).size();
		if (deuv > 0) {
			result.add("Nicht übermittelte DEUV-Meldungen: " + deuv);
		}
		// The AAG count runs even when the DEUV count is zero; each count is made separately.
		int aag = new AagAdvice(pCompany).getUntransmittedsForExternalCheck().size();
		if (aag > 0) {
			result.add("Nicht übermittelte AAG-Erstattungsanträge: " + aag);
		}
		// Empty when neither kind has untransmitted messages. When both have some, the DEUV line
		// comes before the AAG line.
		return result.toArray(new String[0]);
	}
}
