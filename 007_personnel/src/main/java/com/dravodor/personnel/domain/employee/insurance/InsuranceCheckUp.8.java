package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.mapper.ExclusionFactsEnum;
import com.dravodor.personnel.domain.employee.insurance.mapper.OrphanBenefitEnum;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;

public class InsuranceCheckUp {

    /**
     * Despite the 31122022 in the name, the cut-off used here is 2023-12-31.
     */
    private static final Date END_OF_USE_TRANSITION_BY_31122022 = DateMapper.toDate("2023-12-31");

    private final Insurance mInsurance;
    private final Insurance mOld;
    private final Employee mEmployee;


    public void checkPensionFirst() throws BusinessDomainException {
    	
    	if (!mInsurance.getSpecialChecks()) {
    		return;
    	}

        // Person groups 900 and above, and 109, 110 and 190, are exempt from this check.
        if (mInsurance.getPersonGroup() < 900 && mInsurance.getPersonGroup() != 109 && mInsurance.getPersonGroup() != 110
        				&& mInsurance.getPersonGroup() != 190) {
        	if (mInsurance.getTypeOfPension() == 4 || mInsurance.getTypeOfPension() == 9 || mInsurance.getTypeOfPension() == 10) {
        	    if (StringMapper.isNullString(mInsurance.getNoExcemptionOfInsuranceSGBVI())) {
        	    	throw EmployeeExceptionMapper.makeNoExcemptionOfInsuranceSGBVIFalse0DomainException();
        	    }	
        	}	
        }

    }

	public void checkPensionSecond() throws BusinessDomainException {
		
        // Pension types 4, 9 and 10 and person groups 119 and 120 must go together; a mismatch on
        // either side throws.
        if (mInsurance.getPersonGroup() < 900 && mInsurance.getPersonGroup() != 109 && mInsurance.getPersonGroup() != 110
        				&& mInsurance.getPersonGroup() != 190) {

			if (mInsurance.getTypeOfPension() == 4 || mInsurance.getTypeOfPension() == 9 || mInsurance.getTypeOfPension() == 10) {
				if (mInsurance.getPersonGroup() == 119 || mInsurance.getPersonGroup() == 120) {
					return;
				} else {
					throw EmployeeExceptionMapper.makeTypeOfPensionAndPersongroupDontCorrespondingDomainException();
				}	
			} else if (mInsurance.getPersonGroup() == 119 || mInsurance.getPersonGroup() == 120) {
					// This condition is always true here because the outer branch already ruled
					// out types 4, 9 and 10, so this path always throws.
					if (mInsurance.getTypeOfPension() == 4 || mInsurance.getTypeOfPension() == 9 || mInsurance.getTypeOfPension() == 10) {
						return;
					} else {
						throw EmployeeExceptionMapper.makeTypeOfPensionAndPersongroupDontCorrespondingDomainException();	
					}
			    }
		}
		
	}

	public void checkPensionFourth() throws BusinessDomainException {

		// Group 119 with "J" or group 120 with "N" is rejected; any other value passes.
		if (mInsurance.getTypeOfPension() == 4 || mInsurance.getTypeOfPension() == 9 || mInsurance.getTypeOfPension() == 10) {
			if (mInsurance.getPersonGroup() == 119
					&& StringMapper.equal(mInsurance.getNoExcemptionOfInsuranceSGBVI(), "J")) {
				throw EmployeeExceptionMapper.makeOnlyPersonGroup120AllowedDomainException();
			}
			if (mInsurance.getPersonGroup() == 120
					&& StringMapper.equal(mInsurance.getNoExcemptionOfInsuranceSGBVI(), "N")) {
				throw EmployeeExceptionMapper.makeNoExcemptionOfInsuranceSGBVIFalse1DomainException();
			}
		}

	}

    private void checkUseTransitionBy31122022() throws BusinessDomainException {
    	
        if (mInsurance.getUseTransitionBy31122022()) {
            if (mInsurance.getPersonGroup() != 109) {
            	throw EmployeeExceptionMapper.makeOnlyPersonGroup109AllowedDomainException();
            }
        }
    }
    
