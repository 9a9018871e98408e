// Stand-in for the analytics-measurement library's internals: the obfuscated service binder that QueryTask reads through: field a, check L(), store E() and its query X(); their own types are unknown, so this one class stands for them.
package unnamed;

public class en0 {
    public en0 a;

    public void L() {
    }

    public en0 E() {
        return null;
    }

    public Object X(String appId, String origin, String name) {
        return null;
    }
}
