package com.dravodor.base.jasperreports;

import java.util.HashMap;
import java.util.Locale;

import net.sf.jasperreports.engine.JRParameter;

/**
 * The parameters handed to a report fill. The report locale is German unless a data source sets
 * another one, so that dates and amounts print as the reports expect.
 */
public class JasperParameterHashMap
  extends HashMap<String, Object>
{
  private static final long serialVersionUID = 1L;

  public JasperParameterHashMap()
  {
    // Put first in the constructor, so a later put of REPORT_LOCALE replaces the German default.
    put(JRParameter.REPORT_LOCALE, Locale.GERMANY);
  }
}
