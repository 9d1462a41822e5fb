package com.dravodor.personnel.domain.reportingofpersonnelcosts;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.materialexpenses.car.EEMaterialExpensesCar;
import com.dravodor.personnel.domain.employee.materialexpenses.mapper.MEOwnerEnumMapper;
import com.dravodor.personnel.domain.employee.pensionscheme.mapper.ContractTypeEnumMapper;
import com.dravodor.personnel.domain.employee.pensionscheme.mapper.ImplementationWayEnumMapper;
import com.dravodor.personnel.domain.employee.relative.mapper.DegreeRelationShipEnumMapper;
import com.dravodor.personnel.domain.employee.relative.mapper.FlagCalculationEnumMapper;
import com.dravodor.personnel.persistency.employee.eematerialexpall.EematerialexpallContainer;
import com.dravodor.personnel.persistency.employee.eematerialexpall.IEematerialexpallDao;
import com.dravodor.personnel.persistency.employee.eepensschemeall.EepensschemeallContainer;
import com.dravodor.personnel.persistency.employee.eepensschemeall.IEepensschemeallDao;
import com.dravodor.personnel.persistency.employee.eerelativeall.EerelativeallContainer;
import com.dravodor.personnel.persistency.employee.eerelativeall.IEerelativeallDao;
import com.dravodor.personnel.persistency.plant.plantplaceall.IPlantplaceallDao;
import com.dravodor.personnel.persistency.plant.plantplaceall.PlantplaceallContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.mapper.TimestampMapper;
import com.dravodor.serverbase.query.ObjectStruct;
import com.dravodor.serverbase.query.TimePeriodStruct;
import java.util.LinkedList;
import java.util.List;

/**
 * Read-only report queries over employee material expenses, relatives, pension schemes and plant
 * places, each turning DAO rows into transfer structs for the caller.
 */
public class ReportingOfPersonnelCosts {

