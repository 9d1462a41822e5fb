/*
 * Builds, checks and manages electronic sick-note (EAU) request accounts for one company. The
 * constructor fixes a single creation timestamp, the DEUV sender period and a recipient map, and
 * every record this instance produces reuses them. The two create methods build an EauAccount with
 * its EauDxag and Dbap parts. createSuccession, initRetry and initCancellation derive new accounts
 * from existing ones and refresh their message headers. checkAttributes validates an account by
 * adding errors to it rather than throwing. getUntransmitteds loads accounts ready for sending and
 * sets the shared special-access flag.
 */
package com.dravodor.personnel.domain.eau.advice;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Junction;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.DeuvDbapFillHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.deuvmessaging.SiVersionCheck;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.eau.eauaccount.EauAccount;
import com.dravodor.personnel.domain.eau.eauaccount.EauAccountComparator;
import com.dravodor.personnel.domain.eau.eauaccount.EauAdviceStateEnum;
import com.dravodor.personnel.domain.eau.eauaccount.IEauAccountPersistencyManager;
import com.dravodor.personnel.domain.eau.eauaccount.ReasonOfInterruptEnum;
import com.dravodor.personnel.domain.eau.eaudbap.EauDbap;
import com.dravodor.personnel.domain.eau.eaudxag.EauDxag;
import com.dravodor.personnel.domain.eau.eaudxkk.EauDxkk;
import com.dravodor.personnel.domain.eau.mapper.EauExceptionMapper;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.IEmployeeReferenced;
import com.dravodor.personnel.domain.employee.absenttime.EEAbsentTimeTP;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.employee.mapper.SexEnumMapper;
import com.dravodor.personnel.domain.employee.master.Master;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.framework.SpecialAccess;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

public class EauAdvice {
	/**
	 * Earliest allowed start of incapacity; checkAttributes rejects any account whose validFrom
	 * lies before this date.
	 */
	private static final Date DATE_START_EAU = DateMapper.toDate("2021-10-01");
	/** Datum zu dem Bezug auf den Mandanten genommen wird */
	private final Date mCreatedOnDate;
	/** Erstellungszeitpunkt des EauAccounts */
	private final String mCreatedOnString;
	/**
	 * Built from the company's DEUV sender and used to resolve DEUVRecipient objects, both for new
	 * accounts and when retries and cancellations refresh their recipient.
	 */
	private final DeuvRecipientMap mRecipientMap;
	private final PCompany mPCompany;
	/**
	 * Sender period valid at the creation timestamp, looked up once; it supplies the sender
	 * company number written by createDxag, initRetry and initCancellation.
	 */
	private final DEUVSenderTP mDEUVSenderTP;
	/**
	 * getUntransmitteds only ever sets this to true. It stays true for every later call on the
	 * same instance until setAffectedBySpecialAccess changes it.
	 */
	private boolean mAffectedBySpecialAccess;
	
	/**
	 * Fetched lazily and then reused. getEECompanyPlant reconfigures it on every call, so it
	 * always reflects the last employee and date asked about.
	 */
	private IEECompanyPlant mEECompanyPlant;
	
	
	/**
	 * Erstellt die EAU-Abrufverwaltung fuer den Mandanten.
	 *
	 * @param pCompany
	 * @throws BusinessDomainException
	 */
	public EauAdvice(PCompany pCompany) throws BusinessDomainException {
		mPCompany = pCompany;		
		// The timestamp is taken once per instance. Every record shares it, and every "today"
		// comparison uses its truncated form, so a long-lived instance keeps judging against the
		// day it was built.
		mCreatedOnDate = VDate.getCurrentLocalizedDateAndTime();
		mCreatedOnString = DeuvBasics.formatDEUVTimestamp(mCreatedOnDate);
		mRecipientMap = new DeuvRecipientMap(DeuvHelper.getDeuvSender(mPCompany));
		// The sender period is resolved with VDate.getDateMax() as first argument, the same
		// pattern used for each historized lookup in this class.
		mDEUVSenderTP = DeuvHelper.getDeuvSender(pCompany).getDEUVSenderTP(VDate.getDateMax(), mCreatedOnDate);
	}
	
	
	/**
	 * Formatiert den Zeitpunkt in GMT als yyyyMMddHHmmss.
	 *
	 * @param d
	 * @return
	 */
	public static final String formatTimestampForQuery(Date d) {
		// A new formatter is built on each call because SimpleDateFormat keeps mutable state. The
		// zone is forced to GMT, so 12:00 local time in a UTC+2 zone formats as 100000 for the
		// hour part.
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		return format.format(d);
	}
	
