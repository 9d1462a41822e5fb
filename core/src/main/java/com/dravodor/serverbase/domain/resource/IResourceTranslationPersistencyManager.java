package com.dravodor.serverbase.domain.resource;

import java.util.Map;

/**
 * Spring bean "resourceTranslationPersistencyManager": reads the translated captions.
 */
public interface IResourceTranslationPersistencyManager {

	/** translations of one print-manager description (all languages) */
	ResourceTranslation[] getPrintManagerTranslations(String description);

	/** translations of all print-manager descriptions */
	ResourceTranslation[] getAllPrintManagerTranslations();

	/** the caption of one entry, or null if it is not translated */
	String getCaption(String language, String resourceModule, String component, String parent);

	/** parent → caption of all entries of a component in one language */
	Map<String, String> getCaptions(String language, String resourceModule, String component);
}
