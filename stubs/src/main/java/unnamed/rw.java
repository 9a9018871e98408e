// Stand-in for the Play services common library's internals: the obfuscated API manager whose nested client wrapper a holds its listeners in f.
package unnamed;

import java.util.Map;

public class rw {
    public static class a<O> {
        public Map<vw<?>, gx> f;
    }
}
