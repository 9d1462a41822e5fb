package com.dravodor.personnel.domain.reports.costingreport;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Conjunction;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.interfaces.INLAccountCompanySetting;
import com.dravodor.interfaces.factory.NLAccountCompanySettingFactory;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;
import com.dravodor.personnel.domain.reports.mapper.ReportExceptionMapper;
import com.dravodor.personnel.domain.statisticalvalue.StatisticalValue;
import com.dravodor.personnel.persistency.company.compallocextend.CompallocextendContainer;
import com.dravodor.personnel.persistency.company.compallocextend.ICompallocextendDao;
import com.dravodor.personnel.persistency.designationtype.accountall.AccountallContainer;
import com.dravodor.personnel.persistency.designationtype.accountall.IAccountallDao;
import com.dravodor.personnel.persistency.statisticalvalue.statisticalvaall.IStatisticalvaallDao;
import com.dravodor.personnel.persistency.statisticalvalue.statisticalvaall.StatisticalvaallContainer;
import com.dravodor.personnel.persistency.typeofValue.valuetypesall.ValuetypesallContainer;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JRDataSource;

public class CostingReportDataSource implements JRDataSource {

    /**
     * Resolved once when the class is initialised, so the application context must already exist
     * by then.
     */
    private static ICompallocextendDao daoCompallocextend = (ICompallocextendDao) UtilitiesManager
            .getApplicationContext().getBean("compallocextendDao");


    private final Date mForValidUntilDate;
    private final Date mForEffectiveDate;

    /**
     * Both arrays stay null until an init method finds at least one entry. An empty result never
     * yields an empty array.
     */
    private FinanceAccountBean[] mFinanceAccountBeanArray;
    private StatisticalValue[] mStatisticalValueArray;

    /**
     * All column settings start at 10. The init methods only compare them against 10.
     */
    private int mColumnAmount = 10;
    private int mColumnValueType = 10;
    private int mColumnQuantity = 10;
    private int mColumnQuantityAmount = 10;
    private int mColumnPercentage = 10;

    private boolean mSelectAllValues;

    // Mapped values
    // <oidvaluetype, VTContainer>
    private final Map<String, ValuetypesallContainer> mValueTypesAllHashMap = new HashMap<String, ValuetypesallContainer>();

    // <allocationkey, List<oidAssignment>>
    private final Map<String, List<String>> mKontierungsZuordnungsMap = new HashMap<String, List<String>>();

    /**
     * Pairs a value type oid with the accounting flag of the row it came from. One instance is
     * created per matching row.
     */
    class ValueTypeBean {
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

