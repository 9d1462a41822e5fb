package com.dravodor.personnel.domain.deuv;

import java.time.LocalDateTime;
import java.util.Date;

public class DeuvBasics {
	public static String formatDEUVTimestamp(Date date) {
		return null;
	}

	public static String getCurrentDeuvDateString() {
		return null;
	}

	public static String getProdId() {
		return null;
	}

	public static String getModId() {
		return null;
	}

	public static Date deuvDateStringToDate(String string) {
		return null;
	}

	public static String formatDEUVTimestamp(LocalDateTime localDateTime) {
		return null;
	}

	public static Object getModId260() {
		return null;
	}

	public static Object asString(String string) {
		return null;
	}

	public static Date deuvDateStringToDate(Object aobject) {
		return null;
	}

	public static Object asString(Object q305) {
		return null;
	}
}
