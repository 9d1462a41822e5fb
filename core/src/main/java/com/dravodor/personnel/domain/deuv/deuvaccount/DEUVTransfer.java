package com.dravodor.personnel.domain.deuv.deuvaccount;

import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class DEUVTransfer {
	public DEUVTransfer() {
	}

	public DEUVTransfer(String[] strings, boolean bValue) {
	}

	public boolean hasDEUVRecipients() {
		return false;
	}

	public Object getRecipientCount() {
		return null;
	}

	public DEUVRecipient nextDEUVRecipient() {
		return null;
	}

	public Object writePerfidiaFiles() {
		return null;
	}

	public DEUVSender getDEUVSender() {
		return null;
	}
}
