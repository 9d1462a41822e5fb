package com.dravodor.personnel.domain.reports.statementofearnings;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.pcompany.settings.CorrectionEnum;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsResultBean;
import com.dravodor.personnel.domain.typeofvalue.basictypes.BlankLineEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CompressionEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.FontEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.NoPrintByZeroEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.PrintEnum;
import com.dravodor.personnel.domain.typeofvalue.foundation.general.FoundationGeneral;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.PutDataException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;

public class StatementOfEarningsReportDataSource implements JRDataSource {

  // region Members
  protected static final BigDecimal ZERO_CURRENCY = BigDecimal.valueOf(0, 2);
  protected BigDecimal FIELD_UEBERWEISUNGSBETRAG;
  private StatementOfEarningsValuePositionDataSource FIELD_ValuePostionDataSource;

  protected StatementOfEarningsCache mCache;

  protected StatementOfEarningsQueries mQueries;

  protected Iterator<StatementOfEarningsResultBean> mVPIterator;

  protected String[] mOidEmployees;

  protected Date mForEffectiveDate;

  protected Date mForValidDate;

  protected BigDecimal mNetPay = BigDecimal.ZERO;

  protected boolean mReturnCalculation = false;

  protected boolean mChangeDescription;

  private boolean mReturnCalculationAll;

  private boolean mPrintWithoutNetpay;

  protected CorrectionEnum mCorrectionsoe;

  private boolean mHasData = false;

  private class RRValues {

    private final String infoText;

    private ValuepositionContainer rrNew;

    private ValuepositionContainer rrOld;

    private RRValues(String infoText) {
      this.infoText = infoText;
    }
  }

  // Sortiert nach Position auf dem Verdienstnachweis, danach nach Verdichtungsschluessel
  private class ResultBeanPositionComparator implements Comparator<StatementOfEarningsResultBean> {
    @Override
    public int compare(StatementOfEarningsResultBean soerb1, StatementOfEarningsResultBean soerb2) {
      int comp = Integer.compare(soerb1.getPositionOnSoE(), soerb2.getPositionOnSoE());
      if (comp != 0) {
        return comp;
      }

      comp = StringMapper.compareTo(soerb1.getCompressionKey(), soerb2.getCompressionKey());
      return comp;
    }
  }

  private class RRValuesMap extends HashMap<String, List<RRValues>> {
    public void addRRNew(ValuepositionContainer valuePosition) {
      RRValues rrValues = getOrCreate(valuePosition, false);
      if (rrValues != null) {
        if (rrValues.rrNew == null) {
          rrValues.rrNew = valuePosition;
        } else {
          add(rrValues.rrNew, valuePosition);
        }
      }
    }

    public void addRROld(ValuepositionContainer valuePosition) {
      RRValues rrValues = getOrCreate(valuePosition, true);
      if (rrValues != null) {
        if (rrValues.rrOld == null) {
          rrValues.rrOld = valuePosition;
        } else {
          add(rrValues.rrOld, valuePosition);
        }
      }
    }

    private RRValues getOrCreate(ValuepositionContainer valuePosition, boolean old) {
      ValuetypesallContainer valueTypesAllContainer =
          mCache.getValueTypeAllContainer(valuePosition.oidvaluetype);
      // Value types that print neither result nor factor 1 nor factor 2 are never collected, so
      // addRRNew/addRROld silently drop them (null return).
      if (valueTypesAllContainer == null
          || ((valueTypesAllContainer.printonsoeresult != 0
              || valueTypesAllContainer.printonsoefactor1 != 0
              || valueTypesAllContainer.printonsoefactor2 != 0) == false)) {
        return null;
      }
      String compressionKey = generateCompressionKey(valuePosition);
      String sKey = compressionKey;
      // Below 100,000 the key also holds the genesis parent's name, so equal compression keys from
      // different parents stay on separate lines. Collective values (>= 100,000) merge across
      // parents.
      if (valuePosition.valuetypenumber < 100_000)
        sKey = sKey + ";" + getParentName(valuePosition.oidgenesisparent, valuePosition.genesisparenttype);

      List<RRValues> rrValuesList = get(sKey);
      if (rrValuesList == null) {
        rrValuesList = new ArrayList<>();
        put(sKey, rrValuesList);
      }
      // A compressed value always adds into the first entry of its key. An uncompressed one takes
      // the first entry whose old or new slot is still free, which pairs the n-th old position
      // with the n-th new one in insertion order.
      if (hasCompression(valuePosition)) {
        if (rrValuesList.isEmpty() == false)
          return rrValuesList.get(0);
      } else {
        for (RRValues rrValues : rrValuesList) {
          if (old) {
            if (rrValues.rrOld == null) {
              return rrValues;
            }
          } else {
            if (rrValues.rrNew == null) {
              return rrValues;
            }
          }
        }
      }
      String infoText = getInfoText(valuePosition);
      RRValues rrValues = new RRValues(infoText);
      rrValuesList.add(rrValues);
      return rrValues;
    }

