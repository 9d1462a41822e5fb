package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class OtherAcknowledgement {
	public OtherAcknowledgement() {
	}

	public OtherAcknowledgement(DEUVSender dEUVSender, Object aobject) {
	}
}
