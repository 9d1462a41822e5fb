package com.dravodor.framework.domain.printservice;

import java.math.BigDecimal;
import com.dravodor.serverbase.mapper.BigDecimalFormatter;
import java.util.Date;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.basictypes.RegionalSettings;

/**
 * Formats amounts and dates for reports, either in forced regional settings or per report language
 * and formatter.
 */
public class RegionalSettingManager {

	/** the forced format, null to format in the language of the report */
	private final RegionalSettings mForcedSettings;

	public RegionalSettingManager(RegionalSettings forcedSettings) {
		mForcedSettings = forcedSettings;
	}

	/**
	 * The number and date format of the server's region (its default format locale): decimal and
	 * thousand separator and the short date pattern, with the year always in four digits. Reports
	 * written as CSV use it so that a spreadsheet of the region reads the values.
	 */
	public static RegionalSettings getRegionalSettings() {
		java.util.Locale locale = java.util.Locale.getDefault(java.util.Locale.Category.FORMAT);
		java.text.DecimalFormatSymbols symbols = java.text.DecimalFormatSymbols.getInstance(locale);
		String pattern = ((java.text.SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale)).toPattern();
		// A two-digit year is widened: "dd.MM.yy" becomes "dd.MM.yyyy".
		if (!pattern.contains("yyy")) {
			pattern = pattern.replaceAll("y+", "yyyy");
		}
		return new RegionalSettings(symbols.getDecimalSeparator(), symbols.getGroupingSeparator(), pattern);
	}

	/** the amount in the forced format (two decimals), else by the report's formatter */
	public String getBigDecimalStringByAccessMode(BigDecimal value, BigDecimalFormatter formatter) {
		// Null gives empty text, not "null".
		if (value == null) {
			return "";
		}
		if (mForcedSettings == null) {
			return formatter.toString(value);
		}
		// Symbols not set below, such as the minus sign, come from the default locale.
		java.text.DecimalFormatSymbols symbols = new java.text.DecimalFormatSymbols();
		symbols.setDecimalSeparator(mForcedSettings.getDecimalSeparator());
		symbols.setGroupingSeparator(mForcedSettings.getThousandSeparator());
		// Always two decimals, rounded half-even. With ',' as decimal and '.' as grouping,
		// 1234.565 gives "1.234,56".
		java.text.DecimalFormat format = new java.text.DecimalFormat("#,##0.00", symbols);
		return format.format(value);
	}

	/** the date as text: in the forced date pattern, else in the language's short date format (four-digit year) */
	public String getDateStringByAccessMode(Date date, Language language) {
		if (date == null) {
			return "";
		}
		// A new formatter per call, in the default time zone.
		return new java.text.SimpleDateFormat(getDatePattern(language)).format(date);
	}

	/** the date as text for reports whose fields are passed as texts, else the date itself */
	public Object getDateByAccessMode(Date date, boolean asText, Language language) {
		return asText ? getDateStringByAccessMode(date, language) : date;
	}

	private String getDatePattern(Language language) {
		if (mForcedSettings != null) {
			return mForcedSettings.getDatePattern();
		}
		// A language without a locale falls back to the server's format locale.
		java.util.Locale locale = language != null && language.hasLocale() ? language.getLocale().getJavaLocale()
				: java.util.Locale.getDefault(java.util.Locale.Category.FORMAT);
		String pattern = ((java.text.SimpleDateFormat) java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT, locale)).toPattern();
		// A two-digit year is widened: "M/d/yy" becomes "M/d/yyyy".
		if (!pattern.contains("yyy")) {
			pattern = pattern.replaceAll("y+", "yyyy");
		}
		return pattern;
	}
}
