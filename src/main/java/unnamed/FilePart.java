/*
 * Pairs a form field name with a file; both are final and package-private, set once by the
 * constructor.
 */
package unnamed;

import java.io.File;

/**
 * A file sent as one part of a multipart/form-data body, under a form field name.
 */
public class FilePart {
    final String name;
    final File file;

    public FilePart(String name, File file) {
        this.name = name;
        this.file = file;
    }
}
