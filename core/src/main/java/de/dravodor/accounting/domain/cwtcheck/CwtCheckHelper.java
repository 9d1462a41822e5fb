package de.dravodor.accounting.domain.cwtcheck;

import com.dravodor.serverbase.domain.language.Language;
import com.dravodor.serverbase.domain.resource.TranslatableEnumUtils;
import de.dravodor.accounting.cwtcheck.CWTCheckMessageEnum;

import java.math.BigDecimal;

/** Turns the result of a construction withholding tax check into a message. */
public class CwtCheckHelper {

	/** A valid certificate that ends within this many days is reported. */
	public static final int WARNING_DAYS = 30;

	/**
	 * Without a valid exemption certificate: limit exceeded (the free part of the permitted limit,
	 * the absorption amount, below zero; only when the limit is checked) or simply no certificate.
	 * With one: a warning when it ends within {@link #WARNING_DAYS} days, otherwise nothing.
	 */
	public static CWTCheckMessageEnum getMessageType(boolean checkLimit, boolean certificateAvailable,
			BigDecimal absorbtionAmount, Integer remainingDays) {
		if (!certificateAvailable) {
			// The limit counts as exceeded only below zero, so an absorption amount of exactly 0
			// is not exceeded. A null amount or checkLimit false gives CWTCME_NO_CERTIFICATE.
			if (checkLimit && absorbtionAmount != null && absorbtionAmount.signum() < 0) {
				return CWTCheckMessageEnum.CWTCME_LIMIT_EXCEEDED;
			}
			return CWTCheckMessageEnum.CWTCME_NO_CERTIFICATE;
		}
		// Inclusive: 30 remaining days warns and 31 does not. Null, meaning a certificate without
		// an end date, never warns.
		if (remainingDays != null && remainingDays <= WARNING_DAYS) {
			return CWTCheckMessageEnum.CWTCME_CERTIFICATE_EXPIRES;
		}
		return CWTCheckMessageEnum.CWTCME_NONE;
	}

	/** The message in the language; "" for no message. */
	public static String getMessageString(Language language, CWTCheckMessageEnum messageType) {
		if (messageType == null || messageType == CWTCheckMessageEnum.CWTCME_NONE) {
			return "";
		}
		return TranslatableEnumUtils.getInstance().toString(language, messageType);
	}
}
