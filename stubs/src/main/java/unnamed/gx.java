// Stand-in for the Play services common library's internals: the obfuscated registered-listener record; the files use it as a type only.
package unnamed;

public class gx {
}
