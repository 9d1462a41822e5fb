package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.branerix.igf.core.persistency.PersistencyContainer;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.holidayyear.EEHolidayYearTP;
import com.dravodor.personnel.domain.employee.holidayyear.holidaydemand.EEHolidayDemand;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundTP;
import com.dravodor.personnel.domain.global.community.Community;
import com.dravodor.personnel.domain.global.community.CommunityPersistencyManager;
import com.dravodor.personnel.domain.global.community.CommunityTP;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.global.occupation.OccupationTP;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLong;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.global.taxoffice.TaxOffice;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficePersistencyManager;
import com.dravodor.personnel.domain.global.taxoffice.TaxOfficeTP;
import com.dravodor.personnel.persistency.designationtype.smcriterionall.ISmcriterionallDao;
import com.dravodor.personnel.persistency.designationtype.smcriterionall.SmcriterionallContainer;
import com.dravodor.personnel.persistency.designationtype.smspecificityall.ISmspecificityallDao;
import com.dravodor.personnel.persistency.designationtype.smspecificityall.SmspecificityallContainer;
import com.dravodor.personnel.persistency.employee.eeholidayyearall.EeholidayyearallContainer;
import com.dravodor.personnel.persistency.employee.eeholidayyearall.IEeholidayyearallDao;
import com.dravodor.personnel.persistency.employee.partcostcentrall.IPartcostcentrallDao;
import com.dravodor.personnel.persistency.employee.partcostcentrall.PartcostcentrallContainer;
import com.dravodor.personnel.persistency.employee.partcostunitall.IPartcostunitallDao;
import com.dravodor.personnel.persistency.employee.partcostunitall.PartcostunitallContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ReportingOfPersonnelCosts {

	class TwoString {
		public String firstString;
		public String secondString;
		public TwoString(String first, String second) {
			firstString = first;
			secondString = second;
		}
	}

	/* ---------------------------------------Kostenstellenanteile */
	public List <RPCEEPartCostCenterStruct> getPartCostCenters(
		Order[] sort, Criterion filters) {

		PartcostcentrallContainer	container;
		RPCPartCostCenterRoot		rpcPartCostCenterRoot=null;
		RPCPartCostCenterRoot		myRPCpartCostCenterRoot=null;
		Map							partCostCenterRoots = new HashMap();
		RPCPartCostCenter			rpcPartCostCenter=null;

		PersistencyDataSet datas = daoPartcostcentrall.getDataSet(sort, filters);

		while (datas.hasNext()) {
			container = (PartcostcentrallContainer) datas.getNext();
			rpcPartCostCenterRoot = new RPCPartCostCenterRoot(container.oidemployee,container.oidcostcenter);
			// Only the previous row's root is compared, so rows of one employee and cost center
			// are gathered into one root only when they arrive next to each other. The sort order
			// passed in must keep them consecutive.
			if (!rpcPartCostCenterRoot.equals(myRPCpartCostCenterRoot)) {
				myRPCpartCostCenterRoot = rpcPartCostCenterRoot;
				myRPCpartCostCenterRoot = rpcPartCostCenterRoot;
				// The root is registered once, when its group starts. Later rows of the same group
				// are added to the root kept in myRPCpartCostCenterRoot.
				partCostCenterRoots.put(new TwoString(container.oidemployee,container.oidcostcenter),myRPCpartCostCenterRoot);
			}
			rpcPartCostCenter = new RPCPartCostCenter(container.validfrom,container.validuntil,container.percentage);
			// Each row's validfrom is recorded so the periods can later be emitted in date order
			// rather than in row order.
			myRPCpartCostCenterRoot.addValidFrom(container.validfrom);
			myRPCpartCostCenterRoot.addRPCpartCostCenter(rpcPartCostCenter);
		}

		List <RPCEEPartCostCenterStruct> result = new LinkedList<RPCEEPartCostCenterStruct>();
		// The roots come out in HashMap order, so the result is grouped per root but the groups
		// are not in any set order.
		Set oidPartCostCenterRoots = partCostCenterRoots.keySet();
		Iterator iterator = oidPartCostCenterRoots.iterator();
		while(iterator.hasNext()) {
			rpcPartCostCenterRoot =(RPCPartCostCenterRoot)partCostCenterRoots.get(iterator.next());
			// Sorting must come before getSortedValidFroms, which reads the ordered dates.
			rpcPartCostCenterRoot.sortValidFroms();
			Date vFroms[] = rpcPartCostCenterRoot.getSortedValidFroms();
			int len = vFroms.length;
			for(int i=0; i<len; i++) {
				// Each period is looked up again by its validfrom date, so the root keys its
				// entries by that date.
				rpcPartCostCenter = rpcPartCostCenterRoot.getRPCpartCostCenter(vFroms[i]);

				result.add(new RPCEEPartCostCenterStruct(
					rpcPartCostCenterRoot.mOidEmployee, rpcPartCostCenterRoot.mOidPartCostCenter,
					new TimePeriodStruct(DateMapper.toString(rpcPartCostCenter.mValidFrom), DateMapper.toString(rpcPartCostCenter.mValidUntil)),
					BigDecimalMapper.toString(rpcPartCostCenter.mPercentage)));
			}
		}
		return result;
	}
	/* --------------------------------------/Kostenstellenanteile */


	/* -------------------------------------Kostentr\u00e4geranteile */
	public List <RPCEEPartCostUnitStruct> getPartCostUnits(
		Order[] sort, Criterion filters) {

		PartcostunitallContainer	container;
		RPCPartCostUnitRoot			rpcPartCostUnitRoot=null;
		RPCPartCostUnitRoot			myRPCpartCostUnitRoot=null;
		Map							partCostUnitRoots = new HashMap();
		RPCPartCostUnit				rpcPartCostUnit=null;

		PersistencyDataSet datas = daoPartcostunitall.getDataSet(sort, filters);

		while (datas.hasNext()) {
			container = (PartcostunitallContainer) datas.getNext();
			rpcPartCostUnitRoot = new RPCPartCostUnitRoot(container.oidemployee,container.oidcostunit);
			// Only the previous row's root is compared, so rows of one employee and cost unit
			// share a root only when they arrive next to each other. The sort order must keep them
			// consecutive.
			if (!rpcPartCostUnitRoot.equals(myRPCpartCostUnitRoot)) {
				myRPCpartCostUnitRoot = rpcPartCostUnitRoot;
				myRPCpartCostUnitRoot = rpcPartCostUnitRoot;
				// The root is registered once, when its group starts. Later rows are added to the
				// current root.
				partCostUnitRoots.put(new TwoString(container.oidemployee,container.oidcostunit),myRPCpartCostUnitRoot);
			}
			rpcPartCostUnit = new RPCPartCostUnit(container.validfrom,container.validuntil,container.percentage);
			myRPCpartCostUnitRoot.addValidFrom(container.validfrom);
			myRPCpartCostUnitRoot.addRPCpartCostUnit(rpcPartCostUnit);
		}

		List <RPCEEPartCostUnitStruct> result = new LinkedList<RPCEEPartCostUnitStruct>();
		// The roots come out in HashMap order, so groups are not in any set order in the result.
		Set oidPartCostUnitRoots = partCostUnitRoots.keySet();
		Iterator iterator = oidPartCostUnitRoots.iterator();
		while(iterator.hasNext()) {
			rpcPartCostUnitRoot =(RPCPartCostUnitRoot)partCostUnitRoots.get(iterator.next());
			// Sorting must come before getSortedValidFroms, which reads the ordered dates.
			rpcPartCostUnitRoot.sortValidFroms();
			Date vFroms[] = rpcPartCostUnitRoot.getSortedValidFroms();
			int len = vFroms.length;
			for(int i=0; i<len; i++) {
				rpcPartCostUnit = rpcPartCostUnitRoot.getRPCpartCostUnit(vFroms[i]);

				result.add(new RPCEEPartCostUnitStruct(
					rpcPartCostUnitRoot.mOidEmployee, rpcPartCostUnitRoot.mOidPartCostUnit,
					new TimePeriodStruct(DateMapper.toString(rpcPartCostUnit.mValidFrom), DateMapper.toString(rpcPartCostUnit.mValidUntil)),
					BigDecimalMapper.toString(rpcPartCostUnit.mPercentage)));
			}
		}
		return result;
	}
	/* ------------------------------------/Kostentr\u00e4geranteile */


	/*--------------------------------------------------Wertstellen */
	private List<RPCEEValuePositionStruct> getValuePositions(
		Order[] sort, Criterion filters) {

		ValuepositionContainer			container;

		PersistencyDataSet datas = daoValueposition.getDataSet(sort, filters);
		List<RPCEEValuePositionStruct> result = new LinkedList<RPCEEValuePositionStruct>();

		// Each row maps one to one onto a struct, in the order the data set returns them.
		while (datas.hasNext()) {
			container = (ValuepositionContainer) datas.getNext();
			result.add(new RPCEEValuePositionStruct(
				container.oidemployee,container.oidvaluetype,new TimePeriodStruct(DateMapper.toString(container.validfrom), DateMapper.toString(container.validuntil)),
				BigDecimalMapper.toString(container.factor1),BigDecimalMapper.toString(container.factor2),
				BigDecimalMapper.toString(container.results),
				StringMapper.toString(container.oidcostcenter),StringMapper.toString(container.oidcostunit),
				BigDecimalMapper.toString(container.percentage),BigDecimalMapper.toString(container.performfactor)));
		}
		return result;
	}
	/*-------------------------------------------------/Wertstellen */

	/*--------------------------------------------------Feiertage */
	/**
	 * Retrieves the holiday demands and their remainings for each employee holiday year.
	 * @param sort array of Order objects
	 * @param filters object of PersistencyCriterion classes added by logical instances
	 * @return List of RPCEEHolidayStruct objects
	 */
	public List <RPCEEHolidayStruct> getHolidays(
		Order[] sort, Criterion filters) throws BusinessDomainException {

		PersistencyDataSet datas = daoEeholidayyearall.getDataSet(sort, filters);
		List <RPCEEHolidayStruct> result = new LinkedList<RPCEEHolidayStruct>();

		while(datas.hasNext()) {
			EeholidayyearallContainer eeHolidayYearContainer = (EeholidayyearallContainer)datas.getNext();
			// The persistent holiday year is loaded by object id so its demands and period bounds
			// can be used. One struct is emitted per demand, not per year, and a year without
			// demands yields no entry.
			EEHolidayYearTP eeHolidayYearTP = EEHolidayYearTP.getEEHolidayYearTP(eeHolidayYearContainer.getObjectid());
			EEHolidayDemand[] eeHolidayDemands = eeHolidayYearTP.getEEHolidayDemands();

			int i, n=eeHolidayDemands.length;
			EEHolidayDemand eeHolidayDemand;
			for(i=0;i<n;++i) {
				eeHolidayDemand = eeHolidayDemands[i];
				// The demand is loaded before its remainings are filled, because fillRemainings
				// and the getters below read its state.
				eeHolidayDemand.requireLoaded();
				// Remainings are computed for the holiday year's own validfrom to validuntil
				// period.
				eeHolidayDemand.fillRemainings(eeHolidayYearTP.getValidFrom(),eeHolidayYearTP.getValidUntil());

				result.add(new RPCEEHolidayStruct(
					eeHolidayYearContainer.oidemployee,eeHolidayYearContainer.foryear,
					new TimePeriodStruct(DateMapper.toString(eeHolidayYearContainer.validfrom),DateMapper.toString(eeHolidayYearContainer.validuntil)),
					DateMapper.toString(eeHolidayYearContainer.expiryat),
					StringMapper.toString(eeHolidayDemand.getAbsentTime().getObjectid()),
					BigDecimalMapper.toString(eeHolidayDemand.getDemandCurrentYear()),
					BigDecimalMapper.toString(eeHolidayDemand.getDemandPreviousYear()),
					BigDecimalMapper.toString(eeHolidayDemand.getRemainingCurrentYear()),
					BigDecimalMapper.toString(eeHolidayDemand.getRemainingPreviousYear())));
			}
		}
		return result;
	}
	/*-------------------------------------------------Feiertage */



	/* Looks up the public validfrom/validuntil fields by reflection; falls back to the last container. */
	private <T extends PersistencyContainer> T findTimePeriod(T[] objects, Date timePoint) {
		// The component type of the array, not of each element, decides which public validfrom and
		// validuntil fields are read, so every element must be of a class that declares both as
		// public Date fields.
		Field validfrom, validuntil;
		Class<?> clss = objects.getClass().getComponentType();
		try {
			validfrom = clss.getField("validfrom");
			validuntil = clss.getField("validuntil");

			// Returns the first container, in array order, that passes both date checks against
			// timePoint. The array order therefore decides which period wins when several pass.
			for (int i = 0; i < objects.length; ++i) {
				T object = objects[i];
				if (DateHelper.afterOrEqual((Date) validfrom.get(object), timePoint) && DateHelper.beforeOrEqual((Date) validuntil.get(object), timePoint))
					return object;
			}
		} catch (NoSuchFieldException e) {
			// A missing or inaccessible field is rethrown unchecked, so callers never see the
			// reflection exceptions.
			throw new IllegalArgumentException(e);
		} catch (IllegalAccessException e) {
			throw new IllegalArgumentException(e);
		}
		// When no container passes, the last one is returned. The array must not be empty, or this
		// index throws.
		return objects[objects.length - 1];
	}


	private AccidentInsuranceFundTP getAccidentInsuranceFund(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Loaded objects are kept in the cache for the life of this instance, so repeated ids
			// are loaded only once. A null load result is stored but reads back as a miss, so it
			// is loaded again on the next call.
			AccidentInsuranceFund aif = mAccidentInsuranceFundCache.get(objectid);
			if (aif == null) {
				aif = com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund.getAccidentInsuranceFund(objectid);
				mAccidentInsuranceFundCache.put(objectid, aif);
			}
			// An unknown id gives null, not an exception.
			if (aif == null) return null;
			return aif.getAccidentInsuranceFundTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}

	private CommunityTP getCommunity(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Same caching rule as the accident insurance fund lookup. A null from the load is
			// looked up again on each call.
			Community aif = mCommunityCache.get(objectid);
			if (aif == null) {
				aif = CommunityPersistencyManager.getCommunity(objectid);
				mCommunityCache.put(objectid, aif);
			}
			if (aif == null) return null;
			return aif.getCommunityTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}

	private TaxOfficeTP getTaxOffice(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Same caching rule. A null from the load is looked up again on each call.
			TaxOffice aif = mTaxOfficeCache.get(objectid);
			if (aif == null) {
				aif = TaxOfficePersistencyManager.getTaxOffice(objectid);
				mTaxOfficeCache.put(objectid, aif);
			}
			if (aif == null) return null;
			return aif.getTaxOfficeTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}

	private OccupationTP getOccupation(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Same caching rule. A null from the load is looked up again on each call.
			Occupation aif = mOccupationCache.get(objectid);
			if (aif == null) {
				aif = com.dravodor.personnel.domain.global.occupation.Occupation.getOccupation(objectid);
				mOccupationCache.put(objectid, aif);
			}
			if (aif == null) return null;
			return aif.getOccupationTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}

	private OccupationLongTP getOccupationLong(String objectid, Date effectiveTimePoint, Date validTimePoint) {
		try {
			// Same caching rule. A null from the load is looked up again on each call.
			OccupationLong aif = mOccupationLongCache.get(objectid);
			if (aif == null) {
				aif = com.dravodor.personnel.domain.global.occupationlong.OccupationLong.getOccupationLong(objectid);
				mOccupationLongCache.put(objectid, aif);
			}
			if (aif == null) return null;
			return aif.getOccupationLongTP(effectiveTimePoint, validTimePoint);
		} catch (Exception e) {
			ExceptionMapper.printException(e);
			return null;
		}
	}


	/**
	 * Caches of global reference objects, keyed by object id, to reduce the number of instances loaded.
	 */
	Map<String, AccidentInsuranceFund> mAccidentInsuranceFundCache = new HashMap<String, AccidentInsuranceFund>();
	/**
	 * Plain HashMaps, so one instance must not be shared across threads without outside locking.
	 */
	Map<String, Community> mCommunityCache = new HashMap<String, Community>();
	Map<String, TaxOffice> mTaxOfficeCache = new HashMap<String, TaxOffice>();
	Map<String, Occupation> mOccupationCache = new HashMap<String, Occupation>();
	Map<String, OccupationLong> mOccupationLongCache = new HashMap<String, OccupationLong>();

    public String[] getRPCEmployeeInCalculation(String oidPcompany, Date effectiveTimePoint) {
        List<String> oidEmployees = new LinkedList<String>();
        Employee[] employees = getIEmployeePM().getAllEEPCompany(oidPcompany);
        for (Employee employee : employees) {
            // An employee counts only if effectiveTimePoint lies after the journalized-until date
            // and the valuation check passes. Both conditions are also used in
            // isEmployeeInCalculation and must stay the same there.
            if (DateHelper.after(effectiveTimePoint, employee.getJournalizedUntil()) && isValuated(employee)) {
                oidEmployees.add(employee.getObjectid());
            }
        }
        // Returns an empty array, never null, when no employee qualifies.
        return oidEmployees.toArray(new String[oidEmployees.size()]);
    }

    public boolean isEmployeeInCalculation(String oidEmployee, Date effectiveTimePoint) {
        Employee employee = getIEmployeePM().getEmployee(oidEmployee);

        // Uses the same two conditions as getRPCEmployeeInCalculation.
        if (DateHelper.after(effectiveTimePoint, employee.getJournalizedUntil()) && isValuated(employee)) return true;
        return false;
    }


    private boolean isValuated(Employee employee) {
        // True when the employee is not in the valuation state at all, or is currently in
        // valuation, or has a calculation scheduled.
        return !employee.getStateOfValuation() || employee.getInValuation() || employee.isCalculationScheduled();
    }


    private IEmployeePersistencyManager getIEmployeePM() {
        // The manager is looked up from the bean context on every call, not held in a field.
        return (IEmployeePersistencyManager)UtilitiesManager.getBean("employeePersistencyManager",IEmployeePersistencyManager.class);
    }


	/* ----------------------------------------SM-Spezifit\u00e4ten */
	public RPCSpecificityStruct[] getRPCSmspecificitys(Criterion filters) {
		try {
			List<RPCSpecificityStruct> rpcSmspecificitys = new LinkedList<RPCSpecificityStruct>();
			// The sort groups the rows per root object and then orders each root's versions by
			// validfrom.
			rpcSmspecificitys = getSmspecificitys(
				new Order[] {Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
			return rpcSmspecificitys.toArray(new RPCSpecificityStruct[rpcSmspecificitys.size()]);
		} catch (Exception ex) {
			// Every failure reaches the caller as an application exception.
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

	public List<RPCSpecificityStruct> getSmspecificitys(Order[] sort, Criterion filters) {
		SmspecificityallContainer container;

		PersistencyDataSet datas = daoSmspecificityall.getDataSet(sort, filters);
		List<RPCSpecificityStruct> result = new LinkedList<RPCSpecificityStruct>();

		while (datas.hasNext()) {
			container = (SmspecificityallContainer) datas.getNext();

			result.add(new RPCSpecificityStruct(
				new ObjectStruct(	container.objectidroot,container.versionroot
					,TimestampMapper.toIdlString(container.objecttsroot),container.lastuseridroot),
				StringMapper.toString(container.oidcategory),StringMapper.toString(container.smspecificitykey),
				new TimePeriodStruct(DateMapper.toString(container.validfrom),DateMapper.toString(container.validuntil)),
				StringMapper.toString(container.longdescription),BigDecimalMapper.toString(container.qualityrating)));

		}
		return result;
	}
	/* --------------------------------------- SM-Spezifit\u00e4ten */


	/* ---------------------------------------SM-Eignungskriterien */
	public RPCCriterienStruct[] getRPCSmcriterions(Criterion filters) {
		try {
			List<RPCCriterienStruct> rpcSmcriterions = new LinkedList<RPCCriterienStruct>();
			// The sort groups the rows per root object and then orders each root's versions by
			// validfrom.
			rpcSmcriterions = getSmcriterions(
				new Order[] {Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
			return rpcSmcriterions.toArray(new RPCCriterienStruct[rpcSmcriterions.size()]);
		} catch (Exception ex) {
			// Every failure reaches the caller as an application exception.
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}

	public List<RPCCriterienStruct> getSmcriterions(Order[] sort, Criterion filters) {
		SmcriterionallContainer container;

		PersistencyDataSet datas = daoSmcriterionall.getDataSet(sort, filters);
		List<RPCCriterienStruct> result = new LinkedList<RPCCriterienStruct>();

		while (datas.hasNext()) {
			container = (SmcriterionallContainer) datas.getNext();
			result.add(new RPCCriterienStruct(
				new ObjectStruct(	container.objectidroot,container.versionroot
					,TimestampMapper.toIdlString(container.objecttsroot),container.lastuseridroot),
				StringMapper.toString(container.oidcategory),StringMapper.toString(container.smcriterionkey),
				new TimePeriodStruct(DateMapper.toString(container.validfrom),DateMapper.toString(container.validuntil)),
				StringMapper.toString(container.longdescription)));

		}
		return result;
	}
	/* ---------------------------------------/SM-Eignungskriterien */

	public RPCEEDisabilityStruct[] getRPCEEDisabilitys(Criterion filters) {
		try {
			List<RPCEEDisabilityStruct> rpcDisabilitys = new LinkedList<RPCEEDisabilityStruct>();
			rpcDisabilitys = getDisabilitys(
				new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters);
			return rpcDisabilitys.toArray(new RPCEEDisabilityStruct[rpcDisabilitys.size()]);
		} catch (Exception ex) {
			// Every failure reaches the caller as an application exception.
			throw ExceptionMapper.makeApplicationException(ex);
		}
	}


	/**
	 * The DAOs are resolved once, when the class is initialised, so the application context must
	 * already be available at that point.
	 */
	private static IPartcostcentrallDao daoPartcostcentrall = (IPartcostcentrallDao) UtilitiesManager.getApplicationContext().getBean("partcostcentrallDao");
	private static IPartcostunitallDao daoPartcostunitall = (IPartcostunitallDao) UtilitiesManager.getApplicationContext().getBean("partcostunitallDao");
	private static IValuepositionDao daoValueposition = (IValuepositionDao) UtilitiesManager.getApplicationContext().getBean("valuepositionDao");
	private static IEeholidayyearallDao daoEeholidayyearall = (IEeholidayyearallDao) UtilitiesManager.getApplicationContext().getBean("eeholidayyearallDao");
	private static ISmspecificityallDao daoSmspecificityall = (ISmspecificityallDao) UtilitiesManager.getApplicationContext().getBean("smspecificityallDao");
	private static ISmcriterionallDao daoSmcriterionall = (ISmcriterionallDao) UtilitiesManager.getApplicationContext().getBean("smcriterionallDao");

}
