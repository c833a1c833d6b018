// Stand-in for Firebase instance id (Google's push service can't be had here): the members the app calls.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
