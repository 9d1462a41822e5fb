/*
 * Converts between PlantFoundations and PPlantFoundationsStruct in both directions. toIdl fills
 * the struct's root from the period's plant and its history part from the period itself.
 * fillPlantFoundations writes struct data into an existing period through setData and then
 * setLogo.
 */
package com.dravodor.personnel.domain.plant.foundations.mapper;

import com.dravodor.personnel.domain.companyplant.FoundationsStructMapper;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.foundations.PPlantFoundationsStruct;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.framework.mapper.TimePeriodMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ObjectMapper;

/** Plant foundations to and from their IDL struct. */
public class PPlantFoundationsMapper {

	/** fills the period's dates and data from the struct (the plant is given by the caller) */
	public static void fillPlantFoundations(Plant plant, PlantFoundations pf, PPlantFoundationsStruct struct) {
		// A null tps leaves both valid dates null. The LongString argument is passed as null, and
		// the logo bytes are set afterwards by setLogo.
		pf.setData(DateMapper.toDate(struct.history.timePeriod.effectiveFrom), DateMapper.toDate(struct.history.timePeriod.effectiveUntil),
				struct.history.timePeriod.tps == null ? null : DateMapper.toDate(struct.history.timePeriod.tps.validFrom),
				struct.history.timePeriod.tps == null ? null : DateMapper.toDate(struct.history.timePeriod.tps.validUntil),
				FoundationsStructMapper.toFoundations(struct.history.foundations), struct.history.churchRateStandard, null,
				struct.history.logoFileName);
		pf.setLogo(struct.history.logo);
	}

	public static PPlantFoundationsStruct toIdl(PlantFoundations pf) {
		PPlantFoundationsStruct s = new PPlantFoundationsStruct();
		// Requires a period whose plant is set, because the plant's getters are called without a
		// null check.
		Plant plant = pf.getPlant();
		s.root.oidTs = ObjectMapper.toIdl(plant);
		s.root.oidHeadCompany = plant.getHeadCompany() == null ? null : plant.getHeadCompany().getObjectid();
		s.root.plantKey = plant.getPlantKey();
		s.root.dateOfEventDsbd = DateMapper.toString(plant.getDateOfEventDsbd());
		s.history.oidTs = ObjectMapper.toIdl(pf);
		s.history.timePeriod = TimePeriodMapper.toIdl(pf);
		s.history.foundations = FoundationsStructMapper.toIdl(pf.getFoundations());
		s.history.churchRateStandard = pf.getChurchRateStandard();
		s.history.logo = pf.getLogo();
		s.history.logoFileName = pf.getLogoFileName();
		return s;
	}

	/**
	 * Keeps the input order; an empty array gives an empty array.
	 */
	public static PPlantFoundationsStruct[] toIdl(PlantFoundations[] pfs) {
		PPlantFoundationsStruct[] result = new PPlantFoundationsStruct[pfs.length];
		for (int i = 0; i < pfs.length; i++) {
			result[i] = toIdl(pfs[i]);
		}
		return result;
	}
}
