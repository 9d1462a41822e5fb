/*
 * Builds requests and their answers. An answer swaps the request's sender and receiver and keeps
 * its noun, so it goes back to the asker about the same kind of object.
 */
package com.dravodor.base.integration.bod;

import java.util.List;

public final class BusinessObjectDocumentFactory
{
  private BusinessObjectDocumentFactory()
  {
  }

  public static <T> GetDocument<T> createGetDocument(Fortress sender, Fortress receiver, Noun noun, T selection)
  {
    return new GetDocument<>(sender, receiver, noun, selection);
  }

  /** the answer to a request: the objects found */
  public static <T> ShowDocument<T> createShowDocument(BusinessObjectDocument request, List<T> data)
  {
    return new ShowDocument<>(request.getReceiver(), request.getSender(), request.getNoun(), data);
  }

  /** the answer to a request that failed */
  public static ConfirmDocument createFailure(BusinessObjectDocument request, String message)
  {
    // The message becomes the single failure in the list, so hasErrors on the result is true.
    return new ConfirmDocument(request.getReceiver(), request.getSender(), request.getNoun(),
        List.of(new Failure(message)));
  }
}
