/*
 * Turns print-document error constants into BusinessDomainException objects: every factory passes
 * one fixed PrintDocumentErrorMessage constant to the statically imported makeDomainException and
 * returns the result. The factories return the exception rather than throwing it, so callers write
 * throw in front of the call, as the print-document servant does for its licence and search-number
 * checks. The class holds no state and cannot be instantiated.
 */
package com.dravodor.framework.domain.printdocument;

import static com.dravodor.serverbase.mapper.ExceptionMapper.makeDomainException;

import com.dravodor.base.exception.BusinessDomainException;

public class PrintDocumentExceptionMapper {
    /**
     * Private so the class is used only through its static factories.
     */
    private PrintDocumentExceptionMapper() {
    }
    
    /**
     * Wraps error number 1; the factories below follow the same pattern, one constant each and no
     * parameters, so no call-specific detail is passed to makeDomainException.
     */
    public static BusinessDomainException makeOnlineSearchNotInstalledDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ONLINESEARCH_NOT_INSTALLED);
    }
    
    public static BusinessDomainException makeOnlineSearchNotLicensedDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ONLINESEARCH_NOT_LICENSED);
    }
    
    public static BusinessDomainException makeArchiveNotFoundDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ARCHIVE_NOT_FOUND);
    }
    
    public static BusinessDomainException makeServerPathNotFoundDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.SERVERPATH_NOT_FOUND);
    }
    
    public static BusinessDomainException makeRuntimeErrorDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.RUNTIME_ERROR);
    }
    
    /**
     * Despite the input-stream name, this maps to OUTPUT_FILE_ERROR, error number 6.
     */
    public static BusinessDomainException makeInputStreamErrorDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.OUTPUT_FILE_ERROR);
    }

    /**
     * Maps to C2XINVOICE_NOT_INSTALLED, number 7; the not-licensed variant below maps to number 8,
     * which is the one the servant's eInvoice methods throw.
     */
    public static BusinessDomainException makeEInvoiceNotInstalledDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.C2XINVOICE_NOT_INSTALLED);
    }

    public static BusinessDomainException makeEInvoiceNotLicensedDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.C2XINVOICE_NOT_LICENSED);
    }

    public static BusinessDomainException makeEInvoiceNotArchivedDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.NOT_ARCHIVED);
    }

    public static BusinessDomainException makeEInvoiceArchiveContainsDirectoryDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ARCHIVE_CONTAINS_DIRECTORY);
    }

    public static BusinessDomainException makeErrorExtractingEInvoiceArchiveDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ERROR_EXTRACTING_ARCHIVE);
    }

    public static BusinessDomainException makeJsonFileNotExistDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.JSON_FILE_DOESNT_EXIST);
    }

    public static BusinessDomainException makeErrorMappingJsonFileDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ERROR_MAPPING_JSON_FILE);
    }

    public static BusinessDomainException makeErrorDeletingJsonFileDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ERROR_DELETING_JSON_FILE);
    }

    public static BusinessDomainException makeErrorDeletingZipFileDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ERROR_DELETING_ZIP_FILE);
    }

    /**
     * Maps to ARCHIVE_CONTAINS_TO_MANY_FILES, number 16, whose message sets the limit at two files
     * in the eInvoice archive.
     */
    public static BusinessDomainException makeEInvoiceArchiveContainsToManyFilesDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ARCHIVE_CONTAINS_TO_MANY_FILES);
    }

    /**
     * The JSON factory comes before the PDF one here, mapping to numbers 18 and 17 respectively.
     */
    public static BusinessDomainException makeEInvoiceArchiveContainsNoJsonFileDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ARCHIVE_CONTAINS_NO_JSON);
    }

    public static BusinessDomainException makeEInvoiceArchiveContainsNoPDFFileDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ARCHIVE_CONTAINS_NO_PDF);
    }

    /**
     * Maps to ARCHIVE_EINVOICE_MISSING_FILENAME, number 19, whose message concerns a missing XML
     * file name.
     */
    public static BusinessDomainException makeEInvoiceMissingFileNameDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ARCHIVE_EINVOICE_MISSING_FILENAME);
    }

    public static BusinessDomainException makePathForEInvoicesMissingDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.NO_EINVOICE_PATH_CONFIG);
    }

    public static BusinessDomainException makeNoEInvoicesFoundDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.NO_EINVOICES_FOUND);
    }

    public static BusinessDomainException makeErrorWritingJsonFileDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.ERROR_WRITING_JSON_FILE);
    }

    /**
     * Maps to SEARCHNUMBER_NOT_FILLED, number 23; getArchivedReceipt in the servant throws it when
     * the chosen search number is flagged as null by StringMapper.
     */
    public static BusinessDomainException makeNoValidSearchForOnlineRechercheDomainException() {
        return makeDomainException(PrintDocumentErrorMessage.SEARCHNUMBER_NOT_FILLED);
    }

}
