package com.dravodor.personnel.domain.rvbea.receive;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class RvbeaAcknowledgement {
	public RvbeaAcknowledgement() {
	}

	public RvbeaAcknowledgement(DEUVSender dEUVSender) {
	}
}
