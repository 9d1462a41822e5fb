package com.dravodor.assetaccounting.domain;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Display texts of the asset accounting enumerations: one translatable list per enum class, one
 * entry per constant (by ordinal); the default text is the constant's name without its prefix
 * ("TRE_AUTOMATIC_DEPR" gives "Automatic Depr").
 */
public final class EnumTexts {

	/**
	 * One list per enum class, built on first use and shared between threads.
	 */
	private static final Map<Class<?>, TranslateableResourceList> LISTS = new ConcurrentHashMap<>();

	private EnumTexts() {
	}

	private static TranslateableResourceList list(Class<? extends Enum<?>> type) {
		return LISTS.computeIfAbsent(type, t -> {
			Enum<?>[] constants = type.getEnumConstants();
			String[] defaults = new String[constants.length];
			for (int i = 0; i < constants.length; i++) {
				defaults[i] = defaultText(constants[i].name());
			}
			return TranslateableResourceList.createTranslateableResourceList(type.getSimpleName(), defaults);
		});
	}

	static String defaultText(String name) {
		int i = name.indexOf('_');
		// The prefix is cut only when the first underscore is at position 1 to 3:
		// "MTE_SPEC_DEPRECIATION" gives "Spec Depreciation", while a name like "ABCDE_X" is kept
		// whole.
		String rest = i > 0 && i < 4 ? name.substring(i + 1) : name;
		StringBuilder b = new StringBuilder();
		for (String word : rest.split("_")) {
			// Consecutive or trailing underscores give empty words, which are skipped.
			if (word.isEmpty()) {
				continue;
			}
			if (b.length() > 0) {
				b.append(' ');
			}
			b.append(word.charAt(0)).append(word.substring(1).toLowerCase(Locale.ROOT));
		}
		return b.toString();
	}

	/** the text of the constant in the language ("" for null) */
	@SuppressWarnings("unchecked")
	public static String toString(Language language, Enum<?> value) {
		if (value == null) {
			return "";
		}
		// Entries are looked up by ordinal, so reordering constants shifts which text a constant
		// shows.
		return list((Class<? extends Enum<?>>) value.getDeclaringClass()).getString(language, value.ordinal());
	}

	/** the default text of the constant ("" for null), as change protocols store it */
	@SuppressWarnings("unchecked")
	public static String toString(Enum<?> value) {
		if (value == null) {
			return "";
		}
		return list((Class<? extends Enum<?>>) value.getDeclaringClass()).getDefaultString(value.ordinal());
	}
}
