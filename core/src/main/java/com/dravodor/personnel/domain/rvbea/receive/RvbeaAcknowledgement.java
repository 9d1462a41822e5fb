package com.dravodor.personnel.domain.rvbea.receive;

import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.PFileHelper;
import java.io.File;
import java.io.FilenameFilter;

/**
 * Finds the incoming RV-BEA acknowledgements (answers to the DXEB certificates) in the receive
 * folders of the sender's recipients: the file name starts with one of FILENAMEFILTER and the file
 * opens with the record name DXEB (its acknowledgement record).
 */
public class RvbeaAcknowledgement extends BasicReceive<File> {
	public static final String[] FILENAMEFILTER = { "EXEB0", "TXEB0" };
	private static final String RECORD = "DXEB";

	public RvbeaAcknowledgement(DEUVSender deuvSender) {
		super(deuvSender);
	}

	@Override
	public FilenameFilter getFilenameFilter() {
		return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
	}

	@Override
	protected boolean isFileValid(File file, DEUVRecipient recipient) {
		mCurrent = file;
		CharSequence content = PFileHelper.getFileContent(file, ISO_8859_1, RECORD.length());
		return RECORD.contentEquals(content);
	}

	@Override
	public String getProcedureName() {
		return "RV-BEA";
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
