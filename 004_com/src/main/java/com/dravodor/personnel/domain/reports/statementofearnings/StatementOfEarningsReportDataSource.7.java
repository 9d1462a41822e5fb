package com.dravodor.personnel.domain.reports.statementofearnings;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.reports.ArchivingMetadata;
import com.dravodor.personnel.domain.reports.employeepayment.AttachmentBean;
import com.dravodor.personnel.domain.reports.employeepayment.PayDeductionBean;
import com.dravodor.personnel.domain.reports.library.addressfield.AddressFieldBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsAbsenttimeBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsChildAllowanceBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsCostCenterSplitBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsCostUnitSplitBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsCreditInfoBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsERABean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsHolidayBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsInfoBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsLoanBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsPayDeductionBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsScalePaymentBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsWageFactorBean;
import com.dravodor.personnel.persistency.employee.attachmentall.AttachmentallContainer;
import com.dravodor.personnel.persistency.employee.paydeductionall.PaydeductionallContainer;
import com.dravodor.personnel.persistency.global.banktp.BanktpContainer;
import com.dravodor.personnel.persistency.global.recipientall.RecipientallContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

/**
 * Datasource mit Daten diverser Persistenzbereiche und Ermittlung von Berechnungsergebnissen
 */

public class StatementOfEarningsReportDataSource implements JRDataSource {

  // Member for LoaderData
  protected String FIELD_SOEID;
  protected String FIELD_MONAT;

  /**
   * Used only for the archiving metadata, never as a report field.
   */
  private String ARCHIV_FIRMENSCHLUESSEL;
  private String FIELD_DYNAMICFIELD1;
  private String FIELD_DYNAMICFIELD2;
  private String FIELD_DYNAMICFIELD3;
  private String FIELD_DYNAMICFIELD4;
  private String FIELD_DYNAMICLABEL1;
  private String FIELD_DYNAMICLABEL2;
  private String FIELD_DYNAMICLABEL3;
  private String FIELD_DYNAMICLABEL4;
  protected String FIELD_PERSONAL_NR;
  private String FIELD_EINTRITTSDATUM;
  private String FIELD_AUSTRITTSDATUM;
  private String FIELD_GEBURTSDATUM;
  private String FIELD_SV_GUELTIG_AB;
  private String FIELD_STEUERKLASSE;
  private String FIELD_STEUERFAKTOR;
  private String FIELD_STEUER_ID;
  private String FIELD_RELI_AN;
  private String FIELD_RELI_EG;
  private String FIELD_BEITR_GP_KV;
  private String FIELD_BEITR_GP_RV;
  private String FIELD_BEITR_GP_AV;
  private String FIELD_BEITR_GP_PV;
  private String FIELD_BEZ_BEITR_GP_KV;
  private String FIELD_BEZ_BEITR_GP_RV;
  private String FIELD_BEZ_BEITR_GP_AV;
  private String FIELD_BEZ_BEITR_GP_PV;
  protected String FIELD_KRANKENKASSE;
  private String FIELD_VERSICH_NR;
  private String FIELD_ARBEITSTAGE;
  private String FIELD_DATE;
  protected String FIELD_KONTOINHABER;
  protected String FIELD_AN_BANK;
  private String FIELD_VERSORGUNGSFREIBETRAG;
  private String FIELD_STEUERERMITTLUNG;
  private String FIELD_PERSONENGRUPPE;
  private String FIELD_GLEITZONE;
  private String FIELD_MEHRFACHBESCHAEFTIGUNG;
  private String FIELD_KIRCHENSTEUERSATZ;
  protected String FIELD_BERECHNUNGSZEITRAUM;
  private String FIELD_BEZ_PERSONENGRUPPE;
  protected String FIELD_ZAHLART;
  private String FIELD_VERSION;
  protected String FIELD_SOETYPE;
  private String FIELD_ETIN;
  protected String FIELD_ELTERNEIGENSCHAFT;
  private String FIELD_JAHR;
  /**
   * BigDecimal members are shown to the report as formatted currency strings, not as numbers.
   */
  private java.math.BigDecimal FIELD_FREI_HIN_BETRAG_MON;
  private java.math.BigDecimal FIELD_FREI_HIN_BETRAG_JAHR;
  private String FIELD_BEZ_FREI_HIN_BETRAG_MON;
  private String FIELD_BEZ_FREI_HIN_BETRAG_JAHR;
  protected java.math.BigDecimal FIELD_UEBERWEISUNGSBETRAG;
  private java.math.BigDecimal FIELD_WOCHENARBEITSZEIT;
  private java.math.BigDecimal FIELD_WOCHENARBEITSTAGE;
  private java.util.List<AddressFieldBean> FIELD_ADDRESSFIELDDATAS;
  private java.util.Collection<StatementOfEarningsInfoBean> FIELD_INFODATAS;
  private java.util.Collection<StatementOfEarningsHolidayBean> FIELD_HOLIDAYDATAS;
  private java.util.Collection<StatementOfEarningsPayDeductionBean> FIELD_PAYDEDUCTIONDATAS;
  private java.util.Collection<StatementOfEarningsAbsenttimeBean> FIELD_ABSENTTIMEDATAS;
  private java.util.Collection<StatementOfEarningsLoanBean> FIELD_LOANDATAS;
  private java.util.Collection<StatementOfEarningsERABean> FIELD_ERADATAS;
  private java.util.Collection<StatementOfEarningsWageFactorBean> FIELD_WAGEFACTORDATAS;
  private java.util.Collection<StatementOfEarningsScalePaymentBean> FIELD_SCALEPAYMENTDATAS;

