package com.dravodor.personnel.domain.rvbea.receive;

import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.PFileHelper;
import java.io.File;
import java.io.FilenameFilter;

/**
 * The incoming RV-BEA files of one record kind in the receive folders of the sender's recipients:
 * the file name starts with one of the name filters and the file opens with the record name.
 */
public abstract class RvbeaReceive extends BasicReceive<File> {
	private final String[] mFilenameFilter;
	private final String mRecord;

	protected RvbeaReceive(DEUVSender deuvSender, String[] filenameFilter, String record) {
		super(deuvSender);
		mFilenameFilter = filenameFilter;
		mRecord = record;
	}

	@Override
	public FilenameFilter getFilenameFilter() {
		// Built on each call from the prefixes given to the constructor.
		return PerfidiaHelper.getFilenameFilter(mFilenameFilter);
	}

	@Override
	protected boolean isFileValid(File file, DEUVRecipient recipient) {
		// Set before the check, so it holds this file even when the file is rejected.
		mCurrent = file;
		// Only as many characters as the record name has are read; ISO-8859-1 is one byte per
		// character, so "DXEB" reads 4 bytes.
		CharSequence content = PFileHelper.getFileContent(file, ISO_8859_1, mRecord.length());
		return mRecord.contentEquals(content);
	}

	@Override
	public String getProcedureName() {
		return "RV-BEA";
	}
}
