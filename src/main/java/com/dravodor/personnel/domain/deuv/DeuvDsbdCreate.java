/*
 * Builds DSBD messages for every employer of one DEUV sender. It first deletes the sender's
 * untransmitted messages, then gathers assigned companies and their plants, groups them by
 * employer number and keeps one main employer per number, with UNRS values taken from accident
 * insurance fund assignments. For employers without an accepted reason-09 message it adds
 * placeholder reason-09 messages, one per UNRS. It then creates one regular message per employer;
 * a reason-01 message is only added when it differs from the last transmitted one.
 * initDsbdEmployers must fill mDeuvEmployerMap before either creation step, while transmitted
 * messages, the recipient and the transfer are each loaded once and cached.
 */
package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTP;
import com.dravodor.personnel.domain.assignments.pcompanyaccidentinsurancefund.AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager;
import com.dravodor.personnel.domain.companyplant.Foundations;
import com.dravodor.personnel.domain.companyplant.GeneralEmploymentOffice;
import com.dravodor.personnel.domain.companyplant.TypeOfBusinessEnum;
import com.dravodor.personnel.domain.deuv.deuvdbpa.DeuvDbpa;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbdPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.BasicDeuvEmployerCreator;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.deuvmessaging.BasicTransfer;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.basictypes.ContactPerson;
import com.dravodor.personnel.domain.employee.accidentinsurancefund.partclassofrisk.IPartClassOfRiskPersistencyManager;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFund;
import com.dravodor.personnel.domain.global.accidentinsurancefund.AccidentInsuranceFundTP;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientPersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.foundations.CompanyFoundations;
import com.dravodor.personnel.domain.plant.Plant;
import com.dravodor.personnel.domain.plant.foundations.PlantFoundations;
import com.dravodor.personnel.framework.CompareToOldUtil;
import com.dravodor.personnel.framework.basictypes.Communication;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import de.deutscherv.gb0500.kernpruefung.krips.impl.Krips;

import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kernpruefung.Kernpruefung;
import kernpruefung.Rueckgabe;

public class DeuvDsbdCreate extends BasicDeuvEmployerCreator<DEUVDsbd>
{
  /**
   * fillBasisDataDsbd sets all four change flags to N, and isDsbdChanged switches each changed one
   * to J.
   */
  private static final String N = "N";

  private static final String J = "J";

  /**
   * getCorrectedKennzend maps A to an empty string and R to B before old and new end flags are
   * compared.
   */
  private static final String A = "A";

  private static final String R = "R";

  private static final String B = "B";

  /**
   * Written as the other-address delete flag when there is no other address; isDsbdChanged reads
   * it as "no other address".
   */
  private static final String L = "L";

  /**
   * Cutoff in isAssAifValid: a fund whose consolidation ended before it, or an ended membership
   * that started on or before it, is rejected.
   */
  private static final Date START_OF_2025 = DateMapper.toDate("2025-01-01");

  /**
   * Employers whose head company calculation starts on or after this date get no placeholder
   * reason-09 messages.
   */
  private static final Date END_INITIAL_2025 = DateMapper.toDate("2025-06-01");

  private static final String REASON_01 = "01";

  private static final String REASON_09 = "09";

  /**
   * Compared with legal form followed by legal form addition; a matching main employer without any
   * UNRS is dropped in initDsbdEmployers.
   */
  private static final String PRIVATE_HOUSEHOLD = "18002";

  /**
   * Cached by getDEUVRecipientTPForDsbd and also read by DsbdTransfer.getFileNumber.
   */
  private DEUVRecipientTP mDeuvRecipientTP;

  private DsbdTransfer mTransfer;

  /**
   * Maps employer number to the main employer of that number; rebuilt by each initDsbdEmployers
   * call.
   */
  Map<String, DeuvEmployer> mDeuvEmployerMap = new HashMap<>();

  /**
   * Stays null until the first getTransmittedDsbd call; then maps employer number to the
   * transmitted message that later messages are compared with.
   */
  private Map<String, DEUVDsbd> mTransmitteds;

  public DeuvDsbdCreate(DEUVSender deuvSender)
  {
    super(deuvSender);
  }

  public List<DEUVDsbd> createDsbds() throws BusinessDomainException
  {
    // Deleting pending messages first keeps a rerun from leaving duplicates for the same
    // employers.
    for (DEUVDsbd each : getUntransmitteds(getDeuvSender()))
    {
      each.destroy();
    }
    initDsbdEmployers();

    createInitialUnrs(mDeuvEmployerMap);

    // Limit for future change dates: a run in month M accepts change dates up to the last day of
    // month M+3. Employers with no change date are never skipped by this check.
    LocalDate maxChangeDate = LocalDate.now().plusMonths(3).with(TemporalAdjusters.lastDayOfMonth());

    for (DeuvEmployer each : mDeuvEmployerMap.values())
    {
      if ((each.getChangeDate() != null) && DateHelper.toLocalDate(each.getChangeDate()).isAfter(maxChangeDate))
      {
        continue;
      }
      DEUVDsbd created = createDsbd(each);
      DEUVDsbd old = getTransmittedDsbd(each);
      // Only reason-01 messages are compared with the old one; messages with any other reason are
      // always added.
      if (REASON_01.equals(created.getAbgabegrund()))
      {
        // With no earlier transmitted message, the reason-01 message is marked transmitted in the
        // initial state and not passed to add.
        if (old == null)
        {
          created.setTransmitted(true);
          created.setAdviceState(AdviceStateEnum.INITIALZUSTAND);
          continue;
        }
        // An end already reported, or no difference at all, leaves the message read-only and not
        // added.
        if (isEndTransmittedAlready(created, old) || !isDsbdChanged(created, old))
        {
          created.makeReadOnly();
          continue;
        }
      }
      add(created);
    }
    return getCreateds();
  }

