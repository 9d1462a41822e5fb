/*
 * Maps parsed camt.053 bank statement objects into the application's bank statement data objects.
 * mapHeader builds one header from a group header and one account statement, and mapPayment turns
 * one report entry into one payment. All amounts are signed by the credit/debit indicator, so
 * debits come out negative and credits positive. For a payment, the same debit flag also chooses
 * which side of the transaction is the ordering party: the creditor side for debits and the debtor
 * side for credits. All methods are static and share no state, so calls may come in any order.
 */
package com.dravodor.accounting.domain.bankstatementposting.camt.camt053.nl.version00102;

import com.dravodor.accounting.domain.bankstatementposting.BankStatementPostingHelper;
import com.dravodor.accounting.domain.bankstatementposting.camt.CamtStatementNumberBuilder;
import com.dravodor.accounting.domain.bankstatementposting.data.BankStatementAmountAndCurrency;
import com.dravodor.accounting.domain.bankstatementposting.data.BankStatementHeader;
import com.dravodor.accounting.domain.bankstatementposting.data.BankStatementOrderingParty;
import com.dravodor.accounting.domain.bankstatementposting.data.BankStatementPayment;
import com.dravodor.accounting.domain.bankstatementposting.data.BankStatementTransactionCode;
import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.configuration.Configuration;
import com.dravodor.framework.domain.payment.sepa.base.DateAdapter;
import com.dravodor.serverbase.mapper.StringMapper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import nl.sepa.camt053.version00102.AccountIdentification4Choice;
import nl.sepa.camt053.version00102.AccountStatement2;
import nl.sepa.camt053.version00102.ActiveOrHistoricCurrencyAndAmount;
import nl.sepa.camt053.version00102.AmountAndCurrencyExchange3;
import nl.sepa.camt053.version00102.BranchAndFinancialInstitutionIdentification4;
import nl.sepa.camt053.version00102.CashAccount16;
import nl.sepa.camt053.version00102.CashAccount20;
import nl.sepa.camt053.version00102.CashBalance3;
import nl.sepa.camt053.version00102.ChargesInformation6;
import nl.sepa.camt053.version00102.CreditDebitCode;
import nl.sepa.camt053.version00102.EntryDetails1;
import nl.sepa.camt053.version00102.EntryTransaction2;
import nl.sepa.camt053.version00102.GenericOrganisationIdentification1;
import nl.sepa.camt053.version00102.GenericPersonIdentification1;
import nl.sepa.camt053.version00102.GroupHeader42;
import nl.sepa.camt053.version00102.PartyIdentification32;
import nl.sepa.camt053.version00102.ProprietaryBankTransactionCodeStructure1;
import nl.sepa.camt053.version00102.ReportEntry2;
import nl.sepa.camt053.version00102.ReturnReasonInformation10;
import nl.sepa.camt053.version00102.TransactionAgents2;
import nl.sepa.camt053.version00102.TransactionParty2;

/**
 * Stateless holder of static mapping functions; only mapHeader and mapPayment are public, and
 * everything else is a private helper reached from them.
 */
public class Camt053Nl00102DataMapper {
    /**
     * Hdr may be null, in which case message id and user number stay unset, but Stmt is
     * dereferenced directly and must not be null. numberOfTransactions is passed through as given;
     * it is not counted from the statement here.
     */
    public static BankStatementHeader mapHeader(GroupHeader42 Hdr, AccountStatement2 Stmt, int numberOfTransactions) {
        BankStatementHeader result = new BankStatementHeader();

        if (Hdr != null) {
            result.setAdditionalInfo1(Hdr.getMsgId());
            // The user number is the id of the first "other" organisation identification of the
            // message recipient, or an empty string when any level is missing.
            result.setUserNumber(getUserNumber(Hdr));
        }

        result.setStatementNumber(getStatementNumber(Stmt));
        // The statement date is the statement's creation date-time, not the date of any balance.
        result.setStatementDate(DateAdapter.getDate(Stmt.getCreDtTm()));

        if (Stmt.getAcct() != null) {
            CashAccount20 account = Stmt.getAcct();
            result.setIbanHouseBank(getIban(account));
            result.setSwiftHouseBank(getSwift(account));
        }

        // Every balance is visited and later ones overwrite earlier ones of the same group. If a
        // statement holds both PRCD and OPBD, whichever appears last becomes the opening balance.
        // balance.getTp() is assumed to be present.
        if (!Stmt.getBal().isEmpty()) {
            Iterator<CashBalance3> balanceIterator = Stmt.getBal().iterator();
            CashBalance3 balance = null;
            while (balanceIterator.hasNext()) {
                balance = balanceIterator.next();
                if (balance.getTp().getCdOrPrtry() != null && balance.getTp().getCdOrPrtry().getCd() != null) {
                    // A type carrying only a proprietary value and no code is skipped, since
                    // getCd() is switched on directly.
                    switch (balance.getTp().getCdOrPrtry().getCd()) {
                        // PRCD and OPBD both set the opening balance, and CLBD and CLAV both set
                        // the closing balance. Other codes are ignored, and if none match, the
                        // header balances are left unset.
                        case PRCD:
                            result.setOpeningBalance(getBalance(balance));
                            break;
                        case OPBD:
                            result.setOpeningBalance(getBalance(balance));
                            break;
                        case CLBD:
                            result.setClosingBalance(getBalance(balance));
                            break;
                        case CLAV:
                            result.setClosingBalance(getBalance(balance));
                            break;
                        default:
                            break;
                    }
                }
            }
        }
        result.setNumberOfTransactions(numberOfTransactions);

        return result;
    }

