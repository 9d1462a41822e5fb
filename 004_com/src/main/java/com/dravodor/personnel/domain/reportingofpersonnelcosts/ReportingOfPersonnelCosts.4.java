package com.dravodor.personnel.domain.reportingofpersonnelcosts;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddressStruct;
import com.dravodor.personnel.persistency.company.compfoundall.CompfoundallContainer;
import com.dravodor.personnel.persistency.company.compfoundall.ICompfoundallDao;
import com.dravodor.personnel.persistency.designationtype.costcenterall.CostcenterallContainer;
import com.dravodor.personnel.persistency.designationtype.costcenterall.ICostcenterallDao;
import com.dravodor.personnel.persistency.designationtype.valuetypegrouall.IValuetypegrouallDao;
import com.dravodor.personnel.persistency.designationtype.valuetypegrouall.ValuetypegrouallContainer;
import com.dravodor.personnel.persistency.global.healthfundall.HealthfundallContainer;
import com.dravodor.personnel.persistency.global.healthfundall.IHealthfundallDao;
import com.dravodor.personnel.persistency.global.recipientall.IRecipientallDao;
import com.dravodor.personnel.persistency.global.recipientall.RecipientallContainer;
import com.dravodor.personnel.persistency.global.stateall.IStateallDao;
import com.dravodor.personnel.persistency.global.stateall.StateallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds report lists of designations, cost centers, states, health funds and companies. Each list
 * turns the versioned rows of a DAO into validity periods. The DAOs are looked up once per class
 * from the application context and shared by all instances.
 */
public class ReportingOfPersonnelCosts {

	private static IRecipientallDao daoRecipientall = (IRecipientallDao) UtilitiesManager.getApplicationContext().getBean("recipientallDao");
	private static IValuetypegrouallDao daoValuetypegrouall = (IValuetypegrouallDao) UtilitiesManager.getApplicationContext().getBean("valuetypegrouallDao");
	private static ICostcenterallDao daoCostcenterall = (ICostcenterallDao) UtilitiesManager.getApplicationContext().getBean("costcenterallDao");
	private static IStateallDao daoStateall = (IStateallDao) UtilitiesManager.getApplicationContext().getBean("stateallDao");
	private static IHealthfundallDao daoHealthfundall = (IHealthfundallDao) UtilitiesManager.getApplicationContext().getBean("healthfundallDao");
	private static ICompfoundallDao daoCompfoundall = (ICompfoundallDao) UtilitiesManager.getApplicationContext().getBean("compfoundallDao");

