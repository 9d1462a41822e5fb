package com.dravodor.personnel.domain.deuvmessaging.dsvv;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import java.util.List;

public class RvsnrReceive {
	public RvsnrReceive() {
	}

	public RvsnrReceive(DEUVSender dEUVSender) {
	}

	public List getFilesForProcessing() {
		return null;
	}
}
