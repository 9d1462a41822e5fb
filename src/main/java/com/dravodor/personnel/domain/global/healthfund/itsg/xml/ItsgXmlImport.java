/*
 * Builds health fund tariff periods from the Einzugsstelle entries of a parsed master data file
 * (Stammdatendatei) held by the XmlImport base. create() walks the Einzugsstellen still valid at
 * the import start and collects the distinct start dates of the global contribution rates and of
 * each entry's DFUE, Kibs and Ume nodes. It then calls save() once per date, newest first. save()
 * merges address, DFUE, contribution, Umlage and Kibs data into one HealthFundTPItsg and chains
 * validity so each period ends the day before the next newer one starts. Gap dates from addGap()
 * move period starts, and the ErstattungTatPausch addition to U1 nodes is made in place only once
 * per Ume node.
 */
package com.dravodor.personnel.domain.global.healthfund.itsg.xml;

import com.dravodor.base.BigDecimalHelper;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.global.healthfund.AnswerBackEnum;
import com.dravodor.personnel.domain.global.healthfund.Assessment;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.global.healthfund.itsg.AssessmentItsg;
import com.dravodor.personnel.domain.global.healthfund.itsg.HealthFundItsg;
import com.dravodor.personnel.domain.global.healthfund.itsg.HealthFundTPItsg;
import com.dravodor.personnel.domain.global.healthfund.itsg.ItsgImport;
import com.dravodor.personnel.domain.global.healthfund.mapper.RefundSIEREnumMapper;
import com.dravodor.personnel.domain.global.healthfund.mapper.TypeOfHealthFundEnumMapper;
import com.dravodor.personnel.domain.global.masterdata.xmlimport.XmlImport;
import com.dravodor.personnel.domain.global.socialinsurance.SocialInsurance;
import com.dravodor.personnel.domain.reports.Progressbar;
import com.dravodor.personnel.framework.basictypes.PostalAddress;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import de.gkv.masterdata.version1.AnschriftCtp;
import de.gkv.masterdata.version1.Stammdatendatei;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.xml.datatype.XMLGregorianCalendar;

/**
 * ItsgXmlImport imports health funds master data from the Einzugsstellen of an ITSG XML file.
 */
public class ItsgXmlImport extends XmlImport {

  /**
   * First day of the month of the import begin
   */
  private final Date mStartDate;
  /**
   * Start of effectiveness stamped on every tariff period and used as the reference date when
   * loading the social insurance history in save(); read from ItsgImport.getItsgBegin() once at
   * construction.
   */
  private final Date mEffectiveFrom;
  /**
   * Value initialized in create() and used in save()
   */
  private Date mUntilDate;
  /**
   * Sorted list of gap dates in descending order
   */
  private List<Date> mGaps;
  /**
   * Iterator through gaps
   */
  private Iterator<Date> mIteratorGap;
  /**
   * Current gap date - if null, there is no currently relevant gap
   */
  private Date mCurrentGap;
  /**
   * Read and filled by save()
   * Used for skipping duplicate "tariff periods" (quickly)
   */
  private String mPreviousKey;
  /**
   * Health fund - containing all general health fund data
   */
  private HealthFundItsg mHealthFundItsg;
  /**
   * Current Einzugstelle
   */
  private Stammdatendatei.Einzugsstelle mCurrectEinzugstelle;
  /**
   * Adressdaten.DFUE nodes of current Einzugsstelle sorted by DFUEComparator
   */
  private List<Stammdatendatei.Einzugsstelle.Adressdaten.DFUE> mDfues;
  /**
   * Ume nodes whose U1 Erstattungssatz values have already been adjusted
   */
  private final Set<Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume> mReorganizedUmes =
      Collections.newSetFromMap(new IdentityHashMap<>());

  /** Kassenart values of the master data */
  private static final int AOK = 14;
  private static final int BKK = 15;
  private static final int EKK = 16;
  private static final int IKK = 17;
  private static final int BUKN = 18;
  private static final int SEEK = 19;
  private static final int LKK = 20;
  private static final int VVAG = 21;


  /**
   * The requested begin is clamped to the first day of its month, so a begin on the 17th yields
   * the 1st of that month as mStartDate; save() clamps older period starts to that day.
   */
  public ItsgXmlImport(Stammdatendatei stammdatendatei, Date begin) {
    super(stammdatendatei);
    mStartDate = DateHelper.getFirstDayOfMonth(begin);
    mEffectiveFrom = ItsgImport.getItsgBegin();
  }

  /**
   * @return Number of health funds to import
   */
  @Override
  public int getSize() {
    // Counts every Einzugsstelle in the file, including those create() skips because their
    // GueltigBis lies before mStartDate.
    return mMasterdata.getEinzugsstelle().size();
  }

