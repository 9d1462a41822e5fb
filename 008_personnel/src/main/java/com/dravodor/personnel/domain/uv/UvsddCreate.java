/*
 * Builds the yearly DSAS query messages for one company's accident insurance fund assignments and
 * reconciles them with the messages already stored for that company and year.
 * createMessagesForCompany merges each assignment's history periods within the year into relevant
 * periods and turns each into a UvDsas. Duplicates become non-master dummies, and masters are
 * checked and get a Dbap. compareToTransmitteds then merges the new masters with the stored ones
 * by VorgangsId, producing cancellations, read-only unchanged messages and new messages in
 * mCreateds. The instance keeps per-run state in its lists, so one company must be processed
 * completely before getCreateds or getCreatedsForTransfer is read.
 */
package com.dravodor.personnel.domain.uv;

import static com.dravodor.base.persistency.criterion.Order.desc;
import static com.dravodor.base.persistency.criterion.Restrictions.and;
import static com.dravodor.base.persistency.criterion.Restrictions.conjunction;
import static com.dravodor.base.persistency.criterion.Restrictions.eq;
import static com.dravodor.base.persistency.criterion.Restrictions.isNull;
import static com.dravodor.base.types.date.DateHelper.before;
import static com.dravodor.personnel.domain.companyplant.TypeOfBusinessEnum.TYBE_AKTIVER_BETRIEB;
import static com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum.AUFGEBAUT;
import static com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum.ERFOLGREICH;
import static com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum.STORNIERT;
import static com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum.UEBERMITTELT;
import static com.dravodor.personnel.domain.deuvmessaging.DeuvHelper.TypeOfCommunication.UV;
import static com.dravodor.personnel.domain.deuvmessaging.DeuvHelper.getErrorMessage;
import static com.dravodor.personnel.domain.uv.UvComponents.getContentUvDsas;
import static com.dravodor.personnel.domain.uv.UvHelper.getBbnrAS;
import static com.dravodor.personnel.domain.uv.UvHelper.getBbnrLB;
import static com.dravodor.personnel.domain.uv.UvHelper.getResponseMissingMessage;
import static com.dravodor.personnel.domain.uv.UvHelper.getUvDslnAlreadyTransmittedMessage;
import static com.dravodor.personnel.domain.uv.UvHelper.getUvDssdForAssAIF;
import static com.dravodor.personnel.domain.uv.dssd.UvDssd.getDssds;
import static com.dravodor.personnel.domain.uv.mapper.UvExceptionMapper.makeCancelationNotAllowedDomainException;
import static com.dravodor.personnel.domain.uv.mapper.UvExceptionMapper.makeRequestForYearTooEarlyFailureDomainException;
import static com.dravodor.personnel.domain.uv.mapper.UvExceptionMapper.makeYearBefore2016FailureDomainException;
import static com.dravodor.serverbase.basictypes.VDate.getDateMax;
import static com.dravodor.serverbase.mapper.StringMapper.compareTo;
import static com.dravodor.serverbase.mapper.StringMapper.equal;
import static com.dravodor.serverbase.mapper.StringMapper.isNullString;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFund;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundPersistencyManager;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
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

public class UvsddCreate extends UvCreate {

	/**
	 * Reason code written into every new message through setAfgrund in fillBasicData.
	 */
	private static String UV10 = "UV10";

	/**
	 * Output of a run: new masters, cancellations and unchanged masters made read-only are
	 * collected here and handed out sorted by the two getters.
	 */
	private final List<UvDsas> mCreateds = new ArrayList<>();
	/**
	 * Messages of the current run that matched an earlier master in checkCreated and now share its
	 * VorgangsId as non-masters.
	 */
	private final List<UvDsas> mDummys = new ArrayList<>();
	/**
	 * Non-master records loaded from persistence in getActiveTransmitted; they are matched to
	 * their master by VorgangsId and Ed when it is cancelled, reset or destroyed.
	 */
	private final List<UvDsas> mRefDummys = new ArrayList<>();
	/**
	 * VorgangsIds whose cancellation could not be made error-free; new messages with the same id
	 * get a dependency error in checkForDependencyError.
	 */
	private final List<String> mVorgangsIDsWithError = new ArrayList<>();

