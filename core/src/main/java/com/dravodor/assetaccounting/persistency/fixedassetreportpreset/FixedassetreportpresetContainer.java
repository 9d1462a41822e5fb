/*
 * Stores one saved report setting as public fields: company, currency and language keys, a history
 * date, print choices kept mostly as Strings, a code, a note and a filter.
 */
package com.dravodor.assetaccounting.persistency.fixedassetreportpreset;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;

/** Row of FIXEDASSETREPORTPRESET_T: one FixedAssetReportPreset. */
public class FixedassetreportpresetContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidaccountingcompany;
	public String oidcurrency;
	public Date dateforhistory;
	public String oidlanguage;
	public String printgrouptotalonly;
	public String printhistory;
	public String printinterest;
	public String printprotocol;
	/**
	 * The only int choice, so unset it reads 0.
	 */
	public int printtypepl;
	public String withgrants;
	public String withsingletransactions;
	public String code;
	public String note;
	public String filter;
}
