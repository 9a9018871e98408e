package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Performs a request with the given additional headers and returns its response.
 */
public abstract class RequestExecutor {

  /**
   * Network or read failures are thrown as IOException instead of being returned.
   */
  public abstract Response execute(ApiRequest<?> request, Map<String, String> additionalHeaders) throws IOException;
}
