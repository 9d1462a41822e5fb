/*
 * Finds, for one sender, how many received files are waiting per procedure, turns those counts
 * into display rows, and starts the report that processes one chosen kind of file.
 * getOpenSiImports builds one receive object per file kind and asks each for its files for
 * processing. The counts flow through createFileImportEntry and fillData into SiFileImport rows,
 * each holding up to two actions. startSiFileImport takes the int code of a chosen action, checks
 * the matching access right, and hands the report to the caller's LazyRunnableHolder instead of
 * running it. All methods are static and no state is kept between calls.
 */
package com.dravodor.personnel.domain.deuvmessaging.fileimport;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.base.security.AuthorizationToken;
import com.dravodor.base.service.LazyRunnableHolder;
import com.dravodor.framework.basictypes.ReportFileStructCallback;
import com.dravodor.personnel.domain.aag.receive.AagAcknowledgement;
import com.dravodor.personnel.domain.bea.receive.BeaAcknowledgement;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakAckReport;
import com.dravodor.personnel.domain.deuv.dsak.DeuvDsakAcknowledgement;
import com.dravodor.personnel.domain.deuv.receive.DbbmReceive;
import com.dravodor.personnel.domain.deuv.receive.DeuvAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.BasicReceive;
import com.dravodor.personnel.domain.deuvmessaging.OtherAcknowledgement;
import com.dravodor.personnel.domain.deuvmessaging.dsvv.DsvvReceive;
import com.dravodor.personnel.domain.deuvmessaging.dsvv.RvsnrReceive;
import com.dravodor.personnel.domain.deuvmessaging.reports.OtherAckReport;
import com.dravodor.personnel.domain.dskk.DskkReceive;
import com.dravodor.personnel.domain.eau.receive.EauReceive;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.reports.aag.receive.AagAckReport;
import com.dravodor.personnel.domain.reports.bea.receive.BeaAckReport;
import com.dravodor.personnel.domain.reports.deuvdatatransferprotocol.DeuvAckReport;
import com.dravodor.personnel.domain.reports.deuvdbbm.DbbmReceiveProtocolReport;
import com.dravodor.personnel.domain.reports.deuvdskk.DskkReceiveProtocolReport;
import com.dravodor.personnel.domain.reports.deuvdsvv.DsvvReceiveProtocolReport;
import com.dravodor.personnel.domain.reports.eau.receive.EauReceiveProtocolReport;
import com.dravodor.personnel.domain.reports.rvbea.receive.RvbeaAckProtocolReport;
import com.dravodor.personnel.domain.reports.rvbea.receive.RvbeaReceiveRequestsProtocolReport;
import com.dravodor.personnel.domain.reports.uv.receive.UvDsasAckProtocolReport;
import com.dravodor.personnel.domain.reports.uv.receive.UvDslnAckProtocolReport;
import com.dravodor.personnel.domain.reports.uv.receive.UvsddReceiveProtocolReport;
import com.dravodor.personnel.domain.rvbea.receive.RvbeaAcknowledgement;
import com.dravodor.personnel.domain.rvbea.receive.RvbeaRequestsReceive;
import com.dravodor.personnel.domain.uv.receive.UvDsasAcknowledgement;
import com.dravodor.personnel.domain.uv.receive.UvDslnAcknowledgement;
import com.dravodor.personnel.domain.uv.receive.UvsddReceive;
import com.dravodor.personnel.framework.access.PersonnelRightList;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * ermittelt die zu verarbeitenden Dateien, startet die entsprechenden Verarbeitungsprogramme
 */
public class SiFileImporter
{
   /**
    * Display-Container für die Anzeige der zu verarbeitenden Dateien.
    */
   public static class SiFileImport
   {
      /**
       * Also marks which slot is filled next: fillData writes slot 1 while this is unset and slot
       * 2 afterwards, and accepts only receives that report the same procedure name.
       */
      private String                         mProcedureName;
      /**
       * Stays 0, and the first action and action name stay null, when the row exists only because
       * a complete list was requested and no files are waiting.
       */
      private int                            mCount1;
      private String                         mFileDescription1;
      private String                         mActionName1;
      private FileImportActionEnum           mAction1;
      /**
       * The second slot is used only for rows built from two receives (DEUV/DBBM, UV DSAS/DSSD and
       * RVBEA); for every other procedure it stays empty.
       */
      private int                            mCount2;
      private String                         mFileDescription2;
      private String                         mActionName2;
      private FileImportActionEnum           mAction2;


