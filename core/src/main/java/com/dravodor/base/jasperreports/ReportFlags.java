package com.dravodor.base.jasperreports;

import java.util.HashMap;
import java.util.Map;

/**
 * Named flags a report template sets and reads while it fills (parameter "ReportFlags" /
 * "P_ReportFlags"), for example to print a heading only once.
 */
public class ReportFlags
{
  private final Map<String, Boolean> mFlags = new HashMap<>();

  public boolean isSet(String name)
  {
    // A name that was never set reads as false, and set or clear on such a name also returns
    // false.
    return Boolean.TRUE.equals(mFlags.get(name));
  }

  /** sets the flag; returns the value it had before */
  public boolean set(String name)
  {
    return Boolean.TRUE.equals(mFlags.put(name, Boolean.TRUE));
  }

  /** clears the flag; returns the value it had before */
  public boolean clear(String name)
  {
    return Boolean.TRUE.equals(mFlags.remove(name));
  }

  public void reset()
  {
    mFlags.clear();
  }
}