  /**
   * Registers a date at which a tariff period must start; dates before mStartDate are ignored and
   * duplicates are kept. A gap takes effect only for Einzugsstellen processed after the call,
   * since initGaps() starts a fresh iterator for each one.
   */
  public void addGap(Date begin) {
    if (DateHelper.afterOrEqual(begin, mStartDate)) {
      if (mGaps == null)
        mGaps = new LinkedList<>();
      mGaps.add(begin);
      // Resorting after each insert keeps the list newest first, the order in which getDates()
      // feeds save(), so save() can consume gaps with one forward iterator.
      Collections.sort(mGaps, Collections.reverseOrder());
    }
  }

  /**
   * Create health funds from master data
   *
   * @param progressBar Handles progress of creation
   * @throws BusinessDomainException
   */
  public void create(Progressbar<?> progressBar) throws BusinessDomainException {
    List<Stammdatendatei.Einzugsstelle> einzugsstellen = mMasterdata.getEinzugsstelle();
    if (progressBar != null)
      progressBar.setTotal(einzugsstellen.size());
    for (Stammdatendatei.Einzugsstelle einzugsstelle : einzugsstellen) {
      // An Einzugsstelle without GueltigBis is open-ended; one whose converted GueltigBis lies
      // before mStartDate is skipped but still advances the progress bar below.
      if ((einzugsstelle.getGueltigBis() == null)
          || (DateHelper.afterOrEqual(toDate(einzugsstelle.getGueltigBis()), mStartDate))) {
        // Prepare for newly processed Einzugstelle
        mCurrectEinzugstelle = einzugsstelle;
        // mUntilDate and the gap position are per-Einzugsstelle state and must be reset before its
        // first save(); otherwise the newest period would inherit the previous fund's end date and
        // consumed gaps.
        initUntil();
        initGaps();
        // One HealthFundItsg is shared by all tariff periods created below, since each
        // HealthFundTPItsg is constructed against it.
        mHealthFundItsg = new HealthFundItsg();
        mHealthFundItsg.setHealthFund(mCurrectEinzugstelle.getAdressdaten().getKurzbezeichnung());
        mCreated++;

        // Prepare data and constructors for all relevant tariff periods
        String bbnr = mCurrectEinzugstelle.getBbnr();
        mDfues = mCurrectEinzugstelle.getAdressdaten().getDFUE();
        // The sort order decides which DFUE getDFUE() returns, because it takes the first match in
        // this list.
        Collections.sort(mDfues, new DFUEComparator());
        // getDates() returns newest first, which save() relies on: each call sets mUntilDate to
        // the day before its start, the end of the next, older period.
        for (Date date: getDates())
          save(bbnr, date);

        // Save health fund with all tariff periods
        SessionContext.getInstance().getPersistencySession().flush();
      }
      if (progressBar != null) {
        progressBar.nextProcessed();
      }
    }
  }

  /**
   * Initialization method - initialize mUntilDate with maximum
   */
  private void initUntil() {
    mUntilDate = VDate.getDateMax();
  }

  /**
   * Restarts gap consumption from the newest gap. Once created, mGaps holds at least one date, so
   * mCurrentGap is set whenever gaps exist; without gaps it stays null and save() never moves a
   * start.
   */
  private void initGaps() {
    if (mGaps != null) {
      mIteratorGap = mGaps.iterator();
      if (mIteratorGap.hasNext()) {
        mCurrentGap = mIteratorGap.next();
      }
    }
  }

  /**
   * Computes a set of dates of validity from all relevant parts of the Einzugstelle
   * @return List of dates in descending order
   */
  private List<Date> getDates() {
    // Gathers start dates from the global BeitragssaetzeSv list, the sorted DFUEs, and the Kibs
    // (AgGueltigAb) and Ume nodes of the first Abrechnungsdaten only; undated entries are left out
    // and duplicates are found with Date.equals, to the millisecond. Each date becomes one save()
    // call.
    List<Date> result = new ArrayList<>();

    for (Stammdatendatei.BeitragssaetzeSv each: mMasterdata.getBeitragssaetzeSv()) {
      Date date = toDate(each.getGueltigAb());
      if (date != null && !result.contains(date))
        result.add(date);
    }
    for (Stammdatendatei.Einzugsstelle.Adressdaten.DFUE each: mDfues) {
      Date date = toDate(each.getGueltigAb());
      if (date != null && !result.contains(date))
        result.add(date);
    }
    // Without Abrechnungsdaten only contribution and DFUE dates contribute.
    if (mCurrectEinzugstelle.getAbrechnungsdaten().size() > 0) {
      for (Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Kibs each: mCurrectEinzugstelle.getAbrechnungsdaten().get(0).getKibs()) {
        Date date = toDate(each.getAgGueltigAb());
        if (date != null && !result.contains(date))
          result.add(date);
      }
      for (Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume each: mCurrectEinzugstelle.getAbrechnungsdaten().get(0).getUme()) {
        Date date = toDate(each.getGueltigAb());
        if (date != null && !result.contains(date))
          result.add(date);
      }
    }
    // Descending order is what save() expects; if no list holds a date the result is empty and the
    // fund gets no tariff periods.
    Collections.sort(result, Collections.reverseOrder());
    return result;
  }

