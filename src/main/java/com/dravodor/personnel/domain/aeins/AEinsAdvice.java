/*
 * Builds advice records of four kinds (DXA1, DXAV, DXAO, DXAG) for one employee of a company,
 * wraps them in AEinsAccount objects, cancels or deletes stored accounts and lists the accounts
 * that are ready to send. A constructor with a preset sets the reason code, start and end date,
 * target state and an optional differing health fund. createSuggestion then validates these values
 * and dispatches on the reason code to one create method, whose record is mapped into an
 * AEinsAdviceStruct. Each create method reads the employee's master and insurance records and the
 * company's or appurtenant plant's foundations valid at the start date, and asks getRecipient
 * which recipient number to write. createAccount turns a finished record into an account in state
 * AUFGEBAUT, with its DEUV recipient resolved from that number. The reason code, employee and
 * start date are mutable fields shared by all methods, and makeCancellation and getContactPreset
 * overwrite them.
 */
package com.dravodor.personnel.domain.aeins;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.aeins.AEinsAdviceStructPackage.OptDxaa;
import com.dravodor.personnel.domain.aeins.AEinsAdviceStructPackage.OptDxab;
import com.dravodor.personnel.domain.aeins.account.AEinsAccount;
import com.dravodor.personnel.domain.aeins.account.AEinsAdviceStateEnum;
import com.dravodor.personnel.domain.aeins.account.IAEinsAccountPersistencyManager;
import com.dravodor.personnel.domain.aeins.an.AEinsAn;
import com.dravodor.personnel.domain.aeins.basictypes.Adresse;
import com.dravodor.personnel.domain.aeins.basictypes.Kommunikation;
import com.dravodor.personnel.domain.aeins.basictypes.Person;
import com.dravodor.personnel.domain.aeins.basictypes.ReasonEnum;
import com.dravodor.personnel.domain.aeins.dxa1.AEinsDxa1;
import com.dravodor.personnel.domain.aeins.dxa1.mapper.AEinsDxa1Mapper;
import com.dravodor.personnel.domain.aeins.dxag.AEinsDxag;
import com.dravodor.personnel.domain.aeins.dxag.mapper.AEinsDxagMapper;
import com.dravodor.personnel.domain.aeins.dxao.AEinsDxao;
import com.dravodor.personnel.domain.aeins.dxao.mapper.AEinsDxaoMapper;
import com.dravodor.personnel.domain.aeins.dxav.AEinsDxav;
import com.dravodor.personnel.domain.aeins.dxav.mapper.AEinsDxavMapper;
import com.dravodor.personnel.domain.aeins.firma.AEinsFirma;
import com.dravodor.personnel.domain.aeins.kontaktsw.AEinsKontaktSW;
import com.dravodor.personnel.domain.companyplant.CompanyPlantCommunication;
import com.dravodor.personnel.domain.companyplant.CompanyPlantPostalAddress;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.LegalFormEnum;
import com.dravodor.personnel.domain.companyplant.TypeOfContactEnum;
import com.dravodor.personnel.domain.companyplant.TypeOfEmployerEnum;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLong;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.global.recipient.RecipientPersistencyManager;
import com.dravodor.personnel.domain.global.recipient.RecipientTP;
import com.dravodor.personnel.domain.global.recipient.TypeOfRecipientEnum;
import com.dravodor.personnel.domain.global.state.State;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.contacts.CompanyContact;
import com.dravodor.personnel.domain.pcompany.settings.EconomicSectorEnum;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.contacts.PlantContact;
import com.dravodor.personnel.framework.SpecialAccess;
import com.dravodor.personnel.framework.basictypes.Contact;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Builds one A1 advice record (DXA1, DXAV, DXAO or DXAG) for an employee of a company, and also
 * cancels, deletes and queries stored advice accounts. The instance holds state per request, so it
 * is not meant to be shared between requests.
 */
public class AEinsAdvice {
	/**
	 * Company whose foundations, contacts, employment office and DEUV sender feed every record,
	 * recipient lookup and account query. It is fixed at construction and is the only field the
	 * single-argument constructor fills with caller data.
	 */
	private final PCompany mPCompany;
	/**
	 * Not final: the single-argument constructor leaves it null, and makeCancellation replaces it
	 * with the cancelled account's employee. Any method that reads master, insurance or the
	 * appurtenant plant needs it set first.
	 */
	private Employee mEmployee;
	
	/**
	 * Taken once per instance. The date itself is only exposed through getCreatedOnDate, while the
	 * formatted string below is what records and accounts receive.
	 */
	private final Date mCreatedOnDate;
	/**
	 * Written into each record's creation field and each account's createdOn, so a record and the
	 * account built from it by the same instance carry identical creation text.
	 */
	private final String mCreatedOnString;
	
	/**
	 * Set to true by getUntransmitteds when special access removed accounts from a query result,
	 * so a caller can tell that the list it got is incomplete.
	 */
	private boolean mAffectedBySpecialAccess;
	
	/**
	 * Codes 1, 2, 5 and 6 select the DXA1, DXAV, DXAO and DXAG paths in createStruct, getRecipient
	 * and makeCancellation. It stays 0 with the two shorter constructors, and createStruct throws
	 * for 0 until makeCancellation sets a code.
	 */
	private int mReasonOfDelivery = 0;
	/**
	 * Fixed recipient numbers compared by getRecipient and getDEUVRecipient. The _eVpT variants
	 * are returned instead of DVKA and DRV when the company's sender is a test sender. DASBV is
	 * returned for scheme members and then replaced in createDxav and createDxa1.
	 */
	public static final String DVKA = "93121302";
	public static final String DRV = "66667777";
	public static final String DASBV = "17625773";
	public static final String DVKA_eVpT = "99300460";
	public static final String DRV_eVpT = "99300410";
	
	/**
	 * Bound to the company's DEUV sender. It maps health funds to DEUV recipients in
	 * getDEUVRecipient and re-resolves the stored recipient in makeCancellation.
	 */
	private final DeuvRecipientMap mRecipientMap;
	
	/**
	 * Differing health fund. When set, it takes priority in getRecipient and getDEUVRecipient,
	 * satisfies the fund requirement in isCreateOfSuggestionPossible and supplies the fund data in
	 * createDxag.
	 */
	private HealthFund mAbwKrankenkasse = null;
	/**
	 * Start date that every history lookup uses (master, insurance, foundations, employment
	 * office, plant). getContactPreset also overwrites it.
	 */
	private Date mBeginn = null;
	/**
	 * End date. isCreateOfSuggestionPossible rejects a null value, but the public create methods
	 * can still run with it null.
	 */
	private Date mEnde = null;
	/**
	 * Target country. The create methods read mState.getState() without a null check, so it must
	 * be set before any of them runs.
	 */
	private State mState = null;
	
	public AEinsAdvice(final PCompany comp, final Employee emp,
		int reasonOfDelivery, final AEinsPresetStruct preset)
		throws BusinessDomainException 
	{
		// Chaining first creates the timestamp and the recipient map and sets the employee, so the
		// preset handling below can already read insurance data through mEmployee.
		this(comp, emp);
		// Assigned after chaining because the chained constructors leave the field at 0.
		mReasonOfDelivery = reasonOfDelivery;
		
		// Any preset field left empty keeps its null default, and isCreateOfSuggestionPossible
		// rejects a null start, end or state later.
		if ( !StringMapper.isNullString(preset.beginn) ) {
			// The preset carries dates as strings, and DateMapper turns them into Date values for
			// the history lookups.
			mBeginn  = DateMapper.toDate(preset.beginn);
		}
		if ( !StringMapper.isNullString(preset.ende) ) {
			mEnde    = DateMapper.toDate(preset.ende);
		}
		if ( !StringMapper.isNullString(preset.oidHealthFund) ) {
			// The fund is looked up by the object id given in the preset.
			mAbwKrankenkasse = HealthFundPersistencyManager.getHealthFund(
				preset.oidHealthFund);
		}
		else {
			// When no fund is preset, person groups 109, 110, 106 and 190 fall back to the
			// statutory fund from the insurance valid at the start date. This needs mBeginn, which
			// is set above, so the order of these steps matters.
			final Insurance insurance 
				= getInsurance(mBeginn);
			// The person group comes from the insurance valid at mBeginn, the same record that
			// isCreateOfSuggestionPossible inspects later.
			final int pgs = insurance.getPersonGroup();
			if ( pgs == 109 || pgs == 110 || pgs == 106 || pgs == 190 ) {
				// The insurance's legal fund becomes the differing fund, which makes getRecipient
				// route the record to that fund ahead of the employee's own fund.
				mAbwKrankenkasse = insurance.getLegalHealthFund();
			}
		}
		if ( !StringMapper.isNullString(preset.staat) ) {
			// The state is looked up by the key given in the preset and is checked later by
			// AEinsHelper.checkState.
			mState = StatePersistencyManager.getState(preset.staat);
		}
	}
	
	/**
	 * Leaves the start date, end date, state and fund null. Methods that rely on them need a
	 * preset or getContactPreset to be called first.
	 */
	public AEinsAdvice(final PCompany comp, final Employee emp) 
		throws BusinessDomainException
	{
		// Chains to the company constructor for the timestamp and the recipient map, then stores
		// the employee.
		this(comp);
		mEmployee = emp;
	}
	
	/**
	 * With only a company the instance can still query untransmitted accounts, read the company
	 * name and delete or cancel accounts, because makeCancellation sets the employee itself.
	 */
	public AEinsAdvice(final PCompany comp) throws BusinessDomainException 
	{
		mPCompany = comp;
		// One timestamp is kept for every record this instance builds, so all records created by
		// this instance share the same creation date.
		mCreatedOnDate = VDate.getCurrentLocalizedDateAndTime();
		// DeuvBasics decides the text format of the creation timestamp. The same string is reused
		// for records, accounts and cancellations built by this instance.
		mCreatedOnString = DeuvBasics.formatDEUVTimestamp(
			mCreatedOnDate);
		
		// The flag starts false and only getUntransmitteds or an explicit setter changes it.
		mAffectedBySpecialAccess = false;
		// The recipient map is bound to the sender of this company, so one instance cannot resolve
		// recipients for another company.
		mRecipientMap = new DeuvRecipientMap(
			DeuvHelper.getDeuvSender(mPCompany));
	}
	
	/**
	 * The timestamp is formatted in GMT, so queries compare against UTC and not the local zone.
	 * Example: a local time of 14:05:09 in CET becomes "20XX…130509".
	 */
	public static final String formatTimestampForQuery(final Date d) {
		// A new SimpleDateFormat is made on each call because that class keeps mutable parse state
		// and is not meant for concurrent use; the pattern always yields 14 digits.
		final SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(d);
	}
	
	/**
	 * This variant skips isCreateOfSuggestionPossible and only maps the record already stored in
	 * the given account, choosing the kind from the account's reason instead of mReasonOfDelivery.
	 */
	public AEinsAdviceStruct createSuggestion(AEinsAccount clone) {
		return createStruct(clone);
	}
	
	/**
	 * The checks must pass before building, because the create methods dereference mState, mBeginn
	 * and the insurance without their own checks.
	 */
	public AEinsAdviceStruct createSuggestion() 
		throws BusinessDomainException
	{
		// Any failed check ends the call with a BusinessDomainException, so no partial record is
		// built.
		isCreateOfSuggestionPossible();
		return createStruct();
	}
	
