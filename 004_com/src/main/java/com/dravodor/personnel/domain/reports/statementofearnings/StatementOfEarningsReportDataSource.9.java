package com.dravodor.personnel.domain.reports.statementofearnings;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.personnel.domain.employee.attachment.EEAttachment;
import com.dravodor.personnel.domain.employee.valueposition.ValuePosition;
import com.dravodor.personnel.domain.reports.employeepayment.PayDeductionBean;
import com.dravodor.personnel.domain.reports.employeepayment.PensionSchemeBean;
import com.dravodor.personnel.domain.reports.employeepayment.PensionSchemeReasonForTransfer;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsPayDeductionBean;
import com.dravodor.personnel.persistency.employee.eepensschemeall.EepensschemeallContainer;
import com.dravodor.personnel.persistency.employee.paydeductionall.IPaydeductionallDao;
import com.dravodor.personnel.persistency.employee.paydeductionall.PaydeductionallContainer;
import com.dravodor.personnel.persistency.employee.valueposition.IValuepositionDao;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.global.banktp.BanktpContainer;
import com.dravodor.personnel.persistency.global.recipientall.RecipientallContainer;
import com.dravodor.serverbase.persistency.PersistentObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/*
 * Data source for the statement of earnings report. Among other things it sums
 * pension scheme and pay deduction amounts and value positions of an employee
 * over the report period.
 */
