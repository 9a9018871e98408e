/*
 * Unpacks binder transactions and calls the matching abstract service method for each transaction
 * code. Arguments are read from the incoming Parcel in a fixed order per code, and that order must
 * match the order the caller wrote them in. Calls with no result share one success reply at the
 * end. Calls that return data write their own reply and return early. An unknown code returns
 * false and writes nothing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.zzao;
import com.google.android.gms.measurement.internal.zzkr;
import com.google.android.gms.measurement.internal.zzn;
import com.google.android.gms.measurement.internal.zzw;

import java.util.List;

public abstract class MeasurementServiceStub extends BaseBinder implements MeasurementInterface {
    // Dispatches incoming binder calls to the service methods by transaction code
    @Override
    public final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Holds the result of whichever list-returning call runs; each such case writes it with
        // writeTypedList.
        List list;
        switch (code) {
            case 1:
                logEvent(ParcelHelper.readParcelable(data, zzao.CREATOR), ParcelHelper.readParcelable(data, zzn.CREATOR));
                break;
            case 2:
                setUserProperty(ParcelHelper.readParcelable(data, zzkr.CREATOR), ParcelHelper.readParcelable(data, zzn.CREATOR));
                break;
            case 4:
                onAppLaunch(ParcelHelper.readParcelable(data, zzn.CREATOR));
                break;
            case 5:
                // Takes the event parcelable followed by two plain strings.
                logEventForPackage(ParcelHelper.readParcelable(data, zzao.CREATOR), data.readString(), data.readString());
                break;
            case 6:
                onAppReset(ParcelHelper.readParcelable(data, zzn.CREATOR));
                break;
            case 7:
                // The trailing int is read as a boolean, where any nonzero value means true.
                list = getAllUserProperties(ParcelHelper.readParcelable(data, zzn.CREATOR), data.readInt() != 0);
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            case 9: {
                // The result goes back as a byte array, written with writeByteArray after the
                // no-exception marker.
                byte[] bytes = encodeEvent(ParcelHelper.readParcelable(data, zzao.CREATOR), data.readString());
                reply.writeNoException();
                reply.writeByteArray(bytes);
                return true;
            }
            case 10:
                setCurrentScreen(data.readLong(), data.readString(), data.readString(), data.readString());
                break;
            case 11: {
                String instanceId = getInstanceId(ParcelHelper.readParcelable(data, zzn.CREATOR));
                reply.writeNoException();
                reply.writeString(instanceId);
                return true;
            }
            case 12:
                setConditionalProperty(ParcelHelper.readParcelable(data, zzw.CREATOR), ParcelHelper.readParcelable(data, zzn.CREATOR));
                break;
            case 13:
                updateConditionalProperty(ParcelHelper.readParcelable(data, zzw.CREATOR));
                break;
            case 14:
                // The boolean here is read through ParcelHelper.readBoolean, unlike case 7, which
                // compares a raw int.
                list = getUserProperties(data.readString(), data.readString(), ParcelHelper.readBoolean(data), ParcelHelper.readParcelable(data, zzn.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            case 15:
                list = getUserPropertiesForPackage(data.readString(), data.readString(), data.readString(), ParcelHelper.readBoolean(data));
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            case 16:
                list = getConditionalProperties(data.readString(), data.readString(), ParcelHelper.readParcelable(data, zzn.CREATOR));
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            case 17:
                list = getConditionalPropertiesForPackage(data.readString(), data.readString(), data.readString());
                reply.writeNoException();
                reply.writeTypedList(list);
                return true;
            case 18:
                onAppUpdate(ParcelHelper.readParcelable(data, zzn.CREATOR));
                break;
            case 19:
                setDefaultParameters(ParcelHelper.readParcelable(data, Bundle.CREATOR), ParcelHelper.readParcelable(data, zzn.CREATOR));
                break;
            // Codes without a case, such as 3 or 8, land here and report the transaction as not
            // handled.
            default:
                return false;
        }
        // Void calls reach this point and only signal success. If a method throws, the exception
        // leaves before this line and no reply is written here.
        reply.writeNoException();
        return true;
    }

    public MeasurementServiceStub() {
        // Passes the service interface descriptor string to BaseBinder.
        super("com.google.android.gms.measurement.internal.IMeasurementService");
    }
}