    /**
     * Collects the company's allocation rows valid at the effective date into FinanceAccountBeans.
     * Value types must be loaded before rows are grouped, because the grouping key can include the
     * value type number.
     */
    private void initFinanceAccount(PCompany pCompany) throws BusinessDomainException {

        // get all valuetypes of one client
        if (mColumnValueType != 10) {
            // load value types for later mapping
            getValueTypesAll();
        }

        String oidPCompany = pCompany.getObjectid();
        // Fills mKontierungsZuordnungsMap from all of the company's rows before the filtered query
        // below.
        getKontierungsZuordnungsMap(oidPCompany);

        int fAProgram = pCompany.getCompanyFoundations(mForEffectiveDate, mForValidUntilDate)
                .getFinancialAccountingProgram().value();
        List<String> accountList = getCostingReportAcounts(fAProgram);

        String[] accountArray = new String[accountList.size()];
        accountArray = accountList.toArray(accountArray);

        // Get all items
        Conjunction conjunction = null;
        // Selecting all values ignores the account list and returns every row of the company valid
        // at the effective date.
        if (mSelectAllValues) {
            conjunction = Restrictions.conjunction(new Criterion[] {
                    Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                    Restrictions.ge("effectiveuntil", DateMapper.toString(mForEffectiveDate)),
                    Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                    Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                    Restrictions.eq("oidpcompany", oidPCompany)});
        } else if (accountArray.length > 0) {
            // When the account list is empty and not all values are selected, no conjunction is
            // built. No query runs, and mFinanceAccountBeanArray stays null.
            if (fAProgram != 1) {
                conjunction = Restrictions.conjunction(new Criterion[] {
                        Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                        Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.eq("oidpcompany", oidPCompany),
                        Restrictions.in("oidaccount", accountArray) });
            } else {
                // For program 1 the account list is matched against oidnlaccountproxy instead of
                // oidaccount. This criterion set has no oidpcompany restriction.
                conjunction = Restrictions.conjunction(new Criterion[] {
                        Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                        Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                        Restrictions.in("oidnlaccountproxy", accountArray) });
            }
        }
        try {
            if (conjunction != null) {
                // compallocextends valid at the effective date
                PersistencyDataSet compAllocExtendDatas = daoCompallocextend.getDataSet(null, conjunction);

                Map<String, FinanceAccountBean> financeAccountBeanMap = new HashMap<String, FinanceAccountBean>();
                while (compAllocExtendDatas.hasNext()) {
                    CompallocextendContainer compAllocExtendContainer = (CompallocextendContainer)compAllocExtendDatas.getNext();
                    // Only rows whose assignmentcriteria equals the company's criterion are turned
                    // into beans. All other rows of the data set are skipped.
                    AssignmentCriteriaEnum assignmentCriteria = getAssignmentCriteriaEnum(oidPCompany);
                    if (compAllocExtendContainer != null
                            && assignmentCriteria.value() == compAllocExtendContainer.assignmentcriteria) {
                        String accountKey = "";
                        String accountDescription = "";
                        int accountigsymbol = compAllocExtendContainer.accountigsymbol;

                        // Program 1 takes the key and description from the nominal ledger
                        // settings. Other programs read the accounts table, and a missing account
                        // yields "" for both.
                        if (fAProgram != 1) {
                            AccountallContainer accountContainer = getAccount(compAllocExtendContainer.oidaccount);
                            accountKey = (accountContainer == null) ? "" : accountContainer.accountkey;
                            accountDescription = (accountContainer == null) ? "" : accountContainer.shortdescription;
                        } else {
                            accountKey = getNLItemKey(compAllocExtendContainer.oidnlaccountproxy);
                            accountDescription = getNLItemDescription(compAllocExtendContainer.oidnlaccountproxy);
                        }

                        String oidAssignment = "";
                        // A criterion outside 1 to 7 leaves oidAssignment as "". Such rows group
                        // by the remaining key parts.
                        switch (assignmentCriteria.value()) {
                            case 1:
                                oidAssignment = compAllocExtendContainer.oidemployeecircle;
                                break;
                            case 2:
                                oidAssignment = compAllocExtendContainer.oidcostcenter;
                                break;
                            case 3:
                                oidAssignment = compAllocExtendContainer.oidcostunit;
                                break;
                            case 4:
                                oidAssignment = compAllocExtendContainer.oiddepartment;
                                break;
                            case 5:
                                oidAssignment = compAllocExtendContainer.oidorgunit;
                                break;
                            case 6:
                                oidAssignment = compAllocExtendContainer.oidpersonincharge1;
                                break;
                            case 7:
                                oidAssignment = compAllocExtendContainer.oidpersonincharge2;
                                break;
                        }
                        // The flag comes from the row's accounting field.
                        ValueTypeBean valueTypeBean = new ValueTypeBean(compAllocExtendContainer.oidvaluetype,
                                compAllocExtendContainer.accounting);

                        String valueTypeKey = "";
                        String valueTypeDescription = "";
                        String financeAccountBeanKey;
                        // With mColumnValueType at 10, the value type is left out of the grouping
                        // key. Rows that differ only in value type then merge into one bean, and
                        // its valueTypeKey and valueTypeDescription stay "".
                        if (mColumnValueType == 10) {
                            // The key is the plain concatenation of its parts. For example,
                            // allocationkey "A1", accountKey "4000", accountigsymbol 1 and
                            // oidAssignment "X" give "A140001X".
                            financeAccountBeanKey = compAllocExtendContainer.allocationkey
                                    + accountKey + accountigsymbol + oidAssignment;
                        } else {
                            // The map was filled at line 84, since this branch runs only when
                            // mColumnValueType is not 10. A value type missing from the map makes
                            // vtContainer null here.
                            ValuetypesallContainer vtContainer = mValueTypesAllHashMap.get
                                    (compAllocExtendContainer.oidvaluetype);
                            valueTypeKey = createVTNumber(vtContainer.valuetypenumber);

                            // The description falls back from short to long. If both are empty it
                            // stays "".
                            if (!StringMapper.isNullString(vtContainer.shortdescription)) {
                                valueTypeDescription = vtContainer.shortdescription;
                            } else if (!StringMapper.isNullString(vtContainer.longdescription)) {
                                valueTypeDescription = vtContainer.longdescription;
                            }

                            financeAccountBeanKey = compAllocExtendContainer.allocationkey
                                    + accountKey + valueTypeKey + accountigsymbol + oidAssignment;
                        }

                        // Rows with the same key share one bean. Each further row only appends its
                        // ValueTypeBean, so the bean's other fields come from the first row seen.
                        FinanceAccountBean financeAccountBean = financeAccountBeanMap.get(financeAccountBeanKey);
                        if (financeAccountBean == null) {
                            List<ValueTypeBean> valueTypeBeanList = new LinkedList<ValueTypeBean>();
                            valueTypeBeanList.add(valueTypeBean);

                            financeAccountBean = new FinanceAccountBean(compAllocExtendContainer.allocationkey,
                                    accountKey, accountDescription, valueTypeKey, valueTypeDescription,
                                    assignmentCriteria, oidAssignment, accountigsymbol, valueTypeBeanList);

                            financeAccountBeanMap.put(financeAccountBeanKey, financeAccountBean);
                        } else {
                            financeAccountBean.addValueTypeBean(valueTypeBean);
                            financeAccountBeanMap.put(financeAccountBeanKey, financeAccountBean);
                        }
                    }
                }
                // The array is set only when at least one bean was grouped, so it keeps its
                // previous value otherwise.
                if (!financeAccountBeanMap.isEmpty()) {
                    mFinanceAccountBeanArray = new FinanceAccountBean[financeAccountBeanMap.values().size()];
                    mFinanceAccountBeanArray = financeAccountBeanMap.values().toArray(mFinanceAccountBeanArray);
                }
            }
            // The array is still null when nothing matched or no query ran. That is an error only
            // if one of the amount, quantity, quantity-amount or percentage columns is not 10. The
            // value type column alone does not raise it.
            if (mFinanceAccountBeanArray == null) {
                if (mColumnAmount != 10
                        || mColumnQuantity != 10
                        || mColumnQuantityAmount != 10
                        || mColumnPercentage != 10) {
                    throw ReportExceptionMapper.makeNoAccountsFundDomainException();
                }
            }
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    /**
     * Builds allocationkey to distinct assignment oids across all criteria, not only the company's
     * own. Rows without an assignment oid are skipped. The map is a field and is never cleared, so
     * repeated calls add to it.
     */
    private void getKontierungsZuordnungsMap(String oidPCompany) {
        Conjunction conjunction = Restrictions.conjunction(new Criterion[] {
                Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                Restrictions.eq("oidpcompany", oidPCompany) });

        PersistencyDataSet compAllocExtendDatas = daoCompallocextend.getDataSet(null, conjunction);
        while (compAllocExtendDatas.hasNext()) {
            CompallocextendContainer compAllocExtendContainer = (CompallocextendContainer)compAllocExtendDatas.getNext();
            if (compAllocExtendContainer != null) {
                String oidAssignment = "";
                switch (compAllocExtendContainer.assignmentcriteria) {
                    case 1:
                        oidAssignment = compAllocExtendContainer.oidemployeecircle;
                        break;
                    case 2:
                        oidAssignment = compAllocExtendContainer.oidcostcenter;
                        break;
                    case 3:
                        oidAssignment = compAllocExtendContainer.oidcostunit;
                        break;
                    case 4:
                        oidAssignment = compAllocExtendContainer.oiddepartment;
                        break;
                    case 5:
                        oidAssignment = compAllocExtendContainer.oidorgunit;
                        break;
                    case 6:
                        oidAssignment = compAllocExtendContainer.oidpersonincharge1;
                        break;
                    case 7:
                        oidAssignment = compAllocExtendContainer.oidpersonincharge2;
                        break;
                }
                // Empty or null oids are not recorded, including those left by an unknown
                // criterion.
                if (!StringMapper.isNullString(oidAssignment)) {
                    List<String> zuordnungsListe = mKontierungsZuordnungsMap.
                            get(compAllocExtendContainer.allocationkey);
                    if (zuordnungsListe == null) {
                        zuordnungsListe = new LinkedList<String>();
                        zuordnungsListe.add(oidAssignment);
                        mKontierungsZuordnungsMap.put(compAllocExtendContainer.allocationkey, zuordnungsListe);
                    } else {
                        // Each assignment oid is kept once per allocation key, in first-seen
                        // order.
                        if (!zuordnungsListe.contains(oidAssignment)) {
                            zuordnungsListe.add(oidAssignment);
                            mKontierungsZuordnungsMap.put(compAllocExtendContainer.allocationkey, zuordnungsListe);
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the account valid at the effective date. Only the first returned row is used. Any
     * failure is rethrown as an application exception.
     */
    private AccountallContainer getAccount(String oidAccount) {
        AccountallContainer accountallContainer = null;
        try {
            IAccountallDao daoAccountall = (IAccountallDao) UtilitiesManager.
                    getApplicationContext().getBean("accountallDao");
            PersistencyDataSet accountallDatas = daoAccountall.getDataSet(null, Restrictions.conjunction
                    (new Criterion[] {
                            Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                            Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                            Restrictions.le("validfrom", DateMapper.toString(mForEffectiveDate)),
                            Restrictions.ge("validuntil", DateMapper.toString(mForEffectiveDate)),
                            Restrictions.eq("oidaccount", oidAccount) }));
            // If several account rows are valid at that date, which one comes first depends on the
            // data set order.
            accountallContainer = (AccountallContainer)accountallDatas.getNext();
        } catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
        return accountallContainer;
    }

    /**
     * Gets the short name of the nominal ledger account for a given proxy
     *
     * @param oidNLProxy
     *            Nominal ledger proxy
     *
     * @return short name of the nominal ledger account, or "" if no proxy is given
     */

    private String getNLItemDescription(String oidNLProxy) {
        // With no proxy given, "" is returned without touching the factory.
        if (StringMapper.isNullString(oidNLProxy)) {
            return "";
        }

        INLAccountCompanySetting nlAccountCompanySetting = NLAccountCompanySettingFactory.
                getFactory().getNLAccountCompanySetting(oidNLProxy);

        return nlAccountCompanySetting.getNominalLedgerAccountInterface().getShortName();
    }

    /**
     * Gets the nominal ledger item code from a given proxy
     *
     * @param oidNLProxy
     *            Nominal ledger proxy
     *
     * @return nominal ledger item key, or "" if no proxy is given
     */
    private String getNLItemKey(String oidNLProxy) {
        // With no proxy given, "" is returned without touching the factory.
        if (StringMapper.isNullString(oidNLProxy)) {
            return "";
        }

        return NLAccountCompanySettingFactory.getFactory().getNLAccountCompanySetting(oidNLProxy).
                getNominalLedgerItemCode();
    }

    /**
     * Collects the statistical values for the report. It either reads every value valid at the
     * given dates or takes the configured list from getCostingReportStatisticalValues.
     */
    private void initStatisticalValue() throws BusinessDomainException {
        // get all valuetypes of one client
        if (mColumnValueType != 10) {
            getValueTypesAll();
        }

        List<StatisticalValue> statisticalValueList = new LinkedList<StatisticalValue>();
        List<String> oidStatisticalValueList = new LinkedList<String>();
        if (mSelectAllValues) {
            IStatisticalvaallDao daoStatisticalvaall = (IStatisticalvaallDao) UtilitiesManager.
                    getApplicationContext().getBean("statisticalvaallDao");
            // Unlike the other queries, the valid range here is checked against
            // mForValidUntilDate. The effective range is still checked against mForEffectiveDate.
            // No company restriction is applied.
            PersistencyDataSet statisticalvaallDatas = daoStatisticalvaall.getDataSet(null, Restrictions.conjunction(
                                    new Criterion[] {
                                            Restrictions.le("effectivefrom", DateMapper.toString(mForEffectiveDate)),
                                            Restrictions.ge("effectiveuntil",DateMapper.toString(mForEffectiveDate)),
                                            Restrictions.le("validfrom", DateMapper.toString(mForValidUntilDate)),
                                            Restrictions.ge("validuntil", DateMapper.toString(mForValidUntilDate))}));

            while (statisticalvaallDatas.hasNext()) {
                StatisticalvaallContainer statisticalvaallContainer = (StatisticalvaallContainer)statisticalvaallDatas.
                        getNext();
                if (statisticalvaallContainer != null) {

                    oidStatisticalValueList.add(statisticalvaallContainer.oidstatisticalval);
                }
            }
        } else {
            oidStatisticalValueList = getCostingReportStatisticalValues();
        }
        if (!oidStatisticalValueList.isEmpty()) {// get all statistical values
            Iterator<String> oidStatisticalValueIterator = oidStatisticalValueList.iterator();
            while (oidStatisticalValueIterator.hasNext()) {
                String oidStatisticalValue = oidStatisticalValueIterator.next();
                // Empty oids and lookups that return null are dropped. The array therefore holds
                // only resolved values, and it stays null if none resolve.
                StatisticalValue statisticalValue = (StringMapper.isNullString(oidStatisticalValue)) ? null :
                        StatisticalValue.getStatisticalValue(oidStatisticalValue);
                if (statisticalValue != null) {
                    statisticalValueList.add(statisticalValue);
                }
            }
            if (!statisticalValueList.isEmpty()) {
                mStatisticalValueArray = new StatisticalValue[statisticalValueList.size()];
                mStatisticalValueArray = statisticalValueList.toArray(mStatisticalValueArray);
            }
        }

        // Same rule as for finance accounts: with no statistical values found, the exception is
        // raised only if one of the amount, quantity, quantity-amount or percentage columns is not
        // 10.
        if (mStatisticalValueArray == null) {
            if (mColumnAmount != 10
                    || mColumnQuantity != 10
                    || mColumnQuantityAmount != 10
                    || mColumnPercentage != 10) {
                throw ReportExceptionMapper.makeNoStatValuesFundDomainException();
            }
        }
    }
}