    /**
     * Returns zero when there is no amount and negates debit balances. For example, a balance of
     * 150.00 with indicator DBIT yields -150.00, and with CRDT it stays 150.00.
     */
    private static BigDecimal getBalance(CashBalance3 balance) {
        BigDecimal result = BigDecimal.ZERO;

        if (balance != null) {
            if (balance.getAmt() != null) {
                result = balance.getAmt().getValue();
            }
            if (balance.getCdtDbtInd().equals(CreditDebitCode.DBIT)) {
                result = result.negate();
            }
        }

        return result;
    }

    /**
     * Yields an empty string when the account has no servicer or institution id. Otherwise it
     * yields whatever BIC the servicer carries.
     */
    private static String getSwift(CashAccount20 account) {
        String result = "";

        if (account != null) {
            if (account.getSvcr() != null && account.getSvcr().getFinInstnId() != null) {
                result = account.getSvcr().getFinInstnId().getBIC();
            }
        }

        return result;
    }

    /**
     * Prefers the IBAN. When the IBAN is empty it falls back to the "other" account id, and
     * returns an empty string when neither exists.
     */
    private static String getIban(CashAccount20 account) {
        if (account != null && account.getId() != null) {
            AccountIdentification4Choice accountId = account.getId();

            String iban = accountId.getIBAN();
            if (!StringMapper.isNullString(iban)) {
                return iban;
            }
            return accountId.getOthr() != null ? accountId.getOthr().getId() : "";
        }

        return "";
    }

    /**
     * The number is composed by CamtStatementNumberBuilder from the electronic sequence, legal
     * sequence and statement id. The configured tag passed in selects how these are used, and the
     * configuration bean is looked up on every call.
     */
    private static String getStatementNumber(AccountStatement2 statement) {
        return new CamtStatementNumberBuilder()
                .setElctrncSeqNb(statement.getElctrncSeqNb())
                .setLglSeqNb(statement.getLglSeqNb())
                .setStatementId(statement.getId())
                .setCamt53TagForStatementNumber(UtilitiesManager.getBean("com.branerix.igf.configuration", Configuration.class).getCamt53TagForStatementNumber())
                .build();
    }

