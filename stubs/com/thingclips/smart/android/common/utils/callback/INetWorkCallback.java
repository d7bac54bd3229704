// Stand-in for the cloud SDK's INetWorkCallback (no registry serves the SDK); the app names the type
// but calls none of its members.
package com.thingclips.smart.android.common.utils.callback;

public interface INetWorkCallback {
}