  /**
   * Rebuilds the employer map and returns the identifiers of main employers that have no DSBD
   * communication of their own and so use the sender's contact data. Employers that are not first
   * for their employer number are never listed.
   */
  public List<String> getIDsUsingDeuvSenderContact() throws BusinessDomainException
  {
    List<String> result = new ArrayList<>();
    initDsbdEmployers();
    for (DeuvEmployer each : mDeuvEmployerMap.values())
    {
      if (each.isDeuvSenderContactUsed())
      {
        result.add(each.getIdentifier());
      }
    }
    return result;
  }

  /**
   * Fills a new message from one employer: header data, main address, legal form, UNRS and end
   * flag. Contact data is cut to 20, 70 and 30 characters. An other-address record is always
   * attached. Name and UNRS problems are stored as error messages rather than thrown.
   */
  private DEUVDsbd createDsbd(DeuvEmployer each) throws BusinessDomainException
  {
    DEUVDsbd created = new DEUVDsbd();
    fillBasisDataDsbd(created);

    created.setBbnrBeschBetrieb(each.getStdCompanyNo());
    created.setAzVerursacher(each.getIdentifier());
    created.setDatumEreignis(each.getChangeDate());
    created.setAbgabegrund(each.getReasonOfDelivery());

    DeuvEmployer.CorrespondenceAddress ma = each.getMainAddress();
    created.setName1(ma.getName1());
    created.setName2(ma.getName2());
    created.setName3(ma.getName3());
    created.setPostleitzahl(ma.getPostalCode());
    created.setOrt(ma.getDomicile());
    created.setStrasse(ma.getStreetName());
    created.setHausnummer(ma.getStreetNumber());
    created.setRechtsform(each.getLegalFormDsbd());
    created.setRechtsformergaenzung(each.getLegalFormAdditionDsbd());
    created.setUnrs(each.getUnrs());

    created.setKennzBeendigung(each.getTypeOfBusiness());

    Communication communicationDsbd = new Communication(
        StringMapper.maxLength(each.getTelephoneNumber(), 20),
        "", "",
        StringMapper.maxLength(each.getEMailAddress(), 70),
        "", StringMapper.maxLength(each.getContactPerson(), 30));
    created.setCommunicationDsbd(communicationDsbd);

    // The other-address record exists even without an other address; it then only carries the
    // delete flag, which isDsbdChanged relies on.
    DeuvDbpa dbpa = created.createDbpa();
    if (each.hasOtherAddress())
    {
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
      // The country tag is only written when a state code is present and is not "000".
      if ((oa.getState() != null) && !StringMapper.isNullString(oa.getState().getState())
          && !StringMapper.equal(oa.getState().getState(), "000"))
      {
        dbpa.setLaenderkennzeichen(oa.getState().getActiveStateTP().getStateTag());
      }
    }
    else
    {
      dbpa.setKennzLoeschenPa(L);
    }

    // An invalid name in either address makes the message read-only, so it is not edited further.
    if (!each.getMainAddress().isNameValid()
        || (each.hasOtherAddress() && !each.getOtherAddress().isNameValid()))
    {
      created.setErrorMessage(FrameWorkExceptionMapper.makeLongDescriptionFormatDomainException("Name").getMessage());
      created.makeReadOnly();
    }

    // Runs after the name check, so when a UNRS problem also exists its message is the last one
    // written.
    if (each.hasMainUnrsError())
    {
      created.setErrorMessage("Es konnte keine eindeutige Haupt-UNRS ermittelt werden! " + String.join(", ", each.getUnrsList()));
    }
    else if (created.getUnrs() == null)
    {
      created.setErrorMessage("Es konnte keine UNRS ermittelt werden!");
    }
    return created;
  }

  /**
   * Header fields common to regular and placeholder messages. The recipient lookup throws
   * IllegalStateException when no recipient qualifies for DSBD.
   */
  private void fillBasisDataDsbd(DEUVDsbd dsbd) throws BusinessDomainException
  {
    dsbd.setDEUVSender(getDeuvSender());
    DEUVRecipientTP recipientTP = getDEUVRecipientTPForDsbd();
    dsbd.setDEUVRecipient(recipientTP.getDEUVRecipient());
    dsbd.setTransmitted(false);
    dsbd.setBbnrAbsender(DeuvHelper.getDeuvSenderStdCompNo(getDeuvSender()));
    dsbd.setBbnrEmpfaenger(recipientTP.getStdCompanyNumber());
    dsbd.setDatumErstellung(getCreatedOn());
    dsbd.setBbnrAbrstelle("");
    dsbd.setProdId(DeuvBasics.getProdId());
    dsbd.setModId(DeuvBasics.getModId());
    dsbd.setKennzName(N);
    dsbd.setKennzAnschrift(N);
    dsbd.setKennzAP(N);
    dsbd.setKennzunrs(N);
  }

  /**
   * Companies are added before plants, so for each employer number the list order follows
   * addEmployer's rule for picking the main entry. UNRS values of the whole group are merged into
   * the main employer, and only that employer goes into mDeuvEmployerMap.
   */
  private void initDsbdEmployers() throws BusinessDomainException
  {
    Map<String, List<DeuvEmployer>> bbnrEmployerMap = new HashMap<>();
    List<String> compOids = new ArrayList<>();

    for (PCompany pCompany : getAssignedPCompanies())
    {
      compOids.add(pCompany.getObjectid());
      addEmployer(pCompany, bbnrEmployerMap);
    }
    // Without assigned companies no plants are loaded and the method returns here.
    if (compOids.isEmpty())
    {
      return;
    }
    for (Plant plant : getPlantsForCompOids(compOids))
    {
      addEmployer(plant, bbnrEmployerMap);
    }
    mDeuvEmployerMap.clear();
    for (String bbnr : bbnrEmployerMap.keySet())
    {
      List<DeuvEmployer> employerList = bbnrEmployerMap.get(bbnr);
      initUnrs(employerList);
      DeuvEmployer mainEmployer = employerList.get(0);
      if (mainEmployer.getUnrsList().isEmpty() && isPrivateHousehold(mainEmployer))
      {
        continue;
      }
      mDeuvEmployerMap.put(bbnr, mainEmployer);
    }
  }

