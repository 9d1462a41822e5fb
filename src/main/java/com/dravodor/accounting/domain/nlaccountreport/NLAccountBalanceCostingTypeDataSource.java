/*
 * Builds the rows for a Jasper report that splits a nominal-ledger account's balance across cost
 * types. The constructor does all the work up front. It loads the cost types of the account's cost
 * account base and fetches their balances, wrapping each balance in a container. It then drops
 * containers whose tested amounts are all zero or null. When the summed rows differ from the
 * account totals passed in, it adds one remainder row for the amounts no cost type covers. The
 * array is sorted once; next() walks it by index and getFieldValue reads the current container,
 * with the special PDF flag deciding which amount columns are served. Rows can be read in one
 * forward pass only, since nothing resets the counter.
 */
package com.dravodor.accounting.domain.nlaccountreport;

import com.branerix.igf.core.util.StringUtil;
import com.dravodor.accounting.domain.financialyear.FinancialYear;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.costing.base.domain.actcostingdata.koabalance.CostTypeReportBalance;
import com.dravodor.costing.base.domain.actcostingdata.koabalance.CostingSplitKoaBalancePersistencyManager;
import com.dravodor.costing.base.domain.costtypebase.CostAccountBase;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBase;
import com.dravodor.costing.base.domain.costtypebase.CostTypeBasePersistencyManager;
import com.dravodor.costing.base.domain.costtypebase.ICostTypeBase;
import com.dravodor.interfaces.ICurrency;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslateableResourceList;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NLAccountBalanceCostingTypeDataSource implements JRDataSource
{
    /**
     * Used only for debug output that compares the summed rows with the totals passed in; the
     * isDebugEnabled checks keep the string concatenation from running otherwise.
     */
    private static Logger LOGGER = LoggerFactory.getLogger(NLAccountBalanceCostingTypeDataSource.class.getName());

    /** Die zu verwendende Währung. */
    private final ICurrency mCurrency;
    /** Flag, ob über die Daten iteriert wird. */
    private boolean mHasNext = true;
    /** Anzahl der Verteilungszeilen */
    private int mNumberOfDistRows = 0;
    /** Zähler der Weiterschaltungen über next. */
    private int mCounter = 0;
    /** aktueller Container */
    private NLAccountBalanceCostingTypeContainer mContainer;
    /** Liste der einzelnen Container. */
    private NLAccountBalanceCostingTypeContainer[] mContainers;
    /**
     * Field names the report template asks for in getFieldValue; a template field whose name
     * matches none of these constants gets null. The debit and credit parts of the opening balance
     * and balance are served separately only when the special PDF flag is set.
     */
    private static final String F_OPENINGBALANCE = "F_OpeningBalance";
    private static final String F_DEBIT = "F_Debit";
    private static final String F_CREDIT = "F_Credit";
    private static final String F_BALANCE = "F_Balance";
    private static final String F_OPENINGBALANCE_CREDIT = "F_OpeningBalanceCredit";
    private static final String F_DEBIT_TP = "F_Debit_TP";
    private static final String F_CREDIT_TP = "F_Credit_TP";
    private static final String F_BALANCE_CREDIT = "F_BalanceCredit";
    /** Beschreibung */
    private static final String F_DESCRIPTION = "F_Description";
    
    /**
     * Resolves to the container's cost type code, not to its description.
     */
    private static final String F_COSTTYPE = "F_CostType";

    /** KoA 0 für "Ohne KoA" */
    private static final int NOSUBCOSTTYPE = 0;
    
    /**
     * Set once in the constructor. It decides which amounts count as empty when filtering, whether
     * the remainder row is split into debit and credit, and what F_OpeningBalance and F_Balance
     * return.
     */
    private boolean mIsSpecialPDFKronospan = false;

    /**
     * Translatable label for the remainder row, read at index NOSUBCOSTTYPE in the requested
     * language, so the array order must stay aligned with that index.
     */
    public static TranslateableResourceList mNLAccountBalanceSubCostingTypeReportList = TranslateableResourceList.createTranslateableResourceList("NLAccountBalanceSubCostingTypeReportList", new String[] {
    "Ohne KoA"//NOSUBCOSTTYPE
    });

    /**
     * creates a new NLAccountBalanceCostingTypeDataSource
     */
    public NLAccountBalanceCostingTypeDataSource (NLAccountCompanySetting   accCompSetting,
                                                ICurrency                   currency,
                                                Language                    language,
                                                FinancialYear               finYear,
                                                Date                        fromDate,
                                                Date                        untilDate,
                                                BigDecimal                  currentOpeningBalance,
                                                BigDecimal                  currentOpeningBalanceCredit,
                                                BigDecimal                  currentOpeningBalanceDebit,
                                                BigDecimal                  currentBalance,
                                                BigDecimal                  currentBalanceCredit,
                                                BigDecimal                  currentBalanceDebit,
                                                BigDecimal                  currentCredit,
                                                BigDecimal                  currentDebit,
                                                BigDecimal                  currentCreditTP,
                                                BigDecimal                  currentDebitTP,
                                                boolean                     isSpecialPDFKronospan)
    {
        // Kept for getFieldValue, which rounds every BigDecimal field value with it.
        this.mCurrency = currency;
        CostAccountBase cab = accCompSetting.getCostAccountBase();
        // The cost types come from the cost account base configured on the company setting.
        CostTypeBase[] ctb = CostTypeBasePersistencyManager.getCostTypes(cab);
        // Starts as the number of cost types in the base, counting those later filtered out as
        // empty; only the remainder row adds to it afterwards.
        this.mNumberOfDistRows = ctb.length;
        this.mIsSpecialPDFKronospan = isSpecialPDFKronospan;

        List<String> oidList = new ArrayList<>();
        
        for (ICostTypeBase costTypeBase : ctb)
        {            
            oidList.add(costTypeBase.getObjectid());
        }
        
        // Balances are requested from the earliest possible date up to untilDate, so fromDate is
        // not applied to this query; the container constructor receives fromDate and untilDate
        // itself.
        CostTypeReportBalance[] costTypeBalance = CostingSplitKoaBalancePersistencyManager.getCostCentreReportBalancesForAccounting(
                oidList, 
                currency,
                null, 
                VDate.getDateMin(),
                untilDate,
                false);

        // One container per returned balance rather than per cost type, so this length can differ
        // from mNumberOfDistRows.
        mContainers = new NLAccountBalanceCostingTypeContainer[costTypeBalance.length];
        
                
        for (int i = 0; i < costTypeBalance.length; i++)
        {            
            // Each balance is mapped back to its full cost type through its oid before the
            // container is built from that cost type, the period and the settings.
            CostTypeBase costTypeBase = CostTypeBasePersistencyManager.getCostTypeBase(costTypeBalance[i].oidCostType);
            
            mContainers[i] = new NLAccountBalanceCostingTypeContainer(accCompSetting, 
                                                                    finYear, 
                                                                    costTypeBase,
                                                                    currency,
                                                                    language, 
                                                                    fromDate, 
                                                                    untilDate,
                                                                    mIsSpecialPDFKronospan);
        }
        
        // Collects only containers with a non-zero tested amount, plus the remainder row when one
        // is needed.
        List<NLAccountBalanceCostingTypeContainer> containerList = new ArrayList<>();
        
        // Running totals over the kept containers, compared below with the account totals to find
        // what no cost type covers; skipped containers add nothing because every amount tested for
        // them was zero or null.
        BigDecimal sumOpeningBalance = BigDecimal.ZERO;
        BigDecimal sumDebit = BigDecimal.ZERO;
        BigDecimal sumCredit = BigDecimal.ZERO;
        BigDecimal sumBalance = BigDecimal.ZERO;
        BigDecimal sumOpeningBalanceCredit = BigDecimal.ZERO;
        BigDecimal sumOpeningBalanceDebit = BigDecimal.ZERO;
        BigDecimal sumDebitTP = BigDecimal.ZERO;
        BigDecimal sumCreditTP = BigDecimal.ZERO;
        BigDecimal sumBalanceCredit = BigDecimal.ZERO;
        BigDecimal sumBalanceDebit = BigDecimal.ZERO;
        
        for (NLAccountBalanceCostingTypeContainer container : mContainers)
        {
            if (mIsSpecialPDFKronospan)
            {
                // In special mode a container counts as empty only when all eight split debit and
                // credit amounts are zero or null; the combined opening balance and balance are
                // not tested here, but they are still summed for kept rows.
                if (BigDecimalMapper.isZeroOrNull(container.getOpeningBalanceCredit()) &&
                BigDecimalMapper.isZeroOrNull(container.getOpeningBalanceDebit()) &&
                BigDecimalMapper.isZeroOrNull(container.getAmountDebit()) &&
                BigDecimalMapper.isZeroOrNull(container.getAmountCredit()) &&
                BigDecimalMapper.isZeroOrNull(container.getAmountDebitTP()) &&
                BigDecimalMapper.isZeroOrNull(container.getAmountCreditTP()) &&
                BigDecimalMapper.isZeroOrNull(container.getBalanceCredit()) &&
                BigDecimalMapper.isZeroOrNull(container.getBalanceDebit()))
                {
                    // no entries for this container
                }
                else
                {
                    // toBigDecimal wraps each getter so that null amounts can be added; both the
                    // split and the combined values are summed.
                    containerList.add(container);
                    sumDebit = sumDebit.add(BigDecimalMapper.toBigDecimal(container.getAmountDebit()));
                    sumCredit = sumCredit.add(BigDecimalMapper.toBigDecimal(container.getAmountCredit()));
                    sumOpeningBalance = sumOpeningBalance.add(BigDecimalMapper.toBigDecimal(container.getOpeningBalance()));
                    sumOpeningBalanceCredit = sumOpeningBalanceCredit.add(BigDecimalMapper.toBigDecimal(container.getOpeningBalanceCredit()));
                    sumOpeningBalanceDebit = sumOpeningBalanceDebit.add(BigDecimalMapper.toBigDecimal(container.getOpeningBalanceDebit()));
                    sumDebitTP = sumDebitTP.add(BigDecimalMapper.toBigDecimal(container.getAmountDebitTP()));
                    sumCreditTP = sumCreditTP.add(BigDecimalMapper.toBigDecimal(container.getAmountCreditTP()));
                    sumBalance = sumBalance.add(BigDecimalMapper.toBigDecimal(container.getBalance()));
                    sumBalanceCredit = sumBalanceCredit.add(BigDecimalMapper.toBigDecimal(container.getBalanceCredit()));
                    sumBalanceDebit = sumBalanceDebit.add(BigDecimalMapper.toBigDecimal(container.getBalanceDebit()));
                }
            }
            else
            {
                // In normal mode only the four combined amounts decide whether a container is
                // empty.
                if (BigDecimalMapper.isZeroOrNull(container.getOpeningBalance()) &&
                BigDecimalMapper.isZeroOrNull(container.getAmountDebit()) &&
                BigDecimalMapper.isZeroOrNull(container.getAmountCredit()) &&
                BigDecimalMapper.isZeroOrNull(container.getBalance()))
                {
                    // no entries for this container
                }
                else
                {
                    containerList.add(container);
                    sumOpeningBalance = sumOpeningBalance.add(BigDecimalMapper.toBigDecimal(container.getOpeningBalance()));
                    sumDebit = sumDebit.add(BigDecimalMapper.toBigDecimal(container.getAmountDebit()));
                    sumCredit = sumCredit.add(BigDecimalMapper.toBigDecimal(container.getAmountCredit()));
                    sumBalance = sumBalance.add(BigDecimalMapper.toBigDecimal(container.getBalance()));
                }
            }
        }                
        
        // Any difference between the summed rows and the totals passed in becomes a remainder row;
        // the mode decides which sums are compared and how that row is filled.
        if (mIsSpecialPDFKronospan)
        {
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug("sumOpeningBalanceDebit: " + sumOpeningBalanceDebit + " / currentOpeningBalanceDebit: " + currentOpeningBalanceDebit);
                LOGGER.debug("sumOpeningBalanceCredit: " + sumOpeningBalanceCredit + " / currentOpeningBalanceCredit: " + currentOpeningBalanceCredit);
                LOGGER.debug("sumDebit: " + sumDebit + " / currentDebit: " + currentDebit);
                LOGGER.debug("sumCredit: " + sumCredit + " / currentCredit: " + currentCredit);
                LOGGER.debug("sumDebitTP: " + sumDebitTP + " / currentDebitTP: " + currentDebitTP);
                LOGGER.debug("sumCreditTP: " + sumCreditTP + " / currentCreditTP: " + currentCreditTP);
                LOGGER.debug("sumBalanceDebit: " + sumBalanceDebit + " / currentBalanceDebit: " + currentBalanceDebit);
                LOGGER.debug("sumBalanceCredit: " + sumBalanceCredit + " / currentBalanceCredit: " + currentBalanceCredit);
            }
            
            // Compares the combined opening balance and balance plus the four movement amounts;
            // the split debit and credit sums are only logged. compareTo treats values of
            // different scale, such as 1.0 and 1.00, as equal, where equals would not.
            if (sumOpeningBalance.compareTo(currentOpeningBalance) != 0 ||
            sumDebit.compareTo(currentDebit) != 0 ||
            sumCredit.compareTo(currentCredit) != 0 ||
            sumDebitTP.compareTo(currentDebitTP) != 0 ||
            sumCreditTP.compareTo(currentCreditTP) != 0 ||
            sumBalance.compareTo(currentBalance) != 0)
            {
                // The remainder opening balance is split by sign. For example, a total of 100 and
                // a sum of 130 give -30, so credit 30 and debit 0; a remainder of 20 gives debit
                // 20 and credit 0, and zero lands on the debit side as zero.
                BigDecimal openingBalance = currentOpeningBalance.subtract(sumOpeningBalance);
                BigDecimal openingBalanceDebit = BigDecimal.ZERO;
                BigDecimal openingBalanceCredit = BigDecimal.ZERO;
                
                if (openingBalance.compareTo(BigDecimal.ZERO) < 0)
                {
                    openingBalanceCredit = openingBalance.negate();
                }
                else
                {
                    openingBalanceDebit = openingBalance;
                }
                
                // The closing balance remainder is split by sign in the same way.
                BigDecimal balance = currentBalance.subtract(sumBalance);
                BigDecimal balanceDebit = BigDecimal.ZERO;
                BigDecimal balanceCredit = BigDecimal.ZERO;
                
                if (balance.compareTo(BigDecimal.ZERO) < 0)
                {
                    balanceCredit = balance.negate();
                }
                else
                {
                    balanceDebit = balance;
                }

                // In special mode the combined opening balance of the remainder is zero and only
                // its debit and credit split is filled, matching what getFieldValue serves in this
                // mode. Movement amounts are plain differences, total minus sum.
                NLAccountBalanceCostingTypeContainer ohneKoACont = new NLAccountBalanceCostingTypeContainer(BigDecimal.ZERO, 
                        currentDebit.subtract(sumDebit), 
                        currentCredit.subtract(sumCredit),
                        openingBalanceDebit,
                        openingBalanceCredit,
                        currentDebitTP.subtract(sumDebitTP),
                        currentCreditTP.subtract(sumCreditTP),
                        balanceDebit,
                        balanceCredit,
                        mNLAccountBalanceSubCostingTypeReportList.getString(language, NOSUBCOSTTYPE));
                
                containerList.add(ohneKoACont);
                // Adding two makes getPrintCostingTypeDistribution return true whenever a
                // remainder row exists, even if the base has no cost types.
                mNumberOfDistRows += 2;
            }
        }
        else
        {
            if (LOGGER.isDebugEnabled())
            {
                LOGGER.debug("sumOpeningBalance: " + sumOpeningBalance + " / currentOpeningBalance: " + currentOpeningBalance);
                LOGGER.debug("sumDebit: " + sumDebit + " / currentDebit: " + currentDebit);
                LOGGER.debug("sumCredit: " + sumCredit + " / currentCredit: " + currentCredit);
                LOGGER.debug("sumBalance: " + sumBalance + " / currentBalance: " + currentBalance);
            }
            
            // In normal mode the remainder carries only the combined opening balance, debit and
            // credit, and all split values are zero; for example, a debit total of 500 against a
            // summed 450 gives a remainder debit of 50.
            if (sumOpeningBalance.compareTo(currentOpeningBalance) != 0 ||
            sumDebit.compareTo(currentDebit) != 0 ||
            sumCredit.compareTo(currentCredit) != 0 ||
            sumBalance.compareTo(currentBalance) != 0)
            {
                // --> "Ohne KoA"
                NLAccountBalanceCostingTypeContainer ohneKoACont = new NLAccountBalanceCostingTypeContainer(currentOpeningBalance.subtract(sumOpeningBalance), 
                        currentDebit.subtract(sumDebit), 
                        currentCredit.subtract(sumCredit),
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        mNLAccountBalanceSubCostingTypeReportList.getString(language, NOSUBCOSTTYPE));
                
                containerList.add(ohneKoACont);
                
                mNumberOfDistRows += 2;
            }            
        }        

        // Replaces the unfiltered array with the kept rows, then sorts them, remainder included,
        // with the container's comparator so they print in that order.
        mContainers = new NLAccountBalanceCostingTypeContainer[containerList.size()];
        containerList.toArray(mContainers);

        // sortieren
        Arrays.sort(mContainers, NLAccountBalanceCostingTypeContainer.getComparator());
    }


    /**
     * Gibt die Anzahl der Datensaetze zurueck.
     * 
     * @return Anzahl der Datenzeilen.
     */
    public int getNumberOfRecords()
    {
        // Counts the kept rows including any remainder row; the null check covers the case where
        // the array was never assigned.
        if (mContainers == null)
        {
            return 0;
        }

        return mContainers.length;
    }

    /**
     * Liefert den Wert von mHasNext
     * 
     * @return der Wert von mHasNext
     */
    public boolean getHasNext()
    {
        // Reflects the last next() call: true before the first call, then false once the rows are
        // used up.
        return mHasNext;
    }

    /**
     * Gibt zurück ob die Koa- Verteilung gedruckt werden soll oder nicht
     * @return TRUE bei wenn mNumberOfDistRows > 1
     */
    public boolean getPrintCostingTypeDistribution()
    {
        // For example, one cost type and no remainder give 1, so no distribution is printed; two
        // cost types give 2 and print, even if both were filtered out as empty.
        return this.mNumberOfDistRows > 1;
    }

    /**
     * @see net.sf.jasperreports.engine.JRDataSource#next()
     */
    @Override
    public boolean next()
            throws JRException
    {
        boolean result = false;
        try
        {
            // The counter starts at 0, so the first call selects index 0; past the end mContainer
            // becomes null, which makes getFieldValue return null.
            mHasNext = mCounter < mContainers.length;
            result = mHasNext;

            if (mHasNext)
            {
                mContainer = this.mContainers[mCounter];
            }
            else
            {
                mContainer = null;
            }
            // Also incremented past the end, so later calls keep returning false.
            mCounter++;
        }
        catch (Exception e)
        {
            // Any failure here is rethrown through ExceptionMapper instead of being wrapped as a
            // JRException.
            throw ExceptionMapper.makeApplicationException(e);
        }
        return result;
    }

    /**
     * Implementation of JRDataSource interface.
     * 
     * @param field
     *            The field to look for
     * @return the value
     */
    @Override
    public Object getFieldValue(JRField field)
            throws JRException
    {
        Object value = null;

        // With no current row, before the first next() or after the end, every field is null.
        if(mContainer != null)
            try
            {
                // A field name matching none of the constants falls through and yields null.
                if (F_OPENINGBALANCE.equals(field.getName()))
                {
                    // In special mode this column shows only the debit part of the opening
                    // balance; the credit part is served under F_OpeningBalanceCredit.
                    if (mIsSpecialPDFKronospan)
                    {
                        value = mContainer.getOpeningBalanceDebit();
                    }
                    else
                    {
                        value = mContainer.getOpeningBalance();
                    }
                }
                else if (F_OPENINGBALANCE_CREDIT.equals(field.getName()))
                {
                    value = mContainer.getOpeningBalanceCredit();
                }
                else if (F_DEBIT.equals(field.getName()))
                {
                    value = mContainer.getAmountDebit();
                }
                else if (F_CREDIT.equals(field.getName()))
                {
                    value = mContainer.getAmountCredit();
                }
                else if (F_DEBIT_TP.equals(field.getName()))
                {
                    value = mContainer.getAmountDebitTP();
                }
                else if (F_CREDIT_TP.equals(field.getName()))
                {
                    value = mContainer.getAmountCreditTP();
                }
                else if (F_BALANCE.equals(field.getName()))
                {
                    // In special mode this column shows only the debit part of the balance, with
                    // the credit part under F_BalanceCredit.
                    if (mIsSpecialPDFKronospan)
                    {
                        value = mContainer.getBalanceDebit();
                    }
                    else
                    {
                        value = mContainer.getBalance();
                    }
                }
                else if (F_BALANCE_CREDIT.equals(field.getName()))
                {
                    value = mContainer.getBalanceCredit();
                }
                else if (F_DESCRIPTION.equals(field.getName()))
                {
                    value = mContainer.getDescription();
                }
                else if (F_COSTTYPE.equals(field.getName()))
                {
                    value = mContainer.getCostTypeCode();
                }
                
                // Strings are converted for Jasper and amounts are rounded to the report currency;
                // values of other types are returned as they are.
                if(value instanceof String)
                {
                    value = StringUtil.toJasperString((String)value);
                }
                else if(value instanceof BigDecimal)
                {
                    value = mCurrency.round((BigDecimal)value);
                }
            }
            catch(Exception e)
            {
                // Exceptions are printed rather than rethrown, so the report keeps filling. The
                // returned value is whatever was assigned before the failure, for example an
                // unrounded amount if rounding failed, or null.
                ExceptionMapper.printException(e);
            }
        return value;
    }
}
