package com.dravodor.base.ims;

import com.dravodor.base.integration.bod.BusinessObjectDocument;

/** answers the documents sent to one business domain */
public interface DocumentReceiver
{
  /**
   * The answer must be of the type the caller of sendSynchronous expects, or the cast there fails.
   */
  BusinessObjectDocument receive(BusinessObjectDocument document);
}