  /**
   * A company without a general employment office, or with an invalid employer number, is skipped.
   * Its identifier is the company key, which getTransmittedDsbd compares with the stored causer
   * reference.
   */
  private void addEmployer(PCompany pCompany, Map<String, List<DeuvEmployer>> bbnrEmployerMap)
      throws BusinessDomainException
  {
    GeneralEmploymentOffice ceo = getGeneralEmploymentOffice(pCompany);
    if ((ceo == null) || isInvalidEmployerNumber(ceo.getEmployerNumber()))
    {
      return;
    }
    Foundations foundations = getFoundations(pCompany).getFoundations();
    ContactPerson cct = DeuvHelper.getCommunication(getDeuvSenderTP(), pCompany,
        DeuvHelper.TypeOfCommunication.DSBD);
    // True when the company has no DSBD communication of its own, so the contact comes from the
    // sender.
    boolean deuvSenderContactUsed = !DeuvHelper.hasCommunication(pCompany, DeuvHelper.TypeOfCommunication.DSBD);
    String id = pCompany.getPCompanyKey();
    DeuvEmployer employer = new DeuvEmployer(pCompany, ceo, foundations, cct, id,
        getDateOfEvent(pCompany, null, foundations), deuvSenderContactUsed);
    addEmployer(employer, bbnrEmployerMap);
  }

  /**
   * A plant without an office, or with an empty employer number there, falls back to the head
   * company's office; it is still skipped when that number is invalid.
   */
  protected void addEmployer(Plant plant, Map<String, List<DeuvEmployer>> bbnrEmployerMap)
      throws BusinessDomainException
  {
    GeneralEmploymentOffice peo = getGeneralEmploymentOffice(plant);
    if ((peo == null) || StringMapper.isNullString(peo.getEmployerNumber()))
    {
      peo = getGeneralEmploymentOffice(plant.getHeadCompany());
    }
    if ((peo == null) || isInvalidEmployerNumber(peo.getEmployerNumber()))
    {
      return;
    }
    Foundations foundations = getFoundations(plant).getFoundations();
    ContactPerson pct = DeuvHelper.getCommunication(getDeuvSenderTP(), plant,
        DeuvHelper.TypeOfCommunication.DSBD);
    boolean deuvSenderContactUsed = !DeuvHelper.hasCommunication(plant, DeuvHelper.TypeOfCommunication.DSBD);
    // The identifier "companyKey/plantKey" keeps plants apart from their head company when
    // transmitted messages are matched.
    String id = plant.getHeadCompany().getPCompanyKey() + "/" + plant.getPlantKey();
    DeuvEmployer employer = new DeuvEmployer(plant, peo, foundations, pct, id,
        getDateOfEvent(null, plant, foundations), deuvSenderContactUsed);
    addEmployer(employer, bbnrEmployerMap);
  }

  /**
   * The first list element is the main employer. A newcomer moves to the front only when the
   * current first one has no transmitted message and the newcomer has one. Example: company
   * without a transmitted message, then plant with one, gives [plant, company]; if both have one,
   * the company stays first.
   */
  private void addEmployer(DeuvEmployer employer, Map<String, List<DeuvEmployer>> bbnrEmployerMap)
  {
    List<DeuvEmployer> employerList = bbnrEmployerMap.get(employer.getStdCompanyNo());
    if (employerList == null)
    {
      employerList = new ArrayList<>();
      employerList.add(employer);
      bbnrEmployerMap.put(employer.getStdCompanyNo(), employerList);
    }
    else
    {
      DeuvEmployer master = employerList.get(0);
      if (!hasDsbd(master) && hasDsbd(employer))
      {
        employerList.add(0, employer);
      }
      else
      {
        employerList.add(employer);
      }
    }
  }

  /**
   * Normally returns the stored DSBD event date. For business given up, it walks the foundations
   * history from its last element backwards and returns the valid-from of the earliest entry in
   * that unbroken run. Example: history [open, given up from D2, given up from D3] returns D2.
   */
  private Date getDateOfEvent(PCompany pCompany, Plant plant, Foundations foundations)
  {
    Date result = (pCompany != null) ? pCompany.getDateOfEventDsbd() : plant.getDateOfEventDsbd();
    if (foundations.getTypeOfBusiness() != TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE)
    {
      return result;
    }
    if (pCompany != null)
    {
      List<CompanyFoundations> foundList = new ArrayList<>(pCompany.getCompanyFoundationsHistory().getAll());
      Collections.reverse(foundList);
      for (CompanyFoundations each : foundList)
      {
        if (each.getFoundations().getTypeOfBusiness() == TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE)
        {
          result = each.getValidFrom();
        }
        else
        {
          return result;
        }
      }
    }
    if (plant != null)
    {
      List<PlantFoundations> foundList = new ArrayList<>(plant.getPlantFoundationsHistory().getAll());
      Collections.reverse(foundList);
      for (PlantFoundations each : foundList)
      {
        if (each.getFoundations().getTypeOfBusiness() == TypeOfBusinessEnum.TYBE_BETRIEBSAUFGABE)
        {
          result = each.getValidFrom();
        }
        else
        {
          return result;
        }
      }
    }
    return result;
  }

