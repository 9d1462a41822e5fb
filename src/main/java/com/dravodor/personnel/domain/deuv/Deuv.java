package com.dravodor.personnel.domain.deuv;

import com.branerix.igf.core.util.VersionUtil;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.deuv.deuvaccount.mapper.DEUVAccountExceptionMapper;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbd;
import com.dravodor.personnel.domain.deuv.deuvdsbd.DEUVDsbdPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakHelper;
import com.dravodor.personnel.domain.deuv.dsak.dsak.DeuvDsak;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateFilterEnum;
import com.dravodor.personnel.domain.employee.Employee;
import com.dravodor.personnel.domain.employee.IEECompanyPlant;
import com.dravodor.personnel.domain.employee.IEmployeePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.IInsurancePersistencyManager;
import com.dravodor.personnel.domain.employee.insurance.Insurance;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundPersistencyManager;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.PCompanyPersistencyManager;
import com.dravodor.personnel.servantimpl.ermessage.ERMessageType;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Formatter;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Some static helpers concerning Deuv.
 */
public final class Deuv {

  /** Field length for az / verursacher field in tables. */
  private static final int AZ_VERURSACHER_WIDTH = 20;

  /**
   * Compares az-verursacher values. Only the part before the trailing verursacher (after the last
   * space) is compared.
   *
   * @param   first first String to compare (may be null)
   * @param   second second String to compare (may be null)
   * @return  less than = -1, equal = 0, greater than = 1
   */
  public static int compareAzVerursacher(String first, String second) {
    // Identity check first, so two nulls count as equal and a null sorts before any non-null
    // value.
    if (first == second)
      return 0;
    if (first == null)
      return -1;
    if (second == null)
      return 1;
    // Both ids are compared only up to the shorter id part; when either value has no trailing
    // verursacher, indexOfChar returns its full length, so this is never -1 and the fallback below
    // does not run.
    int len = Math.min(indexOfChar(first), indexOfChar(second));
    if (len == -1)
      len = Math.min(first.length(), second.length());
    for (int i = 0; i < len; i++) {
      int x = first.charAt(i);
      int y = second.charAt(i);
      // Here x and y always differ, so the result is -1 or 1; values that agree on the shorter id
      // part compare equal even if their lengths differ.
      if (x != y)
        return (x < y) ? -1 : (x == y) ? 0 : 1;
    }
    return 0;
  }

  /**
   * Checks whether the id parts (before the trailing verursacher) of two az-verursacher values
   * differ.
   *
   * @param   first first String to compare (may be null)
   * @param   second second String to compare (may be null)
   * @return  true if the id parts differ
   */
  public static boolean isDifferentIdString(String first, String second) {
    if (first == second)
      return false;
    if (first == null || second == null)
      return true; 
    int len1 = indexOfChar(first);
    int len2 = indexOfChar(second);
    // Unlike compareAzVerursacher, the id parts must also have the same length, so "A/1" and
    // "A/12" differ here while comparing equal there.
    if (len1 != len2)
      return true; 
    for (int i = 0; i < len1; i++) {
      if (first.charAt(i) != second.charAt(i))
        return true;
    } 
    return false;
  }

  /**
   * Finds the last space. Returns the length of the string if no space is found or if the space
   * lies before the last slash.
   *
   * @param   value -
   * @return  the index
   */
  private static int indexOfChar(String value) {
    // A space before the last slash lies inside the id, not before a trailing verursacher, so the
    // whole value counts as id.
    int ret = value.lastIndexOf(' ');
    if (ret == -1 || ret < value.lastIndexOf('/'))
      ret = value.length();
    return ret;
  }

  /**
   * If the cons number as an attached information "file:BETRIEBSNUMMER" that this will be cut off.
   *
   * @param   azVerursacher consNumber - Verursacher
   * @return  Verursacher without appendix
   */
  public static String toIdString(String azVerursacher) {
    int spaceIndex = indexOfChar(azVerursacher);
    // This throws NullPointerException on null input.
    String id = azVerursacher.substring(0, spaceIndex).trim();
    int index = id.lastIndexOf('/');
    // A final slash segment that contains a dot is taken as an attached appendix and dropped, for
    // example "P1/123/file.x 0001" gives "P1/123".
    if (index >= 0 && id.substring(index).contains("."))
      id = id.substring(0, index);
    return id;
  }

