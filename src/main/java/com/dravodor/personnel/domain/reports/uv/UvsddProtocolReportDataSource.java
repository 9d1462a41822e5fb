/*
 * Supplies the rows and header values the protocol report reads through getters. It iterates over
 * either the transmitted UvDsas list, when a transfer exists, or the creator's created list. next
 * must be called before the row getters; once the rows are exhausted the current element is null.
 */
package com.dravodor.personnel.domain.reports.uv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.pcompany.PCompany;
import com.dravodor.personnel.domain.uv.UvsddCreate;
import com.dravodor.personnel.domain.uv.UvsddTransfer;
import com.dravodor.personnel.domain.uv.dsas.UvDsas;
import com.dravodor.personnel.domain.uv.dsas.dbap.UvDsasDbap;
import com.dravodor.serverbase.basictypes.VDate;
import com.dravodor.shared.Version;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.sf.jasperreports.engine.JRException;

/**
 * Diese Klasse stellt im Report die Daten bereit, die im Protokoll-Bericht & Liste angezeigt werden
 */
public class UvsddProtocolReportDataSource
  {
  /**
   * Fixed in the constructor to either the transmitted list or the created list.
   */
  private final Iterator<UvDsas> mIterator;
  private UvDsas mUvDsas;
  private final PCompany mPCompany;
  private final UvsddTransfer mTransfer;
  /**
   * Report titles use a CRLF inside the text to split onto two lines.
   */
  private static String createString = "Aufbau \r\n" +
                                       "Abfrage Stammdaten";
  private static String transferString = "Datenübermittlung \r\n" +
                                         "Abfrage Stammdaten";

  public UvsddProtocolReportDataSource(UvsddCreate creator, UvsddTransfer transfer, List<UvDsas> uvDsassTransmitted)
    {
    mPCompany = creator.getPCompany();
    mTransfer = transfer;
    // A null transfer means a build-only run, so uvDsassTransmitted is ignored and may be null, as
    // createFileAndReport passes it.
    if (mTransfer != null)
      {
      mIterator = uvDsassTransmitted.iterator();
      }
    else
      {
      mIterator = creator.getCreateds().iterator();
      }
    }

  public boolean next() throws JRException
    {
    // hasNext is evaluated before the try, so an exception thrown there is not wrapped in a
    // JRException.
    final boolean hasNext = mIterator.hasNext();
    try
      {
      if (hasNext)
        {
        mUvDsas = mIterator.next();
        }
      else
        {
        // Clearing the current element at the end makes row getters see null rather than the last
        // row.
        mUvDsas = null;
        }
      return hasNext;
      }
    catch (final Exception e)
      {
      // Wraps any failure from the iterator in the exception type Jasper's data source contract
      // expects.
      throw new JRException(e);
      }
    }

  public UvDsas getDsas()
    {
    return mUvDsas;
    }

  public Dbap getDbap()
    {
    // Requires a current element from next. The method returns null when that element has no DBAP.
    final UvDsasDbap uvDsasDbap = getDsas().getDbap();
    if (uvDsasDbap == null)
      {
      return null;
      }

    return uvDsasDbap.getDbapData();
    }

  public String getTitle()
    {
    // The title is chosen by whether a transfer exists: build text without a transfer,
    // transmission text with one.
    return mTransfer == null ? createString : transferString;
    }

  public String getCompanyName() throws BusinessDomainException
    {
    // Reads the company foundations at the maximum date for both date arguments, so the latest
    // short description is shown.
    return mPCompany.getCompanyFoundations(VDate.getDateMax(), VDate.getDateMax()).getFoundations().getShortDescription();
    }

  public String getAifName()
    {
    // Takes the long description from the active TP of the current element's accident insurance
    // fund.
    return getDsas().getAccidentInsuranceFund().getActiveAccidentInsuranceFundTP().getLongDescription();
    }

  public UvsddTransfer getTransfer()
    {
    return mTransfer;
    }

  public String getUser()
    {
    // The user code is read from the session at call time, not when the data source is
    // constructed.
    return SessionContext.getInstance().getSession().getUserCode();
    }

  public String getVersion()
    {
    return Version.getVersion();
    }

  public Date getDatumUhrzeit()
    {
    return VDate.getCurrentLocalizedDateAndTime();
    }
  }
