package com.dravodor.personnel.domain.employee.valueposition;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.calculation.MKPosition;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.piecework.EEPieceWorkTP;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.typeofvalue.evaluation.TypeOfPieceWorkEnum;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ValuePosition extends PersonnelTimedPersistenceObject
	implements Cloneable, Validityable, IEmployeeReferenced

{

  /**
   * Generate Value Position per price form
   *  
   * @param calculationCase
   * @param valueTypeNumber
   * @return ValuePosition
   * @throws BusinessDomainException
   */
  public static ValuePosition create(CalculationCase calculationCase, int valueTypeNumber)
  		throws BusinessDomainException
  {
  	// init
    ValuePosition vp = null;
    
    // check if value type should be processed.
  	ValueType vt = ValueType.getValueType(valueTypeNumber);
  	// Only when checkCreateByInterval accepts the value type for this case's effective/valid start
  	// is a position built; otherwise vp stays null and null is returned, so callers must handle a
  	// null result.
  	if (checkCreateByInterval(vt, calculationCase.getEffectiveFrom(), calculationCase.getValidFrom())) 
    {
    	// check if there is already a calculation, if not-> create
    	// Werteart 110595 skips it...
    	if (valueTypeNumber != 110595) 
    	{ // think about if it is necessary to build own id... 
        // The CalculationBasic is built only for its side effect and the instance is not kept. Its
        // validity date is the first day after the month of validFrom, e.g. validFrom in mid-March
        // gives the first of April.
        new CalculationBasic( calculationCase.getEmployee()
        		,calculationCase.getEffectiveFrom()
            // Datum für Validität auf den Tag nach dem Monatsletzten setzen
        		,DateHelper.tomorrow(DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()))
        		,calculationCase.getClass().getName()
        );
      }
    	
	    // create
	    vp = new ValuePosition(
	        calculationCase.getEmployee(), ValueType.getValueType(valueTypeNumber)
	        	,calculationCase.getCalculation(), calculationCase.getCalculation());

	    // initialize data
	    // intervals
	    vp.setEffectiveFrom(calculationCase.getEffectiveFrom());
	    // Both interval ends stay open at the maximum date, unlike createMKVP, which closes
	    // validUntil at the month end.
	    vp.setEffectiveUntil(VDate.getDateMax());
	    vp.setValidFrom(calculationCase.getValidFrom());
	    vp.setValidUntil(VDate.getDateMax());
	    
	    // data
	    vp.setBasicFactor1(BigDecimal.ZERO);
			vp.setBasicFactor2(BigDecimal.ZERO);
			vp.setBasicResult(BigDecimal.ZERO);
			vp.setBasicPercentage(BigDecimal.ZERO);
			vp.setBasicPerformanceFactor(BigDecimal.ZERO);
			vp.setBasicCostCenter(null);
			vp.setBasicCostUnit(null);

			vp.setPersistentBuffer1(BigDecimal.ZERO);
			vp.setPersistentBuffer2(BigDecimal.ZERO);
			vp.setPersistentBuffer3(BigDecimal.ZERO);
			vp.setPersistentBuffer4(BigDecimal.ZERO);
			vp.setPersistentBuffer5(BigDecimal.ZERO);
			
			// correction factor
			vp.setEraCorrectionFactor(BigDecimal.ZERO);
			vp.setEraValue(BigDecimal.ZERO);
			
			vp.setBufferFactor1(BigDecimal.ZERO);
			vp.setBufferFactor2(BigDecimal.ZERO);
			vp.setBufferResult(BigDecimal.ZERO);
			vp.setBufferPercentage(BigDecimal.ZERO);
			vp.setBufferPerformanceFactor(BigDecimal.ZERO);
			vp.setBufferCostCenter(null);
			vp.setBufferCostUnit(null);
			
	    vp.setFactor1(BigDecimal.ZERO);
	    vp.setFactor2(BigDecimal.ZERO);
			vp.setResult(BigDecimal.ZERO);
			vp.setPercentage(BigDecimal.ZERO);
			vp.setPerformanceFactor(BigDecimal.ZERO);
			vp.setCostCenter(null);
			vp.setCostUnit(null);
    } 
	    
    return vp;
  }

	/**
	 * Create mk value position
	 * 
	 * @param calculationCase
	 * @param valueTypeNumber
	 * @param mk - mk position
	 * @return ValuePosition[] created positions
	 */
  public static ValuePosition[] createMKVP(CalculationCase calculationCase, int valueTypeNumber, MKPosition[] mk)
  {
  	// Each MK element yields one base position, followed by up to six derived positions, so the
  	// array can be longer than mk. An empty mk gives an empty array.
  	List<ValuePosition> result = new ArrayList<ValuePosition>();
  	
  	for (MKPosition element: mk) 
  	{
  		// Both root fields stay null unless an originator is registered for the parent object's
  		// class.
  		PersistentObject rootGenesisOfParentObjects = null;
  		BigDecimal rootGenesisType = null;
  		
  		if (element.getGenesisOfParentObjects() != null) 
      {
  			// Find root value position
        OriginatorFactory originatorFactory = (OriginatorFactory) UtilitiesManager.getBean("originatorFactory", OriginatorFactory.class);
        
  			// get owner
  			Originator originator = originatorFactory.valueOf(element.getGenesisOfParentObjects().getClass().getName());
  			
  			// check if originator let value position evaluate
  			if (originator != null)
  			{
  	  		// The originator's persistent value is stored as the root type; a value of zero is
  	  		// handled below like an unknown originator.
  	  		rootGenesisType = BigDecimal.valueOf(originator.getPersistentValue());
  				rootGenesisOfParentObjects = element.getGenesisOfParentObjects();
  			}
      }
  		
	    ValuePosition vp = new ValuePosition(
	        calculationCase.getEmployee(), ValueType.getValueType(valueTypeNumber),
	        	calculationCase.getCalculation(), calculationCase.getCalculation());
	    
	    // keep the root originator and its type if known
	  	if (!BigDecimalMapper.isZeroOrNull(rootGenesisType)) 
	  	{
	  		// The root object is attached only together with a non-zero root type, so
	  		// persistentBuffer5 is non-zero exactly when a root object was set.
	  		vp.setRootGenesisOfParentObjects(rootGenesisOfParentObjects);
	  		vp.setPersistentBuffer5(rootGenesisType);
	  	}
	  	else
	  	{
	  		vp.setPersistentBuffer5(BigDecimal.ZERO);
	  	}
	  	
	    // data
			// intervals
	    vp.setEffectiveFrom(calculationCase.getEffectiveFrom());
	    vp.setEffectiveUntil(VDate.getDateMax());
	    vp.setValidFrom(calculationCase.getValidFrom());
	    // Validity is limited to the month of validFrom, e.g. validFrom in mid-March gives
	    // validUntil on the last day of March.
	    vp.setValidUntil(DateHelper.getLastDayOfMonth(calculationCase.getValidFrom()));
			
			vp.setBasicFactor1(BigDecimal.ZERO);
			vp.setBasicFactor2(BigDecimal.ZERO);
			vp.setBasicResult(BigDecimal.ZERO);
			vp.setBasicPercentage(BigDecimal.ZERO);
			vp.setBasicPerformanceFactor(BigDecimal.ZERO);
			vp.setBasicCostCenter(null);
			vp.setBasicCostUnit(null);

			vp.setPersistentBuffer1(BigDecimal.ZERO);
			vp.setPersistentBuffer2(BigDecimal.ZERO);
			vp.setPersistentBuffer3(BigDecimal.ZERO);
			vp.setPersistentBuffer4(BigDecimal.ZERO);

			// bufferFactor1 always carries the MK value; bufferResult carries it only when
			// getHatUmlage() is true, otherwise it is zero.
			vp.setBufferFactor1(element.getMValue());
			vp.setBufferFactor2(BigDecimal.ZERO);
			// The MK value also becomes the result, and the derived positions below copy that
			// result.
			vp.setBufferResult(element.getHatUmlage() ? element.getMValue() : BigDecimal.ZERO);
			vp.setBufferPercentage(BigDecimal.ZERO);
			vp.setBufferPerformanceFactor(BigDecimal.ZERO);
			vp.setBufferCostCenter(null);
			vp.setBufferCostUnit(null);
			
			vp.setFactor1(BigDecimal.ZERO);
			vp.setFactor2(BigDecimal.ZERO);
			vp.setResult(element.getMValue());
			vp.setPercentage(BigDecimal.ZERO);
			vp.setPerformanceFactor(BigDecimal.ZERO);
			vp.setCostCenter(null);
			vp.setCostUnit(null);
			// The base position is added before its derived positions, so each group in the array
			// starts with its base.
			result.add(vp); 

			// check gesetzliche lohnfortzahlung - wertart 109290
			if (element.isAtzEga109290Gesetzlich())
			{
		    // Each derived position uses vp as both referenced objects, which ties it to the base
		    // position rather than to the calculation. The flags are checked independently, so
		    // several can be added for one element.
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109290),
	        	vp, vp);

		    // Only the intervals and the main factor, result, percentage, performance factor and
		    // cost fields are copied from the base. All other values start at zero, null or "",
		    // and the analyze flag is inherited.
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "", 
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));

		    // Added directly after its base position, keeping the grouping order.
		    result.add(vpTemp); 
			}
			
			// check vertragliche lohnfortzahlung - wertart 109310
			if (element.isAtzEga109310Vertraglich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109310),
	        	vp, vp);

		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "", 
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));

		    result.add(vpTemp); 
			}

			// check gesetzliche lohnfortzahlung - wertart 109330
			if (element.isAtzEga109330Gesetzlich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109330),
	        	vp, vp);
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "", 
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));
		    result.add(vpTemp); 
			}

			// check gesetzliche lohnfortzahlung - wertart 109340
			if (element.isAtzEga109340Gesetzlich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109340),
	        	vp, vp);
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "",
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));
		    result.add(vpTemp); 
			}

			// check vertragliche lohnfortzahlung - wertart 109360
			if (element.isAtzEga109360Vertraglich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109360),
	        	vp, vp);
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "",
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));
		    result.add(vpTemp); 
			}

			// check vertragliche lohnfortzahlung - wertart 109370
			if (element.isAtzEga109370Vertraglich())
			{
		    ValuePosition vpTemp = new ValuePosition(
		        calculationCase.getEmployee(), ValueType.getValueType(109370),
	        	vp, vp);
		    vpTemp.setData(new ValuePositionData(
			      vp.getEffectiveFrom(), vp.getEffectiveUntil(), vp.getValidFrom(), vp.getValidUntil(),
			      vp.getFactor1(), vp.getFactor2(), vp.getResult(), vp.getPercentage(), vp.getPerformanceFactor(), 
			      vp.getCostCenter(), vp.getCostUnit(),
			      BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
			      BigDecimal.ZERO, BigDecimal.ZERO, null, "", "",
			      "", BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, 
						null, "", vp.isToAnalyze()));
		    result.add(vpTemp); 
			}
  	}

  	// build return object
		ValuePosition[] results= new ValuePosition[result.size()];
		result.toArray(results);
		
		return results;
  }
  


	/**
	 * Factory method for generating value position direct from task wage entity
	 *  
	 * @param boTP
	 * @param calculationCase
	 * @return ValuePosition
	 * @throws BusinessDomainException
	 */
  public static ValuePosition create(EEPieceWorkTP boTP, CalculationCase calculationCase)
  		throws BusinessDomainException
  {
    // The interval check uses the case dates, not the piecework dates, to decide whether anything
    // is created this month.
    ValueType vt = boTP.getEEPieceWork().getValueType();
    boolean createInThisMonth = ValuePosition.checkCreateByInterval(vt, 
			calculationCase.getEffectiveFrom(), calculationCase.getValidFrom());

    if (createInThisMonth) 
    {
      ValuePosition vp = new ValuePosition(
          boTP.getEmployee(), 
          boTP.getEEPieceWork().getValueType(),
          boTP, 
          boTP);
      
      // The document and booking fields are set here for both evaluation paths, before the switch.
      vp.setDocumentDate(boTP.getDocumentDate());
      vp.setBookingDate(boTP.getBookingDate());
      vp.setDocumentNumber(boTP.getDocumentNumber());
      vp.setOrderNumber(boTP.getOrderNumber());
      vp.setPartNumber(boTP.getPartNumber());
      vp.setStageNumber(boTP.getStageNumber());

      // get Taskwage type defined for valuetype
      TypeOfPieceWorkEnum taskWageType = 
      	boTP.getEEPieceWork().getValueType().getValueTypeTP(
      			boTP.getEffectiveFrom(), boTP.getValidFrom()
      		).getValueTypeEvaluation().getPieceWork().getPieceWork();

      // distinct
      switch (taskWageType.value())
      {
      	// Piecework kinds 0 to 2 take only the plain values; every other value also copies the
      	// time and yield fields.
      	case 0:
      	case 1:
      	case 2:
      		return createWithoutTaskWage(boTP, calculationCase, vp); 
      		
        default:
        	return createTaskWageInTime(boTP, calculationCase, vp);
        	
      }
    }
  	
    // Returned when the value type is not to be processed for this interval; callers must handle
    // null.
    return null;
  }

	/**
	 * Builds on createWithoutTaskWage so the interval and value setup is identical, then adds only
	 * the time-based piecework fields.
	 */
	private static ValuePosition createTaskWageInTime(EEPieceWorkTP boTP,
																	CalculationCase calculationCase,
																	ValuePosition vp)
	{
		// first generate pure
		vp = createWithoutTaskWage(boTP, calculationCase, vp);
    
    vp.setSetupTimeAndUnit(boTP.getSetupTimeAndUnit());
    vp.setYield(boTP.getYield());
    vp.setTargetOfTimeAndUnit(boTP.getTargetOfTimeAndUnit());
    vp.setTotalTarget(boTP.getTotalTarget());
    vp.setRateOfLaborUtilisation(boTP.getRateOfLaborUtilisation());

		return vp;
	}
  
	/**
	 * Each start is the later of the case start and the piecework start, with a tie resolved in
	 * favour of the piecework. The ends always come from the piecework. Example: case from the 1st
	 * and piecework from the 10th gives a start on the 10th.
	 */
	private static ValuePosition createWithoutTaskWage(EEPieceWorkTP boTP,
																	CalculationCase calculationCase,
							ValuePosition vp)
	{
		// check intervals, take the later start
		Date effectiveFrom = calculationCase.getEffectiveFrom();
		Date validFrom = calculationCase.getValidFrom();
		
		// change effective if larger
		if (DateHelper.afterOrEqual(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom()))
			effectiveFrom = boTP.getEffectiveFrom();
		
		// change valid if larger
		if (DateHelper.afterOrEqual(boTP.getValidFrom(), calculationCase.getValidFrom()))
			validFrom = boTP.getValidFrom();
		
		// data
    vp.setEffectiveFrom(effectiveFrom);
    vp.setEffectiveUntil(boTP.getEffectiveUntil());
    vp.setValidFrom(validFrom);
    vp.setValidUntil(boTP.getValidUntil());
    vp.setFactor1(boTP.getFactor1());
    vp.setFactor2(boTP.getFactor2());
    vp.setResult(boTP.getResult());
    vp.setPercentage(boTP.getPercentage());
    vp.setPerformanceFactor(boTP.getPerformanceFactor());
    vp.setCostCenter(boTP.getCostCenter());
    vp.setCostUnit(boTP.getCostUnit());

		vp.setPersistentBuffer1(BigDecimal.ZERO);
		vp.setPersistentBuffer2(BigDecimal.ZERO);
		vp.setPersistentBuffer3(BigDecimal.ZERO);
		vp.setPersistentBuffer4(BigDecimal.ZERO);
		vp.setPersistentBuffer5(BigDecimal.ZERO);
		
		// correction factor
		vp.setEraCorrectionFactor(BigDecimal.ZERO);
		vp.setEraValue(BigDecimal.ZERO);

		// The basic fields mirror the current values at creation time, while the buffer fields
		// start empty.
		vp.setBasicFactor1(boTP.getFactor1());
		vp.setBasicFactor2(boTP.getFactor2());
		vp.setBasicResult(boTP.getResult());
		vp.setBasicPercentage(boTP.getPercentage());
		vp.setBasicPerformanceFactor(boTP.getPerformanceFactor());
		vp.setBasicCostCenter(boTP.getCostCenter());
		vp.setBasicCostUnit(boTP.getCostUnit());
		
		vp.setBufferFactor1(BigDecimal.ZERO);
		vp.setBufferFactor2(BigDecimal.ZERO);
		vp.setBufferResult(BigDecimal.ZERO);
		vp.setBufferPercentage(BigDecimal.ZERO);
		vp.setBufferPerformanceFactor(BigDecimal.ZERO);
		vp.setBufferCostCenter(null);
		vp.setBufferCostUnit(null);

		return vp;
	}

  
}
