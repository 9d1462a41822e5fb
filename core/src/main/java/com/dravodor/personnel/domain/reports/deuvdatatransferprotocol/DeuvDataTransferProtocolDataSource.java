package com.dravodor.personnel.domain.reports.deuvdatatransferprotocol;

import com.dravodor.personnel.domain.deuv.deuvaccount.DEUVTransfer;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import java.util.Map;

public class DeuvDataTransferProtocolDataSource {
	public DeuvDataTransferProtocolDataSource() {
	}

	public DeuvDataTransferProtocolDataSource(DEUVRecipient dEUVRecipient, DEUVTransfer dEUVTransfer) {
	}

	public Map<String, Object> getParameters() {
		return null;
	}
}
