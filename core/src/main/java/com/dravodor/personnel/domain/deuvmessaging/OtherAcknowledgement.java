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
 * Finds the other incoming Perfidia files in the receive folders of the sender's recipients: the
 * file name starts with one of FILENAMEFILTER but with none of the prefixes the procedures read
 * themselves (KNOWN_PREFIXES), and the file opens with a VOSZ record of any feature.
 */
public class OtherAcknowledgement extends BasicReceive<File> {
	/**
	 * Any name starting with E or T passes here. isFileValid then drops the names that other
	 * procedures read.
	 */
	public static final String[] FILENAMEFILTER = { "E", "T" };
	/**
	 * Five arbitrary characters, so a VOSZ header of any feature is accepted.
	 */
	private static final String FEATURE = ".{5}";
	/** file name prefixes (after E/T) of the files that a procedure of its own reads */
	private static final String[] KNOWN_PREFIXES = { "DUA0", "AKA0", "KKS0", "AAK0", "UVS0", "UVU0", "UVL0", "XEB0", "XAR0",
			"ALG0", "EAA0", "EAR0", "SAG0", "DSV0", "VSA0", "EBE0", "APR0", "RPA0", "EEK0", "EEL0", "LAN0_", "LAB0_", "LUM0_" };

	public OtherAcknowledgement(DEUVSender deuvSender, Object unused) {
		super(deuvSender);
	}

	@Override
	public FilenameFilter getFilenameFilter() {
		return PerfidiaHelper.getFilenameFilter(FILENAMEFILTER);
	}

	@Override
	protected boolean isFileValid(File file, DEUVRecipient recipient) {
		String name = file.getName().toUpperCase();
		for (String each : KNOWN_PREFIXES) {
			// The comparison starts at the second character, after the E/T. The name is
			// upper-cased first, so "edua0..." is skipped as well.
			if (name.startsWith(each, 1)) {
				return false;
			}
		}
		// mCurrent is set only for files that pass the prefix check.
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
			// No content is read here; every file found counts as both imported and received.
			mImporteds.add(each);
			mPerfidiaResult.addReceivedFile(each);
		}
		return files;
	}

	/** The header record (VOSZ) of the file, as far as it is read for the check. */
	public static String getHeader(File file) {
		// Reads the same VOSZ_LENGTH prefix, as ISO-8859-1, that the check matches against.
		return PFileHelper.getFileContent(file, ISO_8859_1, VOSZ_LENGTH).toString();
	}
}
