/*
 * Public fields for one EUBPDSAG_T row: the oideubpaccount and oideubpdsst references, company,
 * plant and plant-place ids, and the header fields versionsnr, absn, epnr, ed, fekz and fean that
 * the DSAN and DSST containers also carry.
 */
package com.dravodor.personnel.persistency.eubp.eubpdsag;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of EUBPDSAG_T.
 */
public class EubpdsagContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oideubpaccount;
    public String oideubpdsst;
    public String oidpcompany;
    public String oidplant;
    public String oidplantplace;
    public String versionsnr;
    public String absn;
    public String epnr;
    public String ed;
    public int fekz;
    public int fean;
    public String mandant;
    public String mms1;
    public String additionalstring;
}
