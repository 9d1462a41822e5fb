package com.dravodor.personnel.domain.reports.statementofearnings;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.pcompany.settings.CorrectionEnum;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsInfoBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsPayDeductionBean;
import com.dravodor.personnel.domain.reports.statementofearnings.beans.StatementOfEarningsResultBean;
import com.dravodor.personnel.domain.typeofvalue.basictypes.CompressionEnum;
import com.dravodor.personnel.domain.typeofvalue.basictypes.PrintEnum;
import com.dravodor.personnel.framework.basictypes.PDateHelper;
import com.dravodor.personnel.persistency.employee.valueposition.ValuepositionContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRDataSource;

public class StatementOfEarningsReportDataSource implements JRDataSource
{
  protected static final BigDecimal ZERO_CURRENCY = BigDecimal.valueOf(0L, 2);

  protected static final BigDecimal ZERO_PERCENTAGE = BigDecimal.valueOf(0L, 3);

  private Collection<StatementOfEarningsInfoBean> FIELD_INFODATAS = null;

  private Collection<StatementOfEarningsPayDeductionBean> FIELD_PAYDEDUCTIONDATAS = null;

  protected String FIELD_ZAHLART; // Zahlart Netto-Auszahlungsbetrag

  protected  StatementOfEarningsCache mCache;

  protected Iterator<Date[]> mRCIterator; // die Monate, fuer die eine Rueckrechnung folgt

  protected Date mForEffectiveDate;
  protected Date mForValidDate;

  protected Date mBeginMonthDate;
  protected Date mEndMonthDate;

  protected Date mReturnCalculationDate; // fruehestes Datum, fuer das Rueckrechnungen vorliegen

  protected BigDecimal mNetPay = BigDecimal.ZERO;

  protected boolean mChangeDescription;

  private boolean mReturnCalculationAll;

  protected CorrectionEnum mCorrectionsoe;

  protected String mZahlart;

  protected String mCurrentOidEmployee;

  public class RCDateComparator implements Comparator<Date[]>
  {
    @Override
    public int compare(Date[] date1, Date[] date2)
    {
      return DateHelper.compareDate(date1[0], date2[0]);
    }
  }

  public class ResultBeanSortComparator implements Comparator<StatementOfEarningsResultBean>
  {
    @Override
    public int compare(StatementOfEarningsResultBean soerb1, StatementOfEarningsResultBean soerb2)
    {
      int comp = StringMapper.compareTo(soerb1.getCompressionKey(), soerb2.getCompressionKey());

      return  comp;
    }
  }

