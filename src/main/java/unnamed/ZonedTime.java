package unnamed;

import java.util.TimeZone;

public class ZonedTime {

  public final Long timestamp = null;
  public final TimeZone zone = null;

  /**
   * Every instance holds the same null fields, so this shared one can stand in for any.
   */
  public static final ZonedTime EMPTY = new ZonedTime(null, null);

  // The arguments are not stored; both fields always stay null.
  public ZonedTime(Long timestamp, TimeZone zone)
  {
  }
}
