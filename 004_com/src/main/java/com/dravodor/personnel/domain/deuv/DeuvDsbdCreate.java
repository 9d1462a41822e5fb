package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.deuv.deuvdbpa.DeuvDbpa;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbdPersistencyManager;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicTransfer;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.ContactPerson;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientPersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.emploffice.CompanyEmploymentOffice;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.IPlantPersistencyManager;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.emploffice.PlantEmploymentOffice;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.framework.CompareToOldUtil;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import de.deutscherv.gb0500.kernpruefung.krips.impl.Krips;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

/**
 * Helper fuer Erstellen und Pruefen von DSBD-Objekten.
 */
public class DeuvDsbdCreate {

	private static final String N = "N";
	private static final String J = "J";
	private static final String A = "A";
	private static final String R = "R";
	private static final String B = "B";
	private static final String L = "L";
	private static final String REASON_01 = "01";

	private final DEUVSender mDeuvSender;
	private DEUVRecipientTP mDeuvRecipientTP;
	private DsbdTransfer mTransfer;
	private final String mCreatedOn;
	private final List<DEUVDsbd> mCreateds;
	/**
	 * Map nach StdCompanyNo
	 */
	private Map<String, DEUVDsbd> mTransmitteds;

	/**
	 * Erzeugt einen neuen DsbdCreate Helper
	 * 
	 * @param deuvSender DeuvSender
	 */
	public DeuvDsbdCreate(DEUVSender deuvSender) {
		mDeuvSender = deuvSender;
		mCreatedOn = DeuvBasics.getCurrentDeuvDateString();
		mCreateds = new ArrayList<DEUVDsbd>();
	}

	/**
	 * Loescht alle noch nicht uebertragenen DEUVDsbds des Absenders, erzeugt die DSBD-Meldungen
	 * fuer alle Arbeitgeber und prueft sie auf Kernpruefungsfehler. Die erzeugten
	 * Objekte werden NICHT gespeichert, sondern nur als Liste zurueckgegeben.
	 * 
	 * @return Liste von DEUVDsbd Objekten
	 */
	public List<DEUVDsbd> createDsbds() throws BusinessDomainException {
		// All untransmitted DSBDs of this sender are destroyed before new ones are built, so
		// repeated runs never pile up duplicate pending records. Transmitted ones are kept because
		// they serve as the comparison base.
		for (DEUVDsbd each : DEUVDsbdPersistencyManager.query(null, Restrictions.conjunction(new Criterion[] {
		        Restrictions.eq("OIDDEUVSENDER", mDeuvSender.getObjectid()), Restrictions.eq("TRANSMITTED", "F") }), false)) {
			each.destroy();
		}
		// The cutoff is the last day of the month three months ahead. For example, a run on 10 Jan
		// gives 30 Apr (31 Mar + 1 month rounded to month end), and change dates after that are
		// skipped.
		LocalDate maxChangeDate = LocalDate.now().plusMonths(3).with(TemporalAdjusters.lastDayOfMonth());
		for (DeuvEmployer each : getDsbdEmployers().values()) {
			if (each.getChangeDate() != null && DateHelper.toLocalDate(each.getChangeDate()).isAfter(maxChangeDate)) {
				// Meldungen mit weit in der Zukunft liegenden Ereignisdaten
				// sind nicht zu uebertragen
				continue;
			}
			DEUVDsbd created = createDsbd(each);
			DEUVDsbd old = getTransmittedDsbd(each);
			// Only reason "01" is compared against the last transmitted DSBD. Every other reason
			// is always reported.
			if (REASON_01.equals(created.getAbgabegrund())) {
				if (old == null) {
					// keine weitere Behandlung noetig ->
					// nicht zu uebertragen
					created.setTransmitted(true);
					created.setAdviceState(AdviceStateEnum.INITIALZUSTAND);
				} else if (isDsbdChanged(created, old)) {
					// geaenderte Daten sind zu melden
					addDsbd(created);
				} else {
					// nicht mehr zu uebertragen
					created.makeReadOnly();
				}
			} else {
				// andere Abgabegruende werden immer gemeldet
				addDsbd(created);
			}
		}
		// Only objects passed through addDsbd are in this list. Objects marked transmitted at the
		// "01"/no-old branch are not returned here.
		return mCreateds;
	}