   /* Die Liste aus ValuePositionen wird durchsucht und nach CompressionKey verdichtet.
	  Das Ergebnis ist eine Liste von Positionen, ergaenzt um die Summenwerte.
	  z.B. Grund- und Stammdaten sind nicht verdichtbar.
  */
  protected List<StatementOfEarningsResultBean> createVPList() throws BusinessDomainException
  {
    StatementOfEarningsResultBean tempResultBean = new StatementOfEarningsResultBean();

    List<StatementOfEarningsResultBean> rrMonthSumList = new ArrayList<>();

    List<Date[]> rcList = new ArrayList<>();

    List<StatementOfEarningsResultBean> rbList = new ArrayList<>();

    mReturnCalculationDate = VDate.getDateMax();

    Map<String, ValuepositionContainer> sumValuePositionHashMap =
      createSumValuePositionMap(mCurrentOidEmployee);

    // alle Ergebnisattribute durchlaufen und
		// abhaengig der Wertart jeweilige Operationen durchfuehren (verdichten, aufschmeissen, ...)
    List<StatementOfEarningsResultBean> valuePositionList =
      queryStatementOfEarningsResultBeans(mCurrentOidEmployee,
                                          mBeginMonthDate, mEndMonthDate);

    List<StatementOfEarningsResultBean> resultBeanList = createResultBeanList(valuePositionList);

    // Grouping below only works on sorted input: positions with the same compression key must be
    // adjacent, or one key would produce several separate rows.
    Collections.sort(resultBeanList, new ResultBeanSortComparator());

    boolean firstVPContainer = true;

    for (StatementOfEarningsResultBean resultBean : resultBeanList)
    {

      if (resultBean.getValueTypeNumber() == 220800)
        mChangeDescription = true;

      // 890000 Netto-Auszahlungsbetrag, 890100 Ueberzahlungsbetrag
      if ((resultBean.getValueTypeNumber() == 890000)
        || (resultBean.getValueTypeNumber() == 890100))
      {
        // Nettobetrag und Zahlart nur dann setzen, wenn die Differenz zwischen
        // mForEffectiveDate und mForValidDate null Monate ergibt.
        if (PDateHelper.getDiffInMonths(mForEffectiveDate, mForValidDate) == 0)
        {
          if (resultBean.getValueTypeNumber() == 890000)
          {
            mNetPay = resultBean.getResult();
          }
          else
          {
            // An overpayment is stored as a negative net pay, so an overpayment result of 120.00
            // gives a net pay of -120.00.
            mNetPay = resultBean.getResult().negate();

            mZahlart = "\u00dcberzahlungsbetrag";
          }
        }
        else
        {
          FIELD_ZAHLART = "";
        }
      }
      else
      {
        FIELD_ZAHLART = "";
      }

      // Wertart 882000 ohne Ergebnis sowie Netto-Auszahlungs- und Ueberzahlungsbetrag
      // bei einer Monatsdifferenz ungleich null werden uebersprungen.
      if (!((resultBean.getValueTypeNumber() == 882000) &&
            BigDecimalMapper.isZeroOrNull(resultBean.getResult())) &&
          !(((resultBean.getValueTypeNumber() == 890000) ||
             (resultBean.getValueTypeNumber() == 890100)) &&
            (PDateHelper.getDiffInMonths(mForEffectiveDate, mForValidDate) != 0)))
      {
        // Rueckrechnungssummen des Abrechnungsmonats sammeln
        if (resultBean.getValueTypeNumber() == 882110)
        {
          if (!BigDecimalMapper.isZeroOrNull(resultBean.getResult()))
          {
            if (PDateHelper.getDiffInMonths(resultBean.getEffectiveFrom(),
                                            mBeginMonthDate) == 0)
            {
              rrMonthSumList.add(resultBean);

              // Tracks the earliest valid-from date of any return calculation in the billing
              // month; it starts at the maximum date, so with no such positions it stays at that
              // maximum.
              mReturnCalculationDate = DateHelper.min(mReturnCalculationDate, resultBean.getValidFrom());

              if ((mCorrectionsoe == CorrectionEnum.CE_KORREKTUR_VERDIENSTNACHWEISE) ||
                  (mCorrectionsoe == CorrectionEnum.CE_KORREKTUR_VERDIENSTNACHWEISE_EINZEILIG))
              {
                Date[] rcDatas = new Date[2];
                rcDatas[0] = resultBean.getValidFrom();
                rcDatas[1] = resultBean.getValidUntil();

                rcList.add(rcDatas);
              }
            }
          }
        }
        else
        {
          if (firstVPContainer)
            // Dummy tempResultBean vor dem ersten Eintrag,
            // damit die Verarbeitung im weiteren einheitlich erfolgen kann.
          tempResultBean.setValueTypeNumber(0);

          // wenn verdichtungsschluessel unterschiedlich
          if (!resultBean.getCompressionKey().equals(tempResultBean.getCompressionKey()))
          {
            if (firstVPContainer)
            {
              firstVPContainer = false;

              // From here on, tempResultBean aliases a bean from resultBeanList, so later
              // additions to it change that bean in place.
              tempResultBean = resultBean;
            }
            else
            {
              ValuepositionContainer tempSumContainer =
                sumValuePositionHashMap.get(tempResultBean.getSumCompressionKey());
              if (tempSumContainer != null)
              {
                tempResultBean.setSumResult(tempSumContainer.results);
                tempResultBean.setSumFactor1(tempSumContainer.factor1);
              }

              rbList.add(tempResultBean);
              tempResultBean = resultBean;
            }
          }
          else
          {
            // Within the same key, value types from 100000 upward are only closed or summed by
            // their print flags, while lower value types follow the compression setting.
            if (resultBean.getValueTypeNumber() >= 100000)
            {
              // kein Andruck von Ergebnis und Faktoren: bisherige Position abschliessen
              if ((resultBean.getPrintOnSoEResult() == PrintEnum.PE_kein_Andruck) &&
                  (resultBean.getPrintOnSoEFactor1() == PrintEnum.PE_kein_Andruck) &&
                  (resultBean.getPrintOnSoEFactor2() == PrintEnum.PE_kein_Andruck))
              {
                // The cost center is cleared before the finished row is stored, because that row
                // may already stand for several positions.
                tempResultBean.setOidCostCenter("");
                ValuepositionContainer tempSumContainer =
                  sumValuePositionHashMap.get(tempResultBean.getSumCompressionKey());
                if (tempSumContainer != null)
                {
                  tempResultBean.setSumResult(tempSumContainer.results);
                  tempResultBean.setSumFactor1(tempSumContainer.factor1);
                }
                rbList.add(tempResultBean);
                tempResultBean = resultBean;
              }
              else if (resultBean.getPrintOnSoEResult() != PrintEnum.PE_kein_Andruck)
              {
                // Only the result is added here; the factors keep the values of the first position
                // in the group.
                tempResultBean.setResult(tempResultBean.getResult().add(resultBean.getResult()));
                tempResultBean.setOidCostCenter("");
              }
            }
            else if (resultBean.getCompressionOnSoe() != CompressionEnum.COME_keine_Verdichtung)
            {
              /* es wird/werden jeweils der angesammelte bisherige
                 Wert dem nachfolgendem Wert hinzugefuegt (aufaddiert)
               */
              tempResultBean.setResult(tempResultBean.getResult().add(resultBean.getResult()));
              // Factor 1 is summed together with the result; factor 2, percentage and performance
              // factor are not summed but reset to zero once two positions in the group differ.
              tempResultBean.setFactor1(tempResultBean.getFactor1().add(resultBean.getFactor1()));

              // * --> Wenn unterschiedliche Kostenstellen verdichtet werden,
              //    dann werden diese im SLIP nicht mehr angedruckt.
              // * --> Wenn unterschiedliche Faktoren verdichtet werden,
              //    dann wird Feld auf 0 gesetzt.

              if (!tempResultBean.getOidCostCenter().equals(resultBean.getOidCostCenter()))
                tempResultBean.setOidCostCenter("");

              if (!tempResultBean.getFactor2().equals(resultBean.getFactor2()))
                tempResultBean.setFactor2(ZERO_CURRENCY);

              if (!tempResultBean.getPercentage().equals(resultBean.getPercentage()))
                tempResultBean.setPercentage(ZERO_PERCENTAGE);

              if (!tempResultBean.getPerformfactor().equals(resultBean.getPerformfactor()))
                  tempResultBean.setPerformfactor(ZERO_PERCENTAGE);

              // The three classifications are compared as one concatenated string; any difference
              // clears all three rather than a single field.
              String classificationString = resultBean.getBruttoEinordnung() + resultBean.getSteuerEinordnung() + resultBean.getSvEinordnung();
              String tempClassificationString = tempResultBean.getBruttoEinordnung() + tempResultBean.getSteuerEinordnung() + tempResultBean.getSvEinordnung();
              if (!tempClassificationString.equals(classificationString))
              {
                tempResultBean.setBruttoEinordnung("");
                tempResultBean.setSteuerEinordnung("");
                tempResultBean.setSvEinordnung("");
              }

              // Verdichtung auf Wertartengruppe: Bezeichnungen und Andruck der Gruppe uebernehmen
              if (resultBean.getCompressionOnSoe() == CompressionEnum.COME_Verdichtung_auf_Wertartengruppe)
              {
                String oidValueTypeGroup = resultBean.getOidValueTypeGroup();

                tempResultBean.setShortDescription(mCache.getValueTypeGroupShortDescription(oidValueTypeGroup));
                tempResultBean.setDescription(mCache.getValueTypeGroupLongDescription(oidValueTypeGroup));

                tempResultBean.setBlankLineOnSoe(resultBean.getBlankLineOnSoe());
                tempResultBean.setFontOnSoe(resultBean.getFontOnSoe());
                // The group takes the smallest print position of its members, so it sorts where
                // its earliest member would.
                tempResultBean.setPositionOnSoE((resultBean.getPositionOnSoE() <
                                 tempResultBean.getPositionOnSoE()) ?
                                 resultBean.getPositionOnSoE() : tempResultBean.getPositionOnSoE());

                if (resultBean.getPrintOnSoEFactor1() != PrintEnum.PE_kein_Andruck)
                  tempResultBean.setPrintOnSoEFactor1(resultBean.getPrintOnSoEFactor1().value() <
                    tempResultBean.getPrintOnSoEFactor1().value() ?
                    resultBean.getPrintOnSoEFactor1() : tempResultBean.getPrintOnSoEFactor1());

                if (resultBean.getPrintOnSoEFactor2() != PrintEnum.PE_kein_Andruck)
                  tempResultBean.setPrintOnSoEFactor2(resultBean.getPrintOnSoEFactor2().value() <
                    tempResultBean.getPrintOnSoEFactor2().value() ?
                    resultBean.getPrintOnSoEFactor2() : tempResultBean.getPrintOnSoEFactor2());

                if (resultBean.getPrintOnSoEResult() != PrintEnum.PE_kein_Andruck)
                  tempResultBean.setPrintOnSoEResult(resultBean.getPrintOnSoEResult().value() <
                    tempResultBean.getPrintOnSoEResult().value() ?
                    resultBean.getPrintOnSoEResult() : tempResultBean.getPrintOnSoEResult());
              }
            }
            else
            {
              // No compression: the previous row is closed and this position begins a new one,
              // even though the key is the same.
              ValuepositionContainer tempSumContainer =
                  sumValuePositionHashMap.get(tempResultBean.getSumCompressionKey());
              if (tempSumContainer != null)
              {
                tempResultBean.setSumResult(tempSumContainer.results);
                tempResultBean.setSumFactor1(tempSumContainer.factor1);
              }

              rbList.add(tempResultBean);
              tempResultBean = resultBean;
            }
          }

          // nach Wertart 882000 eine zusaetzliche Zeile mit Nullwerten und ungueltiger Wertartnummer
          if (resultBean.getValueTypeNumber() == 882000)
          {
            // The separator row copies the 882000 position but carries value type -1 and zero
            // values, so value-type checks further on treat it as no real type.
            StatementOfEarningsResultBean tempBean = new StatementOfEarningsResultBean(resultBean);
            tempBean.setFactor1(ZERO_CURRENCY);
            tempBean.setFactor2(ZERO_CURRENCY);
            tempBean.setResult(ZERO_CURRENCY);
            tempBean.setPercentage(ZERO_PERCENTAGE);
            tempBean.setValueTypeNumber(-1);
            rbList.add(tempBean);
          }
        }
      }
    }

    // Rueckrechnung aller Monate ab Beginn der Berechnungsgrundlage
    if (mReturnCalculationAll)
    {
      Date returnCalculationDate = mCache.getCalculationBasicValidFrom(mCurrentOidEmployee);

      if (returnCalculationDate != null)
      {
        // With return calculation for all months, a basis start date before the current month
        // replaces the collected correction months and the earliest date.
        if (DateHelper.before(returnCalculationDate, DateHelper.getFirstDayOfMonth(mForValidDate)))
        {
          mReturnCalculationDate = returnCalculationDate;
          rcList.clear();
        }

        // fuelle alle Monate ab ersten Korrekturmonat auf
        while (DateHelper.before(returnCalculationDate, DateHelper.getFirstDayOfMonth(mForValidDate)))
        {
          Date[] rcDatas = new Date[2];
          rcDatas[0] = DateHelper.getFirstDayOfMonth(returnCalculationDate);
          rcDatas[1] = DateHelper.getLastDayOfMonth(returnCalculationDate);

          rcList.add(rcDatas);

          returnCalculationDate = DateHelper.tomorrow(rcDatas[1]);
        }
      }
    }

    // When no position was grouped, tempResultBean is still the dummy; it is not added, and
    // neither annual sum rows nor mRCIterator are set.
    if (!firstVPContainer)
    {
      // Letzte Dataset ValuePos in Liste eintragen.
      ValuepositionContainer tempSumContainer =
          sumValuePositionHashMap.get(tempResultBean.getSumCompressionKey());
      if (tempSumContainer != null)
      {
        tempResultBean.setSumResult(tempSumContainer.results);
        tempResultBean.setSumFactor1(tempSumContainer.factor1);
      }

      rbList.add(tempResultBean);

      addAnnualValueEveryMonthSumBeans(rbList, sumValuePositionHashMap);

      // bei Korrektur Differenzen die Rueckrechnungssummen anfuegen
      if (mCorrectionsoe == CorrectionEnum.CE_KORREKTUR_DIFFERENZEN)
        rbList.addAll(rrMonthSumList);

      // The correction months are sorted by start date so the iterator returns them in
      // chronological order.
      Collections.sort(rcList, new RCDateComparator());

      mRCIterator = rcList.iterator();
    }

    verarbeitungKeinAndruck(rbList);

    return factoryResultBeanList(rbList);
  }

