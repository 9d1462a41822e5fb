/*
 * Looks up the translated text of an enum constant and falls back to the constant's default text.
 * The lookup key is the locale code of the language, module "enum", the enum's class name and the
 * constant's name.
 */
package com.dravodor.serverbase.domain.resource;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.serverbase.domain.language.Language;

public final class TranslatableEnumUtils {

	public static final String RESOURCE_MODULE = "enum";

	private static final TranslatableEnumUtils INSTANCE = new TranslatableEnumUtils();

	private TranslatableEnumUtils() {
	}

	public static TranslatableEnumUtils getInstance() {
		return INSTANCE;
	}

	/**
	 * @return the text of the constant in the language; its default text if untranslated; "" for null
	 */
	public String toString(Language language, TranslatableEnum value) {
		if (value == null) {
			return "";
		}
		if (language != null && language.hasLocale()) {
			// A constant declared with its own body is an anonymous subclass of its enum, so the
			// superclass gives the enum type's name for the key.
			Class<?> type = value.getClass().isAnonymousClass() ? value.getClass().getSuperclass() : value.getClass();
			IResourceTranslationPersistencyManager pm = UtilitiesManager.getBean("resourceTranslationPersistencyManager",
					IResourceTranslationPersistencyManager.class);
			String text = pm.getCaption(language.getLocale().getCode(), RESOURCE_MODULE, type.getName(), value.name());
			if (text != null) {
				return text;
			}
		}
		return value.getDefaultText();
	}
}
