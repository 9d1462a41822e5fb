/*
 * Holds one row of account settings per company as public fields with no behaviour. Yes/no
 * settings such as hascosting and useopenitems are Strings.
 */
package com.dravodor.accounting.persistency.nlitemcompanyset;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.util.Date;

/** Row of NLITEMCOMPANYSET_T: the settings of a nominal ledger account in one accounting company. */
public class NlitemcompanysetContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String oidnominalledgeraccount;
	public String nominalledgeritemcode;
	public String shortname;
	public String analysiscodes;
	public String oidforeigncurrency;
	/**
	 * postingstopdate, postingstop and postingstopnote are separate columns, and nothing here ties
	 * them together.
	 */
	public Date postingstopdate;
	public Date useopenitemsfromdate;
	public String freecosttypeentry;
	public String hascosting;
	/**
	 * nonetbalance is a String here but a boolean in NlentryContainer and NltransactionContainer,
	 * so copying it needs a conversion.
	 */
	public String nonetbalance;
	public String quantitytypeisfix;
	public String analpresets;
	public String oidmirroraccount;
	public String oidusefromyear;
	public String useopenitems;
	public String note;
	public String isprivate;
	public String postingstop;
	public String postingstopnote;
	public String oidquantityunit;
	public String oidcorpaccasset;
	public String oidcorpaccliab;
}
