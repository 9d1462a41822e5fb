/*
 * Builds the allocation beans for a booking-note style export of one payroll company at an
 * effective date and a valid date. getAllocationBeans reads the company's allocation rows that are
 * current at both dates, filters them by the booking-note choice, and resolves account,
 * finance-account, tax and costing data for each row. It groups the rows into one AllocationBean
 * per company, account, allocation key, assignment and accounting symbol. While it runs, it fills
 * per-instance state that getUsedOidAssignments, hasUmsatzSteuer and getUmsatzSteuerList later
 * read, so those getters are meaningful only after getAllocationBeans has been called. The private
 * lookups use maps held on the instance as caches, so repeated rows for the same allocation do not
 * query the database again.
 */
package com.dravodor.personnel.domain.reports.export;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.interfaces.factory.CostTypeBaseFactory;
import com.dravodor.interfaces.factory.CostingQuantityFactory;
import com.dravodor.interfaces.factory.NLAccountCompanySettingFactory;
import com.dravodor.interfaces.factory.TaxCodeDEFactory;
import com.dravodor.personnel.domain.pcompany.allocation.foundations.AssignmentCriteriaEnum;
import com.dravodor.personnel.domain.reports.bookingnote.ChoiceAllocationEnum;
import com.dravodor.personnel.domain.reports.mapper.AllocationExceptionMapper;
import com.dravodor.personnel.domain.typeofvalue.ValueType;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.personnel.persistency.company.compallocall.CompallocallContainer;
import com.dravodor.personnel.persistency.company.compallocall.ICompallocallDao;
import com.dravodor.personnel.persistency.company.compallocextend.CompallocextendContainer;
import com.dravodor.personnel.persistency.company.compallocextend.ICompallocextendDao;
import com.dravodor.personnel.persistency.company.compallocfdt.CompallocfdtContainer;
import com.dravodor.personnel.persistency.company.compallocfdt.ICompallocfdtDao;
import com.dravodor.personnel.persistency.designationtype.accountall.AccountallContainer;
import com.dravodor.personnel.persistency.designationtype.accountall.IAccountallDao;
import com.dravodor.personnel.transfer.nominalledgertransaction.TaxTypeEnum;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * One instance serves one query context, fixed by the constructor: company, the two dates, the
 * assignment criteria and the print options. Its maps keep their contents across calls to
 * getAllocationBeans.
 */
public class AllocationMapper
{
  /**
   * The four DAOs are static and are fetched once, at class initialisation, from the application
   * context by bean name, so every instance shares them.
   */
  private static ICompallocallDao daoCompallocall = (ICompallocallDao) UtilitiesManager
      .getApplicationContext().getBean("compallocallDao");

  private static ICompallocextendDao daoCompallocextend = (ICompallocextendDao) UtilitiesManager
      .getApplicationContext().getBean("compallocextendDao");

  private static ICompallocfdtDao daoCompallocfdt = (ICompallocfdtDao) UtilitiesManager
      .getApplicationContext().getBean("compallocfdtDao");

  private static IAccountallDao daoAccountall = (IAccountallDao) UtilitiesManager
      .getApplicationContext().getBean("accountallDao");

  private Date mEffectiveDate;

  private Date mValidDate;

  private String mOidPCompany;

  private String mAssignmentDescription;

  /**
   * A value of 1 selects the nominal-ledger account proxy path; any other value resolves accounts
   * through the accountall table. getAllocationBeans and getWageAllocationAccount both branch on
   * this value.
   */
  private int mFAProgram;

  private final boolean mPrintWithCostCenter;

  private final boolean mPrintBookingNote;

  private final boolean mPrintWithSubtotal;

  private final ChoiceAllocationEnum mChoiceAllocation;

  /**
   * Used as a set: allocation keys whose tax code is neither output tax nor input tax are stored
   * as both key and value.
   */
  private final Map<String, String> mUmsatzSteuerHasMap = new HashMap<String, String>();

