/*
 * Public fields for one EUBPDSAN_T row. Like EubpdsagContainer it holds oideubpaccount,
 * oideubpdsst and the shared header fields, but it carries an employee id, azvu and vsnr instead
 * of company and plant ids.
 */
package com.dravodor.personnel.persistency.eubp.eubpdsan;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of EUBPDSAN_T.
 */
public class EubpdsanContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oideubpaccount;
    public String oideubpdsst;
    public String oidemployee;
    public String versionsnr;
    public String absn;
    public String epnr;
    public String ed;
    public int fekz;
    public int fean;
    public String mandant;
    public String azvu;
    public String vsnr;
    public String additionalstring;
}
