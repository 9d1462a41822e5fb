package com.dravodor.base.jasperreports;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.dravodor.base.configuration.Settings;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfReader;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JasperCompileManager;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.export.JRPdfExporter;
import net.sf.jasperreports.engine.export.JRTextExporter;
import net.sf.jasperreports.export.SimpleExporterInput;
import net.sf.jasperreports.export.SimpleOutputStreamExporterOutput;
import net.sf.jasperreports.export.SimplePdfExporterConfiguration;
import net.sf.jasperreports.export.SimpleTextReportConfiguration;
import net.sf.jasperreports.export.SimpleWriterExporterOutput;

/**
 * Runs the reports: compiles a .jrxml template, fills a data source into it, and writes the result
 * as PDF (or text) into the output folder. The URL handed back to the client names that file.
 * <p>
 * Templates are read from the class path (core/src/main/resources): the path as the code names it
 * ("com/dravodor/.../X.jrxml"), else under "reports/" (a bare name gets ".jrxml"), else from the
 * file system. The output folder is the setting "output.dir" (default: the folder "output" in the
 * program's home folder).
 */
public final class JasperReportRunner
{
  public static final String OUTPUT_PROPERTY = "dravodor.output";

  /**
   * Keyed by the template text as the caller wrote it, so "X" and "X.jrxml" are compiled and
   * cached separately. Entries are never removed, so a changed template is only seen after a
   * restart.
   */
  private static final Map<String, JasperReport> COMPILED = new ConcurrentHashMap<>();

  private JasperReportRunner()
  {
  }

  /**
   * @throws IllegalArgumentException when the template is not found
   * @throws IllegalStateException when it does not compile
   */
  public static JasperReport compile(String template)
  {
    // If compiling throws, computeIfAbsent stores nothing, so the next call tries again. A null
    // template throws NullPointerException, because ConcurrentHashMap takes no null keys.
    return COMPILED.computeIfAbsent(template, JasperReportRunner::compileTemplate);
  }

  public static JasperPrint fill(JasperReport report, Map<String, Object> parameters, JRDataSource dataSource)
      throws JRException
  {
    return JasperFillManager.fillReport(report, parameters, dataSource);
  }

  /** fills the report and writes it as PDF file "prefix_....pdf" into the output folder */
  public static File runToPdf(String prefix, JasperReport report, Map<String, Object> parameters,
      JRDataSource dataSource) throws JRException
  {
    // No passwords, so the PDF is written unencrypted.
    return exportToPdf(fill(report, parameters, dataSource), prefix, null, null);
  }

  /**
   * Writes the filled report as PDF into the output folder; with passwords the PDF is encrypted
   * (128 bit) and opens with the user password, the owner password grants all rights.
   */
  public static File exportToPdf(JasperPrint print, String prefix, String userPassword, String ownerPassword)
      throws JRException
  {
    File file = createOutputFile(prefix, ".pdf");
    JRPdfExporter exporter = new JRPdfExporter();
    exporter.setExporterInput(new SimpleExporterInput(print));
    exporter.setExporterOutput(new SimpleOutputStreamExporterOutput(file));
    // One password is enough to switch on encryption; the other one may stay null.
    if (userPassword != null || ownerPassword != null)
    {
      SimplePdfExporterConfiguration configuration = new SimplePdfExporterConfiguration();
      configuration.setEncrypted(true);
      configuration.set128BitKey(true);
      configuration.setUserPassword(userPassword);
      configuration.setOwnerPassword(ownerPassword);
      exporter.setConfiguration(configuration);
    }
    exporter.exportReport();
    return file;
  }

  /** writes the filled report as plain text (one character per 7 x 14 point cell) */
  public static File exportToText(JasperPrint print, String prefix) throws JRException
  {
    File file = createOutputFile(prefix, ".txt");
    JRTextExporter exporter = new JRTextExporter();
    SimpleTextReportConfiguration configuration = new SimpleTextReportConfiguration();
    // Page width divided by 7 gives the columns: a 595-point A4 page gives 85 characters per line.
    // The height divided by 14 gives the lines.
    configuration.setCharWidth(7f);
    configuration.setCharHeight(14f);
    exporter.setConfiguration(configuration);
    exporter.setExporterInput(new SimpleExporterInput(print));
    exporter.setExporterOutput(new SimpleWriterExporterOutput(file, "UTF-8"));
    exporter.exportReport();
    return file;
  }

