package com.dravodor.base.error;

import com.dravodor.serverbase.domain.locale.Locale;
import com.dravodor.serverbase.domain.resource.IResourceTranslationPersistencyManager;

/**
 * Spring bean "errorListManager": the text of an error in a language. Translations are resource
 * translations of resource module "error", parent = error module, component = error number; an
 * error without translation keeps the default text of its error list.
 */
public class ErrorListManager {

    public static final String RESOURCE_MODULE = "error";

    private IResourceTranslationPersistencyManager mResourceTranslationPersistencyManager;

    public void setResourceTranslationPersistencyManager(IResourceTranslationPersistencyManager manager) {
        mResourceTranslationPersistencyManager = manager;
    }

    public String getErrorMessage(Locale locale, String module, int number) {
        // Without a locale or a persistency manager, only the default texts are used.
        if (locale != null && mResourceTranslationPersistencyManager != null) {
            // The component is the number in decimal, e.g. error 17 is looked up as "17".
            String caption = mResourceTranslationPersistencyManager.getCaption(locale.getCode(), RESOURCE_MODULE, module,
                    String.valueOf(number));
            // An empty caption counts as no translation.
            if (caption != null && !caption.isEmpty()) {
                return caption;
            }
        }
        ErrorList list = ErrorList.getErrorList(module);
        // An unknown module gives "" rather than an exception.
        return list == null ? "" : list.getDefaultString(number);
    }
}
