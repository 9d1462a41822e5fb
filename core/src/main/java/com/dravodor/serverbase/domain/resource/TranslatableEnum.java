package com.dravodor.serverbase.domain.resource;

/**
 * An enum whose constants are shown translated. The default text is the constant's
 * {@code toString()}; translations are resource translations with resource module "enum",
 * component = the enum's class name and parent = the constant's name.
 */
public interface TranslatableEnum {

	/**
	 * Every enum already provides name(). It is the parent key of the constant's translations.
	 */
	String name();

	/**
	 * Override to change the untranslated text; the translation key stays name().
	 */
	default String getDefaultText() {
		return toString();
	}
}
