// Stand-in for the Play services common library's internals: the obfuscated listener key; the files use it as a type only.
package unnamed;

public class vw<L> {
}
