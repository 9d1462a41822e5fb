/*
 * Answers two kinds of question from the server configuration: which customer installation is
 * active, and how a customer-specific behaviour is set. Every public method fetches the
 * configuration bean through UtilitiesManager on each call and reads its property again, so
 * nothing is cached, no state is shared and no call order is needed. Customer checks go through
 * isCustomer, which compares the single ISW property with a code, ignoring case. Most switches
 * pass the raw value from getConfigPropertyByKey to isEnabled. A few methods parse an integer with
 * a fallback, split a list on "/", compare against a fixed resource path or return the raw string.
 */
package com.dravodor.framework.domain.isoftware;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;

/**
 * Utility class for the modifications
 */
public final class ISoftware {

    /**
     * Property key whose value names the active customer. Every isXxx() check below compares
     * against this single value.
     */
    private static final String ISW = "com.dravodor.server.isw";

    // customer codes
    private static final String BAHMUELLER = "Bahmueller";
    /**
     * isCustomer compares the text of each code, not the constant name, with the ISW property,
     * ignoring case. A lowercase spelling of a code in the configuration still matches, but an
     * added space or character does not, because neither side is trimmed.
     */
    private static final String CARBOTECH = "Carbotech";
    private static final String CLAGE = "CLAGE";
    private static final String DPV = "DPV";
    private static final String DS_DICHTUNGSTECHNIK = "DS-Dichtungstechnik";
    private static final String EIMERMACHER = "Eimermacher";
    private static final String ELO = "ELO";
    private static final String EMG = "EMG";
    private static final String EMSLAND = "Emsland";
    private static final String FALKE = "FALKE";
    private static final String GAENSLEN_VOELTER = "Gaenslen&Voelter";
    private static final String HATEBUR = "Hatebur";
    private static final String HEIDENHAIN = "HEIDENHAIN";
    private static final String HOLZBAU = "Holzbau";
    private static final String HOMMELWERKE = "HommelWerke";
    private static final String HUELSKENS = "Huelskens";
    private static final String IHK = "IHK";
    private static final String IPSEN = "Ipsen";
    private static final String JOHN = "John";
    private static final String KELA = "Kela";
    private static final String KESO = "Keso";
    private static final String KLEINWALSERTAL = "Kleinwalsertal";
    private static final String KOBA = "KOBA";
    private static final String KRONOSPAN = "KRONOSPAN";
    private static final String KWWOLPE = "KWWOlpe";
    private static final String LOVAT = "LOVAT";
    private static final String LAE = "LAE";
    private static final String MEDICE = "Medice";
    private static final String MURTFELDT = "Murtfeldt";
    private static final String NACHTMANN = "Nachtmann";
    private static final String NWSG = "NWSG";
    private static final String REEDEREIHARTMANN = "ReedereiHartmann";
    private static final String REMMERS = "REMMERS";
    private static final String RETIF = "Retif";
    private static final String SANHA = "Sanha";
    private static final String SCHMITZWERKE = "Schmitzwerke";
    private static final String SIAG = "SIAG";
    private static final String SIMONFLEISCH = "SimonFleisch";
    private static final String SONE = "Sone";
    private static final String STAEUBLI = "Staeubli";
    private static final String STRAUB = "Straub";
    private static final String THOMASGMBH = "ThomasGmbH";
    private static final String VOGLAUER = "Voglauer";
    private static final String VOSS = "Voss";
    private static final String WAZV_ARNSTADT = "WAZV_Arnstadt";
    private static final String ZALANDO = "Zalando";
    private static final String COBUS = "Cobus";
    private static final String LANDKREIS_LEER_ABFALLWIRTSCHAFT = "LandkreisLeerAbfallwirtschaft";
    private static final String EBG = "EBG";
    private static final String TOPA = "TOPA";
    private static final String ANTEHOLZ = "AnteHolz";
    private static final String DIHAG = "DIHAG";
    private static final String EKT = "EKT";