	/**
	 * Fuegt ein neues DEUVDsbd Objekt in die Liste der neuen Objekte, nachdem die
	 * Kernpruefung durchgefuehrt wurde.
	 * 
	 * @param created neues DEUVDsbd Objekt
	 * @throws BusinessDomainException falls die Pruefung nicht durchgefuehrt werden
	 *         kann
	 */
	private void addDsbd(DEUVDsbd created) throws BusinessDomainException {
		// The core check runs before the object is listed, so every returned object already
		// carries its error text or warning.
		checkForErrors(created);
		mCreateds.add(created);
	}

	/**
	 * Liefert die IDs der Arbeitgeber, fuer die keine eigene DSBD-Kommunikation
	 * hinterlegt ist und daher die Kontaktangaben des DEUVSenders verwendet werden.
	 * 
	 * @return Liste von IDs der betroffenen Arbeitgeber
	 * @throws BusinessDomainException
	 */
	public List<String> getIDsUsingDeuvSenderContact() throws BusinessDomainException {
		List<String> result = new ArrayList<String>();
		for (DeuvEmployer each : getDsbdEmployers().values()) {
			if (each.isDeuvSenderContactUsed()) {
				result.add(each.getIdentifier());
			}
		}
		return result;
	}

	/**
	 * Erzeugt ein neues DEUVDsbd Objekt fuer den uebergebenen DeuvEmployer
	 * 
	 * @param each DeuvEmployer fuer welchen DEUVDsbd erzeugt wird
	 * @return neues DEUVDsbd Objekt
	 * @throws BusinessDomainException
	 */
	private DEUVDsbd createDsbd(DeuvEmployer each) throws BusinessDomainException {
		// Standardfelder
		DEUVDsbd created = new DEUVDsbd();
		created.setDEUVSender(mDeuvSender);

		// The recipient is looked up once and cached. An IllegalStateException propagates if no
		// valid DSBD recipient exists.
		DEUVRecipientTP recipientTP = getDEUVRecipientTPForDsbd();
		created.setDEUVRecipient(recipientTP.getDEUVRecipient());
		created.setTransmitted(false);
		created.setBbnrAbsender(DeuvHelper.getDeuvSenderStdCompNo(mDeuvSender));
		created.setBbnrEmpfaenger(recipientTP.getStdCompanyNumber());
		created.setDatumErstellung(mCreatedOn);
		created.setBbnrBeschBetrieb(each.getStdCompanyNo());
		created.setDatumEreignis(each.getChangeDate());
		// The billing-office company number is always sent empty.
		created.setBbnrAbrstelle("");

		// Abgabegrund
		created.setAbgabegrund(each.getReasonOfDelivery());

		// Hauptadresse
		DeuvEmployer.CorrespondenceAddress ma = each.getMainAddress();
		created.setName1(ma.getName1());
		created.setName2(ma.getName2());
		created.setName3(ma.getName3());
		created.setPostleitzahl(ma.getPostalCode());
		created.setOrt(ma.getDomicile());
		created.setStrasse(ma.getStreetName());
		created.setHausnummer(ma.getStreetNumber());

		// Rechtsformangaben
		created.setRechtsform(each.getLegalFormDsbd());
		created.setRechtsformergaenzung(each.getLegalFormAdditionDsbd());

		// Kennzeichen Beendigung
		created.setKennzBeendigung(each.getTypeOfBusiness());

		// Kommunikation
		Communication communicationDsbd = new Communication(StringMapper.maxLength(each.getTelephoneNumber(), 20), "",
		        "", StringMapper.maxLength(each.getEMailAddress(), 70), "",
		        StringMapper.maxLength(each.getContactPerson(), 30));
		created.setCommunicationDsbd(communicationDsbd);

		// sonstiges
		created.setAzVerursacher(each.getIdentifier());
		created.setProdId(DeuvBasics.getProdId());
		created.setModId(DeuvBasics.getModId());

		// Aenderungskennzeichen auf N (temporaer)
		created.setKennzName(N);
		created.setKennzAnschrift(N);
		created.setKennzAP(N);
		DeuvDbpa dbpa = created.createDbpa();
		// Falls vorhandene, Postadresse setzen ...
		if (each.hasOtherAddress()) {
			dbpa.setArtPostanschrift(each.getTypeOfOtherPostalAddress());
			DeuvEmployer.CorrespondenceAddress oa = each.getOtherAddress();
			dbpa.setName1(oa.getName1());
			dbpa.setName2(oa.getName2());
			dbpa.setName3(oa.getName3());
			dbpa.setPostleitzahl(oa.getPostalCode());
			dbpa.setOrt(oa.getDomicile());
			dbpa.setStrasse(oa.getStreetName());
			dbpa.setHausnummer(oa.getStreetNumber());
			dbpa.setPlzpostfach(oa.getPostalCodePingeonHole());
			dbpa.setPostfach(oa.getPingeonHole());
			// A state value of "000" or an empty value leaves the country tag unset.
			if (oa.getState() != null && !StringMapper.isNullString(oa.getState().getState()) && !StringMapper.equal(oa.getState().getState() , "000")) {
				dbpa.setLaenderkennzeichen(oa.getState().getActiveStateTP().getStateTag());
			}
		} else {
			// ... anderenfalls im Loeschen Kennzeichen kenntlich machen
			dbpa.setKennzLoeschenPa(L);
		}
		// An invalid name on either address stores an error and makes the object read-only, but
		// the object is still returned to the caller.
		if (!each.getMainAddress().isNameValid()
		        || (each.hasOtherAddress() && !each.getOtherAddress().isNameValid())) {
			created.setErrorMessage(FrameWorkExceptionMapper.makeLongDescriptionFormatDomainException("Name")
			        .getMessage());
			created.makeReadOnly();
		}
		return created;
	}

