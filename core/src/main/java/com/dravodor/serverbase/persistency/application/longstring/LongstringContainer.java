package com.dravodor.serverbase.persistency.application.longstring;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of LONGSTRING_T: a large binary content (e.g. a logo).
 */
public class LongstringContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    /**
     * Read and written directly by LongStringPersistencyManager. It may be null; LongString turns
     * null into an empty array.
     */
    public byte[] content;
}
