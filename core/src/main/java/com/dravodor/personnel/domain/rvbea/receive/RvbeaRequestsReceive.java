package com.dravodor.personnel.domain.rvbea.receive;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

/**
 * Finds the incoming RV-BEA requests of the pension insurance (DXAR records) in the receive
 * folders of the sender's recipients: the file name starts with one of FILENAMEFILTER and the file
 * opens with the record name DXAR.
 */
public class RvbeaRequestsReceive extends RvbeaReceive {
	/**
	 * Both prefixes are accepted by name; the record check on the file content then decides.
	 */
	public static final String[] FILENAMEFILTER = { "EXAR0", "TXAR0" };

	public RvbeaRequestsReceive(DEUVSender deuvSender) {
		// DXAR is compared with the file's first characters.
		super(deuvSender, FILENAMEFILTER, "DXAR");
	}

	@Override
	public String getFileDescription() {
		return "Anfragen RV-BEA (DXAR)";
	}

	@Override
	public String getActionName() {
		return "Anfragen verarbeiten";
	}
}
