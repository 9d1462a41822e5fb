/*
 * Caches the tax codes of one jurisdiction in two maps, by object id and by import code. The maps
 * are filled on the first lookup and then reused. Each getTaxCodeManager call builds a new
 * manager, so the cache lasts only as long as that instance.
 */
package com.dravodor.accounting.domain.taxcode;

import com.dravodor.framework.domain.company.JurisdictionType;
import java.util.HashMap;
import java.util.Map;

/** The tax codes of one jurisdiction, read once and kept by object id and import code. */
public class TaxCodeManager {

	private final JurisdictionType mJurisdiction;
	private Map<String, TaxCode> mByOid;
	private Map<String, TaxCode> mByImportCode;

	private TaxCodeManager(JurisdictionType jurisdiction) {
		mJurisdiction = jurisdiction;
	}

	public static TaxCodeManager getTaxCodeManager(JurisdictionType jurisdictionType) {
		return new TaxCodeManager(jurisdictionType);
	}

	/**
	 * A null mByOid marks "not read yet", so the codes are loaded at most once per manager. Codes
	 * come ordered by code, so a later code with the same import code replaces an earlier one. A
	 * code without an import code can only be found by object id.
	 */
	private void read() {
		if (mByOid == null) {
			mByOid = new HashMap<>();
			mByImportCode = new HashMap<>();
			for (TaxCode code : TaxCodePersistencyManager.getTaxCodes(mJurisdiction)) {
				mByOid.put(code.getObjectid(), code);
				if (code.getImportCode() != null) {
					mByImportCode.put(code.getImportCode(), code);
				}
			}
		}
	}

	public JurisdictionType getJurisdictionType() {
		return mJurisdiction;
	}

	public TaxCode getTaxCode(String objectid) {
		read();
		return mByOid.get(objectid);
	}

	public TaxCode getTaxCodeByImportCode(String importCode) {
		read();
		return mByImportCode.get(importCode);
	}

	public TaxCode[] getTaxCodes() {
		read();
		// The array follows HashMap order, not code order.
		return mByOid.values().toArray(new TaxCode[0]);
	}
}
