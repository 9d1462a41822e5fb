/*
 * Builds the yearly UVSDD request messages (UvDsas) for one PCompany and reconciles them with the
 * messages already stored for that year. createMessagesForCompany first walks every accident
 * insurance fund assignment: it merges equal neighbouring periods, drops invalid ones, turns
 * repeated messages into non-master dummies and checks the masters for errors.
 * compareToTransmitteds then merges the new masters with the active stored ones by VorgangsId,
 * producing cancellation copies, new messages or nothing for unchanged pairs. The lists mCreateds,
 * mDummys, mRefDummys and mVorgangsIDsWithError hold state between these steps and are cleared at
 * the start of each company run. Single cancellations and loading of stored untransmitted messages
 * also fill mCreateds.
 */
package com.dravodor.personnel.domain.uv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.StatusByInsolvencyEnum;
import com.dravodor.personnel.domain.companyplant.TypeOfBusinessEnum;
import com.dravodor.personnel.domain.deuv.DataRecipientUtil;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dsas.dbap.UvDsasDbap;
import com.dravodor.personnel.domain.uv.dsln.UvDsln;
import com.dravodor.personnel.domain.uv.dssd.UvDssd;
import com.dravodor.personnel.domain.uv.mapper.UvExceptionMapper;
import com.dravodor.personnel.framework.PersonnelHistory;
import com.dravodor.personnel.framework.PersonnelTimedPersistenceObject;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import de.werum.uvkp.plausi.KernpruefungDSAS;

import java.time.LocalDate;
import java.time.Month;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;

import kernpruefung.Rueckgabe;

/**
 * Purpose: Creator of UVSDD messages
 *
 */
public class UvsddCreate extends UvCreate {
	/**
	 * Value written as Afgrund into every new message by fillBasicData.
	 */
	private static String UV10 = "UV10";
	/**
	 * Result list: new masters during creation, then rebuilt by compareToTransmitteds into
	 * cancellations plus new messages; cancelUvDsas appends to it and getUntransmitteds replaces
	 * it.
	 */
	private final List<UvDsas> mCreateds = new ArrayList<>();
	/**
	 * Non-master duplicates found by checkCreated in the current run; makeDummysReadonly looks
	 * them up by VorgangsId.
	 */
	private final List<UvDsas> mDummys = new ArrayList<>();
	/**
	 * Stored non-master messages loaded by getActiveTransmitted; matched to masters by VorgangsId
	 * and Ed for cancelling, resetting or destroying.
	 */
	private final List<UvDsas> mRefDummys = new ArrayList<>();
    /**
     * VorgangsIds whose cancellation copy got an error in makeCancelation; checkForDependencyError
     * later marks new messages with the same id.
     */
    private final List<String> mVorgangsIDsWithError = new ArrayList<>();

	/**
	 * constructor with information about the current year
	 * @param p_year current year to send the messages
	 * @param p_sender "absender" for sending the messages
	 */
	public UvsddCreate(int p_year, DEUVSenderTP p_sender) {
		super(p_year, p_sender);
	}

	/**
	 * creates the messages to send to the {@link AccidentInsuranceFund} for this {@link PCompany}
	 * @param p_pCompany da {@link PCompany}
	 * @throws BusinessDomainException a business domain exception could occur
	 */
	public void createMessagesForCompany(PCompany p_pCompany)
	throws BusinessDomainException {
		// check all assAIFs for the given year
		mPCompany = p_pCompany;
		// Per-company state is reset so a reused instance does not carry messages or dummies of a
		// previous company into this run.
		mCreateds.clear();
		mDummys.clear();
		mRefDummys.clear();
        mVorgangsIDsWithError.clear();
		AssignmentPCompanyAccidentInsuranceFund[] assAifs = AssignmentPCompanyAccidentInsuranceFundPersistencyManager
				.query(null, Restrictions.eq("oidpcompany", p_pCompany.getObjectid()));
		// The order decides which of several equal messages becomes the master, because
		// checkCreated only compares against masters already added to mCreateds.
		Arrays.sort(assAifs, Comparator.comparing(AssignmentPCompanyAccidentInsuranceFund::getPlantKey));
		for (AssignmentPCompanyAccidentInsuranceFund assAif : assAifs) {
			List<AssignmentPCompanyAccidentInsuranceFundTP> relevantTps = getRelevantTps(assAif);
			for (AssignmentPCompanyAccidentInsuranceFundTP assTP : relevantTps) {
				UvDsas dsas = createMessage(assTP);
				// checkCreated may turn the new message into a dummy with an earlier master's
				// VorgangsId; only messages still master afterwards are checked and collected.
				checkCreated(dsas);
				if (dsas.isMaster()) {
					checkForErrors(dsas);
					if (! dsas.hasErrors()) {
						// Only error-free masters get a Dbap component.
						initDbap(dsas);
					}
					mCreateds.add(dsas);
				}
			}
		}
		// Replaces mCreateds with the reconciled result, so this call must come after all masters
		// are collected.
		compareToTransmitteds();
	}

