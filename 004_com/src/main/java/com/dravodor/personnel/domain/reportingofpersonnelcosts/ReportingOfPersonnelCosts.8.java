package com.dravodor.personnel.domain.reportingofpersonnelcosts;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.persistency.PersistencyDataSet;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.personnel.domain.employee.disability.mapper.OfficeEnumMapper;
import com.dravodor.personnel.domain.employee.disability.mapper.PersonGroupDisabilityEnumMapper;
import com.dravodor.personnel.domain.employee.disability.mapper.WorkingTimeEnumMapper;
import com.dravodor.personnel.domain.employee.paymentdeduction.mapper.ModeEnumMapper;
import com.dravodor.personnel.domain.global.bank.Bank;
import com.dravodor.personnel.domain.global.bank.BankPersistencyManager;
import com.dravodor.personnel.domain.global.bank.BankTP;
import com.dravodor.personnel.domain.global.recipient.ModeOfPaymentEnum;
import com.dravodor.personnel.domain.global.recipient.Recipient;
import com.dravodor.personnel.domain.global.recipient.RecipientTP;
import com.dravodor.personnel.domain.global.recipient.mapper.ModeOfPaymentEnumMapper;
import com.dravodor.personnel.domain.payscale.PayScale;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroup;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleGroupTP;
import com.dravodor.personnel.domain.payscale.payscalegroup.PayScaleLevel;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccount;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountPersistencyManager;
import com.dravodor.personnel.domain.pcompany.account.CompanyAccountTP;
import com.dravodor.personnel.framework.basictypes.TypeOfBankTransferEnum;
import com.dravodor.personnel.framework.mapper.PBigDecimalMapper;
import com.dravodor.personnel.framework.mapper.TypeOfBankTransferEnumMapper;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.EeabsenttimeallContainer;
import com.dravodor.personnel.persistency.employee.eeabsenttimeall.IEeabsenttimeallDao;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.EebankdetailsallContainer;
import com.dravodor.personnel.persistency.employee.eebankdetailsall.IEebankdetailsallDao;
import com.dravodor.personnel.persistency.employee.eedisabilityall.EedisabilityallContainer;
import com.dravodor.personnel.persistency.employee.eedisabilityall.IEedisabilityallDao;
import com.dravodor.personnel.persistency.employee.paydeductionall.IPaydeductionallDao;
import com.dravodor.personnel.persistency.employee.paydeductionall.PaydeductionallContainer;
import com.dravodor.personnel.persistency.employee.scalepaymentall.IScalepaymentallDao;
import com.dravodor.personnel.persistency.employee.scalepaymentall.ScalepaymentallContainer;
import com.dravodor.personnel.persistency.employee.smeeskillall.ISmeeskillallDao;
import com.dravodor.personnel.persistency.employee.smeeskillall.SmeeskillallContainer;
import com.dravodor.serverbase.mapper.BigDecimalMapper;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import com.dravodor.serverbase.query.TimePeriodStruct;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

/**
 * Reads employee disability, bank, pay scale, absence, payment deduction, skill and
 * material expense records into report structs.
 */
public class ReportingOfPersonnelCosts {
    private static IEedisabilityallDao daoEedisabilityall = 
        (IEedisabilityallDao) UtilitiesManager
                .getApplicationContext().getBean("eedisabilityallDao");

    private static IEebankdetailsallDao daoEebankdetailsall =
        (IEebankdetailsallDao) UtilitiesManager
                .getApplicationContext().getBean("eebankdetailsallDao");

    private static IScalepaymentallDao daoScalepaymentall =
        (IScalepaymentallDao) UtilitiesManager
                .getApplicationContext().getBean("scalepaymentallDao");

    private static IEeabsenttimeallDao daoEeabsenttimeall =
        (IEeabsenttimeallDao) UtilitiesManager
                .getApplicationContext().getBean("eeabsenttimeallDao");

    private static IPaydeductionallDao daoPaydeductionall =
        (IPaydeductionallDao) UtilitiesManager
                .getApplicationContext().getBean("paydeductionallDao");

    private static ISmeeskillallDao daoSmeeskillall =
        (ISmeeskillallDao) UtilitiesManager
                .getApplicationContext().getBean("smeeskillallDao");

