/*
 * Builds the nominal ledger entries and nominal tax entries of an imported transaction and stores
 * them as arrays on the target invoice or cash transaction. setNLEntries first walks the import's
 * ledger lines: lines whose tax code is manual tax or ritenuta become transfer taxes, and every
 * other line becomes a ledger entry, followed by any pre-discount and non-deductible input tax
 * entries. It then checks each imported tax, fills in zero amounts, and adds mirror taxes or
 * transitory entries for EU acquisition and split payment codes. Finally each transfer tax becomes
 * a NominalTaxEntry. The private helpers share the instance's lists, map and entry counter, so one
 * instance holds the state of exactly one setNLEntries call.
 */
package com.dravodor.transfer.domain.accounting.invoicetransaction;

import com.dravodor.accounting.domain.cashtransaction.CashTransaction;
import com.dravodor.accounting.domain.invoiceorcreditnotetransaction.InvoiceTransaction;
import com.dravodor.accounting.domain.nominalledger.NominalLedger;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerAccount;
import com.dravodor.accounting.domain.nominalledger.NominalLedgerTaxAccounts;
import com.dravodor.accounting.domain.nominaltransactionbase.INominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalLedgerEntryManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTaxEntryManager;
import com.dravodor.accounting.domain.nominaltransactionbase.NominalTransactionBase;
import com.dravodor.accounting.domain.nominaltransactionbase.PersonalAccountEntry;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionExceptionMapper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionHelper;
import com.dravodor.accounting.domain.nominaltransactionbase.TransactionTranslatableResourceUtils;
import com.dravodor.accounting.domain.nominaltransactionbase.tax.resolver.TaxEntryMatcher;
import com.dravodor.accounting.domain.openitem.IOpenItemDiscount;
import com.dravodor.accounting.domain.openitem.OpenItem;
import com.dravodor.accounting.domain.taxcode.TaxCode;
import com.dravodor.accounting.domain.taxcode.TaxHandlingType;
import com.dravodor.accounting.domain.taxcode.TaxRate;
import com.dravodor.accounting.domain.taxcode.taxcalculation.ICalculatedTax;
import com.dravodor.accounting.domain.taxcode.taxcalculation.TaxCalculationRequestBuilder;
import com.dravodor.accounting.domain.taxcode.taxcalculation.TaxCalculationStrategy;
import com.dravodor.accounting.domain.taxcode.taxcalculation.TaxCalculationStrategyFactory;
import com.dravodor.accounting.domain.termsofpayment.ITermOfPayment;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.costing.base.domain.actcostingdata.ActCosting;
import com.dravodor.framework.domain.company.JurisdictionType;
import com.dravodor.framework.domain.fileimport.FileImportExceptionMapper;
import com.dravodor.framework.domain.isoftware.ISoftware;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.BooleanMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.transfer.domain.accounting.transaction.NLEntryMapper;
import com.dravodor.transfer.domain.accounting.transaction.NLTaxEntryMapper;
import com.dravodor.transfer.domain.accounting.transaction.NLTransactionHelper;
import com.dravodor.transfer.domain.accounting.transaction.TransferNLEntry;
import com.dravodor.transfer.domain.accounting.transaction.TransferTax;
import com.dravodor.transfer.domain.accounting.transaction.TransferTransaction;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NLEntryHelper {

    private static final Logger LOGGER = LoggerFactory.getLogger(NLEntryHelper.class);

    /**
     * Ledger entries in creation order; written to the transaction as an array at the end of
     * setNLEntries and also matched against tax entries when a tax base is derived.
     */
    private final List<NominalLedgerEntry> nlEntries = new LinkedList<>();
    private final List<NominalTaxEntry> taxEntries = new LinkedList<>();
    /**
     * Manual-tax lines, imported taxes and generated mirror taxes; each element becomes exactly
     * one NominalTaxEntry in the last loop of setNLEntries.
     */
    private final List<TransferTax> transferTaxes = new LinkedList<>();

    /**
     * Keyed by tax rate object id, a slash and the debit flag as an int, so debit and credit
     * amounts of the same rate accumulate separately; addNonDeductibleTaxEntry rebuilds the key in
     * the same format to read the total back.
     */
    private final Map<String, NonDeductibleInputTax> nonDeductibleMap = new HashMap<>();

    /**
     * Post-incremented wherever an entry is numbered, so the first numbered entry gets -1, the
     * next 0, and so on; pre-discount entries are not numbered here.
     */
    private int entryNo = -1;

    public NLEntryHelper() {
    }

    /*
     * Setzt die Nominal- und Steuerbuchungen der Transaktion aus den Importdaten.
     */
    public void setNLEntries(TransferTransaction imp, NominalTransactionBase result, String description)
            throws BusinessDomainException {

        // The same array is passed again to calculateTaxAmounts when imported taxes have no
        // amounts.
        TransferNLEntry[] impNLEntries = imp.getNLEntries();
        for (TransferNLEntry nlEntry : impNLEntries) {

            /*
             * Nominale Buchungen mit Manual-Tax oder Ritenuta gehoeren mit zu den Taxes
             */
            boolean isManualTax = isManualTax(result, nlEntry.getTaxcodeID());
            // A manual-tax line is not posted as a ledger entry; its amounts go into a TransferTax
            // so that they end up as a tax entry.
            if (isManualTax) {

                TransferTax manualTax = createManualTransferTax(imp, nlEntry);
                transferTaxes.add(manualTax);

            } else {
                // nlEntry wird in nlEntries und evtl. in nonDeductibleMap eingetragen
                NominalLedgerEntry e = createNLEntry(result, nlEntry, description);
                // Order matters: createNLEntry has already appended e, so pre-discount entries and
                // then the non-deductible entry follow it in nlEntries.
                createPreDiscountEntries(e);

                createNonDeductibleNLEntries(result, e);
            }
        }

        for (TransferTax tax : imp.getTaxes()) {

            // An empty tax code id is rejected before the lookup, with the same exception as an
            // unknown code.
            if (StringMapper.isNullString(tax.getTaxCodeID())) {
                throw FileImportExceptionMapper.makeTaxCodeNotFoundDomainException(tax.getTaxCodeID());
            }

            // The lookup uses the batch company's jurisdiction, while isManualTax uses the
            // transaction company's.
            TaxCode taxCode = TaxCode.getTaxCodeByImportCode(tax.getTaxCodeID(),
                    result.getBatch().getCompany().getJurisdictionType());
            if (taxCode == null) {
                throw FileImportExceptionMapper.makeTaxCodeNotFoundDomainException(tax.getTaxCodeID());
            }

            // The same object is added before its amounts may be set below, so those changes also
            // show in the list element.
            transferTaxes.add(tax);

            /*
             * Steuerbetraege mit 0 beruecksichtigen
             */
            if (hasZeroTaxAmounts(tax)) {

                // In CH a tax without amounts whose rate is non-zero gets explicit zero amounts
                // and no calculation; zero-rate codes keep their amounts. Other jurisdictions
                // derive the amounts from the matching ledger lines.
                if (result.getCompany().getJurisdictionType() == JurisdictionType.CH) {
                    TaxRate taxRate = taxCode.getTaxRate(result.getTaxDate());
                    if (!BigDecimalMapper.isZeroOrNull(taxRate.getRate())) {
                        tax.setBaseAmount(BigDecimal.ZERO);
                        tax.setForeignAmount(BigDecimal.ZERO);
                    }

                } else {
                    calculateTaxAmounts(result, impNLEntries, tax, taxCode);
                }
            }

            /*
             * NominalLedgerEntry-Buchungen hinzufuegen und Transfer-Taxes um die Gegenbuchungen (Mirror-Taxes) erweitern.
             */
            LOGGER.debug("......... is EU-Erwerb {}", taxCode.isEuErwerb());
            // An EU acquisition is offset either by a ledger entry on the transitory purchase
            // account, when the transaction manager uses a transitory customer and reverse charge
            // is off, or otherwise by a mirror tax on the opposite side.
            if (taxCode.isEuErwerb()) {
                if (result.getTransactionManager().useTransitoryCustomer() && !result.getReverseChargeMethod()) {
                    NominalLedgerEntry te = createTransitoryEntry(result, tax, taxCode);
                    nlEntries.add(te);

                } else {
                    TransferTax t = createCorrespondingTransferTax(imp, tax);
                    transferTaxes.add(t);
                }

            } else if (taxCode.isSplitPayment()) {
                // Split payment codes always get a mirror tax.
                TransferTax t = createCorrespondingTransferTax(imp, tax);
                transferTaxes.add(t);
            }
        }

        // Records whether any tax entry took its entered base net amount from the ledger entries;
        // if so, useTaxNetAmount is cleared on all ledger entries after the loop.
        boolean getTaxableAmount = false;

        // Indexed loop so logTaxInfo can print the position; addNonDeductibleTaxEntry appends only
        // to taxEntries, so the size of transferTaxes stays fixed during the loop.
        for (int i = 0; i < transferTaxes.size(); i++) {
            logTaxInfo(i, transferTaxes.get(i));

            // NominalTaxEntry fuellen
            NominalTaxEntry taxEntry = new NominalTaxEntry(result);
            NLTaxEntryMapper.fillNominalTaxEntry(taxEntry, transferTaxes.get(i));

            // Applies only when the ISoftware check holds or the company note contains the marker,
            // the company is in PL, the tax code allows editing the tax base, and the transaction
            // is an invoice.
            if ((ISoftware.isKronospan() || (result.getCompany().getNote() != null
                    && result.getCompany().getNote().contains("%UseInvRateBaseDateBasedOnTaxcode%")))
                    && JurisdictionType.PL.equals(result.getCompany().getJurisdictionType())
                    // having a tax rate whose tax code allows editing the tax base
                    && taxEntry.getTaxRate() != null && taxEntry.getTaxRate().getTaxCode().isEditTaxBase()
                    && (result instanceof InvoiceTransaction)) {
                taxEntry.setCorrespondingEntry(transferTaxes.get(i).isCorrespondingEntry());
                // The entered base net is the sum of the useTaxNetAmount values of the ledger
                // entries that TaxEntryMatcher pairs with this tax entry, including any transitory
                // entries added above.
                taxEntry.setEnteredBaseNetAmount(getTaxableAmount(taxEntry, nlEntries.toArray(new NominalLedgerEntry[nlEntries.size()]),
                        result.getIsInputTax()));
                getTaxableAmount = true;
            }

            taxEntries.add(taxEntry);

            /*
             * Zusaetzlich zu der normalen NominalTaxEntry muss ggf. noch die nicht abzugsfaehige
             * Vorsteuer als nominale Steuerbuchung beruecksichtigt werden.
             */
            addNonDeductibleTaxEntry(result, taxEntry);
        }

        // Runs only after at least one base was taken from the ledger entries. Then the writes
        // below store nlEntries and taxEntries on an InvoiceTransaction, or else cast the
        // transaction to CashTransaction.
        if (getTaxableAmount && nlEntries != null && nlEntries.size() > 0) {
            for (NominalLedgerEntry nomLedgerEntry : nlEntries) {
                nomLedgerEntry.setUseTaxNetAmount(null);
            }
        }

        // JE eintragen
        if (result instanceof InvoiceTransaction) {
            ((InvoiceTransaction)result).setNominalEntries(nlEntries.toArray(new NominalLedgerEntry[nlEntries.size()]));
            ((InvoiceTransaction)result).setTaxEntries(taxEntries.toArray(new NominalTaxEntry[taxEntries.size()]));
        } else {
            ((CashTransaction)result).setNominalEntries(nlEntries.toArray(new NominalLedgerEntry[nlEntries.size()]));
            ((CashTransaction)result).setTaxEntries(taxEntries.toArray(new NominalTaxEntry[taxEntries.size()]));
        }
    }

    /**
     * Adds a second tax entry on the opposite side for the non-deductible total of the same rate
     * and side. For example, two debit lines at one rate with 3.00 and 2.00 non-deductible tax
     * give one credit entry of 5.00; with no map entry nothing is added.
     */
    private void addNonDeductibleTaxEntry(NominalTransactionBase result, NominalTaxEntry taxEntry) throws BusinessDomainException {
        NominalTaxEntry nonDeductibleTaxEntry = null;
        NonDeductibleInputTax inputTax = nonDeductibleMap.get(taxEntry.getTaxRate().getObjectid() + "/" + BooleanMapper.toInt(taxEntry.getIsDebit()));
        if (inputTax != null) {
            nonDeductibleTaxEntry = new NominalTaxEntry(result);
            NominalTaxEntryManager.fillNominalTaxEntry(nonDeductibleTaxEntry, taxEntry.getAccount(), !taxEntry.getIsDebit(),
                    inputTax.getTaxTotal(), taxEntry.getTaxRate(),
                    TransactionTranslatableResourceUtils.getNonDeductibleTaxDescription(result.getReportLanguage()), true);

            // The base amount is copied only for foreign-currency transactions, where it was
            // accumulated from the converted entry amounts.
            if (new NLTransactionHelper().isForeignCurrency(result)) {
                nonDeductibleTaxEntry.setBaseAmount(inputTax.getBaseTaxTotal());
            }

            taxEntries.add(nonDeductibleTaxEntry);
        }
    }

    /**
     * Erzeugt einen NLEntry
     */
    private NominalLedgerEntry createNLEntry(NominalTransactionBase transaction, TransferNLEntry nlEntry, String description)
            throws BusinessDomainException {

        // The entry is numbered before the mapper fills it and is appended to nlEntries, so
        // callers get an entry that is already registered.
        NominalLedgerEntry e = new NominalLedgerEntry(transaction);
        e.setEntryNumber(entryNo++);

        NLEntryMapper.fillNominalLedgerEntry(e, nlEntry, description);
        nlEntries.add(e);
        return e;
    }

    /**
     * Zusaetzlich zu der normalen NominalLedgerEntry muss ggf. noch die nicht abzugsfaehige Vorsteuer als nominale
     * Buchung beruecksichtigt werden. nonDeductibleMap merkt sich den Betrag pro TaxRate und Buchungsseite.
     */
    private void createNonDeductibleNLEntries(NominalTransactionBase result, NominalLedgerEntry e) throws BusinessDomainException {

        // Only entries with a tax rate for which TransactionHelper says non-deductible input tax
        // is to be posted; other entries leave nlEntries and the map unchanged.
        if (e.getTaxRate() != null && TransactionHelper.postNonDeductibleInputTax(result.getIsInputTax(), e.getTaxRate())) {

            // Tax is computed as net (gross false) on the entry's foreign net amount with the
            // single rate in the entered currency, and only the non-deductible part is used.
            ICalculatedTax tax = TaxCalculationStrategyFactory.getTaxCalculationStrategy(result.getCompany().getJurisdictionType())
                    .calculateTax(new TaxCalculationRequestBuilder(e.getForeignNetAmount(), false, null,
                            new TaxRate[] { e.getTaxRate() }, e.getTransaction().getEnteredCurrency(), false));

            BigDecimal nonDeductibleTax = tax.getNonDeductibleInputTaxAmount();

            // The entry is booked against the tax accounts of the rate and refers to e.
            NominalLedgerEntry nonDeductibleEntry = NominalLedgerEntryManager.createNonDeductibleEntry(result, nonDeductibleTax,
                    result.getFinanceSetup().getNominalLedger().getTaxAccounts(e.getTaxRate()), e, false);
            nonDeductibleEntry.setEntryNumber(entryNo++);

            BigDecimal baseAmount = null;
            // In foreign currency the base is the non-deductible tax times the conversion rate,
            // rounded in the base currency: 10.00 at rate 1.5 gives 15.00. The costing, if any, is
            // recalculated with the same rate. In domestic currency baseAmount stays null.
            if (new NLTransactionHelper().isForeignCurrency(result)) {
                baseAmount = nonDeductibleTax.multiply(result.getConversionRate().getRate());
                baseAmount = result.getBaseCurrency().round(baseAmount);
                nonDeductibleEntry.setBaseAmount(baseAmount);

                ActCosting nonDeductibleCosting = nonDeductibleEntry.getCosting();

                if (nonDeductibleCosting != null) {
                    nonDeductibleCosting.setBaseAmount(result.getBaseCurrency(), result.getConversionRate().getRate(), false);
                }
            }

            nlEntries.add(nonDeductibleEntry);

            // Die nicht abzugsfaehige Vorsteuer aufsummieren
            String nonDeductibleKey = e.getTaxRate().getObjectid() + "/" + BooleanMapper.toInt(e.getIsDebit());
            // The first entry for a key creates the holder, and later entries with the same rate
            // and side add to it.
            NonDeductibleInputTax nonDeductibleTmp = nonDeductibleMap.get(nonDeductibleKey);
            if (nonDeductibleTmp == null) {
                nonDeductibleTmp = new NonDeductibleInputTax();
                nonDeductibleMap.put(nonDeductibleKey, nonDeductibleTmp);
            }

            nonDeductibleTmp.add(nonDeductibleTax);
            // Receives null in domestic-currency transactions, since baseAmount is only set above
            // for foreign currency.
            nonDeductibleTmp.addBaseAmount(baseAmount);
        }
    }

    /**
     * Nothing is added when no percent discount applies or the fixed-asset helper returns null;
     * returned entries follow the originating entry and get no entry number.
     */
    private void createPreDiscountEntries(NominalLedgerEntry entry) throws BusinessDomainException {
        BigDecimal percentDiscount = getPercentDiscount(entry);
        if (percentDiscount != null) {
            NominalLedgerEntry[] preDiscountEntries = FixedAssetPreDiscountHelper.postFixedAssetPreDiscount(entry, percentDiscount);
            if (preDiscountEntries != null) {
                for (NominalLedgerEntry preDiscountEntry : preDiscountEntries) {

                    nlEntries.add(preDiscountEntry);
                }
            }
        }
    }

    /**
     * Returns null for non-invoice transactions, customer accounts and invoices without open
     * items. Otherwise it takes the first open item's own discount percent, or, when the item has
     * none, its term of payment's first discount percent at the value date; if the term or the
     * value date is missing, it returns null.
     */
    private BigDecimal getPercentDiscount(NominalLedgerEntry entry) {

        BigDecimal result = null;

        if (!entry.getTransaction().isInvoiceTransaction()) {
            return result;
        }

        PersonalAccountEntry personalAccountEntry = ((InvoiceTransaction)(entry.getTransaction())).getPersonalAccountEntry();

        if (personalAccountEntry.getPersonalAccount().isCustomer()) {
            return result;
        }

        if (personalAccountEntry.getOpenItems() == null) {
            return result;

        }

        if (personalAccountEntry.getOpenItems().length == 0) {
            return result;
        }

        OpenItem openItem = personalAccountEntry.getOpenItems()[0];

        IOpenItemDiscount oiDiscount = openItem.getDiscount1();
        if (oiDiscount == null) {
            ITermOfPayment term = openItem.getTermOfPayment();
            if ((term != null) && (openItem.getValueDate() != null)) {
                result = term.getPercentDiscount1(openItem.getValueDate());
            }

        } else {
            result = oiDiscount.getPercent();
        }

        return result;
    }

    /**
     * Erzeugt aus einer Importzeile mit Manual-Tax- oder Ritenuta-Steuercode eine TransferTax mit den Betraegen der Zeile.
     */
    private TransferTax createManualTransferTax(TransferTransaction transaction, TransferNLEntry entry) {

        // Copies tax code, credit-note flag, both amounts and side from the line unchanged, then
        // makes the tax read-only.
        TransferTax tax = new TransferTax(transaction);
        tax.setTaxCodeID(entry.getTaxcodeID());
        tax.setIsCreditnote(entry.isCreditnote());

        tax.setBaseAmount(entry.getBaseAmount());
        tax.setForeignAmount(entry.getForeignAmount());

        tax.setIsDebit(entry.isDebit());
        tax.makeReadOnly();

        return tax;
    }

    /**
     * Prueft, ob der Steuercode zum Import-Code eine Manual-Tax oder Ritenuta ist
     */
    private boolean isManualTax(NominalTransactionBase result, String taxCodeID) {
        // An empty id or a code unknown in the company's jurisdiction yields false.
        boolean isEust = false;
        if (!StringMapper.isNullString(taxCodeID)) {

            TaxCode taxCode = TaxCode.getTaxCodeByImportCode(taxCodeID, result.getCompany().getJurisdictionType());
            isEust = (taxCode != null)
                    && ((taxCode.getTaxHandlingType() == TaxHandlingType.MANUAL_TAX)
                    || (taxCode.getTaxHandlingType() == TaxHandlingType.RITENUTA));
        }
        return isEust;
    }

    /**
     * Protokolliert Buchungsdetails
     */
    private void logTaxInfo(int i, TransferTax transferTax) {

        // The argument array is only built when debug logging is on.
        if (LOGGER.isDebugEnabled()) {
            Object[] obj = new Object[] {
                    i,
                    transferTax.getTaxCodeID(),
                    transferTax.isDebit(),
                    transferTax.getBaseAmount(),
                    transferTax.getForeignAmount()
            };

            LOGGER.debug("++++++++ tax {} {} {} {} {} ", obj);
        }
    }

    /**
     * Pruefe auf 0-Betrag fuer die MehrwertsteuerBasis und MehrwertsteuerFW
     *
     * @return true bei 0, false bei sonstigem Wert
     */
    private boolean hasZeroTaxAmounts(TransferTax tax) {
        // True only when both amounts are null or zero; base 0 with foreign null is true, base 0
        // with foreign 5 is false.
        return BigDecimalMapper.isZeroOrNull(tax.getBaseAmount()) && BigDecimalMapper.isZeroOrNull(tax.getForeignAmount());
    }

    /**
     * Berechnet die Steuerbetraege basierend auf den Buchungszeilen fuer die Steuerkonten
     */
    private void calculateTaxAmounts(NominalTransactionBase result, TransferNLEntry[] impNLEntries, TransferTax tax, TaxCode taxCode)
            throws BusinessDomainException {
        // A null or zero rate leaves the tax's amounts untouched.
        TaxRate taxRate = taxCode.getTaxRate(result.getTaxDate());
        if (!BigDecimalMapper.isZeroOrNull(taxRate.getRate())) {

            BigDecimal taxAmountBase = BigDecimalMapper.ZERO;
            BigDecimal taxAmountForeign = BigDecimalMapper.ZERO;

            /*
             * Summiere die Steuer aller passenden Buchungszeilen
             */
            for (TransferNLEntry nlEntry : impNLEntries) {

                // EU acquisition and split payment taxes are always computed from net amounts,
                // whatever the line's gross flag.
                boolean gross = nlEntry.isGross();
                if (taxCode.isEuErwerb() || taxCode.isSplitPayment()) {
                    gross = false;
                }

                /*
                 * Suche alle Nominalbuchungen auf Steuercode der Steuer ..
                 */
                if (!StringMapper.isNullString(nlEntry.getTaxcodeID())) {
                    /*
                     * .. und mit gleicher Buchungsseite
                     */
                    if (nlEntry.isDebit() == tax.isDebit()) {

                        // Only lines with a non-empty tax code, the same debit side as the tax and
                        // the same code id contribute; a line with the same code on the other side
                        // is skipped.
                        if (StringMapper.equal(nlEntry.getTaxcodeID(), tax.getTaxCodeID())) {

                            // The strategy is chosen by the batch company's jurisdiction; the last
                            // builder argument passes the inverse of the input-tax flag.
                            TaxCalculationStrategy tcmanager = TaxCalculationStrategyFactory
                                    .getTaxCalculationStrategy(result.getBatch().getCompany().getJurisdictionType());

                            // Base tax is normally computed from the line's base amount in the
                            // base currency. For PL EU acquisitions with a conversion rate check,
                            // a foreign rate and a foreign amount, and with the ISoftware check or
                            // the note marker, it is computed from the foreign amount and
                            // converted with the tax office rate instead.
                            if (!BigDecimalMapper.isZeroOrNull(nlEntry.getBaseAmount())) {

                                if (taxCode.isEuErwerb() && result.getCheckConversionRate()
                                        && result.getForeignCurrencyRate() != null
                                        && !BigDecimalMapper.isZeroOrNull(nlEntry.getForeignAmount())
                                        // only for kronospan or if the company note carries the flag, and only for PL
                                        && (ISoftware.isKronospan() || (result.getCompany().getNote() != null
                                        && result.getCompany().getNote().contains("%UseInvRateBaseDateBasedOnTaxcode%")))
                                        && JurisdictionType.PL.equals(result.getCompany().getJurisdictionType())) {

                                    BigDecimal taxAmountCalc = calculateBaseTaxAmount(
                                            tcmanager.calculateTax(new TaxCalculationRequestBuilder(nlEntry.getForeignAmount(), gross,
                                                    null, new TaxRate[] { taxRate }, result.getEnteredCurrency(), !result.getIsInputTax()))
                                                    .getTaxAmount(),
                                            result);
                                    taxAmountBase = taxAmountBase.add(taxAmountCalc);

                                } else {
                                    taxAmountBase = taxAmountBase
                                            .add(tcmanager
                                                    .calculateTax(new TaxCalculationRequestBuilder(nlEntry.getBaseAmount(), gross, null,
                                                            new TaxRate[] { taxRate }, result.getBaseCurrency(), !result.getIsInputTax()))
                                                    .getTaxAmount());
                                }

                            }

                            // The foreign tax is summed separately, so a line with a zero base but
                            // a foreign amount adds only to the foreign total.
                            if (!BigDecimalMapper.isZeroOrNull(nlEntry.getForeignAmount())) {
                                taxAmountForeign = taxAmountForeign
                                        .add(tcmanager
                                                .calculateTax(new TaxCalculationRequestBuilder(nlEntry.getForeignAmount(), gross, null,
                                                        new TaxRate[] { taxRate }, result.getEnteredCurrency(), !result.getIsInputTax()))
                                                .getTaxAmount());
                            }

                        }

                    }
                }

            }

            /*
             * Berechnete Steuerbetraege setzen
             */

            tax.setBaseAmount(taxAmountBase);
            // Overwrites the imported empty amounts; when no line matches, both become zero.
            tax.setForeignAmount(taxAmountForeign);

            LOGGER.debug("+++++++++ calc taxAmountBase {}", taxAmountBase);
            LOGGER.debug("+++++++++ calc taxAmountForeign {} ", taxAmountForeign);
        }

    }

    /**
     * Erzeugt die gespiegelte Gegensteuer (Mirror-Tax) zu einer TransferTax mit umgekehrter Buchungsseite.
     */
    private TransferTax createCorrespondingTransferTax(TransferTransaction imp, TransferTax impTax) {
        // Copies code, credit-note flag and both amounts, flips the side and marks the copy as
        // mirror and corresponding entry; a debit tax of 19.00 gives a read-only credit mirror of
        // 19.00.
        TransferTax t = new TransferTax(imp);
        t.setTaxCodeID(impTax.getTaxCodeID());
        t.setIsCreditnote(impTax.isCreditnote());
        t.setBaseAmount(impTax.getBaseAmount());
        t.setForeignAmount(impTax.getForeignAmount());
        t.setIsDebit(!impTax.isDebit());
        t.setIsMirror(true);
        t.setIsCorrespondingEntry(true);
        t.makeReadOnly();
        return t;
    }

    /**
     * Erzeugt fuer einen EU-Erwerb die Gegenbuchung auf dem transitorischen Einkaufskonto des Steuersatzes.
     */
    private NominalLedgerEntry createTransitoryEntry(NominalTransactionBase result, TransferTax impTax, TaxCode taxCode)
            throws BusinessDomainException {

        // Throws when the rate has no tax accounts or no transitory purchase account. The entry
        // takes the opposite side of the tax, uses the tax's foreign amount as its entered amount,
        // carries no rate, costing or analysis codes, and takes a base amount only in foreign
        // currency.
        NominalLedgerEntry te = new NominalLedgerEntry(result);
        NominalLedger ledger = result.getCompany().getFinanceSetup().getNominalLedger();
        TaxRate taxRate = taxCode.getTaxRate(result.getTaxDate());
        NominalLedgerTaxAccounts taxAccounts = ledger.getTaxAccounts(taxRate);
        NominalLedgerAccount transitoryPurchaseAccount = null;
        if (taxAccounts != null) {
            transitoryPurchaseAccount = taxAccounts.getTransitoryPurchaseAccount();
        }
        if (transitoryPurchaseAccount == null) {
            throw TransactionExceptionMapper.makeNoTransitoryPurchaseAccountDomainException();
        }
        te.setAccount(transitoryPurchaseAccount.getNLAccountCompanySetting(result.getCompany()));

        te.setIsDebit(!impTax.isDebit());

        te.setCosting(null);
        te.setDescription("");
        te.setIsDiscountable(false);
        te.setAnalysisCodes(new String[] {});
        te.setIsGross(false);
        te.setTaxRate(null);
        te.setEnteredAmount(impTax.getForeignAmount());
        te.setIsDownPayment(false);
        te.setQuantity(null);
        te.setEntryNumber(entryNo++);

        // Clears the transaction's fixed tax code as a side effect of creating a transitory entry.
        result.setFixedTaxCode(null);

        if (new NLTransactionHelper().isForeignCurrency(result)) {
            te.setBaseAmount(impTax.getBaseAmount());
        }

        return te;
    }
    
    /**
     * Summiert die Steuer-Nettobetraege der zum Steuereintrag passenden Buchungszeilen.
     */
    public static BigDecimal getTaxableAmount(NominalTaxEntry taxEntry, NominalLedgerEntry[] nomLedgerEntries, boolean isInputTax) {
        
        // Returns zero when TaxEntryMatcher finds no corresponding entries; null or zero net
        // amounts are skipped in the sum.
        BigDecimal taxableBaseAmount = BigDecimal.ZERO;
        
        List<INominalLedgerEntry> corrNlEntriesList = TaxEntryMatcher.getCorrespondingEntries(taxEntry, 
                nomLedgerEntries, isInputTax);
        if (corrNlEntriesList != null && corrNlEntriesList.size() > 0) {
            for (INominalLedgerEntry nlEntry : corrNlEntriesList) {
                if (!BigDecimalMapper.isZeroOrNull(nlEntry.getUseTaxNetAmount())) {
                    taxableBaseAmount = taxableBaseAmount.add(nlEntry.getUseTaxNetAmount());
                }
            }
        }
        
        return taxableBaseAmount;
    }
    
    /**
     * Converts with the tax office rate only when that rate exists and is non-zero; otherwise it
     * returns the foreign tax amount unconverted.
     */
    protected BigDecimal calculateBaseTaxAmount(BigDecimal taxAmountForeign, NominalTransactionBase result) throws BusinessDomainException {
        if (result.getTaxOfficeRate() != null) {
            BigDecimal conversionRate = result.getTaxOfficeRate().getRate();
            if (!BigDecimalMapper.isZero(conversionRate)) {
                return result.getBaseCurrency().calculateConvertedAmount(taxAmountForeign, conversionRate);
            }
        }
        return taxAmountForeign;
    }

}
