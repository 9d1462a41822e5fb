/*
 * Builds the BusinessDomainException objects of the payroll framework under the fixed class
 * "PYFrameWork", each with its own error number and German text. Each public factory hands its own
 * method name, a text of its inputs, its number and its message to make, which passes them on to
 * ExceptionMapper.makeDomainException. isHistoryException lets callers recognise one of these
 * exceptions again by class and number, so the constants here decide how the exceptions are told
 * apart.
 */
package com.dravodor.personnel.framework.mapper;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.DateMapper;
import com.dravodor.serverbase.mapper.ExceptionMapper;

import java.util.Date;

/**
 * Error codes and German default texts of the payroll framework (error class "PYFrameWork").
 */
public class FrameWorkExceptionMapper
{
  /**
   * isHistoryException compares this with equals, so changing it changes which exceptions that
   * method recognises.
   */
  private static final String CLASS_GENERAL = "PYFrameWork";
  /**
   * This number lies outside the run 1 to 22 below, so a failed accident-insurance membership
   * check can be told apart from the general input errors by its number alone.
   */
  private static final int UV_CHECK_MEMBERSHIPNUMBER_FALSE = 9101;

  /**
   * The numbers 1 to 22 run without gaps, and each one is used by exactly one factory below; a new
   * code needs a number no other constant here holds.
   */
  private static final int INPUT_IS_MISSING = 1;
  private static final int INPUT_NOT_ALLOWED = 2;
  private static final int INPUT_NOT_VALID = 3;
  private static final int VALID_FROM_IS_EMPTY = 4;
  private static final int VALID_FROM_GREATER_THAN_VALID_UNTIL = 5;
  private static final int NO_HISTORY_FOUND = 6;
  private static final int START_HISTORY_BEFORE_SYSTEM_START = 7;
  private static final int DELETE_AFTER_JOURNALIZE_NOT_ALLOWED = 8;
  private static final int INVALID_IBAN = 9;
  private static final int KV_NUMBER_INVALID = 10;
  private static final int LONG_DESCRIPTION_FORMAT = 11;
  private static final int OBJECT_NOT_EXISTS = 12;
  private static final int ONLY_EMPTY_OR_J_OR_N_ALLOWED = 13;
  private static final int ONLY_LAST_DAY_OF_MONTH_ALLOWED = 14;
  private static final int PATH_IS_MISSED = 15;
  private static final int PATH_IS_NOT_DIRECTORY = 16;
  private static final int PATH_IS_NOT_FILE = 17;
  private static final int PATH_IS_NOT_READABLE = 18;
  private static final int PATH_IS_NOT_WRITEABLE = 19;
  private static final int PATH_NOT_EXISTS = 20;
  private static final int PUBLIC_MESSAGE = 21;
  private static final int REASON_FOR_PAYMENT_TOO_LONG = 22;

  /**
   * Every factory passes through here, so the class name is fixed in one place; the parameterless
   * factories pass an empty values text.
   */
  private static BusinessDomainException make(String method, String values, int number, String message)
  {
    return ExceptionMapper.makeDomainException(CLASS_GENERAL, method, values, number, message);
  }

  /** whether the exception says that an object has no time-dependent data for a day */
  public static boolean isHistoryException(BusinessDomainException e)
  {
    // Returns false for null instead of failing; the class and the number must both match, so a
    // number 6 from another class does not count.
    return e != null && CLASS_GENERAL.equals(e.getDomain()) && e.getErrorNumber() == NO_HISTORY_FOUND;
  }

  /**
   * The values text joins the object id and both dates with ", ". The message names the valid time
   * point as the key date first and the effective one in brackets, the reverse of the parameter
   * order, both written day.month.year.
   */
  public static BusinessDomainException makeNoHistoryFoundForDate(String objectid, Date effectiveTimePoint, Date validTimePoint)
  {
    return make("makeNoHistoryFoundForDate", objectid + ", " + DateMapper.toString(effectiveTimePoint) + ", "
        + DateMapper.toString(validTimePoint), NO_HISTORY_FOUND,
        "Für den Stichtag " + DateMapper.toDDMMYYYYPointSeparationString(validTimePoint) + " (wirksam "
            + DateMapper.toDDMMYYYYPointSeparationString(effectiveTimePoint) + ") wurden keine Daten gefunden.");
  }

  /**
   * The input is used twice, as the values text and at the end of the message.
   */
  public static BusinessDomainException makeInputIsMissingDomainException(String input)
  {
    return make("makeInputIsMissingDomainException", input, INPUT_IS_MISSING, "Die Eingabe fehlt: " + input);
  }

  public static BusinessDomainException makeInputNotAllowedDomainException(String input)
  {
    return make("makeInputNotAllowedDomainException", input, INPUT_NOT_ALLOWED, "Die Eingabe ist nicht erlaubt: " + input);
  }

  /**
   * EMailAddress and PersonCheckUp use this for failed form checks, passing a field name followed
   * by the value or by the length limit.
   */
  public static BusinessDomainException makeInputNotValidDomainException(String input)
  {
    return make("makeInputNotValidDomainException", input, INPUT_NOT_VALID, "Die Eingabe ist ungültig: " + input);
  }

  public static BusinessDomainException makeValidFromIsEmptyDomainException()
  {
    return make("makeValidFromIsEmptyDomainException", "", VALID_FROM_IS_EMPTY, "Gültig ab ist nicht gefüllt.");
  }

