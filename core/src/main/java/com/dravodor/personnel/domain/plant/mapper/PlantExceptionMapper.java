/*
 * Builds the plant domain exceptions. All of them use the class name "PYPlant", and each has its
 * own method name, a number from 1 to 5, and a message.
 */
package com.dravodor.personnel.domain.plant.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;

public class PlantExceptionMapper {
	private static final String CLASS_GENERAL = "PYPlant";

	public static BusinessDomainException makeStartHistoryBeforePlantFoundationValidFromDomainException(String operation) {
		// String.valueOf turns a null operation into the text "null" instead of passing null on.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeStartHistoryBeforePlantFoundationValidFromDomainException", String.valueOf(operation), 1, "Start History Before Plant Foundation Valid From");
	}

	public static BusinessDomainException makePCompanySettingsMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makePCompanySettingsMissingDomainException", "", 2, "PCompany Settings Missing");
	}

	public static BusinessDomainException makeHeadCompanyDontUsePlantsDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makeHeadCompanyDontUsePlantsDomainException", "", 3, "Head Company Dont Use Plants");
	}

	public static BusinessDomainException makePLantKeyMissingDomainException() {
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makePLantKeyMissingDomainException", "", 4, "PLant Key Missing");
	}

	public static BusinessDomainException makePlantKeyNotUniqueDomainException(String plantKey) {
		// This is the only German message, and it includes the plant key; the key is also passed
		// as the parameter string.
		return ExceptionMapper.makeDomainException(CLASS_GENERAL, "makePlantKeyNotUniqueDomainException", String.valueOf(plantKey), 5,
				"Der Schlüssel der Betriebsstätte ist bei dieser Firma schon vergeben: " + plantKey);
	}
}
