package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

public class DeuvResponse {
	public DeuvResponse() {
	}

	public DeuvResponse(PerfidiaDataType perfidiaDataType, int iValue, int iValue2, int iValue3, int iValue4) {
	}

	public boolean needAcknowlegement(DEUVSender dEUVSender) {
		return false;
	}
}
