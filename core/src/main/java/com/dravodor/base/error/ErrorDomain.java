package com.dravodor.base.error;

/**
 * Error domains of the error message enums; the module is the name of their error list.
 */
public enum ErrorDomain {

    /**
     * These module names are the keys under which the error lists register and the parent of their
     * translations.
     */
    PRINTDOCUMENT("PrintDocument"),
    EAUDIT("EAudit");

    private final String mModule;

    ErrorDomain(String module) {
        mModule = module;
    }

    public String getModule() {
        return mModule;
    }
}
