package unnamed;

import android.widget.Toast;

public class ShowAlreadyRegisteredTask implements Runnable {
    public final ObjectRecycler owner;

    public ShowAlreadyRegisteredTask(ObjectRecycler owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.context, "لایک قبلا ثبت شده است.",
                Toast.LENGTH_SHORT).show();
    }
}