  /**
   * Both parts must be non-empty before their concatenation is compared.
   */
  private boolean isPrivateHousehold(DeuvEmployer deuvEmployer)
  {
    return !StringMapper.isNullString(deuvEmployer.getLegalFormDsbd())
        && !StringMapper.isNullString(deuvEmployer.getLegalFormAdditionDsbd())
        && PRIVATE_HOUSEHOLD.equals(deuvEmployer.getLegalFormDsbd() + deuvEmployer.getLegalFormAdditionDsbd());
  }

  /**
   * All four field groups are checked without short-circuiting, so every changed group gets its J
   * flag on the new message. Only when none changed are the other address and then the end flag
   * compared.
   */
  private boolean isDsbdChanged(DEUVDsbd dsbd, DEUVDsbd old)
  {
    boolean changed = false;
    if (isNameChanged(dsbd, old))
    {
      changed = true;
      dsbd.setKennzName(J);
    }
    if (isAdressChanged(dsbd, old))
    {
      changed = true;
      dsbd.setKennzAnschrift(J);
    }
    if (isContactPersonChanged(dsbd, old))
    {
      changed = true;
      dsbd.setKennzAP(J);
    }
    if (isUnrsChanged(dsbd, old))
    {
      changed = true;
      dsbd.setKennzunrs(J);
    }
    if (!changed)
    {
      // An old message without an other-address record counts as having no other address.
      boolean oldDbpaExist = (old.getDbpa() != null) && !L.equals(old.getDbpa().getKennzLoeschenPa());
      boolean dbpaExist = !L.equals(dsbd.getDbpa().getKennzLoeschenPa());
      // An other address added or removed counts as a change even when its content is not
      // compared.
      if (oldDbpaExist != dbpaExist)
      {
        changed = true;
      }
      else if (oldDbpaExist && dbpaExist)
      {
        changed = isDbpaChanged(dsbd.getDbpa(), old.getDbpa());
      }
    }
    if (!changed)
    {
      // The old flag is corrected first, so an old R and a new B count as equal.
      String oldKennz = getCorrectedKennzend(old.getKennzBeendigung());
      changed = !StringMapper.equal(dsbd.getKennzBeendigung(), oldKennz);
    }
    return changed;
  }

  /**
   * True when both the new flag and the corrected old flag are B and either date is missing or the
   * old event date is on or before the new one. Example: old R on day 10, new B on day 20 gives
   * true, and the message is not re-sent.
   */
  private boolean isEndTransmittedAlready(DEUVDsbd dsbd, DEUVDsbd old)
  {
    if (B.equals(dsbd.getKennzBeendigung()) && B.equals(getCorrectedKennzend(old.getKennzBeendigung())))
    {
      return (old.getDatumEreignis() == null) || (dsbd.getDatumEreignis() == null)
          || DateHelper.beforeOrEqual(old.getDatumEreignis(), dsbd.getDatumEreignis());
    }
    return false;
  }

  private boolean isNameChanged(DEUVDsbd dsbd, DEUVDsbd old)
  {
    return CompareToOldUtil.isDifferent(dsbd.getName1(), old.getName1())
        || CompareToOldUtil.isDifferent(dsbd.getName2(), old.getName2())
        || CompareToOldUtil.isDifferent(dsbd.getName3(), old.getName3());
  }

  private boolean isAdressChanged(DEUVDsbd dsbd, DEUVDsbd old)
  {
    return CompareToOldUtil.isDifferent(dsbd.getPostleitzahl(), old.getPostleitzahl())
        || CompareToOldUtil.isDifferent(dsbd.getOrt(), old.getOrt())
        || CompareToOldUtil.isDifferent(dsbd.getStrasse(), old.getStrasse())
        || CompareToOldUtil.isDifferent(dsbd.getHausnummer(), old.getHausnummer());
  }

  private boolean isDbpaChanged(DeuvDbpa dbpa, DeuvDbpa old)
  {
    boolean changed = CompareToOldUtil.isDifferent(dbpa.getName1(), old.getName1())
        || CompareToOldUtil.isDifferent(dbpa.getName2(), old.getName2())
        || CompareToOldUtil.isDifferent(dbpa.getName3(), old.getName3())
        || CompareToOldUtil.isDifferent(dbpa.getPostleitzahl(), old.getPostleitzahl())
        || CompareToOldUtil.isDifferent(dbpa.getOrt(), old.getOrt())
        || CompareToOldUtil.isDifferent(dbpa.getStrasse(), old.getStrasse())
        || CompareToOldUtil.isDifferent(dbpa.getHausnummer(), old.getHausnummer())
        || CompareToOldUtil.isDifferent(dbpa.getPlzpostfach(), old.getPlzpostfach())
        || CompareToOldUtil.isDifferent(dbpa.getPostfach(), old.getPostfach());
    // The postal address type is only compared when the old record has one.
    if (!changed && !StringMapper.isNullString(old.getArtPostanschrift()))
    {
      changed = CompareToOldUtil.isDifferent(dbpa.getArtPostanschrift(), old.getArtPostanschrift());
    }
    // The country tag is only compared when the old record's kennung is "DBPA".
    if (!changed && old.getKennung().equals("DBPA"))
    {
      changed = CompareToOldUtil.isDifferent(dbpa.getLaenderkennzeichen(), old.getLaenderkennzeichen());
    }
    return changed;
  }

  /**
   * The contact person, telephone and e-mail in the communication data decide this; the other
   * fields of that object are ignored.
   */
  private boolean isContactPersonChanged(DEUVDsbd dsbd, DEUVDsbd old)
  {
    Communication commDsbd = dsbd.getCommunicationDsbd();
    Communication commOld = old.getCommunicationDsbd();
    return CompareToOldUtil.isDifferent(commDsbd.getContactPerson(), commOld.getContactPerson())
        || CompareToOldUtil.isDifferent(commDsbd.getTelephoneNumber(), commOld.getTelephoneNumber())
        || CompareToOldUtil.isDifferent(commDsbd.getEMailAddress(), commOld.getEMailAddress());
  }