	/**
	 * Prueft alle Attribute noch einmal ab.
	 * 
	 * @param account
	 * @throws BusinessDomainException
	 */
	public void checkAttributes(EauAccount account) throws BusinessDomainException {
		// Auf vorhandene offene Anfragen prüfen
		// ein Abruf kann nur erstellt werden wenn kein vorhandener offener Abruf auf den gleichen AU-ab-Tag besteht
		EauAccount[] accounts = account.getExisitingEauAccountsNotClosed();
		// Open drafts in state AUFGEBAUT or BEREIT for the same start day are destroyed and
		// counted in i. Any other not-closed account survives the loop.
		if (accounts != null && accounts.length > 0) {
			int i = 0;
			for (EauAccount each : accounts) {
				if (EauAdviceStateEnum.AUFGEBAUT.equals(each.getAdviceState())
						|| EauAdviceStateEnum.BEREIT.equals(each.getAdviceState())) {
					// Anfrage wird gelöscht
					each.makeSaveable();
					each.destroy();
					i++;
				}
			}
			
			// If fewer accounts were deleted than found, a non-draft request exists and checking
			// stops with this single error. Example: 3 found and 2 in BEREIT gives i = 2 < 3, so
			// the two drafts are already gone when the error is added.
			if (i < accounts.length) {
				account.addError("Zum diesem Datum AU-ab existiert bereits eine Anfrage.");
				// eine bereits vorhandene, nicht mehr offene Anfrage wird nicht gelöscht und
				// verhindert eine Folgeanfrage.
				return;
			}
		}
		
		// Abrufe für zukünftige Zeiträume verhindern
				if (DateHelper.after(account.getValidFrom(), getCreatedOnDateTruncated())) {
					account.addError("Der Abruf für zukünftige AU-Zeiträume ist nicht zulässig.");
				}
		
		// Abrufe für Mitarbeiter ohne gesetzliche Krankenversicherung verhindern
				if (StringMapper.isNullString(account.getEauDxag().getBbnrempfaenger()))
				{
					account.addError("Der Abruf für Mitarbeiter ohne gesetzliche Krankenversicherung ist nicht zulässig.");
				}
		
		// Abrufe für Zeitpunkte vor dem 01.10.2021 verhindern
				if (DateHelper.before(account.getValidFrom(), DATE_START_EAU)) {
					account.addError("Der Abruf für AU-Zeiträume vor dem 01.10.2021 ist nicht zulässig.");
				}
		
		// Abruf für Zeiträume, die älter als 4 Jahre sind, verhindern
				Date dateToCheck = account.getValidUntil();
				if (dateToCheck == null || VDate.getDateMax().equals(dateToCheck)) {
					dateToCheck = account.getValidFrom();
				}
				final int yearAu = DateHelper.getYear(dateToCheck);
				final int yearNow = DateHelper.getYear(getCreatedOnDateTruncated());
				if (yearAu + 4 < yearNow) {
					account.addError("Der Abruf für AU-Zeiträume älter als 4 Jahre, ist nicht zulässig.");
				}
		
		// prüfen ob Mitarbeiter zum Zeitpunkt AU-beginn aktiv beschäftigt ist
				if (!account.getEmployee().isInEmployment(VDate.getDateMax(), account.getValidFrom())) {
					account.addError("Der Mitarbeiter ist zum Zeitpunkt AU-Beginn nicht aktiv beschäftigt.");
				}
		
		// AU-Grund prüfen
				if (ReasonOfInterruptEnum.LEER.equals(account.getReasonOfInterrupt())) {
					account.addError("Die Angabe AU-Grund fehlt.");
				}
		
		// AU-Beginn prüfen
				if (account.getValidFrom() == null) {
					account.addError("Die Angabe AU-ab-Datum fehlt.");
				}
		
		// Erneute Abfrage nach bereits übertragenen Abrufen prüfen
				accounts = account.getExisitingEauAccountsTransmitted();
				if (accounts.length > 0) {
					EauDxkk[] dxkks4 = accounts[0].getEauDxkkWithReason("4");
					EauDxkk[] dxkks1 = accounts[0].getEauDxkkWithReason("1");
					if (dxkks4.length > 0) {
						// Gebe Grund 4 nur mit Zeitabstand von 14 Kalendertagen frei
						String datumErstellung = dxkks4[0].getDatumerstellung();
						// Wenn es keine nachträglich angefragte Vorerkrankung ist
						if (!accounts[0].hasDxkkWithAUAfterReason4(datumErstellung)) {
							// The response creation string is turned into a day. Example: created
							// 2024-05-01 gives 2024-05-15 after adding 14, which blocks while that
							// date is on or after today, so the first permitted day is 2024-05-16.
							Date ed = DateHelper.correctDate(DeuvBasics.deuvDateStringToDate(datumErstellung));
							if (DateHelper.afterOrEqual(DateHelper.add(ed, 14), getCreatedOnDateTruncated())) {
								account.addError(
										"Abfragen die mit Grund 4 abgewiesen wurden können erst nach 14 Tagen erneut abgefragt werden.");
							}
						}
					} else if (dxkks1.length > 0) {
						// Abrufe mit Statusgrund 1 dürfen nur mit abweichendem Empfänger erneut
						// abgesetzt werden.
						if (account.getEauDxag().getBbnrempfaenger().equals(dxkks1[0].getBbnrempfaenger())) {
							account.addError(
									"Abfragen die mit Grund 1 abgewiesen wurden können nur mit abweichendem Empfänger erneut abgefragt werden.");
						}
					} else {
						// ansonsten 5 Kalendertage Wartezeit
						Date ed = DateHelper.correctDate(DeuvBasics.deuvDateStringToDate(accounts[0].getEauDxag()
								.getDatumerstellung()));
						// Counted from the creation date of the earlier request itself. Example:
						// created 2024-05-01 gives 2024-05-06, so a renewed request is accepted
						// from 2024-05-07.
						if (DateHelper.afterOrEqual(DateHelper.add(ed, 5), getCreatedOnDateTruncated())) {
							account.addError(
									"Es liegen noch keine Rückmeldungen vor. Erneute Abfrage erst 5 Kalendertage nach erstmaligen Erstellen möglich.");
						}
					}
				}
		
		// Erstabrufe erst ab dem Tag anbieten wo eine Bescheinigung nötig ist
		if (!account.isSuccession()) {
			// Example: validFrom 2024-05-01 with a configured value of 3 gives 2024-05-04. Until
			// that day is reached the error is added, together with the date passed as a second
			// argument.
			final int days = getAuCertificateFrom(account);
			Date date = DateHelper.add(account.getValidFrom(), days);
			if (DateHelper.after(date, getCreatedOnDateTruncated())) {
				account.addError(
						"Die Erstabfrage ist erst am " + days + ". Kalendertag nach Beginn der Fehlzeit zulässig.",
						date);
			}
		}
		// Zweitabrufe erst nach Beginn des Folgezeitraums erlauben
		if (account.isSuccession() && DateHelper.afterOrEqual(account.getValidFrom(), getCreatedOnDateTruncated())) {
			account.addError("Die Zweitabfrage ist erst am zweiten Kalendertag nach Ende der Vor-AU zulässig.");
		}
	}
	
	
	/**
	 * Takes the first positive value in the order employment, plant foundations, company
	 * foundations, else 1; zero or negative values fall through. Example: employment 0, plant 3,
	 * company 1 gives 3.
	 */
	private int getAuCertificateFrom(EauAccount account) throws BusinessDomainException {
		int day = 1;
		
		final Employee emp = account.getEmployee();
		final Employment employment = emp.getEmployment(VDate.getDateMax(), account.getValidFrom());
		final Plant plant = emp.getAppurtenantPlant(VDate.getDateMax(), account.getValidFrom());
		final PCompany comp = emp.getPCompany();
		
		int fromEmployee = 0;
		int fromPlant = 0;
		int fromCompany = 0;
		
		if (employment != null) {
			fromEmployee = employment.getAuCertificateFrom();
		}
		
		if (plant != null) {
			fromPlant = plant.getPlantFoundations(VDate.getDateMax(), account.getValidFrom()).getFoundations()
					.getAuCertificateFrom();
		}
		
		if (comp != null) {
			fromCompany = comp.getCompanyFoundations(VDate.getDateMax(), account.getValidFrom()).getFoundations()
					.getAuCertificateFrom();
		}
		
		if (fromEmployee > 0) {
			day = fromEmployee;
		} else {
			if (fromPlant > 0) {
				day = fromPlant;
			} else {
				if (fromCompany > 0) {
					day = fromCompany;
				}
			}
		}
		return day;
	}
	
	
	/**
	 * erstellt neues EauAccount und allen daran direkt anhängenden Domainobjekten
	 *
	 * @param eeAbsentTimeTP
	 * @param reasonOfInterrupt
	 * @return
	 * @throws BusinessDomainException
	 */
	public EauAccount create(EEAbsentTimeTP eeAbsentTimeTP, int reasonOfInterrupt) throws BusinessDomainException {
		final Employee emp = eeAbsentTimeTP.getEmployee();
		final Master master = getMaster(eeAbsentTimeTP.getValidFrom(), emp);
		final Insurance insurance = getInsurance(eeAbsentTimeTP.getValidFrom(), emp);
		final EauAccount account = new EauAccount(emp);
		
		// The dxag header is built for the unshifted start date, before the waiting-day adjustment
		// below.
		final EauDxag dxag = createDxag(eeAbsentTimeTP.getValidFrom(), emp);
		// falls es sich um einen abruf mit wartetag handelt, von auabag einen Tag abziehen
		Date auAb = eeAbsentTimeTP.getValidFrom();
		// With a waiting day the AU start sent in the dxag moves one day back, e.g. 2024-05-06
		// becomes 2024-05-05. The account's validFrom keeps the original date.
		if (eeAbsentTimeTP.getWaitingDay()) {
			auAb = DateHelper.add(auAb, -1);
		}
		initDxag(dxag, eeAbsentTimeTP.getEmployee(), master, insurance, auAb, reasonOfInterrupt, account);
		// Mindestens TODAY
		Date effectiveFrom = new Date();
		Date effectiveFromMaster = master.getEffectiveFrom();
		if (DateHelper.before(effectiveFrom, effectiveFromMaster)) {
			effectiveFrom = effectiveFromMaster;
		}
		account.setEauDxag(dxag);
		boolean succession = false;
		if (eeAbsentTimeTP.getValidUntil() != null) {
			succession = false;
		}
		// The account is initialised as a first request, with succession false and the absence
		// period's end as validUntil.
		initAccount(account, emp, reasonOfInterrupt, eeAbsentTimeTP.getValidFrom(), eeAbsentTimeTP.getValidUntil(),
				effectiveFrom, dxag, false);
		// The unshifted start is kept as origin; createSuccession carries it forward to every
		// follow-up.
		account.setOriginValidFrom(eeAbsentTimeTP.getValidFrom());
		// Account and dxag point at each other, so both links must be set before the account is
		// used.
		dxag.setEauAccount(account);
		return account;
	}
	
	
	/**
	 * erstellt neues EauAccount und allen daran direkt anhängenden Domainobjekten
	 *
	 * @param emp
	 * @param auabag
	 * @param reasonOfInterrupt
	 * @return
	 * @throws BusinessDomainException
	 */
	public EauAccount create(Employee emp, Date auabag, int reasonOfInterrupt) throws BusinessDomainException {
		// Unlike the other overload, this one applies no waiting-day shift and leaves validUntil
		// null.
		final Master master = getMaster(auabag, emp);
		final Insurance insurance = getInsurance(auabag, emp);
		final EauDxag dxag = createDxag(auabag, emp);
		final EauAccount account = new EauAccount(emp);
		
		initDxag(dxag, emp, master, insurance, auabag, reasonOfInterrupt, account);
		// Mindestens TODAY
		Date effectiveFrom = new Date();
		Date effectiveFromMaster = master.getEffectiveFrom();
		if (DateHelper.before(effectiveFrom, effectiveFromMaster)) {
			effectiveFrom = effectiveFromMaster;
		}
		account.setEauDxag(dxag);
		initAccount(account, emp, reasonOfInterrupt, auabag, null, effectiveFrom, dxag, false);
		account.setOriginValidFrom(auabag);
		dxag.setEauAccount(account);
		return account;
	}
	
	
	/**
	 * Erstellt das EauDxag Objekt
	 *
	 * @param validFrom
	 * @param emp
	 * @return
	 * @throws BusinessDomainException
	 */
	private EauDxag createDxag(Date validFrom, Employee emp) throws BusinessDomainException {
		final EauDxag dxag = new EauDxag();
		dxag.setEauVersion(20000);
		// The version field is set first, and the check runs before any other header field is
		// filled.
		SiVersionCheck.checkVersionValidness(SiVersionCheck.Type.EAU);
		dxag.setBbnrabsender(DeuvHelper.getDeuvSenderStdCompNo(mDEUVSenderTP.getDEUVSender()));
		// The originating company number comes from the shared EECompanyPlant bean configured for
		// this employee and date.
		dxag.setBbnrverursacher(getEECompanyPlant(validFrom, emp).getCompanyNumber());
		// einheitlicher Erstellungszeitpunkt für alle
		dxag.setDatumerstellung(getCreatedOnString());
		dxag.setProdid(DeuvBasics.getProdId());
		dxag.setModid(DeuvBasics.getModId());
		// Each message gets a fresh random record id. Retries, successions and cancellations each
		// draw a new one as well.
		UUID uuid = UUID.randomUUID();
		dxag.setDatensatzid(uuid.toString());
		dxag.setKennzstorno("N");
		EauDbap dbap = dxag.createDbap();
		Dbap dbapData = new Dbap();
		// The Dbap part is filled by the configured helper from the employment valid at validFrom.
		final Employment employment = emp.getEmployment(VDate.getDateMax(), validFrom);
		getHelper().fillDbap(dbapData, mDEUVSenderTP, employment, validFrom, DeuvHelper.TypeOfCommunication.EAU);
		dbap.setDbapData(dbapData);
		return dxag;
	}
	
	
	/**
	 * Initialisiert das dxag mit Werten.
	 *
	 * @param dxag
	 * @param insurance
	 * @param auabag
	 */
	private void initDxag(EauDxag dxag, Employee employee, Master master, Insurance insurance, Date auabag,
			int reasonOfInterrupt, EauAccount account) throws BusinessDomainException {
		// getRecipient may add errors to the account and return an empty string. Initialisation
		// carries on, so problems collect on the account instead of stopping creation.
		dxag.setBbnrempfaenger(getRecipient(employee, auabag, account));
		dxag.setAzvu(getAzvu(employee));
		dxag.setGeschlecht(SexEnumMapper.toUpperCaseLetter(master.getSex()));
		dxag.setVorname(insurance.getFirstname());
		dxag.setFamilienname(insurance.getSurname());
		dxag.setVsnr(insurance.getInsuranceNo());
		dxag.setGebname(insurance.getNameAtBirth());
		// When neither an insurance number nor a birth name is present, the surname is used as the
		// birth name.
		if (StringMapper.isNullString(dxag.getVsnr()) && StringMapper.isNullString(dxag.getGebname())) {
			dxag.setGebname(dxag.getFamilienname());
		}
		dxag.setGebdatum(master.getDateOfBirth());
		dxag.setGebort(insurance.getPlaceOfBirth());
		dxag.setAuabag(auabag);
	}
	
	
	/**
	 * Initialisiet den EauAccount mit dem Attributen
	 * 
	 * @param account     EauAccount der initalisiert werden soll
	 * @param emp         Employee
	 * @param reasonOfInterrupt AU-Grund
	 * @param validFrom   Gueltig ab
	 * @param validUntil   Gueltig bis
	 * @param effectiveFrom Effektiv Ab
	 * @param dxag        zugehoeriges Dxag, welches als Vorlage gefuellt wurde
	 * @param succession  Folgeabfrage
	 * @throws BusinessDomainException
	 */
	private void initAccount(EauAccount account, Employee emp, int reasonOfInterrupt, Date validFrom, Date validUntil,
			Date effectiveFrom, EauDxag dxag, boolean succession) throws BusinessDomainException {
		account.setEffectiveFrom(effectiveFrom);
		account.setValidFrom(validFrom);
		account.setValidUntil(validUntil);
		account.setCreatedOn(getCreatedOnString());
		// New accounts start with delivery reason 0; getUntransmitteds selects accounts by this
		// column.
		account.setReasonOfDelivery(0);
		account.setCanceled("N");
		// AUFGEBAUT is one of the draft states that checkAttributes may delete and that retry and
		// makeCancellation reject.
		account.setAdviceState(EauAdviceStateEnum.AUFGEBAUT);
		account.setAktenzeichenVU(dxag.getAzvu());
		// Für den SV wird das Geschäftszeichen nicht vergeben
		account.setAktenzeichenSV("");
		// Null when no statutory health fund could be resolved; in that case no error is recorded
		// on this path.
		account.setDEUVRecipient(getDEUVRecipient(validFrom, emp, account));
		// The account's sender comes from the company settings valid at validFrom, not from
		// mDEUVSenderTP.
		account.setDEUVSender(mPCompany.getCompanySettings(VDate.getDateMax(), validFrom).getDEUVSender());
		// AU-Grund als Enum setzen
		account.setReasonOfInterrupt(ReasonOfInterruptEnum.toEnum(reasonOfInterrupt));
		account.setSuccession(succession);
	}
	
	
	/**
	 * erstellt zu einer vorhandenen Abfrage eine neue.
	 *
	 * @param account
	 * @return
	 * @throws BusinessDomainException
	 */
	public EauAccount createSuccession(EauAccount account) throws BusinessDomainException {
		Date newAuabag = null;
		
		// Responses that were later cancelled are excluded. With none left, a follow-up cannot be
		// derived and an exception is thrown.
		final EauDxkk[] dxkks = getDxkkWithoutCancelation(account);
		if (dxkks == null || dxkks.length < 1) {
			throw EauExceptionMapper.makeMissingResponseForSuccessionException();
		}
		// neuer AU-Beginn ist der Tag nach dem Ende der gemeldeten AU
		for (EauDxkk dxkk : dxkks) {
			Date date = null;
			date = dxkk.getAubistatsaechlich();
			if (date == null) {
				date = dxkk.getAubisvoraussicht();
			}
			if (date == null) {
				date = dxkk.getStationbis();
			}
			if (date != null) {
				// The latest end date across all responses wins. The end date is taken from the
				// actual end, then the expected end, then the end of the hospital stay. newAuabag
				// already holds end+1, so the new end+1 is compared against it.
				if (newAuabag == null || DateHelper.after(DateHelper.add(date, 1), newAuabag)) {
					// Example: responses ending 2024-05-10 and 2024-05-14 give a new start of
					// 2024-05-15.
					newAuabag = DateHelper.add(date, 1);
				}
			}
		}
		if (newAuabag == null) {
			throw EauExceptionMapper.makeMissingResponseForSuccessionException();
		}
		
		// A follow-up may not start after today.
		if (DateHelper.after(newAuabag, getCreatedOnDateTruncated())) {
			throw EauExceptionMapper.makeSuccessionNotAllowedException();
		}
		
		final EauAccount newAccount = account.createNew();
		newAccount.setSuccession(true);
		
		final Master master = newAccount.getEmployee().getMaster(VDate.getDateMax(), newAuabag);
		// Mindestens TODAY
		Date effectiveFrom = new Date();
		Date effectiveFromMaster = master.getEffectiveFrom();
		if (DateHelper.before(effectiveFrom, effectiveFromMaster)) {
			effectiveFrom = effectiveFromMaster;
		}

		// Only the fields below are changed on the new account's dxag; the rest stays as createNew
		// produced it.
		final EauDxag dxag = newAccount.getEauDxag();
		dxag.setEauVersion(20000);
		SiVersionCheck.checkVersionValidness(SiVersionCheck.Type.EAU);
		dxag.setAuabag(newAuabag);
		// The recipient is resolved for the new start date. Any resolution errors are recorded on
		// the source account passed in.
		dxag.setBbnrempfaenger(getRecipient(account.getEmployee(), newAuabag, account));
		// The reason is handed over as its ordinal and turned back into an enum by
		// ReasonOfInterruptEnum.toEnum inside initAccount.
		initAccount(newAccount, account.getEmployee(), newAccount.getReasonOfInterrupt().ordinal(), newAuabag, null,
				effectiveFrom, dxag, true);
		// Every follow-up in a chain keeps the start date of the very first request as its origin.
		if (account.isSuccession()) {
			newAccount.setOriginValidFrom(account.getOriginValidFrom());
		} else {
			newAccount.setOriginValidFrom(account.getValidFrom());
		}
		UUID uuid = UUID.randomUUID();
		newAccount.getEauDxag().setDatensatzid(uuid.toString());
		newAccount.getEauDxag().setProdid(DeuvBasics.getProdId());
		newAccount.getEauDxag().setModid(DeuvBasics.getModId());
		newAccount.getEauDxag().setVsnr(account.getEmployee().getActiveInsurance().getInsuranceNo());
		newAccount.getEauDxag().setDatumerstellung(getCreatedOnString());
		return newAccount;
	}
	
