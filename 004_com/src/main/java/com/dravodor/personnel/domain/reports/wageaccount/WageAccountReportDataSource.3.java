package com.dravodor.personnel.domain.reports.wageaccount;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.framework.DateComparator;
import com.dravodor.personnel.persistency.calculation.calculationbasic.CalculationbasicContainer;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

/*
 * Supplies the rows of the wage account report, employee by employee,
 * for the yearly view and for each return calculation.
 */
public class WageAccountReportDataSource implements JRDataSource {
  private final Map<String, Map<Date, CalculationbasicContainer>> mCalculationbasicHashMap = new HashMap<>();

  private Map<Date, CalculationbasicContainer> mCBHashMap = new HashMap<>();
  private Iterator<String[]> mVPIterator;
  private Iterator<Date> mCBIterator;

  private List<Date> mCBList;
  private List<String[]> mDataList;
  private List<String[]> mDataListOld;
  private List<String[]> mDataListNew;
  private final String[] mResult;
  private String FIELD_SICHT;
  private String FIELD_WAID;
  private String FIELD_ZUSATZ1;
  private String FIELD_ZUSATZ2;
  private final Date mForEffectiveDate;
  private final Date mForValidDate;
  private final Date mCalculationStart;
  private Date mBeginOfEmployment;
  private Date mEndOfEmployment;
  private Date mJournalizeduntil;
  private final Language mLanguage;
  private boolean mReturnCalculation = false;
  private final boolean mWithReturnCalculation;
  private final boolean mInternalUse;
  private boolean mHasDatas = true;
  private boolean mBL_Bremen_Saarland = false;
  private boolean mVersorgungsbezug = false;
  private boolean mPrivatFreiwilligKVPV = false;
  private boolean mKVDR = false;
  private boolean mVersorgung = false;
  private int mPersonnelNumber;
  private int mRCNumber = 0;
  private int i = 1;

  private int nextOid = 0;