	/**
	 * Returns nothing and signals the first violated rule by throwing, in this order: state,
	 * dates, date order, duration per reason, economic sector, differing fund, person group.
	 */
	private void isCreateOfSuggestionPossible() 
		throws BusinessDomainException
	{
		// A null mState is reported through the domain exception with a null state code.
		if ( mState == null || !AEinsHelper.checkState(mState.getState()) ) {
			throw AEinsExceptionMapper.makeStateNotAllowed(
				mState == null ? null : mState.getState());
		}
		// Both dates are required here. The later "mEnde != null" checks in the switch are
		// therefore always true at that point.
		if ( mBeginn == null || mEnde == null ) {
			throw AEinsExceptionMapper.makeNoFromDateException();
		}
		// Only an end earlier than the start is rejected here, so equality is left to
		// DateHelper.before.
		if ( DateHelper.before(mEnde, mBeginn) ) {
			throw AEinsExceptionMapper.makeEndForBeginDateException();
		}
		// Limits on the posting duration by reason. Reason 1 allows under 24 months, and only for
		// private employers. Reasons 2 and 6 allow under 60 months. Example: a start of 1 Jan with
		// an end on 1 Jan two years later gives a difference of 24, which is rejected for reason
		// 1.
		switch ( mReasonOfDelivery ) { 
			case 1:
				// The employer type comes from the company foundations at mBeginn, so a
				// non-private employer has no duration limit for reason 1.
				if ( getFoundations(mBeginn).getTypeOfEmployer()
					.equals(TypeOfEmployerEnum.TOEE_0_privater_Arbeitgeber) ) 
				{
					if ( mEnde != null && DateHelper.getDiffInMonths(
						mEnde, mBeginn) >= 24 ) 
					{
						throw AEinsExceptionMapper.makeMonthsExceededException();
					}
				}
				break;
			case 2:
				if ( mEnde != null && DateHelper.getDiffInMonths(
					mEnde, mBeginn) >= 60 ) 
				{
					throw AEinsExceptionMapper.makeMonthsExceededException();
				}
				break;
			case 6:
				if ( mEnde != null && DateHelper.getDiffInMonths(
					mEnde, mBeginn) >= 60 ) 
				{
					throw AEinsExceptionMapper.makeMonthsExceededException();
				}
				break;
			// Reason 5 and any other code have no duration limit in this method.
			default: break;
		}
		
		// The sector is read from the company foundations at mBeginn. DXA1 and DXAG write its
		// integer code into the record, so a missing sector would leave that field without a
		// value.
		final EconomicSectorEnum sector = getEconomicSector();
		if ( sector == null || sector.equals(EconomicSectorEnum.KEIN) ) {
			throw AEinsExceptionMapper.makeNoEconomicSectorException();
		}
		
		// The same insurance lookup throws a domain exception when no insurance record is valid at
		// mBeginn, which stops validation before the person-group checks.
		final Insurance insurance 
			= getInsurance(mBeginn);
		final int pgs = insurance.getPersonGroup();
		// Person groups 109, 110, 106 and 190 need a differing health fund. The exceptions are
		// when the HI dues group is 0 and a PHI recipient is set, or when the group is 109 with HI
		// dues 3 or PI dues 1 under the transition rule.
		if  ( (pgs == 109 || pgs == 110 || pgs == 106 || pgs == 190) 
			&& mAbwKrankenkasse == null 
			&& !(insurance.getDuesGroupHI() == 0 
				&& insurance.getRecipientPHI() != null)
			&& !(insurance.getPersonGroup() == 109
				&& (insurance.getDuesGroupHI() == 3 || insurance.getDuesGroupPI() == 1)
				&& insurance.getUseTransitionBy31122022()) )
		{
			throw AEinsExceptionMapper.makeDiffHealthFundNeededException();
		}
			
		// Person groups of 900 and above are accepted only with reason 5. getRecipient routes this
		// combination to the pension insurer.
		if ( pgs >= 900 && mReasonOfDelivery != 5 ) {
			throw AEinsExceptionMapper.makePGSNotAllowedException();
		}
	}
	
	/**
	 * The sector always comes from the company foundations, even when the create methods switch
	 * the firm data to the appurtenant plant.
	 */
	private EconomicSectorEnum getEconomicSector() 
		throws BusinessDomainException 
	{
		return getFoundations(mBeginn).getEconomicSector();
	}
	
	/**
	 * Dispatches on the account's stored reason to the matching record's checkAttributes and
	 * passes the account along. makeCancellation reads storno.hasErrors() right after this call to
	 * decide the state.
	 */
	public void check(final AEinsAccount account) throws BusinessDomainException {
		// Switching on the enum needs a record object of the matching kind on the account; a DXAV
		// account, for example, must have getDxav() set.
		switch ( account.getReason() ) {
			case DXA1:
				account.getDxa1().checkAttributes(account);
				break;
			case DXAV:
				account.getDxav().checkAttributes(account);
				break;
			case DXAO:
				account.getDxao().checkAttributes(account);
				break;
			case DXAG:
				account.getDxag().checkAttributes(account);
				break;
			default:
				// The message shows mReasonOfDelivery and not account.getReason(), so it can name
				// a different code from the one that failed.
				throw new IllegalArgumentException(
				"The reason of delivery " + mReasonOfDelivery + " is not supported.");
		}
	}
	
	/**
	 * Both optional parts of the struct are created empty, and only the union receives the mapped
	 * record, so callers get a struct with just one record kind filled.
	 */
	private AEinsAdviceStruct createStruct(final AEinsAccount clone) {
		// The union holds exactly one record kind, set by the one mapper call the switch reaches.
		final TypeOfRecordUnion typeOfRecordUnion = new TypeOfRecordUnion();
		final OptDxab optDxab = new OptDxab();
		final OptDxaa optDxaa = new OptDxaa();
		
		// The reason is mapped as ordinal plus one, so DXA1 is 1, DXAV is 2, DXAO is 5 and DXAG is
		// 6. The other two ordinals fall into the default branch and throw.
		switch (clone.getReason().ordinal() + 1) {
		case 1:
			{
			final AEinsDxa1 dxa1 = clone.getDxa1();
			// The mapper turns the domain record into the IDL form the struct expects.
			typeOfRecordUnion.dxa1( AEinsDxa1Mapper.toIdl(dxa1) );
			
			return new AEinsAdviceStruct(typeOfRecordUnion, optDxab, optDxaa);			
			}
		case 2:
			{
			final AEinsDxav dxav = clone.getDxav();
			typeOfRecordUnion.dxav( AEinsDxavMapper.toIdl(dxav) );
			
			return new AEinsAdviceStruct(typeOfRecordUnion, optDxab, optDxaa);			
			}
		case 5:
			{
			final AEinsDxao dxao = clone.getDxao();
			typeOfRecordUnion.dxao( AEinsDxaoMapper.toIdl(dxao) );
			
			return new AEinsAdviceStruct(typeOfRecordUnion, optDxab, optDxaa);			
			}
		case 6:
			{
			final AEinsDxag dxag = clone.getDxag();
			typeOfRecordUnion.dxag( AEinsDxagMapper.toIdl(dxag) );
			
			return new AEinsAdviceStruct(typeOfRecordUnion, optDxab, optDxaa);			
			}
		default:
			throw new IllegalArgumentException(
				"The reason of delivery " + mReasonOfDelivery 
				+ " is not supported.");
		}
	}
	
	/**
	 * Same struct layout as the account-based variant, but the record is newly built from the
	 * current fields and mReasonOfDelivery picks the kind: 1, 2, 5 or 6.
	 */
	private AEinsAdviceStruct createStruct() throws BusinessDomainException {
		final TypeOfRecordUnion typeOfRecordUnion = new TypeOfRecordUnion();
		final OptDxab optDxab = new OptDxab();
		final OptDxaa optDxaa = new OptDxaa();
		
		switch ( mReasonOfDelivery) {
		case 1:
			{
			// createDxa1 reads mBeginn, mEnde and mState set by the preset constructor.
			final AEinsDxa1 dxa1 = createDxa1();
			typeOfRecordUnion.dxa1( AEinsDxa1Mapper.toIdl(dxa1) );
			
			return new AEinsAdviceStruct(typeOfRecordUnion, optDxab, optDxaa);			
			}
		case 2:
			{
			final AEinsDxav dxav = createDxav();
			typeOfRecordUnion.dxav( AEinsDxavMapper.toIdl(dxav) );
			
			return new AEinsAdviceStruct(typeOfRecordUnion, optDxab, optDxaa);			
			}
		case 5:
			{
			final AEinsDxao dxao = createDxao();
			typeOfRecordUnion.dxao( AEinsDxaoMapper.toIdl(dxao) );
			
			return new AEinsAdviceStruct(typeOfRecordUnion, optDxab, optDxaa);	
			
			}
		case 6:
			{
			final AEinsDxag dxag = createDxag();
			typeOfRecordUnion.dxag( AEinsDxagMapper.toIdl(dxag) );
			
			return new AEinsAdviceStruct(typeOfRecordUnion, optDxab, optDxaa);			
			}
		// Codes 3 and 4 reach this branch, as does 0 when no preset was given.
		default:
			throw new IllegalArgumentException(
				"The reason of delivery " + mReasonOfDelivery 
				+ " is not supported.");
		}
	}
	
