package com.branerix.igf.ca.mapper;

import com.branerix.igf.fi.model.personalaccount.BankAddressModel;
import java.util.Date;
import java.util.function.Function;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.IPersonalAccountCreditLimit;
import java.util.List;
import java.time.LocalDate;
import java.util.Optional;
import com.dravodor.accounting.domain.personalaccount.creditcontrol.PersonalAccountCreditLimit;
import com.branerix.igf.fi.model.personalaccount.creditcontrol.PersonalAccountCreditLimitModel;

public class SimpleModelMapper {

	public static SimpleModelMapper getInstance() {
		throw new UnsupportedOperationException("SimpleModelMapper.getInstance");
	}

	public static LocalDate toLocalDate(Date arg0) {
		throw new UnsupportedOperationException("SimpleModelMapper.toLocalDate");
	}

	public static Object trim(Optional<String> arg0) {
		throw new UnsupportedOperationException("SimpleModelMapper.trim");
	}

	public static Date toDate(boolean arg0) {
		throw new UnsupportedOperationException("SimpleModelMapper.toDate");
	}

	public static Date toLocalDateOrNull(Object arg0) {
		throw new UnsupportedOperationException("SimpleModelMapper.toLocalDateOrNull");
	}

	public static Date toOptionalLocalDate(Date arg0) {
		throw new UnsupportedOperationException("SimpleModelMapper.toOptionalLocalDate");
	}

	public static Date toDateOrNull(Object arg0) {
		throw new UnsupportedOperationException("SimpleModelMapper.toDateOrNull");
	}

	public static List<BankAddressModel> toModels(boolean arg0, Function<IPersonalAccountCreditLimit,PersonalAccountCreditLimitModel> arg1) {
		throw new UnsupportedOperationException("SimpleModelMapper.toModels");
	}

	public static Optional<Object> toOptionalModel(PersonalAccountCreditLimit arg0, Function<IPersonalAccountCreditLimit,PersonalAccountCreditLimitModel> arg1) {
		throw new UnsupportedOperationException("SimpleModelMapper.toOptionalModel");
	}

	public static Date toLocalDateOrNull(Date arg0) {
		throw new UnsupportedOperationException("SimpleModelMapper.toLocalDateOrNull");
	}
}
