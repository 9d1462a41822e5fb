package com.dravodor.personnel.domain.reports.employeepayment;

import com.dravodor.personnel.persistency.employee.eepensschemeall.EepensschemeallContainer;
import java.util.Date;

public class PensionSchemeReasonForTransfer {
	public PensionSchemeReasonForTransfer() {
	}

	public PensionSchemeReasonForTransfer(Date date, Object aobject, Object aobject2) {
	}

	public String getReasonForTransfer(EepensschemeallContainer eepensschemeallContainer) {
		return null;
	}
}
