/*
 * Builds the lines of the statement of contribution for one employee and sorts them into the
 * report's lists. The constructor does all the work. It narrows the employee's validity period to
 * the calculation start and queries the employee's stored contribution records that touch the
 * effective month and overlap that period. It skips carried-forward differences, converts each
 * remaining record to a type bean and completes it with employee, sort and health-fund data. Each
 * bean is then appended to one of thirteen lists chosen by listFor, and afterwards paired getters
 * report whether a list has entries and hand out the list itself.
 */
package com.dravodor.personnel.domain.reports.statementofcontribution;

import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.employee.insurance.SpecialCategoryEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfBeitragEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.TypeOfListEnum;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDues;
import com.dravodor.personnel.domain.employee.paymentofcontributions.insurancedues.InsuranceDuesPersistencyManager;
import com.dravodor.personnel.domain.employee.paymentofcontributions.mapper.TypeOfBeitragEnumMapper;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import java.time.LocalDate;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * The lines of one employee of the statement of contribution, sorted into the lists of the report:
 * the stored contribution records (insurance dues) of the employee's period are read and each one is
 * put in the list its list type and the employee's insurance data call for.
 */
public class StatementOfContributionReportLists {
	/** Person group key of partial retirement ("Altersteilzeit"). */
	private static final int PG_ALTERSTEILZEIT = 103;
	/** Person group keys of marginal employments (109 geringfügig entlohnt, 110 kurzfristig). */
	private static final int PG_GERINGFUEGIG_ENTLOHNT = 109;
	private static final int PG_KURZFRISTIG = 110;
	/** Start of the transition area ("Übergangsbereich") which replaced the flexible zone ("Gleitzone"). */
	private static final Date TRANSITION_AREA_START = DateHelper.toDate(LocalDate.of(2019, 7, 1));

	/**
	 * Each record the constructor keeps lands in exactly one of these lists, in the order the
	 * query returned it; sorting is left to the caller.
	 */
	private final List<StatementOfContributionTypeBDBean> mInsured = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mLowIncomeEarnerInsured = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mFlexibleZoneLowWage = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mInsignificantEmployment = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mVoluntaryInsurance = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mLibleAssessment = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mExemptFromCompulsaryInsurance = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mNoIncomeEmployee = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mKUG = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mAltersteilzeit = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mInsGUmlage = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mTransitionArea = new LinkedList<>();
	private final List<StatementOfContributionTypeBDBean> mFiktive100AG = new LinkedList<>();