    // property enabling custom modifications
    private static final String PROPKEY_IMPORTAPPLICATION_FOR_NEW_PERSONALACCOUNTS = "com.dravodor.server.ImportApplicationForNewPersonalAccountsCreatedByClient";
    /**
     * Each key text is the property name looked up in the configuration, and the constant name
     * only labels it in code. Several constants below differ from their key text, and the key text
     * is what an installation has to use.
     */
    private static final String PROPKEY_USEPROJECTNOINNLTRANSACTION =               "com.dravodor.server.UseProjectNoInNlTransaction";
    private static final String PROPKEY_TRANSACTIONDATEAFTERALLOCATIONDATE =         "com.dravodor.server.TransactionDateAfterAllocationDate";
    private static final String PROPKEY_SHOWCESSIONLONGTEXT =                       "com.dravodor.server.ShowCessionLongText";
    private static final String PROPKEY_ONEREMINDERPERPROCESSID =                   "com.dravodor.server.OneReminderPerProcessID";
    private static final String PROPKEY_REMINDANDINCREASEDUNNINGLEVELOFCLAIMOI =    "com.dravodor.server.RemindAndIncreaseDunningLevelOfClaimOI";
    /**
     * Holds a number rather than an on/off word. Its getter parses it as an int, so "yes" here
     * gives 0.
     */
    private static final String PROPKEY_ONEREMINDERPERANALYSECODE =                 "com.dravodor.server.OneReminderPerAnalyseCode";
    private static final String PROPKEY_REMINDERBYDUNNINGGRADECONJUNCTION =         "com.dravodor.server.ReminderByDunningGradeConjunction";
    private static final String PROPKEY_ADDREMINDERTOSESSION =                      "com.dravodor.server.AddReminderToSession";
    private static final String PROPKEY_PASEARCHPLACEHOLDERBEFORE =                 "com.dravodor.server.PASearchPlaceholderBefore";
    private static final String PROPKEY_SEARCHCASESENSITIVE =                       "com.dravodor.server.SearchCaseSensitive";
    private static final String PROPKEY_ADVICE_POSTING_OVERPAYMENT_PER_OPENITEM =   "com.dravodor.server.AdvicePostingOverpaymentPerOpenItem";
    private static final String PROPKEY_DISABLE_OPENITEMPROTOCOL =                  "com.dravodor.server.DisableOpenItemProtocol";
    private static final String PROPKEY_CHECK_TAXREGISTER_WITHOUT_DOCUMENT_TYPE =   "com.dravodor.server.CheckTaxRegisterWithoutDocumentType";
    private static final String PROPKEY_ADDRESS_ALWAYS_WITH_COUNTRY =               "com.dravodor.server.AddressAlwaysWithCountry";
    private static final String PROPKEY_ADDRESS_ALWAYS_WITH_ISO_CODE_COUNTRY =      "com.dravodor.server.AddressAlwaysWithIsoCodeCountry";
    private static final String PROPKEY_CONSIDERDUEDATEOFCREDITNOTES =              "com.dravodor.server.ConsiderDueDateOfCreditNotes";
    private static final String PROPKEY_PRINTDUENEXTCREDITNOTES =                   "com.dravodor.server.PrintDueNextCreditNotes";
    private static final String PROPKEY_ENABLECOPYPERSONALACCOUNT =                 "com.dravodor.server.EnableCopyPersonalAccount";
    private static final String PROPKEY_FINAL_INVOICE_PENDING_DURING_IMPORT =       "com.dravodor.server.FinalInvoicePendingDuringImport";
    private static final String PROPKEY_NO_DISCOUNTABLE_POSITIONS_CHECK =           "com.dravodor.server.NoDiscountablePositionsCheck";
    private static final String PROPKEY_NO_CHECK_VAT =                              "com.dravodor.server.NoCheckVAT";
    /**
     * The key text says ReturnZeroBalanceForPrivatBankAccount, worded differently from the
     * constant. Configurations must use the key text as written.
     */
    private static final String PROPKEY_RETURN_ZERO_BALANCE_IF_BANKACCOUNT_IS_PRIVAT = "com.dravodor.server.ReturnZeroBalanceForPrivatBankAccount";
    /**
     * Configurations must use this exact key text. Changing its spelling would silently turn the
     * switch off for existing installations.
     */
    private static final String PROPKEY_IGNORE_POSITIVEBALANCE_IN_DUNNINGSESSION =  "com.dravodor.server.IgnorePrositiveBalanceInDunningSession";
    /**
     * The key text is the configured name and differs from the constant name. Renaming the
     * constant is harmless, but editing the string breaks existing configurations.
     */
    private static final String PROPKEY_RAPPEN_ROUNDING =                           "com.dravodor.server.Rappenrundung";
    private static final String PROPKEY_REPLACE_COST_CENTRE_BY_FIXED_COST_UNIT =    "com.dravodor.server.ReplaceCostCentreByFixedCostUnit";
    /**
     * Read as an integer by getGroupNLAccountItemsByAnalysisCode and not through isEnabled, so a
     * setting has to be a number such as 1 rather than "true".
     */
    private static final String PROPKEY_GROUP_NLACCOUNT_ITEMS_BY_ANALYSIS_CODE =    "com.dravodor.server.GroupNLAccountItemsByAnalysisCode";
    /**
     * The only integer key here whose default is not 0. Its getter falls back to 5.
     */
    private static final String PROPKEY_MAX_DISPLAYED_YEARS_IN_PERSONALACCOUNT_ACTIVITIES =
                                                                                    "com.dravodor.server.MaxDisplayedYearsInPersonalAccountActivities";
    /**
     * This key sits outside the com.dravodor.server prefix, unlike most of the keys here.
     */
    private static final String PROPKEY_ENABLE_PREVIOUS_TAXCALCULATION =            "com.dravodor.transfer.ascii.EnablePreviousTaxCalculation";
    private static final String PROPKEY_CURRENCY_REVALUATION_OF_PAYMETS_RECEIPTS = "com.dravodor.server.CurrencyRevaluationOfPaymentsReceipts";
    private static final String PROPKEY_USE_EU_TAX_CODE_IN_CH =                     "com.dravodor.server.UseEUTaxCodeInCH";
    private static final String PROPKEY_GROUP_NLACCOUNT_ITEMS_BY_NOTE =                 "com.dravodor.server.GroupNLAccountItemsByNote";
    /**
     * Uses the longer com.dravodor.server.transfer.personalaccount prefix, so a value placed
     * directly under com.dravodor.server is a different property and is not found by this key.
     */
    private static final String PROPKEY_REMOVE_FROM_ASSOCIATION =                   "com.dravodor.server.transfer.personalaccount.RemoveFromAssociation";
    /**
     * Sits under com.dravodor.transfer.invoice and not under the server prefix.
     */
    private static final String PROPKEY_UPDATE_PURCHASE_REGISTER =                  "com.dravodor.transfer.invoice.UpdatePurchaseRegister";
    private static final String PROPKEY_TAXREPORT_JOURNAL_WITHOUT_DOWNPAYMENT = "com.dravodor.server.TaxReportJournalWithoutDownpayment";
    private static final String PROPKEY_CREATE_PAYMENT_FILE_PER_BANK_ACCOUNT_AND_CURRENCY = "com.dravodor.server.CreatePaymentFilePerBankAccountAndCurrency";
    private static final String PROPKEY_ALLOW_MULTIPLE_SELECTION_OF_BANK_ACCOUNTS_IN_PAYMENT_SESSIONS = "com.dravodor.server.AllowMultipleSelectionOfBankAccountsInPaymentSessions";
    private static final String PROPKEY_ASSIGNMENT_OF_BANK_DETAILS_FROM_SUPPLIER_MASTER_DATA_ACCORDING_TO_ORIGINAL_CURRENCY = "com.dravodor.server.AssignmentOfBankDetailsFromSupplierMasterDataAccordingToOC";
    private static final String PROPKEY_GROUP_OPEN_ITEMS_BY_DUE_DATE_IN_COLLECT_PAYMENTS_IT = "com.dravodor.server.GroupOpenItemsByDueDateInCollectPaymentsIT";
    /**
     * Key under the com.dravodor.reports prefix and not com.dravodor.server.
     */
    private static final String PROPKEY_ALTERNATIVE_TAX_REGISTER_EON_IT = "com.dravodor.reports.AlternativeTaxRegisterEonIT";
    private static final String PROPKEY_USE_SEQUENCE_NUMBER_FROM_ORIGINAL_TRANSACTION = "com.dravodor.server.UseSequenceNumberFromOriginalTransactionForTransferPostigDueToControlAccountChange";
    private static final String PROPKEY_USE_REFERENCE_NUMBER_FROM_OPEN_ITEM_FOR_DISCOUNT_ADJUSTMENTS = "com.dravodor.server.UseReferenceNumberFromOpenItemForDiscountAdjustments";
    private static final String PROPKEY_CALCULATE_PAYMENT_DIFFERENCES_VIA_REMAINDER_OPEN_ITEM = "com.dravodor.server.CalculatePaymentDifferencesViaRemainderOpenItem";
    private static final String PROPKEY_CALCULATE_PAYMENT_DIFFERENCES_DISCOUNT_IN_INVOICE_ALLOCATION_IS_AGREED = "com.dravodor.server.CalculatePaymentDifferencesDiscountInInvoiceAllocationIsAgreed";
    /**
     * Read as a raw string and not as a switch, so "true" here is returned as the text "true".
     */
    private static final String PROPKEY_AWV_XML_EXPORT_VALID_FROM = "com.dravodor.server.AwvXmlExportValidFrom";
    private static final String PROPKEY_GLOBAL_JOURNAL_NUMBER_PER_TRANSACTION = "com.dravodor.server.GlobalJournalNumberPerTransaction";
    private static final String PROPKEY_POST_DISCOUNT_TRANSACTIONS_IN_ES_WITH_TAX_CODE = "com.dravodor.server.PostDiscountTransactionsInESWithTaxCode";
    /**
     * The key text says Outstanding where the constant says RESIDUE, and configurations must use
     * the Outstanding spelling.
     */
    private static final String PROPKEY_POST_ADJUSTMENTS_OF_RESIDUE_AMOUNT_IN_ES_WITH_TAX_CODE = "com.dravodor.server.PostAdjustmentsOfOutstandingAmountInESWithTaxCode";
    /**
     * Same wording difference as the ES key above: the key text says Outstanding, not Residue.
     */
    private static final String PROPKEY_POST_ADJUSTMENTS_OF_RESIDUE_AMOUNT_IN_IT_WITH_TAX_CODE = "com.dravodor.server.PostAdjustmentsOfOutstandingAmountInITWithTaxCode";
    /**
     * Another key under the com.dravodor.reports prefix rather than com.dravodor.server.
     */
    private static final String PROPKEY_ALTERNATIVE_GLOBAL_FINAL_JOURNAL_IT = "com.dravodor.reports.AlternativeGlobalFinalJournalIT";
    /**
     * Returned unchanged as a string by getOpenItemAnalyseCodeForFactoring, not judged by
     * isEnabled.
     */
    private static final String PROPKEY_OPEN_INTEM_ANALYSE_CODE_FOR_FACTORING = "com.dravodor.server.OpenItemAnalyseCodeForFactoring";
    /**
     * Read by getUseMaxAdjustmentAmountInNLAccountClarification, whose name differs from both this
     * constant and the key text. All three refer to the same property.
     */
    private static final String PROPKEY_ALLOCATE_NL_ITEMS_ACCORDING_TO_MAX_ADJUSTMENT_AMOUNT_IN_ACCOUNT_CLARIFICATION =
                                                                                      "com.dravodor.server.AllocateNLItemsAccordingToMaxAdjustmentAmountInAccountClarification";
    private static final String PROPKEY_DO_NOT_CHECK_ALLOCATION_DATE_WHEN_DELETING = "com.dravodor.server.DoNotCheckAllocationDateWhenDeleting";
    private static final String PROPKEY_IN_CASE_OF_ADVICE_MOVE_DIRECTLY_TO_OK =      "com.dravodor.server.InCaseOfAdviceMoveDirectlyToOK";
    private static final String PROPKEY_IGNORE_REMAINDER_OPEN_ITEM_IN_KEY_ANALYSIS = "com.dravodor.server.IgnoreRemainderOpenItemInKeyAnalysis";
    private static final String PROPKEY_DO_NOT_SET_AUTOMATIC_BLOCK_IN_COLLECT_PAYMENTS_IF_RECEIPTS_WERE_SELECTED =
												     "com.dravodor.server.DoNotSetAutomaticBlockInCollectPaymentsIfReceiptsWereSelected";
	  private static final String PROPKEY_DO_NOT_USE_AVERAGE_RATE_FOR_BANK_TRANSACTIONS_IN_JURISDICTION_HU =
		                                                  "com.dravodor.server.DoNotUseAverageRateForBankTransactionsInJurisdictionHU";
    /**
     * Public so that other classes can refer to the key name. Its value is still interpreted
     * through isEnabled in the getter below.
     */
    public static final String PROPKEY_USE_TASKREMINDER_FINANCE = "com.dravodor.server.UseTaskreminderFinance";
    /**
     * Public like the key above, and its value is also interpreted through isEnabled, here by
     * getUseRelatedCompanyInNLSplit.
     */
    public static final String PROPKEY_USERELATEDCOMPANYINNLSPLIT =                 "com.dravodor.server.UseRelatedCompanyInNLSplit";
    /**
     * Also public. getUseIBANCalculatorForCH reads it with the usual 1/true/on/yes rule.
     */
    public static final String PROPKEY_USE_IBAN_CALCULATOR_FOR_CH =                 "com.dravodor.server.UseIBANCalculatorForCH";
    private static final String PROPKEY_IGNORE_NATIONAL_PAYMENT_FORMAT =            "com.dravodor.server.IgnoreNationalPaymentFormat";
    private static final String PROPKEY_USE_BASEAMOUNT_FOR_FACTORING =              "com.dravodor.server.UseBaseAmountForFactoring";
    private static final String PROPKEY_DEPRECIATION_FOR_ADDITIONS_WITH_VALUE_LASTDAYOFMONTH =  "com.dravodor.server.DepreciationForAdditionsWithValueLastDayOfMonth";
    private static final String PROPKEY_USE_TRANSACTION_DATE_TO_CALCULATE_EXCHANGE_RATES_IN_PAYMENT_SESSION = "com.dravodor.server.UseTransactionDateToCalculateExchangeRatesInPaymentSession";
    /**
     * The key text uses singular "Field" although the constant says "FIELDS". Configurations must
     * use the key text exactly as written here.
     */
    private static final String PROPKEY_EXCLUDED_FIELDS_FOR_COPY_BANKADDRESS =      "com.dravodor.server.ExcludedFieldForCopyBankAddress";
    private static final String PROPKEY_CONSIDER_INPUT_TAX_DEDUCTION_FOR_TAX_REPORT = "com.dravodor.server.ConsiderInputTaxDeductionForTaxReport";
    private static final String PROPKEY_ALLOW_FREE_TAX_REPORT_PERIOD =              "com.dravodor.server.AllowFreeTaxReportPeriod";
    private static final String PROPKEY_MARK_FACTORING =              "com.dravodor.server.MarkFactoring";