	/**
	 * creates a cancelation message for the given {@link UvDsas}
	 * @param p_dsas given message
	 * @throws BusinessDomainException in the case of an error the cancelation is no longer possible
	 */
	public void cancelUvDsas(UvDsas p_dsas)
	throws BusinessDomainException {
		// Cancelling is allowed only when the message's advice state and Ed count as error-free
		// and no valid UvDsln exists for its VorgangsId; otherwise the not-allowed exception is
		// thrown.
		if (isErrorFree(p_dsas.getAdviceState(), p_dsas.getEd())
				&& ! hasValidUvDslns(p_dsas.getVorgangsId())) {
			UvDsas storno = makeCancelation(p_dsas);
			// makeCancelation stores any response-missing, UvDsln or core-check error in the copy,
			// which is rethrown here as a domain exception.
			if (storno.hasErrors()) {
				throw UvExceptionMapper.
				makeCancelationErrorDomainException(storno.getErrorMessage());
			}
			// Overrides the "J" set by makeCancelation with "S".
			storno.setCanceled("S");
			// Selects the stored dummies of this message: same VorgangsId and Ed, ISMASTER "F".
			Criterion filter = Restrictions.conjunction(
					Restrictions.eq("VORGANGSID", p_dsas.getVorgangsId()),
					Restrictions.eq("ED", p_dsas.getEd()),
					Restrictions.eq("ISMASTER", "F"));
			UvDsas[] dummys = getUvDsasPM().query((Order[])null, filter, false);
			for (UvDsas each : dummys) {
				setStateToCanceled(each);
			}
			mCreateds.add(storno);
			// Makes getPCompany return the company of the cancelled message.
			mPCompany = p_dsas.getPCompany();
		}
		else {
			throw UvExceptionMapper.makeCancelationNotAllowedDomainException();
		}
	}

	/**
	 * Builds one master candidate from a merged assignment period; the fields set here are later
	 * compared by checkCreated, areDifferent and the error checks.
	 */
	private UvDsas createMessage(AssignmentPCompanyAccidentInsuranceFundTP p_assTP)
	throws BusinessDomainException {
		UvDsas dsas = new UvDsas();
		fillBasicData(dsas);
		AccidentInsuranceFund aif = p_assTP.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
		dsas.setBbnruv(aif.getActiveAccidentInsuranceFundTP().getStdCompanyNoOfAccIns());
		// Mnr is set up to YEAR2023 and Unrs from YEAR2023 on, so YEAR2023 gets both; in YEAR2022
		// Unrs is only added when the membership number is empty, and earlier years get only Mnr.
		if (dsas.getJahr() <= YEAR2023) {
			dsas.setMnr(p_assTP.getMembershipNumber());
		}
		if (dsas.getJahr() >= YEAR2023
				|| dsas.getJahr() == YEAR2022 && StringMapper.isNullString(dsas.getMnr())) {
			dsas.setUnrs(p_assTP.getUnrs());
		}
		dsas.setMnrpin(p_assTP.getPin());
		dsas.setLfdNr(p_assTP.getSerialNumber());
		// Both company numbers are resolved at the end date of the merged period.
		dsas.setBbnrlb(UvHelper.getBbnrLB(p_assTP, p_assTP.getValidUntil()));
		dsas.setBbnras(UvHelper.getBbnrAS(p_assTP, p_assTP.getValidUntil()));
		dsas.setPCompany(mPCompany);
		dsas.setAccidentInsuranceFund(aif);
		dsas.setAssignmentPCompanyAIF(p_assTP.getAssignmentPCompanyAccidentInsuranceFund());
		dsas.setValidFrom(p_assTP.getValidFrom());
		dsas.setValidUntil(p_assTP.getValidUntil());
		// The VorgangsId is derived from the fields set above, so it must be computed last.
		dsas.setVorgangsId(UvHelper.toVorgangsId(dsas));
		return dsas;
	}

	/**
	 * Sets the defaults of an unsent message: sender and recipient numbers, Ed from getCreatedOn,
	 * zero error count, year, Afgrund, not transmitted, file number 0, canceled "N" and state
	 * AUFGEBAUT.
	 */
	private void fillBasicData(UvDsas dsas) throws BusinessDomainException {
		String bbnrab = mDeuvSenderTP.getStdCompanyNumber();
		// The recipient number is looked up for the DGUV health fund type, not for the assigned
		// fund.
		String bbnrep = DataRecipientUtil.getBbnr(TypeOfHealthFundEnum.TOHF_DGUV);
		dsas.setBbnrab(bbnrab);
		dsas.setBbnrep(bbnrep);
		dsas.setEd(getCreatedOn());
		dsas.setFehlerKennz("0");
		dsas.setFehlerAnz(0);
		dsas.setProdId(DeuvBasics.getProdId());
		dsas.setModId(DeuvBasics.getModId());
		dsas.setKennzst("N");
		dsas.setJahr(mYear);
		dsas.setAfgrund(UV10);
		dsas.setTransmitted(false);
		dsas.setCurrentFileNumber(0);
		dsas.setCanceled("N");
		dsas.setAdviceState(AdviceStateEnum.AUFGEBAUT);
	}

	/**
	 * Creates the Dbap child on the message and fills it from the sender with the UV communication
	 * type.
	 */
	private UvDsasDbap initDbap(UvDsas p_dsas)
	throws BusinessDomainException {
		UvDsasDbap result = p_dsas.createDbap();
		Dbap dbap = new Dbap();
		DeuvHelper.fillDbap(dbap, mDeuvSenderTP, DeuvHelper.TypeOfCommunication.UV);
		result.setDbapData(dbap);
		return result;
	}

