/*
 * Reads and changes the time-sliced foundation data of plants, where each plant belongs to a head
 * company. Each public method wraps its work between beginUpdateService or beginQueryService and
 * an endService in a finally block, and checks a read or update right against a head company
 * object id. Write methods map the incoming struct onto a Plant and a new PlantFoundations entry
 * and record that entry in the plant's history. Some may then create DEUV triggers and valuate
 * affected employees before flushing, and they return the plant's active foundation mapped back to
 * struct form. Query methods load a plant, or filter by head company, and map the persistence
 * results to structs.
 */
package com.dravodor.personnel.servantimpl.plant.foundations;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.idl.SortierungStructMapper;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.AbstractApplicationService;
import com.dravodor.base.service.LazyExecutorHolder;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.deuv.deuvtrigger.DEUVTrigger;
import com.dravodor.personnel.domain.deuv.deuvtrigger.TypeOfDeuvTriggerEnum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.foundations.PPlantFoundationsFilterStruct;
import com.dravodor.personnel.domain.plant.foundations.PPlantFoundationsStruct;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundationsPersistencyManager;
import com.dravodor.personnel.domain.plant.foundations.mapper.PPlantFoundationsMapper;
import com.dravodor.personnel.framework.IValuationManager;
import com.dravodor.personnel.framework.access.PersonnelRightList;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.SortierungStruct;

/**
 * Stateless service: nothing is kept in fields, and beans are fetched from UtilitiesManager by
 * name inside each call.
 */