  /**
   * An old message without UNRS never counts as a UNRS change.
   */
  private boolean isUnrsChanged(DEUVDsbd dsbd, DEUVDsbd old)
  {
    if (!StringMapper.isNullString(old.getUnrs()))
    {
      return CompareToOldUtil.isDifferent(dsbd.getUnrs(), old.getUnrs());
    }
    return false;
  }

  /**
   * R becomes B and A becomes an empty string; every other value, null included, is returned
   * unchanged.
   */
  private String getCorrectedKennzend(String kennzend)
  {
    String result = kennzend;
    if (R.equals(kennzend))
    {
      result = B;
    }
    if (A.equals(kennzend))
    {
      result = "";
    }
    return result;
  }

  /**
   * Runs the Krips core check on the message content and the sender header built from the DSBD
   * transfer. Its errors are only collected at return code 2 or more, with DSBD590 passed to
   * removeInvalidErrors, and are merged with any existing message. A warning is only set when no
   * error remains.
   */
  @Override
  protected void checkForErrors(DEUVDsbd dsbd) throws BusinessDomainException
  {
    Kernpruefung kernpruefung1 = new Krips();
    String dsbdString = DeuvComponents.getContentDsbd(dsbd);
    String vosz = DeuvBasicComponents.getVosz(getDsbdTransfer());

    Rueckgabe rueckgabe = kernpruefung1.pruefe(dsbdString, vosz);
    List<String> errors = new ArrayList<>();
    if (rueckgabe.getReturnCode() >= 2)
    {
      errors = DeuvHelper.removeInvalidErrors(rueckgabe, new String[]
      { "DSBD590" });
    }

    dsbd.setErrorMessage(DeuvHelper.getErrorMessage(dsbd.getErrorMessage(), errors, true));

    if (StringMapper.isNullString(dsbd.getErrorMessage()))
    {
      LocalDate ereignisDatum = DateHelper.toLocalDate(dsbd.getDatumEreignis());
      // Six weeks are 42 days, so an event 43 days back gets the warning and one 42 days back does
      // not.
      LocalDate sixWeeksAgo = LocalDate.now().minusWeeks(6);
      if (ereignisDatum.isBefore(sixWeeksAgo))
      {
        dsbd.setWarning("Hinweis: Das Ereignisdatum ist älter als 6 Wochen. Überprüfen und gegebenenfalls korrigieren!");
      }
    }
  }

  private boolean hasDsbd(DeuvEmployer employer)
  {
    return getTransmittedDsbd(employer) != null;
  }

  /**
   * A stored message only counts when its causer reference equals the employer's identifier, so a
   * message from another company or plant with the same employer number is ignored.
   */
  private DEUVDsbd getTransmittedDsbd(DeuvEmployer employer)
  {
    DEUVDsbd result = null;
    if (mTransmitteds == null)
    {
      initTransmitteds();
    }
    DEUVDsbd dsbd = mTransmitteds.get(employer.getStdCompanyNo());
    if (dsbd != null && StringMapper.equal(dsbd.getAzVerursacher(), employer.getIdentifier()))
    {
      result = dsbd;
    }
    return result;
  }

  /**
   * Loads the sender's transmitted messages newest first. Reason-09 messages are only taken when
   * they carry the main UNRS. The first message per employer number is kept, except that a non-09
   * message replaces a kept 09 one and takes over its UNRS when its own is empty. Once a non-09
   * message is kept it is not replaced.
   */
  private void initTransmitteds()
  {
    Order[] orders = new Order[]
    { Order.desc("DATUMERSTELLUNG"), Order.asc("BBNRBETRIEBSSTAETT") };
    Criterion criterion = Restrictions.conjunction(new Criterion[]
    { Restrictions.eq("OIDDEUVSENDER", getDeuvSender().getObjectid()),
        Restrictions.eq("TRANSMITTED", BooleanMapper.toString(true)) });

    mTransmitteds = new HashMap<>();
    for (DEUVDsbd dsbd : DEUVDsbdPersistencyManager.query(orders, criterion, true))
    {
      if (!REASON_09.equals(dsbd.getAbgabegrund()) || dsbd.isMainUnrs())
      {
        DEUVDsbd transmitted = mTransmitteds.get(dsbd.getBbnrBeschBetrieb());
        if (transmitted == null)
        {
          mTransmitteds.put(dsbd.getBbnrBeschBetrieb(), dsbd);
        }
        else if (REASON_09.equals(transmitted.getAbgabegrund()) && !REASON_09.equals(dsbd.getAbgabegrund()))
        {
          if (StringMapper.isNullString(dsbd.getUnrs()))
          {
            dsbd.setUnrs(transmitted.getUnrs());
          }
          mTransmitteds.put(dsbd.getBbnrBeschBetrieb(), dsbd);
        }
      }
    }
  }

  /**
   * Takes the first recipient, in health fund type order, that passes isRecipientForDSBD, and
   * caches its current version. With none, IllegalStateException stops the run.
   */
  private DEUVRecipientTP getDEUVRecipientTPForDsbd() throws BusinessDomainException
  {
    if (mDeuvRecipientTP == null)
    {
      DEUVRecipient[] query = DEUVRecipientPersistencyManager.query(
          new Order[]
          { Order.asc("TYPEOFHEALTHFUND") },
          Restrictions.eq("OIDDEUVSENDER", getDeuvSender().getObjectid()));
      for (DEUVRecipient each : query)
      {
        if (isRecipientForDSBD(each))
        {
          mDeuvRecipientTP = each.getCurrentDEUVRecipientTP();
          break;
        }
      }
      if (mDeuvRecipientTP == null)
      {
        throw new IllegalStateException("Kein gültiger DEÜV-Empfänger für DSBD gefunden");
      }
    }
    return mDeuvRecipientTP;
  }