	/**
	 * Builds a DXAV record, which carries an application start and end rather than posting dates,
	 * a company number and a fixed set of declaration flags.
	 */
	public AEinsDxav createDxav() throws BusinessDomainException {
		final AEinsDxav bo = new AEinsDxav();
		// The same version string is set by every create method and by every cancellation branch.
		bo.setVersionsnummer("020000");
		// The sender number is the company's standard number from its DEUV sender.
		bo.setAbsendernummer(DeuvHelper.getDeuvSenderStdCompNo(mPCompany));
		// The recipient is chosen before any other data is filled, and a DASBV result is replaced
		// at the end of this method.
		bo.setEmpfaengernummer(getRecipient());
		bo.setDatumerstellung(mCreatedOnString);
		bo.setProdid(DeuvBasics.getProdId());
		bo.setModid(DeuvBasics.getModId());
		// The reference is company key plus personnel number, the same text createAEinsAccount
		// stores on the account.
		bo.setAktenzeichenverurs(getAzvu());
		// A new record is marked as not cancelled; makeCancellation produces the cancelled form
		// from a stored account.
		bo.setStornokennzeichen("N");
		
		// The nested employee part is created before the getAEinsAn() calls below fill its person
		// data.
		bo.createAEinsAn();
		bo.getAEinsAn().getPerson()
			.setGeschlecht(AEinsHelper.getGeschlecht(getMaster(mBeginn).getSex()));
		bo.getAEinsAn().getPerson().setVorname( getMaster(mBeginn).getFirstname() );
		bo.getAEinsAn().getPerson().setName( getMaster(mBeginn).getSurname() );
		bo.getAEinsAn().getPerson().setVorsatz( getMaster(mBeginn).getNamePrefix() );
		bo.getAEinsAn().getPerson().setNamenszusatz( getMaster(mBeginn).getNameAffix() );
		bo.getAEinsAn().getPerson().setTitel( getMaster(mBeginn).getTitle() );
		// The birth name comes from the insurance record and not from the master record, unlike
		// the other name parts.
		bo.getAEinsAn().setGeburtsname( getInsurance(mBeginn).getNameAtBirth() );
		bo.getAEinsAn().setGeburtsdatum( getMaster(mBeginn).getDateOfBirth() );
		bo.getAEinsAn().setGeburtsort( getInsurance(mBeginn).getPlaceOfBirth() );
		bo.getAEinsAn().setVersicherungsnummer( getInsurance(mBeginn).getInsuranceNo() );
		// getNationality() is dereferenced without a check, so the insurance needs a nationality
		// for the record to be built.
		bo.getAEinsAn().setStaatsangehoerigkeit( getInsurance(mBeginn).getNationality()
			.getState() );
		bo.getAEinsAn().setGeburtsland( getInsurance(mBeginn).getEuStateOfBirthKey() );
		// When the EU birth state key is empty, the nationality key is used as the country of
		// birth.
		if ( StringMapper.isNullString(bo.getAEinsAn().getGeburtsland()) ) {
			bo.getAEinsAn().setGeburtsland( getInsurance(mBeginn).getNationality()
				.getState() );
		}
		
		// One address slot is created and the count is set to the same value so that the array and
		// the count match.
		bo.createAnschrift(1);
		bo.setAnzahlanschrift(1);
		// Address kind 1 is used for the employee's home address built from the insurance record.
		bo.getAEinsAnschrift()[0].setAnschriftsart(1);
		Adresse adresse = new Adresse(
			getInsurance(mBeginn).getStreet(), getInsurance(mBeginn).getStreetNumber(),
			getInsurance(mBeginn).getPostalCode(), getInsurance(mBeginn).getDomicile(),
			getInsurance(mBeginn).getAddressaddendum(),
			( getMaster(mBeginn).getState() != null 
				? getMaster(mBeginn).getState().getState() 
				: "000" ));
		bo.getAEinsAnschrift()[0].setAdresse(adresse);
		
		bo.setAnzahlKontakte(0);
		
		bo.createAEinsFirma();
		// The firm starts from the company foundations at mBeginn and is replaced by the plant
		// further down when the employee belongs to a different employment office.
		bo.getAEinsFirma().setName( getFoundations(mBeginn).getShortDescription() );
		adresse = new Adresse(
			getFoundations(mBeginn).getPostalAddress().getSeparateStreet().trim(),
			getFoundations(mBeginn).getPostalAddress().getSeparateNumber().trim(),
			getFoundations(mBeginn).getPostalAddress().getPostalCode(),
			getFoundations(mBeginn).getPostalAddress().getCity(),
			"",
			"000"
		);
		bo.getAEinsFirma().setAdresse(adresse);
		// DXAV keeps the firm's communication in a single KontaktSW entry, while DXA1 and DXAO set
		// it on the firm itself.
		bo.createKontaktSW(1);
		Kommunikation kom = new Kommunikation(
			getCommunication(mBeginn).getPhone(),
			getCommunication(mBeginn).getFax(),
			getCommunication(mBeginn).getEMail()
		);
		bo.getAEinsKontaktSW()[0].setKommunikation(kom);
		// Legal form code: 1 for a private employer, 3 for a private employer whose form is
		// "sonstige", 2 for any non-private employer.
		if ( getFoundations(mBeginn).getTypeOfEmployer().equals(
			TypeOfEmployerEnum.TOEE_0_privater_Arbeitgeber ) ) 
		{
			if ( getFoundations(mBeginn).getLegalForm().
				equals(LegalFormEnum.LFE_36_SONSTIGE) )
			{
				bo.getAEinsFirma().setRechtsform(3);
			}
			else {
				bo.getAEinsFirma().setRechtsform(1);
			}
		}
		else {
			bo.getAEinsFirma().setRechtsform(2);
		}
		// This employer number is the value the appurtenant number is compared with below.
		bo.getAEinsFirma().setBetriebsnummervu( getBetriebsnummervu() );
		
		// The first company contact of type TOCE_A1 is used and the loop stops there.
		CompanyContact contact = null;
		for ( CompanyContact each : mPCompany.getCompanyContact() ) {
			if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
				contact = each;
				break;
			}
		}
		// Only non-empty contact fields overwrite the values from the foundations, so an empty
		// contact e-mail keeps the foundations' e-mail.
		if ( contact != null ) {
			kom = bo.getAEinsKontaktSW()[0].getKommunikation(); 
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getEMail()) ) {
				kom.setEmail(contact.getAssignmentContact().getEMail());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getFax()) ) {
				kom.setFaxnummer(contact.getAssignmentContact().getFax());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getPhone()) ) {
				kom.setTelefonnummer(contact.getAssignmentContact().getPhone());
			}
		}
		
		// When the employee's own employment office differs from the company's, name, address,
		// communication, legal form and employer number are replaced with the appurtenant plant's.
		String appVu = getAppurtenantBetriebsnummervu();
		if ( !StringMapper.isNullString(appVu) 
			&& !appVu.equals(bo.getAEinsFirma().getBetriebsnummervu()) ) 
		{
			// The plant is the one the employee belongs to at mBeginn, so all plant data below is
			// read at that date.
			final Plant plant = mEmployee.getAppurtenantPlant(VDate.getDateMax(), mBeginn);
			bo.getAEinsFirma().setName( getFoundationsPlant(plant, mBeginn)
				.getShortDescription() );
			adresse = new Adresse(
				getFoundationsPlant(plant, mBeginn).getPostalAddress()
					.getSeparateStreet().trim(),
				getFoundationsPlant(plant, mBeginn).getPostalAddress()
					.getSeparateNumber().trim(),
				getFoundationsPlant(plant, mBeginn).getPostalAddress().getPostalCode(),
				getFoundationsPlant(plant, mBeginn).getPostalAddress().getCity(),
				"",
				"000"
			);
			bo.getAEinsFirma().setAdresse(adresse);
			kom = new Kommunikation(
				getCommunicationPlant(plant, mBeginn).getPhone(),
				getCommunicationPlant(plant, mBeginn).getFax(),
				getCommunicationPlant(plant, mBeginn).getEMail()
			);
			bo.getAEinsKontaktSW()[0].setKommunikation(kom);
			
			if ( getFoundationsPlant(plant, mBeginn).getTypeOfEmployer().equals(
				TypeOfEmployerEnum.TOEE_0_privater_Arbeitgeber ) ) 
			{
				if ( getFoundationsPlant(plant, mBeginn).getLegalForm().
					equals(LegalFormEnum.LFE_36_SONSTIGE) )
				{
					bo.getAEinsFirma().setRechtsform(3);
				}
				else {
					bo.getAEinsFirma().setRechtsform(1);
				}
			}
			else {
				bo.getAEinsFirma().setRechtsform(2);
			}
			// This is the same appurtenant number already held in appVu, now stored as the firm's
			// employer number.
			bo.getAEinsFirma().setBetriebsnummervu( getAppurtenantBetriebsnummervu() ); 
			
			PlantContact contactPlant = null;
			// The first plant contact of type TOCE_A1 wins, and it is applied after the plant's
			// own communication so its non-empty fields take precedence.
			for ( PlantContact each : plant.getPlantContact() ) {
				if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
					contactPlant = each;
					break;
				}
			}
			if ( contactPlant != null ) {
				kom = bo.getAEinsKontaktSW()[0].getKommunikation(); 
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getEMail()) ) {
					kom.setEmail(contactPlant.getAssignmentContact().getEMail());
				}
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getFax()) ) {
					kom.setFaxnummer(contactPlant.getAssignmentContact().getFax());
				}
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getPhone()) ) {
					kom.setTelefonnummer(contactPlant.getAssignmentContact().getPhone());
				}
			}
		}
		
		// Fixed value; no data is read for this flag.
		bo.setRechtsvorschrift("J");
		
		bo.setBeginnantrag(mBeginn);
		// The guard matters only when createDxav is called directly without validation.
		if ( mEnde != null ) bo.setEndeantrag(mEnde);
			
		OccupationLong occupation 
			= getInsurance(mBeginn).getOccupationLong();
		// With no occupation on the insurance, both activity fields stay unset. When present, the
		// same key fills the domestic and foreign activity.
		if ( occupation != null ) {
			bo.setTaetigkeiteutsch(occupation.getOccupationKey());
			bo.setTaetigkeitausland(occupation.getOccupationKey());
		}
			
		// The company number comes from the time period, valid at mBeginn, of the employee's own
		// fund and stays unset when the insurance has no fund or the fund has no period. The
		// differing fund is not used here, unlike in createDxag.
		HealthFundTP kvtp = getHealthFundTP();
		if ( kvtp != null ) {
			bo.setBetriebsnummer(kvtp.getStandardCompanyNumber());
		}
		// One place of work is created, and its country key is taken from mState.
		bo.createEinsatzort(1);
		bo.getEinsatzort()[0].getAdresse().setLaenderschluessel(mState.getState());
		// These declaration flags are constants, so no employee or company data influences them.
		bo.setNennenswerttaetig("J");
		bo.setWeiterespersonal("J");
		bo.setAntragspflicht("J");
		bo.setErfuellungmeldepfl("J");
		bo.setErklaerungan("J");
		bo.setBerichtspflichten("J");
		bo.setFortfuehrungbav("J");
		bo.setEinsatzgleichbesch("J");
		bo.setGesamtdauer("J");
		bo.setBeschverbunden("J");
		bo.setAbloesung("N");
		// Cancellation reason 0 is used for a new, uncancelled record.
		bo.setStornogrund(0);
		bo.setMehrerestaaten("J");
		bo.setAngabeneinverstanden("J");
		
		// The DASBV placeholder is swapped for the pension scheme's company number.
		// getRecipientDASBV returns null when there is no recipient, and the call would then fail
		// with a NullPointerException.
		if ( StringMapper.equal(DASBV, bo.getEmpfaengernummer()) ) {
			bo.setEmpfaengernummer(getRecipientDASBV().getStandardCompanyNumber());
		}
		return bo;
	}
	
	/**
	 * Builds a DXA1 record from locals read once, so master and insurance are each looked up a
	 * single time instead of per field as in the other create methods.
	 */
	public AEinsDxa1 createDxa1() throws BusinessDomainException {
		final AEinsDxa1 bo = new AEinsDxa1();
		bo.setVersionsnummer("020000");
		bo.setAbsendernummer(DeuvHelper.getDeuvSenderStdCompNo(mPCompany));
		bo.setEmpfaengernummer(getRecipient());
		bo.setDatumErstellung(mCreatedOnString);
		bo.setProdid(DeuvBasics.getProdId());
		bo.setModid(DeuvBasics.getModId());
		bo.setAktenzeichenverurs(getAzvu());
		bo.setStornokennzeichen("N");
		
		// Both lookups throw a domain exception when nothing is valid at mBeginn, before any field
		// of the record depends on them.
		final Master master = getMaster(mBeginn);
		final Insurance insurance = getInsurance(mBeginn);
		bo.createAEinsAn();
		final AEinsAn an = bo.getAEinsAn();
		final Person person = an.getPerson();
		person.setGeschlecht(AEinsHelper.getGeschlecht(
			master.getSex()));
		person.setVorname( master.getFirstname() );
		person.setName( master.getSurname() );
		person.setVorsatz( master.getNamePrefix() );
		person.setNamenszusatz( master.getNameAffix() );
		person.setTitel( master.getTitle() );
		
		an.setGeburtsname(insurance.getNameAtBirth());
		
		an.setGeburtsdatum( master.getDateOfBirth() );
		an.setGeburtsort( insurance.getPlaceOfBirth() );
		an.setVersicherungsnummer( insurance.getInsuranceNo() );
		// As in the other create methods, the nationality must exist because getState() is called
		// on it directly.
		an.setStaatsangehoerigkeit( insurance.getNationality().getState() );
		an.setGeburtsland( insurance.getEuStateOfBirthKey() );
		if ( StringMapper.isNullString(an.getGeburtsland()) ) {
			an.setGeburtsland(insurance.getNationality().getState());
		}
		
		bo.createAnschrift(1);
		bo.setAnzahlAnschrift(1);
		bo.getAEinsAnschrift()[0].setAnschriftsart(1);
		Adresse adresse = new Adresse(
			insurance.getStreet(), insurance.getStreetNumber(),
			insurance.getPostalCode(), insurance.getDomicile(),
			insurance.getAddressaddendum(),
			( master.getState() != null ? master.getState().getState() : "000" )
		);
		bo.getAEinsAnschrift()[0].setAdresse(adresse);
		
		bo.setAnzahlKontakte(0);		
		// The check runs before the DASBV substitution below, so it still sees the placeholder
		// value.
		if ( bo.getEmpfaengernummer().equals(DASBV) ) {
			bo.setMitgliedsnummerabv( insurance.getPpMembershipNumber() );
		}
		// Posting country, start and end are copied from the preset fields; mEnde is written even
		// when null.
		bo.setStaatentsendung( mState.getState() );
		bo.setBeginnentsendung(mBeginn);
		bo.setEndeentsendung(mEnde);
		bo.setZahlungsvdavor("J");
		final OccupationLong occupation 
			= insurance.getOccupationLong();
		if ( occupation != null ) {
			bo.setTaetigkeitdeutsch(occupation.getOccupationKey());
			bo.setTaetigkeitausland(occupation.getOccupationKey());
		}
		
		bo.createAEinsFirma();
		// Foundations and postal address are read once and shared by the firm fields below.
		final Foundations foundations = getFoundations(mBeginn);	
		final CompanyPlantPostalAddress postalAddress 
			= foundations.getPostalAddress();
		
		final AEinsFirma firma = bo.getAEinsFirma();
		firma.setName( foundations.getShortDescription() );
		adresse = new Adresse(
			postalAddress.getSeparateStreet().trim(), 
			postalAddress.getSeparateNumber().trim(),
			postalAddress.getPostalCode(),
			postalAddress.getCity(),
			"",
			"000"
		);
		firma.setAdresse(adresse);
		final CompanyPlantCommunication communication 
			= getCommunication(mBeginn);
		Kommunikation kom = new Kommunikation(
			communication.getPhone(), 
			communication.getFax(),
			communication.getEMail()
		);
		// DXA1 stores the firm's communication on the firm object itself, and the contact
		// overrides below write into that same object.
		firma.setKommunikation(kom);
		if ( foundations.getTypeOfEmployer().equals(
			TypeOfEmployerEnum.TOEE_0_privater_Arbeitgeber ) ) 
		{ 
			if ( foundations.getLegalForm().equals(LegalFormEnum.LFE_36_SONSTIGE) )
			{
				firma.setRechtsform(3);
			}
			else {
				firma.setRechtsform(1);
			}
		}
		else {
			firma.setRechtsform(2);
		}
		// This employer number is compared with the appurtenant number to decide whether the
		// plant's data replaces the company's.
		firma.setBetriebsnummervu( getBetriebsnummervu() );
		
		CompanyContact contact = null;
		// The first TOCE_A1 contact of the company wins, and only its non-empty fields replace the
		// foundations' values.
		for ( CompanyContact each : mPCompany.getCompanyContact() ) {
			if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
				contact = each;
				break;
			}
		}
		if ( contact != null ) {
			final Kommunikation kom1 = firma.getKommunikation();
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getEMail()) ) {
				kom1.setEmail(contact.getAssignmentContact().getEMail());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getFax()) ) {
				kom1.setFaxnummer(contact.getAssignmentContact().getFax());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getPhone()) ) {
				kom1.setTelefonnummer(contact.getAssignmentContact().getPhone());
			}
		}
		final String appVu = getAppurtenantBetriebsnummervu();
		// The plant data is used only when an appurtenant number exists and differs from the
		// company's.
		if ( !StringMapper.isNullString(appVu) 
			&& !appVu.equals(firma.getBetriebsnummervu()) ) 
		{
			// The plant's foundations are read once into a local and reused for name, address and
			// legal form.
			final Plant plant = mEmployee.getAppurtenantPlant(VDate.getDateMax(), mBeginn);
			final Foundations foundationsPlant = getFoundationsPlant(plant, mBeginn);
			firma.setName( foundationsPlant.getShortDescription() );
			
			final CompanyPlantPostalAddress p = foundationsPlant.getPostalAddress();
			adresse = new Adresse(
				p.getSeparateStreet().trim(),
				p.getSeparateNumber().trim(),
				p.getPostalCode(),
				p.getCity(),
				"",
				"000"
			);
			firma.setAdresse(adresse);
			final CompanyPlantCommunication pCommunication = getCommunicationPlant(plant, mBeginn);
			kom = new Kommunikation(
				pCommunication.getPhone(),
				pCommunication.getFax(), 
				pCommunication.getEMail()
			);
			firma.setKommunikation(kom);
			if ( foundationsPlant.getTypeOfEmployer().equals(
				TypeOfEmployerEnum.TOEE_0_privater_Arbeitgeber) ) 
			{
				if ( foundationsPlant.getLegalForm()
					.equals(LegalFormEnum.LFE_36_SONSTIGE) )
				{
					firma.setRechtsform(3);
				}
				else {
					firma.setRechtsform(1);
				}
			}
			else {
				firma.setRechtsform(2);
			}
			// The appurtenant number replaces the company's number on the firm.
			firma.setBetriebsnummervu( getAppurtenantBetriebsnummervu() ); 
			
			PlantContact contactPlant = null;
			// The first TOCE_A1 plant contact overrides the plant communication field by field.
			for ( PlantContact each : plant.getPlantContact() ) {
				if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
					contactPlant = each;
					break;
				}
			}
			if ( contactPlant != null ) {
				final Kommunikation kom1 = firma.getKommunikation(); 
				final Contact c = contactPlant.getAssignmentContact();
				if ( !StringMapper.isNullString(c.getEMail()) ) {
					kom1.setEmail(c.getEMail());
				}
				if ( !StringMapper.isNullString(c.getFax()) ) {
					kom1.setFaxnummer(c.getFax());
				}
				if ( !StringMapper.isNullString(c.getPhone()) ) {
					kom1.setTelefonnummer(c.getPhone());
				}
			}
		}
		

			// The sector enum is written as its integer code in text, so a code of 3 becomes "3".
			bo.setWirtschaftssektor("" + EconomicSectorEnum.toInt(getEconomicSector()));
			bo.setZahlungsvdavor("J");
			bo.setEntgeltanspruchag("J");
			bo.setAnwerbungan("J"); 
			bo.setEntscheidungarbver("J"); 
			bo.setEntlassung("J"); 
			bo.setEntscheidungaufg("J"); 
			bo.setNennenswerttaetig("J");
			bo.setWeiterespersonal("J");
		
		// The DASBV number is replaced only after the membership number above was set, since that
		// check compares against DASBV itself.
		if ( StringMapper.equal(DASBV, bo.getEmpfaengernummer()) ) {
			bo.setEmpfaengernummer(getRecipientDASBV().getStandardCompanyNumber());
		}
		
		// Person group 109 gives "J"; every other group gives "N".
		if ( insurance.getPersonGroup() == 109 ) {
			bo.setGeringfuegigebeschaeftigung("J");
		}
		else {
			bo.setGeringfuegigebeschaeftigung("N");
		}
		bo.setAngabeneinverstanden("J");
		
		
		return bo;
	}
	
	/**
	 * Builds a DXAO record. Unlike DXAV and DXAG it has no KontaktSW entry, no occupation and no
	 * economic sector, and it ends with three fixed "N" flags.
	 */
	public AEinsDxao createDxao() throws BusinessDomainException {
		final AEinsDxao bo = new AEinsDxao();
		bo.setVersionsnummer("020000");
		bo.setAbsendernummer(DeuvHelper.getDeuvSenderStdCompNo(mPCompany));
		bo.setEmpfaengernummer(getRecipient());
		bo.setDatumerstellung(mCreatedOnString);
		bo.setProdid(DeuvBasics.getProdId());
		bo.setModid(DeuvBasics.getModId());
		bo.setAktenzeichenverurs(getAzvu());
		// New record, so the cancellation flag is "N".
		bo.setStornokennzeichen("N");
		
		bo.createAEinsAn();
		bo.getAEinsAn().getPerson()
			.setGeschlecht(AEinsHelper.getGeschlecht(getMaster(mBeginn).getSex()));
		bo.getAEinsAn().getPerson().setVorname( getMaster(mBeginn).getFirstname() );
		bo.getAEinsAn().getPerson().setName( getMaster(mBeginn).getSurname() );
		bo.getAEinsAn().getPerson().setVorsatz( getMaster(mBeginn).getNamePrefix() );
		bo.getAEinsAn().getPerson().setNamenszusatz( getMaster(mBeginn).getNameAffix() );
		bo.getAEinsAn().getPerson().setTitel( getMaster(mBeginn).getTitle() );
		
		// Birth name, place of birth and insurance number come from the insurance record valid at
		// mBeginn.
		bo.getAEinsAn().setGeburtsname( getInsurance(mBeginn).getNameAtBirth() );
		
		bo.getAEinsAn().setGeburtsdatum( getMaster(mBeginn).getDateOfBirth() );
		bo.getAEinsAn().setGeburtsort( getInsurance(mBeginn).getPlaceOfBirth() );
		bo.getAEinsAn().setVersicherungsnummer( getInsurance(mBeginn).getInsuranceNo() );
		bo.getAEinsAn().setStaatsangehoerigkeit( getInsurance(mBeginn).getNationality()
			.getState() );
		bo.getAEinsAn().setGeburtsland( getInsurance(mBeginn).getEuStateOfBirthKey() );
		if ( StringMapper.isNullString(bo.getAEinsAn().getGeburtsland()) ) {
			bo.getAEinsAn().setGeburtsland( getInsurance(mBeginn).getNationality()
				.getState() );
		}
		
		bo.createAnschrift(1);
		bo.setAnzahlanschrift(1);
		bo.getAEinsAnschrift()[0].setAnschriftsart(1);
		Adresse adresse = new Adresse(
			getInsurance(mBeginn).getStreet(), getInsurance(mBeginn).getStreetNumber(),
			getInsurance(mBeginn).getPostalCode(), getInsurance(mBeginn).getDomicile(),
			getInsurance(mBeginn).getAddressaddendum(),
			( getMaster(mBeginn).getState() != null 
				? getMaster(mBeginn).getState().getState() 
				: "000" )
		);
		bo.getAEinsAnschrift()[0].setAdresse(adresse);
		// The posting dates and country come straight from the preset fields.
		bo.setStaatentsendung(mState.getState());
		bo.setBeginnentsendung(mBeginn);
		bo.setEndeentsendung(mEnde);
		
		bo.createAEinsFirma();
		// The firm's name and address start from the company foundations and may be replaced by
		// the plant's below.
		bo.getAEinsFirma().setName( getFoundations(mBeginn).getShortDescription() );
		adresse = new Adresse(
			getFoundations(mBeginn).getPostalAddress().getSeparateStreet().trim(),
			getFoundations(mBeginn).getPostalAddress().getSeparateNumber().trim(),
			getFoundations(mBeginn).getPostalAddress().getPostalCode(),
			getFoundations(mBeginn).getPostalAddress().getCity(),
			"",
			"000"
		);
		bo.getAEinsFirma().setAdresse(adresse);
		final CompanyPlantCommunication communication 
		= getCommunication(mBeginn);
		Kommunikation kom = new Kommunikation(
			communication.getPhone(), 
			communication.getFax(),
			communication.getEMail()
		);
		// DXAO keeps the communication on the firm object, so the contact overrides below edit
		// this object.
		bo.getAEinsFirma().setKommunikation(kom);
		if ( getFoundations(mBeginn).getTypeOfEmployer().equals(
			TypeOfEmployerEnum.TOEE_0_privater_Arbeitgeber ) ) 
		{
			if ( getFoundations(mBeginn).getLegalForm().equals(
				LegalFormEnum.LFE_36_SONSTIGE) )
			{
				bo.getAEinsFirma().setRechtsform(3);
			}
			else {
				bo.getAEinsFirma().setRechtsform(1);
			}
		}
		else {
			bo.getAEinsFirma().setRechtsform(2);
		}
		// The company's employer number, compared below with the employee's appurtenant number.
		bo.getAEinsFirma().setBetriebsnummervu( getBetriebsnummervu() );
		
		CompanyContact contact = null;
		// The first company contact of type TOCE_A1 is used.
		for ( CompanyContact each : mPCompany.getCompanyContact() ) {
			if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
				contact = each;
				break;
			}
		}
		if ( contact != null ) {
			final Kommunikation kom1 = bo.getAEinsFirma().getKommunikation();
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getEMail()) ) {
				kom1.setEmail(contact.getAssignmentContact().getEMail());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getFax()) ) {
				kom1.setFaxnummer(contact.getAssignmentContact().getFax());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getPhone()) ) {
				kom1.setTelefonnummer(contact.getAssignmentContact().getPhone());
			}
		}
		
		String appVu = getAppurtenantBetriebsnummervu();
		// Plant data replaces the company's only when the appurtenant number is non-empty and
		// different.
		if ( !StringMapper.isNullString(appVu) 
			&& !appVu.equals(bo.getAEinsFirma().getBetriebsnummervu()) ) 
		{
			// The appurtenant plant at mBeginn supplies the firm data from here on.
			final Plant plant = mEmployee.getAppurtenantPlant(VDate.getDateMax(), mBeginn);
			final Foundations foundations 
				= getFoundationsPlant(plant, mBeginn);
			bo.getAEinsFirma().setName( foundations.getShortDescription() );
			adresse = new Adresse(
				foundations.getPostalAddress().getSeparateStreet().trim(),
				foundations.getPostalAddress().getSeparateNumber().trim(),
				foundations.getPostalAddress().getPostalCode(),
				foundations.getPostalAddress().getCity(),
				"",
				"000"
			);
			bo.getAEinsFirma().setAdresse(adresse);
			final CompanyPlantCommunication pCommuninication 
				= getCommunicationPlant(plant, mBeginn);
			kom = new Kommunikation(
				pCommuninication.getPhone(),
				pCommuninication.getFax(), 
				pCommuninication.getEMail()
			);
			bo.getAEinsFirma().setKommunikation(kom);
			if ( foundations.getTypeOfEmployer().equals(
				TypeOfEmployerEnum.TOEE_0_privater_Arbeitgeber ) ) 
			{
				if ( foundations.getLegalForm().equals(
					LegalFormEnum.LFE_36_SONSTIGE) )
				{
					bo.getAEinsFirma().setRechtsform(3);
				}
				else {
					bo.getAEinsFirma().setRechtsform(1);
				}
			}
			else {
				bo.getAEinsFirma().setRechtsform(2);
			}
			// The firm ends up carrying the appurtenant employer number.
			bo.getAEinsFirma().setBetriebsnummervu( getAppurtenantBetriebsnummervu() ); 
			
			PlantContact contactPlant = null;
			// The first TOCE_A1 plant contact overrides the plant's communication for each
			// non-empty field.
			for ( PlantContact each : plant.getPlantContact() ) {
				if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
					contactPlant = each;
					break;
				}
			}
			if ( contactPlant != null ) {
				final Kommunikation kom1 = bo.getAEinsFirma().getKommunikation(); 
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getEMail()) ) {
					kom1.setEmail(contactPlant.getAssignmentContact().getEMail());
				}
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getFax()) ) {
					kom1.setFaxnummer(contactPlant.getAssignmentContact().getFax());
				}
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getPhone()) ) {
					kom1.setTelefonnummer(contactPlant.getAssignmentContact().getPhone());
				}
			}
		}
		
		// These constant flags are set without reading any data.
		bo.setAngabeneinverstanden("J");
		
		bo.setAktivesbeamtenverh("N");
		bo.setAktivesoevverh("N");
		bo.setGeltung("N");
		
		return bo;
	}
	
	/**
	 * Builds a DXAG record. Besides the common parts it fills the health fund type and number, the
	 * professional pension scheme data, the economic sector and the marginal-employment flag.
	 */
	public AEinsDxag createDxag() throws BusinessDomainException {
		final AEinsDxag bo = new AEinsDxag();
		bo.setVersionsnummer("020000");
		bo.setAbsendernummer(DeuvHelper.getDeuvSenderStdCompNo(mPCompany));
		bo.setEmpfaengernummer(getRecipient());
		bo.setDatumerstellung(mCreatedOnString);
		bo.setProdid(DeuvBasics.getProdId());
		bo.setModid(DeuvBasics.getModId());
		bo.setAktenzeichenverurs(getAzvu());
		// New record, so the cancellation flag is "N".
		bo.setStornokennzeichen("N");
		
		bo.createAEinsAn();
		bo.getAEinsAn().getPerson()
			.setGeschlecht(AEinsHelper.getGeschlecht(getMaster(mBeginn).getSex()));
		bo.getAEinsAn().getPerson().setVorname( getMaster(mBeginn).getFirstname() );
		bo.getAEinsAn().getPerson().setName( getMaster(mBeginn).getSurname() );
		bo.getAEinsAn().getPerson().setVorsatz( getMaster(mBeginn).getNamePrefix() );
		bo.getAEinsAn().getPerson().setNamenszusatz( getMaster(mBeginn).getNameAffix() );
		bo.getAEinsAn().getPerson().setTitel( getMaster(mBeginn).getTitle() );
		
		// Birth name, place and insurance number come from the insurance at mBeginn, looked up
		// again for each field.
		bo.getAEinsAn().setGeburtsname( getInsurance(mBeginn).getNameAtBirth() );
		
		bo.getAEinsAn().setGeburtsdatum( getMaster(mBeginn).getDateOfBirth() );
		bo.getAEinsAn().setGeburtsort( getInsurance(mBeginn).getPlaceOfBirth() );
		bo.getAEinsAn().setVersicherungsnummer( getInsurance(mBeginn).getInsuranceNo() );
		bo.getAEinsAn().setStaatsangehoerigkeit( getInsurance(mBeginn).getNationality()
			.getState() );
		bo.getAEinsAn().setGeburtsland( getInsurance(mBeginn).getEuStateOfBirthKey() );
		if ( StringMapper.isNullString(bo.getAEinsAn().getGeburtsland()) ) {
			bo.getAEinsAn().setGeburtsland( getInsurance(mBeginn).getNationality()
				.getState() );
		}
		
		bo.createAnschrift(1);
		bo.setAnzahlanschrift(1);
		bo.getAEinsAnschrift()[0].setAnschriftsart(1);
		Adresse adresse = new Adresse(
			getInsurance(mBeginn).getStreet(), getInsurance(mBeginn).getStreetNumber(),
			getInsurance(mBeginn).getPostalCode(), getInsurance(mBeginn).getDomicile(),
			getInsurance(mBeginn).getAddressaddendum(),
			( getMaster(mBeginn).getState() != null 
				? getMaster(mBeginn).getState().getState() 
				: "000" ));
		bo.getAEinsAnschrift()[0].setAdresse(adresse);
		
		// Posting country, start and end come from the preset fields.
		bo.setStaatentsendung(mState.getState());
		bo.setBeginnentsendung(mBeginn);		
		bo.setEndeentsendung(mEnde);
		
		bo.createAEinsFirma();
		bo.getAEinsFirma().setName( getFoundations(mBeginn).getShortDescription() );
		adresse = new Adresse(
			getFoundations(mBeginn).getPostalAddress().getSeparateStreet().trim(),
			getFoundations(mBeginn).getPostalAddress().getSeparateNumber().trim(),
			getFoundations(mBeginn).getPostalAddress().getPostalCode(),
			getFoundations(mBeginn).getPostalAddress().getCity(),
			"",
			"000"
		);
		bo.getAEinsFirma().setAdresse(adresse);
		// Like DXAV, DXAG keeps the foundations' communication in one KontaktSW entry.
		bo.createKontaktSW(1);
		Kommunikation kom = new Kommunikation(
			getCommunication(mBeginn).getPhone(),
			getCommunication(mBeginn).getFax(),
			getCommunication(mBeginn).getEMail()
		);
		bo.getAEinsKontaktSW()[0].setKommunikation(kom);
		
		if ( getFoundations(mBeginn).getTypeOfEmployer().equals(
			TypeOfEmployerEnum.TOEE_0_privater_Arbeitgeber ) ) 
		{
			if ( getFoundations(mBeginn).getLegalForm().equals(
				LegalFormEnum.LFE_36_SONSTIGE) )
			{
				bo.getAEinsFirma().setRechtsform(3);
			}
			else {
				bo.getAEinsFirma().setRechtsform(1);
			}
		}
		else {
			bo.getAEinsFirma().setRechtsform(2);
		}
		// Company employer number, compared with the appurtenant number below.
		bo.getAEinsFirma().setBetriebsnummervu( getBetriebsnummervu() );
		
		CompanyContact contact = null;
		// The first company contact of type TOCE_A1 is used.
		for ( CompanyContact each : mPCompany.getCompanyContact() ) {
			if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
				contact = each;
				break;
			}
		}
		if ( contact != null ) {
			final Kommunikation kom1 = bo.getAEinsFirma().getKommunikation() ;
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getEMail()) ) {
				kom1.setEmail(contact.getAssignmentContact().getEMail());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getFax()) ) {
				kom1.setFaxnummer(contact.getAssignmentContact().getFax());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getPhone()) ) {
				kom1.setTelefonnummer(contact.getAssignmentContact().getPhone());
			}
		}
		
		String appVu = getAppurtenantBetriebsnummervu();
		// Plant data replaces the company's only for a non-empty, differing appurtenant number.
		if ( !StringMapper.isNullString(appVu) 
			&& !appVu.equals(bo.getAEinsFirma().getBetriebsnummervu()) ) 
		{
			// The appurtenant plant at mBeginn supplies name, address, communication, legal form
			// and employer number below.
			final Plant plant = mEmployee.getAppurtenantPlant(VDate.getDateMax(), mBeginn);
			bo.getAEinsFirma().setName( getFoundationsPlant(plant, mBeginn)
				.getShortDescription() );
			adresse = new Adresse(
				getFoundationsPlant(plant, mBeginn).getPostalAddress()
					.getSeparateStreet().trim(),
				getFoundationsPlant(plant, mBeginn).getPostalAddress()
					.getSeparateNumber().trim(),
				getFoundationsPlant(plant, mBeginn).getPostalAddress().getPostalCode(),
				getFoundationsPlant(plant, mBeginn).getPostalAddress().getCity(),
				"",
				"000"
			);
			bo.getAEinsFirma().setAdresse(adresse);
			kom = new Kommunikation(
				getCommunicationPlant(plant, mBeginn).getPhone(),
				getCommunicationPlant(plant, mBeginn).getFax(),
				getCommunicationPlant(plant, mBeginn).getEMail()
			);
			bo.getAEinsKontaktSW()[0].setKommunikation(kom);
			if ( getFoundationsPlant(plant, mBeginn).getTypeOfEmployer().equals(
				TypeOfEmployerEnum.TOEE_0_privater_Arbeitgeber ) ) 
			{
				if ( getFoundationsPlant(plant, mBeginn).getLegalForm().equals(
					LegalFormEnum.LFE_36_SONSTIGE) )
				{
					bo.getAEinsFirma().setRechtsform(3);
				}
				else {
					bo.getAEinsFirma().setRechtsform(1);
				}
			}
			else {
				bo.getAEinsFirma().setRechtsform(2);
			}
			// The firm receives the appurtenant employer number.
			bo.getAEinsFirma().setBetriebsnummervu( getAppurtenantBetriebsnummervu() ); 
			
			PlantContact contactPlant = null;
			// The first TOCE_A1 plant contact is used for the overrides.
			for ( PlantContact each : plant.getPlantContact() ) {
				if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
					contactPlant = each;
					break;
				}
			}
			if ( contactPlant != null ) {
				final Kommunikation kom1 = bo.getAEinsFirma().getKommunikation(); 
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getEMail()) ) {
					kom1.setEmail(contactPlant.getAssignmentContact().getEMail());
				}
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getFax()) ) {
					kom1.setFaxnummer(contactPlant.getAssignmentContact().getFax());
				}
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getPhone()) ) {
					kom1.setTelefonnummer(contactPlant.getAssignmentContact().getPhone());
				}
			}
		}
		// A differing health fund overrides the employee's own fund. A private HI sets type 1 and
		// fills the PKV number, otherwise type 0 and the GKV number.
		HealthFundTP kvtp = getHealthFundTP();
		if (mAbwKrankenkasse != null) {
			kvtp = mAbwKrankenkasse.getHealthFundTP(VDate.getDateMax(), mBeginn);
		}
		// The insurance is read once here and reused for the fund type, the pension scheme fields
		// and the person group.
		Insurance ins = getInsurance(mBeginn);
		if ( kvtp != null ) {
			// Nothing here is set when neither fund has a time period, so both company numbers
			// stay empty.
			if ( ins.getPrivateHI() ) {
				bo.setArtsv(1);
				bo.setBetriebsnummerkkpkv(kvtp.getStandardCompanyNumber());
			}
			else {
				bo.setArtsv(0);
				bo.setBetriebsnummerkkgkv(kvtp.getStandardCompanyNumber());
			}
		}
		// isMemberProfGroup reads the same insurance at mBeginn, so a non-null recipient there is
		// also the one whose long description is used below.
		if ( isMemberProfGroup() ) {
			bo.setMitgliedsnummerversorgungswerk(ins.getPpMembershipNumber());
			// The scheme name is cut to 50 characters.
			bo.setNameversorgungswerk(StringMapper
				.maxLength(ins.getRecipient().getRecipientTP(VDate.getDateMax(), mBeginn)
					.getLongDescription(), 50));
		}
		
		bo.setAngabeneinverstanden("J");
		// These flags are constants and are not read from any data.
		bo.setTaetigkeitauchdeutsch("J");
		// The sector is written as its integer code in text, as in createDxa1.
		bo.setWirtschaftssektor("" + EconomicSectorEnum.toInt(getEconomicSector()));
		// Person group 109 gives "J"; every other group gives "N".
		if ( ins.getPersonGroup() == 109 ) {
			bo.setGeringfuegigebeschaeftigung("J");
		}
		else {
			bo.setGeringfuegigebeschaeftigung("N");
		}
		// Cancellation reason 0 is used for a new record.
		bo.setStornogrund(0);
		return bo;
	}
	
	/**
	 * The company employment office's employer number at mBeginn.
	 */
	private String getBetriebsnummervu() throws BusinessDomainException {
		return mPCompany.getCompanyEmploymentOffice(VDate.getDateMax(), mBeginn)
			.getGeneralEmploymentOffice().getEmployerNumber(); 
	}
	
	/**
	 * The employee's employment office at mBeginn. The create methods and getContactAG compare its
	 * number with the company's to decide whether plant data replaces company data.
	 */
	private String getAppurtenantBetriebsnummervu() 
		throws BusinessDomainException 
	{
		return mEmployee.getAppurtenantEmploymentOffice(
			VDate.getDateMax(), mBeginn).getEmployerNumber(); 
	}
	
	/**
	 * The pension recipient's time period at mBeginn, whose standard company number replaces DASBV
	 * in createDxav and createDxa1.
	 */
	private RecipientTP getRecipientDASBV() throws BusinessDomainException {
		final Recipient bo = getInsurance(mBeginn).getRecipient();
		if ( bo != null ) {
			return bo.getRecipientTP(VDate.getDateMax(), mBeginn);
		}
		return null;
	}
	
	/**
	 * The time period at mBeginn of the employee's own fund, or null when the insurance has no
	 * fund. The differing fund is not considered here.
	 */
	private HealthFundTP getHealthFundTP() throws BusinessDomainException {
		final HealthFund bo 
			= getInsurance(mBeginn).getHealthFund();
		if ( bo != null ) {
			return bo.getHealthFundTP(VDate.getDateMax(), mBeginn);
		}
		return null;
	}
	
	/**
	 * Recipient priority. Reasons 2 and 6 go to DVKA. Reason 5 with person group 900 or above goes
	 * to DRV. Next comes the differing health fund, then the employee's own fund, then the pension
	 * insurer. Test senders get the eVpT numbers instead.
	 */
	private String getRecipient() throws BusinessDomainException {
		// These two reasons skip all insurance-based routing and depend only on the sender type.
		if ( mReasonOfDelivery == 2
			|| mReasonOfDelivery == 6 )
		{ 
			if ( isTestSender() ) {
				return DVKA_eVpT;
			}
			return DVKA;
		}
		// Worked example for reason 1 with no differing fund: group 101 without private HI makes
		// isHealthFund true, so the own fund's number is returned. Group 109 with HI dues 0 and PI
		// dues 1 makes isHealthFund false and isPension true, so DRV is returned, or DRV_eVpT for
		// a test sender.
		final int pgs = getInsurance(mBeginn).getPersonGroup();
		if ( mReasonOfDelivery == 5 && pgs >= 900 ) {
			if ( isTestSender() ) {
				return DRV_eVpT;
			}
			return DRV;
		}
		if ( mAbwKrankenkasse != null ) {
			// The fund's number is resolved through fusions at mBeginn, as in
			// getHealthFundStdCompNo.
			return getHealthFundStdCompNo(mAbwKrankenkasse, mBeginn);
		}
		else if ( isHealthFund() ) {
			// The employee's own fund at mBeginn is used, resolved through fusions.
			return getHealthFundStdCompNo(mEmployee, mBeginn);
		}
		else if ( isPension() ) {
			// A member of a professional pension scheme goes to DASBV even for a test sender. The
			// create methods later replace DASBV with the scheme recipient's own number.
			if ( isMemberProfGroup() ) {
				return DASBV;
			}
			if ( isTestSender() ) {
				return DRV_eVpT;
			}			
			return DRV;
		}
		else {
			// Reached only when the insurance is private HI or special for HI, and none of the
			// pension conditions hold.
			throw AEinsExceptionMapper.makeNoHealtFundAndPensionException();
		}
	}
	
	/**
	 * Uses the insurance valid at mBeginn. A non-null recipient marks a member of a professional
	 * pension scheme.
	 */
	private boolean isMemberProfGroup() throws BusinessDomainException {
		return getInsurance().getRecipient() != null;
	}

	/**
	 * True when PI dues are 1 or more, when the person group is not special with HI dues 0, or
	 * when there is a scheme recipient. Every insurance that is not special for HI therefore
	 * passes.
	 */
	private boolean isPension() throws BusinessDomainException {
		return getInsurance().getDuesGroupPI() >= 1
			|| !specialPGSForHi(getInsurance()) || isMemberProfGroup(); 
	}

	/**
	 * True only for statutory HI outside the special person groups with HI dues 0. In getRecipient
	 * this is checked before isPension, so it wins when both hold.
	 */
	private boolean isHealthFund() throws BusinessDomainException {
		return !getInsurance().getPrivateHI() 
			&& !specialPGSForHi(getInsurance());
	}

	/**
	 * This is true only for the special person groups when the HI dues group is 0. Such a case
	 * counts neither as health fund nor, on its own, as pension.
	 */
	private boolean specialPGSForHi(final Insurance insurance) {
		final int pgs = insurance.getPersonGroup();
		return ( pgs == 109 || pgs == 110 || pgs == 106 || pgs == 190 )
			&& insurance.getDuesGroupHI() == 0;
	}
	
	/**
	 * Same lookup as getInsurance(mBeginn), but this version returns null on a missing record
	 * instead of throwing a domain exception.
	 */
	private Insurance getInsurance() throws BusinessDomainException {
		return mEmployee.getInsurance(VDate.getDateMax(), mBeginn);
	}
	
	/**
	 * Reads the fund from the employee's insurance at the given date and passes it on to the
	 * fusion-aware overload.
	 */
	private String getHealthFundStdCompNo(final Employee emp, final Date validTimePoint) 
		throws BusinessDomainException
	{
		final Insurance ins = emp.getInsurance(VDate.getDateMax(), validTimePoint);
		final HealthFund hf = ins.getHealthFund();
		return getHealthFundStdCompNo(hf, validTimePoint);
	}
	
	/**
	 * The fund is first resolved through fusions at the given date, so a merged fund reports its
	 * successor's company number.
	 */
	private String getHealthFundStdCompNo(final HealthFund healthFund, final Date validTimePoint) 
		throws BusinessDomainException 
	{
		// The lookup returns the fund valid at the date after any fusion, and its time period at
		// that date provides the number.
		final HealthFund hf = HealthFund.getHealthFundConsiderFusions(
			healthFund, validTimePoint);
		return hf.getHealthFundTP(VDate.getDateMax(), validTimePoint)
			.getStandardCompanyNumber();
	}
	
	/**
	 * Unsent accounts (AUFGEBAUT or BEREIT) are destroyed. Processed or approved accounts
	 * (VERARBEITET or BEWILLIGT) get a cancellation record. Any other state throws.
	 */
	public void deleteAccount(final AEinsAccount account) throws BusinessDomainException {
		// The state decides between removing the account and keeping it while creating a
		// cancellation record.
		if ( account.getAdviceState().equals(AEinsAdviceStateEnum.AUFGEBAUT) 
	 	    || account.getAdviceState().equals(AEinsAdviceStateEnum.BEREIT) ) 
		{
			// The account is made saveable before destroy, the same order makeCancellation uses
			// before changing its new record.
			account.makeSaveable();
			account.destroy();
		} 
		else if ( account.getAdviceState().equals(AEinsAdviceStateEnum.VERARBEITET) 
			|| account.getAdviceState().equals(AEinsAdviceStateEnum.BEWILLIGT) ) 
		{
			makeCancellation(account);
		}
		else {
			// The message names the account by reference and start; a reference "K1 / 4711" gives
			// "K1 / 4711 " followed by the validFrom value.
			final String description = account.getAktenzeichenVU() 
				+ " " + account.getValidFrom();
			throw AEinsExceptionMapper
				.makeNoDeleteOrCancellationAllowedDomainException(description);
		}
	}
	
	/**
	 * Returns a new cancellation account in state AUFGEBAUT or BEREIT. It changes
	 * mReasonOfDelivery and mEmployee on this instance, so later calls to createSuggestion on the
	 * same instance use the cancelled account's values.
	 */
	public AEinsAccount makeCancellation(final AEinsAccount account) 
		throws BusinessDomainException 
	{
		// The reason code is recomputed from the account as enum ordinal plus one, so getRecipient
		// and createStruct follow the account being cancelled rather than the constructor
		// argument. Changing the order of ReasonEnum constants would change every code derived
		// this way.
		mReasonOfDelivery = account.getReason().ordinal() + 1;
		mEmployee = account.getEmployee();
		// The account produces its own cancelled copy, which is made saveable before any of its
		// fields are changed.
		final AEinsAccount storno = account.makeCancelation();
		storno.makeSaveable();
		// The cancellation shares this instance's creation timestamp with any other record it
		// builds.
		storno.setCreatedOn(mCreatedOnString);
		
		DEUVRecipient deuvRecipient = null;
		switch (mReasonOfDelivery) {
		case 1:
			// Each branch refreshes the same header fields for its record kind: version, creation
			// date, record id, sender, product and module ids, insurance number and birth country.
			storno.getDxa1().setVersionsnummer("020000");
		 	storno.getDxa1().setDatumErstellung(getCreatedOnString());
		    // The record id is cleared so the cancellation is sent as a new record.
		    storno.getDxa1().setDatensatzid(null);
		    storno.getDxa1().setAbsendernummer(DeuvHelper.getDeuvSenderStdCompNo(mPCompany));
		    storno.getDxa1().setProdid(DeuvBasics.getProdId());
		    storno.getDxa1().setModid(DeuvBasics.getModId());
		    // The insurance number is taken from the latest insurance state and not from the start
		    // date.
		    storno.getDxa1().getAEinsAn().setVersicherungsnummer(getInsurance(
		    	VDate.getDateMax()).getInsuranceNo());
			// When no birth country is stored, "999" is written for the cancellation record.
			if ( StringMapper.isNullString(storno.getDxa1().getAEinsAn().getGeburtsland()) ) {
				storno.getDxa1().getAEinsAn().setGeburtsland("999");
			}
			// The stored DEUV recipient is updated through the recipient map using the number in
			// the original record, not a newly computed one.
			deuvRecipient = mRecipientMap.updateDeuvRecipient(
				account.getDEUVRecipient(), account.getDxa1().getEmpfaengernummer());
		    break;
		case 2:
			// The DXAV branch also fills an empty company number, which the other record kinds do
			// not carry.
			storno.getDxav().setVersionsnummer("020000");
			// An empty company number is replaced with "99999998" for DXAV cancellations only.
			if ( StringMapper.isNullString(storno.getDxav().getBetriebsnummer()) ) {
				storno.getDxav().setBetriebsnummer("99999998");
			}
 		  	storno.getDxav().setDatumerstellung(getCreatedOnString());
		    storno.getDxav().setDatensatzid(null);
		    storno.getDxav().setAbsendernummer(DeuvHelper.getDeuvSenderStdCompNo(mPCompany));
		    storno.getDxav().setProdid(DeuvBasics.getProdId());
		    storno.getDxav().setModid(DeuvBasics.getModId());
		    // As in the DXA1 branch, the insurance number comes from the latest insurance state.
		    storno.getDxav().getAEinsAn().setVersicherungsnummer(getInsurance(
		    	VDate.getDateMax()).getInsuranceNo());
			if ( StringMapper.isNullString(storno.getDxav().getAEinsAn().getGeburtsland()) ) {
				storno.getDxav().getAEinsAn().setGeburtsland("999");
			}
			// The recipient comes from the original DXAV record's number.
			deuvRecipient = mRecipientMap.updateDeuvRecipient(
				account.getDEUVRecipient(), account.getDxav().getEmpfaengernummer());
			break;
		case 5:
			// The DXAO branch refreshes the same header fields as DXA1 without any extra defaults.
			storno.getDxao().setVersionsnummer("020000");
			storno.getDxao().setDatumerstellung(getCreatedOnString());
			storno.getDxao().setDatensatzid(null);
			storno.getDxao().setAbsendernummer(DeuvHelper.getDeuvSenderStdCompNo(mPCompany));
			storno.getDxao().setProdid(DeuvBasics.getProdId());
			storno.getDxao().setModid(DeuvBasics.getModId());
			storno.getDxao().getAEinsAn().setVersicherungsnummer(getInsurance(
			    	VDate.getDateMax()).getInsuranceNo());
			if ( StringMapper.isNullString(storno.getDxao().getAEinsAn().getGeburtsland()) ) {
				storno.getDxao().getAEinsAn().setGeburtsland("999");
			}
			// The recipient comes from the original DXAO record's number.
			deuvRecipient = mRecipientMap.updateDeuvRecipient(
				account.getDEUVRecipient(), account.getDxao().getEmpfaengernummer());
			break;
		case 6:
			// The DXAG branch repeats the DXAO steps for its own record.
			storno.getDxag().setVersionsnummer("020000");
			storno.getDxag().setDatumerstellung(getCreatedOnString());
			storno.getDxag().setDatensatzid(null);
			storno.getDxag().setAbsendernummer(DeuvHelper.getDeuvSenderStdCompNo(mPCompany));
			storno.getDxag().setProdid(DeuvBasics.getProdId());
			storno.getDxag().setModid(DeuvBasics.getModId());
			storno.getDxag().getAEinsAn().setVersicherungsnummer(getInsurance(
			    	VDate.getDateMax()).getInsuranceNo());
			if ( StringMapper.isNullString(storno.getDxag().getAEinsAn().getGeburtsland()) ) {
				storno.getDxag().getAEinsAn().setGeburtsland("999");
			}
			// The recipient comes from the original DXAG record's number.
			deuvRecipient = mRecipientMap.updateDeuvRecipient(
				account.getDEUVRecipient(), account.getDxag().getEmpfaengernummer());
			break;
		default:
			// Codes 3 and 4 from the other ordinals end here.
			throw new IllegalArgumentException(
				"The reason of delivery " + mReasonOfDelivery 
				+ " is not supported.");
		}
		// The recipient resolved in the switch is set on the cancellation account for every
		// supported reason.
		storno.setDEUVRecipient(deuvRecipient);
		storno.setAdviceState(AEinsAdviceStateEnum.AUFGEBAUT);
		// The error message is cleared before check runs, so text from the original account does
		// not carry over.
		storno.setErrorMessage("");
		
		// The cancellation starts as AUFGEBAUT and moves to BEREIT only when the check finds no
		// errors.
		check(storno);
		if ( !storno.hasErrors() ) {
			storno.setAdviceState(AEinsAdviceStateEnum.BEREIT);
		}
		return storno;
	}
	
	/**
	 * DXAV carries application dates, so they serve as due date and validity. The other three
	 * overloads use the posting dates instead.
	 */
	public AEinsAccount createAccount(final AEinsDxav dxav) 
		throws BusinessDomainException 
	{
		final AEinsAccount account 
			= createAEinsAccount(dxav.getBeginnantrag(), dxav.getEmpfaengernummer());
		account.setValidFrom(dxav.getBeginnantrag());
		account.setValidUntil(dxav.getEndeantrag());
		account.setReason(ReasonEnum.DXAV);
		// Reason and record are set together so check and createSuggestion(AEinsAccount) find a
		// record of the matching kind.
		account.setDxav(dxav);
		return account;
	}
	
	public AEinsAccount createAccount(final AEinsDxa1 dxa1) 
		throws BusinessDomainException 
	{
		final AEinsAccount account 
			= createAEinsAccount(dxa1.getBeginnentsendung(), dxa1.getEmpfaengernummer());
		account.setValidFrom(dxa1.getBeginnentsendung());
		account.setValidUntil(dxa1.getEndeentsendung());
		account.setReason(ReasonEnum.DXA1);
		account.setDxa1(dxa1);
		return account;
	}
	
	public AEinsAccount createAccount(final AEinsDxao dxao) 
		throws BusinessDomainException
	{
		final AEinsAccount account 
			= createAEinsAccount(dxao.getBeginnentsendung(), dxao.getEmpfaengernummer());
		account.setValidFrom(dxao.getBeginnentsendung());
		account.setValidUntil(dxao.getEndeentsendung());
		account.setReason(ReasonEnum.DXAO);
		account.setDxao(dxao);
		return account;
	}
	
	public AEinsAccount createAccount(final AEinsDxag dxag) 
		throws BusinessDomainException
	{
		final AEinsAccount account 
			= createAEinsAccount(dxag.getBeginnentsendung(), dxag.getEmpfaengernummer());
		account.setValidFrom(dxag.getBeginnentsendung());
		account.setValidUntil(dxag.getEndeentsendung());
		account.setReason(ReasonEnum.DXAG);
		account.setDxag(dxag);
		return account;
	}
	
	/**
	 * Common account setup: employee, company, this instance's timestamp, not cancelled, empty
	 * error message, reference text and state AUFGEBAUT. The due date and number only feed the
	 * recipient lookup.
	 */
	private AEinsAccount createAEinsAccount(final Date dueDate, final String bbnr) 
		throws BusinessDomainException 
	{
		final AEinsAccount account = new AEinsAccount(mEmployee);
		account.setPCompany(mPCompany);
		account.setCreatedOn(getCreatedOnString());
		account.setCanceled("N");
		account.setErrorMessage("");
		account.setAktenzeichenVU(getAzvu());
		account.setAdviceState(AEinsAdviceStateEnum.AUFGEBAUT);
		// The recipient is resolved last, after the account has its employee and company, since
		// the final fallback reads the account's fund at the due date.
		account.setDEUVRecipient(getDEUVRecipient(account, dueDate, bbnr));
		return account;
	}
	
	public String getCreatedOnString() {
		return mCreatedOnString;
	}
	
	/**
	 * The reference is built as the company key, " / ", then the personnel number.
	 */
	private String getAzvu() {
		// With company key "K1" and personnel number "4711", the result is "K1 / 4711".
		return mPCompany.getPCompanyKey() + " / " + mEmployee.getPersonnelnumber();
	}
	
	/**
	 * Like the insurance and employment lookups, this reads the history item valid at the date,
	 * with VDate.getDateMax() as the first argument. It throws a domain exception that names the
	 * date instead of returning null.
	 */
	public Master getMaster(final Date validTimePoint) throws BusinessDomainException {
		final Master master = mEmployee.getMasterHistory().
		getItemOrNull(VDate.getDateMax(), validTimePoint);
		if ( master == null ) {
			throw AEinsExceptionMapper.makeMissingDateOfMasterDomainException(validTimePoint);
		}
		return master;
	}
	
	/**
	 * Same lookup pattern as getMaster, for the employment history.
	 */
	public Employment getEmployment(final Date validTimePoint) throws BusinessDomainException {
		final Employment employment = mEmployee.getEmploymentHistory()
		.getItemOrNull(VDate.getDateMax(), validTimePoint);
		if ( employment == null ) {
			throw AEinsExceptionMapper.makeMissingDateOfEmploymentDomainException(validTimePoint);
		}
		return employment;
	}
	
	/**
	 * Same lookup pattern as getMaster, for the insurance history. Every create method and most
	 * checks go through it with mBeginn.
	 */
	public Insurance getInsurance(final Date validTimePoint) throws BusinessDomainException {
		final Insurance insurance = mEmployee.getInsuranceHistory()
		.getItemOrNull(VDate.getDateMax(), validTimePoint);
		if ( insurance == null ) {
			throw AEinsExceptionMapper.makeMissingDateOfInsuranceDomainException(validTimePoint);
		}
		return insurance;
	}
	
	/**
	 * The company foundations valid at the date, read with VDate.getDateMax() as the first
	 * argument like every other lookup here.
	 */
	private Foundations getFoundations(final Date validTimePoint) throws BusinessDomainException {
		return mPCompany.getCompanyFoundations(VDate.getDateMax(), 
			validTimePoint).getFoundations();
	}

	/**
	 * Same lookup as getFoundations, for the given plant instead of the company.
	 */
	private Foundations getFoundationsPlant(final Plant plant, final Date validTimePoint) 
		throws BusinessDomainException
	{
		return plant.getPlantFoundations(VDate.getDateMax(), 
			validTimePoint).getFoundations();
	}
	
	private CompanyPlantCommunication getCommunication(
		final Date validTimePoint) throws BusinessDomainException 
	{ 
		// A missing communication becomes empty strings, so callers can read phone, fax and e-mail
		// without null checks.
		CompanyPlantCommunication cpc 
			= getFoundations(validTimePoint).getCommunication();
		if ( cpc == null ) {
			// Five empty strings fill every field, so phone, fax and e-mail read as "".
			cpc = new CompanyPlantCommunication("", "", "", "", "");
		}
		return cpc;
	}
	
	/**
	 * Plant counterpart of getCommunication with the same empty fallback.
	 */
	private CompanyPlantCommunication getCommunicationPlant(final Plant plant, final Date validTimePoint) 
		throws BusinessDomainException 
	{ 
		CompanyPlantCommunication cpc 
			= getFoundationsPlant(plant, validTimePoint).getCommunication();
		if ( cpc == null ) {
			cpc = new CompanyPlantCommunication("", "", "", "", "");
		}
		return cpc;
	}
	
	/**
	 * Reports whether the last getUntransmitteds call on this instance, or an earlier one, lost
	 * accounts to special access.
	 */
	public boolean isAffectedBySpecialAccess() {
		return mAffectedBySpecialAccess;
	}

	public void setAffectedBySpecialAccess(boolean affectedBySpecialAccess) {
		mAffectedBySpecialAccess = affectedBySpecialAccess;
	}
	
	/**
	 * Returns accounts that are BEREIT for this company and reason, limited by special access,
	 * with errored and "X"-cancelled entries dropped, in sorted order.
	 */
	public List<AEinsAccount> getUntransmitteds(final SpecialAccess specialAccess, 
		final ReasonEnum reason) 
		throws BusinessDomainException 
	{
		// All three restrictions must match: this company, state BEREIT and the given reason.
		final Junction filter = Restrictions.conjunction();
		filter.add(Restrictions.eq("oidpcompany", mPCompany.getObjectid()));
		// Advice state and reason are compared as text of their integer codes.
		filter.add(Restrictions.eq("advicestate", "" + AEinsAdviceStateEnum.toInt(
			AEinsAdviceStateEnum.BEREIT)));
		filter.add(Restrictions.eq("reason", "" + ReasonEnum.toInt(reason)));
		// The persistency manager bean is fetched by name and queried with only the filter.
		final AEinsAccount[] untransmitteds = getIAEinsAccountPM().query(null, filter); 
		// The accounts are passed to special access as employee-referenced objects and cast back
		// to accounts.
		final AEinsAccount[] filtered = (AEinsAccount[]) specialAccess.filter(
			(IEmployeeReferenced[]) untransmitteds);
		// A shorter filtered list means special access hid some accounts. The flag is only ever
		// set to true here and never reset.
		if ( untransmitteds.length != filtered.length ) {
			setAffectedBySpecialAccess(true);
		}
		List<AEinsAccount> untransmittedsList = new ArrayList<>();
		for ( AEinsAccount account : filtered ) {
			// Accounts with errors or a canceled flag of "X" stay out of the list, even though
			// their state is BEREIT.
			if ( account.hasErrors() || account.getCanceled().equals("X") ) {
				continue;
			}
			untransmittedsList.add(account);
		}
		// The order comes from getAEinsAccountComparator, which a subclass can replace.
		Collections.sort(untransmittedsList, getAEinsAccountComparator());
		return untransmittedsList;
	}
	
	/**
	 * Protected hook so a subclass can change the order that getUntransmitteds returns.
	 */
	protected Comparator<AEinsAccount> getAEinsAccountComparator() {
		return new AEinsAccountComparator();
	}
	
	/**
	 * The bean is looked up from UtilitiesManager on each call rather than cached.
	 */
	private static IAEinsAccountPersistencyManager getIAEinsAccountPM() {
		return UtilitiesManager.getBean(
			"aEinsAccountPersistencyManager", IAEinsAccountPersistencyManager.class);
	}

	
	/**
	 * Maps a recipient number to a DEUV recipient for this company's sender. createAEinsAccount
	 * passes the record's recipient number and start date.
	 */
	public DEUVRecipient getDEUVRecipient(final AEinsAccount account, 
		final Date dueDate, final String bbnr) 
		throws BusinessDomainException 
	{
		// Fixed recipient numbers, test or production, map to their recipient type. Any other
		// number is tried as a pension institution, then as the differing fund, then as the fund
		// with that number, and finally as the account's fund at the due date.
		if ( bbnr.equals(DVKA) || bbnr.equals(DVKA_eVpT) ) {
			return DeuvRecipientMap
				.getRecipientByTypeOfHealthFund(TypeOfHealthFundEnum.TOHF_DVKA, 
					DeuvHelper.getDeuvSender(mPCompany));
		}
		else if ( bbnr.equals(DRV) || bbnr.equals(DRV_eVpT) ) {
			return DeuvRecipientMap
				.getRecipientByTypeOfHealthFund(
					TypeOfHealthFundEnum.TOHF_RENTENVERSICHERUNG, 
					DeuvHelper.getDeuvSender(mPCompany));
		}
		else {
			if ( isVersorgungsEinrichtung(bbnr, dueDate) ) {
				return  DeuvRecipientMap
					.getRecipientByTypeOfHealthFund(
						TypeOfHealthFundEnum.TOHF_VERSORGUNG, 
						DeuvHelper.getDeuvSender(mPCompany));
			} 
			else if ( mAbwKrankenkasse != null ) {
				// The differing fund wins over any number that is not DVKA, DRV or a pension
				// institution, even when bbnr names another fund.
				return mRecipientMap.getDeuvRecipient(mAbwKrankenkasse);
			}
			else if ( !StringMapper.isNullString(bbnr) ) {
				// A non-empty number is resolved as the fund with that standard company number.
				return mRecipientMap.getDeuvRecipient(
					HealthFund.getByStdCompanyNo(bbnr));
			}
			// An empty number with no differing fund falls back to the account's own fund at the
			// due date.
			return mRecipientMap.getDeuvRecipient(
				account.getHealthFund(dueDate));
		}
	}
	
	/**
	 * Every recipient is loaded and its time period at the due date is checked on each call.
	 */
	private boolean isVersorgungsEinrichtung(final String bbnr, final Date dueDate) 
		throws BusinessDomainException 
	{
		// The query has no filter, so every recipient is examined.
		final Recipient[] recipients = RecipientPersistencyManager.query(null, null);
		for ( Recipient each : recipients ) {
			final RecipientTP tp = each.getRecipientTP(VDate.getDateMax(), dueDate);
			// Both the recipient type and the standard company number at the due date must match;
			// the first hit ends the loop.
			if ( tp.getTypeOfRecipientEnum() == TypeOfRecipientEnum.TORE_Versorgungseinrichtung
				&& StringMapper.equal(bbnr, tp.getStandardCompanyNumber()) ) 
			{
				return true;
			}
		}
		return false;
	}
	
	public Date getCreatedOnDate() {
		return mCreatedOnDate;
	}

	/**
	 * Company name at the given date, taken from the company foundations short description.
	 */
	public String getPCompanyName(final Date validTimePoint) throws BusinessDomainException {
		return getFoundations(validTimePoint).getShortDescription();
	}
	
	/**
	 * Returns the same short description as getPCompanyName.
	 */
	public String getCompanyDescription(final Date validTimePoint) throws BusinessDomainException {
			return getFoundations(validTimePoint).getShortDescription();
	}

	public AEinsKontaktSW getContactPreset(final int artanschriftwechsel, 
		final Date validTimePoint) 
		throws BusinessDomainException 
	{
		// This overwrites mBeginn as a side effect. Every later getInsurance(),
		// getBetriebsnummervu() or getAppurtenantBetriebsnummervu() call on this instance then
		// uses this date.
		mBeginn = validTimePoint;
		// Contact type 1 builds the employer contact; for any other type mBeginn is still
		// overwritten.
		if ( artanschriftwechsel == 1 ) {
			return getContactAG(validTimePoint);
		}
		return null;
	}

	/**
	 * Builds an employer contact from the company foundations, switches to the appurtenant plant's
	 * address and communication when the employee belongs to a different employment office, then
	 * applies the company's and the plant's TOCE_A1 contacts.
	 */
	private AEinsKontaktSW getContactAG(final Date validTimePoint) 
		throws BusinessDomainException 
	{
		final AEinsKontaktSW bo = new AEinsKontaktSW();
		// Reassigned to the plant's foundations when the plant branch runs below.
		Foundations foundation = getFoundations(validTimePoint);
		Adresse adresse = null;
		Kommunikation kom = null;
		Plant plant = null;
		
		// Only contact type 1 (employer) is built. getContactPreset returns null for every other
		// type.
		bo.setKontaktswart(1);
		bo.setAnzahlap(1);
		adresse = new Adresse(
			foundation.getPostalAddress().getSeparateStreet().trim(),
			foundation.getPostalAddress().getSeparateNumber().trim(),
			foundation.getPostalAddress().getPostalCode(),
			foundation.getPostalAddress().getCity(),
			"",
			"000"
		);
		bo.setAdresse(adresse);
		kom = new Kommunikation(
				getCommunication(validTimePoint).getPhone(),
				getCommunication(validTimePoint).getFax(),
				getCommunication(validTimePoint).getEMail()
			);
		bo.setKommunikation(kom);
		// The appurtenant number is read at mBeginn, which getContactPreset has just set to
		// validTimePoint, and compared with the company's number at that date.
		String appVu = getAppurtenantBetriebsnummervu();
		if ( !StringMapper.isNullString(appVu) 
			&& !appVu.equals(getBetriebsnummervu()) ) 
		{
			// plant stays null unless this branch runs, and the plant contact step below depends
			// on that.
			plant = mEmployee.getAppurtenantPlant(VDate.getDateMax(), validTimePoint);
			foundation = getFoundationsPlant(plant, validTimePoint);
			adresse = new Adresse(
				foundation.getPostalAddress().getSeparateStreet().trim(),
				foundation.getPostalAddress().getSeparateNumber().trim(),
				foundation.getPostalAddress().getPostalCode(),
				foundation.getPostalAddress().getCity(),
				"",
				"000"
			);
			bo.setAdresse(adresse);
			kom = bo.getKommunikation();
			// The plant's phone, fax and e-mail replace the company values field by field on the
			// contact's communication.
			kom.setTelefonnummer(getCommunicationPlant(plant, validTimePoint).getPhone());
			kom.setFaxnummer(getCommunicationPlant(plant, validTimePoint).getFax());
			kom.setEmail(getCommunicationPlant(plant, validTimePoint).getEMail());
		}
		CompanyContact contact = null;
		// The first company contact of type TOCE_A1 is used.
		for ( CompanyContact each : mPCompany.getCompanyContact() ) {
			if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
				contact = each;
				break;
			}
		}
		// The company contact overrides the plant communication set above when the plant differs.
		// The plant contact below can override it again.
		if ( contact != null ) {
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getEMail()) )
			{
				kom.setEmail(contact.getAssignmentContact().getEMail());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getFax()) )
			{
				kom.setFaxnummer(contact.getAssignmentContact().getFax());
			}
			if ( !StringMapper.isNullString(contact.getAssignmentContact().getPhone()) )
			{
				kom.setTelefonnummer(contact.getAssignmentContact().getPhone());
			}
		}
		// The plant contact is applied only when the plant branch above ran.
		if ( plant != null ) {
			PlantContact contactPlant = null;
			for ( PlantContact each : plant.getPlantContact() ) {
				if ( each.getTypeOfContact().equals(TypeOfContactEnum.TOCE_A1) ) {
					contactPlant = each;
					break;
				}
			}
			if ( contactPlant != null ) {
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getEMail()) ) {
					kom.setEmail( contactPlant.getAssignmentContact().getEMail() );
				}
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getFax()) ) {
					kom.setFaxnummer( contactPlant.getAssignmentContact().getFax() );
				}
				if ( !StringMapper.isNullString(contactPlant.getAssignmentContact().getPhone()) 
				) {
					kom.setTelefonnummer( contactPlant.getAssignmentContact().getPhone() );
					// This early return only skips the final return, so the result is the same
					// either way. The plant contact is applied after the company contact, which
					// lets plant values win field by field.
					return bo;
				}
			}
		}
		return bo;
	}	
	
	private boolean isTestSender() throws BusinessDomainException {
		// The sender is looked up from the company on each call, so a change of sender shows up in
		// the next getRecipient call.
		if (DeuvHelper.getDeuvSender(mPCompany).isTestSender()) {
			return true;
		}
		return false;
	}
}