  /**
   * Advances the report to the next employee or the next return calculation of the current
   * employee, filling mDataList and the header fields. Returns false only when mResult is null or
   * every employee in it has been handled.
   */
  private boolean getMasterDatas() throws BusinessDomainException {
    boolean next;

    // Reset per call so flags and headings from the previous employee or calculation never leak
    // into this one.
    FIELD_ZUSATZ1         = "";
    FIELD_ZUSATZ2         = "";
    mPrivatFreiwilligKVPV = false;
    mBL_Bremen_Saarland   = false;
    mVersorgungsbezug     = false;
    mKVDR                 = false;
    mVersorgung           = false;

    if (mResult != null && (nextOid < mResult.length)) {
      String currentOidEmployee = mResult[nextOid];

      if (mReturnCalculation) {
        if ((mCBIterator != null) && mCBIterator.hasNext()) {
          mRCNumber++;
          mDataList = new ArrayList<>();
          // The id joins personnel number and calculation number, e.g. personnel number 42 with
          // the third return calculation gives 42003; the yearly view uses 42000.
          FIELD_WAID = Integer.toString(mPersonnelNumber * 1000 + mRCNumber);

          CalculationbasicContainer cbContainer = mCBHashMap.get(mCBIterator.next());
          Date validFrom = DateHelper.getFirstDayOfMonth(cbContainer.validfrom);
          // The recalculated period ends with the month before the effective month of the
          // calculation.
          Date validUntil = DateHelper.getLastDayOfMonth(DateHelper.yesterday(cbContainer.effectivefrom));
          Date effectiveFrom = DateHelper.getFirstDayOfMonth(cbContainer.effectivefrom);

          FIELD_ZUSATZ1 = "Neuberechnung in " + DateMapper.toString(mLanguage, effectiveFrom);
          FIELD_ZUSATZ2 = "für " + DateMapper.toString(mLanguage, validFrom) + " - " + DateMapper.toString(mLanguage, validUntil);
          FIELD_SICHT   = DateMapper.toString(mLanguage, effectiveFrom);
          if (!mInternalUse) {
            validUntil = DateHelper.min(validUntil, mJournalizeduntil);
          }
          // Both ends are clipped to the year of mForValidDate; if that leaves validUntil before
          // validFrom, no rows are built.
          validFrom  = DateHelper.max(validFrom, DateHelper.getFirstDayOfYear(mForValidDate));
          validUntil = DateHelper.min(validUntil, DateHelper.getLastDayOfYear(mForValidDate));

          // The new list is taken as of the effective month, the old list as of the day before it,
          // so the two can be compared row by row.
          mDataListNew = DateHelper.before(validUntil, validFrom) ? new ArrayList<>() : createList(effectiveFrom, validFrom, validUntil, currentOidEmployee);
          mDataListOld = DateHelper.before(validUntil, validFrom) ? new ArrayList<>() : createList(DateHelper.yesterday(effectiveFrom), validFrom, validUntil, currentOidEmployee);

          // Keyed by column 15; each entry holds the new row at index 0 and the old row at index
          // 1, with an empty row standing in where one side has no match.
          Map<String, String[][]> cbHashMap = new HashMap<>();
          for (String[] tempNewArray : mDataListNew) {
            String      key        = tempNewArray[15];
            String []   emptyArray = WageAccountReportDataSource.createRow(key, "");
            cbHashMap.put(key, new String [][] {tempNewArray, emptyArray });
          }

          for (String[] tempOldArray : mDataListOld) {
            String      key           = tempOldArray[15];
            String [][] tempAllArray  = cbHashMap.get(key);

            if (tempAllArray == null) {
              String [] emptyArray = WageAccountReportDataSource.createRow(key, "");
              cbHashMap.put(key, new String [][] {emptyArray, tempOldArray });
            }
            else {
              tempAllArray[1] = tempOldArray;
            }
          }
          // Called both before and after the rows are merged, matching the two calls around the
          // yearly branch's list building.
          getData(effectiveFrom, validFrom, validUntil, currentOidEmployee);
          List<String> dataList = new ArrayList<>(cbHashMap.keySet());
          Collections.sort(dataList);
          for (String key : dataList) {
            boolean     use = false;
            String [][] tempAllArray = cbHashMap.get(key);
            String []   tempNewArray = tempAllArray[0];
            String []   tempOldArray = tempAllArray[1];

            // Only the first 15 columns decide whether a row changed; column 15 is the key itself.
            for (int i = 0; i < 15; i++) {
              if (StringMapper.compareTo(tempNewArray[i], tempOldArray[i]) != 0) {
                use = true;
                break;
              }
            }

            if (use && (StringMapper.isNullString(tempOldArray[0]))) {
              tempOldArray[0] = tempNewArray[0];
            }

            // Rows with these keys are always shown with their old values, whether or not they
            // changed.
            if (("09999B".equals(tempOldArray[15]))
                || ("19999B".equals(tempOldArray[15]))
                || ("29999B".equals(tempOldArray[15]))
                || ("69999B".equals(tempOldArray[15]))
                || ("19999A".equals(tempOldArray[15]))
                || ("69999A".equals(tempOldArray[15]))) {
              mDataList.add(tempOldArray);
            }
            else if (use) {
              // For this key the changed row is shown after an empty row instead of as a cancel
              // and new pair.
              if ("882110".equals(tempNewArray[15])) {
                tempNewArray[1] = "";
                String [] emptyArray = WageAccountReportDataSource.createRow(key, "");
                mDataList.add(emptyArray);
                mDataList.add(tempNewArray);
              }
              else {
                tempNewArray[0] = "";
                tempNewArray[1] = "Neu";
                tempOldArray[1] = "Storno";
                mDataList.add(tempOldArray);
                mDataList.add(tempNewArray);
              }
            }
          }
          // Fewer than 11 collected rows count as no change, and the calculation is skipped as
          // empty.
          if (mDataList.size() < 11) {
            mDataList = new ArrayList<>();
          }
          getData(effectiveFrom, validFrom, validUntil, currentOidEmployee);
          mVPIterator = mDataList.iterator();

          // Both paths return true; nextOid only moves on after the last return calculation of
          // this employee.
          if (!mCBIterator.hasNext()) {
            mReturnCalculation = false;
            nextOid++;
            next = true;
          }
          else {
            next = true;
          }
        }
        else {
          mReturnCalculation = false;
          nextOid++;
          next = true;
        }
      }
      else {

        // Starting a new employee clears all return-calculation state, including the counter that
        // forms the id.
        mCBList            = null;
        mCBIterator        = null;
        mReturnCalculation = false;
        mCBHashMap         = null;
        mRCNumber          = 0;

        Date yearFrom        = DateHelper.getFirstDayOfYear(mForValidDate);
        Date yearTo          = DateHelper.getLastDayOfYear(mForValidDate);
        Date forEffectiveDay = DateHelper.getFirstDayOfMonth(mForEffectiveDate);
        Date lastForValidDay = DateHelper.getLastDayOfMonth(mForEffectiveDate);
        // The first day of the year is moved forward to mCalculationStart when that date is later.
        yearFrom = DateHelper.max(yearFrom, mCalculationStart);
        getData(lastForValidDay, yearFrom, yearTo, currentOidEmployee);
        if (!mInternalUse) {
          yearTo = DateHelper.min(yearTo, mJournalizeduntil);
        }
        yearFrom = DateHelper.max(yearFrom, mBeginOfEmployment);
        // The end of employment only caps the range when it falls after the first day of yearTo's
        // year.
        if (DateHelper.after(mEndOfEmployment, DateHelper.getFirstDayOfYear(yearTo))) {
          yearTo = DateHelper.min(yearTo, mEndOfEmployment);
        }
        mDataList = DateHelper.before(yearTo, yearFrom) ? new ArrayList<>() : createList(forEffectiveDay, yearFrom, yearTo, currentOidEmployee);
        mVPIterator = mDataList.iterator();
        FIELD_WAID = Integer.toString(mPersonnelNumber * 1000 + mRCNumber);

        if (mWithReturnCalculation) {
          mCBHashMap = mCalculationbasicHashMap.get(currentOidEmployee);
        }

        // With return calculations the same employee stays at nextOid so the next calls go through
        // its calculations sorted by date.
        if (mCBHashMap != null) {
          mCBList = new ArrayList<>(mCBHashMap.keySet());
          Collections.sort(mCBList, new DateComparator());
          mCBIterator = mCBList.iterator();
          mReturnCalculation = true;
        }
        else {
          nextOid++;
        }
      }
      // An empty list is reported through mHasDatas so getMasterDatasAll can skip it.
      mHasDatas = mVPIterator.hasNext();
      next = true;
    }
    else {
      next = false;
    }
    return next;
  }


  /**
   * Calls getMasterDatas until it yields rows or runs out of employees, so callers never see an
   * empty block.
   */
  private boolean getMasterDatasAll() throws BusinessDomainException {
    boolean next = getMasterDatas();

    while (next && !mHasDatas) {
      next = getMasterDatas();
    }
    return next;
  }
}
