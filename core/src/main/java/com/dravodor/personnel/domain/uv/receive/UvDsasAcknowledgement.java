package com.dravodor.personnel.domain.uv.receive;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class UvDsasAcknowledgement {
	public UvDsasAcknowledgement() {
	}

	public UvDsasAcknowledgement(DEUVSender dEUVSender, Object aobject) {
	}
}
