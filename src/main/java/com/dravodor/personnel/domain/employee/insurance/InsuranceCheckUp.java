/*
 * Validates one Insurance record of an Employee and throws a BusinessDomainException, built by
 * EmployeeExceptionMapper, FrameWorkExceptionMapper or a related mapper, at the first rule that
 * fails. checkAttributes is the main entry point. It runs a fixed chain of private checks, each
 * reading mInsurance and, where needed, the employee's master, employment, plant, company and tax
 * data at the record's effective and valid dates. mOld holds the previous state and is null on
 * first entry; it switches off or on the checks that compare old and new values, and several calls
 * in the chain must keep their relative order. A few checks write back to the record, trimming the
 * postal code or clearing the health-fund reference numbers. Further public methods are entry
 * points of their own, some of them (checkHealthFundMerger, checkRetirementPension,
 * checkCompleteOccupationLong) also used by the chain, and mPensionableAge caches a computed
 * retirement date for the lifetime of the instance.
 */
package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.ApplicationException;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundFilterStruct;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.mapper.ExclusionFactsEnum;
import com.dravodor.personnel.domain.employee.insurance.mapper.OrphanBenefitEnum;
import com.dravodor.personnel.domain.employee.mapper.EmployeeExceptionMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.employee.master.NameAffixPersistencyManager;
import com.dravodor.personnel.domain.employee.master.NamePrefixPersistencyManager;
import com.dravodor.personnel.domain.employee.tax.Tax;
import com.dravodor.personnel.domain.employee.tax.TaxacationEnum;
import com.dravodor.personnel.domain.global.ageparttimemodel.AgePartTimeModel;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.global.healthfund.mapper.HealthFundExceptionMapper;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTP;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLongTPPersistencyManager;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.global.state.StateCheckup;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.personnel.domain.global.state.StateTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.domain.zahls.mapper.ZahlsExceptionMapper;
import com.dravodor.personnel.framework.ICustomerControls;
import com.dravodor.personnel.framework.PersonnelPersistenceObject;
import com.dravodor.personnel.framework.checkup.AddressCheckUp;
import com.dravodor.personnel.framework.checkup.CheckUp;
import com.dravodor.personnel.framework.checkup.KVNumber;
import com.dravodor.personnel.framework.checkup.MembershipNumberOfPpRecipient;
import com.dravodor.personnel.framework.checkup.PersonCheckUp;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.personnel.framework.taskreminder.TaskReminderHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.math.BigDecimal;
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

	/**
	 * Cut-off used in two directions: from this date on checkPositionOfJob, checkEducation and
	 * checkOccupationAndOccupationGroup return at once, while checkCompleteOccupationLong checks
	 * the DEUV occupation codes only from this date on; checkPersonGroupAgainstSpecialCategory
	 * also branches on it.
	 */
	private static final Date START_OF_OCCOPATION_LONG = DateMapper.toDate("2011-12-01");
	/**
	 * Records starting before this date may not use person groups 107, 111 or 127;
	 * extendedCheckPersonGroup enforces this.
	 */
	private static final Date START_OF_DISABILTTY_CERTICATE = DateMapper.toDate("2015-01-01");
	/**
	 * Splits checkNoExemptionPF into its two rule sets, limits checkPersonGroupAndDuesGroupPI to
	 * earlier records, and is the inclusive lower bound of checkAnnaulEarningsGLZ and
	 * checkDuesGroupPIAndGLZ.
	 */
	private static final Date START_OF_NEU_MINIJOB = DateMapper.toDate("2013-01-01");
	/**
	 * Exclusive upper bound of the window in which checkAnnaulEarningsGLZ demands annual earnings.
	 */
	private static final Date END_OF_MIDIJOB = DateMapper.toDate("2015-01-01");
	/**
	 * isUseTransitionBy31122022 rejects the transition flag for records starting after this date,
	 * and for records spanning it once the employee's journalized period has reached it.
	 */
	private static final Date END_OF_USE_TRANSITION_BY_31122022 = DateMapper.toDate("2023-12-31");

	// this Employee
	/**
	 * Mitarbeiter, zu dem die Versicherung gehört.
	 */
	private final Employee mEmployee;
	
	/**
	 * All checks read from this single Insurance object. The results reflect its values at the
	 * moment each getter is called.
	 */
	// this Insurance
	/**
	 * Versicherung, die geprüft wird.
	 */
	private final Insurance mInsurance;
	
	// old insurance
	/**
	 * Bisheriger Stand der Versicherung; null im Erfassungsmodus.
	 */
	private final Insurance mOld;

	/**
	 * Filled lazily by calculatePensionableAge() on its first call and never reset, so the birth
	 * date and the StartOfPensionWith65 flag are read only once per instance.
	 */
	private Date mPensionableAge;

		
	/**
	 * Constructor
	 * @param employee
	 * @param insurance
	 * @param insuranceOld
	 */
	public InsuranceCheckUp(Employee employee, Insurance insurance, Insurance insuranceOld){
		// The references are stored as given; mEmployee and mInsurance are dereferenced by most
		// checks, and a null insuranceOld marks entry mode, which makes the old-versus-new checks
		// return early.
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
					
			// The rejection comes before every other check, so a record with this category gets
			// this message and no other.
			throw FrameWorkExceptionMapper.makePublicMessageDomainException("Die Auswahl '9-GfB während Elternzeit' für besonderes SV-Merkmal ist nicht erlaubt. Die Verwendung dieser Auswahl befindet sich noch in Implementierung.");
		}
		
		// Runs first because the transition flag it validates feeds isActuallyPgs109 and
		// isTransitionAreaBy31122023, which many later checks use to decide whether group 109
		// counts.
		isUseTransitionBy31122022();
		// The insurance number is optional; when it is filled the whole record goes to
		// CheckUp.socialInsuranceNumberCheckup.
		checkInsuranceNo(); // vor checkSpecialCategoryAgainstPersonGroup
		checkNationality();
		// These three checks and checkEducation only act on records starting before
		// START_OF_OCCOPATION_LONG; later records are covered by checkCompleteOccupationLong
		// further down, and only in special-check mode.
		checkOccupationAndOccupationGroup();  
		checkPositionOfJob();  
		checkEducation();
		checkHealthFund();
		checkAssessmentDutyEnum();
		checkNameAtBirth();
		checkPlaceOfBirth();
		
		// Exempt range is 900 to 998 inclusive; group 999 still runs checkPersonGroup because the
		// upper test is strictly greater than 998.
		if( mInsurance.getPersonGroup() < 900 || mInsurance.getPersonGroup() > 998 ) {
			
			// Die Personengruppen 900 bis 998 unterliegen nicht diesen Checks...
			checkPersonGroup(); // vor checkSpecialCategoryAgainstPersonGroup
		}
		
		// Sondertests bei der Personengruppe ...
		extendedCheckPersonGroup();
		
		checkDuesGroup(); 		
		checkGroupKeyOfOther();
		
		// An unknown type of pension throws here before the person-group checks below read the
		// type.
		checkTypeOfPensionAgainstDuesGroup();
		
		checkPersonGroupAgainstTypeOfPension(); // nach checkTypeOfPensionAgainstDuesGroup()
		checkPersonGroupAgainstDuesGroup(); 
		
		checkPersonGroupAgainstDateOfBirth();
		checkPersonGroupAgainstSpecialCategory();
		checkPersonGroupAgainstAssessmentDuty(); // nach checkHealthFund
	
		checkSpecialCategoryAgainstPersonGroup(); // nach checkPersonGroup()

		checkNameAffixAtBirth();
		
		checkNamePrefixAtBirth();
		
		// Relies on the dues-group combinations having passed checkPersonGroupAgainstDuesGroup, as
		// the existing note says.
		checkNoExemptionPF(); // nach checkPersonGroupAgainstDuesGroup()      
		
		checkPrivateHI();

		checkVHI();
		
		checkPrivateNI();

		checkContScaleVNI();

		checkMultiplyEmployment();

		checkSIidCard();
		
		checkKVdRHealthFund(); // vor 'checkKVdR'
		checkKVdR();
		
		// Prüfungen Geschäftszeichen
		checkReferenceNumberHealthFund();
		
		checkDuesHI();  
		checkDuesNI(); // nach checkKVdR

		checkEuInsuranceNo();
		
		checkEuStateOfBirth();
		
		// Both the EU state of birth and the nationality are checked in one call against the
		// record's validity span from validFrom to validUntil.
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
		// The occupation completeness check uses validFrom here;
		// specialcheckCompleteOccupationLong runs the same check as of the day after the
		// journalized period instead.
		if (mInsurance.getSpecialChecks())
			checkCompleteOccupationLong(mInsurance.getValidFrom());
		ckeckReferenceZahls();
		checkKvNumberNumber();
		checkDecreaseOfDuesInReducedHours();
		// Annual earnings are demanded only outside special-check mode, the opposite condition to
		// the occupation check above.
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
		// Task reminders are created last and only in special-check mode, so they are written only
		// once every check before has passed without throwing.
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

		// The rule compares the old and new dues groups, so there is nothing to check when no old
		// record exists.
		if( mOld == null ) {
			
      // Muss im Erfassungsmodus nicht geprüft werden.
			return;
		} //if( mOld == null ) 
		
		// Nur vor dem 01.01.2013 prüfen.
		if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_NEU_MINIJOB ) ) {
			
			// Only records starting before START_OF_NEU_MINIJOB are checked.
			return;
		} //if( DateHelper.afterOrEqual( ... START_OF_NEU_MINIJOB ) ) 
		
		// Matches a change from the old pattern HI 6, PI 1, UI 0, NI 0 (actual group 109) to PI 5
		// in the new record.
		if( isActuallyPgs109() 
				&& mOld.getDuesGroupHI() == 6
				&& mOld.getDuesGroupPI() == 1 
				&& mOld.getDuesGroupUI() == 0 
				&& mOld.getDuesGroupNI() == 0 
				&& mInsurance.getDuesGroupPI() == 5 ) {
			
			// Fetches the employee's insurance versions with the maximum effectiveuntil and
			// noexemptionpf set to "T", sorted by validfrom ascending, so is[0] is the earliest
			// such version.
			Insurance[] is = getIInsurancePM().query(
					new Order[] { Order.asc( "validfrom" ) },
					Restrictions.conjunction( new Criterion[] { 
						Restrictions.eq( "oidemployee", mEmployee.getObjectid() ),
						Restrictions.eq( "effectiveuntil", "2099-12-31" ),
						Restrictions.eq( "noexemptionpf", "T" ) 
						}), true );
			
			// A change dated on or before the earliest version with noexemptionpf set is accepted
			// without further tests.
			if( is.length > 0 
					&& DateHelper.beforeOrEqual( mInsurance.getValidFrom(), is[0].getValidFrom() ) ) {

				return;
			} //if( is.length > 0 ) 
			
      // Type of pension 4 is exempt from the entry-date test below.
      if( mInsurance.getTypeOfPension() != 4 ) {
				
  	    // Prüfen, dass man nicht den PGS in einem Satz
				// von Minijob auf voll versicherungspflichtigen St. setzen kann.
			  Date minDateOfEntry = mEmployee.getMinimumDateOfEntry();
				Date maxDateOfEntry = mEmployee.getMaximumDateOfEntry();
			  // Throws only when the employee has more than one entry date and validFrom falls in
			  // a different month than the latest entry; for example, latest entry in March and
			  // validFrom in May throws, while validFrom in that March passes.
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

			// Null or empty surnames are rejected before the format check.
			throw EmployeeExceptionMapper.makeSurnameMissingDomainException();		
		} //if( StringMapper.isNullString( getSurname() ) )
		
    // Sonderregel: '+' als Name wird nicht weiter geprüft.
    if( StringMapper.equal(mInsurance.getSurname(), "+" ) ) {
		
		  // A surname of "+" skips PersonCheckUp.checkName; checkFeaturePlus later limits "+" by
		  // date and forbids it in both names at once.
		  return;		
		} // if( StringMapper.equal( "+" ...
		
		// All further surname format rules live in PersonCheckUp.checkName.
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
		
		  // The test above reads the surname, not the first name: a "+" surname skips both the
		  // first-name format check and the combined plus check below.
		  return;		
		} // if( StringMapper.equal( "+" ...
		
		// The combined plus check on the next line sees both names, so it runs only after the
		// first name itself has passed.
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
	    
		// Reads the master's state with VDate.getDateMax() as first date and the record's
		// validFrom as second; checkDomicile uses the record's effectiveFrom as first date
		// instead.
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

		// The postal code may stay empty only when a state other than "000" is known; a filled
		// code is trimmed in place on the record before it is validated.
		if( StringMapper.isNullString( mInsurance.getPostalCode() ) ) {
	
			// A missing state is handled the same as the key "000".
			if( state == null
				   || StringMapper.equal( state.getState(), "000" ) )  { 
				throw EmployeeExceptionMapper.makePostalCodeRequiredDomainException();
			} // if( state == null
		} else {
			// führende und / oder abschließende Blanks entfernen
		  mInsurance.setPostalCode( mInsurance.getPostalCode().trim() );
		}
    
		// If the postal code is empty and a state other than "000" is set, getPostalCode() may be
		// null here; it is then passed on as an empty string.
		AddressCheckUp.checkPostalCode( mInsurance.getPostalCode() == null ? "" : mInsurance.getPostalCode().trim(), state );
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
		// A missing master state is replaced by the state with key "000", so
		// AddressCheckUp.checkDomicile gets that entry instead of null.
		if( sta == null ) {

			sta = StatePersistencyManager.getStateByKey( "000" );
		} //if( sta == null ) 

		AddressCheckUp.checkDomicile( mInsurance.getDomicile(), sta );
	} // private void checkDomicile() throws BusinessDomainException {

	
	
	/**
	 * Prüfung Straße 
	 */
	private void checkStreet() throws BusinessDomainException {

		// The street is passed on even when empty, unlike street number and address addendum,
		// which are skipped when empty; whether an empty street passes is decided by
		// AddressCheckUp.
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

		// Reached only for a filled street number.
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

		// Reached only for a filled address addendum.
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
			
			// The nationality is mandatory for every record, whatever its dates.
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
			
			// Records from START_OF_OCCOPATION_LONG on skip every position-of-job rule below.
			return;
		} // if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG ) ) { 
  
		// Prüfen Tätigkeit
		if( mInsurance.getPositionOfJob() < 0 ||
			mInsurance.getPositionOfJob() > 9 ) {
			
			// Valid positions are 0 to 9 inclusive.
			throw EmployeeExceptionMapper.makePositionOfJobFalseDomainException();
		} 
		
    // Groups 102 and 105 must use position 0.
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
			
      // Reached for position 0 in any other group below 900, except group 190 from the VDate
      // cut-off on; for example group 101 with position 0 throws here, and so does group 190
      // before that cut-off.
      throw EmployeeExceptionMapper.makePositionOfJobAndPersongroupDontCorrespondingDomainException();
		} // if( mInsurance.getPositionOfJob() == 0 ...
		
		// Checkup für Personengruppe 103
		if( mInsurance.getPersonGroup() == 103 
        && mInsurance.getPositionOfJob() !=8 
			  && mInsurance.getPositionOfJob() !=9 ) {
			
			// Group 103 admits only positions 8 and 9; position 0 has already failed above for
			// this group.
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
  
		// Valid education values are 1 to 7 inclusive, so 0 means the value was not entered and is
		// rejected.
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
			
			// Records from START_OF_OCCOPATION_LONG on skip the occupation and occupation-group
			// rules.
			return;
		} // if( DateHelper.afterOrEqual( mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG ) ) { 
  
		// An occupation is mandatory for earlier records.
		if ( mInsurance.getOccupation() == null ) {			
			throw EmployeeExceptionMapper.makeOccupationMissingDomainException();			
		} 
	  
    // Die ersten drei Stellen des Berufs müssen der Berufsgruppe entsprechen
    if ( mInsurance.getOccupationGroup() == null 
			|| mInsurance.getOccupation().getAKey().substring(0,3).compareTo(
				mInsurance.getOccupationGroup().getAKey()) != 0 ) {
			// The group key must equal the first three characters of the occupation key exactly;
			// occupation "12345" matches group "123" but not "1234".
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
	  	
			// Without a health fund every dues group must be 0.
			if( mInsurance.getDuesGroupHI() != 0
			      || mInsurance.getDuesGroupNI() != 0
			      || mInsurance.getDuesGroupPI() != 0
			      || mInsurance.getDuesGroupUI() != 0 ) {

					// The first positive group in the order HI, PI, UI, NI decides which missing
					// field the message names.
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
		
			// The "customerControls" bean chooses which of the two assignment checks below
			// applies: to the employee's plant, or in general.
			ICustomerControls activateDeactivateFeature = UtilitiesManager.getBean( "customerControls", ICustomerControls.class );
			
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

			mInsurance.getHealthFund().getHealthFundTP( mInsurance.getEffectiveFrom(), mInsurance.getValidFrom() );

		  // The merger check on the fund's company number runs only in special-check mode.
		  if ( mInsurance.getSpecialChecks() ) 
		    checkHealthFundMerger("Die ausgewählte Krankenkasse", mInsurance.getHealthFund(), mInsurance.getValidFrom());
	  }//else

	} // private void checkHealthFund( ) throws BusinessDomainException {


	/**
	 * Prüft, ob Einzugsstelle und Krankenkasse zueinander passen
	 */
	private void checkAssessmentHealthFundSame() throws BusinessDomainException {

		// Records whose validity ends before the cut-off passed to isValidUntilBefore are not
		// checked.
		if( isValidUntilBefore( "2006-01-01" ) ) {

			return;
		}

		// True when the health fund carries one of the two company numbers tested in
		// isGfbHealthFund.
		boolean isHealthFundBkn = isGfbHealthFund( mInsurance.getHealthFund() );
		// Actual group 109 and group 110 require such a fund.
		if( isGfbPgs109() || mInsurance.getPersonGroup() == 110 ) {

			// Geringfügig Beschäftigte nur bei der Minijob-Zentrale
			if( !isHealthFundBkn ) {

				throw EmployeeExceptionMapper.makeAssessmentAndHealthFundMustBknDomainException();
			}
		}

		// The mixed case of isGfbMixedCase may not use such a fund.
		if( isGfbMixedCase() && isHealthFundBkn ) {

			throw EmployeeExceptionMapper.makeMixedCaseGfBAssessmentHealthFundDomainException();
		}

		// The remaining tests need an assessment duty other than ADE_KEINE together with both an
		// assessment fund and a health fund.
		if( !isAssessmentDuty() ) {

			return;
		}

		// The assessment fund's time-period version at the record's dates decides its type; an
		// LKK-type assessment fund is rejected.
		HealthFundTP atp = mInsurance.getAssessmentHealthFund()
				.getHealthFundTP( mInsurance.getEffectiveFrom(), mInsurance.getValidFrom() );
		if( atp.getTypeOfHealthFundEnum() == TypeOfHealthFundEnum.TOHF_LKK ) {

			throw EmployeeExceptionMapper.makeLkkAssessmentInvalidDomainException();
		}

		// Here the raw group number counts, so group 109 in the transition area also needs an
		// assessment fund with one of the two company numbers.
		if( ( mInsurance.getPersonGroup() == 109 || mInsurance.getPersonGroup() == 110 )
				&& !isGfbHealthFund( mInsurance.getAssessmentHealthFund() ) ) {

			throw EmployeeExceptionMapper.makeAssessmentAndHealthFundMustBknDomainException();
		}

		// Funds count as the same when their company numbers are equal at the record's dates, even
		// when they are different HealthFund objects.
		if( StringMapper.equal( getStandardCompanyNumber( mInsurance.getHealthFund() ),
				getStandardCompanyNumber( mInsurance.getAssessmentHealthFund() ) ) ) {

			return;
		}

		// An LKK health fund may be combined with a different assessment fund.
		if( mInsurance.isHealthFundLKK() ) {

			return;
		}

		// Apart from LKK, differing funds are accepted only for group 109 records in the
		// transition area.
		if( !isTransitionAreaBy31122023() ) {

			throw EmployeeExceptionMapper.makeAssessmentHealthFundMustSameDomainException();
		}
	} // private void checkAssessmentHealthFundSame() throws BusinessDomainException


	/**
	 * Prüft, ob die Kasse eine der Betriebsnummern der Minijob-Zentrale hat
	 */
	private boolean isGfbHealthFund(HealthFund healthFund) throws BusinessDomainException {

		// A null fund yields a null number, and calling equals on the literal makes that compare
		// false without an exception.
		return "98000006".equals( getStandardCompanyNumber( healthFund ) )
				|| "99300933".equals( getStandardCompanyNumber( healthFund ) );
	} // private boolean isGfbHealthFund(HealthFund healthFund)


	/**
	 * Liefert die Betriebsnummer der Kasse zum Zeitpunkt der Versicherung oder null
	 */
	private String getStandardCompanyNumber(HealthFund healthFund) throws BusinessDomainException {

		// Callers pass optional funds, so null gives null instead of a lookup.
		if( healthFund == null ) {

			return null;
		}

		// The company number comes from the fund's time-period version at the record's effective
		// and valid dates.
		return healthFund.getHealthFundTP( mInsurance.getEffectiveFrom(), mInsurance.getValidFrom() )
				.getStandardCompanyNumber();
	} // private String getStandardCompanyNumber(HealthFund healthFund)


	/**
	 * Mischfall: Personengruppe 101/106 mit Beitragsgruppe KV 6 und weiteren Beitragsgruppen
	 */
	private boolean isGfbMixedCase() {

		// Only groups 101 and 106 can form the mixed case.
		if( mInsurance.getPersonGroup() != 101 && mInsurance.getPersonGroup() != 106 ) {

			return false;
		}

		if( mInsurance.getDuesGroupHI() != 6 ) {

			return false;
		}

		// Example: group 101 with HI 6 and PI 1 is a mixed case; HI 6 with PI, NI and UI all 0 is
		// not.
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

		// A null duty, a missing fund on either side, or ADE_KEINE all give false.
		return mInsurance.getAssessmentDuty() != null
				&& mInsurance.getAssessmentHealthFund() != null
				&& mInsurance.getHealthFund() != null
				&& mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE;
	} // private boolean isAssessmentDuty()


	/**
	 * Prüfung der KVdR-Krankenkasse
	 */
	private void checkKVdRHealthFund() throws BusinessDomainException {

		// Without a KVdR fund, a begin date for KVdR or for a capital payment needs one, unless
		// NoRegistrationKVDR is set.
		if( mInsurance.getHealthFundKVdR() == null ) {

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

			FrameWorkExceptionMapper.makeInputNotAllowedDomainException( "KVdR-Krankenkasse" );
		}

		mInsurance.getHealthFundKVdR().getHealthFundTP( mInsurance.getEffectiveFrom(), mInsurance.getValidFrom() );

		// The KVdR fund always goes through the general assignment check, whatever the
		// customerControls bean says about plant assignment.
		if( !CheckUp.checkHealthFundAssignment( mEmployee,
					mInsurance.getHealthFundKVdR(),
					mInsurance.getEffectiveFrom(),
					mInsurance.getValidFrom() ) ) {

			throw EmployeeExceptionMapper.makeKVdRHealthFundIsNotAssignedDomainException();
		}

		// Merger check for the KVdR fund only in special-check mode.
		if ( mInsurance.getSpecialChecks() )
			checkHealthFundMerger("Die ausgewählte KVdR-Krankenkasse", mInsurance.getHealthFundKVdR(), mInsurance.getValidFrom());

		// A KVdR fund excludes an assessment fund and an insolvency fund, both reported with the
		// same exception.
		if( mInsurance.getAssessmentHealthFund() != null ) {

			throw EmployeeExceptionMapper.makeAssessmentIsNotAllowedDomainException();
		}

		if( mInsurance.getInsolvencyHealthFund() != null ) {

			throw EmployeeExceptionMapper.makeAssessmentIsNotAllowedDomainException();
		}

		// A KVdR fund also excludes the regular health fund.
		if( mInsurance.getHealthFund() != null ) {

			throw EmployeeExceptionMapper.makeAssignementHealtfundNotAllowedDomainException();
		}

		// When registration is wanted, at least one begin date must exist, and a capital payment
		// begin needs a nonzero amount.
		if( !mInsurance.getNoRegistrationKVDR() ) {

			if( mInsurance.getBeginKVDR() == null && mInsurance.getBeginCapitalPayment() == null ) {

				throw FrameWorkExceptionMapper.makeInputIsMissingDomainException( "Reiter: 'KV der Rentner' Beginndatum Versorgungsbezug oder Begindatum Kapitalleistung" );
			}

			if( mInsurance.getBeginCapitalPayment() != null && PBigDecimalMapper.isZero( mInsurance.getCapitalPayment() ) ) {

				throw FrameWorkExceptionMapper.makeInputIsMissingDomainException( "Reiter: 'KV der Rentner', 'Kapitalleistung' (Betrag) Kapitalleistung (in Euro)" );
			}
		}
	} // private void checkKVdRHealthFund() throws BusinessDomainException

    /**
     * Checks the assessment duty for records not ending before the isValidUntilBefore cut-off. Any
     * duty other than ADE_KEINE, a null duty included, needs an assessment fund. ADE_U1 alone is
     * always rejected. A managing director whose status code is not the GmbH-partner code, and for
     * whom missBgs() is false, may not use ADE_U1_und_U2.
     */
    private void checkAssessmentDutyEnum() throws BusinessDomainException {

        if (isValidUntilBefore("2006-01-01")) {
            return;
        }

        if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
            if (mInsurance.getAssessmentHealthFund() == null) {
                throw EmployeeExceptionMapper.makeAssessmentHealthFundMissingDomainException();
            }
        }

        if (mInsurance.getAssessmentDuty() == AssessmentDutyEnum.ADE_U1) {
            throw EmployeeExceptionMapper.makeAssessment1IsInvalidDomainException();
        }

        if (mInsurance.getMangingDirector() && mInsurance.getStatusCode() != StatusCodeEnum.SCE_GESCHAEFTSFUEHRENDER_GMBH_GESELLSCHAFTER
            && !mInsurance.missBgs()) {
            if (mInsurance.getAssessmentDuty() == AssessmentDutyEnum.ADE_U1_und_U2) {
                throw EmployeeExceptionMapper.makeAssessmentU1andU2NotAllowedDomainException();
            }
        }
    }

    /**
     * The name at birth is optional and only format-checked through PersonCheckUp.checkName when
     * filled.
     */
    private void checkNameAtBirth() throws BusinessDomainException {
            if (!StringMapper.isNullString(mInsurance.getNameAtBirth())) {
                PersonCheckUp.checkName(mInsurance.getNameAtBirth());
            }
    }

    /**
     * Acts only in special-check mode, and there only for records that are DEUV-adviceable or
     * carry a KVdR fund. Without an insurance number, both the place of birth and the EU state of
     * birth are required; with one, either may be missing. PersonCheckUp.checkPlaceOfBirth then
     * runs on the place in every case that gets this far.
     */
    private void checkPlaceOfBirth() throws BusinessDomainException {
        if (!mInsurance.getSpecialChecks()) {
            return;
        }
        if ((!mInsurance.isDEUVAdviceable()) && mInsurance.getHealthFundKVdR() == null) {
            return;
        }
        if ((StringMapper.isNullString(mInsurance.getPlaceOfBirth())
            || mInsurance.getEuStateOfBirth() == null)
            && StringMapper.isNullString(mInsurance.getInsuranceNo())) {
            throw EmployeeExceptionMapper.makePlaceOfBirthMissingDomainException();
        }
        PersonCheckUp.checkPlaceOfBirth(mInsurance.getPlaceOfBirth());
    }

    /**
     * CheckUp.checkPersonGroup validates the group at validFrom first. Actual group 109 and group
     * 110 then need a miners' guild fund assignment for the employee's company and appurtenant
     * plant at the record's dates; other groups have no extra rule here.
     */
    private void checkPersonGroup()  throws BusinessDomainException {

        CheckUp.checkPersonGroup(mInsurance.getPersonGroup(), mInsurance.getValidFrom());

        switch (mInsurance.getPersonGroup()) {
            case 109:
                    if (isActuallyPgs109()) {
                        /* prüfen, ob der Krankenkasse die Zahlstelle der Bergbauknappschaft zugeordnet wurde */
                        if (!AssignmentPCompanyHealthFund.existsHFminersGuild(mEmployee.getPCompany(),
                            mEmployee.getAppurtenantPlant(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom()),
                            mInsurance.getEffectiveFrom(), mInsurance.getValidFrom())) {
                            throw EmployeeExceptionMapper.makeMinersGuildMissingDomainException();
                        }
                    }
                break;
            // Group 110 needs the assignment without the isActuallyPgs109 test that group 109
            // gets.
            case 110:
                    /* prüfen, ob der Krankenkasse die Zahlstelle der Bergbauknappschaft zugeordnet wurde */
                    if (!AssignmentPCompanyHealthFund.existsHFminersGuild(mEmployee.getPCompany(),
                            mEmployee.getAppurtenantPlant(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom()),
                            mInsurance.getEffectiveFrom(), mInsurance.getValidFrom())) {
                        throw EmployeeExceptionMapper.makeMinersGuildMissingDomainException();
                    }
                    break;
            default:
                break;
        }
    }


    /**
     * Holds the group rules that run even for groups 900 to 998.
     */
    private void extendedCheckPersonGroup() throws BusinessDomainException {
        // Groups above 127 except 190 must have all four dues groups at 0; for example 127 and 190
        // pass, while 900 with HI 1 throws.
        if (mInsurance.getPersonGroup() > 127 && mInsurance.getPersonGroup() !=190) {
            if (mInsurance.getDuesGroupHI() != 0
                || mInsurance.getDuesGroupNI() != 0
                || mInsurance.getDuesGroupPI() != 0
                || mInsurance.getDuesGroupUI() != 0) {
                throw EmployeeExceptionMapper.makePersongroupNotAllowedBGS0000DomainException();
            }
            }

            // The company number comes from the IEECompanyPlant bean, set up for this employee and
            // the record's dates.
            String companynumber = getEECompanyPlant().getCompanyNumber();

            // Company numbers starting with 985 or 987 admit only groups 102, 103, 107, 111, 121
            // and 122; all other company numbers reject 107 and 111.
            if (companynumber.startsWith("985") || companynumber.startsWith("987")) {
                if (mInsurance.getPersonGroup() != 102
                        && mInsurance.getPersonGroup() != 103
                        && mInsurance.getPersonGroup() != 107
                    && mInsurance.getPersonGroup() != 111
                    && mInsurance.getPersonGroup() != 121
                    && mInsurance.getPersonGroup() != 122){
                        throw EmployeeExceptionMapper.makePersongroupFalseForDisabilityDomainException();
                }
            } else {
                if (mInsurance.getPersonGroup()==107 || mInsurance.getPersonGroup()==111) {
                    throw EmployeeExceptionMapper.makePersongroupOnlyForDisabilityDomainException();
                }
            }


            if (DateHelper.before(mInsurance.getValidFrom(), START_OF_DISABILTTY_CERTICATE)) {
                if (
                    (mInsurance.getPersonGroup() == 107
                        || mInsurance.getPersonGroup() == 111
                        || mInsurance.getPersonGroup() == 127
                    )) {
                    throw EmployeeExceptionMapper.makePersongroupNotValidBefore2015DomainException();
                }
            }

            // Group 120 requires the employee's journalized period not to end before the VDate in
            // the condition.
            if (mInsurance.getPersonGroup() == 120) {
                if(DateHelper.before(mEmployee.getJournalizedUntil(), new VDate(2017, 5, 30).getDate())) {
                    throw EmployeeExceptionMapper.makePersongroup120NotValidBeforeJul2017DomainException();
                }
            }

            Date dateMarginal = new VDate(2017, 6, 1).getDate();

            // Outside special-check mode a journalized last date of withdrawal returns from the
            // whole method, which also skips the LKK rules below.
            if (!mInsurance.getSpecialChecks()) {
                if (mEmployee.isLastDateOfWithdrawalJournalized()) {
                    return;
                }
                else if ((DateHelper.between(
                    dateMarginal,
                    mInsurance.getValidFrom(),
                    mInsurance.getValidUntil()))
                    || DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal)) {
                    // Runs for records that start on or after dateMarginal or whose validity
                    // contains it.
                    additionalcheckAllDuesGroups();
                }
            }
            else {
                // In special-check mode only a validFrom on or after dateMarginal counts.
                if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal)) {
                    additionalcheckAllDuesGroups();
                }
            }
            // Groups 112 and 114 need an LKK health fund; the condition reads (not 112 and not
            // 114) or LKK.
            if ((mInsurance.getPersonGroup() != 112)
                    && (mInsurance.getPersonGroup() != 114)
                    || mInsurance.isHealthFundLKK()) {
                // Group 113 with an LKK fund and HI and NI both 0 may not carry any farm employer
                // allowance.
                if (mInsurance.getPersonGroup() == 113 && mInsurance.isHealthFundLKK()) {
                    if (mInsurance.getDuesGroupHI() == 0
                            && mInsurance.getDuesGroupNI() == 0
                            && (!BigDecimalMapper.isZeroOrNull(mInsurance.getERallowanceHIFarm())
                               || !BigDecimalMapper.isZeroOrNull(mInsurance.getERallowanceNIFarm()))) {
                        throw EmployeeExceptionMapper.makeNoAllowanceFarmDomainException();
                    }
                }
            } else {
                throw EmployeeExceptionMapper.makePgsOnlyByLkkAllowedDomainException();
            }
    }

    /**
     * The bean needs the employee and both dates set before getCompanyNumber is called.
     */
    private IEECompanyPlant getEECompanyPlant() {
        IEECompanyPlant eeCompanyPlant =
            UtilitiesManager.getBean(
                "eeCompanyPlant",
                IEECompanyPlant.class);
        eeCompanyPlant.setEmployee(mEmployee);
        eeCompanyPlant.setEffectiveFrom(mInsurance.getEffectiveFrom());
        eeCompanyPlant.setValidFrom(mInsurance.getValidFrom());
        return eeCompanyPlant;
    }

    /**
     * Runs the general dues-group validation for the validity span first.
     */
    private void checkDuesGroup() throws BusinessDomainException {
        CheckUp.checkDuesGroup(mInsurance.getValidFrom(), mInsurance.getValidUntil(),
            mInsurance.getDuesGroupHI(),mInsurance.getDuesGroupPI(),
            mInsurance.getDuesGroupUI(),mInsurance.getDuesGroupNI());

        // HI values 4 and 5 require an LKK health fund.
        if ((mInsurance.getDuesGroupHI() == 4
                || mInsurance.getDuesGroupHI() == 5)
                        && !mInsurance.isHealthFundLKK()) {
            throw EmployeeExceptionMapper.makeDuesGroupLkkDomainException();
        }
        Date dateMarginal = new VDate(2017, 0, 1).getDate();
        Date followingDateMarginal = new VDate(2022, 0, 1).getDate();

        // timePoint starts at validFrom and is moved below when the journalized period decides the
        // check date.
        Date timePoint = mInsurance.getValidFrom();
        // Outside special-check mode a journalized withdrawal returns at once and skips the UI 2
        // rules below; records reaching dateMarginal but not followingDateMarginal check UI at the
        // day after the journalized period.
        if (!mInsurance.getSpecialChecks()) {
            if (mEmployee.isLastDateOfWithdrawalJournalized()) {
                return;
            }
            else if (
                DateHelper.between(
                    followingDateMarginal,
                    mInsurance.getValidFrom(),
                    mInsurance.getValidUntil())
                    || DateHelper.afterOrEqual(
                    mInsurance.getValidFrom(), followingDateMarginal)) {
                timePoint = DateHelper.tomorrow(mEmployee.getJournalizedUntil());
            }
            else if ((DateHelper.between(
                dateMarginal,
                mInsurance.getValidFrom(),
                mInsurance.getValidUntil()))
                || DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal)) {
                timePoint = DateHelper.tomorrow(mEmployee.getJournalizedUntil());
                additionalcheckDuesGroupUI(timePoint);
            }
        }
        else {
            // In special-check mode the UI check runs at validFrom, and only for records starting
            // between dateMarginal (inclusive) and followingDateMarginal (exclusive).
            if (!DateHelper.afterOrEqual(
                mInsurance.getValidFrom(), followingDateMarginal)) {

                if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal)){
                    additionalcheckDuesGroupUI(timePoint);
                }
            }
        }

        // UI 2 is tied to age, read from the master at the record's dates.
        if (mInsurance.getDuesGroupUI() == 2) {

            Date dateOfBirth
                = mEmployee.getMaster(mInsurance.getEffectiveFrom(),
                mInsurance.getValidFrom()).getDateOfBirth();

            // With the employer-dues freeing flag set, the age window is checked only for a first
            // entry and a new record.
            if (mInsurance.getFreeingOfERDuesUI()) {


                if (mEmployee.getIsFirstEntry() && mInsurance.isNew()) {
                    // validFrom must lie on or after the 55th birthday and before the pension
                    // date: the 65th birthday, or the result of calculatePensionableAge(Date) when
                    // StartOfPensionWith65 is false.
                    Date dateYearsLater = new VDate(dateOfBirth).addYears(55).getDate();
                    if (DateHelper.before(mInsurance.getValidFrom(), dateYearsLater)) {
                        throw EmployeeExceptionMapper.makeDuesGroupUITwoFalseERpaysUIDomainException();
                    }
                    dateYearsLater = new VDate(dateOfBirth).addYears(65).getDate();
                    if (!mInsurance.getStartOfPensionWith65()) {
                        dateYearsLater = calculatePensionableAge(dateOfBirth);
                    }
                    if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateYearsLater)) {
                        throw EmployeeExceptionMapper.makeDuesGroupUITwoFalseERpaysUIDomainException();
                    }
                }
            }
            else {

                // Without the freeing flag, UI 2 needs a validFrom on or after the cached pension
                // date, which reads the master at maximum dates rather than the record's dates.
                Date rentenEintritt = calculatePensionableAge();
                if (DateHelper.before(mInsurance.getValidFrom(), rentenEintritt)) {
                    throw EmployeeExceptionMapper.makeDuesGroupUITwoFalseDomainException();
                }
            }
        }
        else {
            // The freeing flag is allowed only together with UI 2.
            if (mInsurance.getFreeingOfERDuesUI()) {
                throw EmployeeExceptionMapper.makeFreeingOfERDuesUIFalseDomainException();
            }
        }
    }

    /**
     * Computes once per instance and then returns the cached value.
     */
    private Date calculatePensionableAge() throws BusinessDomainException {

            if (mPensionableAge == null) {
                // Uses the master at the maximum dates, not at the record's dates.
                Date dateOfBirth
                    = mEmployee.getMaster(VDate.getDateMax(),
                    VDate.getDateMax()).getDateOfBirth();

                mPensionableAge = new VDate(dateOfBirth).addYears(65).getDate();
                if (!mInsurance.getStartOfPensionWith65()) {
                    mPensionableAge = calculatePensionableAge(dateOfBirth);
                }
            }
            return mPensionableAge;
    }

    /**
     * Starts at the 65th birthday and adds months by birth year: after 1963 24 months; 1959 to
     * 1963 12 + (year - 1958) * 2, so 1960 gives 16 and 1963 gives 22; 1947 to 1958 year - 1946,
     * so 1950 gives 4 and 1958 gives 12; up to 1946 nothing.
     */
    public static Date calculatePensionableAge(Date dateOfBirth) throws BusinessDomainException {

            Date pensionableAge = new VDate(dateOfBirth).addYears(65).getDate();

            // Zuschlag in Monaten abhängig vom Geburtsjahr
            int geburtsjahr = new VDate(dateOfBirth).getYear();
            if (geburtsjahr > 1963 ) {
                pensionableAge = new VDate(pensionableAge).addMonths(24).getDate();
            } else if (geburtsjahr > 1958) {
                pensionableAge = new VDate(pensionableAge)
                    .addMonths(12 + (geburtsjahr - 1958) * 2).getDate();
            } else if(geburtsjahr > 1946) {
                pensionableAge = new VDate(pensionableAge)
                    .addMonths(geburtsjahr -1946).getDate();
            }
            return pensionableAge;
    }

    /**
     * Groups 981 to 999 are exempt.
     */
    private void additionalcheckDuesGroupUI(final Date timePoint)
        throws BusinessDomainException {

        if (mInsurance.getPersonGroup() >= 981
            && mInsurance.getPersonGroup() <= 999) {
            return;
        }
        // A nonzero UI is rejected once timePoint has reached the pension date.
        Date dateYearsLater = calculatePensionableAge();
        if (DateHelper.afterOrEqual(timePoint, dateYearsLater)
                && mInsurance.getDuesGroupUI() != 0) {
            // The message carries the first day of the month after the pension date; a pension
            // date on the 15th gives the 1st of the next month.
            throw EmployeeExceptionMapper
                    .makeDuesGroupUIZeroFalseDomainException(
                            DateHelper.tomorrow(DateHelper
                                    .getLastDayOfMonth(calculatePensionableAge())));
        }


    }

    /**
     * Only this exact combination is rejected: pension type 4, group 101, HI 3, PI 1, UI 0, NI 1;
     * person group 120 is meant for it.
     */
    private void additionalcheckAllDuesGroups() throws BusinessDomainException {
        if (mInsurance.getTypeOfPension() == 4
                && mInsurance.getPersonGroup() == 101
                && mInsurance.getDuesGroupHI() == 3
                && mInsurance.getDuesGroupPI() == 1
                && mInsurance.getDuesGroupUI() == 0
                && mInsurance.getDuesGroupNI() == 1 ) {
            throw EmployeeExceptionMapper.makeUsePersongroup120DomainException();
        }
    }

    private void checkTypeOfPensionAgainstDuesGroup() throws BusinessDomainException {
        // Types 0, 1 and 10 have no dues-group limits; every other listed type checks all four
        // groups with its own exception, and an unlisted type is rejected.
        switch (mInsurance.getTypeOfPension()) {
            case 0:
            case 1:
            case 10: break;
            case 2: checkValidHiTOP2(); checkValidPiTOP2(); checkValidUiTOP2(); checkValidNiTOP2(); break;
            case 3: checkValidHiTOP3(); checkValidPiROP3(); checkValidUiTOP3(); checkValidNiTOP3(); break;
            case 4: checkValidHiTOP4(); checkValidPiTOP4(); checkValidUiTOP4(); checkValidNiTOP4(); break;
            case 5: checkValidHiTOP5(); checkValidPiTOP5(); checkValidUiTOP5(); checkValidNiTOP5(); break;
            case 6:
            case 7: checkValidHiTOP6und7(); checkValidPiTOP6und7(); checkValidUiTOP6und7(); checkValidNiTOP6und7(); break;
            case 8:
            case 9: checkValidHiTOP8und9(); checkValidPiTOP8und9(); checkValidUiTOP8und9(); checkValidNiTOP8und9(); break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionFalseDomainException();
        }
    }

    /**
     * Type 2 admits HI 0, 1, 3, 4, 5, 6 and 9, so only 2, 7 and 8 fail.
     */
    private void checkValidHiTOP2() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:case 1:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionTwoFalseDuesGroupDomainException();
        }
    }

    /**
     * Types 3 and 4 admit the same HI values as type 2 except 1.
     */
    private void checkValidHiTOP3() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionThreeFalseDuesGroupDomainException();
        }
    }

    private void checkValidHiTOP4() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
        }
    }

    /**
     * Type 5 admits HI 0, 1, 4, 5, 6 and 9, dropping 3 compared with type 2.
     */
    private void checkValidHiTOP5() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:case 1:
            case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionFifeFalseDuesGroupDomainException();
        }
    }

    private void checkValidHiTOP6und7() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:case 1:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException();
        }
    }

    private void checkValidHiTOP8und9() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupHI()) {
            case 0:case 1:
            case 3: case 4:
            case 5: case 6:
            case 9: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionEightOrNineFalseDuesGroupDomainException();
        }
    }

    /**
     * Pension-insurance groups: types 2, 3, 6 and 7 admit 0, 1 and 5.
     */
    private void checkValidPiTOP2() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0: case 1:
            case 5: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionTwoFalseDuesGroupDomainException();
        }
    }

    private void checkValidPiROP3() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0: case 1:
            case 5: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionThreeFalseDuesGroupDomainException();
        }
    }

    /**
     * Type 4 admits PI 0, 3 and 5, and PI 1 only for person group 120.
     */
    private void checkValidPiTOP4() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0:
            case 3:
            case 5: break;
            case 1:
                if (mInsurance.getPersonGroup() != 120) {
                    throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
                }
                break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
        }
    }

    /**
     * Type 5 admits only PI 0 and 1.
     */
    private void checkValidPiTOP5() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0:
            case 1: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionFifeFalseDuesGroupDomainException();
        }
    }

    private void checkValidPiTOP6und7() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0:
            case 1:
            case 5: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException();
        }
    }

    private void checkValidPiTOP8und9() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupPI()) {
            case 0:
            case 1:
            case 3:
            case 5: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionEightOrNineFalseDuesGroupDomainException();
        }
    }

    /**
     * Type 2 admits UI 0 and 1, type 3 only UI 0, and types 4 to 9 admit UI 0, 1 and 2.
     */
    private void checkValidUiTOP2() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
                break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionTwoFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP3() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionThreeFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP4() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP5() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionFifeFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP6und7() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException();
        }
    }

    private void checkValidUiTOP8und9() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupUI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionEightOrNineFalseDuesGroupDomainException();
        }
    }

    /**
     * Every type that checks NI admits 0, 1 and 2.
     */
    private void checkValidNiTOP2() throws BusinessDomainException {
        switch (mInsurance.getDuesGroupNI()) {
            case 0: case 1:
            case 2: break;
            default: throw EmployeeExceptionMapper.makeTypeOfPensionTwoFalseDuesGroupDomainException();
        }
    }

    /**
     * Eine Sozialversicherung-Sache kann man auch in Unterklasse aufteilen.
     */

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 3 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP3() throws BusinessDomainException {

        // Reads the NI dues group, although the comment above names RV.
        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionThreeFalseDuesGroupDomainException();
        }
    }

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 4 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP4() throws BusinessDomainException {

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionForeFalseDuesGroupDomainException();
        }
    }

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 5 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP5() throws BusinessDomainException {

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionFifeFalseDuesGroupDomainException();
        }
    }

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 6 and 7 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP6und7() throws BusinessDomainException {

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionSixOrSevenFalseDuesGroupDomainException();
        }
    }

    /**
     * Die Pruefung des Beitragsgruppenschlussels RV nach dem Typ-Schluessel ( 8 and 9 )
     *
     * @throws BusinessDomainException falsche Wert
     */
    private void checkValidNiTOP8und9() throws BusinessDomainException {

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                throw EmployeeExceptionMapper.makeTypeOfPensionEightOrNineFalseDuesGroupDomainException();
        }
    }

    /**
     * Group 103 cannot be combined with pension types 4 or 5.
     */
    private void checkPersonGroupAgainstTypeOfPension() throws BusinessDomainException {

        if ((mInsurance.getTypeOfPension() == 4) || (mInsurance.getTypeOfPension() == 5))
            if (mInsurance.getPersonGroup() == 103)
                throw EmployeeExceptionMapper.makePersonGroupAndTypeOfPensionDontCorrespondingDomainException();

    }

    private void checkPersonGroupAgainstDuesGroup() throws BusinessDomainException {
        // Most listed groups reject all four dues groups at 0 and then check each group against
        // its own allowed set; 110 and 190 instead need all 0, and groups not listed here pass
        // unchecked.
        switch (mInsurance.getPersonGroup()) {
            case 101:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
                checkValidDuesGroupHi101();
                checkValidDuesGroupPi101();
                checkValidDuesGroupUi101();
                checkValidDuesGroupNi101();
                break;
            case 102:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
                checkValidDuesGroupHi102();
                checkValidDuesGroupPi102();
                checkValidDuesGroupUi102();
                checkValidDuesGroupNi102();
                break;
            case 103:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
                checkValidDuesGroupHi103();
                checkValidDuesGroupPi103();
                checkValidDuesGroupUi103();
                checkValidDuesGroupNi103();
                break;
            case 104:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
                checkValidDuesGroupHI104();
                checkValidDuesGroupPi104();
                checkValidDuesGroupUi104();
                checkValidDuesGroupNi104();
                break;
            case 105:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
                checkValidDuesGroupHi105();
                checkValidDuesGroupPi105();
                checkValidDuesGroupUi105();
                checkValidDuesGroupNi105();
                break;
            case 106:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
                checkValidDuesGroupHi106();
                checkValidDuesGroupPi106();
                checkValidDuesGroupUi106();
                checkValidDuesGroupNi106();
                break;
            case 107:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
                checkValidDuesGroupHi107();
                checkValidDuesGroupPi107();
                checkValidDuesGroupUi107();
                checkValidDuesGroupNi107();
                break;
            case 108:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
                checkValidDuesGroupHi108();
                checkValidDuesGroupPi108();
                checkValidDuesGroupUi108();
                checkValidDuesGroupNi108();
                break;
            case 109:
                // Group 109 outside actual 109 is not checked at all.
                if (!isActuallyPgs109())
                    break;
                else if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0)) {
                    // Actual 109 may have all dues groups at 0 only when its validity ends on or
                    // before the VDate in the condition.
                    if (DateHelper.after(mInsurance.getValidUntil(), new VDate("1999-03-31").getDate())) // actually 31.3.1999
                        throw EmployeeExceptionMapper.
                                makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
                }
                checkValidDuesGroupHi109();
                checkValidDuesGroupPi109();
                checkValidDuesGroupUi109();
                checkValidDuesGroupNi109();
                break;
            case 110:
                checkValidDuesGroupHi110();
                checkValidDuesGroupPi110();
                checkValidDuesGroupUi110();
                checkValidDuesGroupNi110();
                // Besides all-zero dues groups, group 110 may have neither a private HI
                // contribution scale nor private NI.
                checkAgainstContributionScalePHIandNI();
                break;
            case 111:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
                checkValidDuesGroupHi111();
                checkValidDuesGroupPi111();
                checkValidDuesGroupUi111();
                checkValidDuesGroupNi111();
                break;
            case 112:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
                checkValidDuesGroupHi112();
                checkValidDuesGroupPi112();
                checkValidDuesGroupUi112();
                checkValidDuesGroupNi112();
                break;
            case 113:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
                checkValidDuesGroupHi113();
                checkValidDuesGroupPi113();
                checkValidDuesGroupUi113();
                checkValidDuesGroupNi113();
                break;
            case 114:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
                checkValidDuesGroupHi114();
                checkValidDuesGroupPi114();
                checkValidDuesGroupUi114();
                checkValidDuesGroupNi114();
                break;
            case 116:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
                checkValidDuesGroupHi116();
                checkValidDuesGroupPi116();
                checkValidDuesGroupUi116();
                checkValidDuesGroupNi116();
                break;
            case 118:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
                checkValidDuesGroupHi118();
                checkValidDuesGroupPi118();
                checkValidDuesGroupUi118();
                checkValidDuesGroupNi118();
                break;
            case 119:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
                checkValidDuesGroupHi119();
                checkValifDuesGroupPi119();
                checkValidDuesGroupUi119();
                checkValidDuesGroupNi119();
                break;
            case 120:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
                checkValidDuesGroupHi120();
                checkValifDuesGroupPi120();
                checkValidDuesGroupUi120();
                checkValidDuesGroupNi120();
                break;
            case 121:
                // Groups 121 to 124 use the generic helpers, whose lists give the allowed values
                // per insurance branch.
                checkDuesGroupNotZero(121);
                checkValidDuesGroupForPersonGroup(121, mInsurance.getDuesGroupHI(), 0, 1, 3);
                checkValidDuesGroupForPersonGroup(121, mInsurance.getDuesGroupPI(), 0, 1);
                checkValidDuesGroupForPersonGroup(121, mInsurance.getDuesGroupUI(), 0, 1);
                checkValidDuesGroupForPersonGroup(121, mInsurance.getDuesGroupNI(), 0, 1, 2);
                break;
            case 122:
                checkDuesGroupNotZero(122);
                checkValidDuesGroupForPersonGroup(122, mInsurance.getDuesGroupHI(), 0, 1, 3, 9);
                checkValidDuesGroupForPersonGroup(122, mInsurance.getDuesGroupPI(), 0, 1);
                checkValidDuesGroupForPersonGroup(122, mInsurance.getDuesGroupUI(), 0, 1);
                checkValidDuesGroupForPersonGroup(122, mInsurance.getDuesGroupNI(), 0, 1, 2);
                break;
            case 123:
                checkDuesGroupNotZero(123);
                checkValidDuesGroupForPersonGroup(123, mInsurance.getDuesGroupHI(), 0, 1, 3, 9);
                checkValidDuesGroupForPersonGroup(123, mInsurance.getDuesGroupPI(), 0, 1);
                checkValidDuesGroupForPersonGroup(123, mInsurance.getDuesGroupUI(), 0, 1, 2);
                checkValidDuesGroupForPersonGroup(123, mInsurance.getDuesGroupNI(), 0, 1, 2);
                break;
            case 124:
                checkDuesGroupNotZero(124);
                checkValidDuesGroupForPersonGroup(124, mInsurance.getDuesGroupHI(), 0, 1, 3, 9);
                checkValidDuesGroupForPersonGroup(124, mInsurance.getDuesGroupPI(), 0, 1, 3);
                checkValidDuesGroupForPersonGroup(124, mInsurance.getDuesGroupUI(), 0, 1, 2);
                checkValidDuesGroupForPersonGroup(124, mInsurance.getDuesGroupNI(), 0, 1, 2);
                break;
            case 127:
                if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                        (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
                    throw EmployeeExceptionMapper.
                            makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
                checkValidDuesGroupHi127();
                checkValidDuesGroupPi127();
                checkValidDuesGroupUi127();
                checkValidDuesGroupNi127();
                break;
            case 190:
                // Group 190 reuses the all-zero sets of 110, so its errors report group 110, and
                // it skips the private-insurance check.
                checkValidDuesGroupHi110();
                checkValidDuesGroupPi110();
                checkValidDuesGroupUi110();
                checkValidDuesGroupNi110();
                break;
        }
    }

    /**
     * Same all-zero test as the inline blocks above, reporting the given group.
     */
    private void checkDuesGroupNotZero(int personGroup) throws BusinessDomainException {

        if ((mInsurance.getDuesGroupHI() == 0) && (mInsurance.getDuesGroupPI() == 0) &&
                (mInsurance.getDuesGroupUI() == 0) && (mInsurance.getDuesGroupNI() == 0))
            throw EmployeeExceptionMapper.
                    makePersonGroupAndDuesGroupDontCorrespondingDomainException(personGroup);
    }

    /**
     * Throws unless duesGroup equals one of the listed values; for example group 121 with HI 2
     * fails against 0, 1, 3, and an empty list always throws.
     */
    private void checkValidDuesGroupForPersonGroup(int personGroup, int duesGroup, Integer... valid) throws BusinessDomainException {

        boolean wasValid = false;
        for (Integer validValue : valid) {
            // Each Integer is unboxed for the comparison with the int.
            if (duesGroup == validValue) {
                wasValid = true;
                break;
            }
        }

        if (!wasValid)
            throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(personGroup);
    }

    private void checkValidDuesGroupNi101() throws BusinessDomainException { // PGS 101

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
            }
        }
    }

    private void checkValidDuesGroupNi102() throws BusinessDomainException { // PGS 102

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
            }
        }
    }

    private void checkValidDuesGroupNi103() throws BusinessDomainException { // PGS 103

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
            }
        }
    }

    /**
     * Group 104 admits only NI 0; 106, 110 and 114 below are just as strict.
     */
    private void checkValidDuesGroupNi104() throws BusinessDomainException { // PGS 104

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
            }
        }
    }

    private void checkValidDuesGroupNi105() throws BusinessDomainException { // PGS 105

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
            }
        }
    }

    private void checkValidDuesGroupNi106() throws BusinessDomainException { // PGS 106

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
            }
        }
    }

    private void checkValidDuesGroupNi107() throws BusinessDomainException { // PGS 107

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
            }
        }
    }

    private void checkValidDuesGroupNi108() throws BusinessDomainException { // PGS 108

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
            }
        }
    }

    private void checkValidDuesGroupNi109() throws BusinessDomainException { // PGS 109

        if (!isActuallyPgs109())
            return;

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
            }
        }
    }

    private void checkValidDuesGroupNi110() throws BusinessDomainException { // PGS 110

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(110);
            }
        }
    }

    /**
     * Passes only when there is no private HI contribution scale and private NI is false.
     */
    private void checkAgainstContributionScalePHIandNI() throws BusinessDomainException {

        if (!((mInsurance.getContributionScalePHI() == ContributionScalePHIEnum.CSPHIE_KEINE) &&
                (mInsurance.getPrivateNI() == false)))
            throw EmployeeExceptionMapper.
                    makePersongroupAndPrivateSiDontCorrespondigDomainException();
    }

    private void checkValidDuesGroupNi111() throws BusinessDomainException { // PGS 111

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
            }
        }
    }

    private void checkValidDuesGroupNi112() throws BusinessDomainException { // PGS 112

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
            }
        }
    }

    private void checkValidDuesGroupNi113() throws BusinessDomainException { // PGS 113

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
            }
        }
    }

    private void checkValidDuesGroupNi114() throws BusinessDomainException { // PGS 114

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
            }
        }
    }

    private void checkValidDuesGroupNi116() throws BusinessDomainException {  // PGS 116

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
            }
        }
    }

    private void checkValidDuesGroupNi118() throws BusinessDomainException { // PGS 118

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
            }
        }
    }

    private void checkValidDuesGroupNi119() throws BusinessDomainException { // PGS 119

        switch (mInsurance.getDuesGroupNI()) {
            case 0:
            case 1:
            case 2:
                break;
            default: {
                throw EmployeeExceptionMapper.
                        makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
            }
        }
    }


	private void checkValidDuesGroupNi120() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupNI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
		}
	}

	private void checkValidDuesGroupNi127() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupNI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
		}
	}

	private void checkValidDuesGroupUi101() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
		}
	}

	private void checkValidDuesGroupUi102() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
		}
	}

	private void checkValidDuesGroupUi103() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
		}
	}

	/**
	 * Group 104 admits only UI 0, as do 106, 108, 110, 116 and 118 below.
	 */
	private void checkValidDuesGroupUi104() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
		}
	}

	private void checkValidDuesGroupUi105() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
		}
	}

	private void checkValidDuesGroupUi106() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
		}
	}

	private void checkValidDuesGroupUi107() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
		}
	}

	private void checkValidDuesGroupUi108() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
		}
	}

	private void checkValidDuesGroupUi109() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
		}
	}

	private void checkValidDuesGroupUi110() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(110);
		}
	}

	private void checkValidDuesGroupUi111() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
		}
	}

	private void checkValidDuesGroupUi112() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
		}
	}

	private void checkValidDuesGroupUi113() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
		}
	}

	private void checkValidDuesGroupUi114() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
		}
	}

	private void checkValidDuesGroupUi116() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
		}
	}

	private void checkValidDuesGroupUi118() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
		}
	}

	private void checkValidDuesGroupUi119() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
		}
	}

	private void checkValidDuesGroupUi120() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
		}
	}

	private void checkValidDuesGroupUi127() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupUI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
		}
	}

	private void checkValidDuesGroupPi101() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
		}
	}

	private void checkValidDuesGroupPi102() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
		}
	}

	private void checkValidDuesGroupPi103() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
		}
	}

	/**
	 * Group 104 admits PI 1 and 3 but not 0.
	 */
	private void checkValidDuesGroupPi104() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 1:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
		}
	}

	private void checkValidDuesGroupPi105() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
		}
	}

	private void checkValidDuesGroupPi106() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
		}
	}

	private void checkValidDuesGroupPi107() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
		}
	}

	private void checkValidDuesGroupPi108() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
		}
	}

	private void checkValidDuesGroupPi109() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 5:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
		}
	}

	private void checkValidDuesGroupPi110() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(110);
		}
	}

	/**
	 * Group 111 admits PI 1 and 2 but not 0.
	 */
	private void checkValidDuesGroupPi111() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
		}
	}

	private void checkValidDuesGroupPi112() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
		}
	}

	private void checkValidDuesGroupPi113() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
		}
	}

	private void checkValidDuesGroupPi114() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
		}
	}

	private void checkValidDuesGroupPi116() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
		}
	}

	private void checkValidDuesGroupPi118() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
		}
	}

	/**
	 * Group 119 admits PI 0, 3 and 4.
	 */
	private void checkValifDuesGroupPi119() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 0:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
		}
	}

	/**
	 * Group 120 admits only PI 1.
	 */
	private void checkValifDuesGroupPi120() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 1:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
		}
	}

	/**
	 * Group 127 admits PI 1 to 4 but not 0.
	 */
	private void checkValidDuesGroupPi127() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupPI()) {
		case 1:
		case 2:
		case 3:
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
		}
	}

	private void checkValidDuesGroupHi101() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 6:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(101);
		}
	}

	private void checkValidDuesGroupHi102() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 3:
		case 4:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(102);
		}
	}

	private void checkValidDuesGroupHi103() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(103);
		}
	}

	/**
	 * Group 104 admits only HI 0.
	 */
	private void checkValidDuesGroupHI104() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(104);
		}
	}

	private void checkValidDuesGroupHi105() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(105);
		}
	}

	/**
	 * Group 106 admits HI 0 and 6.
	 */
	private void checkValidDuesGroupHi106() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 6:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(106);
		}
	}

	private void checkValidDuesGroupHi107() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(107);
		}
	}

	private void checkValidDuesGroupHi108() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
		case 4:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(108);
		}
	}

	private void checkValidDuesGroupHi109() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
		case 6:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(109);
		}
	}

	private void checkValidDuesGroupHi110() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(110);
		}
	}

	private void checkValidDuesGroupHi111() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(111);
		}
	}

	/**
	 * Group 112 admits only HI 4, and 114 below only HI 5; extendedCheckPersonGroup ties both
	 * groups to an LKK fund.
	 */
	private void checkValidDuesGroupHi112() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 4:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(112);
		}
	}

	private void checkValidDuesGroupHi113() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 3:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(113);
		}
	}

	private void checkValidDuesGroupHi114() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 5:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(114);
		}
	}

	private void checkValidDuesGroupHi116() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(116);
		}
	}

	private void checkValidDuesGroupHi118() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(118);
		}
	}

	private void checkValidDuesGroupHi119() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(119);
		}
	}

	private void checkValidDuesGroupHi120() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 3:
		case 9:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(120);
		}
	}

	private void checkValidDuesGroupHi127() throws BusinessDomainException {
		switch (this.mInsurance.getDuesGroupHI()) {
		case 0:
		case 1:
		case 2:
		case 3:
			return;
		default:
			throw EmployeeExceptionMapper.makePersonGroupAndDuesGroupDontCorrespondingDomainException(127);
		}
	}

	/**
	 * Only group 103 has a birth-date rule.
	 */
	private void checkPersonGroupAgainstDateOfBirth() throws BusinessDomainException {
		switch (this.mInsurance.getPersonGroup()) {
		case 103:
			// Personengruppe 103 darf nur bei einem mindestens 55jährigen Mitarbeiter verwendet werden.
			if (this.mEmployee != null) {
				Master master = null;
				// A history exception for a missing master is tolerated and skips the age test;
				// any other BusinessDomainException is rethrown, and an ApplicationException is
				// rethrown unchanged.
				try {
					master = this.mEmployee.getMaster(this.mInsurance.getEffectiveFrom(), this.mInsurance.getValidFrom());
                } catch (final ApplicationException ae) {
                        throw ae;
                } catch (final BusinessDomainException bde) {
					// will tolerate a missing master-data record!
					if (!FrameWorkExceptionMapper.isHistoryException(bde)) { throw bde; }
				}
				if (master != null) {
					final Date dateOfBirth = master.getDateOfBirth();
					if (null != dateOfBirth) {
						final VDate vDate = new VDate(dateOfBirth);
						final VDate newVDate = vDate.addYears(55);
						final Date plus55Yrs = newVDate.getDate();
						/* if validFrom equal plus55Yrs - exception has to be thrown! */
						if (!DateHelper.after(this.mInsurance.getValidFrom(), plus55Yrs)) {
							// validFrom must lie strictly after the 55th birthday; a validFrom
							// equal to it throws.
							throw EmployeeExceptionMapper.makePersonGroupAndDateOfBirthDontCorrespondingDomainException();
						}
					}
				}
			}
			break;
		default: // ok!
		} // switch (getPersonGroup())
	} // checkPersonGroupAgainstDateOfBirth

   /**
    * Skips records ending before the cut-off, and all groups when neither plant nor company is
    * assessable.
    */
   private void checkPersonGroupAgainstAssessmentDuty() throws BusinessDomainException {
      if (isValidUntilBefore("2006-01-01")) return;
      if (getPlantOrCompanyAssessable()) {
         switch (mInsurance.getPersonGroup()) {
            case 102:
               checkPersonGroupAgainstAssessment();
               break;
            case 110:
               // Group 110 needs ADE_U1_und_U2 or ADE_U2.
               if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_U1_und_U2 &&
                     mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_U2) {
                  throw EmployeeExceptionMapper.makePersonGroupAndAssessmentDutyDontCorrespondingDomainException(mInsurance.getPersonGroup());
               }
               break;
            case 111:
            case 107:
               // Groups 107 and 111 may not have an assessment duty.
               if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
                  throw EmployeeExceptionMapper.makePersonGroupAndAssessmentDutyDontCorrespondingDomainException(mInsurance.getPersonGroup());
               }
               break;
            case 112:
               checkPersonGroupAgainstAssessment();
               break;
            case 122:
               checkPersonGroupAgainstAssessment();
               break;
            case 123:
               // Group 123 needs ADE_U2 for records from the literal date on.
               if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), DateMapper.toDate("2012-07-01"))) {
                  if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_U2) {
                     throw EmployeeExceptionMapper.makePersonGroupAndAssessmentDutyDontCorrespondingDomainException(mInsurance.getPersonGroup());
                  }
               }
               break;
            default:
         }
      }
   }

   /**
    * Strictly before: a validUntil equal to the given date returns false.
    */
   private boolean isValidUntilBefore(String vonString) {
      return DateHelper.before(mInsurance.getValidUntil(), DateMapper.toDate(vonString));
   }

   private void checkPersonGroupAgainstSpecialCategory() throws BusinessDomainException {
      // Only records starting before the VDate cut-off are checked; those from
      // START_OF_OCCOPATION_LONG on take the first branch, earlier ones the second.
      if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), new VDate(2012, Calendar.JANUARY, 1).getDate())) return;
      // Groups 102 and 105 need the Geringverdiener category, and in the earlier branch only when
      // the position of job is 0.
      if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), START_OF_OCCOPATION_LONG)) {
         // ab 01.12.2011
         if (mInsurance.getPersonGroup() == 102 ||
               mInsurance.getPersonGroup() == 105) {
            if (mInsurance.getSpecialCategoryOfPersons() != SpecialCategoryEnum.SCE_GERINGVERDIENER) {
               throw EmployeeExceptionMapper.makeSpecialCategoryAfter20111201DomainException();
            }
         }
      } else {
         // bis 30.11.2011: Prüfung nur ohne Stellung im Beruf
         if (mInsurance.getPositionOfJob() != 0) return;
         // Geringverdiener
         if (mInsurance.getPersonGroup() == 102 ||
               mInsurance.getPersonGroup() == 105) {
            if (mInsurance.getSpecialCategoryOfPersons() != SpecialCategoryEnum.SCE_GERINGVERDIENER) {
               throw EmployeeExceptionMapper.makePersongroupAgainstSpecialCategoryDomainException();
            }
         }
      }
   }

   private void checkGroupKeyOfOther() throws BusinessDomainException {
      if (!StringMapper.isNullString(mInsurance.getGroupKeyOfOther())) {
         // A group key of the other employment requires a multiple-employment value other than 0.
         if (mInsurance.getMultiplyEmployment().value() == 0) {
            throw EmployeeExceptionMapper.makeGroupKeyHIOfOtherAndMultiplyEmploymentDontCorrespondingDomainException();
         } else {
            // KV
            int groupKeyHIOfOther = 0;
            try {
               // Each position is parsed separately: the first three characters give HI, PI and
               // UI, the rest gives NI, so "3120" gives HI 3, PI 1, UI 2 and NI 0.
               groupKeyHIOfOther = Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(0, 1));
            } catch (NumberFormatException e) {
               throw EmployeeExceptionMapper.makeGroupKeyHIOfOtherFalseDomainException();
            }
            // RV
            int groupKeyPIOfOther = 0;
            try {
               groupKeyPIOfOther = Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(1, 2));
            } catch (NumberFormatException e) {
               throw EmployeeExceptionMapper.makeGroupKeyPIOfOtherFalseDomainException();
            }
            // AV
            int groupKeyUIOfOther = 0;
            try {
               groupKeyUIOfOther = Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(2, 3));
            } catch (NumberFormatException e) {
               throw EmployeeExceptionMapper.makeGroupKeyUIOfOtherFalseDomainException();
            }
            // PV
            int groupKeyNIOfOther = 0;
            try {
               groupKeyNIOfOther = Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(3));
            } catch (NumberFormatException e) {
               throw EmployeeExceptionMapper.makeGroupKeyNIOfOtherFalseDomainException();
            }
            // KV
            if (groupKeyHIOfOther < 0 || groupKeyHIOfOther > 6 && groupKeyHIOfOther != 9) {
               throw EmployeeExceptionMapper.makeGroupKeyHIOfOtherFalseDomainException();
            }
            // RV
            if (groupKeyPIOfOther < 0 || groupKeyPIOfOther > 6) {
               throw EmployeeExceptionMapper.makeGroupKeyPIOfOtherFalseDomainException();
            }
            // AV
            if (groupKeyUIOfOther < 0 || groupKeyUIOfOther > 2) {
               throw EmployeeExceptionMapper.makeGroupKeyUIOfOtherFalseDomainException();
            }
            // PV
            if (groupKeyNIOfOther < 0 || groupKeyNIOfOther > 2) {
               throw EmployeeExceptionMapper.makeGroupKeyNIOfOtherFalseDomainException();
            }
         }
      }
   }

   private void checkSpecialCategoryAgainstPersonGroup() throws BusinessDomainException {

      // Only special categories 1, 2 and 3 are checked against the person group.
      switch (mInsurance.getSpecialCategoryOfPersons().value()) {
         case 1:
            switch (mInsurance.getPersonGroup()) {
               // Personengruppe = zulaessig nur 102,105,119
               case 102:
               case 105:
               case 119:
                  break;
               default:
                  throw EmployeeExceptionMapper.makeSpecialCategoryAndPersonGroupDontCorrespondingDomainException();
            }
            break;
         case 2:
            switch (mInsurance.getPersonGroup()) {
               // Personengruppe = nicht erlaubt 102,105,107,110,111,116,121,122,123,127,141,142,143,144,202,203,207,208,209,210
               case 102:
               case 105:
               case 107:
               case 110:
               case 111:
               case 116:
               case 121:
               case 122:
               case 123:
               case 127:
               case 141:
               case 142:
               case 143:
               case 144:
               case 202:
               case 203:
               case 207:
               case 208:
               case 209:
               case 210:
                  break;
               // falls PGS = 109, dann nur nicht erlaubt, wenn tatsächlich PGS 109
               case 109:
                  // Group 109 counts as forbidden only when it is actual 109; otherwise the method
                  // returns.
                  if (isActuallyPgs109()) {
                     break;
                  } else {
                     return;
                  }
               default:
                  return;
            }
            // PGS passt nicht zur SoPers -> fabriziere Exception
            throw EmployeeExceptionMapper.makeSpecialCategoryAndPersonGroupDontCorresponding2DomainException();
         case 3:
            switch (mInsurance.getPersonGroup()) {
               // Personengruppe = nicht erlaubt 102,103,105,107,110,111,116,121,122,123,141,142,143,144,202,203,207,208,209,210
               case 102:
               case 103:
               case 105:
               case 107:
               case 110:
               case 111:
               case 116:
               case 121:
               case 122:
               case 123:
               case 141:
               case 142:
               case 143:
               case 144:
               case 202:
               case 203:
               case 207:
               case 208:
               case 209:
               case 210:
                  break;
               // falls PGS = 109, dann nur nicht erlaubt, wenn tatsächlich PGS 109
               case 109:
                  if (isActuallyPgs109()) {
                     break;
                  } else {
                     return;
                  }
               default:
                  return;
            }
            // Category 3 forbids the same groups as category 2 plus 103 but without 127.
            throw EmployeeExceptionMapper.makeSpecialCategoryAndPersonGroupDontCorresponding3DomainException();
         // other special category-types are not tested
         default:
      }
   }

   /**
    * The affix rules live in NameAffixPersistencyManager.
    */
   private void checkNameAffixAtBirth() throws BusinessDomainException {
      NameAffixPersistencyManager.checkNameAffix(mInsurance.getNameAffixAtBirth());
   }

   private void checkNamePrefixAtBirth() throws BusinessDomainException {
      NamePrefixPersistencyManager.checkNamePrefix(mInsurance.getNamePrefixAtBirth());
   }

   /**
    * Records from START_OF_NEU_MINIJOB on are checked only for actual group 109; earlier records
    * go through the flag rules in the else branch.
    */
   private void checkNoExemptionPF() throws BusinessDomainException {
      if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), START_OF_NEU_MINIJOB)) {
         if (isActuallyPgs109()) {
            // With an offer for exemption from PI, its date is required and PI must be 0 or 5.
            if (mInsurance.getOfferForExemptionFromPI()) {
               // Für Mini-Jobber mit Befreiungsmöglichkeit
               if (mInsurance.getDateOfferForExemptionFromPI() == null) {
                  throw EmployeeExceptionMapper.makeDateNoExemptionPFMissingDomainException();
               }
               if (mInsurance.getDuesGroupPI() == 5 || mInsurance.getDuesGroupPI() == 0) {
               } else {
                  throw EmployeeExceptionMapper.makeOfferForExcemptionAndDuesGroupPIFalseDomainException();
               }
            } else {
               // no offer for exemption from PI
               if (mOld != null) {
                  // Prüfe Beitragsgruppen des alten und neuen Objekts
                  if (mOld.getDuesGroupHI() == 6 && mOld.getDuesGroupPI() == 1 &&
                        mOld.getDuesGroupUI() == 0 && mOld.getDuesGroupNI() == 0 && mInsurance.getDuesGroupPI() == 5) {
                     // Datum darf nicht vorhanden sein
                     if (mInsurance.getDateOfferForExemptionFromPI() != null) {
                        // In update mode, a change from the old minijob pattern to PI 5 without an
                        // offer may not carry an offer date.
                        throw EmployeeExceptionMapper.makeNoExemptionPFMissingDomainException();
                     }
                     switch (mInsurance.getDuesGroupPI()) {
                        case 0:
                           if (mInsurance.getModeOfPension().value() != 0) break;
                           throw EmployeeExceptionMapper.makeNoOfferForExcemptionAndDuesGroupPIFalseDomainException();
                        case 1:
                           break;
                        default:
                           throw EmployeeExceptionMapper.makeNoOfferForExcemptionAndDuesGroupPIFalseDomainException();
                     }
                  }
               }
            }
         }
      } else {
         // bis Dez. 2012
         if (mInsurance.getNoExemptionPF()) {
            // wenn noExemptionPF, dann auch Datum erforderlich
            if (mInsurance.getDateNoExemptionPF() == null) {
               // Before START_OF_NEU_MINIJOB the NoExemptionPF flag needs its date, and PI 0 is
               // accepted only with a mode of pension other than 0.
               throw EmployeeExceptionMapper.makeDateNoExemptionPFMissingDomainException();
            }
            switch (mInsurance.getDuesGroupPI()) {
               case 0:
                  if (mInsurance.getModeOfPension().value() != 0) {
                     break;
                  }
                  throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIDontCorrespondingDomainException();
               case 1:
               case 2:
                  break;
               default:
                  throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIDontCorrespondingDomainException();
            }
            // Outside actual group 109 the flag is accepted only with special category value 2.
            if (!isActuallyPgs109()) {
               // Prüfe besondere Personengruppe
               if (mInsurance.getSpecialCategoryOfPersons().value() != 2 ||
                     mInsurance.getSpecialCategoryOfPersons().value() == 3) {
                  throw EmployeeExceptionMapper.makeNoExemptionPFAndPersonGroupOrSpecialCategoryDontCorrespondingDomainException();
               }
            }
         } else {
            // noExemptionPF == false
            if (mInsurance.getDateNoExemptionPF() != null) {
               throw EmployeeExceptionMapper.makeNoExemptionPFMissingDomainException();
            }
            // Without the flag, actual group 109 admits PI 0 and 5, and PI 6 only inside the two
            // VDate bounds checked below.
            if (isActuallyPgs109()) {
               switch (mInsurance.getDuesGroupPI()) {
                  case 0:
                  case 5:
                     break;
                  case 6:
                     // Prüfe auf Versicherungszeitraum
                     if (DateHelper.before(mInsurance.getValidUntil(), new VDate("1999-04-01").getDate())) {
                        throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIfalseDomainException();
                     }
                     if (DateHelper.after(mInsurance.getValidUntil(), new VDate("2004-12-31").getDate())) {
                        throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIfalseDomainException();
                     }
                     break;
                  default:
                     throw EmployeeExceptionMapper.makeNoExemptionPFAndDuesGroupPIfalseDomainException();
               }
            }
         }
      }
   }

   /**
    * Private HI requires HI 0 and a nonzero total rate; without it the rate must be zero and
    * ERAllowancePHI must be 9.
    */
   private void checkPrivateHI() throws BusinessDomainException {
      // PrivateHI
      if (mInsurance.getPrivateHI()) {
         // exists, then DuesGroupHI is 0
         if (mInsurance.getDuesGroupHI() != 0) {
            throw EmployeeExceptionMapper.makePrivateHIandDuesGroupHIdontCorrespondingDomainException();
         }
         // exists, then TotalRateToPHI ungleich Null
         if (BigDecimalMapper.isZero(mInsurance.getTotalRateToPHI())) {
            throw EmployeeExceptionMapper.makePrivateHIandTotalRateToPHIdontCorrespondingDomainException();
         }
      } else {
         // not exists, then TotalRateToPHI = Null
         if (!(BigDecimalMapper.isZero(mInsurance.getTotalRateToPHI()))) {
            throw EmployeeExceptionMapper.makePrivateHIandOtherDontCorrespondingDomainException();
         }
         // not exists, then ERAllowancePHI = 9
         if (mInsurance.getERAllowancePHI() != 9) {
            throw EmployeeExceptionMapper.makePrivateHIandOtherDontCorrespondingDomainException();
         }
      }
   }

   private void checkVHI() throws BusinessDomainException {
      // ScaleVHI
      if (!isValidUntilBefore("2009-01-01")) {
         // Records not ending before the cut-off may not use contribution scale value 2.
         if (mInsurance.getContScaleVHI().value() == 2) {
            throw EmployeeExceptionMapper.makeContScaleVHIFalse2009DomainException();
         }
      }
      // exists and > Null, then DuesGroupHI is "0" or "9"
      if (mInsurance.getContScaleVHI().value() != 0) {
         // A VHI scale needs HI 0 or 9 and excludes private HI.
         if (mInsurance.getDuesGroupHI() != 0 && mInsurance.getDuesGroupHI() != 9) {
            throw EmployeeExceptionMapper.makeContScaleVHIandDuesGroupHIdontCorrespondingDomainException();
         }
         // exists and > Null, then PrivatHI == false
         if (mInsurance.getPrivateHI()) {
            throw EmployeeExceptionMapper.makeContScaleVHIandPrivateHIdontCorrespondingDomainException();
         }
      }
      // HI 9 needs a scale, and groups 119 and 120 need the reduced one.
      if (mInsurance.getDuesGroupHI() == 9) {
         // Beitragsgruppe 9 erfordert einen Beitragssatz
         if (mInsurance.getContScaleVHI() == ContributionScaleVHIEnum.CSE_KEINE) {
            throw EmployeeExceptionMapper.makeVHIRateMissingDomainException();
         }
         // Personengruppe 119 oder 120 erfordert den ermäßigten Beitragssatz
         if (mInsurance.getPersonGroup() == 119 ||
               mInsurance.getPersonGroup() == 120) {
            if (mInsurance.getContScaleVHI() != ContributionScaleVHIEnum.CSE_ERMAESSIGT) {
               throw EmployeeExceptionMapper.makeForPgsVhiRateFalseDomainException();
            }
         }
      }
   }

   /**
    * A VNI scale needs a VHI scale, NI 1 or 2 (or 0 with category
    * SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V), and no private NI.
    */
   private void checkContScaleVNI() throws BusinessDomainException {
      // ScaleVNI
      if (mInsurance.getContScaleVNI().value() != 0) {
         if (mInsurance.getContScaleVHI().value() == 0) {
            throw EmployeeExceptionMapper.makeContScaleVHIandContScaleVNIdontCorrespondingDomainException();
         }
         // exists and > Null, then DuesGroupNI is "1" or "2", or "0" for SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V
         if (mInsurance.getDuesGroupNI() != 1 && mInsurance.getDuesGroupNI() != 2) {
            if (mInsurance.getDuesGroupNI() != 0 ||
                  mInsurance.getSpecialCategoryOfPersons() != SpecialCategoryEnum.SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V) {
               throw EmployeeExceptionMapper.makeContScaleVNIandDuesGroupNIdontCorrespondingDomainException();
            }
         }
         // exists and > Null, then PrivateNI == false
         if (mInsurance.getPrivateNI()) {
            throw EmployeeExceptionMapper.makeContScaleVNIandPrivateNIdontCorrespondingDomainException();
         }
      }
   }

   /**
    * Same pairing as checkPrivateHI for care insurance: NI 0 and a nonzero rate, or a zero rate
    * with ERAllowancePNI 9.
    */
   private void checkPrivateNI() throws BusinessDomainException {
      // PrivateNI
      if (mInsurance.getPrivateNI()) {
         // exists, then DuesGroupNI is 0
         if (mInsurance.getDuesGroupNI() != 0) {
            throw EmployeeExceptionMapper.makePrivateNIandDuesGroupNIdontCorrespondingDomainException();
         }
         // exists, then TotalRateToPNI ungleich Null
         if (BigDecimalMapper.isZero(mInsurance.getTotalRateToPNI())) {
            throw EmployeeExceptionMapper.makePrivateNIandTotalRateToPNIdontCorrespondingDomainException();
         }
      } else {
         // privateNI is not exists, then TotalRateToPNI = Null
         if (!(BigDecimalMapper.isZero(mInsurance.getTotalRateToPNI()))) {
            throw EmployeeExceptionMapper.makePrivateNIandOtherDontCorrespondingDomainException();
         }
         // privateNI is not exists, then ERAllowancePNI = 9
         if (mInsurance.getERAllowancePNI() != 9) {
            throw EmployeeExceptionMapper.makePrivateNIandOtherDontCorrespondingDomainException();
         }
      }
   }

   /**
    * The SI id card flag and its registration date must both be present or both absent.
    */
   private void checkSIidCard() throws BusinessDomainException {
      // SIidCard
      if (mInsurance.getSIidCard()) {
         // identity card must be registered
         if (mInsurance.getRegistrSIidCard() == null) {
            throw EmployeeExceptionMapper.makeRegistrSIidCardMissingDomainException();
         }
      } else {
         // not exist or 0, then RegistrySIidCard = Null
         if (mInsurance.getRegistrSIidCard() != null) {
            throw EmployeeExceptionMapper.makeSIidCardMissingDomainException();
         }
      }
   }

   /**
    * Any multiple-employment value other than 0 requires at least one nonzero dues group.
    */
   private void checkMultiplyEmployment() throws BusinessDomainException {
      // wenn multiplyEmployment ungleich 0, dann sind nicht alle Beitragsgruppen 0 erlaubt
      if (mInsurance.getMultiplyEmployment().value() != 0) {
         if (mInsurance.getDuesGroupHI() == 0 &&
               mInsurance.getDuesGroupPI() == 0 &&
               mInsurance.getDuesGroupUI() == 0 &&
               mInsurance.getDuesGroupNI() == 0) {
            throw EmployeeExceptionMapper.makeMultiplyEmploymentAndDuesGroupKeyDontCorrespondingDomainException();
         }
      }
   }

   /**
    * First decides whether a KVdR paying office exists, through the plant's employment office and
    * then the company's; a history exception counts as no office. Without one, every KVdR field
    * must be empty or zero.
    */
   private void checkKVdR() throws BusinessDomainException {
      // Prüfe Kopplung an Personalstammdaten
      boolean kvdr = false;
      // Zahlstellenkennzeichen KVdR zunächst über den Betrieb ermitteln
      if (mEmployee.getEmployment(mInsurance.getEffectiveFrom(),
            mInsurance.getValidFrom()).getPlant() != null) {
         if (mEmployee.getEmployment(mInsurance.getEffectiveFrom(),
               mInsurance.getValidFrom()).getPlant() != null) {
            try {
               if (mEmployee.getEmployment(mInsurance.getEffectiveFrom(),
                     mInsurance.getValidFrom()).getPlant().getPlantEmploymentOffice(mInsurance.getEffectiveFrom(),
                           mInsurance.getValidFrom()) != null) {
                  kvdr = mEmployee.getEmployment(mInsurance.getEffectiveFrom(),
                        mInsurance.getValidFrom()).getPlant().getPlantEmploymentOffice(mInsurance.getEffectiveFrom(),
                              mInsurance.getValidFrom()).getGeneralEmploymentOffice().getPaymentPointPensionersHealthInsurance();
               }
            } catch (ApplicationException e) {
               throw e;
            } catch (BusinessDomainException e) {
               if (!FrameWorkExceptionMapper.isHistoryException(e)) {
                  throw e;
               }
               kvdr = false;
            }
         }
      }
      // sonst über die Firma
      try {
         // The company is asked only when the plant gave no paying-office flag.
         if (kvdr == false) {
            // erfrage ist Arbeitgeber ZahlstellenKz
            if (mEmployee.getPCompany().getCompanyEmploymentOffice(
                  mInsurance.getEffectiveFrom(), mInsurance.getValidFrom()) != null) {
               kvdr = mEmployee.getPCompany().getCompanyEmploymentOffice(
                     mInsurance.getEffectiveFrom(), mInsurance.getValidFrom()).getGeneralEmploymentOffice().getPaymentPointPensionersHealthInsurance();
            }
         }
      } catch (BusinessDomainException e) {
         // History-Exceptions werden toleriert
         if (!FrameWorkExceptionMapper.isHistoryException(e)) {
            throw e;
         }
         kvdr = false;
      }
      if (kvdr == false) {
         // HealthFundKVdR
         if (mInsurance.getHealthFundKVdR() != null) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndHealthFundKVdRDontCorrespondingDomainException();
         }
         // MembershipKVdR
         if (!StringMapper.isNullString(mInsurance.getMembershipKVdR())) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndMembershipKVdRDontCorrespondingDomainException();
         }
         // LimitOfDues
         if (!BigDecimalMapper.isZero(mInsurance.getLimitOfDues())) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndLimitOfDuesDontCorrespondingDomainException();
         }
         // LegalPension
         if (!BigDecimalMapper.isZero(mInsurance.getLegalPension())) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndLegalPensionDontCorrespondingDomainException();
         }
         // ChoiseOfDuesHI
         if (mInsurance.getChoiseOfDuesHI().value() != 0) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndChoiseOfDuesHIDontCorrespondingDomainException();
         }
         // DuesHI
         if (!(BigDecimalMapper.isZero(mInsurance.getDuesHI()))) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndDuesHIDontCorrespondingDomainException();
         }
         // ChoiseOfDuesNI
         if (mInsurance.getChoiseOfDuesNI().value() != 0) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndChoiseOfDuesNIDontCorrespondingDomainException();
         }
         // DuesNI
         if (!(BigDecimalMapper.isZero(mInsurance.getDuesNI()))) {
            throw EmployeeExceptionMapper.makePayingOfficeKVdRAndDuesNIDontCorrespondingDomainException();
         }
      }
      // GültigAbDatum gegen Ende KVdR nur prüfen, wenn sich das Ende gegenüber dem alten Objekt geändert hat
      if ((mInsurance.getEndKVDR() != null) &&
            mOld != null &&
            DateHelper.equal(mOld.getEndKVDR(),
                  mInsurance.getEndKVDR()) == false) {
         // The end date is compared with validFrom only in update mode and only when it differs
         // from the old record.
         if (DateHelper.after(mInsurance.getValidFrom(), mInsurance.getEndKVDR())) {
            throw EmployeeExceptionMapper.makeValidFromIsAfterEndKVDRDomainException();
         }
      }
   }

  /*
   * Validation routines that check an insurance record's dues, allowances,
   * occupation, replacer, health fund and special-category data.
   */

  private void checkDuesHI() throws BusinessDomainException {
  // From the VDate cut-off on, choice 3 (an individual amount) is rejected for HI.
  Date dateMarginal = (new VDate(2011, 0, 1)).getDate();
    
  if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal))
    if (mInsurance.getChoiseOfDuesHI().value() == 3) {
      throw EmployeeExceptionMapper.makeIndividualAmountNotAllowedException();

    }  
   
   // Before that cut-off, choice 3 needs a nonzero HI amount.
   if (BigDecimalMapper.isZero(mInsurance.getDuesHI())
    && mInsurance.getChoiseOfDuesHI().value() == 3) {
    throw EmployeeExceptionMapper.makeDuesHIAndChoiseOfDuesHIDontCorrespondingDomainException();

   }
  }

  /**
   * Same rules as checkDuesHI for NI, where the individual amount is choice 5.
   */
  private void checkDuesNI() throws BusinessDomainException {
  Date dateMarginal = (new VDate(2011, 0, 1)).getDate();

  if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), dateMarginal))
    if (mInsurance.getChoiseOfDuesNI().value() == 5) {
      throw EmployeeExceptionMapper.makeIndividualAmountNotAllowedException();
    }
  
  if (BigDecimalMapper.isZero(mInsurance.getDuesNI())
    && mInsurance.getChoiseOfDuesNI().value() == 5) {
    throw EmployeeExceptionMapper.makeDuesNIAndChoiseOfDuesNIDontCorrespondingDomainException();

  }
 }

  /**
   * A KVdR receipt date is allowed only with the NI child-education KVdR flag.
   */
  private void checkNIChildEducationKVdR() throws BusinessDomainException {
  if (!mInsurance.getNIChildOfEducKVdR() && (mInsurance.getDateOfReceiptKVdR() != null))
    throw EmployeeExceptionMapper.makeDateOfReceiptKVdRFalseDomainException();

 }
 
 /**
  * Group 103 needs a begin of age part-time.
  */
 private void checkAgePartTime() throws BusinessDomainException {
  if ((mInsurance.getPersonGroup() == 103)
    && (mInsurance.getBeginAgePartTime() == null))
    throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Beginn der Altersteilzeit");
  
  // Begin and end must be set together or both left empty.
  if (((mInsurance.getBeginAgePartTime() != null)
    && (mInsurance.getEndAgePartTime() == null))
    || ((mInsurance.getBeginAgePartTime() == null)
    && (mInsurance.getEndAgePartTime() != null)))
    throw EmployeeExceptionMapper.makeBeginAndEndOfAgePartTimeDontCorrespondingDomainException();

  // Using age part-time needs a model on the record or in the plant or company settings.
  if (mInsurance.getUseAgePartTime() && mInsurance.getAgePartTimeModel() == null && this.existsAgePartTimeModel() == null)
    throw EmployeeExceptionMapper.makeAgePartTimeIsMissingDomainException();

  // Type value 1 needs the begin of the work exemption.
  if ((mInsurance.getTypeAgePartTime().value() == 1)
    && (mInsurance.getBeginWorkExemption() == null))
    throw EmployeeExceptionMapper.makeBlockzeitWithoutDateOfWorkExemptionDomainException();
 }
 
 /**
  * Looks in the plant settings first and in the company settings second, tolerating history
  * exceptions, and returns null when neither has a model.
  */
 private AgePartTimeModel existsAgePartTimeModel() throws BusinessDomainException {
   AgePartTimeModel agePartTimeModel = null;
   Plant plant = null;
   PlantSettings plantSettings = null;
   PCompany company = null;
   CompanySettings companySettings = null;
   
   // getItemOrNull gives null when no employment version exists, which skips the plant lookup.
   Employment employment = mEmployee.getEmploymentHistory().getItemOrNull(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
   if (employment != null)
     plant = employment.getPlant();
   
   if (plant != null) {
     try {
       plantSettings = plant.getPlantSettings(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
       agePartTimeModel = plantSettings.getSettings().getAgePartTimeModel();
       if (agePartTimeModel != null)
         return agePartTimeModel;
     }
     catch (BusinessDomainException e) {
       if (FrameWorkExceptionMapper.isHistoryException(e))
         ;
       else
         throw e;
     }
   }
     
   company = mEmployee.getPCompany();
   
   try {
    companySettings = company.getCompanySettings(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
    agePartTimeModel = companySettings.getSettings().getAgePartTimeModel(); 
    if (agePartTimeModel != null)
      return agePartTimeModel;
   }
   catch (BusinessDomainException e) {
    if (FrameWorkExceptionMapper.isHistoryException(e))
     ;
    else
     throw e;
   }
  
   return agePartTimeModel;
 }
 
 /**
  * Returns when no replacer data is given at all.
  */
 private void checkReplacer() throws BusinessDomainException {
  if (StringMapper.isNullString(mInsurance.getCompanyKeyOfReplacer())
    && (mInsurance.getPersonnelnumberReplacer() == 0))
    return;
  
  // Exactly one of company key and personnel number set is incomplete.
  if ((!StringMapper.isNullString(mInsurance.getCompanyKeyOfReplacer())
    && (mInsurance.getPersonnelnumberReplacer() == 0))
    || (StringMapper.isNullString(mInsurance.getCompanyKeyOfReplacer())
    && (mInsurance.getPersonnelnumberReplacer() != 0))) {
    throw EmployeeExceptionMapper.makeDataOfReplacerAreUncompletedDomainException();

  }
  PCompany pCompany = PCompany.getPCompanyByPCompanyKey(mInsurance.getCompanyKeyOfReplacer());
  
  // Looks up the replacer by the company's object id and the personnel number as a string.
  Employee[] employeeReplacer = getIEmployeePM().query(null,
    Restrictions.and(Restrictions.eq("oidpcompany", pCompany.getObjectid()),
    Restrictions.eq("personnelnumber", Integer.toString(mInsurance.getPersonnelnumberReplacer()))), true);
  // Zero or several matches are both rejected.
  if (employeeReplacer.length != 1)
    throw EmployeeExceptionMapper.makePersonnelnumberReplacerNotFound();
  
  // The replacer's active insurance must have group 101 or 102.
  int personGroup = employeeReplacer[0].getActiveInsurance().getPersonGroup();
  if ((personGroup != 101) && (personGroup != 102))
    throw EmployeeExceptionMapper.makePersonGroupOfReplacerIsFalse();

 }
 
 /**
  * Acts only in update mode with a filled reference number.
  */
 private void checkReferenceNumberHealthFund() {
  if (mOld == null)
    return;
   
  if (StringMapper.isNullString(mInsurance.getReferenceNumberHealthFund()))
    return;
  
  if (PersonnelPersistenceObject.isEqual(mOld.getHealthFundKVdR(), mInsurance.getHealthFundKVdR()))
    return;
  
  if (!PersonnelPersistenceObject.isEqual(mOld.getHealthFundKVdR(), mInsurance.getHealthFundKVdR())) {
    // A changed KVdR fund clears both reference numbers on the record instead of throwing.
    mInsurance.setReferenceNumberHealthFund("");
    mInsurance.setReferenceNumberHealthFundCapitalPayment("");
  }
 }
 
 /**
  * The insurance number and the EU insurance number exclude each other.
  */
 private void checkEuInsuranceNo() throws BusinessDomainException {
  if (!StringMapper.isNullString(mInsurance.getInsuranceNo()))
   if (!StringMapper.isNullString(mInsurance.getEuInsuranceNo()))
    throw EmployeeExceptionMapper.makeInsuranceNoAndEuInsuranceNoDontCorrespondingDomainException();
   else;
  else
   if (!StringMapper.isNullString(mInsurance.getEuInsuranceNo())) {
    // An EU number alone needs a nationality whose time-period version is flagged as EU/EEA; the
    // empty else above pairs the following else with the outer test.
    StateTP stateTP = null;
    try {
     stateTP = mInsurance.getNationality().getObjectFromObjectId(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
     if (!stateTP.getEuEeaCountryOfBirth())
      throw EmployeeExceptionMapper.makeEuInsuranceNoAndNationalityDontCorrespondingDomainException();
    }
    catch (BusinessDomainException e) {
     // A history exception on the nationality lookup skips the test.
     if (FrameWorkExceptionMapper.isHistoryException(e))
      ;
     else
      throw e;
    }
   }
 }
 
 /**
  * An EU insurance number needs an EU state of birth.
  */
 private void checkEuStateOfBirth() throws BusinessDomainException {
  if (!StringMapper.isNullString(mInsurance.getEuInsuranceNo()))
   if (mInsurance.getEuStateOfBirth() == null)
    throw EmployeeExceptionMapper.makeEuStateOfBirthMissingDomainException();
 }
 
 /**
  * "+" is accepted in one name only, and only from the literal date on.
  */
 private void checkFeaturePlus() throws BusinessDomainException {
  if (StringMapper.equal(mInsurance.getFirstname(), "+")
    || StringMapper.equal(mInsurance.getSurname(), "+")) {
    if (DateHelper.before(mInsurance.getValidFrom(), DateMapper.toDate("2014-06-01"))) {
      throw EmployeeExceptionMapper.makeFeaturePlusNotAllowedDomainException();
    }
    if (StringMapper.equal(mInsurance.getFirstname(), "+") && StringMapper.equal(mInsurance.getSurname(), "+"))
      throw EmployeeExceptionMapper.makeFeaturePlusNotDuplicateAllowedDomainException();
  }
 }
 
 /**
  * Each employer allowance admits a fixed set: VHI 1, 11, 21 or 99, VNI 1, 2, 3 or 9, PHI and PNI
  * 1, 2 or 9.
  */
 private void checkERAllowance() throws BusinessDomainException {
   if ((mInsurance.getERAllowanceVHI() != 1)
    && (mInsurance.getERAllowanceVHI() != 11)
     && (mInsurance.getERAllowanceVHI() != 21)
     && (mInsurance.getERAllowanceVHI() != 99))
     throw FrameWorkExceptionMapper.makeInputNotValidDomainException("AG-Zuschuss freiw. KV");
   
   if ((mInsurance.getERAllowanceVNI() != 1)
     && (mInsurance.getERAllowanceVNI() != 2)
     && (mInsurance.getERAllowanceVNI() != 3)
     && (mInsurance.getERAllowanceVNI() != 9))
     throw FrameWorkExceptionMapper.makeInputNotValidDomainException("AG-Zuschuss freiw. PV");
   
   if ((mInsurance.getERAllowancePHI() != 1)
     && (mInsurance.getERAllowancePHI() != 2)
     && (mInsurance.getERAllowancePHI() != 9))
     throw FrameWorkExceptionMapper.makeInputNotValidDomainException("AG-Zuschuss private KV");
   
   if ((mInsurance.getERAllowancePNI() != 1)
     && (mInsurance.getERAllowancePNI() != 2)
     && (mInsurance.getERAllowancePNI() != 9))
     throw FrameWorkExceptionMapper.makeInputNotValidDomainException("AG-Zuschuss private PV");

 }
 
 /**
  * Inside the window from START_OF_NEU_MINIJOB to END_OF_MIDIJOB, the Gleitzone category with
  * split contributions needs annual earnings.
  */
 private void checkAnnaulEarningsGLZ() throws BusinessDomainException {
   if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), START_OF_NEU_MINIJOB) 
     && DateHelper.before(mInsurance.getValidFrom(), END_OF_MIDIJOB) 
      && mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_GLEITZONENREGELUNG 
      && (mInsurance.getMultiplyEmployment() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG 
           || mInsurance.getMultiplyEmployment() == MultiplyEmploymentEnum.MEE_BEITRAGSTEILUNG_UND_ANDERER_RECHTSKREIS)
        && BigDecimalMapper.isZeroOrNull(mInsurance.getAnnaulEarningsGLZ()) )
        throw EmployeeExceptionMapper.makeAnnaulEarningsGLZisMissingDomainException();
 }
 
 /**
  * From START_OF_NEU_MINIJOB on, an old low-wage area without a recipient may not have PI 0.
  */
 private void checkDuesGroupPIAndGLZ() throws BusinessDomainException {
  if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), START_OF_NEU_MINIJOB)
    &&  mInsurance.isOldLowWageArea() && mInsurance.getRecipient() == null 
    && mInsurance.getDuesGroupPI() == 0)
    throw EmployeeExceptionMapper.makeDuesGroupPIAandGLZFalseDomainException();
 }
 
 /**
  * Reduced dues in short-time work need HI 9, VHI allowance 21 and VNI allowance 3.
  */
 private void checkDecreaseOfDuesInReducedHours() throws BusinessDomainException {
  if (mInsurance.isDecreaseOfDuesInReducedHours()) {
    if (mInsurance.getDuesGroupHI() != 9)
      throw EmployeeExceptionMapper.makeInvalidDecreaseOfDuesInReducedHours();
    if (mInsurance.getERAllowanceVHI() != 21 || mInsurance.getERAllowanceVNI() != 3)
     throw EmployeeExceptionMapper.makeInvalidDecreaseOfDuesInReducedHours();
  }
  
 }
 
 /**
  * A filled ZAHLS reference must differ from the capital-payment reference, compared with
  * trimming.
  */
 private void ckeckReferenceZahls() throws BusinessDomainException {
  if (!StringMapper.isNullString(mInsurance.getReferenceNumberZahls()) 
    && StringMapper.equalWithTrim(mInsurance.getReferenceNumberZahlsCapitalPayment(), mInsurance.getReferenceNumberZahls()))
    throw ZahlsExceptionMapper.makeReferenceMustBeDifferentException();

 }
 
 /**
  * When needed, school leaving, professional education, man-power provision and type of contract
  * must each take a listed value.
  */
 private void checkOccupationExt(boolean needed) throws BusinessDomainException {
  if (needed) {
   if (mInsurance.getSchoolLeaving() != 1
     && mInsurance.getSchoolLeaving() != 2
     && mInsurance.getSchoolLeaving() != 3
     && mInsurance.getSchoolLeaving() != 4
     && mInsurance.getSchoolLeaving() != 9)
    throw EmployeeExceptionMapper.makeSchollLeavingFalseException();
    
   if (mInsurance.getProfessionalEducation() != 1
     && mInsurance.getProfessionalEducation() != 2
     && mInsurance.getProfessionalEducation() != 3
     && mInsurance.getProfessionalEducation() != 4
     && mInsurance.getProfessionalEducation() != 5
     && mInsurance.getProfessionalEducation() != 6 
     && mInsurance.getProfessionalEducation() != 9)
    throw EmployeeExceptionMapper.makeProfessionalEductionFalseException();
   
   if (mInsurance.getManPowerProvision() != 1
     && mInsurance.getManPowerProvision() != 2)
    throw EmployeeExceptionMapper.makeManPowerProvisionFalseException();

   if (mInsurance.getTypeOfContract() != 1
     && mInsurance.getTypeOfContract() != 2
     && mInsurance.getTypeOfContract() != 3
     && mInsurance.getTypeOfContract() != 4)
    throw EmployeeExceptionMapper.makeTypeOfContractFalseException();
    
   // When not needed, all four fields must be 0.
   return;
  }
   
   // without the need, none of the extended occupation fields may be set
   if ((mInsurance.getSchoolLeaving() != 0)
     || mInsurance.getProfessionalEducation() != 0
    || mInsurance.getManPowerProvision() != 0
    || mInsurance.getTypeOfContract() != 0)
    throw EmployeeExceptionMapper.makeOccupationLongNotAllowedNotAllowedDomainException();
 }
 
 /**
  * Outside special-check mode a journalized withdrawal skips the test.
  */
 public void checkValidityAfter2018() throws BusinessDomainException {
   OccupationLongTP[] tps = null;
  
  if (!mInsurance.getSpecialChecks()
    && (mEmployee.isLastDateOfWithdrawalJournalized()))
    return;
  
  // Expects a set occupation; the callers in this class call it only then. An occupation flagged
  // as no longer used is looked up by its successor id.
  if (mInsurance.getOccupationLong().getNotUse()) {
    
    // Only current successor versions count, those whose effectiveuntil and validuntil are both
    // the maximum date.
    tps = OccupationLongTPPersistencyManager.queryAll(null, 
        Restrictions.conjunction(new Criterion[] {
        Restrictions.eq("objectidroot", String.valueOf(mInsurance.getOccupationLong().getOccupationNew())),
          Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
            Restrictions.eq("validuntil", VDate.getDateMaxAsString())}));
    
    // Outside special-check mode any successor throws; in special-check mode only a validFrom on
    // or after the successor's validFrom does.
    if (tps.length > 0) {
      if (!mInsurance.getSpecialChecks())
        throw EmployeeExceptionMapper.makeUseNewOccupationDomainException(tps[0].getOccupationLong().getOccupationKey(),
            tps[0].getLongDescription(),
            tps[0].getValidFrom());
    
      if (mInsurance.getSpecialChecks()
        && DateHelper.afterOrEqual(mInsurance.getValidFrom(), tps[0].getValidFrom()))
        throw EmployeeExceptionMapper.makeUseNewOccupationDomainException(tps[0].getOccupationLong().getOccupationKey(),
            tps[0].getLongDescription(),
            tps[0].getValidFrom());
    }
  }
 }
 
 /**
  * Category SCE_FOERDERUNG_NACH_PAR_16A_SGB_II requires UI 0.
  */
 private void checkSpecialCategoryOfPersons() throws BusinessDomainException {
  if (mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_FOERDERUNG_NACH_PAR_16A_SGB_II 
    && mInsurance.getDuesGroupUI() != 0)
    throw EmployeeExceptionMapper.makeSpecialCategoryAndDuesgroupUIDontCorrespondingDomainException();
  
  if (mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V) {
    // Category SCE_PFLICHTVERSICHERUNG_PAR_5_SGB_V needs a validFrom after the VDate, HI 0, the
    // general VHI scale, VHI allowance 21, NI 0 or 1, the general VNI scale and VNI allowance 3.
    if (!DateHelper.after(mInsurance.getValidFrom(), (new VDate(2007, 3, 1)).getDate()) 
      || mInsurance.getDuesGroupHI() != 0 || (mInsurance.getContScaleVHI() !=  ContributionScaleVHIEnum.CSE_ALLGEMEIN)
        || mInsurance.getERAllowanceVHI() != 21 || (mInsurance.getDuesGroupNI() != 0 
          && mInsurance.getDuesGroupNI() != 1) || mInsurance.getContScaleVNI() != ContributionScaleVNIEnum.CSVNIE_ALLGEMEIN
            || mInsurance.getERAllowanceVNI() != 3)
     throw EmployeeExceptionMapper.makeSpecialCategoryAndDuesgroupHIDontCorrespondingDomainException();
  }
  // The one-percent UI category needs group 111 and a validFrom on or after the VDate.
  if (mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_AV_BEITRAG_1_PROZENT_BEZUGSGROESSE) {
    if (!DateHelper.afterOrEqual(mInsurance.getValidFrom(), (new VDate(2016, 6, 1)).getDate())
      || mInsurance.getPersonGroup() != 111)
      throw EmployeeExceptionMapper.makeAvBeitragEinProzentNotAllowedDomainException();
  }
 }
 
 private void checkInsolvencyHealthFund() throws BusinessDomainException {
  // The insolvency duty and the insolvency fund must be present together or absent together.
  if ((mInsurance.getInsolvencyDuty() && mInsurance.getInsolvencyHealthFund() == null)
    || (!mInsurance.getInsolvencyDuty() && mInsurance.getInsolvencyHealthFund() != null))
    throw EmployeeExceptionMapper.makeInsolvencyHealthfundMissingDomainException();
  
  if (mInsurance.getInsolvencyHealthFund() == null)
    return;
  
  // Same choice between plant and general assignment as in checkHealthFund.
  if (UtilitiesManager.getBean("customerControls", ICustomerControls.class).healthFundAssignmentToPlantIsNecessary()) {
    if (!CheckUp.checkHealthFundAssignmentToPlant(mEmployee, mInsurance.getInsolvencyHealthFund(), mInsurance.getEffectiveFrom(), mInsurance.getValidFrom())) {
      throw EmployeeExceptionMapper.makeInsolvencyHealthFundIsNotAssignedToPlantDomainException();
    }
  }
  else
    if (!CheckUp.checkHealthFundAssignment(mEmployee, mInsurance.getInsolvencyHealthFund(), mInsurance.getEffectiveFrom(), mInsurance.getValidFrom())) {
     throw EmployeeExceptionMapper.makeInsolvencyHealthFundIsNotAssignedDomainException();
    }
  
  mInsurance.getInsolvencyHealthFund().getHealthFundTP(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
  
  if (mInsurance.getSpecialChecks())
   this.checkHealthFundMerger ("Die ausgew\u00e4hlte InsG-Umlagekasse ", mInsurance.getInsolvencyHealthFund(),
      mInsurance.getValidFrom());
  
 }
 
 private void checkDateOfPensionBalance() {
   if (mInsurance.getDateOfPensionBalance() != null
     && !DateHelper.equal(mInsurance.getDateOfPensionBalance(),
       DateHelper.getLastDayOfMonth(mInsurance.getDateOfPensionBalance())))
       FrameWorkExceptionMapper.makeOnlyLastDayOfMonthAllowedDomainException();
 }

	private void checkIsSameInsolvencyHealthFund() throws BusinessDomainException {
		// Only records starting on or after the literal date with an insolvency fund are checked.
		if (!(DateHelper.before(mInsurance.getValidFrom(), DateMapper.toDate("2009-01-01")))) {
			// Wenn die Insolvenzumlage gesetzt ist...
			if (mInsurance.getInsolvencyHealthFund() != null) {
				// Wenn die Krankenkasse GfB ist...
				boolean isHealthFundBkn = isGfbHealthFund(mInsurance.getHealthFund());

				// Wenn KK nicht GBF darf PGS 109 ebenfalls nicht GBF sein...
				if (!(isGfbPgs109()) && mInsurance.getPersonGroup() != 110 || isHealthFundBkn) {
					//	Wenn die Beitragskasse GfB (und nur diese) ist, darf die Umlagekasse ebenfalls GfB sein,
					// sonst ist es ein bekannter Sonderfall
					if (isGfbMixedCase() && isHealthFundBkn) {
						// The mixed case may not use a fund with one of the two company numbers.
						throw EmployeeExceptionMapper.makeMixedCaseGfBAssessmentHealthFundDomainException();
					}

					// PGS 109 und 110 verlangen eine GfB-Umlagekasse
					if ((mInsurance.getPersonGroup() == 109 || mInsurance.getPersonGroup() == 110) && !(isGfbHealthFund(mInsurance.getInsolvencyHealthFund()))) {
						// Groups 109 and 110 need an insolvency fund with one of those two
						// numbers.
						throw EmployeeExceptionMapper.makeAssessmentAndHealthFundMustBknDomainException();
					}

					// Unterschiedliche Kassen
					if (!StringMapper.equal(getStandardCompanyNumber(mInsurance.getHealthFund()),
						getStandardCompanyNumber(mInsurance.getInsolvencyHealthFund()))) {
						// Differing company numbers pass for an LKK fund or group 109 in the
						// transition area.
						if (mInsurance.isHealthFundLKK()) {
							return;
						}

						// im Übergangsbereich bis 31.12.2023 keine Fehlermeldung
						if (isTransitionAreaBy31122023()) {
							return;
						}

						throw EmployeeExceptionMapper.makeInsolvencyHealthFundMustSameDomainException();
					}
				} else {
					throw EmployeeExceptionMapper.makeAssessmentAndHealthFundMustBknDomainException();
				}
			}
		}
	}

	/**
	 * A filled process number is checked through CheckUp.ProcessNoCheckup.
	 */
	private void checkProcessNo() throws BusinessDomainException {
		if (!(StringMapper.isNullString((mInsurance.getProcessNo())))) {
			CheckUp.ProcessNoCheckup(mInsurance);
		}
	}

	/**
	 * Records starting before the VDate may not carry a private base rate.
	 */
	private void checkBaseRatePrivateInsurance() throws BusinessDomainException {
		if (DateHelper.before(mInsurance.getValidFrom(), new VDate(2010, Calendar.JANUARY, 1).getDate())) {
			if (!(BigDecimalMapper.isZeroOrNull(mInsurance.getBaseRatePrivateInsurance()))) {
				throw EmployeeExceptionMapper.makeBaseRatePHINotAllowedDomainException();
			}
		}
	}

	/**
	 * A recipient must be assigned to the employee at the record's dates.
	 */
	private void checkRecipientAssignment() throws BusinessDomainException {
		// checks the recipient assignment
		if (mInsurance.getRecipient() != null) {
			if (!(CheckUp.checkRecipientAssignment(mEmployee, mInsurance.getRecipient(), mInsurance.getEffectiveFrom(),
				mInsurance.getValidFrom()))) {
				throw EmployeeExceptionMapper.makeRecipientIsNotAssignedDomainException();
			}
		}
	}

	/**
	 * DEUV-adviceable records need a health fund.
	 */
	private void checkHealthFundForDeuv() throws BusinessDomainException {
		if (mInsurance.isDEUVAdviceable()) {
			if (mInsurance.getHealthFund() == null) {
				throw EmployeeExceptionMapper.makeMissedHealthfundForDeuvDomainException();
			}
		}
	}

	/**
	 * A recipient needs a mode of pension and a membership number.
	 */
	private void checkPpMembershipNumber() throws BusinessDomainException {
		// If a recipient was selected, then check if a pension was choosen too.
		if (mInsurance.getRecipient() != null) {
			if (mInsurance.getModeOfPension() == ModeOfPensionEnum.MOPE_KEINE) {
				throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Versorgungsart");
			} else if (StringMapper.isNullString(mInsurance.getPpMembershipNumber())) {
				throw FrameWorkExceptionMapper
					.makeInputIsMissingDomainException("Mitgliedsnummer bei der Versorgungseinrichtung");
			}

			// Employees with noCheckForEvPT skip the number format check.
			if (mInsurance.getEmployee().noCheckForEvPT()) {
				return;
			}

			// The recipient's company number decides which format the membership number must have.
			MembershipNumberOfPpRecipient checker = new MembershipNumberOfPpRecipient(
				mInsurance.getRecipient().getActiveRecipientTP().getStandardCompanyNumber(),
				mInsurance.getPpMembershipNumber());
			checker.checkMembershipNumber();
			if (checker.getError()) {
				throw EmployeeExceptionMapper.makePpMembershipNumberInvalidDomainException(checker.getErrorMessage());
			}
		}
	}

	/**
	 * Total dues are rejected for MOPE_BERUFSSTAENDISCHE_VERSORGUNG.
	 */
	private void checkModeOfPensionAndTotalDues() throws BusinessDomainException {
		if (!(BigDecimalMapper.isZeroOrNull(mInsurance.getTotalDues())) && mInsurance
			.getModeOfPension() == ModeOfPensionEnum.MOPE_BERUFSSTAENDISCHE_VERSORGUNG) {
			throw EmployeeExceptionMapper.makeTotalDuesNotAllowedException();
		}
	}

	/**
	 * KVNumber checks the check digit of the KVdR membership number.
	 */
	private void checkKvNumberNumber() throws BusinessDomainException {
		// Prüfziffer der KV-Nummer
		if (new KVNumber(mInsurance.getMembershipKVdR()).isInvalidCheckDigit()) {
			throw FrameWorkExceptionMapper.makeKvNumberInvalidDomainException();
		}
	}

	/**
	 * checkGroupKeyOfOther has already validated the first character, so parseInt succeeds here.
	 */
	private void checkDuesGroupHIAndERAllowanceVHI() throws BusinessDomainException {
		// Meldegrund und,Mitteilung zur Krankenversicherung
		if (!(StringMapper.isNullString(mInsurance.getGroupKeyOfOther()))) {
			// Mitteilung zur Krankenversicherung
			// und es muss ein gesonderter Beitragsgruppenschlüssel für die Krankenversicherung
			// eingegeben werden
			if (Integer.parseInt(mInsurance.getGroupKeyOfOther().substring(0, 1)) == 9 && mInsurance
				.getDuesGroupHI() == 9) {
				// HI 9 together with HI 9 in the other employment excludes VHI allowance 99 and
				// VNI allowance 9.
				if (mInsurance.getERAllowanceVHI() == 99) {
					throw EmployeeExceptionMapper.makeERAllowanceVHIFalseDomainException();
				}

				if (mInsurance.getERAllowanceVNI() == 9) {
					throw EmployeeExceptionMapper.makeERAllowanceVNIFalseDomainException();
				}
			}
		}
	}

	/**
	 * Group 122 with category SCE_FOERDERUNG_NACH_PAR_76_SGB_III needs ADE_KEINE; otherwise it
	 * needs a duty other than ADE_KEINE and ADE_U1.
	 */
	private void checkPersonGroupAgainstAssessment() throws BusinessDomainException {
		if (mInsurance.getPersonGroup() == 122) {
			if (mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_FOERDERUNG_NACH_PAR_76_SGB_III) {
				if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
					throw EmployeeExceptionMapper.makePgs122OnlyAssessmentDutyAllowedDomainException();
				}
			} else {
				if (mInsurance.getAssessmentDuty() == AssessmentDutyEnum.ADE_KEINE || mInsurance
					.getAssessmentDuty() == AssessmentDutyEnum.ADE_U1) {
					throw EmployeeExceptionMapper.makePgs122OnlyAssessmentDutyAllowedDomainException();
				}
			}
		}

		// Read as (group 102 with HI 4) or group 112: these may not have an assessment duty.
		if (mInsurance.getPersonGroup() == 102 && mInsurance.getDuesGroupHI() == 4 || mInsurance
			.getPersonGroup() == 112) {
			if (mInsurance.getAssessmentDuty() != AssessmentDutyEnum.ADE_KEINE) {
				throw EmployeeExceptionMapper.makePgs102and112AgainstAssessmetDutyFalseDomainException();
			}
		}
	}

	/**
	 * The plant's flag decides when it is true; false or missing settings fall back to the
	 * company, so plant false with company true gives true.
	 */
	private boolean getPlantOrCompanyAssessable() throws BusinessDomainException {
		boolean assessable = false;

		if (mEmployee != null) {
			Employment employment = null;
			PlantSettings plantSettings = null;

			// Die Betriebsstättenzugehörigkeit bestimmen.
			// Falls diese nicht existiert, entscheiden die Firmeneinstellungen.
			// --- get the employment

			try {
				employment = mEmployee.getEmployment(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
			} catch (BusinessDomainException e) {
				if (!FrameWorkExceptionMapper.isHistoryException(e)) {
					throw e;
				}
			}

			if (employment != null && employment.getPlant() != null) {
				// --- get the plant settings
				try {
					plantSettings = employment.getPlant()
						.getPlantSettings(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
				} catch (BusinessDomainException e) {
					if (!FrameWorkExceptionMapper.isHistoryException(e)) {
						throw e;
					}
				}

				// Plant settings missing because of a history exception are treated like no
				// settings.
				if (plantSettings != null) {
					if (plantSettings.getSettings() != null) {
						assessable = plantSettings.getSettings().getAssessable();

						if (!(assessable)) {
							assessable = getCompanyAssessable();
						}
					} else {
						assessable = getCompanyAssessable();
					}
				} else {
					assessable = getCompanyAssessable();
				}
			} else {
				assessable = getCompanyAssessable();
			}
		} else {
			LOGGER.debug("this.getEmployee() = null");
		}

		return assessable;
	}

	/**
	 * Returns false when employee, company or settings are missing.
	 */
	private boolean getCompanyAssessable() throws BusinessDomainException {
		boolean assessable = false;

		if (this.mEmployee != null) {
			if (this.mEmployee.getPCompany() != null) {
				CompanySettings companySettings = null;

				// --- get the company settings
				try {
					companySettings = mEmployee.getPCompany()
						.getCompanySettings(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
				} catch (BusinessDomainException e) {
					if (!FrameWorkExceptionMapper.isHistoryException(e)) {
						throw e;
					}
				}

				if (companySettings != null) {
					if (companySettings.getSettings() != null) {
						assessable = companySettings.getSettings().getAssessable();
					} else {
						LOGGER.debug("companySettings.getSettings() = null");
					}
				} else {
					LOGGER.debug("companySettings = null");
				}
			} else {
				LOGGER.debug("this.getEmployee().getPCompany() = null");
			}
		} else {
			LOGGER.debug("this.getEmployee() = null");
		}

		return assessable;
	}

	/**
	 * Only in update mode; the employee compares old and new records.
	 */
	private void checkRemittance() throws BusinessDomainException {
		if (mOld != null) {
			mEmployee.checkRemittance(mOld, mInsurance);
		}
	}

	/**
	 * Checks as of the day after the journalized period.
	 */
	public void specialcheckCompleteOccupationLong() throws BusinessDomainException {
		// check as of the day after the journalized period
		checkCompleteOccupationLong(DateHelper.tomorrow(mEmployee.getJournalizedUntil()));
	}

	public void specialcheckKVdRandVBZ(Date effectiveTimePoint, Date validTimePoint) throws BusinessDomainException {
		mInsurance.specialcheckKVdRandVBZ(effectiveTimePoint, validTimePoint);
	}

	/**
	 * Groups 981 to 999 and HI 0 or 6 are exempt.
	 */
	public void checkNIChildEducationAndChildRelief() throws BusinessDomainException {
		if (mInsurance.getPersonGroup() >= 981 && mInsurance.getPersonGroup() <= 999 || mInsurance
			.getDuesGroupHI() == 0 || mInsurance.getDuesGroupHI() == 6) {
			return;
		}

		// The tax record at the maximum effective date and validFrom supplies the child relief.
		Tax taxacationForValidTimePoint = mEmployee
			.getTaxHistory()
			.getItemOrNull(VDate.getDateMax(), mInsurance.getValidFrom());

		BigDecimal childRelief = null;
		if (taxacationForValidTimePoint != null) {
			childRelief = taxacationForValidTimePoint.getChildRelief();
		}

		// A child relief without the NI child-education flag throws, naming both validFrom dates.
		if (!mInsurance.getNIChildEducation() && !BigDecimalMapper.isZeroOrNull(childRelief)) {
			throw EmployeeExceptionMapper
				.makeChildReliefExistsDomainException(mInsurance.getValidFrom(), taxacationForValidTimePoint.getValidFrom());
		}
	}

	/**
	 * Acts only in update mode when the begin of work exemption is newly set.
	 */
	public void postCheckHIInWorkExemption() throws BusinessDomainException {
		// er hat keinen alten Magar, den können wir nicht prüfen, und muss auch nicht geprüft werden
		if (mOld == null) {
			return;
		}

		// er muss neu gesetzt worden sein
		if (mInsurance.getBeginWorkExemption() == null) {
			return;
		}

		// wurde gegenüber der letzten Version neu gesetzt
		if ((mOld.getBeginWorkExemption() == null) && mInsurance.getBeginWorkExemption() != null) {
			// dann darf BGS != 3 ("Übriger Bereich") nicht ausgewählt sein
			if (mInsurance.getDuesGroupHI() != 3) {
				// A newly set work exemption requires HI 3.
				throw EmployeeExceptionMapper.makeCheckDuesGroupNecessaryDomainException();
			}
		}
	}

	/**
	 * History exceptions, such as a missing tax record, are tolerated.
	 */
	public void specialCheckLumpSumAndPersongroup(Date checkDate) throws BusinessDomainException {
		try {
			if (mInsurance.getEmployee().noCheckForEvPT()) {
				return;
			}

			Tax tax = mEmployee.getTax(VDate.getDateMax(), checkDate);
			TaxacationEnum taxacation = tax.getTaxacation();
			mEmployee.specialCheckLumpSumAndPersongroup(mInsurance, taxacation, checkDate);
		} catch (BusinessDomainException e) {
			if (!FrameWorkExceptionMapper.isHistoryException(e)) {
				throw e;
			}
		}
	}

	/**
	 * Groups 900 to 999, 107 and 111 are exempt.
	 */
	public void checkPersonGroupAndInsolvencyDuty() throws BusinessDomainException {
		if (mInsurance.getPersonGroup() >= 900 && mInsurance.getPersonGroup() <= 999 || mInsurance
			.getPersonGroup() == 107 || mInsurance.getPersonGroup() == 111) {
			return;
		}

		// Passes when the employee is not insolvency-assessable or the duty is set.
		if (!mEmployee.isInsolvencyAssessable() || mInsurance.getInsolvencyDuty()) {
			return;
		}

		throw EmployeeExceptionMapper.makeCheckInsolvencyDomainException();
	}

	/**
	 * A null fund or no successor date passes.
	 */
	public void checkHealthFundMerger(String healthFundType, HealthFund hf, Date validTimePoint)
		throws BusinessDomainException {
		if (hf == null) {
			return;
		}

		// Uses validTimePoint for both dates.
		HealthFundTP hftp = hf.getHealthFundTP(validTimePoint, validTimePoint);
		if (hftp.getStandardCompanyNumberValidUntil() == null) {
			return;
		}

		// A company number that ended on or before validTimePoint throws, naming its successor.
		if (DateHelper.beforeOrEqual(hftp.getStandardCompanyNumberValidUntil(), validTimePoint)) {
			throw HealthFundExceptionMapper
				.makeMergedHealthfundDomainException(healthFundType, hftp.getStandardCompanyNumber(),
					hftp.getStandardCompanyNumberValidUntil(), hftp.getStandardCompanyNumberSuccessor());
		}
	}

	/**
	 * Only the current record, open on both time axes, is checked.
	 */
	public void checkAssessmentHealthFundPostCondition() throws BusinessDomainException {
		// fachliche Bedingungen für die Umlagekasse
		if (DateHelper.equal(mInsurance.getValidUntil(), VDate.getDateMax()) && DateHelper
			.equal(mInsurance.getEffectiveUntil(), VDate.getDateMax())) {
			// Runs when an assessment fund or duty is given.
			if ((mInsurance.getAssessmentHealthFund() != null) || (mInsurance.getAssessmentDuty().value() != 0)) {
				// Bestimmen der Betriebsstätte und holen des Umlageverfahrens kann dauern
				if (getPlantOrCompanyAssessable()) {
					// keine Umlagepflicht angegeben
					if (mInsurance.getAssessmentDuty().value() == 0) {
						throw EmployeeExceptionMapper.makeAssessmentDutyEnumAndAssessmentHealthFundDomainException();
					}

					HealthFund appurtenantHF = null;
					Plant appurtenantP = null;
					AssignmentPCompanyHealthFundTP[] appurtenantHFtp = null;

					// The employee's assessment fund at the record's dates is required.
					appurtenantHF = mEmployee.getAssessmentHealthFund(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
					if (appurtenantHF == null) {
						throw EmployeeExceptionMapper.makeAssessmentHealthFundMissingDomainException();
					}

					appurtenantP = mEmployee.getAppurtenantPlant(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
					if (appurtenantP != null) {
						// Searches the assignment for company, appurtenant plant and fund.
						appurtenantHFtp = AssignmentPCompanyHealthFund.getAssignmentPCompanyHealthFunds(
							new AssignmentPCompanyHealthFundFilterStruct[] { new AssignmentPCompanyHealthFundFilterStruct(
								mEmployee.getPCompany().getObjectid(), appurtenantP.getObjectid(),
								appurtenantHF.getObjectid()) }, null, mInsurance.getEffectiveFrom(),
							mInsurance.getValidFrom());
					}

					// Without a plant assignment, a company-wide assignment with an empty plant id
					// is tried when plant assignment is not mandatory.
					if (appurtenantHFtp == null || (appurtenantHFtp.length < 1)) {
						if (UtilitiesManager
							.getBean("customerControls", ICustomerControls.class)
							.healthFundAssignmentToPlantIsNecessary()) {
							throw EmployeeExceptionMapper.makeAssessmentHealthFundIsNotAssignedToPlantDomainException();
						} else {
							appurtenantHFtp = AssignmentPCompanyHealthFund
								.getAssignmentPCompanyHealthFunds(new AssignmentPCompanyHealthFundFilterStruct[] {
									new AssignmentPCompanyHealthFundFilterStruct(mEmployee.getPCompany().getObjectid(),
										"", appurtenantHF.getObjectid()) }, null, mInsurance.getEffectiveFrom(),
									mInsurance.getValidFrom());
						}
					}

					if (appurtenantHFtp.length < 1) {
						// Umlagekasse nicht zugewiesen
						throw EmployeeExceptionMapper.makeAssessmentHealthFundIsNotAssignedDomainException();
					}

					// Only the first assignment is inspected; duty 1 needs Assessment1, 2 needs
					// both, 3 needs Assessment2.
					switch (mInsurance.getAssessmentDuty().value()) {
					case 0:
						break;
					case 1:
						if (appurtenantHFtp[0].getAssessment1() == 0) {
							throw EmployeeExceptionMapper.makeAssessment1IsNotInHealthFundDomainException();
						}
						break;
					case 2:
						if ((appurtenantHFtp[0].getAssessment1() == 0) || (appurtenantHFtp[0].getAssessment2() == 0)) {
							throw EmployeeExceptionMapper.makeAssessment1or2IsNotInHealthFundDomainException();
						}
						break;
					case 3:
						if (appurtenantHFtp[0].getAssessment2() == 0) {
							throw EmployeeExceptionMapper.makeAssessment2IsNotInHealthFundDomainException();
						}
						break;
					}
				} else { // PlantOrCompanyNotAssessable
					// When not assessable, from the VDate on a duty without a fund throws.
					if (DateHelper.afterOrEqual(mInsurance.getValidFrom(), new VDate(2006, Calendar.JANUARY, 1).getDate())
						&& (mInsurance.getAssessmentHealthFund() == null) && (mInsurance.getAssessmentDuty().value() != 0)) {
						throw EmployeeExceptionMapper.makeNoAssessmentHelthfundForEmployeeDomainException();
					}
				}
			}

			// also check the assessment healthfund healthfundTPs
			if (mInsurance.getAssessmentHealthFund() != null) {
				// A history exception on the time-period lookup becomes the missing-TP exception.
				try {
					mInsurance.getAssessmentHealthFund()
						.getHealthFundTP(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
				} catch (BusinessDomainException e) {
					if (FrameWorkExceptionMapper.isHistoryException(e)) {
						throw EmployeeExceptionMapper.makeAssessmentHealthfundTPmissingDomainException();
					} else {
						throw e;
					}
				}

				if (mInsurance.getSpecialChecks()) {
					this.checkHealthFundMerger("Die ausgew\u00e4hlte Umlagekasse", mInsurance.getAssessmentHealthFund(),
						mInsurance.getValidFrom());
				}
			}
		}
	}

	/**
	 * From START_OF_OCCOPATION_LONG on, DEUV-adviceable records are checked for occupation codes.
	 */
	public void checkCompleteOccupationLong(Date testDate) throws BusinessDomainException {
		if (DateHelper.afterOrEqual(testDate, START_OF_OCCOPATION_LONG)) {
			// check DEUV occupation codes
			if (mInsurance.isDEUVAdviceable()) {
				boolean occupationNeeded = true;

				// Groups 108 and 116 may not have an occupation.
				if (mInsurance.getPersonGroup() == 108 || mInsurance.getPersonGroup() == 116) {
					occupationNeeded = false;
				}
				// im Falle von Pgs 107, 111 und 204:
				// OccupationExt: gesonderte Prüfung
				if (mInsurance.getPersonGroup() == 107 || mInsurance.getPersonGroup() == 111 || mInsurance
					.getPersonGroup() == 204) {
					// Groups 107, 111 and 204 need the extended fields and return early.
					checkOccupationExt(true);
					if (mInsurance.getOccupationLong() != null) {
						if (mInsurance.getSpecialChecks()) {
							checkValidityAfter2018();
						}
						mInsurance.getOccupationLong().checkTimePeriod(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
					}
					return;
				}

				// Other groups need an occupation, then the extended fields.
				if (occupationNeeded) {
					if (mInsurance.getOccupationLong() == null) {
						throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("ausge\u00fcbte T\u00e4tigkeit");
					}
				} else {
					if (mInsurance.getOccupationLong() != null) {
						throw EmployeeExceptionMapper.makeOccupationLongNotAllowedNotAllowedDomainException();
					}
				}
				checkOccupationExt(occupationNeeded);
			}
		}
		// A set occupation is checked for its period in every case that gets this far.
		if (mInsurance.getOccupationLong() != null) {
			if (mInsurance.getSpecialChecks()) {
				checkValidityAfter2018();
			}
			mInsurance.getOccupationLong().checkTimePeriod(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());
		}
	}

	/**
	 * With a journalized withdrawal the pension checks run only in special-check mode.
	 */
	public void checkRetirementPension() throws BusinessDomainException {
		// bei journalisiertem Austrittsdatum nur im Rahmen der Sonderprüfungen
		if ((mInsurance.getSpecialChecks()) || !(mEmployee.isLastDateOfWithdrawalJournalized())) {
			checkPensionFirst();
			checkPensionSecond();
			checkPensionFourth();
		}
	}


    /**
     * Only in special-check mode do pension types 4, 9 and 10 need the SGB VI field, for groups
     * below 900 except 109, 110 and 190.
     */
    public void checkPensionFirst() throws BusinessDomainException {
    	
    	if (!mInsurance.getSpecialChecks()) {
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

	/**
	 * Pension types 4, 9 and 10 need groups 119 or 120, and those groups need those types.
	 */
	public void checkPensionSecond() throws BusinessDomainException {
		
        if (mInsurance.getPersonGroup() < 900 && mInsurance.getPersonGroup() != 109 && mInsurance.getPersonGroup() != 110
        				&& mInsurance.getPersonGroup() != 190) {

			if (mInsurance.getTypeOfPension() == 4 || mInsurance.getTypeOfPension() == 9 || mInsurance.getTypeOfPension() == 10) {
				if (mInsurance.getPersonGroup() == 119 || mInsurance.getPersonGroup() == 120) {
					return;
				} else {
					throw EmployeeExceptionMapper.makeTypeOfPensionAndPersongroupDontCorrespondingDomainException();
				}	
			} else if (mInsurance.getPersonGroup() == 119 || mInsurance.getPersonGroup() == 120) {
					if (mInsurance.getTypeOfPension() == 4 || mInsurance.getTypeOfPension() == 9 || mInsurance.getTypeOfPension() == 10) {
						return;
					} else {
						throw EmployeeExceptionMapper.makeTypeOfPensionAndPersongroupDontCorrespondingDomainException();	
					}
			    }
		}
		
	}

	/**
	 * With types 4, 9 and 10, group 119 with "J" and group 120 with "N" throw.
	 */
	public void checkPensionFourth() throws BusinessDomainException {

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

    /**
     * The transition flag is allowed only with group 109.
     */
    private void checkUseTransitionBy31122022() throws BusinessDomainException {
    	
        if (mInsurance.getUseTransitionBy31122022()) {
            if (mInsurance.getPersonGroup() != 109) {
            	throw EmployeeExceptionMapper.makeOnlyPersonGroup109AllowedDomainException();
            }
        }
    }
    
    /**
     * Only records with a KVdR fund are checked.
     */
    private void checkExclusionFacts() throws BusinessDomainException {
    	
    	if (mInsurance.getHealthFundKVdR() == null) {
    	    return;
    	}
    	
        // With a KVdR begin, the no-pension flag needs GRUNDSTELLUNG, and without the flag
        // GRUNDSTELLUNG is rejected.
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
        
        // The capital-payment part runs only with a capital-payment date.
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
	    
    /**
     * Without the no-pension flag the orphan benefit must be GRUNDSTELLUNG.
     */
    private void checkOrphanBenefit() throws BusinessDomainException {
    	
       	if (!mInsurance.getIsNoPensionForParagraph229()) {
       		if (mInsurance.getOrphanBenefit() != OrphanBenefitEnum.GRUNDSTELLUNG) {
       		    throw EmployeeExceptionMapper.makeOrphanBenefitFalseDomainException();
       		}	
       	}	
        
    }

    /**
     * Unlike checkPensionFirst, this also runs outside special-check mode when no withdrawal is
     * journalized.
     */
    public void specialCheckPensionFirst() throws BusinessDomainException {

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

    	// HI tests validUntil and NI tests validFrom, so a record starting before the cut-off and
    	// ending after it rejects HI choice 3 but not NI choice 5.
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


		// Takes the insurance version at the last day of the calculation month.
		final Insurance callInsurance = mInsurance.getEmployee()
				.getInsuranceHistory().getItemOrNull(
						VDate.getDateMax(),
						DateHelper.getLastDayOfMonth(calculationTimePoint));
		if(callInsurance == null){
		    return;
		}
		
		if(!callInsurance.isDecreaseOfDuesInReducedHours()){
            return;
        }
    
  		// The Kug office is read at maximum dates.
  		final GeneralEmploymentOffice callOffice = callInsurance.getEmployee()
  					.getAppurtenantEmploymentOfficeForKug(VDate.getDateMax(),VDate.getDateMax());
  				
    	if(callOffice == null || callOffice.getBeginKugBezug() == null || callOffice.getEndKugBezug() == null){
    	    throw EmployeeExceptionMapper.makeCheckDecreaseOfDuesInReduceHoursdDomainException();
    	}
    	
    	// The office period must cover the whole month; a begin on the 2nd throws.
    	if(DateHelper.beforeOrEqual(callOffice.getBeginKugBezug(), DateHelper.getFirstDayOfMonth(calculationTimePoint))
    			&& DateHelper.afterOrEqual(callOffice.getEndKugBezug(), DateHelper.getLastDayOfMonth(calculationTimePoint))){
            return;
        }
  
  		throw EmployeeExceptionMapper.makeCheckDecreaseOfDuesInReduceHoursdDomainException();
	}

    /**
     * A legal fund and a private recipient exclude each other.
     */
    private void checkLegalHealthFund() throws BusinessDomainException {

    	if (mInsurance.getLegalHealthFund() == null) {
    		return;
    	}

		if (mInsurance.getRecipientPHI() != null) {
			throw EmployeeExceptionMapper.makeLeagalAndPrivateHFNotAllowedDomainException();
		}

		mInsurance.getLegalHealthFund().checkTimePeriod(mInsurance.getEffectiveFrom(), mInsurance.getValidFrom());

		if (mInsurance.getSpecialChecks()) {
			checkHealthFundMerger("Die ausgewählte Krankenkasse", mInsurance.getLegalHealthFund(), mInsurance.getValidFrom());
		}

    }

    /**
     * Groups 106, actual 109 and 110 need a legal fund or a private recipient.
     */
    public void isLegalHealthFundRequired() throws BusinessDomainException {

        if (!mInsurance.getSpecialChecks() && mEmployee.isLastDateOfWithdrawalJournalized())
            return;

   		if(mInsurance.getPersonGroup() != 106 && !isActuallyPgs109() && mInsurance.getPersonGroup() != 110){
   			return;
   		}

   		if(mInsurance.getLegalHealthFund() == null && mInsurance.getRecipientPHI() == null){
			throw EmployeeExceptionMapper.makeLeagalOrPrivateHFIsMissingDomainException();
		}
	}

	/**
	 * Each reminder type is created or moved when its date is new or changed.
	 */
	private void checkCreateOfTaskReminderIsNecessary() {

		// today is read once for all comparisons.
		final Date today = new Date();
		String betreff = "";
		String oldBetreff = "";

		if (mOld == null 
				&& mInsurance.getDateNoExemptionPF() != null
				&& DateHelper.after(mInsurance.getDateNoExemptionPF(), today)) {

			betreff = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(mEmployee, "Verzicht auf RV-Freiheit ");
			createTaskReminder(betreff, mInsurance.getDateNoExemptionPF());
		}

		if (mOld != null )  {
			if (!DateHelper.equal(mOld.getDateNoExemptionPF(), mInsurance.getDateNoExemptionPF())) {
				betreff = TaskReminderHelper.getFixedMessageWithCompanyCodeAndPersonnelnumber(mEmployee, "Verzicht auf RV-Freiheit ");
				// Both subject spellings are deleted for the old date.
				oldBetreff = new StringBuffer("Verzicht auf RV-Freiheit für Firma/PNR: ")
						.append(mEmployee.getPCompany().getPCompanyKey()).append(" / ")
						.append(mEmployee.getPersonnelnumber()).toString();

				if (mOld.getDateNoExemptionPF() != null) {
					TaskReminderHelper.deleteTaskReminder(oldBetreff, mOld.getDateNoExemptionPF());
					TaskReminderHelper.deleteTaskReminder(betreff, mOld.getDateNoExemptionPF());
				}

				// Only future dates get a new reminder.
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

		// The KVdR end reminders need no withdrawal date, and they have no future-date test.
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


    /**
     * Uses the session user and an empty third argument.
     */
    public void createTaskReminder(String betreff, Date deadline) {

    	TaskReminderHelper.createTaskReminder(
    			betreff, 
    			deadline,
                "", 
                SessionContext.getInstance().getSession().getUserCode());

    }

    /**
     * Returns the same result as isActuallyPgs109().
     */
    private boolean isGfbPgs109(){
        if(mInsurance.getPersonGroup() != 109){
            return false;
        }
        return isActuallyPgs109();
    }

    /**
     * Group 109 counts unless it is in the Gleitzone category with the transition flag set.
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
     * Same rule, usable without an instance.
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
     * The exact opposite of isActuallyPgs109 within group 109.
     */
    private boolean isTransitionAreaBy31122023(){
        return mInsurance.getPersonGroup() == 109
                && mInsurance.getSpecialCategoryOfPersons() == SpecialCategoryEnum.SCE_GLEITZONENREGELUNG
                && mInsurance.getUseTransitionBy31122022();
    }

    /**
     * Despite its name, this validates the flag and throws.
     */
    private void isUseTransitionBy31122022() throws BusinessDomainException {
    	
    	if (mInsurance.getUseTransitionBy31122022()) {
    		
    		// Throws for a validFrom after the end, or when the journalized period has reached it
    		// and the validity spans it.
    		if (DateHelper.after(mInsurance.getValidFrom(), END_OF_USE_TRANSITION_BY_31122022)
    				|| ((DateHelper.afterOrEqual(mInsurance.getEmployee().getJournalizedUntil(), END_OF_USE_TRANSITION_BY_31122022)) 
    						&& (DateHelper.between(END_OF_USE_TRANSITION_BY_31122022, mInsurance.getValidFrom(), mInsurance.getValidUntil()))))
    			throw EmployeeExceptionMapper.makeUseTransitioNotAllowedDomainException();
        }
    	
    }


    /**
     * Looks the bean up on every call.
     */
    private IInsurancePersistencyManager getIInsurancePM() {
        return UtilitiesManager.getBean(
            "insurancePersistencyManager", IInsurancePersistencyManager.class);
    }

    /**
     * Looks the bean up on every call.
     */
    private IEmployeePersistencyManager getIEmployeePM() {
        return UtilitiesManager.getBean(
            "employeePersistencyManager", IEmployeePersistencyManager.class);
    }

} // InsuranceCheckUp
