/*
 * Carries one asset accounting setup row as public fields that IAssetaccountingsetupDao loads and
 * stores; its flag-like columns are typed String, not boolean.
 */
package com.dravodor.assetaccounting.persistency.assetaccountingsetup;

import com.branerix.igf.core.persistency.PersistencyContainer;
import java.math.BigDecimal;

/** Row of ASSETACCOUNTINGSETUP_T: one AssetaccountingSetup. */
public class AssetaccountingsetupContainer extends PersistencyContainer {
	private static final long serialVersionUID = 1L;

	public String oidbasecurrency;
	public BigDecimal disposaloffsetaccounts;
	public String isdisposaloffsetacc;
	public String isnewaddingoffsetacc;
	public String note;
	public String oidcompany;
	public String assetcodechangable;
	/**
	 * Primitive int, so this field never holds null; an unset value reads as 0.
	 */
	public int checkcostcentres;
	public String isindirdeprwithvalacc;
}
