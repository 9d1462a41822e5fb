package com.dravodor.personnel.domain.employee.valueposition;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.absenttime.TypeOfDeliveryEnum;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.fixedpayment.FixedPaymentTP;
import com.dravodor.personnel.domain.employee.materialexpenses.EEMaterialExpensesTP;
import com.dravodor.personnel.domain.employee.materialexpenses.TypeOfCalculation;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentTP;
import com.dravodor.personnel.domain.global.materialmodel.MaterialExpensesModel;
import com.dravodor.personnel.domain.global.materialmodel.MaterialExpensesModelTP;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.domain.workingtime.WorkingTime;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ValuePosition extends PersonnelTimedPersistenceObject implements Cloneable, Validityable,IEmployeeReferenced {
	/**
	 * Passed to every target days and hours calculation in this class; it is never changed here.
	 */
	private static boolean usePaidPublicHoliday = false;
	
	private Employee mEmployee;	
	private ValueType mValueType;
	private BigDecimal mResult;
	private boolean mSignedAsClauseOfMarch = false;
	private java.util.Date zufluss = null;
	private boolean mSignedAsInCalculation = false;
	private boolean mGrosswageFor23c = false;
	private java.util.Date sortDate = null;
	private int secondaryRankingnumber = 0;
	
	private static BigDecimal getDaysOfAbsence(ValuePosition vp, EEAbsentTimeTP attp) throws BusinessDomainException{
		return getDaysOfAbsence(vp.getEmployee(), vp.getEffectiveFrom(), vp.getValidFrom(), vp.getValidUntil(), attp);
	}
	private static BigDecimal getDaysOfAbsence(EEAbsentTimeTP attp) throws BusinessDomainException{
		return getDaysOfAbsence(attp.getEmployee(), attp.getEffectiveFrom(), attp.getValidFrom(), attp.getValidUntil(), attp);
	}	
	/**
	 * Liefert die Anzahl der Tage, die die EEAbsentTimeTP Klasse gilt
	 * Es ist sinnvoll nicht die Methode direkt zu rufen, sondern eine der
	 * beiden anderen Methoden
	 * @param employee, Der Mitarbeiter
	 * @param effectiveTimePoint, der Wirksamkeitszeitpunkt
	 * @param from, Beginn des Zeitraums
	 * @param until, Ende des Zeitraums, ggf. begrenzt durch das Austrittsdatum
	 * @return the Number of days from -> until, halbiert bei einem halben Urlaubstag
	 * @throws BusinessDomainException
	 */
	private static BigDecimal getDaysOfAbsence(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP attp) throws BusinessDomainException{
		// The end of the period is cut back to the withdrawal date when the employee leaves within
		// it, so days after withdrawal are never counted.
		java.util.Date tempUntil = checkUntilWithDateOfWithDrawal(employee, effectiveTimePoint, from, until);
		// Inclusive day count. Example: from the 1st to the 3rd gives compareDate 2, plus 1 gives
		// 3 days.
		BigDecimal daysOfAbsence = new BigDecimal(com.dravodor.base.types.date.DateHelper.compareDate(tempUntil, from) +1);
		// A single half leave day counts as 0.50; longer periods are never halved.
		if((BigDecimalMapper.compareTo(daysOfAbsence, BigDecimal.valueOf(1L)) == 0) && attp.getHalfLeaveDay()){
			daysOfAbsence = daysOfAbsence.setScale(2);
			return daysOfAbsence.divide(BigDecimal.valueOf(2L), RoundingMode.HALF_DOWN).setScale(2);
		}
		else{
			return daysOfAbsence;
		}
	}	
	private static BigDecimal getConcreteTargetDaysOfAbsence(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP attp)  throws BusinessDomainException{
		WorkingTime workingTime = employee.getAppurtenantWorkingTime(effectiveTimePoint, from);
		// Without an assigned working time there are no target days, so zero is returned.
		if(workingTime == null){
			return BigDecimal.ZERO;
		}
		BigDecimal concreteTargetDaysOfAbsence = workingTime.getConcreteTargetDays(from, until, employee, effectiveTimePoint, from, usePaidPublicHoliday);
		// Same halving rule as for calendar days, applied to the target days of the working time.
		// Example: 1 target day with a half leave day gives 0.50.
		if((BigDecimalMapper.compareTo(concreteTargetDaysOfAbsence, BigDecimal.ONE) == 0) && attp.getHalfLeaveDay()){
			concreteTargetDaysOfAbsence = concreteTargetDaysOfAbsence.setScale(2);
			return concreteTargetDaysOfAbsence.divide(BigDecimal.valueOf(2L), RoundingMode.HALF_DOWN).setScale(2);
		}
		else{
			return concreteTargetDaysOfAbsence;
		}
		
	}
	private static BigDecimal getHoursOfAbsence(ValuePosition vp, EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		return getHoursOfAbsence(vp.getEmployee(), vp.getEffectiveFrom(), vp.getValidFrom(), vp.getValidUntil(), eeAbsentTimeTP);
	}
	private static BigDecimal getHoursOfAbsence(EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		return getHoursOfAbsence(eeAbsentTimeTP.getEmployee(), eeAbsentTimeTP.getEffectiveFrom(), eeAbsentTimeTP.getValidFrom(), eeAbsentTimeTP.getValidUntil(), eeAbsentTimeTP);
	}
	private static BigDecimal getHoursOfAbsence(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		java.util.Date tempUntil = checkUntilWithDateOfWithDrawal(employee, effectiveTimePoint, from, until);
		
		BigDecimal dailyTargetHours = BigDecimal.ZERO;
		int countOfDays = com.dravodor.base.types.date.DateHelper.compareDate(tempUntil, from) + 1;
		WorkingTime workingTime = employee.getAppurtenantWorkingTime(effectiveTimePoint, from);
		if(workingTime!=null){
			try{
				dailyTargetHours = workingTime.getWorkingTimeTP(effectiveTimePoint, from).getDailyTargetHours(); 
			}
			catch(BusinessDomainException e){
				// A missing working time entry in the history leaves the daily target hours at
				// zero; every other domain error is passed on.
				if(!FrameWorkExceptionMapper.isHistoryException(e)){
					throw e;
				}
			}
		}
		// Hours are daily target hours times calendar days. Example: 8.00 hours over 3 days gives
		// 24.00.
		BigDecimal hourOfAbsence = dailyTargetHours.multiply(new BigDecimal(countOfDays));
		// For a one-day absence an explicitly entered number of hours replaces the computed value.
		if((countOfDays == 1) && !BigDecimalMapper.isZeroOrNull(eeAbsentTimeTP.getNumberOfHours())){
			hourOfAbsence = eeAbsentTimeTP.getNumberOfHours().setScale(2);
		}
		return hourOfAbsence;
	}
	
	private static java.util.Date checkUntilWithDateOfWithDrawal(Employee employee, Date effectiveTimePoint, Date from, Date until) throws BusinessDomainException {
		java.util.Date tempUntil = until;
		// Employment is read for the whole month of the effective date; only the first entry's
		// withdrawal date is used.
		Employment[] empls = employee.getEmploymentHistory(effectiveTimePoint,  com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(effectiveTimePoint), com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(effectiveTimePoint));
		if(empls.length > 0) {
			java.util.Date withdrawal = empls[0].getDateOfWithDrawal();
			if(withdrawal != null &&  com.dravodor.base.types.date.DateHelper.between(withdrawal, from, until) ) {
				tempUntil = withdrawal;
			}
		}
		return tempUntil;
	}
	
	private static BigDecimal getConcreteTargetHoursOfAbsence(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		// The EZK absence with entered hours is handled by its own calculation that passes the
		// entered hours to the working time.
		if(StringMapper.equal(eeAbsentTimeTP.getEEAbsentTime().getAbsentTime().getAbsentTimeKey(), "EZK") && !BigDecimalMapper.isZero(eeAbsentTimeTP.getNumberOfHours())){
			return getConcreteTargetHoursOfAbsenceEZK(employee, effectiveTimePoint, from, until, eeAbsentTimeTP);
		}
		WorkingTime workingTime = employee.getAppurtenantWorkingTime(effectiveTimePoint, from);
		if(workingTime == null){
			return BigDecimal.ZERO;
		}
		// Unlike the calendar-based variant, the period here is not cut at the withdrawal date.
		int countOfDays = com.dravodor.base.types.date.DateHelper.compareDate(until, from) + 1;
		BigDecimal hourOfAbsence = workingTime.getConcreteTargetHours(from, until, employee, effectiveTimePoint, from, usePaidPublicHoliday);
		if((countOfDays == 1) && !BigDecimalMapper.isZeroOrNull(eeAbsentTimeTP.getNumberOfHours())){
			hourOfAbsence = eeAbsentTimeTP.getNumberOfHours().setScale(2);
		}
		return hourOfAbsence;
	}
	
	private static BigDecimal getConcreteTargetHoursOfAbsenceEZK(Employee employee, Date effectiveTimePoint, Date from, Date until, EEAbsentTimeTP eeAbsentTimeTP) throws BusinessDomainException{
		WorkingTime workingTime = employee.getAppurtenantWorkingTime(effectiveTimePoint, from);
		if(workingTime == null){
			return BigDecimal.ZERO;
		}
		BigDecimal hourOfAbsence = workingTime.getConcreteTargetHours(from, until, employee, effectiveTimePoint, from, usePaidPublicHoliday, eeAbsentTimeTP.getNumberOfHours(), BigDecimal.ZERO);
		return hourOfAbsence;
	}
	/**
	 * Sets all basic, buffer and working factors, results, percentages and performance factors to
	 * zero before a new calculation.
	 */
	public void reset() {
		setBasicFactor1(BigDecimal.ZERO);
		setBasicFactor2(BigDecimal.ZERO);
		setBasicResult(BigDecimal.ZERO);
		setBasicPercentage(BigDecimal.ZERO);
		setBasicPerformanceFactor(BigDecimal.ZERO);
		
		setBufferFactor1(BigDecimal.ZERO);
		setBufferFactor2(BigDecimal.ZERO);
		setBufferResult(BigDecimal.ZERO);
		setBufferPercentage(BigDecimal.ZERO);
		setBufferPerformanceFactor(BigDecimal.ZERO);
		
		setFactor1(BigDecimal.ZERO);
		setFactor2(BigDecimal.ZERO);
		setResult(BigDecimal.ZERO);
		setPercentage(BigDecimal.ZERO);
		setPerformanceFactor(BigDecimal.ZERO);
	}
	/**
	 * Sums one column over all positions, chosen by the delivery type: values 1, 4, 7, 10 sum
	 * factor 1, values 2, 5, 8, 11 sum factor 2, values 3, 6, 9, 12 sum the result. Null entries
	 * are skipped; other types and an empty array give zero.
	 */
	public static BigDecimal getSumE(ValuePosition vpArray[], TypeOfDeliveryEnum typeOfDelivery){
		BigDecimal summation = BigDecimal.valueOf(0L);
		int enumValue = typeOfDelivery.value();
		int ind = vpArray.length;
		switch (enumValue)
		{
			case 1:
			case 4:
			case 7:
			case 10:
 		    {
		    	for(int i=0;i<ind;i++){
		    		if(vpArray[i].getFactor1() != null){
		    			summation = summation.add(vpArray[i].getFactor1());
		    		}
		    	}
		    }
			break;
			case 2:
			case 5:
			case 8:
			case 11:
		    {
		    	for(int i=0;i<ind;i++){
		    		if(vpArray[i].getFactor2() != null){
		    			summation = summation.add(vpArray[i].getFactor2());
		    		}
		    	}
		    }
			break;
			case 3:
			case 6:
			case 9:
			case 12:
			{
				for(int i=0;i<ind;i++){
					if(vpArray[i].getResult() != null){
						summation = summation.add(vpArray[i].getResult());
					}
				}
			}
			break;
		}
		return summation;
	}
	public void checkAttributes() {
	}
	public String toString(){
		StringBuffer b= new StringBuffer(80);
		b.append("ValuePosition ");
		b.append('{').append(mResult);
		b.append(',').append(DateMapper.toString(mEffectiveFrom));
		b.append(',').append(DateMapper.toString(mValidFrom));
		b.append(',').append(mValueType);
		b.append(',').append(getObjectid());
		b.append('}');
		return b.toString();
	}
	public boolean getSignedAsClauseOfMarch(){
		return mSignedAsClauseOfMarch;
	}
	public void setSignedAsClauseOfMarch(boolean sign){
		mSignedAsClauseOfMarch = sign;
	}
	public boolean isPaymentAfterWithdrawal() throws BusinessDomainException {
		java.util.Date withdrawal;
		// For validity periods before the fixed cutoff date the employment is looked up in the
		// effective month; from that date on, the validity month is used.
		if(com.dravodor.base.types.date.DateHelper.before(this.getValidFrom(), new VDate(2023, 11, 1).getDate())){
			withdrawal = getDateOfWithDrawal(this.getEffectiveFrom(),this.getEffectiveFrom());
		}else{
			withdrawal = getDateOfWithDrawal(this.getEffectiveFrom(), this.getValidFrom());
		}
		if(withdrawal == null) return false;
		try {
			PersonnelTimedPersistenceObject ptpo; 
			try {
				// The value position may hang two levels below its payment or directly below it;
				// the cast through ValuePosition fails when the parent is not a value position,
				// and the catch then falls back to the direct parent.
				ptpo = (PersonnelTimedPersistenceObject) ((ValuePosition)getGenesisOfParentObjects()).getGenesisOfParentObjects();
			}
			catch(ClassCastException e){
				ptpo = (PersonnelTimedPersistenceObject) this.getGenesisOfParentObjects();
			}
			// Covers a third level of nesting, so ptpo ends up as the payment history entry
			// whenever one exists within three parents.
			if( ptpo instanceof ValuePosition) {
				PersistentObject tempPtpo = ((ValuePosition)ptpo).getGenesisOfParentObjects();
				ptpo = (PersonnelTimedPersistenceObject) tempPtpo;
			}
			if( (ptpo instanceof FixedPaymentTP) || (ptpo instanceof VarPaymentTP) ){
				// Only payment entries that take effect after the withdrawal date are checked; all
				// others count as regular payments.
				if(com.dravodor.base.types.date.DateHelper.after(ptpo .getEffectiveFrom(), withdrawal)) {
					try {
						FixedPaymentTP fptp = (FixedPaymentTP) ptpo;
						java.util.Date wirksamab = com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(withdrawal);
						// zufluss is set before the history lookup so that it keeps the payment's
						// effective date only when the lookup throws a history exception and the
						// method returns true; on a successful lookup it is cleared again.
						zufluss = fptp.getEffectiveFrom();
						// The result is not used; the call only tests whether the payment has a
						// history entry effective from the first day of the withdrawal month.
						// Example: withdrawal on the 17th gives the 1st of that month as the
						// lookup date.
						fptp.getFixedPayment().getHistory().getIndex(wirksamab, fptp.getValidFrom());
						zufluss = null;
						return false;
					} catch(ClassCastException e) {
						try {
							VarPaymentTP vptp = (VarPaymentTP) ptpo;
							java.util.Date wirksamab = com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(withdrawal);
							zufluss = vptp.getEffectiveFrom();
							vptp.getVarPayment().getHistory().getIndex(wirksamab, vptp.getValidFrom());
							zufluss = null;
							return false;
						} catch(ClassCastException f) {
							return false;
						} catch (BusinessDomainException f) {
							if(FrameWorkExceptionMapper.isHistoryException(f)) return true;
							else throw f;
						}
					} catch (BusinessDomainException e) {
						// A history exception means no entry existed at the withdrawal month, so
						// the payment is treated as made after withdrawal; any other domain error
						// is passed on.
						if(FrameWorkExceptionMapper.isHistoryException(e)) return true;
						else throw e;
					}
				}
			}
		}
		catch(ClassCastException e){
			return false;
		}
		return false;
	}
	private java.util.Date getDateOfWithDrawal(Date effectiveDate, Date validDate) throws BusinessDomainException{
		java.util.Date withdrawal = null;
		Employment empls[] = mEmployee.getEmploymentHistory(effectiveDate, com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(validDate), com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(validDate));
		if(empls.length > 0) {
			withdrawal = empls[0].getDateOfWithDrawal();
		}
		return withdrawal;
	}	
	public java.util.Date getZuflussMonat()
	{
		return zufluss;
	}
	public boolean getSignedAsInCalculation() {
		return mSignedAsInCalculation;
	}
	public void setSignedAsInCalculation(boolean b) {
		mSignedAsInCalculation = b;
	}
	public boolean isGrossWageFor23c() {
		return mGrosswageFor23c;
	}
	public void setGrossWageFor23c(boolean b) {
		mGrosswageFor23c = b;
	}

	public java.util.Date getSortDate() {
		return sortDate;
	}
	public void setSortDate(Date sortDate) {
		this.sortDate = sortDate;
	}
	public int getSecondaryRankingnumber() {
		return secondaryRankingnumber;
	}
	public void setSecondaryRankingnumber(int rankingnumber) {
		this.secondaryRankingnumber = rankingnumber;
	}
	public String getRootDomainKey() {
		return getEmployee().getDomainKey();
	}
	
	public String getNaturalLanguageClassName(){
		return "Wertposition";
	}
	
	/**
	 * Deletes the employee's value positions from the given point onward: every later effective
	 * date, and on the same effective date every validity date on or after validFrom.
	 */
	public static void deleteValuePositions(java.util.Date effectiveFrom, java.util.Date validFrom, String oidEmployee) {
		 ValuePositionPersistencyManager.delete(
				 Restrictions.and(
						 Restrictions.eq("oidemployee", oidEmployee),
						 Restrictions.disjunction(new Criterion[]{
								 Restrictions.gt("effectivefrom", DateMapper.toString(effectiveFrom)),									 
								 Restrictions.and(
										 Restrictions.eq("effectivefrom", DateMapper.toString(effectiveFrom)),
										 Restrictions.ge("validfrom", DateMapper.toString(validFrom))									
								 )
						})
				 )
				);		
	}
	
	/**
	 * Builds the value positions for a material expense entry. The effective and validity dates
	 * are the later of the entry's and the calculation case's dates.
	 */
	public static List<ValuePosition> create(EEMaterialExpensesTP boTP, CalculationCase calculationCase) throws BusinessDomainException{
		List<ValuePosition> vpList = new ArrayList<ValuePosition>();
		java.util.Date effectiveFrom = calculationCase.getEffectiveFrom();
		java.util.Date validFrom = calculationCase.getValidFrom();
		if(com.dravodor.base.types.date.DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())){
			effectiveFrom = boTP.getEffectiveFrom();
		}
		if(com.dravodor.base.types.date.DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())){
			validFrom = boTP.getValidFrom();
		}
		Employee employee = calculationCase.getEmployee();
		Employment empl = employee.getEmployment(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom());
		Plant plant = empl.getPlant();
		MaterialExpensesModel materialExpensesModel = null;
		// A car or pedelec may carry its own model, which takes precedence; otherwise the plant's
		// model is used, and the company's model is the last fallback.
		if(boTP.getTypeOfCalculation() == TypeOfCalculation.CAR_PEDELEC){
			materialExpensesModel = boTP.getCar().getOtherMaterialExpensesModel();
		}
		if(materialExpensesModel == null){
			if(plant != null){
				materialExpensesModel = plant.getPlantFoundations(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom()).getFoundations().getMaterialExpensesModel();
			}
			if(materialExpensesModel == null){
				materialExpensesModel = employee.getPCompany().getCompanyFoundations(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom()).getFoundations().getMaterialExpensesModel();
			}
		}
		MaterialExpensesModelTP materialExpensesModelTP = null;
		if(materialExpensesModel != null){
			// The model history entry may be null; the car and e-bike calculations then receive
			// null.
			materialExpensesModelTP = (MaterialExpensesModelTP)materialExpensesModel.getHistory().getItemOrNull(calculationCase.getEffectiveFrom(), calculationCase.getValidFrom());
		}
		// Types other than car/pedelec and e-bike produce an empty list.
		if(boTP.getTypeOfCalculation() == TypeOfCalculation.CAR_PEDELEC){
			vpList.addAll(getCarCalculation(boTP, materialExpensesModelTP, effectiveFrom, validFrom, calculationCase.getEmployee()));
		}else if(boTP.getTypeOfCalculation() == TypeOfCalculation.EBIKE){
			vpList.addAll(getEBikeCalculation(boTP, materialExpensesModelTP, effectiveFrom, validFrom, calculationCase.getEmployee()));
		}
		return vpList;
	}
}
