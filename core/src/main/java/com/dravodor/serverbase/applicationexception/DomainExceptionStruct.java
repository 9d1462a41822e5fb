/*
 * Carries a domain exception's message, error number, server method, domain and value to the
 * client as public fields.
 */
package com.dravodor.serverbase.applicationexception;

/**
 * IDL form of a {@link com.dravodor.base.exception.BusinessDomainException} for the client.
 */
public class DomainExceptionStruct {

    public String message;
    public int errorNumber;
    public String serverMethod;
    public String domain;
    public String value;

    public DomainExceptionStruct() {
        // Starts with empty strings and a zero error number rather than nulls.
        this("", 0, "", "", "");
    }

    public DomainExceptionStruct(String message, int errorNumber, String serverMethod, String domain, String value) {
        this.message = message;
        this.errorNumber = errorNumber;
        this.serverMethod = serverMethod;
        this.domain = domain;
        this.value = value;
    }
}