  /**
   * Creates one HealthFundTPItsg
   *
   * @param id Company number of the Einzugsstelle
   * @param begin Valid from this date
   * @return false if the tariff period was skipped as a duplicate
   * @throws BusinessDomainException
   */
  private boolean save(String id, Date begin) throws BusinessDomainException {
    // A pending gap on or after this start is consumed, and if it is later the period starts at
    // the gap. Example: dates 1 July and 1 January with a gap on 1 April; the July call leaves the
    // gap pending, the January call becomes a 1 April start and its lookups use 1 April. At most
    // one gap is consumed per call.
    if (mCurrentGap != null && mCurrentGap.compareTo(begin) >= 0) {
      if (mCurrentGap.compareTo(begin) > 0)
        begin = mCurrentGap;
      if (mIteratorGap.hasNext()) {
        mCurrentGap = mIteratorGap.next();
      } else {
        mCurrentGap = null;
      }
    }
    // The key pairs the company number with the clamped start, so the newest period starting
    // before mStartDate is saved from mStartDate and every older one yields the same key and is
    // skipped.
    String currentKey = id + (DateHelper.before(begin, mStartDate) ? mStartDate : begin);
    if (currentKey.equals(mPreviousKey))
      return false;
    mPreviousKey = currentKey;
    HealthFundTPItsg tp = new HealthFundTPItsg(mHealthFundItsg);
    // merge() must run before the other merges: it sets the health fund type that
    // mergeBeitragssaetzeSv() and mergeKibs() test for LKK.
    merge(tp);
    // Lookups use the unclamped begin, so a period clamped to mStartDate carries the data valid at
    // its original start.
    mergeDFUE(tp, getDFUE(begin));
    mergeBeitragssaetzeSv(tp, getBeitragssaetzeSv(begin));
    mergeUme(tp, getUme(begin));
    mergeKibs(tp, getKibs(begin));
    // Periods starting before the import start are clamped to mStartDate; older ones share the
    // clamped key and are skipped above.
    if (DateHelper.before(begin, mStartDate)) {
      begin = mStartDate;
    }
    Date val = begin;
    Date end = VDate.getDateMax();
    tp.setEffectiveFrom(mEffectiveFrom);
    tp.setEffectiveUntil(end);
    tp.setValidFrom(val);
    // The newest period ends at VDate.getDateMax(); each older one ends the day before the newer
    // one begins, e.g. starts 1 July and 1 January give 1 July to max, then 1 January to 30 June.
    tp.setValidUntil(mUntilDate);
    // The social insurance history from mEffectiveFrom to the period start is handed to fillDues.
    tp.fillDues(SocialInsurance.getSocialInsuranceHistory(mEffectiveFrom, val));
    // Set after the period is filled, as the end for the next, older call.
    mUntilDate = previousDate(begin);
    mCreatedTP++;
    return true;
  }

  /**
   * Merge health fund data for health fund and health fund tariff
   * @see #save
   *
   * @param tp Health fund tariff period to save
   */
  private void merge(HealthFundTPItsg tp) {
    // Copies the Einzugsstelle data that does not depend on the period date, so every tariff
    // period of the fund repeats it.
    tp.setStandardCompanyNumber(mCurrectEinzugstelle.getBbnr());
    tp.setShortDescription(mCurrectEinzugstelle.getAdressdaten().getKurzbezeichnung());
    StringBuilder b = new StringBuilder();
    append(b, mCurrectEinzugstelle.getAdressdaten().getName1());
    append(b, mCurrectEinzugstelle.getAdressdaten().getName2());
    append(b, mCurrectEinzugstelle.getAdressdaten().getName3());
    tp.setLongDescription(b.toString());
    tp.setAnswerBackEnum(AnswerBackEnum.ABE_Krankenkasse);
    tp.setTypeOfHealthFundEnum(getTypeOfHealthFundEnum());
    tp.setStandardCompanyNumberSuccessor(mCurrectEinzugstelle.getNachfolgeBn());
    // GueltigBis passes through toDate(), so it gets the same shift as all other dates of the
    // file.
    tp.setStandardCompanyNumberValidUntil(toDate(mCurrectEinzugstelle.getGueltigBis()));
    tp.setAddress(getAddress());
    tp.setCreditorId(mCurrectEinzugstelle.getAdressdaten().getGlaeubigerId());
  }