  /**
   * Builds azVerursacher from idString.
   *
   * @param   idString -
   * @return  -
   */
  public static String toAzVerursacher(String idString) {
    // The background is the implementation version, so the padding after the id depends on the
    // running build and is taken as empty if no version is available.
    CharSequence version = VersionUtil.getImplementationVersion();
    return buildFieldBackground(idString, version == null ? "" : version, AZ_VERURSACHER_WIDTH);
  }

  /**
   * Builds a field of the given length from the value, a space and the right-aligned end of the
   * background.
   *
   * @param   leftPaddedValue     -
   * @param   rightPaddedBackground   -
   * @param   fieldLength     -
   * @return  -
   */
  public static String buildFieldBackground(
    String leftPaddedValue,
    CharSequence rightPaddedBackground,
    int fieldLength) {
    // An overlong value is cut to the field length with no separator, so part of the id can be
    // lost.
    if (leftPaddedValue.length() >= fieldLength) {
      return leftPaddedValue.substring(0, fieldLength);
    }
    StringBuilder target = new StringBuilder(leftPaddedValue).append(' ');
    // The remaining width is fieldLength minus the value and one space, for example a 12-character
    // id in a 20-wide field leaves 7 characters for the background.
    return right(target, rightPaddedBackground, fieldLength - target.length()).toString();
  }

  private static CharSequence right(StringBuilder target, CharSequence seq,
      int length) {
    // A short background is left-padded with spaces up to the width; a long one keeps only its
    // last length characters, for example "1.2.3" cut to 3 gives ".3".
    if (seq.length() < length) {
      Formatter f = new Formatter(target);
      f.format("%" + length + "s", seq);
      f.close();
    } else {
      target.append(seq.subSequence(seq.length() - length, seq.length()));
    }
    return target;
  }

  /**
   * Returns the only element of the array.
   *
   * @param   <T> -
   * @param   array -
   * @return  the single element
   * @throws  IllegalStateException if the array does not contain exactly one element
   */
  public static <T> T checkDistinct(T[] array) {
    if (array.length == 1)
      return array[0];
    throw new IllegalStateException("Elements must be 1, found: " + array.length);
  }

  /**
   * @param   recipient - DEUVRecipient
   * @return  - String
   * @throws  BusinessDomainException - BusinessDomainException
   */
  public static String getPerfidiaSubFolder(DEUVRecipient recipient) 
    throws BusinessDomainException {
    TypeOfHealthFundEnum thf = recipient.getTypeOfHealthFund();
    if (thf == TypeOfHealthFundEnum.TOHF_AOK || thf == TypeOfHealthFundEnum.TOHF_BKK) {
      DEUVRecipientTP recipientTP =
          recipient.getDEUVRecipientTP(VDate.getDateMax(), VDate.getDateMax());
      return DataRecipientUtil.getSubFolderByCompNo(recipientTP.getStdCompanyNumber());
    } else {
      return DataRecipientUtil.getSubFolder(thf);
    }
  }

  /**
   * Generates exception for miss DEUVRecipient with correct Message text for better results at
   * support.
   *
   * @param   tp  -
   * @return  -
   */
  public static BusinessDomainException makeMissDEUVRecipientException(HealthFundTP tp) {
    String info = tp.getShortDescription() + " - " + tp.getStandardCompanyNumber() + ": ";
    return DEUVAccountExceptionMapper.makeMissDEUVRecipientException(info);
  }

  /**
   * Generates exception for miss DEUVRecipient with correct Message text for better results at
   * support.
   *
   * @param   type  -
   * @return  -
   */
  public static BusinessDomainException makeMissDEUVRecipientException(TypeOfHealthFundEnum type) {
    String t;
    if (type == TypeOfHealthFundEnum.TOHF_VDAK) {
      t = "VDEK: ";
    } else {
      // The first five characters of the enum name are dropped, so TOHF_AOK becomes "AOK: "; VDAK
      // is mapped to "VDEK" instead.
      t = String.valueOf(type).substring(5) + ": ";
    }
    return DEUVAccountExceptionMapper.makeMissDEUVRecipientException(t);
  }

