/*
 * Builds the accident-insurance wage reports (DSLN) for one company and year, or for the single
 * process behind one DSAS, from the newest valid DSSD of each process, and reconciles them with
 * the reports already stored. createMessagesForCompany and createMessage pick the DSSDs and set
 * mDssd, which nearly every helper reads, and call createDsln. createDsln copies the header from
 * the DSSD, builds the Dbgt groups, adds each employee's CORs to them and runs the core check.
 * compareToTransmitteds then merges the sorted new reports with the stored active ones, producing
 * cancellations for stored reports that no longer match. getCreateds returns the sorted result,
 * and removeInvalidsFromCreateds strips cancellations and reports with errors from it.
 */
package com.dravodor.personnel.domain.uv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.companyplant.StatusByInsolvencyEnum;
import com.dravodor.personnel.domain.companyplant.TypeOfBusinessEnum;
import com.dravodor.personnel.domain.deuv.COR;
import com.dravodor.personnel.domain.deuv.DataRecipientUtil;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.ISpecialAccess;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.reports.ProgressBarUpdater;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;
import com.dravodor.personnel.domain.uv.dsln.dbap.UvDslnDbap;
import com.dravodor.personnel.domain.uv.dsln.dbgt.UvDslnDbgt;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import com.dravodor.personnel.domain.uv.dssd.dbgt.UvDssdDbgt;
import com.dravodor.personnel.domain.uv.mapper.UvExceptionMapper;
import com.dravodor.personnel.framework.SpecialAccess;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.persistency.SelectGenerator;
import com.dravodor.serverbase.query.PutDataException;

import de.werum.uvkp.plausi.KernpruefungDSLN;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import kernpruefung.Rueckgabe;

/**
 * Eine Instanz dieser Klasse generiert die Liste aller (Storno-) Meldungen (DSLN) zur Übermittlung an
 * die Unfallversicherung. Grundlage ist die letzte gültige DSSD eines Vorgangs. Es wird ein DSLN pro
 * DSSD generiert und mit den bereits übermittelten Meldungen abgeglichen.
 */
public class UvelnCreate extends UvCreate {
	// //////////////////////////////////////////////////////////////////////
	// --- Konstanten
	// //////////////////////////////////////////////////////////////////////
	private static String UV01 = "UV01";
	/**
	 * getReason returns UV05 for end of business and for end or change of membership, and UV08 for
	 * insolvency. createMessage accepts UV06 only together with a due date inside the year.
	 */
	private static String UV05 = "UV05";
	private static String UV06 = "UV06";
	private static String UV08 = "UV08";
	/**
	 * Used as uvgrund whenever the DSSD's contribution scale is not 1.
	 */
	private static String A09 = "A09";

	// //////////////////////////////////////////////////////////////////////
	// --- Mitglieder
	// //////////////////////////////////////////////////////////////////////
	private final List<UvDsln> mCreateds;
	/**
	 * Process ids whose cancellation was built without a response to the cancelled report;
	 * checkForDependencyError flags created reports of these ids. Only createMessagesForCompany
	 * clears it.
	 */
	private final List<String> mVorgangsIDsWithError;
	/**
	 * The DSSD being processed. getDssdValidFrom and getDssdValidUntil and most helpers read it,
	 * and getReason or createMessage may shorten its mnrgbis.
	 */
	private UvDssd mDssd;
	/**
	 * Assignments of all DSAS sharing the current process id, set by fillDslnDbgts; isAssAifValid
	 * answers from it and returns false while it is still null.
	 */
	private List<AssignmentPCompanyAccidentInsuranceFund> mAssAifDsas;
	private final SpecialAccess mSpecialAccess;
	private final ProgressBarUpdater mProgressBar;

	// //////////////////////////////////////////////////////////////////////
	// --- Konstruktor
	// //////////////////////////////////////////////////////////////////////
	public UvelnCreate(int year, DEUVSenderTP senderTP, SpecialAccess specialAccess, ProgressBarUpdater progressBar) {
		super(year, senderTP);
		mSpecialAccess = specialAccess;
		mProgressBar = progressBar;
		mCreateds = new ArrayList<>();
		mVorgangsIDsWithError = new ArrayList<>();
	}