public class StatementOfEarningsReportDataSource
    implements JRDataSource {
//-----------------------------------------------------------------------------
  private static final IPaydeductionallDao daoPaydeductionall = getDao("paydeductionallDao");
  private static final IValuepositionDao daoValueposition = getDao("valuepositionDao");
//-----------------------------------------------------------------------------
  protected static final BigDecimal ZERO_CURRENCY = BigDecimal.valueOf(0L, 2);
//-----------------------------------------------------------------------------
  protected StatementOfEarningsCache mCache;
  protected StatementOfEarningsQueries mQueries;
  protected Date mForEffectiveDate;
  protected Date mForValidDate;
//-----------------------------------------------------------------------------
  private PensionSchemeReasonForTransfer mPensionSchemeReasonForTransfer;
//-----------------------------------------------------------------------------
  private void addPayDeductionsPensionScheme(
      final Collection<StatementOfEarningsPayDeductionBean> payDeductionBeans, final String oidEmployee) {
    // Amounts are already summed per pension scheme root, so each root yields at most one pay
    // deduction line.
    final Map<String, PensionSchemeBean> pensionSchemeHashMap = createPensionSchemeMap(oidEmployee);
    final List<String> pensionSchemeList = new ArrayList<>(pensionSchemeHashMap.keySet());

    for (final String oidPensionSchemeRoot : pensionSchemeList) {
      final PensionSchemeBean pensionSchemeBean = pensionSchemeHashMap.get(oidPensionSchemeRoot);
      if (pensionSchemeBean != null) {
        BigDecimal amount = pensionSchemeBean.getBetrag();
        final EepensschemeallContainer pensionSchemeContainer = mQueries.queryEEPensionSchemeAllContainer(
            pensionSchemeBean.getOidRoot());

        if (pensionSchemeContainer != null) {
          // Only schemes flagged for revaluation get the back-calculated difference added. This
          // happens only when the employee has a calculation basic valid-from date.
          if (pensionSchemeContainer.revaluation) {
            final Date rcDate = mCache.getCalculationBasicValidFrom(oidEmployee);
            if (rcDate != null) {
              amount = amount.add(queryReturnCalculationPensionScheme(pensionSchemeContainer.objectidroot, rcDate));
            }
          }

          // Schemes whose total, including any correction, is zero or null produce no line. A
          // correction can cancel a positive base amount.
          if (!com.dravodor.serverbase.mapper.BigDecimalMapper.isZeroOrNull(amount)) {
            final String verwendungszweck = mPensionSchemeReasonForTransfer.getReasonForTransfer(
                pensionSchemeContainer);
            String biccode = "";
            String iban;
            String empfaenger;
            int modeofpayment;

            // A scheme with a recipient takes its bank data, name and payment mode from the
            // recipient record. Otherwise these come from the scheme itself. In both cases the BIC
            // stays empty when no bank record is found.
            if (!com.dravodor.serverbase.mapper.StringMapper.isNullString(pensionSchemeContainer.oidrecipient)) {
              final RecipientallContainer recipientContainer = mCache.getRecipientallContainer(
                  pensionSchemeContainer.oidrecipient);
              // recipientContainer is dereferenced without a check, so the cache must return a
              // record for every non-empty oidrecipient.
              final BanktpContainer bankTPcontainer = mCache.getBankTPContainer(recipientContainer.oidbank);
              iban = recipientContainer.iban;
              empfaenger = recipientContainer.longdescription;
              modeofpayment = recipientContainer.modeofpayment;

              if (bankTPcontainer != null) {
                biccode = bankTPcontainer.biccode;
              }
            } else {
              modeofpayment = pensionSchemeContainer.modeofpayment;
              final BanktpContainer bankTPcontainer = mCache.getBankTPContainer(pensionSchemeContainer.oidbank);
              iban = pensionSchemeContainer.iban;
              empfaenger = pensionSchemeContainer.nameofrecipient;

              if (bankTPcontainer != null) {
                biccode = bankTPcontainer.biccode;
              }
            }

            final String zahlungsart = getZahlungsart(modeofpayment);
            final String betrag = toCurrencyFormat(amount);
            final StatementOfEarningsPayDeductionBean payDeductionBean = new StatementOfEarningsPayDeductionBean(
                empfaenger, verwendungszweck, biccode, iban, betrag, zahlungsart);
            payDeductionBeans.add(payDeductionBean);
          }
        }
      }
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryPaymentSumResult(final ValuePosition valuePosition, final Date effectiveDate,
                                           final Date validDate) {
    final PersistentObject ausloeser = valuePosition.getGenesisOfParentObjects();
    String[] valueTypeNumbers = new String[]{
        "861110",
        "861114",
        "862110",
        "862114"};

    // When the value position originates from an EEAttachment, the value type list is replaced
    // entirely rather than extended, so the first four numbers are not counted for attachments.
    if (ausloeser instanceof EEAttachment) {
      valueTypeNumbers = new String[]{
          "795060",
          "795064",
          "795070",
          "795074",
          "795080",
          "795084",
          "795090",
          "795094",
          "795061",
          "795065",
          "795550",
          "795551",
          "795554",
          "795260",
          "795270",
          "795280",
          "795290",
          "795265"};
    }

    // The sum starts at a scale-2 zero, so an empty result set yields 0.00 rather than a bare 0.
    BigDecimal result = ZERO_CURRENCY;

    try {
      // Selects value positions whose effective range overlaps the month of effectiveDate and
      // whose valid range overlaps the month of validDate. Both bounds are widened to whole
      // months, so any date inside the month gives the same result. Only children of the given
      // value position with one of the listed value type numbers are summed.
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(effectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(effectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le(
                  "validfrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(validDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(validDate))),
              Restrictions.eq("oidgenesisparent", valuePosition.getObjectid()),
              Restrictions.in("valuetypenumber", valueTypeNumbers)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();

        if (valuepositionContainer != null) {
          // A container with a null results field would make add throw. The resulting
          // RuntimeException is rethrown as an application exception like any query failure.
          result = result.add(valuepositionContainer.results);
        }
      }

      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryReturnCalculationPensionScheme(final String oidPensionSchemeRoot,
                                                         final Date returnCalculationDate) {
    BigDecimal result = ZERO_CURRENCY;
    // The "new" side is read at the report's effective date. The "old" side is read at the last
    // day of the month before it. For example, an effective date of 15 March gives 28 or 29
    // February as the old date.
    final Date newEffective = mForEffectiveDate;
    Date oldEffective = com.dravodor.base.types.date.DateHelper.yesterday(
        com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate));

    // per month since the return calculation date: new amounts minus previous amounts
    for (Date tempRCDate = returnCalculationDate;
         com.dravodor.base.types.date.DateHelper.before(tempRCDate,
             com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate));
         tempRCDate = com.dravodor.base.types.date.DateHelper.tomorrow(
        com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(tempRCDate))) {
      // For each month from the return calculation date up to, but not including, the month of
      // mForValidDate, the amount recorded before the report month is subtracted and the current
      // one added. The net is the correction owed for earlier months. If neither container exists
      // for a month, that month contributes nothing.
      final EepensschemeallContainer pensionSchemeOldContainer = mQueries.queryEEPensionSchemeAllContainer(
          oidPensionSchemeRoot, oldEffective, tempRCDate);

      if (pensionSchemeOldContainer != null) {
        result = result.subtract(
            queryPensionSchemeRCVP(pensionSchemeOldContainer.oidemployee, oldEffective, tempRCDate, oidPensionSchemeRoot));
      }

      final EepensschemeallContainer pensionSchemeNewContainer = mQueries.queryEEPensionSchemeAllContainer(
          oidPensionSchemeRoot, newEffective, tempRCDate);

      if (pensionSchemeNewContainer != null) {
        result = result.add(
            queryPensionSchemeRCVP(pensionSchemeNewContainer.oidemployee, newEffective, tempRCDate, oidPensionSchemeRoot));
      }
    }

    // If returnCalculationDate already lies in or after the valid month, the loop does not run and
    // the result is 0.00.
    return result;
  }
//-----------------------------------------------------------------------------
  private Map<String, PensionSchemeBean> createPensionSchemeMap(final String oidEmployee) {
    // Keyed by pension scheme root object id. Several value positions of one scheme, for example
    // from different versions, are added into one bean.
    final Map<String, PensionSchemeBean> pensionSchemeHashMap = new HashMap<>();

    try {
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le("validfrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForValidDate))),
              Restrictions.ge(
                  "validuntil", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))),
              Restrictions.eq("genesisparenttype", "11"),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();
        // When a value position carries no root genesis id, the root is looked up from its genesis
        // parent, so rows from different versions still group under the same root.
        final String oidRoot = !com.dravodor.serverbase.mapper.StringMapper.isNullString(
            valuepositionContainer.oidrootgenesis)
            ? valuepositionContainer.oidrootgenesis
            : mQueries.queryEEPensionSchemeOidRoot(valuepositionContainer.oidgenesisparent);
        PensionSchemeBean pensionSchemeBean = pensionSchemeHashMap.get(oidRoot);

        if (pensionSchemeBean == null) {
          pensionSchemeBean = new PensionSchemeBean(oidRoot, valuepositionContainer.results);
          pensionSchemeHashMap.put(oidRoot, pensionSchemeBean);
        } else {
          pensionSchemeBean.addBetrag(valuepositionContainer.results);
        }
      }

      return pensionSchemeHashMap;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryPensionSchemeRCVP(final String oidEmployee, final Date effectiveDate, final Date validDate,
                                            final String oidRoot) {
    // The scale-2 zero start means a month with no matching rows contributes 0.00.
    BigDecimal result = ZERO_CURRENCY;

    try {
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(effectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(effectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le(
                  "validfrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(validDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(validDate))),
              Restrictions.eq("genesisparenttype", "11"),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();

        // Rows with value type number 99999 are excluded from the correction amount. The shown
        // code gives no reason for this.
        if (valuepositionContainer.valuetypenumber != 99999) {
          final String tempOidRoot = !com.dravodor.serverbase.mapper.StringMapper.isNullString(
              valuepositionContainer.oidrootgenesis)
              ? valuepositionContainer.oidrootgenesis
              : mQueries.queryEEPensionSchemeOidRoot(valuepositionContainer.oidgenesisparent);

          // The query covers all of the employee's pension scheme value positions. Only those
          // belonging to the requested root are summed.
          if (com.dravodor.serverbase.mapper.StringMapper.equal(oidRoot, tempOidRoot)) {
            result = result.add(valuepositionContainer.results);
          }
        }
      }

      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private void addPayDeductionsVP(final String oidEmployee, final Map<String, PayDeductionBean> payDeductionHashMap) {
    try {
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le("validfrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForValidDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))),
              Restrictions.eq("genesisparenttype", "9"),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer valuepositionContainer = (ValuepositionContainer) valuepositionDatas.getNext();
        // Pay deductions are keyed by their root object id. Each value position's amount is the
        // sum of its qualifying child positions, not its own results.
        final String oidPayDeduction = mQueries.queryPayDeductionOidRoot(valuepositionContainer.oidgenesisparent);
        PayDeductionBean payDecuctionBean = payDeductionHashMap.get(oidPayDeduction);
        final BigDecimal result = queryPaymentSumResult(
            ValuePosition.getValuePosition(valuepositionContainer.getObjectid()), mForEffectiveDate, mForValidDate);

        // A new bean from value positions gets mode type 1. If the key already holds a mode type 2
        // bean, the amount is not added. Value positions then never add to a deduction already
        // counted through the pay deduction table.
        if (payDecuctionBean == null) {
          payDecuctionBean = new PayDeductionBean(oidPayDeduction, result, 1);
          payDeductionHashMap.put(oidPayDeduction, payDecuctionBean);
        } else {
          if (payDecuctionBean.getModeType() != 2) {
            payDecuctionBean.addBetrag(result);
          }
        }
      }
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryValuePositionVari(final String oidEmployee, final String oidValueType,
                                            final boolean revalution) {
    // This starts at an unscaled zero, unlike the ZERO_CURRENCY used elsewhere, so the result
    // scale comes only from the added values.
    BigDecimal result = BigDecimal.ZERO;

    try {
      final PersistencyDataSet valuepositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              // Zeitraumbewertung
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              // Zeitpunktbewertung
              Restrictions.le("validfrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForValidDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))),
              Restrictions.eq("oidvaluetype", oidValueType),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (valuepositionDatas.hasNext()) {
        final ValuepositionContainer container = (ValuepositionContainer) valuepositionDatas.getNext();

        if (container != null) {
          result = result.add(container.results);
        }
      }

      // For revaluation, each month from the calculation basic date up to the valid month adds the
      // current amount and subtracts the amount recorded before the report month. The net is the
      // back-calculated difference. Example: a date of 10 January and a valid month of April
      // iterate 10 January, 1 February and 1 March.
      if (revalution) {
        Date tempRRDate = mCache.getCalculationBasicValidFrom(oidEmployee);
        if (tempRRDate != null) {
          while (com.dravodor.base.types.date.DateHelper.before(tempRRDate,
              com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))) {
            result = result.add(queryReturnCalculationDatasNew(oidEmployee, oidValueType, tempRRDate));
            result = result.subtract(queryReturnCalculationDatasOld(oidEmployee, oidValueType, tempRRDate));
            // Advancing to the day after month end moves to the first of the next month, so only
            // the first iteration can start mid-month.
            tempRRDate = com.dravodor.base.types.date.DateHelper.tomorrow(
    com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(tempRRDate));
          }
        }
      }

      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryReturnCalculationDatasOld(final String oidEmployee, final String oidValueType,
                                                    final Date returnCalculationDate) {
    BigDecimal result = BigDecimal.ZERO;
    // The "old" state is the last day of the month before the report month. Its effective range
    // check therefore covers that whole previous month.
    final Date effectiveDate = com.dravodor.base.types.date.DateHelper.yesterday(
        com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate));

    try {
      final PersistencyDataSet rrValuePositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              Restrictions.eq("oidemployee", oidEmployee),
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(effectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(effectiveDate))),
              Restrictions.le(
                  "validfrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(returnCalculationDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(returnCalculationDate))),
              Restrictions.eq("oidvaluetype", oidValueType)}));

      while (rrValuePositionDatas.hasNext()) {
        final ValuepositionContainer container = (ValuepositionContainer) rrValuePositionDatas.getNext();
        if (container != null) {
          // Rows with a non-zero additionalamount2 are left out of both the old and the new side.
          // The two sides therefore stay comparable.
          if (com.dravodor.serverbase.mapper.BigDecimalMapper.isZeroOrNull(container.additionalamount2)) {
            result = result.add(container.results);
          }
        }
      }
      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private BigDecimal queryReturnCalculationDatasNew(final String oidEmployee, final String oidValueType,
                                                    final Date returnCalculationDate) {
    BigDecimal result = BigDecimal.ZERO;

    try {
      final PersistencyDataSet rrValuePositionDatas = daoValueposition.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              Restrictions.eq("oidemployee", oidEmployee),
              Restrictions.le("effectivefrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              Restrictions.le(
                  "validfrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(returnCalculationDate))),
              Restrictions.ge("validuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(returnCalculationDate)),
              Restrictions.eq("oidvaluetype", oidValueType)}));

      while (rrValuePositionDatas.hasNext()) {
        final ValuepositionContainer container = (ValuepositionContainer) rrValuePositionDatas.getNext();
        if (container != null) {
          if (com.dravodor.serverbase.mapper.BigDecimalMapper.isZeroOrNull(container.additionalamount2)) {
            result = result.add(container.results);
          }
        }
      }
      return result;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
  private Map<String, PayDeductionBean> createPayDeductionMap(final String oidEmployee) {
    // Only pay deductions with mode type 2 are read here. Their beans are created with mode type
    // 2, which addPayDeductionsVP later checks before adding more. For that check to work, this
    // map must be filled before it is passed there.
    final Map<String, PayDeductionBean> payDeductionHashMap = new HashMap<>();

    try {
      final PersistencyDataSet paydeductionallDatas = daoPaydeductionall.getDataSet(null,
          Restrictions.conjunction(new Criterion[]{
              Restrictions.le(
                  "effectivefrom", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForEffectiveDate))),
              Restrictions.ge("effectiveuntil",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForEffectiveDate))),
              Restrictions.le("validfrom",
                  com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getLastDayOfMonth(mForValidDate))),
              Restrictions.ge(
                  "validuntil", com.dravodor.serverbase.mapper.DateMapper.toString(
                      com.dravodor.base.types.date.DateHelper.getFirstDayOfMonth(mForValidDate))),
              Restrictions.eq("modetype", "2"),
              Restrictions.eq("oidemployee", oidEmployee)}));

      while (paydeductionallDatas.hasNext()) {
        final PaydeductionallContainer paydeductionallContainer = (PaydeductionallContainer) paydeductionallDatas
            .getNext();
        PayDeductionBean payDecuctionBean = payDeductionHashMap.get(paydeductionallContainer.objectidroot);
        // The amount comes from the employee's value positions of the deduction's value type, with
        // back calculation if the deduction is flagged for revaluation. It is not read from the
        // deduction row itself.
        final BigDecimal betrag = queryValuePositionVari(paydeductionallContainer.oidemployee,
            paydeductionallContainer.oidvaluetype, paydeductionallContainer.revalution);

        if (payDecuctionBean == null) {
          payDecuctionBean = new PayDeductionBean(paydeductionallContainer.objectidroot, betrag, 2);
          payDeductionHashMap.put(paydeductionallContainer.objectidroot, payDecuctionBean);
        } else {
          // Several versions of the same deduction root within the period each add their value
          // type sum. If they share a value type, that sum is counted once per version.
          payDecuctionBean.addBetrag(betrag);
        }
      }

      return payDeductionHashMap;
    } catch (RuntimeException e) {
      throw com.dravodor.serverbase.mapper.ExceptionMapper.makeApplicationException(e);
    }
  }
//-----------------------------------------------------------------------------
}
