package com.dravodor.personnel.domain.deuv;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Date;

/**
 * Basic values of the DEUV procedures: the 20-digit creation timestamp (JJJJMMTTHHMMSS followed by
 * six digits of microseconds) and the product and module ids written into every record.
 */
public class DeuvBasics {
	/**
	 * 14 digits of date and time plus six digits of fraction of a second make 20.
	 */
	private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmssSSSSSS");
	private static final DateTimeFormatter DATE_PART = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

	/** Product id of the ITSG certificate, 7 characters; may be set with -Ddravodor.deuv.prodid. */
	private static final String PROD_ID = System.getProperty("dravodor.deuv.prodid", "1000000");
	/** Module id, 8 characters; may be set with -Ddravodor.deuv.modid. */
	private static final String MOD_ID = System.getProperty("dravodor.deuv.modid", "LOHN0001");

	private static final String MOD_ID_260 = System.getProperty("dravodor.deuv.modid260", "LOHN0260");

	public static String formatDEUVTimestamp(Date date) {
		if (date == null) {
			return null;
		}
		return formatDEUVTimestamp(LocalDateTime.ofInstant(date.toInstant(), ZoneId.systemDefault()));
	}

	public static String formatDEUVTimestamp(LocalDateTime localDateTime) {
		return localDateTime == null ? null : TIMESTAMP.format(localDateTime);
	}

	public static String getCurrentDeuvDateString() {
		return formatDEUVTimestamp(LocalDateTime.now());
	}

	public static String getProdId() {
		return PROD_ID;
	}

	public static String getModId() {
		return MOD_ID;
	}

	/**
	 * Module id of the releases whose UV messages were accepted on transmission (no
	 * acknowledgement was read for them); may be set with -Ddravodor.deuv.modid260.
	 */
	public static String getModId260() {
		return MOD_ID_260;
	}

	/** The date (and time to the second) of a DEUV timestamp; null for an empty string. */
	public static Date deuvDateStringToDate(String string) {
		// Fewer than 8 characters cannot hold a date.
		if (string == null || string.trim().length() < 8) {
			return null;
		}
		String s = string.trim();
		// Only date and time to the second are used, and the fraction of a second is dropped.
		// Eight digits alone give midnight. Other characters than digits make the parse throw.
		String digits = s.length() >= 14 ? s.substring(0, 14) : (s.substring(0, 8) + "000000");
		LocalDateTime time = LocalDateTime.parse(digits, DATE_PART);
		return Date.from(time.atZone(ZoneId.systemDefault()).toInstant());
	}

	/** "J" for a set flag ("T", "J" or "1"), "N" otherwise. */
	public static String asString(String flag) {
		// Null and every other value give "N".
		return "T".equals(flag) || "J".equals(flag) || "1".equals(flag) ? "J" : "N";
	}
}