  // fuer Tab aus PayDeductionBean
  private java.util.Collection<StatementOfEarningsPayDeductionBean> FIELD_ATTACHMENTDATAS;
  private java.util.Collection<StatementOfEarningsChildAllowanceBean> FIELD_CHILDALLOWANCEDATAS;
  private java.util.Collection<StatementOfEarningsCreditInfoBean> FIELD_CREDITINFODATAS;
  private java.util.Collection<StatementOfEarningsCostCenterSplitBean> FIELD_COSTCENTERSPLITDATAS;
  private java.util.Collection<StatementOfEarningsCostUnitSplitBean> FIELD_COSTUNITSPLITDATAS;

  // fuer Wertpositionen
  private StatementOfEarningsValuePositionDataSource FIELD_ValuePostionDataSource;

  /**
   * Same statement type as FIELD_SOETYPE, exposed as a Boolean for report expressions.
   */
  protected Boolean FIELD_SOETYPEBOOL;

  /*
   * Nicht direkt über den Report zugänglich
   *
   */

  protected StatementOfEarningsCache mCache;

  protected StatementOfEarningsQueries mQueries;

  /**
   * Reference date of the run; its month and year make up the "MM.yyyy" suffix on every reason for
   * transfer.
   */
  protected java.util.Date mForValidDate;
  /**
   * Begin and end of the month that was evaluated; they are written to the archiving metadata as
   * the validity range.
   */
  protected java.util.Date mBeginMonthDate;
  protected java.util.Date mEndMonthDate;
  /**
   * Turns on the company key prefix for the personnel number in getFieldValue.
   */
  private boolean mIsSuperiorForConsolidation;
  protected String mEmployeeName;

