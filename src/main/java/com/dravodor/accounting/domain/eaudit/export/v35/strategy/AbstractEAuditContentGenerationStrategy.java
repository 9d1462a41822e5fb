/*
 * Provides the shared file handling for strategies that write e-audit export files in ISO-8859-1.
 * Subclasses supply doGenerateContent, and generateContent wraps it so that I/O failures surface
 * as domain exceptions. The helpers fit together per file: createTempFile makes an empty file,
 * startFileWithHeader opens a writer on it and writes the header, and finishFile writes the
 * trailer, closes the writer and appends the file's info to the caller's list. One header writer
 * and one trailer writer per instance serve every file this strategy produces.
 */
package com.dravodor.accounting.domain.eaudit.export.v35.strategy;

import com.dravodor.accounting.domain.eaudit.export.common.context.AccountExportContext;
import com.dravodor.accounting.domain.eaudit.export.common.context.EAuditExportContext;
import com.dravodor.accounting.domain.eaudit.export.common.dto.TempEAuditExportFileInfo;
import com.dravodor.accounting.domain.eaudit.export.common.strategy.EAuditExportContentGenerationStrategy;
import com.dravodor.accounting.domain.eaudit.export.v35.record.writer.EAuditHeaderWriter;
import com.dravodor.accounting.domain.eaudit.export.v35.record.writer.EAuditRecordWriter;
import com.dravodor.accounting.domain.eaudit.export.v35.record.writer.EAuditTrailerRecordWriter;
import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.framework.domain.fileio.IOExceptionMapper;

import java.io.IOException;
import java.io.Writer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.List;

public abstract class AbstractEAuditContentGenerationStrategy implements EAuditExportContentGenerationStrategy {

    /**
     * Files.newBufferedWriter builds an encoder that reports unmappable characters, so text
     * outside Latin-1 makes a write fail with an IOException, which generateContent then maps.
     */
    private static final Charset CHARSET = StandardCharsets.ISO_8859_1;
    /**
     * Fixed parts of every file's trailer total, added once per file whatever it contains, so the
     * smallest possible total is 2.
     */
    private static final int COMMUNICATION_RECORD_COUNT = 1;
    private static final int CONTROL_RECORD_COUNT = 1;

    private final EAuditHeaderWriter headerWriter = new EAuditHeaderWriter();
    private final EAuditTrailerRecordWriter trailerWriter = new EAuditTrailerRecordWriter();

    @Override
    public List<TempEAuditExportFileInfo> generateContent(EAuditExportContext exportContext,
                                                          int startFileNumber,
                                                          List<AccountExportContext> contexts) throws BusinessDomainException {
        // IOExceptions are mapped and domain exceptions pass through unchanged; the last catch can
        // only see unchecked exceptions, which are rethrown as they are.
        try {
            return doGenerateContent(exportContext, startFileNumber, contexts);
        } catch (IOException ioe) {
            throw IOExceptionMapper.map(ioe);
        } catch (BusinessDomainException bde) {
            throw bde;
        } catch (Exception e) {
            throw e;
        }
    }

    protected abstract List<TempEAuditExportFileInfo> doGenerateContent(EAuditExportContext exportContext,
                                                                        int startFileNumber,
                                                                        List<AccountExportContext> contexts) throws IOException, BusinessDomainException;

    protected EAuditRecordWriter startFileWithHeader(Path file,
                                                     EAuditExportContext exportContext,
                                                     int fileNumber,
                                                     boolean isLastFile) throws IOException, BusinessDomainException {
        Writer output = newBufferedWriter(file, CHARSET);
        EAuditRecordWriter recordWriter = new EAuditRecordWriter(output);
        headerWriter.writeHeader(recordWriter, exportContext, fileNumber, isLastFile);
        return recordWriter;
    }

    protected void finishFile(EAuditRecordWriter recordWriter,
                              EAuditExportContext exportContext,
                              int fileNumber,
                              List<TempEAuditExportFileInfo> contents,
                              Path currentFile,
                              int transactionRecordCount,
                              int totalAccounts,
                              int totalTransactions) throws IOException, BusinessDomainException {
        // An empty list is read as the first file, because entries are added only at the end of
        // this method; account records are counted only in that file.
        boolean isFirstFile = contents.isEmpty();
        int totalRecordCount = getTotalRecordCount(totalAccounts, totalTransactions, isFirstFile);
        trailerWriter.writeTrailer(recordWriter, exportContext.getSession(), fileNumber, totalRecordCount);
        // The trailer must be written before close, and close flushes the buffer, so the file is
        // complete before its info is recorded. The info carries the per-file
        // transactionRecordCount, not the trailer total.
        recordWriter.close();
        contents.add(new TempEAuditExportFileInfo(exportContext.getCriteria(), fileNumber, currentFile.getFileName().toString(), transactionRecordCount));
    }

    /**
     * Trailer total: one record if any transactions exist, all account records on the first file,
     * plus the two fixed records. With 3 accounts and 10 transactions, the first file gives
     * 1+3+1+1=6 and later files give 1+0+1+1=3; with no transactions the first file gives
     * 0+3+1+1=5.
     */
    private int getTotalRecordCount(int totalAccounts, int totalTransactions, boolean isFirstFile) {
        boolean hasTransactionData = totalTransactions > 0;
        int transactionRecordCount = hasTransactionData ? 1 : 0;
        int accountRecordCount = isFirstFile ? totalAccounts : 0;
        return transactionRecordCount + accountRecordCount + COMMUNICATION_RECORD_COUNT + CONTROL_RECORD_COUNT;
    }

    protected Path createTempFile(Path baseDir, int fileNumber) throws IOException {
        // The name depends only on the file number, so an existing file of that number in baseDir
        // is deleted and recreated empty.
        Path file = baseDir.resolve("export_" + fileNumber + ".txt");
        try {
            Files.deleteIfExists(file);
            Files.createFile(file);
            return file;
        } catch (IOException e) {
            throw new IOException(String.format("Failed to create export file at path: %s", file), e);
        }
    }

    protected Writer newBufferedWriter(Path path, Charset charset) throws IOException {
        try {
            // WRITE without CREATE needs the file to exist, and without TRUNCATE_EXISTING it does
            // not shorten it, so files are expected to come from createTempFile first.
            return Files.newBufferedWriter(path, charset, StandardOpenOption.WRITE);
        } catch (IOException e) {
            throw new IOException(String.format("Failed to open writer for file: %s", path), e);
        }
    }
}