	/**
	 * Ermittelt alle Arbeitgeber deren DSBD Daten uebertragen werden sollen. Dabei wird
	 * eine Map gebildet, dessen Key die StdCompanyNo und Value ein DeuvEmployer Objekt
	 * entspricht.
	 * 
	 * @return Map von Arbeitgebern fuer die DSBD erzeugt werden
	 * @throws BusinessDomainException
	 */
	private Map<String, DeuvEmployer> getDsbdEmployers() throws BusinessDomainException {
		Map<String, DeuvEmployer> results = new HashMap<String, DeuvEmployer>();

		// Suche nach Betriebe
		// Sortiert nach Betriebsschluesseln
		List<String> compOids = new ArrayList<String>();
		// Companies are sorted by key before the map is built. Because addEmployer keeps the first
		// entry per company number unless a later one has a DSBD, this order decides which
		// employer wins.
		List<PCompany> pCompanies = mDeuvSender.getAssignedPCompanies(true);
		java.util.Collections.sort(pCompanies, new Comparator<PCompany>() {

			public int compare(PCompany o1, PCompany o2) {
				return o1.getPCompanyKey().compareTo(o2.getPCompanyKey());
			}
		});
		for (PCompany pCompany : pCompanies) {
			compOids.add(pCompany.getObjectid());
			GeneralEmploymentOffice ceo = getGeneralEmploymentOffice(pCompany);
			// Entries with no employment office at the valid time point, or with an invalid
			// employer number, are skipped entirely.
			if (ceo == null || isInvalidCompanyNumber(ceo.getEmployerNumber())) {
				continue;
			}
			CompanyFoundations cfn = pCompany.getActiveCompanyFoundation();
			ContactPerson cct = DeuvHelper.getCommunication(getDeuvSenderTP(), pCompany,
			        DeuvHelper.TypeOfCommunication.DSBD);
			boolean deuvSenderContactUsed = !DeuvHelper.hasCommunication(pCompany,
			        DeuvHelper.TypeOfCommunication.DSBD);
			String id = pCompany.getPCompanyKey();
			addEmployer(ceo, cfn.getFoundations(), cct, id, cfn.getPCompany().getDateOfEventDsbd(),
			        deuvSenderContactUsed, results);
		}
		// With no company OIDs, the plant query would have an empty IN list, so the method returns
		// early.
		if (compOids.isEmpty()) {
			return results;
		}

		// Suche nach Betriebsstaetten
		// Sortiert nach Betrieb, gefolgt vom Betriebsstaettenschluessel
		Order[] order = new Order[] { Order.asc("OIDHEADCOMPANY"), Order.asc("PLANTKEY") };
		Plant[] plants = ((IPlantPersistencyManager) UtilitiesManager.getBean("plantPersistencyManager",
		        IPlantPersistencyManager.class)).query(order, Restrictions.in("OIDHEADCOMPANY", compOids));
		for (Plant plant : plants) {
			GeneralEmploymentOffice peo = getGeneralEmploymentOffice(plant);
			if (peo == null || isInvalidCompanyNumber(peo.getEmployerNumber())) {
				continue;
			}
			PlantFoundations pfn = plant.getActivePlantFoundation();
			ContactPerson pct = DeuvHelper.getCommunication(getDeuvSenderTP(), plant,
			        DeuvHelper.TypeOfCommunication.DSBD);
			boolean deuvSenderContactUsed = !DeuvHelper.hasCommunication(plant, DeuvHelper.TypeOfCommunication.DSBD);
			// The plant id is "companyKey/plantKey". It is stored as the originator reference and
			// must match the id of a transmitted DSBD for that DSBD to count as the same employer.
			String id = plant.getHeadCompany().getPCompanyKey() + "/" + plant.getPlantKey();
			addEmployer(peo, pfn.getFoundations(), pct, id, pfn.getPlant().getDateOfEventDsbd(),
			        deuvSenderContactUsed, results);
		}
		return results;
	}

