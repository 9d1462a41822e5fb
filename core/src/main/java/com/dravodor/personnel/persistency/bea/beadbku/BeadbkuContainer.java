/*
 * Holds one BEADBKU_T row, linked only through oidbeadseu, as public columns of String, Date, int
 * and BigDecimal. Most of its columns repeat BeadbkeContainer's with the same types, so the two
 * classes must be kept in step by hand.
 */
package com.dravodor.personnel.persistency.bea.beadbku;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of BEADBKU_T (BeaDbku).
 */
public class BeadbkuContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadseu;
    public Date avend;
    public Date bvend;
    public String avbfr;
    public Date avbfursp;
    public String avuwfwz;
    public Date avuwfwzbeg;
    public Date avkueam;
    public int avkuedu;
    public String avkuebetr;
    public String avkueschukl;
    public String avkueal;
    public String avenlz;
    public int avenlzg;
    public String abf;
    public BigDecimal abfhoe;
    public int betzu;
    public String bvegen;
    public Date bvegenb;
    public String avenuag;
    /**
     * urltageav, avenur, uaghoe and avverz have no counterpart in BeadbkeContainer.
     */
    public int urltageav;
    public Date avenur;
    public BigDecimal uaghoe;
    public int avverz;
    public int kf;
    public int kfze;
    public int kfbz;
}
