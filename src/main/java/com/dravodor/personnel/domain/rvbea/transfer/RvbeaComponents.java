/*
 * Turns RvbeaDxrr and RvbeaDxeb beans into flat text records, and turns an RvbeaDxrr into a
 * RegistrierungsTyp XML object. The two text builders append every value to one StringBuilder
 * through DeuvBasicComponents in a fixed order. That order, together with the number passed with
 * each value, sets the record layout, so moving or dropping a call shifts every later value. The
 * XML builder instead copies a subset of the values and cuts each one to a maximum length with
 * StringMapper. None of the methods keeps state between calls.
 */
package com.dravodor.personnel.domain.rvbea.transfer;

import com.dravodor.personnel.domain.deuv.DeuvBasicComponents;
import com.dravodor.personnel.domain.rvbea.dxeb.RvbeaDxeb;
import com.dravodor.personnel.domain.rvbea.dxeb.field.DxebField;
import com.dravodor.personnel.domain.rvbea.dxrr.RvbeaDxrr;
import com.dravodor.personnel.domain.rvbea.xml.AnAbmeldungsTyp;
import com.dravodor.personnel.domain.rvbea.xml.RegistrierungsTyp;
import com.dravodor.personnel.domain.rvbea.xml.SteuerungsdatenTyp;
import com.dravodor.serverbase.mapper.StringMapper;

import java.util.List;

/**
 * In this class the functionality to extract the file content of Dxeb/Dxrr
 * files is implemented.
 *
 */
public final class RvbeaComponents {

	/**
	 * Private constructor.
	 */
	private RvbeaComponents()
	{
		
	}

   /**
    * Builds the DXRR text record from header values, registration values and two blank blocks.
    * appNum is used for the version number and the registration count, and append for the rest.
    */
   public static String getContentDxrr( final RvbeaDxrr drxrr ) {
      final StringBuilder builder = new StringBuilder();
      DeuvBasicComponents.append( builder, drxrr.getKennung(), 4 );
      DeuvBasicComponents.appNum( builder, drxrr.getVersionsnummer(), 6 );
      DeuvBasicComponents.append( builder, drxrr.getDsid(), 32 );
      DeuvBasicComponents.append( builder, drxrr.getBbnras(), 15 );
      DeuvBasicComponents.append( builder, drxrr.getBbnrvu(), 15 );
      DeuvBasicComponents.appNum( builder, drxrr.getAnzregistrierung(), 2 );
      DeuvBasicComponents.append( builder, drxrr.getHauptverfahren(), 15 );
      DeuvBasicComponents.append( builder, drxrr.getTeilverfahren(), 15 );
      DeuvBasicComponents.append( builder, drxrr.getTeilnahme(), 1 );
      // Two blank appends, each with 100, close the record; they are marked as reserve and carry
      // no bean value.
      DeuvBasicComponents.append( builder, "", 100 ); //reserve
      DeuvBasicComponents.append( builder, "", 100 ); //reserve
      return builder.toString();
   }