	/**
	 * Liefert <tt>true</tt> wenn die uebergebene Betriebsnummer ungueltig ist, <tt>false</tt>
	 * sonst.
	 * 
	 * @param companyNumber Betriebsnummer
	 * @return <tt>true</tt> wenn die uebergebene Betriebsnummer ungueltig ist, <tt>false</tt>
	 *         sonst
	 */
	private boolean isInvalidCompanyNumber(String companyNumber) {
		// Numbers shorter than 8 characters are invalid before any substring is taken, so
		// substring(0, 3) never runs on a short string. A null number throws here. A non-digit
		// prefix makes Integer.valueOf throw NumberFormatException.
		if (companyNumber.length() < 8 || "76641777".equals(companyNumber)) {
			return true;
		} else {
			// The first three characters are read as an integer, so "00912345" gives 9 and counts
			// as invalid. "10512345" gives 105, which falls in 100..110 and is invalid. "11112345"
			// gives 111 and is valid.
			int firstnumbers = Integer.valueOf(companyNumber.substring(0, 3));
			return (firstnumbers <= 9) || (firstnumbers >= 100 && firstnumbers <= 110) || 
			        (firstnumbers == 996) || (firstnumbers == 997);
		}
	}

	/**
	 * Prueft das uebergebene DEUVDsbd Objekt auf Kernpruefungsfehler. Fehler werden
	 * in der Fehlermeldung des Objekts gespeichert
	 * 
	 * @param dsbd DEUVDsbd Objekt
	 */
	private void checkForErrors(DEUVDsbd dsbd) throws BusinessDomainException {
		// Kernpruef Fehler
		Kernpruefung kernpruefung = new Krips();
		String dsbdString = DeuvComponents.getContentDsbd(dsbd);
		String vosz = DeuvBasicComponents.getVosz(getDsbdTransfer());
		Rueckgabe rueckgabe = kernpruefung.pruefe(dsbdString, vosz);
		List<String> errors = new ArrayList<String>();
		// Errors are collected only at return code 2 or higher. Lower codes leave the list empty,
		// so only an earlier error message is carried over.
		if (rueckgabe.getReturnCode() >= 2) {
			// Fehler DSBD590 wird nicht beruecksichtigt
			errors = DeuvHelper.removeInvalidErrors(rueckgabe, "DSBD590");
		}
		dsbd.setErrorMessage(DeuvHelper.getErrorMessage(dsbd.getErrorMessage(), errors, true));

		// The six-week warning is set only when no error is present. For example, on 1 Mar an
		// event dated 10 Jan gets the warning.
		if (StringMapper.isNullString(dsbd.getErrorMessage())) {
			LocalDate ereignisDatum = DateHelper.toLocalDate(dsbd.getDatumEreignis());
			LocalDate sixWeeksAgo = LocalDate.now().minusWeeks(6);
			if (ereignisDatum.isBefore(sixWeeksAgo)) {
				dsbd.setWarning("Hinweis: Das Ereignisdatum ist \u00e4lter als 6 Wochen. \u00dcberpr\u00fcfen und gegebenenfalls korrigieren!");
			}
		}
	}