      public String getProcedureName()
      {
         return mProcedureName;
      }   // getProcedureName()


      public void setProcedureName(String value)
      {
         mProcedureName = value;
      }   // setProcedureName()


      public int getCount1()
      {
         return mCount1;
      }   // getCount1()


      public void setCount1(int value)
      {
         mCount1 = value;
      }   // setCount1()


      public String getFileDescription1()
      {
         return mFileDescription1;
      }   // getFileDescription1()


      public void setFileDescription1(String value)
      {
         mFileDescription1 = value;
      }   // setFileDescription1()


      public String getActionName1()
      {
         return mActionName1;
      }   // getActionName1()


      public void setActionName1(String value)
      {
         mActionName1 = value;
      }   // setActionName1()


      public FileImportActionEnum getAction1()
      {
         return mAction1;
      }   // getAction1()


      public void setAction1(FileImportActionEnum value)
      {
         mAction1 = value;
      }   // setAction1()


      public int getCount2()
      {
         return mCount2;
      }   // getCount2()


      public void setCount2(int value)
      {
         mCount2 = value;
      }   // setCount2()


      public String getFileDescription2()
      {
         return mFileDescription2;
      }   // getFileDescription2


      public void setFileDescription2(String value)
      {
         mFileDescription2 = value;
      }   // setFileDescription2()


      public String getActionName2()
      {
         return mActionName2;
      }   // getActionName2()


      public void setActionName2(String value)
      {
         mActionName2 = value;
      }   // setActionName2()


      public FileImportActionEnum getAction2()
      {
         return mAction2;
      }   // getAction2()


      public void setAction2(FileImportActionEnum value)
      {
         mAction2 = value;
      }   // setAction2()
   }   // Class SiFileImport


