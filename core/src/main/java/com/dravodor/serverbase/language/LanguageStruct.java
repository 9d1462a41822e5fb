/*
 * Holds one language as plain data with public fields, set directly or all at once by the full
 * constructor, whose parameters follow the field order.
 */
package com.dravodor.serverbase.language;

import com.dravodor.serverbase.query.ObjectStruct;

/**
 * A language (IDL struct).
 */
public class LanguageStruct {

    public ObjectStruct oidTimestamp;
    public String name;
    public String code;
    public String importcode;
    public boolean isusedforlocalizedstring;
    public boolean isdefault;
    public boolean haslocale;
    public String isoLocale;

    /**
     * Leaves every field at its Java default: references null, booleans false.
     */
    public LanguageStruct() {
    }

    public LanguageStruct(ObjectStruct oidTimestamp, String name, String code, String importcode,
                          boolean isusedforlocalizedstring, boolean isdefault, boolean haslocale, String isoLocale) {
        this.oidTimestamp = oidTimestamp;
        this.name = name;
        this.code = code;
        this.importcode = importcode;
        this.isusedforlocalizedstring = isusedforlocalizedstring;
        this.isdefault = isdefault;
        this.haslocale = haslocale;
        this.isoLocale = isoLocale;
    }
}
