package com.dravodor.personnel.persistency.pueg.puegaccount;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/**
 * Row of PUEGACCOUNT_T (PuegAccount).
 */
public class PuegaccountContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidemployee;
    public String oiddeuvsender;
    public String oiddeuvrecipient;
    public Date createdon;
    public int reasonofdelivery;
    public int advicestate;
    public int currentfilenumber;
    public String errormessage;
    /**
     * validdate is also held as text in additionalstring; update that field whenever validdate
     * changes.
     */
    public Date validdate;
    /** the personnel company of the account (the check run asks whether a company has one) */
    public String oidpcompany;
    /**
     * abo is stored twice: as a boolean here and as "T"/"F" text in additionalstring1; change both
     * together.
     */
    public boolean abo;
    /** the valid date as text (DateMapper), for the queries on ADDITIONALSTRING */
    public String additionalstring;
    /** the abo flag as text (BooleanMapper, "T"/"F"), for the queries on ADDITIONALSTRING1 */
    public String additionalstring1;
    /** the employee's personnel number, the first sort key of PuegAccount.getPuegAccount */
    public int personnelnumber;
}