  /**
   * Kassenart (health fund kind) from the master data to our typeOfHealthFund
   *
   * @return Type of the health fund from the master data
   */
  private TypeOfHealthFundEnum getTypeOfHealthFundEnum() {
    // Maps the Kassenart constants onto the codes of TypeOfHealthFundEnumMapper: AOK 0, IKK and
    // VVAG 1, BKK 2, EKK 3, SEEK 4, LKK 5, BUKN 6. Any other Kassenart leaves -1, which is passed
    // to the mapper unchanged.
    int t = -1;
    switch(mCurrectEinzugstelle.getKassenart()) {
      case AOK:
        t = 0;
        break;

      case BKK:
        t = 2;
        break;

      case EKK:
        t = 3;
        break;

      case IKK:
        t = 1;
        break;

      case BUKN:
        t = 6;
        break;

      case LKK:
        t = 5;
        break;

      case SEEK:
        t = 4;
        break;

      case VVAG:
        t = 1;
        break;
    }
    if (t == -1)
      t = -1;

    return TypeOfHealthFundEnumMapper.toTypeOfHealthFundEnum(t);
  }

  /**
   * Get value from Adressdaten structure concerning the address
   * @see #merge(HealthFundTPItsg)
   */
  private PostalAddress getAddress() {
    // The first entry whose Art is Anschrift or Postfach decides the address; entries of other
    // kinds are passed over.
    for (AnschriftCtp each : mCurrectEinzugstelle.getAdressdaten().getAnschrift()) {
      if ("Anschrift".equals(each.getArt())) {
        StringBuffer street = new StringBuffer();
        street.append(each.getStrasse());
        // The house number follows the street after one space only when present.
        if (!StringMapper.isNullString(each.getHausnummer())) {
          street.append(" ");
          street.append(each.getHausnummer());
        }
        return new PostalAddress(street.toString(),
                                 each.getPlz(),
                                 each.getOrt(),
                                 null);
      } else if ("Postfach".equals(each.getArt())) {
        // A Postfach entry puts the post box into the street slot.
        return new PostalAddress(each.getPostfach(),
                                 each.getPlz(),
                                 each.getOrt(),
                                 null);
      }
    }
    // Without a usable entry all four address parts are null.
    return new PostalAddress(null,
                             null,
                             null,
                             null);
  }

  /**
   * @param begin Beginning of the tariff period
   * @return First DFUE that is already valid at the current date
   */
  private Stammdatendatei.Einzugsstelle.Adressdaten.DFUE getDFUE(Date begin) {
    // Takes the first DFUE in DFUEComparator order whose start is not after the current date and
    // time of the run; null if none has started yet.
    for (Stammdatendatei.Einzugsstelle.Adressdaten.DFUE each : mDfues) {
      Date gueltigAb = toDate(each.getGueltigAb());
      if ((gueltigAb != null) && (!DateHelper.after(gueltigAb, VDate.getCurrentLocalizedDateAndTime()))) {
        return each;
      }
    }
    return null;
  }

  private void mergeDFUE(HealthFundTPItsg tp, Stammdatendatei.Einzugsstelle.Adressdaten.DFUE dfue) {
    if (dfue == null)
      return;
    // The DAV health fund is resolved by the Bbnr of the DFUE's Davbn node; with no DFUE the
    // tariff period gets no DAV link.
    tp.setHealthFundDAV(HealthFund.getHealthFundDAV(dfue.getDavbn().getBbnr()));
  }

  /**
   * Returns the first BeitragssaetzeSv in file order that starts on or before begin, which is the
   * newest applicable set when the file lists them newest first; null when none qualifies.
   */
  private Stammdatendatei.BeitragssaetzeSv getBeitragssaetzeSv(Date begin) {
    for (Stammdatendatei.BeitragssaetzeSv each : mMasterdata.getBeitragssaetzeSv()) {
      Date gueltigAb = toDate(each.getGueltigAb());
      if ((gueltigAb != null) && (gueltigAb.compareTo(begin) <= 0)) {
        return each;
      }
    }
    return null;
  }

