package com.dravodor.serverbase.domain.resource;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.language.LanguageManager;
import com.dravodor.serverbase.language.LocalizedStringStruct;

/**
 * A named list of texts (labels of a report, messages ...), addressed by index. The texts given
 * are the defaults; a language's translations are the resource translations with resource module
 * {@value #RESOURCE_MODULE}, component = list name and parent = index.
 */
public class TranslateableResourceList {

	public static final String RESOURCE_MODULE = "resourcelist";

	private static final Logger LOGGER = LoggerFactory.getLogger(TranslateableResourceList.class);

	private final String mName;
	private final String[] mDefaults;
	/** language code → (index → caption), read once per language */
	private final Map<String, Map<String, String>> mTranslations = new ConcurrentHashMap<>();

	private TranslateableResourceList(String name, String[] defaults) {
		mName = name;
		// Copied, so later changes to the caller's array do not alter the defaults.
		mDefaults = defaults.clone();
	}

	public static TranslateableResourceList createTranslateableResourceList(String name, String[] defaults) {
		return new TranslateableResourceList(name, defaults);
	}

	public String getName() {
		return mName;
	}

	public String getDefaultString(int index) {
		// An index outside the defaults throws ArrayIndexOutOfBoundsException.
		return mDefaults[index];
	}

	/**
	 * @return the text of the index in the language, the default text where it has no translation
	 */
	public String getString(Language language, int index) {
		// The index must be a valid default index even when a translation exists.
		String text = mDefaults[index];
		if (language != null && language.hasLocale()) {
			// Parent keys hold the index in decimal, for example "3" for index 3.
			String translated = translations(language.getLocale().getCode()).get(String.valueOf(index));
			if (translated != null) {
				text = translated;
			}
		}
		return text;
	}

	/**
	 * @return the text of the index in every language used for localized strings
	 */
	public LocalizedStringStruct[] getLocalizedStrings(int index) {
		// Reads the languages on every call; their translations come from the per-language cache.
		Language[] languages = LanguageManager.getInstance().getLanguagesUsedForLocalizedString();
		LocalizedStringStruct[] result = new LocalizedStringStruct[languages.length];
		for (int i = 0; i < languages.length; i++) {
			result[i] = new LocalizedStringStruct();
			result[i].oidLanguage = languages[i].getObjectid();
			result[i].text = getString(languages[i], index);
		}
		return result;
	}

	private Map<String, String> translations(String languageCode) {
		// computeIfAbsent also caches the empty result of a failed read. That language keeps the
		// default texts for the life of this list.
		return mTranslations.computeIfAbsent(languageCode, code -> {
			try {
				IResourceTranslationPersistencyManager pm = UtilitiesManager.getBean("resourceTranslationPersistencyManager",
						IResourceTranslationPersistencyManager.class);
				return pm.getCaptions(code, RESOURCE_MODULE, mName);
			} catch (RuntimeException e) {
				// no translation store reachable: the default texts stand
				LOGGER.warn("translations of resource list {} for {} not readable: {}", mName, code, e.toString());
				// An immutable empty map, so every lookup falls back to the default.
				return Map.of();
			}
		});
	}
}