  /**
   * Marks the az-verursacher as cancellation by replacing the first character after the last
   * space with 'S'.
   *
   * @param   azVerursacher -
   * @return  -
   */
  public static String toCancellation(String azVerursacher) {
    // With no space, index is 0 and the value is returned unchanged; a trailing space also leaves
    // it unchanged.
    int index = azVerursacher.lastIndexOf(' ') + 1;
    if (index > 0 && index < azVerursacher.length()) {
      char[] str = azVerursacher.toCharArray();
      str[index] = 'S';
      return String.valueOf(str);
    }
    return azVerursacher;
  }

  /**
   * Matches "key/persno" or "key/segment/persno"; group 1 is the pcompany key and group 2 the
   * digit-only personnel number.
   */
  private static final Pattern ID_PATTERN =
      Pattern.compile("([^/]+)" /* pcompany key */
          + "/(?:[^/]+/)?" /* optional segment */
          + "(\\d+)" /* persno */);

  private static final Pattern DIGITS_PATTERN = Pattern.compile("\\d+");

  public static final String ID_SIGNS = "[a-zA-Z0-9-]+";

  public static Employee findEmployeeByAz(String azvu) {
    return findEmployeeByAz(azvu, true);
  }

  /**
   * Finds an employee by the id part of the az-verursacher.
   *
   * @param   azvu -
   * @param   useFallback whether a purely numeric id may be looked up as personnel number
   * @return  the employee or null
   */
  public static Employee findEmployeeByAz(String azvu, boolean useFallback) {
    final String identifier = toIdString(azvu);
    Matcher m = ID_PATTERN.matcher(identifier);
    if (m.matches()) {
      final PCompany pCompany = PCompanyPersistencyManager.getPCompanyByKey(m.group(1));
      if (pCompany != null) {
        // primary way of finding an employee
        IEmployeePersistencyManager pm = UtilitiesManager.getBean(
            "employeePersistencyManager", IEmployeePersistencyManager.class);
        Employee ee = pm.getEmployeeByKey(pCompany, m.group(2));
        if (ee != null) {
          return ee;
        }
      }
    }

    // The fallback is used only when the whole id is digits; it is reached also when the pattern
    // matched but no company or employee was found.
    if (useFallback && DIGITS_PATTERN.matcher(identifier).matches()) {
      // Fallback mechanism: Find employee by personnel number
      IEmployeePersistencyManager pm = UtilitiesManager.getBean(
          "employeePersistencyManager", IEmployeePersistencyManager.class);
      // The lookup uses the trimmed id, without the trailing verursacher, cut to the first 8
      // characters.
      String truncatedAzvu = identifier.length() > 8 ? identifier.substring(0, 8) : identifier;
      Employee[] ees = pm.query(null, Restrictions.eq("PERSONNELNUMBER", truncatedAzvu),
          true);
      // No match or several matches both give null, so an ambiguous personnel number never
      // resolves.
      if (ees.length == 1) {
        return ees[0];
      }
    }

    return null;
  }

  /**
   * Retrieves or finds an Employee.  Used as a single method for some DEÜV services,
   * which need to retrieve a employee by its insurance number AND personnel number.
   *
   * @param   azvu    -
   * @param   vsnr    -
   * @param   bbnr    -
   * @param   validFrom   -
   * @return  -
   */
  public static Employee findEmployeeByAzOrVsnr(String azvu, String vsnr, String bbnr,
      Date validFrom) {
    return findEmployeeByAzOrVsnr(azvu, vsnr, bbnr, validFrom, validFrom);
  }

  public static Employee findEmployeeByAzOrVsnr(String azvu, String vsnr, String bbnr,
      Date validFrom,
      Date validUntil) {

    Employee result = findEmployeeByAz(azvu);
    // Matching by az alone is not enough: an employee who is not employed at either boundary date
    // is replaced by a search over the insurance number.
    if (result == null || !isInEmployment(result, validFrom, validUntil)) {
      // try to find a employee by insurance number
      for (Employee employee : getEmployeesByVsnr(vsnr)) {
        // The first match from the set-derived list is taken, so with several candidates which one
        // is chosen is not defined.
        if (isInEmployment(employee, validFrom, validUntil)
            && hasBbnr(employee, bbnr, validUntil)) {
          result = employee;
          break;
        }
      }
    }

    return result;

  }