  /**
   * Set to true once any grouped row carries such a tax code, and never reset afterwards.
   */
  private boolean mHasUmsatzSteuer = false;

  private AssignmentCriteriaEnum mAssignmentCriteria;

  private List<String> mOidAssignmentList;

  /**
   * Maps an allocation key to the assignment oids seen under that key, each with an AssignmentBean
   * whose two text fields are filled with the placeholder "keine".
   */
  private final Map<String, Map<String, AssignmentBean>> mUsedOidAssignments = new HashMap<String, Map<String, AssignmentBean>>();

  /**
   * Caches the tax code per allocation root oid; an empty string is cached when there is no tax
   * code.
   */
  private final Map<String, String> mTaxCodeHashMap = new HashMap<String, String>();

  /**
   * Caches the offset-account oid per allocation root oid, with the literal "Null" stored when the
   * row has no offset account.
   */
  private final Map<String, String> mFinanceAccountHashMap = new HashMap<String, String>();

  /**
   * Caches the tax rate per allocation root oid; a missing entry, not a zero value, means the rate
   * has not been looked up yet.
   */
  private final Map<String, BigDecimal> mTaxRateHashMap = new HashMap<String, BigDecimal>();

  /**
   * Caches the costing-quantity code per costing-quantity oid.
   */
  private final Map<String, String> mCostingQuantityHashMap = new HashMap<String, String>();

  /**
   * Records which allocation root oids have already gone through getTaxCode, so that an empty
   * cached tax code does not cause a second query.
   */
  private final Map<String, String> mCompAllocTaxCodeHasMap = new HashMap<String, String>();