	/**
	 * Returns the periods of one assignment within the report year, merging neighbours that
	 * equalTps finds equal and keeping each merged group only if isValidAif accepts it.
	 */
	private List<AssignmentPCompanyAccidentInsuranceFundTP> getRelevantTps(
			AssignmentPCompanyAccidentInsuranceFund p_assAif)
	throws BusinessDomainException {
		List<AssignmentPCompanyAccidentInsuranceFundTP> result = new ArrayList<>();
		AssignmentPCompanyAccidentInsuranceFundTP lastTp = null;
		for (AssignmentPCompanyAccidentInsuranceFundTP current : p_assAif.getHistory()
				.getPeriods(VDate.getDateMax(), getFirstDayOfYear(), getLastDayOfYear())) {
			if (lastTp == null) {
				lastTp = current;
			} else if (equalTps(lastTp, current)) {
				// Extends the open group in place. Example: equal periods Jan–Mar and Apr–Dec
				// become one period Jan–Dec, and one message results instead of two.
				lastTp.setValidUntil(current.getValidUntil());
			} else {
				if (isValidAif(lastTp)) {
					result.add(lastTp);
				}
				lastTp = current;
			}
		}
		// after processing
		if (null != lastTp && isValidAif(lastTp)) {
			result.add(lastTp);
		}
		return result;
	}

	/**
	 * Two periods merge when fund, membership number, both company numbers at each period's end
	 * and the membership-not-valid flag match; pin, serial number and Unrs are not compared, so
	 * changes in them alone do not split a period.
	 */
	private boolean equalTps(
			AssignmentPCompanyAccidentInsuranceFundTP p_tp1,
			AssignmentPCompanyAccidentInsuranceFundTP p_tp2)
	throws BusinessDomainException {
		AccidentInsuranceFund aif1 = p_tp1.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
		AccidentInsuranceFund aif2 = p_tp2.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
        return aif1.equals(aif2)
                && StringMapper.equal(p_tp1.getMembershipNumber(), p_tp2.getMembershipNumber())
                && StringMapper.equal(UvHelper.getBbnrAS(p_tp1, p_tp1.getValidUntil()),
                        UvHelper.getBbnrAS(p_tp2, p_tp2.getValidUntil()))
                && StringMapper.equal(UvHelper.getBbnrLB(p_tp1, p_tp1.getValidUntil()),
                        UvHelper.getBbnrLB(p_tp2, p_tp2.getValidUntil()))
                && p_tp1.getMembershipNotValid() == p_tp2.getMembershipNotValid();
	}

	/**
	 * Checks whether the current {@link AssignmentPCompanyAccidentInsuranceFundTP}
	 * should be transmitted to the current {@link AccidentInsuranceFund}
	 * @param p_assAifTp current {@link AssignmentPCompanyAccidentInsuranceFundTP}
	 * @return true when stuff should be transmitted otherwise false
	 * @throws BusinessDomainException Temporal persistence manager could throw problems
	 */
	private boolean isValidAif(AssignmentPCompanyAccidentInsuranceFundTP p_assAifTp)
	throws BusinessDomainException {
		// The checks below run as a chain: each later gate is evaluated only while all earlier
		// ones passed.
		AccidentInsuranceFund aif = p_assAifTp.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
		// The fund's version valid at the maximum date is used for the company number and the
		// consolidation check.
		AccidentInsuranceFundTP aifTP = aif.getHistory().getItemOrNull(VDate.getDateMax());
		boolean valid = ! StringMapper.isNullString(aifTP.getStdCompanyNoOfAccIns());
		if (valid) {
			valid = ! aif.isNotValidForDsas(UvHelper.getBbnrLB(p_assAifTp, p_assAifTp.getValidUntil()));
		}
		if (valid) {
			// A fund consolidated before 1 January of the report year is excluded. Example: report
			// year 2022, consolidation end 2021-12-31 excludes; end 2022-01-01 does not.
			Date validUntil = aif.getHistory().getItemOrNull(VDate.getDateMax()).getValidUntilOfConsolidation();
			if (validUntil != null && DateHelper.before(validUntil, getFirstDayOfYear())) {
				valid = false;
			}
		}
		if (valid) {
			valid = ! p_assAifTp.hasMembershipEnded();
		}
		if (valid) {
			Plant plant = p_assAifTp.getAssignmentPCompanyAccidentInsuranceFund().getPlant();
			// An assignment without plant, or a plant without foundations for the year, skips the
			// plant check and goes on to the company check.
			if (plant != null) {
				PlantFoundations plantfound = getFoundations(plant.getPlantFoundationsHistory());
				if (plantfound != null) {
					valid = checkFoundationsValid(plantfound.getFoundations());
				}
			}
			if (valid) {
				CompanyFoundations compfound = getFoundations(getPCompany().getCompanyFoundationsHistory());
				if (compfound != null) {
					valid = checkFoundationsValid(compfound.getFoundations());
					if (! valid) {
						// Failing company foundations may still pass through the reactivation
						// exception.
						valid = specialCheckReactivedCompany(compfound);
					}
				}
			}
		}
		return valid;
	}