    @SuppressWarnings("unchecked")
    public List<RPCEEDisabilityStruct> getDisabilitys( Order[] sort , Criterion filters ) throws BusinessDomainException {

        PersistencyDataSet datas = daoEedisabilityall.getDataSet(sort, filters);

        List<RPCEEDisabilityStruct> result = new LinkedList<RPCEEDisabilityStruct>();

        while (datas.hasNext()) {
            EedisabilityallContainer container = (EedisabilityallContainer)datas.getNext();

            result.add(
                new RPCEEDisabilityStruct(
                    container.objectidroot,
                    container.oidemployee,
                    StringMapper.toString( container.referencenoproof ),
                    new TimePeriodStruct(
                        DateMapper.toString(container.validfrom ),
                        DateMapper.toString(container.validuntil )
                    ),
                    WorkingTimeEnumMapper.toWorkingTimeEnum(container.weeklyworkingtime),
                    PersonGroupDisabilityEnumMapper.toPersonGroupDisabilityEnum(container.groupdisability),
                    OfficeEnumMapper.toOfficeEnum(container.issueofficeofproof),
                    StringMapper.toString( container.domicileoffice ),
                    StringMapper.toString( container.idcardno ),
                    container.placecollective,
                    container.placeofapprentice,
                    container.placeofparagraph
                )
            );

        }

        return result;
    }

