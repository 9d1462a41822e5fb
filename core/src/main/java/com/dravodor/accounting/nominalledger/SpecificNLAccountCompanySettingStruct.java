/*
 * Plain data carrier: public fields and two constructors, with no checks.
 */
package com.dravodor.accounting.nominalledger;

/** IDL struct: the settings only accounts have (cost types, analysis codes, presets, vehicle allocation). */
public class SpecificNLAccountCompanySettingStruct {
	public com.dravodor.costing.base.costtypebase.CostTypeBaseShortStruct[] costTypes;
	public String analysisCodes;
	public String[] analysisPresets;
	public short allocationVia;
	public short minimumLength;
	public short asOfCharacter;

	/**
	 * Leaves the arrays and strings null and the shorts zero.
	 */
	public SpecificNLAccountCompanySettingStruct() {
	}

	/**
	 * Stores each argument as given; the arrays are kept by reference, so later changes by the
	 * caller show through here.
	 */
	public SpecificNLAccountCompanySettingStruct(com.dravodor.costing.base.costtypebase.CostTypeBaseShortStruct[] costTypes, String analysisCodes, String[] analysisPresets, short allocationVia,
			short minimumLength, short asOfCharacter) {
		this.costTypes = costTypes;
		this.analysisCodes = analysisCodes;
		this.analysisPresets = analysisPresets;
		this.allocationVia = allocationVia;
		this.minimumLength = minimumLength;
		this.asOfCharacter = asOfCharacter;
	}
}
