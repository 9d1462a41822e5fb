package com.dravodor.base.ims;

import java.util.EnumMap;
import java.util.Map;

import com.dravodor.base.integration.bod.BusinessObjectDocument;
import com.dravodor.base.integration.bod.BusinessObjectDocumentFactory;

/**
 * Spring bean "ims": delivers a document to the receiver of a business domain within the server
 * and returns its answer. Receivers are set per domain (property "receivers"); a domain without a
 * receiver answers with a failure.
 */
public class InternalMessagingService
{
  private final Map<BusinessDomain, DocumentReceiver> mReceivers = new EnumMap<>(BusinessDomain.class);

  public void setReceivers(Map<BusinessDomain, DocumentReceiver> receivers)
  {
    // This replaces all receivers. A null map or a null domain key throws NullPointerException.
    mReceivers.clear();
    mReceivers.putAll(receivers);
  }

  /**
   * @return the answer of the domain's receiver, as the expected type
   * @throws ClassCastException when the answer is not of that type
   */
  public <T> T sendSynchronous(BusinessDomain domain, BusinessObjectDocument document, Class<T> answerType)
  {
    DocumentReceiver receiver = mReceivers.get(domain);
    // A domain without a receiver answers with a ConfirmDocument holding one failure. A caller
    // expecting another answer type then gets ClassCastException.
    BusinessObjectDocument answer = receiver == null
        ? BusinessObjectDocumentFactory.createFailure(document, "No receiver for business domain " + domain)
        : receiver.receive(document);
    // A null answer from a receiver passes the cast and is returned as null.
    return answerType.cast(answer);
  }
}