    private void checkExclusionFacts() throws BusinessDomainException {
    	
    	if (mInsurance.getHealthFundKVdR() == null) {
    	    return;
    	}
    	
        // The KVdR and capital payment parts are checked independently, each only when its begin
        // date is set. The default exclusion fact is required exactly when there is no pension
        // under paragraph 229.
        if (mInsurance.getBeginKVDR() != null) {
        	if (mInsurance.getIsNoPensionForParagraph229()) {
        		if (mInsurance.getExclusionFacts() != ExclusionFactsEnum.GRUNDSTELLUNG) {
        		    throw EmployeeExceptionMapper.makeExclusionFactsFalse1DomainException();
        		}
        	}	
        	else {
        		if (mInsurance.getExclusionFacts() == ExclusionFactsEnum.GRUNDSTELLUNG) {
        		    throw EmployeeExceptionMapper.makeExclusionFactsFalse2DomainException();
        		}
        	}	
        }	
        
        // With no capital payment date the capital check is skipped, even when the KVdR part above
        // has passed.
        if (mInsurance.getDateCapitalPayment() == null) {
    	    return;
    	}
        if (mInsurance.getBeginCapitalPayment() != null) {
        	if (mInsurance.getIsNoPensionForPar229Capital()) {
        		if (mInsurance.getExclusionFactsCapital() != ExclusionFactsEnum.GRUNDSTELLUNG) {
        		    throw EmployeeExceptionMapper.makeExclusionFactsFalse1DomainException();
        		}
        	}	
        	else {
        		if (mInsurance.getExclusionFactsCapital() == ExclusionFactsEnum.GRUNDSTELLUNG) {
        		    throw EmployeeExceptionMapper.makeExclusionFactsFalse2DomainException();
        		}
        	}	
        }	
        
    }
	    
    private void checkOrphanBenefit() throws BusinessDomainException {
    	
       	// Without the paragraph 229 flag, orphan benefit must stay at its default value.
       	if (!mInsurance.getIsNoPensionForParagraph229()) {
       		if (mInsurance.getOrphanBenefit() != OrphanBenefitEnum.GRUNDSTELLUNG) {
       		    throw EmployeeExceptionMapper.makeOrphanBenefitFalseDomainException();
       		}	
       	}	
        
    }

    public void specialCheckPensionFirst() throws BusinessDomainException {

    	// Skipped only when special checks are off and the withdrawal date is already journalized;
    	// special checks off alone do not skip it, unlike checkPensionFirst.
    	if (!mInsurance.getSpecialChecks() && mEmployee.isLastDateOfWithdrawalJournalized()){
    		return;
    	}

        if (mInsurance.getPersonGroup() < 900 && mInsurance.getPersonGroup() != 109 && mInsurance.getPersonGroup() != 110
        				&& mInsurance.getPersonGroup() != 190) {
        	if (mInsurance.getTypeOfPension() == 4 || mInsurance.getTypeOfPension() == 9 || mInsurance.getTypeOfPension() == 10) {
        	    if (StringMapper.isNullString(mInsurance.getNoExcemptionOfInsuranceSGBVI())) {
        	    	throw EmployeeExceptionMapper.makeNoExcemptionOfInsuranceSGBVIFalse0DomainException();
        	    }	
        	}	
        }

    }

