// Stand-in for the Play services common library's internals: the holder of a task's completion listener and the lock it is called under.
package unnamed;

public class ResultOwner {
    public Object lock;
    public OnCompleteListener listener;
}