	public UvsddCreate(int year, DEUVSenderTP senderTP) {

		super(year, senderTP);
	}

	//
	// Management
	//

	public void createMessagesForCompany(PCompany pCompany) throws BusinessDomainException {

		// All per-company state is reset here, so results of a previous company do not leak into
		// this run.
		mPCompany = pCompany;
		mCreateds.clear();
		mDummys.clear();
		mRefDummys.clear();
		mVorgangsIDsWithError.clear();
		checkYear();

		AssignmentPCompanyAccidentInsuranceFund[] assAifs = AssignmentPCompanyAccidentInsuranceFundPersistencyManager
				.query(null, eq("oidpcompany", pCompany.getObjectid()));
		List<AssignmentPCompanyAccidentInsuranceFund> assAifsList = Arrays.asList(assAifs);
		// Sorting by plant key fixes which assignment yields the master when two produce equal
		// messages, because checkCreated makes the later one a dummy.
		assAifsList.sort(Comparator.comparing(AssignmentPCompanyAccidentInsuranceFund::getPlantKey));
		for (AssignmentPCompanyAccidentInsuranceFund assAif : assAifsList) {
			for (AssignmentPCompanyAccidentInsuranceFundTP assTP : getRelevantTps(assAif)) {
				final UvDsas dsas = createMessage(assTP);
				checkCreated(dsas);
				// Dummies skip the checks and are not added to mCreateds; they only follow their
				// master's state.
				if (dsas.isMaster()) {
					checkForErrors(dsas);
					if (!dsas.hasErrors()) {
						// The Dbap is only attached to error-free masters.
						initDbap(dsas);
					}
					mCreateds.add(dsas);
				}
			}
		}

		// Must run after all masters are collected, since it sorts and consumes mCreateds as the
		// list of new messages.
		compareToTransmitteds();
	}

	public void cancelUvDsas(UvDsas dsas) throws BusinessDomainException {

		// Allowed only if the message is error-free and no valid UvDsln exists for its VorgangsId;
		// otherwise a domain exception is thrown and nothing is changed.
		if (isErrorFree(dsas.getAdviceState(), dsas.getEd()) && !hasValidUvDslns(dsas.getVorgangsId())) {
			UvDsas storno = makeCancelation(dsas);
			// The cancellation built by makeCancelation gets canceled "J"; here it is overwritten
			// with "S".
			storno.setCanceled("S");
			// Non-master records sharing the VorgangsId are cancelled together with the master.
			Criterion filter = and(eq("vorgangsid", dsas.getVorgangsId()), eq("ismaster", "F"));
			UvDsas[] dummys = getUvDsasPM().query(null, filter, false);
			for (UvDsas each : dummys) {
				setStateToCanceled(each);
			}
			mCreateds.add(storno);
			mPCompany = dsas.getPCompany();
		} else {
			throw makeCancelationNotAllowedDomainException();
		}
	}

	//
	// Creation
	//

	private UvDsas createMessage(AssignmentPCompanyAccidentInsuranceFundTP assTP) throws BusinessDomainException {

		UvDsas dsas = new UvDsas();
		AccidentInsuranceFund aif = assTP.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();

		dsas.setBbnruv(aif.getActiveAccidentInsuranceFundTP().getStdCompanyNoOfAccIns());
		dsas.setMnr(assTP.getMembershipNumber());
		dsas.setMnrpin(assTP.getPin());
		dsas.setLfdNr(assTP.getSerialNumber());
		dsas.setBbnrlb(UvHelper.getBbnrLB(assTP, assTP.getValidUntil()));
		dsas.setBbnras(UvHelper.getBbnrAS(assTP, assTP.getValidUntil()));
		dsas.setPCompany(mPCompany);
		dsas.setAccidentInsuranceFund(aif);
		dsas.setAssignmentPCompanyAIF(assTP.getAssignmentPCompanyAccidentInsuranceFund());
		dsas.setValidFrom(assTP.getValidFrom());
		dsas.setValidUntil(assTP.getValidUntil());
		// The VorgangsId is derived from fields set above, so those setters must run before it.
		dsas.setVorgangsId(UvHelper.toVorgangsId(dsas));
		fillBasicData(dsas);

		return dsas;
	}

