package com.dravodor.personnel.persistency.elena.elenaaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of ELENAACCOUNT_T: one ELENA report of an employee.
 */
public class ElenaaccountContainer extends PersistencyContainer {

    /**
     * Fixed so serialized containers stay readable after compatible field changes; change it for
     * incompatible ones.
     */
    private static final long serialVersionUID = 1L;

    public String oidemployee;
    public String reasonofdeliver;
    public Date createdon;
    public int advicestate;
}