  /**
   * The DAOs are static and fetched from the application context when the class loads, so that
   * context must be available before this class is first used.
   */
  private static IEematerialexpallDao daoEematerialexpall = (IEematerialexpallDao)
    UtilitiesManager.getApplicationContext().getBean("eematerialexpallDao");
  private static IEerelativeallDao daoEerelativeall = (IEerelativeallDao)
    UtilitiesManager.getApplicationContext().getBean("eerelativeallDao");
  private static IPlantplaceallDao daoPlantplaceall = (IPlantplaceallDao)
    UtilitiesManager.getApplicationContext().getBean("plantplaceallDao");
  private static IEepensschemeallDao daoEepensschemeall = (IEepensschemeallDao)
    UtilitiesManager.getApplicationContext().getBean("eepensschemeallDao");
  /**
   * Builds one struct per material expense row in the order given by sort and filters; an empty
   * data set yields an empty list, never null.
   */
  public List<RPCEEMaterialExpensesStruct> getrpcEEMaterialExpenses(Order[] sort, Criterion filters)
    throws BusinessDomainException {
    	
	  PersistencyDataSet datas = daoEematerialexpall.getDataSet(sort, filters);
	  List<RPCEEMaterialExpensesStruct> result = new LinkedList<RPCEEMaterialExpensesStruct>();
	
	  while (datas.hasNext()) {
		  EematerialexpallContainer container = (EematerialexpallContainer)datas.getNext();
	      // Each row triggers its own lookup by object id, so one extra fetch per material
	      // expense; the car part may be null, and every car-derived field below then falls back
	      // to "" or false.
	      EEMaterialExpensesCar car = EEMaterialExpensesTP.getEEMaterialExpensesTP(container.getObjectid()).getCar();
	      result.add(new RPCEEMaterialExpensesStruct(container.objectidroot,
	    		container.oidemployee,
	    		StringMapper.toString(container.oidmaterialexpen),
	    		new TimePeriodStruct(DateMapper.toString(container.validfrom),
	    				DateMapper.toString(container.validuntil)),
	    		StringMapper.toString(container.identnumber),
	    		StringMapper.toString(container.serialnumber),
	    		DateMapper.toString(container.issuedate),
	    		DateMapper.toString(container.returndate),
	    		MEOwnerEnumMapper.toMEOwnerEnum(container.owner),
	    		container.privateuse,
	    		StringMapper.toString(container.description),
	    		container.monetarybenefit,
	    		car == null ? "" : BigDecimalMapper.toString(car.getListPrice()),
	    		car == null ? "" : BigDecimalMapper.toString(car.getOwnShare()),
	    		car == null ? false : car.getVehicleLog(),
	    		car == null ? "" : BigDecimalMapper.toString(car.getDistance()),
	    		car == null ? "" : BigDecimalMapper.toString(car.getCommutersTaxAllowance()),
	    		car == null ? false : car.getPercentRegulation(),
	    		car == null ? "" : car.getMonetaryBenefitValueType() == null ? "" : StringMapper.toString(car.getMonetaryBenefitValueType().getObjectid()),
	    		car == null ? "" : BigDecimalMapper.toString(car.getMonetaryBenefitContribution())));
	    }
	    return result;
  }
  /**
   * Remote-facing wrapper: fixes the sort to employee, then root object, then validity start, so
   * all versions of one relative arrive together and in time order.
   */
  public RPCEERelativeStruct[] getRPCEERelatives(Criterion filters) {
	try {
      List<RPCEERelativeStruct> rpcEERelatives = new LinkedList<RPCEERelativeStruct>();
      // The list created just above is replaced here; only the returned list is used.
      rpcEERelatives = getrpcEERelatives(new Order[]{
                                                                Order.asc("oidemployee"),
                                                                Order.asc("objectidroot"),
                                                                Order.asc("validfrom")},
                                                                filters);
      return rpcEERelatives.toArray(new RPCEERelativeStruct[rpcEERelatives.size()]);
	}catch (Exception e){
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Same mapping pattern as the material expenses, with no extra per-row lookups; the relationship
   * and calculation flags go through their enum mappers.
   */
  public List<RPCEERelativeStruct> getrpcEERelatives(Order[] sort, Criterion filters)
    throws BusinessDomainException {
    	
	  PersistencyDataSet datas = daoEerelativeall.getDataSet(sort, filters);
	  List<RPCEERelativeStruct> result = new LinkedList<RPCEERelativeStruct>();
	
	  while (datas.hasNext()) {
		  EerelativeallContainer container = (EerelativeallContainer)datas.getNext();     
	      result.add(new RPCEERelativeStruct(container.objectidroot,
	    		container.oidemployee,
	    		new TimePeriodStruct(DateMapper.toString(container.validfrom),
	    				DateMapper.toString(container.validuntil)),
	    		StringMapper.toString(container.surname),
	    		StringMapper.toString(container.firstname),
	    		DegreeRelationShipEnumMapper.toDegreeRelationShipEnum(container.degreerelationship),
	    		container.sequence,
	    		DateMapper.toString(container.dateofbirth),
	    		FlagCalculationEnumMapper.toFlagCalculationEnum(container.cacalculation),
	    		DateMapper.toString(container.capaymentuntil),
	    		container.capayment,
	    		container.cacertificate,
	    		container.parentalleave));
	    }
	    return result;
  }

  /**
   * Uses the same three-key sort as the relatives report so pension scheme versions are grouped by
   * employee and ordered by validity start.
   */
  public RPCEEBavStruct[] getRPCEEPensionSchemes(Criterion filters){
    try{
      List<RPCEEBavStruct> rpcEEPensionSchemes = new LinkedList<RPCEEBavStruct>();
      // The list created just above is replaced here; only the returned list is used.
      rpcEEPensionSchemes = getrpcEEPensionSchemes(new Order[]{
                                                           Order.asc("oidemployee"),
                                                           Order.asc("objectidroot"),
                                                           Order.asc("validfrom")},
                                                           filters);
      return rpcEEPensionSchemes.toArray(new RPCEEBavStruct[rpcEEPensionSchemes.size()]);
	} 
    catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Maps pension scheme rows one to one; implementation way and contract type are converted to
   * their enums, and entry and withdrawal dates to strings.
   */
  public List<RPCEEBavStruct> getrpcEEPensionSchemes(Order[] sort, Criterion filters)
    throws BusinessDomainException {
	  
	  PersistencyDataSet datas = daoEepensschemeall.getDataSet(sort, filters);
	  List<RPCEEBavStruct> result = new LinkedList<RPCEEBavStruct>();
	
	  while (datas.hasNext()) {
		  EepensschemeallContainer container = (EepensschemeallContainer)datas.getNext();
		  result.add(new RPCEEBavStruct(container.objectidroot,
		     container.oidemployee,
		     ImplementationWayEnumMapper.toImplementationWayEnum(container.implementationway),
		     new TimePeriodStruct(DateMapper.toString(container.validfrom),
		    		 DateMapper.toString(container.validuntil)),
		     ContractTypeEnumMapper.toContractTypeEnum(container.contracttype),
		     DateMapper.toString(container.dateofentry),
		     DateMapper.toString(container.dateofwithdrawal)));
	  }
	  return result;
  }  
	
  /**
   * Remote-facing wrapper; the sort order is fixed inside getPlantPlaces, so the caller supplies
   * only filters.
   */
  public RPCPlantPlaceStruct[] getRPCPlantPlaces(Criterion filters) {
    try {
      List<RPCPlantPlaceStruct> rpcPlantPlaces = new LinkedList<RPCPlantPlaceStruct>();
      rpcPlantPlaces = getPlantPlaces(filters);
      return rpcPlantPlaces.toArray(new RPCPlantPlaceStruct[rpcPlantPlaces.size()]);
    } 
    catch (Exception e) {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Unlike the other lists, the sort is fixed here (root object, then validity start) and not
   * sorted by employee, because plant places carry no employee id.
   */
  public List<RPCPlantPlaceStruct> getPlantPlaces(Criterion filters) {

    PersistencyDataSet datas = daoPlantplaceall.getDataSet(new Order[]
      {Order.asc("objectidroot"),
       Order.asc("validfrom")},
       filters);


    List<RPCPlantPlaceStruct> result = new LinkedList<RPCPlantPlaceStruct>();
    while (datas.hasNext() ) {
      PlantplaceallContainer container = (PlantplaceallContainer)datas.getNext();
      // The version, timestamp and last user id travel with the object id in the ObjectStruct,
      // which the other reports do not include.
      result.add(new RPCPlantPlaceStruct(new ObjectStruct(
        container.objectidroot,
        container.versionroot,
        TimestampMapper.toIdlString(container.objecttsroot),
        container.lastuseridroot
        ),
        StringMapper.toString(container.oidheadcompany),
        StringMapper.toString(container.oidplant),
        StringMapper.toString(container.stdcompanyno),
        new TimePeriodStruct(DateMapper.toString(container.validfrom),
                         DateMapper.toString(container.validuntil)),
        StringMapper.toString(container.shortdescription),
        StringMapper.toString(container.oidfederalstate),
        StringMapper.toString(container.postalcode),
        StringMapper.toString(container.domicile),
        DateMapper.toString(container.closingdate)));
    }
    return result;
  }
  

}
