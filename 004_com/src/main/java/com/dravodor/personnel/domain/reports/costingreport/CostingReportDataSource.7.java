package com.dravodor.personnel.domain.reports.costingreport;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.reports.costingreportpre.BasisOfReportEnum;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.persistency.report.costingreaccount.CostingreaccountContainer;
import com.dravodor.personnel.persistency.report.costingreaccount.ICostingreaccountDao;
import com.dravodor.personnel.persistency.report.costingreportpre.CostingreportpreContainer;
import com.dravodor.personnel.persistency.report.costingreportpre.ICostingreportpreDao;
import com.dravodor.personnel.persistency.report.costingreportvt.CostingreportvtContainer;
import com.dravodor.personnel.persistency.report.costingreportvt.ICostingreportvtDao;
import com.dravodor.personnel.persistency.report.costingrestati.CostingrestatiContainer;
import com.dravodor.personnel.persistency.report.costingrestati.ICostingrestatiDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.IValuetypesallDao;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class CostingReportDataSource implements JRDataSource {

    /**
     * Static DAOs are fetched from the application context when the class is initialised, so that
     * context must be set up before this class is first touched. The other DAOs are looked up on
     * every call.
     */
    private static ICostingreportpreDao daoCostingreportpre = (ICostingreportpreDao) UtilitiesManager.
            getApplicationContext().getBean("costingreportpreDao");

    private static IValuetypesallDao daoValuetypesall = (IValuetypesallDao) UtilitiesManager.
            getApplicationContext().getBean("valuetypesallDao");

    private final Date mForValidFromDate;
    private final Date mForValidUntilDate;
    private final Date mForEffectiveDate;
    private final String mOidCostingReport;

    private String mReportName;

    private BasisOfReportEnum mBasisOfReport;

    private int mAlignment;

    private int mColumn1;
    private int mColumn2;
    private int mColumn3;
    private int mColumn4;
    private int mColumn5;
    private int mColumn6;

    private boolean mMonthly;
    private boolean mSelectAllValues;

    private boolean mTotalSFormation1;
    private boolean mTotalSFormation2;
    private boolean mTotalSFormation3;
    private boolean mTotalSFormation4;
    private boolean mTotalSFormation5;
    private boolean mTotalSFormation6;
    private boolean mChangeOfEndS1;
    private boolean mChangeOfEndS2;
    private boolean mChangeOfEndS3;
    private boolean mChangeOfEndS4;
    private boolean mChangeOfEndS5;
    private boolean mChangeOfEndS6;

    /**
     * Keeps false when no report row is found, because getCostingReportDatas then assigns nothing.
     */
    private boolean mIncludeWithDrawal = false;

    /**
     * Holds value types keyed by oidvaluetype. getValueTypesAll must fill it before
     * getCostingReportVT runs, or every selected value type is dropped.
     */
    private final Map<String, ValuetypesallContainer> mValueTypesAllHashMap = new HashMap<>();

    /**
     * Pairs a value type oid with the report row's reversesign flag. getAllVT always sets that
     * flag to false.
     */
    class ValueTypeBean{
        private final String oidValueType;
        private final boolean vorzeichenUmkehr;

        public ValueTypeBean(String oidValueType, boolean vorzeichenUmkehr) {
            this.oidValueType = oidValueType;
            this.vorzeichenUmkehr = vorzeichenUmkehr;
        }

        public String getOidValueType() {
            return oidValueType;
        }

        public boolean isVorzeichenUmkehr() {
            return vorzeichenUmkehr;
        }

    }

    // Uses a comma as decimal separator and dots as thousands separators.
    private String toCurrencyFormat(BigDecimal str)
    {
        String temp = BigDecimalMapper.toString(str);
        int length;
        int tempLength = 0;

        for (int i = 0; i < temp.length(); i++) {
            // Finds the index of the last '.' in the string. That index equals the count of
            // characters before the decimal point, so it drives both the grouping decision and the
            // substring cut points below.
            if (StringMapper.equal(temp.substring(i, i + 1), ".")) {
                tempLength = i;
            }
        }
        length = tempLength;

        // A leading minus is not a digit, so it is left out of the grouping count. tempLength
        // still indexes the full string, so the cuts keep the sign in the first part. For example,
        // "-1234.5" gets length 4 and becomes "-1.234,5".
        if (temp.substring(0, 1).equals("-")) {
            length--;
        }
        if (length < 4) {
            temp = temp.replace('.', ',');
        }
        // For "12345.67" the dot is at index 5, so the parts are "12" and "345,67", giving
        // "12.345,67".
        if (length >= 4 && length < 7) {
            temp = temp.replace('.', ',');

            String temp1 = temp.substring(0, tempLength - 3);
            String temp2 = temp.substring(tempLength - 3, temp.length());
            temp = temp1 + "." + temp2;

        }
        // For "1234567.89" the dot is at index 7, so the parts are "1", "234" and "567,89", giving
        // "1.234.567,89". At most two group separators are ever inserted.
        if (length >= 7) {
            temp = temp.replace('.', ',');

            String temp1 = temp.substring(0, tempLength - 6);
            String temp2 = temp.substring(tempLength - 6, tempLength - 3);
            String temp3 = temp.substring(tempLength - 3, temp.length());
            temp = temp1 + "." + temp2 + "." + temp3;

        }
        return temp;

    }

    /**
     * Only swaps the decimal point for a comma. No thousands grouping is applied here.
     */
    private String toPercentageFormat(BigDecimal str)
    {
        String temp = BigDecimalMapper.toString(str);
        temp = temp.replace('.', ',');
        return temp;
    }

    // Left-pads the number with zeros to six digits.
    private String createVTNumber(int vtNumber) {
        String tempString = Integer.toString(vtNumber);
        // Each pass adds one leading zero and shifts the value up one digit until it reaches six
        // digits. For example, 42 gets four passes (420, 4200, 42000, 420000) and becomes
        // "000042".
        while ((vtNumber / 100000) < 1) {
            tempString = '0' + tempString;
            vtNumber = vtNumber * 10;
        }
        return tempString;
    }

    private void getCostingReportDatas()
    {
        CostingreportpreContainer container;

        try {
            // Only the first row for this objectid is read. If there is none, every report setting
            // keeps its default and mBasisOfReport stays null.
            PersistencyDataSet costingreportpreDataSet = daoCostingreportpre.getDataSet(null, Restrictions.eq("objectid", mOidCostingReport));
            container = (CostingreportpreContainer) costingreportpreDataSet.getNext();
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }

        if (container != null) {
            mReportName = container.reportname;

            mAlignment = container.alignment;

            mMonthly = container.monthly;
            mIncludeWithDrawal = container.includewithdrawal;
            mSelectAllValues = container.selectallvaluetype;
            mColumn1 = container.column1;
            mColumn2 = container.column2;
            mColumn3 = container.column3;
            mColumn4 = container.column4;
            mColumn5 = container.column5;
            mColumn6 = container.column6;

            mTotalSFormation1 = container.totalsformation1;
            mTotalSFormation2 = container.totalsformation2;
            mTotalSFormation3 = container.totalsformation3;
            mTotalSFormation4 = container.totalsformation4;
            mTotalSFormation5 = container.totalsformation5;
            mTotalSFormation6 = container.totalsformation6;

            mChangeOfEndS1 = container.changeofends1;
            mChangeOfEndS2 = container.changeofends2;
            mChangeOfEndS3 = container.changeofends3;
            mChangeOfEndS4 = container.changeofends4;
            mChangeOfEndS5 = container.changeofends5;
            mChangeOfEndS6 = container.changeofends6;

            // A basisofreport outside 0 to 2 leaves mBasisOfReport unchanged.
            switch (container.basisofreport) {
                case 0:
                    mBasisOfReport = BasisOfReportEnum.BORE_VALUETYPES;
                    break;
                case 1:
                    mBasisOfReport = BasisOfReportEnum.BORE_ACCOUNTS;
                    break;
                case 2:
                    mBasisOfReport = BasisOfReportEnum.BORE_STATISTICALVALUES;
                    break;
            }
        }
    }

    private ValueTypeBean[] getCostingReportVT() throws BusinessDomainException
    {
        List<String> vtList = new ArrayList<>();
        List<ValueTypeBean> vtBeanList = new ArrayList<>();
        // Returns an empty array rather than null when nothing matches.
        ValueTypeBean[] vtArray = new ValueTypeBean[0];

        try {
            ICostingreportvtDao daoCostingreportvt = (ICostingreportvtDao)
                    UtilitiesManager.getApplicationContext().getBean("costingreportvtDao");
            PersistencyDataSet costingreportvtDataSet = daoCostingreportvt.getDataSet(
                    null, Restrictions.eq("oidcostingreport", mOidCostingReport));
            while (costingreportvtDataSet.hasNext()) {
                final CostingreportvtContainer container = (CostingreportvtContainer) costingreportvtDataSet.getNext();
                if (container != null) {
                    ValuetypesallContainer vtContainer = mValueTypesAllHashMap.get(container.oidvaluetype);
                    // Value types missing from the preloaded map are skipped. When the same oid
                    // appears twice, the first row's reversesign wins.
                    if ((vtContainer != null)  && !vtList.contains(vtContainer.oidvaluetype)) {
                        vtList.add(vtContainer.oidvaluetype);
                        vtBeanList.add(new ValueTypeBean(vtContainer.oidvaluetype, container.reversesign));
                    }
                }
            }
            if (!vtBeanList.isEmpty()) {
                vtArray = new ValueTypeBean[vtBeanList.size()];
                vtArray = vtBeanList.toArray(vtArray);
            }

        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }

        return vtArray;
    }

    private List<String> getCostingReportAcounts(int faProgram) throws BusinessDomainException
    {
        List<String> accountList = new ArrayList<>();
        try {
            ICostingreaccountDao daoCostingreaccount = (ICostingreaccountDao)
                    UtilitiesManager.getApplicationContext().getBean("costingreaccountDao");
            PersistencyDataSet costingreaccountDataSet = daoCostingreaccount.getDataSet(
                    null, Restrictions.eq("oidcostingreport", mOidCostingReport));
            while (costingreaccountDataSet.hasNext()) {
                final CostingreaccountContainer container = (CostingreaccountContainer) costingreaccountDataSet.getNext();
                if (container != null) {
                    // When faProgram is 1, the proxy account oid is collected instead of the
                    // account oid. Duplicates are dropped and first-seen order is kept.
                    if (faProgram != 1) {
                        if (!accountList.contains(container.oidaccount)) {
                            accountList.add(container.oidaccount);
                        }
                    } else if (!accountList.contains(container.oidnlaccountproxy)) {
                        accountList.add(container.oidnlaccountproxy);
                    }
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return accountList;
    }

    private List<String> getCostingReportStatisticalValues() throws BusinessDomainException
    {
        List<String> statisticalValueList = new ArrayList<>();
        try {
            ICostingrestatiDao daoCostingrestati = (ICostingrestatiDao)
                    UtilitiesManager.getApplicationContext().getBean("costingrestatiDao");
            PersistencyDataSet costingrestatiDataSet = daoCostingrestati.getDataSet(
                    null, Restrictions.eq("oidcostingreport", mOidCostingReport));
            while (costingrestatiDataSet.hasNext()) {
                final CostingrestatiContainer container = (CostingrestatiContainer) costingrestatiDataSet.getNext();
                if (container != null) {
                    // Collects distinct statistical value oids in the order they are first seen.
                    if (!statisticalValueList.contains(container.oidstistcalval)) {
                        statisticalValueList.add(container.oidstistcalval);
                    }
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return statisticalValueList;
    }

    private ValueTypeBean[] getAllVT() throws BusinessDomainException
    {
        final List<String> vtList = new ArrayList<>();
        final List<ValueTypeBean> vtBeanList = new ArrayList<>();
        ValueTypeBean[] vtBeanArray = new ValueTypeBean[0];

        try {
            // Selects value types flagged costjournalresult or costjournalfactor1 whose validity
            // range overlaps the span from the first day of mForValidFromDate's month to the last
            // day of mForValidUntilDate's month. Their effective range must also overlap the month
            // of mForEffectiveDate. Each overlap test pairs "from <= period end" with "until >=
            // period start".
            final PersistencyDataSet valuetypesallDataSet = daoValuetypesall.getDataSet(null, Restrictions.or(
                    Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("costjournalresult", "T"),
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidUntilDate))),
                        Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidFromDate))),
                        Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))}),
                    Restrictions.conjunction(new Criterion[]{
                        Restrictions.eq("costjournalfactor1", "T"),
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidUntilDate))),
                        Restrictions.ge("validuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidFromDate))),
                        Restrictions.le("effectivefrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
                        Restrictions.ge("effectiveuntil", DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))}))
            );

            while (valuetypesallDataSet.hasNext()) {
                final ValuetypesallContainer container = (ValuetypesallContainer) valuetypesallDataSet.getNext();
                if (container != null && !vtList.contains(container.oidvaluetype)) {
                    vtList.add(container.oidvaluetype);
                    // Value types selected this way carry no sign reversal.
                    vtBeanList.add(new ValueTypeBean(container.oidvaluetype, false));

                }
            }
            if (!vtList.isEmpty()) {
                vtBeanArray = new ValueTypeBean[vtBeanList.size()];
                vtBeanArray = vtBeanList.toArray(vtBeanArray);
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // This check sits outside the try, so the no-value-types error reaches the caller as is
        // rather than being rewrapped as an application exception.
        if (vtList.isEmpty()) {
            throw ReportExceptionMapper.makeNoValuetypesDefinedForPrinting();
        }

        return vtBeanArray;
    }

    private void getValueTypesAll()
    {
        try {
            // Loads value types whose validity overlaps the month of mForValidUntilDate and whose
            // effective range overlaps the month of mForEffectiveDate.
            final PersistencyDataSet valuetypesallDataSet = daoValuetypesall.getDataSet(
                    null,
                    Restrictions.conjunction(new Criterion[]{
                        Restrictions.le("validfrom", DateMapper.toString(DateHelper.getLastDayOfMonth(mForValidUntilDate))),
                        Restrictions.ge("validuntil",DateMapper.toString(DateHelper.getFirstDayOfMonth(mForValidUntilDate))),
                        Restrictions.le("effectivefrom",DateMapper.toString(DateHelper.getLastDayOfMonth(mForEffectiveDate))),
                        Restrictions.ge("effectiveuntil",DateMapper.toString(DateHelper.getFirstDayOfMonth(mForEffectiveDate)))
                        })
                    );

            while (valuetypesallDataSet.hasNext()) {
                ValuetypesallContainer container = (ValuetypesallContainer) valuetypesallDataSet.getNext();
                // A later row with the same oidvaluetype replaces the earlier entry.
                mValueTypesAllHashMap.put(container.oidvaluetype, container);
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

}
