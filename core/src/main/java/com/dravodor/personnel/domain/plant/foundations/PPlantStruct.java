package com.dravodor.personnel.domain.plant.foundations;

import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: the plant itself (root of the foundations struct). */
public class PPlantStruct {
	public ObjectStruct oidTs = new ObjectStruct();
	public String oidHeadCompany;
	public String plantKey;
	/**
	 * Held as a string; the mapper writes it with DateMapper.toString.
	 */
	public String dateOfEventDsbd;
}
