package com.dravodor.accounting.domain.taxcode;

import com.branerix.igf.core.persistency.PersistencyContainer;

/**
 * Row of TAXCODE_T: a tax code of a jurisdiction. The columns after {@code withcorrentry} hold the
 * data of the jurisdiction-specific kinds (CZ, ES, PL); they stay null for the others.
 */
public class TaxcodeContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String code;
	public String importcode;
	public String description;
	/**
	 * The ordinal of JurisdictionType. It is read back through values()[jurisdiction], so the enum
	 * order is part of the stored data.
	 */
	public int jurisdiction;
	public Integer taxcodetype;
	public Integer taxhandlingtype;
	public String stop;
	public String edittaxbase;
	public String euerwerb;
	public String splitpayment;
	public String taxonimport;
	public String withcorrentry;
	/**
	 * Columns from here on are filled only by the CZ, ES and PL kinds.
	 */
	public Integer taxtypecz;
	public Integer businesspurposecz;
	public Integer taxratetypecz;
	public Integer taxabledeliverytype;
	public String insolvency;
	public String deduction75;
	public Integer taxtypees;
	public Integer basedatetaxpl;
}