  /**
   * Maps a report field name to the member that holds its value. The names must match the field
   * names in the report design exactly, case included. Any name not listed here, including
   * "archi_string", falls through to null.
   */
  private Object getFieldValue(final String fieldName) {

    switch (fieldName) {
      case "monat":
        return FIELD_MONAT;

      case "dynamicField1":
        return FIELD_DYNAMICFIELD1;
      case "dynamicField2":
        return FIELD_DYNAMICFIELD2;
      case "dynamicField3":
        return FIELD_DYNAMICFIELD3;
      case "dynamicField4":
        return FIELD_DYNAMICFIELD4;
      case "dynamicLabel1":
        return FIELD_DYNAMICLABEL1;
      case "dynamicLabel2":
        return FIELD_DYNAMICLABEL2;
      case "dynamicLabel3":
        return FIELD_DYNAMICLABEL3;
      case "dynamicLabel4":
        return FIELD_DYNAMICLABEL4;

      case "personal_nr":
        // When mIsSuperiorForConsolidation is set, the personnel number is shown with the current
        // company key in front, as "<key> / <number>", so that numbers from several companies stay
        // apart. Archiving in getFieldValue(JRField) always uses the plain FIELD_PERSONAL_NR.
        return mIsSuperiorForConsolidation ?
               getCurrrentPCompanyKey() + " / " + FIELD_PERSONAL_NR :
               FIELD_PERSONAL_NR;

      case "eintrittsdatum":
        return FIELD_EINTRITTSDATUM;
      case "austrittsdatum":
        return FIELD_AUSTRITTSDATUM;
      case "geburtsdatum":
        return FIELD_GEBURTSDATUM;
      case "sv_gueltig_ab":
        return FIELD_SV_GUELTIG_AB;
      case "steuerklasse":
        return FIELD_STEUERKLASSE;
      case "steuerfaktor":
        return FIELD_STEUERFAKTOR;
      case "steuer_id":
        return FIELD_STEUER_ID;
      case "reli_an":
        return FIELD_RELI_AN;
      case "reli_eg":
        return FIELD_RELI_EG;
      case "frei_hin_betrag_mon":
        return FIELD_FREI_HIN_BETRAG_MON;
      case "frei_hin_betrag_jahr":
        return FIELD_FREI_HIN_BETRAG_JAHR;
      case "bez_frei_hin_betrag_mon":
        return FIELD_BEZ_FREI_HIN_BETRAG_MON;
      case "bez_frei_hin_betrag_jahr":
        return FIELD_BEZ_FREI_HIN_BETRAG_JAHR;
      case "beitr_gp_kv":
        return FIELD_BEITR_GP_KV;
      case "beitr_gp_rv":
        return FIELD_BEITR_GP_RV;
      case "beitr_gp_av":
        return FIELD_BEITR_GP_AV;
      case "beitr_gp_pv":
        return FIELD_BEITR_GP_PV;
      case "bez_beitr_gp_kv":
        return FIELD_BEZ_BEITR_GP_KV;
      case "bez_beitr_gp_rv":
        return FIELD_BEZ_BEITR_GP_RV;
      case "bez_beitr_gp_av":
        return FIELD_BEZ_BEITR_GP_AV;
      case "bez_beitr_gp_pv":
        return FIELD_BEZ_BEITR_GP_PV;
      case "krankenkasse":
        return FIELD_KRANKENKASSE;
      case "versich_nr":
        return FIELD_VERSICH_NR;
      case "arbeitstage":
        return FIELD_ARBEITSTAGE;
      case "ueberweisungsbetrag":
        return FIELD_UEBERWEISUNGSBETRAG;
      case "kontoinhaber":
        return FIELD_KONTOINHABER;
      case "an_bank":
        return FIELD_AN_BANK;
      case "versorgungsfreibetrag":
        return FIELD_VERSORGUNGSFREIBETRAG;
      case "steuerermittlung":
        return FIELD_STEUERERMITTLUNG;
      case "personengruppe":
        return FIELD_PERSONENGRUPPE;
      case "gleitzone":
        return FIELD_GLEITZONE;
      case "mehrfachbeschaeftigung":
        return FIELD_MEHRFACHBESCHAEFTIGUNG;
      case "wochenarbeitszeit":
        return FIELD_WOCHENARBEITSZEIT;
      case "wochenarbeitstage":
        return FIELD_WOCHENARBEITSTAGE;
      case "kirchensteuersatz":
        return FIELD_KIRCHENSTEUERSATZ;
      case "berechnungszeitraum":
        return FIELD_BERECHNUNGSZEITRAUM;
      case "bez_personengruppe":
        return FIELD_BEZ_PERSONENGRUPPE;
      case "zahlart":
        return FIELD_ZAHLART;
      case "version":
        return FIELD_VERSION;
      case "soeid":
        return FIELD_SOEID;
      case "soetype":
        return FIELD_SOETYPE;
      case "soetypebool":
        return FIELD_SOETYPEBOOL;
      case "date":
        return FIELD_DATE;
      case "etin":
        return FIELD_ETIN;
      case "elterneigenschaft":
        return FIELD_ELTERNEIGENSCHAFT;
      case "jahr":
        return FIELD_JAHR;

      case "addressfielddatas":
        return FIELD_ADDRESSFIELDDATAS;
      case "infodatas":
        return FIELD_INFODATAS;
      case "holidaydatas":
        return FIELD_HOLIDAYDATAS;
      case "paydeductiondatas":
        return FIELD_PAYDEDUCTIONDATAS;
      case "absenttimedatas":
        return FIELD_ABSENTTIMEDATAS;

      // fuer Tab aus PayDeductionBean
      case "attachmentdatas":
        return FIELD_ATTACHMENTDATAS;
      case "childallowancedatas":
        return FIELD_CHILDALLOWANCEDATAS;
      case "creditinfodatas":
        return FIELD_CREDITINFODATAS;
      case "costcentersplitdatas":
        return FIELD_COSTCENTERSPLITDATAS;
      case "costunitsplitdatas":
        return FIELD_COSTUNITSPLITDATAS;

      case "loandatas":
        return FIELD_LOANDATAS;
      case "eradatas":
        return FIELD_ERADATAS;
      case "wagefactordatas":
        return FIELD_WAGEFACTORDATAS;
      case "scalepaymentdatas":
        return FIELD_SCALEPAYMENTDATAS;
      case "valuePositionDataSource":
        return FIELD_ValuePostionDataSource;

    }

    return null;
  }