  private static boolean isInEmployment(Employee employee, Date validFrom, Date validUntil) {
    // Employed on either boundary date counts; gaps inside the period are not checked.
    return employee.isInEmployment(VDate.getDateMax(), validFrom)
        || employee.isInEmployment(VDate.getDateMax(), validUntil);
  }

  /**
   * Retrieves employees by their insurance number.
   * Returns all employees that have the correct insurance number witch effectiveUntil = 99991231.
   *
   * @param   vsnr Insurance number (Versicherungsnummer)
   * @return  List of employees with the correct insurance number
   */
  public static List<Employee> getEmployeesByVsnr(String vsnr) {
    IInsurancePersistencyManager ipm = // get the insurance persistency manager
        UtilitiesManager.getBean("insurancePersistencyManager",
            IInsurancePersistencyManager.class);
    // set filter for insurance number and effectiveUntil field
    Criterion filter = Restrictions.and(
        Restrictions.eq("insuranceno", vsnr),
        Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()));
    Insurance[] insurances = ipm.query(null, filter, true);
    // The set removes duplicates when one employee has several current insurances with the same
    // number.
    Set<Employee> employees = new HashSet<>();
    for (Insurance insurance : insurances) {
      employees.add(insurance.getEmployee()); //get the employee of every insurance (with 9999.12.31 and correct insurance number) and add to set
    }
    return new ArrayList<>(employees);
  }

  private static boolean hasBbnr(Employee employee, String bbnr, Date validTP) {
    IEECompanyPlant eeCompanyPlant = UtilitiesManager.getBean("eeCompanyPlant",
        IEECompanyPlant.class);
    eeCompanyPlant.setEmployee(employee);
    eeCompanyPlant.setEffectiveFrom(VDate.getDateMax());
    eeCompanyPlant.setValidFrom(validTP);
    return StringMapper.equal(bbnr, eeCompanyPlant.getCompanyNumber());
  }

  /**
   * Retrieves the HealthFundTP of the employee's insurance. If the insurance's health fund does
   * not match the given bbnr, the first health fund found for this bbnr is used instead.
   *
   * @param   employee -
   * @param   effectiveTP -
   * @param   validTP -
   * @param   bbnrKrk -
   * @return  the health fund time profile
   * @throws  BusinessDomainException - BusinessDomainException
   */
  public static HealthFundTP getHealthFundTPByAccount(Employee employee, Date effectiveTP,
      Date validTP, String bbnrKrk) throws BusinessDomainException {
    HealthFundTP result = null;
    // Returns null when there is no insurance or no health fund for the given dates.
    Insurance insurance = employee.getInsuranceHistory().getItemOrNull(effectiveTP, validTP);
    if (insurance != null && insurance.getHealthFund() != null) {
      result = insurance.getHealthFund().getHealthFundTP(VDate.getDateMax(), VDate.getDateMax());
      // With no fund registered for bbnrKrk the insurance's own fund is kept even though it does
      // not match.
      if (!StringMapper.equal(result.getStandardCompanyNumber(), bbnrKrk)) {
        HealthFund[] hfs = HealthFund.getHealthFundsByNo(bbnrKrk);
        if (hfs.length > 0) {
          result = hfs[0].getHealthFundTP(VDate.getDateMax(), VDate.getDateMax());
        }
      }
    }
    return result;
  }

  /**
   * Extracts DEUVDsbd records according to the given filter conditions.
   * Returns never null, might return empty list instead.
   *
   * @param   oidDeuvSender The DEUV sender's oid; may be null/empty
   * @param   bbnr Optional bbnr filter criterion; may be null/empty
   * @param   createdOnFrom First day to use in the period filter. Filtering will include this day.
   * @param   createdOnUntil Last day to use in the period filter. Filtering will include this day.
   * @param   adviceState -
   * @return  -
   */
  public static List<DEUVDsbd> getDeuvDsbds(String oidDeuvSender, String bbnr, LocalDate createdOnFrom,
      LocalDate createdOnUntil, int adviceState) {
    // The end is exclusive at midnight after createdOnUntil, so the whole last day is included;
    // the bounds are compared as formatted timestamp strings.
    Conjunction filter = Restrictions.conjunction(new Criterion[]{
        Restrictions.lt("datumerstellung", DeuvBasics.formatDEUVTimestamp(createdOnUntil.plusDays(1).atStartOfDay())),
        Restrictions.ge("datumerstellung", DeuvBasics.formatDEUVTimestamp(createdOnFrom.atStartOfDay()))
         });
    if (!StringMapper.isNullString(oidDeuvSender)) {
      filter.add(Restrictions.eq("oiddeuvsender", oidDeuvSender));
    }
    if (!StringMapper.isNullString(bbnr)) {
      filter.add(Restrictions.eq("bbnrbetriebsstaett", bbnr));
    }

    // A negative adviceState turns off state filtering.
    if (adviceState >= 0) {
      filter.add(AdviceStateFilterEnum.getFilter(adviceState, "reserve"));
    }
    DEUVDsbd[] dsbds = DEUVDsbdPersistencyManager.query(
        new Order[]{Order.asc("bbnrbetriebsstaett"), Order.asc("datumerstellung")}, filter, true);
    // Arrays.asList gives a fixed-size list; callers cannot add or remove entries.
    return Arrays.asList(dsbds); // never null
  }

  /**
   * Extracts DEUVDsak records according to the given filter conditions.
   * Returns never null, might return empty list instead.
   *
   * @param   oidDeuvSender
   * @param   bbnr
   * @param   healthFundOid
   * @param   createdOnFrom
   * @param   createdOnUntil
   * @param   adviceState -
   * @return  -
   */
  public static List<DeuvDsak> getDeuvDsaks(String oidDeuvSender, String bbnr, String healthFundOid,
      LocalDate createdOnFrom, LocalDate createdOnUntil, int adviceState) {
    // For DSAK records the creation timestamp is stored in "additionalstring", which is why the
    // period filter and sort use that column.
    Conjunction filter = Restrictions.conjunction(new Criterion[]{
        Restrictions.lt("additionalstring", DeuvBasics.formatDEUVTimestamp(createdOnUntil.plusDays(1).atStartOfDay())),
        Restrictions.ge("additionalstring", DeuvBasics.formatDEUVTimestamp(createdOnFrom.atStartOfDay()))});
    if (!StringMapper.isNullString(oidDeuvSender)) {
      filter.add(Restrictions.eq("oiddeuvsender", oidDeuvSender));
    }

    if (!StringMapper.isNullString(bbnr)) {
      filter.add(Restrictions.eq("bbnrvu", bbnr));
    }

    if (adviceState >= 0) {
      filter.add(AdviceStateFilterEnum.getFilter(adviceState, "advicestate"));
    }

    if (!StringMapper.isNullString(healthFundOid)) {
      // Filter health fund
      HealthFund hf = HealthFundPersistencyManager.getHealthFund(healthFundOid);
      // An unknown oid makes hf null here, giving NullPointerException; a fund with no current
      // time profile leaves the recipient unfiltered.
      HealthFundTP hfTp = hf.getHistory().getItemOrNull(VDate.getDateMax());
      if (hfTp != null) {
        filter.add(Restrictions.eq("bbnrempfaenger",
            hfTp.getStandardCompanyNumber()));
      }
    }

    DeuvDsak[] dsaks = DeuvDsakHelper.getDeuvDsakPM().query(
        new Order[]{Order.asc("bbnrvu"),
          Order.asc("additionalstring")}, filter, true);

    return Arrays.asList(dsaks); // never null
  }

  /**
   * Get the Deuv sender from the given OID and retrieve its assigned pcomp
   * and from these the employment office data.
   * @param   oidDeuvSender - DEUV sender OID
   * @param   erMessageType - Message type
   * @return - Employer numbers (Betriebsnummer)
   */

  public static List<String> getBbnrs(String oidDeuvSender, ERMessageType erMessageType) {
    // The set collapses companies sharing one employer number; the order of the resulting list is
    // not defined.
    HashSet<String> bbnrSet = new HashSet<>();

    DEUVSender deuvSender = DEUVSender.getDEUVSender(oidDeuvSender);

    for (PCompany pCompany : deuvSender.getAssignedPCompanies()) {
      String employerNumber = pCompany.getActiveCompanyEmploymentOffice()
          .getGeneralEmploymentOffice().getEmployerNumber();

      bbnrSet.add(employerNumber);
    }

    return new ArrayList<>(bbnrSet);
  }
}
