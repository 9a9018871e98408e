/*
 * Value object that pairs a network type with a mobile subtype, either of which may be null, and
 * bases equality, hashing and the string form on both.
 */
package unnamed;

public final class NetworkConnectionInfo extends ConnectionInfo {

  public NetworkConnectionInfo(
          ConnectionInfo.NetworkType networkType,
          ConnectionInfo.MobileSubtype mobileSubtype) {
    super();
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }


  public final ConnectionInfo.NetworkType networkType;
  public final ConnectionInfo.MobileSubtype mobileSubtype;

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ConnectionInfo) {
      // Fields are compared with equals, and two nulls count as equal.
      return (this.networkType == null ? ((NetworkConnectionInfo) o).networkType == null : this.networkType.equals(((NetworkConnectionInfo) o).networkType))
              && (this.mobileSubtype == null ? ((NetworkConnectionInfo) o).mobileSubtype == null : this.mobileSubtype.equals(((NetworkConnectionInfo) o).mobileSubtype));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field adds 0, so objects that are equal under equals get the same hash.
    h ^= (networkType == null) ? 0 : this.networkType.hashCode();
    h *= 1000003;
    h ^= (mobileSubtype == null) ? 0 : this.mobileSubtype.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{"
            + "networkType=" + networkType + ", "
            + "mobileSubtype=" + mobileSubtype
            + "}";
  }

}
