/*
 * Supplies the payroll module's right names as fixed strings through static methods, one per
 * right, each starting with "PY". The class holds no state, so any getter may be called at any
 * time and its result compared with the names a token grants per company.
 */
package com.dravodor.personnel.framework.access;

/**
 * The rights of the payroll module. A right is named by its string; the token grants it per
 * company.
 */
public class PersonnelRightList
{
  /**
   * The returned string is itself the right's name, so its exact spelling, case included, must
   * match the name the token grants.
   */
  public static String getSpecialAccessRight() { return "PYSpecialAccess"; }
  public static String getReadEERelativeRight() { return "PYReadEERelative"; }
  public static String getUpdateEERelativeRight() { return "PYUpdateEERelative"; }
  public static String getUpdateMasterRight() { return "PYUpdateMaster"; }
  public static String getReadPlantFoundationsRight() { return "PYReadPlantFoundations"; }
  public static String getUpdatePlantFoundationsRight() { return "PYUpdatePlantFoundations"; }
  public static String getPrintStatementOfContributionRight() { return "PYPrintStatementOfContribution"; }
  public static String getMakeAAGAccountFileTransferRight() { return "PYMakeAAGAccountFileTransfer"; }
  public static String getMakeBeaFileTransfer() { return "PYMakeBeaFileTransfer"; }
  public static String getMakeDEUVAccountFileTransferRight() { return "PYMakeDEUVAccountFileTransfer"; }
  public static String getMakeEauFileTransfer() { return "PYMakeEauFileTransfer"; }
  public static String getMakeEubpFileTransfer() { return "PYMakeEubpFileTransfer"; }
  public static String getMakeRvbeaFileTransfer() { return "PYMakeRvbeaFileTransfer"; }
  public static String getMakeUvelnAccountFileTransferRight() { return "PYMakeUvelnAccountFileTransfer"; }
  public static String getMakeUvsddDsasFileTransferRight() { return "PYMakeUvsddDsasFileTransfer"; }
}
