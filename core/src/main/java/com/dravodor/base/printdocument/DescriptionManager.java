package com.dravodor.base.printdocument;

import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

/**
 * Spring bean "reportDescriptionManager": the descriptions of the system reports, under which
 * their print documents are filed and translated. The descriptions are set in the bean file
 * (property "descriptions").
 */
public class DescriptionManager
{
  /**
   * The TreeSet keeps the descriptions sorted and drops duplicates.
   */
  private final Collection<String> mDescriptions = new TreeSet<>();

  public void setDescriptions(Collection<String> descriptions)
  {
    // Replaces the earlier descriptions rather than adding to them.
    mDescriptions.clear();
    mDescriptions.addAll(descriptions);
  }

  public Collection<String> getAllDescriptions()
  {
    // Read-only view: callers see later setDescriptions calls but cannot change the set.
    return Collections.unmodifiableCollection(mDescriptions);
  }
}
