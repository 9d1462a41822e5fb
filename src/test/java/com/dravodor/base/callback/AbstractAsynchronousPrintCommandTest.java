package com.dravodor.base.callback;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.dravodor.base.jasperreports.JasperParameterHashMap;
import com.dravodor.base.jasperreports.JasperReportRunner;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.serverbase.query.DatabaseExceptionStruct;

import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;

/**
 * A print command hands the URL of the PDF it wrote through its callback; a failing command hands
 * the failure to the callback instead of a URL.
 */
class AbstractAsynchronousPrintCommandTest
{
  private static final String TEMPLATE = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
      + "<jasperReport xmlns=\"http://jasperreports.sourceforge.net/jasperreports\" name=\"T\" pageWidth=\"595\""
      + " pageHeight=\"842\" columnWidth=\"555\" leftMargin=\"20\" rightMargin=\"20\" topMargin=\"20\" bottomMargin=\"20\">"
      + "<field name=\"name\" class=\"java.lang.String\"/><detail><band height=\"20\"><textField>"
      + "<reportElement x=\"0\" y=\"0\" width=\"300\" height=\"20\"/><textFieldExpression><![CDATA[$F{name}]]>"
      + "</textFieldExpression></textField></band></detail></jasperReport>";

  /** the client's side: collects what the command delivers */
  public static class Callback
  {
    String[] mData;
    DatabaseExceptionStruct mException;

    public void putData(String[] data)
    {
      mData = data;
    }

    public void setException(DatabaseExceptionStruct exception)
    {
      mException = exception;
    }
  }

  @AfterEach
  void clearOutput()
  {
    System.clearProperty(JasperReportRunner.OUTPUT_PROPERTY);
  }

  @Test
  void deliversUrlOfWrittenPdfThroughCallback(@TempDir Path dir) throws Exception
  {
    Path template = Files.writeString(dir.resolve("T.jrxml"), TEMPLATE);
    Path output = dir.resolve("output");
    System.setProperty(JasperReportRunner.OUTPUT_PROPERTY, output.toString());
    Callback callback = new Callback();

    new AbstractAsynchronousPrintCommand<Callback>(token(), callback, TransactionMode.NONE)
    {
      @Override
      public void execute() throws Exception
      {
        File file = JasperReportRunner.runToPdf("TEST", JasperReportRunner.compile(template.toString()),
            new JasperParameterHashMap(),
            new JRMapCollectionDataSource(List.<Map<String, ?>>of(Map.of("name", "Müller"))));
        getCallback().putData(new String[] { JasperReportRunner.getUrl(file) });
      }
    }.run();

    assertNull(callback.mException);
    assertEquals(1, callback.mData.length);
    File pdf = new File(URI.create(callback.mData[0]));
    assertEquals(output.toFile().getCanonicalFile(), pdf.getParentFile().getCanonicalFile());
    assertTrue(new String(Files.readAllBytes(pdf.toPath()), 0, 5).startsWith("%PDF"));
  }

  @Test
  void reportsFailureThroughCallback()
  {
    Callback callback = new Callback();

    new AbstractAsynchronousPrintCommand<Callback>(token(), callback, TransactionMode.NONE)
    {
      @Override
      public void execute()
      {
        throw new IllegalStateException("no data");
      }
    }.run();

    assertNull(callback.mData);
    assertNotNull(callback.mException);
  }

  private static AuthorizationToken token()
  {
    return new AuthorizationToken("ADMIN", Map.of());
  }
}