    /**
     * Results always add up. Factor 1 adds for ordinary values, and collective values keep the
     * larger one. Factor 2, percentage and perform factor survive only while every summand agrees;
     * otherwise they become zero.
     */
    private void add(ValuepositionContainer sum, ValuepositionContainer summand) {
      sum.results = sum.results.add(summand.results);
      if (sum.valuetypenumber < 100_000) {
        sum.factor1 = sum.factor1.add(summand.factor1);
      } else {
        // Bei Sammelwerten den groesseren Faktor 1 uebernehmen
        if (BigDecimalMapper.compareTo(summand.factor1, sum.factor1) > 0)
          sum.factor1 = summand.factor1;
      }
      if (BigDecimalMapper.compareTo(summand.factor2, sum.factor2) != 0)
        sum.factor2 = BigDecimal.ZERO;
      // A differing percentage also clears the perform factor, which is derived from it.
      if (BigDecimalMapper.compareTo(summand.percentage, sum.percentage) != 0) {
        sum.percentage = BigDecimal.ZERO;
        sum.performfactor = BigDecimal.ZERO;
      }
      if (BigDecimalMapper.compareTo(summand.performfactor, sum.performfactor) != 0) {
        sum.performfactor = BigDecimal.ZERO;
      }
    }
  }

  /**
   * Liefert den Informationstext
   *
   * @param vpContainer Wertestelle
   * @return Info-Text der variablen Zahlung, wenn nicht verdichtet wird, sonst leer
   */
  private String getInfoText(ValuepositionContainer vpContainer) {
    // Info text is looked up only for uncompressed positions whose genesis parent type is 4.
    // Compressed rows merge several parents, so they get an empty text.
    return hasCompression(vpContainer) || vpContainer.genesisparenttype != 4
        ? "" : mQueries.queryVarPaymentAddInformation(vpContainer.oidgenesisparent);
  }

  private boolean hasCompression(ValuepositionContainer vpContainer) {
    if (vpContainer.valuetypenumber >= 100_000) {
      return true;
    }
    ValuetypesallContainer vtContainer = mCache.getValueTypeAllContainer(vpContainer.oidvaluetype);
    return vtContainer != null && vtContainer.compressiononsoe != 0;
  }

