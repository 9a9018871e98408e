/*
 * Reports readiness from a boolean flag for the upload file lock state check, which Flag reads
 * with a default of false.
 */
package unnamed;

public final class FileLockFlag implements FileLockCheck {
    public static final Flag<Boolean> fileLockFlag = Flag.create(new ConstantSource(PackageNameHelper.forPackage("com.google.android.gms.measurement")), "measurement.upload.file_lock_state_check", false);

    @Override
    public final boolean isReady() {
        return fileLockFlag.get().booleanValue();
    }
}