	/**
	 * Picks the version valid on 1 January; if there is none, the item at index 0 is used when it
	 * starts on or before 31 December. Example: foundations from 2022-05-01 are used for 2022 but
	 * give null for 2021.
	 */
	private <T extends PersonnelTimedPersistenceObject> T getFoundations(PersonnelHistory<T> hist)
	throws BusinessDomainException {
		T result = hist.getItemOrNull(getFirstDayOfYear());
		if (result == null) {
			T foundationsFirst = hist.getItem(0);
			if (DateHelper.beforeOrEqual(foundationsFirst.getValidFrom(), getLastDayOfYear())) {
				result = foundationsFirst;
			}
		}
		return result;
	}

	/**
	 * Valid only for an active business whose insolvency status is neither of the two excluded
	 * values.
	 */
	private boolean checkFoundationsValid(Foundations foundations) {
		return	foundations.getTypeOfBusiness() == TypeOfBusinessEnum.TYBE_AKTIVER_BETRIEB
				&& foundations.getStatusByInsolvency() != StatusByInsolvencyEnum.SBIE_FUER_SOFORT_FREIGESTELLTE_AN
				&& foundations.getStatusByInsolvency() != StatusByInsolvencyEnum.SBIE_FUER_SPAETER_FREIGESTELLTE_AN;
	}

	/**
	 * Check for special case of reactivated company which is already "completed" and is just
	 * reactivated again in the given past year.
	 * @param compfound companyFoundations to check
	 * @return true in special case which allows the normal case of UVSDD message creation,
	 * otherwise false which forbids the normal case
	 */
	private boolean specialCheckReactivedCompany(CompanyFoundations compfound) {
		// True only for YEAR2022 when the version chosen for the year is BETRIEBSAUFGABE ending
		// before 31 December and the version valid on 31 December is an active business again.
		boolean result = false;
		if (compfound.getFoundations().getTypeOfBusiness() == TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE
				&& mYear == YEAR2022
				&& DateHelper.before(compfound.getValidUntil(), getLastDayOfYear())) {
			PersonnelHistory<CompanyFoundations> history = getPCompany().getCompanyFoundationsHistory();
			CompanyFoundations compfoundEndYear = history.getItemOrNull(getLastDayOfYear());
			if (compfoundEndYear != null &&
					compfoundEndYear.getFoundations().getTypeOfBusiness() == TypeOfBusinessEnum.TYBE_AKTIVER_BETRIEB) {
				result = true;
			}
		}
		return result;
	}

	/**
	 * Checks for the current year
	 * @throws BusinessDomainException if the current year is not valid
	 */
	public void checkYear() throws BusinessDomainException {
		// A year of 0 counts as missing input, years before 2016 are refused, and a year may be
		// requested from 1 November of the previous year on. Example: mYear 2024 is refused while
		// the system date is before 2023-11-01.
		if (mYear == 0) {
			throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Meldejahr");
		} else if (mYear < 2016) {
			throw UvExceptionMapper.makeYearBefore2016FailureDomainException();
		} else {
			LocalDate minimumDate = LocalDate.of(mYear - 1, Month.NOVEMBER, 1);
			LocalDate now = LocalDate.now();
			if (now.isBefore(minimumDate)) {
				throw UvExceptionMapper.makeRequestForYearTooEarlyFailureDomainException();
			}
		}
	}

	/**
	 * Sets the error message of a new master in up to three stages: a contribution-scale hint, a
	 * serial-number check and the core check.
	 */
	private void checkForErrors(UvDsas p_check) {
		String errorMessage = "";
		UvDssd[] assDssds = UvHelper.getUvDssdForAssAIF(p_check.getAssignmentPCompanyAIF());
		for (UvDssd uvDssd : assDssds) {
			// A DSSD of this assignment from an earlier year with scale 4 or more and the same Mnr
			// blocks the request, except for YEAR2023; the early return skips the core check.
			if (uvDssd.getBeitragsmassstab() >= 4
					&& uvDssd.getJahr() < p_check.getJahr()
					&& uvDssd.getMnr().equals(p_check.getMnr())
					&& p_check.getJahr() != YEAR2023
					) {
				errorMessage = "*** HINWEIS: Die Abfrage wird nicht erstellt,"
						+ " da der Beitragsmaßstab 4, 5 oder 6 zurückgemeldet wurde. ***";
				p_check.setErrorMessage(errorMessage);
				return;
			}
		}
		// Serial number 0: stored transmitted, uncancelled, error-free masters of the same
		// assignment from other years conflict when both company numbers match and either the Mnr
		// matches or one of their DSSDs carries this Mnr; the first conflict adds the message and
		// ends the loop.
		if (p_check.getLfdNr() == 0) {
			// seems to be a new insurance request (Versicherungsvergangenheit)
			Criterion filter = Restrictions.conjunction(
					Restrictions.eq("OIDCOMPACCINS", p_check.getAssignmentPCompanyAIF().getObjectid()),
					Restrictions.eq("CANCELED", "N"),
					Restrictions.eq("ISMASTER", "T"),
					Restrictions.eq("TRANSMITTED", "T"),
					Restrictions.isNull("ERRORMESSAGE")
					);
			// Masters of the same year are skipped further down, so only other years can cause
			// this error.
			UvDsas[] ungueltige = getUvDsasPM().query((Order[])null, filter, true);
			for (UvDsas uvDsas : ungueltige) {
				boolean error = false;
				if (uvDsas.getJahr() == p_check.getJahr()) {
					// same year is allowed
					continue;
				}
				if (StringMapper.equal(uvDsas.getBbnras(), p_check.getBbnras())
						&& StringMapper.equal(uvDsas.getBbnrlb(), p_check.getBbnrlb())) {
					if (! StringMapper.equal(uvDsas.getMnr(), p_check.getMnr())) {
						UvDssd[] dssds = UvDssd.getDssds(uvDsas);
						for (UvDssd each : dssds) {
							if (StringMapper.equal(each.getMnr(), p_check.getMnr())) {
								error = true;
								break;
							}
						}
					} else {
						error = true;
					}
				}
				if (error) {
					errorMessage += "Die lfd. Nr. darf nicht 0 sein, weil bereits eine Abfrage für "
							+ uvDsas.getJahr() + " erstellt wurde(Rückmeldung noch nicht eingelesen?). ";
					break;
				}
			}
		} else {
			// lfdNr != 0 so we have (should have) a response
			Order[] sort = { Order.desc("JAHR") };
			UvDssd[] existing = getUvDssdPM().query(sort, getFilterForUvdssd(p_check), true);
			boolean valid = false;
			for (UvDssd each : existing) {
				if ("N".equals(each.getUvDsas().getCanceled())) {
					valid = true;
					break;
				}
			}
			if (! valid) {
				errorMessage += "Es existiert keine (gültige) Rückmeldung(DSSD) mit dieser lfd. Nr. ";
			}
		}
		// The texts collected here become part of the final error message set by the core check.
		checkForCoreErrors(p_check, errorMessage);
	}

