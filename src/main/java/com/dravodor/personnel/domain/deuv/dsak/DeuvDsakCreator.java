package com.dravodor.personnel.domain.deuv.dsak;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Disjunction;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFund;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundPersistencyManager;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.AssignmentPCompanyHealthFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyhealthfund.PaymentModeEnum;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.companyplant.Settings;
import com.dravodor.personnel.domain.deuv.DeuvBasicComponents;
import com.dravodor.personnel.domain.deuv.DeuvBasics;
import com.dravodor.personnel.domain.deuv.DeuvComponents;
import com.dravodor.personnel.domain.deuv.DeuvEmployer;
import com.dravodor.personnel.domain.deuv.dsak.dbdl.DsakDbdl;
import com.dravodor.personnel.domain.deuv.dsak.dbgd.DsakDbgd;
import com.dravodor.personnel.domain.deuv.dsak.dbko.DsakDbko;
import com.dravodor.personnel.domain.deuv.dsak.dbsl.DsakDbsl;
import com.dravodor.personnel.domain.deuv.dsak.dbwu.DsakDbwu;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.DeuvRecipientMap;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.ContactPerson;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.NameAddress;
import com.dravodor.personnel.domain.dskk.dskk.DeuvDskk;
import com.dravodor.personnel.domain.dskk.dskk.DeuvDskkPersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.Assessment;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountTP;
import com.dravodor.personnel.domain.pcompany.settings.CompanySettings;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.settings.PlantSettings;
import com.dravodor.personnel.framework.CompareToOldUtil;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import de.deutscherv.gb0500.kernpruefung.krips.impl.Krips;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

