package com.dravodor.personnel.domain.deuv;

import com.dravodor.base.exception.BusinessDomainException;
import com.dravodor.personnel.domain.deuvmessaging.DeuvHelper;
import com.dravodor.personnel.domain.deuvmessaging.basiccomponents.Dbap;
import com.dravodor.personnel.domain.employee.employment.Employment;
import com.dravodor.personnel.domain.global.deuv.sender.DEUVSenderTP;

import java.util.Date;

/**
 * Helper class for filling DBAP data.
 *
 */
public class DeuvDbapFillHelper {

  /**
   * Fill DBAP.
   *
   * @param   dbapData - Dbap
   * @param   mDEUVSenderTP - Sender
   * @param   employment - Employment
   * @param   validFrom - Date
   * @param   type - TypeOfCommunication
   * @throws  BusinessDomainException - BusinessDomainException
   */
  public void fillDbap(Dbap dbapData, DEUVSenderTP mDEUVSenderTP, Employment employment,
      Date validFrom, DeuvHelper.TypeOfCommunication type) throws BusinessDomainException {

    // Only the sender and communication type are passed on; employment and validFrom are accepted
    // but not used when filling the DBAP.
    DeuvHelper.fillDbap(dbapData, mDEUVSenderTP, type);

  }

}
