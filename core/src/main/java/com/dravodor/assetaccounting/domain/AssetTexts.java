package com.dravodor.assetaccounting.domain;

import com.dravodor.serverbase.domain.language.Language;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Language-dependent names of the asset accounting objects, kept in one column as
 * "languagecode=text" entries separated by newlines; the first entry is the default.
 */
public final class AssetTexts {

	private AssetTexts() {
	}

	private static Map<String, String> parse(String texts) {
		Map<String, String> result = new LinkedHashMap<>();
		if (texts != null && !texts.isEmpty()) {
			for (String line : texts.split("\n")) {
				int i = line.indexOf('=');
				// Lines without '=' or with an empty language code are dropped; the text may
				// itself contain '=', as only the first one splits.
				if (i > 0) {
					// A repeated language code keeps its first position but takes the later text.
					result.put(line.substring(0, i), line.substring(i + 1));
				}
			}
		}
		return result;
	}

	/** the text in the language, else the default text, else "" */
	public static String get(String texts, Language language) {
		Map<String, String> m = parse(texts);
		if (language != null && m.containsKey(language.getCode())) {
			return m.get(language.getCode());
		}
		// With "en=Car\nfr=Voiture" and a language without an entry, the result is "Car".
		return m.isEmpty() ? "" : m.values().iterator().next();
	}

	/** the texts with the language's text set */
	public static String put(String texts, Language language, String text) {
		Map<String, String> m = parse(texts);
		// Newlines would split the entry, so they become spaces; a null text is stored as "", and
		// a null language throws NullPointerException.
		m.put(language.getCode(), text == null ? "" : text.replace('\n', ' '));
		StringBuilder b = new StringBuilder();
		for (Map.Entry<String, String> e : m.entrySet()) {
			// A new language is appended at the end, so the first entry (the default) only changes
			// when the texts were empty.
			b.append(b.length() == 0 ? "" : "\n").append(e.getKey()).append('=').append(e.getValue());
		}
		return b.toString();
	}
}