	/**
	 * Liefert die GeneralEmploymentOffice fuer den uebergebenen Arbeitgeber
	 * 
	 * @param pCompany Arbeitgeber
	 * @return GeneralEmploymentOffice
	 */
	private GeneralEmploymentOffice getGeneralEmploymentOffice(PCompany pCompany) {
		CompanyEmploymentOffice ceo = (CompanyEmploymentOffice) pCompany.getCompanyEmploymentOfficeHistory()
		        .getItemOrNull(getValidTimePoint());
		return ceo == null ? null : ceo.getGeneralEmploymentOffice();
	}

	/**
	 * Liefert die GeneralEmploymentOffice fuer die uebergebene Betriebsstaette
	 * 
	 * @param plant Betriebsstaette
	 * @return GeneralEmploymentOffice
	 */
	private GeneralEmploymentOffice getGeneralEmploymentOffice(Plant plant) {
		PlantEmploymentOffice peo = (PlantEmploymentOffice) plant.getPlantEmploymentOfficeHistory()
		        .getItemOrNull(getValidTimePoint());
		return peo == null ? null : peo.getGeneralEmploymentOffice();
	}

	/**
	 * Erzeugt und fuegt ein neues DeuvEmployer Objekt zur uebergebenen Map hinzu
	 * 
	 * @param geo GeneralEmploymentOffice
	 * @param fnd Foundations
	 * @param contact DEUV Kontaktperson mit Telefonnr. und E-Mail-Adresse
	 * @param id Identifikation
	 * @param changeDate Datum des Ereignisses
	 * @param deuvSenderContactUsed <tt>true</tt>, wenn der Deuv-Sender als Kontaktperson
	 *        verwendet wird, <tt>false</tt> sonst
	 * @param employers Map von Arbeitgebern (key: std. Betriebsnr)
	 */
	private void addEmployer(GeneralEmploymentOffice geo, Foundations fnd, ContactPerson contact, String id,
	        Date changeDate, boolean deuvSenderContactUsed, Map<String, DeuvEmployer> employers) {
		DeuvEmployer employer = new DeuvEmployer(geo, fnd, contact, id, changeDate, deuvSenderContactUsed);
		// The map is keyed by standard company number, so a company and its plants that share one
		// number produce a single DSBD.
		DeuvEmployer previous = (DeuvEmployer) employers.get(employer.getStdCompanyNo());
		// 1. Hinzufuegen, wenn noch kein Eintrag vorhanden ist
		if (previous == null //
		// 2. Ersetzen, wenn der bisherige Eintrag keine DSBD hat, der neue aber schon
		        || (!hasDsbd(previous) && hasDsbd(employer))) {
			employers.put(employer.getStdCompanyNo(), employer);
		}
	}

	/**
	 * Prueft, ob sich das uebergebene DEUVDsbd Objekt "dsbd" von dem bereits gemeldeten
	 * unterscheidet.
	 * 
	 * @param dsbd zu meldenede DEUVDsbd
	 * @param old bereits gemeldete DEUVDsbd
	 * @return <tt>true</tt>, falls <tt>dsbd</tt> von <tt>old</tt> verschieden ist.
	 */
	private boolean isDsbdChanged(DEUVDsbd dsbd, DEUVDsbd old) {
		boolean changed = false;
		if (isNameChanged(dsbd, old)) {
			changed = true;
			dsbd.setKennzName(J);
		}
		if (isAdressChanged(dsbd, old)) {
			changed = true;
			dsbd.setKennzAnschrift(J);
		}
		if (isContactPersonChanged(dsbd, old)) {
			changed = true;
			dsbd.setKennzAP(J);
		}
		// The postal address is compared only when name, address and contact are unchanged,
		// because any one difference already makes the record reportable.
		if (!changed) {
			// DBPA in old kann fehlen oder mit Loeschkennzeichen L gesetzt sein
			boolean oldDbpaExist = old.getDbpa() != null && !L.equals(old.getDbpa().getKennzLoeschenPa());
			boolean dbpaExist = !L.equals(dsbd.getDbpa().getKennzLoeschenPa());
			if (oldDbpaExist != dbpaExist) {
				// Einer der beiden DBPA auf L stehend
				changed = true;
			} else if (oldDbpaExist && dbpaExist) {
				// Beide weder L
				changed = isDbpaChanged(dsbd.getDbpa(), old.getDbpa());
			}
		}
		if (!changed) {
			// Kennzeichen Beendigung vergleichen
			String oldKennz = getCorrectedKennzend(old.getKennzBeendigung());
			changed = !StringMapper.equal(dsbd.getKennzBeendigung(), oldKennz);
		}
		return changed;
	}