   /**
    * Returns the content of the DXEB file as a string.
    *
    * @return the file content as a string.
    */
   public static String getContentDxeb( final RvbeaDxeb drxeb ) {
      final StringBuilder builder = new StringBuilder();

      DeuvBasicComponents.append( builder, drxeb.getKennung(), 4 );
      DeuvBasicComponents.appNum( builder, drxeb.getVersionsnummer(), 6 );
      DeuvBasicComponents.append( builder, drxeb.getDsid(), 32 );
      DeuvBasicComponents.append( builder, drxeb.getBbnras(), 15 );
      DeuvBasicComponents.append( builder, drxeb.getBbnrvu(), 15 );
      DeuvBasicComponents.append( builder, drxeb.getBezugsid(), 32 );
      DeuvBasicComponents.append( builder, drxeb.getVsnr(), 12 );
      DeuvBasicComponents.append( builder, drxeb.getAzvu(), 20 );
      DeuvBasicComponents.append( builder, drxeb.getAnfgr(), 15 );
      DeuvBasicComponents.appNum( builder, drxeb.getAnfgrvers(), 6 );
      DeuvBasicComponents.appNum( builder, drxeb.getHinderungsgrund(), 2 );

      // The month count is written before the month blocks so the number of repeated blocks can be
      // read from the record. An empty list gives a count of 0, followed directly by the closing
      // blank append.
      final List<RvbeaDxeb.DxebMonth> dxebMonths = drxeb.getDxebMonths();
      DeuvBasicComponents.appNum( builder, dxebMonths.size(), 2 );

      for ( RvbeaDxeb.DxebMonth bean : dxebMonths ) {
         DeuvBasicComponents.appNum( builder, bean.getYear(), 4 );
         DeuvBasicComponents.appNum( builder, bean.getMonth(), 2 );
         DeuvBasicComponents.appNum( builder, bean.getHinderungsgrund(), 2 );
         // A month with a non-zero hinderungsgrund is written with a field count of 0, and its
         // field list is never read, so any fields it holds are left out. Only months with 0 write
         // their key and value pairs. Example: a month with hinderungsgrund 3 and two fields
         // writes 3, then a count of 0, then the 500 blank.
         if ( bean.getHinderungsgrund() != 0 ) {
            DeuvBasicComponents.appNum( builder, 0, 3 );
         } else {
            final List<DxebField> fieldDataBeans = bean.getDxebFields();
            DeuvBasicComponents.appNum( builder, fieldDataBeans.size(), 3 );
            for ( DxebField dxebFieldDataBean : fieldDataBeans ) {
               DeuvBasicComponents.append( builder, dxebFieldDataBean.getKey(), 15 );
               DeuvBasicComponents.append( builder, dxebFieldDataBean.getPerfidiaValue(), 15 );
            }
         }
         // Every month block ends with a blank append of 500, whichever branch ran.
         DeuvBasicComponents.append( builder, "", 500 );
      }
      DeuvBasicComponents.append( builder, "", 100 );

      return builder.toString();
   }

   /**
    * Get the {@link RegistrierungsTyp} based on the given {@link RvbeaDxrr}.
    *
    * @param inputDxrr the {@link RvbeaDxrr} to create the result for.
    *
    * @return the {@link RegistrierungsTyp} based on the given {@link RvbeaDxrr}.
    */
   public static RegistrierungsTyp getDxrrXml( final RvbeaDxrr inputDxrr ) {
      final RegistrierungsTyp result = new RegistrierungsTyp();
      final SteuerungsdatenTyp steuerungsdatenTyp = new SteuerungsdatenTyp();
      // The DXRR text record passes 15 for both bbnr values, while here they are cut to 8
      // characters; dsId keeps the same 32 used in the text record.
      steuerungsdatenTyp.setDsId( StringMapper.maxLength( inputDxrr.getDsid(), 32 ) );
      steuerungsdatenTyp.setBbnras( StringMapper.maxLength( inputDxrr.getBbnras(), 8 ) );
      steuerungsdatenTyp.setBbnrvu( StringMapper.maxLength( inputDxrr.getBbnrvu(), 8 ) );
      result.setSteuerungsdaten( steuerungsdatenTyp );

      final AnAbmeldungsTyp anAbmeldungsTyp = new AnAbmeldungsTyp();
      anAbmeldungsTyp.setHauptverfahren( StringMapper.maxLength( inputDxrr.getHauptverfahren(), 15 ) );
      anAbmeldungsTyp.setTeilverfahren( StringMapper.maxLength( inputDxrr.getTeilverfahren(), 15 ) );
      anAbmeldungsTyp.setTeilnahme( StringMapper.maxLength( inputDxrr.getTeilnahme(), 1 ) );
      // Exactly one registration entry is added, whatever getAnzregistrierung returns. Kennung,
      // version number and that count are not carried into the XML.
      result.getRegistrierung().add( anAbmeldungsTyp );
      return result;
   }


}
