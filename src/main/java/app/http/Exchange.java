/*
 * Declares one HTTP request and response exchange over OkHttp types: writing request headers,
 * creating a Sink for the request body, flushing and finishing the request, reading response
 * headers with an expectContinue flag, and opening the response body as a Source. The nested
 * listener reports a call's failure, completion or cancellation and exposes its route.
 */
package app.http;

import java.io.IOException;
import java.net.ProtocolException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import okhttp3.internal.connection.RealCall;
import okio.Sink;
import okio.Source;

public interface Exchange {
   void finishRequest();

   Source createResponseBody(Response response);

   long reportedContentLength(Response response);

   void cancel();

   void writeRequestHeaders(Request request) throws IOException;

   Response.Builder readResponseHeaders(boolean expectContinue) throws IOException;

   void flushRequest();

   ConnectionListener getConnectionListener();

   Sink createRequestBody(Request request, long contentLength) throws ProtocolException;

   interface ConnectionListener {
      void onFailure(RealCall call, IOException e);

      void cancel();

      void onComplete();

      Route getRoute();
   }
}
