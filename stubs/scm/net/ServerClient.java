// Stand-in for scm.net.ServerClient, the client of the maker's protobuf servers (used by the AppBrain
// ad-server client appbrain.internal.AdServerClient). There is no server in this build: fetchBytes
// builds the request and answers null (no response).
package scm.net;

import android.content.Context;

import com.google.protobuf.GeneratedMessageLite;

import common.ServerAddress;

public abstract class ServerClient {
    protected ServerAddress address;

    protected ServerClient(Context context) {
    }

    protected final void init(Context context, ServerAddress address) {
        this.address = address;
    }

    protected final byte[] fetchBytes(GeneratedMessageLite request, String path) throws scm.ServerException {
        createRequest(request, path);
        return null;
    }

    protected abstract scm.net.request.ServerRequest createRequest(GeneratedMessageLite request, String path);
}
