/*
 * Binder proxy for a remote measurement interface. Each method writes its arguments into a fresh
 * data parcel from obtainData and sends it through RemoteProxy under a method-specific transaction
 * code. The write order in each method is the wire format, so the remote side must read the same
 * fields in the same order, and swapping two writes or codes breaks the call. Methods returning
 * void use transactAndDiscardReply; value-returning methods read their result from the reply and
 * then recycle it.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzkr;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzw;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementServiceProxy extends RemoteProxy implements MeasurementInterface {
    public MeasurementServiceProxy(IBinder iBinder) {
        // The binder and this interface descriptor go to RemoteProxy, through which every call
        // below is sent.
        super(iBinder, "com.google.android.gms.measurement.internal.IMeasurementService");
    }

    @Override // unnamed.MeasurementInterface
    public final void onAppLaunch(zzn appInfo) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appInfo);
        // Nothing is read back, so the caller gets no confirmation from the remote side.
        transactAndDiscardReply(4, data);
    }

    @Override // unnamed.MeasurementInterface
    public final String getInstanceId(zzn appInfo) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appInfo);
        // The reply string must be read before recycle, since a recycled parcel goes back to the
        // pool and can no longer be read.
        Parcel reply = transactAndReadReply(11, data);
        String result = reply.readString();
        reply.recycle();
        return result;
    }

    @Override // unnamed.MeasurementInterface
    public final List<zzkr> getAllUserProperties(zzn appInfo, boolean includeInternal) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appInfo);
        // The flag is sent as an int, 1 for true and 0 for false.
        data.writeInt(includeInternal ? 1 : 0);
        Parcel reply = transactAndReadReply(7, data);
        // createTypedArrayList rebuilds each element with zzkr.CREATOR, and the resulting list
        // stays valid after the reply is recycled.
        ArrayList list = reply.createTypedArrayList(zzkr.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // unnamed.MeasurementInterface
    public final void setCurrentScreen(long timestamp, String name, String origin, String appId) {
        Parcel data = obtainData();
        // Argument order is timestamp as a long, then name, origin and appId as strings.
        data.writeLong(timestamp);
        data.writeString(name);
        data.writeString(origin);
        data.writeString(appId);
        transactAndDiscardReply(10, data);
    }

    @Override // unnamed.MeasurementInterface
    public final void logEventForPackage(zzao event, String appId, String origin) {
        Parcel data = obtainData();
        // The event parcelable comes first, then appId and origin.
        ParcelHelper.writeParcelable(data, event);
        data.writeString(appId);
        data.writeString(origin);
        transactAndDiscardReply(5, data);
    }

    @Override // unnamed.MeasurementInterface
    public final void logEvent(zzao event, zzn appInfo) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, event);
        ParcelHelper.writeParcelable(data, appInfo);
        transactAndDiscardReply(1, data);
    }

    @Override // unnamed.MeasurementInterface
    public final byte[] encodeEvent(zzao event, String appId) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, event);
        data.writeString(appId);
        Parcel reply = transactAndReadReply(9, data);
        // The reply is read as a length-prefixed byte array.
        byte[] bytes = reply.createByteArray();
        reply.recycle();
        return bytes;
    }

    @Override // unnamed.MeasurementInterface
    public final void setDefaultParameters(Bundle bundle, zzn appInfo) {
        Parcel data = obtainData();
        // The Bundle precedes appInfo in the parcel.
        ParcelHelper.writeParcelable(data, bundle);
        ParcelHelper.writeParcelable(data, appInfo);
        transactAndDiscardReply(19, data);
    }

    @Override // unnamed.MeasurementInterface
    public final void onAppReset(zzn appInfo) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appInfo);
        transactAndDiscardReply(6, data);
    }

    @Override // unnamed.MeasurementInterface
    public final void onAppUpdate(zzn appInfo) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, appInfo);
        transactAndDiscardReply(18, data);
    }

    @Override // unnamed.MeasurementInterface
    public final void setUserProperty(zzkr attribute, zzn appInfo) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, attribute);
        ParcelHelper.writeParcelable(data, appInfo);
        transactAndDiscardReply(2, data);
    }

    @Override // unnamed.MeasurementInterface
    public final List<zzw> getConditionalPropertiesForPackage(String appId, String origin, String name) {
        Parcel data = obtainData();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(name);
        Parcel reply = transactAndReadReply(17, data);
        // Conditional properties are rebuilt with zzw.CREATOR.
        ArrayList list = reply.createTypedArrayList(zzw.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // unnamed.MeasurementInterface
    public final List<zzw> getConditionalProperties(String origin, String name, zzn appInfo) {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(name);
        ParcelHelper.writeParcelable(data, appInfo);
        // Here origin and name come before appInfo, whereas the ForPackage variant sends appId,
        // origin and name with no appInfo.
        Parcel reply = transactAndReadReply(16, data);
        ArrayList list = reply.createTypedArrayList(zzw.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // unnamed.MeasurementInterface
    public final List<zzkr> getUserPropertiesForPackage(String appId, String origin, String name, boolean includeInternal) {
        Parcel data = obtainData();
        data.writeString(appId);
        data.writeString(origin);
        data.writeString(name);
        // Unlike getAllUserProperties, this method writes the flag through
        // ParcelHelper.writeBoolean, after the three strings.
        ParcelHelper.writeBoolean(data, includeInternal);
        Parcel reply = transactAndReadReply(15, data);
        ArrayList list = reply.createTypedArrayList(zzkr.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // unnamed.MeasurementInterface
    public final List<zzkr> getUserProperties(String origin, String name, boolean includeInternal, zzn appInfo) {
        Parcel data = obtainData();
        data.writeString(origin);
        data.writeString(name);
        // Here the flag sits between the strings and appInfo, so it is written before the
        // parcelable.
        ParcelHelper.writeBoolean(data, includeInternal);
        ParcelHelper.writeParcelable(data, appInfo);
        Parcel reply = transactAndReadReply(14, data);
        ArrayList list = reply.createTypedArrayList(zzkr.CREATOR);
        reply.recycle();
        return list;
    }

    @Override // unnamed.MeasurementInterface
    public final void updateConditionalProperty(zzw conditionalEvent) {
        Parcel data = obtainData();
        // Only the conditional property is sent; no appInfo accompanies this update.
        ParcelHelper.writeParcelable(data, conditionalEvent);
        transactAndDiscardReply(13, data);
    }

    @Override // unnamed.MeasurementInterface
    public final void setConditionalProperty(zzw conditionalEvent, zzn appInfo) {
        Parcel data = obtainData();
        ParcelHelper.writeParcelable(data, conditionalEvent);
        // The property is written before appInfo, in the same order as setUserProperty.
        ParcelHelper.writeParcelable(data, appInfo);
        transactAndDiscardReply(12, data);
    }
}
