/*
 * Holds a bank account's bank, account number, reason for transfer and IBAN, and checks them
 * before a payment. Each checkAttributes overload first normalizes and validates the IBAN, then
 * fills in a missing bank from the IBAN's bank code, and only then runs the payment checks and the
 * reason-length check. The order matters: the lookup reads the trimmed, upper-cased IBAN, and the
 * bank-required check sees any bank the lookup found. The checks therefore change mIban and mBank
 * as side effects. The static orderBank runs the same bank lookup without an instance.
 */
package com.dravodor.personnel.framework.basictypes;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Restrictions;
import com.dravodor.framework.domain.paymentbase.IbanCalculator;
import com.dravodor.personnel.domain.companyplant.PaymentMethodEnum;
import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.domain.global.bank.BankTP;
import com.dravodor.personnel.domain.global.bank.BankTPPersistencyManager;
import com.dravodor.personnel.domain.global.recipient.ModeOfPaymentEnum;
import com.dravodor.personnel.framework.mapper.FrameWorkExceptionMapper;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.serverbase.mapper.StringMapper;

public class BankAccount {
    
    /**
     * May start null; orderBank fills it from the IBAN's bank code during checkAttributes.
     */
    private Bank mBank;
    private String mAccountNumber;
    private String mReasonForTransfer;
    /**
     * checkIban overwrites this with its trimmed, upper-cased form, so getIban returns the
     * normalized value after any checkAttributes call.
     */
    private String mIban;
    
    public BankAccount(Bank bank, String accountNumber, String reasonForTransfer, String iban) {
        mBank = bank;
        mAccountNumber = accountNumber;
        mReasonForTransfer = reasonForTransfer;
        mIban = iban;
    }

    public Bank getBank() {
        return mBank;
    }

    public String getAccountNumber() {
        return mAccountNumber;
    }

    public String getReasonForTransfer() {
        return mReasonForTransfer;
    }
    
    public String getIban() {
        return mIban;
    }
    
    public void setBank(Bank bank) {
        mBank = bank;
    }
    
    public void setAccountNumber(String accountNumber) {
        mAccountNumber = accountNumber;
    }

    public void setReasonForTransfer(String reasonForTransfer) {
        mReasonForTransfer = reasonForTransfer;
    }
    
    public void setIban(String iban) {
        mIban = iban;
    }

    /**
    * Prüft IBAN, Bank, Zahlungsart, Überweisungsart und Verwendungszweck.
    */
    public void checkAttributes(ModeOfPaymentEnum modeOfPayment, TypeOfBankTransferEnum typeOfBankTransfer) throws BusinessDomainException {
        checkIban();
        orderBank();
        
        checkModeOfPayment(modeOfPayment);
        // The transfer type is checked only for bank transfers, so other modes pass even when
        // typeOfBankTransfer is null.
        if (modeOfPayment == ModeOfPaymentEnum.MOPE_Ueberweisung) {
            checktypeOfBankTransfer(typeOfBankTransfer);
        }
        checkReasonForTransfer();
    }		
    
    /**
    * Prüft IBAN, Bank, Zahlungsart, Überweisungsart und Verwendungszweck.
    */
    public void checkAttributes(PaymentMethodEnum paymentMethod, TypeOfBankTransferEnum typeOfBankTransfer) throws BusinessDomainException {
        checkIban();
        orderBank();
        
        checkModeOfPayment(paymentMethod);
        if (paymentMethod == PaymentMethodEnum.PME_UEBERWEISUNG) {
            checktypeOfBankTransfer(typeOfBankTransfer);
        }
        checkReasonForTransfer();
    }		
    
    /**
     * This variant has no payment checks, so a missing bank is not an error here unless the lookup
     * itself throws.
     */
    public void checkAttributes() throws BusinessDomainException {
        checkIban();
        orderBank();
        
        checkReasonForTransfer();
    }
    
    /**
     * Unlike the instance path, the IBAN is not trimmed or upper-cased before the lookup.
     */
    public static Bank orderBank(Bank bank, String iban) throws BusinessDomainException {
        return internalOrderBank(bank, iban);
    }

    /**
     * A null result leaves the current bank as it is; when a bank is already set,
     * internalOrderBank returns that same bank, so the set changes nothing.
     */
    private void orderBank() 
    throws BusinessDomainException {
        Bank bank = internalOrderBank(getBank(), getIban());
        
        if (bank != null) {
            setBank(bank);
        }
    }