	/**
	 * Prueft, ob sich der Name des uebergebenen DEUVDsbd Objekts <tt>dsbd</tt> von dem
	 * bereits gemeldeten <tt>old</tt> unterscheidet.
	 * 
	 * @param dsbd zu meldenede DEUVDsbd
	 * @param old bereits gemeldete DEUVDsbd
	 * @return <tt>true</tt>, falls sich <tt>dsbd</tt> von <tt>old</tt> unterscheidet.
	 */
	private boolean isNameChanged(DEUVDsbd dsbd, DEUVDsbd old) {
		return CompareToOldUtil.isDifferent(dsbd.getName1(), old.getName1())
		        || CompareToOldUtil.isDifferent(dsbd.getName2(), old.getName2())
		        || CompareToOldUtil.isDifferent(dsbd.getName3(), old.getName3());
	}

	/**
	 * Prueft, ob sich die Adresse des uebergebenen DEUVDsbd Objekts <tt>dsbd</tt> von dem
	 * bereits gemeldeten <tt>old</tt> unterscheidet.
	 * 
	 * @param dsbd zu meldenede DEUVDsbd
	 * @param old bereits gemeldete DEUVDsbd
	 * @return <tt>true</tt>, falls sich <tt>dsbd</tt> von <tt>old</tt> unterscheidet.
	 */
	private boolean isAdressChanged(DEUVDsbd dsbd, DEUVDsbd old) {
		return CompareToOldUtil.isDifferent(dsbd.getPostleitzahl(), old.getPostleitzahl())
		        || CompareToOldUtil.isDifferent(dsbd.getOrt(), old.getOrt())
		        || CompareToOldUtil.isDifferent(dsbd.getStrasse(), old.getStrasse())
		        || CompareToOldUtil.isDifferent(dsbd.getHausnummer(), old.getHausnummer());
	}

	/**
	 * Prueft, ob sich die Postadresse <tt>dbpa</tt> von der bereits gemeldeten
	 * <tt>old</tt> unterscheidet.
	 * 
	 * @param dbpa zu meldende Postadresse
	 * @param old bereits gemeldete Postadresse
	 * @return <tt>true</tt>, falls sich <tt>dbpa</tt> von <tt>old</tt> unterscheidet.
	 */
	private boolean isDbpaChanged(DeuvDbpa dbpa, DeuvDbpa old) {
		boolean changed = CompareToOldUtil.isDifferent(dbpa.getName1(), old.getName1())
		        || CompareToOldUtil.isDifferent(dbpa.getName2(), old.getName2())
		        || CompareToOldUtil.isDifferent(dbpa.getName3(), old.getName3())
		        || CompareToOldUtil.isDifferent(dbpa.getPostleitzahl(), old.getPostleitzahl())
		        || CompareToOldUtil.isDifferent(dbpa.getOrt(), old.getOrt())
		        || CompareToOldUtil.isDifferent(dbpa.getStrasse(), old.getStrasse())
		        || CompareToOldUtil.isDifferent(dbpa.getHausnummer(), old.getHausnummer())
		        || CompareToOldUtil.isDifferent(dbpa.getPlzpostfach(), old.getPlzpostfach())
				|| CompareToOldUtil.isDifferent(dbpa.getPostfach(), old.getPostfach());
		// The postal address type is compared only if the old one was set.
		if (!changed && !StringMapper.isNullString(old.getArtPostanschrift())) {
			changed = CompareToOldUtil.isDifferent(dbpa.getArtPostanschrift(), old.getArtPostanschrift());
		}
		// The country tag is compared only for old records whose identifier is exactly "DBPA". A
		// null identifier throws here.
		if (!changed && old.getKennung().equals("DBPA")) {
			changed = CompareToOldUtil.isDifferent(dbpa.getLaenderkennzeichen(), old.getLaenderkennzeichen());
		}
		return changed;
	}