	/**
	 * Collects the origin record ids named by cancellation responses and passes them to
	 * getEauDxkkWithoutCanceled.
	 */
	private EauDxkk[] getDxkkWithoutCancelation(EauAccount account) {
		List<String> ids = new ArrayList<String>();
		for (EauDxkk canceledDxkk : account.getEauDxkkCanceled()) {
			ids.add(canceledDxkk.getDatensatzidursprung());
		}
		return account.getEauDxkkWithoutCanceled(ids.toArray(new String[ids.size()]));
	}
	
	
	/**
	 * Erstellt einen neuen Eau Account als erneute Abfrage.
	 * 
	 * @param account
	 * @return
	 * @throws BusinessDomainException
	 */
	public EauAccount retry(EauAccount account) throws BusinessDomainException {
		// Drafts cannot be retried; only accounts past the AUFGEBAUT and BEREIT states reach the
		// age checks.
		if (account.getAdviceState().equals(EauAdviceStateEnum.AUFGEBAUT)
				|| account.getAdviceState().equals(EauAdviceStateEnum.BEREIT)) {
			throw EauExceptionMapper.makeRetryNotAllowedException();
		}
		Date today = new Date();
		DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSSSSS");
		for (EauDxkk dxkk : account.getEauDxkk()) {
			// Responses with code 4 or 9 block a retry once the comparison with today reaches 15,
			// and the limit 14 is reported. Code 7 uses 29 and reports 28.
			if ("4".equals(dxkk.getKzaktuelleau()) || "9".equals(dxkk.getKzaktuelleau())) {
				try {
					if (DateHelper.compareDate(today, dateFormat.parse(dxkk.getDatumerstellung())) >= 15) {
						throw EauExceptionMapper.makeCancellationNotAllowedDaysLaterDomainException(
								account.getAktenzeichenVU() + " " + account.getValidFrom(), 14, dxkk.getKzaktuelleau());
					}
				} catch (ParseException e) {
					// An unparsable creation timestamp becomes an unchecked IllegalStateException
					// rather than a domain exception.
					throw new IllegalStateException("Fehlerhaftes Datum " + dxkk.getDatumerstellung());
				}
			}
			
			if ("7".equals(dxkk.getKzaktuelleau())) {
				try {
					if (DateHelper.compareDate(today, dateFormat.parse(dxkk.getDatumerstellung())) >= 29) {
						throw EauExceptionMapper.makeCancellationNotAllowedDaysLaterDomainException(
								account.getAktenzeichenVU() + " " + account.getValidFrom(), 28, dxkk.getKzaktuelleau());
					}
				} catch (ParseException e) {
					throw new IllegalStateException("Fehlerhaftes Datum " + dxkk.getDatumerstellung());
				}
			}
		}
		return initRetry(account);
	}
	
	
	/**
	 * Löscht einen noch nicht übertragenen Abruf oder einen Storno-Vorschlag.
	 * 
	 * @param account
	 * @throws BusinessDomainException
	 */
	public void deleteAccount(EauAccount account) throws BusinessDomainException {
		// Drafts and deleted cancellation proposals are destroyed directly.
		if (account.getAdviceState().equals(EauAdviceStateEnum.AUFGEBAUT)
				|| account.getAdviceState().equals(EauAdviceStateEnum.BEREIT)
				|| account.getAdviceState().equals(EauAdviceStateEnum.VORSCHLAG_STORNO_GELOESCHT)) {
			account.makeSaveable();
			account.destroy();
		} else if (account.getAdviceState().equals(EauAdviceStateEnum.VORSCHLAG_STORNO)) {
			// Before a pending cancellation proposal is destroyed, each original account gets its
			// canceled flag set back to "N".
			account.makeSaveable();
			EauAccount[] origin = account.getOrigin();
			for (EauAccount org : origin) {
				org.makeSaveable();
				org.setCanceled("N");
			}
			account.destroy();
		} else {
			// Every other state is refused, so transmitted requests can only be cancelled, not
			// deleted.
			throw EauExceptionMapper
					.makeNoDeleteAllowedDomainException(account.getAktenzeichenVU() + " " + account.getValidFrom());
		}
	}
	
	
	/**
	 * Storno zu bereits an DEÜV gesendeten Abruf vorbereiten
	 *
	 * @param account
	 * @throws BusinessDomainException
	 */
	public void makeCancellation(EauAccount account) throws BusinessDomainException {
		// A processed account that already has responses without a reason code cannot be
		// cancelled, nor can drafts or accounts already marked cancelled.
		final EauDxkk[] dxkks = account.getEauDxkkWithoutReason();
		if (account.getAdviceState().equals(EauAdviceStateEnum.AUFGEBAUT)
				|| account.getAdviceState().equals(EauAdviceStateEnum.BEREIT) || account.isCancelled()
				|| (account.getAdviceState().equals(EauAdviceStateEnum.VERARBEITET) && dxkks != null
						&& dxkks.length > 0)) {
			throw EauExceptionMapper
					.makeCancellationNotAllowedDomainException(account.getAktenzeichenVU() + " " + account.getValidFrom());
		}
		initCancellation(account);
	}
	
	
	/**
	 * Initialisiert einen neuen Eau Account, der ein Storno-Account ist und
	 * dementsprechend alle wichtigen Daten wie die Datensatz-ID und den Empfänger
	 * beinhaltet.
	 * 
	 * @param account
	 * @throws BusinessDomainException
	 */
	public void initCancellation(EauAccount account) throws BusinessDomainException {
		// The cancellation account is built by the original, then made saveable before its header
		// is refreshed.
		final EauAccount storno = account.makeCancelation();
		storno.makeSaveable();
		storno.setCreatedOn(getCreatedOnString());
		storno.getEauDxag().setDatumerstellung(getCreatedOnString());
		storno.getEauDxag().setEauVersion(20000);
		SiVersionCheck.checkVersionValidness(SiVersionCheck.Type.EAU);
		storno.getEauDxag().setBbnrabsender(DeuvHelper.getDeuvSenderStdCompNo(mDEUVSenderTP.getDEUVSender()));
		// The recipient number is refreshed through the health fund mapping valid at the original
		// start date.
		storno.getEauDxag()
				.setBbnrempfaenger(getUpdatedRecipient(storno.getEauDxag().getBbnrempfaenger(), account.getValidFrom()));
		UUID uuid = UUID.randomUUID();
		storno.getEauDxag().setDatensatzid(uuid.toString());
		storno.getEauDxag().setProdid(DeuvBasics.getProdId());
		storno.getEauDxag().setModid(DeuvBasics.getModId());
		storno.getEauDxag().setVsnr(storno.getEmployee().getActiveInsurance().getInsuranceNo());
		
		// Links the cancellation message to the record id of the message it cancels.
		storno.getEauDxag().setDatensatzidursprung(account.getEauDxag().getDatensatzid());
		storno.setAdviceState(EauAdviceStateEnum.VORSCHLAG_STORNO);
		// The recipient object is updated from the original account's recipient and its recipient
		// number.
		final DEUVRecipient deuvRecipient = mRecipientMap.updateDeuvRecipient(account.getDEUVRecipient(),
				account.getEauDxag().getBbnrempfaenger());
		storno.setDEUVRecipient(deuvRecipient);
		
		// The cancellation goes through the same checks, so errors land on it and open drafts for
		// the same start day are removed.
		checkAttributes(storno);
	}
	
	
	/**
	 * Initialisiert einen neuen Eau Account für eine erneute Abfrage.
	 * 
	 * @param account
	 * @throws BusinessDomainException
	 */
	public EauAccount initRetry(EauAccount account) throws BusinessDomainException {
		// Unlike initCancellation, the retry starts as a draft with a cleared error message, keeps
		// no origin record id and is not checked here.
		final EauAccount retry = account.createNew();
		retry.makeSaveable();
		retry.setErrorMessage("");
		retry.setAdviceState(EauAdviceStateEnum.AUFGEBAUT);
		retry.setCreatedOn(getCreatedOnString());
		retry.getEauDxag().setDatumerstellung(getCreatedOnString());
		retry.getEauDxag().setEauVersion(20000);
		SiVersionCheck.checkVersionValidness(SiVersionCheck.Type.EAU);
		retry.getEauDxag().setBbnrabsender(DeuvHelper.getDeuvSenderStdCompNo(mDEUVSenderTP.getDEUVSender()));
		retry.getEauDxag()
				.setBbnrempfaenger(getUpdatedRecipient(retry.getEauDxag().getBbnrempfaenger(), account.getValidFrom()));
		UUID uuid = UUID.randomUUID();
		retry.getEauDxag().setDatensatzid(uuid.toString());
		retry.getEauDxag().setProdid(DeuvBasics.getProdId());
		retry.getEauDxag().setModid(DeuvBasics.getModId());
		retry.getEauDxag().setVsnr(retry.getEmployee().getActiveInsurance().getInsuranceNo());
		
		final DEUVRecipient deuvRecipient = mRecipientMap.updateDeuvRecipient(account.getDEUVRecipient(),
				account.getEauDxag().getBbnrempfaenger());
		retry.setDEUVRecipient(deuvRecipient);
		return retry;
	}
	
	
	/**
	 * Thin wrapper so retries and cancellations map the stored recipient number the same way.
	 */
	private String getUpdatedRecipient(String bbnr, Date validTimePoint) throws BusinessDomainException {
		return DeuvRecipientMap.updateStdCompNoHealthFund(bbnr, validTimePoint);
	}
	
	
	/**
	 * Gibt die zu übertragenen EAU Accounts zurück
	 * 
	 * @param specialAccess
	 * @param reason
	 * @return
	 * @throws BusinessDomainException
	 */
	public List<EauAccount> getUntransmitteds(SpecialAccess specialAccess, int reason) throws BusinessDomainException {
		Junction filter = Restrictions.conjunction();
		// The state codes are compared as strings, so the integer values are turned into strings
		// first.
		String[] states = {
				"" + EauAdviceStateEnum.toInt(EauAdviceStateEnum.BEREIT),
				"" + EauAdviceStateEnum.toInt(EauAdviceStateEnum.VORSCHLAG_STORNO),
		};
		filter.add(Restrictions.in("advicestate", states));
		filter.add(Restrictions.eq("reasonofdelivery", "" + reason));
		List<Criterion> empFilterList = EauAccount.getEmployeeFilter(mPCompany.getObjectid(), null, null);
		// A null filter list yields an empty result without querying.
		if (empFilterList == null) {
			return new ArrayList<EauAccount>();
		}
		List<EauAccount> untransmitteds = new ArrayList<EauAccount>();
		for (Criterion empFilter : empFilterList) {
			// One query is run per employee filter, each combined with the state and reason
			// filter, and all results are appended in order.
			EauAccount[] rows = getIEauAccountPM().query(null, Restrictions.and(filter, empFilter), true);
			untransmitteds.addAll(Arrays.asList(rows));
		}
		
		// The result is cast back to EauAccount[], so the filter must return an array of that
		// runtime type.
		EauAccount[] filtered = (EauAccount[]) specialAccess
				.filter((IEmployeeReferenced[]) untransmitteds.toArray(new EauAccount[untransmitteds.size()]));
		
		// A shorter filtered array means special access hid some accounts, which callers can read
		// through isAffectedBySpecialAccess.
		if (untransmitteds.size() != filtered.length) {
			setAffectedBySpecialAccess(true);
		}

		List<EauAccount> untransmittedsList = new ArrayList<EauAccount>();
		for (EauAccount account : filtered) {
			// Accounts carrying errors or marked canceled "X" are dropped before sorting.
			if (!account.hasErrors() && !account.getCanceled().equals("X")) {
				untransmittedsList.add(account);
			}
		}
		// Sorting uses getEauAccountComparator, which subclasses can override.
		Collections.sort(untransmittedsList, getEauAccountComparator());
		return untransmittedsList;
	}
	
	
	private static IEauAccountPersistencyManager getIEauAccountPM() {
		// The persistence manager is looked up from the bean container on every call.
		return UtilitiesManager.getBean("eauAccountPersistencyManager", IEauAccountPersistencyManager.class);
	}
	
	
	public void setAffectedBySpecialAccess(boolean affectedBySpecialAccess) {
		mAffectedBySpecialAccess = affectedBySpecialAccess;
	}
	
	
	protected Comparator<EauAccount> getEauAccountComparator() {
		return new EauAccountComparator();
	}
	
	
	/**
	 * Das verwendete Referenzdatum
	 *
	 * @return
	 */
	public Date getCreatedOnDate() {
		return mCreatedOnDate;
	}
	