   /**
    * liefert alle zu verarbeitenden Dateien aller Verfahren
    */
   public static List<SiFileImport> getOpenSiImports(String oidDeuvSender, boolean completeList)
      throws BusinessDomainException
   {
      // Looked up once and passed to every receive object built below, so all counts refer to the
      // same sender.
      DEUVSender deuvSender = DEUVSender.getDEUVSender(oidDeuvSender);
      List<SiFileImport> importList = new ArrayList<SiFileImport>();

      // Svnr
      DsvvReceive dsvvReceive = new DsvvReceive(deuvSender);
      // The SV-number row adds the files of two receives into one count: 2 waiting DSVV files plus
      // 3 RVSNR files give 5. The procedure name, description and action name come only from
      // dsvvReceive.
      int count = dsvvReceive.getFilesForProcessing().size();
      RvsnrReceive rvsnrReceive = new RvsnrReceive(deuvSender);
      count += rvsnrReceive.getFilesForProcessing().size();
      // With completeList the row is added even at count 0; it then has a name and description but
      // no count or action.
      if ((count > 0) || completeList)
      {
         SiFileImport siFileImport = new SiFileImport();
         fillData(siFileImport, dsvvReceive, count, FileImportActionEnum.SV_NUMMERN);
         importList.add(siFileImport);
      }

      // BBM
      DbbmReceive dbmmReceive = new DbbmReceive(deuvSender);
      DeuvAcknowledgement deuvAcknowledgement = new DeuvAcknowledgement(deuvSender);
      // DEUV acknowledgements go into slot 1 and DBBM files into slot 2. Both receives must report
      // the same procedure name, otherwise fillData throws IllegalArgumentException.
      SiFileImport siFileImport = createFileImportEntry(deuvAcknowledgement, FileImportActionEnum.DEUV,
                                                        dbmmReceive, FileImportActionEnum.DBBM, completeList);
      // A null entry means no receive had files and no complete list was requested, so the
      // procedure is left out of the list.
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // DSAK
      DeuvDsakAcknowledgement deuvDsakAcknowledgement = new DeuvDsakAcknowledgement(deuvSender);
      siFileImport = createFileImportEntry(deuvDsakAcknowledgement, FileImportActionEnum.DSAK, completeList);
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // DSKK
      DskkReceive dskkReceive = new DskkReceive(deuvSender);
      siFileImport = createFileImportEntry(dskkReceive, FileImportActionEnum.DSKK, completeList);
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // AAG
      AagAcknowledgement aagAcknowledgement = new AagAcknowledgement(deuvSender);
      siFileImport = createFileImportEntry(aagAcknowledgement, FileImportActionEnum.AAG, completeList);
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // dsas
      UvDsasAcknowledgement uvDsasAcknowledgement = new UvDsasAcknowledgement(deuvSender, null);
      UvsddReceive uvsddReceive = new UvsddReceive(deuvSender, null);
      // UV DSAS acknowledgements fill slot 1 and UV DSSD files fill slot 2 of the same row.
      siFileImport = createFileImportEntry(uvDsasAcknowledgement, FileImportActionEnum.UV_DSAS,
                                           uvsddReceive, FileImportActionEnum.UV_DSSD, completeList);
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // dsln
      UvDslnAcknowledgement uvDslnAcknowledgement = new UvDslnAcknowledgement(deuvSender, null);
      siFileImport = createFileImportEntry(uvDslnAcknowledgement, FileImportActionEnum.UV_DSLN, completeList);
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // RVBEA
      RvbeaRequestsReceive rvbeaRequestsReceive = new RvbeaRequestsReceive(deuvSender);
      RvbeaAcknowledgement rvbeaAcknowledgement = new RvbeaAcknowledgement(deuvSender);
      // Here the acknowledgement kind RVBEA_DXEB takes slot 1 and the request kind RVBEA_DXAR
      // takes slot 2, the reverse of the order in which the enum lists them.
      siFileImport = createFileImportEntry(rvbeaAcknowledgement, FileImportActionEnum.RVBEA_DXEB,
                                           rvbeaRequestsReceive, FileImportActionEnum.RVBEA_DXAR, completeList);
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // BEA
      BeaAcknowledgement beaAcknowledgement = new BeaAcknowledgement(deuvSender);
      siFileImport = createFileImportEntry(beaAcknowledgement, FileImportActionEnum.BABEA, completeList);
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // EAU
      EauReceive eauReceive = new EauReceive(deuvSender, null);
      siFileImport = createFileImportEntry(eauReceive, FileImportActionEnum.EAU, completeList);
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // OTHER
      OtherAcknowledgement otherAcknowledgement = new OtherAcknowledgement(deuvSender, null);
      siFileImport = createFileImportEntry(otherAcknowledgement, FileImportActionEnum.OTHER, completeList);
      if (siFileImport != null)
      {
         importList.add(siFileImport);
      }

      // The list can be empty only when completeList is false, because with completeList the
      // SV-number row is always added. The placeholder row has counts of 0 and null actions, so it
      // offers nothing to start.
      if (importList.isEmpty())
      {
         SiFileImport siFileNew = new SiFileImport();
         siFileNew.setProcedureName("Information");
         siFileNew.setFileDescription1("Keine Dateien zum Verarbeiten vorhanden");
         importList.add(siFileNew);
      }
      return importList;
   }   // getOpenSiImports()


