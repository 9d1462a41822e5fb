package com.dravodor.personnel.domain.plant.foundations;

/** IDL struct: filter of the plant foundations lists; the head company is required, the plant key optional. */
public class PPlantFoundationsFilterStruct {
	/**
	 * A null or empty value adds no condition to the plant query.
	 */
	public String oidHeadCompany;
	public String plantKey;
}
