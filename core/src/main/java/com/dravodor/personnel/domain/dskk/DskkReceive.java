package com.dravodor.personnel.domain.dskk;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class DskkReceive {
	public DskkReceive() {
	}

	public DskkReceive(DEUVSender dEUVSender) {
	}
}
