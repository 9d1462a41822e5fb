/*
 * Holds one BEADBKE_T row, linked only through oidbeadsab, as fifty public columns of String,
 * Date, int and BigDecimal. Many of them, among them avend, bvend, avbfr, avbfursp, avuwfwz,
 * avkueam, avkuedu, abfhoe and bvegen, recur with the same types in BeadbkuContainer, which links
 * through oidbeadseu instead, so changing a type here leaves its twin there unchanged.
 */
package com.dravodor.personnel.persistency.bea.beadbke;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of BEADBKE_T (BeaDbke).
 */
public class BeadbkeContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsab;
    public Date avend;
    public Date bvend;
    public String avbfr;
    public String avbfschr;
    public Date avbfursp;
    public Date avbfabschl;
    public String vlbav;
    public Date avbfabvl;
    public String avbfrl;
    public Date avkueam;
    public String avuwfwz;
    public Date avuwfwzbeg;
    public Date avletztrl;
    /**
     * The int columns, such as avkuedu, avkuezust and betzu, read as 0 rather than null when never
     * set.
     */
    public int avkuedu;
    public String avkuesch;
    public String avkuebetr;
    public String avkueschukl;
    public int avkuezust;
    public String avkueal;
    public String avkuealam;
    public Date avamdat;
    public String avkuezvb;
    public String saw;
    public String sawprsc;
    public Date agkueam;
    public Date agkuezu;
    public int kf;
    public int kfze;
    public int kfbz;
    public String ka;
    public String kau;
    public String kauaug;
    public String okgl;
    public String okglfg;
    public String avenlz;
    public int avenlzg;
    public String abf;
    public BigDecimal abfhoe;
    public int betzu;
    public String bvegen;
    public Date bvegenb;
    public String avenuag;
    public Date bvenur;
    public String avenvl;
    public Date avenvgb;
    public BigDecimal avenvg;
    public String abfmonat;
    public String abfgez;
    public Date bfhg;
}