    /**
     * The constant abbreviates the key. The configured name is the long spelled-out text, read by
     * the getter that carries the same long name.
     */
    private static final String PROPKEY_SET_DPR_OF_CUSTOMERS_TO_DONE_WHEN_SAVING_FINAL_INVOICE =
                                                                                    "com.dravodor.server.SetOpenDownPaymentRequestsOfCustomersAutomaticallyToDoneWhenSavingFinalInvoice";
    private static final String PROPKEY_POST_DISCOUNT_TRANSACTIONS_IN_CZ_WITH_TAX_CODE = "com.dravodor.server.PostDiscountTransactionsInCZWithTaxCode";
    /**
     * Read as an on/off switch even though the name sounds like a list. Any value other than
     * 1/true/on/yes counts as off.
     */
    private static final String PROPKEY_EXCLUDED_CANCELLATIONS_FOR_VAT_CONTROL_REPORT =
                                                                                    "com.dravodor.server.ExcludedCancellationsForVATControlReport";
    private static final String PROPKEY_TAX_POINT_AND_DOCUMENT_DATE_DO_NOT_HAVE_TO_LIE_IN_THE_SAME_PERIOD_IT =
                                                                                    "com.dravodor.server.TaxPointAndDocumentDateDoNotHaveToLieInTheSamePeriodIT";
    private static final String PROPKEY_DO_NOT_SET_STANDARD_BANK_ADDRESS_IN_OI =    "com.dravodor.server.DoNotSetStandardBankAddressInOI";
    /**
     * Holds an integer that getRecurringEntryLeadTime parses, with a default of 0.
     */
    private static final String PROPKEY_RECURRINGENTRY_LEAD_TIME =                  "com.dravodor.server.RecurringEntryLeadTime";
    /**
     * Customer-specific PL journal switch. The special journal getter ORs it with the general PL
     * key further down, so either key alone turns the feature on.
     */
    private static final String PROPKEY_SPECIAL_JOURNAL_PRINTS_FOR_KRONOSPAN_PL =   "com.dravodor.server.SpecialJournalPrintsForKronospanPL";

