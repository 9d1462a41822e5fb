/*
 * Converts between Insurance objects and InsuranceContainer rows and runs the DAO calls that read,
 * write, count and delete them. The read methods get containers from a DAO, create one Insurance
 * per row with the caller's readOnly flag, and let fillInsurance copy every column, turning stored
 * ids into referenced objects. save goes the other way: fillContainer copies the object into a
 * fresh container, the DAO inserts or updates it under the session's user code, and the row's id,
 * version, user and timestamp are copied back onto the object. All methods except queryAll share
 * the one static DAO. Both fill methods use the same column encodings, so a value written by save
 * reads back as the same value.
 */
package com.dravodor.personnel.domain.employee.insurance;

import com.dravodor.personnel.domain.employee.insurance.mapper.OrphanBenefitEnum;
import com.dravodor.personnel.domain.employee.insurance.mapper.ExclusionFactsEnum;
import com.dravodor.personnel.domain.global.state.StatePersistencyManager;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.mapper.DemandOfFreeAmountEnum;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.occupation.Occupation;
import com.dravodor.personnel.domain.global.occupationgroup.OccupationGroup;
import com.dravodor.personnel.domain.global.occupationlong.OccupationLong;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.persistency.employee.insurance.IInsuranceDao;
import com.dravodor.personnel.persistency.employee.insurance.InsuranceContainer;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Maps Insurance objects to and from their rows; every DAO failure is rethrown as an application
 * exception.
 */
public class InsurancePersistencyManager {

	/** Looked up once when the class loads; the application context must be available then. */
	private static IInsuranceDao dao =
		UtilitiesManager.getApplicationContext().getBean("insuranceDao", IInsuranceDao.class);

	/**
	 * Every returned object is created with the given readOnly flag and filled from one row; an
	 * empty result gives an empty array.
	 */
	public static Insurance[] query(Order[] sort, Criterion filters, boolean readOnly) {
		// Passing a null employee makes fillInsurance resolve each row's employee from its
		// oidemployee column.
		return query(sort, filters, null, readOnly);
	}