  /**
   * Jasper entry point for one field of the current record. Conversion order matters: a BigDecimal
   * is first turned into a currency string, so that string then also passes through
   * StringUtil.toJasperString like every other String value. An unknown field name yields null,
   * and the report shows an empty value.
   */
  public Object getFieldValue(final JRField field) throws JRException {

    final String fieldName = field.getName();

    Object value = getFieldValue(fieldName);

    if (value instanceof BigDecimal) {
      value = toCurrencyFormat(value);
    }

    if (value instanceof String) {
      value = StringUtil.toJasperString((String) value);
    }

    // "archi_string" has no case in the name switch, so its value is built here on every call
    // instead of being read from a member. It needs a live session, because the user code is taken
    // from SessionContext; without one this call cannot succeed.
    if (fieldName.equals("archi_string")) {
      ArchivingMetadata am = new ArchivingMetadata();
      am.setReportName(getReportName());
      am.setUserID(SessionContext.getInstance().getSession().getUserCode());
      am.setCompanyKey(ARCHIV_FIRMENSCHLUESSEL);
      am.setPersonnelNumber(FIELD_PERSONAL_NR);
      am.setName(mEmployeeName);
      am.setValidFrom(mBeginMonthDate);
      am.setValidUntil(mEndMonthDate);
      return am.getArchiString();
    }

    return value;

  }

  /**
   * Fixed report name that goes into the archiving metadata. It is independent of the report
   * template that is actually used.
   */
  private static String getReportName() {
    return "Verdienstnachweis";
  }

  /**
   * Adds one table row per pay deduction whose amount is neither zero nor null, and whose
   * PaydeductionallContainer exists. Rows without a container are dropped without notice. The rows
   * follow the iteration order of the map's key set.
   */
  private void addPayDeductions(Collection<StatementOfEarningsPayDeductionBean> payDeductionBeans, String oidEmployee) {

    String mmjjjj = toMMdotYYYY(mForValidDate);
    Map<String, PayDeductionBean> payDeductionHashMap = createPayDeductionMap(oidEmployee);

    // Runs before the table loop and gets the same map, so the value positions are built from the
    // same set of deductions as the table.
    addPayDeductionsVP(oidEmployee, payDeductionHashMap);

    // Tabelle füllen
    for (String oidPayDeductionRoot : payDeductionHashMap.keySet()) {
      PayDeductionBean payDeductionBean = payDeductionHashMap.get(oidPayDeductionRoot);

      // A map entry may hold a null bean; such entries are skipped.
      if (payDeductionBean != null) {
        final BigDecimal amount = payDeductionBean.getBetrag();

        if (!BigDecimalMapper.isZeroOrNull(amount)) {
          PaydeductionallContainer payDeductionContainer = mQueries.queryPayDeductionAllContainer(payDeductionBean.getOidRoot());

          if (payDeductionContainer != null) {
            String biccode = "";
            String iban = "";
            String empfaenger = "";
            String verwendungszweck = "";
            int modeofpayment;

            // If a recipient is referenced, bank, IBAN, name and payment mode come from the
            // recipient record, and the deduction's own fields are ignored. The recipient lookup
            // result is used without a null check, so a dangling oidrecipient fails here.
            if (!StringMapper.isNullString(payDeductionContainer.oidrecipient)) {
              RecipientallContainer recipientContainer = mCache.getRecipientallContainer(payDeductionContainer.oidrecipient);
              BanktpContainer bankTPcontainer = mCache.getBankTPContainer(recipientContainer.oidbank);

              // A missing bank entry leaves the BIC empty instead of failing the row.
              if (bankTPcontainer != null) {
                biccode = bankTPcontainer.biccode;
              }

              iban = recipientContainer.iban;
              empfaenger = recipientContainer.longdescription;
              modeofpayment = recipientContainer.modeofpayment;

              // The deduction's own reason for transfer takes precedence. The recipient's reason
              // is used only when the deduction has none. Either way the month is appended, for
              // example "Miete" becomes "Miete 03.2024".
              if (!StringMapper.isNullString(payDeductionContainer.reasonfortransfer)) {
                verwendungszweck = payDeductionContainer.reasonfortransfer + " " + mmjjjj;
              } else {
                verwendungszweck = recipientContainer.reasonfortransfer + " " + mmjjjj;
              }
            } else {
              BanktpContainer bankTPcontainer = mCache.getBankTPContainer(payDeductionContainer.oidbank);

              if (bankTPcontainer != null) {
                biccode = bankTPcontainer.biccode;
              }

              iban = payDeductionContainer.iban;
              empfaenger = payDeductionContainer.recipient;
              modeofpayment = payDeductionContainer.modeofpayment;
              // Without a recipient the reason is concatenated even when it is null, which gives a
              // text like "null 03.2024".
              verwendungszweck = payDeductionContainer.reasonfortransfer + " " + mmjjjj;
            }

            String zahlungsart = getZahlungsart(modeofpayment);

            String betrag = toCurrencyFormat(amount);

            StatementOfEarningsPayDeductionBean sOEPayDeductionBean = new StatementOfEarningsPayDeductionBean(empfaenger, verwendungszweck, biccode, iban, betrag, zahlungsart);
            payDeductionBeans.add(sOEPayDeductionBean);
          }
        }
      }
    }
  }