  // entfernt Positionen unter Wertart 880000, die wegen Nullwerten nicht angedruckt werden
  protected void verarbeitungKeinAndruck(List<StatementOfEarningsResultBean> rbList)
  {
    // Iterates over a copy so that removing elements from rbList does not break the loop.
    for (StatementOfEarningsResultBean resultBean : new ArrayList<>(rbList))
    {
      // Only value types below 880000 can be dropped; the net-pay and summary types from 880000 up
      // are always kept.
      if (resultBean.getValueTypeNumber() < 880000 && keinAndruck(resultBean))
        rbList.remove(resultBean);
    }
  }

  // noprintbyzero: 1 Faktor1, 2 Faktor2, 3 Ergebnis, 4-7 Kombinationen davon
  private boolean keinAndruck(int noprintbyzero, BigDecimal result, BigDecimal factor1, BigDecimal factor2)
  {
    switch (noprintbyzero)
    {
      case 1:
        return BigDecimalMapper.isZeroOrNull(factor1);
      case 2:
        return BigDecimalMapper.isZeroOrNull(factor2);
      case 3:
        return BigDecimalMapper.isZeroOrNull(result);
      case 4:
        return BigDecimalMapper.isZeroOrNull(factor1) || BigDecimalMapper.isZeroOrNull(factor2);
      case 5:
        return BigDecimalMapper.isZeroOrNull(factor1) || BigDecimalMapper.isZeroOrNull(result);
      case 6:
        return BigDecimalMapper.isZeroOrNull(factor2) || BigDecimalMapper.isZeroOrNull(result);
      case 7:
        return BigDecimalMapper.isZeroOrNull(factor1) || BigDecimalMapper.isZeroOrNull(factor2)
               || BigDecimalMapper.isZeroOrNull(result);
      default:
        return false;
    }
  }

