package com.branerix.igf.ca.mapper;

import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementModeOfPaymentType;
import com.dravodor.accounting.personalaccount.AgreementPaymentTypeEnum;
import com.dravodor.accounting.personalaccount.AgreementStateEnum;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.AgreementStateType;
import com.dravodor.accounting.openitem.AllocatedEnum;
import com.dravodor.accounting.domain.openitem.AllocationStatus;
import com.branerix.igf.fi.model.personalaccount.BankAddressModel;
import java.math.BigDecimal;
import com.dravodor.accounting.domain.personalaccount.ChargeAtTheExpenseOfType;
import com.dravodor.accounting.personalaccount.CreditLimitStatusEnum;
import com.dravodor.accounting.domain.personalaccount.CreditLimitStatusType;
import com.dravodor.accounting.domain.personalaccount.CreditLimitType;
import com.dravodor.accounting.personalaccount.CreditLimitTypeEnum;
import java.util.Date;
import com.dravodor.accounting.domain.personalaccount.DeclarationType;
import com.dravodor.accounting.personalaccount.DeclarationTypeEnum;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.DispatchType;
import com.dravodor.accounting.personalaccount.DispatchTypeEnum;
import com.dravodor.accounting.personalaccount.ExpenseArrangementTypeEnum;
import java.util.function.Function;
import com.branerix.igf.fi.model.openitem.GuideTaxSplitModel;
import java.util.List;
import com.dravodor.framework.domain.paymentbase.ModeOfPayment;
import com.dravodor.framework.basictypes.MonthEnum;
import com.dravodor.framework.basictypes.MonthType;
import java.util.Optional;
import com.dravodor.framework.paymentbase.PaymentTypeEnum;
import com.dravodor.accounting.domain.personalaccount.PriorityType;
import com.dravodor.accounting.personalaccount.PriorityTypeEnum;
import com.dravodor.accounting.personalaccount.RecipientEventEnum;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.RecipientReasonType;
import com.dravodor.accounting.personalaccount.ReferenceTypeEnum;
import com.dravodor.accounting.domain.personalaccount.RemittanceType;
import com.dravodor.accounting.personalaccount.RemittanceTypeEnum;
import com.dravodor.framework.basictypes.SexEnum;
import com.dravodor.framework.basictypes.SexType;
import com.dravodor.accounting.domain.personalaccount.SourceType;

public class SimpleMapper {

	public static SimpleMapper getInstance() {
		throw new UnsupportedOperationException("SimpleMapper.getInstance");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<RemittanceTypeEnum> arg0, RemittanceType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<ExpenseArrangementTypeEnum> arg0, ChargeAtTheExpenseOfType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<DeclarationTypeEnum> arg0, DeclarationType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static String toIDLString(Optional arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLString");
	}

	public static Object toIDLDate(Date arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLDate");
	}

	public static String toIDLString(String arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLString");
	}

	public static BigDecimal toIDLBigDecimal(BigDecimal arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLBigDecimal");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<MonthEnum> arg0, MonthType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<PriorityTypeEnum> arg0, PriorityType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<SexEnum> arg0, SexType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static String toIDLString(Object arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLString");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<CreditLimitTypeEnum> arg0, CreditLimitType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<CreditLimitStatusEnum> arg0, CreditLimitStatusType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static ModeOfPayment toJavaEnum(Class arg0, PaymentTypeEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static Optional<Object> toOptionalString(String arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toOptionalString");
	}

	public static Optional<Object> toOptionalString(Object arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toOptionalString");
	}

	public static ModeOfPayment toJavaEnum(Class<ChargeAtTheExpenseOfType> arg0, ExpenseArrangementTypeEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static ModeOfPayment toJavaEnum(Class<DeclarationType> arg0, DeclarationTypeEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static ModeOfPayment toJavaEnum(Class<RemittanceType> arg0, RemittanceTypeEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static List<BankAddressModel> toModels(Object arg0, Function arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toModels");
	}

	public static ModeOfPayment toJavaEnum(Class<MonthType> arg0, MonthEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static ModeOfPayment toJavaEnum(Class<PriorityType> arg0, PriorityTypeEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static ModeOfPayment toJavaEnum(Class<SexType> arg0, SexEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static Optional<BigDecimal> toOptionalBigDecimal(Object arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toOptionalBigDecimal");
	}

	public static ModeOfPayment toJavaEnum(Class<CreditLimitType> arg0, CreditLimitTypeEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static ModeOfPayment toJavaEnum(Class<CreditLimitStatusType> arg0, CreditLimitStatusEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<AgreementPaymentTypeEnum> arg0, AgreementModeOfPaymentType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<AgreementStateEnum> arg0, AgreementStateType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static ModeOfPayment toJavaEnum(Class<AgreementStateType> arg0, AgreementStateEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<ReferenceTypeEnum> arg0, SourceType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static ModeOfPayment toJavaEnum(Class<SourceType> arg0, ReferenceTypeEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<RecipientEventEnum> arg0, RecipientReasonType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static RemittanceTypeEnum toIDLEnum(Class<DispatchTypeEnum> arg0, DispatchType arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}

	public static ModeOfPayment toJavaEnum(Class<RecipientReasonType> arg0, RecipientEventEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static ModeOfPayment toJavaEnum(Class<DispatchType> arg0, DispatchTypeEnum arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static Date toOptionalLocalDate(Object arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toOptionalLocalDate");
	}

	public static ModeOfPayment toJavaEnum(Class arg0, Object arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaEnum");
	}

	public static BigDecimal toBigDecimal(Object arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toBigDecimal");
	}

	public static Optional<List<GuideTaxSplitModel>> toOptionalList(List<GuideTaxSplitModel> arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toOptionalList");
	}

	public static String toJavaString(Object arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toJavaString");
	}

	public static Date toLocalDate(Object arg0) {
		throw new UnsupportedOperationException("SimpleMapper.toLocalDate");
	}

	public static AllocatedEnum toIDLEnum(Class<AllocatedEnum> arg0, AllocationStatus arg1) {
		throw new UnsupportedOperationException("SimpleMapper.toIDLEnum");
	}
}
