package unnamed;

public class NoOpRunnable2 implements Runnable {
  @Override
  public void run() {}

    public NoOpRunnable2(RequestCallback callback) {
    }
}
