package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;

/**
 * Company numbers and Perfidia subfolders of the data receiving offices. Each type of recipient has
 * its own subfolder (named after the type, numbered type + 1); AOK and BKK offices are addressed by
 * their company number (number 100 + its last three digits); test senders use the EVpT folder.
 */
public class DataRecipientUtil {
	private static final String PREFIX = "TOHF_";
	private static final String SUBFOLDER_EVPT = "EVPT";
	private static final int SUBFOLDER_NUMBER_EVPT = 0;
	private static final int SUBFOLDER_NUMBER_BY_COMPNO = 100;

	private DataRecipientUtil() {
	}

	public static String getSubFolderEVpT() {
		return SUBFOLDER_EVPT;
	}

	public static int getSubFolderNumberEVpT() {
		return SUBFOLDER_NUMBER_EVPT;
	}

	/** The company number of the recipient of the type (e.g. DGUV for UV messages); null if none. */
	public static String getBbnr(TypeOfHealthFundEnum type) {
		DEUVRecipient recipient = DeuvRecipientMap.getRecipientByTypeOfHealthFund(type, null);
		DEUVRecipientTP tp = recipient == null ? null : recipient.getCurrentDEUVRecipientTP();
		return tp == null ? null : tp.getStdCompanyNumber();
	}

	public static String getSubFolder(TypeOfHealthFundEnum type) {
		// A constant TOHF_X gives "X"; a name shorter than the prefix throws
		// StringIndexOutOfBoundsException.
		return type.name().substring(PREFIX.length());
	}

	public static int getSubFolderNumber(TypeOfHealthFundEnum type) {
		// Numbers start at 1 because 0 is the EVpT folder.
		return type.value() + 1;
	}

	public static String getSubFolderByCompNo(String stdCompanyNumber) {
		// A null number throws NullPointerException, in getSubFolderNumberByCompNo as well.
		return stdCompanyNumber.trim();
	}

	public static int getSubFolderNumberByCompNo(String stdCompanyNumber) {
		// Non-digits are dropped and the last three digits kept: " 01234567" gives 100 + 567 =
		// 667. With no digits the result is 100. Numbers with the same last three digits share a
		// folder number.
		String digits = stdCompanyNumber.trim().replaceAll("\\D", "");
		int tail = digits.isEmpty() ? 0 : Integer.parseInt(digits.substring(Math.max(0, digits.length() - 3)));
		return SUBFOLDER_NUMBER_BY_COMPNO + tail;
	}

	/** A recipient's company number (Betriebsnummer) is usable when it has exactly eight digits. */
	public static boolean isValid(String stdCompanyNumber) {
		// Blanks around the eight digits are allowed.
		return stdCompanyNumber != null && stdCompanyNumber.trim().matches("\\d{8}");
	}
}
