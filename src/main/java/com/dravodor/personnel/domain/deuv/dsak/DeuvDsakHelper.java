/*
 * Static helper that gives the DSAK acknowledgement code its report resource location and its
 * persistence managers. The acknowledgement report joins the folder and file name and compiles the
 * result, while DeuvDsakAcknowledgement queries records by file number through getDeuvDsakPM. The
 * other getters fetch the data-block managers from the bean registry by name; nothing is cached
 * here.
 */
package com.dravodor.personnel.domain.deuv.dsak;

import com.dravodor.base.UtilitiesManager;
import com.dravodor.personnel.domain.deuv.dsak.dbdl.IDsakDbdlPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.dbgd.IDsakDbgdPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.dbko.IDsakDbkoPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.dbsl.IDsakDbslPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.dbwu.IDsakDbwuPersistencyManager;
import com.dravodor.personnel.domain.deuv.dsak.dsak.IDeuvDsakPersistencyManager;

/**
 * Helperklasse fuer Arbeitgeberkonto
 *
 */
public class DeuvDsakHelper {

    /**
     * Folder and name are joined without a separator, so the folder must keep its trailing slash.
     */
    private static final String REPORT_FOLDER = "com/dravodor/personnel/jasperreport/deuvdsak/";
    private static final String REPORT_NAME = "DeuvDsakReport.jrxml";
    
    /**
     * Private constructor keeps the class from being instantiated, since all its members are
     * static.
     */
    private DeuvDsakHelper(){}
    
    public static String getDsakReportFolder() {
        return REPORT_FOLDER;
    }
    
    /**
     * The name is appended directly to the folder path, and the combined path is compiled as a
     * JRXML report.
     */
    public static String getDsakReportName() {
        return REPORT_NAME;
    }
    
    /**
     * Looks up the persistence manager bean by name on each call. The bean name and interface must
     * match the bean registration.
     */
    public static IDeuvDsakPersistencyManager getDeuvDsakPM() {
        return UtilitiesManager.getBean("deuvDsakPersistencyManager", IDeuvDsakPersistencyManager.class);
    }
    
    /**
     * Uses the same by-name lookup as getDeuvDsakPM, here for the dbgd manager; the getters below
     * repeat it for dbko, dbdl, dbwu and dbsl.
     */
    public static IDsakDbgdPersistencyManager getDsakDbgdPM() {
        return UtilitiesManager.getBean("dsakDbgdPersistencyManager", IDsakDbgdPersistencyManager.class);
    }
    
    public static IDsakDbkoPersistencyManager getDsakDbkoPM() {
        return UtilitiesManager.getBean("dsakDbkoPersistencyManager", IDsakDbkoPersistencyManager.class);
    }
    
    public static IDsakDbdlPersistencyManager getDsakDbdlPM() {
        return UtilitiesManager.getBean("dsakDbdlPersistencyManager", IDsakDbdlPersistencyManager.class);
    }
    
    public static IDsakDbwuPersistencyManager getDsakDbwuPM() {
        return UtilitiesManager.getBean("dsakDbwuPersistencyManager", IDsakDbwuPersistencyManager.class);
    }
    
    public static IDsakDbslPersistencyManager getDsakDbslPM() {
        return UtilitiesManager.getBean("dsakDbslPersistencyManager", IDsakDbslPersistencyManager.class);
    }
}
