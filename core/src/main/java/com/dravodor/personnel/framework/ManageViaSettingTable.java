package com.dravodor.personnel.framework;

import com.dravodor.framework.domain.setting.Setting;
import com.dravodor.framework.domain.setting.SettingPersistencyManager;
import com.dravodor.serverbase.mapper.DateMapper;

import java.util.Date;

/**
 * Values of the personnel master data imports kept in the setting table (SETTING_T): the last
 * imported files and dates, and per user the way the master data file is read. Dates are stored
 * as yyyy-MM-dd text.
 */
public class ManageViaSettingTable {
	/**
	 * All values live under application Personnel and section MasterDataImport; user and key pick
	 * the row.
	 */
	private static final String APPLICATION = "Personnel";
	private static final String SECTION = "MasterDataImport";
	/** user name of the values that hold for all users */
	private static final String ALL_USERS = "*";

	private static final String FILENAME_LAST_IMPORT = "FilenameLastImport";
	private static final String DATE_LAST_IMPORT = "DateLastImport";
	private static final String FILE_SI_MASTERDATA = "FileSIMasterDataXmlImport";
	private static final String LAST_HEALTHFUND_IMPORT_BY_SI = "LastHealthFundImportBySIMasterData";
	private static final String LAST_HEALTHFUND_UPDATE = "LastHealthFundUpdate";
	private static final String FILE_HEALTHFUND_IMPORT = "FileHealthFundImport";
	private static final String UPDATE_VIA = "UpdateVia";
	private static final String PATH = "Path";

	/**
	 * null when no setting exists for the user and key.
	 */
	private static String get(String user, String key) {
		Setting setting = SettingPersistencyManager.getSetting(APPLICATION, SECTION, user, key);
		return setting == null ? null : setting.getValue();
	}

	/**
	 * A new Setting gets all four key parts, so it carries the same key that get looks up.
	 */
	private static void set(String user, String key, String value) {
		Setting setting = SettingPersistencyManager.getSetting(APPLICATION, SECTION, user, key);
		if (setting == null) {
			setting = new Setting();
			setting.setApplication(APPLICATION);
			setting.setSection(SECTION);
			setting.setUserName(user);
			setting.setSettingKey(key);
		}
		setting.setValue(value);
	}

	/**
	 * Written with DateMapper.toString and read back with DateMapper.toDate; both must keep the
	 * same format.
	 */
	private static String today() {
		return DateMapper.toString(new Date());
	}

	/** name of the master data file imported last, or null */
	public static String getFilenamLastImportMasterDataImport() {
		// Shared by all users: kept under user "*".
		return get(ALL_USERS, FILENAME_LAST_IMPORT);
	}

	/** day of the last master data import, or null */
	public static Date getDateLastImportMasterDataImport() {
		// A missing value gives null without parsing.
		String value = get(ALL_USERS, DATE_LAST_IMPORT);
		return value == null ? null : DateMapper.toDate(value);
	}

	public static void setFileForSIMasterDataXmlImport(String fileName) {
		set(ALL_USERS, FILE_SI_MASTERDATA, fileName);
	}

	/**
	 * Stores today's date, the day of the call, not a date from the imported data.
	 */
	public static void setLastHealthFundImportBySIMasterData() {
		set(ALL_USERS, LAST_HEALTHFUND_IMPORT_BY_SI, today());
	}

	public static void setLastHealthFundUpdate() {
		set(ALL_USERS, LAST_HEALTHFUND_UPDATE, today());
	}

	public static void setFileForHealthFundImport(String fileName) {
		set(ALL_USERS, FILE_HEALTHFUND_IMPORT, fileName);
	}

	/**
	 * Written as today's date; getDateLastImportMasterDataImport reads it back as a Date.
	 */
	public static void setDateLastImportMasterDataImport() {
		set(ALL_USERS, DATE_LAST_IMPORT, today());
	}

	/**
	 * Written apart from the import date; callers set both to keep them in step.
	 */
	public static void setFilenameLastImportMasterDataImport(String fileName) {
		set(ALL_USERS, FILENAME_LAST_IMPORT, fileName);
	}

	/** the way (discriminator of the update-via union) the user read the master data file */
	public static void setUpdateViaForMasterDataXmlImport(String userId, Object updateVia) {
		set(userId, UPDATE_VIA, String.valueOf(updateVia));
	}

	/** the server folder the user read the master data file from */
	public static void setPathForMasterDataXmlImport(String userId, Object path) {
		set(userId, PATH, path == null ? null : String.valueOf(path));
	}
}