  private void mergeBeitragssaetzeSv(HealthFundTPItsg tp, Stammdatendatei.BeitragssaetzeSv bts) {
    if (bts == null)
      return;
    // General and reduced rates are split between employee and employer via halve(); e.g. 14.6
    // gives 7.30 each.
    BigDecimal value = bts.getKvAllgemein();
    tp.setPercentageGeneral(value);
    BigDecimal halve = halve(value);
    tp.setPercentageGeneralEE(halve);
    tp.setPercentageGeneralER(halve);
    value = bts.getKvErmaessigt();
    tp.setPercentageReduced(value);
    halve = halve(value);
    tp.setPercentageReducedEE(halve);
    tp.setPercentageReducedER(halve);
    // The increased rate is fixed at 99.99; halve() rounds 49.995 up, so each side gets 50.00.
    value = new BigDecimal("99.99");
    tp.setPercentageIncreased(value);
    halve = halve(value);
    tp.setPercentageIncreasedEE(halve);
    tp.setPercentageIncreasedER(halve);
    // LKK funds take their additional dues from KvDzban here; all other kinds get them from Kibs
    // in mergeKibs(), so the two never overwrite each other.
    if (tp.getTypeOfHealthFundEnum() == TypeOfHealthFundEnum.TOHF_LKK) {
      tp.setAdditionalDues(bts.getKvDzban());
    }
    // Both pension contribution fields receive the full general rate, not a half.
    tp.setContributionForPensionersPercentage(bts.getKvAllgemein());
    tp.setContributionForPensionersPercentageEE(bts.getKvAllgemein());
  }

  /**
   * @param begin Beginning of the tariff period
   * @return Ume node relevant for the tariff period
   */
  private Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume getUme(Date begin) {
    // Same first-match rule as getBeitragssaetzeSv(), over the Ume nodes of the first
    // Abrechnungsdaten only.
    if (mCurrectEinzugstelle.getAbrechnungsdaten().size() > 0) {
      for (Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume each : mCurrectEinzugstelle.getAbrechnungsdaten().get(0).getUme()) {
        Date gueltigAb = toDate(each.getGueltigAb());
        if ((gueltigAb != null) && (gueltigAb.compareTo(begin) <= 0)) {
          return each;
        }
      }
    }
    return null;
  }