	/**
	 * Fills the sender and recipient numbers, the creation stamp, zeroed error and file counters,
	 * the year, the reason code, and the flags for a new, untransmitted, uncancelled message in
	 * state AUFGEBAUT.
	 */
	private void fillBasicData(UvDsas dsas) throws BusinessDomainException {

		String bbnrab = mDeuvSenderTP.getStdCompanyNumber();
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
		dsas.setAdviceState(AUFGEBAUT);
	}

	private UvDsasDbap initDbap(UvDsas dsas) throws BusinessDomainException {

		// The Dbap record is created through the message and then filled with the sender's data
		// for communication type UV.
		UvDsasDbap result = dsas.createDbap();
		Dbap dbap = new Dbap();
		DeuvHelper.fillDbap(dbap, mDeuvSenderTP, UV);
		result.setDbapData(dbap);
		return result;
	}

	//
	// TP-related
	//

	private List<AssignmentPCompanyAccidentInsuranceFundTP> getRelevantTps(AssignmentPCompanyAccidentInsuranceFund assAif)
			throws BusinessDomainException {

		// Walks the assignment's history periods that fall within the year and merges neighbouring
		// periods that equalTps considers equal. The merge extends the earlier period's
		// validUntil. Example: Jan–Mar and Apr–Dec with the same fund, membership number, Bbnr
		// values and membership flag become one period Jan–Dec. Only merged periods that pass
		// isValidAif are returned.
		List<AssignmentPCompanyAccidentInsuranceFundTP> result = new ArrayList<>();
		AssignmentPCompanyAccidentInsuranceFundTP lastTp = null;

		// Consolidate the remnants
		for (AssignmentPCompanyAccidentInsuranceFundTP current : assAif.getHistory().getPeriods(getDateMax(),
				getFirstDayOfYear(), getLastDayOfYear())) {
			if (lastTp == null) {
				lastTp = current;
				continue;
			}

			if (equalTps(lastTp, current)) {
				lastTp.setValidUntil(current.getValidUntil());
				continue;
			}

			if (isValidAif(lastTp)) {
				result.add(lastTp);
			}

			lastTp = current;
		}
		// Flushes the last pending period, which the loop only adds when a differing successor
		// appears.
		if (lastTp != null && isValidAif(lastTp)) {
			result.add(lastTp);
		}
		return result;
	}

	/**
	 * Periods are equal when fund, membership number, both Bbnr values at each period's end and
	 * the membership-not-valid flag all match; serial number and PIN are not compared.
	 */
	private boolean equalTps(AssignmentPCompanyAccidentInsuranceFundTP tp1,
							 AssignmentPCompanyAccidentInsuranceFundTP tp2) throws BusinessDomainException {

		AccidentInsuranceFund aif1 = tp1.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
		AccidentInsuranceFund aif2 = tp2.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
		return aif1.equals(aif2) &&
				equal(tp1.getMembershipNumber(), tp2.getMembershipNumber()) &&
				equal(getBbnrAS(tp1, tp1.getValidUntil()), getBbnrAS(tp2, tp2.getValidUntil())) &&
				equal(getBbnrLB(tp1, tp1.getValidUntil()), getBbnrLB(tp2, tp2.getValidUntil())) &&
				tp1.getMembershipNotValid() == tp2.getMembershipNotValid();
	}

