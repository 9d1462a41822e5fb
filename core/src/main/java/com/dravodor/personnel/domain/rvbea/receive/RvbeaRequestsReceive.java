package com.dravodor.personnel.domain.rvbea.receive;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class RvbeaRequestsReceive {
	public RvbeaRequestsReceive() {
	}

	public RvbeaRequestsReceive(DEUVSender dEUVSender) {
	}
}