  private void mergeUme(HealthFundTPItsg tp, Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume ume) {
    if (ume == null) {
      return;
    }
    // After reorganization U1 ids run by falling Erstattungssatz, so U1_1 is the node with the
    // highest rate and supplies the U1 flags; the U2 list ends with the synthetic U2_2 copy of
    // U2_1.
    List<Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage> u1s = reorgUmlagenU1(ume);
    List<Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage> u2s = reorgUmlagenU2(ume);

    // Defaults hold when an id is absent: limits 0, which become false, refund kind 9 for
    // RefundSIEREnumMapper, and zero rates.
    int bbgU1U2Mutterschaft = 0;
    int bbgU1U2Mutterschaft_u2_1 = 0;
    int bbgU2Beschaeftigungsverbot = 0;
    int erstattungBeitragTp = 9;
    int erstattungBeitragTp_u2_1 = 9;
    BigDecimal erstattungTatPausch = BigDecimal.ZERO;
    BigDecimal erstattungTatPausch_u2_1 = BigDecimal.ZERO;
    BigDecimal umlageSatz_u1_1 = BigDecimal.ZERO;
    BigDecimal erstattungsatz_u1_1 = BigDecimal.ZERO;
    BigDecimal umlageSatz_u1_2 = BigDecimal.ZERO;
    BigDecimal erstattungsatz_u1_2 = BigDecimal.ZERO;
    BigDecimal umlageSatz_u1_3 = BigDecimal.ZERO;
    BigDecimal erstattungsatz_u1_3 = BigDecimal.ZERO;
    BigDecimal umlageSatz_u1_4 = BigDecimal.ZERO;
    BigDecimal erstattungsatz_u1_4 = BigDecimal.ZERO;
    BigDecimal umlageSatz_u1_5 = BigDecimal.ZERO;
    BigDecimal erstattungsatz_u1_5 = BigDecimal.ZERO;
    BigDecimal umlageSatz_u1_6 = BigDecimal.ZERO;
    BigDecimal erstattungsatz_u1_6 = BigDecimal.ZERO;

    BigDecimal umlageSatz_u2_1 = BigDecimal.ZERO;
    BigDecimal erstattungsatz_u2_1 = BigDecimal.ZERO;
    BigDecimal umlageSatz_u2_2 = BigDecimal.ZERO;
    BigDecimal erstattungsatz_u2_2 = BigDecimal.ZERO;
    BigDecimal umlageSatz_u2_3 = BigDecimal.ZERO;
    BigDecimal erstattungsatz_u2_3 = BigDecimal.ZERO;

    // Umlage ids beyond U1_6 are ignored.
    for (Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage each : u1s) {
      if ("U1_1".equals(each.getId())) {
        bbgU1U2Mutterschaft = each.getBbgU1U2Mutterschaft();
        erstattungBeitragTp = each.getErstattungBeitragTp();
        erstattungTatPausch = each.getErstattungTatPausch();
        umlageSatz_u1_1 = each.getUmlagesatz();
        erstattungsatz_u1_1= each.getErstattungssatz();
      }
      if ("U1_2".equals(each.getId())) {
        umlageSatz_u1_2 = each.getUmlagesatz();
        erstattungsatz_u1_2= each.getErstattungssatz();
      }
      if ("U1_3".equals(each.getId())) {
        umlageSatz_u1_3 = each.getUmlagesatz();
        erstattungsatz_u1_3= each.getErstattungssatz();
      }
      if ("U1_4".equals(each.getId())) {
        umlageSatz_u1_4 = each.getUmlagesatz();
        erstattungsatz_u1_4= each.getErstattungssatz();
      }
      if ("U1_5".equals(each.getId())) {
        umlageSatz_u1_5 = each.getUmlagesatz();
        erstattungsatz_u1_5= each.getErstattungssatz();
      }
      if ("U1_6".equals(each.getId())) {
        umlageSatz_u1_6 = each.getUmlagesatz();
        erstattungsatz_u1_6= each.getErstattungssatz();
      }
    }
    // The appended U2_2 copy comes last, so it overrides any U2_2 node from the file.
    for (Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage each : u2s) {
      if ("U2_1".equals(each.getId())) {
        bbgU1U2Mutterschaft_u2_1 = each.getBbgU1U2Mutterschaft();
        bbgU2Beschaeftigungsverbot = each.getBbgU2Beschaeftigungsverbot();
        erstattungBeitragTp_u2_1 = each.getErstattungBeitragTp();
        erstattungTatPausch_u2_1 = each.getErstattungTatPausch();
        umlageSatz_u2_1 = each.getUmlagesatz();
        // U2_1 always gets a refund rate of 100.00, whatever its Erstattungssatz in the file.
        erstattungsatz_u2_1= new BigDecimal("100.00");
      }
      if ("U2_2".equals(each.getId())) {
        umlageSatz_u2_2 = each.getUmlagesatz();
        erstattungsatz_u2_2= each.getErstattungssatz();
      }
    }

    // Only a value of 1 makes a limitation flag true.
    tp.setU1Limitation(bbgU1U2Mutterschaft == 1);
    tp.setU1RefundSocialInsuranceER(RefundSIEREnumMapper.toRefundSIEREnum(erstattungBeitragTp));
    tp.setU1RefundPercentageFact(erstattungTatPausch);
    tp.setU2LimittationMother(bbgU1U2Mutterschaft_u2_1 == 1);
    tp.setU2LimitationProhibitionToEmploy(bbgU2Beschaeftigungsverbot == 1);
    tp.setU2RefundSocialInsuranceER(RefundSIEREnumMapper.toRefundSIEREnum(erstattungBeitragTp_u2_1));
    tp.setU2RefundPercentageFact(erstattungTatPausch_u2_1);
    Assessment[] as = tp.getAssessments();

    // BigDecimal.equals also compares scale, so only 100.00 with two decimals matches; the
    // sum2nk() result in copyAsU22() has that scale, e.g. 80.00 plus 20.00. The U2_1 and U2_2 rate
    // pairs then trade places.
    if (new BigDecimal("100.00").equals(erstattungsatz_u2_2)) {
      BigDecimal temp = umlageSatz_u2_2;
      umlageSatz_u2_2 = umlageSatz_u2_1;
      umlageSatz_u2_1 = temp;

      temp = erstattungsatz_u2_2;
      erstattungsatz_u2_2 = erstattungsatz_u2_1;
      erstattungsatz_u2_1 = temp;

    }


    // Rows map to assessment slots 0 to 5 with serial numbers 1 to 6; the third U2 pair is never
    // filled and keeps zero rates.
    BigDecimal[][] values1 = {
      {umlageSatz_u1_1, erstattungsatz_u1_1},
      {umlageSatz_u1_2, erstattungsatz_u1_2},
      {umlageSatz_u1_3, erstattungsatz_u1_3},
      {umlageSatz_u2_1, erstattungsatz_u2_1},
      {umlageSatz_u2_2, erstattungsatz_u2_2},
      {umlageSatz_u2_3, erstattungsatz_u2_3},
    };
    for (int i = 0; i < values1.length; i++) {
      Assessment a = new AssessmentItsg(tp);
      a.setSerialNumber(i + 1);
      a.setSubmitPercentage(values1[i][0]);
      a.setRefundPercentage(values1[i][1]);
      // An empty assessment is made read-only and not placed, so its slot keeps what
      // getAssessments() returned.
      if (!a.isEmpty())
        as[i] = a;
      else
         a.makeReadOnly();
    }

    // U1_4 to U1_6 need an array of at least 15 slots; with fewer they are dropped.
    if (as.length < 15)
      return;

    BigDecimal[][] values2 = {
      {umlageSatz_u1_4, erstattungsatz_u1_4},
      {umlageSatz_u1_5, erstattungsatz_u1_5},
      {umlageSatz_u1_6, erstattungsatz_u1_6},
    };
    // These fill slots 9 to 11 with serial numbers 10 to 12, e.g. U1_4 lands in slot 9 as serial
    // 10.
    for (int i = 0, j = 9; i < values2.length; i++, j++) {
      Assessment a = new AssessmentItsg(tp);
      a.setSerialNumber(j + 1);
      a.setSubmitPercentage(values2[i][0]);
      a.setRefundPercentage(values2[i][1]);
      if (!a.isEmpty())
        as[j] = a;
      else
         a.makeReadOnly();
    }
  }