   public static void startSiFileImport(AuthorizationToken authorizationToken, String oidDeuvSender,
                                        int adviceState, ReportFileStructCallback parent,
                                        LazyRunnableHolder lazyRunnableHolder)
      throws BusinessDomainException
   {
      Runnable report;
      // An unknown code throws IllegalArgumentException here, before any access right is checked.
      FileImportActionEnum fileImportActionEnum = FileImportActionEnum.toAdviceStateEnum(adviceState);
      // Each case checks its procedure's access right on the token before building the report.
      // UV_DSSD and UV_DSAS share one right, and so do the two RVBEA cases.
      switch (fileImportActionEnum)
      {
         case DEUV:
            authorizationToken.checkAccess(PersonnelRightList.getMakeDEUVAccountFileTransferRight());
            report = new DeuvAckReport(authorizationToken, parent, oidDeuvSender);
            break;
         case SV_NUMMERN:
            authorizationToken.checkAccess(PersonnelRightList.getMakeDEUVAccountFileTransferRight());
            report = new DsvvReceiveProtocolReport(authorizationToken, parent, oidDeuvSender);
            break;
         case DBBM:
            authorizationToken.checkAccess(PersonnelRightList.getMakeDEUVAccountFileTransferRight());
            report = new DbbmReceiveProtocolReport(authorizationToken, parent, oidDeuvSender);
            break;
         case DSKK:
            authorizationToken.checkAccess(PersonnelRightList.getMakeDEUVAccountFileTransferRight());
            report = new DskkReceiveProtocolReport(authorizationToken, parent, oidDeuvSender);
            break;
         case DSAK:
            authorizationToken.checkAccess(PersonnelRightList.getMakeDEUVAccountFileTransferRight());
            report = new DeuvDsakAckReport(authorizationToken, parent, oidDeuvSender);
            break;
         case AAG:
            authorizationToken.checkAccess(PersonnelRightList.getMakeAAGAccountFileTransferRight());
            report = new AagAckReport(authorizationToken, parent, oidDeuvSender);
            break;
         case UV_DSSD:
            authorizationToken.checkAccess(PersonnelRightList.getMakeUvsddDsasFileTransferRight());
            report = new UvsddReceiveProtocolReport(authorizationToken, parent, oidDeuvSender);
            break;
         case UV_DSAS:
            authorizationToken.checkAccess(PersonnelRightList.getMakeUvsddDsasFileTransferRight());
            report = new UvDsasAckProtocolReport(authorizationToken, parent, oidDeuvSender);
            break;
         case UV_DSLN:
            authorizationToken.checkAccess(PersonnelRightList.getMakeUvelnAccountFileTransferRight());
            report = new UvDslnAckProtocolReport(authorizationToken, parent, oidDeuvSender);
            break;
         case RVBEA_DXAR:
            authorizationToken.checkAccess(PersonnelRightList.getMakeRvbeaFileTransfer());
            report = new RvbeaReceiveRequestsProtocolReport(authorizationToken, parent, oidDeuvSender);
            break;
         case RVBEA_DXEB:
            authorizationToken.checkAccess(PersonnelRightList.getMakeRvbeaFileTransfer());
            report = new RvbeaAckProtocolReport(authorizationToken, parent, oidDeuvSender);
            break;
         case BABEA:
            authorizationToken.checkAccess(PersonnelRightList.getMakeBeaFileTransfer());
            report = new BeaAckReport(authorizationToken, parent, oidDeuvSender);
            break;
         case EAU:
            authorizationToken.checkAccess(PersonnelRightList.getMakeEauFileTransfer());
            report = new EauReceiveProtocolReport(authorizationToken, parent, oidDeuvSender);
            break;
         case OTHER:
            // OTHER builds its report without any access check.
            report = new OtherAckReport(authorizationToken, parent, oidDeuvSender);
            break;
         // EMPTY and SONSTIGE have valid codes (0 and 99) but no report, so they end here with
         // IllegalStateException.
         default:
            throw new IllegalStateException(fileImportActionEnum.toString());
      }
      // The report is only constructed in this method and handed over as a low-priority runnable;
      // when it runs is up to the holder.
      lazyRunnableHolder.setLowPriorityRunnable(report);
   }   // startSiFileImport()


