// Stand-in for the image-loading library's internals: the lifecycle listener that targets extend.
package unnamed;

public interface ResultListener {
    void onStart();

    void onSuccess();

    void onDestroy();
}