	// //////////////////////////////////////////////////////////////////////
	// --- Methoden
	// //////////////////////////////////////////////////////////////////////
	public void createMessagesForCompany(PCompany pCompany) throws BusinessDomainException, PutDataException {
		// mDssd is reset here, so a DSSD accepted in an earlier call does not affect the duplicate
		// check for the first DSSD of this company.
		mDssd = null;
		mPCompany = pCompany;
		mAssAifCompany = null;

		// Both lists are cleared so each call yields only this company's results and dependency
		// errors.
		mCreateds.clear();
		mVorgangsIDsWithError.clear();

		// Only DSSDs of this company and year that are linked to a DSAS are read.
		Criterion filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidpcompany", mPCompany.getObjectid()),
				Restrictions.eq("jahr", String.valueOf(mYear)),
				Restrictions.isNotNull("oiduvdsas")});
		// The order, process id ascending then ED descending, is what lets isDssdValid keep only
		// the newest DSSD of each process.
		List<UvDssd> uvDssd = Arrays.asList(getUvDssdPM().query(new Order[] {Order.asc("vorgangsid"), Order.desc("ED")},
				filter, true));
		mProgressBar.setTotal(uvDssd.size() + 1);
		for (UvDssd dssd : uvDssd) {
			mProgressBar.update(getProgressString(mPCompany, dssd));

			// Rejected DSSDs leave mDssd unchanged, so the duplicate check always compares with
			// the last accepted one. Example: A (newest), A (older), B gives accepted A, skipped
			// A, accepted B. An accepted DSSD must become mDssd before createDsln, because
			// createDsln and getReason read it.
			if (isDssdValid(dssd, mDssd)) {
				mDssd = dssd;

				// getReason runs before createDsln and may shorten mnrgbis, so createMessage
				// already sees the shortened period end as validUntil.
				UvDsln dsln = createDsln(getReason());
				mCreateds.add(dsln);
			}
		}

		// Reconciles with the stored reports of the whole company and year.
		compareToTransmitteds();
	}

	/**
	 * Whether a DSLN is made for the DSSD; {@code previous} is the DSSD accepted last (null when
	 * none), whose process id the DSSD must not share.
	 */
	public static boolean isDssdValid(UvDssd dssd, UvDssd previous) {
		// A DSSD qualifies only if its DSAS carries canceled "N".
		boolean valid = "N".equals(dssd.getUvDsas().getCanceled());
		// DSSDs arrive sorted by vorgangsId ascending and ED descending. So the first DSSD of a
		// vorgangsId is the newest, and any later ones of the same vorgangsId are skipped. This
		// relies on previous holding the DSSD accepted last.
		if (previous != null && StringMapper.equal(previous.getVorgangsId(), dssd.getVorgangsId())) {
			// im Fall einer Änderung für den gleichen Vorgang wird nur der erste DSSD verarbeitet
			valid = false;
		}
		// Contribution scales above 3 are never reported.
		if (dssd.getBeitragsmassstab() > 3) {
			valid = false;
		}
		// The membership check runs last and only decides the result when the other checks passed.
		return valid && isMembershipNumberActiv(dssd);
	}

	/**
	 * Builds the report for the newest DSSD of one DSAS. For UV06 a due date inside the year is
	 * required, and for any other reason a due date is rejected.
	 */
	public void createMessage(UvDsas uvDsas, String reason, Date duesDate) throws BusinessDomainException, PutDataException {

		if (UV06.equals(reason)) {
			if (duesDate == null || !PDateHelper.between(duesDate, mYearDate, DateHelper.getLastDayOfYear(mYearDate))) {
				throw UvExceptionMapper.makeDateNotInYearFailureDomainException();
			}
		} else if (duesDate != null) {
			throw UvExceptionMapper.makeNoDateAllowedForReasonDomainException();
		}

		Criterion filter = Restrictions.eq("oiduvdsas", uvDsas.getObjectid());
		// Sorted by ED descending, so element 0 is the newest DSSD of this DSAS.
		UvDssd[] uvDssd = getUvDssdPM().query(new Order[] {Order.desc("ED")}, filter, true);

		if (uvDssd.length > 0) {
			mDssd = uvDssd[0];
			// mPCompany is taken from the DSAS, so company-based helpers such as getReason and
			// isUsingPlant work on that company.
			mPCompany = uvDsas.getPCompany();

			mProgressBar.setTotal(2);
			mProgressBar.update(getProgressString(mPCompany, mDssd));

			// Without an active membership number no report is added, but the comparison below
			// still runs. With an empty mCreateds, every stored active report of the process that
			// is not rejected then gets a cancellation.
			if (isMembershipNumberActiv(mDssd)) {
				UvDsln dsln;
				if (UV06.equals(reason)) {
					if (duesDate != null) {
						// Der Meldezeitraum endet spätestens am übergebenen Datum.
						mDssd.setMnrgbis(DateHelper.min(mDssd.getMnrgbis(), duesDate));
					}

					dsln = createDsln(reason);
					// This report is marked with canceled "M", unlike the "N" that fillBasicData
					// sets.
					dsln.setCanceled("M");
				} else {
					// For any reason other than UV06 the passed value is not used, and getReason
					// derives the reason instead.
					dsln = createDsln(getReason());
				}

				mCreateds.add(dsln);
			}

			// Only stored reports of this DSSD's process id and year take part in the comparison.
			compareToTransmitteds(mDssd.getVorgangsId(), mDssd.getJahr());
		} else {
			throw UvExceptionMapper.makeMissingDssdFailureDomainException();
		}
	}

	/**
	 * Reason values starting with "UV" are keys. Any other value is an error text from getReason,
	 * so the report gets UV01 and carries that text as its error.
	 */
	private UvDsln createDsln(String reason) throws BusinessDomainException {
		UvDsln dsln = createMessage();

		if (reason.startsWith("UV")) {
			dsln.setMdgrund(reason);
		} else {
			dsln.setMdgrund(UV01);
			dsln.setErrorMessage(reason);
		}

		// If the DSSD has errors, or the reason already put an error on the report, the Dbgts are
		// not filled and the core check is skipped.
		if (mDssd.hasErrors()) {
			dsln.setErrorMessage("Übernahme DSSD " + mDssd.getErrorMessage());
		} else if (!dsln.hasError()) {
			// Order matters: initUvDssdDbgt creates the zeroed groups, fillDslnDbgts matches CORs
			// into them, and checkForErrors then checks the filled content.
			initUvDssdDbgt(dsln);
			fillDslnDbgts(dsln);
			checkForErrors(dsln);
		}

		return dsln;
	}

	/**
	 * Creates one DSLN Dbgt per DSSD Dbgt with the same bbnrgt and gtst, and starts both sums at
	 * zero so addCorsToDbgts can add to them.
	 */
	private void initUvDssdDbgt(UvDsln dsln) {
		List<UvDslnDbgt> dbgts = new ArrayList<>();
		for (UvDssdDbgt dssddbgt : mDssd.getDbgts()) {
			UvDslnDbgt dslndbgt = new UvDslnDbgt(dsln);
			dslndbgt.setBbnrgt(dssddbgt.getBbnrgt());
			dslndbgt.setGtst(dssddbgt.getGtst());

			dslndbgt.setUvegsumme(BigDecimal.ZERO);
			dslndbgt.setArbstdsumme(BigDecimal.ZERO);

			dbgts.add(dslndbgt);
		}

		dsln.setDbgts(dbgts.toArray(new UvDslnDbgt[dbgts.size()]));
	}

	private void fillDslnDbgts(UvDsln dsln) throws BusinessDomainException {

		// Zuordnungen aller DSAS des Vorgangs
		mAssAifDsas = getAllAssignmentForDsas();

		// Employees arrive sorted by personnel number and are consumed from the front, one at a
		// time.
		Deque<Employee> employees = getEmployees(mAssAifDsas);
		// If no employee is journalized up to the period end, the report gets an error and neither
		// the groups nor the without-duty group are filled.
		if (!hasJournalizedEmployees(employees)) {
			dsln.setErrorMessage("Die Mitarbeiter sind nicht ausreichend journalisiert!");
			return;
		}

		List<UvelnEmployee> withoutUvDuty = new ArrayList<UvelnEmployee>();
		List<Employee> notJournalized = new ArrayList<Employee>();
		// Mitarbeiter einzeln auswerten
		while (!employees.isEmpty()) {
			// An employee valid in the period gets CORs only if journalized up to the period end.
			// Otherwise they are collected for the journalizing error.
			UvelnEmployee uvelnEmployee = new UvelnEmployee(employees.removeFirst(), this);
			// je Employee alle COR anlegen (einer oder mehrere)
			if (uvelnEmployee.isValid(dsln.getValidFrom(), dsln.getValidUntil())) {
				if (isJournalized(uvelnEmployee, dsln.getValidUntil())) {
					List<COR> cors = uvelnEmployee.createCors(dsln.getValidFrom(), dsln.getValidUntil());
					// An employee without CORs goes to the without-duty group only if they have no
					// UV duty and are not KVdR in the period.
					if (cors == null || cors.isEmpty()) {
						if (!uvelnEmployee.isUvDuty() && !uvelnEmployee.isKVdR(dsln.getValidFrom(), dsln.getValidUntil())) {
							withoutUvDuty.add(uvelnEmployee);
						}
					} else {
						// Unabhängig vom Beitragsmaßstab werden die CORs in
						// Dbgts eingetragen.
						addCorsToDbgts(dsln, cors, uvelnEmployee);
					}
				} else {
					notJournalized.add(uvelnEmployee.getEmployee());
				}
			} else if (uvelnEmployee.isInEmploymentNoAifData()
					&& (!uvelnEmployee.isKVdR(dsln.getValidFrom(), dsln.getValidUntil()))) {
				// Employees not valid in the period but in employment without AIF data, and not
				// KVdR, are also listed as without duty.
				withoutUvDuty.add(uvelnEmployee);
			}
		}

		// Fehlermeldung erzeugen
		if (!notJournalized.isEmpty()) {
			// checkForErrors later keeps this text as the prefix of the combined message.
			dsln.setErrorMessage(getJournalizedError(notJournalized));
		}

		// Alle Versicherte die nicht UV-pflichtig sind
		UvDslnDbgt dbgtNoDuty = new UvDslnDbgt(dsln);
		dbgtNoDuty.makeReadOnly();
		// With nobody to list, an empty bean is added, so the group always holds at least one
		// bean.
		if (withoutUvDuty.isEmpty()) {
			dbgtNoDuty.addEmployeeBean(new UvelnEmployeeBean());
		} else {
			for (UvelnEmployee employee : withoutUvDuty) {
				// The count rises before the bean is built, so each bean carries its running
				// position: 1 for the first employee, 2 for the second.
				dbgtNoDuty.setAnzversgtst(dbgtNoDuty.getAnzversgtst() + 1);
				dbgtNoDuty.addEmployeeBean(createEmployeeBean(employee, dbgtNoDuty));
			}
		}
		dsln.setWithoutUvDuty(dbgtNoDuty);
	}

	private void checkForErrors(UvDsln check) {
		// Any existing error text is kept and passed on as the start of the combined message.
		String errorMessage = check.getErrorMessage() == null ? "" : check.getErrorMessage();
		KernpruefungDSLN kernpruefungDSLN = new KernpruefungDSLN();

		Rueckgabe rueckgabe = kernpruefungDSLN.pruefe(UvComponents.getContentUvDsln(check), null);

		List<String> errors = new ArrayList<>();
		// Only a return code of 2 or more yields errors, filtered by removeInvalidErrors with
		// DSLN110 given as the code to drop. Below 2, the list stays empty.
		if (rueckgabe.getReturnCode() >= 2) {
			errors = removeInvalidErrors(rueckgabe, new String[] {"DSLN110"});
		} 
		check.setErrorMessage(DeuvHelper.getErrorMessage(errorMessage, errors, true));
	}

	private Deque<Employee> getEmployees(List<AssignmentPCompanyAccidentInsuranceFund> assAif) throws BusinessDomainException {
		Employee[] employees = null;

		// The plant path is used only when the company uses plants and this DSSD's own assignment
		// names a plant.
		if (isUsingPlant() && mDssd.getUvDsas().getAssignmentPCompanyAIF().getPlant() != null) {
			// Mitarbeiter einer Plant über die Beschäftigungen finden
			List<String> oidPlants = new ArrayList<>();
			// Plants are gathered from every assignment of the process, and assignments without a
			// plant are skipped.
			for (AssignmentPCompanyAccidentInsuranceFund each : assAif) {
				if (each.getPlant() != null) {
					oidPlants.add(each.getPlant().getObjectid());
				}
			}
			// Selects current employment rows (effectiveuntil at the maximum date) that overlap
			// the DSSD period. Example: a period of Jan 1 to Dec 31 matches an employment from Dec
			// 1 to Mar 31 of the next year.
			Criterion filters = Restrictions
					.conjunction()
					.add(Restrictions.in("oidplant", oidPlants))
					.add(Restrictions.eq("effectiveuntil",
							VDate.getDateMaxAsString()))
					.add(Restrictions.le("validfrom", DateMapper.toString(getDssdValidUntil())))
					.add(Restrictions.ge("validuntil", DateMapper.toString(getDssdValidFrom())));

			SelectGenerator selector = new SelectGenerator("employment_t", new String[] {"oidemployee"},
					null, filters, null, true, String.class, new String[] {""});

			String[] result = (String[])selector.select();
			employees = new Employee[result.length];
			for (int i = 0; i < result.length; i++) {
				// Each selected employee id is loaded one by one through the employee persistency
				// manager.
				employees[i] = getEmployeePM().getEmployee(result[i]);
			}
		} else {
			// alle Mitarbeiter des Unternehmens
			employees = getAllEmployees();
		}
		// The array passes through mSpecialAccess.filter before it is sorted and turned into the
		// deque.
		mSpecialAccess.filter((ISpecialAccess[]) employees);
		List<Employee> empList = Arrays.asList(employees);
		// sortieren nach Personalnummer
		empList.sort(Comparator.comparing(Employee::getPersonnelnumber));
		return new LinkedList<>(empList);
	}

	private boolean isUsingPlant() throws BusinessDomainException {
		// Company settings are read at the maximum date for both arguments.
		return mPCompany.getCompanySettings(VDate.getDateMax(), VDate.getDateMax()).getUsePlants();
	}

	private Employee[] getAllEmployees() {
		return getEmployeePM().query(new Order[] {Order.asc("PERSONNELNUMBER")},
				Restrictions.eq("OIDPCOMPANY", mPCompany.getObjectid()), true);
	}

	private List<AssignmentPCompanyAccidentInsuranceFund> getAllAssignmentForDsas() {
		// Reads every DSAS with the current process id and collects their assignments, one per
		// DSAS.
		UvDsas[] dsass = getUvDsasPM().query(null, Restrictions.eq("vorgangsid", mDssd.getVorgangsId()),
				true);
		List<AssignmentPCompanyAccidentInsuranceFund> assAif = new ArrayList<>();
		for (UvDsas each : dsass) {
			assAif.add(each.getAssignmentPCompanyAIF());
		}
		return assAif;
	}

	/**
	 * Die übergebenen COR in die entsprechend Dbgt aufnehmen, Summen <br>
	 * pflegen und die Anzahl der Versicherten erhöhen.
	 * 
	 * @param dsln
	 * @param cors
	 * @param employee
	 * @throws BusinessDomainException
	 */
	private void addCorsToDbgts(UvDsln dsln, List<COR> cors, UvelnEmployee employee) throws BusinessDomainException {
		// A COR counts for this report only if the bbnr of its AIF at the period end equals bbnruv
		// and its membership number equals mnr. It then goes into the first Dbgt whose bbnrgt,
		// taken from the COR's own AIF, and gtst both match.
		boolean assigned = false;
		for (COR cor : cors) {
			if (StringMapper.equal(dsln.getBbnruv(), getBbnr(cor.getAif(), getDssdValidUntil()))
					&& StringMapper.equal(dsln.getMnr(), cor.getMembershipNr())) {
				for (UvDslnDbgt dbgt : dsln.getDbgts()) {
					if (StringMapper.equal(dbgt.getBbnrgt(), getBbnr(cor.getAifCor(), getDssdValidUntil()))
							&& StringMapper.equal(dbgt.getGtst(), cor.getCor())) {

						if (mDssd.getBeitragsmassstab() == 1) {
							// Payment is summed only for contribution scale 1, rounded half up.
							// Worktime below is always added, rounded up.
							dbgt.setUvegsumme(dbgt.getUvegsumme().add(roundHalfUp(cor.getPayment())));
						}
						dbgt.setArbstdsumme(dbgt.getArbstdsumme().add(roundUp(cor.getWorktime())));

						// Every matched COR raises its Dbgt's count and adds one bean, so one
						// employee can appear in several Dbgts.
						dbgt.setAnzversgtst(dbgt.getAnzversgtst() + 1);
						dbgt.addEmployeeBean(createEmployeeBean(employee, cor, dbgt));

						// Under scale 1 a matched COR always counts the employee as insured.
						// Otherwise it counts only with a nonzero payment or a reduction by the
						// yearly limit. Any such matching COR counts the employee.
						if (mDssd.getBeitragsmassstab() == 1) {
							assigned = true;
							break;
						}
						assigned = assigned || !BigDecimalMapper.isZeroOrNull(cor.getPayment()) || cor.isReducedByYearlyLimit();
						break;
					}
				}
			}
		}

		// anzvers rises by at most one per employee. Example: under scale 2, two matched CORs with
		// zero payment and no yearly-limit reduction raise both Dbgt counts but leave anzvers
		// unchanged.
		if (assigned) {
			dsln.setAnzvers(dsln.getAnzvers() + 1);
		}
	}

	private UvelnEmployeeBean createEmployeeBean(UvelnEmployee employee, UvDslnDbgt dbgt)
			throws BusinessDomainException {
		// Builds the bean without payment or worktime; the bean's count is the group's current
		// count.
		UvelnEmployeeBean bean = new UvelnEmployeeBean();
		bean.setCount(dbgt.getAnzversgtst());
		bean.setPersonnelnumber(employee.getPersonnelnumber());
		bean.setInsuranceNo(employee.getInsuranceNo());
		bean.setName(employee.getName());
		bean.setBbnrgt(dbgt.getBbnrgt());
		bean.setGtst(dbgt.getGtst());

		bean.setOccupation(employee.getOccupationLongDescription(getDssdValidUntil()));
		return bean;
	}

	private UvelnEmployeeBean createEmployeeBean(UvelnEmployee employee, COR cor, UvDslnDbgt dbgt)
			throws BusinessDomainException {
		UvelnEmployeeBean bean = createEmployeeBean(employee, dbgt);

		// As with the Dbgt sums, payment appears on the bean only under contribution scale 1.
		if (mDssd.getBeitragsmassstab() == 1) {
			bean.setPayment(roundHalfUp(cor.getPayment()));
		}
		bean.setWorktime(roundUp(cor.getWorktime()));
		return bean;
	}

	/**
	 * Header fields come from mDssd and its DSAS, so mDssd must be set before this runs.
	 */
	private UvDsln createMessage() throws BusinessDomainException {
		UvDsln dsln = new UvDsln();
		fillBasicData(dsln);

		dsln.setVorgangsId(mDssd.getVorgangsId());

		dsln.setBbnruv(mDssd.getBbnruv());
		dsln.setMnr(mDssd.getMnr());
		dsln.setMnrpin(mDssd.getUvDsas().getMnrpin());
		dsln.setLfdNr(mDssd.getLfdNr());

		dsln.setBbnrlb(mDssd.getBbnrlb());
		dsln.setBbnras(mDssd.getBbnras());
		dsln.setUvgrund(getUvGrund());
		dsln.setAnuv(mDssd.getAnzGtst());

		dsln.setPCompany(mPCompany);
		dsln.setAccidentInsuranceFund(mDssd.getUvDsas().getAccidentInsuranceFund());
		dsln.setUvDssd(mDssd);
		// The later of calculation start and DSSD start is used. Example: calculation start Mar 1
		// and mnrgvon Jan 1 give Mar 1.
		dsln.setValidFrom(DateHelper.max(getCalculationStart(), getDssdValidFrom()));
		// Read after getReason, so this may already be the shortened period end.
		dsln.setValidUntil(getDssdValidUntil());
		return dsln;
	}

	private void fillBasicData(UvDsln dsln) throws BusinessDomainException {
		// The sender's standard company number becomes bbnrab, and the data recipient for the DGUV
		// health-fund type becomes bbnrep.
		String bbnrab = mDeuvSenderTP.getStdCompanyNumber();
		String bbnrep = DataRecipientUtil.getBbnr(TypeOfHealthFundEnum.TOHF_DGUV);

		dsln.setBbnrab(bbnrab);
		dsln.setBbnrep(bbnrep);

		// A new report starts untransmitted, error-free, uncancelled and in state AUFGEBAUT, with
		// file number 0.
		dsln.setEd(getCreatedOn());
		dsln.setFehlerKennz("0");
		dsln.setFehlerAnz(0);
		dsln.setProdId(DeuvBasics.getProdId());
		dsln.setModId(DeuvBasics.getModId());
		dsln.setKennzst("N");
		dsln.setJahr(mYear);
		dsln.setTransmitted(false);
		dsln.setCurrentFileNumber(0);
		dsln.setCanceled("N");
		dsln.setAdviceState(AdviceStateEnum.AUFGEBAUT);

		initDbap(dsln);
	}

	private UvDslnDbap initDbap(UvDsln dsln) throws BusinessDomainException {
		// The report's Dbap is filled from the sender settings for UV communication.
		UvDslnDbap result = dsln.createDbap();

		Dbap dbap = new Dbap();
		DeuvHelper.fillDbap(dbap, mDeuvSenderTP, DeuvHelper.TypeOfCommunication.UV);

		result.setDbapData(dbap);

		return result;
	}

	private boolean hasJournalizedEmployees(Deque<Employee> employees) {
		boolean result = false;
		for (Employee employee : employees) {
			// One employee journalized up to the period end is enough for the whole report to
			// proceed.
			if (DateHelper.afterOrEqual(employee.getJournalizedUntil(), getDssdValidUntil())) {
				result = true;
				break;
			}
		}
		return result;
	}

	private boolean isJournalized(UvelnEmployee employee, Date minJournalized) {
		return DateHelper.afterOrEqual(employee.getJournalizedUntil(), minJournalized);
	}

	/**
	 * Example: two employees give "Folgende MA sind nicht ausreichend journalisiert: 100, 205".
	 */
	private String getJournalizedError(List<Employee> notJournalized) {
		StringBuilder builder = new StringBuilder();
		for (Employee employee : notJournalized) {
			if (builder.length() == 0) {
				builder.append("Folgende MA sind nicht ausreichend journalisiert: ");
			} else {
				builder.append(", ");
			}
			builder.append(employee.getPersonnelnumber());
		}

		return builder.toString();
	}

	/**
	 * The checks run in a fixed order, and the first match wins: end of business, end of
	 * membership, insolvency, membership change, and otherwise UV01. If a found date lies before
	 * the period start, an error text is returned instead of a key. Otherwise mnrgbis is cut to
	 * the earlier of the period end and that date.
	 */
	private String getReason() throws BusinessDomainException {
		// Betriebsaufgabe (TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE)
		Date endOfBusinessDate = getEndOfBusinessDate();
		if (endOfBusinessDate != null) {
			if (DateHelper.before(endOfBusinessDate, getDssdValidFrom())) {
				return "Betriebsaufgabe bereits vor Zeitraum des Lohnnnachweises";
			} 
			// Example: a period of Jan 1 to Dec 31 with a business end of Jun 30 gives mnrgbis Jun
			// 30 and UV05.
			mDssd.setMnrgbis(DateHelper.min(getDssdValidUntil(), endOfBusinessDate));
			return UV05;
		}

		// Ende der Mitgliedschaft
		Date membershipEndDate = getMembershipEndDate();
		if (membershipEndDate != null) {
			if (DateHelper.before(membershipEndDate, getDssdValidFrom())) {
				return "Mitgliedschaft bereits vor Zeitraum des Lohnnnachweises beendet";
			}
			mDssd.setMnrgbis(DateHelper.min(getDssdValidUntil(), membershipEndDate));
			return UV05;
		}

		// Insolvenz (StatusByInsolvencyEnum.SBIE_INSOLVENT)
		CompanyFoundations companyFoundations = mPCompany.getCompanyFoundationsHistory().getItemOrNull(
				getDssdValidUntil());
		if (companyFoundations != null
				&& (companyFoundations.getFoundations().getStatusByInsolvency() == StatusByInsolvencyEnum.SBIE_INSOLVENT)) {
			// The insolvency date is the day before insolventlyFrom. Example: insolvent from Apr 1
			// gives Mar 31, which ends the period with UV08.
			Date insolvencyDate = DateHelper.yesterday(companyFoundations.getFoundations().getInsolventlyFrom());
			if (DateHelper.beforeOrEqual(insolvencyDate, getDssdValidUntil())) {
				if (DateHelper.before(insolvencyDate, getDssdValidFrom())) {
					return "Insolvenz bereits vor Zeitraum des Lohnnnachweises";
				}
				mDssd.setMnrgbis(DateHelper.min(getDssdValidUntil(), insolvencyDate));
				return UV08;
			}
		}

		// Mitgliedsnummer geändert
		Date membershipChangeDate = getMembershipChangeDate();
		if (membershipChangeDate != null) {
			// Unlike the checks above, a membership change has no before-start case.
			mDssd.setMnrgbis(DateHelper.min(getDssdValidUntil(), membershipChangeDate));
			return UV05;
		}

		return UV01;
	}

	private Date getEndOfBusinessDate() throws BusinessDomainException {
		// The periods run up to the day after the period end, so closure the day after still
		// counts. Example: a period ending Dec 31 with a closure period from Jan 1 gives end of
		// business Dec 31. The first such period within the range wins.
		List<CompanyFoundations> companyFoundations = mPCompany.getCompanyFoundationsHistory().getPeriods(VDate.getDateMax(), getDssdValidFrom(),
				DateHelper.tomorrow(getDssdValidUntil()));
		Date result = null;
		for (CompanyFoundations each : companyFoundations) {
			if (each.getFoundations().getTypeOfBusiness() == TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE) {
				Date endOfBusiness = DateHelper.yesterday(each.getValidFrom());
				if (DateHelper.beforeOrEqual(endOfBusiness, getDssdValidUntil())) {
					result = endOfBusiness;
					break;
				}
			}
		}
		return result;
	}

	private Date getMembershipEndDate() {
		// The same pattern is used with assignment periods: the first period flagged as membership
		// not valid gives the day before its start.
		List<AssignmentPCompanyAccidentInsuranceFundTP> assTPs = mDssd.getUvDsas().getAssignmentPCompanyAIF().getHistory().getPeriods(VDate.getDateMax(), getDssdValidFrom(),
				DateHelper.tomorrow(getDssdValidUntil()));
		Date result = null;
		for (AssignmentPCompanyAccidentInsuranceFundTP each : assTPs) {
			if (each.getMembershipNotValid()) {
				Date notValidDate = DateHelper.yesterday(each.getValidFrom());
				if (DateHelper.beforeOrEqual(notValidDate, getDssdValidUntil())) {
					result = notValidDate;
					break;
				}
			}
		}
		return result;
	}

	private Date getMembershipChangeDate() {
		List<AssignmentPCompanyAccidentInsuranceFundTP> assTPs = mDssd.getUvDsas().getAssignmentPCompanyAIF().getHistory().getPeriods(VDate.getDateMax(), getDssdValidFrom(),
				DateHelper.tomorrow(getDssdValidUntil()));
		Date result = null;
		String membershipNumberLast = null;
		// Compares each period's membership number with the one before, so the first period never
		// counts as a change. Example: numbers A, A, then B from Jul 1 give Jun 30.
		for (AssignmentPCompanyAccidentInsuranceFundTP each : assTPs) {
			if (membershipNumberLast != null && !membershipNumberLast.equals(each.getMembershipNumber())) {
				Date changeDate = DateHelper.yesterday(each.getValidFrom());
				if (DateHelper.beforeOrEqual(changeDate, getDssdValidUntil())) {
					result = changeDate;
					break;
				}
			}
			membershipNumberLast = each.getMembershipNumber();
		}
		return result;
	}

	private static boolean isMembershipNumberActiv(UvDssd dssd) {
		// The number is active if any assignment period overlapping mnrgvon to mnrgbis carries the
		// DSSD's mnr. It is static, so it reads the passed DSSD rather than mDssd.
		List<AssignmentPCompanyAccidentInsuranceFundTP> assTPs = dssd.getUvDsas().getAssignmentPCompanyAIF().getHistory().getPeriods(VDate.getDateMax(), dssd.getMnrgvon(),
				dssd.getMnrgbis());
		boolean result = false;
		for (AssignmentPCompanyAccidentInsuranceFundTP each : assTPs) {
			if (dssd.getMnr().equals(each.getMembershipNumber())) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * Vergleicht die erzeugte Liste mit den bereits übermittelten
	 * 
	 * @throws BusinessDomainException
	 */
	private void compareToTransmitteds() throws BusinessDomainException {
		// hole alle bereits übermittelten UvDsln
		Criterion filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("oidpcompany", mPCompany.getObjectid()),
				Restrictions.eq("jahr", String.valueOf(mYear))});

		// The company-wide scope covers every stored report of this company and year.
		compareToTransmitteds(getActiveTransmitted(filter));
	}

	/**
	 * Vergleicht die erzeugte Liste mit den bereits übermittelten
	 * 
	 * @param vorgangsId
	 * @throws BusinessDomainException
	 */
	private void compareToTransmitteds(String vorgangsId, int jahr) throws BusinessDomainException {
		// hole alle bereits übermittelten UvDsln
		Criterion filter = Restrictions.conjunction(new Criterion[] {
				Restrictions.eq("vorgangsid", vorgangsId),
				Restrictions.eq("jahr", String.valueOf(jahr))});

		// The narrow scope covers only one process and year, as used by createMessage.
		compareToTransmitteds(getActiveTransmitted(filter));
	}

	/**
	 * Merges two lists sorted by process id. If the stored report sorts first or differs from the
	 * new one, it gets a cancellation unless rejected and is dropped. If they are identical, the
	 * new one is made read-only and not kept. If the new one sorts first, it is kept. Example:
	 * stored [A, B] and new [B', C] with B' differing give: cancel A, cancel B, keep B', keep C.
	 */
	private void compareToTransmitteds(List<UvDsln> activeTransmitted) throws BusinessDomainException {

		Deque<UvDsln> existing = new LinkedList<>(activeTransmitted);
		mCreateds.sort(Comparator.comparing(UvDsln::getVorgangsId));
		Deque<UvDsln> createds = new LinkedList<>(mCreateds);
		// mCreateds is rebuilt from the merge result, so identical new reports disappear from it.
		mCreateds.clear();

		while (!existing.isEmpty() && !createds.isEmpty()) {
			UvDsln existent = existing.getFirst();
			UvDsln created = createds.getFirst();

			switch (compareUvDslns(existent, created)) {
				case -1 :
					if (!isRejected(existent.getAdviceState())) {
						UvDsln storno = makeCancellation(existent);
						mCreateds.add(storno);
					}
					existing.removeFirst();
					break;
				case 0 :
					created.makeReadOnly();
					existing.removeFirst();
					createds.removeFirst();
					break;
				case 1 :
					checkForDependencyError(created);
					mCreateds.add(created);
					createds.removeFirst();
					break;
			}
		}

		// Leftover stored reports have no new counterpart and are cancelled unless rejected.
		// Leftover new reports are kept.
		for (UvDsln existent : existing) {
			if (!isRejected(existent.getAdviceState())) {
				UvDsln storno = makeCancellation(existent);
				mCreateds.add(storno);
			}
		}

		for (UvDsln created : createds) {
			checkForDependencyError(created);
			mCreateds.add(created);
		}
	}

	private List<UvDsln> getActiveTransmitted(Criterion filter) throws BusinessDomainException {
		// Untransmitted stored reports are made saveable, destroyed and excluded. Transmitted ones
		// with a file error are only excluded.
		List<UvDsln> query = Arrays.asList(getUvDslnPM().query(null, filter, true));
		ArrayList<UvDsln> existents = new ArrayList<>(query);

		for (UvDsln uvDsln : query) {
			if (!uvDsln.getTransmitted()) {
				existents.remove(uvDsln);
				uvDsln.makeSaveable();
				uvDsln.destroy();
			} else if (uvDsln.hasFileError()) {
				existents.remove(uvDsln);
			}
		}

		// Sorting by process id, then ED, lets each cancelled report be paired with a matching
		// cancellation that sorts after it.
		existents.sort(Comparator.comparing(UvDsln::getVorgangsId).thenComparing(UvDsln::getEd));

		// aufeinanderfolgende Storno abräumen
		List<UvDsln> inputs = new LinkedList<>(existents);
		while (!inputs.isEmpty()) {
			UvDsln current = inputs.remove(0);
			// A report marked "X" or STORNIERT is removed together with the first later
			// cancellation (kennzst "J") that is not different from it. If no cancellation pairs
			// with it, its cancelled state is reset by resetCanceledState. Unpaired "J" reports
			// are dropped.
			if ("X".equals(current.getCanceled()) || current.getAdviceState() == AdviceStateEnum.STORNIERT) {
				for (UvDsln each : inputs) {
					if (!"J".equals(each.getKennzst())) {
						continue;
					}
					if (current.isDifferent(each)) {
						continue;
					}
					inputs.remove(each);
					existents.remove(each);
					existents.remove(current);
					current = null;
					break;
				}

				if (current != null) {
					resetCanceledState(current);
				}
			} else if ("J".equals(current.getKennzst())) {
				existents.remove(current);
			}
		}

		// rejected abräumen
		inputs = new LinkedList<>(existents);
		while (!inputs.isEmpty()) {
			UvDsln current = inputs.remove(0);
			// A rejected report is dropped only when another report of the same process id follows
			// it. A rejected report that comes last stays, and the merge does not cancel it.
			if (isRejected(current.getAdviceState())) {
				for (UvDsln each : inputs) {
					if (StringMapper.equal(current.getVorgangsId(), each.getVorgangsId())) {
						existents.remove(current);
						break;
					}
				}
			}
		}
		return existents;
	}

	private int compareUvDslns(UvDsln existent, UvDsln created) {
		// The result is clamped to -1, 0 or 1 so the switch in the merge covers every case. Equal
		// ids with differing content count as -1.
		int result = StringMapper.compareTo(existent.getVorgangsId(), created.getVorgangsId());
		if (result == 0) {
			if (created.isDifferent(existent)) {
				result = -1;
			}
		}
		if (result < 0) {
			result = -1;
		}
		if (result > 0) {
			result = 1;
		}
		return result;
	}

	public UvDsln makeCancellation(UvDsln existent) {
		// The cancellation is a copy of the stored report with canceled and kennzst set to "J",
		// reset to untransmitted with file number 0, and a new ED.
		UvDsln storno = existent.makeCopy();

		storno.setCurrentFileNumber(0);
		storno.setTransmitted(false);
		storno.setAdviceState(AdviceStateEnum.AUFGEBAUT);
		storno.setCanceled("J");
		storno.setKennzst("J");
		storno.setProdId(DeuvBasics.getProdId());
		storno.setModId(DeuvBasics.getModId());
		storno.setEd(getCreatedOn());

		// If a response to the stored report is missing, the cancellation carries an error and its
		// process id is remembered, and the stored report is left unchanged. Otherwise the stored
		// report becomes "X"/STORNIERT and is marked for saving.
		if (isResponseMissing(existent.getAdviceState(), existent.getEd())) {
			storno.setErrorMessage(UvHelper.getResponseMissingMessage());
			mVorgangsIDsWithError.add(storno.getVorgangsId());
		} else {
			existent.setCanceled("X");
			existent.setAdviceState(AdviceStateEnum.STORNIERT);
			existent.makeSaveable();
		}

		checkForErrors(storno);

		return storno;
	}

	private void resetCanceledState(UvDsln dsln) {
		// The target state is ERFOLGREICH or UEBERMITTELT, chosen by isCreated2019 on the report's
		// ED. The report is only changed and made saveable if it differs from "N" and that state.
		AdviceStateEnum transmitted = isCreated2019(dsln.getEd()) ? AdviceStateEnum.ERFOLGREICH : AdviceStateEnum.UEBERMITTELT;
		if (!dsln.getCanceled().equals("N") || dsln.getAdviceState() != transmitted) {
			dsln.setCanceled("N");
			dsln.setAdviceState(transmitted);
			dsln.makeSaveable();
		}
	}

	private void checkForDependencyError(UvDsln dsln) {
		// Only reports without their own error get the dependency error, so an existing message is
		// never replaced.
		if (mVorgangsIDsWithError.contains(dsln.getVorgangsId())) {
			if (!dsln.hasError()) {
				dsln.setErrorMessage(DeuvHelper.getErrorMessage("Abhängigkeit zu fehlerhafter Meldung", true));
			}
		}
	}

	public boolean isAssAifValid(AssignmentPCompanyAccidentInsuranceFund assAif) {
		return mAssAifDsas != null && assAif != null && mAssAifDsas.contains(assAif);
	}

	public List<UvDsln> getCreateds() {
		// Sorts the list in place and returns the list object itself, so callers see and change
		// the same list.
		mCreateds.sort(Comparator.comparing(UvDsln::getBbnruv).thenComparing(UvDsln::getMnr).thenComparing(UvDsln::getCanceled));
		return mCreateds;
	}

	/**
	 * Entfernt alle Stornomeldungen<br>
	 * und alle Meldungen mit Fehlern.
	 */
	public void removeInvalidsFromCreateds() {

		// (Storno-) Meldungen entfernen
		List<UvDsln> stornos = new ArrayList<>();
		// Cancellations are recognized by kennzst "J"; reports with errors are removed in a second
		// pass.
		for (UvDsln uvDsln : mCreateds) {
			if ("J".equals(uvDsln.getKennzst())) {
				stornos.add(uvDsln);
			}
		}
		mCreateds.removeAll(stornos);

		// Fehlerbehaftete Meldungen finden
		List<UvDsln> invalids = new ArrayList<>();
		for (UvDsln uvDsln : mCreateds) {
			if (uvDsln.hasError()) {
				invalids.add(uvDsln);
			}
		}
		mCreateds.removeAll(invalids);
	}

	/**
	 * Erstes Datum des Zeitraums der aktuellen DSSD.
	 * 
	 * @return Datum, oder null ohne DSSD
	 */
	private Date getDssdValidFrom() {
		Date validFrom = null;
		if (mDssd != null) {
			validFrom = mDssd.getMnrgvon();
		}
		return validFrom;
	}

	/**
	 * Letztes Datum des Zeitraums der aktuellen DSSD.
	 * 
	 * @return Datum, oder null ohne DSSD
	 */
	private Date getDssdValidUntil() {
		Date validFrom = null;
		if (mDssd != null) {
			validFrom = mDssd.getMnrgbis();
		}
		return validFrom;
	}

	/**
	 * <p>
	 * Schlüssel für den Grund, aus dem das Unternehmen Lohnnachweise abgibt
	 * </p>
	 * Ist der Beitragsmaßstab 1, wird der Grund leer gelassen, sonst wird A09 gesetzt.
	 * 
	 * @return schlüssel
	 */
	private String getUvGrund() {
		// Returns an empty string under contribution scale 1, otherwise A09; with no DSSD set it
		// also returns A09.
		return (mDssd != null && mDssd.getBeitragsmassstab() == 1) ? "" : UvelnCreate.A09;
	}

	/**
	 * Underlying PCompany.
	 * 
	 * @return p Company
	 */
	public PCompany getPCompany() {
		return mPCompany;
	}

	/**
	 * Liefert alle DSLN-Meldungen des Unternehmens, die nicht übertragen sind
	 * und keine Fehlermeldung haben.
	 *  
	 * @param pCompany
	 * @return
	 */
	public static List<UvDsln> getUntransmitted(PCompany pCompany) {
		// Spans all years of the company. Reports are kept only when StringMapper.isNullString
		// accepts their error message, and are sorted like getCreateds.
		Criterion filter = Restrictions.and(Restrictions.eq("oidpcompany", pCompany.getObjectid()),
				Restrictions.eq("transmitted", BooleanMapper.toString(false)));

		UvDsln[] query = getUvDslnPM().query(null, filter, false);

		List<UvDsln> result = new ArrayList<>();
		for (UvDsln dsln : query) {
			if (StringMapper.isNullString(dsln.getErrorMessage())) {
				result.add(dsln);
			}
		}

		result.sort(Comparator.comparing(UvDsln::getBbnruv).thenComparing(UvDsln::getMnr).thenComparing(UvDsln::getCanceled));
		return result;
	}

	private IEmployeePersistencyManager getEmployeePM() {
		// The employee persistency manager is looked up from UtilitiesManager on every call.
		return UtilitiesManager.getBean("employeePersistencyManager", IEmployeePersistencyManager.class);
	}

	private String getProgressString(PCompany pCompany, UvDssd dssd) {
		// nicht übersetzen!!!
		return "Aufbau UV-Lohnnachweis: " + pCompany.getPCompanyKey() + "/" + dssd.getMnr();
	}
}