public class PlantFoundationsServantImpl extends AbstractApplicationService
		implements PlantFoundationsServantService
{

	/**
	 * Creates or reuses a plant and then records a first foundations entry from the struct. The
	 * plant key and DSBD event date are set here only when a new plant is created. For an existing
	 * plant those fields are left as stored, and only the foundations are filled.
	 */
	@Override
	public PPlantFoundationsStruct createPlant(
			AuthorizationToken token,
			PPlantFoundationsStruct struct
			)
			throws BusinessDomainException
	{
		try
		{
			// The update right is checked against the head company named in the request, before
			// the update service begins.
			token.checkAccess(
					PersonnelRightList.getUpdatePlantFoundationsRight(),
					struct.root.oidHeadCompany);
			
			beginUpdateService();
			
			PCompany pc = PCompanyPersistencyManager
					.getPCompany(struct.root.oidHeadCompany);

			Plant p = null;
			
			// An empty object id in the struct's root selects creating a new plant under the head
			// company loaded above. Any other value loads the existing plant with that id.
			if ( StringMapper.isNullString(struct.root.oidTs.objectid ) )
			{
				p = UtilitiesManager.getBean(
						"plantPersistencyManager",
						IPlantPersistencyManager.class).createPlant(pc);
				
				p.setPlantKey(struct.root.plantKey);
				
				p.setDateOfEventDsbd( DateMapper.toDate(struct.root.dateOfEventDsbd ) );
			}
			else
			{
				p = UtilitiesManager.getBean(
						"plantPersistencyManager",
						IPlantPersistencyManager.class
						).getPlant(struct.root.oidTs.objectid);
				
				// A second check runs against the stored plant's own head company, so a caller
				// cannot reach another company's plant by naming a company they do hold rights
				// for.
				token.checkAccess(
						PersonnelRightList.getUpdatePlantFoundationsRight(),
						p.getHeadCompany().getObjectid());
			}
			
			PlantFoundations pf =  new PlantFoundations(
					p
					);
			
			PPlantFoundationsMapper.fillPlantFoundations(
					p, pf, struct
					);
			
			// The new entry is added with the flag true before the active foundation is read for
			// the return value.
			p.addPlantFoundationsHistory(pf, true);
			
			getContext().flush();
			
			return PPlantFoundationsMapper.toIdl(p.getActivePlantFoundation() );
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Adds a further foundations entry to an existing plant and then runs the follow-up work that
	 * the entry's flags call for. The two access checks mirror the existing-plant branch of
	 * createPlant.
	 */
	@Override
	public PPlantFoundationsStruct addPlantFoundations(
			AuthorizationToken token,
			PPlantFoundationsStruct struct, boolean removeNew,
			LazyExecutorHolder lazyExecutor
			)
			throws BusinessDomainException
	{
		try
		{

			token.checkAccess(
					PersonnelRightList.getUpdatePlantFoundationsRight(),
					struct.root.oidHeadCompany);

			beginUpdateService();

			Plant p = UtilitiesManager
					.getBean(
							"plantPersistencyManager",
							IPlantPersistencyManager.class)
					.getPlant(struct.root.oidTs.objectid);
			
			token.checkAccess(
					PersonnelRightList.getUpdatePlantFoundationsRight(),
					p.getHeadCompany().getObjectid());
			
			p.makeSaveable();
			
			// Fill Plant
			p.setDateOfEventDsbd(DateMapper.toDate(struct.root.dateOfEventDsbd));
	
			PlantFoundations pf = new PlantFoundations(
					p
					);
			
			PPlantFoundationsMapper.fillPlantFoundations(
					p, pf, struct
					);
			
			// The previous entry named by the struct's history object id is compared with the new
			// one. This happens before getValuateNeeded and getDEUVTriggerNeededDependent are read
			// below.
			PlantFoundations pfOld = PlantFoundations.getPlantFoundations(
					struct.history.oidTs.objectid
					);
			
			pf.compareToOld(pfOld);
			
			p.addPlantFoundationsHistory(pf, true);
			
			// Valuate affected Persons
			Employee[] empls = new Employee[0];
			
			// Employees are looked up only when at least one flag is set. Otherwise the empty
			// array sends control straight to the final flush.
			if ( pf.getValuateNeeded()
					|| pf.getDEUVTriggerNeededDependent() )
			{
				empls = getIEmployeePM().getAllEEPlant(
						p.getObjectid(),
						pf.getEffectiveFrom(),
						pf.getValidFrom()
						);
			}
			
			if ( empls.length > 0 )
			{
				if ( pf.getDEUVTriggerNeededDependent() )
				{
					// One DEUV trigger of type BST_GRUNDLAGEN is created per affected employee.
					// Its effective range starts at DateHelper.tomorrow of that employee's
					// journalized-until date and ends at the new entry's effective-until. It also
					// carries the entry's valid-from and valid-until.
					for ( int i = 0; i < empls.length; i++ )
					{
						new DEUVTrigger().init(
								empls[i],
								DateHelper.tomorrow(empls[i].getJournalizedUntil()),
								pf.getEffectiveUntil(),
								pf.getValidFrom(),
								pf.getValidUntil(),
								TypeOfDeuvTriggerEnum.BST_GRUNDLAGEN
								);
					}
				}
				
				// When valuation is needed, the employees, the valid-from date and the entry's
				// class name are handed to the valuation manager with the lazy executor. This
				// branch does not call flush, unlike the other two paths.
				if ( pf.getValuateNeeded() )
				{
					IValuationManager vm =  UtilitiesManager.getBean(
							"valuationManager",
							IValuationManager.class
							);
					
					vm.valuate(
							token,
							empls,
							pf.getValidFrom(),
							pf.getClass().getName(),
							lazyExecutor
							);
				}
				else
				{
					getContext().flush();
				}
			}
			else
			{
				getContext().flush();
			}
			
			return PPlantFoundationsMapper.toIdl(p.getActivePlantFoundation() );
		}
		finally
		{
			endService();
		}
	}

	/**
	 * Replaces an existing foundations entry rather than adding one. The PlantFoundations is built
	 * with the object id and version taken from the struct's history, so it stands for that stored
	 * entry. Follow-up triggers and valuation work the same way as in addPlantFoundations.
	 */
	@Override
	public PPlantFoundationsStruct setPlantFoundations(
			AuthorizationToken token,
			PPlantFoundationsStruct struct, boolean removeNew,
			LazyExecutorHolder lazyExecutor
			)
			throws BusinessDomainException
	{
		try
		{
			token.checkAccess(
					PersonnelRightList.getUpdatePlantFoundationsRight(),
					struct.root.oidHeadCompany);

			beginUpdateService();
			
			Plant p = UtilitiesManager
					.getBean(
							"plantPersistencyManager",
							IPlantPersistencyManager.class)
					.getPlant(struct.root.oidTs.objectid);
			
			token.checkAccess(
					PersonnelRightList.getUpdatePlantFoundationsRight(),
					p.getHeadCompany().getObjectid());
			
			p.makeSaveable();
			
			// Fill Plant
			p.setDateOfEventDsbd(DateMapper.toDate(struct.root.dateOfEventDsbd));
			
			PlantFoundations pf = new PlantFoundations(
					struct.history.oidTs.objectid,
					struct.history.oidTs.version,
					p
					);
			
			PPlantFoundationsMapper.fillPlantFoundations(
					p, pf, struct
					);
			
			PlantFoundations pfOld = PlantFoundations.getPlantFoundations(
					struct.history.oidTs.objectid
					);
			
			pf.compareToOld(pfOld);
			
			// The entry is written back with the flag false, at the effective-from date of the
			// struct's history time period.
			p.
				setPlantFoundationsHistory(
						pf,
						false,
						DateMapper.toDate(struct.history.timePeriod.effectiveFrom)
						);
			
			// Valuate affected Persons
			Employee[] empls = new Employee[0];
			
			if ( pf.getValuateNeeded()
					|| pf.getDEUVTriggerNeededDependent() )
			{
				empls = getIEmployeePM().getAllEEPlant(
						p.getObjectid(),
						pf.getEffectiveFrom(),
						pf.getValidFrom()
						);
			}
			
			if ( empls.length > 0 )
			{
				if ( pf.getDEUVTriggerNeededDependent() )
				{
					for ( int i = 0; i < empls.length; i++ )
					{
						new DEUVTrigger().init(
								empls[i],
								DateHelper.tomorrow(empls[i].getJournalizedUntil()),
								pf.getEffectiveUntil(),
								pf.getValidFrom(),
								pf.getValidUntil(),
								TypeOfDeuvTriggerEnum.BST_GRUNDLAGEN
								);
					}
				}
				
				if ( pf.getValuateNeeded() )
				{
					IValuationManager vm =  UtilitiesManager.getBean(
							"valuationManager",
							IValuationManager.class
							);
					
					vm.valuate(
							token,
							empls,
							pf.getValidFrom(),
							pf.getClass().getName(),
							lazyExecutor
							);
				}
				else
				{
					getContext().flush();
				}
			}
			else
			{
				getContext().flush();
			}

			return PPlantFoundationsMapper
					.toIdl(p.getActivePlantFoundation() );
		}
		finally
		{
			endService();
		}
	}

	/**
	 * Deletes a plant given by object id and version. The plant object is obtained through the
	 * two-argument createPlant. Access is checked against its head company only after the update
	 * service has begun, and then the plant is destroyed and the context flushed.
	 */
	@Override
	public void deletePlant(
			AuthorizationToken token,
			String oidPlant,
			int versionPlant
			)
			throws BusinessDomainException
	{
		try
		{
			beginUpdateService();
			
			Plant plant = UtilitiesManager.getBean(
					"plantPersistencyManager",
					IPlantPersistencyManager.class).createPlant(oidPlant,
					versionPlant);
			
			token.checkAccess(
					PersonnelRightList.
						getUpdatePlantFoundationsRight(),
					plant.getHeadCompany().getObjectid()
					);
			
			plant.destroy();

			getContext().flush();
		}
		finally
		{
			endService();
		}
	}

	/**
	 * Returns the active foundations of plants that match the filters, sorted by the mapped sort
	 * struct.
	 */
	@Override
	public PPlantFoundationsStruct[] getActivePlantFoundations(
			AuthorizationToken token,
			PPlantFoundationsFilterStruct[] filter,
			SortierungStruct sortierung
			)
			throws BusinessDomainException
	{
		try
		{
			// Only the head company of the first filter is checked. An empty filter array throws
			// ArrayIndexOutOfBoundsException here, before any service is begun.
			token.checkAccess(
					PersonnelRightList.getReadPlantFoundationsRight(),
					filter[0].oidHeadCompany
					);

			beginQueryService();
			
			return PPlantFoundationsMapper.toIdl(
					PlantFoundationsPersistencyManager.getActivePlantFoundations(
							filter,
							SortierungStructMapper.map(sortierung)
							)
					);
		}
		finally
		{
			endService();
		}
	}

	/**
	 * Loads the plant, checks the read right against its head company and returns its active
	 * effective foundations history.
	 */
	@Override
	public PPlantFoundationsStruct[] getActiveEffectivePlantFoundationsHistory(
			AuthorizationToken token,
			String oidPlant
			)
			throws BusinessDomainException
	{
		try
		{
			beginQueryService();

			Plant plant = UtilitiesManager.getBean(
					"plantPersistencyManager",
					IPlantPersistencyManager.class)
					.getPlant(oidPlant);
			
			token.checkAccess(
					PersonnelRightList.
						getReadPlantFoundationsRight(),
					plant.getHeadCompany().getObjectid()
					);

			return PPlantFoundationsMapper.toIdl(
					plant.getActiveEffectivePlantFoundationsHistory()
					);
		}
		finally
		{
			endService();
		}
	}

	/**
	 * Same lookup and check as the previous method, but returns the plant's full foundations
	 * history.
	 */
	@Override
	public PPlantFoundationsStruct[] getAllPlantFoundationsHistory(
			AuthorizationToken token,
			String oidPlant
			)
			throws BusinessDomainException
	{
		try
		{
			beginQueryService();

			Plant plant = UtilitiesManager.getBean(
					"plantPersistencyManager",
					IPlantPersistencyManager.class)
					.getPlant(oidPlant);
			
			token.checkAccess(
					PersonnelRightList.
						getReadPlantFoundationsRight(),
					plant.getHeadCompany().getObjectid()
					);

			return PPlantFoundationsMapper.toIdl(
					plant.getPPlantFoundationsHistory()
					);
		}
		finally
		{
			endService();
		}
	}

	/**
	 * Returns the plant's foundations history as effective at the given time point, which arrives
	 * as a string and is converted by DateMapper.
	 */
	@Override
	public PPlantFoundationsStruct[] getEffectivePlantFoundationsHistory(
			AuthorizationToken token,
			String oidPlant,
			String destinationTimePoint
			)
			throws BusinessDomainException
	{
		try
		{
			beginQueryService();

			Plant plant = UtilitiesManager.getBean(
					"plantPersistencyManager",
					IPlantPersistencyManager.class)
					.getPlant(oidPlant);
			
			token.checkAccess(
					PersonnelRightList.
						getReadPlantFoundationsRight(),
					plant.getHeadCompany().getObjectid()
					);

			return PPlantFoundationsMapper.toIdl(
					plant.getEffectivePlantFoundationsHistory(
						DateMapper.toDate(destinationTimePoint)
						)
					);
		}
		finally
		{
			endService();
		}
	}

	/**
	 * Returns the single foundations entry of the plant that applies at the given effective and
	 * valid time points, both converted from strings.
	 */
	@Override
	public PPlantFoundationsStruct getObjectFromObjectId(
			AuthorizationToken token,
			String oidPlant,
			String effectiveTimePoint,
			String validTimePoint
			)
			throws BusinessDomainException
	{
		try
		{
			beginQueryService();

			Plant plant = UtilitiesManager.getBean(
					"plantPersistencyManager",
					IPlantPersistencyManager.class)
					.getPlant(oidPlant);
			
			token.checkAccess(
					PersonnelRightList.
						getReadPlantFoundationsRight(),
					plant.getHeadCompany().getObjectid()
					);

			return PPlantFoundationsMapper.toIdl(
					plant.getObjectFromObjectId(
							DateMapper.toDate(effectiveTimePoint),
							DateMapper.toDate(validTimePoint)
							)
					);
		}
		finally
		{
			endService();
		}
	}

	/**
	 * Filtered query like getActivePlantFoundations, restricted to the given effective and valid
	 * time points. The read right is again checked only against the first filter's head company,
	 * so an empty array fails before the query begins.
	 */
	@Override
	public PPlantFoundationsStruct[] getPlantFoundations(
			AuthorizationToken token,
			PPlantFoundationsFilterStruct[] filter,
			SortierungStruct sortierung,
			String effectiveTimePoint,
			String validTimePoint
			)
			throws BusinessDomainException
	{
		try
		{
			token.checkAccess(
					PersonnelRightList.getReadPlantFoundationsRight(),
					filter[0].oidHeadCompany
					);

			beginQueryService();
			
			return PPlantFoundationsMapper.toIdl(
					PlantFoundationsPersistencyManager.getPlantFoundations(
							filter,
							SortierungStructMapper.map(sortierung),
							DateMapper.toDate(effectiveTimePoint),
							DateMapper.toDate(validTimePoint)
							)
					);
		}
		finally
		{
			endService();
		}
	}
	
	/**
	 * Fetches the employee persistency manager bean by name on each call. It is used only when
	 * affected employees must be listed.
	 */
	private IEmployeePersistencyManager getIEmployeePM()
	{
		return UtilitiesManager.getBean(
				"employeePersistencyManager",
				IEmployeePersistencyManager.class
				);
	}

}
