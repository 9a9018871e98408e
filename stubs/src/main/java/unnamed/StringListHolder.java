// Stand-in for the protobuf lite library's internals: the unmodifiable string list whose backing list the renamed list iterator walks.
package unnamed;

import java.util.List;

public class StringListHolder {
    public List<String> list;
}