  /**
   * Only the seven listed fund types qualify, and the recipient's current employer number must
   * also pass DataRecipientUtil.isValid.
   */
  public static boolean isRecipientForDSBD(DEUVRecipient recipient) throws BusinessDomainException
  {
    TypeOfHealthFundEnum typeOfHealthFund = recipient.getTypeOfHealthFund();
    return ((TypeOfHealthFundEnum.TOHF_AOK == typeOfHealthFund) //
        || (TypeOfHealthFundEnum.TOHF_IKK == typeOfHealthFund) //
        || (TypeOfHealthFundEnum.TOHF_BKK == typeOfHealthFund) //
        || (TypeOfHealthFundEnum.TOHF_VDAK == typeOfHealthFund) //
        || (TypeOfHealthFundEnum.TOHF_SEE_KK == typeOfHealthFund) //
        || (TypeOfHealthFundEnum.TOHF_LKK == typeOfHealthFund) //
        || (TypeOfHealthFundEnum.TOHF_KNAPPSCHAFT == typeOfHealthFund))
        && DataRecipientUtil.isValid(recipient.getCurrentDEUVRecipientTP().getStdCompanyNumber());
  }

  /**
   * With the maximum date, the validity queries only match records whose validuntil reaches that
   * date.
   */
  protected Date getValidTimePoint()
  {
    return VDate.getDateMax();
  }

  /**
   * Built once from the sender and the cached recipient; checkForErrors reads its header data.
   */
  private DsbdTransfer getDsbdTransfer() throws BusinessDomainException
  {
    if (mTransfer == null)
    {
      mTransfer = new DsbdTransfer(getDeuvSenderTP(), getDEUVRecipientTPForDsbd());
    }
    return mTransfer;
  }

  /**
   * Adds placeholder reason-09 messages for employers that have no accepted one yet and started
   * before END_INITIAL_2025. Each UNRS of the employer gets its own message.
   */
  private void createInitialUnrs(Map<String, DeuvEmployer> dsbdEmployer) throws BusinessDomainException
  {
    for (DeuvEmployer employer : dsbdEmployer.values())
    {
      if (existsDsbdReason09_2025(employer) || isStartAfterInitial2025(employer))
      {
        continue;
      }

      List<String> validUnrss = new ArrayList<>(employer.getUnrsList());
      // An employer without UNRS still gets one message with a null UNRS, which
      // createDsbdInitial2025 marks with an error. With size 1 the equals call below is never
      // reached, so the null does not fail.
      if (validUnrss.isEmpty())
      {
        validUnrss.add(null);
      }
      for (String unrs : validUnrss)
      {
        DEUVDsbd dsbd = createDsbdInitial2025(employer, unrs);
        // When both the employer and its last transmitted message show an end, the placeholder is
        // made read-only and not added.
        if (B.equals(employer.getTypeOfBusiness()))
        {
          DEUVDsbd old = getTransmittedDsbd(employer);
          if ((old != null) && (B.equals(getCorrectedKennzend(old.getKennzBeendigung()))))
          {
            dsbd.makeReadOnly();
            continue;
          }
        }
        // The main-UNRS flag goes to the only UNRS, or to the one equal to the employer's main
        // UNRS.
        if (validUnrss.size() == 1 || unrs.equals(employer.getUnrs()))
        {
          dsbd.setMainUnrs(true);
        }
        add(dsbd);
      }
    }
  }

  /**
   * Plants are judged by their head company's calculation start at the maximum time point.
   */
  private boolean isStartAfterInitial2025(DeuvEmployer employer) throws BusinessDomainException
  {
    PCompany pCompany = employer.isPlant() ? employer.getPlant().getHeadCompany() : employer.getPCompany();
    Date start = pCompany.getCompanyFoundations(getValidTimePoint(), getValidTimePoint()).getCalculationStart();
    return DateHelper.afterOrEqual(start, END_INITIAL_2025);
  }

  /**
   * Builds a placeholder message with fixed name, address, legal form and contact values and
   * today's event date. existsDsbdReason09_2025 finds such messages by the same fixed legal form
   * values.
   */
  private DEUVDsbd createDsbdInitial2025(DeuvEmployer each, String unrs) throws BusinessDomainException
  {
    DEUVDsbd created = new DEUVDsbd();
    fillBasisDataDsbd(created);

    created.setBbnrBeschBetrieb(each.getStdCompanyNo());
    created.setAzVerursacher(each.getIdentifier());
    created.setDatumEreignis(new Date());
    created.setAbgabegrund(REASON_09);

    created.setName1("DUMMY");
    created.setName2(null);
    created.setName3(null);
    created.setPostleitzahl("99999");
    created.setOrt("DUMMY");
    created.setStrasse("DUMMY");
    created.setHausnummer("9");
    created.setRechtsform("009");
    created.setRechtsformergaenzung("09");

    created.setUnrs(unrs);
    created.setKennzunrs(N);
    created.setKennzBeendigung(null);

    Communication communicationDsbd = new Communication(
        StringMapper.maxLength("0999-9999", 20),
        "", "",
        StringMapper.maxLength("dummy@dummy.de", 70),
        "", StringMapper.maxLength("unbekannt", 30));
    created.setCommunicationDsbd(communicationDsbd);

    DeuvDbpa dbpa = created.createDbpa();
    dbpa.setKennzLoeschenPa(L);

    if (each.hasMainUnrsError())
    {
      created.setErrorMessage("Es konnte keine eindeutige Haupt-UNRS ermittelt werden! " + String.join(", ", each.getUnrsList()));
    }
    else if (created.getUnrs() == null)
    {
      created.setErrorMessage("Es konnte keine UNRS ermittelt werden!");
    }
    return created;
  }