	/** As query, with the employee the rows belong to (null: read from the row). */
	public static Insurance[] query(Order[] sort, Criterion filters, Employee employee, boolean readOnly) {
		try {
			// The DAO applies the sort and filter criteria. The filling loop is inside the same
			// try, so a failing reference lookup in fillInsurance is wrapped in the same way as a
			// failing query.
			InsuranceContainer[] containers = dao.getRows(sort, filters);
			Insurance[] result = new Insurance[containers.length];
			for (int i = 0; i < containers.length; i++) {
				// The readOnly flag is only passed to the constructor. fillInsurance then sets
				// every field, whatever the flag is.
				result[i] = new Insurance(readOnly);
				fillInsurance(result[i], containers[i], employee);
			}
			return result;
		} catch (Exception e) {
			// This covers any Exception from getRows and from the per-row fill. The result array
			// is never returned partly filled.
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * As query, over the insurance periods of all employees together with the company
	 * (OIDPCOMPANY) and personnel number (PERSONNELNUMBER) of their employee and the plant, entry
	 * and withdrawal of the employment periods they overlap (view INSURANCEALL_V).
	 */
	public static Insurance[] queryAll(Order[] sort, Criterion filters, boolean readOnly) {
		try {
			// This DAO bean is looked up on every call instead of being cached like the static
			// dao. The lookup is inside the try, so a missing bean also comes back as an
			// application exception.
			IInsuranceDao allDao = UtilitiesManager.getApplicationContext().getBean("insuranceemployeeDao", IInsuranceDao.class);
			InsuranceContainer[] containers = allDao.getRows(sort, filters);
			Insurance[] result = new Insurance[containers.length];
			for (int i = 0; i < containers.length; i++) {
				result[i] = new Insurance(readOnly);
				// No employee is passed, so each row with a non-null oidemployee triggers its own
				// employee lookup through IEmployeePersistencyManager.
				fillInsurance(result[i], containers[i], null);
			}
			return result;
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/** All rows of the employee, oldest period first. */
	public static Insurance[] queryByEmployee(Employee employee) {
		// Rows are sorted by valid begin, with effective begin breaking ties. This is the reverse
		// of InsuranceComparator's key order, so re-sorting the result with that comparator can
		// reorder rows. The employee must not be null: getObjectid is called before query's try,
		// so a null employee gives an unwrapped NullPointerException. The passed employee becomes
		// every row's employee without a reload, and its readOnly flag is used for all rows.
		return query(new Order[] { Order.asc("validfrom"), Order.asc("effectivefrom") }, Restrictions.eq("oidemployee", employee.getObjectid()), employee, employee.isReadOnly());
	}

	/** Fills the object from its row; a missing row is a data-not-found exception. */
	public static void load(Insurance x) {
		// Declared outside the try so the null check below can see the DAO's result.
		InsuranceContainer container = null;
		try {
			// Only this DAO call is wrapped. The not-found check and the fill below run outside
			// the try.
			container = dao.getRowByObjectID(x.getObjectid());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// A null container means no row has this id. It is checked after the try so that the
		// data-not-found exception is not rewrapped as a general application exception.
		if (container == null) {
			throw ExceptionMapper.makeDataNotFoundPersistencyException(x.getObjectid());
		}
		// The employee comes from the row's oidemployee. The object's readOnly flag is left as it
		// was, because load fills an existing instance instead of creating one.
		fillInsurance(x, container, null);
	}

	/** Inserts a new object, updates a stored one, and copies id, version, user and time back. */
	public static void save(Insurance x) {
		// Getting the blank container and filling it both happen before the try, so failures in
		// these two steps are not converted by ExceptionMapper.
		InsuranceContainer container = dao.getInitializedInstance();
		// Copies the object's current id, version, user and timestamp as well, so update sends the
		// version the object was last read or saved with.
		fillContainer(container, x);
		try {
			// isNew alone picks insert or update. The same filled container is sent either way,
			// only under a different DAO call.
			if (x.isNew()) {
				// The DAO returns a container that replaces the local one, so the id, version,
				// user and timestamp copied below come from the DAO's result.
				container = dao.insert(SessionContext.getInstance().getSession().getUserCode(), container);
			} else {
				container = dao.update(SessionContext.getInstance().getSession().getUserCode(), container);
			}
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
		// These four fields are copied after the try, so they are written only if insert or update
		// returned normally. A later delete sends x.getVersion(), so it uses the version stored
		// here.
		x.setObjectid(container.getObjectid());
		x.setVersion(container.getVersion());
		x.setLastuser(container.getLastUserid());
		x.setTimestamp(container.getObjectTS());
	}

	/** Deletes the row, checking its version. */
	public static void delete(Insurance x) {
		try {
			// Sends the session user code, the id and the version the object holds. The object
			// itself is not changed, even when the delete succeeds.
			dao.delete(SessionContext.getInstance().getSession().getUserCode(), x.getObjectid(), x.getVersion());
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Counts the rows matching the same kind of Criterion that query takes. It uses the static
	 * dao, not the bean that queryAll uses.
	 */
	public static long getRowCount(Criterion filters) {
		try {
			return dao.getRowCount(filters);
		} catch (Exception e) {
			throw ExceptionMapper.makeApplicationException(e);
		}
	}

	/**
	 * Copies every column of c into x, converting the stored encodings. For int enum columns, a
	 * negative value gives null. Integer enum columns are null-checked. A string flag is true only
	 * for "T". An id column is resolved to its object or to null. The employee parameter, when
	 * given, takes the place of a lookup.
	 */
	private static void fillInsurance(Insurance x, InsuranceContainer c, Employee employee) {
		x.setFreeingOfERDuesUI(c.freeingoferduesui);
		x.setNIChildEducation(c.nichildeducation);
		x.setNIChildOfEducKVdR(c.nichildofeduckvdr);
		x.setNoExemptionPF(c.noexemptionpf);
		x.setPrivateHI(c.privatehi);
		x.setPrivateNI(c.privateni);
		x.setSIidCard(c.siidcard);
		x.setEndAgePartTime(c.endageparttime);
		x.setPIRehabResponsible(c.pirehabresponsible);
		x.setRegistrSIidCard(c.registrsiidcard);
		// Each non-null state id calls StatePersistencyManager.getState. Nationality and EU state
		// of birth can each cost a lookup per row.
		x.setNationality(c.oidnationality == null ? null : StatePersistencyManager.getState(c.oidnationality));
		x.setEuStateOfBirth(c.oideustateofbirth == null ? null : StatePersistencyManager.getState(c.oideustateofbirth));
		// The bookkeeping fields come from the row, so a later save or delete of x sends this
		// row's id and version.
		x.setObjectid(c.getObjectid());
		x.setVersion(c.getVersion());
		x.setLastuser(c.getLastUserid());
		x.setTimestamp(c.getObjectTS());
		x.setAddressaddendum(c.addressaddendum);
		x.setAnnaulEarningsGLZ(c.annaulearningsglz);
		// Negative values mean no value: -1 gives null, while 0 or more goes to
		// AssessmentDutyEnum.from_int. Every int enum column below follows the same rule.
		x.setAssessmentDuty(c.assessmentduty < 0 ? null : AssessmentDutyEnum.from_int(c.assessmentduty));
		// HealthFund is only constructed from the id here, not looked up, unlike states,
		// occupations and recipients. All four health fund references are handled this way.
		x.setAssessmentHealthFund(c.oidassessmenthealthfund == null ? null : new HealthFund(c.oidassessmenthealthfund));
		x.setBaseRatePrivateInsurance(c.baserateprivateinsurance);
		x.setBeginAgePartTime(c.beginageparttime);
		x.setBeginCapitalPayment(c.begincapitalpayment);
		x.setBeginKVDR(c.beginkvdr);
		x.setBeginWorkExemption(c.beginworkexemption);
		x.setCapitalPayment(c.capitalpayment);
		x.setChangePersonnelnumber(c.changepersonnelnumber);
		x.setChoiseOfDuesHI(c.choiseofdueshi < 0 ? null : ChoiseOfDuesHIEnum.from_int(c.choiseofdueshi));
		x.setChoiseOfDuesNI(c.choiseofduesni < 0 ? null : ChoiseOfDuesNIEnum.from_int(c.choiseofduesni));
		x.setCompanyKeyOfReplacer(c.companykeyofreplacer);
		x.setContScaleVHI(c.contscalevhi < 0 ? null : ContributionScaleVHIEnum.from_int(c.contscalevhi));
		x.setContScaleVNI(c.contscalevni < 0 ? null : ContributionScaleVNIEnum.from_int(c.contscalevni));
		x.setContributionScalePHI(c.contributionscalephi < 0 ? null : ContributionScalePHIEnum.from_int(c.contributionscalephi));
		// "T".equals is false for "F", for any other text and for null. fillContainer writes only
		// "T" or "F", so a null column reads as false and is stored back as "F" after a save.
		x.setDEUVAdviceable("T".equals(c.deuvadviceable));
		x.setDateCapitalPayment(c.datecapitalpayment);
		x.setDateNoExemptionPF(c.datenoexemptionpf);
		x.setDateOfPensionBalance(c.dateofpensionbalance);
		x.setDateOfReceipt(c.dateofreceipt);
		x.setDateOfReceiptKVdR(c.dateofreceiptkvdr);
		x.setDateOfferForExemptionFromPI(c.dateofferforexemptionfrompi);
		x.setDecreaseOfDuesInReducedHours("T".equals(c.decreaseofduesinreducedhours));
		// DemandOfFreeAmountEnum comes from the mapper package, but it uses the same rule that a
		// negative value gives null.
		x.setDemandOfFreeAmount(c.demandoffreeamount < 0 ? null : DemandOfFreeAmountEnum.from_int(c.demandoffreeamount));
		x.setDifferentPensionschemeSetting("T".equals(c.differentpensionschemesetting));
		x.setDomicile(c.domicile);
		x.setDuesGroupHI(c.duesgrouphi);
		x.setDuesGroupHIOfOther(c.duesgrouphiofother);
		x.setDuesGroupNI(c.duesgroupni);
		x.setDuesGroupNIOfOther(c.duesgroupniofother);
		x.setDuesGroupPI(c.duesgrouppi);
		x.setDuesGroupPIOfOther(c.duesgrouppiofother);
		x.setDuesGroupUI(c.duesgroupui);
		x.setDuesGroupUIOfOther(c.duesgroupuiofother);
		x.setDuesGroups(c.duesgroups);
		x.setDuesHI(c.dueshi);
		x.setDuesNI(c.duesni);
		x.setERAllowancePHI(c.erallowancephi);
		x.setERAllowancePNI(c.erallowancepni);
		x.setERAllowanceVHI(c.erallowancevhi);
		x.setERAllowanceVNI(c.erallowancevni);
		x.setERPaysNISurcharge("T".equals(c.erpaysnisurcharge));
		x.setERallowanceHIFarm(c.erallowancehifarm);
		x.setERallowanceNIFarm(c.erallowancenifarm);
		x.setEducation(c.education);
		// A passed employee always wins, even if the row's oidemployee is different. Without one,
		// a null oidemployee gives a null employee, and any other id is loaded through
		// IEmployeePersistencyManager.
		x.setEmployee(employee != null ? employee : (c.oidemployee == null ? null : IEmployeePersistencyManager.getInstance().getEmployee(c.oidemployee)));
		x.setEmployersAllowance(c.employersallowance);
		x.setEndKVDR(c.endkvdr);
		x.setEuInsuranceNo(c.euinsuranceno);
		x.setEuStateOfBirthKey(c.eustateofbirthkey);
		// These columns are Integer, so a missing value is null instead of negative. fillContainer
		// mirrors this by writing null instead of -1.
		x.setExclusionFacts(c.exclusionfacts == null ? null : ExclusionFactsEnum.from_int(c.exclusionfacts));
		x.setExclusionFactsCapital(c.exclusionfactscapital == null ? null : ExclusionFactsEnum.from_int(c.exclusionfactscapital));
		x.setFirstname(c.firstname);
		x.setFreeAmount(c.freeamount);
		x.setGroupKeyOfOther(c.groupkeyofother);
		x.setHealthFund(c.oidhealthfund == null ? null : new HealthFund(c.oidhealthfund));
		x.setHealthFundKVdR(c.oidhealthfundkvdr == null ? null : new HealthFund(c.oidhealthfundkvdr));
		x.setHealthFundLKK("T".equals(c.healthfundlkk));
		x.setIncreasedDuesMinersPISheme("T".equals(c.increasedduesminerspisheme));
		x.setInsGOfOther("T".equals(c.insgofother));
		x.setInsolvencyDuty("T".equals(c.insolvencyduty));
		x.setInsolvencyHealthFund(c.oidinsolvencyhealthfund == null ? null : new HealthFund(c.oidinsolvencyhealthfund));
		x.setInsuranceNo(c.insuranceno);
		x.setIsNoPensionForPar229Capital("T".equals(c.isnopensionforpar229capital));
		x.setIsNoPensionForParagraph229("T".equals(c.isnopensionforparagraph229));
		x.setLegalHealthFund(c.oidlegalhealthfund == null ? null : new HealthFund(c.oidlegalhealthfund));
		x.setLegalPension(c.legalpension);
		x.setLimitOfDues(c.limitofdues);
		x.setManPowerProvision(c.manpowerprovision);
		x.setMangingDirector("T".equals(c.mangingdirector));
		x.setMembershipKVdR(c.membershipkvdr);
		x.setModeOfPension(c.modeofpension < 0 ? null : ModeOfPensionEnum.from_int(c.modeofpension));
		x.setModeOfCalculation(c.modeofcalculation < 0 ? null : ModeOfCalculationEnum.from_int(c.modeofcalculation));
		x.setRemittance(c.remittance < 0 ? null : RemittanceEnum.from_int(c.remittance));
		x.setMonthlyMinimum("T".equals(c.monthlyminimum));
		x.setMultipleIncome(c.multipleincome < 0 ? null : MultipleIncomeEnum.from_int(c.multipleincome));
		x.setMultiplyEmployment(c.multiplyemployment < 0 ? null : MultiplyEmploymentEnum.from_int(c.multiplyemployment));
		x.setNameAffixAtBirth(c.nameaffixatbirth);
		x.setNameAtBirth(c.nameatbirth);
		x.setNamePrefixAtBirth(c.nameprefixatbirth);
		x.setNoExcemptionOfInsuranceSGBVI(c.noexcemptionofinsurancesgbvi);
		x.setNoRegistrationKVDR("T".equals(c.noregistrationkvdr));
		// The three occupation references are resolved through static getters on their own
		// classes. Each non-null id is one lookup.
		x.setOccupation(c.oidoccupation == null ? null : Occupation.getOccupation(c.oidoccupation));
		x.setOccupationGroup(c.oidoccupationgroup == null ? null : OccupationGroup.getOccupationGroup(c.oidoccupationgroup));
		x.setOccupationLong(c.oidoccupationlong == null ? null : OccupationLong.getOccupationLong(c.oidoccupationlong));
		x.setOfferForExemptionFromPI("T".equals(c.offerforexemptionfrompi));
		x.setOldLowWageArea("T".equals(c.oldlowwagearea));
		// OrphanBenefitEnum is also a nullable Integer column, so it is null-checked, not
		// sign-checked.
		x.setOrphanBenefit(c.orphanbenefit == null ? null : OrphanBenefitEnum.from_int(c.orphanbenefit));
		x.setPensionBalanceTriggerDate(c.pensionbalancetriggerdate);
		x.setPercentageMinNetIncome(c.percentageminnetincome);
		x.setPercentagePIIncrease(c.percentagepiincrease);
		x.setPersonGroup(c.persongroup);
		x.setPersonnelnumberReplacer(c.personnelnumberreplacer);
		x.setPlaceOfBirth(c.placeofbirth);
		x.setPositionOfJob(c.positionofjob);
		x.setPostalCode(c.postalcode);
		x.setPpMembershipNumber(c.ppmembershipnumber);
		x.setProcessNo(c.processno);
		x.setProfessionalEducation(c.professionaleducation);
		// A non-null recipient id is resolved through Recipient.getRecipient, the same way as the
		// occupations.
		x.setRecipient(c.oidrecipient == null ? null : Recipient.getRecipient(c.oidrecipient));
		x.setRecipientPHI(c.recipientphi);
		x.setReferenceNumberHealthFund(c.referencenumberhealthfund);
		x.setReferenceNumberHealthFundCapitalPayment(c.referencenumberhealthfundcapitalpayment);
		x.setReferenceNumberZahls(c.referencenumberzahls);
		x.setReferenceNumberZahlsCapitalPayment(c.referencenumberzahlscapitalpayment);
		x.setSchoolLeaving(c.schoolleaving);
		x.setSeasonalworker(c.seasonalworker);
		x.setSpecialCategoryOfPersons(c.specialcategoryofpersons < 0 ? null : SpecialCategoryEnum.from_int(c.specialcategoryofpersons));
		x.setSpecialChecks("T".equals(c.specialchecks));
		x.setStartOfPensionPayment(c.startofpensionpayment);
		x.setStartOfPensionWith65("T".equals(c.startofpensionwith65));
		// statuscode is checked for null, so StatusCodeEnum uses the nullable Integer encoding,
		// while statuscodedeuv below is copied unconverted.
		x.setStatusCode(c.statuscode == null ? null : StatusCodeEnum.from_int(c.statuscode));
		x.setStatusCodeDEUV(c.statuscodedeuv);
		x.setStreet(c.street);
		x.setStreetNumber(c.streetnumber);
		x.setSurname(c.surname);
		x.setTotalDues(c.totaldues);
		x.setTotalRateToPHI(c.totalratetophi);
		x.setTotalRateToPNI(c.totalratetopni);
		x.setTypeAgePartTime(c.typeageparttime < 0 ? null : TypeAgePartTimeEnum.from_int(c.typeageparttime));
		x.setTypeOfContract(c.typeofcontract);
		x.setTypeOfPension(c.typeofpension);
		x.setUseAgePartTime("T".equals(c.useageparttime));
		x.setUseTransitionBy31122022("T".equals(c.usetransitionby31122022));
		// The four period bounds are what InsuranceComparator and the queryByEmployee sort
		// compare.
		x.setEffectiveFrom(c.effectivefrom);
		x.setEffectiveUntil(c.effectiveuntil);
		x.setValidFrom(c.validfrom);
		x.setValidUntil(c.validuntil);
	}

	/**
	 * Mirrors fillInsurance column by column. A null int enum is written as -1, and a null Integer
	 * enum stays null. Booleans become "T" or "F". A reference is stored as its objectid, or null.
	 * Each pair round-trips: an enum written as -1 reads back as null.
	 */
	private static void fillContainer(InsuranceContainer c, Insurance x) {
		c.freeingoferduesui = x.getFreeingOfERDuesUI();
		c.nichildeducation = x.getNIChildEducation();
		c.nichildofeduckvdr = x.getNIChildOfEducKVdR();
		c.noexemptionpf = x.getNoExemptionPF();
		c.privatehi = x.getPrivateHI();
		c.privateni = x.getPrivateNI();
		c.siidcard = x.getSIidCard();
		c.endageparttime = x.getEndAgePartTime();
		c.pirehabresponsible = x.getPIRehabResponsible();
		c.registrsiidcard = x.getRegistrSIidCard();
		// Only the referenced object's id is stored. Any other state of the referenced object is
		// never written by this class.
		c.oidnationality = x.getNationality() == null ? null : x.getNationality().getObjectid();
		c.oideustateofbirth = x.getEuStateOfBirth() == null ? null : x.getEuStateOfBirth().getObjectid();
		// For a new object these are whatever x holds. save overwrites them on x with the DAO's
		// result afterwards.
		c.setObjectid(x.getObjectid());
		c.setVersion(x.getVersion());
		c.setLastUserid(x.getLastuser());
		c.setObjectTS(x.getTimestamp());
		c.addressaddendum = x.getAddressaddendum();
		c.annaulearningsglz = x.getAnnaulEarningsGLZ();
		// -1 matches the negative check in fillInsurance. An enum whose value() is negative would
		// therefore read back as null.
		c.assessmentduty = x.getAssessmentDuty() == null ? -1 : x.getAssessmentDuty().value();
		c.oidassessmenthealthfund = x.getAssessmentHealthFund() == null ? null : x.getAssessmentHealthFund().getObjectid();
		c.baserateprivateinsurance = x.getBaseRatePrivateInsurance();
		c.beginageparttime = x.getBeginAgePartTime();
		c.begincapitalpayment = x.getBeginCapitalPayment();
		c.beginkvdr = x.getBeginKVDR();
		c.beginworkexemption = x.getBeginWorkExemption();
		c.capitalpayment = x.getCapitalPayment();
		c.changepersonnelnumber = x.getChangePersonnelnumber();
		c.choiseofdueshi = x.getChoiseOfDuesHI() == null ? -1 : x.getChoiseOfDuesHI().value();
		c.choiseofduesni = x.getChoiseOfDuesNI() == null ? -1 : x.getChoiseOfDuesNI().value();
		c.companykeyofreplacer = x.getCompanyKeyOfReplacer();
		c.contscalevhi = x.getContScaleVHI() == null ? -1 : x.getContScaleVHI().value();
		c.contscalevni = x.getContScaleVNI() == null ? -1 : x.getContScaleVNI().value();
		c.contributionscalephi = x.getContributionScalePHI() == null ? -1 : x.getContributionScalePHI().value();
		// A boolean flag is never written as null, only as "T" or "F".
		c.deuvadviceable = x.isDEUVAdviceable() ? "T" : "F";
		c.datecapitalpayment = x.getDateCapitalPayment();
		c.datenoexemptionpf = x.getDateNoExemptionPF();
		c.dateofpensionbalance = x.getDateOfPensionBalance();
		c.dateofreceipt = x.getDateOfReceipt();
		c.dateofreceiptkvdr = x.getDateOfReceiptKVdR();
		c.dateofferforexemptionfrompi = x.getDateOfferForExemptionFromPI();
		c.decreaseofduesinreducedhours = x.isDecreaseOfDuesInReducedHours() ? "T" : "F";
		c.demandoffreeamount = x.getDemandOfFreeAmount() == null ? -1 : x.getDemandOfFreeAmount().value();
		c.differentpensionschemesetting = x.getDifferentPensionschemeSetting() ? "T" : "F";
		c.domicile = x.getDomicile();
		c.duesgrouphi = x.getDuesGroupHI();
		c.duesgrouphiofother = x.getDuesGroupHIOfOther();
		c.duesgroupni = x.getDuesGroupNI();
		c.duesgroupniofother = x.getDuesGroupNIOfOther();
		c.duesgrouppi = x.getDuesGroupPI();
		c.duesgrouppiofother = x.getDuesGroupPIOfOther();
		c.duesgroupui = x.getDuesGroupUI();
		c.duesgroupuiofother = x.getDuesGroupUIOfOther();
		c.duesgroups = x.getDuesGroups();
		c.dueshi = x.getDuesHI();
		c.duesni = x.getDuesNI();
		c.erallowancephi = x.getERAllowancePHI();
		c.erallowancepni = x.getERAllowancePNI();
		c.erallowancevhi = x.getERAllowanceVHI();
		c.erallowancevni = x.getERAllowanceVNI();
		c.erpaysnisurcharge = x.getERPaysNISurcharge() ? "T" : "F";
		c.erallowancehifarm = x.getERallowanceHIFarm();
		c.erallowancenifarm = x.getERallowanceNIFarm();
		c.education = x.getEducation();
		// A null employee leaves oidemployee null. Such a row is then read back with a null
		// employee unless a caller passes one.
		c.oidemployee = x.getEmployee() == null ? null : x.getEmployee().getObjectid();
		c.employersallowance = x.getEmployersAllowance();
		c.endkvdr = x.getEndKVDR();
		c.euinsuranceno = x.getEuInsuranceNo();
		c.eustateofbirthkey = x.getEuStateOfBirthKey();
		// Written as null, not -1, to match the null check fillInsurance uses for these Integer
		// columns.
		c.exclusionfacts = x.getExclusionFacts() == null ? null : x.getExclusionFacts().value();
		c.exclusionfactscapital = x.getExclusionFactsCapital() == null ? null : x.getExclusionFactsCapital().value();
		c.firstname = x.getFirstname();
		c.freeamount = x.getFreeAmount();
		c.groupkeyofother = x.getGroupKeyOfOther();
		// Each of the four health fund references is stored by id, mirroring the new
		// HealthFund(id) reads.
		c.oidhealthfund = x.getHealthFund() == null ? null : x.getHealthFund().getObjectid();
		c.oidhealthfundkvdr = x.getHealthFundKVdR() == null ? null : x.getHealthFundKVdR().getObjectid();
		c.healthfundlkk = x.isHealthFundLKK() ? "T" : "F";
		c.increasedduesminerspisheme = x.isIncreasedDuesMinersPISheme() ? "T" : "F";
		c.insgofother = x.isInsGOfOther() ? "T" : "F";
		c.insolvencyduty = x.getInsolvencyDuty() ? "T" : "F";
		c.oidinsolvencyhealthfund = x.getInsolvencyHealthFund() == null ? null : x.getInsolvencyHealthFund().getObjectid();
		c.insuranceno = x.getInsuranceNo();
		c.isnopensionforpar229capital = x.getIsNoPensionForPar229Capital() ? "T" : "F";
		c.isnopensionforparagraph229 = x.getIsNoPensionForParagraph229() ? "T" : "F";
		c.oidlegalhealthfund = x.getLegalHealthFund() == null ? null : x.getLegalHealthFund().getObjectid();
		c.legalpension = x.getLegalPension();
		c.limitofdues = x.getLimitOfDues();
		c.manpowerprovision = x.getManPowerProvision();
		c.mangingdirector = x.getMangingDirector() ? "T" : "F";
		c.membershipkvdr = x.getMembershipKVdR();
		c.modeofpension = x.getModeOfPension() == null ? -1 : x.getModeOfPension().value();
		c.modeofcalculation = x.getModeOfCalculation() == null ? -1 : x.getModeOfCalculation().value();
		c.remittance = x.getRemittance() == null ? -1 : x.getRemittance().value();
		c.monthlyminimum = x.isMonthlyMinimum() ? "T" : "F";
		c.multipleincome = x.getMultipleIncome() == null ? -1 : x.getMultipleIncome().value();
		c.multiplyemployment = x.getMultiplyEmployment() == null ? -1 : x.getMultiplyEmployment().value();
		c.nameaffixatbirth = x.getNameAffixAtBirth();
		c.nameatbirth = x.getNameAtBirth();
		c.nameprefixatbirth = x.getNamePrefixAtBirth();
		c.noexcemptionofinsurancesgbvi = x.getNoExcemptionOfInsuranceSGBVI();
		c.noregistrationkvdr = x.getNoRegistrationKVDR() ? "T" : "F";
		c.oidoccupation = x.getOccupation() == null ? null : x.getOccupation().getObjectid();
		c.oidoccupationgroup = x.getOccupationGroup() == null ? null : x.getOccupationGroup().getObjectid();
		c.oidoccupationlong = x.getOccupationLong() == null ? null : x.getOccupationLong().getObjectid();
		c.offerforexemptionfrompi = x.getOfferForExemptionFromPI() ? "T" : "F";
		c.oldlowwagearea = x.isOldLowWageArea() ? "T" : "F";
		// Same nullable Integer encoding as the exclusion facts columns.
		c.orphanbenefit = x.getOrphanBenefit() == null ? null : x.getOrphanBenefit().value();
		c.pensionbalancetriggerdate = x.getPensionBalanceTriggerDate();
		c.percentageminnetincome = x.getPercentageMinNetIncome();
		c.percentagepiincrease = x.getPercentagePIIncrease();
		c.persongroup = x.getPersonGroup();
		c.personnelnumberreplacer = x.getPersonnelnumberReplacer();
		c.placeofbirth = x.getPlaceOfBirth();
		c.positionofjob = x.getPositionOfJob();
		c.postalcode = x.getPostalCode();
		c.ppmembershipnumber = x.getPpMembershipNumber();
		c.processno = x.getProcessNo();
		c.professionaleducation = x.getProfessionalEducation();
		c.oidrecipient = x.getRecipient() == null ? null : x.getRecipient().getObjectid();
		c.recipientphi = x.getRecipientPHI();
		c.referencenumberhealthfund = x.getReferenceNumberHealthFund();
		c.referencenumberhealthfundcapitalpayment = x.getReferenceNumberHealthFundCapitalPayment();
		c.referencenumberzahls = x.getReferenceNumberZahls();
		c.referencenumberzahlscapitalpayment = x.getReferenceNumberZahlsCapitalPayment();
		c.schoolleaving = x.getSchoolLeaving();
		c.seasonalworker = x.getSeasonalworker();
		c.specialcategoryofpersons = x.getSpecialCategoryOfPersons() == null ? -1 : x.getSpecialCategoryOfPersons().value();
		c.specialchecks = x.getSpecialChecks() ? "T" : "F";
		c.startofpensionpayment = x.getStartOfPensionPayment();
		c.startofpensionwith65 = x.getStartOfPensionWith65() ? "T" : "F";
		// Mirrors the null check on read. statuscodedeuv below is stored as it is.
		c.statuscode = x.getStatusCode() == null ? null : x.getStatusCode().value();
		c.statuscodedeuv = x.getStatusCodeDEUV();
		c.street = x.getStreet();
		c.streetnumber = x.getStreetNumber();
		c.surname = x.getSurname();
		c.totaldues = x.getTotalDues();
		c.totalratetophi = x.getTotalRateToPHI();
		c.totalratetopni = x.getTotalRateToPNI();
		// The last int enum column. Like the others, null becomes -1 and reads back as null.
		c.typeageparttime = x.getTypeAgePartTime() == null ? -1 : x.getTypeAgePartTime().value();
		c.typeofcontract = x.getTypeOfContract();
		c.typeofpension = x.getTypeOfPension();
		c.useageparttime = x.getUseAgePartTime() ? "T" : "F";
		c.usetransitionby31122022 = x.getUseTransitionBy31122022() ? "T" : "F";
		// The period bounds are copied unchanged, with no check here that a begin comes before its
		// end.
		c.effectivefrom = x.getEffectiveFrom();
		c.effectiveuntil = x.getEffectiveUntil();
		c.validfrom = x.getValidFrom();
		c.validuntil = x.getValidUntil();
	}
}