	/**
	 * DateHelper.correctDate of the creation timestamp serves as "today" in every day comparison
	 * in this class.
	 */
	public Date getCreatedOnDateTruncated() {
		return DateHelper.correctDate(mCreatedOnDate);
	}


	/**
	 * @param validTimePoint
	 * @return
	 * @throws BusinessDomainException
	 */
	public String getPCompanyName(Date validTimePoint) throws BusinessDomainException {
		// Returns the same short description as getCompanyDescription, taken from the company
		// foundations valid at the given date.
		return getFoundations(validTimePoint).getShortDescription();
	}
	
	
	private Foundations getFoundations(Date validTimePoint) throws BusinessDomainException {
		return mPCompany.getCompanyFoundations(VDate.getDateMax(), validTimePoint).getFoundations();
	}


	public String getCompanyDescription(Date validTimePoint) throws BusinessDomainException {
		return getFoundations(validTimePoint).getShortDescription();
	}
	
	
	public boolean isAffectedBySpecialAccess() {
		return mAffectedBySpecialAccess;
	}
	
	
	public String getCreatedOnString() {
		return mCreatedOnString;
	}
	
	
	/**
	 * @param validTimePoint
	 * @param employee
	 * @param account
	 * @return
	 * @throws BusinessDomainException
	 */
	private DEUVRecipient getDEUVRecipient(Date validTimePoint, Employee employee, EauAccount account) throws BusinessDomainException {
		// Calls getHealthFund with addError false, so a missing fund yields null silently; the
		// error path runs through getRecipient.
		HealthFund hf = getHealthFund(employee, validTimePoint, account, false);
		if (hf == null) {
			return null;
		}
		return mRecipientMap.getDeuvRecipient(hf);
	}
	
	
	/**
	 * Ermittelt die Krankenkasse des Mitarbeiters; bei den Personengruppen 109,
	 * 110, 106 und 190 wird die optionale gesetzliche Krankenkasse verwendet.
	 * 
	 * @param employee
	 * @param validTimePoint
	 * @return
	 * @throws BusinessDomainException
	 */
	public HealthFund getHealthFund(Employee employee, Date validTimePoint, EauAccount account, boolean addError) throws BusinessDomainException {
		final Insurance ins = getInsurance(validTimePoint, employee);
		// Privately insured employees get no fund at all; the error is added only when addError is
		// true.
		if (ins.getPrivateHI()) {
			if (addError) {
				account.addError("Für privat krankenversicherte Mitarbeiter darf keine Abfrage erstellt werden.");
			}
			return null;
		}
		HealthFund hf = null;
		
		// For these person groups the optional statutory fund is required. Example: group 110 with
		// no optional fund adds the error when asked and returns null.
		if (ins.getPersonGroup() == 109 || ins.getPersonGroup() == 110 || ins.getPersonGroup() == 106
				|| ins.getPersonGroup() == 190) {
			hf = getHealthFundOptional(validTimePoint, employee);
			if (hf == null) {
				// Group 109 alone has a fallback to the regular fund, used when the dues group is
				// 3 or 1 and the transition flag is set.
				if (ins.getPersonGroup() == 109
						&& (ins.getDuesGroupHI() == 3 || ins.getDuesGroupHI() == 1)
						&& ins.getUseTransitionBy31122022()) {
					hf = getHealthFund(validTimePoint, employee);
				} else {
					if (addError) {
						account.addError(
								"Bei den PGS 109, 110, 106 und 190 muss das optionale Feld \'gesetzliche Krankenversicherung bei\' unter KV RV AV PV der Sozialversicherung gefüllt sein.");
					}
					return null;
				}
			}
		} else {
			hf = getHealthFund(validTimePoint, employee);
		}
		
		// Any fund found is mapped to its successor through fund fusions valid at the given date.
		hf = HealthFund.getHealthFundConsiderFusions(hf, validTimePoint);
		
		return hf;
	}
	

	
	/**
	 * @param validTimePoint
	 * @return
	 * @throws BusinessDomainException
	 */
	public HealthFund getHealthFund(Date validTimePoint,Employee employee) throws BusinessDomainException {
		return getInsurance(validTimePoint,employee).getHealthFund();
	}  
	 