	/**
	 * Merges consecutive rows with the same key and description into one entry. Rows must come
	 * sorted by key and then by valid-from, which the caller sets through the sort argument. With
	 * any other order the key change detection below splits or merges the periods wrongly.
	 */
	private List<RPCDesignationStruct> getRecipients(Order[] sort, Criterion filters)
	{
					RPCDesignation          rpcDesignation = null;
					RPCDesignation previousRPCDesignation = null;

					PersistencyDataSet                                     datas = daoRecipientall.getDataSet(sort, filters);
					List<RPCDesignationStruct>                             result = new LinkedList<RPCDesignationStruct>();
					List< RPCDesignation >                              designations = new LinkedList<RPCDesignation>();
					RecipientallContainer container;
					
					// Nimm den ersten Eintrag
					if (datas.hasNext()){
						container = (RecipientallContainer) datas.getNext();
						previousRPCDesignation = new RPCDesignation(container.objectidroot,
																	container.objecttsroot,
																	container.versionroot,
																	container.lastuseridroot,
																	container.validfrom,
																	container.validuntil,
																	container.recipientkey,
																	container.longdescription );

					}
					
					// An empty data set gives an empty list. Past this point
					// previousRPCDesignation is non-null, so the loop and the final add need no
					// null check.
					if (previousRPCDesignation == null ) return result;
					
					// Über alle selektierten Einträge
					while (datas.hasNext()){
						
						container = (RecipientallContainer) datas.getNext();
						rpcDesignation = new RPCDesignation(container.objectidroot,
															container.objecttsroot,
															container.versionroot,
															container.lastuseridroot,
															container.validfrom,
															container.validuntil,
															container.recipientkey,
															container.longdescription );
						
						// Neuer Key
						if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
							previousRPCDesignation.mValidUntil = VDate.getDateMax();
							designations.add( previousRPCDesignation );
							previousRPCDesignation = rpcDesignation;
						
						}else{ // Gleicher Key, geaenderte Beschreibung
							
							// A row with the same key and the same description adds nothing. Its
							// valid-from is dropped, and the kept entry keeps the object id,
							// version and timestamp of the first row. Example: rows for key A from
							// day 10 (desc X), day 20 (desc X) and day 30 (desc Y) give X from day
							// 10 to day 29 and Y from day 30 to the maximum date.
							if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)){
								// The previous period ends the day before the new description
								// becomes valid, so periods of one key never overlap.
								previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
								designations.add( previousRPCDesignation );
								previousRPCDesignation = rpcDesignation;
							}
						}
				      
					}
					// The last open entry is never added inside the loop, so it is closed with the
					// maximum date and added here.
					previousRPCDesignation.mValidUntil = VDate.getDateMax();
					designations.add(previousRPCDesignation);
					
					for (int i = 0; i < designations.size(); i++){
						rpcDesignation = designations.get(i);
						result.add( new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,rpcDesignation.mVersion,TimestampMapper.toIdlString(rpcDesignation.mObjectts ),rpcDesignation.mLastuserid),TypeOfRPCDesignationEnum.DTE_EMPFAENGER,rpcDesignation.mKey,new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),DateMapper.toString(rpcDesignation.mValidUntil)),rpcDesignation.mDescription));
					}

					return result;
	}

	/**
	 * Same merging as getRecipients, applied to value type groups. It needs the same key and
	 * valid-from sort order.
	 */
	private List<RPCDesignationStruct> getValueTypeGroups(Order[] sort, Criterion filters)
	{
					RPCDesignation          rpcDesignation = null;
					RPCDesignation previousRPCDesignation = null;

					PersistencyDataSet                                     datas = daoValuetypegrouall.getDataSet(sort, filters);
					List<RPCDesignationStruct>                             result = new LinkedList<RPCDesignationStruct>();
					List< RPCDesignation >                              designations = new LinkedList<RPCDesignation>();
					ValuetypegrouallContainer container;
					
					// Nimm den ersten Eintrag
					if (datas.hasNext()){
						container = (ValuetypegrouallContainer) datas.getNext();
						previousRPCDesignation = new RPCDesignation(container.objectidroot,
																	container.objecttsroot,
																	container.versionroot,
																	container.lastuseridroot,
																	container.validfrom,
																	container.validuntil,
																	container.valuetypegroupkey,
																	container.longdescription );

					}
					
					if (previousRPCDesignation == null ) return result;
					
					// Über alle selektierten Einträge
					while (datas.hasNext()){
						
						container = (ValuetypegrouallContainer) datas.getNext();
						rpcDesignation = new RPCDesignation(container.objectidroot,
															container.objecttsroot,
															container.versionroot,
															container.lastuseridroot,
															container.validfrom,
															container.validuntil,
															container.valuetypegroupkey,
															container.longdescription );
						
						// Neuer Key
						if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
							previousRPCDesignation.mValidUntil = VDate.getDateMax();
							designations.add( previousRPCDesignation );
							previousRPCDesignation = rpcDesignation;
						
						}else{ // Gleicher Key, geaenderte Beschreibung
							
							if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)){
								previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
								designations.add( previousRPCDesignation );
								previousRPCDesignation = rpcDesignation;
							}
						}
				      
					}
					previousRPCDesignation.mValidUntil = VDate.getDateMax();
					designations.add(previousRPCDesignation);
					
					for (int i = 0; i < designations.size(); i++){
						rpcDesignation = designations.get(i);
						result.add( new RPCDesignationStruct(new ObjectStruct(rpcDesignation.mObjectid,rpcDesignation.mVersion,TimestampMapper.toIdlString(rpcDesignation.mObjectts ),rpcDesignation.mLastuserid),TypeOfRPCDesignationEnum.DTE_WERTARTENGRUPPE,rpcDesignation.mKey,new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),DateMapper.toString(rpcDesignation.mValidUntil)),rpcDesignation.mDescription));
					}

					return result;
	}

	/**
	 * Same merging as getRecipients, but the key is the company oid and the cost center key joined
	 * by "?". A cost center key that is equal in two companies therefore still starts a new entry.
	 */
	private List<RPCCostCenterStruct> getCostCenters(Order[] sort, Criterion filters)
	{
					RPCDesignation          rpcDesignation = null;
					RPCDesignation previousRPCDesignation = null;

					PersistencyDataSet                                     datas = daoCostcenterall.getDataSet(sort, filters);
					List<RPCCostCenterStruct>                              result = new LinkedList<RPCCostCenterStruct>();
					List< RPCDesignation >                              designations = new LinkedList<RPCDesignation>();
					CostcenterallContainer container;
					
					// Nimm den ersten Eintrag
					if (datas.hasNext()){
						container = (CostcenterallContainer) datas.getNext();
						previousRPCDesignation = new RPCDesignation(container.objectidroot,
																	container.objecttsroot,
																	container.versionroot,
																	container.lastuseridroot,
																	container.validfrom,
																	container.validuntil,
																	container.oidpcompany + "?" +container.costcenterkey,
																	container.longdescription );

					}
					
					if (previousRPCDesignation == null ) return result;
					
					// Über alle selektierten Einträge
					while (datas.hasNext()){
						
						container = (CostcenterallContainer) datas.getNext();
						rpcDesignation = new RPCDesignation(container.objectidroot,
															container.objecttsroot,
															container.versionroot,
															container.lastuseridroot,
															container.validfrom,
															container.validuntil,
															container.oidpcompany + "?" +container.costcenterkey,
															container.longdescription );
						
						// Neuer Key
						if (!StringMapper.equal(previousRPCDesignation.mKey, rpcDesignation.mKey)) {
							previousRPCDesignation.mValidUntil = VDate.getDateMax();
							designations.add( previousRPCDesignation );
							previousRPCDesignation = rpcDesignation;
						
						}else{ // Gleicher Key, geaenderte Beschreibung
							
							if (!StringMapper.equal(previousRPCDesignation.mDescription, rpcDesignation.mDescription)){
								previousRPCDesignation.mValidUntil = DateHelper.yesterday(container.validfrom);
								designations.add( previousRPCDesignation );
								previousRPCDesignation = rpcDesignation;
							}
						}
				      
					}
					previousRPCDesignation.mValidUntil = VDate.getDateMax();
					designations.add(previousRPCDesignation);
					
					for (int i = 0; i < designations.size(); i++){
						rpcDesignation = designations.get(i);
						
						// setze voranstehenden Schlüssel als Company key, und dahinter den Costcenter key
						result.add( new RPCCostCenterStruct(new ObjectStruct(rpcDesignation.mObjectid,rpcDesignation.mVersion,TimestampMapper.toIdlString(rpcDesignation.mObjectts ),rpcDesignation.mLastuserid),
															rpcDesignation.mKey.substring(0,rpcDesignation.mKey.indexOf("?")),
															rpcDesignation.mKey.substring(rpcDesignation.mKey.indexOf("?")+1),
															new TimePeriodStruct(DateMapper.toString(rpcDesignation.mValidFrom),DateMapper.toString(rpcDesignation.mValidUntil)),
															rpcDesignation.mDescription));
					}

					return result;
	}


	/**
	 * States are passed through one row per entry, with no merging, and keep their stored
	 * valid-until.
	 */
	private List<RPCStateStruct> getStates(Order[] sort, Criterion filters)
	{
					// Hole State entsprechend der Filter
					PersistencyDataSet                               datas = daoStateall.getDataSet(sort,filters);
					List<RPCStateStruct> result = new LinkedList<RPCStateStruct>();
					StateallContainer container;

					// Über alle selektierten Einträge
					while (datas.hasNext()){
						
						container = (StateallContainer) datas.getNext();
						
						result.add( new RPCStateStruct(new ObjectStruct(container.objectidroot,container.versionroot,TimestampMapper.toIdlString(container.objecttsroot ),container.lastuseridroot),container.statekey,new TimePeriodStruct(DateMapper.toString(container.validfrom),DateMapper.toString(container.validuntil)),container.longdescription,container.statetag));
					}
					return result;
	}

	/**
	 * Groups rows by root object id and keeps one version per change of content. The validity
	 * periods are then taken from the root, which sorts the collected valid-from dates. Rows of
	 * one root must arrive next to each other. A root that turns up again later replaces the
	 * earlier map entry, and the versions collected before are lost.
	 */
	public List<RPCHealthFundStruct> getHealthFunds(Order[] sort, Criterion filters)
	{
		RPCHealthFundRoot  	 rpcHealthFundRoot = null;
		RPCHealthFundRoot previousRPChealthFundRoot = null;
		RPCHealthFundRoot         myRPChealthFundRoot = null;
		Map<String,RPCHealthFundRoot> 
	                                healthFundRoots = new HashMap<String,RPCHealthFundRoot>();
		

		RPCHealthFund  	 rpcHealthFund = null;
		RPCHealthFund previousRPChealthFund = null;

			PersistencyDataSet datas = daoHealthfundall.getDataSet(sort, filters);

			HealthfundallContainer container;

			// Über alle selektierten Krankenkassen
			while (datas.hasNext())
			{
				container = (HealthfundallContainer) datas.getNext();
				
				rpcHealthFundRoot = new RPCHealthFundRoot(container.objectidroot);
				
				// A new root resets previousRPChealthFund, so the first version of every root is
				// always kept.
				if (!rpcHealthFundRoot.equals(previousRPChealthFundRoot)){
					previousRPChealthFundRoot = rpcHealthFundRoot;
					myRPChealthFundRoot = rpcHealthFundRoot;
					healthFundRoots.put(container.objectidroot, myRPChealthFundRoot);
					previousRPChealthFund = null;
				}
				
				// Erzeuge neue Krankenkasse
				rpcHealthFund = new RPCHealthFund(	container.objectidroot,
													container.objecttsroot,
													container.versionroot,
						                            container.lastuseridroot,
													container.validfrom,
													container.validuntil,
													container.healthfundkey,
													container.longdescription,
						                            container.stdcompanyno);
				  
			    // nur bei geaendertem Inhalt uebernehmen
			    if (!rpcHealthFund.isEqualContent(previousRPChealthFund)){
			    
			    	myRPChealthFundRoot.addValidFrom(container.validfrom);
			    	myRPChealthFundRoot.addRPChealthFund(rpcHealthFund);
			    	previousRPChealthFund = rpcHealthFund;
			    }
			}
			
			List<RPCHealthFundStruct> result = new LinkedList<RPCHealthFundStruct>();
			// The order of the roots in the result follows HashMap iteration, not the sort
			// argument. Only the versions within one root are ordered, by valid-from.
			Set<String>             oidHealthFundRoots = healthFundRoots.keySet();
			Iterator<String> iterator = oidHealthFundRoots.iterator();
			while(iterator.hasNext()){
				rpcHealthFundRoot = healthFundRoots.get(iterator.next());
				rpcHealthFundRoot.sortValidFroms();
				Date[] validFroms =  rpcHealthFundRoot.getSortedValidFroms();
				// validUntils[i] belongs to validFroms[i]. Both arrays come from the same sorted
				// root.
				Date[] validUntils = rpcHealthFundRoot.getSortedValidUntils();
				for(int i=0, length=validFroms.length; i<length; i++){
					// The version is looked up by its valid-from. Each recorded date therefore
					// maps to exactly one kept version.
					rpcHealthFund = rpcHealthFundRoot.getRPChealthFund(validFroms[i]);
					result.add( new RPCHealthFundStruct(new ObjectStruct(rpcHealthFundRoot.getOidHealthFund(),
																		 rpcHealthFund.mVersion,
																		 TimestampMapper.toIdlString(rpcHealthFund.mObjectts),
																		 rpcHealthFund.mLastuserid),
														rpcHealthFund.mKey,
														new TimePeriodStruct(DateMapper.toString(validFroms[i]), 
																			 DateMapper.toString(validUntils[i])),
														rpcHealthFund.mDescription,
														rpcHealthFund.mStandardCompanyNumber));
				}
			}

				return result;
	}

	/**
	 * Same grouping as getHealthFunds for companies, with versions compared by equals over all
	 * company fields. The consolidation flag and the superordinated company are always passed as
	 * false and "".
	 */
	private List<RPCCompanyStruct> getCompanys(Order[] sort, Criterion filters)
	{
		RPCCompanyRoot  	 rpcCompanyRoot = null;
		RPCCompanyRoot previousRPCcompanyRoot = null;
		RPCCompanyRoot         myRPCcompanyRoot = null;
		Map<String,RPCCompanyRoot> 
	                                companyRoots = new HashMap<String,RPCCompanyRoot>();
		

		RPCCompany  	 rpcCompany = null;
		RPCCompany previousRPCcompany = null;

		PersistencyDataSet datas = daoCompfoundall.getDataSet(sort, filters);
		CompfoundallContainer container;
		while (datas.hasNext())
		{
			container = (CompfoundallContainer) datas.getNext();
			rpcCompanyRoot = new RPCCompanyRoot(container.objectidroot);
			
			// A new root object id starts a fresh version chain. Resetting previousRPCcompany
			// keeps the valid-until of one company from being set from another company's row.
			if (!rpcCompanyRoot.equals(previousRPCcompanyRoot)){
				previousRPCcompanyRoot = rpcCompanyRoot;
				myRPCcompanyRoot = rpcCompanyRoot;
				companyRoots.put(container.objectidroot, myRPCcompanyRoot);
				
				// Setze den Vorherigen auf null!
				previousRPCcompany = null;
			}
				
			// Erzeuge neuen Betrieb
			rpcCompany = new RPCCompany(container.objectidroot,
					 			        container.objecttsroot,
					 			        container.versionroot,
					 			        container.lastuseridroot,
			 				            container.validfrom,
										container.validuntil,
										container.pcompanykey,
										container.longdescription,
										container.oidfederalstate,
										container.oidworkingtime,
										false,"",container.differentcompnofa,container.differentcompnoco,
										container.street,
										container.postalcode,
										container.city,
										container.district,
										container.postcodepigeonhole,
										container.pigeonhole);
			// Vergleiche den neuen mit dem alten
			if (!rpcCompany.equals(previousRPCcompany)){
				
				myRPCcompanyRoot.addValidFrom(container.validfrom);
				myRPCcompanyRoot.addRPCcompany(rpcCompany);
				// When a version changes, the previous kept version ends the day before the new
				// valid-from. The output periods, however, come from getSortedValidUntils of the
				// root.
				if (previousRPCcompany != null){
					previousRPCcompany.mValidUntil = DateHelper.yesterday(container.validfrom);
				}
				previousRPCcompany = rpcCompany;
			
			}	
		}
		
		List<RPCCompanyStruct> result = new LinkedList<RPCCompanyStruct>();
		// As for health funds, the roots come out in HashMap order. Within one root the versions
		// are sorted by valid-from.
		Set<String>             oidCompanyRoots = companyRoots.keySet();
		Iterator<String> iterator = oidCompanyRoots.iterator();
		while(iterator.hasNext()){
			rpcCompanyRoot = companyRoots.get(iterator.next());
			rpcCompanyRoot.sortValidFroms();
			Date[] validFroms =  rpcCompanyRoot.getSortedValidFroms();
			Date[] validUntils = rpcCompanyRoot.getSortedValidUntils();
			for(int i=0, length=validFroms.length; i<length; i++){
				rpcCompany = rpcCompanyRoot.getRPCcompany(validFroms[i]);
				result.add( new RPCCompanyStruct(new ObjectStruct(rpcCompanyRoot.getOidCompany(),
																	 rpcCompany.mVersion,
																	 TimestampMapper.toIdlString(rpcCompany.mObjectts),
																	 rpcCompany.mLastuserid),
													rpcCompany.mKey,
													new TimePeriodStruct(DateMapper.toString(validFroms[i]), 
																		 DateMapper.toString(validUntils[i])),
													rpcCompany.mDescription,
                            						StringMapper.toString(rpcCompany.mOidFstateRegion),
                            						StringMapper.toString(rpcCompany.mOidWorkingTime),
													rpcCompany.mIsSuperordinatedForConsolidation,
                                                    StringMapper.toString(rpcCompany.mOidSuperordinatedCompanyForConsolidation),
                                                    StringMapper.toString(rpcCompany.mCompanyKeyFinancialAccounting),
                                                    StringMapper.toString(rpcCompany.mCompanyKeyCosting),
                                                    new CompanyPlantPostalAddressStruct(StringMapper.toString(rpcCompany.mStreet),StringMapper.toString(rpcCompany.mPostalCode),StringMapper.toString(rpcCompany.mCity),StringMapper.toString(rpcCompany.mDistrict),
											           								 StringMapper.toString(rpcCompany.mPigeonHole),StringMapper.toString(rpcCompany.mPostalCodeOfPigeonHole))));
			}
		}
		
		return result;
	}
	
}
