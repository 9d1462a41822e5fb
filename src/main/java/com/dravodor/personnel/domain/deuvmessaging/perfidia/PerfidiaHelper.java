/*
 * Builds file and folder paths inside a Perfidia directory tree for sending and receiving DEUV
 * messages. Outgoing names go under the sender's base path in pem/sendq and join a one-letter
 * prefix, a description and a number, with the recipient's sub folder used as the extension.
 * Incoming folders resolve to pem/recv/<subfolder>/dat and are checked before they are returned.
 * The sub folder comes from the health fund type; AOK and BKK instead use the recipient's
 * standardized company number, and test senders use the EVpT variant. The class holds no state and
 * cannot be instantiated.
 */
package com.dravodor.personnel.domain.deuvmessaging.perfidia;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuv.DataRecipientUtil;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipient;
import com.dravodor.personnel.domain.global.deuv.recipient.DEUVRecipientTP;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSender;
import com.dravodor.personnel.domain.global.healthfund.TypeOfHealthFundEnum;
import com.dravodor.personnel.framework.Licenses;
import com.dravodor.personnel.framework.PFileHelper;
import com.dravodor.serverbase.basictypes.VDate;

import java.io.File;
import java.io.FilenameFilter;

public final class PerfidiaHelper {
    private PerfidiaHelper() {
    }

    /**
     * For a test sender the EVpT sub folder is used whatever typeOfRecipient is.
     */
    public static File createPerfidiaFile(DEUVSender deuvSender, TypeOfHealthFundEnum typeOfRecipient, String filedescription, int filenumber) throws BusinessDomainException {
        String subFolder = getPerfidiaSubFolder(deuvSender, typeOfRecipient);
        return createPerfidiaFile(deuvSender, subFolder, filedescription, filenumber);
    }

    public static File createPerfidiaFile(DEUVSender deuvSender, DEUVRecipient deuvRecipient, String filedescription, int filenumber) throws BusinessDomainException {
        return createPerfidiaFile(deuvSender, getPerfidiaSubFolder(deuvRecipient), filedescription, filenumber);
    }

    private static File createPerfidiaFile(DEUVSender deuvSender, String perfidiaSubFolder, String filedescription, int filenumber) throws BusinessDomainException {
        String perfidiaFolder = deuvSender.getPerfidiaPath();
        String typeOfFile = getPerfidiaFilenamePrefix(deuvSender);
        // Example: base path "/p", prefix "E", description "DSME", number 7 and sub folder "X"
        // give "/p/pem/sendq/EDSME0007.X". A literal 0 comes before the number, which is padded to
        // three digits; numbers above 999 print with more digits.
        String perfidiaFileName = String.format("%s/pem/sendq/%s%s0%03d.%s", perfidiaFolder, typeOfFile, filedescription, filenumber, perfidiaSubFolder);
        return new File(perfidiaFileName);
    }

    public static File createPerfidiaXmlFile(DEUVSender deuvSender, String filedescription, int filenumber) throws BusinessDomainException {
        String perfidiaFolder = deuvSender.getPerfidiaPath();
        String typeOfFile = getPerfidiaFilenamePrefix(deuvSender);
        // No sub folder enters this name; number 7 gives a name ending in "0_000007.xml", padded
        // to six digits after the underscore.
        String perfidiaFileName = String.format("%s/pem/sendq/%s%s0_%06d.xml", perfidiaFolder, typeOfFile, filedescription, filenumber);
        return new File(perfidiaFileName);
    }

    public static File getPerfidiaRecvFolder(DEUVSender deuvSender, TypeOfHealthFundEnum typeOfRecipient) throws BusinessDomainException {
        return getPerfidiaRecvFolder(deuvSender, getPerfidiaSubFolder(deuvSender, typeOfRecipient));
    }

    public static File getPerfidiaRecvFolder(DEUVSender deuvSender, DEUVRecipient deuvRecipient) throws BusinessDomainException {
        // Unlike the TypeOfHealthFundEnum overload, the sender's test flag is not consulted here,
        // so the sub folder comes from the recipient alone.
        return getPerfidiaRecvFolder(deuvSender.getPerfidiaPath(), getPerfidiaSubFolder(deuvRecipient));
    }

    public static File getPerfidiaRecvFolder(DEUVSender deuvSender, String perfidiaSubFolder) throws BusinessDomainException {
        return getPerfidiaRecvFolder(deuvSender.getPerfidiaPath(), perfidiaSubFolder);
    }

