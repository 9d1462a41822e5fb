package com.dravodor.personnel.domain.uv.receive;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class UvDslnAcknowledgement {
	public UvDslnAcknowledgement() {
	}

	public UvDslnAcknowledgement(DEUVSender dEUVSender, Object aobject) {
	}
}
