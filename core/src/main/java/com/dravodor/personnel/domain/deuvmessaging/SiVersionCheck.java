package com.dravodor.personnel.domain.deuvmessaging;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import java.util.Date;

/**
 * Refuses to build messages of a procedure whose record version this program writes is no longer
 * accepted. The last day of acceptance of a procedure is set with the system property
 * {@code si.version.<TYPE>.validUntil} (yyyy-MM-dd); without it the version counts as valid.
 */
public class SiVersionCheck {

	public enum Type {
		EAU, EEL, ZMV
	}

	public static void checkVersionValidness(Type type) throws BusinessDomainException {
		String until = System.getProperty("si.version." + type.name() + ".validUntil");
		if (until == null || until.isEmpty()) {
			return;
		}
		Date validUntil = DateMapper.toDate(until);
		// The whole validUntil day is still accepted: the limit is validUntil + 24 h - 1 ms. For a
		// date parsed at midnight, the last accepted moment is 23:59:59.999 of that day.
		if (new Date().after(new Date(validUntil.getTime() + 24L * 60 * 60 * 1000 - 1))) {
			throw new BusinessDomainException("Die Datensatzversion des Verfahrens " + type.name()
					+ " ist seit dem " + until + " nicht mehr gültig. Bitte aktualisieren Sie das Programm.",
					0, "SiVersionCheck.checkVersionValidness", "deuvmessaging", type.name());
		}
	}
}
