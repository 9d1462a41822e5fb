package com.dravodor.personnel.domain.deuv;

import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;

public class DataRecipientUtil {
	public static Object getSubFolderEVpT() {
		return null;
	}

	public static Object getSubFolderNumberEVpT() {
		return null;
	}

	public static String getBbnr(TypeOfHealthFundEnum typeOfHealthFundEnum) {
		return null;
	}

	public static String getSubFolder(TypeOfHealthFundEnum typeOfHealthFundEnum) {
		return null;
	}

	public static int getSubFolderNumber(TypeOfHealthFundEnum typeOfHealthFundEnum) {
		return 0;
	}

	public static String getSubFolderByCompNo(Object aobject) {
		return null;
	}

	public static int getSubFolderNumberByCompNo(Object aobject) {
		return 0;
	}
}
