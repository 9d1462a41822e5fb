/*
 * One BEADBNE_T row: an oidbeadsne string, five java.util.Date fields, five BigDecimal amounts,
 * one int and two strings. Date is mutable, so changing a Date held here changes it for every
 * holder of that reference.
 */
package com.dravodor.personnel.persistency.bea.beadbne;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;
import java.math.BigDecimal;

/**
 * Row of BEADBNE_T (BeaDbne).
 */
public class BeadbneContainer extends PersistencyContainer {

    private static final long serialVersionUID = 1L;

    public String oidbeadsne;
    public Date avend;
    public Date monatbeg;
    public Date monatend;
    public BigDecimal svbreglf;
    public BigDecimal svbrege;
    public Date svbregebeg;
    public Date svbregeend;
    public BigDecimal nettolfd;
    public BigDecimal nettoeinmal;
    public BigDecimal azwoech;
    /**
     * Primitive int, so a fresh instance reads 0 here, and an unset value cannot be told apart
     * from a stored 0.
     */
    public int ttaufent;
    public String bvunfort;
    public String bvunfortu;
}
