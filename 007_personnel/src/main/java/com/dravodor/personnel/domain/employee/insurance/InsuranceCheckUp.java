package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.global.state.StateCheckup;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.personnel.framework.ICustomerControls;
import com.dravodor.personnel.framework.checkup.AddressCheckUp;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.personnel.framework.checkup.PersonCheckUp;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Calendar;
import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Prüfregeln für Versicherungen
 * 
 */
public class InsuranceCheckUp {

	/**
	 * Ausgabe und Debugging
	 */
	@SuppressWarnings("unused")
	private static Logger LOGGER = LoggerFactory.getLogger(InsuranceCheckUp.class);

	private static final Date START_OF_OCCOPATION_LONG = DateMapper.toDate("2011-12-01");
	private static final Date START_OF_DISABILTTY_CERTICATE = DateMapper.toDate("2015-01-01");
	private static final Date START_OF_NEU_MINIJOB = DateMapper.toDate("2013-01-01");
	private static final Date END_OF_MIDIJOB = DateMapper.toDate("2015-01-01");
	private static final Date END_OF_USE_TRANSITION_BY_31122022 = DateMapper.toDate("2023-12-31");

	/**
	 * Mitarbeiter, zu dem die Versicherung gehört.
	 */
	private final Employee mEmployee;
	
	/**
	 * Versicherung, die geprüft wird.
	 */
	private final Insurance mInsurance;
	
	/**
	 * Bisheriger Stand der Versicherung; null im Erfassungsmodus.
	 */
	private final Insurance mOld;

	private Date mPensionableAge;

		
	/**
	 * Constructor
	 * @param employee
	 * @param insurance
	 * @param insuranceOld
	 */
	public InsuranceCheckUp(Employee employee, Insurance insurance, Insurance insuranceOld){
		this.mEmployee = employee;
		this.mInsurance = insurance;
		this.mOld = insuranceOld;
	}
	