    public RPCEEBankDetailStruct[] getRPCEEBankDetails (Criterion filters) {
        try {
            List<RPCEEBankDetailStruct> rpcBankDetails = new LinkedList<RPCEEBankDetailStruct>();

            rpcBankDetails = getBankDetails(new Order[] {Order.asc("oidemployee"), Order.desc("rankingnumber"), Order.asc("validfrom")}, filters);

            return rpcBankDetails.toArray(new RPCEEBankDetailStruct[rpcBankDetails.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public List<RPCEEBankDetailStruct> getBankDetails(
            Order[] sort,
            Criterion filters) throws BusinessDomainException {

        PersistencyDataSet datas = daoEebankdetailsall.getDataSet(sort, filters);

        List<RPCEEBankDetailStruct> result = new LinkedList<RPCEEBankDetailStruct>();

        while (datas.hasNext()) {
            EebankdetailsallContainer container = (EebankdetailsallContainer)datas.getNext();

            BankTP bankTP = null;

            if (!StringMapper.isNullString(container.oidbank)) {
                Bank bank = BankPersistencyManager.getBank(container.oidbank);

                bankTP = bank.getActiveBankTP();
            }

            BankTP bankTPOfCompanyAccount = null;

            CompanyAccount companyAccount = null;
            CompanyAccountTP companyAccountTP = null;

            if (!StringMapper.isNullString(container.oidcompanyaccount)) {
                companyAccount = CompanyAccountPersistencyManager.getCompanyAccount(container.oidcompanyaccount);

                companyAccountTP = companyAccount.getCompanyAccountTP(container.effectivefrom, container.validfrom);

                if (companyAccount.getBank() != null) {
                    bankTPOfCompanyAccount = companyAccount.getBank().getActiveBankTP();
                }
            }
            else {
                companyAccountTP = CompanyAccount.getStandardBankAccountTP(container.oidpcompany, container.effectivefrom, container.validfrom);

                if (companyAccountTP != null) {
                    companyAccount = companyAccountTP.getCompanyAccount();
                    if (companyAccount.getBank() != null) {
                        bankTPOfCompanyAccount = companyAccount.getBank().getActiveBankTP();
                    }
                }
            }

            result.add(
                    new RPCEEBankDetailStruct(
                            container.objectidroot,
                            container.oidemployee,
                            new TimePeriodStruct(
                                DateMapper.toString(container.validfrom),
                                DateMapper.toString(container.validuntil)
                            ),
                            ModeOfPaymentEnumMapper.toModeOfPaymentEnum(container.modeofpayment),
                            TypeOfBankTransferEnumMapper.toTypeOfBankTransferEnum(container.typeofbanktransfer),
                            container.rankingnumber,
                            bankTP == null ? "" : StringMapper.toString(bankTP.getBicCode()),
                            StringMapper.toString( container.iban ),
                            bankTP == null ? "" : StringMapper.toString(bankTP.getBankCodeNumber()),
                            StringMapper.toString( container.accountnumber ),
                            bankTPOfCompanyAccount == null ? "" : StringMapper.toString(bankTPOfCompanyAccount.getBicCode()),
                            companyAccountTP == null ? "" : StringMapper.toString(companyAccountTP.getIban()),
                            bankTPOfCompanyAccount == null ? "" : StringMapper.toString(bankTPOfCompanyAccount.getBankCodeNumber()),
                            companyAccountTP == null ? "" : StringMapper.toString(companyAccountTP.getAccountNumber()),
                            container.repetitionofname,
                            container.forsalary,
                            container.foranticipation,
                            !PBigDecimalMapper.isZero(container.retentionamtntpay),
                            !PBigDecimalMapper.isZero(container.retentionpercntpay),
                            !StringMapper.isNullString(container.oidvtretentionnpay),
                            PBigDecimalMapper.isZero(container.retentionamtntpay) == true
                                ? BigDecimalMapper.toString(container.retentionpercntpay)
                                : BigDecimalMapper.toString(container.retentionamtntpay),
                            StringMapper.toString( container.oidvtretentionnpay ),
                            container.deductionfromnet,
                            container.includedretroactiv
                    )
            );

        }

        return result;
    }



    public RPCEEScalepaymentStruct[] getRPCEEScalePayments (Criterion filters, Date effectiveTimePoint, Date validTimePoint) {
        try {
            List<RPCEEScalepaymentStruct> rpcScalepayments = new LinkedList<RPCEEScalepaymentStruct>();

            rpcScalepayments = getScalepayments(new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters, effectiveTimePoint, validTimePoint );

            return rpcScalepayments.toArray(new RPCEEScalepaymentStruct[rpcScalepayments.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    @SuppressWarnings("unchecked")
    public List<RPCEEScalepaymentStruct> getScalepayments(
            Order[] sort,
            Criterion filters,
            Date effectiveTimePoint,
            Date validTimePoint) throws BusinessDomainException {

        PersistencyDataSet datas = daoScalepaymentall.getDataSet(sort, filters);

        List<RPCEEScalepaymentStruct> result = new LinkedList<RPCEEScalepaymentStruct>();

        while (datas.hasNext()) {
            ScalepaymentallContainer container = (ScalepaymentallContainer)datas.getNext();

            PayScale payScale = null;

            if (!StringMapper.isNullString(container.oidpayscale)) {
                payScale = PayScale.getPayScale(container.oidpayscale);
            }

            PayScaleGroup payScaleGroup = null;
            PayScaleGroupTP payScaleGroupTP = null;
            PayScaleLevel payScaleLevel = null;


            if (!StringMapper.isNullString(container.oidpayscalegroup)) {
                payScaleGroup = PayScaleGroup.getPayScaleGroup(container.oidpayscalegroup);
                payScaleGroupTP = payScaleGroup.getPayScaleGroupTP(effectiveTimePoint, validTimePoint);
                payScaleLevel = payScaleGroupTP.getPayScaleLevel(container.payscalelevel);
            }

            result.add(
                    new RPCEEScalepaymentStruct(
                            container.objectidroot,
                            container.oidemployee,
                            payScale == null ? "" : StringMapper.toString(payScale.getPayScaleKey()),
                            payScaleGroup == null ? "" : StringMapper.toString(payScaleGroup.getPayScaleGroupKey()),
                            container.payscalelevel,
                            new TimePeriodStruct(
                                DateMapper.toString(container.validfrom),
                                DateMapper.toString(container.validuntil)
                            ),
                            payScaleLevel == null ? "" : BigDecimalMapper.toString(payScaleLevel.getPayScaleValue()),
                            payScaleLevel == null ? "" : payScaleLevel.getValueType() == null ? "" : payScaleLevel.getValueType().getObjectid(),
                            container.january,
                            container.february,
                            container.march,
                            container.april,
                            container.may,
                            container.june,
                            container.july,
                            container.august,
                            container.september,
                            container.october,
                            container.november,
                            container.december,
                            DateMapper.toString(container.lastupgrading),
                            DateMapper.toString(container.nextupgrading)
                    )
            );

        }
        return result;
    }


    public RPCEEAbsentTimeStruct[] getRPCEEAbsentTimes (Criterion filters) {
        try {
            List<RPCEEAbsentTimeStruct> rpcAbsentTimes = new LinkedList<RPCEEAbsentTimeStruct>();

            rpcAbsentTimes = getAbsentTimes(new Order[] {Order.asc("oidemployee"), Order.asc("validfrom")}, filters );

            return rpcAbsentTimes.toArray(new RPCEEAbsentTimeStruct[rpcAbsentTimes.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }



    @SuppressWarnings("unchecked")
    public List<RPCEEAbsentTimeStruct> getAbsentTimes(Order[] sort, Criterion filters) throws BusinessDomainException {

        PersistencyDataSet datas = daoEeabsenttimeall.getDataSet(sort, filters);

        List<RPCEEAbsentTimeStruct> result = new LinkedList<RPCEEAbsentTimeStruct>();

        while (datas.hasNext()) {
            EeabsenttimeallContainer container = (EeabsenttimeallContainer)datas.getNext();

            result.add(
                new RPCEEAbsentTimeStruct(
                    container.oidemployee,
                    container.absenttimekey,
                    DateMapper.toString(container.validfrom),
                    DateMapper.toString(container.validuntil)
                )
            );
        }
        return result;
    }


    public RPCEEPaymentDeductionVLStruct[] getRPCEEPaymentDeductionVLs (Criterion filters) {
        try {
            List<RPCEEPaymentDeductionVLStruct> rpcPaymentDeductionVLs = new LinkedList<RPCEEPaymentDeductionVLStruct>();

            rpcPaymentDeductionVLs = getrpcPaymentDeductionVLs(new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters);

            return rpcPaymentDeductionVLs.toArray(new RPCEEPaymentDeductionVLStruct[rpcPaymentDeductionVLs.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    @SuppressWarnings("unchecked")
    public List<RPCEEPaymentDeductionVLStruct> getrpcPaymentDeductionVLs( Order[] sort , Criterion filters ) throws BusinessDomainException {

        PersistencyDataSet datas = daoPaydeductionall.getDataSet(sort, filters);

        List<RPCEEPaymentDeductionVLStruct> result = new LinkedList<RPCEEPaymentDeductionVLStruct>();

        while (datas.hasNext()) {
            PaydeductionallContainer container = (PaydeductionallContainer)datas.getNext();

            String recipientName = container.recipient;

            ModeOfPaymentEnum modeOfpayment = ModeOfPaymentEnumMapper.toModeOfPaymentEnum(container.modeofpayment);
            TypeOfBankTransferEnum typeOfBankTransfer = TypeOfBankTransferEnumMapper.toTypeOfBankTransferEnum(container.typeofbanktransfer);

            String iban = container.iban;
            String accountNumber = container.accountnumber;
            String reasonOfTransfer = container.reasonfortransfer;

            Recipient recipient = null;
            RecipientTP recipientTP = null;

            Bank bank = null;
            BankTP bankTP = null;

            CompanyAccount companyAccount = null;
            CompanyAccountTP companyAccountTP = null;
            BankTP bankTPOfCompanyAccount = null;

            if (!StringMapper.isNullString(container.oidrecipient)) {
                recipient = Recipient.getRecipient(container.oidrecipient);
                recipientName = recipient.getRecipientKey();
                recipientTP = recipient.getRecipientTP(container.effectivefrom, container.validfrom);

                if (recipientTP.getBankAccount() != null) {
                    bank = recipientTP.getBankAccount().getBank();

                    if (bank != null) {
                        bankTP = bank.getActiveBankTP();
                    }

                    reasonOfTransfer = recipientTP.getBankAccount().getReasonForTransfer();
                    iban = recipientTP.getBankAccount().getIban();
                    accountNumber = recipientTP.getBankAccount().getAccountNumber();
                }

                modeOfpayment = recipientTP.getModeOfPaymentEnum();
                typeOfBankTransfer = recipientTP.getTypeOfBankTransfer();
            }
            else if (!StringMapper.isNullString(container.oidbank)) {
                bank = BankPersistencyManager.getBank(container.oidbank);

                bankTP = bank.getActiveBankTP();
            }

            if (!StringMapper.isNullString(container.oidcompanyaccount)) {
                companyAccount = CompanyAccountPersistencyManager.getCompanyAccount(container.oidcompanyaccount);

                companyAccountTP = companyAccount.getCompanyAccountTP(container.effectivefrom, container.validfrom);

                if (companyAccount.getBank() != null) {
                    bankTPOfCompanyAccount = companyAccount.getBank().getActiveBankTP();
                }
            }
            else {
                companyAccountTP = CompanyAccount.getStandardBankAccountTP(container.oidpcompany, container.effectivefrom, container.validfrom);

                if (companyAccountTP != null) {
                    companyAccount = companyAccountTP.getCompanyAccount();
                    if (companyAccount.getBank() != null) {
                        bankTPOfCompanyAccount = companyAccount.getBank().getActiveBankTP();
                    }
                }
            }

            result.add(
                new RPCEEPaymentDeductionVLStruct(
                    container.objectidroot,
                    container.oidemployee,
                    StringMapper.toString( container.oidvaluetype ),
                    new TimePeriodStruct(
                        DateMapper.toString(container.validfrom),
                        DateMapper.toString(container.validuntil)
                    ),
                    container.january,
                    container.february,
                    container.march,
                    container.april,
                    container.may,
                    container.june,
                    container.july,
                    container.august,
                    container.september,
                    container.october,
                    container.november,
                    container.december,
                    ModeEnumMapper.toModeEnum(container.modetype),
                    BigDecimalMapper.toString(container.amount),
                    StringMapper.toString(recipientName),
                    modeOfpayment,
                    typeOfBankTransfer,
                    bankTP == null ? "" : StringMapper.toString(bankTP.getBicCode()),
                    StringMapper.toString(iban),
                    bankTP == null ? "" : StringMapper.toString(bankTP.getBankCodeNumber()),
                    StringMapper.toString(accountNumber),
                    bankTPOfCompanyAccount == null ? "" : StringMapper.toString(bankTPOfCompanyAccount.getBicCode()),
                    companyAccountTP == null ? "" : StringMapper.toString(companyAccountTP.getIban()),
                    bankTPOfCompanyAccount == null ? "" : StringMapper.toString(bankTPOfCompanyAccount.getBankCodeNumber()),
                    companyAccountTP == null ? "" : StringMapper.toString(companyAccountTP.getAccountNumber()),
                    StringMapper.toString(reasonOfTransfer)
                )
            );
        }
        return result;
    }

    
    public RPCEESkillStruct[] getRPCEESkills (Criterion filters) {
        try {
            List<RPCEESkillStruct> rpcEESkills = new LinkedList<RPCEESkillStruct>();

            rpcEESkills = getrpcEESkills(new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters);

            return rpcEESkills.toArray(new RPCEESkillStruct[rpcEESkills.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    @SuppressWarnings("unchecked")
    public List<RPCEESkillStruct> getrpcEESkills( Order[] sort , Criterion filters ) throws BusinessDomainException {

        PersistencyDataSet datas = daoSmeeskillall.getDataSet(sort, filters);

        List<RPCEESkillStruct> result = new LinkedList<RPCEESkillStruct>();

        while (datas.hasNext()) {
            SmeeskillallContainer container = (SmeeskillallContainer)datas.getNext();

            result.add(
                new RPCEESkillStruct(
                    container.objectidroot,
                    container.oidemployee,
                    StringMapper.toString( container.oidcategory ),
                    StringMapper.toString( container.oidsmcriterion ),
                    StringMapper.toString( container.oidsmspecificity ),
                    new TimePeriodStruct(
                        DateMapper.toString(container.validfrom),
                        DateMapper.toString(container.validuntil)
                    ),
                    StringMapper.toString( container.description ),
                    DateMapper.toString(container.lastpractice)
                )
            );
        }

        return result;
    }


    public RPCEEMaterialExpensesStruct[] getRPCEEMaterialExpenses (Criterion filters) {
        try {
            List<RPCEEMaterialExpensesStruct> rpcEEMaterialExpenses = new LinkedList<RPCEEMaterialExpensesStruct>();

            rpcEEMaterialExpenses = getrpcEEMaterialExpenses(new Order[] {Order.asc("oidemployee"), Order.asc("objectidroot"), Order.asc("validfrom")}, filters);

            return rpcEEMaterialExpenses.toArray(new RPCEEMaterialExpensesStruct[rpcEEMaterialExpenses.size()]);
        }

        catch (Exception e) {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }

}