   /**
    * erzeugt das Import-Objekt für ein Verfahren mit einer Aktion
    *
    * @param basicReceive  Übertragungs-Objekt
    * @param dbbm          Aktion
    * @param completeList  immer ausgeben auch wenn keine Dateien
    */
   private static <T> SiFileImport createFileImportEntry(BasicReceive<T> basicReceive, FileImportActionEnum dbbm,
                                                         boolean completeList)
      throws BusinessDomainException
   {
      // Delegates with no second receive, so only slot 1 can be filled. The result is null when
      // the receive has no files and completeList is false.
      return createFileImportEntry(basicReceive, dbbm, null, null, completeList);
   }   // createFileImportEntry()


   /**
    * erzeugt das Import-Objekt für ein Verfahren mit zwei Aktionen
    *
    * @param basicReceive1  1. Übertragungs-Objekt
    * @param dbbm1          1. Aktion
    * @param basicReceive2  2. Übertragungs-Objekt
    * @param dbbm2          2. Aktion
    * @param completeList   immer ausgeben auch wenn keine Dateien
    */
   private static <T, U> SiFileImport createFileImportEntry(BasicReceive<T> basicReceive1, FileImportActionEnum dbbm1,
                                                            BasicReceive<U> basicReceive2, FileImportActionEnum dbbm2,
                                                            boolean completeList)
      throws BusinessDomainException
   {
      // Stays null unless at least one of the two receives contributes, which is how callers know
      // to skip the procedure.
      SiFileImport siFileImport = null;
      // Only the size of the list of files for processing is used; the files themselves are not
      // kept.
      int count = basicReceive1.getFilesForProcessing().size();
      if ((count > 0) || completeList)
      {
         siFileImport = new SiFileImport();
         fillData(siFileImport, basicReceive1, count, dbbm1);
      }
      // The second receive is optional; the one-action overload passes null here, and then dbbm2
      // is never used.
      if (basicReceive2 != null)
      {
         int count2 = basicReceive2.getFilesForProcessing().size();
         if ((count2 > 0) || completeList)
         {
            // If slot 1 was skipped (no files and no complete list), the entry is first created
            // here. fillData then puts the second receive's data into slot 1, because the
            // procedure name is still unset. For example, counts of 0 and 4 give a row with count1
            // 4 and action1 set to dbbm2.
            if (siFileImport == null)
            {
               siFileImport = new SiFileImport();
            }
            fillData(siFileImport, basicReceive2, count2, dbbm2);
         }
      }
      return siFileImport;
   }   // createFileImportEntry()


   /**
    * füllt die Daten des Import-Objektes
    *
    * @param siFileImport  zu füllendes Import-Objekt
    * @param basicReceive  Übertragungs-Objekt
    * @param count         Anzahl der Dateien
    * @param enumAction    Aktion
    */
   private static <T> void fillData(SiFileImport siFileImport, BasicReceive<T> basicReceive, int count,
                                    FileImportActionEnum enumAction)
   {
      // An unset procedure name, as judged by StringMapper.isNullString, means the entry is fresh,
      // so this receive fills slot 1.
      if (StringMapper.isNullString(siFileImport.getProcedureName()))
      {
         siFileImport.setProcedureName(basicReceive.getProcedureName());
         siFileImport.setFileDescription1(basicReceive.getFileDescription());
         // At count 0 only the name and description are set. The count, action name and action
         // stay at 0 or null, so the row shows the procedure with nothing to start.
         if (count > 0)
         {
            siFileImport.setCount1(count);
            siFileImport.setActionName1(basicReceive.getActionName());
            siFileImport.setAction1(enumAction);
         }
      }
      else
      {
         // A later receive must belong to the same procedure; any further call with a matching
         // name overwrites slot 2 again.
         if (siFileImport.getProcedureName().equals(basicReceive.getProcedureName()))
         {
            siFileImport.setFileDescription2(basicReceive.getFileDescription());
            if (count > 0)
            {
               siFileImport.setCount2(count);
               siFileImport.setActionName2(basicReceive.getActionName());
               siFileImport.setAction2(enumAction);
            }
         }
         else
         {
            throw new IllegalArgumentException("unterschiedliche Verfahren");
         }
      }
   }   // fillData()
}   // Class SiFileImporter
