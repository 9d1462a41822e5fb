package com.dravodor.personnel.domain.employee.valueposition;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.calculation.CalculationBasic;
import com.dravodor.personnel.domain.calculation.CalculationCase;
import com.dravodor.personnel.domain.deuv.deuvaccount.adviceable.Validityable;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.attachment.EEAttachmentTP;
import com.dravodor.personnel.domain.employee.attachment.ModeOfAttachmentEnum;
import com.dravodor.personnel.domain.employee.varpayment.VarPaymentTP;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.basictypes.Interval;
import com.dravodor.serverbase.basictypes.VDate;
import java.util.Calendar;
import java.util.Date;

@SuppressWarnings("serial")
public class ValuePosition extends PersonnelTimedPersistenceObject implements Cloneable,Validityable, IEmployeeReferenced {
    private static boolean hasChangedInterval(Interval intervalNew, Interval intervalOld) {
        if (intervalNew.equals(intervalOld)) {
            return false;
        } else {
            return true;
        }
    }

    private static void setCalculationBasicFromInterval(Interval interval, CalculationCase calculationCase, String className) {
        VDate checkDate = new VDate(calculationCase.getValidFrom());
        Date nextDateForCaluclationBasic = null;
        // Nothing is derived for an invalid interval or one valid in every month, so no
        // calculation basis is created in those cases.
        if (( ! interval.isUnvalid() )  && (!interval.isWholeYearValid()) ) {
            // A flagged month that is the month of validFrom or earlier is taken in the following
            // year, and a later month in the same year. With validFrom in March of year Y, a
            // flagged March gives 1 March Y+1 and a flagged June gives 1 June Y.
            if (interval.getJanuary()) {
                if (Calendar.JANUARY <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.JANUARY,1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.JANUARY,1).getDate();
            }
            // Each flagged month overwrites the date set by the months checked before it, so the
            // last flagged month in calendar order decides the result. With March and June flagged
            // and validFrom in March of Y, the result is 1 June Y, not 1 March Y+1.
            if (interval.getFebruary()) {
                if (Calendar.FEBRUARY <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.FEBRUARY, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.FEBRUARY, 1).getDate();
            }
            if (interval.getMarch()) {
                if (Calendar.MARCH <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.MARCH,  1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.MARCH, 1).getDate();
            }
            if (interval.getApril()) {
                if (Calendar.APRIL <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.APRIL, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.APRIL, 1).getDate();
            }
            if (interval.getMay()) {
                if (Calendar.MAY <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.MAY, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.MAY, 1).getDate();
            }
            if (interval.getJune()) {
                if (Calendar.JUNE <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.JUNE, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.JUNE, 1).getDate();
            }
            if (interval.getJuly()) {
                if (Calendar.JULY <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.JULY, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.JULY, 1).getDate();
            }
            if (interval.getAugust()) {
                if (Calendar.AUGUST <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.AUGUST, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.AUGUST, 1).getDate();
            }
            if (interval.getSeptember()) {
                if (Calendar.SEPTEMBER <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.SEPTEMBER, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.SEPTEMBER, 1).getDate();
            }
            if (interval.getOctober()) {
                if (Calendar.OCTOBER <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.OCTOBER, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.OCTOBER, 1).getDate();
            }
            if (interval.getNovember()) {
                if (Calendar.NOVEMBER <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.NOVEMBER, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.NOVEMBER, 1).getDate();
            }
            if (interval.getDecember()) {
                if (Calendar.DECEMBER <= checkDate.getMonth() ) 
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear() + 1,Calendar.DECEMBER, 1).getDate();
                else
                    nextDateForCaluclationBasic = new VDate(checkDate.getYear(),Calendar.DECEMBER, 1).getDate();
            }
            // Stays null when no month is flagged, and then no calculation basis is created.
            if (nextDateForCaluclationBasic != null){
                // The new instance is not kept here, so only its construction has an effect. It
                // starts at the case's effectiveFrom and takes the derived first-of-month date.
                new CalculationBasic(calculationCase.getEmployee(),
                            calculationCase.getEffectiveFrom(),
                            nextDateForCaluclationBasic, className);
            }
        } 
    }

    /******************************************************************************************************************
     * 
     * ValuePosition Factories
     * 
     *****************************************************************************************************************/

    public static ValuePosition create(EEAttachmentTP boTP, CalculationCase calculationCase) throws BusinessDomainException {
        /* check effectiveFrom and validFrom */
        Date effectiveFrom = calculationCase.getEffectiveFrom();
        // Each date is the later of the case date and the attachment date, so the position never
        // starts before the attachment does.
        Date validFrom = calculationCase.getValidFrom();
        if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())) {
            effectiveFrom = boTP.getEffectiveFrom();
        }
        if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())) {
            validFrom = boTP.getValidFrom();
        }

        ValuePosition vp = createValuePosition(calculationCase.getEmployee(), 
                                               boTP.getEEAttachment().getValueType(),
                                               boTP.getEEAttachment(), 
                                               effectiveFrom, 
                                               boTP.getEffectiveUntil(), 
                                               validFrom, 
                                               boTP.getValidUntil());
        // Everything below is skipped when createValuePosition returns null, and null is returned
        // as is.
        if (vp != null) {
            // An assignment is sorted by its order date and every other mode by its receipt date.
            if ((boTP.getModeOfAttachment()==ModeOfAttachmentEnum.MOAE_Abtretung)){
                vp.setSortDate(boTP.getOrderFrom());
            }else{
                vp.setSortDate(boTP.getReceptDate());
            }
            vp.setSecondaryRankingnumber(boTP.getRankingNumber());
            // Only attachment tables 1 and 2 set a result, taken from the monthly instalment. For
            // any other table the result is left as createValuePosition set it.
            if ( boTP.getAttachmentTable().value()==1 || boTP.getAttachmentTable().value()==2){
                vp.setResult(boTP.getMonthlyInstalment());
            }
            // The basic result follows the same table split, but other tables take the attaching
            // amount instead of the monthly instalment.
            if ( boTP.getAttachmentTable().value()==1 || boTP.getAttachmentTable().value()==2){
                vp.setBasicResult(boTP.getMonthlyInstalment());
            }else{
                vp.setBasicResult(boTP.getAttachingAmount());
            }
        }
        return vp;
    }

    public static ValuePosition create(VarPaymentTP boTP, CalculationCase calculationCase) throws BusinessDomainException {  
        /* check effectiveFrom and validFrom */
        Date effectiveFrom = calculationCase.getEffectiveFrom();
        Date validFrom     = calculationCase.getValidFrom();
        // Each date is the later of the case date and the payment date, as in the attachment
        // factory.
        if (DateHelper.after(boTP.getEffectiveFrom(), calculationCase.getEffectiveFrom())){
            effectiveFrom = boTP.getEffectiveFrom();
        }
        if (DateHelper.after(boTP.getValidFrom(), calculationCase.getValidFrom())){
            validFrom = boTP.getValidFrom();
        }
        ValuePosition vp = createValuePosition  (calculationCase.getEmployee(), 
                                            boTP.getVarPayment().getValueType(),
                                            boTP,
                                            effectiveFrom,
                                            boTP.getEffectiveUntil(),
                                            validFrom,
                                            boTP.getValidUntil());
        if (vp != null) {
            // The current values and the basic values below are filled from the same payment
            // fields, so both start out equal.
            vp.setFactor1(boTP.getFactor1());
            vp.setFactor2(boTP.getFactor2());
            vp.setResult(boTP.getResult());
            vp.setPercentage(boTP.getPercentage());
            vp.setPerformanceFactor(boTP.getPerformanceFactor());
            vp.setCostCenter(boTP.getCostCenter());
            vp.setCostUnit(boTP.getCostUnit());

            // These basic values repeat the seven fields set just above, one for one.
            vp.setBasicFactor1(boTP.getFactor1());
            vp.setBasicFactor2(boTP.getFactor2());
            vp.setBasicResult(boTP.getResult());
            vp.setBasicPercentage(boTP.getPercentage());
            vp.setBasicPerformanceFactor(boTP.getPerformanceFactor());
            vp.setBasicCostCenter(boTP.getCostCenter());
            vp.setBasicCostUnit(boTP.getCostUnit());
        }
        /* calculation basis from the first day of the month following validFrom */
        new CalculationBasic(calculationCase.getEmployee(),
                             calculationCase.getEffectiveFrom(),
                             DateHelper.tomorrow(DateHelper.getLastDayOfMonth(validFrom)),
                             boTP.getClassName());
        // The calculation basis above is created even when vp is null. Its date is the first day
        // of the month after validFrom: a validFrom of 15 January or of 31 January both give 1
        // February, because tomorrow is applied to the last day of the month.
        return vp;
    }

}