  private boolean keinAndruck(ValuepositionContainer valueposition)
  {
    ValuetypesallContainer valuetype = mCache.getValueTypeAllContainer(valueposition.oidvaluetype);
    return keinAndruck(valuetype.noprintbyzero, valueposition.results, valueposition.factor1, valueposition.factor2);
  }

  private boolean keinAndruck(StatementOfEarningsResultBean bean)
  {
    return keinAndruck(bean.getNoPrintByZero().value(), bean.getResult(), bean.getFactor1(), bean.getFactor2());
  }

  // Summenpositionen fuer Jahreswerte, die jeden Monat angedruckt werden, aber in der Liste fehlen
  protected void addAnnualValueEveryMonthSumBeans(List<StatementOfEarningsResultBean> rbList,
                                                  Map<String, ValuepositionContainer> sumValuePositionHashMap)
    throws BusinessDomainException
  {
    // Sum keys already present in the list, so annual values only get an extra row when their sum
    // would otherwise be missing.
    Set<String> rbListSumCompressionKeys = new HashSet<>();
    for (StatementOfEarningsResultBean resultBean : rbList)
      rbListSumCompressionKeys.add(resultBean.getSumCompressionKey());

    List<StatementOfEarningsResultBean> soeBeanList = new ArrayList<>();

    Collection<String> annualValueEveryMonthSumCompressionKeys = mCache.getAnnualValueEveryMonthSumCompressionKeys();

    for (Map.Entry<String, ValuepositionContainer> entry : sumValuePositionHashMap.entrySet())
    {
      String sumCompressionKey = entry.getKey();
      if (annualValueEveryMonthSumCompressionKeys.contains(sumCompressionKey)
          && !rbListSumCompressionKeys.contains(sumCompressionKey))
      {
        ValuepositionContainer vpContainer = entry.getValue();
        StatementOfEarningsResultBean soeBean = createStatementOfEarningsResultBean(vpContainer, true);
        soeBean.setInfoText(getInfoText(vpContainer));
        soeBean.setCompressionKey(generateCompressionKey(vpContainer));
        soeBean.setSumCompressionKey(generateSumCompressionKey(vpContainer));
        soeBeanList.add(soeBean);
      }
    }

    List<StatementOfEarningsResultBean> annualValueBeans = createResultBeanList(soeBeanList);

    if (!annualValueBeans.isEmpty())
    {
      rbList.addAll(annualValueBeans);
      // The list is sorted again so that the added annual rows land next to positions with similar
      // compression keys.
      Collections.sort(rbList, new ResultBeanSortComparator());
    }
  }

