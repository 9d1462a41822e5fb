/*
 * Records the result of matching a bank statement entry on the entry itself: its allocation type,
 * accounts, open items, settlement amounts, error message and resulting state. The shorter apply
 * overload forwards to the full one with no personal account association. reset calls the full
 * apply with open items, settlements, nominal account and preset all cleared. The full apply fills
 * in preset data or the nominal account before it sets the state, so the entry's final error
 * message decides between allocated and uncleared.
 */
package com.dravodor.accounting.domain.bankstatementposting.matching;

import com.dravodor.accounting.bankstatementposting.BankStatementAllocationTypeEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementEntryStateEnum;
import com.dravodor.accounting.bankstatementposting.BankStatementErrorMessageEnum;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementEntry;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementOpenItem;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementTransactionPresetData;
import com.dravodor.accounting.domain.bankstatementposting.BankStatementTransactionPresetManager;
import com.dravodor.accounting.domain.custsupaddress.CustSupAddress;
import com.dravodor.accounting.domain.nominalledger.NLAccountCompanySetting;
import com.dravodor.accounting.domain.personalaccount.PersonalAccount;
import com.dravodor.accounting.domain.personalaccount.PersonalAccountAssociation;
import com.dravodor.accounting.domain.transactionpreset.NominalEntryPreset;
import com.dravodor.accounting.domain.transactionpreset.TransactionPreset;
import com.dravodor.base.exception.BusinessDomainException;

import java.math.BigDecimal;
import java.util.List;

public class BankStatementAllocationApplier {

    /**
     * Because the association is passed as null, calling this overload also clears any association
     * already stored on the entry.
     */
    public void apply(BankStatementEntry entry, PersonalAccount personalAccount,
                      CustSupAddress oneOffAddress, NLAccountCompanySetting nlAccount,
                      BankStatementOpenItem[] allocatedOpenItems, BigDecimal foreignSettlement,
                      BankStatementAllocationTypeEnum allocationType, BankStatementErrorMessageEnum errorMessage,
                      BigDecimal baseSettlement, TransactionPreset transactionPreset,
                      boolean recognitionOfBankDetailsForReturnDebitNote) throws BusinessDomainException {
        this.apply(entry, personalAccount, oneOffAddress, nlAccount, allocatedOpenItems, foreignSettlement,
                allocationType, errorMessage, baseSettlement, transactionPreset, null,
                recognitionOfBankDetailsForReturnDebitNote);
    }


    public void apply(BankStatementEntry entry, PersonalAccount personalAccount,
                      CustSupAddress oneOffAddress, NLAccountCompanySetting nlAccount,
                      BankStatementOpenItem[] allocatedOpenItems, BigDecimal foreignSettlement,
                      BankStatementAllocationTypeEnum allocationType, BankStatementErrorMessageEnum errorMessage,
                      BigDecimal baseSettlement, TransactionPreset transactionPreset,
                      PersonalAccountAssociation association,
                      boolean recognitionOfBankDetailsForReturnDebitNote) throws BusinessDomainException {
        // Every field is overwritten, so a null argument erases whatever an earlier allocation
        // stored there.
        entry.setAllocationType(allocationType);
        entry.setPersonalAccount(personalAccount);
        entry.setOneOffAccountAddress(oneOffAddress);
        entry.setPersonalAccountAssociation(association);
        entry.setNominalAccount(nlAccount);
        entry.setBankStatementOpenItems(allocatedOpenItems);
        entry.setForeignSettlement(foreignSettlement);
        entry.setBaseSettlement(baseSettlement);

        // When the flag is true, the entry keeps its current error message, return-debit-note flag
        // and charges, but the passed errorMessage is still the one checked further down.
        if (!recognitionOfBankDetailsForReturnDebitNote) {
            entry.setErrorMessage(errorMessage);
            entry.setIsReturnDebitNote(false);
            entry.setCharges(null);
            entry.setBaseCharges(null);
        }

        entry.setTransactionPreset(transactionPreset);

        // The manager is built from the entry only after the nominal account and the null preset
        // have been set on it, and the default preset data supplies the analysis codes, cost
        // fields and tax fields.
        if (nlAccount != null && transactionPreset == null) {
            BankStatementTransactionPresetManager manager = new BankStatementTransactionPresetManager(entry);
            BankStatementTransactionPresetData defaultPresetData = manager.getDefaultPresetData();

            entry.setAnalysisCodes(defaultPresetData.getAnalysisCodes());
            entry.setCostUnit(defaultPresetData.getCostUnit());
            entry.setCostCentre(defaultPresetData.getCostCentre());
            entry.setTaxType(defaultPresetData.getTaxType());
            entry.setTaxCode(defaultPresetData.getTaxCode());

            // Only when the passed error has value 0 does the first message from the preset check
            // become the entry's error, and any further messages are dropped.
            if (errorMessage.value() == 0) {
                List<BankStatementErrorMessageEnum> presetErrorMessages = entry.checkPresetDataForBankTransaction();
                if (presetErrorMessages != null && presetErrorMessages.size() > 0) {
                    entry.setErrorMessage(presetErrorMessages.get(0));
                }
            }
        } else if (nlAccount == null && transactionPreset != null) {
            // The first element of the sorted presets supplies the account. With no presets, the
            // missing-account error is set only if no other error was passed.
            NominalEntryPreset[] nominalEntryPresets = transactionPreset.getSortedNominalEntryPresets();

            if (nominalEntryPresets != null && nominalEntryPresets.length > 0) {
                entry.setNominalAccount(nominalEntryPresets[0].getAccount());
            } else if (errorMessage.value() == 0) {
                entry.setErrorMessage(BankStatementErrorMessageEnum.BSME_ACCOUNT_IS_MISSING);
            }
        }

        // This reads the entry's stored message, not the parameter, so a preset-check error set
        // above also leaves the entry uncleared.
        BankStatementEntryStateEnum entryState = BankStatementEntryStateEnum.BSESE_UNCLEARED;

        if (entry.getErrorMessage().value() == 0) {
            entryState = BankStatementEntryStateEnum.BSESE_ALLOCATED;
        }

        entry.setEntryState(entryState);
    }

    /**
     * Undoes an allocation but keeps the personal account, so a later match can use it again.
     */
    public void reset(BankStatementEntry entry) throws BusinessDomainException {
        PersonalAccount personalAccount = entry.getPersonalAccount();
        BankStatementErrorMessageEnum errorMessage;
        BankStatementAllocationTypeEnum allocationType;

        // With an account still present, the allocation type is kept and the error says no open
        // item was found; without one, the entry becomes not allocated with an account-not-found
        // error.
        if (personalAccount != null) {
            errorMessage = BankStatementErrorMessageEnum.BSME_NO_OPEN_ITEM_FOUND;
            allocationType = entry.getAllocationType();
        } else {
            errorMessage = BankStatementErrorMessageEnum.BSME_ACCOUNT_NOT_FOUND;
            allocationType = BankStatementAllocationTypeEnum.BSATE_NOT_ALLOCATED;
        }

        // Passing false makes sure the chosen error is written and that the return-debit-note flag
        // and charges are cleared. With both the account and preset null, neither preset branch
        // runs, so the state follows only the chosen error.
        this.apply(entry, personalAccount, null, null, null, null,
                allocationType, errorMessage, null, null,
                null, false);
    }
}
