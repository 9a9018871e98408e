// Stand-in for the analytics-measurement library's internals: the validation flags interface that MeasurementValidationFlags implements.
package unnamed;

public interface ValidationConfig {
    boolean isValidationEnabled();
}