	/**
	 * Prueft, ob sich die Kontaktperson des uebergebenen DEUVDsbd Objekts <tt>dsbd</tt>
	 * von dem bereits gemeldeten <tt>old</tt> unterscheidet.
	 * 
	 * @param dsbd zu meldenede DEUVDsbd
	 * @param old bereits gemeldete DEUVDsbd
	 * @return <tt>true</tt>, falls sich <tt>dsbd</tt> von <tt>old</tt> unterscheidet.
	 */
	private boolean isContactPersonChanged(DEUVDsbd dsbd, DEUVDsbd old) {
		Communication commDsbd = dsbd.getCommunicationDsbd();
		Communication commOld = old.getCommunicationDsbd();
		return CompareToOldUtil.isDifferent(commDsbd.getContactPerson(), commOld.getContactPerson())
		        || CompareToOldUtil.isDifferent(commDsbd.getTelephoneNumber(), commOld.getTelephoneNumber())
		        || CompareToOldUtil.isDifferent(commDsbd.getEMailAddress(), commOld.getEMailAddress());
	}

	/**
	 * Liefert das korrigierte Kennzeichen fuer Beendigung: "R" wird zu "B", "A" wird
	 * zu einem Leerstring.
	 * 
	 * @param kennzend Kennzeichen fuer Beendigung
	 * @return das korrigierte Kennzeichen fuer Beendigung
	 */
	private String getCorrectedKennzend(String kennzend) {
		String result = kennzend;
		if (R.equals(kennzend)) {
			result = B;
		}
		if (A.equals(kennzend)) {
			result = "";
		}
		return result;
	}

	/**
	 * Prueft, ob fuer den uebergebenen DeuvEmployer bereits eine DSBD uebertragen wurde
	 * 
	 * @param employer DeuvEmployer
	 * @return true, wenn fuer den DeuvEmployer schon ein uebertragener DEUVDsbd existiert
	 */
	private boolean hasDsbd(DeuvEmployer employer) {
		return getTransmittedDsbd(employer) != null;
	}

	/**
	 * Ermittelt das uebertragene DEUVDsbd Objekt fuer das uebergebene DeuvEmployer Objekt
	 * 
	 * @param employer <code>DeuvEmployer</code> Objekt
	 * @return gefundenes DEUVDsbd Objekt oder null, wenn kein vorhandenes Objekt
	 *         existiert
	 */
	private DEUVDsbd getTransmittedDsbd(DeuvEmployer employer) {
		DEUVDsbd result = null;
		if (mTransmitteds == null) {
			initTransmitteds();
		}
		DEUVDsbd dsbd = (DEUVDsbd) mTransmitteds.get(employer.getStdCompanyNo());
		// The stored DSBD counts only if its originator id matches this employer's id. A record
		// under the same number from another company or plant is ignored.
		if (dsbd != null && StringMapper.equal(dsbd.getAzVerursacher(), employer.getIdentifier())) {
			// Betrieb wurde schon gemeldet
			result = dsbd;
		}
		return result;
	}

	/**
	 * Uebertragene DEUVDsbds ermitteln
	 */
	private void initTransmitteds() {
		// Records are sorted newest first, so the first one seen per company number is the latest
		// transmission.
		Order[] orders = new Order[] { Order.desc("DATUMERSTELLUNG"),
				Order.asc("BBNRBETRIEBSSTAETT") };
		Criterion criterion = Restrictions.conjunction(new Criterion[] {
		        Restrictions.eq("OIDDEUVSENDER", mDeuvSender.getObjectid()),
		        Restrictions.eq("TRANSMITTED", BooleanMapper.toString(true)) });
		// The map is built lazily on the first lookup and then reused for the lifetime of this
		// helper.
		mTransmitteds = new HashMap<String, DEUVDsbd>();
		for (DEUVDsbd dsbd : DEUVDsbdPersistencyManager.query(orders, criterion, true)) {
			if (!mTransmitteds.containsKey(dsbd.getBbnrBeschBetrieb())) {
				// neueste Meldung je Betriebsnummer (Sortierung Datum absteigend)
				mTransmitteds.put(dsbd.getBbnrBeschBetrieb(), dsbd);
			}
		}
	}

