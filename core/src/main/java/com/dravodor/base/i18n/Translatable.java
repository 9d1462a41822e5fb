package com.dravodor.base.i18n;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static list of texts that is translated (error list, protocol list), so that tools can
 * collect the texts to translate.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Translatable {

    enum Type {
        ERRORLIST,
        PROTOCOLLIST
    }

    /**
     * There is no default, so every use must state which kind of list the field holds.
     */
    Type type();
}
