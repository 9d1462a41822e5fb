package com.dravodor.base.persistency.global.settings;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of EXTFILTERELEMENT_T: one stored element of an extended filter (see
 * {@code ExtendedFilterStruct}).
 */
public class ExtfilterelementContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidextfilter;
    public int sequenceno;
    public String attributecode;
    public int operation;
    public String stringvalue;
    public boolean bracket;
    public int filterjoin;
}