	/**
	 * @param validTimePoint
	 * @return
	 * @throws BusinessDomainException
	 */
	public HealthFund getHealthFundOptional(Date validTimePoint,Employee employee) throws BusinessDomainException {
		return getInsurance(validTimePoint,employee).getLegalHealthFund();
	}
	
	
	/**
	 * @param validTimePoint
	 * @return
	 * @throws BusinessDomainException
	 */
	public Insurance getInsurance(Date validTimePoint,Employee employee)throws BusinessDomainException {
		return employee.getInsurance(VDate.getDateMax(), validTimePoint);
	}
	
	
	/**
	 * @param validTimePoint
	 * @return
	 * @throws BusinessDomainException
	 */
	public Master getMaster(Date validTimePoint, Employee employee) throws BusinessDomainException {
		return employee.getMaster(VDate.getDateMax(), validTimePoint);
	}
	
	
	private String getAzvu(Employee employee) {
		// Builds the insurer-side file reference as company key, " / ", personnel number, e.g. K1
		// / 4711.
		return mPCompany.getPCompanyKey() + " / " + employee.getPersonnelnumber();
	}

	
	/**
	 * @param validTimePoint
	 * @return
	 * @throws BusinessDomainException 
	 */
	private String getRecipient(Employee employee,Date validTimePoint, EauAccount account) throws BusinessDomainException {
		// Passing true makes getHealthFund record the specific reason before the general
		// missing-fund error below.
		final HealthFund hf = getHealthFund(employee, validTimePoint, account, true);
		if (hf == null) {
			account.addError("Für folgenden Mitarbeiter und Zeitraum ist keine Krankenkasse hinterlegt: " + employee.getPersonnelnumber() + " / " + DateMapper.toDDMMYYYYPointSeparationString(validTimePoint) + ".");
			return "";
		}
		// The fund's period valid at the date supplies the standard company number. Without such a
		// period an error is added and an empty string returned.
		final HealthFundTP hftp = hf.getHistory().getItemOrNull(validTimePoint);
		if (hftp == null) {
			account.addError("Für folgende Krankenkasse exisitiert kein Zeitraum: " + hf.getHealthFund() + " / " + DateMapper.toDDMMYYYYPointSeparationString(validTimePoint) + ".");
			return "";
		}
		return hftp.getStandardCompanyNumber();
	}
	
	
	/**
	 * Setzt den Mitarbeiter und die Gueltigkeit des EECompanyPlant
	 *
	 * @param validFrom
	 * @param emp
	 * @return
	 */
	private IEECompanyPlant getEECompanyPlant(Date validFrom, Employee emp) {
		// The bean is created once per instance, then configured anew for each caller.
		if (mEECompanyPlant == null) {
			mEECompanyPlant = UtilitiesManager.getBean("eeCompanyPlant", IEECompanyPlant.class);
		}
		
		mEECompanyPlant.setEmployee(emp);
		// Effective from the day after the employee's journalized-until date.
		mEECompanyPlant.setEffectiveFrom(DateHelper.tomorrow(emp.getJournalizedUntil()));
		mEECompanyPlant.setValidFrom(validFrom);
		return mEECompanyPlant;
	}
	
	
	/**
	 * Holt den konfigurierten Helper
	 *
	 * @return
	 */
	private DeuvDbapFillHelper getHelper() {
		// Fetched by name from the application context on every call and cast to the helper type.
		return (DeuvDbapFillHelper) UtilitiesManager.getApplicationContext().getBean("deuvDbapFillHelper");
	}
	}
