/*
 * Maps DeuvDsak domain objects to and from DeuvdsakContainer rows through one DAO bean that the
 * whole class shares. Reads go through getRows or getRowByObjectID, and fillDeuvDsak copies every
 * container field onto the object. Writes run the other way: fillContainer fills a freshly
 * initialized container, insert or update stores it, and the stored identity fields are copied
 * back. Every checked or unchecked failure from the DAO is rethrown through ExceptionMapper, so
 * callers only ever see application exceptions.
 */
package com.dravodor.personnel.domain.deuv.dsak.dsak;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.base.persistency.criterion.Criterion;
import com.dravodor.base.persistency.criterion.Order;
import com.dravodor.base.session.SessionContext;
import com.dravodor.personnel.domain.deuvmessaging.AdviceStateEnum;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.persistency.deuv.deuvdsak.DeuvdsakContainer;
import com.dravodor.personnel.persistency.deuv.deuvdsak.IDeuvdsakDao;
import com.dravodor.serverbase.mapper.ExceptionMapper;
import com.dravodor.serverbase.mapper.StringMapper;

public class DeuvDsakPersistencyManager
    implements IDeuvDsakPersistencyManager
{
    /**
     * Looked up once, when the class is initialized, from the application context by the bean name
     * "deuvdsakDao". Every instance of this manager then uses the same DAO.
     */
    private static IDeuvdsakDao dao =
        UtilitiesManager.getApplicationContext().getBean(
            "deuvdsakDao", IDeuvdsakDao.class);

    /**
     * Each value equals the name of a container field read in fillDeuvDsak, so criteria built with
     * these names address those columns. DATUMERSTELLUNG names the additionalstring field, which
     * carries the object's creation date.
     */
    public static final String OIDDEUVSENDER = "oiddeuvsender";
    public static final String BBNRVU = "bbnrvu";
    public static final String BBNREMPFAENGER = "bbnrempfaenger";
    public static final String DATUMERSTELLUNG = "additionalstring";
    public static final String ADVICESTATE = "advicestate";
    public static final String CURRENTFILENUMBER = "currentfilenumber";


    /**
     * Only calls the DeuvDsak constructor with the id and does not touch the DAO itself.
     */
    public DeuvDsak getDeuvDsak( String objectid )
    {
        return new DeuvDsak( objectid );
    }


    /**
     * Wraps each returned container in a new DeuvDsak that carries the given readOnly flag.
     * Results keep the DAO's order and match its rows one to one, and an empty row set gives an
     * empty array. Any exception thrown while reading or filling is wrapped as an application
     * exception.
     */
    public DeuvDsak[] query( Order[] sort, Criterion filters, boolean readOnly )
    {
        try
        {
            DeuvdsakContainer[] containers = dao.getRows( sort, filters );
            int count = containers.length;
            DeuvDsak[] result = new DeuvDsak[count];
            for( int i=0; i<count; i++ )
            {
                result[i] = new DeuvDsak(readOnly);
                fillDeuvDsak( result[i], containers[i] );
            }
            return result;
        }
        catch( Exception e )
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /**
     * Refreshes the passed object in place, using its current object id as the key.
     */
    public void load(DeuvDsak deuvDsak)
    {
        DeuvdsakContainer container = null;
        try
        {
            container = dao.getRowByObjectID(deuvDsak.getObjectid());
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // A null container means no row has this id, which is reported as a data-not-found
        // exception carrying the id rather than leaving the object untouched.
        if( container != null )
        {
            fillDeuvDsak( deuvDsak, container );
        }
        else
        {
            throw ExceptionMapper.makeDataNotFoundPersistencyException(deuvDsak.getObjectid());
        }
    }


    /**
     * New objects are inserted and existing ones are updated, both under the session user's code.
     * The stored id, version, last user and timestamp are then written back onto the object.
     */
    public void save( DeuvDsak deuvDsak )
    {
        // prepare the container
        DeuvdsakContainer container = dao.getInitializedInstance();
        // The container starts from getInitializedInstance rather than a loaded row, so any column
        // that fillContainer does not set keeps its initialized value.
        fillContainer( container, deuvDsak );
        // store data
        try
        {
            if( deuvDsak.isNew() )
            {
                container = dao.insert(SessionContext.getInstance().getSession().getUserCode(),
                                       container);
            }
            else
            {
                container = dao.update(SessionContext.getInstance().getSession().getUserCode(),
                                       container);
            }
        }
        catch( Exception e )
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
        // read the object members that were set by the "insert" or "update" method
        deuvDsak.setObjectid(  container.getObjectid() );
        deuvDsak.setVersion(  container.getVersion() );
        deuvDsak.setLastuser(  container.getLastUserid() );
        deuvDsak.setTimestamp( container.getObjectTS() );
    }


    /**
     * Deletes by object id and the version the object currently holds, under the session user's
     * code.
     */
    public void delete( DeuvDsak deuvDsak )
    {
        try
        {
            dao.delete(SessionContext.getInstance().getSession().getUserCode(),
                       deuvDsak.getObjectid(), deuvDsak.getVersion());
        }
        catch( Exception e )
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /**
     * Sender and recipient are resolved from their stored object ids. Advice state is converted
     * from its stored form, and the five flag columns go from "J"/other text to booleans.
     */
    private void fillDeuvDsak( DeuvDsak deuvDsak,
                               DeuvdsakContainer container )
    {
        deuvDsak.setDEUVSender( DEUVSender.getDEUVSender(
                                    container.oiddeuvsender ) );
        deuvDsak.setDEUVRecipient( DEUVRecipient.getDEUVRecipient(
                                       container.oiddeuvrecipient ) );
        deuvDsak.setFileNumber( container.currentfilenumber ); 
        deuvDsak.setErrorMessage( container.errormessage );
        deuvDsak.setCanceled( container.canceled );
        deuvDsak.setAdviceState( AdviceStateEnum.toAdviceStateEnum(
                                     container.advicestate ) );
        deuvDsak.setKennzStorno( container.kennzst );
        deuvDsak.setBbnrAbsender( container.bbnrabsender );
        deuvDsak.setBbnrEmpfaenger( container.bbnrempfaenger );
        deuvDsak.setVersionsNr( container.versionsnr );
        deuvDsak.setDatumErstellung( container.additionalstring );
        deuvDsak.setProdId( container.prodid );
        deuvDsak.setModId( container.modid );
        deuvDsak.setDatensatzId( container.datensatzid );
        deuvDsak.setDatensatzIdUrsprung( container.datensatzidursprun );
        deuvDsak.setBbnrVerursacher( container.bbnrvu );
        deuvDsak.setAzVerursacher( container.azvu );
        deuvDsak.setBbnrAbrechnungsstelle( container.bbnras );
        deuvDsak.setAbgabegrund( container.gd );
        deuvDsak.setMmGd( toBoolean( container.mmgd ) );
        deuvDsak.setMmKo( toBoolean( container.mmko ) );
        deuvDsak.setMmDl( toBoolean( container.mmdl ) );
        deuvDsak.setMmWa( toBoolean( container.mmwa ) );
        deuvDsak.setMmSl( toBoolean( container.mmsl ) );
        // The identity fields come last, so the object ends up with the row's id, version, last
        // user and timestamp.
        deuvDsak.setObjectid( container.getObjectid() );
        deuvDsak.setVersion( container.getVersion() );
        deuvDsak.setLastuser( container.getLastUserid() );
        deuvDsak.setTimestamp( container.getObjectTS() );
    }


    /**
     * Mirrors fillDeuvDsak in the write direction and also writes kennung and verfahren. Sender
     * and recipient must be non-null, since their object ids are read directly.
     */
    private void fillContainer( DeuvdsakContainer container,
                                DeuvDsak deuvDsak )
    {
        container.oiddeuvsender      = deuvDsak.getDEUVSender().getObjectid();
        container.oiddeuvrecipient   = deuvDsak.getDEUVRecipient().getObjectid();
        container.currentfilenumber  = deuvDsak.getFileNumber();
        container.errormessage       = deuvDsak.getErrorMessage();
        container.canceled           = deuvDsak.getCanceled();
        container.advicestate        = AdviceStateEnum.toInt( deuvDsak.getAdviceState() );

        container.kennung                = deuvDsak.getKennung();
        container.verfahren              = deuvDsak.getVerfahren();
        container.kennzst                = deuvDsak.getKennzStorno();
        container.bbnrabsender           = deuvDsak.getBbnrAbsender();
        container.bbnrempfaenger         = deuvDsak.getBbnrEmpfaenger();
        container.versionsnr             = deuvDsak.getVersionsNr();
        container.additionalstring       = deuvDsak.getDatumErstellung();
        container.prodid                 = deuvDsak.getProdId();
        container.modid                  = deuvDsak.getModId();
        container.datensatzid            = deuvDsak.getDatensatzId();
        container.datensatzidursprun     = deuvDsak.getDatensatzIdUrsprung();
        container.bbnrvu                 = deuvDsak.getBbnrVerursacher();
        container.azvu                   = deuvDsak.getAzVerursacher();
        container.bbnras                 = deuvDsak.getBbnrAbrechnungsstelle();
        container.gd                     = deuvDsak.getAbgabegrund();

        // Booleans are stored as text: true becomes "J" and false becomes "N".
        container.mmgd                   = toString( deuvDsak.hasMmGd() );
        container.mmko                   = toString( deuvDsak.hasMmKo() );
        container.mmdl                   = toString( deuvDsak.hasMmDl() );
        container.mmwa                   = toString( deuvDsak.hasMmWa() );
        container.mmsl                   = toString( deuvDsak.hasMmSl() );
        
        // Id, timestamp, last user and version come from the object, so an update targets the row
        // that was loaded.
        container.setObjectid(     deuvDsak.getObjectid() );
        container.setObjectTS(     deuvDsak.getTimestamp() );
        container.setLastUserid(   deuvDsak.getLastuser() );
        container.setVersion(      deuvDsak.getVersion() );
        // Each save sets these four fields to null or 0, whatever the object holds.
        container.fekz = null;
        container.fean = 0;
        container.ed = null;
        container.additionalstring1 = null;
    }


    /**
     * Passes the criterion straight to the DAO and wraps any failure as an application exception.
     */
    public boolean exists( Criterion criterion )
    {
        try
        {
            return dao.exists( criterion );
        }
        catch (Exception e)
        {
            throw ExceptionMapper.makeApplicationException(e);
        }
    }


    /**
     * Example: true gives "J" and false gives "N", matching what toBoolean reads back.
     */
    private String toString( boolean bool )
    {
        String string = "N";
        if( bool == true )
        {
            string = "J";
        }
        return string;
    }


    /**
     * Only a value that StringMapper.equal finds equal to "J" gives true. "N" and any other text
     * give false.
     */
    private boolean toBoolean( String yesOrNo )
    {
        boolean result = false;
        if( StringMapper.equal( yesOrNo, "J" ) )
        {
             result = true;
        }
        return result;
    }

}