	private boolean isValidAif(AssignmentPCompanyAccidentInsuranceFundTP assAifTp) throws BusinessDomainException {

		// No client number or inhibited Bbnrs
		AccidentInsuranceFund aif = assAifTp.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
		// The fund's state at getDateMax must have a company number; an empty one makes the period
		// invalid.
		AccidentInsuranceFundTP aifTP = (AccidentInsuranceFundTP) aif.getHistory().getItemOrNull(getDateMax());
		boolean valid = !isNullString(aifTP.getStdCompanyNoOfAccIns());
		if (valid) {
			valid = !aif.isNotValidForDsas(getBbnrLB(assAifTp, assAifTp.getValidUntil()));
		}

		// Consolidated insurer
		if (valid) {
			AccidentInsuranceFundTP absorberTp = (AccidentInsuranceFundTP) (aif.getHistory().getItemOrNull(getDateMax()));
			Date validUntil = absorberTp.getValidUntilOfConsolidation();
			// A fund whose consolidation ended before 1 January of the requested year is skipped.
			if (validUntil != null && before(validUntil, getFirstDayOfYear())) {
				valid = false;
			}
		}

		// Membership not valid
		if (valid) {
			valid = !assAifTp.getMembershipNotValid();
		}

		// Plant info and/or company info missing or invalid type of business
		if (valid) {

			// Plant and company foundations are read as of 1 January; when no record exists the
			// check is skipped and the period stays valid.
			Plant plant = assAifTp.getAssignmentPCompanyAccidentInsuranceFund().getPlant();
			if (plant != null) {
				PlantFoundations plantfound = (PlantFoundations) (plant.getPlantFoundationsHistory().getItemOrNull(getFirstDayOfYear()));
				if (plantfound != null) {
					valid = plantfound.getFoundations().getTypeOfBusiness() == TYBE_AKTIVER_BETRIEB;
				}
			}

			if (valid) {
				CompanyFoundations compfound = (CompanyFoundations) (getPCompany().getCompanyFoundationsHistory().getItemOrNull(getFirstDayOfYear()));
				if (compfound != null) {
					valid = compfound.getFoundations().getTypeOfBusiness() == TYBE_AKTIVER_BETRIEB;
				}
			}
		}

		return valid;
	}

	//
	// Error handling
	//

	private void checkYear() throws BusinessDomainException {

		// Example for mYear 2024: the earliest allowed request date is 1 November 2023, so
		// requesting before then throws.
		if (mYear < 2016) {
			throw makeYearBefore2016FailureDomainException();
		}

		LocalDate minimumDate = LocalDate.of(mYear - 1, Month.NOVEMBER, 1);
		if (LocalDate.now().isBefore(minimumDate)) {
			throw makeRequestForYearTooEarlyFailureDomainException();
		}
	}