  /**
   * Builds the print rows for cancellation/new output from paired old and new positions. The side
   * that is missing is filled with a zero-valued clone of the other. Keys are sorted so the output
   * order does not depend on HashMap iteration.
   */
  private List<StatementOfEarningsResultBean> createStornoNeu(RRValuesMap rrValuesMap) {
    boolean einzeilig = mCorrectionsoe == CorrectionEnum.CE_KORREKTUR_VERDIENSTNACHWEISE_EINZEILIG;
    // Jetzt Storno/Neu bilden
    List<String> keys = new ArrayList<>(rrValuesMap.keySet());
    List<StatementOfEarningsResultBean> resultBeans = new ArrayList<>();
    Collections.sort(keys);
    for (String key : keys) {
      List<RRValues> rrValuesList = rrValuesMap.get(key);
      for (RRValues rrValues : rrValuesList) {
        boolean rrNewMissing = rrValues.rrNew == null;
        if (rrNewMissing)
          rrValues.rrNew = cloneWithZeroValues(rrValues.rrOld);
        boolean rrOldMissing = rrValues.rrOld == null;
        if (rrOldMissing)
          rrValues.rrOld = cloneWithZeroValues(rrValues.rrNew);

        // After cloning, a null old result means the pair has no values to print.
        if (rrValues.rrOld.results == null)
          continue;
        // Value type 882110 is never cancelled: only the new position is printed, with both
        // factors set to zero.
        if (rrValues.rrNew.valuetypenumber == 882110) {
          // Wert nicht stornieren, Faktoren nullen
          rrValues.rrNew.factor2 = ZERO_CURRENCY;
          rrValues.rrNew.factor1 = ZERO_CURRENCY;
          resultBeans.add(createStatementOfEarningsResultBean(rrValues.rrNew, false));
        } else if (keinAndruck(rrValues.rrOld) && keinAndruck(rrValues.rrNew)
            && rrValues.rrOld.valuetypenumber < 880_000 && rrValues.rrNew.valuetypenumber < 880_000) {
          // Keine Druck Zeile
          continue;
        } else if (isEqual(rrValues.rrOld, rrValues.rrNew)) {
          // Unveraenderte Werte nur einmal drucken
          StatementOfEarningsResultBean resultBean = createStatementOfEarningsResultBean(rrValues.rrOld, false);
          // An unchanged pair whose result and both factors are zero or null produces no row.
          if (BigDecimalMapper.isZeroOrNull(resultBean.getResult()) && BigDecimalMapper.isZeroOrNull(resultBean.getFactor1())
              && BigDecimalMapper.isZeroOrNull(resultBean.getFactor2())) {
            // Nicht mit Nullwerten
            continue;
          }
          resultBean.setInfoText(rrValues.infoText);
          resultBeans.add(resultBean);
        } else if (einzeilig) {
          // Kombinierte Zeile: Storno-Werte werden in der neuen Zeile mitgefuehrt
          rrValues.rrNew.buffer4 = rrValues.rrOld.factor1.negate();
          rrValues.rrNew.buffer5 = rrValues.rrOld.results.negate();
          // If only the old position existed, the new row is a zeroed clone, so factor 2 is taken
          // from the old position. If both exist with different factor 2 values, factor 2 is
          // zeroed because no single value is right for both.
          if(rrNewMissing){
            rrValues.rrNew.factor2=rrValues.rrOld.factor2;
          } else if (rrOldMissing==false && BigDecimalMapper.compareTo(rrValues.rrNew.factor2, rrValues.rrOld.factor2) != 0) {
            rrValues.rrNew.factor2 = BigDecimal.ZERO;
          }
          // Parent types 998, 999 and 1000 mark rows as combined, cancellation and new; they are
          // set only on the sum containers built here.
          rrValues.rrNew.parenttype = 998;
          StatementOfEarningsResultBean resultBean = createStatementOfEarningsResultBean(rrValues.rrNew, false);
          resultBean.setInfoText(rrValues.infoText);
          resultBeans.add(resultBean);
        } else {
          // Storno-Druck
          if (rrOldMissing == false) {
            // The cancellation row prints the old result negated; its factors are left unsigned.
            rrValues.rrOld.results = rrValues.rrOld.results.negate();
            rrValues.rrOld.parenttype = 999;
            StatementOfEarningsResultBean soeBeanOld = createStatementOfEarningsResultBean(rrValues.rrOld, false);
            soeBeanOld.setInfoText(rrValues.infoText);
            resultBeans.add(soeBeanOld);
          }
          if (rrNewMissing == false) {
            rrValues.rrNew.parenttype = 1000;
            StatementOfEarningsResultBean soeBeanNew = createStatementOfEarningsResultBean(rrValues.rrNew, false);
            // When a cancellation row precedes it and there is no info text, the new row leaves
            // out the description, so the text appears only once per pair.
            if (rrOldMissing == false && StringMapper.isNullString(rrValues.infoText)) {
              soeBeanNew.setPrintDescription(false);
            }
            soeBeanNew.setInfoText(rrValues.infoText);
            resultBeans.add(soeBeanNew);
          }
        }
      }
    }
    return resultBeans;
  }