	/**
	 * Runs the core check on the message content; a return code of 2 or more yields an error list
	 * passed through removeInvalidErrors with the code DSAS110, and the combined message replaces
	 * the previous one.
	 */
	private void checkForCoreErrors(UvDsas p_check, String p_errorMessage) {
		KernpruefungDSAS kernpruefungDSAS = new KernpruefungDSAS();
		Rueckgabe rueckgabe = kernpruefungDSAS.pruefe(UvComponents.getContentUvDsas(p_check), null);
		List<String> errors = new ArrayList<>();
		if (rueckgabe.getReturnCode() >= 2) {
			// error found
			String invalidCode = "DSAS110";
			errors = DeuvHelper.removeInvalidErrors(rueckgabe, invalidCode);
		}
		p_check.setErrorMessage(DeuvHelper.getErrorMessage(p_errorMessage, errors, true));
	}

	/**
	 * The serial number is compared as a string.
	 */
	private Criterion getFilterForUvdssd(UvDsas p_uvDsas) {
		return Restrictions.conjunction(
				Restrictions.eq("oidpcompany", p_uvDsas.getPCompany().getObjectid()),
				Restrictions.eq("bbnruv", p_uvDsas.getBbnruv()),
				Restrictions.eq("bbnrlb", p_uvDsas.getBbnrlb()),
				Restrictions.eq("bbnras", p_uvDsas.getBbnras()),
				Restrictions.eq("mnr", p_uvDsas.getMnr()),
				Restrictions.eq("lfdnr", String.valueOf(p_uvDsas.getLfdNr())));
	}

	/**
	 * Compares only with masters already in mCreateds; on equal company numbers, fund number,
	 * serial number and Mnr the message becomes a dummy sharing that master's VorgangsId.
	 */
	private void checkCreated(UvDsas check) {
		for (UvDsas each : mCreateds) {
			if (StringMapper.equal(each.getBbnras(), check.getBbnras())
					&& StringMapper.equal(each.getBbnrlb(), check.getBbnrlb())
					&& StringMapper.equal(each.getBbnruv(), check.getBbnruv())
					&& each.getLfdNr() == check.getLfdNr()
					&& StringMapper.equal(each.getMnr(), check.getMnr())) {
				check.setVorgangsId(each.getVorgangsId());
				check.setMaster(false);
				mDummys.add(check);
				break;
			}
		}
	}

	/**
	 * Merges two VorgangsId-sorted queues. Example: stored A and B, new B' equal to B and C: A
	 * gets a cancellation, B and B' drop out, C is added.
	 */
	private void compareToTransmitteds()
	throws BusinessDomainException {
		Deque<UvDsas> existing = new LinkedList<>(getActiveTransmitted());
		mCreateds.sort((dsas1, dsas2) -> {
			return StringMapper.compareTo(dsas1.getVorgangsId(), dsas2.getVorgangsId());
		});
		Deque<UvDsas> createds = new LinkedList<>(mCreateds);
		// The queues hold the data now, so mCreateds can be refilled with the result.
		mCreateds.clear();
		while (! existing.isEmpty() && ! createds.isEmpty()) {
			UvDsas existent = existing.getFirst();
			UvDsas created = createds.getFirst();
			int compare = compareUvDsass(existent, created);
			switch (compare) {
			// A stored message with no equal new one is cancelled unless it was rejected or
			// cancelled manually.
			case -1:
				if (! isRejected(existent.getAdviceState())
						&& ! existent.isCanceledManually()) {
					UvDsas storno = makeCancelation(existent);
					mCreateds.add(storno);
				}
				existing.removeFirst();
				break;
			// A new message with no equal stored one is kept; it sorts after any cancellation of
			// the same VorgangsId, so the dependency check sees that cancellation's error.
			case 1:
				checkForDependencyError(created);
				mCreateds.add(created);
				createds.removeFirst();
				break;
			case 0:
				// An unchanged message and its dummies are made read-only and are not added to the
				// result, so nothing is resent.
				created.makeReadOnly();
				makeDummysReadonly(created);
				existing.removeFirst();
				createds.removeFirst();
				break;
			}
		}
		// Stored messages left after the merge have no counterpart and are handled like case -1.
		for (UvDsas existent : existing) {
			if (! isRejected(existent.getAdviceState())
					&& ! existent.isCanceledManually()) {
				UvDsas storno = makeCancelation(existent);
				mCreateds.add(storno);
			}
		}
		for (UvDsas created : createds) {
			checkForDependencyError(created);
			mCreateds.add(created);
		}
		// Final result order: fund number, plant key, Mnr, canceled.
		mCreateds.sort(Comparator.comparing(UvDsas::getBbnruv)
				.thenComparing(UvDsas::getPlantKey)
				.thenComparing(UvDsas::getMnr)
				.thenComparing(UvDsas::getCanceled));
	}

