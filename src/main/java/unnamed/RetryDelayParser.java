/*
 * Reads a JSON object from a response and returns a RetryDelay built from its
 * nextRequestWaitMillis field. The value may be either a JSON string or a number. Other fields are
 * skipped, and the reader is closed whether parsing returns or throws.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

public abstract class RetryDelayParser {
	public static RetryDelayParser parse(Reader responseReader) throws IOException {
		JsonReader reader = new JsonReader(responseReader);
		try
		{
			reader.beginObject();
			while (reader.hasNext())
			{
				final String name = reader.nextName();
				// The first matching field wins; anything after it is never read.
				if (name.equals("nextRequestWaitMillis"))
				{
					if (reader.peek() == JsonToken.STRING)
					{
						// The retry delay is defined as a string in JSON.
						final long remainingMillis =
								Long.parseLong(reader.nextString());
						return new RetryDelay(remainingMillis);
					}
					else
					{
						// The retry delay is defined as a number in JSON.
						final long remainingMillis = reader.nextLong();
						return new RetryDelay(remainingMillis);
					}
				}
				else
				{
					reader.skipValue();
				}
			}
			// Reached when the object ends without the field, including an empty object.
			throw new IOException("Response is missing nextRequestWaitMillis field.");
		}
		finally
		{
			reader.close();
		}
	}
}