  /**
   * Erzeugt eine Liste der zu druckenden StatementOfEarningsResultBean Objekte und ergaenzt sie um die Angaben
   * der jeweiligen Wertart
   *
   * @param resultBeans Erzeugte StatementOfEarningsResultBean Objekte
   * @return Liste der zu druckenden StatementOfEarningsResultBean Objekte
   * @throws BusinessDomainException beim Ermitteln der Klassifizierung
   */
  protected List<StatementOfEarningsResultBean> createResultBeanList(List<StatementOfEarningsResultBean> resultBeans)
      throws BusinessDomainException {
    List<StatementOfEarningsResultBean> resultBeanList = new ArrayList<>();
    for (StatementOfEarningsResultBean resultBean : resultBeans) {
      ValuetypesallContainer vtContainer = mCache.getValueTypeAllContainer(resultBean.getOidValueType());
      if (vtContainer == null) {
        continue;
      }
      // A row survives if a printed field has a nonzero value, or if return calculation forces
      // printing. Value type 882,000 always survives, 890,000 survives only with
      // print-without-net-pay or full return calculation, and additionalboolean always keeps the
      // row.
      if (!(vtContainer.printonsoefactor1 != 0
          && (!BigDecimalMapper.isZeroOrNull(resultBean.getFactor1()) || mReturnCalculation)
          || vtContainer.printonsoefactor2 != 0
          && (!BigDecimalMapper.isZeroOrNull(resultBean.getFactor2()) || mReturnCalculation)
          || vtContainer.printonsoeresult != 0
          && (!BigDecimalMapper.isZeroOrNull(resultBean.getResult()) || mReturnCalculation)
          || vtContainer.valuetypenumber == 882_000
          || vtContainer.valuetypenumber == 890_000 && (mPrintWithoutNetpay || mReturnCalculationAll)
          || vtContainer.additionalboolean)) {
        continue;
      }
      // Other type codes leave the arithmetic sign unset.
      switch (vtContainer.typeofvaluetype) {
        case 0:
          resultBean.setRechenzeichen("i");
          break;
        case 1:
          resultBean.setRechenzeichen("+");
          break;
        case 2:
          resultBean.setRechenzeichen("-");
          break;
      }
      resultBean.setNoPrintByZero(NoPrintByZeroEnum.from_int(vtContainer.noprintbyzero));
      resultBean.setPrintOnSoEFactor1(PrintEnum.from_int(vtContainer.printonsoefactor1));
      resultBean.setPrintOnSoEFactor2(PrintEnum.from_int(vtContainer.printonsoefactor2));
      resultBean.setPrintOnSoEResult(PrintEnum.from_int(vtContainer.printonsoeresult));
      // Position is scaled by 100, plus 1, leaving room for neighbouring rows: e.g. position 5
      // becomes 501, a blank line before it 491, an info line 502, and a repeat of the same value
      // type 511.
      resultBean.setPositionOnSoE(vtContainer.positiononsoe * 100 + 1);
      resultBean.setFontOnSoe(FontEnum.from_int(vtContainer.fontonsoe));
      resultBean.setBlankLineOnSoe(BlankLineEnum.from_int(vtContainer.blanklineonsoe));
      resultBean.setCompressionOnSoe(CompressionEnum.from_int(vtContainer.compressiononsoe));
      resultBean.setOidValueTypeGroup(vtContainer.oidvaluetypegroup);
      // Group descriptions are used only when the row is compressed to value type group and a
      // group oid exists; otherwise the value type's own texts apply.
      if (StringMapper.isNullString(resultBean.getOidValueTypeGroup()) || resultBean.getCompressionOnSoe()
          != CompressionEnum.COME_Verdichtung_auf_Wertartengruppe) {
        FoundationGeneral foundationGeneral =
            mCache.getValueTypeFoundationsByOid(resultBean.getOidValueType()).getGeneral();
        resultBean.setShortDescription(foundationGeneral.getShortDescription());
        resultBean.setDescription(foundationGeneral.getDescription());
      } else {
        String oidValueTypeGroup = resultBean.getOidValueTypeGroup();
        resultBean.setShortDescription(mCache.getValueTypeGroupShortDescription(oidValueTypeGroup));
        resultBean.setDescription(mCache.getValueTypeGroupLongDescription(oidValueTypeGroup));
      }
      if (resultBean.getValueTypeNumber() < 100_000) {
        initClassificationFields(resultBean);
      }
      resultBeanList.add(resultBean);
    }
    return resultBeanList;
  }

