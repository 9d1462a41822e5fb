/*
 * Carries one foundations period across the IDL boundary. The struct-typed fields start as empty
 * instances, and the logo fields start as null.
 */
package com.dravodor.personnel.domain.plant.foundations;

import com.dravodor.personnel.domain.companyplant.FoundationsStruct;
import com.dravodor.personnel.domain.employee.EETimePeriodStruct;
import com.dravodor.serverbase.query.ObjectStruct;

/** IDL struct: one period of the foundations of a plant. */
public class PPlantFoundationsHistoryStruct {
	public ObjectStruct oidTs = new ObjectStruct();
	public EETimePeriodStruct timePeriod = new EETimePeriodStruct();
	public FoundationsStruct foundations = new FoundationsStruct();
	public boolean churchRateStandard;
	/**
	 * Raw logo bytes; the file name is sent separately.
	 */
	public byte[] logo;
	public String logoFileName;
}
