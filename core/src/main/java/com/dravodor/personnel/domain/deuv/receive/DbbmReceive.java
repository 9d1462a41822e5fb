package com.dravodor.personnel.domain.deuv.receive;

import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.PFileHelper;
import java.io.File;
import java.io.FilenameFilter;

/**
 * Finds the incoming Perfidia files of this procedure in the receive folders of the sender's
 * recipients: the file name starts with one of FILENAMEFILTER and the file opens with a VOSZ
 * record of the feature KVDEU.
 */
public class DbbmReceive extends BasicReceive<File> {
	/**
	 * OtherAcknowledgement lists SAG0 among its known prefixes, so it skips these names after the
	 * E/T.
	 */
	public static final String[] FILENAMEFILTER = { "ESAG0", "TSAG0" };
	private static final String FEATURE = "KVDEU";

	public DbbmReceive(DEUVSender deuvSender) {
		super(deuvSender);
	}

	@Override
	public FilenameFilter getFilenameFilter() {
		return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
	}

	@Override
	protected boolean isFileValid(File file, DEUVRecipient recipient) {
		// Set before the read, so mCurrent names this file even when reading the header throws.
		mCurrent = file;
		// Only the first VOSZ_LENGTH characters are read, as ISO-8859-1. matches() needs the
		// pattern to cover that whole prefix.
		CharSequence content = PFileHelper.getFileContent(file, ISO_8859_1, VOSZ_LENGTH);
		return getVoszPattern(FEATURE).matcher(content).matches();
	}

	@Override
	public String getProcedureName() {
		return "DEÜV-Meldeverfahren";
	}

	@Override
	public String getFileDescription() {
		return "Meldungen der Krankenkassen (DBBM)";
	}

	@Override
	public String getActionName() {
		return "Meldungen einlesen";
	}
}