  /**
   * Sortiert die Liste mit StatementOfEarningsResultBean Objekten und fuegt Leerzeilen und Info-Zeilen ein
   *
   * @param resultBeanList zu sortierende Liste
   * @return sortierte Liste mit Leer- und Info-Zeilen
   */
  protected List<StatementOfEarningsResultBean> factoryResultBeanList(
      List<StatementOfEarningsResultBean> resultBeanList) {
    String oidValueType = "";
    int positionOnSoE = 0;
    List<StatementOfEarningsResultBean> resultBeans = new ArrayList<>();
    boolean leerzeileNachher = false;
    // Sorting must come first: the duplicate and blank-line logic compares each row only with its
    // predecessor.
    Collections.sort(resultBeanList, new ResultBeanPositionComparator());
    for (StatementOfEarningsResultBean resultBean : resultBeanList) {
      // oidValueType starts as "" so that the first row is always treated as a new value type.
      boolean equals = StringMapper.compareTo(oidValueType, resultBean.getOidValueType()) == 0;
      if (equals) {
        // Further rows of the same value type move 10 further down and get no blank line in
        // between.
        resultBean.setPositionOnSoE(resultBean.getPositionOnSoE() + 10);
      }
      if (!equals && leerzeileNachher) {
        // A pending blank line after the previous value type is placed 10 below that type's last
        // position.
        resultBeans.add(createEmptyStatementOfEarningsResultBean(positionOnSoE + 10));
      }
      if (!equals && (resultBean.getBlankLineOnSoe() == BlankLineEnum.BLE_Leerzeile_vorher
          || resultBean.getBlankLineOnSoe() == BlankLineEnum.BLE_Leerzeile_vorher_und_nachher)) {
        resultBeans.add(createEmptyStatementOfEarningsResultBean(resultBean.getPositionOnSoE() - 10));
      }
      resultBeans.add(resultBean);
      String infoText = resultBean.getInfoText();
      if (!StringMapper.isNullString(infoText)) {
        // An info line sits at position + 1, directly under its row, and shows the text as short
        // description.
        StatementOfEarningsResultBean infoResultBean =
            createEmptyStatementOfEarningsResultBean(resultBean.getPositionOnSoE() + 1);
        infoResultBean.setOidValueType(resultBean.getOidValueType());
        infoResultBean.setValueTypeNumber(resultBean.getValueTypeNumber());
        infoResultBean.setShortDescription(infoText);
        infoResultBean.setDescription("");
        infoResultBean.setFontOnSoe(resultBean.getFontOnSoe());
        infoResultBean.setBlankLineOnSoe(resultBean.getBlankLineOnSoe());
        infoResultBean.setIsInfo(true);
        infoResultBean.setRechenzeichen("");
        resultBeans.add(infoResultBean);
      }
      leerzeileNachher = resultBean.getBlankLineOnSoe() == BlankLineEnum.BLE_Leerzeile_nachher
          || resultBean.getBlankLineOnSoe() == BlankLineEnum.BLE_Leerzeile_vorher_und_nachher;
      oidValueType = resultBean.getOidValueType();
      positionOnSoE = resultBean.getPositionOnSoE();
    }
    return resultBeans;
  }

  private StatementOfEarningsResultBean createEmptyStatementOfEarningsResultBean(int positionOnSoE) {
    StatementOfEarningsResultBean bean = new StatementOfEarningsResultBean();
    bean.setPositionOnSoE(positionOnSoE);
    bean.setEffectiveFrom(DateHelper.getFirstDayOfMonth(mForEffectiveDate));
    bean.setEffectiveUntil(DateHelper.getLastDayOfMonth(mForEffectiveDate));
    bean.setValidFrom(DateHelper.getFirstDayOfMonth(mForValidDate));
    bean.setValidUntil(DateHelper.getLastDayOfMonth(mForValidDate));
    return bean;
  }

  @Override
  public boolean next() throws JRException {
    // An empty employee list ends the report at once, without loading data.
    if (mOidEmployees.length == 0) {
      return (false);
    }
    try {
      // Per-employee state is reset before getMasterDatas fills it for the next employee.
      mChangeDescription = false;
      mNetPay = ZERO_CURRENCY;
      boolean next = getMasterDatas();
      // The transfer amount is printed only for a regular statement: no return calculation and
      // effective date in the same month as the valid date. Otherwise it is null.
      FIELD_UEBERWEISUNGSBETRAG = (mReturnCalculation || PDateHelper.getDiffInMonths(mForEffectiveDate, mForValidDate) != 0) ? null : mNetPay;
      if (next) {
        FIELD_ValuePostionDataSource = new StatementOfEarningsValuePositionDataSource(this, mVPIterator);
        if ((mVPIterator != null) && mVPIterator.hasNext())
          mHasData = true;
      }
      return (next);
    } catch (BusinessDomainException | PutDataException e) {
      // Domain and data errors are wrapped because next() may only throw JRException.
      throw new JRException(e);
    }
  }
}