  /**
   * Collects UNRS values into the main employer's list and skips duplicates. A generally
   * responsible assignment goes to the front and marks a main UNRS; a second one sets the error.
   * Example: U1 not responsible, then U2 responsible gives [U2, U1] with a main UNRS. Order among
   * non-responsible values follows the set's iteration order.
   */
  private void initUnrs(List<DeuvEmployer> employerList) throws BusinessDomainException
  {
    DeuvEmployer main = employerList.get(0);
    for (AssignmentPCompanyAccidentInsuranceFundTP aifTP : getAssignedAIFs(employerList))
    {
      String unrs = aifTP.getUnrs();
      if (!StringMapper.isNullString(unrs) && !main.getUnrsList().contains(unrs))
      {
        if (aifTP.getGenerallyResponsible())
        {
          if (main.hasMainUnrs())
          {
            main.setMainUnrsError();
          }
          else
          {
            main.setMainUnrs();
          }
          main.getUnrsList().add(0, unrs);
        }
        else
        {
          main.getUnrsList().add(unrs);
        }
      }
    }
    // More than one UNRS with none generally responsible also counts as an error.
    if ((main.getUnrsList().size() > 1) && !main.hasMainUnrs())
    {
      main.setMainUnrsError();
    }
  }

  /**
   * For each plant, valid plant assignments come first, then valid company-level assignments for
   * funds the plant lacks, filtered by evaluateAssignments. Companies that use plants add nothing
   * themselves. Otherwise a company's single assignment is used without the validity check, and
   * several are each checked.
   */
  private Set<AssignmentPCompanyAccidentInsuranceFundTP> getAssignedAIFs(List<DeuvEmployer> employers)
      throws BusinessDomainException
  {
    Set<AssignmentPCompanyAccidentInsuranceFundTP> result = new HashSet<>();
    HashMap<AccidentInsuranceFund, AssignmentPCompanyAccidentInsuranceFundTP> assAifMap = new HashMap<>();

    AccidentInsuranceFund aif;
    for (DeuvEmployer each : employers)
    {
      if (each.isPlant())
      {
        // Cleared per plant so each plant's funds are evaluated on their own.
        assAifMap.clear();
        for (AssignmentPCompanyAccidentInsuranceFundTP assAifTP : getAssAifs(
            Restrictions.eq("OIDPLANT", each.getPlant().getObjectid())))
        {
          if (isAssAifValid(assAifTP))
          {
            aif = assAifTP.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
            assAifMap.put(aif, assAifTP);
          }
        }
        PCompany pCompany = each.getPlant().getHeadCompany();
        for (AssignmentPCompanyAccidentInsuranceFundTP assAifTP : getAssAifs(pCompany))
        {
          aif = assAifTP.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
          if (!assAifMap.containsKey(aif) && isAssAifValid(assAifTP))
          {
            assAifMap.put(aif, assAifTP);
          }
        }
        for (AssignmentPCompanyAccidentInsuranceFundTP assAifTP : evaluateAssignments(each.getPlant(), assAifMap.values()))
        {
          result.add(assAifTP);
        }
      }
      else
      {
        if (getSettings(each.getPCompany()).getUsePlants())
        {
          continue;
        }
        List<AssignmentPCompanyAccidentInsuranceFundTP> assAifTPs = getAssAifs(each.getPCompany());
        if (assAifTPs.size() == 1)
        {
          result.add(assAifTPs.get(0));
        }
        else
        {
          for (AssignmentPCompanyAccidentInsuranceFundTP assAifTP : getAssAifs(each.getPCompany()))
          {
            if (isAssAifValid(assAifTP))
            {
              result.add(assAifTP);
            }
          }
        }
      }
    }
    return result;
  }

  /**
   * Only company-level assignments, which have no plant.
   */
  private List<AssignmentPCompanyAccidentInsuranceFundTP> getAssAifs(PCompany pCompany)
  {
    Criterion filters = Restrictions.and(
        Restrictions.eq("oidpcompany", pCompany.getObjectid()),
        Restrictions.isNull("oidplant"));
    return Arrays.asList(getAssAifs(filters));
  }

  /**
   * Limits the given filter to assignments valid at getValidTimePoint.
   */
  private AssignmentPCompanyAccidentInsuranceFundTP[] getAssAifs(Criterion filter)
  {
    return AssignmentPCompanyAccidentInsuranceFundTPPersistencyManager.queryAll(null,
        Restrictions.conjunction(new Criterion[]
        { Restrictions.le("validfrom", DateMapper.toString(getValidTimePoint())),
            Restrictions.ge("validuntil", DateMapper.toString(getValidTimePoint())),
            filter }));
  }

  /**
   * The fund's latest history entry needs a company number for accident insurance and must not
   * have ended consolidation before START_OF_2025. An ended membership only stays valid when it
   * began after START_OF_2025.
   */
  private boolean isAssAifValid(AssignmentPCompanyAccidentInsuranceFundTP assAifTp)
  {
    AccidentInsuranceFund aif = assAifTp.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
    AccidentInsuranceFundTP aifTP = aif.getHistory().getItemOrNull(VDate.getDateMax());
    boolean valid = !StringMapper.isNullString(aifTP.getStdCompanyNoOfAccIns());
    if (valid)
    {
      Date validUntil = aif.getHistory().getItemOrNull(VDate.getDateMax()).getValidUntilOfConsolidation();
      if ((validUntil != null) && DateHelper.before(validUntil, START_OF_2025))
      {
        valid = false;
      }
    }
    if (valid)
    {
      valid = !assAifTp.hasMembershipEnded() || DateHelper.after(assAifTp.getValidFrom(), START_OF_2025);
    }
    return valid;
  }