	/**
	 * Führt über die gesamte Insurance die Checkups durch
	 * @throws BusinessDomainException 
	 */
	public void checkAttributes() throws BusinessDomainException {
		
		// Auswahl 9 ist noch nicht zulässig
		if( mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_GFB_WAEHREND_ELTERNZEIT ) {
					
			// Selection 9 is rejected before any other check runs, so no other validation is
			// reached for this category.
			throw FrameWorkExceptionMapper.makePublicMessageDomainException("Die Auswahl '9-GfB während Elternzeit' für besonderes SV-Merkmal ist nicht erlaubt. Die Verwendung dieser Auswahl befindet sich noch in Implementierung.");
		}
		
		// Its result is discarded here; only a side effect of the call, if any, matters at this
		// point.
		isUseTransitionBy31122022();
		// Must run before the check of the special category against the person group, which relies
		// on a valid insurance number.
		checkInsuranceNo(); // vor checkSpecialCategoryAgainstPersonGroup
		checkNationality();
		checkOccupationAndOccupationGroup();  
		checkPositionOfJob();  
		checkEducation();
		checkHealthFund();
		checkAssessmentDutyEnum();
		checkNameAtBirth();
		checkPlaceOfBirth();
		
		// Person groups 900 to 998 skip the basic person group check; every other value, including
		// below 900 and above 998, is checked.
		if( mInsurance.getPersonGroup() < 900 || mInsurance.getPersonGroup() > 998 ) {
			
			// Die Personengruppen 900 bis 998 unterliegen nicht diesen Checks...
			checkPersonGroup(); // vor checkSpecialCategoryAgainstPersonGroup
		}
		
		// Sondertests bei der Personengruppe ...
		extendedCheckPersonGroup();
		
		checkDuesGroup(); 		
		checkGroupKeyOfOther();
		
		checkTypeOfPensionAgainstDuesGroup();
		
		// Must follow the check of the type of pension against the dues group, so the pension type
		// is already validated.
		checkPersonGroupAgainstTypeOfPension(); // nach checkTypeOfPensionAgainstDuesGroup()
		checkPersonGroupAgainstDuesGroup(); 
		
		checkPersonGroupAgainstDateOfBirth();
		checkPersonGroupAgainstSpecialCategory();
		// Relies on the health fund having been checked first.
		checkPersonGroupAgainstAssessmentDuty(); // nach checkHealthFund
	
		// Relies on the person group having been validated by checkPersonGroup.
		checkSpecialCategoryAgainstPersonGroup(); // nach checkPersonGroup()

		checkNameAffixAtBirth();
		
		checkNamePrefixAtBirth();
		
		// Relies on the person group having been checked against the dues group first.
		checkNoExemptionPF(); // nach checkPersonGroupAgainstDuesGroup()      
		
		checkPrivateHI();

		checkVHI();
		
		checkPrivateNI();

		checkContScaleVNI();

		checkMultiplyEmployment();

		checkSIidCard();
		
		// Runs before checkKVdR so that the KVdR health fund and its exclusions are settled first.
		checkKVdRHealthFund(); // vor 'checkKVdR'
		checkKVdR();
		
		// Prüfungen Geschäftszeichen
		checkReferenceNumberHealthFund();
		
		checkDuesHI();  
		// Relies on the KVdR checks having run first.
		checkDuesNI(); // nach checkKVdR

		checkEuInsuranceNo();
		
		checkEuStateOfBirth();
		
		// Both the state of birth and the nationality are checked for keys that are invalid in the
		// validity range of this insurance.
		StateCheckup sc = new StateCheckup();
		sc.checkInvalidStateKey(mInsurance.getValidFrom(), 
			mInsurance.getValidUntil(),
			new State[] { mInsurance.getEuStateOfBirth(), mInsurance.getNationality() } );  
		
		checkNIChildEducationKVdR();  
		checkAgePartTime();
		checkReplacer();

		checkPersonGroupAndDuesGroupPI();
		
    checkAssessmentHealthFundSame();
		checkFeaturePlus();
		
		checkSurname();
		checkFirstname();
		
		checkStreet();
		checkStreetNumber();
		checkPostalCode();
		checkDomicile();
		checkAddressAddendum();

		checkSpecialCategoryOfPersons();
		checkInsolvencyHealthFund();
		checkIsSameInsolvencyHealthFund();
		checkDateOfPensionBalance();
		checkProcessNo();
		checkBaseRatePrivateInsurance();
		checkHealthFundForDeuv();
		checkRecipientAssignment();
		checkPpMembershipNumber();
		checkModeOfPensionAndTotalDues();
		checkRemittance();
		// Only with special checks enabled is the full occupation key checked, using the validity
		// start of the insurance.
		if (mInsurance.getSpecialChecks())
			checkCompleteOccupationLong(mInsurance.getValidFrom());
		ckeckReferenceZahls();
		checkKvNumberNumber();
		checkDecreaseOfDuesInReducedHours();
		// Annual earnings are checked only when special checks are off, the opposite of the
		// occupation check above.
		if (!mInsurance.getSpecialChecks())
			checkAnnaulEarningsGLZ();

 		checkDuesGroupPIAndGLZ();
  		checkERAllowance();
		checkDuesGroupHIAndERAllowanceVHI();
  
		checkPersonGroupAgainstAssessment();
		checkLegalHealthFund();
		checkRetirementPension();
		checkUseTransitionBy31122022();
		checkExclusionFacts();
		checkOrphanBenefit();
		if (mInsurance.getSpecialChecks())
			checkCreateOfTaskReminderIsNecessary();
		
	} // public void checkAttributes() throws BusinessDomainException