    private static Bank internalOrderBank(Bank bank, String iban) 
    throws BusinessDomainException {
        
        // An existing bank always wins, and the IBAN is not consulted at all.
        if (bank != null) {
            return bank;
        } else if (StringMapper.isNullString(iban)) {
            return null;
        } else if (!StringMapper.equal(iban.substring(0, 2), "DE")) {
            // IBANs not starting with "DE" get no lookup and no error.
            return null;
        } else {
            
            /* BankCode Nummer aus IBAN extrahieren */
            String bankcodenumber = iban.substring(4, 12);
            
            /* Zuerst einen Eintrag zur BLZ mit Biccode suchen */
            BankTP[] bos = BankTPPersistencyManager.query(null, Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("bankcodenumber", bankcodenumber), 
                        Restrictions.isNotNull("biccode"),
                        Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                        Restrictions.eq("validuntil", VDate.getDateMaxAsString())
                    }));
            // The bank code is characters 4 to 11 of the IBAN, e.g. "DE00123456780000000000" gives
            // "12345678". This first query accepts only current entries, effective and valid until
            // the maximum date, that have a BIC; if several match, the first is taken.
            if (bos.length > 0) {
                return bos[0].getBank();
            }
            
            /* Sonst einen beliebigen Eintrag zur BLZ, auch ohne Biccode */
            bos = BankTPPersistencyManager.query(null, Restrictions.conjunction(new Criterion[] {
                        Restrictions.eq("bankcodenumber", bankcodenumber), 
                        Restrictions.eq("effectiveuntil", VDate.getDateMaxAsString()),
                        Restrictions.eq("validuntil", VDate.getDateMaxAsString())
                    }));
            // As a fallback, the same current entries are searched without requiring a BIC.
            if (bos.length > 0) {
                return bos[0].getBank();
            }
            
            
            if (bos.length == 0) {
                // A German IBAN whose bank code has no current entry is reported as missing bank
                // input rather than returning null.
                throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Bank");
            }
            
            return null;
        }
    }
    
    /**
     * Limit is 40 characters, so a 41-character reason throws and 40 passes; a reason that
     * StringMapper.isNullString reports as null is not checked.
     */
    private void checkReasonForTransfer() 
    throws BusinessDomainException {
        
        if (!StringMapper.isNullString(mReasonForTransfer) 
            && mReasonForTransfer.length() > 40) {
            throw FrameWorkExceptionMapper.makeReasonForPaymentToLongDomainException();
        }
    }			
    
    /**
     * Normalizing first means surrounding spaces or lower-case letters don't fail the check; an
     * IBAN that StringMapper.isNullString reports as null after trimming skips validation.
     */
    private void checkIban() 
    throws BusinessDomainException {
        if (mIban != null) {
            mIban = StringMapper.toUpperCase(mIban.trim());
        }
        
        if (!StringMapper.isNullString(mIban)) {
            if (!IbanCalculator.checkIBAN(mIban)) {
                throw FrameWorkExceptionMapper.makeInvalidIbanDomainException();
            }
        }
    }			
    
    public void checkModeOfPayment(ModeOfPaymentEnum modeOfPayment) 
    throws BusinessDomainException {
        
        // A bank transfer needs a bank, either given by the caller or found from the IBAN; other
        // modes pass without one.
        if (modeOfPayment == ModeOfPaymentEnum.MOPE_Ueberweisung && getBank() == null) {
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Zuordnung einer Bank über BLZ oder BIC");
        }
    }			
    
    private void checkModeOfPayment(PaymentMethodEnum paymentMethod) 
    throws BusinessDomainException {
        
        // Same rule as the ModeOfPaymentEnum overload, applied to PaymentMethodEnum.
        if (paymentMethod == PaymentMethodEnum.PME_UEBERWEISUNG && getBank() == null) {
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Zuordnung einer Bank über BLZ oder BIC");
        }
    }			
    
    public void checktypeOfBankTransfer(TypeOfBankTransferEnum typeOfBankTransfer) 
    throws BusinessDomainException {
        // DTAUS transfers need an account number and SEPA transfers need an IBAN; any other type,
        // including null, passes.
        if (typeOfBankTransfer == TypeOfBankTransferEnum.TOBTE_DTAUS && StringMapper.isNullString(getAccountNumber())) {
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("Bankkonto-Nr.");
        }
        else if (typeOfBankTransfer == TypeOfBankTransferEnum.TOBTE_SEPA && StringMapper.isNullString(getIban())) {
            throw FrameWorkExceptionMapper.makeInputIsMissingDomainException("IBAN");
        }
    }
			
}
