package com.dravodor.personnel.domain.reports.wagetaxcertificate;

import com.dravodor.personnel.domain.employee.carriedforward.entry.EECarriedForwardOfEntry;
import com.dravodor.personnel.domain.lstb.lstbmonat.LStBMonat;
import java.util.Date;
import java.util.List;

public class LStBMonate {
	public List add(EECarriedForwardOfEntry eECarriedForwardOfEntry, Date date) {
		return null;
	}

	public List<LStBMonat> getLStBMonate() {
		return null;
	}
}