  // Positionen der Rueckrechnung (neu und alt) fuer den angegebenen Zeitraum
  protected Iterator<StatementOfEarningsResultBean> createRCVPList(Date rcValidFrom, Date rcValidUntil)
    throws BusinessDomainException
  {
    RRValuesMap rrValuesMap = new RRValuesMap();

    // Resets the per-period info and pay-deduction data before a new return-calculation period is
    // built.
    FIELD_INFODATAS = null;
    FIELD_PAYDEDUCTIONDATAS = null;

    PersistencyDataSet rrNewDatas = getRueckrechnungsDatenNeu(mCurrentOidEmployee, rcValidFrom, rcValidUntil);
    PersistencyDataSet rrOldDatas = getRueckrechnungsDatenAlt(mCurrentOidEmployee, rcValidFrom, rcValidUntil);

    while (rrNewDatas.hasNext())
    {
      ValuepositionContainer rrNewContainer = (ValuepositionContainer) rrNewDatas.getNext();
      // Only new return-calculation positions without an additional amount 2 are taken into
      // account.
      if (BigDecimalMapper.isZeroOrNull(rrNewContainer.additionalamount2))
        rrValuesMap.addRRNew(rrNewContainer);
    }

    while (rrOldDatas.hasNext())
    {
      ValuepositionContainer tempRROldListContainer = (ValuepositionContainer) rrOldDatas.getNext();
      // Old positions of the value types listed in processValueType are left out of the old/new
      // comparison.
      if (processValueType(tempRROldListContainer))
        rrValuesMap.addRROld(tempRROldListContainer);
    }

    List<StatementOfEarningsResultBean> vpList = createStornoNeu(rrValuesMap);

    return factoryResultBeanList(createResultBeanList(vpList)).iterator();
  }

  // Wertarten, die bei den alten Rueckrechnungsdaten nicht verarbeitet werden
  private boolean processValueType(ValuepositionContainer vpContainer)
  {
    switch (vpContainer.valuetypenumber)
    {
      case 795062:
      case 795063:
      case 795064:
      case 795065:
      case 795072:
      case 795074:
      case 795082:
      case 795084:
      case 795092:
      case 795094:
      case 795552:
      case 795554:
      case 861112:
      case 861114:
      case 862112:
      case 862114:
      case 863112:
      case 863114:
      case 863122:
      case 863124:
      case 863132:
      case 863134:
      case 863142:
      case 863144:
      case 863152:
      case 863154:
      case 863162:
      case 863164:
        return false;
      default:
        return true;
    }
  }

  /**
   * Holds the new and the old position of one return-calculation entry, together with its info
   * text.
   */
  private class RRValues
  {
    private final String infoText;
    private ValuepositionContainer rrNew;
    private ValuepositionContainer rrOld;

    private RRValues(String infoText)
    {
      this.infoText = infoText;
    }
  }
}
