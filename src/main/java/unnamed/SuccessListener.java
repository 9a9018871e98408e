/*
 * Generic callback that receives the result of an operation that succeeded.
 */
package unnamed;

public interface SuccessListener<T> {
  void onSuccess(T result);
}
