/*
 * Single-method callback that is handed a Play services Task.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> completionTask);
}