	/**
	 * Prüft bei einer Änderung vor START_OF_NEU_MINIJOB, ob bei der PGS 109 der Beitragsgruppe RV
	 * von 1 auf 5 gewechselt werden darf (Wechsel aus dem Geringfügigkeitsbereich in den
	 * regulären Bereich).
	 */
	private void checkPersonGroupAndDuesGroupPI() 
			throws BusinessDomainException {

		// In entry mode there is no previous record, so a change of the PI dues group cannot be
		// detected.
		if( mOld == null ) {
			
      // Muss im Erfassungsmodus nicht geprüft werden.
			return;
		} //if( mOld == null ) 
		
		// Nur vor dem 01.01.2013 prüfen.
		if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_NEU_MINIJOB ) ) {
			
			return;
		} //if( DateHelper.afterOrEqual( ... START_OF_NEU_MINIJOB ) ) 
		
		// Old record is a pure minijob: HI 6, PI 1, UI 0, NI 0; the new record moves PI to 5.
		if( isActuallyPgs109() 
				&& mOld.getDuesGroupHI() == 6
				&& mOld.getDuesGroupPI() == 1 
				&& mOld.getDuesGroupUI() == 0 
				&& mOld.getDuesGroupNI() == 0 
				&& mInsurance.getDuesGroupPI() == 5 ) {
			
			// Current records of this employee with the exemption flag "T", sorted by validity
			// start so that is[0] is the earliest.
			Insurance[] is = getIInsurancePM().query(
					new Order[] { Order.asc( "validfrom" ) },
					Restrictions.conjunction( new Criterion[] { 
						Restrictions.eq( "oidemployee", mEmployee.getObjectid() ),
						Restrictions.eq( "effectiveuntil", "2099-12-31" ),
						Restrictions.eq( "noexemptionpf", "T" ) 
						}), true );
			
			// A change starting on or before the earliest flagged record is allowed.
			if( is.length > 0 
					&& DateHelper.beforeOrEqual( mInsurance.getValidFrom(), is[0].getValidFrom() ) ) {

				return;
			} //if( is.length > 0 ) 
			
      // Pension type 4 is exempt from this restriction.
      if( mInsurance.getTypeOfPension() != 4 ) {
				
  	    // Prüfen, dass man nicht den PGS in einem Satz
				// von Minijob auf voll versicherungspflichtigen St. setzen kann.
			  Date minDateOfEntry = mEmployee.getMinimumDateOfEntry();
				Date maxDateOfEntry = mEmployee.getMaximumDateOfEntry();
			  // With several entry dates, the switch is only allowed in the month of the latest
			  // entry; e.g. last entry on 15.03. and validity from 01.03. passes, from 01.04.
			  // fails.
			  if( !DateHelper.equal( minDateOfEntry, maxDateOfEntry ) 
			  		&& !DateHelper.equal( DateHelper.getFirstDayOfMonth( maxDateOfEntry ), DateHelper.getFirstDayOfMonth( mInsurance.getValidFrom() ) ) ) { 
			  	
	        throw EmployeeExceptionMapper.makeResetDuesGroupPIFrom1To5NotAllowedDomainException();	
			  } // if( !DateHelper.equal( minDateOfEntry, maxDateOfEntry ) )
      } // if( mInsurance.getTypeOfPension() != 4 )
		} // if( isActuallyPgs109() ...
	} // private void checkPersonGroupAndDuesGroupPI() throws BusinessDomainException 
	
  
	/**
	 * Prüfung Nachname
	 */
	private void checkSurname() throws BusinessDomainException {

		// Der Name muss gefüllt sein.
		if( StringMapper.isNullString( mInsurance.getSurname() ) ) {

			throw EmployeeExceptionMapper.makeSurnameMissingDomainException();		
		} //if( StringMapper.isNullString( getSurname() ) )
		
    // Sonderregel: '+' als Name wird nicht weiter geprüft.
    if( StringMapper.equal(mInsurance.getSurname(), "+" ) ) {
		
		  return;		
		} // if( StringMapper.equal( "+" ...
		
		PersonCheckUp.checkName( mInsurance.getSurname() );
	} // private void checkSurname() throws BusinessDomainException {


	/**
	 * Prüfung Vorname
	 */
	private void checkFirstname() throws BusinessDomainException {

		// Der Vorname muss gefüllt sein.
		if( StringMapper.isNullString( mInsurance.getFirstname() ) ) {

			throw EmployeeExceptionMapper.makeFirstnameMissingDomainException();		
		} //if( StringMapper.isNullString( getFirstname() ) )
		
    // Sonderregel: bei '+' als Name wird nicht weiter geprüft.
    if( StringMapper.equal( mInsurance.getSurname(), "+" ) ) {
		
		  return;		
		} // if( StringMapper.equal( "+" ...
		
		// Runs after the empty check, so the first name is never null here.
		PersonCheckUp.checkFirstname( mInsurance.getFirstname() );
		
		// checkPlusInFirstnameAndName
		PersonCheckUp.checkPlusInFirstnameAndName( mInsurance.getFirstname(), mInsurance.getSurname() );
	} // private void checkFirstname() throws BusinessDomainException {
  
	
	/**
	 * Prüfung Postleitzahl 
	 *
	 * @throws BusinessDomainException
	 */
	private void checkPostalCode() throws BusinessDomainException {
	    
		// The master record is read with the maximum date instead of the effective date, unlike
		// checkDomicile.
		State sta = mEmployee.getMaster( VDate.getDateMax(), mInsurance.getValidFrom() ).getState();
		
		checkPostalCode( sta );
	} // private void checkPostalCode() throws BusinessDomainException {	  
	
	
	/**
	 * Prüfung Postleitzahl 
	 *
	 * @param state
	 * @throws BusinessDomainException
	 */
	private void checkPostalCode(State state) throws BusinessDomainException {

		if( StringMapper.isNullString( mInsurance.getPostalCode() ) ) {
	
			// An empty postal code is only an error without a state or with state "000"; otherwise
			// it goes on to the address check.
			if( state == null
				   || StringMapper.equal( state.getState(), "000" ) )  { 
				throw EmployeeExceptionMapper.makePostalCodeRequiredDomainException();
			} // if( state == null
		} else {
			// führende und / oder abschließende Blanks entfernen
		  mInsurance.setPostalCode( mInsurance.getPostalCode().trim() );
		}
    
		// If the postal code is empty and a state other than "000" is set, getPostalCode() may be
		// null here and trim() would then throw.
		AddressCheckUp.checkPostalCode( mInsurance.getPostalCode().trim(), state );
	} // private void checkPostalCode(State state) throws BusinessDomainException {
  
	
	/**
	 * Prüfung Ortsname 
	 *
	 * @throws BusinessDomainException
	 */
	private void checkDomicile() throws BusinessDomainException {

		if( StringMapper.isNullString( mInsurance.getDomicile() ) ) {
			
			throw EmployeeExceptionMapper.makeDomicileMissingDomainException();		
		} //if( StringMapper.isNullString( getDomicile() ) )

		// Wohnhaft in diesem Bundesland ? 
		State sta = mEmployee.getMaster( mInsurance.getEffectiveFrom(), mInsurance.getValidFrom() ).getState();
		// Without a state in the master record, state "000" is used for the domicile check.
		if( sta == null ) {

			sta = StatePersistencyManager.getStateByKey( "000" );
		} //if( sta == null ) 

		AddressCheckUp.checkDomicile( mInsurance.getDomicile(), sta );
	} // private void checkDomicile() throws BusinessDomainException {

	
	
	/**
	 * Prüfung Straße 
	 */
	private void checkStreet() throws BusinessDomainException {

		AddressCheckUp.checkStreet( mInsurance.getStreet() );
									
	} // private void checkStreet() throws BusinessDomainException {


	/**
	 * Prüfung Straßennummer
	 *
	 * @throws BusinessDomainException
	 */
	private void checkStreetNumber() throws BusinessDomainException {

		// Prüfungen durchführen, wenn gefüllt.
		if( StringMapper.isNullString( mInsurance.getStreetNumber() ) ) { 
			
			return;
		} // if( StringMapper.isNullString( getStreetNumber() ) ) {

		AddressCheckUp.checkStreetNumber( mInsurance.getStreetNumber() );
	} // private void checkStreetNumber() {
  
	
	/**
	 * Prüfung Adresszusatz 
	 *
	 * @throws BusinessDomainException
	 */
	private void checkAddressAddendum() throws BusinessDomainException {
		
		if( StringMapper.isNullString( mInsurance.getAddressaddendum() ) ) { 
			
			return;
		} // if( StringMapper.isNullString( getAddressaddendum() ) )

		AddressCheckUp.checkAddressAddendum( mInsurance.getAddressaddendum() );
	} // private void checkAddressAddendum() throws BusinessDomainException {
	
	
	/**
	 * Versicherungsnummer prüfen
	 *
	 * @throws BusinessDomainException
	 */
	private void checkInsuranceNo() throws BusinessDomainException {

		// Sozialversicherungsnummer darf leer bleiben...
		if( !StringMapper.isNullString( mInsurance.getInsuranceNo() ) ) {

  		CheckUp.socialInsuranceNumberCheckup( mInsurance );
		}
	} // private void checkInsuranceNo() throws BusinessDomainException {


	/**
	 * Prüft ob die Nationalität eingegeben ist 
	 */
	private void checkNationality() throws BusinessDomainException {
		
	  // Eingabe prüfen
		if ( mInsurance.getNationality() == null ) {
			
			throw EmployeeExceptionMapper.makeNationalityMissingDomainException();
		}		
	} // private void checkNationality() throws BusinessDomainException {
	
	
	/**
	 * Prüft, ob die Tätigkeit (valid: 0-9) eingegeben ist.
	 * Prüfung Tätigkeit gegen Personengruppe
	 */
	private void checkPositionOfJob() throws BusinessDomainException {

		// Ab START_OF_OCCOPATION_LONG entfällt die Prüfung
		if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG ) ) { 
			
			return;
		} // if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG ) ) { 
  
		// Prüfen Tätigkeit
		if( mInsurance.getPositionOfJob() < 0 ||
			mInsurance.getPositionOfJob() > 9 ) {
			
			throw EmployeeExceptionMapper.makePositionOfJobFalseDomainException();
		} 
		
    // Groups 102 and 105 require position 0.
    if( (mInsurance.getPersonGroup() == 102 ||
					mInsurance.getPersonGroup() == 105) &&
			mInsurance.getPositionOfJob() != 0) {
			throw EmployeeExceptionMapper.makePositionOfJobAndPersongroupDontCorrespondingDomainException();
		}
		
		// Tätigkeit 0 nur bei Personengruppe 102, 105, ab 900 und ab 01.01.2010 bei 190
		if( mInsurance.getPositionOfJob() == 0
					&&	mInsurance.getPersonGroup() != 102
					&&	mInsurance.getPersonGroup() != 105
					&&	mInsurance.getPersonGroup() < 900 // GFBE
					&&	!(mInsurance.getPersonGroup() == 190 
								&& DateHelper.afterOrEqual(
									mInsurance.getValidFrom(), new VDate(2010, Calendar.JANUARY, 1).getDate() ))) {
			
      throw EmployeeExceptionMapper.makePositionOfJobAndPersongroupDontCorrespondingDomainException();
		} // if( mInsurance.getPositionOfJob() == 0 ...
		
		// Checkup für Personengruppe 103
		if( mInsurance.getPersonGroup() == 103 
        && mInsurance.getPositionOfJob() !=8 
			  && mInsurance.getPositionOfJob() !=9 ) {
			
			throw EmployeeExceptionMapper.makePositionOfJobBY103FalseDomainException();
		} // if( mInsurance.getPersonGroup() == 103 ...
	} // private void checkPositionOfJob( ) throws BusinessDomainException {


	/**
	 * Prüft, ob die erforderliche Eingabe (valid: 1-7) für die Ausbildung eingegeben wurde.
	 */
	private void checkEducation() throws BusinessDomainException {
		
		// Ab START_OF_OCCOPATION_LONG entfällt die Prüfung
		if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG ) ) { 
			
			return;
		} // if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG ) ) { 
  
		if( mInsurance.getEducation() < 1 || mInsurance.getEducation() > 7 ) {
			throw EmployeeExceptionMapper.makeEducationFalseDomainException();
		}
	} // private void checkEducation( ) throws BusinessDomainException {
	
	
	/**
	 * Prüft, ob ein Beruf eingegeben wurde und zur Berufsgruppe passt
	 */
	private void checkOccupationAndOccupationGroup() throws BusinessDomainException {

		// Ab START_OF_OCCOPATION_LONG entfällt die Prüfung
		if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG ) ) { 
			
			return;
		} // if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG ) ) { 
  
		if ( mInsurance.getOccupation() == null ) {			
			throw EmployeeExceptionMapper.makeOccupationMissingDomainException();			
		} 
	  
    // Die ersten drei Stellen des Berufs müssen der Berufsgruppe entsprechen
    if ( mInsurance.getOccupationGroup() == null 
			|| mInsurance.getOccupation().getAKey().substring(0,3).compareTo(
				mInsurance.getOccupationGroup().getAKey()) != 0 ) {
			throw EmployeeExceptionMapper.makeOccupationAndOccupationGroupDontCorrespondingDomainException();
		}			
	} // private void checkOccupationAndOccupationGroup()


	/**
	 * Checken, ob Krankenkasse richtig gesetzt wurde 
	 * a) in Abhaengigkeit von den Stufen 
	 * b) Zuordnung der Krankenkasse
	 * Achtung: Features (AssessmentDuty, AssessmentHealthFund) werden hier nicht kontrolliert !!!!
	 */
	private void checkHealthFund() throws BusinessDomainException {
		
		// Keine Krankenkasse nur zulässig, wenn alle Stufen 0 sind
	  if( mInsurance.getHealthFund() == null ) {
	  	
			// Without a health fund every dues group must be 0; the message names the first
			// positive group in the order HI, PI, UI, NI.
			if( mInsurance.getDuesGroupHI() != 0
			      || mInsurance.getDuesGroupNI() != 0
			      || mInsurance.getDuesGroupPI() != 0
			      || mInsurance.getDuesGroupUI() != 0 ) {

					if( mInsurance.getDuesGroupHI() > 0 ) {
						
						throw EmployeeExceptionMapper.makeHealthFundMissingDomainException("Krankenkasse");
					}
					if( mInsurance.getDuesGroupPI() > 0 ) {
						
						throw EmployeeExceptionMapper.makeHealthFundMissingDomainException("Einzugsstelle RV");
					}
					if( mInsurance.getDuesGroupUI() > 0 ) {
						
						throw EmployeeExceptionMapper.makeHealthFundMissingDomainException("Einzugsstelle AV");
					}
					if( mInsurance.getDuesGroupNI() > 0 ) {
						
						throw EmployeeExceptionMapper.makeHealthFundMissingDomainException("Pflegekasse");
					}
			} // if( mInsurance.getDuesGroupHI() != 0 ...
		} 	else {
		
			// A customer setting decides whether the fund must be assigned to the plant or just to
			// the employee.
			ICustomerControls activateDeactivateFeature = (ICustomerControls) UtilitiesManager.getBean( "customerControls", ICustomerControls.class );
			
			if( activateDeactivateFeature.healthFundAssignmentToPlantIsNecessary() ) {
				
				// Krankenkassenzuordnung zum Betrieb prüfen
				if( !CheckUp.checkHealthFundAssignmentToPlant( mEmployee, 
							mInsurance.getHealthFund(), 
	            mInsurance.getEffectiveFrom(),
							mInsurance.getValidFrom() ) ) {
					
					throw EmployeeExceptionMapper.makeHealthFundIsNotAssignedToPlantDomainException();		
				} //if( !CheckUp.checkHealthFundAssignmentToPlant 
			} else {
					
				// Krankenkassenzuordnung prüfen
			  if( !CheckUp.checkHealthFundAssignment( mEmployee, 
							mInsurance.getHealthFund(), 
	            mInsurance.getEffectiveFrom(),
							mInsurance.getValidFrom() ) ) {
					
					throw EmployeeExceptionMapper.makeHealthFundIsNotAssignedDomainException();		
				} //if( !CheckUp.checkHealthFundAssignment 

			} // if_else( activateDeactivateFeature.healthFundAssignmentToPlantIsNecessary() 

			// The result is discarded; the call only matters if it throws when there is no fund
			// record for that time.
			mInsurance.getHealthFund().getHealthFundTP( mInsurance.getEffectiveFrom(), mInsurance.getValidFrom() );

		  if ( mInsurance.getSpecialChecks() ) 
		    checkHealthFundMerger("Die ausgewählte Krankenkasse", mInsurance.getHealthFund(), mInsurance.getValidFrom());
	  }//else

	} // private void checkHealthFund( ) throws BusinessDomainException {


	/**
	 * Prüft, ob Einzugsstelle und Krankenkasse zueinander passen
	 */
	private void checkAssessmentHealthFundSame() throws BusinessDomainException {

		// Insurances ending before 01.01.2006 are not checked here.
		if( isValidUntilBefore( "2006-01-01" ) ) {

			return;
		}

		boolean isHealthFundBkn = isGfbHealthFund( mInsurance.getHealthFund() );
		// For marginal employment under 109 and for group 110 the health fund must be one of the
		// two minijob funds.
		if( isGfbPgs109() || mInsurance.getPersonGroup() == 110 ) {

			// Geringfügig Beschäftigte nur bei der Minijob-Zentrale
			if( !isHealthFundBkn ) {

				throw EmployeeExceptionMapper.makeAssessmentAndHealthFundMustBknDomainException();
			}
		}

		// A mixed case must not use a minijob fund.
		if( isGfbMixedCase() && isHealthFundBkn ) {

			throw EmployeeExceptionMapper.makeMixedCaseGfBAssessmentHealthFundDomainException();
		}

		if( !isAssessmentDuty() ) {

			return;
		}

		// Past isAssessmentDuty both funds are non-null, so getHealthFundTP is called on an
		// existing object.
		HealthFundTP atp = mInsurance.getAssessmentHealthFund()
				.getHealthFundTP( mInsurance.getEffectiveFrom(), mInsurance.getValidFrom() );
		if( atp.getTypeOfHealthFundEnum() == TypeOfHealthFundEnum.TOHF_LKK ) {

			throw EmployeeExceptionMapper.makeLkkAssessmentInvalidDomainException();
		}

		if( ( mInsurance.getPersonGroup() == 109 || mInsurance.getPersonGroup() == 110 )
				&& !isGfbHealthFund( mInsurance.getAssessmentHealthFund() ) ) {

			throw EmployeeExceptionMapper.makeAssessmentAndHealthFundMustBknDomainException();
		}

		// Equal company numbers pass; a LKK health fund also passes, and otherwise a difference
		// passes only in the transition area up to 31.12.2023.
		if( StringMapper.equal( getStandardCompanyNumber( mInsurance.getHealthFund() ),
				getStandardCompanyNumber( mInsurance.getAssessmentHealthFund() ) ) ) {

			return;
		}

		if( mInsurance.isHealthFundLKK() ) {

			return;
		}

		if( !isTransitionAreaBy31122023() ) {

			throw EmployeeExceptionMapper.makeAssessmentHealthFundMustSameDomainException();
		}
	} // private void checkAssessmentHealthFundSame() throws BusinessDomainException


	/**
	 * Prüft, ob die Kasse eine der Betriebsnummern der Minijob-Zentrale hat
	 */
	private boolean isGfbHealthFund(HealthFund healthFund) throws BusinessDomainException {

		// Each call reads the fund record again; a null fund gives null and so false.
		return "98000006".equals( getStandardCompanyNumber( healthFund ) )
				|| "99300933".equals( getStandardCompanyNumber( healthFund ) );
	} // private boolean isGfbHealthFund(HealthFund healthFund)


	/**
	 * Liefert die Betriebsnummer der Kasse zum Zeitpunkt der Versicherung oder null
	 */
	private String getStandardCompanyNumber(HealthFund healthFund) throws BusinessDomainException {

		if( healthFund == null ) {

			return null;
		}

		return healthFund.getHealthFundTP( mInsurance.getEffectiveFrom(), mInsurance.getValidFrom() )
				.getStandardCompanyNumber();
	} // private String getStandardCompanyNumber(HealthFund healthFund)


	/**
	 * Mischfall: Personengruppe 101/106 mit Beitragsgruppe KV 6 und weiteren Beitragsgruppen
	 */
	private boolean isGfbMixedCase() {

		// A mixed case is group 101 or 106 with HI 6 and at least one of PI, NI or UI not 0.
		if( mInsurance.getPersonGroup() != 101 && mInsurance.getPersonGroup() != 106 ) {

			return false;
		}

		if( mInsurance.getDuesGroupHI() != 6 ) {

			return false;
		}

		if( mInsurance.getDuesGroupPI() == 0
				&& mInsurance.getDuesGroupNI() == 0
				&& mInsurance.getDuesGroupUI() == 0 ) {

			return false;
		}

		return true;
	} // private boolean isGfbMixedCase()


	/**
	 * Ist eine Einzugsstelle mit Zuständigkeit erfasst?
	 */
	private boolean isAssessmentDuty() {

		// Duty needs a duty value other than ADE_KEINE and both the health fund and the assessment
		// fund.
		return mInsurance.getAssessmentDuty() != null
				&& mInsurance.getAssessmentHealthFund() != null
				&& mInsurance.getHealthFund() != null
				&& mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE;
	} // private boolean isAssessmentDuty()


	/**
	 * Prüfung der KVdR-Krankenkasse
	 */
	private void checkKVdRHealthFund() throws BusinessDomainException {

		if( mInsurance.getHealthFundKVdR() == null ) {

			// Without a KVdR fund, a begin date of the benefit or of the capital payment needs a
			// fund unless registration is switched off.
			if( !mInsurance.getNoRegistrationKVDR()
					&& ( mInsurance.getBeginKVDR() != null || mInsurance.getBeginCapitalPayment() != null ) ) {

				throw FrameWorkExceptionMapper.makeInputIsMissingDomainException( "Krankenkasse KVdR" );
			}
			return;
		}

		if( mInsurance.getDuesGroupHI() != 0
				|| mInsurance.getDuesGroupNI() != 0
				|| mInsurance.getDuesGroupPI() != 0
				|| mInsurance.getDuesGroupUI() != 0 ) {

			// The exception is created but not thrown, so any dues group other than 0 does not
			// stop the check.
			FrameWorkExceptionMapper.makeInputNotAllowedDomainException( "KVdR-Krankenkasse" );
		}

		mInsurance.getHealthFundKVdR().getHealthFundTP( mInsurance.getEffectiveFrom(), mInsurance.getValidFrom() );

		if( !CheckUp.checkHealthFundAssignment( mEmployee,
					mInsurance.getHealthFundKVdR(),
					mInsurance.getEffectiveFrom(),
					mInsurance.getValidFrom() ) ) {

			throw EmployeeExceptionMapper.makeKVdRHealthFundIsNotAssignedDomainException();
		}

		if ( mInsurance.getSpecialChecks() )
			checkHealthFundMerger("Die ausgewählte KVdR-Krankenkasse", mInsurance.getHealthFundKVdR(), mInsurance.getValidFrom());

		// A KVdR fund excludes an assessment fund, an insolvency fund and a regular health fund.
		if( mInsurance.getAssessmentHealthFund() != null ) {

			throw EmployeeExceptionMapper.makeAssessmentIsNotAllowedDomainException();
		}

		if( mInsurance.getInsolvencyHealthFund() != null ) {

			throw EmployeeExceptionMapper.makeAssessmentIsNotAllowedDomainException();
		}

		if( mInsurance.getHealthFund() != null ) {

			throw EmployeeExceptionMapper.makeAssignementHealtfundNotAllowedDomainException();
		}

		// With registration, at least one begin date is needed, and a capital payment date needs a
		// non-zero amount.
		if( !mInsurance.getNoRegistrationKVDR() ) {

			if( mInsurance.getBeginKVDR() == null && mInsurance.getBeginCapitalPayment() == null ) {

				throw FrameWorkExceptionMapper.makeInputIsMissingDomainException( "Reiter: 'KV der Rentner' Beginndatum Versorgungsbezug oder Begindatum Kapitalleistung" );
			}

			if( mInsurance.getBeginCapitalPayment() != null && PBigDecimalMapper.isZero( mInsurance.getCapitalPayment() ) ) {

				throw FrameWorkExceptionMapper.makeInputIsMissingDomainException( "Reiter: 'KV der Rentner', 'Kapitalleistung' (Betrag) Kapitalleistung (in Euro)" );
			}
		}
	} // private void checkKVdRHealthFund() throws BusinessDomainException

} // InsuranceCheckUp
