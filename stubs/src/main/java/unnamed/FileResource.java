// Stand-in for the image-loading library's internals: the resource that holds a File.
package unnamed;

import java.io.File;

public class FileResource implements Resource<File> {
    public FileResource(File file) {
    }

    @Override
    public Class<File> getResourceClass() {
        return null;
    }

    @Override
    public File get() {
        return null;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void recycle() {
    }
}
