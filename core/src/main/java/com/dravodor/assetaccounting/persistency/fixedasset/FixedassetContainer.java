/*
 * Holds one row of FIXEDASSET_T as public fields. oidparent keeps the String key of a parent row,
 * and the shared columns come before the asset-only and group-only ones, all in this one
 * container.
 */
package com.dravodor.assetaccounting.persistency.fixedasset;

import com.branerix.igf.core.persistency.PersistencyContainer;

import java.util.Date;

/** Row of FIXEDASSET_T: one asset or asset group (column type = FolderEnum value). */
public class FixedassetContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidcompany;
	public String code;
	public String oidparent;
	/**
	 * The FolderEnum value is stored as an int; a container built in code starts at 0 until it is
	 * set.
	 */
	public int type;
	public String oidassetaccount;
	public String oidnewaddoffsetaccount;
	public String oiddisposaloffsetaccount;
	public String oidaccvaluationdepr;
	public String oidaccvaluationspecdepr;
	public String oidlocation;
	public String oidcostcenter;
	public String note;
	public String assetname;
	public int assettype;
	public String oidproject;
	public String oidcostunit;
	public String analysiscodes;
	public String oidsupplieraccount;
	public int groupimage;
	public String quantity;
	public String oidquantityunit;
	// asset (FixedAssetData)
	public Date acquisitiondate;
	/**
	 * Dates are mutable java.util.Date objects, so changing one reached through this field changes
	 * the row's value.
	 */
	public Date commissioningdate;
	public Date disposaldate;
	public Date inventorydate;
	public String inventorynumber;
	public String serialnumber;
	public Date validfromdate;
	public Date validtodate;
	public int mainsubasset;
	public String oidmainasset;
	public String oidperson;
	// group (FixedAssetGroupData)
	public int numberallocation;
	public String numberrangeprefix;
	public int numberrangelength;
	/**
	 * Kept as a long, so it holds values beyond the int range used by the other counters.
	 */
	public long numberrangenext;
}
