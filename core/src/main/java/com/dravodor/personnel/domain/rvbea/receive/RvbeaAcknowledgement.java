package com.dravodor.personnel.domain.rvbea.receive;

import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;

/**
 * Finds the incoming RV-BEA acknowledgements (answers to the DXEB certificates) in the receive
 * folders of the sender's recipients: the file name starts with one of FILENAMEFILTER and the file
 * opens with the record name DXEB (its acknowledgement record).
 */
public class RvbeaAcknowledgement extends RvbeaReceive {
	/**
	 * Both prefixes are accepted by name; the record check on the file content then decides.
	 */
	public static final String[] FILENAMEFILTER = { "EXEB0", "TXEB0" };

	public RvbeaAcknowledgement(DEUVSender deuvSender) {
		// DXEB is compared with the file's first characters.
		super(deuvSender, FILENAMEFILTER, "DXEB");
	}

	@Override
	public String getFileDescription() {
		return "Quittungen RV-BEA (DXEB)";
	}

	@Override
	public String getActionName() {
		return "Quittungen verarbeiten";
	}
}
