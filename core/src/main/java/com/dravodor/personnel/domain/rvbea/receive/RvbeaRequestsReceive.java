package com.dravodor.personnel.domain.rvbea.receive;

import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.PFileHelper;
import java.io.File;
import java.io.FilenameFilter;

/**
 * Finds the incoming RV-BEA requests of the pension insurance (DXAR records) in the receive
 * folders of the sender's recipients: the file name starts with one of FILENAMEFILTER and the file
 * opens with the record name DXAR.
 */
public class RvbeaRequestsReceive extends BasicReceive<File> {
	public static final String[] FILENAMEFILTER = { "EXAR0", "TXAR0" };
	private static final String RECORD = "DXAR";

	public RvbeaRequestsReceive(DEUVSender deuvSender) {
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
		return "Anfragen RV-BEA (DXAR)";
	}

	@Override
	public String getActionName() {
		return "Anfragen verarbeiten";
	}
}