  private List<AssignmentPCompanyAccidentInsuranceFundTP> evaluateAssignments(Plant plant,
      Collection<AssignmentPCompanyAccidentInsuranceFundTP> assAif)
  {
    List<AssignmentPCompanyAccidentInsuranceFundTP> plantOrWithEmployees = new ArrayList<>();
    List<AssignmentPCompanyAccidentInsuranceFundTP> companyWithoutEmployees = new ArrayList<>();

    for (AssignmentPCompanyAccidentInsuranceFundTP each : assAif)
    {
      // sind einem Plant zugeordnet
      // oder nicht einem Plant zugeordnet aber mit zugeordneten MA.
      if ((each.getAssignmentPCompanyAccidentInsuranceFund().getPlant() != null)
          || hasAssignedEmployees(each, plant))
      {
        plantOrWithEmployees.add(each);
      }
      // nicht einem Plant zugeordnet und ohne zugeordneten MA.
      else
      {
        companyWithoutEmployees.add(each);
      }
    }
    List<AssignmentPCompanyAccidentInsuranceFundTP> result = new ArrayList<>();
    // Assignments from the first group all win; the company-only ones are used only when that
    // group is empty. With none generally responsible among several, the result is empty.
    if (!plantOrWithEmployees.isEmpty())
    {
      result.addAll(plantOrWithEmployees);
    }
    // Genau eine Zuordnung ohne Plant und ohne zugeordnete MA.
    else if (companyWithoutEmployees.size() == 1)
    {
      result.add(companyWithoutEmployees.get(0));
    }
    // Mehrere Zuordnungen ohne Plant und ohne zugeordnete MA: die erste generell zuständige.
    else
    {
      for (AssignmentPCompanyAccidentInsuranceFundTP each : companyWithoutEmployees)
      {
        if (each.getGenerallyResponsible())
        {
          result.add(each);
          break;
        }
      }
    }
    return result;
  }

  /**
   * Looks for part-class-of-risk records of this plant that name the fund in either accident
   * insurance field.
   */
  private boolean hasAssignedEmployees(AssignmentPCompanyAccidentInsuranceFundTP assAifTP, Plant plant)
  {
    AccidentInsuranceFund aif = assAifTP.getAssignmentPCompanyAccidentInsuranceFund().getAccidentInsuranceFund();
    Criterion filter = Restrictions.conjunction(new Criterion[]
    { Restrictions.eq("OIDPLANT", plant.getObjectid()),
        Restrictions.or(
            Restrictions.eq("OIDACCIDENTINS", aif.getObjectid()),
            Restrictions.eq("OIDEEACCIDENTINCOR", aif.getObjectid())) });
    return getPartClassOfRiskPM().existAll(filter);
  }

  /**
   * True when a transmitted or successful reason-09 message with the placeholder legal form values
   * already exists for this employer number.
   */
  private boolean existsDsbdReason09_2025(DeuvEmployer employer)
  {
    Criterion filter = Restrictions.conjunction(new Criterion[]
    { Restrictions.eq("OIDDEUVSENDER", getDeuvSender().getObjectid()),
        Restrictions.eq("BBNRBETRIEBSSTAETT", employer.getStdCompanyNo()),
        Restrictions.or(
            Restrictions.eq("RESERVE", AdviceStateEnum.toDBString(AdviceStateEnum.UEBERMITTELT)),
            Restrictions.eq("RESERVE", AdviceStateEnum.toDBString(AdviceStateEnum.ERFOLGREICH))),
        Restrictions.eq("ABGABEGRUND", REASON_09),
        Restrictions.eq("RECHTSFORM", "009"),
        Restrictions.eq("RECHTSFORMERGAE", "09") });
    return DEUVDsbdPersistencyManager.query(null, filter, true).length > 0;
  }

  /**
   * Pending messages of the sender, sorted by employer number.
   */
  public static final DEUVDsbd[] getUntransmitteds(DEUVSender deuvSender)
  {
    Criterion criterion = Restrictions.conjunction(new Criterion[]
    { Restrictions.eq("OIDDEUVSENDER", deuvSender.getObjectid()),
        Restrictions.eq("TRANSMITTED", BooleanMapper.toString(false)) });

    Order[] sort = new Order[]
    { Order.asc("BBNRBETRIEBSSTAETT") };
    return DEUVDsbdPersistencyManager.query(sort, criterion, false);
  }

  private IPartClassOfRiskPersistencyManager getPartClassOfRiskPM()
  {
    return UtilitiesManager.getGenericAccessor().getBean("partClassOfRiskPersistencyManager",
        IPartClassOfRiskPersistencyManager.class);
  }

  /**
   * Supplies the procedure values for the DSBD header. getFileNumber reads the outer recipient
   * field, which getDsbdTransfer has set before creating this object.
   */
  private class DsbdTransfer extends BasicTransfer<DEUVDsbd>
  {
    protected DsbdTransfer(DEUVSenderTP deuvSenderTP, DEUVRecipientTP recipientTP)
    {
      super(deuvSenderTP, recipientTP, null);
    }

    public String getDeuvFeature()
    {
      return "AGDEU";
    }

    public int getFileNumber()
    {
      return mDeuvRecipientTP.getFileNumberOfDEUV();
    }

    public String getDeuvProcedure()
    {
      return "DEUEV";
    }

    protected DeuvHelper.TypeOfCommunication getTypeOfCommunication()
    {
      return DeuvHelper.TypeOfCommunication.DEUV;
    }
  }
}
