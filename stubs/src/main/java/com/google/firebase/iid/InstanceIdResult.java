// Stand-in for com.google.firebase.iid.InstanceIdResult: the result of FirebaseInstanceId.getInstanceId(), carrying the token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