    /**
     * The key text puts DetailsForJPKVAT at the end, in a different word order from the constant.
     * Only the key text matters to the configuration.
     */
    private static final String PROPKEY_DO_NOT_CHECK_IF_JPK_VAT_DETAILS_MISSING =   "com.dravodor.server.DoNotCheckIfDetailsForJPKVATAreMissing";
    private static final String PROPKEY_NO_CHANGE_CONVERSION_RATE_BASED_ON_TAX_POINT =   "com.dravodor.server.NoChangeConversionRateBasedOnTaxPoint";
    private static final String PROPKEY_FIXEDASSET_IMPORT_FROM_LEASING =            "com.dravodor.server.FixedAssetImportFromLeasing";
    private static final String PROPKEY_WHEN_IMPORT_INVOICE_TAKE_PAYMENTTYPE_FROM_TERM_OF_PAYMENT = "com.dravodor.server.WhenImportInvoiceTakePaymentTypeFromTermOfPayment";
    private static final String PROPKEY_FILL_SEQUENCENR_WITH_REFERENCENR_FOR_POSINGS_FROM_AA = "com.dravodor.server.FillSequencenrWithReferencenrForPostingsFromAA";
    private static final String PROPKEY_CALCULATE_DEPRECIATION_FOR_NEW_FIXEDASSETS = "com.dravodor.server.CalculateDepreciationForNewFixedAssets";
    /**
     * The key text says CheckValidationOfYearAndPeriod, which matches the getter name and not this
     * constant's wording.
     */
    private static final String PROPKEY_CHECK_IMPORT_FOR_OPEN_YEAR_AND_PERIOD_FOR_NEW_FIXEDASSETS = "com.dravodor.server.CheckValidationOfYearAndPeriodForNewFixedAssets";
    private static final String PROPKEY_ALTERNATIVE_FACTORING_EUROFACTOR_FORMAT = "com.dravodor.server.AlternativeFactoringEurofactorFormat";
    private static final String PROPKEY_CHECK_FIXEDASSET_FOR_DELETE = "com.dravodor.server.CheckFixedAssetForDelete";
    /**
     * The last segment of this key starts with a lowercase letter, unlike most keys here. Keep
     * that exact text when editing it.
     */
    private static final String PROPKEY_PREVENT_PROCESSGRIDHEADER_IN_COSTINGSPLIT = "com.dravodor.server.preventProcessGridHeaderInCostingSplit";

    /**
     * Also starts its last segment in lowercase. The constant and the getter both word it
     * differently from the key text.
     */
    private static final String PROPKEY_ALTERNATIVE_PAYMENTAVIS_RAIFFEISEN_CH = "com.dravodor.server.useAlternativePaymentAVIS_RaiffeisenCH";
    private static final String PROPKEY_IMPORT_REB_WITH_STATUS_NEW = "com.dravodor.server.ImportREBWithStatusNEW";
    private static final String PROPKEY_CHECK_FOR_DUPLICATE_NLTRANSACTIONS = "com.dravodor.server.CheckForDuplicateNLTransactions";

    /**
     * General PL journal switch. Because it is ORed with the customer-specific key above, setting
     * it alone is enough to enable the special journal prints.
     */
    private static final String PROPKEY_SPECIAL_JOURNAL_PRINTS_FOR_PL = "com.dravodor.server.SpecialJournalPrintsForPL";

    /**
     * The key text has no PL suffix, although the constant name has one.
     */
    private static final String PROPKEY_DO_NOT_CHECK_DOCUMENTDATE_OF_KSEFNUMBER_PL = "com.dravodor.server.DoNotCheckDocumentDateOfKSeFNumber";

    /**
     * As with the key above, the PL in the constant name does not appear in the key text.
     */
    private static final String PROPKEY_CHECK_FOR_EMPTY_KSEFNUMBER_PL = "com.dravodor.server.CheckForEmptyKSeFNumber";

    /**
     * A plain on/off switch that names no template, unlike the dunning letter property that
     * getDeliveryStopForAssociation compares against a path.
     */
    private static final String PROPKEY_USE_SPECIAL_DUNNINGLETTER_TEMPLATE_FOR_DUNNINGGROUP = "com.dravodor.server.UseSpecialDunningLetterTemplateForDunningGroup";

    /**
     * Holds only static lookups and is never instantiated.
     */
    private ISoftware() {
    }

    /**
     * True only while the ISW property equals this customer code, ignoring case.
     */
    public static boolean isRemmers() {
        return isCustomer(REMMERS);
    }

    /**
     * Same check as isRemmers for another code. An unset ISW property makes this check and every
     * other customer check return false.
     */
    public static boolean isHuelskens() {
        return isCustomer(HUELSKENS);
    }

    public static boolean isVoss() {
        return isCustomer(VOSS);
    }

    public static boolean isRetif() {
        return isCustomer(RETIF);
    }

    /**
     * Independent of the PL journal switches. Being this customer does not enable the special
     * journal prints, and those prints can be enabled for any installation.
     */
    public static boolean isKronospan() {
        return isCustomer(KRONOSPAN);
    }

    public static boolean isLovat() {
        return isCustomer(LOVAT);
    }

    public static boolean isStraub() {
        return isCustomer(STRAUB);
    }

    /**
     * Independent of getDeliveryStopForAssociation, which looks at a dunning letter template path
     * rather than the ISW code, so the two can give different answers.
     */
    public static boolean isFalke() {
        return isCustomer(FALKE);
    }

    public static boolean isHeidenhain() {
        return isCustomer(HEIDENHAIN);
    }

    public static boolean isThomasGmbH() {
        return isCustomer(THOMASGMBH);
    }

    public static boolean isMedice() {
        return isCustomer(MEDICE);
    }

    public static boolean isMurtfeldt() {
        return isCustomer(MURTFELDT);
    }

    public static boolean isIHK() {
        return isCustomer(IHK);
    }

    public static boolean isSchmitzwerke() {
        return isCustomer(SCHMITZWERKE);
    }

    public static boolean isELO() {
        return isCustomer(ELO);
    }

    public static boolean isEMG() {
        return isCustomer(EMG);
    }

    public static boolean isEmsland() {
        return isCustomer(EMSLAND);
    }

    public static boolean isSIAG() {
        return isCustomer(SIAG);
    }

    public static boolean isGaenslenVoelter() {
        return isCustomer(GAENSLEN_VOELTER);
    }

    public static boolean isKeso() {
        return isCustomer(KESO);
    }

    public static boolean isHatebur() {
        return isCustomer(HATEBUR);
    }

    public static boolean isReedereiHartmann() {
        return isCustomer(REEDEREIHARTMANN);
    }

    public static boolean isIpsen() {
        return isCustomer(IPSEN);
    }

    public static boolean isEimermacher() {
        return isCustomer(EIMERMACHER);
    }

    public static boolean isVoglauer() {
        return isCustomer(VOGLAUER);
    }

    public static boolean isJohn() {
        return isCustomer(JOHN);
    }

    public static boolean isDPV() {
        return isCustomer(DPV);
    }

    public static boolean isHommelWerke() {
        return isCustomer(HOMMELWERKE);
    }

    /**
     * The one-line methods from here on behave the same as the block-bodied ones above; only the
     * layout differs.
     */
    public static boolean isLAE() { return isCustomer(LAE); }

    public static boolean isSimonFleisch() { return isCustomer(SIMONFLEISCH); }

    public static boolean isCarbotech() { return isCustomer(CARBOTECH); }

    public static boolean isClage() { return isCustomer(CLAGE); }

    public static boolean isStaeubli() { return isCustomer(STAEUBLI); }

    public static boolean isSone() { return isCustomer(SONE); }

    public static boolean isKleinwalsertal() { return isCustomer(KLEINWALSERTAL); }

    public static boolean isNachtmann() { return isCustomer(NACHTMANN); }

    public static boolean isNWSG() { return isCustomer(NWSG); }

    public static boolean isZalando() { return isCustomer(ZALANDO); }

    public static boolean isCobus() { return isCustomer(COBUS); }

    public static boolean isKoba() { return isCustomer(KOBA); }

    public static boolean isDSDichtungstechnik() { return isCustomer(DS_DICHTUNGSTECHNIK); }

