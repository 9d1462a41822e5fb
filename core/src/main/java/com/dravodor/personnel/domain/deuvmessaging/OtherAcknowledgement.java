package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.perfidia.PerfidiaHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.framework.PFileHelper;
import java.io.File;
import java.io.FilenameFilter;
import java.util.List;
import com.dravodor.base.exception.BusinessDomainException;

/**
 * Finds the incoming Perfidia files of this procedure in the receive folders of the sender's
 * recipients: the file name starts with one of FILENAMEFILTER and the file opens with a VOSZ
 * record of the feature .{5}.
 */
public class OtherAcknowledgement extends BasicReceive<File> {
	public static final String[] FILENAMEFILTER = { "E", "T" };
	private static final String FEATURE = ".{5}";

	public OtherAcknowledgement(DEUVSender deuvSender, Object unused) {
		super(deuvSender);
	}

	@Override
	public FilenameFilter getFilenameFilter() {
		return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
	}

	@Override
	protected boolean isFileValid(File file, DEUVRecipient recipient) {
		mCurrent = file;
		CharSequence content = PFileHelper.getFileContent(file, ISO_8859_1, VOSZ_LENGTH);
		return getVoszPattern(FEATURE).matcher(content).matches();
	}

	@Override
	public String getProcedureName() {
		return "Sonstige";
	}

	@Override
	public String getFileDescription() {
		return "Sonstige Rückmeldungen";
	}

	@Override
	public String getActionName() {
		return "Rückmeldungen protokollieren";
	}

	/**
	 * Takes over the waiting files: each is remembered as imported and received, so that
	 * {@link #writePerfidiaFiles()} moves it out of the receive folder.
	 */
	public List<File> processFiles() throws BusinessDomainException {
		List<File> files = getFilesForProcessing();
		for (File each : files) {
			mCurrent = each;
			mImporteds.add(each);
			mPerfidiaResult.addReceivedFile(each);
		}
		return files;
	}

	/** The header record (VOSZ) of the file, as far as it is read for the check. */
	public static String getHeader(File file) {
		return PFileHelper.getFileContent(file, ISO_8859_1, VOSZ_LENGTH).toString();
	}
}