    public static File getPerfidiaRecvFolder(String perfidiaBaseFolder, String perfidiaSubFolder) throws BusinessDomainException {
        File folder = new File(String.format("%s/pem/recv/%s/dat", perfidiaBaseFolder, perfidiaSubFolder));
        // Every call checks the folder before returning it, passing a German description of the
        // folder along with it.
        PFileHelper.checkFolder(folder, "Das Unterverzeichnis im Perfidia Datenordner");
        return folder;
    }

    public static String getPerfidiaSubFolder(DEUVRecipient deuvRecipient) throws BusinessDomainException {
        String perfidiaSubFolder;
        TypeOfHealthFundEnum typeOfRecipient = deuvRecipient.getTypeOfHealthFund();

        if (typeOfRecipient == TypeOfHealthFundEnum.TOHF_AOK || typeOfRecipient == TypeOfHealthFundEnum.TOHF_BKK) {

            // Das Subfolder wird fuer AOK / BKK immer anhand der standardisierten Companynumber ermittelt.
            DEUVRecipientTP tp = deuvRecipient.getDEUVRecipientTP(VDate.getDateMax(), VDate.getDateMax());
            // Both dates are VDate.getDateMax(), so the TP entry valid at the maximum date decides
            // the sub folder.
            perfidiaSubFolder = DataRecipientUtil.getSubFolderByCompNo(tp.getStdCompanyNumber());
        } else {
            perfidiaSubFolder = DataRecipientUtil.getSubFolder(typeOfRecipient);
        }

        return perfidiaSubFolder;
    }

    /**
     * Mirrors getPerfidiaSubFolder(DEUVRecipient) but returns the numeric form. Both methods must
     * keep the same branching so that the name and the number of a sub folder stay in step.
     */
    public static int getPerfidiaSubFolderNumber(DEUVRecipient deuvRecipient) throws BusinessDomainException {
        int perfidiaSubFolder;
        TypeOfHealthFundEnum typeOfRecipient = deuvRecipient.getTypeOfHealthFund();

        if (typeOfRecipient == TypeOfHealthFundEnum.TOHF_AOK || typeOfRecipient == TypeOfHealthFundEnum.TOHF_BKK) {

            // Das Subfolder wird fuer AOK / BKK immer anhand der standardisierten Companynumber ermittelt.
            DEUVRecipientTP tp = deuvRecipient.getDEUVRecipientTP(VDate.getDateMax(), VDate.getDateMax());
            perfidiaSubFolder = DataRecipientUtil.getSubFolderNumberByCompNo(tp.getStdCompanyNumber());
        } else {
            perfidiaSubFolder = DataRecipientUtil.getSubFolderNumber(typeOfRecipient);
        }

        return perfidiaSubFolder;
    }

    /**
     * Test senders always map to the EVpT sub folder; getPerfidiaSubFolderNumber with the same
     * arguments follows the same rule.
     */
    public static String getPerfidiaSubFolder(DEUVSender deuvSender, TypeOfHealthFundEnum typeOfRecipient) {
        return deuvSender.isTestSender() ? DataRecipientUtil.getSubFolderEVpT() : DataRecipientUtil.getSubFolder(typeOfRecipient);
    }

    public static int getPerfidiaSubFolderNumber(DEUVSender deuvSender, TypeOfHealthFundEnum typeOfRecipient) {
        return deuvSender.isTestSender() ? DataRecipientUtil.getSubFolderNumberEVpT() : DataRecipientUtil.getSubFolderNumber(typeOfRecipient);
    }

    public static FilenameFilter getFilenameFilter(final String[] filenamePrefixes) {
        return new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                // Only the file name is upper-cased, so the prefixes must already be in upper case
                // to match. An empty array rejects every name, while an empty prefix accepts every
                // name.
                name = name.toUpperCase();
                boolean accept = false;

                for (String filenamePrefix : filenamePrefixes) {
                    if (name.startsWith(filenamePrefix)) {
                        accept = true;
                        break;
                    }
                }

                return accept;
            }
        };
    }

    public static String getPerfidiaFilenamePrefix(DEUVSender deuvSender) {
        // "T" when the sender is a test sender or Licenses.isDravodorPartner() holds, otherwise
        // "E". Both file-creation methods start their names with this letter, so it can also serve
        // as a prefix for getFilenameFilter.
        return deuvSender.isTestSender() || Licenses.isDravodorPartner() ? "T" : "E";
    }
}