    public static boolean isHolzbau() { return isCustomer(HOLZBAU); }

    public static boolean isBahmueller() { return isCustomer(BAHMUELLER); }

    public static boolean isKWWOlpe() { return isCustomer(KWWOLPE); }

    /**
     * The underscore in the method name mirrors the code text. The configured value has to contain
     * that underscore too, because only letter case is ignored.
     */
    public static boolean isWAZV_Arnstadt() { return isCustomer(WAZV_ARNSTADT); }

    public static boolean isLandkreisLeerAbfallwirtschaft() { return isCustomer(LANDKREIS_LEER_ABFALLWIRTSCHAFT); }

    public static boolean isEBG() { return isCustomer(EBG); }

    public static boolean isTOPA() { return isCustomer(TOPA); }

    /**
     * The method name is upper case while the code text is mixed case, which makes no difference
     * because the comparison ignores case.
     */
    public static boolean isANTEHOLZ() { return isCustomer(ANTEHOLZ); }

    public static boolean isDIHAG() { return isCustomer(DIHAG); }
 
    public static boolean isEKT() { return isCustomer(EKT); }

    /**
     * Matches the requested customer code against the single value stored under the ISW key. The
     * comparison ignores case, so "remmers" in the configuration matches the REMMERS code. A null
     * or empty argument returns false before any lookup. When the property is unset,
     * equalsIgnoreCase(null) returns false, so no installation counts as any customer. Only one
     * customer code can be active at a time.
     */
    private static boolean isCustomer(String customer) {
        // Every caller in this class passes a non-empty constant, so this guard only matters if a
        // future caller passes null or an empty string.
        if ((null != customer) && (!customer.isEmpty())) {
            // The configuration bean is fetched again on every call and nothing is cached in this
            // class. A changed value is therefore seen on the next call, as far as the
            // Configuration bean itself reflects it.
            Configuration conf =
                    UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
            // Passing null as the default is what makes an unset ISW property arrive here as null
            // rather than as a fallback code.
            String customerEnabled = conf.getString(ISW, null);
            // Neither side is trimmed, so a configured code followed by a space matches nothing.
            // Switches behave differently, because isEnabled trims.
            return customer.equalsIgnoreCase(customerEnabled);
        }
        // Reached only for a null or empty argument. The configuration is not read in that case.
        return false;
    }