  /**
   * Turns the stored payment mode code into its German label. Codes outside 0 to 3 give an empty
   * string, and the row is still printed.
   */
  private static String getZahlungsart(int modeofpayment) {
    switch (modeofpayment) {
      case 0: return "Überweisung";
      case 1: return "Scheck";
      case 2: return "Bar";
      case 3: return "Einzug";
    }
    return "";
  }

  /**
   * Builds the rows for garnishments ("attachments") and returns a new list on every call. The
   * rules match addPayDeductions: the row is skipped if the container is missing or the amount is
   * zero or null, recipient data is preferred, and the month is appended to the reason for
   * transfer. The only differences are the order of the two checks and that the list is built here
   * rather than filled in by the caller.
   */
  private Collection<StatementOfEarningsPayDeductionBean> getAttachmentBeans(String oidEmployee) {
    Collection<StatementOfEarningsPayDeductionBean> attachments = new ArrayList<StatementOfEarningsPayDeductionBean>();

    String mmjjjj = toMMdotYYYY(mForValidDate);
    List<AttachmentBean> attachmentList = queryAttachmentBeans(oidEmployee);
    for (AttachmentBean attachmentBean : attachmentList) {
      AttachmentallContainer attachmentContainer = mQueries.queryAttachmentAllContainer(attachmentBean.getOidRoot());

      if (attachmentContainer != null) {
        final BigDecimal amount = attachmentBean.getBetrag();

        if (!BigDecimalMapper.isZeroOrNull(amount)) {
          String biccode = "";
          String iban;
          String empfaenger;
          int modeofpayment;
          String verwendungszweck;

          if (!StringMapper.isNullString(attachmentContainer.oidrecipient)) {
            // No null check on the recipient lookup; a dangling oidrecipient fails here.
            RecipientallContainer recipientContainer = mCache.getRecipientallContainer(attachmentContainer.oidrecipient);
            BanktpContainer bankTPcontainer = mCache.getBankTPContainer(recipientContainer.oidbank);

            if (bankTPcontainer != null) {
              biccode = bankTPcontainer.biccode;
            }

            iban = recipientContainer.iban;
            empfaenger = recipientContainer.longdescription;
            modeofpayment = recipientContainer.modeofpayment;

            // The test is the inverse of the one in addPayDeductions, but the outcome is the same:
            // the attachment's own reason is used when present, and otherwise the recipient's.
            if (StringMapper.isNullString(attachmentContainer.reasonfortransfer)) {
              verwendungszweck = recipientContainer.reasonfortransfer + " " + mmjjjj;
            } else {
              verwendungszweck = attachmentContainer.reasonfortransfer + " " + mmjjjj;
            }
          } else {
            BanktpContainer bankTPcontainer = mCache.getBankTPContainer(attachmentContainer.oidbank);

            if (bankTPcontainer != null) {
              biccode = bankTPcontainer.biccode;
            }

            iban = attachmentContainer.iban;
            empfaenger = attachmentContainer.recipient;
            modeofpayment = attachmentContainer.modeofpayment;

            // As with deductions, a null reason is printed as "null" in front of the month.
            verwendungszweck = attachmentContainer.reasonfortransfer + " " + mmjjjj;

          }

          String zahlungsart = getZahlungsart(modeofpayment);

          String betrag = toCurrencyFormat(amount);

          StatementOfEarningsPayDeductionBean sOEattachmentBean = new StatementOfEarningsPayDeductionBean(empfaenger, verwendungszweck, biccode, iban, betrag, zahlungsart);
          attachments.add(sOEattachmentBean);
        }
      }
    }

    return attachments;
  }

}
