package appbrain.internal;

import android.content.Context;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

/**
 * Process-wide client for the ad server. Requests are built by AppRequestFactory, and responses
 * are parsed with the caller's protobuf parser.
 */
public final class AdServerClient extends scm.net.ServerClient {
  private final RequestFactory requester;
  private static AdServerClient instance = null;

  private AdServerClient(Context context, common.ServerAddress requester) {
    super(context);
    this.requester = new AppRequestFactory(context);
    init(context, requester);
  }

  /**
   * Creates the single instance lazily. It is synchronized so that concurrent first calls build
   * only one. The SDK is initialized before remote settings are read, so "adserver" and "ppath"
   * come from remote settings or their defaults.
   */
  public static synchronized AdServerClient getInstance(Context context) {
    if (instance == null) {
      SdkInitializer.getInstance().initialize(context, false, false);
      RemoteSettings request = RemoteSettings.getInstance();
      common.ServerAddress requester = RequestFactory.forServer(
          request.getString("adserver", ServerConstants.DEFAULT_AD_SERVER),
          request.getString("ppath", "/api/pb?action="));
      instance = new AdServerClient(context, requester);
    }
    return instance;
  }

  final <T> T fetchParsed(GeneratedMessageLite request, String path, Parser<T> parser)
      throws scm.ServerException {
    byte[] response = fetchBytes(request, path);
    try {
      // A null body returns null instead of throwing. Malformed bytes are rethrown as
      // ServerException.
      return (response == null ? null : parser.parseFrom(response));
    } catch (InvalidProtocolBufferException e) {
      throw new scm.ServerException(e);
    }
  }

  @Override
  protected final scm.net.request.ServerRequest createRequest(GeneratedMessageLite request, String path) {
    return requester.createRequest(request, path);
  }
}
