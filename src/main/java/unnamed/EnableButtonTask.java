package unnamed;

public class EnableButtonTask implements Runnable {
    public final ActivityHolder host;
    public EnableButtonTask(ActivityHolder host) {        this.host = host;
    }

    @Override
    public void run() {
        host.activity.submitButton.setClickable(true);
    }
}