	/**
	 * Get list of actually transmitted messages for cancelation cases
	 * @return List of UvDsas which has to be send
	 * @throws BusinessDomainException exception is thrown after programming errors
	 */
	private List<UvDsas> getActiveTransmitted()
	throws BusinessDomainException {
		// a transmitted would be active, if it's not "widerlegt", not canceled
		// and not in a state of rejection
		Criterion filter = Restrictions.conjunction(
				Restrictions.eq("OIDPCOMPANY", mPCompany.getObjectid()),
				Restrictions.eq("JAHR", String.valueOf(mYear)));
		// Loads all stored messages of the company and year and splits them: masters are kept,
		// dummies go to mRefDummys.
		UvDsas[] query = getUvDsasPM().query((Order[])null, filter, true);
		List<UvDsas> withoutDummys = new ArrayList<>();
		for (UvDsas uvDsas : query) {
			if (uvDsas.isMaster()) {
				withoutDummys.add(uvDsas);
			} else {
				mRefDummys.add(uvDsas);
			}
		}
		List<UvDsas> existents = new ArrayList<>(withoutDummys);
		for (UvDsas uvDsas : withoutDummys) {
			// Untransmitted masters are deleted with their dummies, so each run replaces earlier
			// unsent messages; masters with a file error are only left out.
			if (! uvDsas.getTransmitted()) {
				existents.remove(uvDsas);
				destroyDummys(uvDsas);
				uvDsas.makeSaveable();
				uvDsas.destroy();
				continue;
			}
			if (uvDsas.hasFileError()) {
				existents.remove(uvDsas);
			}
		}
		// Sorted by VorgangsId and Ed, a cancellation message follows the message it cancels.
		existents.sort(Comparator.comparing(UvDsas::getVorgangsId)
				.thenComparing(UvDsas::getEd));
		List<UvDsas> inputs = new LinkedList<>(existents);
		while (! inputs.isEmpty()) {
			UvDsas current = inputs.remove(0);
			// For a cancelled message, a later "J" message that equalForCancellation matches is
			// removed; if that one was cancelled manually the original stays with canceled "S",
			// otherwise both are removed.
			if ("X".equals(current.getCanceled())
					|| current.getAdviceState() == AdviceStateEnum.STORNIERT) {
				for (UvDsas each : inputs) {
					if ("J".equals(each.getKennzst()) && current.equalForCancellation(each)) {
						inputs.remove(each);
						existents.remove(each);
						if (each.isCanceledManually()) {
							current.setCanceled("S");
						} else {
							existents.remove(current);
						}
						current = null;
						// Leaving the loop at once keeps it from iterating further over the list
						// it just changed.
						break;
					}
				}
				if (current != null) {
					// Without a matching cancellation the cancelled state is reset on the original
					// and on its stored dummies.
					resetCanceledState(current);
					for (UvDsas dummy : mRefDummys) {
						if (StringMapper.equal(current.getVorgangsId(), dummy.getVorgangsId())
								&& StringMapper.equal(current.getEd(), dummy.getEd())) {
							resetCanceledState(dummy);
						}
					}
				}
			} else if ("J".equals(current.getKennzst())) {
				existents.remove(current);
			}
		}
		// delete all previous rejected ones
		inputs = new LinkedList<>(existents);
		// A rejected message is dropped when another message with the same VorgangsId sorts after
		// it, so only the latest one per id remains.
		while (! inputs.isEmpty()) {
			UvDsas current = inputs.remove(0);
			if (isRejected(current.getAdviceState())) {
				for (UvDsas each : inputs) {
					if (StringMapper.equal(current.getVorgangsId(), each.getVorgangsId())) {
						existents.remove(current);
						break;
					}
				}
			}
		}
		return existents;
	}

	/**
	 * Gives -1 for equal VorgangsIds with different content, so the stored message is cancelled
	 * first; the clamp to -1, 0 and 1 matches the cases of the switch in compareToTransmitteds.
	 */
	private int compareUvDsass(UvDsas p_existent, UvDsas p_created) {
		// the compare method of uv dsas respects the state of the error
		int result = StringMapper.compareTo(p_existent.getVorgangsId(), p_created.getVorgangsId());
		if (result == 0 && areDifferent(p_existent, p_created)) {
			result = -1;
		}
		// rewrite result to warrant a valid result
		if (result < 0) {
			result = -1;
		}
		if (result > 0) {
			result = 1;
		}
		return result;
	}

