package com.dravodor.serverbase.query;

import com.dravodor.serverbase.applicationexception.DomainExceptionStruct;

/**
 * Callback of a long-running client request; failures are reported through it.
 */
public interface AllCallback {

    /**
     * Technical failures go here; business-rule failures go to setDomainException.
     */
    void setException(DatabaseExceptionStruct exception);

    void setDomainException(DomainExceptionStruct exception);
}
