/*
 * Turns a list of euBP mandants into an array of info structs, one per entry at the same index,
 * with keys, object id, short description and company number all taken as at one reference date.
 */
package com.dravodor.personnel.domain.eubp.mapper;

import com.dravodor.personnel.domain.eubp.EubpHelper;
import com.dravodor.personnel.domain.eubp.EubpInfoStruct;
import com.dravodor.personnel.domain.eubp.EubpMandant;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;
import java.util.List;

/** Maps the euBP clients (Mandanten) to the info structs of the client, described as at the date. */
public class EubpMandantMapper {
	/**
	 * An empty list yields an empty array, and every struct's validUntil is the reference date
	 * itself rather than a date read from the mandant.
	 */
	public static EubpInfoStruct[] toInfoStruct(List<EubpMandant> list, Date date) {
		EubpInfoStruct[] result = new EubpInfoStruct[list.size()];
		for (int i = 0; i < result.length; i++) {
			EubpMandant mandant = list.get(i);
			EubpInfoStruct s = new EubpInfoStruct();
			s.mandantType = mandant.getType().name();
			Plant plant = mandant.getPlant() != null ? mandant.getPlant()
					: mandant.getPlantPlace() != null ? mandant.getPlantPlace().getPlant() : null;
			// The object id comes from the first of company, plant and plant place that is set, in
			// that order, so a mandant needs at least one of the three.
			s.oid = mandant.getPCompany() != null ? mandant.getPCompany().getObjectid()
					: mandant.getPlant() != null ? mandant.getPlant().getObjectid() : mandant.getPlantPlace().getObjectid();
			s.pCompanyKey = mandant.getPCompanyOfMandant().getPCompanyKey();
			// A mandant with neither a plant nor a plant place gets an empty plant key instead of
			// null.
			s.plantKey = plant == null ? "" : plant.getPlantKey();
			s.description = EubpHelper.getShortDescription(mandant.getPCompany(), mandant.getPlant(), mandant.getPlantPlace(), date);
			s.companyNumber = mandant.getSTDCompanyNumber(date);
			s.validUntil = DateMapper.toString(date);
			result[i] = s;
		}
		return result;
	}
}