	/**
	 * All lists are complete when the constructor returns; there is no later loading step.
	 */
	public StatementOfContributionReportLists(EmployeeForSOCBean employeeBean, Date calculationStartDate, boolean isBI) {
		Date validFrom = employeeBean.getValidFromDate();
		// The search period starts at the later of the employee's valid-from date and the
		// calculation start, and with no calculation start the employee's own date is used. For
		// example, if the employee is valid from the first of a month and the calculation starts
		// two months later, records ending before the calculation start are left out.
		if (calculationStartDate != null && DateHelper.before(validFrom, calculationStartDate)) {
			validFrom = calculationStartDate;
		}
		Date validUntil = employeeBean.getValidUntilDate();
		Date effectiveDate = employeeBean.getEffectiveDate();
		// A record is read when it belongs to the employee, its effective range touches the month
		// of the effective date, and its valid range overlaps the search period. For example, an
		// effective date in mid-month asks for effectivefrom up to that month's last day and
		// effectiveuntil from its first day. Dates are passed as DateMapper strings.
		Criterion filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidemployee", employeeBean.getOidEmployee()),
				Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(effectiveDate))),
				Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(effectiveDate))),
				Restrictions.le("validfrom", DateMapper.toString(validUntil)),
				Restrictions.ge("validuntil", DateMapper.toString(validFrom)) });
		// With no records, every list stays empty and every boolean getter returns false.
		InsuranceDues[] dues = InsuranceDuesPersistencyManager.query(null, filter);
		// One contribution type applies to all records of this object: actual (Ist) when isBI is
		// set, otherwise debit (Soll).
		TypeOfBeitragEnum beitrag = isBI ? TypeOfBeitragEnum.TOBE_B_IST : TypeOfBeitragEnum.TOBE_B_SOLL;
		for (InsuranceDues each : dues) {
			if (each.getTypeOfListEnum() == TypeOfListEnum.TOLE_VORTRAG_BEITRAGSDIFFERENZ) {
				continue; // carried-forward differences are read by the report itself
			}
			// The setters below run after the conversion, so for the fields they set, the employee
			// and record values win over whatever the conversion filled in.
			StatementOfContributionTypeBDBean bean = SOCDataSourceHelper.getSOCTypeBDBeanFromInsuranceDues(each);
			bean.setEmployeeForSOCBean(employeeBean);
			bean.setOidEmployee(employeeBean.getOidEmployee());
			bean.setOidPCompany(employeeBean.getOidPCompany());
			bean.setOidPlant(employeeBean.getOidPlant());
			bean.setPlantDescription(employeeBean.getPlantDescription());
			bean.setPersonnelNumber(employeeBean.getPersonnelNumber());
			bean.setSurname(employeeBean.getSurname());
			bean.setFirstName(employeeBean.getFirstName());
			bean.setEffectiveDate(effectiveDate);
			bean.setValidFromDate(each.getValidFrom());
			bean.setValidUntilDate(each.getValidUntil());
			// The report month is the first day of the month the record is valid from, so a record
			// valid from the seventeenth falls under that month's first day.
			bean.setMonth(DateHelper.getFirstDayOfMonth(each.getValidFrom()));
			// These two dates are keys 6 and 7 of SOCTypeBeanComparator: the list date and the end
			// of the record's validity.
			bean.setSortDate(each.getDateOfList());
			bean.setSortDateBSBI(each.getValidUntil());
			bean.setTypeOfListEnum(each.getTypeOfListEnum());
			bean.setTypeOfPaymentEnum(each.getTypeOfPaymentEnum());
			bean.setTypeOfBeitragEnum(beitrag);
			bean.setBeitragsSollIstDescription(TypeOfBeitragEnumMapper.toEnumDescription(beitrag.value()));
			bean.setNurUmlage(employeeBean.getNurUmlage());
			referTo(bean, each, employeeBean);
			listFor(each, employeeBean).add(bean);
		}
	}

	/**
	 * The health fund and employer the record is reported to: the health fund of the record (else
	 * the employee's), with the employee's health fund and employer data worked out for the month.
	 */
	private static void referTo(StatementOfContributionTypeBDBean bean, InsuranceDues dues, EmployeeForSOCBean employeeBean) {
		// A record without its own health fund falls back to the employee's, and the same oid is
		// used for both refer-to fields. The description, company number and employer data below
		// come from the employee bean, whichever oid was chosen.
		String oidHealthFund = dues.getOidHealthFund() != null ? dues.getOidHealthFund() : employeeBean.getOidhealthfund();
		bean.setRefereToOidHealthFund(oidHealthFund);
		bean.setReferToOidCompHealthFund(oidHealthFund);
		bean.setRefereToHealthFundDescription(employeeBean.getHealthFundDesciption());
		bean.setReferToHealthFundStdCompanyNr(employeeBean.getHealthFundStandardCompanyNumber());
		bean.setReferForSortHealthFundDescritionStdCompanyNr(employeeBean.getForSortSVHealthFundDescriptionStdCompanyNr());
		bean.setReferToOidArbeitgeber(employeeBean.getOidArbeitgeberSVHealthFund());
		bean.setReferToArbeitgeberDescription(employeeBean.getSVArbeitgeberDescription());
		bean.setReferToPLant(employeeBean.getSvHealthFundToPlant());
		bean.setSvHealthFundToPlant(employeeBean.getSvHealthFundToPlant());
		bean.setSVAccountnumber(employeeBean.getSVAccountnumber());
		// The plant law area is written twice, once as plant law area and once as Rechtskreis.
		bean.setPlantLawArea(employeeBean.getPlantLawArea());
		bean.setRechtskreis(employeeBean.getPlantLawArea());
		bean.setArbeitgeber_code(employeeBean.getReferToArbeitgeberCode());
		bean.setArbeitgeber_bezeichnung(employeeBean.getReferToArbeitgeberDescription());
		bean.setArbeitgeber_plz_ort(employeeBean.getReferToArbeitgeberPlzOrt());
		bean.setArbeitgeber_str_nr(employeeBean.getReferToArbeitgeberStrNr());
	}

	/** The list a contribution record belongs in. */
	private List<StatementOfContributionTypeBDBean> listFor(InsuranceDues dues, EmployeeForSOCBean employeeBean) {
		// The list type is checked first, and these five types go to their list whatever the
		// person group or payment. Every other type falls through to the tests below, which run in
		// a fixed order where the first match wins.
		switch (dues.getTypeOfListEnum()) {
		case TOLE_KURZARBEITERGELD:
			return mKUG;
		case TOLE_FIKTIVESENTGELT_100AG:
			return mFiktive100AG;
		case TOLE_INSG_UMLAGEPFLICHT:
			return mInsGUmlage;
		case TOLE_UMLAGEPFLICHT:
			return mLibleAssessment;
		case TOLE_MINIJOBS_GFB:
			return mInsignificantEmployment;
		default:
			break;
		}
		// A person group of 0 on the record counts as unset, so the employee's group is used.
		int personGroup = dues.getPersonGroup() != 0 ? dues.getPersonGroup() : employeeBean.getPersongroup();
		// A record with person group 109 and no payment lands here, not in the no-income list,
		// because this test comes first.
		if (personGroup == PG_GERINGFUEGIG_ENTLOHNT || personGroup == PG_KURZFRISTIG) {
			return mInsignificantEmployment;
		}
		if (personGroup == PG_ALTERSTEILZEIT) {
			return mAltersteilzeit;
		}
		// Zero-payment records are sorted out here, ahead of the zone test that compares the
		// payment with the upper limit.
		if (BigDecimalMapper.isZeroOrNull(dues.getPayment())) {
			return mNoIncomeEmployee;
		}
		// the bean keeps the number of the special category of persons; 1 is the Geringverdiener
		if (employeeBean.getGeringVerdiener() == SpecialCategoryEnum.SCE_GERINGVERDIENER.value()) {
			return mLowIncomeEarnerInsured;
		}
		// The upper limit is inclusive, so a payment equal to it counts as in the zone. Records
		// valid from before TRANSITION_AREA_START go to the flexible zone list, later ones to the
		// transition area list. Without an upper limit the test is skipped.
		if (employeeBean.getGleitzoneObergrenze() != null && dues.getPayment().compareTo(employeeBean.getGleitzoneObergrenze()) <= 0) {
			return DateHelper.before(dues.getValidFrom(), TRANSITION_AREA_START) ? mFlexibleZoneLowWage : mTransitionArea;
		}
		// This is tested after the zone, so a group 9 record paid at or below the upper limit goes
		// to a zone list instead.
		if (dues.getDuesGroupHI() == 9) {
			// contribution group 9: voluntarily insured in health insurance, employer pays the contribution
			return mVoluntaryInsurance;
		}
		// This applies only when all four contribution groups are 0; a record with any group set
		// and no earlier match falls to the insured list.
		if (dues.getDuesGroupHI() == 0 && dues.getDuesGroupPI() == 0 && dues.getDuesGroupUI() == 0 && dues.getDuesGroupNI() == 0) {
			return mExemptFromCompulsaryInsurance;
		}
		return mInsured;
	}

	/**
	 * Each boolean tells the report whether to show a section. Each collection getter returns the
	 * live list, not a copy, so a caller's changes alter this object.
	 */
	public boolean getTypeInsuredboolean() { return !mInsured.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeInsuredCollection() { return mInsured; }
	public boolean getTypeLowIncomeEarnerInsuredboolean() { return !mLowIncomeEarnerInsured.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeLowIncomeEarnerInsuredCollection() { return mLowIncomeEarnerInsured; }
	public boolean getTypeFlexibleZoneLowWageboolean() { return !mFlexibleZoneLowWage.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeFlexibleZoneLowWageCollection() { return mFlexibleZoneLowWage; }
	public boolean getTypeInsignificatnEmploymentboolean() { return !mInsignificantEmployment.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeInsignificatnEmploymentCollection() { return mInsignificantEmployment; }
	public boolean getTypeVoluntaryInsuranceboolean() { return !mVoluntaryInsurance.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeVoluntaryInsuranceCollection() { return mVoluntaryInsurance; }
	public boolean getTypeLibleAssessmentboolean() { return !mLibleAssessment.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeLibleAssessmentCollection() { return mLibleAssessment; }
	public boolean getTypeExemptFromCompulsaryInsuranceboolean() { return !mExemptFromCompulsaryInsurance.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeExemptFromCompulsaryInsuranceCollection() { return mExemptFromCompulsaryInsurance; }
	public boolean getTypeNoIncomeEmployeeboolean() { return !mNoIncomeEmployee.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeNoIncomeEmployeeCollection() { return mNoIncomeEmployee; }
	public boolean getTypeKUGboolean() { return !mKUG.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeKUGCollection() { return mKUG; }
	public boolean getTypeAltersteilzeitboolean() { return !mAltersteilzeit.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeAltersteilzeittCollection() { return mAltersteilzeit; }
	public boolean getTypeInsGUmlageboolean() { return !mInsGUmlage.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeInsGUmlageCollection() { return mInsGUmlage; }
	public boolean getTypeTransitionAreaboolean() { return !mTransitionArea.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeTransitionAreaCollection() { return mTransitionArea; }
	public boolean getTypeFiktive100AGboolean() { return !mFiktive100AG.isEmpty(); }
	public List<StatementOfContributionTypeBDBean> getTypeFiktive100AGCollection() { return mFiktive100AG; }
}
