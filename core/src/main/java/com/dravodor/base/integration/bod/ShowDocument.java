/*
 * An answer that carries the objects found for a request.
 */
package com.dravodor.base.integration.bod;

import java.util.ArrayList;
import java.util.List;

/** answers a request with objects */
public class ShowDocument<T>
  extends BusinessObjectDocument
{
  private final List<T> mData;

  public ShowDocument(Fortress sender, Fortress receiver, Noun noun, List<T> data)
  {
    super(sender, receiver, noun, Verb.SHOW);
    // Copying the list means later changes to the caller's list do not reach the document.
    mData = new ArrayList<>(data);
  }

  public List<T> getData()
  {
    return mData;
  }
}
