/*
 * Declares the operations on plants with a foundations history: create a plant, add or set
 * foundations on a plant struct, delete a plant, and several reads that return arrays of structs.
 * Every method takes an AuthorizationToken first and may throw BusinessDomainException. The reads
 * differ in scope: active entries with a filter and sorting, history lists for one plant id, and
 * lookups fixed to time points passed as strings.
 */
package com.dravodor.personnel.servantimpl.plant.foundations;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.LazyExecutorHolder;
import com.dravodor.personnel.domain.plant.foundations.PPlantFoundationsFilterStruct;
import com.dravodor.personnel.domain.plant.foundations.PPlantFoundationsStruct;
import com.dravodor.serverbase.query.SortierungStruct;

/** The plant foundations servant: plants with their foundations history. */
public interface PlantFoundationsServantService {

	PPlantFoundationsStruct createPlant(AuthorizationToken token, PPlantFoundationsStruct struct) throws BusinessDomainException;

	/**
	 * Takes the same removeNew flag and LazyExecutorHolder as setPlantFoundations.
	 */
	PPlantFoundationsStruct addPlantFoundations(AuthorizationToken token, PPlantFoundationsStruct struct, boolean removeNew,
			LazyExecutorHolder lazyExecutor) throws BusinessDomainException;

	PPlantFoundationsStruct setPlantFoundations(AuthorizationToken token, PPlantFoundationsStruct struct, boolean removeNew,
			LazyExecutorHolder lazyExecutor) throws BusinessDomainException;

	/**
	 * Identifies the plant by its object id and version number rather than by a struct, and
	 * returns nothing.
	 */
	void deletePlant(AuthorizationToken token, String oidPlant, int versionPlant) throws BusinessDomainException;

	PPlantFoundationsStruct[] getActivePlantFoundations(AuthorizationToken token, PPlantFoundationsFilterStruct[] filter,
			SortierungStruct sortierung) throws BusinessDomainException;

	PPlantFoundationsStruct[] getActiveEffectivePlantFoundationsHistory(AuthorizationToken token, String oidPlant)
			throws BusinessDomainException;

	PPlantFoundationsStruct[] getAllPlantFoundationsHistory(AuthorizationToken token, String oidPlant) throws BusinessDomainException;

	PPlantFoundationsStruct[] getEffectivePlantFoundationsHistory(AuthorizationToken token, String oidPlant, String destinationTimePoint)
			throws BusinessDomainException;

	/**
	 * Returns a single struct for one plant id at an effective and a valid time point, where the
	 * other reads return arrays.
	 */
	PPlantFoundationsStruct getObjectFromObjectId(AuthorizationToken token, String oidPlant, String effectiveTimePoint,
			String validTimePoint) throws BusinessDomainException;

	PPlantFoundationsStruct[] getPlantFoundations(AuthorizationToken token, PPlantFoundationsFilterStruct[] filter,
			SortierungStruct sortierung, String effectiveTimePoint, String validTimePoint) throws BusinessDomainException;
}