	// Plausibilitätsprüfung Abfrage
	private void checkForErrors(UvDsas check) {

		// Messages from the individual checks are appended to this string and passed together to
		// checkForCoreErrors, which stores the combined result on the message.
		String errorMessage = "";
		// With serial number 0, a transmitted, uncancelled, error-free master for the same
		// assignment in another year with the same Bbnr values blocks creation. It blocks if the
		// membership number matches, or if one of that master's DSSD responses carries the new
		// membership number. Only the first hit is reported.
		if (check.getLfdNr() == 0) {
			Criterion filter = conjunction(new Criterion[]{
					eq("oidcompaccins", check.getAssignmentPCompanyAIF().getObjectid()),
					eq("canceled", "N"),
					eq("ismaster", "T"),
					eq("transmitted", "T"),
					isNull("errormessage")});
			for (UvDsas uvDsas : getUvDsasPM().query(null, filter, true)) {
				boolean error = false;
				if (uvDsas.getJahr() != check.getJahr() && equal(uvDsas.getBbnras(), check.getBbnras())
						&& equal(uvDsas.getBbnrlb(), check.getBbnrlb())) {
					if (!equal(uvDsas.getMnr(), check.getMnr())) {
						for (UvDssd each : getDssds(uvDsas)) {
							if (each.getMnr().equals(check.getMnr())) {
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
			// A non-zero serial number needs a stored DSSD response with the same company, fund
			// numbers, membership number and serial number whose DSAS is uncancelled; if the query
			// returns none, the message is added.
			UvDssd[] existing = getUvDssdPM().query(null, getFilterForUvdssd(check), true);
			boolean valid = false;
			for (UvDssd each : existing) {
				valid = "N".equals(each.getUvDsas().getCanceled());
			}
			if (!valid) {
				errorMessage += "Es existiert keine (gültige) Rückmeldung(DSSD) mit dieser lfd. Nr. ";
			}
		}

		// A DSSD response from an earlier year for the same assignment and Bbnr values with a
		// Beitragsmassstab of 4 or more blocks the query.
		for (UvDssd uvDssd : getUvDssdForAssAIF(check.getAssignmentPCompanyAIF())) {
			if (uvDssd.getBeitragsmassstab() >= 4 && uvDssd.getJahr() < check.getJahr()
					&& uvDssd.getBbnras().equals(check.getBbnras())
					&& uvDssd.getBbnrlb().equals(check.getBbnrlb())
					&& uvDssd.getMnr().equals(check.getMnr())) {
				errorMessage += "Die Abfrage wird nicht erstellt, da der Beitragsmaßstab 4, 5 oder 6 zurückgemeldet wurde. ";
				break;
			}
		}

		checkForCoreErrors(check, errorMessage);
	}

	private void checkForCoreErrors(UvDsas check, String errorMessage) {

		KernpruefungDSAS kernpruefungDSAS = new KernpruefungDSAS();
		// Runs the external core check on the message content. For a return code of 2 or higher
		// its errors are taken, with DSAS110 filtered out, and merged with the domain messages.
		Rueckgabe rueckgabe = kernpruefungDSAS.pruefe(getContentUvDsas(check), null);

		List<String> errors = new ArrayList<>();
		if (rueckgabe.getReturnCode() >= 2) {
			errors = removeInvalidErrors(rueckgabe, new String[]{"DSAS110"});
		}
		check.setErrorMessage(getErrorMessage(errorMessage, errors, true));
	}

	private Criterion getFilterForUvdssd(UvDsas uvDsas) {

		// Serial number is compared as a string because the filter criteria take string values.
		return conjunction(new Criterion[]{eq("oidpcompany", uvDsas.getPCompany().getObjectid()),
				eq("bbnruv", uvDsas.getBbnruv()),
				eq("bbnrlb", uvDsas.getBbnrlb()),
				eq("bbnras", uvDsas.getBbnras()),
				eq("mnr", uvDsas.getMnr()),
				eq("lfdnr", String.valueOf(uvDsas.getLfdNr()))});
	}

	//
	// Comparison to previously transmitteds
	//

	// Marks the message as dummy if an equal one has already been created
	private void checkCreated(UvDsas check) {

		// The first earlier master with equal Bbnr values, fund number, serial number and
		// membership number wins; the check gets its VorgangsId and becomes a non-master.
		for (UvDsas each : mCreateds) {
			if (equal(each.getBbnras(), check.getBbnras())
					&& equal(each.getBbnrlb(), check.getBbnrlb())
					&& equal(each.getBbnruv(), check.getBbnruv())
					&& each.getLfdNr() == check.getLfdNr()
					&& equal(each.getMnr(), check.getMnr())) {
				check.setVorgangsId(each.getVorgangsId());
				check.setMaster(false);
				mDummys.add(check);
				break;
			}
		}
	}

	private void compareToTransmitteds() throws BusinessDomainException {

		// Merge join of stored masters and new masters, both ordered by VorgangsId. Case -1: the
		// stored message has no equal new one, so it is cancelled unless rejected or manually
		// cancelled. Case 0: it is unchanged and kept read-only. Case 1: the new message has no
		// stored counterpart and is kept. Because the stored message is consumed first,
		// cancellations are made before a new message with the same id reaches
		// checkForDependencyError.
		Deque<UvDsas> existing = new LinkedList<>(getActiveTransmitted());
		mCreateds.sort((uvDsas1, uvDsas2) -> compareTo(uvDsas1.getVorgangsId(), uvDsas2.getVorgangsId()));
		Deque<UvDsas> createds = new LinkedList<>(mCreateds);
		// mCreateds is refilled with the result of the merge below.
		mCreateds.clear();
		while (!existing.isEmpty() && !createds.isEmpty()) {
			UvDsas existent = existing.getFirst();
			UvDsas created = createds.getFirst();
			switch (compareUvDsass(existent, created)) {

				case -1: {
					if (!isRejected(existent.getAdviceState()) && !existent.isCanceledManually()) {
						UvDsas storno = makeCancelation(existent);
						mCreateds.add(storno);
					}
					existing.removeFirst();
				}
				break;

				case 0: {
					// Nothing is resent for an unchanged message; its new instance and its dummies
					// become read-only but stay in the result.
					created.makeReadOnly();
					makeDummysReadonly(created);
					existing.removeFirst();
					createds.removeFirst();
				}
				break;

				case 1: {
					checkForDependencyError(created);
					mCreateds.add(created);
					createds.removeFirst();
				}
			}
		}

		// Stored messages left after the merge have no new counterpart and are cancelled under the
		// same conditions as case -1.
		for (UvDsas existent : existing) {
			if (!isRejected(existent.getAdviceState()) && !existent.isCanceledManually()) {
				UvDsas storno = makeCancelation(existent);
				mCreateds.add(storno);
			}
		}
		for (UvDsas created : createds) {
			checkForDependencyError(created);
			mCreateds.add(created);
		}
	}

	private List<UvDsas> getActiveTransmitted() throws BusinessDomainException {

		// Loads every record of the company for the year. Masters are collected, and non-masters
		// go to mRefDummys for later use by the dummy helpers.
		Criterion filter = conjunction(new Criterion[]{eq("oidpcompany", mPCompany.getObjectid()),
				eq("jahr", String.valueOf(mYear))});
		UvDsas[] query = getUvDsasPM().query(null, filter, true);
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
			// Untransmitted masters and their dummies are deleted, so they are neither compared
			// nor cancelled; masters with a file error are only left out.
			if (!uvDsas.getTransmitted()) {
				existents.remove(uvDsas);
				destroyDummys(uvDsas);
				uvDsas.makeSaveable();
				uvDsas.destroy();
			} else if (uvDsas.hasFileError()) {
				existents.remove(uvDsas);
			}
		}
		// Ordering by VorgangsId then Ed puts each cancellation after the message it cancels,
		// which the pairing loop below relies on.
		existents.sort(Comparator.comparing(UvDsas::getVorgangsId).thenComparing(UvDsas::getEd));

		List<UvDsas> inputs = new LinkedList<>(existents);
		while (!inputs.isEmpty()) {
			UvDsas current = inputs.remove(0);
			// A message not cancelled is kept, unless it is itself a cancellation ("J"), which is
			// dropped.
			if (!"X".equals(current.getCanceled()) && current.getAdviceState() != AdviceStateEnum.STORNIERT) {
				if ("J".equals(current.getKennzst())) {
					existents.remove(current);
				}
				continue;
			}
			// A cancelled message looks for a later matching cancellation. If that cancellation
			// was cancelled manually, the original stays active with canceled "S"; otherwise both
			// leave the list. If none is found, the original and its dummies get their cancelled
			// state reset.
			for (UvDsas each : inputs) {
				if (!"J".equals(each.getKennzst())) {
					continue;
				}
				if (!current.equalForCancellation(each)) {
					continue;
				}
				// Removing from the iterated list is followed by break, so the loop does not
				// continue on the modified list.
				inputs.remove(each);
				existents.remove(each);
				if (each.isCanceledManually()) {
					current.setCanceled("S");
				} else {
					existents.remove(current);
				}
				current = null;
				break;
			}
			if (current != null) {
				resetCanceledState(current);
				for (UvDsas dummy : mRefDummys) {
					if (equal(current.getVorgangsId(), dummy.getVorgangsId()) &&
							equal(current.getEd(), dummy.getEd())) {
						resetCanceledState(dummy);
					}
				}
			}
		}

		// A rejected message is dropped when a later record with the same VorgangsId follows it in
		// the sorted list.
		inputs = new LinkedList<>(existents);
		while (!inputs.isEmpty()) {
			UvDsas current = inputs.remove(0);
			if (isRejected(current.getAdviceState())) {
				for (UvDsas each : inputs) {
					if (equal(current.getVorgangsId(), each.getVorgangsId())) {
						existents.remove(current);
						break;
					}
				}
			}
		}

		return existents;
	}

	private int compareUvDsass(UvDsas existent, UvDsas created) {

		// The VorgangsId comparison is clamped to -1, 0 or 1 for the switch in
		// compareToTransmitteds. Equal ids with different content count as -1, so the stored
		// message gets cancelled.
		int result = compareTo(existent.getVorgangsId(), created.getVorgangsId());

		if (result == 0) {
			if (areDifferent(existent, created)) {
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

	private boolean areDifferent(UvDsas existent, UvDsas created) {

		// For a rejected stored message, PIN and serial number must match too; otherwise the new
		// message only needs a non-empty PIN.
		boolean equal = existent.getJahr() == created.getJahr()
				&& equal(existent.getBbnruv(), created.getBbnruv())
				&& equal(existent.getBbnras(), created.getBbnras())
				&& equal(existent.getBbnrlb(), created.getBbnrlb());
		if (equal) {
			if (isRejected(existent.getAdviceState())) {
				equal = equal(existent.getMnrpin(), created.getMnrpin())
						&& existent.getLfdNr() == created.getLfdNr();
			} else {
				equal = !isNullString(created.getMnrpin());
			}
		}
		if (equal) {
			equal = equal(existent.getMnr(), created.getMnr());
			if (!equal) {
				// A different membership number still counts as equal when a DSSD response of the
				// stored message reports the new one.
				UvDssd[] dssds = getUvDssdPM().query(null, eq("oiduvdsas", existent.getObjectid()), true);
				for (UvDssd uvDssd : dssds) {
					if (equal(uvDssd.getMnr(), created.getMnr())) {
						equal = true;
						break;
					}
				}
			}
		}
		return !equal;
	}

	private void makeDummysReadonly(UvDsas master) {

		for (UvDsas dummy : mDummys) {
			if (equal(master.getVorgangsId(), dummy.getVorgangsId())) {
				dummy.makeReadOnly();
			}
		}
	}

	private void cancelDummys(UvDsas master) {

		for (UvDsas dummy : mRefDummys) {
			if (equal(master.getVorgangsId(), dummy.getVorgangsId()) &&
					equal(master.getEd(), dummy.getEd())) {
				setStateToCanceled(dummy);
			}
		}
	}

	/**
	 * Dummies belong to a master when VorgangsId and Ed both match; deleted ones are also removed
	 * from mRefDummys.
	 */
	private void destroyDummys(UvDsas master) throws BusinessDomainException {

		List<UvDsas> destroyed = new ArrayList<>();
		for (UvDsas dummy : mRefDummys) {
			if (equal(master.getVorgangsId(), dummy.getVorgangsId()) &&
					equal(master.getEd(), dummy.getEd())) {
				destroyed.add(dummy);
				dummy.makeSaveable();
				dummy.destroy();
			}
		}
		mRefDummys.removeAll(destroyed);
	}

	//
	// Creation of cancellation
	//

	public List<UvDsas> getCreateds() {

		// Sorts the live mCreateds in place and returns it, so callers see and change the internal
		// list.
		mCreateds.sort(Comparator.comparing(UvDsas::getBbnruv).thenComparing(UvDsas::getPlantKey)
				.thenComparing(UvDsas::getMnr).thenComparing(UvDsas::getCanceled));
		return mCreateds;
	}

	public List<UvDsas> getCreatedsForTransfer() {

		// Sorted copy without the plant key; within the same Bbnruv and Mnr, canceled "J" sorts
		// before "N" and "S" by string order.
		List<UvDsas> canceledFirst = new ArrayList<>(mCreateds);
		canceledFirst.sort(Comparator.comparing(UvDsas::getBbnruv)
				.thenComparing(UvDsas::getMnr)
				.thenComparing(UvDsas::getCanceled));
		return canceledFirst;
	}

	public UvDsas makeCancelation(UvDsas existent) {

		// A cancellation is a copy reset to an untransmitted AUFGEBAUT message with canceled and
		// Kennzst "J" and a new creation stamp.
		UvDsas storno = existent.makeCopy();
		storno.setCurrentFileNumber(0);
		storno.setTransmitted(false);
		storno.setAdviceState(AUFGEBAUT);
		storno.setCanceled("J");
		storno.setKennzst("J");
		storno.setProdId(DeuvBasics.getProdId());
		storno.setModId(DeuvBasics.getModId());
		storno.setEd(getCreatedOn());

		String errorMessage = "";

		// If a response is missing or valid UvDslns exist, the cancellation carries an error and
		// its VorgangsId is recorded, and the stored message is left unchanged. Only otherwise are
		// the stored message and its dummies marked cancelled.
		if (isResponseMissing(existent.getAdviceState(), existent.getEd())) {
			errorMessage = getResponseMissingMessage();
			mVorgangsIDsWithError.add(storno.getVorgangsId());
		} else if (hasValidUvDslns(existent.getVorgangsId())) {
			errorMessage = getUvDslnAlreadyTransmittedMessage();
			mVorgangsIDsWithError.add(storno.getVorgangsId());
		} else {
			existent.setCanceled("X");
			existent.setAdviceState(STORNIERT);
			existent.makeSaveable();
			cancelDummys(existent);
		}

		checkForCoreErrors(storno, errorMessage);
		return storno;
	}

	private void setStateToCanceled(UvDsas dsas) {

		// The record is marked for saving only when canceled or advice state actually change.
		if (!dsas.getCanceled().equals("X") || dsas.getAdviceState() != STORNIERT) {
			dsas.setCanceled("X");
			dsas.setAdviceState(STORNIERT);
			dsas.makeSaveable();
		}
	}

	private void resetCanceledState(UvDsas dsas) {

		// The state restored after transmission depends on isCreated2019 for the record's Ed.
		AdviceStateEnum transmitted = isCreated2019(dsas.getEd()) ? ERFOLGREICH : UEBERMITTELT;
		if (!dsas.getCanceled().equals("N") || dsas.getAdviceState() != transmitted) {
			dsas.setCanceled("N");
			dsas.setAdviceState(transmitted);
			dsas.makeSaveable();
		}
	}

	private void checkForDependencyError(UvDsas dsas) {

		if (mVorgangsIDsWithError.contains(dsas.getVorgangsId()) && !dsas.hasErrors()) {
			dsas.setErrorMessage(getErrorMessage("Abhängigkeit zu fehlerhafter Meldung", true));
		}
	}

	/**
	 * Only the newest UvDsln by Ed counts. If it is a cancellation (Kennzst "J"), a valid one
	 * exists only when that cancellation is not error-free; otherwise it is valid when error-free.
	 * With no UvDsln the result is false.
	 */
	private boolean hasValidUvDslns(String vorgangsId) {
		UvDsln[] existing = getUvDslnPM().query(new Order[]{desc("ed")}, eq("VORGANGSID", vorgangsId), true);
		if (existing.length == 0) {
			return false;
		}
		UvDsln last = existing[0];
		boolean isValid = isErrorFree(last.getAdviceState(), last.getEd());
		if ("J".equals(last.getKennzst())) {
			return !isValid;
		} else {
			return isValid;
		}
	}

	//
	// Accessors
	//

	private Date getFirstDayOfYear() {

		return DateHelper.getFirstDayOfYear(mYearDate);
	}

	private Date getLastDayOfYear() {

		return DateHelper.getLastDayOfYear(mYearDate);
	}

	public PCompany getPCompany() {

		return mPCompany;
	}
}
