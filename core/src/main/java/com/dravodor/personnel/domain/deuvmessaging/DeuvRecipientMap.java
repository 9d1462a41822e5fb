package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.base.types.date.DateHelper;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientPersistencyManager;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.HealthFund;
import com.dravodor.personnel.domain.global.healthfund.HealthFundTP;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The data receiving offices (DEUV recipients) of one sender, found by the company number of a
 * health fund's data receiving office (DAV) or by the type of the recipient.
 */
public class DeuvRecipientMap {
	private final DEUVSender mDeuvSender;
	private final Map<String, DEUVRecipient> mByCompanyNumber = new HashMap<>();
	private final Map<TypeOfHealthFundEnum, DEUVRecipient> mByType = new HashMap<>();

	public DeuvRecipientMap(DEUVSender deuvSender) {
		mDeuvSender = deuvSender;
		// the recipients of the sender; without a sender (or when the sender has none) all stored ones
		DEUVRecipient[] recipients = deuvSender == null ? new DEUVRecipient[0] : deuvSender.getDEUVRecipients();
		if (recipients.length == 0) {
			recipients = DEUVRecipientPersistencyManager.query(null, null);
		}
		for (DEUVRecipient each : recipients) {
			DEUVRecipientTP tp = each.getCurrentDEUVRecipientTP();
			// Recipients without a current TP or a company number can only be found by type.
			if (tp != null && !StringMapper.isNullString(tp.getStdCompanyNumber())) {
				// Of two recipients with the same company number, the later one wins.
				mByCompanyNumber.put(tp.getStdCompanyNumber(), each);
			}
			// Per type the first recipient wins, the opposite of the company-number map.
			if (each.getTypeOfHealthFund() != null && !mByType.containsKey(each.getTypeOfHealthFund())) {
				mByType.put(each.getTypeOfHealthFund(), each);
			}
		}
	}

	/**
	 * The recipient of the health fund: the one with the company number of the fund's data
	 * receiving office (the fund itself when it has none), else the recipient of the fund's type.
	 */
	public DEUVRecipient getDeuvRecipient(HealthFund healthFund) {
		if (healthFund == null) {
			return null;
		}
		// The fund, and its DAV if it has one, must have an active TP; both are used without a
		// null check.
		HealthFundTP tp = healthFund.getActiveHealthFundTP();
		HealthFund dav = tp.getHealthFundDAV();
		HealthFundTP davTp = dav == null ? tp : dav.getActiveHealthFundTP();
		// The lookup is by the DAV's number. If that number is unknown, the fallback uses the type
		// of the fund itself, not of the DAV.
		DEUVRecipient result = mByCompanyNumber.get(davTp.getStandardCompanyNumber());
		if (result == null) {
			result = mByType.get(tp.getTypeOfHealthFundEnum());
		}
		return result;
	}

	/** The recipient of the type; with {@code required} a missing one is an error. */
	public DEUVRecipient getDeuvRecipient(TypeOfHealthFundEnum type, boolean required) {
		DEUVRecipient result = mByType.get(type);
		if (result == null && required) {
			// The message names the type and the sender's object id, which is empty when there is
			// no sender.
			throw ExceptionMapper.makeApplicationException("Keine Datenannahmestelle vom Typ " + type
					+ " für den Absender " + (mDeuvSender == null ? "" : mDeuvSender.getObjectid()));
		}
		return result;
	}

	/**
	 * The recipient for the receiver number of a message: the given recipient if the number is its
	 * own or unknown, else the recipient with that number.
	 */
	public DEUVRecipient updateDeuvRecipient(DEUVRecipient recipient, String stdCompanyNumber) {
		// A number that isNullString counts as empty skips the lookup and keeps the given
		// recipient, even a null one.
		DEUVRecipient byNumber = StringMapper.isNullString(stdCompanyNumber) ? null : mByCompanyNumber.get(stdCompanyNumber);
		return byNumber == null ? recipient : byNumber;
	}

	/**
	 * The company number of the health fund valid on the date: a fund whose number ended before
	 * the date is addressed with its successor's number.
	 */
	public static String updateStdCompNoHealthFund(String stdCompanyNumber, Date validTimePoint) {
		if (StringMapper.isNullString(stdCompanyNumber)) {
			return stdCompanyNumber;
		}
		// A number that matches no stored fund is passed back unchanged.
		HealthFund healthFund = HealthFund.getByStdCompanyNo(stdCompanyNumber);
		if (healthFund == null) {
			return stdCompanyNumber;
		}
		HealthFundTP tp = healthFund.getActiveHealthFundTP();
		Date until = tp.getStandardCompanyNumberValidUntil();
		// All four must hold: a successor exists, an end date is set, a date is given, and
		// DateHelper.after puts that date past the end.
		if (!StringMapper.isNullString(tp.getStandardCompanyNumberSuccessor()) && until != null
				&& validTimePoint != null && DateHelper.after(validTimePoint, until)) {
			return tp.getStandardCompanyNumberSuccessor();
		}
		return stdCompanyNumber;
	}

	/** The recipient of the given type (e.g. the DGUV for UV messages); null if there is none. */
	public static DEUVRecipient getRecipientByTypeOfHealthFund(TypeOfHealthFundEnum type, DEUVSender deuvSender) {
		// Builds a new map on every call, so the sender's recipients are read again each time.
		return new DeuvRecipientMap(deuvSender).getDeuvRecipient(type, false);
	}
}