	/**
	 * Bestimmt den DEUVRecipient fuer DSBD und liefert den zugehoerigen TP
	 * 
	 * @return gefundenes DEUVRecipientTP
	 * @throws IllegalStateException falls kein gueltiger DEUVRecipient fuer DSBD
	 *         gefunden wird
	 */
	private DEUVRecipientTP getDEUVRecipientTPForDsbd() throws BusinessDomainException {
		if (mDeuvRecipientTP == null) {
			// Recipients are ordered by fund type, and the first valid DSBD recipient in that
			// order is used.
			Order[] orders = { Order.asc("TYPEOFHEALTHFUND") };
			DEUVRecipient[] query = DEUVRecipientPersistencyManager.query(orders,
			        Restrictions.eq("OIDDEUVSENDER", mDeuvSender.getObjectid()));
			for (DEUVRecipient each : query) {
			    if (isRecipientForDSBD(each)) {
			        mDeuvRecipientTP = each.getCurrentDEUVRecipientTP();
			        break;
			    }
			}
			if (mDeuvRecipientTP == null) {
				throw new IllegalStateException("Kein g\u00fcltiger DE\u00dcV-Empf\u00e4nger f\u00fcr DSBD gefunden");
			}
		}
		return mDeuvRecipientTP;
	}

	/**
	 * A recipient qualifies only if its fund type is one of the listed types and its current
	 * company number passes DataRecipientUtil.isValid.
	 */
	public static boolean isRecipientForDSBD(DEUVRecipient recipient) throws BusinessDomainException {
	    TypeOfHealthFundEnum typeOfHealthFund = recipient.getTypeOfHealthFund();
	    return (TypeOfHealthFundEnum.TOHF_AOK == typeOfHealthFund || 
	            TypeOfHealthFundEnum.TOHF_IKK == typeOfHealthFund ||
	            TypeOfHealthFundEnum.TOHF_BKK == typeOfHealthFund ||
	            TypeOfHealthFundEnum.TOHF_VDAK == typeOfHealthFund ||
	            TypeOfHealthFundEnum.TOHF_SEE_KK == typeOfHealthFund ||
	            TypeOfHealthFundEnum.TOHF_LKK == typeOfHealthFund ||
	            TypeOfHealthFundEnum.TOHF_KNAPPSCHAFT == typeOfHealthFund) &&
	            DataRecipientUtil.isValid(recipient.getCurrentDEUVRecipientTP().getStdCompanyNumber());
	}

	/**
	 * Bestimmt DeuvSenderTP zum gueltigen Zeitpunkt
	 * 
	 * @return gefundener DEUVSenderTP
	 * @throws BusinessDomainException
	 */
	private DEUVSenderTP getDeuvSenderTP() throws BusinessDomainException {
		DEUVSenderTP senderTP = (DEUVSenderTP) mDeuvSender.getHistory().getItem(getValidTimePoint());
		return senderTP;
	}

	private Date getValidTimePoint() {
		// The maximum date is used as the time point, so histories resolve to the entry that is
		// valid last.
		return VDate.getDateMax();
	}

	/**
	 * Liefert den DsbdTransfer; er wird beim ersten Aufruf erzeugt
	 * 
	 * @return DsbdTransfer
	 * @throws BusinessDomainException
	 */
	private DsbdTransfer getDsbdTransfer() throws BusinessDomainException {
		if (mTransfer == null) {
			mTransfer = new DsbdTransfer(getDeuvSenderTP(), getDEUVRecipientTPForDsbd());
		}
		return mTransfer;
	}

	// ###########################################################################

	/**
	 * BasicTransfer fuer die Kernpruefung von DSBD
	 */
	private class DsbdTransfer extends BasicTransfer<DEUVDsbd> {

		protected DsbdTransfer(DEUVSenderTP deuvSenderTP, DEUVRecipientTP recipientTP) {
			// The third argument is passed as null.
			super(deuvSenderTP, recipientTP, null);
		}

		@Override
		public String getDeuvFeature() {
			return "AGDEU";
		}

		@Override
		public int getFileNumber() {
			// The file number is read from the cached recipient at call time.
			return mDeuvRecipientTP.getFileNumberOfDEUV();
		}

		@Override
		public String getDeuvProcedure() {
			return "DEUEV";
		}

		@Override
		protected DeuvHelper.TypeOfCommunication getTypeOfCommunication() {
			return DeuvHelper.TypeOfCommunication.DEUV;
		}
	}
}
