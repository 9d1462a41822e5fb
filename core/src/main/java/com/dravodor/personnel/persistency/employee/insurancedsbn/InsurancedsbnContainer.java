/*
 * Holds one INSURANCEDSBN_T row: two String references, the Strings bbnrabs and bbnrkk, a date
 * range from zrbeg to zrend, and a long series of BigDecimal amounts with the Strings kennzrk and
 * stnr among them.
 */
package com.dravodor.personnel.persistency.employee.insurancedsbn;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Row of INSURANCEDSBN_T.
 */
public class InsurancedsbnContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidpcompany;
	public String oidplant;
	public String bbnrabs;
	public String bbnrkk;
	/**
	 * zrbeg and zrend are mutable Date objects; assigning them shares the caller's object rather
	 * than copying it.
	 */
	public Date zrbeg;
	public Date zrend;
	/**
	 * BigDecimal fields start as null when not set, so code that adds or compares them has to
	 * handle columns that were never filled.
	 */
	public BigDecimal kvbeitr1;
	public BigDecimal kvbeitr3;
	public BigDecimal pvbeitr;
	public BigDecimal rvbeitr1;
	public BigDecimal zbp;
	public BigDecimal avbeitr1;
	public BigDecimal rvbeitr3;
	public BigDecimal insgu;
	public BigDecimal avbeitr2;
	public BigDecimal u1;
	public BigDecimal u2;
	public BigDecimal kvbeitr6;
	public BigDecimal rvbeitr5;
	public BigDecimal kvbeitrf;
	public BigDecimal pvbeitrf;
	public BigDecimal erstaag;
	public BigDecimal zbf;
	public BigDecimal beitr2;
	public BigDecimal beitr3;
	public BigDecimal summ;
	public BigDecimal beitrsa;
	public BigDecimal beitrsh;
	public String kennzrk;
	public BigDecimal beitr;
	public String stnr;
	/**
	 * The schaetz group and the rest group each list 19 BigDecimal columns in the same order, from
	 * kv1 through beitr, while the plain group above has 23 amount columns, among them erstaag,
	 * summ, beitrsa and beitrsh, which have no schaetz or rest counterpart.
	 */
	public BigDecimal kv1schaetz;
	public BigDecimal kv3schaetz;
	public BigDecimal pvschaetz;
	public BigDecimal rv1schaetz;
	public BigDecimal zbpschaetz;
	public BigDecimal av1schaetz;
	public BigDecimal rv3schaetz;
	public BigDecimal insgschaetz;
	public BigDecimal av2scaetz;
	public BigDecimal u1schaetz;
	public BigDecimal u2schaetz;
	public BigDecimal kv6schaetz;
	public BigDecimal rv5schaetz;
	public BigDecimal kvfschaetz;
	public BigDecimal pvfschaetz;
	public BigDecimal zbfschaetz;
	public BigDecimal beitr2schaetz;
	public BigDecimal beitr3schaetz;
	public BigDecimal beitrschaetz;
	public BigDecimal kv1rest;
	public BigDecimal kv3rest;
	public BigDecimal pvrest;
	public BigDecimal rv1rest;
	public BigDecimal zbprest;
	public BigDecimal av1rest;
	public BigDecimal rv3rest;
	public BigDecimal insgrest;
	public BigDecimal av2rest;
	public BigDecimal u1rest;
	public BigDecimal u2rest;
	public BigDecimal kv6rest;
	public BigDecimal rv5rest;
	public BigDecimal kvfrest;
	public BigDecimal pvfrest;
	public BigDecimal zbfrest;
	public BigDecimal beitr2rest;
	public BigDecimal beitr3rest;
	public BigDecimal beitrrest;
}
