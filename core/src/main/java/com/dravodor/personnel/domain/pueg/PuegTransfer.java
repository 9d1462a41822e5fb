package com.dravodor.personnel.domain.pueg;

import com.dravodor.personnel.domain.pueg.puegaccount.PuegAccount;
import java.util.Collection;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.pcompany.PCompany;

public class PuegTransfer {
	public PuegTransfer() {
	}

	public PuegTransfer(DEUVSenderTP dEUVSenderTP, Object aobject, PCompany pCompany, Object aobject2) {
	}

	public Collection<? extends PuegAccount> getTransmitteds() {
		return null;
	}

	public void writePerfidiaFiles() {
	}

	public Object createTransferFile(Object aobject) {
		return null;
	}
}
