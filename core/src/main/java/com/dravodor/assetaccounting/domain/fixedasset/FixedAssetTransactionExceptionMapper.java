/*
 * Builds business domain exceptions for rule violations in asset transactions. Each public factory
 * passes an operation name, an optional value string and one fixed code to make. make looks up
 * that code's default text in the static error list and hands everything to ExceptionMapper. The
 * constants, the error list and make share the module name CLASS_GENERAL, so a code and its text
 * are always found under the same class.
 */
package com.dravodor.assetaccounting.domain.fixedasset;

import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.error.Errors;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.serverbase.mapper.ExceptionMapper;

/**
 * Translates the exceptions of the asset transactions (module FixedAssetTransaction, codes from 2450 on;
 * the asset codes end at 2414).
 */
public class FixedAssetTransactionExceptionMapper {

	/**
	 * Module name used both as the class of the error list and as the class of every exception
	 * built here, so a code and its message are resolved under the same name.
	 */
	private static final String CLASS_GENERAL = "FixedAssetTransaction";

	/**
	 * Codes run from 2450 to 2462 in steps of one; each needs a matching ErrorMessage entry in
	 * mErrorList, otherwise make finds no default text for it.
	 */
	private static final int ACQUISITIONVALUENEGATIVEBYINVOICE = 2450;
	private static final int AMOUNTLOWVALUETOLARGE = 2451;
	private static final int CANCELACTIVATETRANSACT = 2452;
	private static final int DEPRMETHODNOTALLOWED = 2453;
	private static final int NOCOSTCENTRE = 2454;
	private static final int NOTDELETABLE = 2455;
	private static final int PARTDISPOSALVALUETOLARGE = 2456;
	private static final int USEFULLIFENOTALLOWED = 2457;
	private static final int TRANSACTIONDATENOTALLOWED = 2458;
	private static final int TRANSFERTRANSACTIONNOTALLOWED = 2459;
	private static final int NOASSETACCOUNT = 2460;
	private static final int NOYEARFORDEPRSTARTDATE = 2461;
	private static final int NOYEARFORLASTDEPRDATE = 2462;

	/**
	 * Static registry of code to default message; it is annotated as a translatable error list and
	 * is read only through getDefaultString in make.
	 */
	@Translatable(type = Translatable.Type.ERRORLIST)
	@Errors()
	private static final ErrorList mErrorList = new ErrorList(CLASS_GENERAL, new ErrorMessage[] {
			new ErrorMessage(ACQUISITIONVALUENEGATIVEBYINVOICE, "Der Anschaffungswert würde durch die Buchung negativ !"),
			new ErrorMessage(AMOUNTLOWVALUETOLARGE, "Der Betrag übersteigt die Grenze für geringwertige Wirtschaftsgüter !"),
			new ErrorMessage(CANCELACTIVATETRANSACT, "Die Aktivierung kann nicht storniert werden, es gibt spätere Bewegungen !"),
			new ErrorMessage(DEPRMETHODNOTALLOWED, "Die Abschreibungsmethode ist für diese Bewegung nicht erlaubt !"),
			new ErrorMessage(NOCOSTCENTRE, "Die Kostenstelle muss angegeben werden !"),
			new ErrorMessage(NOTDELETABLE, "Die Anlage hat Bewegungen und kann nicht gelöscht werden !"),
			new ErrorMessage(PARTDISPOSALVALUETOLARGE, "Der Wert des Teilabgangs übersteigt den Restbuchwert !"),
			new ErrorMessage(USEFULLIFENOTALLOWED, "Die Nutzungsdauer ist für diese Bewegung nicht erlaubt !"),
			new ErrorMessage(TRANSACTIONDATENOTALLOWED, "Das Datum der Bewegung ist nicht erlaubt !"),
			new ErrorMessage(TRANSFERTRANSACTIONNOTALLOWED, "Die Umbuchung ist nicht erlaubt !"),
			new ErrorMessage(NOASSETACCOUNT, "Das Anlagenkonto ist für die Firma nicht eingerichtet !"),
			new ErrorMessage(NOYEARFORDEPRSTARTDATE, "Für das Abschreibungsbeginndatum gibt es kein Anlagengeschäftsjahr !"),
			new ErrorMessage(NOYEARFORLASTDEPRDATE, "Für das Datum der letzten Abschreibung gibt es kein Anlagengeschäftsjahr !") });

	/**
	 * For example, makeNoCostCentreException("save") calls make("save", "", 2454), which fetches
	 * the default text for 2454 and returns an exception of class FixedAssetTransaction with
	 * operation "save" and empty values.
	 */
	private static BusinessDomainException make(String operation, String values, int code) {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, operation, values, code, mErrorList.getDefaultString(code));
	}

	/**
	 * Passes the transaction text as the exception's values, so the message can name the booking
	 * that would make the acquisition value negative.
	 */
	public static BusinessDomainException makeAcquisitionValueNegativeByInvoiceDomainException(String operation, String transaction) {
		return make(operation, transaction, ACQUISITIONVALUENEGATIVEBYINVOICE);
	}

	/**
	 * The area code is carried as the values, marking which depreciation area exceeded the
	 * low-value limit.
	 */
	public static BusinessDomainException makeAmountLowValueToLargeDomainException(String operation, String areaCode) {
		return make(operation, areaCode, AMOUNTLOWVALUETOLARGE);
	}

	/**
	 * Factories without context pass an empty values string rather than null.
	 */
	public static BusinessDomainException makeCancelActivateTransactDomainException(String operation) {
		return make(operation, "", CANCELACTIVATETRANSACT);
	}

	public static BusinessDomainException makeDeprMethodNotAllowedDomainException(String operation) {
		return make(operation, "", DEPRMETHODNOTALLOWED);
	}

	public static BusinessDomainException makeNoCostCentreException(String operation) {
		return make(operation, "", NOCOSTCENTRE);
	}

	public static BusinessDomainException makeNotDeletableException(String operation) {
		return make(operation, "", NOTDELETABLE);
	}

	/**
	 * As with the low-value check, the area code identifies the area whose residual book value the
	 * part disposal exceeds.
	 */
	public static BusinessDomainException makePartDisposalValueToLargeDomainException(String operation, String areaCode) {
		return make(operation, areaCode, PARTDISPOSALVALUETOLARGE);
	}

	public static BusinessDomainException makeUsefulLifeNotAllowedDomainException(String operation) {
		return make(operation, "", USEFULLIFENOTALLOWED);
	}

	/**
	 * Unlike its neighbours this factory and the next lack the make prefix, but they build their
	 * exceptions the same way.
	 */
	public static BusinessDomainException transactionDateNotAllowedDomainException(String operation) {
		return make(operation, "", TRANSACTIONDATENOTALLOWED);
	}

	public static BusinessDomainException transferTransactionNotAllowedDomainException(String operation) {
		return make(operation, "", TRANSFERTRANSACTIONNOTALLOWED);
	}

	public static BusinessDomainException makeNoAssetAccountException(String operation) {
		return make(operation, "", NOASSETACCOUNT);
	}

	public static BusinessDomainException makeNoYearForDeprStartDateException(String operation) {
		return make(operation, "", NOYEARFORDEPRSTARTDATE);
	}

	public static BusinessDomainException makeNoYearForLastDeprDateException(String operation) {
		return make(operation, "", NOYEARFORLASTDEPRDATE);
	}
}