    /**
     * Hdr must be non-null; mapHeader only calls this inside its null check. Only the first entry
     * of the "other" list is used.
     */
    private static String getUserNumber(GroupHeader42 Hdr) {
        String result = "";

        if (Hdr.getMsgRcpt() != null) {
            GenericOrganisationIdentification1 genOrgId;
            if (Hdr.getMsgRcpt().getId() != null) {
                if (Hdr.getMsgRcpt().getId().getOrgId() != null) {
                    if (!Hdr.getMsgRcpt().getId().getOrgId().getOthr().isEmpty()) {
                        genOrgId = Hdr.getMsgRcpt().getId().getOrgId().getOthr().get(0);
                        if (genOrgId != null) {
                            result = genOrgId.getId();
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Ntry and its credit/debit indicator must be present. isDebit is computed once and then
     * drives the sign of every amount and the choice of counterparty in mapOrderingParty.
     */
    public static BankStatementPayment mapPayment(ReportEntry2 Ntry) {
        BankStatementPayment result = new BankStatementPayment();

        boolean isDebit = Ntry.getCdtDbtInd().equals(CreditDebitCode.DBIT);

        BankStatementAmountAndCurrency currencyAndAmount = mapBaseAmount(Ntry, isDebit);
        if (currencyAndAmount != null) {
            result.setCurrencyAndAmount(currencyAndAmount);
        }

        // Booking and value dates are optional; when absent, the corresponding payment fields are
        // simply not set.
        if ((Ntry.getBookgDt()) != null) {
            result.setTransactionDate(DateAdapter.getDate(Ntry.getBookgDt().getDt()));
        }

        if ((Ntry.getValDt()) != null) {
            result.setValueDate(DateAdapter.getDate(Ntry.getValDt().getDt()));
        }

        result.setAdditionalInfo2(BankStatementPostingHelper.checkAdditionalEntryInfo(Ntry.getAddtlNtryInf()));

        // getTransactionCode always returns a new object, so this branch is always taken, possibly
        // with an empty code.
        BankStatementTransactionCode transactionCode = getTransactionCode(Ntry);
        if (transactionCode != null) {
            result.setTransactionCode(transactionCode);
        }

        // Only the first entry detail and its first transaction detail are mapped. For an entry
        // that bundles several transactions, the rest contribute nothing, and an entry without
        // details yields only amount, dates, info and code.
        if (!Ntry.getNtryDtls().isEmpty()) {
            EntryDetails1 entryDetail = Ntry.getNtryDtls().get(0);
            if (!entryDetail.getTxDtls().isEmpty()) {
                EntryTransaction2 entryTransactionDetail = entryDetail.getTxDtls().get(0);

                BankStatementAmountAndCurrency originalAmount = mapOriginalAmount(entryTransactionDetail.getAmtDtls(), isDebit);
                if (originalAmount != null) {
                    result.setOriginalCurrencyAndAmount(originalAmount);
                }

                BankStatementAmountAndCurrency chargesAmount = mapChargesAmount(entryTransactionDetail.getChrgs(), isDebit);
                if (chargesAmount != null) {
                    result.setChargesCurrencyAndAmount(chargesAmount);
                }

                // The reference number is the end-to-end id, or an empty string when the
                // transaction has no references.
                result.setReferenceNumber(getReferenceNumber(entryTransactionDetail));

                if (entryTransactionDetail.getPurp() != null) {
                    // The transaction text is the purpose code, not a free-text description.
                    result.setTransactionText(entryTransactionDetail.getPurp().getCd());
                }

                BankStatementOrderingParty orderingParty = mapOrderingParty(entryTransactionDetail, isDebit);
                if (orderingParty != null) {
                    result.setOrderingParty(orderingParty);
                }

                // Unstructured remittance lines become the remittances; an empty list is set when
                // there are none.
                result.setRemittances(getRemittances(entryTransactionDetail));

                /* Return information */
                result.setReturnInfo(getReturnInfo(entryTransactionDetail.getRtrInf()));
            }
        }

        return result;
    }

    /**
     * Only the first charges record is used, and it gets the sign of the entry. A 2.00 charge on a
     * debit entry becomes -2.00. An empty list gives null, so the charges field stays unset.
     */
    private static BankStatementAmountAndCurrency mapChargesAmount(List<ChargesInformation6> chargesList, boolean isDebit) {
        if (!chargesList.isEmpty()) {
            ChargesInformation6 chargesInfo = chargesList.get(0);
            return mapAmountAndCurrency(chargesInfo.getAmt(), isDebit);
        }

        return null;
    }

    /**
     * The instructed amount is treated as the original amount. Null is returned when amount
     * details or the instructed amount are missing.
     */
    private static BankStatementAmountAndCurrency mapOriginalAmount(AmountAndCurrencyExchange3 amtDtls, boolean isDebit) {
        if (amtDtls != null) {
            if (amtDtls.getInstdAmt() != null) {
                return mapAmountAndCurrency(amtDtls.getInstdAmt().getAmt(), isDebit);
            }
        }

        return null;
    }

    private static BankStatementAmountAndCurrency mapBaseAmount(ReportEntry2 entry, boolean isDebit) {
        return mapAmountAndCurrency(entry.getAmt(), isDebit);
    }

    /**
     * Null is returned when either the amount object or its value is missing, so callers skip the
     * setter. For example, 25.50 EUR with isDebit true becomes -25.50 EUR, and the currency is
     * copied unchanged.
     */
    private static BankStatementAmountAndCurrency mapAmountAndCurrency(ActiveOrHistoricCurrencyAndAmount amountAndCurrency, boolean isDebit) {
        if (amountAndCurrency != null) {
            BigDecimal amount = amountAndCurrency.getValue();
            if (amount != null) {
                if (isDebit) {
                    amount = amount.negate();
                }

                BankStatementAmountAndCurrency result = new BankStatementAmountAndCurrency();
                result.setAmount(amount);
                result.setCurrency(amountAndCurrency.getCcy());

                return result;
            }
        }
        return null;
    }

    /**
     * Only the structured domain part of the bank transaction code is read: the domain code goes
     * to the special transaction code, the family code to the transaction type, and the sub-family
     * code to the supplement. Empty values leave their field unset.
     */
    private static BankStatementTransactionCode getTransactionCode(ReportEntry2 Ntry) {
        BankStatementTransactionCode result = new BankStatementTransactionCode();

        if (Ntry.getBkTxCd() != null) {
            if (Ntry.getBkTxCd().getDomn() != null) {
                if (!StringMapper.isNullString(Ntry.getBkTxCd().getDomn().getCd())) {
                    result.setSpecialTransactionCode(Ntry.getBkTxCd().getDomn().getCd());
                }
                if (Ntry.getBkTxCd().getDomn().getFmly() != null) {
                    if (!StringMapper.isNullString(Ntry.getBkTxCd().getDomn().getFmly().getCd())) {
                        result.setCodeOfTransactionType(Ntry.getBkTxCd().getDomn().getFmly().getCd());
                    }

                    if (!StringMapper.isNullString(Ntry.getBkTxCd().getDomn().getFmly().getSubFmlyCd())) {
                        result.setSpecialTransactionCodeSupplement(Ntry.getBkTxCd().getDomn().getFmly().getSubFmlyCd());
                    }
                }
            }
        }

        return result;
    }

    /**
     * The ordering party is the counterparty of the booking. For a debit entry, the creditor's
     * name, id, account and agent are used, along with the mandate reference. For a credit entry,
     * the debtor's name, account and agent are used.
     */
    private static BankStatementOrderingParty mapOrderingParty(EntryTransaction2 entryTransaction, boolean isDebit) {
        if (entryTransaction == null) {
            return null;
        }

        BankStatementOrderingParty result = new BankStatementOrderingParty();
        String iban = "";
        String swift = "";
        String accountNumber = "";
        TransactionAgents2 transactionAgent;

        TransactionParty2 transactionParty = entryTransaction.getRltdPties();
        if (transactionParty != null) {
            PartyIdentification32 pi = getPartyIdentification(transactionParty, isDebit);
            if (pi != null) {
                result.setOrderingPartyName1(pi.getNm());

                if (isDebit) {
                    result.setCreditorId(getCreditoId(pi));
                }
            }

            // The debtor account is read by default and replaced by the creditor account for
            // debits, mirroring the party choice above.
            CashAccount16 cashAccount = transactionParty.getDbtrAcct();
            if (isDebit) {
                cashAccount = transactionParty.getCdtrAcct();
            }

            // Both the IBAN and the "other" account id are taken, so a party may end up with an
            // IBAN and an account number at once.
            if (cashAccount != null && cashAccount.getId() != null) {
                iban = cashAccount.getId().getIBAN();
                if (cashAccount.getId().getOthr() != null) {
                    accountNumber = cashAccount.getId().getOthr().getId();
                }
            }
        }

        if (isDebit) {
            if (entryTransaction.getRefs() != null) {
                result.setMandateReference(entryTransaction.getRefs().getMndtId());
            }
        }

        transactionAgent = entryTransaction.getRltdAgts();
        if (transactionAgent != null) {
            BranchAndFinancialInstitutionIdentification4 financialInstitution = transactionAgent.getDbtrAgt();
            if (isDebit) {
                financialInstitution = transactionAgent.getCdtrAgt();
            }

            // A non-empty "other" id of the agent's institution overwrites any account number
            // taken from the party account above.
            if (financialInstitution != null && financialInstitution.getFinInstnId() != null) {
                swift = financialInstitution.getFinInstnId().getBIC();

                if (financialInstitution.getFinInstnId().getOthr() != null) {
                    if (!StringMapper.isNullString(financialInstitution.getFinInstnId().getOthr().getId())) {
                        accountNumber = financialInstitution.getFinInstnId().getOthr().getId();
                    }
                }
            }
        }

        // Fields are set only for non-empty values; missing data leaves the defaults of
        // BankStatementOrderingParty in place.
        if (!StringMapper.isNullString(iban)) {
            result.setOrderingPartyIban(iban);
        }
        if (!StringMapper.isNullString(swift)) {
            result.setOrderingPartySwift(swift);
        }
        if (!StringMapper.isNullString(accountNumber)) {
            result.setOrderingPartyAccountNumber(accountNumber);
        }

        return result;
    }

    /**
     * Joins original code, issuer, originator BIC or BEI, reason code and the first additional
     * info line, in that order, each followed by '/' except the last. For example, code A, issuer
     * B, no originator, reason C and info D give "A/B/C/D"; without info it gives "A/B/C/". Null
     * input gives an empty string.
     */
    private static String getReturnInfo(ReturnReasonInformation10 returnInfo) {
        String value;
        StringBuilder sb = new StringBuilder();

        if (returnInfo != null) {

            if (returnInfo.getOrgnlBkTxCd() != null && returnInfo.getOrgnlBkTxCd().getPrtry() != null) {
                ProprietaryBankTransactionCodeStructure1 bankTransactionCode = returnInfo.getOrgnlBkTxCd().getPrtry();
                value = bankTransactionCode.getCd();
                if (!StringMapper.isNullString(value)) {
                    sb.append(value).append('/');
                }

                value = bankTransactionCode.getIssr();
                if (!StringMapper.isNullString(value)) {
                    sb.append(value).append('/');
                }
            }
            if (returnInfo.getOrgtr() != null && returnInfo.getOrgtr().getId() != null && returnInfo.getOrgtr().getId().getOrgId() != null) {
                value = returnInfo.getOrgtr().getId().getOrgId().getBICOrBEI();
                if (!StringMapper.isNullString(value)) {
                    sb.append(value).append('/');
                }
            }
            if (returnInfo.getRsn() != null) {
                value = returnInfo.getRsn().getCd();
                if (!StringMapper.isNullString(value)) {
                    sb.append(value).append('/');
                }
            }
            if (!returnInfo.getAddtlInf().isEmpty()) {
                value = returnInfo.getAddtlInf().get(0);
                if (!StringMapper.isNullString(value)) {
                    sb.append(value);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Returns the id of the first "other" private identification of the party, or an empty string.
     * It is only called for debit entries, where the party is the creditor.
     */
    private static String getCreditoId(PartyIdentification32 pi) {
        String result = "";

        GenericPersonIdentification1 gpId;
        if (pi.getId() != null) {
            if (pi.getId().getPrvtId() != null) {
                if (!pi.getId().getPrvtId().getOthr().isEmpty()) {
                    gpId = pi.getId().getPrvtId().getOthr().get(0);
                    result = gpId.getId();
                }
            }
        }

        return result;
    }

    private static String getReferenceNumber(EntryTransaction2 entryTransaction) {
        String result = "";
        if (entryTransaction.getRefs() != null) {
            result = entryTransaction.getRefs().getEndToEndId();
        }

        return result;
    }

    /**
     * The initial empty object is replaced in every branch. The result is therefore null when
     * neither the ultimate nor the direct party is present, which mapOrderingParty checks for. The
     * ultimate party is preferred over the direct one.
     */
    private static PartyIdentification32 getPartyIdentification(TransactionParty2 transactionParty, boolean isDebit) {
        PartyIdentification32 result = new PartyIdentification32();

        if (isDebit) {
            if (transactionParty.getUltmtCdtr() != null) {
                result = transactionParty.getUltmtCdtr();
            } else {
                result = transactionParty.getCdtr();
            }
        } else {
            if (transactionParty.getUltmtDbtr() != null) {
                result = transactionParty.getUltmtDbtr();
            } else {
                result = transactionParty.getDbtr();
            }
        }

        return result;
    }

    /**
     * Returns the list obtained from getUstrd without copying it here, or a new empty list when
     * there is no remittance information or no unstructured lines.
     */
    private static List<String> getRemittances(EntryTransaction2 entryTransaction) {
        List<String> result = new ArrayList<>();

        if (entryTransaction.getRmtInf() != null) {
            if (!entryTransaction.getRmtInf().getUstrd().isEmpty()) {
                result = entryTransaction.getRmtInf().getUstrd();
            }
        }

        return result;
    }
}