  /**
   * Stores the options and derives mAssignmentDescription, the column name that getAllocationBeans
   * filters on with the oid list. The language argument is not stored. Any exception is converted
   * through ExceptionMapper.makeApplicationException.
   */
  public AllocationMapper(Date effectiveDate, Date validDate, String oidPCompany,
      AssignmentCriteriaEnum assignmentCriteria, List<String> oidAssignmentList, int fAProgramm,
      Language language, boolean printWithCostCenter, boolean printBookingNote,
      boolean printWithSubtotal, ChoiceAllocationEnum choiceAllocation)
  {
    try
    {
      mEffectiveDate = effectiveDate;
      mValidDate = validDate;
      mOidPCompany = oidPCompany;
      mAssignmentCriteria = assignmentCriteria;
      mOidAssignmentList = oidAssignmentList;
      mFAProgram = fAProgramm;
      mPrintWithCostCenter = printWithCostCenter;
      mPrintBookingNote = printBookingNote;
      mPrintWithSubtotal = printWithSubtotal;
      mChoiceAllocation = choiceAllocation;
      // column holding the assignment oid for the chosen assignment criteria
      switch (mAssignmentCriteria.value())
      {
        // Criteria 0 and 1 both filter on the employee-circle column, but getAllocationBeans
        // reports every row under criteria 0 with the assignment "keine".
        case 0:
          mAssignmentDescription = "oidemployeecircle";
          break;
        case 1:
          mAssignmentDescription = "oidemployeecircle";
          break;
        case 2:
          mAssignmentDescription = "oidcostcenter";
          break;
        case 3:
          mAssignmentDescription = "oidcostunit";
          break;
        case 4:
          mAssignmentDescription = "oiddepartment";
          break;
        case 5:
          mAssignmentDescription = "oidorgunit";
          break;
        case 6:
          mAssignmentDescription = "oidpersonincharge1";
          break;
        case 7:
          mAssignmentDescription = "oidpersonincharge2";
          break;
        default:
          break;
      }
    }
    catch (Exception e)
    {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Returns one AllocationBean for each distinct combination of company, account key, allocation
   * key, assignment and accounting symbol. Further rows with the same combination only add their
   * value type to the existing bean. The order of the list comes from a HashMap and so carries no
   * meaning.
   */
  public List<AllocationBean> getAllocationBeans() throws BusinessDomainException
  {
    String oidAssignment = "";
    Map<String, ValueTypeBean> valueTypeBeanHashMap = new HashMap<String, ValueTypeBean>();
    Map<String, AllocationBean> allocationBeanHashMap = new HashMap<String, AllocationBean>();
    TaxTypeEnum taxType = TaxTypeEnum.TTE_NONE;
    String accountKey = "";
    String financeAccountKey = "";
    String financeAccountDescription = "";
    String accountDescription = "";
    String subCostType = "";
    String costType = "";
    String costingQuantity = "";
    CompallocextendContainer compAllocExtendContainer;
    AccountallContainer accountContainer = new AccountallContainer();
    // Converted to an array because Restrictions.in takes the oids as an array.
    String[] oidAssignmentArray = new String[mOidAssignmentList.size()];
    oidAssignmentArray = mOidAssignmentList.toArray(oidAssignmentArray);

    PersistencyDataSet compAllocExtendDatas;

    // With oids given, a row matches if its assignment column is in the list or is null, so rows
    // that apply to every assignment are included as well. An empty list drops the assignment
    // filter altogether.
    if (!mOidAssignmentList.isEmpty())
    {
      try
      {
        // Both branches of the or repeat the same date, company and criteria conditions and differ
        // only in the assignment-column test.
        compAllocExtendDatas = daoCompallocextend.getDataSet(null, Restrictions.or(Restrictions
            .conjunction(new Criterion[] {
                Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveDate)),
                Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveDate)),
                Restrictions.le("validfrom", DateMapper.toString(mValidDate)),
                Restrictions.ge("validuntil", DateMapper.toString(mValidDate)),
                Restrictions.eq("oidpcompany", mOidPCompany),
                Restrictions.eq("assignmentcriteria", Integer.toString(mAssignmentCriteria.value())),
                Restrictions.in(mAssignmentDescription, oidAssignmentArray) }), Restrictions
            .conjunction(new Criterion[] {
                Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveDate)),
                Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveDate)),
                Restrictions.le("validfrom", DateMapper.toString(mValidDate)),
                Restrictions.ge("validuntil", DateMapper.toString(mValidDate)),
                Restrictions.eq("oidpcompany", mOidPCompany),
                Restrictions.eq("assignmentcriteria", Integer.toString(mAssignmentCriteria.value())),
                Restrictions.eq(mAssignmentDescription, null) })));
      }
      catch (Exception e)
      {
        throw ExceptionMapper.makeApplicationException(e);
      }
    }
    else
    {
      try
      {
        compAllocExtendDatas = daoCompallocextend.getDataSet(null, Restrictions.conjunction(new Criterion[] {
            Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveDate)),
            Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveDate)),
            Restrictions.le("validfrom", DateMapper.toString(mValidDate)),
            Restrictions.ge("validuntil", DateMapper.toString(mValidDate)),
            Restrictions.eq("assignmentcriteria", Integer.toString(mAssignmentCriteria.value())),
            Restrictions.eq("oidpcompany", mOidPCompany) }));
      }
      catch (Exception e)
      {
        throw ExceptionMapper.makeApplicationException(e);
      }
    }

    // A null container is skipped rather than ending the loop.
    while (compAllocExtendDatas.hasNext())
    {
      compAllocExtendContainer = (CompallocextendContainer) compAllocExtendDatas.getNext();
      if (compAllocExtendContainer != null)
      {
        boolean use = true;
        // Without a booking note every row is used. With one, choice 0 keeps rows that are
        // transferred to accounting, 1 keeps rows with a positive costing transfer, 2 keeps rows
        // not transferred to accounting, and 3 or any other value keeps all rows.
        if (mPrintBookingNote)
        {
          switch (mChoiceAllocation.value())
          {
            case 0:
              use = compAllocExtendContainer.transferaccounting;
              break;
            case 1:
              use = (compAllocExtendContainer.transfercosting > 0);
              break;
            case 2:
              use = !compAllocExtendContainer.transferaccounting;
              break;
            case 3:
              use = true;
              break;
            default:
              break;
          }
        }

        if (use)
        {
          String allocationKey = compAllocExtendContainer.allocationkey;
          String allocationDescription = compAllocExtendContainer.shortdescription;
          int accountType;
          boolean hasCosting;

          // Outside the nominal-ledger program the account comes from accountall, and a missing
          // account yields empty key and description. The account type is then fixed at 4 with no
          // costing, the same values getNLAccountType and getNLHasCosting give for an empty proxy.
          if (mFAProgram != 1)
          {
            accountContainer = getAccount(compAllocExtendContainer.oidaccount);
            accountKey = (accountContainer == null) ? "" : accountContainer.accountkey;
            accountDescription = (accountContainer == null) ? ""
                : accountContainer.shortdescription;
            accountType = 4;
            hasCosting = false;
          }
          else
          {
            accountKey = getNLItemKey(compAllocExtendContainer.oidnlaccountproxy);
            accountDescription = getNLItemDescription(compAllocExtendContainer.oidnlaccountproxy);
            accountType = getNLAccountType(compAllocExtendContainer.oidnlaccountproxy);
            hasCosting = getNLHasCosting(compAllocExtendContainer.oidnlaccountproxy);
          }

          // Picks the oid from the column that matches the criteria. Criteria 0 uses the fixed
          // placeholder "keine" instead of a column value.
          switch (mAssignmentCriteria.value())
          {
            case 0:
              oidAssignment = "keine";
              break;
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
            default:
              break;
          }

          // A row whose assignment column is null or empty, such as one matched by the null branch
          // of the query, is grouped under "keine".
          oidAssignment = (StringMapper.isNullString(oidAssignment)) ? "keine" : oidAssignment;
          BigDecimal posBookingNote = compAllocExtendContainer.posbookingnote;
          int accountingSymbol = compAllocExtendContainer.accountigsymbol;
          String accountingText = compAllocExtendContainer.accountingtext;
          boolean transferAccounting = compAllocExtendContainer.transferaccounting;
          int transferCosting = compAllocExtendContainer.transfercosting;

          // The subtotal flag of the row is passed on only when subtotals are printed; otherwise
          // it is false.
          ValueTypeBean valueTypeBean = new ValueTypeBean(compAllocExtendContainer.oidvaluetype,
              getValueTypeKey(compAllocExtendContainer.oidvaluetype),
              getValueTypeDescription(compAllocExtendContainer.oidvaluetype),
              (mPrintWithSubtotal) ? compAllocExtendContainer.subtotal : false,
              compAllocExtendContainer.accounting);

          // Plain concatenation with no separator. For example, company "C1", account "4100",
          // allocation "A7", assignment "keine" and symbol 2 give "C14100A7keine2".
          String beanID = mOidPCompany + accountKey + allocationKey + oidAssignment + accountingSymbol;
          AllocationBean allocationBean = allocationBeanHashMap.get(beanID);

          // Finance account, tax, cost type, costing quantity and tax code are read only from the
          // first row of a group; later rows in the same group contribute only their value type.
          if (allocationBean == null)
          {
            financeAccountKey = "";
            financeAccountDescription = "";

            // Looked up by the row's objectidroot in compallocall. An empty result leaves both
            // finance-account fields empty.
            String oidFinanceAccount = getOidFinanceAccount(compAllocExtendContainer.objectidroot);
            if (!StringMapper.isNullString(oidFinanceAccount))
            {
              accountContainer = getAccount(oidFinanceAccount);
              financeAccountKey = (accountContainer == null) ? "" : accountContainer.accountkey;
              financeAccountDescription = (accountContainer == null) ? ""
                  : accountContainer.shortdescription;
            }

            // Registers the assignment under its allocation key if it is not there yet, so
            // getUsedOidAssignments lists every assignment that produced a bean.
            Map<String, AssignmentBean> tempOidAssignmentHashMap = mUsedOidAssignments
                .get(allocationKey);
            if (tempOidAssignmentHashMap == null)
            {
              tempOidAssignmentHashMap = new HashMap<String, AssignmentBean>();
              tempOidAssignmentHashMap.put(oidAssignment, new AssignmentBean(oidAssignment, "keine",
                  "keine", new LinkedList<String>()));
              mUsedOidAssignments.put(allocationKey, tempOidAssignmentHashMap);
            }
            else
            {
              AssignmentBean tempAssignmentBean = tempOidAssignmentHashMap
                  .get(oidAssignment);
              if (tempAssignmentBean == null)
                tempOidAssignmentHashMap.put(oidAssignment, new AssignmentBean(oidAssignment,
                    "keine", "keine", new LinkedList<String>()));
            }

            // Reset for each new bean because taxType is declared outside the loop and would
            // otherwise carry over from the previous group.
            taxType = TaxTypeEnum.TTE_NONE;
            if (!StringMapper.isNullString(compAllocExtendContainer.oidtaxcode))
            {
              if (TaxCodeDEFactory.getFactory().getTaxCodeDE(compAllocExtendContainer.oidtaxcode)
                  .isMehrwertsteuer())
              {
                taxType = TaxTypeEnum.TTE_OUTPUTTAX;
              }
              else if (TaxCodeDEFactory.getFactory().getTaxCodeDE(compAllocExtendContainer.oidtaxcode)
                  .isVorsteuer())
              {
                taxType = TaxTypeEnum.TTE_INPUTTAX;
              }
              else
              {
                // A tax code that is neither output tax nor input tax raises the instance flag and
                // records the allocation key once.
                mHasUmsatzSteuer = true;
                if (StringMapper.isNullString(mUmsatzSteuerHasMap
                    .get(compAllocExtendContainer.allocationkey)))
                {
                  mUmsatzSteuerHasMap.put(compAllocExtendContainer.allocationkey,
                      compAllocExtendContainer.allocationkey);
                }
              }
            }

            int taxRateAccounting = compAllocExtendContainer.taxrateaccounting;
            BigDecimal taxRate = compAllocExtendContainer.taxrate;
            // The row's cost-center flag counts only when the report prints with cost centers.
            boolean costCenterOnBN = (mPrintWithCostCenter) ? compAllocExtendContainer.costcenteronbonote
                : false;

            costType = "";
            subCostType = "";
            if (!StringMapper.isNullString(compAllocExtendContainer.oidcosttypebase))
            {
              costType = CostTypeBaseFactory.getFactory().getCostTypeBaseCode(
                  compAllocExtendContainer.oidcosttypebase);
              subCostType = CostTypeBaseFactory.getFactory().getSubCostTypeBaseCode(
                  compAllocExtendContainer.oidcosttypebase);
            }

            // A cached code that is null or empty is fetched from the factory again and stored
            // again.
            costingQuantity = "";
            if (!StringMapper.isNullString(compAllocExtendContainer.oidcostingquantity))
            {
              costingQuantity = mCostingQuantityHashMap
                  .get(compAllocExtendContainer.oidcostingquantity);
              if (StringMapper.isNullString(costingQuantity))
              {
                costingQuantity = CostingQuantityFactory.getFactory().getCostingQuantityCode(
                    compAllocExtendContainer.oidcostingquantity);
                mCostingQuantityHashMap.put(compAllocExtendContainer.oidcostingquantity,
                    costingQuantity);
              }
            }

            // The rate read from the row above is replaced by the one getTaxRate resolves from
            // compallocall at the valid date.
            String taxCode = getTaxCode(compAllocExtendContainer.objectidroot);
            taxRate = getTaxRate(compAllocExtendContainer.objectidroot);

            // A fresh map is created for each new bean, so no two beans are handed the same map
            // instance.
            valueTypeBeanHashMap = new HashMap<String, ValueTypeBean>();
            valueTypeBeanHashMap.put(compAllocExtendContainer.oidvaluetype, valueTypeBean);

            allocationBean = new AllocationBean(mOidPCompany, posBookingNote, accountKey,
                accountDescription, financeAccountKey, financeAccountDescription, allocationKey,
                allocationDescription, oidAssignment, valueTypeBeanHashMap, accountingSymbol,
                accountingText, transferAccounting, transferCosting, taxType, taxRateAccounting,
                taxRate, costType, subCostType, taxCode, costCenterOnBN, costingQuantity, accountType,
                hasCosting);

            allocationBeanHashMap.put(beanID, allocationBean);
          }
          else
          {
            // Adds this row's value type to the bean that already exists for the same beanID.
            allocationBean.addValueTypeBean(compAllocExtendContainer.oidvaluetype, valueTypeBean);
          }
        }
      }
    }

    return new LinkedList<AllocationBean>(allocationBeanHashMap.values());
  }

  /**
   * Returns the first accountall row for the oid that is current at both dates. Callers treat a
   * null result as meaning there is no account.
   */
  private AccountallContainer getAccount(String oidAccount)
  {
    try
    {
      PersistencyDataSet accountallDatas = daoAccountall.getDataSet(null, Restrictions
          .conjunction(new Criterion[] {
              Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveDate)),
              Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveDate)),
              Restrictions.le("validfrom", DateMapper.toString(mValidDate)),
              Restrictions.ge("validuntil", DateMapper.toString(mValidDate)),
              Restrictions.eq("oidaccount", oidAccount) }));

      return (AccountallContainer) accountallDatas.getNext();
    }
    catch (Exception e)
    {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Returns the live map that getAllocationBeans fills, not a copy.
   */
  public Map<String, Map<String, AssignmentBean>> getUsedOidAssignments()
  {
    return mUsedOidAssignments;
  }

  /**
   * Reads the first compallocfdt row of the company current at both dates and returns its account
   * key, or its nominal-ledger item code when mFAProgram is 1. An unresolved account gives an
   * empty string.
   */
  public String getWageAllocationAccount()
  {
    try
    {
      PersistencyDataSet compAllocfdtDatas = daoCompallocfdt.getDataSet(null, Restrictions
          .conjunction(new Criterion[] {
              Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveDate)),
              Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveDate)),
              Restrictions.le("validfrom", DateMapper.toString(mValidDate)),
              Restrictions.ge("validuntil", DateMapper.toString(mValidDate)),
              Restrictions.eq("oidpcompany", mOidPCompany) }));

      CompallocfdtContainer compAllocfdtContainer = (CompallocfdtContainer) compAllocfdtDatas
          .getNext();

      // This exception is raised inside the try block, so it also passes through
      // ExceptionMapper.makeApplicationException in the catch below.
      if (compAllocfdtContainer == null)
        throw AllocationExceptionMapper.makeNoAssignmentCriteriaForPCompanyException();

      String wageAllocationAccount;

      if (mFAProgram != 1)
      {
        AccountallContainer accountContainer = getAccount(compAllocfdtContainer.oidaccount);
        wageAllocationAccount = (accountContainer == null) ? "" : accountContainer.accountkey;
      }
      else
      {
        wageAllocationAccount = getNLItemKey(compAllocfdtContainer.oidnlaccountproxy);
        wageAllocationAccount = (wageAllocationAccount == null) ? "" : wageAllocationAccount;
      }

      return wageAllocationAccount;
    }
    catch (Exception e)
    {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Returns an empty string for an unset proxy; otherwise it returns the short name of the
   * nominal-ledger account in the company setting.
   */
  private String getNLItemDescription(String oidNLProxy)
  {
    if (StringMapper.isNullString(oidNLProxy))
      return "";
    return NLAccountCompanySettingFactory.getFactory()
      .getNLAccountCompanySetting(oidNLProxy)
      .getNominalLedgerAccountInterface()
      .getShortName();
  }

  /**
   * Returns an empty string for an unset proxy; otherwise it returns the nominal-ledger item code
   * of the company setting.
   */
  private String getNLItemKey(String oidNLProxy)
  {
    if (StringMapper.isNullString(oidNLProxy))
      return "";
    return NLAccountCompanySettingFactory.getFactory()
      .getNLAccountCompanySetting(oidNLProxy)
      .getNominalLedgerItemCode();
  }

  /**
   * Returns the numeric value-type key as text, for example 120 becomes "120".
   */
  private String getValueTypeKey(String oidValueType)
  {
    return Integer.toString(ValueType.getValueType(oidValueType).getValueTypeKey());
  }

  /**
   * An unset proxy counts as having no costing.
   */
  private boolean getNLHasCosting(String oidNLProxy)
  {
    if (StringMapper.isNullString(oidNLProxy))
      return false;
    return NLAccountCompanySettingFactory.getFactory()
      .getNLAccountCompanySetting(oidNLProxy)
      .getHasCosting();
  }

  /**
   * An unset proxy gives 4, the same type the non-ledger path in getAllocationBeans assigns.
   */
  private int getNLAccountType(String oidNLProxy)
  {
    if (StringMapper.isNullString(oidNLProxy))
      return 4;
    return NLAccountCompanySettingFactory.getFactory().getAccountType(oidNLProxy);
  }

  /**
   * Resolves the short description from the value-type foundation valid at both dates.
   */
  private String getValueTypeDescription(String oidValueType) throws BusinessDomainException
  {
    try
    {
      return ValueType.getValueType(oidValueType).getValueTypeTP(mEffectiveDate, mValidDate)
          .getValueTypeFoundation().getGeneral().getShortDescription();
    }
    catch (BusinessDomainException de)
    {
      // Only history exceptions are turned into an empty description; any other domain exception
      // is rethrown to the caller.
      if (!FrameWorkExceptionMapper.isHistoryException(de))
      {
        throw de;
      }
      return "";
    }
  }

  /**
   * Resolves the tax code for an allocation root oid at both dates. The import code is preferred,
   * with the plain code used when the import code is empty, and an empty string is returned when
   * there is no row or no tax code.
   */
  private String getTaxCode(String oidCompAlloc)
  {
    try
    {
      String taxCode = mTaxCodeHashMap.get(oidCompAlloc);
      if (StringMapper.isNullString(taxCode))
      {
        // When mTaxCodeHashMap holds an empty string, this marker map shows the oid was already
        // resolved, so no query runs again.
        String compAllocTaxCode = mCompAllocTaxCodeHasMap.get(oidCompAlloc);
        if (StringMapper.isNullString(compAllocTaxCode))
        {
          PersistencyDataSet compAllocallDatas = daoCompallocall.getDataSet(null, Restrictions
              .conjunction(new Criterion[] {
                  Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveDate)),
                  Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveDate)),
                  Restrictions.le("validfrom", DateMapper.toString(mValidDate)),
                  Restrictions.ge("validuntil", DateMapper.toString(mValidDate)),
                  Restrictions.eq("objectidroot", oidCompAlloc) }));
          CompallocallContainer compAllocallContainer = (CompallocallContainer) compAllocallDatas
              .getNext();

          if (compAllocallContainer != null)
          {
            if (!StringMapper.isNullString(compAllocallContainer.oidtaxcode))
            {
              taxCode = TaxCodeDEFactory.getFactory().getTaxCodeDE(compAllocallContainer.oidtaxcode).getImportCode();
              if (StringMapper.isNullString(taxCode))
              {
                taxCode = TaxCodeDEFactory.getFactory().getTaxCodeDE(compAllocallContainer.oidtaxcode).getCode();
              }
            }
            else
            {
              taxCode = "";
            }
          }
          else
          {
            taxCode = "";
          }
          // Both maps are written together so the next call finds the marker and returns the
          // cached value, even when that value is empty.
          mTaxCodeHashMap.put(oidCompAlloc, taxCode);
          mCompAllocTaxCodeHasMap.put(oidCompAlloc, oidCompAlloc);
        }
      }
      return taxCode;
    }
    catch (Exception e)
    {
      throw ExceptionMapper.makeApplicationException(e);
    }
  }

  /**
   * Returns the offset-account oid of the allocation root, or an empty string when the row has no
   * offset account. When no compallocall row exists, nothing is cached and the value from the map
   * is returned unchanged.
   */
  private String getOidFinanceAccount(String oidCompAlloc)
  {
    String oidFinanceAccount;

    try
    {
      oidFinanceAccount = mFinanceAccountHashMap.get(oidCompAlloc);

      if (StringMapper.isNullString(oidFinanceAccount))
      {
        PersistencyDataSet compAllocallDatas = daoCompallocall.getDataSet(null, Restrictions
            .conjunction(new Criterion[] {
                Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveDate)),
                Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveDate)),
                Restrictions.le("validfrom", DateMapper.toString(mValidDate)),
                Restrictions.ge("validuntil", DateMapper.toString(mValidDate)),
                Restrictions.eq("objectidroot", oidCompAlloc) }));
        CompallocallContainer compAllocallContainer = (CompallocallContainer) compAllocallDatas
            .getNext();
        if (compAllocallContainer != null)
        {
          // "Null" is cached in place of an empty value so that a known missing offset account is
          // not queried again; the return statement turns it back into an empty string.
          oidFinanceAccount = (!StringMapper.isNullString(compAllocallContainer.oidoffsetaccount)) ? compAllocallContainer.oidoffsetaccount
              : "Null";
          mFinanceAccountHashMap.put(oidCompAlloc, oidFinanceAccount);
        }
      }
    }
    catch (Exception e)
    {
      throw ExceptionMapper.makeApplicationException(e);
    }

    return (StringMapper.equal(oidFinanceAccount, "Null")) ? "" : oidFinanceAccount;
  }

  /**
   * Resolves the tax rate of the allocation root's tax code at mValidDate. A missing row or
   * missing tax code gives zero, and that zero is cached too.
   */
  private BigDecimal getTaxRate(String oidCompAlloc)
  {
    BigDecimal taxRate = BigDecimal.valueOf(0);

    try
    {
      taxRate = mTaxRateHashMap.get(oidCompAlloc);

      // The zero set at the start is replaced by the map lookup, so a null here means the oid has
      // not been looked up yet.
      if (taxRate == null)
      {
        PersistencyDataSet compAllocallDatas = daoCompallocall.getDataSet(null, Restrictions
            .conjunction(new Criterion[] {
                Restrictions.le("effectivefrom", DateMapper.toString(mEffectiveDate)),
                Restrictions.ge("effectiveuntil", DateMapper.toString(mEffectiveDate)),
                Restrictions.le("validfrom", DateMapper.toString(mValidDate)),
                Restrictions.ge("validuntil", DateMapper.toString(mValidDate)),
                Restrictions.eq("objectidroot", oidCompAlloc) }));
        CompallocallContainer compAllocallContainer = (CompallocallContainer) compAllocallDatas
            .getNext();

        if (compAllocallContainer != null)
        {
          if (!StringMapper.isNullString(compAllocallContainer.oidtaxcode))
          {
            taxRate = TaxCodeDEFactory.getFactory().getTaxCodeDE(compAllocallContainer.oidtaxcode)
                .getTaxRateDE(mValidDate).getRate();
          }
          else
          {
            taxRate = BigDecimal.valueOf(0);
          }
        }
        else
        {
          taxRate = BigDecimal.valueOf(0);
        }
        // Zero results are cached as well, so each oid is queried at most once for each instance.
        mTaxRateHashMap.put(oidCompAlloc, taxRate);
      }
    }
    catch (Exception e)
    {
      throw ExceptionMapper.makeApplicationException(e);
    }

    return taxRate;
  }

  /**
   * Is true only after getAllocationBeans has grouped a row whose tax code is neither output tax
   * nor input tax.
   */
  public boolean hasUmsatzSteuer()
  {
    return mHasUmsatzSteuer;
  }

  /**
   * Returns a new list of the recorded allocation keys, in unspecified order, so changes to it do
   * not affect the mapper.
   */
  public List<String> getUmsatzSteuerList()
  {
    return new ArrayList<String>(mUmsatzSteuerHasMap.keySet());
  }
}