  /** joins PDF files, in the order given, into one new PDF file in the output folder */
  public static File mergePdfFiles(List<File> files, String prefix)
  {
    File merged = createOutputFile(prefix, ".pdf");
    Document document = new Document();
    // document.close() must run inside the try, before the stream is closed, or the end of the PDF
    // is never written.
    try (OutputStream out = new FileOutputStream(merged))
    {
      PdfCopy copy = new PdfCopy(document, out);
      document.open();
      for (File file : files)
      {
        PdfReader reader = new PdfReader(file.getPath());
        // PDF pages are counted from 1, so the loop runs up to and including the page count.
        for (int page = 1; page <= reader.getNumberOfPages(); page++)
        {
          copy.addPage(copy.getImportedPage(reader, page));
        }
        reader.close();
      }
      document.close();
    }
    catch (IOException e)
    {
      throw new UncheckedIOException("PDF files not merged into " + merged, e);
    }
    catch (DocumentException e)
    {
      throw new IllegalStateException("PDF files not merged into " + merged, e);
    }
    return merged;
  }

  /** a new empty file "prefix_<unique>extension" in the output folder */
  public static File createOutputFile(String prefix, String extension)
  {
    File folder = getOutputFolder();
    try
    {
      Files.createDirectories(folder.toPath());
      // createTempFile creates the file at once with a unique random part, so two runs at the same
      // time never share a name. A null prefix gives "report_<random>.pdf", and "invoice" gives
      // "invoice_<random>.pdf".
      return Files.createTempFile(folder.toPath(), (prefix == null ? "report" : prefix) + "_", extension).toFile();
    }
    catch (IOException e)
    {
      throw new UncheckedIOException("no file in output folder " + folder, e);
    }
  }

  /** the output folder of the settings (output.dir); the system property dravodor.output overrides it */
  public static File getOutputFolder()
  {
    String folder = System.getProperty(OUTPUT_PROPERTY);
    // An empty property counts as unset and falls back to the settings.
    return folder == null || folder.isEmpty() ? Settings.getOutputDir() : new File(folder);
  }

  /** the URL that names the file (file:...) */
  public static String getUrl(File file)
  {
    // Made absolute first, so a relative output folder still gives a full file: URL.
    return file.getAbsoluteFile().toURI().toString();
  }

  private static JasperReport compileTemplate(String template)
  {
    // The stream is closed once the compile is done, even when compiling fails.
    try (InputStream in = openTemplate(template))
    {
      return JasperCompileManager.compileReport(in);
    }
    catch (IOException e)
    {
      throw new UncheckedIOException("report template " + template + " not readable", e);
    }
    catch (JRException e)
    {
      throw new IllegalStateException("report template " + template + " does not compile: " + e.getMessage(), e);
    }
  }

  private static InputStream openTemplate(String template) throws IOException
  {
    // ClassLoader resource names take no leading slash, so "/a/B" is looked up as "a/B".
    String name = template.startsWith("/") ? template.substring(1) : template;
    String withExtension = name.endsWith(".jrxml") ? name : name + ".jrxml";
    ClassLoader loader = JasperReportRunner.class.getClassLoader();
    // Tried in this order, and the first hit wins. For "/com/x/Y" this means "com/x/Y", then
    // "com/x/Y.jrxml", then "reports/com/x/Y.jrxml", then "reports/Y.jrxml".
    for (String candidate : new String[] { name, withExtension, "reports/" + withExtension,
        "reports/" + new File(withExtension).getName() })
    {
      InputStream in = loader.getResourceAsStream(candidate);
      if (in != null)
      {
        return in;
      }
    }
    // The file system uses the text as given, with no ".jrxml" added.
    File file = new File(template);
    if (file.isFile())
    {
      return new FileInputStream(file);
    }
    // This is no IOException, so compileTemplate lets it through to the caller unwrapped.
    throw new IllegalArgumentException("report template " + template + " not found");
  }
}