    /**
     * Returns null when the key is absent. Every getter in this class relies on that null to fall
     * back to its default.
     */
    private static String getConfigPropertyByKey(String key){
        // Looks up the same bean name as isCustomer, so customer codes and all switches come from
        // one configuration source.
        Configuration conf = UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class);
        return conf.getString(key, null);
    }

    /**
     * Central rule for every boolean switch in this class. After trimming, only "1", "true", "on"
     * and "yes" count as enabled, and the three words are compared ignoring case. Everything else
     * is off: null, "", "0", "2", "y" and "enabled" all return false. A switch stays off until
     * someone sets it explicitly.
     */
    private static boolean isEnabled(String value) {
        // Starting at false is what keeps a null value off without a separate branch.
        boolean result = false;
        if (null != value) {
            // Trimming lets " yes " and "TRUE\t" pass the check. The integer getters below do not
            // trim, so the two kinds of value follow different whitespace rules.
            String trim = value.trim();
            // The digit "1" is the only number accepted, and it is compared exactly. "01", "1.0"
            // and "+1" are all off, while "TRUE", "On" and "YES" are on.
            result = trim.equals("1") || trim.equalsIgnoreCase("true")
            || trim.equalsIgnoreCase("on")
            || trim.equalsIgnoreCase("yes");
        }
        return result;
    }

    /**
     * Same test as isRemmers(). The configured customer code is compared ignoring case, and an
     * unset code gives false. The constant is the receiver of the comparison, so a null property
     * value cannot throw here.
     */
    public static boolean getSetFirstAnalyseCodeToCustomer(){
        // Starts false and changes only on a match, so an unset or different ISW value leaves it
        // false.
        boolean isSetFirstAnalyseCodeToCustomer = false;
        // Reads ISW directly instead of going through isCustomer. The comparison is the same (case
        // ignored, nothing trimmed) and REMMERS is never empty, so for the same configuration this
        // agrees with isRemmers.
        if (REMMERS.equalsIgnoreCase(getConfigPropertyByKey(ISW))){
            isSetFirstAnalyseCodeToCustomer = true;
        }
        return isSetFirstAnalyseCodeToCustomer;
    }

    /**
     * This is not a switch read through isEnabled. It is true only when the alternative dunning
     * letter template property equals this exact resource path. The comparison is case-sensitive
     * and does not trim. Any other template, or an unset property, returns false.
     */
    public static boolean getDeliveryStopForAssociation() {
        boolean isSetDeliveryStopForAssociation = false;
        // The fixed path is the receiver, so an unset property (null) gives false without
        // throwing. The same file name under another folder, or spelled with different letter
        // case, also gives false.
        isSetDeliveryStopForAssociation= "com/dravodor/accounting/jasperreport/dunningletter/Falke_DunningLetterReport.jrxml".equals(getConfigPropertyByKey("com.dravodor.reports.AlternativeDunningLetterXML"));
        return isSetDeliveryStopForAssociation;

    }

    /**
     * Off unless the property holds 1/true/on/yes; the same rule applies to every boolean getter
     * below.
     */
    public static boolean getShowCessionLongText() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_SHOWCESSIONLONGTEXT));
    }

    public static boolean getUseProjectNoInNlTransaction() {
        // Plain on/off switch. An unset key reads as off, so the related behaviour stays inactive
        // by default.
        return isEnabled(getConfigPropertyByKey(PROPKEY_USEPROJECTNOINNLTRANSACTION));
    }

    public static boolean getTransactionDateAfterAllocationDate() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_TRANSACTIONDATEAFTERALLOCATIONDATE));
    }

    public static boolean getOneReminderPerProcesID() {
       // Reads the OneReminderPerProcessID key with the same on/off rule as the other switches.
       return isEnabled(getConfigPropertyByKey(PROPKEY_ONEREMINDERPERPROCESSID));
    }

    public static boolean getRemindAndIncreaseDunningLevelOfClaimOI() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_REMINDANDINCREASEDUNNINGLEVELOFCLAIMOI));
    }

    /**
     * Reads an integer setting rather than a boolean, so "true" or "yes" here yields 0 and not an
     * enabled state. A missing or unparsable value also yields 0, which makes 0 and "not
     * configured" indistinguishable. Negative numbers are accepted as given.
     */
    public static int getOneReminderPerAnalyseCode() {
    	int oneReminderPerAnalyseCode = 0;
    	String tmp = getConfigPropertyByKey(PROPKEY_ONEREMINDERPERANALYSECODE);
    	// Null means the key is absent, so parsing is skipped and the default of 0 stays.
    	// Examples: "3" gives 3, "-1" gives -1, "x" gives 0.
    	if (null != tmp) {
    		try {
    			// Integer.parseInt does not trim, so " 2" or "2 " fails and falls back to 0.
    			// Values beyond the int range fail the same way.
    			oneReminderPerAnalyseCode = Integer.parseInt(tmp);
    		} catch (NumberFormatException n) {
                // Returns the same value as the unset case, so a mistyped setting behaves like no
                // setting and never surfaces as an exception.
                return 0;
    		}
    	}
        return oneReminderPerAnalyseCode;
    }

    public static boolean getReminderByDunningGradeConjunction() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_REMINDERBYDUNNINGGRADECONJUNCTION));
    }

    public static boolean getAddReminderToSession() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_ADDREMINDERTOSESSION));
    }

    public static boolean getPASearchPlaceholderBefore() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_PASEARCHPLACEHOLDERBEFORE));
    }

    public static boolean getSearchCaseSensitive() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_SEARCHCASESENSITIVE));
    }

    public static boolean getAdvicePostingOverpaymentPerOpenItem() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_ADVICE_POSTING_OVERPAYMENT_PER_OPENITEM));
    }

    public static boolean getDisableOpenItemProtocol() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_DISABLE_OPENITEMPROTOCOL));
    }

    public static boolean getCheckTaxRegisterWithoutDocumentType() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_CHECK_TAXREGISTER_WITHOUT_DOCUMENT_TYPE));
    }

    /**
     * Independent of the ISO-code address switch below. Nothing here stops both from being on, so
     * callers decide which one takes effect.
     */
    public static boolean getAddressAlwaysWithCountry() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_ADDRESS_ALWAYS_WITH_COUNTRY));
    }

    /**
     * Read separately from the plain country switch. Enabling this one does not enable the other.
     */
    public static boolean getAddressAlwaysWithIsoCodeCountry() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_ADDRESS_ALWAYS_WITH_ISO_CODE_COUNTRY));
    }

    /**
     * Independent of the print switch for credit notes below. Each has its own key and is read on
     * its own.
     */
    public static boolean getConsiderDueDateOfCreditNotes() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_CONSIDERDUEDATEOFCREDITNOTES));
    }

    public static boolean getPrintDueNextCreditNotes() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_PRINTDUENEXTCREDITNOTES));
    }

    public static boolean getEnableCopyPersonalAccount() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_ENABLECOPYPERSONALACCOUNT));
    }

    public static boolean getFinalInvoicePendingDuringImport() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_FINAL_INVOICE_PENDING_DURING_IMPORT));
    }

    public static boolean getNoDiscountablePositionsCheck() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_NO_DISCOUNTABLE_POSITIONS_CHECK));
    }

    public static boolean getNoCheckVAT() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_NO_CHECK_VAT));
    }

    public static boolean getReturnZeroBalanceForPrivatBankAccount() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_RETURN_ZERO_BALANCE_IF_BANKACCOUNT_IS_PRIVAT));
    }

    public static boolean getIgnorePrositiveBalanceInDunningSession() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_IGNORE_POSITIVEBALANCE_IN_DUNNINGSESSION));
    }

    public static boolean getRappenRounding() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_RAPPEN_ROUNDING));
    }

    public static boolean getReplaceCostCentreByFixedCostUnit() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_REPLACE_COST_CENTRE_BY_FIXED_COST_UNIT));
    }

    /**
     * Integer setting with a default of 0 for missing or unparsable values. "1" parses to 1.
     * "true" parses to nothing and gives 0. Surrounding whitespace also gives 0, because the value
     * is not trimmed.
     */
    public static int getGroupNLAccountItemsByAnalysisCode() {
        int groupNLAccountItemsByAnalysisCode = 0;
        String tmp = getConfigPropertyByKey(PROPKEY_GROUP_NLACCOUNT_ITEMS_BY_ANALYSIS_CODE);
        // Null skips parsing and keeps the default of 0.
        if (null != tmp) {
            try {
                groupNLAccountItemsByAnalysisCode = Integer.parseInt(tmp);
            } catch (NumberFormatException n) {
                // Same result as an absent key, so callers cannot tell a typo such as "l" instead
                // of "1" from no setting at all.
                return 0;
            }
        }
        return groupNLAccountItemsByAnalysisCode;
    }

    /**
     * The default of 5 applies both when the property is missing and when it does not parse. For
     * example, "abc" and " 3" both give 5, while "3" gives 3. Zero and negative values are
     * returned unchanged, so callers must cope with them.
     */
    public static int getMaxDisplayedYearsInPersonalAccountActivities() {
        int maxDisplayedYearsInPersonalAccountActivities = 5;
        String tmp = getConfigPropertyByKey(PROPKEY_MAX_DISPLAYED_YEARS_IN_PERSONALACCOUNT_ACTIVITIES);
        // Only a present value is parsed. Absence keeps the default of 5 set just above.
        if (null != tmp) {
            try {
                maxDisplayedYearsInPersonalAccountActivities = Integer.parseInt(tmp);
            } catch (NumberFormatException n) {
                return 5;
            }
        }
        return maxDisplayedYearsInPersonalAccountActivities;
    }

    /**
     * Splits the property on "/" to get the field names. An unset property yields an empty array.
     * "iban/bic" yields ["iban", "bic"]. "iban/bic/" also yields two entries, because String.split
     * drops trailing empty strings. "a//b" keeps an empty middle entry: ["a", "", "b"]. A property
     * set to "" yields [""], an array of length one and not an empty array. Names are not trimmed,
     * so "iban / bic" produces "iban " and " bic".
     */
    public static String[] getExcludedFieldsForCopyBankAddress() {
	      String[] result = new String[]{};
	      String tmp = getConfigPropertyByKey(PROPKEY_EXCLUDED_FIELDS_FOR_COPY_BANKADDRESS);
	      if (null != tmp) {
	          try {
			  // A single "/" is not a regular-expression metacharacter, so split treats it as a
			  // plain separator. Example: "iban/bic" becomes two names.
			  result = tmp.split("/");
		  } catch (NumberFormatException n) {
			  return result;
		  }
	      }
	      return result;
    }

    /**
     * Returns the raw property value with no trimming or interpretation. It is null when unset, so
     * callers must handle null.
     */
    public static String getImportApplicationForNewPersonalAccounts() {
       return getConfigPropertyByKey(PROPKEY_IMPORTAPPLICATION_FOR_NEW_PERSONALACCOUNTS);
    }

    public static boolean getEnablePreviousTaxCalculation() {
       // The key sits outside the server prefix (see its constant), but the value follows the same
       // on/off rule.
       return isEnabled(getConfigPropertyByKey(PROPKEY_ENABLE_PREVIOUS_TAXCALCULATION));
    }

    public static boolean getCurrencyRevaluationOfPaymentsReceipts() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_CURRENCY_REVALUATION_OF_PAYMETS_RECEIPTS));
    }

    public static boolean getUseEUTaxCodeInCH() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_USE_EU_TAX_CODE_IN_CH));
    }

    public static boolean getGroupNLAccountItemsByNote() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_GROUP_NLACCOUNT_ITEMS_BY_NOTE));
    }

    public static boolean getRemoveFromAssociation() {
       // The key lives under the transfer.personalaccount prefix, and the value is judged by the
       // usual on/off rule.
       return isEnabled(getConfigPropertyByKey(PROPKEY_REMOVE_FROM_ASSOCIATION));
    }

    public static boolean getUpdatePurchaseRegister() {
       // Reads the key under com.dravodor.transfer.invoice with the usual on/off rule.
       return isEnabled(getConfigPropertyByKey(PROPKEY_UPDATE_PURCHASE_REGISTER));
    }

    public static boolean getTaxReportJournalWithoutDownpayment() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_TAXREPORT_JOURNAL_WITHOUT_DOWNPAYMENT));
    }

    public static boolean getCreatePaymentFilePerBankAccountAndCurrency() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_CREATE_PAYMENT_FILE_PER_BANK_ACCOUNT_AND_CURRENCY));
    }

    public static boolean getAllowMultipleSelectionOfBankAccountsInPaymentSessions() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_ALLOW_MULTIPLE_SELECTION_OF_BANK_ACCOUNTS_IN_PAYMENT_SESSIONS));
    }

    public static boolean getAssignmentOfBankDetailsFromSupplierMasterDataAccordingToOriginalCurrency() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_ASSIGNMENT_OF_BANK_DETAILS_FROM_SUPPLIER_MASTER_DATA_ACCORDING_TO_ORIGINAL_CURRENCY));
    }

    public static boolean getGroupOpenItemsByDueDateInCollectPaymentsIT() {
       return isEnabled(getConfigPropertyByKey(PROPKEY_GROUP_OPEN_ITEMS_BY_DUE_DATE_IN_COLLECT_PAYMENTS_IT));
    }
    /**
     * Returns true only when the switch is explicitly enabled. An unset property counts as off.
     */
    public static boolean useAlternativeTaxRegisterEonIT() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_ALTERNATIVE_TAX_REGISTER_EON_IT));
    }

    public static boolean getUseSequenceNumberFromOriginalTransaction() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_USE_SEQUENCE_NUMBER_FROM_ORIGINAL_TRANSACTION));
    }

    public static boolean getUseReferenceNumberFromOpenItemForDiscountAdjustments() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_USE_REFERENCE_NUMBER_FROM_OPEN_ITEM_FOR_DISCOUNT_ADJUSTMENTS));
    }

    public static boolean getCalculatePaymentDifferencesViaRemainderOpenItem() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_CALCULATE_PAYMENT_DIFFERENCES_VIA_REMAINDER_OPEN_ITEM));
    }

    /**
     * Raw string, null when unset. No date parsing or validation happens here, so the format is
     * whatever the configuration holds.
     */
    public static String getAwvXmlExportValidFrom() {
       return getConfigPropertyByKey(PROPKEY_AWV_XML_EXPORT_VALID_FROM);
    }

    public static boolean getGlobalJournalNumberPerTransaction() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_GLOBAL_JOURNAL_NUMBER_PER_TRANSACTION));
    }

    /**
     * Spanish-jurisdiction counterpart of the CZ discount switch further down. The two keys are
     * independent and can be enabled together.
     */
    public static boolean getPostDiscountTransactionsInESWithTaxCode() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_POST_DISCOUNT_TRANSACTIONS_IN_ES_WITH_TAX_CODE));
    }

    /**
     * Independent of the ES discount switch above, so discount postings and residue adjustments
     * can be configured separately.
     */
    public static boolean getPostAdjustmentsOfResidueAmountInESWithTaxCode() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_POST_ADJUSTMENTS_OF_RESIDUE_AMOUNT_IN_ES_WITH_TAX_CODE));
    }

    /**
     * Same rule as the ES adjustment switch, but read from its own IT key.
     */
    public static boolean getPostAdjustmentsOfResidueAmountInITWithTaxCode() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_POST_ADJUSTMENTS_OF_RESIDUE_AMOUNT_IN_IT_WITH_TAX_CODE));
    }
    public static boolean getAlternativeGlobalFinalJournalIT() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_ALTERNATIVE_GLOBAL_FINAL_JOURNAL_IT));
    }


    /**
     * Raw string, null when unset. An empty string is returned as-is and is not turned into null.
     */
    public static String getOpenItemAnalyseCodeForFactoring() {
        return getConfigPropertyByKey(PROPKEY_OPEN_INTEM_ANALYSE_CODE_FOR_FACTORING);
    }

    public static boolean getUseMaxAdjustmentAmountInNLAccountClarification() {
        // Reads the key about allocating NL items according to the max adjustment amount, even
        // though the method name is worded differently.
        return isEnabled(getConfigPropertyByKey(PROPKEY_ALLOCATE_NL_ITEMS_ACCORDING_TO_MAX_ADJUSTMENT_AMOUNT_IN_ACCOUNT_CLARIFICATION));
    }

    public static boolean getDoNotCheckAllocationDateWhenDeleting() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_DO_NOT_CHECK_ALLOCATION_DATE_WHEN_DELETING));
    }

    public static boolean getInCaseOfAdviceMoveDirectlyToOK() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_IN_CASE_OF_ADVICE_MOVE_DIRECTLY_TO_OK));
    }

    public static boolean getDoNotSetAutomaticBlockInCollectPaymentsIfReceiptsWereSelected() {
	     return isEnabled(getConfigPropertyByKey(PROPKEY_DO_NOT_SET_AUTOMATIC_BLOCK_IN_COLLECT_PAYMENTS_IF_RECEIPTS_WERE_SELECTED));
    }

    public static boolean getDoNotUseAverageRateForBankTransactionsInJurisdictionHU() {
	     return isEnabled(getConfigPropertyByKey(PROPKEY_DO_NOT_USE_AVERAGE_RATE_FOR_BANK_TRANSACTIONS_IN_JURISDICTION_HU));
    }

    public static boolean getUseTaskReminderFinance() {
        // Reads the public key constant, so any class that refers to the key by name reaches the
        // same property that this getter interprets.
        return isEnabled(getConfigPropertyByKey(PROPKEY_USE_TASKREMINDER_FINANCE));
    }

    public static boolean getUseRelatedCompanyInNLSplit() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_USERELATEDCOMPANYINNLSPLIT));
    }
    public static boolean getUseIBANCalculatorForCH() {
    	// The key is public, but the value is still judged here by isEnabled.
    	return isEnabled(getConfigPropertyByKey(PROPKEY_USE_IBAN_CALCULATOR_FOR_CH));
    }

    public static boolean getIgnoreRemainderOpenItemInKeyAnalysis() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_IGNORE_REMAINDER_OPEN_ITEM_IN_KEY_ANALYSIS));
    }

    public static boolean getIgnoreNationalPaymentFormat() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_IGNORE_NATIONAL_PAYMENT_FORMAT));
    }

    public static boolean getUseBaseAmountForFactoring() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_USE_BASEAMOUNT_FOR_FACTORING));
    }

    public static boolean getDepreciationForAdditionsWithValueLastDayOfMonth() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_DEPRECIATION_FOR_ADDITIONS_WITH_VALUE_LASTDAYOFMONTH));
    }

    public static boolean getUseTransactionDateToCalculateExchangeRatesInPaymentSession() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_USE_TRANSACTION_DATE_TO_CALCULATE_EXCHANGE_RATES_IN_PAYMENT_SESSION));
    }

    public static boolean getConsiderInputTaxDeductionForTaxReport() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_CONSIDER_INPUT_TAX_DEDUCTION_FOR_TAX_REPORT));
    }

    public static boolean getAllowFreeTaxReportPeriod() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_ALLOW_FREE_TAX_REPORT_PERIOD));
    }

    public static boolean getMarkFactoring() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_MARK_FACTORING));
    }

    public static boolean getSetOpenDownPaymentRequestsOfCustomersAutomaticallyToDoneWhenSavingFinalInvoice() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_SET_DPR_OF_CUSTOMERS_TO_DONE_WHEN_SAVING_FINAL_INVOICE));
    }

    /**
     * Czech counterpart of the ES discount switch. Each country has its own key, and enabling one
     * does not enable the other.
     */
    public static boolean getPostDiscountTransactionsInCZWithTaxCode() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_POST_DISCOUNT_TRANSACTIONS_IN_CZ_WITH_TAX_CODE));
    }

    public static boolean getExcludedCancellationsForVATControlReport() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_EXCLUDED_CANCELLATIONS_FOR_VAT_CONTROL_REPORT));
    }

    public static boolean getTaxPointAndDocumentDateDoNotHaveToLieInTheSamePeriodIT() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_TAX_POINT_AND_DOCUMENT_DATE_DO_NOT_HAVE_TO_LIE_IN_THE_SAME_PERIOD_IT));
    }

    public static boolean getDoNotSetStandardBankAddressInOI() {
        return isEnabled(getConfigPropertyByKey(PROPKEY_DO_NOT_SET_STANDARD_BANK_ADDRESS_IN_OI));
    }

    /**
     * Integer setting with a default of 0 for missing, unparsable or whitespace-padded values.
     * Negative values pass through unchanged.
     */
    public static int getRecurringEntryLeadTime() {
        int value = 0;
        String tmp = getConfigPropertyByKey(PROPKEY_RECURRINGENTRY_LEAD_TIME);
        // Null skips parsing and keeps 0.
        if (null != tmp) {
            try {
                // Examples: "3" gives 3, "-1" gives -1, "3 days" fails to parse and gives 0.
                value = Integer.parseInt(tmp);
            } catch (NumberFormatException n) {
                return 0;
            }
        }
        return value;
    }

 public static boolean getCalculatePaymentDifferencesDiscountInInvoiceAllocationIsAgreed() {
     return isEnabled(getConfigPropertyByKey(PROPKEY_CALCULATE_PAYMENT_DIFFERENCES_DISCOUNT_IN_INVOICE_ALLOCATION_IS_AGREED));
 }

 public static boolean isSANHA() {
     // Same customer check as the others, even though it sits apart from the rest of the customer
     // methods.
     return isCustomer(SANHA);
 }

    /**
     * Either of the two properties is enough to return true. The general PL switch and the
     * customer-specific PL switch are ORed, so callers cannot tell which one was set.
     */
    public static boolean getSpecialJournalPrintsForKronospanPL() {

  	// Each key is looked up separately. When both are unset, both lookups return null and the
  	// method returns false.
  	if (!isEnabled(getConfigPropertyByKey(PROPKEY_SPECIAL_JOURNAL_PRINTS_FOR_KRONOSPAN_PL))
  			&& (!isEnabled(getConfigPropertyByKey(PROPKEY_SPECIAL_JOURNAL_PRINTS_FOR_PL)))) {
       // Reached only when neither key passes isEnabled. For example, "yes" in either key skips
       // this return.
       return false;
     }

     // Either key set to an enabled value leads here. When the customer-specific key is already
     // on, && stops early and the general PL key is never read.
     return true;
    }

 public static boolean getDoNotCheckIfJpkVatMissing() {
     return isEnabled(getConfigPropertyByKey(PROPKEY_DO_NOT_CHECK_IF_JPK_VAT_DETAILS_MISSING));
 }

 public static boolean getNoChangeConversionRateBasedOnTaxPoint() {
     return isEnabled(getConfigPropertyByKey(PROPKEY_NO_CHANGE_CONVERSION_RATE_BASED_ON_TAX_POINT));
 }

 public static boolean getWhenImportInvoiceTakePaymentTypeFromTermOfPayment() {
	 return isEnabled(getConfigPropertyByKey(PROPKEY_WHEN_IMPORT_INVOICE_TAKE_PAYMENTTYPE_FROM_TERM_OF_PAYMENT));
 }
 public static boolean getFillSequencenrWithReferencenrForPostingsFromAA() {
     return isEnabled(getConfigPropertyByKey(PROPKEY_FILL_SEQUENCENR_WITH_REFERENCENR_FOR_POSINGS_FROM_AA));
 }

 public static boolean getCalculateDepreciationForNewFixedAssets() {
  return isEnabled(getConfigPropertyByKey(PROPKEY_CALCULATE_DEPRECIATION_FOR_NEW_FIXEDASSETS));
 }

 public static boolean getFixedAssetImportFromLeasing() {
  return isEnabled(getConfigPropertyByKey(PROPKEY_FIXEDASSET_IMPORT_FROM_LEASING));
 }

 public static boolean getCheckValidationOfYearAndPeriodForNewFixedAssets() {
  return isEnabled(getConfigPropertyByKey(PROPKEY_CHECK_IMPORT_FOR_OPEN_YEAR_AND_PERIOD_FOR_NEW_FIXEDASSETS));
 }

 public static boolean isKela() {
  // Same customer check as the others, placed apart from the rest.
  return isCustomer(KELA);
 }

 public static boolean useAlternativeFactoringEurofactorFormat() {
  // Unlike most switches the name starts with use rather than get, but the enable rule is the
  // same.
  return isEnabled(getConfigPropertyByKey(PROPKEY_ALTERNATIVE_FACTORING_EUROFACTOR_FORMAT));
 }

 public static boolean getCheckFixedAssetForDelete() {
  return isEnabled(getConfigPropertyByKey(PROPKEY_CHECK_FIXEDASSET_FOR_DELETE));
 }

 public static boolean preventProcessGridHeaderInCostingSplit() {
  // Reads the key whose last segment starts in lowercase. The value is still judged by isEnabled.
  return isEnabled(getConfigPropertyByKey(PROPKEY_PREVENT_PROCESSGRIDHEADER_IN_COSTINGSPLIT));
 }

 public static boolean useAlternativePaymentAVISForRaiffeisenCH() {
  // Reads the lowercase-starting payment advice key with the usual 1/true/on/yes rule.
  return isEnabled(getConfigPropertyByKey(PROPKEY_ALTERNATIVE_PAYMENTAVIS_RAIFFEISEN_CH));
 }

 /**
  * Uses the same enable rule as the other switches. Any value other than 1/true/on/yes means the
  * switch is off.
  */
 public static boolean getImportREBWithStatusNEW() {
  return isEnabled(getConfigPropertyByKey(PROPKEY_IMPORT_REB_WITH_STATUS_NEW));
 }

 public static boolean getCheckForDuplikateNLTransactions() {
  return isEnabled(getConfigPropertyByKey(PROPKEY_CHECK_FOR_DUPLICATE_NLTRANSACTIONS));
 }

 /**
  * The key text has no PL suffix, although the constant does. The value is read with the usual
  * on/off rule.
  */
 public static boolean getDoNotCheckDocumentDateOfKSeFNumber() { return isEnabled(getConfigPropertyByKey(PROPKEY_DO_NOT_CHECK_DOCUMENTDATE_OF_KSEFNUMBER_PL)); }

 /**
  * Same pattern as the line above: a PL-named constant, a key without the suffix, and the standard
  * enable rule.
  */
 public static boolean getCheckForEmptyKSeFNumber() { return isEnabled(getConfigPropertyByKey(PROPKEY_CHECK_FOR_EMPTY_KSEFNUMBER_PL)); }

 public static boolean getUseSpecialDunningLetterTemplateForDunningGroup() {
  // Returns only on or off. The template to use is not named by this property.
  return isEnabled(getConfigPropertyByKey(PROPKEY_USE_SPECIAL_DUNNINGLETTER_TEMPLATE_FOR_DUNNINGGROUP));
 }
}
