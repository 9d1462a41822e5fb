package com.dravodor.personnel.domain.pueg;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class PuegTransfer {
	public PuegTransfer() {
	}

	public PuegTransfer(DEUVSenderTP dEUVSenderTP, Object aobject, PCompany pCompany, Object aobject2) {
	}

	public Object getTransmitteds() {
		return null;
	}

	public void writePerfidiaFiles() {
	}

	public Object createTransferFile(Object aobject) {
		return null;
	}
}
