package com.dravodor.personnel.domain.deuv.receive;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class DbbmReceive {
	public DbbmReceive() {
	}

	public DbbmReceive(DEUVSender dEUVSender) {
	}
}