public class DeuvDsakCreator
        extends BasicDeuvEmployerCreator<DeuvDsak> {
    // Kurzbezeichnung für den Wert 'N' (nein)
    private static final String N = "N";
    // Kurzbezeichnung für den Wert 'J' (ja)
    private static final String J = "J";
    // Abgabegrund 01
    private static final int REASON_01 = 1;
    // Abgabegrund 02
    private static final int REASON_02 = 2;
    // Meldegrund der zu berücksichtigenden DSKKs
    private static final String DSKK_REASON_06 = "06";
    // Mindestdatum der zu berücksichtigenden DSKKs
    private static final String DSKK_MINDATE = "20230701";
    // enthält die Arbeitgeber je Betriebsnummer, der erste ist der Hauptmelder
    final Map<String, List<DeuvEmployer>> mDeuvEmployerMap = new HashMap<>();
    // enthält alle übermittelten DSAKs je Betriebsnummer des Verursachers und des Empfängers
    private Map<String, Map<String, DeuvDsak>> mTransmitteds;
    // enthält alle DSKKs, zu denen noch keine DSAK übermittelt wurde
    private final List<DeuvDskk> mDskks = new ArrayList<>();
    // enthält alle DEUVRecipients
    private final DeuvRecipientMap mDeuvRecipientMap;

    /**
     * Konstruktor
     *
     * @param deuvSender Der {@link DEUVSender}
     */
    public DeuvDsakCreator(DEUVSender deuvSender) {
        super(deuvSender);
        mDeuvRecipientMap = new DeuvRecipientMap(deuvSender);
    }

    /**
     * Erstellt für jeden Arbeitgeber und jede relevante Krankenkasse einen
     * Datensatz vom Typ DSAK.
     *
     * @return Liste der DSAKs
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    public List<DeuvDsak> createDsaks()
            throws BusinessDomainException {
        // noch nicht übermittelte DSAKs löschen
        for (DeuvDsak each : getUntransmitteds(getDeuvSender())) {
            // Every DSAK still in state AUFGEBAUT for this sender is destroyed first, so each run
            // rebuilds the unsent set from scratch instead of adding to an older one.
            each.destroy();
        }
        for (List<DeuvEmployer> each : getDsakEmployers().values()) {
            // The first employer of each company number is the main reporter; its number and
            // identifier go into every DSAK of the group, while the relevant health funds are
            // gathered from all employers of the group.
            DeuvEmployer mainEmployer = each.get(0);
            // initDskks must run before createDsak, because isReason01 reads mDskks to choose
            // between reason 01 and 02.
            initDskks(mainEmployer);
            for (AssignmentPCompanyHealthFund assHf : getRelevantHealthFunds(each)) {
                DeuvDsak created = createDsak(mainEmployer, assHf);
                DeuvDsak old = getTransmittedDsak(mainEmployer, created.getBbnrEmpfaenger());
                // Reason 01 always produces a new DSAK; a transmitted DSAK in INITIALZUSTAND is
                // replaced by it, any other transmitted one stays as it is.
                if (REASON_01 == created.getAbgabegrund()) {
                    // einen Initialzustand wird durch die neue DSAK ersetzt
                    if (old != null && AdviceStateEnum.INITIALZUSTAND == old.getAdviceState()) {
                        old.makeSaveable();
                        old.destroy();
                    }
                    add(created);
                } else if (old == null) {
                    setInitialzustand(created);
                } else {
                    // isDsakChanged also strips unchanged data blocks from the new DSAK and may
                    // add deletion blocks, so only the differences are sent.
                    if (isDsakChanged(created, old)) {
                        add(created);
                    } else {
                        // An unchanged DSAK is made read-only so it is neither added nor saved.
                        created.makeReadOnly();
                    }
                }
            }
        }
        return getCreateds();
    }

    /**
     * Erzeugt die Datensätze vom Typ DSAK.
     *
     * @param employer Der {@link DeuvEmployer}
     * @param assHF    Die {@link AssignmentPCompanyHealthFund}
     * @return DSAK Der Datensätze vom Typ DSAK
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    private DeuvDsak createDsak(DeuvEmployer employer, AssignmentPCompanyHealthFund assHF)
            throws BusinessDomainException {
        DeuvDsak created = new DeuvDsak();
        created.setDEUVSender(getDeuvSender());
        created.setDEUVRecipient(mDeuvRecipientMap.getDeuvRecipient(assHF.getHealthFund()));
        created.setFileNumber(0);
        created.setCanceled(N);
        created.setKennzStorno(N);
        created.setBbnrAbsender(DeuvHelper.getDeuvSenderStdCompNo(getDeuvSender()));
        created.setBbnrEmpfaenger(DeuvHelper.getHealthFundStdCompNo(assHF.getHealthFund(), new Date()));
        created.setDatumErstellung(getCreatedOn());
        created.setProdId(DeuvBasics.getProdId());
        created.setModId(DeuvBasics.getModId());
        created.setBbnrVerursacher(employer.getStdCompanyNo());
        created.setAzVerursacher(employer.getIdentifier());
        created.setBbnrAbrechnungsstelle("");
        // Reason 01 applies when an open DSKK with reason 06 exists for the same causing company
        // number and receiving health fund number; in every other case the reason is 02.
        created.setAbgabegrund(isReason01(created) ? REASON_01 : REASON_02);
        created.setAdviceState(AdviceStateEnum.AUFGEBAUT);
        createDbgd(created, employer);
        createDbko(created, employer);
        createDbdl(created, employer);
        createDbwu(created, employer, assHF);
        createDbsl(created, employer, assHF);
        return created;
    }

    /**
     * Erzeugt den Datensatz vom Typ DBGD.
     *
     * @param created  Die DSAK
     * @param employer Der {@link DeuvEmployer}
     * @return Der erzeugeten DBGD
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    private DsakDbgd createDbgd(DeuvDsak created, DeuvEmployer employer)
            throws BusinessDomainException {
        DsakDbgd dbgd = created.createDbgd();
        // Only reason 02 carries a valid-from date in DBGD; with reason 01 it stays unset.
        if (created.getAbgabegrund() == REASON_02) {
            dbgd.setGueltigAb(getFoundationsValidFrom(employer));
        }
        // Contact data of the employer is only written when the sender is not a service provider;
        // otherwise it goes into DBDL instead.
        if (!getDeuvSenderTP().getServiceProvider()) {
            dbgd.setNameAP(employer.getContactPerson());
            dbgd.setTelAP(employer.getTelephoneNumber());
            dbgd.setEmailAP(employer.getEMailAddress());
        }
        DeuvEmployer.CorrespondenceAddress mainAddress = employer.getMainAddress();
        dbgd.setNameAddressAG(new NameAddress(mainAddress.getName1(), mainAddress.getName2(),
                mainAddress.getName3(), mainAddress.getPostalCode(), mainAddress.getDomicile(),
                mainAddress.getStreetName(), mainAddress.getStreetNumber()));
        return dbgd;
    }

    /**
     * Erzeugt den Gegebenenfalls erforderlichen Datensatz vom Typ DBKO.
     *
     * @param created  Die DSAK
     * @param employer Der {@link DeuvEmployer}
     * @return Der erzeugeten DBKO
     */
    private DsakDbko createDbko(DeuvDsak created, DeuvEmployer employer) {
        DsakDbko dbko = null;
        Date validFrom = getFoundationsValidFrom(employer);
        // DBKO is only built when the employer has a separate correspondence address.
        if (employer.hasOtherAddress()) {
            dbko = created.createDbko();
            if (created.getAbgabegrund() == REASON_02) {
                dbko.setGueltigAb(validFrom);
            }
            DeuvEmployer.CorrespondenceAddress otherAddresse = employer.getOtherAddress();
            // When the postal code is null, the postal code of the PO box is used instead.
            String postalCode = otherAddresse.getPostalCode() == null
                    ? otherAddresse.getPostalCodePingeonHole()
                    : otherAddresse.getPostalCode();
            dbko.setKorrespondenzAnschrift(new NameAddress(otherAddresse.getName1(),
                    otherAddresse.getName2(), otherAddresse.getName3(), postalCode,
                    otherAddresse.getDomicile(), otherAddresse.getStreetName(),
                    otherAddresse.getStreetNumber(), otherAddresse.getPingeonHole(),
                    getStateTag(otherAddresse.getState())));
            dbko.setKennzloeschen(N);
        } else {
            // Datum für eine eventuelle Löschung merken
            created.setDbkoChangeDate(validFrom);
        }
        return dbko;
    }

    /**
     * Erzeugt den Gegebenenfalls erforderlichen Datensatz vom Typ DBDL.
     *
     * @param created  Die DSAK
     * @param employer Der {@link DeuvEmployer}
     * @return Der erzeugeten DBDL
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    private DsakDbdl createDbdl(DeuvDsak created, DeuvEmployer employer)
            throws BusinessDomainException {
        DsakDbdl dbdl = null;
        DEUVSenderTP senderTP = getDeuvSenderTP();
        // DBDL is only built for a service provider, and in that case the contact data comes from
        // the sender's communication settings.
        if (senderTP.getServiceProvider()) {
            dbdl = created.createDbdl();
            if (created.getAbgabegrund() == REASON_02) {
                dbdl.setGueltigAb(senderTP.getValidFrom());
            }
            dbdl.setNameAP(senderTP.getCommunication().getContactPerson());
            dbdl.setTelAP(senderTP.getCommunication().getTelephoneNumber());
            dbdl.setEmailAP(senderTP.getCommunication().getEMailAddress());
            // The sender name is split at CRLF, CR or LF into at most three name lines; missing
            // lines become empty strings and any lines after the third are dropped.
            String[] names = senderTP.getNameWithNewLine().split("\\r\\n?|\\n");
            String name1 = names[0];
            String name2 = names.length > 1 ? names[1] : "";
            String name3 = names.length > 2 ? names[2] : "";
            dbdl.setAnschriftDL(new NameAddress(name1, name2, name3,
                    senderTP.getAddress().getPostalCode(), senderTP.getAddress().getCity(),
                    senderTP.getAddress().getStreet(), ""));
            dbdl.setKennzloeschen(N);
        } else {
            // Datum für eine eventuelle Löschung merken
            created.setDbdlChangeDate(senderTP.getValidFrom());
        }
        return dbdl;
    }

    /**
     * Erzeugt den Datensatz vom Typ DBWU.
     *
     * @param created  Die DSAK
     * @param employer Der {@link DeuvEmployer}
     * @param assHF    Die {@link AssignmentPCompanyHealthFund}
     * @return Der erzeugeten DBWU
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    private DsakDbwu createDbwu(DeuvDsak created, DeuvEmployer employer,
                                AssignmentPCompanyHealthFund assHF)
            throws BusinessDomainException {
        DsakDbwu dbwu = created.createDbwu();
        Settings settings = null;
        if (employer.isPlant()) {
            PlantSettings plantSettings = getSettings(employer.getPlant());
            // A plant without its own settings falls back to the settings and valid-from date of
            // its head company.
            if (plantSettings == null) {
                CompanySettings compSettings = getSettings(employer.getPlant().getHeadCompany());
                dbwu.setGueltigAb(compSettings.getValidFrom());
                settings = compSettings.getSettings();
            } else {
                dbwu.setGueltigAb(plantSettings.getValidFrom());
                settings = plantSettings.getSettings();
            }
        } else {
            CompanySettings compSettings = getSettings(employer.getPCompany());
            dbwu.setGueltigAb(compSettings.getValidFrom());
            settings = compSettings.getSettings();
        }
        // bei einer LKK keine Teilnahme am U1-Verfahren
        HealthFundTP hftp = assHF.getHealthFund().getHistory().getItem(getValidTimePoint());
        // A health fund of type LKK never takes part in U1, whatever the settings say.
        if (hftp.getTypeOfHealthFundEnum() == TypeOfHealthFundEnum.TOHF_LKK) {
            dbwu.setTeilnahmeU1(N);
        } else {
            dbwu.setTeilnahmeU1(settings.getAssessable() ? J : N);
        }
        if (J.equals(dbwu.getTeilnahmeU1())) {
            AssignmentPCompanyHealthFundTP assHfTp = assHF.getHistory()
                    .getItem(getValidTimePoint());
            // With U1 participation, the later of the settings date and the health fund assignment
            // date becomes valid-from.
            dbwu.setGueltigAb(DateHelper.max(dbwu.getGueltigAb(), assHfTp.getValidFrom()));
            dbwu.setErstattungssatz(getErstattungsSatzU1(assHF.getHealthFund(), assHfTp));
        }
        if (created.getAbgabegrund() == REASON_01) {
            // With reason 01, DBWU never carries a valid-from date, even if one was set above.
            dbwu.setGueltigAb(null);
        }
        return dbwu;
    }

    /**
     * Erzeugt den Gegebenenfalls erforderlichen Datensatz vom Typ DBSL.
     *
     * @param created  Die DSAK
     * @param employer Der {@link DeuvEmployer}
     * @param assHF    Die {@link AssignmentPCompanyHealthFund}
     * @return Der erzeugeten DBSL
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    private DsakDbsl createDbsl(DeuvDsak created, DeuvEmployer employer,
                                AssignmentPCompanyHealthFund assHF)
            throws BusinessDomainException {
        DsakDbsl dbsl = null;
        AssignmentPCompanyHealthFundTP assHfTp = assHF.getHistory()
                .getItem(getValidTimePoint());
        // DBSL is only built when a SEPA mandate is to be issued and the payment mode is bank
        // collection.
        if (assHfTp.getSepaLastschriftmandatErteilen()
                && assHfTp.getModeOfPaymentOfSocialInsurance() == PaymentModeEnum.PME_BANKEINZUG) {
            dbsl = created.createDbsl();
            if (created.getAbgabegrund() == REASON_01) {
                // With reason 01, the current date is valid-from; with reason 02, the assignment
                // date is used.
                dbsl.setGueltigAb(new Date());
            } else {
                dbsl.setGueltigAb(assHfTp.getValidFrom());
            }
            dbsl.setGlaeubigerId(assHF.getHealthFund().getActiveHealthFundTP().getCreditorId());
            // For a plant, the bank account and address are taken from the head company.
            PCompany pCompany = employer.isPlant() ? employer.getPlant().getHeadCompany()
                    : employer.getPCompany();
            final CompanyAccountTP accountTP = CompanyAccount.getStandardBankAccountTP(
                    pCompany.getObjectid(), VDate.getDateMax(), getValidTimePoint());
            // Without a standard company bank account, the error is recorded and DBSL is returned
            // with only its date and creditor id filled.
            if (accountTP == null) {
                created.setErrorMessage("Es existiert kein Standardfirmenbankkonto");
                return dbsl;
            }
            // The account holder is cut to at most 30 characters.
            dbsl.setKontoinhaber(StringMapper.maxLength(accountTP.getAccountHolder(), 30));
            if (StringMapper.isNullString(dbsl.getKontoinhaber())) {
                created.setErrorMessage("Der Kontoinhaber wurde nicht erfasst");
            }
            // bei einer Betriebsstätte gilt die Anschrift der Firma
            DeuvEmployer.CorrespondenceAddress mainAddress;
            if (employer.isPlant()) {
                Foundations foundations = getFoundations(pCompany).getFoundations();
                mainAddress = employer.new CorrespondenceAddress(
                        foundations.getLongDescriptionWithNewLine(), foundations.getPostalAddress(),
                        true);
            } else {
                mainAddress = employer.getMainAddress();
            }
            dbsl.setStrasse(mainAddress.getStreetName());
            dbsl.setHausnummer(mainAddress.getStreetNumber());
            dbsl.setPostleitzahl(mainAddress.getPostalCode());
            dbsl.setOrt(mainAddress.getDomicile());
            dbsl.setIban(accountTP.getIban());
        }
        return dbsl;
    }

    /**
     * Ermittelt die Arbeitgeber je Betriebsnummer.
     *
     * @return Die Arbeitgeber je Betriebsnummer
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    private Map<String, List<DeuvEmployer>> getDsakEmployers()
            throws BusinessDomainException {
        // The map is cleared first, so repeated calls never keep employers from an earlier run.
        mDeuvEmployerMap.clear();
        List<String> compOids = new ArrayList<>();
        for (PCompany pCompany : getAssignedPCompanies()) {
            // Plants are only added for companies that do not report contributions per company.
            if (!getSettings(pCompany).getStatementOfContributionProCompany()) {
                compOids.add(pCompany.getObjectid());
            }
            addEmployer(pCompany);
        }
        // Without such companies, no plants are loaded.
        if (compOids.isEmpty()) {
            return mDeuvEmployerMap;
        }
        for (Plant plant : getPlantsForCompOids(compOids)) {
            addEmployer(plant);
        }
        return mDeuvEmployerMap;
    }

    /**
     * Fügt die Firma als Arbeitgeber hinzu.
     *
     * @param pCompany Die {@link PCompany}
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    protected void addEmployer(PCompany pCompany)
            throws BusinessDomainException {
        GeneralEmploymentOffice geo = getGeneralEmploymentOffice(pCompany);
        // A company without a general employment office is skipped.
        if (geo == null) {
            return;
        }
        String employerNumber = geo.getEmployerNumber();
        String diffMainEmployerNumber = geo.getDifferentMainEmployerNumber();
        // The different main employer number only counts when it equals the own employer number,
        // so employerNumber keeps its value in both branches and the flag only marks that case.
        boolean hasDiffMainEmployerNumber = !StringMapper.isNullString(diffMainEmployerNumber)
                && diffMainEmployerNumber.equals(employerNumber);
        employerNumber = hasDiffMainEmployerNumber ? diffMainEmployerNumber : employerNumber;
        Foundations foundations = getFoundations(pCompany).getFoundations();
        if (!isValid(employerNumber, foundations)) {
            return;
        }
        ContactPerson contact = DeuvHelper.getCommunication(getDeuvSenderTP(), pCompany,
                DeuvHelper.TypeOfCommunication.DSAK);
        String id = pCompany.getPCompanyKey();
        DeuvEmployer employer = new DeuvEmployer(pCompany, employerNumber, foundations, contact, id,
                hasDiffMainEmployerNumber);
        addEmployer(employer);
    }

    /**
     * Fügt die Betriebsstätte als Arbeitgeber hinzu.
     *
     * @param plant Die {@link Plant}
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    protected void addEmployer(Plant plant)
            throws BusinessDomainException {
        GeneralEmploymentOffice geo = getGeneralEmploymentOffice(plant);
        // A plant without an office or without an employer number uses the office of its head
        // company.
        if (geo == null || StringMapper.isNullString(geo.getEmployerNumber())) {
            geo = getGeneralEmploymentOffice(plant.getHeadCompany());
        }
        String employerNumber = geo.getEmployerNumber();
        String diffMainEmployerNumber = geo.getDifferentMainEmployerNumber();
        boolean hasDiffMainEmployerNumber = !StringMapper.isNullString(diffMainEmployerNumber)
                && diffMainEmployerNumber.equals(employerNumber);
        employerNumber = hasDiffMainEmployerNumber ? diffMainEmployerNumber : employerNumber;
        Foundations foundations = getFoundations(plant).getFoundations();
        if (!isValid(employerNumber, foundations)) {
            return;
        }
        ContactPerson contact = DeuvHelper.getCommunication(getDeuvSenderTP(), plant,
                DeuvHelper.TypeOfCommunication.DSAK);
        // The identifier of a plant is the head company key and the plant key, joined by "/".
        String id = plant.getHeadCompany().getPCompanyKey() + "/" + plant.getPlantKey();
        DeuvEmployer employer = new DeuvEmployer(plant, employerNumber, foundations, contact, id,
                hasDiffMainEmployerNumber);
        addEmployer(employer);
    }

    /**
     * Ordnet den Arbeitgeber seiner Betriebsnummer zu.
     *
     * @param employer Der {@link DeuvEmployer}
     */
    private void addEmployer(DeuvEmployer employer) {
        List<DeuvEmployer> employerList = mDeuvEmployerMap.get(employer.getStdCompanyNo());
        if (employerList == null) {
            employerList = new ArrayList<>();
            employerList.add(employer);
            mDeuvEmployerMap.put(employer.getStdCompanyNo(), employerList);
        } else {
            DeuvEmployer master = employerList.get(0);
            // The first list entry is the main reporter for this company number. A newcomer goes
            // to the front when the current head reports under a different main employer number,
            // or when the head has no transmitted DSAK but the newcomer does; otherwise it is
            // appended.
            if (!master.hasDiffMainEmployerNumber() && (hasDsak(master) || !hasDsak(employer))) {
                employerList.add(employer);
            } else {
                employerList.add(0, employer);
            }
        }
    }

    /**
     * Vergleichen zwei DSAKs.
     *
     * @param dsak Der Zu vergleichender DSAK
     * @param old  Der zu vergleichender DSAK
     * @return TRUE: Datentraegeraustausch geaendert
     */
    private boolean isDsakChanged(DeuvDsak dsak, DeuvDsak old) {
        boolean changed = false;
        if (isDbgdChanged(dsak.getDbgd(), old.getDbgd())) {
            changed = true;
        } else {
            // Unchanged blocks are removed from the new DSAK so only changed blocks are sent.
            dsak.removeDbgd();
        }
        if (dsak.hasMmKo()) {
            if (old.getDbko() != null) {
                if (isDbkoChanged(dsak.getDbko(), old.getDbko())) {
                    changed = true;
                } else {
                    dsak.removeDbko();
                }
            } else {
                changed = true;
            }
        } else if (old.getDbko() != null && !J.equals(old.getDbko().getKennzloeschen())) {
            DsakDbko dbkoDelete = old.getDbko().createCopy(dsak);
            dbkoDelete.setKennzloeschen(J);
            dbkoDelete.setGueltigAb(dsak.getDbkoChangeDate());
            changed = true;
        }
        if (dsak.hasMmDl()) {
            if (old.getDbdl() != null) {
                if (isDbdlChanged(dsak.getDbdl(), old.getDbdl())) {
                    changed = true;
                } else {
                    dsak.removeDbdl();
                }
            } else {
                changed = true;
            }
        } else if (old.getDbdl() != null && !J.equals(old.getDbdl().getKennzloeschen())) {
            DsakDbdl dbdlDelete = old.getDbdl().createCopy(dsak);
            dbdlDelete.setKennzloeschen(J);
            dbdlDelete.setGueltigAb(dsak.getDbdlChangeDate());
            changed = true;
        }
        if (isDbwuChanged(dsak.getDbwu(), old.getDbwu())) {
            changed = true;
        } else {
            dsak.removeDbwu();
        }
        // Unlike DBKO and DBDL, a missing DBSL never produces a deletion block.
        if (dsak.hasMmSl()) {
            if (old.getDbsl() != null) {
                if (isDbslChanged(dsak.getDbsl(), old.getDbsl())) {
                    changed = true;
                } else {
                    dsak.removeDbsl();
                }
            } else {
                changed = true;
            }
        }
        return changed;
    }

    /**
     * Vergleichen zwei DBGDs.
     *
     * @param dbgd Der Zu vergleichender DBGD
     * @param old  Der zu vergleichender DBGD
     * @return TRUE: DBGD geaendert
     */
    private boolean isDbgdChanged(DsakDbgd dbgd, DsakDbgd old) {
        return CompareToOldUtil.isDifferent(dbgd.getNameAP(), old.getNameAP()) || CompareToOldUtil.isDifferent(dbgd.getTelAP(), old.getTelAP())
                || CompareToOldUtil.isDifferent(dbgd.getEmailAP(), old.getEmailAP())
                || isNameAddressChanged(dbgd.getNameAddressAG(), old.getNameAddressAG());
    }

    /**
     * Vergleichen zwei DBKOs.
     *
     * @param dbko Der Zu vergleichender DBKO
     * @param old  Der zu vergleichender DBKO
     * @return TRUE: DBKO geaendert
     */
    private boolean isDbkoChanged(DsakDbko dbko, DsakDbko old) {
        // An old block already marked for deletion always counts as changed, so the address is
        // sent again.
        return J.equals(old.getKennzloeschen())
                || isNameAddressChanged(dbko.getKorrespondenzAnschrift(), old.getKorrespondenzAnschrift());
    }

    /**
     * Vergleichen zwei DBDLs.
     *
     * @param dbdl Der Zu vergleichender DBDL
     * @param old  Der zu vergleichender DBDL
     * @return TRUE: DBDL geaendert
     */
    private boolean isDbdlChanged(DsakDbdl dbdl, DsakDbdl old) {
        // An old DBDL that is marked for deletion always counts as changed.
        return J.equals(old.getKennzloeschen()) || CompareToOldUtil.isDifferent(dbdl.getNameAP(), old.getNameAP())
                || CompareToOldUtil.isDifferent(dbdl.getTelAP(), old.getTelAP())
                || CompareToOldUtil.isDifferent(dbdl.getEmailAP(), old.getEmailAP())
                || isNameAddressChanged(dbdl.getAnschriftDL(), old.getAnschriftDL());
    }

    /**
     * Vergleichen zwei DBWUs.
     *
     * @param dbwu Der Zu vergleichender DBWU
     * @param old  Der zu vergleichender DBWU
     * @return TRUE: DBWU geaendert
     */
    private boolean isDbwuChanged(DsakDbwu dbwu, DsakDbwu old) {
        // The dates are not compared; only U1 participation and the refund rate decide whether
        // DBWU changed.
        return CompareToOldUtil.isDifferent(dbwu.getTeilnahmeU1(), old.getTeilnahmeU1())
                || CompareToOldUtil.isDifferent(dbwu.getErstattungssatz(), old.getErstattungssatz());
    }

    /**
     * Vergleichen zwei DBSLs.
     *
     * @param dbsl Der Zu vergleichender DBSL
     * @param old  Der zu vergleichender DBSL
     * @return TRUE: DBSL geaendert
     */
    private boolean isDbslChanged(DsakDbsl dbsl, DsakDbsl old) {
        return CompareToOldUtil.isDifferent(dbsl.getGlaeubigerId(), old.getGlaeubigerId())
                || CompareToOldUtil.isDifferent(dbsl.getKontoinhaber(), old.getKontoinhaber())
                || CompareToOldUtil.isDifferent(dbsl.getStrasse(), old.getStrasse())
                || CompareToOldUtil.isDifferent(dbsl.getHausnummer(), old.getHausnummer())
                || CompareToOldUtil.isDifferent(dbsl.getPostleitzahl(), old.getPostleitzahl())
                || CompareToOldUtil.isDifferent(dbsl.getOrt(), old.getOrt())
                || CompareToOldUtil.isDifferent(dbsl.getIban(), old.getIban());
    }

    /**
     * Vergleichen zwei NameAddress.
     *
     * @param nameAddress Die zu vergleichende NameAddress
     * @param old         Die zu vergleichende NameAddress
     * @return TRUE: NameAddress geaendert
     */
    private boolean isNameAddressChanged(NameAddress nameAddress, NameAddress old) {
        return CompareToOldUtil.isDifferent(nameAddress.getName1(), old.getName1())
                || CompareToOldUtil.isDifferent(nameAddress.getName2(), old.getName2())
                || CompareToOldUtil.isDifferent(nameAddress.getName3(), old.getName3())
                || CompareToOldUtil.isDifferent(nameAddress.getPostleitzahl(), old.getPostleitzahl())
                || CompareToOldUtil.isDifferent(nameAddress.getOrt(), old.getOrt())
                || CompareToOldUtil.isDifferent(nameAddress.getStrasse(), old.getStrasse())
                || CompareToOldUtil.isDifferent(nameAddress.getHausnummer(), old.getHausnummer())
                || CompareToOldUtil.isDifferent(nameAddress.getPostfach(), old.getPostfach())
                || CompareToOldUtil.isDifferent(nameAddress.getLaenderKennz(), old.getLaenderKennz());
    }

    /**
     * Setzt den DSAK in den Initialzustand.
     *
     * @param dsak Der DSAK
     */
    private void setInitialzustand(DeuvDsak dsak) {
        dsak.setAdviceState(AdviceStateEnum.INITIALZUSTAND);
        // The reason 0 marks the initial state, and every present block gets the valid time point
        // as valid-from.
        dsak.setAbgabegrund(0);
        if (dsak.getDbgd() != null) {
            dsak.getDbgd().setGueltigAb(getValidTimePoint());
        }
        if (dsak.getDbko() != null) {
            dsak.getDbko().setGueltigAb(getValidTimePoint());
        }
        if (dsak.getDbdl() != null) {
            dsak.getDbdl().setGueltigAb(getValidTimePoint());
        }
        if (dsak.getDbwu() != null) {
            dsak.getDbwu().setGueltigAb(getValidTimePoint());
        }
        if (dsak.getDbsl() != null) {
            dsak.getDbsl().setGueltigAb(getValidTimePoint());
        }
    }

    /**
     * Prüft, ob für den Arbeitgeber bereits DSAKs übermittelt wurden.
     *
     * @param employer Der Arbeitgeber
     * @return TRUE: übermittelte DSAKs vorhanden
     */
    private boolean hasDsak(DeuvEmployer employer) {
        // The result is null when nothing was transmitted or when the stored DSAK has a different
        // causing identifier.
        return getTransmittedDsaks(employer) != null;
    }

    /**
     * Ladet alle übermittelten DEUVDsak für den Arbeitgeber.
     *
     * @param employer Die {@link DeuvEmployer}
     * @return DEUVDsak Oder null
     */
    private Map<String, DeuvDsak> getTransmittedDsaks(DeuvEmployer employer) {
        Map<String, DeuvDsak> result = null;
        // The transmitted DSAKs are loaded once, lazily, and kept for the rest of the run.
        if (mTransmitteds == null) {
            initTransmitteds();
        }
        Map<String, DeuvDsak> dsakMap = mTransmitteds.get(employer.getStdCompanyNo());
        if (dsakMap != null) {
            Collection<DeuvDsak> dsaks = dsakMap.values();
            if (!dsaks.isEmpty()) {
                DeuvDsak dsak = dsaks.iterator().next();
                // Only the first DSAK of the map is checked; its causing identifier must match the
                // employer's identifier for the whole map to count.
                if (dsak != null && StringMapper.equal(dsak.getAzVerursacher(), employer.getIdentifier())) {
                    result = dsakMap;
                }
            }
        }
        return result;
    }

    /**
     * Ladet die übermittelte DSAK des Arbeitgebers für die Krankenkasse.
     *
     * @param employer Der Arbeitgeber
     * @param bbnrKrk  Der Standardbetriebsnummer der Krankenkassen
     * @return Der DSAK oder NULL
     */
    private DeuvDsak getTransmittedDsak(DeuvEmployer employer, String bbnrKrk) {
        DeuvDsak result = null;
        Map<String, DeuvDsak> dsakMap = getTransmittedDsaks(employer);
        if (dsakMap != null) {
            result = dsakMap.get(bbnrKrk);
        }
        return result;
    }

    /**
     * Alle transmitted DEUVDsak werden in der Map gespeichert.
     */
    private void initTransmitteds() {
        // The query sorts by additionalstring in descending order, so for each receiver the first
        // DSAK becomes the kept one and later, older ones only fill in its missing blocks.
        Order[] orders = { Order.desc("additionalstring"), Order.asc("bbnrvu") };
        Criterion criterion = Restrictions.conjunction(
                new Criterion[]{Restrictions.eq("OIDDEUVSENDER", getDeuvSender().getObjectid()),
                                Restrictions.ne("advicestate", AdviceStateEnum.toDBString(AdviceStateEnum.AUFGEBAUT))});
        mTransmitteds = new HashMap<>();
        for (DeuvDsak dsak : DeuvDsakHelper.getDeuvDsakPM().query(orders, criterion, true)) {
            Map<String, DeuvDsak> dsakMap = mTransmitteds.get(dsak.getBbnrVerursacher());
            if (dsakMap == null) {
                dsakMap = new HashMap<>();
                mTransmitteds.put(dsak.getBbnrVerursacher(), dsakMap);
            }
            if (!dsakMap.containsKey(dsak.getBbnrEmpfaenger())) {
                dsakMap.put(dsak.getBbnrEmpfaenger(), dsak);
            } else {
                updateTransmittedDsak(dsakMap.get(dsak.getBbnrEmpfaenger()), dsak);
            }
        }
    }

    /**
     * Ergänzt die fehlenden Datenbausteine der übermittelten DSAK aus einer älteren DSAK.
     *
     * @param transmitted Die übermittelte DSAK
     * @param dsak        Die ältere DSAK
     */
    private void updateTransmittedDsak(DeuvDsak transmitted, DeuvDsak dsak) {
        // A missing block is only taken from the older DSAK when that DSAK marks it as present.
        if (transmitted.getDbgd() == null && dsak.hasMmGd()) {
            transmitted.setDbgd(dsak.getDbgd());
        }
        if (transmitted.getDbko() == null && dsak.hasMmKo()) {
            transmitted.setDbko(dsak.getDbko());
        }
        if (transmitted.getDbdl() == null && dsak.hasMmDl()) {
            transmitted.setDbdl(dsak.getDbdl());
        }
        if (transmitted.getDbwu() == null && dsak.hasMmWa()) {
            transmitted.setDbwu(dsak.getDbwu());
        }
        if (transmitted.getDbsl() == null && dsak.hasMmSl()) {
            transmitted.setDbsl(dsak.getDbsl());
        }
    }

    /**
     * Ladet für die Arbeitgeber die relevanten Krankenkassen.
     *
     * @param employers Die Arbeitgeber
     * @return Die Krankenkassenzuordnungen
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    private Collection<AssignmentPCompanyHealthFund> getRelevantHealthFunds(List<DeuvEmployer> employers)
            throws BusinessDomainException {
        Map<String, AssignmentPCompanyHealthFund> hfAssMap = new HashMap<>();
        for (DeuvEmployer each : employers) {
            Conjunction filter = Restrictions.conjunction();
            if (each.isPlant()) {
                filter.add(Restrictions.eq("OIDPLANT", each.getPlant().getObjectid()));
            } else {
                filter.add(Restrictions.eq("OIDPCOMPANY", each.getPCompany().getObjectid()));
                filter.add(Restrictions.isNull("OIDPLANT"));
            }
            List<AssignmentPCompanyHealthFund> assHFs = Arrays
                    .asList(AssignmentPCompanyHealthFundPersistencyManager.query(null, filter));
            // ohne eigene Zuordnungen gelten die der Firma
            if (each == employers.get(0) && assHFs.isEmpty() && employers.get(0).isPlant()) {
                Conjunction compFilter = Restrictions.conjunction();
                compFilter.add(Restrictions.eq("OIDPCOMPANY", each.getPlant().getHeadCompany().getObjectid()));
                compFilter.add(Restrictions.isNull("OIDPLANT"));
                assHFs = Arrays.asList(AssignmentPCompanyHealthFundPersistencyManager.query(null, compFilter));
            }
            for (AssignmentPCompanyHealthFund assHF : assHFs) {
                HealthFundTP hfTp = assHF.getHealthFund().getHistory().getItemOrNull(getValidTimePoint());
                // Each health fund company number is taken only once, from the first matching
                // assignment; a fund must have a current record, a company number that is still
                // valid, and active employees.
                if (hfTp != null && !hfAssMap.containsKey(hfTp.getStandardCompanyNumber()) && isActivHealthFund(hfTp)
                        && hasActivEmployee(employers, assHF.getHealthFund())) {
                    hfAssMap.put(hfTp.getStandardCompanyNumber(), assHF);
                }
            }
        }
        return hfAssMap.values();
    }

    /**
     * Prüft, ob die Betriebsnummer der Krankenkasse noch gültig ist.
     *
     * @param hfTp Die Krankenkasse
     * @return TRUE Die Krankenkasse ist aktiv
     */
    private boolean isActivHealthFund(HealthFundTP hfTp) {
        // A null end date means the company number has no end and is still valid.
        return hfTp.getStandardCompanyNumberValidUntil() == null
                || DateHelper.after(hfTp.getStandardCompanyNumberValidUntil(), new Date());
    }

    /**
     * Prüft, ob die Arbeitgeber aktive Mitarbeiter bei der Krankenkasse haben.
     *
     * @param employers  Die Arbeitgeber
     * @param healthFund Die Krankenkasse
     * @return TRUE Es gibt aktive Mitarbeiter
     */
    private boolean hasActivEmployee(List<DeuvEmployer> employers, HealthFund healthFund) {
        Conjunction filter = Restrictions.conjunction();
        filter.add(Restrictions.eq("OIDHEALTHFUND", healthFund.getObjectid()));
        filter.add(Restrictions.eq("EFFECTIVEUNTIL", VDate.getDateMaxAsString()));
        filter.add(Restrictions.le("VALIDFROM", DateMapper.toString(getValidTimePoint())));
        filter.add(Restrictions.ge("VALIDUNTIL", DateMapper.toString(getValidTimePoint())));
        filter.add(getEmployeeFilter(employers));
        // Only person groups below 900 count, and only persons who entered before the valid time
        // point.
        filter.add(Restrictions.lt("PERSONGROUP", String.valueOf(900)));
        filter.add(Restrictions.lt("DATEOFENTRY", DateMapper.toString(getValidTimePoint())));
        // Employees who left less than six months ago still count as active; with no withdrawal
        // date they count too.
        LocalDate sixMonthbefore = LocalDate.now().minusMonths(6);
        filter.add(Restrictions.disjunction(new Criterion[]{
                Restrictions.ge("DATEOFWITHDRAWAL", sixMonthbefore.format(DateTimeFormatter.ISO_LOCAL_DATE)),
                Restrictions.isNull("DATEOFWITHDRAWAL")}));
        return getInsurancePM().getRowCount(filter) > 0;
    }

    /**
     * Filter auf die Mitarbeiter der Arbeitgeber.
     *
     * @param employers Die Arbeitgeber
     * @return Der Filter
     */
    private Criterion getEmployeeFilter(List<DeuvEmployer> employers) {
        Disjunction filter = Restrictions.disjunction();
        for (DeuvEmployer deuvEmployer : employers) {
            if (deuvEmployer.isPlant()) {
                filter.add(Restrictions.eq("OIDPLANT", deuvEmployer.getPlant().getObjectid()));
            } else {
                boolean useCompany = true;
                // A company is left out of the filter when one of its plants is also in the list,
                // so that plant restricts the employees instead.
                for (DeuvEmployer employer : employers) {
                    if (employer.isPlant() && employer.getPlant().getHeadCompany().equals(deuvEmployer.getPCompany())) {
                        useCompany = false;
                        break;
                    }
                }
                if (useCompany) {
                    filter.add(Restrictions.eq("OIDPCOMPANY", deuvEmployer.getPCompany().getObjectid()));
                }
            }
        }
        return filter;
    }

    /**
     * Ladet das Gültig-ab-Datum der Grunddaten des Arbeitgebers.
     *
     * @param employer Der Arbeitgeber
     * @return Die Gültigkeits Datum
     */
    private Date getFoundationsValidFrom(DeuvEmployer employer) {
        return employer.isPlant() ? getFoundations(employer.getPlant()).getValidFrom()
                : getFoundations(employer.getPCompany()).getValidFrom();
    }

    /**
     * Überprufen ob das Abgabe Grund 01 ist.
     *
     * @param dsak Der DSAK
     * @return TRUE: Abgabegrund ein ist
     */
    private boolean isReason01(DeuvDsak dsak) {
        for (DeuvDskk dskk : mDskks) {
            // This matches the causing company number and the receiving health fund number against
            // the DSKK.
            if (dskk.getBbnrag().equals(dsak.getBbnrVerursacher())
                    && dskk.getBbnrab().equals(dsak.getBbnrEmpfaenger())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ladet alle DSKKs des Arbeitgebers, zu denen noch keine DSAK übermittelt wurde.
     *
     * @param employer Der Arbeitgeber
     */
    private void initDskks(DeuvEmployer employer) {
        mDskks.clear();
        Conjunction filterdskk = Restrictions.conjunction(
                new Criterion[]{Restrictions.eq("BBNRAG", employer.getStdCompanyNo()),
                                Restrictions.eq("GD", DSKK_REASON_06), Restrictions.ge("ED", DSKK_MINDATE)});
        for (DeuvDskk dskk : DeuvDskkPersistencyManager.query(null, filterdskk, true)) {
            Criterion filterDsak = Restrictions.conjunction(
                    new Criterion[]{Restrictions.eq("bbnrvu", dskk.getBbnrag()),
                                    Restrictions.ge("additionalstring", dskk.getEd()), Restrictions
                            .disjunction(new Criterion[]{
                                    Restrictions.eq("advicestate", AdviceStateEnum.toDBString(AdviceStateEnum.UEBERMITTELT)),
                                    Restrictions.eq("advicestate", AdviceStateEnum.toDBString(AdviceStateEnum.ERFOLGREICH))})});
            // A DSKK only stays open when no DSAK with state UEBERMITTELT or ERFOLGREICH exists
            // for its company number with additionalstring on or after its ED.
            if (!DeuvDsakHelper.getDeuvDsakPM().exists(filterDsak)) {
                mDskks.add(dskk);
            }
        }
    }

    /**
     * Prüft den Datensatz vom Typ DSAK mit dem Kernprüfmodul auf Fehler.
     *
     * @param dsak Der DSAK
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    @Override
    protected void checkForErrors(DeuvDsak dsak)
            throws BusinessDomainException {
        // A DSAK in the initial state is not sent, so it is not checked.
        if (AdviceStateEnum.INITIALZUSTAND == dsak.getAdviceState()) {
            return;
        }
        Kernpruefung kernpruefung = new Krips();
        String dsakString = DeuvComponents.getContentDsak(dsak);
        String vosz = getVosz(dsak);
        Rueckgabe rueckgabe = kernpruefung.pruefe(dsakString, vosz);
        List<String> errors = new ArrayList<>();
        // Errors are only read when the return code is 2 or higher, and DSAK060 errors are passed
        // to removeInvalidErrors along with them.
        if (rueckgabe.getReturnCode() >= 2) {
            errors = DeuvHelper.removeInvalidErrors(rueckgabe, "DSAK060");
        }
        // The new errors are merged with any error message already set, for example a missing bank
        // account.
        dsak.setErrorMessage(DeuvHelper.getErrorMessage(dsak.getErrorMessage(), errors, true));
    }

    /**
     * Ladet den erstattungs Satz.
     *
     * @param healthFund Die Krankenkasse
     * @param assHfTp    Der betrieben Krankenkasse Zeitraumdaten
     * @return Der erstattungs Satz
     * @throws BusinessDomainException UnerwartetesVerhalten
     */
    public BigDecimal getErstattungsSatzU1(HealthFund healthFund, AssignmentPCompanyHealthFundTP assHfTp)
            throws BusinessDomainException {
        int assessmentU1 = assHfTp.getAssessment1();
        // An assessment of 0 or less means there is no U1 rate, and null is returned.
        if (assessmentU1 <= 0) {
            return null;
        }
        HealthFundTP healthFundTP = healthFund.getHistory().getItem(getValidTimePoint());
        // The assessment number starts at 1, so number 3 reads array index 2; a number larger than
        // the array throws an exception.
        Assessment assessment = healthFundTP.getAssessments()[assessmentU1 - 1];
        return assessment == null ? null : assessment.getRefundPercentage();
    }

    /**
     * Ladet den Versionsschlüssel für die Prüfung der DSAK.
     *
     * @param dsak Der DSAK
     * @return Der Versionsschlüssel
     * @throws BusinessDomainException Wenn ein unerwartetes Verhalten vorliegt
     */
    private String getVosz(DeuvDsak dsak)
            throws BusinessDomainException {
        DeuvDsakTransfer transfer = new DeuvDsakTransfer(getDeuvSenderTP(), dsak.getDEUVRecipient());
        return DeuvBasicComponents.getVosz(transfer);
    }

    /**
     * Ladet alle noch nicht übermittelten DSAKs.
     *
     * @param sender Die {@link DEUVSender}
     * @return Liste der DSAKs
     */
    public static List<DeuvDsak> getUntransmitteds(DEUVSender sender) {
        Criterion filter = Restrictions.conjunction(new Criterion[]{
                Restrictions.eq("oiddeuvsender", sender.getObjectid()),
                Restrictions.eq("advicestate", AdviceStateEnum.toDBString(AdviceStateEnum.AUFGEBAUT))});
        Order[] sort = new Order[]{Order.asc("bbnrvu"), Order.asc("bbnrempfaenger")};
        return Arrays.asList(DeuvDsakHelper.getDeuvDsakPM().query(sort, filter, false));
    }

    /**
     * Ladet die Versicherung Persistent Managers.
     *
     * @return Der Versicherung Persistent Managers
     */
    private IInsurancePersistencyManager getInsurancePM() {
        return UtilitiesManager.getBean("insurancePersistencyManager",
                IInsurancePersistencyManager.class);
    }
}
