/*
 * Builds the domain exceptions for the PYDeuvmessaging error class. Four integer codes are
 * registered with German default texts in the public ErrorList. Each static factory looks up its
 * code's text, appends the file and the offending input where it has them, and passes class,
 * calling location, code and message to ExceptionMapper.makeDomainException. The factories only
 * return the exception, so callers throw it themselves.
 */
package com.dravodor.personnel.domain.deuvmessaging.mapper;

import com.branerix.igf.core.util.StacktraceUtils;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorMessage;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import java.io.File;
import java.util.regex.Pattern;

/**
 * Error codes and German default texts of the "PYDeuvmessaging" error class, with static factories that
 * turn a code into a BusinessDomainException.
 */
public class DeuvmessagingExceptionMapper {
    private static final String CLASS_GENERAL = "PYDeuvmessaging";

    private final static int INPUT_TOO_SHORT = 1;
    private final static int FALSE_FILE_CONTENT = 2;
    private final static int FALSE_DATASET_CONTENT = 3;
    private final static int OLD_VERSION_CHECK = 4;

    /**
     * Each factory reads its text from this list by code, so any new code constant also needs an
     * entry here.
     */
    public static final ErrorList mErrorList = new ErrorList(
                CLASS_GENERAL,
                new ErrorMessage[] {
                    new ErrorMessage(INPUT_TOO_SHORT, "Der Datensatz ist zu kurz: "),
                    new ErrorMessage(FALSE_FILE_CONTENT, "Der Inhalt der Datei passt nicht zum erwarteten Aufbau: "),
                    new ErrorMessage(FALSE_DATASET_CONTENT, "Unbekannter Datensatz in der Datei: "),
                    new ErrorMessage(OLD_VERSION_CHECK, "Die Programmversion ist für die Verarbeitung der SV-Meldungen zu alt, bitte aktualisieren.")
                });

    /**
     * Example: for file /in/x and input ABC the message is the default text followed by "/in/x:
     * ABC". The File is concatenated through its toString, which for java.io.File is its path.
     */
    public static BusinessDomainException makeInputTooShortDomainException(File file, String input) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            INPUT_TOO_SHORT,
            mErrorList.getDefaultString(INPUT_TOO_SHORT) + file + ": " + input);
    }

    /**
     * The regex that the input failed to match is appended in parentheses, so the message shows
     * both the text and the expected pattern. pattern must not be null, because pattern() is
     * called on it.
     */
    public static BusinessDomainException makeFalseFileContentForImportDomainException(File file, String input, Pattern pattern) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            FALSE_FILE_CONTENT,
            mErrorList.getDefaultString(FALSE_FILE_CONTENT) + file + ": " + input + " (" + pattern.pattern() + ")");
    }

    public static BusinessDomainException makeFalseDatasetContentDomainException(File file, String input) {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            FALSE_DATASET_CONTENT,
            mErrorList.getDefaultString(FALSE_DATASET_CONTENT) + file + ": " + input);
    }

    public static BusinessDomainException makeOldVersionCheckDomainException() {
        return ExceptionMapper.makeDomainException(
            CLASS_GENERAL,
            StacktraceUtils.getCallingClassAndMethod(1),
            "",
            OLD_VERSION_CHECK,
            mErrorList.getDefaultString(OLD_VERSION_CHECK));
    }
}
