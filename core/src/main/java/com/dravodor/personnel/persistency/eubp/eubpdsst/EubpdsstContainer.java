/*
 * Public fields for one EUBPDSST_T row: String codes such as bbnrvu, bbnras, bbnrms, kennzseko and
 * kennzst, the zrvon and zrbis dates, a file number, an advice state and oideubpaccount. It also
 * holds the header fields shared with the DSAG and DSAN containers.
 */
package com.dravodor.personnel.persistency.eubp.eubpdsst;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of EUBPDSST_T (EubpDsst).
 */
public class EubpdsstContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String versionsnr;
    public String bbnrvu;
    public String bbnras;
    public String bbnrms;
    public Date zrvon;
    public Date zrbis;
    public String kennzseko;
    public String kennzst;
    public String verges;
    public String akab;
    public int filenumber;
    public String oideubpaccount;
    public int advicestate;
    public String absn;
    public String epnr;
    public String ed;
    public int fekz;
    public int fean;
}