	/**
	 * Equal requires same year, fund and company numbers; for a rejected stored message pin and
	 * serial number must also match, otherwise the new message must have a pin, so a new message
	 * without pin always counts as different.
	 */
	private boolean areDifferent(UvDsas p_existent, UvDsas p_created) {
		boolean equal = p_existent.getJahr() == p_created.getJahr()
				&& StringMapper.equal(p_existent.getBbnruv(), p_created.getBbnruv())
				&& StringMapper.equal(p_existent.getBbnras(), p_created.getBbnras())
				&& StringMapper.equal(p_existent.getBbnrlb(), p_created.getBbnrlb());
		if (equal) {
			if (isRejected(p_existent.getAdviceState())) {
				equal =
						StringMapper.equal(p_existent.getMnrpin(), p_created.getMnrpin())
						&& p_existent.getLfdNr() == p_created.getLfdNr();
			} else {
				equal = ! StringMapper.isNullString(p_created.getMnrpin());
			}
		}
		if (equal) {
			equal = isMnrUNrsEqual(p_existent, p_created);
		}
		return ! equal;
	}

	/**
	 * Up to YEAR2023, with either Unrs empty, Mnrs match directly or through a DSSD of the stored
	 * message carrying the new Mnr; otherwise the Unrs decide.
	 */
	private boolean isMnrUNrsEqual(UvDsas p_existent, UvDsas p_created) {
		// In case of empty UNRS in previous year, both MNR have to match equal
		if (p_existent.getJahr() <= YEAR2023
				&& (
					StringMapper.isNullString(p_existent.getUnrs())
					|| StringMapper.isNullString(p_created.getUnrs()))) {
			boolean equal = StringMapper.equal(p_existent.getMnr(), p_created.getMnr());
			if (! equal) {
				Criterion filter = Restrictions.eq("oiduvdsas", p_existent.getObjectid());
				UvDssd[] dssds = getUvDssdPM().query((Order[])null, filter, true);
				for (UvDssd uvDssd : dssds) {
					if (StringMapper.equal(uvDssd.getMnr(), p_created.getMnr())) {
						equal = true;
						break;
					}
				}
			}
			return equal;
		} else {
			return p_existent.getUnrs().equals(p_created.getUnrs());
		}
	}

	private void makeDummysReadonly(UvDsas master) {
		for (UvDsas dummy : mDummys) {
			if (StringMapper.equal(master.getVorgangsId(), dummy.getVorgangsId())) {
				dummy.makeReadOnly();
			}
		}
	}

	/**
	 * Cancels the stored dummies belonging to the same VorgangsId and Ed as the master.
	 */
	private void cancelDummys(UvDsas master) {
		for (UvDsas dummy : mRefDummys) {
			if (StringMapper.equal(master.getVorgangsId(), dummy.getVorgangsId()) &&
					StringMapper.equal(master.getEd(), dummy.getEd())) {
				setStateToCanceled(dummy);
			}
		}
	}
	private void destroyDummys(UvDsas master)
	throws BusinessDomainException {
		// Dummies are collected and removed after the loop, so mRefDummys is not changed while it
		// is being iterated.
		List<UvDsas> destroyed = new ArrayList<>();
		for (UvDsas dummy : mRefDummys) {
			if (StringMapper.equal(master.getVorgangsId(), dummy.getVorgangsId()) &&
					StringMapper.equal(master.getEd(), dummy.getEd())) {
				destroyed.add(dummy);
				dummy.makeSaveable();
				dummy.destroy();
			}
		}
		mRefDummys.removeAll(destroyed);
	}

	/**
	 * gets the creates messages
	 * @return are full-filled
	 */
	public List<UvDsas> getCreateds() {
		// Returns the live list, not a copy.
		return mCreateds;
	}

	public List<UvDsas> getCreatedsForTransfer() {

		// Sorts a copy into transfer order: fund number, Mnr, canceled; mCreateds keeps its order.
		List<UvDsas> canceledFirst = new ArrayList<>(mCreateds);
		canceledFirst.sort(Comparator.comparing(UvDsas::getBbnruv)
				.thenComparing(UvDsas::getMnr)
				.thenComparing(UvDsas::getCanceled));
		return canceledFirst;
	}

	/**
	 * gets the messages which are not yet transmitted for the given {@link PCompany} and the current year
	 * @param p_pCompany given {@link PCompany}
	 */
	public void getUntransmitteds(PCompany p_pCompany) {
		// Replaces mCreateds with the stored untransmitted, error-free masters of the company for
		// mYear.
		Conjunction filter = getFilter(p_pCompany);
		filter.add(Restrictions.eq("JAHR", String.valueOf(mYear)));
		Order[] sort = {
				Order.asc("BBNRUV"),
				Order.asc("MNR"),
				Order.asc("CANCELED")
		};
		UvDsas[] untransmitteds = getUvDsasPM().query(sort, filter, false);
		mCreateds.clear();
		for (UvDsas dsas : untransmitteds) {
			mCreateds.add(dsas);
		}
		mPCompany = p_pCompany;
	}

