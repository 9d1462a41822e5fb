/*
 * Public mutable fields for one EUBPACCOUNT_T row: sender and recipient ids, company, plant and
 * plant-place ids, dates, an advice state, a transmitted flag, a file number range from
 * filenumberfrom to filenumberuntil, and an error message. The createdon field is a String, while
 * the other dates are Date.
 */
package com.dravodor.personnel.persistency.eubp.eubpaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EUBPACCOUNT_T (EubpAccount).
 */
public class EubpaccountContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String prodid;
    public String modid;
    public String oiddeuvsender;
    public String oiddeuvrecipient;
    public Date effectivefrom;
    public Date validfrom;
    public Date validuntil;
    public String bbnrvu;
    public String createdon;
    public int advicestate;
    public boolean transmitted;
    public String canceled;
    public int reasonofdelivery;
    public int filenumberfrom;
    public int filenumberuntil;
    public Date deliverydate;
    public String errormessage;
    public String oidpcompany;
    public String oidplant;
    public String oidplantplace;
    public boolean onlylistofemployees;
    public int forassignment;
}
