// Stand-in for the image-loading library's internals: the executor of the engine's tasks; only its type is used.
package unnamed;

public class TaskExecutor {
}
