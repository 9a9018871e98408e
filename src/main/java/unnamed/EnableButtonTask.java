package unnamed;

public class EnableButtonTask implements Runnable {
    public final ShowToastHolder host;
    public EnableButtonTask(ShowToastHolder host) {        this.host = host;
    }

    @Override
    public void run() {
        host.activity.submitButton.setClickable(true);
    }
}