	/**
	 * filter for selection of all untransmitted "creates" for the given {@link PCompany}
	 * @param p_pCompany given {@link PCompany}
	 * @return the untransmitted "creates" for the given {@link PCompany}
	 */
	public static Conjunction getFilter(PCompany p_pCompany) {
		// Selects untransmitted masters without error message for the company, in any year.
		return Restrictions.conjunction(
				Restrictions.eq("OIDPCOMPANY", p_pCompany.getObjectid()),
				Restrictions.eq("TRANSMITTED", BooleanMapper.toString(false)),
				Restrictions.isNull("ERRORMESSAGE"),
				Restrictions.eq("ISMASTER", "T")
				);
	}

	/**
	 * makes a cancelation message of this instance
	 * @return a cancelation message of this instance
	 */
	public UvDsas makeCancelation(UvDsas p_origin) {
		// The copy is reset to an unsent cancellation with canceled and Kennzst "J" and a new Ed.
		UvDsas storno = p_origin.makeCopy();
		storno.setCurrentFileNumber(0);
		storno.setTransmitted(false);
		storno.setAdviceState(AdviceStateEnum.AUFGEBAUT);
		storno.setCanceled("J");
		storno.setKennzst("J");
		storno.setProdId(DeuvBasics.getProdId());
		storno.setModId(DeuvBasics.getModId());
		storno.setEd(getCreatedOn());
		String errorMessage = "";
		// When the original lacks a response or a valid UvDsln exists, the copy gets an error, its
		// VorgangsId is recorded and the original stays unchanged; otherwise the original and its
		// stored dummies are marked cancelled.
		if (isResponseMissing(p_origin.getAdviceState(), p_origin.getEd())) {
			errorMessage = UvHelper.getResponseMissingMessage();
			mVorgangsIDsWithError.add(storno.getVorgangsId());
		} else if (hasValidUvDslns(p_origin.getVorgangsId())) {
			errorMessage = UvHelper.getUvDslnAlreadyTransmittedMessage();
			mVorgangsIDsWithError.add(storno.getVorgangsId());
		} else {
			p_origin.setCanceled("X");
			p_origin.setAdviceState(AdviceStateEnum.STORNIERT);
			p_origin.makeSaveable();
			cancelDummys(p_origin);
		}
		// The error text from above is part of the copy's final error message.
		checkForCoreErrors(storno, errorMessage);
		return storno;
	}

	private void setStateToCanceled(UvDsas p_dsas) {
		// Writes and marks the message saveable only when canceled or advice state differ from "X"
		// and STORNIERT.
		if (! p_dsas.getCanceled().equals("X")
				|| p_dsas.getAdviceState() != AdviceStateEnum.STORNIERT) {
			p_dsas.setCanceled("X");
			p_dsas.setAdviceState(AdviceStateEnum.STORNIERT);
			p_dsas.makeSaveable();
		}
	}

	private void resetCanceledState(UvDsas p_dsas) {
		// Transmitted masters return to ERFOLGREICH when isCreated2019 holds for their Ed and to
		// UEBERMITTELT otherwise; dummies return to AUFGEBAUT, and only changed messages are
		// marked saveable.
		AdviceStateEnum uebermittelt = isCreated2019(p_dsas.getEd()) ?
				AdviceStateEnum.ERFOLGREICH : AdviceStateEnum.UEBERMITTELT;
		if (! p_dsas.isMaster()) {
			uebermittelt = AdviceStateEnum.AUFGEBAUT;
		}
		if (! p_dsas.getCanceled().equals("N")
				|| p_dsas.getAdviceState() != uebermittelt) {
			p_dsas.setCanceled("N");
			p_dsas.setAdviceState(uebermittelt);
			p_dsas.makeSaveable();
		}
	}

	private void checkForDependencyError(UvDsas p_dsas) {
		// An existing error is kept; only error-free messages get the dependency message.
		if (mVorgangsIDsWithError.contains(p_dsas.getVorgangsId())
				&& ! p_dsas.hasErrors()) {
			p_dsas.setErrorMessage(DeuvHelper.getErrorMessage("Abhängigkeit zu fehlerhafter Meldung", true));
		}
	}

	/**
	 * Only the newest UvDsln by Ed counts; for a "J" entry the result is inverted, so an
	 * error-free one gives false and a faulty one true.
	 */
	private boolean hasValidUvDslns(String vorgangsId) {
		Order[] orderings = {
				Order.desc("ed")};
		Criterion filter = Restrictions.eq("VORGANGSID", vorgangsId);
		UvDsln[] existing = getUvDslnPM().query(orderings, filter, true);
		if (existing.length == 0) {
			return false;
		} else {
			UvDsln last = existing[0];
			boolean valid = isErrorFree(last.getAdviceState(), last.getEd());
			if ("J".equals(last.getKennzst())) {
				return ! valid;
			} else {
				return valid;
			}
		}
	}

	/**
	 * Both year bounds are derived from mYearDate.
	 */
	private Date getFirstDayOfYear() {
		return DateHelper.getFirstDayOfYear(mYearDate);
	}

	private Date getLastDayOfYear() {
		return DateHelper.getLastDayOfYear(mYearDate);
	}

	/**
	 * gets the actual {@link PCompany}
	 * @return the actual {@link PCompany}
	 */
	public PCompany getPCompany() {
		return mPCompany;
	}
}
