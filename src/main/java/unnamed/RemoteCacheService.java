/*
 * Android binder interface for a remote service. Every call may throw RemoteException. Objects are
 * passed as ObjectWrapper values together with a name and an int or boolean argument.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCacheService extends IInterface {
	int getVersion() throws RemoteException;

	ObjectWrapper lookup(ObjectWrapper wrapper, String name, int value) throws RemoteException;

	ObjectWrapper getOrCreate(ObjectWrapper wrapper, String name, int value) throws RemoteException;

	int checkPermission(ObjectWrapper wrapper, String name, boolean flag) throws RemoteException;
	
	int checkAccess(ObjectWrapper wrapper, String name, boolean flag) throws RemoteException;
}