  /**
   * @param begin Beginning of the tariff period
   * @return Kibs node relevant for the tariff period
   */
  private Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Kibs getKibs(Date begin) {
    // Same first-match rule, using AgGueltigAb of the Kibs nodes in the first Abrechnungsdaten.
    if (mCurrectEinzugstelle.getAbrechnungsdaten().size() > 0) {
      for (Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Kibs each : mCurrectEinzugstelle.getAbrechnungsdaten().get(0).getKibs()) {
        Date gueltigAb = toDate(each.getAgGueltigAb());
        if ((gueltigAb != null) && (gueltigAb.compareTo(begin) <= 0)) {
          return each;
        }
      }
    }
    return  null;
  }

  /**
   * Merge fields from Kibs node
   */
  private void mergeKibs(HealthFundTPItsg tp, Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Kibs kibs) {
    if (kibs == null)
      return;
    // Kibs additional dues apply to every type except LKK, with ZsGueltigAbFusion as their
    // valid-from date.
    if (tp.getTypeOfHealthFundEnum() != TypeOfHealthFundEnum.TOHF_LKK) {
      tp.setAdditionalDues(kibs.getBeitragssatz().getValue());
      tp.setAdditionalDuesValidFrom(toDate(kibs.getZsGueltigAbFusion()));
    }
  }

  /**
   * Pairs an Umlage with the rate it is ordered by; ordering uses BigDecimal.compareTo, which
   * ignores scale, so 90.0 and 90.00 rank equal.
   */
  private class Sortable implements Comparable<Sortable> {
    private final Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage umlage;
    private final BigDecimal erstattungsbetrag;

    public Sortable(Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage umlage, BigDecimal erstattungsbetrag) {
      this.umlage = umlage;
      this.erstattungsbetrag =  erstattungsbetrag;
    }

    @Override
    public int compareTo(Sortable another) {
      return erstattungsbetrag.compareTo(another.erstattungsbetrag);
    }
  }

  /**
   * Reorganizes U1 assessments - sorts them by Erstattungssatz decreasingly and renumbers their ids
   */
  protected List<Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage> reorgUmlagenU1(Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume ume) {
    List<Sortable> sortedu1s = new ArrayList<>();
    // True only the first time this Ume object is seen; identity matters because getUme() returns
    // the same node for every period it covers. Example: Erstattungssatz 70.00, TatPausch 20.00
    // and ErstattungBeitragTp 1 give 90.00 on the first call, and a later period reuses 90.00
    // instead of reaching 110.00.
    boolean firstCall = mReorganizedUmes.add(ume);
    for (Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage each : ume.getUmlage()) {
      if (each.getId().startsWith("U1_")) {
        int tp = each.getErstattungBeitragTp();
        // Erstattungssatz is modified in place on the XML node; ErstattungTatPausch is added only
        // on the first call for a Ume.
        if (firstCall && (tp == 1 || tp == 2)) // Erstattung of the contributions (1 or 2): add ErstattungTatPausch to Erstattungssatz
          each.setErstattungssatz(sum2nk(each.getErstattungssatz(), each.getErstattungTatPausch()));
        sortedu1s.add(new Sortable(each, each.getErstattungssatz()));
      }
    }
    // Descending by rate; Collections.sort is stable, so equal rates keep their file order before
    // renumbering.
    Collections.sort(sortedu1s, Collections.reverseOrder());
    List<Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage> u1s = new ArrayList<>();
    int sortedIndex = 0;
    for (Sortable each : sortedu1s) {
      sortedIndex++;
      // Ids are rewritten on the XML nodes themselves, U1_1 for the highest rate; later calls find
      // them already in this order.
      each.umlage.setId("U1_" + sortedIndex);
      u1s.add(each.umlage);
    }
    return u1s;
  }

