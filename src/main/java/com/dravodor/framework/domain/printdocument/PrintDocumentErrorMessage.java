/*
 * Defines the print-document error catalogue: each constant pairs a fixed error number with a
 * default message, wrapped once in an ErrorDetails instance at construction, and every constant
 * reports the same PRINTDOCUMENT error domain. The static ERROR_LIST is built from all constants
 * via values() and carries the Translatable and Errors annotations, so the full set is gathered
 * under that domain in one list.
 */
package com.dravodor.framework.domain.printdocument;

import com.dravodor.base.error.ErrorDomain;
import com.dravodor.base.error.ErrorList;
import com.dravodor.base.error.ErrorListUtil;
import com.dravodor.base.error.Errors;
import com.dravodor.base.i18n.Translatable;
import com.dravodor.framework.domain.errormessage.ErrorDetails;
import com.dravodor.framework.domain.errormessage.TranslatableErrorMessage;

public enum PrintDocumentErrorMessage implements TranslatableErrorMessage {

    
    /**
     * Numbers run from 1 to 23 in declaration order with no gaps, and getErrorDetails hands out
     * the number and message given here, so changing a number changes how that error is
     * identified.
     */
    ONLINESEARCH_NOT_INSTALLED(1, "The Software Module for getting archived Documents is not installed."),
    ONLINESEARCH_NOT_LICENSED(2, "The Software Module for getting archived Documents is not licensed."),
    ARCHIVE_NOT_FOUND(3, "The requested archive could not be found."),
    RUNTIME_ERROR(4, "Error while Calling OnlineSearch."),
    SERVERPATH_NOT_FOUND(5, "The server path could not be found."),
    OUTPUT_FILE_ERROR(6, "Error getting File from OnlineSearch."),
    C2XINVOICE_NOT_INSTALLED(7, "The Software Module for processing eInvoices is not installed."),
    C2XINVOICE_NOT_LICENSED(8, "The Software Module for processing eInvoices is not licensed."),
    NOT_ARCHIVED(9, "The E-Invoice isn't archived correctly."),
    ARCHIVE_CONTAINS_DIRECTORY(10, "The eInvoice ZIP Archive contains a directory! It may only contain PDF and JSON!"),
    ERROR_EXTRACTING_ARCHIVE(11, "An Error occurs while extracting The eInvoice ZIP Archive!"),
    JSON_FILE_DOESNT_EXIST(12, "The archived JSON File doesn't exist!"),
    ERROR_MAPPING_JSON_FILE(13, "An Error occurs while mapping the archived JSON File!"),
    ERROR_DELETING_JSON_FILE(14, "The archived JSON File could not be deleted!"),
    ERROR_DELETING_ZIP_FILE(15, "The eInvoice ZIP Archive could not be deleted!"),
    ARCHIVE_CONTAINS_TO_MANY_FILES(16, "The eInvoice ZIP Archive contains more than two files!"),
    ARCHIVE_CONTAINS_NO_PDF(17, "The eInvoice ZIP Archive contains no PDF file!"),
    ARCHIVE_CONTAINS_NO_JSON(18, "The eInvoice ZIP Archive contains no JSON file!"),
    ARCHIVE_EINVOICE_MISSING_FILENAME(19, "XML Filename missing to archive eInvoice!"),
    NO_EINVOICE_PATH_CONFIG(20, "There is no path for eInvoices configured!"),
    NO_EINVOICES_FOUND(21, "No eInvoices found for the company!"),
    ERROR_WRITING_JSON_FILE(22, "An Error occurs when creating the JSON File for eInvoive Archive!"),
    SEARCHNUMBER_NOT_FILLED(23, "Das Suchfeld hat keinen Wert! Deshalb kann die Suche nicht durchgeführt werden.");
    
    /**
     * Enum constants are initialized before the remaining static fields, so the constructor cannot
     * read this field; it is set before ERROR_LIST only because it is declared above it, and
     * moving it below would pass null to createErrorList.
     */
    private static final ErrorDomain ERROR_DOMAIN = ErrorDomain.PRINTDOCUMENT;

    @Translatable(type = Translatable.Type.ERRORLIST)
    @Errors
    public static final ErrorList ERROR_LIST = ErrorListUtil.createErrorList(ERROR_DOMAIN, values());

    /**
     * Created once per constant in the constructor and returned as the same instance by every
     * getErrorDetails call.
     */
    private final ErrorDetails errorDetails;

    private PrintDocumentErrorMessage(final int errorNumber, final String defaultMessage) {
        this.errorDetails = new ErrorDetails(errorNumber, defaultMessage);
    }

    @Override
    public ErrorDetails getErrorDetails() {
        return this.errorDetails;
    }
    @Override
    public ErrorDomain getErrorDomain() {
        return ERROR_DOMAIN;
    }

}