  public static BusinessDomainException makeValidFromGreaterThanValidUntilDomainException()
  {
    return make("makeValidFromGreaterThanValidUntilDomainException", "", VALID_FROM_GREATER_THAN_VALID_UNTIL,
        "Gültig ab liegt nach gültig bis.");
  }

  public static BusinessDomainException makeStartHistoryBeforeSystemStartDomainException()
  {
    return make("makeStartHistoryBeforeSystemStartDomainException", "", START_HISTORY_BEFORE_SYSTEM_START,
        "Der Beginn der Historie liegt vor dem Systemstart.");
  }

  public static BusinessDomainException makeDeleteAfterJournalizeNotAllowedDomainException()
  {
    return make("makeDeleteAfterJournalizeNotAllowedDomainException", "", DELETE_AFTER_JOURNALIZE_NOT_ALLOWED,
        "Löschen ist nach der Journalisierung nicht erlaubt.");
  }

  public static BusinessDomainException makeInvalidIbanDomainException()
  {
    return make("makeInvalidIbanDomainException", "", INVALID_IBAN, "Die IBAN ist ungültig.");
  }

  public static BusinessDomainException makeKvNumberInvalidDomainException()
  {
    return make("makeKvNumberInvalidDomainException", "", KV_NUMBER_INVALID, "Die Krankenversichertennummer ist ungültig.");
  }

  /**
   * The field name fills the values text and is placed inside the sentence, not at its end.
   */
  public static BusinessDomainException makeLongDescriptionFormatDomainException(String field)
  {
    return make("makeLongDescriptionFormatDomainException", field, LONG_DESCRIPTION_FORMAT,
        "Das Feld " + field + " enthält unzulässige Zeichen.");
  }

  public static BusinessDomainException makeObjectNotExistsDomainException(String object)
  {
    return make("makeObjectNotExistsDomainException", object, OBJECT_NOT_EXISTS, "Das Objekt existiert nicht: " + object);
  }

  public static BusinessDomainException makeOnlyEmptyOrJOrNAllowedDomainException()
  {
    return make("makeOnlyEmptyOrJOrNAllowedDomainException", "", ONLY_EMPTY_OR_J_OR_N_ALLOWED,
        "Nur leer, 'J' oder 'N' ist erlaubt.");
  }

  public static BusinessDomainException makeOnlyLastDayOfMonthAllowedDomainException()
  {
    return make("makeOnlyLastDayOfMonthAllowedDomainException", "", ONLY_LAST_DAY_OF_MONTH_ALLOWED,
        "Nur der letzte Tag eines Monats ist erlaubt.");
  }

  /**
   * Only the prefix is given here, and it becomes the values text; the other path factories pass
   * the path as values and use the prefix only in the message.
   */
  public static BusinessDomainException makePathIsMissedDomainException(String prefix)
  {
    return make("makePathIsMissedDomainException", prefix, PATH_IS_MISSED, prefix + ": der Pfad fehlt.");
  }

  public static BusinessDomainException makePathIsNotDirectoryDomainException(String prefix, String path)
  {
    return make("makePathIsNotDirectoryDomainException", path, PATH_IS_NOT_DIRECTORY, prefix + ": " + path + " ist kein Verzeichnis.");
  }

  public static BusinessDomainException makePathIsNotFileDomainException(String prefix, String path)
  {
    return make("makePathIsNotFileDomainException", path, PATH_IS_NOT_FILE, prefix + ": " + path + " ist keine Datei.");
  }

  public static BusinessDomainException makePathIsNotReadableDomainException(String prefix, String path)
  {
    return make("makePathIsNotReadableDomainException", path, PATH_IS_NOT_READABLE, prefix + ": " + path + " ist nicht lesbar.");
  }

  public static BusinessDomainException makePathIsNotWriteableDomainException(String prefix, String path)
  {
    return make("makePathIsNotWriteableDomainException", path, PATH_IS_NOT_WRITEABLE, prefix + ": " + path + " ist nicht beschreibbar.");
  }

  public static BusinessDomainException makePathNotExistsDomainException(String prefix, String path)
  {
    return make("makePathNotExistsDomainException", path, PATH_NOT_EXISTS, prefix + ": " + path + " existiert nicht.");
  }

  /**
   * The message is used unchanged, without a German lead-in, so the caller supplies the whole
   * text.
   */
  public static BusinessDomainException makePublicMessageDomainException(String message)
  {
    return make("makePublicMessageDomainException", "", PUBLIC_MESSAGE, message);
  }

  public static BusinessDomainException makeReasonForPaymentToLongDomainException()
  {
    return make("makeReasonForPaymentToLongDomainException", "", REASON_FOR_PAYMENT_TOO_LONG, "Der Verwendungszweck ist zu lang.");
  }

  /** the accident insurance membership number failed the check; result is the check's message */
  public static BusinessDomainException makeUvCheckMembershipnumberFalseDomainException(String result)
  {
    // The check's result fills the values text and follows the fixed lead-in, so the finding shows
    // up in both places.
    return make("makeUvCheckMembershipnumberFalseDomainException", result, UV_CHECK_MEMBERSHIPNUMBER_FALSE, "Mitgliedsnummer der Unfallversicherung fehlerhaft: " + result);
  }
}