    public void specialcheckIndividualAmountForKVdR() throws BusinessDomainException {

    	// individual amounts are no longer allowed from this cut-off date on
    	final Date dateMarginal = new VDate(2011, 0, 1).getDate();

    	// Health insurance compares its valid-until date with the cut-off, while nursing insurance
    	// uses its valid-from date; the codes are 3 for health and 5 for nursing.
    	if (DateHelper.afterOrEqual(mInsurance.getValidUntil(), dateMarginal)
    			&& mInsurance.getChoiseOfDuesHI().value() == 3) {
    		throw EmployeeExceptionMapper.makeIndividualAmountNotAllowedException();
    	}

    	if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal)
    			&& mInsurance.getChoiseOfDuesNI().value() == 5) {
    		throw EmployeeExceptionMapper.makeIndividualAmountNotAllowedException();
    	}

    }


	public void extendedCheckDecreaseOfDuesInReducedHours(Date calculationTimePoint) throws BusinessDomainException {


		// Looks up the insurance record valid at the last day of the calculation month, using the
		// maximum date as the history key date, so one record is checked for the whole month.
		final Insurance callInsurance = (Insurance)mInsurance.getEmployee()
				.getInsuranceHistory().getItemOrNull(
						VDate.getDateMax(),
						DateHelper.getLastDayOfMonth(calculationTimePoint));
		if(callInsurance == null){
		    return;
		}
		
		if(!callInsurance.isDecreaseOfDuesInReducedHours()){
            return;
        }
    
  		final GeneralEmploymentOffice callOffice = callInsurance.getEmployee()
  					.getAppurtenantEmploymentOfficeForKug(VDate.getDateMax(),VDate.getDateMax());
  				
    	// Reduced dues need an employment office with both a begin and an end date for the
    	// short-time work allowance; a missing office or an open-ended period is rejected.
    	if(callOffice == null || callOffice.getBeginKugBezug() == null || callOffice.getEndKugBezug() == null){
    	    throw EmployeeExceptionMapper.makeCheckDecreaseOfDuesInReduceHoursdDomainException();
    	}
    	
    	// The short-time work allowance period must cover the whole calculation month, from its
    	// first day to its last day; partial coverage falls through to the exception below.
    	if(DateHelper.beforeOrEqual(callOffice.getBeginKugBezug(), DateHelper.getFirstDayOfMonth(calculationTimePoint))
    			&& DateHelper.afterOrEqual(callOffice.getEndKugBezug(), DateHelper.getLastDayOfMonth(calculationTimePoint))){
            return;
        }
  
  		throw EmployeeExceptionMapper.makeCheckDecreaseOfDuesInReduceHoursdDomainException();
	}

    private void checkLegalHealthFund() throws BusinessDomainException {

    	if (mInsurance.getLegalHealthFund() == null) {
    		return;
    	}

		// A legal health fund and a private health insurance recipient cannot both be set.
		if (mInsurance.getRecipientPHI() != null) {
			throw EmployeeExceptionMapper.makeLeagalAndPrivateHFNotAllowedDomainException();
		}

		mInsurance.getLegalHealthFund().checkTimePeriod(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());

		// The merger check runs only when special checks are on; the time-period check always
		// runs.
		if (mInsurance.getSpecialChecks()) {
			checkHealthFundMerger("Die ausgewählte Krankenkasse", mInsurance.getLegalHealthFund(), mInsurance.getValidFrom());
		}

    }

    public void isLegalHealthFundRequired() throws BusinessDomainException {

        // Same skip rule as specialCheckPensionFirst: both conditions must hold.
        if (!mInsurance.getSpecialChecks() && mEmployee.isLastDateOfWithdrawalJournalized())
            return;

   		// Only person groups 106 and 110, and 109 unless it falls under the transition rule, need
   		// a health fund.
   		if(mInsurance.getPersonGroup() != 106 && !isActuallyPgs109() && mInsurance.getPersonGroup() != 110){
   			return;
   		}

   		// Either a legal or a private health fund satisfies the requirement.
   		if(mInsurance.getLegalHealthFund() == null && mInsurance.getRecipientPHI() == null){
			throw EmployeeExceptionMapper.makeLeagalOrPrivateHFIsMissingDomainException();
		}
	}

	private void checkCreateOfTaskReminderIsNecessary() {

		final Date today = new Date();
		String betreff = "";
		String oldBetreff = "";

		// For a new record, a reminder is created only for a future date. For a changed date,
		// reminders under both the old and the current subject formats are deleted before the new
		// one is created.
		if (mOld == null 
				&& mInsurance.getDateNoExemptionPF() != null
				&& DateHelper.after(mInsurance.getDateNoExemptionPF(), today)) {

			betreff = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(mEmployee, "Verzicht auf RV-Freiheit ");
			createTaskReminder(betreff, mInsurance.getDateNoExemptionPF());
		}

		if (mOld != null )  {
			if (!DateHelper.equal(mOld.getDateNoExemptionPF(), mInsurance.getDateNoExemptionPF())) {
				betreff = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(mEmployee, "Verzicht auf RV-Freiheit ");
				// This rebuilds the older subject format so that reminders stored under it are
				// also removed.
				oldBetreff = new StringBuffer("Verzicht auf RV-Freiheit für Firma/PNR: ")
						.append(mEmployee.getPCompany().getPCompanyKey()).append(" / ")
						.append(mEmployee.getPersonnelnumber()).toString();

				if (mOld.getDateNoExemptionPF() != null) {
					TaskReminderHelper.deleteTaskReminder(oldBetreff, mOld.getDateNoExemptionPF());
					TaskReminderHelper.deleteTaskReminder(betreff, mOld.getDateNoExemptionPF());
				}

				if (mInsurance.getDateNoExemptionPF() != null && DateHelper.after(mInsurance.getDateNoExemptionPF(), today)) {
					createTaskReminder(betreff, mInsurance.getDateNoExemptionPF());
				}
			}
    	}

    	if (mOld == null
				&& mInsurance.getDateOfReceipt() != null 
				&& DateHelper.after(mInsurance.getDateOfReceipt(), today)) {

			betreff = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(mEmployee, "Elterneigenschaft PV ");
			createTaskReminder(betreff, mInsurance.getDateOfReceipt());
		}

		if (mOld != null )  {
			if (!DateHelper.equal(mOld.getDateOfReceipt(), mInsurance.getDateOfReceipt())) {
				betreff = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(mEmployee, "Elterneigenschaft PV ");
				oldBetreff = new StringBuffer("Elterneigenschaft PV für Firma/PNR: ")
						.append(mEmployee.getPCompany().getPCompanyKey()).append(" / ")
						.append(mEmployee.getPersonnelnumber()).toString();

				if (mOld.getDateOfReceipt() != null) {
					TaskReminderHelper.deleteTaskReminder(oldBetreff, mOld.getDateOfReceipt());
					TaskReminderHelper.deleteTaskReminder(betreff, mOld.getDateOfReceipt());
				}

				if (mInsurance.getDateOfReceipt() != null && DateHelper.after(mInsurance.getDateOfReceipt(), today)) {
					createTaskReminder(betreff, mInsurance.getDateOfReceipt());
				}
			}
		}

		// A reminder to also record the withdrawal date is created when an end date is set and no
		// withdrawal date exists yet: either on a new record or when the old record had no end
		// date. It is not limited to future dates.
		Date lastDateOfWithdrawal = mInsurance.getEmployee().getLastDateOfWithdrawal();
		if (lastDateOfWithdrawal == null 
				&& mOld == null
				&& mInsurance.getEndKVDR() != null) {

			betreff = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(mEmployee, "Mit Erfassung Enddatum Versorgungsbezug auch Austrittsdatum erfassen");
			createTaskReminder(betreff, mInsurance.getEndKVDR());
		}

		if (lastDateOfWithdrawal == null 
				&& mOld != null 
				&& mOld.getEndKVDR() == null 
				&& mInsurance.getEndKVDR() != null) {

			betreff = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(mEmployee, "Mit Erfassung Enddatum Versorgungsbezug auch Austrittsdatum erfassen");
			createTaskReminder(betreff, mInsurance.getEndKVDR());
		}
	}


    public void createTaskReminder(String betreff, Date deadline) {

    	// The reminder is assigned to the current session's user, with an empty third argument.
    	TaskReminderHelper.createTaskReminder(
    			betreff, 
    			deadline,
                "", 
                SessionContext.getInstance().getSession().getUserCode());

    }

    private boolean isGfbPgs109(){
        if(mInsurance.getPersonGroup() != 109){
            return false;
        }
        return isActuallyPgs109();
    }

    /**
     * Group 109 counts as actual 109 unless it is the transition-zone category with the transition
     * flag set.
     */
    private boolean isActuallyPgs109(){
        if(mInsurance.getPersonGroup() != 109){
            return false;
        }
        if(mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_GLEITZONENREGELUNG
                && mInsurance.getUseTransitionBy31122022()){
            return false;
        }
        return true;
    }

    /**
     * Static variant of the same rule for a given insurance.
     */
    public static boolean isActuallyPgs109(Insurance pInsurance){
        if(pInsurance.getPersonGroup() != 109){
            return false;
        }
        if(pInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_GLEITZONENREGELUNG
                && pInsurance.getUseTransitionBy31122022()){
            return false;
        }
        return true;
    }

    /**
     * True exactly for the case that isActuallyPgs109 excludes within group 109.
     */
    private boolean isTransitionAreaBy31122023(){
        return mInsurance.getPersonGroup() == 109
                && mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_GLEITZONENREGELUNG
                && mInsurance.getUseTransitionBy31122022();
    }

    private void isUseTransitionBy31122022() throws BusinessDomainException {
    	
    	if (mInsurance.getUseTransitionBy31122022()) {
    		
    		// The transition flag is rejected when validity starts after the cut-off, or when the
    		// employee is journalized up to or past the cut-off and this record's validity spans
    		// it.
    		if (DateHelper.after(mInsurance.getValidFrom(), END_OF_USE_TRANSITION_BY_31122022)
    				|| ((DateHelper.afterOrEqual(mInsurance.getEmployee().getJournalizedUntil(), END_OF_USE_TRANSITION_BY_31122022)) 
    						&& (DateHelper.between(END_OF_USE_TRANSITION_BY_31122022, mInsurance.getValidFrom(), mInsurance.getValidUntil()))))
    			throw EmployeeExceptionMapper.makeUseTransitioNotAllowedDomainException();
        }
    	
    }


    private IInsurancePersistencyManager getIInsurancePM() {
        return (IInsurancePersistencyManager) UtilitiesManager.getBean(
            "insurancePersistencyManager", IInsurancePersistencyManager.class);
    }

    private IEmployeePersistencyManager getIEmployeePM() {
        return (IEmployeePersistencyManager) UtilitiesManager.getBean(
            "employeePersistencyManager", IEmployeePersistencyManager.class);
    }
}