  /**
   * Reorganizes U2 assessments - collects the U2 nodes and appends a copy of U2_1 as U2_2
   */
  protected List<Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage> reorgUmlagenU2(Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume ume) {
    // No XML node is changed here: U2 nodes are collected in file order and a fresh U2_2 copy is
    // built on every call.
    Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage u21 = null;
    List<Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage> u2s = new ArrayList<>();
    for (Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage each : ume.getUmlage()) {
      if (each.getId().startsWith("U2_"))
        u2s.add(each);
      // With several U2_1 nodes the last one is copied.
      if ("U2_1".equals(each.getId()))
        u21 = each;
    }
    // Each Ume used for a tariff period needs a U2_1 node; without one the import stops with
    // IllegalStateException.
    if (u21 == null)
      throw new IllegalStateException("Missed U2_1 in UME node");
    Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage u22 = copyAsU22(u21);
    u2s.add(u22);
    return u2s;
  }

  private Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage copyAsU22(Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage u21) {
    BigDecimal compare = new BigDecimal("100.000");
    BigDecimal erstattungssatz = u21.getErstattungssatz();
    BigDecimal umlagesatz = u21.getUmlagesatz();
    BigDecimal etp = u21.getErstattungTatPausch();
    // compare has scale 3 and the equals test below also compares scale, so only a value written
    // as 100.000 takes the middle branch; any other value that BigDecimalMapper.compareTo does not
    // rank below 100.000 throws.
    if (BigDecimalMapper.compareTo(compare, etp) > 0) {
      // ErstattungTatPausch below 100: add it to the Erstattungssatz of the copy
      erstattungssatz = sum2nk(erstattungssatz, etp);
    } else if (compare.equals(etp)) {
      // ErstattungTatPausch of exactly 100: the copy gets no rates
      if (erstattungssatz != null)
        erstattungssatz = null;
      if (umlagesatz != null)
        umlagesatz = null;
    } else {
      throw new IllegalStateException(
          "\"U2 Erstattung tatsächlich/pauschal 2; Be"
          + "schäftigungsverbot\" must be less or equal 100, found: "
          + etp);
    }

    // The copy is a new node not attached to the Ume; flags, refund kind and ErstattungTatPausch
    // come from U2_1, the rates from the branch above.
    Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage clone = new Stammdatendatei.Einzugsstelle.Abrechnungsdaten.Ume.Umlage();
    clone.setId("U2_2");
    clone.setBbgU1U2Mutterschaft(u21.getBbgU1U2Mutterschaft());
    clone.setBbgU2Beschaeftigungsverbot(u21.getBbgU2Beschaeftigungsverbot());
    clone.setErstattungBeitragTp(u21.getErstattungBeitragTp());
    clone.setErstattungTatPausch(etp);
    clone.setErstattungssatz(erstattungssatz);
    clone.setUmlagesatz(umlagesatz);
    return clone;
  }

  /**
   * Sum of two BigDecimals with 2 decimal places
   */
  private BigDecimal sum2nk(BigDecimal erstattungssatz, BigDecimal erstattungTatPausch) {
    // setScale(2) without a rounding mode throws ArithmeticException if the sum has non-zero
    // digits beyond two decimals; e.g. 70.5 plus 20 gives 90.50.
    return BigDecimalHelper.sum(new BigDecimal[] {erstattungssatz, erstattungTatPausch}).setScale(2);
  }


  private Date toDate(XMLGregorianCalendar date) {
    if (date == null) {
      return null;
    }
    // Every date read from the file passes through here and is shifted by DateHelper.add with 1; a
    // missing date stays null, which callers treat as no start.
    return DateHelper.add(date.toGregorianCalendar().getTime(), 1);
  }

  /**
   * Appends one non-empty part, separated from earlier parts by a single space; e.g. Name1 A, an
   * empty Name2 and Name3 B give A B.
   */
  private void append(StringBuilder b, String string) {
    if (StringMapper.isNullString(string))
      return;
    if (b.length() > 0)
      b.append(' ');
    b.append(string);
  }

  private Date previousDate(Date date) {
    return DateHelper.yesterday(date);
  }

  /**
   * Halves a rate to two decimals with HALF_UP, null staying null; the halves can exceed the
   * whole, as 99.99 gives 50.00 twice.
   */
  public BigDecimal halve(BigDecimal value) {
    if (value == null)
      return null;
    return value.divide(BigDecimal.valueOf(2L), 2, RoundingMode.HALF_UP);
  }
}
