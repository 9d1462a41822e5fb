/*
 * Holds one BEAACCOUNT_T row: oidemployee, oiddeuvsender and oiddeuvrecipient as Strings,
 * createdon as a Date (a String in AeinsaccountContainer), and ints advicestate and
 * currentfilenumber.
 */
package com.dravodor.personnel.persistency.bea.beaaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of BEAACCOUNT_T (BeaAccount).
 */
public class BeaaccountContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidemployee;
    public String oiddeuvsender;
    public String oiddeuvrecipient;
    public Date createdon;
    public int advicestate;
    public int currentfilenumber;
    public String errormessage;
}
