package com.dravodor.accounting.servantimpl.ecsaleslist;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;

/** Row of VATQUALIFIEDCHECK_T: the result of one qualified VAT-id check of a personal account. */
public class VatqualifiedcheckContainer extends PersistencyContainer {

	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String oidpersonalaccount;
	public String lookupvatid;
	public String tradername;
	public String traderstreet;
	public String traderpostcode;
	public String tradertown;
	/** VATQualifiedCheckResultType names: VALID, INVALID, UNCHECKED */
	public String namematch;
	/**
	 * The other match columns hold the same names, written with Enum.name().
	 */
	public String streetmatch;
	public String postcodematch;
	public String townmatch;
	public String responsematch;
	public String responsecode;
	public Date responsedatetime;
	public Date validfrom;
	public Date validto;
	public String requestid;
	/**
	 * The flag as text, written by BooleanMapper.
	 */
	public String confirmletter;
}
