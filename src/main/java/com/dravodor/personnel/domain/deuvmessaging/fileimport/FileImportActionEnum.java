/*
 * Lists the kinds of incoming social-insurance files that can be imported, and maps each kind to a
 * fixed integer code and back so the chosen action can be passed around as a plain int. The codes
 * are sparse and grouped in tens, for example 20 to 22 for the three UV kinds and 40 to 41 for
 * RVBEA. When a constant is added, both switch statements must be extended so that they stay exact
 * inverses of each other.
 */
package com.dravodor.personnel.domain.deuvmessaging.fileimport;

import com.dravodor.base.text.TextFactory;

public enum FileImportActionEnum
{
   EMPTY,
   DEUV,
   SV_NUMMERN,
   DBBM,
   DSKK,
   DSAK,
   AAG,
   UV_DSAS,
   UV_DSSD,
   UV_DSLN,
   ZAHLS,
   RVBEA_DXAR,
   RVBEA_DXEB,
   BABEA,
   EAU,
   OTHER,
   SONSTIGE;


   /**
    * Turns a stored int code into its constant. Codes between the groups are invalid: 2 or 23
    * reach default and throw IllegalArgumentException, while 21 yields UV_DSSD.
    */
   public static FileImportActionEnum toAdviceStateEnum(int adviceState)
   {
      switch (adviceState)
      {
         case 0:
            return EMPTY;
         case 1:
            return DEUV;
         case 5:
            return SV_NUMMERN;
         case 6:
            return DBBM;
         case 7:
            return DSKK;
         case 8:
            return DSAK;

         case 10: // AAG-Quittungen
            return AAG;

         case 20: // UV-Quittungen
            return UV_DSAS;
         case 21:
            return UV_DSSD;
         case 22:
            return UV_DSLN;

         case 30:
            return ZAHLS;

         case 40: // RVBEA
            return RVBEA_DXAR;
         case 41:
            return RVBEA_DXEB;

         case 50: // BABEA
            return BABEA;

         case 55: // EAU
            return EAU;
         case 90:
            return OTHER;
         case 99:
            return SONSTIGE;
         default:
         {
            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(adviceState));
         }
      }
   }   // toAdviceStateEnum()


   /**
    * Inverse of toAdviceStateEnum: toInt(RVBEA_DXEB) gives 41, and toAdviceStateEnum(41) gives
    * RVBEA_DXEB again. A null argument makes the switch throw NullPointerException. A constant
    * that has no case here reaches default and throws IllegalArgumentException.
    */
   public static int toInt(FileImportActionEnum enumValue)
   {
      switch (enumValue)
      {
         case EMPTY:
            return 0;
         case DEUV:
            return 1;
         case SV_NUMMERN:
            return 5;
         case DBBM:
            return 6;
         case DSKK:
            return 7;
         case DSAK:
            return 8;
         case AAG:
            return 10;
         case UV_DSAS:
            return 20;
         case UV_DSSD:
            return 21;
         case UV_DSLN:
            return 22;
         case ZAHLS:
            return 30;
         case RVBEA_DXAR:
            return 40;
         case RVBEA_DXEB:
            return 41;
         case BABEA:
            return 50;
         case EAU:
            return 55;
         case OTHER:
            return 90;
         case SONSTIGE:
            return 99;
         default:
         {
            throw new IllegalArgumentException(TextFactory.makeArgumentNotSupported(enumValue));
         }
      }
   }   // toInt()
}   // Enumeration FileImportActionEnum
