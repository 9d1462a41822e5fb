package com.dravodor.framework.domain.isoftware;

import com.dravodor.framework.domain.setting.Setting;
import com.dravodor.framework.domain.setting.SettingPersistencyManager;

/**
 * Footnote with the confidentiality note that LOVAT prints on its reports. The text of a report is
 * the setting ("ConfidentialState", report key, "", "Text"); other customers print none.
 */
public final class ConfidentialStateLovat {

	private ConfidentialStateLovat() {
	}

	/**
	 * Always returns text, never null: other customers, a missing setting and a setting without a
	 * value all give an empty string.
	 */
	public static String getConfidentialState(String reportKey) {
		if (!ISoftware.isLovat()) {
			return "";
		}
		Setting setting = SettingPersistencyManager.getSetting("ConfidentialState", reportKey, "", "Text");
		return setting == null || setting.getValue() == null ? "" : setting.getValue();
	}
}
