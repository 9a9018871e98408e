// Stand-in for the analytics-measurement library's internals: the measurement service's remote interface, with the method names of MeasurementServiceStub.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzkr;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzw;

import java.util.List;

/**
 * Declares the calls made on the remote measurement service. Each call may throw RemoteException,
 * and the interface gives none of them a default body.
 */
public interface MeasurementInterface extends IInterface {
    void logEvent(zzao event, zzn appInfo) throws RemoteException;

    void setUserProperty(zzkr property, zzn appInfo) throws RemoteException;

    void onAppLaunch(zzn appInfo) throws RemoteException;

    void logEventForPackage(zzao event, String appId, String origin) throws RemoteException;

    void onAppReset(zzn appInfo) throws RemoteException;

    List<zzkr> getAllUserProperties(zzn appInfo, boolean includeInternal) throws RemoteException;

    byte[] encodeEvent(zzao event, String appId) throws RemoteException;

    void setCurrentScreen(long timestamp, String name, String origin, String appId) throws RemoteException;

    String getInstanceId(zzn appInfo) throws RemoteException;

    void setConditionalProperty(zzw property, zzn appInfo) throws RemoteException;

    void updateConditionalProperty(zzw property) throws RemoteException;

    List<zzkr> getUserProperties(String origin, String name, boolean includeInternal, zzn appInfo) throws RemoteException;

    List<zzkr> getUserPropertiesForPackage(String appId, String origin, String name, boolean includeInternal) throws RemoteException;

    List<zzw> getConditionalProperties(String origin, String name, zzn appInfo) throws RemoteException;

    List<zzw> getConditionalPropertiesForPackage(String appId, String origin, String name) throws RemoteException;

    void onAppUpdate(zzn appInfo) throws RemoteException;

    void setDefaultParameters(Bundle params, zzn appInfo) throws RemoteException;
}
