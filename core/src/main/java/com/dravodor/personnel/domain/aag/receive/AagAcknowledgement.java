package com.dravodor.personnel.domain.aag.receive;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class AagAcknowledgement {
	public AagAcknowledgement() {
	}

	public AagAcknowledgement(DEUVSender dEUVSender) {
	}
}
