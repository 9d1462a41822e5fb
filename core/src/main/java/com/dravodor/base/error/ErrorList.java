package com.dravodor.base.error;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The error texts of one module (error domain), by number. Every list registers itself on
 * creation, so that {@link ErrorListManager} finds the default text of any module.
 */
public class ErrorList {

    private static final Map<String, ErrorList> REGISTRY = new ConcurrentHashMap<>();

    private final String mModule;
    /**
     * Insertion order follows the messages array. If a number appears twice, the later text wins.
     */
    private final Map<Integer, String> mDefaultStrings = new LinkedHashMap<>();

    public ErrorList(String module, ErrorMessage[] messages) {
        mModule = module;
        for (ErrorMessage message : messages) {
            mDefaultStrings.put(message.getNumber(), message.getDefaultString());
        }
        // A later list of the same module merges its texts into the list registered first, and
        // equal numbers take the later text. The registry always keeps that first instance.
        REGISTRY.merge(module, this, (old, added) -> {
            old.mDefaultStrings.putAll(added.mDefaultStrings);
            return old;
        });
    }

    public String getModule() {
        return mModule;
    }

    /** The default text of the number; a number without entry gives "" . */
    public String getDefaultString(int number) {
        String text = mDefaultStrings.get(number);
        if (text == null) {
            // A number missing here is looked up in the module's registered list, which holds the
            // merged texts of every list of that module.
            ErrorList registered = REGISTRY.get(mModule);
            text = registered == null ? null : registered.mDefaultStrings.get(number);
        }
        return text == null ? "" : text;
    }

    public Map<Integer, String> getDefaultStrings() {
        return Collections.unmodifiableMap(mDefaultStrings);
    }

    /** The registered list of a module, or null. */
    static ErrorList getErrorList(String module) {
        return REGISTRY.get(module);
    }
}
